/*
 * Decides whether the low-flow alarm enable flag can be edited. The flag is enabled only when the
 * "Configuration.PressureType" enum tag equals "PressureIndependent" (case-insensitive), and it is
 * made visible on every path. Wizard load (enableDisableWidget) only sets these states. A field
 * change (onLoadDuringFieldChange) also syncs the flag with the request's "flowStPts" form bean,
 * records changes in the session's "ModifiedParamsInfo" bean and then runs the three-argument
 * validate. The no-argument validate serves a UI edit: it stores the request's "ChangedBean" into
 * the device configuration and returns the result or a failure forward. The constructor resets the
 * facets, unit and symbol fields to defaults, and validateOnUnload overwrites facets.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class EnableLowFlowAlarmRules extends AscotValidator {

    /**
     * Wizard-load entry point: updates only the flag's enabled and visible states, with no form
     * sync, change tracking or validation.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        onLoadForWizardLoad(deviceConfigBean, false, null);
    }


    /**
     * Full field-change path. It syncs the flag from the form bean, applies the pressure-type
     * rule, writes the flag back, and when dynForm is true records the change and validates.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean dynForm, BWarningMap warnings, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean flowStPtsBean = null;
        BEngineeringUnitBean engUnitBean = null;
        BUnit originalUnit = null;
        // The device configuration addresses the flag by the dotted path
        // "flowStPts.EnableLowFlowAlarm", while the form bean uses the bare name.
        BHonBoolean fieldBean = deviceConfigBean.getParamAsBoolean("flowStPts.EnableLowFlowAlarm");

        // Take the current value from the dynamic form bean, if present
        if (request!= null && request.getBean("flowStPts") != null)
        {
            flowStPtsBean = (BAscotBean) request.getBean("flowStPts");
            // This runs before the snapshot below, so oldValue already holds the form's value and
            // the comparison works against it.
            fieldBean.setValue(flowStPtsBean.getParamAsBoolean("EnableLowFlowAlarm").getValue());
        }

        boolean hasErrors = false;
        boolean hasRangeErrors = false;

        BDeviceInfo deviceInfo = (BDeviceInfo) (request.getSession()).getBean("DeviceInfo");
        boolean fieldRangeErrorOccurred = false;
        boolean changed = false;
        boolean oldValue, oldEnabled, oldVisible;
        // Snapshot taken before the rule is applied. Nothing between here and the change check
        // alters the value, so in practice only a switch to enabled or to visible marks the field
        // changed.
        oldValue = fieldBean.getValue();
        oldEnabled = fieldBean.getIsEnabled();
        oldVisible = fieldBean.getIsVisible();
        if(deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent")){
            fieldBean.setIsEnabled(true);
        } else {
            fieldBean.setIsEnabled(false);
        }

        fieldBean.setIsVisible(true);

        // Write the updated field back to the dynamic form bean
        if (request!= null && request.getBean("flowStPts") != null)
        {
            flowStPtsBean = (BAscotBean) request.getBean("flowStPts");
            flowStPtsBean.setParam("EnableLowFlowAlarm", fieldBean.newCopy());
        }

        // When dynForm is false the states are still updated, but nothing is recorded and
        // validation is skipped.
        if (dynForm)
        {
            // The field counts as changed when its value, enabled or visible state changed
            if ( (oldValue != fieldBean.getValue() && fieldBean.getIsEnabled()) ||
                    (oldEnabled != fieldBean.getIsEnabled() && fieldBean.getIsEnabled()) ||
                    (oldVisible != fieldBean.getIsVisible() && fieldBean.getIsVisible()) )
            {
                // Example: the pressure type changes to "PressureIndependent", so oldEnabled false
                // becomes enabled true, this trace is logged and changed becomes true. A switch
                // from enabled to disabled is never counted.
                LOG.trace("fieldName " + "EnableLowFlowAlarm" + " initVal "
                        + oldValue + " newVal " + fieldBean.getValue() + " oldEnabled "
                        + oldEnabled + " newEnabled: " + fieldBean.getIsEnabled());
                changed = true;
            }
            if (changed)
            {
                // Record the field in the modified params bean
                String beanRef = ((BAscotBean) deviceConfigBean.getParam("flowStPts")).getBeanRef();
                // With no bean reference the modified-params record is skipped, but isStepModified
                // can still be set below.
                if(beanRef != null)
                {
                    // Example: a bean reference "step1" becomes the key
                    // "step1_EnableLowFlowAlarm".
                    beanRef = beanRef.concat("_EnableLowFlowAlarm");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null)
                    {
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if(modifiedParamsBean != null)
                    {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
                // The step is marked modified in the device configuration only when no form bean
                // came with the request and the flag ended up enabled.
                if (flowStPtsBean == null && fieldBean.getIsEnabled())
                {
                    BHonBoolean isStepModifiedBoolean = new BHonBoolean();
                    isStepModifiedBoolean.setValue(true);
                    try
                    {
                        // An InvalidParamException from this write is swallowed, so a missing step
                        // parameter does not abort the load.
                        deviceConfigBean.setParam("flowStPts.isStepModified", isStepModifiedBoolean);
                    }
                    catch (InvalidParamException initException)
                    {
                        //do nothing
                    }
                }
            }
            // The three-argument validate always returns true, and its result is ignored here.
            validate(deviceConfigBean, warnings, request);
        }
    }

    /**
     * Applies the same pressure-type rule as onLoad, but reads and writes only the device
     * configuration.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean dynForm,
            BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException,
    Exception
    {

        BHonBoolean fieldBean = deviceConfigBean.getParamAsBoolean("flowStPts.EnableLowFlowAlarm");

        if(deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent")){
            fieldBean.setIsEnabled(true);
        } else {
            fieldBean.setIsEnabled(false);
        }

        fieldBean.setIsVisible(true);
    }


    /**
     * Handles a UI edit of the flag. The session must hold "DeviceConfigBean" and "warningMap",
     * and the request must hold "ChangedBean".
     */
    public boolean validate()
    {

        // Declare an instance of the UI session.
        IUIFwSession uiSession;

        // Declare an instance of the UI request
        IUIFwRequest request;

        String fieldName = null;

        BAscotBean deviceConfigBean = null;

        BWarningMap warnings = null;

        BHonBoolean fieldBean = null;

        try
        {
            request = this.getRequest();
            uiSession = request.getSession();
            deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
            warnings = (BWarningMap) uiSession.getBean("warningMap");
            fieldName = "EnableLowFlowAlarm";
            fieldBean = (BHonBoolean)request.getBean("ChangedBean");

            // The edited bean is stored into the configuration before validation, so validation
            // sees the new value.
            deviceConfigBean.setParam("flowStPts.EnableLowFlowAlarm", fieldBean);
            boolean validated = validate(deviceConfigBean, warnings, request);
            BAscotBean flowStPtsBean = (BAscotBean) request.getBean("flowStPts");

            // Unlike onLoad, this records the modified key on every edit, with no check that the
            // value actually differs.
            String beanRef = ((BAscotBean) deviceConfigBean.getParam("flowStPts")).getBeanRef();

            if(beanRef != null)
            {
                beanRef = beanRef.concat("_" + fieldName);
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if(modifiedParamsBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }

            // The flag goes back to the response inside the "flowStPts" form bean only when that
            // bean came with the request.
            if (flowStPtsBean != null) {
                flowStPtsBean.setParam("EnableLowFlowAlarm", fieldBean.newCopy());
                this.getResponse().addBean("flowStPts", flowStPtsBean);
            }
            return validated;

        }
        catch (LocalizableRuntimeException error)
        {
            // Localizable errors report their lexicon key. Other exceptions, in the next handler,
            // report their localized message. Both handlers forward to "failure" and return false.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(error.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
            this.getResponse().setForward("failure");
            return false;
        }
        catch (Exception initException)
        {
            LOG.trace("In the CATCH of validate");
            initException.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(initException.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
            this.getResponse().setForward("failure");
            return false;
        }
    }


    /**
     * Field-change entry point: always runs onLoad with dynForm set to true.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
            BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception{

        onLoad(deviceConfigBean, true, warnings, request);

    }


    /**
     * Accepts every input and returns true without checking anything, so neither caller can fail
     * here.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warnings, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        return true;
    }
    /**
     * Cached display metadata, set to defaults by initFields. Only facets is changed afterwards,
     * in validateOnUnload.
     */
    BFacets facets;

    BUnit unit;

    String symbol;

    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception{
        BAscotBean uiBean = (BAscotBean) session.getBean("DeviceConfigBean");
        String fieldName = "EnableLowFlowAlarm";

        // Reads the flag by its bare name, not by the "flowStPts." path that the other methods
        // use.
        BHonBoolean fieldBean = deviceConfigBean.getParamAsBoolean(fieldName);

        if (fieldBean.getIsEnabled()) {

            BDeviceInfo deviceInfo = (BDeviceInfo) (session).getBean("DeviceInfo");
            BAscotBean attribBean = (BAscotBean) uiBean.newCopy();

            // Replaces the default facets with the flag's own, but only when the flag is enabled
            // at unload.
            facets = fieldBean.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

        }

    }

    /******
     * This method initializes the fields to their defaults.
     ********/

    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        unit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Field defaults are set here, so facets, unit and symbol are never null before their first
     * use.
     */
    public EnableLowFlowAlarmRules()
    {

        //Initialize the fields
        initFields();

    }
}
