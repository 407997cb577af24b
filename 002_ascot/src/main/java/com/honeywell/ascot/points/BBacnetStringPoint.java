/*
 * Builds a string point that reads one BACnet property rather than a whole object. The property
 * constructor sets only the property id on a string proxy extension. The object identifier is
 * filled in later, when the point starts and finds itself two levels below an Ascot BACnet device,
 * by copying that device's own object id.
 */
package com.honeywell.ascot.points;

import com.honeywell.ascot.device.BAscotBacnetDevice;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.point.BBacnetStringProxyExt;
import javax.baja.control.BStringPoint;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetStringPoint
        extends BStringPoint {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE =
            Sys.loadType(BBacnetStringPoint.class);

    public BBacnetStringPoint() {
    }

    public BBacnetStringPoint(BBacnetPropertyIdentifier property) {
        BBacnetStringProxyExt mBACnetProxyExt = new BBacnetStringProxyExt();
        // The property identifier is carried over by its ordinal into a dynamic enum, the form the
        // proxy's property id takes.
        mBACnetProxyExt.setPropertyId(
                BDynamicEnum.make(property.getEnum()));
        setProxyExt(mBACnetProxyExt);
    }

    @Override
    public void started() throws Exception {
        super.started();
        // Only the grandparent is checked, so the device match happens only when exactly one
        // container lies between the point and the device.
        BComplex parent_one = this.getParent().getParent();

        // When placed under a device, the proxy reads from the device object itself
        if (parent_one instanceof BAscotBacnetDevice) {
            BAscotBacnetDevice  bacnetDevice = (BAscotBacnetDevice)  parent_one;
            BBacnetStringProxyExt mBACnetProxyExt =
                    (BBacnetStringProxyExt) this.getProxyExt();
            BBacnetObjectIdentifier mBACnetObjectIdentifier =
                    bacnetDevice.getObjectId();
            mBACnetProxyExt.setObjectId(mBACnetObjectIdentifier);
            // The extension is set again after its object id changes; it is the same instance
            // getProxyExt returned.
            this.setProxyExt(mBACnetProxyExt);
        }

    }


}
