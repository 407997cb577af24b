/*
 * Groups two child configurations, temperature setpoints and recovery, as slots of a
 * BAbstractCvahuStepBean subclass, read and written through typed getters and setters by the
 * static Property handles.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuZoneOptionsCfg
    extends BAbstractCvahuStepBean
{

    public BTemperatureSetpointsCfgBean getTemperatureSetpointsCfg()
    {
        return (BTemperatureSetpointsCfgBean)get(temperatureSetpointsCfg);
    }

    public void setTemperatureSetpointsCfg(BTemperatureSetpointsCfgBean v)
    {
        set(temperatureSetpointsCfg, v, null);
    }

    public BRecoveryCfg getRecoveryCfg()
    {
        return (BRecoveryCfg)get(recoveryCfg);
    }

    public void setRecoveryCfg(BRecoveryCfg v)
    {
        set(recoveryCfg, v, null);
    }

    public Type getType()
    {
        return TYPE;
    }

    public BCvahuZoneOptionsCfg()
    {
    }

    public static final Property temperatureSetpointsCfg;
    public static final Property recoveryCfg;
    public static final Type TYPE;

    /**
     * Each slot gets a fresh default bean with no flags and null facets, and TYPE is loaded after
     * both handles are assigned.
     */
    static 
    {
        temperatureSetpointsCfg = newProperty(0, new BTemperatureSetpointsCfgBean(), null);
        recoveryCfg = newProperty(0, new BRecoveryCfg(), null);
        TYPE = Sys.loadType(BCvahuZoneOptionsCfg.class);
    }
}
