/*
 * Drives the occupancy sensor operation type from the sensor input source. onLoad disables the
 * type when the source is Undefined and enables it otherwise, and in both branches it sets the
 * value to the BOccupancySensorOperationEnum type. onFieldChange snapshots the state under
 * occSensorOp and reruns onLoad, then handles each direction of an enabled-state flip differently.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputSettingsRules;

import java.util.Map;

///////////////////////////////////////////////////////
///// Occ Sensor Op Type Selected Value - Change Event
//////////////////////////////////////////////////////
public class InputsCfgBinaryInputsConfigurationOccSensorOpType extends AscInputSettingsRules  { 	
	
  public void onLoad() throws InvalidParamException {      
    // The disabled and enabled branches set the same value. Only the enabled state depends on the
    // source.
    if (compare(getValue("inputsCfg.binaryInputsConfiguration.occSensorInputCfg.inputSource"),"Undefined") == 0){
      disable();
      set("_this","com.honeywell.ascot.enums.BOccupancySensorOperationEnum");
    } else	{
    	enable();
  	    set("_this","com.honeywell.ascot.enums.BOccupancySensorOperationEnum");
    }					
  }

  public void onFieldChange() throws Exception {
      saveCurrentState(getFieldName(), "occSensorOp");
      onLoad();
      // The type went from enabled to disabled: only the request bean is updated, and the field is
      // not listed as modified.
      if (isEnabled(null, "occSensorOp") && !isEnabled("inputsCfg.binaryInputsConfiguration.occSensorOpType", null))
      	updateRequestBean();
      // The type went from disabled to enabled, so the field is listed as modified before the
      // request bean is updated.
      if (!isEnabled(null, "occSensorOp") && isEnabled("inputsCfg.binaryInputsConfiguration.occSensorOpType", null)) {
            addToModifiedParamsList("_this");
            updateRequestBean();
        }
  }
    
    
  public InputsCfgBinaryInputsConfigurationOccSensorOpType(Map _Context) {
		super(_Context);
		setFieldName("inputsCfg.binaryInputsConfiguration.occSensorOpType");
  }
}
