/*
 * Keeps one int in a value slot and offers it to the BACnet object layer as a BInteger, as integer
 * facets found by slot name in ConfigFacetsDatabase, and as a real number on an ASN stream,
 * converting between int and real when reading and writing. Unlike the float object, its value
 * slot is created with flags 0 rather than HIDDEN.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.beans.ConfigFacetsDatabase;
import com.honeywell.ascot.beans.IntegerFacet;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetIntObject
    extends BBacnetObject
{   
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Slots
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //slot value
    public static final Property value = 
        newProperty(0, 0, null);
    
    public int getValue()
    	        { return getInt(value); }
    	    public void setValue(int v) 
    	        { setInt(value, v, null); }
    	
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Type
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public Type getType() 
    { 
        return TYPE; 
    }
    public static final Type TYPE = Sys.loadType(BBacnetIntObject.class);
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Get/Set Baja Object Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public BValue getObjectValue()
    {
        // Wraps the int in a new BInteger for callers that work with BValue.
        return BInteger.make(getValue());
    }
    public void setObjectValue(BValue v, Context cx)
    {
        set(value, v, cx);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Get Objecting Facets
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //config
    public BFacets getObjectFacets()
    {
        // Without a slot name there is no key to look up, so null is returned.
        if (getName() == null) 
            return null;
        
        // The entry under this name is cast to IntegerFacet, so the name has to map to an integer
        // facet; makeInt takes unit, min and max but no precision, unlike the float version.
        IntegerFacet oItem = (IntegerFacet)ConfigFacetsDatabase.getDatabase().get(getName());
        return BFacets.makeInt(oItem.getUnit(), oItem.getMin(), oItem.getMax());        
    }
    public BFacets getObjectFacets(String nameKey)
    {
        IntegerFacet oItem = (IntegerFacet)ConfigFacetsDatabase.getDatabase().get(nameKey);
        return BFacets.makeInt(oItem.getUnit(), oItem.getMin(), oItem.getMax());
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Read/Write Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public void writeToOutputStream(AsnOutputStream out) 
    {
        // The int is written through writeReal, so it goes out as a real number, which matches the
        // readReal in readFromInputStream.
        out.writeReal(getValue());
    }
    
    public void readFromInputStream(AsnInputStream in) throws Exception 
    {
        // A Java cast narrows the decoded real and truncates toward zero: 7.9 becomes 7 and -7.9
        // becomes -7, out-of-range values clamp to Integer.MIN_VALUE or MAX_VALUE, and NaN becomes
        // 0.
        setValue((int)in.readReal());
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Constructor
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public BBacnetIntObject() {}
    
    /**
     * Sets only the identifier and the value; objectType keeps the base default of 2.
     */
    public BBacnetIntObject(
            int identifier,
            int value      
            ) 
    {
        setObjectIdentifier(identifier);
        setValue(value);        
    }
}
