/*
 * Serves as the base of the typed BACnet value objects: each subclass carries a hidden object type
 * and object identifier from this struct, and must supply its value as a BValue, its facets, and
 * its ASN stream encoding. getString and toString rely only on members declared here, so they work
 * for any subclass. Because toString calls getObjectValue and getObjectFacets, printing an object
 * also runs the subclass's facet lookup.
 */
package com.honeywell.ascot.objects;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BBacnetObject
    extends BStruct
{   
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Slots
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //s slot: objectType
    public static final Property objectType = 
        newProperty(Flags.HIDDEN, 2, null);    
    /**
     * objectType reads 2 until a constructor or setter changes it.
     */
    public int getObjectType()      { return getInt(objectType);}
    public void setObjectType(int objtype) { setInt(objectType, objtype, null);}
    
    //s slot: objectIdentifier
    public static final Property objectIdentifier = 
        newProperty(Flags.HIDDEN, -1, null);    
    /**
     * objectIdentifier reads -1 until set; the shown subclass constructors that take an identifier
     * set it first.
     */
    public int getObjectIdentifier()                      { return getInt(objectIdentifier);}
    public void setObjectIdentifier(int objIdentifier)    { setInt(objectIdentifier, objIdentifier, null);}
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Type
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetObject.class);
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Object Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public abstract BValue getObjectValue();
    /**
     * The float and int implementations write v straight into their value slot under the given
     * context.
     */
    public abstract void setObjectValue(BValue v, Context cx);
    
    /**
     * The no-argument form takes the lookup key from this object's slot name, and the string form
     * takes it from the caller.
     */
    public abstract BFacets getObjectFacets();
    public abstract BFacets getObjectFacets(String nameKey);
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Read/Write Value
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public abstract void writeToOutputStream(AsnOutputStream out);
    /**
     * Implementations read one value from the stream and replace the stored value, passing any
     * decoding failure up as an exception.
     */
    public abstract void readFromInputStream(AsnInputStream in) throws Exception;
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  Get Path String
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public String getString()
    {
        // Joins the parent's name, a dot and this object's name; for example, a slot named
        // Holiday4Duration inside a parent named View gives "View.Holiday4Duration". A parent must
        // exist.
        return getParent().getName() + '.' + getName() ;
    }
        
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //  toString
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    public String toString(Context cx)
    {
        // Fields are joined with newlines in a fixed order; a null name prints as "null", and so
        // do facets when the shown subclasses have no name.
        String str = "ObjectName:" + getName();
        str = str + "\nObjectID:" + getObjectIdentifier();
        str = str + "\nObjectType:" + getObjectType();
        str = str + "\nObjectValue:" + this.getObjectValue();
        str = str + "\nObjectFacets:" + this.getObjectFacets();
        return str;  
    }
    
    
}
