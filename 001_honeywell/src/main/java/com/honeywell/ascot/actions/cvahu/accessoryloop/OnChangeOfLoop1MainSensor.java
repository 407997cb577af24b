package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.PinRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensor;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * On change of main sensor of loop1
 */
public class OnChangeOfLoop1MainSensor extends OnChangeOfAccLoopInput 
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
        // The session supplies the device configuration, warnings map and modified-params holder
        // used below. If any of them is missing, the later calls fail with a NullPointerException.
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        //set the incoming changed input source as parameter inputs source
        BHonEnum inputSource = (BHonEnum) request.getBean("ChangedBean");
        // The new source is written to the session bean before validation. The same bean goes into
        // the map, so the validator sees the changed value.
        deviceConfigBean.setParam("accessoryLoop.loop1.inputs.mainSensor.InputSource", inputSource);
        
        //Prepare map
        Map map = new HashMap();
        // The validator reads its inputs from this map under these fixed keys.
        map.put("SessionBean", deviceConfigBean);
        map.put("Request", request);
        //Name of bean, which has to replaced in request.
        map.put("StepBeanName", "AccessoryloopInputBean");
        //Validation
        new AccessoryLoopLoop1InputsMainSensor(map).valueChanged();
        
        //call set point pinrules during field
        BWarningMap warningsMapBean = (BWarningMap) session.getBean("WarningsMapBean");
        // Setpoint pin rules run before this sensor's own pin rules. Both share the same warnings
        // map.
        callFieldChangeForSetpoints(deviceConfigBean, warningsMapBean, request);
        
        // On change of input source pinrules            
        new PinRules().onLoadDuringFieldChange(deviceConfigBean, warningsMapBean, request);
        
        //Call super class
        super.execute(); 
        
        // The cast assumes that loop1 is held as a BAccessoryLoopBean. The message text is built
        // even when trace logging is off.
        UtilityClass.LOG.trace(new StringBuffer()
                .append("Acc Loops input bean in session(after main sensor has changed): ")
                .append(((BAccessoryLoopBean)deviceConfigBean
                .getAccessoryLoop("loop1")).getInputs()).toString());
        //Get the modified params holder and add the changed paramater holder
        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        // The path recorded here must match the one written to the session bean above.
        modifiedParamsBean.addModifiedParam("accessoryLoop.loop1.inputs.mainSensor.InputSource");
        
        // showing back the updated acc loop inputs configuration bean to UI
        BAccessoryLoopInputsConfigurationBean inputsConfigurationBean = 
        (BAccessoryLoopInputsConfigurationBean)request.getBean("AccessoryloopInputBean");
        // A new copy goes to the UI bean, so it does not share the session bean's object. A
        // missing ChangedBean fails here at the latest.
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
