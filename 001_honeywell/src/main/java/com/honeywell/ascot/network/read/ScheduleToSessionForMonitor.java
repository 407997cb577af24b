/*
 * Refreshes the schedule's day and holiday beans from the controller by reading through the online
 * reader. One pass walks 18 bean reference keys: the seven weekdays, the summary holiday and ten
 * listed holidays. For each key, it first reads every network parameter listed for that key from
 * the station. It then finds the bean for the key and writes one enum from the key's primary
 * parameter into it. Any exception is caught and printed, which ends the loop and leaves the later
 * keys unrefreshed.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;

import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;

/**
 * Refreshes every object of each schedule day and holiday from the controller, for monitoring.
 */
public class ScheduleToSessionForMonitor extends ScheduleToSession {
	/**
	 * Each key must resolve both in the network interface info and through
	 * getParamForSlotNameCaps. The keys are processed in array order.
	 */
	private static String[] nvScheduleHolidayArray={"schedule.scheduleBean.summaryBean.Sunday",
													"schedule.scheduleBean.summaryBean.Monday",
													"schedule.scheduleBean.summaryBean.Tuesday",
													"schedule.scheduleBean.summaryBean.Wednesday",
													"schedule.scheduleBean.summaryBean.Thursday",
													"schedule.scheduleBean.summaryBean.Friday",
													"schedule.scheduleBean.summaryBean.Saturday",
													"schedule.scheduleBean.summaryBean.Holiday",
													"schedule.holidaysBean.listOfHolidays.Holiday1",
													"schedule.holidaysBean.listOfHolidays.Holiday2",
													"schedule.holidaysBean.listOfHolidays.Holiday3", 
													"schedule.holidaysBean.listOfHolidays.Holiday4",
													"schedule.holidaysBean.listOfHolidays.Holiday5", 
													"schedule.holidaysBean.listOfHolidays.Holiday6",
													"schedule.holidaysBean.listOfHolidays.Holiday7", 
													"schedule.holidaysBean.listOfHolidays.Holiday8",
													"schedule.holidaysBean.listOfHolidays.Holiday9",
													"schedule.holidaysBean.listOfHolidays.Holiday10" };
	
	/**
	 * ascotBean must be both an IDeviceBean and a BAscotBean.
	 */
	public void populateToSessionForSchedule(IAscotBean ascotBean,
			BDeviceInfo deviceInfo) {

		try{
		IDeviceBean deviceBean = (IDeviceBean) ascotBean;
		
		INetworkInterfaceInfo networkPortInfo = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfo)
				.getNetworkInterfaceInfo();
		INetworkParam networkParam;
		String slotName;
		Object slotValue=null;
		IRead readOnline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline();
		BDevice device= (BDevice)deviceInfo.getDeviceORD().resolve().get();
		BAscotBean deviceBeanSchedule = (BAscotBean) deviceBean;
		for(int i=0;i<nvScheduleHolidayArray.length;i++){
			slotName=nvScheduleHolidayArray[i];
			// networkParam is the single parameter for the key whose value is written into the
			// bean. params is the list read beforehand; an empty list means no reads before the
			// write.
			networkParam=networkPortInfo.getNetworkParamsForBeanRef(slotName);
			List params = networkPortInfo.getNetworkParamListForBeanRef(slotName);
			for(int k=0;k<params.size();k++){
				readOnline.readNetworkParamFromStation(device, (INetworkParam)params.get(k));
			}
		 	 // Only element 0 of the returned array is used. If it is neither a day bean nor a
		 	 // holiday, nothing is written for this key.
		 	 slotValue= deviceBeanSchedule.getParamForSlotNameCaps(slotName)[0];
	 		// For a day, only the state of the first event is set, from a fresh station read of
	 		// the primary parameter.
	 		if (slotValue instanceof BScheduleDayBean){
	 			((BScheduleDayBean) slotValue).getEvent1().getState().setValue((BEnum)readOnline.readNetworkParamFromStation(device, networkParam));
	 		}
	 		// For a holiday, the same kind of enum read is written into its day field.
	 		if (slotValue instanceof BHoliday){
	 			((BHoliday) slotValue).getDay().setValue((BEnum)readOnline.readNetworkParamFromStation(device, networkParam));
	 		}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
}}
