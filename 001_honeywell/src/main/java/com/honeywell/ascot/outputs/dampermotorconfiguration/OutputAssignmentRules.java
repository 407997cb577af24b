/*
 * Keeps the damper output assignment consistent with the controller type and reruns the dependent
 * output rules when it changes. The value is read from the device configuration bean, replaced by
 * the shared "Outputs" bean's value when the request carries one, fitted to the enum for the
 * controller type (the pre-independent damper enum for SmartActuator, the general damper enum
 * otherwise), then enabled, made visible and written back to the shared bean. On a field change, a
 * different tag or a switch to enabled or visible is recorded in the session's modified-params
 * bean. The three-argument validate then runs the output name, analog, floating and PWM rules in a
 * fixed order. The no-argument validate applies an edited value from the request and reports
 * failures as an error bean with a "failure" forward, while validateOnUnload raises a warning for
 * PWM or analog outputs on pressure-independent configurations.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDamperTypeEnum;
import com.honeywell.ascot.enums.BDamperTypePreIndependentEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator for the output assignment field; each instance holds facets, unit and symbol defaults
 * set by the constructor, while the two static Class fields cache reflected enum types for all
 * instances.
 */
public class OutputAssignmentRules extends AscotValidator { 

	/**
	 * Applies the wizard-load defaults: with isFieldChange false the stored tag is re-made as the
	 * enum type for the controller type, and the field is enabled and shown; no warning map or
	 * request is used.
	 */
	public void enableDisableWidget( BAscotBean bean )
		throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(bean,false,null);

	}	



	/**
	 * Recomputes the assignment for a load or a field change; a value from the shared Outputs bean
	 * wins over the device configuration value, and the final value is copied back so both beans
	 * agree.
	 */
	private final void onLoad(
				BAscotBean b, boolean isFieldChange, 
				BWarningMap wm, IUIFwRequest  request )
		throws LocalizableRuntimeException, InvalidParamException,
			Exception {
	
		BAscotBean b2 = null;

        BHonEnum t = b.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");

		
        if(request != null)
			{
				// Seeding t from the shared bean keeps edits already made on the page instead of
				// reverting to the device configuration value.
				if(request.getBean("Outputs") !=null)
				{
					b2 = (BAscotBean)request.getBean("Outputs");
					t.setValue(b2.getParamAsEnum("DamperMotorConfiguration.OutputAssignment").getValue());
				}
			}

        // The tag before any narrowing; below it decides whether the current value is kept when it
        // belongs to the chosen enum range.
        String defaultEnumTag = t.getValue().getTag();

        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean changed = false;

        // initVal, oldEnabled and oldvisiblity are snapshots taken before any change; they are
        // compared at the end to decide whether the field counts as modified.
        String initVal = t.getValue().getTag();

        boolean oldEnabled = t.getIsEnabled();
        boolean oldvisiblity = t.getIsVisible();

        //Below is code to list only valid damper type
        if(b.getParamAsEnum("Configuration.ControllerType").getValue().getTag().equalsIgnoreCase("SmartActuator"))
        {
        	
        	if(isFieldChange)
            {
	            // Class.forName on the array name with flag false yields the enum's element class,
	            // which is cached in the static field.
	            if(damperTypePreIndependentEnumClass == null)
	                damperTypePreIndependentEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypePreIndependentEnum;", false);
	            Field damperTypePreIndependentEnumArray[] = damperTypePreIndependentEnumClass.getDeclaredFields();
	            // Looks for the first declared field whose type is the enum class itself, a static
	            // constant, and reads it with a null receiver to reach the enum's range.
	            for(int i = 0; i < damperTypePreIndependentEnumArray.length; i++)
	            {
	                Class cls = damperTypePreIndependentEnumArray[i].getType();
	                if(damperTypePreIndependentEnumClass == null)
	                    damperTypePreIndependentEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypePreIndependentEnum;", false);
	                if(cls.equals(damperTypePreIndependentEnumClass))
	                {
	                    Object obj = null;
	                    BEnum ent = (BEnum)damperTypePreIndependentEnumArray[i].get(obj);
	                    BEnumRange range2 = ent.getRange();
	                    // Keeps the current tag when the range knows it; otherwise falls back to
	                    // the value at the range's first ordinal.
	                    if(range2.isTag(defaultEnumTag))
	                    {
	                        t.setValue(range2.get(defaultEnumTag));
	                    }
	                    else
	                    {
	                        t.setValue(range2.get(range2.getOrdinals()[0]));
	                    }
	                    // Only the first matching constant's range is used.
	                    break;
	                }
	            }
        } 
        else
        {
            // Without a field change the tag is rebuilt as this enum type directly, with no range
            // check.
            t.setValue(BDamperTypePreIndependentEnum.make(defaultEnumTag.toString()));
        }}/// for reevaluate on change of controller type start from here
        else{
        	if(isFieldChange)
            {
	            // Same reflective lookup as the SmartActuator branch, but against the general
	            // damper enum.
	            if(damperTypeEnumClass == null)
	                damperTypeEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypeEnum;", false);
	            Field damperTypeEnumArray[] = damperTypeEnumClass.getDeclaredFields();
	            for(int i = 0; i < damperTypeEnumArray.length; i++)
	            {
	                Class cls = damperTypeEnumArray[i].getType();
	                if(damperTypeEnumClass == null)
	                	damperTypeEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypeEnum;", false);
	                if(cls.equals(damperTypeEnumClass))
	                {
	                    Object obj = null;
	                    BEnum ent = (BEnum)damperTypeEnumArray[i].get(obj);
	                    BEnumRange range2 = ent.getRange();
	                    if(range2.isTag(defaultEnumTag))
	                    {
	                        t.setValue(range2.get(defaultEnumTag));
	                    }
	                    else
	                    {
	                        t.setValue(range2.get(range2.getOrdinals()[0]));
	                    }
	                    break;
	                }
	            }
        } 
        else
        {
            t.setValue(BDamperTypeEnum.make(defaultEnumTag.toString()));
        }}/// for reevaluate on change of Controller type ends here

        // This step runs after the narrowing and overrides it: a SmartActuator controller always
        // ends with FloatingType, while other controllers keep their tag only when the general
        // damper range has it.
        if(b.getParamAsEnum("Configuration.ControllerType").getValue().getTag().equalsIgnoreCase("SmartActuator"))
        {
            String bdamperTypeEnum = "FloatingType";
            if(bdamperTypeEnum != null && bdamperTypeEnum != "")
            	t.setValue(BDamperTypePreIndependentEnum.make(bdamperTypeEnum));
            t.setValue(BDamperTypePreIndependentEnum.make(bdamperTypeEnum));
        } 
        else
        {
            // The range comes from a FloatingType instance only to test membership; it tests the
            // tag read before narrowing, so an unknown tag ends as FloatingType rather than the
            // first-ordinal fallback.
            BDamperTypeEnum defaultValue = BDamperTypeEnum.make("FloatingType");
            BEnumRange rangeVal = defaultValue.getRange();
            if(!rangeVal.isTag(defaultEnumTag)){
            t.setValue(BDamperTypeEnum.make("FloatingType"));
            }
        }


        t.setIsEnabled(true);
        t.setIsVisible(true);
		
        // The copy written back lets later rules that read the Outputs bean see the final value.
        if(request != null)
			{
				if(request.getBean("Outputs") !=null)
				{
					b2 = (BAscotBean)request.getBean("Outputs");
					b2.setParam("DamperMotorConfiguration.OutputAssignment", t.newCopy());
				}
			}

        // Change is decided in order: a different tag; else a switch from disabled to enabled;
        // else a switch from hidden to visible. Both flags were just set true, so a field that was
        // hidden or disabled counts as changed even with the same tag. Example: initVal AnalogType
        // on a SmartActuator ends as FloatingType, so changed is true.
        if(isFieldChange)
        {
            if(!initVal.equals(t.getValue().getTag()))
                changed = true;
            else
            if(oldEnabled != t.getIsEnabled())
            {
                if(t.getIsEnabled())
                    changed = true;
            } else
            if(oldvisiblity != t.getIsVisible() && t.getIsVisible())
                changed = true;
            if(changed)
            AscotValidator.LOG.trace("fieldName OutputAssignment initVal " + initVal + " newVal " + t.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + t.getIsEnabled());
            if(changed)
            {
                // The modified-param key is the configuration bean's reference plus
                // "_OutputAssignment", e.g. reference R gives R_OutputAssignment; nothing is
                // recorded when there is no reference or the session has no ModifiedParamsInfo
                // bean.
                BAscotBean bab = (BAscotBean)b.getParam("Outputs.DamperMotorConfiguration");
                String beanRef = bab.getBeanRef();
                if(beanRef != null)
                {
                	beanRef = beanRef.concat("_OutputAssignment");
                    BModifiedParamsBean bmb = null;
                    if(request != null)
                        bmb = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    if(bmb != null)
                    {
                        AscotValidator.LOG.trace("bean ref   " + beanRef);
                        bmb.addModifiedParam(beanRef);
                    }
                }
                // With no shared Outputs bean the step itself is flagged as modified; an
                // InvalidParamException from setting the flag is swallowed so validation still
                // runs.
                if(b2 == null && t.getIsEnabled())
                {
                      BHonBoolean bmodify = new BHonBoolean();
                      bmodify.setValue(true);
                       try{
                    	   b.setParam("Outputs.isStepModified",bmodify);
                    
                    	   }catch(InvalidParamException e){};
                }
            }
            if(isFieldChange)
            {
            	// The dependent rules rerun on every field change, whether or not changed was set.
            	validate( b,wm,request);
            }
		}
	}

	/**
	 * Narrows or re-makes the assignment like the first half of onLoad, but with no shared-bean
	 * override, no FloatingType defaults, no write-back and no change tracking; it ends with the
	 * field enabled and visible.
	 */
	private final void onLoadForWizardLoad(
										   BAscotBean b, boolean isFieldChange, 
											BWarningMap wm )
		throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		BHonEnum t = b.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");

		String defaultEnumTag = t.getValue().getTag();


		/* Below is code to list only valid damper type */
		if(b.getParamAsEnum("Configuration.ControllerType").getValue().getTag().equalsIgnoreCase("SmartActuator"))
		{
			if(isFieldChange )
			{
				if(damperTypePreIndependentEnumClass == null)
					damperTypePreIndependentEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypePreIndependentEnum;", false);
				Field damperTypePreIndependentEnumArray[] = damperTypePreIndependentEnumClass.getDeclaredFields();
				for(int i = 0; i < damperTypePreIndependentEnumArray.length; i++)
				{
					Class cls = damperTypePreIndependentEnumArray[i].getType();
					if(damperTypePreIndependentEnumClass == null)
						damperTypePreIndependentEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypePreIndependentEnum;", false);
					if(cls.equals(damperTypePreIndependentEnumClass))
					{
						Object obj = null;
						BEnum ent = (BEnum)damperTypePreIndependentEnumArray[i].get(obj);
						BEnumRange range2 = ent.getRange();
						if(range2.isTag(defaultEnumTag))
						{
							t.setValue(range2.get(defaultEnumTag));
						}
						else
						{
							t.setValue(range2.get(range2.getOrdinals()[0]));
						}
						break;
					}
				}
			} 
			else
			{
				t.setValue(BDamperTypePreIndependentEnum.make(defaultEnumTag.toString()));
			}
		}/// start for reevalute of control type
		else
		if(isFieldChange )
		{				
			if(damperTypeEnumClass == null)
				damperTypeEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypeEnum;", false);
			Field damperTypeEnumArray[] = damperTypeEnumClass.getDeclaredFields();
			for(int i = 0; i < damperTypeEnumArray.length; i++)
			{
				Class cls = damperTypeEnumArray[i].getType();
				if(damperTypeEnumClass == null)
					damperTypeEnumClass = class_("[Lcom.honeywell.ascot.enums.BDamperTypeEnum;", false);
				if(cls.equals(damperTypeEnumClass))
				{
					Object obj = null;
					BEnum ent = (BEnum)damperTypeEnumArray[i].get(obj);
					BEnumRange range2 = ent.getRange();
					if(range2.isTag(defaultEnumTag))
					{
						t.setValue(range2.get(defaultEnumTag));
					}
					else
					{
						t.setValue(range2.get(range2.getOrdinals()[0]));
					}
					break;
				}
			}
		} 
		else
		{
			t.setValue(BDamperTypeEnum.make(defaultEnumTag.toString()));
		} ///// end for reeavulate of control type
		t.setIsEnabled(true);
		t.setIsVisible(true);


	}


	/**
	 * Handles a direct edit: the request's ChangedBean is stored as the assignment in the
	 * session's DeviceConfigBean before the dependent rules run, so they see the new value.
	 */
	public boolean validate(){
		try{

		IUIFwRequest request = getRequest();
    	IUIFwSession session = request.getSession();
		BAscotBean userData =(BAscotBean)session.getBean("DeviceConfigBean");
        BAscotBean result = userData;
        BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
      	result.setParam("Outputs.DamperMotorConfiguration.OutputAssignment", changedBean);
      	boolean onvalidate = false;
        onvalidate = this.validate(result,warningMap,request);
        BAscotBean shareddata =(BAscotBean)request.getBean("Outputs");
        

    	// The modified param is recorded on every call that reaches here, whether or not the value
    	// actually differs.
    	BAscotBean bab = (BAscotBean)result.getParam("Outputs.DamperMotorConfiguration");
	    String beanRef = bab.getBeanRef();
	    if(beanRef != null)
      	{
      		beanRef = beanRef.concat("_OutputAssignment");
        	BModifiedParamsBean bmb = null;
       		if(request != null)
           		bmb = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        	if(bmb != null)
        	{
            	AscotValidator.LOG.trace("bean ref   " + beanRef);
            	bmb.addModifiedParam(beanRef);
       		}
            
		}

      	// When the page shares an Outputs bean, it receives a copy of the new value and is
      	// returned in the response under the same name.
      	if(shareddata != null)
      	{
      		shareddata.setParam("DamperMotorConfiguration.OutputAssignment", changedBean.newCopy());
      		getResponse().addBean("Outputs",shareddata);
      	}
		
		return onvalidate;   
		} catch(LocalizableRuntimeException lre) {
			BAxWzMessageBean cure = new BAxWzMessageBean();
    		cure.setMessageType(BMessageType.error);
    		cure.setErrorMessage(lre.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", cure);
    		getResponse().setForward("failure");
			return false;

		} catch(Exception lre) {
        	AscotValidator.LOG.trace("In the CATCH of validate");
        	lre.printStackTrace();
        	BAxWzMessageBean cure = new BAxWzMessageBean();
    		cure.setMessageType(BMessageType.error);
    		cure.setErrorMessage(lre.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", cure);
    		getResponse().setForward("failure");
			return false;
		}
	}


    /**
     * Entry point for re-evaluating this field when another field changes; runs onLoad in
     * field-change mode.
     */
    public void onLoadDuringFieldChange(BAscotBean b, BWarningMap wm, IUIFwRequest  request)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{ 
		onLoad(b, true, wm, request);
	}





	/**
	 * Runs each dependent rule's field-change load in a fixed order: output name, analog, floating
	 * motor, then PWM. A rule that throws stops the rest and the exception reaches the caller;
	 * otherwise the method returns true.
	 */
	public boolean validate(
		BAscotBean b, BWarningMap wm, IUIFwRequest  request )
		throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BHonBoolean shouldstop= new BHonBoolean();
		shouldstop.setValue(true);

		new OutputNameRules().onLoadDuringFieldChange(b, wm,request);
		new AnalogOpCtrlRules().onLoadDuringFieldChange(b, wm,request);
		new AnalogOpModeRules().onLoadDuringFieldChange(b, wm,request);

		//Floating Motor Settings rules
		new FloatingMotorTravelTimeRules().onLoadDuringFieldChange(b, wm,request);
		new StartupSyncPositionRules().onLoadDuringFieldChange(b, wm,request);
		new StartupDelayRules().onLoadDuringFieldChange(b, wm,request);
		new AutoSyncPositionRules().onLoadDuringFieldChange(b, wm,request);
		new AutoSyncIntervalRules().onLoadDuringFieldChange(b, wm,request);
		new ActionRules().onLoadDuringFieldChange(b, wm,request);
		new UnoccSyncRules().onLoadDuringFieldChange(b, wm,request);
		new NetworkSyncRules().onLoadDuringFieldChange(b, wm,request);

		//PWM Output Settings rules 
		new PwmPeriodRules().onLoadDuringFieldChange(b, wm,request);
		new PwmZeroScaleRules().onLoadDuringFieldChange(b, wm,request);
		new PwmFullScaleRules().onLoadDuringFieldChange(b, wm,request);

 		return true;
		
	}


	/**
	 * Checks only while the shared assignment is enabled, and stores its facets in the facets
	 * field. On a PressureIndependent configuration, a PWMType or AnalogType assignment raises a
	 * WarningException with the current value as its argument; FloatingType, or any other pressure
	 * type, passes. Tags are compared ignoring case.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean sharedBean)
	throws LocalizableRuntimeException, InvalidParamException,
		Exception {
	    BAscotBean b1 = (BAscotBean)session.getBean("DeviceConfigBean");
	    BHonEnum t2 = sharedBean.getParamAsEnum("DamperMotorConfiguration.OutputAssignment");
		if(t2.getIsEnabled())
		{
				BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
				BAscotBean copyBean = (BAscotBean)b1.newCopy();
                facets = t2.getFacets();
                BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
                if(b1.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
                {
                		if(sharedBean.getParamAsEnum("DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMType"))
							throw new WarningException("warning", "Outputs.DamperMotorConfiguration.OutputAssignment.PressureIndependent", new Object[] {
							         t2.getValue()
							 });
						else if(sharedBean.getParamAsEnum("DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogType"))
							throw new WarningException("warning", "Outputs.DamperMotorConfiguration.OutputAssignment.PressureIndependent", new Object[] {
					         t2.getValue()
					 });
                }
		}
	}
	// Loads the class for the given name; unless flag is set, returns the element type of the array class
	static Class class_(String className, boolean flag)
	    {
	        try
	        {
	            Class loadedClass = Class.forName(className);
	            // With flag false, className must name an array class such as "[Lpkg.Cls;"; its element
	            // type is returned. A non-array name would return null here.
	            if(!flag)
	                loadedClass = loadedClass.getComponentType();
	            return loadedClass;
	        }
	        catch(ClassNotFoundException e)
	        {
	            // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an
	            // Error, so callers need not declare it.
	            String message = e.getMessage();
	            throw new NoClassDefFoundError(message);
	        }
	    }
	/**
	 * Resets facets, unit and symbol to their library defaults; the constructor calls it.
	 */
	private final void initDefaults()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
	public OutputAssignmentRules(){
		initDefaults();
	    
	}
    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * Filled by class_ on the first field change that needs it and shared by all instances.
     */
    static Class damperTypePreIndependentEnumClass;
    static Class damperTypeEnumClass;

}
