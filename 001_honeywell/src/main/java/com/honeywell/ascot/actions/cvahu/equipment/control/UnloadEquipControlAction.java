/*
 * Commits the equipment-control step when the user leaves it. The submitted step bean from the
 * request is range-checked field by field, and it is stored back into the session's device
 * configuration only if every check passes. execute runs five private validation groups in a fixed
 * order. The groups share one parameter map and reset its "_Context.currentValue" entry to the
 * field under test before building that field's validator. Failures are gathered into one vector
 * instead of stopping at the first, so every out-of-range field is reported together and the
 * session is left as it was.
 */
package com.honeywell.ascot.actions.cvahu.equipment.control;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtRecovRamp;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtStptDroop;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDeadBand;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDerivativeGain;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMaxAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMinAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolThrottlingRange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDeadBand;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDerivativeGain;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMaxAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMinAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatThrottlingRange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitSetpoint;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitTR;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDirtyFilterSetpoint;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatHiLimitHtPumpLockout;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatLoLimitHtPumpLockout;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

public class UnloadEquipControlAction extends UnloadCvahuStepAction
{
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        // The submitted values arrive under the same bean name LoadEquipControlAction used to send
        // them out. The session's copy is replaced only at the end, after validation passes.
        BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean = (BCvahuEquipmentControlCfgBean)request.getBean("CvahuEquipmentControlBean");
        BCvahuDeviceConfigBean roofTopConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
        
        // This flag starts true and can only move to false, never back.
        boolean rangeOK = true;
        // The vector collects one message bean per failed field, in the order the checks run.
        BVector errorBeans = new BVector();
        
        // One map serves every validator: the session bean is its fixed entry, and only
        // "_Context.currentValue" changes between checks.
        Map parameters = new HashMap();
        parameters.put("SessionBean", roofTopConfigBean);
        
        /* Validation*/
        rangeOK &= validateCascadeControlHeatingSetpoints(cvahuEquipmentControlCfgBean, rangeOK, errorBeans, parameters);
        // A compound &= always evaluates its right side, so every group runs even after an earlier
        // failure. Each group gets the current flag and returns it unchanged or false, and &=
        // keeps a false. For example, if a heating field fails, the cooling group still adds its
        // own errors after the heating ones and the flag stays false.
        rangeOK &= validateCascadeControlCoolingSetpoints(cvahuEquipmentControlCfgBean, rangeOK, errorBeans, parameters);
        rangeOK &= validateHeatPumpOptions(cvahuEquipmentControlCfgBean, rangeOK, errorBeans, parameters);
        rangeOK &= validateDischargeAirControlSettings(cvahuEquipmentControlCfgBean, rangeOK, errorBeans, parameters);
        rangeOK &= validateFilterSetpoints(cvahuEquipmentControlCfgBean, rangeOK, errorBeans, parameters);
        
        // One failed field blocks the whole step. All errors go back with a "failure" forward, and
        // neither the modified-params record nor the session bean is touched.
        if (!rangeOK)
        {
            response.addBean("ErrorMessageBean", errorBeans);
            response.setForward("failure");
            return;
        }
        
        BModifiedParamsBean modParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // This receives the session's current step bean and the submitted one, so it must run
        // before setEquipmentControlCfg below. Otherwise both arguments would be the submitted
        // bean.
        addToModifiedParams(roofTopConfigBean.getEquipmentControlCfg(), cvahuEquipmentControlCfgBean, modParams);
        
        // The flag is cleared on the submitted bean just before it becomes the session copy.
        cvahuEquipmentControlCfgBean.setIsStepModified(new BHonBoolean(false));
        
        roofTopConfigBean.setEquipmentControlCfg(cvahuEquipmentControlCfgBean);
        
        response.setForward("success");
    }
    
    /**
     * Validate Cascade Control Heating Setpoints of Cvahu Equipment Control Step
     * 
     * @param cvahuEquipmentControlCfgBean
     * @param rangeOK
     * @param errorBeans
     * @return rangeOK
     * @throws InvalidParamException
     */
    private final boolean validateCascadeControlHeatingSetpoints(BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean, boolean rangeOK, BVector errorBeans, Map parameters)
        throws InvalidParamException
    {
        // The five heating fields are checked in turn, each in its own try block, so one failure
        // does not skip the rest. A LocalizableRuntimeException becomes an error bean and clears
        // the flag. Any other exception leaves this method and execute.
        try
        {
            // Float.toString turns the field into text for the validator, so 2.5 becomes "2.5".
            // The entry is set before the validator is built and run, so the validator sees this
            // field and not the previous one.
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHeatThrottlingRange().getValue()));
            EquipmentControlCfgDatHeatThrottlingRange DATHeatThrottlingRangeValidator = new EquipmentControlCfgDatHeatThrottlingRange(parameters);
            DATHeatThrottlingRangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            // rangeOK is a parameter here, so clearing it only changes what this method returns,
            // and execute picks that up through its &=.
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHeatDeadBand().getValue()));
            EquipmentControlCfgDatHeatDeadBand DATHeatDeadBandValidator = new EquipmentControlCfgDatHeatDeadBand(parameters);
            DATHeatDeadBandValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHeatDerivativeGain().getValue()));
            EquipmentControlCfgDatHeatDerivativeGain DATHeatDerivativeGainValidator = new EquipmentControlCfgDatHeatDerivativeGain(parameters);
            DATHeatDerivativeGainValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHeatMaxAOChange().getValue()));
            EquipmentControlCfgDatHeatMaxAOChange DATHeatMaxAOChangeValidator = new EquipmentControlCfgDatHeatMaxAOChange(parameters);
            DATHeatMaxAOChangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHeatMinAOChange().getValue()));
            EquipmentControlCfgDatHeatMinAOChange DATHeatMinAOChangeValidator = new EquipmentControlCfgDatHeatMinAOChange(parameters);
            DATHeatMinAOChangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        // The result is false if any of the five checks failed, otherwise the flag exactly as
        // passed in.
        return rangeOK;
    }
    
    /**
     * Validate Cascade Control Cooling Setpoints of Cvahu Equipment Control Step
     * 
     * @param cvahuEquipmentControlCfgBean
     * @param rangeOK
     * @param errorBeans
     * @return rangeOK
     * @throws InvalidParamException
     */
    private final boolean validateCascadeControlCoolingSetpoints(BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean, boolean rangeOK, BVector errorBeans, Map parameters)
        throws InvalidParamException
    {
        // Mirrors the heating group for the five cooling fields, in the same order. Its errors are
        // appended to the same vector after any heating errors.
        try
        {
            // The map entry is overwritten here, so whatever the last heating check left in it is
            // replaced before this validator runs.
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatCoolThrottlingRange().getValue()));
            EquipmentControlCfgDatCoolThrottlingRange DATCoolThrottlingRangeValidator = new EquipmentControlCfgDatCoolThrottlingRange(parameters);
            DATCoolThrottlingRangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatCoolDeadBand().getValue()));
            EquipmentControlCfgDatCoolDeadBand DATCoolDeadBandValidator = new EquipmentControlCfgDatCoolDeadBand(parameters);
            DATCoolDeadBandValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatCoolDerivativeGain().getValue()));
            EquipmentControlCfgDatCoolDerivativeGain DATCoolDerivativeGainValidator = new EquipmentControlCfgDatCoolDerivativeGain(parameters);
            DATCoolDerivativeGainValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatCoolMaxAOChange().getValue()));
            EquipmentControlCfgDatCoolMaxAOChange DATCoolMaxAOChangeValidator = new EquipmentControlCfgDatCoolMaxAOChange(parameters);
            DATCoolMaxAOChangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatCoolMinAOChange().getValue()));
            EquipmentControlCfgDatCoolMinAOChange DATCoolMinAOChangeValidator = new EquipmentControlCfgDatCoolMinAOChange(parameters);
            DATCoolMinAOChangeValidator.validate();
            
        }
        catch (LocalizableRuntimeException ex)
        {
            BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        // The result is false if any cooling check failed or if the flag arrived false.
        return rangeOK;
    }
    
    /**
     * Validate HeatPump Options of Cvahu Equipment Control Step
     * 
     * @param cvahuEquipmentControlCfgBean
     * @param rangeOK
     * @param errorBeans
     * @return rangeOK
     * @throws InvalidParamException
     */
    private final boolean validateHeatPumpOptions(BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean, boolean rangeOK, BVector errorBeans, Map parameters)
        throws InvalidParamException
    {
        // Checks AuxHtRecovRamp, AuxHtStptDroop, OatLoLimitHtPumpLockout and
        // OatHiLimitHtPumpLockout, each in its own try block. As in the groups above, only
        // LocalizableRuntimeException is turned into an error bean.
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getAuxHtRecovRamp().getValue()));
            // Each validator is built and run in one expression, which gives the same order of
            // steps as the named-variable form in the cascade groups.
            new EquipmentControlCfgAuxHtRecovRamp(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getAuxHtStptDroop().getValue()));
            new EquipmentControlCfgAuxHtStptDroop(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            // Each lockout limit is passed to its validator through its own
            // "_Context.currentValue" entry, one at a time.
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getOatLoLimitHtPumpLockout().getValue()));
            new EquipmentControlCfgOatLoLimitHtPumpLockout(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getOatHiLimitHtPumpLockout().getValue()));
            new EquipmentControlCfgOatHiLimitHtPumpLockout(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        // The result is false if any of the four checks failed or if the flag arrived false.
        return rangeOK;
    }
    
    /**
     * Validate DAT Control settings of Cvahu Equipment Control Step
     * 
     * @param cvahuEquipmentControlCfgBean
     * @param rangeOK
     * @param errorBeans
     * @return rangeOK
     * @throws InvalidParamException
     */
    private final boolean validateDischargeAirControlSettings(BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean, boolean rangeOK, BVector errorBeans, Map parameters)
        throws InvalidParamException
    {
        // Checks the two fields of this group, DatHiLimitSetpoint and then DatHiLimitTR, each
        // independently.
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHiLimitSetpoint().getValue()));
            new EquipmentControlCfgDatHiLimitSetpoint(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDatHiLimitTR().getValue()));
            new EquipmentControlCfgDatHiLimitTR(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        // The result is false if either check failed or if the flag arrived false.
        return rangeOK;
    }
    
    /**
     * Validate Filter Setpoints of Cvahu Equipment Control Step
     * 
     * @param cvahuEquipmentControlCfgBean
     * @param rangeOK
     * @param errorBeans
     * @return rangeOK
     * @throws InvalidParamException
     */
    private final boolean validateFilterSetpoints(BCvahuEquipmentControlCfgBean cvahuEquipmentControlCfgBean, boolean rangeOK, BVector errorBeans, Map parameters)
        throws InvalidParamException
    {
        // Only DirtyFilterSetpoint is checked here. It is the last group, so its error, if any,
        // ends the vector.
        try
        {
            parameters.put("_Context.currentValue", Float.toString(cvahuEquipmentControlCfgBean.getDirtyFilterSetpoint().getValue()));
            new EquipmentControlCfgDirtyFilterSetpoint(parameters).validate();
        }
        catch (LocalizableRuntimeException ex)
        {
            final BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(ex);
            rangeOK = false;
            errorBeans.add(null, errorBean);
        }
        
        // The result is the flag as given unless this one check failed, and it becomes execute's
        // final verdict through the last &=.
        return rangeOK;
    }
    
}
