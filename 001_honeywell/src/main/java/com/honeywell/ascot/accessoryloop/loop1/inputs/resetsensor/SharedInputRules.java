/*
 * Keeps the loop 1 reset sensor's Shared Input choice in step with its InputSource setting: the
 * choice is shown and enabled only when InputSource's tag is "SharedInput", ignoring case, and
 * hidden and disabled otherwise. On a field change the current tag is kept if the
 * BAnalogSharedInputEnum range accepts it, or else replaced by the range's first ordinal. That
 * range is found by reflection through a static cached class. During a field change, onLoad also
 * copies the result into the request's AccessoryLoop bean, records the modified param, and runs
 * the three-argument validate. That validate reruns the dependent max, min and peripheral
 * min-position rules.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogSharedInputEnum;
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
 * Holds a field-change path driven by a request (onLoad), a path without a request
 * (onLoadForWizardLoad), and an entry point that takes a page submit (validate()).
 */
public class SharedInputRules extends AscotValidator
{
 
	/**
	 * Set to defaults by initFields; validateOnUnload overwrites it with the Shared Input param's
	 * facets.
	 */
	BFacets facets; 
	BUnit oUnit;
	String symbol;
	/**
	 * Static, so the resolved enum class is shared by every instance; null until the first field
	 * change resolves it through classForName.
	 */
	static Class sharedInputEnumClass;

    

    /**
     * Passes fieldChange false and no warnings, so only the enabled and visible flags and a value
     * rebuilt from its own tag are set. Nothing is copied to a request bean and no validation
     * runs.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws javax.baja.sys.LocalizableRuntimeException,
                   com.honeywell.ascot.exceptions.InvalidParamException, Exception {
        			// The actual work is done by onLoadForWizardLoad
                    onLoadForWizardLoad(deviceConfigBean,false,null);    
    }
    
   
    
    /**
     * Works on the full "AccessoryLoop."-prefixed path in the device config, while the request's
     * AccessoryLoop bean uses the shorter "Loop1." path.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean fieldChange,
            BWarningMap warnings, IUIFwRequest request)
            throws javax.baja.sys.LocalizableRuntimeException,
            com.honeywell.ascot.exceptions.InvalidParamException, Exception {
    	BAscotBean bean=null;
        
        final String oSharedInput = "AccessoryLoop.Loop1.Inputs.ResetSensor.SharedInput";
        BHonEnum sharedInputOptions = deviceConfigBean
                .getParamAsEnum(oSharedInput);
        // When the page sent an AccessoryLoop bean, its value replaces the device config's. The
        // tag read next is therefore the one on screen.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            bean = (BAscotBean) request.getBean("AccessoryLoop");
            sharedInputOptions
                    .setValue(bean.getParamAsEnum(
                            "Loop1.Inputs.ResetSensor.SharedInput").getValue());
                                }
        String sracValue = sharedInputOptions.getValue().getTag();

        BDeviceInfo devInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");       
        String initVal = "", newVal = "";
       
        int initial = 0;
        boolean oldEnabled = false;
        boolean oldVisible = false;
        
        // Snapshot of tag, enabled and visible, compared after adjustment to decide whether the
        // change is recorded.
        initVal = sharedInputOptions.getValue().getTag();
        oldEnabled = sharedInputOptions.getIsEnabled();
        oldVisible = sharedInputOptions.getIsVisible();

        // Logic for enabling/disabling the Shared Input Option.
        if (deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
                .getValue().getTag().equalsIgnoreCase("SharedInput")) {
            // Enabled and visible are set before the value is checked, so the later comparison can
            // see a hidden-to-shown change.
            sharedInputOptions.setIsEnabled(true);
            sharedInputOptions.setIsVisible(true);
            if (fieldChange) {
            	// Retain the current setting if possible or force to first valid value.
            	Class cl = sharedInputEnumClass;
            	if ( cl == null )
            	{
            		// The descriptor names an array of BAnalogSharedInputEnum, and keepArrayType false
            		// unwraps it to the enum class itself.
            		cl = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
            		sharedInputEnumClass = cl;
            	}            	
            	// Scans the enum class's declared fields for one whose type is the enum class
            	// itself, and takes the allowed tags from that field's range.
            	Field[] fields = cl.getDeclaredFields();
            	BEnum enm;
            	BEnumRange er ;
            	Class cl2;
            	for ( int ii = 0; ii< fields.length; ii++ )
            	{
            		cl2 = fields[ii].getType();
                	// After the first lookup this is the same cached class as cl, so the check
                	// matches each field of the enum's own type.
                	Class cl3 = sharedInputEnumClass;
                	if ( cl3 == null )
                	{
                		cl3 = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
                		sharedInputEnumClass = cl3;
                	}   
                	if ( cl2.equals(cl3))
                	{
                		// get(null) reads a static field; the instance is needed only for
                		// getRange().
                		enm = (BEnum) fields[ii].get(null);
                		er = enm.getRange();
                		// A tag outside the range falls back to the first ordinal; for example,
                		// with ordinals {0, 1, 2} the value becomes er.get(0). Both branches
                		// break, so only the first enum-typed field's range is used.
                		if ( er.isTag(sracValue))
    	            	{
    	            		sharedInputOptions.setValue( er.get(sracValue));    
    	            		break;
    	            	}
                		else
                		{
                			int[] ords = er.getOrdinals();
                			sharedInputOptions.setValue(er.get(ords[0]));
                			break;
                		}
                	}
            	}
            	
            	
            } else {
                // Without a field change the value is rebuilt from the same tag via make, and no
                // range check is made.
                sharedInputOptions.setValue(BAnalogSharedInputEnum
                        .make(sracValue));
            }
        } else {
            sharedInputOptions.setIsEnabled(false);
            sharedInputOptions.setIsVisible(false);
        }
        
        // A copy is written back so the page's AccessoryLoop bean shows the adjusted value and
        // flags.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            bean = (BAscotBean) request.getBean("AccessoryLoop");
            bean.setParam("Loop1.Inputs.ResetSensor.SharedInput",
                    sharedInputOptions.newCopy());
        }
        if (fieldChange) {
            newVal = sharedInputOptions.getValue().getTag();
            // Counts as a change when the tag differs, or when the param went from disabled to
            // enabled, or from hidden to visible. For example, oldEnabled false and now enabled
            // gives initial 1. Becoming disabled or hidden alone does not count.
            if (!(initVal.equals(newVal))
                    || ((oldEnabled != sharedInputOptions.getIsEnabled()) && sharedInputOptions
                            .getIsEnabled())
                    || ((oldVisible != sharedInputOptions.getIsVisible()) && sharedInputOptions
                            .getIsVisible())) {
                initial = 1;
                LOG.trace("fieldName " + "ResetSensor.SharedInput"
                        + " initVal " + initVal + " newVal "
                        + newVal + " oldEnabled " + oldEnabled
                        + " newEnabled: "
                        + sharedInputOptions.getIsEnabled());
            }
            
            if (initial != 0) {
                // The modified-param key is the Inputs bean's reference plus
                // "_ResetSensor.SharedInput". It is added to the session's ModifiedParamsInfo only
                // when both the reference and that bean exist.
                String oInputUri = ((BAscotBean) deviceConfigBean
                        .getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
                if (oInputUri != null) {
                    String oModifiedBeanRef = oInputUri + "_ResetSensor.SharedInput";
                    BModifiedParamsBean oModifiedParams = null;
                    if (request != null)
                        oModifiedParams = (BModifiedParamsBean) request
                                .getSession().getBean(
                                        "ModifiedParamsInfo");
                    if (oModifiedParams != null) {
                        LOG.trace("bean ref   " + oModifiedBeanRef);
                        oModifiedParams.addModifiedParam(oModifiedBeanRef);
                    }
                }
				// The step is flagged as modified only when the request carried no AccessoryLoop
				// bean and the param is enabled. An InvalidParamException from setting the flag is
				// dropped, so the call does not fail on it.
				if ( bean == null && sharedInputOptions.getIsEnabled())
                {
                	BHonBoolean booleanval = new BHonBoolean();
                	booleanval.setValue(true);
                	try {
                	    deviceConfigBean.setParam("AccessoryLoop.isStepModified", booleanval);
                	} catch (com.honeywell.ascot.exceptions.InvalidParamException e) {
                	}
                }		
            }
            // Runs on every field change, whether or not anything changed, so dependent rules are
            // always refreshed.
            validate(deviceConfigBean, warnings, request);
           
        }
    }
    /**
     * Same enable and retain logic as onLoad, but it takes no request. It never reads or writes an
     * AccessoryLoop bean, records no modified param and does not validate.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldChange,
            BWarningMap warnings) throws javax.baja.sys.LocalizableRuntimeException,
            com.honeywell.ascot.exceptions.InvalidParamException, Exception {
       
        final String oSharedInput = "AccessoryLoop.Loop1.Inputs.ResetSensor.SharedInput";
        BHonEnum sharedInputOptions = deviceConfigBean
                .getParamAsEnum(oSharedInput);
        
        String sracValue = sharedInputOptions.getValue().getTag();
       
        if (deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
                .getValue().getTag().equalsIgnoreCase("SharedInput")) {
            sharedInputOptions.setIsEnabled(true);
            sharedInputOptions.setIsVisible(true);
            if (fieldChange) 
            {            	
            	// Retain the current setting if possible or force to first valid value.
            	
            	Class foo = sharedInputEnumClass;
            	if ( foo == null )
            	{
            		foo = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
            		sharedInputEnumClass = foo;
            	}           	
            	
            	Field[] fields = foo.getDeclaredFields();
            	BEnum enm ;
            	for ( int ii = 0; ii< fields.length; ii++ ) 
            	{
            		// foo is reused here to hold each field's type, while the cached class is read
            		// into foo2.
            		foo = fields[ii].getType();            		
            		
            		Class foo2 = sharedInputEnumClass;
                	if ( foo2 == null )
                	{
                		foo2 = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
                		sharedInputEnumClass = foo2;
                	}           	
            		
            		if ( foo.equals(foo2 ))
            		{
            			enm = (BEnum) fields[ii].get(null);
            			BEnumRange er = enm.getRange();
            			    
            			if ( er.isTag(sracValue))
    	            	{
    	            		sharedInputOptions.setValue( er.get(sracValue));    	            		
    	            	}
            			else
            			{
            				int[] ords = er.getOrdinals();
	                		sharedInputOptions.setValue(er.get(ords[0]));
            			}
            			// Returns after the first field of the enum's own type, whatever the tag
            			// check decided, which ends the method.
            			return;
            		}
            	}
            	
            }
            else
            {
                sharedInputOptions.setValue(BAnalogSharedInputEnum
                        .make(sracValue));
            }
        } else {
            sharedInputOptions.setIsEnabled(false);
            sharedInputOptions.setIsVisible(false);
        }
    }
   
    /**
     * Entry point for a page submit. It takes the new Shared Input value from the request and
     * stores it, runs the dependent rules, and returns the AccessoryLoop bean in the response.
     */
    public boolean validate() {
        IUIFwRequest request = null;
        
        
        BAscotBean bean;
        try {
            request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session
                    .getBean("DeviceConfigBean");            
            
            BWarningMap warningsBean = (BWarningMap) session
                    .getBean("warningMap");
            // ChangedBean holds the edited Shared Input. It is stored in the device config before
            // validate runs, so the dependent rules read the new value.
            BHonEnum sharedInput = (BHonEnum) request
                    .getBean("ChangedBean");
            
            deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.ResetSensor.SharedInput", sharedInput);
          
            boolean validateReturnVal=false;
           // The three-argument validate returns true unless it throws, so this is true on every
           // path that reaches the return.
           validateReturnVal = validate(deviceConfigBean, warningsBean, request);
          
            // The AccessoryLoop bean is optional: without it the value is stored only in the
            // device config and no bean is added to the response.
            bean = (BAscotBean) request.getBean("AccessoryLoop");
            BAscotBean oInputBean = (BAscotBean) deviceConfigBean
                    .getParam("AccessoryLoop.Loop1.Inputs");
            String oInputUri = null;
            oInputUri = oInputBean.getBeanRef();
            if (oInputUri != null) {
                String oModifiedBeanRef = oInputUri + "_ResetSensor.SharedInput";
                BModifiedParamsBean oModifiedParams = null;
                if (request != null)
                    oModifiedParams = (BModifiedParamsBean) request
                            .getSession().getBean(
                                    "ModifiedParamsInfo");
                if (oModifiedParams != null) {
                    LOG.trace("bean ref   " + oModifiedBeanRef);
                    oModifiedParams.addModifiedParam(oModifiedBeanRef);
                }
            }
            if (bean != null) {
                                

                bean.setParam("Loop1.Inputs.ResetSensor.SharedInput",
                        sharedInput.newCopy());
                
                
               getResponse().addBean("AccessoryLoop",
                        bean);
            }
            
            return validateReturnVal;
            
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean errorMsgBean;

            errorMsgBean = new BAxWzMessageBean();
            errorMsgBean.setMessageType(BMessageType.error);
            errorMsgBean.setErrorMessage((e.getLexiconKey()));
            getResponse().addBean("ErrorMessageBean", errorMsgBean);
            getResponse().setForward("failure");
            return false;

        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMsgBean;
            errorMsgBean = new BAxWzMessageBean();
            errorMsgBean.setMessageType(BMessageType.error);
            errorMsgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMsgBean);
            getResponse().setForward("failure");
            return false;

        }
    }
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
            BWarningMap warnings, IUIFwRequest request)
            throws javax.baja.sys.LocalizableRuntimeException,
            com.honeywell.ascot.exceptions.InvalidParamException, Exception {
        boolean fieldChange = true;
        onLoad(deviceConfigBean, fieldChange, warnings, request);
    }
    /**
     * Reruns the field-change logic of the max and min reset sensor value rules, and then of the
     * peripheral min-position input source rules, in that order. Each may depend on the Shared
     * Input already being stored. Any failure comes out as an exception, and otherwise the result
     * is true.
     */
    public boolean validate(BAscotBean deviceConfigBean,
            BWarningMap warnings, IUIFwRequest request)
            throws javax.baja.sys.LocalizableRuntimeException,
            com.honeywell.ascot.exceptions.InvalidParamException, Exception {
       
        BHonBoolean isLoop2Modified = new BHonBoolean();
        isLoop2Modified.setValue(true);
        
       
        MaxResetSensorValueRules maxResetSensorValueRules = new MaxResetSensorValueRules();
        MinResetSensorValueRules minResetSensorValueRules = new MinResetSensorValueRules();
        
        com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules peripheralMinPosInputSourceRules =
                new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
       
        // Max comes before min; their relative order is kept from the shown call sequence.
        maxResetSensorValueRules.onLoadDuringFieldChange(deviceConfigBean, warnings, request);
        minResetSensorValueRules.onLoadDuringFieldChange(deviceConfigBean, warnings, request);
        peripheralMinPosInputSourceRules.onLoadDuringFieldChange(deviceConfigBean, warnings, request);
       
        return true;
    }
    
	/**
	 * Reads the Shared Input through the shorter "Loop1." path on the passed bean, not the
	 * "AccessoryLoop."-prefixed path that onLoad uses.
	 */
	public void validateOnUnload(IUIFwSession iWizardSession,
            BAscotBean deviceConfigBean) throws javax.baja.sys.LocalizableRuntimeException,
                   com.honeywell.ascot.exceptions.InvalidParamException, Exception {
	        BAscotBean sessionConfigBean = (BAscotBean) iWizardSession
	                .getBean("DeviceConfigBean");
		 final String oSharedInput = "Loop1.Inputs.ResetSensor.SharedInput";

	        BHonEnum deviceSharedInputOffset = deviceConfigBean
	                .getParamAsEnum(oSharedInput);

	        // A disabled Shared Input stops here, before the session config is copied or the
	        // facets are read.
	        if (!deviceSharedInputOffset.getIsEnabled())
	            return;

	        BDeviceInfo oDeviceInfo = (BDeviceInfo) iWizardSession
	                .getBean("DeviceInfo");
	        BAscotBean tempDeviceConfigBean = null;

	        // Works on a copy of the session's DeviceConfigBean made with newCopy.
	        tempDeviceConfigBean = (BAscotBean) sessionConfigBean.newCopy();

	        this.facets = deviceSharedInputOffset.getFacets();
	        BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) iWizardSession
	                .getBean("EngineeringUnitBean");
	}
    
   
    
    /**
     * Called from the constructor so that facets, unit and symbol start as library defaults and an
     * empty string, not null.
     */
    final private void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    public SharedInputRules() {
        super();
        initFields();
    }
    /**
     * Resolves a class by its JVM name. With keepArrayType false the name must be an array descriptor such
     * as "[Lpkg.Cls;" and the array's element class is returned, so the element class is loaded
     * without naming it as a literal. A missing class is rethrown as NoClassDefFoundError, an
     * Error, so callers catching Exception will not see it.
     */
    static Class classForName(String className, boolean keepArrayType)
    {
        try
        {
            // Loads the class by name through Class.forName; with keepArrayType true the named
            // class itself is returned.
            Class cl = Class.forName(className);
            // For a non-array name getComponentType() returns null, so keepArrayType false with a plain
            // class name yields null and callers would fail on first use.
            return keepArrayType ? cl : cl.getComponentType();
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Only the message of the ClassNotFoundException is carried over to the
            // NoClassDefFoundError.
            String s = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }

}
