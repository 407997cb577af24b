/*
 * Builds a writable enum point tied to a BACnet object, set up the same way as the read-only enum
 * point. The supplied range becomes the point's facets, and an enum proxy extension carrying the
 * object identifier is installed.
 */
package com.honeywell.ascot.points;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetEnumProxyExt;
import javax.baja.control.BEnumWritable;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetEnumWritable
        extends BEnumWritable {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE =
            Sys.loadType(BBacnetEnumWritable.class);

    public BBacnetEnumWritable() {
    }

    public BBacnetEnumWritable(BBacnetObjectIdentifier objectId, BEnumRange range) {
        // BFacets.make with a single key yields facets holding only the range, replacing any
        // facets the point had before.
        this.setFacets(BFacets.make("range", range));
        BBacnetEnumProxyExt bacnetProxyExt = new BBacnetEnumProxyExt();
        bacnetProxyExt.setObjectId(objectId);
        setProxyExt(bacnetProxyExt);
    }

}
