package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

// ************************************************************************************
//  Class Name			: com.honeywell.field.BEnumDropDownEx
//  Class Description	: Bordered component hosting a BEnumDropDown object.
//
//
//  Summary				: The hosted BEnumDropDown is laid out below the top border.
// ************************************************************************************
public class BEnumDropDownEx extends BBorderedComponent {

    public Type getType() {
        return TYPE;
    }

    public void setBounds(double x, double y, double width, double height) {
        super.setBounds(x, y, width, height);

        // The hosted control is shifted down 4 units for the top border and made 4 shorter.
        // Example: 120x30 bounds give the control (0,4,120,26).
        ctrl.setBounds(0, 4, width, height - 4);
        this.repaint();
    }

    public void setSize(double width, double height) {
        super.setSize(width, height);

        ctrl.setBounds(0, 4, width, height - 4);
        this.repaint();
    }

    // ============================================================
    //  Baja class methods
    // ============================================================
    public final static Type TYPE = Sys.loadType(BEnumDropDownEx.class);

    // ============================================================
    //  BEnumDropDownEx(...)
    //  Constructor of BEnumDropDownEx
    // ============================================================
    public BEnumDropDownEx() {
        // ctrl comes from BBorderedComponent and is set before it is added, so setBounds and
        // setSize can use it.
        ctrl = new BEnumDropDown();
        add("Button1", ctrl);
    }
}
