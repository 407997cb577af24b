package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Single-entry frozen enum whose only value is Undefined; DEFAULT points to it.
 */
public final class BCORConventionalEnum extends BFrozenEnum {
	public static final int UNDEFINED = 0;
	
	/*- AUTO-GENERATED-CODE-START -*/

  public static final BCORConventionalEnum Undefined = new BCORConventionalEnum(UNDEFINED);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCORConventionalEnum.class);
  //endregion Type

  //region Factory

  public static final BCORConventionalEnum make(int ordinal) { return (BCORConventionalEnum)Undefined.getRange().get(ordinal, false); }

  public static final BCORConventionalEnum make(String tag) { return (BCORConventionalEnum)Undefined.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BCORConventionalEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  //region Default

  /**
   * The default value of this enum.
   */
  public static final BCORConventionalEnum DEFAULT = Undefined;
  //endregion Default

  /*- AUTO-GENERATED-CODE-END -*/
	
}
