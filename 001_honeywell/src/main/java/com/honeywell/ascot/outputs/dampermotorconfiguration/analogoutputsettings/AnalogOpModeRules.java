/*
 * Applies the enable, visibility and value rules for the AnalogOpMode enum of the damper motor's
 * analog output settings, kept in the wizard bean under Outputs.DamperMotorConfiguration. The
 * property is always visible and is enabled only when the OutputAssignment tag matches AnalogType,
 * ignoring case. A field change enters through onLoadDuringFieldChange, which syncs the value with
 * any Outputs bean on the request and reapplies the rules. If the property became enabled, visible
 * or changed, it records the parameter in the session's ModifiedParamsInfo, then calls validate,
 * which runs AnalogOpCtrlRules. The no-argument validate handles a user edit from the request's
 * ChangedBean and reports any exception as an error bean with a failure forward.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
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

public class AnalogOpModeRules extends AscotValidator {
/**
 * oUnit, facets and symbol get defaults from initFields at construction; only facets is reassigned
 * later, in validateOnUnload.
 */
BUnit oUnit;
BFacets facets;
String symbol;

public AnalogOpModeRules() {
	initFields();
}

/**
 * Reapplies the enable and visibility rules and rebuilds the value from its own tag by calling
 * onLoadForWizardLoad with first false; no request is involved, so nothing is synced with Outputs
 * or recorded as modified.
 */
public void enableDisableWidget(BAscotBean value)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
	onLoadForWizardLoad(value, false, null);
}

/**
 * Shared body of the field-change path; first decides whether change detection, modified-param
 * recording and validate run after the rules are applied.
 */
private final void onLoad(BAscotBean wzBean, boolean first, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BAscotBean resBean = null;
	BHonEnum typedAnalogIORangeProp =
	wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode");

	// When the request carries an Outputs bean, its value for this parameter overrides the wizard
	// bean's, so the rules below work on the value the page holds.
	if ((request != null) && (request.getBean("Outputs") != null)) {
	    resBean = (BAscotBean) request.getBean("Outputs");
	    typedAnalogIORangeProp.setValue(resBean.getParamAsEnum("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode").getValue());
	}

	BDeviceInfo dInfo =  (BDeviceInfo) request.getSession().getBean("DeviceInfo");

	// set enable and default state
	String initVal = typedAnalogIORangeProp.getValue().getTag();
	// initVal and these flags are snapshots taken after the Outputs copy, so the comparisons below
	// see only what the rules in between altered.
	boolean oldEnabled = typedAnalogIORangeProp.getIsEnabled();
	boolean oldVisibility = typedAnalogIORangeProp.getIsVisible();
	// Any assignment tag other than AnalogType, in any letter case, leaves the control visible but
	// disabled.
	if (wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogType")) {

		typedAnalogIORangeProp.setIsEnabled(true);
	} else {
	      typedAnalogIORangeProp.setIsEnabled(false);
	}
	typedAnalogIORangeProp.setIsVisible(true);

	// Writes the property's newCopy() back into Outputs so the response reflects the new enabled
	// and visible state, rather than storing the wizard bean's own instance.
	if ((request != null) && (request.getBean("Outputs") != null)) {
	    resBean = (BAscotBean) request.getBean("Outputs");
	    resBean.setParam("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode", typedAnalogIORangeProp.newCopy());
	   
	}

	if (first) {
	    // rules that need to fire only when field changed
	       
	    boolean fieldChanged = false;
	    boolean nativeEnumChanged = false;
	    if (!initVal.equals(typedAnalogIORangeProp.getValue().getTag())) {
	        nativeEnumChanged = true;
	    }
	    // Only a transition to enabled or to visible counts: oldEnabled false and now true sets
	    // the flag, while true to false does not.
	    if ((oldEnabled != typedAnalogIORangeProp.getIsEnabled()) && (typedAnalogIORangeProp.getIsEnabled())) {
	        nativeEnumChanged = true;
	    }
	    if ((oldVisibility != typedAnalogIORangeProp.getIsVisible()) && (typedAnalogIORangeProp.getIsVisible())) {
	        nativeEnumChanged = true;
	    }

	    if (nativeEnumChanged) {
	        AscotValidator.LOG.trace("fieldName AnalogOutputSettings.AnalogOpMode " + "initVal " + initVal + " newVal " + typedAnalogIORangeProp.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + typedAnalogIORangeProp.getIsEnabled());
	        fieldChanged = true;
	    }

	    if (fieldChanged) {
	       
	        //Only if value is modified set isStepModified. Not as part of wizard load
	        String iOIDPrefix = null;
	        // The DamperMotorConfiguration bean's reference prefixes the recorded key; a reference
	        // R gives R_AnalogOutputSettings.AnalogOpMode, and a null reference skips recording.
	        BAscotBean domBean = (BAscotBean) wzBean.getParam("Outputs.DamperMotorConfiguration");
	        iOIDPrefix = domBean.getBeanRef();

	        if (iOIDPrefix != null) {
	            String beanName = iOIDPrefix.concat("_AnalogOutputSettings.AnalogOpMode");

	            BModifiedParamsBean buf = null;
	            if (request != null) {
	                buf = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
	            }

	            if (buf != null) {

	                AscotValidator.LOG.trace("bean ref   " + beanName);
	                buf.addModifiedParam(beanName);
	            }

	        }

	        // With no Outputs bean on the request and the property enabled, the step is flagged
	        // modified; an InvalidParamException from setParam is swallowed so flagging cannot
	        // abort the load.
	        if ((resBean == null) && (typedAnalogIORangeProp.getIsEnabled())) {
				BHonBoolean isStepModified = new BHonBoolean();
				
				/* set the flag true to indicate that the parameter has been modified */
				isStepModified.setValue(true);
				try {
					wzBean.setParam("Outputs.isStepModified", isStepModified);
				} catch (InvalidParamException e) {
					/* ignore exception */
				}
			}
	    }				
	    // Runs whenever first is true, whether or not a change was detected.
	    validate(wzBean, warningMap, request);
	}

}

/**
 * Same enable and visibility rule without a request; with first true the current tag is mapped
 * onto the enum's range, otherwise the enum is remade from the tag.
 */
private final void onLoadForWizardLoad(BAscotBean wzBean, boolean first, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BHonEnum typedAnalogIORangeProp = wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
	String defaultDiscreteAction = typedAnalogIORangeProp.getValue().getTag();

	// set enable and default state
	if (wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogType")) {
		typedAnalogIORangeProp.setIsEnabled(true);
	} else {
		typedAnalogIORangeProp.setIsEnabled(false);
	}
		
	typedAnalogIORangeProp.setIsVisible(true);
	
	// set the value here...
	if (first) {
	    // The enum class is resolved once by reflection from its array type name and cached in the
	    // static field for later calls.
	    if (analogOutputModeEnumClass == null) {
	        analogOutputModeEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
	    }
	    Field f[] = analogOutputModeEnumClass.getDeclaredFields();

	    // use the range of the first enum constant; fall back to its first ordinal
	    for (int t = 0; t < f.length; t++) {
	        // The first declared field whose type is the enum itself serves as a sample constant
	        // to reach the range; the method returns right after it, and if no such field exists
	        // the value stays unchanged.
	        if (f[t].getType().equals(analogOutputModeEnumClass)) {
	            BEnumRange eR = ((BEnum) f[t].get(null)).getRange();
	            // A tag outside the range falls back to the range's first ordinal; with ordinals
	            // {3, 5}, an unknown tag yields the entry for 3.
	            if (eR.isTag(defaultDiscreteAction)) {
	                typedAnalogIORangeProp.setValue(eR.get(defaultDiscreteAction));
	            } else {
	                int resOrdinal = eR.getOrdinals()[0];
	                typedAnalogIORangeProp.setValue(eR.get(resOrdinal));
	            }
	            return;
	        }
	    }

	} else {
	    // get from bean.... 
	    BAnalogOutputModeEnum aEnm = BAnalogOutputModeEnum.make(defaultDiscreteAction);
	    // Outside the first-load path the value is rebuilt with BAnalogOutputModeEnum.make from
	    // the current tag.
	    typedAnalogIORangeProp.setValue(aEnm);
	}
}

/**
 * Stores the request's ChangedBean into the session's DeviceConfigBean, runs the three-argument
 * validate, records the parameter in ModifiedParamsInfo and returns that result. A
 * LocalizableRuntimeException becomes an error bean with its lexicon key; any other exception
 * becomes one with its localized message; both forward to failure and return false.
 */
@Override
public boolean validate() {
	try {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean"); 
		BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
		BHonEnum changedProperty = (BHonEnum) request.getBean("ChangedBean");
		bean.setParam("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode", changedProperty);
		boolean isOK = validate(bean, warningMap, request);
		BAscotBean resBean = (BAscotBean) request.getBean("Outputs");
		
		/*
		 * set the property name in _ format in the modified params info
		 */
		
		BAscotBean domBean = (BAscotBean) bean.getParam("Outputs.DamperMotorConfiguration");
		String iOIDPrefix = domBean.getBeanRef();
		
		if (iOIDPrefix != null) {
			String beanName =  iOIDPrefix.concat("_AnalogOutputSettings.AnalogOpMode");
			
			BModifiedParamsBean buf = null;
			if (request != null) {
				buf = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			
			if (buf != null) {
            
                AscotValidator.LOG.trace("bean ref   " + beanName);
				buf.addModifiedParam(beanName);	
			}
		}
		
		// The response gets Outputs back only when the request supplied it, now holding a copy of
		// the changed property.
		if (resBean != null) {
			resBean.setParam("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode", changedProperty.newCopy());
			getResponse().addBean("Outputs", resBean);
		}
		
		return isOK;
	} catch (LocalizableRuntimeException le) {

		BAxWzMessageBean msgBean = new BAxWzMessageBean();
		msgBean.setMessageType(BMessageType.error);
		msgBean.setErrorMessage(le.getLexiconKey());
		this.getResponse().addBean("ErrorMessageBean", msgBean);
		this.getResponse().setForward("failure");
		return false;

	} catch (Exception e) {
           
            AscotValidator.LOG.trace("In the CATCH of validate");
		e.printStackTrace();

		BAxWzMessageBean msgBean = new BAxWzMessageBean();
		msgBean.setMessageType(BMessageType.error);
		msgBean.setErrorMessage(e.getLocalizedMessage());
		this.getResponse().addBean("ErrorMessageBean", msgBean);
		this.getResponse().setForward("failure");
		return false;
	}
}

@Override
public void onLoadDuringFieldChange(final BAscotBean wzBean, final BWarningMap warningMap, final IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException,
		Exception {
	onLoad(wzBean, true, warningMap, request);
	
}

/**
 * Always returns true; its effect is to rerun AnalogOpCtrlRules' field-change rules on the same
 * wizard bean, so those rules see the updated mode.
 */
@Override
public boolean validate(final BAscotBean wzBean, BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BHonBoolean cOk = new BHonBoolean();
	cOk.setValue(true);
	new AnalogOpCtrlRules().onLoadDuringFieldChange(wzBean, warningMap, request);
	return true;
}

/**
 * When the domain bean's AnalogOpMode is enabled, the facets field takes that property's facets; a
 * disabled property leaves facets as it was.
 */
@Override
public void validateOnUnload(final IUIFwSession session, final BAscotBean domainBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
	BHonEnum inputType = domainBean.getParamAsEnum("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
	if (inputType.getIsEnabled()) {
		BDeviceInfo dInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean settingsBean = (BAscotBean) bean.newCopy();
		
		facets = inputType.getFacets();
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	}
}

/**
 * Shared by all instances; stays null until the first wizard load with first true resolves it.
 */
static Class analogOutputModeEnumClass;

/**
 * With addr false the component type is returned, so an array name such as "[Lpkg.X;" yields X; a
 * missing class is rethrown as NoClassDefFoundError carrying the original message.
 */
static
Class classForName(String name, boolean addr) {
	try
    {
      Class cls = Class.forName(name);
      return addr ? cls : cls.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
}
private final void initFields() {
	facets = BFacets.DEFAULT;
	oUnit = BUnit.DEFAULT;
	symbol = "";
}

}
