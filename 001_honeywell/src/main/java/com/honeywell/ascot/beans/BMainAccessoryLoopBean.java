/*
 * Groups a step-modified flag and two accessory loop beans under one bean. The static block gives
 * each of the three slots a fresh default instance and then registers TYPE. Setters replace whole
 * child objects, and getAccessoryLoop finds an accessory loop child by its name.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMainAccessoryLoopBean
    extends BAscotBean
    implements IAscotBean, IStepBean, IMainAccessoryLoopBean {

  public static final Property isStepModified;
  public static final Property loop1;
  public static final Property loop2;
  public static final Type TYPE;
  static Class class$com$honeywell$ascot$beans$BMainAccessoryLoopBean;
  static Class class$com$honeywell$ascot$beans$BAccessoryLoopBean;

  static {
    // The flag is itself a BHonBoolean struct, so callers read it through
    // getIsStepModified().getValue(); it starts true because BHonBoolean defaults its value to
    // true.
    isStepModified = newProperty(0, new BHonBoolean(), null); // Property isStepModified,
    // type=BHonBoolean
    loop1 = newProperty(0, new BAccessoryLoopBean(), null); // Property loop1,
    // type=BAccessoryLoopBean
    loop2 = newProperty(0, new BAccessoryLoopBean(), null); // Property loop2,
    // type=BAccessoryLoopBean
    Class clazz = class$com$honeywell$ascot$beans$BMainAccessoryLoopBean;
    if (clazz == null) {
      clazz = classForName(
          "[Lcom.honeywell.ascot.beans.BMainAccessoryLoopBean;",
          false);
      class$com$honeywell$ascot$beans$BMainAccessoryLoopBean = clazz;
    }
    TYPE = Sys.loadType(clazz);
  }

  public BHonBoolean getIsStepModified() {
    return (BHonBoolean) get(isStepModified);
  }

  public void setIsStepModified(BHonBoolean newValue) {
    set(isStepModified, newValue, null);
  }

  public BAccessoryLoopBean getLoop1() {
    return (BAccessoryLoopBean) get(loop1);
  }

  public void setLoop1(BAccessoryLoopBean loop) {
    set(loop1, loop, null);
  }

  public BAccessoryLoopBean getLoop2() {
    return (BAccessoryLoopBean) get(loop2);
  }

  public void setLoop2(BAccessoryLoopBean loop) {
    set(loop2, loop, null);
  }

  public Type getType() {
    return TYPE;
  }

  /**
   * Resolves the accessory loop class the same way the static block resolves this class, and
   * caches it in its own field.
   */
  public IAccessoryLoopBean getAccessoryLoop(String name) {
    Class clazz = class$com$honeywell$ascot$beans$BAccessoryLoopBean;
    if (clazz == null) {
      clazz = classForName(
          "[Lcom.honeywell.ascot.beans.BAccessoryLoopBean;", false);
      class$com$honeywell$ascot$beans$BAccessoryLoopBean = clazz;
    }
    // Collects the children of this bean whose type is the accessory loop class, including loop1
    // and loop2.
    Object accLoops[] = getChildren(clazz);

    for (int index = 0; index < accLoops.length; index++) {
      BAccessoryLoopBean accLoop = (BAccessoryLoopBean) accLoops[index];
      // Names are compared ignoring case, so "LOOP1" and "loop1" match the same child. The first
      // match is returned, and a name that matches no child, or a null name, gives null.
      if (accLoop.getLoopName().getValue().equalsIgnoreCase(name)) {
        return accLoop;
      }
    }
    return null;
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
