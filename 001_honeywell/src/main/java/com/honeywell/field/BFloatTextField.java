/*
 * Restricts a text field to float input. keyTyped lets the base class insert each key, then checks
 * the resulting text and removes the key with a Backspace command when the text does not parse as
 * a float, when the key is a suffix letter or a space, or when it adds too many decimals. getText
 * turns partial input such as "-" or "." into "0" and writes the result back, unless bKeyTyped is
 * set, which keyTyped and getAbsText raise to work with the raw text. setLimitCheck turns on
 * inclusive bounds that isWithinRange reports on and validateRange enforces by throwing
 * StepContainerException. getActualValue parses the text once a key has been handled, and returns
 * the stored value before that.
 */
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

//************************************************************************************
//*
//* com.honeywell.field.BFloatTextField
//*
//************************************************************************************
public class BFloatTextField extends BTextField {

    public Type getType() {
        return TYPE;
    }

    private boolean bFLLimitCheck;
    /**
     * While true, getText returns the buffer unchanged and does not write it back. Every exit path
     * of keyTyped clears it.
     */
    private boolean bKeyTyped;
    /**
     * Set by setLimitCheck and cleared by clearLimitCheck. When it is false, validateRange passes
     * and isWithinRange returns false.
     */
    private boolean bLimitCheck;
    private boolean bPrecisionCheck;
    /**
     * Inclusive lower bound, 0 by default. setLimitCheck sets it to the smaller of its two limits.
     */
    private float fLL;
    private float fUL;
    private int nCallCounter;
    /**
     * Largest number of digits allowed after the decimal point. It applies only once
     * setPrecisionCheck has turned bPrecisionCheck on.
     */
    private int nPrecision;
    private String propertyAttached;

    private static final int PRECISION = 4;
    /**
     * Character 8 is the ASCII backspace control character.
     */
    private static final char KEYCODE = 8;
    private static final boolean CHECK_FALSE = false;

    private BFacets facets;

    private float actualValue;
    /**
     * Set by every keyTyped call that gets past the enabled check. Only initFields clears it.
     */
    private boolean isValueModified;
    private boolean allowNaN;

    public boolean isAllowNaN() {
        return allowNaN;
    }

    public void setAllowNaN(boolean isAllowNaN) {
        this.allowNaN = isAllowNaN;
    }

    /**
     * Before any key is handled, this returns the stored value. After that, it parses the
     * normalised text.
     */
    public float getActualValue() throws NumberFormatException {
        if (isValueModified) {
            // Float.parseFloat accepts f, F, d and D as type suffixes, so "1.5f" would parse to
            // 1.5. Text containing any of these letters is therefore rejected.
            if (getText().indexOf('f') == -1 && getText().indexOf('F') == -1 && getText().indexOf('d') == -1 && getText().indexOf('D') == -1) {
                return Float.parseFloat(getText());
            } else {
                throw new NumberFormatException();
            }
        } else {
            return this.actualValue;
        }
    }

    public void setActualValue(float actualValue) {
        this.actualValue = actualValue;
    }

    public void clearLimitCheck() {
        bLimitCheck = false;
    }

    // Pasting into this field is not supported.
    public CommandArtifact doPaste() throws Exception {
        // Returns no command artifact. Each constructor also disables pasting.
        return null;
    }

//********************************************************************************
//*
//* focusLost
//*
//********************************************************************************
    public void focusLost(BFocusEvent FocusEvent1) {
        super.focusLost(FocusEvent1);
    }

//********************************************************************************
//*
//* getAbsText
//*
//********************************************************************************
    public String getAbsText() {
        // The buffer is read through super.getText, which skips the normalisation and write-back
        // in getText. The flag is lowered again afterwards.
        bKeyTyped = true;
        String strBuffer = super.getText();
        bKeyTyped = false;

        return strBuffer;
    }

//********************************************************************************
//*
//* getText
//*
//********************************************************************************
    public String getText() {

        String strBuffer = null;

        strBuffer = super.getText();

        // Normalising is skipped while a key is being handled, so partial input such as "-" stays
        // in place and the user can keep typing.
        if (bKeyTyped == false) {

            // A lone sign, a lone dot, a sign followed by a dot, and blank text all read as "0".
            // For example, "-." reads as "0".
            if (strBuffer.equalsIgnoreCase("-.")) {
                strBuffer = "0";
            } else if (strBuffer.equalsIgnoreCase("+.")) {
                strBuffer = "0";
            } else if (strBuffer.equalsIgnoreCase("+")) {
                strBuffer = "0";
            } else if (strBuffer.equalsIgnoreCase("-")) {
                strBuffer = "0";
            } else if (strBuffer.trim().equalsIgnoreCase("")) {
                strBuffer = "0";
            } else if (strBuffer.equalsIgnoreCase(".")) {
                strBuffer = "0";
            } else if (isAllowNaN() && (
                    strBuffer.equalsIgnoreCase("n")
                    || strBuffer.equalsIgnoreCase("a")
                    || strBuffer.equalsIgnoreCase("na")
                    || strBuffer.equalsIgnoreCase("an")
                    || strBuffer.equalsIgnoreCase("nn"))) {
                // When NaN is allowed, partial spellings of NaN in any case are completed to the
                // string form of Float.NaN.
                strBuffer = Float.NaN + "";
            } else {
                // A trailing dot gets a zero appended, so "12." becomes "12.0". Text with no dot
                // is left as it is.
                int nIndex = strBuffer.lastIndexOf('.');
                if (nIndex == -1) {
                } else {
                    if (strBuffer.substring(nIndex).trim().equalsIgnoreCase(".")) {
                        strBuffer = strBuffer.trim() + '0';
                    }
                }
            }

            // The normalised text is written back, so calling getText can change what the field
            // shows.
            setText(strBuffer);
        }

        return strBuffer;
    }

//********************************************************************************
//*
//* isWithinRange
//*
//********************************************************************************
    public boolean isWithinRange() {
        // Returns true only when limit checking is on and the value lies within [fLL, fUL]. With
        // limits 0..10, "10" gives true and "10.5" gives false. Text that does not parse throws
        // NumberFormatException.
        float tmpFloat = 0;
        String fReadVal;
        boolean bProp = true;
        if (bLimitCheck) {

            fReadVal = getText().trim();
            tmpFloat = Float.parseFloat(fReadVal);

            if (tmpFloat > fUL) {
                bProp = false;
            } else if (tmpFloat < fLL) {
                bProp = false;
            } else {
            }
        } else {
            bProp = false;
        }
        return bProp;
    }

//********************************************************************************
//*
//* keyTyped
//*
//********************************************************************************
    public void keyTyped(BKeyEvent keyevent) {
        // A disabled field swallows the key without inserting it.
        if (getEnabled() == false) {
            keyevent.consume();
            return;
        }
        // Raw mode is raised before the base class inserts the character, so the getText calls
        // below see the unnormalised text.
        bKeyTyped = true;
        super.keyTyped(keyevent);

        char keycode = keyevent.getKeyChar();

        try {
            // Incomplete starts ("." "-" "+" "-." "+.") cannot be parsed yet, so they are kept as
            // typed. The finally block still marks the value as modified.
            if (keycode == '.' && getText().length() == 1) {

                bKeyTyped = false;
                return;
            } else if (keycode == '-' && getText().length() == 1) {

                bKeyTyped = false;
                return;
            } else if (keycode == '+' && getText().length() == 1) {

                bKeyTyped = false;
                return;
            } else if (keycode == '.' && getText().equalsIgnoreCase("-.")) {

                bKeyTyped = false;
                return;
            } else if (keycode == '.' && getText().equalsIgnoreCase("+.")) {

                bKeyTyped = false;
                return;
            } else if (keycode == KEYCODE) {

                // The base class has already handled the backspace, so the key is only recorded as
                // a modification.
                isValueModified = true;
                bKeyTyped = false;
                return;
            } else if (isAllowNaN() && (keycode == 'n' || keycode == 'N')) {
                bKeyTyped = false;
                // Typing n or N replaces the whole text with "NaN" instead of inserting the
                // letter.
                setText(Float.NaN + "");
                return;
            } else if (keycode == 'd' || keycode == 'D' || keycode == 'f' || keycode == 'F' || keycode == ' ') {

                bKeyTyped = false;
                // These keys are undone even though Float parsing would accept them, as suffix
                // letters or trimmed whitespace. The Backspace command removes the character just
                // inserted.
                new Backspace(this).invoke();

                return;
            } else {
                // Throws when the text is not a valid float; the key is then undone below
                Float a = new Float(getText());

                String str = String.valueOf(a);

                // A valid result is stored. For example, typing "5" after "1.2" gives "1.25" and
                // stores 1.25.
                setActualValue(Float.parseFloat(getText()));
            }

            // With nPrecision 2, typing "1" into "3.14" gives "3.141", which has 3 digits after
            // the dot. That is more than 2, so the "1" is removed.
            if (bPrecisionCheck) {
                if (nPrecision == 0) {
                    // With zero precision, a dot is refused outright.
                    if (keycode == '.') {

                        bKeyTyped = false;
                        new Backspace(this).invoke();

                    } else {
                        String str = getText();
                        int nIndex = str.indexOf('.');
                        if (nIndex != -1) {
                            if (nPrecision < (str.length() - nIndex - 1)) {
                                new Backspace(this).invoke();

                            }
                        }
                    }
                } else {
                    String str = getText();
                    int nIndex = str.indexOf('.');
                    if (nIndex != -1) {
                        if (nPrecision < (str.length() - nIndex - 1)) {
                            new Backspace(this).invoke();
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // A parse failure removes the typed key. For example, "x" typed after "12" gives
            // "12x", the Float constructor throws, and "12" remains.
            bKeyTyped = false;
            new Backspace(this).invoke();
        } finally {
            // This also runs on the early returns, so every key handled here marks the value as
            // modified.
            isValueModified = true;
        }
        bKeyTyped = false;
    }

//********************************************************************************
//*
//* setEnabled
//*
//********************************************************************************
    public void setEnabled(boolean bEnabled) {
        super.setEnabled(bEnabled);
        // A disabled field is also made read-only.
        setEditable(bEnabled);
    }

//********************************************************************************
//*
//* setFocusLostLCEnabled
//*
//********************************************************************************
    /**
     * setFocusLostLCEnabled.
     *
     * @param bFLLimitCheck_ boolean
     */
    public void setFocusLostLCEnabled(boolean bFLLimitCheck_) {
        bFLLimitCheck = bFLLimitCheck_;
    }

//********************************************************************************
//*
//* SetLimitCheck
//*
//********************************************************************************
    public void setLimitCheck(float a, float b, String prop) {
        // LL holds the first argument until the reordering below.
        float LL = a;
        // Seed an empty field with the lower limit
        if (this.getAbsText().trim().compareToIgnoreCase("") == 0) {
            // getAbsText is used because getText would turn blank text into "0" and this test
            // would never match. For example, setLimitCheck(5, 20, "Temp") on an empty field shows
            // "5.0".
            this.setText(String.valueOf(LL));
        }

        // This name is quoted at the start of each validateRange message.
        this.propertyAttached = prop;
        bLimitCheck = true;
        if (a > b) {
            LL = b;
        }

        fUL = b;
        fLL = LL;
        return;
    }

//********************************************************************************
//*
//*setPrecisionCheck
//*
//********************************************************************************
    /**
     * setPrecisionCheck.
     *
     * @param nPrecision_ int
     */
    public void setPrecisionCheck(int nPrecision_) {
        // No method in this class turns the precision check back off.
        bPrecisionCheck = true;
        nPrecision = nPrecision_;
    }

//********************************************************************************
//*
//* validateRange
//*
//********************************************************************************
    public boolean validateRange() throws StepContainerException {
        // With limits 0..50, prop "Temp" and text "60", this requests focus and throws with the
        // message: "Temp" is 60 > 50.0. It must be within specified range [0.0, 50.0].
        float tmpFloat = 0;
        String fReadVal;

        if (bLimitCheck) {
            fReadVal = getText().trim();
            tmpFloat = Float.parseFloat(fReadVal);

            if (tmpFloat > fUL) {
                this.requestFocus();
                throw new StepContainerException("\"" + propertyAttached + "\" is " + fReadVal + " > " + String.valueOf(fUL) + ". It must be within specified range [" + String.valueOf(fLL) + ", " + String.valueOf(fUL) + "].");
            } else if (tmpFloat < fLL) {
                this.requestFocus();
                throw new StepContainerException("\"" + propertyAttached + "\" is " + fReadVal + " < " + String.valueOf(fLL) + ". It must be within specified range [" + String.valueOf(fLL) + ", " + String.valueOf(fUL) + "].");
            } else {
            }
        }
        return true;
    }

//********************************************************************************
//*
//* validateRange
//*
//********************************************************************************
    public boolean validateRange(String unit) throws StepContainerException {
        // Same check as validateRange(), but the unit follows the closing bracket with no space
        // added, so the caller supplies any separator.
        float tmpFloat = 0;
        String fReadVal;

        if (bLimitCheck) {
            fReadVal = getText().trim();
            tmpFloat = Float.parseFloat(fReadVal);

            if (tmpFloat > fUL) {
                this.requestFocus();
                throw new StepContainerException("\"" + propertyAttached + "\" is " + fReadVal + " > " + String.valueOf(fUL) + ". It must be within specified range [" + String.valueOf(fLL) + ", " + String.valueOf(fUL) + "]" + unit + ".");
            } else if (tmpFloat < fLL) {
                this.requestFocus();
                throw new StepContainerException("\"" + propertyAttached + "\" is " + fReadVal + " < " + String.valueOf(fLL) + ". It must be within specified range [" + String.valueOf(fLL) + ", " + String.valueOf(fUL) + "]" + unit + ".");
            } else {
            }
        }
        return true;
    }

    public BFacets getFacets() {
        return facets;
    }

    public void setFacets(BFacets facets) {
        this.facets = facets;
    }

    public final static Type TYPE = Sys.loadType(BFloatTextField.class);

    private final void initFields() {
        // Called by every constructor, after the superclass constructor where there is one, so
        // these defaults replace any earlier field values.
        bFLLimitCheck = true;
        bKeyTyped = false;
        bLimitCheck = false;
        bPrecisionCheck = false;
        fLL = 0;
        fUL = 1;
        nCallCounter = 1;
        nPrecision = PRECISION;

        propertyAttached = null;
        facets = null;

        this.actualValue = 0;

        this.isValueModified = false;
        this.allowNaN = false;
    }

    public BFloatTextField(String Text1, int Col, boolean Editable1) {
        super(Text1, Col, Editable1);

        initFields();

        // With pasting off, text only arrives through keyTyped and its checks.
        this.setPasteEnabled(false);
    }

    public BFloatTextField(String Text1, int Col) {
        super(Text1, Col);

        initFields();

        this.setPasteEnabled(false);
    }

    public BFloatTextField(String Text1) {
        super(Text1);

        initFields();

        this.setPasteEnabled(false);
    }

    public BFloatTextField(float a, float b, String prop) {
        initFields();

        this.setPasteEnabled(false);
    }

    public BFloatTextField() {
        initFields();
        this.setPasteEnabled(false);
    }

}
