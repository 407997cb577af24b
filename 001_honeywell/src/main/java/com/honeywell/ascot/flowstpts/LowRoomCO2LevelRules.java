/*
 * Applies the field rules for the LowRoomCO2Level flow setpoint in a wizard step. These rules
 * decide when the field is enabled, mirror it into the request's flowStPts step bean, mark it as
 * modified and check its range when the step is unloaded. Enablement depends on two enum tags: a
 * FlowTracking flow type disables the field, and otherwise it is enabled unless the SpaceCO2Sensor
 * input source is Undefined; the field is always made visible. Field-change loads compare unit,
 * value and flags before and after the rules and record the change in the session's
 * ModifiedParamsInfo bean. Unload converts the facet limits to the display unit and throws
 * NotWithinRange for values outside them, while the fields facets, oUnit and symbol hold
 * display-unit state that each entry point refreshes.
 */
package com.honeywell.ascot.flowstpts;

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
 * Field validator for flowStPts.LowRoomCO2Level; the no-argument validate() works from
 * getRequest() and getResponse() inherited from AscotValidator rather than from parameters.
 */
public class LowRoomCO2LevelRules extends AscotValidator {

    /**
     * Facets of the parameter read most recently; it starts as BFacets.DEFAULT and is overwritten
     * by each load or unload pass.
     */
    BFacets         facets;
    /**
     * Display unit and its name from the DISPLAY_UNIT facet; when a parameter lacks that facet
     * they keep their earlier values, so the error message may use BUnit.DEFAULT or the last unit
     * seen.
     */
    BUnit           oUnit;
    String          symbol;

    public LowRoomCO2LevelRules() {
        initFields();
    }

    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Entry point for the initial load: applies the enablement rules with no request and no
     * warning map, so nothing is compared or recorded as modified.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Reads the parameter by its full path on the device-level bean and applies the same
     * enable/visible rule as onLoad, without touching any step bean or session state.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean validateAfter, BWarningMap warningMap) throws LocalizableRuntimeException,
                                                                                                   InvalidParamException,
                                                                                                   Exception {
        String paramName = "flowStPts.LowRoomCO2Level";

        BHonFloat wizParam = bean.getParamAsFloat(paramName);

        facets = wizParam.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }


        // Example: a FlowType tag of "flowtracking" (case ignored) disables the field whatever the
        // sensor source; with any other flow type, an InputSource tag of "Undefined" disables it
        // and any other tag enables it.
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
            wizParam.setIsEnabled(false);
        } else {
            if (!bean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
                wizParam.setIsEnabled(true);
            } else {
                wizParam.setIsEnabled(false);
            }
        }

        wizParam.setIsVisible(true);

    }

    /**
     * Called when another field changes: runs onLoad with validateAfter true, so changes caused by
     * the rules are detected, recorded and then validated.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
                                                                                                              InvalidParamException,
                                                                                                              Exception {

        onLoad(bean, true, warningMap, request);

    }


    private final void onLoad(BAscotBean bean, boolean validateAfter, BWarningMap warningMap,
                              IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        String paramName="flowStPts.LowRoomCO2Level";

        BHonFloat wizParam = bean.getParamAsFloat(paramName);
        BAscotBean beanTemp = null;
        BHonFloat lowRoomCO2Level = null;
        // The request's flowStPts bean is the step's working copy, where the parameter lives under
        // the short name LowRoomCO2Level; its value is captured here before the parameter is
        // replaced further down.
        if (request != null && request.getBean("flowStPts")!= null ){
             beanTemp = (BAscotBean)request.getBean("flowStPts") ;
             lowRoomCO2Level = beanTemp.getParamAsFloat("LowRoomCO2Level");
        }

        facets = wizParam.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

        boolean errorState = false;
        BDeviceInfo deviceMetadata = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        // State before the rules are applied, used to detect a modification
        BUnit oldUnit = (BUnit) wizParam.getFacets().get("units");
        float value = wizParam.getValue();
        boolean oldEnabled = wizParam.getIsEnabled();
        boolean oldVisible = wizParam.getIsVisible();

        // If the flow type is FlowTracking, disable LowRoomCO2Level
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
            wizParam.setIsEnabled(false);
        } else {
            // Otherwise LowRoomCO2Level is enabled only when the SpaceCO2Sensor input source is defined
            if (!bean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
                wizParam.setIsEnabled(true);
            } else {
                wizParam.setIsEnabled(false);
            }
        }
        wizParam.setIsVisible(true);
        // Puts a new copy of wizParam into the step bean so it carries the enabled and visible
        // flags just set. Then, because errorState is still false here, the value captured at the
        // top is written back, so the step keeps the value it held rather than the device bean's
        // value.
        if (request != null && request.getBean("flowStPts") != null) {
            beanTemp =  (BAscotBean)request.getBean("flowStPts") ;
            beanTemp.setParam("LowRoomCO2Level",  wizParam.newCopy());
            if ( errorState == false) {
            	((BHonFloat)beanTemp.getParam("LowRoomCO2Level")).setValue( lowRoomCO2Level.getValue()  );
            }

        }

        if (validateAfter) {
            // Only changes the user would notice count: a different units facet object, a value
            // change while enabled, or a flag turning on. For example, enabled going from true to
            // false on its own does not mark the field.
            if ((BUnit) wizParam.getFacets().get("units") != oldUnit
                || (value != wizParam.getValue() && wizParam.getIsEnabled())
                || (oldEnabled != wizParam.getIsEnabled() && wizParam.getIsEnabled())
                || (oldVisible != wizParam.getIsVisible() && wizParam.getIsVisible())) {
                errorState = true;
                AscotValidator.LOG.trace ("fieldName " + "LowRoomCO2Level" + " initVal " + value +
                                          " newVal " + wizParam.getValue() + " oldEnabled " + oldEnabled +
                                          " newEnabled: " + wizParam.getIsEnabled ());
            }
            if(errorState) {
                // The modified key is the flowStPts sub-bean's ref plus "_LowRoomCO2Level", e.g.
                // ref "X" gives "X_LowRoomCO2Level"; it is recorded only when both the ref and the
                // session's ModifiedParamsInfo bean exist.
                String beanRef = ((BAscotBean)  ( bean.getParam("flowStPts")  )).getBeanRef() ;
                if (beanRef != null){
                     beanRef = beanRef.concat("_" + "LowRoomCO2Level");
                     BModifiedParamsBean modifiedParamsBean =null;
                     if (request != null){
                        modifiedParamsBean =  ( BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                     }
                        if (modifiedParamsBean!=null){
                       AscotValidator.LOG.trace ("bean ref  " + " " + beanRef);
                       modifiedParamsBean.addModifiedParam(beanRef);
                   }
               }
                // Set the StepModified flag only when LowRoomCO2Level is enabled.
                if (beanTemp == null && wizParam.getIsEnabled()==true ){
                    BHonBoolean isStepModifiedTemp = new BHonBoolean();
	                isStepModifiedTemp.setValue(true);
                    try {
                        bean.setParam("flowStPts.isStepModified",isStepModifiedTemp);
                    } catch (InvalidParamException e) {
                        // do nothing, this exception ignored intentionally
                    }
                }
            }


                // Runs whenever validateAfter is true, whether or not a change was detected above.
                validate(bean, warningMap, request);
        }

    }

    /**
     * Request-driven validation that puts the request's ChangedBean into the session's
     * DeviceConfigBean, records the parameter as modified and returns a copy in the response's
     * flowStPts bean. Any exception becomes an ErrorMessageBean plus a "failure" forward, and the
     * method returns false instead of throwing.
     */
    public boolean validate() {
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedParam = (BHonFloat) request.getBean("ChangedBean");
            // The device bean is updated before validate runs, so validation sees the new value.
            deviceConfigBean.setParam("flowStPts.LowRoomCO2Level", changedParam);
            boolean isValid = validate(deviceConfigBean, warningMap, request);
            BAscotBean beanTemp = (BAscotBean) request.getBean("flowStPts");
            String beanRef = ((BAscotBean) deviceConfigBean.getParam("flowStPts")).getBeanRef();
            // Unlike onLoad, this path adds the modified mark on every call without comparing old
            // and new values.
            if (beanRef != null) {
                beanRef = beanRef.concat("_" + "LowRoomCO2Level");
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null) {
                    AscotValidator.LOG.trace("bean ref  " + " " + beanRef);
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // A new copy of the changed parameter is placed in the step bean, and that bean is
            // then returned in the response under flowStPts.
            if (beanTemp != null) {
                beanTemp.setParam("LowRoomCO2Level", changedParam.newCopy());
                getResponse().addBean("flowStPts", beanTemp);
            }
            return isValid;
        } catch (LocalizableRuntimeException e) {
            // Localized errors pass their lexicon key as the message text, while the generic catch
            // below passes the exception's localized message instead.
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            AscotValidator.LOG.trace("In the CATCH of validate");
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
     * Always returns true, so both the field-change path and the request path report this field as
     * valid; range checking happens only in validateOnUnload.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
                                                                                                  InvalidParamException,
                                                                                                  Exception {

        return true;
    }

    /**
     * Checks the value against its limits when the step is unloaded and records
     * the param as modified when it differs from the device configuration.
     * 
     * @param session
     * @param bean
     * @throws InvalidParamException
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        // get the param value from newly copied configbean.
        BHonFloat wizParam = bean.getParamAsFloat("LowRoomCO2Level");
        // When the field is disabled, both the range check and the modified mark are skipped.
        if (wizParam.getIsEnabled()) {
            BDeviceInfo deviceMetadata = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean subPointMasterCopyDeviceConfigBean = (BAscotBean) deviceConfigBean.newCopy();
            float min = 0.0F;
            float max = 0.0F;
            facets = wizParam.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            // A missing min or max facet defaults to 0, so with neither facet the accepted range
            // is exactly 0 to 0.
            min = facets.getf("min", 0.0F);
            max = facets.getf("max", 0.0F);

            // Convert the limits to the display unit
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
                // The limits are converted only when the units facet is set and is not BUnit.NULL,
                // and they are rounded to the precision facet; the parameter value itself is not
                // converted, so it is taken to be in the display unit already.
                min =
                        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
                                                                facets.geti("precision", 0), min);
                max =
                        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
                                                                facets.geti("precision", 0), max);
            }
            facets = wizParam.getFacets();
            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");

                symbol = oUnit.getUnitName();
            }

            // Limits as shown in the out of range message
            int precision = facets.geti("precision", 0);
            // Example: with precision 0, a min of 400.7 becomes "400" by truncation; with
            // precision 1, the float's decimal string is parsed, rounded by adjustPrecision and
            // printed by Double.toString.
            String minStr = precision == 0 ? Integer.toString((int) min)
                    : Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), precision)).toString();
            String maxStr = precision == 0 ? Integer.toString((int) max)
                    : Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), precision)).toString();
            // Values below min and values above max throw the same lexicon key, with min, max and
            // the unit symbol as arguments.
            if (wizParam.getValue() < min) {
                // A unit symbol spelled "null" (case ignored) is replaced by an empty string in
                // the message.
                String unitSymbol = !oUnit.getSymbol().equalsIgnoreCase("null") ? oUnit.getSymbol() : "";
                throw new LocalizableRuntimeException("error", "flowStPts.LowRoomCO2Level.NotWithinRange",
                                                      new Object[] { minStr, maxStr, unitSymbol });
            }
            if (wizParam.getValue() > max) {
                String unitSymbol = !oUnit.getSymbol().equalsIgnoreCase("null") ? oUnit.getSymbol() : "";
                throw new LocalizableRuntimeException("error", "flowStPts.LowRoomCO2Level.NotWithinRange",
                                                      new Object[] { minStr, maxStr, unitSymbol });
            }

            // Compares against the parameter's full path in the session's DeviceConfigBean; units
            // are compared as object references, and a differing unit or value records the
            // modified key as in onLoad.
            BHonFloat masterParam = (BHonFloat) deviceConfigBean.getParam("flowStPts.LowRoomCO2Level");
            if ((BUnit) masterParam.getFacets().get("units") != (BUnit) wizParam.getFacets().get("units")
                || wizParam.getValue() != masterParam.getValue()) {
                String beanRef = ((BAscotBean) deviceConfigBean.getParam("flowStPts")).getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_" + "LowRoomCO2Level");
                    BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null) {
                        AscotValidator.LOG.trace("bean ref  " + " " + beanRef);
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }

}
