/*
 * Builds a read-only enum point tied to a BACnet object. The constructor first stores the supplied
 * range as the point's facets, then installs an enum proxy extension carrying the object
 * identifier.
 */
package com.honeywell.ascot.points;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetEnumProxyExt;
import javax.baja.control.BEnumPoint;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetEnumPoint
        extends BEnumPoint {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE =
            Sys.loadType(BBacnetEnumPoint.class);

    public BBacnetEnumPoint() {
    }

    public BBacnetEnumPoint(BBacnetObjectIdentifier objectId, BEnumRange range) {
        // Storing the range under the "range" facet key lets the point show each ordinal with the
        // tag the range gives it, e.g. ordinal 1 shown with the range's tag for 1.
        this.setFacets(BFacets.make("range", range));
        BBacnetEnumProxyExt bacnetProxyExt = new BBacnetEnumProxyExt();
        bacnetProxyExt.setObjectId(objectId);
        setProxyExt(bacnetProxyExt);
    }
}
