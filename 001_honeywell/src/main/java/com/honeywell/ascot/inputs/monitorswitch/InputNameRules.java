/*
 * Applies the rules for the monitor switch input name in a configuration wizard: whether the name
 * field is enabled, what it holds when no pin is assigned, and whether an edited name is
 * acceptable. The pin number drives the field's state. A pin of zero or less disables the field,
 * and the request-driven load path also forces the value to "Switch monitor" and mirrors it into
 * the request's "Inputs" bean. validate() handles a field change: it takes the changed bean from
 * the request, stores it in the session's device configuration and echoes a copy back in the
 * response. validateOnUnload enforces length limits from the field's facets and case-insensitive
 * uniqueness against the other input names, throwing a localized exception on the first violation.
 */
package com.honeywell.ascot.inputs.monitorswitch;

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
 * Validator for the monitor switch input name; LOG, getRequest, getResponse and
 * hasInvalidCharacters come from the AscotValidator hierarchy rather than being declared here.
 */
public class InputNameRules extends AscotValidator {
	
	/**
	 * Facets of the name being checked; set to BFacets.DEFAULT on construction and overwritten by
	 * validateOnUnload, so it reflects the most recent unload check.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Wizard-load entry that updates only the enabled and visible flags of the name from the pin,
	 * without touching its value, the request beans or validation.
	 */
	public void enableDisableWidget(BAscotBean inConfigBean)  throws LocalizableRuntimeException,
	InvalidParamException,
	Exception{
		onLoadForWizardLoad(inConfigBean,false, null);
	}

	
	/**
	 * Full field-change load: sets the name's flags from the pin, forces the default name when no
	 * pin is assigned, and mirrors the result into the request's Inputs bean. The request's
	 * session is read unconditionally at the device-info lookup, so callers must pass a non-null
	 * request even though later steps test it for null.
	 */
	private final void onLoad(BAscotBean inConfigBean,boolean bValidate, BWarningMap warningMap,IUIFwRequest request)  throws LocalizableRuntimeException,
	InvalidParamException,
	Exception
	{

		BAscotBean BInputsbean = null;
		BHonBoolean BHBValue;
		// The configuration's name parameter whose flags, and possibly value, are adjusted below.
		BHonString tempBHString = inConfigBean.getParamAsString("Inputs.MonitorSwitch.InputName");
		BHonString statfulCopy=null;
		// Keeps the name object the request's Inputs bean held before this load; its value is
		// reapplied later when a pin is assigned, so the user's text survives the copy.
		if(request != null && request.getBean("Inputs")!=null)
		{
			BInputsbean = (BAscotBean)request.getBean("Inputs");
			statfulCopy= BInputsbean.getParamAsString("MonitorSwitch.InputName");
		}
		boolean bIsStful =false;
		BDeviceInfo myBDeviceInfo=(BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean bModified = false;
		boolean bModifiedLowerLimit = false;
		boolean bModifiedUpperLimit = false;
		
		boolean bEnabled = tempBHString.getIsEnabled();
		boolean bVisible = tempBHString.getIsVisible();

		
		// The pin decides everything here: zero or less, for example 0 or -1, means no pin is
		// assigned and disables the field; 1 or more enables it.
		int iPin = inConfigBean.getParamAsInteger("Inputs.MonitorSwitch.Pin").getValue();
	
		if(iPin <=0)
		{
			tempBHString.setIsEnabled(false);
		}
		else
		{
			tempBHString.setIsEnabled(true);
		}
		// The field is shown in both cases; only its enabled state varies.
		tempBHString.setIsVisible(true);

		// With no pin, the name is reset to "Switch monitor", and bIsStful records that this
		// default, not the earlier request value, must be kept in the Inputs bean.
		if(iPin <=0)
		{
			tempBHString.setValue("Switch monitor");
			if(!bIsStful)
			{
				bIsStful =true;
			}
		}

		if(request != null && request.getBean("Inputs")!=null)
		{
			BInputsbean = (BAscotBean)request.getBean("Inputs");
			// Replaces the Inputs bean's name with a copy that carries the new enabled and visible
			// flags.
			BInputsbean.setParam("MonitorSwitch.InputName", tempBHString.newCopy());
		
			// When a pin is assigned, the copy's value is set back to the previously held name so
			// only the flags change; for example, pin 3 with a prior name "Door" keeps "Door", now
			// enabled.
			if(!bIsStful)
			{
				((BHonString)BInputsbean.getParam("MonitorSwitch.InputName")).setValue( statfulCopy.getValue());	
			}

		}
		



		if(bValidate)
		{
			if(bModified)
			{

				String fullRefString = ((BAscotBean)inConfigBean.getParam("Inputs")).getBeanRef();

				if(fullRefString != null)
				{
					fullRefString = fullRefString.concat("_MonitorSwitch.InputName");
					BModifiedParamsBean modParamBean=null;
					if (request != null)
					{
						modParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modParamBean!=null)
					{
						LOG.trace("bean ref   "+fullRefString);
						modParamBean.addModifiedParam(fullRefString);
					}
				}
		
				if(BInputsbean==null)
				{

					if(tempBHString.getIsEnabled())
					{
						BHBValue= new BHonBoolean();
						BHBValue.setValue(true);
						try
						{
							inConfigBean.setParam("Inputs.isStepModified", BHBValue);
						}catch(InvalidParamException ipex){
						}

					}
				}
			}

			// Runs the three-argument validate, which returns true without inspecting its
			// arguments.
			boolean bValidated = validate(inConfigBean, warningMap, request);
		}



	}
	

	
	/**
	 * Flag-only variant of onLoad: enables the name for a pin of 1 or more, disables it otherwise
	 * and always makes it visible, leaving the value and every request bean untouched.
	 */
	private final void onLoadForWizardLoad(BAscotBean inConfigBean,boolean bValidate, BWarningMap warningMap )  throws LocalizableRuntimeException,
	InvalidParamException,
	Exception
	{

		BHonString tempBHString = inConfigBean.getParamAsString("Inputs.MonitorSwitch.InputName");
		boolean bEnabled = tempBHString.getIsEnabled();
		boolean bVisible = tempBHString.getIsVisible();

		
		int iPin = inConfigBean.getParamAsInteger("Inputs.MonitorSwitch.Pin").getValue();
	
		if(iPin <=0)
		{
			tempBHString.setIsEnabled(false);
		}
		else
		{
			tempBHString.setIsEnabled(true);
		}
		tempBHString.setIsVisible(true);



	}
	
	/**
	 * Field-change handler driven by the framework request. The changed name bean replaces the
	 * configuration's name, is validated, is recorded as modified and is sent back in the
	 * response's Inputs bean. Any exception becomes an error message bean with a "failure"
	 * forward, and false is returned.
	 */
	public boolean validate()
	{
		boolean bRetVal=false;

		try{
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		// Session beans: the device configuration being edited and the warning map handed to
		// validation.
		BAscotBean inConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BWarningMap warningMap=  (BWarningMap)session.getBean("warningMap");

		BHonString hBString = (BHonString)request.getBean("ChangedBean");
		// Stores the changed bean itself, not a copy, under the configuration path before
		// validating.
		inConfigBean.setParam("Inputs.MonitorSwitch.InputName",hBString);

		

		// The three-argument validate returns true, so bRetVal is true on every path that finishes
		// the try block without an exception.
		bRetVal = validate(inConfigBean, warningMap, request);

		BAscotBean BInputsbean = (BAscotBean)request.getBean("Inputs");
		String fullRefString =((BAscotBean)inConfigBean.getParam("Inputs")).getBeanRef();

		// Records the key "<beanRef>_MonitorSwitch.InputName" in the session's modified-parameter
		// list; with a bean ref of "Inputs1" the key is "Inputs1_MonitorSwitch.InputName". Nothing
		// is recorded when the ref or the list bean is null.
		if(fullRefString != null)
		{
			fullRefString = fullRefString.concat("_MonitorSwitch.InputName");
			BModifiedParamsBean modParamBean=null;
			if (request != null)
			{
				modParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			}
			if(modParamBean!=null)
			{
				LOG.trace("bean ref   "+fullRefString);
				modParamBean.addModifiedParam(fullRefString);
			}
		}


		// The response carries the request's Inputs bean holding a new copy of the changed name;
		// without an Inputs bean in the request, nothing is added.
		if(BInputsbean!=null)
		{
			BInputsbean.setParam("MonitorSwitch.InputName", hBString.newCopy());
			getResponse().addBean("Inputs",BInputsbean);
		}
		

		
		}catch(LocalizableRuntimeException locRuntimex){

			// Localized failures report their lexicon key as the message rather than formatted
			// text.
			BAxWzMessageBean tempBean = new BAxWzMessageBean();
			tempBean.setMessageType(BMessageType.error);
			tempBean.setErrorMessage(locRuntimex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", tempBean);
			getResponse().setForward("failure");
			bRetVal = false;

		}		
		catch(Exception ec){
			// Any other failure is traced, printed to standard error and reported with its
			// localized message.
			LOG.trace("In the CATCH of validate");
			ec.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(ec.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			bRetVal=false;
		}
		
		return bRetVal;
	}
	
	/**
	 * Field-change load entry that runs onLoad with validation turned on.
	 */
	public void onLoadDuringFieldChange(BAscotBean inConfigBean,BWarningMap warningMap,IUIFwRequest request)  throws LocalizableRuntimeException,
	InvalidParamException,
	Exception
	{
		onLoad(inConfigBean,true, warningMap,request );
	}

	
	/**
	 * Rule-specific validation hook; it accepts every input by returning true.
	 */
	public boolean validate(BAscotBean inConfigBean,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException,
	InvalidParamException,
	Exception
	{

		boolean retval = true;
		
		return retval;
	}

	/**
	 * Unload check for the name held in swObj, run only when that name is enabled. It enforces the
	 * length limits first, then case-insensitive uniqueness, then the character check, and the
	 * first failure throws. Accessory loop names are read from the session's DeviceConfigBean, and
	 * the remaining input names from swObj.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean swObj) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString hBString = swObj.getParamAsString("MonitorSwitch.InputName");
		int length;
		// Used only as the figure shown in the LengthGreater message; the limits actually compared
		// come from the facets below.
		length=18;
		// A disabled name, such as one left without a pin by onLoad, skips every check.
		if(hBString.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean tempBean = (BAscotBean)DeviceConfigBean.newCopy();
		
			facets = hBString.getFacets();
		  	
			
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		
			// Each limit is 0 when the facets lack a min or max entry.
			float fMinVal = facets.getf("min",0.0f);
			float fMaxVal = facets.getf("max",0.0f);
			// When the facets carry a unit, both limits are converted to the display unit at the
			// facet precision before they are compared with the character count.
			if((facets.get("units")!=null) && (facets.get("units")!=BUnit.NULL))
			{
				fMinVal = (float)(UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),fMinVal));
				fMaxVal = (float)(UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),fMaxVal));	

			}
						
		// Compares the name's character count with the limits, skipping any limit that is NaN;
		// with min 1 and max 18, a 19-character name fails and throws LengthGreater.
		if (
				(!Double.isNaN(fMinVal)&& (hBString.getValue().length() < fMinVal)) || 
				(!Double.isNaN(fMaxVal)&& hBString.getValue().length() > fMaxVal)
			) 
			{			
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.LengthGreater",new Object[] { "Monitor Switch",new Integer(length) });
				throw lre;				
			}
		
			// Each enabled sibling name is compared ignoring case; for example, "Fan" against
			// "FAN" throws Duplicate naming the clashing value. Disabled siblings are never
			// compared, so they may share the name.
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});
					throw lre;				
				}
			}

			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});
					throw lre;				
				}
			}
			// Loop 2 checks the same five inputs as loop 1 in a different order; only the first
			// clash found is reported.
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
				 {
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)DeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
					throw lre;				
				}
			}
			
			// space temp check
			if(((BHonString)swObj.getParam("SpaceTemp.InputName")).getIsEnabled())
			{				
				// From here the compared names come from swObj, the same bean the checked name was
				// read from, using paths relative to it.
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("SpaceTemp.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("SpaceTemp.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)swObj.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("SpaceTempSetPoint.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("SpaceTempSetPoint.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("AirFlowVelocitySensor.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("AirFlowVelocitySensor.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("DischargeTemp.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("DischargeTemp.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("DischargeTemp.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)swObj.getParam("SupplyTemp.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("SupplyTemp.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("SupplyTemp.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)swObj.getParam("OutdoorAirTemp.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("OutdoorAirTemp.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("OutdoorAirTemp.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("SpaceCO2Sensor.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("SpaceCO2Sensor.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)swObj.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("OverrideInput.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("OverrideInput.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("OverrideInput.InputName")).getValue()});
					throw lre;				
				}
			}
			
			if(((BHonString)swObj.getParam("HeatCoolChangeover.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("HeatCoolChangeover.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("HeatCoolChangeover.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("OccupancySensor.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("OccupancySensor.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("OccupancySensor.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("WindowOpen.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("WindowOpen.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("WindowOpen.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("GeneralInputToReportNetwork.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("GeneralInputToReportNetwork.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("PeripheralMinPos.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("PeripheralMinPos.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("PeripheralMinPos.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("OutdoorHumidityValue.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("OutdoorHumidityValue.InputName")).getValue()});
					throw lre;				
				}
			}
			if(((BHonString)swObj.getParam("StaticPressure.InputName")).getIsEnabled())
			{
				if((hBString.getValue()).equalsIgnoreCase(((BHonString)swObj.getParam("StaticPressure.InputName")).getValue()))
				{
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] { "Monitor Switch",((BHonString)swObj.getParam("StaticPressure.InputName")).getValue()});
					throw lre;				
				}
			}
		// Character check through the inherited helper, given the label used in messages; it is
		// reached only after the length and duplicate checks pass.
		hasInvalidCharacters(hBString.getValue(),"Monitor Switch");
        

		// Compares with the name stored in the session's configuration, ignoring case; on a match,
		// the same modified-parameter key as in validate() is recorded.
		BHonString origBHString=(BHonString)(DeviceConfigBean.getParam("Inputs.MonitorSwitch.InputName"));
		if(hBString.getValue().equalsIgnoreCase(origBHString.getValue()))
		{
			String fullRefString =((BAscotBean)DeviceConfigBean.getParam("Inputs")).getBeanRef();
			if(fullRefString != null)
			{
				fullRefString = fullRefString.concat("_MonitorSwitch.InputName");
				BModifiedParamsBean modParamBean=null;
				modParamBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				if(modParamBean!=null)
				{
					LOG.trace("bean ref   "+fullRefString);
					modParamBean.addModifiedParam(fullRefString);
				}
			}
                }
		}

	}


	/**
	 * Sets the fields to library defaults, so facets holds BFacets.DEFAULT until the first unload
	 * check replaces it.
	 */
	private final void initialize()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
		
	/**
	 * Starts with default facets, the default unit and an empty symbol.
	 */
	public InputNameRules()
	{
		initialize();
	}	
}
