package com.honeywell.ascot.datasharing;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wire element type of one field of a bindings file, kept in the field's facets. The ordinals are
 * the ones ByteArrayConversionUtil switches on: whole-byte numbers, a float, booleans, enums, bit
 * fields placed by byte and bit offset, a fixed-length char string and a fixed-size byte array.
 */
public final class BCustomeElementType
  extends BFrozenEnum
{
  /**
   * These numbers are the stored ordinals and the cases ByteArrayConversionUtil switches on.
   * Changing one changes how existing facets are read.
   */
  public static final int C8 = 0;
  public static final int S8 = 1;
  public static final int U8 = 2;
  public static final int S16 = 3;
  public static final int U16 = 4;
  public static final int S32 = 5;
  public static final int B8 = 6;
  public static final int E8 = 7;
  public static final int F32 = 8;
  public static final int EB = 9;
  public static final int ESB = 10;
  public static final int BB = 11;
  public static final int UB = 12;
  public static final int SB = 13;
  public static final int STR = 14;
  public static final int BYTES = 15;
  /**
   * U32 follows BYTES, so a new type takes the next free number rather than renumbering the
   * others.
   */
  public static final int U32 = 16;

  /**
   * The frozen enum takes each tag from the field name, so renaming a field changes its tag.
   */
  public static final BCustomeElementType c8 = new BCustomeElementType(C8);
  public static final BCustomeElementType s8 = new BCustomeElementType(S8);
  public static final BCustomeElementType u8 = new BCustomeElementType(U8);
  public static final BCustomeElementType s16 = new BCustomeElementType(S16);
  public static final BCustomeElementType u16 = new BCustomeElementType(U16);
  public static final BCustomeElementType s32 = new BCustomeElementType(S32);
  public static final BCustomeElementType b8 = new BCustomeElementType(B8);
  public static final BCustomeElementType e8 = new BCustomeElementType(E8);
  public static final BCustomeElementType f32 = new BCustomeElementType(F32);
  public static final BCustomeElementType eb = new BCustomeElementType(EB);
  public static final BCustomeElementType esb = new BCustomeElementType(ESB);
  public static final BCustomeElementType bb = new BCustomeElementType(BB);
  public static final BCustomeElementType ub = new BCustomeElementType(UB);
  public static final BCustomeElementType sb = new BCustomeElementType(SB);
  public static final BCustomeElementType str = new BCustomeElementType(STR);
  public static final BCustomeElementType bytes = new BCustomeElementType(BYTES);
  public static final BCustomeElementType u32 = new BCustomeElementType(U32);

  public static final Type TYPE = Sys.loadType(BCustomeElementType.class);
  public final Type getType() { return TYPE; }

  public static final BCustomeElementType make(int ordinal)
  {
    // The enum range is reached through c8. Any constant would give the same range.
    return (BCustomeElementType)c8.getRange().get(ordinal, false);
  }

  /**
   * Byte width of a whole field of this type; bit fields, strings and byte arrays take their size
   * from the facets instead, so they give 0 here.
   */
  public int getByteSize()
  {
    // For example, S16 gives 2 and F32 gives 4. A result of 0 means the width must come from the
    // facets, so callers must not use 0 as a width.
    switch (getOrdinal())
    {
      case C8: case S8: case U8: case B8: case E8: return 1;
      case S16: case U16: return 2;
      case S32: case F32: case U32: return 4;
      default: return 0;
    }
  }

  /**
   * The constructor is private, so the constants above are the only instances.
   */
  private BCustomeElementType(int ordinal)
  {
    super(ordinal);
  }
}
