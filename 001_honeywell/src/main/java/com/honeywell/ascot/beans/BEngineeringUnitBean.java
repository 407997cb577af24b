/*
 * Wraps a single int setting, unitConversionType, in a Baja struct.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEngineeringUnitBean
    extends BStruct
{

    /**
     * getInt and setInt access the int slot directly as a primitive, without a wrapper object.
     */
    public int getUnitConversionType()
    {
        return getInt(unitConversionType);
    }

    public void setUnitConversionType(int v)
    {
        setInt(unitConversionType, v, null);
    }

    public Type getType()
    {
        return TYPE;
    }

    public BEngineeringUnitBean()
    {
    }

    public static final Property unitConversionType;
    public static final Type TYPE;

    static 
    {
        // Defines the int slot with default 0, no flags and null facets.
        unitConversionType = newProperty(0, 0, null);
        TYPE = Sys.loadType(BEngineeringUnitBean.class);
    }
}
