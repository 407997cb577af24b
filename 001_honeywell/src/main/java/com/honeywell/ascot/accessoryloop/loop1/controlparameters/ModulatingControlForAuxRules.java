/*
 * Keeps the enabled and visible state of the Loop 1 "modulating control for aux" boolean in step
 * with the Aux output assignment, and reports user changes to the rest of the wizard.
 * enableDisableWidget only recomputes the flags. onLoadDuringFieldChange also copies the value in
 * from the request's AccessoryLoop bean, writes it back, and records a rising change in
 * ModifiedParamsInfo and the step's isStepModified flag. It then runs validate, which hands off to
 * ModulatingOutputThresholdForAuxRules. validate() with no arguments handles a direct widget edit
 * and sends the updated AccessoryLoop bean back in the response. The facets, oUnit and symbol
 * fields get defaults in the constructor, and validateOnUnload may overwrite facets.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

/**
 * This class is related to the ModulatingControlForAux checkbox.
 * 
 */
public class ModulatingControlForAuxRules extends AscotValidator
{
    /**
     * Set to BFacets.DEFAULT by initFields; validateOnUnload replaces it with the widget's facets
     * when the widget is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Enables or disables the widget depending on the Aux output assignment.
     * 
     * @param deviceConfigBean
     *            device's configbean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Passes changed=false and no warnings, so only the enabled and visible flags change; no
        // modified-parameter tracking or validation happens.
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * This is a private method which is called from other methods after some pre-processing is carried out. If
     * changed == true, then we do all the validation here
     * 
     * @param deviceConfigBean
     *            device's configbean
     * @param changed
     *            boolean
     * @param warnings
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean changed, BWarningMap warnings, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Stays null unless the request carries an AccessoryLoop bean; that null later decides
        // whether the step-level isStepModified flag is written.
        BAscotBean accessoryLoop = null;
        BFacets oldFacets = null;

        // Works on the device config's own parameter object; when an AccessoryLoop bean is present
        // its value overrides this one, so later comparisons start from the request's value.
        BHonBoolean modulatingCont = deviceConfigBean.getParamAsBoolean("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux");
        if (request != null && request.getBean("AccessoryLoop") != null)
        {
            accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
            modulatingCont.setValue(accessoryLoop.getParamAsBoolean("Loop1.ControlParameters.ModulatingControlForAux").getValue());
        }
        boolean initVal = false;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean newVal = false;
        boolean oldEnabled = false;
        boolean oldVisible = false;
        boolean oldLocked = false;

        // get old state
        initVal = modulatingCont.getValue();
        // The old flags are captured before they are recomputed, so the check below can spot a
        // transition, such as disabled to enabled.
        oldEnabled = modulatingCont.getIsEnabled();
        oldVisible = modulatingCont.getIsVisible();

        // Enabled exactly when the Aux output assignment tag is anything other than "Undefined",
        // compared ignoring case, so "undefined" also disables the widget.
        if ((deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("Undefined"))
        {
            modulatingCont.setIsEnabled(false);
        }
        else
        {
            modulatingCont.setIsEnabled(true);
        }

        // Visibility is forced on whatever the assignment; this can be the visible transition
        // noticed below when the widget was hidden before.
        modulatingCont.setIsVisible(true);

        if (request != null && request.getBean("AccessoryLoop") != null)
        {
            accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
            // A copy is stored so the AccessoryLoop bean gets the recomputed flags without sharing
            // the device config's instance.
            accessoryLoop.setParam("Loop1.ControlParameters.ModulatingControlForAux", modulatingCont.newCopy());
        }
        if (changed == true)
        {
            // newVal is raised only by a change into an active state: a value difference while
            // enabled, going from disabled to enabled, or from hidden to visible. For example,
            // oldEnabled=false with the assignment now defined sets it, while enabled turning to
            // disabled alone leaves it false.
            if ((initVal != modulatingCont.getValue() && modulatingCont.getIsEnabled())
                    || (oldEnabled != modulatingCont.getIsEnabled() && modulatingCont.getIsEnabled())
                    || (oldVisible != modulatingCont.getIsVisible() && modulatingCont.getIsVisible()))
            {
                LOG.trace("fieldName " + "ModulatingControlForAux" + " " + "initVal " + initVal + " " + "newVal " + modulatingCont.getValue() + " " + "oldEnabled "
                        + oldEnabled + " " + "newEnabled: " + modulatingCont.getIsEnabled());
                newVal = true;

            }

            if (newVal)
            {
                BAscotBean configBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters");
                // The group's bean reference plus the "_ModulatingControlForAux" suffix names this
                // field in ModifiedParamsInfo; with a null reference nothing is recorded.
                String beanRef = configBean.getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef + "_ModulatingControlForAux";
                    BModifiedParamsBean modifiedParamsInfo = null;
                    if (request != null)
                    {
                        modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (modifiedParamsInfo != null)
                    {
                        LOG.trace("bean ref   " + beanRef);
                        modifiedParamsInfo.addModifiedParam(beanRef);
                    }
                }
                // Mark the step as modified when no AccessoryLoop bean came with the request
                if (accessoryLoop == null)
                {
                    // Only an enabled widget marks the step; an InvalidParamException from
                    // setParam is dropped, so the validate call below still runs.
                    if (modulatingCont.getIsEnabled())
                    {
                        BHonBoolean isStepModified = new BHonBoolean();
                        isStepModified.setValue(true);
                        try
                        {
                            deviceConfigBean.setParam("AccessoryLoop.isStepModified", isStepModified);
                        }
                        catch (InvalidParamException e)
                        {

                        }
                    }
                }

            }
            // Runs on every field-change load, whether or not newVal was raised.
            validate(deviceConfigBean, warnings, request);
        }

    }

    /**
     * @param deviceConfigBean
     *            device's configbean
     * @param changed
     *            boolean which is set to true if this method is executed coming from field change
     * @param warnings
     *            BWarningMap
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean changed, BWarningMap warnings)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Same enable rule as onLoad, but with no request, value copy, change tracking or
        // validation.
        BHonBoolean modulatingCont = deviceConfigBean.getParamAsBoolean("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux");
        if ((deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("Undefined"))
        {
            modulatingCont.setIsEnabled(false);
        }
        else
        {
            modulatingCont.setIsEnabled(true);
        }

        modulatingCont.setIsVisible(true);
    }

    /**
     * Validates the changed widget value taken from the request.
     * 
     * @return boolean
     */
    public boolean validate()
    {
        try
        {
            // The framework supplies the request; its session holds DeviceConfigBean, warningMap
            // and ModifiedParamsInfo.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

            BWarningMap warnings = (BWarningMap)session.getBean("warningMap");

            // ChangedBean carries the widget's new value. It is stored into the device config
            // before validation so the dependent rules read the edited value.
            BHonBoolean modulatingCont = (BHonBoolean)request.getBean("ChangedBean");
            deviceConfigBean.setParam("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux", modulatingCont);

            // As written, the three-argument validate returns true or throws, so a false result
            // here comes only from the catch blocks.
            boolean valid = validate(deviceConfigBean, warnings, request);
            BAscotBean accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");

            BAscotBean configBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters");
            String beanRef = configBean.getBeanRef();

            // The field is recorded as modified on every edit, unlike onLoad, which records it
            // only on a rising change.
            if (beanRef != null)
            {
                beanRef = beanRef + "_ModulatingControlForAux";
                BModifiedParamsBean modifiedParamsInfo = null;
                if (request != null)
                {
                    modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsInfo != null)
                {
                    LOG.trace("bean ref   " + beanRef);
                    modifiedParamsInfo.addModifiedParam(beanRef);
                }
            }

            // The AccessoryLoop bean is updated and returned to the client only if the request
            // supplied one.
            if (accessoryLoop != null)
            {
                accessoryLoop.setParam("Loop1.ControlParameters.ModulatingControlForAux", modulatingCont.newCopy());
                this.getResponse().addBean("AccessoryLoop", accessoryLoop);
            }
            return valid;
        }

        catch (LocalizableRuntimeException e)
        {
            // A localizable failure is reported by its lexicon key. Any other exception below is
            // reported by its localized message. Both forward to "failure" and return false.
            BAxWzMessageBean errors = new BAxWzMessageBean();
            errors.setMessageType(BMessageType.error);
            errors.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errors);
            this.getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errors = new BAxWzMessageBean();
            errors.setMessageType(BMessageType.error);
            errors.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errors);
            this.getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * @param deviceConfigBean
     *            device's configbean
     * @param warnings
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warnings, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(deviceConfigBean, true, warnings, request);
    }

    /**
     * @param deviceConfigBean
     *            BAscotBean deviceConfigBean
     * @param warnings
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     * @return boolean
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warnings, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // The value true is set on a fresh local object that is not passed anywhere.
        BHonBoolean modulatingCont = new BHonBoolean();
        modulatingCont.setValue(true);
        // Delegates to the modulating output threshold rule so that rule re-evaluates its own
        // widget against the updated device config; any exception from it propagates to the
        // caller.
        ModulatingOutputThresholdForAuxRules checkMade = new ModulatingOutputThresholdForAuxRules();
        checkMade.onLoadDuringFieldChange(deviceConfigBean, warnings, request);
        return true;
    }

    /**
     * @param currentSession
     *            IUIFwSession
     * @param configBean
     *            device's configbean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void validateOnUnload(IUIFwSession currentSession, BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // wizardModelBean is the session's full device config, while configBean is rooted at the
        // accessory loop, so its paths omit the "AccessoryLoop." prefix.
        BAscotBean wizardModelBean = (BAscotBean)currentSession.getBean("DeviceConfigBean");
        BHonBoolean modulatingCont = configBean.getParamAsBoolean("Loop1.ControlParameters.ModulatingControlForAux");
        // Only an enabled widget reads its facets into the facets field; a disabled one leaves the
        // previous value.
        if (modulatingCont.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)currentSession.getBean("DeviceInfo");

            BAscotBean pwmBean = (BAscotBean)wizardModelBean.newCopy();
            facets = modulatingCont.getFacets();
            BEngineeringUnitBean engUnit = (BEngineeringUnitBean)currentSession.getBean("EngineeringUnitBean");
        }
    }

    /*
     * Initializer for the fields.
     */
    private final void initFields()
    {
        // Defaults ensure the fields are non-null before validateOnUnload or any other member
        // reads them.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Constructor of ModulatingControlForAuxRules.
     */
    public ModulatingControlForAuxRules()
    {
        super();
        // Runs after the AscotValidator constructor, so the defaults are set before the instance
        // is used.
        initFields();
    }

}
