package com.honeywell.ascot.util.ui;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.device.InputPinDetail;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.factory.ModelFactoryManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.baja.driver.BDevice;
import javax.baja.file.BIFile;
import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComponent;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.px.PxDecoder;
import javax.baja.ui.shape.BLine;
import javax.baja.ui.shape.BRect;

/**
 * This class handles the generation of wiring diagram content, edits the
 * diagram graphics according to the wiring information, creates the wiring
 * diagram Px page and provides a link to the same.
 */
public class GenerateWiringDiagramHandler
{

    protected static final double COORDINATE_264 = 264;

    protected static final double COORDINATE_180 = 180;

    protected static final double COORDINATE_120 = 120;

    protected static final double COORDINATE_146 = 146;

    // Constants required for coordinates of the equipment labels
    protected static final double COORDINATE_610 = 610;

    protected static final double COORDINATE_522 = 522;

    protected static final double COORDINATE_537 = 537;

    protected static final double COORDINATE_519 = 519;

    protected static final double COORDINATE_539 = 539;

    protected static final double COORDINATE_510 = 510;

    protected static final double COORDINATE_310 = 310;

    protected static final double COORDINATE_140 = 140;

    protected static final double COORDINATE_141 = 141;

    protected static final double COORDINATE_530 = 530;

    protected static final double COORDINATE_560 = 560;

    protected static final double COORDINATE_119 = 119;

    // Length of I/O name displayed in the wiring diagram
    protected static final int IONAME_LEN = 13;

    protected static final double COORDINATE_535 = 535;

    protected static final double COORDINATE_151 = 151;

    protected static final double COORDINATE_526 = 526;

    // Constant in order to control fitting of the Lines and Rects in the border
    protected static final int RECT_GAP = 1;

    protected BLine[] finalLines;

    protected BRect[] finalRects;

    protected BLabel[] finalLabels;

    /**
    * Creates the wiring diagram Px page with the required diagram & proper content
    * and throws UnresolvedException exception
    *
    * @param pageOrd Ord of the wiring diagram Px page
    * @param diagramData Diagram data of the page
    * @param pinExtendedName To display with pin number
    * @param bDeviceInfo object of device
    * @return Href string of the generated wiring diagram Px content
    */
    public String generateWiringDiagram(String pageOrd, IDeviceBean diagramData, String pinExtendedName,
                                        BDeviceInfo bDeviceInfo) throws UnresolvedException, Exception
    {
        // The passed diagramData and pinExtendedName are not used; the map handed on is always
        // empty, so editWiringDiagramContents adds no equipment lines, rects or labels from this
        // path.
        String hrefString = null;
        HashMap pinLabelMap = new HashMap();
        hrefString = editWiringDiagramPxPage(pageOrd, pinLabelMap, bDeviceInfo);
        return hrefString;
    }

    /**
    * Provides proper display name for I/O names
    *
    * @param pinName name of pin
    * @return Name for the pin in proper format
    */
    protected String getProperInputOutputName(String pinName)
    {
        String firstPartOfName;
        String secondPartOfName;

        // Names of IONAME_LEN (13) characters or fewer are returned unchanged. Longer names are
        // split over two lines, e.g. "Supply Air Temperature" becomes "Supply" and " Air
        // Temperature".
        if (pinName.length() > IONAME_LEN)
        {
            if (pinName.indexOf(" ") != -1)
            {
                firstPartOfName = pinName.substring(0, pinName.indexOf(" "));
                // The second part keeps the leading space, because the substring starts at the
                // space itself rather than after it.
                secondPartOfName = pinName.substring(pinName.indexOf(" "), pinName.length());
                pinName = new StringBuffer(firstPartOfName).append('\n').append(secondPartOfName).toString();
            }
            else
            {
                // With no space to break on, the name is cut at character 13, e.g.
                // "ReturnAirTemperature" becomes "ReturnAirTemp" and "erature".
                firstPartOfName = pinName.substring(0, IONAME_LEN);
                secondPartOfName = pinName.substring(IONAME_LEN, pinName.length());
                pinName = new StringBuffer(firstPartOfName).append('\n').append(secondPartOfName).toString();
            }
        }
        return pinName;
    }

    /**
    * Retrives the Label in Wiring Diagram Px page with its pin number
    *
    * @param labels Label displayed in the diagram
    * @param pinNum Pin number associated to the label
    * @return The first label having the given pin number, or null if none
    */
    protected BLabel getLabelWithPinNumber(Object[] labels, String pinNum)
    {
        BLabel specificLabel = null;
        for (int i = 0; i < labels.length; i++)
        {
            BLabel label = (BLabel) labels[i];
            // A label matches when it holds a child slot named pinNum; a null result means no
            // label carries that pin.
            if (label.get(pinNum) != null)
            {
                specificLabel = label;
                break;
            }
        }
        return specificLabel;
    }

    /**
    * Edits the Wiring Diagram Px Page and adds equipment detail, such as Input/
    * Output Device, Lines and Rectangle shapes to connect to the diagram
    *
    * @param deviceSummaryOrd Ord of device summary page being edited
    * @param pinLabelMap Hashmap of labels & pin numbers displayed in the diagram
    * @param bDeviceInfo object of BDeviceInfo which will contain device details
    * @return Href string of the edited wiring diagram Px content
    * @throws UnresolvedException If deviceSummaryOrd provided is unresolved
    */
    public String editWiringDiagramPxPage(String deviceSummaryOrd, HashMap pinLabelMap, BDeviceInfo bDeviceInfo)
    throws UnresolvedException, Exception
    {
        BOrd summaryLinkOrd = BOrd.make(deviceSummaryOrd);
        // The ord must resolve to a file holding a Px document, or the cast or decode fails and
        // the exception reaches the caller.
        BIFile summaryLinkBIFile = (BIFile)summaryLinkOrd.resolve().get();
        PxDecoder decoder = new PxDecoder(summaryLinkBIFile);
        BWidget widget = decoder.decodeDocument();
        editWiringDiagramContents(widget, pinLabelMap, bDeviceInfo);
        String slot;

        /**
        * Retrieving only the slot name of the driver point to pass along for accessing the Wiring Diagram PX file
        */
        String deviceSummaryOrdValue = bDeviceInfo.getDeviceORD().toString();
        String position = "slot:";
        // If the device ord has no "slot:" part, indexOf returns -1 and the substring starts at
        // index 4, so the first four characters are silently dropped rather than raising an error.
        int slotStartPos = deviceSummaryOrdValue.indexOf(position);
        slot = deviceSummaryOrdValue.substring(slotStartPos + position.length());

        // Updating the data for the file
        AscotPxDataContainer.getInstance().addPxContent(slot, widget);
        // The same slot string is the key under which the widget was stored just above, so the
        // returned href and the stored content must stay in step.
        return new StringBuffer("local:|ascot-px:").append(slot).toString();
    }
	
    /**
    * This method removes all equipment related widgets like Label, Rect
    * and Equipment line from the wiring diagram page. Then it adds required
    * equipment related widgets according to the wiring information.
    *
    * @param widget BWidget containing the wiring diagram
    * @param pinLabelMap Map containing pinNumber and pinName key/value pair
    * @param bDeviceInfo BDeviceInfo object containing device info
    */
    protected void editWiringDiagramContents(BWidget widget, HashMap pinLabelMap, BDeviceInfo bDeviceInfo)
    throws UnresolvedException, Exception
    {
        BWidget[] children = widget.getChildWidgets();
		
        // Only the first child widget is edited; a document with no children is returned
        // untouched.
        if (children != null && children.length > 0)
        {
            //Remove all the lines and the rects from the page .
            removeAllLinesAndRects(children[0]);
			
            // Add predefined lines and rects.
            addPredefinedLinesAndRects(children[0]);
			
            HashMap pinLabelLayout = new HashMap();
			
			
            BOrd deviceORD = bDeviceInfo.getDeviceORD();
			
            BDevice deviceBean = (BDevice) deviceORD.resolve().get();
			
            String deviceName = deviceBean.getDisplayName(null);
			
            // Add heading label at top of the page
            BLayout layout = BLayout.makeAbs(10, 10, 340, 20);
			
            BLabel equipmentLabel = new BLabel();
            equipmentLabel.setText("Wiring Diagram for " + deviceName);
            equipmentLabel.setLayout(layout);
            equipmentLabel.setForeground(BBrush.make("black"));
            equipmentLabel.setHalign(BHalign.left);
            equipmentLabel.setFont(BFont.make("bold underline 14.0pt Tahoma"));
            // The heading slot name is fixed, so this method can run only once on a given widget
            // before add reports a duplicate slot name.
            children[0].add("Heading", equipmentLabel);
			
            // Maximum number of lines required.
            finalLines = new BLine[30];
            // Maximum number of rects required.
            finalRects = new BRect[20];
            // Maximum number of labels required.
            finalLabels = new BLabel[20];
            int lineIndex = 0;
            int rectIndex = 0;
            int labelIndex = 0;
            // Map keys must be BHonInteger and values String, or the casts below throw
            // ClassCastException. HashMap order is unspecified, so the numbering of the added
            // slots can differ between runs.
            for (Iterator it = pinLabelMap.keySet().iterator(); it.hasNext();)
            {
                //Get Pin id label
                BHonInteger pinNumber = (BHonInteger) it.next();

                String pinNumberShortName = "Pin_" + Integer.toString(pinNumber.getValue());

                BLabel pinIdLabel = (BLabel) children[0].get(pinNumberShortName);
                // A pin is drawn only when the page already has a "Pin_<n>" label with non-empty
                // text and the pin number is not -1.
                if (pinIdLabel != null && pinIdLabel.getText() != null && !"".equals(pinIdLabel.getText()) &&
                        pinNumber.getValue() != -1)
                {
                    IWiringInfo wiringInfoImpl = ModelFactoryManager.getInstance()
                                                 .getModelFactory(bDeviceInfo)
                                                 .getWiringInfo();
                    String pinName = ((String) pinLabelMap.get(pinNumber));

                    IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance()
                                                   .getModelFactory(bDeviceInfo)
                                                   .getDeviceModel();
												   
                    // Pins whose detail is neither input nor output get no lines, rect or label.
                    Object pinDetail =  deviceModel.getPinDetailForCustomWiring(pinNumber.getValue());
                    if (pinDetail instanceof InputPinDetail
                            || pinDetail instanceof OutputPinDetail)
                    {
                        // Create a new Line object and draw it
                        BLine Line = new BLine();
                        BLine horizontalLine = new BLine();

                        // The connector comes as two geometries: index 0 is the main line and
                        // index 1 the horizontal line.
                        BLineGeom[] result = wiringInfoImpl.getEquipmentConnector(Integer.parseInt(Integer.toString(
                                                 pinNumber.getValue())));
                        Line.setGeom(result[0]);
                        horizontalLine.setGeom(result[1]);

                        // Set line thickness and color and paint the line
                        Line.setStroke(BBrush.make("black"));
                        horizontalLine.setStroke(BBrush.make("black"));
                        finalLines[lineIndex++] = Line;
                        finalLines[lineIndex++] = horizontalLine;

                        // Create a new rectangle object
                        BRect rect = new BRect();
                        BRectGeom rectGeom = wiringInfoImpl.getEquipment(Integer.parseInt(Integer.toString(
                                                 pinNumber.getValue())));
                        // With no equipment geometry, the rect keeps its default geometry and no
                        // fill, yet it is still stored and labelled below.
                        if (null != rectGeom)
                        {
                            rect.setGeom(rectGeom);
                            rect.setFill(BBrush.make("silver"));
                        }
                        finalRects[rectIndex++] = rect;

                        // Create a new equipment label
                        layout = BLayout.makeAbs(rect.getGeom().x() + RECT_GAP,
                                                 rect.getGeom().y() - RECT_GAP,
                                                 rect.getGeom().width() - RECT_GAP,
                                                 rect.getGeom().height() - RECT_GAP);
                        equipmentLabel = new BLabel();
                        equipmentLabel.setText(pinName);
                        equipmentLabel.setLayout(layout);
                        equipmentLabel.setForeground(BBrush.make("black"));
                        equipmentLabel.setFont(BFont.make("11.0pt Tahoma"));

                        pinLabelLayout.put(pinName, rect.getLayout());

                        finalLabels[labelIndex++] = equipmentLabel;
                    }
                }
            }

            // Null entries are skipped. The slot suffix is the array index, so names run
            // "equipmentLine0", "equipmentLine1" and so on in fill order.
            for (int i = 0; i < finalLines.length; i++)
            {
                if (finalLines[i] != null)
                {
                    BLine line = finalLines[i];
                    children[0].add(new StringBuffer("equipmentLine").append(Integer.toString(i)).toString(), line);
                }
            }
			
            for (int i = 0; i < finalRects.length; i++)
            {
                if (finalRects[i] != null)
                {
                    BRect rect = finalRects[i];
                    children[0].add(new StringBuffer("equipmentRect").append(Integer.toString(i)).toString(), rect);
                }
            }
			
            for (int i = 0; i < finalLabels.length; i++)
            {
                if (finalLabels[i] != null)
                {
                    BLabel label = finalLabels[i];
                    children[0].add(new StringBuffer("equipmentLabel").append(Integer.toString(i)).toString(), label);
                }
            }
			
        } //end if
		
    }
    
    /**
     * This method can be overridden by the implementing classes
     * to add lines and rects to the wiring diagram page.
     */
    protected void addPredefinedLinesAndRects(BWidget pxView)
    {
    }
	
    protected void removeAllLinesAndRects(BWidget pxView)
    {
        BComponent[] children = pxView.getChildComponents();
        for (int i = 0; i < children.length; i++)
        {
            // The loop walks a snapshot array, so removing from pxView while looping does not skip
            // entries.
            if (children[i] instanceof BLine)
            {
                pxView.remove(children[i]);
            }
            if (children[i] instanceof BLabel)
            {
                BLabel label = (BLabel)children[i];
                // The class is loaded lazily on first use and cached in a static field. Concurrent
                // first calls may each load it, which gives the same result.
                if (bStringArrayClass == null)
                {
                    bStringArrayClass = loadClass("[Ljavax.baja.sys.BString;", false);
                }
                // Labels with no BString child slots count as equipment labels and are removed;
                // pin labels, which carry such children, stay on the page.
                if (label.getChildren(bStringArrayClass).length == 0)// equipment label
                {
                    pxView.remove(children[i]);
                }
            }
        }
    }
    
    // Loads a class by name, returning its component type unless returnComponentType is true
    static Class loadClass(String name, boolean returnComponentType)
    {
        try
        {
            Class cls = Class.forName(name);
            // With false, the array's component type is returned, so "[Ljavax.baja.sys.BString;"
            // yields the BString class itself.
            if (!returnComponentType) cls = cls.getComponentType();
            return cls;
        }
        catch (ClassNotFoundException e)
        {
            String msg = e.getMessage();
            // A missing class is turned into an Error, so callers do not need to declare a checked
            // exception.
            throw new NoClassDefFoundError(msg);
        }
    }
    
    static Class bStringArrayClass;
}
