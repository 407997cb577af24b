/*
 * Sets up and checks the heating integral action parameter of a PID step in a device configuration
 * wizard. At wizard load, enableDisableWidget only makes the field visible and enables it unless
 * the flow type is FlowTracking. On a field change, onLoad applies the same rule and also picks a
 * default value from the reheat output assignment. It then copies the field into the request's Pid
 * bean, records any change in the session's modified-parameter list and calls the three-argument
 * validate. The no-argument validate stores the user's new value and reports failures through an
 * error message bean, while validateOnUnload checks the value against the facet range. The fields
 * facets, oUnit and symbol are shared state that each path overwrites from the field's facets.
 */
package com.honeywell.ascot.pid;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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
 * This class holds validation logic for heatingIntegralAction
 */
public class heatingIntegralActionRules
        extends AscotValidator
{
    /**
     * Facets of the heating integral action field as last read by whichever method ran;
     * initDefaults sets BFacets.DEFAULT so it holds a value before any method reads a field.
     */
    BFacets     facets;
    /**
     * Display unit from the DISPLAY_UNIT facet; it starts as BUnit.DEFAULT and keeps its previous
     * value whenever a field has no such facet, and validateOnUnload reads its symbol when it
     * builds a range error.
     */
    BUnit       oUnit;
    /**
     * Unit name of oUnit, set at the same points as oUnit; it starts as the empty string.
     */
    String      symbol;

    /**
     * Wizard-load entry point: it applies only the enable and visibility rules and passes no
     * warning map and no request, so no default value is chosen, nothing is tracked and no
     * validation runs.
     */
    public void enableDisableWidget(BAscotBean bean) throws
        LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Recomputes the field after another field changes. It takes a snapshot of value, enabled and
     * visible state, then applies the flow-type and reheat rules and mirrors the result into the
     * request's Pid bean. When validateAfter is set, it compares against the snapshot to decide
     * whether the change must be recorded.
     */
    private final void onLoad(BAscotBean bean, boolean validateAfter, BWarningMap warningMap, IUIFwRequest aRequest)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        int             limitsChgFlag = 0;
        // Stays null unless the request carries a "Pid" bean; that null later decides whether the
        // step's isStepModified flag is set.
        BAscotBean      Pid = null;
        BHonInteger     oldPidBean = null; // for when Pid Bean touched in request


        // The field is reached through a dotted path on the device configuration bean, so the
        // setters below change the configuration's own parameter.
        BHonInteger field = bean.getParamAsInteger("Pid.heatingIntegralAction");

        if (aRequest != null && aRequest.getBean("Pid") != null)
        {
            Pid = (BAscotBean) aRequest.getBean("Pid");
            // Holds the Pid bean's value from before this call, so it can be restored when no
            // reheat rule picks a default.
            oldPidBean = Pid.getParamAsInteger("heatingIntegralAction");
        }

        // Refreshes the shared facets, oUnit and symbol; oUnit and symbol stay unchanged when the
        // field has no DISPLAY_UNIT facet.
        facets = field.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        int initVal = 0;
        boolean initEnabled = false;
        boolean initVisible = false;


        IUIFwSession session = aRequest.getSession();
        BDeviceInfo du = (BDeviceInfo) session.getBean("DeviceInfo");
        BUnit initUnit = null;

        initUnit = (BUnit) field.getFacets().get("units");

        // Snapshot taken before any rule runs; the change test after the rules compares against
        // these three values.
        initVal = field.getValue();
        initEnabled = field.getIsEnabled();
        initVisible = field.getIsVisible();

        // Becomes 1 only when one of the six reheat assignments below matches; 0 means the value
        // was left as the user set it.
        int optionSwitch = 0;

        // The tag is compared without regard to case, and any flow type other than FlowTracking
        // enables the field.
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
        {
            field.setIsEnabled(false);
        } else
        {
            field.setIsEnabled(true);
        }

        // The default integral action value depends on the reheat output type.

        // One Stage Reheat
        if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("OneStageReheat"))
        {
            // Each matching branch overwrites the current value with its default. For example,
            // OneStageReheat gives 3100.
            field.setValue(3100);
            // Here optionSwitch is still 0 when tested, because only these branches set it, so
            // this simply marks that a default was applied.
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // Two Stage Reheat
        else if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("TwoStageReheat"))
        {
            // With TwoStageReheat the first test fails and this branch sets 2500; an assignment
            // matching none of the six tags leaves both the value and optionSwitch unchanged.
            field.setValue(2500);
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // Three Stage Reheat
        else if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ThreeStageReheat"))
        {
            // ThreeStageReheat gets the lowest default, 1650.
            field.setValue(1650);
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // Analog Reheat
        else if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogReheat"))
        {
            // Analog, PWM and float reheat all share the default 2400.
            field.setValue(2400);
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // PWM Reheat
        else if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat"))
        {
            field.setValue(2400);
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // Float Reheat
        else if (bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatReheat"))
        {
            field.setValue(2400);
            if(optionSwitch==0   ) optionSwitch = 1;
        }

        // The field is shown whatever the flow type or reheat assignment; only its enabled state
        // varies.
        field.setIsVisible(true);
        if (aRequest != null && aRequest.getBean("Pid") != null)
        {
            Pid = (BAscotBean) aRequest.getBean("Pid");
            // The Pid bean receives the result of field.newCopy() rather than the configuration's
            // field object itself.
            Pid.setParam("heatingIntegralAction",
                field.newCopy());
            // When no reheat rule applied, the stored copy gets back the value the Pid bean held
            // before. This way only the enabled and visible state flows into it from the
            // configuration.
            if(optionSwitch==0   ) ( (BHonInteger)
                Pid.getParam("heatingIntegralAction")).setValue(oldPidBean.getValue());
        }
        if (validateAfter)
        {
            // Because && binds tighter than ||, a different units facet object always counts as a
            // change. A new value counts only while the field is enabled, and enabled or visible
            // state counts only when it turned on. For example, 2000 becoming 2500 sets the flag
            // when enabled, but not under FlowTracking unless the unit changed.
            if( (( BUnit)field.getFacets().get("units") != initUnit || initVal != field.getValue() && field.getIsEnabled())
                || (initEnabled != field.getIsEnabled() && field.getIsEnabled())
                || (initVisible != field.getIsVisible() && field.getIsVisible()))
            {
                limitsChgFlag = 1;
                LOG.trace("fieldName heatingIntegralAction" + " initVal " + initVal + " newVal " + field.getValue() + " oldEnabled " + initEnabled + " newEnabled: " + field.getIsEnabled());
            }

            // Record the change and mark the step as modified
            if (limitsChgFlag == 1)
            {

                // The step's bean reference plus the suffix "_heatingIntegralAction" forms the key
                // added to the session's ModifiedParamsInfo. A null reference or a missing
                // ModifiedParamsInfo skips the recording.
                BAscotBean PidBean =  (BAscotBean)bean.getParam("Pid");
                String beanRef = PidBean.getBeanRef();
                if( beanRef != null   )
                {
                    beanRef = beanRef.concat("_"+"heatingIntegralAction");
                    BModifiedParamsBean modifiedParamsBean =  null;
                    if ( aRequest  != null  )
                    modifiedParamsBean = (BModifiedParamsBean)aRequest.getSession().getBean("ModifiedParamsInfo");
                    if  (  modifiedParamsBean != null  )
                    {
                    LOG.trace("bean ref   "  +  beanRef);
                    modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }

                // Only when the request carried no Pid bean and the field is enabled is
                // Pid.isStepModified set to true. An InvalidParamException from that set is
                // swallowed, so validation below still runs.
                if ((Pid == null) && field.getIsEnabled() == true)
                {
                    BHonBoolean stepModifiedBean = new BHonBoolean();

                    stepModifiedBean.setValue(true);
                    try
                    {
                        bean.setParam("Pid.isStepModified", stepModifiedBean);
                    } catch (InvalidParamException e)
                    {
                    }

                }

            }
            // Runs only on the validateAfter path, after change tracking, with the caller's
            // warning map and request.
            validate(bean, warningMap, aRequest);
        }

    }

    /**
     * Wizard-load variant of onLoad. It refreshes the shared unit fields, applies the FlowTracking
     * enable rule and makes the field visible, but leaves the value alone and touches no Pid bean
     * or tracking.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean validateAfter, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonInteger field = bean.getParamAsInteger(
            "Pid.heatingIntegralAction");
        facets = field.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }


        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
        {
            field.setIsEnabled(false);
        } else
        {
            field.setIsEnabled(true);
        }
        field.setIsVisible(true);
    }

    /**
     * Handles a direct edit of this field. It stores the request's changed bean into the
     * configuration, validates it, records the parameter as modified and echoes the value in the
     * response. Any exception turns into an error message bean, a "failure" forward and a false
     * result.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) session.getBean(
                "DeviceConfigBean");

            //warning messages
            BWarningMap warningMap = (BWarningMap) session.getBean(
                "warningMap");

            // The request's "ChangedBean" holds the user's new value. It is stored into the
            // configuration before validation so the three-argument validate sees it.
            BHonInteger heatingIntegralAction = (BHonInteger) request.getBean(
                "ChangedBean");
            deviceConfigBean.setParam("Pid.heatingIntegralAction",
                                      heatingIntegralAction);

            // The three-argument validate defined in this class returns true, so with it a false
            // result comes only from the exception handlers.
            boolean isValid = validate(deviceConfigBean, warningMap, request);

            BAscotBean bean = (BAscotBean) request.getBean("Pid");

            BAscotBean Pid =  (BAscotBean)deviceConfigBean.getParam("Pid");
            // Same key scheme as in onLoad: bean reference plus "_heatingIntegralAction".
            // Recording is skipped when the reference or ModifiedParamsInfo is null.
            String beanRef = Pid.getBeanRef();
            if( beanRef != null   )
            {
                beanRef = beanRef.concat("_"+"heatingIntegralAction");
                BModifiedParamsBean modifiedParamsBean =  null;
                if ( request  != null  )
                modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                if  (  modifiedParamsBean != null  )
                {
                LOG.trace("bean ref   "  +  beanRef);
                modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // When the request carries a Pid bean, it gets the result of newCopy() on the new
            // value and is sent back in the response under "Pid".
            if (bean != null)
            {
                bean.setParam("heatingIntegralAction",
                              heatingIntegralAction.newCopy());
                this.getResponse().addBean("Pid", bean);
            }
            return isValid;
        } catch (LocalizableRuntimeException ex)
        {
            // A localizable exception reports its lexicon key rather than message text, so the UI
            // can look up the localized wording.
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(ex.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", msgBean);
            this.getResponse().setForward("failure");
            return false;
        } catch (Exception ex)
        {
            // Other exceptions print their stack trace and report getLocalizedMessage() with the
            // same error bean and "failure" forward.
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(ex.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", msgBean);
            this.getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Default implementation of onLoadDuringFieldChange(); calls onLoad()
     *
     * @param bean     - <dt><b>bean:</b><dd>Device configuration AscotBean
     * @param warningMap - <dt><b>warningMap:</b><dd>BWarningMap
     * @param aRequest - <dt><b>aRequest:</b><dd>IUIFwRequest
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest aRequest)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Field-change path: onLoad with validateAfter set, so rules, Pid mirroring, change
        // tracking and validation all run in that order.
        onLoad(bean, true, warningMap, aRequest);

    }


    /**
     * Per-field hook for onLoad and the no-argument validate; it performs no checks here and
     * returns true. Range checking happens in validateOnUnload.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest aRequest) throws
        LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;

    }

    /**
     * Checks the step's edited value, read from flowControlBean, against its min and max facets
     * when the step is left. It throws LocalizableRuntimeException with key
     * Pid.heatingIntegralAction.NotWithinRange when the value is outside. If the value or units
     * facet differs from the configuration's stored parameter, the parameter is recorded as
     * modified.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean flowControlBean) throws
        LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean deviceConfigBean = (BAscotBean) session.getBean(
            "DeviceConfigBean");

        BHonInteger config_heatingIntegralActionBean = flowControlBean.getParamAsInteger(
            "heatingIntegralAction");
        // A disabled field, as under FlowTracking, skips both the range check and change tracking.
        if (config_heatingIntegralActionBean.getIsEnabled())
        {
            BDeviceInfo du = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean tempBean1 = (BAscotBean) deviceConfigBean.newCopy();

            facets = config_heatingIntegralActionBean.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)
                                session.getBean("EngineeringUnitBean");
            // Missing min or max facets default to 0. With neither facet present, 0 passes and a
            // value such as 5 fails the max test.
            float min = facets.getf("min", 0);
            float max = facets.getf("max", 0);

            // The limits are converted from storage units into display units at the precision
            // facet. This happens only when a units facet exists and is not BUnit.NULL; otherwise
            // the raw limits are compared.
            if ((facets.get("units") != null) && (facets.get("units") !=
                                                  BUnit.NULL))
            {

                min = (float) UnitsConverterUtility.convertTo(
                    (javax.baja.units.BUnit) facets.get("units"),
                    (javax.baja.units.BUnit) facets.get("DISPLAY_UNIT"),
                    facets.geti("precision", 0), min);
                max = (float) UnitsConverterUtility.convertTo(
                    (javax.baja.units.BUnit) facets.get("units"),
                    (javax.baja.units.BUnit) facets.get("DISPLAY_UNIT"),
                    facets.geti("precision", 0), max);
            }
            facets = config_heatingIntegralActionBean.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }

            // The message arguments are min, max and unit symbol. With precision 0 the limits are
            // truncated to integers, so 1000.0 shows as "1000". Otherwise each limit goes through
            // UnitsConverterUtility.adjustPrecision with the precision facet.
            if (config_heatingIntegralActionBean.getValue() < min)
            {
                // A display symbol whose text is "null" in any case is treated as no unit, and the
                // message then gets an empty string in its place.
                if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                    throw new LocalizableRuntimeException(
                        "error",
                        "Pid.heatingIntegralAction.NotWithinRange",
                        new Object[]
                        {(facets.geti("precision", 0) == 0) ?
                        new Integer((int) min).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                        (facets.geti("precision", 0) == 0) ?
                        new Integer((int) max).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                        oUnit.getSymbol()}
                    );
                throw new LocalizableRuntimeException(
                    "error",
                    "Pid.heatingIntegralAction.NotWithinRange",
                    new Object[]
                    {(facets.geti("precision", 0) == 0) ?
                    new Integer((int) min).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ?
                    new Integer((int) max).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                    ""}
                    );
            }
            // Same message and argument formatting as the lower-bound case, for a value above the
            // converted max.
            if (config_heatingIntegralActionBean.getValue() > max)
            {
                if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                    throw new LocalizableRuntimeException(
                        "error",
                        "Pid.heatingIntegralAction.NotWithinRange",
                        new Object[]
                        {(facets.geti("precision", 0) == 0) ?
                        new Integer((int) min).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                        (facets.geti("precision", 0) == 0) ?
                        new Integer((int) max).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                        oUnit.getSymbol()}
                    );
                throw new LocalizableRuntimeException(
                    "error",
                    "Pid.heatingIntegralAction.NotWithinRange",
                    new Object[]
                    {(facets.geti("precision", 0) == 0) ?
                    new Integer((int) min).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ?
                    new Integer((int) max).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                    ""}
                    );
            }

            if (config_heatingIntegralActionBean.getValue() < min)
            {
                if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                    throw new LocalizableRuntimeException(
                        "error",
                        "Pid.heatingIntegralAction.NotWithinRange",
                        new Object[]
                        {(facets.geti("precision", 0) == 0) ?
                        new Integer((int) min).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                        (facets.geti("precision", 0) == 0) ?
                        new Integer((int) max).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                        oUnit.getSymbol()}
                    );
                throw new LocalizableRuntimeException(
                    "error",
                    "Pid.heatingIntegralAction.NotWithinRange",
                    new Object[]
                    {(facets.geti("precision", 0) == 0) ?
                    new Integer((int) min).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ?
                    new Integer((int) max).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                    ""}
                    );
            }
            if (config_heatingIntegralActionBean.getValue() > max)
            {
                if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                    throw new LocalizableRuntimeException(
                        "error",
                        "Pid.heatingIntegralAction.NotWithinRange",
                        new Object[]
                        {(facets.geti("precision", 0) == 0) ?
                        new Integer((int) min).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                        (facets.geti("precision", 0) == 0) ?
                        new Integer((int) max).toString() :
                        new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                        oUnit.getSymbol()}
                    );
                throw new LocalizableRuntimeException(
                    "error",
                    "Pid.heatingIntegralAction.NotWithinRange",
                    new Object[]
                    {(facets.geti("precision", 0) == 0) ?
                    new Integer((int) min).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(min)),
                    facets.geti("precision", 0))).toString(),
                    (facets.geti("precision", 0) == 0) ?
                    new Integer((int) max).toString() :
                    new Double(UnitsConverterUtility.adjustPrecision(Double.
                    parseDouble(Float.toString(max)),
                    facets.geti("precision", 0))).toString(),
                    ""}
                    );
            }
            // The configuration still holds the value stored before this step, so comparing with
            // it shows whether the user changed the parameter. Units facets are compared by
            // reference.
            BHonInteger oldVal = (BHonInteger) deviceConfigBean.getParam(
                "Pid.heatingIntegralAction");
            if ((((javax.baja.units.BUnit) oldVal.getFacets().get("units")) !=
                 ((javax.baja.units.BUnit) config_heatingIntegralActionBean.
                  getFacets().get("units")))
                || (config_heatingIntegralActionBean.getValue() != oldVal.getValue()))
            {
                // Recorded under the same key scheme as in onLoad and the no-argument validate,
                // using the session passed in.
                BAscotBean PidBean =  (BAscotBean)deviceConfigBean.getParam("Pid");
                String beanRef = PidBean.getBeanRef();
                if( beanRef != null   )
                {
                    beanRef = beanRef.concat("_"+"heatingIntegralAction");
                    BModifiedParamsBean modifiedParamsBean =  null;
                    modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    if  (  modifiedParamsBean != null  )
                    {
                    LOG.trace("bean ref   "  +  beanRef);
                    modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }
    /**
     * Gives the shared fields non-null starting values; the constructor calls it so every method
     * finds them set.
     */
    private final void initDefaults()
    {

        facets = BFacets.DEFAULT;

        oUnit = BUnit.DEFAULT;

        symbol = "";

    }

    /**
     * Only initialises the shared facet and unit fields; the rule logic runs later through the
     * wizard's calls.
     */
    public heatingIntegralActionRules()
    {
        initDefaults();

    }

}
