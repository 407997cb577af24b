/*
 * Declares a Niagara component that exposes a device's configuration state, warnings, custom
 * sensors, online, commissioned and in-use status and operation state as invokable actions, plus
 * two download topics. Each typed wrapper such as getConfigState or isDeviceOnline calls invoke on
 * its Action slot, and the framework dispatches that to the matching do method. Those methods here
 * return only fixed defaults (false, null, "Unknown" or an empty config state), which subclasses
 * can override. getDownloadStatus combines the configuration's modified flag with the controller's
 * modified flag into one of four lexicon messages, using the Lexicon that the static initializer
 * loads together with the Type.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BDeviceState
  extends BComponent {

  /**
   * setOperation writes this stored slot directly, while setOperationState goes through an action
   * whose default handler ignores its argument, and getDeviceOperationState returns null by
   * default instead of reading this property.
   */
  public static final Property operation = newProperty(0, BDeviceOperationEnum.Configuration, null);
  public static final Action getConfigState = newAction(0, null);
  public static final Action setConfigState = newAction(0, new BDeviceConfigState(), null);
  public static final Action getWarnings = newAction(0, null);
  public static final Action setWarnings = newAction(0, new BWarningMap(), null);
  public static final Action getCustomSensors = newAction(0, null);
  public static final Action setCustomSensors = newAction(0, new BCustomSensorsBean(), null);
  public static final Action isDeviceOnline = newAction(0, null);
  public static final Action isDeviceCommissioned = newAction(0, null);
  public static final Action isDeviceInUse = newAction(0, null);
  public static final Action getDeviceMode = newAction(0, null);
  public static final Action setDeviceInUse = newAction(0, null);
  public static final Action resetDeviceInUse = newAction(0, null);
  public static final Action getInUseMessage = newAction(0, null);
  public static final Action getDeviceOperationState = newAction(0, null);
  public static final Action setOperationState = newAction(0, BDeviceOperationEnum.Configuration, null);
  public static final Action areCustomSensorsUploaded = newAction(0, null);
  public static final Action setCustomSensorsUploaded = newAction(0, BBoolean.FALSE, null);
  public static final Action clearIONames = newAction(0, null);
  public static final Action checkForOnlineOperations = newAction(4, new BOnlineOpCheckBean(), null);
  public static final Action isWizardSaveInProgress = newAction(0, null);
  /**
   * Fired through fireDownloadStarted and fireDownloadFinished, each carrying whatever BValue the
   * caller supplies as the event payload.
   */
  public static final Topic downloadStarted = newTopic(0, null);
  public static final Topic downloadFinished = newTopic(0, null);
  public static final Type TYPE;
  /**
   * These names match the slot names declared above, so other code can reach the slots by string,
   * as getDownloadStatus does with "deviceState" and "getConfigState".
   */
  public static final String DEVICE_STATE_SLOT_NAME = "deviceState";
  public static final String GET_CONFIG_STATE_ACTION_NAME = "getConfigState";
  public static final String SET_CONFIG_STATE_ACTION_NAME = "setConfigState";
  public static final String GET_WARNINGS_ACTION_NAME = "getWarnings";
  public static final String SET_WARNINGS_ACTION_NAME = "setWarnings";
  public static final String GET_CUSTOM_SENSORS = "getCustomSensors";
  public static final String SET_CUSTOM_SENSORS = "setCustomSensors";
  public static final String IS_DEVICE_ONLINE_ACTION_NAME = "isDeviceOnline";
  public static final String IS_DEVICE_COMMISSIONED_ACTION_NAME = "isDeviceCommissioned";
  public static final String IS_DEVICE_IN_USE_ACTION_NAME = "isDeviceInUse";
  public static final String SET_DEVICE_IN_USE_ACTION_NAME = "setDeviceInUse";
  public static final String RESET_DEVICE_IN_USE_ACTION_NAME = "resetDeviceInUse";
  public static final String GET_IN_USE_MESSAGE_ACTION_NAME = "getInUseMessage";
  public static final String GET_DEVICE_OPERATION_STATE_ACTION_NAME = "getDeviceOperationState";
  public static final String SET_OPERATION_STATE_ACTION_NAME = "setOperationState";
  public static final String DOWNLOAD_STARTED = "downloadStarted";
  public static final String DOWNLOAD_FINISHED = "downloadFinished";
  public static final float IN_USE_NUMBER = 65520.0F;
  public static final String CLEAR_IO_NAMES = "clearIONames";
  public static final String DEVICE_MODE_ACTION_NAME = "getDeviceMode";
  public static final String SET_TO_AUTO_MODE_ACTION_NAME = "setToAutoMode";
  public static final String CHECK_FOR_ONLINE_OPERATIONS = "checkForOnlineOperations";
  /**
   * Set once by the static initializer; getDownloadStatus reads all of its messages from it.
   */
  private static Lexicon lx;
  /**
   * Holds the resolved class so the static initializer resolves it only once for both TYPE and lx.
   */
  static Class bDeviceStateClass;
  
  public BDeviceState() {}
  
  public BDeviceOperationEnum getOperation()
  {
    return (BDeviceOperationEnum)get(operation);
  }
  
  public void setOperation(BDeviceOperationEnum v)
  {
    set(operation, v, null);
  }
  
  /**
   * With the default handler this yields a new, empty BDeviceConfigState on every call, not a
   * stored one.
   */
  public BDeviceConfigState getConfigState()
  {
    return (BDeviceConfigState)invoke(getConfigState, null, null);
  }
  
  public void setConfigState(BDeviceConfigState v)
  {
    invoke(setConfigState, v, null);
  }
  
  public BWarningMap getWarnings()
  {
    return (BWarningMap)invoke(getWarnings, null, null);
  }
  
  public void setWarnings(BWarningMap v)
  {
    invoke(setWarnings, v, null);
  }
  
  public BCustomSensorsBean getCustomSensors()
  {
    return (BCustomSensorsBean)invoke(getCustomSensors, null, null);
  }
  
  public void setCustomSensors(BCustomSensorsBean v)
  {
    invoke(setCustomSensors, v, null);
  }
  
  public BBoolean isDeviceOnline()
  {
    return (BBoolean)invoke(isDeviceOnline, null, null);
  }
  
  public BBoolean isDeviceCommissioned()
  {
    return (BBoolean)invoke(isDeviceCommissioned, null, null);
  }
  
  public BBoolean isDeviceInUse()
  {
    return (BBoolean)invoke(isDeviceInUse, null, null);
  }
  
  public BString getDeviceMode()
  {
    return (BString)invoke(getDeviceMode, null, null);
  }
  
  public void setDeviceInUse()
  {
    invoke(setDeviceInUse, null, null);
  }
  
  public void resetDeviceInUse()
  {
    invoke(resetDeviceInUse, null, null);
  }
  
  public BString getInUseMessage()
  {
    return (BString)invoke(getInUseMessage, null, null);
  }
  
  public BDeviceOperationEnum getDeviceOperationState()
  {
    return (BDeviceOperationEnum)invoke(getDeviceOperationState, null, null);
  }
  
  public void setOperationState(BDeviceOperationEnum state)
  {
    invoke(setOperationState, state, null);
  }
  
  public BBoolean areCustomSensorsUploaded()
  {
    return (BBoolean)invoke(areCustomSensorsUploaded, null, null);
  }
  
  public void setCustomSensorsUploaded(BBoolean flag)
  {
    invoke(setCustomSensorsUploaded, flag, null);
  }
  
  public void clearIONames()
  {
    invoke(clearIONames, null, null);
  }
  
  public BInteger checkForOnlineOperations(BOnlineOpCheckBean bean)
  {
    return (BInteger)invoke(checkForOnlineOperations, bean, null);
  }
  
  public BBoolean isWizardSaveInProgress()
  {
    return (BBoolean)invoke(isWizardSaveInProgress, null, null);
  }
  
  public void fireDownloadStarted(BValue value)
  {
    fire(downloadStarted, value, null);
  }
  
  public void fireDownloadFinished(BValue value)
  {
    fire(downloadFinished, value, null);
  }
  
  public Type getType()
  {
    return TYPE;
  }
  
  public BDeviceConfigState doGetConfigState()
  {
    return new BDeviceConfigState();
  }
  
  public void doSetConfigState(BDeviceConfigState state) {}
  
  /**
   * On a plain BDeviceState, getWarnings, getCustomSensors, checkForOnlineOperations,
   * getInUseMessage and getDeviceOperationState all yield null, so their callers must handle null.
   */
  public BWarningMap doGetWarnings()
  {
    return null;
  }
  
  public void doSetWarnings(BWarningMap warnings) {}
  
  public BCustomSensorsBean doGetCustomSensors()
  {
    return null;
  }
  
  public void doSetCustomSensors(BCustomSensorsBean map) {}
  
  public BInteger doCheckForOnlineOperations(BOnlineOpCheckBean bean)
  {
    return null;
  }
  
  public BBoolean doIsDeviceOnline()
  {
    return BBoolean.FALSE;
  }
  
  public BBoolean doIsDeviceCommissioned()
  {
    return BBoolean.FALSE;
  }
  
  public BBoolean doIsDeviceInUse()
  {
    return BBoolean.FALSE;
  }
  
  /**
   * The default mode is the literal "Unknown" rather than null.
   */
  public BString doGetDeviceMode()
  {
    return BString.make("Unknown");
  }
  
  public void doSetDeviceInUse() {}
  
  public void doResetDeviceInUse() {}
  
  public BString doGetInUseMessage()
  {
    return null;
  }
  
  public BDeviceOperationEnum doGetDeviceOperationState()
  {
    return null;
  }
  
  public void doSetOperationState(BDeviceOperationEnum state) {}
  
  public BBoolean doAreCustomSensorsUploaded()
  {
    return BBoolean.FALSE;
  }
  
  public void doSetCustomSensorsUploaded(BBoolean flag) {}
  
  public void doClearIONames() {}
  
  public BBoolean doIsWizardSaveInProgress()
  {
    return BBoolean.FALSE;
  }
  
  /**
   * Derives a sync status from two flags: whether the stored configuration differs from what was
   * downloaded, and whether the controller itself reports changes.
   */
  public BString getDownloadStatus(IAscotDevice device)
  {
    // Finds the device's own state child by slot name; the device must also be a BComponent, or
    // the cast fails.
    BComponent deviceState = (BComponent)((BComponent)device).get("deviceState");
    // Goes through the device's invokeAction, so an overriding state class on that device supplies
    // the configuration, not this instance.
    BDeviceConfigState configState = (BDeviceConfigState)device.invokeAction(deviceState, "getConfigState", null);
    BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)device);
    
    boolean downloadPending = false;
    try
    {
      // The model factory chosen from the device info supplies the number of network parameters
      // that take part in a download; isConfigurationModified is checked against that count.
      downloadPending = configState.isConfigurationModified(ModelFactoryManager.getInstance()
        .getModelFactory(deviceInfo)
        .getNetworkInterfaceInfo()
        .getNumberOfNetworkParamsForDownload());
      
      boolean isControllerModified = false;
      
      // The controller is queried only when the device reports OK; otherwise isControllerModified
      // stays false, so an offline device can only report pending or in sync.
      if (device.isDeviceOk().getBoolean())
      {
        isControllerModified = device.isControllerModified().getBoolean();
      }
      
      // For example, pending true and controller modified false skips this branch and returns
      // "download.pending" on the next one.
      if ((downloadPending) && (isControllerModified)) {
        return BString.make(lx.getText("download.pending.controller.modified"));
      }
      if ((downloadPending) && (!isControllerModified)) {
        return BString.make(lx.getText("download.pending"));
      }
      if ((!downloadPending) && (isControllerModified)) {
        return BString.make(lx.getText("controller.modified"));
      }
      return BString.make(lx.getText("device.in.sync"));
    }
    catch (Exception e) {
      // Only failures inside the try are mapped to "status.unknown"; exceptions from the three
      // lookups above it propagate to the caller.
      return BString.make(lx.getText("status.unknown"));
    }
  }
  
  // Resolves an array class name; unless asArray is set, returns its component type
  static Class loadClass(String className, boolean asArray)
  {
    try
    {
      Class c = Class.forName(className);
      // With asArray false, "[Lcom...BDeviceState;" resolves to the array class, and its component
      // type is the BDeviceState class itself.
      if (!asArray) { c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      // Rethrowing as an Error lets the static initializer call this without declaring or catching
      // a checked exception.
      throw new NoClassDefFoundError(msg);
    }
  }
  
  static
  {
    // TYPE must be resolved here because getType returns it and the framework needs it for every
    // instance.
    TYPE = Sys.loadType(bDeviceStateClass == null ? (bDeviceStateClass = loadClass("[Lcom.honeywell.ascot.device.BDeviceState;", false)) : bDeviceStateClass);
    // Reuses the class cached by the previous line and loads the lexicon of the module that
    // contains it.
    lx = Sys.getModuleForClass(bDeviceStateClass == null ? (bDeviceStateClass = loadClass("[Lcom.honeywell.ascot.device.BDeviceState;", false)) : bDeviceStateClass).getLexicon();
  }
}
