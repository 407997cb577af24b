/*
 * Keeps one float in a hidden value slot and offers it to the BACnet object layer in three ways:
 * as a BFloat through getObjectValue, as numeric facets found by slot name in
 * ConfigFacetsDatabase, and as an ASN real read from or written to a stream. The constructors set
 * the identifier and the value, and one of them also sets the object type, so instances can serve
 * as property defaults in structs such as the holiday view.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.beans.ConfigFacetsDatabase;
import com.honeywell.ascot.beans.FloatFacet;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetFloatObject
        extends BBacnetObject {
    
    /**
     * Sets all three fields; use this form when the object type must differ from the inherited
     * default.
     */
    public BBacnetFloatObject(
            int identifier,
            float value, 
            int t
        ) 
    {
        setObjectIdentifier(identifier);
        setValue(value);
        setObjectType(t);
    }
    
    /**
     * Leaves objectType at the default of 2 declared on the objectType slot in BBacnetObject.
     */
    public BBacnetFloatObject(
            int identifier,
            float value
        ) 
    {
        setObjectIdentifier(identifier);
        setValue(value);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Slots
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //slot value
    public static final Property value = 
        newProperty(Flags.HIDDEN, 0f, null);
    
    public float getValue()
        	        { return getFloat(value); }
        	    public void setValue(float v) 
        	        { setFloat(value, v, null); }

    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Type
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public Type getType() 
    { 
        return TYPE; 
    }
    public static final Type TYPE = Sys.loadType(BBacnetFloatObject.class);
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Get/Set Baja Object Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public BValue getObjectValue()
    {
        // Wraps the stored float in a new BFloat on each call, so writeToOutputStream can cast the
        // result straight back to BFloat.
        return BFloat.make(getValue());
    }
    /**
     * Writes v directly into the value slot under the caller's context, without going through
     * setValue.
     */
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
        // Facets are keyed by this object's slot name; without a name there is no key, so null is
        // returned and no lookup is made.
        if (getName() == null) 
            return null;
        
        // The database entry under the name is cast to FloatFacet, so the name must map to a float
        // facet entry, which supplies unit, precision, min and max.
        FloatFacet oItem = (FloatFacet)ConfigFacetsDatabase.getDatabase().get(getName());
        return BFacets.makeNumeric(oItem.getUnit(), oItem.getPrecision(), oItem.getMin(), oItem.getMax());        
    }
    /**
     * Does the same lookup as the no-argument form but with the caller's key, so it works whatever
     * this object's slot name is and skips the null-name check.
     */
    public BFacets getObjectFacets(String nameKey)
    {
        FloatFacet oItem = (FloatFacet)ConfigFacetsDatabase.getDatabase().get(nameKey);
        return BFacets.makeNumeric(oItem.getUnit(), oItem.getPrecision(), oItem.getMin(), oItem.getMax());  
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Read/Write Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public void writeToOutputStream(AsnOutputStream out) 
    {
        out.writeReal((BFloat)getObjectValue());
    }
    
    public void readFromInputStream(AsnInputStream in) throws Exception 
    {
        // Replaces the stored value with the next real decoded from the stream; decoding errors
        // pass up through the declared Exception.
        setValue(in.readReal());
    }

    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Constructor
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public BBacnetFloatObject() {}
    
    
}
