/*
 * Keeps the Loop2 set-point input source of the accessory loop consistent with its main sensor,
 * and checks it. onLoad reads the set-point source and takes its value from the request's
 * AccessoryLoop bean when one is present. It resets the source to Undefined when the set point's
 * native unit differs from the main sensor's, or when its shared main-app value is in a fixed
 * list. It then writes the result back and, on a field change, records the edit and runs the
 * dependent rules through validate. The no-argument validate puts the request's ChangedBean into
 * the session's DeviceConfigBean, runs the same rules, and turns any exception into an error bean
 * and a failure forward. onLoadForWizardLoad converts the stored tag into
 * BSetpointAnalogHardwareInputSourceEnum, while validateOnUnload throws a localizable error
 * instead of clearing the value.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint;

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
import com.honeywell.ascot.enums.BSetpointAnalogHardwareInputSourceEnum;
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

public class InputSourceRules
  extends AscotValidator
{
  /**
   * Facets of the set-point enum. This holds BFacets.DEFAULT from initFields until
   * validateOnUnload copies in the enum's own facets, which it does only while the set point is
   * enabled.
   */
  BFacets facets;
  String symbol;
  BUnit oUnit;

  /**
   * Recomputes the set-point source for a field change. Every check reads params from bean by full
   * path starting with AccessoryLoop., so bean must be the device configuration bean, not the
   * AccessoryLoop bean itself. DeviceInfo is read from the request's session before the unit
   * checks whatever the earlier request tests found, so a request with a session must be supplied.
   */
  private final void onLoad(BAscotBean bean, boolean isOnloadForFieldChange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean accessoryLoopBean = null;
    // setPoint is the enum object this method edits in place. Its tag and its enabled and visible
    // flags are what get compared at the end and written back to the AccessoryLoop bean.
    BHonEnum setPoint = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource");

    // When the request carries an AccessoryLoop bean, its set-point value replaces the one read
    // from bean, so edits made on that page are the starting point. Paths on that bean are
    // relative and have no AccessoryLoop. prefix.
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
      // Only the value is taken over here. The enabled and visible flags of setPoint stay as they
      // were read from bean until they are forced true below.
      setPoint.setValue(accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue());
    }
    setPoint.getValue().getTag();

    boolean hasNewUnit = false;
    boolean isEnumChange = false;

    // Every native-unit comparison below resolves the units of the set point and of the main
    // sensor against this device info.
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    String initVal = null;

    boolean oldEnabled;
    boolean newEnabled;
    boolean oldVisible;
    boolean newVisible;

    // The starting tag and flags are captured before anything is changed, so the field-change step
    // can tell whether this call altered the widget.
    initVal = setPoint.getValue().getTag();
    oldEnabled = setPoint.getIsEnabled();
    oldVisible = setPoint.getIsVisible();
    // The widget is always shown and enabled here. After this, the only possible change is a reset
    // of the value to Undefined, so a widget that had been hidden or disabled counts as changed
    // later.
    setPoint.setIsEnabled(true);
    setPoint.setIsVisible(true);

    // The set point is cleared when its unit does not match the unit of the main sensor
    if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")))
    {
      // A SharedInput set point is compared only once its SharedInput choice is set. Each reset
      // below takes the Undefined entry from the current value's own range, so the new value stays
      // within that same range.
      if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")))
      {
        if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")))
        {
          // The set point's shared main-app value is checked with case-sensitive equals against a
          // fixed list that starts with Undefined. Tag checks elsewhere use equalsIgnoreCase. A
          // value outside the list goes on to the main-sensor unit comparison. A value in the list
          // reaches the else branch, which clears the set point without looking at the main sensor
          // at all.
          if ((!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
          {
            // Even when the set point's own source is usable, nothing happens until the main
            // sensor has a source. An Undefined main sensor leaves the set point as it is.
            if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")))
            {
              // For a SharedInput main sensor, its shared value must also be outside the same
              // list, and the two native unit names must differ, before the set point is cleared.
              // A main sensor whose shared value is in the list leaves the set point untouched,
              // unlike the set point's own list check.
              if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")))
              {
                if ((!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Undefined")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoFan")) &&
                    (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")) &&
                    (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                        .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                        .getUnitName())))
                {
                  // Unit names are compared with case-sensitive equals. Two names that differ only
                  // in letter case therefore still count as a mismatch and clear the set point.
                  setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
                  if(!hasNewUnit)
                    hasNewUnit = true;
                }
              }
              else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
              {
                // A MainApplicationOutput main sensor is compared only once its own
                // MainApplicationOutput choice is set. If that choice is Undefined, the set point
                // keeps its value even when the units differ.
                if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag()
                    .equalsIgnoreCase("Undefined")) && (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                    .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                    .getUnitName())))
                {
                  setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
                  if(!hasNewUnit)
                    hasNewUnit = true;
                }
              }
              else if (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                  .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                  .getUnitName()))
              {
                // Any other main-sensor source other than Undefined has no sub-choice to check, so
                // a differing native unit name alone clears the set point.
                setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
                if(!hasNewUnit)
                  hasNewUnit = true;
              }
            }
          }
          else
          {
            // This branch is reached when the set point's shared main-app value is in the list,
            // Undefined included. The set point is cleared whatever the main sensor holds.
            setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
            if(!hasNewUnit)
              hasNewUnit = true;
          }
        }
      }
      else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
      {
        // A MainApplicationOutput set point is compared only when both its own
        // MainApplicationOutput choice and the main sensor's source are set; otherwise it keeps
        // its value. The three main-sensor cases that follow use the same tests as in the
        // SharedInput branch.
        if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag()
            .equalsIgnoreCase("Undefined")) && (!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()
            .equalsIgnoreCase("Undefined")))
        {
          if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")))
          {
            // This is the same list and unit test as for a SharedInput set point. Only the main
            // sensor's shared value is listed here, since the set point here is a main-application
            // output.
            if ((!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Undefined")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoFan")) &&
                (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")) &&
                (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                    .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                    .getUnitName())))
            {
              setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
              if(!hasNewUnit)
                hasNewUnit = true;
            }
          }
          else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
          {
            if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag()
                .equalsIgnoreCase("Undefined")) && (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                .getUnitName())))
            {
              setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
              if(!hasNewUnit)
                hasNewUnit = true;
            }
          }
          else if (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
              .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
              .getUnitName()))
          {
            setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
            if(!hasNewUnit)
              hasNewUnit = true;
          }
        }
      }
      else if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        // This covers every set-point source other than Undefined, SharedInput and
        // MainApplicationOutput. Such a source has no sub-choice, so only the main sensor's source
        // must be set, and the enclosing check has already made sure of that.
        if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")))
        {
          // If the main sensor's shared value is in the list, the set point is kept. If it is
          // outside the list, only a unit-name mismatch clears the set point.
          if ((!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Undefined")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoFan")) &&
              (!((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")) &&
              (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
                  .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
                  .getUnitName())))
          {
            setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
            if(!hasNewUnit)
              hasNewUnit = true;
          }
        }
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
        {
          // If the main sensor's MainApplicationOutput choice is Undefined, the set point is kept
          // even when the units differ.
          if ((!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag()
              .equalsIgnoreCase("Undefined")) && (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
              .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
              .getUnitName())))
          {
            setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
            if(!hasNewUnit)
              hasNewUnit = true;
          }
        }
        else if (!((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo)
            .getUnitName().equals(((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo)
            .getUnitName()))
        {
          // This is the last fallback: with no sub-choice on either side, a differing unit name is
          // the only reason to reset.
          setPoint.setValue(setPoint.getValue().getRange().get("Undefined"));
          if(!hasNewUnit)
            hasNewUnit = true;
        }
      }
    }

    // The possibly cleared value is written back to the AccessoryLoop bean as a newCopy. That bean
    // therefore holds its own object rather than the one read from bean.
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
      accessoryLoopBean.setParam("Loop2.Inputs.SetPoint.InputSource", setPoint.newCopy());
    }

    // Change tracking and the dependent rules run only for a field change. onLoadDuringFieldChange
    // is the sole caller of this private method, and it always passes true.
    if (isOnloadForFieldChange)
    {
      newEnabled = setPoint.getIsEnabled();
      newVisible = setPoint.getIsVisible();
      // A change is either a new tag or a flag that went from false to true. For example, initVal
      // SharedInput reset above to Undefined gives a changed tag. An unchanged tag with oldVisible
      // false and newVisible true also counts. A flag that goes from true to false is not counted.
      if ((!initVal.equals(setPoint.getValue().getTag())) || ((oldEnabled != newEnabled) && (newEnabled)) || ((oldVisible != newVisible) && (newVisible)))
      {
        LOG.trace(new StringBuffer().append("fieldName SetPoint.InputSource initVal ").append(initVal).append(" newVal ").append(setPoint.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(newEnabled).toString());
        isEnumChange = true;
      }

      if (isEnumChange)
      {
        // The modified-parameter key is the Inputs bean's reference followed by
        // _SetPoint.InputSource. With no reference, nothing is recorded, but isStepModified below
        // may still be set.
        String beanName = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();

        if (null != beanName)
        {
          beanName = beanName.concat("_SetPoint.InputSource");
          BModifiedParamsBean modifiedBean = null;

          // ModifiedParamsInfo is looked up only through a non-null request. If the session has no
          // such bean, recording is skipped without a log entry.
          if (request != null)
          {
            modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }

          if (null != modifiedBean)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(beanName).toString());
            modifiedBean.addModifiedParam(beanName);
          }
        }
        // isStepModified is set only when the request brought no AccessoryLoop bean and the widget
        // is enabled. It is written on bean with its full path. An InvalidParamException from that
        // write is swallowed, so the method still goes on to validation.
        if ((accessoryLoopBean == null) && (setPoint.getIsEnabled())) {
          BHonBoolean wsbFlag = new BHonBoolean();
          wsbFlag.setValue(true);
          try
          {
            bean.setParam("AccessoryLoop.isStepModified", wsbFlag);
          }
          catch (InvalidParamException ex)
          {
          }
        }
      }
      // The dependent rules run after the write-back, so they see the final set-point value. They
      // run on every field change, including ones where no change was detected.
      validate(bean, warningMap, request);
    }
  }

  /**
   * Restores the set-point value as a BSetpointAnalogHardwareInputSourceEnum built from its
   * current tag, and shows and enables the widget. flag picks how the value is converted. When
   * true, the tag is looked up in the enum's range found through reflection, with a fallback to
   * the range's first ordinal. When false, the value is built with make from the tag, with no
   * fallback.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean flag, BWarningMap warningmap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum setPoint = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource");
    String initVal = setPoint.getValue().getTag();
    setPoint.setIsEnabled(true);
    setPoint.setIsVisible(true);

    if (flag)
    {
      // Reflection finds one of the enum's constants by its type. That constant's range supplies
      // the tags the stored value is matched against.
      Class aClass = BSetpointAnalogHardwareInputSourceEnum.class;
      Field[] fields = aClass.getDeclaredFields();
      int i = 0; 
      
      for (i = 0; i < fields.length; i++)
      {
        Class fieldType;
        
        // Only a field whose declared type is the enum class itself qualifies. get(null) then
        // reads it as a static field.
        if ((fieldType = fields[i].getType()).equals(aClass))
        {
          BEnum aEnum = (BEnum)fields[i].get((Object)null);
          BEnumRange enumFacets = aEnum.getRange();
          
          // If the stored tag is in the range, the same tag carries over into the new type.
          // Otherwise the value becomes the entry at getOrdinals()[0], the first ordinal the range
          // lists. An empty range would make that index fail.
          if (enumFacets.isTag(initVal))
          {
            setPoint.setValue(enumFacets.get(initVal));
          }
          else
          {
            int newValOrdinal = enumFacets.getOrdinals()[0];
            setPoint.setValue(enumFacets.get(newValOrdinal));
          }
          // The loop stops at the first matching field. No later field is ever consulted, and if
          // no field matches, setPoint keeps its old value.
          break;
        }

      }

    }
    else
    {
      // make receives the tag as it is, with no fallback to a default entry like the one the
      // reflection path has. enableDisableWidget always takes this branch.
      BSetpointAnalogHardwareInputSourceEnum newEnum = BSetpointAnalogHardwareInputSourceEnum.make(initVal);

      setPoint.setValue(newEnum);
    }
  }

  /**
   * Entry point for a changed set-point value. ChangedBean from the request replaces the value in
   * the session's DeviceConfigBean before the dependent rules run on that bean. It returns the
   * rules' result, which the shown overload always makes true, or false once an exception has been
   * turned into an ErrorMessageBean and a failure forward.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningmap = (BWarningMap)session.getBean("warningMap");

      BHonEnum newSetPoint = (BHonEnum)request.getBean("ChangedBean");

      // The new value is stored first so the dependent rules, which read the session bean, see it.
      deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource", newSetPoint); 

       boolean flag = validate(deviceConfigBean, warningmap, request);
 
       // The AccessoryLoop bean is fetched after the rules have run. When it is present it gets
       // its own copy of the new value and is added back to the response.
       BAscotBean accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
 
       String beanName = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
 
       // The key format is the same as in onLoad. Here, though, it is recorded on every call, with
       // no test that the value actually changed.
       if (null != beanName)
       {
         beanName = beanName.concat("_SetPoint.InputSource");
         BModifiedParamsBean modifiedBean = null;
 
         if (request != null)
         {
           modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
         }
 
         if (null != modifiedBean)
         {
           LOG.trace(new StringBuffer().append("bean ref   ").append(beanName).toString());
           modifiedBean.addModifiedParam(beanName);
         }
       }
 
       if (accessoryBean != null)
       {
         accessoryBean.setParam("Loop2.Inputs.SetPoint.InputSource", newSetPoint.newCopy());
         getResponse().addBean("AccessoryLoop", accessoryBean);
       }
      return flag;
    } catch (LocalizableRuntimeException localizableruntimeexception) {
      BAxWzMessageBean err = new BAxWzMessageBean();
 
      err.setMessageType(BMessageType.error);
      err.setErrorMessage(localizableruntimeexception.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", err);
      getResponse().setForward("failure");
 
      return false;
    }
    catch (Exception e)
    {
      // Any other exception is logged at trace level and its stack trace is printed. It is then
      // reported through its localized message, which can be null for exceptions built without
      // one.
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean err = new BAxWzMessageBean();
 
      err.setMessageType(BMessageType.error);
      err.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", err);
      getResponse().setForward("failure");
 
      return false;
    }
  }

  /**
   * Field-change hook. It runs onLoad with change tracking turned on, and onLoad in turn runs
   * validate on the same bean, warnings and request.
   */
  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean, true, warningMap, request);
  }

  /**
   * Widget setup converts the stored tag through make only. It compares no units and runs no
   * dependent rules.
   */
  public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(bean, false, (BWarningMap)null); 
  }

  /**
   * Runs the dependent rules' field-change hooks on the same bean, warnings and request. The
   * result is always true, so failure shows up only as an exception.
   */
  public boolean validate(BAscotBean bean, BWarningMap warnings, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonBoolean stateFlag = null; 
    stateFlag = new BHonBoolean();
    stateFlag.setValue(true);

    // The order is fixed. An exception from any hook stops the hooks after it and propagates to
    // the caller.
    new MainApplicationOutputRules().onLoadDuringFieldChange(bean, warnings, request);
    new InputNameRules().onLoadDuringFieldChange(bean, warnings, request);
    new SharedInputRules().onLoadDuringFieldChange(bean, warnings, request);
    new PinRules().onLoadDuringFieldChange(bean, warnings, request);
    return true;
  }

  /**
   * Unload check on the AccessoryLoop bean, whose paths are relative, against the session's
   * DeviceConfigBean. Unlike onLoad it never changes the value: an unconfigured custom sensor or a
   * unit mismatch throws a LocalizableRuntimeException carrying the set-point value. A disabled
   * set point is not checked at all.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BAscotBean tempDCB = null;
    BHonEnum setPoint = bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource");
   
    if (setPoint.getIsEnabled())
    {
   
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
 
      // The unit comparisons need full AccessoryLoop. paths. For that, bean is placed into this
      // newCopy of DeviceConfigBean, so the session bean itself is not modified.
      tempDCB = (BAscotBean)deviceConfigBean.newCopy();
 
      this.facets = setPoint.getFacets();
      
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

      // The UI_Custom1 source requires custom sensor 1 to have a SensorType other than Undefined.
      // That type is read from the session's DeviceConfigBean, not from the copy.
      if ((bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) && (deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[] { setPoint.getValue() });
      }
 
      // This is the same rule for UI_Custom2 and custom sensor 2, and it throws the same error
      // key.
      if ((bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) && (deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")))
      {
        throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[] { setPoint.getValue() });
      }

      // The loop works as a block. Every path through it ends in break or throw, so it runs at
      // most once, and a break means the unit check passed or does not apply.
      for (; ; )
      {
        if (bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
          break;
        }

        // SharedInput and MainApplicationOutput set points are not unit-checked on unload; only
        // the remaining source tags reach the comparisons below.
        if ((bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) || 
        	((bean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))))
        {
          break;
        }
        // An Undefined main sensor leaves nothing to compare against, so the check passes.
        if (bean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
          break;
        }

        // A SharedInput main sensor is compared only once its SharedInput choice is set. Unlike
        // onLoad, there is no list of excluded shared values here.
        if (bean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag()
        .equalsIgnoreCase("SharedInput"))
        {
          if ((bean.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput").getValue().getTag()
        .equalsIgnoreCase("Undefined")))
          {
            break;
          }
      
          // Putting bean under AccessoryLoop in the copy lets getParam resolve both full paths
          // against the values being unloaded.
          tempDCB.setParam("AccessoryLoop", bean);
      
          if (!((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()))
          {
            throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] { setPoint.getValue() });
          }
          else {
            break;
          }
        }
        // This test follows the SharedInput block, which always breaks or throws. The else below
        // therefore covers only main-sensor sources other than SharedInput and
        // MainApplicationOutput.
        if (bean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag()
        .equalsIgnoreCase("MainApplicationOutput"))
        {
          // An Undefined MainApplicationOutput choice on the main sensor skips the unit check, as
          // it does in onLoad.
          if ((bean.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag()
        .equalsIgnoreCase("Undefined")))
          {
            break;
          }
      
          tempDCB.setParam("AccessoryLoop", bean);
           
          if (!((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()))
          {
        	  throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] { setPoint.getValue() });
          }

        }
        else {
          // Any other main-sensor source is compared directly, with no sub-choice to check first.
          tempDCB.setParam("AccessoryLoop", bean);
       
          if (!((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempDCB.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()))
          {
            throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] { setPoint.getValue() });
          }

        }

        // This break ends the single pass after a MainApplicationOutput main sensor or another
        // source whose unit names matched.
        break;
      }
    }
  }

 
  /**
   * Gives the three fields their defaults. The constructor calls it, so none of them starts out
   * null.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }
 
  public InputSourceRules()
  {
    initFields();
  }
}
