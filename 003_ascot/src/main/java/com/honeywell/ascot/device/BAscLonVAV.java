package com.honeywell.ascot.device;

import com.honeywell.ascot.device.flowblancer.templates.BAscotLonVAVSingleDuctTemplate;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.exceptions.HardwareIDMistmatchException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.graphics.BLonVAVGraphicsPointExt;
import com.honeywell.ascot.monitoring.BLonVavPointDeviceExt;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.agent.AgentList;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.datatypes.BImportParameters;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BLong;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.ModuleNotFoundException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Defines the implemenation for Lon VAV Device
 */

public class BAscLonVAV
extends BAscotLonDevice
{

//
// Property - deviceState:BDeviceState
//

/**
 * Slot for the <code>deviceState</code> property.
 * The device's cache of its operational state values.
 */
public static final Property deviceState = newProperty( Flags.HIDDEN, new BAscotLonVavDeviceState(), null );

/**
 * Get the <code>deviceState</code> property.
 * @see #deviceState
 */
public BDeviceState getDeviceState() { return (BDeviceState)get( deviceState ); }

/**
 * Set the <code>deviceState</code> property.
 * @see #deviceState
 */
public void setDeviceState( BDeviceState v ) { set( deviceState, v, null ); }

/**
 * Slot for the <code>model</code> property.
 * @see com.honeywell.ascot.enums.BControllerTypeEnum
 */
public static final Property model = newProperty(0, BControllerTypeEnum.SmartActuator, null );

/**
 * Get the <code>model</code> property.
 * @see com.honeywell.ascot.enums.BControllerTypeEnum
 */
public  BControllerTypeEnum getModel() { return (BControllerTypeEnum)get( model ); }

/**
 * Set the <code>model</code> property.
 * @see com.honeywell.ascot.enums.BControllerTypeEnum
 */
public  void setModel( BControllerTypeEnum v ) { set( model, v, null ); }

//
// Property - xmlFile:Ord
//

/**
 * Slot for the <code>xmlFile</code> property.
 * @see #setXmlFile
 * @see #getXmlFile
 */
public static final Property xmlFile = newProperty( 0,
                                            BOrd.make("local:|module://ascLon/lnml/LonVAV.lnml") , null );

/**
 * Get the <code>xmlFile</code> property.
 * @see #xmlFile
 */
public BOrd getXmlFile() { return (BOrd)get( xmlFile ); }

/**
 * Set the <code>xmlFile</code> property.
 * @see #xmlFile
 */
public void setXmlFile( BOrd v ) { set( xmlFile, v, null ); }

public static final Property overlayPxOrd = newProperty( 0,
         BOrd.DEFAULT , null );

public BOrd getOverlayPxOrd() { return (BOrd)get( overlayPxOrd ); }

/**
 * Set the <code>overlayPxOrd</code> property.
 */
public void setOverlayPxOrd( BOrd v ) { set( overlayPxOrd, v, null ); }

/**
 * Slot for the <code>wiringPxOrd</code> property.
 * @see #setWiringPxOrd
 * @see #getWiringPxOrd
 */
public static final Property wiringPxOrd = newProperty( 0,
        BOrd.DEFAULT , null );

/**
 * Get the <code>wiringPxOrd</code> property.
 * @see #wiringPxOrd
 */
public BOrd getWiringPxOrd() { return (BOrd)get( wiringPxOrd ); }

/**
 * Set the <code>wiringPxOrd</code> property.
 * @see #wiringPxOrd
 */
public void setWiringPxOrd( BOrd v ) { set( wiringPxOrd, v, null ); }


/**
 * Slot for the <code>getDeviceStateAction</code> action.
 * @see #doGetDeviceStateAction()
 */
public static final Action getDeviceStateAction = newAction( Flags.HIDDEN, null );

/**
 * Invoke the getDeviceStateAction action.
 * @see #doGetDeviceStateAction()
 */
public BDeviceState getDeviceStateAction() { return (BDeviceState)invoke( getDeviceStateAction, null, null ); }

/**
 * Slot for the <code>setDeviceStateAction</code> action.
 * @see #doSetDeviceStateAction(BDeviceState v)
 */
public static final Action setDeviceStateAction = newAction( Flags.HIDDEN, new BDeviceState(), null );

/**
 * Invoke the setDeviceStateAction action.
 * @see #doSetDeviceStateAction(BDeviceState v)
 */
public void setDeviceStateAction( BDeviceState v ) { invoke( setDeviceStateAction, v, null ); }

/**
 * Slot for the <code>getMonitoringFolder</code> action.
 * @see #doGetMonitoringFolder()
 */
public static final Action getMonitoringFolder = newAction( Flags.HIDDEN, null );

/**
 * Invoke the getMonitoringFolder action.
 * @see #doGetMonitoringFolder()
 */
public BPointDeviceExt getMonitoringFolder() { return (BPointDeviceExt)invoke( getMonitoringFolder, null, null ); }

/**
 * Slot for the <code>toggleGraphics</code> action.
 * @see #doToggleGraphics()
 */
public static final Action toggleGraphics = newAction( Flags.HIDDEN, null );

/**
 * Invoke the toggleGraphics action.
 * @see #doToggleGraphics()
 */
public void toggleGraphics() { invoke( toggleGraphics, null, null ); }

/**
 * Slot for the <code>updateLnml</code> action.
 * @see #doUpdateLnml()
 */
public static final Action updateLnml = newAction( Flags.HIDDEN, null );

/**
 * Invoke the updateLnml action.
 * @see #doUpdateLnml()
 */
public void updateLnml() { invoke( updateLnml, null, null ); }


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

public Type getType() { return TYPE; }

public static final Type TYPE = Sys.loadType(BAscLonVAV.class);

/**
 * Brand constant for WEBS devices in NIM Network parameter queries
 */
public static final int WEBS_BRAND = 1;

/*
 * Network param online/offline methods
 */

public BValue[] readNetworkParametersOnline(INetworkParam networkParam) {

	return super.readNetworkParametersOnline(networkParam);
}

public BValue[] readNetworkParametersOffline(INetworkParam networkParam, boolean deviceOnline) {

	return super.readNetworkParametersOffline(networkParam, deviceOnline);
}



/**
 * Adds the balancer and product templates and moves the actuator travel time
 * out of the FlowBalancingInformation slot into its own slot.
 */
public void started()
  {
    try
      {
        super.started();
        // The whole body sits in one try, so a missing airFlowBalancer module or any later failure
        // skips the rest of startup. The travel-time migration below then does not run, and the
        // failure is logged only at trace level.
        javax.baja.sys.Module balancer = 
          Sys.getRegistry().getModule("airFlowBalancer");
        BComponent actionsTemplate = (BComponent)
          Sys.newInstance(
                          balancer.getModuleName(),
                          "com.honeywell.device.templates.lon.BLonVAVSingleDuctActionsTemplate");
        // The slot is added only when absent, so restarting the device never adds a second
        // template. TRANSIENT means it is not saved and is rebuilt on each start.
        if (this.get("ComFBTemplate") == null)
          {
            this.add("ComFBTemplate", 
                     actionsTemplate, 
                     Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN);
          }
        log.trace("[Started] Succesfully added Common Template to device");
        if (this.get("ProdFBTemplate") == null) 
          {
            this.add("ProdFBTemplate",
                     new BAscotLonVAVSingleDuctTemplate(),
                     Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN);
          }
        log.trace("[Started] Succesfully added Ascor specific Template to device");
        
        log.trace("Restoring balancing actuator travel time to new slot");
        
        // Migration step. When the old FlowBalancingInformation struct is present, its
        // actuatorTravelTime is copied to a top-level slot and the struct is removed. On the next
        // start get() returns null, so this runs only once per device.
        BValue flowBalancingInfo = get(FLOW_BALANCING_INFO);
        if(flowBalancingInfo!=null)
          {
            log.trace("[Started] FlowBalancingInformation slot is present under device.");
            // This assumes the struct holds an actuatorTravelTime value of type BLong. Any other
            // type throws, and the catch below skips the migration.
            BLong atTime = (BLong)((BStruct)flowBalancingInfo).get("actuatorTravelTime");
            
            // An existing slot is overwritten rather than added again, because add() with a name
            // already in use would fail.
            if(this.get("actuatorTravelTime")!=null)
              {
                this.set("actuatorTravelTime", atTime);
                
              }
            else
              {
                this.add("actuatorTravelTime", atTime, Flags.READONLY | Flags.HIDDEN);
                
              }
            // Removed only after the value has been copied. If the copy throws first, the old
            // struct is kept and the migration is tried again on the next start.
            remove(FLOW_BALANCING_INFO);
          }
        
      }
    catch (Exception e)
      {
        this.log.trace("Balancer module not found, 'Actions' slot is not added");
      }
    
  }

public BDeviceOperationEnum getOperationState()
  {
    // The operation state and online flag come from actions on the deviceState component, not from
    // fields on this device.
    BComponent deviceState = (BComponent)this.get("deviceState");
    return ((BDeviceOperationEnum)invokeAction(deviceState,
                                               "getDeviceOperationState",
                                               null));
  }

public boolean isDeviceOnline()
  {
    BComponent deviceState = (BComponent)this.get("deviceState");
    BBoolean isOnline = ((BBoolean)invokeAction(deviceState,
                                                "isDeviceOnline",
                                                null));
    // A null result from the isDeviceOnline action would throw here.
    return isOnline.getBoolean();
  }

public void setDeviceInUse(boolean status)
  {
    BComponent deviceState = (BComponent)this.get("deviceState");
    // The status picks the action: true marks the device in use, false releases it.
    invokeAction(deviceState, status ? "setDeviceInUse" : "resetDeviceInUse", null);
  }

public BDeviceState doGetDeviceStateAction() { return getDeviceState(); }

public void doSetDeviceStateAction(BDeviceState v) { setDeviceState(v); }

public BPointDeviceExt doGetMonitoringFolder() { return getMonitoringPointFolder(); }

/*
 * Intercept the compatibility check method of AscotLonDevice and perform
 * VAV specific compatibility checking
 * @see com.honeywell.ascot.device.BAscotLonDevice#checkDeviceCompatibility()
 */
public void checkDeviceCompatibility(
	) throws DeviceIncompatibleException, Exception{

	// get Info bean for the device
	BDeviceInfo devInfo = UtilityClass.constructDeviceInfoBean(this);

	// get hardware id to be supported by this device, from the device model of its factory
	int deviceHardwareID = ModelFactoryManager.getInstance().getModelFactory(devInfo).getDeviceModel().getHardwareID();
	log.trace("checkDeviceCompatibility deviceHardwareID "+ deviceHardwareID );

	// Read NROPgmVer
	BNetworkVariable nroPgmVer = (BNetworkVariable)readNetworkParameterOnline(BString.make("nroPgmVer"));
	// get brand model id read from controller
	int brandModel = ((BLonFloat)nroPgmVer.get("brandModel")).getInt();
	log.trace("checkDeviceCompatibility brandModel "+ brandModel );

	//Getting hardware id
	int hardwareId = ((BLonFloat)nroPgmVer.get("hwId")).getInt();
	log.trace("checkDeviceCompatibility hardwareId "+ hardwareId );

	/*
	 * Compatability checks
	 */
	// Bitmasks for check for Programmable/Promammed controller
	int PROG_BIT_MASK = 0x80;                     // bit mask for prog. bit  1000 0000
	int CANNED_BIT_MASK = 0x40;                   // bit mask for canned bit 0100 0000
	int CLR_BIT_MASK = 0xFF;                      // bit mask for clear Nth bit

	// brandModel is split into fields. Bits 8-15 hold the brand, bit 7 the programmable flag, and
	// bit 6 the canned flag. For example, 0x0145 gives brand 1, programmable 0, canned 1.
	int display = (brandModel >> 8) & 255;
	int programmable = (byte) ((brandModel & PROG_BIT_MASK) != 0 ? 1 : 0);
	int canned = (byte) ((brandModel & CANNED_BIT_MASK) != 0 ? 1 : 0);

	// check if Controller is a Programmable/Promammed controller
	if(programmable != 0) {
		throw new DeviceIncompatibleException(this.getDisplayName(null),"OperationFailedSinceProgrammable");
	}
	// check if controller IS not of type Canned
	if(canned == 0){
		throw new DeviceIncompatibleException(this.getDisplayName(null),"OperationFailedSinceNotCanned");
	}

	// check if WEBS Brand
	if(display != WEBS_BRAND){
		throw new DeviceIncompatibleException(this.getDisplayName(null),"OperationFailedBrandMismatch");
	}

	// check if the hardware ID supported
	if(hardwareId != deviceHardwareID) {
		throw new HardwareIDMistmatchException(this.getDisplayName(null),"OperationFailedHardwareIDMistmatch");
	}
}

/*
 * Intercept the compatibility check method of AscotLonDevice and perform
 * VAV specific Model compatibility checking
 * @see com.honeywell.ascot.device.BAscotLonDevice#checkModelCompatibility()
 */
public void checkModelCompatibility(
	) throws DeviceIncompatibleException, Exception{

	//Vav Bit masks
	int MODEL_BIT_MASK = 0x3f;      // bit mask for Model bits 0011 1111

	// get Info bean for the device
	BDeviceInfo devInfo = UtilityClass.constructDeviceInfoBean(this);

	// get model number to be supported by this device, from the device model of its factory
	int deviceModelNumber = ModelFactoryManager.getInstance().getModelFactory(devInfo).getDeviceModel().getModelNumber();

	BNetworkVariable nroPgmVer = (BNetworkVariable)readNetworkParameterOnline(BString.make("nroPgmVer"));
	// get brand model id from controller
	int brandModel = ((BLonFloat)nroPgmVer.get("brandModel")).getInt();
	log.trace("checkModelCompatibility brandModel "+ brandModel );
	// The low 6 bits hold the model number, range 0-63. For example, 0x0145 & 0x3f gives 5.
	int iModel  = (brandModel & MODEL_BIT_MASK);           // get model
	log.trace("checkModelCompatibility iModel "+ iModel );

	//check if model ID is supported
	if(iModel != deviceModelNumber) {
		throw new DeviceIncompatibleException(this.getDisplayName(null),"OperationFailedModelMistmatch");
	}
}

/*
 * Read the controller type from online device.
 */
public BString doReadControllerType() {

	// Returns null when hwId matches neither the PVL4024NS nor the PVL4022AS hardware ID.
	BString devControllerType = null;
	// Read NROPgmVer to get hardware id of Controller
	BNetworkVariable nroPgmVer = (BNetworkVariable)readNetworkParameterOnline(BString.make("nroPgmVer"));
	// get hardware id from controller
	int hardwareId = ((BLonFloat)nroPgmVer.get("hwId")).getInt();

	PVL4024NSDevice vavStandardOEMFactory = new PVL4024NSDevice();
	PVL4022ASDevice lvavSmartActuatorFactory = new PVL4022ASDevice();

	// get hardware id for vavStandardOEMFactory
	int controllerType =vavStandardOEMFactory.getHardwareID();
	// The standard OEM factory is tried first. If both factories reported the same ID, the
	// standard type would win.
	if(controllerType == hardwareId)  {
		devControllerType = BString.make(
		getLexicon().getText(vavStandardOEMFactory.getControllerTypeDisplayName()));
	}
	else{
		// get hardware id for vavSmartActuatorFactory
		controllerType =lvavSmartActuatorFactory.getHardwareID();
		if(controllerType == hardwareId)  {
			devControllerType = BString.make(
			getLexicon().getText(lvavSmartActuatorFactory.getControllerTypeDisplayName()));
		}
	}

	return devControllerType;
}

/**
 * Read Controller Type from Database.
 */
public BString readControllerTypeFromDatabase() {
	BString ctrlType = null;
	BEnum dbControllerType = (BEnum)this.get("model");
	if(dbControllerType != null) {
		ctrlType = BString.make(getLexicon().getText(dbControllerType.getTag()));
	} else {
		// Returns an empty string, not null, when the model slot is absent.
		ctrlType = BString.make("");
	}
	return ctrlType;
}

/**
 * update Controller Type in Database.
 */
public void updateControllerType() {
	// Read NROPgmVer to get hardware id of Controller

	BNetworkVariable nroPgmVer = (BNetworkVariable)readNetworkParameterOffline(BString.make("nroPgmVer"));
	// get hardware id from controller
	int hardwareId = ((BLonFloat)nroPgmVer.get("hwId")).getInt();

	PVL4024NSDevice vavStandardOEMFactory = new PVL4024NSDevice();
	PVL4022ASDevice lvavSmartActuatorFactory = new PVL4022ASDevice();

	log.trace("updateControllerType:hardwareId: "+hardwareId);
	log.trace("updateControllerType:standard.getHardwareID(): "+vavStandardOEMFactory.getHardwareID());
	log.trace("updateControllerType:smartActuator.getHardwareID(): "+lvavSmartActuatorFactory.getHardwareID());

	// get hardware id for vavStandardOEMFactory
	int controllerType =vavStandardOEMFactory.getHardwareID();
	if(controllerType == hardwareId)  {
		this.setModel(BControllerTypeEnum.StandardOEM);
	}
	else{
		// get hardware id for vavSmartActuatorFactory
		controllerType =lvavSmartActuatorFactory.getHardwareID();
		// When neither hardware ID matches, the model is left unchanged.
		if(controllerType == hardwareId)  {
			this.setModel(BControllerTypeEnum.SmartActuator);
		}
	}
}

/**
 * A relative sub-node of this device where monitoring points
 * can be added. The monitoringPoints slot is created here
 * if it is not yet present.
 * @return Device's monitoring Point Folder.
 */
public BPointDeviceExt getMonitoringPointFolder() {

	BPointDeviceExt pointfolder = (BPointDeviceExt)get("monitoringPoints");
	if (pointfolder == null) {

		// TRANSIENT, so the folder is not saved and is created again on first access after a
		// restart. It is read back from the slot after add() so the returned value is the one held
		// by this device.
		add("monitoringPoints", new BLonVavPointDeviceExt(), Flags.TRANSIENT|Flags.HIDDEN);
		pointfolder = (BPointDeviceExt)get("monitoringPoints");

	}

	return pointfolder;
}

/**
 * Remove the monitoringPoints node from the device
 * @see com.honeywell.ascot.device.BAscotLonDevice#removeMonitoringPointFolder()
 */
public void removeMonitoringPointFolder() {

	if(get("monitoringPoints") != null) {
		remove("monitoringPoints");
	}
}

/**
 * @param agents
 * @return AgentLIst
 * @category Agent
 *
 * This method updates the List of AgentInfo for AgentContainer based on
 * module availability.
 */
public AgentList updateAgentList(AgentList agents)
  {
    try
      {
        // Used only to test whether the module exists. When it is missing, the agent list is
        // returned without the air flow balancing view.
        Sys.getRegistry().getModule("airFlowBalancer");
        agents.add(new AirFlowBalancingViewAgentInfo(getType()));
      }
    catch (ModuleNotFoundException e)
      {
        
      }
    return agents;
  }

private static final String FLOW_BALANCING_INFO = "FlowBalancingInformation";

public void doToggleGraphics()
{
//	 Remove the Graphics extension if present, otherwise add it
    if(this.get("Graphics") != null)
      {
        // Toggling removes the Graphics extension and any state it holds. The next toggle adds a
        // fresh instance.
        remove("Graphics");
      }
    else {
    add("Graphics", new BLonVAVGraphicsPointExt());
    }
}

public void doUpdateLnml()
{
	BImportParameters params = new BImportParameters();
	// Re-imports from the current xmlFile setting, so changing xmlFile first selects a different
	// definition file.
	params.setXmlFile(getXmlFile());
	importXml(params);
}

}
