/*
 * Holds the configuration of two custom sensors as a Niagara BStruct whose properties are BACnet
 * enum and float objects, each built with a numeric identifier and a default value. Each sensor
 * has the same 30 properties: a type, low and high values, tool units, user unit low and high, and
 * twelve In and twelve Out points. Typed getters and setters read and replace those property
 * values through the struct's get and set. The Niagara Type is resolved once, when the class is
 * initialized, through loadClass. toString walks the slots holding BBacnetObject values and joins
 * their text with newlines.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BBacnetCustomSensorTypeEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetCustomSensorPoint extends BStruct{

	/**
	 * Sensor 1 uses the consecutive identifiers 1388 through 1417 in declaration order. Type is
	 * 1388 and the header properties end with UserUnitHigh at 1393. In1..In12 then run 1394..1405
	 * and Out1..Out12 run 1406..1417, so In n is 1393+n and Out n is 1405+n; for example, In5 is
	 * 1398. Type starts as Resistive and is given the range that Resistive.getRange() returns.
	 */
	public static final Property CfgCustomSensor1Type = newProperty(4,new BBacnetEnumObject(1388, BBacnetCustomSensorTypeEnum.Resistive, BBacnetCustomSensorTypeEnum.Resistive.getRange()),null);
	/**
	 * Every property in this class is created with the same flag argument 4 and a null third
	 * argument, so a change to one property's flags affects only that property. LowVal and HighVal
	 * both start at 0.
	 */
	public static final Property CfgCustomSensor1LowVal = newProperty(4,new BBacnetFloatObject(1389, 0.000000F),null);
	public static final Property CfgCustomSensor1HighVal = newProperty(4,new BBacnetFloatObject(1390, 0.000000F),null);
	/**
	 * ToolUnits starts at 71, and sensor 2's ToolUnits uses the same default.
	 */
	public static final Property CfgCustomSensor1ToolUnits = newProperty(4,new BBacnetFloatObject(1391, 71.000000F),null);
	public static final Property CfgCustomSensor1UserUnitLow = newProperty(4,new BBacnetFloatObject(1392, 0.000000F),null);
	public static final Property CfgCustomSensor1UserUnitHigh = newProperty(4,new BBacnetFloatObject(1393, 0.000000F),null);
	/**
	 * In1 starts at 256, In2..In9 start at 0 and In10..In12 start at NaN. The Out table and both
	 * tables of sensor 2 repeat this pattern, so In n and Out n always share a default.
	 */
	public static final Property CfgCustomSensor1In1 = newProperty(4,new BBacnetFloatObject(1394, 256.000000F),null);
	public static final Property CfgCustomSensor1In2 = newProperty(4,new BBacnetFloatObject(1395, 0.000000F),null);
	public static final Property CfgCustomSensor1In3 = newProperty(4,new BBacnetFloatObject(1396, 0.000000F),null);
	public static final Property CfgCustomSensor1In4 = newProperty(4,new BBacnetFloatObject(1397, 0.000000F),null);
	public static final Property CfgCustomSensor1In5 = newProperty(4,new BBacnetFloatObject(1398, 0.000000F),null);
	public static final Property CfgCustomSensor1In6 = newProperty(4,new BBacnetFloatObject(1399, 0.000000F),null);
	public static final Property CfgCustomSensor1In7 = newProperty(4,new BBacnetFloatObject(1400, 0.000000F),null);
	public static final Property CfgCustomSensor1In8 = newProperty(4,new BBacnetFloatObject(1401, 0.000000F),null);
	public static final Property CfgCustomSensor1In9 = newProperty(4,new BBacnetFloatObject(1402, 0.000000F),null);
	/**
	 * NaN never compares equal to anything, itself included, so any code checking whether these
	 * points still hold their defaults must use Float.isNaN rather than ==.
	 */
	public static final Property CfgCustomSensor1In10 = newProperty(4,new BBacnetFloatObject(1403, Float.NaN),null);
	public static final Property CfgCustomSensor1In11 = newProperty(4,new BBacnetFloatObject(1404, Float.NaN),null);
	public static final Property CfgCustomSensor1In12 = newProperty(4,new BBacnetFloatObject(1405, Float.NaN),null);
	/**
	 * Out1 starts at 256, like In1, and the Out identifiers continue directly after In12's 1405.
	 */
	public static final Property CfgCustomSensor1Out1 = newProperty(4,new BBacnetFloatObject(1406, 256.000000F),null);
	public static final Property CfgCustomSensor1Out2 = newProperty(4,new BBacnetFloatObject(1407, 0.000000F),null);
	public static final Property CfgCustomSensor1Out3 = newProperty(4,new BBacnetFloatObject(1408, 0.000000F),null);
	public static final Property CfgCustomSensor1Out4 = newProperty(4,new BBacnetFloatObject(1409, 0.000000F),null);
	public static final Property CfgCustomSensor1Out5 = newProperty(4,new BBacnetFloatObject(1410, 0.000000F),null);
	public static final Property CfgCustomSensor1Out6 = newProperty(4,new BBacnetFloatObject(1411, 0.000000F),null);
	public static final Property CfgCustomSensor1Out7 = newProperty(4,new BBacnetFloatObject(1412, 0.000000F),null);
	public static final Property CfgCustomSensor1Out8 = newProperty(4,new BBacnetFloatObject(1413, 0.000000F),null);
	public static final Property CfgCustomSensor1Out9 = newProperty(4,new BBacnetFloatObject(1414, 0.000000F),null);
	public static final Property CfgCustomSensor1Out10 = newProperty(4,new BBacnetFloatObject(1415, Float.NaN),null);
	public static final Property CfgCustomSensor1Out11 = newProperty(4,new BBacnetFloatObject(1416, Float.NaN),null);
	public static final Property CfgCustomSensor1Out12 = newProperty(4,new BBacnetFloatObject(1417, Float.NaN),null);

	
	/**
	 * Sensor 2 uses the consecutive identifiers 1344 through 1373, each 44 below the matching
	 * sensor 1 identifier. For example, its Type is 1344 against 1388 for sensor 1. In n here is
	 * 1349+n and Out n is 1361+n, so In1 is 1350 and Out12 is 1373.
	 */
	public static final Property CfgCustomSensor2Type = newProperty(4,new BBacnetEnumObject(1344, BBacnetCustomSensorTypeEnum.Resistive, BBacnetCustomSensorTypeEnum.Resistive.getRange()),null);
	public static final Property CfgCustomSensor2LowVal = newProperty(4,new BBacnetFloatObject(1345, 0.000000F),null);
	public static final Property CfgCustomSensor2HighVal = newProperty(4,new BBacnetFloatObject(1346, 0.000000F),null);
	public static final Property CfgCustomSensor2ToolUnits = newProperty(4,new BBacnetFloatObject(1347, 71.000000F),null);
	public static final Property CfgCustomSensor2UserUnitLow = newProperty(4,new BBacnetFloatObject(1348, 0.000000F),null);
	public static final Property CfgCustomSensor2UserUnitHigh = newProperty(4,new BBacnetFloatObject(1349, 0.000000F),null);
	/**
	 * Sensor 2's In defaults mirror sensor 1's: 256 for In1, 0 for In2..In9 and NaN for
	 * In10..In12.
	 */
	public static final Property CfgCustomSensor2In1 = newProperty(4,new BBacnetFloatObject(1350, 256.000000F),null);
	public static final Property CfgCustomSensor2In2 = newProperty(4,new BBacnetFloatObject(1351, 0.000000F),null);
	public static final Property CfgCustomSensor2In3 = newProperty(4,new BBacnetFloatObject(1352, 0.000000F),null);
	public static final Property CfgCustomSensor2In4 = newProperty(4,new BBacnetFloatObject(1353, 0.000000F),null);
	public static final Property CfgCustomSensor2In5 = newProperty(4,new BBacnetFloatObject(1354, 0.000000F),null);
	public static final Property CfgCustomSensor2In6 = newProperty(4,new BBacnetFloatObject(1355, 0.000000F),null);
	public static final Property CfgCustomSensor2In7 = newProperty(4,new BBacnetFloatObject(1356, 0.000000F),null);
	public static final Property CfgCustomSensor2In8 = newProperty(4,new BBacnetFloatObject(1357, 0.000000F),null);
	public static final Property CfgCustomSensor2In9 = newProperty(4,new BBacnetFloatObject(1358, 0.000000F),null);
	public static final Property CfgCustomSensor2In10 = newProperty(4,new BBacnetFloatObject(1359, Float.NaN),null);
	public static final Property CfgCustomSensor2In11 = newProperty(4,new BBacnetFloatObject(1360, Float.NaN),null);
	public static final Property CfgCustomSensor2In12 = newProperty(4,new BBacnetFloatObject(1361, Float.NaN),null);
	/**
	 * Out1 of sensor 2 starts at 256 with identifier 1362, directly after In12's 1361.
	 */
	public static final Property CfgCustomSensor2Out1 = newProperty(4,new BBacnetFloatObject(1362, 256.000000F),null);
	public static final Property CfgCustomSensor2Out2 = newProperty(4,new BBacnetFloatObject(1363, 0.000000F),null);
	public static final Property CfgCustomSensor2Out3 = newProperty(4,new BBacnetFloatObject(1364, 0.000000F),null);
	public static final Property CfgCustomSensor2Out4 = newProperty(4,new BBacnetFloatObject(1365, 0.000000F),null);
	public static final Property CfgCustomSensor2Out5 = newProperty(4,new BBacnetFloatObject(1366, 0.000000F),null);
	public static final Property CfgCustomSensor2Out6 = newProperty(4,new BBacnetFloatObject(1367, 0.000000F),null);
	public static final Property CfgCustomSensor2Out7 = newProperty(4,new BBacnetFloatObject(1368, 0.000000F),null);
	public static final Property CfgCustomSensor2Out8 = newProperty(4,new BBacnetFloatObject(1369, 0.000000F),null);
	public static final Property CfgCustomSensor2Out9 = newProperty(4,new BBacnetFloatObject(1370, 0.000000F),null);
	public static final Property CfgCustomSensor2Out10 = newProperty(4,new BBacnetFloatObject(1371, Float.NaN),null);
	public static final Property CfgCustomSensor2Out11 = newProperty(4,new BBacnetFloatObject(1372, Float.NaN),null);
	public static final Property CfgCustomSensor2Out12 = newProperty(4,new BBacnetFloatObject(1373, Float.NaN),null);
	

	/**
	 * Each getter casts the stored value to the declared object type, so a slot that has been set
	 * to another type makes the getter throw ClassCastException. Each setter passes a null Context
	 * and replaces the whole object, identifier included, with the argument.
	 */
	public BBacnetEnumObject getCfgCustomSensor1Type() { return (BBacnetEnumObject) get(CfgCustomSensor1Type); }
	public void setCfgCustomSensor1Type(BBacnetEnumObject object){set(CfgCustomSensor1Type, object, null);}
	
	/**
	 * LowVal and HighVal are stored as separate objects, and nothing here checks that the low
	 * value stays below the high value.
	 */
	public BBacnetFloatObject getCfgCustomSensor1LowVal() { return (BBacnetFloatObject) get(CfgCustomSensor1LowVal); }
    public void setCfgCustomSensor1LowVal(BBacnetFloatObject object){set(CfgCustomSensor1LowVal, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1HighVal() { return (BBacnetFloatObject) get(CfgCustomSensor1HighVal); }
    public void setCfgCustomSensor1HighVal(BBacnetFloatObject object){set(CfgCustomSensor1HighVal, object, null);}
    
    /**
     * ToolUnits is read and written as a float object, like the other non-type properties, even
     * though its default 71 is a whole number.
     */
    public BBacnetFloatObject getCfgCustomSensor1ToolUnits() { return (BBacnetFloatObject) get(CfgCustomSensor1ToolUnits); }
    public void setCfgCustomSensor1ToolUnits(BBacnetFloatObject object){set(CfgCustomSensor1ToolUnits, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1UserUnitLow() { return (BBacnetFloatObject) get(CfgCustomSensor1UserUnitLow); }
    public void setCfgCustomSensor1UserUnitLow(BBacnetFloatObject object){set(CfgCustomSensor1UserUnitLow, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1UserUnitHigh() { return (BBacnetFloatObject) get(CfgCustomSensor1UserUnitHigh); }
    public void setCfgCustomSensor1UserUnitHigh(BBacnetFloatObject object){set(CfgCustomSensor1UserUnitHigh, object, null);}
    
    /**
     * The In1..In12 accessors follow the same get-and-cast and set-with-null-context pattern, one
     * pair for each property above. In1 defaults to identifier 1394.
     */
    public BBacnetFloatObject getCfgCustomSensor1In1() { return (BBacnetFloatObject) get(CfgCustomSensor1In1); }
    public void setCfgCustomSensor1In1(BBacnetFloatObject object){set(CfgCustomSensor1In1, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In2() { return (BBacnetFloatObject) get(CfgCustomSensor1In2); }
    public void setCfgCustomSensor1In2(BBacnetFloatObject object){set(CfgCustomSensor1In2, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In3() { return (BBacnetFloatObject) get(CfgCustomSensor1In3); }
    public void setCfgCustomSensor1In3(BBacnetFloatObject object){set(CfgCustomSensor1In3, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In4() { return (BBacnetFloatObject) get(CfgCustomSensor1In4); }
    public void setCfgCustomSensor1In4(BBacnetFloatObject object){set(CfgCustomSensor1In4, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In5() { return (BBacnetFloatObject) get(CfgCustomSensor1In5); }
    public void setCfgCustomSensor1In5(BBacnetFloatObject object){set(CfgCustomSensor1In5, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In6() { return (BBacnetFloatObject) get(CfgCustomSensor1In6); }
    public void setCfgCustomSensor1In6(BBacnetFloatObject object){set(CfgCustomSensor1In6, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In7() { return (BBacnetFloatObject) get(CfgCustomSensor1In7); }
    public void setCfgCustomSensor1In7(BBacnetFloatObject object){set(CfgCustomSensor1In7, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In8() { return (BBacnetFloatObject) get(CfgCustomSensor1In8); }
    public void setCfgCustomSensor1In8(BBacnetFloatObject object){set(CfgCustomSensor1In8, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In9() { return (BBacnetFloatObject) get(CfgCustomSensor1In9); }
    public void setCfgCustomSensor1In9(BBacnetFloatObject object){set(CfgCustomSensor1In9, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In10() { return (BBacnetFloatObject) get(CfgCustomSensor1In10); }
    public void setCfgCustomSensor1In10(BBacnetFloatObject object){set(CfgCustomSensor1In10, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1In11() { return (BBacnetFloatObject) get(CfgCustomSensor1In11); }
    public void setCfgCustomSensor1In11(BBacnetFloatObject object){set(CfgCustomSensor1In11, object, null);}
    
    /**
     * In12 is the last In point of sensor 1, with identifier 1405 and a NaN default.
     */
    public BBacnetFloatObject getCfgCustomSensor1In12() { return (BBacnetFloatObject) get(CfgCustomSensor1In12); }
    public void setCfgCustomSensor1In12(BBacnetFloatObject object){set(CfgCustomSensor1In12, object, null);}
    
    /**
     * The Out accessors begin here. Out1 holds identifier 1406 by default.
     */
    public BBacnetFloatObject getCfgCustomSensor1Out1() { return (BBacnetFloatObject) get(CfgCustomSensor1Out1); }
    public void setCfgCustomSensor1Out1(BBacnetFloatObject object){set(CfgCustomSensor1Out1, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out2() { return (BBacnetFloatObject) get(CfgCustomSensor1Out2); }
    public void setCfgCustomSensor1Out2(BBacnetFloatObject object){set(CfgCustomSensor1Out2, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out3() { return (BBacnetFloatObject) get(CfgCustomSensor1Out3); }
    public void setCfgCustomSensor1Out3(BBacnetFloatObject object){set(CfgCustomSensor1Out3, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out4() { return (BBacnetFloatObject) get(CfgCustomSensor1Out4); }
    public void setCfgCustomSensor1Out4(BBacnetFloatObject object){set(CfgCustomSensor1Out4, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out5() { return (BBacnetFloatObject) get(CfgCustomSensor1Out5); }
    public void setCfgCustomSensor1Out5(BBacnetFloatObject object){set(CfgCustomSensor1Out5, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out6() { return (BBacnetFloatObject) get(CfgCustomSensor1Out6); }
    public void setCfgCustomSensor1Out6(BBacnetFloatObject object){set(CfgCustomSensor1Out6, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out7() { return (BBacnetFloatObject) get(CfgCustomSensor1Out7); }
    public void setCfgCustomSensor1Out7(BBacnetFloatObject object){set(CfgCustomSensor1Out7, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out8() { return (BBacnetFloatObject) get(CfgCustomSensor1Out8); }
    public void setCfgCustomSensor1Out8(BBacnetFloatObject object){set(CfgCustomSensor1Out8, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out9() { return (BBacnetFloatObject) get(CfgCustomSensor1Out9); }
    public void setCfgCustomSensor1Out9(BBacnetFloatObject object){set(CfgCustomSensor1Out9, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out10() { return (BBacnetFloatObject) get(CfgCustomSensor1Out10); }
    public void setCfgCustomSensor1Out10(BBacnetFloatObject object){set(CfgCustomSensor1Out10, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor1Out11() { return (BBacnetFloatObject) get(CfgCustomSensor1Out11); }
    public void setCfgCustomSensor1Out11(BBacnetFloatObject object){set(CfgCustomSensor1Out11, object, null);}
    
    /**
     * Out12 is the final sensor 1 property, with identifier 1417.
     */
    public BBacnetFloatObject getCfgCustomSensor1Out12() { return (BBacnetFloatObject) get(CfgCustomSensor1Out12); }
    public void setCfgCustomSensor1Out12(BBacnetFloatObject object){set(CfgCustomSensor1Out12, object, null);}
       
    /**
     * The sensor 2 accessors have the same shape as sensor 1's, but they read the 1344-based
     * properties. Passing a sensor 1 object to a sensor 2 setter stores that object, together with
     * its 1388-based identifier, under the sensor 2 slot.
     */
    public BBacnetEnumObject getCfgCustomSensor2Type() { return (BBacnetEnumObject) get(CfgCustomSensor2Type); }
	public void setCfgCustomSensor2Type(BBacnetEnumObject object){set(CfgCustomSensor2Type, object, null);}
	
	public BBacnetFloatObject getCfgCustomSensor2LowVal() { return (BBacnetFloatObject) get(CfgCustomSensor2LowVal); }
    public void setCfgCustomSensor2LowVal(BBacnetFloatObject object){set(CfgCustomSensor2LowVal, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2HighVal() { return (BBacnetFloatObject) get(CfgCustomSensor2HighVal); }
    public void setCfgCustomSensor2HighVal(BBacnetFloatObject object){set(CfgCustomSensor2HighVal, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2ToolUnits() { return (BBacnetFloatObject) get(CfgCustomSensor2ToolUnits); }
    public void setCfgCustomSensor2ToolUnits(BBacnetFloatObject object){set(CfgCustomSensor2ToolUnits, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2UserUnitLow() { return (BBacnetFloatObject) get(CfgCustomSensor2UserUnitLow); }
    public void setCfgCustomSensor2UserUnitLow(BBacnetFloatObject object){set(CfgCustomSensor2UserUnitLow, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2UserUnitHigh() { return (BBacnetFloatObject) get(CfgCustomSensor2UserUnitHigh); }
    public void setCfgCustomSensor2UserUnitHigh(BBacnetFloatObject object){set(CfgCustomSensor2UserUnitHigh, object, null);}
    
    /**
     * Sensor 2 In1 holds identifier 1350 by default.
     */
    public BBacnetFloatObject getCfgCustomSensor2In1() { return (BBacnetFloatObject) get(CfgCustomSensor2In1); }
    public void setCfgCustomSensor2In1(BBacnetFloatObject object){set(CfgCustomSensor2In1, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In2() { return (BBacnetFloatObject) get(CfgCustomSensor2In2); }
    public void setCfgCustomSensor2In2(BBacnetFloatObject object){set(CfgCustomSensor2In2, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In3() { return (BBacnetFloatObject) get(CfgCustomSensor2In3); }
    public void setCfgCustomSensor2In3(BBacnetFloatObject object){set(CfgCustomSensor2In3, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In4() { return (BBacnetFloatObject) get(CfgCustomSensor2In4); }
    public void setCfgCustomSensor2In4(BBacnetFloatObject object){set(CfgCustomSensor2In4, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In5() { return (BBacnetFloatObject) get(CfgCustomSensor2In5); }
    public void setCfgCustomSensor2In5(BBacnetFloatObject object){set(CfgCustomSensor2In5, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In6() { return (BBacnetFloatObject) get(CfgCustomSensor2In6); }
    public void setCfgCustomSensor2In6(BBacnetFloatObject object){set(CfgCustomSensor2In6, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In7() { return (BBacnetFloatObject) get(CfgCustomSensor2In7); }
    public void setCfgCustomSensor2In7(BBacnetFloatObject object){set(CfgCustomSensor2In7, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In8() { return (BBacnetFloatObject) get(CfgCustomSensor2In8); }
    public void setCfgCustomSensor2In8(BBacnetFloatObject object){set(CfgCustomSensor2In8, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In9() { return (BBacnetFloatObject) get(CfgCustomSensor2In9); }
    public void setCfgCustomSensor2In9(BBacnetFloatObject object){set(CfgCustomSensor2In9, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In10() { return (BBacnetFloatObject) get(CfgCustomSensor2In10); }
    public void setCfgCustomSensor2In10(BBacnetFloatObject object){set(CfgCustomSensor2In10, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In11() { return (BBacnetFloatObject) get(CfgCustomSensor2In11); }
    public void setCfgCustomSensor2In11(BBacnetFloatObject object){set(CfgCustomSensor2In11, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2In12() { return (BBacnetFloatObject) get(CfgCustomSensor2In12); }
    public void setCfgCustomSensor2In12(BBacnetFloatObject object){set(CfgCustomSensor2In12, object, null);}
    
    /**
     * Sensor 2 Out1 holds identifier 1362 by default.
     */
    public BBacnetFloatObject getCfgCustomSensor2Out1() { return (BBacnetFloatObject) get(CfgCustomSensor2Out1); }
    public void setCfgCustomSensor2Out1(BBacnetFloatObject object){set(CfgCustomSensor2Out1, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out2() { return (BBacnetFloatObject) get(CfgCustomSensor2Out2); }
    public void setCfgCustomSensor2Out2(BBacnetFloatObject object){set(CfgCustomSensor2Out2, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out3() { return (BBacnetFloatObject) get(CfgCustomSensor2Out3); }
    public void setCfgCustomSensor2Out3(BBacnetFloatObject object){set(CfgCustomSensor2Out3, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out4() { return (BBacnetFloatObject) get(CfgCustomSensor2Out4); }
    public void setCfgCustomSensor2Out4(BBacnetFloatObject object){set(CfgCustomSensor2Out4, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out5() { return (BBacnetFloatObject) get(CfgCustomSensor2Out5); }
    public void setCfgCustomSensor2Out5(BBacnetFloatObject object){set(CfgCustomSensor2Out5, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out6() { return (BBacnetFloatObject) get(CfgCustomSensor2Out6); }
    public void setCfgCustomSensor2Out6(BBacnetFloatObject object){set(CfgCustomSensor2Out6, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out7() { return (BBacnetFloatObject) get(CfgCustomSensor2Out7); }
    public void setCfgCustomSensor2Out7(BBacnetFloatObject object){set(CfgCustomSensor2Out7, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out8() { return (BBacnetFloatObject) get(CfgCustomSensor2Out8); }
    public void setCfgCustomSensor2Out8(BBacnetFloatObject object){set(CfgCustomSensor2Out8, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out9() { return (BBacnetFloatObject) get(CfgCustomSensor2Out9); }
    public void setCfgCustomSensor2Out9(BBacnetFloatObject object){set(CfgCustomSensor2Out9, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out10() { return (BBacnetFloatObject) get(CfgCustomSensor2Out10); }
    public void setCfgCustomSensor2Out10(BBacnetFloatObject object){set(CfgCustomSensor2Out10, object, null);}
    
    public BBacnetFloatObject getCfgCustomSensor2Out11() { return (BBacnetFloatObject) get(CfgCustomSensor2Out11); }
    public void setCfgCustomSensor2Out11(BBacnetFloatObject object){set(CfgCustomSensor2Out11, object, null);}
    
    /**
     * Out12 of sensor 2 holds identifier 1373, the highest identifier in that block, and defaults
     * to NaN.
     */
    public BBacnetFloatObject getCfgCustomSensor2Out12() { return (BBacnetFloatObject) get(CfgCustomSensor2Out12); }
    public void setCfgCustomSensor2Out12(BBacnetFloatObject object){set(CfgCustomSensor2Out12, object, null);}
	

	/**
	 * Returns the single static TYPE, so every instance of this struct reports the same Niagara
	 * Type.
	 */
	@Override
	public Type getType() {
		return TYPE;
	}
	
	/**
	 * These static fields cache the Class objects that loadClass resolves. Both are null until
	 * first use and are shared by all instances.
	 */
	static Class customSensorPointClass;
	static Class bacnetObjectClass;
	/**
	 * When the class is initialized, customSensorPointClass is still null because it is declared
	 * above and has no initializer, so loadClass runs. loadClass resolves the array descriptor
	 * "[L...BBacnetCustomSensorPoint;" with wantArray false, which yields this class itself. That
	 * class is cached and then passed to Sys.loadType.
	 */
	public static final Type TYPE = Sys.loadType(customSensorPointClass == null ? (customSensorPointClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetCustomSensorPoint;",false)) : customSensorPointClass);
	
	/**
	 * Starts from an empty string and adds a newline before each matching slot's text. With two
	 * matching slots the result is "\n" + a + "\n" + b, and with none it is "". The cx argument is
	 * not used, and each child's toString receives null.
	 */
	public String toString(final Context cx) {
        String result = "";
        SlotCursor c = getSlots();
        // The cursor advances only to slots matched against the BBacnetObject class. That class is
        // resolved through loadClass on the first call and cached in bacnetObjectClass for later
        // calls.
        while (c.next((bacnetObjectClass == null ? (bacnetObjectClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetObject;", false)) : bacnetObjectClass))){
        	// The cast relies on the cursor's class filter, so only values matched as
        	// BBacnetObject reach this line.
        	BBacnetObject objectValue = (BBacnetObject)c.get();
        	// Each += builds a new String, so the cost grows with the number of slots times the
        	// length of the text.
        	result+="\n"+objectValue.toString(null);
        }
        return result;
    }
	
	/**
	 * Class.forName with an array descriptor such as
	 * "[Lcom.honeywell.ascot.objects.BBacnetObject;" returns the array class BBacnetObject[]. When
	 * wantArray is false, getComponentType reduces that to BBacnetObject; when it is true, the
	 * array class is returned as is. A name that is not an array descriptor, combined with
	 * wantArray false, makes getComponentType return null.
	 */
	static Class loadClass(String className, final boolean wantArray) {
        try {
            Class cls = Class.forName(className);
            if (!wantArray) {
                cls = cls.getComponentType();
            }
            return cls;
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it cannot escape the static TYPE initializer.
            // It is rethrown as the unchecked NoClassDefFoundError carrying only the message text,
            // and the original exception is not attached as a cause.
            final String msg = e.getMessage();
            throw new NoClassDefFoundError((msg));
        }
    }

}
