package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This components keeps information for bacnet property.
 * It is used to define array of properties for bulk write operations.
 *
 * See getBacnetObjectReference and getValue.
 */
public class BBacnetWriteParamInfo extends BComponent {

  /**
   * bacnetObjectReference.
   */
  public static final Property bacnetObjectReference =
      newProperty(0, new BBacnetObjectReference(), null);

  /**
   * value.
   */
  public static final Property value = newProperty(0, BInteger.DEFAULT, null);

  /**
   * Returns the bacnetObjectReference property.
   */
  public BBacnetObjectReference getBacnetObjectReference() {
    // Holds a reference to the target BACnet property; together with value it forms one entry of a
    // bulk write.
    return (BBacnetObjectReference) get(bacnetObjectReference);
  }

  /**
   * Sets the bacnetObjectReference property.
   */
  public void setBacnetObjectReference(BBacnetObjectReference v) {
    set(bacnetObjectReference, v, null);
  }

  /**
   * Returns the value property.
   */
  public BValue getValue() {
    // Returned as BValue and not as BInteger, because setValue accepts any BValue and may replace
    // the default integer.
    return get(value);
  }

  /**
   * Sets the value property.
   */
  public void setValue(BValue v) {
    set(value, v, null);
  }

  /**
   * Returns the Type of this class.
   */
  public Type getType() {
    // Each instance of this component is one entry in an array of writes.
    return TYPE;
  }

  /**
   * Static Type instance field.
   */
  public static final Type TYPE = Sys.loadType(BBacnetWriteParamInfo.class);

}
