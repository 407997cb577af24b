/*
 * Event struct carried by BPaneBase's axPaneAction topic. It holds an integer action id from the
 * constants below, plus either the source widget or a model type string, depending on which
 * constructor is used. TYPE is registered in a static block the same way the other classes here do
 * it.
 */
package com.honeywell.field;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BPaneEvents extends BStruct
{
	static Class paneEventsClass;

	/**
	 * Looks up the element class of the named array type and registers it as TYPE.
	 */
	static
	{

		Class c = paneEventsClass;
		if (c == null)
		{
			c = loadClass("[Lcom.honeywell.field.BPaneEvents;", false);
			paneEventsClass = c;
		}

		TYPE = Sys.loadType(c);
	}

	public static final Type TYPE;
	public Type getType() { return TYPE; }

	/**
	 * BPaneBase sends ACTION_LOAD, ACTION_RESET, ACTION_SAVE and ACTION_UNLOAD from its lifecycle
	 * methods.
	 */
	public static final int MODIFIED = 1;
	public static final int ACTION_PERFORMED = 2;
	public static final int ACTION_SAVE = 3;
	public static final int ACTION_LOAD = 4;
	public static final int ACTION_UNLOAD = 5;
	public static final int ACTION_RESET = 6;
	public static final int ACTION_MK_STATIC_REF = 7;
	public static final int ACTION_MODEL_SEL_CHANGED = 8;

	public int getId() { return id; }

	public BWidget getWidget() { return source; }

	/**
	 * Calculate a Class from a String with
	 * detail exception on failure.
	 */
	static Class loadClass(String s, boolean toComponent)
	{
		try
		{
			Class c = Class.forName(s);
			if (!toComponent)
			{
				c = c.getComponentType();
			}
			return c;
		}
		catch(ClassNotFoundException x)
		{
			String getMsg = x.getMessage();
			throw new NoClassDefFoundError(getMsg);
		}
	}

	public BPaneEvents(int id, BWidget widget)
	{
		this.id = id;
		this.source = widget;
	}

	/**
	 * This constructor leaves source null, so getWidget returns null for such events.
	 */
	public BPaneEvents(int id, String modelType)
	{
		this.id = id;
		this.modelType = modelType;
	}

	/**
	 * Leaves id at 0, which matches none of the constants.
	 */
	public BPaneEvents() { }

	private int id;
	private String modelType;
	private BWidget source;
}
