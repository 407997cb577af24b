/*
 * Runs the form rules for the float parameter tempStPts.occHeatingSetpointLowLimitOnZio. On load,
 * the field is enabled unless the wall module type tag is NoSensor, and it is made visible. On a
 * field change, the configured value is copied into the request's tempStPts bean and the parameter
 * is recorded in the session's ModifiedParamsInfo bean. On unload, the value is range-checked
 * against its facet limits and against the occupied heating setpoint. The fields facets, oUnit and
 * symbol are an instance cache that the load and unload paths refresh, so a later call may see
 * values left by an earlier one.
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

public class occHeatingSetpointLowLimitOnZioRules extends AscotValidator {
    /**
     * Facets of the parameter last read. Both load paths and validateOnUnload overwrite them, and
     * construction sets them to BFacets.DEFAULT.
     */
    BFacets facets;
    /**
     * Unit taken from the DISPLAY_UNIT facet. It is left unchanged when that facet is absent, so
     * it may still hold BUnit.DEFAULT or a unit from an earlier call.
     */
    BUnit oUnit;
    /**
     * Name of oUnit. validateOnUnload range-checks only when this equals fahrenheit or celsius,
     * ignoring case, so the empty default skips those checks.
     */
    String symbol;
    
    /**
     * Wizard-load entry point: applies the enable and visibility rules with no validation, no
     * warning map and no request.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }
    
    /**
     * Field-change path. It snapshots the field's units, value, enabled and visible state, then
     * reapplies the enable and visibility rules. Next it pushes a copy into the request's
     * tempStPts bean. When shouldValidate is set, it decides whether the field counts as changed,
     * records it, and finally calls validate.
     */
    private final void onLoad(BAscotBean bean, boolean shouldValidate, BWarningMap aWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean occHeatCoolSetPtLimit = null;
        BHonFloat sourceBean = null;
        BHonFloat occHeatingSetpointLowLimitOnZio = bean.getParamAsFloat("tempStPts.occHeatingSetpointLowLimitOnZio");
        // sourceBean is read here, before the request bean's parameter is replaced further down,
        // because its value is written back into that replacement.
        if(request != null && request.getBean("tempStPts") != null)
        {
            occHeatCoolSetPtLimit = (BAscotBean)request.getBean("tempStPts");
            sourceBean = occHeatCoolSetPtLimit.getParamAsFloat("occHeatingSetpointLowLimitOnZio");
        }
        
        
        this.facets = occHeatingSetpointLowLimitOnZio.getFacets();
        if(this.facets.get("DISPLAY_UNIT") != null)
        {
            this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }
        
        boolean fieldChanged = false;
        
        
        
            BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
            boolean isUnitModified = false;
            boolean isEnabModified = false;
            boolean isVisibleModified = false;
            BUnit oldUnits=null;
            
            // The units facet object is kept so the change test can notice a facet swap. The test
            // compares by reference, not with equals.
            oldUnits=(BUnit) occHeatingSetpointLowLimitOnZio.getFacets().get("units");
            
            
            float beanOccHeatingSetpointLowLimitOnZio = 0;
            
            // Prior value, enabled flag and visible flag. The change test compares against these
            // after the rules below run.
            float oldVal = occHeatingSetpointLowLimitOnZio.getValue();
                boolean oldEnab = occHeatingSetpointLowLimitOnZio.getIsEnabled();
                boolean oldVisible = occHeatingSetpointLowLimitOnZio.getIsVisible();
            
            
                // The field is disabled only when the WallModuleType enum tag is NoSensor,
                // ignoring case; for example the tag nosensor disables it and any other tag
                // enables it.
                if(bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor"))
                    occHeatingSetpointLowLimitOnZio.setIsEnabled(false);
                else
                    occHeatingSetpointLowLimitOnZio.setIsEnabled(true);
                
                
                // The field is made visible on every field change, whatever the wall module type.
                occHeatingSetpointLowLimitOnZio.setIsVisible(true);
                
                if(request != null && request.getBean("tempStPts") != null)
                {
                    occHeatCoolSetPtLimit = (BAscotBean)request.getBean("tempStPts");
                    // The request bean gets newCopy() of the configured parameter. Because
                    // fieldChanged is still false at this point, the copy's value is then
                    // overwritten with the value the request bean held before. The page keeps its
                    // value, while the enabled and visible flags come from the configuration.
                    occHeatCoolSetPtLimit.setParam("occHeatingSetpointLowLimitOnZio",occHeatingSetpointLowLimitOnZio.newCopy());
                    if(fieldChanged == false)
                        ((BHonFloat)occHeatCoolSetPtLimit.getParam("occHeatingSetpointLowLimitOnZio")).setValue(sourceBean.getValue());
                }
                
                if(shouldValidate)
                {
                    // The field counts as changed in four cases: the units facet object differs,
                    // the value moved while the field is enabled, the field just became enabled,
                    // or it just became visible. Becoming disabled or hidden alone does not count;
                    // for example, oldEnab false with the field now enabled makes fieldChanged
                    // true.
                    if(((BUnit)occHeatingSetpointLowLimitOnZio.getFacets().get("units")!=oldUnits) ||(oldVal != occHeatingSetpointLowLimitOnZio.getValue() && occHeatingSetpointLowLimitOnZio.getIsEnabled()) || (oldEnab!=occHeatingSetpointLowLimitOnZio.getIsEnabled() && occHeatingSetpointLowLimitOnZio.getIsEnabled()) || (oldVisible!=occHeatingSetpointLowLimitOnZio.getIsVisible() && occHeatingSetpointLowLimitOnZio.getIsVisible()))
                        
                    {
                        LOG.trace(new StringBuffer ("fieldName occHeatingSetpointLowLimitOnZio ").append("initVal ").append(oldVal).append(" newVal ").append(occHeatingSetpointLowLimitOnZio.getValue()).append(" oldEnabled "). append(oldEnab).append(" newEnabled: ").append(occHeatingSetpointLowLimitOnZio.getIsEnabled()).toString());
                        fieldChanged = true;
                    }
                    
                    if(fieldChanged)
                    {
                        // The modified-parameter key is the tempStPts bean reference plus
                        // _occHeatingSetpointLowLimitOnZio. Nothing is recorded when the reference
                        // is null or the session has no ModifiedParamsInfo bean.
                        String beanRef = ((BAscotBean)bean.getParam("tempStPts")).getBeanRef();
                        if(beanRef != null)
                        {
                            beanRef += "_" + "occHeatingSetpointLowLimitOnZio";
                            BModifiedParamsBean modifiedParamsBean = null;
                            if(request != null)
                                modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                            if(modifiedParamsBean !=null)
                            {
                                LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
                                modifiedParamsBean.addModifiedParam(beanRef);
                            }
                        }
                        
                        
                        // Only when no request-side tempStPts bean was found does the step itself
                        // get flagged, through tempStPts.isStepModified. An InvalidParamException
                        // from that set is swallowed so the load goes on.
                        if(occHeatCoolSetPtLimit == null && occHeatingSetpointLowLimitOnZio.getIsEnabled())
                        {
                            BHonBoolean isStepModified = new BHonBoolean();
                            isStepModified.setValue(true);
                            try{
                                bean.setParam("tempStPts.isStepModified",isStepModified);
                            }
                            catch (InvalidParamException e)
                            {
                                
                            }
                        }
                    }
                    // Runs after the change bookkeeping. In this class the three-argument validate
                    // returns true without any checks.
                    validate(bean,aWarningMap,request);
                }
        
    }
    
    
    
    
    /**
     * Applies the same enable and visibility rules as onLoad, but only to the configuration bean.
     * It does no request-bean sync, no change tracking and no validation, and it does not read
     * shouldValidate or aWarningMap.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean shouldValidate, BWarningMap aWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonFloat occHeatingSetpointLowLimitOnZio = bean.getParamAsFloat("tempStPts.occHeatingSetpointLowLimitOnZio");
        this.facets = occHeatingSetpointLowLimitOnZio.getFacets();
        if(this.facets.get("DISPLAY_UNIT") != null)
        {
            this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }
        
        
        // NoSensor, ignoring case, disables the field; any other wall module tag enables it.
        if(bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("NoSensor"))
            occHeatingSetpointLowLimitOnZio.setIsEnabled(false);
        else
            occHeatingSetpointLowLimitOnZio.setIsEnabled(true);
        
        
        occHeatingSetpointLowLimitOnZio.setIsVisible(true);
        
        
        
    }
    
    /**
     * Request handler for an edit. It stores the request's ChangedBean float into the session's
     * DeviceConfigBean, runs validation and records the parameter as modified. It then returns the
     * tempStPts bean in the response. The result is the validation outcome, or false after an
     * ErrorMessageBean is posted and the response is forwarded to failure on any exception.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession ();
            
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean ("DeviceConfigBean");
            BWarningMap aWarningMap = (BWarningMap) session.getBean ("warningMap");
            
            BHonFloat occHeatingSetpointLowLimitOnZio = (BHonFloat)request.getBean("ChangedBean");
            
            
            // The edited bean itself replaces the configured parameter, while the tempStPts
            // response bean below gets newCopy() of it.
            deviceConfigBean.setParam("tempStPts.occHeatingSetpointLowLimitOnZio",occHeatingSetpointLowLimitOnZio);
            
            
            boolean r=validate( deviceConfigBean, aWarningMap, request);
            BAscotBean occHeatCoolSetPtObj = null;
            
            occHeatCoolSetPtObj = (BAscotBean)request.getBean("tempStPts");
            
            // Unlike onLoad, this records the parameter as modified on every call, without
            // comparing old and new values.
            String beanRef =  ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();
            if(beanRef != null)
            {
                beanRef += "_" + "occHeatingSetpointLowLimitOnZio";
                BModifiedParamsBean modifiedParamsBean = null;
                if(request != null)
                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                if(modifiedParamsBean !=null)
                {
                    LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            
            // The tempStPts bean is sent back only when the request carries one.
            if(occHeatCoolSetPtObj != null)
            {
                occHeatCoolSetPtObj.setParam("occHeatingSetpointLowLimitOnZio", occHeatingSetpointLowLimitOnZio.newCopy());
                
                getResponse().addBean("tempStPts", occHeatCoolSetPtObj);
            }
            
            
            return r;
        }
        catch(LocalizableRuntimeException e)
        {
            // A localized error passes its lexicon key as the message. Any other exception,
            // handled next, passes its localized message text instead and prints its stack trace.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
        }
        catch(Exception exception)
        {
            LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
        }
        return false;
    }
    
    /**
     * Field-change hook: runs onLoad with validation turned on.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap aWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(deviceConfigBean,true,aWarningMap, request);
    }
    
    /**
     * Always returns true, so validate() reports false only through its exception handlers.
     */
    public boolean validate(BAscotBean config, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }
    
    /**
     * Unload check. config is read with unprefixed keys, and the session's DeviceConfigBean with
     * tempStPts. keys. A disabled field skips every check. Otherwise the order is: range check,
     * then the comparison with HeatingOccupiedSetpoint, then recording the change. The first
     * failure throws a LocalizableRuntimeException.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean config) throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        
        BAscotBean deviceConfigBean= (BAscotBean) session.getBean ("DeviceConfigBean");
        
        BHonFloat occHeatingSetpointLowLimitOnZio = config.getParamAsFloat("occHeatingSetpointLowLimitOnZio");
        
        // Nothing to check while the field is disabled
        boolean bEnabled = occHeatingSetpointLowLimitOnZio.getIsEnabled();
        if(!(bEnabled))
         return;
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
        
        BAscotBean modifiedDevConfig= (BAscotBean) deviceConfigBean.newCopy ();
        
        this.facets = occHeatingSetpointLowLimitOnZio.getFacets();

               float minfacetValue=0.0f;
                   float maxfacetValue=0.0f;
        
                      BEngineeringUnitBean englBean= (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

          
                      // When the min or max facet is missing, that limit defaults to 0.0. With
                      // both missing, any value other than 0 fails the range check.
                      minfacetValue=this.facets.getf("min", 0.0f);
                      maxfacetValue=this.facets.getf("max", 0.0f);


                      // The limits are converted from the units facet to DISPLAY_UNIT at the facet
                      // precision, so the comparisons below use display-unit bounds. With no units
                      // facet, or BUnit.NULL, the limits stay as read.
                      if((this.facets.get("units") != null) && (this.facets.get("units") != BUnit.NULL))
                      {
                          minfacetValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision",0), minfacetValue);
                          maxfacetValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision",0), maxfacetValue);
                         
                   }

            // Refreshes the cached display unit and its name. If DISPLAY_UNIT is absent, symbol
            // keeps an earlier value.
            this.facets = occHeatingSetpointLowLimitOnZio.getFacets();
            if(this.facets.get("DISPLAY_UNIT") != null)
            {
                this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
                this.symbol = this.oUnit.getUnitName();
            }
            // The range check runs only for a unit named fahrenheit or celsius, ignoring case. Any
            // other name skips it and goes straight to the setpoint comparison.
            if(this.symbol.equalsIgnoreCase("fahrenheit"))
            {
            // A value below min, or above max, throws with the Fahrenheit message key. The
            // arguments are min, max and the unit symbol, and a symbol whose text is null is sent
            // as an empty string.
            if(occHeatingSetpointLowLimitOnZio.getValue() < minfacetValue)
                {
                    // At precision 0 each bound is shown as a truncated integer, so 45.7 gives 45.
                    // At other precisions, Float.toString then parseDouble keeps the float's short
                    // decimal form (45.7 rather than 45.70000076293945) before adjustPrecision.
                    if(this.oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForFarh", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),"" });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForFarh", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),this.oUnit.getSymbol() });
                }

                if(occHeatingSetpointLowLimitOnZio.getValue() > maxfacetValue)
                {
                    if(this.oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForFarh", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),"" });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForFarh", new Object[]{this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),this.oUnit.getSymbol() });
                }
                }
            // Same bounds and formatting as the Fahrenheit branch, but with the Celsius message
            // key.
            if(this.symbol.equalsIgnoreCase("celsius"))
            {
            if(occHeatingSetpointLowLimitOnZio.getValue() < minfacetValue)
                {
                    if(this.oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForCent", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),"" });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForCent", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),this.oUnit.getSymbol() });
                }

                if(occHeatingSetpointLowLimitOnZio.getValue() > maxfacetValue)
                {
                    if(this.oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForCent", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),"" });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.occHeatingSetpointLowLimitOnZio.DataNotWithinRangeForCent", new Object[] {this.facets.geti("precision",0)==0? new Integer((int)minfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minfacetValue)),this.facets.geti("precision",0))).toString(),this.facets.geti("precision",0)==0?new Integer((int)maxfacetValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxfacetValue)),this.facets.geti("precision",0))).toString(),this.oUnit.getSymbol() });
            }
            }
        // Checked whatever the unit: the low limit may not exceed HeatingOccupiedSetpoint from the
        // same config. For example, 60 against 58 throws with 60 as the argument, while equal
        // values pass.
        if(config.getParamAsFloat("occHeatingSetpointLowLimitOnZio").getValue() > config.getParamAsFloat("HeatingOccupiedSetpoint").getValue())
        throw new LocalizableRuntimeException ("error", "tempStPts.occCoolingSetpointHighLimitOnZio.OccHeatSetPointLesserThanLowLimOfOccHeating",new Object[]{new Float(occHeatingSetpointLowLimitOnZio.getValue())});
            
            //Check whether any changes has taken place
                BHonFloat changedHonFloat = (BHonFloat)deviceConfigBean.getParam("tempStPts.occHeatingSetpointLowLimitOnZio");
         
                // Records the parameter as modified, after all checks have passed, only when
                // config's value or its units facet object differs from the one in
                // DeviceConfigBean.
                if(((BUnit)changedHonFloat.getFacets().get("units") != (BUnit)occHeatingSetpointLowLimitOnZio.getFacets().get("units")) || (occHeatingSetpointLowLimitOnZio.getValue() != changedHonFloat.getValue()))
                {
                    
                    String beanRef =  ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();
                    if(beanRef != null)
                    {
                        beanRef += "_" + "occHeatingSetpointLowLimitOnZio";
                        BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                        if(modifiedParamsBean !=null)
                        {
                            LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
                            modifiedParamsBean.addModifiedParam(beanRef);
                        }
                    }
                    
                }
        
    }
    
    /**
     * Resets the cached facets, unit and name. The empty symbol is treated by validateOnUnload as
     * neither unit.
     */
    private final void initDefaults()
    {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol ="";
    }
    /**
     * Each new instance starts with the default cache from initDefaults.
     */
    public occHeatingSetpointLowLimitOnZioRules()
    {
        initDefaults();
    }
}
