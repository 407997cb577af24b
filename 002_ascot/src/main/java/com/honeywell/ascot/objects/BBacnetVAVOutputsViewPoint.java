/*
 * Holds a fixed set of VAV output configuration points as frozen properties of a Baja struct. Each
 * point is either a BBacnetEnumObject or a BBacnetFloatObject, built with its own integer and a
 * default value. Callers read and replace points through one typed getter and setter per property,
 * and each of these goes straight to the struct's generic get and set. toString walks the struct's
 * slots and joins the text of every BBacnetObject value it finds. TYPE registers the class with
 * the type system so that getType can report it. No state is kept beyond the property values
 * themselves.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BBacnetAnalogOutputRangeEnum;
import com.honeywell.ascot.enums.BBacnetAutoSynchronizationPositionEnum;
import com.honeywell.ascot.enums.BBacnetHeatSequenceEnum;
import com.honeywell.ascot.enums.BBacnetUnoccupiedSyncEnum;
import com.honeywell.ascot.enums.BDatControlForReheatEnum;
import com.honeywell.ascot.enums.BDigitalOutputEnum;
import com.honeywell.ascot.enums.BDigitalOutputTypeEnum;
import com.honeywell.ascot.enums.BFanTypesEnum;
import com.honeywell.ascot.enums.BFloatActionEnum;
import com.honeywell.ascot.enums.BFloatOpenCloseTypeEnum;
import com.honeywell.ascot.enums.BModulatingOutputEnum;
import com.honeywell.ascot.enums.BModulatingOutputWallModEnum;
import com.honeywell.ascot.enums.BReheatControlEnum;
import com.honeywell.ascot.enums.BReheatEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each public static Property below is a frozen slot created by newProperty with a flags value, a
 * freshly built default instance and null facets. The default instance is the value a new struct
 * starts with, and no two properties share one, so replacing one point's value leaves the others
 * alone.
 */
public class BBacnetVAVOutputsViewPoint extends BStruct
{
	/**
	 * The eleven digital-output points from here through CfgLogicalOutVAVFreePlsOff share one
	 * pattern. Each defaults to BDigitalOutputEnum.Undefined, takes its range from that default's
	 * getRange(), and passes a trailing -1. They differ only in the leading integer, which runs
	 * 1552 to 1562 in declaration order.
	 */
	public static final Property CfgLogicalOutVAVHtgStg1 = newProperty(4, new BBacnetEnumObject(1552, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVHtgStg2 = newProperty(4, new BBacnetEnumObject(1553, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVHtgStg3 = newProperty(4, new BBacnetEnumObject(1554, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVPeriphHtgStg = newProperty(4, new BBacnetEnumObject(1555, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFanDig = newProperty(4, new BBacnetEnumObject(1556, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVAuxDig = newProperty(4, new BBacnetEnumObject(1557, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVAuxPlsOn = newProperty(4, new BBacnetEnumObject(1558, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVAuxPlsOff = newProperty(4, new BBacnetEnumObject(1559, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFreeDig1 = newProperty(4, new BBacnetEnumObject(1560, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFreePlsOn = newProperty(4, new BBacnetEnumObject(1561, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFreePlsOff = newProperty(4, new BBacnetEnumObject(1562, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1), null);
	/**
	 * The modulating points use BModulatingOutputEnum. Their integers jump from 1562 to 1571, so
	 * they do not continue the digital block. Of these five, only CfgLogicalOutVAVClgDmpr starts
	 * at a value other than Undefined.
	 */
	public static final Property CfgLogicalOutVAVReheatMod = newProperty(4, new BBacnetEnumObject(1571, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
	/**
	 * This cooling damper point starts as Float1in, so a freshly made struct already reports it as
	 * assigned, while its four modulating neighbours report Undefined.
	 */
	public static final Property CfgLogicalOutVAVClgDmpr = newProperty(4, new BBacnetEnumObject(1572, BModulatingOutputEnum.Float1in, BModulatingOutputEnum.Float1in.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVPrphHtgMod = newProperty(4, new BBacnetEnumObject(1573, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFanMod = newProperty(4, new BBacnetEnumObject(1574, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
	public static final Property CfgLogicalOutVAVFreeMod = newProperty(4, new BBacnetEnumObject(1575, BModulatingOutputEnum.Undefined, BModulatingOutputEnum.Undefined.getRange(), -1), null);
	/**
	 * The LED point takes its values and range from the wall-module enum rather than
	 * BModulatingOutputEnum. From here down, every enum-object constructor call drops the trailing
	 * -1 used in the lines above.
	 */
	public static final Property CfgLogicalOutVAVLedMod = newProperty(4, new BBacnetEnumObject(1576, BModulatingOutputWallModEnum.Undefined, BModulatingOutputWallModEnum.Undefined.getRange()), null);
	/**
	 * Both analog output ranges default to AO_0_10vdcDir and use consecutive integers, 1219 and
	 * 1220.
	 */
	public static final Property CfgAO1AnalogRange = newProperty(4, new BBacnetEnumObject(1219, BBacnetAnalogOutputRangeEnum.AO_0_10vdcDir, BBacnetAnalogOutputRangeEnum.AO_0_10vdcDir.getRange()), null);
	public static final Property CfgAO2AnalogRange = newProperty(4, new BBacnetEnumObject(1220, BBacnetAnalogOutputRangeEnum.AO_0_10vdcDir, BBacnetAnalogOutputRangeEnum.AO_0_10vdcDir.getRange()), null);
	/**
	 * The three reheat settings are not declared in the order of their integers: CfgReheatConfig
	 * has 1328, CfgHeatingSequence has 1330 and CfgReheatControlConfig has 1329. Slot order and
	 * integer order therefore differ here.
	 */
	public static final Property CfgReheatConfig = newProperty(4, new BBacnetEnumObject(1328, BReheatEnum.CoolingOnly, BReheatEnum.CoolingOnly.getRange()), null);
	public static final Property CfgHeatingSequence = newProperty(4, new BBacnetEnumObject(1330, BBacnetHeatSequenceEnum.ReheatOnly, BBacnetHeatSequenceEnum.ReheatOnly.getRange()), null);
	public static final Property CfgReheatControlConfig = newProperty(4, new BBacnetEnumObject(1329, BReheatControlEnum.TempCtrlLoopReheatCtrl, BReheatControlEnum.TempCtrlLoopReheatCtrl.getRange()), null);
	/**
	 * CfgFanType is the only property declared with flags 0; every other property passes 4, so its
	 * slot flags differ from all the rest. It defaults to NoFan.
	 */
	public static final Property CfgFanType = newProperty(0, new BBacnetEnumObject(1289, BFanTypesEnum.NoFan, BFanTypesEnum.NoFan.getRange()), null);
	/**
	 * Float points take just the integer and a float default, with no range argument. This one
	 * starts at 0.0.
	 */
	public static final Property CfgPeripheralMinPos = newProperty(4, new BBacnetFloatObject(1331, 0.0F), null);
	/**
	 * Digital outputs DO1 to DO4 each get the same four properties: a type defaulting to
	 * BinaryOutput, then PWM period, zero and full values of 25.6, 0.1 and 25.5. By default 0.1 <
	 * 25.5 < 25.6, so both limits fall inside the period. The integers run 1272 to 1287 in groups
	 * of four; DO2, for example, uses 1276 to 1279.
	 */
	public static final Property CfgDO1Type = newProperty(4, new BBacnetEnumObject(1272, BDigitalOutputTypeEnum.BinaryOutput, BDigitalOutputTypeEnum.BinaryOutput.getRange()), null);
	public static final Property CfgDO1PWMPeriod = newProperty(4, new BBacnetFloatObject(1273, 25.6F), null);
	public static final Property CfgDO1PWMZero = newProperty(4, new BBacnetFloatObject(1274, 0.1F), null);
	public static final Property CfgDO1PWMFull = newProperty(4, new BBacnetFloatObject(1275, 25.5F), null);
	public static final Property CfgDO2Type = newProperty(4, new BBacnetEnumObject(1276, BDigitalOutputTypeEnum.BinaryOutput, BDigitalOutputTypeEnum.BinaryOutput.getRange()), null);
	public static final Property CfgDO2PWMPeriod = newProperty(4, new BBacnetFloatObject(1277, 25.6F), null);
	public static final Property CfgDO2PWMZero = newProperty(4, new BBacnetFloatObject(1278, 0.1F), null);
	public static final Property CfgDO2PWMFull = newProperty(4, new BBacnetFloatObject(1279, 25.5F), null);
	public static final Property CfgDO3Type = newProperty(4, new BBacnetEnumObject(1280, BDigitalOutputTypeEnum.BinaryOutput, BDigitalOutputTypeEnum.BinaryOutput.getRange()), null);
	public static final Property CfgDO3PWMPeriod = newProperty(4, new BBacnetFloatObject(1281, 25.6F), null);
	public static final Property CfgDO3PWMZero = newProperty(4, new BBacnetFloatObject(1282, 0.1F), null);
	public static final Property CfgDO3PWMFull = newProperty(4, new BBacnetFloatObject(1283, 25.5F), null);
	public static final Property CfgDO4Type = newProperty(4, new BBacnetEnumObject(1284, BDigitalOutputTypeEnum.BinaryOutput, BDigitalOutputTypeEnum.BinaryOutput.getRange()), null);
	public static final Property CfgDO4PWMPeriod = newProperty(4, new BBacnetFloatObject(1285, 25.6F), null);
	public static final Property CfgDO4PWMZero = newProperty(4, new BBacnetFloatObject(1286, 0.1F), null);
	public static final Property CfgDO4PWMFull = newProperty(4, new BBacnetFloatObject(1287, 25.5F), null);
	/**
	 * The Float1 and Float2 groups declare the same eight settings in the same order, using
	 * integers 1291 to 1298 and 1299 to 1306. The only default that differs between them is travel
	 * time: 90.0 for Float1 and 0.0 for Float2.
	 */
	public static final Property CfgFloat1Action = newProperty(4, new BBacnetEnumObject(1291, BFloatActionEnum.Open100, BFloatActionEnum.Open100.getRange()), null);
	public static final Property CfgFloat1TravelTime = newProperty(4, new BBacnetFloatObject(1292, 90.0F), null);
	public static final Property CfgFloat1AutoSync = newProperty(4, new BBacnetEnumObject(1293, BBacnetAutoSynchronizationPositionEnum.None, BBacnetAutoSynchronizationPositionEnum.None.getRange()), null);
	public static final Property CfgFloat1SyncIntvl = newProperty(4, new BBacnetFloatObject(1294, 24.0F), null);
	public static final Property CfgFloat1PwrUpSync = newProperty(4, new BBacnetEnumObject(1295, BBacnetAutoSynchronizationPositionEnum.None, BBacnetAutoSynchronizationPositionEnum.None.getRange()), null);
	public static final Property CfgFloat1PwrUpDelay = newProperty(4, new BBacnetFloatObject(1296, 0.0F), null);
	/**
	 * The unoccupied and Nvi sync points use BBacnetUnoccupiedSyncEnum, while the auto and
	 * power-up sync points use BBacnetAutoSynchronizationPositionEnum. All of them start at None.
	 */
	public static final Property CfgFloat1UnOccSync = newProperty(4, new BBacnetEnumObject(1297, BBacnetUnoccupiedSyncEnum.None, BBacnetUnoccupiedSyncEnum.None.getRange()), null);
	public static final Property CfgFloat1NviSync = newProperty(4, new BBacnetEnumObject(1298, BBacnetUnoccupiedSyncEnum.None, BBacnetUnoccupiedSyncEnum.None.getRange()), null);
	public static final Property CfgFloat2Action = newProperty(4, new BBacnetEnumObject(1299, BFloatActionEnum.Open100, BFloatActionEnum.Open100.getRange()), null);
	public static final Property CfgFloat2TravelTime = newProperty(4, new BBacnetFloatObject(1300, 0.0F), null);
	public static final Property CfgFloat2AutoSync = newProperty(4, new BBacnetEnumObject(1301, BBacnetAutoSynchronizationPositionEnum.None, BBacnetAutoSynchronizationPositionEnum.None.getRange()), null);
	public static final Property CfgFloat2SyncIntvl = newProperty(4, new BBacnetFloatObject(1302, 24.0F), null);
	public static final Property CfgFloat2PwrUpSync = newProperty(4, new BBacnetEnumObject(1303, BBacnetAutoSynchronizationPositionEnum.None, BBacnetAutoSynchronizationPositionEnum.None.getRange()), null);
	public static final Property CfgFloat2PwrUpDelay = newProperty(4, new BBacnetFloatObject(1304, 0.0F), null);
	public static final Property CfgFloat2UnOccSync = newProperty(4, new BBacnetEnumObject(1305, BBacnetUnoccupiedSyncEnum.None, BBacnetUnoccupiedSyncEnum.None.getRange()), null);
	public static final Property CfgFloat2NviSync = newProperty(4, new BBacnetEnumObject(1306, BBacnetUnoccupiedSyncEnum.None, BBacnetUnoccupiedSyncEnum.None.getRange()), null);
	/**
	 * The close and open selections start wired for Float1 only: close is DO3inLive and open is
	 * DO4inLive. Both Float2 selections start Undefined. Their integers, 1579 to 1582, follow
	 * declaration order.
	 */
	public static final Property Flt1Close_Select = newProperty(4, new BBacnetEnumObject(1579, BFloatOpenCloseTypeEnum.DO3inLive, BFloatOpenCloseTypeEnum.DO3inLive.getRange()), null);
	public static final Property Flt1Open_Select = newProperty(4, new BBacnetEnumObject(1580, BFloatOpenCloseTypeEnum.DO4inLive, BFloatOpenCloseTypeEnum.DO4inLive.getRange()), null);
	public static final Property Flt2Close_Select = newProperty(4, new BBacnetEnumObject(1581, BFloatOpenCloseTypeEnum.Undefined, BFloatOpenCloseTypeEnum.Undefined.getRange()), null);
	public static final Property Flt2Open_Select = newProperty(4, new BBacnetEnumObject(1582, BFloatOpenCloseTypeEnum.Undefined, BFloatOpenCloseTypeEnum.Undefined.getRange()), null);
	/**
	 * This point's integer, 1509, sits well below the 1579 to 1582 used just above it; its default
	 * is NormalSequence.
	 */
	public static final Property CfgRhModDatCntrl = newProperty(4, new BBacnetEnumObject(1509, BDatControlForReheatEnum.NormalSequence, BDatControlForReheatEnum.NormalSequence.getRange()), null);

	/**
	 * Builds the text by advancing a slot cursor with SlotCursor.next(BBacnetObject.class), which
	 * passes over slots whose values are not BBacnetObject. For each match it appends a newline
	 * and that value's own text. The context argument is not passed on; each child is formatted
	 * with null. With no matching slots the result is empty; otherwise it starts with a newline,
	 * so two points printing A and B give "\nA\nB".
	 */
	public String toString(Context context)
	{
		String items = "";
		// getSlots returns the cursor over this struct's slots, and the class-filtered next calls
		// below do the selection.
		SlotCursor baseSC = getSlots();
		while (baseSC.next(BBacnetObject.class))
		{
			// The cast cannot fail, because next(BBacnetObject.class) only stops on values of that
			// class.
			BBacnetObject base = (BBacnetObject) baseSC.get();
			// Each entry is prefixed rather than followed by a newline, so the result never ends
			// with one.
			items += "\n" + base.toString(null);
		}
		return items;
	}

	/**
	 * Reads the slot with BStruct.get and casts the result. The typed setter below only ever
	 * stores a BBacnetEnumObject, so the cast holds as long as writes go through it. The same
	 * get-and-cast shape repeats for every getter in this class.
	 */
	public BBacnetEnumObject getCfgLogicalOutVAVHtgStg1()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVHtgStg1);
	}

	/**
	 * Replaces the whole object held in the slot rather than changing fields inside the current
	 * one, and passes a null context to set. Every setter in the class follows this pattern.
	 */
	public void setCfgLogicalOutVAVHtgStg1(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVHtgStg1, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVHtgStg2()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVHtgStg2);
	}

	public void setCfgLogicalOutVAVHtgStg2(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVHtgStg2, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVHtgStg3()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVHtgStg3);
	}

	public void setCfgLogicalOutVAVHtgStg3(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVHtgStg3, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVPeriphHtgStg()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVPeriphHtgStg);
	}

	public void setCfgLogicalOutVAVPeriphHtgStg(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVPeriphHtgStg, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFanDig()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFanDig);
	}

	public void setCfgLogicalOutVAVFanDig(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFanDig, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVAuxDig()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVAuxDig);
	}

	public void setCfgLogicalOutVAVAuxDig(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVAuxDig, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVAuxPlsOn()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVAuxPlsOn);
	}

	public void setCfgLogicalOutVAVAuxPlsOn(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVAuxPlsOn, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVAuxPlsOff()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVAuxPlsOff);
	}

	public void setCfgLogicalOutVAVAuxPlsOff(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVAuxPlsOff, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFreeDig1()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFreeDig1);
	}

	public void setCfgLogicalOutVAVFreeDig1(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFreeDig1, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFreePlsOn()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFreePlsOn);
	}

	public void setCfgLogicalOutVAVFreePlsOn(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFreePlsOn, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFreePlsOff()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFreePlsOff);
	}

	public void setCfgLogicalOutVAVFreePlsOff(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFreePlsOff, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVReheatMod()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVReheatMod);
	}

	public void setCfgLogicalOutVAVReheatMod(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVReheatMod, v, null);
	}

	/**
	 * A fresh struct returns Float1in here, not the Undefined its modulating neighbours return.
	 */
	public BBacnetEnumObject getCfgLogicalOutVAVClgDmpr()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVClgDmpr);
	}

	public void setCfgLogicalOutVAVClgDmpr(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVClgDmpr, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVPrphHtgMod()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVPrphHtgMod);
	}

	public void setCfgLogicalOutVAVPrphHtgMod(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVPrphHtgMod, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFanMod()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFanMod);
	}

	public void setCfgLogicalOutVAVFanMod(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFanMod, v, null);
	}

	public BBacnetEnumObject getCfgLogicalOutVAVFreeMod()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVFreeMod);
	}

	public void setCfgLogicalOutVAVFreeMod(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVFreeMod, v, null);
	}

	/**
	 * Values from this getter belong to BModulatingOutputWallModEnum, so comparisons must use that
	 * enum, not BModulatingOutputEnum.
	 */
	public BBacnetEnumObject getCfgLogicalOutVAVLedMod()
	{
		return (BBacnetEnumObject) get(CfgLogicalOutVAVLedMod);
	}

	public void setCfgLogicalOutVAVLedMod(BBacnetEnumObject v)
	{
		set(CfgLogicalOutVAVLedMod, v, null);
	}

	public BBacnetEnumObject getCfgAO1AnalogRange()
	{
		return (BBacnetEnumObject) get(CfgAO1AnalogRange);
	}

	public void setCfgAO1AnalogRange(BBacnetEnumObject v)
	{
		set(CfgAO1AnalogRange, v, null);
	}

	public BBacnetEnumObject getCfgAO2AnalogRange()
	{
		return (BBacnetEnumObject) get(CfgAO2AnalogRange);
	}

	public void setCfgAO2AnalogRange(BBacnetEnumObject v)
	{
		set(CfgAO2AnalogRange, v, null);
	}

	public BBacnetEnumObject getCfgReheatConfig()
	{
		return (BBacnetEnumObject) get(CfgReheatConfig);
	}

	public void setCfgReheatConfig(BBacnetEnumObject v)
	{
		set(CfgReheatConfig, v, null);
	}

	public BBacnetEnumObject getCfgHeatingSequence()
	{
		return (BBacnetEnumObject) get(CfgHeatingSequence);
	}

	public void setCfgHeatingSequence(BBacnetEnumObject v)
	{
		set(CfgHeatingSequence, v, null);
	}

	public BBacnetEnumObject getCfgReheatControlConfig()
	{
		return (BBacnetEnumObject) get(CfgReheatControlConfig);
	}

	public void setCfgReheatControlConfig(BBacnetEnumObject v)
	{
		set(CfgReheatControlConfig, v, null);
	}

	/**
	 * Reads the one slot declared with flags 0; the get and cast are the same as for every other
	 * point.
	 */
	public BBacnetEnumObject getCfgFanType()
	{
		return (BBacnetEnumObject) get(CfgFanType);
	}

	public void setCfgFanType(BBacnetEnumObject v)
	{
		set(CfgFanType, v, null);
	}

	/**
	 * Float points cast to BBacnetFloatObject, matching the default given at declaration. Their
	 * setters take that class, so enum and float slots cannot be swapped through the typed API.
	 */
	public BBacnetFloatObject getCfgPeripheralMinPos()
	{
		return (BBacnetFloatObject) get(CfgPeripheralMinPos);
	}

	public void setCfgPeripheralMinPos(BBacnetFloatObject v)
	{
		set(CfgPeripheralMinPos, v, null);
	}

	public BBacnetEnumObject getCfgDO1Type()
	{
		return (BBacnetEnumObject) get(CfgDO1Type);
	}

	public void setCfgDO1Type(BBacnetEnumObject v)
	{
		set(CfgDO1Type, v, null);
	}

	/**
	 * Defaults to 25.6, the largest of DO1's three PWM values.
	 */
	public BBacnetFloatObject getCfgDO1PWMPeriod()
	{
		return (BBacnetFloatObject) get(CfgDO1PWMPeriod);
	}

	public void setCfgDO1PWMPeriod(BBacnetFloatObject v)
	{
		set(CfgDO1PWMPeriod, v, null);
	}

	public BBacnetFloatObject getCfgDO1PWMZero()
	{
		return (BBacnetFloatObject) get(CfgDO1PWMZero);
	}

	public void setCfgDO1PWMZero(BBacnetFloatObject v)
	{
		set(CfgDO1PWMZero, v, null);
	}

	/**
	 * Defaults to 25.5, which is 0.1 below DO1's default period.
	 */
	public BBacnetFloatObject getCfgDO1PWMFull()
	{
		return (BBacnetFloatObject) get(CfgDO1PWMFull);
	}

	public void setCfgDO1PWMFull(BBacnetFloatObject v)
	{
		set(CfgDO1PWMFull, v, null);
	}

	public BBacnetEnumObject getCfgDO2Type()
	{
		return (BBacnetEnumObject) get(CfgDO2Type);
	}

	public void setCfgDO2Type(BBacnetEnumObject v)
	{
		set(CfgDO2Type, v, null);
	}

	/**
	 * DO2's PWM getters and setters mirror DO1's, with the same defaults of 25.6, 0.1 and 25.5.
	 */
	public BBacnetFloatObject getCfgDO2PWMPeriod()
	{
		return (BBacnetFloatObject) get(CfgDO2PWMPeriod);
	}

	public void setCfgDO2PWMPeriod(BBacnetFloatObject v)
	{
		set(CfgDO2PWMPeriod, v, null);
	}

	public BBacnetFloatObject getCfgDO2PWMZero()
	{
		return (BBacnetFloatObject) get(CfgDO2PWMZero);
	}

	public void setCfgDO2PWMZero(BBacnetFloatObject v)
	{
		set(CfgDO2PWMZero, v, null);
	}

	public BBacnetFloatObject getCfgDO2PWMFull()
	{
		return (BBacnetFloatObject) get(CfgDO2PWMFull);
	}

	public void setCfgDO2PWMFull(BBacnetFloatObject v)
	{
		set(CfgDO2PWMFull, v, null);
	}

	public BBacnetEnumObject getCfgDO3Type()
	{
		return (BBacnetEnumObject) get(CfgDO3Type);
	}

	public void setCfgDO3Type(BBacnetEnumObject v)
	{
		set(CfgDO3Type, v, null);
	}

	public BBacnetFloatObject getCfgDO3PWMPeriod()
	{
		return (BBacnetFloatObject) get(CfgDO3PWMPeriod);
	}

	public void setCfgDO3PWMPeriod(BBacnetFloatObject v)
	{
		set(CfgDO3PWMPeriod, v, null);
	}

	public BBacnetFloatObject getCfgDO3PWMZero()
	{
		return (BBacnetFloatObject) get(CfgDO3PWMZero);
	}

	public void setCfgDO3PWMZero(BBacnetFloatObject v)
	{
		set(CfgDO3PWMZero, v, null);
	}

	public BBacnetFloatObject getCfgDO3PWMFull()
	{
		return (BBacnetFloatObject) get(CfgDO3PWMFull);
	}

	public void setCfgDO3PWMFull(BBacnetFloatObject v)
	{
		set(CfgDO3PWMFull, v, null);
	}

	/**
	 * DO4 is the last digital-output group; its four properties use integers 1284 to 1287.
	 */
	public BBacnetEnumObject getCfgDO4Type()
	{
		return (BBacnetEnumObject) get(CfgDO4Type);
	}

	public void setCfgDO4Type(BBacnetEnumObject v)
	{
		set(CfgDO4Type, v, null);
	}

	public BBacnetFloatObject getCfgDO4PWMPeriod()
	{
		return (BBacnetFloatObject) get(CfgDO4PWMPeriod);
	}

	public void setCfgDO4PWMPeriod(BBacnetFloatObject v)
	{
		set(CfgDO4PWMPeriod, v, null);
	}

	public BBacnetFloatObject getCfgDO4PWMZero()
	{
		return (BBacnetFloatObject) get(CfgDO4PWMZero);
	}

	public void setCfgDO4PWMZero(BBacnetFloatObject v)
	{
		set(CfgDO4PWMZero, v, null);
	}

	public BBacnetFloatObject getCfgDO4PWMFull()
	{
		return (BBacnetFloatObject) get(CfgDO4PWMFull);
	}

	public void setCfgDO4PWMFull(BBacnetFloatObject v)
	{
		set(CfgDO4PWMFull, v, null);
	}

	public BBacnetEnumObject getCfgFloat1Action()
	{
		return (BBacnetEnumObject) get(CfgFloat1Action);
	}

	public void setCfgFloat1Action(BBacnetEnumObject v)
	{
		set(CfgFloat1Action, v, null);
	}

	/**
	 * Defaults to 90.0. The matching Float2 travel time starts at 0.0, so the two floats differ
	 * here out of the box.
	 */
	public BBacnetFloatObject getCfgFloat1TravelTime()
	{
		return (BBacnetFloatObject) get(CfgFloat1TravelTime);
	}

	public void setCfgFloat1TravelTime(BBacnetFloatObject v)
	{
		set(CfgFloat1TravelTime, v, null);
	}

	public BBacnetEnumObject getCfgFloat1AutoSync()
	{
		return (BBacnetEnumObject) get(CfgFloat1AutoSync);
	}

	public void setCfgFloat1AutoSync(BBacnetEnumObject v)
	{
		set(CfgFloat1AutoSync, v, null);
	}

	/**
	 * Defaults to 24.0, the same as Float2's sync interval.
	 */
	public BBacnetFloatObject getCfgFloat1SyncIntvl()
	{
		return (BBacnetFloatObject) get(CfgFloat1SyncIntvl);
	}

	public void setCfgFloat1SyncIntvl(BBacnetFloatObject v)
	{
		set(CfgFloat1SyncIntvl, v, null);
	}

	public BBacnetEnumObject getCfgFloat1PwrUpSync()
	{
		return (BBacnetEnumObject) get(CfgFloat1PwrUpSync);
	}

	public void setCfgFloat1PwrUpSync(BBacnetEnumObject v)
	{
		set(CfgFloat1PwrUpSync, v, null);
	}

	public BBacnetFloatObject getCfgFloat1PwrUpDelay()
	{
		return (BBacnetFloatObject) get(CfgFloat1PwrUpDelay);
	}

	public void setCfgFloat1PwrUpDelay(BBacnetFloatObject v)
	{
		set(CfgFloat1PwrUpDelay, v, null);
	}

	public BBacnetEnumObject getCfgFloat1UnOccSync()
	{
		return (BBacnetEnumObject) get(CfgFloat1UnOccSync);
	}

	public void setCfgFloat1UnOccSync(BBacnetEnumObject v)
	{
		set(CfgFloat1UnOccSync, v, null);
	}

	public BBacnetEnumObject getCfgFloat1NviSync()
	{
		return (BBacnetEnumObject) get(CfgFloat1NviSync);
	}

	public void setCfgFloat1NviSync(BBacnetEnumObject v)
	{
		set(CfgFloat1NviSync, v, null);
	}

	public BBacnetEnumObject getCfgFloat2Action()
	{
		return (BBacnetEnumObject) get(CfgFloat2Action);
	}

	public void setCfgFloat2Action(BBacnetEnumObject v)
	{
		set(CfgFloat2Action, v, null);
	}

	/**
	 * Starts at 0.0, unlike Float1's 90.0. A fresh struct therefore reports different travel times
	 * for the two floats even though all their other defaults match.
	 */
	public BBacnetFloatObject getCfgFloat2TravelTime()
	{
		return (BBacnetFloatObject) get(CfgFloat2TravelTime);
	}

	public void setCfgFloat2TravelTime(BBacnetFloatObject v)
	{
		set(CfgFloat2TravelTime, v, null);
	}

	public BBacnetEnumObject getCfgFloat2AutoSync()
	{
		return (BBacnetEnumObject) get(CfgFloat2AutoSync);
	}

	public void setCfgFloat2AutoSync(BBacnetEnumObject v)
	{
		set(CfgFloat2AutoSync, v, null);
	}

	public BBacnetFloatObject getCfgFloat2SyncIntvl()
	{
		return (BBacnetFloatObject) get(CfgFloat2SyncIntvl);
	}

	public void setCfgFloat2SyncIntvl(BBacnetFloatObject v)
	{
		set(CfgFloat2SyncIntvl, v, null);
	}

	public BBacnetEnumObject getCfgFloat2PwrUpSync()
	{
		return (BBacnetEnumObject) get(CfgFloat2PwrUpSync);
	}

	public void setCfgFloat2PwrUpSync(BBacnetEnumObject v)
	{
		set(CfgFloat2PwrUpSync, v, null);
	}

	public BBacnetFloatObject getCfgFloat2PwrUpDelay()
	{
		return (BBacnetFloatObject) get(CfgFloat2PwrUpDelay);
	}

	public void setCfgFloat2PwrUpDelay(BBacnetFloatObject v)
	{
		set(CfgFloat2PwrUpDelay, v, null);
	}

	public BBacnetEnumObject getCfgFloat2UnOccSync()
	{
		return (BBacnetEnumObject) get(CfgFloat2UnOccSync);
	}

	public void setCfgFloat2UnOccSync(BBacnetEnumObject v)
	{
		set(CfgFloat2UnOccSync, v, null);
	}

	public BBacnetEnumObject getCfgFloat2NviSync()
	{
		return (BBacnetEnumObject) get(CfgFloat2NviSync);
	}

	public void setCfgFloat2NviSync(BBacnetEnumObject v)
	{
		set(CfgFloat2NviSync, v, null);
	}

	/**
	 * Defaults to DO3inLive and pairs with Flt1Open_Select, which defaults to DO4inLive.
	 */
	public BBacnetEnumObject getFlt1Close_Select()
	{
		return (BBacnetEnumObject) get(Flt1Close_Select);
	}

	public void setFlt1Close_Select(BBacnetEnumObject v)
	{
		set(Flt1Close_Select, v, null);
	}

	public BBacnetEnumObject getFlt1Open_Select()
	{
		return (BBacnetEnumObject) get(Flt1Open_Select);
	}

	public void setFlt1Open_Select(BBacnetEnumObject v)
	{
		set(Flt1Open_Select, v, null);
	}

	/**
	 * Both Float2 selections, this one and Flt2Open_Select, start Undefined.
	 */
	public BBacnetEnumObject getFlt2Close_Select()
	{
		return (BBacnetEnumObject) get(Flt2Close_Select);
	}

	public void setFlt2Close_Select(BBacnetEnumObject v)
	{
		set(Flt2Close_Select, v, null);
	}

	public BBacnetEnumObject getFlt2Open_Select()
	{
		return (BBacnetEnumObject) get(Flt2Open_Select);
	}

	public void setFlt2Open_Select(BBacnetEnumObject v)
	{
		set(Flt2Open_Select, v, null);
	}

	/**
	 * Reads the last declared point, which defaults to NormalSequence from
	 * BDatControlForReheatEnum.
	 */
	public BBacnetEnumObject getCfgRhModDatCntrl()
	{
		return (BBacnetEnumObject) get(CfgRhModDatCntrl);
	}

	public void setCfgRhModDatCntrl(BBacnetEnumObject v)
	{
		set(CfgRhModDatCntrl, v, null);
	}

	/**
	 * Java runs static initializers in textual order, so TYPE is loaded exactly once, when the
	 * class initializes, after every Property above has been created.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetVAVOutputsViewPoint.class);

	/**
	 * Returns the shared static TYPE, so every instance reports the same Type object.
	 */
	public Type getType()
	{
		return TYPE;
	}
}
