/*
 * Applies a change to the wall module occupancy status LED output assignment. execute passes a
 * context map to OutputsCfgWallModuleOccStatusLED.valueChanged(); the map holds the session device
 * configuration, the request and the step name "Outputs". It then takes "ChangedBean" from the
 * request, stores it in the session bean, records its path as modified and puts its newCopy() into
 * the "Outputs" page bean. Both page beans go back on the response with a "success" forward, and
 * any exception gives "failure".
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLED;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfWMOccLEDOutAction extends AbstractAction
{
    public OnChangeOfWMOccLEDOutAction()
    {
        super();
    }

    @Override
    public void execute() throws Exception
    {
        final IUIFwRequest request = getRequest();
        final IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        try{
        BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
        Map contextMap = new HashMap();
        contextMap.put("SessionBean", sessionBean);
        contextMap.put("Request",request);
        String currentStepBean = "Outputs";

        contextMap.put("StepBeanName", currentStepBean);
        
        // Runs before "ChangedBean" is read. If no such bean is on the request afterwards, the
        // later newCopy() call throws and the catch forwards "failure".
        new OutputsCfgWallModuleOccStatusLED(contextMap).valueChanged();
        
        BHonEnum changedParam = (BHonEnum) request.getBean("ChangedBean");
        // The session path carries the outputsCfg. prefix; the page bean path used below leaves it
        // off.
        sessionBean.setParam("outputsCfg.wallModuleOccStatusLED.outputAssignment", changedParam);

        BModifiedParamsBean modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // Records the same full path in the session's modified-parameter bean, after the session
        // value has been set.
        modifiedParams.addModifiedParam("outputsCfg.wallModuleOccStatusLED.outputAssignment");
        
        final BCvahuOutputsConfigurationBean outputsPageBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
        outputsPageBean.setParam("wallModuleOccStatusLED.outputAssignment", changedParam.newCopy());
        
        response.addBean("Outputs", outputsPageBean);
        response.addBean("CvahuDigitalInputsConfigurationBean",request.getBean("CvahuDigitalInputsConfigurationBean"));
        // The forward is set before the trace logging, so if logging throws, the catch replaces
        // "success" with "failure".
        response.setForward("success");
        
        UtilityClass.LOG.trace(new StringBuffer("Wall Mod LED output in session: ").
            append((sessionBean.getOutputsCfg().getWallModuleOccStatusLED())).toString());    
        UtilityClass.LOG.trace(new StringBuffer("Wall Mod LED output in request/response: ").
            append(outputsPageBean.getWallModuleOccStatusLED()).toString());
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Changes made before the exception, such as the new session value or the
            // modified-path entry, are not undone.
            response.setForward("failure");
        }
        
    }
}
