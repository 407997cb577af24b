/*
 * Decides whether the loop-disable input name is shown, editable and defaulted, based on the
 * chosen inputSource, and validates the name text. The sources Undefined, nviFree1Dig,
 * nviFree2Dig, nviDlcShed and nviMonDig force a shown but locked default name.
 * MainApplicationOutput and SharedInput hide and lock the name. Any other source leaves it shown
 * and editable.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.loopDisable.inputName
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 *      validate()
 *   Validations: 
 *       inputName 
 *        - MinLength: 1
 *        - MaxLength: 18
 */
public class AccessoryLoopLoop2InputsLoopDisableInputName extends AscLoopInputParamRules {
        
  public void onLoad() throws InvalidParamException{
	  // inputSource is read again for each test. A value outside this list of five goes on to the
	  // inner check, so an unknown source ends up editable.
	  if((compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"Undefined")!=0)&&
				 (compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"nviFree1Dig")!=0)&&
				 (compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"nviFree2Dig")!=0)&&
				 (compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"nviDlcShed")!=0) &&
				 (compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"nviMonDig")!=0) 
	  ){
		    
	     // Example: with source SharedInput the name is hidden and disabled, while a hardware
	     // source such as a DI channel shows it and enables it.
	     if(((compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"MainApplicationOutput")==0)||
	    	  (compare(getValue("accessoryLoop.loop2.inputs.loopDisable.inputSource"),"SharedInput")==0))){
	    	 hide();
	    	 disable();
	    }else{
	    	 show();
		     enable();
	    }
	    
	  }else{
		   // For the five listed sources the name is overwritten with the fixed L2_Loop_Disable on
		   // every load, so any name the user typed is replaced.
		   show();
		   set("_this", "L2_Loop_Disable");
	       disable();
	  }
  
  }//onLoad
  
  public void onFieldChange() throws Exception
  {
        onLoad();
        updateRequestBean();
  
  }//onFieldChange
  
  public void validate() throws Exception
  {
        
      // Only ASCII letters, digits, underscore and space pass this check; for example, "Fan-1"
      // fails because of the hyphen.
      checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");     

      // The length must be from 1 to 18, so an empty name fails here.
      checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
  
  }//validate
  
  public AccessoryLoopLoop2InputsLoopDisableInputName(Map map) {
    super(map);   
    setFieldName("accessoryLoop.loop2.inputs.loopDisable.inputName");
  }
  
}
