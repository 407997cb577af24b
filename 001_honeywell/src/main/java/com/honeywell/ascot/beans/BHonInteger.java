/*
 * Wraps an int value with integer facets and enabled and visible flags in a Baja struct. Defaults
 * are 0, BFacets.makeInt(), and true for both flags. copyTo pushes this instance's slots into
 * another one, and copy pulls them the other way by calling copyTo on the source. Both directions
 * therefore write the four slots in the same order.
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

public class BHonInteger
        extends BStruct {
    public static final Property value;
    public static final Property facets;
    public static final Property isEnabled;
    public static final Property isVisible;
    public static final Type TYPE;
    static Class class$com$honeywell$ascot$beans$BHonInteger;

    static {
        value = newProperty(0, 0, null); // value property, type=BInteger
        // Integer facets are the default, so an instance built without a facets argument still
        // carries integer formatting facets.
        facets = newProperty(0, BFacets.makeInt(), null); // facets
        // property,
        // type=BFacets
        isEnabled = newProperty(0, true, null); // isEnabled property,
        // type=BBoolean
        isVisible = newProperty(0, true, null); // isVisible property,
        // type=BBoolean
        Class clazz = class$com$honeywell$ascot$beans$BHonInteger;
        // The cache field is empty at first, so the array descriptor is resolved once and its
        // element class stored.
        if (clazz == null) {
            clazz = classForName(
                    "[Lcom.honeywell.ascot.beans.BHonInteger;",
                    false);
            class$com$honeywell$ascot$beans$BHonInteger = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public BHonInteger() {
    }

    public BHonInteger(int value) {
        setValue(value);
    }

    /**
     * The value is set before the facets; a facets argument replaces the integer default.
     */
    public BHonInteger(int value, BFacets facets) {
        setValue(value);
        setFacets(facets);
    }

    public int getValue() {
        return getInt(value);
    }

    public void setValue(int newValue) {
        setInt(value, newValue, null);
    }

    public BFacets getFacets() {
        return (BFacets) get(facets);
    }

    public void setFacets(BFacets facets) {
        set(BHonInteger.facets, facets, null);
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

    /**
     * Example: a source with value 7 and isVisible false leaves the target with value 7, the
     * source's facets, the source's isEnabled and isVisible false.
     */
    public void copyTo(BHonInteger bhi) {
        bhi.setValue(getValue());
        bhi.setFacets(getFacets());
        bhi.setIsEnabled(getIsEnabled());
        bhi.setIsVisible(getIsVisible());
    }

    /** Takes every slot from the source, the reverse of copyTo. */
    public void copy(BHonInteger bhi) { bhi.copyTo(this); }

    static Class classForName(String s, boolean isArray) {
        try {
            Class clazz = Class.forName(s);
            // A false isArray strips the array level from the name, yielding the element class.
            return isArray ? clazz : clazz.getComponentType();
        } catch (ClassNotFoundException ex) {
            // The failed lookup surfaces as an Error so that it can escape the static initializer.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
