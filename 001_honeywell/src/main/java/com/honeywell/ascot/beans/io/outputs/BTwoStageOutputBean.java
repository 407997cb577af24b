package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.device.OutputPinDetail;

import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTwoStageOutputBean defines the general contracts for all outputs which need 2 physical outputs for each selection.
 */
public class BTwoStageOutputBean extends BDigitalOutputBean implements ITwoPinIO
{

	/*-
	 AX.javadoc.before {
	 	 Second physical output to be assosiated with each selection
	 }
	 -*/
	public static final Property pin2 = newProperty(0, new BHonInteger(), null);

	public static final Type TYPE = Sys.loadType(BTwoStageOutputBean.class);

	public BHonInteger getPin2()
	{
		return (BHonInteger) get(pin2);
	}

	public void setPin2(BHonInteger v)
	{
		set(pin2, v, null);
	}

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Overridden for the second pin
	 * @java:see super.copyTo
	 */
	public void copyTo(IOInterface target)
	{

		// Pin2 is copied only into another two-pin target; other targets get just the base values.
		if (target instanceof ITwoPinIO)
		{
			super.copyTo(target);
			getPin2().copyTo(((ITwoPinIO) target).getPin2());
		}
		else
		{
			super.copyTo(target);
		}

	}

	/**
	 * Overridden to check the second pin also
	 * @java:see super.isPinChanged
	 */
	public boolean isPinChanged(IOInterface existingIO)
	{
		if (existingIO instanceof ITwoPinIO)
		{
			// Either pin differing counts as a change, including the two pins being swapped.
			return (getPin().getValue() != existingIO.getPin().getValue())
					|| (getPin2().getValue() != ((ITwoPinIO) existingIO).getPin2().getValue()) ? true : false;
		}
		// A target without two pins cannot match this layout and is always treated as changed.
		return true;
	}

	/**
	 * Add the appropriate assignment names to the invalid list for all pins which have -1
	 * @java:see IOInterface
	 */
	public void addInvalidAssignments(List invalidList)
	{
		// Each stage is checked separately, so an output may add zero, one or two names.
		if (-1 == getPin().getValue())
		{
			invalidList.add(getOutputName().getValue() + "-Stage1");
		}
		if (-1 == getPin2().getValue())
		{
			invalidList.add(getOutputName().getValue() + "-Stage2");
		}
	}

	/**
	 * Add the appropriate assignment names to the valid list for all pins which have values greater than 0
	 * @java:see IOInterface
	 */
	public void addValidAssignments(List validList)
	{
		// Pins of 0 are skipped by both this and the invalid check, which only reports -1.
		if (getPin().getValue() > 0)
		{
			validList.add(getOutputName().getValue() + "-Stage1");
		}
		if (getPin2().getValue() > 0)
		{
			validList.add(getOutputName().getValue() + "-Stage2");
		}
	}

	/**
	 * Overridden to include second pin
	 * @java:see super.addToCompatibleAssignemnts
	 */
	public void addToCompatibleAssignemnts(BVector assignments, OutputPinDetail opd, String outputName)
	{
		// With a non-empty prefix, slots are named "<prefix>_<name>_STG1" and displayed
		// "<prefix>-<outputName>-Stage1"; SlotPath.escape keeps the name legal as a slot.
		if (outputName != null && outputName.length() > 0)
		{
			assignments.add(SlotPath.escape(outputName + '_' + getName() + "_STG1"),
					BString.make(outputName + '-' + getOutputName().getValue() + "-Stage1"));
			assignments.add(SlotPath.escape(outputName + '_' + getName() + "_STG2"),
					BString.make(outputName + '-' + getOutputName().getValue() + "-Stage2"));
		}
		else
		{
			assignments.add(SlotPath.escape(getName() + "_STG1"),
					BString.make(getOutputName().getValue() + "-Stage1"));
			assignments.add(SlotPath.escape(getName() + "_STG2"),
					BString.make(getOutputName().getValue() + "-Stage2"));
		}

	}

	/**
	 * @java:see super.isCurrentSelection
	 */
	public boolean isCurrentSelection(int pin)
	{
		boolean retVal = false;
		// A pin matching either stage selects this output.
		if (super.isCurrentSelection(pin) || (pin == this.getPin2().getValue()))

		{
			retVal = true;
		}
		return retVal;
	}

	/**
	 * @java:see BDigitalOutputBean
	 */
	public BString getSelectedDisplayName(int selPin, OutputPinDetail opd, BString selectionValue)
	{

		// Stage 1 is tested first, so a pin shared by both stages gets the _STG1 suffix; an
		// unmatched pin returns the value unchanged.
		if (selPin == getPin().getValue())
		{
			selectionValue = BString.make(selectionValue.getString() + "_STG1");
		}

		else if (selPin == this.getPin2().getValue())
		{
			selectionValue = BString.make(selectionValue.getString() + "_STG2");
		}

		return selectionValue;
	}

}
