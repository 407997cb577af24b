package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BBinaryOutputEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetDeviceInfoNetworkObject is the container for the JACE objects.
 *
 */
public class BBacnetDeviceInfoNetworkObject
    extends BStruct
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // AV_HardwareID
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AV_HardwareID</code> property.
   */
  public static final Property AV_HardwareID = newProperty(6, new BBacnetFloatObject(0, 0), null);

  /**
   * Get the <code>AV_HardwareID</code> property.
   * @return Value of the <code>AV_HardwareID</code> property.
   */
  public BBacnetFloatObject getAV_HardwareID() { return (BBacnetFloatObject)get(AV_HardwareID); }

  /**
   * Set the <code>AV_HardwareID</code> property.
   * @param v the new value of the property.
   */
  public void setAV_HardwareID(BBacnetFloatObject v) { set(AV_HardwareID, v, null); }

  ////////////////////////////////////////////////////////////////
  // AV_BrandModel
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AV_BrandModel</code> property.
   */
  public static final Property AV_BrandModel = newProperty(6, new BBacnetFloatObject(1, 0), null);

  /**
   * Get the <code>AV_BrandModel</code> property.
   * @return Value of the <code>AV_BrandModel</code> property.
   */
  public BBacnetFloatObject getAV_BrandModel() { return (BBacnetFloatObject)get(AV_BrandModel); }

  /**
   * Set the <code>AV_BrandModel</code> property.
   * @param v the new value of the property.
   */
  public void setAV_BrandModel(BBacnetFloatObject v) { set(AV_BrandModel, v, null); }

  ////////////////////////////////////////////////////////////////
  // AV_InUse
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AV_InUse</code> property.
   */
  public static final Property AV_InUse = newProperty(6, new BBacnetFloatObject(5, 0), null);

  /**
   * Get the <code>AV_InUse</code> property.
   * @return Value of the <code>AV_InUse</code> property.
   */
  public BBacnetFloatObject getAV_InUse() { return (BBacnetFloatObject)get(AV_InUse); }

  /**
   * Set the <code>AV_InUse</code> property.
   * @param v the new value of the property.
   */
  public void setAV_InUse(BBacnetFloatObject v) { set(AV_InUse, v, null); }

  ////////////////////////////////////////////////////////////////
  // AV_ApplRevNum
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AV_ApplRevNum</code> property.
   */
  public static final Property AV_ApplRevNum = newProperty(6, new BBacnetFloatObject(42, 0), null);

  /**
   * Get the <code>AV_ApplRevNum</code> property.
   * @return Value of the <code>AV_ApplRevNum</code> property.
   */
  public BBacnetFloatObject getAV_ApplRevNum() { return (BBacnetFloatObject)get(AV_ApplRevNum); }

  /**
   * Set the <code>AV_ApplRevNum</code> property.
   * @param v the new value of the property.
   */
  public void setAV_ApplRevNum(BBacnetFloatObject v) { set(AV_ApplRevNum, v, null); }

  ////////////////////////////////////////////////////////////////
  // AO_AO1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AO_AO1</code> property.
   */
  public static final Property AO_AO1 = newProperty(6, new BBacnetArrayObject(1, 0,1), null);

  /**
   * Get the <code>AO_AO1</code> property.
   * @return Value of the <code>AO_AO1</code> property.
   */
  public BBacnetArrayObject getAO_AO1() { return (BBacnetArrayObject)get(AO_AO1); }

  /**
   * Set the <code>AO_AO1</code> property.
   * @param v the new value of the property.
   */
  public void setAO_AO1(BBacnetArrayObject v) { set(AO_AO1, v, null); }

  ////////////////////////////////////////////////////////////////
  // AO_AO2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AO_AO2</code> property.
   */
  public static final Property AO_AO2 = newProperty(6, new BBacnetArrayObject(2, 0,1), null);

  /**
   * Get the <code>AO_AO2</code> property.
   * @return Value of the <code>AO_AO2</code> property.
   */
  public BBacnetArrayObject getAO_AO2() { return (BBacnetArrayObject)get(AO_AO2); }

  /**
   * Set the <code>AO_AO2</code> property.
   * @param v the new value of the property.
   */
  public void setAO_AO2(BBacnetArrayObject v) { set(AO_AO2, v, null); }

  ////////////////////////////////////////////////////////////////
  // BO_DO1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>BO_DO1</code> property.
   */
  public static final Property BO_DO1 = newProperty(6, new BBacnetArrayObject(16, 0,1), null);

  /**
   * Get the <code>BO_DO1</code> property.
   * @return Value of the <code>BO_DO1</code> property.
   */
  public BBacnetArrayObject getBO_DO1() { return (BBacnetArrayObject)get(BO_DO1); }

  /**
   * Set the <code>BO_DO1</code> property.
   * @param v the new value of the property.
   */
  public void setBO_DO1(BBacnetArrayObject v) { set(BO_DO1, v, null); }

  ////////////////////////////////////////////////////////////////
  // BO_DO2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>BO_DO2</code> property.
   */
  public static final Property BO_DO2 = newProperty(6, new BBacnetArrayObject(17, 0,1), null);

  /**
   * Get the <code>BO_DO2</code> property.
   * @return Value of the <code>BO_DO2</code> property.
   */
  public BBacnetArrayObject getBO_DO2() { return (BBacnetArrayObject)get(BO_DO2); }

  /**
   * Set the <code>BO_DO2</code> property.
   * @param v the new value of the property.
   */
  public void setBO_DO2(BBacnetArrayObject v) { set(BO_DO2, v, null); }

  ////////////////////////////////////////////////////////////////
  // BO_DO3
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>BO_DO3</code> property.
   */
  public static final Property BO_DO3 = newProperty(6, new BBacnetEnumeratedObject(3, BBinaryOutputEnum.Off , BBinaryOutputEnum.Off.getRange(),4), null);

  /**
   * Get the <code>BO_DO3</code> property.
   * @return Value of the <code>BO_DO3</code> property.
   */
  public BBacnetEnumeratedObject getBO_DO3() { return (BBacnetEnumeratedObject)get(BO_DO3); }

  /**
   * Set the <code>BO_DO3</code> property.
   * @param v the new value of the property.
   */
  public void setBO_DO3(BBacnetEnumeratedObject v) { set(BO_DO3, v, null); }

  ////////////////////////////////////////////////////////////////
  // BO_DO4
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>BO_DO4</code> property.
   */
  public static final Property BO_DO4 = newProperty(6, new BBacnetEnumeratedObject(4, BBinaryOutputEnum.Off , BBinaryOutputEnum.Off.getRange() , 4), null);

  /**
   * Get the <code>BO_DO4</code> property.
   * @return Value of the <code>BO_DO4</code> property.
   */
  public BBacnetEnumeratedObject getBO_DO4() { return (BBacnetEnumeratedObject)get(BO_DO4); }

  /**
   * Set the <code>BO_DO4</code> property.
   * @param v the new value of the property.
   */
  public void setBO_DO4(BBacnetEnumeratedObject v) { set(BO_DO4, v, null); }

  ////////////////////////////////////////////////////////////////
  // AO_Float1
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AO_Float1</code> property.
   */
  public static final Property AO_Float1 = newProperty(6, new BBacnetArrayObject(3, 0,1), null);

  /**
   * Get the <code>AO_Float1</code> property.
   * @return Value of the <code>AO_Float1</code> property.
   */
  public BBacnetArrayObject getAO_Float1() { return (BBacnetArrayObject)get(AO_Float1); }

  /**
   * Set the <code>AO_Float1</code> property.
   * @param v the new value of the property.
   */
  public void setAO_Float1(BBacnetArrayObject v) { set(AO_Float1, v, null); }

  ////////////////////////////////////////////////////////////////
  // AO_Float2
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>AO_Float2</code> property.
   */
  public static final Property AO_Float2 = newProperty(6, new BBacnetArrayObject(4, 0,1), null);

  /**
   * Get the <code>AO_Float2</code> property.
   * @return Value of the <code>AO_Float2</code> property.
   */
  public BBacnetArrayObject getAO_Float2() { return (BBacnetArrayObject)get(AO_Float2); }

  /**
   * Set the <code>AO_Float2</code> property.
   * @param v the new value of the property.
   */
  public void setAO_Float2(BBacnetArrayObject v) { set(AO_Float2, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /**
   * The <code>Type</code> for BBacnetDeviceInfoNetworkObject.
   */
  public static final Type TYPE = Sys.loadType(BBacnetDeviceInfoNetworkObject.class);

  /**
   * Get the <code>Type</code> for BBacnetDeviceInfoNetworkObject.
   */
  public Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
