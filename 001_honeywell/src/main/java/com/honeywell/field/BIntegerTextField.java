package com.honeywell.field;

import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;
import javax.baja.util.Lexicon;

/**
 * A BTextField that accepts integer input and supports range checks.
 *
 */

public class BIntegerTextField extends BTextField
{

    /**
     * Every constructor runs init and turns paste off, so only typed keys, which keyTyped checks,
     * can change the text.
     */
    public BIntegerTextField(String s, int maxLength, boolean displayStar)
    {
        super(s, maxLength, displayStar);
        init();
        setPasteEnabled(CHECK_FALSE);

    }

    public BIntegerTextField(String s, int maxLength)
    {
        super(s, maxLength);
        init();
        setPasteEnabled(CHECK_FALSE);
    }

    public BIntegerTextField(String s)
    {
        super(s);
        init();
        setPasteEnabled(CHECK_FALSE);
    }

    public BIntegerTextField(float x, float y, String font)
    {
        super();
        init();
        setPasteEnabled(CHECK_FALSE);
    }

    public BIntegerTextField()
    {
        super();
        init();
        setPasteEnabled(CHECK_FALSE);
    }

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Returns null without inserting anything, so paste is a no-op even if invoked directly.
     */
    public CommandArtifact doPaste() throws Exception 
    {
        return null;
    }

    /**
     * Outside a keystroke a lone sign or blank text is replaced by a parseable number and written
     * back to the field; e.g. "+" becomes "0", "-" becomes "-0", "  " becomes "0".
     */
    public String getText() 
    {
        String s = super.getText();
        if( keyWasTyped == CHECK_FALSE) 
        {
            if( s.equalsIgnoreCase("+") )
                s = "0";
            else if( s.equalsIgnoreCase("-") )
                s = "-0";
            else if( s.trim().equalsIgnoreCase("") )
                s = "0";
            setText(s);

        } // end if

        return s;
    }

    public void setEnabled(boolean flag)
    {
        super.setEnabled(flag);
        setEditable(flag);
    }

    public void focusLost(BFocusEvent bfe)
    {
        super.focusLost(bfe);
    }
    
    /**
     * After the base class inserts the character, any text that no longer parses as an integer has
     * its last character removed again.
     */
    public void keyTyped(BKeyEvent ke)
    {
        if(getEnabled() == CHECK_FALSE)
        {
            ke.consume();
            return;
        } // end if
        
        super.keyTyped(ke);
        // Set true so getText calls made during this check return the raw text, letting a lone
        // sign be checked without being rewritten to 0.
        keyWasTyped = true;
        char keyChar  = ke.getKeyChar();
        
        try
        {
            // A lone '-' or '+' is kept as the start of a number even though it does not parse.
            if(keyChar == '-'  && getText().length()  == 1)
            {
                keyWasTyped = CHECK_FALSE;
                return;
            }
            if(keyChar == '+' &&  getText().length()  == 1 )
            {
                keyWasTyped = CHECK_FALSE;
                return;
            }
            if(keyChar == KEYCODE)
            {
                keyWasTyped = CHECK_FALSE;
                return;
            }
            // Remove 'l', 'L' and space right away
            if ( ( keyChar == 'l' ) || ( keyChar == 'L' ) || (keyChar == ' ')) 
            {
                new Backspace(this).invoke();
                keyWasTyped = CHECK_FALSE;
                return;
            }
            // Throws if the text is no longer an integer
            new Integer(getText());

        }
        catch(Exception e) 
        {
            keyWasTyped = CHECK_FALSE;
            new Backspace(this).invoke();
        }
        keyWasTyped = CHECK_FALSE;

    }
    /**
     * Call this method to set a limit check around a value
     *
     * @param defaultValue <code>int</code> the default value when this text field is empty, also used as the lower limit.
     * @param limit <code>int</code> the upper limit value for the check.
     * @param property <code>String</code> the friendly name of the field.
     */
    public void setLimitCheck(int defaultValue, int limit, String property)
    {
        if( (getText().trim()).compareToIgnoreCase("") == 0)
            setText(String.valueOf(defaultValue));

        propertyAttached = property;
        limitCheck = true;
        if (defaultValue > limit)
            defaultValue = limit;
        this.upperLimit = limit;
        this.lowerLimit = defaultValue;

    }
    /**
     * Clears the limit checking set by calling setLimitCheck.
     */
    public void clearLimitCheck()
    {
        limitCheck = CHECK_FALSE;
    }
    /**
     *Enable/disable limit check on focus lost.
     */
    public void setFocusLostLCEnabled(boolean enableOrDisable)
    {
        focusLostLimitCheck = enableOrDisable;
    }
    /**
     * Call this method to check whether the value of the textField is within a particular range. 
     * If its within range of low & high, it returns true, otherwise, it changes the focus to this text field
     * and throws a StepContainerException.
     * @throws StepContainerException
     */ 
    public boolean validateRange() throws StepContainerException
    {
        String data;

        if (limitCheck == true)
        {	
            data = getText().trim();
            // Throws NumberFormatException when the text is not an integer; compares through a
            // float.
            float d = Integer.parseInt(data);
            if (d > upperLimit)
            {
                requestFocus();
                StringBuffer sb = new StringBuffer();
                sb.append("\"").append(propertyAttached).append("\" is ");
                sb.append(data).append(" > ");
                sb.append(String.valueOf(upperLimit)).append(". It must be within specified range [");
                sb.append(String.valueOf(lowerLimit)).append(", ");
                sb.append(String.valueOf(upperLimit)).append("].");
                throw new StepContainerException(sb.toString());
            }
            if (d < lowerLimit)
            {
                requestFocus();
                StringBuffer sb = new StringBuffer();
                sb.append("\"").append(propertyAttached).append("\" is ");
                sb.append(data).append(" < ");
                sb.append(String.valueOf(lowerLimit)).append(". It must be within specified range [");
                sb.append(String.valueOf(lowerLimit)).append(", ");
                sb.append(String.valueOf(upperLimit)).append("].");
                throw new StepContainerException(sb.toString());
            }		
        }
        return true;
    }
    /**
     * Call this method to check whether the value of the textField is within a particular range. 
     * If its within range of low & high, it returns true, otherwise, it changes the focus to this text field
     * and throws a StepContainerException.
     * @throws StepContainerException
     */ 
    public boolean validateRange(Lexicon lexicon) throws StepContainerException
    {
        String data;

        if (limitCheck == true)
        {	
            data = getText().trim();
            float d = Integer.parseInt(data);

            String propertyAttachedTemp = propertyAttached;
            String gt = "It must be within specified range"; 

            if(lexicon != null)
            {
                propertyAttachedTemp = lexicon.get(propertyAttached);
                if(propertyAttachedTemp != null)
                    propertyAttached = propertyAttachedTemp;

                String gtTemp = lexicon.get(gt);
                if(gtTemp != null)
                    gt = gtTemp;
            }

            if (d > upperLimit)
            {
                requestFocus();
                StringBuffer sb = new StringBuffer();
                sb.append("\"").append(propertyAttached).append("\" is ");
                sb.append(data).append(" > ");
                sb.append(String.valueOf(upperLimit)).append('.').append(gt).append(" [");
                sb.append(String.valueOf(lowerLimit)).append(", ");
                sb.append(String.valueOf(upperLimit)).append("].");
                throw new StepContainerException(sb.toString());
            }
            if (d < lowerLimit)
            {
                requestFocus();
                StringBuffer sb = new StringBuffer();
                sb.append("\"").append(propertyAttached).append("\" is ");
                sb.append(data).append(" < ");
                sb.append(String.valueOf(lowerLimit)).append('.').append(gt).append(" [");
                sb.append(String.valueOf(lowerLimit)).append(", ");
                sb.append(String.valueOf(upperLimit)).append("].");
                throw new StepContainerException(sb.toString());
            }		
        }
        return true;
    }
    /**
     * Call this method to find out if the value of this text field is within a pre-determined range.
     * You need to set the range using the <code>setLimitCheck</code> method from outside for proper behavior.
     * @return <code>boolean</code> true, if value is in range.
     */
    public boolean isWithinRange()
    {
        String data;
        boolean inRange = true;

        if (limitCheck == true)
        {	
            data = getText().trim();
            float d = Integer.parseInt(data);
            if (d > upperLimit)
                inRange = CHECK_FALSE;
            else if (d < lowerLimit)
                inRange = CHECK_FALSE;
        } 
        else 
            inRange =  CHECK_FALSE;	  

        return inRange;
    } 
    /**
     * Get Facet for the TextField.
     * @return <code>TextField Facet</code>
     */
    public BFacets getFacets()
    {
        return facets;
    } 
    /**
     * Set a Facet for the TextField.
     * @param facets1 <code>TextField Facet</code>
     */ 
    public void setFacets(BFacets facets1)
    {
        facets = facets1;
    } 

    static Class cls; /* Cached class */
    public static final Type TYPE; 
 
    static Class classFor(String name, boolean keepArray)
    {
        Class c;
        try
        {
            c = Class.forName(name);
            if(!keepArray)
                c = c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
        return c;
    }

    static 
    {
        Class c;
        if((c = cls) == null)
        {
            c = cls = classFor("[Lcom.honeywell.field.BIntegerTextField;", false);
        }
        TYPE = Sys.loadType(c);
    }

    
    /**
     * Defaults to range [0, 1] with limit checking off until setLimitCheck is called.
     */
    private final void init()
    {
        upperLimit = 1;
        lowerLimit = 0;
        limitCheck = CHECK_FALSE;
        focusLostLimitCheck = true;
        propertyAttached = null;
        keyWasTyped = CHECK_FALSE;
        facets = null;
    }

    private int upperLimit;
    private int lowerLimit;
    private boolean limitCheck;
    private boolean focusLostLimitCheck;
    private String propertyAttached;
    private boolean keyWasTyped;
    private BFacets facets;

    /**
     * Used everywhere in place of the literal false.
     */
    private static final boolean CHECK_FALSE = false;
    private static final char KEYCODE = '\b';

}
