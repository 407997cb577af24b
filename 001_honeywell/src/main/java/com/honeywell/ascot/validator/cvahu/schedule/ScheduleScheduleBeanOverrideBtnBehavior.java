/*
 * Enables the override button behavior field only when the wall module type is Conv and the
 * override input source is DI_NO; otherwise the field is disabled. On a field change, the rule
 * re-checks this and flags the schedule step as modified if the field has just become enabled or
 * its value differs from the saved one.
 */
package com.honeywell.ascot.validator.cvahu.schedule;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ScheduleScheduleBeanOverrideBtnBehavior extends AscFieldRules {
	
	@Override
	public void onLoad() throws InvalidParamException {
		// Each branch sets the same enum class name, so only the enable state depends on these two
		// inputs.
		if(compare(getValue("configuration.wallModuleType"),"Conv")==0){
			if(compare(getValue("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputSource"), 
					"DI_NO")==0) {
				enable();
				set("_this","com.honeywell.ascot.enums.BCvahuScheduleOverrideButtonFunctionEnum");
			} else {
				disable();
				set("_this","com.honeywell.ascot.enums.BCvahuScheduleOverrideButtonFunctionEnum");
			}
		} else {
			disable();
			set("_this","com.honeywell.ascot.enums.BCvahuScheduleOverrideButtonFunctionEnum");
		}
	}
	
	@Override
	public void onFieldChange() throws InvalidParamException {
		saveCurrentState(getFieldName(),"ovrrideBtnBehavior");
		onLoad() ;
		updateRequestBean();
		// The saved state was disabled but onLoad has now enabled the field, so it counts as newly
		// modified.
		if(!isEnabled(null,"ovrrideBtnBehavior") && isEnabled(null,null)){
			addToModifiedParamsList("_this");
			set("schedule.isStepModified", "true");
		}
		// Compares against the value saved before onLoad ran.
		if(compare(getValue("_this"), restoreState("ovrrideBtnBehavior"))!=0){
			addToModifiedParamsList("_this");
			set("schedule.isStepModified", "true");
		}
	}	
	
	
	public ScheduleScheduleBeanOverrideBtnBehavior(final Map<String, Map<String,Object>> cFramework){
		super(cFramework);
		setFieldName("schedule.scheduleBean.OverrideBtnBehavior");
	}

}
