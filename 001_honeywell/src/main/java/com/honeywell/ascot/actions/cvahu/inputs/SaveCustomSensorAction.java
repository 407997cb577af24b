/*
 * Action whose execute is empty, so calling it changes nothing.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.generic.ui.framework.AbstractAction;

public class SaveCustomSensorAction extends AbstractAction {

	public void execute() throws Exception {
	}

}
