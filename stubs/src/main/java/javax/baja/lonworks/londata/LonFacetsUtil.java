/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.LonFacetsUtil), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

/** Facets of a LON numeric field: min, max, units (and the element type and resolution). */
public final class LonFacetsUtil
{
  private LonFacetsUtil() {}

  /** min/max/resolution for the numeric types; for ub (bit field) the arguments are byte size, bit offset, bit length. */
  public static BFacets makeFacets(BLonElementType type, float a, float b, float c, BUnit units)
  {
    if (type == BLonElementType.ub)
      return make(type, 0f, (float)((1 << (int)c) - 1), 1f, units);
    return make(type, a, b, c, units);
  }

  public static BFacets makeFacets(BLonElementType type, float min, float max, float resolution, float invalid, BUnit units)
  {
    return BFacets.make(make(type, min, max, resolution, units), "invalidValue", BDouble.make(invalid));
  }

  private static BFacets make(BLonElementType type, float min, float max, float resolution, BUnit units)
  {
    BFacets f = BFacets.make(new String[] { "elementType", BFacets.MIN, BFacets.MAX, "resolution" },
      new javax.baja.sys.BObject[] { type, BDouble.make(min), BDouble.make(max), BDouble.make(resolution) });
    if (units != null) f = BFacets.make(f, BFacets.UNITS, units);
    return f;
  }
}
