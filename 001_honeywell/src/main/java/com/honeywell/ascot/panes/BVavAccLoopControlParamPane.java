package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVavAccLoopControlParamPane
 * 
 */

public class BVavAccLoopControlParamPane extends BAccLoopControlParamsPane {

	//-------------------------------------------------------------------------
	// BUILT-IN ENGINE METHODS
	//-------------------------------------------------------------------------

	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

	//---------------------------------------------------------------
	// Type
	//---------------------------------------------------------------

	/**
	* Method to get the runtime type of this object.
	*/
	@Override
	public Type getType() { return TYPE; }

	/**
	 * Runtime type of this pane, set once in the static initializer.
	 */
	public static final Type TYPE;

	/**
	* Method to load this class.
	*/

	static Class loadClass(String s, boolean isArray)
	{
		try
		{
			// The element type of the named array class is returned when isArray is false.
			Class c = Class.forName(s);
			if (isArray)
				return c;
			else
				return c.getComponentType();
		}
		catch(ClassNotFoundException e)
		{
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	static Class cachedClass;
	static
	{
		Class loadClass;
		// The lookup runs only while cachedClass is still null.
		if((loadClass = cachedClass) == null)
			loadClass = cachedClass = loadClass("[Lcom.honeywell.ascot.panes.BVavAccLoopControlParamPane;", false);

		TYPE = Sys.loadType(loadClass);
	}

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	//-------------------------------------------------------------------------
	// Implementation
	//-------------------------------------------------------------------------

	@Override
	public String getUnloadURI() {
		// The URI carries the loop name, for example "VavAccLoop.loop1.UnloadAccLoopControlParams"
		// when the name is "loop1".
		return "VavAccLoop." + getLoopName() + ".UnloadAccLoopControlParams";
	}

	@Override
	public String getAuxOutputURI() {
		// The validation URIs share the prefix "VavAccessoryLoops.<loop>.ControlParams.".
		return "VavAccessoryLoops." + getLoopName() + ".ControlParams.ValidateAuxOutput";
	}

	@Override
	public String getModCtrlForAuxURI() {
		return "VavAccessoryLoops." + getLoopName() + ".ControlParams.ValidateModCtrlForAux";
	}

	@Override
	public String getPIDActionURI() {
		return "VavAccessoryLoops." + getLoopName() + ".ControlParams.ValidatePIDAction";
	}

}
