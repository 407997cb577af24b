/*
 * Drives the Set Point input name of accessory loop 1 in a configuration wizard: it shows, hides,
 * enables and fills the name from the chosen input source, and checks the name before the step is
 * left. The load paths (enableDisableWidget, onLoadDuringFieldChange) read the InputSource enum
 * tag and set flags and a value on the InputName string param. onLoad also mirrors the result into
 * the AccessoryLoop bean held on the request. validate() pushes a changed name from the request
 * into the session's DeviceConfigBean and the AccessoryLoop bean. validateOnUnload rejects a name
 * whose length is outside the facet range, or that matches, ignoring case, another enabled input
 * name in the accessory loop or device config beans; several paths record the param's key in the
 * session's ModifiedParamsInfo bean.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Holds facets in an instance field that validateOnUnload overwrites on each call, so that state
 * belongs to the last name checked.
 */
public class InputNameRules extends AscotValidator
{

    /**
     * Sets only the enabled and visible flags, plus the fixed "Stpt" value for the two hidden
     * sources, through onLoadForWizardLoad. It runs no validation and touches no request beans,
     * because no request is passed.
     */
    public void enableDisableWidget(BAscotBean curBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(curBean,false,null);
    }

  /**
   * Applies the source-dependent flags and default name to the InputName param of bean, copies the
   * result into the request's AccessoryLoop bean, and optionally runs validation. uiReq must be
   * non-null, because its session is read unconditionally a few lines below.
   */
  private final void onLoad(BAscotBean bean, boolean doValidation, BWarningMap formMessages, IUIFwRequest uiReq)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
          BAscotBean accessorybean=null;
        // onSuccess becomes 1 only when a default name ("L1_Setpoint") is assigned below. It
        // decides whether the AccessoryLoop copy keeps the new value or goes back to the old one.
        int onSuccess = 0;
        boolean rowRemoved = false;
        
        
        // Uses the full path from the device config root; the AccessoryLoop bean holds the same
        // param under the shorter path without the "AccessoryLoop." prefix.
        BHonString inputName = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.SetPoint.InputName");
        BHonString originalName =null;
        // originalName is read before any change below, so it holds the name as it was in the
        // AccessoryLoop bean. It stays null when the request has no such bean.
        if(uiReq!=null && uiReq.getBean("AccessoryLoop")!=null) {
          accessorybean = (BAscotBean)uiReq.getBean("AccessoryLoop");
          originalName = accessorybean.getParamAsString("Loop1.Inputs.SetPoint.InputName");
        }

        BDeviceInfo deviceInfo = (BDeviceInfo)(uiReq.getSession()).getBean("DeviceInfo");

        inputName.getIsEnabled();
        inputName.getIsVisible();
        // Only the tag of the InputSource enum matters, compared ignoring case.
        // MainApplicationOutput and SharedInput hide the field and force "Stpt"; Undefined and
        // nviFree1Mod_levPercentoutSnapshot show it read-only; any other tag lets the user edit
        // it.
        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
        {

                inputName.setIsEnabled(false);
                inputName.setIsVisible(false);
                // The value is forced even though the field is hidden, so the bean never keeps a
                // user-typed name for this source.
                inputName.setValue("Stpt");
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))

        {
          inputName.setIsEnabled(false);
          inputName.setIsVisible(false);
          inputName.setValue("Stpt");
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {

                inputName.setIsEnabled(false);
                inputName.setIsVisible(true);
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
        {

                inputName.setIsEnabled(false);
                inputName.setIsVisible(true);

        }
        else {
          inputName.setIsEnabled(true);
          inputName.setIsVisible(true);
        }

        // This is a second pass over the same tag: the two read-only visible sources get the fixed
        // name "L1_Setpoint" and set onSuccess. For example, source Undefined gives a disabled,
        // visible field reading L1_Setpoint, and the AccessoryLoop copy keeps that value. Source
        // MainApplicationOutput gives "Stpt" on bean, but the copy goes back to the old name
        // because onSuccess stays 0.
        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
          inputName.setValue("L1_Setpoint");
            if(onSuccess == 0)onSuccess = 1;
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
        {
          inputName.setValue("L1_Setpoint");
            if(onSuccess == 0)onSuccess = 1;
        }

        if(uiReq!=null && uiReq.getBean("AccessoryLoop")!=null){
            accessorybean = (BAscotBean)uiReq.getBean("AccessoryLoop");
            // A copy is stored so the two beans do not share one instance. Later edits to
            // inputName do not leak into the AccessoryLoop bean.
            accessorybean.setParam("Loop1.Inputs.SetPoint.InputName",inputName.newCopy());
            // keep the previous name unless a default name was just assigned
            if(onSuccess == 0) {
                // Reads back the copy just stored and writes the old value into it. This keeps the
                // updated enabled and visible flags but not the new value. It assumes
                // originalName was set. That is true whenever this branch runs, because both
                // conditions are the same test.
                BHonString disable = (BHonString) accessorybean.getParam("Loop1.Inputs.SetPoint.InputName");
                disable.setValue(originalName.getValue());
            }
        }


        // With doValidation false, as on the wizard load path, nothing below runs.
        if(doValidation)
        {
            if(rowRemoved)
            {
              String bname = ((BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
              if(bname != null)
              {
                bname = bname + "_"+"SetPoint"+"."+"InputName";
                BModifiedParamsBean modParams = null;
                if(uiReq != null) modParams = (BModifiedParamsBean) uiReq.getSession().getBean("ModifiedParamsInfo");
                if(modParams != null)
                {
                  LOG.trace("bean ref   " + bname);
                  modParams.addModifiedParam(bname);
                }
              }
              if(accessorybean == null)
              {
                if(inputName.getIsEnabled())
                {
                  BHonBoolean hb = new BHonBoolean();
                  hb.setValue(true);
                  try{bean.setParam("AccessoryLoop.isStepModified", hb);}catch (InvalidParamException ex){}
                }
              }
            }
            // The three-argument validate in this class returns true without checks, and its
            // result is not used here.
            validate(bean, formMessages, uiReq);
        }
  }

    /**
     * Applies the same flag rules as the first pass in onLoad, without a request. Undefined and
     * nviFree1Mod_levPercentoutSnapshot keep their current value here instead of getting
     * L1_Setpoint.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean doValidation, BWarningMap formMessages)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonString inputName = bean.getParamAsString("AccessoryLoop.Loop1.Inputs.SetPoint.InputName");

        if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
        {
            inputName.setIsEnabled(false);
            inputName.setIsVisible(false);
            inputName.setValue("Stpt");
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))

        {
            inputName.setIsEnabled(false);
            inputName.setIsVisible(false);
            inputName.setValue("Stpt");
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {

            inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
        }
        else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
        {

            inputName.setIsEnabled(false);
            inputName.setIsVisible(true);

        }
        else {
            inputName.setIsEnabled(true);
            inputName.setIsVisible(true);
        }


    }

  /**
   * Handles a field-change request. The changed InputName bean from the request replaces the param
   * in the session's DeviceConfigBean and is marked modified, and a copy goes to the AccessoryLoop
   * bean, which is also added to the response. Returns the result of the three-argument validate,
   * or false after an exception has been turned into an error bean and a "failure" forward.
   */
  public boolean validate()
  {
      try{
          IUIFwRequest req = getRequest();
          IUIFwSession session = req.getSession();
          // DeviceConfigBean and warningMap are looked up by name in the session. A null
          // DeviceConfigBean fails at setParam below and is reported through the generic catch.
          BAscotBean dconfig = (BAscotBean)session.getBean("DeviceConfigBean");
          BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
          // The request bean named ChangedBean must be a BHonString. Any other type raises
          // ClassCastException, which ends in the generic catch below.
          BHonString inputName = (BHonString)req.getBean("ChangedBean");

          // The request's own instance is stored, not a copy, so DeviceConfigBean and the
          // ChangedBean share it; only the AccessoryLoop bean gets a copy below.
          dconfig.setParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName",inputName );
          boolean isValid = validate(dconfig, warningMap, req);
          BAscotBean accessoryLoop3 = (BAscotBean)req.getBean("AccessoryLoop");
          // The modified-param key is the Inputs bean reference plus "_SetPoint.InputName". For
          // example, a reference "L1In" gives "L1In_SetPoint.InputName". A null reference skips
          // the marking.
          String bname = ((BAscotBean) dconfig.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
          if(bname != null)
          {
              bname = bname + "_"+"SetPoint"+"."+"InputName";
              BModifiedParamsBean modParams = null;
              if(req != null) modParams = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
              if(modParams != null)
              {
                  LOG.trace("bean ref   " + bname);
                  modParams.addModifiedParam(bname);
              }
          }
          // A missing AccessoryLoop bean only skips the copy; validation and marking have already
          // happened by this point.
          if(accessoryLoop3 != null){

              accessoryLoop3.setParam("Loop1.Inputs.SetPoint.InputName",inputName.newCopy());
              // Adds the updated AccessoryLoop bean to the response under the same name it was
              // read from.
              getResponse().addBean("AccessoryLoop", accessoryLoop3);
          }

          return isValid;
      }
      catch(LocalizableRuntimeException exp)
      {
          // Localizable errors carry a lexicon key, so the key rather than a text goes into the
          // message bean. Other exceptions below use their localized message instead.
          BAxWzMessageBean msg = new BAxWzMessageBean();
          msg.setMessageType(BMessageType.error);
          msg.setErrorMessage(exp.getLexiconKey());
          getResponse().addBean("ErrorMessageBean", msg);
          getResponse().setForward("failure");
      }
      catch(Exception e)
      {
          LOG.trace("In the CATCH of validate");
          e.printStackTrace();

          BAxWzMessageBean msg = new BAxWzMessageBean();
          msg.setMessageType(BMessageType.error);
          msg.setErrorMessage(e.getLocalizedMessage());
          getResponse().addBean("ErrorMessageBean", msg);
          getResponse().setForward("failure");
      }
      // Reached only after one of the catch blocks has run, since the try returns on success.
      return false;
  }

    /**
     * Field-change entry point: runs onLoad with validation on, so req must be non-null, as onLoad
     * reads its session.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(bean,true,warningMap,req);
    }

    /**
     * Returns true and ignores its arguments. onLoad and validate() both call it, so neither gets
     * any check from it.
     */
    public boolean validate(BAscotBean base, BWarningMap warningMap, IUIFwRequest req)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

  /**
   * Checks the Set Point name when the wizard step is left. bean is the accessory loop bean, with
   * paths starting at Loop1 or Loop2, while the session's DeviceConfigBean holds the device inputs
   * and the stored name. Checks run only when the name is enabled and go in a fixed order; the
   * first failure throws a LocalizableRuntimeException with a lexicon key, so later checks are
   * skipped.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean)
          throws LocalizableRuntimeException, InvalidParamException, Exception
  {
          BAscotBean deviceconfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
          BHonString setPointLoopOneInputName = bean.getParamAsString("Loop1.Inputs.SetPoint.InputName");
    //if the input name is enabled
    if(setPointLoopOneInputName.getIsEnabled())
    {
      BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      // The min and max facets bound the name's length, not a numeric value. A missing facet falls
      // back to 0.0, so the range relies on both being set on the param.
      this.facets = setPointLoopOneInputName.getFacets();
      BEngineeringUnitBean engUnitInfo = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
      float minFacet = this.facets.getf("min", 0.0F);
      float maxFacet = this.facets.getf("max", 0.0F);

      // When a units facet is present and is not BUnit.NULL, min and max are converted from units
      // to DISPLAY_UNIT, using the precision facet (default 0), before the comparison.
      if (this.facets.get("units") != null && this.facets.get("units") != BUnit.NULL) {
        minFacet = (float) UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), minFacet);
        maxFacet = (float) UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), maxFacet);
      }

      // Length is compared as a float, and a NaN bound is ignored. Example: with min 1 and max 18,
      // an empty name (length 0) or a 19-character name throws, while 18 characters pass.
      if (((!Double.isNaN(minFacet)) && (setPointLoopOneInputName.getValue().length() < minFacet)) || ((!Double.isNaN(maxFacet)) && (setPointLoopOneInputName.getValue().length() > maxFacet)))
      {
        // The message arguments are the fixed label "Set Point" and the fixed number 18, not the
        // facet values.
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.Loop1.SetPoint.InputName.LengthGreater", new Object[] { "Set Point", new Integer(18) });
      }
      {
        //verify for duplicate Main Sensor input names
        if(((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()))
        {
          // Each check looks at another input name only if that input is enabled, so names of
          // disabled inputs may repeat this one. Matching ignores case, so "stpt" clashes with
          // "Stpt". The message carries the clashing value as stored on the other input.
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});
        }
        //verify for duplicate Reset Sensor input names
        if(((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});
        }
        //verify for duplicate Loop Disable input names
        if(((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});
        }
        //verify for duplicate Occupancy Status input names
        if(((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
        }
        //verify for duplicate Reset Sensor input names
        if(((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});
        }
        //verify for duplicate Loop Disable input names
        if(((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});
        }
        //verify for duplicate Main Sensor input names
        if(((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});
        }
        //verify for duplicate Occupancy Status input names
        if(((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
        }
        //verify for duplicate SetPoint input names
        if(((BHonString)bean.getParam("Loop2.Inputs.SetPoint.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"Set Point",((BHonString)bean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});
        }



        //verify for duplicate Space temperature names
        if(((BHonString)deviceconfigBean.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue()))
        {
          // From here the comparisons use the device-level inputs in DeviceConfigBean, and the
          // message label is "SetPoint" without a space.
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue()});
        }
        //verify for duplicate Space Temperature Set point input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});
        }
        //verify for duplicate Discharge Temperature input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue()});
        }
        //verify for duplicate SupplyTemp input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled() && setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue()});
        }
        //verify for duplicate OutdoorAirTemp input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});
        }
        //verify for duplicate SpaceCO2Sensor input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});
        }
        //verify for duplicate SpaceRelativeHumidityCenter input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});
        }
        //verify for duplicate OverrideInput input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.OverrideInput.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.OverrideInput.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.OverrideInput.InputName")).getValue()});
        }
        //verify for duplicate HeatCoolChangeover input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});
        }
        //verify for duplicate MonitorSwitch input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()});
        }
        //verify for duplicate OccupancySensor input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue()});
        }
        //verify for duplicate WindowOpen input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.WindowOpen.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.WindowOpen.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.WindowOpen.InputName")).getValue()});
        }
        //verify for duplicate GeneralInputToReportNetwork input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});
        }
        //verify for duplicate StaticPressure input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.StaticPressure.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.StaticPressure.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.StaticPressure.InputName")).getValue()});
        }
        //verify for duplicate PeripheralMinPos input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});
        }
        //verify for duplicate AirFlowVelocitySensor input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});
        }
        //verify for duplicate OutdoorHumidityValue input names
        if(((BHonString)deviceconfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled() &&
                setPointLoopOneInputName.getValue().equalsIgnoreCase(((BHonString)deviceconfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()))
        {
          throw new LocalizableRuntimeException(
                  "error", "AccessoryLoop.Inputs.InputName.Duplicate",
                  new Object[]{"SetPoint",((BHonString)deviceconfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});
        }

        // The character check inherited from AscotValidator runs only after all duplicate checks
        // pass, so a duplicated name reports the duplicate first.
        hasInvalidCharacters(setPointLoopOneInputName.getValue(), "SetPoint");
        // Reads the stored name from DeviceConfigBean under the full AccessoryLoop path. The
        // modified-param key is recorded only when the checked name equals it, ignoring case.
        BHonString originalName = (BHonString)deviceconfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName");
        {
          if(setPointLoopOneInputName.getValue().equalsIgnoreCase(originalName.getValue()))
          {
            String bname = ((BAscotBean) deviceconfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
            if(bname != null)
            {
              bname = bname + "_"+"SetPoint"+"."+"InputName";
              BModifiedParamsBean modParams = null;
              // The session is passed in directly here, so ModifiedParamsInfo is read without
              // going through a request.
              modParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
              if(modParams != null)
              {
                LOG.trace("bean ref   " + bname);
                modParams.addModifiedParam(bname);
              }
            }
          }
        }




      }
    }
  }

  /**
   * Resets the per-instance state to defaults; validateOnUnload later replaces facets with the
   * param's own facets.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }

      /**
       * Facets of the last name checked by validateOnUnload; starts as BFacets.DEFAULT.
       */
      BFacets facets;
      BUnit oUnit;
      String symbol;
  /**
   * Each instance starts from the defaults set in initFields.
   */
  public InputNameRules()
  {
          initFields();
  }

}
