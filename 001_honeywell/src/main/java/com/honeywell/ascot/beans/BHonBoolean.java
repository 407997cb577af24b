/*
 * Wraps a boolean value in a Baja struct together with facets and enabled and visible flags, so
 * the value and its display settings move as one unit. The static block creates the four
 * properties and then registers the class as TYPE. Typed getters and setters each read or write
 * one slot, and copyTo pushes all four slots into another instance.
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
public class BHonBoolean
        extends BStruct {
    public static final Property value;
    public static final Property facets;
    public static final Property isEnabled;
    public static final Property isVisible;
    public static final Type TYPE;
    static Class class$com$honeywell$ascot$beans$BHonBoolean;

    static {
        // A new instance starts with value, isEnabled and isVisible all true and empty facets; all
        // four properties exist before Sys.loadType runs at the end of this block.
        value = newProperty(0, true, null); // value property,
        // type=BBoolean
        facets = newProperty(0, BFacets.NULL, null); // facets
        // property,
        // type=BFacets
        isEnabled = newProperty(0, true, null); // isEnabled property,
        // type=BBoolean
        isVisible = newProperty(0, true, null); // isVisible property,
        // type=BBoolean
        Class clazz = class$com$honeywell$ascot$beans$BHonBoolean;
        // The cache field starts null, so this branch resolves the class from its array descriptor
        // on first use and stores the result.
        if (clazz == null) {
            clazz = classForName(
                    "[Lcom.honeywell.ascot.beans.BHonBoolean;",
                    false);
            class$com$honeywell$ascot$beans$BHonBoolean = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public BHonBoolean() {
    }

    public BHonBoolean(boolean value) {
        setValue(value);
    }

    public boolean getValue() {
        return getBoolean(value);
    }

    public void setValue(boolean newValue) {
        setBoolean(value, newValue, null);
    }

    public BFacets getFacets() {
        return (BFacets) get(facets);
    }

    public void setFacets(BFacets facets) {
        set(BHonBoolean.facets, facets, null);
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

    public void copyTo(BHonBoolean bhb) {
        // Each slot goes through the target's own setter, so the target object keeps its identity
        // and only its four slot values change; the facets object is passed on as read.
        bhb.setValue(getValue());
        bhb.setFacets(getFacets());
        bhb.setIsEnabled(getIsEnabled());
        bhb.setIsVisible(getIsVisible());
    }

    static Class classForName(String class1, boolean isArray) {
        try {
            Class clazz = Class.forName(class1);
            // With the isArray false, an array descriptor is unwrapped to its element class. A
            // non-array name would give null.
            return isArray ? clazz : clazz.getComponentType();
        } catch (ClassNotFoundException _ex) {
            // The checked lookup failure is rethrown as an Error, which a static initializer may
            // throw without a throws clause.
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }
}
