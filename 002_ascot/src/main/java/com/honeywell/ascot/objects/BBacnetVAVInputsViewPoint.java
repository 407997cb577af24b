/*
 * Holds a fixed set of configuration points as one Niagara struct, each slot defaulting to a
 * BACnet enum or float object built with its own integer and a default value. Callers read and
 * replace the slots through typed get/set pairs that cast the slot value or write it with a null
 * context. The static block resolves this class by name and registers its Type, which getType
 * returns. toString walks every slot holding a BBacnetObject and joins their text, each on its own
 * line.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BBacnetDigitalInputEnum;
import com.honeywell.ascot.enums.BBacnetDischargeAirTempEnum;
import com.honeywell.ascot.enums.BBacnetFlowPressEnum;
import com.honeywell.ascot.enums.BBacnetMonitorSensorEnum;
import com.honeywell.ascot.enums.BBacnetOdRHEnum;
import com.honeywell.ascot.enums.BBacnetOdTempEnum;
import com.honeywell.ascot.enums.BBacnetPeriphHtgMinEnum;
import com.honeywell.ascot.enums.BBacnetSpaceCO2Enum;
import com.honeywell.ascot.enums.BBacnetSpaceRHEnum;
import com.honeywell.ascot.enums.BBacnetSpaceTempEnum;
import com.honeywell.ascot.enums.BBacnetSpaceTempSetPointEnum;
import com.honeywell.ascot.enums.BBacnetStaticPressEnum;
import com.honeywell.ascot.enums.BBacnetSupplyTempEnum;
import com.honeywell.ascot.enums.BBacnetWallmodOverrideInputEnum;
import com.honeywell.ascot.enums.BOccupancySensorOperationEnum;
import com.honeywell.ascot.enums.BUIEnum;
import com.honeywell.ascot.enums.BZioClockFormatEnum;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Every slot is a static Property created when the class loads, so all instances share the same
 * slot set. Only the slot values differ per instance.
 */
public class BBacnetVAVInputsViewPoint extends BStruct {

    /**
     * Each of the 33 properties passes 4 as the flags argument and no facets. The first argument
     * of each BBacnetObject differs from every other property's in this class. Changing one of
     * those integers changes what the object carries, so keep them unique.
     */
    public static final Property CfgLogicalInVAVSpcTemp = newProperty(4, new BBacnetEnumObject(1435, BBacnetSpaceTempEnum.ZioTempYSnapshot, BBacnetSpaceTempEnum.ZioTempYSnapshot.getRange()), null);
    public static final Property CfgLogicalInVAVSpcRH = newProperty(4, new BBacnetEnumObject(1436, BBacnetSpaceRHEnum.Undefined, BBacnetSpaceRHEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVSpcCO2 = newProperty(4, new BBacnetEnumObject(1437, BBacnetSpaceCO2Enum.Undefined, BBacnetSpaceCO2Enum.Undefined.getRange()), null);
    /**
     * The default is ZioCntrSP, but the range comes from the Undefined constant. Both are
     * constants of the same enum, so the range still covers every value of that enum.
     */
    public static final Property CfgLogicalInVAVSpcTempSP = newProperty(4, new BBacnetEnumObject(1438, BBacnetSpaceTempSetPointEnum.ZioCntrSP, BBacnetSpaceTempSetPointEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVDschrgAirTemp = newProperty(4, new BBacnetEnumObject(1444, BBacnetDischargeAirTempEnum.Undefined, BBacnetDischargeAirTempEnum.Undefined.getRange()), null);
    /**
     * The default and the range come from different constants of BBacnetSupplyTempEnum. This is
     * the same pattern as the space setpoint property above.
     */
    public static final Property CfgLogicalInVAVSplyTemp = newProperty(4, new BBacnetEnumObject(1439, BBacnetSupplyTempEnum.nviSupplyTemp_tempPoutSnapshot, BBacnetSupplyTempEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVOdTemp = newProperty(4, new BBacnetEnumObject(1441, BBacnetOdTempEnum.Undefined, BBacnetOdTempEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVOdRh = newProperty(4, new BBacnetEnumObject(1442, BBacnetOdRHEnum.Undefined, BBacnetOdRHEnum.Undefined.getRange()), null);
    /**
     * This is one of the few input slots whose default is not Undefined. The others are space
     * temperature, space setpoint and supply temperature.
     */
    public static final Property CfgLogicalInVAVVelFlowPress = newProperty(4, new BBacnetEnumObject(1470, BBacnetFlowPressEnum.PressOnBrdoutLive, BBacnetFlowPressEnum.PressOnBrdoutLive.getRange()), null);
    public static final Property CfgLogicalInVAVStaticPress = newProperty(4, new BBacnetEnumObject(1443, BBacnetStaticPressEnum.Undefined, BBacnetStaticPressEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVMonitorSnsr = newProperty(4, new BBacnetEnumObject(1440, BBacnetMonitorSensorEnum.Undefined, BBacnetMonitorSensorEnum.Undefined.getRange()), null);
    /**
     * The four properties from here through the window and changeover slots all use
     * BBacnetDigitalInputEnum with Undefined as the default. They differ only in their integer.
     */
    public static final Property CfgLogicalInVAVMonitorSwitch = newProperty(4, new BBacnetEnumObject(1429, BBacnetDigitalInputEnum.Undefined, BBacnetDigitalInputEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVOccSensor = newProperty(4, new BBacnetEnumObject(1426, BBacnetDigitalInputEnum.Undefined, BBacnetDigitalInputEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVWindowOpen = newProperty(4, new BBacnetEnumObject(1427, BBacnetDigitalInputEnum.Undefined, BBacnetDigitalInputEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVHtgClgChgOvr = newProperty(4, new BBacnetEnumObject(1428, BBacnetDigitalInputEnum.Undefined, BBacnetDigitalInputEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVWallModOvrdBut = newProperty(4, new BBacnetEnumObject(1430, BBacnetWallmodOverrideInputEnum.Undefined, BBacnetWallmodOverrideInputEnum.Undefined.getRange()), null);
    public static final Property CfgLogicalInVAVPeriphHtgMin = newProperty(4, new BBacnetEnumObject(1451, BBacnetPeriphHtgMinEnum.Undefined, BBacnetPeriphHtgMinEnum.Undefined.getRange()), null);

    /**
     * Enum-typed slots in this group keep the same pattern: the default constant also supplies the
     * range.
     */
    public static final Property CfgZioWallModClkFormat = newProperty(4, new BBacnetEnumObject(1384, BZioClockFormatEnum.hour_12, BZioClockFormatEnum.hour_12.getRange()), null);
    public static final Property CfgZioWallModTempUnits = newProperty(4, new BBacnetEnumObject(1418, BZioEngineeringUnitsEnum.English, BZioEngineeringUnitsEnum.English.getRange()), null);
    /**
     * Float-typed slots take only an integer and a starting value, with no range. All of them
     * start at 0.00 except the C7400 disable slot below.
     */
    public static final Property CfgZioWallModPassword = newProperty(4, new BBacnetFloatObject(1387, 0.00f), null);
    public static final Property CfgZioWallModTempOffset = newProperty(4, new BBacnetFloatObject(1431, 0.00f), null);
    public static final Property CfgZioWallModRhOffset = newProperty(4, new BBacnetFloatObject(1432, 0.00f), null);
    public static final Property CfgZioWallModSysMode = newProperty(4, new BBacnetFloatObject(1385, 0.00f), null);
    public static final Property CfgZioWallModFan = newProperty(4, new BBacnetFloatObject(1419, 0.00f), null);
    public static final Property CfgZioWallModUserSched = newProperty(4, new BBacnetFloatObject(1386, 0.00f), null);
    public static final Property CfgSBusSnsrTempOffset = newProperty(4, new BBacnetFloatObject(1433, 0.00f), null);
    public static final Property CfgSBusSnsrRhOffset = newProperty(4, new BBacnetFloatObject(1434, 0.00f), null);
    public static final Property CfgOccSensorOp = newProperty(4, new BBacnetEnumObject(1485, BOccupancySensorOperationEnum.ConferenceRoom, BOccupancySensorOperationEnum.ConferenceRoom.getRange()), null);
    /**
     * This float slot is the only one that starts at 1.00 instead of 0.00.
     */
    public static final Property CfgSBusSnsrC7400Disable = newProperty(4, new BBacnetFloatObject(1383, 1.00f), null);
    /**
     * The four UI slots share BUIEnum with default UI_DI_No. They differ only in their integers,
     * 1379 through 1382.
     */
    public static final Property CfgUI1 = newProperty(4, new BBacnetEnumObject(1379, BUIEnum.UI_DI_No, BUIEnum.UI_DI_No.getRange()), null);
    public static final Property CfgUI2 = newProperty(4, new BBacnetEnumObject(1380, BUIEnum.UI_DI_No, BUIEnum.UI_DI_No.getRange()), null);
    public static final Property CfgUI3 = newProperty(4, new BBacnetEnumObject(1381, BUIEnum.UI_DI_No, BUIEnum.UI_DI_No.getRange()), null);
    public static final Property CfgUI4 = newProperty(4, new BBacnetEnumObject(1382, BUIEnum.UI_DI_No, BUIEnum.UI_DI_No.getRange()), null);

    /*- VAV Inputs Viewpoint  -*/
    public BBacnetEnumObject getCfgLogicalInVAVSpcTemp() {
        // The cast succeeds as long as the slot still holds a BBacnetEnumObject. That holds when
        // writes go through the typed setter below.
        return (BBacnetEnumObject) get(CfgLogicalInVAVSpcTemp);
    }

    /**
     * Passing a null Context writes the value with no caller-specific context. Every setter in
     * this class does the same.
     */
    public void setCfgLogicalInVAVSpcTemp(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVSpcTemp, obj, null);
    }

    /**
     * The getters and setters from here on repeat the same cast-and-set pattern, each bound to its
     * own property.
     */
    public BBacnetEnumObject getCfgLogicalInVAVSpcRH() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVSpcRH);
    }

    public void setCfgLogicalInVAVSpcRH(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVSpcRH, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVSpcCO2() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVSpcCO2);
    }

    public void setCfgLogicalInVAVSpcCO2(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVSpcCO2, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVSpcTempSP() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVSpcTempSP);
    }

    public void setCfgLogicalInVAVSpcTempSP(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVSpcTempSP, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVDschrgAirTemp() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVDschrgAirTemp);
    }

    public void setCfgLogicalInVAVDschrgAirTemp(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVDschrgAirTemp, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVSplyTemp() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVSplyTemp);
    }

    public void setCfgLogicalInVAVSplyTemp(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVSplyTemp, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVOdTemp() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVOdTemp);
    }

    public void setCfgLogicalInVAVOdTemp(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVOdTemp, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVOdRh() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVOdRh);
    }

    public void setCfgLogicalInVAVOdRh(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVOdRh, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVVelFlowPress() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVVelFlowPress);
    }

    public void setCfgLogicalInVAVVelFlowPress(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVVelFlowPress, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVStaticPress() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVStaticPress);
    }

    public void setCfgLogicalInVAVStaticPress(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVStaticPress, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVMonitorSnsr() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVMonitorSnsr);
    }

    public void setCfgLogicalInVAVMonitorSnsr(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVMonitorSnsr, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVMonitorSwitch() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVMonitorSwitch);
    }

    public void setCfgLogicalInVAVMonitorSwitch(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVMonitorSwitch, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVOccSensor() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVOccSensor);
    }

    public void setCfgLogicalInVAVOccSensor(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVOccSensor, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVWindowOpen() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVWindowOpen);
    }

    public void setCfgLogicalInVAVWindowOpen(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVWindowOpen, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVHtgClgChgOvr() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVHtgClgChgOvr);
    }

    public void setCfgLogicalInVAVHtgClgChgOvr(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVHtgClgChgOvr, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVWallModOvrdBut() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVWallModOvrdBut);
    }

    public void setCfgLogicalInVAVWallModOvrdBut(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVWallModOvrdBut, obj, null);
    }

    public BBacnetEnumObject getCfgLogicalInVAVPeriphHtgMin() {
        return (BBacnetEnumObject) get(CfgLogicalInVAVPeriphHtgMin);
    }

    public void setCfgLogicalInVAVPeriphHtgMin(BBacnetEnumObject obj) {
        set(CfgLogicalInVAVPeriphHtgMin, obj, null);
    }

    /*- Wall Module -*/
    public BBacnetEnumObject getCfgZioWallModClkFormat() {
        // The wall-module accessors mix two slot types. The clock-format, temperature-unit and
        // occupancy-sensor slots are enums, and the remaining slots in this group are floats.
        return (BBacnetEnumObject) get(CfgZioWallModClkFormat);
    }

    public void setCfgZioWallModClkFormat(BBacnetEnumObject obj) {
        set(CfgZioWallModClkFormat, obj, null);
    }

    public BBacnetEnumObject getCfgZioWallModTempUnits() {
        return (BBacnetEnumObject) get(CfgZioWallModTempUnits);
    }

    public void setCfgZioWallModTempUnits(BBacnetEnumObject obj) {
        set(CfgZioWallModTempUnits, obj, null);
    }

    /**
     * This getter returns the whole float object, not a primitive. Callers must read the value
     * from the returned object.
     */
    public BBacnetFloatObject getCfgZioWallModPassword() {
        return (BBacnetFloatObject) get(CfgZioWallModPassword);
    }

    public void setCfgZioWallModPassword(BBacnetFloatObject obj) {
        set(CfgZioWallModPassword, obj, null);
    }

    public BBacnetFloatObject getCfgZioWallModTempOffset() {
        return (BBacnetFloatObject) get(CfgZioWallModTempOffset);
    }

    public void setCfgZioWallModTempOffset(BBacnetFloatObject obj) {
        set(CfgZioWallModTempOffset, obj, null);
    }

    public BBacnetFloatObject getCfgZioWallModRhOffset() {
        return (BBacnetFloatObject) get(CfgZioWallModRhOffset);
    }

    public void setCfgZioWallModRhOffset(BBacnetFloatObject obj) {
        set(CfgZioWallModRhOffset, obj, null);
    }

    public BBacnetFloatObject getCfgZioWallModSysMode() {
        return (BBacnetFloatObject) get(CfgZioWallModSysMode);
    }

    public void setCfgZioWallModSysMode(BBacnetFloatObject obj) {
        set(CfgZioWallModSysMode, obj, null);
    }

    public BBacnetFloatObject getCfgZioWallModFan() {
        return (BBacnetFloatObject) get(CfgZioWallModFan);
    }

    public void setCfgZioWallModFan(BBacnetFloatObject obj) {
        set(CfgZioWallModFan, obj, null);
    }

    public BBacnetFloatObject getCfgZioWallModUserSched() {
        return (BBacnetFloatObject) get(CfgZioWallModUserSched);
    }

    public void setCfgZioWallModUserSched(BBacnetFloatObject obj) {
        set(CfgZioWallModUserSched, obj, null);
    }

    public BBacnetFloatObject getCfgSBusSnsrTempOffset() {
        return (BBacnetFloatObject) get(CfgSBusSnsrTempOffset);
    }

    public void setCfgSBusSnsrTempOffset(BBacnetFloatObject obj) {
        set(CfgSBusSnsrTempOffset, obj, null);
    }

    public BBacnetFloatObject getCfgSBusSnsrRhOffset() {
        return (BBacnetFloatObject) get(CfgSBusSnsrRhOffset);
    }

    public void setCfgSBusSnsrRhOffset(BBacnetFloatObject obj) {
        set(CfgSBusSnsrRhOffset, obj, null);
    }

    public BBacnetEnumObject getCfgOccSensorOp() {
        return (BBacnetEnumObject) get(CfgOccSensorOp);
    }

    public void setCfgOccSensorOp(BBacnetEnumObject obj) {
        set(CfgOccSensorOp, obj, null);
    }

    /**
     * Unlike its float neighbours, this slot starts at 1.00, so a fresh struct reports 1.00 here.
     */
    public BBacnetFloatObject getCfgSBusSnsrC7400Disable() {
        return (BBacnetFloatObject) get(CfgSBusSnsrC7400Disable);
    }

    public void setCfgSBusSnsrC7400Disable(BBacnetFloatObject obj) {
        set(CfgSBusSnsrC7400Disable, obj, null);
    }

    /**
     * The UI getters cast to BBacnetEnumObject because their defaults are built from BUIEnum.
     */
    public BBacnetEnumObject getCfgUI1() {
        return (BBacnetEnumObject) get(CfgUI1);
    }

    public void setCfgUI1(BBacnetEnumObject obj) {
        set(CfgUI1, obj, null);
    }

    public BBacnetEnumObject getCfgUI2() {
        return (BBacnetEnumObject) get(CfgUI2);
    }

    public void setCfgUI2(BBacnetEnumObject obj) {
        set(CfgUI2, obj, null);
    }

    public BBacnetEnumObject getCfgUI3() {
        return (BBacnetEnumObject) get(CfgUI3);
    }

    public void setCfgUI3(BBacnetEnumObject obj) {
        set(CfgUI3, obj, null);
    }

    public BBacnetEnumObject getCfgUI4() {
        return (BBacnetEnumObject) get(CfgUI4);
    }

    public void setCfgUI4(BBacnetEnumObject obj) {
        set(CfgUI4, obj, null);
    }

    /**
     * The framework uses this to identify the struct. It returns the TYPE registered once in the
     * static block.
     */
    public Type getType() {
        return TYPE;
    }
    /**
     * TYPE is assigned exactly once, when the class initializes. Sys.loadType binds it to the
     * class that loadClass resolves.
     */
    public static final Type TYPE;
    /**
     * This caches the resolved class for this struct. It is null when the static block first runs,
     * so the lookup always happens once.
     */
    static Class vavInputsViewPointClass;
    /**
     * This is filled lazily on the first toString call. Later calls reuse the cached class instead
     * of resolving the name again.
     */
    static Class bbacnetObjectClass;

    static {
        // class1 ends up holding BBacnetVAVInputsViewPoint itself. The name below denotes the
        // array type, and loadClass with false unwraps it.
        Class class1;
        if ((class1 = vavInputsViewPointClass) == null) {
            // Example trace: Class.forName on "[L…BBacnetVAVInputsViewPoint;" yields the
            // one-dimensional array class. Because isArray is false, getComponentType returns the
            // element class, and that class is stored in both class1 and the static field.
            class1 = vavInputsViewPointClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetVAVInputsViewPoint;", false);
        }
        // Sys.loadType needs the plain class, not the array class. That is why the component type
        // is taken above.
        TYPE = Sys.loadType(class1);
    }

    /**
     * The ctx argument is not used. Each child is rendered with a null context instead.
     */
    public String toString(Context ctx) {
        // With no BBacnetObject slots, the empty string is returned unchanged.
        String re = "";
        // SlotCursor.next(Class) advances only to slots whose value is an instance of the given
        // class. Slots of any other type are skipped, so the cast below cannot fail. The class
        // argument is resolved and cached here on first use, with the same array-name unwrapping
        // as the static block.
        for (SlotCursor loop = this.getSlots(); loop.next(bbacnetObjectClass == null ? bbacnetObjectClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetObject;", false) : bbacnetObjectClass);) {
            BBacnetObject object = (BBacnetObject) loop.get();
            // Each entry is prefixed, not suffixed, with a newline. A struct with two objects
            // therefore yields "\nA\nB": it has a leading line break and no trailing one.
            re += "\n" + object.toString(null);
        }
        // Entries follow the cursor's slot order, which is the order in which the properties are
        // declared above.
        return re;
    }

    /**
     * When isArray is true, the class named by className is returned as is. When it is false, the
     * component type of that class is returned, which is null if the name is not an array type.
     * Both call sites pass array names with false, so they get the element class.
     */
    static Class loadClass(String className, boolean isArray) {
        try {
            Class cls = Class.forName(className);
            // getComponentType is what turns "[L…;" into the class it names. Passing a non-array
            // name with false would return null here.
            return isArray ? cls : cls.getComponentType();
        } catch (ClassNotFoundException cnfe) {
            // A missing class surfaces as a NoClassDefFoundError, an Error rather than a checked
            // exception. During static initialization this aborts loading of the class. Inside
            // toString it propagates to the caller.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
