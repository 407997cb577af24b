/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetEnumProxyExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.io.AsnException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;

/** Proxy of an enum point: the ordinal of any numeric BACnet value, Null as a null status. */
public class BBacnetEnumProxyExt extends BBacnetProxyExt {
    protected BStatusValue decodeValue(AsnInputStream in) throws AsnException {
        Double d = readNumber(in);
        return d == null ? new BStatusEnum(BDynamicEnum.make(0), BStatus.nullStatus)
            : new BStatusEnum(BDynamicEnum.make((int) d.doubleValue()));
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetEnumProxyExt.class);
}
