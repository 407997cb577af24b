/*
 * Provides per-device state actions for a BACnet device, and every handler works on the parent
 * component cast to BAscotBacnetDevice or IAscotDevice. The state object must therefore sit
 * directly under such a device. The online check runs address and status tests before pinging, and
 * in-use status is read from and written to the device's AV_InUse value. The commissioned check
 * compares the configuration state against the model's download parameter count. It also stores a
 * custom-sensors-uploaded flag and exposes the inherited operation value.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public  class BAscBacnetDeviceState extends BDeviceState
{

  public static final Property customSensorsUploadedFlag = newProperty(0, false, null);
  public static final Type TYPE = Sys.loadType(BAscBacnetDeviceState.class);
  public static final String NV_IN_USE = "nviInUse";
  public static final String ELEMENT_0 = "element0";//first element
  public static final String NRO_PRM_VER = "nroPgmVer"; 
  public static final String REV_NUMBER = "applRevNum"; 

  public boolean getCustomSensorsUploadedFlag()
  {
    return getBoolean(customSensorsUploadedFlag);
  }

  public void setCustomSensorsUploadedFlag(boolean uploaded) {
    setBoolean(customSensorsUploadedFlag, uploaded, null);
  }

  public Type getType() {
    return TYPE;
  }

  public BInteger doCheckForOnlineOperations(BOnlineOpCheckBean checkBean)
  {
    BInteger result = ((BAscotBacnetDevice)getParent()).checkForOnlineOperations(checkBean);

    return result;
  }

  /**
   * Returns FALSE at the first failed test: device not OK, negative object ID, missing or default
   * address, non-positive network number, default MAC, address type 0, or a ping exception. Only
   * after all of these pass are the disabled, fault and down states consulted.
   */
  public BBoolean doIsDeviceOnline()
  {
    BAscotBacnetDevice device = 
      (BAscotBacnetDevice)getParent();

    if (!device.isDeviceOk().getBoolean())
    {
      return BBoolean.FALSE;
    }if (device.getObjectId().getId() < 0)
    {
      return BBoolean.FALSE;
    }
    BBacnetAddress address = device.getAddress();
    if (address == null)
    {
      return BBoolean.FALSE;
    }
    if ((BBacnetAddress.DEFAULT.equals(
      address)) || 
      (address.getNetworkNumber() <= 0) || 
      (BBacnetOctetString.DEFAULT
      .equals(address
      .getMacAddress())) || 
      (address
      .getAddressType() == 0))
    {
      return BBoolean.FALSE;
    }try
    {
      device.doPing();
    }
    catch (Exception e)
    {
      return BBoolean.FALSE;
    }

    return (!device.isDisabled()) && 
      (!device.isFault()) && 
      (!device.isDown()) ? BBoolean.TRUE : BBoolean.FALSE;
  }

  /**
   * Commissioned means the configuration state reports no modification across the number of
   * network parameters the model downloads. Any exception, including a failed getConfigState
   * invocation, yields FALSE.
   */
  public BBoolean doIsDeviceCommissioned()
  {
    try
    {
      BDeviceConfigState configState = 
        (BDeviceConfigState)invoke(
        getAction("getConfigState"), this);

      BAscotBacnetDevice device = (BAscotBacnetDevice)getParent();
      if (device == null) {
        return BBoolean.FALSE;
      }
      BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(device);
      int paramsForDownload = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo().getNumberOfNetworkParamsForDownload();
      return configState.isConfigurationModified(paramsForDownload) == false ? 
        BBoolean.TRUE : BBoolean.FALSE;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return BBoolean.FALSE;
  }

  /**
   * Reads AV_InUse through readNetworkParamOffline when the device is not online and from the
   * device otherwise; any nonzero value counts as in use.
   */
  public BBoolean doIsDeviceInUse()
  {
    IAscotDevice device = 
      (IAscotDevice)getParent();
    BBacnetObjectReference objectReference = 
      BBacnetObjectReference.make("deviceInfo.AV_InUse");
    BFloat inUseValue = null;

    if (!doIsDeviceOnline().getBoolean())
      inUseValue = 
        (BFloat)device.readNetworkParamOffline(objectReference);
    else {
      inUseValue = 
        (BFloat)device.readNetworkParamOnline(objectReference);
    }
    return inUseValue.getInt() != 0 ? BBoolean.TRUE : BBoolean.FALSE;
  }

  /**
   * Returns a lexicon key, not display text; an exception while reading manual mode yields the
   * Unknown key.
   */
  public BString doGetDeviceMode()
  {
    try
    {
      IAscotDevice device = 
        (IAscotDevice)getParent();
      return device.isManualMode().getBoolean() ? 
        BString.make("StrykerBatchOperations.ModeStatus.Outputs.Overridden") : 
        BString.make("StrykerBatchOperations.ModeStatus.Outputs.Auto");
    }
    catch (Exception e) {
    }
    return BString.make("StrykerBatchOperations.ModeStatus.Unknown");
  }

  public void doSetDeviceInUse()
  {
    IAscotDevice device = 
      (IAscotDevice)getParent();
    // Writes 65520 to AV_InUse on the device; doResetDeviceInUse writes 0, which doIsDeviceInUse
    // then reports as not in use.
    device.writeNetworkParamOnline(
      BBacnetObjectReference.make("deviceInfo.AV_InUse"), 
      BFloat.make(65520.0F));
  }

  public void doResetDeviceInUse()
  {
    IAscotDevice device = 
      (IAscotDevice)getParent();
    device.writeNetworkParamOnline(
      BBacnetObjectReference.make("deviceInfo.AV_InUse"), 
      BFloat.make(0.0F));
  }

  public BString doGetInUseMessage()
  {
    BString message = BString.DEFAULT;
    return message;
  }

  public void doSetOperationState(BDeviceOperationEnum operation)
  {
    setOperation(operation);
  }

  public BDeviceOperationEnum doGetDeviceOperationState()
  {
    return getOperation();
  }

  public BBoolean doAreCustomSensorsUploaded()
  {
    return BBoolean.make(getCustomSensorsUploadedFlag());
  }

  public void doSetCustomSensorsUploaded(BBoolean uploaded)
  {
    setCustomSensorsUploadedFlag(uploaded.getBoolean());
  }

  public BBoolean doIsWizardSaveInProgress()
  {
    // TRUE only while the stored operation equals WizardSaveInProgress.
    if (getOperation().equals(BDeviceOperationEnum.WizardSaveInProgress)) {
      return BBoolean.TRUE;
    }
    return BBoolean.FALSE;
  }

}
