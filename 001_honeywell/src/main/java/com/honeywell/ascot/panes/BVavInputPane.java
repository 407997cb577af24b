/*
 * Builds and runs one wizard step that lets the user pick the source and name of each controller
 * input, plus a few wall-module settings. The widgets come from a control map in
 * makeStaticReferences. load then asks the server for the current configuration and copies it into
 * the widgets. Each drop-down, radio-button or pane change goes through a subscriber that sends
 * the whole widget state to the server and repaints the widgets from the bean it returns. unload
 * sends the final state and three change flags back. The flags, the custom sensor name map and the
 * last clock choice are shared between the subscribers and the load and unload requests.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.enums.BZioClockFormatEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.BWidgetTable;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.log.Log;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

/**
 * Wizard pane for the inputs step; it expects its parent container's own parent to be a
 * BVavContainer, which every request handler below uses for the controller and session id.
 */
public class BVavInputPane extends  BPaneBase 
{   
	/**
	 * Method load.
	 * Method inherited from BStep to handle the load of this step.
	 * 
	 */
	public void load() throws StepContainerException {
		// The base load runs first so the pane is ready before the request below tries to fill its
		// widgets.
		super.load();
		// The pane sits two levels below the container, so the parent chain is walked twice to
		// reach the controller and session.
		final BVavContainer vavContainer = (BVavContainer) ((BPaneBase) getParentContainer())
		.getParentContainer();
		


		// Anonymous handler: the URI names the server action, populateRequestData sends nothing,
		// and handleResponseData fills the widgets from the session's device configuration.
		new UIRequestHandler(0,
				vavContainer.getUiFwController(), vavContainer
				.getUiFwSessionId(), lx) {
			public String getRequestUri() {
				return "vavWizard.LoadInputs";
			}

			public void handleResponseData(IUIFwResponse response) {
				// Refreshes the custom sensor names before the drop-downs are filled, so the
				// sensor lists can show those names through customSensorNameMap.
				getCustomSensorNames();

				
				// The device configuration bean kept in the session is the source of truth here,
				// not a bean carried in the response body.
				BInputsConfigurationBean inputsConfigurationBean = ((BVavDeviceConfigBean)response.getSession()
						.getBean("DeviceConfigBean")).getInputsConfigurationBean();

				// The cast assumes the session holds the VAV subclass of the inputs bean; a
				// different subclass would throw ClassCastException.
				BVavInputsConfigurationBean vavInputsConfigurationBean = (BVavInputsConfigurationBean)inputsConfigurationBean;
				
				// Once the widgets hold the loaded values, every expandable pane is collapsed so
				// the step opens in its compact form.
				populateWidgets(vavInputsConfigurationBean);
				hideExpandablePanes(true);
			}

			public void populateRequestData(IUIFwRequest request)
			throws StepContainerException {
			}
		}.submitRequest(this);
		// Puts focus on the first input list after the request has been submitted.
		listSpaceTemperature.requestFocus();
	}
	
	/**
	 * Fills customSensorNameMap from the server's CustomSensorNames vector; a
	 * StepContainerException from submitting is only printed.
	 */
	private final void getCustomSensorNames()
	{
		
		final BVavContainer vavContainer = (BVavContainer)
		((BPaneBase)getParentContainer()).getParentContainer();
		try {
			new UIRequestHandler(0,vavContainer.getUiFwController(), vavContainer.getUiFwSessionId(), lx)  
			  {
                  public String getRequestUri()
                 {
                     return "wizard.GetCustomSensorNames";
                 }
                 public void handleResponseData(IUIFwResponse response)
                 {
        			// Each slot of the vector is one custom sensor: the slot name is the key and
        			// the child string is the display name.
        			BVector customSensorNamesVector = (BVector)response.getBean("CustomSensorNames");
        			Slot customSensorNameSlots[] = customSensorNamesVector.getSlotsArray();
        			BHonString customSensorNames[] = customSensorNamesVector.getChildren(BHonString.class);
        			// Slots and children are paired by position, so each slot must hold a
        			// BHonString child in the same order; for example slot 0 named A with child
        			// value X becomes the entry A → {X}.
        			for(int i=0;i<customSensorNameSlots.length;i++){
        				// The value is wrapped in a one-element Object array, the form
        				// fillEnumDropDown receives along with the tag customSensorTag; an entry
        				// with an existing key is replaced.
        				customSensorNameMap.put(customSensorNameSlots[i].getName(), new Object[]{customSensorNames[i].getValue()});
        			}
        			
                 }
                 public void populateRequestData(IUIFwRequest request) throws StepContainerException
         		
                 {
         	    }
             }.submitRequest(this);
        }
        catch (StepContainerException e) 
        { 
                 e.printStackTrace(); 
        }
	}

	/**
	 * Method reset.
	 * Set all the properties to the initial values while creating the step.
	 * @throws Exception
	 */
	@Override
	public void reset() throws Exception {
		// Only the base reset runs; widget values are restored on the next load.
		super.reset();
	}

	/**
	 * Method save.
	 * Nothing is saved by this pane.
	 */	
	public void save() throws Exception
	{
	}

	/**
	 * Hooks listeners to the widgets: one request per drop-down, a clock-format listener on both
	 * radio buttons, and one listener for the three expandable panes.
	 */
	@Override public void startValidations()
	{
		// The base class validations are set up before this pane adds its own subscribers.
		super.startValidations();
		// Filled in below once the drop-down subscribers are in place.
		ZioClockFormatSubscriber listener = null;
		/********INPUTS TAB********/
		new EnumFieldSubscriber(listSpaceTemperature, 
				BVavInputsConfigurationBean.spaceTemp.getName(), 
				"vavWizard.OnChangeSpaceTempIpSrc", false).subscribe(listSpaceTemperature.getList());
		// Each input-source list is a non-param field: it passes the bean property name so the
		// server learns which input changed and errors can roll back just that property.
		new EnumFieldSubscriber(listOutdoorAirTemperature, 
				BVavInputsConfigurationBean.outdoorAirTemp.getName(),
				"vavWizard.OnChangeOutdoorAirTempIpSrc", false).subscribe(listOutdoorAirTemperature.getList());
		new EnumFieldSubscriber(listOverrideInput, 
				BVavInputsConfigurationBean.overrideInput.getName(),
				"vavWizard.OnChangeOverrideIpSrc", false).subscribe(listOverrideInput.getList());
		new EnumFieldSubscriber(listDischargeTemperature, 
				BVavInputsConfigurationBean.dischargeTemp.getName(),
				"vavWizard.OnChangeDischargeTempIpSrc", false).subscribe(listDischargeTemperature.getList());
		new EnumFieldSubscriber(listSpaceTemperatureSetpoint, 
				BVavInputsConfigurationBean.spaceTempSetPoint.getName(),
        		 "vavWizard.OnChangeSpaceTempStptIpSrc", false).subscribe(listSpaceTemperatureSetpoint.getList());
		     	new EnumFieldSubscriber(listSupplyTemperature, 
		     			BVavInputsConfigurationBean.supplyTemp.getName(),
		     			"vavWizard.OnChangeSupplyTempIpSrc", false).subscribe(listSupplyTemperature.getList());
		     new EnumFieldSubscriber(listSpaceRelativeHumidityCenter, 
		     		BVavInputsConfigurationBean.spaceRelativeHumidityCenter.getName(),
		     		"vavWizard.OnChangeSpaceRelativeHumidityIpSrc", false).subscribe(listSpaceRelativeHumidityCenter.getList());
		     new EnumFieldSubscriber(listSpaceCO2Sensor, 
		     		BVavInputsConfigurationBean.spaceCO2Sensor.getName(),
		     		 "vavWizard.OnChangeSpaceCo2SensorIpSrc", false).subscribe(listSpaceCO2Sensor.getList());
		     new EnumFieldSubscriber(listHeatCoolChangeover, 
		     		 BVavInputsConfigurationBean.heatCoolChangeover.getName(),
		     		 "vavWizard.OnChangeHCChangeOverIpSrc", false).subscribe(listHeatCoolChangeover.getList());
		     new EnumFieldSubscriber(listMonitorSwitch, 
		     		 BVavInputsConfigurationBean.monitorSwitch.getName(),
		     		 "vavWizard.OnChangeMonitorSwitchIpSrc", false).subscribe(listMonitorSwitch.getList());
		     new EnumFieldSubscriber(listOccSensor, 
		     		 BVavInputsConfigurationBean.occupancySensor.getName(),
		     		 "vavWizard.OnChangeOccupancySensorIpSrc", false).subscribe(listOccSensor.getList());
		     new EnumFieldSubscriber(listWindowOpen, 
		     		 BVavInputsConfigurationBean.windowOpen.getName(),
		     		 "vavWizard.OnChangeWindowOpenIpSrc", false).subscribe(listWindowOpen.getList());
		     new EnumFieldSubscriber(listGeneralInputToReportNetwork, 
		     		BVavInputsConfigurationBean.generalInputToReportNetwork.getName(),
		     		 "vavWizard.OnChangeGenIpReportNwIpSrc", false).subscribe(listGeneralInputToReportNetwork.getList());
		     new EnumFieldSubscriber(listFlowSensor, 
		     		BVavInputsConfigurationBean.airFlowVelocitySensor.getName(),
		     		 "vavWizard.OnChangeAirFlowVelocityIpSrc", false).subscribe(listFlowSensor.getList());
		     new EnumFieldSubscriber(listOutdoorHumVal, 
		     		BVavInputsConfigurationBean.outdoorHumidityValue.getName(),
		     		 "vavWizard.OnChangeOutdoorHumidityIpSrc", false).subscribe(listOutdoorHumVal.getList());
		     new EnumFieldSubscriber(listStaticPressure, 
		     		BVavInputsConfigurationBean.staticPressure.getName(),
		     		 "vavWizard.OnChangeStaticPressureIpSrc", false).subscribe(listStaticPressure.getList());
		     new EnumFieldSubscriber(listPeriphMinPos, 
		     		BVavInputsConfigurationBean.peripheralMinPos.getName(),
		     		"vavWizard.OnChangePeriphMinPos", false).subscribe(listPeriphMinPos.getList());
      		// The setpoint knob, engineering units and occupancy sensor operation lists are param
      		// fields: they pass no bean name and set isParam to true, so no ChangedInput or
      		// ChangedBeanName is sent for them.
      		new EnumFieldSubscriber(listSetpointKnob, null,
       			   "vavWizard.OnChangeSetPointKnobType", true).subscribe(listSetpointKnob.getList()); 
		     new EnumFieldSubscriber(listZioEngineeringUnits, null,
			   	    "vavWizard.OnChangeZioEngineeringUnits", true).subscribe(listZioEngineeringUnits.getList()); 
		     new EnumFieldSubscriber(listOccSensorOp, null,
		    		 "vavWizard.OnChangeOccSensorOp", true).subscribe(listOccSensorOp.getList());

		     // One subscriber serves both radio buttons; it sends a request only when the
		     // selection differs from the last loaded state.
		     listener = new ZioClockFormatSubscriber();
			 listener.subscribe(rdBtn12Hour);
			 listener.subscribe(rdBtn24Hour);
		     
			 // listener for expandable panes 
			 final WidgetSubscriber listenerExpandablePane = new ExpandablePaneSubscriber();
			 // A single pane subscriber handles all three panes and tells them apart by comparing
			 // the event widget.
			 listenerExpandablePane.subscribe( (BWidget)expaneSpaceTempSetpoint );
			 listenerExpandablePane.subscribe( (BWidget)expaneZioWallModule );
			 listenerExpandablePane.subscribe( (BWidget)expaneOccSensorOp );
	}
	
	/**
	 * Method unload.
	 * Method inherited from BStep.  To collect data from the controls and send to the server
	 * when previous or next navigation buttons are pressed.
	 */  
	public void unload() throws StepContainerException
	{
		// The base unload runs before the data is collected and sent.
		super.unload();
		final BVavContainer vavContainer = (BVavContainer) ((BPaneBase) getParentContainer())
		.getParentContainer();


		// The response is ignored; the request exists only to deliver the widget values and change
		// flags.
		new UIRequestHandler(1,
				vavContainer.getUiFwController(), vavContainer
				.getUiFwSessionId(), lx) {
			public String getRequestUri() {
				return "vavWizard.UnloadInputs";
			}

			public void handleResponseData(IUIFwResponse response) {
			}

			
			public void populateRequestData(IUIFwRequest request)
					throws StepContainerException {
				
		   		// The server supplies empty beans under fixed names; this method fills them
		   		// instead of adding new ones.
		   		BVavInputsConfigurationBean inputConfigBean = (BVavInputsConfigurationBean)request.getBean("VavInputsConfigurationBean");
		   		BHonBoolean zioEnggUnitChange = (BHonBoolean)request.getBean("ZioWallModType");
		   		// The flag records whether the engineering-units list was changed while this step
		   		// was shown; EnumFieldSubscriber sets it.
		   		zioEnggUnitChange.setValue(zioEnggUnitChanged.getValue());
				
		   		BHonBoolean setPtKnobTypeChange = (BHonBoolean)request.getBean("SetPointKnobType");
		   		// Set when the setpoint knob list triggered a request.
		   		setPtKnobTypeChange.setValue(setPtKnobTypeChanged.getValue());
		   		
		   		BHonBoolean zioClkFormatChange = (BHonBoolean)request.getBean("ZioClockFormat");
		   		// Set by ZioClockFormatSubscriber when the clock format actually changed.
		   		zioClkFormatChange.setValue(zioClockFormatChanged.getValue());
		   		
		   		// The full widget state is copied last, into the same bean the flags travel with.
		   		populateBean(inputConfigBean);
			}
		}.submitRequest(this);

	}

	/****** helper methods for populateRequestData ********/
	final void populateBean(BVavInputsConfigurationBean vavInputsConfigBean)
	{
		// From widgets to bean
		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getSpaceTemp().getInputSource(),listSpaceTemperature);
		// Each input takes two calls: the drop-down gives the input source enum, the text field
		// gives the input name.
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getSpaceTemp().getInputName(),txtSpaceTemperature);

		
		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getOutdoorAirTemp().getInputSource(),listOutdoorAirTemperature);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getOutdoorAirTemp().getInputName(),txtOutdoorAirTemperature);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getOverrideInput().getInputSource(),listOverrideInput);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getOverrideInput().getInputName(),txtOverrideInput);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getDischargeTemp().getInputSource(),listDischargeTemperature);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getDischargeTemp().getInputName(),txtDischargeTemperature);
		
        UIUtilityClass.copyEnumBeanProperties(
        		vavInputsConfigBean.getSpaceTempSetPoint().getInputSource(),listSpaceTemperatureSetpoint);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getSpaceTempSetPoint().getInputName(),txtSpaceTemperatureSetpoint);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getSupplyTemp().getInputSource(),listSupplyTemperature);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getSupplyTemp().getInputName(),txtSupplyTemperature);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getSpaceRelativeHumidityCenter().getInputSource(),listSpaceRelativeHumidityCenter);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getSpaceRelativeHumidityCenter().getInputName(),txtSpaceRelativeHumidityCenter);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getSpaceCO2Sensor().getInputSource(),listSpaceCO2Sensor);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getSpaceCO2Sensor().getInputName(),txtSpaceCO2Sensor);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getHeatCoolChangeover().getInputSource(),listHeatCoolChangeover);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getHeatCoolChangeover().getInputName(),txtHeatCoolChangeover);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getMonitorSwitch().getInputSource(),listMonitorSwitch);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getMonitorSwitch().getInputName(),txtMonitorSwitch);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getOccupancySensor().getInputSource(),listOccSensor);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getOccupancySensor().getInputName(),txtOccSensor);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getWindowOpen().getInputSource(),listWindowOpen);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getWindowOpen().getInputName(),txtWindowOpen);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getGeneralInputToReportNetwork().getInputSource(),listGeneralInputToReportNetwork);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getGeneralInputToReportNetwork().getInputName(),txtGeneralInputToReportNetwork);
		
		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getAirFlowVelocitySensor().getInputSource(),listFlowSensor);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getAirFlowVelocitySensor().getInputName(),txtFlowSensor);

		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getOutdoorHumidityValue().getInputSource(),listOutdoorHumVal);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getOutdoorHumidityValue().getInputName(),txtOutdoorHumVal);
		
		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getStaticPressure().getInputSource(),listStaticPressure);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getStaticPressure().getInputName(),txtStaticPressure);
		
		UIUtilityClass.copyEnumBeanProperties(
				vavInputsConfigBean.getPeripheralMinPos().getInputSource(),listPeriphMinPos);
		UIUtilityClass.copyStringBeanProperties(
				vavInputsConfigBean.getPeripheralMinPos().getInputName(),txtPeriphHtMinPos);
		
		// From here on the properties are settings, not sensor inputs, so there is no name field.
		UIUtilityClass.copyEnumBeanProperties(vavInputsConfigBean.getZioEngineeringUnit(), listZioEngineeringUnits);

		// The clock format is taken from the 12-hour button alone; if it is not selected the bean
		// gets 24-hour, even when neither button is selected.
		if (rdBtn12Hour.getSelected())
		{
			vavInputsConfigBean.getZioClockFormat().setValue(BZioClockFormatEnum.hour_12);
		}
		else
		{
			vavInputsConfigBean.getZioClockFormat().setValue(BZioClockFormatEnum.hour_24);
		}
		
		// Both buttons get the same enabled and visible state in populateRadioButtons, so the
		// 12-hour button stands for the pair.
		vavInputsConfigBean.getZioClockFormat().setIsEnabled(rdBtn12Hour.getEnabled());
		vavInputsConfigBean.getZioClockFormat().setIsVisible(rdBtn12Hour.getVisible());
		
		UIUtilityClass.copyEnumBeanProperties(vavInputsConfigBean.getSetPointKnobType(), listSetpointKnob);
		UIUtilityClass.copyEnumBeanProperties(vavInputsConfigBean.getOccSensorOperation(), listOccSensorOp);
		// The contractor mode password travels as an integer property, read from its integer
		// field.
		UIUtilityClass.copyIntegerBeanProperties(vavInputsConfigBean.getContractorModePaswd(),txtContactorModePaswd);
	}

	/****** helper methods for populateWidgets ********/
	final void populateWidgets(BVavInputsConfigurationBean bean)
	{
		// Sensor-type lists get the custom name map and the tag customSensorTag; the switch-type
		// lists are filled without them.
		UIUtilityClass.fillEnumDropDown(listSpaceTemperature, bean.getSpaceTemp().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		// Null label and false are passed for every name field, so each text field is filled the
		// same way.
		UIUtilityClass.setStringText(bean.getSpaceTemp().getInputName(), txtSpaceTemperature, null, false);
		UIUtilityClass.fillEnumDropDown(listOutdoorAirTemperature, bean.getOutdoorAirTemp().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getOutdoorAirTemp().getInputName(), txtOutdoorAirTemperature, null, false);
		// The cast on null picks the fillEnumDropDown overload without the custom name map.
		UIUtilityClass.fillEnumDropDown(listOverrideInput, bean.getOverrideInput().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getOverrideInput().getInputName(), txtOverrideInput, null, false);
		UIUtilityClass.fillEnumDropDown(listDischargeTemperature, bean.getDischargeTemp().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getDischargeTemp().getInputName(), txtDischargeTemperature, null, false);
		UIUtilityClass.fillEnumDropDown(listSpaceTemperatureSetpoint, bean.getSpaceTempSetPoint().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getSpaceTempSetPoint().getInputName(), txtSpaceTemperatureSetpoint, null, false);
		UIUtilityClass.fillEnumDropDown(listSupplyTemperature, bean.getSupplyTemp().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getSupplyTemp().getInputName(), txtSupplyTemperature, null, false);
		UIUtilityClass.fillEnumDropDown(listSpaceRelativeHumidityCenter, bean.getSpaceRelativeHumidityCenter().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getSpaceRelativeHumidityCenter().getInputName(), txtSpaceRelativeHumidityCenter, null, false);
		UIUtilityClass.fillEnumDropDown(listSpaceCO2Sensor, bean.getSpaceCO2Sensor().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getSpaceCO2Sensor().getInputName(), txtSpaceCO2Sensor, null, false);
		UIUtilityClass.fillEnumDropDown(listHeatCoolChangeover, bean.getHeatCoolChangeover().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getHeatCoolChangeover().getInputName(), txtHeatCoolChangeover, null, false);
		UIUtilityClass.fillEnumDropDown(listMonitorSwitch, bean.getMonitorSwitch().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getMonitorSwitch().getInputName(), txtMonitorSwitch, null, false);
		UIUtilityClass.fillEnumDropDown(listOccSensor, bean.getOccupancySensor().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getOccupancySensor().getInputName(), txtOccSensor, null, false);
		UIUtilityClass.fillEnumDropDown(listWindowOpen, bean.getWindowOpen().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getWindowOpen().getInputName(), txtWindowOpen, null, false);
		UIUtilityClass.fillEnumDropDown(listGeneralInputToReportNetwork, bean.getGeneralInputToReportNetwork().getInputSource(), null,
        		this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getGeneralInputToReportNetwork().getInputName(), txtGeneralInputToReportNetwork, null, false);
		UIUtilityClass.fillEnumDropDown(listOutdoorHumVal, bean.getOutdoorHumidityValue().getInputSource(), null,
				this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getOutdoorHumidityValue().getInputName(), txtOutdoorHumVal, null, false);
		UIUtilityClass.fillEnumDropDown(listStaticPressure, bean.getStaticPressure().getInputSource(), null,
				this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getStaticPressure().getInputName(), txtStaticPressure, null, false);
		UIUtilityClass.fillEnumDropDown(listPeriphMinPos, bean.getPeripheralMinPos().getInputSource(), (BLabel) null,
        		this.lx);
		UIUtilityClass.setStringText(bean.getPeripheralMinPos().getInputName(), txtPeriphHtMinPos, null, false);
		UIUtilityClass.fillEnumDropDown(listFlowSensor, bean.getAirFlowVelocitySensor().getInputSource(), null,
				this.lx,customSensorNameMap,"customSensorTag");
		UIUtilityClass.setStringText(bean.getAirFlowVelocitySensor().getInputName(), txtFlowSensor, null, false);
		
		
		// These three param lists fill without custom names; their values come straight from the
		// bean's enum properties.
		UIUtilityClass.fillEnumDropDown(listZioEngineeringUnits, bean.getZioEngineeringUnit(), 
				(BLabel) null, this.lx);

		UIUtilityClass.fillEnumDropDown(listSetpointKnob, bean.getSetPointKnobType(), (BLabel) null, this.lx);
		
		UIUtilityClass.fillEnumDropDown(listOccSensorOp, bean.getOccSensorOperation(), (BLabel) null, this.lx);
		
		/** Populate the radio Button widgets. */
		BWidget[] rdBtns = new BWidget[2];
		// Order matters only for the loop that sets visibility and enablement; the selection is
		// chosen by tag, not by array index.
		rdBtns[0] = rdBtn12Hour;
		rdBtns[1] = rdBtn24Hour;
		// No unit label is passed, so the unit-symbol branch of populateRadioButtons does not run
		// from here.
		populateRadioButtons(rdBtns, bean.getZioClockFormat(), null, this.lx);
		// Remembers the clock choice just loaded so ZioClockFormatSubscriber can ignore clicks
		// that leave it unchanged.
		lastSelectedZioClkFormat = rdBtn12Hour.getSelected();
		
		// The range label is passed alongside the field; 4 is passed on as given.
		UIUtilityClass.setIntText(bean.getContractorModePaswd(), txtContactorModePaswd, lblContactorModePaswdRange, 4);
	}
	/**
	 * Copies an enum bean's visibility, enablement and value into the clock radio buttons, and
	 * optionally shows the unit symbol in a label.
	 */
	private final void populateRadioButtons(BWidget[] rdBtns, BHonEnum honEnum, BLabel unitLabel, Lexicon lx)
	{
		// A null lexicon falls back to the pane's own lexicon.
		if(lx==null)
		{
			lx=getLexicon();
		}
		int widgetIndex;
		BFacets unitFacets;
		// Every button in the array gets the bean's visibility and enablement, so both clock
		// buttons always match.
		for(widgetIndex=0; widgetIndex<rdBtns.length; widgetIndex++)
		{
			rdBtns[widgetIndex].setVisible(honEnum.getIsVisible());
			rdBtns[widgetIndex].setEnabled(honEnum.getIsEnabled());
		}
		// Only the tag hour_12 selects the 12-hour button; any other tag selects the 24-hour
		// button, and the group keeps the two exclusive.
		if(honEnum.getValue().getTag().equals("hour_12"))
		{
			rdBtn12Hour.setSelected(true);    	           	
		}
		else
		{
			rdBtn24Hour.setSelected(true);    	           		
		}

		unitFacets = honEnum.getFacets();
		if(unitFacets != null)
		{
			honEnum.setFacets(unitFacets);
		}				

		// With a label, the units facet decides the text: a real unit shows its symbol, while a
		// missing or NULL unit clears the label.
		if(unitLabel != null)
		{	
			BUnit unit = (BUnit) honEnum.getFacets().get("units");
			if(unit != null && !unit.equals(BUnit.NULL))
			{
				unitLabel.setText(unit.getSymbol());
			}
			else
				unitLabel.setText("");		
		}
	}
	
	/**
	 * Handles expand and collapse clicks on the three panes: after the base handling it reads each
	 * pane's new expanded state and applies the matching show or hide helper, which also sets the
	 * header colour.
	 */
	class ExpandablePaneSubscriber extends WidgetSubscriber
	{     
		public void actionPerformed(BWidgetEvent event)
		{  
			super.actionPerformed(event);
			// Widgets are compared by identity; an event from any other widget does nothing beyond
			// the base handling.
			if(event.getWidget() == expaneSpaceTempSetpoint)
			{
				if(expaneSpaceTempSetpoint.isExpanded())
				{
					BVavInputPane.this.showSpaceTempSetpoint();
				}
				else
				{
					BVavInputPane.this.hideSpaceTempSetpoint();
				}								
			}
			else if(event.getWidget() == expaneZioWallModule)
			{
				if(expaneZioWallModule.isExpanded())
				{
					BVavInputPane.this.showZioWallModule();
				}
				else
				{
					BVavInputPane.this.hideZioWallModule();
				}								
			}
			else if(event.getWidget() == expaneOccSensorOp)
			{
				if(expaneOccSensorOp.isExpanded())
				{
					BVavInputPane.this.showOccSensorOp();
				}
				else
				{
					BVavInputPane.this.hideOccSensorOp();
				}								
			}
		}
	}
    
    /**
     * Expands the setpoint pane and gives its header the highlight brush; each show helper below
     * pairs with a hide helper that collapses the pane and restores the default brush.
     */
    private final void showSpaceTempSetpoint()
    {

		expaneSpaceTempSetpoint.setExpanded(true);
		expaneSpaceTempSetpoint.setSummaryBackground(brushHighLight);
    }
    
    private final void showZioWallModule()
    {

		expaneZioWallModule.setExpanded(true);
		expaneZioWallModule.setSummaryBackground(brushHighLight);
    }
    
    private final void showOccSensorOp()
    {

		expaneOccSensorOp.setExpanded(true);
		expaneOccSensorOp.setSummaryBackground(brushHighLight);
    }
    
    private final void hideSpaceTempSetpoint()
    {
		expaneSpaceTempSetpoint.setExpanded(false);
		expaneSpaceTempSetpoint.setSummaryBackground(brushDefault);
    }

    private final void hideZioWallModule()
    {
		expaneZioWallModule.setExpanded(false);
		expaneZioWallModule.setSummaryBackground(brushDefault);
    }
    
    private final void hideOccSensorOp()
    {
		expaneOccSensorOp.setExpanded(false);
		expaneOccSensorOp.setSummaryBackground(brushDefault);
    }
    
	/**
	 * Sends the clock format change to the server and repaints the step from its reply; clicks
	 * that keep the current format are ignored.
	 */
	class ZioClockFormatSubscriber extends AXSubscriber
	{     
		public void actionPerformed(BWidgetEvent event)
		{			
			// Example: if the loaded state is 12-hour (last = true) and the user clicks 24-hour,
			// getSelected is false, the values differ and the request goes out; clicking 12-hour
			// again while it is already selected returns here.
			if( lastSelectedZioClkFormat == rdBtn12Hour.getSelected() ) return;
			
			// The flag is set before the request is built, so unload reports the change even if
			// this request fails.
			zioClockFormatChanged.setValue(true);
			BVavContainer container = (BVavContainer) ((BPaneBase) 
					getParentContainer()).getParentContainer();
			try{
					new UIRequestHandler(3, container.getUiFwController(), 
										 container.getUiFwSessionId(), lx)
					{
							public String getRequestUri()
							{
									return "vavWizard.OnChangeZioClockFomat";
							}
					
							public void handleResponseData(IUIFwResponse response)
							{
								// The step-modified event is fired first, then the widgets are
								// refilled from the reply.
								fireStepModified(response);
								BVavInputsConfigurationBean bean = 
									(BVavInputsConfigurationBean) response.getBean("Inputs");
							
							
									// populateWidgets also refreshes lastSelectedZioClkFormat, so
									// the next click is compared with the format the server sent
									// back.
									populateWidgets(bean);
									BLayoutUtil.setViewModified(rdBtn12Hour);
							}	
							
							public void populateRequestData(IUIFwRequest request) throws StepContainerException
							{
								// The server's ChangedBean gets the newly chosen format as a plain
								// enum value.
								BHonEnum zioClk = (BHonEnum)request.getBean("ChangedBean");
								if(rdBtn12Hour.isSelected())
								{
									zioClk.setValue(BZioClockFormatEnum.hour_12.getEnum());
								}
					    		else
					    		{
					    			zioClk.setValue(BZioClockFormatEnum.hour_24.getEnum());
					    		}
								// A fresh bean filled from every widget is sent as Inputs so the
								// server sees the whole step, not only the changed field.
								BVavInputsConfigurationBean inputsBean = new BVavInputsConfigurationBean();
						   		populateBean(inputsBean);
						   		request.addBean("Inputs", inputsBean);
							}		
					}.submitRequest(BVavInputPane.this);
			}		
			catch(Exception e){e.printStackTrace();}
		}
	}
	
	/**
	 * Sends one drop-down change to the server, then repaints the widgets and expandable panes
	 * from the reply; on an error it puts the changed input source back.
	 */
	class EnumFieldSubscriber extends EnumDropDownSubscriber
	{
		
		/**
		 * Set on each event to the drop-down that owns the list widget that fired, and read by the
		 * anonymous handler afterwards.
		 */
		BEnumDropDown edd;
		/*
		* This contructor is to be used only if this is NOT a PARAM Field. 
		* Please use the other Consructor for Param fields
		*/
		public EnumFieldSubscriber(BEnumDropDown edd)
		{
			super(edd);			
		}		
		/**
		 * beanName is the property of the inputs bean the list controls (null for param fields),
		 * reqPath is the server action URI, and isParam marks settings lists.
		 */
		public EnumFieldSubscriber(BEnumDropDown edd , String beanName, String reqPath,boolean isParam)
		{	this(edd);
			this.beanName = beanName;
			this.reqPath = reqPath;
			this.paramField = isParam;
		}
		/***
		 * This is called when a value in Enum List is changed. 
		 * The respective path mapping the list to a Jace path to get
		 * the updated list from the server based on the revised selection is called.
		 * If there are any dependencies it is reflected in the UI or else the UI should
		 * stay as left with no change visible. 
		 */
		public void actionPerformed(BWidgetEvent event)
		{
			// The container is looked up on each event, not stored, so the handler always uses the
			// current controller and session.
			BVavContainer container = (BVavContainer) ((BPaneBase) 
					getParentContainer()).getParentContainer();
			// Events come from the list widget inside the drop-down, so its parent is the
			// BEnumDropDown.
			edd = (BEnumDropDown) event.getWidget().getParent();
			
			try
			{
				UIRequestHandler requestHandler =  new UIRequestHandler(3,
						container.getUiFwController(), container.getUiFwSessionId(),lx)
				{
					
					public String getRequestUri()
					{
						return reqPath;
					}
					
					public void handleResponseData(IUIFwResponse response)
					{
						// The server's Inputs bean carries the values that changed as a result,
						// which is why every widget is refilled, not only the one that changed.
						BVavInputsConfigurationBean bean = 
							(BVavInputsConfigurationBean) response.getBean("Inputs");
					
						populateWidgets(bean);
						// Panes are shown or hidden after the widgets are refilled, so the enabled
						// flags it reads belong to the new bean.
						hideUnhidePanes(bean, event.getWidget());
						fireStepModified(response);
						BLayoutUtil.setViewModified(edd);
						
					}
					// On an error the reply's Inputs bean gets back the input source stored in the
					// session for this property, and the widgets are refilled, so the list returns
					// to its previous value.
					protected void handleError(IUIFwResponse response)
					{
						BInputsConfigurationBean inputsConfigBean = ((BVavDeviceConfigBean) response.getSession().
												getBean("DeviceConfigBean")).getInputsConfigurationBean();
						// Param fields pass no bean name, so for them nothing is rolled back here.
						if(beanName != null){
							BInputBean inputBean = (BInputBean)inputsConfigBean.get(beanName);
							BVavInputsConfigurationBean bean = 
								(BVavInputsConfigurationBean) response.getBean("Inputs");
						
							((BInputBean)bean.get(beanName)).getInputSource().setValue(
									(BEnum)inputBean.getInputSource().getValue().newCopy());
							populateWidgets(bean);
						}
					}
					
					public void populateRequestData(IUIFwRequest request) throws StepContainerException
					{
						// ChangedBean receives the drop-down's current selection and state.
						BHonEnum receivedEnum = (BHonEnum) request.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(receivedEnum, edd);
						
						BVavInputsConfigurationBean bean = new BVavInputsConfigurationBean();
						populateBean(bean);
						
						request.addBean("Inputs",bean);
						// Only input-source lists also send the changed input and its property
						// name; param fields send just ChangedBean and Inputs.
						if(!paramField)
						{
							BInputBean inputBean = new BInputBean();
							UIUtilityClass.copyEnumBeanProperties(
									inputBean.getInputSource(), edd);
							request.addBean("ChangedInput",inputBean );
							BHonString honStr = new BHonString();
							honStr.setValue(beanName);
							request.addBean("ChangedBeanName", honStr);
						}
					}
				};
				// The change flags are set before submitting, so they stay set even if the request
				// throws.
				if(event.getWidget() == listZioEngineeringUnits.getList())
				{
					zioEnggUnitChanged.setValue(true);
				}
				else if(event.getWidget() == listSetpointKnob.getList())
				{
					setPtKnobTypeChanged.setValue(true);
				}
				// Errors from building or submitting the request are printed, and the base
				// handling below still runs.
				requestHandler.submitRequest(BVavInputPane.this);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// The base subscriber handles the event only after this pane's request has been
			// submitted.
			super.actionPerformed(event);
		}	
		String beanName, reqPath;
		boolean paramField;
	}
	/**
	 * Decides which expandable panes stay open after a drop-down change, from the changed widget
	 * and the reply bean.
	 */
	final void hideUnhidePanes(final BVavInputsConfigurationBean bean, final BWidget widget)
	{		
		BEnumDropDown edd = (BEnumDropDown) widget.getParent();
		String selectedTag = edd.getSelectedEnumTag();
		// The wall-module pane opens when the chosen source is one of three wall-module tags or
		// when the engineering-units list itself changed; any other change collapses it.
		if(selectedTag.equals("ZioTempYSnapshot") || selectedTag.equals("ZioRHYSnapshot")
				||selectedTag.equals("ZioCntrSP") || widget == listZioEngineeringUnits.getList())
		{
			showZioWallModule();
		}
		else
		{
			hideZioWallModule();			
		}
		// Example: a change on the space temperature setpoint list opens the setpoint pane only if
		// the reply marks the knob type enabled; a change on any other list collapses it.
		if((widget == listSpaceTemperatureSetpoint.getList() || widget == listSetpointKnob.getList()) && 
				bean.getSetPointKnobType().getIsEnabled())
		{
			showSpaceTempSetpoint();
		}
		else{
			hideSpaceTempSetpoint();
		}		
		// The occupancy pane follows the same rule, keyed to the occupancy sensor lists and the
		// enabled flag of the operation setting.
		if((widget == listOccSensor.getList() || widget == listOccSensorOp.getList()) && 
				bean.getOccSensorOperation().getIsEnabled())
		{
			showOccSensorOp();
		}
		else{
			hideOccSensorOp();
		}
	}
	
	/**
	 * Collapses every pane when hide is true, otherwise expands every pane.
	 */
	private final void hideExpandablePanes(final boolean hide)
	{
		if(hide == true){
			hideZioWallModule();
			hideSpaceTempSetpoint();
			hideOccSensorOp();
		}
		else{
			showZioWallModule();
			showSpaceTempSetpoint();
			showOccSensorOp();
		}
	}
	
    /**
     * Asks the container which wizard steps differ, using the session's device configuration, and
     * notifies this pane's step so it can mark them modified.
     */
    final void fireStepModified(final IUIFwResponse response)
    {
		BVavDeviceConfigBean vavDeviceConfigBean = (BVavDeviceConfigBean)response.getSession().
													getBean("DeviceConfigBean");
		BVavContainer container = (BVavContainer)(((BPaneBase)getParentContainer()).getParentContainer());
		int[] modifiedSteps = container.getModifiedSteps(vavDeviceConfigBean);
		// The step is looked up by the parent pane's name, so that name must match a step
		// registered in the container.
		container.getStep(((BPaneBase)getParentContainer()).getPaneName())
				.fireStepModified(new BStepModifiedEvent(modifiedSteps));
    }
    
	/**
	 * Loads a class by name; when isArray is false it returns the component type, so an array name
	 * yields its element class.
	 */
	static Class loadClass(String className, boolean isArray)
	{
		try
		{
			Class x = Class.forName(className);
			// Example: for the name of an array of BVavInputPane with isArray false, forName
			// returns the array class and getComponentType returns BVavInputPane itself; for a
			// name that is not an array, false yields null.
			return isArray ? x : x.getComponentType();
		}
		catch(ClassNotFoundException e)
		{
			// A missing class becomes an Error, which fails class initialisation when called from
			// the static block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	} 

    /**
     * Must run before load or startValidations, since it assigns every widget field and creates
     * the flags and the custom name map those methods use.
     */
    public void makeStaticReferences(Map ctrlmap)
	{
		super.makeStaticReferences(ctrlmap);
		createInputsTab(ctrlmap);
	}

    // Returns the Niagara type of this pane
    public Type getType() 
    { 
    	return TYPE; 
    }
    
    /**
     * Binds each widget field to its entry in the control map and styles the headings, panes and
     * radio buttons; a missing key gives a null field and a NullPointerException at its first use.
     */
    private final void createInputsTab(Map ctrlmap) 
    {    	
    	listSpaceTemperature = (BEnumDropDown)ctrlmap.get("listSpaceTemperature");
    	listOutdoorAirTemperature = (BEnumDropDown)ctrlmap.get("listOutdoorAirTemperature");
    	listOverrideInput = (BEnumDropDown)ctrlmap.get("listOverrideInput");
    	listDischargeTemperature = (BEnumDropDown)ctrlmap.get("listDischargeTemperature");
    	listSpaceTemperatureSetpoint = (BEnumDropDown)ctrlmap.get("listSpaceTemperatureSetpoint");
    	listSupplyTemperature = (BEnumDropDown)ctrlmap.get("listSupplyTemperature");
    	listFlowSensor = (BEnumDropDown)ctrlmap.get("listFlowSensor");    	
    	listSpaceRelativeHumidityCenter = (BEnumDropDown)ctrlmap.get("listSpaceRelativeHumidityCenter");
    	listSpaceCO2Sensor = (BEnumDropDown)ctrlmap.get("listSpaceCO2Sensor");
    	listHeatCoolChangeover = (BEnumDropDown)ctrlmap.get("listHeatCoolChangeover");
    	listMonitorSwitch = (BEnumDropDown)ctrlmap.get("listMonitorSwitch");
    	listOccSensor = (BEnumDropDown)ctrlmap.get("listOccSensor");
    	listWindowOpen = (BEnumDropDown)ctrlmap.get("listWindowOpen");
    	listGeneralInputToReportNetwork = (BEnumDropDown)ctrlmap.get("listGeneralInputToReportNetwork");
    	listOutdoorHumVal = (BEnumDropDown)ctrlmap.get("listOutdoorHumVal");
    	listStaticPressure = (BEnumDropDown)ctrlmap.get("listStaticPressure");
    	// The field name differs from its map key listPeriphHtMinPos.
    	listPeriphMinPos = (BEnumDropDown)ctrlmap.get("listPeriphHtMinPos");
    	
    	txtSpaceTemperature = (BStringTextField)ctrlmap.get("txtSpaceTemperature");
    	txtOutdoorAirTemperature = (BStringTextField)ctrlmap.get("txtOutdoorAirTemperature");
    	txtOverrideInput = (BStringTextField)ctrlmap.get("txtOverrideInput");
    	txtDischargeTemperature = (BStringTextField)ctrlmap.get("txtDischargeTemperature");
    	txtSpaceTemperatureSetpoint = (BStringTextField)ctrlmap.get("txtSpaceTemperatureSetpoint");
    	txtSupplyTemperature = (BStringTextField)ctrlmap.get("txtSupplyTemperature");
    	txtFlowSensor = (BStringTextField)ctrlmap.get("txtFlowSensor");    	
    	txtSpaceRelativeHumidityCenter = (BStringTextField)ctrlmap.get("txtSpaceRelativeHumidityCenter");
    	txtSpaceCO2Sensor = (BStringTextField)ctrlmap.get("txtSpaceCO2Sensor");
    	txtHeatCoolChangeover = (BStringTextField)ctrlmap.get("txtHeatCoolChangeover");
    	txtMonitorSwitch = (BStringTextField)ctrlmap.get("txtMonitorSwitch");
    	txtOccSensor = (BStringTextField)ctrlmap.get("txtOccSensor");
    	txtWindowOpen = (BStringTextField)ctrlmap.get("txtWindowOpen");
    	txtGeneralInputToReportNetwork = (BStringTextField)ctrlmap.get("txtGeneralInputToReportNetwork");
    	txtOutdoorHumVal = (BStringTextField)ctrlmap.get("txtOutdoorHumVal");
    	txtStaticPressure = (BStringTextField)ctrlmap.get("txtStaticPressure");
    	txtPeriphHtMinPos = (BStringTextField)ctrlmap.get("txtPeriphHtMinPos");
    	
    	lblHdInput = (BLabel) ctrlmap.get("lblHdInput");
    	lblHdInputSource = (BLabel) ctrlmap.get("lblHdInputSource");
    	lblHdInputName = (BLabel) ctrlmap.get("lblHdInputName");
    	// The three column headings share the standard heading brushes.
    	lblHdInput.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
    	lblHdInputSource.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
    	lblHdInputName.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
    	lblHdInput.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
    	lblHdInputSource.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
    	lblHdInputName.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
    	
		tblInputs = (BWidgetTable) ctrlmap.get("tblInputs");
		
		listSetpointKnob = (BEnumDropDown)ctrlmap.get("listSetpointKnob");   
		BLabel lblTmp = (BLabel) ctrlmap.get("lblHeadingInputParameters");
		lblTmp.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblTmp.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lblTmp.setBackground(BBrush.makeSolid(BColor.make(IP_PARAM_HEADER_COL)));
		lblTmp.setHalign(BHalign.left);
		
		expaneSpaceTempSetpoint = (BExpandablePane)ctrlmap.get("expaneSpaceTempSetpoint");   
		expaneSpaceTempSetpoint.setSummaryBackground(brushDefault);

        listZioEngineeringUnits = (BEnumDropDown)ctrlmap.get("listZioEngineeringUnits");

        /** Clock format radio buttons */
    	rdBtn12Hour  = (BRadioButton) ctrlmap.get("rd_12Hour");  
    	rdBtn12Hour = rdBtn12Hour;
    	// Each radio button gets its own toggle command, and the group added below makes the two
    	// commands mutually exclusive.
    	ToggleCommand tcmd12Hour = new ToggleCommand(rdBtn12Hour, "12 Hour");
    	rdBtn12Hour.setCommand(tcmd12Hour, false, false);
    	
    	rdBtn24Hour  = (BRadioButton) ctrlmap.get("rd_24Hour");
    	rdBtn24Hour = rdBtn24Hour;
    	ToggleCommand tcmd24Hour = new ToggleCommand(rdBtn24Hour, "24 Hour");
    	rdBtn24Hour.setCommand(tcmd24Hour, false, false);
    	
    	clockFormatGrp = new ToggleCommandGroup();
    	clockFormatGrp.add((ToggleCommand)rdBtn12Hour.getCommand());
    	clockFormatGrp.add((ToggleCommand)rdBtn24Hour.getCommand());
	        
		
       	/////------ Expandable Pane ------//
		 lblOccSensorOp = (BLabel) ctrlmap.get("lblOccSensorOp");
		 listOccSensorOp = (BEnumDropDown)ctrlmap.get("listOccSensorOp");    
		
		 lblOccSensorOp.setHalign(BHalign.left);
		 lblOccSensorOp.setLayout(BLayout.make("20, 5, 110, 20"));
		 listOccSensorOp.setLayout(BLayout.make("150, 5, 100, 20"));
		
		 expaneZioWallModule = (BExpandablePane)ctrlmap.get("expaneZioWallModule");
		 expaneZioWallModule.setSummaryBackground(brushDefault);
		
		 expaneOccSensorOp = (BExpandablePane)ctrlmap.get("expaneOccSensorOp");
		 expaneOccSensorOp.setLayout(BLayout.make("0, 260, 475, 45"));
		 expaneOccSensorOp.setSummaryBackground(brushDefault);
		 
    	spInputs = (BScrollPane)ctrlmap.get("spInputs");
   	   	// The inputs table becomes the scroll pane's content, so it scrolls inside the step.
   	   	spInputs.setContent(tblInputs);
   	   	// The three change flags start out as fresh booleans each time the controls are bound.
   	   	zioEnggUnitChanged = new BHonBoolean();
   	   	setPtKnobTypeChanged = new BHonBoolean();
   	   	zioClockFormatChanged = new BHonBoolean();
   	   	customSensorNameMap = new HashMap();
    	
    	labelContactorModePaswd = (BLabel)ctrlmap.get("lblZioContractorModePasswd");
    	// The label text comes from the lexicon assigned in the constructor, so initFields must
    	// have run first.
    	labelContactorModePaswd.setText(lx.getText("inputs.contractor.mode.paswd"));
    	txtContactorModePaswd = (BIntegerTextField)ctrlmap.get("txt_zio_contractor_mode_paswd");
    	lblContactorModePaswdRange= (BLabel)ctrlmap.get("lblZioContractorModePasswdRange");
    	// Pad the password with leading zeros to four digits when the field loses focus
    	new WidgetSubscriber()
    	{
    		public void focusLost(BFocusEvent arg0)
    		{    			
    			// Surrounding spaces are trimmed before padding, so " 7 " becomes "0007".
    			String sAddr = TextUtil.padZeros(txtContactorModePaswd.getText().trim(), 4);
    			txtContactorModePaswd.setText(sAddr);
    		}
    	}.subscribe(txtContactorModePaswd);
    }

    private BLabel lblHdInput, lblHdInputSource, lblHdInputName;
    
    /**
     * One source drop-down per input; each pairs with the text field of the same suffix below, and
     * populateBean and populateWidgets copy the pairs together.
     */
    private BEnumDropDown listSpaceTemperature,
    			listOutdoorAirTemperature,
    			listOverrideInput,
    			listDischargeTemperature,
    			listSpaceTemperatureSetpoint,
    			listSupplyTemperature,
    			listFlowSensor, 
    			listSpaceRelativeHumidityCenter,
    			listSpaceCO2Sensor, listHeatCoolChangeover, listMonitorSwitch,
    			listOccSensor, listWindowOpen, listGeneralInputToReportNetwork;
    
    private BEnumDropDown listOutdoorHumVal, listStaticPressure, listPeriphMinPos;

    
    /**
     * Input name fields, paired with the drop-downs above.
     */
    private BStringTextField txtSpaceTemperature,
    				txtOutdoorAirTemperature,
    				txtOverrideInput,
    				txtDischargeTemperature,
    				txtSpaceTemperatureSetpoint,
    				txtSupplyTemperature,
    				txtFlowSensor, 
    				txtSpaceRelativeHumidityCenter,
    				txtSpaceCO2Sensor, txtHeatCoolChangeover, txtMonitorSwitch,
    				txtOccSensor, txtWindowOpen, txtGeneralInputToReportNetwork;
    
    private BStringTextField txtOutdoorHumVal, txtStaticPressure, txtPeriphHtMinPos;
   
    private BWidgetTable tblInputs;
    private BScrollPane spInputs;
    private BExpandablePane expaneSpaceTempSetpoint;
	private BEnumDropDown listSetpointKnob; 
	
	private BExpandablePane expaneZioWallModule;
	private BEnumDropDown listZioEngineeringUnits; 
	
	private BLabel labelContactorModePaswd,lblContactorModePaswdRange;
	private BIntegerTextField txtContactorModePaswd;	

	private ToggleCommandGroup clockFormatGrp;
	private BRadioButton rdBtn12Hour, rdBtn24Hour;

	
	private BExpandablePane expaneOccSensorOp;
	private BLabel lblOccSensorOp;
	private BEnumDropDown listOccSensorOp;
	// Flags telling the server which pane settings were changed
	private BHonBoolean zioEnggUnitChanged, setPtKnobTypeChanged;
	private BHonBoolean zioClockFormatChanged;
	private Map customSensorNameMap;
	
	/**
	 * True when the last loaded clock format was 12-hour; the clock listener compares against it.
	 */
	private boolean lastSelectedZioClkFormat;

	/**
	 * Sets the lexicon and the two header brushes used by the show and hide helpers; the
	 * constructor calls it before any other method can use them.
	 */
	private final void initFields()
	{	    
		{       	    		       	    	
			lastSelectedZioClkFormat = false;
	    	brushHighLight = BBrush.makeSolid(BColor.make(BRUSH_HIGHLIGHT_COL));
	    	brushDefault = BBrush.makeSolid(BColor.make(BRUSH_DEF_COL));
	    	// The lexicon is shared with the container class, not looked up per pane.
	    	lx = BVavContainer.LX;
    	}

	}

	/**
	 * Prepares the brushes and lexicon only; widgets are bound later in makeStaticReferences.
	 */
	public BVavInputPane()
	{
		initFields();
	}

	private Lexicon lx;

	private BBrush brushHighLight, brushDefault;
	
	/**
	 * Colours as 0xRRGGBB values for the expanded-pane header, the collapsed-pane header and the
	 * parameters heading.
	 */
	private static final int BRUSH_HIGHLIGHT_COL = 0xdce6f2;
	private static final int BRUSH_DEF_COL = 0xc0c0c0;
	private static final int IP_PARAM_HEADER_COL = 0x999999;

	public static final Log LOG;

	static Class paneClass = null;

public static final Type TYPE;

    /**
     * Runs once at class load: it finds this class through loadClass, registers its type, and
     * makes a log named after the type's module.
     */
    static 
    { 
    	// paneClass is always null when the static block starts, so this branch always runs.
    	if(paneClass == null)
    	{
    		Class paneCls = loadClass("[Lcom.honeywell.ascot.panes.BVavInputPane;", false);
    		paneClass = paneCls;
    	}
        // TYPE must be assigned before LOG, because the log name comes from TYPE's module.
        TYPE = Sys.loadType(paneClass); 
       LOG = Log.getLog(TYPE.getModule().getModuleName()); 
    
    }


}
