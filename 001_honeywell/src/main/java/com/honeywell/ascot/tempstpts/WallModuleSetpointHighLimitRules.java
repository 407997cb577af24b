/*
 * Drives one wizard field, the wall module setpoint high limit stored at
 * "tempStPts.WallModuleSetpointHighLimit" in the device configuration bean, through load, change,
 * validation and unload. On a field change, onLoad first sets the enabled and visible state from
 * the configuration enums. It then resets the value, the min/max range and the units from the
 * setpoint knob type and the session's unit conversion type, copies the result into the request's
 * "tempStPts" step bean, and records the parameter as modified when a visible property changed.
 * validate() stores an edited value sent by the page, and validateOnUnload range-checks the step
 * bean's value against its own facets, throwing a localized error that names the limits and unit.
 * The facets, oUnit and symbol fields are scratch state shared by every method and keep whatever
 * the last call left in them.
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

/**
 * The constructor gives the three shared fields default values through initFields. Each method
 * overwrites them, so calls that overlap on one instance see each other's values.
 */
public class WallModuleSetpointHighLimitRules
extends AscotValidator
{
  /**
   * Working copy of the field's facets. onLoad rebuilds it step by step with BFacets.make and
   * writes it back to the parameter, and validateOnUnload reads min, max and precision from it.
   */
  BFacets facets;
  /**
   * Display unit read from the DISPLAY_UNIT facet. Its symbol becomes the third argument of the
   * range error message.
   */
  BUnit oUnit;
  /**
   * Name of the display unit. validateOnUnload picks the error key by matching this name, ignoring
   * case, against "fahrenheit", "celsius", "fahrenheit degrees" and "celsius degrees".
   */
  String symbol;

  /**
   * Entry point that needs no request. It applies only the enable and visibility rules through
   * onLoadForWizardLoad, so the value, range and units stay as they are and nothing is marked
   * modified or validated.
   */
  public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, null);
  }

  /**
   * Recomputes the field from the current configuration. The parameter is edited in place inside
   * bean and then copied into the step bean held by the request. A snapshot taken before the edits
   * (units, value, enabled, visible) decides whether the change is recorded.
   */
  private final void onLoad(BAscotBean bean, boolean change, BWarningMap wrnMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean tempStPts = null;

    BHonFloat bcloopwarmeststptlimit = null;
    // The parameter inside the full configuration bean; every rule below edits this object.
    BHonFloat bcloopwarmeststptlimitwizard = bean.getParamAsFloat("tempStPts.WallModuleSetpointHighLimit");

    // The request may carry the step bean for this page. Its own copy of the field is kept so that
    // the earlier value can be put back when no default is applied.
    if ((request != null) && (request.getBean("tempStPts") != null)) {
      tempStPts = (BAscotBean)request.getBean("tempStPts");
      bcloopwarmeststptlimit = tempStPts.getParamAsFloat("WallModuleSetpointHighLimit");
    }

    // Starts from the field's current facets, so any keys not replaced below carry over into the
    // rebuilt set.
    this.facets = bcloopwarmeststptlimitwizard.getFacets();
    if (this.facets.get("DISPLAY_UNIT") != null) {
      this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
      this.symbol = this.oUnit.getUnitName();
    }

    // set once a default value and limits for the unit system have been applied
    boolean defaultApplied = false;

    IUIFwSession uiSession = request.getSession();
    BDeviceInfo bDeviceInfoBean = (BDeviceInfo)uiSession.getBean("DeviceInfo");

    boolean flag = false;

    // Snapshot of the units facet before any edits. It is compared by reference at the end, so a
    // different BUnit instance counts as a change.
    BUnit curUnit = (BUnit)bcloopwarmeststptlimitwizard.getFacets().get("units");

    // Value before the rules run, compared after them to detect a reset.
    float lastValue = bcloopwarmeststptlimitwizard.getValue();

    // Enabled and visible states before the rules run. Later, only a switch from false to true
    // counts as a change.
    boolean lastEnabled = bcloopwarmeststptlimitwizard.getIsEnabled();
    boolean lastVisible = bcloopwarmeststptlimitwizard.getIsVisible();

 // Sets the enabled flag from the flow type. The wall module type check that follows also sets the
 // flag in each of its branches.
 if ((bean.getParamAsEnum("Configuration.FlowType")
                    .getValue().getTag()).equalsIgnoreCase("ShareWallModule")) {
                bcloopwarmeststptlimitwizard
                        .setIsEnabled(false);
            } else {
                bcloopwarmeststptlimitwizard
                .setIsEnabled(true);
            }

        // After this check the field is enabled only for a conventional wall module whose space
        // setpoint source is UI_TR2xSetpt, or for a Zio wall module whose source is ZioCntrSP. Any
        // other wall module type disables it. All tags are compared ignoring case.
        if ((bean.getParamAsEnum("Configuration.WallModuleType")
                            .getValue().getTag()).equalsIgnoreCase("ConventionalWallModule")){

                if ((bean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                                .getValue().getTag()).equalsIgnoreCase("UI_TR2xSetpt")) {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(true);
            } else {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(false);
            }

        }
        else if ((bean.getParamAsEnum("Configuration.WallModuleType")
                            .getValue().getTag()).equalsIgnoreCase("ZioWallModule"))
        {


                if ((bean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                                .getValue().getTag()).equalsIgnoreCase("ZioCntrSP")) {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(true);

            } else {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(false);
            }
        }
        else {
        bcloopwarmeststptlimitwizard.setIsEnabled(false);
        }
        // The field is visible in every case; only its enabled state varies.
        bcloopwarmeststptlimitwizard.setIsVisible(true);

     // An absolute knob gets a temperature default with temperature units. Any other knob type
     // takes the relative branch below, with a signed offset range and degree units.
     if (bean.getParamAsEnum("Inputs.SetPointKnobType").getValue().getTag().equalsIgnoreCase("Absolute")) {
                        // Conversion type 1 uses a celsius display unit, and types 2 and 0 are
                        // handled alike with a fahrenheit display unit. Any other type changes
                        // nothing and leaves defaultApplied false. Example: an absolute knob with
                        // type 1 gets value 29.4, min 4.44, max 37.77, units fahrenheit and
                        // DISPLAY_UNIT celsius.
                        if (((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
                            bcloopwarmeststptlimitwizard.setValue(Float.parseFloat("29.4"));
                            if (defaultApplied == false) {
                                defaultApplied = true;
                            }
                            // min and max are replaced only when the facet key already exists. A
                            // field whose facets lack them gets no range here, and
                            // validateOnUnload later reads 0 for a missing bound.
                            if (this.facets.get("min") != null) {
                                this.facets = BFacets.make(this.facets, BFacets.make("min", BDouble.make(4.44D)));
                            }

                            if (this.facets.get("max") != null) {
                              this.facets = BFacets.make(this.facets, BFacets.make("max", BDouble.make(37.77D)));
                            }
                            // Each setFacets call stores the facets built so far, so the parameter
                            // already holds the new range before its units are changed.
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);

                            // In both absolute cases the stored units are fahrenheit; only
                            // DISPLAY_UNIT follows the conversion type.
                            BUnit curUnit3 = BUnit.getUnit("fahrenheit");
                            this.facets = BFacets.make(this.facets, BFacets.make("units", curUnit3));
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);

                            BUnit curUnit4 = BUnit.getUnit("celsius");
                            this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", curUnit4));
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);
           } else if ((((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2)
                            || (((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0)) {

                            // Types 2 and 0 give value 85 with range 40 to 100, and both units and
                            // DISPLAY_UNIT become fahrenheit.
                            bcloopwarmeststptlimitwizard.setValue(Float.parseFloat("85"));
                            if (defaultApplied == false) {
                                defaultApplied = true;
                            }
                            if (this.facets.get("min") != null) {
                                this.facets = BFacets.make(this.facets, BFacets.make("min", BDouble.make(40.0)));
                            }
                            if (this.facets.get("max") != null) {
                                this.facets = BFacets.make(this.facets, BFacets.make("max", BDouble.make(100.0)));
                            }
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);

                            BUnit curUnit5 = BUnit.getUnit("fahrenheit");
                            this.facets = BFacets.make(this.facets, BFacets.make("units", curUnit5));
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);

                            BUnit curUnit6 = BUnit.getUnit("fahrenheit");
                            this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", curUnit6));
                            bcloopwarmeststptlimitwizard.setFacets(this.facets);
            }
        } else {
                // Relative knob with type 1: value 5 in the range -5 to 5, units "fahrenheit
                // degrees" and DISPLAY_UNIT "celsius degrees".
                if (((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 1) {
                    bcloopwarmeststptlimitwizard.setValue(Float.parseFloat("5"));
                    if (defaultApplied == false) {
                        defaultApplied = true;
                    }
                    if (this.facets.get("min") != null) {
                        this.facets = BFacets.make(this.facets, BFacets.make("min", BDouble.make(-5.0)));
                    }

                    if (this.facets.get("max") != null) {
                        this.facets = BFacets.make(this.facets, BFacets.make("max", BDouble.make(5)));
                    }
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);

                    BUnit curUnit3 = BUnit.getUnit("fahrenheit degrees");
                    this.facets = BFacets.make(this.facets, BFacets.make("units", curUnit3));
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);

                    BUnit curUnit4 = BUnit.getUnit("celsius degrees");
                    this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", curUnit4));
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);
                } else if ((((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 2)
                        || (((BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean")).getUnitConversionType() == 0)) {

                    // Relative knob with type 2 or 0: value 9 in the range -9 to 9, with
                    // "fahrenheit degrees" as both units and display unit.
                    bcloopwarmeststptlimitwizard.setValue(Float.parseFloat("9"));
                    if (defaultApplied == false) {
                        defaultApplied = true;
                    }
                    if (this.facets.get("min") != null) {
                        this.facets = BFacets.make(this.facets, BFacets.make("min", BDouble.make(-9.0)));
                    }

                    if (this.facets.get("max") != null) {
                        this.facets = BFacets.make(this.facets, BFacets.make("max", BDouble.make(9.0)));
                    }
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);

                    BUnit curUnit5 = BUnit.getUnit("fahrenheit degrees");
                    this.facets = BFacets.make(this.facets, BFacets.make("units", curUnit5));
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);

                    BUnit curUnit6 = BUnit.getUnit("fahrenheit degrees");
                    this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", curUnit6));
                    bcloopwarmeststptlimitwizard.setFacets(this.facets);
                }
            }

        // Mirrors the rewritten parameter into the step bean. This is skipped when the request
        // carries no step bean.
        if ((request != null) && (request.getBean("tempStPts") != null)) {
            tempStPts = (BAscotBean)request.getBean("tempStPts");
            // The step bean receives the parameter's newCopy() rather than the object edited
            // above.
            tempStPts.setParam("WallModuleSetpointHighLimit", bcloopwarmeststptlimitwizard.newCopy());
            // no default applied: keep the value previously held by the step bean
            if (defaultApplied == false) {
                ((BHonFloat)tempStPts.getParam("WallModuleSetpointHighLimit")).setValue(bcloopwarmeststptlimit.getValue());
            }
        }

        // Change tracking and validation run only when change is true; onLoadForWizardLoad never
        // reaches this code.
        if (change == true) {
          // A change counts when the units facet is a different object than before, when the value
          // moved while the field is enabled, or when the field went from disabled to enabled or
          // from hidden to visible. Example: a field left disabled whose value drops from 70 to 5
          // does not count unless its units object or its visibility changed.
          if (((BUnit)bcloopwarmeststptlimitwizard.getFacets().get("units") != curUnit) || (((lastValue != bcloopwarmeststptlimitwizard.getValue()) && (bcloopwarmeststptlimitwizard.getIsEnabled())) || (((lastEnabled != bcloopwarmeststptlimitwizard.getIsEnabled()) && (bcloopwarmeststptlimitwizard.getIsEnabled())) || ((lastVisible != bcloopwarmeststptlimitwizard.getIsVisible()) && (bcloopwarmeststptlimitwizard.getIsVisible()))))) {

            flag = true;
            LOG.trace("fieldName ".concat("WallModuleSetpointHighLimit").concat(" initVal ").concat("").concat(String.valueOf(lastValue)).concat(" newVal ").concat("").concat(String.valueOf(bcloopwarmeststptlimitwizard.getValue())).concat(" oldEnabled ").concat("").concat(String.valueOf(lastEnabled)).concat(" newEnabled: ").concat("").concat(String.valueOf(bcloopwarmeststptlimitwizard.getIsEnabled())));
          }



          // Records the change in the session's ModifiedParamsInfo bean and, when no step bean
          // came with the request, marks the step as modified.
          if (flag == true) {
            // The reference comes from the tempStPts child of the configuration bean, not from the
            // step bean in the request.
            String bcloopwarmeststptlimitref = ((BAscotBean)bean.getParam("tempStPts")).getBeanRef();

            if (bcloopwarmeststptlimitref != null) {
              BModifiedParamsBean wizardstate = null;
              // The recorded name is the reference plus "_WallModuleSetpointHighLimit". Nothing is
              // recorded when the reference or the ModifiedParamsInfo bean is missing.
              String tempParamName = bcloopwarmeststptlimitref.concat("_WallModuleSetpointHighLimit");




              if (request != null) {
                wizardstate = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
              }

              if (wizardstate != null) {
                LOG.trace("bean ref   ".concat("").concat(tempParamName));
                wizardstate.addModifiedParam(tempParamName);
              }
            }

            // Without a step bean in the request, an enabled field marks the whole step as
            // modified through tempStPts.isStepModified in the configuration bean.
            if (tempStPts == null) {
              if (bcloopwarmeststptlimitwizard.getIsEnabled()) {
                BHonBoolean stepmodified = new BHonBoolean();
                stepmodified.setValue(true);
                try {
                  // An InvalidParamException from this write is ignored, so the change is still
                  // recorded in ModifiedParamsInfo.
                  bean.setParam("tempStPts.isStepModified", stepmodified);
                } catch (InvalidParamException e) {
                }
              }

            }
          }

          // Reached on every call with change true, whether or not a change was found. In this
          // class validate always returns true.
          validate(bean, wrnMap, request);
        }
      }

  /**
   * Applies the same enable and visibility rules as onLoad to the parameter in bean. It does not
   * touch the value, the range, the units or the step bean.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean change, BWarningMap wrnMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
        BHonFloat bcloopwarmeststptlimitwizard = bean.getParamAsFloat("tempStPts.WallModuleSetpointHighLimit");
        this.facets = bcloopwarmeststptlimitwizard.getFacets();
        // Also refreshes oUnit and symbol, so a later validateOnUnload on this instance sees them
        // even if the field it checks has no DISPLAY_UNIT facet.
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = ((BUnit) this.facets.get("DISPLAY_UNIT"));
            this.symbol = this.oUnit.getUnitName();
        }

        if ((bean.getParamAsEnum("Configuration.FlowType")
                    .getValue().getTag()).equalsIgnoreCase("ShareWallModule")) {
                bcloopwarmeststptlimitwizard
                        .setIsEnabled(false);

            } else {
                bcloopwarmeststptlimitwizard
                .setIsEnabled(true);
            }

        if ((bean.getParamAsEnum("Configuration.WallModuleType")
                            .getValue().getTag()).equalsIgnoreCase("ConventionalWallModule")){

                if ((bean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                                .getValue().getTag()).equalsIgnoreCase("UI_TR2xSetpt")) {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(true);
            } else {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(false);
            }

        }
        else if ((bean.getParamAsEnum("Configuration.WallModuleType")
                            .getValue().getTag()).equalsIgnoreCase("ZioWallModule"))
        {


                if ((bean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource")
                                .getValue().getTag()).equalsIgnoreCase("ZioCntrSP")) {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(true);

            } else {
                bcloopwarmeststptlimitwizard
                                .setIsEnabled(false);
            }
        }
        else {
        bcloopwarmeststptlimitwizard.setIsEnabled(false);
        }
        // Visibility is forced on here, as in onLoad.
        bcloopwarmeststptlimitwizard.setIsVisible(true);

      }

  /**
   * Handles a field edit sent by the page. The request's ChangedBean replaces the parameter in the
   * session's DeviceConfigBean, the three-argument validate runs, the parameter is recorded as
   * modified, and the step bean is updated and returned in the response. Any exception ends with
   * an error message bean and the "failure" forward, and the method returns false.
   */
  public boolean validate()
  {
    try {
      IUIFwRequest request = getRequest();
      IUIFwSession cSession = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)cSession.getBean("DeviceConfigBean");
      BWarningMap wrnm = (BWarningMap)cSession
        .getBean("warningMap");
      // The ChangedBean object itself is stored in the configuration bean; the step bean receives
      // its newCopy() further down.
      BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");

      deviceConfigBean.setParam("tempStPts.WallModuleSetpointHighLimit", changedBean);
      boolean flag = true;

      flag = validate(deviceConfigBean, wrnm, request);

      // The parameter is recorded in ModifiedParamsInfo whenever the step bean has a reference,
      // whether or not the value actually differs.
      BAscotBean tempStPts = (BAscotBean)request.getBean("tempStPts");
      String objectBeanRef = ((BAscotBean)deviceConfigBean.getParam("tempStPts")).getBeanRef();

      if (objectBeanRef != null) {
        String tempParamName = objectBeanRef.concat("_WallModuleSetpointHighLimit");
        BModifiedParamsBean wizardstate = null;
        if (request != null) {
          wizardstate = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (wizardstate != null) {
          LOG.trace("bean ref   ".concat("").concat(tempParamName));
          wizardstate.addModifiedParam(tempParamName);
        }
      }
      // Only when the request holds a step bean is that bean updated and added back to the
      // response under "tempStPts".
      if (tempStPts != null) {
        tempStPts.setParam("WallModuleSetpointHighLimit", changedBean.newCopy());
        getResponse().addBean("tempStPts", tempStPts);
      }
      return flag;
    } catch (LocalizableRuntimeException e2) {
      BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
      axWzMessageBean.setMessageType(BMessageType.error);
      axWzMessageBean.setErrorMessage(e2.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", axWzMessageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception e) {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
      axWzMessageBean.setMessageType(BMessageType.error);
      axWzMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", axWzMessageBean);
      getResponse().setForward("failure");
      return false;
    }
  }

  /**
   * Field-change hook. It runs the full onLoad with change set, so defaults, ranges and units are
   * reapplied and validation runs.
   */
  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap wrnMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean, true, wrnMap, request);
  }

  /**
   * Accepts every value: it returns true without looking at bean, wrnMap or request. In this
   * class, range errors come only from validateOnUnload.
   */
  public boolean validate(BAscotBean bean, BWarningMap wrnMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean flag = true;
    return flag;
  }

  /**
   * On leaving the page, checks the step bean's field against its own min and max facets and
   * throws a LocalizableRuntimeException if the value is outside them. Otherwise it records the
   * field as modified when it differs from the session's DeviceConfigBean. A disabled field skips
   * both steps.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean wizbean = (BAscotBean)session.getBean("DeviceConfigBean");

    // Here bean is the step bean, so the parameter name has no "tempStPts." prefix, unlike the
    // lookups in the configuration bean.
    BHonFloat bcloopwarmeststptlimitwizard = bean.getParamAsFloat("WallModuleSetpointHighLimit");

      if (bcloopwarmeststptlimitwizard.getIsEnabled()) {
        BDeviceInfo deviceinfoBean = (BDeviceInfo)session.getBean("DeviceInfo");

        BAscotBean lastdevicebean = (BAscotBean)wizbean.newCopy();

        this.facets = bcloopwarmeststptlimitwizard.getFacets();

        BEngineeringUnitBean engUnitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

        float min = 0.0F;
        float max = 0.0F;
        int facetsPrecision = 0;

        // A missing min or max facet reads as 0. Example: with no max facet, max is 0, so a value
        // of 5 fails the upper check, provided the unit name matches one of the four checks.
        min = this.facets.getf("min", 0.0F);
        max = this.facets.getf("max", 0.0F);

        // With precision 0 the limits are shown as truncated integers; any other precision goes
        // through UnitsConverterUtility.adjustPrecision.
        facetsPrecision = this.facets.geti("precision", 0);

        this.facets = bcloopwarmeststptlimitwizard.getFacets();
        // Without a DISPLAY_UNIT facet, oUnit and symbol keep the values from an earlier call on
        // this instance, or the initFields defaults. An empty symbol matches none of the checks
        // below.
        if (this.facets.get("DISPLAY_UNIT") != null) {
          this.oUnit = ((BUnit)this.facets.get("DISPLAY_UNIT"));
          this.symbol = this.oUnit.getUnitName();
        }

        // Range check for the display unit "fahrenheit"; values equal to min or max pass. Each
        // failure throws with the formatted min, the formatted max and the unit symbol, and the
        // symbol argument is empty when its text equals "null" ignoring case. Example with
        // precision 0: min 40.0 and max 100.0 become "40" and "100", and a value of 101 throws the
        // DataNotWithinRangeForFarh key.
        if (this.symbol.equalsIgnoreCase("fahrenheit")) {
          if (bcloopwarmeststptlimitwizard.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              // Float.toString before Double.parseDouble keeps the short decimal form of the
              // float, so 4.44f becomes 4.44 rather than the 4.440000057220459 that direct
              // widening gives. With precision 0 the cast truncates toward zero, so 4.44 shows as
              // "4" and -5.0 as "-5".
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForFarh", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForFarh", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
          if (bcloopwarmeststptlimitwizard.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForFarh", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForFarh", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }

        }

        // Same check for the display unit "celsius", using the DataNotWithinRangeForCent key.
        if (this.symbol.equalsIgnoreCase("celsius")) {
          if (bcloopwarmeststptlimitwizard.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForCent", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForCent", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
          if (bcloopwarmeststptlimitwizard.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForCent", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForCent", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
        }

        // Same check for "fahrenheit degrees", using the DataNotWithinRangeForDDF key.
        if (this.symbol.equalsIgnoreCase("fahrenheit degrees")) {
          if (bcloopwarmeststptlimitwizard.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDF", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDF", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
          if (bcloopwarmeststptlimitwizard.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDF", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDF", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
        }

        // Same check for "celsius degrees", using the DataNotWithinRangeForDDC key. Any other unit
        // name leaves the value unchecked.
        if (this.symbol.equalsIgnoreCase("celsius degrees")) {
          if (bcloopwarmeststptlimitwizard.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDC", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDC", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
          if (bcloopwarmeststptlimitwizard.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDC", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), this.oUnit.getSymbol() });
            }
            throw new LocalizableRuntimeException("error", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDC", new Object[] { facetsPrecision == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facetsPrecision)).toString(), facetsPrecision == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facetsPrecision)).toString(), "" });
          }
        }

        // The value already stored in the configuration bean, used as the baseline for deciding
        // whether the step changed.
        BHonFloat oldbean = (BHonFloat)wizbean.getParam("tempStPts.WallModuleSetpointHighLimit");

        // Units are compared by reference and values by exact float equality. Either difference
        // records "<beanRef>_WallModuleSetpointHighLimit" in the session's ModifiedParamsInfo,
        // when both exist.
        if (((BUnit)oldbean.getFacets().get("units") != (BUnit)bcloopwarmeststptlimitwizard.getFacets().get("units")) || (bcloopwarmeststptlimitwizard.getValue() != oldbean.getValue()))
        {
          String objectBeanRef = ((BAscotBean)wizbean.getParam("tempStPts")).getBeanRef();

          if (objectBeanRef != null) {
            String tempParamName = objectBeanRef.concat("_WallModuleSetpointHighLimit");
            BModifiedParamsBean wizardstate = null;
            wizardstate = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
            if (wizardstate != null) {
              LOG.trace("bean ref   ".concat("").concat(tempParamName));
              wizardstate.addModifiedParam(tempParamName);
            }
          }
        }
      }
  }

  /**
   * Gives the shared fields non-null starting values. An empty symbol matches none of the four
   * unit names in validateOnUnload.
   */
  private final void initFields() {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

  public WallModuleSetpointHighLimitRules() { initFields(); }
}
