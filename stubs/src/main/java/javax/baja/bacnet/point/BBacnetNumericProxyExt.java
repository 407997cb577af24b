/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetNumericProxyExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.io.AsnException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;

/** Proxy of a numeric point: any numeric BACnet value, Null as a null status. */
public class BBacnetNumericProxyExt extends BBacnetProxyExt {
    protected BStatusValue decodeValue(AsnInputStream in) throws AsnException {
        Double d = readNumber(in);
        return d == null ? new BStatusNumeric(Double.NaN, BStatus.nullStatus) : new BStatusNumeric(d.doubleValue());
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetNumericProxyExt.class);
}
