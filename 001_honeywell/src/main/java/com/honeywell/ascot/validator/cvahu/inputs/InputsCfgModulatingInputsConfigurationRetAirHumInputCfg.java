/*
 * Supplies the choice list for the return-air humidity input's source and forwards its changes.
 * onLoad points inputSource at the return-air humidity enum. valueChanged runs onFieldChange on
 * every rule class registered in the constructor: the matching input-name rule and five
 * dehumidification rules.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirHumInputCfg extends AscInputRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	   set("_this.inputSource","com.honeywell.ascot.enums.BReturnAirHumidity");
	  
	}
	 @Override    
    public void valueChanged()
    {
        // No state is compared here; every registered rule is told to re-evaluate whenever the
        // framework reports a change.
        callOnAffectedFields("onFieldChange");
        
    }

	    public InputsCfgModulatingInputsConfigurationRetAirHumInputCfg(Map contextMap) {
		super(contextMap);
	    setFieldName("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg");
	    // Affected rules are registered by fully qualified class name, so moving or renaming one
	    // of these classes means updating this string as well.
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgRetOrSpaceHumHiLimit");
	    
	}

}
