/*
 * Builds a writable numeric point bound to a BACnet object. The object-id constructor creates a
 * numeric proxy extension, gives it the identifier and installs it, while the no-argument
 * constructor adds nothing of its own. Unlike the enum variants, no facets are set.
 */
package com.honeywell.ascot.points;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.control.BNumericWritable;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetNumericWritable
        extends BNumericWritable {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE =
            Sys.loadType(BBacnetNumericWritable.class);

    public BBacnetNumericWritable() {
    }

    public BBacnetNumericWritable(BBacnetObjectIdentifier objectId) {
        BBacnetNumericProxyExt bacnetProxyExt = new BBacnetNumericProxyExt();
        bacnetProxyExt.setObjectId(objectId);
        setProxyExt(bacnetProxyExt);
    }
}
