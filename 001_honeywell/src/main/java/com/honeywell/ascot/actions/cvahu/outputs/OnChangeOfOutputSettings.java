/*
 * Applies a changed outputs-step setting without running any validator. The new enum value is
 * written into the session device configuration under the outputsCfg prefix, and that full path is
 * recorded as modified for the confirmation step. A copy is then put into the request's outputs
 * step bean, which is returned with the digital inputs bean. Exceptions set the "failure" forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class handles the OnChangeOfOutputSettings action
 */

public class OnChangeOfOutputSettings extends AbstractAction
{

    /* (non-Javadoc)
     * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
     */
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try
        {
            // The changed name from the request is relative to outputsCfg. Both the session write
            // and the modified-parameter entry use it prefixed with the outputsCfg name and '.'.
            BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

            // BHonEnum object
            BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean");

            // Bean ref name
            BHonString tempString = (BHonString) request.getBean("ChangedBeanName");

            // Set the param in the DeviceConfig bean
            bean.setParam(BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue(), tempEnum);

            // carry the modified parameter info to confirmation
            ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(
                    BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue());

            // The step bean takes the unprefixed name and tempEnum.newCopy(), not the instance
            // just stored in the session bean.
            BCvahuOutputsConfigurationBean outputsBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
            outputsBean.setParam(tempString.getValue(), tempEnum.newCopy());
            response.addBean("Outputs", outputsBean);

            // For the refreshing effects due to onChange
            response.addBean("CvahuDigitalInputsConfigurationBean", 
                    request.getBean("CvahuDigitalInputsConfigurationBean"));

            // The two trace lines read the field back from the session bean (prefixed) and the
            // step bean (bare name).
            response.setForward("success");
            UtilityClass.LOG.trace(tempString.getValue() + " in the session: " + (bean.getParam(
                    BCvahuDeviceConfigBean.outputsCfg.getName() + '.' + tempString.getValue())));
            UtilityClass.LOG.trace(tempString.getValue() + " in the response: " + 
                    (outputsBean.getParam(tempString.getValue())));
        }
        catch (Exception e)
        {
            // Any exception gives "failure". Session changes and the modified-parameter entry made
            // earlier are kept.
            e.printStackTrace();
            response.setForward("failure");
        }
    }
}
