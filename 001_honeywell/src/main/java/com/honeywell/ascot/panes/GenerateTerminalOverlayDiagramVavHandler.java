/*
 * Builds a map from terminal pin numbers to labels for one device, then passes it with the PX page
 * text to the inherited editOverlayDiagramPxPage and returns that method's result. Entries are
 * added from outputs first, then the device's inputs, then accessory-loop inputs, then
 * accessory-loop outputs. A later entry with an equal pin key therefore replaces an earlier label.
 * Outputs here span one to three pins, and each pin gets its own suffixed label.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.ui.GenerateTerminalOverlayDiagramHandler;

import java.util.HashMap;

import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BObject;
import javax.baja.sys.SlotCursor;

public class GenerateTerminalOverlayDiagramVavHandler extends GenerateTerminalOverlayDiagramHandler {

		public String generateTerminalOverlayDiagram(String pxPage, IDeviceBean deviceBean, BDeviceInfo deviceInfo) throws UnresolvedException, Exception {
				// Maps a pin key (the bean's pin object or a new BHonInteger) to its label;
				// HashMap keeps only the last label put for equal keys.
				HashMap pinTable = new HashMap();

				SlotCursor s;
				SlotCursor inputs;

				// Fill in outputs list on the layout
				//////////////////////////////////////////////////////////////////
				s = deviceBean.getOutputsConfigurationBean().getSlots();

				// Inputs come from one slot list on the inputs configuration bean, read without
				// any cast to a subtype.
				inputs = deviceBean.getInputsConfigurationBean().getSlots();

				while (s.next()) {
						BObject obj = s.get();

						if (obj instanceof BOutputBean) {
								BOutputBean outputBean = (BOutputBean) obj;

								// Outputs whose pin value is zero or negative are skipped
								// entirely. Inputs below are added whatever their pin value.
								if (outputBean.getPin().getValue() > 0) {
										// The array length decides the labels: length 1 gives the
										// plain name, and lengths 2 and 3 give one suffixed entry
										// per pin.
										int pid[] = {outputBean.getPin().getValue()};
										String outputName = outputBean.getOutputName().getValue();

										if (outputBean instanceof BFloatingOutputBean) {
												pid = new int[] {outputBean.getPin().getValue(), ((BFloatingOutputBean) outputBean).getPin2().getValue()};
										}

										// Only the two- and three-pin interfaces are checked, so
										// the array never grows past 3. This check runs after the
										// floating one and can rebuild its two-pin array.
										if (outputBean instanceof ITwoPinIO) {
												pid = new int[] {outputBean.getPin().getValue(), ((ITwoPinIO) outputBean).getPin2().getValue()};
										} else if (outputBean instanceof IThreePinIO) {
												pid = new int[] {outputBean.getPin().getValue(), ((IThreePinIO) outputBean).getPin2()
														.getValue(), ((IThreePinIO) outputBean).getPin3().getValue()};
										}

										if (pid.length == 2) { // Output is Zeleny and there are 2 pins - Floating or 2 position
												// For example, floating output "Valve" on pins 5 and
												// 6 gives 5 -> "Valve OPEN" and 6 -> "Valve CLOSE";
												// a non-floating two-pin output would give STG1 and
												// STG2 instead.
												if (outputBean instanceof BFloatingOutputBean) {
														pinTable.put(new BHonInteger(pid[0]), outputName + " OPEN");
														pinTable.put(new BHonInteger(pid[1]), outputName + " CLOSE");
												} else { // Multiposition
														pinTable.put(new BHonInteger(pid[0]), outputName + " STG1");
														pinTable.put(new BHonInteger(pid[1]), outputName + " STG2");
												}
										} else if (pid.length == 3) { // Output is Zeleny and there are 3 pins
												// For example, "Fan" on pins 7, 8 and 9 gives "Fan
												// STG1", "Fan STG2" and "Fan STG3" in pin order.
												pinTable.put(new BHonInteger(pid[0]), outputName + " STG1");
												pinTable.put(new BHonInteger(pid[1]), outputName + " STG2");
												pinTable.put(new BHonInteger(pid[2]), outputName + " STG3");
										} else {
												// Single-pin outputs are keyed by the bean's own pin
												// object.
												pinTable.put(outputBean.getPin(), outputName);
										}
								}
						}
				}

				// Only BInputBean slots are added, and each replaces any earlier output label that
				// has an equal pin key.
				while (inputs.next()) {
						BObject obj1 = inputs.get();

						if (obj1 instanceof BInputBean) {
								BInputBean input = (BInputBean) obj1;
								pinTable.put(input.getPin(), input.getInputName().getValue());
						}
				}

				// accessory loop inputs
				for (int loopNo = 1; deviceBean.getAccLoopInputs(loopNo) != null; loopNo++) {

						// Loops are numbered from 1 and scanned until getAccLoopInputs returns
						// null. Inputs are indexed from 0 until getInput returns null.
						BInputsConfigurationBean accLoop = deviceBean.getAccLoopInputs(loopNo);
						String labelWithoutName = "";

						for (int index = 0; accLoop.getInput(index) != null; index++) {

								BInputBean inputBean = accLoop.getInput(index);
								String pidWithoutName_InputName = inputBean.getInputName().getValue();
								String NAXB_Name = ((BHonString) deviceBean.getAccessoryLoop("loop" + loopNo).get("loopName")).getValue();
								// Inputs whose source tag is "SharedInput", compared
								// case-insensitively, are left out of the table.
								if (!inputBean.getInputSource().getValue().getTag().equalsIgnoreCase("SharedInput")) {
										pinTable.put(inputBean.getPin(), pidWithoutName_InputName);
								}
						}

				}

				// accessory loop outputs

				for (int loopNo = 1; deviceBean.getAccLoopOutputs(loopNo) != null; loopNo++) {

						// Accessory outputs are added last, so their labels replace any earlier
						// entry with an equal pin key.
						BOutputsConfigurationBean accLoop = deviceBean.getAccLoopOutputs(loopNo);
						String labelWithoutName = "";

						for (int index = 0; accLoop.getOutput(index) != null; index++) {
								BOutputBean outBean = accLoop.getOutput(index);

								// Uses the same positive-pin filter as the main outputs before any
								// labels are built.
								if (outBean.getPin().getValue() > 0) {
										int tempPid[] = {outBean.getPin().getValue()};
										String pidWithoutName_OutputName = outBean.getOutputName().getValue();
										String NAXB_Name = ((BHonString) deviceBean.getAccessoryLoop("loop" + loopNo).get("loopName"))
												.getValue();

										if (outBean instanceof BFloatingOutputBean) {
												tempPid = new int[] {outBean.getPin().getValue(), ((BFloatingOutputBean) outBean).getPin2()
														.getValue()};
										}

										if (outBean instanceof ITwoPinIO) {
												tempPid = new int[] {outBean.getPin().getValue(), ((ITwoPinIO) outBean).getPin2().getValue()};
										} else if (outBean instanceof IThreePinIO) {
												tempPid = new int[] {outBean.getPin().getValue(), ((IThreePinIO) outBean).getPin2().getValue(),
														((IThreePinIO) outBean).getPin3().getValue()};
										}
										if (tempPid.length == 2) { // Output is Zeleny and there are 2 pins
												if (outBean instanceof BFloatingOutputBean) {
														pinTable.put(new BHonInteger(tempPid[0]), pidWithoutName_OutputName + " OPEN");
														pinTable.put(new BHonInteger(tempPid[1]), pidWithoutName_OutputName + " CLOSE");
												} else {
														pinTable.put(new BHonInteger(tempPid[0]), pidWithoutName_OutputName + " STG1");
														pinTable.put(new BHonInteger(tempPid[1]), pidWithoutName_OutputName + " STG2");
												}
										} else if (tempPid.length == 3) { // Output is Zeleny and there are 3 pins
												pinTable.put(new BHonInteger(tempPid[0]), pidWithoutName_OutputName + " STG1");
												pinTable.put(new BHonInteger(tempPid[1]), pidWithoutName_OutputName + " STG2");
												pinTable.put(new BHonInteger(tempPid[2]), pidWithoutName_OutputName + " STG3");
										} else {
												pinTable.put(accLoop.getOutput(index).getPin(), pidWithoutName_OutputName);
										}
								}
						}

				}

				// The edited PX page string from the inherited method is returned as is.
				return editOverlayDiagramPxPage(pxPage, pinTable, deviceInfo);
		}

}
