/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.BBacnetNetwork), written from this project's callers. */
package javax.baja.bacnet;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The BACnet network: its devices talk through its bacnetComm to the BacnetController stand-ins. */
public class BBacnetNetwork extends BDeviceNetwork {
    public static final Property bacnetComm = newProperty(0, new BBacnetComm(), null);
    public BBacnetComm getBacnetComm() { return (BBacnetComm) get(bacnetComm); }

    /** The devices directly under the network. */
    public BDevice[] getDevices() {
        BComponent[] kids = getChildComponents();
        List l = new ArrayList();
        for (int i = 0; i < kids.length; i++) if (kids[i] instanceof BDevice) l.add(kids[i]);
        return (BDevice[]) l.toArray(new BDevice[l.size()]);
    }

    /** The network's log ("bacnet"). */
    public Log getLog() { return log; }

    private static final Log log = Log.getLog("bacnet");

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetNetwork.class);
}
