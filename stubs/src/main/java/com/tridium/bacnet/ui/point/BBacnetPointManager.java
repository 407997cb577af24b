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

    /**
     * The Add command on the selected discovery rows: one control point per row under the viewed
     * points (numeric, boolean, enum or string after the object type) with a BACnet proxy ext on its
     * object, property, index and facets; the proxy reads the device when started. The facets are
     * those the discovery job that found the row answers (doDiscoverFacets), else the row's own.
     */
    public javax.baja.sys.BComponent[] addPoints(com.tridium.bacnet.job.BDiscoveryPoint[] rows) {
        javax.baja.sys.BComponent into = (javax.baja.sys.BComponent) getCurrentValue();
        javax.baja.sys.BComponent[] made = new javax.baja.sys.BComponent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            int t = rows[i].getObjectId().getObjectType();
            javax.baja.control.BControlPoint pt;
            javax.baja.bacnet.point.BBacnetProxyExt px;
            if (t <= 2) { pt = new javax.baja.control.BNumericPoint(); px = new javax.baja.bacnet.point.BBacnetNumericProxyExt(); }
            else if (t <= 5) { pt = new javax.baja.control.BBooleanPoint(); px = new javax.baja.bacnet.point.BBacnetBooleanProxyExt(); }
            else if (t == 13 || t == 14 || t == 19) { pt = new javax.baja.control.BEnumPoint(); px = new javax.baja.bacnet.point.BBacnetEnumProxyExt(); }
            else { pt = new javax.baja.control.BStringPoint(); px = new javax.baja.bacnet.point.BBacnetStringProxyExt(); }
            px.setObjectId(rows[i].getObjectId());
            px.setPropertyId(javax.baja.sys.BDynamicEnum.make(javax.baja.bacnet.enums.BBacnetPropertyIdentifier.make(rows[i].getPropertyIdentifier()).getOrdinal(),
                javax.baja.bacnet.enums.BBacnetPropertyIdentifier.presentValue.getRange()));
            px.setPropertyArrayIndex(rows[i].getIndex());
            javax.baja.sys.BFacets f = rows[i].getParent() instanceof com.tridium.bacnet.job.BBacnetDiscoverPointsJob
                ? ((com.tridium.bacnet.job.BBacnetDiscoverPointsJob) rows[i].getParent()).doDiscoverFacets(rows[i].getObjectId()) : rows[i].getFacets();
            px.setDeviceFacets(f);
            pt.setFacets(f);
            pt.setProxyExt(px);
            into.add(javax.baja.naming.SlotPath.escape(rows[i].getObjectName()), pt);
            made[i] = pt;
        }
        return made;
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetPointManager.class);
}
