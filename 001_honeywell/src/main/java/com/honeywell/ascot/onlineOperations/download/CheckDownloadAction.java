/*
 * Declares download-check steps, a public NCI sync and a protected application verification, each
 * with an empty body.
 */
package com.honeywell.ascot.onlineOperations.download;

public class CheckDownloadAction{
	public CheckDownloadAction() {
		
	}
	public void finalize() throws Throwable {
		
	}
	public void syncNCIValues(){
	
	}
	protected void verifyApplication() {
		
	}
}
