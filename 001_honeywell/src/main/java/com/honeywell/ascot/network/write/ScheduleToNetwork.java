/*
 * Copies a device's schedule settings from its bean model into the device's network parameters,
 * one parameter per write call. The public entry point casts the incoming bean to a device bean.
 * It gets a writer and a parameter lookup from factories keyed by the device info, and resolves
 * the device from its ORD. It then writes the weekly summary (four events per day, Sunday through
 * Saturday, then the holiday day), three schedule settings, and finally the month, day and
 * duration of ten holidays. Each parameter is found by a dotted bean-reference string, and the
 * writer is held in an instance field that every helper call receives.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleOccupancyEventBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;

/**
 * Schedule ascotbean to network
 * 
 */

public class ScheduleToNetwork implements ISessionToNetwork {
	
	/**
	 * Milliseconds per minute (1000 * 60 = 60000). Start times are divided by it so the device
	 * receives whole minutes of the day; for example 07:15 is 26,100,000 ms and becomes 435.
	 */
	private static final long TIME_FACTOR = 1000 * 60;
	
	/**
	 * Any exception from the factories, the ORD resolve or a write reaches the caller, and writes
	 * already made stay in place because nothing here undoes them.
	 */
	@Override
	public void populateToNetworkInterface(IAscotBean ascotBean, BDeviceInfo bDeviceInfo, int devInterface) throws Exception {		
        // The cast expects a device bean; any other bean type throws ClassCastException before
        // anything is written.
        IDeviceBean deviceBean = (IDeviceBean)ascotBean;
        // Stores the offline writer in the field so that every helper below is passed the same
        // writer. The field is overwritten on each call, so it holds the writer for the device
        // most recently handled.
        writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(bDeviceInfo).getNetworkInterfaceWriteOffline();
        // The model factory for this device supplies the lookup from bean-reference strings to
        // network parameters, which every write below depends on.
        INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(bDeviceInfo).getNetworkInterfaceInfo();    	 
    	// Resolves the device ORD to the live component; the cast expects the resolved object to
    	// be a BDevice.
    	BDevice bDevice = (BDevice)bDeviceInfo.getDeviceORD().resolve().get();
        // The weekly summary, the holiday day and the three scalar settings all come from this
        // inner schedule bean; the ten holidays are read later from the separate holidays bean.
        BScheduleBean scheduleBean = deviceBean.getScheduleBean().getScheduleBean();
        
        /*********************************************
         * write schedule summary schedule SummaryBean to network interface 
         ********************************************/ 
        
        updateScheduleSundayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // Each day method writes all four event states first and then the four start times, using
        // keys built from the day name.
        updateScheduleMondayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // The day name appears in both the bean getter and the bean-reference keys of each day
        // method, so renaming a day means changing both.
        updateScheduleTuesdayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // Wednesday follows the same pattern of four states and then four start times in minutes.
        updateScheduleWednesdayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // Thursday follows the same pattern.
        updateScheduleThursdayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // Friday follows the same pattern.
        updateScheduleFridayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        // Saturday completes the seven weekday writes, which start with Sunday.
        updateScheduleSaturdayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
       
        // The holiday day uses the same four-event layout as a weekday and is written after
        // Saturday, before the scalar settings.
        updateScheduleHolidayNciValues(networkInterfaceInfo , scheduleBean,writeValue, bDevice);
        
        //Write schedule into scheduleBean of network interface
        INetworkParam standbyModeOperation = networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.standbyModeOperation");
        // Standby mode operation is written as its stored value, with no conversion.
        writeValue.writeNetworkParam(bDevice, standbyModeOperation, scheduleBean.getStandbyModeOperation().getValue());
        
        // Override duration is the only scalar setting that is converted before writing.
        INetworkParam overrideDuration = networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.overrideDuration");
        // getNativeVal converts the stored value using its facets and the interface index passed
        // in by the caller. The double result is narrowed to float for BFloat, which can drop
        // precision on very large or finely fractional values.
        writeValue.writeNetworkParam(bDevice, overrideDuration, BFloat.make((float) SessionToNetworkUtility.getNativeVal(scheduleBean.getOverrideDuration().getFacets(), 
        		 scheduleBean.getOverrideDuration().getValue(), devInterface)));
        
        // Override button behavior, like standby mode, needs no conversion.
        INetworkParam overrideBtnBehavior = networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.overrideBtnBehavior");
        // Writes the stored enum value as is.
        writeValue.writeNetworkParam(bDevice, overrideBtnBehavior, scheduleBean.getOverrideBtnBehavior().getValue());
          
        
        /*******************************************
         * write scheduleHolidays SummaryBean to network interface
         *******************************************/
        
        BHolidaysBean holidaysBean = deviceBean.getScheduleBean().getHolidaysBean();
        // Holidays are written in order from 1 to 10, each as month, then day, then duration.
        updateHoliday1NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 2 goes through the same month, day and duration sequence.
        updateHoliday2NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 3 follows the same sequence.
        updateHoliday3NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 4 follows the same sequence.
        updateHoliday4NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 5 follows the same sequence.
        updateHoliday5NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        
        // Holidays 6 to 10 continue the same sequence, each under its own numbered keys.
        updateHoliday6NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 7 follows the same sequence.
        updateHoliday7NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 8 follows the same sequence.
        updateHoliday8NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 9 follows the same sequence.
        updateHoliday9NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        // Holiday 10 is the last write of the entry method.
        updateHoliday10NciValues(networkInterfaceInfo , holidaysBean,writeValue, bDevice);
        
    }
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday10
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday10NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Each holiday method reads one fixed slot from the holiday list; the slot number must
		// match the number in its three keys.
		BHoliday holiday10 = holidaysBean.getListOfHolidays().getHoliday10();
        // The month helper also stamps the holiday type onto the month facets in the bean, and it
        // writes a placeholder when the month tag is "0".
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.month"), holiday10, writeValue, device);  
        // The day helper writes a WeekDayUnconfigured placeholder when the day tag is "0", and the
        // stored value otherwise.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.day"), holiday10, writeValue, device);  
        // Duration is written as a float of the stored value with no unit conversion, unlike the
        // override duration in the entry method.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.duration"), 
		BFloat.make(holiday10.getDuration().getValue()));   
	}

	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday9
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday9NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 9 of the holiday list; its keys below use Holiday9.
		BHoliday holiday9 = holidaysBean.getListOfHolidays().getHoliday9();
        // Month is written before day, after its facets have been updated in the bean.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.month"), holiday9, writeValue, device);  
        // A day with tag "0" is replaced by the unconfigured placeholder.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.day"), holiday9, writeValue, device);  
        // Duration is passed straight through as a float.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.duration"), 
		BFloat.make(holiday9.getDuration().getValue()));   
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday8
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday8NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 8 of the holiday list.
		BHoliday holiday8 = holidaysBean.getListOfHolidays().getHoliday8();
        // Writes the month, or its placeholder, and stamps the type facet on the bean.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.month"), holiday8, writeValue, device);  
        // Writes the day, or its placeholder.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.day"), holiday8, writeValue, device);  
        // Writes the duration without conversion.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.duration"), 
		BFloat.make(holiday8.getDuration().getValue()));   
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday7
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday7NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 7 of the holiday list.
		BHoliday holiday7 = holidaysBean.getListOfHolidays().getHoliday7();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.month"), holiday7, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.day"), holiday7, writeValue, device);  
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.duration"), 
		BFloat.make(holiday7.getDuration().getValue()));   
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday6
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday6NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 6 of the holiday list.
		BHoliday holiday6 = holidaysBean.getListOfHolidays().getHoliday6();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.month"), holiday6, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.day"), holiday6, writeValue, device);
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.duration"), 
		BFloat.make(holiday6.getDuration().getValue()));   
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday5
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday5NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 5 of the holiday list.
		BHoliday holiday5 = holidaysBean.getListOfHolidays().getHoliday5();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.month"), holiday5, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.day"), holiday5, writeValue, device);
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
        		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.duration"), 
        		BFloat.make(holiday5.getDuration().getValue())); 
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday4
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday4NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 4 of the holiday list.
		BHoliday holiday4 = holidaysBean.getListOfHolidays().getHoliday4();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.month"), holiday4, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.day"), holiday4, writeValue, device);
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
        		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.duration"), 
        		BFloat.make(holiday4.getDuration().getValue())); 
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday3
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday3NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 3 of the holiday list.
		BHoliday holiday3 = holidaysBean.getListOfHolidays().getHoliday3();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.month"), holiday3, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.day"), holiday3, writeValue, device);
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
        		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.duration"), 
        		BFloat.make(holiday3.getDuration().getValue())); 
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday2
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday2NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 2 of the holiday list.
		BHoliday holiday2 = holidaysBean.getListOfHolidays().getHoliday2();
        // Writes the month and the type facet.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.month"), holiday2, writeValue, device);   
        // Writes the day.
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.day"), holiday2, writeValue, device);
        // Writes the duration.
        writeValue.writeNetworkParam(device, networkInterfaceInfo
		.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.duration"), 
		BFloat.make(holiday2.getDuration().getValue()));   
	}
	
	/**
     * Method updates NCI for scheduleHolidays summary bean - Holiday1
     * @param networkInterfaceInfo  network interface reference
     * @param holidaysBean holidays bean object 
     * @param writeValue IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateHoliday1NciValues(INetworkInterfaceInfo networkInterfaceInfo, BHolidaysBean holidaysBean, IWrite writeValue, BDevice device) {
		// Slot 1 of the holiday list, the first holiday written by the entry method.
		BHoliday holiday1 = holidaysBean.getListOfHolidays().getHoliday1();
        // The month helper changes the bean's month facets even when it writes the placeholder.
        writeNetworkParamForHolidayMonth(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.month"), holiday1, writeValue, device);   
        // Writes the day, or WeekDayUnconfigured when its tag is "0".
        writeNetworkParamForHolidayDay(networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.day"), holiday1, writeValue, device);
        // Duration uses the same key pattern as the other slots and is written without conversion.
        writeValue.writeNetworkParam(device, networkInterfaceInfo.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.duration"), BFloat.make(holiday1.getDuration().getValue()));    
		
	}
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Holiday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleHolidayNciValues(INetworkInterfaceInfo networkInformationInfo, BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// The holiday day bean holds four occupancy events, like each weekday.
		BScheduleDayBean holiday = scheduleSummaryBean.getSummaryBean().getHoliday();

		// State values go through the helper, which replaces an unconfigured tag of "0" with an
		// occupied entry at ordinal 0.
		writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event1.state"), holiday.getEvent1(), writeVal, device);
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event2.state"), holiday.getEvent2(), writeVal, device);
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event3.state"), holiday.getEvent3(), writeVal, device);
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event4.state"), holiday.getEvent4(), writeVal, device);
    	
    	// Start times are sent as whole minutes. Long division drops the seconds, so 17:45:30
    	// (63,930,000 ms) becomes 1065 before it is turned into a float.
    	writeVal.writeNetworkParam(device, networkInformationInfo
    		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event1.startTime"),
    			BFloat.make(holiday.getEvent1().getStartTime().
    					getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time, converted the same way.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event2.startTime"),
				BFloat.make(holiday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time; 00:00 gives 0.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event3.startTime"),
	    		BFloat.make(holiday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time; 23:59 (86,340,000 ms) gives 1439, the largest whole minute of a day.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event4.startTime"),
				BFloat.make(holiday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
	}
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Saturday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleSaturdayNciValues(INetworkInterfaceInfo networkInformationInfo, BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Saturday's four events come from the summary bean.
		BScheduleDayBean saturday = scheduleSummaryBean.getSummaryBean().getSaturday();

		// Event states are written first, each checked for the "0" tag.
		writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event1.state"), saturday.getEvent1(), writeVal, device);
    	// Event 2 state.
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event2.state"), saturday.getEvent2(), writeVal, device);
    	// Event 3 state.
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event3.state"), saturday.getEvent3(), writeVal, device);
    	// Event 4 state.
    	writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event4.state"), saturday.getEvent4(), writeVal, device);
    	
    	// Start time in minutes; 12:00 is 43,200,000 ms and becomes 720.
    	writeVal.writeNetworkParam(device, networkInformationInfo
    		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event1.startTime"),
    			BFloat.make(saturday.getEvent1().
    					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event2.startTime"),
				BFloat.make(saturday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event3.startTime"),
	    		BFloat.make(saturday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event4.startTime"),
				BFloat.make(saturday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
	}
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Friday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleFridayNciValues(INetworkInterfaceInfo networkInformationInfo, BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Friday's four events come from the summary bean.
		BScheduleDayBean friday = scheduleSummaryBean.getSummaryBean().getFriday();
        
       // States are written before start times, just as for every other day.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event1.state"), friday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event2.state"), friday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event3.state"), friday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event4.state"), friday.getEvent4(), writeVal, device);
       
       // 06:30 is 23,400,000 ms and is written as 390.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event1.startTime"),
   			BFloat.make(friday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event2.startTime"),
				BFloat.make(friday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event3.startTime"),
	    		BFloat.make(friday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event4.startTime"),
				BFloat.make(friday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		}
	
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Thursday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleThursdayNciValues(INetworkInterfaceInfo networkInformationInfo, BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Thursday's four events come from the summary bean.
		BScheduleDayBean thursday = scheduleSummaryBean.getSummaryBean().getThursday();
        
       // Event 1 state, with the "0" tag replaced by occupied.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event1.state"), thursday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event2.state"), thursday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event3.state"), thursday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event4.state"), thursday.getEvent4(), writeVal, device);
       
       // Seconds are truncated, not rounded: 09:00:59 (32,459,000 ms) is written as 540, not 541.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event1.startTime"),
   			BFloat.make(thursday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event2.startTime"),
				BFloat.make(thursday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event3.startTime"),
	    		BFloat.make(thursday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event4.startTime"),
				BFloat.make(thursday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		
		}
	
	
	
	
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Wednesday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleWednesdayNciValues(INetworkInterfaceInfo networkInformationInfo, BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Wednesday's four events come from the summary bean.
		BScheduleDayBean wednesday = scheduleSummaryBean.getSummaryBean().getWednesday();
        
       // Event 1 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event1.state"), wednesday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event2.state"), wednesday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event3.state"), wednesday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event4.state"), wednesday.getEvent4(), writeVal, device);
       
       // 22:05 is 79,500,000 ms and is written as 1325.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event1.startTime"),
   			BFloat.make(wednesday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event2.startTime"),
				BFloat.make(wednesday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event3.startTime"),
	    		BFloat.make(wednesday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event4.startTime"),
				BFloat.make(wednesday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		
		}
	
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Tuesday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleTuesdayNciValues(INetworkInterfaceInfo networkInformationInfo,BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Tuesday's four events come from the summary bean.
		BScheduleDayBean tuesday = scheduleSummaryBean.getSummaryBean().getTuesday();
        
       // Event 1 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event1.state"), tuesday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event2.state"), tuesday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event3.state"), tuesday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event4.state"), tuesday.getEvent4(), writeVal, device);
       
       // Start time is converted with the same milliseconds-to-minutes division.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event1.startTime"),
   			BFloat.make(tuesday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event2.startTime"),
				BFloat.make(tuesday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event3.startTime"),
	    		BFloat.make(tuesday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event4.startTime"),
				BFloat.make(tuesday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		
		}
	
	
	/**
     * Method updates NCI for scheduleSummary summary bean - Monday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleMondayNciValues(INetworkInterfaceInfo networkInformationInfo,BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Monday's four events come from the summary bean.
		BScheduleDayBean monday = scheduleSummaryBean.getSummaryBean().getMonday();
        
       // Event 1 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event1.state"), monday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event2.state"), monday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event3.state"), monday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event4.state"), monday.getEvent4(), writeVal, device);
       
       // Start time in whole minutes of the day.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event1.startTime"),
   			BFloat.make(monday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event2.startTime"),
				BFloat.make(monday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event3.startTime"),
	    		BFloat.make(monday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event4.startTime"),
				BFloat.make(monday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		
		}
	
	
	/**
     * Method updates NCI for scheduleSummary summary bean - sunday
     * @param networkInformationInfo  network interface reference
     * @param scheduleSummaryBean schedule bean object 
     * @param writeVal IWrite reference
     * @param device  BDevice reference
     */
	
	protected void updateScheduleSundayNciValues(INetworkInterfaceInfo networkInformationInfo,BScheduleBean scheduleSummaryBean, IWrite writeVal, BDevice device) {
		
		// Sunday is the first day the entry method writes.
		BScheduleDayBean sunday = scheduleSummaryBean.getSummaryBean().getSunday();
        
       // Event 1 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event1.state"), sunday.getEvent1(), writeVal, device);
       // Event 2 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event2.state"), sunday.getEvent2(), writeVal, device);
       // Event 3 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event3.state"), sunday.getEvent3(), writeVal, device);
       // Event 4 state.
       writeNetworkParamForScheduleState(networkInformationInfo.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event4.state"), sunday.getEvent4(), writeVal, device);
       
       // Start time in whole minutes of the day.
       writeVal.writeNetworkParam(device, networkInformationInfo
   		.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event1.startTime"),
   			BFloat.make(sunday.getEvent1().
   					getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 2 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event2.startTime"),
				BFloat.make(sunday.getEvent2().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 3 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
	    	.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event3.startTime"),
	    		BFloat.make(sunday.getEvent3().
	    				getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		// Event 4 start time.
		writeVal.writeNetworkParam(device, networkInformationInfo
			.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event4.startTime"),
				BFloat.make(sunday.getEvent4().
						getStartTime().getTimeOfDayMillis()/TIME_FACTOR));
		
		
		}

	/**
     * Method sets the state network parameter for schedule summary and holiday state. 
     * In case of unconfigured value in state, default is set. 
     * @param param, NCI reference of Network Interface
     * @param eventBean, schedule occupancy event bean object
     * @param write, IWrite reference
     * @param bDevice, BDevice reference
     */
	
	private final void writeNetworkParamForScheduleState(INetworkParam param, BScheduleOccupancyEventBean eventBean,
			IWrite write, BDevice bDevice) {
		// The state counts as unconfigured when its tag, not its ordinal, equals "0" (compared
		// ignoring case).
		if(eventBean.getState().getValue().getTag().equalsIgnoreCase("0")){
			// The default written for an unconfigured state takes its tag from the occupied state.
			String station = BOccupancyEventStates.ocOccupied.getTag();
			// Builds a one-entry range, so the written enum has ordinal 0 and the occupied tag
			// instead of the original state's range.
			write.writeNetworkParam(bDevice, param, BDynamicEnum.make(0, BEnumRange.make(new String[]{station})));
		}else{
			// A configured state is written unchanged, with its own ordinal and range.
			write.writeNetworkParam(bDevice, param, eventBean.getState().getValue());
			
		}
	}
	/**
     * Method sets the state network parameter for holiday month. 
     * In case of unconfigured value in month, default is set. 
     * Also sets the type facet.
     * @param param, NCI reference of Network Interface
     * @param holiday, BHoliday object
     * @param write, IWrite reference
     * @param bDevice, BDevice reference
     */
	 
	private final void writeNetworkParamForHolidayMonth(INetworkParam param, BHoliday holiday,
			IWrite write, BDevice bDevice) {
		// The facets already on the month value are the base for the merge.
		BFacets baseFacets = holiday.getMonth().getFacets();
		// Merges a holType facet, holding the string form of the holiday type, into the month
		// facets.
		BFacets holDateType = BFacets.make(baseFacets, BFacets.make("holType", holiday.getType().toString()));
		// Saves the merged facets back on the bean. This runs before the branch, so the bean
		// changes even when the month is unconfigured.
		holiday.getMonth().setFacets(holDateType);
		// A month tag of "0" marks an unconfigured month.
		if(holiday.getMonth().getValue().getTag().equalsIgnoreCase("0")){
			// An unconfigured month is written as ordinal 0 with a single MonthUnconfigured tag,
			// and no facets are written for it.
			write.writeNetworkParam(bDevice, param, BDynamicEnum.make(0, BEnumRange.make(new String[]{"MonthUnconfigured"})));
		}else{
			// A configured month is written with its stored enum value.
			write.writeNetworkParam(bDevice, param, holiday.getMonth().getValue());
			// The merged facets, holType included, go to the same parameter after the value.
			write.writeFacetsForNetworkParam(bDevice, param, holDateType);
		}
	}
	/**
     * Method sets the state network parameter for holiday day. 
     * In case of unconfigured value in day, default is set. 
     * @param param, NCI reference of Network Interface
     * @param holiday, BHoliday object
     * @param write, IWrite reference
     * @param bDevice, BDevice reference
     */
	private final void writeNetworkParamForHolidayDay(INetworkParam param, BHoliday holiday,
			IWrite write, BDevice bDevice) {
		// A day tag of "0" marks an unconfigured day.
		if(holiday.getDay().getValue().getTag().equalsIgnoreCase("0")){
			// Written as ordinal 0 with a single WeekDayUnconfigured tag; unlike the month, no
			// facets are touched.
			write.writeNetworkParam(bDevice, param, BDynamicEnum.make(0, BEnumRange.make(new String[]{"WeekDayUnconfigured"})));
		}else{
			// A configured day is written with its stored enum value.
			write.writeNetworkParam(bDevice, param, holiday.getDay().getValue());
		}
	}
		
	/**
	 * Clears the writer field; only the constructor calls it.
	 */
	private final void resetWriteValue(){
		writeValue = null;
	}
		/**
		 * Shared writer, null from construction until populateToNetworkInterface assigns it. The
		 * protected update methods take the writer as a parameter rather than reading this field.
		 */
		protected IWrite writeValue;
		
	/**
	 * Construction does no setup beyond clearing the writer, so the instance needs a call to
	 * populateToNetworkInterface before the field holds anything.
	 */
	public ScheduleToNetwork() {
		resetWriteValue();
	}
}
