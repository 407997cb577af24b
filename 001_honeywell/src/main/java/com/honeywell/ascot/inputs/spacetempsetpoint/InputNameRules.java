/*
 * Keeps the name parameter of one space temperature setpoint input consistent with the rest of a
 * device configuration. The onLoad paths decide whether the name field is enabled from the flow
 * type and the pin, force it visible, and, when the request carries an "Inputs" bean, copy the
 * updated field into that bean. The no-argument validate writes the changed value from the request
 * into the session's configuration bean, records the parameter as modified, and returns the
 * updated "Inputs" bean in the response. validateOnUnload checks an enabled name against length
 * limits taken from its facets, against every enabled sibling input name (case-insensitively) and
 * against invalid characters. It throws a LocalizableRuntimeException at the first rule that
 * fails.
 */
package com.honeywell.ascot.inputs.spacetempsetpoint;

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
 * The facets field is shared state between calls: validateOnUnload replaces it on each run with
 * the facets of the name being checked.
 */
public class InputNameRules extends AscotValidator {
	
	/**
	 * Starts as BFacets.DEFAULT through initFields; validateOnUnload overwrites it and reads the
	 * min, max, units, DISPLAY_UNIT and precision facets from it.
	 */
	BFacets facets;
	BUnit   oUnit;
	String symbol;
	
	/**
	 * Runs only the enable/visible logic of onLoadForWizardLoad, with no request and no warnings
	 * pass, so no bean other than asBean is touched.
	 */
	public void enableDisableWidget(BAscotBean asBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(asBean,false, null);
	}
	/** onLoad
	 Called during field change; validates when isWarnings is set.

	 @param asBean The device configuration bean.
	 @param isWarnings Flag indicating whether validation is being performed
	 for new warning messages or not.
	 @param oWarnings Container for warning messages from recent validations.
	 @param oRequest The request containing input data from the client and validation information.
	 @throws Exception Unexpected error encountered.

	 */
     private final void onLoad(BAscotBean asBean,boolean isWarnings, BWarningMap oWarnings, IUIFwRequest oRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
	 {
		 // Set only when the request carries an "Inputs" bean; the copy and restore steps below
		 // depend on it.
		 BAscotBean aOverInputsBean = null;
		 Object InputName = null;
		 BHonString defaultSpaceTempName = null;
		 
		 // Full dotted path into the configuration bean; the "Inputs" bean from the request uses
		 // the shorter "SpaceTempSetPoint.InputName" form of the same parameter.
		 BHonString deviceTempName = asBean.getParamAsString("Inputs.SpaceTempSetPoint.InputName");
		 // The value in the request's "Inputs" bean is read now, before the assignment further
		 // down overwrites that entry, so it can be restored afterwards.
		 if (oRequest!=null && oRequest.getBean("Inputs")!=null)
		 {
			 aOverInputsBean = (BAscotBean)oRequest.getBean("Inputs");
			 defaultSpaceTempName = aOverInputsBean.getParamAsString("SpaceTempSetPoint.InputName");
			 
		 }
		 
		 // Becomes true only when the pin is zero or less and the value is reset to "Set point";
		 // it decides whether the earlier "Inputs" value is put back.
		 boolean setPointDefaulted = false;
		 
		 BDeviceInfo deviceInfo = (BDeviceInfo) oRequest.getSession().getBean("DeviceInfo");
		 
		 boolean isStepModified = false;
		 boolean isFirmwareDeviceType = false;
		 boolean isIncrementalSetpoints = false;
		 
		 boolean isEnabled = deviceTempName.getIsEnabled();
		 boolean isVisible = deviceTempName.getIsVisible();
		 //To enable / disable widgets based on the other conditions (eg:flow type)
		 if ( asBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		 {
			 // The enable rule is one chain checked in order: a flow type tag of ShareWallModule
			 // or FlowTracking (compared ignoring case) disables the field whatever the pin;
			 // otherwise a pin of zero or less disables it; only a positive pin with any other
			 // flow type enables it. Example: tag "flowtracking" with pin 3 gives disabled, tag
			 // "Other" with pin 3 gives enabled.
			 deviceTempName.setIsEnabled(false);			
		 }
		 else if ( asBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
		 {
			 deviceTempName.setIsEnabled(false);
		 } 
		 else if( asBean.getParamAsInteger("Inputs.SpaceTempSetPoint.Pin").getValue() <= 0)
		 {
			 deviceTempName.setIsEnabled(false);
			
		 }
		 else
		 {
			 deviceTempName.setIsEnabled(true);
			 
		 }
		 // Checked apart from the flow type chain, so a field disabled by ShareWallModule with pin
		 // 5 keeps its current name, while any pin of zero or less always resets the name to "Set
		 // point".
		 if (asBean.getParamAsInteger("Inputs.SpaceTempSetPoint.Pin").getValue() <= 0)
		 {
			 deviceTempName.setValue("Set point");
			 if (!setPointDefaulted)
				 setPointDefaulted = true;
		 }
		 // Visibility is forced on in every branch; only the enabled flag varies.
		 deviceTempName.setIsVisible(true);
		 
		 if (oRequest!=null &&  oRequest.getBean("Inputs")!=null)
		 {
			 aOverInputsBean = (BAscotBean)oRequest.getBean("Inputs");    
			 // The copy carries the new enabled and visible flags into the "Inputs" bean. When no
			 // reset happened, the next line puts the value read earlier back into it, so only the
			 // flags change there; after a reset the "Set point" value is kept instead.
			 aOverInputsBean.setParam("SpaceTempSetPoint.InputName",deviceTempName.newCopy());
			 if (!setPointDefaulted)   
				 ((BHonString)aOverInputsBean.getParam("SpaceTempSetPoint.InputName")).setValue(defaultSpaceTempName.getValue());
			 
		 }
		 
		 // Warning validation runs only on the field change path; enableDisableWidget passes
		 // false.
		 if (isWarnings==true)
		 {
			 
			 
			 if (isStepModified) 
			 {
				 String OverBasePathname=((BAscotBean)asBean.getParam("Inputs")).getBeanRef();
				 if (OverBasePathname != null)
				 {
					 OverBasePathname+="_SpaceTempSetPoint.InputName";
					 BModifiedParamsBean oModifiedParamsBean = null;
					 if (oRequest != null)
					 {
						 oModifiedParamsBean = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
					 }
					 if (oModifiedParamsBean != null)
					 {
						 LOG.trace("bean ref   "+OverBasePathname);
						 oModifiedParamsBean.addModifiedParam(OverBasePathname);
					 }
				 }
				 
				 if (aOverInputsBean == null && deviceTempName.getIsEnabled())
				 {
					 BHonBoolean aStepModifiedFlag = new BHonBoolean();
					 aStepModifiedFlag.setValue(true);
					 try
					 {
						 asBean.setParam("Inputs.isStepModified",aStepModifiedFlag);
					 }
					 catch(InvalidParamException ip)
					 {
						 
					 }
				 }
			 }
			 
			 
			 // The boolean returned by the three-argument validate is not used here.
			 validate(asBean, oWarnings,oRequest);
		 }
		 
	 }
	 
	 /**
	  * Same enable chain as onLoad, without the "Set point" reset and without touching any request
	  * bean, so it can run when there is no request.
	  */
	 private final void onLoadForWizardLoad(BAscotBean asBean,boolean isWarnings, BWarningMap oWarnings ) throws LocalizableRuntimeException, InvalidParamException, Exception
	 {
		 
		 BHonString deviceTempName = asBean.getParamAsString("Inputs.SpaceTempSetPoint.InputName");
		 
		 //To enable / disable widgets based on the other conditions (eg:flow type)
		 
		 if ( asBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		 {
			 deviceTempName.setIsEnabled(false);			
		 }
		 else if ( asBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
		 {
			 deviceTempName.setIsEnabled(false);
		 } 
		 else if( asBean.getParamAsInteger("Inputs.SpaceTempSetPoint.Pin").getValue() <= 0)
		 {
			 deviceTempName.setIsEnabled(false);
			
		 }
		 else
		 {
			 deviceTempName.setIsEnabled(true);
			 
		 }
		 
		 // Visibility is forced on here as in onLoad.
		 deviceTempName.setIsVisible(true);
		 
	 }
	 
	 /** validate
	 It validates the current settings and returns true if all is cool,
	 or false with an error message if not.

	 @return true if validation is successful
	         false if validation fails
	*/
	public boolean validate()
	{
		
		// Any exception thrown in this block becomes an error message bean and a "failure" forward
		// in the response instead of propagating.
		try
		{
			// The configuration bean and warning map come from the session, the edited value from
			// the request's "ChangedBean".
			IUIFwRequest oRequest = getRequest();
			IUIFwSession aSession = oRequest.getSession();
			BAscotBean asBean = (BAscotBean)aSession.getBean("DeviceConfigBean");
			BWarningMap oWarnings = (BWarningMap)aSession.getBean("warningMap");
			BHonString aValue = (BHonString)oRequest.getBean("ChangedBean");
			// Written into the configuration bean before the step validation below, so the
			// validation works on the new value, not the stored one.
			asBean.setParam("Inputs.SpaceTempSetPoint.InputName",aValue);
			
			
			boolean isStepValidationSuccess = validate(asBean,oWarnings,oRequest);
			// May be null; the response gets an "Inputs" bean only when the request supplied one.
			BAscotBean overInputsBean = (BAscotBean)oRequest.getBean("Inputs");
			
			// The modified-parameter key is the "Inputs" bean reference with
			// "_SpaceTempSetPoint.InputName" appended; for a reference "R" the key is
			// "R_SpaceTempSetPoint.InputName". A null reference skips recording.
			String OverBasePathname=((BAscotBean)asBean.getParam("Inputs")).getBeanRef();
			if (OverBasePathname != null)
			{
				OverBasePathname+="_SpaceTempSetPoint.InputName";
				BModifiedParamsBean oModifiedParamsBean = null;
				if (oRequest != null)
				{
					oModifiedParamsBean = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
				}
				// If the session holds no "ModifiedParamsInfo" bean, the change is not recorded
				// and validation goes on.
				if (oModifiedParamsBean != null)
				{
					LOG.trace("bean ref   "+OverBasePathname);
					oModifiedParamsBean.addModifiedParam(OverBasePathname);
				}
			}
			if (overInputsBean != null)
			{
				// A copy of the new value is stored, and the updated bean is added to the response
				// under the same "Inputs" name.
				overInputsBean.setParam("SpaceTempSetPoint.InputName",aValue.newCopy());
				getResponse().addBean("Inputs",overInputsBean);
			}
			return isStepValidationSuccess;
		}
		
		
		catch (LocalizableRuntimeException le)
		{
			// Caught ahead of the general Exception handler, so the message bean carries the
			// lexicon key of the exception rather than a localized text.
			BAxWzMessageBean errorContext = new BAxWzMessageBean();
			errorContext.setMessageType(BMessageType.error);
			errorContext.setErrorMessage(le.getLexiconKey());
			
			getResponse().addBean("ErrorMessageBean", errorContext);
			getResponse().setForward("failure");
			return false;
		}
		
		catch (Exception ee)
		{
			// For any other exception the localized message text becomes the error message, and
			// the stack trace is printed.
			LOG.trace("In the CATCH of validate");
			ee.printStackTrace();
			BAxWzMessageBean errorContext = new BAxWzMessageBean();
			errorContext.setMessageType(BMessageType.error);
			errorContext.setErrorMessage(ee.getLocalizedMessage());
			
			getResponse().addBean("ErrorMessageBean", errorContext);
			getResponse().setForward("failure");
			return false;
			
		}
		
		
	}
	
	/** onLoadDuringFieldChange
	Called during onFieldChange with true flag for validation for warnings

	@param asBean The device configuration bean.
	@param oWarnings Container for warning messages from recent validations.
	@param oRequest The request containing input data from the client and validation information.
	@throws Exception Unexpected error encountered.
	*/
	public void onLoadDuringFieldChange(BAscotBean asBean, BWarningMap oWarnings, IUIFwRequest oRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		// The only caller shown that passes true, which turns on the warnings pass in onLoad.
		onLoad(asBean,true,oWarnings, oRequest);
	}

	/** validate
	Always succeeds; there are no step-level checks for this field.

	@param asBean The device configuration bean.
	@param oWarnings Container for warning messages from recent validations.
	@param oRequest The request containing input data from the client and validation information.
	@throws Exception Unexpected error encountered.
	*/
	public boolean validate( BAscotBean asBean, BWarningMap oWarnings,IUIFwRequest oRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}
     /**
      * block is the inputs bean and is read with short names such as "SpaceTemp.InputName"; asBean
      * is the full configuration bean from the session and is read with full paths. Nothing is
      * checked while the name field is disabled.
      */
     public  void validateOnUnload(IUIFwSession session,BAscotBean block ) throws LocalizableRuntimeException,
	  InvalidParamException, Exception 
	  {
		  BAscotBean asBean = ((BAscotBean)session.getBean("DeviceConfigBean"));
	 
		  BHonString deviceTempName = block.getParamAsString("SpaceTempSetPoint.InputName");
		  
		  if (deviceTempName.getIsEnabled())
		  { 
			  BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			  BAscotBean tempBean = (BAscotBean)asBean.newCopy();
			  
			  // Reassigns the shared facets field, so the limits below always come from the name
			  // currently being checked.
			  facets=deviceTempName.getFacets(); 
			 
			  BEngineeringUnitBean oEngUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			  
			  
			 
			  // Both limits default to 0 when the facet is missing, and both are compared with the
			  // number of characters in the name, not with a numeric value.
			  float nMin = facets.getf("min", 0);
			  float nMax = facets.getf("max", 0);
			  // When a units facet is set and is not BUnit.NULL, both limits are converted from
			  // those units to the DISPLAY_UNIT facet at the precision facet (default 0) before
			  // comparing.
			  if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
			  {
				  nMin=(float)UnitsConverterUtility.convertTo((BUnit)(facets.get("units")),(BUnit)(facets.get("DISPLAY_UNIT")),facets.geti("precision",0),nMin);
				  nMax=(float)UnitsConverterUtility.convertTo((BUnit)(facets.get("units")),(BUnit)(facets.get("DISPLAY_UNIT")),facets.geti("precision",0),nMax);          
				  
			  }
			 
			  // A NaN limit disables that side of the check. Example: min 2 and max 10 with the
			  // name "AB1234567890" (12 characters) fails on max; with no min or max facet both
			  // limits are 0, so any name of one or more characters fails on max.
			  if ((java.lang.Double.isNaN(nMin ) == false && deviceTempName.getValue().length() < nMin )||
					  ( java.lang.Double.isNaN(nMax) == false &&deviceTempName.getValue().length() > nMax ))
			  {
				  throw new
				  LocalizableRuntimeException("error", 
						  "Inputs.InputName.LengthGreater",new Object[]{("Space Temerature Setpoint"),new Integer(18)});
			  }
			  // Each duplicate check compares against a sibling only when that sibling is enabled,
			  // ignores case ("Setpoint" matches "SETPOINT"), and throws at the first match with
			  // the sibling's value as the second message argument. The order of the checks
			  // decides which sibling is reported.
			  if (((BHonString) block.getParam("SpaceTemp.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("SpaceTemp.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "SpaceTemp.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("AirFlowVelocitySensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "AirFlowVelocitySensor.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("DischargeTemp.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("DischargeTemp.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "DischargeTemp.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("SupplyTemp.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("SupplyTemp.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "SupplyTemp.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("OutdoorAirTemp.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("OutdoorAirTemp.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "OutdoorAirTemp.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("SpaceCO2Sensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("SpaceCO2Sensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "SpaceCO2Sensor.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "SpaceRelativeHumidityCenter.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("OverrideInput.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("OverrideInput.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "OverrideInput.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("HeatCoolChangeover.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("HeatCoolChangeover.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "HeatCoolChangeover.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("MonitorSwitch.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("MonitorSwitch.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "MonitorSwitch.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("OccupancySensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("OccupancySensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "OccupancySensor.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("WindowOpen.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("WindowOpen.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "WindowOpen.InputName")).getValue()});
			  }
			  
			  // The same rule is applied to every sibling in block, one after another, ending with
			  // StaticPressure.
			  if ((((BHonString) block.getParam(
			  "GeneralInputToReportNetwork.InputName")).getIsEnabled()) &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("GeneralInputToReportNetwork.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "GeneralInputToReportNetwork.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("PeripheralMinPos.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("PeripheralMinPos.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "PeripheralMinPos.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("OutdoorHumidityValue.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("OutdoorHumidityValue.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "OutdoorHumidityValue.InputName")).getValue()});
			  }
			  if (((BHonString) block.getParam("StaticPressure.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) block.
							  getParam("StaticPressure.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temperature Setpoint"),
					  ((BHonString) block.getParam(
			  "StaticPressure.InputName")).getValue()});
			  }
			  //Accessory loop inputs are checked against the device configuration bean
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
			  {
				  // The accessory loop names are read from asBean by full path, so they are
				  // checked even though they are not in block.
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
			  }
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});
			  }
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});
			  }
			  
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
			  }
			  
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});
			  }
			  // Loop2 is checked for the same five inputs as Loop1, in a different order.
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});
			  }
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});
			  }
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});
			  }
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});
			  }
			  
			  if (((BHonString) asBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
					  deviceTempName.getValue().equalsIgnoreCase(((BHonString) asBean.
							  getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
			  {
				  throw new LocalizableRuntimeException("error",
						  "Inputs.InputName.Duplicate",
						  new Object[]
					  {("Space Temerature Setpoint"),
					  ((BHonString) asBean.getParam(
			  "AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
			  }
			  
			  // Runs only after the length and every duplicate check have passed, so it applies
			  // only to names that pass all of them.
			  hasInvalidCharacters(deviceTempName.getValue(),"Space Temerature Setpoint");
			  // The stored value in the configuration bean; the name in block is compared with it,
			  // ignoring case.
			  BHonString orgValue    = (BHonString)asBean.getParam("Inputs.SpaceTempSetPoint.InputName");
			  
			  if( deviceTempName.getValue().equalsIgnoreCase(orgValue.getValue())) //if both the default input names are same
			  {
				  // Same key rule as in validate: the "Inputs" bean reference plus
				  // "_SpaceTempSetPoint.InputName"; a null reference records nothing.
				  String OverBasePathname=((BAscotBean)asBean.getParam("Inputs")).getBeanRef();
				  if (OverBasePathname != null)
				  {
					  OverBasePathname+="_SpaceTempSetPoint.InputName";
					  BModifiedParamsBean oModifiedParamsBean = null;
					  // Read straight from the session passed in, since this method has no
					  // request.
					  BModifiedParamsBean oModifiedParamsBean1 = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					  if (oModifiedParamsBean1 != null)
					  {
						  LOG.trace("bean ref   "+OverBasePathname);
						  
						  oModifiedParamsBean1.addModifiedParam(OverBasePathname);
					  }
				  }
			  }
			  
			  
		  }
		  
	  }
	  
	   /**
	    * Gives the three fields defined starting values before any method reads them.
	    */
	   private final void  initFields()
	   {
		   facets = BFacets.DEFAULT;
		   oUnit = BUnit.DEFAULT;
		   symbol = "";
		   
	   }
	  
	  /**
	   * Sets the fields through initFields, so facets is never null before validateOnUnload
	   * replaces it.
	   */
	  public InputNameRules()
	  {
		  initFields();
	  }
	  
}
