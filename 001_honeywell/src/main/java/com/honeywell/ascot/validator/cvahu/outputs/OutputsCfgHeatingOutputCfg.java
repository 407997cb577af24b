/*
 * Drives the heating output assignment from the equipment type and fans its changes out to
 * dependent rules. onLoad chooses which enum class the assignment uses. onFieldChange saves the
 * old assignment, reruns onLoad, releases pins, and acts only if the value or its enum class
 * changed. In that case it records the modified parameters, marks the outputs step as modified,
 * and calls onFieldChange on every class registered in the constructor.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

public class OutputsCfgHeatingOutputCfg extends AscOutputRules
{
    public void onLoad() throws InvalidParamException
    {
        // "conventional" selects the conventional heating enum. Every other equipment type,
        // including an empty one, falls to the heat-pump enum.
        if( compare(getValue("configuration.equipmentType"), "conventional") == 0 )
            set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuHeatingTypeConvEnum");
        else
            set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuHeatingTypeHeatPumpEnum");
    }

    public void onFieldChange() throws Exception
    {
        // Both the assignment value and its enum type are saved before onLoad can replace them.
        // The comparison below needs these earlier values.
        saveCurrentState("_this.outputAssignment","heating");
        saveCurrentState("_EnumType._this.outputAssignment", "heatingType");
        onLoad();
        // Pins are released after onLoad, so any switch of enum type starts with no stale pin
        // assignment.
        unassignPins();
        // Either difference counts as a change. For example, switching equipment from
        // "conventional" to "heatPump" swaps the enum class, so this branch runs even if the value
        // text compares equal.
        if( compare(getValue("_this.outputAssignment"),restoreState("heating"))!= 0 || compare(getEnumClassType("_this.outputAssignment"),restoreState("heatingEnumType"))!= 0)
        {
            addToModifiedParamsList("_this.OutputAssignment");
            // The heating modulation parameter is flagged together with the assignment, so both
            // are treated as modified.
            addToModifiedParamsList("outputsCfg.heatingMod");
            set("outputsCfg.isStepModified","true");
            // The cascade runs only after the modified flags are set. Dependents therefore see the
            // step already marked modified.
            valueChanged();
        }
    }
	
    /**
     * Runs onFieldChange on each registered dependent. It is called only from the change branch
     * above.
     */
    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
    }
	
    public OutputsCfgHeatingOutputCfg( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.heatingOutputCfg" );
        // Each class named below receives onFieldChange when the heating assignment changes. They
        // span output name, floating and analog output settings, fan-on-heating, PID, cascade
        // control, economizer, dehumidification and a floating-sync input. A new field that
        // depends on heating must be added here to be refreshed.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfgOutputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsUnoccSync");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingMode");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidHeatingThrottlingRange");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidHeatingIntegralAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCascadeCtrlOfDAT");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgEnableHtgDuringIAQ");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg");
    }

}
