package com.honeywell.ascot.validator.cvahu.customSensors;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 *  <onLoad> <br>
 *  The unit category identifies the list of custom sensor units of measure. <br>
 *  customSensors.customSensor1.unitMeasure = com.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum <br>
 *  <br>
 *  <valueChanged><br>
 *  Saves the current category, updates the request and lets the application and
 *  specification unit types of customSensor1 follow the new category.<br>
 *
 */

public class CustomSensorsCustomSensor1UnitMeasure extends AscFieldRules {
	/**
	 * Loads the list of unit categories. Its selected value drives which unit enum the
	 * specification and application unit types use.
	 */
	public void onLoad() throws InvalidParamException {
	    // The value set on "_this" is the full class name of an enum as a string, not an enum
	    // value. The list of categories comes from that enum.
	    this.set("_this","com.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum");
	}
	
	public void valueChanged() throws InvalidParamException {
  	    // Snapshots the category before the request is updated and the dependent fields are
  	    // recalculated.
  	    saveCurrentState(this.getFieldName(), "cs1UnitMeasure");
  	    updateRequestBean();
		// Runs onFieldChange on each class registered below. This happens after updateRequestBean,
		// so those fields read the new category.
		callOnAffectedFields("onFieldChange");
	}
	
	public CustomSensorsCustomSensor1UnitMeasure(Map epsFlags) {
      super(epsFlags);
      // saveCurrentState in valueChanged takes this dotted name back through getFieldName, so the
      // snapshot is filed under it.
      this.setFieldName("customSensors.customSensor1.unitMeasure");
      // Names are full class names. Every class added here must define onFieldChange to react to a
      // category change.
      this.addAffectedFieldName("com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor1ApplicationUnitType");
      // onFieldChange runs on these classes in the order they are added: application unit type
      // first, then specification unit type.
      this.addAffectedFieldName("com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor1SpecificationUnitType");
    }

}
