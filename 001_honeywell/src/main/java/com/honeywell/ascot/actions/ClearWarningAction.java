/*
 * Clears the warnings held in the session's warnings map and forwards to "success".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * Class for Clearing the Warning
 */ 
public class ClearWarningAction extends AbstractAction
{
	
	/**
	 * Constructor for the ClearWarningAction
	 */	
	public ClearWarningAction()
	{
		super();
	}



	public void execute() throws Exception
	{
		IUIFwSession session = getRequest().getSession();
		IUIFwResponse resp = getResponse();
			
		try
		{
			BWarningMap warMap = (BWarningMap)session.getBean("WarningsMapBean");
			warMap.clearWarning();
			resp.setForward("success");
		}catch (Exception exp)
		{
			// Any exception, including a missing or wrongly typed warnings bean, forwards to
			// "failure" without any logging.
			resp.setForward("failure");
		}
		
    }
    
    
}
