/*
 * Builds the alarm lists shown for a LON VAV controller from fixed tables, each row holding a bit
 * position, alarm name, error type and description, and updates the controller's alarm-inhibit bit
 * fields. The constructor fills the tables through initAlarmMaps, and subclasses can supply their
 * own through the protected getters and getInputNcis. Sensor alarms are filtered by reading the
 * device's input parameters through the offline reader. A row is kept only when its input tag is
 * selected by some input network variable or, for on-board pressure, when an input source is set
 * to it. The communication alarm uses an online reader, and the inhibit update reads three values,
 * sets or clears bits from a list of alarm names, and writes them back.
 */
package com.honeywell.ascot.alarms;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.onlineOperations.alarms.BAlarmConfigBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.LonVavNetworkInterfaceInfo;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.read.LonNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;

/**
 * The <b>LonVavAlarmsInfo</b> holds the alarm definitions of a LON VAV
 * device and works out which sensor and communication alarms apply to it.
 */

public class LonVavAlarmsInfo implements IAlarmsInfo {

	/**
	 * Rows of {device address, display name}; getOtherControllerAlarms matches column 0 against
	 * the address read from the device to name the device that stopped responding.
	 */
	private Object[][] devAddrMap;

	/**
	 * Rows of {bit position, alarm name, error type, description}, read with column 0 and the
	 * ALARM_*_INDEX constants; the "PressOnBrd" row is handled apart from the rest in
	 * getSensorAlarmDetails.
	 */
	private Object[][] sensorAlarmsMap;

	/**
	 * Same four-column layout as sensorAlarmsMap; each row is joined on its bit position to zioMap
	 * to find the input tag that must be in use for the alarm to be listed.
	 */
	private Object[][] zioAlarmsMap;

	/**
	 * Same four-column layout, joined on bit position to zelenyMap instead.
	 */
	private Object[][] zelenyAlarmsMap;

	/**
	 * Controller and network-variable alarms in the four-column layout, returned without any
	 * filtering by getControllerAndCommnAlarmDetails.
	 */
	private Object[][] commnAndCtrlerAlarmsmap;

	/**
	 * Rows of {bit position, input tag} linking each universal-input alarm row to the tag searched
	 * for in the input network variables; bit 0 has no row here.
	 */
	private Object[][] sensorMap;

	private Object[][] zioMap;

	private Object[][] zelenyMap;

	/**
	 * Shared description used by every network-variable row in commnAndCtrlerAlarmsmap.
	 */
	protected static final String NV_FAIL_DETECT_MSG = "The value for network input has not been received within fail detect time";
	/**
	 * Named bit positions used as column 0 of the alarm and name tables.
	 */
	public static final int BIT_POS_4 = 4;
	public static final int BIT_POS_3 = 3;
	public static final int BIT_POS_2 = 2;
	public static final int BIT_POS_1 = 1;
	public static final int BIT_POS_0 = 0;
	public static final int BIT_POS_60 = 60;
	public static final int BIT_POS_61 = 61;
	public static final int BIT_POS_62 = 62;
	public static final int BIT_POS_63 = 63;
	public static final int BIT_POS_56 = 56;
	public static final int BIT_POS_57 = 57;
	public static final int BIT_POS_58 = 58;
	public static final int BIT_POS_59 = 59;
	public static final int BIT_POS_52 = 52;
	public static final int BIT_POS_53 = 53;
	public static final int BIT_POS_54 = 54;
	public static final int BIT_POS_55 = 55;
	public static final int BIT_POS_48 = 48;
	public static final int BIT_POS_49 = 49;
	public static final int BIT_POS_50 = 50;
	public static final int BIT_POS_51 = 51;
	public static final int BIT_POS_66 = 66;
	public static final int BIT_POS_65 = 65;
	public static final int BIT_POS_64 = 64;
	public static final int BIT_POS_68 = 68;
	public static final int BIT_POS_24 = 24;
	public static final int BIT_POS_22 = 22;
	public static final int BIT_POS_23 = 23;
	public static final int BIT_POS_20 = 20;
	public static final int BIT_POS_21 = 21;
	public static final int BIT_POS_18 = 18;
	public static final int BIT_POS_19 = 19;
	public static final int BIT_POS_16 = 16;
	public static final int BIT_POS_17 = 17;
	public static final int BIT_POS_10 = 10;
	public static final int BIT_POS_198 = 198;
	public static final int BIT_POS_199 = 199;
	public static final int BIT_POS_200 = 200;
	public static final int BIT_POS_201 = 201;
	/**
	 * Column indices into a four-column alarm row; column 0 holds the bit position.
	 */
	private static final int ALARM_NAME_INDEX = 1;
	private static final int ALARM_TYPE_OF_ERR_INDEX = 2;
	private static final int ALARM_DESC_INDEX = 3;

	private static final int ENUMERATION_1 = 1;
	private static final int ENUMERATION_2 = 2;
	private static final int ENUMERATION_3 = 3;
	private static final int ENUMERATION_4 = 4;

	/**
	 * Returns the field directly rather than through a getter, so neither the device argument nor
	 * an overridden getter changes the result.
	 */
	public Object[][] getControllerAndCommnAlarmDetails(BDevice device) {
		return commnAndCtrlerAlarmsmap;
	}

	/**
	 * Returns a BAlarmConfigBean for each sensor alarm that applies to the device, in three
	 * passes: universal-input and on-board pressure rows, then the two wall-sensor tables. Each
	 * kept bean carries the row's error type, alarm name, details and bit position. Rows whose
	 * condition is not met are left out, so the list may be empty.
	 */
	public List getSensorAlarmDetails(BDevice device) throws Exception {
		List alarmList = new ArrayList();

		String alarmDesc = null;
		String sensorName = null;

		BAlarmConfigBean alarmConfigBean;
		int length = getSensorAlarmsMap().length;
		int lengthSensorMap = getSensorMap().length;

		IDeviceDataModelFactory modelfactory;
		IDeviceNetworkInterfaceFactory networkFactory;
		IRead networkInterfaceReadOffline;

		BDeviceInfo deviceInfoBean = UtilityClass
				.constructDeviceInfoBean(device);

		// Create an instance of ReadWriteFactoryManager
		ReadWriteFactoryManager readwritefactoryManager = ReadWriteFactoryManager
				.getInstance();
		// Offline reader used for the flow loop read below; the helper methods obtain their own
		// from the same factory.
		networkInterfaceReadOffline = readwritefactoryManager
				.getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();

		modelfactory = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean);
		networkFactory = FactoryManager.getInstance().getModelFactory(
				UtilityClass.constructDeviceInfoBean(device));		
		IDeviceBean offlineBean = modelfactory.getDeviceBean();
		int existingScaleValue = UnitsConverterUtility.getUnitConversion();
		
		// The session is populated with the offline device bean at the current unit conversion
		// setting before the loops, which then inspect that bean and read parameters offline.
		networkFactory.getNetworkInterfaceFactory()
				.getNetworkToSession(deviceInfoBean)
				.populateSession(offlineBean, deviceInfoBean,
						existingScaleValue);

		for (int i = 0; i < length; i++) {  
			BEnum enumValue;
			// Every row other than "PressOnBrd" has its bit position joined to sensorMap; for
			// example bit 2 gives "UI_2outLive", and the alarm is kept only if an input network
			// variable reports that tag.
			if (!getSensorAlarmsMap()[i][ALARM_NAME_INDEX].equals("PressOnBrd")) {
				int BIT_POS = ((Integer) getSensorAlarmsMap()[i][0]).intValue();
				// The scan runs to the end of sensorMap, so if two rows shared a bit position the
				// later one would win.
				for (int z = 0; z < lengthSensorMap; z++) {
					if (((Integer) getSensorMap()[z][0]).intValue() == BIT_POS) {
						sensorName = (String) getSensorMap()[z][1];
					}
				}
				// The description is built from the configured input's name, so an input named
				// "Zone Temp" gives "Zone Temp has failed"; a null result means no input selects
				// the tag and the row is skipped.
				alarmDesc = getSensorAlarmDescription(device, sensorName);
				if (alarmDesc == null)
					continue;
			} else {
				// On-board pressure is decided from the PressDependent field of nciFlowLoop, read
				// as an enum whose tag is passed to the configuration check.
				BLonNetworkVariableField flowloopField = new BLonNetworkVariableField(
						"nciFlowLoop", "PressDependent");

				enumValue = (BEnum) networkInterfaceReadOffline.readNetworkParam(
						device, flowloopField);

				// When the pressure alarm applies, the table's fixed description is used instead
				// of an input name.
				if (checkIfOnBrdPressureConfigured(offlineBean, enumValue
						.getTag())) {
					alarmDesc = (String) getSensorAlarmsMap()[i][ALARM_DESC_INDEX];
				} else {
					continue;
				}
			}
			// Column 2 becomes the type of error, column 1 the error, and the built or fixed text
			// the details.
			alarmConfigBean = new BAlarmConfigBean();
			alarmConfigBean.getTypeOfError().setValue(
					(String) getSensorAlarmsMap()[i][ALARM_TYPE_OF_ERR_INDEX]);
			alarmConfigBean.getError().setValue(
					(String) getSensorAlarmsMap()[i][ALARM_NAME_INDEX]);
			alarmConfigBean.getDetails().setValue(alarmDesc);
			alarmConfigBean.setBitPos(((Integer) getSensorAlarmsMap()[i][0])
					.intValue());
			alarmList.add(alarmConfigBean);
		}

		BAlarmConfigBean alarmConfigBean1;
		int length1 = getZioAlarmsMap().length;
		int lengthZioMap = getZioMap().length;
		String zioName = null;
		// Each row's bit position is joined to zioMap, for example bit 199 selects the second
		// zioMap row, and the row is kept only if some input network variable currently selects
		// that tag; descriptions come straight from the table.
		for (int i = 0; i < length1; i++) {
			int BIT_POS = ((Integer) getZioAlarmsMap()[i][0]).intValue();
			for (int z = 0; z < lengthZioMap; z++) {
				if (((Integer) getZioMap()[z][0]).intValue() == BIT_POS) {
					zioName = (String) getZioMap()[z][1];
				}
			}
			if (checkIfZioOrZelenyUsed(device, zioName)) {
				alarmConfigBean1 = new BAlarmConfigBean();
				alarmConfigBean1.getTypeOfError().setValue(
						(String) getZioAlarmsMap()[i][ALARM_TYPE_OF_ERR_INDEX]);
				alarmConfigBean1.getError().setValue(
						(String) getZioAlarmsMap()[i][ALARM_NAME_INDEX]);
				alarmConfigBean1.getDetails().setValue(
						(String) getZioAlarmsMap()[i][ALARM_DESC_INDEX]);
				alarmConfigBean1.setBitPos(((Integer) getZioAlarmsMap()[i][0])
						.intValue());
				alarmList.add(alarmConfigBean1);
			}
		}

		BAlarmConfigBean alarmConfigBean2;
		int length2 = getZelenyAlarmsMap().length;
		int lengthZelenyMap = getZelenyMap().length;
		String zelenyName = null;
		// Same join-and-check as the previous pass, using zelenyAlarmsMap and zelenyMap.
		for (int i = 0; i < length2; i++) {
			int BIT_POS = ((Integer) getZelenyAlarmsMap()[i][0]).intValue();
			for (int z = 0; z < lengthZelenyMap; z++) {
				if (((Integer) getZelenyMap()[z][0]).intValue() == BIT_POS) {
					zelenyName = (String) getZelenyMap()[z][1];
				}
			}

			if (checkIfZioOrZelenyUsed(device, zelenyName)) {
				alarmConfigBean2 = new BAlarmConfigBean();
				alarmConfigBean2.getTypeOfError().setValue(
						(String) getZelenyAlarmsMap()[i][ALARM_TYPE_OF_ERR_INDEX]);
				alarmConfigBean2.getError().setValue(
						(String) getZelenyAlarmsMap()[i][ALARM_NAME_INDEX]);
				alarmConfigBean2.getDetails().setValue(
						(String) getZelenyAlarmsMap()[i][ALARM_DESC_INDEX]);
				alarmConfigBean2.setBitPos(((Integer) getZelenyAlarmsMap()[i][0])
						.intValue());
				alarmList.add(alarmConfigBean2);
			}
		}

		return alarmList;
	}

	/**
	 * Decides whether the on-board pressure alarm applies. It returns true when presskey equals
	 * PressureIndependent's tag and the airflow velocity sensor's input source tag is
	 * "PressOnBrdoutLive". Whatever presskey is, it also returns true when the general input
	 * reported to the network or the static pressure input uses that source. For example, a
	 * pressure-dependent loop with static pressure on the on-board source still returns true.
	 * presskey must not be null.
	 */
	private final boolean checkIfOnBrdPressureConfigured(IDeviceBean offlineBean,
			String presskey) {
		BVavInputsConfigurationBean inputConfiguration = (BVavInputsConfigurationBean) offlineBean
				.getInputsConfigurationBean();
		if (presskey.equals(BPressureTypeEnum.PressureIndependent.getTag())
				&& inputConfiguration.getAirFlowVelocitySensor()
						.getInputSource().getValue().getTag().equals(
								"PressOnBrdoutLive")) {
			return true;
		} else if (inputConfiguration.getGeneralInputToReportNetwork()
				.getInputSource().getValue().getTag().equals(
						"PressOnBrdoutLive")
				|| inputConfiguration.getStaticPressure().getInputSource()
						.getValue().getTag().equals("PressOnBrdoutLive")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Returns true at the first input network variable whose read value, unwrapped with getEnum,
	 * has a tag equal to keyName. It returns false only after every field of every component from
	 * getInputNcis has been checked, and a null keyName never matches because String.equals
	 * returns false for null.
	 */
	private final boolean checkIfZioOrZelenyUsed(BDevice device, String keyName)
			throws Exception {
		BDeviceInfo deviceInfoBean = UtilityClass
				.constructDeviceInfoBean(device);

		List inputNVs = new ArrayList();

		ReadWriteFactoryManager readwritefactoryManager = ReadWriteFactoryManager
				.getInstance();
		IDeviceDataModelFactory intrinsicFactory = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfoBean);
		INetworkInterfaceInfo networkinterfaceInfo = intrinsicFactory
				.getNetworkInterfaceInfo();

		IRead networkInterfaceReadOffline = readwritefactoryManager
				.getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();

		int i;
		BEnum enumValue;
		String[] componentList = getInputNcis();
		int length = componentList.length;

		for (i = 0; i < length; i++) {
			// The first component is read with getMainAppInputFields and each later one with
			// getAccloopInputFields, so an override of getInputNcis must keep the main-application
			// component first.
			if (i == 0) {
				inputNVs = networkinterfaceInfo.getMainAppInputFields(componentList[i]);
			} else {
				inputNVs = networkinterfaceInfo.getAccloopInputFields(componentList[i]);
			}
			for (Iterator ctrItr = inputNVs.iterator(); ctrItr.hasNext();) {
				INetworkParam field = (INetworkParam) ctrItr.next();
				enumValue = (BEnum) networkInterfaceReadOffline.readNetworkParam(
						device, field);
				BEnum inputSource = enumValue.getEnum();
				if (inputSource.getTag().equals(keyName)) {
					return true;
				}
			}

		}
		return false;

	}

	/**
	 * Names of the input configuration components scanned by both input searches; index 0 is
	 * treated as the main-application component.
	 */
	protected String[] getInputNcis() {
		return new String[] { "nciLogicalInVav", "nciLogicalInAcc" };
	}

	/**
	 * Looks for an input network variable whose read enum tag equals sensorName, follows that
	 * field's bean reference to the input bean in the offline device bean, and returns "<input
	 * name> has failed". Returns null when no field matches or no matching reference leads to a
	 * BInputBean.
	 */
	private final String getSensorAlarmDescription(BDevice device, String sensorName)
			throws Exception {
		String alarmDesc = null;
		String inputSpacetemp = null;

		List inputNVs = new ArrayList();

		String[] componentList = getInputNcis();

		int i;
		int length = componentList.length;

		BDeviceInfo deviceInfoBean = UtilityClass
				.constructDeviceInfoBean(device);

		ReadWriteFactoryManager readwritefactoryManager = ReadWriteFactoryManager
				.getInstance();
		IDeviceDataModelFactory intrinsicFactory = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfoBean);
		INetworkInterfaceInfo networkinterfaceInfo = intrinsicFactory
				.getNetworkInterfaceInfo();

		IDeviceDataModelFactory modelfactory = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfoBean);
		IDeviceBean offlineBean = modelfactory.getDeviceBean();

		IRead networkInterfaceReadOffline = readwritefactoryManager
				.getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();

		BEnum enumValue;
		for (i = 0; i < length; i++) {
			if (i == 0) {
				inputNVs = networkinterfaceInfo.getMainAppInputFields(componentList[i]);
			} else {
				inputNVs = networkinterfaceInfo.getAccloopInputFields(componentList[i]);
			}
			// An exception while reading one component's fields is printed and the search moves on
			// to the next component, so a failed read yields null instead of reaching the caller.
			try {
				for (Iterator ctrItr2 = inputNVs.iterator(); ctrItr2.hasNext();) {
					INetworkParam field = (INetworkParam) ctrItr2.next();
					enumValue = (BEnum) networkInterfaceReadOffline
							.readNetworkParam(device, field);
					if (enumValue.getTag().equals(sensorName)) {

						// get the input bean
						String inputSource = networkinterfaceInfo.getBeanRefsForNetworkParamWithFieldName(field);

						// The reference may point at the input's InputSource property; cutting at
						// the last ".InputSource" leaves the input bean's own path, so
						// "A.B.InputSource" becomes "A.B".
						if (inputSource.indexOf(".InputSource") != -1) {
							inputSource = inputSource.substring(0, inputSource.lastIndexOf(".InputSource"));
						}

						BObject inputbean = ((BAscotBean) offlineBean).getParam(inputSource);

						// Only a BInputBean carries an input name; any other bean lets the search
						// continue with later fields.
						if (inputbean instanceof BInputBean) {
							inputSpacetemp = ((BInputBean) inputbean)
									.getInputName().getValue();
							alarmDesc = inputSpacetemp + " has failed";
							return alarmDesc;
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return alarmDesc;
	}

	/**
	 * Builds exactly one communication-failure bean from two values read online: the device
	 * address and file ID stored under WMCommError. Its state is true whenever the address is not
	 * 255, and its details give the cause.
	 */
	public List getOtherControllerAlarms(BDevice device) {
		List alarmList = new ArrayList();
		BAlarmConfigBean alarmConfigBean;
		boolean alarmStatus = false;
		String alarmReason = "The Sylk device has failed to respond";

		// Created directly, unlike the factory-supplied readers elsewhere, and its parameters come
		// from the LonVavNetworkInterfaceInfo singleton.
		IRead readNetworkInterface = new LonNetworkInterfaceReadOnline();

		BFloat address_offFloat_value = (BFloat) readNetworkInterface
				.readNetworkParam(device, LonVavNetworkInterfaceInfo
						.getInstance().getNetworkParamsForBeanRef(
								"WMCommError.deviceAddress"));

		// The float readings are converted with getInt before being compared against table
		// addresses and 255.
		int address_off = address_offFloat_value.getInt();

		BFloat file_Float_value = (BFloat) readNetworkInterface
				.readNetworkParam(device, LonVavNetworkInterfaceInfo
						.getInstance().getNetworkParamsForBeanRef(
								"WMCommError.fileID"));

		int file = file_Float_value.getInt();
		String offender = null;
		// The last matching row wins, and an address not in devAddrMap leaves offender null.
		for (int i = 0; i < getDevAddrMap().length; i++) {
			if (((Integer) getDevAddrMap()[i][0]).intValue() == address_off) {
				offender = (String) getDevAddrMap()[i][1];
			}
		}

		// Address 255 leaves the state false with the default text. Otherwise file ID 255 reports
		// an unexpected device, so address 5 gives "Unexpected device found at address 5". Any
		// other file ID names the device from devAddrMap, so address 8 gives that row's name plus
		// " has failed to respond", or the default text when the address is not in the table.
		if (address_off == 255) {
			alarmStatus = false;
		} else {
			alarmStatus = true;
			if (file == 255) {
				alarmReason = "Unexpected device found at address "
						+ address_off;
			} else {
				if (offender != null) {
					alarmReason = offender + " has failed to respond";
				} else {
					alarmReason = "The Sylk device has failed to respond";
				}
			}
		}

		alarmConfigBean = new BAlarmConfigBean();
		alarmConfigBean.getTypeOfError().setValue("CommFailed");
		alarmConfigBean.getError().setValue("nvoWMCommError");
		alarmConfigBean.getDetails().setValue(alarmReason);
		alarmConfigBean.getState().setValue(alarmStatus);
		alarmList.add(alarmConfigBean);
		return alarmList;
	}

	
	/**
	 * Components the alarm logic reads: nvoError, the flow loop component used for on-board
	 * pressure, and the two input components also returned by getInputNcis.
	 */
	public String[] getComponentListForAlarms() {
		return new String[] { "nvoError", "nciFlowLoop", "nciLogicalInVav",
				"nciLogicalInAcc" };
	}

	/**
	 * getSensorAlarmDetails and getOtherControllerAlarms read the tables through these getters, so
	 * a subclass can replace a table by overriding its getter.
	 */
	protected Object[][] getSensorAlarmsMap() {
		return sensorAlarmsMap;
	}

	protected Object[][] getDevAddrMap() {
		return devAddrMap;
	}

	protected Object[][] getZioAlarmsMap() {
		return zioAlarmsMap;
	}

	protected Object[][] getZelenyAlarmsMap() {
		return zelenyAlarmsMap;
	}

	protected Object[][] getSensorMap() {
		return sensorMap;
	}

	protected Object[][] getZioMap() {
		return zioMap;
	}

	protected Object[][] getZelenyMap() {
		return zelenyMap;
	}
	
	/**
	 * Reads the three alarm-inhibit values through the offline reader, sets or clears single bits
	 * according to whether each alarm name appears in moddifiedAlarmList, and writes all three
	 * back offline as floats.
	 */
	public void updateAlarmInhibits(List moddifiedAlarmList, BDevice device,
			BDeviceInfo deviceInfoBean, BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		IRead readNetworkInterface = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOffline();
		IWrite networkInterfaceWriteOffline = ReadWriteFactoryManager
				.getInstance()
				.getReadWriteFactory(deviceInfoBean)
				.getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfoBean)
				.getNetworkInterfaceInfo();

		INetworkParam uiAlarmInhibitParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor");
		INetworkParam zioAlarmInhibitParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor");
		INetworkParam zelenyAlarmInhibitParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor");

		BNumber uiAlarmInhibitBean = (BNumber) readNetworkInterface
				.readNetworkParam(device, uiAlarmInhibitParam);
		BNumber zioAlarmInhibitBean = (BNumber) readNetworkInterface
				.readNetworkParam(device, zioAlarmInhibitParam);
		BNumber zelenyAlarmInhibitBean = (BNumber) readNetworkInterface
				.readNetworkParam(device, zelenyAlarmInhibitParam);

		// The numbers are handled as ints so that single bits can be set and masked.
		int uiAlarmInhibitbits = uiAlarmInhibitBean.getInt();
		int zioAlarmInhibitbits = zioAlarmInhibitBean.getInt();
		int zelenyAlarmInhibitbits = zelenyAlarmInhibitBean.getInt();

		// UI alarms
		uiAlarmInhibitbits = (!moddifiedAlarmList.contains("UI_0")) ? uiAlarmInhibitbits | 1
				: uiAlarmInhibitbits & 0xFE;
		// For each name, absence from the list sets its bit and presence clears it, with UI_0 to
		// UI_4 driving bits 0 to 4. A read value of 0 with only "UI_1" in the list becomes 1 + 4 +
		// 8 + 16 = 29, bit 1 staying clear. Each clearing mask also keeps only the low eight bits.
		uiAlarmInhibitbits = (!moddifiedAlarmList.contains("UI_1")) ? uiAlarmInhibitbits | 2
				: uiAlarmInhibitbits & 0xFD;
		uiAlarmInhibitbits = (!moddifiedAlarmList.contains("UI_2")) ? uiAlarmInhibitbits | 4
				: uiAlarmInhibitbits & 0xFB;
		uiAlarmInhibitbits = (!moddifiedAlarmList.contains("UI_3")) ? uiAlarmInhibitbits | 8
				: uiAlarmInhibitbits & 0xF7;
		uiAlarmInhibitbits = (!moddifiedAlarmList.contains("UI_4")) ? uiAlarmInhibitbits | 16
				: uiAlarmInhibitbits & 0xEF;

		// ZIO alarms
		zioAlarmInhibitbits = (!moddifiedAlarmList.contains("ZIO_TEMP")) ? zioAlarmInhibitbits | 64
				: zioAlarmInhibitbits & 0xBF;
		// In the second value bit 6 follows the temperature name and bit 7 the humidity name;
		// setting leaves the lower bits as read, and clearing keeps only the low eight bits.
		zioAlarmInhibitbits = (!moddifiedAlarmList.contains("ZIO_HUM")) ? zioAlarmInhibitbits | 128
				: zioAlarmInhibitbits & 0x7F;

		// Zeleny alarms
		zelenyAlarmInhibitbits = (!moddifiedAlarmList.contains("ZELENY_HUM")) ? zelenyAlarmInhibitbits | 1
				: zelenyAlarmInhibitbits & 0xFE;
		// In the third value the humidity name drives bit 0 and the temperature name bit 1, the
		// reverse of the order used for the second value.
		zelenyAlarmInhibitbits = (!moddifiedAlarmList.contains("ZELENY_TEMP")) ? zelenyAlarmInhibitbits | 2
				: zelenyAlarmInhibitbits & 0xFD;
		
		// All three values are written back even if none of their bits changed.
		networkInterfaceWriteOffline.writeNetworkParam(device, uiAlarmInhibitParam,BFloat.make(uiAlarmInhibitbits));
		networkInterfaceWriteOffline.writeNetworkParam(device, zioAlarmInhibitParam,BFloat.make(zioAlarmInhibitbits));
		networkInterfaceWriteOffline.writeNetworkParam(device, zelenyAlarmInhibitParam,BFloat.make(zelenyAlarmInhibitbits));
	}

	/**
	 * Each alarm row is linked to its name row only through the shared bit position in column 0,
	 * so a new alarm row in a joined table needs a name row with the same bit position.
	 */
	private final void initAlarmMaps() {

		devAddrMap = new Object[][] {
				{ new Integer(1), "The TR71/75 device" },
				{ new Integer(8), "The C7400s device" } };

		// Bit 0 has no sensorMap row because getSensorAlarmDetails checks the on-board pressure
		// configuration directly, matching this row by its name.
		sensorAlarmsMap = new Object[][] {
				{
						new Integer(BIT_POS_0),
						"PressOnBrd",
						"Sensor error",
						"The reported on-board pressure sensor value is invalid" },
				{
						new Integer(BIT_POS_1),
						"UI_1",
						"Sensor error",
						"Universal input 1 exceeds the user defined range" },
				{
						new Integer(BIT_POS_2),
						"UI_2",
						"Sensor error",
						"Universal input 2 exceeds the user defined range" },
				{
						new Integer(BIT_POS_3),
						"UI_3",
						"Sensor error",
						"Universal input 3 exceeds the user defined range" },
				{
						new Integer(BIT_POS_4),
						"UI_4",
						"Sensor error",
						"Universal input 4 exceeds the user defined range" } };

		zioAlarmsMap = new Object[][] {
				{
						new Integer(BIT_POS_199),
						"TR71/75 Humidity value",
						"Wall module fail detect error",
						"The humidity value has not been received from the TR71/75 wall module" },
				{
						new Integer(BIT_POS_198),
						"TR71/75 Space Temperature value",
						"Wall module fail detect error",
						"The space temperature value has not been received from the TR71/75 wall module" } };

		zelenyAlarmsMap = new Object[][] {
				{
						new Integer(BIT_POS_200),
						"C7400s Humidity value",
						"C7400s fail detect error",
						"The humidity value has not been received from the C7400s sensor" },
				{
						new Integer(BIT_POS_201),
						"C7400s Temperature value",
						"C7400s fail detect error",
						"The temperature value has not been received from the C7400s sensor" } };

		// Rows are not in bit order; nothing here sorts or searches this table by position.
		commnAndCtrlerAlarmsmap = new Object[][] {
				{
						new Integer(BIT_POS_17),
						"Frost",
						"Control error",
						"The space temperature detected is below the freeze protect limit" },
				{
						new Integer(BIT_POS_10),
						"Node Disabled",
						"Control error",
						"The control logic has stopped executing" },
				{
						new Integer(BIT_POS_16),
						"InvalidSetPoint",
						"Control error",
						"One of the temperature set points is not in the valid range" },
				{
						new Integer(BIT_POS_19),
						"FlowOverride",
						"Control error",
						"The air flow control loop has been overridden" },
				{
						new Integer(BIT_POS_18),
						"EmergencyOverride",
						"Control error",
						"An emergency override command has been received from the network" },
				{
						new Integer(BIT_POS_21),
						"FanOverride",
						"Control error",
						"The fan is in the manual override state" },
				{
						new Integer(BIT_POS_23),
						"IaqAlarm",
						"Control error",
						"The indoor air quality sensor has detected that the indoor air quality is poorer than the desired standard" },
				{
						new Integer(BIT_POS_20),
						"PeriphOrReheatOvrd",
						"Control error",
						"The reheat or peripheral heat outputs are overridden" },
				{
						new Integer(BIT_POS_24),
						"LowAirflow",
						"Control error",
						"A air flow detected is too low to perform the flow control operation" },
				{
						new Integer(BIT_POS_22),
						"OccSpaceTempAlarm",
						"Control error",
						"The space temperature detected is out of range of the configured limits" },
				{
						new Integer(BIT_POS_48),
						"nviDschrgAirTemp",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_49),
						"nviTodEvent",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_50),
						"nviFan",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_51),
						"nviApplicMode",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_52),
						"nviBypass",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_53),
						"nviSpaceTemp",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_54),
						"nviSupplyTemp",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_55),
						"nviSpaceHum",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_56),
						"nviSpaceCO2",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_57),
						"nviFlowTrack",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_58),
						"nviOccCmd",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_59),
						"nviOdTemp",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_60),
						"nviSetPoint",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_61),
						"nviFree1Mod",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_62),
						"nviShare",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_64),
						"nviDlcShed",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_63),
						"nviWindow",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_65),
						"nviFlowOffset",
						"Network communication error",
						NV_FAIL_DETECT_MSG },
				{
						new Integer(BIT_POS_66),
						"nviFree1Dig",
						"Network communication error",
						NV_FAIL_DETECT_MSG } };

		sensorMap = new Object[][] { { new Integer(BIT_POS_1), "UI_1outLive" },
				{ new Integer(BIT_POS_2), "UI_2outLive" },
				{ new Integer(BIT_POS_3), "UI_3outLive" },
				{ new Integer(BIT_POS_4), "UI_4outLive" } };

		// The humidity and temperature rows here and in zelenyMap are in the opposite order to
		// their alarm tables, which makes no difference because lookups match on bit position, not
		// index.
		zioMap = new Object[][] {
				{ new Integer(BIT_POS_198), "ZioTempYSnapshot" },
				{ new Integer(BIT_POS_199), "ZioRHYSnapshot" } };

		zelenyMap = new Object[][] {
				{ new Integer(BIT_POS_201), "C7400sTempYSnapshot" },
				{ new Integer(BIT_POS_200), "C7400sRHYSnapshot" } };

	}

	/**
	 * No network-specific inhibits are added for this device type.
	 */
	public void addNetworkSpecificAlarmInhibits(List c1ModdifiedAlarmList,
			BDevice device, BDeviceInfo deviceInfoBean) {
		// no operation

	}

	/**
	 * No configuration state is marked as modified here.
	 */
	public void markModifiedForNetworkSpecificAlarmInhibits(
			INetworkInterfaceInfo networkInterfaceInfo,
			BDeviceConfigState configState) {
		// no operation
	}

	/**
	 * The tables are built once per instance, so every getter returns a filled table after
	 * construction.
	 */
	public LonVavAlarmsInfo() {
		initAlarmMaps();
	}
}
