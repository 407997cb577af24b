/*
 * Checked exception that the step container methods load, unload and finalUnload declare, carrying
 * an optional message and cause.
 */
package com.honeywell.layout.container;

public class StepContainerException extends Exception
{
	
	/**
	 * With no arguments, a fixed generic message is used instead of a null one.
	 */
	public StepContainerException()
	{
		super("Step Container exception thrown");
	}
	
	public StepContainerException(String message)
	{
		super(message);
	}
	
	public StepContainerException(String message, Throwable cause)
	{
		super(message,cause);
	}
	
}
