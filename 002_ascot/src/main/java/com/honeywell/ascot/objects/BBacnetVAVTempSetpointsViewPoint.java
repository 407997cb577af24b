/*
 * Holds a fixed set of BACnet float objects and one BACnet enum object as the properties of a
 * Niagara struct, each created with its own initial object. Every setting is declared once as a
 * static Property. A typed getter and setter pair then reads or replaces that child through the
 * struct's generic get and set. Only toString does more: it walks the struct's slots and joins the
 * text of every BACnet object child into one string.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BUseWallmoduleSetpointEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * As a BStruct it cannot gain dynamic slots, so its properties are exactly the static ones below;
 * instances only swap the values held in those slots.
 */
public class BBacnetVAVTempSetpointsViewPoint
  extends BStruct
{
  /**
   * Each setting follows one pattern: newProperty gets flag value 4, a BACnet object instance that
   * becomes the property's default, and null facets.
   */
  public static final Property OccupiedCoolSetpoint = newProperty(4, new BBacnetFloatObject(1337, 74.0F), null);
  public static final Property StandbyCoolSetpoint = newProperty(4, new BBacnetFloatObject(1338, 76.0F), null);
  public static final Property UnoccupiedCoolSetpoint = newProperty(4, new BBacnetFloatObject(1339, 85.0F), null);
  public static final Property OccupiedHeatSetpoint = newProperty(4, new BBacnetFloatObject(1340, 70.0F), null);
  public static final Property StandbyHeatSetpoint = newProperty(4, new BBacnetFloatObject(1341, 67.0F), null);
  public static final Property UnoccupiedHeatSetpoint = newProperty(4, new BBacnetFloatObject(1342, 60.0F), null);
  public static final Property DischargeMaxSp = newProperty(4, new BBacnetFloatObject(1510, 90.0F), null);
  public static final Property CfgWallModLowSetPt = newProperty(4, new BBacnetFloatObject(1498, 55.0F), null);
  public static final Property CfgWallModHighSetPt = newProperty(4, new BBacnetFloatObject(1499, 85.0F), null);
  /**
   * The second argument here is the int literal 3 rather than a float literal, so Java overload
   * resolution for an int argument decides which constructor runs.
   */
  public static final Property DLCShiftSetpt = newProperty(4, new BBacnetFloatObject(1508, 3), null);
  public static final Property CfgRecovMaxClgRamp = newProperty(4, new BBacnetFloatObject(1491, 6.0F), null);
  public static final Property CfgRecovMinClgRamp = newProperty(4, new BBacnetFloatObject(1492, 2.0F), null);
  public static final Property CfgRecovOTMxClgRmp = newProperty(4, new BBacnetFloatObject(1489, 70.0F), null);
  public static final Property CfgRecovOTMnClgRmp = newProperty(4, new BBacnetFloatObject(1490, 90.0F), null);
  public static final Property CfgRecovMaxHtgRamp = newProperty(4, new BBacnetFloatObject(1496,8.0F), null);
  public static final Property CfgRecovMinHtgRamp = newProperty(4, new BBacnetFloatObject(1495,2.0F), null);
  public static final Property CfgRecovOTMxHtgRmp = newProperty(4, new BBacnetFloatObject(1493,60.0F), null);
  public static final Property CfgRecovOTMnHtgRmp = newProperty(4, new BBacnetFloatObject(1494,0.0F), null);
  public static final Property CfgWallModMinHtgSetPt = newProperty(4, new BBacnetFloatObject(1376,0.0F), null);
  public static final Property CfgWallModMaxClgSetPt = newProperty(4, new BBacnetFloatObject(1375,100.0F), null);
  public static final Property CfgSpSpcFrz = newProperty(4, new BBacnetFloatObject(1507,46.4F), null);
  /**
   * The only non-float setting: an enum object whose initial value and allowed range both come
   * from the IgnoreWallModuleSetPoint constant, so it starts at that value inside that enum's
   * range.
   */
  public static final Property CfgWallModUseWmStPt = newProperty(4, new BBacnetEnumObject(1497,BUseWallmoduleSetpointEnum.IgnoreWallModuleSetPoint,BUseWallmoduleSetpointEnum.IgnoreWallModuleSetPoint.getRange()), null);
  public static final Property CfgSpcTempAlmHiLimit = newProperty(4, new BBacnetFloatObject(1518,90.0F), null);
  public static final Property CfgSpcTempAlmLoLimit = newProperty(4, new BBacnetFloatObject(1519,50.0F), null);
  public static final Property CfgSpcTempAlmDelay = newProperty(4, new BBacnetFloatObject(1520,30.0F), null);
  public static final Property CfgWallModMaxHtgSetPt = newProperty(4, new BBacnetFloatObject(1378,30.0F), null);
  public static final Property CfgWallModMinClgSetPt = newProperty(4, new BBacnetFloatObject(1377,30.0F), null);
  /**
   * Registers this class with the Niagara type system; getType hands this same instance back so
   * the framework can identify the struct.
   */
  public static final Type TYPE = Sys.loadType(BBacnetVAVTempSetpointsViewPoint.class);
  
  /**
   * Getters read the slot through the generic get and cast to the declared object type; because
   * the matching setter accepts only that type, the cast holds for values stored through these
   * methods.
   */
  public BBacnetFloatObject getOccupiedCoolSetpoint()
  {
    return (BBacnetFloatObject)get(OccupiedCoolSetpoint);
  }
    
  /**
   * Setters replace the whole child object rather than changing the value inside it, and pass a
   * null context to set.
   */
  public void setOccupiedCoolSetpoint(BBacnetFloatObject v)
  {
    set(OccupiedCoolSetpoint, v, null);
  }
  
  public BBacnetFloatObject getStandbyCoolSetpoint()
  {
    return (BBacnetFloatObject)get(StandbyCoolSetpoint);
  }
  
  public void setStandbyCoolSetpoint(BBacnetFloatObject v)
  {
set(StandbyCoolSetpoint, v, null);
  }
  
public BBacnetFloatObject getUnoccupiedCoolSetpoint()
  {return (BBacnetFloatObject)get(UnoccupiedCoolSetpoint);
  }
      
public void setUnoccupiedCoolSetpoint(BBacnetFloatObject v)
{
    set(UnoccupiedCoolSetpoint, v, null);
  }
      
public BBacnetFloatObject getOccupiedHeatSetpoint()
{
        return (BBacnetFloatObject)get(OccupiedHeatSetpoint);
      }
      
public void setOccupiedHeatSetpoint(BBacnetFloatObject v)
{
        set(OccupiedHeatSetpoint, v, null);
      }
      
public BBacnetFloatObject getStandbyHeatSetpoint()
{
        return (BBacnetFloatObject)get(StandbyHeatSetpoint);
      }
      
public void setStandbyHeatSetpoint(BBacnetFloatObject v)
{
        set(StandbyHeatSetpoint, v, null);
      }
      
public BBacnetFloatObject getUnoccupiedHeatSetpoint()
{
        return (BBacnetFloatObject)get(UnoccupiedHeatSetpoint);
      }
      
public void setUnoccupiedHeatSetpoint(BBacnetFloatObject v)
{
        set(UnoccupiedHeatSetpoint, v, null);
      }
 
public BBacnetFloatObject getDischargeMaxSp()
{
        return (BBacnetFloatObject)get(DischargeMaxSp);
      }
      
public void setDischargeMaxSp(BBacnetFloatObject v)
{
        set(DischargeMaxSp, v, null);
      }



public BBacnetFloatObject  getCfgWallModLowSetPt()
{
        return (BBacnetFloatObject )get(CfgWallModLowSetPt);
      }
      
public void setCfgWallModLowSetPt(BBacnetFloatObject v)
{
        set(CfgWallModLowSetPt, v, null);
      }
 

public BBacnetFloatObject     getCfgWallModHighSetPt()
{
        return (BBacnetFloatObject     )get(CfgWallModHighSetPt);
      }
      
public void setCfgWallModHighSetPt(BBacnetFloatObject v)
{
        set(CfgWallModHighSetPt, v, null);
      }
 

public BBacnetFloatObject getDLCShiftSetpt()
{
        return (BBacnetFloatObject)get(DLCShiftSetpt);
      }
      
public void setDLCShiftSetpt(BBacnetFloatObject v)
{
        set(DLCShiftSetpt, v, null);
      }
 
 public BBacnetFloatObject getCfgRecovMaxClgRamp()
{
        return (BBacnetFloatObject)get(CfgRecovMaxClgRamp);
      }
      
public void setCfgRecovMaxClgRamp(BBacnetFloatObject v)
{
        set(CfgRecovMaxClgRamp, v, null);
      }
 

public BBacnetFloatObject getCfgRecovMinClgRamp()
{
        return (BBacnetFloatObject)get(CfgRecovMinClgRamp);
      }
      
public void setCfgRecovMinClgRamp(BBacnetFloatObject v)
{
        set(CfgRecovMinClgRamp, v, null);
      }
 

public BBacnetFloatObject getCfgRecovOTMxClgRmp()
{
        return (BBacnetFloatObject)get(CfgRecovOTMxClgRmp);
      }
      
public void setCfgRecovOTMxClgRmp(BBacnetFloatObject v)
{
        set(CfgRecovOTMxClgRmp, v, null);
      }


public BBacnetFloatObject getCfgRecovOTMnClgRmp()
{
        return (BBacnetFloatObject)get(CfgRecovOTMnClgRmp);
      }
      
public void setCfgRecovOTMnClgRmp(BBacnetFloatObject v)
{
        set(CfgRecovOTMnClgRmp, v, null);
      }
 public BBacnetFloatObject getCfgRecovMaxHtgRamp()
{
        return (BBacnetFloatObject)get(CfgRecovMaxHtgRamp);
      }
      
public void setCfgRecovMaxHtgRamp(BBacnetFloatObject v)
{
        set(CfgRecovMaxHtgRamp, v, null);
      }
 


public BBacnetFloatObject getCfgRecovMinHtgRamp()
{
        return (BBacnetFloatObject)get(CfgRecovMinHtgRamp);
      }
      
public void setCfgRecovMinHtgRamp(BBacnetFloatObject v)
{
        set(CfgRecovMinHtgRamp, v, null);
      }
 

public BBacnetFloatObject getCfgRecovOTMxHtgRmp()
{
        return (BBacnetFloatObject)get(CfgRecovOTMxHtgRmp);
      }
      
public void setCfgRecovOTMxHtgRmp(BBacnetFloatObject v)
{
        set(CfgRecovOTMxHtgRmp, v, null);
      }

public BBacnetFloatObject getCfgRecovOTMnHtgRmp()
{return (BBacnetFloatObject)get(CfgRecovOTMnHtgRmp);
      }
public void setCfgRecovOTMnHtgRmp(BBacnetFloatObject v)
{
        set(CfgRecovOTMnHtgRmp, v, null);
      }
      
public BBacnetFloatObject getCfgWallModMinHtgSetPt()
{
        return (BBacnetFloatObject)get(CfgWallModMinHtgSetPt);
      }
      
public void setCfgWallModMinHtgSetPt(BBacnetFloatObject v)
{
        set(CfgWallModMinHtgSetPt, v, null);
      }
 
public BBacnetFloatObject getCfgWallModMaxClgSetPt()
{
        return (BBacnetFloatObject)get(CfgWallModMaxClgSetPt);
      }
      
public void setCfgWallModMaxClgSetPt(BBacnetFloatObject v)
{
        set(CfgWallModMaxClgSetPt, v, null);
      }
 public BBacnetFloatObject getCfgSpSpcFrz()
{
        return (BBacnetFloatObject)get(CfgSpSpcFrz);
      }
      
public void setCfgSpSpcFrz(BBacnetFloatObject v)
{
        set(CfgSpSpcFrz, v, null);
      }
      
public BBacnetEnumObject  getCfgWallModUseWmStPt()
{
        return (BBacnetEnumObject )get(CfgWallModUseWmStPt);
      }
      
/**
 * Accepts only an enum object, matching the type of this slot's default, so the cast in the getter
 * above stays valid.
 */
public void setCfgWallModUseWmStPt(BBacnetEnumObject v)
{
        set(CfgWallModUseWmStPt, v, null);
      }
 

public BBacnetFloatObject getCfgSpcTempAlmHiLimit()
{
        return (BBacnetFloatObject)get(CfgSpcTempAlmHiLimit);
      }
      
public void setCfgSpcTempAlmHiLimit(BBacnetFloatObject v)
{
        set(CfgSpcTempAlmHiLimit, v, null);
      }
 

public BBacnetFloatObject getCfgSpcTempAlmLoLimit()
{
        return (BBacnetFloatObject)get(CfgSpcTempAlmLoLimit);
      }
      
public void setCfgSpcTempAlmLoLimit(BBacnetFloatObject v)
{
        set(CfgSpcTempAlmLoLimit, v, null);
      }
 

public BBacnetFloatObject getCfgSpcTempAlmDelay()
{
        return (BBacnetFloatObject)get(CfgSpcTempAlmDelay);
      }
      
public void setCfgSpcTempAlmDelay(BBacnetFloatObject v)
{
        set(CfgSpcTempAlmDelay, v, null);
      }
 

public BBacnetFloatObject getCfgWallModMaxHtgSetPt()
{
        return (BBacnetFloatObject)get(CfgWallModMaxHtgSetPt);
      }
      
public void setCfgWallModMaxHtgSetPt(BBacnetFloatObject v)
{
        set(CfgWallModMaxHtgSetPt, v, null);
      }
 

public BBacnetFloatObject getCfgWallModMinClgSetPt()
{
        return (BBacnetFloatObject)get(CfgWallModMinClgSetPt);
      }
      
public void setCfgWallModMinClgSetPt(BBacnetFloatObject v)
{
        set(CfgWallModMinClgSetPt, v, null);
      }






/**
 * Returns the TYPE loaded when the class was initialised, so every instance reports the same type.
 */
public Type getType()
  {
return TYPE;
  }
  
/**
 * The context argument is not passed on; each child is rendered with a null context instead.
 */
public String toString(Context cx)
 {
 	String str = "";
 	// next(BBacnetObject.class) skips slots whose values are not BBacnetObject instances, so any
 	// other slot never appears in the output.
 	SlotCursor cursor = getSlots();
 	// one line per BACnet object slot
 	while (cursor.next(BBacnetObject.class))
 	{
 		BBacnetObject object = (BBacnetObject)cursor.get();
 		// Each entry gets a leading newline, so the result starts with one: two objects rendering
 		// as A and B give a newline, A, a newline, B, built by repeated concatenation.
 		str += "\n" + object.toString(null);
 	}
 	
 // With no BACnet object children the loop never runs and the empty string is returned.
 return str;
 }
}
