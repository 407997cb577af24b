package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.io.inputs.BInputBean;

   /*
    * This is the action class for onChangeOfSharedInput in Accessory LoopN Outputs
    */

public class OnChangeOfSharedInput extends OnChangeOfInputDetails
{
    /**
     * For example, a bean ref of "x" yields "x.sharedInput".
     */
    protected String getBeanRef(BInputBean inBean)
    {
        return new StringBuffer().append(inBean.getBeanRef()).
                append(".sharedInput").toString();
    }
}
