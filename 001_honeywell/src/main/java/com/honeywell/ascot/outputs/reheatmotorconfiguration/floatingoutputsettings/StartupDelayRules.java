/*
 * Manages the startup delay field of the reheat motor's floating output settings: the field is
 * always made visible and is enabled only when the output assignment's enum tag equals
 * "FloatReheat", ignoring case. enableDisableWidget applies just that enable/visible rule, with no
 * request. onLoadDuringFieldChange runs the same rule and then syncs the Outputs step bean, tracks
 * whether the field changed, records it as modified and validates. The no-argument validate stores
 * the request's ChangedBean into the session's device configuration and turns any exception into
 * an error bean with a "failure" forward. validateOnUnload range-checks the value in display
 * units, and the fields facets, displayUnit and symbol are overwritten by each of these calls.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * @overall This class contains rules to be implemented on the Outputs Wizard page >Reheat Motor Configuration > Startup Delay on load,
 *          onUnload and Validate methods.
 */
public class StartupDelayRules extends AscotValidator 
{

    /**
     * Shared across calls: each load or unload replaces these from the startup delay bean's
     * facets, and the constructor sets defaults so they are non-null before the first call.
     */
    BFacets facets;
    BUnit displayUnit;
    String symbol;

    /**
     * Runs only the enable/visible rule; passing false and null skips the Outputs-bean sync,
     * change tracking and validation done by onLoad.
     */
    public void enableDisableWidget(BAscotBean devConfig) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(devConfig, false, null);
    }

    /*
     * onLoad rules: 1. Enable if Outputs.ReheatMotorConfiguration.OutputAssignment value is FloatReheat, always show it. 2. The value has to match with
     * what is in the outputs bean (if it is bound to outputs bean)
     */
    private final void onLoad(BAscotBean devConfig, boolean validateAfter, BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        boolean isDirty = false;

        /** Field specific bean objects */
        BAscotBean outputConfigBean = null;

        // The full path is used here because devConfig is the whole device configuration; the
        // Outputs step bean below is addressed relative to "Outputs".
        BHonFloat startupDelayBean = devConfig.getParamAsFloat("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay");

        BHonFloat outputsStartupDelay = null;

        boolean setValueFlag = false;

        /** Get the bean data from the bean handler **/
        if (request != null && request.getBean("Outputs") != null)
        {
            outputConfigBean = (BAscotBean) request.getBean("Outputs");
            outputsStartupDelay = outputConfigBean.getParamAsFloat("ReheatMotorConfiguration." + "FloatingOutputSettings" + "." + "StartupDelay");
        }

        facets = startupDelayBean.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            displayUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = displayUnit.getUnitName();
        }

        // request.getSession() is called without the null check used above, so this path expects a
        // request.
        BDeviceInfo bDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean enable = false;
        boolean visible = false;
        int valueInDisplayUnitsFromModel = 0;
        int valueInModelUnitsFromView = 0;

        // Unit, value, enabled and visible are captured before the rule runs, so the dirty check
        // below can compare old against new.
        BUnit oldUnit = (BUnit) startupDelayBean.getFacets().get("units");
        float initVal = startupDelayBean.getValue();

        enable = startupDelayBean.getIsEnabled();
        visible = startupDelayBean.getIsVisible();

        // Enabled only for a "FloatReheat" assignment, so switching the assignment away disables
        // the delay without touching its value.
        if (devConfig.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
                "FloatReheat"))
        {
            startupDelayBean.setIsEnabled(true);
        }
        else
        {
            startupDelayBean.setIsEnabled(false);
        }

        startupDelayBean.setIsVisible(true);

        if (request != null && request.getBean("Outputs") != null)
        {
            outputConfigBean = (BAscotBean) request.getBean("Outputs");
            // Puts a newCopy() of the device-config bean into the step bean, so it takes the new
            // enabled, visible and facet state.
            outputConfigBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay", startupDelayBean.newCopy());

            // keep the value already held by the outputs bean
            if (!setValueFlag)
            {
                BHonFloat floatEnableBean2 = (BHonFloat) outputConfigBean.getParam("ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay");

                // Restores the step bean's earlier value over the copied one, so only the state
                // flags and facets come from the device configuration.
                floatEnableBean2.setValue(outputsStartupDelay.getValue());
            }
        }


        if (validateAfter)
        {
            // onValueChange or Validate
            if (((BUnit) startupDelayBean.getFacets().get("units") != oldUnit)
                    || (initVal != startupDelayBean.getValue() && startupDelayBean.getIsEnabled())
                    || (enable != startupDelayBean.getIsEnabled() && startupDelayBean.getIsEnabled())
                    || (visible != startupDelayBean.getIsVisible() && startupDelayBean.getIsVisible()))
            {
                LOG.trace("fieldName FloatingOutputSettings.StartupDelay initVal " + initVal + " newVal " + startupDelayBean.getValue()
                        + " oldEnabled " + enable + " newEnabled: " + startupDelayBean.getIsEnabled());

                isDirty = true;
            }
            if (isDirty)
            {
                BAscotBean deviceConfigBean = (BAscotBean) devConfig.getParam("Outputs.ReheatMotorConfiguration");
                // The modified-parameter key is the bean reference plus
                // "_FloatingOutputSettings.StartupDelay", e.g. a reference "R1" gives
                // "R1_FloatingOutputSettings.StartupDelay". With no reference nothing is recorded.
                String key1 = deviceConfigBean.getBeanRef();

                if (key1 != null)
                {
                    String paramName = key1.concat("_" + "FloatingOutputSettings.StartupDelay");

                    BModifiedParamsBean tempBean = null;

                    if (request != null)
                    {
                        tempBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }

                    if (tempBean != null)
                    {
                        LOG.trace("bean ref   " + paramName);

                        tempBean.addModifiedParam(paramName);
                    }
                }

                // With no Outputs bean in the request, the step is instead flagged as modified on
                // the device configuration, and only when the delay is enabled.
                if (outputConfigBean == null)
                {
                    BHonBoolean isStepModifiedBean = null;
                    if (startupDelayBean.getIsEnabled())
                    {
                        isStepModifiedBean = new BHonBoolean();
                        isStepModifiedBean.setValue(true);
                        try
                        {
                            devConfig.setParam("Outputs.isStepModified", isStepModifiedBean);
                        }
                        catch (InvalidParamException invalidParamException)
                        {
                        }
                    }
                }

            }
            // Validation runs whenever validateAfter is true, whether or not anything changed.
            validate(devConfig, wMap, request);

        }
    }


    /**
     * Same enable/visible rule as onLoad, applied to the device configuration alone, with no
     * step-bean sync, change tracking or validation.
     */
    private final void onLoadForWizardLoad(BAscotBean devConfig, boolean validateAfter, BWarningMap wMap) throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {

        BHonFloat startupDelayBean = devConfig.getParamAsFloat("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay");

        facets = startupDelayBean.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            displayUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = displayUnit.getUnitName();
        }

        if (devConfig.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatReheat"))
        {
            startupDelayBean.setIsEnabled(true);
        }
        else
        {
            startupDelayBean.setIsEnabled(false);
        }

        startupDelayBean.setIsVisible(true);

    }


    /*
     * Stores the changed startup delay in the device configuration, validates it, records it as modified and sets the updated bean object in the
     * response for the field input widget to load the value with updated unit
     */

    public boolean validate()
    {
        // Stays false if an exception is thrown, and both catch blocks return false explicitly.
        boolean isValid = false;
        try
        {
            IUIFwRequest request = getRequest();

            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap wMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
            // The changed bean is written into the device configuration before validating, so
            // validation and the modified-key lookup see the new value.
            deviceConfigBean.setParam("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay", changedBean);
            // The result from here is what the method returns on success; the steps below only
            // record the change and update the step bean.
            isValid = validate(deviceConfigBean, wMap, request);


            String key1;
            BModifiedParamsBean tempBean = null;

            BAscotBean stepContainerBean = (BAscotBean) request.getBean("Outputs");

            BAscotBean deviceconfigBean = (BAscotBean) deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration");
            key1 = deviceconfigBean.getBeanRef();

            if (key1 != null)
            {
                // Same key format as in onLoad, so both paths record the same modified-parameter
                // name.
                String paramName = key1.concat("_" + "FloatingOutputSettings.StartupDelay");

                if (request != null)
                {
                    tempBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (tempBean != null)
                {
                    LOG.trace("bean ref   " + paramName);

                    tempBean.addModifiedParam(paramName);
                }
            }

            if (stepContainerBean != null)
            {
                // The step bean gets a newCopy() rather than the same instance held by the device
                // configuration, and it is added to the response so the field widget reloads with
                // the updated unit.
                stepContainerBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay", changedBean.newCopy());
                getResponse().addBean("Outputs", stepContainerBean);
            }

        }
        catch (LocalizableRuntimeException e)
        {
            // A localizable failure is reported by its lexicon key, so the client resolves the
            // message text.
            BAxWzMessageBean errBeanObj = new BAxWzMessageBean();
            errBeanObj.setMessageType(BMessageType.error);
            errBeanObj.setErrorMessage(e.getLexiconKey());

            getResponse().addBean("ErrorMessageBean", errBeanObj);
            getResponse().setForward("failure");
            return false;

        }
        catch (Exception exception)
        {
            // Any other exception is printed and reported by its localized message, with the same
            // "failure" forward as above.
            LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean errBeanObj = new BAxWzMessageBean();
            errBeanObj.setMessageType(BMessageType.error);
            errBeanObj.setErrorMessage(exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errBeanObj);
            getResponse().setForward("failure");
            return false;
        }
        return isValid;


    }


    /**
     * Field-change entry point: runs onLoad with validation and the request, so the step bean is
     * synced and changes are tracked.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(deviceConfigBean, true, wMap, request);
    }

    public boolean validate(BAscotBean devConfigBean, BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean valid = true;
        return valid;
    }

    /*
     * Checks the startup delay against its range (in display units) and records it as modified when its unit or value differs from the device configuration.
     */

    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        // configBean is the saved device configuration from the session, while deviceConfigBean is
        // addressed relative to Outputs; the two are compared at the end.
        BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");

        BHonFloat startupDelay = deviceConfigBean.getParamAsFloat("ReheatMotorConfiguration." + "FloatingOutputSettings" + "." + "StartupDelay");

        
        // A disabled delay is neither range-checked nor recorded as modified.
        if (startupDelay.getIsEnabled())
        {

            BDeviceInfo bDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean configBeanCopy = (BAscotBean) configBean.newCopy();


            float MAX;
            float MIN;
            facets = startupDelay.getFacets();
            BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            // Missing "min" or "max" facets default to 0, which would give a range of 0 to 0.
            MIN = facets.getf("min", 0.0f);
            MAX = facets.getf("max", 0.0f);
            // Bounds are stored in the "units" facet and converted to DISPLAY_UNIT at the facet
            // precision. The value is compared against the converted bounds, so it is treated as
            // being in display units. With no unit or BUnit.NULL, the raw bounds are used.
            if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL))
            {
                MIN =
                        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
                                "precision", 0), MIN);
                MAX =
                        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
                                "precision", 0), MAX);

            }

            facets = startupDelay.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                displayUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = displayUnit.getUnitName();
            }

            // Message arguments are min, max and the page name. At precision 0 the bounds are
            // truncated to integers, e.g. 2.7 becomes "2"; otherwise they go through
            // Float.toString and adjustPrecision at that precision.
            if (startupDelay.getValue() < MIN)
            {
                throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange", new Object[]
                { facets.geti("precision", 0) == 0 ? (new Integer((int) MIN).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                        .parseDouble(Float.toString(MIN)), facets.geti("precision", 0))).toString()),
                        facets.geti("precision", 0) == 0 ? (new Integer((int) MAX).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                                .parseDouble(Float.toString(MAX)), facets.geti("precision", 0))).toString()), "Reheat Motor Configuration" });
            }
            if (startupDelay.getValue() > MAX)
            {
                throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange", new Object[]
                { facets.geti("precision", 0) == 0 ? (new Integer((int) MIN).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                        .parseDouble(Float.toString(MIN)), facets.geti("precision", 0))).toString()),
                        facets.geti("precision", 0) == 0 ? (new Integer((int) MAX).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                                .parseDouble(Float.toString(MAX)), facets.geti("precision", 0))).toString()), "Reheat Motor Configuration" });
            }



            // Repeats the range check above with the same lexicon key built by concatenation, so
            // it gives the same error for the same values.
            if (startupDelay.getValue() < MIN)
            {

                throw new LocalizableRuntimeException("error", "Outputs" + "." + "StartupDelay" + "." + "NotWithinRange", new Object[]
                { facets.geti("precision", 0) == 0 ? (new Integer((int) MIN).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                        .parseDouble(Float.toString(MIN)), facets.geti("precision", 0))).toString()),
                        facets.geti("precision", 0) == 0 ? (new Integer((int) MAX).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                                .parseDouble(Float.toString(MAX)), facets.geti("precision", 0))).toString()), "Reheat Motor Configuration" });

            }
            if (startupDelay.getValue() > MAX)
            {

                throw new LocalizableRuntimeException("error", "Outputs" + "." + "StartupDelay" + "." + "NotWithinRange", new Object[]
                { facets.geti("precision", 0) == 0 ? (new Integer((int) MIN).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                        .parseDouble(Float.toString(MIN)), facets.geti("precision", 0))).toString()),
                        facets.geti("precision", 0) == 0 ? (new Integer((int) MAX).toString()) : (new Double(UnitsConverterUtility.adjustPrecision(Double
                                .parseDouble(Float.toString(MAX)), facets.geti("precision", 0))).toString()), "Reheat Motor Configuration" });

            }


            // Compared against the saved configuration: a different unit facet (by reference) or a
            // different value marks the field modified, using the same key format as the load
            // path.
            BHonFloat oldstartDelayBean = (BHonFloat) configBean.getParam("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupDelay");

            if (((BUnit) (oldstartDelayBean.getFacets().get("units")) != (BUnit) (startupDelay.getFacets().get("units")))
                    || (startupDelay.getValue() != oldstartDelayBean.getValue()))
            {
                String key1;
                BAscotBean deviceconfigBean;

                deviceconfigBean = (BAscotBean) configBean.getParam("Outputs.ReheatMotorConfiguration");
                key1 = deviceconfigBean.getBeanRef();
                if (key1 != null)
                {
                    String paramName = key1.concat("_" + "FloatingOutputSettings.StartupDelay");

                    BModifiedParamsBean tempBean = null;

                    // Unlike the load path, the modified-params bean comes directly from the
                    // passed session, so no request is needed on unload.
                    tempBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

                    if (tempBean != null)
                    {
                        LOG.trace("bean ref   " + paramName);
                        tempBean.addModifiedParam(paramName);
                    }
                }
            }

        }

    }

    /**
     * Defaults give the shared fields non-null values, with an empty symbol, until a load or
     * unload reads real facets.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;

        displayUnit = BUnit.DEFAULT;

        symbol = "";
    }

    public StartupDelayRules()
    {
        initFields();
    }
}
