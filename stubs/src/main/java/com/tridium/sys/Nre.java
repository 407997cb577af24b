/* Stand-in for the Niagara framework (com.tridium.sys.Nre), written from this project's callers. */
package com.tridium.sys;

/** Runtime settings of the host. */
public final class Nre
{
  /** The unit conversion in force: 0 none, 1 metric, 2 english (BUnitConversion ordinals). */
  public static int unitConversion = Integer.getInteger("baja.unitConversion", 0).intValue();

  private Nre() {}
}
