/*
 * Empty warning report holder with no fields or behavior.
 */
package com.honeywell.ascot.warningHandler;

public class AscotWarningReport
{
	public AscotWarningReport()	
	{
	}

	@Override
	public void finalize() throws java.lang.Throwable { }
}
