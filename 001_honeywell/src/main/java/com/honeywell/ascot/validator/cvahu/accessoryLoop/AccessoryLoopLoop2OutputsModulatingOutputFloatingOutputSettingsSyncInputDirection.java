package com.honeywell.ascot.validator.cvahu.accessoryLoop;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class contains the validation rules for SyncInputDirection in Outputs of
 * Modulating output for Floating output settings.
 */
public class AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection extends AscFieldRules {

	/**
	 * This is a Constructor for AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection class. This constructor initializes this
	 * class and along with it it also initializes its parent class.
	 * @param context This is a map parameter having context for this input parameter.
	 */
    public AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection(Map context) {
        // The field name is set right after the base constructor, so the state saved in
        // onFieldChange is kept under this field.
        super(context);
        setFieldName("accessoryLoop.loop2.outputs.modulatingOutput.floatingOutputSettings.syncInputDirection");
    }
   
    /**
     * This onLoad method sets the editable status and value in UI 
     * based on the sync input source and the output assignment.
     */

    public void onLoad() throws InvalidParamException {
        // Both conditions must hold: a sync input source other than Undefined, and an output
        // assigned to FloatingControl.
        if (compare(this.getValue("accessoryLoop.loop2.inputs.floatingSyncInput.inputSource"),
                "Undefined") != 0 && (compare(this.getValue("accessoryLoop.loop2.outputs.modulatingOutput.outputAssignment"),
                        "FloatingControl") == 0)) {
            // When enabled, the user may pick any auto synchronization position.
            this.enable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum");
        } else {
            // Otherwise the direction is fixed to None, so no leftover direction stays set.
            this.disable();
            set("_this", "com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum:None");
        }
    }
     
    /**
     * This onFieldChange method reloads the field and marks the step as modified when the field
     * got enabled or its value changed.
     */
    public void onFieldChange() throws Exception{
    	// The state is saved under this key before onLoad, so it can be compared with the reloaded
    	// state below.
    	String fieldName = "syncInput";
        saveCurrentState(this.getFieldName(), fieldName);
        onLoad();
        updateRequestBean();


        // The step is marked as modified when the field was disabled before this change and is
        // enabled now.
        if (!this.isEnabled(null,fieldName) && this.isEnabled(null,(String) null)) {
            this.addToModifiedParamsList("_this");
            set("accessoryLoop.isStepModified", "true");
          
        }

        // The step is also marked as modified when onLoad changed the value, for example when it
        // was forced to None.
        if (compare(this.getValue("_this"), restoreState(fieldName)) != 0) {
            this.addToModifiedParamsList("_this");
            set("accessoryLoop.isStepModified", "true");
           
        }
    }
    

}
