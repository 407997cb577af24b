/*
 * Maps a VAV controller's configuration bean paths onto BACnet object references and numbered
 * config bits, and writes the float DO selection points on the device. initializeMappings builds
 * four tables: logical pin to reference, bean path to reference, object name to config bit, and a
 * two-row calibration table. initialize then slices the config-bit names into named groups of
 * related objects. Lookups by bean path expand each matched reference to every member of its
 * group, either as references or as config bits, so touching one object pulls in its whole set.
 * One eagerly built instance holds these tables, and the private constructor must run
 * initializeMappings before initialize.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDeviceNamePropertyReference;
import com.honeywell.ascot.beans.BDevicePropertyReference;
import com.honeywell.ascot.enums.BFloatOpenCloseTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.util.ActionsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.driver.BDevice;

/**
 * Singleton VAV variant of BacnetNetworkInterfaceInfo. getNetworkParamsForBeanRef, replace and
 * getConfigBitForNetworkParam are not defined here and are inherited. Every table is a plain
 * Object[][] that each lookup scans linearly, so a lookup costs one full or partial pass over its
 * table.
 */
public class BacnetVavNetworkInterfaceInfo extends BacnetNetworkInterfaceInfo {

    /**
     * Created when the class is initialised. The constructor runs both table builders before
     * getInstance can hand the object out, so every caller sees fully filled tables and shares the
     * same arrays.
     */
    private static BacnetVavNetworkInterfaceInfo INSTANCE = new BacnetVavNetworkInterfaceInfo();
    /**
     * Rows of {Integer logical pin, BBacnetObjectReference}. Pins 0 to 7 cover the two analog
     * output ranges, the four DO types and the two float actions, and getNetworkParamForLogicalPin
     * reads this table.
     */
    private Object[][] logicalPinMap;
    /**
     * Rows of {String bean path, reference}. A path may appear in several rows, and the list
     * lookups gather every matching row instead of stopping at the first.
     */
    protected Object[][] beanToNetworkParameterMapping;
    /**
     * Rows of {String name, Integer config bit, Boolean}. Row i carries bit i, and initialize
     * relies on this to address objects by bit number through objArr.
     */
    protected Object[][] bitPositions;
    /**
     * Column 0 of bitPositions copied into a flat array so that index ranges can be cut from it.
     * It is sized in initializeMappings and filled in initialize.
     */
    private String[] objArr;
    /**
     * Group key to String[] of bitPositions names. The ranges never overlap, so a name belongs to
     * at most one group, and HashMap iteration order never changes which group a lookup finds.
     */
    protected Map objGroups;
    /**
     * Two rows of {Integer, reference}. getCalMap is the only method here that reads it.
     */
    protected Object[][] calMap;

    /**
     * Returns the one instance created at class initialisation, so every caller works against the
     * same tables.
     */
    public static BacnetVavNetworkInterfaceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Points the close and open selectors of one float channel at live DO outputs, chosen by the
     * output enumeration that the device model reports for the given pins. Float1in sends DO3 to
     * Flt1Close_Select and DO4 to Flt1Open_Select. Float2in sends DO1 to Flt2Close_Select and DO2
     * to Flt2Open_Select. Any other tag, including null, writes nothing. Both writes go through
     * the offline writer of the read-write factory selected for this device.
     */
    public void updateDOLiveValues(BDeviceInfo deviceInfo, int[] pin) throws Exception {
        // The factory is looked up from deviceInfo, and the offline writer it returns performs
        // every write in this method.
        IWrite writeNetworkInterface = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
                .getNetworkInterfaceWriteOffline();
        // Resolves the device ORD to the BDevice that the writes target. The cast throws
        // ClassCastException if the ORD resolves to something else, and resolution failures
        // propagate as the declared Exception.
        BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        // The model comes from the model factory for the same deviceInfo, so the enumeration below
        // is read by that device type's own model.
        IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
                .getDeviceModel();
        // Two steps. The model first turns the pin array into an enumeration value, then maps that
        // value to its tag string. Only the tags Float1in and Float2in are acted on.
        String eumerationValue = deviceModelInfo.getTagOfOutputEnumeration(deviceModelInfo
                .getEnumerationForOutputPins(pin));
        // Calling equals on the constant keeps a null tag from throwing, so a null tag falls
        // through and nothing is written.
        if ("Float1in".equals(eumerationValue)) {
            // The close selector is written first. If this write throws, the open selector is not
            // written and the exception reaches the caller.
            writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt1Close_Select"),
                    BFloatOpenCloseTypeEnum.DO3inLive);
            // Second write of the Float1 pair: the open selector takes DO4, so the pair uses DO3
            // and DO4 together.
            writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt1Open_Select"),
                    BFloatOpenCloseTypeEnum.DO4inLive);
            // Written only after both writes have returned, so the trace line means both selectors
            // were sent.
            ActionsUtil.SAVE_LOG.trace("Float1in: Written DO3 and DO4 to Flt1Close_Select & Flt1Open_Select");
        } else if ("Float2in".equals(eumerationValue)) {
            // The close side is again written before the open side, so a failure here leaves
            // Flt2Open_Select unwritten.
            writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt2Close_Select"),
                    BFloatOpenCloseTypeEnum.DO1inLive);
            writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt2Open_Select"),
                    BFloatOpenCloseTypeEnum.DO2inLive);
            // Logged after both Float2 writes succeed, in the same way as the Float1 branch.
            ActionsUtil.SAVE_LOG.trace("Float2in: Written DO1 and DO2 to Flt2Close_Select & Flt2Open_Select");
        }
    }

    /** 
    * This method takes the device info as input, and resets the float1 and float2 DO selection points
    * on the controller to Undefined.
    * @param deviceInfo Wrapper class that contains all the info of the device.
    * @throws Exception 
    * @see com.honeywell.ascot.device.BDeviceInfo
    */
    public void resetDOLiveValues(BDeviceInfo deviceInfo) throws Exception {
        // Same offline writer lookup as updateDOLiveValues, so a reset goes through the same path
        // that set the live values.
        IWrite writeNetworkInterface = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
                .getNetworkInterfaceWriteOffline();
        // Resolved once and reused for all four writes. An ORD that does not resolve to a BDevice
        // fails here, before anything is written.
        BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

        // Setting all DOselect points to default value
        writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt2Open_Select"),
                BFloatOpenCloseTypeEnum.Undefined);
        // The writes run in the order Float2 open, Float2 close, Float1 close, Float1 open. An
        // exception from any write stops the sequence and leaves the later selectors unwritten.
        writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt2Close_Select"),
                BFloatOpenCloseTypeEnum.Undefined);
        // Unlike updateDOLiveValues, the reset never consults the device model, so all four
        // selectors are cleared whatever output enumeration is configured.
        writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt1Close_Select"),
                BFloatOpenCloseTypeEnum.Undefined);
        // Last of the four writes. Once it returns, every float selector has been sent Undefined.
        writeNetworkInterface.writeNetworkParam(device, getNetworkParamsForBeanRef("outputs.Flt1Open_Select"),
                BFloatOpenCloseTypeEnum.Undefined);
    }

    /**
     * Returns every reference a bean path affects. Each row of beanToNetworkParameterMapping whose
     * key matches, ignoring case, contributes the whole object group of its reference, or only the
     * reference if it belongs to no group. Example: outputs.peripheralHeat.OutputAssignment
     * matches two rows, CfgLogicalOutVAVPrphHtgMod in grp26 (21 names) and CfgHeatingSequence in
     * grp21 (8 names), so the result holds 29 references. A path that matches no row gives an
     * empty list, and a null path throws at the indexOf check.
     */
    public List getNetworkParamListForBeanRef(String beanRef) {
        // Duplicates are kept. outputs.reheatHeatStage1 has two rows that both name
        // CfgLogicalOutVAVHtgStg1, so grp26 is added twice and the list holds 42 references.
        ArrayList list = new ArrayList();
        String beanRefActual = beanRef;

        // A path containing an underscore goes through the inherited replace before matching. Any
        // other path is matched exactly as given.
        if (beanRef.indexOf("_") != -1) {
            beanRefActual = replace(beanRef);
        }

        // Scans the whole table instead of stopping at the first hit, because many paths have more
        // than one row.
        for (int i = 0; i < getBeanToNetworkParameterMapping().length; i++) {
            // toString plus equalsIgnoreCase makes the match ignore case, so inputs.spaceTemp and
            // INPUTS.SPACETEMP find the same row.
            if (getBeanToNetworkParameterMapping()[i][0].toString().equalsIgnoreCase(beanRefActual)) {
                // The cast holds for every row, because column 1 always holds a
                // BBacnetObjectReference or a subclass of it, such as the
                // BDeviceNamePropertyReference on the devicename row.
                addAllAffectedObjectGroup(list, (BBacnetObjectReference) getBeanToNetworkParameterMapping()[i][1]);
            }
        }

        // Order follows the table rows first and then the member order within each group.
        return list;
    }

    /**
     * Appends the whole group of objectRef when its object string is listed in one of the
     * objGroups arrays, and otherwise appends objectRef alone. Group members are rebuilt from
     * their names with BBacnetObjectReference.make, so the list receives new references, one of
     * which stands for objectRef itself, rather than the passed object.
     */
    private final void addAllAffectedObjectGroup(List list, BBacnetObjectReference objectRef) {
        // Walks every group. Because no name sits in two groups, stopping at the first group that
        // contains the name loses nothing.
        Iterator iterator = objGroups.entrySet().iterator();
        List obRef;

        while (iterator.hasNext()) {
            Map.Entry objGrp = (Map.Entry) iterator.next();
            // Wraps the stored String[] as a fixed-size list view so that contains can be used.
            // The array held in objGroups is only read.
            obRef = Arrays.asList((String[]) objGrp.getValue());

            // The match compares the text of getObjectString with the stored names, such as
            // outputs.CfgDO1Type. A reference whose object string differs from every stored name
            // falls through to the single add at the end.
            if (obRef.contains(objectRef.getObjectString())) {
                // Members are added in array order, which is ascending bit order. grp26 adds bits
                // 210 to 226 and then 398 to 401.
                for (int i = 0; i < obRef.size(); i++) {
                    // Calling toString on a null slot would throw. Every current range lies inside
                    // the 404 names, so no group holds a null.
                    list.add(BBacnetObjectReference.make(obRef.get(i).toString()));
                }

                // Returning here skips the fallback add, so one call never adds a grouped
                // reference twice.
                return;
            }
        }

        // No group lists the name. configuration.CfgPwrUpDisable, for example, is bit 233, which
        // lies outside every range, so the reference itself is added unchanged.
        list.add(objectRef);
    }

    /**
     * Uses the same group search as addAllAffectedObjectGroup, but turns each affected object into
     * its config bit through the inherited getConfigBitForNetworkParam and boxes it as an Integer.
     */
    private final void addAllAffectedConfigBits(List list, BBacnetObjectReference objectRef) {
        Iterator iterator = objGroups.entrySet().iterator();
        List obRef;

        while (iterator.hasNext()) {
            Map.Entry objGrp = (Map.Entry) iterator.next();
            obRef = Arrays.asList((String[]) objGrp.getValue());

            // Uses the same disjoint-group rule: the first group that contains the name is the
            // only one that can.
            if (obRef.contains(objectRef.getObjectString())) {
                for (int i = 0; i < obRef.size(); i++) {
                    // Appends one bit per member, in array order, built from a fresh reference for
                    // each name. A holiday group such as grp43 therefore adds three entries.
                    list.add(new Integer(getConfigBitForNetworkParam(BBacnetObjectReference.make(obRef.get(i).toString()))));
                }

                // Returning here keeps the single-bit fallback from also running for a grouped
                // object.
                return;
            }
        }

        // An object that belongs to no group contributes exactly one bit.
        list.add(new Integer(getConfigBitForNetworkParam(objectRef)));
    }

    /**
    * This method returns the relevant INetworkParam object for the corresponding config bit.
    * @param bitPos of type int<br>
    * the config bit value<br>
    * @return A INetworkParam object depending on the given config bit value
    * @see INetworkParam
    */
    public INetworkParam getNetworkParamForConfigBit(int bitPos) {
        String objRef;
        // Stays null when no row carries bitPos, and that null is what callers get for an unknown
        // bit. The variable is declared as BBacnetObjectReference yet also receives the two
        // device-property types below, so both extend it.
        BBacnetObjectReference objectRef = null;

        // Scans column 1 linearly. Since row i holds bit i, a bit from 0 to 403 is found at index
        // bitPos.
        for (int i = 0; i < bitPositions.length; i++) {
            if (((Integer) bitPositions[i][1]).intValue() == bitPos) {
                // Column 0 holds either a group.object name or a bare device property name, and
                // the dot test below tells them apart.
                objRef = bitPositions[i][0].toString();

                // A dot means group.object form. Bit 107, for example, yields outputs.CfgDO1Type,
                // which make turns into a BBacnetObjectReference.
                if (isBacnetObjectReference(objRef)) {
                    objectRef = BBacnetObjectReference.make(objRef);
                } else if (isDevicePropertyReference(objRef)) {
                    // The row at bit 397 stores the device object's objectName property name, so
                    // it gets the dedicated name reference instead of a generic property
                    // reference.
                    if (objRef.equals(BBacnetDeviceObject.objectName.getName())) {
                        objectRef = new BDeviceNamePropertyReference();
                    } else {
                        // Handles any other undotted name. In the current table, every name other
                        // than the one at bit 397 contains a dot.
                        objectRef = new BDevicePropertyReference(objRef);
                    }
                }

                // Bits are unique in the table, so the first match is the only match.
                break;
            }
        }

        // Returns null for a bit that no row carries, for example any value above 403 or below 0.
        return objectRef;
    }

    /**
     * True when the name contains a dot anywhere, including at its first or last character. A null
     * name throws.
     */
    private final boolean isBacnetObjectReference(String name) {
        boolean isBacnetObjRef = false;

        if (name.indexOf(".") >= 0) {
            isBacnetObjRef = true;
        }

        return isBacnetObjRef;
    }

    /**
     * Exact negation of isBacnetObjectReference, so getNetworkParamForConfigBit always takes one
     * of its two branches for a non-null name.
     */
    private final boolean isDevicePropertyReference(String name) {
        boolean isDevPropRef = false;

        if (name.indexOf(".") < 0) {
            isDevPropRef = true;
        }

        return isDevPropRef;
    }

    /**
     * Copies the bitPositions names into objArr and slices them into objGroups. Each range is
     * half-open, [from, to), over indices that equal config bits, so a group is a run of
     * consecutive bits. For example, grp43 covers bits 298 to 300, which are Holiday0Month,
     * Holiday0Day and Holiday0Duration. This method must run after initializeMappings, which
     * creates bitPositions, objArr and objGroups.
     */
    private final void initialize() {
        // objArr has exactly bitPositions.length slots, so this loop fills every slot and no index
        // later passed to copyOfRange can hit an unfilled slot.
        for (int i = 0; i < bitPositions.length; i++) {
            objArr[i] = (String) bitPositions[i][0];
        }

        // Holiday groups grp43 to grp52 take three consecutive bits each, covering 298 to 327,
        // with one month, day and duration triple for each of holidays 0 to 9.
        objGroups.put("grp43", copyOfRange(objArr, 298, 301));
        objGroups.put("grp44", copyOfRange(objArr, 301, 304));
        objGroups.put("grp45", copyOfRange(objArr, 304, 307));
        objGroups.put("grp46", copyOfRange(objArr, 307, 310));
        objGroups.put("grp47", copyOfRange(objArr, 310, 313));
        objGroups.put("grp48", copyOfRange(objArr, 313, 316));
        objGroups.put("grp49", copyOfRange(objArr, 316, 319));
        objGroups.put("grp50", copyOfRange(objArr, 319, 322));
        objGroups.put("grp51", copyOfRange(objArr, 322, 325));
        objGroups.put("grp52", copyOfRange(objArr, 325, 328));
        // grp42 covers bits 392 to 396, the five networks.AV_UICalOffset objects that
        // isCalibrationOffset also recognises.
        objGroups.put("grp42", copyOfRange(objArr, 392, 397));
        // grp41 covers bits 270 to 277, the Zio wall-module settings from CfgZioWallModTempUnits
        // through CfgZioWallModPassword.
        objGroups.put("grp41", copyOfRange(objArr, 270, 278));
        // grp40 covers bits 260 to 268: CfgWallModBypassTime, the wall-module setpoint settings,
        // and configuration.CfgWallModType at 264. Bit 269, CfgConvWallModOvrdType, is left out.
        objGroups.put("grp40", copyOfRange(objArr, 260, 269));
        // grp39 covers bits 250 to 255, the occupied, standby and unoccupied cool and heat
        // setpoints.
        objGroups.put("grp39", copyOfRange(objArr, 250, 256));
        // grp38 covers bits 246 to 249, the three space-temperature alarm settings plus
        // flowsetpoints.CfgStbyMinFlowSP. Bit 245, CfgSpSpcFrz, belongs to no group.
        objGroups.put("grp38", copyOfRange(objArr, 246, 250));
        // grp37 covers bits 242 to 244: CfgSBusSnsrC7400Disable and the SBus temperature and
        // humidity offsets.
        objGroups.put("grp37", copyOfRange(objArr, 242, 245));
        // The day schedules, grp36 down to grp29, take eight bits each, a state and a time for
        // four events: Sunday 328 to 335, Monday 336 to 343, and so on through Saturday 376 to 383
        // and Holiday 384 to 391.
        objGroups.put("grp36", copyOfRange(objArr, 328, 336));
        objGroups.put("grp35", copyOfRange(objArr, 336, 344));
        objGroups.put("grp34", copyOfRange(objArr, 344, 352));
        objGroups.put("grp33", copyOfRange(objArr, 352, 360));
        objGroups.put("grp32", copyOfRange(objArr, 360, 368));
        objGroups.put("grp31", copyOfRange(objArr, 368, 376));
        objGroups.put("grp30", copyOfRange(objArr, 376, 384));
        objGroups.put("grp29", copyOfRange(objArr, 384, 392));
        // grp28 covers the cooling recovery ramps at bits 234 to 237, and grp27 on the next line
        // covers the heating ramps at 238 to 241. Bits 227 to 233 fall between other groups and
        // belong to none.
        objGroups.put("grp28", copyOfRange(objArr, 234, 238));
        objGroups.put("grp27", copyOfRange(objArr, 238, 242));
        // grp26 is the only group built from two ranges: the logical VAV outputs at bits 210 to
        // 226 plus the four float select objects at 398 to 401, giving 17 + 4 = 21 names. A lookup
        // that touches any float selector therefore returns every logical VAV output as well, and
        // the reverse also holds.
        objGroups.put("grp26", copyOfMultipleRange(objArr, new int[][] { { 210, 227 }, { 398, 402 } }));
        // grp25 covers bits 200 to 209, the ten accessory loop logical outputs that
        // getAccloopOutputFields also lists.
        objGroups.put("grp25", copyOfRange(objArr, 200, 210));
        // grp24 covers bits 183 to 199, the seventeen VAV logical inputs in the same order that
        // getMainAppInputFields builds them.
        objGroups.put("grp24", copyOfRange(objArr, 183, 200));
        // grp23 covers bits 173 to 182, the ten accessory loop logical inputs.
        objGroups.put("grp23", copyOfRange(objArr, 173, 183));
        // grp21 covers bits 164 to 171: reheat config, reheat control, heating sequence,
        // peripheral minimum position, warmup type and the heating PID terms. Bit 172, CfgKFactor,
        // belongs to no group.
        objGroups.put("grp21", copyOfRange(objArr, 164, 172));
        // grp20 covers bits 151 to 162, the controlparameters positions and modes. Bit 163,
        // CfgFreshAirRequired, belongs to no group.
        objGroups.put("grp20", copyOfRange(objArr, 151, 163));
        // grp19 covers bits 143 to 150: flow type, pressure dependence and the flow-control tuning
        // values.
        objGroups.put("grp19", copyOfRange(objArr, 143, 151));
        // grp18 covers the Float2 settings at bits 135 to 142, and grp17 covers the matching
        // Float1 settings at 127 to 134.
        objGroups.put("grp18", copyOfRange(objArr, 135, 143));
        objGroups.put("grp17", copyOfRange(objArr, 127, 135));
        // grp16 covers bits 125 and 126, CfgFanType and CfgFanEnableFlow. Bit 124, CfgDuctArea,
        // belongs to no group.
        objGroups.put("grp16", copyOfRange(objArr, 125, 127));
        // grp15 covers the DO4 type and PWM settings at 120 to 123, and grp14 covers DO3 at 116 to
        // 119. Bit 115, DLSFallDay, sits between DO2 and DO3 and belongs to no group.
        objGroups.put("grp15", copyOfRange(objArr, 120, 124));
        objGroups.put("grp14", copyOfRange(objArr, 116, 120));
        // grp13 covers DO2 at 111 to 114, and grp12 covers DO1 at 107 to 110. Bit 106, CfgCZSType,
        // belongs to no group.
        objGroups.put("grp13", copyOfRange(objArr, 111, 115));
        objGroups.put("grp12", copyOfRange(objArr, 107, 111));
        // grp11 covers the custom sensor 2 outputs at 94 to 105, grp10 its inputs at 82 to 93, and
        // grp9 its type, limits and units at 76 to 81.
        objGroups.put("grp11", copyOfRange(objArr, 94, 106));
        objGroups.put("grp10", copyOfRange(objArr, 82, 94));
        objGroups.put("grp9", copyOfRange(objArr, 76, 82));
        // grp8 covers the custom sensor 1 outputs at 64 to 75, and grp7 its inputs at 52 to 63.
        objGroups.put("grp8", copyOfRange(objArr, 64, 76));
        objGroups.put("grp7", copyOfRange(objArr, 52, 64));
        // Holds custom sensor 1's type, limits, units and user-unit range at bits 46 to 51. This
        // is the one key not written in grpN form.
        objGroups.put("CstmSnsr1", copyOfRange(objArr, 46, 52));
        // grp6 covers the cooling PID terms at 43 to 45, and grp5 covers the CO2 ventilation
        // settings at 40 to 42.
        objGroups.put("grp6", copyOfRange(objArr, 43, 46));
        objGroups.put("grp5", copyOfRange(objArr, 40, 43));
        // grp4 covers the loop 2 setpoints at 33 to 39, and grp3 covers the loop 2 PID settings at
        // 21 to 32.
        objGroups.put("grp4", copyOfRange(objArr, 33, 40));
        objGroups.put("grp3", copyOfRange(objArr, 21, 33));
        // grp2 covers the loop 1 setpoints at bits 14 to 20.
        objGroups.put("grp2", copyOfRange(objArr, 14, 21));
        // grp1 covers the loop 1 PID settings at bits 2 to 13. Bits 0 and 1, 256 to 259, 278 to
        // 297, 397, 402 and 403, along with the gaps noted above, are in no group and always
        // expand only to themselves.
        objGroups.put("grp1", copyOfRange(objArr, 2, 14));
    }

    /**
     * Copies original[from, to) into a new array of length to − from, in the manner of
     * java.util.Arrays.copyOfRange, and leaves any slots past the end of the source null. Example:
     * grp1's call with (2, 14) returns 12 names, bits 2 to 13.
     */
    public static String[] copyOfRange(String[] original, int from, int to) {
        int newLength = to - from;

        // Rejects to < from. from == to is allowed and returns an empty array.
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);

        String[] copy = new String[newLength];
        // The Math.min clamp copies only what the source holds. On the 404-name array, the range
        // (400, 410) would copy 4 names and leave 6 nulls. A from beyond the source length makes
        // the count negative, and System.arraycopy then throws.
        System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));

        return copy;
    }

    /**
     * Concatenates several half-open ranges in the order given, copying each one as copyOfRange
     * does, null padding included. For grp26, {210,227} and {398,402} give 17 names and then 4.
     */
    public static String[] copyOfMultipleRange(String[] original, int[][] range) {
        List list = new ArrayList();

        for (int i = 0; i < range.length; i++) {
            // Each pair is {from, to}. A pair with to < from throws before any later pair is
            // copied.
            int newLength = range[i][1] - range[i][0];

            if (newLength < 0)
                throw new IllegalArgumentException(range[i][1] + " > " + range[i][0]);

            String[] copy = new String[newLength];
            System.arraycopy(original, range[i][0], copy, 0, Math.min(original.length - range[i][0], newLength));
            // Arrays.asList views the copy and addAll appends its elements, so the order within
            // and across ranges is kept.
            list.addAll(Arrays.asList(copy));
        }

        // toArray given a String[] of exactly the list size fills and returns that array, so the
        // result is the String[] that objGroups stores.
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Returns the config bits a bean path touches. Every row whose key equals beanReference,
     * ignoring case, adds its reference's whole group as bits, or only its own bit. Unlike
     * getNetworkParamListForBeanRef, the path is matched as given, without the underscore rewrite.
     * Example: inputs.spaceTemp matches one row, CfgLogicalInVAVSpcTemp in grp24, so the result
     * has 17 entries, one per group member.
     */
    public int[] getConfigBitsForBeanRef(String beanReference) {
        List list = new ArrayList();

        // Reads the key from the field but the reference through the getter. Both refer to the
        // same array.
        for (int i = 0; i < beanToNetworkParameterMapping.length; i++) {
            // beanReference is the receiver of equalsIgnoreCase, so a null path throws. The
            // (String) cast holds because every key is a String literal.
            if (beanReference.equalsIgnoreCase((String) beanToNetworkParameterMapping[i][0])) {
                addAllAffectedConfigBits(list, (BBacnetObjectReference) getBeanToNetworkParameterMapping()[i][1]);
            }
        }

        // The Integer list is unboxed into an int array of the same length. A path that matches no
        // row gives a zero-length array, not null.
        int[] bitPosArray = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            bitPosArray[i] = ((Integer) list.get(i)).intValue();
        }

        return bitPosArray;
    }

    /**
     * Looks up the reference for a logical pin from 0 to 7 and returns null for any other value.
     * Pin 2, for example, gives outputs CfgDO1Type, and pin 6 gives CfgFloat1Action.
     */
    public INetworkParam getNetworkParamForLogicalPin(int logicalPin) {
        INetworkParam networkParamInfo = null;

        for (int j = 0; j < logicalPinMap.length; j++) {
            if (((Integer) logicalPinMap[j][0]).intValue() == logicalPin) {
                // The cast shows that every pin row holds a BBacnetObjectReference, which the
                // assignment proves is an INetworkParam.
                networkParamInfo = (BBacnetObjectReference) logicalPinMap[j][1];
                break;
            }
        }

        return networkParamInfo;
    }

    /**
     * Builds the I/O configuration reference list in a fixed order: 17 main inputs, 10 accessory
     * inputs, 10 accessory outputs, then 13 logical VAV outputs, for 50 newly built references on
     * each call.
     */
    public List getIOConfigNetworkParams() {
        List list = new ArrayList();
        // The three builders never read their deviceName argument, so the value passed here
        // changes nothing.
        list.addAll(getMainAppInputFields(""));
        list.addAll(getAccloopInputFields(""));
        list.addAll(getAccloopOutputFields(""));
        // These thirteen logical VAV outputs are a subset of grp26. PrphHtgMod, FanMod, FreeMod
        // and LedMod are not among them.
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg2"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg3"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPeriphHtgStg"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxDig"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOn"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOff"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeDig1"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOn"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOff"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod"));
        list.add(new BBacnetObjectReference("outputs", "CfgLogicalOutVAVClgDmpr"));
        return list;
    }

    /**
    * This Method Contains all the network parameter info objects for all the input points of the device.
    *
    */
    public List getMainAppInputFields(String deviceName) {
        // Seventeen input references in the same order as bits 183 to 199, which are the members
        // of grp24. A new list with new references is built on every call, and deviceName is not
        // read.
        List list = new ArrayList();
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTemp"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcRH"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcCO2"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTempSP"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVDschrgAirTemp"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVSplyTemp"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdTemp"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdRh"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVVelFlowPress"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVStaticPress"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSnsr"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSwitch"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVOccSensor"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVWindowOpen"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVHtgClgChgOvr"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVWallModOvrdBut"));
        list.add(new BBacnetObjectReference("inputs", "CfgLogicalInVAVPeriphHtgMin"));

        return list;
    }

    /**
    * This Method Contains all the network parameter info objects for all acc pins of the device.
    *
    */
    public List getAccloopInputFields(String deviceName) {
        // Ten references, loop 1 and then loop 2, each as Sensor, Setpoint, Reset, Disable, Occ.
        // They match bits 173 to 182 (grp23). deviceName is not read.
        List list = new ArrayList();
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Sensor"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Setpoint"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Reset"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Disable"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Occ"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Sensor"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Setpoint"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Reset"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Disable"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Occ"));

        return list;
    }

    /**
     * Ten accessory loop output references, loop 1 and then loop 2, each as Stg1 to Stg3, Aux,
     * Mod. They match bits 200 to 209 (grp25), and deviceName is not read.
     */
    public List getAccloopOutputFields(String deviceName) {
        List list = new ArrayList();
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg1"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg2"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg3"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Aux"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Mod"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg1"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg2"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg3"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Aux"));
        list.add(new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Mod"));

        return list;
    }

    public String[] getCalibrationOffsetNetworkParamList() {
        String[] result = new String[0];
        return result;
    }

    /**
     * True when the object at bitPos is one of nine calibration offsets. These are the five
     * networks.AV_UICalOffset objects (bits 392 to 396), the Zio temperature and humidity offsets
     * (273, 274) and the SBus temperature and humidity offsets (243, 244). bitPos must be a bit
     * present in bitPositions, because an unknown bit returns null and getObjectName is then
     * called on that null.
     */
    public boolean isCalibrationOffset(int bitPos) {
        BBacnetObjectReference calOffset = (BBacnetObjectReference) getNetworkParamForConfigBit(bitPos);
        String objectName = calOffset.getObjectName();

        // The null check covers a reference that has no object name, and every name comparison
        // ignores case.
        if (objectName != null
                && (objectName.equalsIgnoreCase("AV_UICalOffset2") || objectName.equalsIgnoreCase("AV_UICalOffset3")
                || objectName.equalsIgnoreCase("AV_UICalOffset4") || objectName.equalsIgnoreCase("AV_UICalOffset5")
                || objectName.equalsIgnoreCase("AV_UICalOffset1") || objectName.equalsIgnoreCase("CfgZioWallModTempOffset")
                || objectName.equalsIgnoreCase("CfgZioWallModRhOffset") || objectName.equalsIgnoreCase("CfgSBusSnsrTempOffset")
                || objectName.equalsIgnoreCase("CfgSBusSnsrRhOffset"))) {
            return true;
        } else {
            return false;
        }
    }

    public INetworkParam getFloatingNetworkParamForBeanRef(String beanRef) {
        INetworkParam networkparam = null;
        return networkparam;
    }

    /**
    * @return Returns the beanToNetworkParameterMapping.
    */
    protected Object[][] getBeanToNetworkParameterMapping() {
        // Returns the live array, not a copy, so a caller that edits it changes every later lookup
        // that goes through the getter.
        return beanToNetworkParameterMapping;
    }

    /**
    * @return Returns the bitPositions.
    */
    public Object[][] getBitPositions() {
        // Returns the live table, so edits by a caller shift what getNetworkParamForConfigBit and
        // any later reader see.
        return bitPositions;
    }

    /**
    * @return Returns the calMap.
    */
    public Object[][] getCalMap() {
        // Returns the live two-row array held in the field.
        return calMap;
    }

    /**
     * Reports whether a bean path has at least one row in beanToNetworkParameterMapping. The match
     * is exact and case-sensitive, unlike the equalsIgnoreCase used by the list lookups, and no
     * underscore rewrite is applied. So outputs.Flt1Open.Select is supported while
     * outputs.Flt1Open_Select is not.
     */
    public boolean isNetworkParamSupported(String networkParamInfo) {
        if (networkParamInfo == null)
            return false;

        for (int i = 0; i < beanToNetworkParameterMapping.length; i++) {
            // Stops at the first hit, so duplicate rows make no difference to the answer.
            if (beanToNetworkParameterMapping[i][0].toString().equals(networkParamInfo)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the lookup tables once per instance and creates the empty objArr and objGroups that
     * initialize fills. It only assigns fields and calls constructors, so the one ordering
     * dependency is that it runs before initialize.
     */
    private final void initializeMappings() {
        // Maps pin numbers to references with pins 0 to 7 in ascending order. They name the same
        // device objects as the AO1.pin through Float2.pin rows of the bean table below.
        logicalPinMap = new Object[][] { { new Integer(0), new BBacnetObjectReference("outputs", "CfgAO1AnalogRange") },
                { new Integer(1), new BBacnetObjectReference("outputs", "CfgAO2AnalogRange") },
                { new Integer(2), new BBacnetObjectReference("outputs", "CfgDO1Type") },
                { new Integer(3), new BBacnetObjectReference("outputs", "CfgDO2Type") },
                { new Integer(4), new BBacnetObjectReference("outputs", "CfgDO3Type") },
                { new Integer(5), new BBacnetObjectReference("outputs", "CfgDO4Type") },
                { new Integer(6), new BBacnetObjectReference("outputs", "CfgFloat1Action") },
                { new Integer(7), new BBacnetObjectReference("outputs", "CfgFloat2Action") } };

        // Maps bean paths to references. Keys are dotted bean paths, bare option names such as
        // OneStageReheat, or pin names such as DO1.pin. Several keys occur more than once, and
        // some of those duplicates point at different objects: outputs.fanConfiguration.FanType
        // maps to both CfgFanType and CfgLogicalOutVAVFanMod. Lookups that collect rows return the
        // groups of both targets, while isNetworkParamSupported needs only one row. Rows are found
        // by key alone, so their order affects only the order of the returned references.
        beanToNetworkParameterMapping = new Object[][] { { "devicename", new BDeviceNamePropertyReference() },
                { "configuration.controllerType", new BBacnetObjectReference("nroPgmVer", "hwID") },
                { "configuration.boxType", new BBacnetObjectReference("configuration", "CfgFlowType") },
                { "configuration.flowType", new BBacnetObjectReference("configuration", "CfgFlowType") },
                { "configuration.wallModuleType", new BBacnetObjectReference("configuration", "CfgWallModType") },
                { "configuration.pressureType", new BBacnetObjectReference("configuration", "CfgPressureDependentFlow") },
                { "configuration.generalsettings.tDayLightSavingsBean.startMonth", new BBacnetObjectReference("configuration", "DLSSpringMonth") },
                { "configuration.generalsettings.tDayLightSavingsBean.startDay", new BBacnetObjectReference("configuration", "DLSSpringDay") },
                { "configuration.generalsettings.tDayLightSavingsBean.endMonth", new BBacnetObjectReference("configuration", "DLSFallMonth") },
                { "configuration.generalsettings.tDayLightSavingsBean.endDay", new BBacnetObjectReference("configuration", "DLSFallDay") },
                { "configuration.StartMonth", new BBacnetObjectReference("configuration", "DLSSpringMonth") },
                { "configuration.startDay", new BBacnetObjectReference("configuration", "DLSSpringDay") },
                { "configuration.endMonth", new BBacnetObjectReference("configuration", "DLSFallMonth") },
                { "configuration.endDay", new BBacnetObjectReference("configuration", "DLSFallDay") },
                { "outputs.damperMotorConfiguration.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgLogicalOutVAVClgDmpr") },
                { "outputs.reheatMotorConfiguration.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgReheatConfig") },
                { "outputs.peripheralReheatConfiguration.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgHeatingSequence") },
                { "outputs.heatingSequence", new BBacnetObjectReference("outputs", "CfgHeatingSequence") },
                { "outputs.reheatHeatStage1", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1") },
                { "outputs.reheatHeatStage2", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg2") },
                { "outputs.reheatHeatStage3", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg3") },
                { "outputs.modReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "outputs.peripheralHeatMod", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "outputs.peripheralHeatStg", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPeriphHtgStg") },
                { "outputs.modulateReheatFlow", new BBacnetObjectReference("outputs", "CfgReheatControlConfig") },
                { "outputs.datControlForReheat", new BBacnetObjectReference("outputs", "CfgRhModDatCntrl") },
                { "outputs.fanConfiguration.FanMod", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanMod") },
                { "outputs.fanConfiguration.FanDig", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "outputs.fanConfiguration.FanType", new BBacnetObjectReference("outputs", "CfgFanType") },
                { "outputs.peripheralMinPos", new BBacnetObjectReference("outputs", "CfgPeripheralMinPos") },
                { "outputs.wallModuleOccupancyStatusLED.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgLogicalOutVAVLedMod") },
                { "inputs.spaceTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTemp") },
                { "inputs.spaceTempSetPoint.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTempSP") },
                { "inputs.dischargeTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVDschrgAirTemp") },
                { "inputs.airFlowVelocitySensor.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVVelFlowPress") },
                { "inputs.PeripheralMinPos.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVPeriphHtgMin") },
                { "inputs.supplyTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSplyTemp") },
                { "inputs.peripheralMinPos", new BBacnetObjectReference("inputs", "CfgLogicalInVAVPeriphHtgMin") },
                { "inputs.outdoorAirTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdTemp") },
                { "inputs.spaceCO2Sensor.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcCO2") },
                { "inputs.spaceRelativeHumidityCenter.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcRH") },
                { "inputs.overrideInput.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWallModOvrdBut") },
                { "inputs.heatCoolChangeover.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVHtgClgChgOvr") },
                { "inputs.monitorSwitch.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSwitch") },
                { "inputs.occupancySensor.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOccSensor") },
                { "inputs.windowOpen.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWindowOpen") },
                { "inputs.generalInputToReportNetwork.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSnsr") },
                { "inputs.spaceTemp", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTemp") },
                { "inputs.spaceTempSetPoint", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTempSP") },
                { "inputs.dischargeTemp", new BBacnetObjectReference("inputs", "CfgLogicalInVAVDschrgAirTemp") },
                { "inputs.supplyTemp", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSplyTemp") },
                { "inputs.peripheralMinPos", new BBacnetObjectReference("inputs", "CfgLogicalInVAVPeriphHtgMin") },
                { "inputs.outdoorAirTemp", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdTemp") },
                { "inputs.spaceCO2Sensor", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcCO2") },
                { "inputs.spaceRelativeHumidityCenter", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcRH") },
                { "inputs.overrideInput", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWallModOvrdBut") },
                { "inputs.heatCoolChangeover", new BBacnetObjectReference("inputs", "CfgLogicalInVAVHtgClgChgOvr") },
                { "inputs.monitorSwitch", new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSwitch") },
                { "inputs.occupancySensor", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOccSensor") },
                { "inputs.windowOpen", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWindowOpen") },
                { "inputs.generalInputToReportNetwork", new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSnsr") },
                { "inputs.staticPressure", new BBacnetObjectReference("inputs", "CfgLogicalInVAVStaticPress") },
                { "inputs.outdoorHumidityValue", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdRh") },
                { "inputs.airFlowVelocitySensor", new BBacnetObjectReference("inputs", "CfgLogicalInVAVVelFlowPress") },
                { "accessoryLoop.loop1.inputs.mainSensor", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Sensor") },
                { "accessoryLoop.loop1.inputs.mainSensor.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Sensor") },
                { "accessoryLoop.loop1.inputs.mainSensor.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Sensor") },
                { "accessoryLoop.loop1.inputs.occupancyStatus", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Occ") },
                { "accessoryLoop.loop1.inputs.occupancyStatus.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Occ") },
                { "accessoryLoop.loop1.inputs.occupancyStatus.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Occ") },
                { "accessoryLoop.loop1.inputs.resetSensor", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Reset") },
                { "accessoryLoop.loop1.inputs.resetSensor.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Reset") },
                { "accessoryLoop.loop1.inputs.resetSensor.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Reset") },
                { "accessoryLoop.loop1.inputs.setPoint", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Setpoint") },
                { "accessoryLoop.loop1.inputs.setPoint.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Setpoint") },
                { "accessoryLoop.loop1.inputs.setPoint.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Setpoint") },
                { "accessoryLoop.loop1.inputs.loopDisable", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Disable") },
                { "accessoryLoop.loop1.inputs.loopDisable.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Disable") },
                { "accessoryLoop.loop1.inputs.loopDisable.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Disable") },
                { "accessoryLoop.loop2.inputs.mainSensor", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Sensor") },
                { "accessoryLoop.loop2.inputs.mainSensor.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Sensor") },
                { "accessoryLoop.loop2.inputs.mainSensor.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Sensor") },
                { "accessoryLoop.loop2.inputs.occupancyStatus", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Occ") },
                { "accessoryLoop.loop2.inputs.occupancyStatus.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Occ") },
                { "accessoryLoop.loop2.inputs.occupancyStatus.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Occ") },
                { "accessoryLoop.loop2.inputs.resetSensor", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Reset") },
                { "accessoryLoop.loop2.inputs.resetSensor.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Reset") },
                { "accessoryLoop.loop2.inputs.resetSensor.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Reset") },
                { "accessoryLoop.loop2.inputs.setPoint", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Setpoint") },
                { "accessoryLoop.loop2.inputs.setPoint.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Setpoint") },
                { "accessoryLoop.loop2.inputs.setPoint.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Setpoint") },
                { "accessoryLoop.loop2.inputs.loopDisable", new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Disable") },
                { "accessoryLoop.loop2.inputs.loopDisable.mainApplicationOutput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Disable") },
                { "accessoryLoop.loop2.inputs.loopDisable.sharedInput",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Disable") },
                { "outputs.damperMotorConfiguration", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVClgDmpr") },
                { "outputs.reheatMotorConfiguration", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "outputs.peripheralHeat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "outputs.peripheralHeat.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "outputs.peripheralHeat.OutputAssignment", new BBacnetObjectReference("outputs", "CfgHeatingSequence") },
                { "outputs.fanMotorConfiguration", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanMod") },
                { "outputs.fanMotorConfiguration.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanMod") },
                { "outputs.fanMotorConfiguration.OutputAssignment", new BBacnetObjectReference("outputs", "CfgFanType") },
                { "outputs.wallModuleOccStatusLED", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVLedMod") },
                { "outputs.wallModuleOccStatusLED.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgLogicalOutVAVLedMod") },
                { "outputs.auxDigital", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxDig") },
                { "outputs.auxPulseOn", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOn") },
                { "outputs.auxPulseOff", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOff") },
                { "outputs.freeDigital", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeDig1") },
                { "outputs.freeAnalog", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeMod") },
                { "outputs.freePulseOn", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOn") },
                { "outputs.freePulseOff", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOff") },
                { "accessoryLoop.loop1.outputs.modulatingOutput", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Mod") },
                { "accessoryLoop.loop1.outputs.auxOutput", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Aux") },
                { "accessoryLoop.loop1.outputs.stage1Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg1") },
                { "accessoryLoop.loop1.outputs.stage2Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg2") },
                { "accessoryLoop.loop1.outputs.stage3Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg3") },
                { "accessoryLoop.loop2.outputs.modulatingOutput", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Mod") },
                { "accessoryLoop.loop2.outputs.auxOutput", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Aux") },
                { "accessoryLoop.loop2.outputs.stage1Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg1") },
                { "accessoryLoop.loop2.outputs.stage2Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg2") },
                { "accessoryLoop.loop2.outputs.stage3Output", new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg3") },
                { "inputs.zioEngineeringUnit", new BBacnetObjectReference("inputs", "CfgZioWallModTempUnits") },
                { "inputs.contractorModePaswd", new BBacnetObjectReference("inputs", "CfgZioWallModPassword") },
                { "inputs.airFlowVelocityPressure.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVVelFlowPress") },
                { "inputs.zioClockFormat", new BBacnetObjectReference("inputs", "CfgZioWallModClkFormat") },
                { "inputs.contractorModePaswd", new BBacnetObjectReference("inputs", "CfgZioWallModPassword") },
                { "configuration.cntrPwrUpDisableTime", new BBacnetObjectReference("configuration", "CfgPwrUpDisable") },
                { "outputs.reheatMotorConfiguration.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "outputs.peripheralReheatConfiguration.OutputAssignment",
                        new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "outputs.reheatHeatStage1", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1") },
                { "outputs.reheatHeatStage2", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg2") },
                { "outputs.reheatHeatStage3", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg3") },
                { "outputs.modReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "outputs.peripheralHeatMod", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "outputs.peripheralHeatStg", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPeriphHtgStg") },
                { "outputs.modulateReheatFlow", new BBacnetObjectReference("outputs", "CfgReheatControlConfig") },
                { "outputs.datControlForReheat", new BBacnetObjectReference("outputs", "CfgRhModDatCntrl") },
                { "outputs.fanConfiguration.FanMod", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanMod") },
                { "outputs.fanConfiguration.FanDig", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "outputs.fanConfiguration.FanType", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanMod") },
                { "outputs.auxDigital.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxDig") },
                { "outputs.auxPulseOn.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOn") },
                { "outputs.auxPulseOff.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOff") },
                { "outputs.freeDigital.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeDig1") },
                { "outputs.freeAnalog.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeMod") },
                { "outputs.freePulseOn.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOn") },
                { "outputs.freePulseOff.OutputAssignment", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOff") },
                { "inputs.spaceTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTemp") },
                { "inputs.staticPressure.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVStaticPress") },
                { "inputs.outdoorHumidityValue.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdRh") },
                { "inputs.spaceTempSetPoint.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcTempSP") },
                { "inputs.dischargeTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVDschrgAirTemp") },
                { "inputs.supplyTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSplyTemp") },
                { "inputs.outdoorAirTemp.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOdTemp") },
                { "inputs.spaceCO2Sensor.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcCO2") },
                { "inputs.spaceRelativeHumidityCenter.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVSpcRH") },
                { "inputs.overrideInput.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWallModOvrdBut") },
                { "inputs.heatCoolChangeover.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVHtgClgChgOvr") },
                { "inputs.monitorSwitch.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSwitch") },
                { "inputs.occupancySensor", new BBacnetObjectReference("inputs", "CfgLogicalInVAVOccSensor") },
                { "inputs.windowOpen.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVWindowOpen") },
                { "inputs.generalInputToReportNetwork.InputSource",
                        new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSnsr") },
                { "inputs.zioEngineeringUnit", new BBacnetObjectReference("inputs", "CfgZioWallModTempUnits") },
                { "inputs.airFlowVelocityPressure", new BBacnetObjectReference("inputs", "CfgLogicalInVAVVelFlowPress") },
                { "inputs.monitorSensor.InputSource", new BBacnetObjectReference("inputs", "CfgLogicalInVAVMonitorSnsr") },
                { "inputs.zioClockFormat", new BBacnetObjectReference("inputs", "CfgZioWallModClkFormat") },
                { "inputs.occSensorOperation", new BBacnetObjectReference("inputs", "CfgOccSensorOp") },
                { "customSensor1.userunit.low", new BBacnetObjectReference("customsensor", "CfgCustomSensor1UserUnitLow") },
                { "customSensor1.userunit.high", new BBacnetObjectReference("customsensor", "CfgCustomSensor1UserUnitHigh") },
                { "customSensor1.p1.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In1") },
                { "customSensor1.p2.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In2") },
                { "customSensor1.p3.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In3") },
                { "customSensor1.p4.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In4") },
                { "customSensor1.p5.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In5") },
                { "customSensor1.p6.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In6") },
                { "customSensor1.p7.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In7") },
                { "customSensor1.p8.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In8") },
                { "customSensor1.p9.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In9") },
                { "customSensor1.p10.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In10") },
                { "customSensor1.p11.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In11") },
                { "customSensor1.p12.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1In12") },
                { "customSensor1.sensorType", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Type") },
                { "customSensors.customSensor1.SensorType", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Type") },
                { "customSensors.customSensor2.SensorType", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Type") },
                { "customSensor1.p1.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out1") },
                { "customSensor1.p2.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out2") },
                { "customSensor1.p3.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out3") },
                { "customSensor1.p4.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out4") },
                { "customSensor1.p5.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out5") },
                { "customSensor1.p6.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out6") },
                { "customSensor1.p7.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out7") },
                { "customSensor1.p8.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out8") },
                { "customSensor1.p9.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out9") },
                { "customSensor1.p10.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out10") },
                { "customSensor1.p11.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out11") },
                { "customSensor1.p12.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor1Out12") },
                { "customSensor1.lowVal", new BBacnetObjectReference("customsensor", "CfgCustomSensor1LowVal") },
                { "customSensor1.highVal", new BBacnetObjectReference("customsensor", "CfgCustomSensor1HighVal") },
                { "customSensor1.appUnitType", new BBacnetObjectReference("customsensor", "CfgCustomSensor1ToolUnits") },
                { "customSensor2.userunit.low", new BBacnetObjectReference("customsensor", "CfgCustomSensor2UserUnitLow") },
                { "customSensor2.userunit.high", new BBacnetObjectReference("customsensor", "CfgCustomSensor2UserUnitHigh") },
                { "customSensor2.p1.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In1") },
                { "customSensor2.p2.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In2") },
                { "customSensor2.p3.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In3") },
                { "customSensor2.p4.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In4") },
                { "customSensor2.p5.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In5") },
                { "customSensor2.p6.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In6") },
                { "customSensor2.p7.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In7") },
                { "customSensor2.p8.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In8") },
                { "customSensor2.p9.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In9") },
                { "customSensor2.p10.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In10") },
                { "customSensor2.p11.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In11") },
                { "customSensor2.p12.inputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2In12") },
                { "customSensor2.sensorType", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Type") },
                { "customSensor2.p1.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out1") },
                { "customSensor2.p2.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out2") },
                { "customSensor2.p3.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out3") },
                { "customSensor2.p4.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out4") },
                { "customSensor2.p5.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out5") },
                { "customSensor2.p6.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out6") },
                { "customSensor2.p7.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out7") },
                { "customSensor2.p8.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out8") },
                { "customSensor2.p9.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out9") },
                { "customSensor2.p10.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out10") },
                { "customSensor2.p11.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out11") },
                { "customSensor2.p12.outputValue", new BBacnetObjectReference("customsensor", "CfgCustomSensor2Out12") },
                { "customSensor2.lowVal", new BBacnetObjectReference("customsensor", "CfgCustomSensor2LowVal") },
                { "customSensor2.highVal", new BBacnetObjectReference("customsensor", "CfgCustomSensor2HighVal") },
                { "customSensor2.appUnitType", new BBacnetObjectReference("customsensor", "CfgCustomSensor2ToolUnits") },
                { "tempStPts.coolingOccupiedSetpoint", new BBacnetObjectReference("tempsetpoints", "OccupiedCoolSetpoint") },
                { "tempStPts.coolingStandbySetpoint", new BBacnetObjectReference("tempsetpoints", "StandbyCoolSetpoint") },
                { "tempStPts.coolingUnoccupiedSetpoint", new BBacnetObjectReference("tempsetpoints", "UnoccupiedCoolSetpoint") },
                { "tempStPts.dlcSetpointBump", new BBacnetObjectReference("tempsetpoints", "DLCShiftSetpt") },
                { "tempStPts.heatingOccupiedSetpoint", new BBacnetObjectReference("tempsetpoints", "OccupiedHeatSetpoint") },
                { "tempStPts.heatingStandbySetpoint", new BBacnetObjectReference("tempsetpoints", "StandbyHeatSetpoint") },
                { "tempStPts.heatingUnoccupiedSetpoint", new BBacnetObjectReference("tempsetpoints", "UnoccupiedHeatSetpoint") },
                { "tempStPts.wallModuleSetpointHighLimit", new BBacnetObjectReference("tempsetpoints", "CfgWallModHighSetPt") },
                { "tempStPts.wallModuleSetpointLowLimit", new BBacnetObjectReference("tempsetpoints", "CfgWallModLowSetPt") },
                { "tempStPts.occModeWallModuleSetPointUsage", new BBacnetObjectReference("tempsetpoints", "CfgWallModUseWmStPt") },
                { "tempStPts.minCoolingSetpointRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovMinClgRamp") },
                { "tempStPts.maxCoolingSetpointRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovMaxClgRamp") },
                { "tempStPts.outDoorAirTempAtMaxCoolingRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovOTMxClgRmp") },
                { "tempStPts.outDoorAirTempAtMinCoolingRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovOTMnClgRmp") },
                { "tempStPts.minHeatingSetpointRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovMinHtgRamp") },
                { "tempStPts.maxHeatingSetpointRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovMaxHtgRamp") },
                { "tempStPts.outDoorAirTempAtMaxHeatingRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovOTMxHtgRmp") },
                { "tempStPts.outDoorAirTempAtMinHeatingRamp", new BBacnetObjectReference("tempsetpoints", "CfgRecovOTMnHtgRmp") },
                { "tempStPts.spaceFreezeProtectionSetpoint", new BBacnetObjectReference("tempsetpoints", "CfgSpSpcFrz") },
                { "tempStPts.occHeatingSetpointLowLimitOnZio", new BBacnetObjectReference("tempsetpoints", "CfgWallModMinHtgSetPt") },
                { "tempStPts.occCoolingSetpointHighLimitOnZio", new BBacnetObjectReference("tempsetpoints", "CfgWallModMaxClgSetPt") },
                { "tempStPts.spaceTempAlarmHighLimit", new BBacnetObjectReference("tempsetpoints", "CfgSpcTempAlmHiLimit") },
                { "tempStPts.spaceTempAlarmLowLimit", new BBacnetObjectReference("tempsetpoints", "CfgSpcTempAlmLoLimit") },
                { "tempStPts.spaceTempAlarmDisableDelay", new BBacnetObjectReference("tempsetpoints", "CfgSpcTempAlmDelay") },
                { "flowStPts.area", new BBacnetObjectReference("flowsetpoints", "CfgDuctArea") },
                { "flowStPts.fanFlowSetpoint", new BBacnetObjectReference("flowsetpoints", "CfgFanEnableFlow") },
                { "flowStPts.freshAirRequired", new BBacnetObjectReference("flowsetpoints", "CfgFreshAirRequired") },
                { "flowStPts.maximum", new BBacnetObjectReference("flowsetpoints", "CfgMaxFlowSetpt") },
                { "flowStPts.maxReheat", new BBacnetObjectReference("flowsetpoints", "CfgReheatFlowSetpt") },
                { "flowStPts.minimum", new BBacnetObjectReference("flowsetpoints", "CfgMinFlowSetpt") },
                { "flowStPts.kFactor", new BBacnetObjectReference("flowsetpoints", "CfgKFactor") },
                { "flowStPts.standby", new BBacnetObjectReference("flowsetpoints", "CfgStbyMinFlowSP") },
                { "flowStPts.asiaFlowUnits", new BBacnetObjectReference("", "") },
                { "flowStPts.lowRoomCO2Level", new BBacnetObjectReference("flowsetpoints", "CfgCO2VentLowSP") },
                { "flowStPts.highRoomCO2Level", new BBacnetObjectReference("flowsetpoints", "CfgCO2VentHighSP") },
                { "flowStPts.fractionOfMaximumAirFlow", new BBacnetObjectReference("flowsetpoints", "CfgCO2VentFractionOfMaxAirFlow") },
                { "flowStPts.minCoolingFlowSetptUnOcc", new BBacnetObjectReference("flowsetpoints", "CfgMinFlowUnOccSP") },
                { "flowStPts.flowControlThrottlingRange", new BBacnetObjectReference("flowsetpoints", "CfgFlowTR") },
                { "flowStPts.flowControlDeadBand", new BBacnetObjectReference("flowsetpoints", "CfgFlowDeadBand") },
                { "flowStPts.maxAnalogOutputChange", new BBacnetObjectReference("flowsetpoints", "CfgFlowMaxAOChng") },
                { "flowStPts.minAnalogOutputChange", new BBacnetObjectReference("flowsetpoints", "CfgFlowMinAOChng") },
                { "flowStPts.enableLowFlowAlarm", new BBacnetObjectReference("flowsetpoints", "CfgEnableLowFlowAlm") },
                { "flowStPts.enableAirflowFilter", new BBacnetObjectReference("flowsetpoints", "CfgFilterFlow") },
                { "controlParameters.depressurize", new BBacnetObjectReference("controlparameters", "CfgEmergDePress") },
                { "controlParameters.maximum", new BBacnetObjectReference("controlparameters", "CfgMaxFlowPos") },
                { "controlParameters.minimum", new BBacnetObjectReference("controlparameters", "CfgMinFlowPos") },
                { "controlParameters.morningWarmup", new BBacnetObjectReference("controlparameters", "CfgWarmup") },
                { "controlParameters.nightPurge", new BBacnetObjectReference("controlparameters", "CfgNightPurge") },
                { "controlParameters.periphMinPos", new BBacnetObjectReference("outputs", "CfgPeripheralMinPos") },
                { "controlParameters.pressurize", new BBacnetObjectReference("controlparameters", "CfgEmergPress") },
                { "controlParameters.reheat", new BBacnetObjectReference("controlparameters", "CfgReheatFlowPos") },
                { "controlParameters.standby", new BBacnetObjectReference("controlparameters", "CfgStbyMinFlowPos") },
                { "controlParameters.emergencyPurge", new BBacnetObjectReference("controlparameters", "CfgEmergPurge") },
                { "controlParameters.window", new BBacnetObjectReference("controlparameters", "CfgWindowOpen") },
                { "controlParameters.unOccMinFlowPosition", new BBacnetObjectReference("controlparameters", "CfgUnOcMinFlowPos") },
                { "controlParameters.morningWarmupType", new BBacnetObjectReference("controlparameters", "CfgMorningWarmupType") },
                { "controlParameters.flowTrackingOffset", new BBacnetObjectReference("controlparameters", "CfgTrackModeOffset") },
                { "controlParameters.terminalLoadCalculation", new BBacnetObjectReference("controlparameters", "CfgCZSType") },
                { "schedule.holidaysBean.listOfHolidays.Holiday1.day", new BBacnetObjectReference("holiday", "Holiday0Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday1.month", new BBacnetObjectReference("holiday", "Holiday0Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday1.duration",
                        new BBacnetObjectReference("holiday", "Holiday0Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday2.day", new BBacnetObjectReference("holiday", "Holiday1Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday2.month", new BBacnetObjectReference("holiday", "Holiday1Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday2.duration",
                        new BBacnetObjectReference("holiday", "Holiday1Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday3.day", new BBacnetObjectReference("holiday", "Holiday2Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday3.month", new BBacnetObjectReference("holiday", "Holiday2Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday3.duration",
                        new BBacnetObjectReference("holiday", "Holiday2Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday4.day", new BBacnetObjectReference("holiday", "Holiday3Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday4.month", new BBacnetObjectReference("holiday", "Holiday3Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday4.duration",
                        new BBacnetObjectReference("holiday", "Holiday3Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday5.day", new BBacnetObjectReference("holiday", "Holiday4Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday5.month", new BBacnetObjectReference("holiday", "Holiday4Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday5.duration",
                        new BBacnetObjectReference("holiday", "Holiday4Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday6.day", new BBacnetObjectReference("holiday", "Holiday5Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday6.month", new BBacnetObjectReference("holiday", "Holiday5Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday6.duration",
                        new BBacnetObjectReference("holiday", "Holiday5Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday7.day", new BBacnetObjectReference("holiday", "Holiday6Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday7.month", new BBacnetObjectReference("holiday", "Holiday6Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday7.duration",
                        new BBacnetObjectReference("holiday", "Holiday6Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday8.day", new BBacnetObjectReference("holiday", "Holiday7Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday8.month", new BBacnetObjectReference("holiday", "Holiday7Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday8.duration",
                        new BBacnetObjectReference("holiday", "Holiday7Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday9.day", new BBacnetObjectReference("holiday", "Holiday8Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday9.month", new BBacnetObjectReference("holiday", "Holiday8Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday9.duration",
                        new BBacnetObjectReference("holiday", "Holiday8Duration") },
                { "schedule.holidaysBean.listOfHolidays.Holiday10.day", new BBacnetObjectReference("holiday", "Holiday9Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday10.month", new BBacnetObjectReference("holiday", "Holiday9Month") },
                { "schedule.holidaysBean.listOfHolidays.Holiday10.duration",
                        new BBacnetObjectReference("holiday", "Holiday9Duration") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event1.state",
                        new BBacnetObjectReference("schedule", "SundayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "SundayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event2.state",
                        new BBacnetObjectReference("schedule", "SundayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "SundayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event3.state",
                        new BBacnetObjectReference("schedule", "SundayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "SundayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event4.state",
                        new BBacnetObjectReference("schedule", "SundayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Sunday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "SundayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Monday.Event1.state",
                        new BBacnetObjectReference("schedule", "MondayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Monday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "MondayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Monday.Event2.state",
                        new BBacnetObjectReference("schedule", "MondayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Monday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "MondayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Monday.Event3.state",
                        new BBacnetObjectReference("schedule", "MondayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Monday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "MondayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Monday.Event4.state",
                        new BBacnetObjectReference("schedule", "MondayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Monday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "MondayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event1.state",
                        new BBacnetObjectReference("schedule", "TuesdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "TuesdayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event2.state",
                        new BBacnetObjectReference("schedule", "TuesdayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "TuesdayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event3.state",
                        new BBacnetObjectReference("schedule", "TuesdayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "TuesdayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event4.state",
                        new BBacnetObjectReference("schedule", "TuesdayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Tuesday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "TuesdayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event1.state",
                        new BBacnetObjectReference("schedule", "WednesdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "WednesdayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event2.state",
                        new BBacnetObjectReference("schedule", "WednesdayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "WednesdayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event3.state",
                        new BBacnetObjectReference("schedule", "WednesdayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "WednesdayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event4.state",
                        new BBacnetObjectReference("schedule", "WednesdayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Wednesday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "WednesdayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event1.state",
                        new BBacnetObjectReference("schedule", "ThursdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "ThursdayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event2.state",
                        new BBacnetObjectReference("schedule", "ThursdayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "ThursdayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event3.state",
                        new BBacnetObjectReference("schedule", "ThursdayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "ThursdayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event4.state",
                        new BBacnetObjectReference("schedule", "ThursdayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Thursday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "ThursdayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Friday.Event1.state",
                        new BBacnetObjectReference("schedule", "FridayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Friday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "FridayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Friday.Event2.state",
                        new BBacnetObjectReference("schedule", "FridayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Friday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "FridayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Friday.Event3.state",
                        new BBacnetObjectReference("schedule", "FridayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Friday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "FridayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Friday.Event4.state",
                        new BBacnetObjectReference("schedule", "FridayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Friday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "FridayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event1.state",
                        new BBacnetObjectReference("schedule", "SaturdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "SaturdayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event2.state",
                        new BBacnetObjectReference("schedule", "SaturdayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "SaturdayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event3.state",
                        new BBacnetObjectReference("schedule", "SaturdayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "SaturdayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event4.state",
                        new BBacnetObjectReference("schedule", "SaturdayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Saturday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "SaturdayEvent4Time") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event1.state",
                        new BBacnetObjectReference("schedule", "HolidayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event1.startTime",
                        new BBacnetObjectReference("schedule", "HolidayEvent1Time") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event2.state",
                        new BBacnetObjectReference("schedule", "HolidayEvent2State") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event2.startTime",
                        new BBacnetObjectReference("schedule", "HolidayEvent2Time") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event3.state",
                        new BBacnetObjectReference("schedule", "HolidayEvent3State") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event3.startTime",
                        new BBacnetObjectReference("schedule", "HolidayEvent3Time") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event4.state",
                        new BBacnetObjectReference("schedule", "HolidayEvent4State") },
                { "schedule.scheduleBean.summaryBean.Holiday.Event4.startTime",
                        new BBacnetObjectReference("schedule", "HolidayEvent4Time") },
                { "schedule.scheduleBean.standbyModeOperation", new BBacnetObjectReference("schedule", "CfgOccStandby") },
                { "schedule.scheduleBean.overrideBtnBehavior", new BBacnetObjectReference("schedule", "CfgConvWallModOvrdType") },
                { "schedule.scheduleBean.overrideDuration", new BBacnetObjectReference("schedule", "CfgWallModBypassTime") },
                { "schedule.scheduleBean.summaryBean.Sunday", new BBacnetObjectReference("schedule", "SundayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Monday", new BBacnetObjectReference("schedule", "MondayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Tuesday", new BBacnetObjectReference("schedule", "TuesdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Wednesday", new BBacnetObjectReference("schedule", "WednesdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Thursday", new BBacnetObjectReference("schedule", "ThursdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Friday", new BBacnetObjectReference("schedule", "FridayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Saturday", new BBacnetObjectReference("schedule", "SaturdayEvent1State") },
                { "schedule.scheduleBean.summaryBean.Holiday", new BBacnetObjectReference("schedule", "HolidayEvent1State") },
                { "schedule.holidaysBean.listOfHolidays.Holiday1", new BBacnetObjectReference("holiday", "Holiday0Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday2", new BBacnetObjectReference("holiday", "Holiday1Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday3", new BBacnetObjectReference("holiday", "Holiday2Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday4", new BBacnetObjectReference("holiday", "Holiday3Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday5", new BBacnetObjectReference("holiday", "Holiday4Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday6", new BBacnetObjectReference("holiday", "Holiday5Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday7", new BBacnetObjectReference("holiday", "Holiday6Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday8", new BBacnetObjectReference("holiday", "Holiday7Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday9", new BBacnetObjectReference("holiday", "Holiday8Day") },
                { "schedule.holidaysBean.listOfHolidays.Holiday10", new BBacnetObjectReference("holiday", "Holiday9Day") },
                { "pid.coolingDerivativeAction", new BBacnetObjectReference("pid", "CfgCoolingDT") },
                { "pid.coolingIntegralAction", new BBacnetObjectReference("pid", "CfgCoolingIT") },
                { "pid.coolingThrottlingRange", new BBacnetObjectReference("pid", "CfgCoolingTR") },
                { "pid.heatingDerivativeAction", new BBacnetObjectReference("pid", "CfgHeatingDT") },
                { "pid.heatingIntegralAction", new BBacnetObjectReference("pid", "CfgHeatingIT") },
                { "pid.heatingThrottlingRange", new BBacnetObjectReference("pid", "CfgHeatingTR") },
                { "accessoryLoop.loop1.inputs.mainSensor.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Sensor") },
                { "accessoryLoop.loop1.inputs.occupancyStatus.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Occ") },
                { "accessoryLoop.loop1.inputs.resetSensor.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Reset") },
                { "accessoryLoop.loop1.inputs.setPoint.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Setpoint") },
                { "accessoryLoop.loop1.inputs.loopDisable.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc1Disable") },
                { "accessoryLoop.loop2.inputs.mainSensor.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Sensor") },
                { "accessoryLoop.loop2.inputs.occupancyStatus.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Occ") },
                { "accessoryLoop.loop2.inputs.resetSensor.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Reset") },
                { "accessoryLoop.loop2.inputs.setPoint.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Setpoint") },
                { "accessoryLoop.loop2.inputs.loopDisable.InputSource",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalInAcc2Disable") },
                { "accessoryLoop.loop1.setPoints.occupied", new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsOcc") },
                { "accessoryLoop.loop1.setPoints.standBy", new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsStdby") },
                { "accessoryLoop.loop1.setPoints.unOccupied", new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsUnOcc") },
                { "accessoryLoop.loop1.setPoints.minResetSensorValue",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsMinResetSnsrVal") },
                { "accessoryLoop.loop1.setPoints.maxResetSensorValue",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsOccMaxResetSnsrVal") },
                { "accessoryLoop.loop1.setPoints.maxResetAmount",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsOccMaxResetAmnt") },
                { "accessoryLoop.loop1.setPoints.minResetAmount",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1SetPtsOccMinResetAmnt") },
                { "accessoryLoop.loop2.setPoints.occupied", new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsOcc") },
                { "accessoryLoop.loop2.setPoints.standBy", new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsStdby") },
                { "accessoryLoop.loop2.setPoints.unOccupied", new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsUnOcc") },
                { "accessoryLoop.loop2.setPoints.minResetSensorValue",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsMinResetSnsrVal") },
                { "accessoryLoop.loop2.setPoints.maxResetSensorValue",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsOccMaxResetSnsrVal") },
                { "accessoryLoop.loop2.setPoints.maxResetAmount",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsOccMaxResetAmnt") },
                { "accessoryLoop.loop2.setPoints.minResetAmount",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2SetPtsOccMinResetAmnt") },
                { "accessoryLoop.loop1.controlParameters.throttlingRange",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidTR") },
                { "accessoryLoop.loop1.controlParameters.integralTime", new BBacnetObjectReference("accessoryloop", "CfgAcc1PidIT") },
                { "accessoryLoop.loop1.controlParameters.derivativeTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidDT") },
                { "accessoryLoop.loop1.controlParameters.auxDigitalOutputAction",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidAuxDO") },
                { "accessoryLoop.loop1.controlParameters.modulatingControlForAux",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidAuxDOMod") },
                { "accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidAuxDOMod") },
                { "accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidAuxDOMinOff") },
                { "accessoryLoop.loop1.controlParameters.auxOutputRunOnTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidAuxDORunOn") },
                { "accessoryLoop.loop1.controlParameters.minOnTime", new BBacnetObjectReference("accessoryloop", "CfgAcc1PidMinOn") },
                { "accessoryLoop.loop1.controlParameters.maxOffTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidMinOff") },
                { "accessoryLoop.loop1.controlParameters.interStageMinOnTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidIStgOn") },
                { "accessoryLoop.loop1.controlParameters.PidAction", new BBacnetObjectReference("accessoryloop", "CfgAcc1PidTR") },
                { "accessoryLoop.loop2.controlParameters.throttlingRange",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidTR") },
                { "accessoryLoop.loop2.controlParameters.integralTime", new BBacnetObjectReference("accessoryloop", "CfgAcc2PidIT") },
                { "accessoryLoop.loop2.controlParameters.derivativeTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidDT") },
                { "accessoryLoop.loop2.controlParameters.auxDigitalOutputAction",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidAuxDO") },
                { "accessoryLoop.loop2.controlParameters.modulatingControlForAux",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidAuxDOMod") },
                { "accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidAuxDOMod") },
                { "accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidAuxDOMinOff") },
                { "accessoryLoop.loop2.controlParameters.auxOutputRunOnTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidAuxDORunOn") },
                { "accessoryLoop.loop2.controlParameters.minOnTime", new BBacnetObjectReference("accessoryloop", "CfgAcc2PidMinOn") },
                { "accessoryLoop.loop2.controlParameters.maxOffTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidMinOff") },
                { "accessoryLoop.loop2.controlParameters.interStageMinOnTime",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidIstgOn") },
                { "accessoryLoop.loop2.controlParameters.PidAction", new BBacnetObjectReference("accessoryloop", "CfgAcc2PidTR") },
                { "accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Mod") },
                { "accessoryLoop.loop1.outputs.auxOutput.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Aux") },
                { "accessoryLoop.loop1.outputs.stage1Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg1") },
                { "accessoryLoop.loop1.outputs.stage2Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg2") },
                { "accessoryLoop.loop1.outputs.stage3Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc1Stg3") },
                { "accessoryLoop.loop1.outputs.stagedControlAction",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc1PidTstat") },
                { "accessoryLoop.loop1.outputs.stages", new BBacnetObjectReference("accessoryloop", "CfgAcc1PidStages") },
                { "accessoryLoop.loop2.outputs.modulatingOutput.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Mod") },
                { "accessoryLoop.loop2.outputs.auxOutput.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Aux") },
                { "accessoryLoop.loop2.outputs.stage1Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg1") },
                { "accessoryLoop.loop2.outputs.stage2Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg2") },
                { "accessoryLoop.loop2.outputs.stage3Output.OutputAssignment",
                        new BBacnetObjectReference("accessoryloop", "CfgLogicalOutAcc2Stg3") },
                { "accessoryLoop.loop2.outputs.stagedControlAction",
                        new BBacnetObjectReference("accessoryloop", "CfgAcc2PidTstat") },
                { "float1.floatingControl.travelTime", new BBacnetObjectReference("outputs", "CfgFloat1TravelTime") },
                { "float2.floatingControl.travelTime", new BBacnetObjectReference("outputs", "CfgFloat2TravelTime") },
                { "accessoryLoop.loop2.outputs.stages", new BBacnetObjectReference("accessoryloop", "CfgAcc2PidStages") },
			    { "sbus.sensor", new BBacnetObjectReference("inputs", "CfgSBusSnsrC7400Disable") },
			    
                { "", new BBacnetObjectReference("nviSetPoint", "") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "TempControlPt") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "SchedOcc") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "SenOcc") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "EffectOcc") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "OverRide") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "BoxFlow") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "DamperPos") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "FanOn") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "FanSpd") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "BypassTimer") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "HeatStages") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "ReheatPos") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "DlcShed") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "SpaceTemp") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "SupplyTemp") },
                { "", new BBacnetObjectReference("nvoCtlDataG2", "DischargeTemp") },
                { "", new BBacnetObjectReference("nvoCtlDataG1", "PeriphHeatOn") }, 
                { "", new BBacnetObjectReference("nvoCtlDataG1", "AuxOn") },
                
                { "NoReheat", new BBacnetObjectReference("", "") },
                { "OneStageReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1") },
                { "TwoStageReheat.Stage1", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1") },
                { "TwoStageReheat.Stage2", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg2") },
                { "ThreeStageReheat.Stage1", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg1") },
                { "ThreeStageReheat.Stage2", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg2") },
                { "ThreeStageReheat.Stage3", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVHtgStg3") },
                { "ThreeStageBinReheat", new BBacnetObjectReference("outputs", "") },
                { "OneStagePeripheral", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPeriphHtgStg") },
                { "ModulatingReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "ModulatingPeripheralReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "FloatReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "FloatPeipheralReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "PWMReheat", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVReheatMod") },
                { "PWMPeripheral", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVPrphHtgMod") },
                { "NoFan", new BBacnetObjectReference("outputs", "") },
                { "SeriesFan", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "ParallelTemperatureControl", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "ParallelFlowControl", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "ParallelPWMControl", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFanDig") },
                { "AuxAuxiliaryOutput", new BBacnetObjectReference("outputs", "") },
                { "AuxPulseOn", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOn") },
                { "AuxPulseOff", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVAuxPlsOff") },
                { "FreeDigitalOutput", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreeDig1") },
                { "FreePulseOn", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOn") },
                { "FreePulseOff", new BBacnetObjectReference("outputs", "CfgLogicalOutVAVFreePlsOff") },
                
                { "", new BBacnetObjectReference("outputs", "") },
                { "", new BBacnetObjectReference("outputs", "") },
                { "", new BBacnetObjectReference("outputs", "") },
                { "", new BBacnetObjectReference("outputs", "") },
                
                { "", new BBacnetObjectReference("", "") },

                { "WMCommError.deviceAddress", new BBacnetObjectReference("networks", "AV_WMCommErrorDevice") },
                { "WMCommError.fileID", new BBacnetObjectReference("networks", "AV_WMCommErrorFileID") },
                
                //Configuration Mapping.
                
                { "Input.Param", new BBacnetObjectReference("inputs", "") },
                { "UI1.pin", new BBacnetObjectReference("inputs", "CfgUI1") },
                { "UI2.pin", new BBacnetObjectReference("inputs", "CfgUI2") },
                { "UI3.pin", new BBacnetObjectReference("inputs", "CfgUI3") },
                { "UI4.pin", new BBacnetObjectReference("inputs", "CfgUI4") },
                
                { "AO1.pin", new BBacnetObjectReference("outputs", "CfgAO1AnalogRange") },
                { "AO2.pin", new BBacnetObjectReference("outputs", "CfgAO2AnalogRange") },
                { "DO1.pin", new BBacnetObjectReference("outputs", "CfgDO1Type") },
                { "DO2.pin", new BBacnetObjectReference("outputs", "CfgDO2Type") },
                { "DO3.pin", new BBacnetObjectReference("outputs", "CfgDO3Type") },
                { "DO4.pin", new BBacnetObjectReference("outputs", "CfgDO4Type") },
                { "DO1.pwmPer", new BBacnetObjectReference("outputs", "CfgDO1PWMPeriod") },
                { "DO2.pwmPer", new BBacnetObjectReference("outputs", "CfgDO2PWMPeriod") },
                { "DO3.pwmPer", new BBacnetObjectReference("outputs", "CfgDO3PWMPeriod") },
                { "DO4.pwmPer", new BBacnetObjectReference("outputs", "CfgDO4PWMPeriod") },
                { "DO1.pwmZero", new BBacnetObjectReference("outputs", "CfgDO1PWMZero") },
                { "DO2.pwmZero", new BBacnetObjectReference("outputs", "CfgDO2PWMZero") },
                { "DO3.pwmZero", new BBacnetObjectReference("outputs", "CfgDO3PWMZero") },
                { "DO4.pwmZero", new BBacnetObjectReference("outputs", "CfgDO4PWMZero") },
                { "DO1.pwmFull", new BBacnetObjectReference("outputs", "CfgDO1PWMFull") },
                { "DO2.pwmFull", new BBacnetObjectReference("outputs", "CfgDO2PWMFull") },
                { "DO3.pwmFull", new BBacnetObjectReference("outputs", "CfgDO3PWMFull") },
                { "DO4.pwmFull", new BBacnetObjectReference("outputs", "CfgDO4PWMFull") },
                { "Float1.pin", new BBacnetObjectReference("outputs", "CfgFloat1Action") },
                { "Float2.pin", new BBacnetObjectReference("outputs", "CfgFloat2Action") },
                { "nciAlarminhibit.inhibit.ui.sensor" , new BBacnetObjectReference("alarmsInhibit", "AV_AlarmInh0") },
                { "nciAlarminhibit.inhibit.zio.sensor" , new BBacnetObjectReference("alarmsInhibit", "AV_AlarmInh12") },
                { "nciAlarminhibit.inhibit.zeleny.sensor" , new BBacnetObjectReference("alarmsInhibit", "AV_AlarmInh12") },
                { "nciAlarminhibit.inhibit.networkAlarm.set1" , new BBacnetObjectReference("alarmsInhibit", "AV_AlarmInh3") },
                { "nciAlarminhibit.inhibit.networkAlarm.set2" , new BBacnetObjectReference("alarmsInhibit", "AV_AlarmInh4") },
                { "outputs.Flt2Open.Select", new BBacnetObjectReference("outputs", "Flt2Open_Select") },
                { "outputs.Flt2Close.Select", new BBacnetObjectReference("outputs", "Flt2Close_Select") },
                { "outputs.Flt1Open.Select", new BBacnetObjectReference("outputs", "Flt1Open_Select") },
                { "outputs.Flt1Close.Select", new BBacnetObjectReference("outputs", "Flt1Close_Select") }, 
                { "tempStPts.maxReheatDatSetpoint", new BBacnetObjectReference("tempsetpoints", "DischargeMaxSp") }
        };

        // Config bit table of {name, Integer bit, Boolean} rows, where row i holds bit i for i = 0
        // to 403, 404 rows in all. initialize slices objArr by these indices, so inserting or
        // removing a row before bit 402 moves later groups onto the wrong objects. New bits belong
        // at the end, together with updated ranges. The lookups here read only the first two
        // columns, and the row at bit 397 uses the device objectName property name instead of
        // group.object form.
        bitPositions = new Object[][] { { "outputs.CfgAO1AnalogRange", new Integer(0), Boolean.TRUE },
                { "outputs.CfgAO2AnalogRange", new Integer(1), Boolean.TRUE },
                { "accessoryloop.CfgAcc1PidTR", new Integer(2), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidIT", new Integer(3), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidDT", new Integer(4), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidAuxDO", new Integer(5), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidAuxDOMod", new Integer(6), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidAuxDOMinOff", new Integer(7), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidAuxDORunOn", new Integer(8), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidMinOn", new Integer(9), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidMinOff", new Integer(10), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidIStgOn", new Integer(11), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidStages", new Integer(12), Boolean.FALSE },
                { "accessoryloop.CfgAcc1PidTstat", new Integer(13), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsOcc", new Integer(14), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsStdby", new Integer(15), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsUnOcc", new Integer(16), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsMinResetSnsrVal", new Integer(17), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsOccMaxResetSnsrVal", new Integer(18), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsOccMinResetAmnt", new Integer(19), Boolean.FALSE },
                { "accessoryloop.CfgAcc1SetPtsOccMaxResetAmnt", new Integer(20), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidTR", new Integer(21), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidIT", new Integer(22), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidDT", new Integer(23), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidAuxDO", new Integer(24), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidAuxDOMod", new Integer(25), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidAuxDOMinOff", new Integer(26), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidAuxDORunOn", new Integer(27), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidMinOn", new Integer(28), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidMinOff", new Integer(29), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidIstgOn", new Integer(30), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidStages", new Integer(31), Boolean.FALSE },
                { "accessoryloop.CfgAcc2PidTstat", new Integer(32), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsOcc", new Integer(33), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsStdby", new Integer(34), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsUnOcc", new Integer(35), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsMinResetSnsrVal", new Integer(36), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsOccMaxResetSnsrVal", new Integer(37), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsOccMinResetAmnt", new Integer(38), Boolean.FALSE },
                { "accessoryloop.CfgAcc2SetPtsOccMaxResetAmnt", new Integer(39), Boolean.FALSE },
                { "flowsetpoints.CfgCO2VentLowSP", new Integer(40), Boolean.FALSE },
                { "flowsetpoints.CfgCO2VentHighSP", new Integer(41), Boolean.FALSE },
                { "flowsetpoints.CfgCO2VentFractionOfMaxAirFlow", new Integer(42), Boolean.FALSE },
                { "pid.CfgCoolingTR", new Integer(43), Boolean.FALSE },
                { "pid.CfgCoolingIT", new Integer(44), Boolean.FALSE },
                { "pid.CfgCoolingDT", new Integer(45), Boolean.FALSE },
                { "customsensor.CfgCustomSensor1Type", new Integer(46), Boolean.FALSE },
                { "customsensor.CfgCustomSensor1LowVal", new Integer(47), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1HighVal", new Integer(48), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1ToolUnits", new Integer(49), Boolean.FALSE },
                { "customsensor.CfgCustomSensor1UserUnitLow", new Integer(50), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1UserUnitHigh", new Integer(51), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In1", new Integer(52), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In2", new Integer(53), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In3", new Integer(54), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In4", new Integer(55), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In5", new Integer(56), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In6", new Integer(57), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In7", new Integer(58), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In8", new Integer(59), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In9", new Integer(60), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In10", new Integer(61), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In11", new Integer(62), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1In12", new Integer(63), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out1", new Integer(64), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out2", new Integer(65), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out3", new Integer(66), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out4", new Integer(67), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out5", new Integer(68), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out6", new Integer(69), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out7", new Integer(70), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out8", new Integer(71), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out9", new Integer(72), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out10", new Integer(73), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out11", new Integer(74), Boolean.TRUE },
                { "customsensor.CfgCustomSensor1Out12", new Integer(75), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Type", new Integer(76), Boolean.FALSE },
                { "customsensor.CfgCustomSensor2LowVal", new Integer(77), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2HighVal", new Integer(78), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2ToolUnits", new Integer(79), Boolean.FALSE },
                { "customsensor.CfgCustomSensor2UserUnitLow", new Integer(80), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2UserUnitHigh", new Integer(81), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In1", new Integer(82), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In2", new Integer(83), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In3", new Integer(84), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In4", new Integer(85), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In5", new Integer(86), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In6", new Integer(87), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In7", new Integer(88), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In8", new Integer(89), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In9", new Integer(90), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In10", new Integer(91), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In11", new Integer(92), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2In12", new Integer(93), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out1", new Integer(94), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out2", new Integer(95), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out3", new Integer(96), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out4", new Integer(97), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out5", new Integer(98), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out6", new Integer(99), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out7", new Integer(100), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out8", new Integer(101), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out9", new Integer(102), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out10", new Integer(103), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out11", new Integer(104), Boolean.TRUE },
                { "customsensor.CfgCustomSensor2Out12", new Integer(105), Boolean.TRUE },
                { "controlparameters.CfgCZSType", new Integer(106), Boolean.FALSE },
                { "outputs.CfgDO1Type", new Integer(107), Boolean.TRUE },
                { "outputs.CfgDO1PWMPeriod", new Integer(108), Boolean.TRUE },
                { "outputs.CfgDO1PWMZero", new Integer(109), Boolean.TRUE },
                { "outputs.CfgDO1PWMFull", new Integer(110), Boolean.TRUE },
                { "outputs.CfgDO2Type", new Integer(111), Boolean.TRUE },
                { "outputs.CfgDO2PWMPeriod", new Integer(112), Boolean.TRUE },
                { "outputs.CfgDO2PWMZero", new Integer(113), Boolean.TRUE },
                { "outputs.CfgDO2PWMFull", new Integer(114), Boolean.TRUE },
                { "configuration.DLSFallDay", new Integer(115), Boolean.FALSE },
                { "outputs.CfgDO3Type", new Integer(116), Boolean.TRUE },
                { "outputs.CfgDO3PWMPeriod", new Integer(117), Boolean.TRUE },
                { "outputs.CfgDO3PWMZero", new Integer(118), Boolean.TRUE },
                { "outputs.CfgDO3PWMFull", new Integer(119), Boolean.TRUE },
                { "outputs.CfgDO4Type", new Integer(120), Boolean.TRUE },
                { "outputs.CfgDO4PWMPeriod", new Integer(121), Boolean.TRUE },
                { "outputs.CfgDO4PWMZero", new Integer(122), Boolean.TRUE },
                { "outputs.CfgDO4PWMFull", new Integer(123), Boolean.TRUE },
                { "flowsetpoints.CfgDuctArea", new Integer(124), Boolean.FALSE },
                { "outputs.CfgFanType", new Integer(125), Boolean.FALSE },
                { "flowsetpoints.CfgFanEnableFlow", new Integer(126), Boolean.FALSE },
                { "outputs.CfgFloat1Action", new Integer(127), Boolean.TRUE },
                { "outputs.CfgFloat1TravelTime", new Integer(128), Boolean.TRUE },
                { "outputs.CfgFloat1AutoSync", new Integer(129), Boolean.TRUE },
                { "outputs.CfgFloat1SyncIntvl", new Integer(130), Boolean.TRUE },
                { "outputs.CfgFloat1PwrUpSync", new Integer(131), Boolean.TRUE },
                { "outputs.CfgFloat1PwrUpDelay", new Integer(132), Boolean.TRUE },
                { "outputs.CfgFloat1UnOccSync", new Integer(133), Boolean.FALSE },
                { "outputs.CfgFloat1NviSync", new Integer(134), Boolean.FALSE },
                { "outputs.CfgFloat2Action", new Integer(135), Boolean.TRUE },
                { "outputs.CfgFloat2TravelTime", new Integer(136), Boolean.TRUE },
                { "outputs.CfgFloat2AutoSync", new Integer(137), Boolean.TRUE },
                { "outputs.CfgFloat2SyncIntvl", new Integer(138), Boolean.TRUE },
                { "outputs.CfgFloat2PwrUpSync", new Integer(139), Boolean.TRUE },
                { "outputs.CfgFloat2PwrUpDelay", new Integer(140), Boolean.TRUE },
                { "outputs.CfgFloat2UnOccSync", new Integer(141), Boolean.FALSE },
                { "outputs.CfgFloat2NviSync", new Integer(142), Boolean.FALSE },
                { "configuration.CfgFlowType", new Integer(143), Boolean.FALSE },
                { "configuration.CfgPressureDependentFlow", new Integer(144), Boolean.FALSE },
                { "flowsetpoints.CfgFlowTR", new Integer(145), Boolean.FALSE },
                { "flowsetpoints.CfgFlowDeadBand", new Integer(146), Boolean.FALSE },
                { "flowsetpoints.CfgFlowMaxAOChng", new Integer(147), Boolean.FALSE },
                { "flowsetpoints.CfgFlowMinAOChng", new Integer(148), Boolean.FALSE },
                { "flowsetpoints.CfgEnableLowFlowAlm", new Integer(149), Boolean.FALSE },
                { "flowsetpoints.CfgFilterFlow", new Integer(150), Boolean.FALSE },
                { "controlparameters.CfgStbyMinFlowPos", new Integer(151), Boolean.FALSE },
                { "controlparameters.CfgUnOcMinFlowPos", new Integer(152), Boolean.FALSE },
                { "controlparameters.CfgMinFlowPos", new Integer(153), Boolean.FALSE },
                { "controlparameters.CfgMaxFlowPos", new Integer(154), Boolean.FALSE },
                { "controlparameters.CfgReheatFlowPos", new Integer(155), Boolean.FALSE },
                { "controlparameters.CfgEmergPress", new Integer(156), Boolean.FALSE },
                { "controlparameters.CfgEmergDePress", new Integer(157), Boolean.FALSE },
                { "controlparameters.CfgEmergPurge", new Integer(158), Boolean.FALSE },
                { "controlparameters.CfgWarmup", new Integer(159), Boolean.FALSE },
                { "controlparameters.CfgNightPurge", new Integer(160), Boolean.FALSE },
                { "controlparameters.CfgWindowOpen", new Integer(161), Boolean.FALSE },
                { "controlparameters.CfgTrackModeOffset", new Integer(162), Boolean.FALSE },
                { "flowsetpoints.CfgFreshAirRequired", new Integer(163), Boolean.FALSE },
                { "outputs.CfgReheatConfig", new Integer(164), Boolean.FALSE },
                { "outputs.CfgReheatControlConfig", new Integer(165), Boolean.FALSE },
                { "outputs.CfgHeatingSequence", new Integer(166), Boolean.FALSE },
                { "outputs.CfgPeripheralMinPos", new Integer(167), Boolean.FALSE },
                { "controlparameters.CfgMorningWarmupType", new Integer(168), Boolean.FALSE },
                { "pid.CfgHeatingTR", new Integer(169), Boolean.FALSE },
                { "pid.CfgHeatingIT", new Integer(170), Boolean.FALSE },
                { "pid.CfgHeatingDT", new Integer(171), Boolean.FALSE },
                { "flowsetpoints.CfgKFactor", new Integer(172), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc1Sensor", new Integer(173), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc1Setpoint", new Integer(174), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc1Reset", new Integer(175), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc1Disable", new Integer(176), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc1Occ", new Integer(177), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc2Sensor", new Integer(178), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc2Setpoint", new Integer(179), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc2Reset", new Integer(180), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc2Disable", new Integer(181), Boolean.FALSE },
                { "accessoryloop.CfgLogicalInAcc2Occ", new Integer(182), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVSpcTemp", new Integer(183), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVSpcRH", new Integer(184), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVSpcCO2", new Integer(185), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVSpcTempSP", new Integer(186), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVDschrgAirTemp", new Integer(187), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVSplyTemp", new Integer(188), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVOdTemp", new Integer(189), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVOdRh", new Integer(190), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVVelFlowPress", new Integer(191), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVStaticPress", new Integer(192), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVMonitorSnsr", new Integer(193), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVMonitorSwitch", new Integer(194), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVOccSensor", new Integer(195), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVWindowOpen", new Integer(196), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVHtgClgChgOvr", new Integer(197), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVWallModOvrdBut", new Integer(198), Boolean.FALSE },
                { "inputs.CfgLogicalInVAVPeriphHtgMin", new Integer(199), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc1Stg1", new Integer(200), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc1Stg2", new Integer(201), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc1Stg3", new Integer(202), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc1Aux", new Integer(203), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc1Mod", new Integer(204), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc2Stg1", new Integer(205), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc2Stg2", new Integer(206), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc2Stg3", new Integer(207), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc2Aux", new Integer(208), Boolean.FALSE },
                { "accessoryloop.CfgLogicalOutAcc2Mod", new Integer(209), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVHtgStg1", new Integer(210), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVHtgStg2", new Integer(211), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVHtgStg3", new Integer(212), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVPeriphHtgStg", new Integer(213), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFanDig", new Integer(214), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVAuxDig", new Integer(215), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVAuxPlsOn", new Integer(216), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVAuxPlsOff", new Integer(217), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFreeDig1", new Integer(218), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFreePlsOn", new Integer(219), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFreePlsOff", new Integer(220), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVReheatMod", new Integer(221), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVClgDmpr", new Integer(222), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVPrphHtgMod", new Integer(223), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFanMod", new Integer(224), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVFreeMod", new Integer(225), Boolean.FALSE },
                { "outputs.CfgLogicalOutVAVLedMod", new Integer(226), Boolean.FALSE },
                { "flowsetpoints.CfgMaxFlowSetpt", new Integer(227), Boolean.FALSE },
                { "flowsetpoints.CfgReheatFlowSetpt", new Integer(228), Boolean.FALSE },
                { "flowsetpoints.CfgMinFlowSetpt", new Integer(229), Boolean.FALSE },
                { "flowsetpoints.CfgMinFlowUnOccSP", new Integer(230), Boolean.FALSE },
                { "inputs.CfgOccSensorOp", new Integer(231), Boolean.FALSE },
                { "schedule.CfgOccStandby", new Integer(232), Boolean.FALSE },
                { "configuration.CfgPwrUpDisable", new Integer(233), Boolean.FALSE },
                { "tempsetpoints.CfgRecovMaxClgRamp", new Integer(234), Boolean.FALSE },
                { "tempsetpoints.CfgRecovMinClgRamp", new Integer(235), Boolean.FALSE },
                { "tempsetpoints.CfgRecovOTMxClgRmp", new Integer(236), Boolean.FALSE },
                { "tempsetpoints.CfgRecovOTMnClgRmp", new Integer(237), Boolean.FALSE },
                { "tempsetpoints.CfgRecovMaxHtgRamp", new Integer(238), Boolean.FALSE },
                { "tempsetpoints.CfgRecovMinHtgRamp", new Integer(239), Boolean.FALSE },
                { "tempsetpoints.CfgRecovOTMxHtgRmp", new Integer(240), Boolean.FALSE },
                { "tempsetpoints.CfgRecovOTMnHtgRmp", new Integer(241), Boolean.FALSE },
                { "inputs.CfgSBusSnsrC7400Disable", new Integer(242), Boolean.TRUE },
                { "inputs.CfgSBusSnsrTempOffset", new Integer(243), Boolean.FALSE },
                { "inputs.CfgSBusSnsrRhOffset", new Integer(244), Boolean.FALSE },
                { "tempsetpoints.CfgSpSpcFrz", new Integer(245), Boolean.FALSE },
                { "tempsetpoints.CfgSpcTempAlmHiLimit", new Integer(246), Boolean.FALSE },
                { "tempsetpoints.CfgSpcTempAlmLoLimit", new Integer(247), Boolean.FALSE },
                { "tempsetpoints.CfgSpcTempAlmDelay", new Integer(248), Boolean.FALSE },
                { "flowsetpoints.CfgStbyMinFlowSP", new Integer(249), Boolean.FALSE },
                { "tempsetpoints.OccupiedCoolSetpoint", new Integer(250), Boolean.FALSE },
                { "tempsetpoints.StandbyCoolSetpoint", new Integer(251), Boolean.FALSE },
                { "tempsetpoints.UnoccupiedCoolSetpoint", new Integer(252), Boolean.FALSE },
                { "tempsetpoints.OccupiedHeatSetpoint", new Integer(253), Boolean.FALSE },
                { "tempsetpoints.StandbyHeatSetpoint", new Integer(254), Boolean.FALSE },
                { "tempsetpoints.UnoccupiedHeatSetpoint", new Integer(255), Boolean.FALSE },
                { "inputs.CfgUI1", new Integer(256), Boolean.TRUE },
                { "inputs.CfgUI2", new Integer(257), Boolean.TRUE },
                { "inputs.CfgUI3", new Integer(258), Boolean.TRUE },
                { "inputs.CfgUI4", new Integer(259), Boolean.TRUE },
                { "schedule.CfgWallModBypassTime", new Integer(260), Boolean.FALSE },
                { "tempsetpoints.CfgWallModUseWmStPt", new Integer(261), Boolean.FALSE },
                { "tempsetpoints.CfgWallModLowSetPt", new Integer(262), Boolean.FALSE },
                { "tempsetpoints.CfgWallModHighSetPt", new Integer(263), Boolean.FALSE },
                { "configuration.CfgWallModType", new Integer(264), Boolean.TRUE },
                { "tempsetpoints.CfgWallModMinHtgSetPt", new Integer(265), Boolean.FALSE },
                { "tempsetpoints.CfgWallModMaxHtgSetPt", new Integer(266), Boolean.FALSE },
                { "tempsetpoints.CfgWallModMinClgSetPt", new Integer(267), Boolean.FALSE },
                { "tempsetpoints.CfgWallModMaxClgSetPt", new Integer(268), Boolean.FALSE },
                { "schedule.CfgConvWallModOvrdType", new Integer(269), Boolean.TRUE },
                { "inputs.CfgZioWallModTempUnits", new Integer(270), Boolean.TRUE },
                { "inputs.CfgZioWallModClkFormat", new Integer(271), Boolean.TRUE },
                { "inputs.CfgZioWallModSysMode", new Integer(272), Boolean.TRUE },
                { "inputs.CfgZioWallModTempOffset", new Integer(273), Boolean.FALSE },
                { "inputs.CfgZioWallModRhOffset", new Integer(274), Boolean.FALSE },
                { "inputs.CfgZioWallModFan", new Integer(275), Boolean.FALSE },
                { "inputs.CfgZioWallModUserSched", new Integer(276), Boolean.FALSE },
                { "inputs.CfgZioWallModPassword", new Integer(277), Boolean.FALSE },
                { "tempsetpoints.DLCShiftSetpt", new Integer(278), Boolean.FALSE },
                { "configuration.DLSSpringMonth", new Integer(279), Boolean.FALSE },
                { "configuration.DLSSpringDay", new Integer(280), Boolean.FALSE },
                { "configuration.DLSFallMonth", new Integer(281), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh0", new Integer(282), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh1", new Integer(283), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh2", new Integer(284), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh3", new Integer(285), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh4", new Integer(286), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh5", new Integer(287), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh6", new Integer(288), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh7", new Integer(289), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh8", new Integer(290), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh9", new Integer(291), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh10", new Integer(292), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh11", new Integer(293), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh12", new Integer(294), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh13", new Integer(295), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh14", new Integer(296), Boolean.FALSE },
                { "alarmsInhibit.AV_AlarmInh15", new Integer(297), Boolean.FALSE },
                { "holiday.Holiday0Month", new Integer(298), Boolean.FALSE },
                { "holiday.Holiday0Day", new Integer(299), Boolean.FALSE },
                { "holiday.Holiday0Duration", new Integer(300), Boolean.FALSE },
                { "holiday.Holiday1Month", new Integer(301), Boolean.FALSE },
                { "holiday.Holiday1Day", new Integer(302), Boolean.FALSE },
                { "holiday.Holiday1Duration", new Integer(303), Boolean.FALSE },
                { "holiday.Holiday2Month", new Integer(304), Boolean.FALSE },
                { "holiday.Holiday2Day", new Integer(305), Boolean.FALSE },
                { "holiday.Holiday2Duration", new Integer(306), Boolean.FALSE },
                { "holiday.Holiday3Month", new Integer(307), Boolean.FALSE },
                { "holiday.Holiday3Day", new Integer(308), Boolean.FALSE },
                { "holiday.Holiday3Duration", new Integer(309), Boolean.FALSE },
                { "holiday.Holiday4Month", new Integer(310), Boolean.FALSE },
                { "holiday.Holiday4Day", new Integer(311), Boolean.FALSE },
                { "holiday.Holiday4Duration", new Integer(312), Boolean.FALSE },
                { "holiday.Holiday5Month", new Integer(313), Boolean.FALSE },
                { "holiday.Holiday5Day", new Integer(314), Boolean.FALSE },
                { "holiday.Holiday5Duration", new Integer(315), Boolean.FALSE },
                { "holiday.Holiday6Month", new Integer(316), Boolean.FALSE },
                { "holiday.Holiday6Day", new Integer(317), Boolean.FALSE },
                { "holiday.Holiday6Duration", new Integer(318), Boolean.FALSE },
                { "holiday.Holiday7Month", new Integer(319), Boolean.FALSE },
                { "holiday.Holiday7Day", new Integer(320), Boolean.FALSE },
                { "holiday.Holiday7Duration", new Integer(321), Boolean.FALSE },
                { "holiday.Holiday8Month", new Integer(322), Boolean.FALSE },
                { "holiday.Holiday8Day", new Integer(323), Boolean.FALSE },
                { "holiday.Holiday8Duration", new Integer(324), Boolean.FALSE },
                { "holiday.Holiday9Month", new Integer(325), Boolean.FALSE },
                { "holiday.Holiday9Day", new Integer(326), Boolean.FALSE },
                { "holiday.Holiday9Duration", new Integer(327), Boolean.FALSE },
                { "schedule.SundayEvent1State", new Integer(328), Boolean.FALSE },
                { "schedule.SundayEvent1Time", new Integer(329), Boolean.FALSE },
                { "schedule.SundayEvent2State", new Integer(330), Boolean.FALSE },
                { "schedule.SundayEvent2Time", new Integer(331), Boolean.FALSE },
                { "schedule.SundayEvent3State", new Integer(332), Boolean.FALSE },
                { "schedule.SundayEvent3Time", new Integer(333), Boolean.FALSE },
                { "schedule.SundayEvent4State", new Integer(334), Boolean.FALSE },
                { "schedule.SundayEvent4Time", new Integer(335), Boolean.FALSE },
                { "schedule.MondayEvent1State", new Integer(336), Boolean.FALSE },
                { "schedule.MondayEvent1Time", new Integer(337), Boolean.FALSE },
                { "schedule.MondayEvent2State", new Integer(338), Boolean.FALSE },
                { "schedule.MondayEvent2Time", new Integer(339), Boolean.FALSE },
                { "schedule.MondayEvent3State", new Integer(340), Boolean.FALSE },
                { "schedule.MondayEvent3Time", new Integer(341), Boolean.FALSE },
                { "schedule.MondayEvent4State", new Integer(342), Boolean.FALSE },
                { "schedule.MondayEvent4Time", new Integer(343), Boolean.FALSE },
                { "schedule.TuesdayEvent1State", new Integer(344), Boolean.FALSE },
                { "schedule.TuesdayEvent1Time", new Integer(345), Boolean.FALSE },
                { "schedule.TuesdayEvent2State", new Integer(346), Boolean.FALSE },
                { "schedule.TuesdayEvent2Time", new Integer(347), Boolean.FALSE },
                { "schedule.TuesdayEvent3State", new Integer(348), Boolean.FALSE },
                { "schedule.TuesdayEvent3Time", new Integer(349), Boolean.FALSE },
                { "schedule.TuesdayEvent4State", new Integer(350), Boolean.FALSE },
                { "schedule.TuesdayEvent4Time", new Integer(351), Boolean.FALSE },
                { "schedule.WednesdayEvent1State", new Integer(352), Boolean.FALSE },
                { "schedule.WednesdayEvent1Time", new Integer(353), Boolean.FALSE },
                { "schedule.WednesdayEvent2State", new Integer(354), Boolean.FALSE },
                { "schedule.WednesdayEvent2Time", new Integer(355), Boolean.FALSE },
                { "schedule.WednesdayEvent3State", new Integer(356), Boolean.FALSE },
                { "schedule.WednesdayEvent3Time", new Integer(357), Boolean.FALSE },
                { "schedule.WednesdayEvent4State", new Integer(358), Boolean.FALSE },
                { "schedule.WednesdayEvent4Time", new Integer(359), Boolean.FALSE },
                { "schedule.ThursdayEvent1State", new Integer(360), Boolean.FALSE },
                { "schedule.ThursdayEvent1Time", new Integer(361), Boolean.FALSE },
                { "schedule.ThursdayEvent2State", new Integer(362), Boolean.FALSE },
                { "schedule.ThursdayEvent2Time", new Integer(363), Boolean.FALSE },
                { "schedule.ThursdayEvent3State", new Integer(364), Boolean.FALSE },
                { "schedule.ThursdayEvent3Time", new Integer(365), Boolean.FALSE },
                { "schedule.ThursdayEvent4State", new Integer(366), Boolean.FALSE },
                { "schedule.ThursdayEvent4Time", new Integer(367), Boolean.FALSE },
                { "schedule.FridayEvent1State", new Integer(368), Boolean.FALSE },
                { "schedule.FridayEvent1Time", new Integer(369), Boolean.FALSE },
                { "schedule.FridayEvent2State", new Integer(370), Boolean.FALSE },
                { "schedule.FridayEvent2Time", new Integer(371), Boolean.FALSE },
                { "schedule.FridayEvent3State", new Integer(372), Boolean.FALSE },
                { "schedule.FridayEvent3Time", new Integer(373), Boolean.FALSE },
                { "schedule.FridayEvent4State", new Integer(374), Boolean.FALSE },
                { "schedule.FridayEvent4Time", new Integer(375), Boolean.FALSE },
                { "schedule.SaturdayEvent1State", new Integer(376), Boolean.FALSE },
                { "schedule.SaturdayEvent1Time", new Integer(377), Boolean.FALSE },
                { "schedule.SaturdayEvent2State", new Integer(378), Boolean.FALSE },
                { "schedule.SaturdayEvent2Time", new Integer(379), Boolean.FALSE },
                { "schedule.SaturdayEvent3State", new Integer(380), Boolean.FALSE },
                { "schedule.SaturdayEvent3Time", new Integer(381), Boolean.FALSE },
                { "schedule.SaturdayEvent4Time", new Integer(382), Boolean.FALSE },
                { "schedule.SaturdayEvent4State", new Integer(383), Boolean.FALSE },
                { "schedule.HolidayEvent1State", new Integer(384), Boolean.FALSE },
                { "schedule.HolidayEvent1Time", new Integer(385), Boolean.FALSE },
                { "schedule.HolidayEvent2State", new Integer(386), Boolean.FALSE },
                { "schedule.HolidayEvent2Time", new Integer(387), Boolean.FALSE },
                { "schedule.HolidayEvent3State", new Integer(388), Boolean.FALSE },
                { "schedule.HolidayEvent3Time", new Integer(389), Boolean.FALSE },
                { "schedule.HolidayEvent4State", new Integer(390), Boolean.FALSE },
                { "schedule.HolidayEvent4Time", new Integer(391), Boolean.FALSE },
                { "networks.AV_UICalOffset1", new Integer(392), Boolean.FALSE },
                { "networks.AV_UICalOffset2", new Integer(393), Boolean.FALSE },
                { "networks.AV_UICalOffset3", new Integer(394), Boolean.FALSE },
                { "networks.AV_UICalOffset4", new Integer(395), Boolean.FALSE },
                { "networks.AV_UICalOffset5", new Integer(396), Boolean.FALSE },
                { BBacnetDeviceObject.objectName.getName(), new Integer(397), Boolean.FALSE },
                { "outputs.Flt1Close_Select", new Integer(398), Boolean.FALSE },
                { "outputs.Flt1Open_Select", new Integer(399), Boolean.FALSE },
                { "outputs.Flt2Close_Select", new Integer(400), Boolean.FALSE },
                { "outputs.Flt2Open_Select", new Integer(401), Boolean.FALSE }, 
                { "tempsetpoints.DischargeMaxSp", new Integer(402), Boolean.FALSE },
                { "outputs.CfgRhModDatCntrl", new Integer(403), Boolean.FALSE }
        };

        // Sized from the finished bit table, so initialize can copy one name for each bit.
        objArr = new String[bitPositions.length];
        // An unordered HashMap. Lookups do not depend on its order, because no name sits in two
        // groups.
        objGroups = new HashMap();
        // Keyed 0 and 1 and read only through getCalMap.
        calMap = new Object[][] { { new Integer(0), new BBacnetObjectReference("", "") },
                { new Integer(1), new BBacnetObjectReference("", "") } };
    }

    /**
     * Private, so the eager INSTANCE is the only object of this class and every table is built
     * exactly once.
     */
    private BacnetVavNetworkInterfaceInfo() {
        // Must run first: initialize reads bitPositions and writes into objArr and objGroups, and
        // all three are null until this call returns.
        initializeMappings();
        // Cuts objGroups from objArr. After this the instance is ready, and no method of this
        // class modifies the tables afterwards.
        initialize();
    }
}
