/*
 * Turns a CVAHU device configuration into the contents of its wiring-diagram page.
 * generateWiringDiagram stores the configuration bean in cvahuDeviceConfigBean. It then fills one
 * map from pin numbers to display names, reading the outputs, the modulating and binary inputs,
 * and each accessory loop's inputs and outputs, and hands that map to editWiringDiagramPxPage.
 * editWiringDiagramContents rebuilds the page: it strips the old lines, rectangles and unnamed
 * labels, adds fixed lines, draws equipment for each mapped pin, and then draws the SYLK bus, ZIO
 * and Zeleny sensor blocks. The private helpers read the stored bean, so they only work after
 * generateWiringDiagram has set it.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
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
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.InputPinDetail;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempZioEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BSpaceHumidityZio;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.ui.GenerateWiringDiagramHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.driver.BDevice;
import javax.baja.gx.BBrush;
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
import javax.baja.ui.shape.BLine;
import javax.baja.ui.shape.BRect;
import javax.baja.util.Lexicon;

/**
 * Keeps the configuration of the device being drawn, plus the widget arrays built during one
 * drawing pass, in instance fields, so one handler draws one diagram at a time.
 */
public class GenerateWiringDiagramCvahuHandler extends GenerateWiringDiagramHandler
{ 

    /**
     * This method edits the wiring diagram for a CVAHU device.
     * 
     * @param origPxPage Original page the editing needs to be done on.
     * @param deviceDetails Bean referencing the device configured.
     * @param deviceType Type of device (Base product) configured.
     * @param bDeviceInfo  Device Info class.
     * @return Returns the edited page contents.
     */
    public String generateWiringDiagram(String origPxPage, IDeviceBean deviceDetails,
            String deviceType, BDeviceInfo bDeviceInfo) throws UnresolvedException, Exception
    {
        // The cast throws ClassCastException for any bean that is not a CVAHU configuration. It
        // must come first: the wall-module, ZIO and Zeleny helpers read this field while the page
        // is being edited.
        cvahuDeviceConfigBean=(BCvahuDeviceConfigBean) deviceDetails;
        // Maintain a map of outputs, inputs, accessory loop inputs and accessory loop outputs
        // which will be used to generate the wiring diagram.
        HashMap wiringMap = new HashMap();

        // A SlotCursor goes forward only, so each cursor made here is used up by one populate
        // call.
        SlotCursor outputsCursor = deviceDetails.getOutputsConfigurationBean().getSlots();
        // The inputs bean is cast to the CVAHU form because only that form splits inputs into
        // modulating and binary groups.
        SlotCursor inputsModSC = ((BCvahuInputsConfigurationBean)
                                cvahuDeviceConfigBean.getInputsConfigurationBean())
                                .getModulatingInputsConfiguration().getSlots();
        SlotCursor inputsBinSC = ((BCvahuInputsConfigurationBean)
                                cvahuDeviceConfigBean.getInputsConfigurationBean())
                                .getBinaryInputsConfiguration().getSlots();

        // Device outputs are mapped first, then inputs, then accessory-loop inputs, then
        // accessory-loop outputs, all into the same map.
        populateWiringMapForOutputs(wiringMap, outputsCursor);
        populateWiringMapForInputs(wiringMap, inputsModSC, inputsBinSC);
        populateWiringMapForAccLoopInpts(deviceDetails, wiringMap);
        populateWiringMapForAccLoopOutputs(deviceDetails, wiringMap);
        
        // The page text is edited only after the map is complete, because drawing walks every map
        // key.
        String editedWiringPxPageContents = editWiringDiagramPxPage(origPxPage, 
                                                                    wiringMap,
                                                                    bDeviceInfo);
        // The edited page text is handed back to the caller unchanged.
        return editedWiringPxPageContents;
    }

    
    /**
     * Reads through the accessory loop outputs and accumulates the information so 
     * that this can be used to generate the wiring diagram.
     * 
     * @param deviceDetails Configured device.
     * @param wiringMap Wiring map which will have the output information.
     */
    protected void populateWiringMapForAccLoopOutputs(IDeviceBean deviceDetails,
            HashMap wiringMap)
    {
        // Accessory loops are numbered from 1 and outputs inside a loop from 0. Each loop stops at
        // the first index whose getter returns null, so an empty loop adds nothing.
        int i = 1;
        while (deviceDetails.getAccLoopOutputs(i) != null)
        {
            BOutputsConfigurationBean outputsConfigBean =
                                                 deviceDetails.getAccLoopOutputs(i);
            // The loop name is reset for each accessory loop and only set once an output with a
            // pin is found.
            int j = 0;
            String loopname = "";
            while (outputsConfigBean.getOutput(j) != null )
            {
                BOutputBean oneOutput = outputsConfigBean.getOutput(j);
                // A pin value of 0 or less means the output is not wired, so it gets no map entry
                // and no drawing.
                if (oneOutput.getPin().getValue() > 0)
                {
                    // A one-element array is the default, so an output that implements none of the
                    // multi-pin types falls through to the single-pin branch below.
                    int[] portsarray = new int[1];
                    portsarray[0] = oneOutput.getPin().getValue();
 
                    String tmp = oneOutput.getOutputName().getValue();

                    // The loop name comes from the "loopName" slot of the component "loop"+i, e.g.
                    // "loop2" for the second accessory loop, and is cast to BHonString.
                    BHonString tmploopname = (BHonString)deviceDetails.
                                                getAccessoryLoop("loop"+i).get("loopName");
                    loopname = tmploopname.getValue();

                    // A floating output drives two pins, which are named as an OPEN and CLOSE pair
                    // further down.
                    if (oneOutput instanceof BFloatingOutputBean)
                    {
                        portsarray = new int[2];
                        portsarray[0] = oneOutput.getPin().getValue();
                        portsarray[1] = ((BFloatingOutputBean)oneOutput).getPin2().getValue();
                    }

                    // A two-pin output rebuilds the array from getPin and getPin2. The three-pin
                    // test is only reached for outputs that are not two-pin.
                    if (oneOutput instanceof ITwoPinIO)
                    {
                        portsarray = new int[2];
                        portsarray[0] = oneOutput.getPin().getValue();
                        portsarray[1] = ((ITwoPinIO)oneOutput).getPin2().getValue();
                    }
                    else
                    {
                        if (oneOutput instanceof IThreePinIO)
                        {
                            portsarray = new int[3];
                            portsarray[0] = oneOutput.getPin().getValue();
                            portsarray[1] = ((IThreePinIO)oneOutput).getPin2().getValue();
                            portsarray[2] = ((IThreePinIO)oneOutput).getPin3().getValue();
                        }
                    }

                    // Example: in loop "L1", a floating output "Damper" on pins 5 and 6 gives
                    // names built from "L1_Damper_OPEN" for pin 5 and "L1_Damper_CLOSE" for pin 6.
                    // A non-floating two-pin output gets _STG1 and _STG2 instead.
                    if (portsarray.length == 2)
                    {
                        if (oneOutput instanceof BFloatingOutputBean)
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_OPEN"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_CLOSE"));
                        }
                        else
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_STG1"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_STG2"));
                        }
                    }
                    else
                        if ( portsarray.length == 3)
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_STG1"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_STG2"));
                            wiringMap.put(new BHonInteger(portsarray[2]), 
                                          getProperInputOutputName(loopname+'_'+tmp+"_STG3"));
                        }
                        else
                        {
                            // A single-pin output is keyed by its own pin object, not a new
                            // BHonInteger, and gets no suffix.
                            wiringMap.put(outputsConfigBean.getOutput(j).getPin(), 
                                          getProperInputOutputName(loopname+'_'+tmp));
                        }
                }
                // The index advances whether or not the output was mapped, so unwired outputs are
                // stepped over.
                j++;
            }
            i++;
        }
    }

    /**
     * Reads through the accessory loop inputs and accumulates the information 
     * as key value pair in the hashmap. This information can be used to generate the wiring diagram.
     * 
     * @param deviceDetails Configured device.
     * @param wiringMap Wiring map which is the accumulation of inputs and outputs.
     */
    protected void populateWiringMapForAccLoopInpts(IDeviceBean deviceDetails, HashMap wiringMap)
    {

        // Loops are walked from index 1 until getAccLoopInputs returns null, and inputs from 0
        // until getInput returns null.
        int i = 1;
        while (deviceDetails.getAccLoopInputs(i) != null)
        {
            BInputsConfigurationBean inputsConfigBean = deviceDetails.getAccLoopInputs(i);
            int j = 0;
             String loopname = "";
            while (inputsConfigBean.getInput(j) != null )
            {
                BInputBean oneInput = inputsConfigBean.getInput(j);
                String tmp = oneInput.getInputName().getValue();

                 // The loop name is read again for every input. It becomes the prefix, so input
                 // "Temp" in loop "L2" is mapped under "L2_Temp".
                 BHonString tmploopname = (BHonString)deviceDetails.
                                            getAccessoryLoop("loop"+i).get("loopName");
                   loopname = tmploopname.getValue();
                // Inputs whose source tag equals "SharedInput", ignoring case, are left out of the
                // map. No pin-value test is made here, so a zero or negative pin is still added;
                // drawing then skips pins that have no matching page label or equal -1.
                if (!oneInput.getInputSource().getValue().
                                       getTag().equalsIgnoreCase("SharedInput"))
                {
                    wiringMap.put(inputsConfigBean.getInput(j).getPin(), 
                                  getProperInputOutputName(loopname+'_'+tmp));
                }
                // The index advances for every input, including the shared ones that were skipped.
                j++;
            }
            i++;
        }
    }

    /**
     * Read through the inputs and accumulate the information so that 
     * that can be used to generate the wiring diagram.
     * 
     * @param wiringMap Accumulation of inputs and outputs.
     * @param inputsModSC Modulating inputs slotcursor.
     * @param inputsBinSC Binary inputs slotcursor.
     */
    protected void populateWiringMapForInputs(HashMap wiringMap, 
                                              SlotCursor inputsModSC, 
                                              SlotCursor inputsBinSC)
    {
        // Every slot of the modulating-inputs component is visited, and slots that are not
        // BInputBean instances are ignored.
        while (inputsModSC.next())
        {
            BObject slotObject = inputsModSC.get();
            if (slotObject instanceof BInputBean)
            {
                BInputBean oneInput = (BInputBean) slotObject;
                // Only positive pin numbers are mapped, so unassigned inputs with pin 0 or below
                // leave no entry.
                if (oneInput.getPin().getValue() > 0 && 
                    oneInput.getPin().getValue() != 0)
                {
                    String tmpName = oneInput.getInputName().getValue();
                    // The input's own pin object is the key, so the name appears against that pin
                    // on the diagram.
                    wiringMap.put(oneInput.getPin(), getProperInputOutputName(tmpName));
                }
            }
        }
        
        // Binary inputs are handled the same way after all modulating inputs.
        while (inputsBinSC.next())
        {
            BObject slotObject = inputsBinSC.get();
            if (slotObject instanceof BInputBean)
            {
                BInputBean oneInput = (BInputBean) slotObject;
                if (oneInput.getPin().getValue() > 0 && 
                    oneInput.getPin().getValue() != 0)
                {
                    String tmpName = oneInput.getInputName().getValue();
                    wiringMap.put(oneInput.getPin(), getProperInputOutputName(tmpName));            
                }
            }
        }
        
    }

    /**
     * Read through the outputs and accumulate the information so that 
     * that can be used to generate the wiring diagram.
     * 
     * @param wiringMap Accumulation of inputs and outputs.
     * @param outputsCursor Outputs slotcursor.
     */
    protected void populateWiringMapForOutputs(HashMap wiringMap, SlotCursor outputsCursor)
    {
        // Each slot of the outputs component is examined, and only BOutputBean slots are mapped.
        while (outputsCursor.next())
        {
            BObject slotObject = outputsCursor.get();
            if (slotObject instanceof BOutputBean)
            {
                BOutputBean oneOutput = (BOutputBean) slotObject;
                // A pin value of 0 or less marks an unwired output, so it is skipped entirely.
                if (oneOutput.getPin().getValue() > 0)
                { 
                    // The one-pin default is kept for outputs that implement no multi-pin
                    // interface.
                    int[] portsarray = {oneOutput.getPin().getValue()};
                    String tmp = oneOutput.getOutputName().getValue();
                    
                    // A floating output's second pin is taken from getPin2, giving the two-element
                    // array used for OPEN and CLOSE.
                    if (oneOutput instanceof BFloatingOutputBean)
                    {
                        int[] tmpvals = {oneOutput.getPin().getValue(),
                                         ((BFloatingOutputBean)oneOutput).getPin2().getValue()};
                        portsarray = tmpvals;
                    }
                    
                    // A two-pin output rebuilds the pair from the ITwoPinIO view. Only outputs
                    // that are not two-pin reach the three- and four-pin tests.
                    if (oneOutput instanceof ITwoPinIO)
                    {
                        int[] tmpvals = {oneOutput.getPin().getValue(), 
                                         ((ITwoPinIO)oneOutput).getPin2().getValue()};
                        portsarray = tmpvals;
                    }
                    else
                    {
                        // Look at if a 3 or a 4 pin is used.
                        if (oneOutput instanceof IFourPinIO)
                        {
                            int[] tmpvals = {oneOutput.getPin().getValue(), 
                                             ((IFourPinIO)oneOutput).getPin2().getValue(),
                                             ((IFourPinIO)oneOutput).getPin3().getValue(),
                                             ((IFourPinIO)oneOutput).getPin4().getValue()};
                            portsarray = tmpvals;
                        }
                        else
                            if (oneOutput instanceof IThreePinIO)
                            {
                                int[] tmpvals = {oneOutput.getPin().getValue(), 
                                                 ((IThreePinIO)oneOutput).getPin2().getValue(),
                                                 ((IThreePinIO)oneOutput).getPin3().getValue()};
                                portsarray = tmpvals;
                            }
                    }
            
                    // The array length picks the naming scheme. Example: a non-floating two-pin
                    // output "Heat" on pins 7 and 8 gives "Heat_STG1" on 7 and "Heat_STG2" on 8.
                    if (portsarray.length == 2)
                    {
                        // Floating outputs are the only two-pin case named OPEN and CLOSE instead
                        // of stages.
                        if (oneOutput instanceof BFloatingOutputBean)
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(tmp+"_OPEN"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName(tmp+"_CLOSE"));
                        }
                        else
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(tmp+"_STG1"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName(tmp+"_STG2"));
                        }
                    }
                    else
                    {
                        // Three pins give stage names 1 to 3 in pin order.
                        if (portsarray.length == 3)
                        {
                            wiringMap.put(new BHonInteger(portsarray[0]), 
                                          getProperInputOutputName(tmp+"_STG1"));
                            wiringMap.put(new BHonInteger(portsarray[1]), 
                                          getProperInputOutputName( tmp+"_STG2"));
                            wiringMap.put(new BHonInteger(portsarray[2]), 
                                          getProperInputOutputName( tmp+"_STG3"));
                        }
                        else
                        {
                            // Four pins give stage names 1 to 4, e.g. pins 10 to 13 become
                            // Fan_STG1 to Fan_STG4 for an output named "Fan".
                            if (portsarray.length == 4)
                            {
                                wiringMap.put(new BHonInteger(portsarray[0]), 
                                              getProperInputOutputName(tmp+"_STG1"));
                                wiringMap.put(new BHonInteger(portsarray[1]), 
                                              getProperInputOutputName(tmp+"_STG2"));
                                wiringMap.put(new BHonInteger(portsarray[2]), 
                                              getProperInputOutputName( tmp+"_STG3"));
                                wiringMap.put(new BHonInteger(portsarray[3]), 
                                              getProperInputOutputName( tmp+"_STG4"));
                            }
                            else
                            {
                                // One pin: the output's own pin object is the key and the plain
                                // output name is the value.
                                wiringMap.put(oneOutput.getPin(), getProperInputOutputName(tmp));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /* ------------------------------------------------------------------------
     * Methods overriden for the CVAHU device.                                
     * ------------------------------------------------------------------------
     */
    
    
    /**
     * Remove all the lines, all rectangles except the boundary rectangle, and
     * all labels that have no BString children.
     * 
     * @param containerWidget Widget whose children are cleaned up.
     */
    
    public void removeAllLinesAndRects(BWidget containerWidget)
    {
        // The child array is taken once before any removal, so removing widgets inside the loop
        // does not shift the entries still to be checked.
        BComponent[] children = containerWidget.getChildComponents();
        int i = 0;
        
        for (i = 0; i < children.length; i++)
        {
            // The three tests are independent; each child is matched by its type alone.
            if (children[i] instanceof BLine)
            {
                containerWidget.remove(children[i]);
            }
            
            if (children[i] instanceof BRect)
            {
                BRect tmpRect = (BRect) children[i];
                BRectGeom tmpRectGeom = tmpRect.getGeom();
                // Only a rectangle at exactly x 156, y 40, width 200, height 650 is kept. These
                // are the same values as the BOUNDARY_RECT constants. Any other position or size
                // is removed.
                if ((tmpRectGeom.x() != 156)
                    || (tmpRectGeom.y() != 40)
                    || (tmpRectGeom.width() != 200)
                    || (tmpRectGeom.height() != 650))
                {
                    containerWidget.remove(tmpRect);
                }
            }
            
            if (children[i] instanceof BLabel)
            {
                // Labels without BString children are removed
                BLabel tmpLabel = (BLabel) children[i];
                // Labels with at least one BString child stay. Only labels that survive here can
                // be found later by getLabelWithPinNumber.
                if (tmpLabel.getChildren(BString.class).length == 0)
                {
                    containerWidget.remove(tmpLabel);
                }
            }
        }
    }

    protected void addPredefinedLinesAndRects(BWidget containerWidget)
    {
        // The counter gives each added line a distinct name, "i0" through "i10", because children
        // of one widget need distinct names.
        int i = 0;
        BLine finalLines = null;
        

        // Add the predefined lines
        finalLines = new BLine(BLineGeom.make(416, 447, 356, 447));
        containerWidget.add("i" + i, finalLines);
        i++;
        // The stroke is set after the line is added; it still applies because the same object was
        // added.
        finalLines.setStroke(BBrush.make("black"));

        finalLines = new BLine(BLineGeom.make(416, 480, 356, 480));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        // This line and the next three form a connected path: from 356 across to 396 at y 606, up
        // to y 546, across to 416, then down to y 567.
        finalLines = new BLine(BLineGeom.make(396, 606, 356, 606));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));
        
        finalLines = new BLine(BLineGeom.make(396, 606, 396, 546));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        finalLines = new BLine(BLineGeom.make(416, 546, 396, 546));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));
        
        finalLines = new BLine(BLineGeom.make(416, 567, 416, 546));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        // Three short horizontal lines follow at y 568, 573 and 578, with lengths 20, 15 and 9.
        finalLines = new BLine(BLineGeom.make(425, 568, 405, 568));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        finalLines = new BLine(BLineGeom.make(408, 573, 423, 573));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        finalLines = new BLine(BLineGeom.make(412, 578, 421, 578));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        // The last two lines leave the boundary edge at x 356 and run right to x 400, at y 633 and
        // y 670.
        finalLines = new BLine(BLineGeom.make(356, 633, 400, 633));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));

        finalLines = new BLine(BLineGeom.make(356, 670, 400, 670));
        containerWidget.add("i" + i, finalLines);
        i++;
        finalLines.setStroke(BBrush.make("black"));
    }


    /**
     * Redraws the equipment lines, rectangles and labels of the wiring diagram.
     * 
     * @param pxWireDiagram Root widget of the wiring diagram page.
     * @param wiringMapHM Map of all outputs and inputs.
     * @param bDeviceInfo Device Info class.
     */
    protected void editWiringDiagramContents(BWidget pxWireDiagram,
                                             HashMap wiringMapHM,
                                             BDeviceInfo bDeviceInfo) 
        throws UnresolvedException, Exception
    {
        // The three counters are the next free slot in finalLines, finalRects and finalLabels and
        // are advanced once per stored widget.
        int lineCount = 0;
        int rectCount = 0;
        int labelCount = 0;
        // Only the first child widget is edited as the drawing container. A page with no child
        // widgets is left untouched.
        BWidget[] allWidgets = pxWireDiagram.getChildWidgets();
        if(allWidgets != null && allWidgets.length > 0)
        {
            BWidget containerWidget = allWidgets[0];
            HashMap rectwidgetToIOnamemapHM = new HashMap();
            // The old lines are removed before the fixed lines are added, otherwise the fresh
            // fixed lines would be removed too.
            removeAllLinesAndRects(containerWidget);
            addPredefinedLinesAndRects(containerWidget);
            // Recreate the diagram from the wiring map: every mapped pin gets its
            // equipment connector lines, rectangle and label.
            
            IWiringInfo wiringInfo = ModelFactoryManager.getInstance().getModelFactory(bDeviceInfo).getWiringInfo();
            // The model info tells whether a pin number is an input or output pin. Only such pins
            // get equipment drawn.
            IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(bDeviceInfo).getDeviceModel();
            // Resolving the device ORD can throw UnresolvedException, which passes straight to the
            // caller. The display name becomes the heading text.
            String deviceName = ((BDevice)bDeviceInfo.getDeviceORD().resolve().get()).getDisplayName(null);
            // The heading is placed at absolute position (10, 10) with width 340 and height 20.
            BLayout wiringHeadingLayout = BLayout.makeAbs(10, 10, 340, 20);
            BLabel wiringHeading = new BLabel();
            wiringHeading.setText("Wiring Diagram for " + deviceName);
            wiringHeading.setLayout(wiringHeadingLayout);
            wiringHeading.setForeground(BBrush.make("black"));
            wiringHeading.setHalign(BHalign.left);
            wiringHeading.setFont(BFont.make("bold underline 14.0pt Tahoma"));
            containerWidget.add("WiringHeading", wiringHeading);
            // The arrays are new on every call, with room for 70 connector lines and 30 rectangles
            // and labels. A draw needing more slots than that throws
            // ArrayIndexOutOfBoundsException.
            finalLines = new BLine[70];
            finalRects = new BRect[30];
            finalLabels = new BLabel[30];

            // HashMap iteration order is not fixed, so which pin ends up in which array slot, and
            // so the widget names, can differ between runs.
            for(Object wmkey : wiringMapHM.keySet())
            {
                // Find the page label of this pin, e.g. Pin_18.
                String pinNo = "Pin_"+Integer.toString(((BHonInteger)wmkey).getValue());
                // For key 18 the lookup searches the container's labels for "Pin_18".
                BLabel tmpLabel = getLabelWithPinNumber(containerWidget.getChildren(BLabel.class), pinNo);
                if (tmpLabel == null)
                {
                    // The pin has no label on the page, so nothing is drawn for it.
                    continue;
                }
                // Labels with null or empty text are treated as absent, and no equipment is drawn
                // for their pin.
                if (tmpLabel != null && tmpLabel.getText() != null  && !"".equals(tmpLabel.getText()))
                {
                    // Pin -1 is never drawn, even when a label for it exists.
                    if (((BHonInteger)wmkey).getValue() != -1)
                    {
                        // The label text is either the mapped name alone or a wall-module name
                        // plus a newline plus the mapped name.
                        String tmpWMLabel = getConventionalWallModuleNameIfConfigured((BHonInteger)wmkey, wiringMapHM);
                         if((deviceModelInfo.getPinNumber(((BHonInteger)wmkey).getValue()) instanceof InputPinDetail) 
                            || (deviceModelInfo.getPinNumber(((BHonInteger)wmkey).getValue()) instanceof OutputPinDetail))
                        {
                             BLine tmpFinalLine = new BLine();
                             // Converting to a string and parsing it back gives the same int, so
                             // the connector lookup uses the plain pin number.
                             BLineGeom[] tmpLines = wiringInfo.getEquipmentConnector(
                                     Integer.parseInt(Integer.toString(((BHonInteger)wmkey).getValue())));
                           
                             // Null entries in the connector geometry are skipped.
                             for(int idx = 0; idx < tmpLines.length ;idx++)
                             {
                                 // Null entries in the connector geometry are left out so they do
                                 // not fill array slots.
                                 if (tmpLines[idx] != null)
                                 {
                                     BLine tmpLineBHL = new BLine();
                                     tmpLineBHL.setGeom(tmpLines[idx]);
                                     tmpLineBHL.setStroke(BBrush.make("black"));
                                     finalLines[lineCount++] = tmpLineBHL;
                                 }
                             }
                             // When the wiring info has no equipment geometry for the pin, an
                             // empty rectangle is still stored. Its label is then positioned from
                             // the empty rectangle's default geometry.
                             BRectGeom tmpRect = wiringInfo.getEquipment(((BHonInteger)wmkey).getValue());
                             BRect tmpBHR = new BRect();
                             if (tmpRect != null)
                             {
                                 tmpBHR.setGeom(tmpRect);
                                 tmpBHR.setFill(BBrush.make("silver"));
                             }
                             finalRects[rectCount++] = tmpBHR;
                             // Place the label just inside the equipment rectangle.
                             BLayout tmpBL = BLayout.makeAbs(tmpBHR.getGeom().x()+1, tmpBHR.getGeom().y()-1,
                                        (tmpBHR.getGeom().width()-1), (tmpBHR.getGeom().height()-1));
                             BLabel equipmentLabel = new BLabel();
                             equipmentLabel.setText(tmpWMLabel);
                             equipmentLabel.setLayout(tmpBL);
                             equipmentLabel.setForeground(BBrush.make("black"));
                             equipmentLabel.setFont(BFont.make(LABEL_FONT));
                             rectwidgetToIOnamemapHM.put(tmpWMLabel,tmpBHR.getLayout());
                             finalLabels[labelCount++] = equipmentLabel;
                        }
                    }
                }
            }

            // Lines are added in array order with the slot index in the name, e.g.
            // "equipmentLine0". Unused null slots are skipped.
            for (int idx=0; idx < finalLines.length; idx++)
             {
                 if (finalLines[idx] != null)
                 {
                     BLine tmpLine = finalLines[idx];
                     containerWidget.add("equipmentLine" + Integer.toString(idx), tmpLine);
                 }
             }

             // Rectangles are added after all lines, so they are later children of the container.
             for (int idx=0; idx < finalRects.length; idx++)
             {
                 if (finalRects[idx] != null)
                 {
                     BRect tmpRect = finalRects[idx];
                     containerWidget.add("equipmentRect" + Integer.toString(idx), tmpRect);
                 }
             }

             // Labels are added last of the three groups, so they come after the rectangles they
             // sit in.
             for (int idx=0; idx < finalLabels.length; idx++)
             {
                 if (finalLabels[idx] != null)
                 {
                     BLabel tmpLabel = finalLabels[idx];
                     containerWidget.add("equipmentLabel" + Integer.toString(idx), tmpLabel);
                 }
             }
             
            // Draw the ZIO and Zeleny sensor blocks if they are configured
            editWiringDiagramForZIOZelenySensors(containerWidget,wiringInfo);
                     
        }
    }

    /**
     * Method to get the wall module name.
     * @param integer - pin number for which the wall module name is needed.
     * @param map - Map of all the inputs and outputs.
     * @return - Wall module name.
     */
    private final String getConventionalWallModuleNameIfConfigured(BHonInteger integer, HashMap map)
    {
        // The result is null until a match is found. Later matches replace earlier ones, so a
        // matching accessory-loop input wins over a modulating input on the same pin.
        String wallModuleName = null;
        BCvahuModulatingInputsCfgBean tmp = cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration();
        // Indices 0 to MAX_MOD_INPUTS_CNT are tried, up to 23 inputs, and the scan stops at the
        // first missing one.
        for (int i = 0; i <= MAX_MOD_INPUTS_CNT; i++)
        {
            if (tmp.getInput(i) == null)
            {
                break;
            }
            // Only the input wired to the requested pin is looked at, and the pin value decides
            // the match.
            if (tmp.getInput(i).getPin().getValue() == integer.getValue())
            {
                BEnum tmpenum = tmp.getInput(i).getInputSource().getValue();
                // Only the two conventional tags, UI_TR2xSetPt and UI_TR2xSensor, get a prefix.
                // Any other source returns the plain mapped name.
                if ((tmpenum.getTag().equals(BCvahuSpaceTemperatureSetPointConvEnum.UI_TR2xSetPt.getTag()))
                     || (tmpenum.getTag().equals(BCvahuSpaceTempConvEnum.UI_TR2xSensor.getTag())))
                 {
                    // The prefix is the lexicon text for the tag, looked up with this class.
                    // Example: lexicon text "Module" and mapped name "SpaceTemp" give "Module", a
                    // newline, then "SpaceTemp".
                    String val = 
                        Lexicon.make(GenerateWiringDiagramCvahuHandler.class).getText(tmpenum.getTag());
                    wallModuleName = val + '\n' + (String) map.get(integer);
                 }
            }
        }
        //Accessory Loop condition
        for (int i = 1; !(cvahuDeviceConfigBean.getAccLoopInputs(i) == null); i++)
        {
            BInputsConfigurationBean inputConf = cvahuDeviceConfigBean.getAccLoopInputs(i);
            int pinNo = 0;
            while (inputConf.getInput(pinNo) != null)
            {
                BInputBean tmpInputBean = inputConf.getInput(pinNo);
                if (tmpInputBean.getPin().getValue() == integer.getValue())
                {
                    BEnum tmpenum = tmpInputBean.getInputSource().getValue();
                    // In accessory loops only the UI_TR2xSensor tag of the analog input-source
                    // enum is checked, and the lexicon is looked up with
                    // GenerateWiringDiagramVavHandler's class.
                    if (tmpenum.getTag().equals(BAnalogHardwareInputSourceEnum.UI_TR2xSensor.getTag()))
                    {
                        String val = 
                            Lexicon.make(GenerateWiringDiagramVavHandler.class).getText(tmpenum.getTag());
                        wallModuleName = val + '\n' + (String) map.get(integer);
                    }
                }
                pinNo++;
            }
        }
        // Without a conventional wall module, the text is just the mapped name, which can be null
        // for a key missing from the map.
        if (wallModuleName == null)
        {
            wallModuleName = (String) map.get(integer);
        }
                   
        return wallModuleName;
    }
    
    /**
     * @return returns true if a modulating input source is a ZIO set point, temperature or
     * humidity, or if schedule editing by ZIO is enabled, else false
     */
    private final boolean checkIfZIOUsed()
    {
        // The first modulating input whose source is a ZIO set point, temperature or humidity sets
        // the flag and ends the scan.
        boolean isZioConfigured = false;
        for (int i = 0; i <= MAX_MOD_INPUTS_CNT; i++)
        {
            // A null input ends the scan early, so inputs are assumed to fill the indices without
            // gaps.
            if (cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i) ==
                null)
            {
                break;
            }
            BEnum tmpenum =
                cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i).getInputSource().getValue();

            if (tmpenum.getTag().equals(BCvahuSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()) ||
                tmpenum.getTag().equals(BCvahuSpaceTempZioEnum.ZioTemp.getTag()) ||
                tmpenum.getTag().equals(BSpaceHumidityZio.ZioRH.getTag()))
            {
                isZioConfigured = true;
                break;
            }
        }
        boolean isZioConfiguredFinal = false;
        // Schedule editing by ZIO alone is enough to report ZIO as used, even when no input has a
        // ZIO source.
        if (isZioConfigured ||
            cvahuDeviceConfigBean.getScheduleBean().getScheduleBean().getIsScheduleEditingByZio().getValue())
        {
            isZioConfiguredFinal = true;
        } 

        return isZioConfiguredFinal;
    }

    private final void editWiringDiagramForZIOZelenySensors(BWidget rootScreen, IWiringInfo wiringInfo)
    {
        // Room for 14 Zeleny rectangles is made on every call. More matching inputs across
        // modulating and accessory-loop inputs would throw ArrayIndexOutOfBoundsException.
        finalZelenyRects = new BRect[14];
        // The lexicon comes from the module that holds the CVAHU configuration type. It turns
        // source tags into text whose last part after "_" is the SYLK address.
        Lexicon lexicon = BCvahuDeviceConfigBean.TYPE.getModule().getLexicon();
        
        boolean isZioUsed = checkIfZIOUsed();
        // Nothing here is drawn unless at least one of ZIO, Zeleny humidity or Zeleny temperature
        // is configured.
        if (isZioUsed || checkForZelenyHumidityUsed() || checkForZelenyTempUsed())
        {
            // The bus connector lines are shared by ZIO and Zeleny devices, so they are drawn once
            // before either device block.
            BLineGeom[] tmpLines = wiringInfo.getSylkBusConnectors();
            
            BLine[] sylkBusLines = new BLine[tmpLines.length];
            
            for(int idx = 0; idx < sylkBusLines.length ;idx++)
            {
                sylkBusLines[idx] = new BLine(tmpLines[idx]);
                sylkBusLines[idx].setStroke(BBrush.make("black"));
                
                // Each bus line gets its own index-based name, "equipmentLineForSylk0" and on.
                rootScreen.add("equipmentLineForSylk" + Integer.toString(idx), sylkBusLines[idx]);
            }
            
            //rendering the Rect.
            if (wiringInfo.getSylkBusBlocks() != null)
            {
                BRect tmpBRect = new BRect(wiringInfo.getSylkBusBlocks());
                tmpBRect.setStroke(BBrush.make("black"));
                rootScreen.add("rectForSylk", tmpBRect);
            }
            
            // The ZIO block is independent of the Zeleny blocks; both can be drawn.
            if(isZioUsed)
            {
                drawZioInWiringDiagram(rootScreen, wiringInfo); 
            }
            
            // The two Zeleny checks are run again here rather than cached.
            if(checkForZelenyHumidityUsed() || checkForZelenyTempUsed())
            {
                // idx1 is the next free slot in finalZelenyRects and carries on from the
                // modulating section into the accessory-loop section.
                int idx1 = 0;
                //using map to segregate labels
                Map labelMap = new HashMap(); 
                //Modulating inputs section.
                for (int i = 0; i <= MAX_MOD_INPUTS_CNT; i++)
                {
                    if (cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i) ==
                        null)
                    {
                        break;
                    }
                    
                    String stri =
                    cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i).getInputSource().getValue().getTag();
                    // Matching uses substring search, so any tag containing ZELENY_TEMPERATURE or
                    // ZELENY_HUMIDITY counts. A tag could contain both.
                    int zelenyTempAddress = stri.indexOf(ZELENY_TEMPERATURE);
                    int zelenyHumAddress = stri.indexOf(ZELENY_HUMIDITY);
                    if(zelenyTempAddress >= 0 || zelenyHumAddress >= 0)
                    {
                        String sylkAddress = getSylkAddress(stri, lexicon);

                        BRect tmpRect = drawZelenyRectBlocks(wiringInfo, sylkAddress);
                        
                        // A rectangle is stored for every matching input, even when no block
                        // exists for its address, in which case it is an empty BRect.
                        finalZelenyRects[idx1++] = tmpRect;
                    }
                   // For modulating inputs, a tag containing the humidity text gets a humidity
                   // label even if it also contains the temperature text.
                   if (zelenyHumAddress >= 0)
                    {
                        String sylkAddress = getSylkAddress(stri, lexicon);

                        BLabel humLabel = drawZelenyHumidityLabel(lexicon, stri, sylkAddress, wiringInfo);
                        
                        // Keys pair a type prefix with the address, e.g. "RH3" for humidity at
                        // address 3, so realignZelenyLabels can find the temperature partner
                        // "TEMP3".
                        addToZelenyLabelsMap(labelMap, (HUMIDITY_PREFIX+sylkAddress), humLabel);
                    }
                    else if (zelenyTempAddress >= 0)
                    {
                        String sylkAddress = getSylkAddress(stri, lexicon);

                         BLabel tempLabel = drawZelenyTempLabel(lexicon, stri, sylkAddress, wiringInfo);

                         addToZelenyLabelsMap(labelMap, (TEMP_PREFIX+sylkAddress), tempLabel);
                    }
                }
                
                //Accesory Loop section.
                for (int idx = 1; cvahuDeviceConfigBean.getAccLoopInputs(idx) != null; idx++) 
                {
                    // Accessory loops are scanned from 1 until getAccLoopInputs returns null, and
                    // each loop's inputs from 0.
                    BInputsConfigurationBean inputConf = cvahuDeviceConfigBean.getAccLoopInputs(idx);          
                    int pinNo = 0;
                    while (inputConf.getInput(pinNo) != null) 
                    {   
                        String stri = inputConf.getInput(pinNo).getInputSource().getValue().getTag();
                        int zelenyTempAddress = stri.indexOf(ZELENY_TEMPERATURE);
                        int zelenyHumAddress = stri.indexOf(ZELENY_HUMIDITY);
                        if(zelenyTempAddress >= 0 || zelenyHumAddress >= 0)
                        {
                            String sylkAddress = getSylkAddress(stri, lexicon);

                            BRect tmpRect = drawZelenyRectBlocks(wiringInfo, sylkAddress);
                            
                            finalZelenyRects[idx1++] = tmpRect;
                        }
                        // Here the humidity branch requires the tag not to contain the temperature
                        // text, so a tag containing both gets a temperature label in accessory
                        // loops.
                        if (zelenyHumAddress >= 0 && zelenyTempAddress < 0) 
                        {
                            String sylkAddress = getSylkAddress(stri, lexicon);

                            BLabel humLabel = drawZelenyHumidityLabel(lexicon, stri, sylkAddress, wiringInfo);
                            addToZelenyLabelsMap(labelMap, (HUMIDITY_PREFIX+sylkAddress), humLabel);
                        }
                        else if (zelenyTempAddress >= 0) 
                        {
                            String sylkAddress = getSylkAddress(stri, lexicon);

                            BLabel tempLabel = drawZelenyTempLabel(lexicon, stri, sylkAddress, wiringInfo);
                            addToZelenyLabelsMap(labelMap, (TEMP_PREFIX+sylkAddress), tempLabel);
                        }
                     pinNo = pinNo + 1;
                    }
                }    
           
                // Labels are realigned before anything is added, because realignZelenyLabels fills
                // finalZelenyLabels, which addFinalWIdgetsToCanvas reads.
                realignZelenyLabels(labelMap, wiringInfo);
                
                addFinalWIdgetsToCanvas(rootScreen);
            }
        }
    }

    /**
     * Add final Widgets to Canvas including labels and rects of new objects.
     **/
    private final void addFinalWIdgetsToCanvas(BWidget rootScreen)
    {
        //rects
        for (int idx=0; idx < finalZelenyRects.length; idx++)
        {
            // Empty slots beyond idx1 stay null and are skipped. Names use the slot index, e.g.
            // "zelenyRect0".
            if (finalZelenyRects[idx] != null)
            {
                BRect tmpRectBHL = finalZelenyRects[idx];
                // A rectangle already parented to this screen is not added a second time.
                if(tmpRectBHL.getParentWidget() != rootScreen)
                {
                    rootScreen.add("zelenyRect" + Integer.toString(idx), tmpRectBHL);
                }
            }
        }
        //labels
        for (Object objLabel:finalZelenyLabels)
        {
            // Every entry is a BLabel, because realignZelenyLabels only adds values taken from the
            // label map.
            BLabel tmpLabelBHL = (BLabel)objLabel;            
            if(tmpLabelBHL.getParentWidget() != rootScreen)
            {
                rootScreen.add("zelenyLabel?", tmpLabelBHL);
            }
        }
        
    }

    /**
     * Arrange Zeleny Labels such that they appear correctly on the Canvas.
     * A label whose sensor has no matching temperature/humidity partner is centered.
     * @param labelMap
     * @param wiringInfo
     */
    private final void realignZelenyLabels(Map labelMap, IWiringInfo wiringInfo)
    { 
        // A new list is made each time, so labels from an earlier draw are not carried over.
        finalZelenyLabels = new ArrayList();
        
        for (Object strKey:labelMap.keySet()) 
        {
            String str = "";
            BLabel finalLabel = (BLabel)labelMap.get(strKey);
            // The address is the text after the prefix: "RH12" gives "12". It must parse as a
            // decimal integer, or parseInt throws NumberFormatException.
            if (((String)strKey).startsWith(HUMIDITY_PREFIX))
            {
                 str = ((String)strKey);
                 str = str.substring(str.indexOf(HUMIDITY_PREFIX) + HUMIDITY_PREFIX.length(), str.length());
                 // A humidity label with no temperature label at the same address keeps no layout
                 // of its own and is moved to that address's center layout.
                 if(labelMap.get(TEMP_PREFIX + str) == null)
                 {
                     finalLabel.setLayout(wiringInfo.getZelenyCenterLayout(Integer.parseInt(str)));
                 }
            }
            else
            {
                 // Any key without the humidity prefix is treated as a temperature key, since only
                 // the two prefixes are ever used.
                 str = ((String)strKey);
                 str = str.substring(str.indexOf(TEMP_PREFIX) + TEMP_PREFIX.length(), str.length());
                 // A temperature label with no humidity partner is centered the same way. Paired
                 // labels keep the layouts set when they were created.
                 if(labelMap.get(HUMIDITY_PREFIX + str) == null)
                 {
                     finalLabel.setLayout(wiringInfo.getZelenyCenterLayout(Integer.parseInt(str)));
                 } 
            }

            finalZelenyLabels.add(finalLabel);
        }
    }

   /**
    * Adds the label under the given key unless the key is already present.
    * 
    * @param labelMap
    * @param key
    * @param label
    */
   private final void addToZelenyLabelsMap(Map labelMap, String key, BLabel label)
    {
        // The first label stored for a key wins. Modulating inputs are scanned before accessory
        // loops, so a modulating label takes precedence at the same address.
        if (!labelMap.containsKey(key))
        {
            labelMap.put(key, label);
        }
    }


    /**
     * Creates the Zeleny temperature sensor label at its SYLK address.
     * @param lexicon
     * @param str
     * @param sylkAddress
     * @param wiringInfo
     */
    private final BLabel drawZelenyTempLabel(Lexicon lexicon, String str, String sylkAddress, IWiringInfo wiringInfo)
    {
        // An empty label is returned when the address is empty or has no temperature layout. It
        // still goes into the label map and is added to the page.
        BLabel tempLabel = new BLabel();
        // The length test comes first so parseInt is never called on an empty address.
        if (sylkAddress.length() > 0 && wiringInfo.getZelenyTempLabelLayout(Integer.parseInt(sylkAddress)) != null)
        {
            BLayout tempLabelLayout = wiringInfo.getZelenyTempLabelLayout(Integer.parseInt(sylkAddress));

            // The text is the lexicon text for the source tag, passed through
            // getProperInputOutputName.
            tempLabel.setText(getProperInputOutputName(lexicon.getText(str)));
            tempLabel.setLayout(tempLabelLayout);
            tempLabel.setForeground(BBrush.make("black"));
            tempLabel.setFont(BFont.make(LABEL_FONT));
        }
        return tempLabel;
    }

  
    /**
     * Creates the Zeleny humidity sensor label at its SYLK address.
     * @param lexicon
     * @param str
     * @param sylkAddress
     * @param wiringInfo
     */
    private final BLabel drawZelenyHumidityLabel(Lexicon lexicon, String str, String sylkAddress, IWiringInfo wiringInfo)
    {
        // Same contract as the temperature label, using the humidity layout for the address.
        BLabel humLabel = new BLabel();        
        // An empty address short-circuits the test before parseInt can throw.
        if (sylkAddress.length() > 0 && wiringInfo.getZelenyHumLabelLayout(Integer.parseInt(sylkAddress)) != null)
        {
            BLayout humLabelLayout = wiringInfo.getZelenyHumLabelLayout(Integer.parseInt(sylkAddress));
            // The label text is taken from the lexicon, the same way as for the temperature label.
            humLabel.setText(getProperInputOutputName(lexicon.getText(str)));

            humLabel.setLayout(humLabelLayout);
            humLabel.setForeground(BBrush.make("black"));
            humLabel.setFont(BFont.make(LABEL_FONT));
        }
        return humLabel;
    }

      /**
       * draw Zeleny Rect.
       * @param wiringInfo
       * @param sylkAddress
       * @return the Zeleny block rectangle, empty if there is no block for the address
       */ 
    private final BRect drawZelenyRectBlocks(IWiringInfo wiringInfo, String sylkAddress)
    {
         // The default empty rectangle is returned when there is no block for the address.
         BRect zelenyRect = new BRect();
        // An empty address is rejected before parsing. A numeric address with no block also yields
        // the empty default.
        if (sylkAddress.length() > 0 && wiringInfo.getZelenyBlock(Integer.parseInt(sylkAddress))!= null)
        {
            //rendering the rect.
            zelenyRect = new BRect(wiringInfo.getZelenyBlock(Integer.parseInt(sylkAddress)));
            // The silver fill matches the fill given to device equipment rectangles.
            zelenyRect.setFill(BBrush.make("silver"));
            
        }
        return zelenyRect;
    }

    /**
     * draw ZIO in Wiring Diagram
     * @param rootScreen
     * @param wiringInfo
     */
    private final void drawZioInWiringDiagram(BWidget rootScreen, IWiringInfo wiringInfo)
    {
        // The ZIO rectangle is drawn only when the wiring info supplies its geometry. The two
        // labels are added in either case.
        if (wiringInfo.getZioBlock() != null)
        {
            BRect tmpBRect = new BRect(wiringInfo.getZioBlock());
            tmpBRect.setFill(BBrush.make("silver"));
            rootScreen.add("rectForZio", tmpBRect);
        }
        // The first label sits at (462, 592) with height 17.
        BLayout zioLableLayout1 = BLayout.makeAbs(ZIO1_X, ZIO1_Y, ZIO1_WIDTH, ZIO1_HEIGHT);
        BLabel zioLable1 = new BLabel();
        zioLable1.setText("TR71/TR75/");
        zioLable1.setLayout(zioLableLayout1);
        zioLable1.setForeground(BBrush.make("black"));
        zioLable1.setFont(BFont.make(LABEL_FONT));

        // The second label starts at y 609, which is 592 + 17, directly under the first.
        BLayout zioLableLayout2 = BLayout.makeAbs(ZIO2_X, ZIO2_Y, ZIO2_WIDTH, ZIO2_HEIGHT);
        BLabel zioLable2 = new BLabel();
        zioLable2.setText("TR71H/TR75H");
        zioLable2.setLayout(zioLableLayout2);
        zioLable2.setForeground(BBrush.make("black"));
        zioLable2.setFont(BFont.make(LABEL_FONT));
        rootScreen.add("zioLabel1", zioLable1);
        rootScreen.add("zioLabel2", zioLable2);
    }

    /**
     * Gets the sylk address as the text after the last "_" of the lexicon value
     * @param str
     * @param lexicon
     * @return the sylk address
     */
    private final String getSylkAddress(String str, Lexicon lexicon)
    {
        // Example: lexicon text "Sensor_4" gives "4". Text with no "_" makes lastIndexOf return
        // -1, so the whole text is returned, and empty text gives "".
        String valSylk = lexicon.getText(str);
        String sylkAddress = valSylk.substring(valSylk.lastIndexOf("_") + 1);
        return sylkAddress;
    }

    /**
     * @return returns true if a modulating or accessory loop input source contains "C7400sRH" else false
     */
    private final boolean checkForZelenyHumidityUsed()
    {
        // Modulating inputs are checked first. A match ends the scan and the accessory loops are
        // not read.
        boolean isZelenyHumidityConfigured = false;
        for (int i = 0; i <= MAX_MOD_INPUTS_CNT; i++)
        {
            // The first null input ends the scan of modulating inputs.
            if (cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i) ==   null)
            {
                break;
            }
            String stri = cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i).getInputSource().getValue().getTag();
            int zelenyAddressHum = stri.indexOf(ZELENY_HUMIDITY);
            if (zelenyAddressHum >= 0)
            {
                isZelenyHumidityConfigured = true;
                break;
            }
        }
        
        //Accessory Loop condition
        for (int i = 1; !(cvahuDeviceConfigBean.getAccLoopInputs(i) == null); i++)
        {
            BInputsConfigurationBean inputConf = cvahuDeviceConfigBean.getAccLoopInputs(i);
            int pinNo = 0;
            while (inputConf.getInput(pinNo) != null) 
            {
                String stri = inputConf.getInput(pinNo).getInputSource().getValue().getTag();
                int zelenyAddressHum = stri.indexOf(ZELENY_HUMIDITY);
                if(zelenyAddressHum >= 0)
                {
                    isZelenyHumidityConfigured = true;
                    // This break only leaves the inner while. The flag test below then leaves the
                    // loop over accessory loops.
                    break;
                }
                pinNo = pinNo + 1;
            }
            
            if (isZelenyHumidityConfigured)
            {
                break;
            }
        }
        
        return isZelenyHumidityConfigured;
    }

    /**
     * @return returns true if a modulating or accessory loop input source contains "C7400sTemp" else false
     */
    private final boolean checkForZelenyTempUsed()
    {
        // Same scan as the humidity check, looking for ZELENY_TEMPERATURE instead.
        boolean isZelenyTempConfigured = false;
        for (int i = 0; i <= MAX_MOD_INPUTS_CNT; i++)
        {
            if (cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i) ==   null)
            {
                break;  
            }
            
             String stri = cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getInput(i).getInputSource().getValue().getTag();
             int zelenyAddressTemp = stri.indexOf(ZELENY_TEMPERATURE);
            
            if (zelenyAddressTemp >= 0)
            {
                isZelenyTempConfigured = true;
                break;
            }        
        }
        
        //Accessory Loop condition
        for (int i = 1; !(cvahuDeviceConfigBean.getAccLoopInputs(i) == null); i++)
        {
            BInputsConfigurationBean inputConf = cvahuDeviceConfigBean.getAccLoopInputs(i);
            int pinNo = 0;
            while (inputConf.getInput(pinNo) != null) 
            {
                String stri = inputConf.getInput(pinNo).getInputSource().getValue().getTag();
                int zelenyAddressTemp = stri.indexOf(ZELENY_TEMPERATURE);
                // Substring match, so any source tag containing the temperature text counts.
                if(zelenyAddressTemp >= 0)
                {
                    isZelenyTempConfigured = true;
                    // This break only ends the current loop's input scan. The flag check below
                    // ends the outer loop.
                    break;
                }
                pinNo = pinNo + 1;
            }
            
            if (isZelenyTempConfigured)
            {
                break;
            }
        }
        return isZelenyTempConfigured;
    }

    private final void clearConfigBean()
    {
        // The bean is null until generateWiringDiagram sets it. The private helpers that read it
        // would throw NullPointerException if reached first.
        cvahuDeviceConfigBean = null;      
    }

    /**
     * Constructor for the GenerateWiringDiagramCvahuHandler class
     */
    public GenerateWiringDiagramCvahuHandler()
    {
        // A new handler starts with no configuration bean.
        clearConfigBean();
    }
    
    private static final String LABEL_FONT = "10.0pt Tahoma";
    /**
     * Inclusive upper index for the modulating-input scans, so at most 23 inputs (0 to 22) are
     * checked.
     */
    private static final int MAX_MOD_INPUTS_CNT = 22;
    private static final double ZIO1_X = 462;
    private static final double ZIO1_Y = 592;
    private static final double ZIO1_WIDTH = 75;
    private static final double ZIO1_HEIGHT = 17;
    private static final double ZIO2_X = 462;
    private static final double ZIO2_Y = 609;
    private static final double ZIO2_WIDTH = 75;
    private static final double ZIO2_HEIGHT = 23;
    /**
     * These match the literal values removeAllLinesAndRects compares against when deciding which
     * rectangle to keep.
     */
    private static final double BOUNDARY_RECT_X = 156;
    private static final double BOUNDARY_RECT_Y = 40;
    private static final double BOUNDARY_RECT_WIDTH = 200;
    private static final double BOUNDARY_RECT_HEIGHT = 650;
    /**
     * Input source tags are matched with indexOf, so tags that merely contain this text also
     * count.
     */
    private static final String ZELENY_TEMPERATURE = "C7400sTemp";
    private static final String ZELENY_HUMIDITY = "C7400sRH";

    /**
     * Key prefixes in the Zeleny label map. Each is followed by a numeric SYLK address.
     */
    private static final String HUMIDITY_PREFIX ="RH";
    private static final String TEMP_PREFIX ="TEMP";
    
    /**
     * Set by generateWiringDiagram and read by the wall-module, ZIO and Zeleny checks during the
     * same call.
     */
    private BCvahuDeviceConfigBean cvahuDeviceConfigBean = null;
    
    /**
     * Reallocated with 14 slots on every Zeleny draw. Slots may hold empty rectangles for
     * addresses without a block.
     */
    protected BRect[] finalZelenyRects;
    
    /**
     * Filled by realignZelenyLabels and read by addFinalWIdgetsToCanvas. It is null before the
     * first realignment.
     */
    protected List finalZelenyLabels ;
    /**
     * Reallocated with 70 slots on every draw and filled in map-iteration order.
     */
    private BLine[] finalLines;
    /**
     * Reallocated with 30 slots on every draw. Each label's position matches the rectangle in the
     * same slot of finalRects.
     */
    private BLabel[] finalLabels;
 
}
