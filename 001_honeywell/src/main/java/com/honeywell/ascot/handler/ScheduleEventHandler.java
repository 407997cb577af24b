package com.honeywell.ascot.handler;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.ascot.beans.schedule.BHolidayArray;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleEventBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.read.ScheduleToSession;
import com.honeywell.ascot.network.read.ScheduleToSessionForMonitor;
import com.honeywell.ascot.network.write.ScheduleToNetwork;
import com.honeywell.ascot.network.write.ScheduleToNetworkForMonitor;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

/**
 * The class ScheduleEventHandler . 
 */

public class ScheduleEventHandler
  {
  /**
   * Function loadScheduleConfig to load all the configurable schedule data
   * values from the device and store them in the session object.
   * 
   * @param device The reference for ascot device to get the network interface
   *          information and device information.
   * @return scheduleBean The schedule bean to persist invocation object 
   *         details from screen.
   */
  public static BScheduleHolidayBean loadScheduleConfig(BComponent device) throws Exception
    {
    // The device info picks which model factory, and so which device bean, is used.
    BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(device);
    int unitSystemForDevice = UnitsConverterUtility.getUnitConversion();
    IDeviceBean deviceBean = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceBean();
    ScheduleToSessionForMonitor scheduleToSessionForMonitor = new ScheduleToSessionForMonitor();
    // The monitor schedule data is populated before the full session read, and the returned bean
    // is the one these two populators fill.
    scheduleToSessionForMonitor.populateToSessionForSchedule(deviceBean, deviceInfoBean);
    ScheduleToSession scheduleToSession = new ScheduleToSession();
    scheduleToSession.populateSession(deviceBean, deviceInfoBean, unitSystemForDevice);
    return deviceBean.getScheduleBean();
    }

  /**
   * The saveScheduleDayConfig method is used to update the schedule sub screen
   * during a changes in any schedule parameters.
   * 
   * @param setScheduleDayBean The schedule day specific information entered
   *          through screen.
   * @param scheduleHolidayBean The complete schedule view bean information.
   * @param device The reference for ascot device to get the network interface
   *          information, unit conversion and device information.
   */
  public static void saveScheduleDayConfig(BSaveScheduleDayBean setScheduleDayBean, BScheduleHolidayBean scheduleHolidayBean, BComponent device)
      throws Exception
    {
    // check if duplicate time is configured for the configured schedule
    boolean isDuplicateTimeConfigured = isDuplicateTimeConfigured(setScheduleDayBean);
    // Duplicates are rejected before the view bean is touched, so a failed save leaves the
    // schedule unchanged.
    if (isDuplicateTimeConfigured)
      { throw new LocalizableRuntimeException("ascCommon", "duplicate_scheduleTime_configured_error"); }
    // update the schedule day changes in the scheduleHolidayBean (view Bean).
    scheduleHolidayBean.getScheduleBean().getSummaryBean().setScheduleProperty(setScheduleDayBean.getSavedScheduleIndex(),
                                                                               (BScheduleDayBean) setScheduleDayBean.getSavedSchedule().newCopy());
    }
  
  /**
   * By using writeScheduleDayConfig method write all the values in the local 
   * ScheduleHolidayBean to the device.    
   * @param scheduleHolidayBean The complete schedule view bean information.
   * @param device The reference for ascot device to get the network interface 
   * information, unit conversion and device information.
   */
  public static void writeScheduleDayConfig(BScheduleHolidayBean scheduleHolidayBean, BComponent device, Lexicon lx) throws Exception
    {
    int unitSystemForDevice = UnitsConverterUtility.getUnitConversion();

    BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(device);

    IDeviceBean deviceBean = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceBean();
    // A copy is handed to the device bean so that the network write does not alias the caller's
    // view bean.
    deviceBean.setScheduleBean((BScheduleHolidayBean) scheduleHolidayBean.newCopy());
    // The lexicon is set on the copied holidays, because those are the objects the network write
    // reads.
    setLexiconForHolidays(deviceBean.getScheduleBean().getHolidaysBean(), lx );
    
    ScheduleToNetwork scheduleToNetwork = new ScheduleToNetwork();
    // The full schedule is written first, then the monitor part for the same device.
    scheduleToNetwork.populateToNetworkInterface(deviceBean, deviceInfoBean, unitSystemForDevice);
    
    ScheduleToNetworkForMonitor scheduleToNetworkForMonitor = new ScheduleToNetworkForMonitor();
    scheduleToNetworkForMonitor.populateToNetworkInterfaceForSchedule(deviceInfoBean);
    }
  
  /**
   * The changeHolidayMonth method is used to update / sync the holiday
   * Configurations in the holiday sub screen during any day value updation.
   * EX: if MONTH value is changed from January to February, then DAY value is 
   * changed from 31 to 28 or 29.
   * 
   * @param changedHolidayMonthBean The holiday month sepcific information 
   *          entered through screen.
   */
  public static BChangedHolidayMonthBean changeHolidayMonth(BChangedHolidayMonthBean changedHolidayMonthBean)
    {
    // Get the number of days in the entered month value.
    int noOfDaysInMonth = getNoOfDaysInMonth(changedHolidayMonthBean.getMonth().getValue().getOrdinal() - 1);

    // The actual day for the entered month. If entered day value is greater than
    // the number of days in the month, then changedday is made as the maximum
    // number of days in the month. Else changedDay is made as the entered day.
    int changedDay = 1;

    // The day is clamped to the month length, so 31 in a 30-day month becomes 30.
    if (changedHolidayMonthBean.getDay().getValue().getOrdinal() > noOfDaysInMonth)
      {
      changedDay = noOfDaysInMonth;
      }
    else
      {
      changedDay = changedHolidayMonthBean.getDay().getValue().getOrdinal();
      }

    // The day range is rebuilt with exactly as many entries as the month has days, with ordinal n
    // tagged "day_n".
    String[] dayNames = new String[noOfDaysInMonth];
    int[] ordinals = new int[noOfDaysInMonth];

    int daysIndex = 0;
    for (int idx = 1; idx <= noOfDaysInMonth; idx++)
      {
      dayNames[daysIndex] = new StringBuffer("day_").append(idx).toString();
      ordinals[daysIndex] = idx;
      daysIndex++;
      }
    // Creating BHonEnum day value from this.
    BEnum dayEnum = BEnumRange.make(ordinals, dayNames).get(changedDay);
    BHonEnum day = new BHonEnum();
    // Changed day is made same as the obtained day value.
    day.setValue(dayEnum);
    // Set the changed day as day.
    changedHolidayMonthBean.setDay(day);
    return changedHolidayMonthBean;
    }

  /**
   * Get the number of days present in the input month.
   * 
   * @param month The month whose day count should be known.
   * @return daysInMonth The number of days in entered month.
   */
  private static final int getNoOfDaysInMonth(int month)
    {
    GregorianCalendar g = new GregorianCalendar();
    // Start from the first day so that setting the month does not roll over
    g.set(Calendar.DAY_OF_MONTH, 1);
    // The month is zero based, as Calendar expects; the year is the current one, so February gives
    // 28 or 29 according to today's year.
    g.set(Calendar.MONTH, month);
    int daysInMonth = g.getActualMaximum(Calendar.DAY_OF_MONTH);
    return daysInMonth;
    }

  /**
   * The setLexiconForHolidays method is used to set the lexicon on each
   * configured holiday.    
   * @param holidaysBean the object containing all the holiday information
   * like name and date
   * @param holidayLexicon the holiday lexicon passed to set the holiday name
   */
  public static void setLexiconForHolidays(BHolidaysBean holidaysBean, Lexicon holidayLexicon)
    {
    BHolidayArray holidayArray = holidaysBean.getListOfHolidays();
    for (int i = 0; i < holidayArray.getConfiguredHolidaysCount(); i++)
      {
      holidayArray.getHoliday(i).setLx(holidayLexicon);
      }
    }

  /**
   * The saveHolidayConfig method is used to update the holiday sub screen
   * during a changes in any holiday parameters.
   * 
   * @param setScheduleDayBean The holiday specific information entered through 
   *          nav screen.
   * @param scheduleHolidayBean The complete schedule view bean information.
   * @param device The reference for ascot device to get the network interface 
   *          information, unit conversion and device information.
   */
  public static void saveHolidayConfig(BSaveScheduleDayBean setScheduleDayBean, BScheduleHolidayBean scheduleHolidayBean, BComponent device)
    throws Exception
    {
    // check if duplicate time is configured for the configured schedule
    boolean isDuplicateTimeConfigured = isDuplicateTimeConfigured(setScheduleDayBean);
    if (isDuplicateTimeConfigured)
      {
      throw new LocalizableRuntimeException("ascCommon", "duplicate_scheduleTime_configured_error");
      }
    BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(device);
    int unitSystemForDevice = UnitsConverterUtility.getUnitConversion();

    IDeviceBean deviceBean = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceBean();
    // Unlike writeScheduleDayConfig, the caller's bean itself is stored, not a copy, so the update
    // below is visible through the device bean too.
    deviceBean.setScheduleBean(scheduleHolidayBean);
    // update view bean with schedule day changes.
    scheduleHolidayBean.getScheduleBean().getSummaryBean().setScheduleProperty(setScheduleDayBean.getSavedScheduleIndex(),
                                                                               (BScheduleDayBean) setScheduleDayBean.getSavedSchedule().newCopy());
    ScheduleToNetworkForMonitor scheduleToNetworkForMonitor = new ScheduleToNetworkForMonitor();
    // Only the monitor data is written to the device here.
    scheduleToNetworkForMonitor.populateToNetworkInterface(deviceBean, deviceInfoBean, unitSystemForDevice);
    }

  /**
   * Method is to check whether duplicate start time is configured for a day.  
   */
  private static final boolean isDuplicateTimeConfigured(BSaveScheduleDayBean setScheduleDayBean) throws Exception
    {
    BScheduleDayBean scheduleDayBean = setScheduleDayBean.getSavedSchedule();
    BScheduleEventBean event1, event2;
    // Each day holds four events; every pair of enabled events is compared, and disabled events
    // are ignored even when their times match.
    for (int idx = 0; idx < 4; idx++)
      {
      event1 = scheduleDayBean.getEvent(idx);
      if (event1.getIsEnabled().getValue())
        {
        for (int idx1 = 0; idx1 < 4; idx1++)
          {
          if (idx != idx1)
            {
            event2 = scheduleDayBean.getEvent(idx1);
            if (event2.getIsEnabled().getValue())
              {
              // Start times are compared to the millisecond of the day; the first equal pair ends
              // the check with true.
              if (event1.getStartTime().getTimeOfDayMillis() == event2.getStartTime().getTimeOfDayMillis())
                { return true; }
              }
            }
          }
        }
      }
    return false;
    }

  }
