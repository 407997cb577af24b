package com.honeywell.ascot.outputs.wallmoduleoccstatusled;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BWallModuleOccStatusEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class OutputAssignmentRules extends AscotValidator
{
    /**
     * Always runs the wizard-load path with paramBoolean false, so only the make branch is taken
     * and no validation or modified-param tracking happens.
     */
    public void enableDisableWidget(BAscotBean paramBAscotBean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(paramBAscotBean,false,null);
    }
    
    /**
     * Applies the enable rule for the output assignment, forces it to Undefined for
     * non-conventional wall modules, and copies it into the request's Outputs bean. With
     * paramBoolean true it also records the change and runs the dependent rules. paramIUIFwRequest
     * is dereferenced before its null check, so a null request fails here.
     */
    private final void onLoad(BAscotBean paramBAscotBean, boolean paramBoolean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean localWallModuleOccStatusLEDBean = null;
        Object localObject1 = null;
        Object localObject2 = null;
        paramBAscotBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        BHonEnum localBHonEnum = null;
        localBHonEnum = paramBAscotBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        String tmpVal = localBHonEnum.getValue().getTag();
        boolean bRangeChanged = false;
        BDeviceInfo localBDeviceInfo = (BDeviceInfo)paramIUIFwRequest.getSession().getBean("DeviceInfo");
        boolean onValChanged = false;
        boolean onEnabledChanged = false;
        boolean onVisibleChanged = false;
        String initVal = null;
        
        initVal = localBHonEnum.getValue().getTag();
        boolean oldEnabled = localBHonEnum.getIsEnabled();
        boolean oldVisible = localBHonEnum.getIsVisible();
        
        if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == true)
        {
        	localBHonEnum.setIsEnabled(true);
        	
        }
        else
        {
        	localBHonEnum.setIsEnabled(false);
        }
        
        localBHonEnum.setIsVisible(true);
        
        // Any wall module other than a conventional one resets the assignment to the range's
        // Undefined entry, so a stale assignment does not survive a type change.
        if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == false)
        {
        	BEnumRange localObj_range = localBHonEnum.getValue().getRange();
            BEnum localObj_newMode = localObj_range.get("Undefined");
             
            localBHonEnum.setValue(localObj_newMode);
            bRangeChanged = true;
        }

        if(paramIUIFwRequest != null)
        {
            if(paramIUIFwRequest.getBean("Outputs") != null)
            {
                localWallModuleOccStatusLEDBean = (BAscotBean)paramIUIFwRequest.getBean("Outputs");
                // A copy is stored so that later edits to localBHonEnum do not alter the bean
                // handed back in the request.
                localWallModuleOccStatusLEDBean.setParam("WallModuleOccStatusLED.OutputAssignment", localBHonEnum.newCopy());
            }
        }
        
        if (paramBoolean)
        {
            // A change counts when the tag differs or when the field becomes enabled or visible;
            // becoming disabled or hidden alone is not counted.
            if (!initVal.equals(localBHonEnum.getValue().getTag()) ||
            	(oldEnabled != localBHonEnum.getIsEnabled() && localBHonEnum.getIsEnabled() == true) ||
            	(oldVisible != localBHonEnum.getIsVisible() && localBHonEnum.getIsVisible() == true))
            {
            	LOG.trace("fieldName OutputAssignment initVal " + initVal + " newVal " + localBHonEnum.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "+localBHonEnum.getIsEnabled());
            	
            	onValChanged = true;
            }
                
            if (onValChanged)
            {
                BAscotBean wallModuleOccStatusLED = (BAscotBean)paramBAscotBean.getParam("Outputs.WallModuleOccStatusLED");
                String ref = wallModuleOccStatusLED.getBeanRef();
                    
                if (ref != null)
                {
                    // The modified-param key is the bean reference with the "_OutputAssignment"
                    // suffix.
                    ref = ref.concat("_OutputAssignment");
                            
                    BModifiedParamsBean modifiedParamsBean = null;
                            
                    if (paramIUIFwRequest != null)
                    {
                        modifiedParamsBean = (BModifiedParamsBean)paramIUIFwRequest.getSession().getBean("ModifiedParamsInfo");
                    }
                            
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace("bean ref   " + ref);
                        modifiedParamsBean.addModifiedParam(ref);
                    }
                }
            	
            	// Only when no Outputs bean came with the request is the step flagged as modified
            	// on the device bean; a failure to set the flag is ignored.
            	if (localWallModuleOccStatusLEDBean == null && localBHonEnum.getIsEnabled() == true)
            	{
                    BHonBoolean localBHonBoolean = new BHonBoolean();
              		localBHonBoolean.setValue(true);
                    
                    try
                    {
                        paramBAscotBean.setParam("Outputs.isStepModified",localBHonBoolean);
                    } catch (InvalidParamException IPE) {}
            	}
            }
            
            // Dependent rules run on every field-change load, whether or not the value changed.
            this.validate(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
        }
        
        return;
    }
    /**
     * Sets enabled from the wall module type and always makes the field visible. With paramBoolean
     * true the current tag is re-resolved against the BWallModuleOccStatusEnum range; with false
     * it is rebuilt from the tag through BWallModuleOccStatusEnum.make.
     */
    private final void onLoadForWizardLoad(BAscotBean paramBAscotBean, boolean paramBoolean, BWarningMap paramBWarningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {    	
        BHonEnum localBHonEnum = paramBAscotBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        
        String initVal = localBHonEnum.getValue().getTag();
        
        if (paramBAscotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == true)
        {
        	localBHonEnum.setIsEnabled(true);
        	
        }
        else
        {
        	localBHonEnum.setIsEnabled(false);
        }
        
        localBHonEnum.setIsVisible(true);
        
   	    if (paramBoolean)
        {
            Class localClass1 = wallModuleOccStatusEnumClass;
            
            if (localClass1 == null)
            {
                // The array descriptor with false yields the component type, so this resolves to
                // BWallModuleOccStatusEnum itself rather than its array class; the result is
                // cached in the static field.
                localClass1 = wallModuleOccStatusEnumClass = classForName("[Lcom.honeywell.ascot.enums.BWallModuleOccStatusEnum;", false);
            }

            // Find the first static field of the enum's own type to obtain its range
            Field[] arrayOfField1 = localClass1.getDeclaredFields();
            
            for (int i = 0; i < arrayOfField1.length; i++)
            {
                Class localClass2 = arrayOfField1[i].getType();
                Class localClass3 = wallModuleOccStatusEnumClass;
                
                if (localClass3 == null)
                {
                    localClass3 = wallModuleOccStatusEnumClass = classForName("[Lcom.honeywell.ascot.enums.BWallModuleOccStatusEnum;", false);
                }
                
                if (localClass2.equals(localClass3))
                {
                    BEnum localBEnum = (BEnum)arrayOfField1[i].get(null);
                    
                    BEnumRange localBEnumRange = localBEnum.getRange();
                    BEnum localBEnum1 = null;
                    
                    // A tag kept from before is reused only if it is still in the range; otherwise
                    // the value falls back to the entry with the first ordinal, so the enum never
                    // holds a tag outside its range.
                    if (localBEnumRange.isTag(initVal))
                    {
                        localBEnum1 = localBEnumRange.get(initVal);
                    }
                    else
                    {
                        int[] arrayOfInt = localBEnumRange.getOrdinals();
                        // Assumes the range has at least one ordinal; an empty range would throw
                        // ArrayIndexOutOfBoundsException here.
                        localBEnum1 = localBEnumRange.get(arrayOfInt[0]);
                    }
                    
                    localBHonEnum.setValue(localBEnum1);
                                        
                    break;
                }
            } 
        }
        else
        {
         	localBHonEnum.setValue(BWallModuleOccStatusEnum.make(initVal));
        }
        
        return;
    }
    
    BFacets facets;
    BUnit oUnit;
    String symbol;
    static Class wallModuleOccStatusEnumClass;
    
    /**
     * Handles a UI change: stores the changed enum into the device config bean, runs dependent
     * rules, records the modified-param key and returns the updated Outputs bean. Any failure
     * becomes an error message bean with a "failure" forward and false.
     */
    public boolean validate()
    {
        try
        {                
            IUIFwRequest localIUIFwRequest = getRequest();
            IUIFwSession localIUIFwSession = localIUIFwRequest.getSession();
        
            BAscotBean localBAscotBean = (BAscotBean)localIUIFwSession.getBean("DeviceConfigBean");
                            
            BWarningMap localBWarningMap   = (BWarningMap)localIUIFwSession.getBean("warningMap");
                
            BHonEnum localBHonEnum = (BHonEnum)localIUIFwRequest.getBean("ChangedBean");
            // The changed bean must be stored before validate so that the dependent rules read the
            // new assignment.
            localBAscotBean.setParam("Outputs.WallModuleOccStatusLED.OutputAssignment", localBHonEnum);
        
            boolean bResult = validate(localBAscotBean, localBWarningMap,localIUIFwRequest);
            
            BAscotBean localWallModuleOccStatusLEDBean = (BAscotBean)localIUIFwRequest.getBean("Outputs");
            
            BAscotBean wallModuleOccStatusLED = (BAscotBean)localBAscotBean.getParam("Outputs.WallModuleOccStatusLED");
            String ref = wallModuleOccStatusLED.getBeanRef();
                
            if (ref != null)
            {
                ref = ref.concat("_OutputAssignment");                        
                BModifiedParamsBean modifiedParamsBean = null;
                        
                // localIUIFwRequest was already dereferenced above, so this check is always true
                // here.
                if (localIUIFwRequest != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean)localIUIFwRequest.getSession().getBean("ModifiedParamsInfo");
                }
                        
                if (modifiedParamsBean != null)
                {
                    LOG.trace("bean ref   " + ref);
                    modifiedParamsBean.addModifiedParam(ref);
                }
            }
            
            if(localWallModuleOccStatusLEDBean != null)
            {
            	localWallModuleOccStatusLEDBean.setParam("WallModuleOccStatusLED.OutputAssignment", localBHonEnum.newCopy());
                getResponse().addBean("Outputs",localWallModuleOccStatusLEDBean);
            }
            
            return bResult;
        }
        catch (LocalizableRuntimeException localLocalizableRuntimeException)
        {
            BAxWzMessageBean localBAxWzMessageBean1 = new BAxWzMessageBean();
            localBAxWzMessageBean1.setMessageType(BMessageType.error);
            localBAxWzMessageBean1.setErrorMessage(localLocalizableRuntimeException.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",localBAxWzMessageBean1);
            getResponse().setForward("failure");
            return(false);
        } catch (Exception localException) {
            LOG.trace("In the CATCH of validate");
            localException.printStackTrace();
            BAxWzMessageBean localBAxWzMessageBean2 = new BAxWzMessageBean();
            localBAxWzMessageBean2.setMessageType(BMessageType.error);
            localBAxWzMessageBean2.setErrorMessage(localException.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",localBAxWzMessageBean2);
            getResponse().setForward("failure");
            return(false);
        }
    }
    
    public void onLoadDuringFieldChange(BAscotBean paramBAscotBean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	onLoad(paramBAscotBean,true,paramBWarningMap,paramIUIFwRequest);
        
        return;
    }
    
    /**
     * Re-evaluates the pin, output name, analog mode and analog control rules in that order after
     * the assignment changes; always returns true, and any failure propagates as an exception.
     */
    public boolean validate(BAscotBean paramBAscotBean, BWarningMap paramBWarningMap, IUIFwRequest paramIUIFwRequest)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	BHonBoolean localBHonBoolean = null;
    
    	localBHonBoolean = new BHonBoolean();
    	localBHonBoolean.setValue(true);
    	
        (new PinRules()).onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
    
        (new OutputNameRules()).onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);

        (new AnalogOpModeRules()).onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);
        
        (new AnalogOpCtrlRules()).onLoadDuringFieldChange(paramBAscotBean, paramBWarningMap, paramIUIFwRequest);

    	return true;
    }
    
    /**
     * Only runs its body when the assignment is enabled; it reads the enum's facets into the
     * facets field.
     */
    public void validateOnUnload(IUIFwSession paramIUIFwSession, BAscotBean paramBAscotBean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean localBAscotBean1 = (BAscotBean)paramIUIFwSession.getBean("DeviceConfigBean");
        BHonEnum localBHonEnum = paramBAscotBean.getParamAsEnum("WallModuleOccStatusLED.OutputAssignment");
                
        if (localBHonEnum.getIsEnabled())
        {
            BDeviceInfo localBDeviceInfo = (BDeviceInfo)paramIUIFwSession.getBean("DeviceInfo");
            BAscotBean localBAscotBean2 = (BAscotBean)localBAscotBean1.newCopy();

            facets = localBHonEnum.getFacets();

            BEngineeringUnitBean localBEngineeringUnitBean = (BEngineeringUnitBean)paramIUIFwSession.getBean("EngineeringUnitBean");
        }
    }

	/**
	 * Loads a class by name; with paramBoolean false it returns the component type of the loaded
	 * array class. A missing class is rethrown as NoClassDefFoundError carrying the original
	 * message.
	 */
	static Class classForName(String paramString,
			boolean paramBoolean) {
		try {
			Class localClass = Class.forName(paramString);
			if (!paramBoolean)
				localClass = localClass.getComponentType();
			return (localClass);
		} catch (ClassNotFoundException localClassNotFoundException) {
			String str = localClassNotFoundException.getMessage();
			throw new NoClassDefFoundError(str);
		}
	}
    
    /**
     * Resets the facets, unit and symbol fields to their defaults; called by the constructor.
     */
    private final void initDefaults() {
    	facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    public OutputAssignmentRules() {
    	initDefaults();
    }
}
