/*
 * Enables the dehumidification cooling valve minimum position only while
 * actCascdTempCtrlForDehumid is exactly "true", and range-checks the entered value against the
 * field's min and max. It is re-evaluated through the cascade field's valueChanged, which marks
 * the step modified on enabling or on a value change.
 */
package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class MiscellaneousCfgDehumClValveMinPos extends AscFieldRules {

	/**
	 * we are supposed to be disable this field when
	 * actCascdTempCtrlForDehumid is not "true"
	 */
  
	public void onLoad() throws InvalidParamException {	      
	  if (compare(getValue("miscellaneousCfg.actCascdTempCtrlForDehumid"), "true") == 0) {
		    enable();
		   } else {
		    // The value is kept but disabled.
		    disable();
		   }    
	}

	public void validate() throws InvalidParamException {
         	checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon","value.out.of.range");        		       
	}
 
	public void onFieldChange() throws InvalidParamException{
    saveCurrentState(getFieldName(),"miscField");
    onLoad();
    updateRequestBean();
    if(!isEnabled(null, "miscField") &&  isEnabled(null,null))
    {
      addToModifiedParamsList("_this");
      set("miscellaneousCfg.isStepModified", "true");//Only when the field has become enabled
    }
    // Compares against the snapshot taken before onLoad ran.
    if(compare(getValue("_this"), restoreState("miscField")) != 0) {
      addToModifiedParamsList("_this");
      set("miscellaneousCfg.isStepModified", "true");
    }
  }


	public MiscellaneousCfgDehumClValveMinPos(Map param) {
		super(param);
		setFieldName("miscellaneousCfg.dehumClValveMinPos");
	}

}
