/*
 * A concrete wizard container that supplies its base class with the "ascot.cvahu" controller path,
 * the cvahuWizard load and save action names and its own configuration XML. getModifiedSteps turns
 * the per-section modified flags of a BCvahuDeviceConfigBean into step ids 0 to 11.
 * makeStaticReferences binds the layout's panes by key, gives each a display name and left-aligns
 * the label panes.
 */
package com.honeywell.ascot.containers;

import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.panes.BCvahuConfigurationPane;
import com.honeywell.ascot.panes.BCvahuCustomWiringPane;
import com.honeywell.ascot.panes.BCvahuEconomizerPane;
import com.honeywell.ascot.panes.BCvahuEquipCtrlPane;
import com.honeywell.ascot.panes.BCvahuMiscPane;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.field.BPaneBase;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public class BCvahuContainer
     extends BAscContainer
{
	public Type getType() { return TYPE; }

	public static final Type TYPE;
	public static final Lexicon LX;
	private final static String CONFIG_XML_PATH="module://ascCommon/xml/cvahuWizardsCfg.xml";
	private final static String GENERIC_UI_FWCONTROLLERPATH = "ascot.cvahu";

	/**
	 * These step ids are the values getModifiedSteps returns. Each modified flag on the device
	 * bean adds exactly one of them.
	 */
	private static final int CVAHU_CONFIGURATION_STEPID         = 0;
	private static final int CVAHU_OUTPUTS_STEPID               = 1;
	private static final int CVAHU_INPUTS_STEPID                = 2;
	private static final int CVAHU_EQUIPMENT_CONTROL_STEPID     = 3;
	private static final int CVAHU_ECONOMIZER_STEPID            = 4;
	private static final int CVAHU_HCSETTING_STEPID             = 5;
	private static final int CVAHU_PID_STEPID                   = 6;
	private static final int CVAHU_ZONE_CFG_STEPID              = 7;
	private static final int CVAHU_MISC_CFG_STEPID              = 8;
	private static final int CVAHU_SCHEDULE_STEPID              = 9;
	private static final int CVAHU_ACCESSORY_LOOPS_STEPID       = 10;
	private static final int CVAHU_CUSTOM_WIRING_STEPID         = 11;

	/**
	 * Assigned in makeStaticReferences from the layout's component map; null until that runs.
	 */
	private BCvahuConfigurationPane configurationPane;
	private BPaneBase               outputsPane;
	private BPaneBase               inputsPane;
	private BPaneBase               zoneOptionsPane;
	private BPaneBase               pidPane;
	private BPaneBase               hcSettingsPane;
	private BCvahuEquipCtrlPane		equipmentControlPane;
	private BCvahuEconomizerPane    economizerPane;
	private BCvahuMiscPane    		miscPane;
	private BPaneBase               schedulePane;
	private BPaneBase				accessoryLoopsPane;
	private BCvahuCustomWiringPane  customWiringPane;

	static { TYPE = Sys.loadType(BCvahuContainer.class); }

	static
	{
		LX = TYPE.getModule().getLexicon();
	}

	protected String getGenericUIFwControllerPath() { return GENERIC_UI_FWCONTROLLERPATH; }
	protected String getLoadActionName() { return "cvahuWizard.Load"; }
	protected String getSaveActionName() { return "cvahuWizard.Save"; }

	/**
	 * The bean must be a BCvahuDeviceConfigBean, or the cast throws. Ids come out in the order the
	 * flags are checked, not in numeric order. For example, if configuration, zone options and PID
	 * are flagged, the result is {0, 7, 6}.
	 */
	public int[] getModifiedSteps(IDeviceBean bean)
	{
		BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean)bean;
		Array modifiedSteps = new Array(Integer.class);
		// These eight trace lines build their strings, and so read every flag, whether or not
		// trace output is enabled. The heat/cool, economizer and accessory-loop flags are not
		// traced.
		UtilityClass.LOG.trace("deviceBean.getConfiguration().getIsStepModified().getValue(): "+deviceBean.getConfiguration().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getOutputsCfg().getIsStepModified().getValue(): "+deviceBean.getOutputsCfg().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getInputsCfg().getIsStepModified().getValue(): "+deviceBean.getInputsCfg().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getZoneOptionsCfg().getIsStepModified().getValue(): "+deviceBean.getZoneOptionsCfg().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getPIDBean().getIsStepModified().getValue(): "+deviceBean.getPIDBean().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getEquipmentControlCfg().getIsStepModified().getValue(): "+deviceBean.getEquipmentControlCfg().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getMiscellaneousCfg().getIsStepModified().getValue(): "+deviceBean.getMiscellaneousCfg().getIsStepModified().getValue());
		UtilityClass.LOG.trace("deviceBean.getSchedule().getIsStepModified().getValue(): "+deviceBean.getSchedule().getIsStepModified().getValue());
		if(deviceBean.getConfiguration().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_CONFIGURATION_STEPID));
		}
		if(deviceBean.getOutputsCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_OUTPUTS_STEPID));
		}
		if(deviceBean.getInputsCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_INPUTS_STEPID));
		}
		if(deviceBean.getZoneOptionsCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_ZONE_CFG_STEPID));
		}
		if(deviceBean.getMiscellaneousCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_MISC_CFG_STEPID));
		}
		if(deviceBean.getPid().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_PID_STEPID));
		}
		if(deviceBean.getHeatCoolCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_HCSETTING_STEPID));
		}
		if(deviceBean.getEquipmentControlCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_EQUIPMENT_CONTROL_STEPID));
		}
		if(deviceBean.getEconomizerCfg().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_ECONOMIZER_STEPID));
		}
		if(deviceBean.getSchedule().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_SCHEDULE_STEPID));
		}
		if(deviceBean.getAccessoryLoop().getIsStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_ACCESSORY_LOOPS_STEPID));
		}
		/*start: Accessory loop custom wiring*/
		BAccessoryLoopInputsConfigurationBean accInputBean = null;
		BAccessoryLoopOutputsConfigurationBean accOutputBean = null;
		// Loop indices start at 1 and stop at the first null bean, so if there is no bean at index
		// 1 nothing is checked. Each modified loop adds id 11 again. For example, two modified
		// input loops plus CVAHU input custom wiring give 11 three times.
		int i = 1;
		for(; ((accInputBean = (BAccessoryLoopInputsConfigurationBean)deviceBean.getAccLoopInputs(i)) != null); i++)
		{
			if(accInputBean.getIsCustomWiringStepModified().getValue())
			{
				modifiedSteps.add(new Integer(CVAHU_CUSTOM_WIRING_STEPID));
			}
		}
		// Reset to 1 so the output loops are scanned from their first index, just like the input
		// loops.
		i = 1;
		for(; ((accOutputBean = (BAccessoryLoopOutputsConfigurationBean)deviceBean.getAccLoopOutputs(i)) != null); i++)
		{
			if(accOutputBean.getIsCustomWiringStepModified().getValue())
			{
				modifiedSteps.add(new Integer(CVAHU_CUSTOM_WIRING_STEPID));
			}
		}
		/*end: Accessory loop custom wiring*/
		//START: Custom Wiring for CVAHU
		if(deviceBean.getInputsCfg().getIsCustomWiringStepModified().getValue() || deviceBean.getOutputsCfg().getIsCustomWiringStepModified().getValue())
		{
			modifiedSteps.add(new Integer(CVAHU_CUSTOM_WIRING_STEPID));
		}
		// END: Custom Wiring for CVAHU
		return extractIntArray(modifiedSteps);
	}

	@SuppressWarnings("unchecked")
	public void makeStaticReferences(Map staticComps)
	{
		// Superclass references are made first. Every key must be present with the expected pane
		// type, or the cast or setPaneName fails. Label alignment runs last, over the whole map.
		super.makeStaticReferences(staticComps);
		configurationPane   = (BCvahuConfigurationPane)staticComps.get("Configuration");
		configurationPane.setPaneName("Configuration");
		outputsPane  = (BPaneBase)staticComps.get("Outputs");
		outputsPane.setPaneName("CVAHU Outputs");
		inputsPane   = (BPaneBase)staticComps.get("Inputs");
		inputsPane.setPaneName("CVAHU Inputs");
		zoneOptionsPane = (BPaneBase)staticComps.get("ZoneOptions");
		zoneOptionsPane.setPaneName("Zone Options");
		pidPane      = (BPaneBase)staticComps.get("PID");
		pidPane.setPaneName("PID");
		hcSettingsPane = (BPaneBase)staticComps.get("HCSettings");
		hcSettingsPane.setPaneName("HC Settings");
		equipmentControlPane = (BCvahuEquipCtrlPane)staticComps.get("EquipmentControl");
		equipmentControlPane.setPaneName("Equipment Control");
		economizerPane = (BCvahuEconomizerPane)staticComps.get("Economizer");
		economizerPane.setPaneName("Economizer");
		// The pane under the "Dehumidify" key is held as miscPane and given the display name
		// "Dehumidify".
		miscPane = (BCvahuMiscPane)staticComps.get("Dehumidify");
		miscPane.setPaneName("Dehumidify");
		schedulePane = (BPaneBase)staticComps.get("Schedule");
		schedulePane.setPaneName("Schedule");
		customWiringPane = (BCvahuCustomWiringPane)staticComps.get("CustomWiring");
		customWiringPane.setPaneName("Custom Wiring");
		accessoryLoopsPane = (BPaneBase)staticComps.get("AccessoryLoops");
		accessoryLoopsPane.setPaneName("Accessory Loops");
		leftAlignLabels(staticComps);
	}

	/**
	 * Leaves device null, so setDevice must be called before reset or save.
	 */
	public BCvahuContainer()
	{
	}

	/**
	 * Uses the superclass constructor without a device and passes false for isPointExtension. It
	 * then stores the device directly in the protected field so that reset and save can reach it.
	 */
	public BCvahuContainer(String key, BObject device, Lexicon lexicon)
	{
		super(false, key, lexicon);
		this.device = device;
	}

	protected String getConfigXmlPath()
	{
		return CONFIG_XML_PATH;
	}

}
