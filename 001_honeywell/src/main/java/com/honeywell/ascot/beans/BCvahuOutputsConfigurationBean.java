/*
 * Holds the configuration of a set of outputs as Baja property slots: analog and digital output
 * beans, a fan settings bean, two BHonString labels and a BHonBoolean flag. The static block
 * creates each slot with its default bean and then loads TYPE, and the getters and setters read
 * and write those slots by handle. The constructor writes a default output name into each of the
 * seventeen output beans. getOutputNameForError turns a slot name into text for error messages:
 * heating and cooling text comes from the editable label slots, and every other name is left to
 * the parent class.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFanOutputSettingsBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BCvahuOutputsConfigurationBean
    extends BOutputsConfigurationBean
{

    /**
     * Each getter reads its slot by the static Property handle and casts to the type shown. The
     * output getters all return BOutputBean, although the defaults created in the static block are
     * BAnalogOutputBean or BDigitalOutputBean instances.
     */
    public BHonBoolean getIsStepModified()
    {
        return (BHonBoolean)get(isStepModified);
    }

    /**
     * Each setter writes by the same handle with a null Context.
     */
    public void setIsStepModified(BHonBoolean v)
    {
        set(isStepModified, v, null);
    }

    public BOutputBean getHeatingOutputCfg()
    {
        return (BOutputBean)get(heatingOutputCfg);
    }

    public void setHeatingOutputCfg(BOutputBean v)
    {
        set(heatingOutputCfg, v, null);
    }

    public BOutputBean getCoolingOutputCfg()
    {
        return (BOutputBean)get(coolingOutputCfg);
    }

    public void setCoolingOutputCfg(BOutputBean v)
    {
        set(coolingOutputCfg, v, null);
    }

    public BOutputBean getFanOutputCfg()
    {
        return (BOutputBean)get(fanOutputCfg);
    }

    public void setFanOutputCfg(BOutputBean v)
    {
        set(fanOutputCfg, v, null);
    }

    public BOutputBean getEconomizerOutputCfg()
    {
        return (BOutputBean)get(economizerOutputCfg);
    }

    public void setEconomizerOutputCfg(BOutputBean v)
    {
        set(economizerOutputCfg, v, null);
    }

    public BOutputBean getChangeOverRelayOutputCfg()
    {
        return (BOutputBean)get(changeOverRelayOutputCfg);
    }

    public void setChangeOverRelayOutputCfg(BOutputBean v)
    {
        set(changeOverRelayOutputCfg, v, null);
    }

    public BOutputBean getDehumidOutputCfg()
    {
        return (BOutputBean)get(dehumidOutputCfg);
    }

    public void setDehumidOutputCfg(BOutputBean v)
    {
        set(dehumidOutputCfg, v, null);
    }

    public BOutputBean getWallModuleOccStatusLED()
    {
        return (BOutputBean)get(wallModuleOccStatusLED);
    }

    public void setWallModuleOccStatusLED(BOutputBean v)
    {
        set(wallModuleOccStatusLED, v, null);
    }

    /**
     * The cooling and heating labels are BHonString slots read by getOutputNameForError. The
     * constructor sets no value for them, so they start from the BHonString default.
     */
    public BHonString getCoolingLabel()
    {
        return (BHonString)get(coolingLabel);
    }

    public void setCoolingLabel(BHonString v)
    {
        set(coolingLabel, v, null);
    }

    public BHonString getHeatingLabel()
    {
        return (BHonString)get(heatingLabel);
    }

    public void setHeatingLabel(BHonString v)
    {
        set(heatingLabel, v, null);
    }

    /**
     * The fan settings slot holds a BFanOutputSettingsBean rather than an output bean and has no
     * line in the constructor.
     */
    public BFanOutputSettingsBean getFanOutputSettingsCfg()
    {
        return (BFanOutputSettingsBean)get(fanOutputSettingsCfg);
    }

    public void setFanOutputSettingsCfg(BFanOutputSettingsBean v)
    {
        set(fanOutputSettingsCfg, v, null);
    }

    public BOutputBean getAuxEconomizer()
    {
        return (BOutputBean)get(auxEconomizer);
    }

    public void setAuxEconomizer(BOutputBean v)
    {
        set(auxEconomizer, v, null);
    }

    public BOutputBean getAuxDigitalOutput()
    {
        return (BOutputBean)get(auxDigitalOutput);
    }

    public void setAuxDigitalOutput(BOutputBean v)
    {
        set(auxDigitalOutput, v, null);
    }

    public BOutputBean getAuxPulseOn()
    {
        return (BOutputBean)get(auxPulseOn);
    }

    public void setAuxPulseOn(BOutputBean v)
    {
        set(auxPulseOn, v, null);
    }

    public BOutputBean getAuxPulseOff()
    {
        return (BOutputBean)get(auxPulseOff);
    }

    public void setAuxPulseOff(BOutputBean v)
    {
        set(auxPulseOff, v, null);
    }

    public BOutputBean getFreePulseOn()
    {
        return (BOutputBean)get(freePulseOn);
    }

    public void setFreePulseOn(BOutputBean v)
    {
        set(freePulseOn, v, null);
    }

    public BOutputBean getFreePulseOff()
    {
        return (BOutputBean)get(freePulseOff);
    }

    public void setFreePulseOff(BOutputBean v)
    {
        set(freePulseOff, v, null);
    }

    public BOutputBean getFreeDigitalOutput1()
    {
        return (BOutputBean)get(freeDigitalOutput1);
    }

    public void setFreeDigitalOutput1(BOutputBean v)
    {
        set(freeDigitalOutput1, v, null);
    }

    public BOutputBean getFreeDigitalOutput2()
    {
        return (BOutputBean)get(freeDigitalOutput2);
    }

    public void setFreeDigitalOutput2(BOutputBean v)
    {
        set(freeDigitalOutput2, v, null);
    }

    public BOutputBean getFreeAnalogOutput1()
    {
        return (BOutputBean)get(freeAnalogOutput1);
    }

    public void setFreeAnalogOutput1(BOutputBean v)
    {
        set(freeAnalogOutput1, v, null);
    }

    public BOutputBean getFreeAnalogOutput2()
    {
        return (BOutputBean)get(freeAnalogOutput2);
    }

    public void setFreeAnalogOutput2(BOutputBean v)
    {
        set(freeAnalogOutput2, v, null);
    }

    /**
     * Returns the Type loaded in the static block for this class.
     */
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Maps an output's slot name to text for error messages. If outputName equals the name of
     * heatingOutputCfg, the current heatingLabel value is returned; if it equals the name of
     * coolingOutputCfg, the coolingLabel value is returned; any other name goes to the parent's
     * method with the lexicon. For example, passing coolingOutputCfg.getName() returns whatever
     * text the coolingLabel slot holds at that moment, not a lexicon entry. A null outputName
     * throws NullPointerException at the first equals call.
     */
    public String getOutputNameForError(String outputName, Lexicon lexicon)
    {
        if(outputName.equals(heatingOutputCfg.getName()))
            return getHeatingLabel().getValue();
        // The heating check returns, so reaching this test means the name was not the heating
        // slot's.
        if(outputName.equals(coolingOutputCfg.getName()))
            return getCoolingLabel().getValue();
        else
            return super.getOutputNameForError(outputName, lexicon);
    }

    /**
     * Gives each of the seventeen output beans a default outputName. The heating and cooling names
     * set here are separate from the heatingLabel and coolingLabel slots that
     * getOutputNameForError reads.
     */
    public BCvahuOutputsConfigurationBean()
    {
        getHeatingOutputCfg().getOutputName().setValue("Heating");
        getCoolingOutputCfg().getOutputName().setValue("Cooling");
        getFanOutputCfg().getOutputName().setValue("Fan");
        getChangeOverRelayOutputCfg().getOutputName().setValue("Changeover Relay");
        getWallModuleOccStatusLED().getOutputName().setValue("Wall module led");
        getEconomizerOutputCfg().getOutputName().setValue("Economizer");
        getDehumidOutputCfg().getOutputName().setValue("Simple Dehumid");
        getAuxEconomizer().getOutputName().setValue("Aux Economizer");
        getAuxDigitalOutput().getOutputName().setValue("Aux Digital Output");
        getAuxPulseOn().getOutputName().setValue("Aux Pulse On");
        getAuxPulseOff().getOutputName().setValue("Aux Pulse Off");
        getFreePulseOn().getOutputName().setValue("Free Pulse On");
        getFreePulseOff().getOutputName().setValue("Free Pulse Off");
        getFreeDigitalOutput1().getOutputName().setValue("Free DO1");
        getFreeDigitalOutput2().getOutputName().setValue("Free DO2");
        getFreeAnalogOutput1().getOutputName().setValue("Free AO1");
        getFreeAnalogOutput2().getOutputName().setValue("Free AO2");
    }

    /**
     * These are the Property handles for this bean's slots. They are assigned once in the static
     * block and are also used by getOutputNameForError to compare slot names.
     */
    public static final Property isStepModified;
    public static final Property heatingOutputCfg;
    public static final Property coolingOutputCfg;
    public static final Property fanOutputCfg;
    public static final Property economizerOutputCfg;
    public static final Property changeOverRelayOutputCfg;
    public static final Property dehumidOutputCfg;
    public static final Property wallModuleOccStatusLED;
    public static final Property coolingLabel;
    public static final Property heatingLabel;
    public static final Property fanOutputSettingsCfg;
    public static final Property auxEconomizer;
    public static final Property auxDigitalOutput;
    public static final Property auxPulseOn;
    public static final Property auxPulseOff;
    public static final Property freePulseOn;
    public static final Property freePulseOff;
    public static final Property freeDigitalOutput1;
    public static final Property freeDigitalOutput2;
    public static final Property freeAnalogOutput1;
    public static final Property freeAnalogOutput2;
    public static final Type TYPE;

    /**
     * Creates each slot with no flags and null facets. Heating, cooling, fan, economizer,
     * changeover relay, dehumidify, wall module LED and the two free analog outputs get
     * BAnalogOutputBean defaults. The aux outputs, pulse outputs and free digital outputs get
     * BDigitalOutputBean defaults. TYPE is loaded after every Property is assigned.
     */
    static 
    {
        isStepModified = newProperty(0, new BHonBoolean(), null);
        // The kind of default chosen here decides which concrete output bean a new instance holds
        // in that slot until a setter replaces it.
        heatingOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        coolingOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        fanOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        economizerOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        changeOverRelayOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        dehumidOutputCfg = newProperty(0, new BAnalogOutputBean(), null);
        wallModuleOccStatusLED = newProperty(0, new BAnalogOutputBean(), null);
        coolingLabel = newProperty(0, new BHonString(), null);
        heatingLabel = newProperty(0, new BHonString(), null);
        fanOutputSettingsCfg = newProperty(0, new BFanOutputSettingsBean(), null);
        auxEconomizer = newProperty(0, new BDigitalOutputBean(), null);
        auxDigitalOutput = newProperty(0, new BDigitalOutputBean(), null);
        auxPulseOn = newProperty(0, new BDigitalOutputBean(), null);
        auxPulseOff = newProperty(0, new BDigitalOutputBean(), null);
        freePulseOn = newProperty(0, new BDigitalOutputBean(), null);
        freePulseOff = newProperty(0, new BDigitalOutputBean(), null);
        freeDigitalOutput1 = newProperty(0, new BDigitalOutputBean(), null);
        freeDigitalOutput2 = newProperty(0, new BDigitalOutputBean(), null);
        freeAnalogOutput1 = newProperty(0, new BAnalogOutputBean(), null);
        freeAnalogOutput2 = newProperty(0, new BAnalogOutputBean(), null);
        TYPE = Sys.loadType(BCvahuOutputsConfigurationBean.class);
    }

}
