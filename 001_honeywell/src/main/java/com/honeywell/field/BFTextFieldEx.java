/*
 * Hosts a float text field inside a bordered component and keeps it laid out 4 units below the top
 * edge, with its height reduced by 4, each time the bounds or size change. Every constructor
 * builds the child with the arguments it was given, stores it in the inherited ctrl field and adds
 * it under the name "Text1".
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

// ************************************************************************************
//  Class Name			: com.honeywell.field.BFTextFieldEx
//  Class Description	: Bordered component hosting a BFloatTextField object.
//
//
//  Summary				: The hosted BFloatTextField is laid out below the top border.
// ************************************************************************************
public class BFTextFieldEx extends BBorderedComponent {

    public Type getType() {
        return TYPE;
    }

    public void setBounds(double x, double y, double width, double height) {
        super.setBounds(x, y, width, height);

        // The child starts at y=4 and is 4 shorter than this component, so a 100x24 box gives the
        // field 100x20.
        ctrl.setBounds(0, 4, width, height - 4);
        this.repaint();
    }

    public void setSize(double width, double height) {
        super.setSize(width, height);

        // Repeats the layout from setBounds so that a size change by itself also re-lays the
        // child.
        ctrl.setBounds(0, 4, width, height - 4);

        this.repaint();
    }

    /**
     * The cast holds because each constructor assigns a BFloatTextField, which is a BTextField.
     */
    public void setText(String text1) {
        ((BTextField) ctrl).setText(text1);
    }

    // ============================================================
    //  Baja class methods
    // ============================================================
    public final static Type TYPE = Sys.loadType(BFTextFieldEx.class);

    // ============================================================
    //  BFTextFieldEx(...)
    //  Constructor of BFTextFieldEx
    // ============================================================
    public BFTextFieldEx(String text, int col, boolean editable) {
        // Each constructor uses the child name "Text1" and passes its arguments straight through
        // to the matching BFloatTextField constructor.
        ctrl = new BFloatTextField(text, col, editable);
        add("Text1", ctrl);
    }

    public BFTextFieldEx(String text, int col) {
        ctrl = new BFloatTextField(text, col);
        add("Text1", ctrl);
    }

    public BFTextFieldEx(String text) {
        ctrl = new BFloatTextField(text);
        add("Text1", ctrl);
    }

    public BFTextFieldEx() {
        ctrl = new BFloatTextField();
        add("Text1", ctrl);
    }

}
