/*
 * Rules for the cooling output configuration. onLoad picks the cooling enum class for the
 * assignment from the equipment type. onFieldChange snapshots the assignment value and enum class,
 * re-runs onLoad and clears pins. When either the value or the enum class differs from the saved
 * state, it marks the assignment and the common modulating params as modified, sets isStepModified
 * and notifies every rule registered in the constructor through valueChanged.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscOutputRules;

import java.util.Map;

/**
 * Class for rules "OutputsCfgCoolingOutputCfg"
*/
public class OutputsCfgCoolingOutputCfg extends AscOutputRules
{
	public void onLoad() throws InvalidParamException
	{
		// Only the enum class name is set, with no ":value" part, unlike the changeover relay's
		// "Class:Undefined" form. "conventional" selects the conventional cooling enum, and every
		// other equipment type selects the heat pump one.
		if (compare(getValue("configuration.equipmentType"), "conventional") == 0)
        { 
           set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuCoolingTypeConventionalEnum");
        }
        else
        {
           set("_this.outputAssignment", "com.honeywell.ascot.enums.BCvahuCoolingTypeHeatPumpEnum");
        }
	}

	public void onFieldChange() throws Exception
	{
     	saveCurrentState("_this.outputAssignment", "cooling");
     	// Both the value and the enum class are saved before onLoad, so that a change of equipment
     	// type, which swaps the enum class, can still be detected below.
     	saveCurrentState("_EnumType._this.outputAssignment", "coolingType");
     	onLoad();

		// Runs on every change, before the comparison, whether or not the assignment changed.
		unassignPins();

       	// Either difference is enough: a switch of equipment type that changes the enum class
       	// triggers the block even if the compared value matches.
       	if ( ((compare(getValue("_this.outputAssignment"), restoreState("cooling")) != 0)) || ((compare(getEnumClassType("_this.outputAssignment"), restoreState("coolingEnumType")) != 0)) )
		{
			addToModifiedParamsList("_this.OutputAssignment");

			// Force assignment of common MOD params
			addToModifiedParamsList("outputsCfg.coolingMod");

			// Force validation
			set("outputsCfg.isStepModified", "true");
			// Notify dependent params
			valueChanged();
		}
	}

	public void valueChanged()
	{
   		callOnAffectedFields("onFieldChange");
	}

	
    public OutputsCfgCoolingOutputCfg(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.coolingOutputCfg");
        // The dependents reached by valueChanged are the name rule, the floating and analog output
        // settings, the fan-on duration, the cooling PID, the cascade DAT rule, the
        // dehumidification rules and the floating sync input. They are notified only when
        // onFieldChange finds a change.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfgOutputName");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidCoolingThrottlingRange");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.pid.PidCoolingIntegralAction");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCascadeCtrlOfDAT");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat");
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoolingFloatingSyncInputCfg");
	}

}
