/*
 * Groups BACnet-backed VAV configuration points into one struct. Each property is built around
 * either a BBacnetEnumObject, which takes a numeric argument, a default constant and that
 * constant's range, or a BBacnetFloatObject, which takes a numeric argument and a default float.
 * The static initializer registers the struct's Type before any instance exists. toString walks
 * the child slots whose values are BBacnetObject instances and joins each one's text, putting a
 * newline in front of each.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.enums.BDLSMonthEnum;
import com.honeywell.ascot.enums.BFlowTypeEnum;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.enums.BWallModuleTypeEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Its properties are declared statically, so each instance starts with its own copy of every
 * default point.
 */
public class BBacnetVAVConfigurationViewPoint
    extends BStruct
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "CfgPressureDependentFlow"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgPressureDependentFlow</code> property.
     */
    public static final Property CfgPressureDependentFlow =
    	newProperty(4, new BBacnetEnumObject(1308, BPressureTypeEnum.PressureIndependent, BPressureTypeEnum.PressureIndependent.getRange()), null);

    /**
     * Get the <code>CfgPressureDependentFlow</code> property.
     */
    public BBacnetEnumObject getCfgPressureDependentFlow()
    {
        // The cast holds only while the slot still holds a BBacnetEnumObject, as it does from its
        // default.
        return (BBacnetEnumObject) get(CfgPressureDependentFlow);
    }

    /**
     * Set the <code>CfgPressureDependentFlow</code> property.
     */
    public void setCfgPressureDependentFlow(BBacnetEnumObject v)
    {
        set(CfgPressureDependentFlow, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgFlowType"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgFlowType</code> property.
     */
    public static final Property CfgFlowType =
    	newProperty(4, new BBacnetEnumObject(1307, BFlowTypeEnum.FlowNormal, BFlowTypeEnum.FlowNormal.getRange()), null);

    /**
     * Get the <code>CfgFlowType</code> property.
     */
    public BBacnetEnumObject getCfgFlowType()
    {
        // The same cast rule applies here: the value is returned as a BBacnetEnumObject.
        return (BBacnetEnumObject) get(CfgFlowType);
    }

    /**
     * Set the <code>CfgFlowType</code> property.
     */
    public void setCfgFlowType(BBacnetEnumObject v)
    {
        set(CfgFlowType, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgWallModType"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgWallModType</code> property.
     */
    public static final Property CfgWallModType =
    	newProperty(4, new BBacnetEnumObject(1421, BWallModuleTypeEnum.ZioWallModule, BWallModuleTypeEnum.ZioWallModule.getRange()), null);

    /**
     * Get the <code>CfgWallModType</code> property.
     */
    public BBacnetEnumObject getCfgWallModType()
    {
        // Returns the wall module point, whose default comes from BWallModuleTypeEnum.
        return (BBacnetEnumObject) get(CfgWallModType);
    }

    /**
     * Set the <code>CfgWallModType</code> property.
     */
    public void setCfgWallModType(BBacnetEnumObject v)
    {
        set(CfgWallModType, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgPwrUpDisable"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgPwrUpDisable</code> property.
     */
    public static final Property CfgPwrUpDisable =
    	newProperty(4, new BBacnetFloatObject(1551, 10.0f), null);

    /**
     * Get the <code>CfgPwrUpDisable</code> property.
     */
    public BBacnetFloatObject getCfgPwrUpDisable()
    {
        // This is the only float-valued point in this struct, so the cast here is to
        // BBacnetFloatObject.
        return (BBacnetFloatObject) get(CfgPwrUpDisable);
    }

    /**
     * Set the <code>CfgPwrUpDisable</code> property.
     */
    public void setCfgPwrUpDisable(BBacnetFloatObject v)
    {
        set(CfgPwrUpDisable, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "DLSSpringMonth"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>DLSSpringMonth</code> property.
     */
    public static final Property DLSSpringMonth =
    	newProperty(4, new BBacnetEnumObject(228, BDLSMonthEnum.MonthUnconfigured, BDLSMonthEnum.MonthUnconfigured.getRange()), null);

    /**
     * Get the <code>DLSSpringMonth</code> property.
     */
    public BBacnetEnumObject getDLSSpringMonth()
    {
        // The spring and fall month points share the BDLSMonthEnum default and range.
        return (BBacnetEnumObject) get(DLSSpringMonth);
    }

    /**
     * Set the <code>DLSSpringMonth</code> property.
     */
    public void setDLSSpringMonth(BBacnetEnumObject v)
    {
        set(DLSSpringMonth, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "DLSSpringDay"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>DLSSpringDay</code> property.
     */
    public static final Property DLSSpringDay =
    	newProperty(4, new BBacnetEnumObject(229, BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()), null);

    /**
     * Get the <code>DLSSpringDay</code> property.
     */
    public BBacnetEnumObject getDLSSpringDay()
    {
        // The day points take their default and range from BStartDay rather than from an enum in
        // the enums package.
        return (BBacnetEnumObject) get(DLSSpringDay);
    }

    /**
     * Set the <code>DLSSpringDay</code> property.
     */
    public void setDLSSpringDay(BBacnetEnumObject v)
    {
        set(DLSSpringDay, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "DLSFallMonth"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>DLSFallMonth</code> property.
     */
    public static final Property DLSFallMonth =
    	newProperty(4, new BBacnetEnumObject(230, BDLSMonthEnum.MonthUnconfigured, BDLSMonthEnum.MonthUnconfigured.getRange()), null);

    /**
     * Get the <code>DLSFallMonth</code> property.
     */
    public BBacnetEnumObject getDLSFallMonth()
    {
        // Returns the fall month point, built like the spring month point apart from its numeric
        // argument.
        return (BBacnetEnumObject) get(DLSFallMonth);
    }

    /**
     * Set the <code>DLSFallMonth</code> property.
     */
    public void setDLSFallMonth(BBacnetEnumObject v)
    {
        set(DLSFallMonth, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "DLSFallDay"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>DLSFallDay</code> property.
     */
    public static final Property DLSFallDay =
    	newProperty(4, new BBacnetEnumObject(231, BStartDay.WeekDayUnconfigured, BStartDay.WeekDayUnconfigured.getRange()), null);

    /**
     * Get the <code>DLSFallDay</code> property.
     */
    public BBacnetEnumObject getDLSFallDay()
    {
        // Returns the fall day point, built like the spring day point apart from its numeric
        // argument.
        return (BBacnetEnumObject) get(DLSFallDay);
    }

    /**
     * Set the <code>DLSFallDay</code> property.
     */
    public void setDLSFallDay(BBacnetEnumObject v)
    {
        set(DLSFallDay, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType()
    {
        // TYPE is assigned in the static initializer below, so it is set by the time any instance
        // exists.
        return TYPE;
    }

    /**
     * For a struct whose two children print as "a" and "b", the result is "\na\nb". With no
     * matching children, it returns an empty string.
     */
    public String toString(Context cx)
    {
    	String stringVal = "";
    	// The cursor covers every slot, so the filter passed to next does the selecting.
    	SlotCursor cursor = this.getSlots() ;
    	// next(Class) skips slots whose values are not instances of the given class. The class is
    	// loaded on the first call and cached in the static field for later calls.
    	while (cursor.next(bacnetObjectClass!=null?
    			  bacnetObjectClass:
    			  (bacnetObjectClass =loadClass("[Lcom.honeywell.ascot.objects.BBacnetObject;", false)))) 
    	{
    		// This cast cannot fail, because the cursor has already filtered slots to
    		// BBacnetObject values.
    		BBacnetObject bacnetObject = (BBacnetObject)cursor.get();
    		stringVal += "\n";
    		// Each child is formatted with a null context, so cx is not passed on to the children.
    		stringVal += bacnetObject.toString(null);
    	}
    	return stringVal;
    }
    /**
     * Stays null until the first toString call fills it.
     */
    static Class bacnetObjectClass;
      static Class ownClass;
      /**
       * Takes an array descriptor such as "[Lpkg.Name;". Class.forName loads the array class, and
       * getComponentType then yields the element class itself whenever wantArray is false.
       */
      static Class loadClass(String typeName, boolean wantArray) {
        try {
          Class c = Class.forName(typeName);
          if (!wantArray) c = c.getComponentType();
          return c;
        }
        catch(ClassNotFoundException e) {
          String msg = e.getMessage();
          // A ClassNotFoundException is checked and cannot escape a static initializer, so it is
          // rethrown as an Error that keeps the original message.
          throw new NoClassDefFoundError(msg);
        }
      }
      static{
        // If this load fails, the class fails to initialize and TYPE is never set.
        ownClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetVAVConfigurationViewPoint;", false);
        TYPE = Sys.loadType(ownClass);
      }
     // Variables

    	public static final Type TYPE;
}
