/*
 * Governs the input name of accessory loop 2's occupancy status input in a configuration wizard:
 * its enabled and visible flags, its default value, how an edit is stored and which names are
 * rejected. The tag of the loop's InputSource enum sets the flags. enableDisableWidget does this
 * on wizard load, and onLoadDuringFieldChange does it on field change, where it also copies the
 * name into the request's "AccessoryLoop" bean. The no-argument validate writes the edited
 * "ChangedBean" into the session's "DeviceConfigBean", records the name's path in the session's
 * "ModifiedParamsInfo" and returns the AccessoryLoop bean in the response. validateOnUnload then
 * checks the name's length against its facets, its uniqueness among other enabled input names and
 * its characters, and stops at the first failure by throwing LocalizableRuntimeException.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus;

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
 * Each method reads the beans it needs from its arguments, from the session or from getRequest().
 * The facets field is the only field written outside construction, and it is written in
 * validateOnUnload.
 */
public class InputNameRules extends AscotValidator
{
	/**
	 * Sets only the enabled and visible flags from the current InputSource. No request or warning
	 * map is passed, so nothing is defaulted, copied into the AccessoryLoop bean or validated
	 * here.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	  /**
	   * Works on two copies of the name. inputNameDataPoint lives in bean under the full
	   * "AccessoryLoop." path. When the request holds an "AccessoryLoop" bean, that bean keeps its
	   * own copy under the path without that prefix. That copy's value is read into inputNameBean
	   * first, before it is overwritten further down, so the text already entered can be put back
	   * after the flags are refreshed.
	   */
	  private void onLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warnings,IUIFwRequest request)
	  throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	    BHonString propertyValue_RetVal = null;
	    BAscotBean deviceConfigBean = null;
	
				// Written into the name whenever the InputSource tag is Undefined, replacing any
				// text the name held.
				String defaultInputName = "L2_Occ Status";
			
				BHonString inputNameDataPoint = bean.getParamAsString("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName");
				BHonString inputNameBean = null;
				// Without an "AccessoryLoop" request bean, inputNameBean stays null. It is read
				// again only under the same condition further down.
				if(request != null && request.getBean("AccessoryLoop")!=null)
				{
					deviceConfigBean = (BAscotBean)request.getBean("AccessoryLoop");
		     	    inputNameBean = deviceConfigBean.getParamAsString("Loop2.Inputs.OccupancyStatus.InputName");
					 
				}
				
				// Becomes true only in the Undefined branch. It decides whether the earlier
				// AccessoryLoop value is restored after the copy.
				boolean nameDefaulted = false;
				BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
				 boolean isFieldChanged=false;   
				   int  spareIndex = 0;
				   boolean isFieldChangedOnSpare =false;
					
				boolean inputNameDataPointEnabled = inputNameDataPoint.getIsEnabled();
				boolean inputNameDataPointVisible = inputNameDataPoint.getIsVisible();
				
				
				// The tag is compared ignoring case. MainApplicationOutput and SharedInput both
				// disable and hide the name. Undefined shows it but leaves it disabled. Any other
				// tag shows it and enables it.
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(false);
				}
				else if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(false);
				}
				else if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(true);				
				}
				else
				{
					inputNameDataPoint.setIsEnabled(true);
					inputNameDataPoint.setIsVisible(true);
				}
			
			
				// Undefined overrides whatever was typed and sets nameDefaulted, which stops the
				// restore step below. Example: with source Undefined and a previous name "Zone
				// occ", both copies end up holding "L2_Occ Status".
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					inputNameDataPoint.setValue(defaultInputName);
					
					if(!nameDefaulted)
						nameDefaulted =true;
				
				}
			
				// The AccessoryLoop bean gets a newCopy() of the data point so that it carries the
				// freshly set flags. Unless the name was defaulted, the value read at the start is
				// then written back, so refreshing the flags keeps the user's text.
				if((request != null) && (request.getBean("AccessoryLoop") != null))
					{
						deviceConfigBean = (BAscotBean)request.getBean("AccessoryLoop");
						 deviceConfigBean.setParam("Loop2.Inputs.OccupancyStatus.InputName", inputNameDataPoint.newCopy());
						 if(!nameDefaulted)
						 	((BHonString)deviceConfigBean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).setValue(inputNameBean.getValue());
					}
					if(isFieldChange)
					  {
						  if(isFieldChanged){
							   String pathForBeanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
							  if(pathForBeanRef != null)
							  {
								  String absoluteBeanRefPath = pathForBeanRef.concat("_OccupancyStatus.InputName");
								  BModifiedParamsBean modifiedInputParams=null;
								  
								  if(request != null)
								  {
									  modifiedInputParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo"); 
								  }
								  
								  if(modifiedInputParams != null)
								  {
									  LOG.trace("bean ref   "+absoluteBeanRefPath);
									  modifiedInputParams.addModifiedParam(absoluteBeanRefPath);
								  }
							  }
							  
							if(deviceConfigBean == null)
							{			

								if(inputNameDataPoint.getIsEnabled() ){
								 

										   BHonBoolean stepModifiedBean = new BHonBoolean();
								           stepModifiedBean.setValue(true);
								          try {
								           bean.setParam("AccessoryLoop.isStepModified", stepModifiedBean);
								          } catch (InvalidParamException e) {
								          }
								 
								}
							   
							}
						  }
							// Its boolean result is not used here. The three-argument validate in
							// this class returns true.
							validate(bean, warnings,request);
					}
	  
	  }	
	  
	  /**
	   * Applies the same four flag rules as onLoad, but needs no request. It neither writes the
	   * default name nor touches any other bean, so the loaded value stays as it is. Keep these
	   * branches in step with the ones in onLoad.
	   */
	  private void onLoadForWizardLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warnings)
	  throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	   
				// Addressed by the full "AccessoryLoop." path, the same as in onLoad.
				BHonString inputNameDataPoint = bean.getParamAsString("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName");
				
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(false);
					 
				}
				else if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(false);
				}
				else if(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					inputNameDataPoint.setIsEnabled(false);
					inputNameDataPoint.setIsVisible(true);				
					
				}
				else
				{

					inputNameDataPoint.setIsEnabled(true);
					inputNameDataPoint.setIsVisible(true);
							
				}
						
	  }
	  
	  
 
	  /**
	   * Applies the changed input name to the device configuration and validates it.
	   * 
	   * @return the validation result, or false if an error occurred
	   */
	  public boolean validate()
	  {
			try
			{
		    	// The request comes from the base class. The edited name arrives as the request
		    	// bean "ChangedBean" and replaces the name in the session's whole device
		    	// configuration, under its full path, before the validation hook runs.
		    	IUIFwRequest request = getRequest();
				IUIFwSession session = request.getSession();
				BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
				BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
				BHonString changedInputTimeBean = (BHonString)request.getBean("ChangedBean");
				deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName", changedInputTimeBean);

				// isValid is fixed at this point. The path recording and the response bean that
				// follow do not change it, so the method returns true unless an exception is
				// thrown.
				boolean isValid = validate(deviceConfigBean, warningMap,request);
			
				BAscotBean deviceConfigBeanForNew = (BAscotBean)request.getBean("AccessoryLoop");
				 
				 // The modified-parameter key is the Inputs bean reference with
				 // "_OccupancyStatus.InputName" appended. For example, a reference "L2In" gives
				 // "L2In_OccupancyStatus.InputName". A null reference means nothing is recorded.
				 String pathForBeanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
				
				if(pathForBeanRef != null)
				{
					  String absoluteBeanRefPath = pathForBeanRef.concat("_OccupancyStatus.InputName");
					  BModifiedParamsBean modifiedInputParams=null;
					  if(request != null)
					  {
							  modifiedInputParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo"); 
					  }
			
					  if(modifiedInputParams != null)
					  {
						  LOG.trace("bean ref   "+absoluteBeanRefPath);
						  modifiedInputParams.addModifiedParam(absoluteBeanRefPath);
					  }
				}
			  
	    		   
			  // When the request carries an "AccessoryLoop" bean, it receives a newCopy() of the
			  // changed name under the path without the "AccessoryLoop." prefix. It is then added
			  // to the response under the same key.
			  if(deviceConfigBeanForNew != null){
				  deviceConfigBeanForNew.setParam("Loop2.Inputs.OccupancyStatus.InputName", changedInputTimeBean.newCopy());	
			  
			  
			  	getResponse().addBean("AccessoryLoop", deviceConfigBeanForNew);
		      }
			  return isValid;
			}
			catch (LocalizableRuntimeException errMsg)
			{
				// The exception's lexicon key becomes the error message. The response is forwarded
				// to "failure" and false is returned.
				BAxWzMessageBean errorMessage = new BAxWzMessageBean();
				errorMessage.setMessageType(BMessageType.error);				 
				errorMessage.setErrorMessage(errMsg.getLexiconKey());					 
				getResponse().addBean("ErrorMessageBean", errorMessage);
				getResponse().setForward("failure");	
				return false;
			}
			catch (Exception e)
			{
				// Any other exception is handled the same way, except that its localized message
				// is used in place of a lexicon key.
				LOG.trace("In the CATCH of validate");
				e.printStackTrace();
				BAxWzMessageBean errorMessage = new BAxWzMessageBean();
				errorMessage.setMessageType(BMessageType.error);				 
				errorMessage.setErrorMessage(e.getLocalizedMessage());					 
				getResponse().addBean("ErrorMessageBean", errorMessage);
				getResponse().setForward("failure");	
				return false;
			}	
			
		
	  }
	  
	  /**
	   * Entry point for field changes. It runs onLoad with isFieldChange true, so the
	   * AccessoryLoop copy is refreshed and the validation hook is called.
	   */
	  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {	
		onLoad(bean, true, warningMap,request);
	  }
	  
	  /**
	   * Performs no additional checks.
	   * 
	   * @param deviceConfigBean
	   * @param warningMap
	   * @param request
	   * @return always true
	   * @throws InvalidParamException 
	   * @throws LocalizableRuntimeException 
	   */
	  public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	    // Called by onLoad and by the no-argument validate. Because this hook returns true,
	    // neither caller reports a failure unless an exception is thrown.
	    return true;
	  }  
	
	  /**
	   * Checks the changed input name for its length, for duplicates among the other
	   * enabled input names and for invalid characters.
	   * 
	   * @param session
	   * @param deviceConfigBean
	   */
	  public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
		  // Two beans are involved. deviceConfigBean, the argument, is addressed without the
		  // "AccessoryLoop." prefix and holds the loop 1 and loop 2 names.
		  // deviceConfigurationBean, taken from the session, holds the device-wide "Inputs." names
		  // and the stored copy of this name.
		  BAscotBean deviceConfigurationBean = (BAscotBean) session.getBean("DeviceConfigBean");
		  
			BHonString changedInputNameBean = deviceConfigBean.getParamAsString("Loop2.Inputs.OccupancyStatus.InputName");
			// Every check is skipped while the name is disabled. The flag rules disable it for the
			// MainApplicationOutput, SharedInput and Undefined sources, so a name in any of those
			// states passes this method.
			if(changedInputNameBean.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean ioConfigOrigBean = (BAscotBean)deviceConfigurationBean.newCopy();
			
				// Kept in the facets field, replacing the BFacets.DEFAULT set during construction.
				facets = changedInputNameBean.getFacets();
     	        BEngineeringUnitBean engineeringUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
    	        // When the facets hold no MIN, the minimum falls back to 0. A missing MAX falls
    	        // back to NaN, so no maximum length is applied.
    	        float minFacetValue = facets.getf(BFacets.MIN, (float) 0);
    	        float maxFacetValue = facets.getf(BFacets.MAX, Float.NaN);
    	        // When a unit is set and it is not BUnit.NULL, both limits are converted from that
    	        // unit to the facet "DISPLAY_UNIT", using the facet's PRECISION (default 0),
    	        // before they are compared with the length.
    	        if(facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL) {
    	       	 minFacetValue = (float) UnitsConverterUtility.convertTo((BUnit)
    	            facets.get(BFacets.UNITS), (BUnit) facets.get("DISPLAY_UNIT"),
    	            facets.geti(BFacets.PRECISION,0), minFacetValue);
    	       	 maxFacetValue = (float) UnitsConverterUtility.convertTo((BUnit)
        	            facets.get(BFacets.UNITS), (BUnit) facets.get("DISPLAY_UNIT"),
        	            facets.geti(BFacets.PRECISION,0), maxFacetValue);
    	        	 
    	        }
    	        
    	        // the facet limits bound the length of the name
    	        if((!Double.isNaN(minFacetValue) && changedInputNameBean.getValue().length() < minFacetValue)
    	                || (!Double.isNaN(maxFacetValue) && changedInputNameBean.getValue().length() > maxFacetValue)){
    	              // The value's character count is compared with the limits. With MIN 0, MAX
    	              // 18 and no unit, a 19-character name fails, while an empty name passes
    	              // because 0 is not below 0. The message arguments are always "Occupancy
    	              // Status" and 18, whatever the facets hold.
    	              throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.Loop2.OccupancyStatus.InputName.LengthGreater", new Object[]{"Occupancy Status",Integer.valueOf(18)});
    	      }
		
			// From here on, each check compares the name, ignoring case, with one other input name
			// and throws the Duplicate error on the first match, passing that other name's value.
			// A disabled name is skipped. Example: "Occ" fails against an enabled "OCC" but passes
			// against a disabled one.
			if(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled() && 
				changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});		
			}
			
			if(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});		
				}

			if(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});		
				}

			// Loop 1's occupancy status name is checked like any other, so the two loops'
			// occupancy names must differ whenever loop 1's name is enabled.
			if(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});		
				}
		
			if(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.SetPoint.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});		
				}
 
			// Loop 2's other four inputs follow. Its own occupancy status name is not compared
			// with itself.
			if(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});		
				}

			if(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});		
				}

			if(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.LoopDisable.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});		
				}

			if(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.SetPoint.InputName")).getIsEnabled() && 
					changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigBean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});		
				}
			
				// The device-wide inputs come from the session configuration, not from the bean
				// passed in. Seventeen of them are checked, and the order decides which name the
				// error reports when more than one matches.
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTemp.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTemp.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.DischargeTemp.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.DischargeTemp.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.SupplyTemp.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.SupplyTemp.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.OverrideInput.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.OverrideInput.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.OverrideInput.InputName")).getValue()});		
					}

				if(((BHonString)deviceConfigurationBean.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()))
					{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()});		
					}
				 
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.OccupancySensor.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.OccupancySensor.InputName")).getValue()});		
					}
			
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.WindowOpen.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.WindowOpen.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.WindowOpen.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});		
					}			
			
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.StaticPressure.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.StaticPressure.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.StaticPressure.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});		
					}
				
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});		
					}
					
				if(((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled() && 
						changedInputNameBean.getValue().equalsIgnoreCase(((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"OccupancyStatus",((BHonString)deviceConfigurationBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});		
					}
				
				// Runs only after the length and duplicate checks have passed, so those errors are
				// reported first. The character check is a static method of the base class.
				AscotValidator.hasInvalidCharacters(changedInputNameBean.getValue(),"OccupancyStatus");

				// The stored name under the full path in the session configuration is compared,
				// ignoring case, with the changed one. Only when they match is the name's path
				// recorded in "ModifiedParamsInfo", using the same key format as the no-argument
				// validate.
				BHonString inputNameBean = (BHonString)deviceConfigurationBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName");
				if(changedInputNameBean.getValue().equalsIgnoreCase(inputNameBean.getValue()))
				{
					String pathForBeanRef = ((BAscotBean)deviceConfigurationBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
					
					if(pathForBeanRef != null)
					{
						  String absoluteBeanRefPath = pathForBeanRef.concat("_OccupancyStatus.InputName");
						  Object modifiedInputParams=null;
						  BModifiedParamsBean modifiedInputParams2=(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
						  
						  if(modifiedInputParams2 != null)
						  {
							  LOG.trace("bean ref   "+absoluteBeanRefPath);
							  modifiedInputParams2.addModifiedParam(absoluteBeanRefPath);
						  }
					}
		  
				}	
	}
	  }
		
		/**
		 * Gives the three fields their starting values. It is private and called only by the
		 * constructor, so facets holds BFacets.DEFAULT until validateOnUnload assigns the name's
		 * facets.
		 */
		private void initFields()
		{
			facets = BFacets.DEFAULT;
		    unit = BUnit.DEFAULT;
			symbol = "";
		}

	  // Declaring Variables
	  BFacets facets;
	  /**
	   * Starts as BUnit.DEFAULT. The limit conversion in validateOnUnload takes its units from the
	   * facets, not from this field.
	   */
	  BUnit unit;
	  String symbol;
	  
	/**
	 * Sets the fields only through initFields.
	 */
	public InputNameRules()
	{
		this.initFields();
	}
}
