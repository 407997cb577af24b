/*
 * Declares a frozen enumeration of four IAQ override settings: Undefined at ordinal 0 as the
 * default, then DI_NO, DI_NC and nviIaqOvr at 1 to 3. The int constants and instance fields use
 * different casing, so DI_NO is built from di_no and nviIaqOvr from NVI_IAQ_OVR; code that refers
 * to them must use the names exactly as declared.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuIAQOvrdEnum defines how an IAQ override switch wiring
 * for open or closed override.  
 */
public final class BCvahuIAQOvrdEnum
  extends BFrozenEnum
{

  public static final int UNDEFINED       = 0;
  public static final int di_no           = 1;
  public static final int di_nc           = 2;
  public static final int NVI_IAQ_OVR     = 3;
  

  public static final BCvahuIAQOvrdEnum Undefined    = new BCvahuIAQOvrdEnum(UNDEFINED);
  public static final BCvahuIAQOvrdEnum DI_NO       = new BCvahuIAQOvrdEnum(di_no);
  public static final BCvahuIAQOvrdEnum DI_NC    = new BCvahuIAQOvrdEnum(di_nc);
  public static final BCvahuIAQOvrdEnum nviIaqOvr    = new BCvahuIAQOvrdEnum(NVI_IAQ_OVR);


  public static final Type TYPE = Sys.loadType(BCvahuIAQOvrdEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuIAQOvrdEnum DEFAULT = Undefined;

  public static final BCvahuIAQOvrdEnum make(int ordinal)
  {
    return (BCvahuIAQOvrdEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BCvahuIAQOvrdEnum make(String tag)
  {
    return (BCvahuIAQOvrdEnum)Undefined.getRange().get(tag);
  }

  private BCvahuIAQOvrdEnum(int ordinal) { super(ordinal); }

}
