/*
 * Action with an empty execute, so the response is never changed.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.generic.ui.framework.AbstractAction;

public class OnChangeOfTimeClockInAction extends AbstractAction {

	public void execute() throws Exception {
	}
}
