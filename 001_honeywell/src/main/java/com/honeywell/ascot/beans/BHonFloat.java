/*
 * Carries a float value with numeric facets and enabled and visible flags as one Baja struct.
 * Defaults are 0.0 for the value, facets from BFacets.makeNumeric(), and true for both flags. The
 * constructors set the value, or the value and then the facets, and copyTo copies all four slots
 * onto another instance.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class represents an HON type struct
 */

public class BHonFloat
        extends BStruct {
    public static final Property value;
    public static final Property facets;
    public static final Property isEnabled;
    public static final Property isVisible;
    public static final Type TYPE;
    static Class class$com$honeywell$ascot$beans$BHonFloat;

    static {
        value = newProperty(0, 0.0F, null); // value property, type=BFloat
        // The default facets are numeric, while the boolean and string structs in this package
        // default to BFacets.NULL.
        facets = newProperty(0, BFacets.makeNumeric(), null); // facets
        // property,
        // type=BFacets
        isEnabled = newProperty(0, true, null); // isEnabled property,
        // type=BBoolean
        isVisible = newProperty(0, true, null); // isVisible property,
        // type=BBoolean
        Class clazz = class$com$honeywell$ascot$beans$BHonFloat;
        // The cache field is null on first use, so the class is resolved here once and stored
        // before TYPE is loaded.
        if (clazz == null) {
            clazz = classForName(
                    "[Lcom.honeywell.ascot.beans.BHonFloat;",
                    false);
            class$com$honeywell$ascot$beans$BHonFloat = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public BHonFloat() {
    }

    public BHonFloat(float value) {
        setValue(value);
    }

    /**
     * A facets argument replaces the numeric default. For example, new BHonFloat(2.5F, f) leaves
     * value 2.5 with facets f and both flags true.
     */
    public BHonFloat(float value, BFacets facets) {
        setValue(value);
        setFacets(facets);
    }

    public float getValue() {
        return getFloat(value);
    }

    public void setValue(float newValue) {
        setFloat(value, newValue, null);
    }

    public BFacets getFacets() {
        return (BFacets) get(facets);
    }

    public void setFacets(BFacets facets) {
        set(BHonFloat.facets, facets, null);
    }

    public boolean getIsEnabled() {
        return getBoolean(isEnabled);
    }

    public void setIsEnabled(boolean value) {
        setBoolean(isEnabled, value, null);
    }

    public boolean getIsVisible() {
        return getBoolean(isVisible);
    }

    public void setIsVisible(boolean value) {
        setBoolean(isVisible, value, null);
    }

    public Type getType() {
        return TYPE;
    }

    public void copyTo(BHonFloat bhf) {
        // Writes value, facets, enabled and visible in that order through the target's setters;
        // the source is only read.
        bhf.setValue(getValue());
        bhf.setFacets(getFacets());
        bhf.setIsEnabled(getIsEnabled());
        bhf.setIsVisible(getIsVisible());
    }

    static Class classForName(String class1, boolean isArray) {
        try {
            Class clazz = Class.forName(class1);
            // When the isArray is false, the component type of the array descriptor is returned, so
            // the caller gets this class.
            return isArray ? clazz : clazz.getComponentType();
        } catch (ClassNotFoundException _ex) {
            // A missing class turns into NoClassDefFoundError, so the static initializer fails
            // instead of leaving TYPE unset.
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }
}
