/*
 * Builds the list of assignments offered for one output pin. getCompatibleAssignments walks the
 * device's outputs configuration and then each numbered accessory loop. It keeps outputs that have
 * a pin set and whose type fits this pin's analog or digital kind, and lets each kept output add
 * its own entries. The output holding this pin also supplies the text of a Selected entry, and an
 * Unassigned entry closes the list.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

public class CvahuOutputPinDetail extends OutputPinDetail
{
	public BVector getCompatibleAssignments(IDeviceBean device) 
	{
		BOutputsConfigurationBean outputsConfigurationBean = device.getOutputsConfigurationBean();
		BVector compatibleAssignments = new BVector();
		String slotName = "";
		BString displayName = BString.make("");
		String unassignedField = "Unassigned";
		BString unassignedDisplayName = BString.make("--Unassigned--");
		BString selectedDisplayName = null;
		
		for(int outputCount = 0; outputsConfigurationBean.getOutput(outputCount) != null; outputCount++)
		{
			BOutputBean output = outputsConfigurationBean.getOutput(outputCount);
			// An output is kept when it has a pin above 0, or is a floating output whose second
			// pin is above 0, and when its type fits. An analog pin takes analog outputs that are
			// not floating and digital outputs that are not PWM. A digital pin takes digital or
			// floating outputs. Example: a floating output with pin 0 and second pin 5 passes the
			// pin test.
			if(((output.getPin().getValue() > 0) || (output instanceof BFloatingOutputBean && ((BFloatingOutputBean)output).getPin2().getValue() > 0))
					&& ((this.isAnalog && (output instanceof BAnalogOutputBean) && !(output instanceof BFloatingOutputBean))
							|| (this.isDigital && ((output instanceof BDigitalOutputBean) || (output instanceof BFloatingOutputBean)))
							|| (this.isAnalog && (output instanceof BDigitalOutputBean) && !((BDigitalOutputBean)output).isPWMType())))
			{
				// The output adds its own entries; null as the loop name marks an output from the
				// main configuration.
				output.addToCompatibleAssignemnts(compatibleAssignments,this,null);
				
				// Pin 0 never marks a selection. If several outputs match, the last one wins, and
				// its name is handed to getSelectedDisplayName to build the shown text.
				if(output.isCurrentSelection(pinNumber) && pinNumber != 0)
				{
					slotName = "Selected";
					selectedDisplayName = BString.make(output.getName()); 
					displayName = output.getSelectedDisplayName(pinNumber,this,selectedDisplayName);
				}
			}
		}
		int accLoopCounter = 1;
		// Loops are numbered from 1, fetched by the name loop plus the number, and scanning stops
		// at the first number with no loop outputs.
		while(device.getAccLoopOutputs(accLoopCounter) != null)
		{
			IAccessoryLoopBean accLoop = (IAccessoryLoopBean)device.getAccessoryLoop("loop" + accLoopCounter);
			BHonString loopName = accLoop.getLoopName();
			for(int outputCount = 0; accLoop.getAccLoopOutputs().getOutput(outputCount) != null; outputCount++)
			{
				BOutputBean output = accLoop.getAccLoopOutputs().getOutput(outputCount);
				// Uses the same filter as above, except that the non-PWM test for analog pins
				// applies to accessory-loop digital outputs. Loop outputs are offered whether or
				// not a main output uses the same pin.
				if(((output.getPin().getValue() > 0)  || (output instanceof BFloatingOutputBean && ((BFloatingOutputBean)output).getPin2().getValue() > 0))
						&& ((this.isAnalog && ((output instanceof BAnalogOutputBean) && !(output instanceof BFloatingOutputBean))
								|| (this.isDigital && ((output instanceof BDigitalOutputBean) || (output instanceof BFloatingOutputBean)))
								|| (this.isAnalog && (output instanceof BAccessoryLoopDigitalOutputBean) && !((BAccessoryLoopDigitalOutputBean)output).isPWMType()))))
				{
					output.addToCompatibleAssignemnts(compatibleAssignments,this,loopName.getValue());
					
					if(output.isCurrentSelection(pinNumber) && pinNumber != 0)
					{
						slotName = "Selected";
						selectedDisplayName = BString.make(loopName.getValue()+"_"+output.getName()); 
						displayName = output.getSelectedDisplayName(pinNumber,this,selectedDisplayName);
					}
				}
			}
			accLoopCounter++;
		}
		
		// Selected is added only when a match was found; Unassigned is added in every case and
		// comes last.
		if(slotName.length() > 0)
		{
			compatibleAssignments.add(SlotPath.escape(slotName),displayName);
		}
			
		compatibleAssignments.add(SlotPath.escape(unassignedField),unassignedDisplayName);
		return compatibleAssignments;
	}

	/**
		 * Constructs a <code>CvahuOutputPinDetail</code> object
		 * @param name of the pin
		 * @param isSelected true if this pin has a selected assignment
		 * @param pinNumber of this pin
		 * @param termPos terminalPosition to draw on the screen
		 */
		public CvahuOutputPinDetail(String name, boolean isSelected, int pinNumber, BTerminalPosition termPos, boolean isAnalog, boolean isDigital, boolean isBinaryOutput,int outVoltage,boolean isPWM)
		{
			// Passes every argument unchanged to OutputPinDetail.
			super(name, isSelected, pinNumber,termPos, isAnalog,isDigital,isBinaryOutput,outVoltage,isPWM);
		}	
}
