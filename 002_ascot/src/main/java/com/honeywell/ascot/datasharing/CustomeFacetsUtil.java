package com.honeywell.ascot.datasharing;

import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BObject;

/**
 * Puts the wire layout of a bindings-file field into its property facets and reads it back.
 * The element type is kept as its ordinal under "elemType"; the optional keys "size", "length",
 * "byteOffset", "bitOffset" (ints) and "offset", "resolution", "invalidValue" (BFloat) refine it.
 */
public final class CustomeFacetsUtil
{
  private static final String ELEM_TYPE = "elemType";
  private static final String SIZE = "size";
  private static final String LENGTH = "length";
  private static final String BYTE_OFFSET = "byteOffset";
  private static final String BIT_OFFSET = "bitOffset";
  private static final String OFFSET = "offset";
  private static final String RESOLUTION = "resolution";
  private static final String INVALID_VALUE = "invalidValue";

  private CustomeFacetsUtil() {}

  /**
   * Facets naming the element type, merged over the given facets (which may be null).
   */
  public static BFacets makeFacets(BCustomeElementType elemType, BFacets facets)
  {
    // The ordinal, not the tag, is stored, so renumbering BCustomeElementType changes the meaning
    // of existing facets.
    BFacets typeFacets = BFacets.make(ELEM_TYPE, elemType.getOrdinal());
    if (facets == null)
      return typeFacets;
    // The element type given here replaces any "elemType" already in facets.
    return BFacets.make(facets, typeFacets);
  }

  /**
   * The layout held in the facets. Without an explicit size a whole field takes the byte width of
   * its type and a bit field one bit; resolution defaults to 1 and offset to 0.
   */
  public static BCustomeQualifiers getQualifiers(BFacets facets)
  {
    // A missing type is an error: otherwise the geti default of 0 would quietly pick ordinal 0.
    if (facets == null || facets.get(ELEM_TYPE) == null)
      throw new IllegalArgumentException("No element type in facets: " + facets);
    BCustomeElementType type = BCustomeElementType.make(facets.geti(ELEM_TYPE, 0));
    if (type == null)
      throw new IllegalArgumentException("Unknown element type in facets: " + facets);
    // A u16 field defaults to size 2.
    int defSize = type.getByteSize();
    // Types with no byte width are bit fields and default to one bit. STR and BYTES keep 0 and
    // take their extent from "length" or "size".
    if (defSize == 0 && type.getOrdinal() != BCustomeElementType.STR && type.getOrdinal() != BCustomeElementType.BYTES)
      defSize = 1;
    // Only a BFloat counts; an invalidValue of any other type leaves hasInvalidValue false.
    BObject invalid = facets.get(INVALID_VALUE);
    return new BCustomeQualifiers(type,
        facets.geti(SIZE, defSize),
        facets.geti(LENGTH, 0),
        facets.geti(BYTE_OFFSET, 0),
        facets.geti(BIT_OFFSET, 0),
        invalid instanceof BFloat,
        invalid instanceof BFloat ? ((BFloat)invalid).getFloat() : 0.0F,
        getf(facets, OFFSET, 0.0F),
        getf(facets, RESOLUTION, 1.0F));
  }

  private static float getf(BFacets facets, String key, float def)
  {
    BObject v = facets.get(key);
    // A value of any type but BFloat falls back to the default.
    return v instanceof BFloat ? ((BFloat)v).getFloat() : def;
  }
}
