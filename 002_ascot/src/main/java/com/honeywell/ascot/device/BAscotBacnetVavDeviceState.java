package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.enums.BDeviceOperationEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is the VAV-specific (Stryker) implementation of the
 * Stryker "Device State" Bacnet object.  Inside this object we
 * will be storing the specific VAV properties.
 */
public class BAscotBacnetVavDeviceState extends BAscBacnetDeviceState {

    /**
     * VAV Configuration State
     */
    public static final Property vavConfigState = newProperty(0, new BVavDeviceConfigState(BacnetVavNetworkInterfaceInfo.getInstance().getAllBits()), null);

    /**
     * VAV Warnings Map
     */
    public static final Property vavWarningsMap = newProperty(0, new BWarningMap(), null);

    /**
     * VAV Custom Sensors
     */
    public static final Property vavCustomSensors = newProperty(0, new BVavCustomSensorsBean(), null);

    /**
     * VAV Operation
     */
    public static final Property operation = newProperty(0, BDeviceOperationEnum.Configuration, null);

    // We need to have string slots for each of the loop names here
    /**
     * The VAV first loop name
     */
    public static final Property loop1Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV second loop name
     */
    public static final Property loop2Name = newProperty(0, new BHonString(), null);

    // We need to have string slots for each of the IO names here
    /**
     * The VAV first Universal Input  (UI) name
     */
    public static final Property UI1Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV second Universal Input  (UI) name
     */
    public static final Property UI2Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV third Universal Input  (UI) name
     */
    public static final Property UI3Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV forth Universal Input  (UI) name
     */
    public static final Property UI4Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV first Analog Output  (AO) name
     */
    public static final Property AO1Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV second Analog Output  (AO) name
     */
    public static final Property AO2Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV first Digital Output  (DO) name
     */
    public static final Property DO1Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV second Digital Output  (DO) name
     */
    public static final Property DO2Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV third Digital Output  (DO) name
     */
    public static final Property DO3Name = newProperty(0, new BHonString(), null);

    /**
     * The VAV forth Digital Output  (DO) name
     */
    public static final Property DO4Name = newProperty(0, new BHonString(), null);


    //region Types

    /**
     * Returns this class type object
     */
    public Type getType() {
        return TYPE;
    }

    /**
     * The Type instance for this class
     */
    public static final Type TYPE = Sys.loadType(BAscotBacnetVavDeviceState.class);

    //endregion Types

    //region Getters and Setters

    /**
     * Get the VAV Config State
     */
    public BVavDeviceConfigState getVavConfigState() {
        // The cast holds as long as the slot is only set through the typed setter or
        // doSetConfigState.
        return (BVavDeviceConfigState) get(vavConfigState);
    }

    /**
     * Set the VAV Config State
     */
    public void setVavConfigState(BVavDeviceConfigState value) {
        set(vavConfigState, value, null);
    }

    /**
     * Get the VAV Warnings Map
     */
    public BWarningMap getVavWarningsMap() {
        return (BWarningMap) get(vavWarningsMap);
    }

    /**
     * Set the VAV Warnings Map
     */
    public void setVavWarningsMap(BWarningMap value) {
        set(vavWarningsMap, value, null);
    }

    /**
     * Get the VAV Custom Sensors
     */
    public BVavCustomSensorsBean getVavCustomSensors() {
        return (BVavCustomSensorsBean) get(vavCustomSensors);
    }

    /**
     * Set the VAV Custom Sensors
     */
    public void setVavCustomSensors(BVavCustomSensorsBean value) {
        set(vavCustomSensors, value, null);
    }

    /**
     * Get the VAV Operation
     */
    public BDeviceOperationEnum getOperation() {
        // Defaults to Configuration until it is set.
        return (BDeviceOperationEnum) get(operation);
    }

    /**
     * Set the VAV Operation
     */
    public void setOperation(BDeviceOperationEnum value) {
        set(operation, value, null);
    }

    /**
     * Get the loop 1 name
     */
    public BHonString getLoop1Name() {
        // Loop and IO name slots start as empty BHonString values and return to that state through
        // doClearIONames.
        return (BHonString) get(loop1Name);
    }

    /**
     * Set name of loop 1
     */
    public void setLoop1Name(BHonString value) {
        set(loop1Name, value, null);
    }

    /**
     * Get the loop 2 name
     */
    public BHonString getLoop2Name() {
        return (BHonString) get(loop2Name);
    }

    /**
     * Set name of loop 2
     */
    public void setLoop2Name(BHonString value) {
        set(loop2Name, value, null);
    }

    /**
     * Get the input1 name
     */
    public BHonString getUI1Name() {
        // Only UI1 to UI4 are present; there is no name slot for a fifth input.
        return (BHonString) get(UI1Name);
    }

    /**
     * Set the name of input1 name
     */
    public void setUI1Name(BHonString value) {
        set(UI1Name, value, null);
    }

    /**
     * Get the input2 name
     */
    public BHonString getUI2Name() {
        return (BHonString) get(UI2Name);
    }

    /**
     * Set the name of input2 name
     */
    public void setUI2Name(BHonString value) {
        set(UI2Name, value, null);
    }

    /**
     * Get the input3 name
     */
    public BHonString getUI3Name() {
        return (BHonString) get(UI3Name);
    }

    /**
     * Set the name of input3 name
     */
    public void setUI3Name(BHonString value) {
        set(UI3Name, value, null);
    }

    /**
     * Get the input4 name
     */
    public BHonString getUI4Name() {
        return (BHonString) get(UI4Name);
    }

    /**
     * Set the name of input4 name
     */
    public void setUI4Name(BHonString value) {
        set(UI4Name, value, null);
    }

    /**
     * Get the Output1 name
     */
    public BHonString getAO1Name() {
        // Only AO1 and AO2 have name slots.
        return (BHonString) get(AO1Name);
    }

    /**
     * Set the name of Output1 name
     */
    public void setAO1Name(BHonString value) {
        set(AO1Name, value, null);
    }

    /**
     * Get the Output2 name
     */
    public BHonString getAO2Name() {
        return (BHonString) get(AO2Name);
    }

    /**
     * Set the name of Output2 name
     */
    public void setAO2Name(BHonString value) {
        set(AO2Name, value, null);
    }

    /**
     * Get the DO1 name
     */
    public BHonString getDO1Name() {
        // DO1 to DO4 name slots are cleared together with the input and analog output names.
        return (BHonString) get(DO1Name);
    }

    /**
     * Set the name of DO1 name
     */
    public void setDO1Name(BHonString value) {
        set(DO1Name, value, null);
    }

    /**
     * Get the DO2 name
     */
    public BHonString getDO2Name() {
        return (BHonString) get(DO2Name);
    }

    /**
     * Set the name of DO2 name
     */
    public void setDO2Name(BHonString value) {
        set(DO2Name, value, null);
    }

    /**
     * Get the DO3 name
     */
    public BHonString getDO3Name() {
        return (BHonString) get(DO3Name);
    }

    /**
     * Set the name of DO3 name
     */
    public void setDO3Name(BHonString value) {
        set(DO3Name, value, null);
    }

    /**
     * Get the DO4 name
     */
    public BHonString getDO4Name() {
        return (BHonString) get(DO4Name);
    }

    /**
     * Set the name of DO4 name
     */
    public void setDO4Name(BHonString value) {
        set(DO4Name, value, null);
    }


    //endregion Getters and Setters

    /**
     * Get the configuration state - implementation
     */
    public BDeviceConfigState doGetConfigState() {
        // Routes the generic base-class accessor to the VAV-specific slot, so base-class code
        // reads the same object as getVavConfigState.
        return getVavConfigState();
    }

    /**
     * Set the configuration state - implementation
     */
    public void doSetConfigState(BDeviceConfigState value) {
        // The cast throws ClassCastException unless the value is a BVavDeviceConfigState, so
        // callers must pass the VAV subtype.
        setVavConfigState(
                (BVavDeviceConfigState) value);
    }

    /**
     * Gets the warning Map - implementation
     */
    public BWarningMap doGetWarnings() {
        // The generic warnings accessor shares storage with the vavWarningsMap slot.
        return getVavWarningsMap();
    }

    /**
     * Set the warnings Map - implementation
     */
    public void doSetWarnings(BWarningMap value) {
        // Writes through the typed setter, so the base-class and VAV views stay the same slot.
        setVavWarningsMap(value);
    }

    /**
     * Get the custom sensors - implementation
     *
     * @return BCustomSensorsBean
     */
    public BCustomSensorsBean doGetCustomSensors() {
        // Returns the VAV bean through its base type; callers need a cast for VAV-only members.
        return getVavCustomSensors();
    }

    /**
     * Set the custom sensor - implementation
     *
     * @param value BCustomSensorsBean
     */
    public void doSetCustomSensors(BCustomSensorsBean value) {
        // Only a BVavCustomSensorsBean is accepted; a base or other sensor bean fails the cast.
        setVavCustomSensors((BVavCustomSensorsBean) value);
    }

    /**
     * Set the IO names to empty strings  - implementation
     */
    public void doClearIONames() {
        // Each slot gets its own new empty BHonString instead of one shared instance, since a
        // component value can sit in only one slot.
        this.setUI1Name(new BHonString());
        this.setUI2Name(new BHonString());
        this.setUI3Name(new BHonString());
        this.setUI4Name(new BHonString());
        this.setAO1Name(new BHonString());
        this.setAO2Name(new BHonString());
        this.setDO1Name(new BHonString());
        this.setDO2Name(new BHonString());
        this.setDO3Name(new BHonString());
        this.setDO4Name(new BHonString());
    }
}
