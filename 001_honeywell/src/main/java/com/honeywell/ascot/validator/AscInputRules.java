/*
 * Rules for input fields of a device bean: enabled and visible state are applied to the input's
 * inputSource rather than to the whole bean, and saved state also records that source's enum type.
 * When the chosen source needs no pin, unassignPins replaces the bean with the type the model's
 * type map gives and copies the old values over. It then sets the pin to -1 and clears
 * accessory-loop inputs that shared this input. updateRequestBean copies the changed value into
 * the step bean named in the context, trimming the path according to the kind of step bean.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.actions.cvahu.accessoryloop.OnChangeOfAccLoopInput;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.IAccessoryLoopInputBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;

import java.util.Map;

import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public class AscInputRules extends AscFieldRules {

	private static final String ENUM_TYPE = "EnumType";
	
	private static final String ZELENY_TEMP_SENSOR_PREFIX = "C7400sTemp_";
	private static final String ZELENY_RH_SENSOR_PREFIX = "C7400sRH_";
	
	/**
	 * All four state methods act on the inputSource child of the BInputBean at fieldName, so
	 * fieldName must point at a BInputBean or the cast fails.
	 */
	protected void enable()
	throws InvalidParamException
	{
		BInputBean field = (BInputBean)deviceBean.getParam(fieldName);
		field.getInputSource().setIsEnabled(true);
	}

	protected void disable()
	throws InvalidParamException
	{
		BInputBean field = (BInputBean)deviceBean.getParam(fieldName);
		field.getInputSource().setIsEnabled(false);
	}

	protected void show()
	throws InvalidParamException
	{
		BInputBean field = (BInputBean)deviceBean.getParam(fieldName);
		field.getInputSource().setIsVisible(true);
	}

	protected void hide()
	throws InvalidParamException
	{
		BInputBean field = (BInputBean)deviceBean.getParam(fieldName);
		field.getInputSource().setIsVisible(false);
	}
	
	/**
	 * Any key ending in "inputSource" is rewritten to this field's own inputSource path. The
	 * source enum's type is stored in fieldStates under to + "EnumType" as "module:TypeName", and
	 * the base class then saves the value itself.
	 */
	public void saveCurrentState(String key, String to) {

		if (key.endsWith("inputSource")) {
			try {

				key = getFieldName() + ".inputSource";

				BInputBean input = (BInputBean) deviceBean
						.getParam(fieldName);

				fieldStates.put(to + ENUM_TYPE, input.getInputSource().getValue().getType().getModule().getModuleName() + ':'
						+ input.getInputSource().getValue().getType().getTypeName());

			} catch (InvalidParamException e) {
				// Should never throw InvalidParamException
				e.printStackTrace();
			}
		}

		super.saveCurrentState(key, to);
	}
	
	/**
	 * The session bean "DeviceInfo" selects the model factory whose type map decides whether the
	 * current input source needs a pin; nothing changes when it does.
	 */
	protected void unassignPins() throws Exception
	{
		BDeviceInfo deviceInfo = (BDeviceInfo)((IUIFwRequest)getContext().get("Request")).getSession().getBean("DeviceInfo");
		String inputSource = getValue(this.getFieldName() + ".inputSource");
		ITypeMap inputs = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getTypeMap();
		UtilityClass.LOG.trace(this.getFieldName()+ " Input Source: "+inputSource);
		if(!inputs.isPinAssignmentRequired(inputSource)){	
			// The short bean name is the last dot segment, e.g. "x.inputs.temp" gives "temp"; it
			// picks the new type and is the slot name in the container.
			String beanName = this.getFieldName().substring(this.getFieldName().lastIndexOf(".") + 1);
			UtilityClass.LOG.trace("inputFieldName: "+beanName);
			Class inputClass = inputs.getTypeFor(beanName,inputSource);
			BInputsConfigurationBean inputsBean = ((IDeviceBean)deviceBean).getInputsConfigurationBean();
			
			// look up the field in the modulating inputs, then in the binary inputs
			BInputsConfigurationBean containerbean = null;
			BInputBean oldBeanInstance = null;
			// The inputs configuration is cast to BCvahuInputsConfigurationBean; the modulating
			// container is searched first, and the binary one only when the name is absent there.
			containerbean = ((BCvahuInputsConfigurationBean)inputsBean).getModulatingInputsConfiguration();
			oldBeanInstance = (BInputBean)containerbean.get(beanName);
			if(oldBeanInstance == null){
				containerbean = ((BCvahuInputsConfigurationBean)inputsBean).getBinaryInputsConfiguration();
				oldBeanInstance = (BInputBean)containerbean.get(beanName);
			}
			// The old instance is held locally, the slot is replaced with a new instance of the
			// mapped class, and the old values are copied into it.
			containerbean.set(beanName, (BValue)inputClass.newInstance());
			BInputBean newBeanInstance = (BInputBean)containerbean.get(beanName);
			oldBeanInstance.copyTo(newBeanInstance);
			
			UtilityClass.LOG.trace("Bean Type: "+oldBeanInstance.getTypeDisplayName(null));
			// Pin -1 marks the input as unassigned, and passing -1 on lets the shared-input
			// cleanup below match (it requires pin <= 0).
			this.set(this.getFieldName()+".pin", "-1");
			unconfigureSharedInputs(beanName, -1);
		}
		
	}
	/**
	 * Walks accessory loops i = 1, 2, ... until getAccLoopInputs returns null, and their inputs j
	 * = 0, 1, ... until getInput returns null. An input is cleared only when pin is zero or less,
	 * its source tag is "SharedInput" and its selected shared input tag equals beanName.
	 */
	public void unconfigureSharedInputs(String beanName, int pin) throws Exception {
		IUIFwRequest request = (IUIFwRequest) context.get("Request");
		BWarningMap warningsMap = (BWarningMap) request.getSession().getBean("WarningsMapBean");
		
		BInputBean sharedInputAssignment;
		int i = 1;
		BInputsConfigurationBean accLoopBean;
		while ((accLoopBean = ((IDeviceBean)deviceBean).getAccLoopInputs(i)) != null) {
			int j = 0;
			while ((sharedInputAssignment = accLoopBean.getInput(j)) != null) {
				BHonEnum sharedInput = ((IAccessoryLoopInputBean)sharedInputAssignment).getSharedInput();
				String selectedTag = sharedInput.getValue().getTag();
				boolean isSharedInput = sharedInputAssignment.getInputSource().getValue().getTag().equals("SharedInput");
				UtilityClass.LOG.trace("inputBean: "+sharedInputAssignment);
				UtilityClass.LOG.trace("selectedTag: "+selectedTag);
				UtilityClass.LOG.trace("isSharedInput: "+isSharedInput);
				UtilityClass.LOG.trace("inputName: "+beanName);
				UtilityClass.LOG.trace("Pin : "+pin);
				
				if (pin <=0 && isSharedInput && selectedTag.equals(beanName)) {
					// set the input source tag as UNDEFINED
					BEnum undefinedVal = sharedInputAssignment.getInputSource().getValue().getRange().get("Undefined");
					sharedInputAssignment.getInputSource().setValue(undefinedVal);
					
					// set the pin number to -1
					sharedInputAssignment.getPin().setValue(-1);
					// set the shared input tag as UNDEFINED, invisible, disabled
					sharedInput.setValue(sharedInput.getValue().getRange().get("Undefined"));
					sharedInput.setIsEnabled(false);
					sharedInput.setIsVisible(false);
					// set the isStepModified flag as true to reconfigure setpoints
					set("accessoryLoop.isStepModified", "true");
					
					// keep the input name visible but disabled
					sharedInputAssignment.getInputName().setIsEnabled(false);
					sharedInputAssignment.getInputName().setIsVisible(true);
					
					// Setpoints are recomputed once per cleared input, using the warnings map from
					// the session bean "WarningsMapBean".
					OnChangeOfAccLoopInput actionObj = new OnChangeOfAccLoopInput();
					actionObj.callFieldChangeForSetpoints(deviceBean, warningsMap, request);					

					UtilityClass.LOG.trace("inputBean(after unconfiguring): "+sharedInputAssignment);
				}
				j++;
			}
			i++;
		}
	}
	private final boolean isZelenyTag(String tag) {
		boolean ret = false;
		
		if (tag.startsWith(ZELENY_TEMP_SENSOR_PREFIX) ||
			tag.startsWith(ZELENY_RH_SENSOR_PREFIX)) {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Path trimming for "a.b.c.d" gives "b.c.d" for a BMainAccessoryLoopBean step bean, "c.d" for
	 * most others, and "d" for a BAccessoryLoopInputsConfigurationBean, which gets both later
	 * cuts. The step bean receives newCopy of the value rather than the device bean's own
	 * instance, and setParam failures are only traced.
	 */
	protected void updateRequestBean() throws InvalidParamException {
		// Retrieve the name of the front end bean
		String stepBeanName = (String)context.get("StepBeanName");
		
		// Get the front end bean named stepBeanName
		IUIFwRequest request = (IUIFwRequest)context.get("Request");
		BAscotBean stepBean = (BAscotBean)request.getBean(stepBeanName);
		if (stepBean != null) {
			// Get the fieldName from deviceBean
			BObject bean = getDeviceBean().getParam(fieldName);
			
			// Retreive the relative path by cutting away from fieldName everything till the
			// first '.'
			String fieldToUpdate = fieldName.substring(fieldName.indexOf('.') + 1); 
			
			// Not the case for BMainAccessoryLoopBean
			if (!(stepBean instanceof BMainAccessoryLoopBean)){
				fieldToUpdate = fieldToUpdate.substring(fieldToUpdate.indexOf('.') + 1);
			}
			
			// Special case for BAccessoryLoopInputsConfigurationBean
			if (stepBean instanceof BAccessoryLoopInputsConfigurationBean){
				fieldToUpdate = fieldToUpdate.substring(fieldToUpdate.indexOf('.') + 1);
			}
				 
			UtilityClass.LOG.trace("updateRequestBean: stepBeanName: " + stepBeanName);
			UtilityClass.LOG.trace("updateRequestBean: fieldToUpdate: " + fieldToUpdate);
			try {
				stepBean.setParam(fieldToUpdate, ((BValue)bean).newCopy());				
			} catch (Exception e) {
				UtilityClass.LOG.trace("Unable to update request", e);
			}
		}
	}
		
	public AscInputRules(Map context) {
		super(context);
	}
	
	/**
	 * Inputs supply no output enum, so the empty string is returned.
	 */
	public String getOutputEnum() 
	{
		return "";
	}
	
}
