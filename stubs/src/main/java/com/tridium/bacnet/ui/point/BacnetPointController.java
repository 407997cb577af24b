/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.ui.point.BacnetPointController), written from this project's callers. */
package com.tridium.bacnet.ui.point;

import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.MgrController;

import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;

/**
 * The BACnet point manager's commands. doDiscover submits an online BBacnetDiscoverPointsJob for
 * the points extension being viewed, switches to learn mode and shows the job in the learn pane.
 */
public class BacnetPointController extends MgrController {
    /** The discover command (its drop down holds the discovery modes). */
    public final IMgrCommand discover = new IMgrCommand() {
        public void updateToggleState() {}
    };

    /** Learn mode: the discovery pane shown. */
    public final MgrToggleCommand learnMode;

    public BacnetPointController(BBacnetPointManager manager) {
        super(manager);
        learnMode = new MgrToggleCommand(manager, "Learn Mode");
    }

    public BBacnetPointManager getManager() { return (BBacnetPointManager) super.getManager(); }

    public CommandArtifact doDiscover(Context cx) throws Exception {
        BObject v = getManager().getCurrentValue();
        BPointDeviceExt ext = v instanceof BIPointFolder ? ((BIPointFolder) v).getDeviceExt() : null;
        if (!(ext instanceof BBacnetPointDeviceExt)) throw new BajaRuntimeException("not viewing BACnet points");
        BOrd job = new BBacnetDiscoverPointsJob((BBacnetPointDeviceExt) ext).submit(cx);
        learnMode.setSelected(true);
        getManager().getLearn().setJob(job);
        return null;
    }
}
