/*
 * Edits the flow setpoint values of a VAV device in one pane of a step-based wizard, keeping its
 * widgets in step with beans held by a UI framework session. makeStaticReferences binds the named
 * labels and fields from a reference map, and every later method depends on those fields. load
 * asks for the stored values and fills the widgets, and unload writes the widgets into a request
 * bean. Once startValidations has attached the subscribers, changing the SI units checkbox, the
 * diameter list or either of the two option checkboxes sends every current value plus the changed
 * one. The widgets are then redrawn from the response and a step-modified event is raised.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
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
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.util.Lexicon;

/**
 * Pane whose widgets come from a reference map and whose data travels through UIRequestHandler
 * subclasses created inline. The parent container must be a BVavContainer, because every handler
 * casts getParentContainer() to it to get the controller and session id.
 */
public class BVavFlowSetpointsPane extends BPaneBase { 

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	public static final Type TYPE = Sys.loadType(BVavFlowSetpointsPane.class);
	
	public Type getType() { return TYPE; }

	public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());

	/**
	 * Runs the base class binding first, then the label and field lookups. The fields stay null
	 * until this method has run, so load, startValidations and both populate methods need it to
	 * come first.
	 */
	public void makeStaticReferences(Map paneRefMap) {
		super.makeStaticReferences(paneRefMap);
		getLabelReferences(paneRefMap);
		getFieldReferences(paneRefMap);
	}

	/**
	 * Looks up each label by its key. Map.get returns null for an absent key, so a missing heading
	 * key makes the setFont call after it throw a NullPointerException. The unit labels found here
	 * are later handed to populateWidgets beside their fields.
	 */
	public void getLabelReferences(Map paneRefMap) {
		lblUseSpecialSIUnits 					= (BLabel) paneRefMap.get("lbl_use_spl_si_units");
		lblMaxFlowSetpoint   					= (BLabel) paneRefMap.get("lbl_max_flow_setpoint");
		lblMinFlowSetpoint   					= (BLabel) paneRefMap.get("lbl_min_flow_setpoint");
		lblStandbyFlowSetpoint 					= (BLabel) paneRefMap.get("lbl_standby_flow_setpoint");
		lblMaxReheatSetpoint 					= (BLabel) paneRefMap.get("lbl_max_reheat_setpoint");
		lblFanFlowSetpoint   					= (BLabel) paneRefMap.get("lbl_fan_flow_setpoint");
		lblDiameter          					= (BLabel) paneRefMap.get("lbl_diameter");
		lblArea              					= (BLabel) paneRefMap.get("lbl_area");
		lblFreshAirRequired  					= (BLabel) paneRefMap.get("lbl_fresh_air_required");
		lblKFactor           					= (BLabel) paneRefMap.get("lbl_k_factor");
		lblMaxFlowSetpointUnit 					= (BLabel) paneRefMap.get("lbl_max_flow_setpoint_unit");
		lblMinFlowSetpointUnit 					= (BLabel) paneRefMap.get("lbl_min_flow_setpoint_unit");
		lblStandbyFlowSetpointUnit 				= (BLabel) paneRefMap.get("lbl_standby_flow_setpoint_unit");
		lblMaxReheatSetpointUnit 				= (BLabel) paneRefMap.get("lbl_max_reheat_setpoint_unit");
		lblFanFlowSetpointUnit   				= (BLabel) paneRefMap.get("lbl_fan_flow_setpoint_unit");
		lblFanFlowSetpointRange  				= (BLabel) paneRefMap.get("lbl_flow_setpoint_range");
		lblAreaUnit              				= (BLabel) paneRefMap.get("lbl_area_unit");
		lblflowsetpointscheck	    			= (BLabel) paneRefMap.get("lbl_flow_setpoints_check");
		// The group heading labels get the heading font as soon as they are found, so that key
		// must exist in the map.
		lblflowsetpointscheck.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblFreshAirRequiredUnit  				= (BLabel) paneRefMap.get("lbl_fresh_air_required_unit");	
		lblLowRoomCO2LevelUnit   				= (BLabel) paneRefMap.get("lbl_low_RoomCO2Level_unit");
		lblHighRoomCO2LevelUnit  				= (BLabel) paneRefMap.get("lbl_high_RoomCO2Level_unit");
		lblCO2Settings          				= (BLabel) paneRefMap.get("lbl_CO2Settings");
		lblCO2Settings.setFont(UIUtilityClass.FONTGROUPHEADING);
		setpoints               				= (BLabel) paneRefMap.get("lbl_Setpoints");
		setpoints.setFont(UIUtilityClass.FONTGROUPHEADING);
		ductArea               					= (BLabel) paneRefMap.get("lbl_duct_area");
		ductArea.setFont(UIUtilityClass.FONTGROUPHEADING);
		others                 					= (BLabel) paneRefMap.get("lbl_others");
		others.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblMinCoolFlowSetPtUnoccMode 			= (BLabel) paneRefMap.get("lbl_mincool_flowSetPt_UnOccMode");
		lblFlowControlThrottlingRange 			= (BLabel) paneRefMap.get("lbl_flow_stpt_value_throttling_range");
		lblFlowControlDeadBand 					= (BLabel) paneRefMap.get("lbl_flow_stpt_value_dead_band");
		lblMaxAnalogOutputChange 				= (BLabel) paneRefMap.get("lbl_flow_stpt_value_max_analog_output_change");
		lblMinAnalogOutputChangePerSec 			= (BLabel) paneRefMap.get("lbl_flow_stpt_value_min_analog_output_change_per_second");
		lblEnableLowFlowAlarm 					= (BLabel) paneRefMap.get("lbl_enable_low_flow_alarm");
		lblMinCoolFlowSetPtUnoccModeUnit 		= (BLabel) paneRefMap.get("lbl_mincool_flowSetPt_UnOccMode_Unit");
		lblFlowControlThrottlingRangeUnit 		= (BLabel) paneRefMap.get("lbl_flow_stpt_value_throttling_range_unit");
		lblFlowControlDeadBandUnit 				= (BLabel) paneRefMap.get("lbl_flow_stpt_value_dead_band_unit");
		lblMaxAnalogOutputChangeUnit 			= (BLabel) paneRefMap.get("lbl_flow_stpt_value_max_analog_output_change_unit");
		lblMinAnalogOutputChangePerSecUnit 		= (BLabel) paneRefMap.get("lbl_flow_stpt_value_min_analog_output_change_per_second_unit");
		lblKFactorUnit 		        			= (BLabel) paneRefMap.get("lbl_k_factor_unit");
		lblFractionMaxAirFlowUnit 		        = (BLabel) paneRefMap.get("lbl_fraction_Max_AirFlow_unit");
	}

	/**
	 * Each cast must match the widget type actually stored under its key, or a ClassCastException
	 * ends the binding. Whole-number setpoints use integer fields, and fractional values use float
	 * fields.
	 */
	public void getFieldReferences(Map paneRefMap) {
		chkUseSpecialSIUnits 	= (BCheckBox) paneRefMap.get("chk_use_spl_si_units");
		txtMaxFlowSetpoint   	= (BIntegerTextField) paneRefMap.get("txt_max_flow_setpoint");
		txtMinFlowSetpoint   	= (BIntegerTextField) paneRefMap.get("txt_min_flow_setpoint");
		txtStandbyFlowSetpoint  =  (BIntegerTextField) paneRefMap.get("txt_standby_flow_setpoint"); 
		txtMaxReheatSetpoint  	= (BIntegerTextField) paneRefMap.get("txt_max_reheat_setpoint");
		txtFanFlowSetpoint    	= (BFloatTextField) paneRefMap.get("txt_fan_flow_setpoint");
		listDiameter          	= (BEnumDropDown) paneRefMap.get("list_diameter");
		txtArea               	= (BFloatTextField) paneRefMap.get("txt_area");
		txtFreshAirRequired   	= (BIntegerTextField) paneRefMap.get("txt_fresh_air_required");
		txtKFactor            	= (BFloatTextField) paneRefMap.get("txt_k_factor");
		txtLowRoomCO2Level   	= (BFloatTextField) paneRefMap.get("txt_low_RoomCO2Level"); 
		txtHighRoomCO2Level  	=  (BFloatTextField) paneRefMap.get("txt_high_RoomCO2Level");
		txtFractionOfMaxAirFlow = (BFloatTextField) paneRefMap.get("txt_fraction_Max_AirFlow");
		txtMinCoolFlowSetPtUnoccMode = (BIntegerTextField) paneRefMap.get("txt_mincool_flowSetPt_UnOccMode");
		txtFlowControlThrottlingRange = (BFloatTextField) paneRefMap.get("txt_flow_stpt_value_throttling_range");
		txtFlowControlDeadBand 			= (BFloatTextField) paneRefMap.get("txt_flow_stpt_value_dead_band");
		txtMaxAnalogOutputChange 			= (BFloatTextField) paneRefMap.get("txt_flow_stpt_value_max_analog_output_change");
		txtMinAnalogOutputChangePerSec 			= (BFloatTextField) paneRefMap.get("txt_flow_stpt_value_min_analog_output_change_per_second");
		chkEnableLowFlowAlarm 					= (BCheckBox) paneRefMap.get("chk_enable_low_flow_alarm");
		// Sets the checkbox caption to five spaces, so only blank space shows beside the box.
		chkEnableLowFlowAlarm.setText("     ");
		chkEnableAirflowFilter 					= (BCheckBox) paneRefMap.get("chk_enable_airflow_filter");
		chkEnableAirflowFilter.setText("     ");
	}

	/**
	 * Calls the base load first, then submits request 0 with no payload. The response handler
	 * takes the flow setpoints bean from the session's DeviceConfigBean and pushes it into the
	 * widgets.
	 */
	public void load() throws StepContainerException {
		super.load();
		BVavContainer cont = (BVavContainer)getParentContainer();
		// The handler gets the parent's controller, session id and the pane's lexicon. The first
		// argument is 0 here, 1 in unload and 3 in every change handler.
		new UIRequestHandler(0, cont.getUiFwController(), cont.getUiFwSessionId(), lx)
		{
			public final String getRequestUri()
			{
				return "vavWizard.LoadFlowSetpoints";
			}
			// Left empty, because a load request carries nothing from the pane.
			public final void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				
			}
			public final void handleResponseData(IUIFwResponse response)
			{
				// Reads the values stored in the session, not a bean returned in the response as
				// the change handlers do.
				BVavDeviceConfigBean deviceBean = (BVavDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
				BVavFlowSetpointsBean fsp_Bean = deviceBean.getFlowStPts();
				populateWidgets(fsp_Bean);
			}
		}.submitRequest(this);
	
		// Puts keyboard focus on the first control of the pane.
		chkUseSpecialSIUnits.requestFocus();
	}

	/**
	 * Attaches one subscriber to each interactive control. The diameter subscriber listens on the
	 * dropdown's inner list and also gets the dropdown itself for its base class.
	 */
	public void startValidations() {
		super.startValidations();
		new SiUnitsSubscriber().subscribe(chkUseSpecialSIUnits);
		new DiameterSubscriber(listDiameter).subscribe(listDiameter.getList());
		new EnableLowFlowSubscriber().subscribe(chkEnableLowFlowAlarm);
		new EnableAirflowFilterSubscriber().subscribe(chkEnableAirflowFilter);
	}

	/**
	 * Only delegates to the base reset and clears no widget of this pane.
	 */
	public void reset() throws Exception {
		super.reset();
		
	}
	
	/**
	 * Calls the base unload first, then submits request 1. Its request bean is filled from the
	 * current widgets, and the response is ignored.
	 */
	public void unload() throws StepContainerException {
		super.unload();

		BVavContainer cont = (BVavContainer)getParentContainer();
		new UIRequestHandler(1, cont.getUiFwController(), cont.getUiFwSessionId(), lx)
		{
			public final String getRequestUri()
			{
				return "vavWizard.UnloadFlowSetpoints";
			}
			public final void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// The bean is named VavFlowSetpointsBean here, while the change handlers use
				// flowStPts.
				BVavFlowSetpointsBean fsp_Bean = (BVavFlowSetpointsBean) request.getBean("VavFlowSetpointsBean");
				populateBean(fsp_Bean);
			}	
			public final void handleResponseData(IUIFwResponse response)
			{
			}
		}.submitRequest(this);
	}
	
	public void save() throws Exception {		
		
	}

	/**
	 * Copies each widget's current state into the matching property of the given bean, 20
	 * properties in all. It is the reverse of populateWidgets, so a field added to one must be
	 * added to the other in the same way.
	 */
	void populateBean(BVavFlowSetpointsBean fsp_Bean){
		UIUtilityClass.copyBooleanBeanProperties(fsp_Bean.getSpecialSIUnits(),chkUseSpecialSIUnits);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getMaximum(),txtMaxFlowSetpoint);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getMinimum(),txtMinFlowSetpoint);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getStandby(),txtStandbyFlowSetpoint);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getMaxReheat(),txtMaxReheatSetpoint);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getFanFlowSetpoint(),txtFanFlowSetpoint);
		UIUtilityClass.copyEnumBeanProperties(fsp_Bean.getDiameter(),listDiameter);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getArea(),txtArea);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getFreshAirRequired(),txtFreshAirRequired);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getKFactor(),txtKFactor);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getLowRoomCO2Level(),txtLowRoomCO2Level);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getHighRoomCO2Level(),txtHighRoomCO2Level);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getFractionOfMaximumAirFlow(),txtFractionOfMaxAirFlow);
		UIUtilityClass.copyIntegerBeanProperties(fsp_Bean.getMinCoolingFlowSetptUnOcc(),txtMinCoolFlowSetPtUnoccMode);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getFlowControlThrottlingRange(),txtFlowControlThrottlingRange);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getFlowControlDeadBand(),txtFlowControlDeadBand);
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getMaxAnalogOutputChange(),txtMaxAnalogOutputChange);	
		UIUtilityClass.copyFloatBeanProperties(fsp_Bean.getMinAnalogOutputChange(),txtMinAnalogOutputChangePerSec);
		UIUtilityClass.copyBooleanBeanProperties(fsp_Bean.getEnableLowFlowAlarm(),chkEnableLowFlowAlarm);
		UIUtilityClass.copyBooleanBeanProperties(fsp_Bean.getEnableAirflowFilter(),chkEnableAirflowFilter);
	}

	/**
	 * Writes each bean property into its widget and passes along the field's unit label.
	 * Checkboxes pass null because they have no unit label. The same 20 properties as populateBean
	 * are covered, and every subscriber calls this after a reply to redraw all values.
	 */
	void populateWidgets(BVavFlowSetpointsBean fsp_Bean){
		UIUtilityClass.setCheckBoxSelection(fsp_Bean.getSpecialSIUnits(), chkUseSpecialSIUnits,
											null);
		UIUtilityClass.setIntText(fsp_Bean.getMaximum(), txtMaxFlowSetpoint, lblMaxFlowSetpointUnit);
		UIUtilityClass.setIntText(fsp_Bean.getMinimum(), txtMinFlowSetpoint, lblMinFlowSetpointUnit);
		UIUtilityClass.setIntText(fsp_Bean.getStandby(), txtStandbyFlowSetpoint, lblStandbyFlowSetpointUnit);
		UIUtilityClass.setIntText(fsp_Bean.getMaxReheat(), txtMaxReheatSetpoint, lblMaxReheatSetpointUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getFanFlowSetpoint(), txtFanFlowSetpoint, lblFanFlowSetpointUnit);
		UIUtilityClass.fillEnumDropDown(listDiameter, fsp_Bean.getDiameter(), (BLabel)null, lx); // The diameter dropdown has no units label.
		UIUtilityClass.setFloatText(fsp_Bean.getArea(), txtArea, lblAreaUnit);
		UIUtilityClass.setIntText(fsp_Bean.getFreshAirRequired(), txtFreshAirRequired, lblFreshAirRequiredUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getKFactor(), txtKFactor, lblKFactorUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getLowRoomCO2Level(), txtLowRoomCO2Level, lblLowRoomCO2LevelUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getHighRoomCO2Level(), txtHighRoomCO2Level, lblHighRoomCO2LevelUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getFractionOfMaximumAirFlow(), txtFractionOfMaxAirFlow, lblFractionMaxAirFlowUnit);
		UIUtilityClass.setIntText(fsp_Bean.getMinCoolingFlowSetptUnOcc(), txtMinCoolFlowSetPtUnoccMode, lblMinCoolFlowSetPtUnoccModeUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getFlowControlThrottlingRange(), txtFlowControlThrottlingRange, lblFlowControlThrottlingRangeUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getFlowControlDeadBand(), txtFlowControlDeadBand, lblFlowControlDeadBandUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getMaxAnalogOutputChange(), txtMaxAnalogOutputChange, lblMaxAnalogOutputChangeUnit);
		UIUtilityClass.setFloatText(fsp_Bean.getMinAnalogOutputChange(), txtMinAnalogOutputChangePerSec, lblMinAnalogOutputChangePerSecUnit);
		UIUtilityClass.setCheckBoxSelection(fsp_Bean.getEnableLowFlowAlarm(), chkEnableLowFlowAlarm, null);
		UIUtilityClass.setCheckBoxSelection(fsp_Bean.getEnableAirflowFilter(), chkEnableAirflowFilter, null);
		}

	/**
	 * Reacts to the SI units checkbox. The request sends all widget values as flowStPts plus a
	 * ChangedBean holding the new checkbox state. On success the widgets are redrawn from the
	 * response bean.
	 */
	class SiUnitsSubscriber extends WidgetSubscriber{

		public void actionPerformed(BWidgetEvent event)
		{			 
			final BVavContainer cont = (BVavContainer)getParentContainer();
			try {
				new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx)
				{
					public final String getRequestUri(){
					return "vavWizard.OnChangeSIUnitsFlow";
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// The request bean is filled from every widget before the flag is added,
						// so the receiver gets the full current values along with the changed one.
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean)request.getBean("flowStPts");
						populateBean(bean);
						
						// The flag simply mirrors isSelected(): true when checked, false
						// otherwise.
						BHonBoolean bhb = new BHonBoolean();
						if(chkUseSpecialSIUnits.isSelected()) {
							bhb.setValue(true);
						}				
						else {
							bhb.setValue(false);
						}
						request.addBean("ChangedBean", bhb);						
					}
					public final void handleResponseData(IUIFwResponse response){
						fireStepModified(response);
						fireStepModified(response);
						// Redraws every widget, not only the checkbox, because the response may
						// carry values changed by the switch.
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
						populateWidgets(bean);
						
					}
					// Restore the stored SI units selection and redisplay the response values
					protected final void handleError(IUIFwResponse response) {
						// The flag is taken from the session's stored bean, while all other values
						// come from the response bean.
						BVavDeviceConfigBean deviceBean = (BVavDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
						BVavFlowSetpointsBean fsp_Bean = deviceBean.getFlowStPts();	
						BVavFlowSetpointsBean respBean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
						respBean.getSpecialSIUnits().setValue(fsp_Bean.getSpecialSIUnits().getValue());
						populateWidgets(respBean);

					}
				}
				.submitRequest(BVavFlowSetpointsPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Reacts to a new diameter choice. Unlike the checkbox subscribers, it does not override
	 * handleError.
	 */
	class DiameterSubscriber extends EnumDropDownSubscriber{

		public DiameterSubscriber(BEnumDropDown dropDown) {
			super(dropDown);
		}
		
		public void actionPerformed(BWidgetEvent event){
			try{
				// Lets the base enum subscriber process the event before any request is built.
				super.actionPerformed(event);
				final BVavContainer cont = (BVavContainer)getParentContainer();
				try {
					
					// Captured when the event arrives and stored on the handler under the diameter
					// key before submission.
					final BHonEnum bhe = new BHonEnum();					
					bhe.setValue(listDiameter.getSelectedEnum());
						
					UIRequestHandler handler = new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx)				
					{
						public final String getRequestUri(){
							return "vavWizard.OnChangeDiameter";
						}
	
						public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
							BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean)request.getBean("flowStPts");
							populateBean(bean);							
							// This local hides the outer bhe. It reads the selection again when
							// the request data is built and sends it as ChangedBean.
							BHonEnum bhe = new BHonEnum();
							bhe.setValue(listDiameter.getSelectedEnum());
							request.addBean("ChangedBean", bhe);
						}
	
						public final void handleResponseData(IUIFwResponse response){

							fireStepModified(response);
							BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
							populateWidgets(bean);
							// Marks the dropdown as modified only after the widgets have been
							// redrawn from the response.
							BLayoutUtil.setViewModified(listDiameter);
						}
						
					};
					handler.put("diameter",bhe);
					handler.submitRequest(BVavFlowSetpointsPane.this);
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Same request pattern as the SI units subscriber, but for the low flow alarm checkbox, with
	 * its own request URI and changed flag.
	 */
	class EnableLowFlowSubscriber extends WidgetSubscriber{

		public void actionPerformed(BWidgetEvent event)
		{			 
			final BVavContainer cont = (BVavContainer)getParentContainer();
			try {
				new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx)
				{
					public final String getRequestUri(){
					return "vavWizard.OnChangeEnableLowFlwAlrm";
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean)request.getBean("flowStPts");
						populateBean(bean);
						
						// The flag sent is true exactly when the low flow alarm box is checked.
						BHonBoolean bhb = new BHonBoolean();
						if(chkEnableLowFlowAlarm.isSelected()) {
							bhb.setValue(true);
						}				
						else {
							bhb.setValue(false);
						}
						request.addBean("ChangedBean", bhb);						
					}
					public final void handleResponseData(IUIFwResponse response){						
						fireStepModified(response);
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean) response.getBean("flowStPts");						
						populateWidgets(bean);						
					}
					// Restore the stored low flow alarm selection and redisplay the response values
					protected final void handleError(IUIFwResponse response) {
						BVavDeviceConfigBean deviceBean = (BVavDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
						BVavFlowSetpointsBean fsp_Bean = deviceBean.getFlowStPts();	
						BVavFlowSetpointsBean respBean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
						// Only the low flow alarm flag is reset to the session value, and the
						// other response values are shown as returned.
						respBean.getEnableLowFlowAlarm().setValue(fsp_Bean.getEnableLowFlowAlarm().getValue());
						populateWidgets(respBean);

					}
				}
				.submitRequest(BVavFlowSetpointsPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Same pattern again for the airflow filter checkbox, with its own URI, flag and error
	 * handling.
	 */
	class EnableAirflowFilterSubscriber extends WidgetSubscriber{

		public void actionPerformed(BWidgetEvent event)
		{			 
			final BVavContainer cont = (BVavContainer)getParentContainer();
			try {
				new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx)
				{
					public final String getRequestUri(){
						return "vavWizard.OnChangeEnableAirflowFilter";
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean)request.getBean("flowStPts");
						populateBean(bean);
						
						BHonBoolean bhb = new BHonBoolean();
						// The flag sent is true exactly when the airflow filter box is checked.
						if(chkEnableAirflowFilter.isSelected()) {
							bhb.setValue(true);
						}				
						else {
							bhb.setValue(false);
						}
						request.addBean("ChangedBean", bhb);						
					}
					public final void handleResponseData(IUIFwResponse response){
						fireStepModified(response);
						BVavFlowSetpointsBean bean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
						populateWidgets(bean);
						
					}
					// Restore the stored airflow filter selection and redisplay the response values
					protected final void handleError(IUIFwResponse response) {
						BVavDeviceConfigBean deviceBean = (BVavDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
						BVavFlowSetpointsBean fsp_Bean = deviceBean.getFlowStPts();	
						BVavFlowSetpointsBean respBean = (BVavFlowSetpointsBean) response.getBean("flowStPts");
						// Only the airflow filter flag is reset to the session value before the
						// widgets are redrawn.
						respBean.getEnableAirflowFilter().setValue(fsp_Bean.getEnableAirflowFilter().getValue());
						populateWidgets(respBean);

					}
				}
				.submitRequest(BVavFlowSetpointsPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	 /**
	  * Asks the container which steps count as modified for the session's DeviceConfigBean. The
	  * int array it returns is fired as a BStepModifiedEvent on the step registered under this
	  * pane's name.
	  */
	 private final void fireStepModified(IUIFwResponse response)
	 {
		 	BVavDeviceConfigBean bbvacb = (BVavDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
	        BVavContainer bvaccont = (BVavContainer)getParentContainer();
	        int modifiedSteps[] = bvaccont.getModifiedSteps(bbvacb);
	        // getStep must find a step under getPaneName(), or this call fails with a null step.
	        bvaccont.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}
	
	/**
	 * Shared lexicon taken from BVavContainer.LX and passed to every request handler and to
	 * fillEnumDropDown.
	 */
	private Lexicon lx;	

	/**
	 * Called from the constructor, so lx is set before load or any subscriber builds a handler.
	 */
	private final void initLexicon(){
		this.lx=BVavContainer.LX;
	}
	
	
	/**
	 * Caption labels bound in getLabelReferences.
	 */
	private BLabel lblUseSpecialSIUnits;
	private BLabel lblMaxFlowSetpoint;
	private BLabel lblMinFlowSetpoint;
	private BLabel lblStandbyFlowSetpoint;
	private BLabel lblMaxReheatSetpoint;
	private BLabel lblFanFlowSetpoint;
	private BLabel lblDiameter;
	private BLabel lblArea;
	private BLabel lblFreshAirRequired;
	private BLabel lblKFactor; 
	/**
	 * Unit labels for the two CO2 fields, passed to populateWidgets with those fields.
	 */
	private BLabel lblLowRoomCO2LevelUnit;
	private BLabel lblHighRoomCO2LevelUnit;
	private BLabel lblCO2Settings;
	/**
	 * Float fields for the CO2 levels and the fraction of maximum airflow.
	 */
	private BFloatTextField txtLowRoomCO2Level;
	private BFloatTextField txtHighRoomCO2Level;
	private BFloatTextField txtFractionOfMaxAirFlow;
	
	/**
	 * Gets focus on load and triggers SiUnitsSubscriber when changed.
	 */
	private BCheckBox chkUseSpecialSIUnits;
	
	/**
	 * Integer setpoint fields, copied with the integer helpers in both directions.
	 */
	private BIntegerTextField txtMaxFlowSetpoint;
	private BIntegerTextField txtMinFlowSetpoint;	
	private BIntegerTextField txtStandbyFlowSetpoint;
	private BIntegerTextField txtMaxReheatSetpoint;	
	
	private BFloatTextField txtFanFlowSetpoint;
	
	/**
	 * Diameter dropdown, filled from the bean's enum and watched by DiameterSubscriber.
	 */
	private BEnumDropDown listDiameter;
	
	private BFloatTextField txtArea;
	
	private BIntegerTextField txtFreshAirRequired;
	
	private BFloatTextField txtKFactor;
	
	/**
	 * Unit labels passed to populateWidgets beside their fields.
	 */
	private BLabel lblMaxFlowSetpointUnit ;
	private BLabel lblMinFlowSetpointUnit ;
	private BLabel lblStandbyFlowSetpointUnit ;
	private BLabel lblMaxReheatSetpointUnit ;
	private BLabel lblFanFlowSetpointUnit ;	
	
	private BLabel lblFanFlowSetpointRange;
	private BLabel lblAreaUnit;
	private BLabel lblFreshAirRequiredUnit;
	
	/**
	 * Given the heading font in getLabelReferences.
	 */
	private BLabel lblflowsetpointscheck;
	private BLabel lblMinCoolFlowSetPtUnoccMode;
	private BLabel lblFlowControlThrottlingRange;
	private BLabel lblFlowControlDeadBand;
	private BLabel lblMaxAnalogOutputChange;
	private BLabel lblMinAnalogOutputChangePerSec;
	private BLabel lblEnableLowFlowAlarm;
	/**
	 * Unit labels for the flow control fields, used only as arguments to populateWidgets.
	 */
	private BLabel lblMinCoolFlowSetPtUnoccModeUnit;
	private BLabel lblFlowControlThrottlingRangeUnit;
	private BLabel lblFlowControlDeadBandUnit;
	private BLabel lblMaxAnalogOutputChangeUnit;
	private BLabel lblMinAnalogOutputChangePerSecUnit;
	
	/**
	 * Group heading labels, each set to the heading font when bound.
	 */
	private BLabel setpoints;
	private BLabel ductArea;
	private BLabel others;
	
	/**
	 * Flow control fields, copied in both directions by the two populate methods.
	 */
	private BIntegerTextField txtMinCoolFlowSetPtUnoccMode; 
	private BFloatTextField txtFlowControlThrottlingRange;
	private BFloatTextField txtFlowControlDeadBand;
	private BFloatTextField txtMaxAnalogOutputChange; 
	private BFloatTextField txtMinAnalogOutputChangePerSec; 
	/**
	 * Option checkboxes with blanked captions, each watched by its own subscriber.
	 */
	private BCheckBox chkEnableLowFlowAlarm;
	private BCheckBox chkEnableAirflowFilter;
	private BLabel lblKFactorUnit;
	private BLabel lblFractionMaxAirFlowUnit;
	
	//////////////////////////////////////////////////////////////////////////
	// Construction
	//////////////////////////////////////////////////////////////////////////

	public BVavFlowSetpointsPane()
	{
		// Must run before any handler is built, because lx is passed to every UIRequestHandler.
		initLexicon();
	}
	
}
