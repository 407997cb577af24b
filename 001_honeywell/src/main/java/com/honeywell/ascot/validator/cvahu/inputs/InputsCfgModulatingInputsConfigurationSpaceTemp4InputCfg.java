package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

/**
 * InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg class to validate input constraints for modulatinginputsconfiguration
 * spacetemp4inputconfiguration field ModulatingInputsConfigurationSpaceTemp4InputCfgInputSource
 */
public class InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg extends AscInputRules
{
	/**
	 * On load for field inputSource
	 */
	public void onLoad() throws InvalidParamException
	{


		// Only the aggregate space temperature sources (max, min, average or smart) of the primary
		// space temp input enable this extra input; any other source disables it.
		if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MaxSpcTemp")==0 ||
				compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MinSpcTemp")==0 ||
				compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "AvgSpcTemp")==0 ||
						compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "SmartSpcTemp")==0 ){
			// Enabling does not touch the stored value; the source keeps whatever the user chose
			// last.
			enable();
		}else{
	    	// When disabled, the source is forced to the Undefined member of the conventional enum
	    	// so the input carries no live value.
	    	disable();	
			set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuSpcTempMultiStgConvEnum:Undefined");	
	    }

		// This runs in both branches, so after every load the source is bound to the enum class
		// matching the wall module type. None selects the no wall module enum, Conv the
		// conventional one, and any other type falls to the Zio enum.
		if(compare(getValue("configuration.wallModuleType"), "None")==0){
            set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuSpcTempMultiStgNoWMEnum");
	    }else if(compare(getValue("configuration.wallModuleType"), "Conv")==0){
	            set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuSpcTempMultiStgConvEnum");
	    }else{
	            set("_this.inputSource", "com.honeywell.ascot.enums.BCvahuSpcTempMultiStgZioEnum");
	    }
	}
		
	/**
	 * On field change event for input source field which should set all the affected fields.
	 * Unassign the input pins.
	 */
	public void onFieldChange() throws Exception
	{
		//save the current state of inputSource field
    	saveCurrentState("_this.inputSource", "spaceTemp1");
	    	
		// The saved state must be taken before onLoad, because onLoad may overwrite both the value
		// and the enum class that the comparisons below check against.
		onLoad();
		
		/* Unassign input from pins */
		unassignPins();
		
		/* Add this input reference to modifiedParamsList if input data source changed*/
    	if(compare(getValue("_this.inputSource"), restoreState("spaceTemp1"))!=0){
    		// Only a change in value counts here. A change of enum class alone still reaches the
    		// affected fields in the next block.
    		addToModifiedParamsList("_this");
    	}
		
    	/* Invokes affected fields onFieldChange if the input data source 
    	   or its enum type changed*/
		if(compare(getValue("_this.inputSource"), restoreState("spaceTemp1"))!=0 || compare(getEnumClassType("_this.inputSource"), restoreState("spaceTemp1EnumType"))!=0)
		{
			/** Mark the step as modified */
			set("inputsCfg.isStepModified", "true"); 
			// The affected fields are the name field and the three space temp alarm fields, so
			// each of them reloads against the new source.
			valueChanged();
		}
		
		/** Update the request Bean */
		updateRequestBean();
		
		/** add input to modified params if it became enabled */
		addInputToModifiedParam();
	}
	
	/**
	 * Method which fires call to onFieldChange method of affected fields
	 */
	public void valueChanged()
	{
		// This calls onFieldChange on every class added with addAffectedFieldName in the
		// constructor, in the order they were added.
		super.callOnAffectedFields("onFieldChange");
	}

	/**
	 * Method which adds input object to modifiedParamList if it was disabled and is now enabled.
	 */
	public void addInputToModifiedParam() throws Exception 
	{
		/* 
		 * Add this input reference to modifiedParamsList if
		 * the saved state was disabled and the input source is now enabled.
		 */
		if(!this.isEnabled(null, "spaceTemp1") && this.isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg.inputSource",null))
		{
			// This can add the input a second time if onFieldChange has already added it for a
			// value change in the same pass.
			addToModifiedParamsList("_this");

			// fire value changed which will call all the affected fields of this field
			this.valueChanged();
		}
	}
	
	/**
	 * Constructor for InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg
	 * Populate contextMap
	 * Set the field name in contextMap
	 * Set the list of affected fields
	 */
	public InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg(Map contextMap)
	{
		// The context map must be in place before setFieldName and addAffectedFieldName, since
		// both record into it.
		super(contextMap);
		
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg");

		// The name field comes first so it picks up the new source before the alarm fields run.
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt");
	}
}
