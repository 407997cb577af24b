/*
 * Decides whether the occupancy-status input name is shown, editable and defaulted, and validates
 * its text. Unlike the other name rules here, only an Undefined source forces the fixed locked
 * name L2_Occ_Status. MainApplicationOutput and SharedInput hide and lock the name, and every
 * other source shows it and makes it editable.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.occupancyStatus.inputName
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 *      validate()
 *   Validations: 
 *       inputName 
 *        - MinLength: 1
 *        - MaxLength: 18
 */
public class AccessoryLoopLoop2InputsOccupancyStatusInputName extends AscLoopInputParamRules {
       
  public void onLoad() throws InvalidParamException{
	   // Only Undefined sets the default here; there is no list of network or sensor sources as in
	   // the other name rules.
	   if(compare(getValue("accessoryLoop.loop2.inputs.occupancyStatus.inputSource"),"Undefined")==0){
			show();
			set("_this", "L2_Occ_Status");
		    disable();
	   }else{
		   // For example, a SharedInput source hides the name, while any hardware source shows it
		   // and lets the user edit it.
		   if((compare(getValue("accessoryLoop.loop2.inputs.occupancyStatus.inputSource"),"MainApplicationOutput")==0)||
			    	  (compare(getValue("accessoryLoop.loop2.inputs.occupancyStatus.inputSource"),"SharedInput")==0)){
			   hide();
		       disable();
		   }else{
			   show();
			   enable();
		   }
	   }          
  }//onLoad
  
  public void onFieldChange() throws Exception
  {
        onLoad();
        updateRequestBean();
  
  }//onFieldChange
  
  public void validate() throws Exception
  {
          // Accepts only ASCII letters, digits, underscore and space; for example, "Occ.1" fails
          // because of the dot.
          checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");     

          // The name must be 1 to 18 characters long.
          checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
  
  }//validate
  
  public AccessoryLoopLoop2InputsOccupancyStatusInputName(Map map) {
    super(map);   
    setFieldName("accessoryLoop.loop2.inputs.occupancyStatus.inputName");
  }
  
}
