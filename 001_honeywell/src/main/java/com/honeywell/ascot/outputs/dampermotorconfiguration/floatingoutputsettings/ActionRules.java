/*
 * Applies the enable, visibility and value rules for the Action enum of the damper motor's
 * floating output settings, stored in the wizard bean under Outputs.DamperMotorConfiguration. The
 * property stays visible and is enabled only when the OutputAssignment tag matches FloatingType,
 * ignoring case. onLoadDuringFieldChange syncs the value with any Outputs bean on the request and
 * reapplies that rule. When the property turns enabled or visible, it records the parameter in the
 * session's ModifiedParamsInfo. The no-argument validate stores a user edit from ChangedBean into
 * the session's DeviceConfigBean and echoes it in Outputs; its three-argument counterpart accepts
 * everything.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFloatActionEnum;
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

public class ActionRules extends AscotValidator {
/**
 * Defaults come from initFields; facets alone is overwritten later, by validateOnUnload.
 */
BUnit oUnit;
BFacets facets;
String symbol;

public ActionRules() {
	initFields();
}

/**
 * Runs the wizard-load rules with first false and no request, so the enabled state is refreshed
 * and the value is remade from its current tag without any recording.
 */
public void enableDisableWidget(BAscotBean value)
		throws LocalizableRuntimeException, InvalidParamException, Exception {
	onLoadForWizardLoad(value, false, null);
}

/**
 * first true is the only mode used here: it adds change detection, modified-param recording and
 * the validate call after the rules.
 */
private final void onLoad(BAscotBean wzBean, boolean first, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BAscotBean resBean = null;
	BHonEnum typedFloatActionEnumProp =
	wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.Action");

	// An Outputs bean on the request takes precedence: its Action value replaces the wizard bean's
	// before the rules run.
	if ((request != null) && (request.getBean("Outputs") != null)) {
	    resBean = (BAscotBean) request.getBean("Outputs");
	    typedFloatActionEnumProp.setValue(resBean.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.Action").getValue());
	}

	BDeviceInfo dInfo =  (BDeviceInfo) request.getSession().getBean("DeviceInfo");

	// set enable and default state
	String initVal = typedFloatActionEnumProp.getValue().getTag();
	// initVal, oldEnabled and oldVisibility are read after that copy, so later comparisons reflect
	// only the enable and visibility changes made below.
	boolean oldEnabled = typedFloatActionEnumProp.getIsEnabled();
	boolean oldVisibility = typedFloatActionEnumProp.getIsVisible();
	// Only the FloatingType assignment, in any letter case, enables the control; every other tag
	// disables it while it stays visible.
	if (wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingType")) {

		typedFloatActionEnumProp.setIsEnabled(true);
	} else {
	      typedFloatActionEnumProp.setIsEnabled(false);
	}
	typedFloatActionEnumProp.setIsVisible(true);

	// Returns the updated state to the page by placing the property's newCopy() in Outputs under
	// the shorter, Outputs-relative path.
	if ((request != null) && (request.getBean("Outputs") != null)) {
	    resBean = (BAscotBean) request.getBean("Outputs");
	    resBean.setParam("DamperMotorConfiguration.FloatingOutputSettings.Action", typedFloatActionEnumProp.newCopy());
	   
	}

	if (first) {
	    // rules that need to fire only when field changed

	    boolean fieldChanged = false;
	    boolean nativeEnumChanged = false;
	    if (!initVal.equals(typedFloatActionEnumProp.getValue().getTag())) {
	        nativeEnumChanged = true;
	    }
	    // A change counts only when a flag moves to true: disabled to enabled marks it, enabled to
	    // disabled does not.
	    if ((oldEnabled != typedFloatActionEnumProp.getIsEnabled()) && (typedFloatActionEnumProp.getIsEnabled())) {
	        nativeEnumChanged = true;
	    }
	    if ((oldVisibility != typedFloatActionEnumProp.getIsVisible()) && (typedFloatActionEnumProp.getIsVisible())) {
	        nativeEnumChanged = true;
	    }

	    if (nativeEnumChanged) {
	        AscotValidator.LOG.trace("fieldName FloatingOutputSettings.Action " + "initVal " + initVal + " newVal " + typedFloatActionEnumProp.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + typedFloatActionEnumProp.getIsEnabled());
	        fieldChanged = true;
	    }

	    if (fieldChanged) {
	       
	        //Only if value is modified set isStepModified. Not as part of wizard load
	        String iOIDPrefix = null;
	        // The key is the DamperMotorConfiguration bean reference plus
	        // _FloatingOutputSettings.Action, e.g. R_FloatingOutputSettings.Action; no reference
	        // means nothing is recorded.
	        BAscotBean domBean = (BAscotBean) wzBean.getParam("Outputs.DamperMotorConfiguration");
	        iOIDPrefix = domBean.getBeanRef();

	        if (iOIDPrefix != null) {
	            String beanName = iOIDPrefix.concat("_FloatingOutputSettings.Action");

	            BModifiedParamsBean buf = null;
	            if (request != null) {
	                buf = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
	            }

	            if (buf != null) {

	                AscotValidator.LOG.trace("bean ref   " + beanName);
	                buf.addModifiedParam(beanName);
	            }

	        }

	        // isStepModified is set only without an Outputs bean and with the property enabled; a
	        // rejected setParam is ignored.
	        if ((resBean == null) && (typedFloatActionEnumProp.getIsEnabled())) {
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
	    // validate here always returns true and has no side effects, so this call does not alter
	    // the outcome.
	    validate(wzBean, warningMap, request);
	}

}

/**
 * Without a request, this applies the FloatingType enable rule and then settles the value either
 * against the enum's range or by remaking it from its tag.
 */
private final void onLoadForWizardLoad(BAscotBean wzBean, boolean first, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BHonEnum typedFloatActionEnumProp = wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.Action");
	String defaultDiscreteAction = typedFloatActionEnumProp.getValue().getTag();

	// set enable and default state
	if (wzBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingType")) {
		typedFloatActionEnumProp.setIsEnabled(true);
	} else {
		typedFloatActionEnumProp.setIsEnabled(false);
	}
		
	typedFloatActionEnumProp.setIsVisible(true);
	
	// set the value here...
	if (first) {
	    // Lazy, shared resolution of BFloatActionEnum through its array type name; later calls
	    // reuse the cached class.
	    if (floatActionEnumClass == null) {
	        floatActionEnumClass = classForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
	    }
	    Field f[] = floatActionEnumClass.getDeclaredFields();

	    // use the range of the first enum constant; fall back to its first ordinal
	    for (int t = 0; t < f.length; t++) {
	        // Reads the range from the first static field typed as the enum and stops there; a
	        // class with no such field leaves the value untouched.
	        if (f[t].getType().equals(floatActionEnumClass)) {
	            BEnumRange eR = ((BEnum) f[t].get(null)).getRange();
	            // A known tag is kept; otherwise the first ordinal of the range is chosen, e.g.
	            // ordinals {2, 4} give the entry for 2.
	            if (eR.isTag(defaultDiscreteAction)) {
	                typedFloatActionEnumProp.setValue(eR.get(defaultDiscreteAction));
	            } else {
	                int resOrdinal = eR.getOrdinals()[0];
	                typedFloatActionEnumProp.setValue(eR.get(resOrdinal));
	            }
	            return;
	        }
	    }

	} else {
	    // get from bean.... 
	    BFloatActionEnum fEnm = BFloatActionEnum.make(defaultDiscreteAction);
	    // When first is false, BFloatActionEnum.make rebuilds the value from its own tag.
	    typedFloatActionEnumProp.setValue(fEnm);
	}
}

/**
 * Entry point for a user edit: writes ChangedBean into DeviceConfigBean, marks the parameter
 * modified, and returns Outputs when present. Errors produce an error message bean, a failure
 * forward and false.
 */
@Override
public boolean validate() {
	try {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean"); 
		BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
		BHonEnum changedProperty = (BHonEnum) request.getBean("ChangedBean");
		bean.setParam("Outputs.DamperMotorConfiguration.FloatingOutputSettings.Action", changedProperty);
		boolean isOK = validate(bean, warningMap, request);
		BAscotBean resBean = (BAscotBean) request.getBean("Outputs");
		
		/*
		 * set the property name in _ format in the modified params info
		 */
		
		BAscotBean domBean = (BAscotBean) bean.getParam("Outputs.DamperMotorConfiguration");
		String iOIDPrefix = domBean.getBeanRef();
		
		if (iOIDPrefix != null) {
			String beanName =  iOIDPrefix.concat("_FloatingOutputSettings.Action");
			
			BModifiedParamsBean buf = null;
			if (request != null) {
				buf = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			
			if (buf != null) {
            
                AscotValidator.LOG.trace("bean ref   " + beanName);
				buf.addModifiedParam(beanName);	
			}
		}
		
		// Outputs is sent back only when the request supplied one, carrying a copy of the edited
		// property.
		if (resBean != null) {
			resBean.setParam("DamperMotorConfiguration.FloatingOutputSettings.Action", changedProperty.newCopy());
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
 * Accepts every input and changes nothing, so the no-argument validate returns true unless an
 * exception occurs first.
 */
@Override
public boolean validate(final BAscotBean wzBean, BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	return true;
}

/**
 * Copies the Action property's facets into the facets field only while the property is enabled;
 * otherwise facets keeps its earlier value.
 */
@Override
public void validateOnUnload(final IUIFwSession session, final BAscotBean domainBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
	BHonEnum inputType = domainBean.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.Action");
	if (inputType.getIsEnabled()) {
		BDeviceInfo dInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean settingsBean = (BAscotBean) bean.newCopy();
		
		
		facets = inputType.getFacets();
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	}
}

/**
 * Null until the first wizard load with first true; shared across instances afterwards.
 */
static Class floatActionEnumClass;

/**
 * Loads the named class; addr false returns its component type, so an array name "[Lpkg.X;" gives
 * X, and ClassNotFoundException becomes NoClassDefFoundError with the same message.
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
