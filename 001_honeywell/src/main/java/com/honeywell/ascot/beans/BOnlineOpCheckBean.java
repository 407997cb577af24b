/*
 * Holds five independent boolean check flags in one Baja struct. The properties are built in their
 * field initializers, which run in declaration order before the static block registers TYPE. Each
 * flag has a plain getter and setter, and the class does not tie one flag to another.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Struct holding the online operation check flags
 */

public class BOnlineOpCheckBean
    extends BStruct {

  /**
   * Slot for checkOnline
   */
  public static final Property checkOnline = newProperty(0,
      false, null);

  /**
   * Slot for checkInUse
   */
  public static final Property checkInUse = newProperty(0,
      false, null);

  /**
   * Slot for checkCommisioned
   */
  public static final Property checkCommisioned = newProperty(0,
      false, null);

  /**
   * Slot for checkHardwareCompatibility
   */
  public static final Property checkHardwareCompatibility = newProperty(0,
      false, null);

  /**
   * Slot for checkWizardSaveInProgress
   */
  public static final Property checkWizardSaveInProgress = newProperty(0,
      false, null);

  /**
   * A new instance has all five flags false until a setter changes them.
   */
  public BOnlineOpCheckBean() {
  }

  public boolean getCheckOnline() {
    return getBoolean(checkOnline);
  }

  public void setCheckOnline(boolean checkOnline) {
    // The parameter hides the static property of the same name, so the property must be reached
    // through the class name. The setters for checkInUse and checkCommisioned do the same.
    setBoolean(BOnlineOpCheckBean.checkOnline, checkOnline, null);
  }

  public boolean getCheckInUse() {
    return getBoolean(checkInUse);
  }

  public void setCheckInUse(boolean checkInUse) {
    setBoolean(BOnlineOpCheckBean.checkInUse, checkInUse, null);
  }

  public boolean getCheckCommisioned() {
    return getBoolean(checkCommisioned);
  }

  public void setCheckCommisioned(boolean checkCommisioned) {
    setBoolean(BOnlineOpCheckBean.checkCommisioned, checkCommisioned, null);
  }

  public boolean getCheckHardwareCompatibility() {
    return getBoolean(checkHardwareCompatibility);
  }

  public void setCheckHardwareCompatibility(boolean newValue) {
    setBoolean(checkHardwareCompatibility, newValue, null);
  }

  public boolean getCheckWizardSaveInProgress() {
    return getBoolean(checkWizardSaveInProgress);
  }

  public void setCheckWizardSaveInProgress(boolean newValue) {
    setBoolean(checkWizardSaveInProgress, newValue, null);
  }

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE;
  static Class class$com$honeywell$ascot$beans$BOnlineOpCheckBean;

  static {
    // The cache field starts null, so the class is resolved from its array descriptor here and
    // kept for TYPE.
    Class clazz = class$com$honeywell$ascot$beans$BOnlineOpCheckBean;
    if (clazz == null) {
      clazz = classForName(
          "[Lcom.honeywell.ascot.beans.BOnlineOpCheckBean;",
          false);
      class$com$honeywell$ascot$beans$BOnlineOpCheckBean = clazz;
    }
    TYPE = Sys.loadType(clazz);
  }

  static Class classForName(String class1, boolean isArray) {
    try {
      Class clazz = Class.forName(class1);
      return isArray ? clazz : clazz.getComponentType();
    } catch (ClassNotFoundException _ex) {
      // A failed lookup is rethrown as NoClassDefFoundError, which stops the class from
      // initializing.
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }

}
