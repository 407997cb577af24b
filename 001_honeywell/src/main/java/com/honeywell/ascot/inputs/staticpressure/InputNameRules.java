/*
 * Keeps a device configuration's static pressure input name field consistent with its pin, and
 * checks the name before the step is left. The field is enabled only when the static pressure pin
 * is above zero, and its name is reset to a default when there is no pin; the result is mirrored
 * into the request's Inputs bean. The no-argument validate handles a UI field change: it writes
 * the changed bean into the session's DeviceConfigBean, records the change in ModifiedParamsInfo
 * and returns the Inputs bean on the response, turning any exception into an error bean and a
 * failure forward. validateOnUnload enforces the facet length bounds, case-insensitive uniqueness
 * against every enabled input name on the page and in both accessory loops, and the character
 * rules. The facets field is instance state that validateOnUnload overwrites.
 */
package com.honeywell.ascot.inputs.staticpressure;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rules for the static pressure input name.
 */
public class InputNameRules extends AscotValidator 
{
	/**
	 * Prepares the field for wizard display with no request, warning map or field change. Only the
	 * enabled and visible flags are touched, and no Inputs bean is synchronized.
	 */
	public void enableDisableWidget(BAscotBean ascotBean) 
			throws LocalizableRuntimeException, InvalidParamException, 
				Exception
	{
		onLoadForWizardLoad(ascotBean,false,null);

	}
	
	/**
	 * Applies the pin-driven enable rule and resets the name when no pin is assigned. It then
	 * copies the result into the request's Inputs bean and, on a field change, runs the
	 * three-argument validate. It is reached through onLoadDuringFieldChange with isFieldChange
	 * set to true.
	 */
	private final void onLoad(
			BAscotBean ascotBean,
			boolean isFieldChange,
			BWarningMap warningMap,
			IUIFwRequest req)
		throws LocalizableRuntimeException, InvalidParamException, 
			Exception
	{
		boolean isModifiedOccuredOnLoad = false;
		BAscotBean inputsResetBean = null;
		BHonString oldInputName = null;
		// The full path with the Inputs prefix addresses the name inside the whole device bean,
		// while the request's Inputs bean holds the same name without that prefix.
		BHonString ascstaticPressureInputName = ascotBean.getParamAsString("Inputs.StaticPressure.InputName")	;	
		if(req != null && req.getBean("Inputs") != null){
			inputsResetBean = (BAscotBean)req.getBean("Inputs");
			// The previous name is captured before the Inputs bean's param is overwritten below,
			// so it can be put back when no reset happens.
			oldInputName = inputsResetBean.getParamAsString("StaticPressure.InputName");
		}
		boolean doReset = false;
		
		BDeviceInfo deviceInfo = (BDeviceInfo) req.getSession().getBean("DeviceInfo");

		ascstaticPressureInputName.getIsEnabled();
		ascstaticPressureInputName.getIsVisible();

		// A pin of zero or below means no pin is assigned: pin 0 disables the field and pin 3
		// enables it, and the field is made visible in both cases.
		if(ascotBean.getParamAsInteger("Inputs.StaticPressure.Pin").getValue()<=0){
			ascstaticPressureInputName.setIsEnabled(false);
		}else{
			ascstaticPressureInputName.setIsEnabled(true);
		}
		ascstaticPressureInputName.setIsVisible(true);

		// Without a pin the input name falls back to its default
		if(ascotBean.getParamAsInteger("Inputs.StaticPressure.Pin").getValue()<=0){
			// The default replaces whatever name was entered, and doReset stops the captured old
			// name from being restored into the Inputs bean below.
			ascstaticPressureInputName.setValue("Static pressure");
			doReset = true;
		}

		// The Inputs bean first receives the current field, including its enabled and visible
		// flags. When no reset happened, its value is set back to the name captured earlier. So
		// with pin 2 and old name "Fan" the bean keeps "Fan" with the new flags, while with pin 0
		// it gets the default name.
		if(req != null && req.getBean("Inputs") != null){
		    inputsResetBean = (BAscotBean)req.getBean("Inputs");
		    
			inputsResetBean.setParam("StaticPressure.InputName",ascstaticPressureInputName.newCopy());
		    
		    if(!doReset)
		    {
		    	((BHonString)inputsResetBean.getParam("StaticPressure.InputName")).setValue(oldInputName.getValue());
		    }
		}
		if (isFieldChange){
			//This is added to notify the framework that the bean has been modified due to the onLoad changes.
			if (isModifiedOccuredOnLoad) {
				// The modified-param key joins the Inputs bean reference and the param path: a
				// reference "R" becomes "R_StaticPressure.InputName". A null reference skips the
				// recording.
				String beanRef = ((BAscotBean) ascotBean.getParam("Inputs")).getBeanRef();
				if(beanRef!=null){
					beanRef = beanRef + "_" + "StaticPressure.InputName";
					BModifiedParamsBean modifiedParams = null;
					if(req != null) {
						modifiedParams = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParams.addModifiedParam(beanRef);
					}
				}

				// Update the isStepModified param
				if(inputsResetBean == null)
				{
					if(ascstaticPressureInputName.getIsEnabled())
					{
						BHonBoolean isStepModifiedValue = new BHonBoolean();
						isStepModifiedValue.setValue(true);			
						try
						{
							ascotBean.setParam("Inputs.isStepModified", isStepModifiedValue);		// Setting isStepModified param for Inputs
						} catch (InvalidParamException e)
						{

						}
					}
				}
			}
			// The three-argument validate runs only for field changes; wizard loads never reach
			// it.
			validate(ascotBean, warningMap, req);
		}
	}
	
	/**
	 * @param ascotBean
	 * @param isFieldChange
	 * @param warningMap
	 * @throws InvalidParamException
	 * @throws LocalizableRuntimeException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(
			BAscotBean ascotBean,
			boolean isFieldChange,
			BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, 
				Exception
	{
		// Applies the same pin rule as onLoad without touching the value or any request bean, so
		// it works when no request exists.
		BHonString ascstaticPressureInputName = ascotBean.getParamAsString("Inputs.StaticPressure.InputName")	;

		if(ascotBean.getParamAsInteger("Inputs.StaticPressure.Pin").getValue()<=0){
			ascstaticPressureInputName.setIsEnabled(false);
		}else{
			ascstaticPressureInputName.setIsEnabled(true);
		}
		   // Visibility is set to true whatever the pin is; only the enabled flag follows the pin.
		   ascstaticPressureInputName.setIsVisible(true);
	}

	/**
	 * Handles an on-change request. The UI's ChangedBean is stored into the session's
	 * DeviceConfigBean, validated, recorded as modified and mirrored into the request's Inputs
	 * bean, which is then put on the response. It returns the validation result, or false when
	 * anything throws.
	 */
	@Override
	public boolean validate()
	{
		
		//Request and Response
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			// The device bean and the warning map are taken from the session, while the changed
			// bean and the Inputs bean come with this request.
			BAscotBean ascotBean = (BAscotBean) session.getBean(
				"DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean(
				"warningMap");
			
			// For onchange field
			BHonString ascstaticPressureInputName = (BHonString) request.getBean(
				"ChangedBean");

			// The changed bean is written into the device bean before validation, so validation
			// and later reads see the new name.
			ascotBean.setParam("Inputs.StaticPressure.InputName",
				ascstaticPressureInputName);
			
			// validate
			boolean validated = validate(ascotBean, warningMap, request);
			// validate end
						
     	    BAscotBean inputs = (BAscotBean)request.getBean("Inputs");
    
		    // The key is built from the device bean's Inputs reference, for example "R" gives
		    // "R_StaticPressure.InputName". Recording happens whatever validate returned.
		    String beanRef = ((BAscotBean) ascotBean.getParam("Inputs")).getBeanRef();
		    if(beanRef!=null){
        	beanRef = beanRef + "_" + "StaticPressure.InputName";
        	BModifiedParamsBean modifiedParams = null;
			if(request != null) {
				modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			if (modifiedParams != null) {
				LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
				modifiedParams.addModifiedParam(beanRef);
			}
		  }
		  // Without an Inputs bean in the request, nothing is added to the response. Otherwise the
		  // updated bean is added back under the same name it was read from.
		  if(inputs!=null){
			  inputs.setParam("StaticPressure.InputName",ascstaticPressureInputName.newCopy());
			  getResponse().addBean("Inputs",inputs);
		  }

		return validated;
		}catch(LocalizableRuntimeException lre){
		
		    // A localizable error is reported by its lexicon key, while any other exception below
		    // is reported by its localized message. Both handlers add an ErrorMessageBean, forward
		    // to "failure" and return false.
		    BAxWzMessageBean  ascotmsgBean = new BAxWzMessageBean();
			ascotmsgBean.setMessageType(BMessageType.error);
			ascotmsgBean.setErrorMessage(lre.getLexiconKey());
		  	getResponse().addBean("ErrorMessageBean",ascotmsgBean);
		  	getResponse().setForward("failure");
		    return false;       			
			
		}catch(Exception ex){
			// Other exceptions also have their stack trace printed before being reported.
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean  ascotmsgBean= new BAxWzMessageBean();
			ascotmsgBean.setMessageType(BMessageType.error);
			ascotmsgBean.setErrorMessage(ex.getLocalizedMessage());
		  	getResponse().addBean("ErrorMessageBean",ascotmsgBean);
		  	getResponse().setForward("failure");
			return false ;
		}
	}


	/**
	 * Entry point for field changes: runs onLoad with isFieldChange set to true, so the request's
	 * Inputs bean is synchronized and the three-argument validate runs.
	 */
	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap map,IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(ascotBean,true,map,req);
	}

	/**
	 * Returns true without checks for any input; the length, duplicate and character rules are
	 * enforced in validateOnUnload.
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap map,IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}


	/**
	 * Runs when the step is left. Names without a prefix are read from the passed bean, while
	 * accessory loop names and the stored name come from the session's DeviceConfigBean. Each
	 * failed rule throws a LocalizableRuntimeException, and the first failure stops all later
	 * checks.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean mybean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString ascstaticPressureInputName = ascotBean.getParamAsString("StaticPressure.InputName")	;
		// A disabled name, such as one whose pin is zero or below, skips every length, duplicate
		// and character check.
		if(!ascstaticPressureInputName.getIsEnabled())
			return;

		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
        BAscotBean newMybean = null;
        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        newMybean = (BAscotBean) mybean.newCopy();
        // The name's facets are stored in the instance field, so they stay on this object after
        // the call returns.
        facets =  ascstaticPressureInputName.getFacets();
		// A missing min or max facet defaults to 0.0.
		float min = facets.getf("min", 0.0f);
		float max = facets.getf("max", 0.0f);

	// When the facets carry a unit other than BUnit.NULL, both bounds are converted from that unit
	// into the DISPLAY_UNIT facet. The conversion uses the precision facet, which defaults to 0.
	if (facets.get("units")!= null && facets.get("units")!= BUnit.NULL){
		min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), min);
		max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), max);
	}

		// && binds tighter than ||, so the test reads as (min is a number and the length is below
		// min) or (max is a number and the length is above max). A NaN bound disables only its own
		// side. The message is given the label "Static Pressure" and 18 as its arguments.
		if(!Double.isNaN(min) && ascstaticPressureInputName.getValue().length()<min
		|| !Double.isNaN(max) && ascstaticPressureInputName.getValue().length()>max ){
			throw new LocalizableRuntimeException("error","Inputs.InputName.LengthGreater",
			new Object[]{"Static Pressure",new Integer(18)});
		}
		
		// Each block below compares the name with one other input name, only when that other field
		// is enabled, and ignores case. So "static pressure" clashes with "Static Pressure", and
		// the message shows the other name as stored.
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
					.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam(
					"AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)
					mybean
				.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))
						.getValue()});
		}
		}
		
		
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
				.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))
						.getValue()});
		}
		}
		
		
		// Loop 2 is checked for the same five names as loop 1 in a different order. The order only
		// decides which clash is reported when several exist.
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
					.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam(
					"AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)
					mybean
					.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
					.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))
						.getValue()});
		}
		}
		
		
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)mybean
					.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)mybean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)mybean
				.getParam(
					"AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)
					mybean
					.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))
						.getValue()});
		}
		}
		
		
		
		// From here the names are read from the passed bean rather than from the device bean,
		// using the same unprefixed path style as the static pressure name itself.
		if(((BHonString)ascotBean.getParam("SpaceTemp.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("SpaceTemp.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
						.getParam("SpaceTemp.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("SpaceTempSetPoint.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
						.getParam("SpaceTempSetPoint.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
			.getParam("AirFlowVelocitySensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("AirFlowVelocitySensor.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("DischargeTemp.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("DischargeTemp.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
						.getParam("DischargeTemp.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("SupplyTemp.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("SupplyTemp.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
					.getParam("SupplyTemp.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("OutdoorAirTemp.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("OutdoorAirTemp.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
						.getParam("OutdoorAirTemp.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("SpaceCO2Sensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
						.getParam("SpaceCO2Sensor.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("SpaceRelativeHumidityCenter.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("SpaceRelativeHumidityCenter.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("OverrideInput.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("OverrideInput.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("OverrideInput.InputName"))
						.getValue()});
		}
		}
		// duplicate names of heat/cool changeover, monitor switch, occupancy sensor and window open on the inputs page
		if(((BHonString)ascotBean.getParam("HeatCoolChangeover.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("HeatCoolChangeover.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("HeatCoolChangeover.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("MonitorSwitch.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("MonitorSwitch.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("MonitorSwitch.InputName"))
						.getValue()});
		}
		}

		if(((BHonString)ascotBean.getParam("OccupancySensor.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("OccupancySensor.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("OccupancySensor.InputName"))
						.getValue()});
		}
		}

		if(((BHonString)ascotBean.getParam("WindowOpen.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("WindowOpen.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("WindowOpen.InputName"))
						.getValue()});
		}
		}
		
		// Duplicate checks for the general inputs
		
		if(((BHonString)ascotBean.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())
		{
		// General inputs follow the same rule: a check runs only while the other field is enabled,
		// and the comparison ignores case.
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("GeneralInputToReportNetwork.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("GeneralInputToReportNetwork.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("OutdoorHumidityValue.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("OutdoorHumidityValue.InputName"))
						.getValue()});
		}
		}
		
		if(((BHonString)ascotBean.getParam("PeripheralMinPos.InputName")).getIsEnabled())
		{
		if (ascstaticPressureInputName.getValue()
			.equalsIgnoreCase(((BHonString)ascotBean
				.getParam("PeripheralMinPos.InputName"))
				.getValue()))
		{
			throw new LocalizableRuntimeException("error",
				"Inputs.InputName.Duplicate",
				new Object[]{"Static Pressure",
					((BHonString)ascotBean
				.getParam("PeripheralMinPos.InputName"))
						.getValue()});
		}
		}
		
		// The character rules run only after every length and duplicate check has passed. A name
		// that is too long and also has bad characters therefore reports the length error.
		hasInvalidCharacters(ascstaticPressureInputName.getValue(),"Static Pressure");
		BHonString oldInputName           = null;
		// The stored name is read from the device bean's full path, which the no-argument validate
		// writes on each field change.
		oldInputName = (BHonString)mybean.getParam("Inputs.StaticPressure.InputName");
		
		// When the checked name matches the stored one, ignoring case, the param key is added to
		// ModifiedParamsInfo if the session holds one. For reference "R", the key is
		// "R_StaticPressure.InputName".
		if(ascstaticPressureInputName.getValue().equalsIgnoreCase(oldInputName.getValue()))
		{
			String beanRef = ((BAscotBean) mybean.getParam("Inputs")).getBeanRef();
			if(beanRef!=null){
				beanRef = beanRef + "_" + "StaticPressure.InputName";
				BModifiedParamsBean modifiedParams = null;
				modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParams.addModifiedParam(beanRef);
				}
			}
		}
	}
	
	/**
	 * Holds the facets of the name field. validateOnUnload replaces them on each call, and they
	 * are BFacets.DEFAULT until then.
	 */
	BFacets facets;
	BUnit oUnit;
    String symbol;

    public InputNameRules()
    {
        // Setting the fields here means facets, unit and symbol start from library defaults rather
        // than null.
        initFields();
    }

    private final void initFields()  
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

}
