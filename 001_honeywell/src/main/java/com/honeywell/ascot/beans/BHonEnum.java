/*
 * Holds an enum value with facets and enabled and visible flags in one Baja struct. The property
 * declarations and the static block that registers TYPE sit at the bottom of the class. Accessors
 * read and write single slots, copyTo copies all four slots into another instance, and toString
 * prints them as labelled lines.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class represents an HonEnum type struct
 */
public class BHonEnum
        extends BStruct {
    public BHonEnum() {
    }

    public BHonEnum(BEnum value) {
        setValue(value);
    }

    public BEnum getValue() {
        return (BEnum) get(value);
    }

    public void setValue(BEnum newValue) {
        set(value, newValue, null);
    }

    public BFacets getFacets() {
        return (BFacets) get(facets);
    }

    public void setFacets(BFacets facets) {
        set(BHonEnum.facets, facets, null);
    }

    public boolean getIsEnabled() {
        return getBoolean(isEnabled);
    }

    public void setIsEnabled(boolean isEnabled) {
        setBoolean(BHonEnum.isEnabled, isEnabled, null);
    }

    public boolean getIsVisible() {
        return getBoolean(isVisible);
    }

    public void setIsVisible(boolean isVisible) {
        setBoolean(BHonEnum.isVisible, isVisible, null);
    }

    public Type getType() {
        return TYPE;
    }

    /**
     * Copies the value first, then the facets, then the two flags, each through the target's
     * setter, so the target object itself is reused.
     */
    public void copyTo(BHonEnum bhe) {
        bhe.setValue(getValue());
        bhe.setFacets(getFacets());
        bhe.setIsEnabled(getIsEnabled());
        bhe.setIsVisible(getIsVisible());
    }

    public String toString(Context cntxt) {
        // Builds five labelled lines in a fixed order: tag, range, facets, visible, enabled. They
        // are joined by newlines with none after the last, and the context argument plays no part
        // in the text.
        return "Selected tag: " + getValue().getTag() + "\n" + "Range: "
                + getValue().getRange() + "\n" + "Facets: " + getFacets()
                + "\n" + "Visible: " + getIsVisible() + "\n" + "Enabled: "
                + getIsEnabled();
    }

    static Class classForName(String class1, boolean isArray) {
        try {
            Class clazz = Class.forName(class1);
            // With isArray false, the array descriptor is unwrapped to its element type, which is
            // this class.
            return isArray ? clazz : clazz.getComponentType();
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    public static final Property value;
    public static final Property facets;
    public static final Property isEnabled;
    public static final Property isVisible;
    public static final Type TYPE;
    static Class class$com$honeywell$ascot$beans$BHonEnum;

    static {
        // The value slot holds a dynamic enum made from ordinal 0 until setValue replaces it, and
        // both flags default to true.
        value = newProperty(0, BDynamicEnum.make(0), null);
        facets = newProperty(0, BFacets.NULL, null);
        isEnabled = newProperty(0, true, null);
        isVisible = newProperty(0, true, null);
        Class clazz = class$com$honeywell$ascot$beans$BHonEnum;
        // Resolved once from the array descriptor and cached; Sys.loadType then registers the
        // class after the four properties exist.
        if (clazz == null) {
            clazz = classForName("[Lcom.honeywell.ascot.beans.BHonEnum;", false);
            class$com$honeywell$ascot$beans$BHonEnum = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }
}
