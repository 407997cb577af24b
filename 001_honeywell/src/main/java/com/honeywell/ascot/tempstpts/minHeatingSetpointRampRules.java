/*
 * Applies the page rules for the temperature setpoint field "minHeatingSetpointRamp": whether it
 * is enabled and visible, change tracking, and a range check when the page is left. A flow type of
 * "FlowTracking" turns the field off. The load paths set its enabled and visible state on the
 * device bean, and a field-change load can also copy it into the request's "tempStPts" record
 * bean. Changes are recorded in the session's "ModifiedParamsInfo" bean under the bean ref plus
 * "_minHeatingSetpointRamp". The facets, oUnit and symbol fields carry the last display unit seen
 * from one call to the next.
 */
package com.honeywell.ascot.tempstpts;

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
 * Rule object for one field; the three fields at the end are reset only by the constructor, so a
 * later call can see the unit left by an earlier one.
 */
public class minHeatingSetpointRampRules extends AscotValidator
{

    /**
     * Wizard-load entry: only sets the enabled and visible flags, with no request, no record copy
     * and no validation.
     */
    public void enableDisableWidget(BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Field-change load. The record bean's copy keeps its old value but takes the new flags, and
     * with validateAfter the field may be marked modified before the validate hook runs.
     */
    private final void onLoad(BAscotBean bean, boolean validateAfter, BWarningMap map, IUIFwRequest uifwrequest)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean recordCopyBean = null;
        BHonFloat hflt = null;
        // Full path into the device bean; the record bean below uses the short key without the
        // "tempStPts." prefix.
        BHonFloat paramNewCopy = bean.getParamAsFloat("tempStPts.minHeatingSetpointRamp");
        boolean isFirstTime = false;
        if (uifwrequest != null && uifwrequest.getBean("tempStPts") != null)
        {
            recordCopyBean = (BAscotBean)uifwrequest.getBean("tempStPts");
            // Keeps the record bean's current value so it can be put back after the parameter is
            // replaced below.
            hflt = recordCopyBean.getParamAsFloat("minHeatingSetpointRamp");
        }
        // Refreshes the shared unit name only when a DISPLAY_UNIT facet exists; otherwise symbol
        // keeps whatever an earlier call stored.
        facets = paramNewCopy.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        boolean hasChanged = false;
        IUIFwSession session = uifwrequest.getSession();
        BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
        boolean isMinValChanged = false;
        boolean isMaxValChanged = false;
        boolean isIncrementChanged = false;
        // Units, value, enabled and visible are captured before the flags are reset, so the check
        // under validateAfter can tell what this load changed.
        BUnit prevUnits = (BUnit)paramNewCopy.getFacets().get("units");
        float prevIncrement = 0.0F;
        float initVal = paramNewCopy.getValue();
        boolean oldEnabled = paramNewCopy.getIsEnabled();
        boolean oldVisible = paramNewCopy.getIsVisible();
        // The tag test ignores case, so "flowtracking" also disables the field; any other tag
        // enables it.
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
        {
            paramNewCopy.setIsEnabled(false);
        } else
        {
            paramNewCopy.setIsEnabled(true);
        }
        // Visibility is set unconditionally, so the field is shown in both flow types.
        paramNewCopy.setIsVisible(true);
        if (uifwrequest != null && uifwrequest.getBean("tempStPts") != null)
        {
            recordCopyBean = (BAscotBean)uifwrequest.getBean("tempStPts");
            // Replaces the record parameter with a copy of the device parameter so it takes its
            // new flags and facets, then the next step puts back the record's earlier value. For
            // example, a record value of 3 and a device value of 5 gives a record copy with the
            // new flags and the value 3.
            recordCopyBean.setParam("minHeatingSetpointRamp", paramNewCopy.newCopy());
            if (!isFirstTime)
            {
                BHonFloat tempHonInt = (BHonFloat)recordCopyBean.getParam("minHeatingSetpointRamp");
                tempHonInt.setValue(hflt.getValue());
            }
        }
        if (validateAfter)
        {
            // Since && binds tighter than ||, this is true when the units object differs, or the
            // value changed while enabled, or the field became enabled, or it became visible. For
            // example, false before and true now for enabled sets hasChanged, while a value change
            // on a disabled field does not.
            if ((BUnit)paramNewCopy.getFacets().get("units") != prevUnits || 
                    initVal != paramNewCopy.getValue() && paramNewCopy.getIsEnabled() || 
                    oldEnabled != paramNewCopy.getIsEnabled() && paramNewCopy.getIsEnabled() || 
                    oldVisible != paramNewCopy.getIsVisible() && paramNewCopy.getIsVisible())
            {
                LOG.trace((new StringBuffer()).append("fieldName minHeatingSetpointRamp initVal ").append(initVal).append(" newVal ").append(paramNewCopy.getValue()).
                        append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(paramNewCopy.getIsEnabled()).
                        toString());
                hasChanged = true;
            }
            if (hasChanged)
            {
                // A null bean ref, or no "ModifiedParamsInfo" bean in the session, skips the
                // record silently; the step flag below still gets its chance.
                BAscotBean configBean = (BAscotBean)bean.getParam("tempStPts");
                String beanRef = configBean.getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_minHeatingSetpointRamp");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (uifwrequest != null)
                        modifiedParamsBean = (BModifiedParamsBean)uifwrequest.getSession().getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace((new StringBuffer()).append("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
                // The step flag is set only when there was no record bean and the field is
                // enabled; an InvalidParamException from setParam is ignored, so a missing flag
                // does not stop the load.
                if (recordCopyBean == null && paramNewCopy.getIsEnabled())
                {
                    BHonBoolean tempBool = new BHonBoolean();
                    tempBool.setValue(true);
                    try
                    {
                        bean.setParam("tempStPts.isStepModified", tempBool);
                    }
                    catch (InvalidParamException e) { }
                }
            }
            // The validate hook runs whether or not a change was detected.
            validate(bean, map, uifwrequest);
        }
    }

    /**
     * Shares the flow-type rule with onLoad but touches only the device bean's parameter and
     * ignores validateAfter and map.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean validateAfter, BWarningMap map)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonFloat hflt = bean.getParamAsFloat("tempStPts.minHeatingSetpointRamp");
        facets = hflt.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
        {
            hflt.setIsEnabled(false);
        } else
        {
            hflt.setIsEnabled(true);
        }
        hflt.setIsVisible(true);
    }

    /**
     * Request handler for a field edit: writes the posted "ChangedBean" into the session's device
     * config bean, runs the validate hook, marks the field modified and returns the record copy in
     * the response.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest uifwrequest = getRequest();
            IUIFwSession session = uifwrequest.getSession();
            BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMapBean = (BWarningMap)session.getBean("warningMap");
            BHonFloat changedParam = (BHonFloat)uifwrequest.getBean("ChangedBean");
            // Stores the posted object itself, not a copy; the record bean below gets its own
            // copy, so later edits to one do not reach the other.
            bean.setParam("tempStPts.minHeatingSetpointRamp", changedParam);
            // The three-argument hook returns true, so the result is false only when an exception
            // reaches a catch block below.
            boolean isValid = validate(bean, warningMapBean, uifwrequest);
            BAscotBean recordCopyBean = (BAscotBean)uifwrequest.getBean("tempStPts");
            BAscotBean configBean = (BAscotBean)bean.getParam("tempStPts");
            String beanRef = configBean.getBeanRef();
            // Unlike onLoad, the field is marked modified on every posted edit, even if the value
            // is unchanged.
            if (beanRef != null)
            {
                beanRef = beanRef.concat("_minHeatingSetpointRamp");
                BModifiedParamsBean modifiedParamsBean = null;
                if (uifwrequest != null)
                    modifiedParamsBean = (BModifiedParamsBean)uifwrequest.getSession().getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null)
                {
                    LOG.trace((new StringBuffer()).append("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // With no record bean in the request, nothing is added to the response and the method
            // still returns the validation result.
            if (recordCopyBean != null)
            {
                recordCopyBean.setParam("minHeatingSetpointRamp", changedParam.newCopy());
                getResponse().addBean("tempStPts", recordCopyBean);
            }
            return isValid;
        }
        catch (LocalizableRuntimeException e)
        {
            // Localizable errors send their lexicon key for the page to resolve; both catch blocks
            // forward to "failure" and return false.
            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);
            errBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errBean);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            // Any other exception sends its localized message text instead of a key, after
            // printing the stack trace.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);
            errBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Field-change entry: the same flag rules as the wizard load, plus record-copy handling and
     * validation.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap map, IUIFwRequest uifwrequest)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(bean, true, map, uifwrequest);
    }

    /**
     * Accepts every value; range checking happens in validateOnUnload instead.
     */
    public boolean validate(BAscotBean bean, BWarningMap map, IUIFwRequest uifwrequest)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Check run when the page is left. An enabled field outside its min/max facets throws a
     * LocalizableRuntimeException whose key depends on the display unit. If the value is in range
     * and differs from the stored configuration, the field is marked modified.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
        // Here the bean is the record bean, so the short key is used; the stored value comes from
        // the session's device config bean.
        BHonFloat param = bean.getParamAsFloat("minHeatingSetpointRamp");
        if (param.getIsEnabled())
        {
            BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean recordCopyBean = (BAscotBean)configBean.newCopy();
            facets = param.getFacets();
            BEngineeringUnitBean engUnitItem = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            // A missing facet gives 0, so with no max facet any positive value is out of range.
            float fMinValue = facets.getf("min", 0.0F);
            float fMaxValue = facets.getf("max", 0.0F);
            // The limits are stored in the parameter's base units and converted to the display
            // unit at the facet precision, so they match the value the user sees; with no units
            // facet, or BUnit.NULL, they are used as stored.
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
            {
                fMinValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), 
                        (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), fMinValue);
                fMaxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), 
                        (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), fMaxValue);
            }
            facets = param.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            // Only these two display unit names, compared ignoring case, get a range check; under
            // any other unit name the value passes unchecked.
            if (symbol.equalsIgnoreCase("degrees fahrenheit per hour"))
            {
                if (param.getValue() < fMinValue)
                {
                    // The message arguments are min, max and the unit symbol, or "" when the
                    // symbol reads "null". At precision 0 the limits are cast to int, which
                    // truncates (2.9 shows as "2"). At other precisions they go through
                    // Float.toString before becoming a double, so 0.1f is passed as 0.1 rather
                    // than its widened binary value 0.10000000149011612.
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForFarh", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()
                                });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForFarh", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), ""
                                });
                }
                // Same message key and arguments as the low-side check, so the user sees the full
                // allowed range either way.
                if (param.getValue() > fMaxValue)
                {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForFarh", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()
                                });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForFarh", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), ""
                                });
                }
            }
            // The Celsius branch repeats the Fahrenheit checks with its own message key.
            if (symbol.equalsIgnoreCase("degrees celsius per hour"))
            {
                if (param.getValue() < fMinValue)
                {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForCent", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()
                                });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForCent", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), ""
                                });
                }
                if (param.getValue() > fMaxValue)
                {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForCent", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()
                                });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.minHeatingSetpointRamp.DataNotWithinRangeForCent", 
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? ((new Integer((int)fMinValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMinValue))).doubleValue(), facets.geti("precision", 0)))).toString()), facets.geti("precision", 0) == 0 ? ((new Integer((int)fMaxValue)).toString()) : ((new Double(UnitsConverterUtility.adjustPrecision((new Double(Float.toString(fMaxValue))).doubleValue(), facets.geti("precision", 0)))).toString()), ""
                                });
                }
            }
            // Reached only when the value is in range or no range check applied. Units are
            // compared by reference, as in onLoad.
            BHonFloat configParam = (BHonFloat)configBean.getParam("tempStPts.minHeatingSetpointRamp");
            if ((BUnit)configParam.getFacets().get("units") != (BUnit)param.getFacets().get("units") || param.getValue() != configParam.getValue())
            {
                BAscotBean typeBean = (BAscotBean)configBean.getParam("tempStPts");
                String beanRef = typeBean.getBeanRef();
                // A null bean ref skips the record, and so does a missing "ModifiedParamsInfo"
                // session bean.
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_minHeatingSetpointRamp");
                    BModifiedParamsBean modifiedParamsBean = null;
                    modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace((new StringBuffer()).append("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }

    /**
     * DEFAULT facets and unit and an empty name mean no unit branch matches until a DISPLAY_UNIT
     * facet has been read.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Each instance starts from the default unit state; the later calls overwrite it as display
     * units are found.
     */
    public minHeatingSetpointRampRules()
    {
        initFields();
    }

    /**
     * Shared scratch state written by the load and unload methods; concurrent calls on one
     * instance would overwrite each other's unit.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
}
