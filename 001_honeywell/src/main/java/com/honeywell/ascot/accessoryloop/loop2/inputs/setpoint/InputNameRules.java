/*
 * Manages the Loop2 set-point input name of the accessory loop. onLoad and onLoadForWizardLoad set
 * its enabled and visible state from the tag of the selected input source, and onLoad can also
 * assign a default name. The no-argument validate copies a changed name from the request into the
 * device configuration and AccessoryLoop beans. validateOnUnload checks the name's length and
 * uniqueness and throws LocalizableRuntimeException on the first rule that fails. Beans are looked
 * up in the request and the session by keys such as DeviceConfigBean, AccessoryLoop, warningMap
 * and ModifiedParamsInfo, and modified names are recorded under the Inputs bean reference with
 * "_SetPoint.InputName" appended.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint;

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
     * Set to BFacets.DEFAULT by initialize and overwritten with the name's facets each time
     * validateOnUnload checks an enabled name, so this state persists on the validator instance
     * between calls.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;


    /**
     * Applies only the enable and visibility rules, with no request and no warning map, so no
     * default name is assigned and no AccessoryLoop bean is changed.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(bean,false,null);
    }
  
  /**
   * Sets the enabled and visible state and the default name of the input name
   * from the selected input source, and copies it into the AccessoryLoop bean of the request.
   * @param bean
   * @param wizardCase
   * @param map
   * @param req
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
    private final void onLoad(BAscotBean bean, boolean wizardCase, BWarningMap map, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
    	
        
        BAscotBean accessoryLoop = null;
        Object temp = null;
        BHonString originalName = null;
		// The device-level bean is addressed with the full "AccessoryLoop." path, while the
		// AccessoryLoop bean from the request is rooted at the loop and uses the shorter
		// "Loop2..." path for the same parameter.
		BHonString InputName=bean.getParamAsString("AccessoryLoop.Loop2.Inputs.SetPoint.InputName");
		
		// The previous name is captured before the rules below change anything, so it can be
		// written back at the end; it stays null when the request holds no AccessoryLoop bean.
		if(req != null){
			if(req.getBean("AccessoryLoop") != null){
		    accessoryLoop = (BAscotBean)req.getBean("AccessoryLoop");
			originalName = accessoryLoop.getParamAsString("Loop2.Inputs.SetPoint.InputName");
			}
		}
		
		boolean factSet = false; // set when a default name was assigned here
				
		// The session is taken from req without a null check, so this method needs a non-null
		// request even though the surrounding lookups test for one.
		BDeviceInfo di = (BDeviceInfo)((req.getSession()).getBean("DeviceInfo"));
		boolean uiVisible = false;	
   
		boolean uiEnabled=false;
		
		uiEnabled= InputName.getIsEnabled();
    	uiVisible= InputName.getIsVisible();
    	
    	
    	// The branches below compare this enum tag ignoring case, so "undefined" and "Undefined"
    	// pick the same branch.
    	String disp=(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag());
    	
    	
    	 // Decision table: MainApplicationOutput and SharedInput hide and disable the name;
    	 // Undefined and nviFree1Mod_levPercentoutSnapshot show it read-only; any other tag shows
    	 // it editable.
    	 if (((disp).equalsIgnoreCase("MainApplicationOutput" )))
         {
             InputName.setIsEnabled(false);
             InputName.setIsVisible(false);
         }
    	 
         else if (((disp).equalsIgnoreCase("SharedInput" )))
         {
        	 InputName.setIsEnabled(false);
             InputName.setIsVisible(false);
         }
    	 else if (((disp).equalsIgnoreCase("Undefined" )))
         {
        	     InputName.setIsEnabled(false);
 				 InputName.setIsVisible(true);
         }
    	 
    	 else if (((disp).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot" )))
         {
        	     InputName.setIsEnabled(false);
 				 InputName.setIsVisible(true);
         }
         else if (!((disp).equalsIgnoreCase("Undefined" )))
         {
             InputName.setIsEnabled(true);
             InputName.setIsVisible(true);
         }
    	 
    	 // Only the two read-only visible sources get the default "L2_Setpoint"; factSet then
    	 // records that the new value must be kept rather than replaced by the original name.
    	 if  (((disp).equalsIgnoreCase("Undefined")) )
         {
        	 InputName.setValue("L2_Setpoint");
        	if(!factSet)
         		factSet=true;  
         }
    	 
    	 
    	 else if  (((disp).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) )
         {
        	 InputName.setValue("L2_Setpoint");
        	if(!factSet)
         		factSet=true;  
         }
    	 
    	 
    	 
		
		
		
		if(req != null){
			if(req.getBean("AccessoryLoop") != null){
				
			
			
			accessoryLoop = (BAscotBean)req.getBean("AccessoryLoop");
			// The copy carries the enabled and visible state just computed, so the AccessoryLoop
			// bean follows the source selection even when its value is reset below.
			accessoryLoop.setParam("Loop2.Inputs.SetPoint.InputName",InputName.newCopy());
			
			//if no default name was assigned in this call to onLoad, restore the original name
		    if(!factSet)
		        ((BHonString)accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName")).setValue(originalName.getValue());
			}
		}
		
		// wizardCase is true only on the onLoadDuringFieldChange path; enableDisableWidget passes
		// false and goes through onLoadForWizardLoad instead.
		if (wizardCase)
		{
		  
			if(temp!=null)
			{
        	    String beanRef     = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
        	               
        	  
            	    if (beanRef != null )
            		   {
            	    	
            	        /* 
            	         * Add the modified parameter to ModifiedParamsInfo bean
            	         */
            	    	    beanRef += "_SetPoint.InputName";
            	    	
            	    	    BModifiedParamsBean modParams = null;
            		   
            	    	    if(req != null){
            	    	    modParams = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
            	    	    }
            	    	    if(modParams != null)
            	      	    {
            		         LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
            		         modParams.addModifiedParam(beanRef);
            		   }
            	}
        	if(accessoryLoop == null && InputName.getIsEnabled())
        	{
               BHonBoolean stepModified = new BHonBoolean();
               stepModified.setValue(true);
       	    try{
       	    	  bean.setParam("AccessoryLoop.isStepModified",stepModified);
       	    	}catch(InvalidParamException ipe)
       	    {
       	          	
       	    }
       	}
			}

		   // The three-argument validate in this class returns true without checking anything, and
		   // its result is not used here.
		   validate(bean, map, req);
		
		}	   
	  }
  

  /**
   * Sets the enabled and visible state like onLoad, for wizards where there is no request
   * @param bean
   * @param wizardCase
   * @param map
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean wizardCase, BWarningMap map) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
    	
		
	    
		// Unlike onLoad, this needs no request: it reads and updates only the name inside the
		// given bean and never changes its value.
		BHonString InputName=bean.getParamAsString("AccessoryLoop.Loop2.Inputs.SetPoint.InputName");
		
		
		boolean uiVisible = false;	
   
		boolean uiEnabled=false;
		
		uiEnabled= InputName.getIsEnabled();
    	uiVisible= InputName.getIsVisible();
    	
    	
    	// Same tag-to-state table as onLoad, so a change to one method's branches must be made in
    	// both for wizard and request loads to agree.
    	String disp=(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag());
    	
    	
    	 if (((disp).equalsIgnoreCase("MainApplicationOutput" )))
         {
             InputName.setIsEnabled(false);
             InputName.setIsVisible(false);
         }
    	 
         else if (((disp).equalsIgnoreCase("SharedInput" )))
         {
        	 InputName.setIsEnabled(false);
             InputName.setIsVisible(false);
         }
    	 else if (((disp).equalsIgnoreCase("Undefined" )))
         {
        	     InputName.setIsEnabled(false);
 				 InputName.setIsVisible(true);
         }
    	 
    	 else if (((disp).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot" )))
         {
        	     InputName.setIsEnabled(false);
 				 InputName.setIsVisible(true);
         }
         else if (!((disp).equalsIgnoreCase("Undefined" )))
         {
             InputName.setIsEnabled(true);
             InputName.setIsVisible(true);
         }
    	 
    	
	}
    
    
    
    
     /**
      * Field-change entry point: the changed name arrives as the request bean "ChangedBean" and is
      * pushed into DeviceConfigBean and, when present, the request's AccessoryLoop bean; failures
      * become an error message bean and a "failure" forward instead of an exception.
      */
     public  boolean validate()
    {     	
        
        try 
        {
        	IUIFwRequest request = getRequest();
            IUIFwSession userSession = request.getSession();
            // Both beans come from the session, so they persist across requests in that session,
            // while ChangedBean is only in this request.
            BAscotBean configGrid = (BAscotBean)userSession.getBean("DeviceConfigBean");
        	BWarningMap wmap = (BWarningMap) userSession.getBean("warningMap");
        	BHonString changedBean = (BHonString) request.getBean("ChangedBean");
        	
        	  // The new value is written into the configuration before validation so that validate
        	  // sees the edited name, not the stored one.
        	  configGrid.setParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName",changedBean);
        	
          boolean validateStatus = this.validate(configGrid,wmap,request) ;
          BAscotBean accessoryLoop =(BAscotBean)request.getBean("AccessoryLoop");
             
        	
          // Example: if the Inputs bean reference is "Inputs7", the recorded modified parameter
          // becomes "Inputs7_SetPoint.InputName"; a null reference records nothing.
          String beanRef     = ((BAscotBean)configGrid.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
          
          if (beanRef != null )
        	  {
        	 
                  /* 
                   * Add the modified parameter to ModifiedParamsInfo bean
                   */
        	  
				  beanRef += "_SetPoint.InputName";
        	  
	               BModifiedParamsBean modParams = null;
	           
	               if(request != null){
	               modParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	               }
	               if(modParams != null)
	               {
	            	LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
	            	modParams.addModifiedParam(beanRef);
				  }
		}
			// The AccessoryLoop bean gets its own newCopy of the changed name and is added back to
			// the response so the page receives the updated loop state.
			if(accessoryLoop!=null)
			{
				accessoryLoop.setParam("Loop2.Inputs.SetPoint.InputName",changedBean.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryLoop);
			}
          
         
        // Because the three-argument validate always returns true, this is true whenever no
        // exception was thrown above.
        return validateStatus ;
                   	
        }
        
        catch (LocalizableRuntimeException locre)
        {                
          BAxWzMessageBean msgBean = new BAxWzMessageBean();
          msgBean.setMessageType(BMessageType.error);
     	  msgBean.setErrorMessage(locre.getLexiconKey());
     	  getResponse().addBean("ErrorMessageBean", msgBean);
          getResponse().setForward("failure");
          return false;
        }
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",msgBean);
			getResponse().setForward("failure");
			return false;
		}
    }
    
       
    /**
     * Runs the full onLoad in wizard mode, so the request must be non-null and the name state is
     * written back into the request's AccessoryLoop bean.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
      onLoad(bean, true, warningMap, request);
    } 
 
  

    
    
    /**
     * Accepts every input; the rules that can fail live in validateOnUnload.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true; 
       
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure: length bounds, then duplicates
     * among the device inputs, then among the Loop1 and Loop2 inputs, then characters. A disabled
     * name skips every check, including the modified-parameter record.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        
        
       // The other input names are read from the session's DeviceConfigBean, while the name under
       // test and the loop inputs come from the bean that is passed in.
       BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
       
        BHonString InputName = bean.getParamAsString("Loop2.Inputs.SetPoint.InputName");
        
        if(InputName.getIsEnabled())
        {
              BDeviceInfo di = (BDeviceInfo)(session.getBean("DeviceInfo"));
              BAscotBean binputs=(BAscotBean)deviceConfig.newCopy();       
                
                
                // The min and max facets bound the name's length; a missing facet gives 0, so with
                // no max facet any non-empty name fails the upper bound.
                facets = InputName.getFacets();
                BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
                float lvalue = facets.getf("min",0.0f);
                float uvalue = facets.getf("max",0.0f);
                // When a units facet other than BUnit.NULL is present, both bounds are converted
                // from that unit to DISPLAY_UNIT with the precision facet (default 0) before
                // comparison.
                if(facets.get("units")!=null && facets.get("units") != BUnit.NULL){
                       	lvalue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),lvalue);
                       	uvalue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),uvalue);
             }
                
                // Since && binds tighter than ||, this reads as (below min) or (above max), and a
                // NaN bound disables its side. Example: min 1, max 18 and "L2_Setpoint" (11
                // characters) passes, while a 19-character name throws.
                if(!(Double.isNaN(lvalue)) && (InputName.getValue().length()<lvalue) || !(Double.isNaN(uvalue)) && (InputName.getValue().length()>uvalue))
                {
                 // The message argument is fixed at 18 whatever the max facet holds, so changing
                 // the facet does not change the reported limit.
                 throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.Loop2.SetPoint.InputName.LengthGreater",new Object[] {"Set Point", new Integer(18)});
                }
             // Each check like this one compares ignoring case and only against inputs whose names
             // are enabled, so a hidden input with the same name does not block this one; the
             // clashing name is passed to the message.
             if(((BHonString)deviceConfig.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.SpaceTemp.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.SpaceTemp.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled()){
		if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.DischargeTemp.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.DischargeTemp.InputName")).getValue()});
		}
            }

            if(((BHonString)deviceConfig.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.SupplyTemp.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.SupplyTemp.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.OverrideInput.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.OverrideInput.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] { "Set Point", ((BHonString)deviceConfig.getParam("Inputs.OverrideInput.InputName")).getValue()});
                }
            }
                
            if(((BHonString)deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled()){
		if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});
		}
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.MonitorSwitch.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.MonitorSwitch.InputName")).getValue()});
                }
            }
            if(((BHonString)deviceConfig.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.OccupancySensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.OccupancySensor.InputName")).getValue()});
                }
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.WindowOpen.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.WindowOpen.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.WindowOpen.InputName")).getValue()});
                }
            }
                    
            if(((BHonString)deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});
            	}
            }
            
            if(((BHonString)deviceConfig.getParam("Inputs.StaticPressure.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.StaticPressure.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.StaticPressure.InputName")).getValue()});
            	}
            }
        
            if(((BHonString)deviceConfig.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.PeripheralMinPos.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});
            	}
            }
            if(((BHonString)deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});
            	}
            }
            if(((BHonString)deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"Set Point", ((BHonString)deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});
            	}
            }
            
            // These loop-level checks use the passed bean and the label "SetPoint" rather than
            // "Set Point"; Loop2's own SetPoint is not compared, since that is the name under
            // test.
            if(((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});
            	}
            }
            
            if(((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});
            	}
            }
        
            if(((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});
            	}
            }
            if(((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
                }
            }
            if(((BHonString)bean.getParam("Loop1.Inputs.SetPoint.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});
                }
            }
            if(((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});
            	}
            }
            
            if(((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});
            	}
            }
        
            if(((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()){
            	if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});
            	}
            }
            if(((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
                if(InputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue())){
                    throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[] {"SetPoint", ((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
            	}
            }
           
           // Runs only after every length and duplicate check has passed, so a name that is both
           // too long and badly formed reports the length error.
           AscotValidator.hasInvalidCharacters(InputName.getValue(), "SetPoint");
             BHonString originalName=(BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName");
            
             // The modified parameter is recorded only when the checked name equals, ignoring
             // case, the name stored in DeviceConfigBean; the session's ModifiedParamsInfo is
             // skipped when absent.
             if(InputName.getValue().equalsIgnoreCase(originalName.getValue()))
             {
	              	String beanRef = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
	               	if (beanRef != null )
	               	{
	               		 /* 
	               		  * Add the modified parameter to ModifiedParamsInfo bean
	               		  */
	               		 beanRef += "_SetPoint.InputName";
	               		 BModifiedParamsBean modParams = null;
	               		 modParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
	               		 if(modParams != null)
	               		 {
	               			 LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
	               			 modParams.addModifiedParam(beanRef);
	               		 }
	               	}
             }
            
        }
    }
     /**
      * Gives every field a non-null starting value, so facets is usable before validateOnUnload
      * first replaces it.
      */
     private final void initialize()
        {
    	    this.facets = BFacets.DEFAULT;
    	    this.oUnit = BUnit.DEFAULT;
            this.symbol = "";
        }
     public InputNameRules() {
    	initialize();
     }
    
}
