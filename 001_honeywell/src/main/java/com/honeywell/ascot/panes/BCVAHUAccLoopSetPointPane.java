/*
 * Reuses the VAV accessory-loop setpoint pane for the CVAHU wizard and changes only the unload
 * request URI. That URI is built from the current loop name; for example, "Loop1" gives
 * "CvahuAccLoop.Loop1.UnloadAccLoopSetpoints".
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCVAHUAccLoopSetPointPane extends BVavAccLoopSetPointPane {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType()  { return TYPE; }
    public static final Type TYPE = Sys.loadType(BCVAHUAccLoopSetPointPane.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    public String getUnloadURI() {
        
        return new StringBuffer("CvahuAccLoop.")
        											.append(getLoopName())
										            .append(".UnloadAccLoopSetpoints").toString();
    }
}
