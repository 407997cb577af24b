package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.PinRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatus;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * On change of Occupancy status of loop 2
 */
public class OnChangeOfLoop2OccupancyStatus extends OnChangeOfAccLoopInput 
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
        // This is set before validation because the validator works on this same session bean.
        deviceConfigBean.setParam("accessoryLoop.loop2.inputs.occupancyStatus.InputSource", inputSource);
        
        //Prepare map
        Map map = new HashMap();
        // These are the keys the validator reads.
        map.put("SessionBean", deviceConfigBean);
        map.put("Request", request);
        //Name of bean, which has to replaced in request.
        map.put("StepBeanName", "AccessoryloopInputBean");
        //Validation
        new AccessoryLoopLoop2InputsOccupancyStatus(map).valueChanged();            
        
        // On change of input source PinRules of loop2 Occupancy sensor           
        BWarningMap warningsMapBean = (BWarningMap) session.getBean("WarningsMapBean");
        // Only the occupancy status pin rules run here. Setpoint pin rules are not called.
        new PinRules().onLoadDuringFieldChange(deviceConfigBean, warningsMapBean,request);
              
        //Call super class
        super.execute(); 
        
        // The cast assumes loop2 is a BAccessoryLoopBean. The string is built even when trace is
        // off.
        UtilityClass.LOG.trace(new StringBuffer()
            .append("Input bean in session(after main sensor has changed): ")
            .append(((BAccessoryLoopBean)deviceConfigBean
            .getAccessoryLoop("loop2")).getInputs()).toString());
        //Get the modified params holder and add the changed paramater holder
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        // This path must stay identical to the one set on the session bean.
        modifiedParamsBean.addModifiedParam("accessoryLoop.loop2.inputs.occupancyStatus.InputSource");
        
        // showing back the updated acc loop inputs configuration bean to UI
        BAccessoryLoopInputsConfigurationBean inputsConfigurationBean = 
        (BAccessoryLoopInputsConfigurationBean)request.getBean("AccessoryloopInputBean");
        // A copy is given so the UI bean holds its own enum object. A missing ChangedBean throws
        // here.
        inputsConfigurationBean.setParam("occupancyStatus.InputSource",inputSource.newCopy());
        UtilityClass.LOG.trace(new StringBuffer()
        .append("Acc loop inputs: ")
        .append(inputsConfigurationBean).toString());
        // The bean is returned under the name given as StepBeanName.
        response.addBean("AccessoryloopInputBean",inputsConfigurationBean);        
        response.setForward("success");
        //End
    }        
}
