/*
 * Describes one terminal in the custom wiring window: where it sits, which assignments it offers
 * and which one is selected, whether it is enabled, visible and an input, and its label and pin
 * number. Each value is a frozen property read through a casting getter and written through a
 * setter that passes a null context. The class extends BVector rather than the ascot bean base, so
 * it can hold further child slots alongside these properties. A static block resolves the class
 * and loads its type once.
 */
package com.honeywell.ascot.beans.customwiring;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bean used in custom wiring window
 */
public class BTerminalBean extends BVector implements IAscotBean {
	/** Position **/
	public static final Property position = newProperty(0, BTerminalPosition.left, null);

	/**
	 * Assignments on offer for this terminal; selectedAssignment is stored separately as a string,
	 * and nothing here checks that it appears in this vector.
	 */
	public static final Property assignments = newProperty(0, new BVector(), null);

	public static final Property selectedAssignment = newProperty(0, new BHonString(), null);

	public static final Property enabled = newProperty(0, new BHonBoolean(), null);

	public static final Property visible = newProperty(0, new BHonBoolean(), null);

	public static final Property isInput = newProperty(0, new BHonBoolean(), null);

	public static final Property label = newProperty(0, new BHonString(), null);

	public static final Property pinNumber = newProperty(0, new BHonInteger(), null);

	/**
	 * The position defaults to left. The cast relies on the slot holding a BTerminalPosition,
	 * which is what setPosition supplies through its parameter type.
	 */
	public BTerminalPosition getPosition() {
		return (BTerminalPosition) get(position);
	}

	public void setPosition(BTerminalPosition v) {
		set(position, v, null);
	}

	public BVector getAssignments() {
		return (BVector) get(assignments);
	}

	public void setAssignments(BVector v) {
		set(assignments, v, null);
	}

	public BHonString getSelectedAssignment() {
		return (BHonString) get(selectedAssignment);
	}

	public void setSelectedAssignment(BHonString v) {
		set(selectedAssignment, v, null);
	}

	public BHonBoolean getEnabled() {
		return (BHonBoolean) get(enabled);
	}

	public void setEnabled(BHonBoolean v) {
		set(enabled, v, null);
	}

	public BHonBoolean getVisible() {
		return (BHonBoolean) get(visible);
	}

	public void setVisible(BHonBoolean v) {
		set(visible, v, null);
	}

	public BHonBoolean getIsInput() {
		return (BHonBoolean) get(isInput);
	}

	public void setIsInput(BHonBoolean v) {
		set(isInput, v, null);
	}

	public BHonString getLabel() {
		return (BHonString) get(label);
	}

	public void setLabel(BHonString v) {
		set(label, v, null);
	}

	public BHonInteger getPinNumber() {
		return (BHonInteger) get(pinNumber);
	}

	public void setPinNumber(BHonInteger v) {
		set(pinNumber, v, null);
	}

	/**
	 * Get the type for this component.
	 * 
	 * @return Returns the recommended type for this component.
	 */
	public Type getType() {
		return TYPE;
	}

	private static Class typeClass;

	/**
	 * The full Type for this component.
	 */

	public static final Type TYPE;

	static {
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.customwiring.BTerminalBean;", false)));
		TYPE = Sys.loadType(c);
	}

	/**
	 * The class found from the array descriptor is narrowed to its component type because isArray
	 * is false, so TYPE describes BTerminalBean itself.
	 */
	static Class loadClass(String s, boolean isArray) {
		Class c;
		try {
			c = Class.forName(s);
		} catch (ClassNotFoundException ex) {
			String message = ex.getMessage();
			throw new NoClassDefFoundError(message);
		}
		if (!isArray)
			c = c.getComponentType();
		return c;
	}
}
