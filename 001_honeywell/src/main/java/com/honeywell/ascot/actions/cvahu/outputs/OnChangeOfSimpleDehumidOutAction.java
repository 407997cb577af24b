/*
 * Handles a change of the dehumidify output assignment in the outputs step. The new value is
 * validated first. A warning does not stop the change: the warning is shown in the response and
 * remembered in the session warnings map. The validator's valueChanged then runs, and the new
 * value is written to the session device configuration and to a copy in the outputs step bean. The
 * dehumidify output config's bean ref is marked as modified. Any other exception sets the
 * "failure" forward.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgDehumidOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the OnChangeOf OutputAssignment on Simple DehumidOutAction
 * action
 */

public class OnChangeOfSimpleDehumidOutAction extends AbstractAction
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
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session
                    .getBean("DeviceConfigBean");

            // The changed value arrives as an enum. Its tag is what validate is given.
            BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean");

            Map paramMap = new HashMap();
            paramMap.put("SessionBean", deviceConfigBean);
            paramMap.put("Request", request);
            paramMap.put("StepBeanName", "Outputs");
            // validate runs before the session bean changes, so the new value reaches it only
            // through this "_Context.currentValue" entry holding the enum's tag.
            paramMap.put("_Context.currentValue", tempEnum.getValue().getTag());

            // Validate the new output assignment and record any warning
            BWarningMap warningsMapBean = (BWarningMap) session.getBean("WarningsMapBean");
            // Only WarningException is caught here, so the flow carries on. Any other exception
            // from validate skips the rest and ends in the outer "failure" branch.
            try
            {
                OutputsCfgDehumidOutputCfg okObj = new OutputsCfgDehumidOutputCfg(paramMap);
                okObj.validate();
            }
            catch (WarningException warnEx)
            {
                response.addBean("WarningMessageBean", ActionsUtil.getWarningBean(warnEx));
                // The lexicon key is stored with dots replaced by underscores and an empty value.
                // For example, a key "a.b" is stored as "a_b".
                warningsMapBean.putWarning(warnEx.getLexiconKey().replace('.', '_'), "");
            }

            // A second validator instance is built from the same map, which still holds the new
            // value's tag, and runs valueChanged before the session write below.
            OutputsCfgDehumidOutputCfg okObj = new OutputsCfgDehumidOutputCfg(paramMap);
            okObj.valueChanged();

            // Fetches the same request bean again. The write below targets the fixed
            // dehumidOutputCfg.outputAssignment path, and the modified entry is the dehumid output
            // config's own bean ref.
            tempEnum = (BHonEnum) request.getBean("ChangedBean");
            // Set the value on the deviceConfigBean
            deviceConfigBean.setParam("outputsCfg.dehumidOutputCfg.outputAssignment", tempEnum);
            // carry the modified parameter info to confirmation
            ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo")).addModifiedParam(deviceConfigBean
                    .getOutputsCfg().getDehumidOutputCfg().getBeanRef());

            BCvahuOutputsConfigurationBean outputstep = (BCvahuOutputsConfigurationBean) request
                    .getBean("Outputs");

            // The step bean gets the step-relative path and tempEnum.newCopy(), separate from the
            // session instance.
            outputstep.setParam("dehumidOutputCfg.outputAssignment", tempEnum.newCopy());

            response.addBean("Outputs", outputstep);

            // For the effects that occur due to onChange
            response.addBean("CvahuDigitalInputsConfigurationBean", 
                    request.getBean("CvahuDigitalInputsConfigurationBean"));

            // A warning raised during validate still leads to "success", with the warning bean
            // added to the same response.
            response.setForward("success");
            UtilityClass.LOG.trace("Dehumid output in session: " + deviceConfigBean.getOutputsCfg().getDehumidOutputCfg());
            UtilityClass.LOG.trace("Dehumid output in request/response: " + outputstep.getDehumidOutputCfg());

        }
        catch (Exception e)
        {
            // Updates already made to the session bean, the warnings map or the modified params
            // stay in place.
            e.printStackTrace();
            response.setForward("failure");
        }
    }

}
