/*
 * Models an accessory-loop analog input that the tag of its input source enum points either at
 * another named input of the device (a shared input), at a main application output, or at the base
 * analog input handling for any other tag. Two extra enum properties hold the shared input name
 * and the output tag. copyTo carries them over, isInputConfigured and getNativeUnit read them, and
 * two lookups resolve the shared input against the device's inputs configuration.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BAccessoryLoopAnalogInputBean extends BAnalogInputBean implements
		IAccessoryLoopInputBean {

// +BEGIN BLOCK(BAccessoryLoopAnalogInputBean)
// ----------------------------------------------------------------------------
// BAccessoryLoopAnalogInputBean
// ----------------------------------------------------------------------------

/**
 * Slot for the <code>sharedInput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#getSharedInput
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#setSharedInput
 */
public static final Property sharedInput = newProperty(0, new BHonEnum(), null);

/**
 * Get the <code>sharedInput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#sharedInput
 */
public BHonEnum getSharedInput() { return (BHonEnum)get(sharedInput); }

/**
 * Set the <code>sharedInput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#sharedInput
 */
public void setSharedInput(BHonEnum v) { set(sharedInput, v, null); }

/**
 * Slot for the <code>mainApplicationOutput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#getMainApplicationOutput
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#setMainApplicationOutput
 */
public static final Property mainApplicationOutput = newProperty(0, new BHonEnum(), null);

/**
 * Get the <code>mainApplicationOutput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#mainApplicationOutput
 */
public BHonEnum getMainApplicationOutput() { return (BHonEnum)get(mainApplicationOutput); }

/**
 * Set the <code>mainApplicationOutput</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean#mainApplicationOutput
 */
public void setMainApplicationOutput(BHonEnum v) { set(mainApplicationOutput, v, null); }

// ----------------------------------------------------------------------------
// Type
// ----------------------------------------------------------------------------

/**
 * @return the Type for this instance.
 */
public Type getType() { return TYPE; }

/**
 * @return the <code>Type</code> for the <code>BAccessoryLoopAnalogInputBean</code> class.
 */
public static final Type TYPE = Sys.loadType(BAccessoryLoopAnalogInputBean.class);

// +END BLOCK(BAccessoryLoopAnalogInputBean)

/*
 * (non-Javadoc)
 * 
 * @see com.honeywell.ascot.beans.io.IOInterface#copyTo(com.honeywell.ascot.beans
 * .io.IOInterface)
 */
public void copyTo(IOInterface ioInterface) {
	// Base fields are copied first; the two selectors are copied only when the target is also an
	// accessory loop analog input, so other targets get just the base fields.
	super.copyTo(ioInterface);
	if (ioInterface instanceof BAccessoryLoopAnalogInputBean) {
		BAccessoryLoopAnalogInputBean accessoryLoopAnalogInputBean = (BAccessoryLoopAnalogInputBean) ioInterface;
		// Writes the value into the target's existing property object rather than replacing the
		// property.
		accessoryLoopAnalogInputBean.getSharedInput().setValue(
				this.getSharedInput().getValue());
		accessoryLoopAnalogInputBean.getMainApplicationOutput().setValue(
				this.getMainApplicationOutput().getValue());
	}
}

/**
 * Returns the strings "True" or "False", not a boolean, and compares tags exactly. A source of
 * "Undefined" is unconfigured, as is "SharedInput" or "MainApplicationOutput" whose matching
 * selector is still "Undefined"; e.g. source "SharedInput" with shared input "Undefined" gives
 * "False". Every other case gives "True".
 */
public String isInputConfigured() {
	if (this.getInputSource().getValue().getTag().equals("Undefined")) {
		return "False";
	}
	else if ((this.getInputSource().getValue().getTag().equals("SharedInput"))
			&& (this.getSharedInput().getValue().getTag().equals("Undefined"))) {
		return "False";
	}
	else if ((this.getInputSource().getValue().getTag()
			.equals("MainApplicationOutput"))
			&& (this.getMainApplicationOutput().getValue().getTag()
					.equals("Undefined"))) {
		return "False";
	}
	else {
		return "True";
	}
}

public BUnit getNativeUnit(String inputsNames, BDeviceInfo aDeviceInfo)
		throws Exception {
	// Stays at BUnit.DEFAULT when the shared input name matches no input, or when the map is null
	// or has no row for the output tag.
	BUnit nativeUnit = BUnit.DEFAULT;
	BInputBean inputBean = null;
	String mainAppOutput = "";
	String baseSourceValue = getInputSource().getValue().getTag();
	// Source tags are matched ignoring case here, unlike the exact match in isInputConfigured.
	if (baseSourceValue.equalsIgnoreCase("SharedInput")) {
		String SharedInputTagValue = getSharedInput().getValue().getTag();

		// The shared input tag names another input, and that input's own getNativeUnit supplies
		// the unit.
		inputBean = getDeviceBean().getInputsConfigurationBean().getInput(
				SharedInputTagValue);
		if (inputBean != null) {
			nativeUnit = inputBean.getNativeUnit(inputsNames, aDeviceInfo);
		}
	}
	else if (baseSourceValue.equalsIgnoreCase("MainApplicationOutput")) {
		mainAppOutput = getMainApplicationOutput().getValue().getTag();
		// Each map row pairs a tag in column 0 with a BUnit in column 1; the first row equal to
		// the output tag wins.
		Object mainAppEnumUnitMap[][] = ModelFactoryManager.getInstance()
				.getModelFactory(aDeviceInfo).getMainAppEnumUnitInfo()
				.getMainAppEnumUnitMap();
		if (mainAppEnumUnitMap != null) {
			for (int i = 0; i < mainAppEnumUnitMap.length; i++) {
				if (mainAppOutput.equals(mainAppEnumUnitMap[i][0])) {
					nativeUnit = (BUnit) mainAppEnumUnitMap[i][1];
					break;
				}
			}
		}
	}
	else {
		nativeUnit = super.getNativeUnit(inputsNames, aDeviceInfo);
	}
	return nativeUnit;
}

/**
 * @return the input source tag of the input selected as shared input,
 *         or "Undefined" if there is none
 */
public String getSharedInputMainAppInputValue() {
	String SharedInput = getSharedInput().getValue().getTag();
	String result = "Undefined";
	BInputBean input;
	BInputsConfigurationBean array = getDeviceBean()
			.getInputsConfigurationBean();
	int index = 0;
	if (!SharedInput.equalsIgnoreCase("Undefined")) {
		// Walks indices from 0 until getInput returns null and takes the first input whose name
		// equals the tag exactly; an "Undefined" tag, in any case, skips the walk.
		while (array.getInput(index) != null) {
			input = array.getInput(index);
			if (input.getName().equals(SharedInput)) {
				result = input.getInputSource().getValue().getTag();
				break;
			}
			index++;
		}
	}
	return result;
}

/**
 * @return the pin of the input selected as shared input, or -1 if there is none
 */
public int getSharedInputMainAppInputPin() {
	String SharedInput = getSharedInput().getValue().getTag();
	// Stays -1 when the tag is "Undefined" or no input has that name; the walk matches
	// getSharedInputMainAppInputValue.
	int result = -1;
	BInputBean input;
	BInputsConfigurationBean array = getDeviceBean()
			.getInputsConfigurationBean();
	int index = 0;
	if (!SharedInput.equalsIgnoreCase("Undefined")) {
		while (array.getInput(index) != null) {
			input = array.getInput(index);
			if (input.getName().equals(SharedInput)) {
				result = input.getPin().getValue();
				break;
			}
			index++;
		}
	}
	return result;
}

public void addValidAssignments(List assignedValues) {
	// Only a pin above zero counts as assigned; zero or negative adds nothing to the list.
	if (getPin().getValue() > 0) {
		// The grandparent must implement IAccessoryLoopBean or the cast throws ClassCastException;
		// the entry joins its loop name and this input's name with a hyphen.
		IAccessoryLoopBean accLoopBean = (IAccessoryLoopBean) getParent()
				.getParent();
		assignedValues.add(accLoopBean.getLoopName().getValue() + '-'
				+ getInputName().getValue());
		UtilityClass.LOG
				.trace("Valid Assignment : getInputName().getValue():"
						+ getInputName().getValue());

	}
}

public BAccessoryLoopAnalogInputBean() {
	// Both selectors start as a one-entry enum holding "Undefined" at ordinal 0, disabled and
	// hidden. A new bean whose source is a shared input or main application output therefore
	// reports "False" from isInputConfigured until its selector changes.
	getSharedInput().setValue(
			BDynamicEnum.make(0, BEnumRange.make(new String[] { "Undefined" })));
	getSharedInput().setIsEnabled(false);
	getSharedInput().setIsVisible(false);
	getMainApplicationOutput().setValue(
			BDynamicEnum.make(0, BEnumRange.make(new String[] { "Undefined" })));
	getMainApplicationOutput().setIsEnabled(false);
	getMainApplicationOutput().setIsVisible(false);
}

}
