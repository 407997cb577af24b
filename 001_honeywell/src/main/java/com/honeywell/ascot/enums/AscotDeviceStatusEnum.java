package com.honeywell.ascot.enums;

/**
 * Plain int codes for device status, not a frozen enum; the four values are distinct and are
 * compared as raw numbers.
 */
public final class AscotDeviceStatusEnum
{
  /** Current configuration is now modified as compared to downloaded configuration*/
  public static final int CONFIGURATION_MODIFIED = 0;

  /** Device has the latest configuration and same as GUI*/
  public static final int CONFIGURATION_DOWNLOADED = 1;

  /** Current binding is now modified as compared to downloaded binding*/
  public static final int BINDING_MODIFIED = 2;

  /** Device has the latest bindings and same as GUI*/
  public static final int BINDING_DOWNLOADED = 3;
}
