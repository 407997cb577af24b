package com.honeywell.ascot.util.ui;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.baja.driver.BDevice;
import javax.baja.file.BIFile;
import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Slot;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.px.PxDecoder;

/**
 * This class is responsible to generate Terminal Overlay Diagram for the
 * IO devices. It provides generateTerminalOverlayDiagram(...) API which does the task
 * of generating the Overlay Diagram for the given IO Device. That generated diagram will not
 * be effected any change that is happening in the Bean, but only for the diagram it 
 *  generates.
 * 
 */
public class GenerateTerminalOverlayDiagramHandler
{
    /**
     * This is the most characters of an output name shown on a pin label; longer names are cut
     * off.
     */
    private static final int IONAME_LEN = 6;
    
    public GenerateTerminalOverlayDiagramHandler()
    {
    }
    
    /**
     * Method which generates the Terminal Overlay Diagram for the given
     * device, using an empty outputs map.
     * </br>
     * @param deviceImageOrd Device Image Ord
     * @param deviceBean IO Device Bean
     * @return outPutOrd
     * @throws UnresolvedException, Exception
     */
    public String generateTerminalOverlayDiagram(String deviceImageOrd, IDeviceBean deviceBean, BDeviceInfo info)
    throws UnresolvedException, Exception 
    {
        // An empty map means only the default pin labels and the heading are applied.
        return editOverlayDiagramPxPage(deviceImageOrd, new HashMap(), info);
    }
    
    /**
     * Method which edits the Representative diagram with the 
     * device information from the outputs map.
     * </br>
     * @param deviceImageOrd Device Image Ord
     * @param outputsMap Map containing the IO Device outputs
     * @return outPutOrd
     */
    public String editOverlayDiagramPxPage(String deviceImageOrd, HashMap outputsMap, BDeviceInfo info)
    throws UnresolvedException, Exception 
    {
        BIFile imageFile = null;
        String outputOrd = "";
        
        // The ord must resolve to a Px file, otherwise the cast throws ClassCastException.
        imageFile = (BIFile) BOrd.make(deviceImageOrd).resolve().get();

        PxDecoder dec = new PxDecoder(imageFile);
        BWidget px = dec.decodeDocument();
        BWidget[] panels = px.getChildWidgets();
        
        // When the document has no child widgets, nothing is stored and an empty string is
        // returned.
        if(panels != null && panels.length > 0)
        {
            //Assuming First Child to be the noslot of the Px View.
            BWidget panel = panels[0];
            
            // Default labels are set first so that the output names applied below replace them.
            resetTheDefaultLabels(panel, info);
            
            BDevice device = (BDevice) info.getDeviceORD().resolve().get();
            String devName = device.getDisplayName(null);
            
            // The heading is placed at 10,10 with a size of 340x20 inside the first panel.
            BLayout layout = BLayout.makeAbs(10,  10, 340, 20);
            BLabel label = new BLabel();
            label.setText("Overlay Diagram for " + devName);
            label.setLayout(layout);
            label.setForeground(BBrush.make("black"));
            label.setHalign(BHalign.left);
            label.setFont(BFont.make("bold underline 14.0pt Tahoma"));
            // If the panel already has a "Heading" slot, this add may fail.
            panel.add("Heading", label);

            Iterator mapItr = outputsMap.keySet().iterator();

            // First Iterate through the output Map and find the respective outputs available on the panel,
            // If it found on the Panel, update the value with Name.

            // Each Key in Map represents the Output Number and the corresponding Value represents the 
            // Output Name.
            while(mapItr.hasNext())
            {
                BHonInteger key = (BHonInteger)mapItr.next();
                // A map key of 3, for example, looks for a label that has a "Pin_3" slot.
                String obj = "Pin_" + Integer.toString(key.getValue());
                
                // Pins 0 and -1 are skipped, so those keys never change a label.
                if( -1 != key.getValue() && key.getValue() != 0 )
                {
                    // Rejecting Pin_0 and Pin_-1
                    // Get the label on which respective output is available and update with Output name.
                    BLabel plabel = getLabelWithPinNumber( panel.getChildren(BLabel.class), obj );
    
                    if(plabel != null && plabel.getText() != null)
                    {
                        // The map values must be Strings, otherwise the cast throws.
                        String outName = (String)outputsMap.get(key);
                        
                        // output name shall be restricted to 6 characters
                        if( outName.length() > IONAME_LEN)
                            outName = outName.substring(0, IONAME_LEN);
        
                        // Depending on the Text Alignment value, append the output name with respective number of spaces.
                        if( plabel.getTextToIconAlign() == BAlign.left )
                            plabel.setText("             "+outName);
                        else
                            plabel.setText(outName+"       ");
                    }
                }
            }
            
            //Adding the Current Px Content to Ascot File Space.
            String deviceOrd = info.getDeviceORD().toString();
            // The key is everything after "slot:" in the device ord; if "slot:" is missing,
            // indexOf gives -1 and the key starts at index 4.
            String key = deviceOrd.substring(deviceOrd.indexOf("slot:")+"slot:".length());
            
            // Generating the diagram again for the same device replaces the earlier one under the
            // same key.
            AscotPxDataContainer.getInstance().addPxContent(key, px);
            outputOrd = "local:|ascot-px:"+key;
        }
        return outputOrd;
    }

    /** Sets the text of output labels to the pin label from the device model */
    private final void resetTheDefaultLabels( BWidget panel, BDeviceInfo info )
    {
        try
        {
            // Any failure, such as a pin name that is not a number, stops the loop; the remaining
            // labels keep their text and the error is only printed.
            BComponent[] pComp = panel.getChildComponents();
            BLabel plabel;
            for(int labelIndex=0; labelIndex<pComp.length; labelIndex++)
            {
                if(pComp[labelIndex] instanceof BLabel)
                {
                    Slot s = null;
                    String pinNum = null;
                    plabel = (BLabel)pComp[labelIndex];
                    Slot[] labelSlots = plabel.getSlotsArray();
                    Object[] pins = plabel.getChildren(BString.class);
                    
                    if(labelSlots.length > 0) 
                    {
                        for(int i=0; i<labelSlots.length; i++) 
                        {
                            s = labelSlots[i];
                            if(s != null && s.isProperty()) 
                            {
                                BValue v = plabel.get(s.getName());
                                if(v != null && v instanceof BString) 
                                {
                                    String slotName = s.getName();
                                    // The first BString property whose name contains "Pin_"
                                    // supplies the pin; "Pin_12" gives "12".
                                    if(slotName.indexOf("Pin_") != -1)
                                    {
                                        pinNum = slotName.substring(slotName.lastIndexOf("_")+1);
                                        break;
                                    }
                                }
                            }
                        }
                    }    

                    // Labels with no pin slot or no BString children keep their text.
                    if(pinNum == null || pins.length == 0)
                        continue;
                    
                    int pin = Integer.parseInt(pinNum);
                    String label = ModelFactoryManager.getInstance().getModelFactory( info )
                            .getDeviceModel().getPinNumber(pin).getLabel();
                    
                    // Show the pin's default label, padded according to the text alignment.
                    if( plabel.getTextToIconAlign() == BAlign.left )
                        plabel.setText("             "+label);
                    else
                        plabel.setText(label+"       ");
                }
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    private final BLabel getLabelWithPinNumber(Object[] plabels, String pnum) 
    {
        BLabel plabel = null;
        for(int i=0; i<plabels.length; i++) 
        {
            // The caller passes only BLabel children, so this cast holds.
            BLabel pl = (BLabel)plabels[i];
            if(pl.get(pnum) != null) 
            {
                plabel = pl;
                break;
            }
        }
        
        // Returns null when no label has the pin slot.
        return plabel;
    }

}
