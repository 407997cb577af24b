package com.honeywell.ascot.actions;

import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * Action invoked on a change in the accessory loop page
 */
public class OnChangeAccessoryLoopAction extends AbstractAction {
	


	public void execute() throws Exception
	{
		IUIFwResponse req = getResponse();
		
		// This does no work and always forwards to success so the page is refreshed.
		req.setForward("success");
		
	}

}
