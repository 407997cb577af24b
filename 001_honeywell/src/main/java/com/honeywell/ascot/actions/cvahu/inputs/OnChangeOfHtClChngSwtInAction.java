package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.generic.ui.framework.AbstractAction;

/**
 * This action is a place holder for changes of the Heat/Cool Change Over switch input.
 */
public class OnChangeOfHtClChngSwtInAction extends AbstractAction {
	 /**
	  * Sets no forward and changes no session or request data.
	  */
	 public void execute() throws Exception {
		
	 //Do nothing
	 }
}
