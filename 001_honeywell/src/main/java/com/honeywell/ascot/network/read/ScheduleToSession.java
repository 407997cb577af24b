/*
 * Copies a device's schedule configuration into the session's schedule and holiday beans, reading
 * each value offline from the device's network parameters. populateSession drives the whole pass.
 * It resolves the device and its lookup objects once, then fills the holiday summary and each
 * weekday event by event, and reads the standby, override-duration and override-button settings.
 * It then classifies the week as default occupied, default unoccupied or custom, and finally fills
 * ten holiday slots. Each value is found through a dotted bean-reference string that the network
 * interface info maps to a network parameter. The holiday day readers bump the shared instance
 * counter configuredHolidaysCount, which populateSession writes onto the holiday array at the end.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidayArray;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BOccupancyEventStates;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BLocalScheduleTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BTime;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

/**
 * Keeps per-call state in instance fields (rangePrecInfo and the holiday counter), so what one
 * populateSession call produces depends partly on what earlier calls on the same instance left
 * behind.
 */
public class ScheduleToSession implements INetworkToSession {
	
	// minutes to milliseconds
	private static final int TIME_CONVERSION_FACTOR = 60000;
	/**
	 * Assigned exactly once, in the static initializer below, from the Class that loadClass
	 * resolves.
	 */
	public static final Lexicon LEXICON;
    /**
     * Counts holiday slots whose day parameter has an ordinal other than -1 and whose tag is not
     * WeekDayUnconfigured. Only the constructor sets it to zero and
     * increamentConfiguredHolidayCount adds to it, so repeated populateSession calls on one
     * instance keep adding to the same total.
     */
    private int configuredHolidaysCount;
    /**
     * Range-and-precision table from the device model. It is replaced at the start of every
     * populateSession call and passed to SessionToNetworkUtility when the override duration's
     * display value and unit are set.
     */
    private String[][] rangePrecInfo;
    /**
     * Filled by the static initializer through loadClass and used there to build LEXICON.
     */
    static Class scheduleToSessionClass; 
	
	/**
	 * Fills the schedule and holiday beans of beanToUpdate from the device described by
	 * deviceInfo. beanToUpdate must be an IDeviceBean and the device ORD must resolve to a
	 * BDevice. Any exception, such as a failed cast or a read returning an unexpected type, ends
	 * the method at that point. Every bean field set before the failure stays set and the rest are
	 * left as they were. sessionOrd is used only by the display-unit helper.
	 */
	public void populateSession(IAscotBean beanToUpdate, BDeviceInfo deviceInfo, int sessionOrd) {
		
		try
		{
			IDeviceBean bean = (IDeviceBean) beanToUpdate;
			// This offline reader supplies every value in this pass, through readNetworkParam or
			// readFacetsForNetworkParam against the same device.
			IRead rw = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo info = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
			// The ORD is resolved once and the resulting BDevice is reused for every parameter
			// read below.
			BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
			// Stored before any reads so the override-duration formatting later in this same call
			// uses this device's table.
			rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();
			
			BScheduleBean scheduleBean = bean.getScheduleBean().getScheduleBean();
			
			// All seven weekdays and the holiday summary must be filled before
			// assignLocalScheduleTypeBasedOnSchedules runs, because that classification scans the
			// event states these calls write.
			setScheduleSundayValues(info, scheduleBean,rw,device);
			setScheduleMondayValues(info, scheduleBean,rw,device);
			setScheduleTuesdayValues(info, scheduleBean,rw,device);
			setScheduleWednesdayValues(info, scheduleBean,rw,device);
			setScheduleThursdayValues(info, scheduleBean,rw,device);
			setScheduleFridayValues(info, scheduleBean,rw,device);
			setScheduleSaturdayValues(info, scheduleBean,rw,device);
			setScheduleHolidayValues(info, scheduleBean,rw,device);
			
			
			// Each setting is looked up by its bean reference and the value read is cast to the
			// type the bean expects. A parameter of another type throws ClassCastException and
			// ends the whole pass.
			INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.standbyModeOperation");
			BEnum standbyModeOperation = (BEnum) rw.readNetworkParam(device,param);
			scheduleBean.getStandbyModeOperation().setValue(standbyModeOperation);
			
			param = 
				info.getNetworkParamsForBeanRef("schedule.scheduleBean.overrideDuration");
			BFloat overrideDurationNV = (BFloat) rw.readNetworkParam(device,param);
			// The float reading is stored as an int. The original float and the parameter's facets
			// are then passed on so the display value and unit can be set.
			scheduleBean.getOverrideDuration().setValue(overrideDurationNV.getInt());
			BFacets durationFacets = rw.readFacetsForNetworkParam(device,param);
		    SessionToNetworkUtility.setDisplayValAndUnit(durationFacets,scheduleBean.getOverrideDuration(),overrideDurationNV, sessionOrd, rangePrecInfo,"schedule.scheduleBean.overrideDuration");
		    
			param = 
				info.getNetworkParamsForBeanRef("schedule.scheduleBean.overrideBtnBehavior");
			BEnum overrideBtnBehavior = (BEnum) rw.readNetworkParam(device,param);
			scheduleBean.getOverrideBtnBehavior().setValue(overrideBtnBehavior);
			
			assignLocalScheduleTypeBasedOnSchedules(scheduleBean);

			// The classification just written is read back by its tag, which for the single-tag
			// enum built there is the chosen constant's tag.
			String localScheduleTypeTag=	scheduleBean.getLocalScheduleType().getValue().getTag();
		    boolean enableValue=false;
			// enableValue becomes true only when the tag is neither default, which after the
			// classification above means Custom_Schedule. Visibility is set to true in every case.
			if (!(localScheduleTypeTag.equals(BLocalScheduleTypeEnum.Default_Occupied.getTag())||localScheduleTypeTag.equals(BLocalScheduleTypeEnum.Default_UnOccupied.getTag()))) {	
				enableValue=true;
			}
			scheduleBean.getSummaryBean().setIsEnabled(enableValue);
			scheduleBean.getSummaryBean().setIsVisible(true);
			//Scheduling Editing should be false 
			scheduleBean.getIsScheduleEditingByZio().setValue(false);
			// Holidays live in a separate bean on the same schedule container. The array is filled
			// in place and then set back onto holidayBean.
			BHolidaysBean holidayBean = bean.getScheduleBean().getHolidaysBean();
			BHolidayArray listOfHolidays = holidayBean.getListOfHolidays();
			// Slots are read in order 1 through 10. Each call swaps in a new BHoliday instance for
			// its slot before writing, and each configured day read adds to
			// configuredHolidaysCount.
			setHoliday1Values(info,listOfHolidays,rw,device);
			setHoliday2Values(info,listOfHolidays,rw,device);
			setHoliday3Values(info,listOfHolidays,rw,device);
			setHoliday4Values(info,listOfHolidays,rw,device);
			setHoliday5Values(info,listOfHolidays,rw,device);
			setHoliday6Values(info,listOfHolidays,rw,device);
			setHoliday7Values(info,listOfHolidays,rw,device);
			setHoliday8Values(info,listOfHolidays,rw,device);
			setHoliday9Values(info,listOfHolidays,rw,device);
			setHoliday10Values(info,listOfHolidays,rw,device);
			// Written only after all ten slots, so it covers every day counted in this pass plus
			// anything earlier calls on this instance counted.
			listOfHolidays.setConfiguredHolidaysCount(configuredHolidaysCount);
			holidayBean.setListOfHolidays(listOfHolidays);
		}
		catch (Exception e)
		{
			// The exception is printed and swallowed, so the caller returns normally even when
			// population stopped part-way.
			e.printStackTrace();
		}
		

	}//End of the populateSession method..
		
	/**
	 * Returns true when every event state examined has the ocOccupied tag, compared ignoring case.
	 * For each day bean it queries getEvent with indices 0 to 3. An exception on one lookup is
	 * printed and that event is skipped, so it neither confirms nor breaks the result. With an
	 * empty schedules array the loops never run and the result is true.
	 */
	private final boolean isAllOccupied(BScheduleBean schedulebean)
	{
		
		BScheduleDayBean[]	dayEventArray = schedulebean.getSummaryBean().getSchedules();
		boolean isDefaultOccupied = true;
		for(int m=0;m<dayEventArray.length;m++)
		{
			for(int i=0;i<4;i++)
			{
				try {
					BScheduleDayBean	dayEventObj = dayEventArray[m];
				    String tagvalue = dayEventObj.getEvent(i).getState().getValue().getTag();
			        boolean ococcupied = 	tagvalue.equalsIgnoreCase(BOccupancyEventStates.ocOccupied.getTag());
			        // One event that is not occupied makes the result false, and the loops still
			        // run through all remaining events.
			        if(!ococcupied)
			        	isDefaultOccupied = false;
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return isDefaultOccupied;
	}
	
	/**
	 * Same scan as isAllOccupied but against the ocUnoccupied tag. A week mixing occupied and
	 * unoccupied events returns false from both scans, and an empty schedules array returns true
	 * from both.
	 */
	private final boolean isAllUnOccupied(BScheduleBean schedulebean)
	{
		
		BScheduleDayBean[]	dayEventArray = schedulebean.getSummaryBean().getSchedules();
		boolean isDefaultUnOccupied = true;
		for(int m=0;m<dayEventArray.length;m++)
		{
			for(int i=0;i<4;i++)
			{
				try {
					BScheduleDayBean	dayEventObj = dayEventArray[m];
				    String tagvalue = dayEventObj.getEvent(i).getState().getValue().getTag();
			        boolean ocunoccupied = 	tagvalue.equalsIgnoreCase(BOccupancyEventStates.ocUnoccupied.getTag());
			        if(!ocunoccupied)
			        	isDefaultUnOccupied = false;
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return isDefaultUnOccupied;
	}
	
	/**
	 * Picks one of three local schedule types. Default_Occupied wins if every event is occupied,
	 * then Default_UnOccupied if every event is unoccupied, otherwise Custom_Schedule. Occupied is
	 * tested first, so when both scans return true (an empty schedules array) the result is
	 * Default_Occupied. Example: a Sunday with three occupied events and one unoccupied event
	 * makes both scans false, giving Custom_Schedule.
	 */
	private final void assignLocalScheduleTypeBasedOnSchedules(BScheduleBean schedulebean)
	{
		boolean eres = isAllOccupied(schedulebean);
		boolean	cres = 	isAllUnOccupied(schedulebean);
		
		if(eres)
		{
			// A dynamic enum at ordinal 0 over a one-tag range, so its tag equals exactly the
			// chosen constant's tag, which is what populateSession compares against.
			schedulebean.getLocalScheduleType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{BLocalScheduleTypeEnum.Default_Occupied.getTag()})));
		}
		else if(cres)
		{
			schedulebean.getLocalScheduleType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{ BLocalScheduleTypeEnum.Default_UnOccupied.getTag()})));
		}
		else
		{
			schedulebean.getLocalScheduleType().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{ BLocalScheduleTypeEnum.Custom_Schedule.getTag()})));
		}
		
	}	
	/**
	 * Slot 10, using the same month, day, duration order as setHoliday1Values, so the slot is
	 * replaced before its day and duration are written.
	 */
	private final void setHoliday10Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday10(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday10(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday10.duration");
		// Duration is set from the float parameter as an int whether or not the month and day were
		// left at their defaults.
		listOfHolidays.getHoliday10().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
		
	}
	/**
	 * Slot 9. The month call comes first because it replaces the slot instance that the day and
	 * duration lines then write to.
	 */
	private final void setHoliday9Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday9(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday9(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday9.duration");
		listOfHolidays.getHoliday9().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}
	/**
	 * Slot 8, same three reads in the same order as the other holiday setters.
	 */
	private final void setHoliday8Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday8(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday8(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday8.duration");
		listOfHolidays.getHoliday8().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	} 
	/**
	 * Slot 7. getHoliday7() is called again after the month step so the day and duration land on
	 * the replacement instance.
	 */
	private final void setHoliday7Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday7(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday7(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday7.duration");
		listOfHolidays.getHoliday7().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}
	/**
	 * Slot 6, same month, day, duration sequence as the other holiday setters.
	 */
	private final void setHoliday6Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday6(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday6(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday6.duration");
		listOfHolidays.getHoliday6().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}
	/**
	 * Slot 5. The month step replaces the slot first, then the day may add to the configured
	 * count, and the duration is always written.
	 */
	private final void setHoliday5Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday5(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday5(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday5.duration");
		listOfHolidays.getHoliday5().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());	
	}

	/**
	 * Slot 4, same three reads in the same order as the other holiday setters.
	 */
	private final void setHoliday4Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday4(),device,param,rw);
		param =  info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday4(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday4.duration");
		listOfHolidays.getHoliday4().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}

	
	/**
	 * Slot 3, same month-first sequence as the other holiday setters.
	 */
	private final void setHoliday3Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday3(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday3(),device,param,rw);
		param =  info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday3.duration");
		listOfHolidays.getHoliday3().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}
	
	/**
	 * Slot 2, same month-first sequence as the other holiday setters.
	 */
	private final void setHoliday2Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday2(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday2(),device,param,rw);
		param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday2.duration");
		listOfHolidays.getHoliday2().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}

	/**
	 * Reads month, day and duration for holiday slot 1. The month call comes first because it
	 * replaces the slot's BHoliday with a new instance. The day and duration lines call
	 * getHoliday1() again afterwards, so they write onto that new instance. Putting the day before
	 * the month would leave the day on the discarded object.
	 */
	private final void setHoliday1Values(INetworkInterfaceInfo info, BHolidayArray listOfHolidays, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.month");
		setHolidayMonthValuesIfConfigured(listOfHolidays.getHoliday1(),device,param,rw);
		param =  info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.day");
		setHolidayDayValuesIfConfigured(listOfHolidays.getHoliday1(),device,param,rw);
		param =  info.getNetworkParamsForBeanRef("schedule.holidaysBean.listOfHolidays.Holiday1.duration");
		listOfHolidays.getHoliday1().getDuration().setValue(((BFloat)rw.readNetworkParam(device,param)).getInt());
	}
	/**
	 * Fills the four events of the summary's Holiday day bean. For each event, the state parameter
	 * is cast to BEnum and stored, then the start-time parameter, a float count of minutes, is
	 * converted to a BTime.
	 */
	private final void setScheduleHolidayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param =
		info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event1.state");
		scheduleBean.getSummaryBean().getHoliday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device,param));
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event1.startTime");
		// Example: a reading of 450.0 gives getLong() 450. Times 60000 that is 27,000,000 ms, a 7
		// h 30 min relative time that becomes 07:30. The product is computed as a long because
		// getLong() returns a long.
		scheduleBean.getSummaryBean().getHoliday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device,param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event2.state");
		scheduleBean.getSummaryBean().getHoliday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device,param));
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event2.startTime");
		scheduleBean.getSummaryBean().getHoliday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device,param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event3.state");
		scheduleBean.getSummaryBean().getHoliday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device,param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event3.startTime");
		scheduleBean.getSummaryBean().getHoliday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device,param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event4.state");
		scheduleBean.getSummaryBean().getHoliday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device,param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Holiday.Event4.startTime");
		scheduleBean.getSummaryBean().getHoliday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device,param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Saturday's four events, using the same state-then-start-time pattern and
	 * minutes-to-milliseconds conversion as the holiday summary.
	 */
	private final void setScheduleSaturdayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param =	                          
		info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event1.state");
		scheduleBean.getSummaryBean().getSaturday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event1.startTime");
		scheduleBean.getSummaryBean().getSaturday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event2.state");
		scheduleBean.getSummaryBean().getSaturday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event2.startTime");
		scheduleBean.getSummaryBean().getSaturday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event3.state");
		scheduleBean.getSummaryBean().getSaturday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event3.startTime");
		scheduleBean.getSummaryBean().getSaturday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event4.state");
		scheduleBean.getSummaryBean().getSaturday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Saturday.Event4.startTime");
		scheduleBean.getSummaryBean().getSaturday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Friday's four events, with each state written before its start time.
	 */
	private final void setScheduleFridayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event1.state");
		scheduleBean.getSummaryBean().getFriday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event1.startTime");
		scheduleBean.getSummaryBean().getFriday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event2.state");
		scheduleBean.getSummaryBean().getFriday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event2.startTime");
		scheduleBean.getSummaryBean().getFriday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event3.state");
		scheduleBean.getSummaryBean().getFriday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event3.startTime");
		scheduleBean.getSummaryBean().getFriday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event4.state");
		scheduleBean.getSummaryBean().getFriday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Friday.Event4.startTime");
		scheduleBean.getSummaryBean().getFriday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Thursday's four events, with each state written before its start time.
	 */
	private final void setScheduleThursdayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event1.state");
		scheduleBean.getSummaryBean().getThursday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event1.startTime");
		scheduleBean.getSummaryBean().getThursday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event2.state");
		scheduleBean.getSummaryBean().getThursday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event2.startTime");
		scheduleBean.getSummaryBean().getThursday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event3.state");
		scheduleBean.getSummaryBean().getThursday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event3.startTime");
		scheduleBean.getSummaryBean().getThursday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event4.state");
		scheduleBean.getSummaryBean().getThursday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Thursday.Event4.startTime");
		scheduleBean.getSummaryBean().getThursday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Wednesday's four events, with each state written before its start time.
	 */
	private final void setScheduleWednesdayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event1.state");
		scheduleBean.getSummaryBean().getWednesday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event1.startTime");
		scheduleBean.getSummaryBean().getWednesday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event2.state");
		scheduleBean.getSummaryBean().getWednesday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event2.startTime");
		scheduleBean.getSummaryBean().getWednesday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event3.state");
		scheduleBean.getSummaryBean().getWednesday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event3.startTime");
		scheduleBean.getSummaryBean().getWednesday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event4.state");
		scheduleBean.getSummaryBean().getWednesday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Wednesday.Event4.startTime");
		scheduleBean.getSummaryBean().getWednesday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Tuesday's four events. Each start time is a minute reading multiplied by
	 * TIME_CONVERSION_FACTOR.
	 */
	private final void setScheduleTuesdayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event1.state");
		scheduleBean.getSummaryBean().getTuesday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event1.startTime");
		scheduleBean.getSummaryBean().getTuesday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event2.state");
		scheduleBean.getSummaryBean().getTuesday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event2.startTime");
		scheduleBean.getSummaryBean().getTuesday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event3.state");
		scheduleBean.getSummaryBean().getTuesday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event3.startTime");
		scheduleBean.getSummaryBean().getTuesday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) *  TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event4.state");
		scheduleBean.getSummaryBean().getTuesday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Tuesday.Event4.startTime");
		scheduleBean.getSummaryBean().getTuesday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) *  TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Monday's four events. Each start time is a minute reading multiplied by
	 * TIME_CONVERSION_FACTOR.
	 */
	private final void setScheduleMondayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event1.state");
		scheduleBean.getSummaryBean().getMonday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event1.startTime");
		scheduleBean.getSummaryBean().getMonday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event2.state");
		scheduleBean.getSummaryBean().getMonday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event2.startTime");
		scheduleBean.getSummaryBean().getMonday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
				
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event3.state");
		scheduleBean.getSummaryBean().getMonday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event3.startTime");
		scheduleBean.getSummaryBean().getMonday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event4.state");
		scheduleBean.getSummaryBean().getMonday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Monday.Event4.startTime");
		scheduleBean.getSummaryBean().getMonday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
	}
	/**
	 * Sunday is the first day populateSession fills. Event1 through Event4 are read in order,
	 * state before start time.
	 */
	private final void setScheduleSundayValues(INetworkInterfaceInfo info, BScheduleBean scheduleBean, IRead rw, BDevice device)
	{
		INetworkParam param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event1.state");
		scheduleBean.getSummaryBean().getSunday().getEvent1().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event1.startTime");
		scheduleBean.getSummaryBean().getSunday().getEvent1().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event2.state");
		scheduleBean.getSummaryBean().getSunday().getEvent2().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event2.startTime");
		scheduleBean.getSummaryBean().getSunday().getEvent2().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event3.state");
		scheduleBean.getSummaryBean().getSunday().getEvent3().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event3.startTime");
		scheduleBean.getSummaryBean().getSunday().getEvent3().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR )));
		
		
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event4.state");
		scheduleBean.getSummaryBean().getSunday().getEvent4().getState().setValue((BEnum) rw.readNetworkParam(device, param));
		param = info.getNetworkParamsForBeanRef("schedule.scheduleBean.summaryBean.Sunday.Event4.startTime");
		scheduleBean.getSummaryBean().getSunday().getEvent4().setStartTime(BTime.make(BRelTime.make((((BFloat) rw.readNetworkParam(device, param)).getLong()) * TIME_CONVERSION_FACTOR)));
		
	}
	
	/**
	 * Writes the day only when the enum read has an ordinal other than -1, leaving the slot's
	 * default day otherwise. A written day is then passed to the counter. The parameter is read
	 * three times in all (the check, the value and the count), so the count matches what is stored
	 * only if those reads agree. Example: ordinal 3 with an ordinary tag sets the day and adds 1,
	 * while ordinal -1 does neither.
	 */
	private final void setHolidayDayValuesIfConfigured(BHoliday holiday, BDevice device, INetworkParam param, IRead rw)
	{
		BEnum dayEnum = (BEnum) rw.readNetworkParam(device,param);
		if(dayEnum.getOrdinal() != -1) //dont set with default value.
		{
			holiday.getDay().setValue((BEnum) rw.readNetworkParam(device,param));
			increamentConfiguredHolidayCount(rw, device, param);
		}
	}
	// Replaces the holiday slot with an instance of the type named by the holType facet
	private final void setHolidayMonthValuesIfConfigured(BHoliday holiday,BDevice device, INetworkParam param, IRead rw)
	{
		// The month parameter's facets carry the holType name. When that facet is absent, the type
		// spec ascCommon:USHoliday is used.
		BFacets f = rw.readFacetsForNetworkParam(device,param);
		BString holidayType = (BString)f.get("holType",BString.make("ascCommon:USHoliday"));
		BTypeSpec holidaySpec = BTypeSpec.make(holidayType.getString());
		// The replacement goes into the same parent under the old slot's name, so getters such as
		// getHoliday1() return the new object afterwards. Nothing is copied from the old instance
		// here.
		BComponent parent = (BComponent)holiday.getParent();
		String name = holiday.getName();
		BHoliday newHoliday = (BHoliday) holidaySpec.getInstance();
		parent.set(name, newHoliday);
		BEnum month = (BEnum) rw.readNetworkParam(device,param);
		// With ordinal -1 the new instance keeps its type's default month, and the parameter is
		// read again to get the value that is stored.
		if(month.getOrdinal() != -1)
		{
			newHoliday.getMonth().setValue((BEnum) rw.readNetworkParam(device,param));
		}
	}
	/**
	 * Reads the day parameter once more and counts it only when its tag differs, ignoring case,
	 * from WeekDayUnconfigured. A day with a real ordinal but that tag is stored on the holiday
	 * without being counted.
	 */
	private final void increamentConfiguredHolidayCount(IRead rw, BDevice device, INetworkParam param)
	{
		BEnum holidayDay = (BEnum) rw.readNetworkParam(device,param);
		if(!holidayDay.getTag().equalsIgnoreCase("WeekDayUnconfigured"))
			configuredHolidaysCount++;
	}
	static {
		
		// Runs at class initialization. The descriptor string names an array of ScheduleToSession.
		// loadClass loads that array class and, with isArray false, returns its component type,
		// which is ScheduleToSession itself; LEXICON is then built from it.
		if(scheduleToSessionClass == null)
		{
			scheduleToSessionClass = loadClass("[Lcom.honeywell.ascot.network.read.ScheduleToSession;", false);
		}
       LEXICON = Lexicon.make(scheduleToSessionClass);
		
	}

	/**
	 * Loads the class named s. With isArray false, the element type of the loaded class is
	 * returned, which Class.getComponentType gives as null for a non-array name; otherwise the
	 * loaded class is returned as is. A missing class is rethrown as NoClassDefFoundError, which
	 * inside the static initializer stops ScheduleToSession from initializing.
	 */
	static Class loadClass(String s, boolean isArray)
    {
        try
        {
            Class cls = Class.forName(s);
            if(!isArray)
                cls = cls.getComponentType();
            return cls;
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
    
	/**
	 * Resets the holiday counter. The constructor is the only caller.
	 */
	private final void initializeConfiguredHolidaysCount()
	{
		configuredHolidaysCount = 0;
	}
	
	/**
	 * Every new instance starts with a holiday count of zero; populateSession does not reset it.
	 */
	public ScheduleToSession()
	{
		this.initializeConfiguredHolidaysCount();
	}
}
