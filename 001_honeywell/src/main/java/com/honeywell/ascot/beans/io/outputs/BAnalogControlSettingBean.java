package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The Class BAnalogControlSettingBean is for
 * holding analog type output bds.
 */
public class BAnalogControlSettingBean
    extends BAscotBean
{
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/

    // @formatter:off
    // Property "analogOpCtrl"
    public static final Property analogOpCtrl = newProperty(0, new BHonEnum(BAnalogOutputVoltageEnum.AO_0_10vdcDir), null);
    public BHonEnum getAnalogOpCtrl() { return (BHonEnum)get(analogOpCtrl); }
    public void setAnalogOpCtrl(BHonEnum v) { set(analogOpCtrl, v, null); }

    // Property "analogOpMode"
    public static final Property analogOpMode = newProperty(0, new BHonEnum(BAnalogOutputModeEnum.Voltage), null);
    public BHonEnum getAnalogOpMode() { return (BHonEnum)get(analogOpMode); }
    public void setAnalogOpMode(BHonEnum v) { set(analogOpMode, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAnalogControlSettingBean.class);
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/

}
