/*
 * Defines an action whose execute does nothing, reading no beans and setting no forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.generic.ui.framework.AbstractAction;

public class OnChangeOfFreeAO1Action extends AbstractAction 
{

    public void execute() throws Exception 
    {

    }

}
