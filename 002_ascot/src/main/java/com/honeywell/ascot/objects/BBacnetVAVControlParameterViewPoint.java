package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BMorningWarmupTypeEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Control parameter points: flow positions, emergency and purge settings, warm-up type and CZS
 * type, each with its default.
 */
public class BBacnetVAVControlParameterViewPoint
    extends BStruct
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "CfgWindowOpen"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgWindowOpen</code> property.
     */
    public static final Property CfgWindowOpen =
    	newProperty(4, new BBacnetFloatObject(1325, 0.0f), null);

    /**
     * Get the <code>CfgWindowOpen</code> property.
     */
    public BBacnetFloatObject getCfgWindowOpen()
    {
        // Starts at 0.0, as do the standby and unoccupied minimum flow positions, the track mode
        // offset and the emergency depressurize value.
        return (BBacnetFloatObject) get(CfgWindowOpen);
    }

    /**
     * Set the <code>CfgWindowOpen</code> property.
     */
    public void setCfgWindowOpen(BBacnetFloatObject v)
    {
        set(CfgWindowOpen, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgReheatFlowPos"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgReheatFlowPos</code> property.
     */
    public static final Property CfgReheatFlowPos =
    	newProperty(4, new BBacnetFloatObject(1319, 20.0f), null);

    /**
     * Get the <code>CfgReheatFlowPos</code> property.
     */
    public BBacnetFloatObject getCfgReheatFlowPos()
    {
        // The defaults keep the minimum flow position (15.0) below the reheat position (20.0),
        // which is below the maximum (60.0).
        return (BBacnetFloatObject) get(CfgReheatFlowPos);
    }

    /**
     * Set the <code>CfgReheatFlowPos</code> property.
     */
    public void setCfgReheatFlowPos(BBacnetFloatObject v)
    {
        set(CfgReheatFlowPos, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgMinFlowPos"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgMinFlowPos</code> property.
     */
    public static final Property CfgMinFlowPos =
    	newProperty(4, new BBacnetFloatObject(1317, 15.0f), null);

    /**
     * Get the <code>CfgMinFlowPos</code> property.
     */
    public BBacnetFloatObject getCfgMinFlowPos()
    {
        return (BBacnetFloatObject) get(CfgMinFlowPos);
    }

    /**
     * Set the <code>CfgMinFlowPos</code> property.
     */
    public void setCfgMinFlowPos(BBacnetFloatObject v)
    {
        set(CfgMinFlowPos, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgMaxFlowPos"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgMaxFlowPos</code> property.
     */
    public static final Property CfgMaxFlowPos =
    	newProperty(4, new BBacnetFloatObject(1318, 60.0f), null);

    /**
     * Get the <code>CfgMaxFlowPos</code> property.
     */
    public BBacnetFloatObject getCfgMaxFlowPos()
    {
        return (BBacnetFloatObject) get(CfgMaxFlowPos);
    }

    /**
     * Set the <code>CfgMaxFlowPos</code> property.
     */
    public void setCfgMaxFlowPos(BBacnetFloatObject v)
    {
        set(CfgMaxFlowPos, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgStbyMinFlowPos"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgStbyMinFlowPos</code> property.
     */
    public static final Property CfgStbyMinFlowPos =
    	newProperty(4, new BBacnetFloatObject(1315, 0.0f), null);

    /**
     * Get the <code>CfgStbyMinFlowPos</code> property.
     */
    public BBacnetFloatObject getCfgStbyMinFlowPos()
    {
        return (BBacnetFloatObject) get(CfgStbyMinFlowPos);
    }

    /**
     * Set the <code>CfgStbyMinFlowPos</code> property.
     */
    public void setCfgStbyMinFlowPos(BBacnetFloatObject v)
    {
        set(CfgStbyMinFlowPos, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgEmergPress"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgEmergPress</code> property.
     */
    public static final Property CfgEmergPress =
    	newProperty(4, new BBacnetFloatObject(1320, 100.0f), null);

    /**
     * Get the <code>CfgEmergPress</code> property.
     */
    public BBacnetFloatObject getCfgEmergPress()
    {
        // Emergency pressurize defaults to 100.0, while the purge and warm-up values default to
        // 50.0.
        return (BBacnetFloatObject) get(CfgEmergPress);
    }

    /**
     * Set the <code>CfgEmergPress</code> property.
     */
    public void setCfgEmergPress(BBacnetFloatObject v)
    {
        set(CfgEmergPress, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgEmergDePress"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgEmergDePress</code> property.
     */
    public static final Property CfgEmergDePress =
    	newProperty(4, new BBacnetFloatObject(1321, 0.0f), null);

    /**
     * Get the <code>CfgEmergDePress</code> property.
     */
    public BBacnetFloatObject getCfgEmergDePress()
    {
        return (BBacnetFloatObject) get(CfgEmergDePress);
    }

    /**
     * Set the <code>CfgEmergDePress</code> property.
     */
    public void setCfgEmergDePress(BBacnetFloatObject v)
    {
        set(CfgEmergDePress, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgEmergPurge"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgEmergPurge</code> property.
     */
    public static final Property CfgEmergPurge =
    	newProperty(4, new BBacnetFloatObject(1322, 50.0f), null);

    /**
     * Get the <code>CfgEmergPurge</code> property.
     */
    public BBacnetFloatObject getCfgEmergPurge()
    {
        return (BBacnetFloatObject) get(CfgEmergPurge);
    }

    /**
     * Set the <code>CfgEmergPurge</code> property.
     */
    public void setCfgEmergPurge(BBacnetFloatObject v)
    {
        set(CfgEmergPurge, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgNightPurge"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgNightPurge</code> property.
     */
    public static final Property CfgNightPurge =
    	newProperty(4, new BBacnetFloatObject(1324, 50.0f), null);

    /**
     * Get the <code>CfgNightPurge</code> property.
     */
    public BBacnetFloatObject getCfgNightPurge()
    {
        return (BBacnetFloatObject) get(CfgNightPurge);
    }

    /**
     * Set the <code>CfgNightPurge</code> property.
     */
    public void setCfgNightPurge(BBacnetFloatObject v)
    {
        set(CfgNightPurge, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgWarmup"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgWarmup</code> property.
     */
    public static final Property CfgWarmup =
    	newProperty(4, new BBacnetFloatObject(1323, 50.0f), null);

    /**
     * Get the <code>CfgWarmup</code> property.
     */
    public BBacnetFloatObject getCfgWarmup()
    {
        return (BBacnetFloatObject) get(CfgWarmup);
    }

    /**
     * Set the <code>CfgWarmup</code> property.
     */
    public void setCfgWarmup(BBacnetFloatObject v)
    {
        set(CfgWarmup, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgUnOcMinFlowPos"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgUnOcMinFlowPos</code> property.
     */
    public static final Property CfgUnOcMinFlowPos =
    	newProperty(4, new BBacnetFloatObject(1316, 0.0f), null);

    /**
     * Get the <code>CfgUnOcMinFlowPos</code> property.
     */
    public BBacnetFloatObject getCfgUnOcMinFlowPos()
    {
        return (BBacnetFloatObject) get(CfgUnOcMinFlowPos);
    }

    /**
     * Set the <code>CfgUnOcMinFlowPos</code> property.
     */
    public void setCfgUnOcMinFlowPos(BBacnetFloatObject v)
    {
        set(CfgUnOcMinFlowPos, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgTrackModeOffset"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgTrackModeOffset</code> property.
     */
    public static final Property CfgTrackModeOffset =
    	newProperty(4, new BBacnetFloatObject(1326, 0.0f), null);

    /**
     * Get the <code>CfgTrackModeOffset</code> property.
     */
    public BBacnetFloatObject getCfgTrackModeOffset()
    {
        return (BBacnetFloatObject) get(CfgTrackModeOffset);
    }

    /**
     * Set the <code>CfgTrackModeOffset</code> property.
     */
    public void setCfgTrackModeOffset(BBacnetFloatObject v)
    {
        set(CfgTrackModeOffset, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgMorningWarmupType"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgMorningWarmupType</code> property.
     */
    public static final Property CfgMorningWarmupType =
    	newProperty(4, new BBacnetEnumObject(1332, BMorningWarmupTypeEnum.MornWarmAir, BMorningWarmupTypeEnum.MornWarmAir.getRange()), null);

    /**
     * Get the <code>CfgMorningWarmupType</code> property.
     */
    public BBacnetEnumObject getCfgMorningWarmupType()
    {
        // The only enum in this struct; every other control parameter is a float object.
        return (BBacnetEnumObject) get(CfgMorningWarmupType);
    }

    /**
     * Set the <code>CfgMorningWarmupType</code> property.
     */
    public void setCfgMorningWarmupType(BBacnetEnumObject v)
    {
        set(CfgMorningWarmupType, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Property "CfgCZSType"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>CfgCZSType</code> property.
     */
    public static final Property CfgCZSType =
    	newProperty(4, new BBacnetFloatObject(1268, 0.0f), null);

    /**
     * Get the <code>CfgCZSType</code> property.
     */
    public BBacnetFloatObject getCfgCZSType()
    {
        // Held as a float object even though it is named as a type.
        return (BBacnetFloatObject) get(CfgCZSType);
    }

    /**
     * Set the <code>CfgCZSType</code> property.
     */
    public void setCfgCZSType(BBacnetFloatObject v)
    {
        set(CfgCZSType, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Builds a newline-separated listing of the BBacnetObject slots; it is empty when there are
     * none.
     */
    public String toString(Context cx)
    {
    	String stringVal = "";
    	SlotCursor cursor = this.getSlots() ;
    	// The class is resolved lazily on the first call and cached in a static field for later
    	// calls.
    	while (cursor.next(bacnetObjectClass!=null?
    			  bacnetObjectClass:
    			  (bacnetObjectClass =loadClass("[Lcom.honeywell.ascot.objects.BBacnetObject;", false)))) 
    	{
    		// The cursor's type filter guarantees that this cast succeeds.
    		BBacnetObject bacnetObject = (BBacnetObject)cursor.get();
    		stringVal += "\n";
    		stringVal += bacnetObject.toString(null);
    	}
    	return stringVal;
    }
    static Class bacnetObjectClass;
      static Class ownClass;
      /**
       * Loads the named array class and returns its component type unless an array is wanted.
       */
      static Class loadClass(String typeName, boolean wantArray) {
        try {
          Class c = Class.forName(typeName);
          if (!wantArray) c = c.getComponentType();
          return c;
        }
        catch(ClassNotFoundException e) {
          String msg = e.getMessage();
          // A missing class surfaces as NoClassDefFoundError from the static initializer.
          throw new NoClassDefFoundError(msg);
        }
      }
      static{
        // The array descriptor yields this class once its component type is taken; TYPE is set
        // from it.
        ownClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetVAVControlParameterViewPoint;", false);
        TYPE = Sys.loadType(ownClass);
      }
// Variables
    	public static final Type TYPE;
}
