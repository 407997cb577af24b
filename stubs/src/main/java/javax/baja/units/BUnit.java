/* Stand-in for the Niagara framework (javax.baja.units.BUnit), written from this project's callers. */
package javax.baja.units;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A unit: name, symbol, dimension, and scale/offset to the SI unit of its dimension
 * (si = value * scale + offset). The units known by name are in UnitDatabase.
 */
public final class BUnit extends BSimple
{
  public static final BUnit NULL = new BUnit("null", "null", BDimension.NULL, 1.0, 0.0);
  public static final BUnit DEFAULT = NULL;

  private final String name;
  private final String symbol;
  private final BDimension dim;
  private final double scale;
  private final double offset;

  private BUnit(String name, String symbol, BDimension dim, double scale, double offset)
  {
    this.name = name;
    this.symbol = symbol;
    this.dim = dim;
    this.scale = scale;
    this.offset = offset;
  }

  /** A unit of the given definition; a known name returns the known unit. */
  public static BUnit make(String name, String symbol, BDimension dim, double scale, double offset)
  {
    BUnit u = UnitDatabase.find(name);
    if (u != null) return u;
    return new BUnit(name, symbol, dim == null ? BDimension.NULL : dim, scale, offset);
  }

  static BUnit define(String name, String symbol, BDimension dim, double scale, double offset)
  {
    return new BUnit(name, symbol, dim, scale, offset);
  }

  /** The unit of that name; UnitException when unknown. */
  public static BUnit getUnit(String name)
  {
    BUnit u = UnitDatabase.find(name);
    if (u == null) throw new UnitException("Unknown unit: " + name);
    return u;
  }

  public String getUnitName() { return name; }
  public String getSymbol() { return symbol; }
  public BDimension getDimension() { return dim; }
  public double getScale() { return scale; }
  public double getOffset() { return offset; }
  public boolean isNull() { return this == NULL || name.equals("null"); }

  public boolean isConvertible(BUnit to) { return to != null && dim.equals(to.dim); }

  /** The value in this unit expressed in the unit to. */
  public double convertTo(BUnit to, double value)
  {
    if (!isConvertible(to)) throw new UnitException("Cannot convert " + name + " to " + to);
    if (to == this) return value;
    return (value * scale + offset - to.offset) / to.scale;
  }


  /** The name of a known unit, else "name;symbol;dimension;scale;offset". */
  public String encodeToString()
  {
    if (UnitDatabase.find(name) != null) return name;
    return name + ";" + symbol + ";" + dim.encodeToString() + ";" + scale + ";" + offset;
  }

  public BObject decodeFromString(String s)
  {
    String[] p = s.split(";");
    if (p.length < 5) return getUnit(s.trim());
    return make(p[0], p[1], (BDimension)BDimension.NULL.decodeFromString(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]));
  }
  public String toString() { return symbol; }
  public boolean equals(Object o)
  {
    if (!(o instanceof BUnit)) return false;
    BUnit u = (BUnit)o;
    return u.name.equals(name) && u.dim.equals(dim) && u.scale == scale && u.offset == offset;
  }
  public int hashCode() { return name.hashCode(); }

  public static final Type TYPE = Sys.loadType(BUnit.class);
  public Type getType() { return TYPE; }
}
