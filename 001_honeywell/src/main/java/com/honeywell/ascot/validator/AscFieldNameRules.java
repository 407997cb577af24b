/*
 * Field rules for names: the inherited string checks run first, then a value starting with a space
 * or an underscore is rejected, and the output enum is empty.
 */
package com.honeywell.ascot.validator;

import java.util.Map;

import javax.baja.sys.LocalizableRuntimeException;

public class AscFieldNameRules extends AscFieldRules{

	protected void checkString(String value,
			String fieldLabel, String header, String error, String type) {
		super.checkString(value, fieldLabel, header, error, type);
		// Only the first character is tested, so "a_b" passes; the localized error carries the
		// field name, value, label and header.
		if (value.startsWith(" ") || value.startsWith("_")) {
			throw new LocalizableRuntimeException(error, "Name.startsWith.invalidChar.error", new Object[] { this.fieldName, value, fieldLabel, header });
		}
	}
	
	public AscFieldNameRules(Map context) {
		super(context);
	}

	public String getOutputEnum() {
		return "";
	}
}
