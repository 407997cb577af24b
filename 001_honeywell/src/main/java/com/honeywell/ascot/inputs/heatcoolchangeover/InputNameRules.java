/*
 * Enforces the editing rules for the heat/cool changeover input's name inside a configuration
 * wizard. On wizard load and on field change, the name is enabled only when the changeover pin is
 * positive. During a field change, a pin of zero or less also resets the name to a default, and
 * the result is mirrored into the request's Inputs bean. When the user edits the name, validate()
 * stores it in the session's DeviceConfigBean, records it as modified and returns the updated
 * Inputs bean, turning any exception into an error bean with a failure forward. On OK,
 * validateOnUnload checks the name's length against its facets, rejects any match with an enabled
 * input name in either accessory loop or among the other inputs, and checks its characters.
 */
package com.honeywell.ascot.inputs.heatcoolchangeover;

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

////////////////////////////////////////////////////////////////
//  Class           :HCC InputName
//  Description     :validate method of HCC InputName
//  Logic           : This class will validate the HCC InputName fields
//

public class InputNameRules extends AscotValidator {

	/**
	 * Facets of the name param. validateOnUnload replaces them with the name's own facets before
	 * reading the length limits from them, and initFields gives the default facets.
	 */
	BFacets facets;
	BUnit unit;
	String symbol;
	
	// This is called from configuration wizard on load.
	@Override
	public void enableDisableWidget(BAscotBean config)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Wizard-load path: only the enabled and visible flags are set here. The name's value is
		// left as it is, no request bean is touched and no validation runs.
		onLoadForWizardLoad(config, false, null);
	}
	
	/**
	 * Field-change path: applies the pin rule to the name in config, mirrors the name into the
	 * request's Inputs bean, then runs the shared validate when isRuleFired is true. Precondition:
	 * request is non-null, since the device info is read from its session. Example: a pin of 0
	 * disables the name, sets it to the default text, and that text reaches the Inputs copy. A pin
	 * of 2 enables it, and the copy keeps the value it held before.
	 */
	private final void onLoad(BAscotBean config, boolean isRuleFired, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		 
		 BAscotBean configCopy = null;
		 String beanRef = null;	
		 BModifiedParamsBean modifiedParamsBean = null;
		 
		 
		 // Full path from the device config root. The Inputs bean from the request holds the same
		 // param under the shorter path without the Inputs prefix.
		 BHonString inputName = config.getParamAsString("Inputs.HeatCoolChangeover.InputName");		 
		 BHonString inputNameOrig = null;		 
		 boolean isCalcRequired=false;
		boolean calculated = false;
		
		
		// To get changed or existing inputs.
		if(request != null && request.getBean("Inputs")!=null)
		{			
			configCopy = (BAscotBean)request.getBean("Inputs");
			// Snapshot of the value in the Inputs bean before this rule changes anything. It is
			// used below to restore that value when the default name is not applied.
			inputNameOrig= configCopy.getParamAsString("HeatCoolChangeover.InputName");// Initial Unaltered/Modified Input Sensor State values
			
		}
		 BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		BHonBoolean isModified;
			boolean currentEnable = inputName.getIsEnabled();
			boolean currentDisplay = inputName.getIsVisible();
			// The pin decides both whether the name can be edited and whether the default name is
			// forced. Zero and negative values both count as no pin.
			int hccPin = config.getParamAsInteger("Inputs.HeatCoolChangeover.Pin").getValue();
			// The name is only editable when a pin is assigned
			 if (hccPin <= 0 )
			 {
			 	inputName.setIsEnabled(false);
			 }
			 else //ELSE PART
			 {
			 	inputName.setIsEnabled(true);
			 }
			 
			// Set visible in both branches, so only the enabled flag depends on the pin.
			inputName.setIsVisible(true);	
			
			// Without a pin the default name is applied
			 if(hccPin <=0)
			{
				inputName.setValue("Heat cool chgovr");
				// isCalcRequired records that the value was overwritten here, which tells the copy
				// step below to keep the default instead of restoring the old value.
				if(!isCalcRequired)
				{
					isCalcRequired = true;
				}			
			}
		
		// The Inputs bean is fetched again after the pin rule so that it receives the updated
		// flags and, for a pin of zero or less, the default value.
		if(request != null && request.getBean("Inputs")!=null)
		{			
			configCopy = (BAscotBean)request.getBean("Inputs");
			// The copy takes the enabled and visible flags just set. When no default was applied,
			// only its value is then put back to the snapshot, so the flags still follow the new
			// pin.
			configCopy.setParam("HeatCoolChangeover.InputName", inputName.newCopy());
			if(!isCalcRequired)
			{
				((BHonString )configCopy.getParam("HeatCoolChangeover.InputName")).setValue(inputNameOrig.getValue()); //Restore copy of Preset/old Value	
			}
		}		

		
		
		// Field change
		 if(isRuleFired)
		 {
				if(calculated)
				{
					beanRef = ((BAscotBean)config.getParam("Inputs")).getBeanRef();
					if(beanRef != null)
					{
						beanRef = beanRef+"_HeatCoolChangeover.InputName";
						modifiedParamsBean = null;

								if(request != null)
									modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
								
							if(modifiedParamsBean != null)
							{
								LOG.trace ("bean ref   " + beanRef);
								modifiedParamsBean.addModifiedParam(beanRef);
							}
					}															
					
					// Sets the step-modified flag only when no separate Inputs bean carries the
					// change and the name is editable. A failure to set the flag is ignored.
					if(configCopy==null &&  inputName.getIsEnabled())
					{
						isModified = new BHonBoolean();
						isModified.setValue(true); 					
						try
						{
								config.setParam("Inputs.isStepModified", isModified);
						}
						catch(InvalidParamException e)
						{}
					}
				}

			//then calling validate.
			validate(config, warningMap, request);
		}
	}
	
	
	/**
	 * Same pin rule as onLoad, but it reads only config: it does not reset the value, touch any
	 * request bean or validate.
	 */
	private final void onLoadForWizardLoad(BAscotBean config, boolean isRuleFired, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		 
		 BHonString inputName = config.getParamAsString("Inputs.HeatCoolChangeover.InputName");		 
		
			int hccPin = config.getParamAsInteger("Inputs.HeatCoolChangeover.Pin").getValue();
			// The name is only editable when a pin is assigned
			 if (hccPin <= 0 )
			 {
			 	inputName.setIsEnabled(false);
			 }
			 else //ELSE PART
			 {
			 	inputName.setIsEnabled(true);
			 }
			 
			
			inputName.setIsVisible(true);				
		 }
	
	
	
	/**
	 * Runs when the user edits the name. The edited bean from the request replaces the name in the
	 * session's DeviceConfigBean, then the shared validate runs. The name is recorded as modified,
	 * and a copy goes into the Inputs bean sent back in the response. Returns the shared
	 * validate's result, or false after an exception.
	 */
	@Override
	public boolean validate()
	{
		try
	    {
			// Any failure while fetching these session beans, or in any later step, is caught
			// below. It becomes an error response with a failure forward and a false result.
			IUIFwRequest request = getRequest();
	        IUIFwSession session = request.getSession();
	        BAscotBean config = (BAscotBean)session.getBean("DeviceConfigBean");
	        BWarningMap wmap = (BWarningMap)session.getBean("warningMap");
	     	
	        // ChangedBean is the edited widget value. It is stored in config as received, before
	        // any check, so config holds the new name even if validation later fails.
	        BHonString inputName = (BHonString)request.getBean("ChangedBean");
	        config.setParam("Inputs.HeatCoolChangeover.InputName", inputName);
	        boolean isPass = true;
	        isPass = validate(config, wmap, request);            
	        
			BModifiedParamsBean modifiedParamsBean = null;
			String beanRef = null;	
			BAscotBean configCopy = null;
			 
	        
	         configCopy = (BAscotBean) request.getBean("Inputs");
				
			beanRef = ((BAscotBean)config.getParam("Inputs")).getBeanRef();
			if(beanRef != null)
			{
				// The modified-param key is the Inputs bean ref plus a fixed suffix. For example,
				// a ref of R gives the key R_HeatCoolChangeover.InputName.
				beanRef = beanRef+"_HeatCoolChangeover.InputName";
				modifiedParamsBean = null;
					if(request != null)
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					
				if(modifiedParamsBean != null)
				{
					LOG.trace ("bean ref   " + beanRef);
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}         
	        
	        
			// Without an Inputs bean in the request, nothing is added to the response, but config
			// has already been updated above.
			if(configCopy != null)
			{
				
				configCopy.setParam("HeatCoolChangeover.InputName", inputName.newCopy());
				getResponse().addBean("Inputs", configCopy);
			}
	 
        return isPass;
	    }
	    catch (LocalizableRuntimeException lre)
	    {
			// Localized errors pass their lexicon key rather than message text into the error
			// bean. The forward then switches to the failure view.
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure"); //$NON-NLS-1$
	    	return false;
	    }
	    catch (Exception e)
	    {
	    	// Any other exception is reported with its localized message text instead of a key,
	    	// using the same failure forward.
	    	LOG.trace("In the CATCH of validate");
	    	e.printStackTrace();
	    	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure"); //$NON-NLS-1$
	    	return false;
	    }
	}
	/**
	 * Field-change entry point. It runs onLoad with isRuleFired true, so the shared validate
	 * follows the pin rule.
	 */
	@Override
	public void onLoadDuringFieldChange(BAscotBean config, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(config, true, warningMap, request);
	}
	
	
	/**
	 * Shared check called after edits and field changes. As written, it has no rules and returns
	 * true for any input, so the name checks on OK happen in validateOnUnload.
	 */
	public boolean validate(BAscotBean config, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		boolean isValid = true;
		
	
		return isValid;
	}
	
	
	
	
	/***********************
	*  Validate Rules on ok Click
	*  1. Length Check
	*  2. Duplicate Check against Accessory loops 1, 2 and the other inputs
	*  3. Invalid character Check
	*/	
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		// DeviceConfigBean supplies the accessory loop names and the stored changeover name. bean
		// is the Inputs bean being closed and supplies the other input names.
		BAscotBean deviceInfoBean = (BAscotBean)session.getBean("DeviceConfigBean");
		
		BHonString inputName = bean.getParamAsString("HeatCoolChangeover.InputName");
		// A disabled name skips every check, including the modified mark at the end. onLoad
		// disables the name when the pin is zero or less.
		if(inputName.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean changedConfigCopy=(BAscotBean)deviceInfoBean.newCopy();
			// The name's facets carry the length limits and, when present, the units used to
			// convert them.
			facets = inputName.getFacets();
		   	BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// 1. Length Check
		   	float minLength = facets.getf("min", 0);
			// A missing min or max facet defaults to 0, so a max facet must be present or any
			// non-empty name fails the check.
			float maxLength = facets.getf("max", 0);
			// When a units facet other than NULL is set, both limits are converted from those
			// units to DISPLAY_UNIT at the facet precision before comparing.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				minLength = 	(float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0), minLength);
				maxLength =		(float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0), maxLength);
			}
			// Limits are compared with the string length, and a NaN limit turns off that side of
			// the check. Example: min 1 and max 10 reject an empty name and an 11-character name,
			// but accept the 9-character name HCC input.
			if((!Double.isNaN(minLength) && (inputName.getValue().length() < minLength)) ||(!Double.isNaN(maxLength) && (inputName.getValue().length() > maxLength)))
			{
				throw new LocalizableRuntimeException("error","Inputs.InputName.LengthGreater",new Object[] {  "Heat Cool Changeover",new Integer(18) });
				
			}	
			
			// 2. Duplicate Check
			boolean maxLengthSensor   = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled();
			// These flags hold whether each Loop 1 input's name is enabled, with maxLengthSensor
			// for MainSensor and minLengthSensDev for SetPoint. A disabled input is never
			// compared, even if its name matches.
			boolean valueCurrentSensor = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled();
			boolean loopDisableSensor = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled();
			boolean occupancyStatus = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled();
			boolean minLengthSensDev = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled();
			
			
			if(maxLengthSensor)
			{
				// The comparison ignores case, so Heat Cool and heat cool clash. The first match
				// throws with the clashing name as a message argument, and no later check runs.
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue() });
				}
			}				
			if(valueCurrentSensor)
			{
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue() });
				}
			}
			
			if(loopDisableSensor)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue() });
				}
			}
			
			if(occupancyStatus)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue() });
				}
			}
			
			if(minLengthSensDev)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue() });
				}
			}
			
			//Accessory Loop 2
			maxLengthSensor   = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled();
			// The same five flags are reused for Loop 2, each read again from its Loop 2 path
			// before any comparison.
			minLengthSensDev = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled();
			valueCurrentSensor = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled();
			loopDisableSensor = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled();
			occupancyStatus = ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled();
			if(maxLengthSensor)
			{
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue() });
				}
			}	
			if(minLengthSensDev)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue() });
				}
			}
			if(valueCurrentSensor)
			{
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue() });
				}
			}
			
			if(loopDisableSensor)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue() });
				}
			}
			
			if(occupancyStatus)
			{				
				if(inputName.getValue().equalsIgnoreCase(((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)deviceInfoBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue() });
				}
			}
				
			//SpaceTemp
			 if(((BHonString)bean.getParam("SpaceTemp.InputName")).getIsEnabled())
			 {
				 // From here on, the other inputs are read from bean rather than DeviceConfigBean,
				 // so the names held in the bean being closed are compared. Again, an input takes
				 // part only when its name is enabled.
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("SpaceTemp.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("SpaceTemp.InputName")).getValue() });
				 }
			 }
			 
			//SpaceTempSetPoint
			 if(((BHonString)bean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("SpaceTempSetPoint.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("SpaceTempSetPoint.InputName")).getValue() });
				 }
			 }
			 
			//AirFlowVelocitySensor
			 if(((BHonString)bean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AirFlowVelocitySensor.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("AirFlowVelocitySensor.InputName")).getValue() });
				 }
			 }
			 
			 // DischargeTemp
			 if(((BHonString)bean.getParam("DischargeTemp.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("DischargeTemp.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("DischargeTemp.InputName")).getValue() });
				 }
			 }
			 
			 //SupplyTemp
			 if(((BHonString)bean.getParam("SupplyTemp.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("SupplyTemp.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("SupplyTemp.InputName")).getValue() });
				 }
			 }
			 
			 //OutdoorAirTemp
			 if(((BHonString)bean.getParam("OutdoorAirTemp.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("OutdoorAirTemp.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("OutdoorAirTemp.InputName")).getValue() });
				 }
			 }
			 
			 //SpaceCO2Sensor
			 if(((BHonString)bean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("SpaceCO2Sensor.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("SpaceCO2Sensor.InputName")).getValue() });
				 }
			 }
			 
			 //SpaceRelativeHumidityCenter
			 if(((BHonString)bean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue() });
				 }
			 }
			 
			 // OverrideInput
			 if(((BHonString)bean.getParam("OverrideInput.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("OverrideInput.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("OverrideInput.InputName")).getValue() });
				 }
			 }
			 
			 // MonitorSwitch
			 if(((BHonString)bean.getParam("MonitorSwitch.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("MonitorSwitch.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("MonitorSwitch.InputName")).getValue() });
				 }
			 }
			 
			 // OccupancySensor
			 if(((BHonString)bean.getParam("OccupancySensor.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("OccupancySensor.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("OccupancySensor.InputName")).getValue() });
				 }
			 }
			 
			 // WindowOpen
			 if(((BHonString)bean.getParam("WindowOpen.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("WindowOpen.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("WindowOpen.InputName")).getValue() });
				 }
			 }
			 
			 // GeneralInputToReportNetwork
			 if(((BHonString)bean.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("GeneralInputToReportNetwork.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("GeneralInputToReportNetwork.InputName")).getValue() });
				 }
			 }
			 
			 // PeripheralMinPos
			 if(((BHonString)bean.getParam("PeripheralMinPos.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("PeripheralMinPos.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("PeripheralMinPos.InputName")).getValue() });
				 }
			 }
			 // OutdoorHumidityValue
			 if(((BHonString)bean.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("OutdoorHumidityValue.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("OutdoorHumidityValue.InputName")).getValue() });
				 }
			 }
			// StaticPressure
			 if(((BHonString)bean.getParam("StaticPressure.InputName")).getIsEnabled())
			 {
				 if(inputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("StaticPressure.InputName")).getValue()))
				 {
					 throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {  "Heat Cool Changeover", ((BHonString)bean.getParam("StaticPressure.InputName")).getValue() });
				 }
			 }			 
			 
			// 3. Invalid character check
			 AscotValidator.hasInvalidCharacters(inputName.getValue(),"Heat Cool Changeover");			
			// Once all checks pass, the name is compared with the one stored in DeviceConfigBean.
			// Only when they match, ignoring case, is the name added to ModifiedParamsInfo under
			// the Inputs bean ref; a different name adds nothing here.
			BHonString hccInputBean = (BHonString)deviceInfoBean.getParam("Inputs.HeatCoolChangeover.InputName");
			if(inputName.getValue().equalsIgnoreCase(hccInputBean.getValue()))
			{	
				String beanRef = null;	
				BModifiedParamsBean modifiedParamsBean = null;
				beanRef = ((BAscotBean)deviceInfoBean.getParam("Inputs")).getBeanRef();
				if(beanRef != null)
				{
					beanRef = beanRef+"_HeatCoolChangeover.InputName";
					modifiedParamsBean = null;	
						modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
						
					// A session without ModifiedParamsInfo, or an Inputs bean without a ref,
					// leaves the mark unset without an error.
					if(modifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}
			}			
		}		
	}
	
	/**
	 * Gives the fields default values so that facets is not null before validateOnUnload replaces
	 * it.
	 */
	private final void initFields()
	{
	    this.facets = BFacets.DEFAULT;
	    this.unit = BUnit.DEFAULT;
	    this.symbol = "";
	}

	/**
	 * The only constructor. It runs initFields so each instance starts with the default field
	 * values.
	 */
	public InputNameRules() {
		 initFields();
	}
}
