package com.honeywell.field;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Event payload fired by the daylight saving field editor; only the fields matching the widget
 * that raised it are filled in.
 */
public class BDayLightSavingEvent extends BStruct {
  /*+ ------------------------------------------------------------
    + BEGIN Niagara auto generated code block
    + ------------------------------------------------------------ */

  /*
   * Property "widgetName" Name of the widget that raised the event
   */

  public String getWidgetName() {
    return getString(widgetName);
  }

  public void setWidgetName(String arg) {
    setString(widgetName, arg, null);
  }

  /**
   * Defaults to an empty string, so an event from an unrecognised widget carries no name.
   */
  public static final Property widgetName = newProperty(0, new String(),
      null);

  /*
   * Property "widget" Selected enum of the drop-down
   */

  public BEnum getWidget() {
    return (BEnum) get(widget);
  }

  public void setWidget(BEnum arg) {
    set(widget, arg, null);
  }

  /**
   * Defaults to ordinal 0 of a dynamic enum; only set for drop-down events.
   */
  public static final Property widget = newProperty(0, BDynamicEnum.make(0),
      null);

  /*
   * Property "dayLightSavingsEnabled" Selected state of the enable check box
   */

  public boolean getDayLightSavingsEnabled() {
    return getBoolean(dayLightSavingsEnabled);
  }

  public void setDayLightSavingsEnabled(boolean arg) {
    setBoolean(dayLightSavingsEnabled, arg, null);
  }

  /**
   * Only meaningful for check box events; drop-down events leave the default.
   */
  public static final Property dayLightSavingsEnabled = newProperty(0,
      BBoolean.DEFAULT, null);

  /*+ ------------------------------------------------------------
   + END Niagara auto generated code block
   + ------------------------------------------------------------ */

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE;

  static {
    TYPE = Sys.loadType(BDayLightSavingEvent.class);
  }
}
