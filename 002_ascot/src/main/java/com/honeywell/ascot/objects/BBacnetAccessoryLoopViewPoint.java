/*
 * Defines a Niagara struct that groups the configuration points for two parallel loops, Acc1 and
 * Acc2, each wrapped as a BACnet enum or float object. Static Property slots are registered once
 * in the class initializer with default objects. Each get/set pair reads or writes one of those
 * slots through the framework's generic get and set rather than through Java fields. Acc2 repeats
 * Acc1's outputs, inputs, PID settings and setpoints with different defaults. The type is loaded
 * last, after every slot exists, and is cached for getType.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BAuxiliaryOutputEnum;
import com.honeywell.ascot.enums.BBacnetAccessoryLoopDisableEnum;
import com.honeywell.ascot.enums.BBacnetAccessoryLoopOccSensorEnum;
import com.honeywell.ascot.enums.BBacnetAccessoryLoopResetSensorEnum;
import com.honeywell.ascot.enums.BBacnetAccessoryLoopSensorEnum;
import com.honeywell.ascot.enums.BBacnetAccessoryLoopSetpointEnum;
import com.honeywell.ascot.enums.BDigitalOutputEnum;
import com.honeywell.ascot.enums.BModulatingOutputEnum;
import com.honeywell.ascot.enums.BStageControlActionEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Extends BStruct, so all its state lives in the framework-managed property slots declared below
 * and not in instance fields.
 */
public class BBacnetAccessoryLoopViewPoint extends BStruct
{

    /**
     * Has no body; a new instance takes its slot values from the default objects passed to
     * newProperty in the static block.
     */
    public BBacnetAccessoryLoopViewPoint()
    {
    }

    /**
     * Reads the slot through BComplex.get and casts the result; the cast throws ClassCastException
     * if the slot ever holds a value that is not a BBacnetEnumObject.
     */
    public BBacnetEnumObject getCfgLogicalOutAcc1Stg1()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc1Stg1);
    }

    /**
     * Writes through the framework with a null context argument, so the change goes through the
     * slot machinery rather than a plain field assignment.
     */
    public void setCfgLogicalOutAcc1Stg1(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc1Stg1, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc1Stg2()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc1Stg2);
    }

    public void setCfgLogicalOutAcc1Stg2(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc1Stg2, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc1Stg3()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc1Stg3);
    }

    public void setCfgLogicalOutAcc1Stg3(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc1Stg3, v, null);
    }

    /**
     * Same pattern as the three stage getters, but this slot's default is a separate
     * digital-output enum object with its own numeric first argument.
     */
    public BBacnetEnumObject getCfgLogicalOutAcc1Aux()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc1Aux);
    }

    public void setCfgLogicalOutAcc1Aux(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc1Aux, v, null);
    }

    /**
     * The default for this slot is built from BModulatingOutputEnum, not BDigitalOutputEnum, so
     * its value range differs from the stage and aux outputs.
     */
    public BBacnetEnumObject getCfgLogicalOutAcc1Mod()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc1Mod);
    }

    public void setCfgLogicalOutAcc1Mod(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc1Mod, v, null);
    }

    /**
     * The Acc2 output accessors mirror Acc1's five one for one; only the slot they address
     * differs.
     */
    public BBacnetEnumObject getCfgLogicalOutAcc2Stg1()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc2Stg1);
    }

    public void setCfgLogicalOutAcc2Stg1(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc2Stg1, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc2Stg2()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc2Stg2);
    }

    public void setCfgLogicalOutAcc2Stg2(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc2Stg2, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc2Stg3()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc2Stg3);
    }

    public void setCfgLogicalOutAcc2Stg3(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc2Stg3, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc2Aux()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc2Aux);
    }

    public void setCfgLogicalOutAcc2Aux(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc2Aux, v, null);
    }

    public BBacnetEnumObject getCfgLogicalOutAcc2Mod()
    {
        return (BBacnetEnumObject)get(CfgLogicalOutAcc2Mod);
    }

    public void setCfgLogicalOutAcc2Mod(BBacnetEnumObject v)
    {
        set(CfgLogicalOutAcc2Mod, v, null);
    }

    /**
     * The logical-input accessors each wrap a different loop enum type, so the ranges of the five
     * input slots are not interchangeable.
     */
    public BBacnetEnumObject getCfgLogicalInAcc1Sensor()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc1Sensor);
    }

    public void setCfgLogicalInAcc1Sensor(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc1Sensor, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc1Setpoint()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc1Setpoint);
    }

    public void setCfgLogicalInAcc1Setpoint(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc1Setpoint, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc1Reset()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc1Reset);
    }

    public void setCfgLogicalInAcc1Reset(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc1Reset, v, null);
    }

    /**
     * Its default object is built from BBacnetAccessoryLoopDisableEnum.Undefined and that enum's
     * range.
     */
    public BBacnetEnumObject getCfgLogicalInAcc1Disable()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc1Disable);
    }

    public void setCfgLogicalInAcc1Disable(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc1Disable, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc1Occ()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc1Occ);
    }

    public void setCfgLogicalInAcc1Occ(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc1Occ, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc2Sensor()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc2Sensor);
    }

    public void setCfgLogicalInAcc2Sensor(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc2Sensor, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc2Setpoint()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc2Setpoint);
    }

    public void setCfgLogicalInAcc2Setpoint(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc2Setpoint, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc2Reset()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc2Reset);
    }

    public void setCfgLogicalInAcc2Reset(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc2Reset, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc2Disable()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc2Disable);
    }

    public void setCfgLogicalInAcc2Disable(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc2Disable, v, null);
    }

    public BBacnetEnumObject getCfgLogicalInAcc2Occ()
    {
        return (BBacnetEnumObject)get(CfgLogicalInAcc2Occ);
    }

    public void setCfgLogicalInAcc2Occ(BBacnetEnumObject v)
    {
        set(CfgLogicalInAcc2Occ, v, null);
    }

    /**
     * Float slots follow the same get-and-cast pattern, casting to BBacnetFloatObject; the Acc1
     * default for this slot is 7.
     */
    public BBacnetFloatObject getCfgAcc1PidTR()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidTR);
    }

    public void setCfgAcc1PidTR(BBacnetFloatObject v)
    {
        set(CfgAcc1PidTR, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidIT()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidIT);
    }

    public void setCfgAcc1PidIT(BBacnetFloatObject v)
    {
        set(CfgAcc1PidIT, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidDT()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidDT);
    }

    public void setCfgAcc1PidDT(BBacnetFloatObject v)
    {
        set(CfgAcc1PidDT, v, null);
    }

    /**
     * This is one of the two enum-typed slots inside the float-heavy PID group; its default is
     * BAuxiliaryOutputEnum.Continuous, not Undefined.
     */
    public BBacnetEnumObject getCfgAcc1PidAuxDO()
    {
        return (BBacnetEnumObject)get(CfgAcc1PidAuxDO);
    }

    public void setCfgAcc1PidAuxDO(BBacnetEnumObject v)
    {
        set(CfgAcc1PidAuxDO, v, null);
    }

    /**
     * Default 200, set in the static block; the Acc2 counterpart has the same default.
     */
    public BBacnetFloatObject getCfgAcc1PidAuxDOMod()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidAuxDOMod);
    }

    public void setCfgAcc1PidAuxDOMod(BBacnetFloatObject v)
    {
        set(CfgAcc1PidAuxDOMod, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidAuxDOMinOff()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidAuxDOMinOff);
    }

    public void setCfgAcc1PidAuxDOMinOff(BBacnetFloatObject v)
    {
        set(CfgAcc1PidAuxDOMinOff, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidAuxDORunOn()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidAuxDORunOn);
    }

    public void setCfgAcc1PidAuxDORunOn(BBacnetFloatObject v)
    {
        set(CfgAcc1PidAuxDORunOn, v, null);
    }

    /**
     * Min-on and min-off both default to 300 for both loops.
     */
    public BBacnetFloatObject getCfgAcc1PidMinOn()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidMinOn);
    }

    public void setCfgAcc1PidMinOn(BBacnetFloatObject v)
    {
        set(CfgAcc1PidMinOn, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidMinOff()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidMinOff);
    }

    public void setCfgAcc1PidMinOff(BBacnetFloatObject v)
    {
        set(CfgAcc1PidMinOff, v, null);
    }

    public BBacnetFloatObject getCfgAcc1PidIStgOn()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidIStgOn);
    }

    public void setCfgAcc1PidIStgOn(BBacnetFloatObject v)
    {
        set(CfgAcc1PidIStgOn, v, null);
    }

    /**
     * The stage count is held as a float object; its default is built from the integer literal 3.
     */
    public BBacnetFloatObject getCfgAcc1PidStages()
    {
        return (BBacnetFloatObject)get(CfgAcc1PidStages);
    }

    public void setCfgAcc1PidStages(BBacnetFloatObject v)
    {
        set(CfgAcc1PidStages, v, null);
    }

    /**
     * The default is BStageControlActionEnum.ThermostatWith3CPH with that constant's range, the
     * same for Acc2.
     */
    public BBacnetEnumObject getCfgAcc1PidTstat()
    {
        return (BBacnetEnumObject)get(CfgAcc1PidTstat);
    }

    public void setCfgAcc1PidTstat(BBacnetEnumObject v)
    {
        set(CfgAcc1PidTstat, v, null);
    }

    /**
     * The three Acc1 setpoints default to 74, 76 and 78, each 2 above the one before.
     */
    public BBacnetFloatObject getCfgAcc1SetPtsOcc()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsOcc);
    }

    public void setCfgAcc1SetPtsOcc(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsOcc, v, null);
    }

    public BBacnetFloatObject getCfgAcc1SetPtsStdby()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsStdby);
    }

    public void setCfgAcc1SetPtsStdby(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsStdby, v, null);
    }

    public BBacnetFloatObject getCfgAcc1SetPtsUnOcc()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsUnOcc);
    }

    public void setCfgAcc1SetPtsUnOcc(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsUnOcc, v, null);
    }

    /**
     * Defaults to 65 for both loops, while the max-reset-sensor slot defaults to -10.
     */
    public BBacnetFloatObject getCfgAcc1SetPtsMinResetSnsrVal()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsMinResetSnsrVal);
    }

    public void setCfgAcc1SetPtsMinResetSnsrVal(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsMinResetSnsrVal, v, null);
    }

    public BBacnetFloatObject getCfgAcc1SetPtsOccMaxResetSnsrVal()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsOccMaxResetSnsrVal);
    }

    public void setCfgAcc1SetPtsOccMaxResetSnsrVal(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsOccMaxResetSnsrVal, v, null);
    }

    /**
     * Both reset-amount slots default to 0.0 in each loop.
     */
    public BBacnetFloatObject getCfgAcc1SetPtsOccMinResetAmnt()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsOccMinResetAmnt);
    }

    public void setCfgAcc1SetPtsOccMinResetAmnt(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsOccMinResetAmnt, v, null);
    }

    public BBacnetFloatObject getCfgAcc1SetPtsOccMaxResetAmnt()
    {
        return (BBacnetFloatObject)get(CfgAcc1SetPtsOccMaxResetAmnt);
    }

    public void setCfgAcc1SetPtsOccMaxResetAmnt(BBacnetFloatObject v)
    {
        set(CfgAcc1SetPtsOccMaxResetAmnt, v, null);
    }

    /**
     * The Acc2 PID accessors mirror Acc1's, but this slot defaults to -7, the negation of Acc1's
     * 7.
     */
    public BBacnetFloatObject getCfgAcc2PidTR()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidTR);
    }

    public void setCfgAcc2PidTR(BBacnetFloatObject v)
    {
        set(CfgAcc2PidTR, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidIT()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidIT);
    }

    public void setCfgAcc2PidIT(BBacnetFloatObject v)
    {
        set(CfgAcc2PidIT, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidDT()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidDT);
    }

    public void setCfgAcc2PidDT(BBacnetFloatObject v)
    {
        set(CfgAcc2PidDT, v, null);
    }

    public BBacnetEnumObject getCfgAcc2PidAuxDO()
    {
        return (BBacnetEnumObject)get(CfgAcc2PidAuxDO);
    }

    public void setCfgAcc2PidAuxDO(BBacnetEnumObject v)
    {
        set(CfgAcc2PidAuxDO, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidAuxDOMod()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidAuxDOMod);
    }

    public void setCfgAcc2PidAuxDOMod(BBacnetFloatObject v)
    {
        set(CfgAcc2PidAuxDOMod, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidAuxDOMinOff()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidAuxDOMinOff);
    }

    public void setCfgAcc2PidAuxDOMinOff(BBacnetFloatObject v)
    {
        set(CfgAcc2PidAuxDOMinOff, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidAuxDORunOn()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidAuxDORunOn);
    }

    public void setCfgAcc2PidAuxDORunOn(BBacnetFloatObject v)
    {
        set(CfgAcc2PidAuxDORunOn, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidMinOn()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidMinOn);
    }

    public void setCfgAcc2PidMinOn(BBacnetFloatObject v)
    {
        set(CfgAcc2PidMinOn, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidMinOff()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidMinOff);
    }

    public void setCfgAcc2PidMinOff(BBacnetFloatObject v)
    {
        set(CfgAcc2PidMinOff, v, null);
    }

    /**
     * The method and property name use a lowercase "stg" here, unlike Acc1's IStgOn, so callers
     * must use each spelling exactly as declared.
     */
    public BBacnetFloatObject getCfgAcc2PidIstgOn()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidIstgOn);
    }

    public void setCfgAcc2PidIstgOn(BBacnetFloatObject v)
    {
        set(CfgAcc2PidIstgOn, v, null);
    }

    public BBacnetFloatObject getCfgAcc2PidStages()
    {
        return (BBacnetFloatObject)get(CfgAcc2PidStages);
    }

    public void setCfgAcc2PidStages(BBacnetFloatObject v)
    {
        set(CfgAcc2PidStages, v, null);
    }

    public BBacnetEnumObject getCfgAcc2PidTstat()
    {
        return (BBacnetEnumObject)get(CfgAcc2PidTstat);
    }

    public void setCfgAcc2PidTstat(BBacnetEnumObject v)
    {
        set(CfgAcc2PidTstat, v, null);
    }

    /**
     * The three Acc2 setpoints default to 70, 68 and 66, each 2 below the one before, the reverse
     * of Acc1's rising sequence.
     */
    public BBacnetFloatObject getCfgAcc2SetPtsOcc()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsOcc);
    }

    public void setCfgAcc2SetPtsOcc(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsOcc, v, null);
    }

    public BBacnetFloatObject getCfgAcc2SetPtsStdby()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsStdby);
    }

    public void setCfgAcc2SetPtsStdby(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsStdby, v, null);
    }

    public BBacnetFloatObject getCfgAcc2SetPtsUnOcc()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsUnOcc);
    }

    public void setCfgAcc2SetPtsUnOcc(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsUnOcc, v, null);
    }

    public BBacnetFloatObject getCfgAcc2SetPtsMinResetSnsrVal()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsMinResetSnsrVal);
    }

    public void setCfgAcc2SetPtsMinResetSnsrVal(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsMinResetSnsrVal, v, null);
    }

    public BBacnetFloatObject getCfgAcc2SetPtsOccMaxResetSnsrVal()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsOccMaxResetSnsrVal);
    }

    public void setCfgAcc2SetPtsOccMaxResetSnsrVal(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsOccMaxResetSnsrVal, v, null);
    }

    public BBacnetFloatObject getCfgAcc2SetPtsOccMinResetAmnt()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsOccMinResetAmnt);
    }

    public void setCfgAcc2SetPtsOccMinResetAmnt(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsOccMinResetAmnt, v, null);
    }

    /**
     * Last of the accessor pairs; the slot it reads is also the last Property assigned in the
     * static block.
     */
    public BBacnetFloatObject getCfgAcc2SetPtsOccMaxResetAmnt()
    {
        return (BBacnetFloatObject)get(CfgAcc2SetPtsOccMaxResetAmnt);
    }

    public void setCfgAcc2SetPtsOccMaxResetAmnt(BBacnetFloatObject v)
    {
        set(CfgAcc2SetPtsOccMaxResetAmnt, v, null);
    }

    /**
     * Returns the type cached in the static block; TYPE is only non-null once that block has run
     * to the end.
     */
    public Type getType()
    {
        return TYPE;
    }

    // Loads a class by name; unless keepArray is set, an array class name yields its component type.
    static Class lookupClass(String className, boolean keepArray)
    {
        // Class.forName throws the checked ClassNotFoundException, which the catch converts into
        // an error.
        try
        {
            // Worked case from the static block: the array name
            // "[Lcom.honeywell.ascot.objects.BBacnetAccessoryLoopViewPoint;" loads the class
            // BBacnetAccessoryLoopViewPoint[].
            Class loaded = Class.forName(className);
            // With keepArray false, getComponentType turns BBacnetAccessoryLoopViewPoint[] into
            // BBacnetAccessoryLoopViewPoint. A name that is not an array would yield null here.
            if(!keepArray)
                loaded = loaded.getComponentType();
            // With keepArray true, the loaded class is returned unchanged, so an array name gives
            // back the array class itself.
            return loaded;
        }
        catch(ClassNotFoundException e)
        {
            // Only the exception's message is carried over; the original exception is not attached
            // as a cause.
            String message = e.getMessage();
            // NoClassDefFoundError is unchecked, so a failed lookup inside the static initializer
            // aborts class initialization instead of needing a throws clause.
            throw new NoClassDefFoundError(message);
        }
    }

    /**
     * Each Property is the framework handle for one slot; the getters and setters pass these
     * handles to get and set, so they must be assigned before any accessor runs.
     */
    public static final Property CfgLogicalOutAcc1Stg1;
    public static final Property CfgLogicalOutAcc1Stg2;
    public static final Property CfgLogicalOutAcc1Stg3;
    public static final Property CfgLogicalOutAcc1Aux;
    public static final Property CfgLogicalOutAcc1Mod;
    public static final Property CfgLogicalOutAcc2Stg1;
    public static final Property CfgLogicalOutAcc2Stg2;
    public static final Property CfgLogicalOutAcc2Stg3;
    public static final Property CfgLogicalOutAcc2Aux;
    public static final Property CfgLogicalOutAcc2Mod;
    public static final Property CfgLogicalInAcc1Sensor;
    public static final Property CfgLogicalInAcc1Setpoint;
    public static final Property CfgLogicalInAcc1Reset;
    public static final Property CfgLogicalInAcc1Disable;
    public static final Property CfgLogicalInAcc1Occ;
    public static final Property CfgLogicalInAcc2Sensor;
    public static final Property CfgLogicalInAcc2Setpoint;
    public static final Property CfgLogicalInAcc2Reset;
    public static final Property CfgLogicalInAcc2Disable;
    public static final Property CfgLogicalInAcc2Occ;
    /**
     * The PID group is a mix of float slots and two enum slots, AuxDO and Tstat.
     */
    public static final Property CfgAcc1PidTR;
    public static final Property CfgAcc1PidIT;
    public static final Property CfgAcc1PidDT;
    public static final Property CfgAcc1PidAuxDO;
    public static final Property CfgAcc1PidAuxDOMod;
    public static final Property CfgAcc1PidAuxDOMinOff;
    public static final Property CfgAcc1PidAuxDORunOn;
    public static final Property CfgAcc1PidMinOn;
    public static final Property CfgAcc1PidMinOff;
    public static final Property CfgAcc1PidIStgOn;
    public static final Property CfgAcc1PidStages;
    public static final Property CfgAcc1PidTstat;
    /**
     * The setpoint group holds seven float slots per loop.
     */
    public static final Property CfgAcc1SetPtsOcc;
    public static final Property CfgAcc1SetPtsStdby;
    public static final Property CfgAcc1SetPtsUnOcc;
    public static final Property CfgAcc1SetPtsMinResetSnsrVal;
    public static final Property CfgAcc1SetPtsOccMaxResetSnsrVal;
    public static final Property CfgAcc1SetPtsOccMinResetAmnt;
    public static final Property CfgAcc1SetPtsOccMaxResetAmnt;
    public static final Property CfgAcc2PidTR;
    public static final Property CfgAcc2PidIT;
    public static final Property CfgAcc2PidDT;
    public static final Property CfgAcc2PidAuxDO;
    public static final Property CfgAcc2PidAuxDOMod;
    public static final Property CfgAcc2PidAuxDOMinOff;
    public static final Property CfgAcc2PidAuxDORunOn;
    public static final Property CfgAcc2PidMinOn;
    public static final Property CfgAcc2PidMinOff;
    public static final Property CfgAcc2PidIstgOn;
    public static final Property CfgAcc2PidStages;
    public static final Property CfgAcc2PidTstat;
    public static final Property CfgAcc2SetPtsOcc;
    public static final Property CfgAcc2SetPtsStdby;
    public static final Property CfgAcc2SetPtsUnOcc;
    public static final Property CfgAcc2SetPtsMinResetSnsrVal;
    public static final Property CfgAcc2SetPtsOccMaxResetSnsrVal;
    public static final Property CfgAcc2SetPtsOccMinResetAmnt;
    public static final Property CfgAcc2SetPtsOccMaxResetAmnt;
    /**
     * Set once, at the end of the static block, from the class resolved through lookupClass.
     */
    public static final Type TYPE;
    /**
     * Caches the resolved class; the static block looks it up only when this is still null.
     */
    static Class typeClass;

    /**
     * Order matters here: every Property is created first, and TYPE is loaded last, so all slots
     * exist before the type is built.
     */
    static 
    {
        // Each call passes the same first argument 4 and a null third argument; the default
        // object's first constructor argument differs for every slot in this block.
        CfgLogicalOutAcc1Stg1 = newProperty(4, new BBacnetEnumObject(1563, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc1Stg2 = newProperty(4, new BBacnetEnumObject(1564, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc1Stg3 = newProperty(4, new BBacnetEnumObject(1565, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc1Aux = newProperty(4, new BBacnetEnumObject(1566, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        // Only the two Mod outputs use BModulatingOutputEnum; the other eight output slots use
        // BDigitalOutputEnum.
        CfgLogicalOutAcc1Mod = newProperty(4, new BBacnetEnumObject(1578, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc2Stg1 = newProperty(4, new BBacnetEnumObject(1567, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc2Stg2 = newProperty(4, new BBacnetEnumObject(1570, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc2Stg3 = newProperty(4, new BBacnetEnumObject(1568, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc2Aux = newProperty(4, new BBacnetEnumObject(1569, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
        CfgLogicalOutAcc2Mod = newProperty(4, new BBacnetEnumObject(1577, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
        // Input defaults use a three-argument BBacnetEnumObject constructor, while the output
        // defaults above also pass a fourth argument, -1.
        CfgLogicalInAcc1Sensor = newProperty(4, new BBacnetEnumObject(1445, BBacnetAccessoryLoopSensorEnum.Undefined, BBacnetAccessoryLoopSensorEnum.Undefined.getRange()), null);
        CfgLogicalInAcc1Setpoint = newProperty(4, new BBacnetEnumObject(1446, BBacnetAccessoryLoopSetpointEnum.Undefined, BBacnetAccessoryLoopSetpointEnum.Undefined.getRange()), null);
        CfgLogicalInAcc1Reset = newProperty(4, new BBacnetEnumObject(1447, BBacnetAccessoryLoopResetSensorEnum.Undefined, BBacnetAccessoryLoopResetSensorEnum.Undefined.getRange()), null);
        CfgLogicalInAcc1Disable = newProperty(4, new BBacnetEnumObject(1422, BBacnetAccessoryLoopDisableEnum.Undefined, BBacnetAccessoryLoopDisableEnum.Undefined.getRange()), null);
        CfgLogicalInAcc1Occ = newProperty(4, new BBacnetEnumObject(1424, BBacnetAccessoryLoopOccSensorEnum.Undefined, BBacnetAccessoryLoopOccSensorEnum.Undefined.getRange()), null);
        CfgLogicalInAcc2Sensor = newProperty(4, new BBacnetEnumObject(1448, BBacnetAccessoryLoopSensorEnum.Undefined, BBacnetAccessoryLoopSensorEnum.Undefined.getRange()), null);
        CfgLogicalInAcc2Setpoint = newProperty(4, new BBacnetEnumObject(1449, BBacnetAccessoryLoopSetpointEnum.Undefined, BBacnetAccessoryLoopSetpointEnum.Undefined.getRange()), null);
        CfgLogicalInAcc2Reset = newProperty(4, new BBacnetEnumObject(1450, BBacnetAccessoryLoopResetSensorEnum.Undefined, BBacnetAccessoryLoopResetSensorEnum.Undefined.getRange()), null);
        CfgLogicalInAcc2Disable = newProperty(4, new BBacnetEnumObject(1423, BBacnetAccessoryLoopDisableEnum.Undefined, BBacnetAccessoryLoopDisableEnum.Undefined.getRange()), null);
        CfgLogicalInAcc2Occ = newProperty(4, new BBacnetEnumObject(1425, BBacnetAccessoryLoopOccSensorEnum.Undefined, BBacnetAccessoryLoopOccSensorEnum.Undefined.getRange()), null);
        // Float defaults use a two-argument BBacnetFloatObject constructor: the numeric first
        // argument and then the default value, here 7.
        CfgAcc1PidTR = newProperty(4, new BBacnetFloatObject(1221, 7F), null);
        // Integral default 1650 and derivative default 0.0, the same in both loops.
        CfgAcc1PidIT = newProperty(4, new BBacnetFloatObject(1222, 1650F), null);
        CfgAcc1PidDT = newProperty(4, new BBacnetFloatObject(1223, 0.0F), null);
        // Built from the Continuous constant and its own range, so the slot's allowed values are
        // those of BAuxiliaryOutputEnum.
        CfgAcc1PidAuxDO = newProperty(4, new BBacnetEnumObject(1224, BAuxiliaryOutputEnum.Continuous, BAuxiliaryOutputEnum.Continuous.getRange()), null);
        CfgAcc1PidAuxDOMod = newProperty(4, new BBacnetFloatObject(1225, 200F), null);
        CfgAcc1PidAuxDOMinOff = newProperty(4, new BBacnetFloatObject(1226, 30F), null);
        CfgAcc1PidAuxDORunOn = newProperty(4, new BBacnetFloatObject(1227, 0.0F), null);
        CfgAcc1PidMinOn = newProperty(4, new BBacnetFloatObject(1228, 300F), null);
        CfgAcc1PidMinOff = newProperty(4, new BBacnetFloatObject(1229, 300F), null);
        CfgAcc1PidIStgOn = newProperty(4, new BBacnetFloatObject(1230, 60F), null);
        // The integer 3 is passed where the other float defaults pass float literals.
        CfgAcc1PidStages = newProperty(4, new BBacnetFloatObject(1231, 3), null);
        CfgAcc1PidTstat = newProperty(4, new BBacnetEnumObject(1232, BStageControlActionEnum.ThermostatWith3CPH, BStageControlActionEnum.ThermostatWith3CPH.getRange()), null);
        // Worked defaults for Acc1: 74, 76, 78 for the three occupancy states, compared with 70,
        // 68, 66 for Acc2 below.
        CfgAcc1SetPtsOcc = newProperty(4, new BBacnetFloatObject(1233, 74F), null);
        CfgAcc1SetPtsStdby = newProperty(4, new BBacnetFloatObject(1234, 76F), null);
        CfgAcc1SetPtsUnOcc = newProperty(4, new BBacnetFloatObject(1235, 78F), null);
        CfgAcc1SetPtsMinResetSnsrVal = newProperty(4, new BBacnetFloatObject(1236, 65F), null);
        // The max-reset-sensor default is -10, below the min-reset-sensor default of 65 on the
        // line above, in both loops.
        CfgAcc1SetPtsOccMaxResetSnsrVal = newProperty(4, new BBacnetFloatObject(1237, -10F), null);
        CfgAcc1SetPtsOccMinResetAmnt = newProperty(4, new BBacnetFloatObject(1238, 0.0F), null);
        CfgAcc1SetPtsOccMaxResetAmnt = newProperty(4, new BBacnetFloatObject(1239, 0.0F), null);
        // The Acc2 block starts here and keeps the same order of slots as Acc1, with this slot's
        // default at -7.
        CfgAcc2PidTR = newProperty(4, new BBacnetFloatObject(1240, -7F), null);
        CfgAcc2PidIT = newProperty(4, new BBacnetFloatObject(1241, 1650F), null);
        CfgAcc2PidDT = newProperty(4, new BBacnetFloatObject(1242, 0.0F), null);
        CfgAcc2PidAuxDO = newProperty(4, new BBacnetEnumObject(1243, BAuxiliaryOutputEnum.Continuous, BAuxiliaryOutputEnum.Continuous.getRange()), null);
        CfgAcc2PidAuxDOMod = newProperty(4, new BBacnetFloatObject(1244, 200F), null);
        CfgAcc2PidAuxDOMinOff = newProperty(4, new BBacnetFloatObject(1245, 30F), null);
        CfgAcc2PidAuxDORunOn = newProperty(4, new BBacnetFloatObject(1246, 0.0F), null);
        CfgAcc2PidMinOn = newProperty(4, new BBacnetFloatObject(1247, 300F), null);
        CfgAcc2PidMinOff = newProperty(4, new BBacnetFloatObject(1248, 300F), null);
        CfgAcc2PidIstgOn = newProperty(4, new BBacnetFloatObject(1249, 60F), null);
        CfgAcc2PidStages = newProperty(4, new BBacnetFloatObject(1250, 3), null);
        CfgAcc2PidTstat = newProperty(4, new BBacnetEnumObject(1251, BStageControlActionEnum.ThermostatWith3CPH, BStageControlActionEnum.ThermostatWith3CPH.getRange()), null);
        // Unlike Acc1, the Acc2 setpoint defaults fall from occupied to unoccupied.
        CfgAcc2SetPtsOcc = newProperty(4, new BBacnetFloatObject(1252, 70F), null);
        CfgAcc2SetPtsStdby = newProperty(4, new BBacnetFloatObject(1253, 68F), null);
        CfgAcc2SetPtsUnOcc = newProperty(4, new BBacnetFloatObject(1254, 66F), null);
        CfgAcc2SetPtsMinResetSnsrVal = newProperty(4, new BBacnetFloatObject(1255, 65F), null);
        CfgAcc2SetPtsOccMaxResetSnsrVal = newProperty(4, new BBacnetFloatObject(1256, -10F), null);
        CfgAcc2SetPtsOccMinResetAmnt = newProperty(4, new BBacnetFloatObject(1257, 0.0F), null);
        CfgAcc2SetPtsOccMaxResetAmnt = newProperty(4, new BBacnetFloatObject(1258, 0.0F), null);
        // Holds the resolved class; it is read from typeClass first so that the lookup runs only
        // when nothing is cached.
        Class class1;
        // The assignment inside the condition reads the cache; on a miss, the nested assignment
        // stores the looked-up class into both typeClass and class1 in one expression.
        if((class1 = typeClass) == null)
            class1 = typeClass = lookupClass("[Lcom.honeywell.ascot.objects.BBacnetAccessoryLoopViewPoint;", false);
        // Sys.loadType registers the framework type for this class; it runs only after every
        // Property above has been assigned.
        TYPE = Sys.loadType(class1);
    }
}
