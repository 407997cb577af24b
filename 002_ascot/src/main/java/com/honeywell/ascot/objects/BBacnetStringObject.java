package com.honeywell.ascot.objects;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * String-valued BACnet field; the value is kept in the "value" slot, which starts as an empty
 * string.
 */
public class BBacnetStringObject extends BBacnetObject 
{
    public BBacnetStringObject(String value)
    {
        // Goes through the slot setter so the value is stored as a BString property with a null
        // context.
        setValue(value);
    }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "value"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>value</code> property.
     */
    public static final Property value = newProperty(0, BString.make(""), null);

    /**
     * Get the <code>value</code> property.
     */
	public String getValue() { return getString(value); }

    /**
     * Set the <code>value</code> property.
     */
	public void setValue(String v) { setString(value, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
    
    public static final Type TYPE;

    public Type getType() { return TYPE; }

    static Class ownClass;
    /**
     * Builds an array class by name and, unless an array is wanted, returns its component type,
     * which loads the named class without a class literal.
     */
    static Class loadClass(String typeName, boolean wantArray) {
        try {
            Class c = Class.forName(typeName);
            // With wantArray false the array wrapper is stripped, so the caller gets the element
            // class itself.
            if (!wantArray) c = c.getComponentType();
            return c;
          }
        catch (ClassNotFoundException e) {
            String msg = e.getMessage();
            // A missing class is reported as an Error rather than a checked exception, because
            // this runs from a static initializer.
            throw new NoClassDefFoundError(msg);
        }
    }

    static {
        // The array descriptor form resolves to this class; TYPE must be set before any instance
        // asks for its type.
        ownClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetStringObject;", false);
        TYPE = Sys.loadType(ownClass);
    }

    /**
     * @return the value held by this objects
     */
    @Override
    public BValue getObjectValue() {
        // Wraps the current string in a new BString; an empty slot yields an empty BString.
        return BString.make(this.getValue());   
    }

    /**
     * @param value The value to set to this object.
     */
    @Override
    public void setObjectValue(BValue value, Context context) {
        // Stores the given value directly in the "value" slot, so it should be a BString for
        // getValue to read it back.
        this.set(BBacnetStringObject.value, value, context);              
    }

    /**
     * @return the facets to apply to this object value;
     */
    @Override
    public BFacets getObjectFacets() {
        // No facets apply to a string value, so callers must accept null here.
        return null;            
    }

    /**
     * @param stream Writes the value of this bacnet field to the output stream
     */
    @Override
    public void writeToOutputStream(AsnOutputStream stream) {
        // Encodes the text of the BString returned by getObjectValue as a character string.
        stream.writeCharacterString(this.getObjectValue().toString());
    }

    /**
     * @param stream reads the value from input stream to this bacnet object
     */
    @Override
    public void readFromInputStream(AsnInputStream stream) throws Exception {
        // The incoming value is read as a character string, matching writeToOutputStream.
        this.setValue(stream.readCharacterString());
    }

    /**
     * Same result as the no-argument form; the property name is ignored.
     */
    public BFacets getObjectFacets(String propertyName)
    {
        return getObjectFacets();         
    }
    
    /**
     * Default constructor
     */
    public BBacnetStringObject() {
    }
}
