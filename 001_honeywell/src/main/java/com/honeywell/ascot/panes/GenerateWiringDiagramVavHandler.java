package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.InputPinDetail;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BOutdoorHumidityValue;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureZioEnum;
import com.honeywell.ascot.enums.BSupplyTemperatureEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

import java.util.HashMap;

import javax.baja.driver.BDevice;
import javax.baja.gx.BBrush;
import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BFont;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.SlotCursor;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.shape.BEllipse;
import javax.baja.ui.shape.BLine;
import javax.baja.ui.shape.BRect;
import javax.baja.util.Lexicon;

/**
 * This class is responsible to populate the correct wiring diagram for VAV device.
 * 
 */

public class GenerateWiringDiagramVavHandler extends GenerateWiringDiagramHandler {
	/**
	 * Loops using this bound run with "<=", so input indices 0 through 18 are examined: 19 slots
	 * in all. Those loops also stop early at the first null input.
	 */
	private static final int MAXCONFIGURABLEIOS_CNT = 18;
	// x location of ZIO1 label
	private static final double ZIO1_X = 340.0;
	// y location of ZIO1 label
	private static final double ZIO1_Y = 90.0;
	// width of ZIO1 label
	private static final double ZIO1_WIDTH = 70.0;
	// height of ZIO1 label
	private static final double ZIO1_HEIGHT = 20.0;
	// x-location of ZIO2 label
	private static final double ZIO2_X = 330.0;
	// y-location of ZIO2 label
	private static final double ZIO2_Y = 65.0;
	// width of ZIO2 label
	private static final double ZIO2_WIDTH = 80.0;
	// height of ZIO2 label
	private static final double ZIO2_HEIGHT = 20.0;
	// x- location of Zeleny1 label
	private static final double ZELENY1_X = 420.0;
	// y- location of Zeleny1 label
	private static final double ZELENY1_Y = 20.0;
	// width of Zeleny1 label
	private static final double ZELENY1_WIDTH = 70.0;
	// height of Zeleny1 label
	private static final double ZELENY1_HEIGHT = 20.0;
	// x- location of Zeleny2 label
	private static final double ZELENY2_X = 500.0;
	// y- location of Zeleny2 label
	private static final double ZELENY2_Y = 20.0;
	// width of Zeleny2 label
	private static final double ZELENY2_WIDTH = 80.0;
	// height of Zeleny2 label
	private static final double ZELENY2_HEIGHT = 20.0;
	// x- location of rectangle pointing to boundaries of wires and
	// IO modules
	private static final double BOUNDARY_RECT_X = 5;
	// y- location of rectangle pointing to boundaries of wires and
	// IO modules
	private static final double BOUNDARY_RECT_Y = 170;
	// width of rectangle pointing boundaries of
	// wires and IO modules
	private static final double BOUNDARY_RECT_WIDTH = 645.0;
	// height of rectangle pointing boundaries of
	// wires and IO modules
	private static final double BOUNDARY_RECT_HEIGHT = 100.0;
	// VAV Configuration bean
	private BVavDeviceConfigBean vavDeviceConfigBean;

	/**
	 * Builds the map of pin numbers to wire names from the outputs, inputs and
	 * accessory loops of the device and uses it to edit the wiring diagram
	 * PxPage.
	 * 
	 * @param pxPage
	 *            The PxPage content to edit.
	 * @param deviceBean
	 *            The device configuration bean.
	 * @param modelNumber
	 *            Not used by this handler.
	 * @param deviceInfo
	 *            The device info.
	 * @return The edited PxPage content for the display of the wiring diagram.
	 * @exception UnresolvedException
	 *                The exception thrown in case if the device ORD cannot be
	 *                resolved.
	 * @exception Exception
	 *                The exception thrown while editing the PxPage.
	 * 
	 */
	public String generateWiringDiagram(String pxPage, IDeviceBean deviceBean, String modelNumber,
			BDeviceInfo deviceInfo) throws UnresolvedException, Exception {
		// This handler only accepts a BVavDeviceConfigBean; any other IDeviceBean fails this cast
		// with a ClassCastException. The bean is kept in a field because the ZIO, Zeleny and
		// bypass checks read it later in the same call, so each call replaces the previous
		// device's bean.
		vavDeviceConfigBean = (BVavDeviceConfigBean) (deviceBean);
		// Map from pin (BHonInteger) to wire name. The sources are written in a fixed order:
		// outputs, inputs, accessory-loop inputs, accessory-loop outputs. A later put with an
		// equal key replaces the name written earlier for that pin.
		HashMap wiringMap = new HashMap();
		SlotCursor outputSlots = deviceBean.getOutputsConfigurationBean().getSlots();
		SlotCursor inputSlots = deviceBean.getInputsConfigurationBean().getSlots();
		// First populate the wiring Maps with the Outputs details.
		populateWiringMapForOutputs(wiringMap, outputSlots);
		// Populate with Inputs
		while (inputSlots.next()) {
			BObject value = inputSlots.get();
			if (value instanceof BInputBean) {
				BInputBean oneInput = (BInputBean) (value);
				// Pins of zero or below are unassigned and get no wire name.
				if (oneInput.getPin().getValue() > 0) {
					if (oneInput.getPin().getValue() != 0) {
						String inputName = oneInput.getInputName().getValue();
						wiringMap.put(oneInput.getPin(),
								getProperInputOutputName(inputName));
					}
				}
			}
		}
		// After we process the inputs contents, go ahead and process accessory
		// loops if any
		for (int i = 1; deviceBean.getAccLoopInputs(i) != null; i++) {
			BInputsConfigurationBean configState = deviceBean.getAccLoopInputs(i);
			String accessoryLoopInInName = "";
			for (int param = 0; configState
					.getInput(param) != null; param++) {
				// Populate the value to label and put the element into the
				// Map.
				BInputBean input = configState.getInput(param);
				accessoryLoopInInName = input.getInputName().getValue();
				// The wire name is prefixed with the loop's own name. For example, loop "Loop1"
				// with input "Temp" gives "Loop1_Temp" before it is passed to
				// getProperInputOutputName.
				String loopName = ((BHonString) (deviceBean
						.getAccessoryLoop("loop" + i)).get("loopName"))
						.getValue();
				// Do not show names in case it is shared connection.
				if (!input.getInputSource().getValue().getTag()
						.equalsIgnoreCase("SharedInput")) {
					BHonInteger byPin = configState.getInput(param).getPin();
					wiringMap.put(byPin, getProperInputOutputName(loopName
							+ "_" + accessoryLoopInInName));
				}
			}
		}
		// Accessory-loop outputs are written last, so they take precedence over every earlier name
		// for the same pin.
		populateWiringMapForAccLoopOutputs(deviceBean, wiringMap);
		return editWiringDiagramPxPage(pxPage, wiringMap, deviceInfo);
	}

	/**
	 * Same pin-to-name rules as populateWiringMapForOutputs, except every name is prefixed with
	 * "<loopName>_". For example, a floating output "Dmp" in loop "L2" on pins 3 and 4 gives
	 * "L2_Dmp_OPEN" and "L2_Dmp_CLOSE".
	 */
	protected void populateWiringMapForAccLoopOutputs(IDeviceBean deviceBean, HashMap wiringMap) {
		for (int i = 1; deviceBean.getAccLoopOutputs(i) != null; i++) {

			BOutputsConfigurationBean configState = deviceBean.getAccLoopOutputs(i);
			for (int param = 0; configState.getOutput(param) != null; param++) {

				BOutputBean output = configState.getOutput(param);
				// Only the first pin is tested against zero. The second and third pins are used as
				// they are.
				if (output.getPin().getValue() > 0) {
					int pins[] = { output.getPin().getValue() };
					String pointName = output.getOutputName().getValue();
					String loopName = ((BHonString) (deviceBean
							.getAccessoryLoop("loop" + i))
							.get("loopName")).getValue();
					// for Floating outputs ( Open/Close)
					if (output instanceof BFloatingOutputBean) {
						// The floating pair is kept unless the output also implements ITwoPinIO or
						// IThreePinIO, in which case the next block rebuilds the array.
						pins = new int[] { output.getPin().getValue(),
								((BFloatingOutputBean) (output)).getPin2().getValue() };
					}

					// for two and three stage outputs
					if (output instanceof ITwoPinIO) {
						pins = new int[] { output.getPin().getValue(),
								((ITwoPinIO) (output)).getPin2().getValue() };
					} else if (output instanceof IThreePinIO) {
						pins = new int[] { output.getPin().getValue(),
								((IThreePinIO) (output)).getPin2().getValue(),
								((IThreePinIO) (output)).getPin3().getValue() };
					}

					// The suffix depends on the concrete type, not only on the pin count. A
					// two-pin floating output gets _OPEN/_CLOSE, and any other two-pin output gets
					// _STG1/_STG2.
					if (pins.length == 2) {
						// Open and close points
						if (output instanceof BFloatingOutputBean) {
							wiringMap.put(
									new BHonInteger(pins[0]),
									getProperInputOutputName(loopName + "_"
											+ pointName + "_OPEN"));
							wiringMap.put(
									new BHonInteger(pins[1]),
									getProperInputOutputName(loopName + "_"
											+ pointName + "_CLOSE"));
						} else {
							wiringMap.put(
									new BHonInteger(pins[0]),
									getProperInputOutputName(loopName + "_"
											+ pointName + "_STG1"));
							wiringMap.put(
									new BHonInteger(pins[1]),
									getProperInputOutputName(loopName + "_"
											+ pointName + "_STG2"));
						}
					}

					else if (pins.length == 3) {
						wiringMap.put(
								new BHonInteger(pins[0]),
								getProperInputOutputName(loopName + "_"
										+ pointName + "_STG1"));

						wiringMap.put(
								new BHonInteger(pins[1]),
								getProperInputOutputName(loopName + "_"
										+ pointName + "_STG2"));

						wiringMap.put(
								new BHonInteger(pins[2]),
								getProperInputOutputName(loopName + "_"
										+ pointName + "_STG3"));

					} else {
						// Single-pin outputs reuse the bean's own pin object as the key, while
						// multi-pin outputs use new BHonInteger keys.
						wiringMap.put(configState.getOutput(param).getPin(), getProperInputOutputName(loopName
								+ "_" + pointName));
					}
				}
			}
		}
	}

	/**
	 * This Method is used to populate the output pin numbers with the output
	 * names available in the model. The outputName will be used as a correct
	 * wire label for the devices.
	 * 
	 * @param wiringMap
	 *            The hashmap inside which we should populate the details. The
	 *            Key should be BHonInteger object for the pin details.
	 * @param outputSlots
	 *            The slot cursor which contains all the details about the
	 *            output values.
	 */
	protected void populateWiringMapForOutputs(HashMap wiringMap, SlotCursor outputSlots) {
		// Consumes the cursor. A cursor already advanced by the caller skips those slots.
		while (outputSlots.next()) {
			BObject value = outputSlots.get();
			if (value instanceof BOutputBean) {
				BOutputBean output = (BOutputBean) (value);
				if (output.getPin().getValue() > 0) {

					// Defaults to a single pin and widens to two or three pins according to the
					// output's type. For example, a two-stage output "Fan" on pins 5 and 6 maps 5
					// to "Fan_STG1" and 6 to "Fan_STG2".
					int pins[] = { output.getPin().getValue() };
					String pointName = output.getOutputName().getValue();

					// for Floating outputs ( Open/Close)
					if (output instanceof BFloatingOutputBean) {
						pins = new int[] { output.getPin().getValue(),
								((BFloatingOutputBean) (output)).getPin2().getValue() };
					}

					// for two and three stage outputs
					if (output instanceof ITwoPinIO) {
						pins = new int[] { output.getPin().getValue(),
								((ITwoPinIO) (output)).getPin2().getValue() };
					} else if (output instanceof IThreePinIO) {
						pins = new int[] { output.getPin().getValue(),
								((IThreePinIO) (output)).getPin2().getValue(),
								((IThreePinIO) (output)).getPin3().getValue() };
					}

					if (pins.length == 2) {
						// Open and close points
						if (output instanceof BFloatingOutputBean) {
							wiringMap.put(
									new BHonInteger(pins[0]),
									getProperInputOutputName(pointName + "_OPEN"));
							wiringMap.put(
									new BHonInteger(pins[1]),
									getProperInputOutputName(pointName + "_CLOSE"));
						} else {
							wiringMap.put(new BHonInteger(pins[0]), getProperInputOutputName(pointName
									+ "_STG1"));
							wiringMap.put(new BHonInteger(pins[1]), getProperInputOutputName(pointName
									+ "_STG2"));
						}
					}

					else if (pins.length == 3) {
						wiringMap.put(new BHonInteger(pins[0]), getProperInputOutputName(pointName
								+ "_STG1"));

						wiringMap.put(new BHonInteger(pins[1]), getProperInputOutputName(pointName
								+ "_STG2"));

						wiringMap.put(new BHonInteger(pins[2]), getProperInputOutputName(pointName
								+ "_STG3"));

					} else {
						wiringMap.put(output.getPin(), getProperInputOutputName(pointName));
					}
				}
			}
		}
	}

	/**
	 * This method will be used to find each children of primary layout
	 * available in the Panx file and will be filled with the latest Input and
	 * Output Pin details found on the Device.
	 * 
	 * @param content
	 *            The Primary layout whose first child widget holds the
	 *            diagram.
	 * @param wiringMap
	 *            Hash Map with the pin as key and the corresponding wire name
	 *            as value. This will be used to populate the wires inside the
	 *            diagram.
	 * @param deviceInfo
	 *            The device info.
	 * @exception UnresolvedException
	 *                The exception thrown in case if the device ORD cannot be
	 *                resolved.
	 * @exception Exception
	 *                The exception thrown while editing the diagram.
	 */
	protected void editWiringDiagramContents(BWidget content, HashMap wiringMap, BDeviceInfo deviceInfo)
			throws UnresolvedException, Exception {

		// Only the first child widget of the layout holds the diagram. With no children, nothing
		// is edited.
		BWidget[] PrimaryLayoutChildren = content.getChildWidgets();
		if ((PrimaryLayoutChildren == null) || (PrimaryLayoutChildren.length <= 0)) {
			return;
		}

		// Layouts of the equipment rectangles keyed by their label text.
		HashMap convRectLayouts = new HashMap();

		// Remove all the drawings available in the wiring diagram first.
		removeAllLinesAndRects(PrimaryLayoutChildren[0]);

		// Add the New line drawings which shows the entire boundaries
		addPredefinedLinesAndRects(PrimaryLayoutChildren[0]);

		IWiringInfo wiringInfoObj = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
				.getWiringInfo();
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getDeviceModel();

		// Resolves the device ORD to build the heading. An unresolvable ORD throws
		// UnresolvedException before any equipment is drawn.
		String inUseDeviceName = ((BDevice) (deviceInfo.getDeviceORD().resolve().get()))
				.getDisplayName(null);
		BLayout headingLayout = BLayout.makeAbs(10.0, 10.0, 340.0, 20.0);
		BLabel labelHeading = new BLabel();
		labelHeading.setText("Wiring Diagram for " + inUseDeviceName);

		labelHeading.setLayout(headingLayout);
		labelHeading.setForeground(BBrush.make("black"));
		labelHeading.setHalign(BHalign.left);
		labelHeading.setFont(BFont.make("bold underline 14.0pt Tahoma"));

		PrimaryLayoutChildren[0].add("WiringHeading",
				labelHeading);
		int totalIterations = wiringMap.keySet().size();
		// Handling only 30 lines, 20 rects, 20 labels

		finalLines = new BLine[30];
		finalRects = new BRect[20];
		finalLabels = new BLabel[20];

		int lineArrayIndex = 0;
		int rectIndex = 0;
		int labelIndex = 0;
		BHonInteger[] mapKey = new BHonInteger[wiringMap.keySet().size()];
		// The key array relies on every map key being a BHonInteger. The iteration order follows
		// the HashMap and is not pin order.
		mapKey = (BHonInteger[]) (wiringMap.keySet().toArray(mapKey));
		for (int index = 0; index < totalIterations; index++) {

			String name = "Pin_"
					+ Integer.toString(mapKey[index].getValue());
			// The diagram is expected to contain labels named "Pin_<n>", for example "Pin_7", for
			// each pin that can be wired.
			BLabel label = getLabelWithPinNumber(PrimaryLayoutChildren[0]
					.getChildren(BLabel.class), name);
			// Only pins with a non-empty label in the diagram are drawn.
			if (label == null || label.getText() == null || "".equals(label.getText())) {
				continue;
			}

			if (mapKey[index].getValue() == -1) {
				continue; // Right now Pin Value of -1 is not defined for any
				// pin details.
			}

			// May return null when no name is mapped for the pin, and then the equipment label is
			// empty.
			String valueToShowForLabel = getConventionalWallModuleNameIfConfigured(mapKey[index],
					wiringMap);

			Object pinObj = deviceModelInfo.getPinNumber(mapKey[index].getValue());
			// Pins the device model does not describe as an input or an output get no equipment,
			// even if a name is mapped for them.
			if (!(pinObj instanceof InputPinDetail)
					&& !(pinObj instanceof OutputPinDetail)) {
				continue; // Only input and output pins get equipment.
			}

			BLine oneLine = new BLine();
			BLine rectSideLine = new BLine();
			// Round-trips the int through a string, so pinId equals the key value.
			int pinId = Integer.parseInt(Integer.toString(mapKey[index].getValue()));
			// The connector pair is expected to have at least two entries: index 0 is the wire and
			// index 1 is the side line of the rect.
			BLineGeom[] linePair = wiringInfoObj.getEquipmentConnector(pinId);
			oneLine.setGeom(linePair[0]);
			rectSideLine.setGeom(linePair[1]);
			oneLine.setStroke(BBrush.make("black"));
			rectSideLine.setStroke(BBrush.make("black"));
			finalLines[lineArrayIndex++] = oneLine;
			finalLines[lineArrayIndex++] = rectSideLine;

			BRectGeom rect = wiringInfoObj.getEquipment(pinId);
			BRect oneDeviceRect = new BRect();
			// When the model gives no equipment geometry for the pin, a rect with default geometry
			// is still added, and the label layout below uses that default geometry.
			if (rect != null) {
				oneDeviceRect.setGeom(rect);
				oneDeviceRect.setFill(BBrush.make("silver")); // eye catchy
			}
			finalRects[rectIndex++] = oneDeviceRect;

			// The label is inset from the rect by one unit. For example, a rect at (100, 200)
			// sized 80x30 gives a label at (101, 199) sized 79x29.
			BLayout dynamicLayout = BLayout.makeAbs(oneDeviceRect.getGeom().x() + 1.0,
					oneDeviceRect.getGeom().y() - 1.0, oneDeviceRect.getGeom().width() - 1.0,
					oneDeviceRect.getGeom().height() - 1.0);

			BLabel label_Bind = new BLabel();
			label_Bind.setText(valueToShowForLabel);

			label_Bind.setLayout(dynamicLayout);
			label_Bind.setForeground(BBrush.make("black"));
			label_Bind.setFont(BFont.make("11.0pt Tahoma"));

			convRectLayouts.put(valueToShowForLabel, oneDeviceRect.getLayout());
			finalLabels[labelIndex++] = label_Bind;
		}

		// Add the collected lines, rects and labels to the diagram.

		// .. Lines
		for (int i = 0; i < finalLines.length; i++) {
			if (finalLines[i] != null) {
				BLine copied = finalLines[i];
				PrimaryLayoutChildren[0].add("equipmentLine"
						+ Integer.toString(i), copied);
			}
		}

		// .. Rects
		for (int i = 0; i < finalRects.length; i++) {
			if (finalRects[i] != null) {
				BRect copied = finalRects[i];
				PrimaryLayoutChildren[0].add("equipmentRect"
						+ Integer.toString(i), copied);
			}
		}

		// .. Labels
		for (int i = 0; i < finalLabels.length; i++) {
			if (finalLabels[i] != null) {
				BLabel copied = finalLabels[i];
				PrimaryLayoutChildren[0].add(
						"equipmentLabel" + Integer.toString(i), copied);
			}
		}
		// ZIO and Zeleny drawings are added after the pin equipment.
		editWiringDiagramForZIOZelenySensors(PrimaryLayoutChildren[0],
				wiringInfoObj);
	}

	/**
	 * Returns the label text for a pin. For a TR2x bypass input it is the lexicon text for the
	 * input source tag, a newline, and the mapped wire name; for any other pin it is only the
	 * mapped wire name. For example, a mapped name "SpaceTemp" becomes "<lexicon
	 * text>\nSpaceTemp".
	 */
	private final String getConventionalWallModuleNameIfConfigured(BHonInteger pinDetails,
			HashMap defaultNiceNamesFound) {
		String valueToShowForLabel = null;

		// Inputs page Start loop
		for (int i = 0; i <= MAXCONFIGURABLEIOS_CNT; i++) {
			BInputBean inputBean = vavDeviceConfigBean.getInputs().getInput(i);
			if (inputBean != null) {
				if (inputBean.getPin().getValue() != pinDetails.getValue()) {
					continue;
				}

				BSpaceTemperatureSetPointConventionalEnum thValCBypass = BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt;
				BSpaceTemperatureConventionalEnum tRNCBypass = BSpaceTemperatureConventionalEnum.UI_TR2xSensor;

				BEnum enumVal = inputBean.getInputSource().getValue();
				// Only the TR2x setpoint and TR2x sensor sources change the label; all other
				// sources keep the mapped name.
				if (!enumVal.getTag().equals(thValCBypass.getTag())
						&& !enumVal.getTag().equals(tRNCBypass.getTag())) {

					continue;// Do not override the value for non bypass
				}

				valueToShowForLabel = Lexicon.make(GenerateWiringDiagramVavHandler.class).getText(
						enumVal.getTag());
				valueToShowForLabel += "\n" + (String) defaultNiceNamesFound.get(pinDetails);

			} else {
				break;
			}
		}

		// Handle Accessory loop if applicable
		for (int j = 1; vavDeviceConfigBean.getAccLoopInputs(j) != null; j++) {
			BInputsConfigurationBean configData = vavDeviceConfigBean.getAccLoopInputs(j);
			for (int k = 0; configData.getInput(k) != null; k++) {
				BInputBean inputBean = configData.getInput(k);
				if (inputBean.getPin().getValue() != pinDetails.getValue()) {
					continue;
				}
				BAnalogHardwareInputSourceEnum thValCBypass = BAnalogHardwareInputSourceEnum.UI_TR2xSensor;
				BEnum enumVal = inputBean.getInputSource().getValue();
				// In accessory loops only the TR2x sensor source counts as a bypass.
				if (!enumVal.getTag().equals(thValCBypass.getTag())) {

					continue;// Do not override the value for non bypass
				}

				valueToShowForLabel = Lexicon.make(GenerateWiringDiagramVavHandler.class).getText(
						enumVal.getTag());
				valueToShowForLabel += "\n" + (String) defaultNiceNamesFound.get(pinDetails);

			}
		}

		// Without a bypass match, the label falls back to the mapped wire name.
		if (valueToShowForLabel == null) {
			valueToShowForLabel = (String) defaultNiceNamesFound.get(pinDetails);
		}
		return valueToShowForLabel;
	}

	/**
	 * @param content
	 *            BWidget - Primary Layout.
	 * @param wiringInfo
	 *            IWiringInfo - Wiring Info object.
	 * @return void
	 */
	private final void editWiringDiagramForZIOZelenySensors(BWidget content, IWiringInfo wiringInfo) {
		// The Sylk bus lines are added without checking for an existing child of the same name,
		// unlike the Zeleny drawings below.
		if (checkIfZIOUsed()) {

			// ZIO Connectors
			BLineGeom[] linesGeom = wiringInfo.getSylkBusConnectors();
			BLine[] lines = new BLine[linesGeom.length];

			for (int index = 0; index < lines.length; index++) {
				lines[index] = new BLine(linesGeom[index]);
				lines[index].setStroke(BBrush.make("black"));
				content.add("equipmentLineForSylk" + Integer.toString(index), lines[index]);
			}

			// ZIO modules.
			if (wiringInfo.getSylkBusBlocks() != null) {
				BRect fourSylkModuleBox = new BRect(wiringInfo.getSylkBusBlocks());
				fourSylkModuleBox.setFill(BBrush.make("silver"));
				content.add("rectForSylk", fourSylkModuleBox);
			}

			// ZIO Labels...
			BLayout one_Layout = getSbusLabel1Layout();
			BLabel label_Bind_One = new BLabel();
			label_Bind_One.setText("TR71/TR75/");

			label_Bind_One.setLayout(one_Layout);
			label_Bind_One.setForeground(BBrush.make("black"));
			label_Bind_One.setFont(BFont.make("11.0pt Tahoma"));

			BLayout layout_two = getSbusLabel2Layout();
			BLabel label_Bind_Two = new BLabel();
			label_Bind_Two.setText("TR71H/TR75H");

			label_Bind_Two.setLayout(layout_two);
			label_Bind_Two.setForeground(BBrush.make("black"));

			label_Bind_Two.setFont(BFont.make("11.0pt Tahoma"));

			content.add("zioLabel1", label_Bind_One);
			content.add("zioLabel2", label_Bind_Two);
		}

		// Zeleny C-7400S Temperature Sensor Model.

		if (checkForZelenyTempUsed()) {
			BLineGeom[] linesGeom = wiringInfo.getZeleny1Connectors();
			BLine[] lines = new BLine[linesGeom.length];

			for (int index = 0; index < lines.length; index++) {
				lines[index] = new BLine(linesGeom[index]);
				lines[index].setStroke(BBrush.make("black"));
				// A child with this name that already exists is left in place, and the new line is
				// not added.
				if (content
						.get(("equipmentLineForZeleny1" + Integer.toString(index))) == null) {
					content.add("equipmentLineForZeleny1" + Integer.toString(index),
							lines[index]);
				}
			}

			BEllipseGeom[] ellipseGeoms = wiringInfo.getZeleny1Knobs();
			BEllipse[] ellipses = new BEllipse[ellipseGeoms.length];
			for (int index = 0; index < ellipses.length; index++) {
				ellipses[index] = new BEllipse(ellipseGeoms[index]);
				ellipses[index].setStroke(BBrush.make("black"));

				ellipses[index].setFill(BBrush.make("black"));

				if (content.get(("equipmentEllipseForZeleny1" + Integer
						.toString(index))) == null) {
					content.add("equipmentEllipseForZeleny1" + Integer.toString(index),
							ellipses[index]);
				}
			}

			// Zeleny
			if (wiringInfo.getZeleny1Block() != null) {
				BRect oneSylkModuleBox = new BRect(wiringInfo.getZeleny1Block());
				oneSylkModuleBox.setFill(BBrush.make("silver"));
				content.add("rectForZeleny1", oneSylkModuleBox);
			}

			// Zeleny Label...
			BLayout dynamicLayout_2 = getZeleny1LabelLayout();
			BLabel oneLabelFor_Two = new BLabel();
			oneLabelFor_Two.setText("C7400S_Temp");

			oneLabelFor_Two.setLayout(dynamicLayout_2);
			oneLabelFor_Two.setForeground(BBrush.make("black"));
			oneLabelFor_Two.setFont(BFont.make("11.0pt Tahoma"));
			content.add("zeleny1Label1", oneLabelFor_Two);

		}

		// Zeleny C-7400S Humidity Sensor Model.
		if (checkForZelenyHumidityUsed()) {
			// Get lines, ellipse and rectangles for zeleny2
			BLineGeom[] linesGeom = wiringInfo.getZeleny2Connectors();
			BLine[] lines = new BLine[linesGeom.length];

			for (int index = 0; index < lines.length; index++) {
				lines[index] = new BLine(linesGeom[index]);
				lines[index].setStroke(BBrush.make("black"));
				if (content
						.get(("equipmentLineForZeleny2" + Integer.toString(index))) == null) {
					content.add("equipmentLineForZeleny2" + Integer.toString(index),
							lines[index]);
				}
			}

			BEllipseGeom[] ellipseGeoms = wiringInfo.getZeleny2Knobs();
			BEllipse[] ellipses = new BEllipse[ellipseGeoms.length];
			for (int index = 0; index < ellipses.length; index++) {
				ellipses[index] = new BEllipse(ellipseGeoms[index]);
				ellipses[index].setStroke(BBrush.make("black"));

				ellipses[index].setFill(BBrush.make("black"));

				if (content.get(("equipmentEllipseForZeleny2" + Integer
						.toString(index))) == null) {
					content.add("equipmentEllipseForZeleny2" + Integer.toString(index),
							ellipses[index]);
				}
			}

			// Zeleny
			if (wiringInfo.getZeleny2Block() != null) {
				BRect oneSylkModuleBox = new BRect(wiringInfo.getZeleny2Block());
				oneSylkModuleBox.setFill(BBrush.make("silver"));
				content.add("rectForZeleny2", oneSylkModuleBox);
			}

			// Zeleny Label...
			BLayout dynamicLayout_2 = getZeleny2LabelLayout();
			BLabel oneLabelFor_Two = new BLabel();
			oneLabelFor_Two.setText("C7400S_Hum");

			oneLabelFor_Two.setLayout(dynamicLayout_2);
			oneLabelFor_Two.setForeground(BBrush.make("black"));
			oneLabelFor_Two.setFont(BFont.make("11.0pt Tahoma"));
			content.add("zeleny1Label2", oneLabelFor_Two);

		}
	}

	protected BLayout getZeleny2LabelLayout() {
		return BLayout.makeAbs(ZELENY2_X, ZELENY2_Y, ZELENY2_WIDTH, ZELENY2_HEIGHT);
	}

	protected BLayout getZeleny1LabelLayout() {
		return BLayout.makeAbs(ZELENY1_X, ZELENY1_Y, ZELENY1_WIDTH, ZELENY1_HEIGHT);
	}

	protected BLayout getSbusLabel2Layout() {
		return BLayout.makeAbs(ZIO2_X, ZIO2_Y, ZIO2_WIDTH, ZIO2_HEIGHT);
	}

	protected BLayout getSbusLabel1Layout() {
		return BLayout.makeAbs(ZIO1_X, ZIO1_Y, ZIO1_WIDTH, ZIO1_HEIGHT);
	}

	/**
	 * Checks whether any input, including the accessory loop inputs, uses the
	 * C7400S temperature sensor.
	 * 
	 * @return true if the C7400S temperature sensor is used.
	 */

	private final boolean checkForZelenyTempUsed() {
		boolean found = false;

		if (vavDeviceConfigBean.getInputs().getDischargeTemp().getInputSource().getValue().getTag()
				.equals(BDischargeTemperatureEnum.C7400sTempYSnapshot.getTag())
				|| vavDeviceConfigBean.getInputs().getSupplyTemp().getInputSource().getValue()
						.getTag()
						.equals(BSupplyTemperatureEnum.C7400sTempYSnapshot.getTag())
				|| vavDeviceConfigBean.getInputs().getOutdoorAirTemp().getInputSource().getValue()
						.getTag()
						.equals(BOutdoorAirtemperatureEnum.C7400sTempYSnapshot.getTag())
				|| vavDeviceConfigBean.getInputs().getGeneralInputToReportNetwork()
						.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {

			found = true;
		}

		// Accessory loop Calculation
		for (int i = 1; vavDeviceConfigBean.getAccLoopInputs(i) != null; i++) {
			BInputsConfigurationBean configState = vavDeviceConfigBean.getAccLoopInputs(i);
			for (int param = 0; configState.getInput(param) != null; param++) {
				if (configState.getInput(param).getInputSource().getValue().getTag()
						.equals(BAnalogHardwareInputSourceEnum.C7400sTempYSnapshot.getTag())) {
					found = true;
					break;
				}
			}
		}

		return found;
	}

	private final boolean checkForZelenyHumidityUsed() {
		boolean found = false;

		if (vavDeviceConfigBean.getInputs().getOutdoorHumidityValue().getInputSource().getValue()
				.getTag().equals(BOutdoorHumidityValue.C7400sRHYSnapshot.getTag())
				|| vavDeviceConfigBean.getInputs().getSpaceRelativeHumidityCenter()
						.getInputSource().getValue().getTag()
						.equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())
				|| vavDeviceConfigBean.getInputs().getGeneralInputToReportNetwork()
						.getInputSource().getValue().getTag()
						.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {

			found = true;
		}

		// Accessory loop has to be calculated.
		for (int i = 1; vavDeviceConfigBean.getAccLoopInputs(i) != null; i++) {
			BInputsConfigurationBean configState = vavDeviceConfigBean.getAccLoopInputs(i);
			for (int param = 0; configState.getInput(param) != null; param++) {
				if (configState.getInput(param).getInputSource().getValue().getTag()
						.equals(BAnalogHardwareInputSourceEnum.C7400sRHYSnapshot.getTag())) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * Checks whether a ZIO sensor is used by any input, including the accessory
	 * loop inputs, or whether the schedule is edited by ZIO.
	 * 
	 * @return true if ZIO is used.
	 */

	private final boolean checkIfZIOUsed() {
		boolean isZioControllingSpVal = false;
		// Scans inputs 0 to 18 and stops at the first null. A ZIO setpoint, temperature or
		// humidity source marks ZIO as used.
		for (int i = 0; i <= MAXCONFIGURABLEIOS_CNT; i++) {
			BInputBean inputBean = vavDeviceConfigBean.getInputs().getInput(i);
			if (inputBean != null) {

				BEnum value = inputBean.getInputSource().getValue();

				if (value.getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())
						|| value.getTag().equals(
								BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())
						|| value.getTag().equals(
								BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
					isZioControllingSpVal = true;
					break;
				}
			} else {
				break;
			}
		}

		// Check Accessory Loops
		for (int j = 1; vavDeviceConfigBean.getAccLoopInputs(j) != null; j++) {
			BInputsConfigurationBean configData = vavDeviceConfigBean.getAccLoopInputs(j);
			for (int k = 0; configData.getInput(k) != null; k++) {
				BInputBean inputBean = configData.getInput(k);
				if (inputBean != null) {
					BEnum inputSource = inputBean.getInputSource().getValue();
					if (inputSource.getTag().equals(
							BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())
							|| inputSource.getTag().equals(
									BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())
							|| inputSource.getTag().equals(
									BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
						isZioControllingSpVal = true;
						break;
					}
				}
			}
		}

		boolean retVal = false;
		// ZIO is also used when the schedule is edited by ZIO.
		if (isZioControllingSpVal
				|| vavDeviceConfigBean.getScheduleBean().getScheduleBean().getIsScheduleEditingByZio()
						.getValue()) {
			retVal = true;
		}
		return retVal;
	}

	/**
	 * This method will be used to validate each children of primary layout
	 * available in the Panx file and removes all Lines and rects except a pre
	 * defined rectangle which points to a wire boundary. Labels without text
	 * children are removed as well.
	 * 
	 * @param PrimaryLayout
	 *            This is the Primary layout and includes all the labels, main
	 *            value, equipments like Lines, Rect, Labels
	 */

	public void removeAllLinesAndRects(BWidget PrimaryLayout) {
		// The children are copied into an array first, so removing them inside the loop does not
		// disturb the iteration.
		BComponent[] primaryElements = PrimaryLayout.getChildComponents();
		int len = primaryElements.length;
		for (int i = 0; i < len; i++) {
			if (primaryElements[i] instanceof BLine) {
				PrimaryLayout.remove(primaryElements[i]);
			}

			if (primaryElements[i] instanceof BRect) {
				BRect rect = (BRect) (primaryElements[i]);
				BRectGeom geom = rect.getGeom();

				// The boundary rect is recognised by an exact match of its geometry, (5, 170)
				// sized 645x100. A rect whose geometry differs in any value is removed.
				if ((geom.x() == BOUNDARY_RECT_X)
						&& (geom.y() == BOUNDARY_RECT_Y)
						&& (geom.width() == BOUNDARY_RECT_WIDTH)
						&& (geom.height() == BOUNDARY_RECT_HEIGHT)) {
					// The boundary rectangle is kept as it is.
				} else {
					PrimaryLayout.remove(rect);
				}
			}

			// Remove labels that have no text children
			if (primaryElements[i] instanceof BLabel) {
				BLabel label = (BLabel) (primaryElements[i]);
				// A label with no BString child is removed. Labels that have text are kept,
				// including the "Pin_<n>" labels.
				if (label.getChildren(BString.class).length == 0) {
					PrimaryLayout.remove(label);
				}
			}
		}
	}

	/**
	 * This method adds the fixed connector lines which always appear at the
	 * same location on the wiring diagram.
	 * 
	 * @param WidgetContent
	 *            This is the Primary layout and includes all the labels, main
	 *            value, equipments like Lines, Rect, Labels
	 */

	protected void addPredefinedLinesAndRects(BWidget WidgetContent) {

		// The fixed lines are named "i0" to "i9" in the order they are added. Vertical wires run
		// from y=180 up to y=120 at x 264, 310, 510, 560 and 610.
		int incre = 0;
		BLine line = new BLine(BLineGeom.make(264.0, 180.0, 264.0, 120.0));
		WidgetContent.add("i" + incre, line);
		incre++;
		line.setStroke(BBrush.make("black"));

		BLine line2 = new BLine(BLineGeom.make(310.0, 180.0, 310.0, 120.0));
		WidgetContent.add("i" + incre, line2);
		incre++;
		line2.setStroke(BBrush.make("black"));

		BLine line3 = new BLine(BLineGeom.make(510.0, 180.0, 510.0, 120.0));
		WidgetContent.add("i" + incre, line3);
		incre++;
		line3.setStroke(BBrush.make("black"));

		BLine p2line1 = new BLine(BLineGeom.make(530.0, 119.0, 510.0,
				119.0));
		WidgetContent.add("i" + incre, p2line1);
		incre++;
		p2line1.setStroke(BBrush.make("black"));

		BLine p3line1 = new BLine(BLineGeom.make(530.0, 140.0, 530.0,
				119.0));
		WidgetContent.add("i" + incre, p3line1);
		incre++;
		p3line1.setStroke(BBrush.make("black"));

		// The three short horizontal lines at y 141, 146 and 151 are 20, 15 and 9 units wide
		// respectively.
		BLine p4line1 = new BLine(BLineGeom.make(539.0, 141.0, 519.0,
				141.0));
		WidgetContent.add("i" + incre, p4line1);
		incre++;
		p4line1.setStroke(BBrush.make("black"));

		BLine p5line1 = new BLine(BLineGeom.make(522.0, 146.0, 537.0,
				146.0));
		WidgetContent.add("i" + incre, p5line1);
		incre++;
		p5line1.setStroke(BBrush.make("black"));

		BLine p6line1 = new BLine(BLineGeom.make(526.0, 151.0, 535.0,
				151.0));
		WidgetContent.add("i" + incre, p6line1);
		incre++;
		p6line1.setStroke(BBrush.make("black"));

		BLine line5 = new BLine(BLineGeom.make(560.0, 180.0, 560.0, 120.0));
		WidgetContent.add("i" + incre, line5);
		incre++;
		line5.setStroke(BBrush.make("black"));

		BLine line6 = new BLine(BLineGeom.make(610.0, 180.0, 610.0, 120.0));
		WidgetContent.add("i" + incre, line6);
		incre++;
		line6.setStroke(BBrush.make("black"));
	}

	/**
	 * This method clears the ConfigBean to Null.
	 */
	private final void clearConfigBean() {
		vavDeviceConfigBean = null;
	}

	public GenerateWiringDiagramVavHandler() {
		// The bean stays null until generateWiringDiagram sets it. The check methods dereference
		// it, so they must not run before that call.
		clearConfigBean();
	}
}
