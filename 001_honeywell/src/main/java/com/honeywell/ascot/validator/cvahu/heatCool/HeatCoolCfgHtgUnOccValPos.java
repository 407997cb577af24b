package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation Heating Unoccupied valve position
 */
public class HeatCoolCfgHtgUnOccValPos extends AscFieldRules {

    /**
     * Method called on value change
     */
    public void valueChanged() throws InvalidParamException {
    	
    	// The bean must be current before dependents re-run, because they read the new position.
    	updateRequestBean();
    	callOnAffectedFields("onFieldChange");
    }
    
    public HeatCoolCfgHtgUnOccValPos(Map params) {
        super(params);
        setFieldName("heatCoolCfg.htgUnOccValPos");
        // The heating unoccupied position field reacts to this value.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringHtg");
    }
}
