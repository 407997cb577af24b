/*
 * Fills the heating/cooling part of a device configuration session bean from values read offline
 * from the device. populateSession casts the bean and resolves the offline reader, the
 * network-interface map, the device and the range/precision table, then calls six read helpers in
 * a fixed order. Each helper turns a "heatCoolCfg.<name>" reference into a network parameter,
 * reads it, and writes either a converted number with its facets or an enum choice into the bean.
 * The rangePrecInfo field is set in populateSession and used by the numeric helpers, so those
 * helpers depend on populateSession having run first.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCVAHUCoolingCycleRateEnum;
import com.honeywell.ascot.enums.BCvahuHeatingCPHEnum;
import com.honeywell.ascot.enums.BCvahuUnoccValvePosEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

/**
 * Heat/Cool Stages to Session is to hold the logic of preparing session Object (EX: BCvahuDeviceConfigBean)
 * from the device read Data.
 * 
 * This class deals with heating/cooling stage configuration items that fall in Device config screen. 
 */
public class CvahuHCStagesToSession implements INetworkToSession {
	
	//Instance to hold Range Precision info.
	private String[][] rangePrecInfo;
	
   /**
    * This method is responsible for reading heating/cooling configuration data from device.
    * Populate the session object.
	* @param objBean This parameter the actual session object (Example: BCvahuDeviceConfigBean)
	* @param deviceInfo This parameter has all device specific info.
	* @param conversion This parameter contains conversion info.
	*/
	public void populateSession(IAscotBean objBean, BDeviceInfo deviceInfo, int conversion)throws Exception 
	{
		// A bean of any other type fails here with a ClassCastException, which populateSession
		// passes on to its caller.
		BCvahuDeviceConfigBean cvahuBean = (BCvahuDeviceConfigBean)objBean;
		BCvahuHeatCoolCfgBean bean = cvahuBean.getHeatCoolCfg();
		
		IRead IReadOffline = ReadWriteFactoryManager.getInstance()
							.getReadWriteFactory(deviceInfo)
							.getNetworkInterfaceReadOffline();
		
		INetworkInterfaceInfo netIFaceInfo = ModelFactoryManager.getInstance()
									.getModelFactory(deviceInfo)
									.getNetworkInterfaceInfo();
		// The device is found by resolving the device ORD; any failure to resolve propagates out
		// of populateSession.
		BDevice device = (BDevice)(deviceInfo.getDeviceORD().resolve().get());
		// The field is overwritten on every call and read later by setFacetAndValue and
		// readMinHeatCoolOnOffTime, so two concurrent calls on one instance would share it.
		rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();
		
		//Read Page Values 
		readTextField(conversion, bean, IReadOffline, netIFaceInfo, device);
		readMinHeatCoolOnOffTime(conversion,IReadOffline, netIFaceInfo, device, bean);
		readHeatingCPH(IReadOffline, netIFaceInfo, device, bean);
		readHtgUnoccValPos(IReadOffline, netIFaceInfo, device, bean);
		readClgCycleRate(IReadOffline, netIFaceInfo, device, bean);
		readClgUnoccValPos(IReadOffline, netIFaceInfo, device, bean);
	}
	
	/**
	 * Only the exact, case-sensitive tags "Slow" and "Medium" are matched; every other tag, such
	 * as "slow" or an unexpected value, becomes Fast.
	 */
	private final void readHeatingCPH(IRead IReadOffline,INetworkInterfaceInfo netIFaceInfo, BDevice device,BCvahuHeatCoolCfgBean bean) 
	{
		String netRefStr = "heatCoolCfg.cphInHtMode";
		INetworkParam netParam = netIFaceInfo.getNetworkParamsForBeanRef(netRefStr);
		// The cast assumes the parameter reads back as a BEnum, and the getTag call that follows
		// assumes the result is not null.
		BEnum enumn = (BEnum)IReadOffline.readNetworkParam(device, netParam);
		UtilityClass.LOG.trace("Heating CPH.getTag(): "+ enumn.getTag());
		if("Slow".equals(enumn.getTag())){
			bean.getCphInHtMode().setValue(BCvahuHeatingCPHEnum.Slow);
		}else if("Medium".equals(enumn.getTag())){
			bean.getCphInHtMode().setValue(BCvahuHeatingCPHEnum.Medium);
		}else{
			bean.getCphInHtMode().setValue(BCvahuHeatingCPHEnum.Fast);
		}
	}
	
	private final void readHtgUnoccValPos(IRead IReadMngr,INetworkInterfaceInfo netIFaceInfo, BDevice device,BCvahuHeatCoolCfgBean bean) 
	{
		readUnoccValPos(IReadMngr, netIFaceInfo, device,bean.getHtgUnOccValPos(),"heatCoolCfg.htgUnOccValPos");		
	}

	private final void readClgUnoccValPos(IRead IReadMngr,INetworkInterfaceInfo netIFaceInfo, BDevice device,BCvahuHeatCoolCfgBean bean) 
	{
		readUnoccValPos(IReadMngr, netIFaceInfo, device,bean.getClgUnOccValPos(),"heatCoolCfg.clgUnOccValPos");		
	}

	/**
	 * Shared by the heating and cooling valve-position reads, which differ only in the target enum
	 * and the reference path; the result is written straight into the BHonEnum that is passed in.
	 */
	private final void readUnoccValPos(IRead IReadMngr,INetworkInterfaceInfo netIFaceInfo, BDevice device,BHonEnum honEnum,String hcPosPath) 
	{
		String netRefStr = hcPosPath;
		INetworkParam netParam = netIFaceInfo.getNetworkParamsForBeanRef(netRefStr);
		BEnum enumn = (BEnum)IReadMngr.readNetworkParam(device, netParam);
		UtilityClass.LOG.trace(netRefStr + " UnOcc Valve Position.getTag(): "+ enumn.getTag());
		// Only the exact tag "Normal" selects Normal; any other tag becomes Fixed.
		if("Normal".equals(enumn.getTag())){
			honEnum.setValue(BCvahuUnoccValvePosEnum.Normal);
		}else{
			honEnum.setValue(BCvahuUnoccValvePosEnum.Fixed);
		}
		
	}

	/**
	 * Handles the heating and cooling minimum on/off times, which are integer bean properties
	 * rather than floats.
	 */
	private final void readMinHeatCoolOnOffTime( int conversion, IRead IReadMngr,INetworkInterfaceInfo netIFaceInfo, BDevice device,BCvahuHeatCoolCfgBean bean) 
	{
		String[] netRefStr = {"heatCoolCfg.htgMinOnOffTime", "heatCoolCfg.clgMinOnOffTime"};
		for(int i = 0; i < netRefStr.length; i++){
			// The bean property name is the text after the last dot, so
			// "heatCoolCfg.clgMinOnOffTime" becomes "clgMinOnOffTime"; that property must exist on
			// the bean and be a BHonInteger.
			String beanRef = netRefStr[i].substring((netRefStr[i].lastIndexOf('.')+1));
			BHonInteger readBeanval = (BHonInteger)bean.get(beanRef);
			UtilityClass.LOG.trace(beanRef + ": " + readBeanval.getValue());
			INetworkParam netParam = netIFaceInfo.getNetworkParamsForBeanRef(netRefStr[i]);
			BHonInteger objHonBeanVal = (BHonInteger)bean.get(beanRef);
			
			IReadMngr.readFacetsForNetworkParam(device, netParam);
			BFloat readVal = (BFloat)IReadMngr.readNetworkParam(device, netParam);
			
			// The full reference string is passed along with the conversion mode and
			// range/precision table, so the value is stored under the same rules as the float
			// fields.
			SessionToNetworkUtility.setDisplayValAndUnit( IReadMngr.readFacetsForNetworkParam(device, netParam),objHonBeanVal,readVal,conversion,rangePrecInfo,netRefStr[i]);
			
		}
		
	}

	/**
	 * The device tags "Slow" and "Medium" map to slowCooling and mediumCooling; any other tag
	 * becomes fastCooling.
	 */
	private final void readClgCycleRate(IRead IReadMngr,INetworkInterfaceInfo netIFaceInfo, BDevice device,BCvahuHeatCoolCfgBean bean) 
	{
		String netRefStr = "heatCoolCfg.clgCycleRate";
		INetworkParam netParam = netIFaceInfo.getNetworkParamsForBeanRef(netRefStr);
		BEnum enumn = (BEnum)IReadMngr.readNetworkParam(device, netParam);
		UtilityClass.LOG.trace("Cooling Cycle rate.getTag(): "+ enumn.getTag());
		if("Slow".equals(enumn.getTag())){
			bean.getClgCycleRate().setValue(BCVAHUCoolingCycleRateEnum.slowCooling);
		}else if("Medium".equals(enumn.getTag())){
			bean.getClgCycleRate().setValue(BCVAHUCoolingCycleRateEnum.mediumCooling);
		}else{
			bean.getClgCycleRate().setValue(BCVAHUCoolingCycleRateEnum.fastCooling);
		}
	}

	/**
	 * Reads eight float limits and positions; each reference's suffix after the last dot must name
	 * a BHonFloat property on the bean, so a new entry in the array needs a matching bean
	 * property.
	 */
	private final void readTextField(int conversion, BCvahuHeatCoolCfgBean bean, IRead IReadOffline,INetworkInterfaceInfo netIFaceInfo, BDevice device)
	{
		String[] netRefStr = {"heatCoolCfg.datHiLimitCooling","heatCoolCfg.datHiLimitHeating",
						"heatCoolCfg.datLoLimitHeating","heatCoolCfg.datLoLimitCooling",
						"heatCoolCfg.oatLockOutHeating","heatCoolCfg.oatLockOutCooling","heatCoolCfg.unOccValPosDuringHtg",
						"heatCoolCfg.unOccValPosDuringClg" };
		for(int i = 0; i < netRefStr.length; i++){
			INetworkParam netParam = netIFaceInfo.getNetworkParamsForBeanRef(netRefStr[i]);
			String beanRef = netRefStr[i].substring((netRefStr[i].lastIndexOf('.')+1));
			BHonFloat objHonBeanVal = (BHonFloat)bean.get(beanRef);
			setFacetAndValue(IReadOffline, device, netParam,objHonBeanVal,conversion,netRefStr[i]);
			UtilityClass.LOG.trace(beanRef + ": " + objHonBeanVal.getValue());
		}
	
	}
	
	/**
	 * Reads the parameter's facets and raw value, then has SessionToNetworkUtility store the value
	 * in the bean using the facets, conversion mode and range/precision table.
	 */
	private final void setFacetAndValue(IRead IReadOffline, BDevice device, INetworkParam networkParam,BHonFloat bhonFloat, int conversion,String netRefStr) 
	{
		BFacets facets = IReadOffline.readFacetsForNetworkParam(device, networkParam);
		BFloat value = (BFloat)IReadOffline.readNetworkParam(device, networkParam);
		// The source unit is taken from the "units" facet of the facets read above.
		BUnit sourceUnit =(BUnit)facets.get("units");
		UnitsConverterUtility.getDisplayUnit(sourceUnit, conversion);
		SessionToNetworkUtility.setDisplayValAndUnit( facets,bhonFloat,value,conversion,rangePrecInfo,netRefStr);
		// This is logged after the store, so the display value and facets shown are the ones
		// written into the bean.
		UtilityClass.LOG.trace("Network param: " + networkParam + 
				" Value: "+ value  + " Display Value: "+ bhonFloat.getValue()+ " Unit conversion: "+ conversion + " Facets: "+ bhonFloat.getFacets());
	}
}
