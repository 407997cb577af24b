/*
 * Models a BACnet VAV controller as a Niagara component. It declares the configuration,
 * device-state, model and graphics-ORD slots, plus actions whose invoke wrappers are routed by the
 * framework to the matching do* handlers. Compatibility checks and controller-type detection read
 * AV_BrandModel and AV_HardwareID online from the device. They compare these with the hardware ID
 * and model number that ModelFactoryManager returns for this device's info bean. On start it
 * attaches the flow-balancing templates and moves the legacy actuator travel time to its own slot.
 * Monitoring points, graphics and data-sharing network objects are child slots created on demand
 * and skipped when already present.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.datasharing.StrykerBacnetObjGenerator;
import com.honeywell.ascot.device.flowblancer.templates.BAscotBacnetVAVSingleDuctTemplate;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.exceptions.HardwareIDMistmatchException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.graphics.BBacnetVAVGraphicsPointExt;
import com.honeywell.ascot.monitoring.BBacnetVavPointDeviceExt;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

import javax.baja.agent.AgentList;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BLong;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.ModuleNotFoundException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * This class represents the VAV type device BACnet VAV Controller. 
 */

public class BAscBACnetVAV extends BAscotBacnetDevice
{

	public static final int WEBS_BRAND = 1;
	private static final int PROG_BIT_MASK = 0x80;
	private static final int CANNED_BIT_MASK = 0x40;
	private static final int CLR_BIT_MASK = 0xFF;
	private static final int NO_OF_BITS = 8;
	private static final int MODEL_BIT_MASK = 0x3F;
	private static final String FLOW_BALANCING_INFO = "FlowBalancingInformation";
	private static final int HARDWARE_OBJECT_ID=0;

	// No operation state is tracked for the VAV device.
	@Override
	public BDeviceOperationEnum getOperationState() {
		return null;
	}

	/**
	 * Routes the in-use flag to the deviceState child by action name: true invokes setDeviceInUse
	 * and false invokes resetDeviceInUse, so the actual write happens inside that child component.
	 */
	@Override
	public void setDeviceInUse(boolean status) {
		invokeAction((BComponent) get("deviceState"), status ? "setDeviceInUse" : "resetDeviceInUse", null);
	}

  /**
   * Slot definitions; each getter or setter below reads or writes one of these properties, and
   * each Action wrapper calls invoke, which dispatches to the do* method of the same name further
   * down.
   */
  public static final Property configuration = newProperty(4, new BBacnetVAVConfiguration(), null);
  public static final Property deviceState = newProperty(4, new BAscotBacnetVavDeviceState(), null);
  public static final Property model = newProperty(0, BControllerTypeEnum.SmartActuator, null);
  public static final Property overlayPxOrd = newProperty(0, BOrd.DEFAULT, null);
  public static final Property wiringPxOrd = newProperty(0, BOrd.DEFAULT, null);
  public static final Action getDeviceStateAction = newAction(4, null);
  public static final Action setDeviceStateAction = newAction(4, new BDeviceState(), null);
  public static final Action getMonitoringFolder = newAction(4, null);
  public static final Action flowBalancingStopped = newAction(4, null);
  public static final Action toggleGraphics = newAction(4, null);
  public static final Topic flowBalancingStarted = newTopic(0, null);
  public static final Type TYPE = Sys.loadType(BAscBACnetVAV.class);

public BBacnetVAVConfiguration getConfiguration()
  {
    return (BBacnetVAVConfiguration)get(configuration);
  }

  public void setConfiguration(BBacnetVAVConfiguration vavConfiguration)
  {
    set(configuration, vavConfiguration, null);
  }

  public BDeviceState getDeviceState()
  {
    return (BDeviceState)get(deviceState);
  }

  public void setDeviceState(BDeviceState state)
  {
    set(deviceState, state, null);
  }

  public BControllerTypeEnum getModel()
  {
    return (BControllerTypeEnum)get(model);
  }

  public void setModel(BControllerTypeEnum controllerType)
  {
    set(model, controllerType, null);
  }

  public BOrd getOverlayPxOrd()
  {
    return (BOrd)get(overlayPxOrd);
  }

  public void setOverlayPxOrd(BOrd ord)
  {
    set(overlayPxOrd, ord, null);
  }

  public BOrd getWiringPxOrd()
  {
    return (BOrd)get(wiringPxOrd);
  }

  public void setWiringPxOrd(BOrd ord)
  {
    set(wiringPxOrd, ord, null);
  }

  public BDeviceState getDeviceStateAction()
  {
    return (BDeviceState)invoke(getDeviceStateAction, null, null);
  }

  public void setDeviceStateAction(BDeviceState state)
  {
    invoke(setDeviceStateAction, state, null);
  }

  public BPointDeviceExt getMonitoringFolder()
  {
    return (BPointDeviceExt)invoke(getMonitoringFolder, null, null);
  }

  public void flowBalancingStopped()
  {
    invoke(flowBalancingStopped, null, null);
  }

  public void toggleGraphics()
  {
    invoke(toggleGraphics, null, null);
  }

  public void fireFlowBalancingStarted(BValue value)
  {
    fire(flowBalancingStarted, value, null);
  }

  public Type getType()
  {
    return TYPE; }

  public BValue[] readNetworkParametersOnline(INetworkParam networkParam)
  {
    return super.readNetworkParametersOnline(networkParam);
  }

  public BValue[] readNetworkParametersOffline(INetworkParam networkParam, boolean flag)
  {
    return super.readNetworkParametersOffline(networkParam, flag);
  }

  /**
   * Runs the base start-up first, then needs the airFlowBalancer module. The actions template is
   * built before any slot is touched, so if that module or class is missing, the exception skips
   * both template slots and the travel-time move, and the catch only logs.
   */
  public void started()
  {
    try
    {
      super.started();
      BComponent actionsTemplate = (BComponent)Sys.newInstance(
        Sys.getRegistry().getModule("airFlowBalancer").getModuleName(), 
        "com.honeywell.device.templates.bacnet.BBacnetVAVSingleDuctActionsTemplate");

      // Template slots are added only when absent, so a restart does not duplicate them; in that
      // case the freshly built template is simply discarded.
      if (get("ComFBTemplate") == null) {
        add("ComFBTemplate", actionsTemplate, 7);
      }
      log.log(1, "[Started] Succesfully added Common Template to device", null);

      if (get("ProdFBTemplate") == null) {
        add("ProdFBTemplate", new BAscotBacnetVAVSingleDuctTemplate(), 7);
      }
      log.log(1, "[Started] Succesfully added Ascor specific Template to device", null);

      log.log(1, "Restoring balancing actuator travel time to new slot", null);
      // Legacy FlowBalancingInformation struct: its actuatorTravelTime is copied to a top-level
      // slot, set if that slot exists and added otherwise. The struct is then removed, so later
      // starts find nothing to move.
      BValue flowBalancingInfo = get("FlowBalancingInformation");

      if (flowBalancingInfo != null) {
        log.log(1, "[Started] FlowBalancingInformation slot is present under device.", null);

        BLong travelTime = (BLong)((BStruct)flowBalancingInfo).get("actuatorTravelTime");
        if (get("actuatorTravelTime") != null)
          set("actuatorTravelTime", travelTime);
        else
          add("actuatorTravelTime", travelTime, 5);
        remove("FlowBalancingInformation");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      log.log(1, "Balancer module not found, 'Actions' slot is not added", null);
    }
  }

  public BDeviceState doGetDeviceStateAction() {
    return getDeviceState();
  }

  public void doSetDeviceStateAction(BDeviceState state) {
    setDeviceState(state);
  }

  public BPointDeviceExt doGetMonitoringFolder() {
    return getMonitoringPointFolder();
  }

  /**
   * Empty handler; invoking flowBalancingStopped has no effect on this device.
   */
  public void doFlowBalancingStopped()
  {
  }

  /**
   * Throws on the first failed rule, in this order: programmable, not canned, wrong brand, then
   * hardware ID mismatch. The last one is raised as HardwareIDMistmatchException. The expected
   * hardware ID comes from the model factory for this device's info bean.
   */
  public void checkDeviceCompatibility()
    throws DeviceIncompatibleException, Exception
  {
    BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(this);

    int deviceHardwareId = 0;
    int hardwareId = 0;int brandModel = 0;
    int brand = 0;
    BBacnetObjectReference objectReference = null;

    deviceHardwareId = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel().getHardwareID();
    log.log(1, "checkDeviceCompatibility deviceHardwareID " + deviceHardwareId, null);

    objectReference = 
      BBacnetObjectReference.make("deviceInfo.AV_BrandModel");
    // The online read yields a float; casting to int drops any fraction before the bit tests
    // below.
    brandModel = (int)((BFloat)doReadNetworkParameterOnline(objectReference).getObjectValue()).getFloat();
    log.log(1, "checkDeviceCompatibility brandModel " + brandModel, null);

    objectReference = 
      BBacnetObjectReference.make("deviceInfo.AV_HardwareID");
    hardwareId = (int)((BFloat)doReadNetworkParameterOnline(objectReference).getObjectValue()).getFloat();
    log.log(1, "checkDeviceCompatibility hardwareId " + hardwareId, null);

    // Brand is held in the high byte; bit 7 marks a programmable and bit 6 a canned controller.
    brand = brandModel >> 8 & 0xFF;

    // Example: brandModel 322 (0x0142) gives brand 1, bit 7 clear so not programmable and bit 6
    // set so canned, which passes the first three checks.
    boolean programmable = (brandModel & 0x80) != 0;
    boolean canned = (brandModel & 0x40) != 0;

    if (programmable) {
      throw new DeviceIncompatibleException(getDisplayName(null), 
        "Vav.BacnetOperationFailedSinceProgrammable");
    }
    if (!canned) {
      throw new DeviceIncompatibleException(getDisplayName(null), 
        "Vav.BacnetOperationFailedSinceNotCanned");
    }

    if (brand != 1) {
      throw new DeviceIncompatibleException(getDisplayName(null), 
        "Vav.BacneOperationFailedBrandMismatch");
    }

    if (hardwareId != deviceHardwareId) {
      throw new HardwareIDMistmatchException(getDisplayName(null), 
        "OperationFailedHardwareIDMistmatch");
    }
  }

  /**
   * Compares only the low six bits of AV_BrandModel with the model number the model factory
   * reports for this device; brand and type bits are ignored here.
   */
  public void checkModelCompatibility()
    throws DeviceIncompatibleException, Exception
  {
    BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(this);

    int modelNumber = 0;int brandModel = 0;int deviceModel = 0;

    BBacnetObjectReference objectReference = null;

    modelNumber = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel().getModelNumber();

    objectReference = 
      BBacnetObjectReference.make("deviceInfo.AV_BrandModel");
    brandModel = (int)((BFloat)doReadNetworkParameterOnline(objectReference).getObjectValue()).getFloat();
    log.log(1, "checkDeviceCompatibility brandModel " + brandModel, null);

    // Example: brandModel 0x0142 masks to 2, so the check passes only when the expected model
    // number is 2.
    deviceModel = brandModel & 0x3F;
    log.log(1, "checkModelCompatibility iModel " + deviceModel, null);

    if (deviceModel != modelNumber) {
      throw new DeviceIncompatibleException(getDisplayName(null), 
        "OperationFailedModelMistmatch");
    }
  }

  /**
   * Maps the online hardware ID to a localized controller-type name by comparing it with the
   * standard and smart-actuator device models in that order. Returns null when neither matches.
   */
  public BString doReadControllerType()
  {
    BBacnetObjectReference objectReference = null;
    int hardwareId = 0;
    BString controllerType = null;

    objectReference = BBacnetObjectReference.make("deviceInfo.AV_HardwareID");
    hardwareId = (int)((BFloat)doReadNetworkParameterOnline(objectReference).getObjectValue()).getFloat();

    PVB4024NSDevice standardDevice = new PVB4024NSDevice();
    PVB4022ASDevice smartActuatorDevice = new PVB4022ASDevice();

    if (standardDevice.getHardwareID() == hardwareId) {
      controllerType = 
        BString.make(getLexicon().getText(standardDevice.getControllerTypeDisplayName()));
    }
    else if (smartActuatorDevice.getHardwareID() == hardwareId) {
      controllerType = 
        BString.make(getLexicon().getText(smartActuatorDevice.getControllerTypeDisplayName()));
    }

    return controllerType;
  }

  /**
   * Reads the stored model enum instead of the device and looks its tag up in the lexicon; returns
   * an empty string when the model slot is absent.
   */
  public BString readControllerTypeFromDatabase()
  {
    BEnum modelEnum = null;
    BString controllerType = null;

    if ((modelEnum = (BEnum)get("model")) != null)
      controllerType = 
        BString.make(getLexicon().getText(modelEnum.getTag()));
    else
      controllerType = BString.make("");
    return controllerType;
  }

  /**
   * Sets model from the online hardware ID using the same two comparisons as doReadControllerType;
   * an unmatched ID leaves the current model unchanged.
   */
  public void updateControllerType()
  {
    BBacnetObjectReference objectReference = null;
    int hardwareId = 0;

    objectReference = BBacnetObjectReference.make("deviceInfo.AV_HardwareID");
    hardwareId = (int)((BFloat)doReadNetworkParameterOnline(objectReference).getObjectValue()).getFloat();

    PVB4024NSDevice standardDevice = new PVB4024NSDevice();
    PVB4022ASDevice smartActuatorDevice = new PVB4022ASDevice();

    log.log(1, "updateControllerType:hardwareId: " + hardwareId, null);
    log.log(1, "updateControllerType:standard.getHardwareID(): " + 
      standardDevice.getHardwareID(), null);
    log.log(1, "updateControllerType:smartActuator.getHardwareID(): " + 
      smartActuatorDevice.getHardwareID(), null);

    if (standardDevice.getHardwareID() == hardwareId)
      setModel(BControllerTypeEnum.StandardOEM);
    else if (smartActuatorDevice.getHardwareID() == hardwareId)
      setModel(BControllerTypeEnum.SmartActuator);
  }

  /**
   * Creates the monitoringPoints extension on first use, then re-reads the slot so the caller gets
   * the component that is actually mounted.
   */
  public BPointDeviceExt getMonitoringPointFolder()
  {
    BPointDeviceExt monitoringFolder = (BPointDeviceExt)get("monitoringPoints");
    if (monitoringFolder == null) {
      add("monitoringPoints", new BBacnetVavPointDeviceExt(), 6);

      monitoringFolder = (BPointDeviceExt)get("monitoringPoints");
    }
    return monitoringFolder;
  }

  public void removeMonitoringPointFolder()
  {
    if (get("monitoringPoints") != null)
      remove("monitoringPoints");
  }

  /**
   * The module lookup only tests that the module is present. When it succeeds, the balancing view
   * agent is inserted at index 3; otherwise the list is returned unchanged.
   */
  public AgentList updateAgentList(AgentList agentList) {
    try {
      // Throws ModuleNotFoundException when the balancer module is not installed.
      Sys.getRegistry().getModule("airFlowBalancer");
      agentList.add(3, new AirFlowBalancingViewAgentInfo(getType()));
    }
    catch (ModuleNotFoundException e) {
    }
    return agentList;
  }

  /**
   * Adds one child slot per generated VAV object reference, keyed by object name. Names already
   * present are skipped, so repeated runs add only the missing objects.
   */
  public void doGenerateNetworkObjects()
  {
    com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference[] references = new StrykerBacnetObjGenerator().generateBacnetVavObjects();
    BBacnetObjReference reference = null;

    for (int i = 0; i < references.length; i++) {
      reference = references[i];
      if (get(reference.getObjName()) == null) {
        int flags = 2;
        // Object type 0 gets bit 0x400 on top of the base flag value 2.
        if (reference.getObjType() == 0)
        {
          flags |= 0x400;
        }

        add(reference.getObjName(), reference, flags);
      }
    }
  }

  /**
   * A failure is written to the job log and the job is marked failed instead of being rethrown; on
   * success this method leaves the job state unchanged.
   */
  public void generateNetworkObjectsForDatasharing(BBacnetDataSharingJob job)
    throws Exception
  {
    try
    {
      generateNetworkObjects();
    }
    catch (Exception e) {
      job.log().message(e.getLocalizedMessage());
      job.complete(BJobState.failed);
    }
  }

  /**
   * Each call flips the Graphics extension: it removes the extension if present, otherwise adds a
   * new one.
   */
  public void doToggleGraphics()
  {
    if (get("Graphics") != null)
      remove("Graphics");
    else
      add("Graphics", new BBacnetVAVGraphicsPointExt());
  }

}
