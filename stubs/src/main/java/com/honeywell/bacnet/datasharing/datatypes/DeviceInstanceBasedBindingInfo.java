/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

/** A binding row whose remote device is known by its BACnet device instance number. */
public class DeviceInstanceBasedBindingInfo extends BindingInfo
{
  private int deviceInstance;

  public int getDeviceInstance() { return deviceInstance; }
  public void setDeviceInstance(int v) { deviceInstance = v; }
}
