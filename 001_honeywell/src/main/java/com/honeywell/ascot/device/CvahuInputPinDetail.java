/*
 * Builds the list of assignments offered for one input pin. getCompatibleAssignments collects each
 * configured input that accepts this pin, first from the device's inputs configuration and then
 * from each numbered accessory loop. It skips loop inputs on pins the main configuration already
 * offers, then appends a Selected entry for the input on this pin, if any, and a final Unassigned
 * entry. pinExists is the lookup behind that skipping.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.inputs.BInputBean;

import java.util.ArrayList;
import java.util.Iterator;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

public class CvahuInputPinDetail extends InputPinDetail
{
	/**
			 * Constructs a <code>CvahuInputPinDetail</code> object
			 * @param name of the pin
			 * @param isSelected true if this pin has a selected assignment
			 * @param pinNumber of this pin
			 * @param termPos terminalPosition to draw on the screen
			 */
			public CvahuInputPinDetail(String name, boolean isSelected, int pinNumber, BTerminalPosition termPos, boolean isAnalog, boolean isDigital, boolean isBinaryOutput,int outVoltage,boolean isPWM,boolean isRelayContact)
			{
				super(name,isSelected,pinNumber,termPos,isAnalog,isDigital,isBinaryOutput,outVoltage,isPWM,isRelayContact);
			}
			
			public BVector getCompatibleAssignments(IDeviceBean device) 
			{
				// The cast throws ClassCastException unless the inputs configuration is a
				// BCvahuInputsConfigurationBean. The loop below stops at the first index whose
				// input is null, so inputs past a gap are never seen.
				BCvahuInputsConfigurationBean inputsConfiguration = (BCvahuInputsConfigurationBean)device.getInputsConfigurationBean();
				BVector compatibleAssignments = new BVector();
				String slotName = "";
				BString displayName = BString.make("");
				String unassignedField = "Unassigned";
				BString unassignedDisplayName = BString.make("--Unassigned--");
				ArrayList pinNums = new ArrayList();
				for(int inputCount = 0; inputsConfiguration.getInput(inputCount) != null; inputCount++)
				{
					BInputBean input = inputsConfiguration.getInput(inputCount);
					if(input.isConfigured() && input.isValidAssignment(this))
					{
						pinNums.add(new Integer(input.getPin().getValue()));
						compatibleAssignments.add(SlotPath.escape(input.getName()),BString.make(input.getInputName().getValue()));
						// Pin 0 never marks a selection, and when several inputs match this pin
						// the last one found supplies the Selected display name.
						if(pinNumber == input.getPin().getValue() && pinNumber != 0)
						{
							slotName = "Selected";
							displayName = BString.make(input.getName());
						}
					}
				}
				
				int accLoopCounter = 1;
				
				// Loops are numbered from 1 and fetched by the name loop plus the number. Their
				// keys join loop name and input name with an underscore, their labels with a
				// hyphen.
				while(device.getAccLoopInputs(accLoopCounter) != null)
				{
					IAccessoryLoopBean accLoop = (IAccessoryLoopBean)device.getAccessoryLoop("loop" + accLoopCounter);
					BHonString loopName = accLoop.getLoopName();
					for(int inputCount = 0; accLoop.getAccLoopInputs().getInput(inputCount) != null; inputCount++)
					{
						BInputBean input = accLoop.getAccLoopInputs().getInput(inputCount);
						// inputs on pins already offered from the main configuration are skipped
						if(input.isConfigured() && input.isValidAssignment(this) && !pinExists(pinNums,input.getPin().getValue()))
						{
							compatibleAssignments.add(SlotPath.escape(loopName.getValue()+"_"+input.getName()),BString.make(loopName.getValue()+"-"+input.getInputName().getValue()));
							if((pinNumber == input.getPin().getValue()) && (pinNumber != 0))
							{
								slotName = "Selected";
								displayName = BString.make(loopName.getValue()+"_"+input.getName());
							}
						}
					}
					accLoopCounter++;
				}			
				
				// Selected is added once, after all candidates, and only when a match was found;
				// Unassigned is added in every case and comes last.
				if(slotName.length() > 0 )
				{
					compatibleAssignments.add(SlotPath.escape(slotName),displayName);
				}
				
				compatibleAssignments.add(SlotPath.escape(unassignedField),unassignedDisplayName);
				return compatibleAssignments;
			}
			
			private final boolean pinExists(ArrayList pinNumArray,int pinNo)
			{
				// Scans the boxed pin numbers in order; duplicates in the list do not change the
				// answer.
				boolean pinExists = false;
				Iterator itr = pinNumArray.iterator();
				Integer temp = new Integer(-1);
				while(itr.hasNext())
				{
					temp = (Integer)itr.next();
					if(temp.intValue() == pinNo)
					{
						pinExists = true;
						break;
					}
				}
				return pinExists;
			}
		
	}
