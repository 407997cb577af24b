/*
 * Declares a Baja struct whose slots each hold one BACnet point object (enum, float or int) for a
 * VAV controller, each created with a fixed default when the property is declared. Every slot has
 * a getter that casts the stored value back to its declared object type and a setter that stores a
 * replacement with a null context. toString walks the slots, keeps those whose value is a
 * BBacnetObject, and joins their own text with a newline before each. The static block at the end
 * resolves the class through classForName and registers it with Sys.loadType, so TYPE is set
 * before getType can be called on any instance.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BBacnetMonitorApplicationModeEnum;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BDeviceModeEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BFlowSetpointOverrideEnum;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 
 * BBacnetVAVNetworkObject groups the BACnet network objects of a VAV controller.
 *
 **/
public class BBacnetVAVNetworkObject
  extends BStruct
{
  /*
  + ---------------------------------------------------------------------------+
  |  BBacnetVAVNetworkObject properties                                        |
  + ---------------------------------------------------------------------------+
  */
  public static final Property MacOccIn
    = newProperty(4, new BBacnetEnumObject(-1, BDynamicEnum.DEFAULT, BEnumRange.DEFAULT),null);
  /**
   * The five AV_UICalOffset slots differ only in the first constructor argument, which runs from
   * 1465 to 1469, and all start at 0.0f; each one is matched by a separate getter and setter pair
   * further down.
   */
  public static final Property AV_UICalOffset1
    = newProperty(4, new BBacnetFloatObject(1465, 0.0f),null);
  public static final Property AV_UICalOffset2
    = newProperty(4, new BBacnetFloatObject(1466, 0.0f),null);
  public static final Property AV_UICalOffset3
    = newProperty(4, new BBacnetFloatObject(1467, 0.0f),null);
  public static final Property AV_UICalOffset4
    = newProperty(4, new BBacnetFloatObject(1468, 0.0f),null);
  public static final Property AV_UICalOffset5
    = newProperty(4, new BBacnetFloatObject(1469, 0.0f),null);

  /**
   * Unlike the other enum slots, this one passes a fourth argument of -1 to BBacnetEnumObject, and
   * it takes its range from its own default value, noOverride, so the starting value and the
   * allowed range come from the same enum.
   */
  public static final Property FlowOverrideStateIn
    = newProperty (4, new BBacnetEnumObject (1186,
                  BFlowSetpointOverrideEnum.noOverride, BFlowSetpointOverrideEnum.noOverride.getRange(), -1), null);
		  
  // Wall module communication error AVs
  public static final Property AV_WMCommErrorDevice
    = newProperty(4, new BBacnetIntObject(27,0),null);
  /**
   * Both comm error slots start at 0 and hold BBacnetIntObject values, so their accessors cast to
   * the int object type rather than the float or enum types used elsewhere.
   */
  public static final Property AV_WMCommErrorFileID
    = newProperty(4, new BBacnetIntObject(28,0),null);
  
  /**
   * Each enum default here supplies both the starting value and, through getRange, the range of
   * the slot; switching a default to a value from another enum also switches the range.
   */
  public static final Property ManOccIn = 
    newProperty(4,new BBacnetEnumObject(1196,
                BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange()),null);
  public static final Property ApplicModeIn = 
    newProperty(4,new BBacnetEnumObject(1471,
                BBacnetMonitorApplicationModeEnum.hvacHeat,
                BBacnetMonitorApplicationModeEnum.hvacHeat.getRange()),null);
  public static final Property SetpointIn = 
    newProperty(4,new BBacnetFloatObject(1201,0.0f),null);
  public static final Property EffectSetPtOut = 
    newProperty(4,new BBacnetFloatObject(1147,0.0f),null);
  public static final Property SensorOccOut = 
    newProperty(4,new BBacnetEnumObject(1161,
                BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange()),null);
  public static final Property EffectOccOut = 
    newProperty(4,new BBacnetEnumObject(1146,
                BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange()),null);
  public static final Property ModeShareOut = 
    newProperty(4,new BBacnetEnumObject(1162,
                BDeviceModeEnum.cool,BDeviceModeEnum.cool.getRange()),null);
  public static final Property DamperPosOut = 
    newProperty(4,new BBacnetFloatObject(1543,0.0f),null);
  public static final Property DLCShedOut = 
    newProperty(4,new BBacnetEnumObject(1140,
                BDigitalInputEnum.digitalInputInvalid,BDigitalInputEnum.digitalInputInvalid.getRange()),null);

  /**
   * From here through C7400RhOut the slots are declared with flags value 6 instead of 4; the first
   * five also pass a third constructor argument of 0, which the last four omit.
   */
  public static final Property AI_PressOnBrd
    = newProperty(6,new BBacnetFloatObject(1,0.0f,0),null);
  public static final Property AI_UI_1
    = newProperty(6,new BBacnetFloatObject(2,0.0f,0),null);
  public static final Property AI_UI_2 
    = newProperty(6,new BBacnetFloatObject(3,0.0f,0),null);
  public static final Property AI_UI_3
    = newProperty(6,new BBacnetFloatObject(4,0.0f,0),null);
  public static final Property AI_UI_4
    = newProperty(6,new BBacnetFloatObject(5,0.0f,0),null);
  public static final Property ZioTempOut
    = newProperty(6,new BBacnetFloatObject(1157,0.0f),null);
  public static final Property ZioRhOut
    = newProperty(6,new BBacnetFloatObject(1158,0.0f),null);
  public static final Property C7400TempOut
    = newProperty(6,new BBacnetFloatObject(1159,0.0f),null);
  public static final Property C7400RhOut
    = newProperty(6,new BBacnetFloatObject(1160,0.0f),null);

  /**
   * Each getter reads the current slot value and casts it, so it returns the object last stored by
   * the matching setter, or the default built in the property declaration if none was stored.
   */
  public BBacnetEnumObject getMacOccIn()
  {
    return (BBacnetEnumObject)get(MacOccIn);
  }

  /**
   * Setters pass a null context to set, and the stored object stays in the slot until it is set
   * again.
   */
  public void setMacOccIn(BBacnetEnumObject ValueIn) 
  {
    set(MacOccIn,ValueIn,null);
  }
  
  public BBacnetFloatObject getAV_UICalOffset1()
  {
    return (BBacnetFloatObject)get(AV_UICalOffset1);
  }

  public void setAV_UICalOffset1(BBacnetFloatObject ValueIn) 
  {
    set(AV_UICalOffset1,ValueIn,null);
  }

  public BBacnetFloatObject getAV_UICalOffset2()
  {
    return (BBacnetFloatObject)get(AV_UICalOffset2);
  }

  public void setAV_UICalOffset2(BBacnetFloatObject ValueIn) 
  {
    set(AV_UICalOffset2,ValueIn,null);
  }

  public BBacnetFloatObject getAV_UICalOffset3()
  {
    return (BBacnetFloatObject)get(AV_UICalOffset3);
  }

  public void setAV_UICalOffset3(BBacnetFloatObject ValueIn) 
  {
    set(AV_UICalOffset3,ValueIn,null);
  }

  public BBacnetFloatObject getAV_UICalOffset4()
  {
    return (BBacnetFloatObject)get(AV_UICalOffset4);
  }

  public void setAV_UICalOffset4(BBacnetFloatObject ValueIn) 
  {
    set(AV_UICalOffset4,ValueIn,null);
  }

  public BBacnetFloatObject getAV_UICalOffset5()
  {
    return (BBacnetFloatObject)get(AV_UICalOffset5);
  }

  public void setAV_UICalOffset5(BBacnetFloatObject ValueIn) 
  {
    set(AV_UICalOffset5,ValueIn,null);
  }

  public BBacnetEnumObject getFlowOverrideStateIn ()
  {
     return (BBacnetEnumObject) get (FlowOverrideStateIn);
  }

  public void setFlowOverrideStateIn (BBacnetEnumObject value)
  {
     set (FlowOverrideStateIn,value,null);
  }

  /**
   * The comm error accessors are written as two getters followed by two setters rather than in
   * get/set pairs, but each works the same way as the other accessors.
   */
  public BBacnetIntObject getAV_WMCommErrorDevice()
  {
     return (BBacnetIntObject)get(AV_WMCommErrorDevice);
  }
  public BBacnetIntObject getAV_WMCommErrorFileID()
  {
     return (BBacnetIntObject)get(AV_WMCommErrorFileID);
  }
  public void setAV_WMCommErrorDevice(BBacnetIntObject ValueIn) 
  {
     set(AV_WMCommErrorDevice,ValueIn,null);
  }
  public void setAV_WMCommErrorFileID(BBacnetIntObject ValueIn) 
  {
     set(AV_WMCommErrorFileID,ValueIn,null);
  }
  
  public BBacnetEnumObject getManOccIn()
  {
    return (BBacnetEnumObject)get(ManOccIn);
  }

  public void setManOccIn(BBacnetEnumObject ValueIn)
  {
    set(ManOccIn,ValueIn,null);
  }

  public BBacnetEnumObject getApplicModeIn()
  {
    return (BBacnetEnumObject)get(ApplicModeIn);
  }

  public void setApplicModeIn(BBacnetEnumObject ValueIn)
  {
    set(ApplicModeIn,ValueIn,null);
  }

  public BBacnetFloatObject getSetpointIn()
  {
    return (BBacnetFloatObject)get(SetpointIn);
  }

  public void setSetpointIn(BBacnetFloatObject ValueIn)
  {
    set(SetpointIn,ValueIn,null);
  }

  public BBacnetFloatObject getEffectSetPtOut()
  {
    return (BBacnetFloatObject)get(EffectSetPtOut);
  }

  public void setEffectSetPtOut(BBacnetFloatObject ValueIn)
  {
    set(EffectSetPtOut,ValueIn,null);
  }

  public BBacnetEnumObject getSensorOccOut()
  {
    return (BBacnetEnumObject)get(SensorOccOut);
  }

  public void setSensorOccOut(BBacnetEnumObject ValueIn)
  {
    set(SensorOccOut,ValueIn,null);
  }

  public BBacnetEnumObject getEffectOccOut()
  {
    return (BBacnetEnumObject)get(EffectOccOut);
  }

  public void setEffectOccOut(BBacnetEnumObject ValueIn)
  {
    set(EffectOccOut,ValueIn,null);
  }

  public BBacnetEnumObject getModeShareOut()
  {
    return (BBacnetEnumObject)get(ModeShareOut);
  }

  public void setModeShareOut(BBacnetEnumObject ValueIn)
  {
    set(ModeShareOut,ValueIn,null);
  }

  public BBacnetFloatObject getDamperPosOut()
  {
    return (BBacnetFloatObject)get(DamperPosOut);
  }

  public void setDamperPosOut(BBacnetFloatObject ValueIn)
  {
    set(DamperPosOut,ValueIn,null);
  }

  public BBacnetEnumObject getDLCShedOut()
  {
    return (BBacnetEnumObject)get(DLCShedOut);
  }

  public void setDLCShedOut(BBacnetEnumObject ValueIn)
  {
    set(DLCShedOut,ValueIn,null);
  }

  /**
   * The AI_ accessors read and write the slots declared with flags 6, but they behave exactly like
   * the float accessors above.
   */
  public BBacnetFloatObject getAI_PressOnBrd()
  {
    return (BBacnetFloatObject)get(AI_PressOnBrd);
  }

  public void setAI_PressOnBrd(BBacnetFloatObject ValueIn)
  {
    set(AI_PressOnBrd,ValueIn,null);
  }

  public BBacnetFloatObject getAI_UI_1()
  {
    return (BBacnetFloatObject)get(AI_UI_1);
  }

  public void setAI_UI_1(BBacnetFloatObject ValueIn)
  {
    set(AI_UI_1,ValueIn,null);
  }

  public BBacnetFloatObject getAI_UI_2()
  {
    return (BBacnetFloatObject)get(AI_UI_2);
  }

  public void setAI_UI_2(BBacnetFloatObject ValueIn)
  {
    set(AI_UI_2,ValueIn,null);
  }

  public BBacnetFloatObject getAI_UI_3()
  {
    return (BBacnetFloatObject)get(AI_UI_3);
  }

  public void setAI_UI_3(BBacnetFloatObject ValueIn)
  {
    set(AI_UI_3,ValueIn,null);
  }

  public BBacnetFloatObject getAI_UI_4()
  {
    return (BBacnetFloatObject)get(AI_UI_4);
  }

  public void setAI_UI_4(BBacnetFloatObject ValueIn)
  {
    set(AI_UI_4,ValueIn,null);
  }

  public BBacnetFloatObject getZioTempOut()
  {
    return (BBacnetFloatObject)get(ZioTempOut);
  }

  public void setZioTempOut(BBacnetFloatObject ValueIn)
  {
    set(ZioTempOut,ValueIn,null);
  }

  public BBacnetFloatObject getZioRhOut()
  {
    return (BBacnetFloatObject)get(ZioRhOut);
  }

  public void setZioRhOut(BBacnetFloatObject ValueIn)
  {
    set(ZioRhOut,ValueIn,null);
  }

  public BBacnetFloatObject getC7400TempOut()
  {
    return (BBacnetFloatObject)get(C7400TempOut);
  }

  public void setC7400TempOut(BBacnetFloatObject ValueIn)
  {
    set(C7400TempOut,ValueIn,null);
  }

  public BBacnetFloatObject getC7400RhOut()
  {
    return (BBacnetFloatObject)get(C7400RhOut);
  }

  public void setC7400RhOut(BBacnetFloatObject ValueIn)
  {
    set(C7400RhOut,ValueIn,null);
  }

  /*
  + ---------------------------------------------------------------------------+
  |  BBacnetVAVNetworkObject type and identity                                 |
  + ---------------------------------------------------------------------------+
  */
  public Type getType() { return TYPE; }
  /**
   * TYPE is final and assigned only in the static block at the end of the class; getType returns
   * this same value for every instance.
   */
  public static final Type TYPE;

  /**
   * The text is built from the child objects only: the Context argument is not used, and null is
   * passed to each child's toString.
   */
  public String toString(Context c)
  {
    // If no slot matches, the loop never runs and this starting value is returned; otherwise the
    // result begins with a newline, because each entry is prefixed by one.
    String result = "";
    // next(BBacnetObject.class) advances only to slots whose value is a BBacnetObject, so the cast
    // on the next line matches what the cursor selected and other slots are skipped.
    for(SlotCursor cursor = getSlots(); cursor.next(BBacnetObject.class); )
    {
      BBacnetObject param = (BBacnetObject)cursor.get();
      result = result + '\n' + param.toString(null);
    }
    return result;
  }

  /**
   * The constructor does nothing, and slot values start from the defaults given in the property
   * declarations.
   */
  public BBacnetVAVNetworkObject()
  {
  }
  
/* ------------------------------------------------------------------------
 * Class initialization
 * ------------------------------------------------------------------------
 */

static Class vavNetworkObjectClass;

/**
 * Runs once when the class is initialised and must complete before any getType call, since TYPE is
 * set nowhere else.
 */
static
{
  // vavNetworkObjectClass has no initializer and is declared before this block, so it is still
  // null on this first run, classForName is always called, and the field then keeps the resolved
  // class.
  Class clazz = vavNetworkObjectClass;
  // The name "[Lcom.honeywell.ascot.objects.BBacnetVAVNetworkObject;" is the JVM name of an array
  // of this class, so with isArray false classForName returns its component type,
  // BBacnetVAVNetworkObject.class itself.
  if (clazz == null)
    clazz = vavNetworkObjectClass =
      classForName("[Lcom.honeywell.ascot.objects.BBacnetVAVNetworkObject;", false);
  // Sys.loadType maps the resolved class to its Type; if the class could not be found,
  // classForName has already thrown and this line is not reached.
  TYPE = Sys.loadType(clazz);
}

/* ------------------------------------------------------------------------
 * External class names
 * ------------------------------------------------------------------------
 */
  
static Class classForName(String s, boolean isArray) {
  try {
    Class c = Class.forName(s);
    // When isArray is true the loaded Class is returned unchanged. When isArray is false,
    // getComponentType is returned, and that is null unless s names an array type.
    return isArray?c:c.getComponentType();
  }
  catch(ClassNotFoundException e) {
    // A missing class is rethrown as NoClassDefFoundError carrying the original message; because
    // it is an Error, the static block needs no try and the error leaves class initialisation
    // without being wrapped.
    throw new NoClassDefFoundError(e.getMessage());
  }
}


}
