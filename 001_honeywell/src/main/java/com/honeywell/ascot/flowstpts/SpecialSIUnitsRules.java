/*
 * Manages the SpecialSIUnits boolean of the flow setpoints inside a device configuration bean
 * during a wizard. On wizard load the parameter is only enabled. On a field change, onLoad takes
 * the user's value from the request's flowStPts bean and enables the parameter only for
 * pressure-independent devices whose session engineering-unit bean reports conversion type 1. It
 * then writes a copy back to flowStPts, records a modified-parameter reference when something
 * changed, and runs validate, which re-runs the dependent flow setpoint rules in a fixed order.
 * The no-argument validate applies a changed value from the request to the session's
 * DeviceConfigBean, runs the same chain, and answers with the updated flowStPts bean or with an
 * error message and a "failure" forward.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.controlparameters.flowTrackingOffsetRules;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rules for the SpecialSIUnits parameter of the flow setpoints.
 */
public class SpecialSIUnitsRules extends AscotValidator {
    /**
     * Starts as BFacets.DEFAULT from initFields and is replaced by the parameter's facets in
     * validateOnUnload when the parameter is enabled.
     */
    BFacets facets;

    BUnit oUnit;

    String symbol;

    /**
     * Default constructor.
     */
    public SpecialSIUnitsRules() {
        // Gives the fields non-null defaults before any rule method runs.
        initFields();
    }

   

    /**
     * This method enables the SpecialSIUnits parameter for UI display on wizard load.
     *
     */
    @Override
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        // The wizard-load path skips the pressure-type and unit-conversion checks and runs no
        // validation, so the parameter always starts out enabled.
        onLoadForWizardLoad(bean, false, null);
    }

   

    /**
     * This method is the base implementation of the on load processing. It is responsible for coordinating
     * and calling the various behavioral manipulations as well as validating the onLoad events.
     *
     * @param fieldChange is it a result of an onchange event.
     */
    private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap,
                    IUIFwRequest request) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        BAscotBean flowStPts = null;
        BUnit oUnits = null;

        BFacets facets = null;

        // The parameter is read through the dotted path from the whole configuration bean, so the
        // changes below act on that parameter object.
        BHonBoolean flowStPtsSpecialSIUnits = bean.getParamAsBoolean("flowStPts.SpecialSIUnits");

        // When the request carries a flowStPts bean, its SpecialSIUnits value replaces the stored
        // one, so the later steps work on the user's latest choice.
        if (request != null && request.getBean("flowStPts") != null) {
            flowStPts = (BAscotBean)request.getBean("flowStPts");
            flowStPtsSpecialSIUnits.setValue(flowStPts.getParamAsBoolean("SpecialSIUnits").getValue());
        }

        int dialogActionCode = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        boolean validationFailed = false;
        boolean changed = false;
        boolean forceValidation = false;
        int ActionCode = 0;

        // Value, enabled and visible state are captured before the enable rules run, so the check
        // at the field-change step can tell what the rules changed.
        boolean initVal = flowStPtsSpecialSIUnits.getValue();
        boolean oldEnabled = flowStPtsSpecialSIUnits.getIsEnabled();
        boolean oldVisible = flowStPtsSpecialSIUnits.getIsVisible();

        // Enabled is reset to true first, and the branch below then settles the final state.
        flowStPtsSpecialSIUnits.setIsEnabled(true);

        // Only enabled for pressure independent devices with unit conversion type 1
        if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().
                        equalsIgnoreCase("PressureIndependent")) {
            if (((BEngineeringUnitBean)request.getSession().
                            getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
                flowStPtsSpecialSIUnits.setIsEnabled(true);
            } else {
                flowStPtsSpecialSIUnits.setIsEnabled(false);
            }
        } else {
            flowStPtsSpecialSIUnits.setIsEnabled(false);
        }

        // A copy of the updated parameter goes back into the request's flowStPts bean, so that
        // bean carries the new enabled state.
        if (request != null && request.getBean("flowStPts") != null) {
            flowStPts = (BAscotBean)request.getBean("flowStPts");
            flowStPts.setParam("SpecialSIUnits", flowStPtsSpecialSIUnits.newCopy());
        }

        if (fieldChange) {

            // Counts as a change when the value differs while enabled, when the parameter has just
            // become enabled, or when it has just become visible. Becoming disabled or hidden does
            // not count. For example, oldEnabled false and now enabled gives changed = true.
            if ((initVal != flowStPtsSpecialSIUnits.getValue() && flowStPtsSpecialSIUnits.getIsEnabled()) 
                           || (oldEnabled != flowStPtsSpecialSIUnits.getIsEnabled() 
                                           && flowStPtsSpecialSIUnits.getIsEnabled()) 
                           || (oldVisible != flowStPtsSpecialSIUnits.getIsVisible() 
                                           && flowStPtsSpecialSIUnits.getIsVisible())) {
                LOG.trace(new StringBuffer("fieldName SpecialSIUnits").append(" initVal ").append(initVal).
                                append(" newVal ").append(flowStPtsSpecialSIUnits.getValue()).append(" oldEnabled ").
                                append(oldEnabled).append(" newEnabled: ").append(flowStPtsSpecialSIUnits.getIsEnabled()).
                                toString());
                changed = true;
            }

            if (changed) {
                // The reference is the flowStPts bean reference plus "_SpecialSIUnits"; a
                // reference "X" gives "X_SpecialSIUnits", which is added to the session's
                // ModifiedParamsInfo.
                String bRef = ((BAscotBean)bean.getParam("flowStPts")).getBeanRef();
                if (bRef != null) {
                    String s = bRef.concat("_SpecialSIUnits");

                    BModifiedParamsBean modParams = null;
                    if (request != null) {
                        modParams = (BModifiedParamsBean)request.getSession().
                                        getBean("ModifiedParamsInfo");
                    }
                    if (modParams != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(s).toString());
                        modParams.addModifiedParam(s);
                    }
                }

                // With no flowStPts bean in the request and the parameter enabled, the step is
                // flagged as modified on the configuration bean. An InvalidParamException from
                // setParam is caught and ignored, so this flag is set only where the path exists.
                if (null == flowStPts && flowStPtsSpecialSIUnits.getIsEnabled()) {

                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try {
                        bean.setParam("flowStPts.isStepModified", isStepModified);
                    } catch (InvalidParamException e) {
                    }

                }

            }

            // The dependent rules run on every field change, whether or not this parameter counted
            // as changed.
            validate(bean, warningMap, request);
        }

    }

    /**
     * Only enables the parameter; fieldChange and warningMap are not read.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        BHonBoolean flowStPtsSpecialSIUnits = bean.getParamAsBoolean("flowStPts.SpecialSIUnits");

        flowStPtsSpecialSIUnits.setIsEnabled(true);

    }

    /**
     * This method applies the changed SpecialSIUnits value from the request and validates it.
     *
     * 
     *
     * @return validation boolean.
     */
    public boolean validate() {
        try {
            // Takes request and session from the validator base. The request must hold a
            // BHonBoolean under "ChangedBean" and the session a "DeviceConfigBean" and a
            // "warningMap".
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");

            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonBoolean tempBean = (BHonBoolean)request.getBean("ChangedBean");
            // The changed value is stored before the dependent rules run, so those rules see the
            // new setting.
            bean.setParam("flowStPts.SpecialSIUnits", tempBean);
            boolean valid = validate(bean, warningMap, request);

            BAscotBean flowStPts = (BAscotBean)request.getBean("flowStPts");

            // The modified reference is recorded whenever the flowStPts reference is non-null,
            // whatever the validation result.
            String bRef = ((BAscotBean)bean.getParam("flowStPts")).getBeanRef();
            if (bRef != null) {
                String s = bRef.concat("_SpecialSIUnits");

                BModifiedParamsBean modParams = null;
                if (request != null) {
                    modParams = (BModifiedParamsBean)request.getSession().
                                    getBean("ModifiedParamsInfo");
                }
                if (modParams != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(s).toString());
                    modParams.addModifiedParam(s);
                }
            }

            // The response carries flowStPts with a copy of the new value only when the request
            // supplied that bean.
            if (flowStPts != null) {
                flowStPts.setParam("SpecialSIUnits", tempBean.newCopy());
                getResponse().addBean("flowStPts", flowStPts);
            }
            return valid;
        } catch (LocalizableRuntimeException re) {
            // A LocalizableRuntimeException is reported by its lexicon key, and any other
            // exception by its localized message. Both add an error message bean, forward to
            // "failure" and return false.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(re.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");

            return false;
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }

    }

    /**
     *  This method runs the on load processing as the result of a field change.
     *  It is responsible for coordinating and calling the various behavioral manipulations
     *  as well as validating the onLoad events.
     *
     * @param bean BAscotBean object of the Ascot device type.
     * @param request
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,
                    IUIFwRequest request) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        onLoad(bean, true, warningMap, request);
    }

    /**
     * This is the validator method for the boolean component. It runs the field change
     * processing of the dependent flow setpoint rules.
     *
     * @param bean BAscotBean object of the Ascot device type.
     * @param request
     * @return validation boolean.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        BHonBoolean BSpecialSIUnits = new BHonBoolean();

        BSpecialSIUnits.setValue(true);

        // success is never set to false, so this method returns true unless a dependent rule
        // throws.
        boolean success = true;
        // The dependent rules are rebuilt for each call and run in this order: fresh air required,
        // maximum, minimum, maximum reheat, standby, unoccupied minimum cooling flow, then flow
        // tracking offset. Each uses the field-change path, and an exception from any rule stops
        // the ones after it.
        FreshAirRequiredRules freshAirReqPt = new FreshAirRequiredRules();

        freshAirReqPt.onLoadDuringFieldChange(bean, warningMap, request);

        maximumRules maxPt = new maximumRules();

        maxPt.onLoadDuringFieldChange(bean, warningMap, request);

        minimumRules minPt = new minimumRules();

        minPt.onLoadDuringFieldChange(bean, warningMap, request);

        maxReheatRules maxReheatPt = new maxReheatRules();

        maxReheatPt.onLoadDuringFieldChange(bean, warningMap, request);

        standbyRules standbyPt = new standbyRules();

        standbyPt.onLoadDuringFieldChange(bean, warningMap, request);

        MinCoolingFlowSetptUnOccRules MinCoolingFlowSetptUnOccPt = 
            new MinCoolingFlowSetptUnOccRules();

        MinCoolingFlowSetptUnOccPt.onLoadDuringFieldChange(bean, warningMap, request);

        flowTrackingOffsetRules flowTrackingOffsetPt = 
            new flowTrackingOffsetRules();

        flowTrackingOffsetPt.onLoadDuringFieldChange(bean, warningMap, request);

        return success;
    }

    /**
     * This is a method that is called if the field contains special validation logic in
     * general. It is used on device configuration unload.
     *
     * @param session  IUIFwSession object.
     * @param bean BAscotBean object of the Ascot device type.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, 
                    InvalidParamException, Exception {

        BAscotBean DeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

        // Here the parameter is looked up without the "flowStPts." prefix, so the bean passed in
        // is expected to be the flow setpoints bean itself.
        BHonBoolean myParam = bean.getParamAsBoolean("SpecialSIUnits");

        // The work below runs only when the parameter is enabled; a disabled parameter leaves
        // facets unchanged.
        if (myParam.getIsEnabled()) {

            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

            BAscotBean originalDeviceConfigBean = (BAscotBean)DeviceConfigBean.
                            newCopy();

            facets = myParam.getFacets();

            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

        }

    }

    /**
     * Initialize the fields.
     */
    private void initFields() {
        // The defaults for facets, unit and symbol are the library DEFAULT constants and an empty
        // symbol.
        this.facets = ((BFacets.DEFAULT));
        this.oUnit = ((BUnit.DEFAULT));
        this.symbol = ("");
    }
}
