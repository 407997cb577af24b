/*
 * Loop input parameter rules that keep the inherited name checks and request update but write one
 * path level deeper.
 */
package com.honeywell.ascot.validator;

import java.util.Map;

public class AscLoopInputParamRules extends AscInputNameRules {

	protected String getFieldToUpdate() {
		String fieldToUpdate = super.getFieldToUpdate();
		// Cuts a third leading segment, so "a.b.c.d" gives "d".
		fieldToUpdate = fieldToUpdate.substring(fieldToUpdate.indexOf('.') + 1);
		return fieldToUpdate;
	}

	public AscLoopInputParamRules(Map context) {
		super(context);
	}
}
