/*
 * Applies enable, visibility and value rules to the floating-output auto-synchronization position
 * parameter of accessory loop 1 in a device configuration bean. Field-change loading
 * (onLoadDuringFieldChange into onLoad) takes the value from an "AccessoryLoop" request bean, sets
 * the enabled state from the output assignment, writes a copy back, and on a detected change
 * records the parameter in the session's modified-params bean. Wizard loading (enableDisableWidget
 * into onLoadForWizardLoad) sets only the enabled and visible states and rebuilds the value from
 * its tag. The no-argument validate copies the "ChangedBean" request value into the config and the
 * AccessoryLoop bean, and reports failures through an error message bean.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * AutoSyncPositionRules validation class
 */
public class AutoSyncPositionRules extends AscotValidator
{
    /**
     * Passing false for fromFieldChange sends onLoadForWizardLoad to its last step, which remakes
     * the value from its own tag; that path never reads the null warning map.
     */
    @SuppressWarnings("unused")
    public void enableDisableWidget(BAscotBean config)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
      
      // apply the enable/visible rules without touching the value
      this.onLoadForWizardLoad(config,false, null);
    }    

    /**
     * rules applied when the field is loaded
     */
    @SuppressWarnings("unused")
    private final void onLoad(BAscotBean config, boolean fromFieldChange, BWarningMap wmap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
	    // accessoryBean stays null unless the request carries an AccessoryLoop bean, and that null
	    // is tested again at the step-modified check below.
	    BAscotBean accessoryBean = null;
		Object updatedValue = null;
		Object initialValue = null;
		BHonEnum updatedVal_Accessory = config.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
		
		/*							
		 * The updated value is retrieved from the request bean "AccessoryLoop" 
		 * and copied into the value of the config param.
		 */	
		if (request != null)
        {
			if(request.getBean("AccessoryLoop") != null)
			{
		      accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
		      // The request bean's parameter names drop the "AccessoryLoop." prefix because they
		      // are relative to that bean.
		      updatedVal_Accessory.setValue(accessoryBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition").getValue());
			}
        }

		
		// Tag, enabled and visible states are captured before the rules run so that the change
		// test below can compare against them.
		String initVal_String = updatedVal_Accessory.getValue().getTag();
		int hallOpened = 0;
		int finalVal = 0;
		int loopvisiFlag = 0;
		String enumString = null;
		String loopEnumStr = initVal_String;
		boolean oldEnabled = updatedVal_Accessory.getIsEnabled();
	    boolean oldVisible = updatedVal_Accessory.getIsVisible();   
	    BDeviceInfo di = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		// Enabled only when the output assignment tag is FloatingControl, compared without case,
		// so "floatingcontrol" also enables it; any other assignment disables it, while it is
		// always made visible.
		if(config.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
		{
	    	//enable the param
	        updatedVal_Accessory.setIsEnabled(true);
	    }
	    else
	    { 	
			//disable the param	
	        updatedVal_Accessory.setIsEnabled(false);
	    } 
	    
		//show the param    
	    updatedVal_Accessory.setIsVisible(true);
	    
	    if(request != null)
        {
	      if (request.getBean("AccessoryLoop") != null) 
	      {
	      	accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
	      	// Writes the rule result back into the request's AccessoryLoop bean through newCopy,
	      	// so that bean carries the new enabled and visible states.
	      	accessoryBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition", updatedVal_Accessory.newCopy());
	      }
        }			    
	     
	    if (fromFieldChange) 
	    {
	      // A change counts when the tag differs, or when enabled or visible has gone from false
	      // to true; turning either one off alone does not set hallOpened, so nothing is recorded
	      // for a disable.
	      if (!initVal_String.equals(updatedVal_Accessory.getValue().getTag()) ||
		      ((oldEnabled != updatedVal_Accessory.getIsEnabled()) && updatedVal_Accessory.getIsEnabled()) ||
		      ((oldVisible != updatedVal_Accessory.getIsVisible()) && updatedVal_Accessory.getIsVisible())) 
	      {
	    	LOG.trace(new StringBuffer("fieldName ModulatingOutput.FloatingOutputSettings.AutoSyncPosition").append(" initVal ").append(initVal_String).append(" newVal ").append(updatedVal_Accessory.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(updatedVal_Accessory.getIsEnabled()).toString());			
	    	hallOpened = 1;
	      } 
		  if(hallOpened != 0)
		  {
		  	// record the modified param against the loop bean
			BAscotBean loopRef = ((BAscotBean) config.getParam("AccessoryLoop.Loop1.Outputs"));
			// The modified-parameter key is the Outputs bean's reference plus a fixed suffix; for
			// example, a reference "R" gives
			// "R_ModulatingOutput.FloatingOutputSettings.AutoSyncPosition". With no reference,
			// nothing is recorded.
			String loopBeanRef = loopRef.getBeanRef();
			String paramRef=null;
			if(loopBeanRef!=null)
			{
				paramRef = 
				loopBeanRef.concat("_ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");		
				BModifiedParamsBean modifiedParamsBean = null;
				if(request!=null)
				{
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
			
				if(modifiedParamsBean!=null) 
				{
					LOG.trace(new StringBuffer("bean ref   ").append(paramRef).toString());
					modifiedParamsBean.addModifiedParam(paramRef);
				}
			}
		
			// The step is flagged as modified only when no AccessoryLoop bean came with the
			// request and the parameter is enabled; if setting isStepModified throws
			// InvalidParamException, it is ignored.
			if(accessoryBean == null && updatedVal_Accessory.getIsEnabled()==true)
			{
			  	BHonBoolean isStepModified = new BHonBoolean();
			  	isStepModified.setValue(true);
			  	try{
			  		config.setParam("AccessoryLoop.isStepModified", isStepModified);
			  	}catch(InvalidParamException ipe){		
			  	}
			}
		  }
	      // validate runs on every field change, whether or not a change was found.
	      validate(config, wmap, request);
	    } 
    }

    /**
     * Applies the same enable and visible rules as onLoad but works only on the config bean, with
     * no request or session; it then either maps the old tag onto the enum's range or remakes the
     * value from that tag.
     */
    private final void onLoadForWizardLoad(BAscotBean config, boolean fromFieldChange, BWarningMap wmap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BHonEnum updatedVal_Accessory = config.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition"); 
        String initVal_String = updatedVal_Accessory.getValue().getTag();
        if(config.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
        {
            //enable the param
            updatedVal_Accessory.setIsEnabled(true);
        }
        else
        {   
            //disable the param   
            updatedVal_Accessory.setIsEnabled(false);
        }
        
        //show the param    
        updatedVal_Accessory.setIsVisible(true);
        
        if (fromFieldChange) 
        {
            // get the tags List and then fill the updated value with same tag value
            
            // Convert the current value into an enum of type BAutoSynchronizationPositionEnum.
            Class theClass = autoSyncPositionEnumClass;
            
            // The enum class is resolved once through its array name and cached in the static
            // field; classForName with false returns the array's component type, which is the enum
            // class itself.
            if (theClass == null) 
            {
                theClass = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false); 
                autoSyncPositionEnumClass = theClass;
            }
                        
            BEnumRange range = null;
            BEnum var = null;
            Field fields[] = theClass.getDeclaredFields();
            Class theClass1 = null;
            int j = 0;
            String orinalString = initVal_String;
            // Scans the enum class's declared fields for the first one whose type is the enum
            // class, reads that static constant to get the shared range, and stops at the first
            // match.
            for(j=0; j<fields.length; j++)
            {
                theClass1 = fields[j].getType();
                Class theClass2 = autoSyncPositionEnumClass;
                
                if (theClass2 == null) 
                {
                    theClass2 = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false); 
                    autoSyncPositionEnumClass = theClass2;
                }
                
                if((theClass1.equals(theClass2)))
                {
                    var = (BEnum)fields[j].get(null);
                    range = var.getRange();
                    // If the old tag is in the range, it is kept; otherwise the value falls back
                    // to the entry for the first ordinal in getOrdinals order.
                    if(range.isTag(orinalString)) 
                    {
                        //if the tags list contains the required tag then set the value
                        updatedVal_Accessory.setValue(range.get(orinalString));
                    }
                    else
                    {
                        
                        //when the tag is not in the list then set the value as first enum
                        updatedVal_Accessory.setValue(range.get(range.getOrdinals()[0]));
                    }
                    break;
                }
            } 
            
            // The field-change path returns here, so the make call below runs only when
            // fromFieldChange is false.
            return;
        }
        
        // Rebuilds the value as a BAutoSynchronizationPositionEnum for the same tag.
        updatedVal_Accessory.setValue(BAutoSynchronizationPositionEnum.make(initVal_String));
    }
 
    
	/**
	* called by the Generic Window Framework to validate
	* the object
	*/	
	public boolean validate()
	{
		try
        {
		
      IUIFwRequest request = this.getRequest();

      IUIFwSession session = request.getSession();
      BAscotBean config = (BAscotBean) session.getBean("DeviceConfigBean");

      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
	  // ChangedBean holds the value just edited; it replaces the config parameter before
	  // validation so that validate sees the new value.
	  BHonEnum autoSyncEnum=(BHonEnum)request.getBean("ChangedBean");
	  config.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition", autoSyncEnum);
      // As shown, the four-argument validate returns true, so validItem is true unless an
      // exception is thrown first.
      boolean validItem = validate(config, warningMap, request);
		  
	  BAscotBean mainConfig = (BAscotBean) request.getBean("AccessoryLoop");
	  BAscotBean loopRef = ((BAscotBean) config.getParam("AccessoryLoop.Loop1.Outputs"));
	  String loopBeanRef = loopRef.getBeanRef();
		String paramRef=null;
		
		if(loopBeanRef!=null)
		{
		paramRef = 
			loopBeanRef.concat("_ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");		
			BModifiedParamsBean modifiedParamsBean = null;
			if(request!=null)
			{
				modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			
			if(modifiedParamsBean!=null)  
			{
				LOG.trace(new StringBuffer("bean ref   ").append(paramRef).toString());
				modifiedParamsBean.addModifiedParam(paramRef);
			}
		}
		
        // The AccessoryLoop bean is updated and added to the response only when the request
        // carries one.
        if(mainConfig != null)
        {
		  mainConfig.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition", autoSyncEnum.newCopy());
		  this.getResponse().addBean("AccessoryLoop",mainConfig);
        }      		  
		return validItem;
        }
        catch(LocalizableRuntimeException e)
        {
            // A localizable error reports its lexicon key and forwards to "failure"; the method
            // returns false instead of throwing.
            BAxWzMessageBean errorMsg = new BAxWzMessageBean();
            errorMsg.setMessageType(BMessageType.error);
            errorMsg.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean",errorMsg);
            this.getResponse().setForward("failure");            
            return false;
        }
        catch(Exception e)
        {
            // Any other exception takes the same route but reports its localized message.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMsg = new BAxWzMessageBean();
            errorMsg.setMessageType(BMessageType.error);
            errorMsg.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean",errorMsg);
            this.getResponse().setForward("failure");         
            return false;
        }
	}

	/**
	 * called by the Generic UI Framework when the control
	 * is triggered by onChange
	 */
	@SuppressWarnings("unused")
    public void onLoadDuringFieldChange(BAscotBean config,
		BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException,
			Exception
	{
		onLoad(config, true, warningMap, request);
	}
	/**
	 * Add any rules you need here; currently always valid.
	 */
	@SuppressWarnings("unused")
    public boolean validate(BAscotBean config, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException,
			Exception
	{
      // onLoad ignores this result, and the no-argument validate returns it as its own.
      return true;
	}		
    /**
     * On unload, reads the parameter from the given bean; only when it is enabled does it look up
     * the device info and engineering unit beans, copy the device config and store the parameter's
     * facets in the facets field.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // declare local variables
    	BHonEnum autoSyncEnum = null;
    	BEngineeringUnitBean engConvertBean = null;

    	BDeviceInfo deviceInfo = null;
    	BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");

        autoSyncEnum = ascotBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
        
        if (autoSyncEnum.getIsEnabled()) 
        {
            deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean uiClientBean = (BAscotBean)deviceConfig.newCopy();
            facets = autoSyncEnum.getFacets();

            engConvertBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
   
    }

    /**
     * Loads the named class; for an array class name the component type
     * is returned unless keepArrayType is true.
     */
    static Class classForName(String className, boolean keepArrayType)
    {
        try
        {
            Class theClass = Class.forName(className);
            if (!keepArrayType)
            {
                // For an array name, getComponentType returns the element class; a non-array name
                // would yield null here when keepArrayType is false.
                theClass = theClass.getComponentType();
            }
            return theClass;
        }
        catch (ClassNotFoundException e)
        {
            String message = e.getMessage();
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers that catch
            // only Exception do not catch it.
            throw new NoClassDefFoundError(message);
        }
    }

    /**
     * Enum class cache shared by all instances, filled on first use by onLoadForWizardLoad.
     */
    static Class autoSyncPositionEnumClass;
	BFacets facets;
	BUnit oUnit;
	String symbol;	
    
    private final void initDefaults(){
    
    	// Defaults set at construction; facets is later replaced by validateOnUnload when the
    	// parameter is enabled.
    	facets = BFacets.DEFAULT;
    	oUnit = BUnit.DEFAULT;
    	symbol = "";
    }
        
    public AutoSyncPositionRules(){
    
    	initDefaults();
    }
}
