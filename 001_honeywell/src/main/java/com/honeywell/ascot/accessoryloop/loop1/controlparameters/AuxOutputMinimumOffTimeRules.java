/*
 * Decides whether the loop 1 aux output minimum off time can be edited, and checks its value. The
 * field is enabled unless the aux output assignment tag is Undefined, and it is always made
 * visible. The wizard-load path only sets these flags. The field-change path also mirrors the
 * field into the request's AccessoryLoop bean, records a modified-parameter reference in the
 * session and calls the three-argument validate. The no-argument validate writes the request's
 * changed value into the session's device configuration and reports errors with a failure forward.
 * validateOnUnload rejects an enabled value outside the facet range converted to the display unit.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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
 * AuxOutputMinimumOffTime business rules: enables/disables and validates the
 * AuxOutputMinimumOffTime parameter of AccessoryLoop/ControlParameters.
 */

public class AuxOutputMinimumOffTimeRules extends AscotValidator {

    /**
     * Facets of the field read by the last load or unload call. Each of those calls overwrites it,
     * so its value depends on which method ran most recently on this instance.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet. When a field has no such facet, this keeps
     * the unit from an earlier call, or BUnit.DEFAULT from initialize, and validateOnUnload then
     * uses that unit's symbol in its range messages.
     */
    BUnit oUnit;
    /**
     * Name of the display unit, refreshed together with oUnit whenever a DISPLAY_UNIT facet is
     * present.
     */
    String symbol;

    /**
     * Enables or disables the AuxOutputMinimumOffTime parameter depending on the
     * aux output assignment.
     *
     * @param ipdftParam : Default param bean for this loop.
     * @throws LocalizableRuntimeException LocalizableRuntimeException
     * @throws InvalidParamException       InvalidParamException
     * @throws Exception                   Exception
     */
    public void enableDisableWidget(final BAscotBean ipdftParam)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Delegates to the wizard-load variant with no field change and no warning map. This only
        // sets the enabled and visible flags: nothing is copied into a request bean, nothing is
        // recorded as modified, and nothing is validated.
        onLoadForWizardLoad(ipdftParam, false, null);
    }

    /**
     * Updates the enabled/visible state of the parameter, copies it to the request's
     * AccessoryLoop bean and, on field change, records the modification and validates.
     *
     * @param ipdftParam Asset bean whose param values are used to make some other parameters
     *                   disabled/enabled.
     * @throws LocalizableRuntimeException LocalizableRuntimeException
     * @throws InvalidParamException       InvalidParamException
     * @throws Exception                   Exception
     */
    private final void onLoad(BAscotBean ipdftParam, boolean onFieldChange, BWarningMap warningMap,
                              IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

        BAscotBean changedBean = null;
        BHonInteger newCopy = null;

        // The field is read from the device-level bean by its full path. The request's
        // AccessoryLoop bean is addressed below by the shorter path under AccessoryLoop.
        BHonInteger fieldValue =
                ipdftParam.getParamAsInteger(
                        "AccessoryLoop.Loop1.ControlParameters.AuxOutputMinimumOffTime");

        // The request may be null, and its AccessoryLoop bean may be absent. In either case no
        // request copy exists, and changedBean stays null, which later decides whether the
        // step-modified flag is set.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            changedBean = (BAscotBean) request.getBean("AccessoryLoop");
            newCopy = changedBean.getParamAsInteger("Loop1.ControlParameters.AuxOutputMinimumOffTime");
        }

        // Caches the facets and the display unit in the shared fields, the same way the
        // wizard-load and unload methods do.
        facets = fieldValue.getFacets();

        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

        boolean copyChangedDoubleBean = false;
        BDeviceInfo deviceInfoBean = request != null
                ? (BDeviceInfo) request.getSession().getBean("DeviceInfo") : null;

        boolean enabledChanged = false;
        boolean changedValue = false;
        boolean changedOffOrDefault = false;
        boolean oldAccessoriesExist = false;
        // Captured before the flags change so the field-change test below can detect a different
        // units facet. The comparison is by reference, not by equality.
        BUnit oldUnits = (BUnit) fieldValue.getFacets().get("units");

        // Snapshot of value, enabled and visible, compared after the flags are recomputed. For
        // example, if the field was disabled and the assignment is no longer Undefined,
        // initEnabled false against enabled true marks the field as changed.
        int initValue = fieldValue.getValue();
        boolean initEnabled = fieldValue.getIsEnabled();
        boolean initVisible = fieldValue.getIsVisible();

        String outputAssignmment = ipdftParam.getParamAsEnum(
                "AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag();

        // The tag match ignores case, so "undefined" also disables the field. Any other tag
        // enables it.
        if (outputAssignmment.equalsIgnoreCase("Undefined")) {

            //No aux output assigned: disable the field
            fieldValue.setIsEnabled(false);
        } else {
            fieldValue.setIsEnabled(true);
        }

        // Visibility does not depend on the assignment: the field stays visible even when
        // disabled.
        fieldValue.setIsVisible(true);
        // Puts the field with its new enabled and visible state into the request's AccessoryLoop
        // bean. This uses the same condition under which newCopy was read above.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            changedBean = (BAscotBean) request.getBean("AccessoryLoop");
            changedBean.setParam("Loop1.ControlParameters.AuxOutputMinimumOffTime", fieldValue.newCopy());

            // changedValue is never set to true in this method, so this branch runs every time.
            // The value read from the request bean before the overwrite is written back, so the
            // request bean keeps its pending value and takes its flags from fieldValue.
            if (!changedValue) {
                ((BHonInteger) changedBean.getParam("Loop1.ControlParameters.AuxOutputMinimumOffTime")).setValue(
                        newCopy.getValue());
            }
        }

        // On a plain load, nothing is recorded or validated. Only a field change does that work.
        if (onFieldChange) {

            // Counts as changed when the units facet is a different object, or when the value,
            // enabled or visible state differs and the field is now enabled or visible. Becoming
            // disabled or hidden on its own does not count.
            if (((BUnit) fieldValue.getFacets().get("units") != oldUnits) ||
                    (initValue != fieldValue.getValue() && fieldValue.getIsEnabled()) ||
                    (initEnabled != fieldValue.getIsEnabled() && fieldValue.getIsEnabled()) ||
                    (initVisible != fieldValue.getIsVisible() && fieldValue.getIsVisible())) {

                copyChangedDoubleBean = true;

                LOG.trace(new StringBuffer("fieldName ").append("AuxOutputMinimumOffTime").
                        append(" ").append("initVal ").append(initValue).append(" ").
                        append("newVal ").append(fieldValue.getValue()).append(" ").
                        append("oldEnabled ").append(initEnabled).append(" ").
                        append("newEnabled: ").append(fieldValue.getIsEnabled()).toString());
            }

            if (copyChangedDoubleBean || changedOffOrDefault) {

                // The modified-parameter reference is the ControlParameters bean reference plus
                // the suffix. For example, a bean reference "CP1" gives
                // "CP1_AuxOutputMinimumOffTime". A null reference skips recording altogether.
                String loopBeanRef = ((BAscotBean) ipdftParam.getParam(
                        "AccessoryLoop.Loop1.ControlParameters")).getBeanRef();

                if (loopBeanRef != null) {
                    String beanRef = loopBeanRef.concat("_AuxOutputMinimumOffTime");
                    BModifiedParamsBean modifiedParamsBean = null;

                    // Without a request there is no session to reach, so the modified-parameters
                    // bean stays null and nothing is recorded.
                    if (request != null) {
                        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }

                    if (modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }

                // The step-modified flag is set on the device bean only when there is no
                // AccessoryLoop request bean and the field is enabled.
                if (changedBean == null && fieldValue.getIsEnabled()) {
                    final BHonBoolean bhb = new BHonBoolean();
                    bhb.setValue(true);

                    // If the bean has no isStepModified parameter, the InvalidParamException is
                    // swallowed so the field change still reaches validation.
                    try {
                        ipdftParam.setParam("AccessoryLoop.isStepModified", bhb);
                    } catch (final InvalidParamException ipe) {
                        // the step-modified flag is optional
                    }
                }
            }

            // Runs on every field change, whether or not a change was detected above. The shown
            // overload returns true, and its result is ignored here.
            validate(ipdftParam, warningMap, request);
        }

    }

    /**
     * Wizard-load counterpart of onLoad. It refreshes the shared facet and unit fields and sets
     * the enabled and visible flags on the device bean's field. It does not use onFieldChange,
     * warningMap or any request state.
     */
    private final void onLoadForWizardLoad(BAscotBean ipdftParam, boolean onFieldChange, BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {


        BHonInteger fieldValue =
                ipdftParam.getParamAsInteger(
                        "AccessoryLoop.Loop1.ControlParameters.AuxOutputMinimumOffTime");


        // Same facet and display-unit caching as the field-change path, so later unload checks see
        // this field's unit.
        facets = fieldValue.getFacets();

        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }


        String outputAssignmment = ipdftParam.getParamAsEnum(
                "AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag();

        // Same rule as the field-change path: an Undefined assignment tag, in any letter case,
        // disables the field, and any other tag enables it.
        if (outputAssignmment.equalsIgnoreCase("Undefined")) {

            //No aux output assigned: disable the field
            fieldValue.setIsEnabled(false);
        } else {
            fieldValue.setIsEnabled(true);
        }

        // The field is always left visible, even when disabled.
        fieldValue.setIsVisible(true);

    }

    /**
     * Applies the changed value from the request to the device configuration, validates it,
     * records the modification and copies the value to the AccessoryLoop bean.
     * On error an error message bean is added and the response is forwarded to "failure".
     *
     * @return result of the validation, false on error
     */
    public boolean validate() {
        // Every failure in this request flow is turned into an error message bean and a "failure"
        // forward, never rethrown.
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            // The session must hold DeviceConfigBean and the request must hold ChangedBean as a
            // BHonInteger. Otherwise the cast or a null dereference throws, and the generic catch
            // below reports it.
            BAscotBean controlParam = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonInteger changedValue = (BHonInteger) request.getBean("ChangedBean");
            // The changed value is written into the device configuration before validation, so the
            // three-argument validate sees the new value rather than the old one.
            controlParam.setParam("AccessoryLoop.Loop1.ControlParameters.AuxOutputMinimumOffTime", changedValue);

            // The shown three-argument validate always returns true, so an error can only reach
            // the caller as an exception.
            boolean isValid = validate(controlParam, warningMap, request);

            BAscotBean changedBean = (BAscotBean) request.getBean("AccessoryLoop");
            String loopBeanRef = ((BAscotBean) controlParam.getParam(
                    "AccessoryLoop.Loop1.ControlParameters")).getBeanRef();

            // Records the parameter as modified after validation, using the same ControlParameters
            // reference plus suffix as onLoad.
            if (loopBeanRef != null) {
                String beanRef = loopBeanRef.concat("_AuxOutputMinimumOffTime");
                BModifiedParamsBean modifiedParamsBean = null;

                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (modifiedParamsBean != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }

            // When the request has an AccessoryLoop bean, it gets a fresh entry built from the
            // changed value and is added to the response under the same name, so the response
            // carries the updated bean.
            if (changedBean != null) {
                changedBean.setParam("Loop1.ControlParameters.AuxOutputMinimumOffTime", changedValue.newCopy());
                getResponse().addBean("AccessoryLoop", changedBean);
            }

            return isValid;
        } catch (LocalizableRuntimeException lre) {
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Runs the load logic for a field change and validates afterwards.
     *
     * @throws LocalizableRuntimeException LocalizableRuntimeException
     * @throws InvalidParamException       InvalidParamException
     * @throws Exception                   Exception
     */
    public void onLoadDuringFieldChange(final BAscotBean ipdftParam, final BWarningMap ipwarningMap,
                                        IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Same as the wizard-load path but with the field-change flag set, so the request copy,
        // the change recording and validation all run.
        onLoad(ipdftParam, true, ipwarningMap, request);
    }

    /**
     * Validates inter-parameter dependencies; this parameter has none, so it is always valid.
     *
     * @throws LocalizableRuntimeException LocalizableRuntimeException
     * @throws InvalidParamException       InvalidParamException
     * @throws Exception                   Exception
     */
    public boolean validate(final BAscotBean ipdftParam, final BWarningMap ipwarningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        // Always true: this parameter has no checks against other parameters. Range errors come
        // only from validateOnUnload, which throws.
        boolean isValid = true;
        return isValid;
    }

    /**
     * validateOnUnload
     * Checks that the enabled value lies within the facet range (in display units)
     * and records the parameter as modified if it differs from the device configuration.
     *
     * @throws LocalizableRuntimeException LocalizableRuntimeException
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean ipdftParam)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // The session's device configuration is the baseline that the edited value is compared
        // against when deciding whether to record a modification.
        BAscotBean controlParam = (BAscotBean) session.getBean("DeviceConfigBean");

        // Uses the path under AccessoryLoop, so ipdftParam is expected to be the
        // AccessoryLoop-level bean, not the device-level bean used elsewhere.
        final BHonInteger fieldValue =
                ipdftParam.getParamAsInteger("Loop1.ControlParameters.AuxOutputMinimumOffTime");

        // A disabled field skips every range check and is never recorded as modified, whatever its
        // value.
        if (fieldValue.getIsEnabled()) {

            final BDeviceInfo deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");

            final BAscotBean accBean = (BAscotBean) controlParam.newCopy();
            facets = fieldValue.getFacets();

            final BEngineeringUnitBean engUnitBean =
                    (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            // A missing min or max facet defaults to 0. With neither facet present, any value
            // above 0 fails: a value of 5 meets maxVal 0 and throws.
            float minVal = facets.getf("min", 0.0f);
            float maxVal = facets.getf("max", 0.0f);

            // The bounds are converted from the stored units to the display unit, at the facet
            // precision, only when a real units facet is present. Otherwise the raw facet bounds
            // are compared.
            if ((facets.get("units")) != null && (facets.get("units")) != BUnit.NULL) {
                minVal = (float) UnitsConverterUtility.convertTo(((BUnit) (facets.get("units"))), (BUnit) (facets.get
                                ("DISPLAY_UNIT")),
                        facets.geti("precision", 0), minVal);

                maxVal = (float) UnitsConverterUtility.convertTo(((BUnit) (facets.get("units"))), (BUnit) (facets.get
                                ("DISPLAY_UNIT")),
                        facets.geti("precision", 0), maxVal);
            }

            // The facets are read again so that oUnit and symbol reflect this field's display unit
            // before the messages are built.
            facets = fieldValue.getFacets();

            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }

            // The int value is widened to float for the comparison. A value of 4 against minVal
            // 5.0 throws NotWithinRange with min, max and unit arguments.
            if (fieldValue.getValue() < minVal) {
                // When the unit symbol is the text "null", the unit argument is passed as an empty
                // string.
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    // At precision 0, the bounds are cast to int, which truncates, so 10.7 appears
                    // as "10". Otherwise each bound goes through Float.toString and then
                    // Double.parseDouble before adjustPrecision, so 0.1f becomes 0.1 and not the
                    // widened 0.10000000149011612.
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0) ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(),
                                    ""});
                } else {
                    // Same message, with the display unit's symbol as the third argument.
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0)
                                            ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(), oUnit.getSymbol()});
                }
            }

            // The upper bound check works the same way. For example, a value of 700 against maxVal
            // 600.0 throws the same NotWithinRange message with the same arguments.
            if (fieldValue.getValue() > maxVal) {
                // Here too a symbol of "null" gives an empty unit argument.
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0) ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(),
                                    ""});
                } else {
                    // Same message, with the unit symbol as the third argument.
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0)
                                            ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(), oUnit.getSymbol()});
                }
            }

            if (fieldValue.getValue() < minVal) {
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0) ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(),
                                    ""});
                } else {
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0)
                                            ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(), oUnit.getSymbol()});
                }
            }

            if (fieldValue.getValue() > maxVal) {
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0) ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(),
                                    ""});
                } else {
                    throw new LocalizableRuntimeException("error",
                            "ControlParameters.AuxOutputMinimumOffTime" + ".NotWithinRange",
                            new Object[]{(facets.geti("precision", 0) == 0) ?
                                    (new Integer((int) minVal)).toString() :
                                    (new Double(UnitsConverterUtility
                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                    facets.geti("precision", 0))))
                                            .toString(),
                                    (facets.geti("precision", 0) == 0)
                                            ?
                                            (new Integer((int) maxVal)).toString() :
                                            (new Double(UnitsConverterUtility
                                                    .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                            facets.geti("precision", 0))))
                                                    .toString(), oUnit.getSymbol()});
                }
            }

            // The value stored in the device configuration is what the edited field is compared
            // against.
            BHonInteger param = (BHonInteger) controlParam
                    .getParam("AccessoryLoop.Loop1.ControlParameters.AuxOutputMinimumOffTime");

            // Units are compared by reference and values as ints. A difference in either one
            // records the parameter as modified.
            if ((BUnit) param.getFacets().get("units") != (BUnit) fieldValue.getFacets().get("units") ||
                    fieldValue.getValue() != param.getValue()) {
                BAscotBean loopBean = (BAscotBean) controlParam.getParam("AccessoryLoop.Loop1.ControlParameters");
                String loopBeanRef = loopBean.getBeanRef();
                // With a null bean reference nothing is recorded, and no error is raised.
                if (loopBeanRef != null) {
                    String beanRef = loopBeanRef.concat("_AuxOutputMinimumOffTime");
                    BModifiedParamsBean modifiedParamsBean =
                            (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

                    // A session without ModifiedParamsInfo skips recording silently.
                    if (modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }

            }
        }
    }

    /**
     * initialize the value.
     */
    private final void initialize() {
        // Gives the shared fields non-null starting values. oUnit starts as BUnit.DEFAULT until a
        // DISPLAY_UNIT facet replaces it.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    {
        // This instance initializer runs before the constructor body, so every new instance starts
        // with these defaults.
        initialize();
    }

    /**
     * CONSTRUCTOR.
     */
    public AuxOutputMinimumOffTimeRules() {

    }

}
