package com.honeywell.ascot.datasharing;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wire layout of one field of a bindings file, read from the field's facets by
 * CustomeFacetsUtil.getQualifiers: the element type, the size (bytes, or bits for a bit field),
 * the string length, the byte and bit offsets of a bit field, and the scaling of a float
 * (raw = (value + offset) / resolution) with an optional raw value that stands for NaN.
 */
public final class BCustomeQualifiers
  extends BObject
{
  /**
   * Registered with the type system; getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BCustomeQualifiers.class);

  private final BCustomeElementType elemtype;
  private final int size;
  private final int length;
  private final int byteOffset;
  private final int bitOffset;
  private final boolean hasInvalidValue;
  private final float invalidValue;
  private final float offset;
  private final float resolution;

  public BCustomeQualifiers(BCustomeElementType elemtype, int size, int length, int byteOffset, int bitOffset,
      boolean hasInvalidValue, float invalidValue, float offset, float resolution)
  {
    this.elemtype = elemtype;
    this.size = size;
    this.length = length;
    this.byteOffset = byteOffset;
    this.bitOffset = bitOffset;
    this.hasInvalidValue = hasInvalidValue;
    this.invalidValue = invalidValue;
    this.offset = offset;
    this.resolution = resolution;
  }

  public BCustomeElementType getElemtype() { return elemtype; }
  /**
   * Bytes for a whole field, bits for a bit field.
   */
  public int getSize() { return size; }
  /**
   * String length from the "length" facet, 0 when the facet is absent.
   */
  public int getLength() { return length; }
  public int getByteOffset() { return byteOffset; }
  public int getBitOffset() { return bitOffset; }
  /**
   * When false, getInvalidValue returns 0 and carries no meaning.
   */
  public boolean hasInvalidValue() { return hasInvalidValue; }
  public float getInvalidValue() { return invalidValue; }
  public float getOffset() { return offset; }
  /**
   * Divisor of the scaling: with offset 0 and resolution 0.5, a value of 21.5 goes out as raw 43.
   */
  public float getResolution() { return resolution; }

  /**
   * Only the element type is shown, so two qualifiers with different layouts print alike.
   */
  public String toString() { return String.valueOf(elemtype); }

  public Type getType() { return TYPE; }
}
