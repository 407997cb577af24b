package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.PinRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensor;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * On change of Main sensor of loop 2
 */
public class OnChangeOfLoop2MainSensor extends OnChangeOfAccLoopInput 
{
    /**
     * Execute override
     * @throws Exception
     */
    @Override
    public void execute() throws Exception
    {        
        //Get required variables        
        IUIFwRequest request = getRequest();
        // The session must hold all three beans read below, or the later calls fail with a
        // NullPointerException.
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        //set the incoming changed input source as parameter inputs source
        BHonEnum inputSource = (BHonEnum) request.getBean("ChangedBean");
        // The value is written before validation, since the validator gets this same bean through
        // the map.
        deviceConfigBean.setParam("accessoryLoop.loop2.inputs.mainSensor.InputSource", inputSource);
        
        //Prepare map
        Map map = new HashMap();
        // These are the fixed key names the validator reads.
        map.put("SessionBean", deviceConfigBean);
        map.put("Request", request);
        //Name of bean, which has to replaced in request.
        map.put("StepBeanName", "AccessoryloopInputBean");
        //Validation
        new AccessoryLoopLoop2InputsMainSensor(map).valueChanged();
        
        //call set point pinrules during field
        BWarningMap warningsMapBean = (BWarningMap) session.getBean("WarningsMapBean");
        // Setpoint pin rules run before the main sensor rules. Both share the same warnings map.
        callFieldChangeForSetpoints(deviceConfigBean, warningsMapBean, request);        
        
        // On change of input source pinrules
        new PinRules().onLoadDuringFieldChange(deviceConfigBean, warningsMapBean, request);
               
        //Call super class
        super.execute(); 
        
        // The cast assumes loop2 is a BAccessoryLoopBean. The message is built even when trace is
        // off.
        UtilityClass.LOG.trace(new StringBuffer()
            .append("Input bean in session(after main sensor has changed): ")
            .append(((BAccessoryLoopBean)deviceConfigBean
            .getAccessoryLoop("loop2")).getInputs()).toString());
        //Get the modified params holder and add the changed paramater holder
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        // This must match the loop2 path written to the session bean.
        modifiedParamsBean.addModifiedParam("accessoryLoop.loop2.inputs.mainSensor.InputSource");
        
        // showing back the updated acc loop inputs configuration bean to UI
        BAccessoryLoopInputsConfigurationBean inputsConfigurationBean = 
        (BAccessoryLoopInputsConfigurationBean)request.getBean("AccessoryloopInputBean");
        // A copy is passed, so later changes to one bean's enum do not show in the other.
        inputsConfigurationBean.setParam("mainSensor.InputSource",inputSource.newCopy());
        UtilityClass.LOG.trace(new StringBuffer()
        .append("Acc loop inputs: ")
        .append(inputsConfigurationBean).toString());
        // This replaces the step bean named in the map under the same name.
        response.addBean("AccessoryloopInputBean",inputsConfigurationBean);        
        response.setForward("success");
        //End
    }        
}
