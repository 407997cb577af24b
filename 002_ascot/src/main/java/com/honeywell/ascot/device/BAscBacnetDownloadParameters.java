package com.honeywell.ascot.device;

import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Implements the extended driver download parameter properties.
 */
public class BAscBacnetDownloadParameters
extends BDownloadParameters
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

        /**
         * Returns the Type for this class.
         */
        public Type getType() { return TYPE; }
        /**
         * A Baja type registration with no extra properties beyond BDownloadParameters.
         */
        public static final Type TYPE = Sys.loadType(BAscBacnetDownloadParameters.class);

}
