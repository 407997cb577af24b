/*
 * Applies the rules for the output assignment setting of the wall module occupancy-status LED,
 * held as an enum param inside a device configuration bean. Wizard load goes through
 * enableDisableWidget: it enables the field only for a conventional wall module and rebuilds its
 * value from its tag. A field change goes through onLoadDuringFieldChange into onLoad, which also
 * forces Undefined for other module types, mirrors the value into the request's Outputs bean and
 * records the change. The no-argument validate takes the edited value from the request, reruns the
 * dependent rules and reports failures as an error message bean with a failure forward.
 */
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

/**
 * getRequest, getResponse and LOG are used below without being declared in this class, so they
 * come from AscotValidator.
 */
public class OutputAssignmentRules extends AscotValidator
{
    /**
     * Always runs the wizard-load path with fieldLevel false, so only the make branch is taken
     * and no validation or modified-param tracking happens.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(deviceConfigBean,false,null);
    }
    
    /**
     * Applies the enable rule for the output assignment, forces it to Undefined for
     * non-conventional wall modules, and copies it into the request's Outputs bean. With
     * fieldLevel true it also records the change and runs the dependent rules. request
     * is dereferenced before its null check, so a null request fails here.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean fieldLevel, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean outputsBean = null;
        Object localObject1 = null;
        Object localObject2 = null;
        deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        BHonEnum outputAssignment = null;
        outputAssignment = deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        String tmpVal = outputAssignment.getValue().getTag();
        boolean bRangeChanged = false;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean onValChanged = false;
        boolean onEnabledChanged = false;
        boolean onVisibleChanged = false;
        String initVal = null;
        
        // The tag, enabled flag and visible flag are captured before anything changes, so the
        // fieldLevel branch can tell whether this pass changed any of them.
        initVal = outputAssignment.getValue().getTag();
        boolean oldEnabled = outputAssignment.getIsEnabled();
        boolean oldVisible = outputAssignment.getIsVisible();
        
        // The tag is compared ignoring case, and every module type other than
        // ConventionalWallModule disables the field, including an unrecognised one.
        if (deviceConfigBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == true)
        {
        	outputAssignment.setIsEnabled(true);
        	
        }
        else
        {
        	outputAssignment.setIsEnabled(false);
        }
        
        outputAssignment.setIsVisible(true);
        
        // This is the same test as above, inverted. A non-conventional module also loses its
        // selection: the value is replaced by the Undefined entry of the value's own range.
        if (deviceConfigBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == false)
        {
        	BEnumRange range = outputAssignment.getValue().getRange();
            BEnum localObj_newMode = range.get("Undefined");
             
            outputAssignment.setValue(localObj_newMode);
            bRangeChanged = true;
        }

        if(request != null)
        {
            if(request.getBean("Outputs") != null)
            {
                outputsBean = (BAscotBean)request.getBean("Outputs");
                // A copy is stored so that later edits to outputAssignment do not alter the bean
                // handed back in the request.
                outputsBean.setParam("WallModuleOccStatusLED.OutputAssignment", outputAssignment.newCopy());
            }
        }
        
        if (fieldLevel)
        {
            // A change counts when the tag differs, or when enabled or visible went from false to
            // true; becoming disabled alone does not count. For example, switching the module type
            // to conventional with the tag unchanged turns oldEnabled false into true, so
            // onValChanged is set.
            if (!initVal.equals(outputAssignment.getValue().getTag()) ||
            	(oldEnabled != outputAssignment.getIsEnabled() && outputAssignment.getIsEnabled() == true) ||
            	(oldVisible != outputAssignment.getIsVisible() && outputAssignment.getIsVisible() == true))
            {
            	LOG.trace("fieldName OutputAssignment initVal " + initVal + " newVal " + outputAssignment.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "+outputAssignment.getIsEnabled());
            	
            	onValChanged = true;
            }
                
            if (onValChanged)
            {
                // The change is recorded under the LED bean's ref with "_OutputAssignment"
                // appended, in the session's ModifiedParamsInfo bean. If the ref or that bean is
                // null, nothing is recorded.
                BAscotBean wallModuleOccStatusLED = (BAscotBean)deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED");
                String ref = wallModuleOccStatusLED.getBeanRef();
                    
                if (ref != null)
                {
                    ref = ref.concat("_OutputAssignment");
                            
                    BModifiedParamsBean modifiedParamsBean = null;
                            
                    if (request != null)
                    {
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                            
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace("bean ref   " + ref);
                        modifiedParamsBean.addModifiedParam(ref);
                    }
                }
            	
            	// The step is marked as modified only when the request carried no Outputs bean and
            	// the field is enabled. An InvalidParamException from setParam is swallowed so the
            	// dependent rules still run.
            	if (outputsBean == null && outputAssignment.getIsEnabled() == true)
            	{
                    BHonBoolean isStepModified = new BHonBoolean();
              		isStepModified.setValue(true);
                    
                    try
                    {
                        deviceConfigBean.setParam("Outputs.isStepModified",isStepModified);
                    } catch (InvalidParamException IPE) {}
            	}
            }
            
            // The dependent rules run on every field-level call, whether or not a change was
            // detected above.
            this.validate(deviceConfigBean, warningMap, request);
        }
        
        return;
    }
    /**
     * Sets enabled from the wall module type and always makes the field visible. With fieldLevel
     * true the current tag is re-resolved against the BWallModuleOccStatusEnum range; with false
     * it is rebuilt from the tag through BWallModuleOccStatusEnum.make.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldLevel, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {    	
        BHonEnum outputAssignment = deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment");
        
        String initVal = outputAssignment.getValue().getTag();
        
        if (deviceConfigBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule") == true)
        {
        	outputAssignment.setIsEnabled(true);
        	
        }
        else
        {
        	outputAssignment.setIsEnabled(false);
        }
        
        outputAssignment.setIsVisible(true);
        
   	    // Only the fieldLevel branch resolves the tag against the enum range; every call made
   	    // through enableDisableWidget takes the else branch.
   	    if (fieldLevel)
        {
            Class localClass1 = wallModuleOccStatusEnumClass;
            
            if (localClass1 == null)
            {
                // With keepArray false, classForName returns the component type of the named array
                // class, which is the enum class itself. The result is cached in the static field,
                // so later calls skip the lookup.
                localClass1 = wallModuleOccStatusEnumClass = classForName("[Lcom.honeywell.ascot.enums.BWallModuleOccStatusEnum;", false);
            }

            // Find the first static field of the enum's own type to obtain its range
            Field[] arrayOfField1 = localClass1.getDeclaredFields();
            
            for (int i = 0; i < arrayOfField1.length; i++)
            {
                Class fieldType = arrayOfField1[i].getType();
                Class localClass3 = wallModuleOccStatusEnumClass;
                
                if (localClass3 == null)
                {
                    localClass3 = wallModuleOccStatusEnumClass = classForName("[Lcom.honeywell.ascot.enums.BWallModuleOccStatusEnum;", false);
                }
                
                if (fieldType.equals(localClass3))
                {
                    // The field is read with a null receiver, which works only for a static field.
                    BEnum enumConstant = (BEnum)arrayOfField1[i].get(null);
                    
                    BEnumRange range = enumConstant.getRange();
                    BEnum newValue = null;
                    
                    // An unknown tag falls back to the entry with the first ordinal the range
                    // reports. A tag the range knows maps to its own entry.
                    if (range.isTag(initVal))
                    {
                        newValue = range.get(initVal);
                    }
                    else
                    {
                        int[] arrayOfInt = range.getOrdinals();
                        newValue = range.get(arrayOfInt[0]);
                    }
                    
                    // If no field of the enum's type is found, the loop ends without a match and
                    // the value stays as it was.
                    outputAssignment.setValue(newValue);
                                        
                    break;
                }
            } 
        }
        else
        {
         	outputAssignment.setValue(BWallModuleOccStatusEnum.make(initVal));
        }
        
        return;
    }
    
    /**
     * Set to BFacets.DEFAULT by the constructor. validateOnUnload replaces it with the output
     * assignment's facets when that field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * Shared by every instance and filled on first use in onLoadForWizardLoad.
     */
    static Class wallModuleOccStatusEnumClass;
    
    /**
     * This is the request-driven entry. The edited enum arrives as the request's ChangedBean, and
     * the device config and warning map come from the session.
     */
    public boolean validate()
    {
        try
        {                
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
        
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
                            
            BWarningMap warningMap   = (BWarningMap)session.getBean("warningMap");
                
            BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
            // The new value is written into the config before validate runs, so the dependent
            // rules read the edited assignment rather than the old one.
            deviceConfigBean.setParam("Outputs.WallModuleOccStatusLED.OutputAssignment", changedBean);
        
            // The three-argument validate returns true unless a rule throws, so bResult is true on
            // every path that reaches the return.
            boolean bResult = validate(deviceConfigBean, warningMap,request);
            
            BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");
            
            BAscotBean wallModuleOccStatusLED = (BAscotBean)deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED");
            String ref = wallModuleOccStatusLED.getBeanRef();
                
            if (ref != null)
            {
                ref = ref.concat("_OutputAssignment");                        
                BModifiedParamsBean modifiedParamsBean = null;
                        
                if (request != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                        
                if (modifiedParamsBean != null)
                {
                    LOG.trace("bean ref   " + ref);
                    modifiedParamsBean.addModifiedParam(ref);
                }
            }
            
            // The Outputs bean is updated and added to the response only when the request supplied
            // one.
            if(outputsBean != null)
            {
            	outputsBean.setParam("WallModuleOccStatusLED.OutputAssignment", changedBean.newCopy());
                getResponse().addBean("Outputs",outputsBean);
            }
            
            return bResult;
        }
        catch (LocalizableRuntimeException lre)
        {
            // This catch comes before the Exception catch because LocalizableRuntimeException is
            // itself an Exception and would otherwise never reach this handler. Its lexicon key
            // becomes the error message.
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",errorBean);
            getResponse().setForward("failure");
            return(false);
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            // Any other failure reports its localized message. Both handlers forward to failure
            // and return false.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",errorMessageBean);
            getResponse().setForward("failure");
            return(false);
        }
    }
    
    /**
     * This is the field-change entry point and always runs onLoad with fieldLevel true.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	onLoad(deviceConfigBean,true,warningMap,request);
        
        return;
    }
    
    /**
     * The four dependent rule sets run in this fixed order on the same config bean, so each one
     * sees whatever the earlier ones changed. An exception from any of them stops the rest.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	BHonBoolean localBHonBoolean = null;
    
    	localBHonBoolean = new BHonBoolean();
    	localBHonBoolean.setValue(true);
    	
        (new PinRules()).onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    
        (new OutputNameRules()).onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        (new AnalogOpModeRules()).onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
        
        (new AnalogOpCtrlRules()).onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

    	return true;
    }
    
    /**
     * The param path has no "Outputs." prefix, so bean is expected to be the Outputs bean rather
     * than the device config. The only lasting effect is storing the output assignment's facets
     * when the field is enabled.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum outputAssignment = bean.getParamAsEnum("WallModuleOccStatusLED.OutputAssignment");
                
        if (outputAssignment.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean deviceConfigBeanCopy = (BAscotBean)deviceConfigBean.newCopy();

            facets = outputAssignment.getFacets();

            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        }
    }

	/**
	 * Loads a class by name; with keepArray false it returns the component type of the loaded
	 * array class. A missing class is rethrown as NoClassDefFoundError carrying the original
	 * message.
	 */
	static Class classForName(String className,
			boolean keepArray) {
		try {
			// Class.forName resolves the name through the caller's class loader and initialises
			// the class.
			Class loadedClass = Class.forName(className);
			if (!keepArray)
				loadedClass = loadedClass.getComponentType();
			return (loadedClass);
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
    
    /**
     * These defaults hold until validateOnUnload overwrites facets. oUnit and symbol are set only
     * here.
     */
    private final void initDefaults() {
    	facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    /**
     * Each new instance starts from the defaults in initDefaults.
     */
    public OutputAssignmentRules() {
    	initDefaults();
    }
}
