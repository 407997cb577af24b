package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

/**
 * Rules class to control operations on wmOccOverrideInputCfgInputName object
 */
public class InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName extends AscInputNameRules {
  /**
   * Describes the state of the system on load of the rule file
   *
   * @throws InvalidParamException
   */
  public void onLoad() throws InvalidParamException {
    // An Undefined source has no physical input to name, so the name is forced to the fixed
    // default and locked.
    if(compare(getValue("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputSource"), "Undefined") == 0) {
      set("_this", "Zone override");
      disable();
    } else {
      enable();
    }
  }
  
  /**
   * Reloads the field state and updates the request bean when it got enabled or disabled
   *
   */
  public void onFieldChange() throws Exception {
    // The key only needs to be unique among saved states; reusing another rule's key would
    // overwrite that rule's saved snapshot.
    String __wmOccOvrTemp = "wmOccOvrTempName";
    // Saving current state to memory.
    saveCurrentState(getFieldName(), __wmOccOvrTemp);
    // Call the onLoad() for each value change
    onLoad();
    // Updating the request bean
    if(isEnabled(null, __wmOccOvrTemp) && !isEnabled("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputName", null)) {
      // The bean is updated only when the enabled state flips, from enabled to disabled here and
      // the reverse below. A change to the source that leaves the enabled state as it was sends no
      // update.
      updateRequestBean();
    }
    if(!isEnabled(null, __wmOccOvrTemp) && isEnabled("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputName", null)) {
      updateRequestBean();
    }
  }
  
  /**
   * Method to validate the field value
   *
   * @exception Exception
   */
  public void validate() throws Exception {
    
    // Check for special characters
    checkString(getValue("_Context.inputName"), "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ", null, "ascCommon", "Name.specialChar.error");
    // Check for name length
    checkLength("1", "18", getValue("_Context.inputName"), "ascCommon", "Inputs.InputName.LengthGreater");
  }
  
  /**
   * The field name must match the path used in the isEnabled checks in onFieldChange, or the
   * comparison reads another field's state.
   */
  public InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName(Map _context) {
    super(_context);
    setFieldName("inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg.inputName");
  }
}
