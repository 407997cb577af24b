/*
 * Concrete configuration view for VAV devices, differing from the CVAHU view only in the container
 * class, layout resource and wizard title it gives the base view.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class extends from <code>BAscConfigurationView</code> and shows the
 * VAV configuration wizard.
 */
public class BVavConfigurationView extends BAscConfigurationView
{	
	/*
	 * --------------------------------------------------------------------------------------
	 * / Define Baja Definition
	 * /+
	 * --------------------------------------------------------------------------------------
	 */

	public static final Type TYPE = Sys.loadType(BVavConfigurationView.class);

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

	public BVavConfigurationView() {
		super();
	}

	protected BAscContainer createContainer(BObject device) {
		// The container is built without the device and receives it afterwards, when the base load
		// path calls setDevice.
		return new BVavContainer(false, "local:|module://ascCommon/xml/ascotVavLayout.xml", UtilityClass.getLexicon(this.getClass()));
	}

	protected BDynamicTabbedWizardFrame createWizardFrame(BAscContainer ascContainer) {
		// The title is shown by the frame; the container passed in is the one createContainer has
		// just returned.
		return new BDynamicTabbedWizardFrame("VAV Configuration Wizard", ascContainer);
	}
}
