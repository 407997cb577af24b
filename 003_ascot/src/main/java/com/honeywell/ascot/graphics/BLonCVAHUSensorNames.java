/*
 * Holds twelve string properties with the user-defined names of the air handler's space,
 * discharge, mixed-air, return-air and outdoor-air sensors, each with a getter and a setter.
 * updateConfiguration fills all of them in one pass. For each sensor it reads the enum tag of that
 * sensor's entry in the given sensor config. It then passes the device, that tag and the input
 * name from a freshly built modulating-inputs bean to
 * BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO and stores the result. The properties are set
 * in a fixed order inside one try, so an exception stops the remaining updates.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class keeps the information about all the sensor names available in the
 * CVAHU equipment
 */
public class BLonCVAHUSensorNames extends BLonPointFolder
{
    /*-------------------------------------------------------------------------
     * Property accessing methods.
     *-------------------------------------------------------------------------
     */
    /**
     * Get the the user defined value of spaceTemperature property.
     * @see com.honeywell.ascot.graphics.BLonCVAHUSensorNames#spaceTemperature
     */
    public String getSpaceTemperature() { return getString(spaceTemperature); }
    
    /**
     * Set the the user defined value of spaceTemperature property.
     * @see com.honeywell.ascot.graphics.BLonCVAHUSensorNames#spaceTemperature
     */
    public void setSpaceTemperature(String v) { setString(spaceTemperature, v, null); }
    
    /**
     * The remaining accessors follow the same pattern: getString on the matching property, and
     * setString with a null context.
     */
    public String getSpaceHumidity() { return getString(spaceHumidity); }
    
    public void setSpaceHumidity(String v) { setString(spaceHumidity, v, null); }
    
    public String getSpaceCO2() { return getString(spaceCO2); }
    
    public void setSpaceCO2(String v) { setString(spaceCO2, v, null); }
    
    public String getDischargeAirTemperature() { return getString(dischargeAirTemperature); }
    
    public void setDischargeAirTemperature(String v) { setString(dischargeAirTemperature, v, null); }
    
    public String getMixedAirTemperature() { return getString(mixedAirTemperature); }
    
    public void setMixedAirTemperature(String v) { setString(mixedAirTemperature, v, null); }
    
    public String getReturnAirTemperature() { return getString(returnAirTemperature); }
    
    public void setReturnAirTemperature(String v) { setString(returnAirTemperature, v, null); }
    
    public String getReturnAirHumidity() { return getString(returnAirHumidity); }
    
    public void setReturnAirHumidity(String v) { setString(returnAirHumidity, v, null); }
    
    public String getReturnAirCO2() { return getString(returnAirCO2); }
    
    public void setReturnAirCO2(String v) { setString(returnAirCO2, v, null); }
    
    public String getReturnAirEnthalpy() { return getString(returnAirEnthalpy); }
    
    public void setReturnAirEnthalpy(String v) { setString(returnAirEnthalpy, v, null); }
    
    public String getOutdoorAirTemperature() { return getString(outdoorAirTemperature); }
    
    public void setOutdoorAirTemperature(String v) { setString(outdoorAirTemperature, v, null); }
    
    public String getOutdoorAirHumidity() { return getString(outdoorAirHumidity); }
    
    public void setOutdoorAirHumidity(String v) { setString(outdoorAirHumidity, v, null); }
    
    public String getOutdoorAirEnthalpy() { return getString(outdoorAirEnthalpy); }
    
    public void setOutdoorAirEnthalpy(String v) { setString(outdoorAirEnthalpy, v, null); }
    
    /**
     * User defined names of the space temp, humidity and CO2 sensors
     */
    public static final Property spaceTemperature = newProperty(4, "", null);
    
    /**
     * Each name property below is declared with the same flags and default as spaceTemperature,
     * and only the property object differs.
     */
    public static final Property spaceHumidity = newProperty(4, "", null);
    
    public static final Property spaceCO2 = newProperty(4, "", null);
    
    public static final Property dischargeAirTemperature = newProperty(4, "", null);
    
    public static final Property mixedAirTemperature = newProperty(4, "", null);
    
    public static final Property returnAirTemperature = newProperty(4, "", null);
    
    public static final Property returnAirHumidity = newProperty(4, "", null);
    
	public static final Property returnAirCO2 = newProperty(4, "", null);
    
    public static final Property returnAirEnthalpy = newProperty(4, "", null);
    
    public static final Property outdoorAirTemperature = newProperty(4, "", null);
    
    public static final Property outdoorAirHumidity = newProperty(4, "", null);
    
    public static final Property outdoorAirEnthalpy = newProperty(4, "", null);
    
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BLonCVAHUSensorNames.class);
    
    /**
     * This method updates the configurations from the ahu.
     * @param equipment the BLonDevice object.
     * @param sensorConfig BNetworkConfig object
     */
    public void updateConfiguration(BLonDevice equipment, BNetworkConfig sensorConfig)
    {
        try
        {
            // One bean is built per call and shared by all twelve lookups; it supplies the input
            // name passed as the third argument.
            BCvahuModulatingInputsCfgBean modulatingInputsCfgBean = new BCvahuModulatingInputsCfgBean();
            // Each line reads a sensor's enum entry from sensorConfig by its exact field name,
            // such as SpcTemp for space temperature, and passes that entry's tag on. These lines
            // alone fix which config field feeds which property.
            setSpaceTemperature(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("SpcTemp")).getEnum().getTag(), modulatingInputsCfgBean.getSpaceTempInputCfg().getInputName().getValue()));
            setSpaceHumidity(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("SpcRH")).getEnum().getTag(), modulatingInputsCfgBean.getSpaceHumidityInputCfg().getInputName().getValue()));
            setSpaceCO2(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("SpcCO2")).getEnum().getTag(), modulatingInputsCfgBean.getSpaceCO2InputCfg().getInputName().getValue()));
            setDischargeAirTemperature(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("DschrgAirTemp")).getEnum().getTag(), modulatingInputsCfgBean.getDatInputCfg().getInputName().getValue()));
            // Mixed air reads MaT, return air reads RaT, RaRH, RaCO2 and RaEnth, and outdoor air
            // reads OdTemp, OdRh and OdEnth. Field names are matched exactly, so their casing must
            // agree with the config.
            setMixedAirTemperature(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("MaT")).getEnum().getTag(), modulatingInputsCfgBean.getMixedAirTempInputCfg().getInputName().getValue()));
            setReturnAirTemperature(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("RaT")).getEnum().getTag(), modulatingInputsCfgBean.getRatInputCfg().getInputName().getValue()));
            setReturnAirHumidity(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("RaRH")).getEnum().getTag(), modulatingInputsCfgBean.getRetAirHumInputCfg().getInputName().getValue()));
            setReturnAirCO2(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("RaCO2")).getEnum().getTag(), modulatingInputsCfgBean.getRetAirCO2InputCfg().getInputName().getValue()));
            setReturnAirEnthalpy(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("RaEnth")).getEnum().getTag(), modulatingInputsCfgBean.getRetAirEnthalpyInputCfg().getInputName().getValue()));
            setOutdoorAirTemperature(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("OdTemp")).getEnum().getTag(), modulatingInputsCfgBean.getOatInputCfg().getInputName().getValue()));
            setOutdoorAirHumidity(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("OdRh")).getEnum().getTag(), modulatingInputsCfgBean.getOutdoorHumidityInputCfg().getInputName().getValue()));
            // This update comes last in the order, so it is skipped whenever any earlier lookup or
            // cast throws.
            setOutdoorAirEnthalpy(BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(equipment, ((BLonEnum)sensorConfig.get("OdEnth")).getEnum().getTag(), modulatingInputsCfgBean.getOutdoorEnthalpyInputCfg().getInputName().getValue()));
        }
        catch(Exception e)
        {
            // The exception is printed and swallowed, so the caller gets no signal of it. Names
            // set before the failure keep their new values, and later ones keep their old values.
            e.printStackTrace();
        }
    }
}
