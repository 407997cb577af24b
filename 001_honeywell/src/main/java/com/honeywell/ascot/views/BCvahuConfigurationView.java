/*
 * Concrete configuration view for CVAHU devices: it gives the base view a CVAHU container built
 * from the CVAHU layout resource and a wizard frame titled for CVAHU, and takes all loading,
 * locking and saving behaviour from the base class.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class extends from <code>BAscConfigurationView</code> and shows the
 * CVAHU configuration wizard.
 */
public class BCvahuConfigurationView extends BAscConfigurationView
{	
	/*
	 * --------------------------------------------------------------------------------------
	 * / Define Baja Definition
	 * /+
	 * --------------------------------------------------------------------------------------
	 */

	public static final Type TYPE = Sys.loadType(BCvahuConfigurationView.class);

	@Override
	public Type getType() {
		return TYPE;
	}

	/*
	 * --------------------------------------------------------------------------------------
	 * / Constructor
	 * /+
	 * --------------------------------------------------------------------------------------
	 */

	public BCvahuConfigurationView() {
		super();
	}

	protected BAscContainer createContainer(BObject device) {
		// Passes the layout resource, the loaded device and this class's lexicon, so the container
		// holds the device from construction as well as through the base view's later setDevice
		// call.
		return new BCvahuContainer("local:|module://ascCommon/xml/ascotCvahuLayout.xml", device, UtilityClass.getLexicon(this.getClass()));
	}

	protected BDynamicTabbedWizardFrame createWizardFrame(BAscContainer ascContainer) {
		// The frame wraps the container returned by createContainer during the same load.
		return new BDynamicTabbedWizardFrame("CVAHU Configuration Wizard", ascContainer);
	}
}
