/*
 * Runs a UI's loading work on its own thread behind a progress bar drawn on that UI, which must be
 * a BWidget because load casts it. load sets the bar and the UI before start, so run sees both
 * already set.
 */
package com.honeywell.ascot.async.loader;

import com.honeywell.field.BLoadingProgressBar;

import javax.baja.ui.BWidget;

public class AsyncLoader extends Thread {

	private BLoadingProgressBar bar;
	private IAsyncLoadableUI ui;
	private boolean abort;
	
	public void run() {
		try {
			abort = false;
			bar.open();
			bar.setProgress(0);		
			
			ui.doLoadUIAsync(this);						
			
			bar.setProgress(100);
		}
		finally {
			// Closes the bar even when doLoadUIAsync throws.
			bar.close();
		}
	}
	
	public boolean isAborted() {
		return abort;
	}
	public void abort(){
		abort = true;
		interrupt();
	}
	public void setProgress(int p){
		bar.setProgress(p);
	}
	public static AsyncLoader load(IAsyncLoadableUI uii){
		AsyncLoader loader = new AsyncLoader();
		loader.bar = new BLoadingProgressBar((BWidget)uii);
		loader.ui = uii;
		loader.start();
		return loader;
	}
	
}
