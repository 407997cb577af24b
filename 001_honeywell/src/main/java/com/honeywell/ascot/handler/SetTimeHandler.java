package com.honeywell.ascot.handler;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.exceptions.InvalidTimeException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BMonth;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.timezone.BTimeZone;

/**
 * Class SetTimeHandler to implements business logic for Set time action of
 * ascot device. 
 */

public class SetTimeHandler
  {
  /**
   * The function getDeviceTime to get the current time information 
   * from device.   
   * @param device The reference for ascot device to get the network interface 
   * information and device information. 
   */
  public BAbsTime getDeviceTime(BObject device)
    {
    BAbsTime currentDeviceTime = null;
    try
      {
      IAscotDevice ascotDevice = (IAscotDevice) device;
      BDeviceInfo  deviceInfoBean = UtilityClass.constructDeviceInfoBean(device.asComponent());
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean)
        .getNetworkInterfaceInfo();
      IRead networkInterfaceReadOnline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean)
        .getNetworkInterfaceReadOnline();

      INetworkParam timeParam = networkInterfaceInfo.getTimeParamForRead();

      // The read is expected to return year, month, day, hour, minute and second in that order as
      // BFloat values.
      BValue[] values = networkInterfaceReadOnline.readNetworkParamValues((BDevice)ascotDevice, timeParam, true);

      int year= ((BFloat)values[0]).getInt();
      int month= ((BFloat)values[1]).getInt();
      int date= ((BFloat)values[2]).getInt();
      int hour= ((BFloat)values[3]).getInt();
      int mins= ((BFloat)values[4]).getInt();
      int secs= ((BFloat)values[5]).getInt();

      // Milliseconds are not read from the device
      int millis = 0;

      // The device month is one based while BMonth is zero based, and the time is built in UTC
      // with milliseconds set to zero.
      currentDeviceTime = BAbsTime.make(year, BMonth.make(month-1), date, hour, mins, secs, millis, BTimeZone.UTC);
      }
    catch (LocalizableRuntimeException lre)
      {
      // Localized errors reach the caller; any other failure is printed and the method returns
      // null.
      throw lre;
      }
    catch (Exception e)
      {
      e.printStackTrace();
      }
    return currentDeviceTime;
    }

  /**
   * The function setTime method to set the time value to ascot device.    
   * @param newAbsTime The inputed new time to be set.
   * @param device The reference for ascot device to get the network interface 
   * information and device information.
   */
  public void setTime(BAbsTime newAbsTime, BObject device) throws LocalizableRuntimeException
    {
    try
      {
      BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean(device.asComponent());

      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean)
        .getNetworkInterfaceInfo();

      IWrite networkInterfaceWriteOnline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean)
        .getNetworkInterfaceWriteOnline();

      INetworkParam yearParam = networkInterfaceInfo.getYearParamToWrite();
      INetworkParam monthParam = networkInterfaceInfo.getMonthParamToWrite();
      INetworkParam dateParam = networkInterfaceInfo.getDayParamToWrite();
      INetworkParam hourParam = networkInterfaceInfo.getHourParamToWrite();
      INetworkParam minsParam = networkInterfaceInfo.getMinuteParamToWrite();
      INetworkParam secsParam = networkInterfaceInfo.getSecondParamToWrite();

      BAbsTime currAbsTime = null;
      int year = 0;
      int month = 0;
      int day = 0;
      int hour = 0;
      int mins = 0;
      int secs = 0;

      currAbsTime = newAbsTime;
      year = currAbsTime.getYear();
      // BMonth ordinals start at zero, so March with ordinal 2 is sent as 3.
      month = currAbsTime.getMonth().getOrdinal() +1 ;
      day = currAbsTime.getDay();

      hour = currAbsTime.getHour();
      mins = currAbsTime.getMinute();
      secs = currAbsTime.getSecond();

      BDevice tempDevice = (BDevice)device;

      //check if time entries are invalid
      isTimeValid(year,month,day,hour,mins,secs);
        
      // The fields are written one parameter at a time; a failure part way leaves the earlier
      // fields already written.
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, yearParam, BFloat.make(year));
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, monthParam, BFloat.make(month));
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, dateParam, BFloat.make(day));
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, hourParam, BFloat.make(hour));
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, minsParam, BFloat.make(mins));
      networkInterfaceWriteOnline.writeNetworkParam(tempDevice, secsParam, BFloat.make(secs));
      
      }
    catch (LocalizableRuntimeException lre)
      {
      // Localized errors, InvalidTimeException among them, reach the caller; any other failure
      // is printed and then passed to the caller wrapped in a RuntimeException.
      throw lre;
      }
    catch (Exception e)
      {
      e.printStackTrace();
      throw new RuntimeException(e);
      }
    }

  /**
   * Method to check the time entries are validated
   * @param year The year
   * @param month The month
   * @param date The date
   * @param hour The hour
   * @param mins The  minutes
   * @param secs The second
   * @throws InvalidTimeException if invalid entered
   */
  private final void isTimeValid(int year, int month, int date, int hour, int mins,int secs ) throws InvalidTimeException
    {
    // Only per-field ranges are checked; a date such as 31 February passes.
    if ((year < 0) || (year > 3000) )
      {
      throw new InvalidTimeException();
      }
    else if ((month < 1) || (month > 12))
      {
      throw new InvalidTimeException();
      }
    else if ((date < 1) || (date > 31))
      {
      throw new InvalidTimeException();
      }
    else if ((hour < 0) || ( hour > 23))
      {
      throw new InvalidTimeException();
      }
    else if ((mins < 0) || ( mins > 59))
      {
      throw new InvalidTimeException();
      }    
    
    else if ((secs < 0) || (secs  > 59))
      {
      throw new InvalidTimeException();
      }  
    }
  /**
   * Method to get array of components to be registered for setTime.
   * @param ascotDevice The ascot device reference
   * @return Array of components
   */
  public BComponent[] getComponentsToRegister(IAscotDevice ascotDevice)
    {
    try
      {
      BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
      String[] componentsToRegister = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean)
        .getDeviceModel().getComponentListForSetTime();
      BComponent[] bcomponents = new BComponent [componentsToRegister.length];
      for (int i =0; i<componentsToRegister.length;i++)
        {
        // Names from the model are trimmed before lookup, so whitespace around them in the list
        // does not matter.
        String componentName = componentsToRegister[i].trim();
        bcomponents[i] = ascotDevice.getComponentOnDevice(componentName);
        }
      return bcomponents; 
      }
    catch (Exception ex)
      {
      ex.printStackTrace();  
      }
    // Null is returned on any failure, so callers must check for it before use.
    return null;
    }
  }
