/*
 * Holds the display names for a CVAHU's fan, cooling, heating and economizer outputs as four
 * string properties on a Lon point folder. updateConfiguration fills them from a device. For each
 * output it picks a configuration field name from the stage counts and flags, reads the enum
 * stored there, and uses its tag as the physical output. It then asks BLonCVAHUGraphicsPointExt
 * for the user-defined name, with a default taken from a new BCvahuOutputsConfigurationBean.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class contains the names that are configured by a user and these names are used for configuring Outputs
 * Configuration for CVAHU type of equipment.
 *
 */
public class BLonCVAHUEquipmentNames
        extends BLonPointFolder {

    /**
     * Each name is a Baja string property, read and written by the accessors below through
     * getString and setString.
     */
    public static final Property fan = newProperty(4, "", null);
    public static final Property cooling = newProperty(4, "", null);
    public static final Property heating = newProperty(4, "", null);
    public static final Property economizer = newProperty(4, "", null);

    public static final Type TYPE = Sys.loadType(BLonCVAHUEquipmentNames.class);

    /**
     * Gets the Fan name.
     *
     * @return the fan
     */
    public String getFan() {
        return getString(fan);
    }

    /**
     * Sets the fan.
     *
     * @param value
     *            the new fan
     */
    public void setFan(String value) {
        setString(fan, value, null);
    }

    /**
     * Gets the cooling name.
     *
     * @return the cooling
     */
    public String getCooling() {
        return getString(cooling);
    }

    /**
     * Sets the cooling.
     *
     * @param value
     *            the new cooling
     */
    public void setCooling(String value) {
        setString(cooling, value, null);
    }

    /**
     * Gets the heating name.
     *
     * @return the heating
     */
    public String getHeating() {
        return getString(heating);
    }

    /**
     * Sets the heating.
     *
     * @param value
     *            the new heating
     */
    public void setHeating(String value) {
        setString(heating, value, null);
    }

    /**
     * Gets the economizer name.
     *
     * @return the economizer
     */
    public String getEconomizer() {
        return getString(economizer);
    }

    /**
     * Sets the economizer.
     *
     * @param value
     *            the new economizer
     */
    public void setEconomizer(String value) {
        setString(economizer, value, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * Outputs are filled in the order fan, heating, cooling, economizer. networkConfig must hold
     * an enum under each chosen field name.
     */
    public void updateConfiguration(BLonDevice deviceName, BNetworkConfig networkConfig, int cpClgStage, int cpHtgStage,
        boolean econPkg,
        boolean auxMode) {
        try {
            BCvahuOutputsConfigurationBean defaultNames = new BCvahuOutputsConfigurationBean();

            // The fan always uses the FanDig field and the bean's fan name.
            String outputNCITag = "FanDig";
            String physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
            setFan(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName,
                defaultNames.getFanOutputCfg().getOutputName().getValue()));

            String name;
            // A heating stage count of zero selects the modulating field HeatMod. Otherwise the
            // field is HtgStg followed by the count, so 2 gives HtgStg2, and in aux mode the
            // default name becomes AuxHeat.
            if (cpHtgStage == 0) {
                outputNCITag = "HeatMod";
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = defaultNames.getHeatingOutputCfg().getOutputName().getValue();
                setHeating(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));
            } else {
                outputNCITag = "HtgStg" + cpHtgStage;
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = auxMode ? "AuxHeat" : defaultNames.getHeatingOutputCfg().getOutputName().getValue();
                setHeating(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));
            }

            // Cooling follows the same pattern: zero selects CoolMod, and otherwise the field is
            // ClgStg followed by the count. In aux mode the default name becomes HeatCool.
            if (cpClgStage == 0) {
                outputNCITag = "CoolMod";
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = defaultNames.getCoolingOutputCfg().getOutputName().getValue();
                setCooling(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));

            } else {
                outputNCITag = "ClgStg" + cpClgStage;
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = auxMode ? "HeatCool" : defaultNames.getCoolingOutputCfg().getOutputName().getValue();
                setCooling(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));
            }

            // When econPkg is set the field is EconPkg, otherwise EconoMod. Both use the bean's
            // economizer name as the default.
            if (econPkg) {
                outputNCITag = "EconPkg";
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = defaultNames.getEconomizerOutputCfg().getOutputName().getValue();
                setEconomizer(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));

            } else {
                outputNCITag = "EconoMod";
                physicalName = ((BLonEnum) networkConfig.get(outputNCITag)).getEnum().getTag();
                name = defaultNames.getEconomizerOutputCfg().getOutputName().getValue();
                setEconomizer(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, physicalName, name));
            }
        } catch (Exception e) {
            // Any failure, such as a missing field or a failed cast, skips the remaining outputs
            // and only prints the stack trace. Names set earlier keep their new values.
            e.printStackTrace();
        }

    }

}
