/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.point.BBacnetStringProxyExt), written from this project's callers. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.io.AsnException;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;

/**
 * Proxy of a string point. The read text is kept (getText); the stand-in string point has no
 * out value to carry it.
 */
public class BBacnetStringProxyExt extends BBacnetProxyExt {
    private volatile String text = "";

    public String getText() { return text; }

    protected BStatusValue decodeValue(AsnInputStream in) throws AsnException {
        text = in.peekApplicationTag() == 7 ? in.readCharacterString() : String.valueOf(readNumber(in));
        return null;
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetStringProxyExt.class);
}
