/*
 * Builds a boolean control point whose value comes from a BACnet object. The object-id constructor
 * creates a boolean proxy extension, stamps it with the given identifier and installs it on the
 * point, while the no-argument constructor adds nothing beyond the base point.
 */
package com.honeywell.ascot.points;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetBooleanProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetBooleanPoint
        extends BBooleanPoint {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE =
            Sys.loadType(BBacnetBooleanPoint.class);

    public BBacnetBooleanPoint() {
    }


    public BBacnetBooleanPoint(BBacnetObjectIdentifier objectId) {
        BBacnetBooleanProxyExt bacnetProxyExt = new BBacnetBooleanProxyExt();
        bacnetProxyExt.setObjectId(objectId);
        setProxyExt(bacnetProxyExt);
    }

}
