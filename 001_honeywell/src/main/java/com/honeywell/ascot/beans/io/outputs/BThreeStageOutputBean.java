package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.device.OutputPinDetail;

import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BThreeStageOutputBean defines the general contracts for all outputs which need 3 physical outputs for each selection.
 */
public class BThreeStageOutputBean extends BDigitalOutputBean implements IThreePinIO
{

	/*-
	 AX.javadoc.before {
	 	 Second physical output to be assosiated with each selection
	 }
	 -*/
	public static final Property pin2 = newProperty(0, new BHonInteger(), null);

	/*-
	 AX.javadoc.before {
	 	 Third physical output to be assosiated with each selection
	 }
	 -*/
	public static final Property pin3 = newProperty(0, new BHonInteger(), null);

	public static final Type TYPE = Sys.loadType(BThreeStageOutputBean.class);

	public BHonInteger getPin2()
	{
		return (BHonInteger) get(pin2);
	}

	public void setPin2(BHonInteger v)
	{
		set(pin2, v, null);
	}

	public BHonInteger getPin3()
	{
		return (BHonInteger) get(pin3);
	}

	public void setPin3(BHonInteger v)
	{
		set(pin3, v, null);
	}

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Overridden to add the pins values also
	 * @java:see super.copyTo
	 */
	public void copyTo(IOInterface target)
	{

		// Pin2 and pin3 are copied only when the target also carries three pins; any other target
		// receives just the base values.
		if (target instanceof IThreePinIO)
		{
			super.copyTo(target);
			getPin2().copyTo(((IThreePinIO) target).getPin2());
			getPin3().copyTo(((IThreePinIO) target).getPin3());
		}
		else
		{
			super.copyTo(target);
		}

	}

	/**
	 * Overridden to check the pin values also
	 * @java:see super.isPinChanged
	 */
	public boolean isPinChanged(IOInterface existingIO)
	{
		if (existingIO instanceof IThreePinIO)
		{
			// Any of the three pins differing counts as a change, so reordering the same pins
			// across stages still reports changed.
			return (getPin().getValue() != existingIO.getPin().getValue()
					|| (getPin2().getValue() != ((IThreePinIO) existingIO).getPin2().getValue()) || (getPin3()
					.getValue() != ((IThreePinIO) existingIO).getPin3().getValue())) ? true : false;
		}
		// A target without three pins can never match this output's layout, so it is always
		// treated as changed.
		return true;
	}

	/**
	 * Add the appropriate assignment names to the invalid list for all pins which have -1
	 * @java:see IOInterface
	 */
	public void addInvalidAssignments(List invalidList)
	{
		// Each stage is checked on its own, so one output can add zero to three names, suffixed
		// -Stage1 to -Stage3.
		if (-1 == getPin().getValue())
		{
			invalidList.add(getOutputName().getValue() + "-Stage1");
		}
		if (-1 == getPin2().getValue())
		{
			invalidList.add(getOutputName().getValue() + "-Stage2");
		}
		if (-1 == getPin3().getValue())
		{
			invalidList.add(getOutputName().getValue() + "-Stage3");
		}
	}

	/**
	 * Add the appropriate assignment names to the valid list for all pins which have values greater than 0
	 * @java:see IOInterface
	 */
	public void addValidAssignments(List validList)
	{
		// Zero is neither valid nor invalid here: only -1 is reported invalid and only positive
		// pins valid, so an unassigned pin of 0 appears in neither list.
		if (getPin().getValue() > 0)
		{
			validList.add(getOutputName().getValue() + "-Stage1");
		}
		if (getPin2().getValue() > 0)
		{
			validList.add(getOutputName().getValue() + "-Stage2");
		}
		if (getPin3().getValue() > 0)
		{
			validList.add(getOutputName().getValue() + "-Stage3");
		}
	}

	/**
	 * Overridden to add the pin values to the compatible assignments list
	 * @java:see super.addToCompatibleAssignemnts
	 */
	public void addToCompatibleAssignemnts(BVector assignments, OutputPinDetail opd, String outputName)
	{
		// A four-stage subclass is excluded here, since it adds its own stage entries and would
		// otherwise get duplicate STG1 to STG3 slots.
		if (!(this instanceof BFourStageOutputBean))
		{
			// With a prefix, slot names become e.g. "Out_Fan_STG1" and display
			// "Out-<outputName>-Stage1"; SlotPath.escape keeps the name legal as a slot.
			if (outputName != null && outputName.length() > 0)
			{
				assignments
						.add(SlotPath.escape(outputName + '_' + getName() + "_STG1"), BString.make((outputName + '-'
								+ getOutputName().getValue() + "-Stage1")));
				assignments
						.add(SlotPath.escape(outputName + '_' + getName() + "_STG2"), BString.make((outputName + '-'
								+ getOutputName().getValue() + "-Stage2")));
				assignments
						.add(SlotPath.escape(outputName + '_' + getName() + "_STG3"), BString.make((outputName + '-'
								+ getOutputName().getValue() + "-Stage3")));
			}
			else
			{
				assignments.add(SlotPath.escape(getName() + "_STG1"), BString.make(getOutputName().getValue()
						+ "-Stage1"));
				assignments.add(SlotPath.escape(getName() + "_STG2"), BString.make(getOutputName().getValue()
						+ "-Stage2"));
				assignments.add(SlotPath.escape(getName() + "_STG3"), BString.make(getOutputName().getValue()
						+ "-Stage3"));
			}
		}

	}

	/**
	 * Checks for pin2 and pin3 also
	 * @java:see super.isCurrentSelection
	 */
	public boolean isCurrentSelection(int pin)
	{
		boolean retVal = false;
		// A pin matching any of the three stages selects this output.
		if (super.isCurrentSelection(pin) || (pin == this.getPin2().getValue())
				|| (pin == ((IThreePinIO) this).getPin3().getValue()))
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

		// For a four-stage subclass an empty string is returned instead of the suffixed value.
		if (!(this instanceof BFourStageOutputBean))
		{
			// The first matching stage wins, so if two stages share a pin only the lower stage
			// suffix is applied; no match returns the value unchanged.
			if (selPin == getPin().getValue())
			{
				selectionValue = BString.make(selectionValue.getString() + "_STG1");
			}

			else if (selPin == this.getPin2().getValue())
			{
				selectionValue = BString.make(selectionValue.getString() + "_STG2");
			}

			else if (selPin == ((IThreePinIO) this).getPin3().getValue())
			{
				selectionValue = BString.make(selectionValue.getString() + "_STG3");
			}
		}
		else
		{
			return BString.make("");
		}
		return selectionValue;
	}

}
