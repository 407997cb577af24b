/*
 * Holds one terminal's bean reference, pin number and pin slot, set once through the constructor
 * and read back through getters, with no setters.
 */
package com.honeywell.ascot.device;

public class TerminalInfo {
  private String beanRef;
  private int pin;
  private String pinSlot;

 
 /*
  * getters 
  */ 

  public String getBeanRef() {
    return beanRef;
  }
  
  public int getPin() {
    return pin;
  }

  public String getPinSlot() {
    return pinSlot;
  }

 /*
  * constructor
  */ 

  public TerminalInfo(String beanRef,int pin, String pinSlot) {
    
    this.beanRef = beanRef;
    this.pin = pin;
    this.pinSlot = pinSlot;
  }



}
