/*
 * Keeps a set of parameter names as BString children of a Baja vector. addModifiedParam appends a
 * name only when no child already holds it, removeModifiedParam drops every child that holds it,
 * and getModifiedParams returns the names in slot order. Every child is cast to BString, so a
 * child of any other type makes these methods throw ClassCastException.
 */
package com.honeywell.ascot.beans;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Vector holding the names of modified parameters
 */

public class BModifiedParamsBean extends BVector {

  public Type getType() {
    return (TYPE);
  }

  /**
   * Adds the parameter name unless it is already present
   */
  public void addModifiedParam(String param) {
    // All existing children are scanned before adding, so a name that is already present returns
    // early and no duplicate is stored.
    Slot slots[] = getSlotsArray();
    BString str = null;
    String paramStr = null;
    int count = slots.length;
    for (int i = 0; i < count; i++) {
      // get the parameter name
      str = (BString) get(slots[i].getName());
      paramStr = str.getString();
      if (paramStr != null && paramStr.equals(param)) {
        return;
      }
    }
    // A null name never matches in the loop above and is skipped here, so null is never stored.
    if (param != null) {
      add("slot?", BString.make(param));
    }
  }

  /**
   * Removes every entry matching the parameter name
   */
  public void removeModifiedParam(String param) {
    // The loop walks the slot array read before it starts and removes each matching child by its
    // key, so all matching entries go, not just the first.
    Slot slots[] = getSlotsArray();
    BString str = null;
    String paramStr = null;
    String key = null;
    int count = slots.length;
    for (int i = 0; i < count; i++) {
      key = slots[i].getName();
      // get the parameter name
      str = (BString) get(key);
      paramStr = str.getString();
      if (paramStr != null && paramStr.equals(param)) {
        remove(key);
      }
    }
  }

  public List getModifiedParams() {
    List params = new ArrayList();
    Slot slots[] = getSlotsArray();
    BString str = null;
    String paramStr = null;
    int count = slots.length;
    for (int i = 0; i < count; i++) {
      // get the parameter name
      str = (BString) get(slots[i].getName());
      paramStr = str.getString();
      // Names are collected in the order of the slot array; the list is new on each call, so
      // changes to it do not affect the vector.
      params.add(paramStr);
    }
    return params;
  }

  public int getCountOfModifiedParams() {
    // Counts by building the full list first, so the cost grows with the number of children.
    return getModifiedParams().size();
  }

  public String toString(Context context) {
    SlotCursor slotCursor = getSlots();
    StringBuffer strBuf = new StringBuffer("[");
    BString s = null;

    // Each child is followed by ", " and the bracket closes after the last one. For example, two
    // names a and b give "[a, b, ]".
    while (slotCursor.next()) {
      s = (BString)slotCursor.get();
      strBuf.append(s);
      strBuf.append(", ");
    }

    strBuf.append(']');

    return strBuf.toString();
  }

  public static final Type TYPE;
  static Class class$com$honeywell$ascot$beans$BModifiedParamsBean;

  static {
    Class clazz = class$com$honeywell$ascot$beans$BModifiedParamsBean;
    if (clazz == null) {
      clazz = classForName(
          "[Lcom.honeywell.ascot.beans.BModifiedParamsBean;",
          false);
      class$com$honeywell$ascot$beans$BModifiedParamsBean = clazz;
    }
    TYPE = Sys.loadType(clazz);
  }

  static Class classForName(String class1, boolean isArray) {
    try {
      Class clazz = Class.forName(class1);
      return isArray ? clazz : clazz.getComponentType();
    } catch (ClassNotFoundException _ex) {
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }
}
