/*
 * Holds the rules for the main sensor pin of accessory loop 1 in a device configuration wizard.
 * During a field change, onLoad hides and disables the pin and forces it to -1 when the main
 * sensor has no physical input source. It then mirrors the pin into the request's AccessoryLoop
 * bean and, when the pin changed, records it in the session's modified-parameter list. validate()
 * writes a submitted ChangedBean into the session's DeviceConfigBean and the AccessoryLoop bean,
 * and turns any exception into an error message bean with a failure forward. validateOnUnload
 * compares the submitted pin with the stored one and marks it modified when they differ.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor;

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

public class PinRules extends AscotValidator
{
    /**
     * Facets of the pin parameter, reread by every load and unload path; starts as
     * BFacets.DEFAULT.
     */
    BFacets facets;
    /**
     * Display unit from the DISPLAY_UNIT facet; when that facet is absent, the previous unit is
     * kept.
     */
    BUnit oUnit;
    /**
     * Name of oUnit, updated only together with it; empty until a facet supplies a unit.
     */
    String symbol;
    
    /**
     * Wizard-load entry point: hides and disables the pin with no request, no validation and no
     * warning map.
     */
    public void enableDisableWidget(final BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoadForWizardLoad(oBean, false, (BWarningMap)null);
    }
    
    private final void onLoad(final BAscotBean oBean, final boolean bValidate, final BWarningMap oWarnMap, final IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Value written whenever the pin is reset; the float is cast to int at each use, giving
        // -1.
        final float changedValuePin2 = -1.0f;
        BAscotBean oAccessoryLoopBean = null;
        BHonInteger oAccessoryPin = null;
        // Full path from the device configuration root, whereas the AccessoryLoop bean below uses
        // the path relative to the loop.
        final BHonInteger oParameter = oBean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.MainSensor.Pin");
        // The AccessoryLoop bean's current pin is saved here so it can be written back after the
        // copy below when no reset happens.
        if (oRequest != null && oRequest.getBean("AccessoryLoop") != null) {
            oAccessoryLoopBean = (BAscotBean)oRequest.getBean("AccessoryLoop");
            oAccessoryPin = oAccessoryLoopBean.getParamAsInteger("Loop1.Inputs.MainSensor.Pin");
        }
        this.facets = oParameter.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }
        boolean bOverrideOut = false;
        final BDeviceInfo oDeviceInfo = (BDeviceInfo)oRequest.getSession().getBean("DeviceInfo");
        int changedValuePin3 = 0;
        final BUnit oldUnit = (BUnit)oParameter.getFacets().get("units");
        final float min = 0.0f;
        final float max = 0.0f;
        // Snapshot of value, enabled and visible state taken before this method changes them; only
        // the bValidate branch compares against it.
        final int oldVal = oParameter.getValue();
        final boolean oldEnabled = oParameter.getIsEnabled();
        final boolean oldVisible = oParameter.getIsVisible();
        // The pin is hidden and disabled on every load, whatever the input source.
        oParameter.setIsEnabled(false);
        oParameter.setIsVisible(false);
        // The pin is reset when the main sensor is not fed by a physical input
        if (oBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) {
            // A shared input resets the pin only while its SharedInput choice is still Undefined;
            // a defined shared input keeps the value.
            if (oBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")) {
                oParameter.setValue((int)changedValuePin2);
                if (!bOverrideOut) {
                    bOverrideOut = true;
                }
            }
        }
        else if (oBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
            oParameter.setValue((int)changedValuePin2);
            if (!bOverrideOut) {
                bOverrideOut = true;
            }
        }
        else if (oBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
            oParameter.setValue((int)changedValuePin2);
            if (!bOverrideOut) {
                bOverrideOut = true;
            }
        }
        if (oRequest != null && oRequest.getBean("AccessoryLoop") != null) {
            oAccessoryLoopBean = (BAscotBean)oRequest.getBean("AccessoryLoop");
            // The loop bean receives newCopy() of the parameter; when no reset happened, its
            // earlier pin value is written back over the copied value, so only a reset changes the
            // loop's pin value.
            oAccessoryLoopBean.setParam("Loop1.Inputs.MainSensor.Pin", oParameter.newCopy());
            if (!bOverrideOut) {
                ((BHonInteger)oAccessoryLoopBean.getParam("Loop1.Inputs.MainSensor.Pin")).setValue(oAccessoryPin.getValue());
            }
        }
        if (bValidate) {
            final int newVal = oParameter.getValue();
            final boolean newEnabled = oParameter.getIsEnabled();
            final boolean newVisible = oParameter.getIsVisible();
            // Units are compared by reference. A value change counts only if the pin is enabled
            // now, and an enabled or visible flip counts only when the new state is true. Example:
            // value 3 reset to -1 while the pin is disabled does not match the value clause.
            if ((BUnit)oParameter.getFacets().get("units") != oldUnit || (oldVal != newVal && oParameter.getIsEnabled()) || (oldEnabled != newEnabled && oParameter.getIsEnabled()) || (oldVisible != newVisible && oParameter.getIsVisible())) {
                PinRules.LOG.trace(new StringBuffer().append("fieldName MainSensor.Pin").append(" initVal ").append(oldVal).append(" newVal ").append(newVal).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(newEnabled).toString());
                changedValuePin3 = 1;
            }
            // changedValuePin3 is a 0/1 flag set by the test above.
            if (changedValuePin3 != 0) {
                final BAscotBean oInputs = (BAscotBean)oBean.getParam("AccessoryLoop.Loop1.Inputs");
                final String parameterBeanRef = oInputs.getBeanRef();
                if (parameterBeanRef != null) {
                    // Key is the inputs bean reference plus a suffix, e.g. reference Inputs1 gives
                    // Inputs1_MainSensor.Pin.
                    final String fullKey = parameterBeanRef.concat("_MainSensor.Pin");
                    BModifiedParamsBean oModifiedParamsBean = null;
                    if (oRequest != null) {
                        oModifiedParamsBean = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (oModifiedParamsBean != null) {
                        PinRules.LOG.trace(new StringBuffer().append("bean ref   ").append(fullKey).toString());
                        oModifiedParamsBean.addModifiedParam(fullKey);
                    }
                }
                // isStepModified is set only when the request carries no AccessoryLoop bean. An
                // InvalidParamException from setParam is ignored so the validation call still
                // runs.
                if (oAccessoryLoopBean == null && oParameter.getIsEnabled()) {
                    final BHonBoolean changedValuePin4 = new BHonBoolean();
                    changedValuePin4.setValue(true);
                    try {
                        oBean.setParam("AccessoryLoop.isStepModified", changedValuePin4);
                    }
                    catch (InvalidParamException ex) {}
                }
            }
            // The three-argument validate in this class always returns true, and its result is not
            // used here.
            this.validate(oBean, oWarnMap, oRequest);
        }
    }
    
    private final void onLoadForWizardLoad(final BAscotBean oBean, final boolean validate, final BWarningMap workingWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        final BHonInteger oParameter = oBean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.MainSensor.Pin");
        this.facets = oParameter.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }
        oParameter.setIsEnabled(false);
        oParameter.setIsVisible(false);
    }
    
    /**
     * Handles a submitted pin: success sends back the updated AccessoryLoop bean, while failure
     * sends an error message bean, forwards to failure and returns false.
     */
    public boolean validate() {
        try {
            final IUIFwRequest request = this.getRequest();
            final IUIFwSession session = request.getSession();
            BWarningMap warningMap = null;
            final BAscotBean oBean = (BAscotBean)session.getBean("DeviceConfigBean");
            warningMap = (BWarningMap)session.getBean("warningMap");
            final BHonInteger changedbean = (BHonInteger)request.getBean("ChangedBean");
            // The submitted value replaces the stored pin before validation runs, so validation
            // sees the new value.
            oBean.setParam("AccessoryLoop.Loop1.Inputs.MainSensor.Pin", changedbean);
            final boolean success = this.validate(oBean, warningMap, request);
            final BAscotBean oAccessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            final BAscotBean oInputs = (BAscotBean)oBean.getParam("AccessoryLoop.Loop1.Inputs");
            final String parameterBeanRef = oInputs.getBeanRef();
            // Unlike onLoad, the key is recorded here without comparing old and new values.
            if (parameterBeanRef != null) {
                final String fullKey = parameterBeanRef.concat("_MainSensor.Pin");
                BModifiedParamsBean oModifiedParamsBean = null;
                if (request != null) {
                    oModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if (oModifiedParamsBean != null) {
                    PinRules.LOG.trace(new StringBuffer().append("bean ref   ").append(fullKey).toString());
                    oModifiedParamsBean.addModifiedParam(fullKey);
                }
            }
            if (oAccessoryLoopBean != null) {
                // The loop bean gets newCopy() of the submitted pin and is added to the response;
                // this step is skipped when the request has no AccessoryLoop bean.
                oAccessoryLoopBean.setParam("Loop1.Inputs.MainSensor.Pin", changedbean.newCopy());
                this.getResponse().addBean("AccessoryLoop", oAccessoryLoopBean);
            }
            return success;
        }
        catch (LocalizableRuntimeException oExtnCase) {
            // Localizable errors report their lexicon key as the message.
            final BAxWzMessageBean oResBean = new BAxWzMessageBean();
            oResBean.setMessageType(BMessageType.error);
            oResBean.setErrorMessage(oExtnCase.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", oResBean);
            this.getResponse().setForward("failure");
            return false;
        }
        catch (Exception oExtnCase2) {
            // Other exceptions print a stack trace and report their localized message.
            PinRules.LOG.trace("In the CATCH of validate");
            oExtnCase2.printStackTrace();
            final BAxWzMessageBean oResBean2 = new BAxWzMessageBean();
            oResBean2.setMessageType(BMessageType.error);
            oResBean2.setErrorMessage(oExtnCase2.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", oResBean2);
            this.getResponse().setForward("failure");
            return false;
        }
    }
    
    @Override
    public void onLoadDuringFieldChange(final BAscotBean oBean, final BWarningMap oWarnMap, final IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoad(oBean, true, oWarnMap, oRequest);
    }
    
    @Override
    public boolean validate(final BAscotBean accessoryLoopBean, final BWarningMap warnings, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }
    
    /**
     * Unload check: reads the pin from the loop-level request bean and compares it with the same
     * pin stored in DeviceConfigBean.
     */
    public void validateOnUnload(final IUIFwSession oSession, final BAscotBean oRequestObj) throws LocalizableRuntimeException, InvalidParamException, Exception {
        final BAscotBean oBean = (BAscotBean)oSession.getBean("DeviceConfigBean");
        final BHonInteger oParameter = oRequestObj.getParamAsInteger("Loop1.Inputs.MainSensor.Pin");
        // A disabled pin, as left by either load path, skips the whole comparison.
        if (oParameter.getIsEnabled()) {
            final BDeviceInfo oDeviceInfo = (BDeviceInfo)oSession.getBean("DeviceInfo");
            final BAscotBean origBean = (BAscotBean)oBean.newCopy();
            this.facets = oParameter.getFacets();
            final BEngineeringUnitBean engUnit = (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");
            float tdValue = 0.0f;
            float tdValue2 = 0.0f;
            // min and max default to 0 when the facets lack them.
            final float min = this.facets.getf("min", 0.0f);
            final float max = this.facets.getf("max", 0.0f);
            if (this.facets.get("units") != null && this.facets.get("units") != BUnit.NULL) {
                // Converts min and max from the storage unit to the display unit with the
                // precision facet (default 0), only when a real unit is set.
                tdValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), (double)min);
                tdValue2 = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), (double)max);
            }
            this.facets = oParameter.getFacets();
            if (this.facets.get("DISPLAY_UNIT") != null) {
                this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
                this.symbol = this.oUnit.getUnitName();
            }
            final BHonInteger origBean2 = (BHonInteger)oBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.Pin");
            // Units are compared by reference. A value difference, e.g. stored 2 against submitted
            // 5, marks the key as modified.
            if ((BUnit)origBean2.getFacets().get("units") != (BUnit)oParameter.getFacets().get("units") || oParameter.getValue() != origBean2.getValue()) {
                final BAscotBean oInputs = (BAscotBean)oBean.getParam("AccessoryLoop.Loop1.Inputs");
                final String parameterBeanRef = oInputs.getBeanRef();
                if (parameterBeanRef != null) {
                    final String fullKey = parameterBeanRef.concat("_MainSensor.Pin");
                    final BModifiedParamsBean oModifiedParamsBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
                    if (oModifiedParamsBean != null) {
                        PinRules.LOG.trace(new StringBuffer().append("bean ref   ").append(fullKey).toString());
                        oModifiedParamsBean.addModifiedParam(fullKey);
                    }
                }
            }
        }
    }
    
    /**
     * Gives the cached fields non-null defaults before any load path fills them.
     */
    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }
    
    public PinRules() {
        this.initFields();
    }
}
