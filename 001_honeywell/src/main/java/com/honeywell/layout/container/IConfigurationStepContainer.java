package com.honeywell.layout.container;

import com.honeywell.field.BReportBar;

/**
 * IConfigurationStepContainer.java
 *
 * Interface that the wizard controller uses to access 
 * a configuration step container
 *
 */
public interface IConfigurationStepContainer
{
	/**
	 * Returns an array of BStep that the current step container owns.
	 * 
	 * @return BStep[] Array of BStep that can be executed
	 */
	public BStep[] getSteps();
	/**
	 * Final cleanup for step container.  This method should close the 
	 * step container view and de allocate any resources which should not be done
	 * during the unload method 
	 * 
	 * @throws StepContainerException
	 */
	public void finalUnload() throws StepContainerException;
	
	/**
	 * This method is called by the configuration controller to allow the step container to 
	 * load whatever view is needed, eventually, when the controller has run out of steps, it will call finalUnload.
	 * 
	 * @param rowIn - row to make visible in the front end widget
	 * @throws StepContainerException
	 */
	public void load(int rowIn) throws StepContainerException;
	
	/**
	 * Reset the configuration step container to the starting state.  If the 
	 * force parameter is true, the container must completely reset to the start
	 * state and reload the relevant data.
	 * 
	 * @param force if true, completely reset the configuration framework to the start
	 */
	public void reset(boolean force);
	
	
	/**
	 * Save any data that needs to be saved.
	 *
	 */
	public void save();
	/**
	 * hide or unload the current configuration container view and get ready
	 * for the next one.
	 * 
	 * @param rowIn - current row for this step container.  used to insert the widgets into the correct slot
	 * @throws StepContainerException
	 */
	public void unload(int rowIn) throws StepContainerException;
	
	/**
	 * The container is given the frame's report bar so it can post status text.
	 */
	public void setReportBar(BReportBar reportbar);
}
