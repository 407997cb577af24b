/* Stand-in for the Niagara framework (javax.baja.units.BUnitConversion), written from this project's callers. */
package javax.baja.units;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Which unit system values are shown in: none (0), metric (1) or english (2). */
public final class BUnitConversion extends BFrozenEnum
{
  public static final int NONE = 0;
  public static final int METRIC = 1;
  public static final int ENGLISH = 2;

  public static final BUnitConversion none = new BUnitConversion(NONE);
  public static final BUnitConversion metric = new BUnitConversion(METRIC);
  public static final BUnitConversion english = new BUnitConversion(ENGLISH);
  public static final BUnitConversion DEFAULT = none;

  /** english name, metric name */
  private static final String[][] PAIRS = {
    { "fahrenheit", "celsius" },
    { "fahrenheit degrees", "celsius degrees" },
    { "degrees fahrenheit per hour", "degrees kelvin per hour" },
    { "cubic feet per minute", "liters per second" },
    { "cubic feet per minute", "cubic meters per hour" },
    { "gallons per minute", "liters per second" },
    { "inches of water", "pascal" },
    { "pounds per square inch", "kilopascal" },
    { "feet per minute", "meters per second" },
    { "feet per second", "meters per second" },
    { "foot", "meter" },
    { "inch", "centimeter" },
    { "square foot", "square meter" },
    { "square inch", "square centimeter" },
    { "cubic foot", "cubic meter" },
    { "gallon", "liter" },
    { "pound", "kilogram" },
    { "pounds per second", "kilograms per second" },
    { "pounds per minute", "kilograms per minute" },
    { "btu", "kilojoule" },
    { "btus per hour", "watt" },
    { "btu per pound", "kilojoules per kilogram" },
    { "delta btus per pound", "delta kilojoules per kilogram" },
    { "footcandles", "lux" },
  };

  private BUnitConversion(int ordinal) { super(ordinal); }

  public static BUnitConversion make(int ordinal) { return (BUnitConversion)none.getRange().get(ordinal); }
  public static BUnitConversion make(String tag) { return (BUnitConversion)none.getRange().get(tag); }

  /** The unit to show a value of unit u in: its metric or english counterpart, else u. */
  public BUnit getDesiredUnit(BUnit u)
  {
    if (u == null || getOrdinal() == NONE) return u;
    int from = getOrdinal() == METRIC ? 0 : 1;
    // This stub converts only the names listed in PAIRS, where Niagara takes its metric and
    // english pairings from its unit database; the first row that matches wins, so with english
    // "liters per second" becomes "cubic feet per minute", not "gallons per minute", and a unit
    // missing from the table comes back unchanged.
    for (int i = 0; i < PAIRS.length; i++)
      if (PAIRS[i][from].equals(u.getUnitName())) return BUnit.getUnit(PAIRS[i][1 - from]);
    return u;
  }

  public static final Type TYPE = Sys.loadType(BUnitConversion.class);
  public Type getType() { return TYPE; }
}
