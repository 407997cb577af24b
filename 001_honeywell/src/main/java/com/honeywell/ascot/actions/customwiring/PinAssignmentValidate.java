package com.honeywell.ascot.actions.customwiring;

import com.honeywell.generic.ui.framework.AbstractAction;

@SuppressWarnings({
		"squid:S1186",
		"squid:S1148"})
/**
 * This class's purpose is only to validate a particular pin assignment that has changed.
 */
public class PinAssignmentValidate extends AbstractAction {

	// This does nothing, so any forward depends on the framework default.
	@Override
	public void execute() throws Exception {
		/*
		 * TODO VALIDATION OF PIN ASIGNMENT TO BE CODED
		 */
	}
}
