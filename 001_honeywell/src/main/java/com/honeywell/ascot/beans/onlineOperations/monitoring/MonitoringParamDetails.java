package com.honeywell.ascot.beans.onlineOperations.monitoring;

import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;

/**
 * This class is a plain java class that will contain details of a monitored object
 */
public class MonitoringParamDetails
{
  /**
   * Holds one monitored parameter. isEnum chooses which pair of values applies:
   * readEnumVal/writeEnumVal or readFloatVal/writeFloatVal. The other pair may stay null.
   */
  private String           paramName;
  private boolean          writable;
  private boolean          configured;
  /**
   * Selects between the enum value fields and the numeric value fields; nothing here checks that
   * the selected pair is filled in.
   */
  private boolean          isEnum;
  private BStatusNumeric   readFloatVal;
  private BStatusNumeric   writeFloatVal;
  private BStatusEnum      readEnumVal;
  private BStatusEnum      writeEnumVal;
  /**
   * unitSymbol and nativeUnitSymbol are kept apart, so a displayed unit can differ from the device
   * unit. No conversion happens in this class.
   */
  private String           unitSymbol;
  private String           configuredName;
  /**
   * Stored as given, with no range check; negative values are accepted.
   */
  private int              precision;
  private boolean          isDisplayed;
  private String           nativeUnitSymbol;
  /**
   * Separate from paramName, so the written point can be named apart from the read one.
   */
  private String           writeParamName;
  /**
   * min and max are stored without a check, so min may be greater than max. Both default to 0
   * until set.
   */
  private float            min;
  private float            max;

  /**
   * Prints every field on its own line, with a leading newline; null references print as "null".
   */
  @Override
  public String toString()
  {
    return new StringBuffer().append("\nName: ").append(paramName).append("\nWritable: ").append(
        writable).append("\nConfigured: ").append(configured).append("\nIsEnum: ")
        .append(isEnum).append("\nreadFloatVal: ").append(readFloatVal).append(
            "\nwriteFloatVal: ").append(writeFloatVal).append("\nreadEnumVal: ").append(
            readEnumVal).append("\nwriteEnumVal: ").append(writeEnumVal).append("\nunitSymbol: ")
        .append(unitSymbol).append("\nconfiguredName: ").append(configuredName).append(
            "\nprecision: ").append(precision).append("\nisDisplayed: ").append(isDisplayed)
        .append("\nnativeUnitSymbol: ").append(nativeUnitSymbol).append("\nwriteParamName: ")
        .append(writeParamName).append("\nMin: ").append(min).append("\nMax: ").append(max)
        .toString();
  }

  /**
   * @return Returns the configuredName.
   */
  public String getConfiguredName()
  {
    return configuredName;
  }

  /**
   * @return Returns the max.
   */
  public float getMax()
  {
    return max;
  }

  /**
   * @return Returns the min.
   */
  public float getMin()
  {
    return min;
  }

  /**
   * @return Returns the nativeUnitSymbol.
   */
  public String getNativeUnitSymbol()
  {
    return nativeUnitSymbol;
  }

  /**
   * @return Returns the paramName.
   */
  public String getParamName()
  {
    return paramName;
  }

  /**
   * @return Returns the precision.
   */
  public int getPrecision()
  {
    return precision;
  }

  /**
   * @return Returns the readEnumVal.
   */
  public BStatusEnum getReadEnumVal()
  {
    return readEnumVal;
  }

  /**
   * @return Returns the readFloatVal.
   */
  public BStatusNumeric getReadFloatVal()
  {
    return readFloatVal;
  }

  /**
   * @return Returns the unitSymbol.
   */
  public String getUnitSymbol()
  {
    return unitSymbol;
  }

  /**
   * @return Returns the writeEnumVal.
   */
  public BStatusEnum getWriteEnumVal()
  {
    return writeEnumVal;
  }

  /**
   * @return Returns the writeFloatVal.
   */
  public BStatusNumeric getWriteFloatVal()
  {
    return writeFloatVal;
  }

  public String getWriteParamName()
  {
    return writeParamName;
  }

  /**
   * @return Returns the configured.
   */
  public boolean isConfigured()
  {
    return configured;
  }

  /**
   * @return Returns the isDisplayed.
   */
  public boolean isDisplayed()
  {
    return isDisplayed;
  }

  /**
   * @return Returns the isEnum.
   */
  public boolean isEnum()
  {
    return isEnum;
  }

  /**
   * @return Returns the writable.
   */
  public boolean isWritable()
  {
    return writable;
  }

  /**
   * @param configured The configured to set.
   */
  public void setConfigured(final boolean configured)
  {
    this.configured = configured;
  }

  /**
   * @param configuredName The configuredName to set.
   */
  public void setConfiguredName(final String configuredName)
  {
    this.configuredName = configuredName;
  }

  /**
   * @param isDisplayed The isDisplayed to set.
   */
  public void setDisplayed(final boolean isDisplayed)
  {
    this.isDisplayed = isDisplayed;
  }

  /**
   * @param isEnum The isEnum to set.
   */
  public void setEnum(final boolean isEnum)
  {
    this.isEnum = isEnum;
  }

  /**
   * @param max The max to set.
   */
  public void setMax(final float max)
  {
    this.max = max;
  }

  /**
   * @param min The min to set.
   */
  public void setMin(final float min)
  {
    this.min = min;
  }

  /**
   * @param nativeUnitSymbol The nativeUnitSymbol to set.
   */
  public void setNativeUnitSymbol(final String nativeUnitSymbol)
  {
    this.nativeUnitSymbol = nativeUnitSymbol;
  }

  /**
   * @param paramName The paramName to set.
   */
  public void setParamName(final String paramName)
  {
    this.paramName = paramName;
  }

  /**
   * @param precision The precision to set.
   */
  public void setPrecision(final int precision)
  {
    this.precision = precision;
  }

  /**
   * @param readEnumVal The readEnumVal to set.
   */
  public void setReadEnumVal(final BStatusEnum readEnumVal)
  {
    this.readEnumVal = readEnumVal;
  }

  /**
   * @param readFloatVal The readFloatVal to set.
   */
  public void setReadFloatVal(final BStatusNumeric readFloatVal)
  {
    this.readFloatVal = readFloatVal;
  }

  /**
   * @param unitSymbol The unitSymbol to set.
   */
  public void setUnitSymbol(final String unitSymbol)
  {
    this.unitSymbol = unitSymbol;
  }

  /**
   * @param writable The writable to set.
   */
  public void setWritable(final boolean writable)
  {
    this.writable = writable;
  }

  /**
   * @param writeEnumVal The writeEnumVal to set.
   */
  public void setWriteEnumVal(final BStatusEnum writeEnumVal)
  {
    this.writeEnumVal = writeEnumVal;
  }

  /**
   * @param writeFloatVal The writeFloatVal to set.
   */
  public void setWriteFloatVal(final BStatusNumeric writeFloatVal)
  {
    this.writeFloatVal = writeFloatVal;
  }

  public void setWriteParamName(final String writeParamName)
  {
    this.writeParamName = writeParamName;
  }
}
