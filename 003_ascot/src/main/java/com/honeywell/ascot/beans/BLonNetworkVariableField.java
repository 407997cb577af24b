package com.honeywell.ascot.beans;

import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is bean class for NetworkVariableField used while reading/writing the network variables.
 * It holds the name and field name of the NV.
 *
 */
public class BLonNetworkVariableField extends BStruct implements INetworkParam
{  
	/*-
	 class BLonNetworkVariableField
	 {
	 property string nvName    
	 property string nvFieldName    
	 }
	 -*/

	////////////////////////////////////////////////////////////////
		// Property "nvName"
		////////////////////////////////////////////////////////////////

	/**
	 * Get the {@code nvName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkVariableField#nvName
	 */
	public String getNvName() {  return getString(nvName); }
  
  	/**
	 * Set the {@code nvName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkVariableField#nvName
	 */
	public void setNvName(String v) {  setString(nvName,v,null); }
	////////////////////////////////////////////////////////////////
	// Property "nvFieldName"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Get the {@code nvFieldName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkVariableField#nvFieldName
	 */
	public String getNvFieldName() {  return getString(nvFieldName); }
	
	/**
	 * Set the {@code nvFieldName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkVariableField#nvFieldName
	 */
	public void setNvFieldName(String v) {  setString(nvFieldName,v,null); }
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	/** @return the <code>Type</code> for this object instance*/
	public Type getType() { return TYPE; }

	/**
	 * Renders as "nvName:nvFieldName"; for example "nviInUse:element0" for the in-use wrapper
	 * built by the device state.
	 */
	public String toString(Context cx)
	{
		// The ':' is a char, but the leading String operand makes this string concatenation, not
		// numeric addition.
		return getNvName()+':'+getNvFieldName();
	}
	
	/** Constructor */
	public BLonNetworkVariableField() {}
	
	/** Constructor with names*/
	public BLonNetworkVariableField(String nvName, String nvFieldName)
	{
		setNvName(nvName);
		setNvFieldName(nvFieldName);
	}
	
	/**
	 * Both properties default to the empty string, so an unset name reads back as "" rather than
	 * null.
	 */
	public static final Property nvName = newProperty(0, "", null);
	public static final Property nvFieldName = newProperty(0, "", null);

	/** return  the <code>Type</code> for this class.*/
	public static final Type TYPE = Sys.loadType(BLonNetworkVariableField.class);
}
