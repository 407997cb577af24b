/*
 * An outputs action whose execute sets no beans and no forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.generic.ui.framework.AbstractAction;

public class OnChangeOfAuxPulseOffOutAction extends AbstractAction {

	@Override
	public void execute() throws Exception {

	}

}
