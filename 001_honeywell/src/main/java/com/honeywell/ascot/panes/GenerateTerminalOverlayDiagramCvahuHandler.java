/*
 * Builds a map from terminal pin numbers to text labels for one device, then hands it with the PX
 * page text to the inherited editOverlayDiagramPxPage and returns that method's string. Entries
 * are added in a fixed order: main outputs, modulating inputs, binary inputs, accessory-loop
 * inputs, then accessory-loop outputs. Because of this order, a later entry with an equal pin key
 * replaces an earlier label. An output with several pins gets one entry per pin, each with a
 * suffix that depends on the pin count and the output type.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IFourPinIO;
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

public class GenerateTerminalOverlayDiagramCvahuHandler extends GenerateTerminalOverlayDiagramHandler {

		public String generateTerminalOverlayDiagram(String pxPage, IDeviceBean deviceBean, BDeviceInfo deviceInfo) throws UnresolvedException, Exception {
				// Raw map from a pin key to its label. The key is either the bean's own pin object
				// or a new BHonInteger built from the pin number.
				HashMap pinTable = new HashMap();

				SlotCursor s;
				SlotCursor inputs;
				SlotCursor inputs2;

				// Fill in outputs list on the layout
				//////////////////////////////////////////////////////////////////
				s = deviceBean.getOutputsConfigurationBean().getSlots();

				// Precondition: the device's inputs configuration bean must be a
				// BCvahuInputsConfigurationBean, or these casts throw ClassCastException.
				inputs = ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean())
						.getModulatingInputsConfiguration().getSlots();

				inputs2 = ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean())
						.getBinaryInputsConfiguration().getSlots();

				// Only slots holding a BOutputBean are used; any other slot value is skipped.
				while (s.next()) {
						BObject obj = s.get();

						if (obj instanceof BOutputBean) {
								BOutputBean outputBean = (BOutputBean) obj;

								// Outputs whose pin value is zero or negative get no entry at all.
								// The input loops further down have no such filter.
								if (outputBean.getPin().getValue() > 0) {
										// Starts as a one-pin array that the type checks below may
										// widen to 2, 3 or 4 pins. The final length then picks the
										// labelling scheme.
										int pid[] = {outputBean.getPin().getValue()};
										String outputName = outputBean.getOutputName().getValue();

										if (outputBean instanceof BFloatingOutputBean) {
												pid = new int[] {outputBean.getPin().getValue(), ((BFloatingOutputBean) outputBean).getPin2().getValue()};
										}

										// This chain runs after the floating check, so a floating
										// bean that also implements one of these interfaces has
										// its pin array rebuilt here. The interfaces are tried in
										// the order two, four, three, and the first match wins.
										if (outputBean instanceof ITwoPinIO) {
												pid = new int[] {outputBean.getPin().getValue(), ((ITwoPinIO) outputBean).getPin2().getValue()};
										} else if (outputBean instanceof IFourPinIO) {
												pid = new int[] {outputBean.getPin().getValue(), ((IFourPinIO) outputBean).getPin2()
														.getValue(), ((IFourPinIO) outputBean).getPin3().getValue(), ((IFourPinIO) outputBean)
														.getPin4().getValue()};
										} else if (outputBean instanceof IThreePinIO) {
												pid = new int[] {outputBean.getPin().getValue(), ((IThreePinIO) outputBean).getPin2()
														.getValue(), ((IThreePinIO) outputBean).getPin3().getValue()};
										}

										if (pid.length == 2) { // Output is Zeleny and there are 2 pins - Floating or 2 position
												// Only floating outputs get OPEN/CLOSE. For example,
												// "Damper" on pins 3 and 4 gives 3 -> "Damper OPEN"
												// and 4 -> "Damper CLOSE".
												if (outputBean instanceof BFloatingOutputBean) {
														pinTable.put(new BHonInteger(pid[0]), outputName + " OPEN");
														pinTable.put(new BHonInteger(pid[1]), outputName + " CLOSE");
												} else { // Multiposition
														pinTable.put(new BHonInteger(pid[0]), outputName + " STG1");
														pinTable.put(new BHonInteger(pid[1]), outputName + " STG2");
												}
										} else if (pid.length == 3) { // Output is Zeleny and there are 3 pins
												pinTable.put(new BHonInteger(pid[0]), outputName + " STG1");
												pinTable.put(new BHonInteger(pid[1]), outputName + " STG2");
												pinTable.put(new BHonInteger(pid[2]), outputName + " STG3");
										} else if (pid.length == 4) {
												pinTable.put(new BHonInteger(pid[0]), outputName + " STG1");
												pinTable.put(new BHonInteger(pid[1]), outputName + " STG2");
												pinTable.put(new BHonInteger(pid[2]), outputName + " STG3");
												pinTable.put(new BHonInteger(pid[3]), outputName + " STG4");
										} else {
												// Single-pin outputs are keyed by the bean's pin
												// object itself, not by a new BHonInteger.
												pinTable.put(outputBean.getPin(), outputName);
										}
								}
						}
				}

				// Modulating inputs are added after every output, so an input whose pin key equals
				// an output's key replaces that output's label.
				while (inputs.next()) {
						BObject obj1 = inputs.get();

						if (obj1 instanceof BInputBean) {
								BInputBean input = (BInputBean) obj1;
								pinTable.put(input.getPin(), input.getInputName().getValue());
						}
				}

				// Binary inputs come after modulating inputs, so on an equal pin key the binary
				// input's name is kept.
				while (inputs2.next()) {
						BObject obj1 = inputs2.get();

						if (obj1 instanceof BInputBean) {
								BInputBean input = (BInputBean) obj1;
								pinTable.put(input.getPin(), input.getInputName().getValue());
						}
				}

				// accessory loop inputs
				for (int loopNo = 1; deviceBean.getAccLoopInputs(loopNo) != null; loopNo++) {

						// Loops are numbered from 1 and scanned until getAccLoopInputs returns
						// null. Inputs inside a loop are indexed from 0 until getInput returns
						// null, so the first null ends the scan.
						BInputsConfigurationBean accLoop = deviceBean.getAccLoopInputs(loopNo);
						String labelWithoutName = "";

						for (int index = 0; accLoop.getInput(index) != null; index++) {

								BInputBean inputBean = accLoop.getInput(index);
								String pidWithoutName_InputName = inputBean.getInputName().getValue();
								String NAXB_Name = ((BHonString) deviceBean.getAccessoryLoop("loop" + loopNo).get("loopName")).getValue();
								// An input whose source tag is "SharedInput", in any letter case,
								// gets no entry of its own.
								if (!inputBean.getInputSource().getValue().getTag().equalsIgnoreCase("SharedInput")) {
										pinTable.put(inputBean.getPin(), pidWithoutName_InputName);
								}
						}

				}

				// accessory loop outputs

				for (int loopNo = 1; deviceBean.getAccLoopOutputs(loopNo) != null; loopNo++) {

						// Accessory outputs use the same pin filter and the same pin-count
						// labelling as the main outputs. Loops again start at 1 and stop at the
						// first null loop or output.
						BOutputsConfigurationBean accLoop = deviceBean.getAccLoopOutputs(loopNo);
						String labelWithoutName = "";

						for (int index = 0; accLoop.getOutput(index) != null; index++) {
								BOutputBean outBean = accLoop.getOutput(index);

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
										} else if (outBean instanceof IFourPinIO) {
												tempPid = new int[] {outBean.getPin().getValue(), ((IFourPinIO) outBean).getPin2().getValue(),
														((IFourPinIO) outBean).getPin3().getValue(), ((IFourPinIO) outBean).getPin4().getValue()};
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
										} else if (tempPid.length == 4) {
												pinTable.put(new BHonInteger(tempPid[0]), pidWithoutName_OutputName + " STG1");
												pinTable.put(new BHonInteger(tempPid[1]), pidWithoutName_OutputName + " STG2");
												pinTable.put(new BHonInteger(tempPid[2]), pidWithoutName_OutputName + " STG3");
												pinTable.put(new BHonInteger(tempPid[3]), pidWithoutName_OutputName + " STG4");
										} else {
												pinTable.put(accLoop.getOutput(index).getPin(), pidWithoutName_OutputName);
										}
								}
						}

				}

				// The finished table goes to the inherited editor together with deviceInfo, and
				// the page string it returns is passed straight back to the caller.
				return editOverlayDiagramPxPage(pxPage, pinTable, deviceInfo);
		}

}
