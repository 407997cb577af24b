/*
 * Rules for a schedule summary field, which keeps its enabled flag on the BScheduleSummaryBean
 * itself: enable and disable set the flag directly, and isEnabled reads the bean's "isEnabled"
 * property.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.ascot.exceptions.InvalidParamException;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.Property;

public class AscScheduleSummaryRules extends AscFieldRules {

	private static final String ENABLED = "Enabled";
	
	protected void enable()
			throws InvalidParamException {
		BScheduleSummaryBean scheduleSummary = (BScheduleSummaryBean)deviceBean.getParam(fieldName);
		scheduleSummary.setIsEnabled(true);
	}

	protected void disable()
			throws InvalidParamException {
		BScheduleSummaryBean scheduleSummary = (BScheduleSummaryBean)deviceBean.getParam(fieldName);
		scheduleSummary.setIsEnabled(false);
	}

	/**
	 * A null field means this rule's own fieldName, and the reference argument is not read. A bean
	 * with no "isEnabled" slot raises InvalidParamException naming the field.
	 */
	protected boolean isEnabled(String field, String reference)
			throws InvalidParamException {
		
		if (field == null) {
			field = fieldName;
		}
		
		BObject paraBean = deviceBean.getParam(field);
		if (((BScheduleSummaryBean) paraBean).get("isEnabled")== null) {
			throw new InvalidParamException(field);
		}
		Property pro = ((BScheduleSummaryBean) paraBean)
				.getProperty("isEnabled");
		return ((BScheduleSummaryBean) paraBean).getBoolean(pro);
	}

	public AscScheduleSummaryRules(Map context) {
		super(context);
	}
}
