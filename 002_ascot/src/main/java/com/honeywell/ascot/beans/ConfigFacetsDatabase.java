/*
 * Builds one shared table that maps exact point-name strings to facet objects, each holding a
 * unit, a decimal precision and minimum and maximum bounds; two entries instead hold a unit and
 * integer bounds. The static getDatabase creates the single instance on its first call. The
 * private constructor then makes an empty HashMap and fills it with one put per key. Later calls
 * hand back that same map object, so callers share one table. Lookups go through HashMap, so a key
 * must match exactly, case included, and a name that is not in the table gets null from get.
 */
package com.honeywell.ascot.beans;

import java.util.HashMap;
import java.util.Map;

import javax.baja.units.BUnit;

/**
 * Keeps the table as instance state but exposes it only through the static getDatabase. None of
 * the methods here add, remove or reset entries after construction; any later change comes from
 * callers working on the returned map.
 */
public class ConfigFacetsDatabase
{
  /**
   * Stays null until the first getDatabase call and is then assigned once. No method here sets it
   * back to null, so the table is built at most once per class load along the shown paths.
   */
  private static ConfigFacetsDatabase instance = null;

  /**
   * Raw Map from String keys to facet objects. Its values are of two types: FloatFacet for most
   * keys and IntegerFacet for the two AV_WMCommError keys at the end. A caller must test the type
   * before casting. For example, a cast to FloatFacet works for "CfgKFactor" but not for
   * "AV_WMCommErrorDevice".
   */
  private Map configFacets;

  /**
   * Returns the map itself, not the instance and not a copy. A put or remove made by one caller is
   * therefore seen by every later caller. The first call pays for building every entry, because
   * the constructor runs in full before anything is returned.
   */
  public static Map getDatabase()
  {
    // The constructor only runs on the null branch. After the first call this test fails, and each
    // later call goes straight to the return below.
    if (instance == null)
    {
      instance = new ConfigFacetsDatabase();
    }

    // Reads the field from the single instance. The constructor finishes before the assignment
    // above, so the map returned here is already filled.
    return instance.configFacets;
  }

  /**
   * Puts a new, empty HashMap in the field and drops whatever the old one held. Only the
   * constructor calls it, and it does so before any put. Calling it again later would throw away
   * every entry.
   */
  private final void initConfigFacets()
  {
    this.configFacets = new HashMap();
  }

  /**
   * Private, so getDatabase is the only way the table gets built, and there is no way to pass
   * entries in. Every key and bound is fixed by the put calls that follow.
   */
  private ConfigFacetsDatabase()
  {
    // Must come first: until it runs the field is null, and the first put below would throw
    // NullPointerException.
    initConfigFacets();

    // Arguments are unit, decimal precision, minimum and maximum. The bounds are -Float.MAX_VALUE
    // and Float.MAX_VALUE widened to double, the whole float range, so zero and negative values
    // are inside it. The same pair recurs in every entry below that uses these two literals.
    configFacets.put("AO_AO1", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AO_AO2", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AO_Float1", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AO_Float2", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BO_DO1", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BO_DO2", new FloatFacet(BUnit.getUnit("percent"), 3, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    // Tuning range from 0 to 9999 with no unit and three decimals. The Acc2 block below repeats
    // this bound unchanged.
    configFacets.put("CfgAcc1PidTR", new FloatFacet(BUnit.NULL, 3, 0.0D, 9999.0D));
    // Time entries for this block use seconds with precision 0 and bounds 0 to 65553. The same
    // settings are used for IT, DT, AuxDOMinOff, AuxDORunOn, MinOn and MinOff in both Acc blocks.
    configFacets.put("CfgAcc1PidIT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc1PidDT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    // Percent range that goes up to 200, not 100. A value such as 150.0 is inside these bounds,
    // while the percent entries from CfgWindowOpen onward stop at 100.
    configFacets.put("CfgAcc1PidAuxDOMod", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 200.0D));
    configFacets.put("CfgAcc1PidAuxDOMinOff", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc1PidAuxDORunOn", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc1PidMinOn", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc1PidMinOff", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    // Starts at 60 seconds rather than 0. A value of 30 therefore lies below the minimum, unlike
    // the other second-based entries in this block.
    configFacets.put("CfgAcc1PidIStgOn", new FloatFacet(BUnit.getUnit("second"), 0, 60.0D, 1200.0D));
    // Whole numbers from 0 to 255, which is 256 possible values, with no unit.
    configFacets.put("CfgAcc1PidStages", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    // Seven set-point entries share a symmetric range of -99999 to 99999 with three decimals and
    // no unit. Negative values are allowed here.
    configFacets.put("CfgAcc1SetPtsOcc", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsStdby", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsUnOcc", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsMinResetSnsrVal", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsOccMaxResetSnsrVal", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsOccMinResetAmnt", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc1SetPtsOccMaxResetAmnt", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    // The Acc2 group repeats the Acc1 keys, units, precisions and bounds one for one. A bound
    // changed for one group is not picked up by the other unless it is edited too.
    configFacets.put("CfgAcc2PidTR", new FloatFacet(BUnit.NULL, 3, 0.0D, 9999.0D));
    configFacets.put("CfgAcc2PidIT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc2PidDT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc2PidAuxDOMod", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 200.0D));
    configFacets.put("CfgAcc2PidAuxDOMinOff", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc2PidAuxDORunOn", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc2PidMinOn", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    configFacets.put("CfgAcc2PidMinOff", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 65553.0D));
    // This key is spelled with a lower-case s in "Istg", unlike "CfgAcc1PidIStgOn" above. HashMap
    // keys are case-sensitive, so a lookup must use exactly this spelling or it gets null.
    configFacets.put("CfgAcc2PidIstgOn", new FloatFacet(BUnit.getUnit("second"), 0, 60.0D, 1200.0D));
    configFacets.put("CfgAcc2PidStages", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("CfgAcc2SetPtsOcc", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsStdby", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsUnOcc", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsMinResetSnsrVal", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsOccMaxResetSnsrVal", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsOccMinResetAmnt", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    configFacets.put("CfgAcc2SetPtsOccMaxResetAmnt", new FloatFacet(BUnit.NULL, 3, -99999.0D, 99999.0D));
    // Custom sensor calibration limits use 6 decimals and the -Float.MAX_VALUE..Float.MAX_VALUE
    // bounds.
    configFacets.put("CfgCustomSensor1LowVal", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor1HighVal", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    // Whole numbers from 0 to 255. Its neighbours use the full float range with six decimals.
    configFacets.put("CfgCustomSensor1ToolUnits", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("CfgCustomSensor1UserUnitLow", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor1UserUnitHigh", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    // Input points 1 to 12 and output points 1 to 12 all take whole numbers from 0 to 65535 with
    // no unit. That gives 65536 possible values each.
    configFacets.put("CfgCustomSensor1In1", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In2", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In3", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In4", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In5", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In6", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In7", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In8", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In9", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In10", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In11", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1In12", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out1", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out2", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out3", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out4", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out5", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out6", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out7", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out8", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out9", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out10", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out11", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor1Out12", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    // Custom sensor 2 mirrors sensor 1 key for key, with the same precisions and bounds. Edits to
    // one sensor's limits need a matching edit for the other.
    configFacets.put("CfgCustomSensor2LowVal", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor2HighVal", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor2ToolUnits", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("CfgCustomSensor2UserUnitLow", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor2UserUnitHigh", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("CfgCustomSensor2In1", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In2", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In3", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In4", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In5", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In6", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In7", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In8", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In9", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In10", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In11", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2In12", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out1", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out2", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out3", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out4", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out5", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out6", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out7", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out8", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out9", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out10", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out11", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("CfgCustomSensor2Out12", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    // These four AV_ entries use no unit, six decimals and the full float range, so the bounds
    // place no practical limit on them.
    configFacets.put("AV_HardwareID", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AV_BrandModel", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AV_InUse", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AV_ApplRevNum", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    // Ten holiday entries, numbered 0 to 9, each take whole numbers from 0 to 255 with no unit.
    configFacets.put("Holiday0Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday1Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday2Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday3Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday4Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday5Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday6Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday7Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday8Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("Holiday9Duration", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    // Four event times for each of the seven weekdays plus four holiday events, 32 keys in all.
    // Each takes whole numbers from 0 to 65535 with no unit.
    configFacets.put("SundayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SundayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SundayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SundayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("MondayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("MondayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("MondayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("MondayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("TuesdayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("TuesdayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("TuesdayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("TuesdayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("WednesdayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("WednesdayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("WednesdayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("WednesdayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("ThursdayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("ThursdayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("ThursdayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("ThursdayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("FridayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("FridayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("FridayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("FridayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SaturdayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SaturdayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SaturdayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("SaturdayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("HolidayEvent1Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("HolidayEvent2Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("HolidayEvent3Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    configFacets.put("HolidayEvent4Time", new FloatFacet(BUnit.NULL, 0, 0.0D, 65535.0D));
    // The only minute-based entry with a 0 to 65535 whole-number range. CfgSpcTempAlmDelay,
    // further down, uses minutes with a ceiling of 546.
    configFacets.put("CfgWallModBypassTime", new FloatFacet(BUnit.getUnit("minute"), 0, 0.0D, 65535.0D));
    // Sixteen entries, numbered 0 to 15, each take whole numbers from 0 to 255 with no unit.
    configFacets.put("AV_AlarmInh0", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh1", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh2", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh3", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh4", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh5", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh6", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh7", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh8", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh9", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh10", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh11", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh12", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh13", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh14", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    configFacets.put("AV_AlarmInh15", new FloatFacet(BUnit.NULL, 0, 0.0D, 255.0D));
    // The minimum is 1 second, so zero is outside the range here. The upper bound is 300 seconds.
    configFacets.put("CfgPwrUpDisable", new FloatFacet(BUnit.getUnit("second"), 0, 1.0D, 300.0D));
    // Eleven percent entries, from CfgWindowOpen to CfgUnOcMinFlowPos, share a range of 0 to 100
    // with one decimal, for example 37.5.
    configFacets.put("CfgWindowOpen", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgReheatFlowPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgMinFlowPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgMaxFlowPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgStbyMinFlowPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgEmergPress", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgEmergDePress", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgEmergPurge", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgNightPurge", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgWarmup", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    configFacets.put("CfgUnOcMinFlowPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));
    // Symmetric range of -138850 to 138850 cubic feet per minute with one decimal, so negative
    // offsets are allowed. The flow setpoints below use 0 to 138850 as whole numbers.
    configFacets.put("CfgTrackModeOffset", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 1, -138850.0D, 138850.0D));
    // A range of 0 to 1 with precision 0 leaves only the whole values 0 and 1.
    configFacets.put("CfgCZSType", new FloatFacet(BUnit.NULL, 0, 0.0D, 1.0D));
    // Sixteen error entries, numbered 0 to 15, span the full int range written as doubles. Both
    // ends, -2^31 and 2^31-1, are stored exactly in a double. Precision is three decimals.
    configFacets.put("AV_Error0", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error1", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error2", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error3", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error4", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error5", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error6", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error7", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error8", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error9", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error10", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error11", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error12", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error13", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error14", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_Error15", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));

    // Each flow setpoint is its own entry with 0 to 138850 cubic feet per minute as whole numbers.
    // Nothing in this map requires the minimum setpoint to stay at or below the maximum.
    configFacets.put("CfgMinFlowSetpt", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    configFacets.put("CfgMaxFlowSetpt", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    configFacets.put("CfgStbyMinFlowSP", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    configFacets.put("CfgReheatFlowSetpt", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    configFacets.put("CfgMinFlowUnOccSP", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    configFacets.put("CfgFanEnableFlow", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));

    // Area in square feet from 0 to 100, with three decimals, so a small value such as 0.785 fits.
    configFacets.put("CfgDuctArea", new FloatFacet(BUnit.getUnit("square foot"), 3, 0.0D, 100.0D));

    // The low and high CO2 entries share the same 300 to 1200 ppm range, and each is checked on
    // its own. The map does not keep the low value below the high one.
    configFacets.put("CfgCO2VentLowSP", new FloatFacet(BUnit.getUnit("parts per million"), 0, 300.0D, 1200.0D));

    configFacets.put("CfgCO2VentHighSP", new FloatFacet(BUnit.getUnit("parts per million"), 0, 300.0D, 1200.0D));

    // Runs from 0 to 1 like the on/off entries, but with three decimals, so a fraction such as
    // 0.25 fits. With precision 0, as at CfgEnableLowFlowAlm, only 0 or 1 would.
    configFacets.put("CfgCO2VentFractionOfMaxAirFlow", new FloatFacet(BUnit.NULL, 3, 0.0D, 1.0D));

    configFacets.put("CfgFreshAirRequired", new FloatFacet(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 138850.0D));

    // Whole numbers from 0 to 10000 with no unit.
    configFacets.put("CfgKFactor", new FloatFacet(BUnit.NULL, 0, 0.0D, 10000.0D));

    // The flow TR and dead band both use feet per minute from 0 to 5000 as whole numbers.
    configFacets.put("CfgFlowTR", new FloatFacet(BUnit.getUnit("feet per minute"), 0, 0.0D, 5000.0D));

    configFacets.put("CfgFlowDeadBand", new FloatFacet(BUnit.getUnit("feet per minute"), 0, 0.0D, 5000.0D));

    // The minimum is 0.01, so zero is excluded. The companion CfgFlowMinAOChng below starts at
    // 0.0.
    configFacets.put("CfgFlowMaxAOChng", new FloatFacet(BUnit.getUnit("percent"), 3, 0.01D, 100.0D));

    configFacets.put("CfgFlowMinAOChng", new FloatFacet(BUnit.getUnit("percent"), 3, 0.0D, 100.0D));

    // Two entries in a row with a 0 to 1 range and precision 0, so each takes only 0 or 1.
    configFacets.put("CfgEnableLowFlowAlm", new FloatFacet(BUnit.NULL, 0, 0.0D, 1.0D));

    configFacets.put("CfgFilterFlow", new FloatFacet(BUnit.NULL, 0, 0.0D, 1.0D));

    // Whole numbers from 0 to 9999 with no unit. That gives 10000 possible values, so a four-digit
    // entry such as 0042 is held as 42.
    configFacets.put("CfgZioWallModPassword", new FloatFacet(BUnit.NULL, 0, 0.0D, 9999.0D));

    // Temperature offset with an asymmetric range of -327.68 to 327.66 and three decimals. It uses
    // the unit name "fahrenheit degrees", which is not the "fahrenheit" used by the setpoints
    // further down.
    configFacets.put("CfgZioWallModTempOffset", new FloatFacet(BUnit.getUnit("fahrenheit degrees"), 3, -327.68D, 327.66D));

    // Humidity offset in percent with an asymmetric range of -163.84 to 163.83, so it can go above
    // 100 or below -100.
    configFacets.put("CfgZioWallModRhOffset", new FloatFacet(BUnit.getUnit("percent"), 3, -163.84D, 163.83D));

    // Three entries with 0 to 255 bounds and three decimals, unlike the whole-number 0 to 255
    // entries earlier in the table.
    configFacets.put("CfgZioWallModSysMode", new FloatFacet(BUnit.NULL, 3, 0.0D, 255.0D));

    configFacets.put("CfgZioWallModFan", new FloatFacet(BUnit.NULL, 3, 0.0D, 255.0D));

    configFacets.put("CfgZioWallModUserSched", new FloatFacet(BUnit.NULL, 3, 0.0D, 255.0D));

    // The SBus sensor offsets repeat the ZioWallMod offset units, precisions and bounds exactly.
    configFacets.put("CfgSBusSnsrTempOffset", new FloatFacet(BUnit.getUnit("fahrenheit degrees"), 3, -327.68D, 327.66D));

    configFacets.put("CfgSBusSnsrRhOffset", new FloatFacet(BUnit.getUnit("percent"), 3, -163.84D, 163.83D));

    // Only 0 or 1 fits this range at precision 0.
    configFacets.put("CfgSBusSnsrC7400Disable", new FloatFacet(BUnit.NULL, 0, 0.0D, 1.0D));

    // Five calibration offsets span the full int range as doubles with three decimals, the same
    // settings as the AV_Error entries.
    configFacets.put("AV_UICalOffset1", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_UICalOffset2", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_UICalOffset3", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_UICalOffset4", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));
    configFacets.put("AV_UICalOffset5", new FloatFacet(BUnit.NULL, 3, -2147483648.0D, 2147483647.0D));

    // The bounds are the float values nearest -273.17 and 327.66, widened to double, which is why
    // they show extra digits. SetpointIn uses "fahrenheit" and EffectSetPtOut uses "celsius", yet
    // the two share these numeric bounds.
    configFacets.put("SetpointIn", new FloatFacet(BUnit.getUnit("fahrenheit"), 2, -273.1700134277344D, 327.6600036621094D));

    configFacets.put("EffectSetPtOut", new FloatFacet(BUnit.getUnit("celsius"), 2, -273.1700134277344D, 327.6600036621094D));

    // Percent from 0 to 100 with three decimals. DamperPos, further down, has no unit and the full
    // float range.
    configFacets.put("DamperPosOut", new FloatFacet(BUnit.getUnit("percent"), 3, 0.0D, 100.0D));

    // Live inputs from here on use no unit, 6 decimals and the -Float.MAX_VALUE..Float.MAX_VALUE
    // bounds.
    configFacets.put("AI_PressOnBrd", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AI_UI_1", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AI_UI_2", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AI_UI_3", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("AI_UI_4", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    configFacets.put("ZioTempOut", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("ZioRhOut", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    configFacets.put("C7400TempOut", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("C7400RhOut", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    // Percent from 0 to 100 with one decimal, the same settings as the flow-position entries
    // above.
    configFacets.put("CfgPeripheralMinPos", new FloatFacet(BUnit.getUnit("percent"), 1, 0.0D, 100.0D));

    // Four DO groups of period, zero and full entries each use seconds from 1 to 32767 with one
    // decimal. Zero is below every one of these minimums.
    configFacets.put("CfgDO1PWMPeriod", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO1PWMZero", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO1PWMFull", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));

    configFacets.put("CfgDO2PWMPeriod", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO2PWMZero", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO2PWMFull", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));

    configFacets.put("CfgDO3PWMPeriod", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO3PWMZero", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO3PWMFull", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));

    configFacets.put("CfgDO4PWMPeriod", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO4PWMZero", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));
    configFacets.put("CfgDO4PWMFull", new FloatFacet(BUnit.getUnit("second"), 1, 1.0D, 32767.0D));

    // Travel time and power-up delay run from 0 to 3276.7 seconds in tenths. The sync interval
    // runs from 0 to 254 hours as whole numbers, ending at 254 rather than 255.
    configFacets.put("CfgFloat1TravelTime", new FloatFacet(BUnit.getUnit("second"), 1, 0.0D, 3276.7D));
    configFacets.put("CfgFloat1SyncIntvl", new FloatFacet(BUnit.getUnit("hour"), 0, 0.0D, 254.0D));
    configFacets.put("CfgFloat1PwrUpDelay", new FloatFacet(BUnit.getUnit("second"), 1, 0.0D, 3276.7D));

    // The Float2 entries repeat the Float1 units, precisions and bounds.
    configFacets.put("CfgFloat2TravelTime", new FloatFacet(BUnit.getUnit("second"), 1, 0.0D, 3276.7D));
    configFacets.put("CfgFloat2SyncIntvl", new FloatFacet(BUnit.getUnit("hour"), 0, 0.0D, 254.0D));
    configFacets.put("CfgFloat2PwrUpDelay", new FloatFacet(BUnit.getUnit("second"), 1, 0.0D, 3276.7D));

    // The minimum is written as the int literal 2 rather than 2.0D, unlike the other entries. The
    // range is 2 to 30 with precision 0.
    configFacets.put("CfgCoolingTR", new FloatFacet(BUnit.getUnit("fahrenheit degrees"), 0, 2, 30.0D));
    // Cooling IT and DT both run from 0 to 9000 seconds as whole numbers.
    configFacets.put("CfgCoolingIT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 9000.0D));
    configFacets.put("CfgCoolingDT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 9000.0D));

    configFacets.put("CfgHeatingTR", new FloatFacet(BUnit.getUnit("fahrenheit degrees"), 0, 2, 30.0D));
    // Heating IT stops at 5000 seconds, while heating DT, on the next line, and both cooling
    // timings go up to 9000.
    configFacets.put("CfgHeatingIT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 5000.0D));
    configFacets.put("CfgHeatingDT", new FloatFacet(BUnit.getUnit("second"), 0, 0.0D, 9000.0D));

    // Six occupied, standby and unoccupied setpoints share 40 to 100 fahrenheit with one decimal.
    // Each is checked alone, so nothing here stops a heat setpoint from being above a cool
    // setpoint.
    configFacets.put("OccupiedCoolSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("StandbyCoolSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("UnoccupiedCoolSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));

    configFacets.put("OccupiedHeatSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("StandbyHeatSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("UnoccupiedHeatSetpoint", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));

    // Range of 75 to 120 fahrenheit with one decimal, a narrower band than the other setpoints.
    configFacets.put("DischargeMaxSp", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 75.0D, 120.0D));

    configFacets.put("CfgWallModLowSetPt", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("CfgWallModHighSetPt", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    // Shift from 0 to 10 with one decimal, using "fahrenheit degrees" rather than "fahrenheit".
    configFacets.put("DLCShiftSetpt", new FloatFacet(BUnit.getUnit("fahrenheit degrees"), 1, 0.0D, 10.0D));

    // Cooling and heating ramps run from 0 to 36 degrees fahrenheit per hour with three decimals.
    // Their paired temperature entries use -30 to 120 fahrenheit.
    configFacets.put("CfgRecovMaxClgRamp", new FloatFacet(BUnit.getUnit("degrees fahrenheit per hour"), 3, 0.0D, 36.0D));
    configFacets.put("CfgRecovMinClgRamp", new FloatFacet(BUnit.getUnit("degrees fahrenheit per hour"), 3, 0.0D, 36.0D));
    configFacets.put("CfgRecovOTMxClgRmp", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, -30.0D, 120.0D));
    configFacets.put("CfgRecovOTMnClgRmp", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, -30.0D, 120.0D));

    configFacets.put("CfgRecovMaxHtgRamp", new FloatFacet(BUnit.getUnit("degrees fahrenheit per hour"), 3, 0.0D, 36.0D));
    configFacets.put("CfgRecovMinHtgRamp", new FloatFacet(BUnit.getUnit("degrees fahrenheit per hour"), 3, 0.0D, 36.0D));
    configFacets.put("CfgRecovOTMxHtgRmp", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, -30.0D, 120.0D));
    configFacets.put("CfgRecovOTMnHtgRmp", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, -30.0D, 120.0D));

    // Range of 0 to 100 fahrenheit, which starts lower than the 40-degree floor of the setpoints
    // above.
    configFacets.put("CfgWallModMinHtgSetPt", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 0.0D, 100.0D));
    configFacets.put("CfgWallModMaxClgSetPt", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 0.0D, 100.0D));
    // Range of -30 to 70 fahrenheit with one decimal, so negative values are allowed.
    configFacets.put("CfgSpSpcFrz", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, -30.0D, 70.0D));
    // The high and low alarm limits share 40 to 100 fahrenheit. The map does not keep the low
    // limit under the high one.
    configFacets.put("CfgSpcTempAlmHiLimit", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    configFacets.put("CfgSpcTempAlmLoLimit", new FloatFacet(BUnit.getUnit("fahrenheit"), 1, 40.0D, 100.0D));
    // Whole minutes from 0 to 546. The two keys after it use exactly this unit, precision and
    // range.
    configFacets.put("CfgSpcTempAlmDelay", new FloatFacet(BUnit.getUnit("minute"), 0, 0.0D, 546.0D));
    configFacets.put("CfgWallModMaxHtgSetPt", new FloatFacet(BUnit.getUnit("minute"), 0, 0.0D, 546.0D));
    configFacets.put("CfgWallModMinClgSetPt", new FloatFacet(BUnit.getUnit("minute"), 0, 0.0D, 546.0D));

    // The balancing, override and box-flow entries that follow have no unit, six decimals and the
    // full float range.
    configFacets.put("BalBoxZeroOffset", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BalKFactorOffset", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BalMaxMeasFlowAct", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BalMaxMeasFlowSpt", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BalMinMeasFlowAct", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("BalMinMeasFlowSpt", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    configFacets.put("FlowOvrdState", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FlowOvrdPct", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FlowOvrdFlow", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    configFacets.put("BoxFlow", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("VelSenPress", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("DamperPos", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("OvrReheatPos", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("OvrPeriphPos", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    configFacets.put("DischargeAirTempIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("EmergCmdIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FanStateIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FanValueIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FlowOffsetIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("FlowTrackIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("Free1DigIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("Free1ModIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("OccCmdIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("OdTempIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("ModeShareIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("ReheatStgsShareIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("ReheatCmdIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("TempFlowCmdIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("EffectOccIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("PeriphStgIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("PeriphCmdIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("SpaceCO2In", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("SpaceHumIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("SpaceTempIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("SupplyTempIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("TodEventCurrStateIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("TodEventNextStateIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("TodEventTimeToNextStateIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("WindowIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("ByPassIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));
    configFacets.put("DLCShedIn", new FloatFacet(BUnit.NULL, 6, -3.4028234663852886E+38D, 3.4028234663852886E+38D));

    // IntegerFacet takes three arguments, a unit and then integer bounds, with no precision
    // argument. The bounds -2147483648 and 2147483647 are the full Java int range.
    configFacets.put("AV_WMCommErrorDevice", new IntegerFacet(BUnit.NULL, -2147483648, 2147483647));

    // Same unit and full int range as AV_WMCommErrorDevice. Like that key, a lookup here returns
    // an IntegerFacet rather than a FloatFacet.
    configFacets.put("AV_WMCommErrorFileID", new IntegerFacet(BUnit.NULL, -2147483648, 2147483647));
  }
}
