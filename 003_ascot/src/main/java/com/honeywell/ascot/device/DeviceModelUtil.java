/*
 * Static lookups that map pins to enumeration values, names, tags and network variables using
 * per-device tables passed in by the caller. Output tables are Object[][] rows with an Integer key
 * in column 0, a network-variable name and field in columns 1 and 2, an int[] of pins in column 3,
 * a BEnum in column 4 and a name in column 5. Input Object[][] rows keep the key in column 0, the
 * same name and field in 1 and 2, a tag string in 3 and a name in 4, while int[][] input rows pair
 * a pin in column 0 with an enumeration in column 1. Lookups scan rows in order, and all but the
 * pin-set match stop at the first hit.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BEnum;

public final class DeviceModelUtil
{
  public static final String PWM_FULL             = "PwmFull";
  public static final String PWM_ZERO             = "PwmZero"; 
  public static final String PWM_PERIOD           = "PwmPeriod";
  
  /**
   * Linear scan that returns the first PinDetail whose number matches, or null when none does.
   */
  public static final PinDetail getPinNumber(int pinNumber, PinDetail[] pins)
  {
    PinDetail returnDetail = null;
    for(int i=0;i<pins.length;i++)
    {
      PinDetail pin = pins[i];
      if(pin.getPinNumber() == pinNumber )
      {
        returnDetail = pin;
        break;
      }
    }
    return returnDetail;
  }
  
  /**
   * Collects every pin of the bean, pin first, then passes them to the device model to find the
   * enumeration.
   */
  public static final int getPinEnumForOutput(BOutputBean b, IDeviceModelInfo dm)
  {
    int[] pins =  new int[]{b.getPin().getValue()};
    // Floating outputs are tested first, so their second pin is read through the floating bean's
    // own getter.
    if(b instanceof BFloatingOutputBean)
    {
      pins =  new int[]{b.getPin().getValue(),
                        ((BFloatingOutputBean)b).getPin2().getValue()};
    }
    else if(b instanceof ITwoPinIO)
    {
      pins =  new int[]{b.getPin().getValue(),
                        ((ITwoPinIO)b).getPin2().getValue()};
    }
    else if(b instanceof IFourPinIO)
    {
      pins =  new int[]{b.getPin().getValue(),
                        ((IThreePinIO)b).getPin2().getValue(),
                        ((IThreePinIO)b).getPin3().getValue(),
                        ((IFourPinIO)b).getPin4().getValue()};
    }
    else if( b instanceof IThreePinIO)
    {
      pins =  new int[]{b.getPin().getValue(),
                        ((IThreePinIO)b).getPin2().getValue(),
                        ((IThreePinIO)b).getPin3().getValue()};
    }
    
    return dm.getEnumerationForOutputPins(pins);
  }
  
  /**
   * Returns the column-3 array of the first row whose key equals f, or {-1} when no row matches.
   */
  public static final int[] getOutputPinsForEnumeration(int f,  Object[][] container)
  {
    int[] returnPin = new int[]{-1};
    
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue()==f)
      {
        int[] arr = ((int[])container[i][3]);
        // The table's own array is returned, not a copy, so a caller that changes it changes the
        // table.
        returnPin = arr;
        break;
      }
    }
    return returnPin;
  }
  
  /**
   * A row matches when its pin array has the same length and holds each pin to match, in any
   * order. Example: {5,3} matches a row {3,5}; against {3,4} the search for 5 runs h to 2, equal
   * to the length, so the row fails.
   */
  public static final int getEnumerationForOutputPins(int[] pinsToMatch,  Object[][] container)
  {
    int returnInt = 255; //Absent
    
    // the last matching row wins
    for(int i=0;i<container.length;i++)
    {
      //Arrays Container
      int[] arr = ((int[])container[i][3]);
      //Check the length of the MatchPin Array and container Array is same or not
      if(pinsToMatch.length == arr.length)
      {
        boolean match = true;
        for(int j=0;j<pinsToMatch.length;j++) //Iterate through the MatchPins
        {
          int h=0;
          // Only presence is checked, so {3,3} also matches a row {3,5}.
          for(h=0;h<arr.length;h++) //Check for any Match from the Container Array
          {
            if(pinsToMatch[j] == arr[h]) //Found Match: break
            break;
          }
          
          if(h == arr.length) //not found any match for the Pin to match.
          {
            match = false;
            break;
          }
          
        }
        
        if(match)
        {
          returnInt = ((Integer)container[i][0]).intValue();
        }
        
      }
    
    }
    return returnInt;
  }
  
  /**
   * Looks up by key in column 0 and returns the name in column 5, or null when no row matches.
   */
  public static final String getOutputNameForPin(int f,  Object[][] container)
  {
    String returnValue = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue()==f)
      {
        returnValue = (String)container[i][5];
        break;
      }
    }
    return returnValue;
  }
  
  /**
   * Returns the tag of the BEnum in column 4 of the first row keyed f, or null when none.
   */
  public static final String getTagOfOutputEnumeration(int f,  Object[][] container)
  {
    String returnValue = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue()==f)
      {
        returnValue = ((BEnum)container[i][4]).getTag();
        break;
      }
    }
    return returnValue;
  }
  
  //Input
  
  public static final INetworkParam getDepedentInputNetworkParam(int f, Object[][] container)
  {
    INetworkParam dependentParam = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue() == f)
      {
        String nvName = (String)container[i][1];
        String nvField = (String)container[i][2];
        dependentParam = new BLonNetworkVariableField(nvName,nvField);
        break;
      }
    }
    return dependentParam;
  }
  
  /**
   * First int[][] row whose pin equals f gives its enumeration; 255 when none.
   */
  public static final int getEnumerationForInputPin(int f, int[][] container)
  {
    int enumvalue = 255; //Absent
    for(int i=0;i<container.length;i++)
    {
      if(container[i][0] == f)
      {
        enumvalue = container[i][1];
        break;
      }
    }
    return enumvalue;
  }
  
  /**
   * Reverse of the lookup above: finds a row by enumeration in column 1 and returns its pin, -1
   * when none.
   */
  public static final int getInputPinForEnumeration(int f, int[][] container)
  {
    int pinNumber = -1; //Absent
    for(int i=0;i<container.length;i++)
    {
      if(container[i][1] == f)
      {
        pinNumber = container[i][0];
        break;
      }
    }
    return pinNumber;
  }
  
  /**
   * Keys on column 0 and returns the name in column 4, or null.
   */
  public static final String getInputNameForPin(int f,  Object[][] container)
  {
    String returnValue = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue()==f)
      {
        returnValue = (String)container[i][4];
        break;
      }
    }
    return returnValue;
  }
  
  /**
   * Keys on column 0 and returns the tag string in column 3, or null.
   */
  public static final String getTagOfInputEnumeration(int f,  Object[][] container)
  {
    String returnValue = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue()==f)
      {
        returnValue = (String)container[i][3];
        break;
      }
    }
    return returnValue;
  }
  
  //Output
  
  public static final INetworkParam getDependentOutputNetworkParam(int f, Object[][] container)
  {
    INetworkParam dependentParam = null;
    for(int i=0;i<container.length;i++)
    {
      if(((Integer)container[i][0]).intValue() == f)
      {
        String nvName = (String)container[i][1];
        String nvField = (String)container[i][2];
        
        if(nvName != null && nvField != null)
        {
          dependentParam = new BLonNetworkVariableField(nvName,nvField);
        }
        
        break;
      }
    }
    return dependentParam;
  }
}
