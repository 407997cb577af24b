/*
 * Applies the enable, visibility and range rules for the Morning Warmup control parameter of a
 * device configuration. The field is disabled when the configured flow type is FlowTracking, is
 * otherwise enabled, and is always made visible. onLoad also compares the field with a snapshot
 * taken before these rules ran and, on a change, records it in the session's modified-parameter
 * list. validate() takes the edited value from the request, stores it in the device configuration
 * and mirrors it into the request's ControlParameters bean, turning any exception into an error
 * bean and a "failure" forward. validateOnUnload checks an enabled value against its min/max
 * facets, converted to the display unit, and against the Maximum parameter, then records it as
 * modified if its value or unit differs from the stored one; facets, oUnit and symbol are scratch
 * fields that each of these methods overwrites.
 */
package com.honeywell.ascot.controlparameters;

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
 * MorningWarmupRules Class
 *
 * Holds the business rules for Morning Warmup field
 */
public class MorningWarmupRules extends AscotValidator
{
    /**
     * Facets of the Morning Warmup parameter read most recently; each load or unload call replaces
     * them, so they are not kept per request.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet. When a later parameter has no such facet,
     * this keeps the unit from an earlier call, or BUnit.DEFAULT if none was ever found, and
     * validateOnUnload puts its symbol into range messages.
     */
    BUnit oUnit;
    /**
     * Name of the display unit, refreshed together with oUnit.
     */
    String symbol;

    /**
     * Seeds the shared fields so that oUnit is non-null before any facets are read.
     */
    private final void initialize()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public MorningWarmupRules()
    {
        initialize();
    }

    /**
     * Applies only the enable and visible rules, with no request, comparison, modified-tracking or
     * validation, so it can run where no UI request exists.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException,
    Exception
    {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * Refreshes the Morning Warmup field state and records it as modified when it changes
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean isChanged, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
        // Stays null unless the request carries a ControlParameters bean; later code treats null
        // as a load without that bean.
        BAscotBean controlParamsSessionBean = null;

        BHonFloat originalMorningWarmup = null;

        // This object is updated in place below, so the flags set here become part of the device
        // configuration.
        BHonFloat newMorningWarmup = deviceConfigBean.getParamAsFloat("ControlParameters.MorningWarmup");
        // The value in the request's ControlParameters bean is read before any rule runs, so it
        // can be written back after the flags are copied over.
        if (request != null && request.getBean("ControlParameters") != null) {
            controlParamsSessionBean = (BAscotBean) request.getBean("ControlParameters");
            originalMorningWarmup = controlParamsSessionBean.getParamAsFloat("MorningWarmup");
        }

        // DISPLAY_UNIT is optional; without it oUnit and symbol keep whatever an earlier call
        // stored.
        facets = (newMorningWarmup).getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = ((BUnit) facets.get("DISPLAY_UNIT"));
            symbol = oUnit.getUnitName();
        }

        boolean isNotAvailable = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean hasChanged = false;

        BUnit previousUnit = null;
        float previousValue = 0.0F;
        boolean previousEnableValue = false;
        boolean previousVisibleValue = false;

        // Unit, value and flags are saved before the rules run, and the code further down uses
        // this snapshot to decide whether anything changed.
        previousUnit = (BUnit) (newMorningWarmup.getFacets()).get("units");
        previousValue = newMorningWarmup.getValue();
        previousEnableValue = newMorningWarmup.getIsEnabled();
        previousVisibleValue = newMorningWarmup.getIsVisible();
        // The flow type tag is matched case-insensitively, so "FlowTracking" and "flowtracking"
        // both disable the field; any other tag enables it.
        if ((deviceConfigBean.getParamAsEnum("Configuration.FlowType")).getValue().getTag().equalsIgnoreCase(new String("FlowTracking")))
            newMorningWarmup.setIsEnabled (false);
        else
            newMorningWarmup.setIsEnabled (true);
        // Visibility does not depend on configuration; the field is shown in every case.
        newMorningWarmup.setIsVisible (true);

        // The request bean is fetched again so the copy below lands in the bean the UI renders.
        if (request != null && request.getBean("ControlParameters") != null) {
            controlParamsSessionBean = (BAscotBean) request.getBean("ControlParameters");
            // A copy is stored so that later edits to the device configuration's parameter don't
            // alter the session bean.
            controlParamsSessionBean.setParam("MorningWarmup", newMorningWarmup.newCopy());
            // Resetting the value after the copy keeps the session bean's original value while
            // taking the new unit and the new enabled and visible flags.
            if (!isNotAvailable)
                ((BHonFloat) controlParamsSessionBean.getParam("MorningWarmup")).setValue(originalMorningWarmup.getValue());
        }

        // Change detection, modified tracking and validation run only for a field-change load;
        // enableDisableWidget reaches none of this.
        if (isChanged) {
            // Units are compared by reference, so only a different BUnit instance counts as a unit
            // change.
            if ( (BUnit) (newMorningWarmup.getFacets()).get("units") != previousUnit) {
                hasChanged = true;
            }

            // A difference in value, enabled or visible counts only while the field ends up
            // enabled or visible. For example, going from enabled to disabled is not a change, but
            // going from disabled to enabled is.
            if (previousValue != newMorningWarmup.getValue() && newMorningWarmup.getIsEnabled()) {
                hasChanged = true;
            }

            if (previousEnableValue != newMorningWarmup.getIsEnabled() && newMorningWarmup.getIsEnabled()) {
                hasChanged = true;
            }

            if (previousVisibleValue != newMorningWarmup.getIsVisible() && newMorningWarmup.getIsVisible()) {
                hasChanged = true;
            }

            // Trace text is built only on a change and lists the old and new value and enabled
            // flag.
            if (hasChanged) {
                LOG.trace(new StringBuffer("fieldName MorningWarmup initVal ").append(previousValue)
                        .append(" newVal ")
                        .append(newMorningWarmup.getValue())
                        .append(" oldEnabled ")
                        .append(previousEnableValue)
                        .append(" newEnabled: ")
                        .append(newMorningWarmup.getIsEnabled())
                        .toString());
            }

            if (hasChanged) {
                // The modified-parameter key is the ControlParameters bean reference plus
                // "_MorningWarmup", so "CP1" becomes "CP1_MorningWarmup". With no bean reference,
                // nothing is recorded.
                BAscotBean controlParameter = (BAscotBean) deviceConfigBean.getParam("ControlParameters");
                String beanRef = controlParameter.getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_MorningWarmup");
                    BModifiedParamsBean modifiedParamsInfo = null;
                    if (request != null) {
                        modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    // ModifiedParamsInfo is optional in the session; without it the change is
                    // simply not tracked.
                    if (modifiedParamsInfo != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsInfo.addModifiedParam(beanRef);
                    }
                }

                // Without a ControlParameters request bean, the step itself is flagged as
                // modified, but only when the field is enabled.
                if (controlParamsSessionBean == null && newMorningWarmup.getIsEnabled()) {
                    BHonBoolean modifiedStepParam = new BHonBoolean();
                    modifiedStepParam.setValue(true);
                    // A failure to write the step flag is ignored, so the load still reaches
                    // validation.
                    try {
                        deviceConfigBean.setParam("ControlParameters.isStepModified", modifiedStepParam);
                    } catch (InvalidParamException ignore) {}
                }
            }
            // Validation runs for every field-change load, whether or not hasChanged was set.
            validate(deviceConfigBean, warningMap, request);
        }
    }

    /**
     * Special on load method used in the Wizard Module,
     * sets the enabled and visible state of the field without validating it.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isChanged, BWarningMap warningMap)
    throws LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
        // Applies the same rules as onLoad but takes no snapshot and does no session update or
        // change tracking; the isChanged and warningMap arguments are not read.
        BHonFloat newMorningWarmup = deviceConfigBean.getParamAsFloat("ControlParameters.MorningWarmup");
        facets = (newMorningWarmup).getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        // Same FlowTracking test as onLoad, case-insensitive, disabling the field only for that
        // tag.
        if ( ( deviceConfigBean.getParamAsEnum("Configuration.FlowType")).getValue().getTag().equalsIgnoreCase( new String("FlowTracking")))
            newMorningWarmup.setIsEnabled (false);
        else
            newMorningWarmup.setIsEnabled (true);
        newMorningWarmup.setIsVisible (true);
    }

    /**
     * Entry point for a UI edit. It reads DeviceConfigBean and warningMap from the session and
     * ChangedBean from the request, and returns the result of the three-argument validate, or
     * false after any exception.
     */
    public boolean validate()
    {
        try
        {
            // The request and the response used below come from the inherited validator accessors.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
            // The edited bean replaces the device configuration's parameter before validation, so
            // validation sees the new value.
            deviceConfigBean.setParam("ControlParameters.MorningWarmup", changedBean);

            boolean isNotError = validate(deviceConfigBean, warningMap, request);

            // Set the param in the composite bean
            BAscotBean controlParamsSessionBean = (BAscotBean) request.getBean("ControlParameters");
            
            // Unlike onLoad and validateOnUnload, this records the field as modified without
            // comparing it with the previous value, provided a bean reference and
            // ModifiedParamsInfo exist.
            BAscotBean controlParameter = (BAscotBean) deviceConfigBean.getParam("ControlParameters");
            String beanRef = controlParameter.getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef.concat("_MorningWarmup");
                BModifiedParamsBean modifiedParamsInfo = null;
                if (request != null) {
                    modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsInfo != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    modifiedParamsInfo.addModifiedParam(beanRef);
                }
            }
            
            // The session bean gets a copy of the edited value and is sent back in the response so
            // the page shows it. Without a ControlParameters request bean, only the device
            // configuration is updated.
            if (controlParamsSessionBean != null) {
                controlParamsSessionBean.setParam("MorningWarmup", changedBean.newCopy());
                getResponse().addBean("ControlParameters", controlParamsSessionBean);
            }

            return isNotError;
        }
        catch (LocalizableRuntimeException ex)
        {
            // A localizable error carries a lexicon key, and that key becomes the message so the
            // UI can translate it.
            BAxWzMessageBean bMsgBean = new BAxWzMessageBean();
            bMsgBean.setMessageType(BMessageType.error);
            bMsgBean.setErrorMessage(ex.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", bMsgBean);
            getResponse().setForward("failure");
        }
        catch (Exception ex)
        {
            // Any other exception is reported with its localized message text. Both error paths
            // forward to "failure" and fall through to return false.
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean bMsgBean = new BAxWzMessageBean();
            bMsgBean.setMessageType(BMessageType.error);
            bMsgBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", bMsgBean);
            getResponse().setForward("failure");
        }
        return false;
    }

    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
        // A field-change load goes through the full onLoad with isChanged set, so change tracking
        // and validation run.
        onLoad(deviceConfigBean, true, warningMap, request);
    }

    /**
     * Validation method; no rules apply, so it always succeeds
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Validate on exit of the field
     */    
    public void validateOnUnload(IUIFwSession session, BAscotBean paramComposite)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        // Unload check: a disabled field is not checked at all, and any failure reaches the caller
        // as a LocalizableRuntimeException carrying a lexicon key and message arguments.
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

        // Limit Morning Warmup to the range given by its facets
        BHonFloat newMorningWarmup = paramComposite.getParamAsFloat("MorningWarmup");

        // Morning Warmup is only validated when it is enabled
        if (newMorningWarmup.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

            BAscotBean paramSessionBean = (BAscotBean) deviceConfigBean.newCopy();

            facets = (newMorningWarmup).getFacets();

            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            // A missing min or max facet reads as 0.0. Both limits are in stored units until they
            // are converted below.
            float minVal = facets.getf("min", 0.0F);
            float maxVal = facets.getf("max", 0.0F);
            // The limits are converted from the stored unit to the display unit at the facet's
            // precision, because the value is checked in display terms. With no units facet, or
            // with BUnit.NULL, the raw limits are used.
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
                minVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
                maxVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
            }

            // The display unit is read again so the messages below use this parameter's unit
            // symbol.
            facets = (newMorningWarmup).getFacets();
            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = ((BUnit) facets.get("DISPLAY_UNIT"));
                symbol = oUnit.getUnitName();
            }

            String msgValue = null;
            // A value under the converted minimum fails; a value equal to it passes.
            if (newMorningWarmup.getValue() < minVal) {
                // A unit whose symbol is the text "null", in any case, gets an empty unit in the
                // message; otherwise the symbol is the third message argument.
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    // The value is invalid
                    if (facets.geti("precision", 0) == 0) {
                        // With precision 0 the limits are truncated to integers, so a min of 10.7
                        // shows as "10" and -3.7 as "-3".
                        msgValue = new Integer((int) minVal).toString();
                    } else {
                        // With a non-zero precision, the float goes through its decimal string
                        // first, so 10.5f becomes the double 10.5 rather than its binary widening
                        // before adjustPrecision applies the precision.
                        double doubleVal = Double.parseDouble(Float.toString(minVal));
                        msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    String msgValue1 = null;
                    if (facets.geti("precision", 0) == 0) {
                        msgValue1 = new Integer((int) maxVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(maxVal));
                        msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    // The message arguments are the minimum, the maximum and the unit text, in
                    // that order.
                    throw new LocalizableRuntimeException("error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                    		new Object[] {msgValue, msgValue1, ""});
                }
                // The value is invalid
                if (facets.geti("precision", 0) == 0) {
                    // Same formatting as above, but the unit symbol is passed through as the third
                    // argument.
                    msgValue = new Integer((int) minVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(minVal));
                    msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                String msgValue1 = null;
                if (facets.geti("precision", 0) == 0) {
                    msgValue1 = new Integer((int) maxVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(maxVal));
                    msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                		new Object[] {msgValue, msgValue1, oUnit.getSymbol()});
            }

            // A value above the converted maximum fails the same way, with the same message key
            // and argument order; a value equal to the maximum passes.
            if (newMorningWarmup.getValue() > maxVal) {
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    // The value is invalid
                    if (facets.geti("precision", 0) == 0) {
                        msgValue = new Integer((int) minVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(minVal));
                        msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    String msgValue1 = null;
                    if (facets.geti("precision", 0) == 0) {
                        msgValue1 = new Integer((int) maxVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(maxVal));
                        msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                    		new Object[] {msgValue, msgValue1, ""});
                }
                // The value is invalid
                if (facets.geti("precision", 0) == 0) {
                    msgValue = new Integer((int) minVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(minVal));
                    msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                String msgValue1 = null;
                if (facets.geti("precision", 0) == 0) {
                    msgValue1 = new Integer((int) maxVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(maxVal));
                    msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                		new Object[] {msgValue, msgValue1, oUnit.getSymbol()});
            }

            if (newMorningWarmup.getValue() < minVal) {
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    // The value is invalid
                    if (facets.geti("precision", 0) == 0) {
                        msgValue = new Integer((int) minVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(minVal));
                        msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    String msgValue1 = null;
                    if (facets.geti("precision", 0) == 0) {
                        msgValue1 = new Integer((int) maxVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(maxVal));
                        msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                    		new Object[] {msgValue, msgValue1, ""});
                }
                // The value is invalid
                if (facets.geti("precision", 0) == 0) {
                    msgValue = new Integer((int) minVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(minVal));
                    msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                String msgValue1 = null;
                if (facets.geti("precision", 0) == 0) {
                    msgValue1 = new Integer((int) maxVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(maxVal));
                    msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                		new Object[] {msgValue, msgValue1, oUnit.getSymbol()});
            }
            if (newMorningWarmup.getValue() > maxVal) {
                if (oUnit.getSymbol().equalsIgnoreCase("null")) {
                    // The value is invalid
                    if (facets.geti("precision", 0) == 0) {
                        msgValue = new Integer((int) minVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(minVal));
                        msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    String msgValue1 = null;
                    if (facets.geti("precision", 0) == 0) {
                        msgValue1 = new Integer((int) maxVal).toString();
                    } else {
                        double doubleVal = Double.parseDouble(Float.toString(maxVal));
                        msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                    }
                    throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                    		new Object[] {msgValue, msgValue1, ""});
                }
                // The value is invalid
                if (facets.geti("precision", 0) == 0) {
                    msgValue = new Integer((int) minVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(minVal));
                    msgValue = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                String msgValue1 = null;
                if (facets.geti("precision", 0) == 0) {
                    msgValue1 = new Integer((int) maxVal).toString();
                } else {
                    double doubleVal = Double.parseDouble(Float.toString(maxVal));
                    msgValue1 = new Double(UnitsConverterUtility.adjustPrecision(doubleVal, facets.geti("precision", 0))).toString();
                }
                throw new LocalizableRuntimeException( "error", "controlParameters.MorningWarmup.DataNotWithinRange", 
                		new Object[] {msgValue, msgValue1, oUnit.getSymbol()});
            }

            // check that morning warmup is not greater than the maximum allowed temperature
            BHonFloat maximum = paramComposite.getParamAsFloat("Maximum");
            // After the range checks, the value must not exceed the composite's Maximum parameter,
            // and equal values pass. Both values are read from paramComposite, so they are
            // compared in whatever units that composite holds.
            if (paramComposite.getParamAsFloat("MorningWarmup").getValue() > maximum.getValue()) {
                // This message carries only the rejected value, as a Float.
                throw new LocalizableRuntimeException("error", "ControlParameters.MorningWarmup.shouldbelessthan.ControlParameters.Maximum", new Object[] { new Float(newMorningWarmup.getValue()) });
            }

            // The device configuration still holds the previous value here, so it is the baseline
            // for deciding whether this exit changed anything.
            BHonFloat existingMorningWarmup = (BHonFloat) deviceConfigBean.getParam("ControlParameters.MorningWarmup");

            // A different unit instance or a different value marks the field as modified under the
            // same bean-reference key that onLoad and validate() use. An unchanged field is not
            // recorded.
            if ( (BUnit) (existingMorningWarmup.getFacets()).get("units") != (BUnit) (newMorningWarmup.getFacets()).get("units") ||
            		newMorningWarmup.getValue() != existingMorningWarmup.getValue()) {
                BAscotBean controlParameter = (BAscotBean) deviceConfigBean.getParam("ControlParameters");
                String beanRef = controlParameter.getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_MorningWarmup");
                    BModifiedParamsBean modifiedParamsInfo = null;
                    // The session's ModifiedParamsInfo may be absent, in which case the change
                    // goes untracked and no error is raised.
                    modifiedParamsInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (modifiedParamsInfo != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsInfo.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }
}
