/*
 * Prepares and checks the name of the airflow velocity pressure input while an input configuration
 * step is loaded, edited and left. On load, the pin value in the session bean decides whether the
 * name field is enabled. A pin at or below zero also resets the name to a default, and the result
 * is mirrored into the request's "Inputs" bean. On a field change, validate() stores the new name
 * in the session's DeviceConfigBean, records it in the modified-parameter list and returns a copy
 * in the response. On unload, validateOnUnload checks an enabled name's length, its clashes with
 * other enabled input names and its characters, and throws a LocalizableRuntimeException at the
 * first failure.
 */
package com.honeywell.ascot.inputs.airflowvelocitysensor;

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
 * Keeps per-instance facets, unit and symbol fields; validateOnUnload overwrites facets, and the
 * other two are set only by initFields.
 */
public class InputNameRules extends AscotValidator
{
  /**
   * Requires a non-null request, because its session is read for the device info bean without a
   * null guard. Callers reach this through onLoadDuringFieldChange, which passes true for the
   * recovery flag.
   */
  private final void onLoad(BAscotBean p_sessionBean, boolean p_recoverFlag, BWarningMap p_warningMap, IUIFwRequest p_request) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
	  BAscotBean l_InputBean = null;
	  BHonString l_oldAirFlowVelocityPresureName = null;
     boolean l_isModified = false;
     BAscotBean l_deviceConfigBean = p_sessionBean;
     // The session bean addresses the name by its full path, while the request's "Inputs" bean
     // uses the shorter key relative to Inputs.
     BHonString l_AirFlowVelocityPresureName = l_deviceConfigBean.getParamAsString("Inputs.AirFlowVelocitySensor.InputName");
     if (null != p_request && null != p_request.getBean("Inputs"))
     {
    	 l_InputBean = (BAscotBean) p_request.getBean("Inputs");
    	 // Captures the name the step held before this load, so it can be put back below when no
    	 // default is applied.
    	 l_oldAirFlowVelocityPresureName = l_InputBean.getParamAsString("AirFlowVelocitySensor.InputName");
     }
      boolean l_isFreshData = false;
     
     boolean l_isNameModified = false;
     BDeviceInfo l_deviceInfo = (BDeviceInfo) p_request.getSession().getBean("DeviceInfo");
     boolean l_valueforTworks = false;
     l_AirFlowVelocityPresureName.getIsEnabled();
     l_AirFlowVelocityPresureName.getIsVisible();
     // A pin value of zero or below disables the name field, and any positive pin enables it; for
     // example pin 0 gives disabled and pin 3 gives enabled.
     if(p_sessionBean.getParamAsInteger("Inputs.AirFlowVelocitySensor.Pin").getValue() <= 0)
     {
    	 l_AirFlowVelocityPresureName.setIsEnabled(false);
     }
     else
     {
    	 l_AirFlowVelocityPresureName.setIsEnabled(true);
     }
     // Visibility does not depend on the pin; the field is shown either way.
     l_AirFlowVelocityPresureName.setIsVisible(true);
     // With no positive pin, the name is reset to the fixed default "Air flow" and flagged, so the
     // copy into the request bean below keeps that default.
     if(p_sessionBean.getParamAsInteger("Inputs.AirFlowVelocitySensor.Pin").getValue() <= 0)
     {
    	 l_AirFlowVelocityPresureName.setValue("Air flow");
        if(!l_isNameModified)
        {
           l_isNameModified = true;
        }
     }
    
     // Without a request "Inputs" bean, only the session bean's flags and value are updated.
     if (null != p_request && null != p_request.getBean("Inputs"))
     {
    	 l_InputBean = (BAscotBean) p_request.getBean("Inputs");
    	 // Copies the session name, with its enabled and visible flags, into the request bean.
    	 // When no default was applied, the value is then put back to the old one, so only the
    	 // flags change. For example, with pin 5 and old name "AV1", the request bean ends up
    	 // enabled with value "AV1".
    	 l_InputBean.setParam("AirFlowVelocitySensor.InputName", l_AirFlowVelocityPresureName.newCopy());
         if(!l_isNameModified)
         {
        	 // keep the name the step already had
        	 ((BHonString) l_InputBean.getParam("AirFlowVelocitySensor.InputName")).setValue(l_oldAirFlowVelocityPresureName.getValue());
         }
     }
       // Only the recovery path, which onLoadDuringFieldChange requests, reaches the
       // modified-parameter bookkeeping and the validate call below.
       if (p_recoverFlag)
       {
       if(l_isModified)
       {
           String l_bref_Basterm3D = "";
          Object l_valBasterm3D;
          String l_componentBeanRef1 = ((BAscotBean)p_sessionBean.getParam("Inputs")).getBeanRef();
          if(null!=l_componentBeanRef1)
          {
             // The modified-parameter key is the Inputs bean reference plus a suffix; a reference
             // "ref7" becomes "ref7_AirFlowVelocitySensor.InputName". validate() and
             // validateOnUnload build the same key.
             l_bref_Basterm3D = l_componentBeanRef1.concat("_AirFlowVelocitySensor.InputName");
             BModifiedParamsBean l_bean = null;
             if(p_request != null)
             {
                l_bean = (BModifiedParamsBean)p_request.getSession().getBean("ModifiedParamsInfo");
             }
             if(null!=l_bean)
             {
                LOG.trace("bean ref   "+l_bref_Basterm3D);
                l_bean.addModifiedParam(l_bref_Basterm3D);
             }
          }
          // Marks the whole step as modified on the session bean only when the request has no
          // "Inputs" bean and the name is enabled. An InvalidParamException from setParam is
          // caught and ignored, so it does not stop the load.
          if(null == l_InputBean && l_AirFlowVelocityPresureName.getIsEnabled())
          {
             BHonBoolean l_isStepModified = new BHonBoolean();
             l_isStepModified.setValue(true);
             try
             {
                p_sessionBean.setParam("Inputs.isStepModified", l_isStepModified);
             }
             catch(InvalidParamException l_ipex)
             {
             }
          }
       }
       // The three-argument validate runs after any bookkeeping, with the warning map passed
       // through.
       validate(p_sessionBean, p_warningMap, p_request);
     }
  }
  
  
  /**
   * Applies the same pin rule as onLoad to the enabled and visible flags only. It changes neither
   * the name's value nor any request bean, so it can run without a request.
   */
  private final void onLoadForWizardLoad(BAscotBean p_sessionBean,boolean p_recoverFlag, BWarningMap p_warningMap) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
     BAscotBean l_deviceConfigBean = p_sessionBean;
     BHonString l_AirFlowVelocityPresureName = l_deviceConfigBean.getParamAsString("Inputs.AirFlowVelocitySensor.InputName");
     
     if(p_sessionBean.getParamAsInteger("Inputs.AirFlowVelocitySensor.Pin").getValue() <= 0)
     {
    	 l_AirFlowVelocityPresureName.setIsEnabled(false);
     }
     else
     {
    	 l_AirFlowVelocityPresureName.setIsEnabled(true);
     }
     l_AirFlowVelocityPresureName.setIsVisible(true);
  }
  
  /**
   * Handles a change to the name field. The new value comes from the request's "ChangedBean", is
   * written into the session's DeviceConfigBean and is recorded as modified. A copy is returned in
   * the response's "Inputs" bean when the request carried one. Any exception becomes an error
   * message bean plus a "failure" forward, and the method then returns false.
   */
  @Override
  public boolean validate()
  {
     try
     {
		 IUIFwRequest l_request = getRequest();
		 IUIFwSession l_session = l_request.getSession();
		 BAscotBean l_DeviceConfigData = (BAscotBean) l_session.getBean("DeviceConfigBean");
		 BWarningMap l_warningMap = (BWarningMap) l_session.getBean("warningMap"); 
		 BHonString l_NewAirFlowVelName = (BHonString) l_request.getBean("ChangedBean");
		 // Stores the received bean itself under the full path, replacing whatever name the
		 // DeviceConfigBean held before.
		 l_DeviceConfigData.setParam("Inputs.AirFlowVelocitySensor.InputName", l_NewAirFlowVelName);
		 boolean l_isvalidate = validate(l_DeviceConfigData, l_warningMap, l_request);
		 BAscotBean l_exitsBean = null;
	     l_exitsBean = (BAscotBean) l_request.getBean("Inputs");
	     String l_bref_MainSensor = "";
	     Object l_valMainSensor;
	     // With no bean reference on the Inputs bean, no modified-parameter key can be built, so
	     // the entry is skipped.
	     String l_componentBeanRefs = ((BAscotBean)l_DeviceConfigData.getParam("Inputs")).getBeanRef();
	     if(null!=l_componentBeanRefs)
	     {
	         l_bref_MainSensor = l_componentBeanRefs.concat("_AirFlowVelocitySensor.InputName");
	         BModifiedParamsBean l_beans = null;
	         if(l_request != null)
	         {
	             l_beans = (BModifiedParamsBean)l_request.getSession().getBean("ModifiedParamsInfo");
	         }
	         if(null!=l_beans)
	         {
	            LOG.trace("bean ref   "+l_bref_MainSensor);
	            l_beans.addModifiedParam(l_bref_MainSensor);
	         }
	     }
    	// The response gets an "Inputs" bean only if the request already carried one; it holds a
    	// copy of the new name.
    	if(l_exitsBean != null)
    	{
	    	 l_exitsBean.setParam("AirFlowVelocitySensor.InputName", l_NewAirFlowVelName.newCopy());
	         getResponse().addBean("Inputs", l_exitsBean);
    	}
		 return l_isvalidate;
     }
     catch(LocalizableRuntimeException l_lex)
     {
        BAxWzMessageBean errInfo = new BAxWzMessageBean();
        errInfo.setMessageType(BMessageType.error);
        errInfo.setErrorMessage(l_lex.getLexiconKey());
        getResponse().addBean("ErrorMessageBean", errInfo);
        getResponse().setForward("failure");
        return false;        
     }
     catch(Exception l_ex)
     {
    	 LOG.trace("In the CATCH of validate");
    	 l_ex.printStackTrace();
        BAxWzMessageBean errInfo = new BAxWzMessageBean();
        errInfo.setMessageType(BMessageType.error);
        errInfo.setErrorMessage(l_ex.getLocalizedMessage());
        getResponse().addBean("ErrorMessageBean", errInfo);
        getResponse().setForward("failure");
        return false; 
     }
  }
  /**
   * Entry point for field changes that runs onLoad in recovery mode with the given warning map and
   * request.
   */
  public void onLoadDuringFieldChange(BAscotBean p_sessionBean, BWarningMap p_warningMap, IUIFwRequest p_request) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
     onLoad(p_sessionBean,true,p_warningMap,p_request);
  } 
  /**
   * Performs no checks and returns true. In validate() the result therefore depends only on
   * whether an earlier step threw.
   */
  @Override
  public boolean validate(BAscotBean p_sessionBean, BWarningMap p_warningMap,IUIFwRequest p_request) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
     boolean l_isNotValid = true;
     return l_isNotValid;
  }
  /**
   * Refreshes just the enabled and visible flags from the pin, with no recovery, no warning map
   * and no request.
   */
  public void enableDisableWidget(BAscotBean p_sessionBean) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
     onLoadForWizardLoad(p_sessionBean,false,null);
  }
  /**
   * p_session2 is read with keys relative to Inputs, while the accessory loop names are read by
   * full path from the session's DeviceConfigBean. A disabled name skips every check. Checks run
   * in a fixed order: length, then sibling names, then accessory loop names, then characters, then
   * modified-parameter marking.
   */
  @Override
  public void validateOnUnload(IUIFwSession p_session, BAscotBean p_session2)
  throws LocalizableRuntimeException,InvalidParamException,Exception
  {
     BAscotBean l_deviceConfigBean = (BAscotBean) p_session.getBean("DeviceConfigBean");
     BHonString l_AirFlowVelocityName = p_session2.getParamAsString("AirFlowVelocitySensor.InputName");
     if(l_AirFlowVelocityName.getIsEnabled())
     {
        BDeviceInfo l_deviceInfo = (BDeviceInfo) p_session.getBean("DeviceInfo");
        BAscotBean l_oldDeviceConfigBean = (BAscotBean) l_deviceConfigBean.newCopy();            
        // Replaces the shared facets field with the name's facets, so later reads of the field see
        // this input's limits.
        facets = l_AirFlowVelocityName.getFacets(); 
        BEngineeringUnitBean l_enggUnitBean = (BEngineeringUnitBean) p_session.getBean("EngineeringUnitBean");
        // Missing "min" or "max" facets default to 0. With no "max" facet, any non-empty name is
        // longer than 0 and fails the length check.
        float minLength = facets.getf("min", 0.0f);
        float maxLength = facets.getf("max", 0.0f);
        // Limits are converted from the facet unit to the "DISPLAY_UNIT" facet, using the
        // "precision" facet (default 0), only when a unit other than BUnit.NULL is present.
        if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
        {
           minLength = (float)UnitsConverterUtility.convertTo(
                 (BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), 
                 facets.geti("precision", 0), minLength);
           maxLength = (float)UnitsConverterUtility.convertTo(
                 (BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), 
                 facets.geti("precision", 0), maxLength);
        }
        // Compares the character count of the name with the limits; a NaN limit disables that
        // side. For example, with min 1 and max 18, a 20-character name throws, as does an empty
        // one.
        if ((!Double.isNaN(minLength) && l_AirFlowVelocityName.getValue().length() < minLength) ||
              (!Double.isNaN(maxLength) && l_AirFlowVelocityName.getValue().length() > maxLength))
        {
           throw new LocalizableRuntimeException(
                 "error", "Inputs.InputName.LengthGreater",
                 new Object[] { "Airflow Velocity Pressure", new Integer(18) });
        }
        // Each sibling name takes part only while enabled, and the comparison ignores case;
        // "Supply" clashes with "SUPPLY". The first clash throws, naming this input and the
        // clashing value.
        if(((BHonString)p_session2.getParam("SpaceTemp.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("SpaceTemp.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("SpaceTemp.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("SpaceTempSetPoint.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("SpaceTempSetPoint.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("DischargeTemp.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("DischargeTemp.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("DischargeTemp.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("SupplyTemp.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("SupplyTemp.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("SupplyTemp.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("OutdoorAirTemp.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("OutdoorAirTemp.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("OutdoorAirTemp.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("SpaceCO2Sensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("SpaceCO2Sensor.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("OverrideInput.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("OverrideInput.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("OverrideInput.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("HeatCoolChangeover.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("HeatCoolChangeover.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("HeatCoolChangeover.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("MonitorSwitch.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("MonitorSwitch.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("MonitorSwitch.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("OccupancySensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("OccupancySensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("OccupancySensor.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("WindowOpen.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("WindowOpen.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("WindowOpen.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("GeneralInputToReportNetwork.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("GeneralInputToReportNetwork.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("PeripheralMinPos.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("PeripheralMinPos.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("PeripheralMinPos.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("OutdoorHumidityValue.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("OutdoorHumidityValue.InputName")).getValue()});
            }
        }
        if(((BHonString)p_session2.getParam("StaticPressure.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) p_session2.getParam("StaticPressure.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"AirFlow Velocity Pressure",((BHonString)p_session2.getParam("StaticPressure.InputName")).getValue()});
            }
        }
        // Accessory loop names are checked the same way, five for Loop1 and five for Loop2, but
        // they are read from the full DeviceConfigBean rather than from p_session2.
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});
            }
        }
        if(((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled())
        {
        	if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(((BHonString) l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
            {
               throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[] {"Airflow Velocity Pressure",((BHonString)l_deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
            }
        }
        // The inherited character check runs only after every length and duplicate check has
        // passed, with the label to use in its message.
        hasInvalidCharacters(l_AirFlowVelocityName.getValue(),"AirFlow Velocity Pressure");
        // When the name equals the DeviceConfigBean's stored name, ignoring case, the parameter is
        // recorded in the session's modified-parameter list under the same key format that onLoad
        // and validate() use.
        BHonString l_OldAirFlowVelName = (BHonString) l_deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName");
        if(l_AirFlowVelocityName.getValue().equalsIgnoreCase(l_OldAirFlowVelName.getValue()))
        {
	        String l_componentBeanRef22 = ((BAscotBean)l_deviceConfigBean.getParam("Inputs")).getBeanRef();
	           String l_bref_MainSensor = "";
	           Object l_valMainSensor=null;
	           if(null!=l_componentBeanRef22)
	           {
	              l_bref_MainSensor = l_componentBeanRef22.concat("_AirFlowVelocitySensor.InputName");
	              BModifiedParamsBean l_bean = (BModifiedParamsBean)p_session.getBean("ModifiedParamsInfo");
	              if(null!=l_bean)
	              {
	                 LOG.trace("bean ref   "+l_bref_MainSensor);
	                 l_bean.addModifiedParam(l_bref_MainSensor);
	              }
	           }
        }
     }
  }
  /**
   * Gives the fields their defaults; the constructor calls it, so facets is never null before
   * validateOnUnload replaces it.
   */
  private void initFields()
  {
     facets = BFacets.DEFAULT;
     oUnit = BUnit.DEFAULT;
     symbol = "";
  }
  public InputNameRules()
  {
     initFields();
  }

  /**
   * Holds the facets last read by validateOnUnload, starting from BFacets.DEFAULT.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
}
