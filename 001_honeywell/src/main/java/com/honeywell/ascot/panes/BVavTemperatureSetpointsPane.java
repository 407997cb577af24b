/*
 * Wizard pane that shows and edits a VAV device's temperature setpoints, limits, ramps and space
 * temperature alarm values. The framework first passes a name-to-widget map to
 * makeStaticReferences, and the pane keeps typed references to its labels, text fields and single
 * drop-down. load then asks the UI framework controller for the stored values and fills the
 * widgets through populateWidgets. unload sends the edited values back through populateBean.
 * Changing the drop-down sends the new choice with the current values and redraws every widget
 * from the reply; each exchange goes through a UIRequestHandler built from the parent container's
 * controller, session id and the shared lexicon.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavTemperatureSetpointsBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

/**
 * Every widget field below is null until makeStaticReferences has run, so load, populateWidgets
 * and populateBean all depend on that call coming first.
 */
public class BVavTemperatureSetpointsPane extends BPaneBase {

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	public Type getType() { return TYPE; }
	/**
	 * Baja type descriptor returned by getType; it is assigned once, in the first static block.
	 */
	public static final Type TYPE;

	/**
	 * Cached Class for the static block; it is still null when that block first runs, so the block
	 * always resolves it through loadClass.
	 */
	static Class paneClass;

	static 
	{
		@SuppressWarnings("rawtypes") Class c = paneClass;
		// The descriptor names an array of this class; with keepArray false, loadClass returns
		// getComponentType() of that array class, so c ends up as BVavTemperatureSetpointsPane
		// itself.
		if (c == null) c = paneClass = loadClass("[Lcom.honeywell.ascot.panes.BVavTemperatureSetpointsPane;", false);
		TYPE = Sys.loadType(c);
	}

	public BVavTemperatureSetpointsPane()
	{
		// The lexicon is set in the constructor so it is already present when load, unload or the
		// drop-down listener build their request handlers.
		initLexicon();
	}

	private final void initLexicon()
	{
		// Shares the container's static lexicon; every UIRequestHandler this pane builds is given
		// it.
		lx = BVavContainer.LX;
	}

	/**
	 * Base references are resolved first, then labels, then input widgets. Any key absent from the
	 * map leaves its field null, because Map.get returns null for a missing key.
	 */
	public void makeStaticReferences(Map map)
	{
		super.makeStaticReferences(map);
		getLabelReferences(map);
		getTypeReferences(map);
	}

	/**
	 * Each label is looked up by its layout key. The heading labels are restyled at once, so a
	 * missing heading key throws NullPointerException here, while other missing labels stay null
	 * until they are used. A value of another widget type fails with ClassCastException at the
	 * cast.
	 */
	public void getLabelReferences(Map map)
	{
		lblCoolingSetpointMain = (BLabel)map.get("lbl_cooling_setpoints");
		lblCoolingSetpointMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		
		lblCoolingOccSetpoint = (BLabel)map.get("lbl_cooling_occ_setpoint");
		lblCoolingUnoccSetpoint = (BLabel)map.get("lbl_cooling_unocc_setpoint");
		lblCoolingStandbySetpoint = (BLabel)map.get("lbl_cooling_standby_setpoint");

		lblHeatingSetpointMain = (BLabel)map.get("lbl_heating_setpoints");
		lblHeatingSetpointMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblHeatingOccSetpoint = (BLabel)map.get("lbl_heating_occ_setpoint");
		lblHeatingUnoccSetpoint = (BLabel)map.get("lbl_heating_unocc_setpoint");
		lblHeatingStandbySetpoint = (BLabel)map.get("lbl_heating_standby_setpoint");

		lblWallModuleSetpointMain = (BLabel)map.get("lbl_wallmodule_setpoints_config");
		lblWallModuleSetpointMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblWallModuleLowLimitSetpoint = (BLabel)map.get("lbl_setpoint_low_limit");
		lblWallModuleHighLimitSetpoint = (BLabel)map.get("lbl_setpoint_high_limit");


		lblDLCSetpointRecoveryMain = (BLabel)map.get("lbl_dlc_setpoint_recovery");
		lblDLCSetpointRecoveryMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblDLCSetpointRecoveryBump = (BLabel)map.get("lbl_dlc_setpoint_bump");

		lblCoolingOccSetpointUnit = (BLabel)map.get("lbl_cooling_occ_setpoint_unit");
		lblCoolingUnoccSetpointUnit = (BLabel)map.get("lbl_cooling_unocc_setpoint_unit");
		lblCoolingStandbySetpointUnit = (BLabel)map.get("lbl_cooling_standby_setpoint_unit");
		lblHeatingOccSetpointUnit = (BLabel)map.get("lbl_heating_occ_setpoint_unit");
		lblHeatingUnoccSetpointUnit = (BLabel)map.get("lbl_heating_unocc_setpoint_unit");
		lblHeatingStandbySetpointUnit = (BLabel)map.get("lbl_heating_standby_setpoint_unit");
		lblMaximumReheatDatSetpointUnit = (BLabel)map.get("lbl_maximum_reheat_dat_setpoint_unit");
		lblMaximumReheatDatSetpoint = (BLabel)map.get("lbl_maximum_reheat_dat_setpoint");
		lblWallModuleLowLimitSetpointUnit = (BLabel)map.get("lbl_setpoint_low_limit_unit");
		lblWallModuleHighLimitSetpointUnit = (BLabel)map.get("lbl_setpoint_high_limit_unit");
		lblDLCSetpointRecoveryBumpUnit = (BLabel)map.get("lbl_dlc_setpoint_bump_unit");

		lblSetpointRampMain = (BLabel)map.get("lbl_ramp_setpoint");
		lblSetpointRampMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblMinCoolingSetpointRampUnit = (BLabel)map.get("lbl_min_cooling_setpoint_ramp_unit");
		lblMaxCoolingSetpointRampUnit = (BLabel)map.get("lbl_max_cooling_setpoint_ramp_unit");

		lblOutDoorAirTempAtMaxCoolingRampUnit = (BLabel)map.get("lbl_oat_at_max_cooling_ramp_unit");
		lblOutDoorAirTempAtMinCoolingRampUnit = (BLabel)map.get("lbl_oat_at_min_cooling_ramp_unit");
		lblMinHeatingSetpointRampUnit = (BLabel)map.get("lbl_min_heating_setpoint_ramp_unit");
		lblMaxHeatingSetpointRampUnit = (BLabel)map.get("lbl_max_heating_setpoint_ramp_unit");
		lblOutdorAirTempMain = (BLabel)map.get("lbl_oat_ramp_setpoint");
		lblOutdorAirTempMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblOutDoorAirTempAtMaxHeatingRampUnit = (BLabel)map.get("lbl_oat_at_max_heating_ramp_unit");
		lblOutDoorAirTempAtMinHeatingRampUnit = (BLabel)map.get("lbl_oat_at_min_heating_ramp_unit");

		lblSpaceFreezeProtectionSetpointUnit = (BLabel)map.get("lbl_space_freeze_setpoint_unit");
		lblOccSetpointsLimMain = (BLabel)map.get("lbl_occ_stpt_setpoint");
		lblOccSetpointsLimMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblOccHeatingSetpointLowLimitOnZioUnit = (BLabel)map.get("lbl_occ_heating_setpoint_lowlimit_unit");
		lblOccCoolingSetpointHighLimitOnZioUnit = (BLabel)map.get("lbl_occ_cooling_setpoint_highlimit_unit");
		
		lblSpaceTempAlarmMain = (BLabel)map.get("lbl_space_temp_alarm");
		lblSpaceTempAlarmMain.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblSpaceTempAlarmHighLimitUnit = (BLabel)map.get("lbl_space_temp_alarm_highlimit_unit");
		lblSpaceTempAlarmLowLimitUnit = (BLabel)map.get("lbl_space_temp_alarm_lowlimit_unit");
		lblSpaceTempAlarmDisableDelayUnit = (BLabel)map.get("lbl_space_temp_alarm_disable_delay_unit");
		lblUseWallModStptForOccMode = (BLabel)map.get("lbl_use_wall_mod_setpoint_for_occ_mode");
		
		// Heading for the setpoint check group; it is styled here but not referenced anywhere else
		// in the pane.
		lblTempSetPointsCheck = (BLabel)map.get("lbl_temp_setpoints_check");
		lblTempSetPointsCheck.setFont(UIUtilityClass.FONTGROUPHEADING);
	}

/**
 * Resolves 23 float fields, one integer field and the drop-down. populateWidgets and populateBean
 * use all 25 without null checks, so each key must be present in the map.
 */
public void getTypeReferences(Map map)
{
txtCoolingOccSetpoint					 = (BFloatTextField)map.get("txt_cooling_occ_setpoint");
txtCoolingUnoccSetpoint					 = (BFloatTextField)map.get("txt_cooling_unocc_setpoint");
txtCoolingStandbySetpoint				 = (BFloatTextField)map.get("txt_cooling_standby_setpoint");
txtHeatingOccSetpoint					 = (BFloatTextField)map.get("txt_heating_occ_setpoint");
txtHeatingUnoccSetpoint				 	 = (BFloatTextField)map.get("txt_heating_unocc_setpoint");
txtHeatingStandbySetpoint				 = (BFloatTextField)map.get("txt_heating_standby_setpoint");
txtMaximumReheatDatSetpoint				 = (BFloatTextField)map.get("txt_maximum_reheat_dat_setpoint");
txtWallModuleLowLimitSetpoint			 = (BFloatTextField)map.get("txt_setpoint_low_limit");
txtWallModuleHighLimitSetpoint			 = (BFloatTextField)map.get("txt_setpoint_high_limit");
txtDLCSetpointRecoveryBump				 = (BFloatTextField)map.get("txt_dlc_setpoint_bump");
txtMinCoolingSetpointRamp				 = (BFloatTextField)map.get("txt_min_cooling_setpoint_ramp");
txtMaxCoolingSetpointRamp				 = (BFloatTextField)map.get("txt_max_cooling_setpoint_ramp");
txtOutDoorAirTempAtMaxCoolingRamp		 = (BFloatTextField)map.get("txt_oat_at_max_cooling_ramp");
txtOutDoorAirTempAtMinCoolingRamp		 = (BFloatTextField)map.get("txt_oat_at_min_cooling_ramp");
txtMinHeatingSetpointRamp				 = (BFloatTextField)map.get("txt_min_heating_setpoint_ramp");
txtMaxHeatingSetpointRamp				 = (BFloatTextField)map.get("txt_max_heating_setpoint_ramp");
txtOutDoorAirTempAtMaxHeatingRamp		 = (BFloatTextField)map.get("txt_oat_at_max_heating_ramp");
txtOutDoorAirTempAtMinHeatingRamp		 = (BFloatTextField)map.get("txt_oat_at_min_heating_ramp");
txtSpaceFreezeProtectionSetpoint		 = (BFloatTextField)map.get("txt_space_freeze_protection_setpoint");
txtOccHeatingSetpointLowLimitOnZio		 = (BFloatTextField)map.get("txt_occ_heating_setpoint_lowlimit");
txtOccCoolingSetpointHighLimitOnZio		 = (BFloatTextField)map.get("txt_occ_cooling_setpoint_highlimit");
txtSpaceTempAlarmHighLimit			     = (BFloatTextField)map.get("txt_space_temp_alarm_highlimit");
txtSpaceTempAlarmLowLimit			     = (BFloatTextField)map.get("txt_space_temp_alarm_lowlimit");
// The alarm disable delay is the only integer field, which is why it pairs with
// copyIntegerBeanProperties and setIntText rather than the float helpers.
txtSpaceTempAlarmDisableDelay			 = (BIntegerTextField)map.get("txt_space_temp_alarm_disable_delay");
// This drop-down is the widget whose changes startValidations subscribes to.
listUseWallModStptForOccMode = (BEnumDropDown) map.get("list_use_wall_mod_setpoint_for_occ_mode");
}

	public void load() throws StepContainerException
	{
		// The base load runs before the request, so the pane's own setup happens first.
		super.load();
		
		// The parent must be a BVavContainer; its controller and session id address the request.
		final BVavContainer cont = (BVavContainer)this.getParentContainer();

		// Request code 0 with the load URI; the anonymous subclass supplies only the URI and the
		// response handling.
		UIRequestHandler requestHandler  = new UIRequestHandler(0, cont.getUiFwController(), cont.getUiFwSessionId(), lx){
			@Override
			public String getRequestUri() {
				return "vavWizard.LoadTemperatureSetpts";
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {
			}

			@Override
			public void handleResponseData(IUIFwResponse response) {
				// Values come from the session's "DeviceConfigBean" rather than a bean on the
				// response; getTempStPts yields the setpoint sub-bean handed to populateWidgets.
				BVavDeviceConfigBean deviceBean = (BVavDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
				BVavTemperatureSetpointsBean temperatureSetpointBean = deviceBean.getTempStPts();
				populateWidgets(temperatureSetpointBean);
			}
			
		};
		requestHandler.submitRequest(this);
		// Focus is requested on the first cooling field after the request has been submitted.
		txtCoolingOccSetpoint.requestFocus();
	}
	public void startValidations()
	{
		// Base validations start first; then one subscriber ties the drop-down's list to the
		// change request path.
		super.startValidations(); 
		EnumFieldSubscriber enumFieldSubscriber = new EnumFieldSubscriber(listUseWallModStptForOccMode, "vavWizard.OnChangeOccModeWallModuleSetPointUsage");
		enumFieldSubscriber.subscribe(listUseWallModStptForOccMode.getList());
	}
	
	/**
	 * Delegates entirely to BPaneBase.
	 */
	public void reset() throws Exception{ 
		super.reset();
	}
	
	public void unload() throws StepContainerException
	{
		// The base unload runs first; the widget values are read afterwards, inside
		// populateRequestData.
		super.unload();
		final BVavContainer cont = (BVavContainer)this.getParentContainer();
		
		// Request code 1 with the unload URI.
		UIRequestHandler requestHandler  = new UIRequestHandler(1, cont.getUiFwController(), cont.getUiFwSessionId(), lx){
			@Override
			public String getRequestUri() {
				return "vavWizard.UnloadTemperatureSetpoints";
			}
			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {
				// The request-side bean named "VavTemperatureSetpointsBean" is filled in place
				// from the current widgets.
				BVavTemperatureSetpointsBean temperatureSetpointsBean = (BVavTemperatureSetpointsBean)request.getBean("VavTemperatureSetpointsBean");
				populateBean(temperatureSetpointsBean);
			}
			@Override
			public void handleResponseData(IUIFwResponse response) {
			}
		};
		requestHandler.submitRequest(this);
	}
	
	public void save() throws Exception
	{
	
	}
	
	
	
	/**
	 * Listener for the drop-down. On each action it sends the new choice together with every
	 * current value, then refreshes all widgets from the reply. Being an inner class, it reaches
	 * the pane's lx, populateBean and populateWidgets directly.
	 */
	class EnumFieldSubscriber extends EnumDropDownSubscriber {
		/**
		 * URI returned by the request; it stays null when only the one-argument constructor is
		 * used.
		 */
		private String reqPath;
		/**
		 * Drop-down whose state is copied into "ChangedBean" and which is marked modified after
		 * the reply.
		 */
		private BEnumDropDown ddRef;
		public void actionPerformed(BWidgetEvent event){
			// Cast only to the general BUIFWContainer, since just the controller and session id
			// are needed here.
			BUIFWContainer cont = (BUIFWContainer)getParentContainer();
			try
			{
				// Request code 3, with the URI taken from reqPath.
				UIRequestHandler requestHandler  = new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx){
					@Override
					public String getRequestUri() {
						return reqPath;
					}
					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// Two request beans are filled: "ChangedBean" receives the drop-down's
						// enum state and "tempStPts" receives all widgets, so the controller sees
						// the new choice together with the other values.
						BHonEnum enumProperty = (BHonEnum)request.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(enumProperty, ddRef);
						BVavTemperatureSetpointsBean setpointBeans  = (BVavTemperatureSetpointsBean)request.getBean("tempStPts");
						populateBean(setpointBeans); 
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						// The reply's "tempStPts" bean redraws every widget, the drop-down
						// included, so any values the controller changed become visible.
						BVavTemperatureSetpointsBean setpointBean = (BVavTemperatureSetpointsBean)response.getBean("tempStPts");
						populateWidgets(setpointBean);
						// The drop-down is marked modified only after the redraw.
						BLayoutUtil.setViewModified(ddRef);

					}
				};
				// Inside the listener, this is the subscriber, so the outer pane is passed
				// explicitly as BVavTemperatureSetpointsPane.this.
				requestHandler.submitRequest(BVavTemperatureSetpointsPane.this);
			}catch(Exception e)
			{
				// Any exception raised while building or submitting the request is printed and not
				// rethrown to the event source.
				e.printStackTrace();
			}
		}
		/**
		 * Passes the drop-down to the base subscriber, then initFields clears both fields.
		 */
		public EnumFieldSubscriber(BEnumDropDown down)
		{
			super(down);
			initFields();
		}
		public EnumFieldSubscriber(BEnumDropDown ddRef, String reqPath)
		{
			// this(ddRef) runs initFields first, so the two assignments after it are the values
			// that stick; placing them before the delegating call is not allowed in Java anyway.
			this(ddRef);
			this.ddRef = ddRef;
			this.reqPath = reqPath;
		}
		private final void initFields() {
			ddRef = null;
			reqPath = null;
		}
	}
	/**
	 * Copies each widget into the matching property of the given bean: 25 pairs, made up of 23
	 * floats, one integer and the drop-down's enum. unload and the change listener use it to fill
	 * request beans. A null bean throws NullPointerException at the first getter.
	 */
	void populateBean(BVavTemperatureSetpointsBean temperatureSetpointsBean){
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getCoolingOccupiedSetpoint(), txtCoolingOccSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getCoolingUnoccupiedSetpoint(), txtCoolingUnoccSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getCoolingStandbySetpoint(), txtCoolingStandbySetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getHeatingOccupiedSetpoint(), txtHeatingOccSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getHeatingUnoccupiedSetpoint(), txtHeatingUnoccSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getHeatingStandbySetpoint(), txtHeatingStandbySetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getMaxReheatDatSetpoint(), txtMaximumReheatDatSetpoint);  
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getWallModuleSetpointLowLimit(), txtWallModuleLowLimitSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getWallModuleSetpointHighLimit(), txtWallModuleHighLimitSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getDlcSetpointBump(), txtDLCSetpointRecoveryBump);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getMinCoolingSetpointRamp(), txtMinCoolingSetpointRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getMaxCoolingSetpointRamp(), txtMaxCoolingSetpointRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOutDoorAirTempAtMaxCoolingRamp(), txtOutDoorAirTempAtMaxCoolingRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOutDoorAirTempAtMinCoolingRamp(), txtOutDoorAirTempAtMinCoolingRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getMinHeatingSetpointRamp(), txtMinHeatingSetpointRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getMaxHeatingSetpointRamp(), txtMaxHeatingSetpointRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOutDoorAirTempAtMaxHeatingRamp(), txtOutDoorAirTempAtMaxHeatingRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOutDoorAirTempAtMinHeatingRamp(), txtOutDoorAirTempAtMinHeatingRamp);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getSpaceFreezeProtectionSetpoint(), txtSpaceFreezeProtectionSetpoint);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOccHeatingSetpointLowLimitOnZio(), txtOccHeatingSetpointLowLimitOnZio);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getOccCoolingSetpointHighLimitOnZio(), txtOccCoolingSetpointHighLimitOnZio);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getSpaceTempAlarmHighLimit(), txtSpaceTempAlarmHighLimit);
		UIUtilityClass.copyFloatBeanProperties(temperatureSetpointsBean.getSpaceTempAlarmLowLimit(), txtSpaceTempAlarmLowLimit);
		// The delay property uses the integer copy helper to match its BIntegerTextField.
		UIUtilityClass.copyIntegerBeanProperties(temperatureSetpointsBean.getSpaceTempAlarmDisableDelay(), txtSpaceTempAlarmDisableDelay);
		// The drop-down's selection is copied into the wall-module setpoint usage enum property.
		UIUtilityClass.copyEnumBeanProperties(temperatureSetpointsBean.getOccModeWallModuleSetPointUsage(), listUseWallModStptForOccMode);
	 }
	
	/**
	 * Reverse of populateBean for the same 25 pairs. Each float or integer value is written with
	 * its unit label, and the drop-down is refilled from the enum property using the pane's
	 * lexicon.
	 */
	void populateWidgets(BVavTemperatureSetpointsBean temperatureSetpointsBean){
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getCoolingOccupiedSetpoint(), txtCoolingOccSetpoint, lblCoolingOccSetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getCoolingUnoccupiedSetpoint(), txtCoolingUnoccSetpoint, lblCoolingUnoccSetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getCoolingStandbySetpoint(), txtCoolingStandbySetpoint, lblCoolingStandbySetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getHeatingOccupiedSetpoint(), txtHeatingOccSetpoint, lblHeatingOccSetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getHeatingUnoccupiedSetpoint(), txtHeatingUnoccSetpoint, lblHeatingUnoccSetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getHeatingStandbySetpoint(), txtHeatingStandbySetpoint, lblHeatingStandbySetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getMaxReheatDatSetpoint(), txtMaximumReheatDatSetpoint, lblMaximumReheatDatSetpointUnit);
		// Both labels for the maximum reheat setpoint follow the property's isVisible flag, so
		// they show and hide together with it.
		lblMaximumReheatDatSetpoint.setVisible(temperatureSetpointsBean.getMaxReheatDatSetpoint().getIsVisible());
		lblMaximumReheatDatSetpointUnit.setVisible(temperatureSetpointsBean.getMaxReheatDatSetpoint().getIsVisible());
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getWallModuleSetpointLowLimit(), txtWallModuleLowLimitSetpoint, lblWallModuleLowLimitSetpointUnit, false);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getWallModuleSetpointHighLimit(), txtWallModuleHighLimitSetpoint, lblWallModuleHighLimitSetpointUnit,false);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getDlcSetpointBump(), txtDLCSetpointRecoveryBump, lblDLCSetpointRecoveryBumpUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getMinCoolingSetpointRamp(), txtMinCoolingSetpointRamp, lblMinCoolingSetpointRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getMaxCoolingSetpointRamp(), txtMaxCoolingSetpointRamp, lblMaxCoolingSetpointRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOutDoorAirTempAtMaxCoolingRamp(), txtOutDoorAirTempAtMaxCoolingRamp, lblOutDoorAirTempAtMaxCoolingRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOutDoorAirTempAtMinCoolingRamp(), txtOutDoorAirTempAtMinCoolingRamp, lblOutDoorAirTempAtMinCoolingRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getMinHeatingSetpointRamp(), txtMinHeatingSetpointRamp, lblMinHeatingSetpointRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getMaxHeatingSetpointRamp(), txtMaxHeatingSetpointRamp, lblMaxHeatingSetpointRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOutDoorAirTempAtMaxHeatingRamp(), txtOutDoorAirTempAtMaxHeatingRamp, lblOutDoorAirTempAtMaxHeatingRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOutDoorAirTempAtMinHeatingRamp(), txtOutDoorAirTempAtMinHeatingRamp, lblOutDoorAirTempAtMinHeatingRampUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getSpaceFreezeProtectionSetpoint(), txtSpaceFreezeProtectionSetpoint, lblSpaceFreezeProtectionSetpointUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOccHeatingSetpointLowLimitOnZio(), txtOccHeatingSetpointLowLimitOnZio, lblOccHeatingSetpointLowLimitOnZioUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOccCoolingSetpointHighLimitOnZio(), txtOccCoolingSetpointHighLimitOnZio, lblOccCoolingSetpointHighLimitOnZioUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getSpaceTempAlarmHighLimit(), txtSpaceTempAlarmHighLimit, lblSpaceTempAlarmHighLimitUnit);
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getSpaceTempAlarmLowLimit(), txtSpaceTempAlarmLowLimit, lblSpaceTempAlarmLowLimitUnit);
		UIUtilityClass.setIntText(temperatureSetpointsBean.getSpaceTempAlarmDisableDelay(), txtSpaceTempAlarmDisableDelay, lblSpaceTempAlarmDisableDelayUnit);
		// No separate label is passed for the drop-down; the cast gives the null argument the
		// BLabel type for overload resolution.
		UIUtilityClass.fillEnumDropDown(listUseWallModStptForOccMode, temperatureSetpointsBean.getOccModeWallModuleSetPointUsage(), (BLabel)null, lx);
	}
	
	/**
	 * Lexicon shared with BVavContainer, set in the constructor and passed to every request
	 * handler and to fillEnumDropDown.
	 */
	private Lexicon lx;	
	/**
	 * Static text and heading labels; the headings get the group heading font in
	 * getLabelReferences.
	 */
	private BLabel lblCoolingSetpointMain;
	private BLabel lblCoolingOccSetpoint;
	private BLabel lblCoolingUnoccSetpoint;
	private BLabel lblCoolingStandbySetpoint;
	private BLabel lblHeatingSetpointMain;
	private BLabel lblHeatingOccSetpoint;
	private BLabel lblHeatingUnoccSetpoint;
	private BLabel lblHeatingStandbySetpoint;
	private BLabel lblWallModuleSetpointMain;
	private BLabel lblWallModuleLowLimitSetpoint;
	private BLabel lblWallModuleHighLimitSetpoint;
	private BLabel lblDLCSetpointRecoveryMain;
	private BLabel lblDLCSetpointRecoveryBump;
	private BLabel lblTempSetPointsCheck;
	
	
	/**
	 * Input fields, each paired below with the unit label that populateWidgets fills beside it.
	 */
	private BFloatTextField txtCoolingOccSetpoint;
	private BFloatTextField txtCoolingUnoccSetpoint;
	private BFloatTextField txtCoolingStandbySetpoint;
	private BFloatTextField txtHeatingOccSetpoint;
	private BFloatTextField txtHeatingUnoccSetpoint;
	private BFloatTextField txtHeatingStandbySetpoint;
	private BFloatTextField txtMaximumReheatDatSetpoint;
	private BFloatTextField txtWallModuleLowLimitSetpoint;
	private BFloatTextField txtWallModuleHighLimitSetpoint;
	private BFloatTextField txtDLCSetpointRecoveryBump;
	private BFloatTextField txtMinCoolingSetpointRamp;
	private BLabel lblMinCoolingSetpointRampUnit;
	private BFloatTextField txtMaxCoolingSetpointRamp;
	private BLabel lblMaxCoolingSetpointRampUnit;
	private BFloatTextField txtOutDoorAirTempAtMaxCoolingRamp;
	private BLabel lblOutDoorAirTempAtMaxCoolingRampUnit;
	private BFloatTextField txtOutDoorAirTempAtMinCoolingRamp;
	private BLabel lblOutDoorAirTempAtMinCoolingRampUnit;
	private BFloatTextField txtMinHeatingSetpointRamp;
	private BLabel lblMinHeatingSetpointRampUnit;
	private BFloatTextField txtMaxHeatingSetpointRamp;
	private BLabel lblMaxHeatingSetpointRampUnit;
	private BFloatTextField txtOutDoorAirTempAtMaxHeatingRamp;
	private BLabel lblOutDoorAirTempAtMaxHeatingRampUnit;
	private BFloatTextField txtOutDoorAirTempAtMinHeatingRamp;
	private BLabel lblOutDoorAirTempAtMinHeatingRampUnit;
	private BFloatTextField txtSpaceFreezeProtectionSetpoint;
	private BLabel lblSpaceFreezeProtectionSetpointUnit;
	private BFloatTextField txtOccHeatingSetpointLowLimitOnZio;
	private BLabel lblOccHeatingSetpointLowLimitOnZioUnit;
	private BFloatTextField txtOccCoolingSetpointHighLimitOnZio;
	private BLabel lblOccCoolingSetpointHighLimitOnZioUnit;
	/**
	 * Only widget that raises change requests; see startValidations.
	 */
	private BEnumDropDown listUseWallModStptForOccMode;
	private BLabel lblUseWallModStptForOccMode;
	private BFloatTextField txtSpaceTempAlarmHighLimit;
	private BLabel lblSpaceTempAlarmHighLimitUnit;
	private BFloatTextField txtSpaceTempAlarmLowLimit;
	private BLabel lblSpaceTempAlarmLowLimitUnit;
	private BIntegerTextField txtSpaceTempAlarmDisableDelay;
	private BLabel lblSpaceTempAlarmDisableDelayUnit;
	private BLabel lblCoolingOccSetpointUnit;
	private BLabel lblCoolingUnoccSetpointUnit;
	private BLabel lblCoolingStandbySetpointUnit;
	private BLabel lblHeatingOccSetpointUnit;
	private BLabel lblHeatingUnoccSetpointUnit;
	private BLabel lblHeatingStandbySetpointUnit;
	private BLabel lblMaximumReheatDatSetpointUnit;
	private BLabel lblMaximumReheatDatSetpoint;
	private BLabel lblWallModuleLowLimitSetpointUnit;
	private BLabel lblWallModuleHighLimitSetpointUnit;
	private BLabel lblDLCSetpointRecoveryBumpUnit;
	private BLabel lblSetpointRampMain;
	private BLabel lblSpaceTempAlarmMain;
	private BLabel lblOccSetpointsLimMain;
	private BLabel lblOutdorAirTempMain;

	/**
	 * Logger named after the module of TYPE, assigned in the last static block.
	 */
	public static final Log LOG;

	// Loads the named class; for an array descriptor, returns its element type unless keepArray is set
	static Class loadClass(String className, boolean keepArray) 
	{
		try
		{
			Class c = Class.forName(className);
			return keepArray ? c : c.getComponentType();
		}
		catch (ClassNotFoundException e)
		{
			// ClassNotFoundException is rethrown as NoClassDefFoundError. That is an Error, so it
			// propagates out of the static initializer unwrapped and the class cannot be
			// initialized.
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	}
	static 
	{
		// Static blocks run in textual order, so TYPE is already set here; moving this block above
		// the first one would dereference a null TYPE.
		LOG = Log.getLog(TYPE.getModule().getModuleName());
	}
}
