/*
 * Defines four frozen positions a terminal can take, left, right, top and bottom, with ordinals 0
 * to 3. Both make methods look values up through the enum range reached from the left instance.
 * Because the constructor is private, these four singletons are the only instances.
 */
package com.honeywell.ascot.beans.customwiring;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTerminalPosition extends BFrozenEnum {
	@Override
	public final Type getType() {
		return TYPE;
	}

	@SuppressWarnings("squid:S3008")
	public static final int LEFT = 0;

	@SuppressWarnings("squid:S3008")
	public static final int RIGHT = 1;

	@SuppressWarnings("squid:S3008")
	public static final int TOP = 2;

	@SuppressWarnings("squid:S3008")
	public static final int BOTTOM = 3;

	public static final BTerminalPosition left = new BTerminalPosition(LEFT);
	public static final BTerminalPosition right = new BTerminalPosition(RIGHT);
	public static final BTerminalPosition top = new BTerminalPosition(TOP);
	public static final BTerminalPosition bottom = new BTerminalPosition(BOTTOM);

	/**
	 * For example, make(2) returns the same top instance the field holds, so callers may compare
	 * results by identity.
	 */
	public static final BTerminalPosition make(int ordinal) {
		return (BTerminalPosition) left.getRange().get(ordinal, false);
	}

	public static final BTerminalPosition make(String tag) {
		return (BTerminalPosition) left.getRange().get(tag);
	}

	private static Class typeClass;

	// Type:
	public static final Type TYPE;

	static {
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.customwiring.BTerminalPosition;", false)));
		TYPE = Sys.loadType(c);
	}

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

	private BTerminalPosition(int ordinal) {
		super(ordinal);
	}
}
