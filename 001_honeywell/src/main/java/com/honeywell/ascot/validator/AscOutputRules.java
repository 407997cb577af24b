/*
 * Rules for output fields: enabled and visible state are applied to the output's outputAssignment,
 * and saved state also records that assignment's enum type and range. Staged assignments are
 * matched by their "Staged_..." suffix, both when comparing values and when picking an ordinal
 * from a new range. When the assignment needs no pin, unassignPins swaps the bean for the type
 * from the model's type map, copies the old bean over and resets its pins to -1.
 * assignDigitalOutput builds an output set to the enum from getOutputEnum and passes it to the
 * terminal assignment handler.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;
import java.util.Map;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;

public class AscOutputRules extends AscFieldRules {

	/**
	 * Suffixes for saved-state keys: "EnumType" holds "module:TypeName" and "EnumRange" holds the
	 * BEnumRange itself.
	 */
	private static final String ENUM_TYPE = "EnumType", ENUM_RANGE = "EnumRange";
	
	/**
	 * All four state methods act on the outputAssignment child, so fieldName must point at a
	 * BOutputBean.
	 */
	protected void enable()
	throws InvalidParamException
	{
		BOutputBean field = (BOutputBean)deviceBean.getParam(fieldName);
		field.getOutputAssignment().setIsEnabled(true);
	}

	protected void disable()
	throws InvalidParamException
	{
		BOutputBean field = (BOutputBean)deviceBean.getParam(fieldName);
		field.getOutputAssignment().setIsEnabled(false);
	}

	protected void show()
	throws InvalidParamException
	{
		BOutputBean field = (BOutputBean)deviceBean.getParam(fieldName);
		field.getOutputAssignment().setIsVisible(true);
	}

	protected void hide()
	throws InvalidParamException
	{
		BOutputBean field = (BOutputBean)deviceBean.getParam(fieldName);
		field.getOutputAssignment().setIsVisible(false);
	}
	
	/**
	 * Equal when the old value contains "Staged_" and the new value contains the old value's text
	 * from "Staged_" onward, e.g. old "Heat_Staged_2" and new "Cool_Staged_2" return 0; otherwise
	 * the base comparison decides.
	 */
	protected int compare(String oldValue, String newValue) {
		int index = oldValue.indexOf("Staged_");
		
		if (index >= 0 && newValue.indexOf(oldValue.substring(index)) >= 0) {
			return 0;
		}
		
		return super.compare(oldValue, newValue);
	}
	
	public void saveCurrentState(String key, String to) {
		if (key.endsWith("outputAssignment")) {
			try {
				key = getFieldName() + ".outputAssignment";
				
				BOutputBean output = (BOutputBean)deviceBean.getParam(fieldName);
				
				fieldStates.put(to + ENUM_TYPE, output.getOutputAssignment().getValue().getType().getModule().getModuleName() + ':'
						+ output.getOutputAssignment().getValue().getType().getTypeName());
				
				fieldStates.put(to + ENUM_RANGE, output.getOutputAssignment().getValue().getRange());
				
			} catch (InvalidParamException e) {
				// Should never throw InvalidParamException
				e.printStackTrace();
			}
		}
		
		super.saveCurrentState(key, to);
	}

	/**
	 * For a staged tag, returns the ordinal of the first range entry whose tag contains the same
	 * "Staged_" suffix, e.g. "X_Staged_3" picks the first tag containing "Staged_3". With no
	 * match, or with no "Staged_" in the tag, the base class decides.
	 */
	protected int getOrdinalForCurrentTag(String current, int ordinal, BEnumRange idRange) {

		if (current.indexOf("Staged_") >= 0) {
			String currentStage = current.substring(current.indexOf("Staged_"));
			int[] ordinals = idRange.getOrdinals();
			
			for (int i = 0; i < ordinals.length; i++) {
				if (idRange.getTag(i).indexOf(currentStage) >= 0) {
					return ordinals[i];
				}
			}
		}

		return super.getOrdinalForCurrentTag(current, ordinal, idRange);
	}
	
	/**
	 * Ranges match only with the same number of ordinals and, at each index, tags equal ignoring
	 * case; the inner loop runs once per j. Two empty ranges return false because isSame starts
	 * false.
	 */
	protected boolean compareEnumRange(BEnumRange current, BEnumRange prev) {
		int[] currentOrdinals = current.getOrdinals();
		int[] prevOrdinals = prev.getOrdinals();
		boolean isSame = false;
		
		if (currentOrdinals.length != prevOrdinals.length) {
			return isSame;
		}

		for (int j = 0; j < currentOrdinals.length; j++) {
			for (int i = j; i == j; i++) {
				if (current.getTag(j).equalsIgnoreCase(prev.getTag(i))) {
					
					isSame = true;
				} else {
					isSame = false;
					return isSame;
				}
			}
		}

		return isSame;
	}
	
	/**
	 * The bean is replaced only when the type map says the current assignment needs no pin.
	 */
	protected void unassignPins() throws Exception
	{
		BDeviceInfo deviceInfo = (BDeviceInfo)((IUIFwRequest)getContext().get("Request")).getSession().getBean("DeviceInfo");
		String outputAssignment = getValue(this.getFieldName() + ".outputAssignment");
		ITypeMap outputs = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getTypeMap();
		UtilityClass.LOG.trace(this.getFieldName()+ " Output Assignment: "+outputAssignment);
		if(!outputs.isPinAssignmentRequired(outputAssignment)){
			String beanName = this.getFieldName().substring(this.getFieldName().lastIndexOf(".") + 1);
			UtilityClass.LOG.trace("outputFieldName: "+beanName);
			Class outputClass = outputs.getTypeFor(beanName,outputAssignment);
			BOutputsConfigurationBean outputsBean = ((IDeviceBean)deviceBean).getOutputsConfigurationBean();
			// The old instance is read before the slot is replaced, then copied into the new
			// instance of the mapped class.
			BOutputBean oldBeanInstance = (BOutputBean)outputsBean.get(beanName);
			outputsBean.set(beanName, (BValue)outputClass.newInstance());
			BOutputBean newBeanInstance = (BOutputBean)outputsBean.get(beanName);
			oldBeanInstance.copyTo(newBeanInstance);
			UtilityClass.LOG.trace("Bean Type: "+oldBeanInstance.getTypeDisplayName(null));
			this.set(this.getFieldName()+".pin", "-1");
			// reset the extra pins the new bean still has
			if(oldBeanInstance instanceof ITwoPinIO){
				if(newBeanInstance.get("pin2")!=null)
				this.set(this.getFieldName()+".pin2", "-1");
			}
			if(oldBeanInstance instanceof IThreePinIO){
				if(newBeanInstance.get("pin2")!=null)
				this.set(this.getFieldName()+".pin2", "-1");
				if(newBeanInstance.get("pin3")!=null)
				this.set(this.getFieldName()+".pin3", "-1");		
			}
			if(oldBeanInstance instanceof IFourPinIO){
				if(newBeanInstance.get("pin2")!=null)
				this.set(this.getFieldName()+".pin2", "-1");
				if(newBeanInstance.get("pin3")!=null)
				this.set(this.getFieldName()+".pin3", "-1");	
				if(newBeanInstance.get("pin4")!=null)
				this.set(this.getFieldName()+".pin4", "-1");
			}
		}
	
		
	}
	
	/**
	 * Pin assignment starts at index 0 using the session beans "DeviceInfo" and "OffsetMap"; a
	 * LocalizableRuntimeException from the handler is printed and swallowed. If getEnum fails,
	 * null is passed to setValue.
	 */
	protected void assignDigitalOutput() throws Exception {
		BOutputBean bean = new BOutputBean();
		String oea = getOutputEnum();
		BEnum outputEnum = getEnum(oea);
		bean.getOutputAssignment().setValue(outputEnum);
		
		IUIFwRequest request = (IUIFwRequest) getContext().get("Request");
		IUIFwSession session = request.getSession();
		BDeviceInfo info = (BDeviceInfo) session.getBean("DeviceInfo");
		BOffsetMap deviceMap = (BOffsetMap) session.getBean("OffsetMap");
		
		// Extract shortName from fieldName
		String tempStr = fieldName.substring(fieldName.lastIndexOf('.') + 1);
		
		// Assign the first pin
		try {
			TerminalAssignmentHandler.getInstance().
				setPinAssignment((IDeviceBean) deviceBean, tempStr, bean, 0, info, deviceMap, session);
		}
		catch (LocalizableRuntimeException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Parses "className:tag": the class is loaded by name, the static field from getDeclaredField
	 * supplies an enum instance, and decodeFromString turns the tag into a value. Any exception,
	 * including a missing colon, is printed and yields null.
	 */
	private final BEnum getEnum(String enumValue) {
		BEnum ret = null;
		
		try {
			int enumColon = enumValue.indexOf(':');
			Class cls = Class.forName(enumValue.substring(0, enumColon));
			Field field= getDeclaredField(cls);
				
			BEnum factory = (BEnum) field.get(null);
			ret = (BEnum) factory.decodeFromString(enumValue.substring(enumColon + 1));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * The default digital output enum, in the "className:tag" form that getEnum parses.
	 */
	public String getOutputEnum() 
	{
		return "com.honeywell.ascot.enums.BAdditionalOutputEnum:DigitalControl";
	}

	
	public AscOutputRules(Map context) {
		super(context);
	}
}
