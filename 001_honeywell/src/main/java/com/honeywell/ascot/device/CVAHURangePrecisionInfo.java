/*
 * Supplies the allowed range, unit label and precision for each configuration parameter of one
 * device type, as a fixed table of strings. The constructor builds the table once through a
 * private initializer, and getRangePrecisionMap, the method required by IRangePrecisionInfo, hands
 * that table to callers. Each row is keyed by a dot-separated parameter path such as
 * "pid.coolingIntegralAction". Nothing here parses the numbers or checks a value against them, so
 * callers must convert the strings and apply the limits themselves. The class holds no state
 * beyond the table.
 */
package com.honeywell.ascot.device;

/**
 *  Contains the Range & precision mapping of parameters for CVAHU Device.
 */
public class CVAHURangePrecisionInfo implements IRangePrecisionInfo
{

  /**
   * Range Precision attribute map.
   */
  private String RANGE_PREC_MAP[][];

  /**
   * Gets Range Precision Attribute map.
   * @return RANGE_PREC_MAP - Range Precision attribute map.
   */
  public String[][] getRangePrecisionMap()
  {
    // Returns the field itself, not a copy, so every caller of this instance sees the same array,
    // and any change a caller makes to a row also changes what later callers get. Because the
    // constructor fills the field, the result is not null once an instance exists. Callers look up
    // a parameter by scanning rows for a matching path in column 0.
    return RANGE_PREC_MAP;
  }

  /**
   * Fills RANGE_PREC_MAP; each row holds parameter path, minimum, maximum, unit and precision.
   */
  private final void initRangePrecisionMap()
  {
    // Each row has exactly five strings. Column 0 is the parameter path, 1 is the minimum, 2 is
    // the maximum, 3 is the unit label, which is an empty string where no unit is given, and 4 is
    // the precision. For example, the row for "zoneOptionsCfg.recoveryCfg.minOATHtRamp" gives
    // minimum "-30", maximum "120", unit "fahrenheit" and precision "1". Bounds are kept as text,
    // so a caller needs a decimal parse to read values such as "-99999.000" or "0.01". Rows are
    // grouped by the first path segment, but only the path identifies a row. Each call assigns a
    // brand-new array to the field, and only the constructor calls this method.
    RANGE_PREC_MAP = new String[][]{

      {"configuration.cntrPwrUpDisableTime",              "1","300",                    "second"            ,"0"},
      {"configuration.contractorModePassword",            "0","9999",                   ""                  ,"0"},

      {"outputsCfg.heatingOutputCfg.floatingOutputSettings.floatingMotorTravelTime" ,"0.1","3276.7",  "second"            ,"1"},
      {"outputsCfg.heatingOutputCfg.floatingOutputSettings.startupDelay"            ,"0"  ,"3276.7",   ""                  ,"1"},
      {"outputsCfg.heatingOutputCfg.floatingOutputSettings.autoSyncInterval"        ,"0"  ,"254",      "hour"              ,"0"},
      {"outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration"    , "0","300",    "second"                   ,"0"},
      {"outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration"    , "0","300",    "second"                   ,"0"},
      {"outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime"    ,     "0","600",    "second"                   ,"0"},
      {"outputsCfg.coolingOutputCfg.floatingOutputSettings.floatingMotorTravelTime" ,"0.1","3276.7",  "second"                   ,"1"},
      {"outputsCfg.coolingOutputCfg.floatingOutputSettings.startupDelay"            ,"0"  ,"3276.7",   ""                         ,"1"},
      {"outputsCfg.coolingOutputCfg.floatingOutputSettings.autoSyncInterval"        ,"0"  ,"254",      "hour"                     ,"0"},
      {"outputsCfg.freeAnalogOutput1.floatingOutputSettings.floatingMotorTravelTime","0.1","3276.7",  "second"                   ,"1"},
      {"outputsCfg.freeAnalogOutput1.floatingOutputSettings.startupDelay"           ,"0"  ,"3276.7",   ""                         ,"1"},
      {"outputsCfg.freeAnalogOutput1.floatingOutputSettings.autoSyncInterval"       ,"0"  ,"254",      "hour"                     ,"0"},
      {"outputsCfg.freeAnalogOutput2.floatingOutputSettings.floatingMotorTravelTime","0.1","3276.7",  "second"                   ,"1"},
      {"outputsCfg.freeAnalogOutput2.floatingOutputSettings.startupDelay"           ,"0"  ,"3276.7",   ""                         ,"1"},
      {"outputsCfg.freeAnalogOutput2.floatingOutputSettings.autoSyncInterval"       ,"0"  ,"254",      "hour"                     ,"0"},

      {"zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint"         , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.standbyClSetpoint"     , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.unoccClSetpoint"       , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.occHtSetpoint"         , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.standbyHtSetpoint"     , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.unoccHtSetpoint"       , "40",  "100",    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmLoLmt"   , "50",  "90",     "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmHiLmt"   , "50",  "90",     "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmDisableDelay" , "0",  "32767", "second"      ,"0"},
      
      {"zoneOptionsCfg.recoveryCfg.htMinRampRate"     , "0" ,"36",    "degrees fahrenheit per hour"    ,"3"},
      {"zoneOptionsCfg.recoveryCfg.htMaxRampRate"     , "0" ,"36",    "degrees fahrenheit per hour"    ,"3"},
      {"zoneOptionsCfg.recoveryCfg.clMinRampRate"     , "0" ,"20",    "degrees fahrenheit per hour"    ,"3"},
      {"zoneOptionsCfg.recoveryCfg.clMaxRampRate"     , "0" ,"20",    "degrees fahrenheit per hour"    ,"3"},
      {"zoneOptionsCfg.recoveryCfg.minOATHtRamp"      ,"-30","120",   "fahrenheit"                     ,"1"},
      {"zoneOptionsCfg.recoveryCfg.maxOATHtRamp"      ,"-30","120",   "fahrenheit"                     ,"1"},
      {"zoneOptionsCfg.recoveryCfg.minOATClRamp"      ,"-30","120",   "fahrenheit"                     ,"1"},
      {"zoneOptionsCfg.recoveryCfg.maxOATClRamp"      ,"-30","120",   "fahrenheit"                     ,"1"},

      {"pid.coolingDerivativeAction"   ,              "0","6553" ,"second"               ,"0"},
      {"pid.coolingIntegralAction"     ,              "0","5000" ,"second"               ,"0"},
      {"pid.coolingThrottlingRange"    ,              "0","30"   ,"fahrenheit degrees"   ,"1"},
      {"pid.heatingDerivativeAction"   ,              "0","6553" ,"second"               ,"0"},
      {"pid.heatingIntegralAction"     ,              "0","5000" ,"second"               ,"0"},
      {"pid.heatingThrottlingRange"    ,              "0","30"   ,"fahrenheit degrees"   ,"1"},

      {"heatCoolCfg.datHiLimitCooling"          ,"40", "95"  ,    "fahrenheit"                ,"1"},
      {"heatCoolCfg.datHiLimitHeating"          ,"40", "135" ,    "fahrenheit"                ,"1"},
      {"heatCoolCfg.datLoLimitHeating"          ,"40", "135" ,    "fahrenheit"                ,"1"},
      {"heatCoolCfg.datLoLimitCooling"          ,"40", "95"  ,    "fahrenheit"                ,"1"},
      {"heatCoolCfg.oatLockOutHeating"          ,"-30","120" ,    "fahrenheit"                ,"1"},
      {"heatCoolCfg.oatLockOutCooling"          ,"-30","120" ,     "fahrenheit"               ,"1"},
      {"heatCoolCfg.unOccValPosDuringHtg"       ,"-20", "100",     "percent"                  ,"0"},
      {"heatCoolCfg.unOccValPosDuringClg"       ,"-20", "100",     "percent"                  ,"0"},
      {"heatCoolCfg.htgMinOnOffTime"              , "0","6553",    "second"                   ,"0"},
      {"heatCoolCfg.clgMinOnOffTime"              , "0","6553",    "second"                   ,"0"},

      
      {"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptLoLimit"      , "0"  , "100" ,    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptHiLimit"      , "0"  , "100" ,    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.occClStptLoLimit"      , "0"  , "100" ,    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.occClStptHiLimit"      , "0" , "100"  ,    "fahrenheit"      ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit"         , "-10"  , "100" ,    ""                ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit"         , "-10"  , "100" ,    ""                ,"1"},
      {"zoneOptionsCfg.temperatureSetpointsCfg.dlcBump",                "0", "10",    "fahrenheit degrees"      ,"1"},

      {"equipmentControlCfg.datHeatThrottlingRange"       , "5",    "60",     "fahrenheit degrees"      ,"1"},
      {"equipmentControlCfg.datHeatDeadBand"              , "0",    "60",     "fahrenheit degrees"      ,"3"},
      {"equipmentControlCfg.datHeatDerivativeGain"        , "0",    "6553",   "second"      ,"0"},
      {"equipmentControlCfg.datHeatMaxAOChange"           , "0.01", "100",    "percent"      ,"3"},
      {"equipmentControlCfg.datHeatMinAOChange"           , "0.0",  "100",    "percent"      ,"3"},
      {"equipmentControlCfg.datCoolThrottlingRange"       , "5",    "60",     "fahrenheit degrees"      ,"1"},
      {"equipmentControlCfg.datCoolDeadBand"              , "0",    "60",     "fahrenheit degrees"      ,"3"},
      {"equipmentControlCfg.datCoolDerivativeGain"        , "0",    "6553",   "second"      ,"0"},
      {"equipmentControlCfg.datCoolMaxAOChange"           , "0.01", "100",    "percent"      ,"3"},
      {"equipmentControlCfg.datCoolMinAOChange"           , "0",    "100",    "percent"      ,"3"},
      {"equipmentControlCfg.auxHtRecovRamp"               , "1",    "100",    ""      ,"2"},
      {"equipmentControlCfg.auxHtStptDroop"               , "0",    "10",     "fahrenheit degrees"      ,"1"},
      {"equipmentControlCfg.oatLoLimitHtPumpLockout"     , "-30",  "60",      "fahrenheit"      ,"1"},
      {"equipmentControlCfg.oatHiLimitHtPumpLockout"     , "-30",  "120",     "fahrenheit"      ,"1"},
      {"equipmentControlCfg.datHiLimitSetpoint"           , "65",   "135",    "fahrenheit"      ,"1"},
      {"equipmentControlCfg.datHiLimitTR"                 , "2",    "20",     "fahrenheit degrees"      ,"1"},
      {"equipmentControlCfg.dirtyFilterSetpoint"          , "0",    "5",      "inches of water"      ,"3"},
      
      {"economizerCfg.mixedAirTempSetpoint",           "0" , "65" ,  "fahrenheit"            ,"1"},
      {"economizerCfg.mixedAirTempTR",                 "5" , "60" ,  "fahrenheit degrees"    ,"1"},
      {"economizerCfg.mixedAirTempDB",                 "0" , "5"  ,  "fahrenheit degrees"    ,"1"},
      {"economizerCfg.mixedAirTempMaxAOChng",          "0.01" , "10"   ,  "percent"           ,"2"},
      {"economizerCfg.mixedAirTempMinAOChng",         "0.01" , "10"   ,  "percent"            ,"2"},
      {"economizerCfg.pressurize",                     "0" , "100"  ,  "percent"             ,"0"},
      {"economizerCfg.dePressurize",                   "0" , "100"  , "percent"             ,"0"},
      {"economizerCfg.oatHiLim",                       "0" , "90",    "fahrenheit"           ,"1"},
      {"economizerCfg.lowLimitSetPoint",               "0" , "60" ,   "fahrenheit"           ,"1"},
      {"economizerCfg.diffEnthalpyStptBtu",            "0.1" , "10",  "delta btus per pound"   ,"2"},
      {"economizerCfg.diffEnthalpyStptMa",             "0" , "10",  "milliampere"      ,"1"},
      {"economizerCfg.diffDryBlbTemp",                 "0.5" , "10" , "fahrenheit degrees" ,"1"},
      {"economizerCfg.oaEnthalpyStptBtu",              "0" , "65" ,"btus per pound"        ,"1"}, 
      {"economizerCfg.oaEnthalpyStptMa",               "0" , "20",  "milliampere"     ,"2"},
      {"economizerCfg.freeCoolMinOn",                  "0" , "6553",   "second"          ,"0"},
      {"economizerCfg.minOADamperPos",                 "0" , "100",  "percent"           ,"1"},
      {"economizerCfg.minOADamperPosDuringIAQOvrd" ,   "0" , "100",  "percent"           ,"1"},
      {"economizerCfg.ventTimeBeforeOcc",              "0" , "240",  "minute"            ,"0" },
      {"economizerCfg.dcvSetpoint",                    "300" , "1200", "parts per million",  "1" },
      {"economizerCfg.lowLimitTR",                     "0" , "50" ,   "fahrenheit degrees", "1"},
      {"economizerCfg.lowLimitDB",                     "0" , "5",  "fahrenheit degrees"  ,  "1"},
      {"economizerCfg.lowLimitMaxAOChng",              "0.01" , "10",  "percent"            , "2"},
      {"economizerCfg.lowLimitMinAOChng",              "0.01" , "10",  "percent"            , "2"},
      {"economizerCfg.freezeProtectionSetpoint",       "-30" , "70",  "fahrenheit"            , "1"},
      
      
      {"miscellaneousCfg.retOrSpaceHumHiLimit",        "0.0"  ,"100.0", "percent"           ,"1"},
      {"miscellaneousCfg.dehumClValveMinPos",          "0.0"  ,"100.0", "percent"           ,"1"},
      {"miscellaneousCfg.coolCycleMinOnTime",          "240",  "900", "second"              ,"0"},


      {"accessoryLoop.loop1.controlParameters.throttlingRange",          "0.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.controlParameters.integralTime",             "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.derivativeTime",           "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime",  "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.auxOutputRunOnTime",       "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.minOnTime",                "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.maxOffTime",               "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.interStageMinOnTime",      "60", "1200" , "second" ,"0"},
      {"accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux", "0" , "200" , "percent" ,"1"},

      {"accessoryLoop.loop2.controlParameters.throttlingRange",          "0.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.controlParameters.integralTime",             "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.derivativeTime",           "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime",  "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.auxOutputRunOnTime",       "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.minOnTime",                "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.maxOffTime",               "0" , "65553" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.interStageMinOnTime",      "60", "1200" , "second" ,"0"},
      {"accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux",  "0" , "200" , "percent" ,"1"},


      {"accessoryLoop.loop2.setPoints.occupied",     "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.standBy",    "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.unOccupied",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.minResetSensorValue",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.maxResetSensorValue",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.minResetAmount",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop2.setPoints.maxResetAmount",  "-99999.000" , "99999.000" , "" ,"3"},
      
      {"accessoryLoop.loop1.setPoints.occupied",     "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.standBy",    "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.unOccupied",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.minResetSensorValue",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.maxResetSensorValue",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.minResetAmount",  "-99999.000" , "99999.000" , "" ,"3"},
      {"accessoryLoop.loop1.setPoints.maxResetAmount",  "-99999.000" , "99999.000" , "" ,"3"},

    };
  }

  /**
   * Constructor.
   */
  public CVAHURangePrecisionInfo()
  {
    // Builds the table right away, so getRangePrecisionMap can be called as soon as the object is
    // constructed. Each new instance gets its own array, separate from the arrays of other
    // instances.
    initRangePrecisionMap();
  }

}
