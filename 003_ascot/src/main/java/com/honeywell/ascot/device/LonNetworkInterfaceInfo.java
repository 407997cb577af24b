/*
 * Describes the LON network variables and configuration parameters of a device and translates
 * between them and bean property references. Fixed descriptors cover alarm bits, holidays, clock
 * writes and reads, manual mode and monitored points, and each getter builds new objects on every
 * call. Every lookup instead scans a table that a subclass supplies: the bean-to-network mapping,
 * the calibration map or the bit-position table. Each loop calls the table accessor again on every
 * pass, so the table is fetched afresh throughout a scan.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.IManualModeParam;
import com.honeywell.ascot.beans.LonManualModeParamBean;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;
import java.util.List;

import javax.baja.util.BBitSet;

public abstract class LonNetworkInterfaceInfo implements INetworkInterfaceInfo {

  /**
   * Returned unchanged by getNoOfBitsInErrors; it is not derived from the alarm field list of
   * getAlarmsParam, which has 31 entries.
   */
  private static final int NO_OF_ERROR_BITS = 8;

  /**
   * Each row is read as column 0 a bean reference String and column 1 a BLonNetworkVariableField
   * or BLonNetworkConfigParam. A lookup casts column 1 of every row it passes to the kind of the
   * queried parameter, so a row of the other kind met before a match throws ClassCastException.
   */
  protected abstract Object[][] getBeanToNetworkParameterMapping();

  /**
   * Rows are read by getCalOffsetNetworkParamForPin as column 0 an Integer pin number and column 1
   * the INetworkParam holding that pin's calibration offset.
   */
  public abstract Object[][] getCalMap();

  /**
   * This method will return the network variables corresponding to error bits to read any alarms asserted
   */
  public INetworkParam[] getAlarmsParam() {
    // Array index k holds field error_k of nvoError, for k from 0 to 30, so callers can map a
    // position back to its error bit.
    return new INetworkParam[]{
        new BLonNetworkVariableField("nvoError", "error_0"),
        new BLonNetworkVariableField("nvoError", "error_1"),
        new BLonNetworkVariableField("nvoError", "error_2"),
        new BLonNetworkVariableField("nvoError", "error_3"),
        new BLonNetworkVariableField("nvoError", "error_4"),
        new BLonNetworkVariableField("nvoError", "error_5"),
        new BLonNetworkVariableField("nvoError", "error_6"),
        new BLonNetworkVariableField("nvoError", "error_7"),
        new BLonNetworkVariableField("nvoError", "error_8"),
        new BLonNetworkVariableField("nvoError", "error_9"),
        new BLonNetworkVariableField("nvoError", "error_10"),
        new BLonNetworkVariableField("nvoError", "error_11"),
        new BLonNetworkVariableField("nvoError", "error_12"),
        new BLonNetworkVariableField("nvoError", "error_13"),
        new BLonNetworkVariableField("nvoError", "error_14"),
        new BLonNetworkVariableField("nvoError", "error_15"),
        new BLonNetworkVariableField("nvoError", "error_16"),
        new BLonNetworkVariableField("nvoError", "error_17"),
        new BLonNetworkVariableField("nvoError", "error_18"),
        new BLonNetworkVariableField("nvoError", "error_19"),
        new BLonNetworkVariableField("nvoError", "error_20"),
        new BLonNetworkVariableField("nvoError", "error_21"),
        new BLonNetworkVariableField("nvoError", "error_22"),
        new BLonNetworkVariableField("nvoError", "error_23"),
        new BLonNetworkVariableField("nvoError", "error_24"),
        new BLonNetworkVariableField("nvoError", "error_25"),
        new BLonNetworkVariableField("nvoError", "error_26"),
        new BLonNetworkVariableField("nvoError", "error_27"),
        new BLonNetworkVariableField("nvoError", "error_28"),
        new BLonNetworkVariableField("nvoError", "error_29"),
        new BLonNetworkVariableField("nvoError", "error_30")

    };
  }

  /**
   * This method will return the network variables corresponding to Holidays to read the existing holiday details
   */
  public INetworkParam[] getHolidaysParam() {
    // Ten holidays with three fields each give 30 entries. Holiday n occupies indices 3n to 3n+2
    // in the order Day, Month, duration; for example, nciHoliday2 Day is at index 6.
    return new INetworkParam[]{
        new BLonNetworkVariableField("nciHoliday0", "Day"),
        new BLonNetworkVariableField("nciHoliday0", "Month"),
        new BLonNetworkVariableField("nciHoliday0", "duration"),
        new BLonNetworkVariableField("nciHoliday1", "Day"),
        new BLonNetworkVariableField("nciHoliday1", "Month"),
        new BLonNetworkVariableField("nciHoliday1", "duration"),
        new BLonNetworkVariableField("nciHoliday2", "Day"),
        new BLonNetworkVariableField("nciHoliday2", "Month"),
        new BLonNetworkVariableField("nciHoliday2", "duration"),
        new BLonNetworkVariableField("nciHoliday3", "Day"),
        new BLonNetworkVariableField("nciHoliday3", "Month"),
        new BLonNetworkVariableField("nciHoliday3", "duration"),
        new BLonNetworkVariableField("nciHoliday4", "Day"),
        new BLonNetworkVariableField("nciHoliday4", "Month"),
        new BLonNetworkVariableField("nciHoliday4", "duration"),
        new BLonNetworkVariableField("nciHoliday5", "Day"),
        new BLonNetworkVariableField("nciHoliday5", "Month"),
        new BLonNetworkVariableField("nciHoliday5", "duration"),
        new BLonNetworkVariableField("nciHoliday6", "Day"),
        new BLonNetworkVariableField("nciHoliday6", "Month"),
        new BLonNetworkVariableField("nciHoliday6", "duration"),
        new BLonNetworkVariableField("nciHoliday7", "Day"),
        new BLonNetworkVariableField("nciHoliday7", "Month"),
        new BLonNetworkVariableField("nciHoliday7", "duration"),
        new BLonNetworkVariableField("nciHoliday8", "Day"),
        new BLonNetworkVariableField("nciHoliday8", "Month"),
        new BLonNetworkVariableField("nciHoliday8", "duration"),
        new BLonNetworkVariableField("nciHoliday9", "Day"),
        new BLonNetworkVariableField("nciHoliday9", "Month"),
        new BLonNetworkVariableField("nciHoliday9", "duration"),

    };
  }

  /**
   * This method will return the network variables corresponding to error bits to read any alarms asserted
   */
  public INetworkParam getAlarmParam() {
    // Uses an empty field name, unlike the per-bit fields returned by getAlarmsParam.
    return new BLonNetworkVariableField("nvoError", "");
  }

  /**
   * This method will return the network parameter holding the manual control status of the node
   */
  public INetworkParam getManualModeParam() {
    return new BLonNetworkConfigParam("nvoNodeStatus", "manualControl");
  }

  /**
   * This method will return the node request parameters used to put the device into manual mode
   */
  public IManualModeParam fetchParamsToSetDeviceToManualMode() {
    // Only the two nviNodeRequest targets are set on the bean; no values for objectId or
    // objectRequest are chosen here.
    LonManualModeParamBean manualModeParam = new LonManualModeParamBean();
    BLonNetworkConfigParam objectId = new BLonNetworkConfigParam("nviNodeRequest", "objectId");
    BLonNetworkConfigParam objectRequest = new BLonNetworkConfigParam("nviNodeRequest", "objectRequest");
    manualModeParam.setObjectId(objectId);
    manualModeParam.setObjectRequest(objectRequest);
    return manualModeParam;
  }

  /**
   * Each clock setter names one field of nviTimeSet, while reading the clock goes through nvoTime
   * in getTimeParamForRead, so writes and reads address different variables.
   */
  public INetworkParam getDayParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "day");
  }

  public INetworkParam getHourParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "hour");
  }

  public INetworkParam getMinuteParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "minute");
  }

  public INetworkParam getMonthParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "month");
  }

  public INetworkParam getSecondParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "second");
  }

  public INetworkParam getYearParamToWrite() {
    return new BLonNetworkVariableField("nviTimeSet", "year");
  }

  public INetworkParam getTimeParamForRead() {
    return new BLonNetworkVariableField("nvoTime", "");
  }

  public INetworkParam getManualOccForMonitoring(){
    return new BLonNetworkVariableField("nviManOcc", "occupancy");
  }

  public INetworkParam getAppModeForMonitoring(){
    return new BLonNetworkVariableField("nviApplicMode", "hvacMode");
  }

  public INetworkParam getTempSetpointForMonitoring(){
    return new BLonNetworkVariableField("nviSetPoint", "tempP");
  }

  /**
   * Rows are read as column 0 a name compared with a config parameter or network variable name,
   * column 1 cast to Integer as a bit number by getConfigBitForNetworkParam, and column 2 a
   * Boolean flag. The row count is also the number of download parameters.
   */
  public abstract Object[][]  getBitPositions();

  /**
   * This method returns the bean's properties location to the corresponding network variable/config variable described
   * in the network parameter passed.
   */
  public String getBeanRefsForNetworkParam(INetworkParam param) {

    // Network variables match on variable name alone, so any field of a variable returns the bean
    // reference of the first row for that variable. Config parameters match on config parameter
    // name. The result is null when no row matches or the parameter is of neither kind.
    for (int i = 0; i < getBeanToNetworkParameterMapping().length; i++) {

      if ((param instanceof BLonNetworkVariableField)) {
        if (((BLonNetworkVariableField) getBeanToNetworkParameterMapping()[i][1]).getNvName()
                       .equals(((BLonNetworkVariableField) param).getNvName())) {
          return (String) getBeanToNetworkParameterMapping()[i][0];
        }
      } else if ((param instanceof BLonNetworkConfigParam)) {
        if (((BLonNetworkConfigParam) getBeanToNetworkParameterMapping()[i][1]).getConfigParamName()
                       .equals(((BLonNetworkConfigParam) param).getConfigParamName())) {
          return (String) getBeanToNetworkParameterMapping()[i][0];
        }
      }
    }
    return null;

  }

  public List getNetworkParamListForBeanRef(String beanRef) {
    List networkParamsList = new ArrayList();
    String changedRef = beanRef;
    // Underscores become dots before the case-insensitive comparison with column 0, so "Zone_Temp"
    // matches a row "zone.temp". A null beanRef throws NullPointerException here.
    if (beanRef.indexOf("_") != -1) {
      changedRef = replace(beanRef);
    }
    // Every matching row is added in table order, so several network parameters can map to one
    // bean reference; with no match the list is empty.
    for (int i = 0; i < getBeanToNetworkParameterMapping().length; i++) {
      if (getBeanToNetworkParameterMapping()[i][0].toString().equalsIgnoreCase(changedRef)) {
        networkParamsList.add((INetworkParam) getBeanToNetworkParameterMapping()[i][1]);
      }
    }
    return networkParamsList;
  }

  /**
   * Network param for given reference value.
   */
  public INetworkParam getNetworkParamsForBeanRef(String beanRef) {
    // Same matching as getNetworkParamListForBeanRef, but the loop stops at the first matching row
    // and returns null if none matches.
    INetworkParam networkParam = null;
    String changedRef = beanRef;
    if (beanRef.indexOf("_") != -1) {
      changedRef = replace(beanRef);
    }
    for (int i = 0; i < getBeanToNetworkParameterMapping().length; i++) {
      if (getBeanToNetworkParameterMapping()[i][0].toString().equalsIgnoreCase(changedRef)) {
        networkParam = (INetworkParam) getBeanToNetworkParameterMapping()[i][1];
        break;
      }
    }

    return networkParam;
  }

  /**
   * Replaces every underscore with a dot and maps null to an empty string. For "a_b_c", the loop
   * finds an underscore at 1 and appends "a."; it finds the next at 3 and appends "b."; after the
   * loop the tail "c" is appended, giving "a.b.c".
   */
  protected String replace(String s) {
    String to = ".";
    String from = "_";
    if (s != null) {
      int len = from.length();
      StringBuffer buf = new StringBuffer();
      int i = -1;
      int j = 0;
      while ((i = s.indexOf(from, j)) != -1) {
        buf.append(s.substring(j, i));
        buf.append(to);
        j = i + len;
      }
      buf.append(s.substring(j));
      return buf.toString();
    } else {
      return "";
    }

  }

  /**
   * Unlike getBeanRefsForNetworkParam, a network variable row must also match the field name, so
   * distinct fields of one variable can map to distinct bean references. Config parameters still
   * match on name only.
   */
  public String getBeanRefsForNetworkParamWithFieldName(INetworkParam param) {

    for (int i = 0; i < getBeanToNetworkParameterMapping().length; i++) {

      if ((param instanceof BLonNetworkVariableField)) {
        if (((BLonNetworkVariableField) getBeanToNetworkParameterMapping()[i][1]).getNvName()
                       .equals(((BLonNetworkVariableField) param).getNvName())
                       && ((BLonNetworkVariableField) getBeanToNetworkParameterMapping()[i][1]).getNvFieldName()
                                      .equals(((BLonNetworkVariableField) param).getNvFieldName())) {
          return (String) getBeanToNetworkParameterMapping()[i][0];
        }

      } else if ((param instanceof BLonNetworkConfigParam)) {
        if (((BLonNetworkConfigParam) getBeanToNetworkParameterMapping()[i][1]).getConfigParamName()
                       .equals(((BLonNetworkConfigParam) param).getConfigParamName())) {
          return (String) getBeanToNetworkParameterMapping()[i][0];
        }
      }

    }
    return null;
  }

  /**
   * Linear search for the first row whose pin equals the argument; returns null for an unknown
   * pin.
   */
  public INetworkParam getCalOffsetNetworkParamForPin(int pin) {
    for (int i = 0; i < getCalMap().length; i++) {
      if (((Integer)getCalMap()[i][0]).intValue() == pin) {
        return (INetworkParam) getCalMap()[i][1];
      }
    }
    return null;
  }

  /**
   * Collects column 1 of each row whose column 2 flag is true, in table order, with no conversion
   * of the stored objects.
   */
  public List getNetworkParamsThatRequireRestart() {
    List networkParamRequiringRestart = new ArrayList();
    for (int i = 0; i < getBitPositions().length; i++) {
      if (((Boolean) getBitPositions()[i][2]).booleanValue())
        networkParamRequiringRestart.add(getBitPositions()[i][1]);
    }
    return networkParamRequiringRestart;
  }

  /**
   * Returns the column 2 flag of the first row whose name matches the config parameter name, or
   * the variable name for a network variable field. It returns false when nothing matches or the
   * parameter is of neither kind.
   */
  public boolean isConfigOfflineFlagSet(INetworkParam param) {

    for (int i = 0; i < getBitPositions().length; i++) {
      if (param instanceof BLonNetworkConfigParam) {
        if (((BLonNetworkConfigParam) param).getConfigParamName().equals(getBitPositions()[i][0].toString()))
          return ((Boolean) getBitPositions()[i][2]).booleanValue();
      } else if (param instanceof BLonNetworkVariableField) {
        if (((BLonNetworkVariableField) param).getNvName().equals(getBitPositions()[i][0].toString()))
          return ((Boolean) getBitPositions()[i][2]).booleanValue();
      }

    }
    return false;
  }

  public int getNumberOfNetworkParamsForDownload() {
    return getBitPositions().length;
  }

  /**
   * Starts from an empty set and rebuilds it through BBitSet.make for each row index not reported
   * by isCalibrationOffset. The bit is the row index, not the column 1 value. For example, with
   * four rows where row 2 is a calibration offset, bits 0, 1 and 3 are set.
   */
  public BBitSet getAllBits() {
    BBitSet bitsToUpdate = BBitSet.EMPTY;
    for (int i = 0; i < getNumberOfNetworkParamsForDownload(); i++) {
      if (!isCalibrationOffset(i))
        bitsToUpdate = BBitSet.make(bitsToUpdate, i, true);
    }
    return bitsToUpdate;
  }
  
  /**
   * Matches by the same name rules as isConfigOfflineFlagSet and returns column 1 of the first
   * match as an int; -1 signals no match or an unsupported parameter kind.
   */
  public int getConfigBitForNetworkParam(INetworkParam param) {
    for (int i=0; i < getBitPositions().length; i++) {
      if (param instanceof BLonNetworkConfigParam) {
        if (((BLonNetworkConfigParam) param).getConfigParamName().equals(getBitPositions()[i][0].toString()))
          return ((Integer) getBitPositions()[i][1]).intValue();
      } else if (param instanceof BLonNetworkVariableField) {
        if (((BLonNetworkVariableField) param).getNvName().equals(getBitPositions()[i][0].toString()))
          return ((Integer) getBitPositions()[i][1]).intValue();
      }
    }
    return -1;
  }
  
  public int getNoOfBitsInErrors() {
    return NO_OF_ERROR_BITS;
  }
  /**
   * This method is used to update the live values that come in the DO for LON devices
   */
  public void updateDOLiveValues(BDeviceInfo deviceParam, int[] response) throws Exception{
    
  }
  
  /**
   * This method is used to reset the live values that comes in the DO for LON devices
   */
  public void resetDOLiveValues(BDeviceInfo deviceParam) throws Exception{
    
  }  
  
  /**
   * Returns false for every name, including null.
   */
  public boolean isNetworkParamSupported(String paramName) {
    return false;
  }
}
