/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.job.BBacnetDiscoverPointsJob), written from this project's callers. */
package com.tridium.bacnet.job;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.log.Log;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.tridium.bacnet.asn.AsnInputStream;

/**
 * Online point discovery: reads the device's objectList, then each object's objectName and
 * description, and adds one BDiscoveryPoint (presentValue, pointType 0) per object as a child of
 * the job. doDiscoverFacets and doDiscover answer the facets and the property table of one
 * object, read from the device.
 */
public class BBacnetDiscoverPointsJob extends BSimpleJob {
    protected static final Log log = Log.getLog("bacnet.discover");

    private BBacnetPointDeviceExt deviceExt;

    public BBacnetDiscoverPointsJob() {}

    public BBacnetDiscoverPointsJob(BBacnetPointDeviceExt parent) { deviceExt = parent; }

    private BBacnetDevice device() {
        if (deviceExt == null || !(deviceExt.getDevice() instanceof BBacnetDevice))
            throw new BajaRuntimeException("discovery job has no BACnet device");
        return (BBacnetDevice) deviceExt.getDevice();
    }

    private byte[] read(BBacnetObjectIdentifier id, int property) throws BacnetException {
        BBacnetDevice d = device();
        BBacnetComm comm = ((BBacnetNetwork) d.getNetwork()).getBacnetComm();
        return comm.readProperty(d.getAddress(), id, property);
    }

    private String readString(BBacnetObjectIdentifier id, int property) {
        try {
            return AsnInputStream.make(read(id, property)).readCharacterString();
        } catch (BacnetException e) {
            return "";
        }
    }

    public void run(Context cx) throws Exception {
        BBacnetDevice d = device();
        log().message("Discovering the objects of " + d.getName());
        AsnInputStream in = AsnInputStream.make(read(BBacnetObjectIdentifier.make(8, d.getObjectId().getInstanceNumber()), BBacnetPropertyIdentifier.OBJECT_LIST));
        List ids = new ArrayList();
        while (in.hasMore()) ids.add(in.readObjectIdentifier());
        progress(10);
        for (int i = 0; i < ids.size(); i++) {
            if (BJobState.canceling.equals(getJobState())) throw new JobCancelException();
            BBacnetObjectIdentifier id = (BBacnetObjectIdentifier) ids.get(i);
            if (id.getObjectType() == 8) continue;
            BDiscoveryPoint p = new BDiscoveryPoint();
            p.setObjectName(readString(id, BBacnetPropertyIdentifier.OBJECT_NAME));
            p.setObjectId(id);
            p.setPropertyIdentifier("presentValue");
            p.setIndex(-1);
            p.setPointType(0);
            p.setDescription(readString(id, BBacnetPropertyIdentifier.DESCRIPTION));
            add("point?", p);
            progress(10 + 90 * (i + 1) / ids.size());
        }
        log().success("Found " + getChildren(BDiscoveryPoint.class).length + " objects");
    }

    /**
     * Facets of an object: boolean texts from activeText/inactiveText for binary objects, an
     * enum range from stateText for multi-state objects, BFacets.NULL otherwise.
     */
    public BFacets doDiscoverFacets(BBacnetObjectIdentifier id) {
        int t = id.getObjectType();
        try {
            if (t == 3 || t == 4 || t == 5) {
                String on = readString(id, BBacnetPropertyIdentifier.ACTIVE_TEXT), off = readString(id, BBacnetPropertyIdentifier.INACTIVE_TEXT);
                return on.length() == 0 && off.length() == 0 ? BFacets.NULL : BFacets.makeBoolean(on, off);
            }
            if (t == 13 || t == 14 || t == 19) {
                AsnInputStream in = AsnInputStream.make(read(id, BBacnetPropertyIdentifier.STATE_TEXT));
                List texts = new ArrayList();
                while (in.hasMore()) texts.add(in.readCharacterString());
                int[] ordinals = new int[texts.size()];
                for (int i = 0; i < ordinals.length; i++) ordinals[i] = i + 1;
                return BFacets.makeEnum(BEnumRange.make(ordinals, (String[]) texts.toArray(new String[texts.size()])));
            }
        } catch (BacnetException e) {
            log.message("no facets for " + id + ": " + e.getMessage());
        }
        return BFacets.NULL;
    }

    /** The properties the object answers, each a BDiscoveryPoint (pointType 0) with its value as description. */
    public BDiscoveryPointTable doDiscover(BDiscoveryPoint dp) {
        BDiscoveryPointTable table = new BDiscoveryPointTable();
        BBacnetObjectIdentifier id = dp.getObjectId();
        int[] ordinals = BBacnetPropertyIdentifier.presentValue.getRange().getOrdinals();
        for (int i = 0; i < ordinals.length; i++) {
            byte[] v;
            try {
                v = read(id, ordinals[i]);
            } catch (BacnetException e) {
                continue;
            }
            BDiscoveryPoint p = new BDiscoveryPoint();
            p.setObjectName(dp.getObjectName());
            p.setObjectId(id);
            p.setPropertyIdentifier(BBacnetPropertyIdentifier.make(ordinals[i]).getTag());
            p.setIndex(-1);
            p.setPointType(0);
            p.setDescription(String.valueOf(BacnetController.decode(v)));
            table.add("DiscoveryPoint?", p);
        }
        return table;
    }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetDiscoverPointsJob.class);
}
