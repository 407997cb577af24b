/*
 * Enforces the rules for the main sensor input source field of accessory loop 1: the field's value
 * is reconciled, each change is recorded and the rules of the fields that depend on it are run
 * again. onLoadDuringFieldChange leads to onLoad, which resets the source to Undefined when the
 * main sensor's shared input is one of a fixed set of values or when its native unit differs from
 * the set point's. onLoad then writes the result into the request's AccessoryLoop bean, marks the
 * parameter modified and calls validate(bean, warningMap, uiFwRequest), which runs the dependent
 * rules in a fixed order. The no-argument validate stores a changed value taken from the request,
 * runs the same chain and turns any exception into an error message bean and a failure forward.
 * validateOnUnload throws a localized error for an unconfigured custom sensor or a unit mismatch,
 * and enableDisableWidget only rebuilds the value and shows the field. A static field caches the
 * enum class that class_ resolves.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Contains business rules specific for 
 * <code>InputSource</code> property 
 * of <code>MainSensor</code> property of 
 * <code>Inputs</code> container bean of 
 * <code>Loop1</code> container bean of 
 * <code>AccessoryLoop</code> container bean of 
 * <code>DeviceConfig</code> container bean.   
 * This class contains the following fields<br>
 *  &nbsp;&nbsp;&nbsp;1.<code>facets</code> Object contains facets for this property <br>
 *  &nbsp;&nbsp;&nbsp;2.<code>oUnit</code> Object contains units for this property <br>
 *  &nbsp;&nbsp;&nbsp;3.<code>symbol</code> String object contains symbols for this property <br>
 */
public class InputSourceRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by initFields; validateOnUnload replaces it with the facets of the
     * input source being checked, so its value depends on which method ran last on this instance.
     */
    BFacets facets;

    /**
     * Set to BUnit.DEFAULT by initFields when the object is built; no other method here assigns
     * it.
     */
    BUnit   oUnit;

    /**
     * Starts as an empty string from initFields; no other method here assigns it.
     */
    String  symbol;

    /**
     * Cache for the enum class resolved by class_, filled on first use in onLoadForWizardLoad. It
     * is static, so every instance shares one resolved value once any instance has loaded it.
     */
    static Class analogHardwareInputSourceEnumClass;

    /**
     * Runs only the non-field-change path of onLoadForWizardLoad, with no warning map. The value
     * is rebuilt from its own tag through BAnalogHardwareInputSourceEnum.make, and the field is
     * then enabled and shown. No unit check and no dependent rules are run here.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Passing false selects the make branch, so the reflection lookup and the static class
        // cache are not touched on this path.
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Resets the main sensor input source to "Undefined" when its unit does not
     * match the unit of the set point input, records the change and re-runs the
     * dependent rules.  Called from <code>onLoadDuringFieldChange</code>.
     *
     * @param bean BAscotBean object
     * @param duringFieldChange boolean
     * @param warningMap BWarningMap
     * @param uiFwRequest IUIFwRequest
     *
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean bean, boolean duringFieldChange, BWarningMap warningMap, IUIFwRequest uiFwRequest)
                               throws LocalizableRuntimeException, InvalidParamException, Exception {

        BAscotBean accBean = null;
        Object changedFlag = null;
        Object oldflag = null;
        // Full path from the device configuration root. Later code reaches the same field under
        // the shorter "Loop1..." path on the AccessoryLoop bean.
        BHonEnum inputSource = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource");

        // When the request carries its own AccessoryLoop bean, that bean holds the value the page
        // is showing, so it overrides the value read from the configuration bean before any check
        // runs.
        if ((uiFwRequest != null) && (uiFwRequest.getBean("AccessoryLoop") != null))
        {
            accBean = (BAscotBean) uiFwRequest.getBean("AccessoryLoop");
            // The copied value is an enum value of the request bean's field. After this line the
            // local inputSource reflects the page and not the stored configuration.
            inputSource.setValue(accBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue());
        }

        // Tag of the possibly overridden value, captured once; the branch tests below do not use
        // it and read the configuration bean again.
        String inputSourceValue = inputSource.getValue().getTag();

        // i is never changed in this method, so each "if (i == 0)" below holds and every reset to
        // Undefined also sets wantedBean.
        int i = 0;
        boolean wantedBean = false;

        // The request must be non-null at this point, because its session is read here. The
        // session must hold a DeviceInfo bean, which is passed to every getNativeUnit call so that
        // both inputs resolve their units for the same device.
        BDeviceInfo currentDeviceInfo = (BDeviceInfo) uiFwRequest.getSession().getBean("DeviceInfo");
        int flag = 0;
        int chineseLiquidFlag = 0;
        int rulesFlag = 0;
        Object oldVal = null;

        // Recorded after the request override and before any reset. The comparison at the end
        // therefore sees only the change made by the checks in this method, not the difference
        // between configuration and request.
        String oldVal1 = inputSource.getValue().getTag();

        // The old enabled and visible states must be captured before the next two lines force both
        // to true. The change test needs them to notice a field that was hidden or disabled
        // before.
        boolean isOldEnabled = inputSource.getIsEnabled();
        boolean isOldVisible = inputSource.getIsVisible();

        // The field is always enabled and shown, whatever its state was. A field that was disabled
        // or hidden therefore counts as changed even when its value stays the same.
        inputSource.setIsEnabled(true);
        inputSource.setIsVisible(true);

        // An Undefined main sensor source skips every check and is left as it is. These tests read
        // the source through bean each time, not through the local inputSource.
        if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            // Three cases follow: a shared input, a main application output, and any other source,
            // which is compared directly by unit.
            if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
            {
                // With a shared input whose selection is still Undefined, nothing is checked or
                // reset; the field keeps its SharedInput source.
                if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
                {
                    // The main sensor's shared main-app input value must differ from Undefined and
                    // from every listed value. If it equals any of them, the else branch further
                    // down resets the source to Undefined without any unit comparison. The &&
                    // chain stops at the first match, so the later getSharedInputMainAppInputValue
                    // calls are skipped.
                    if (!((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Undefined") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoFan") &&
                        !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
                    {
                        // A unit comparison needs a chosen set point. While the set point source
                        // is Undefined, a valid shared main sensor keeps its value.
                        if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
                        {
                            // The set point also branches on its source type: shared input, main
                            // application output, or any other source.
                            if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
                            {
                                // The same list of values is applied to the set point's shared
                                // main-app input value, with the unit-name comparison as the last
                                // && term. A listed or Undefined set point value therefore never
                                // causes a reset here, and getNativeUnit is called only when every
                                // string test has passed.
                                if (!((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan") &&
                                    !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot") &&
                                    !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                                {
                                    // "Undefined" is looked up in the range of the current value,
                                    // so the new value stays within the same enum range. For
                                    // example, a main sensor whose native unit name differs from
                                    // the set point's ends with tag Undefined, and the change test
                                    // further down then sees a changed tag.
                                    inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                                    if (i == 0)
                                        wantedBean = true;
                                }
                            }
                            else if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
                            {
                                // A set point driven by a main application output is compared only
                                // once that output is chosen; while it is Undefined, the main
                                // sensor keeps its source.
                                if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") &&
                                    !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                                {
                                    inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                                    if (i == 0)
                                        wantedBean = true;
                                }
                            }
                            else
                            {
                                // Any other set point source, such as a hardware input, is
                                // compared by native unit name alone. Equal names keep the value;
                                // different names reset it.
                                if (!((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                                {
                                    inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                                    if (i == 0)
                                        wantedBean = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        // Reached when the main sensor's shared main-app input is Undefined or one
                        // of the listed values. The source is reset even if the set point is
                        // Undefined.
                        inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                        if (i == 0)
                            wantedBean = true;
                    }
                }
            }
            else if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
            {
                // A main application output source is checked only when both its own output
                // selection and the set point source are chosen. If either is Undefined, the value
                // stays as it is.
                if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") &&
                    !bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
                {
                    // From here the set point checks repeat the ones used for a shared main
                    // sensor; only the condition that led here differs.
                    if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
                    {
                        // The set point's shared main-app input must not be Undefined or any
                        // listed value before its unit is compared with the main sensor's.
                        if (!((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot") &&
                            !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                    else if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
                    {
                        // Both main application outputs must be chosen; only then can a difference
                        // in unit names reset the main sensor's source.
                        if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") &&
                            !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                    else
                    {
                        // The set point uses some other source, so the unit names alone decide:
                        // different names reset the main sensor's source to Undefined.
                        if (!((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                }
            }
            else
            {
                // Main sensor sources that are neither shared input nor main application output,
                // for example a hardware input, get the same set point checks. The only
                // precondition is a set point source that is not Undefined.
                if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
                {
                    if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
                    {
                        // Same list and unit-name test as in the other branches. A shared set
                        // point whose value is Undefined or listed never resets a directly sourced
                        // main sensor.
                        if (!((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan") &&
                            !((BInputBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot") &&
                            !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                    else if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
                    {
                        // The set point's main application output must be chosen before its unit
                        // is compared with the main sensor's.
                        if (!bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") &&
                            !((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                    else
                    {
                        // Direct unit comparison for a directly sourced main sensor and a directly
                        // sourced set point, such as two hardware inputs.
                        if (!((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            inputSource.setValue(inputSource.getValue().getRange().get("Undefined"));
                            if (i == 0)
                                wantedBean = true;
                        }
                    }
                }
            }
        }

        // Whatever the checks decided is written back to the request's AccessoryLoop bean under
        // its shorter path, so the page shows the reset. The copy keeps the page bean from holding
        // the same object as the configuration bean.
        if ((uiFwRequest != null) && (uiFwRequest.getBean("AccessoryLoop") != null))
        {
            accBean = (BAscotBean) uiFwRequest.getBean("AccessoryLoop");
            accBean.setParam("Loop1.Inputs.MainSensor.InputSource", inputSource.newCopy());
        }

        // Only field-change calls record modifications and run the dependent rules.
        if (duringFieldChange)
        {
            // && binds tighter than ||, so each enabled or visible term means "changed and is now
            // true". For example, a field that was disabled (isOldEnabled false) and is now
            // enabled sets the flag even when its tag is unchanged; going from true to false would
            // not.
            if (!oldVal1.equals(inputSource.getValue().getTag())
                || isOldEnabled != inputSource.getIsEnabled() && inputSource.getIsEnabled()
                || isOldVisible != inputSource.getIsVisible() && inputSource.getIsVisible())
            {
                LOG.trace("fieldName MainSensor.InputSource initVal " + oldVal1 + " newVal " + inputSource.getValue().getTag()
                          + " oldEnabled " + isOldEnabled + " newEnabled: " + inputSource.getIsEnabled());
                flag = 1;
            }

            if (flag != 0)
            {
                // The modified-parameter key is built from the Inputs bean's reference. A
                // reference "ref" gives "ref_MainSensor.InputSource". If the reference is null,
                // nothing is recorded, but the step flag below can still be set.
                String path = ((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
                if (path != null)
                {
                    String p = path.concat("_MainSensor.InputSource");
                    BModifiedParamsBean mpb = null;
                    // The key is recorded only when the session holds a ModifiedParamsInfo bean;
                    // without one, the change goes unrecorded and no error is raised.
                    if (uiFwRequest != null)
                    {
                        mpb = (BModifiedParamsBean) uiFwRequest.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (mpb != null)
                    {
                        LOG.trace("bean ref   " + p);
                        mpb.addModifiedParam(p);
                    }
                }

                // accBean is non-null only when the request carried an AccessoryLoop bean. The
                // step-modified flag is therefore set on the configuration bean only in calls
                // without that page bean.
                if (accBean == null && inputSource.getIsEnabled())
                {
                    BHonBoolean stepModified = new BHonBoolean();
                    stepModified.setValue(true);
                    try
                    {
                        // Marks the AccessoryLoop step as modified with a new true value. If the
                        // bean has no such parameter, the InvalidParamException is caught and the
                        // method goes on.
                        bean.setParam("AccessoryLoop.isStepModified", stepModified);
                    }
                    catch (InvalidParamException e)
                    {
                        // the step flag is optional; a missing param is ignored
                    }
                }
            }

            // The dependent rules run on every field-change call, whether or not the flag above
            // was set, so fields that depend on this one are refreshed even when this value did
            // not change.
            validate(bean, warningMap, uiFwRequest);
        }
    }

    /**
     * Sets the value without any unit check. On a field change, the tag is looked up through
     * reflection in the range of a static enum constant, and an unknown tag falls back to the
     * range's first ordinal. Otherwise the value is rebuilt with
     * BAnalogHardwareInputSourceEnum.make. Both paths end with the field enabled and visible.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean duringFieldChange, BWarningMap warningMap)
                               throws LocalizableRuntimeException, InvalidParamException, Exception {

        BHonEnum inputSource = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource");

        // Current tag. On the field-change path it decides whether the value is kept or replaced
        // by the range's first entry.
        String inputSourceValue = inputSource.getValue().getTag();

        if (duringFieldChange)
        {
            // The class is resolved once and cached in the static field; later calls on any
            // instance reuse it.
            Class enumClass = analogHardwareInputSourceEnumClass;
            if (enumClass == null)
            {
                // With keepArrayType false, class_ returns the component type of this array class name,
                // which is the enum class itself.
                enumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;", false);
                analogHardwareInputSourceEnumClass = enumClass;
            }
            // Every declared field is scanned, including non-static ones; only fields whose type
            // is the enum class itself are used.
            Field[] field = enumClass.getDeclaredFields();

            for (int j = 0; j < field.length; j++)
            {
                Class fieldtype = field[j].getType();
                // The cache is filled by the time the loop runs, so this second null check finds
                // nothing to do; it looks up the same class for the comparison below.
                Class range = analogHardwareInputSourceEnumClass;
                if (range == null)
                {
                    range = class_("[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;", false);
                    analogHardwareInputSourceEnumClass = range;
                }

                // the first static field of the enum type supplies the range
                if (fieldtype.equals(range))
                {
                    // get(null) works because fields of the enum's own type are read as static
                    // here. The constant's range holds every allowed tag for this source field.
                    Object ob = field[j].get(null);
                    Object enumval = ((BEnum) ob).getRange();
                    // A tag in the range keeps its value, taken from that range. Any other tag
                    // falls back to the entry at the first ordinal. For example, a tag not defined
                    // in the range becomes whatever getOrdinals()[0] maps to. Both branches break,
                    // so only the first matching field counts.
                    if (((BEnumRange) enumval).isTag(inputSourceValue))
                    {
                        inputSource.setValue(((BEnumRange) enumval).get(inputSourceValue));
                        break;
                    } else {
                        inputSource.setValue(((BEnumRange) enumval).get(((BEnumRange) enumval).getOrdinals()[0]));
                        break;
                    }
                }
            }
        }
        else
        {
            // Without a field change, the value is built directly from its tag through the enum's
            // make method. This path does not use reflection or the class cache.
            inputSource.setValue(BAnalogHardwareInputSourceEnum.make(inputSourceValue));
        }

        // Both paths end with the field enabled and shown.
        inputSource.setIsEnabled(true);
        inputSource.setIsVisible(true);
    }

    /**
     * Stores the changed bean, runs <code>validate(bean, warningMap, uiFwRequest)</code>,
     * records the modified parameter and updates the <code>AccessoryLoop</code> bean
     * of the response.
     *
     * @return <code>boolean</code>
     */
    public boolean validate() {

        try
        {
            // getRequest and getResponse come from AscotValidator. The request must carry the
            // changed enum under "ChangedBean", and the session must hold "DeviceConfigBean" and
            // "warningMap".
            IUIFwRequest uiRequest = getRequest();
            IUIFwSession uiSession = uiRequest.getSession();
            BAscotBean deviceConfig = (BAscotBean) uiSession.getBean("DeviceConfigBean");
            BWarningMap abstractWarningMap = (BWarningMap) uiSession.getBean("warningMap");

            BHonEnum changedBean = (BHonEnum) uiRequest.getBean("ChangedBean");
            // The new value is stored in the configuration before the dependent rules run, so each
            // of them reads the new input source. This path runs the dependent rules but not
            // onLoad's unit-mismatch reset.
            deviceConfig.setParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource", changedBean);
            boolean ret = validate(deviceConfig, abstractWarningMap, uiRequest);
            BAscotBean accBean = (BAscotBean) uiRequest.getBean("AccessoryLoop");

            // Same key rule as in onLoad: the Inputs bean reference plus
            // "_MainSensor.InputSource". A null reference skips recording.
            String path = ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();

            if (path != null)
            {
                String p = path.concat("_MainSensor.InputSource");

                BModifiedParamsBean mpb = null;
                // The modified-parameter bean is optional; without it the change goes unrecorded
                // and no error is raised.
                if (uiRequest != null)
                {
                    mpb = (BModifiedParamsBean) uiRequest.getSession().getBean("ModifiedParamsInfo");
                }

                if (mpb != null)
                {
                    LOG.trace("bean ref   " + p);
                    mpb.addModifiedParam(p);
                }
            }

            // A copy of the changed value goes into the request's AccessoryLoop bean, which is
            // then added to the response under the same name so the page shows the new selection.
            if (accBean != null)
            {
                accBean.setParam("Loop1.Inputs.MainSensor.InputSource", changedBean.newCopy());
                getResponse().addBean("AccessoryLoop", accBean);
            }

            // Result of the dependent-rules chain, which returns true whenever it finishes without
            // an exception.
            return ret;
        }
        catch (LocalizableRuntimeException ex)
        {
            // A localized rule error reaches the page as its lexicon key, not as translated text,
            // and the response is forwarded to "failure".
            BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
            wzMessageBean.setMessageType(BMessageType.error);
            wzMessageBean.setErrorMessage(ex.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", wzMessageBean);
            getResponse().setForward("failure");

            return false;
        }
        catch (Exception ex)
        {
            // Any other exception has its stack trace printed and its localized message used as
            // the error text. The result is again a "failure" forward and false.
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
            wzMessageBean.setMessageType(BMessageType.error);
            wzMessageBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", wzMessageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Calls <code>onLoad()</code> method with given arguments.
     *
     * @param bean BAscotBean object.
     * @param warningMap BWarningMap object.
     * @param uiFwRequest
     *
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest uiFwRequest)
                                        throws LocalizableRuntimeException, InvalidParamException, Exception {

        // Always passes true, so the change recording and the dependent rules in onLoad run for
        // every call through this method.
        onLoad(bean, true, warningMap, uiFwRequest);
    }

    /**
     * Re-runs the rules of the fields that depend on this property.
     *
     * @param bean BAscotBean object.
     * @param warningMap BWarningMap object.
     * @param uiFwRequest
     * @return always <code>true</code>
     *
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest uiFwRequest)
                            throws LocalizableRuntimeException, InvalidParamException, Exception {

        // ret is never changed, and result is built but not returned. The result is true unless a
        // dependent rule throws, in which case the exception goes to the caller.
        boolean ret = true;
        BHonBoolean result = new BHonBoolean();
        result.setValue(true);
        // The main sensor's own sub-fields (output, name, shared input, pin) are refreshed first,
        // before the set point and reset amount rules that run after them.
        new MainApplicationOutputRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);
        new InputNameRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);
        new SharedInputRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);
        new PinRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);

        // The occupied, standby and unoccupied set point rules are run again after the main
        // sensor's source changes.
        new OccupiedRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);
        new StandByRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);

        new UnOccupiedRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);

        // Minimum and maximum reset amount rules follow the set point rules.
        new MinResetAmountRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);
        new MaxResetAmountRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);

        // Runs the input source rule of the peripheral minimum position input, a class in another
        // package that has the same simple name as this one.
        new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules().onLoadDuringFieldChange(bean, warningMap, uiFwRequest);

        return ret;
    }

    /**
     * Checks, when leaving the page, that a custom sensor input source is
     * configured and that the units of the main sensor and the set point match.
     *
     * @param session  IUIFwSession
     * @param bean  BAscotBean
     *
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
                                 throws LocalizableRuntimeException, InvalidParamException, Exception {

        // Nothing is checked when the field is disabled. For an enabled field, a custom sensor
        // source needs its sensor configured, and a directly sourced main sensor needs a set point
        // with the same native unit name.
        BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
        // bean is the AccessoryLoop bean, so its paths start at "Loop1" while deviceConfig paths
        // start at the configuration root.
        BHonEnum inputSource = bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource");

        if (inputSource.getIsEnabled())
        {
            BDeviceInfo currentDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            // Copy of the session configuration that receives the page's AccessoryLoop bean below,
            // so getNativeUnit sees the page's current values through the full "AccessoryLoop..."
            // paths.
            BAscotBean depBean = (BAscotBean) deviceConfig.newCopy();
            this.facets = inputSource.getFacets();
            BEngineeringUnitBean unitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            // Choosing the first custom sensor as the source requires its sensor type in the
            // configuration to be set; Undefined throws with the chosen value as the message
            // argument.
            if (bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") &&
                deviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[]{inputSource.getValue()});
            }
            // Same rule for the second custom sensor and its own sensor type.
            if (bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") &&
                deviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[]{inputSource.getValue()});
            }

            // Units are compared only for sources other than Undefined, shared input and main
            // application output, and only when a set point source is chosen. Other combinations
            // pass without a unit check.
            if (!bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined") &&
                !bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput") &&
                !bean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput") &&
                !bean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                if (bean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
                {
                    // A shared set point whose selection is still Undefined is not compared; the
                    // method returns without an error.
                    if (!bean.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
                    {
                        depBean.setParam("AccessoryLoop", bean);
                        // Different native unit names for the main sensor and the set point throw
                        // the unit-mismatch error, and the page is not left.
                        if (!((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {inputSource.getValue()});
                        }
                    }
                }
                else if (bean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
                {
                    // A main application output set point is compared only once its output is
                    // chosen.
                    if (!bean.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
                    {
                        depBean.setParam("AccessoryLoop", bean);
                        if (!((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                        {
                            throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {inputSource.getValue()});
                        }
                    }
                }
                else
                {
                    // Any other set point source is compared directly: different unit names throw
                    // the unit-mismatch error.
                    depBean.setParam("AccessoryLoop", bean);
                    if (!((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", currentDeviceInfo).getUnitName().equals(((BAscotBean) depBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", currentDeviceInfo).getUnitName()))
                    {
                        throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {inputSource.getValue()});
                    }
                }
            }
        }
    }

    /**
     * Defaults for the three instance fields, called once from the constructor.
     */
    private final void initFields() {

        facets = BFacets.DEFAULT;

        oUnit = BUnit.DEFAULT;

        symbol = "";
    }

    /**
     * Loads a class by name and, when keepArrayType is false, returns the component type. Passing
     * an array class name with false yields the element class itself. For a non-array name with
     * false, getComponentType returns null.
     */
    static Class class_(String className, boolean keepArrayType) {
        try {
            // Class.forName uses the caller's class loader; a name it cannot find ends in the
            // catch below.
            Class class1 = Class.forName(className);
            if (!keepArrayType)
                class1 = class1.getComponentType();
            return class1;
        }
        catch (ClassNotFoundException classnotfoundexception) {
            String errmsg = classnotfoundexception.getMessage();
            // The checked ClassNotFoundException is turned into NoClassDefFoundError with the same
            // message, so callers need not declare it.
            throw new NoClassDefFoundError(errmsg);
        }
    }

    /**
     * Constructor which initializes all the fields.
     */
    public InputSourceRules() {

        // Fills the default facets, unit and symbol before any rule method runs.
        initFields();
    }
}
