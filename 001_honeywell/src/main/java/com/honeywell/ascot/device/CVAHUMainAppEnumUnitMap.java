/*
 * Builds a fixed table that pairs each CVAHU main application output tag with its engineering
 * unit. The table covers setpoint, main sensor and reset sensor outputs and uses the units
 * fahrenheit, btu per pound, percent and parts per million. The constructor fills the table once,
 * and getMainAppEnumUnitMap hands it to callers through the IMainAppOutputEnumUnitMap interface.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.enums.BCvahuMainSensorMainAppOutputEnum;
import com.honeywell.ascot.enums.BCvahuResetSensorMainAppOutputEnum;
import com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum;

import javax.baja.units.BUnit;

public class CVAHUMainAppEnumUnitMap implements IMainAppOutputEnumUnitMap {
    /**
     * Holds rows of two elements, the enum tag at index 0 and its BUnit at index 1; it is set only
     * by initEnumUnitMap.
     */
    private Object[][] SHARED_AND_MAINAPP_ENUM_UNIT_MAP;

    @Override
    public Object[][] getMainAppEnumUnitMap() {
        // Returns the stored array itself, so a caller that writes into it changes the table that
        // every later caller sees.
        return SHARED_AND_MAINAPP_ENUM_UNIT_MAP;
    }

    private final void initEnumUnitMap() {
        // Holds 32 rows: 3 setpoints, 14 main sensor outputs and 15 reset sensor outputs. Several
        // output names, such as OatLogical, appear in both sensor groups with the same unit.
        // Temperatures are always given in fahrenheit, and this table performs no SI conversion.
        Object[][] EnumUnitMap = {//Setpoint
                {BCvahuSetpointMainAppOutEnum.HtgSP.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuSetpointMainAppOutEnum.ClgSP.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuSetpointMainAppOutEnum.WallModCntrSP.getTag(), BUnit.getUnit("fahrenheit")},

                //Sensor
                {BCvahuMainSensorMainAppOutputEnum.AvgSpcTemp.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.DischgAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.MaxSpcTemp.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.MinSpcTemp.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.MixedAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.OatLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.ovrdEnthalpyEFF_OUTPUTSnapshot.getTag(), BUnit.getUnit("btu per pound")},
                {BCvahuMainSensorMainAppOutputEnum.ovrdEnthalpyEFF_OUTPUTSnapshot1.getTag(), BUnit.getUnit("btu per pound")},
                {BCvahuMainSensorMainAppOutputEnum.RetAirHumLogical.getTag(), BUnit.getUnit("percent")},
                {BCvahuMainSensorMainAppOutputEnum.RetAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.SmartSpcTemp.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.SpcTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuMainSensorMainAppOutputEnum.SpcCO2Logical.getTag(), BUnit.getUnit("parts per million")},
                {BCvahuMainSensorMainAppOutputEnum.SpcRHLogical.getTag(), BUnit.getUnit("percent")},

                //Reset sensor
                {BCvahuResetSensorMainAppOutputEnum.ClgMod.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.DischgAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuResetSensorMainAppOutputEnum.HtgMod.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.MixedAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuResetSensorMainAppOutputEnum.OaDamper.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.OatLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuResetSensorMainAppOutputEnum.ovrdEnthalpyEFF_OUTPUTSnapshot.getTag(), BUnit.getUnit("btu per pound")},
                {BCvahuResetSensorMainAppOutputEnum.OutAirRhLogical.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.ovrdEnthalpyEFF_OUTPUTSnapshot1.getTag(), BUnit.getUnit("btu per pound")},
                {BCvahuResetSensorMainAppOutputEnum.RetAirHumLogical.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.RetAirTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuResetSensorMainAppOutputEnum.SpcTempLogical.getTag(), BUnit.getUnit("fahrenheit")},
                {BCvahuResetSensorMainAppOutputEnum.SpcCO2Logical.getTag(), BUnit.getUnit("parts per million")},
                {BCvahuResetSensorMainAppOutputEnum.SpcRHLogical.getTag(), BUnit.getUnit("percent")},
                {BCvahuResetSensorMainAppOutputEnum.WallModCntrSP.getTag(), BUnit.getUnit("fahrenheit")},

        };

        // Publishing the array only after it is fully built means the getter never returns a
        // partly filled table.
        SHARED_AND_MAINAPP_ENUM_UNIT_MAP = EnumUnitMap;
    }

    public CVAHUMainAppEnumUnitMap() {
        // Because the table is filled here, getMainAppEnumUnitMap never returns null on an
        // instance built by this constructor.
        initEnumUnitMap();
    }
}
