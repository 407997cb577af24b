package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.io.inputs.BInputBean;

   /*
    * This is the action class for onChangeOfMainApplicationOutput in Accessory LoopN Outputs
    */

public class OnChangeOfMainApplicationOutput extends OnChangeOfInputDetails
{
    protected String getBeanRef(BInputBean inBean)
    {
        // For example, a bean ref of "x" yields "x.mainApplicationOutput"; the suffix picks the
        // sub-field under the input's own path.
        return new StringBuffer().append(inBean.getBeanRef()).
                append(".mainApplicationOutput").toString();
    }
}
