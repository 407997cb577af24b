/*
 * Keeps the peripheral-heat analog output mode parameter in step with the output assignment. The
 * field is enabled only when the assignment tag is AnalogPeripheralHeat, and it is always made
 * visible. On wizard load the current tag is re-applied through BAnalogOutputModeEnum. On a field
 * change the value is first taken from the request's Outputs bean and the new state is written
 * back to it, the change is recorded in the session's ModifiedParamsInfo, and validate then
 * re-runs AnalogOpCtrlRules so the dependent field refreshes. The no-argument validate handles a
 * value edited in the UI: it stores the value in the session's DeviceConfigBean and reports any
 * failure as an error message bean with a failure forward.
 */
package com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings;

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

/**
 * The fields declared here (facets, oUnit, symbol) are the class's own state; every other value
 * lives in the beans passed in or held by the session.
 */
public class AnalogOpModeRules extends AscotValidator {	

	/**
	 * initFields runs here so facets, oUnit and symbol hold defaults before validateOnUnload can
	 * overwrite facets.
	 */
	public AnalogOpModeRules() {
		initFields();
	}

	@Override
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Wizard load passes isFieldChange false and no warning map, so only the enable and
		// visible state is set and the current tag is re-made through BAnalogOutputModeEnum.make;
		// no reflection lookup, change tracking or validation happens.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	private void onLoad(BAscotBean deviceConfigBean, boolean isFieldChange, BWarningMap oWarningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonEnum AnalogOpMode;
		BAscotBean Outputs = null;
		String AnalogOpMode_fname = "Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode";  

		boolean AnalogOpMode_EnabledFlag = true;
		boolean AnalogOpMode_DisabledFlag = false;

		// This parameter object is updated in place below, so the later writes change the
		// DeviceConfigBean's own entry.
		AnalogOpMode = deviceConfigBean.getParamAsEnum(AnalogOpMode_fname);

		if ((request != null) && (request.getBean("Outputs") !=null)){

			Outputs = (BAscotBean)request.getBean("Outputs");
			// A value held by the request's Outputs bean overrides the stored one before anything
			// else is read, so initVal below already reflects it.
			AnalogOpMode.setValue(Outputs.getParamAsEnum("PeripheralHeat.AnalogOutputSettings.AnalogOpMode").getValue());

		}

		AnalogOpMode.getValue().getTag();

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean AnalogOpMode_FieldChange = false;

		// Tag, enabled and visible are captured before the rules run; they are compared afterwards
		// to decide whether the field counts as changed.
		String initVal = AnalogOpMode.getValue().getTag();
		boolean oldEnabled = AnalogOpMode.getIsEnabled();
		boolean oldVisible = AnalogOpMode.getIsVisible();

		// Enabled only when OutputAssignment's tag equals AnalogPeripheralHeat, ignoring case; any
		// other tag disables it. Visibility is set true in both branches.
		if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogPeripheralHeat")) {
			AnalogOpMode.setIsEnabled(AnalogOpMode_EnabledFlag);

		}
		else {
			AnalogOpMode.setIsEnabled(AnalogOpMode_DisabledFlag);

		}

		AnalogOpMode.setIsVisible(AnalogOpMode_EnabledFlag);

		if((request !=null) && (request.getBean("Outputs") !=null)){					

			Outputs = (BAscotBean)request.getBean("Outputs");
			// Writes the updated enable and visible state back into the request's Outputs bean,
			// under the same path without the Outputs prefix, passing the result of newCopy()
			// rather than the config-bean object.
			Outputs.setParam("PeripheralHeat.AnalogOutputSettings.AnalogOpMode", AnalogOpMode.newCopy());								

		}	

		if (isFieldChange) {

			// Counts as changed when the tag differs, when the field went from disabled to
			// enabled, or when it went from hidden to shown; for example, oldEnabled false and now
			// true flags a change, while true to false does not.
			if (!initVal.equals(AnalogOpMode.getValue().getTag())){
				AnalogOpMode_FieldChange = true;		   
			}
			else if (oldEnabled != AnalogOpMode.getIsEnabled() && AnalogOpMode.getIsEnabled()){
				AnalogOpMode_FieldChange = true; 
			}

			else if (oldVisible != AnalogOpMode.getIsVisible() && AnalogOpMode.getIsVisible()){
				AnalogOpMode_FieldChange = true; 
			}

			if (AnalogOpMode_FieldChange) {

				LOG.trace(new StringBuffer()
						.append("fieldName ").append("AnalogOutputSettings.AnalogOpMode").append(" initVal ")
						.append(initVal).append(" newVal ").append(AnalogOpMode.getValue().getTag())
						.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(AnalogOpMode.getIsEnabled()).toString());
				BAscotBean outputs = (BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat");
				// The tracked key is the PeripheralHeat bean's reference plus a suffix: a ref of R
				// gives R_AnalogOutputSettings.AnalogOpMode. With a null ref nothing is recorded.
				String ref = outputs.getBeanRef();
				if (ref != null) {
					ref += "_AnalogOutputSettings.AnalogOpMode";
					BModifiedParamsBean modifiedParamsInfo = null;
					if (request != null) {
						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsInfo != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(ref).toString());
						modifiedParamsInfo.addModifiedParam(ref);
					}
				}
				// The step-modified flag is set only when no Outputs bean came with the request
				// and the field is enabled.
				if (Outputs == null) {
					if (AnalogOpMode.getIsEnabled()) {
						BHonBoolean oBool = new BHonBoolean();
						oBool.setValue(true);
						try {
							deviceConfigBean.setParam("Outputs.isStepModified",oBool);
						} catch (InvalidParamException ipe) {
							// the step-modified flag is optional; ignore if it cannot be set
						}
					}
				}

			}
			// Validation runs on every field change, whether or not a change was flagged above.
			validate(deviceConfigBean, oWarningMap, request);	
		}

	}


	private void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFieldChange,
			BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		// oldVal is read before the enable rules run so that the same tag can be re-applied
		// afterwards.
		BHonEnum AnalogOpMode = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode");
		String oldVal = AnalogOpMode.getValue().getTag();

		boolean AnalogOpMode_EnabledFlag = true;
		boolean AnalogOpMode_DisabledFlag = false;

		if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogPeripheralHeat")) {
			AnalogOpMode.setIsEnabled(AnalogOpMode_EnabledFlag);

		}
		else {
			AnalogOpMode.setIsEnabled(AnalogOpMode_DisabledFlag);

		}
		AnalogOpMode.setIsVisible(AnalogOpMode_EnabledFlag);

		if (isFieldChange) {
			// Resolves the enum class once and caches it in the static field; classForName
			// receives the array descriptor and returns its component type.
			Class _class = analogOutputModeEnumClass;
			if (_class == null) {
				_class = analogOutputModeEnumClass =
						classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
			}
			// Scans the enum class's declared fields for the first one whose type is the enum
			// class itself and reads it statically to get its BEnumRange. It keeps oldVal if
			// oldVal is a tag of that range, and otherwise falls back to the range's first listed
			// ordinal.
			Field[] fields = _class.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Class fieldClass = fields[i].getType();
				if (fieldClass.equals(analogOutputModeEnumClass == null ? (analogOutputModeEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false)) : analogOutputModeEnumClass)) {
					BEnum in = (BEnum) fields[i].get(null);
					BEnumRange range = in.getRange();
					if (range.isTag(oldVal)) {
						AnalogOpMode.setValue(range.get(oldVal));
					}
					else {
						AnalogOpMode.setValue(range.get(range.getOrdinals()[0]));
					}
					break;
				}
			}
			return;
		} else {
			// Re-makes the value from its own tag through BAnalogOutputModeEnum.make.
			AnalogOpMode.setValue(BAnalogOutputModeEnum.make(oldVal));
		}

	}

	/**
	 * Entry point for a UI edit: it reads ChangedBean from the request, stores it in the
	 * DeviceConfigBean, runs the three-argument validate, records the modified-parameter key, and
	 * returns the Outputs bean in the response. The boolean returned is the three-argument
	 * validate's result.
	 */
	public boolean validate() {
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap)session.getBean("warningMap");
			boolean validate = false;
			BHonEnum analogOpMode = (BHonEnum)request.getBean("ChangedBean");
			deviceConfigBean.setParam("Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode", analogOpMode);
			validate = validate(deviceConfigBean, oWarningMap, request);
			BAscotBean outputBean = (BAscotBean)request.getBean("Outputs");
			BAscotBean outputs = (BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat");
			String ref = outputs.getBeanRef();
			if (ref != null) {
				ref += "_AnalogOutputSettings.AnalogOpMode";
				BModifiedParamsBean modifiedParamsInfo = null;
				if (request != null) {
					modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsInfo != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(ref).toString());
					modifiedParamsInfo.addModifiedParam(ref);
				}
			}
			if (outputBean != null){
				outputBean.setParam("PeripheralHeat.AnalogOutputSettings.AnalogOpMode", analogOpMode.newCopy());
				getResponse().addBean("Outputs", outputBean);
			}
			return validate;
		} catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;

		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;  
		}

	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap oWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Field changes go through onLoad with isFieldChange true, and that path ends by calling
		// validate.
		onLoad(deviceConfigBean, true, oWarningMap, request);
	}

	@Override
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap oWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean oIsValueOverridden = new BHonBoolean();
		oIsValueOverridden.setValue(true);
		// Re-runs AnalogOpCtrlRules for the same config bean and request so that field's state
		// follows the mode just set. This method returns true whatever that produces, and its
		// exceptions propagate to the caller.
		AnalogOpCtrlRules caoc = new AnalogOpCtrlRules();
		caoc.onLoadDuringFieldChange(deviceConfigBean, oWarningMap, request);

		return true;
	}

	@Override  
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean2)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		// The session's DeviceConfigBean is read here, but the mode itself comes from
		// deviceConfigBean2, by the path without the Outputs prefix. When the mode is enabled,
		// facets is replaced with the mode's facets.
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		String rpOID = "PeripheralHeat.AnalogOutputSettings.AnalogOpMode";
		BHonEnum AnalogOpMode = deviceConfigBean2.getParamAsEnum(rpOID);


		if (AnalogOpMode.getIsEnabled()) {

			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean devConfig = (BAscotBean)deviceConfigBean.newCopy();


			facets = AnalogOpMode.getFacets();
			BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

		}

	}

	static java.lang.Class analogOutputModeEnumClass;

	/**
	 * With initialize false this returns the component type of the named class, so an array
	 * descriptor yields the enum class itself; with true it returns the named class. A missing
	 * class is rethrown as NoClassDefFoundError.
	 */
	static java.lang.Class classForName(String arg, boolean initialize) {
		try {
			java.lang.Class _class = java.lang.Class.forName(arg);
			if (initialize)
				return _class;
			return _class.getComponentType();
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


	private void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}


	/**
	 * Set by initFields; of these three, only facets is reassigned later, in validateOnUnload.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

}
