/*
 * Handles a change of the main sensor selection. The base action first applies the new enumeration
 * value to the session and the step bean. Then an EquipmentControlCfgMainSensorTempControl
 * validator checks the choice, given the value's tag. A warning from that validator is shown to
 * the user and recorded in the session's warning map, but it does not block the change, and the
 * forward stays "success". If the base update fails, the action returns at once.
 */
package com.honeywell.ascot.actions.cvahu.equipment.control;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgMainSensorTempControl;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfMainSensor extends OnChangeOfEquipmentControlAction
{
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        BCvahuDeviceConfigBean roofTopConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
        // The value is read here so its tag can be handed to the validator, because the base
        // action does not return it.
        BHonEnum changedValueEnum = (BHonEnum)request.getBean("ChangedBean");
        
        super.execute();
        // The base action reports a failure only through the forward; the validator is then
        // skipped and the failure stands.
        if (response.getForwardCfg().getName().equals("failure"))
        {
            return;
        }
        
        Map parameters = new HashMap();
        parameters.put("SessionBean", roofTopConfigBean);
        parameters.put("Request", request);
        parameters.put("StepBeanName", "CvahuEquipmentControlBean");
        parameters.put("_Context.currentValue", changedValueEnum.getValue().getTag());
        
        BWarningMap warningMap = (BWarningMap)session.getBean("WarningsMapBean");
        
        try
        {
            EquipmentControlCfgMainSensorTempControl mainSensorTempControlValidator = new EquipmentControlCfgMainSensorTempControl(parameters);
            mainSensorTempControlValidator.validate();
        }
        catch (WarningException e)
        {
            response.addBean("WarningMessageBean", ActionsUtil.getWarningBean(e));
            // The lexicon key is stored with dots turned into underscores, so "a.b" becomes "a_b",
            // and with an empty value.
            warningMap.putWarning(e.getLexiconKey().replace('.', '_'), "");
        }
        
        response.setForward("success");
        
    }
}
