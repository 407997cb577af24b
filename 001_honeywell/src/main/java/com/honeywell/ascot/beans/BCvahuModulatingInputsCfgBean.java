/*
 * Holds the configuration of a set of inputs as Baja property slots: one BInputBean per input,
 * plus a BHonBoolean flag (isStepModified) and a BHonEnum (setPointKnobType). The static block
 * creates each slot's Property handle with its default value and then loads TYPE, and the typed
 * getters and setters read and write those slots by handle. The constructor writes a default
 * display name into the inputName of most input beans. getInputNameForError builds a lexicon key
 * from a fixed path (inputsCfg, modulatingInputsConfiguration, the given slot name, inputName) and
 * uses it to fetch a label for error text.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BCvahuModulatingInputsCfgBean
    extends BInputsConfigurationBean
{

    /**
     * Every getter here reads its slot through the static Property handle and casts to the class
     * of the default that the static block gave that slot; the BHonBoolean cast matches the new
     * BHonBoolean() default.
     */
    public BHonBoolean getIsStepModified()
    {
        return (BHonBoolean)get(isStepModified);
    }

    /**
     * Every setter writes through the same handle; the third argument of set is the Baja Context,
     * passed as null so no context goes with the change.
     */
    public void setIsStepModified(BHonBoolean v)
    {
        set(isStepModified, v, null);
    }

    public BInputBean getSpaceTempInputCfg()
    {
        return (BInputBean)get(spaceTempInputCfg);
    }

    public void setSpaceTempInputCfg(BInputBean v)
    {
        set(spaceTempInputCfg, v, null);
    }

    public BInputBean getSpaceHumidityInputCfg()
    {
        return (BInputBean)get(spaceHumidityInputCfg);
    }

    public void setSpaceHumidityInputCfg(BInputBean v)
    {
        set(spaceHumidityInputCfg, v, null);
    }

    public BInputBean getSpaceCO2InputCfg()
    {
        return (BInputBean)get(spaceCO2InputCfg);
    }

    public void setSpaceCO2InputCfg(BInputBean v)
    {
        set(spaceCO2InputCfg, v, null);
    }

    public BInputBean getSpaceTempSetPtInputCfg()
    {
        return (BInputBean)get(spaceTempSetPtInputCfg);
    }

    public void setSpaceTempSetPtInputCfg(BInputBean v)
    {
        set(spaceTempSetPtInputCfg, v, null);
    }

    public BInputBean getDatInputCfg()
    {
        return (BInputBean)get(datInputCfg);
    }

    public void setDatInputCfg(BInputBean v)
    {
        set(datInputCfg, v, null);
    }

    public BInputBean getOatInputCfg()
    {
        return (BInputBean)get(oatInputCfg);
    }

    public void setOatInputCfg(BInputBean v)
    {
        set(oatInputCfg, v, null);
    }

    public BInputBean getOutdoorHumidityInputCfg()
    {
        return (BInputBean)get(outdoorHumidityInputCfg);
    }

    public void setOutdoorHumidityInputCfg(BInputBean v)
    {
        set(outdoorHumidityInputCfg, v, null);
    }

    public BInputBean getOutdoorEnthalpyInputCfg()
    {
        return (BInputBean)get(outdoorEnthalpyInputCfg);
    }

    public void setOutdoorEnthalpyInputCfg(BInputBean v)
    {
        set(outdoorEnthalpyInputCfg, v, null);
    }

    public BInputBean getStaticPressInputCfg()
    {
        return (BInputBean)get(staticPressInputCfg);
    }

    public void setStaticPressInputCfg(BInputBean v)
    {
        set(staticPressInputCfg, v, null);
    }

    public BInputBean getMonitorSensorInputCfg()
    {
        return (BInputBean)get(monitorSensorInputCfg);
    }

    public void setMonitorSensorInputCfg(BInputBean v)
    {
        set(monitorSensorInputCfg, v, null);
    }

    public BInputBean getRatInputCfg()
    {
        return (BInputBean)get(ratInputCfg);
    }

    public void setRatInputCfg(BInputBean v)
    {
        set(ratInputCfg, v, null);
    }

    public BInputBean getRetAirHumInputCfg()
    {
        return (BInputBean)get(retAirHumInputCfg);
    }

    public void setRetAirHumInputCfg(BInputBean v)
    {
        set(retAirHumInputCfg, v, null);
    }

    public BInputBean getRetAirCO2InputCfg()
    {
        return (BInputBean)get(retAirCO2InputCfg);
    }

    public void setRetAirCO2InputCfg(BInputBean v)
    {
        set(retAirCO2InputCfg, v, null);
    }

    public BInputBean getRetAirEnthalpyInputCfg()
    {
        return (BInputBean)get(retAirEnthalpyInputCfg);
    }

    public void setRetAirEnthalpyInputCfg(BInputBean v)
    {
        set(retAirEnthalpyInputCfg, v, null);
    }

    public BInputBean getMixedAirTempInputCfg()
    {
        return (BInputBean)get(mixedAirTempInputCfg);
    }

    public void setMixedAirTempInputCfg(BInputBean v)
    {
        set(mixedAirTempInputCfg, v, null);
    }

    public BInputBean getFilterStaticPress()
    {
        return (BInputBean)get(filterStaticPress);
    }

    public void setFilterStaticPress(BInputBean v)
    {
        set(filterStaticPress, v, null);
    }

    /**
     * This is the one enum-valued slot in this bean; its getter casts to BHonEnum to match the new
     * BHonEnum() default, unlike the BInputBean slots around it.
     */
    public BHonEnum getSetPointKnobType()
    {
        return (BHonEnum)get(setPointKnobType);
    }

    public void setSetPointKnobType(BHonEnum v)
    {
        set(setPointKnobType, v, null);
    }

    /**
     * spaceTemp1InputCfg through spaceTemp5InputCfg are five separate slots of the same shape,
     * each with its own getter, setter and default name in the constructor.
     */
    public BInputBean getSpaceTemp1InputCfg()
    {
        return (BInputBean)get(spaceTemp1InputCfg);
    }

    public void setSpaceTemp1InputCfg(BInputBean v)
    {
        set(spaceTemp1InputCfg, v, null);
    }

    public BInputBean getSpaceTemp2InputCfg()
    {
        return (BInputBean)get(spaceTemp2InputCfg);
    }

    public void setSpaceTemp2InputCfg(BInputBean v)
    {
        set(spaceTemp2InputCfg, v, null);
    }

    public BInputBean getSpaceTemp3InputCfg()
    {
        return (BInputBean)get(spaceTemp3InputCfg);
    }

    public void setSpaceTemp3InputCfg(BInputBean v)
    {
        set(spaceTemp3InputCfg, v, null);
    }

    public BInputBean getSpaceTemp4InputCfg()
    {
        return (BInputBean)get(spaceTemp4InputCfg);
    }

    public void setSpaceTemp4InputCfg(BInputBean v)
    {
        set(spaceTemp4InputCfg, v, null);
    }

    public BInputBean getSpaceTemp5InputCfg()
    {
        return (BInputBean)get(spaceTemp5InputCfg);
    }

    public void setSpaceTemp5InputCfg(BInputBean v)
    {
        set(spaceTemp5InputCfg, v, null);
    }

    /**
     * Returns the Type loaded in the static block, which is how the framework identifies instances
     * of this class rather than by the parent's type.
     */
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Looks up a localized label for the input whose slot name is s, for use in error text, and
     * reads no slot values of this instance. The key joins with dots the slot names of
     * BCvahuDeviceConfigBean.inputsCfg and
     * BCvahuInputsConfigurationBean.modulatingInputsConfiguration, then s, then inputName; for s =
     * "ratInputCfg" the key ends in ".ratInputCfg.inputName". A null lexicon throws
     * NullPointerException at the getText call.
     */
    public String getInputNameForError(String s, Lexicon lexicon)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(BCvahuDeviceConfigBean.inputsCfg.getName());
        sb.append('.');
        sb.append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName());
        sb.append('.');
        // s is appended as given, with no check that it names a slot of this bean, so any string
        // produces a key.
        sb.append(s);
        // The fixed suffix picks the input-name entry under the prefix built for that slot.
        sb.append(".inputName");
        return lexicon.getText(sb.toString());
    }

    /**
     * Gives each listed input bean a readable default name by writing into its inputName.
     * staticPressInputCfg has no line here, so it keeps whatever inputName its BInputBean default
     * carries. Each chain starts from a slot that the static block gave a new BInputBean default.
     */
    public BCvahuModulatingInputsCfgBean()
    {
        getSpaceTempInputCfg().getInputName().setValue("Space temp");
        getSpaceTempSetPtInputCfg().getInputName().setValue("Set point");
        getRatInputCfg().getInputName().setValue("Return air temp");
        getOatInputCfg().getInputName().setValue("Outdoor temp");
        getSpaceTemp1InputCfg().getInputName().setValue("Space temp1");
        getSpaceTemp2InputCfg().getInputName().setValue("Space temp2");
        getSpaceTemp3InputCfg().getInputName().setValue("Space temp3");
        getSpaceTemp4InputCfg().getInputName().setValue("Space temp4");
        getSpaceTemp5InputCfg().getInputName().setValue("Space temp5");
        getMonitorSensorInputCfg().getInputName().setValue("Monitor sensor");
        getSpaceHumidityInputCfg().getInputName().setValue("Space hum");
        getOutdoorHumidityInputCfg().getInputName().setValue("Outdoor air hum");
        getOutdoorEnthalpyInputCfg().getInputName().setValue("Outdoor air enth");
        getRetAirHumInputCfg().getInputName().setValue("Return air hum");
        getRetAirEnthalpyInputCfg().getInputName().setValue("Return air enth");
        getDatInputCfg().getInputName().setValue("Discharge temp");
        getMixedAirTempInputCfg().getInputName().setValue("Mixed air temp");
        getSpaceCO2InputCfg().getInputName().setValue("Space CO2");
        getRetAirCO2InputCfg().getInputName().setValue("Return air CO2");
        getFilterStaticPress().getInputName().setValue("Pressure diff");
        getDatInputCfg().getInputName().setValue("Discharge temp");
    }

    /**
     * These are the Property handles for this bean's slots. They are assigned once in the static
     * block and are used by the getters, the setters, and getName() when key paths to these slots
     * are built.
     */
    public static final Property isStepModified;
    public static final Property spaceTempInputCfg;
    public static final Property spaceHumidityInputCfg;
    public static final Property spaceCO2InputCfg;
    public static final Property spaceTempSetPtInputCfg;
    public static final Property datInputCfg;
    public static final Property oatInputCfg;
    public static final Property outdoorHumidityInputCfg;
    public static final Property outdoorEnthalpyInputCfg;
    public static final Property staticPressInputCfg;
    public static final Property monitorSensorInputCfg;
    public static final Property ratInputCfg;
    public static final Property retAirHumInputCfg;
    public static final Property retAirCO2InputCfg;
    public static final Property retAirEnthalpyInputCfg;
    public static final Property mixedAirTempInputCfg;
    public static final Property filterStaticPress;
    public static final Property setPointKnobType;
    public static final Property spaceTemp1InputCfg;
    public static final Property spaceTemp2InputCfg;
    public static final Property spaceTemp3InputCfg;
    public static final Property spaceTemp4InputCfg;
    public static final Property spaceTemp5InputCfg;
    public static final Type TYPE;

    /**
     * Creates each slot with flags 0 (no slot flags) and null facets, paired with a fresh default
     * instance. TYPE is loaded last, so every Property field is already assigned when Sys.loadType
     * runs.
     */
    static 
    {
        isStepModified = newProperty(0, new BHonBoolean(), null);
        spaceTempInputCfg = newProperty(0, new BInputBean(), null);
        spaceHumidityInputCfg = newProperty(0, new BInputBean(), null);
        spaceCO2InputCfg = newProperty(0, new BInputBean(), null);
        spaceTempSetPtInputCfg = newProperty(0, new BInputBean(), null);
        datInputCfg = newProperty(0, new BInputBean(), null);
        oatInputCfg = newProperty(0, new BInputBean(), null);
        outdoorHumidityInputCfg = newProperty(0, new BInputBean(), null);
        outdoorEnthalpyInputCfg = newProperty(0, new BInputBean(), null);
        staticPressInputCfg = newProperty(0, new BInputBean(), null);
        monitorSensorInputCfg = newProperty(0, new BInputBean(), null);
        ratInputCfg = newProperty(0, new BInputBean(), null);
        retAirHumInputCfg = newProperty(0, new BInputBean(), null);
        retAirCO2InputCfg = newProperty(0, new BInputBean(), null);
        retAirEnthalpyInputCfg = newProperty(0, new BInputBean(), null);
        mixedAirTempInputCfg = newProperty(0, new BInputBean(), null);
        filterStaticPress = newProperty(0, new BInputBean(), null);
        setPointKnobType = newProperty(0, new BHonEnum(), null);
        spaceTemp1InputCfg = newProperty(0, new BInputBean(), null);
        spaceTemp2InputCfg = newProperty(0, new BInputBean(), null);
        spaceTemp3InputCfg = newProperty(0, new BInputBean(), null);
        spaceTemp4InputCfg = newProperty(0, new BInputBean(), null);
        spaceTemp5InputCfg = newProperty(0, new BInputBean(), null);
        TYPE = Sys.loadType(BCvahuModulatingInputsCfgBean.class);
    }

}
