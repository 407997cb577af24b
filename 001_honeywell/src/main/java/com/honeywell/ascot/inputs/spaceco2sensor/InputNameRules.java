/*
 * Drives the Space CO2 sensor input-name widget in a device configuration wizard, and validates
 * it. Loading ties the field's enabled flag to the sensor's pin number and always makes the field
 * visible. A field change also falls back to the name "Space CO2" when the pin is zero or less,
 * and mirrors the name into the "Inputs" step bean carried by the request. The no-argument
 * validate stores the edited name in the session's device configuration bean, records its path as
 * modified, and turns exceptions into an error bean with a "failure" forward. On unload,
 * validateOnUnload checks the name's length, case-insensitive clashes with other enabled input
 * names, and its characters.
 */
package com.honeywell.ascot.inputs.spaceco2sensor;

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

public class InputNameRules extends AscotValidator 
{


	/**
	 * Facets of the edited name, replaced on each validateOnUnload pass that reaches the length
	 * check; the constructor starts it at BFacets.DEFAULT.
	 */
	BFacets facets;	
	BUnit oUnit;
	String symbol; 
   		
	/**
	 * Sets only the enabled and visible flags; passing false and null means no validation runs and
	 * no warning map is needed.
	 */
	public void enableDisableWidget(BAscotBean beanCopy) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(beanCopy, false, null);
	}

	
		/**
		 * Field-change load: sets the name's flags from the pin, may reset its value, mirrors it
		 * into the request's "Inputs" step bean when present, and validates when validateWidgets
		 * is true; beanCopy is addressed from the root with full "Inputs.SpaceCO2Sensor..." paths.
		 */
		private final void onLoad(BAscotBean beanCopy,
								  boolean validateWidgets,
								  BWarningMap warningMap,
								  IUIFwRequest request) throws LocalizableRuntimeException,
								    						  InvalidParamException,
			 													  Exception
	{
		BAscotBean inpSteps=null;
		BDeviceInfo deviceInfo=null;
		BHonString inpStepName=null;
		// The step bean uses the shorter relative path "SpaceCO2Sensor.InputName" for the same
		// parameter.
		BHonString inputName = beanCopy.getParamAsString("Inputs.SpaceCO2Sensor.InputName");		
		if(request!=null && (request.getBean("Inputs")!=null))
		{			
			inpSteps = (BAscotBean)request.getBean("Inputs");
			// The step bean's current name is read before it is overwritten further down, so it
			// can be written back when the name is not defaulted.
			inpStepName = inpSteps.getParamAsString("SpaceCO2Sensor.InputName");
		}
		boolean inputNameDefaulted = false;
		deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean changed = false;
	     inputName.getIsEnabled();
    	 inputName.getIsVisible();
    	    
	     // A pin of zero or less disables the name field; e.g. pin 0 gives a disabled field, pin 3
	     // an enabled one.
	     if (beanCopy.getParamAsInteger("Inputs.SpaceCO2Sensor.Pin").getValue()<=0)
		 {
	       inputName.setIsEnabled(false);
		 }
	     else 
	     {
		   inputName.setIsEnabled(true);
		 }

    	 inputName.setIsVisible(true);
	
		// The same pin test also forces the default text "Space CO2" and sets inputNameDefaulted,
		// so the step bean keeps that default rather than its earlier name.
		if (beanCopy.getParamAsInteger("Inputs.SpaceCO2Sensor.Pin").getValue()<=0)
		{			
			  inputName.setValue("Space CO2");
			  if(!inputNameDefaulted)
		    	  inputNameDefaulted = true;
		}
        
		
		if(request!=null && request.getBean("Inputs")!=null)
		{			
			inpSteps = (BAscotBean)request.getBean("Inputs");
			// The step bean receives newCopy of the name; unless the name was just defaulted, its
			// text is then set back to the value read before this write, so with a pin assigned
			// the step keeps its own name text.
			inpSteps.setParam("SpaceCO2Sensor.InputName", inputName.newCopy());
			if(!inputNameDefaulted)
			{
				BHonString hStr = (BHonString)inpSteps.getParam("SpaceCO2Sensor.InputName");
				hStr.setValue(inpStepName.getValue());
			}
				
		}
		
		// Only onLoadDuringFieldChange passes true here; enableDisableWidget goes through
		// onLoadForWizardLoad and never reaches this block.
		if(validateWidgets)
		{
			if(changed)
			{
				// The modified key is the Inputs bean's reference plus
				// "_SpaceCO2Sensor.InputName"; e.g. a reference "Dev1.Inputs" gives
				// "Dev1.Inputs_SpaceCO2Sensor.InputName". Nothing is recorded when the reference
				// is null.
				String CO2SensorPath= ((BAscotBean)beanCopy.getParam("Inputs")).getBeanRef();
				if (CO2SensorPath!= null)
				{
					CO2SensorPath = CO2SensorPath.concat("_SpaceCO2Sensor.InputName");
					BModifiedParamsBean modifiedParamsInfo = null;
					if(request!=null)
					{
					  modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsInfo!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(CO2SensorPath).toString());
						modifiedParamsInfo.addModifiedParam(CO2SensorPath);
					}
				}
				// The step is marked modified on beanCopy only when the request carried no step
				// bean and the field is enabled; an InvalidParamException from setParam is
				// ignored, so loading goes on.
				if(inpSteps==null && inputName.getIsEnabled()==true)
				{
					BHonBoolean bboolean = new BHonBoolean();
					bboolean.setValue(true);
					try
					{
						beanCopy.setParam("Inputs.isStepModified",bboolean);
					}
					catch(InvalidParamException e)
					{
						
					}
				}
			}
			
			
			// Delegates to the three-argument validate overload, which returns true without
			// checks.
			validate(beanCopy,warningMap,request);	
		}
	}


		/**
		 * Sets only the enabled flag from the pin and makes the field visible; unlike onLoad it
		 * leaves the value and any step bean alone and never validates.
		 */
		private final void onLoadForWizardLoad(BAscotBean beanCopy,
								  boolean validateWidgets,
								  BWarningMap warningMap) throws LocalizableRuntimeException,
								    						  InvalidParamException,
			 													  Exception{
    	      
		BHonString inputName = beanCopy.getParamAsString("Inputs.SpaceCO2Sensor.InputName");
	
		if (beanCopy.getParamAsInteger("Inputs.SpaceCO2Sensor.Pin").getValue()<=0)
		{
			inputName.setIsEnabled(false);
		}
		else 
		{
			inputName.setIsEnabled(true);
		}
	    inputName.setIsVisible(true);
        
		
	}

 /**
  * Per-edit validation: reads "DeviceConfigBean" and "warningMap" from the session and
  * "ChangedBean" and "Inputs" from the request, returns the overload's result, or false when any
  * exception is caught.
  */
 public boolean validate()
 {	
	 try
	 {
	   	IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		BAscotBean beanCopy = (BAscotBean)session.getBean("DeviceConfigBean");
		BWarningMap warningMap= (BWarningMap)session.getBean("warningMap");
		BHonString changedBean = (BHonString)request.getBean("ChangedBean");
  		  
	   	// The edited name goes into the shared device bean before validating, so the overload and
	   	// later unload checks see the new value.
	   	beanCopy.setParam("Inputs.SpaceCO2Sensor.InputName",changedBean );
	   
	   	boolean returnFlag=validate(beanCopy,warningMap,request);
		
		BAscotBean inputSteps = (BAscotBean)request.getBean("Inputs");
		
		// Builds the same modified key as onLoad and records it whenever the bean reference is
		// non-null, whether or not validation passed.
		String CO2SensorPath= ((BAscotBean)beanCopy.getParam("Inputs")).getBeanRef();
		if (CO2SensorPath!= null)
		{
			CO2SensorPath = CO2SensorPath.concat("_SpaceCO2Sensor.InputName");
			BModifiedParamsBean modifiedParamsInfo = null;
			if(request!=null)
			{
			  modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			}
			if(modifiedParamsInfo!=null)
			{
				LOG.trace(new StringBuffer("bean ref   ").append(CO2SensorPath).toString());
				modifiedParamsInfo.addModifiedParam(CO2SensorPath);
			}
		}
				
		// The updated step bean is sent back in the response under "Inputs", so the wizard step
		// holds the same name as the device bean.
		if(inputSteps!=null)
		{
			inputSteps.setParam("SpaceCO2Sensor.InputName",changedBean.newCopy());
			
			getResponse().addBean("Inputs",inputSteps);
		}
					
		
		return returnFlag;
	}
	catch(LocalizableRuntimeException e)
	 {
	 	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		errorMessageBean.setMessageType(BMessageType.error);
		errorMessageBean.setErrorMessage(e.getLexiconKey());
		getResponse().addBean("ErrorMessageBean",errorMessageBean);
		getResponse().setForward("failure");
		return false;
	 }
	 catch(Exception e)
	 {
	 	 LOG.trace("In the CATCH of validate");
		 e.printStackTrace();
		 BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		 errorMessageBean.setMessageType(BMessageType.error);
		 errorMessageBean.setErrorMessage(e.getLocalizedMessage());
		 getResponse().addBean("ErrorMessageBean",errorMessageBean);
		 getResponse().setForward("failure");
		 return false;
	 }
 }
 
 /**
  * Entry point for a field change; runs onLoad with validation enabled.
  */
 public void onLoadDuringFieldChange(BAscotBean beanCopy, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException,
		InvalidParamException, Exception{
 	
 	onLoad(beanCopy,true,warningMap,request);
 
 }
   
 	
   		/**
   		 * Accepts every input: returns true without examining beanCopy, warningMap or request.
   		 */
   		public boolean validate(BAscotBean beanCopy,
								 BWarningMap warningMap,
								 IUIFwRequest request) throws LocalizableRuntimeException,
								    						  InvalidParamException,
															  Exception
	{
		boolean validationResult = true;
        return validationResult;
	}
   		
     /**
	  * Performs device level validation on the input name entered in this widget:
	  * length limits, duplicates with other input names and invalid characters.
	  */
 public void validateOnUnload(IUIFwSession session, BAscotBean beanCopy)
			throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		// Duplicate checks against accessory loop names and the stored name read the session's
		// device bean with full paths, while sibling inputs are read from beanCopy with paths
		// relative to the Inputs level.
		BAscotBean originalBean = (BAscotBean) session.getBean("DeviceConfigBean");
		
		BHonString changedBean = beanCopy.getParamAsString("SpaceCO2Sensor.InputName");
		// A disabled name, for example one with no pin assigned after onLoad, skips every check
		// below.
		if(changedBean.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean originalCopy = (BAscotBean) originalBean.newCopy();		
			
			facets = changedBean.getFacets();
		    BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// the min/max facets bound the length of the name
			float min=facets.getf("min",0f);
			float max=facets.getf("max",0f);
			
			// When the facets carry units other than BUnit.NULL, min and max are converted from
			// those units to DISPLAY_UNIT at the facet precision before being compared with the
			// name length.
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
			{
				min=(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
				max=(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}
			
			// Since && binds tighter than ||, this rejects a length below min or above max; e.g.
			// with min 1 and max 18, "" (0) and a 19-character name both throw. With no min or max
			// facets both default to 0, so only an empty name passes.
			if(!Double.isNaN(min) && changedBean.getValue().length()<min || !Double.isNaN(max) && changedBean.getValue().length()>max)
			{
				// The message arguments are the widget label and the fixed number 18, not the
				// facet maximum.
				throw new LocalizableRuntimeException("error", "Inputs.InputName.LengthGreater", new Object[]{"Space CO2 Sensor", new Integer(18)});
			}
	
		
					
			// Each check compares ignoring case and only against an enabled name, so "space co2"
			// clashes with an enabled "Space CO2". The first clash throws, naming the other
			// input's value, and the rest are skipped.
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled() &&
			    changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
			}
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
			{
					throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});
			}
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});
			}	
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
			}	
			
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});
			}
			
			//loop2
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
			{
				// The Loop2 checks repeat the Loop1 pattern over the same input kinds, in a
				// different order.
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});
			}	
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});
			}	
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
			{
				    	 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});
			}	
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});
			}	
			
			if(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)originalBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
			}	
			
			// Sibling inputs come from beanCopy, the edited copy, so unsaved edits to other names
			// in this step count as clashes.
			if(((BHonString)beanCopy.getParam("SpaceTemp.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("SpaceTemp.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("SpaceTemp.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("SpaceTempSetPoint.InputName")).getIsEnabled() &&
					 changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("SpaceTempSetPoint.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("SpaceTempSetPoint.InputName")).getValue()});
			}	
			
			
			if(((BHonString)beanCopy.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("AirFlowVelocitySensor.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("AirFlowVelocitySensor.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("DischargeTemp.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("DischargeTemp.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("DischargeTemp.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("SupplyTemp.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("SupplyTemp.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("SupplyTemp.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("OutdoorAirTemp.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("OutdoorAirTemp.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("OutdoorAirTemp.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("OverrideInput.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("OverrideInput.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("OverrideInput.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("HeatCoolChangeover.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("HeatCoolChangeover.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("HeatCoolChangeover.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("MonitorSwitch.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("MonitorSwitch.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("MonitorSwitch.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("OccupancySensor.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("OccupancySensor.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("OccupancySensor.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("WindowOpen.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("WindowOpen.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("WindowOpen.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("GeneralInputToReportNetwork.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("GeneralInputToReportNetwork.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("PeripheralMinPos.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("PeripheralMinPos.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("PeripheralMinPos.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("OutdoorHumidityValue.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("OutdoorHumidityValue.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("OutdoorHumidityValue.InputName")).getValue()});
			}	
			
			if(((BHonString)beanCopy.getParam("StaticPressure.InputName")).getIsEnabled() &&
				    changedBean.getValue().equalsIgnoreCase(((BHonString)beanCopy.getParam("StaticPressure.InputName")).getValue()))
			{
					 throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Space CO2 Sensor", ((BHonString)beanCopy.getParam("StaticPressure.InputName")).getValue()});
			}	
			
		 
			// The inherited character check runs only after the length and duplicate checks pass,
			// with the widget label as the second argument.
			hasInvalidCharacters(changedBean.getValue(),"Space CO2 Sensor");
			
			// The stored name is read with its full path from the session's device bean, not from
			// beanCopy.
			BHonString oldBeanValue =(BHonString) originalBean.getParam("Inputs.SpaceCO2Sensor.InputName");
			
			// The modified key is recorded here only when the edited name equals the stored one
			// ignoring case; e.g. stored "Space CO2" and edited "space co2" records it, while
			// "Room CO2" does not.
			if(changedBean.getValue().equalsIgnoreCase(oldBeanValue.getValue()))
			{
					String CO2SensorPath= ((BAscotBean)originalBean.getParam("Inputs")).getBeanRef();
				if (CO2SensorPath!= null)
				{
					CO2SensorPath = CO2SensorPath.concat("_SpaceCO2Sensor.InputName");
					BModifiedParamsBean modifiedParamsInfo = null;
					modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(CO2SensorPath).toString());
						modifiedParamsInfo.addModifiedParam(CO2SensorPath);
					}
				}
			}
			
		}
	}
 		   	
	/**
	 * Gives the fields their starting values; facets is later replaced in validateOnUnload.
	 */
	private final void initFields(){
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
   		
  
		/**
		 * Fields are set through initFields, so facets is never null before validateOnUnload
		 * assigns it.
		 */
		public InputNameRules()
		{
				initFields();
		}
}
