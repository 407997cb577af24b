/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetBooleanProxyExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.io.AsnException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;

/** Proxy of a boolean point: any numeric BACnet value, true when not 0; Null as a null status. */
public class BBacnetBooleanProxyExt extends BBacnetProxyExt {
    protected BStatusValue decodeValue(AsnInputStream in) throws AsnException {
        Double d = readNumber(in);
        return d == null ? new BStatusBoolean(false, BStatus.nullStatus) : new BStatusBoolean(d.doubleValue() != 0);
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetBooleanProxyExt.class);
}
