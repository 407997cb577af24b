/*
 * Holds a string value together with facets and enabled and visible flags as one Baja struct. The
 * static block creates the four properties with defaults and then registers TYPE. Getters and
 * setters map plain Java strings and booleans onto the slots, and copyTo copies all four into
 * another instance.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class represents an HON type struct
 */

public class BHonString extends BStruct {
  public static final Property value;
  public static final Property facets;
  public static final Property isEnabled;
  public static final Property isVisible;
  public static final Type TYPE;
  static Class class$com$honeywell$ascot$beans$BHonString;


  static {
    // Facets default to BFacets.NULL and both flags default to true.
    value = newProperty(0, BString.make(""), null); // value property,
    // type=BString
    facets = newProperty(0, BFacets.NULL, null); // facets property,
    // type=BFacets
    isEnabled = newProperty(0, true, null); // isEnabled property,
    // type=BBoolean
    isVisible = newProperty(0, true, null); // isVisible property,
    // type=BBoolean
    Class clazz = class$com$honeywell$ascot$beans$BHonString;
    // Resolves the class once from its array descriptor and stores it in the cache field.
    if (clazz == null) {
      clazz = classForName(
          "[Lcom.honeywell.ascot.beans.BHonString;", false);
      class$com$honeywell$ascot$beans$BHonString = clazz;
    }
    TYPE = Sys.loadType(clazz);
  }


  public BHonString() {
  }

  public BHonString(String value) {
    setValue(value);
  }

  public String getValue() {
    return getString(value);
  }

  public void setValue(String newValue) {
    // The Java string is stored in the value slot through setString, and getValue reads it back
    // with getString.
    setString(value, newValue, null);
  }

  public BFacets getFacets() {
    return (BFacets) get(facets);
  }

  public void setFacets(BFacets facets) {
    set(BHonString.facets, facets, null);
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
   * Copies value, facets and both flags in order into the given instance through its setters.
   */
  public void copyTo(BHonString bhs) {
    bhs.setValue(getValue());
    bhs.setFacets(getFacets());
    bhs.setIsEnabled(getIsEnabled());
    bhs.setIsVisible(getIsVisible());
  }

  static Class classForName(String class1, boolean isArray) {
    try {
      Class clazz = Class.forName(class1);
      return isArray ? clazz : clazz.getComponentType();
    } catch (ClassNotFoundException _ex) {
      // A lookup failure becomes NoClassDefFoundError and aborts the class's static
      // initialization.
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }

}
