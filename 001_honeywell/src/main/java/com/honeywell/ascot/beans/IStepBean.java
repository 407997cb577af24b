package com.honeywell.ascot.beans;

/**
 * 
 * IStepBean  is implemented by steps to 
 *            check that step has been modified or not.
 */
public interface IStepBean 
{
	/**
	 * Getter method to check if step has been modified
	 */
	public BHonBoolean getIsStepModified();
	
	/**
	 * Setter method to set if step has been modified
	 */
	public void setIsStepModified(BHonBoolean isAppStepModified);
  
}
