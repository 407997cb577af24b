/*
 * Wraps one BRadioButton in a BBorderedComponent. Each constructor passes its arguments to the
 * matching BRadioButton constructor and adds the result as the child "RadioButton1". setBounds and
 * setSize both place the button BOUNDARY_GAP units below the top and shorten it by the same
 * amount, leaving a strip above it inside the bordered area.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;

public class BRadioButtonEx extends BBorderedComponent {
	public static final Type TYPE;

	public Type getType() {
		return TYPE;
	}
	
	public void setBounds(double x, double y, double w, double h) {
		super.setBounds(x, y, w, h);
		// For h = 30, the button sits at y 4 with height 26 and keeps the full width.
		ctrl.setBounds(0, BOUNDARY_GAP, w, h - BOUNDARY_GAP);
		repaint();
	}
	
	public void setSize(double w, double h) {
		super.setSize(w, h);
		ctrl.setBounds(0, BOUNDARY_GAP, w, h - BOUNDARY_GAP);
		repaint();
	}

	/**
	 * With bothClassAndArray false, the named array class is reduced to its element class. A
	 * lookup failure becomes a NoClassDefFoundError.
	 */
	static Class loadClass(String className, boolean bothClassAndArray) {
		try {
			Class c = Class.forName(className);
			if (!bothClassAndArray) {
				c = c.getComponentType();
			}
			return c;
		} catch (ClassNotFoundException x) {
			String msg = x.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}
		
	public BRadioButtonEx(String label) {
		ctrl = new BRadioButton(label);
		add("RadioButton1", ctrl);
	}
		
	public BRadioButtonEx(String label, boolean selected){
		ctrl = new BRadioButton(label, selected);
		add("RadioButton1", ctrl);
	}
		
	public BRadioButtonEx(ToggleCommand cmd, boolean selected, boolean allowTurnOff){
		ctrl = new BRadioButton(cmd, selected, allowTurnOff);
		add("RadioButton1", ctrl);
	}
		
	public BRadioButtonEx(ToggleCommand cmd){
		ctrl = new BRadioButton(cmd);
		add("RadioButton1", ctrl);
	}
		
	public BRadioButtonEx(ToggleCommandGroup group, String label){
		ctrl = new BRadioButton(group, label);
		add("RadioButton1", ctrl);
	}
		
	public BRadioButtonEx(ToggleCommandGroup group, String label, boolean selected){
		ctrl = new BRadioButton(group, label, selected);
		add("RadioButton1", ctrl);
	}
	
	public BRadioButtonEx(){
		ctrl = new BRadioButton();
		add("RadioButton1", ctrl);
	}
	/**
	 * Vertical offset, in layout units, between the top of this component and the button.
	 */
	private static final int BOUNDARY_GAP = 4; 
	static Class radioButtonExClass;
	static {
		Class c = radioButtonExClass;
		if (c == null) {
			String bajaClass = "[Lcom.honeywell.field.BRadioButtonEx;";
			c = loadClass(bajaClass, false);
			radioButtonExClass = c;
		}
		TYPE = Sys.loadType(c);
	}

}
