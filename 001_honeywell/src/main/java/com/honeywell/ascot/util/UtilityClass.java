/*
 * Static helpers for loading classes by module, reading text from the lexicon of the module that
 * contains this class, copying a device component's ORD, type, model and state into a BDeviceInfo,
 * building terminal beans from pin details, and handling assignment strings. Apart from the LOG
 * logger they share no state, so they can be called in any order.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.customwiring.BTerminalBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.InputPinDetail;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.device.PinDetail;

import java.io.File;

import javax.baja.log.Log;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;

public class UtilityClass {

  public static Log LOG = Log.getLog("ascot");
  /**
   * Markers tested by getTerminalSlotForAssignment: a name containing _OPEN maps to slot pin, and
   * one containing _CLOSE maps to pin2.
   */
  public static final String FLOAT_CLOSE = "_CLOSE";
  public static final String FLOAT_OPEN = "_OPEN";


  /**
   * With both names given, the class is resolved through Sys.loadClass in that module; with only a
   * class name, Class.forName is used; with a null class name, null is returned.
   */
  public static Class loadClass(String moduleName, String className) throws ClassNotFoundException
  {
    Class loadedClass = null;

    if(moduleName != null && className != null) {
      loadedClass = Sys.loadClass(moduleName, className);
    } else if(className != null){
      loadedClass = Class.forName(className);
    }

    return loadedClass;
  }

  public static String getLexiconString(BAxWzMessageBean messageBean)
  {
    // The bean's error message serves as the lexicon key, looked up in UtilityClass's own module
    // rather than the caller's.
    return UtilityClass.getLexicon(com.honeywell.ascot.util.UtilityClass.class).getText(messageBean.getErrorMessage());
  }

  public static String getTextFromLexicon(String key)
  {
    return UtilityClass.getLexicon(com.honeywell.ascot.util.UtilityClass.class).getText(key);
  }

  public static final Lexicon getLexicon(Class c)
  {
    return Sys.getModuleForClass(c).getLexicon();
  }

  BValue getComponentFromBogFile(File file) {
    return null;
  }

  void saveComponentToBogFile(BValue component, File file) {
    
  }
  
  /**
   * The model comes from the tag of the device's model enum slot, or from the device's type name
   * when that slot is absent. The device must have a deviceState slot holding a BDeviceState,
   * since it is cast without a null check.
   */
  public static final BDeviceInfo constructDeviceInfoBean(BComponent device)
  {
    BDeviceInfo deviceInfo = new BDeviceInfo();
    deviceInfo.setDeviceORD(device.getNavOrd());
    deviceInfo.setDeviceType(device.getType().getTypeSpec());

    BEnum model = (BEnum)device.get("model");
      
    if(model!=null)
    {
      BHonString modelStr = new BHonString();
      modelStr.setValue(model.getTag());
      deviceInfo.setModel(modelStr);
    }
    else
    {
      BHonString modelStr = new BHonString();
      modelStr.setValue(device.getType().getTypeName());
      deviceInfo.setModel(modelStr);
    }

    BDeviceState deviceState = (BDeviceState)((BDeviceState)device.get("deviceState")).newCopy();
    deviceInfo.setDeviceState(deviceState);
    return deviceInfo;
  }

  public static final BComponent getAscotDeviceState(BComponent device)
    {
      return (BComponent)device.get("deviceState");
    }

  public static final BComponent getAscotDeviceState(BDeviceInfo deviceInfo)
    {
      // Resolves the stored ORD on every call and returns the live deviceState component found
      // there, not the BDeviceState held in the bean.
      return (BComponent)deviceInfo.getDeviceORD().resolve().get().asComplex().get("deviceState");
    }

  /**
   * Builds one BTerminalBean per list entry, in list order. If any step throws, the stack trace is
   * printed and the terminals built so far are returned, so the vector can be shorter than the
   * list.
   */
  public static BVector constructTerminals(int[] terminalPinsList, IDeviceBean deviceBean, IDeviceModelInfo deviceInfo)
  {
    BVector terminals = new BVector();
    try
    {

      for(int i=0;i<terminalPinsList.length;i++)
      {
        PinDetail pinDetail = deviceInfo.getPinDetailForCustomWiring(terminalPinsList[i]);
        BTerminalBean terminalBean = new BTerminalBean();
        BHonString label = new BHonString();
        label.setValue(pinDetail.getLabel());
        terminalBean.setLabel(label);
        terminalBean.setPosition(pinDetail.getPosition());
        BHonInteger pinNumber = new BHonInteger();
        pinNumber.setValue(pinDetail.getPinNumber());
        terminalBean.setPinNumber(pinNumber);
        BHonBoolean isInput = new BHonBoolean();
        isInput.setValue((pinDetail instanceof InputPinDetail));
        terminalBean.setIsInput(isInput);
        BHonBoolean enabled = new BHonBoolean();
        enabled.setValue(pinDetail.isFixedPin());
        terminalBean.setEnabled(enabled);
        BHonBoolean visible = new BHonBoolean();
        // Only input and output pins are visible; any other PinDetail subtype takes the hidden
        // branch below.
        boolean booleanVisible = ((pinDetail instanceof InputPinDetail)||(pinDetail instanceof OutputPinDetail));

        visible.setValue(booleanVisible);
        terminalBean.setVisible(visible);
        BVector assignments = pinDetail.getCompatibleAssignments(deviceBean);
        BHonString selected = new BHonString();
        if(booleanVisible)
        {
          // Prefers the Selected slot and falls back to Unassigned, so one of the two must exist.
          // The name is unescaped from slot-path form before it is shown.
          BString selectedString = (BString)assignments.get("Selected");
          if(selectedString == null)
          {
            selectedString = (BString)assignments.get("Unassigned");
          }
          selected.setValue(SlotPath.unescape(selectedString.toString()));
          terminalBean.setSelectedAssignment(selected);
          terminalBean.setAssignments(assignments);
        }
        else
        {
          selected.setValue("--Unassigned--");
          terminalBean.setSelectedAssignment(selected);
          terminalBean.setAssignments(assignments);
        }
        // Slot names follow the list index, not the pin number: the third entry becomes terminal2.
        terminals.add(new StringBuffer("terminal").append(i).toString(),terminalBean);
      }
      return terminals;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return terminals;
  }
  
  public static String getTerminalSlotForAssignment(String assignment)
	 {

		  // Markers are tested in a fixed order and the first one found anywhere in the name wins.
		  // For example, X_OPEN_STG3 yields pin because _OPEN is checked before _STG3. A null
		  // name, or one with no marker, yields pin.
		  if(assignment!=null && assignment.indexOf(UtilityClass.FLOAT_OPEN)>=0)	return "pin";
		  else if (assignment!=null && assignment.indexOf(UtilityClass.FLOAT_CLOSE)>=0)	return "pin2";
		  else if (assignment!=null && assignment.indexOf("_STG2")>=0)	return "pin2";
		  else if (assignment!=null && assignment.indexOf("_STG3")>=0)	return "pin3";
		  else if (assignment!=null && assignment.indexOf("_STG4")>=0)	return "pin4";
		  else return "pin";
	 }

  /**
   * Replaces every non-overlapping match from left to right, and returns an empty string, not
   * null, for a null source. Example: replace("a.b.c", ".", "/") copies "a" and "/", resumes at 2,
   * copies "b" and "/", resumes at 4, then appends "c", giving "a/b/c".
   */
  public static String replace(String source, String stringToFind, String replaceString)
  {
    int        index1, index2;
    String     retString = "";

    if (source != null)
    {
      index1 = source.indexOf(stringToFind);
      int lenOfStringToFind = stringToFind.length();
      StringBuffer result = new StringBuffer();
      index2 = 0;

      while (index1 != -1)
      {
        result.append(source.substring(index2, index1));
        result.append(replaceString);
        index2 = index1 + lenOfStringToFind;
        index1 = source.indexOf(stringToFind, index2);
      }

      // Adds the text after the last match, or the whole source when nothing matched.
      result.append(source.substring(index2));

      retString =  result.toString();
    }

    return retString;
  }

}
