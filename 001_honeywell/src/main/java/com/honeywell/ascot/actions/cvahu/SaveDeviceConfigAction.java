/*
 * Saves a device configuration held in the session. It clears the per-step modified flags on the
 * config bean, runs the inherited save, and if that succeeds puts the bean back in the response
 * and forwards to "success". The protected methods read the current IO types, floating output
 * parameters and sensor enable flags from the station through the offline network reader, and
 * compare old and new lists position by position to set config bits on the device state. The list
 * updaters for DO, AO, input and floating outputs each read the config state through
 * getDeviceStateAction, set bits on it, and write it back through setDeviceStateAction. A reader
 * and the updater for the same IO kind must agree on list order and length. Most methods catch
 * exceptions, print the stack trace and return what they had built so far.
 */
package com.honeywell.ascot.actions.cvahu;

import com.honeywell.ascot.actions.SaveConfigAction;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BSimple;

/**
 * Holds no fields; the methods that touch the device read the session beans "DeviceConfigBean" and
 * "DeviceInfo" again on each call.
 */
public class SaveDeviceConfigAction extends SaveConfigAction {
	/**
	 * Clears the step flags, runs the base save and, unless its forward is named "failure", puts
	 * the same config bean back into the response under "DeviceConfigBean" and forwards to
	 * "success". Any exception is printed and swallowed, including a session bean of another type
	 * under that key, so the forward stays as it was when the exception hit.
	 */
	public void execute() throws Exception {
		try {
			BCvahuDeviceConfigBean configBean = (BCvahuDeviceConfigBean) getRequest().getSession().getBean("DeviceConfigBean");
			// The flags are cleared before the base save runs, so they are already false whether
			// the save then succeeds or fails.
			resetStepModified(configBean);
			super.execute();
			if (getResponse().getForwardCfg().getName().equals("failure")) {
				return;
			}
			getResponse().addBean("DeviceConfigBean", configBean);
			getResponse().setForward("success");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sets the step-modified and custom-wiring flags of the config bean's sub-configurations to
	 * false, including those of each accessory loop input and output bean.
	 */
	private final void resetStepModified(BCvahuDeviceConfigBean configBean) {
		
		//reset top bean
		configBean.getConfiguration().getIsStepModified().setValue(false);
		configBean.getOutputsCfg().getIsStepModified().setValue(false);
		configBean.getInputsCfg().getIsStepModified().setValue(false);
		
		configBean.getEquipmentControlCfg().getIsStepModified().setValue(false);
		configBean.getEconomizerCfg().getIsStepModified().setValue(false);
		configBean.getHeatCoolCfg().getIsStepModified().setValue(false);
		configBean.getPid().getIsStepModified().setValue(false);
		configBean.getZoneOptionsCfg().getIsStepModified().setValue(false);		
		configBean.getMiscellaneousCfg().getIsStepModified().setValue(false);
		configBean.getSchedule().getIsStepModified().setValue(false);
		configBean.getInputsCfg().getIsCustomWiringStepModified().setValue(false);
		configBean.getOutputsCfg().getIsCustomWiringStepModified().setValue(false);
		configBean.getAccessoryLoop().getIsStepModified().setValue(false);
		
		//reset accessory loop inputs
		BAccessoryLoopInputsConfigurationBean accLoopInputsBean = null;
		// Accessory loop beans are fetched from index 1 upward until the getter returns null, so
		// the indices must be contiguous. With beans at 1 and 2 the loop clears both and stops at
		// 3; a missing index 2 would leave a bean at 3 untouched.
		for (int index = 1; (accLoopInputsBean = (BAccessoryLoopInputsConfigurationBean) configBean.getAccLoopInputs(index)) != null; index++) {
			accLoopInputsBean.getIsCustomWiringStepModified().setValue(false);
		}
		
		//reset accessory loop outputs
		BAccessoryLoopOutputsConfigurationBean accLoopOutputsBean = null;
		// Same null-terminated walk from index 1, this time for the output beans.
		for (int index = 1; (accLoopOutputsBean = (BAccessoryLoopOutputsConfigurationBean) configBean.getAccLoopOutputs(index)) != null; index++) {
			accLoopOutputsBean.getIsCustomWiringStepModified().setValue(false);
		}	
	}
	
	/**
	 * Reads eleven parameters from the station through the offline reader for each of floating
	 * outputs 1 to 4, and returns one inner list per output. updateConfigBitForFloatOutputs
	 * compares values by their position in the inner list, so old and new reads must both come
	 * from here to line up. If a read or cast fails the loop stops: outputs already finished stay
	 * in the result, the one being read is dropped, and the list can hold fewer than four entries.
	 */
	protected List getFloatOutputParams() {
		List floatOutputParams = new ArrayList();/** this list contains another list, which contains the parameters for each floating output*/
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			Object paramValue = null;

			// Refs are built as "Float" + index + "." + suffix; for example, floatIndex 3 gives
			// "Float3.TravelTime".
			for (int floatIndex = 1; floatIndex <= 4; floatIndex++){
				List floatParamList = new ArrayList();

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".TravelTime").toString()));
				floatParamList.add((BFloat)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".Action").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".AutoSyncPos").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".AutoSyncInterval").toString()));
				floatParamList.add((BFloat)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".PowerUpSyncPos").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".PowerUpDelay").toString()));
				floatParamList.add((BFloat)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".UnoccupiedSync").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".FloatSyncInput").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getFloatingNetworkParamForBeanRef(new StringBuffer("Float").append(floatIndex).append(".FloatSyncInputDir").toString()));
				floatParamList.add((BEnum)paramValue);

				// The close and open refs are looked up with getNetworkParamsForBeanRef rather
				// than with the floating-output lookup used for the nine refs above.
				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getNetworkParamsForBeanRef(new StringBuffer("Float").append(floatIndex).append(".close").toString()));
				floatParamList.add((BEnum)paramValue);

				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo
						.getNetworkParamsForBeanRef(new StringBuffer("Float").append(floatIndex).append(".open").toString()));
				floatParamList.add((BEnum)paramValue);

				floatOutputParams.add(floatParamList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return floatOutputParams;
	}
	/**
	 * Maps a zero-based list position to the travel-time ref of that floating output; position 0
	 * gives "Float1.TravelTime". The interface info argument is not used.
	 */
	protected String getFloatingTravelTimeBeanRef(INetworkInterfaceInfo networkInterfaceInfo, int deviceIpIndex) {
		return new StringBuffer("Float").append(deviceIpIndex + 1).append(".TravelTime").toString();
	}
	/**
	 * No DO types are read here, so the list is empty; passed to updateConfigBitForOutputType, an
	 * empty list makes its comparison loop run zero times.
	 */
	protected List getDOOutputType() {
		return new ArrayList();
	}
	/**
	 * Returns ten Booleans in the order getZelenySensorEnableNetworkParam numbers them: positions
	 * 0..4 come from "C7400sTemp.0" to "C7400sTemp.4" and positions 5..9 from "C7400sRH.0" to
	 * "C7400sRH.4". An entry is true only when the enum tag is exactly "Enable", case included. A
	 * failed read ends the loops and returns the shorter list.
	 */
	protected List getZelenySensorsEnabled(){
		//get data from device and return values in list
		List sensorInfo = new ArrayList();
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			
			IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			
			BEnum sensorParamVal = null;
			Object sensorParamValue = null;
			for (int i = 0; i < 5; i++){
				sensorParamValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("C7400sTemp.").append(i).toString()));
				sensorParamVal = (BEnum)sensorParamValue;
				// getTag is called on the read value itself, so a null read throws and ends both
				// loops even though the literal sits on the left of equals.
				sensorInfo.add(new Boolean("Enable".equals(sensorParamVal.getTag())));
			}
			for (int i = 0; i < 5; i++){
				sensorParamValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("C7400sRH.").append(i).toString()));
				sensorParamVal = (BEnum)sensorParamValue;
				sensorInfo.add(new Boolean("Enable".equals(sensorParamVal.getTag())));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sensorInfo;
	}
	 
	/**
	 * Compares DO type strings position by position, ignoring case. For each position that
	 * differs, it sets every config bit that getConfigBitsForBeanRef lists for "DOn.Type", where n
	 * is the position plus one. Positions whose ref has no network param are skipped, and
	 * newValues must be at least as long as oldValues. Returns true if any type differed; the
	 * device state is written back even when nothing changed.
	 */
	protected boolean updateConfigBitForOutputType(List oldValues, List newValues) {
		boolean isAnyOutputTypeChanged = false;
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			// get the current config state
			BDeviceConfigState deviceConfigState = ((BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null)).getConfigState();
			
			String oldOutputType = null;
			String newOutputType = null;
			int [] bitsToSetInConfigState = null;
			INetworkParam networkParam = null;
			String networkParamRef = null;
			// Example: with oldValues ["A","B"] and newValues ["a","C"], DO1 matches ignoring case
			// and DO2 differs, so the bits for "DO2.Type" are set and the method returns true.
			for (int i = 0; i < oldValues.size(); i++) {
				networkParamRef = new StringBuffer("DO").append(i+1).append(".Type").toString();
				networkParam = netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("DO").append(i+1).append(".Type").toString());
				if (networkParam != null) {
					oldOutputType = (String) oldValues.get(i);;
					newOutputType = (String) newValues.get(i);
					ActionsUtil.SAVE_LOG.trace(new StringBuffer("Old value for type for DO").append(i+1).append(": ").append(oldOutputType).toString());
					ActionsUtil.SAVE_LOG.trace(new StringBuffer("New value for type for DO").append(i+1).append(": ").append(newOutputType).toString());
					// equalsIgnoreCase is called on the old value, so a null old entry throws,
					// while a null new entry just counts as a change.
					if (!oldOutputType.equalsIgnoreCase(newOutputType)) {
						// A DO type can map to several config bits, whereas the AO and input types
						// each map to one bit through getConfigBitForNetworkParam.
						bitsToSetInConfigState = netIntfInfo.getConfigBitsForBeanRef(networkParamRef);
						for (int j = 0; j < bitsToSetInConfigState.length; j++) {
							ActionsUtil.SAVE_LOG.trace(new StringBuffer("bit to set for DO").append(j+1).append(": ").append(bitsToSetInConfigState[j]).toString());
							deviceConfigState.setConfigBit(bitsToSetInConfigState[j]);
						}
						isAnyOutputTypeChanged = true;
					}
				}
			}
			// The device state is fetched again and given a copy of the modified config state, and
			// a copy of that device state is passed to setDeviceStateAction. This runs only after
			// the loop, so an exception inside the loop skips the write-back.
			BDeviceState deviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
			deviceState.setConfigState((BDeviceConfigState) deviceConfigState.newCopy());
			device.invoke(device.getAction("setDeviceStateAction"), deviceState.newCopy());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAnyOutputTypeChanged;
	}
	/**
	 * Reads the range tags of AO1, AO2 and AO3 in that order; list position i matches
	 * "AO(i+1).Range" in updateConfigBitForAnalogOutputType. A failed read returns the tags read
	 * before it.
	 */
	protected List getAOOutputType() {
		List analogOutputTypeList = new ArrayList();
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			
			IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			Object paramValue = null;
			BEnum analogOutputType = null;
			paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef("AO1.Range"));
			analogOutputType = (BEnum)paramValue;
			analogOutputTypeList.add(analogOutputType.getTag());
			
			paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef("AO2.Range"));
			analogOutputType = (BEnum)paramValue;
			analogOutputTypeList.add(analogOutputType.getTag());
			
			paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef("AO3.Range"));
			analogOutputType = (BEnum)paramValue;
			analogOutputTypeList.add(analogOutputType.getTag());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return analogOutputTypeList;
	}
	/**
	 * Returns ten type tags, UI1..UI6 at positions 0..5 and then DI1..DI4 at 6..9, which is the
	 * layout updateConfigBitForInputType reads.
	 */
	protected List getInputType() {
		List allInputType = new ArrayList();
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			Object paramValue = null;
			BEnum inputType = null;
			for (int i = 1; i <= 6; i++) {
				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("UI").append(i).append(".Type").toString()));
				inputType = (BEnum)paramValue;
				allInputType.add(inputType.getTag());
			}
			for (int i = 1; i <= 4; i++) {
				paramValue = networkInterfaceRead.readNetworkParamFromStation(device, netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("DI").append(i).append(".Type").toString()));
				inputType = (BEnum)paramValue;
				allInputType.add(inputType.getTag());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allInputType;
	}
	/**
	 * Same compare-and-set as the DO version, but for "AOn.Range", setting one bit per changed
	 * position via getConfigBitForNetworkParam and without checking for a missing network param.
	 * Example: old ["x","y","z"] and new ["x","Y","w"] match at AO2 ignoring case and differ at
	 * AO3, so only AO3's bit is set.
	 */
	protected boolean updateConfigBitForAnalogOutputType(List oldValues, List newValues) {
		boolean isAnalogOutputChanged = false;
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			// get the current config state
			BDeviceConfigState deviceConfigState = ((BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null)).getConfigState();
			
			String oldOutputType = null;
			String newOutputType = null;
			int bitToChange = 0;
			INetworkParam networkParam = null;
			for (int i = 0; i < oldValues.size(); i++) {
				networkParam = netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("AO").append(i+1).append(".Range").toString());
				oldOutputType = (String) oldValues.get(i);;
				newOutputType = (String) newValues.get(i);
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("Old value for type for AO").append(i+1).append(": ").append(oldOutputType).toString());
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("New value for type for AO").append(i+1).append(": ").append(newOutputType).toString());
				if (!oldOutputType.equalsIgnoreCase(newOutputType)) {
					bitToChange = netIntfInfo.getConfigBitForNetworkParam(networkParam);
					ActionsUtil.SAVE_LOG.trace(new StringBuffer("bit to set for AO").append(i+1).append(": ").append(bitToChange).toString());
					deviceConfigState.setConfigBit(bitToChange);
					isAnalogOutputChanged = true;
				}
			}
			BDeviceState deviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
			deviceState.setConfigState((BDeviceConfigState) deviceConfigState.newCopy());
			device.invoke(device.getAction("setDeviceStateAction"), deviceState.newCopy());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAnalogOutputChanged;
	}
	
	/**
	 * Compares ten input type tags and sets one config bit for each that differs. Its loop bounds
	 * are fixed rather than taken from oldValues.size(), so both lists need at least ten entries.
	 * Shorter lists throw, skip the write-back and return the flag only as far as it was checked.
	 */
	protected boolean updateConfigBitForInputType(List oldValues, List newValues) {
		boolean isInputChanged = false;
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			// get the current config state
			BDeviceConfigState deviceConfigState = ((BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null)).getConfigState();
			
			INetworkParam networkParam = null;
			String oldInputType = null;
			String newInputType = null;
			int bitToChange = 0;
			int inputNumber = 1;
			// list positions 0..5 hold the universal inputs
			for (int i = 0; i < 6; i++) {
				inputNumber = i+1;
				networkParam = netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("UI").append(inputNumber).append(".Type").toString());
				oldInputType = (String) oldValues.get(i);
				newInputType = (String) newValues.get(i);
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("Old value for type for UI").append(inputNumber).append(": ").append(oldInputType).toString());
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("New value for type for UI").append(inputNumber).append(": ").append(newInputType).toString());
				if (!oldInputType.equalsIgnoreCase(newInputType)) {
					bitToChange = netIntfInfo.getConfigBitForNetworkParam(networkParam);
					ActionsUtil.SAVE_LOG.trace(new StringBuffer("bit to set for UI").append(inputNumber).append(": ").append(bitToChange).toString());
					deviceConfigState.setConfigBit(bitToChange);
					isInputChanged = true;
				}
			}
			// list positions 6..9 hold the digital inputs
			for (int i = 6; i < 10; i++) {
				// List position 6 is DI1, so the input number is the position minus five; position
				// 9 gives DI4.
				inputNumber = i-5;
				networkParam = netIntfInfo.getNetworkParamsForBeanRef(new StringBuffer("DI").append(inputNumber).append(".Type").toString());
				oldInputType = (String) oldValues.get(i);
				newInputType = (String) newValues.get(i);
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("Old value for type for DI").append(inputNumber).append(": ").append(oldInputType).toString());
				ActionsUtil.SAVE_LOG.trace(new StringBuffer("New value for type for DI").append(inputNumber).append(": ").append(newInputType).toString());
				if (!oldInputType.equalsIgnoreCase(newInputType)) {
					bitToChange = netIntfInfo.getConfigBitForNetworkParam(networkParam);
					ActionsUtil.SAVE_LOG.trace(new StringBuffer("bit to set for DI").append(inputNumber).append(": ").append(bitToChange).toString());
					deviceConfigState.setConfigBit(bitToChange);
					isInputChanged = true;
				}
			}
			BDeviceState deviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
			deviceState.setConfigState((BDeviceConfigState) deviceConfigState.newCopy());
			device.invoke(device.getAction("setDeviceStateAction"), deviceState.newCopy());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isInputChanged;
	}
	/**
	 * Tells whether a bean ref names a field inside an accessory loop 1 or 2 output. The ref must
	 * start with the accessoryLoop slot name, "_loop1_" or "_loop2_", the outputs slot name and
	 * "_", and must not end with "OutputName" or "OutputAssignment". The rest after that prefix
	 * must also contain a dot. With A and O as the two slot names, "A_loop1_O_Out1.value" is true,
	 * "A_loop2_O_Out1" is false for lack of a dot, and "A_loop1_O_Out1.OutputName" is false.
	 */
	protected boolean isAccLoopOutputParameter(String beanRef) {
		String accLoop1OutputRef = new StringBuffer().append(BVavDeviceConfigBean.accessoryLoop.getName()).append("_loop1_").append(BVavDeviceConfigBean.outputs.getName()).append('_').toString();
		String accLoop2OutputRef = new StringBuffer().append(BVavDeviceConfigBean.accessoryLoop.getName()).append("_loop2_").append(BVavDeviceConfigBean.outputs.getName()).append('_').toString();
		boolean isAccLoop1OutputParam = false, isAccLoop2OutputParam = false;
		if (beanRef.startsWith(accLoop1OutputRef)) {
			isAccLoop1OutputParam = true;
		}
		if (beanRef.startsWith(accLoop2OutputRef)) {
			isAccLoop2OutputParam = true;
		}
		// The single & is the non-short-circuit boolean and; the result is the same as with &&.
		boolean isAccLoopOutputParam = (isAccLoop1OutputParam || isAccLoop2OutputParam) & !(beanRef.endsWith("OutputName") || beanRef.endsWith("OutputAssignment"));
		String accLoop = null;
		if (beanRef.startsWith(accLoop1OutputRef)) {
			// Because the ref starts with the prefix, indexOf returns 0 and the substring is
			// everything after the prefix.
			accLoop = beanRef.substring(beanRef.indexOf(accLoop1OutputRef) + accLoop1OutputRef.length());
			ActionsUtil.SAVE_LOG.trace(new StringBuffer("AccessoryLoopOutputParam:loop1:").append(accLoop).toString());
			isAccLoopOutputParam = isAccLoopOutputParam & (accLoop.indexOf(".") >= 0);
		} else if (beanRef.startsWith(accLoop2OutputRef)) {
			accLoop = beanRef.substring(beanRef.indexOf(accLoop2OutputRef) + accLoop2OutputRef.length());
			ActionsUtil.SAVE_LOG.trace(new StringBuffer("AccessoryLoopOutputParam:loop2:").append(accLoop).toString());
			isAccLoopOutputParam = isAccLoopOutputParam & (accLoop.indexOf(".") >= 0);
		}
		ActionsUtil.SAVE_LOG.trace(new StringBuffer("isAccessoryLoopOutputParam:").append(beanRef).append(": ").append(isAccLoopOutputParam).toString());
		return isAccLoopOutputParam;
	}
	/**
	 * Takes the part of beanRef before its first dot, turns each underscore into a dot, and looks
	 * the result up on ascotBean; "A_loop1_O_Out1.value" becomes "A.loop1.O.Out1". Returns null
	 * when the lookup throws InvalidParamException. Any ref accepted by isAccLoopOutputParam
	 * contains a dot. Without one, substring gets an end index of -1 and throws an exception that
	 * is not caught here.
	 */
	protected BOutputBean getAccLoopOutputBean(BAscotBean ascotBean, String beanRef) {
		ActionsUtil.SAVE_LOG.trace(new StringBuffer("getAccLoopOutputBean:beanRef:").append(beanRef).toString());
		String outputParamRef = beanRef.substring(0, beanRef.indexOf("."));
		
		outputParamRef = outputParamRef.replace('_', '.');
		ActionsUtil.SAVE_LOG.trace(new StringBuffer("Accessory loop outputParamRef: ").append(outputParamRef).toString());
		BOutputBean outputBean = null;
		try {
			outputBean = (BOutputBean) ascotBean.getParam(outputParamRef);
		} catch (InvalidParamException e) {
			e.printStackTrace();
		}
		return outputBean;
	}
	
	/**
	 * The PWM getters return empty lists, and the PWM updaters below report no change without
	 * touching the device state.
	 */
	protected List getPWMOutputFull() {
		return new ArrayList();
	}

	protected List getPWMOutputPeriod() {
		return new ArrayList();
	};
	
	protected List getPWMOutputZero() {
		return new ArrayList();
	};
	/**
	 * Returns false without reading either list, so no PWM config bit is set here.
	 */
	protected boolean updateConfigBitForPWMFull(List oldValues, List newValues) {
		return false;		
	}
	protected boolean updateConfigBitForPWMPeriod(List oldValues, List newValues) {
		return false;
	}
	protected boolean updateConfigBitForPWMZero(List oldValues, List newValues) {
		return false;
	}
	/**
	 * Maps a flat index 0..9 to a sensor-enable network param, temperature sensors first, in the
	 * same order as getZelenySensorsEnabled; index 7 gives "C7400sRH.2". Any other index returns
	 * null.
	 */
	protected INetworkParam getZelenySensorEnableNetworkParam(int lookupIndex, INetworkInterfaceInfo ifaceInfo){
		if (lookupIndex >= 0 && lookupIndex <= 4) {
			return ifaceInfo.getNetworkParamsForBeanRef(new StringBuffer("C7400sTemp.").append(lookupIndex).toString());
		} 
		else if (lookupIndex >= 5 && lookupIndex <= 9) {
			// humidity sensors are numbered 0..4 after the five temperature sensors
			return ifaceInfo.getNetworkParamsForBeanRef(new StringBuffer("C7400sRH.").append(lookupIndex - 5).toString());
		}
		return null;
	}
	/**
	 * Sets, on the config state passed in, the config bit for the network param bound to the
	 * output's logical pin. It does not write that state back to the device, so the caller has to.
	 * Returns false when no output bean is found, the pin is 255, no network param is bound to the
	 * pin, or an exception is caught.
	 */
	protected boolean updateConfigBitForOutputParameter(String outputParamName, BDeviceConfigState deviceConfigState) {
		boolean configBitUpdated = false;
		try {
			IUIFwSession session = getRequest().getSession();
			BOutputBean outputBean = getOutputBean((BAscotBean) session.getBean("DeviceConfigBean"), outputParamName);
			ActionsUtil.SAVE_LOG.trace(new StringBuffer("updateConfigBitForOutputParameter:outputBean: ").append(outputBean).toString());
			if (outputBean != null) {
				BDeviceInfo deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
				INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
				int logicalPin = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceModel().getPinEnumForOutput(outputBean);
				// 255 means the output has no logical pin
				if (logicalPin != 255) {
					INetworkParam networkParam = netIntfInfo.getNetworkParamForLogicalPin(logicalPin);
					if (networkParam != null) {
						deviceConfigState.setConfigBit(netIntfInfo.getConfigBitForNetworkParam(networkParam));
						configBitUpdated = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configBitUpdated;
	}
	/**
	 * Compares each floating output's old and new parameter lists position by position with
	 * equivalent(); the lists have the shape built by getFloatOutputParams. Any difference sets
	 * that output's travel-time config bit and makes the method return true. Example: if only
	 * Float2's AutoSyncInterval changed, outer position 1 differs at inner index 3, so the bit for
	 * "Float2.TravelTime" is set.
	 */
	protected boolean updateConfigBitForFloatOutputs(List oldValues, List newValues) {
		boolean isAnyFloatParamChanged = false;
		try {
			BDeviceInfo deviceInfoBean = (BDeviceInfo)getRequest().getSession().getBean("DeviceInfo");
			BDevice device=(BDevice)deviceInfoBean.getDeviceORD().resolve().get();
			INetworkInterfaceInfo netIntfInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo();
			// get the current config state
			BDeviceConfigState deviceConfigState = ((BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null)).getConfigState();

			List oldFloatValue = null;
			List newFloatValue = null;

			int [] bitsToSetInConfigState = null;
			String networkParamRef = null;
			for (int i = 0; i < oldValues.size(); i++) {
				// The travel-time ref stands in for the whole floating output: any of its eleven
				// parameters differing sets the config bit of the NV of FloatN.TravelTime, where N is
				// the list position plus one.
				networkParamRef = getFloatingTravelTimeBeanRef(netIntfInfo, i);
				oldFloatValue = (List) oldValues.get(i);
				newFloatValue = (List) newValues.get(i);
				// The inner loop has no break, so an output with three changed parameters calls
				// setConfigBit three times with the same bit.
				for (int j = 0; j < oldFloatValue.size(); j++) {
					if (!((BSimple)oldFloatValue.get(j)).equivalent((BSimple) newFloatValue.get(j))) {
						bitsToSetInConfigState = new int[] {netIntfInfo.getConfigBitForNetworkParam(netIntfInfo.getFloatingNetworkParamForBeanRef(networkParamRef))};
						for (int k = 0; k < bitsToSetInConfigState.length; k++) {
							deviceConfigState.setConfigBit(bitsToSetInConfigState[k]);
						}
						isAnyFloatParamChanged = true;
					}
				}
			}
			BDeviceState deviceState = (BDeviceState) device.invoke(device.getAction("getDeviceStateAction"), null);
			deviceState.setConfigState((BDeviceConfigState) deviceConfigState.newCopy());
			device.invoke(device.getAction("setDeviceStateAction"), deviceState.newCopy());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAnyFloatParamChanged;
	}
	/**
	 * Positions within the alarm-inhibit values; of these three, only the Alarm2 position is used
	 * in this class, by getNciAlarminhibitValues.
	 */
	protected int getZioSensorAlarmBytePosition(){
		return 23;
	}
	protected int getZelenySensorAlarmBytePosition(){
		return 24;
	}
	protected int getZelenySensorAlarm2BytePosition(){
		return 25;
	}
	/**
	 * Returns the base class list with one more Integer appended. That Integer is the value at
	 * getZelenySensorAlarm2BytePosition() among the values read for
	 * "nciAlarminhibit.inhibit.ui.sensor", converted with getInt(). The values array must reach
	 * that position, and exceptions here are not caught but go to the caller.
	 */
	protected List getNciAlarminhibitValues(BDeviceInfo deviceInfoBean, INetworkInterfaceInfo netIntfInfo, final BDevice device,final boolean isDeviceOnline) throws Exception{
		List returnList =  super.getNciAlarminhibitValues(deviceInfoBean, netIntfInfo, device, isDeviceOnline);
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
		final Object values[] = networkInterfaceRead.readNetworkParamValues(device, netIntfInfo
                .getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor"), isDeviceOnline);
		int returnValue = ((BFloat)values[getZelenySensorAlarm2BytePosition()]).getInt(); 
		returnList.add(new Integer(returnValue));
		return returnList;
	}
	/**
	 * Does nothing, so a custom sensor ref adds no entry to modifiedSensorSet.
	 */
	protected void addCustomSensorToModifiedSet(String beanRef, HashSet modifiedSensorSet){
		return;
	}
	
	/**
	 * The two custom sensor tags are those of the UI_Custom1 and UI_Custom2 entries of BSpaceCO2.
	 */
	protected String getCustomSensor1Tag() {
		return BSpaceCO2.UI_Custom1.getTag();
	}
	
	protected String getCustomSensor2Tag() { 
		return BSpaceCO2.UI_Custom2.getTag(); 
	}	
}
