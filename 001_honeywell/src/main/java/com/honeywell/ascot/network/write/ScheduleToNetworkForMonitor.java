/*
 * Pushes schedule and holiday parameters for a device from the station to the device. It reads
 * each value with the offline reader and writes it with the online writer. A fixed list of bean
 * references is expanded through the network interface info into the parameters to copy. It reuses
 * the inherited writeValue field, replacing it with the online writer on each call. Any failure is
 * printed, and the copy stops at that point.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;

import java.util.List;

import javax.baja.driver.BDevice;

/**
 * This class reads Schedule and Holiday values from the Station and writes them
 * to the device network online.
 *
 */
public class ScheduleToNetworkForMonitor extends ScheduleToNetwork {

	/**
	 * Lists 18 bean references: seven weekdays plus the holiday day of the schedule summary, then
	 * holidays 1 to 10.
	 */
	private static String[] nvScheduleHolidayArray = {
		//Schedule 
		"schedule.scheduleBean.summaryBean.Sunday",
		"schedule.scheduleBean.summaryBean.Monday",
		"schedule.scheduleBean.summaryBean.Tuesday",
		"schedule.scheduleBean.summaryBean.Wednesday",
		"schedule.scheduleBean.summaryBean.Thursday",
		"schedule.scheduleBean.summaryBean.Friday",
		"schedule.scheduleBean.summaryBean.Saturday",
		"schedule.scheduleBean.summaryBean.Holiday",

		//Holiday
		"schedule.holidaysBean.listOfHolidays.Holiday1",
		"schedule.holidaysBean.listOfHolidays.Holiday2",
		"schedule.holidaysBean.listOfHolidays.Holiday3",
		"schedule.holidaysBean.listOfHolidays.Holiday4",
		"schedule.holidaysBean.listOfHolidays.Holiday5",
		"schedule.holidaysBean.listOfHolidays.Holiday6",
		"schedule.holidaysBean.listOfHolidays.Holiday7",
		"schedule.holidaysBean.listOfHolidays.Holiday8",
		"schedule.holidaysBean.listOfHolidays.Holiday9",
		"schedule.holidaysBean.listOfHolidays.Holiday10"
	};

	/**
	 * Takes no bean; it copies values the station already holds rather than values from a session.
	 */
	public void populateToNetworkInterfaceForSchedule(BDeviceInfo info){
		try{
			INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
			String schedule = "";
			Object bean = null;
			INetworkParam temp;
			// Values are read from the station side with the offline reader and written to the
			// device with the online writer set next. The inherited writeValue field is
			// overwritten here.
			IRead networkInterfaceReadOffline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceReadOffline();
			writeValue =  ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceWriteOnline();
			BDevice device = (BDevice) info.getDeviceORD().resolve().get();
			//Update Application Variable for Schedule
			for(int i=0;i<nvScheduleHolidayArray.length;i++){
				// One bean reference can map to several network parameters, and each of them is
				// copied in list order.
				List params = networkInterfaceInfo.getNetworkParamListForBeanRef(nvScheduleHolidayArray[i]);
				for(int k=0;k<params.size();k++){
				temp = (INetworkParam)params.get(k);
				// Each parameter is read and written individually, so every parameter is copied
				// with its own station value.
				writeValue.writeNetworkParam(device, temp, networkInterfaceReadOffline.readNetworkParamFromStation(device, temp));
				}
			}
		}catch(Exception ex){
			// Catching outside both loops means the first failure skips every later parameter.
			// Parameters already written keep their new values.
			ex.printStackTrace();
		}
	}
}
