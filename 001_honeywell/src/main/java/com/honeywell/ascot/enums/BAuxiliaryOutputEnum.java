/*
 * Frozen enum with two values whose instances are declared in the opposite order to their
 * ordinals. The private constructor keeps these two instances as the only values.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAuxiliaryOutputEnum extends BFrozenEnum {
    /**
     * Lookup follows the ordinal, not the declaration order: make(0) returns Intermittent, even
     * though Continuous is declared first and serves as the handle for the range.
     */
    public static final int INTERMITTENT = 0;
    public static final int CONTINUOUS = 1;

	/*- AUTO-GENERATED-CODE-START -*/


  public static final BAuxiliaryOutputEnum Continuous = new BAuxiliaryOutputEnum(CONTINUOUS);

  public static final BAuxiliaryOutputEnum Intermittent = new BAuxiliaryOutputEnum(INTERMITTENT);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAuxiliaryOutputEnum.class);
  //endregion Type

  //region Factory

  public static final BAuxiliaryOutputEnum make(int ordinal) { return (BAuxiliaryOutputEnum)Continuous.getRange().get(ordinal, false); }

  public static final BAuxiliaryOutputEnum make(String tag) { return (BAuxiliaryOutputEnum)Continuous.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BAuxiliaryOutputEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
