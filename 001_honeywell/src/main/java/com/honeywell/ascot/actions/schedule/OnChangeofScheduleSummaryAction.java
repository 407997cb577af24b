package com.honeywell.ascot.actions.schedule;

import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * This class implements Action interface to modify the values of the Schedule summary  Bean.
 */
public class OnChangeofScheduleSummaryAction  extends AbstractAction {

	public void execute() {

		// Only forwards; no bean is changed.
		IUIFwResponse response = getResponse();
		// set the forward
		response.setForward("success");

	}
}
