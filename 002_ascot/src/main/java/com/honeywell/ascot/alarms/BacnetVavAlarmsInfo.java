/*
 * Builds alarm descriptions and alarm inhibit masks for a VAV controller on a BACnet device.
 * getSensorAlarmDetails joins fixed bit-position tables built by initMaps with the device's
 * offline input configuration, and keeps only alarms whose sensor, ZIO or Zeleny input is
 * selected. getOtherControllerAlarms reads the WMCommError status live. updateAlarmInhibits and
 * updateAlarmInhibitsOnLinksChange first refresh the lazily built network alarm list from
 * bindings, wizard choices or controller configuration. They then compute two network inhibit
 * words from that list and write them. The tables and the list are instance state, so markings on
 * list elements persist between calls.
 */
package com.honeywell.ascot.alarms;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.onlineOperations.alarms.BAlarmConfigBean;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BacnetVavNetworkInterfaceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BPeripheralHtMinPosEnum;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.enums.BSpaceCO2sensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureEnum;
import com.honeywell.ascot.enums.BSupplyTemperatureEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.BacnetNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.read.InputToSession;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BNumber;

/**
 * Every table is filled once by the constructor through initMaps; only the network alarm list is
 * built lazily, and its elements are changed in place by the update methods.
 */
public class BacnetVavAlarmsInfo implements IAlarmsInfo {
    
    	
    /**
     * Shared description for every network input row, bits 48 to 74, of commnAndCtrlerAlarmsmap.
     */
    protected static final String NV_FAIL_DETECT_MSG =
    	"The value for network input has not been received within fail detect time";

    public static final int BIT_POS_4 = 4;

    public static final int BIT_POS_3 = 3;

    public static final int BIT_POS_2 = 2;

    public static final int BIT_POS_1 = 1;

    public static final int BIT_POS_0 = 0;
	
	//network inputs alarms
    public static final int BIT_POS_48 = 48;
    public static final int BIT_POS_49 = 49;
    public static final int BIT_POS_50 = 50;
    public static final int BIT_POS_51 = 51;
    public static final int BIT_POS_52 = 52;
    public static final int BIT_POS_53 = 53;
    public static final int BIT_POS_54 = 54;
    public static final int BIT_POS_55 = 55;
    public static final int BIT_POS_56 = 56;
    public static final int BIT_POS_57 = 57;
    public static final int BIT_POS_58 = 58;
    public static final int BIT_POS_59 = 59;
    public static final int BIT_POS_60 = 60;
    public static final int BIT_POS_61 = 61;
    public static final int BIT_POS_62 = 62;
    public static final int BIT_POS_63 = 63;
    public static final int BIT_POS_64 = 64;
    public static final int BIT_POS_65 = 65;
    public static final int BIT_POS_66 = 66;
    public static final int BIT_POS_67 = 67;
    public static final int BIT_POS_68 = 68;
    public static final int BIT_POS_69 = 69;
    public static final int BIT_POS_70 = 70;
    public static final int BIT_POS_71 = 71;
    public static final int BIT_POS_72 = 72;
    public static final int BIT_POS_73 = 73;
    public static final int BIT_POS_74 = 74;
    public static final int BIT_POS_75 = 75;
    public static final int BIT_POS_76 = 76;
    
	//general VAV alarms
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
    
    //zgio, z wall module and zeleny alarms
    public static final int BIT_POS_198 = 198;
    public static final int BIT_POS_199 = 199;
    public static final int BIT_POS_200 = 200;
    public static final int BIT_POS_201 = 201;
    
    /**
     * Column layout of each alarm row; column 0 holds the bit position as an Integer and is read
     * with a literal 0 rather than a constant.
     */
    private static final int ALARM_NAME_INDEX = 1;//the index of the alarm name
    private static final int ALARM_TYPE_OF_ERR_INDEX = 2;
    private static final int ALARM_DESC_INDEX = 3;
    
    private static final int	ENUMERATION_1			= 1;
    private static final int	ENUMERATION_2			= 2;
    private static final int	ENUMERATION_3			= 3;
    private static final int	ENUMERATION_4			= 4;
      
    /**
     * Pairs of address code and device name, searched by getOtherControllerAlarms to build its
     * failure text.
     */
    private Object[][] devAddrMap;

    /**
     * Sensor alarm rows; bit 0 is the on-board pressure row, which getSensorAlarmDetails treats
     * apart from the universal input rows 1 to 4.
     */
    private Object[][] sensorAlarmsMap;

    /**
     * ZIO alarm rows, joined to zioMap by bit position.
     */
    private Object[][] zioAlarmsMap;

    /**
     * Zeleny alarm rows, joined to zelenyMap by bit position.
     */
    private Object[][] zelenyAlarmsMap;

    /**
     * Controller and network input alarm rows, returned unchanged by
     * getControllerAndCommnAlarmDetails.
     */
    private Object[][] commnAndCtrlerAlarmsmap;

    /**
     * Bit position to input tag for the universal inputs; the tag is what the configured input
     * source must equal.
     */
    private Object[][] sensorMap;

    /**
     * Bit position to input tag for the ZIO rows, checked against every input source by
     * checkIfZioOrZelenyUsed.
     */
    private Object[][] zioMap;

    /**
     * Bit position to input tag for the Zeleny rows, used the same way as zioMap.
     */
    private Object[][] zelenyMap;
    
    private Map networkFDListFromWizard;
        
    /** BACnet Implementation variables **/
    private final String DISCHARGE_AIRTEMP = "DischargeAirTempIn";
    private final String PERIPHERAL_HEAT = "Free1ModIn";
    private final String OUTDOOR_TEMP = "OdTempIn";
    private final String SPACE_CO2 = "SpaceCO2In";
    private final String SPACE_HUM = "SpaceHumIn";
    private final String SPACE_TEMP = "SpaceTempIn";
    private final String SUPPLY_TEMP = "SupplyTempIn";
      
	/**
	 * Positions of those seven elements in the list from getNetworkAlarmList; they hold only while
	 * elements are added in the current order, e.g. index 19 is the twentieth element added,
	 * SpaceTempIn.
	 */
	private final int DISCHARGE_AIRTEMP_INDX = 0;
	private final int PERIPHERAL_HEAT_INDX = 7;
	private final int OUTDOOR_TEMP_INDX = 9;
	private final int SPACE_CO2_INDX = 17;
	private final int SPACE_HUM_INDX = 18;
	private final int SPACE_TEMP_INDX = 19;
	private final int SUPPLY_TEMP_INDX = 20;
	
	/**
	 * Built on first use by getNetworkAlarmList and set to null by initMaps; it is not replaced
	 * afterwards, so flags set on its elements by one call survive into later calls.
	 */
	private ArrayList networkAlaramList;
       
    /**
     * Returns the same table for any device; the argument is not read.
     */
    public Object[][] getControllerAndCommnAlarmDetails(BDevice dev) {

		return commnAndCtrlerAlarmsmap ;    	
    }

    /**
     * Returns BAlarmConfigBean entries for the sensor, ZIO and Zeleny alarms that apply to this
     * device, in that order. Each bean takes its type of error, alarm name, details and bit
     * position from one map row. Rows whose input is not configured are left out, so the list may
     * be empty; read failures other than the session populate propagate.
     */
    public List getSensorAlarmDetails(BDevice dev)
    throws Exception{
		Object obj = null;
		BAlarmConfigBean alarmBean;
		String alrmName = null;

		List alrmLst = new ArrayList();		
		
		String temp;
	
		int sensorAlarmsIdx;
		// Table lengths are taken once here, while the rows themselves are read through the
		// getters on each access.
		int sensorAlarmsLngth = getSensorAlarmsMap().length ;
	
		int sensorIdx ;
		int sensorMapLngth = getSensorMap().length ;
		
		/** BACnet Implementation variables **/ 
		String temp1 = null ;
		String onBrdPressureVal ;
		// The device info selects which model and read/write factories serve every read below.
		BDeviceInfo deviceBean = UtilityClass.constructDeviceInfoBean(dev);
		IRead  relNetworkReadOffline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceReadOffline();
		IDeviceBean vavDeviceBean = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getDeviceBean() ;
		// The unit conversion setting is passed on to the session populate call.
		int	sourceType		= UnitsConverterUtility.getUnitConversion() ;
		try {
			// Fills the session before the reads; a failure is only traced to SAVE_LOG and the
			// alarm search continues.
			new InputToSession().populateSession(vavDeviceBean, deviceBean, sourceType) ;
		} catch(Exception e) {
			ActionsUtil.SAVE_LOG.trace(new StringBuffer("Exception in getSensorAlarmDetails. ")
														.append(e.getMessage()).toString());
		}
					
		
       	for(sensorAlarmsIdx =0 ; sensorAlarmsIdx < sensorAlarmsLngth ; sensorAlarmsIdx++){
		temp = (String) getSensorAlarmsMap()[sensorAlarmsIdx][ALARM_NAME_INDEX];
		// Every row except PressOnBrd is a universal input. Its bit position picks the tag from
		// sensorMap, e.g. row 2 maps to UI_2outLive, and getSensorAlarmDescription then finds the
		// input configured with that tag.
		if(!(temp.equals("PressOnBrd"))){
			int val = ((Integer)getSensorAlarmsMap()[sensorAlarmsIdx][0]).intValue();
			for(sensorIdx =0 ; sensorIdx < sensorMapLngth ; sensorIdx++){
			    if(((Integer)getSensorMap()[sensorIdx][0]).intValue() == val){
			        temp1 = (String) getSensorMap()[sensorIdx][ALARM_NAME_INDEX];
			    }
			}//inner loop
			alrmName = getSensorAlarmDescription(dev,temp1);
			// A null description means no input uses this tag, so this alarm is not reported.
			if(alrmName == null) continue;

        } else  {
			//setup alarm details only if pressure sensing is local
			//then check the value for the pressure configuration
			onBrdPressureVal = ((BEnum) relNetworkReadOffline.readNetworkParam(dev,new BBacnetObjectReference("configuration", "CfgPressureDependentFlow"))).getTag();
			
			// The pressure row is kept only when on-board pressure is configured, and its details
			// come from the row's own description instead of an input name.
			if(checkIfOnBrdPressureConfigured(vavDeviceBean, onBrdPressureVal))
				alrmName =  (String) getSensorAlarmsMap()[sensorAlarmsIdx][ALARM_DESC_INDEX];	
			else continue;				
		}
		// A fresh bean is built for each kept row; details hold either the input failure text or
		// the pressure description chosen above.
		alarmBean = new BAlarmConfigBean();		
		temp = (String) getSensorAlarmsMap()[sensorAlarmsIdx][ALARM_TYPE_OF_ERR_INDEX];
		alarmBean.getTypeOfError().setValue(temp);
		temp = (String) getSensorAlarmsMap()[sensorAlarmsIdx][ALARM_NAME_INDEX];
		alarmBean.getError().setValue(temp);
		alarmBean.getDetails().setValue(alrmName);
	    alarmBean.setBitPos(((Integer)getSensorAlarmsMap()[sensorAlarmsIdx][0]).intValue());
		alrmLst.add(alarmBean);
	}
	//setting up of Universal Inputs alarms(ZGIO Alarms)
	int bitPos = 0;
	String tempZioName = null;

	// ZIO rows are kept only when some input is set to the tag found in zioMap for the same bit
	// position, e.g. 198 gives ZioTempYSnapshot. Their details are the fixed column 3 text.
	for (int i=0; i < getZioAlarmsMap().length; i++) {
	
		bitPos = ((Integer)getZioAlarmsMap()[i][0]).intValue();
		for (int j = 0; j < getZioMap().length; j++) {
			if (((Integer)getZioMap()[j][0]).intValue() == bitPos) {
				tempZioName = (String) getZioMap()[j][1];
			}
	    }

		if(checkIfZioOrZelenyUsed(dev,tempZioName)) {	
			alarmBean = new BAlarmConfigBean();		
			temp = (String) getZioAlarmsMap()[i][ALARM_TYPE_OF_ERR_INDEX];
			alarmBean.getTypeOfError().setValue(temp);
			alarmBean.getError().setValue((String) getZioAlarmsMap()[i][ALARM_NAME_INDEX]);
			alarmBean.getDetails().setValue((String) getZioAlarmsMap()[i][3]);
			alarmBean.setBitPos(((Integer)getZioAlarmsMap()[i][0]).intValue());
			alrmLst.add(alarmBean);
		}

    }
	//setting up Zeleny Alarms
	int zelenyBitPos = 0;
	String tempZelenyName = null;

	// The same join is applied to the Zeleny rows. zelenyMap lists 201 before 200, which has no
	// effect because rows are matched by value, not by order.
	for (int i=0; i<getZelenyAlarmsMap().length; i++) {
	
		zelenyBitPos = ((Integer)getZelenyAlarmsMap()[i][0]).intValue();
		for (int j = 0; j < getZelenyMap().length; j++) {
			if (((Integer)getZelenyMap()[j][0]).intValue() == zelenyBitPos) {
				tempZelenyName = (String) getZelenyMap()[j][1];
			}
	    }

		if(checkIfZioOrZelenyUsed(dev,tempZelenyName)) {
			alarmBean = new BAlarmConfigBean();		
			temp = (String) getZelenyAlarmsMap()[i][ALARM_TYPE_OF_ERR_INDEX];
			alarmBean.getTypeOfError().setValue(temp);
			alarmBean.getError().setValue((String) getZelenyAlarmsMap()[i][ALARM_NAME_INDEX]);
			alarmBean.getDetails().setValue((String) getZelenyAlarmsMap()[i][3]);
			alarmBean.setBitPos(((Integer)getZelenyAlarmsMap()[i][0]).intValue());
			alrmLst.add(alarmBean);
		}

	}
    return alrmLst ;
    
    }
    
    /**
     * Returns true when the flow configuration is pressure independent and the air flow velocity
     * sensor uses PressOnBrdoutLive. It also returns true when the general network report input or
     * the static pressure input uses that source, whatever the flow type. For example, pressure
     * dependent flow with only the velocity sensor on PressOnBrdoutLive gives false.
     */
    private final boolean checkIfOnBrdPressureConfigured(IDeviceBean vavDeviceBean, String presDepFlow){
	BVavInputsConfigurationBean bean = (BVavInputsConfigurationBean) vavDeviceBean.getInputsConfigurationBean();
        if(presDepFlow.equals(BPressureTypeEnum.PressureIndependent.getTag())
				&& bean.getAirFlowVelocitySensor().getInputSource().getValue().getTag().equals("PressOnBrdoutLive")) {
			return true;
	}
		if(bean.getGeneralInputToReportNetwork().getInputSource().getValue().getTag().equals("PressOnBrdoutLive"))
    	    return true;
		else if(bean.getStaticPressure().getInputSource().getValue().getTag().equals("PressOnBrdoutLive"))
			return true;
	return false;
}

	/**
	 * Walks every input field of the groups named by getInputNcis and reads each one offline as an
	 * enum. It returns true at the first field whose tag equals the given name. A null name never
	 * equals a tag, so the result is then false; read failures propagate to the caller.
	 */
	private final boolean checkIfZioOrZelenyUsed(BDevice dev, String zioOrZelenyName)
	throws Exception{

		List networkParams = new ArrayList();
		int indx	= 0;

		BDeviceInfo deviceBean = UtilityClass.constructDeviceInfoBean(dev);
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getNetworkInterfaceInfo();

		ReadWriteFactoryManager	readWriteManager	= ReadWriteFactoryManager.getInstance();
		IRead networkRWReadOffline					= readWriteManager.getReadWriteFactory(deviceBean).getNetworkInterfaceReadOffline();
		String[] nciNames							= getInputNcis();
		for (indx = 0; indx < nciNames.length; indx++) {

			List inputNciFields = null;

			// Index 0 is looked up as main application input fields and each later name as
			// accessory loop fields, so an override of getInputNcis must keep the main group
			// first.
			if(0 == indx) 
				inputNciFields = networkInfo.getMainAppInputFields(nciNames[indx]);
			else
				inputNciFields = networkInfo.getAccloopInputFields(nciNames[indx]);

			networkParams = null;
			Iterator it1 = inputNciFields.iterator();

			while (it1.hasNext()) {
				INetworkParam networkParam = (INetworkParam) it1.next();
				// Compares getEnum().getTag() here, while getSensorAlarmDescription compares the
				// BEnum's own getTag().
				String inputTag = ((BEnum) networkRWReadOffline.readNetworkParam(dev,networkParam)).getEnum().getTag();
				// if tag	is = ZioOrZeleny name passed is used
				if (inputTag.equals(zioOrZelenyName))
					return true;
			}
		}
		return false;
	}

	/**
	 * Overridable list of input group names; their order decides which lookup each name gets in
	 * both input searches.
	 */
	protected String[] getInputNcis() {
		return new String[]{"inputs", "accessoryloop"};
	}

	/**
	 * Searches the same input groups as checkIfZioOrZelenyUsed for a field whose tag equals
	 * sensor. It returns the input name of the bean behind that field followed by " has failed".
	 * It returns null when no field matches or none resolves to a BInputBean.
	 */
	private final String getSensorAlarmDescription(BDevice dev, String sensor) 
    throws Exception{
		String alarmDetail = null;
		Object nwObj = null;
		String[] nciNames		= getInputNcis();

		BDeviceInfo deviceBean = UtilityClass.constructDeviceInfoBean(dev) ;
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getNetworkInterfaceInfo() ;
		IDeviceBean vavDeviceBean = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getDeviceBean() ;
		IRead nwRWReadOffline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceReadOffline();
		List inputNciFields		= new ArrayList() ;
		Iterator it1			= null ;
		INetworkParam nwParam	= null ;

		for (int i = 0; i < nciNames.length; i++) {

			if(0 == i) {
				inputNciFields = networkInfo.getMainAppInputFields(nciNames[i]);
			} else {
				inputNciFields = networkInfo.getAccloopInputFields(nciNames[i]);
			}

			// An exception inside one group is printed, and the search moves on to the next group
			// instead of failing the whole alarm list.
			try {
				for(it1 = inputNciFields.iterator(); it1.hasNext(); ) {

					nwParam			= (INetworkParam) it1.next();
					String tagValue	= ((BEnum) nwRWReadOffline.readNetworkParam(dev, nwParam)).getTag();

					if(tagValue.equals(sensor)) {
						// The field's bean reference may end in .InputSource. Everything from its
						// last occurrence is cut off so the path names the input bean itself, e.g.
						// a.b.InputSource becomes a.b.
						String nwObjPath	= networkInfo.getBeanRefsForNetworkParamWithFieldName(nwParam) ;
						nwObjPath			= (nwObjPath.indexOf(".InputSource") == -1 ) ? nwObjPath : 
							nwObjPath.substring(0, nwObjPath.lastIndexOf(".InputSource")) ;
						nwObj = ((BAscotBean) vavDeviceBean).getParam(nwObjPath);
						// A match that does not resolve to a BInputBean is skipped, and the search
						// continues with the next field.
						if(nwObj instanceof BInputBean) {
							alarmDetail = ((BInputBean)nwObj).getInputName().getValue() ;
							alarmDetail = alarmDetail + " has failed" ;
							return alarmDetail;
						}
					}
				}
			} catch (Exception exp) {
				exp.printStackTrace();
			}
		}
		
		return alarmDetail;
	}

    /**
     * Returns a list with exactly one WMCommError bean, built from two live reads of its device
     * address and file ID. An address code of Integer.MAX_VALUE leaves the state false with the
     * default text. Any other code sets the state true. The text then becomes the
     * unexpected-device message when the file ID is Integer.MAX_VALUE, or the mapped device name
     * when the code is in devAddrMap.
     */
    public List getOtherControllerAlarms(BDevice dev){
		List l = new ArrayList();
 
		BAlarmConfigBean  b;
		IRead readNetwork = new BacnetNetworkInterfaceReadOnline( );
		int devAddrCode = ((BInteger)readNetwork.readNetworkParam(dev,BacnetVavNetworkInterfaceInfo.getInstance().getNetworkParamsForBeanRef("WMCommError.deviceAddress"))).getInt();
		int fileIdCode = ((BInteger)readNetwork.readNetworkParam(dev,BacnetVavNetworkInterfaceInfo.getInstance().getNetworkParamsForBeanRef("WMCommError.fileID"))).getInt();
		int i = 0;
		String devAddr = null;
		// The loop scans every row, so a later row with the same code would win. For example, code
		// 8 picks the second row's name, while code 3 finds none and keeps the default text.
		for (i=0; i<getDevAddrMap().length; i++) {
			if (((Integer)getDevAddrMap()[i][0]).intValue() == devAddrCode)
				devAddr = (String) getDevAddrMap()[i][1];
	    }
		String details = "The Sylk device has failed to respond";
		boolean error = false;
		// Example: address 5 with file ID MAX_VALUE gives "Unexpected device found at address 5".
		// Address 5 with file ID 0 finds no map row, so error is true but the default text stays.
		if (devAddrCode != 2147483647)  {
			error = true;
			if (fileIdCode == 2147483647)
			details = "Unexpected device found at address " + devAddrCode;
	    	else if (devAddr != null)
			details = devAddr + " has failed to respond";
	    }
		b = new BAlarmConfigBean();
		b.getTypeOfError().setValue("Sylk Network Communication Error");
		b.getError().setValue("WMCommError");
		b.getDetails().setValue(details);
		b.getState().setValue(error);
		l.add(b);

		return l;	
	}
    
    /**
     * Always an empty array, so callers get no component names from this class.
     */
    public String[] getComponentListForAlarms() {
    	String[] list ={ };
    	return list;
    }

    /**
     * The map getters are protected so a subclass can supply other tables; getSensorAlarmDetails
     * and getOtherControllerAlarms read the tables only through them.
     */
    protected Object[][] getSensorAlarmsMap() {
    	return sensorAlarmsMap ;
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
     * Refreshes the network alarm list, then rewrites four inhibit words offline. The UI and ZIO
     * words are read, adjusted for the names in alarmList and written back. The two network words
     * are computed afresh from the list. A name present in alarmList clears its inhibit bit, and
     * an absent name sets it.
     */
    public void updateAlarmInhibits(List alarmList, BDevice dev, BDeviceInfo deviceBean, BVavDeviceConfigBean vavBean) throws Exception {
		
		//the link status of the network inputs in the VAV application is
		//read to know if the inputs are bound to network inputs or if the
		//value is got from Wizard

		updateNetworkAlarmStatus(vavBean, (BAscotBacnetDevice) dev);
		
		IWrite	nwRWWriteOffline	= ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceWriteOffline();
		IRead nwRWReadOffline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceReadOffline();
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getNetworkInterfaceInfo();
		// Bean references name the four inhibit parameters; all of them are read and written
		// through the offline interfaces from the factory.
		INetworkParam inhibitNwParamForUI = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor");
		INetworkParam inhibitNwParamForZgio = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor");
		INetworkParam inhibitNwParamForNetworkFDSet1 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set1");//Alarms 48-63
		INetworkParam inhibitNwParamForNetworkFDSet2 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set2");//Alarms 64-74

		// The stored UI and ZIO words are read first, so their other low bits keep the values
		// already set.
		int uiInhibits = ((BNumber)nwRWReadOffline.readNetworkParam(dev, inhibitNwParamForUI)).getInt();

		int zgioInhibits = ((BNumber)nwRWReadOffline.readNetworkParam(dev, inhibitNwParamForZgio)).getInt();

		// Bit n of the UI word stands for UI_n, with n from 0 to 4. Example: a stored word of 31
		// with only UI_2 in the list keeps bits 0, 1, 3 and 4 set and clears bit 2, giving 27.
		if (alarmList.contains("UI_0")) {
			//if that value is present then clear the corresponding bit
			uiInhibits = uiInhibits & 0b1111111111111110;
	    }
		else {
			//if that value is not present in the list then set that value
			//to be inhibited
			uiInhibits = uiInhibits | 0b00000001;
	    }
	    if (alarmList.contains("UI_1")) {
			uiInhibits = uiInhibits & 0b1111111111111101;
	    }
		else {
			uiInhibits = uiInhibits | 0b00000010;
		}
	    if (alarmList.contains("UI_2")) {
			uiInhibits = uiInhibits & 0b1111111111111011;
	    }
		else {
			uiInhibits = uiInhibits | 0b00000100;
		}
	    if (alarmList.contains("UI_3")) {
			uiInhibits = uiInhibits & 0b1111111111110111;
	    }
		else {
			uiInhibits = uiInhibits | 0b00001000;
		}
	    if (alarmList.contains("UI_4")) {
			uiInhibits = uiInhibits & 0b1111111111101111;
	    }
		else {
			 uiInhibits = uiInhibits | 0b00010000;
		}					 
    //zgio and z wall module alarms
	    if (alarmList.contains("ZIO_TEMP")) {
			// ZIO and Zeleny names use bits 6 to 9 of the second word: ZIO_TEMP 6, ZIO_HUM 7,
			// ZELENY_HUM 8 and ZELENY_TEMP 9. The other bits 0 to 15 keep the value read.
			zgioInhibits = zgioInhibits & 0b1111111110111111;
	    }
		else {
			zgioInhibits = zgioInhibits | 0b0000001000000;
	    }
	    if (alarmList.contains("ZIO_HUM")) {
			zgioInhibits = zgioInhibits & 0b1111111101111111;
	    }
		else {
			zgioInhibits = zgioInhibits | 0b0000010000000;
	    }
	    if (alarmList.contains("ZELENY_HUM")) {
			zgioInhibits = zgioInhibits & 0b1111111011111111;
	    }
		else {
			 zgioInhibits = zgioInhibits | 0b000100000000;
			}					 
        if (alarmList.contains("ZELENY_TEMP")) {
			zgioInhibits = zgioInhibits & 0b1111110111111111;
	    }
		else {
			zgioInhibits = zgioInhibits | 0b001000000000;
	    }
    

		// Uses the list just refreshed by updateNetworkAlarmStatus, so this call must stay after
		// it; the stored network words are not read here, only replaced.
		int[] inhibits = computeNetworkAlarmInhibits();
		int netFDListInhibitSet1 = inhibits[0];
		int netFDListInhibitSet2 = inhibits[1];

	    // Each word is written as a float made from its integer value.
	    nwRWWriteOffline.writeNetworkParam(dev, inhibitNwParamForUI, BFloat.make(uiInhibits));
	    nwRWWriteOffline.writeNetworkParam(dev, inhibitNwParamForZgio, BFloat.make(zgioInhibits));
		nwRWWriteOffline.writeNetworkParam(dev, inhibitNwParamForNetworkFDSet1, BFloat.make(netFDListInhibitSet1));
		nwRWWriteOffline.writeNetworkParam(dev, inhibitNwParamForNetworkFDSet2, BFloat.make(netFDListInhibitSet2));
	}

    
/**
 * Binding flags are refreshed for every element first; wizard marks are then taken from the inputs
 * bean for the seven wizard inputs only.
 */
private final void updateNetworkAlarmStatus(BVavDeviceConfigBean vavBean, BAscotBacnetDevice dev) {
	
		BVavInputsConfigurationBean inputBean = vavBean.getInputs(); 
		updateNetworkAlarmListFromBinding(dev);
		updateNetworkAlarmListFromBean(inputBean);
}

/**
*
* This method populates the networkAlarmList from the links present in the BAscotBacnetDevice
*
*/
private final void updateNetworkAlarmListFromBinding(BAscotBacnetDevice dev) {
		
		// Each element is marked bound exactly when its object name appears in the device's bound
		// network inputs, so an element that lost its link is set back to unbound.
		ArrayList boundNetworkInputs = dev.getBoundNetworkInputs();
		//now iterate over the networkAlarmList and check if marked as present in the bondedInputsList
		ArrayList list = getNetworkAlarmList();
		int NUM_ELEMENTS = list.size();
		for(int i=0; i < NUM_ELEMENTS; i++) {
		NetworkAlarmElement ele = (NetworkAlarmElement) list.get(i);
		if(boundNetworkInputs.contains(ele.getObjectName())) {
			ele.setBound(true);
			}
		else {
			ele.setBound(false);
			}
		}

	}

/**
*This method marks the wizard selection of the network alarm elements from the
*BVavInputsConfigurationBean that was filled in during the wizard invocation.
*/

private final void updateNetworkAlarmListFromBean(BVavInputsConfigurationBean inputBean) {

	// For each of the seven inputs, a network-only source marks the element network only and an
	// Undefined source marks it none. Any other source leaves the element's earlier wizard mark
	// unchanged.
	ArrayList list = getNetworkAlarmList();
		
	NetworkAlarmElement ele = (NetworkAlarmElement) list.get(DISCHARGE_AIRTEMP_INDX);
	if(inputBean.getDischargeTemp().getInputSource().getValue().getTag().equals(BDischargeTemperatureEnum.nviDschrgAirTemp_tempPoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getDischargeTemp().getInputSource().getValue().getTag().equals(BDischargeTemperatureEnum.Undefined.getTag())) {
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(PERIPHERAL_HEAT_INDX);
	if(inputBean.getPeripheralMinPos().getInputSource().getValue().getTag().equals(BPeripheralHtMinPosEnum.nviFree1Mod_levPercentoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getPeripheralMinPos().getInputSource().getValue().getTag().equals(BPeripheralHtMinPosEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(OUTDOOR_TEMP_INDX);
	if(inputBean.getOutdoorAirTemp().getInputSource().getValue().getTag().equals(BOutdoorAirtemperatureEnum.nviOdTemp_tempPoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getOutdoorAirTemp().getInputSource().getValue().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(SPACE_CO2_INDX);
	if(inputBean.getSpaceCO2Sensor().getInputSource().getValue().getTag().equals(BSpaceCO2sensorEnum.nviSpaceCO2_ppmoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getSpaceCO2Sensor().getInputSource().getValue().getTag().equals(BSpaceCO2sensorEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(SPACE_HUM_INDX);
	if(inputBean.getSpaceRelativeHumidityCenter().getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.nviSpaceHum_levPercentoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getSpaceRelativeHumidityCenter().getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(SPACE_TEMP_INDX);
	if(inputBean.getSpaceTemp().getInputSource().getValue().getTag().equals(BSpaceTemperatureEnum.nviSpaceTemp_tempPoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getSpaceTemp().getInputSource().getValue().getTag().equals(BSpaceTemperatureEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	ele = (NetworkAlarmElement) list.get(SUPPLY_TEMP_INDX);
	if(inputBean.getSupplyTemp().getInputSource().getValue().getTag().equals(BSupplyTemperatureEnum.nviSupplyTemp_tempPoutSnapshot.getTag())) {
		ele.markWizardSelectionNetworkOnly();
	}
	else if(inputBean.getSupplyTemp().getInputSource().getValue().getTag().equals(BSupplyTemperatureEnum.Undefined.getTag())){
		ele.markWizardSelectionNone();
	} 
	
}

	/**
	 * Refreshes only the seven elements at the *_INDX positions from the controller configuration
	 * of dev; each call passes 0xFF and a number of its own, and the other twenty elements keep
	 * their state.
	 */
	private final void updateNetworkAlarmListFromDevice(BDevice dev) {
		BAscotBacnetDevice bacnetDevice = (BAscotBacnetDevice) dev;
		
		ArrayList list = getNetworkAlarmList();
		NetworkAlarmElement ele = (NetworkAlarmElement) list.get(DISCHARGE_AIRTEMP_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 29);

		ele = (NetworkAlarmElement) list.get(PERIPHERAL_HEAT_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 36);

		ele = (NetworkAlarmElement) list.get(OUTDOOR_TEMP_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 28);

		ele = (NetworkAlarmElement) list.get(SPACE_CO2_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 24);

		ele = (NetworkAlarmElement) list.get(SPACE_HUM_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 21);

		ele = (NetworkAlarmElement) list.get(SPACE_TEMP_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 18);

		ele = (NetworkAlarmElement) list.get(SUPPLY_TEMP_INDX);
		ele.updateByControllerConfig(bacnetDevice, 0xFF, 26);
	}

	/**
	 * This method is invoked when links are changed in bacnet device.
	 */

	public void updateAlarmInhibitsOnLinksChange(BAscotBacnetDevice dev) {
	// Binding flags always follow the new links, and controller configuration is applied only when
	// the device is online. Any exception from these steps is printed and swallowed.
	try {
		boolean online = dev.isDeviceOnline();    
		updateNetworkAlarmListFromBinding(dev);
		if(online) {
			updateNetworkAlarmListFromDevice(dev);
		}
		writeNetworkAlarmInhibits(dev, online);
	}
	catch(Exception e){
		e.printStackTrace();
		}
	}
  
	/**
	 * Writes the computed network inhibit words only when they differ from the stored ones. They
	 * go offline first and then, for an online device whose status is 1, online as well.
	 */
	private final void writeNetworkAlarmInhibits(BAscotBacnetDevice dev, boolean online) {
	try {
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(dev);
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		INetworkParam inhibitNwParamForSet1 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set1");//Alarms 48-63
		INetworkParam inhibitNwParamForSet2 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set2");//Alarms 64-74
		// The current words are read from the station copy and compared with the computed ones;
		// equal values return early, so no write and no revision update happen.
		int inhibitValSet1 = ((BNumber) dev.readNetworkParamOfflineFromStation(inhibitNwParamForSet1)).getInt();
		int inhibitValSet2 = ((BNumber) dev.readNetworkParamOfflineFromStation(inhibitNwParamForSet2)).getInt();

		//now compute the values of network alarm inhibits
		int[] inhibits = computeNetworkAlarmInhibits();
		int netFDListInhibitSet1 = inhibits[0];
		int netFDListInhibitSet2 = inhibits[1];

		if((inhibitValSet1 == netFDListInhibitSet1) && (inhibitValSet2 == netFDListInhibitSet2)) {

			return;
		}
		dev.writeNetworkParamOffline(inhibitNwParamForSet1, BFloat.make(netFDListInhibitSet1));
		dev.writeNetworkParamOffline(inhibitNwParamForSet2, BFloat.make(netFDListInhibitSet2));

		if(online) {
			// The modified flag is sampled before the online writes, and the revision number is
			// updated only when that flag was clear beforehand.
			if(dev.getDeviceStatus() == 1) {
				// Checking if Config "Modified" bit was already
				// set before onlining.
				boolean flagSet = dev.isControllerModified().getBoolean();
				dev.writeNetworkParamOnline(inhibitNwParamForSet1, BFloat.make(netFDListInhibitSet1));
				dev.writeNetworkParamOnline(inhibitNwParamForSet2, BFloat.make(netFDListInhibitSet2));
				if(!flagSet)
					dev.updateRevisionNumber();
			}
		}
	}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * private utility method to determine the inhibit value of the network alarms
	 */
	private final int[] computeNetworkAlarmInhibits() {
	//used for the FD alarms
	//two integers to hold the values and to be send back

	int[] inhibitSets = new int[2];

	// Both words start at 0, and each element sets or clears its own bit, so the result depends
	// only on the list, not on stored values. For a wizard-configurable element, a network-only
	// mark clears the bit and a none mark sets it; otherwise a bound element clears the bit and an
	// unbound one sets it.
	ArrayList list = getNetworkAlarmList();
	int NUM_ELEMENTS = list.size();
	for(int i=0; i < NUM_ELEMENTS; i++) {
		NetworkAlarmElement ele = (NetworkAlarmElement) list.get(i);

		boolean flag=true;
		//a network only selection in the wizard clears the inhibit
		if(ele.isConfigurableFromWizard() && ele.isWizardSelectedNetworkOnly()) {
			flag = false;
		}
		else if(ele.isConfigurableFromWizard() && ele.isWizardSelectedNone()) {
			flag = true;
		}
		else {
			if(ele.isBound()) {
				flag = false;
			}
			else {
				flag = true;
			}
		}
		// Any set number other than 1 goes to the second word. Example: an unbound element whose
		// set number is 2 and bit position 3 adds 8 to inhibitSets[1].
		if(ele.getAlarmInhibitSetNo() == 1) {
			inhibitSets[0] = flag ? 
				setBitPosition(inhibitSets[0], ele.getBitPosition()) :
				resetBitPosition(inhibitSets[0], ele.getBitPosition());
		}
		else {
			inhibitSets[1] = flag ? 
				setBitPosition(inhibitSets[1], ele.getBitPosition()) :
				resetBitPosition(inhibitSets[1], ele.getBitPosition());
		}
	}

	return inhibitSets;
	}

	/**
	 * Math.pow gives 2 to the power pos as a double, which is cast to int; e.g. original 1 with
	 * pos 4 gives 1 | 16 = 17.
	 */
	private final int setBitPosition(int originalValue, int pos) {
		return (originalValue | (int)Math.pow(2, pos));	
	}

	/**
	 * Clears that single bit; e.g. 27 with pos 1 gives 27 & ~2 = 25.
	 */
	private final int resetBitPosition(int originalValue, int pos) {
		return (originalValue & ~((int)Math.pow(2, pos)));
	}

	private final ArrayList getNetworkAlarmList() {

	// The list is built once per instance as 27 elements in a fixed order that the *_INDX
	// constants rely on. Element k carries the name of row 48+k of commnAndCtrlerAlarmsmap. Only
	// the seven elements named by constants get values other than -1 as their last two arguments.
	if(networkAlaramList == null) {

		networkAlaramList = new ArrayList();
 		networkAlaramList.add(new NetworkAlarmElement(DISCHARGE_AIRTEMP,
				1, 
				0, 
				3,
				1444));
		 // For the first sixteen elements the second argument is 1 and the third runs from 0 to
		 // 15.
		 networkAlaramList.add(new NetworkAlarmElement("EmergCmdIn",
				1, 
				1, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("FanStateIn",
				1, 
				2, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("FanValueIn",
				1, 
				3, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("FlowOffsetIn",
				1, 
				4, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("FlowTrackIn",
				1, 
				5, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("Free1DigIn",
				1, 
				6, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement(PERIPHERAL_HEAT,
				1, 
				7, 
				3,
				1451));
		 networkAlaramList.add(new NetworkAlarmElement("OccCmdIn",
				1, 
				8, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement(OUTDOOR_TEMP,
				1, 
				9, 
				3,
				1441));
		 networkAlaramList.add(new NetworkAlarmElement("ModeShareIn",
				1, 
				10, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("ReheatStgsShareIn",
				1, 
				11, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("ReheatCmdIn",
				1, 
				12, 
				-1,
				-1));
		networkAlaramList.add(new NetworkAlarmElement("TempFlowCmdIn",
				1, 
				13, 
				-1,
				-1));
		networkAlaramList.add(new NetworkAlarmElement("EffectOccIn",
				1, 
				14, 
				-1,
				-1));
		networkAlaramList.add(new NetworkAlarmElement("PeriphStgIn",
				1, 
				15, 
				-1,
				-1));
		 // From here the second argument is 2 and the third restarts at 0, running up to 10 for
		 // the last element.
		 networkAlaramList.add(new NetworkAlarmElement("PeriphCmdIn",
				2, 
				0, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement(SPACE_CO2,
				2, 
				1, 
				3,
				1437));
		 networkAlaramList.add(new NetworkAlarmElement(SPACE_HUM,
				2, 
				2, 
				3,
				1436));
		 networkAlaramList.add(new NetworkAlarmElement(SPACE_TEMP,
				2, 
				3, 
				3,
				1435));
		 networkAlaramList.add(new NetworkAlarmElement(SUPPLY_TEMP,
				2, 
				4, 
				3,
				1439));
	networkAlaramList.add(new NetworkAlarmElement("TodEventCurrStateIn",
				2, 
				5, 
				-1,
				-1));
	networkAlaramList.add(new NetworkAlarmElement("TodEventNextStateIn",
				2, 
				6, 
				-1,
				-1));
	networkAlaramList.add(new NetworkAlarmElement("TodEventTimeToNextStateIn",
				2, 
				7, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("WindowIn",
				2, 
				8, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("ByPassIn",
				2, 
				9, 
				-1,
				-1));
		 networkAlaramList.add(new NetworkAlarmElement("DLCShedIn",
				2, 
				10, 
				-1,
				-1));
	}			

	return networkAlaramList;
	}

	/**
	* adds network function block specific alarm inhibits along with the existing alarms
	* and populates the passed list with additional values
	*/
	public void addNetworkSpecificAlarmInhibits(List alarmList, BDevice dev, BDeviceInfo deviceBean) {

	// Both words are read before either is added, so a read failure leaves alarmList unchanged. On
	// success, set 1 is appended before set 2, as Integer objects.
	try {
		IRead	networkRWReadOffline	= ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceReadOffline();
		IWrite	networkRWWriteOffline	= ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceBean).getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceBean).getNetworkInterfaceInfo();
		INetworkParam inhibitNwParamForSet1 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set1");//Alarms 48-63
		INetworkParam inhibitNwParamForSet2 = networkInfo.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set2");//Alarms 64-74
		int inhibitValSet1 = ((BNumber) networkRWReadOffline.readNetworkParam(dev, inhibitNwParamForSet1)).getInt();
		int inhibitValSet2 = ((BNumber) networkRWReadOffline.readNetworkParam(dev, inhibitNwParamForSet2)).getInt();

		alarmList.add(new Integer(inhibitValSet1));
		alarmList.add(new Integer(inhibitValSet2));
	}
			catch(Exception e) {
		e.printStackTrace();
	}
	}

	/**
	 * Looks up the config bit of each network inhibit parameter and sets both on the state, so the
	 * two are flagged for download together even if only one word changed.
	 */
	public void markModifiedForNetworkSpecificAlarmInhibits(INetworkInterfaceInfo inf, BDeviceConfigState dev) {
		int configBit = -1;
		INetworkParam param = inf.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set1");
		configBit = inf.getConfigBitForNetworkParam(param);
		ActionsUtil.SAVE_LOG.trace("Config bit to set for networkAlarm.set1 for download");
		dev.setConfigBit(configBit);
		param = inf.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.networkAlarm.set2");
		configBit = inf.getConfigBitForNetworkParam(param);
		ActionsUtil.SAVE_LOG.trace("Config bit to set for networkAlarm.set2 for download");
		dev.setConfigBit(configBit);
	}
	/**
	 * Rows of the alarm maps are {bit position, name, type of error, description}, indexed by the
	 * *_INDEX constants. The sensor, ZIO and Zeleny name maps are {bit position, input tag} and
	 * are joined to the alarm maps on bit position.
	 */
	private final void initMaps() {
	// Codes here are compared with the live device address read in getOtherControllerAlarms.
	devAddrMap = new Object[][] { { new Integer(1), "The TR71/75 device" }, 
								  { new Integer(8), "The C7400s device" } };

	// Only PressOnBrd has no sensorMap row; UI rows 1 to 4 are joined on their bit positions.
	sensorAlarmsMap = new Object[][] { { new Integer(0), "PressOnBrd", "Sensor error",
											  "The reported on-board pressure sensor value is " +
											  "invalid" },
									   { new Integer(1), "UI_1", "Sensor error",
											  "Universal input 1 exceeds the user defined range" },
									   { new Integer(2), "UI_2", "Sensor error",
											  "Universal input 2 exceeds the user defined range" },
									   { new Integer(3), "UI_3", "Sensor error",
											  "Universal input 3 exceeds the user defined range" },
									   { new Integer(4), "UI_4", "Sensor error",
											  "Universal input 4 exceeds the user defined range" } };
	// added the new alarms for the Zgio,z wall module
	zioAlarmsMap = new Object[][] { { new Integer(199), "TR71/75 Humidity value", 
												  	     "Wall module fail detect error",
											  "The humidity value has not been received from the TR71/75 wall module" },
									   { new Integer(198), "TR71/75 Space Temperature value", "Wall module fail detect error",
											  "The space temperature value has not been received from the TR71/75 wall module"}};
	
	zelenyAlarmsMap = new Object[][] { { new Integer(200), "C7400s Humidity value", 
												  	     "C7400s fail detect error",
											  "The humidity value has not been received from the C7400s sensor" },
									   { new Integer(201), "C7400s Temperature value", "C7400s fail detect error",
											  "The temperature value has not been received from the C7400s sensor" } };
	
	// Rows 10 and 16 to 24 are controller alarms. Rows 48 to 74 are the network input alarms,
	// whose names follow the network alarm list in the same order.
	commnAndCtrlerAlarmsmap = new Object[][] {  
											   { new Integer(10), "Node Disabled",
											  "Control error", "The control logic has stopped executing"},
											   { new Integer(16), "InvalidSetPoint",
											  "Control error", "One of the temperature set points is " +
                                                              "not in the valid range"},
										      { new Integer(17), "Frost",
											  "Control error", "The space temperature detected is below " + 
															  "the freeze protect limit"},
											  { new Integer(18), "EmergencyOverride",
											  "Control error", "An emergency override command has been " +
															  "received from the network" },
										      { new Integer(19), "FlowOverride",
											  "Control error", "The air flow control loop has been " +
															  "overridden"},
											  { new Integer(20), "PeriphOrReheatOvrd",
											  "Control error", "The reheat or peripheral heat outputs " +
															  "are overridden"},
											{ new Integer(21), "FanOverride",
											  "Control error", "The fan is in the manual override state"},
											{ new Integer(22), "OccSpaceTempAlarm", "Control error", "The space temperature detected is out of range of the configured limits"},
											{ new Integer(23), "IaqAlarm","Control error", "The indoor air quality sensor has detected that the indoor air quality is poorer than the desired standard"},
											{ new Integer(24), "LowAirflow","Control error", "A air flow detected is too low to perform the flow control operation"},

	// Network Function block alarms
											{ new Integer(48), "DischargeAirTempIn", "Network communication error", NV_FAIL_DETECT_MSG}, 
											{ new Integer(49), "EmergCmdIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(50), "FanStateIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(51), "FanValueIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(52), "FlowOffsetIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(53), "FlowTrackIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(54), "Free1DigIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(55), "Free1ModIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(56), "OccCmdIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(57), "OdTempIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(58), "ModeShareIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(59), "ReheatStgsShareIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(60), "ReheatCmdIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(61), "TempFlowCmdIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(62), "EffectOccIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(63), "PeriphStgIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(64), "PeriphCmdIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(65), "SpaceCO2In", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(66), "SpaceHumIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(67), "SpaceTempIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(68), "SupplyTempIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(69), "TodEventCurrStateIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(70), "TodEventNextStateIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(71), "TodEventTimeToNextStateIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(72), "WindowIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(73), "ByPassIn", "Network communication error", NV_FAIL_DETECT_MSG},
											{ new Integer(74), "DLCShedIn", "Network communication error", NV_FAIL_DETECT_MSG}
										}; 

	// These tags are compared with the input source tags in getSensorAlarmDescription.
	sensorMap = new Object[][] { { new Integer(1), "UI_1outLive" },
										   { new Integer(2), "UI_2outLive" },
										   { new Integer(3), "UI_3outLive" },
										   { new Integer(4), "UI_4outLive"}};

	// Tags looked up for rows 198 and 199 of zioAlarmsMap.
	zioMap = new Object[][] { { new Integer(198), "ZioTempYSnapshot" },
										   { new Integer(199), "ZioRHYSnapshot"}};

	// Tags looked up for rows 200 and 201 of zelenyAlarmsMap, listed here in the reverse order.
	zelenyMap = new Object[][] { { new Integer(201), "C7400sTempYSnapshot" },
										   { new Integer(200), "C7400sRHYSnapshot"}};

// Clearing the list makes getNetworkAlarmList build it afresh on next use.
networkFDListFromWizard = null;
networkAlaramList = null; 

}

	/**
	 * Filling the maps here means every getter returns a non-null table once construction
	 * completes.
	 */
	public BacnetVavAlarmsInfo() {
		initMaps();
	}

	
}
