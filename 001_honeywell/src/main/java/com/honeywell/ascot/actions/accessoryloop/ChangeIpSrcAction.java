/*
 * Runs the parent action's execute, printing any exception's stack trace instead of passing it on.
 */
package com.honeywell.ascot.actions.accessoryloop;

public class ChangeIpSrcAction extends com.honeywell.ascot.actions.ChangeIpSrcAction{
		
    public void execute() throws Exception {
        try{
        	super.execute();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
}
