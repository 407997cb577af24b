/*
 * Moves values between framework beans (BHonFloat, BHonInteger, BHonString, BHonEnum, BHonBoolean)
 * and Baja UI widgets in both directions, and reports framework error and warning messages in
 * dialogs. The set and fill methods push a bean's value, visibility, enabled state and facets into
 * a widget, and the copy methods read the edited state back into the bean, so a screen fills its
 * widgets before display and copies them back after the user acts. Unit labels for numeric fields
 * join the display-unit symbol with a bracketed range from getRangeText, which converts the facet
 * min and max from the "units" unit to "DISPLAY_UNIT" and rounds them with adjustPrecision.
 * Wherever a null lexicon is passed, the module lexicon of BUIFWContainer is used instead. Apart
 * from the constants, nothing is shared between calls: every method works only on its arguments,
 * and CustomDisplayInfo holds the replacement map and lexicon for a single drop down.
 */
package com.honeywell.ascot.util.ui;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.IDisplayInfo;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.BErrorDialog;
import com.honeywell.layout.util.BWarningDialog;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.log.Log;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

// This class has functions required globally for implementing various bits of
// UI logic. Many of these deal with setting the controls based on
// parameters specified in the hon... bean objects returned by the framework.
public class UIUtilityClass
{
    // Values for colorscheme required
    public static final BBrush   BRUSHHEADINGBKGRND             = BBrush.makeSolid(BColor.make(0,102,153));
    /**
     * Heading colours and fonts are built once at class load and shared as constants by every
     * screen that uses them.
     */
    public static final BBrush   BRUSHHEADINGFRGRND             = BBrush.makeSolid(BColor.white);
    public static final BBrush   BRUSHSUBHEADINGBKGRND          = BBrush.makeSolid(BColor.make(182,180,172));
    public static final BFont    FONTGROUPHEADING               = BFont.make("bold 11pt");
    public static final BFont    FONTHEADING                    = BFont.make("bold 12pt"); 
    
    /**
     * Background brush for pane headings; like the other brushes, it is a solid brush made from an
     * RGB colour.
     */
    public static final BBrush   BRUSHPANEHEADINGBKGRND         = BBrush.makeSolid(BColor.make(145,171,201));
    
    /**
     * Shared log named "ascotUI", created once when the class loads.
     */
    public static final Log      LOG                            = Log.getLog("ascotUI");
   
    // this initial size to be allocated for the StringBuffer used locally in
    // getFormatter()
    public static final int      STRINGBUFFERSIZE               = 16;

    /**
     * Fills the drop down's list by hand with one lexicon text per ordinal of the bean's enum
     * range, in range order, then selects the current value by matching its text.
     */
    public static final void fillEnumDropDown( BEnumDropDown p_oEnumDropDown,
            BHonEnum p_oBHonEnum,  String p_sReplStrTagPrefix, Lexicon p_oLexicon )
    {
        Lexicon lx = p_oLexicon ;
        // The range gives both the list contents and the ordinals; the bean's current value gives
        // only the selection.
        BEnumRange oRange = p_oBHonEnum.getValue().getRange();
        
        BList oList = p_oEnumDropDown.getList();
        // Clearing first means a repeated call replaces the items rather than appending a second
        // copy of the whole range.
        oList.removeAllItems();

        BFacets facets = p_oBHonEnum.getFacets();

        if ( facets != null )
        {
            p_oBHonEnum.setFacets(facets);
        }

        p_oEnumDropDown.setVisible(p_oBHonEnum.getIsVisible());
        p_oEnumDropDown.setEnabled(p_oBHonEnum.getIsEnabled());

        if(lx == null)
        {
            lx = getLexicon();
        }

        // Tags are read by ordinal rather than by index, so ranges with gaps, such as ordinals 0,
        // 3 and 7, still map each tag correctly.
        int [] aRanges = oRange.getOrdinals();

        for(int i = 0; i < aRanges.length; i ++)
        {
            //additions to check for string replcement values
            String sTagMsgTxt = extractTag(oRange.getTag(aRanges[i]),p_sReplStrTagPrefix);
            // A tag with no lexicon entry is added as whatever text the lexicon returns for it,
            // and the selection below must produce the same text for a match.
            oList.addItem(lx.getText(sTagMsgTxt));
        }

        String sTagMsgTxt = extractTag(p_oBHonEnum.getValue().getTag(),p_sReplStrTagPrefix);
        // Selection works on display text, so the current tag must be translated the same way as
        // the items or no item will match.
        p_oEnumDropDown.getList().setSelectedItem(lx.getText(sTagMsgTxt));
   }
    // Returns the tag unchanged; the prefix is not used
    public static String extractTag(String p_sTagMsgTxt, String p_sReplStrTagPrefix)
    {
        return p_sTagMsgTxt ;
    }
    
    // When null is passed as lexicon, the module lexicon is used
    public static final void fillEnumDropDown( BEnumDropDown p_oEnumDropDown,
            BHonEnum p_oBHonEnum, BLabel p_oLabel, Lexicon p_oLexicon )
    {
        Lexicon lx = p_oLexicon ;
        if (lx == null)
            lx = getLexicon();
        // Here the drop down builds its own items from the enum value and the lexicon, unlike the
        // overload above that fills the list item by item.
        p_oEnumDropDown.setEnum(p_oBHonEnum.getValue(),lx);
        p_oEnumDropDown.setVisible(p_oBHonEnum.getIsVisible());
        p_oEnumDropDown.setEnabled(p_oBHonEnum.getIsEnabled());

        BFacets facets = p_oBHonEnum.getFacets();
        if ( facets != null )
        {
            p_oBHonEnum.setFacets(facets);
        }

        if ( p_oLabel != null)
        {
            // The unit symbol for an enum comes from the "units" facet, whereas the float and
            // integer setters read "DISPLAY_UNIT"; BUnit.NULL and a missing facet both clear the
            // label.
            BUnit displayUnit = (BUnit)p_oBHonEnum.getFacets().get("units") ;
            if(displayUnit != null && !displayUnit.equals (BUnit.NULL))
                p_oLabel.setText(displayUnit.getSymbol());
            else
                p_oLabel.setText("");
        }
    }
   
    /**
     * Like the overloads above, but tags that are keys of p_oMap get replacement text built from
     * the mapped argument array; a null map gives plain lexicon translation of every tag.
     */
    public static final void fillEnumDropDown( BEnumDropDown p_oEnumDropDown,
            BHonEnum p_oBHonEnum, BLabel p_oLabel, Lexicon p_oLexicon, Map p_oMap, String p_sReplStrTagPrefix)
    {
        Lexicon lx = p_oLexicon ;
        BEnumRange oRange = p_oBHonEnum.getValue().getRange();
        
        BEnumRange oNewRange ;
        
        // Only when a replacement map is given is the current value passed to setTempEnumVal
        // before the enum is set.
        if (p_oMap != null)
        {
            p_oEnumDropDown.setTempEnumVal(p_oBHonEnum.getValue());
        }

        BFacets facets = p_oBHonEnum.getFacets();
        if ( facets != null )
        {
            p_oBHonEnum.setFacets(facets);
        }

        p_oEnumDropDown.setVisible(p_oBHonEnum.getIsVisible());
        p_oEnumDropDown.setEnabled(p_oBHonEnum.getIsEnabled());

        if ( p_oLabel != null)
        {
            BUnit displayUnit = (BUnit)facets.get("units") ;
            if(displayUnit != null && !displayUnit.equals (BUnit.NULL))
                p_oLabel.setText(displayUnit.getSymbol());
            else
                p_oLabel.setText("");
        }
        
        if(lx == null)
        {
            lx = getLexicon();
        }

        // Parallel arrays: aOldTags[i] holds the display text for aOldOrdinals[i], so
        // BEnumRange.make can pair them again in the same order.
        int [] aOldRanges = oRange.getOrdinals();
        int iOrdinalsSize = aOldRanges.length;
        String [] aOldTags = new String [iOrdinalsSize];
        int [] aOldOrdinals = new int [iOrdinalsSize];

        // Holds the argument array of the last matched key; it is declared outside the loop but is
        // only read straight after being assigned.
        Object [] oNewArgs = (Object [])null  ;
        for(int i = 0; i < iOrdinalsSize ; i ++)
        {   
            //additions to check for string replcement values
            String sTagMsgTxt = oRange.getTag(aOldRanges[i]);
            boolean bReplacementTag = false ;
            search:
            {
                // Map keys are cast to String, so a map keyed by anything else fails with a
                // ClassCastException on the first key read.
                if (p_oMap != null)
                {
                    Set oKeys = p_oMap.keySet() ;
                    Iterator oIter = oKeys.iterator() ;
                    String sHashMapKey ;
                    
                    while(oIter.hasNext())
                    {
                        sHashMapKey = (String)oIter.next() ;
                        if (sHashMapKey.equals(sTagMsgTxt))
                        {
                            oNewArgs = (Object[])p_oMap.get(sHashMapKey);
                            // A matching key mapped to null or to an empty array is treated as no
                            // match, and the tag falls back to plain lexicon text.
                            if(oNewArgs != null && oNewArgs.length > 0)
                            {  
                                bReplacementTag = true ;
                                // With a prefix, the prefix is a lexicon key whose text is filled
                                // with the arguments; without one, the first argument itself
                                // becomes the text and must be a String. For example, key
                                // "sensor1" mapped to {"Inlet"} with a null prefix shows "Inlet".
                                if(p_sReplStrTagPrefix != null)
                                    sTagMsgTxt = lx.getText(p_sReplStrTagPrefix, oNewArgs );
                                else
                                    sTagMsgTxt = (String)oNewArgs[0] ;
                                // Leaves the labelled block at once; since map keys are unique, at
                                // most one key can match a tag anyway.
                                break search ;
                            }                                            
                            
                        }
                    }
                }                           
            }
            // Replacement text is already final, so only plain tags go through the lexicon here.
            if (!bReplacementTag)
                aOldTags [i] = lx.getText(sTagMsgTxt);   //additions to check for string replcement values 
            else
                aOldTags [i] = sTagMsgTxt ;
            aOldOrdinals [i] = aOldRanges[i];
            
        }
       
       // The translated tags are used only on this path; with a map, the display info below works
       // out the text for each tag itself.
       if(p_oMap == null)
       {
           int iActualValueOrdinal = p_oBHonEnum.getValue().getOrdinal() ;
           // The new range keeps the original ordinals but uses the translated texts as tags.
           oNewRange = BEnumRange.make (aOldOrdinals, aOldTags);
           
           // Looking up the same ordinal in the new range keeps the current selection while
           // showing its translated tag.
           p_oEnumDropDown.setEnum (oNewRange.get(iActualValueOrdinal),lx);
       }
       else
       {
           // CustomDisplayInfo keeps references to the map and the lexicon, not copies, so later
           // changes to the map affect the texts it returns.
           IDisplayInfo oDispInfo = new CustomDisplayInfo (p_oMap, lx) ;
           p_oEnumDropDown.setEnum (p_oBHonEnum.getValue(), oDispInfo) ; 
       }
       
   }

    // Function added to set Float text based on facet properties
    public static final void setFloatText( BHonFloat p_oBHonFloat,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel )
    {
        // Visibility and enabled state are copied from the bean before anything else, so they are
        // applied even if a later step fails.
        p_oFltTxtField.setVisible(p_oBHonFloat.getIsVisible());
        p_oFltTxtField.setEnabled(p_oBHonFloat.getIsEnabled());
        
        // This line of code extracts the facets from the baja float and in turn sets it on
        // the FloatTxtField thereby allowing it to display the float value with the
        // specified number of decimals (called precision).        
        BFacets       oFacets     = p_oBHonFloat.getFacets() ;
        p_oFltTxtField.setFacets (oFacets);
        
        // Defaults to 2 decimals when the facets have no "precision"; getRangeText instead
        // defaults to 0, so the field and its range label can round differently.
        int iPrecision = oFacets.geti("precision", 2);
        
        p_oFltTxtField.setPrecisionCheck(iPrecision);
        
        StringBuffer      oSB         = new StringBuffer() ;
       
        
        // The unrounded bean value is kept as the field's actual value, while the text below shows
        // it rounded to the precision.
        p_oFltTxtField.setActualValue(p_oBHonFloat.getValue());
        
        DecimalFormat     oFormatter  = getFormatter(iPrecision) ;
        
        // With precision 2, a value of 3.14159 becomes "3.14" through the pattern "#0.00".
        String sFormText = oFormatter.format(p_oBHonFloat.getValue());
        p_oFltTxtField.setText(sFormText);
        // Any value whose text reads as zero is shown as "0.0" whatever the precision. For
        // example, -0.004 at precision 2 formats as "-0.00", which parses to -0.0, and 0 == -0.0
        // holds, so the text is replaced; 0.004 gives "0.00" and is replaced the same way.
        if((0 == oFormatter.parse(sFormText, new ParsePosition(0)).doubleValue()))
        {
         p_oFltTxtField.setText("0.0");
        }
        
        if ( p_oLabel != null )
        {
            // A missing or BUnit.NULL display unit adds nothing, so the label then carries only
            // the range text.
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");
            
            oSB.append(getRangeText(oFacets, null, null)) ;
            // The leading space separates the label from the text field it follows. For example,
            // with unit symbol "m" and facets min 0, max 100 and precision 0, the label reads " m
            // [ 0 - 100 ]".
            p_oLabel.setText(new StringBuffer(" ").append(oSB.toString()).toString()) ;// space when label has to follow textfield
        }
    }
    
    //The function is the same as the one above except there is a Static Minimum String Value
    // which will be substituted in the place of min.
    public static final void setFloatTextStaticMin( BHonFloat p_oBHonFloat,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel,String p_sStaticMin )
    {
        // Same steps as setFloatText, except that the text has no zero check and p_sStaticMin
        // replaces the computed lower bound in the label.
        p_oFltTxtField.setVisible(p_oBHonFloat.getIsVisible());
        p_oFltTxtField.setEnabled(p_oBHonFloat.getIsEnabled());
        
        // This line of code extracts the facets from the baja float and in turn sets it on
        // the FloatTxtField thereby allowing it to display the float value with the
        // specified number of decimals (called precision).        
        BFacets       oFacets     = p_oBHonFloat.getFacets() ;
        p_oFltTxtField.setFacets (oFacets);
        
        int iPrecision = oFacets.geti("precision", 2);
        
        p_oFltTxtField.setPrecisionCheck(iPrecision);
        
        StringBuffer      oSB         = new StringBuffer() ;
        p_oFltTxtField.setActualValue(p_oBHonFloat.getValue());
        // The text is formatted from the rounded value with no zero replacement, so -0.004 at
        // precision 2 shows "-0.00" here.
        p_oFltTxtField.setText(getFormatter(iPrecision).format(p_oBHonFloat.getValue()));
        
        if ( p_oLabel != null )
        {
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");
            
            // Only the lower bound is replaced by the given text; the upper bound is still
            // converted and rounded from the facets.
            oSB.append(getRangeText(oFacets, p_sStaticMin, null)) ;
            p_oLabel.setText(new StringBuffer(" ").append(oSB.toString()).toString()) ;
        }
    }
    
    //The function is the same as the one above except there is a Static Maximum String Value
    // which will be substituted in the place of max.
    public static final void setFloatTextStaticMax( BHonFloat p_oBHonFloat,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel,String p_sStaticMax )
    {
        p_oFltTxtField.setVisible(p_oBHonFloat.getIsVisible());
        p_oFltTxtField.setEnabled(p_oBHonFloat.getIsEnabled());
        
        // This line of code extracts the facets from the baja float and in turn sets it on
        // the FloatTxtField thereby allowing it to display the float value with the
        // specified number of decimals (called precision).        
        BFacets       oFacets     = p_oBHonFloat.getFacets() ;
        p_oFltTxtField.setFacets (oFacets);
        
        int iPrecision = oFacets.geti("precision", 2);
        
        p_oFltTxtField.setPrecisionCheck(iPrecision);
        
        StringBuffer      oSB         = new StringBuffer() ;
        p_oFltTxtField.setActualValue(p_oBHonFloat.getValue());
        // Same formatting as setFloatTextStaticMin; only the bound that gets replaced differs.
        p_oFltTxtField.setText(getFormatter(iPrecision).format(p_oBHonFloat.getValue()));
        
        if ( p_oLabel != null )
        {
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");
            
            // Only the upper bound is replaced by the given text; the lower bound still comes from
            // the facets.
            oSB.append(getRangeText(oFacets, null, p_sStaticMax)) ;
            p_oLabel.setText(new StringBuffer(" ").append(oSB.toString()).toString()) ;
        }
    }    
    
    // p_bRange selects the unit-converted range text instead of the raw facet min and max
     public static final void setFloatText( BHonFloat p_oBHonFloat,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel, boolean p_bRange )
    {
        // Same steps as the three-argument setFloatText up to the label, except that there is no
        // zero replacement of the text.
        p_oFltTxtField.setVisible(p_oBHonFloat.getIsVisible());
        p_oFltTxtField.setEnabled(p_oBHonFloat.getIsEnabled());
        
        // This line of code extracts the facets from the baja float and in turn sets it on
        // the FloatTxtField thereby allowing it to display the float value with the
        // specified number of decimals (called precision).
        BFacets       oFacets     = p_oBHonFloat.getFacets() ;
        p_oFltTxtField.setFacets (oFacets);
        
        int iPrecision = oFacets.geti("precision", 2);
        
        p_oFltTxtField.setPrecisionCheck(iPrecision);
        
        StringBuffer      oSB         = new StringBuffer() ;
        p_oFltTxtField.setActualValue(p_oBHonFloat.getValue());
        p_oFltTxtField.setText(getFormatter(iPrecision).format(p_oBHonFloat.getValue()));
        if ( p_oLabel != null )
        {
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");

            // With p_bRange false, the raw facet bounds are appended as floats, so min 0 and max
            // 100 read " [0.0 - 100.0]".
            oSB.append(getRangeText(oFacets, p_bRange)) ;
            // No leading space is added here, unlike the other setters, so the label starts
            // directly with the unit symbol.
            p_oLabel.setText(oSB.toString()) ;
        }
    }
    
    /**
     * Fills the field and unit label as the three-argument overload does, then writes the range on
     * its own into a second label.
     */
    public static final void setFloatText( BHonFloat p_oBHonFloat,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel, BLabel p_oRangeLabel )
    {
        setFloatText (p_oBHonFloat, p_oFltTxtField, p_oLabel) ;
        // The range is built again from the same facets, so it appears both in the unit label and
        // in the range label.
        String oRangeTxt = getRangeText(p_oBHonFloat.getFacets(), null, null) ;
        if (p_oRangeLabel != null)
            p_oRangeLabel.setText(new StringBuffer(" ").append(oRangeTxt).toString());   // space when label has to follow textfield
    }

    // when p_bRange is false the raw facet min and max are used
    private static final String getRangeText (BFacets p_oFacets, boolean p_bRange)
    {
        // Dispatches on p_bRange: true gives the converted and rounded text, false gives the raw
        // facet floats.
        StringBuffer oSB = new StringBuffer () ;
        if (p_bRange)
            oSB.append(getRangeText(p_oFacets, null, null)) ;
        else
        {
            // A missing "min" or "max" facet reads as 0, so facets without bounds show " [0.0 -
            // 0.0]".
            float fMin = p_oFacets.getf("min", 0) ;
            float fMax = p_oFacets.getf("max", 0) ;
            oSB.append(new StringBuffer(" [").append(fMin).append(" - ").
                    append(fMax).append(']').toString());
        }
        return oSB.toString() ;
    }


    // builds the range text from the facets; a non-null min or max text
    // replaces the computed bound
    private static final String getRangeText (BFacets p_oFacets, String p_oMinTxt, String p_oMaxTxt)
    {
        // Output always has the form "  [ min - max ]", two leading spaces included, whichever
        // branch runs.
        StringBuffer oSB = new StringBuffer() ;
        // Missing bounds default to 0, so a missing range shows "  [ 0 - 0 ]" at precision 0.
        float fOrgMin = p_oFacets.getf("min", 0) ;  //minimum value of the range
        float fOrgMax = p_oFacets.getf("max", 0) ;  //maximum value of the range
        // The display unit chooses the branch: with one, the bounds are converted from the "units"
        // unit; without one, they are only rounded.
        BUnit oDisplayUnit = (BUnit)p_oFacets.get("DISPLAY_UNIT") ; //display unit
        // Precision defaults to 0 here, which makes the bounds print as whole numbers.
        int iPrecision = p_oFacets.geti("precision", 0) ;  //precision
        double dMax = (double)fOrgMax ;
        double dMin = (double)fOrgMin ;
        double dConvertedMaxValue = 0;
        double dConvertedMinValue = 0;
        oSB.append("  [ ") ;
        // Both a missing facet and BUnit.NULL fall through to the general case below.
        if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
        {
            // When "units" is missing, the converted values are never computed and dMin and dMax
            // keep the raw, unrounded facet bounds.
            BUnit oOriginalUnit = (BUnit)p_oFacets.get("units") ;   //get the original unit off the facets
            if (oOriginalUnit != null)
            {
                // One foot per minute is 0.3048 m times 60, which is 18.288 meters per hour, so a
                // min of 10 ft/min becomes 182.88 m/h and, at precision 1, prints as 182.9.
                if ((oDisplayUnit.getUnitName().equals("meters per hour") && oOriginalUnit.getUnitName().equals("feet per minute")))
                {
                    dConvertedMinValue = (double) fOrgMin * 18.288;
                    dConvertedMaxValue = (double) fOrgMax * 18.288;
                }
                else
                {
                    // Every other unit pair is converted by UnitsConverterUtility, which also
                    // receives the precision.
                    dConvertedMinValue = UnitsConverterUtility.convertTo(oOriginalUnit, oDisplayUnit, iPrecision, fOrgMin);
                    dConvertedMaxValue = UnitsConverterUtility.convertTo(oOriginalUnit, oDisplayUnit, iPrecision, fOrgMax);
                }

                // Converted bounds are rounded to the precision before printing, as in the general
                // case.
                dMin = adjustPrecision(dConvertedMinValue, iPrecision) ;
                dMax = adjustPrecision(dConvertedMaxValue, iPrecision) ;
            }


            // A caller-supplied text replaces the lower bound as it stands, with no rounding or
            // conversion.
            if (p_oMinTxt != null)
                oSB.append(p_oMinTxt) ;
            else
            {
                // At precision 0 the bound is cast to int, which truncates toward zero, so a
                // converted 182.88 that reached here unrounded would print as 182.
                if (iPrecision == 0)
                    oSB.append((int)dMin) ;
                else
                    oSB.append(dMin) ;
            }
            oSB.append(" - ") ;
            if (p_oMaxTxt != null)
                oSB.append(p_oMaxTxt) ;
            else
            {
                if (iPrecision == 0)
                    oSB.append((int)dMax) ;
                else
                    oSB.append(dMax) ;
            }

        }
        else    //the general case
        {   
            // The facets hold floats, so 0.1f widens to 0.10000000149011612; rounding at precision
            // 1 brings it back to 0.1 before it is printed.
            double dTempMin = dMin ;
            double dTempMax = dMax ; 
            dMin = adjustPrecision(dTempMin, iPrecision) ;
            dMax = adjustPrecision(dTempMax, iPrecision) ;
            
            if (p_oMinTxt != null)
                oSB.append(p_oMinTxt) ;
            else
            {
                if (iPrecision == 0)
                    oSB.append((int)dMin) ;
                else
                    oSB.append(dMin) ;
            }
            oSB.append(" - ") ;
            if (p_oMaxTxt != null)
                oSB.append(p_oMaxTxt) ;
            else
            {
                if (iPrecision == 0)
                    oSB.append((int)dMax) ;
                else
                    oSB.append(dMax) ;
            }
        }
        oSB.append(" ]") ;  //make it into a bracketed entity
        return oSB.toString() ;
    }

    /**
     * Rounds half up to p_iPrecision decimals through a power of ten, for example 3.14159 at
     * precision 2 gives round(314.159) / 100 = 3.14.
     */
    private static final double adjustPrecision (double p_dMinValue, int p_iPrecision)
    {
        // A negative precision returns the value unrounded; precision 0 rounds to a whole number.
        if (p_iPrecision < 0)
            return p_dMinValue ;

        int iCount = 0 ;
        double dTenPower = 1.0 ;
        // The power of ten is built by repeated multiplication, so precision 3 gives 1000.0.
        for (iCount = 0 ; iCount < p_iPrecision ; iCount ++)
            dTenPower *= 10 ;

        // Math.round returns a long, so a value times the power of ten beyond the long range is
        // clamped before the division.
        return (double)Math.round(p_dMinValue * dTenPower)/dTenPower ;
    }

    /**
     * Shows the bean's value translated through the lexicon, so the value is treated as a lexicon
     * key; facets are not copied to the field.
     */
    public static final void setStringText( BHonString p_oBHonStr, BTextField p_TxtField, Lexicon p_oLexicon )
    {
        Lexicon lx = p_oLexicon ;
        p_TxtField.setVisible(p_oBHonStr.getIsVisible());
        p_TxtField.setEnabled(p_oBHonStr.getIsEnabled());
        if(lx == null)
        {
            lx = getLexicon();
        }

        // Text with no lexicon entry comes back as whatever the lexicon returns for an unknown
        // key.
        p_TxtField.setText(lx.getText(p_oBHonStr.getValue()));
    }

    /**
     * p_bLex chooses between treating the bean value as a lexicon key and showing it as it stands;
     * facets are copied after the text.
     */
    public static final void setStringText( BHonString p_oBHonStr, BStringTextField p_TxtField, Lexicon p_oLexicon, boolean p_bLex )
    {
        Lexicon lx = p_oLexicon ;
        p_TxtField.setVisible(p_oBHonStr.getIsVisible());
        p_TxtField.setEnabled(p_oBHonStr.getIsEnabled());

        if (p_bLex)
        {
            if(lx == null)
            {
                lx = getLexicon() ;
            }

            p_TxtField.setText(lx.getText(p_oBHonStr.getValue()));
        }
        else
        {
            // With translation off, the lexicon argument is ignored entirely, even when it is
            // null.
            p_TxtField.setText(p_oBHonStr.getValue()) ;
        }
        
        // The facets set here are what copyStringBeanProperties later copies back into the bean.
        p_TxtField.setFacets (p_oBHonStr.getFacets()) ;
    }
    
    /**
     * Always translates through the lexicon.
     */
    public static final void setStringText( BHonString p_oBHonStr, BStringTextField p_TxtField, Lexicon p_oLexicon)
    {
        setStringText ( p_oBHonStr, p_TxtField, p_oLexicon, true) ;

    }

   
    
    // the text is looked up in the lexicon; when null is passed the module lexicon is used
    public static final void setStringText( BHonString p_oBHonStr, BLabel p_oLabel, Lexicon p_oLexicon )
    {
        Lexicon lx = p_oLexicon ; 
        p_oLabel.setVisible(p_oBHonStr.getIsVisible());
        p_oLabel.setEnabled(p_oBHonStr.getIsEnabled());
        if(lx == null)
        {
            lx = getLexicon();
        }
        // A label gets translated text, so copying it back with copyStringBeanProperties stores
        // the translation rather than the key.
        p_oLabel.setText(lx.getText(p_oBHonStr.getValue()));
    }

    // Sets the text of an integer value in a float text field
    public static final void setIntText( BHonInteger p_oBHonInt,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel )
    {
        p_oFltTxtField.setVisible(p_oBHonInt.getIsVisible());
        p_oFltTxtField.setEnabled(p_oBHonInt.getIsEnabled());
        
        // This line of code extracts the facets from the baja int and in turn sets it on
        // the FloatTxtField thereby allowing it to display the float value with the
        // specified number of decimals (called precision).        
        BFacets      oFacets     = p_oBHonInt.getFacets() ;
        p_oFltTxtField.setFacets (oFacets);
        
        // Precision is fixed at 0 for integers, so the facet "precision" has no effect on the
        // field text.
        int iPrecision = 0;
        
        p_oFltTxtField.setPrecisionCheck(iPrecision);
        
        StringBuffer      oSB         = new StringBuffer() ;
        
        // The pattern "#0" prints the integer with no decimal point, for example 42 as "42".
        p_oFltTxtField.setText(getFormatter(iPrecision).format(p_oBHonInt.getValue()));
        
        if ( p_oLabel != null )
        {
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");
            
            oSB.append(getRangeText(oFacets, null, null)) ;
            p_oLabel.setText(new StringBuffer(" ").append(oSB.toString()).toString()) ;  // space when label has to follow textfield
        }
    }
    
    // also sets the range label
    public static final void setIntText( BHonInteger p_oBHonInt,
            BFloatTextField p_oFltTxtField, BLabel p_oLabel, BLabel p_oRangeLabel )
    {
        // The range is written both into the unit label and into the separate range label.
        setIntText (p_oBHonInt, p_oFltTxtField, p_oLabel) ;
        String oRangeTxt = getRangeText(p_oBHonInt.getFacets(), null, null) ;
        if (p_oRangeLabel != null)           
            p_oRangeLabel.setText(new StringBuffer(" ").append(oRangeTxt).toString());   // space when label has to follow textfield
    }
    
    // Sets the text of an integer text field and its unit label
    public static final void setIntText( BHonInteger p_oBHonInt,
            BIntegerTextField p_oIntTxtField, BLabel p_oLabel )
    {
        // A pad of 0 is passed on to padZeros.
        setIntText (p_oBHonInt, p_oIntTxtField, p_oLabel, 0) ;        
    }
    
    /**
     * Integer field variant whose text is the value's decimal digits passed through
     * TextUtil.padZeros with the p_iPad width.
     */
    public static final void setIntText( BHonInteger p_oBHonInt,
            BIntegerTextField p_oIntTxtField, BLabel p_oLabel, int p_iPad )
    {
        p_oIntTxtField.setVisible(p_oBHonInt.getIsVisible());
        p_oIntTxtField.setEnabled(p_oBHonInt.getIsEnabled());
        // The field text is set before the facets are applied, the reverse of the float setters.
        p_oIntTxtField.setText(TextUtil.padZeros (String.valueOf(p_oBHonInt.getValue()), p_iPad)) ;
        
        BFacets      oFacets     = p_oBHonInt.getFacets() ;
        p_oIntTxtField.setFacets (oFacets);
        
        StringBuffer      oSB         = new StringBuffer() ;
        
        if ( p_oLabel != null )
        {
            BUnit oDisplayUnit = (BUnit)oFacets.get("DISPLAY_UNIT") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                oSB.append(oDisplayUnit.getSymbol());
            else
                oSB.append("");
            
            oSB.append(getRangeText(oFacets, null, null)) ;
            
            p_oLabel.setText(new StringBuffer(" ").append(oSB.toString()).toString()) ;
        }
        
    }
    
    /**
     * Same as the float version: the range text is added to the unit label and also to the range
     * label.
     */
    public static final void setIntText( BHonInteger p_oBHonInt,
            BIntegerTextField p_oIntTxtField, BLabel p_oLabel, BLabel p_oRangeLabel )
    {
        setIntText (p_oBHonInt, p_oIntTxtField, p_oLabel) ;
        String oRangeTxt = getRangeText(p_oBHonInt.getFacets(), null, null) ;
        if (p_oRangeLabel != null)            
            p_oRangeLabel.setText(new StringBuffer(" ").append(oRangeTxt).toString());   // space when label has to follow textfield
    }    
    
    
    /**
     * Reads the field's actual value into the bean; on a NumberFormatException it shows an error
     * dialog over the field and rethrows, so the caller has to catch it and stop.
     */
    public static final void copyFloatBeanProperties ( BHonFloat p_oBHonFloat,
            BFloatTextField   p_oFltTxtField )  throws NumberFormatException
    {
        try
        {
            // The value is written first, so a failure here leaves the bean's enabled state,
            // visibility and facets unchanged.
            p_oBHonFloat.setValue(p_oFltTxtField.getActualValue()) ; 
        }
        catch(NumberFormatException e)
        {
            // The message comes from the BUIFWContainer module lexicon, not from a caller-supplied
            // one.
            BAXDialog.error(p_oFltTxtField, getLexicon().getText("numeric.field.must.hold.numeric.values"));
            setFocusOnField (p_oFltTxtField) ;
            // Rethrowing lets the caller stop processing the rest of the form after the dialog has
            // been shown.
            throw e ;
        }

        // These run only when the value was read without a NumberFormatException.
        p_oBHonFloat.setIsEnabled(p_oFltTxtField.getEnabled());
        p_oBHonFloat.setIsVisible(p_oFltTxtField.getVisible());
        // Null facets leave the bean's facets as they were rather than clearing them.
        if ( p_oFltTxtField.getFacets() != null )
        {
            p_oBHonFloat.setFacets(p_oFltTxtField.getFacets());
        }
    }
    
    private static final void setFocusOnField (BTextField p_oTxtField)
    {
    }

   
    /**
     * The label's display text becomes the bean value, so a translated label stores the
     * translation rather than the lexicon key.
     */
    public static final void copyStringBeanProperties ( BHonString p_oBHonStr,
            BLabel p_oLabel )
    {
        p_oBHonStr.setValue(p_oLabel.getText());
        p_oBHonStr.setIsEnabled(p_oLabel.getEnabled());
        p_oBHonStr.setIsVisible(p_oLabel.getVisible());

        
    }

    public static final void copyStringBeanProperties ( BHonString p_oBHonStr,
            BTextField p_oTextVal )
    {
        p_oBHonStr.setValue(p_oTextVal.getText());
        p_oBHonStr.setIsEnabled(p_oTextVal.getEnabled());
        p_oBHonStr.setIsVisible(p_oTextVal.getVisible());
    }

    /**
     * Also copies the facets that setStringText put on the field, unless the field's facets are
     * null.
     */
    public static final void copyStringBeanProperties ( BHonString p_oBHonStr,
            BStringTextField p_oStrTxtField )
    {
        p_oBHonStr.setValue(p_oStrTxtField.getText());
        p_oBHonStr.setIsEnabled(p_oStrTxtField.getEnabled());
        p_oBHonStr.setIsVisible(p_oStrTxtField.getVisible());
        if ( p_oStrTxtField.getFacets() != null )
        {
            p_oBHonStr.setFacets(p_oStrTxtField.getFacets());
        }
    }

    
    
    /**
     * Parses the field text as a base-10 int; empty text, "12.5" or a number beyond the int range
     * throws NumberFormatException, which leads to the error dialog and a rethrow.
     */
    public static final void copyIntegerBeanProperties ( BHonInteger p_oBHonInt,
            BIntegerTextField p_oIntTxtField)  throws NumberFormatException
    {
        try
        {
            // Parsing comes before any other copy, so on failure the bean keeps its old value and
            // state.
            p_oBHonInt.setValue(Integer.parseInt(p_oIntTxtField.getText()));              
        }
        catch(NumberFormatException e)
        {
            // The same lexicon key as in copyFloatBeanProperties, looked up in the BUIFWContainer
            // module lexicon.
            BAXDialog.error(p_oIntTxtField, getLexicon().getText("numeric.field.must.hold.numeric.values"));
            setFocusOnField (p_oIntTxtField) ;
            throw e ;
        }
        
        p_oBHonInt.setIsEnabled(p_oIntTxtField.getEnabled());
        p_oBHonInt.setIsVisible(p_oIntTxtField.getVisible());

        if ( p_oIntTxtField.getFacets() != null )
        {
            p_oBHonInt.setFacets(p_oIntTxtField.getFacets());
        }
    }

    // on actions copy back edited values
    // the catch block still copies the state when the drop down does not have a selection
    public static final void copyEnumBeanProperties ( BHonEnum p_oBHonEnum,
            BEnumDropDown p_oEnumDropDown )
    {
        // The bean value is set first; if anything in this block throws, the catch copies the
        // enabled state, visibility and facets without touching the value.
        try
        {
            // For the catch block to apply here, getSelectedEnum has to throw when there is no
            // selection.
            p_oBHonEnum.setValue(p_oEnumDropDown.getSelectedEnum());
            p_oBHonEnum.setIsEnabled(p_oEnumDropDown.getEnabled());
            p_oBHonEnum.setIsVisible(p_oEnumDropDown.getVisible());

            if ( p_oEnumDropDown.getFacets() != null )
            {
                p_oBHonEnum.setFacets(p_oEnumDropDown.getFacets());
            }
        }
        catch(Exception e)
        {
            // The catch swallows the exception, so callers are never told that the value was not
            // copied.
            p_oBHonEnum.setIsEnabled(p_oEnumDropDown.getEnabled());
            p_oBHonEnum.setIsVisible(p_oEnumDropDown.getVisible());

            if ( p_oEnumDropDown.getFacets() != null )
            {
                p_oBHonEnum.setFacets(p_oEnumDropDown.getFacets());
            }
        }
    }

    // Returns the module lexicon of BUIFWContainer
    public static final Lexicon getLexicon()
    {
        return getLexicon (BUIFWContainer.class) ;
    }
    
    /**
     * Returns the lexicon of the Baja module that contains the given class.
     */
    public static final Lexicon getLexicon(Class p_oClass)
    {
        return Sys.getModuleForClass(p_oClass).getLexicon() ;        
    }
    
    // this function creates a formatter object and returns it for
    // use in formatting the values of a floatting point value
    // precision : number of decimal points to be used
    public static final DecimalFormat getFormatter(int p_iPrecision)
    {
        // Builds a new formatter on every call, so callers never share one instance.
        DecimalFormat oFormatter = null;

        StringBuffer oSB = new StringBuffer(STRINGBUFFERSIZE);
        oSB.append("#0") ;
        
        // Precision 0 or negative gives the pattern "#0" with no decimal point; precision 3 gives
        // "#0.000".
        if( p_iPrecision > 0)
        {
            oSB.append('.');
            for(int i = 0; i < p_iPrecision; i++)
            {
                oSB.append('0');
            }
        }
        // DecimalFormat rounds half-even by default, so 2.125 at precision 2 formats as "2.12".
        oFormatter = new DecimalFormat(oSB.toString());
        return oFormatter;
    }

    // Sets the check box state and its unit label
    public static final void setCheckBoxSelection (BHonBoolean p_oBHonBool, BCheckBox p_oCheckBox,
            BLabel p_oUnitLabel)
    {
        // Check boxes take their unit from the "units" facet, like the enum drop downs, not from
        // "DISPLAY_UNIT".
        p_oCheckBox.setVisible(p_oBHonBool.getIsVisible());
        p_oCheckBox.setEnabled(p_oBHonBool.getIsEnabled());
        // The check box state mirrors the bean's boolean value.
        p_oCheckBox.setSelected(p_oBHonBool.getValue()) ;

        if ( p_oUnitLabel != null )
        {
            // The facets are read without a null check, so the bean must have facets when a unit
            // label is passed.
            BUnit oDisplayUnit = (BUnit)p_oBHonBool.getFacets().get("units") ;
            if(oDisplayUnit != null && !oDisplayUnit.equals (BUnit.NULL))
                p_oUnitLabel.setText(oDisplayUnit.getSymbol());
            else    
                p_oUnitLabel.setText("");
        }

    }

    
    // copies data from BCheckBox control
    public static final void copyBooleanBeanProperties ( BHonBoolean p_oBHonBool,
            BCheckBox p_oCheckBox )
    {
        // Copies the selection, enabled state and visibility; check box facets are not copied
        // back.
        p_oBHonBool.setValue(p_oCheckBox.getSelected());
        p_oBHonBool.setIsEnabled(p_oCheckBox.getEnabled());
        p_oBHonBool.setIsVisible(p_oCheckBox.getVisible());
    }    
    
    // copies data from BRadioButton control
    public static final void copyBooleanBeanProperties ( BHonBoolean p_oBHonBool,
            BRadioButton p_oRButton )
    {
        // Each radio button maps to its own boolean bean; grouping of buttons is not handled here.
        p_oBHonBool.setValue(p_oRButton.getSelected());
        p_oBHonBool.setIsEnabled(p_oRButton.getEnabled());
        p_oBHonBool.setIsVisible(p_oRButton.getVisible());
    }   
    
    
    ///////////////Error Handling Code
    
   
    public static final String getLexiconString(BAxWzMessageBean p_oErrMesgBean, boolean p_bConvLexStrs, Lexicon p_oLexicon)
    {
        // Builds the display text of a message bean: its error message is the lexicon key, and its
        // args facets supply the format arguments.
        Lexicon lx = p_oLexicon ;
        if (lx == null)
            lx = getLexicon() ;
        String sLexKey = p_oErrMesgBean.getErrorMessage();
        BFacets oParamBag = p_oErrMesgBean.getArgs() ;
        // No args bag, or BFacets.NULL, means the key is translated with no arguments.
        if(oParamBag == null || oParamBag == BFacets.NULL)
        {
            return lx.getText(sLexKey);
        }
        // "argLength" gives the number of arguments; when it is missing, 0 or negative, the key is
        // translated as is.
        int iNoOfLexArgs = oParamBag.geti("argLength", 0) ;
        if(iNoOfLexArgs > 0)
        {
            String sArgArr[] = new String[iNoOfLexArgs] ;
            for(int iArgIndex = 0; iArgIndex < iNoOfLexArgs; iArgIndex ++)
            {
                // Arguments are read from "arg0", "arg1" and so on up to argLength minus one, and
                // missing ones become empty strings; argLength 2 reads arg0 and arg1.
                sArgArr[iArgIndex] = oParamBag.gets(new StringBuffer("arg").append(iArgIndex).toString(), "");
                // When p_bConvLexStrs is set, each argument is itself treated as a lexicon key and
                // translated before being put into the message.
                if(p_bConvLexStrs)
                    sArgArr[iArgIndex] = lx.getText(sArgArr[iArgIndex]);
            }
            // The translated or raw arguments fill the placeholders in the message key's lexicon
            // text.
            return lx.getText(sLexKey,sArgArr);
        }
        else
        {
            return lx.getText(sLexKey);
        }
    }
    
    /**
     * Arguments are inserted as they stand, without being translated.
     */
    public static final String getLexiconString(BAxWzMessageBean p_oErrMesgBean, Lexicon p_oLexicon)
    {
        return UIUtilityClass.getLexiconString (p_oErrMesgBean, false, p_oLexicon) ;
    }
    
    //Displays all instances of the AxWzMessage Bean object obtained through
    //the ErrorMessageBean in one dialog
    public static void handleError(BWidget p_oOwner, IUIFwResponse p_oResponse, Lexicon p_oLexicon)
    {
        // Message texts are the map keys, so identical texts from different beans appear once, and
        // the dialog receives the map with no fixed order.
        Map oErrMesgMap = new HashMap();
        // The bean may be a single message bean or a vector of them; any other type, or null,
        // leaves the map empty, and an empty dialog is still opened.
        Object oTempBean = p_oResponse.getBean("ErrorMessageBean");
        // For a non-null bean, the instanceof test already implies the null check.
        if(null != oTempBean && oTempBean instanceof BVector)
        {
            BVector oArgBean = (BVector)oTempBean;
            BAxWzMessageBean aArgBeanArray[] = oArgBean.getChildren(BAxWzMessageBean.class);
            for(int iLoopVar = 0;aArgBeanArray != null && iLoopVar < aArgBeanArray.length; iLoopVar ++)
            {
                // Arguments are translated too, because true is passed for p_bConvLexStrs.
                oErrMesgMap.put(UIUtilityClass.getLexiconString(aArgBeanArray[iLoopVar], true, p_oLexicon), "");
            }
        }
        else if(null != oTempBean && oTempBean instanceof BAxWzMessageBean)
        {
            // The bean is fetched again from the response rather than reusing oTempBean; both
            // refer to the same response entry.
            oErrMesgMap.put(UIUtilityClass.getLexiconString((BAxWzMessageBean)p_oResponse.getBean("ErrorMessageBean"),
                    true, p_oLexicon),"");
        }
        //Passing only Lexicon Text and not the Facets
        BErrorDialog iBQMErrDialog = new BErrorDialog(p_oOwner, oErrMesgMap);
        // The dialog is centred on the screen and opened after all messages have been collected.
        iBQMErrDialog.setBoundsCenteredOnScreen();
        iBQMErrDialog.open();
    }


    //Displays all instances of the WarningMessage Bean object obtained through
    //the WarningMessageBean in one dialog
    //Function uses the Remedy field if available
    public static void handleWarnings(BWidget p_oOwner, IUIFwResponse p_oResponse,Lexicon p_oLx)
    {
        // Message text maps to remedy text; when two warnings have the same text, the remedy of
        // the later one replaces the earlier.
        Map oWarningMesgMap = new HashMap();
        BAxWzMessageBean oWarningBean = null;
        BAxWzMessageBean aArgBeanArray[] = null;
        // As in handleError, anything other than a vector or a single message bean results in an
        // empty warning dialog.
        Object oTempBean = p_oResponse.getBean("WarningMessageBean");
        if(null != oTempBean && oTempBean instanceof BVector)
        {
            BVector oArgBean = (BVector)oTempBean;
            aArgBeanArray = oArgBean.getChildren(BAxWzMessageBean.class);
            String sRemedy = "";
            for(int iLoopVar = 0;aArgBeanArray != null && iLoopVar < aArgBeanArray.length; iLoopVar ++)
            {
                oWarningBean = aArgBeanArray[iLoopVar];
                // A null remedy becomes an empty string, so every map value is a non-null String.
                if(oWarningBean.getRemedy() != null)
                    sRemedy = oWarningBean.getRemedy();
                else
                    sRemedy = "";
                //Passing only Lexicon Text and not the Facets
                oWarningMesgMap.put(UIUtilityClass.getLexiconString(oWarningBean, true, p_oLx),sRemedy);
            }
        }
        else if(null != oTempBean && oTempBean instanceof BAxWzMessageBean)
        {
            // Single-bean case; the remedy handling matches the loop above.
            oWarningBean = (BAxWzMessageBean)p_oResponse.getBean("WarningMessageBean");
            String sRemedy = "";
            if(oWarningBean.getRemedy() != null)
                sRemedy = oWarningBean.getRemedy();
            else
                sRemedy = "";
            //Passing only Lexicon Text and not the Facets
            oWarningMesgMap.put(UIUtilityClass.getLexiconString(oWarningBean, true, p_oLx), sRemedy);
        }
        
        // Unlike the error dialog, the warning dialog receives the lexicon that was passed in,
        // which may be null.
        BWarningDialog iBQMWarningDialog = new BWarningDialog(p_oOwner, oWarningMesgMap, p_oLx);
        iBQMWarningDialog.setBoundsCenteredOnScreen();
        iBQMWarningDialog.open();
    }
    
    
    /**
    * Display info that shows the "customSensorTag" lexicon text, filled with the
    * mapped arguments, for tags found in the replacement map, and the plain
    * lexicon text for all other tags.
    */
    private static class CustomDisplayInfo implements IDisplayInfo 
    {
        /**
         * Returns the filled "customSensorTag" text for a tag that is a key of the map with a
         * non-empty argument array, and the plain lexicon text otherwise.
         */
        public String getDisplayText( String p_oEnumTag)
        {
            String sDispText = p_oEnumTag ;
            boolean bReplacementTag = false ;
            search:
            {
                
                // A null map skips the search, so every tag gets its plain lexicon text.
                if (replacementTagsMap != null)
                {
                    Set oKeys = replacementTagsMap.keySet() ;
                    Iterator oIter = oKeys.iterator() ;
                    String sHMKey ;
                    Object [] oNewArgs = (Object [])null  ;
                    while(oIter.hasNext())
                    {
                        sHMKey = (String)oIter.next () ;
                        // Keys are cast to String and compared with the raw enum tag, before any
                        // translation.
                        if(sHMKey.equals(sDispText))
                        {
                            oNewArgs = (Object [])replacementTagsMap.get(sHMKey) ;
                            if(oNewArgs != null && oNewArgs.length > 0)
                            {
                                bReplacementTag = true ;
                                // The mapped arguments fill the "customSensorTag" entry, for
                                // example {"Inlet"} fills its first placeholder with "Inlet".
                                sDispText = lx.getText("customSensorTag", oNewArgs) ;                                
                                break search ;
                            }                     
                        }
                    }
                }                           
            }
            // A key mapped to null or to an empty array falls through to plain translation, as in
            // fillEnumDropDown.
            if (!bReplacementTag)
                sDispText = lx.getText(p_oEnumTag) ;
            return sDispText ;
        }

        /**
         * Tag to argument array; the same map instance the caller passed to fillEnumDropDown.
         */
        private Map replacementTagsMap ;

        /**
         * Lexicon used for both the custom and the plain texts; getDisplayText needs it to be
         * non-null.
         */
        private Lexicon lx ;

        /**
         * Resets both fields; each constructor calls it first.
         */
        private final void init()
        {
            this.replacementTagsMap = null ;
            this.lx = null ;
        }

        public CustomDisplayInfo()
        {
            this.init();
        }

        /**
         * Stores the map and the lexicon as given, without copying either.
         */
        public CustomDisplayInfo(Map p_oMap, Lexicon p_oLexicon)
        {
            this.init();
            this.replacementTagsMap = p_oMap ;
            this.lx = p_oLexicon ;
        }
    }    

 
}
