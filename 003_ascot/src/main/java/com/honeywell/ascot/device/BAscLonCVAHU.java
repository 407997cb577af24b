package com.honeywell.ascot.device;

import com.honeywell.ascot.exceptions.DeviceIncompatibleException;
import com.honeywell.ascot.exceptions.HardwareIDMistmatchException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.graphics.BLonCVAHUGraphicsPointExt;
import com.honeywell.ascot.monitoring.BLonCvahuPointDeviceExt;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscLonCVAHU extends BAscotLonDevice 
{

	////////////////////////////////////////////////////////////////
		// Property "deviceState"
		////////////////////////////////////////////////////////////////
	public static final Property deviceState = newProperty(4, new BAscotLonCVAHUDeviceState(), null);
	
	/**Defines the prperty for XML File*/
	public static final Property xmlFile = newProperty(0, BOrd.make("local:|module://ascLon/lnml/LonCVAHU.lnml"), null);
	/**Used to keep the reference of overlay Pg*/
	public static final Property overlayPxOrd=newProperty(0, BOrd.DEFAULT, null);
	/**Used to keep the reference of wiring pg*/
	public static final Property wiringPxOrd=newProperty(0, BOrd.DEFAULT, null);

	/**
	 * Get the {@code deviceState} property.
	 * @see com.honeywell.ascot.device.BAscLonCVAHU#deviceState
	 */
	public BDeviceState getDeviceState() {  return (BDeviceState)get(deviceState); }
  
  	/**
	 * Set the {@code deviceState} property.
	 * @see com.honeywell.ascot.device.BAscLonCVAHU#deviceState
	 */
	public void setDeviceState(BDeviceState v) {  set(deviceState,v,null); }
	
	/**
	 * Get the<code>xmlFile</code> property.
	 */
	public BOrd getXmlFile()
	{
		return (BOrd)get(xmlFile);
	}
	/**
	 * Set the <code>xmlFile</code> property.
	 */
	public void setXmlFile(final BOrd xmlFile)
	{
		set(BAscLonCVAHU.xmlFile,xmlFile,null);
	}

	/**
	 * Get the<code>overlayPxOrd</code> property.
	 */
	public BOrd getOverlayPxOrd()
	{
		return (BOrd)get(overlayPxOrd);
	}
	/**
	 * Set the <code>overlayPxOrd</code> property.
	 */
	public void setOverlayPxOrd(final BOrd overlayPxOrd)
	{
		set(BAscLonCVAHU.overlayPxOrd,overlayPxOrd,null);
	}
	
	/**
	 * Get the<code>wiringPxOrd</code> property.
	 */
	public BOrd getWiringPxOrd()
	{
		return (BOrd)get(wiringPxOrd);
	}
	/**
	 * Set the <code>wiringPxOrd</code> property.
	 */
	public void setWiringPxOrd(final BOrd wiringPxOrd)
	{
		set(BAscLonCVAHU.wiringPxOrd,wiringPxOrd,null);
	}
	////////////////////////////////////////////////////////////////
	// Action "getDeviceStateAction"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Invoke the {@code getDeviceStateAction} action.
	 * @see com.honeywell.ascot.device.BAscLonCVAHU#getDeviceStateAction
	 */
	public BDeviceState getDeviceStateAction() {  return (BDeviceState)invoke(getDeviceStateAction,null,null); }
	////////////////////////////////////////////////////////////////
	// Action "setDeviceStateAction"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Invoke the {@code setDeviceStateAction} action.
	 * @see com.honeywell.ascot.device.BAscLonCVAHU#setDeviceStateAction
	 */
	public void setDeviceStateAction(BDeviceState v) {  invoke(setDeviceStateAction,v,null); }
	 
	/**
	 * Get the<code>monitoringFolder</code> action.
	 */
	public BPointDeviceExt getMonitoringFolder()
	{
		return (BPointDeviceExt)invoke(getMonitoringFolder,null,null);
	}

	/**Toggles Graphics property.**/
	public void toggleGraphics()
	{
		invoke(toggleGraphics, null, null);
	}
	////////////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////////////
	
	/** @return the <code>Type</code> for this object instance*/
	public Type getType()
	{ 
		return TYPE;
	} 

	public static final Action getDeviceStateAction = newAction(4, null);

	public static final Action setDeviceStateAction = newAction(4, new BDeviceState(), null);
	/**
	 * Brand value that a canned device must report in the high byte of brandModel for
	 * checkDeviceCompatibility to accept it.
	 */
	public static final int WEBS_BRAND=1;
	
	public static final Action getMonitoringFolder = newAction(4,null);
	
	public static final Action toggleGraphics =  newAction(4, null);

	/** return  the <code>Type</code> for this class.*/
	public static final Type TYPE = Sys.loadType(BAscLonCVAHU.class); 
	
	/**
	 * brandModel layout in the low byte: bit 7 is programmable, bit 6 is canned, bits 0-5 are the
	 * model number.
	 */
	private static final int PROG_BIT_MASK = 0B10000000;
	private static final int CANNED_BIT_MASK = 0B01000000;
	private static final int CLR_BIT_MASK = 0B11111111;
	private static final int NO_OF_BITS = 8;
	/**
	 * Keeps the low six bits; for example a brandModel of 0x0145 gives model 0x05.
	 */
	private static final int MODEL_BIT_MASK =	0B00111111;
	/**
	 * This method checks the programmable, canned, brand and hardware id information read from the device
	 * against the selected model.
	 * @throws DeviceIncompatibleException
	 * @throws HardwareIDMistmatchException
	 */
	@Override
	public void checkDeviceCompatibility() throws DeviceIncompatibleException, Exception
	{		
		BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(this);

		// The expected hardware id comes from the model selected in the application, not from the
		// device.
		int deviceHardwareID =	ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceModel().getHardwareID();
		
		log.trace("checkDeviceCompatibility deviceHardwareID " + deviceHardwareID);
		
		// Reads nroPgmVer from the live device, so this check needs the device to be online.
		BNetworkVariable nroPgmVerNV = (BNetworkVariable)readNetworkParameterOnline(BString.make("nroPgmVer"));

		int brandModel = ((BLonFloat)nroPgmVerNV.get("brandModel")).getInt();
		
		log.trace("checkDeviceCompatibility brandModel " + brandModel);
		
		int hardwareId = ((BLonFloat)nroPgmVerNV.get("hwId")).getInt();
		
		log.trace("checkDeviceCompatibility hardwareId " + hardwareId);
		boolean isProgBitSet=false;
		boolean isCannedBitSet=false;

		// The brand is the second byte; for example brandModel 0x0145 gives brand 1, canned set,
		// programmable clear.
		int brand =(brandModel>>8)&0xff;

		if((brandModel&PROG_BIT_MASK)!=0)
		{
			isProgBitSet = true;
		}
		if ((brandModel & CANNED_BIT_MASK) != 0)
		{
			isCannedBitSet=true;
		}
			
		// Order of checks: programmable is rejected first, then non-canned, then a wrong brand;
		// the hardware id is compared only for a canned device of brand WEBS_BRAND.
		if (isProgBitSet)
		{
			throw new DeviceIncompatibleException(getDisplayName(null),"cvahu.OperationFailedSinceProgrammable");
		}
		else
		{
			if(isCannedBitSet)
			{
				if(brand==WEBS_BRAND)
				{
					// A mismatched hardware id throws a different exception type than the other
					// failures, so callers can tell the two apart.
					if(hardwareId!=deviceHardwareID)
					{
						throw new HardwareIDMistmatchException(getDisplayName(null),"OperationFailedHardwareIDMistmatch");
					}
				}
				else
				{
					throw new DeviceIncompatibleException(getDisplayName(null),"cvahu.OperationFailedBrandMismatch");
				}
			}
			else
			{
				throw new DeviceIncompatibleException(getDisplayName(null),"cvahu.OperationFailedSinceNotCanned");
			}			
		}
	}

	/**
	 * This method is the MAC(Model as configured) check for CVAHU Controller.
	 * It checks if the selected model in application is same as the actual device model on field.
	 * 
	 * @throws DeviceIncompatibleException
	 * 
	 */
	@Override
	public void checkModelCompatibility() throws DeviceIncompatibleException, Exception {
		
		BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(this);
		int modelNumberInPx = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceModel().getModelNumber();

		BNetworkVariable nroPgmVerNV = (BNetworkVariable) readNetworkParameterOnline(BString
				.make("nroPgmVer"));
		int brandModel = ((BLonFloat) nroPgmVerNV.get("brandModel")).getInt();

		log.trace("checkModelCompatibility brandModel " + brandModel);
		// Only the model bits are compared; the brand, programmable and canned bits do not affect
		// this check.
		int iModel = brandModel & MODEL_BIT_MASK;
		log.trace("checkModelCompatibility iModel " + iModel);

		if (iModel != modelNumberInPx) {
			throw new DeviceIncompatibleException(getDisplayName(null),
					"OperationFailedModelMistmatch");
		}
	}
	
	/**
	 * Gets the monitoring folder, adding it first if it does not exist.
	 * @return the monitoring functional point folder.
	 */
	@Override
	public BPointDeviceExt getMonitoringPointFolder()
	{
		// Looks up the folder by slot name, so this relies on "monitoringPoints" staying the slot
		// name used by add below.
		BPointDeviceExt monitoringFolder = (BPointDeviceExt) get("monitoringPoints");
		
		if (monitoringFolder == null)
		{
			// Added with flags 6, and read back through get so the returned value is the instance
			// actually held in the slot.
			add("monitoringPoints", new BLonCvahuPointDeviceExt(), 6);
			monitoringFolder = (BPointDeviceExt) get("monitoringPoints");
		}
		
		return monitoringFolder;
	}
	
	public BDeviceState doGetDeviceStateAction()
	{
		return getDeviceState();
	}
	
	public void doSetDeviceStateAction(BDeviceState deviceState)
	{
		setDeviceState(deviceState);
	}
	
	
	/**
	 * This method reads the lexicons to get the controller type string on application.
	 * @return BString of the controllerType.
	 * */
	public BString readControllerTypeFromDatabase()
	{
		BString controllerType =null;
		
		// Comes from the lexicon only, without contacting the device, so it works while the device
		// is offline.
		String resource = getLexicon().getText("cvahu.controller.type");
		controllerType=BString.make(resource);
		
		return controllerType;
	}
	
	/**
	 * Does nothing for this device.
	 */
	public void updateControllerType()
	{
	}
	/**
	 * This method reads the controller type based on the hardware id.
	 * @return BString of the controllerType, or null if the hardware id does not match.
	 */
	public BString doReadControllerType()
	{
		BString controllerType =null;
		BNetworkVariable nroPgmVerNV = (BNetworkVariable) readNetworkParameterOnline(BString
				.make("nroPgmVer"));
		// Needs the device to be online; the hardware id is read live from nroPgmVer.
		int hardwareId = ((BLonFloat) nroPgmVerNV.get("hwId")).getInt();

		CvahuDeviceModel1 cvahuModel = new CvahuDeviceModel1();
		// Only CvahuDeviceModel1 is compared; any other hardware id leaves the result null.
		if (cvahuModel.getHardwareID() == hardwareId) {
			controllerType = BString.make(getLexicon().getText(
					cvahuModel.getControllerTypeDisplayName()));
		}
		
		return controllerType;
	}

	/**
	 * Overridden to do nothing, so the monitoring point folder of the cvahu device is kept.
	 */
	@Override
	public void removeMonitoringPointFolder()
	{
		//No implementation here, as it overrides the base class
	}

	/**
	 * <pre>
	 * #This method toggles the graphics property between graphics and no graphics.
	 * </pre>
	 */
	public void doToggleGraphics()
	{
		/* Toggle Graphics property of the device. */
		if (get("Graphics") != null)
		{
			/* If already graphics, remove graphics. */
			remove("Graphics");
		} else
		{
			/* If no graphics, add graphics. */
			BLonCVAHUGraphicsPointExt graphics = new BLonCVAHUGraphicsPointExt();
			// This removes or adds the slot on each call, so two calls in a row restore the
			// original state.
			add("Graphics", graphics);
		}
	}
	
	/**
	 * <pre>
	 * #This method returns the monitoring point folder of the device.
	 * </pre>
	 * @return the monitoring point folder of a LON device.
	 */
	public BPointDeviceExt doGetMonitoringFolder()
	{
		return getMonitoringPointFolder();
	}

}
