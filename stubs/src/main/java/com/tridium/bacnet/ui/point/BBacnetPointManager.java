/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.ui.point.BBacnetPointManager), written from this project's callers. */
package com.tridium.bacnet.ui.point;

import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.view.BWbView;

/**
 * The point manager view of a BACnet device's points (or a point folder): its controller runs
 * the discoveries, its learn pane shows the discovery job. Draws nothing.
 */
public class BBacnetPointManager extends BWbView {

    /** The learn (discovery) pane: the job whose results it lists. */
    public static class Learn {
        private BOrd job;

        public void setJob(BOrd job) { this.job = job; }
        public BOrd getJob() { return job; }
    }

    private final Learn learn = new Learn();
    private MgrController controller;

    public Learn getLearn() { return learn; }

    /** The manager's controller, made by makeController on first use. */
    public MgrController getController() {
        if (controller == null) controller = makeController();
        return controller;
    }

    protected MgrController makeController() { return new BacnetPointController(this); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetPointManager.class);
}
