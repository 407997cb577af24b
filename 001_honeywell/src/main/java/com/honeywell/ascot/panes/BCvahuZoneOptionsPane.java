/*
 * Marker pane for the CVAHU zone options; it adds nothing to BPxPaneBase except its own registered
 * Type.
 */
package com.honeywell.ascot.panes;

import com.honeywell.layout.container.BPxPaneBase;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * UI container pane for the CVAHU zone options.
 *
 */
public class BCvahuZoneOptionsPane
        extends BPxPaneBase
{
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType() { return TYPE; }
	/**
	 * Registers the class with the Baja type system; getType returns this value.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuZoneOptionsPane.class);

	
}
