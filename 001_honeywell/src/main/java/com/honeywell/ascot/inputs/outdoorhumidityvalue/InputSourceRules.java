/*
 * Applies the wizard rules for the outdoor humidity input source parameter. There are three paths.
 * A field change goes through onLoadDuringFieldChange, then onLoad, then the three-argument
 * validate, which re-runs a chain of dependent input rules. The no-argument validate reads the
 * request's changed bean and pushes it into the session's DeviceConfigBean, then records it as
 * modified and sends any error back to the response. validateOnUnload checks the chosen source
 * against the custom sensor setup and against other C7400S inputs, and throws a
 * LocalizableRuntimeException on the first conflict.
 */
package com.honeywell.ascot.inputs.outdoorhumidityvalue;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOutdoorHumidityValue;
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

public class InputSourceRules extends AscotValidator {
	/**
	 * Defaults to BFacets.DEFAULT and is overwritten with the input source's facets each time
	 * validateOnUnload passes its enabled check.
	 */
	BFacets    facets;
	BUnit      oUnit;
	String     symbol;
	
	/**
	 * Seeds the fields with defaults so they are non-null before any rule method runs.
	 */
	public InputSourceRules() {
		initFields();
	}
	
	
	/**
	 * Forces the parameter enabled and visible and re-creates its value from its own tag through
	 * BOutdoorHumidityValue.make. The reflective range lookup is skipped, and no warning map or
	 * request is needed.
	 */
	public void enableDisableWidget(BAscotBean wizBean) throws 	LocalizableRuntimeException, InvalidParamException, Exception {
		
			onLoadForWizardLoad(wizBean, false, null);
			
	}
	
	/**
	 * Prefers the value held in the request's "Inputs" bean over the wizard bean's value and
	 * forces the parameter enabled and visible. It then mirrors the result back to that session
	 * bean. Only when callVal is true does it detect a change, record it and run the dependent
	 * rule chain.
	 */
	private final void onLoad(BAscotBean wizBean, boolean callVal, BWarningMap warningMap, IUIFwRequest request) throws 
	LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean sessionWizBean = null ;
		
		
		
		BHonEnum changedBean = wizBean.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource");
		if(request!=null && request.getBean("Inputs")!= null){
			sessionWizBean = (BAscotBean) request.getBean("Inputs");
			changedBean.setValue(sessionWizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue());
		}
		
		String initVal = changedBean.getValue().getTag();
		boolean changed = false;
		
		BDeviceInfo sessionDeviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		// Flags are captured before being forced to true, so a parameter that was hidden or
		// disabled counts as changed. For example, oldEnabled false with the new state true sets
		// changed.
		boolean oldEnabled = changedBean.getIsEnabled();
		boolean oldVisible = changedBean.getIsVisible();
		
		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);
		
		// store a copy of the updated parameter in the session bean
		if(request!=null && request.getBean("Inputs")!= null) {
			sessionWizBean = (BAscotBean) request.getBean("Inputs");
			sessionWizBean.setParam("OutdoorHumidityValue.InputSource", changedBean.newCopy());
			
		}
		
		if(callVal) {
			// A flag flipping from true to false alone never counts, because each flag test also
			// requires the new state to be true.
			if (!initVal.equals(changedBean.getValue().getTag()) || 
					(oldEnabled != changedBean.getIsEnabled() && changedBean.getIsEnabled()) ||
					(oldVisible != changedBean.getIsVisible() && changedBean.getIsVisible())){
					LOG.trace("fieldName OutdoorHumidityValue.InputSource initVal "+ initVal + " newVal "  + changedBean.getValue().getTag() + " oldEnabled "+ oldEnabled + " newEnabled: "  + changedBean.getIsEnabled());
					changed = true;
			}
			if (changed) {
				
				// The modified-parameter key is the Inputs container's bean ref plus a suffix; a
				// ref "Ref" gives "Ref_OutdoorHumidityValue.InputSource". A null ref skips the
				// recording.
				String fieldName = ((BAscotBean)wizBean.getParam("Inputs")).getBeanRef();
				if (fieldName != null) {
					fieldName = fieldName.concat("_OutdoorHumidityValue.InputSource");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						modifiedParamsBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   "+ fieldName);
						modifiedParamsBean.addModifiedParam(fieldName);
					}
				}
				
				// isStepModified is set on the wizard bean only when no session "Inputs" bean was
				// found. An InvalidParamException from that set is swallowed so the rule chain
				// still runs.
				if (sessionWizBean == null) {
					if (changedBean.getIsEnabled()) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try{
							wizBean.setParam("Inputs" + ".isStepModified", isStepModified);
						}catch (InvalidParamException ipe) {
						}
					}
				} 
			}
		
			// Runs whenever callVal is true, whether or not a change was detected.
			validate(wizBean, warningMap, request);
		} 
		
		
	}
	
	
	/**
	 * With calledFromWizard true, the current tag is checked against the enum range found by
	 * reflection. Otherwise it is passed straight to BOutdoorHumidityValue.make.
	 */
	private final void onLoadForWizardLoad(BAscotBean wizBean,boolean calledFromWizard,BWarningMap warningMap) throws 
		LocalizableRuntimeException, InvalidParamException, Exception {
	
		BHonEnum changedBean = wizBean.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource");
	
		String initVal = changedBean.getValue().getTag();
		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);
		
		if (calledFromWizard) {
			// look up the enum range through the enum class's own typed constant
			Class clazz = null;
			// Resolved lazily and cached in a static field, so the name lookup runs once per class
			// load; the array-descriptor form returns the component type because arrayType is false.
			if(outdoorHumidityValueClass == null) {
				outdoorHumidityValueClass = class_("[Lcom.honeywell.ascot.enums.BOutdoorHumidityValue;",false);
			}
			clazz = outdoorHumidityValueClass;
			// Searches the enum class's declared fields for one whose type is the class itself, to
			// obtain an instance and from it the range of allowed tags.
			Field[] field = clazz.getDeclaredFields();
			for(int i=0;i<field.length;i++){
				Class cls = field[i].getType();
				if(outdoorHumidityValueClass == null) {
					outdoorHumidityValueClass = class_("[Lcom.honeywell.ascot.enums.BOutdoorHumidityValue;",false);
				}
				if(cls.equals(outdoorHumidityValueClass)){
					// get(null) reads the field as a static field.
					BEnum bEnum = (BEnum)field[i].get(null);
					BEnumRange range = bEnum.getRange();
					// A tag outside the range falls back to the value at the range's first
					// ordinal.
					if (range.isTag(initVal)) {
						changedBean.setValue(range.get(initVal));
					} else {
						changedBean.setValue(range.get(range.getOrdinals()[0]));
					}
					// Only the first field of the matching type is used.
					break;
				}
			}
		} else {
			changedBean.setValue(BOutdoorHumidityValue.make(initVal));
		}
	}
	
	/**
	 * Framework entry point. It takes the changed bean from the request, stores it under the full
	 * path in the session's DeviceConfigBean, runs the rule chain and returns its result. Any
	 * failure turns into an ErrorMessageBean plus a "failure" forward.
	 */
	public boolean validate() {
		
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession fwSession = request.getSession();
			BAscotBean wizBean = (BAscotBean) fwSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)fwSession.getBean("warningMap");		
			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			// Stored before the chain runs, so the dependent rules read the new value.
			wizBean.setParam("Inputs.OutdoorHumidityValue.InputSource", changedBean);
			
			
			boolean validCond = validate(wizBean, warningMap, request);
			BAscotBean sessionWizBean = (BAscotBean) request.getBean("Inputs");
			
			String fieldName = ((BAscotBean)wizBean.getParam("Inputs")).getBeanRef();
			
			
			// The modified-parameter key is built as in onLoad.
			if (fieldName != null) {
				fieldName = fieldName.concat("_OutdoorHumidityValue.InputSource");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
				}
				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   "+ fieldName);
					modifiedParamsBean.addModifiedParam(fieldName);
				}
			}
			
			// The session copy is refreshed and returned in the response only when the request
			// carried an "Inputs" bean.
			if(sessionWizBean != null ) {
				sessionWizBean.setParam("OutdoorHumidityValue.InputSource", changedBean.newCopy());
				getResponse().addBean("Inputs", sessionWizBean);
			}
			
			return validCond;
		}catch(LocalizableRuntimeException lre) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}catch(Exception e) {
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
	 * Field-change entry point: runs onLoad with callVal true, so change tracking and the rule
	 * chain both happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean wizBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		onLoad(wizBean, true, warningMap, request);
	}
	
	
	/**
	 * Re-runs the field-change handlers of the dependent rules in a fixed order, each with the
	 * same bean, map and request. The order is this package's InputNameRules, then the main
	 * sensor, reset sensor and setpoint source rules of loop 1, then the same three for loop 2. It
	 * returns true once all have run, and an exception from any of them propagates.
	 */
	public boolean validate(BAscotBean wizBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		
		BHonBoolean val = new BHonBoolean();
		val.setValue(true);
		
		InputNameRules inputNameRules = new InputNameRules();
		inputNameRules.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules mainSourceRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		mainSourceRules.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules resetSourceRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
		resetSourceRules.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules setPointSorceRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
		setPointSorceRules.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules mainSourceRules2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		mainSourceRules2.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules resetSourceRules2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
		resetSourceRules2.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules setPointSorceRules2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		setPointSorceRules2.onLoadDuringFieldChange(wizBean, warningMap, request);
		
		return true;
	}
	
	
	/**
	 * Here wizBean is addressed with the relative path "OutdoorHumidityValue.InputSource", while
	 * the other parameters are read from the session's DeviceConfigBean with full paths. A
	 * disabled source skips every check.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean wizBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {

		
		BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum inputSource = wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource");
		
		if(!inputSource.getIsEnabled()) {
			return;
		}
		
		BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
		
		BAscotBean wizConfigBean = (BAscotBean) configBean.newCopy();
		
		facets = inputSource.getFacets();
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		
		{
			// Choosing custom sensor 1 requires that sensor's type to be other than "Undefined".
			// The block below applies the same rule to custom sensor 2.
			if(wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") ) {
				if( configBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")){
					throw new LocalizableRuntimeException("error","Inputs.CustomSensorUnconfigured",new Object[] {inputSource.getValue()});
				}
			}
		}
		
		{
			if(wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") ) {
				if( configBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")){
					throw new LocalizableRuntimeException("error","Inputs.CustomSensorUnconfigured",new Object[] {inputSource.getValue()});
				}
			}
		}
		
		{
			// A custom sensor source needs both UnitMeasure "Percentage" and ApplicationUnitType
			// "Percent"; a mismatch in either throws. Every tag comparison here ignores case.
			if(wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") ) {
				if((! configBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage") ) ||
						! configBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Percent")){
					throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[] {inputSource.getValue()});
				}
			}
		}
		{
			if(wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") ) {
				if((! configBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage") ) ||
						! configBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Percent")){
					throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[] {inputSource.getValue()});
				}
			}
		}
		
		{	// C7400S RH source cannot be combined with another C7400S input
			// Throws if any of the discharge, supply, space temperature or space humidity inputs
			// also selects its C7400S source.
			if(wizBean.getParamAsEnum("OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot") ) {
				if(	configBean.getParamAsEnum("Inputs.DischargeTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")||
						configBean.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")||
						configBean.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")||
						configBean.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))	{				
					throw new LocalizableRuntimeException("error","Inputs.C7400.configured",new Object[] {inputSource.getValue()});
				}
			}
		}
	}
	
	/**
	 * Gives the fields default values.
	 */
	private void initFields()  {
	       facets = BFacets.DEFAULT;
	       oUnit = BUnit.DEFAULT;
	       symbol = "";
	}
	
	/**
	 * Resolves a class by name; with arrayType false, the name is taken as an array descriptor and its
	 * component type is returned, so "[L...BOutdoorHumidityValue;" yields the element class
	 * itself. A missing class turns into a NoClassDefFoundError carrying the same message.
	 */
	static Class class_(String className, boolean arrayType) {
		Class loadedClass;
		try {
			// With arrayType true, the loaded class is returned as is rather than reduced to its
			// component type.
			loadedClass = Class.forName(className);
			if (!arrayType)
				loadedClass = loadedClass.getComponentType();
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
		return loadedClass;
	}
	
	/**
	 * Shared by all instances and filled on the first wizard-load lookup.
	 */
	static Class outdoorHumidityValueClass;
}
