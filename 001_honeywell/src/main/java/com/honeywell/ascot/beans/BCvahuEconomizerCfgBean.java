package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Economizer configuration for the Cvahu device. It holds outdoor air limits, enthalpy and dry
 * bulb setpoints, IAQ and DCV settings, mixed air and low limit control parameters, pressurization
 * values, and freeze protection settings. Every slot is created with flags 0 and no facets. Most
 * values start from the default BHonFloat, BHonEnum, BHonBoolean or BHonInteger constructor. A few
 * slots are given explicit defaults: minOADamperPos starts at 5, minOADamperPosDuringIAQOvrd at
 * 30.0, ventTimeBeforeOcc at 60 and dcvSetpoint at 800. Changing one of these defaults changes
 * what every newly created bean starts with.
 */
public class BCvahuEconomizerCfgBean extends BAbstractCvahuStepBean
{/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "oatHiLim"

  /**
   * Slot for the {@code oatHiLim} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getOatHiLim
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setOatHiLim
   */
  public static final Property oatHiLim = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code oatHiLim} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oatHiLim
   */
  public BHonFloat getOatHiLim() { return (BHonFloat)get(oatHiLim); }

  /**
   * Set the {@code oatHiLim} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oatHiLim
   */
  public void setOatHiLim(BHonFloat v) { set(oatHiLim, v, null); }

  //endregion Property "oatHiLim"

  //region Property "diffEnthalpyStptBtu"

  /**
   * Slot for the {@code diffEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getDiffEnthalpyStptBtu
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setDiffEnthalpyStptBtu
   */
  public static final Property diffEnthalpyStptBtu = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code diffEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffEnthalpyStptBtu
   */
  public BHonFloat getDiffEnthalpyStptBtu() { return (BHonFloat)get(diffEnthalpyStptBtu); }

  /**
   * Set the {@code diffEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffEnthalpyStptBtu
   */
  public void setDiffEnthalpyStptBtu(BHonFloat v) { set(diffEnthalpyStptBtu, v, null); }

  //endregion Property "diffEnthalpyStptBtu"

  //region Property "diffEnthalpyStptMa"

  /**
   * Slot for the {@code diffEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getDiffEnthalpyStptMa
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setDiffEnthalpyStptMa
   */
  public static final Property diffEnthalpyStptMa = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code diffEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffEnthalpyStptMa
   */
  public BHonFloat getDiffEnthalpyStptMa() { return (BHonFloat)get(diffEnthalpyStptMa); }

  /**
   * Set the {@code diffEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffEnthalpyStptMa
   */
  public void setDiffEnthalpyStptMa(BHonFloat v) { set(diffEnthalpyStptMa, v, null); }

  //endregion Property "diffEnthalpyStptMa"

  //region Property "diffDryBlbTemp"

  /**
   * Slot for the {@code diffDryBlbTemp} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getDiffDryBlbTemp
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setDiffDryBlbTemp
   */
  public static final Property diffDryBlbTemp = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code diffDryBlbTemp} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffDryBlbTemp
   */
  public BHonFloat getDiffDryBlbTemp() { return (BHonFloat)get(diffDryBlbTemp); }

  /**
   * Set the {@code diffDryBlbTemp} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#diffDryBlbTemp
   */
  public void setDiffDryBlbTemp(BHonFloat v) { set(diffDryBlbTemp, v, null); }

  //endregion Property "diffDryBlbTemp"

  //region Property "oaEnthalpyStptBtu"

  /**
   * Slot for the {@code oaEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getOaEnthalpyStptBtu
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setOaEnthalpyStptBtu
   */
  public static final Property oaEnthalpyStptBtu = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code oaEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oaEnthalpyStptBtu
   */
  public BHonFloat getOaEnthalpyStptBtu() { return (BHonFloat)get(oaEnthalpyStptBtu); }

  /**
   * Set the {@code oaEnthalpyStptBtu} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oaEnthalpyStptBtu
   */
  public void setOaEnthalpyStptBtu(BHonFloat v) { set(oaEnthalpyStptBtu, v, null); }

  //endregion Property "oaEnthalpyStptBtu"

  //region Property "oaEnthalpyStptMa"

  /**
   * Slot for the {@code oaEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getOaEnthalpyStptMa
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setOaEnthalpyStptMa
   */
  public static final Property oaEnthalpyStptMa = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code oaEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oaEnthalpyStptMa
   */
  public BHonFloat getOaEnthalpyStptMa() { return (BHonFloat)get(oaEnthalpyStptMa); }

  /**
   * Set the {@code oaEnthalpyStptMa} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#oaEnthalpyStptMa
   */
  public void setOaEnthalpyStptMa(BHonFloat v) { set(oaEnthalpyStptMa, v, null); }

  //endregion Property "oaEnthalpyStptMa"

  //region Property "freeCoolMinOn"

  /**
   * Slot for the {@code freeCoolMinOn} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getFreeCoolMinOn
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setFreeCoolMinOn
   */
  public static final Property freeCoolMinOn = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code freeCoolMinOn} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freeCoolMinOn
   */
  public BHonFloat getFreeCoolMinOn() { return (BHonFloat)get(freeCoolMinOn); }

  /**
   * Set the {@code freeCoolMinOn} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freeCoolMinOn
   */
  public void setFreeCoolMinOn(BHonFloat v) { set(freeCoolMinOn, v, null); }

  //endregion Property "freeCoolMinOn"

  //region Property "iaqControlType"

  /**
   * Slot for the {@code iaqControlType} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getIaqControlType
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setIaqControlType
   */
  public static final Property iaqControlType = newProperty(0, new BHonEnum(), null);

  /**
   * Get the {@code iaqControlType} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#iaqControlType
   */
  public BHonEnum getIaqControlType() { return (BHonEnum)get(iaqControlType); }

  /**
   * Set the {@code iaqControlType} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#iaqControlType
   */
  public void setIaqControlType(BHonEnum v) { set(iaqControlType, v, null); }

  //endregion Property "iaqControlType"

  //region Property "econChangeoverMinOnTime"

  /**
   * Slot for the {@code econChangeoverMinOnTime} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getEconChangeoverMinOnTime
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setEconChangeoverMinOnTime
   */
  public static final Property econChangeoverMinOnTime = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code econChangeoverMinOnTime} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#econChangeoverMinOnTime
   */
  public BHonFloat getEconChangeoverMinOnTime() { return (BHonFloat)get(econChangeoverMinOnTime); }

  /**
   * Set the {@code econChangeoverMinOnTime} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#econChangeoverMinOnTime
   */
  public void setEconChangeoverMinOnTime(BHonFloat v) { set(econChangeoverMinOnTime, v, null); }

  //endregion Property "econChangeoverMinOnTime"

  //region Property "enableHtgDuringIAQ"

  /**
   * Slot for the {@code enableHtgDuringIAQ} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getEnableHtgDuringIAQ
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setEnableHtgDuringIAQ
   */
  public static final Property enableHtgDuringIAQ = newProperty(0, new BHonBoolean(), null);

  /**
   * Get the {@code enableHtgDuringIAQ} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#enableHtgDuringIAQ
   */
  public BHonBoolean getEnableHtgDuringIAQ() { return (BHonBoolean)get(enableHtgDuringIAQ); }

  /**
   * Set the {@code enableHtgDuringIAQ} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#enableHtgDuringIAQ
   */
  public void setEnableHtgDuringIAQ(BHonBoolean v) { set(enableHtgDuringIAQ, v, null); }

  //endregion Property "enableHtgDuringIAQ"

  //region Property "minOADamperPos"

  /**
   * Slot for the {@code minOADamperPos} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMinOADamperPos
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMinOADamperPos
   */
  public static final Property minOADamperPos = newProperty(0, new BHonFloat(5), null);

  /**
   * Get the {@code minOADamperPos} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minOADamperPos
   */
  public BHonFloat getMinOADamperPos() { return (BHonFloat)get(minOADamperPos); }

  /**
   * Set the {@code minOADamperPos} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minOADamperPos
   */
  public void setMinOADamperPos(BHonFloat v) { set(minOADamperPos, v, null); }

  //endregion Property "minOADamperPos"

  //region Property "minOADamperPosDuringIAQOvrd"

  /**
   * Slot for the {@code minOADamperPosDuringIAQOvrd} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMinOADamperPosDuringIAQOvrd
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMinOADamperPosDuringIAQOvrd
   */
  public static final Property minOADamperPosDuringIAQOvrd = newProperty(0, new BHonFloat(30.0F), null);

  /**
   * Get the {@code minOADamperPosDuringIAQOvrd} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minOADamperPosDuringIAQOvrd
   */
  public BHonFloat getMinOADamperPosDuringIAQOvrd() { return (BHonFloat)get(minOADamperPosDuringIAQOvrd); }

  /**
   * Set the {@code minOADamperPosDuringIAQOvrd} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minOADamperPosDuringIAQOvrd
   */
  public void setMinOADamperPosDuringIAQOvrd(BHonFloat v) { set(minOADamperPosDuringIAQOvrd, v, null); }

  //endregion Property "minOADamperPosDuringIAQOvrd"

  //region Property "ventTimeBeforeOcc"

  /**
   * Slot for the {@code ventTimeBeforeOcc} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getVentTimeBeforeOcc
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setVentTimeBeforeOcc
   */
  public static final Property ventTimeBeforeOcc = newProperty(0, new BHonInteger(60), null);

  /**
   * Get the {@code ventTimeBeforeOcc} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#ventTimeBeforeOcc
   */
  public BHonInteger getVentTimeBeforeOcc() { return (BHonInteger)get(ventTimeBeforeOcc); }

  /**
   * Set the {@code ventTimeBeforeOcc} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#ventTimeBeforeOcc
   */
  public void setVentTimeBeforeOcc(BHonInteger v) { set(ventTimeBeforeOcc, v, null); }

  //endregion Property "ventTimeBeforeOcc"

  //region Property "dcvSetpoint"

  /**
   * Slot for the {@code dcvSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getDcvSetpoint
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setDcvSetpoint
   */
  public static final Property dcvSetpoint = newProperty(0, new BHonInteger(800), null);

  /**
   * Get the {@code dcvSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#dcvSetpoint
   */
  public BHonInteger getDcvSetpoint() { return (BHonInteger)get(dcvSetpoint); }

  /**
   * Set the {@code dcvSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#dcvSetpoint
   */
  public void setDcvSetpoint(BHonInteger v) { set(dcvSetpoint, v, null); }

  //endregion Property "dcvSetpoint"

  //region Property "mixedAirTempSetpoint"

  /**
   * Slot for the {@code mixedAirTempSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMixedAirTempSetpoint
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMixedAirTempSetpoint
   */
  public static final Property mixedAirTempSetpoint = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code mixedAirTempSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempSetpoint
   */
  public BHonFloat getMixedAirTempSetpoint() { return (BHonFloat)get(mixedAirTempSetpoint); }

  /**
   * Set the {@code mixedAirTempSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempSetpoint
   */
  public void setMixedAirTempSetpoint(BHonFloat v) { set(mixedAirTempSetpoint, v, null); }

  //endregion Property "mixedAirTempSetpoint"

  //region Property "mixedAirTempTR"

  /**
   * Slot for the {@code mixedAirTempTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMixedAirTempTR
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMixedAirTempTR
   */
  public static final Property mixedAirTempTR = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code mixedAirTempTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempTR
   */
  public BHonFloat getMixedAirTempTR() { return (BHonFloat)get(mixedAirTempTR); }

  /**
   * Set the {@code mixedAirTempTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempTR
   */
  public void setMixedAirTempTR(BHonFloat v) { set(mixedAirTempTR, v, null); }

  //endregion Property "mixedAirTempTR"

  //region Property "mixedAirTempDB"

  /**
   * Slot for the {@code mixedAirTempDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMixedAirTempDB
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMixedAirTempDB
   */
  public static final Property mixedAirTempDB = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code mixedAirTempDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempDB
   */
  public BHonFloat getMixedAirTempDB() { return (BHonFloat)get(mixedAirTempDB); }

  /**
   * Set the {@code mixedAirTempDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempDB
   */
  public void setMixedAirTempDB(BHonFloat v) { set(mixedAirTempDB, v, null); }

  //endregion Property "mixedAirTempDB"

  //region Property "mixedAirTempMaxAOChng"

  /**
   * Slot for the {@code mixedAirTempMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMixedAirTempMaxAOChng
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMixedAirTempMaxAOChng
   */
  public static final Property mixedAirTempMaxAOChng = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code mixedAirTempMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempMaxAOChng
   */
  public BHonFloat getMixedAirTempMaxAOChng() { return (BHonFloat)get(mixedAirTempMaxAOChng); }

  /**
   * Set the {@code mixedAirTempMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempMaxAOChng
   */
  public void setMixedAirTempMaxAOChng(BHonFloat v) { set(mixedAirTempMaxAOChng, v, null); }

  //endregion Property "mixedAirTempMaxAOChng"

  //region Property "mixedAirTempMinAOChng"

  /**
   * Slot for the {@code mixedAirTempMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMixedAirTempMinAOChng
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMixedAirTempMinAOChng
   */
  public static final Property mixedAirTempMinAOChng = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code mixedAirTempMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempMinAOChng
   */
  public BHonFloat getMixedAirTempMinAOChng() { return (BHonFloat)get(mixedAirTempMinAOChng); }

  /**
   * Set the {@code mixedAirTempMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#mixedAirTempMinAOChng
   */
  public void setMixedAirTempMinAOChng(BHonFloat v) { set(mixedAirTempMinAOChng, v, null); }

  //endregion Property "mixedAirTempMinAOChng"

  //region Property "minChangeInOut"

  /**
   * Slot for the {@code minChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMinChangeInOut
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMinChangeInOut
   */
  public static final Property minChangeInOut = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code minChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minChangeInOut
   */
  public BHonFloat getMinChangeInOut() { return (BHonFloat)get(minChangeInOut); }

  /**
   * Set the {@code minChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#minChangeInOut
   */
  public void setMinChangeInOut(BHonFloat v) { set(minChangeInOut, v, null); }

  //endregion Property "minChangeInOut"

  //region Property "maxChangeInOut"

  /**
   * Slot for the {@code maxChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getMaxChangeInOut
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setMaxChangeInOut
   */
  public static final Property maxChangeInOut = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code maxChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#maxChangeInOut
   */
  public BHonFloat getMaxChangeInOut() { return (BHonFloat)get(maxChangeInOut); }

  /**
   * Set the {@code maxChangeInOut} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#maxChangeInOut
   */
  public void setMaxChangeInOut(BHonFloat v) { set(maxChangeInOut, v, null); }

  //endregion Property "maxChangeInOut"

  //region Property "pressurize"

  /**
   * Slot for the {@code pressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getPressurize
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setPressurize
   */
  public static final Property pressurize = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code pressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#pressurize
   */
  public BHonFloat getPressurize() { return (BHonFloat)get(pressurize); }

  /**
   * Set the {@code pressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#pressurize
   */
  public void setPressurize(BHonFloat v) { set(pressurize, v, null); }

  //endregion Property "pressurize"

  //region Property "dePressurize"

  /**
   * Slot for the {@code dePressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getDePressurize
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setDePressurize
   */
  public static final Property dePressurize = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code dePressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#dePressurize
   */
  public BHonFloat getDePressurize() { return (BHonFloat)get(dePressurize); }

  /**
   * Set the {@code dePressurize} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#dePressurize
   */
  public void setDePressurize(BHonFloat v) { set(dePressurize, v, null); }

  //endregion Property "dePressurize"

  //region Property "smokeControl"

  /**
   * Slot for the {@code smokeControl} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getSmokeControl
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setSmokeControl
   */
  public static final Property smokeControl = newProperty(0, new BHonEnum(), null);

  /**
   * Get the {@code smokeControl} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#smokeControl
   */
  public BHonEnum getSmokeControl() { return (BHonEnum)get(smokeControl); }

  /**
   * Set the {@code smokeControl} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#smokeControl
   */
  public void setSmokeControl(BHonEnum v) { set(smokeControl, v, null); }

  //endregion Property "smokeControl"

  //region Property "lowLimitSetPoint"

  /**
   * Slot for the {@code lowLimitSetPoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getLowLimitSetPoint
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setLowLimitSetPoint
   */
  public static final Property lowLimitSetPoint = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code lowLimitSetPoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitSetPoint
   */
  public BHonFloat getLowLimitSetPoint() { return (BHonFloat)get(lowLimitSetPoint); }

  /**
   * Set the {@code lowLimitSetPoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitSetPoint
   */
  public void setLowLimitSetPoint(BHonFloat v) { set(lowLimitSetPoint, v, null); }

  //endregion Property "lowLimitSetPoint"

  //region Property "lowLimitTR"

  /**
   * Slot for the {@code lowLimitTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getLowLimitTR
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setLowLimitTR
   */
  public static final Property lowLimitTR = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code lowLimitTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitTR
   */
  public BHonFloat getLowLimitTR() { return (BHonFloat)get(lowLimitTR); }

  /**
   * Set the {@code lowLimitTR} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitTR
   */
  public void setLowLimitTR(BHonFloat v) { set(lowLimitTR, v, null); }

  //endregion Property "lowLimitTR"

  //region Property "lowLimitDB"

  /**
   * Slot for the {@code lowLimitDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getLowLimitDB
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setLowLimitDB
   */
  public static final Property lowLimitDB = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code lowLimitDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitDB
   */
  public BHonFloat getLowLimitDB() { return (BHonFloat)get(lowLimitDB); }

  /**
   * Set the {@code lowLimitDB} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitDB
   */
  public void setLowLimitDB(BHonFloat v) { set(lowLimitDB, v, null); }

  //endregion Property "lowLimitDB"

  //region Property "lowLimitMaxAOChng"

  /**
   * Slot for the {@code lowLimitMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getLowLimitMaxAOChng
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setLowLimitMaxAOChng
   */
  public static final Property lowLimitMaxAOChng = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code lowLimitMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitMaxAOChng
   */
  public BHonFloat getLowLimitMaxAOChng() { return (BHonFloat)get(lowLimitMaxAOChng); }

  /**
   * Set the {@code lowLimitMaxAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitMaxAOChng
   */
  public void setLowLimitMaxAOChng(BHonFloat v) { set(lowLimitMaxAOChng, v, null); }

  //endregion Property "lowLimitMaxAOChng"

  //region Property "lowLimitMinAOChng"

  /**
   * Slot for the {@code lowLimitMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getLowLimitMinAOChng
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setLowLimitMinAOChng
   */
  public static final Property lowLimitMinAOChng = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code lowLimitMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitMinAOChng
   */
  public BHonFloat getLowLimitMinAOChng() { return (BHonFloat)get(lowLimitMinAOChng); }

  /**
   * Set the {@code lowLimitMinAOChng} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#lowLimitMinAOChng
   */
  public void setLowLimitMinAOChng(BHonFloat v) { set(lowLimitMinAOChng, v, null); }

  //endregion Property "lowLimitMinAOChng"

  //region Property "freezeProtectionSetpoint"

  /**
   * Slot for the {@code freezeProtectionSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getFreezeProtectionSetpoint
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setFreezeProtectionSetpoint
   */
  public static final Property freezeProtectionSetpoint = newProperty(0, new BHonFloat(), null);

  /**
   * Get the {@code freezeProtectionSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freezeProtectionSetpoint
   */
  public BHonFloat getFreezeProtectionSetpoint() { return (BHonFloat)get(freezeProtectionSetpoint); }

  /**
   * Set the {@code freezeProtectionSetpoint} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freezeProtectionSetpoint
   */
  public void setFreezeProtectionSetpoint(BHonFloat v) { set(freezeProtectionSetpoint, v, null); }

  //endregion Property "freezeProtectionSetpoint"

  //region Property "freezeStatusOperation"

  /**
   * Slot for the {@code freezeStatusOperation} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#getFreezeStatusOperation
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#setFreezeStatusOperation
   */
  public static final Property freezeStatusOperation = newProperty(0, new BHonEnum(), null);

  /**
   * Get the {@code freezeStatusOperation} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freezeStatusOperation
   */
  public BHonEnum getFreezeStatusOperation() { return (BHonEnum)get(freezeStatusOperation); }

  /**
   * Set the {@code freezeStatusOperation} property.
   * @see com.honeywell.ascot.beans.BCvahuEconomizerCfgBean#freezeStatusOperation
   */
  public void setFreezeStatusOperation(BHonEnum v) { set(freezeStatusOperation, v, null); }

  //endregion Property "freezeStatusOperation"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  /**
   * The type is loaded once when the class is initialised, and getType returns it for every
   * instance.
   */
  public static final Type TYPE = Sys.loadType(BCvahuEconomizerCfgBean.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
