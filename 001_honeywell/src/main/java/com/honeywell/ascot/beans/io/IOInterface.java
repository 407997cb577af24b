package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.beans.BHonInteger;

/**
 * Pin access shared by the io beans. Additional pins are added
 * through sub-interfaces with their own getters and setters.
 */
public interface IOInterface
{
  /**
   * Slot names of the pins, in pin order. Callers address pin slots by these strings.
   */
  public static final String PIN_1_NAME = "pin";
  public static final String PIN_2_NAME = "pin2";
  public static final String PIN_3_NAME = "pin3";
  public static final String PIN_4_NAME = "pin4";
  
  public BHonInteger getPin();
  public void setPin(BHonInteger bval);
  /**
   * Copies this object's pin values into inRow.
   */
  public void copyTo(IOInterface inRow);
  /**
   * Returns true when newPins differs from this object's pins.
   */
  public boolean isPinChanged(IOInterface newPins);
  public String getSelectionBeanRef();

}
