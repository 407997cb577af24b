/* Stand-in for the Niagara framework (javax.baja.units.UnitDatabase), written from this project's callers. */
package javax.baja.units;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The units this project names, grouped by quantity. */
public class UnitDatabase
{
  /** A named group of units measuring the same thing. */
  public static class Quantity
  {
    private final String name;
    private final List<BUnit> units = new ArrayList<BUnit>();

    Quantity(String name) { this.name = name; }
    public String getName() { return name; }
    public BUnit[] getUnits() { return units.toArray(new BUnit[units.size()]); }
    public String toString() { return name; }
  }

  private static final Map<String, BUnit> units = new LinkedHashMap<String, BUnit>();
  private static final List<Quantity> quantities = new ArrayList<Quantity>();
  private static Quantity q;

  // exponents of m, kg, s, A, K, mol, cd
  private static BDimension d(int m, int kg, int s, int a, int k, int cd)
  {
    return BDimension.make(new int[] { m, kg, s, a, k, 0, cd });
  }

  private static void quantity(String name) { quantities.add(q = new Quantity(name)); }

  private static void unit(String name, String symbol, BDimension dim, double scale, double offset)
  {
    BUnit u = BUnit.define(name, symbol, dim, scale, offset);
    units.put(name, u);
    q.units.add(u);
  }

  private static void unit(String name, String symbol, BDimension dim, double scale) { unit(name, symbol, dim, scale, 0.0); }

  /**
   * Every unit and quantity here comes from this fixed block, while Niagara's UnitDatabase reads
   * its units from the units file of its baja module; a name missing from this block gives null
   * from find and a UnitException from getUnit in this stub, even if Niagara defines it.
   */
  static
  {
    BDimension none = BDimension.NULL;
    quantity("dimensionless");
    units.put("null", BUnit.NULL);
    q.units.add(BUnit.NULL);
    unit("percent", "%", none, 0.01);
    unit("parts per million", "ppm", none, 1e-6);
    unit("grams per kilogram", "g/kg", none, 0.001);

    quantity("temperature");
    BDimension k = d(0, 0, 0, 0, 1, 0);
    unit("kelvin", "K", k, 1.0);
    unit("celsius", "\u00b0C", k, 1.0, 273.15);
    unit("fahrenheit", "\u00b0F", k, 5.0 / 9.0, 273.15 - 32.0 * 5.0 / 9.0);

    quantity("temperature differential");
    unit("kelvin degrees", "\u0394K", k, 1.0);
    unit("celsius degrees", "\u0394\u00b0C", k, 1.0);
    unit("fahrenheit degrees", "\u0394\u00b0F", k, 5.0 / 9.0);

    quantity("temperature rate");
    BDimension kps = d(0, 0, -1, 0, 1, 0);
    unit("degrees kelvin per hour", "K/h", kps, 1.0 / 3600);
    unit("degrees celsius per minute", "\u00b0C/min", kps, 1.0 / 60);
    unit("degrees fahrenheit per hour", "\u00b0F/h", kps, 5.0 / 9.0 / 3600);

    quantity("time");
    BDimension s = d(0, 0, 1, 0, 0, 0);
    unit("nanosecond", "ns", s, 1e-9);
    unit("microsecond", "\u00b5s", s, 1e-6);
    unit("millisecond", "ms", s, 0.001);
    unit("second", "s", s, 1.0);
    unit("minute", "min", s, 60.0);
    unit("hour", "h", s, 3600.0);
    unit("day", "d", s, 86400.0);
    unit("julian month", "mo", s, 2629800.0);
    unit("year", "yr", s, 31536000.0);

    quantity("volumetric flow");
    BDimension flow = d(3, 0, -1, 0, 0, 0);
    unit("cubic meters per second", "m\u00b3/s", flow, 1.0);
    unit("cubic meters per hour", "m\u00b3/h", flow, 1.0 / 3600);
    unit("liters per second", "l/s", flow, 0.001);
    unit("liters per hour", "l/h", flow, 0.001 / 3600);
    unit("milliliters per second", "ml/s", flow, 1e-6);
    unit("cubic feet per minute", "cfm", flow, 0.028316846592 / 60);
    unit("gallons per minute", "gpm", flow, 0.003785411784 / 60);

    quantity("pressure");
    BDimension pa = d(-1, 1, -2, 0, 0, 0);
    unit("pascal", "Pa", pa, 1.0);
    unit("kilopascal", "kPa", pa, 1000.0);
    unit("bar", "bar", pa, 100000.0);
    unit("inches of water", "inH\u2082O", pa, 249.08891);
    unit("pounds per square inch", "psi", pa, 6894.757293);

    quantity("velocity");
    BDimension v = d(1, 0, -1, 0, 0, 0);
    unit("meters per second", "m/s", v, 1.0);
    unit("meters per hour", "m/h", v, 1.0 / 3600);
    unit("feet per second", "ft/s", v, 0.3048);
    unit("feet per minute", "fpm", v, 0.3048 / 60);

    quantity("length");
    BDimension m = d(1, 0, 0, 0, 0, 0);
    unit("meter", "m", m, 1.0);
    unit("kilometer", "km", m, 1000.0);
    unit("centimeter", "cm", m, 0.01);
    unit("millimeter", "mm", m, 0.001);
    unit("micrometer", "\u00b5m", m, 1e-6);
    unit("foot", "ft", m, 0.3048);
    unit("inch", "in", m, 0.0254);

    quantity("area");
    BDimension m2 = d(2, 0, 0, 0, 0, 0);
    unit("square meter", "m\u00b2", m2, 1.0);
    unit("square centimeter", "cm\u00b2", m2, 1e-4);
    unit("square foot", "ft\u00b2", m2, 0.09290304);
    unit("square inch", "in\u00b2", m2, 0.00064516);

    quantity("volume");
    BDimension m3 = d(3, 0, 0, 0, 0, 0);
    unit("cubic meter", "m\u00b3", m3, 1.0);
    unit("kiloliter", "kl", m3, 1.0);
    unit("liter", "l", m3, 0.001);
    unit("milliliter", "ml", m3, 1e-6);
    unit("cubic foot", "ft\u00b3", m3, 0.028316846592);
    unit("gallon", "gal", m3, 0.003785411784);

    quantity("mass");
    BDimension kg = d(0, 1, 0, 0, 0, 0);
    unit("kilogram", "kg", kg, 1.0);
    unit("gram", "g", kg, 0.001);
    unit("metric ton", "t", kg, 1000.0);
    unit("pound", "lb", kg, 0.45359237);

    quantity("mass flow");
    BDimension mf = d(0, 1, -1, 0, 0, 0);
    unit("kilograms per second", "kg/s", mf, 1.0);
    unit("kilograms per minute", "kg/min", mf, 1.0 / 60);
    unit("pounds per second", "lb/s", mf, 0.45359237);
    unit("pounds per minute", "lb/min", mf, 0.45359237 / 60);
    unit("pounds per hour", "lb/h", mf, 0.45359237 / 3600);

    quantity("density");
    unit("kilograms per cubic meter", "kg/m\u00b3", d(-3, 1, 0, 0, 0, 0), 1.0);

    quantity("energy");
    BDimension j = d(2, 1, -2, 0, 0, 0);
    unit("joule", "J", j, 1.0);
    unit("kilojoule", "kJ", j, 1000.0);
    unit("watt hour", "Wh", j, 3600.0);
    unit("kilowatt hour", "kWh", j, 3.6e6);
    unit("btu", "btu", j, 1055.05585262);
    unit("kilobtu", "kbtu", j, 1055055.85262);
    unit("megabtu", "Mbtu", j, 1.05505585262e9);

    quantity("power");
    BDimension w = d(2, 1, -3, 0, 0, 0);
    unit("watt", "W", w, 1.0);
    unit("kilowatt", "kW", w, 1000.0);
    unit("btus per hour", "btu/h", w, 1055.05585262 / 3600);

    quantity("enthalpy");
    BDimension h = d(2, 0, -2, 0, 0, 0);
    unit("kilojoules per kilogram", "kJ/kg", h, 1000.0);
    unit("kilojoule per kilogram", "kJ/kg", h, 1000.0);
    unit("btu per pound", "btu/lb", h, 2326.0);
    unit("btus per pound", "btu/lb", h, 2326.0);
    unit("delta kilojoules per kilogram", "\u0394kJ/kg", h, 1000.0);
    unit("delta btus per pound", "\u0394btu/lb", h, 2326.0);

    quantity("electric potential");
    BDimension volt = d(2, 1, -3, -1, 0, 0);
    unit("volt", "V", volt, 1.0);
    unit("millivolt", "mV", volt, 0.001);
    unit("kilovolt", "kV", volt, 1000.0);

    quantity("electric resistance");
    BDimension ohm = d(2, 1, -3, -2, 0, 0);
    unit("ohm", "\u03a9", ohm, 1.0);
    unit("kilohm", "k\u03a9", ohm, 1000.0);
    unit("megohm", "M\u03a9", ohm, 1e6);

    quantity("electric current");
    BDimension amp = d(0, 0, 0, 1, 0, 0);
    unit("ampere", "A", amp, 1.0);
    unit("milliampere", "mA", amp, 0.001);

    quantity("frequency");
    BDimension hz = d(0, 0, -1, 0, 0, 0);
    unit("hertz", "Hz", hz, 1.0);
    unit("kilohertz", "kHz", hz, 1000.0);
    unit("megahertz", "MHz", hz, 1e6);
    unit("revolutions per minute", "rpm", hz, 1.0 / 60);

    quantity("illuminance");
    BDimension lux = d(-2, 0, 0, 0, 0, 1);
    unit("lux", "lx", lux, 1.0);
    unit("footcandles", "fc", lux, 10.7639104);
  }

  public UnitDatabase() {}

  public static UnitDatabase getDefault() { return new UnitDatabase(); }

  static BUnit find(String name) { return name == null ? null : units.get(name); }

  /** The quantity holding the unit (by name), or null. */
  public Quantity getQuantity(BUnit unit)
  {
    if (unit == null) return null;
    for (int i = 0; i < quantities.size(); i++)
      for (BUnit u : quantities.get(i).units)
        if (u.getUnitName().equals(unit.getUnitName())) return quantities.get(i);
    return null;
  }

  public BUnit getUnit(String name) { return BUnit.getUnit(name); }
}
