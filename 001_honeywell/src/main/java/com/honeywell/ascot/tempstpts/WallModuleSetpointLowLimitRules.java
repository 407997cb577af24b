/*
 * Sets up and checks the wall-module setpoint low-limit float parameter of the tempStPts step in a
 * configuration wizard, as an AscotValidator subclass. The load paths read the parameter from a
 * configuration bean and derive its enabled state from the wall module type and the setpoint input
 * source. onLoad also replaces the value, the min and max facets, the base unit and the display
 * unit with defaults chosen by knob type (absolute or relative) and by the session's unit
 * conversion type. validate() stores an edited value in the session's device configuration bean,
 * registers a bind name as modified, and returns the step bean in the response. validateOnUnload
 * throws a LocalizableRuntimeException for values outside the facet range or above the high limit,
 * and registers the parameter when its unit or value differs from the stored configuration. The
 * fields facets, oUnit and symbol are working state that each path refreshes from the parameter's
 * facets before use.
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

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/*
  WallModuleSetpointLowLimitRules

  This is the main class for validation of WallModuleSetpointLowLimit widget
*/

public class WallModuleSetpointLowLimitRules extends AscotValidator {
    // Class Fields
    BFacets facets;

    /**
     * Display unit read from the DISPLAY_UNIT facet. It is only assigned when that facet is
     * present, so it keeps the value from an earlier call on this instance, or the constructor
     * default, when a later facet set lacks it.
     */
    BUnit oUnit;

    /**
     * Name of oUnit from getUnitName(). validateOnUnload compares it case-insensitively with four
     * unit names to choose which range check and message key apply.
     */
    String symbol;

    /*
     * Sets the enabled and visible state of the WallModuleSetpointLowLimit widget
     */
    public void enableDisableWidget(BAscotBean fieldBean)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {

        // Only the enabled and visible flags are recomputed on this path; the value, range, units
        // and modified tracking are left as they are. The reload flag and the null warning map
        // passed here are not read by onLoadForWizardLoad.
        onLoadForWizardLoad(fieldBean, false, null);

    }

    /*
     * Sets up the WallModuleSetpointLowLimit widget (state, default value,
     * range and units) and marks it as modified when it changed
     */
    private final void onLoad(BAscotBean configBean, boolean isReload,
            BWarningMap wMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {

        // onLoad works in four stages: recompute enabled and visible, apply a default value and
        // facets, store the result in the request's tempStPts bean, and then, on reload, compare
        // against values captured before any change to decide whether to mark the field modified.
        // This variable holds that request bean when it exists, and while it stays null it decides
        // whether isStepModified is set.
        BAscotBean alotrActObject = null;

        // The full dotted path is used because configBean here is the whole configuration bean;
        // validateOnUnload receives the step bean instead and uses the short name. The setters
        // below act on this object, and the reload check reads the new state back from it.
        BHonFloat checkDataQualifier = configBean
                .getParamAsFloat("tempStPts.WallModuleSetpointLowLimit");

        // Value held in the request's tempStPts bean before this method reconfigures anything. It
        // is assigned only when that bean exists, and it is read back only when no unit conversion
        // case applied a default.
        BHonFloat preChangedData = null;

        // A null request skips this lookup and leaves both alotrActObject and preChangedData null.
        if (request != null) {
            if (request.getBean("tempStPts") != null) {
                // This is the same bean that the later block overwrites with the reconfigured
                // parameter.
                alotrActObject = (BAscotBean) request.getBean("tempStPts");
                preChangedData = alotrActObject
                        .getParamAsFloat("WallModuleSetpointLowLimit");
            }
        }

        // initialize facets and unit
        this.facets = checkDataQualifier.getFacets();
        // oUnit and symbol are updated only when the facet exists; otherwise they keep their
        // values from an earlier call or from initDefaults.
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }
        // Set to true whenever a unit conversion case applies a default value. A conversion type
        // other than 0, 1 or 2 matches no case, leaves it false, and makes the later block restore
        // the earlier request value.
        boolean needsMutate = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
                "DeviceInfo");
        boolean paramChanged = false;
        // Captured before the switch replaces the units facet. The reload check compares it with
        // the new units facet by reference, not by equals.
        BUnit oldUnits = (BUnit) checkDataQualifier.getFacets().get("units");
        // Overwritten on the next line; only the value read from the parameter is used.
        float oldValue = 0.0F;

        // Value, enabled and visible are snapshotted before any setter runs, so the reload block
        // can tell whether this call changed anything.
        oldValue = checkDataQualifier.getValue();
        boolean oldEnabled = checkDataQualifier.getIsEnabled();
        boolean oldVisible = checkDataQualifier.getIsVisible();

        // Now we are ready to set up the widget based on the parameters.
        // enable or disable
        if (configBean
                .getParamAsEnum("Configuration.FlowType")
                .getValue().getTag().equalsIgnoreCase("ShareWallModule")) {
            // This flow type result is only a first pass: every branch of the wall module type
            // test below sets the enabled flag again.
            checkDataQualifier.setIsEnabled(false);
        } else {
            checkDataQualifier.setIsEnabled(true);
        }

        // Final enabled rule: enabled only for a conventional module whose setpoint input source
        // tag is UI_TR2xSetpt, or a Zio module whose source tag is ZioCntrSP. Any other source, or
        // any other module type, disables the widget. All tags are compared ignoring case.
        if (configBean
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag()
                .equalsIgnoreCase("ConventionalWallModule")) {
            // For a conventional module, only the UI_TR2xSetpt input source enables the limit.
            if (configBean
                    .getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                    .getValue().getTag().equalsIgnoreCase(
                            "UI_TR2xSetpt")) {
                checkDataQualifier.setIsEnabled(true);
            } else {
                checkDataQualifier.setIsEnabled(false);
            }
        } else if (configBean
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag().equalsIgnoreCase(
                        "ZioWallModule")) {
            // For a Zio module, only the ZioCntrSP input source enables the limit.
            if (configBean
                    .getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                    .getValue().getTag().equalsIgnoreCase(
                            "ZioCntrSP")) {
                checkDataQualifier.setIsEnabled(true);
            } else {
                checkDataQualifier.setIsEnabled(false);
            }
        } else {
            // Any wall module type other than the two named ones ends disabled, whatever the flow
            // type test set.
            checkDataQualifier.setIsEnabled(false);
        }

        // Visibility is always true after this step, so the visible part of the reload check fires
        // only when the field was hidden before.
        checkDataQualifier.setIsVisible(true);

        // Temperature in Farenheit or Celsius

        if (configBean.getParamAsEnum("Inputs.SetPointKnobType")
                .getValue().getTag().equalsIgnoreCase("Absolute")) {
            // Absolute case
            switch (((BEngineeringUnitBean) request.getSession()
                    .getBean("EngineeringUnitBean")).getUnitConversionType()) {
            // Absolute knob, case 1: Celsius is shown while Fahrenheit stays the base unit. The
            // values 12.8, 4.44 and 37.77 match 55, 40 and 100 converted from Fahrenheit to
            // Celsius, for example (55 - 32) × 5/9 = 12.78, rounded to 12.8.
            case 1:
                // The current value is replaced by this default whatever it held before, which is
                // why oldValue had to be captured first.
                checkDataQualifier.setValue(Float
                        .parseFloat("12.8"));
                // Records that a default was applied, so the request bean keeps this default
                // instead of the earlier value.
                if (needsMutate == false)
                    needsMutate = true;

                // min and max are replaced only when the facet set already contains them; a facet
                // set without those keys still lacks them afterwards.
                if (this.facets.get("min") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("min",
                            BDouble.make(4.44)));
                }
                if (this.facets.get("max") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("max",
                            BDouble.make(37.77)));
                }
                // Facets are written back after each change. The units and DISPLAY_UNIT steps
                // build on this.facets, so the last setFacets carries every change made in this
                // case.
                checkDataQualifier.setFacets(this.facets);

                // The base unit stays Fahrenheit in both absolute cases; only the display unit
                // differs between them.
                BUnit base_unit1 = BUnit
                        .getUnit("fahrenheit");
                // need to change facet
                this.facets = BFacets.make(this.facets, BFacets.make("units",
                        base_unit1));
                checkDataQualifier.setFacets(this.facets);

                // The Celsius display unit is what makes validateOnUnload use the Celsius range
                // check and message key for this configuration.
                BUnit display_unit1 = BUnit
                        .getUnit("celsius");
                this.facets = BFacets.make(this.facets, BFacets.make(
                        "DISPLAY_UNIT", display_unit1));
                checkDataQualifier.setFacets(this.facets);
                // Without this break, case 1 would fall into case 2 and overwrite the Celsius
                // defaults with the Fahrenheit ones.
                break;

            // Types 2 and 0 share one block that uses Fahrenheit for both base and display: a
            // default of 55 within 40 to 100.
            case 2:
            case 0:
                // The default 55 lies inside the 40 to 100 range set just below, so a freshly
                // loaded value passes the range check on unload.
                checkDataQualifier.setValue(Float
                        .parseFloat("55"));
                if (needsMutate == false)
                    needsMutate = true;

                // As in case 1, min and max change only if they are already present.
                if (this.facets.get("min") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("min",
                            BDouble.make(40.0)));
                }
                if (this.facets.get("max") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("max",
                            BDouble.make(100.0)));
                }
                // The bounds are written before the unit facets are added to the same set.
                checkDataQualifier.setFacets(this.facets);

                BUnit base_unit5 = BUnit.getUnit("fahrenheit");
                // need to change facet
                this.facets = BFacets.make(this.facets, BFacets.make("units",
                        base_unit5));
                checkDataQualifier.setFacets(this.facets);

                // The display unit equals the base unit here, so no conversion is implied between
                // stored and shown values.
                BUnit display_unit5 = BUnit
                        .getUnit("fahrenheit");
                this.facets = BFacets.make(this.facets, BFacets.make(
                        "DISPLAY_UNIT", display_unit5));
                checkDataQualifier.setFacets(this.facets);
                // Any other conversion type matches no case, so the value, the facets and
                // needsMutate stay as they were.
                break;

            }
        } else {
            // Relative case
            switch (((BEngineeringUnitBean) request.getSession()
                    .getBean("EngineeringUnitBean")).getUnitConversionType()) {
            // Any knob type tag other than Absolute takes the relative branch. Case 1 gives an
            // offset range of -5 to 5 shown in Celsius degrees, with Fahrenheit degrees as base; 5
            // Celsius degrees equal 9 Fahrenheit degrees, the span used by cases 2 and 0.
            case 1:
                // The relative default sits at the lower bound of its range.
                checkDataQualifier.setValue(Float
                        .parseFloat("-5"));
                if (needsMutate == false)
                    needsMutate = true;

                // The relative bounds are symmetric around zero and replace the absolute ones only
                // if min and max keys exist.
                if (this.facets.get("min") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("min",
                            BDouble.make(-5.0)));
                }
                if (this.facets.get("max") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("max",
                            BDouble.make(5.0)));
                }
                checkDataQualifier.setFacets(this.facets);

                // Relative setpoints use the degree units, which express a temperature difference
                // rather than an absolute temperature.
                BUnit base_unit2 = BUnit.getUnit("fahrenheit degrees");
                // need to change facet
                this.facets = BFacets.make(this.facets, BFacets.make("units",
                        base_unit2));
                checkDataQualifier.setFacets(this.facets);

                // The Celsius degrees display unit sends validateOnUnload into its DDC check.
                BUnit display_unit2 = BUnit.getUnit("celsius degrees");
                this.facets = BFacets.make(this.facets, BFacets.make(
                        "DISPLAY_UNIT", display_unit2));
                checkDataQualifier.setFacets(this.facets);
                // Ends case 1 so that the Fahrenheit-degree defaults of the next block do not
                // overwrite it.
                break;
            // Types 2 and 0 share a relative block: a default of -9 within -9 to 9, with
            // Fahrenheit degrees as both base and display unit.
            case 2:
            case 0:
                // As in case 1, the default equals the lower bound.
                checkDataQualifier.setValue(Float
                        .parseFloat("-9"));
                if (needsMutate == false)
                    needsMutate = true;

                if (this.facets.get("min") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("min",
                            BDouble.make(-9.0)));
                }
                if (this.facets.get("max") != null) {
                    this.facets = BFacets.make(this.facets, BFacets.make("max",
                            BDouble.make(9.0)));
                }
                checkDataQualifier.setFacets(this.facets);

                BUnit base_unit6 = BUnit.getUnit("fahrenheit degrees");
                // need to change facet
                this.facets = BFacets.make(this.facets, BFacets.make("units",
                        base_unit6));
                checkDataQualifier.setFacets(this.facets);

                // A Fahrenheit degrees display unit sends validateOnUnload into its DDF check.
                BUnit display_unit6 = BUnit.getUnit("fahrenheit degrees");
                this.facets = BFacets.make(this.facets, BFacets.make(
                        "DISPLAY_UNIT", display_unit6));
                checkDataQualifier.setFacets(this.facets);
                // No default case follows, so unmatched conversion types leave the relative field
                // untouched.
                break;
            }
        }

        // keep the previous value when no default was applied above
        if (request != null) {
            // Runs only when the request carries a tempStPts bean, the same condition under which
            // preChangedData was read.
            if (request.getBean("tempStPts") != null) {
                alotrActObject = (BAscotBean) request.getBean("tempStPts");
                // The request's step bean receives newCopy() of the reconfigured parameter under
                // the short name, together with its enabled flag and facets.
                alotrActObject.setParam("WallModuleSetpointLowLimit",
                        checkDataQualifier.newCopy());

                // When no default was applied, the stored entry's value is set back to
                // preChangedData, while the new enabled flag and facets stay.
                if (!needsMutate)
                    ((BHonFloat) (alotrActObject
                            .getParam("WallModuleSetpointLowLimit")))
                            .setValue(preChangedData.getValue());
            }
        }

        // onLoadDuringFieldChange, the caller shown here, passes true, so this block runs on each
        // field change.
        if (isReload == true) {
            // If the widget value or a facet value or the enabled or visible
            // status has changed, then mark
            // the parameter as being "dirty" so the controller knows that it
            // needs to be written.
            if ((((BUnit) checkDataQualifier.getFacets().get("units")) != oldUnits)
                    || ((oldValue != checkDataQualifier.getValue()) && checkDataQualifier
                            .getIsEnabled())
                    || ((oldEnabled != checkDataQualifier.getIsEnabled()) && checkDataQualifier
                            .getIsEnabled())
                    || ((oldVisible != checkDataQualifier.getIsVisible()) && checkDataQualifier
                            .getIsVisible())) {
                // Traces the field name with its old and new value and its old and new enabled
                // flag before the parameter is flagged.
                AscotValidator.LOG
                        .trace("fieldName "
                                + ("WallModuleSetpointLowLimit")
                                + " initVal " + oldValue + " newVal "
                                + checkDataQualifier.getValue()
                                + " oldEnabled " + oldEnabled
                                + " newEnabled: "
                                + checkDataQualifier.getIsEnabled());
                // For example, an old value of 50 and the new default 55 with the widget enabled
                // marks it dirty. The same change while the widget ends disabled does not, unless
                // the units facet object changed too.
                paramChanged = true;
            }
            if (paramChanged) {
                // The bind name is the configuration bean's tempStPts reference followed by
                // "_WallModuleSetpointLowLimit", so a reference R gives
                // R_WallModuleSetpointLowLimit. A null reference skips registration.
                String bindname = ((BAscotBean) configBean
                        .getParam("tempStPts")).getBeanRef();
                if (bindname != null) {
                    bindname = bindname.concat("_"
                            + "WallModuleSetpointLowLimit");
                    BModifiedParamsBean modifiedParamsInfo = null;
                    // With a null request, modifiedParamsInfo stays null and no bind name is
                    // recorded.
                    if (request != null)
                        modifiedParamsInfo = (BModifiedParamsBean) request
                                .getSession().getBean("ModifiedParamsInfo");

                    if (modifiedParamsInfo != null) {
                        AscotValidator.LOG.trace("bean ref " + "  " + bindname);
                        // Adds the bind name to the session's ModifiedParamsInfo bean; without
                        // that bean in the session, nothing is recorded.
                        modifiedParamsInfo.addModifiedParam(bindname);
                    }

                }
                // The step-level flag is set only when the request carried no tempStPts bean and
                // the parameter ends up enabled.
                if (alotrActObject == null) {
                    if (checkDataQualifier.getIsEnabled() == true) {
                        // flag the tempStPts step as modified
                        BHonBoolean booleanVal = new BHonBoolean();
                        booleanVal.setValue(true);
                        try {
                            // An InvalidParamException from this call is swallowed; any other
                            // exception propagates to the caller of onLoad.
                            configBean.setParam("tempStPts.isStepModified",
                                    booleanVal);
                        } catch (InvalidParamException e) {
                            // the parameter may not exist; ignore it
                        }
                    }
                }
            }
            // Runs the three-argument validate, which in this class returns true without checks,
            // so a reload never fails at this step.
            validate(configBean, wMap, request);
        }
    }

    /*
     * Sets the enabled and visible state of the widget when the wizard loads
     */
    private final void onLoadForWizardLoad(BAscotBean configBean,
            boolean isReload, BWarningMap wMap)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        // Applies the same enabled and visible rules as onLoad, but leaves value, range, units and
        // modified tracking alone, and needs no request or session.
        BHonFloat checkDataQualifier = configBean
                .getParamAsFloat("tempStPts.WallModuleSetpointLowLimit");
        // initialize facets and unit
        this.facets = checkDataQualifier.getFacets();
        // Refreshes the shared oUnit and symbol from the DISPLAY_UNIT facet when present, as
        // onLoad does.
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }

        // Now we are ready to set up the widget based on the parameters.
        // enable or disable
        if (configBean
                .getParamAsEnum("Configuration.FlowType")
                .getValue().getTag().equalsIgnoreCase("ShareWallModule")) {
            // As in onLoad, the wall module type test that follows decides the final enabled
            // state.
            checkDataQualifier.setIsEnabled(false);
        } else {
            checkDataQualifier.setIsEnabled(true);
        }

        // Same rule as onLoad: conventional with UI_TR2xSetpt, or Zio with ZioCntrSP, enables the
        // widget; everything else disables it.
        if (configBean
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag()
                .equalsIgnoreCase("ConventionalWallModule")) {
            if (configBean
                    .getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                    .getValue().getTag().equalsIgnoreCase(
                            "UI_TR2xSetpt")) {
                checkDataQualifier.setIsEnabled(true);
            } else {
                checkDataQualifier.setIsEnabled(false);
            }
        } else if (configBean
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag().equalsIgnoreCase(
                        "ZioWallModule")) {
            if (configBean
                    .getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                    .getValue().getTag().equalsIgnoreCase(
                            "ZioCntrSP")) {
                checkDataQualifier.setIsEnabled(true);
            } else {
                checkDataQualifier.setIsEnabled(false);
            }
        } else {
            // Any other wall module type ends disabled.
            checkDataQualifier.setIsEnabled(false);
        }

        // Always visible after a wizard load.
        checkDataQualifier.setIsVisible(true);
    }

    /*
     * Validates the changed bean, records it as modified and stores it in the
     * response
     */
    public boolean validate() {

        // Handles one edited value. The request's ChangedBean becomes the
        // tempStPts.WallModuleSetpointLowLimit entry of the session's DeviceConfigBean, is
        // checked, has its bind name registered, and goes back in the tempStPts response bean. Any
        // exception turns into an error message bean and a failure forward.
        BAscotBean dataMapBean;
        BWarningMap warningMap;
        BHonFloat checkDataQualifier;
        BAscotBean alotrActObject;

        // Stays false only on the exception paths, which return early; otherwise it takes the
        // result of the three-argument validate.
        boolean ret = false;
        try {
            // The request and the session come from the AscotValidator base class. A null from
            // either raises an exception that the general catch below reports.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            // DeviceConfigBean holds the full configuration, so the full dotted path is used when
            // writing into it.
            dataMapBean = (BAscotBean) session.getBean("DeviceConfigBean");
            warningMap = (BWarningMap) session.getBean("warningMap");
            // ChangedBean is cast to BHonFloat; a bean of any other type throws
            // ClassCastException, which the general catch reports.
            checkDataQualifier = (BHonFloat) (request
                    .getBean("ChangedBean"));
            // Written before validate runs, so the check sees the edited value inside the
            // configuration bean.
            dataMapBean.setParam(
                    "tempStPts.WallModuleSetpointLowLimit", checkDataQualifier);
            // check if valid
            ret = validate(dataMapBean, warningMap, request);

            // May be null. In that case the bind name is still recorded, but nothing is added to
            // the response.
            alotrActObject = (BAscotBean) request.getBean("tempStPts");
            // Built from the configuration bean's tempStPts reference, the same way as in onLoad
            // and validateOnUnload, so all three register the same name.
            String bindname = ((BAscotBean) dataMapBean
                    .getParam("tempStPts")).getBeanRef();

            if (bindname != null) {
                bindname = bindname.concat("_"
                        + "WallModuleSetpointLowLimit");
                BModifiedParamsBean modifiedParamsInfo = null;
                if (request != null)
                    modifiedParamsInfo = (BModifiedParamsBean) request
                            .getSession().getBean("ModifiedParamsInfo");

                if (modifiedParamsInfo != null) {
                    AscotValidator.LOG.trace("bean ref " + "  " + bindname);
                    // Adds the name to the session's ModifiedParamsInfo; without that bean, the
                    // change is not recorded.
                    modifiedParamsInfo.addModifiedParam(bindname);
                }
            }

            if (alotrActObject != null) {
                // The step bean gets newCopy() of the changed value and is returned under the
                // tempStPts key.
                alotrActObject.setParam(
                        "WallModuleSetpointLowLimit", checkDataQualifier
                                .newCopy());
                getResponse().addBean("tempStPts", alotrActObject);
            }

        } catch (LocalizableRuntimeException exp) {
            // Localizable errors carry a lexicon key, and that key, not resolved text, becomes the
            // error message.
            BAxWzMessageBean error = new BAxWzMessageBean();
            error.setMessageType(BMessageType.error);
            error.setErrorMessage(exp.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", error);
            // Sets the response forward to failure and returns false without touching the modified
            // list or the response step bean.
            getResponse().setForward("failure");
            return false;
        } catch (Exception exp) {
            // Other exceptions, including null and cast errors, are traced and printed, then
            // reported with getLocalizedMessage, which can be null for exceptions built without a
            // message.
            AscotValidator.LOG.trace("In the CATCH of validate");
            exp.printStackTrace();
            BAxWzMessageBean error = new BAxWzMessageBean();
            error.setMessageType(BMessageType.error);
            error.setErrorMessage(exp.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", error);
            getResponse().setForward("failure");
            return false;
        }

        // Reached only when no exception was thrown.
        return ret;
    }

    /*
     * Sets up the widget again when a field changes and validates it
     */
    public void onLoadDuringFieldChange(BAscotBean configBean,
            BWarningMap wMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        // Runs the full onLoad in reload mode, so defaults are reapplied before modified tracking
        // and validation follow.
        onLoad(configBean, true, wMap, request);
    }

    /*
     * No further checks are made here; the value is always accepted
     */
    public boolean validate(BAscotBean dataMapBean, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        // Always true. Range and limit checks for this field happen in validateOnUnload, which
        // reports failures by throwing instead of returning false.
        return true;
    }

    /*
     * Checks the value against its range and the high limit when the page is
     * unloaded, and records it as modified when it changed
     */

    public void validateOnUnload(IUIFwSession session, BAscotBean configBean)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        // configBean is the step bean here, so parameters use short names, while deviceConfigBean
        // from the session is the full configuration and supplies the stored value for comparison.
        // A disabled widget skips every check and all modified tracking.
        BAscotBean deviceConfigBean = (BAscotBean) session
                .getBean("DeviceConfigBean");
        BHonFloat checkDataQualifier = configBean
                .getParamAsFloat("WallModuleSetpointLowLimit");
        if (checkDataQualifier.getIsEnabled() == true) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session
                    .getBean("DeviceInfo");
            BAscotBean boundDataMapBean = (BAscotBean) deviceConfigBean
                    .newCopy();

            facets = checkDataQualifier.getFacets();
            BEngineeringUnitBean oBean = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");

            // Both bounds default to 0.0 when their facet is missing. When a unit block then
            // matches, any value other than zero fails: 55 against min 0 and max 0 throws on the
            // upper check.
            float min = facets.getf("min", 0.0F);
            float max = facets.getf("max", 0.0F);
            facets = checkDataQualifier.getFacets();
            // symbol is refreshed only when DISPLAY_UNIT is present; otherwise the value left by
            // the last call on this instance, or the constructor default, decides which unit block
            // runs.
            if (this.facets.get("DISPLAY_UNIT") != null) {
                this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
                this.symbol = this.oUnit.getUnitName();
            }

            // The four unit blocks compare symbol with four different names, so at most one runs,
            // and a display unit with any other name skips range checking. Each block throws for
            // value < min or value > max, with a unit-specific message key and the arguments min,
            // max and unit symbol.
            if (symbol.equalsIgnoreCase("fahrenheit")) {
                // With precision 0, min and max are cast to int, which truncates toward zero (4.44
                // gives "4", -5.5 gives "-5"). Otherwise Float.toString then Double.parseDouble
                // widens them without float noise (4.44f becomes 4.44 rather than
                // 4.440000057220459) before adjustPrecision applies the precision facet.
                if (checkDataQualifier.getValue() < min) {
                    // A unit symbol that reads "null" in any letter case is treated as absent and
                    // passed as an empty string; otherwise the symbol itself is passed.
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
                // The upper bound uses the same key and arguments as the lower bound, so the
                // message shows the full range in both cases.
                if (checkDataQualifier.getValue() > max) {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
            }

            // The Celsius display unit from absolute case 1 reaches this block, which raises the
            // DataNotWithinRangeForCent key.
            if (symbol.equalsIgnoreCase("celsius")) {
                // The bounds come from the same facets as the display unit, so for the onLoad
                // defaults they are the Celsius values 4.44 and 37.77.
                if (checkDataQualifier.getValue() < min) {
                    // Same handling of a "null" symbol as in the Fahrenheit block.
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForCent",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForCent",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
                // The upper check mirrors the lower one, including its argument formatting.
                if (checkDataQualifier.getValue() > max) {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForCent",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForCent",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
            }

            // Fahrenheit degrees, set by the relative knob for types 2 and 0, selects this block
            // and the DataNotWithinRangeForDDF key.
            if (symbol.equalsIgnoreCase("fahrenheit degrees")) {
                // With the onLoad defaults this rejects offsets below -9; with precision 0, -9.0
                // is shown as "-9".
                if (checkDataQualifier.getValue() < min) {
                    // Same handling of a "null" symbol as in the other blocks.
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDF",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDF",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
                // Rejects offsets above max, which is 9 with the onLoad defaults.
                if (checkDataQualifier.getValue() > max) {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDF",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDF",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
            }

            // Celsius degrees, set by the relative knob for type 1, selects this block and the
            // DataNotWithinRangeForDDC key.
            if (symbol.equalsIgnoreCase("celsius degrees")) {
                // With the onLoad defaults this rejects offsets below -5.
                if (checkDataQualifier.getValue() < min) {
                    // Same handling of a "null" symbol as in the other blocks.
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDC",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDC",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
                // Rejects offsets above max, which is 5 with the onLoad defaults.
                if (checkDataQualifier.getValue() > max) {
                    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDC",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        oUnit.getSymbol() });
                    else
                        throw new LocalizableRuntimeException("error",
                                "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDC",
                                new Object[] {
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) min).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(min)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()),
                                        facets.geti("precision", 0) == 0 ? (new Integer(
                                                (int) max).toString())
                                                : (new Double(
                                                        UnitsConverterUtility
                                                                .adjustPrecision(
                                                                        Double
                                                                                .parseDouble(Float
                                                                                        .toString(max)),
                                                                        facets
                                                                                .geti("precision",
                                                                                        0)))
                                                        .toString()), "" });

                }
            }

            // Cross-field rule that runs whatever the unit: the low limit must not exceed the high
            // limit in the same step bean, and equal values pass. A low limit of 60 with a high
            // limit of 55 throws.
            if (configBean
                    .getParamAsFloat("WallModuleSetpointLowLimit")
                    .getValue() > configBean
                    .getParamAsFloat("WallModuleSetpointHighLimit")
                    .getValue()) {
                // The only message argument is the low limit, wrapped as a Float.
                throw new LocalizableRuntimeException("error",
                        "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRange",
                        new Object[] { new Float(checkDataQualifier
                                .getValue()) });
            }

            // Stored value from the session's full configuration; it is the baseline for deciding
            // whether this unload changed anything.
            BHonFloat oldLowLimit = (BHonFloat) deviceConfigBean
                    .getParam("tempStPts.WallModuleSetpointLowLimit");

            // see if we need to do bound propagation.
            if ((((BUnit) oldLowLimit.getFacets().get("units")) != ((BUnit) checkDataQualifier
                    .getFacets().get("units")))
                    || (checkDataQualifier.getValue() != oldLowLimit
                            .getValue())) {
                // Reached when the units facet object differs from the stored one by reference, or
                // when the float values differ. For example, 55 against 56 registers the
                // parameter, while 55 against 55 with the same unit object does not.
                String bindname = ((BAscotBean) deviceConfigBean
                        .getParam("tempStPts")).getBeanRef();
                // A null tempStPts reference skips registration, as on the other paths.
                if (bindname != null) {
                    bindname = bindname.concat("_"
                            + "WallModuleSetpointLowLimit");
                    BModifiedParamsBean modifiedParamsInfo = null;
                    // Read from the session passed in rather than from a request, since unload has
                    // none.
                    modifiedParamsInfo = (BModifiedParamsBean) session
                            .getBean("ModifiedParamsInfo");
                    if (modifiedParamsInfo != null) {
                        AscotValidator.LOG.trace("bean ref " + "  " + bindname);
                        // Adds the same bind name as onLoad and validate(), so a change is
                        // recorded under one name.
                        modifiedParamsInfo.addModifiedParam(bindname);
                    }
                }
            }

        }

    }

    /**
     * Gives the shared fields starting values before any load or unload path has read a
     * DISPLAY_UNIT facet.
     */
    private final void initDefaults() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        // symbol keeps this starting value until a facet set with DISPLAY_UNIT is read, and
        // validateOnUnload compares against it to choose a unit block.
        this.symbol = "";
    }

    /**
     * Calls the base constructor, then sets the shared fields through initDefaults.
     */
    public WallModuleSetpointLowLimitRules() {
        super();
        initDefaults();
    }
}
