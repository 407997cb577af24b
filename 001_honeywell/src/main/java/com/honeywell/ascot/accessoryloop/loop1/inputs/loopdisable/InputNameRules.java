/*
 * Keeps the Loop 1 loop-disable input name of an accessory loop configuration consistent and
 * checks it. The request-driven validate() stores the edited name in the session's device
 * configuration, marks it as modified, mirrors it into the request's AccessoryLoop bean and
 * reports any exception as an error bean with a "failure" forward. onLoadDuringFieldChange and
 * enableDisableWidget set the name field's enabled and visible flags from the selected input
 * source. The field-change path also resets the name to a default for some sources and pushes the
 * result into the AccessoryLoop bean. validateOnUnload checks an enabled name for length, for
 * case-insensitive clashes with other enabled input names and for invalid characters, throwing a
 * LocalizableRuntimeException at the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable;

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
 * The rules work on two views of the same setting: the session's "DeviceConfigBean", whose paths
 * start with "AccessoryLoop.", and the per-request "AccessoryLoop" bean, whose paths start at
 * "Loop1." or "Loop2.".
 */
public class InputNameRules extends AscotValidator
{
  /**
   * Starts as BFacets.DEFAULT and is replaced by the name's own facets each time validateOnUnload
   * checks an enabled name, so it holds the facets of the last name checked.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;

  /**
   * The defaults give the fields non-null values before any validation has run.
   */
  public InputNameRules()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Entry point for an edit of the name field, and the only method here that catches exceptions.
   * It returns the overload's result on success and false after reporting an error.
   */
  public boolean validate()
  {
    try {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      
      // get changed bean
      BHonString changedBean = (BHonString)request.getBean("ChangedBean");
      // The edited value has to be stored in the device configuration before the overload runs, so
      // that the overload sees the new name.
      deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName", changedBean);
      // The three-argument overload below returns true without checks, so isValidated is true
      // whenever this line is reached.
      boolean isValidated=validate(deviceConfigBean, warningMap,request );

	  // This bean is optional in the request. When it is absent, the device configuration is
	  // updated but no AccessoryLoop bean is sent back.
	  BAscotBean accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
         BAscotBean loopBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs");
         // A null bean reference skips the modified-parameter bookkeeping without any error.
         String beanRef =	loopBean.getBeanRef();
         if ( beanRef != null )
		 {
            // The modified key is the inputs bean's reference plus a fixed suffix. For example, a
            // reference "L1In" gives "L1In_LoopDisable.InputName".
            String actualBeanRef = beanRef + "_LoopDisable.InputName";
            BModifiedParamsBean modifiedParams = null;
            if (request != null) {
              // The "ModifiedParamsInfo" session bean collects the keys of edited parameters. If
              // the session has none, the edit is still stored but not recorded.
              modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
            }
            if (modifiedParams != null) {
              LOG.trace("bean ref   " + actualBeanRef);
              modifiedParams.addModifiedParam(actualBeanRef);
            }
				
         }
     
        if (accessoryBean != null)
        {
        	// The AccessoryLoop bean receives newCopy() of the edited value rather than the
        	// instance just placed in the device configuration. Adding it to the response returns
        	// the updated loop to the caller.
        	accessoryBean.setParam("Loop1.Inputs.LoopDisable.InputName",changedBean.newCopy());
            getResponse().addBean("AccessoryLoop", accessoryBean);
        }
        return isValidated;
    
    }catch( LocalizableRuntimeException lre ){
    	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
    	errorMessageBean.setMessageType(BMessageType.error);
    	errorMessageBean.setErrorMessage(lre.getLexiconKey());
    	getResponse().addBean("ErrorMessageBean", errorMessageBean);
    	getResponse().setForward("failure");
    	return false;
    }catch(Exception e){
		LOG.trace("In the CATCH of validate");
		e.printStackTrace();
		BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		errorMessageBean.setMessageType(BMessageType.error);
		errorMessageBean.setErrorMessage(e.getLocalizedMessage());
		getResponse().addBean("ErrorMessageBean", errorMessageBean);
		getResponse().setForward("failure");
		return false;
	}
  }
  
  /**
   * Applies the input-source rules to the name inside the given device configuration bean and
   * copies the result into the request's AccessoryLoop bean. When changeOccur is true it then runs
   * the change bookkeeping and the validate overload. The request must not be null, because it is
   * dereferenced when DeviceInfo is read.
   */
  private final void onLoad(BAscotBean bean, boolean changeOccur,BWarningMap warningMap ,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception{
	  
	  BAscotBean loop1Bean = null;
	  BHonString changedBean = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName");
	  BHonString loop1Name = null;
	  // The AccessoryLoop name is read here, before the copy further down overwrites it, so that
	  // its old value can be put back when the source does not force a default name.
	  if((request != null) && (request.getBean("AccessoryLoop") != null)){
		  loop1Bean = (BAscotBean)request.getBean("AccessoryLoop");
		  loop1Name = loop1Bean.getParamAsString("Loop1.Inputs.LoopDisable.InputName");
	  }
	  boolean flag = false;
	  BDeviceInfo di = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
	  int changed = 0;

	  boolean enabled=changedBean.getIsEnabled();
	  boolean visible=changedBean.getIsVisible();
	  // Each branch compares the source enum's tag case-insensitively. "MainApplicationOutput" and
	  // "SharedInput" make the name disabled and hidden. "Undefined" and the four snapshot tags
	  // make it disabled but visible. Any other tag makes it enabled and visible.
	  if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("MainApplicationOutput")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(false);
	}else if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("SharedInput")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(false);
	}else if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("Undefined")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("nviDlcShed_stateoutSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else{
		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);
	}
	  
	  // Only four sources reset the name to "L1_Loop Disable": "Undefined",
	  // "DLC_Shed_stateoutSnapshot", "nviMonDigOUTPUTSnapshot" and "Free1DigOUTPUTSnapshot".
	  // "nviDlcShed_stateoutSnapshot" and the hidden sources keep their current value here. The
	  // flag records that a default was applied.
	  if ((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag().equalsIgnoreCase("Undefined")){
		   changedBean.setValue("L1_Loop Disable");
		   if(flag == false) flag = true;
	   }else if((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag().equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
		   changedBean.setValue("L1_Loop Disable");
		   if(flag == false) flag = true;
	   }else if((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag().equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
		   changedBean.setValue("L1_Loop Disable");
		   if(flag == false) flag = true;
	   }else if((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag().equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
		   changedBean.setValue("L1_Loop Disable");
		   if(flag == false) flag = true;
	   }
	  
	  // The whole name bean, flags included, is copied into the AccessoryLoop bean. If no default
	  // was applied, the copy's value is then replaced by the name captured earlier. For example,
	  // with source "SharedInput" the AccessoryLoop name becomes hidden but keeps the text it had
	  // before this call.
	  if((request != null) && (request.getBean("AccessoryLoop") != null)){
		  loop1Bean = (BAscotBean)request.getBean("AccessoryLoop");
		  loop1Bean.setParam("Loop1.Inputs.LoopDisable.InputName",changedBean.newCopy());
		  if(!flag){
			  ((BHonString)loop1Bean.getParam("Loop1.Inputs.LoopDisable.InputName")).setValue(loop1Name.getValue());
		  }
	  }
	  
	
	  
	  // Only onLoadDuringFieldChange passes true. enableDisableWidget uses the other method and
	  // never reaches this block.
	  if(changeOccur){

		  if(changed == 1){
			  
			  // The bookkeeping matches validate(): the inputs bean reference plus
			  // "_LoopDisable.InputName" is added to the session's modified-parameter list when
			  // both exist.
			  BAscotBean loop1Set = (BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs");
			  String beanRef =	loop1Set.getBeanRef();
			  if ( beanRef != null )
			  {
				  String actualBeanRef = beanRef + "_LoopDisable.InputName";
				  BModifiedParamsBean modifiedParams = null;
				  if (request != null)
				  {
					  modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				  }
				  if (modifiedParams != null) {
					  LOG.trace("bean ref   " + actualBeanRef);
					  modifiedParams.addModifiedParam(actualBeanRef);
				  }
				  
			  }
			  // A step-modified marker is set only when there is no AccessoryLoop bean in the
			  // request and the name ended up enabled. If the device configuration rejects the
			  // parameter with InvalidParamException, the marker is skipped silently.
			  if((loop1Bean==null) && (changedBean.getIsEnabled())){
					BHonBoolean flagStepModified = new BHonBoolean();
					flagStepModified.setValue(true);
					try{
						bean.setParam("AccessoryLoop.isStepModified",flagStepModified);
					} catch (InvalidParamException e) {
                        //ignore
                    }
			  }
		  }

		   // Runs the three-argument validate, which returns true. Its result is not used here.
		   validate(bean, warningMap, request);
	  }
  }
  
  /**
   * Applies the same source-to-flags rules as onLoad, but only to the device configuration bean.
   * It does not change the name's value, read a request or write an AccessoryLoop bean.
   * changeOccur and warningMap are not read.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean changeOccur,BWarningMap warningMap) throws LocalizableRuntimeException,InvalidParamException, Exception{
	  
	  BHonString changedBean = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName");
	  if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("MainApplicationOutput")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(false);
	}else if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("SharedInput")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(false);
	}else if (((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("Undefined")){
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("nviDlcShed_stateoutSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else if(((bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource")).getValue().getTag()).equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
		changedBean.setIsEnabled(false);
		changedBean.setIsVisible(true);
	}else{
		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);
	}
  }

  /**
   * Used where only the widget's enabled and visible state must follow the input source, for
   * example when a wizard page is loaded.
   */
  public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException, Exception {
      onLoadForWizardLoad(bean,false,null);
  }

  /**
   * Field-change entry point. It always passes changeOccur as true, so the change bookkeeping and
   * the validate overload run after the flags are applied.
   */
  public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap	warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception
  {
	  onLoad(bean,true,warningMap,request);
  }

  /**
   * Returns true unconditionally. Callers that depend on its result, such as validate(), therefore
   * see success unless an exception is thrown before or during the call.
   */
  public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception
  {
	  return true;
  }

  /**
   * Final check before the page is left. A disabled name is not checked at all. For an enabled
   * name, the order is length bounds, duplicates, then characters, and the first failure throws.
   * The AccessoryLoop names come from the accessoryLoop argument, and the device inputs come from
   * the session's DeviceConfigBean.
   */
  public void validateOnUnload(IUIFwSession session,BAscotBean accessoryLoop) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString loop1InputName = accessoryLoop.getParamAsString("Loop1.Inputs.LoopDisable.InputName");
	 	if(loop1InputName.getIsEnabled()){
	 		BDeviceInfo di = (BDeviceInfo)session.getBean("DeviceInfo");
		 	BAscotBean devConfigBean = (BAscotBean)deviceConfigBean.newCopy();
		 	facets = loop1InputName.getFacets();
		 	BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		   	  // A missing "min" or "max" facet reads as 0.
		   	  float minVal = facets.getf("min",0);
			  float maxVal = facets.getf("max",0);
			  // When the facets carry units, both bounds are converted from the stored unit to the
			  // facet's DISPLAY_UNIT at the facet's precision before being compared.
			  if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
				  minVal = (float) UnitsConverterUtility.convertTo(
									(BUnit) facets.get("units"),
									(BUnit) facets.get("DISPLAY_UNIT"),
									facets.geti("precision", 0), minVal);
					maxVal = (float) UnitsConverterUtility.convertTo(
									(BUnit) facets.get("units"),
									(BUnit) facets.get("DISPLAY_UNIT"),
									facets.geti("precision", 0), maxVal);
			  }
			  
			  // The bounds apply to the name's character count, and a NaN bound is skipped. For
			  // example, with min 1 and max 18, an empty name (length 0) fails the minimum and a
			  // 19-character name fails the maximum. Both cases throw the same LengthGreater key
			  // with the arguments "Loop Disable" and 18.
			  if(!Double.isNaN(minVal) && loop1InputName.getValue().length()<minVal ||
						!Double.isNaN(maxVal) && loop1InputName.getValue().length()>maxVal){
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.Loop1.LoopDisable.InputName.LengthGreater", new Object[]{"Loop Disable", new Integer(18)});
			}
			
			// Each duplicate check follows the same pattern: another name counts only while it is
			// enabled, and equality ignores case. So "Fan" clashes with an enabled "FAN" but not
			// with a disabled one. The exception carries "LoopDisable" and the other name's value.
			if(((BHonString)accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});	
				}
			}
		
			// Loop 2's inputs are checked as well, including Loop 2's own loop-disable name, so
			// the two loops cannot share a name case-insensitively.
			if(((BHonString)accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});	
				}
			}
			
			// From here on, the names come from the device-level Inputs section of the session's
			// device configuration, not from the accessoryLoop argument.
			if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});	
				}
			}
			
			if(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled()){
				if(loop1InputName.getValue().equalsIgnoreCase((((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()))){
					throw  new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"LoopDisable",((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});	
				}
			}
	 
			// Runs only after the length and duplicate checks have passed. It is inherited from
			// AscotValidator, and its second argument labels the field in any error.
			hasInvalidCharacters(loop1InputName.getValue(),"LoopDisable");
			
			// Compares the checked name with the copy held in the session's device configuration.
			// Only when the two are equal, ignoring case, is the parameter recorded as modified.
			// For example, "Pump" against a stored "pump" is recorded, while "Pump" against "Fan"
			// is not.
			BHonString loop1InputValue = (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName");
			if(loop1InputName.getValue().equalsIgnoreCase(loop1InputValue.getValue()))
	        {
	          BAscotBean loopBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs");
	          
	          String beanRef =	loopBean.getBeanRef();
	          if ( beanRef != null )
	  		  {
	             // The same key format as in validate(), built from the inputs bean reference. It
	             // is recorded only if the session has a ModifiedParamsInfo bean.
	             String actualBeanRef = beanRef + "_LoopDisable.InputName";
	             BModifiedParamsBean modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
	             if (modifiedParams != null) {
	               LOG.trace("bean ref   " + actualBeanRef);
	               modifiedParams.addModifiedParam(actualBeanRef);
	             }
	   					
	          }

	        }
		     
	 	} 	 
	}				
}
