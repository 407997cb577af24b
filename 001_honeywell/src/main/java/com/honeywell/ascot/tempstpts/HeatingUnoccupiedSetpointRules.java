/*
 * Maintains the heating unoccupied temperature setpoint while a device is configured step by step.
 * It decides whether the setpoint is enabled from the configured pressure and flow types, and
 * copies it into the "tempStPts" step bean carried on the request. It records changed parameters
 * under "<beanRef>_HeatingUnoccupiedSetpoint" in the session's ModifiedParamsInfo bean. On unload
 * it checks the value against the min/max facets, converted to the display unit.
 * enableDisableWidget runs the lighter wizard-load path, and onLoadDuringFieldChange runs the full
 * onLoad path with change tracking. The facets, oUnit and symbol fields are shared between the
 * load paths and validateOnUnload, and each call overwrites them.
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

public class HeatingUnoccupiedSetpointRules extends AscotValidator
{
    /**
     * Passes no request and no warning map, so only the enabled/visible state of the configuration
     * bean's setpoint is updated; the step bean and the modified-parameter list are left alone.
     */
    public void enableDisableWidget(BAscotBean bean)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        onLoadForWizardLoad(bean,
                false,
                null);
    }
    
    /**
     * Full field-change path: applies the enable rule, copies the setpoint into the step bean,
     * detects whether anything a user would see changed, records the change, and finally calls
     * validate. The request's step bean must be read before it is overwritten further down.
     */
    private final void onLoad(BAscotBean bean,
            boolean isFieldChange,
            BWarningMap warningMap,
            IUIFwRequest request)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        BAscotBean stepBean = null;
        BHonFloat stepSetpoint = null;
        BHonFloat setpointParam = bean.
                getParamAsFloat("tempStPts.HeatingUnoccupiedSetpoint");
        boolean skipRestore = false;
            
            // The step's own value is captured here, before the copy into the step bean below
            // replaces the step parameter with the configuration bean's copy.
            if (request != null && request.getBean("tempStPts")!= null)
        {
            stepBean = (BAscotBean) request.getBean("tempStPts");
            stepSetpoint = stepBean.getParamAsFloat("HeatingUnoccupiedSetpoint");
        }
            facets = setpointParam.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        // Dereferences request without a null check, so onLoad requires a non-null request
        // even though the step-bean checks allow null.
        BDeviceInfo tempdeviceinfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        // Units, value, enabled and visible are snapshotted before the enable rule runs; the
        // change test further down compares against these.
        BUnit oldUnit = (BUnit) setpointParam.getFacets().
                get("units");
        float initVal = setpointParam.getValue();
        boolean prevEnabled = setpointParam.getIsEnabled();
        boolean prevVisibility = setpointParam.getIsVisible();
        // Used only in the trace text.
        String fieldName = "HeatingUnoccupiedSetpoint";
        // Flow tracking on a pressure independent unit disables this setpoint
        if (bean.getParamAsEnum("Configuration.PressureType").
                getValue().
                getTag().
                equalsIgnoreCase("PressureIndependent"))
        {
            if (bean.getParamAsEnum("Configuration.FlowType").
                    getValue().
                    getTag().
                    equalsIgnoreCase("FlowTracking"))
                setpointParam.setIsEnabled(false);
            else
                setpointParam.setIsEnabled(true);
        } else
            setpointParam.setIsEnabled(true);
        // The setpoint is always made visible, whatever the enable rule decided.
        setpointParam.setIsVisible(true);
        
        
        if (request != null && request.getBean("tempStPts") != null)
        {
            stepBean = (BAscotBean) request.getBean("tempStPts");
            // The step bean gets a fresh copy of the configuration parameter, picking up its
            // facets and enabled/visible state. The value captured earlier is then written back,
            // so the step keeps the value it already had.
            stepBean.setParam("HeatingUnoccupiedSetpoint", setpointParam.newCopy());
            if (skipRestore == false)
                ((BHonFloat) stepBean.getParam("HeatingUnoccupiedSetpoint")).
                        setValue(stepSetpoint.getValue());
        }
        boolean modified = false;
        if (isFieldChange == true)
        {
          
            // A change counts if the units facet is a different object, if the value moved while
            // the setpoint is enabled, or if enabled or visible turned on. The booleans are
            // compared as strings: prevEnabled false and now true gives "false".compareTo("true")
            // != 0, which counts. A turn to disabled or hidden does not count.
            if (((BUnit) setpointParam.getFacets().
                    get("units") != oldUnit) ||
                    (initVal != setpointParam.getValue() &&
                    setpointParam.getIsEnabled()) ||
                    ((""+
                            prevEnabled).
                    compareTo("" + setpointParam.
                            getIsEnabled()) !=
                    0 &&
                    setpointParam.getIsEnabled()) ||
                    ((""+
                            prevVisibility).
                    compareTo("" + setpointParam.
                            getIsVisible()) !=
                    0 &&
                    setpointParam.getIsVisible()))
            {
                String prefix = "fieldName ";
                StringBuffer buffer = new StringBuffer(prefix);
                buffer.append(fieldName);
                buffer.append(" initVal ");
                buffer.append(initVal);
                buffer.append(" newVal ");
                buffer.append(setpointParam.getValue());
                buffer.append(" oldEnabled ");
                buffer.append(prevEnabled);
                buffer.append(" newEnabled: ");
                buffer.append(setpointParam.getIsEnabled());
                LOG.trace(buffer.toString());
                modified = true;
            }
            if (modified)
            {
                // The reference key is the step bean's beanRef plus a suffix; a beanRef of "ref1"
                // gives "ref1_HeatingUnoccupiedSetpoint". With a null beanRef nothing is recorded.
                String beanRef = ((BAscotBean) bean.getParam("tempStPts")).
                        getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_HeatingUnoccupiedSetpoint");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null)
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace((new StringBuffer("bean ref   ")).
                                append(beanRef).
                                toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
                // With no step bean on the request, the change is flagged on the configuration
                // bean instead, and only while the setpoint is enabled. A bean without that
                // parameter throws InvalidParamException, which is swallowed here.
                if (stepBean == null && setpointParam.getIsEnabled())
                {
                    BHonBoolean bhonboolean = new BHonBoolean();
                    bhonboolean.setValue(true);
                    try
                    {
                        bean.setParam("tempStPts.isStepModified",
                                bhonboolean);
                    } catch (InvalidParamException e)
                    {
                        // a missing step flag is ignored
                    }
                }
            }
            // Runs on every field change, whether or not a change was detected.
            validate(bean, warningMap, request);
        }
    }
    
    /**
     * Wizard-load path: sets the display-unit fields and the enabled/visible state only, with no
     * step bean copy and no change tracking.
     */
    private final void onLoadForWizardLoad(BAscotBean bean,
            boolean flag,
            BWarningMap warningMap)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        BHonFloat setpointParam = bean.getParamAsFloat("tempStPts.HeatingUnoccupiedSetpoint");
        facets = setpointParam.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        
        // Must match the rule in onLoad; if the two differed, the enabled state would depend on
        // which path ran last. The tag comparisons ignore case.
        if (bean.getParamAsEnum("Configuration.PressureType").
                getValue().
                getTag().
                equalsIgnoreCase("PressureIndependent"))
        {
            if (bean.getParamAsEnum("Configuration.FlowType").
                    getValue().
                    getTag().
                    equalsIgnoreCase("FlowTracking"))
                setpointParam.setIsEnabled(false);
            else
                setpointParam.setIsEnabled(true);
        } else
            setpointParam.setIsEnabled(true);
        setpointParam.setIsVisible(true);
        
    }
    /**
     * Request-driven entry point: takes the edited setpoint from the request's "ChangedBean" and
     * writes it into the session's DeviceConfigBean. It then validates, records the parameter as
     * modified and returns the step bean in the response. Any exception becomes an error message
     * bean and a "failure" forward, with false returned.
     */
    public boolean validate()
    {
        boolean result = true;
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonFloat changedBean = (BHonFloat) request.
                    getBean("ChangedBean");
            // The new value is stored before validate runs, so validation sees the edited value.
            bean.setParam("tempStPts.HeatingUnoccupiedSetpoint",
                    changedBean);
            result = validate(bean, warningMap,
                    request);

            BAscotBean tempAscotBean = (BAscotBean) request.
                    getBean("tempStPts");
            // Unlike onLoad, this path records the parameter as modified unconditionally, with no
            // comparison against the old value.
            String beanRef = ((BAscotBean) bean.getParam("tempStPts")).
                    getBeanRef();
            if (beanRef != null)
            {
                beanRef = beanRef.concat("_HeatingUnoccupiedSetpoint");
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null)
                    modifiedParamsBean =
                            (BModifiedParamsBean) request.getSession().
                            getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null)
                {
                    LOG.trace((new StringBuffer("bean ref   ")).
                            append(beanRef).
                            toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // The edited value is copied into the step bean and added to the response, so the
            // returned step carries the new value.
            if (tempAscotBean != null)
            {
                tempAscotBean.setParam("HeatingUnoccupiedSetpoint",
                        changedBean.newCopy());
                getResponse().addBean("tempStPts",
                        tempAscotBean);
            }
        } catch (LocalizableRuntimeException ex)
        {
            // For localizable errors the lexicon key, not a resolved text, is passed on as the
            // error message.
            result = false;
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.
                    setMessageType(BMessageType.error);
            errorBean.setErrorMessage(ex.
                    getLexiconKey());
            getResponse().addBean("ErrorMessageBean",
                    errorBean);
            getResponse().setForward("failure");
        } catch (Exception exception)
        {
            // Any other failure is printed to standard error and reported by its localized
            // message.
            result = false;
            LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.
                    setMessageType(BMessageType.error);
            errorBean.
                    setErrorMessage(exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",
                    errorBean);
            getResponse().setForward("failure");
        }
        return result;
    }
    
    
    /**
     * Public field-change entry point; the request must be non-null, since onLoad dereferences it.
     */
    public void onLoadDuringFieldChange(BAscotBean bean,
            BWarningMap warningMap,
            IUIFwRequest request)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        onLoad(bean, true,
                warningMap, request);
    }
    
    /**
     * Returns true for any arguments and adds nothing to the warning map, so callers relying on
     * its result fail only through exceptions raised elsewhere.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        boolean validFlag = true;
        
        
        return validFlag;
    }


    /**
     * Here bean is the step bean, read without the "tempStPts." prefix, and the session's
     * DeviceConfigBean holds the previous value. The range check and change tracking run only
     * while the step's setpoint is enabled. An out-of-range value throws
     * LocalizableRuntimeException with min, max and unit symbol as message arguments.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        BAscotBean prevBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonFloat tempBean = bean.getParamAsFloat("HeatingUnoccupiedSetpoint");
        
        
        
        if(tempBean.getIsEnabled())
        {
            BDeviceInfo tempdeviceinfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean tempDeviceConfigBean = (BAscotBean) prevBean.newCopy();
            float heatMinVal = 0.0F;
            float heatMaxVal = 0.0F;
            facets = tempBean.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            
            // Missing min or max facets default to 0, giving a range of 0..0 that rejects any
            // non-zero value.
            heatMinVal = facets.getf("min", 0.0F);
            heatMaxVal = facets.getf("max", 0.0F);
            // convert the stored range into the display unit
            if (!(facets.get("units") == null ||facets.get("units") == BUnit.NULL ))
            {
                heatMinVal = (float) UnitsConverterUtility.
                        convertTo((BUnit) facets.
                        get("units"),
                        (BUnit) facets.
                        get("DISPLAY_UNIT"),
                        facets.geti("precision",
                        0),
                        heatMinVal);
                heatMaxVal = (float) UnitsConverterUtility.
                        convertTo((BUnit) facets.
                        get("units"),
                        (BUnit) facets.
                        get("DISPLAY_UNIT"),
                        facets.geti("precision",
                        0),
                        heatMaxVal);
            }
            
            facets = tempBean.getFacets();
            // oUnit and symbol are refreshed only when DISPLAY_UNIT is present. Otherwise they
            // keep the values from an earlier call on this instance, or the initialize defaults,
            // where symbol "" matches neither unit branch.
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            // The branch is chosen by unit name, ignoring case. A name that is neither fahrenheit
            // nor celsius skips the range check entirely.
            if(symbol.equalsIgnoreCase("fahrenheit"))
            {
                
                // A value below the minimum throws here, so the maximum check below is reached
                // only for values at or above the minimum.
                if(tempBean.getValue() < heatMinVal )

                {  
 
                    // A unit whose symbol is the literal text "null" is shown with an empty symbol
                    // instead.
                    if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
                    {
                        // Bounds are formatted by precision. At precision 0 the int cast
                        // truncates, so 49.6 becomes "49". Otherwise the float goes through
                        // Float.toString before parseDouble, so 72.1f becomes 72.1 rather than the
                        // widened 72.0999984741211, and is then passed to adjustPrecision.
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForFarh",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    oUnit.getSymbol()
                    });
                    }
                    else
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForFarh",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    ""
                        });
                    }
                }
                if (tempBean.getValue() > heatMaxVal )

                {

                    if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForFarh",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    oUnit.getSymbol()
                    });
                    }
                    else
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForFarh",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    ""
                        });
                    }
                }            

            }
            // Same checks as the Fahrenheit branch, reported under the Celsius message key.
            if(symbol.equalsIgnoreCase("celsius"))
            {
                if( tempBean.getValue() < heatMinVal)

                {
                    if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForCent",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    oUnit.getSymbol()
                    });
                    }
                    else
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForCent",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    ""
                        });
                    }
                }
                if (tempBean.getValue() > heatMaxVal)

                {
                    if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForCent",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)), facets.geti("precision", 0)) ).toString(), 
                                    oUnit.getSymbol()
                    });
                    }
                    else
                    {
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForCent",
                                new Object[] {
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMinVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMinVal)), facets.geti("precision", 0)) ).toString(), 
                                    facets.geti("precision", 0) == 0 ? new Integer((int)heatMaxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(heatMaxVal)),  facets.geti("precision", 0)) ).toString(), 
                                    ""
                        });
                    }
                }            
            }
            // The step's value is compared with the previous configuration value. Units count as
            // changed only when the facet objects differ by reference.
            BHonFloat rngBean = (BHonFloat)prevBean.getParam("tempStPts.HeatingUnoccupiedSetpoint");
            boolean modified = false;
            if (((BUnit) rngBean.getFacets().get("units") != ((BUnit) tempBean.getFacets().get("units")))|| (tempBean.getValue() != rngBean.getValue()) )
            {
                modified = true;

            }

            // The parameter is recorded as modified only when the step differs from the
            // configuration bean, and only when the session has a ModifiedParamsInfo bean and the
            // step bean has a beanRef.
            if(modified)
            {
                
                String beanRef = ((BAscotBean) prevBean.getParam("tempStPts")).
                        getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_HeatingUnoccupiedSetpoint");
                    BModifiedParamsBean modifiedParamsBean = null;
                    modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null)
                    {
                        LOG.trace((new StringBuffer("bean ref   ")).
                                append(beanRef).
                                toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }

            }
        }

    }

    /**
     * Defaults ensure the fields are never null before a load path sets them; symbol "" makes both
     * unit-name checks false.
     */
    private final void initialize()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }




    /**
     * Shared scratch state for the display facets, display unit and unit name, overwritten by the
     * load paths and validateOnUnload on each call.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    public
    HeatingUnoccupiedSetpointRules()
    {
        initialize();
    }
}
