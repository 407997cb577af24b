package com.honeywell.ascot.validator.cvahu.heatCool;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * The prototype class which provides client side validation for Cooling Unoccupied valve position
 */
public class HeatCoolCfgClgUnOccValPos extends AscFieldRules {

    /**
     * Method called on value change
     */

    public void valueChanged() throws InvalidParamException {    	
    	// The bean update must come before the dependents run, because they decide enablement from
    	// this value.
    	updateRequestBean();
        callOnAffectedFields("onFieldChange");
    }

    public HeatCoolCfgClgUnOccValPos(Map params) {
        super(params);
        setFieldName("heatCoolCfg.clgUnOccValPos");
        // The unoccupied cooling position field depends on this value, so it is re-evaluated on
        // each change.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringClg");
    }

}
