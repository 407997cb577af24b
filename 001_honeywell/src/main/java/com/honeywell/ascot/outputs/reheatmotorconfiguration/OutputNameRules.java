/*
 * Keeps the reheat output name field of a configuration wizard in step with its output assignment,
 * and checks the name when the page unloads. On load, the field is disabled when the assignment
 * tag is CoolingOnly and enabled otherwise, and it is always made visible. During a field change,
 * the CoolingOnly case also forces the name to "Reheat". The field's state is copied into the
 * request's "Outputs" bean, and edits are recorded in the session's "ModifiedParamsInfo" bean
 * under the section's bean reference plus "_OutputName". On unload, an enabled name is checked
 * against length limits from its facets, against every other enabled output name (ignoring case)
 * and for invalid characters, and the first failure is thrown as a LocalizableRuntimeException.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Validator for the reheat output name; the framework reaches it through enableDisableWidget,
 * onLoadDuringFieldChange, validate() and validateOnUnload.
 */
public class OutputNameRules extends AscotValidator{

    /**
     * Set by the constructor to BFacets.DEFAULT and overwritten with the name's facets each time
     * validateOnUnload checks an enabled name; oUnit and symbol are only given defaults.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Wizard-load entry point: it only sets the enabled and visible flags, with no validation, no
     * warning map and no request.
     */
    public void enableDisableWidget(BAscotBean model)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoadForWizardLoad(model, false, null);
    }

    /**
     * Field-change handler. It sets the name's flags from the assignment, forces "Reheat" under
     * CoolingOnly, pushes a copy into the request's Outputs bean and, when validate is true,
     * finishes with validate(model, warningMap, request).
     */
    private final void onLoad(BAscotBean model, boolean validate, BWarningMap warningMap,
            IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {

        BAscotBean outputs     = null;
        BHonString  oldValue   = null;
        // Full path from the device model root; the Outputs bean read below uses the shorter
        // "ReheatMotorConfiguration.OutputName" path relative to itself.
        BHonString reheatEnable = model.getParamAsString(
                            "Outputs.ReheatMotorConfiguration.OutputName");

        // The Outputs bean's name is captured before it is overwritten below, so it can be
        // restored when this call did not force a value.
        if (request != null)
        {
            if (request.getBean("Outputs") != null)
            {
                outputs = (BAscotBean) request.getBean("Outputs");
                oldValue = outputs.getParamAsString(
                                             "ReheatMotorConfiguration.OutputName");
            }
        }

        // Becomes 1 only in the CoolingOnly branch below; it decides whether the forced name or
        // the earlier name ends up in the Outputs bean.
        int isUpdated = 0;

        BDeviceInfo devInfo = (BDeviceInfo) request.getSession().getBean(
                "DeviceInfo");

        int runValidate = 0;
        int incCalledOnUnLoad = 0;
        int isItemEnabled = 0;

        // The output name cannot be edited while the output is assigned to cooling only
        if (model.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag()
                .equalsIgnoreCase("CoolingOnly"))
        {
            // Tag comparison ignores case, so "coolingonly" also disables the field.
            reheatEnable.setIsEnabled(false);
        }
        else
        {
            reheatEnable.setIsEnabled(true);
        }

        // Visibility does not depend on the assignment; the field is shown in both cases.
        reheatEnable.setIsVisible(true);

        // Same CoolingOnly test as above; here the name is overwritten so a disabled field always
        // carries the fixed text "Reheat".
        if (model.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag()
                .equalsIgnoreCase("CoolingOnly"))
        {
            reheatEnable.setValue("Reheat");
            if(isUpdated == 0)
                isUpdated = 1;

        }

        if (request != null)
        {
            if (request.getBean("Outputs") != null)
            {
                outputs = (BAscotBean) request.getBean("Outputs");

                // Stores a copy rather than the model's own object, so changes made to the Outputs
                // bean below do not flow back into the model.
                outputs.setParam("ReheatMotorConfiguration.OutputName",
                        reheatEnable.newCopy());

                // When nothing was forced, the copy's value is reset to the name the Outputs bean
                // held before, so only the enabled and visible flags are taken from the model. For
                // example, with assignment Heating and an earlier name "Zone Reheat", the copy is
                // enabled but still reads "Zone Reheat".
                if(isUpdated == 0)
                {
                    BHonString newValue = (BHonString) outputs.getParam(
                            "ReheatMotorConfiguration.OutputName");
                    newValue.setValue(oldValue.getValue());
                }
            }
        }

        if(validate)
        {
            // This block is guarded by the local runValidate flag declared above in this method.
            if (runValidate != 0)
            {
                BAscotBean modParam = (BAscotBean) model.getParam(
                        "Outputs.ReheatMotorConfiguration");
                String beanRef = modParam.getBeanRef();
                if (beanRef != null)
                {
                    // The modified-parameter key is the section's bean reference plus a suffix; a
                    // reference of "R1" gives "R1_OutputName".
                    beanRef = beanRef.concat("_OutputName");

                    BModifiedParamsBean modParamsBean = null;

                    if (request != null)
                    {
                        // The tracking bean comes from the session, so keys recorded here last
                        // beyond this request.
                        modParamsBean = (BModifiedParamsBean) request.
                                        getSession().
                                        getBean("ModifiedParamsInfo");
                    }

                    if (modParamsBean != null)
                    {
                        LOG.trace(new StringBuffer("bean ref   ").
                                   append(beanRef).toString());
                        modParamsBean.addModifiedParam(beanRef);
                    }
                }//IF-beanRef != null


                // The step is flagged as modified only when there was no Outputs bean to update
                // and the field is editable; an InvalidParamException from setParam is caught and
                // ignored, so a missing flag does not stop validation.
                if( (outputs == null) && (reheatEnable.getIsEnabled()))
                {
                    BHonBoolean isStepModifiedFlag = new BHonBoolean();
                    isStepModifiedFlag.setValue(true);
                    try
                    {
                        model.setParam("Outputs.isStepModified", isStepModifiedFlag);
                    }
                    catch ( InvalidParamException ipe) { }
                }
            }

            // Runs whenever validate is true, whether or not the block above ran.
            validate(model, warningMap, request);

        }
    }

    /**
     * Sets only the enabled and visible flags of the name from the output assignment, using the
     * same CoolingOnly rule as onLoad, and leaves the name's value, the Outputs bean and the
     * modified-parameter tracking unchanged.
     */
    private final void onLoadForWizardLoad(BAscotBean model, boolean validate, BWarningMap warningMap)
    throws
    LocalizableRuntimeException, InvalidParamException,
    Exception
{
 BHonString reheatItem = model.getParamAsString(
                         "Outputs.ReheatMotorConfiguration.OutputName");

 if (model.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag()
         .equalsIgnoreCase("CoolingOnly"))
 {
   reheatItem.setIsEnabled(false);
 }
 else
 {
   reheatItem.setIsEnabled(true);
 }

 reheatItem.setIsVisible(true);

}

    /**
     * Request-driven validation for an edited name. It writes the changed bean into the device
     * model, runs validate(model, warningMap, request), records the edit in the session's
     * modified-parameter bean and returns the updated Outputs bean in the response. It returns
     * false and forwards to "failure" when any exception is thrown.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            // The device model, the warning map and the tracking bean are all session beans, so
            // this method depends on earlier steps having put them into the session.
            BAscotBean model = (BAscotBean) session.getBean("DeviceConfigBean");

            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

            // The edited value arrives as the request's "ChangedBean" and is cast to BHonString; a
            // bean of another type fails the cast and lands in the generic catch below.
            BHonString value = (BHonString)request.getBean("ChangedBean");

            // The model takes the request's object itself, while the Outputs bean below gets a
            // copy of it.
            model.setParam("Outputs.ReheatMotorConfiguration.OutputName", value);

            // Its result is returned at the end; the tracking and response steps below still run
            // first.
            boolean validationBn = validate(model, warningMap, request);


            // The Outputs bean is optional; without it the response gains no Outputs bean, and the
            // edit is still stored in the model and tracked.
            BAscotBean bean = (BAscotBean) request.getBean("Outputs");

            BAscotBean modParam = (BAscotBean) model.getParam("Outputs.ReheatMotorConfiguration");

            String beanRef = modParam.getBeanRef();
            if (beanRef != null)
            {
                // Same key scheme as in onLoad: bean reference plus "_OutputName".
                beanRef = beanRef.concat("_OutputName");

                BModifiedParamsBean modParamsBean = null;

                if (request != null)
                {
                    modParamsBean = (BModifiedParamsBean) request.getSession().
                    getBean("ModifiedParamsInfo");
                }

                if (modParamsBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").
                    append(beanRef).toString());
                    modParamsBean.addModifiedParam(beanRef);
                }
            }


            if (bean != null)
            {
                // The Outputs bean uses a path relative to itself and gets a copy of the value, so
                // later edits to either object stay separate.
                bean.setParam("ReheatMotorConfiguration.OutputName", value.newCopy());

                getResponse().addBean("Outputs", bean);
            }
            return validationBn;
        }
        catch (LocalizableRuntimeException lre)
        {
            // The lexicon key, not a resolved text, is placed in the error bean, so the UI looks
            // up the message.
            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);

            errBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errBean);

            //Display error message for this exception
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception exp)
        {
            // Any other failure, such as a missing session bean or a failed cast, is reported with
            // the exception's localized message.
            LOG.trace("In the CATCH of validate");
            exp.printStackTrace();

            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);

            errBean.setErrorMessage(exp.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errBean);

            //Display error message for this exception
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Field-change entry point: it runs onLoad with validation on.
     */
    public void onLoadDuringFieldChange(BAscotBean model, BWarningMap warningMap,
            IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoad(model, true, warningMap, request);
    }

    /**
     * Returns true for every input and does not read its arguments; onLoad and validate() both
     * rely on it.
     */
    public boolean validate(BAscotBean model, BWarningMap warningMap, IUIFwRequest request) throws
            LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {

        return true;
    }

    /**
     * Checks the reheat output name when the page unloads, where model is the Outputs bean (paths
     * have no "Outputs." prefix) and the session's DeviceConfigBean holds the full configuration.
     * Checks run in a fixed order and the first failure throws, so later checks do not run.
     */
    public void validateOnUnload(IUIFwSession session,
            BAscotBean model) throws
            LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
        // All checks depend on this being enabled; a disabled name, such as under a CoolingOnly
        // assignment, passes without any check.
        BHonString currVal = model.getParamAsString(
                "ReheatMotorConfiguration.OutputName");
        if (currVal.getIsEnabled())
        {

        BDeviceInfo devInfo  = (BDeviceInfo) session.getBean("DeviceInfo");

        BAscotBean tempCfgBean = (BAscotBean) configBean.newCopy();

        // Length limits come from the name's own facets and are read into the shared facets field.
        facets = currVal.getFacets();
        BEngineeringUnitBean displayUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        // A missing min or max facet defaults to 0, so with neither facet only an empty name
        // passes the length check, because any other length is greater than 0.
        float min = facets.getf("min", 0.0f);
        float max = facets.getf("max", 0.0f);
        // Limits are converted only when a units facet is present and is not BUnit.NULL; the
        // target unit is the DISPLAY_UNIT facet and rounding uses the precision facet, which
        // defaults to 0.
        if((facets.get("units")!=null)&&(facets.get("units") != BUnit.NULL))
          {

            min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), min);
            max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), max);
          }
         // A NaN limit turns off that side of the test. For example, with min 1, max 18 and no
         // units, a 24-character name is longer than 18 and throws
         // "Outputs.OutputName.LengthGreater" with the arguments "Reheat" and 18.
         if(((!Double.isNaN(min))&&(currVal.getValue().length() < min))||((!Double.isNaN(max))&&(currVal.getValue().length() > max)))
            throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[]{"Reheat", new Integer(18)});

        //Should not have same name for any two outputs


        if(((BHonString)model.getParam("FanMotorConfiguration.OutputName")).getIsEnabled())
        {
          // Each duplicate test is skipped when the other output's name is disabled, and it
          // compares with equalsIgnoreCase, so "Reheat" and "REHEAT" count as the same name. The
          // message names "Reheat" and the clashing value.
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("FanMotorConfiguration.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("FanMotorConfiguration.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("DamperMotorConfiguration.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("DamperMotorConfiguration.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("PeripheralHeat.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("PeripheralHeat.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("PeripheralHeat.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("AuxDigital.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("AuxDigital.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("AuxDigital.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("AuxPulseOn.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("AuxPulseOn.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("AuxPulseOn.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("AuxPulseOff.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("AuxPulseOff.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("AuxPulseOff.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("FreeDigital.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("FreeDigital.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("FreeDigital.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("FreeAnalog.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("FreeAnalog.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("FreeAnalog.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("FreePulseOn.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("FreePulseOn.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("FreePulseOn.OutputName")).getValue()});
          }
        }
        if(((BHonString)model.getParam("FreePulseOff.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)model.getParam("FreePulseOff.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Reheat", ((BHonString)model.getParam("FreePulseOff.OutputName")).getValue()});
          }
        }
        // The accessory-loop names are read from the full configuration bean instead of the
        // Outputs bean, and their error messages pass "ReheatMotorConfiguration" as the label
        // instead of "Reheat".
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
          }
        }
        // Loop1 gets the same five checks as Loop2: modulating, auxiliary and stage 1 to 3
        // outputs.
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
          }
        }
        if(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled())
        {
          if(currVal.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()))
          {
             throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"ReheatMotorConfiguration", ((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
          }
        }


        // Runs only after all length and duplicate checks pass; the character rules themselves
        // live in the parent validator.
        hasInvalidCharacters(currVal.getValue(), "Reheat");


        // Record the output name as modified when it matches the stored configuration value
        BHonString origValue = (BHonString) configBean.getParam("Outputs.ReheatMotorConfiguration.OutputName");
        if( currVal.getValue().equalsIgnoreCase( origValue.getValue() ) )
        {

                    // The bean reference is taken from the stored configuration's section, not
                    // from the model passed in.
                    BAscotBean modifiedParam = (BAscotBean) configBean.getParam("Outputs.ReheatMotorConfiguration");
                    String beanRef = modifiedParam.getBeanRef();
                    if(beanRef != null)
                    {
                            // Same key scheme as the other methods, for example "R1_OutputName"
                            // for a reference of "R1".
                            beanRef = beanRef.concat("_OutputName");

                            BModifiedParamsBean modParamsBean = null;

                            // When the session holds no tracking bean, nothing is recorded and no
                            // error is raised.
                            modParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");


                            if(modParamsBean != null)
                            {
                                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                                    modParamsBean.addModifiedParam(beanRef);
                            }
                     }
        }

        }
    }


    /**
     * Gives the shared fields known defaults, so facets is never null before validateOnUnload
     * replaces it.
     */
    private final void initialize()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Construction only resets the fields; all other state comes from the model, request and
     * session passed to each call.
     */
    public OutputNameRules()
    {
        initialize();
    }

}
