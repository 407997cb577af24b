/*
 * Holds the lookup tables that tie each monitoring parameter of a VAV BACnet device to its device
 * configuration objects, its wizard bean references, its enum codes and a few flags. The
 * constructor fills every table once through initialize, and each public method then scans one or
 * more tables for a row whose first column equals the requested parameter name. isPointConfigured
 * reads the device's stored objects through readNetworkParameterOffline to decide whether a point
 * is in use. getWritableNetworkParam picks either the constant table or the configurable table and
 * turns the first usable "step.object" entry into a BBacnetObjectReference. The remaining methods
 * answer simple membership or lookup questions from these tables, using no device state.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetObject;

import java.util.ArrayList;
import java.util.Arrays;

import javax.baja.driver.BDevice;
import javax.baja.util.TextUtil;

/**
 * Every lookup is a linear scan over small in-memory tables, and no table is changed after the
 * constructor runs, so each instance always gives the same answer for the same name.
 */
public class BacnetVavMonitoringInfo implements IMonitoringInfo {

	/**
	 * Column 0 of every table row is the parameter or tag name that lookups match against.
	 */
	protected static final int PARAM_NAME_INDEX = 0;
	/**
	 * Column 1 is the first value column; rows in some tables carry more values after it, which
	 * the loops reach by counting up from this index.
	 */
	protected static final int NCI_NAME_INDEX = PARAM_NAME_INDEX + 1;
	
	
	
	/**
	 * These three names are read once from the point extension's slots and are used only by
	 * isParameterInteger, which compares them ignoring case.
	 */
	private static final String HEATINGSTAGES = BBacnetVavPointDeviceExt.heatingStagesNew.getName();
	private static final String FANSTATUS = BBacnetVavPointDeviceExt.fanStatusNew.getName();
	private static final String MONITOR_SWITCH = BBacnetVavPointDeviceExt.monitorSwitchNew.getName();
	

	/**
	 * Names of the components for which a lease is required.
	 */
	private String[] nvLeaseCompArray;

	/**
	 * Names of the monitoring parameters which are network constants.
	 */
	private  String[] nvConstArray;

	/**
	 * A two dimensional array; each row holds the name of a constant parameter
	 * followed by its network object reference in the form
	 * configStepName.objectName
	 */
	private  String[][] constantObjectArray;

	/**
	 * A two dimensional array; each row holds the name of a configurable
	 * parameter followed by the configuration objects (configStepName.objectName)
	 * which decide whether the point is in use
	 */
	private  String[][] configurableObjectsArray;

	/**
	 * A two dimensional array; each row holds the name of a parameter followed
	 * by its wizard bean references
	 */
	private  String[][] wizardNVArray;

	/**
	 * This two dimensional array contain custom enum tag and their corresponding
	 * numeric values. iteration is in zero based format
	 * 
	 * the first element in row is name of the enum tag, second element is its
	 * numeric value
	 */
	private  String[][] customEnumTags;

	/**
	 * Names of the parameters whose entered value needs a range check.
	 */
	private  String[] invalidRangeCheckArr;

	/**
	 * Names of the parameters whose input information comes from the wizard.
	 */
	private  String[] inputsFromWizard;

	/**
	 * Box flow parameters and the configuration object telling whether the box
	 * is pressure dependent.
	 */
	protected String[][] boxFlowFields;
	
	
	
	/**
	 * Set to "PressureDependent" in initialize; isPointConfigured compares it, ignoring case, with
	 * the tag read from the box's pressure-dependent-flow object.
	 */
	private String PRESSURE_DEPENDENT;
	
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#isPointConfigured(com.honeywell.ascot.device.IAscotDevice, java.lang.String)
	 */
	public boolean isPointConfigured(IAscotDevice device, String paramName) {
		
		// Devices that are not a BDevice are reported as not configured without any table lookup.
		if(!(device instanceof BDevice))
		{
			return false;
		}
		
		BAscotBacnetDevice devExt = (BAscotBacnetDevice) device;
		
		/* constant parameters are always configured */
		for(int i=0;i<getNvConstArray().length;i++)
		{
			if(paramName.equals(getNvConstArray()[i]))
			{
				return true;
			}
		}
		
		// Only the first configurable row whose name matches exactly decides the result; rows
		// shorter than two entries are skipped.
		for(int i=0;i<getNvConfigArray().length;i++)
		{
			if(getNvConfigArray()[i].length >= 2 && getNvConfigArray()[i][PARAM_NAME_INDEX].equals(paramName))
			{
				// Becomes true once any one of the row's configuration objects holds a value other
				// than its invalid enum value.
				boolean foundConfigurableObject = false;
				
				/* Point is configured when any of its configuration objects is set to anything other than 'Not Used' */
				for(int j=NCI_NAME_INDEX;j<getNvConfigArray()[i].length;j++)
				{
					// Blank entries, such as those for bypassTimer and the two box flow rows, are
					// skipped without a device read, so those rows rely on the box flow check
					// below.
					if(getNvConfigArray()[i][j] != "")
					{
						// Each "step.object" string becomes an object reference and is read from
						// the device; a result that is null or not an enum object leaves the flag
						// as it is.
						BBacnetObject bacnetObject = devExt.readNetworkParameterOffline(BBacnetObjectReference.make(getNvConfigArray()[i][j]));
						if(bacnetObject instanceof BBacnetEnumObject)
						{
							BBacnetEnumObject enumObj = (BBacnetEnumObject) bacnetObject;
							// For heating stages with three stage objects, if stage 1 holds the
							// invalid value and stage 2 holds any other value, the loop stops at
							// stage 2 with true.
							if(enumObj.getValue().getOrdinal() != enumObj.getInvalidEnumValue())
							{
								foundConfigurableObject = true;
								break;
							}
							else
							{
								// The flag can only already be false here, because the loop breaks
								// as soon as it turns true.
								foundConfigurableObject = false;
							}
						}
					}
				}
				
				/* box flow points are configured unless the box is pressure dependent */
				for(int k=0;k<boxFlowFields.length;k++)
				{
					// This match ignores case, unlike the exact match used for the row above, and
					// it runs whether or not a configuration object was already found.
					if(boxFlowFields[k][PARAM_NAME_INDEX].equalsIgnoreCase(paramName))
					{
						// Both box flow rows read the same pressure-dependent-flow object.
						BBacnetObject bacnetObject = devExt.readNetworkParameterOffline(BBacnetObjectReference.make(boxFlowFields[k][NCI_NAME_INDEX]));
						if(bacnetObject == null)
						{
							// A null read is only printed to the console; the loop moves on and
							// the method falls back to the flag, which is false for the box flow
							// rows.
							System.out.println("Problem with "+boxFlowFields[k][NCI_NAME_INDEX]);
						}
						else if(bacnetObject instanceof BBacnetEnumObject)
						{
							// The pressure-dependent tag means the box flow point is not in use;
							// any other tag counts as in use, and a non-enum result falls through
							// to the flag.
							if(((BBacnetEnumObject) bacnetObject).getValue().getTag().equalsIgnoreCase(PRESSURE_DEPENDENT))
							{
								return false;
							}
							else
							{
								return true;
							}
						}
					}
				}
				// Result for a matched configurable row that is not a box flow point, or whose box
				// flow read gave no enum.
				return foundConfigurableObject;
			}
		}
		// Names found in neither the constant table nor the configurable table count as not
		// configured.
		return false;
	}
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#getBeanRef(java.lang.String)
	 */
	public ArrayList getBeanRef(String NciName) 
	{
		// A new list is built on each call; it stays empty when no wizard row matches.
		ArrayList bacObjRefArray = new ArrayList();
		
		/**
		 * The below for loop collects the wizard bean refs mapped to the parameter
		 */
		
		for(int i=0;i<this.getWizardNVArray().length;i++)
		{
			// Rows without at least a name and one reference are ignored.
			if(true == this.getWizardNVArray()[i].length>=2)
			{
				// There is no break, so every row with this exact name adds its references, in
				// table order.
				if(true == this.getWizardNVArray()[i][PARAM_NAME_INDEX].equals(NciName))
				{
					// Column 1 is added first and the rest follow in order, so auxiliaryHeat
					// yields outputs.auxDigital, outputs.auxPulseOn, outputs.auxPulseOff; the two
					// effective setpoint rows yield a single empty string.
					bacObjRefArray.add(this.getWizardNVArray()[i][NCI_NAME_INDEX]);
			
					
					// Starts at 2 because column 1 was added just above.
					for(int j=2;j<this.getWizardNVArray()[i].length;j++)
					{
						bacObjRefArray.add(this.getWizardNVArray()[i][j]);
					}
					
				}
			}
		}
		return bacObjRefArray;
	
		
	}
	
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#isRangeCheckNeeded(java.lang.String)
	 */
	public boolean isRangeCheckNeeded(String netInputName)
	{
		// Exact, case-sensitive match against the range-check list; with the tables from
		// initialize only the two modulating accessory-loop outputs return true.
		int i=0;
		
		while (i < this.getInvalidRangeCheckArr().length)
		{
			if (true == netInputName.equals(this.getInvalidRangeCheckArr()[i]) )
			{
				return true;
			}
			i++;
		}
		return false;
	}
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#getCustomEnumTag(java.lang.String)
	 */
	public String getCustomEnumTag(String enumTag) {
		int i;
		
		// Matching ignores case and the first matching row wins, so "unoccupied" finds the
		// Unoccupied row and returns "1"; several tags share one code, as Occ Null, occNull and
		// Invalid all give "255".
		for(i=0;i<this.getCustomEnumTag().length;i++)
		{
			if(true == this.getCustomEnumTag()[i][PARAM_NAME_INDEX].equalsIgnoreCase(enumTag))
			{
				return this.getCustomEnumTag()[i][NCI_NAME_INDEX];
			}
		}
		// An unknown tag gives "0", the same code as Occupied, OFF and Hvac Auto, so callers
		// cannot tell an unknown tag from those.
		return "0";
	}
	
	/**
	 * returns the names of the components for which lease is needed
	 */
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#getComponentListForLease()
	 */
	public String[] getComponentListForLease() {

		// Returns the field itself, not a copy, and initialize leaves it empty, so this returns a
		// zero-length array.
		return this.getNvLeaseCompArray();

	}

	/**
	 * returns the names of the parameters whose input information comes from
	 * the wizard
	 */
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#getInputsInfoFromWizard()
	 */
	public String[] getInputsInfoFromWizard() {

		// Returns the field itself; with initialize's data it holds only the monitor sensor name.
		return this.getInputsFromWizard();

	}

	/**
	 * The public methods reach most tables through these protected getters, so a subclass can swap
	 * a table by overriding one; isConstantParam and the box flow loop read their fields directly
	 * and are not affected by an override.
	 */
	protected  String[] getNvLeaseCompArray() {
		return nvLeaseCompArray;
	}

	protected  String[] getNvConstArray() {
		return nvConstArray;
	}
	
	/**
	 * Returns the configurable objects table, which every method here refers to by this getter
	 * name.
	 */
	protected String [][] getNvConfigArray() {
		return configurableObjectsArray;
	}

	protected  String[][] getWizardNVArray() {
		return wizardNVArray;
	}
	
	/**
	 * Returns the whole enum tag table; it shares its name with the one-argument lookup above.
	 */
	protected String[][] getCustomEnumTag() {
		return customEnumTags;
	}

	protected  String[] getInvalidRangeCheckArr() {
		return invalidRangeCheckArr;
	}

	protected String[] getInputsFromWizard() {
		return inputsFromWizard;
	}

	protected String[][] getConstantObjectArray() {
		return constantObjectArray;
	}

	/**
	 * Reads nvConstArray directly, so overriding getNvConstArray changes isPointConfigured but not
	 * which table getWritableNetworkParam uses.
	 */
	private final  boolean isConstantParam(String param) {
		if(Arrays.asList(nvConstArray).contains(param)) {
			return true;
		}		
		return false;
	}
	
	/**
	 * returns the network parameter to write for a monitoring parameter
	 * 
	 * @param param -<br>
	 *            the name of the monitoring parameter
	 * @return the network parameter reference
	 */	
	/*(non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#getWritableNetworkParam(java.lang.String)
	 */
	public INetworkParam getWritableNetworkParam(String param)  {
		final INetworkParam networkParam;

		// Constants resolve through constantObjectArray, for example temperatureStpt maps to
		// "networks.SetpointIn", giving config step "networks" and object "SetpointIn".
		if (isConstantParam(param)) {
			networkParam = getNetworkParam(param,getConstantObjectArray());
		} else {
			// Every other name is looked up in the configurable table; a name that matches no row
			// there yields null.
			networkParam = getNetworkParam(param,getNvConfigArray());
		}
		return networkParam;
	}
	
	private final INetworkParam getConfigurableNetworkParam(String param) {
		
		BBacnetObjectReference bacnetObjectRef = null;
		for (int i = 0; i < getNvConfigArray().length; i++) {

			if (true == getNvConfigArray()[i].length >= NCI_NAME_INDEX+1) {
				for (int j = NCI_NAME_INDEX; j < getNvConfigArray()[i].length; j++) 
				{
					bacnetObjectRef = new BBacnetObjectReference();
					
					String[] nci = TextUtil.split(getNvConfigArray()[i][j], '.');
					
					if (null == nci || nci.length <=1) {
						continue; // Continue for loop, as this NCI is invalid
					}
				
					bacnetObjectRef.setConfigStepName(nci[0]);
					bacnetObjectRef.setObjectName(nci[1]);
					return bacnetObjectRef;
				}
			}
		}
		return bacnetObjectRef;
	}
	
	/**
	 * Scans the given table for the first row whose name matches exactly and returns a reference
	 * built from that row's first entry that splits into at least two parts; for heating stages
	 * that is outputs.CfgLogicalOutVAVHtgStg1.
	 */
	private final INetworkParam getNetworkParam(String param,String networkArray[][]){
		// Stays null when no row matches; if a row matches but none of its entries splits into two
		// parts, the last freshly created reference, with no step or object set, is returned
		// instead.
		BBacnetObjectReference bacnetObjectRef = null;
		for (int i = 0; i < networkArray.length; i++) {

			// A row needs the name plus at least one value before its entries are tried.
			if (true == networkArray[i].length >= NCI_NAME_INDEX+1 && networkArray[i][PARAM_NAME_INDEX].equals(param)) {
				for (int j = NCI_NAME_INDEX; j < networkArray[i].length; j++) {
					bacnetObjectRef = new BBacnetObjectReference();

					// The part before the first dot becomes the config step and the next part
					// becomes the object name; any further parts are not used.
					String[] nci = TextUtil.split(networkArray[i][j], '.');
					if (null == nci || nci.length <=1) {
						// An entry with fewer than two parts, such as a blank one, is skipped and
						// the next entry in the row is tried.
						continue;
					}
					bacnetObjectRef.setConfigStepName(nci[0]);
					bacnetObjectRef.setObjectName(nci[1]);

					return bacnetObjectRef;
				}
			}
		}
		return  bacnetObjectRef;
	}
	
	/* (non-Javadoc)
	 * @see com.honeywell.ascot.monitoring.IMonitoringInfo#isParameterInteger(com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails)
	 */
	public boolean isParameterInteger(MonitoringParamDetails currentSelection) {
		// True only for heating stages, fan status and monitor switch, compared ignoring case;
		// every other parameter is reported as non-integer.
		boolean isInteger = false;
		String _cmcNVLabelName = currentSelection.getParamName();
	
		
		if (_cmcNVLabelName.equalsIgnoreCase(HEATINGSTAGES) ||  _cmcNVLabelName.equalsIgnoreCase(FANSTATUS) ||  _cmcNVLabelName.equalsIgnoreCase(MONITOR_SWITCH)) {
			isInteger = true;
		}
	    return isInteger;
	}
	
	/**
	 * Fills every table and PRESSURE_DEPENDENT; it runs once from the constructor and must finish
	 * before any lookup, because each method reads these fields without a null check.
	 */
	private final void initialize() {
	
		// No component needs a lease for this device type.
		this.nvLeaseCompArray = new String[] { };
		
		// These nine names must equal the first column of constantObjectArray, or
		// getWritableNetworkParam would pick the constant table and then find no row.
		this.nvConstArray = new String[] { 
				BBacnetVavPointDeviceExt.temperatureStpt.getName(), 
				BBacnetVavPointDeviceExt.effectiveStptNew.getName(), 
				BBacnetVavPointDeviceExt.schdOccupancyNew.getName(), 
				BBacnetVavPointDeviceExt.effectiveOccupancyNew.getName(), 
				BBacnetVavPointDeviceExt.manualOccupancy.getName(), 
				BBacnetVavPointDeviceExt.applicationMode.getName(), 
				BBacnetVavPointDeviceExt.deviceModeNew.getName(), 
				BBacnetVavPointDeviceExt.damperPositionNew.getName(), 
				BBacnetVavPointDeviceExt.dlcShedStatusNew.getName()} ;
		
		// Each constant maps to exactly one object in the "networks" config step.
		this.constantObjectArray = new String[][] 
           {
				{ BBacnetVavPointDeviceExt.temperatureStpt.getName(), "networks.SetpointIn"},
				{ BBacnetVavPointDeviceExt.effectiveStptNew.getName(), "networks.EffectSetPtOut" },
				{ BBacnetVavPointDeviceExt.schdOccupancyNew.getName(), "networks.SensorOccOut" },
				{ BBacnetVavPointDeviceExt.effectiveOccupancyNew.getName(), "networks.EffectOccOut" },
				{ BBacnetVavPointDeviceExt.manualOccupancy.getName(), "networks.ManOccIn" },
				{ BBacnetVavPointDeviceExt.applicationMode.getName(), "networks.ApplicModeIn" },
				{ BBacnetVavPointDeviceExt.deviceModeNew.getName(), "networks.ModeShareOut" },
				{ BBacnetVavPointDeviceExt.damperPositionNew.getName(), "networks.DamperPosOut" },
				{ BBacnetVavPointDeviceExt.dlcShedStatusNew.getName(), "networks.DLCShedOut" },
                        
		   };
				
		// Each row holds a name followed by one or more config objects that show whether the point
		// is in use; a blank entry means there is no object to read, and some objects are shared,
		// such as CfgLogicalOutVAVAuxDig for auxiliaryHeat and auxiliaryOnNew.
		this.configurableObjectsArray = new String[][] {
				{BBacnetVavPointDeviceExt.sensedOccupancyNew.getName(), "inputs.CfgLogicalInVAVOccSensor"},
				{BBacnetVavPointDeviceExt.fanStatusNew.getName(), "outputs.CfgLogicalOutVAVFanDig"},
				{BBacnetVavPointDeviceExt.fanSpeedNew.getName(), "outputs.CfgLogicalOutVAVFanMod"},
				{BBacnetVavPointDeviceExt.free1OnNew.getName(), "outputs.CfgLogicalOutVAVFreeDig1"},
				{BBacnetVavPointDeviceExt.windowOpenNew.getName(), "inputs.CfgLogicalInVAVWindowOpen"}, 
				/* This has no mapping */ 
				{"bypassTimer", ""}, 
				{BBacnetVavPointDeviceExt.heatingStagesNew.getName(), "outputs.CfgLogicalOutVAVHtgStg1","outputs.CfgLogicalOutVAVHtgStg2","outputs.CfgLogicalOutVAVHtgStg3"},
				{BBacnetVavPointDeviceExt.reheatPercentageNew.getName(), "outputs.CfgLogicalOutVAVReheatMod"},
				
				{BBacnetVavPointDeviceExt.spaceTemperatureNew.getName(), "inputs.CfgLogicalInVAVSpcTemp"},
				{BBacnetVavPointDeviceExt.supplyTemperatureNew.getName(), "inputs.CfgLogicalInVAVSplyTemp"},
				{BBacnetVavPointDeviceExt.dischargeAirTempNew.getName(), "inputs.CfgLogicalInVAVDschrgAirTemp"},
				
				{BBacnetVavPointDeviceExt.peripheralHeatNew.getName(), "outputs.CfgLogicalOutVAVPeriphHtgStg"},
				{BBacnetVavPointDeviceExt.peripheralHeatPosNew.getName(), "outputs.CfgLogicalOutVAVPrphHtgMod"},
				{"auxiliaryHeat", "outputs.CfgLogicalOutVAVAuxDig","outputs.CfgLogicalOutVAVAuxPlsOn","outputs.CfgLogicalOutVAVAuxPlsOff"},
				{BBacnetVavPointDeviceExt.boxFlowNew.getName(),""},
				{BBacnetVavPointDeviceExt.boxFlowControlPtNew.getName(), ""},
				
				{BBacnetVavPointDeviceExt.spaceCO2New.getName(), "inputs.CfgLogicalInVAVSpcCO2"},
				{BBacnetVavPointDeviceExt.spaceRHNew.getName(), "inputs.CfgLogicalInVAVSpcRH"},
				{BBacnetVavPointDeviceExt.outAirTemperatureNew.getName(), "inputs.CfgLogicalInVAVOdTemp"},
				{BBacnetVavPointDeviceExt.monitorSwitchNew.getName(), "inputs.CfgLogicalInVAVMonitorSwitch"},
				{BBacnetVavPointDeviceExt.heatCoolSwitchNew.getName(), "inputs.CfgLogicalInVAVHtgClgChgOvr"}, 
				
				
				{BBacnetVavPointDeviceExt.auxiliaryOnNew.getName(), "outputs.CfgLogicalOutVAVAuxDig"},
				{BBacnetVavPointDeviceExt.free1ModNew.getName(), "outputs.CfgLogicalOutVAVFreeMod"},
				{BBacnetVavPointDeviceExt.monitorSenNew.getName(), "inputs.CfgLogicalInVAVMonitorSnsr"},
				
				
				{BBacnetVavPointDeviceExt.accLoopDaInSensorNew.getName(), "accessoryloop.CfgLogicalInAcc1Sensor"},
				{BBacnetVavPointDeviceExt.accLoopDaInSetpointNew.getName(), "accessoryloop.CfgLogicalInAcc1Setpoint"},
				{BBacnetVavPointDeviceExt.accLoopDaInDisableNew.getName(), "accessoryloop.CfgLogicalInAcc1Disable"},
				{BBacnetVavPointDeviceExt.accLoopDaInOccStatusNew.getName(), "accessoryloop.CfgLogicalInAcc1Occ"},
				{BBacnetVavPointDeviceExt.accLoopDaInResetNew.getName(),"accessoryloop.CfgLogicalInAcc1Reset"},
				{BBacnetVavPointDeviceExt.accLoopDaModNew  .getName(), "accessoryloop.CfgLogicalOutAcc1Mod"},
				{BBacnetVavPointDeviceExt.accLoopDaStg1New.getName(), "accessoryloop.CfgLogicalOutAcc1Stg1"},
				{BBacnetVavPointDeviceExt.accLoopDaStg2New.getName(), "accessoryloop.CfgLogicalOutAcc1Stg2"},
				{BBacnetVavPointDeviceExt.accLoopDaStg3New.getName(), "accessoryloop.CfgLogicalOutAcc1Stg3"},
				{BBacnetVavPointDeviceExt.accLoopDaAuxNew.getName(), "accessoryloop.CfgLogicalOutAcc1Aux"},
				{BBacnetVavPointDeviceExt.accLoopRaInSensorNew.getName(), "accessoryloop.CfgLogicalInAcc2Sensor"},
				{BBacnetVavPointDeviceExt.accLoopRaInSetpointNew.getName(), "accessoryloop.CfgLogicalInAcc2Setpoint"},
				{BBacnetVavPointDeviceExt.accLoopRaInDisableNew.getName(), "accessoryloop.CfgLogicalInAcc2Disable"},
				{BBacnetVavPointDeviceExt.accLoopRaInOccStatusNew.getName(), "accessoryloop.CfgLogicalInAcc2Occ"},
				{BBacnetVavPointDeviceExt.accLoopRaInResetNew.getName(), "accessoryloop.CfgLogicalInAcc2Reset"},
				{BBacnetVavPointDeviceExt.accLoopRaStg1New.getName(), "accessoryloop.CfgLogicalOutAcc2Stg1"},
				{BBacnetVavPointDeviceExt.accLoopRaStg2New.getName(), "accessoryloop.CfgLogicalOutAcc2Stg2"},
				{BBacnetVavPointDeviceExt.accLoopRaStg3New.getName(), "accessoryloop.CfgLogicalOutAcc2Stg3"},
				{BBacnetVavPointDeviceExt.accLoopRaAuxNew.getName(), "accessoryloop.CfgLogicalOutAcc2Aux"},
				{BBacnetVavPointDeviceExt.accLoopRaModNew.getName(), "accessoryloop.CfgLogicalOutAcc2Mod"},
				
				{BBacnetVavPointDeviceExt.accLoopDaEfSPNew.getName(), "accessoryloop.CfgLogicalInAcc1Sensor"},
				{BBacnetVavPointDeviceExt.accLoopRaEfSPNew.getName(), "accessoryloop.CfgLogicalInAcc2Sensor"},
			};
		
		// Read only by getBeanRef; rows may share a bean, as fan status and fan speed both give
		// outputs.fanMotorConfiguration, and the two effective setpoint rows hold a blank entry.
		this.wizardNVArray = new String[][] {
				{BBacnetVavPointDeviceExt.sensedOccupancyNew.getName(), "inputs.occupancySensor"},
				{BBacnetVavPointDeviceExt.spaceTemperatureNew.getName(), "inputs.spaceTemp"},
				{BBacnetVavPointDeviceExt.supplyTemperatureNew.getName(), "inputs.supplyTemp"},
				{BBacnetVavPointDeviceExt.dischargeAirTempNew.getName(), "inputs.dischargeTemp"},
				
				{BBacnetVavPointDeviceExt.reheatPercentageNew.getName(), "outputs.reheatMotorConfiguration"},
				{BBacnetVavPointDeviceExt.fanStatusNew.getName(), "outputs.fanMotorConfiguration"},
				{BBacnetVavPointDeviceExt.fanSpeedNew.getName(), "outputs.fanMotorConfiguration"},
				{BBacnetVavPointDeviceExt.heatingStagesNew.getName(), "outputs.reheatMotorConfiguration"},
				
				{BBacnetVavPointDeviceExt.peripheralHeatNew.getName(), "outputs.peripheralHeat"},
				{BBacnetVavPointDeviceExt.peripheralHeatPosNew.getName(), "outputs.peripheralHeat"},
				{"auxiliaryHeat", "outputs.auxDigital","outputs.auxPulseOn","outputs.auxPulseOff"},
				
				{BBacnetVavPointDeviceExt.outAirTemperatureNew.getName(), "inputs.outdoorAirTemp"},
				{BBacnetVavPointDeviceExt.monitorSwitchNew.getName(), "inputs.monitorSwitch"},
				{BBacnetVavPointDeviceExt.heatCoolSwitchNew.getName(), "inputs.heatCoolChangeover"}, 
				
				
				{BBacnetVavPointDeviceExt.auxiliaryOnNew.getName(), "outputs.auxDigital"},
				{BBacnetVavPointDeviceExt.free1OnNew.getName(), "outputs.freeDigital"},
				{BBacnetVavPointDeviceExt.windowOpenNew.getName(), "inputs.windowOpen"},
				{BBacnetVavPointDeviceExt.free1ModNew.getName(), "outputs.freeAnalog"},
				{BBacnetVavPointDeviceExt.monitorSenNew.getName(), "inputs.generalInputToReportNetwork"},
				{BBacnetVavPointDeviceExt.spaceCO2New.getName(), "inputs.spaceCO2Sensor"},
				{BBacnetVavPointDeviceExt.spaceRHNew.getName(), "inputs.spaceRelativeHumidityCenter"},
				
				
				{BBacnetVavPointDeviceExt.accLoopDaInSensorNew.getName(), "accessoryLoop.loop1.inputs.mainSensor"},
				{BBacnetVavPointDeviceExt.accLoopDaInSetpointNew.getName(), "accessoryLoop.loop1.inputs.setPoint"},
				{BBacnetVavPointDeviceExt.accLoopDaInDisableNew.getName(), "accessoryLoop.loop1.inputs.loopDisable"},
				{BBacnetVavPointDeviceExt.accLoopDaInOccStatusNew.getName(), "accessoryLoop.loop1.inputs.occupancyStatus"},
				{BBacnetVavPointDeviceExt.accLoopDaInResetNew.getName(), "accessoryLoop.loop1.inputs.resetSensor"},
				{BBacnetVavPointDeviceExt.accLoopDaModNew.getName(), "accessoryLoop.loop1.outputs.modulatingOutput"},
				{BBacnetVavPointDeviceExt.accLoopDaStg1New.getName(), "accessoryLoop.loop1.outputs.stage1Output"},
				{BBacnetVavPointDeviceExt.accLoopDaStg2New.getName(), "accessoryLoop.loop1.outputs.stage2Output"},
				{BBacnetVavPointDeviceExt.accLoopDaStg3New.getName(), "accessoryLoop.loop1.outputs.stage3Output"},
				{BBacnetVavPointDeviceExt.accLoopDaAuxNew.getName(), "accessoryLoop.loop1.outputs.auxOutput"},
				{BBacnetVavPointDeviceExt.accLoopRaInSensorNew.getName(), "accessoryLoop.loop2.inputs.mainSensor"},
				{BBacnetVavPointDeviceExt.accLoopRaInSetpointNew.getName(), "accessoryLoop.loop2.inputs.setPoint"},
				{BBacnetVavPointDeviceExt.accLoopRaInDisableNew.getName(), "accessoryLoop.loop2.inputs.loopDisable"},
				{BBacnetVavPointDeviceExt.accLoopRaInOccStatusNew.getName(), "accessoryLoop.loop2.inputs.occupancyStatus"},
				{BBacnetVavPointDeviceExt.accLoopRaInResetNew.getName(), "accessoryLoop.loop2.inputs.resetSensor"},
				{BBacnetVavPointDeviceExt.accLoopRaStg1New.getName(), "accessoryLoop.loop2.outputs.stage1Output"},
				{BBacnetVavPointDeviceExt.accLoopRaStg2New.getName(), "accessoryLoop.loop2.outputs.stage2Output"},
				{BBacnetVavPointDeviceExt.accLoopRaStg3New.getName(), "accessoryLoop.loop2.outputs.stage3Output"},
				{BBacnetVavPointDeviceExt.accLoopRaAuxNew.getName(), "accessoryLoop.loop2.outputs.auxOutput"},
				{BBacnetVavPointDeviceExt.accLoopRaModNew.getName(), "accessoryLoop.loop2.outputs.modulatingOutput"},
				
				
				{BBacnetVavPointDeviceExt.accLoopDaEfSPNew.getName(), ""},
				{BBacnetVavPointDeviceExt.accLoopRaEfSPNew.getName(), ""},
			};
		
		
		/**
		 * below are the tags for the enumerated values,
		 * there can be many variations of tag/values in the enumerated list.
		 */
		
		this.customEnumTags = new String [][] {
				{"Occupied","0"}, { "Unoccupied" , "1" },
				{ "Bypass","2" },{ "Standby","3" },
				{ "Occ Null","255" },
				{ "OFF","0" } ,  { "ON","1" },
				{ "2147483647","255" },
				{ "Hvac Heat","1" }, { "Hvac Cool","3" },
				{ "Hvac Auto","0" }, { "Hvac Mrng Wrmup","2" },
				{ "Hvac Night Purge","4" }, { "Hvac Off","6" },
				{ "Hvac Fan Only","9"}, {"Hvac Nul","255"},
				
				{ "Cool","2" }, { "Heat","1" }, { "Reheat","3" },
				{"Morning warm up","4"}, {"Night purge","5"},{"Pressurize","6"},
				{"Depressurize","7"}, {"Flow tracking","8"},
				{"Manual damper position","9"}, {"Manual flow","10"},
				{"Freeze protect","11"}, {"Emergency purge","17"},
				{"Emergency shutdown","18"}, {"Heating/Cooling disabled","19"},
				{"Fan only","20"},
				
				{"ocOccupied","0"}, { "ocUnoccupied" , "1" },
				{ "ocBypass","2" },{ "ocStandby","3" },
				{ "occNull","255" },{ "Invalid","255" },
				
				{ "hvacHeat","1" }, { "hvacCool","3" },
				{ "hvacAuto","0" }, { "hvacMrngWrmup","2" },
				{ "hvacNightPurge","4" }, { "hvacOff","6" },
				{ "hvacFanOnly","9"}, {"hvacNul","255"} }
				;
		
	
		// Only the two modulating accessory-loop outputs need a range check.
		this.invalidRangeCheckArr = new String[] {
				BBacnetVavPointDeviceExt.accLoopRaModNew .getName(),
				BBacnetVavPointDeviceExt.accLoopDaModNew .getName()
			};
		
		// Only the monitor sensor takes its input details from the wizard.
		this.inputsFromWizard = new String[] {
				BBacnetVavPointDeviceExt.monitorSenNew.getName()
				};
		
		// Both box flow points depend on the same pressure-dependent-flow object in the
		// "configuration" step.
		this.boxFlowFields = new String[][] 
		              			   {{BBacnetVavPointDeviceExt.boxFlowNew.getName(), "configuration.CfgPressureDependentFlow"},
		              				{BBacnetVavPointDeviceExt.boxFlowControlPtNew.getName(), "configuration.CfgPressureDependentFlow"}};
					
		
		// Assigned here rather than at the declaration, so it is null until initialize has run.
		PRESSURE_DEPENDENT="PressureDependent";
		
	}
	
	/**
	 * main constructor for monitoring info
	 */
	public BacnetVavMonitoringInfo ()
	{
		// The constructor always fills the tables here, so each instance has its own set.
		initialize();
	}
}
