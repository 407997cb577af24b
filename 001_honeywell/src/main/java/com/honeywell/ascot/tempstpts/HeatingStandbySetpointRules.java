/*
 * Controls and checks the heating standby setpoint parameter of the temperature setpoints page in
 * a device configuration wizard. On wizard load and on field changes it sets the parameter's
 * enabled flag from the configured pressure and flow types and makes it visible. During a field
 * change it also copies the adjusted parameter into the request's page bean and records the
 * parameter in the session's modified-params record. On a change request, validate() writes the
 * new value into the session's device configuration bean and returns it to the page. On unload,
 * validateOnUnload() checks the value against its facet range and against the unoccupied setpoint,
 * throwing a localizable error on failure. The facets, oUnit and symbol fields are shared state
 * that the load and unload paths refresh before reading.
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
  * This is a validator bean class for the HeatingStandbySetpoint of the
  * tempStPts.
  */
public class HeatingStandbySetpointRules extends AscotValidator
{
    /**
	 * Enables or disables the widget on load.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Runs the wizard-load path with no warning map, so only the enabled and visible flags and
		// the cached display unit are set; no page bean or modified-params update happens here.
		onLoadForWizardLoad(bean, false, null);
	}
	
	
    /**
     * Runs the full load path with the field-change flag set, so after setting the flags it also
     * compares before and after state, may record the parameter as modified, and then calls
     * validate(bean, warningMap, request).
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
    	onLoad(bean, true, warningMap, request);
    }
    
    /**
     * Recomputes the enabled and visible flags on the device bean's parameter and pushes a copy
     * into the request's tempStPts page bean, keeping the page's current value; when
     * isDuringFieldChange is true it also marks the parameter modified if its unit, value, enabled
     * or visible state changed.
     */
    private final void onLoad(BAscotBean bean, boolean isDuringFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
    Exception {
        // value of initial set point
        BAscotBean tmpBean =null; 
    	BHonFloat HeatingStandbySetpointBean = null;
        // Read through the dotted path from the full device configuration bean; this object is
        // changed in place by the steps below.
        BHonFloat initalValues = bean.getParamAsFloat("tempStPts.HeatingStandbySetpoint");
        // get the page bean's current value
        if (request != null && request.getBean("tempStPts")!= null)
        {
        	tmpBean = (BAscotBean) request.getBean("tempStPts");
        	// Held so the page's current value can be written back after the page parameter is
        	// replaced by the device bean's version.
        	HeatingStandbySetpointBean = tmpBean.getParamAsFloat("HeatingStandbySetpoint");
        }
        
        // setting facets for display unit in Beans
        facets = initalValues.getFacets();
        // When a DISPLAY_UNIT facet exists, its unit and unit name are cached in the fields that
        // validateOnUnload later reads for its temperature-scale checks.
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        BDeviceInfo bdi = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean flag = false;

        final String fieldName = "HeatingStandbySetpoint";

        // capture previous value, Enabled, units and Visible flags on load
        BUnit initUnit = (BUnit) initalValues.getFacets().get("units");
        // The unit, value, enabled and visible state are captured before the flags change so the
        // field-change branch can detect what moved.
        float initVal = 0;
        initVal = initalValues.getValue();

        boolean oldEnabled = initalValues.getIsEnabled(); 
        boolean oldVisible = initalValues.getIsVisible(); 

        // Disabled only when the pressure type tag is PressureIndependent and the flow type tag is
        // FlowTracking, both compared ignoring case; for example, PressureIndependent with any
        // other flow type enables it, and any other pressure type enables it whatever the flow
        // type.
        if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
        {
            if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
            {
                initalValues.setIsEnabled(false);
            }
            else
            {
            	initalValues.setIsEnabled(true);
            }
        }
        else
        {
        	initalValues.setIsEnabled(true);
        }

        // The parameter is made visible in every case.
        initalValues.setIsVisible(true);

        // Update the page bean with the adjusted param, keeping its current value
        if (request != null)
        {
            if (request.getBean("tempStPts")!= null)
            {
            	tmpBean = (BAscotBean) request.getBean("tempStPts");
            	// The page bean receives newCopy() of the device parameter so it carries the
            	// recomputed enabled and visible flags.
            	tmpBean.setParam("HeatingStandbySetpoint", initalValues.newCopy());
                // flag is still false at this point, so the value captured from the page before
                // the replacement is always written back onto the new copy.
                if (!flag)
                	((BHonFloat) tmpBean.getParam("HeatingStandbySetpoint")).setValue(HeatingStandbySetpointBean.getValue());
            }
        }

        //change in widget when onload during field change
        if ((isDuringFieldChange))
        {
            // Check if any of the Display params [units, enabled, visible] have changed, if so mark the param as modified.
            BUnit newUnit = (BUnit) initalValues.getFacets().get("units");
            float newVal = initalValues.getValue();
            // Since && binds tighter than ||, this is true if the unit object differs, if the
            // value changed while enabled, if the parameter went from disabled to enabled, or if
            // it went from hidden to visible; going from enabled to disabled alone does not set
            // flag.
            if (newUnit != initUnit || ((initVal != newVal) && initalValues.getIsEnabled()) 
                    || (oldEnabled != initalValues.getIsEnabled()) && initalValues.getIsEnabled() 
                    || oldVisible != initalValues.getIsVisible() && initalValues.getIsVisible())
            {
           	   LOG.trace("fieldName "+fieldName+" "+"initVal "+initVal+" "+"newVal "+ initalValues.getValue()+" "+ "oldEnabled "+oldEnabled+" "+"newEnabled: "+initalValues.getIsEnabled());
                flag = true;
            }

            if (flag)
            {
                // The modified-params key is the page bean's reference plus a suffix; a reference
                // X gives X_HeatingStandbySetpoint, and no key is recorded when the reference is
                // null.
                String beanRef = ((BAscotBean) bean.getParam("tempStPts")).getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_HeatingStandbySetpoint");
                    BModifiedParamsBean mparam = null;
                    if (request != null)
                        mparam = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    if (mparam != null)
                    {
                    	LOG.trace("bean ref   " +beanRef);
                        mparam.addModifiedParam(beanRef);
                    }
                }
                // without a page bean, flag the step as modified
                if (tmpBean == null)
                {
                	// When the request carried no page bean, the step is flagged as modified
                	// through tempStPts.isStepModified, but only while the parameter is enabled;
                	// an InvalidParamException from that write is swallowed.
                	if (initalValues.getIsEnabled())
                	{
                		BHonBoolean isStepModBean = new BHonBoolean();
                    	isStepModBean.setValue(true);
                    	try
                    	{
                    		bean.setParam("tempStPts.isStepModified", isStepModBean);
                    	}
                    	catch (InvalidParamException e)
                        {
						}
                	}
                }
            }

            // rules
            validate(bean, warningMap, request);
        }

    }
    
    /**
     * Applies the same enabled, visible and display-unit logic as onLoad, without touching any
     * page bean, modification record or validation.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean isDuringFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
    Exception {
        // value of initial set point
        BHonFloat initalValues = bean.getParamAsFloat("tempStPts.HeatingStandbySetpoint");

        // setting facets for display unit in Beans
        facets = initalValues.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

        if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
        {
            if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
            {
                initalValues.setIsEnabled(false);
            }
            else
            {
            	initalValues.setIsEnabled(true);
            }
        }
        else
        {
        	initalValues.setIsEnabled(true);
        }

        initalValues.setIsVisible(true);
    }    

    /**
     * Handles a change request: stores the request's ChangedBean value into the session's device
     * configuration bean, runs validate(bean, warningMap, request), records the parameter as
     * modified and returns the page bean in the response. Any exception becomes an error message
     * bean with forward "failure" and a false result.
     */
    public boolean validate()
    {

        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession sess = request.getSession();
            // initial set point value
            BAscotBean beanClassInitial = (BAscotBean) sess.getBean("DeviceConfigBean");

            BWarningMap warningMap = (BWarningMap) sess.getBean("warningMap");

            // new set point value
            BHonFloat tmpBean2 = (BHonFloat) request.getBean("ChangedBean");
            // The new value is stored before validation runs, so the session's device
            // configuration keeps it even when a later step throws.
            beanClassInitial.setParam("tempStPts.HeatingStandbySetpoint", tmpBean2);
            boolean valid = validate(beanClassInitial, warningMap, request);

            // update the page bean in the response
            BAscotBean displayBean = (BAscotBean) request.getBean("tempStPts");
            // Unlike onLoad, the parameter is recorded as modified on every change request without
            // comparing old and new values.
            String beanRef = ((BAscotBean) beanClassInitial.getParam("tempStPts")).getBeanRef();
            if (beanRef != null)
            {
                beanRef = beanRef.concat("_HeatingStandbySetpoint");
                BModifiedParamsBean mparam = null;
                if (request != null)
                    mparam = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                if (mparam != null)
                {
                	LOG.trace("bean ref   " +beanRef);
                    mparam.addModifiedParam(beanRef);
                }
            }

            // The response gets the page bean only when the request carried one; the value placed
            // on it is a copy of the changed parameter.
            if (displayBean != null)
            {
                displayBean.setParam("HeatingStandbySetpoint", tmpBean2.newCopy());
                this.getResponse().addBean("tempStPts", displayBean);
            }
            return valid;
        }
        catch (LocalizableRuntimeException ae)
        {
            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);
            // A localizable error passes its lexicon key as the message, while any other exception
            // passes its localized message text.
            errBean.setErrorMessage(ae.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errBean);
            this.getResponse().setForward("failure");
        }
        catch (Exception e)
        { 
        	LOG.trace("In the CATCH of validate");
        	e.printStackTrace(); 
            BAxWzMessageBean errBean = new BAxWzMessageBean();
            errBean.setMessageType(BMessageType.error);
            errBean.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errBean);
            this.getResponse().setForward("failure");
        }
        // Reached only through one of the catch blocks, since the try block returns on success.
        return false;

    }

    /**
     * This is called when the widget is unloaded
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // initial values
        BAscotBean beanClassInitial = (BAscotBean) session.getBean("DeviceConfigBean");

        // current values
        BHonFloat val = bean.getParamAsFloat("HeatingStandbySetpoint");
        // Set below when the unit or value differs from the session's initial device
        // configuration, which triggers the modified-params record.
        boolean flag = false;

        // check if the param is enabled
        if (val.getIsEnabled())
        {
            BDeviceInfo bdi = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean curDevConfigBean = (BAscotBean) beanClassInitial.newCopy();

            facets = val.getFacets();
            BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            // get min and max values
            float min = facets.getf("min", 0.0f);
            float max = facets.getf("max", 0.0f);

            if (facets.get("units") != null)
            {
                // The bounds are converted from the units facet to the DISPLAY_UNIT facet at the
                // precision facet, 0 when absent; if the units facet is absent or BUnit.NULL the
                // bounds stay as stored.
                if (facets.get("units") != BUnit.NULL)
                {
                    min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
                    max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
                }
            }

            // Without a DISPLAY_UNIT facet, oUnit and symbol keep whatever an earlier call or
            // initDefaults left, so the scale check below uses those values.
            facets = val.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            //fahrenheit check
            if (symbol.equalsIgnoreCase("fahrenheit"))
            {
                // A value below min in Fahrenheit throws with arguments min, max and the unit
                // symbol. With precision 0 the bounds are truncated to integers, so 55.7 becomes
                // "55"; otherwise the float's decimal string is parsed and passed through
                // adjustPrecision. A symbol equal to "null", ignoring case, is sent as an empty
                // string.
                if (val.getValue() < min)
                {
                    if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForFarh", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForFarh", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), "" });
                }
                // Same error and formatting as the lower-bound case, for a value above max.
                if (val.getValue() > max)
                {
                    if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForFarh", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForFarh", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), "" });
                }
            }
            //celsius check
            if (symbol.equalsIgnoreCase("celsius"))
            {
                // The Celsius branch mirrors the Fahrenheit checks with its own lexicon key; when
                // symbol names neither scale, no range check runs at all.
                if (val.getValue() < min)
                {
                    if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForCent", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForCent", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), "" });
                }

                // Same Celsius error and formatting, for a value above max.
                if (val.getValue() > max)
                {
                    if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForCent", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForCent", new Object[]
                        { facets.geti("precision", 0) == 0 ? (new Integer((int) min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
                                                                  facets.geti("precision", 0)))).toString(),
                                 facets.geti("precision", 0) == 0 ? (new Integer((int) max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
                                                                  facets.geti("precision", 0)))).toString(), "" });
                }
            }

            // rules 
            if ((bean.getParamAsFloat("HeatingStandbySetpoint").getValue() <= bean.getParamAsFloat("HeatingUnoccupiedSetpoint").getValue()))
            {
                // The standby setpoint must be strictly above the unoccupied setpoint, both read
                // from the page bean; for example, standby 60 with unoccupied 60 fails and the
                // error carries the value 60.
                throw new LocalizableRuntimeException("error", "tempStPts.HeatingUnoccupiedSetpoint.shouldbelessthan.tempStPts.HeatingStandbySetpoint", new Object[]
                { new Float(val.getValue()) });
            }

            // setting flag for modified variables
            BHonFloat oldVal = (BHonFloat) beanClassInitial.getParam("tempStPts.HeatingStandbySetpoint");
            // Units are compared by object reference; only when they match is the value compared
            // with the initial device configuration's value.
            if ((BUnit) oldVal.getFacets().get("units") != (BUnit) val.getFacets().get("units"))
            {
                flag = true;
            }
            else
            {
                if(val.getValue() != oldVal.getValue())
                {
                    flag = true;
                }
            }

            if (flag)
            {
                // The reference comes from the session's device configuration bean rather than
                // from the page bean.
                String beanRef = ((BAscotBean) beanClassInitial.getParam("tempStPts")).getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_HeatingStandbySetpoint");
                    BModifiedParamsBean mparam = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (mparam != null)
                    {
                    	LOG.trace("bean ref   " +beanRef);
                        mparam.addModifiedParam(beanRef);
                    }
                }
                
            }
        }
    }
   /**
    * passing bean values and returning true
    */
    public boolean validate(BAscotBean beanClassInitial, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Returns true without reading its arguments, so both validate() and the field-change path
        // see success from this call.
        return true;
    }

    /**
     * Initializes declared variables.
     */
    private final void initDefaults()
    {
        // Defaults give symbol a non-null empty value and oUnit a unit object before any load, so
        // the scale checks in validateOnUnload can run even if no DISPLAY_UNIT facet was ever
        // seen.
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Constructor
     */
    public HeatingStandbySetpointRules()
    {
        // Fills the shared fields with defaults before any load or unload call replaces them.
        this.initDefaults();
    }

    /**
     * Facets of the parameter last read; overwritten on each load call and on unload when the
     * parameter is enabled.
     */
    BFacets facets;

    /**
     * Display unit cached from the DISPLAY_UNIT facet; its symbol is the third argument of range
     * errors.
     */
    BUnit oUnit;

    /**
     * Name of the cached display unit, matched ignoring case against fahrenheit or celsius to pick
     * the range-check branch.
     */
    String symbol;
}
