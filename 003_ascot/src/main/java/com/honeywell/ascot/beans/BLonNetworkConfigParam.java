package com.honeywell.ascot.beans;

import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is bean class for BLonNetworkConfigParam used while reading/writing the config parameters.
 * It holds the name and field name of the NCI.
 *
 */
public class BLonNetworkConfigParam extends BStruct implements INetworkParam
{  
	/*-
	 class BLonNetworkConfigParam
	 {
	 property string configParamName
	 property string configParamFieldName
	 }
	 -*/

	////////////////////////////////////////////////////////////////
		// Property "configParamName"
		////////////////////////////////////////////////////////////////

	/**
	 * Get the {@code configParamName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkConfigParam#configParamName
	 */
	public String getConfigParamName() {  return getString(configParamName); }
  
  	/**
	 * Set the {@code configParamName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkConfigParam#configParamName
	 */
	public void setConfigParamName(String v) {  setString(configParamName,v,null); }
	////////////////////////////////////////////////////////////////
	// Property "configParamFieldName"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Get the {@code configParamFieldName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkConfigParam#configParamFieldName
	 */
	public String getConfigParamFieldName() {  return getString(configParamFieldName); }
	
	/**
	 * Set the {@code configParamFieldName} property.
	 * @see com.honeywell.ascot.beans.BLonNetworkConfigParam#configParamFieldName
	 */
	public void setConfigParamFieldName(String v) {  setString(configParamFieldName,v,null); }
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	/** @return the <code>Type</code> for this object instance*/
	public Type getType() { return TYPE; }

	/**
	 * Renders as "name:fieldName"; an unset property gives an empty side, so a bean with neither
	 * name set renders as ":".
	 */
	public String toString(Context cx)
	{
		// The ':' is a char, but the leading String operand makes this string concatenation, not
		// numeric addition.
		return getConfigParamName()+':'+getConfigParamFieldName();
	}
	
	/** Constructor */
	public BLonNetworkConfigParam() {}
	
	/** Constructor with names*/
	public BLonNetworkConfigParam(String configParamName, String configParamFieldName)
	{
		// Both names are set through the property setters so that they are stored as component
		// slots rather than plain fields.
		setConfigParamName(configParamName);
		setConfigParamFieldName(configParamFieldName);
	}
	
	/**
	 * Both properties default to the empty string, so a bean built with the no-argument
	 * constructor holds "" for each name, never null.
	 */
	public static final Property configParamName = newProperty(0, "", null);
	public static final Property configParamFieldName = newProperty(0, "", null);

	/** return  the <code>Type</code> for this class.*/
	public static final Type TYPE = Sys.loadType(BLonNetworkConfigParam.class);
}
