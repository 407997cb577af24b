/*
 * Decides whether the loop-2 main sensor name is shown, editable and defaulted, based on the
 * sensor's inputSource, and checks the name text. Thirteen sources force the fixed name
 * L2_Main_Sensor, shown but locked: Undefined, nviFree1Mod, nviFree2Mod, C7400sRH_0 to _4 and
 * C7400sTemp_0 to _4. MainApplicationOutput and SharedInput hide and lock the name. Every other
 * source shows it and makes it editable. Unlike the loop-disable name rule, onFieldChange saves
 * the current state under the key inputName before reloading.
 */
package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscLoopInputParamRules;

import java.util.Map;

/**
 * Rules for accessoryLoop.loop2.inputs.mainSensor.inputName
 *   Actions : 
 *      onLoad()
 *      onFieldChange()
 *      validate()
 *   Validations: 
 *       inputName 
 *        - MinLength: 1
 *        - MaxLength: 18
 */
public class AccessoryLoopLoop2InputsMainSensorInputName extends AscLoopInputParamRules {
       
  public void onLoad() throws InvalidParamException{
	    // The list excludes all thirteen default-name sources, so only values outside it reach the
	    // inner check; for example, C7400sTemp_2 skips to the else branch.
	    if((compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"Undefined")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"nviFree1Mod")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"nviFree2Mod")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sRH_0")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sRH_1")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sRH_2")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sRH_3")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sRH_4")!=0)&&
	     (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sTemp_0")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sTemp_1")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sTemp_2")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sTemp_3")!=0)&&
		 (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"C7400sTemp_4")!=0)
		 ){
		    // A main-application or shared source hides the name, since the related selector rules
		    // become visible for those sources.
		    if(((compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"MainApplicationOutput")==0)||
	    	  (compare(getValue("accessoryLoop.loop2.inputs.mainSensor.inputSource"),"SharedInput")==0))){
	    	 hide();
	    	 disable();
	      }else{
	    	 show();
		     enable();
	      }
	     
	     
	  }
	   else{			 
		
		// The default name is written on every load for these sources, so a name typed earlier is
		// replaced by L2_Main_Sensor.
		show();
		set("_this", "L2_Main_Sensor");
		disable();
      }
  
  }//onLoad
  
  public void onFieldChange() throws Exception
  {
    // The field's state is saved under the key inputName before onLoad can overwrite the value
    // with the default; this class does not read it back.
    saveCurrentState(getFieldName(), "inputName");
    onLoad();
    updateRequestBean();
  
  }//onFieldChange
  
  public void validate() throws Exception
  {
              
        // Allowed characters are ASCII letters, digits, underscore and space; for example, "RH%"
        // is rejected because of the percent sign.
        checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");     

        // The length is bounded from 1 to 18 characters, so an empty name or a 19-character name
        // fails.
        checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
  
  }//validate
  
  public AccessoryLoopLoop2InputsMainSensorInputName(Map map) {
    super(map);   
	setFieldName("accessoryLoop.loop2.inputs.mainSensor.inputName");
  }

}
