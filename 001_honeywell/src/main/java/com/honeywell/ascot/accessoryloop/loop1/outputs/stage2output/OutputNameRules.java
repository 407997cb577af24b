/*
 * Applies the rules for the Loop 1 Stage 2 output name of an accessory loop: when the name field
 * is enabled, what value it falls back to, and whether a changed name is accepted. Both loading
 * paths enable the name only when the matching OutputAssignment tag is not "Undefined", and they
 * always make it visible. The field-change path also copies the result into the request's
 * AccessoryLoop bean. validate() stores the request's ChangedBean in the session's
 * DeviceConfigBean, marks the widget as modified and turns any exception into an ErrorMessageBean
 * with a "failure" forward. validateOnUnload checks the name's length, its uniqueness against
 * other enabled output names and its characters, and throws a LocalizableRuntimeException at the
 * first rule that fails.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output;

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
 * Relies on the AscotValidator base for getRequest, getResponse, LOG and hasInvalidCharacters; the
 * facets field holds state between calls on the same instance.
 */
public class OutputNameRules
  extends AscotValidator
{
  /**
   * Facets of the name checked by the most recent validateOnUnload call on an enabled name; min,
   * max, units, DISPLAY_UNIT and precision are read from it.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  
  /**
   * Wizard-load entry: it passes no request, so it only sets the enabled and visible flags, never
   * touches an AccessoryLoop bean and runs no validation.
   */
  public void enableDisableWidget(BAscotBean runTimeBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(runTimeBean, false, null);
  }
  
  /**
   * Sets the flags in the same way as onLoadForWizardLoad, resets the value when the output is
   * unassigned, and copies the outcome into the request's AccessoryLoop bean when one exists. The
   * request is dereferenced for its session, so callers must pass a non-null request.
   */
  private final void onLoad(BAscotBean runTimeBean, boolean triggerValidations, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean accessoryLoop = null;
    BHonString tempBHonString = null;
    // The runtime bean is rooted at the device, so the name is read by its full AccessoryLoop
    // path; the AccessoryLoop bean below uses the shorter path that starts at Loop1.
    BHonString outputName = runTimeBean.getParamAsString("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName");
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
      // Saves the name the AccessoryLoop bean already holds, so its value can be put back after
      // that bean's entry is overwritten below.
      tempBHonString = accessoryLoop.getParamAsString("Loop1.Outputs.Stage2Output.OutputName");
    }
    // Turns true only when the name is reset to its default; this decides whether the
    // AccessoryLoop entry keeps its old value.
    boolean isWidgetUpdated = false;
    
    BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    boolean isStep2ModifiedTemp = false;
    boolean isStep3ModifiedTemp = false;
    boolean isStep1ModifiedTemp = false;
    boolean isEnabled = outputName.getIsEnabled();
    boolean isVisible = outputName.getIsVisible();
    // The tag comparison ignores case, so "undefined" and "UNDEFINED" also disable the field.
    if (runTimeBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
    {
      outputName.setIsEnabled(false);
    }
    else
    {
      outputName.setIsEnabled(true);
    }
    // An unassigned output gets the fixed default name, which replaces any name the user typed.
    if (runTimeBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
    {
      outputName.setValue("L1_Stage2 Output");
      if (!isWidgetUpdated) {
        isWidgetUpdated = true;
      }
    }
    outputName.setIsVisible(true);
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
      // The AccessoryLoop entry is replaced by outputName.newCopy(), so it takes the enabled and
      // visible flags just set on the runtime bean.
      accessoryLoop.setParam("Loop1.Outputs.Stage2Output.OutputName", outputName.newCopy());
      // Unless the default was applied, the entry keeps the new flags but gets its earlier value
      // back. Example: the output is assigned, AccessoryLoop held "Pump A" and the runtime bean
      // held "Pump B"; the entry ends up enabled with the value "Pump A".
      if (!isWidgetUpdated) {
        ((BHonString)accessoryLoop.getParam("Loop1.Outputs.Stage2Output.OutputName")).setValue(tempBHonString.getValue());
      }
    }
    // Only onLoadDuringFieldChange passes true here; the wizard-load path skips this block
    // entirely.
    if (triggerValidations)
    {
      if (isStep2ModifiedTemp)
      {
        String beanRef = ((BAscotBean)runTimeBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
        if (beanRef != null)
        {
          String widgetID = beanRef.concat("_Stage2Output.OutputName");
          
          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(widgetID).toString());
            modifiedParamsBean.addModifiedParam(widgetID);
          }
        }
        // The step flag is written to the runtime bean only when the request brought no
        // AccessoryLoop bean and the name is enabled; an InvalidParamException from setParam is
        // swallowed.
        if ((accessoryLoop == null) && (outputName.getIsEnabled()))
        {
          BHonBoolean isStep3Modified = new BHonBoolean();
          isStep3Modified.setValue(true);
          try
          {
            runTimeBean.setParam("AccessoryLoop.isStepModified", isStep3Modified);
          }
          catch (InvalidParamException e) {}
        }
      }
      // The three-argument validate returns true for every input.
      validate(runTimeBean, warningMap, request);
    }
  }
  
  /**
   * Minimal load: sets only the enabled flag, from the OutputAssignment tag, and the visible flag,
   * leaving the value and all other beans unchanged.
   */
  private final void onLoadForWizardLoad(BAscotBean runTimeBean, boolean triggerValidations, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonString outputName = runTimeBean.getParamAsString("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName");
    if (runTimeBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
      outputName.setIsEnabled(false);
    } else {
      outputName.setIsEnabled(true);
    }
    outputName.setIsVisible(true);
  }
  
  /**
   * Handles a change to the name widget and returns the three-argument validate result, or false
   * once an exception has been reported to the response.
   */
  public boolean validate()
  {
    boolean flag = false;
    try
    {
      IUIFwRequest request = getRequest();
      
      IUIFwSession session = request.getSession();
      // DeviceConfigBean is the device-rooted runtime bean, so full AccessoryLoop paths apply to
      // it.
      BAscotBean runTimeBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      
      BHonString paramObj = (BHonString)request.getBean("ChangedBean");
      
      // The changed value is stored before any other step, so it stays in the runtime bean even if
      // a later step throws.
      runTimeBean.setParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName", paramObj);
      
      boolean flag1 = validate(runTimeBean, warningMap, request);
      
      BAscotBean accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
      
      // If the Outputs bean has no reference, no widget is recorded as modified.
      String beanRef = ((BAscotBean)runTimeBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
      if (beanRef != null)
      {
        // Example: a reference "Out1" gives the widget ID "Out1_Stage2Output.OutputName".
        String widgetID = beanRef.concat("_Stage2Output.OutputName");
        
        BModifiedParamsBean modifiedParamsBean = null;
        if (request != null) {
          modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        // The ModifiedParamsInfo session bean is optional; when it is absent the change is not
        // recorded.
        if (modifiedParamsBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref   ").append(widgetID).toString());
          modifiedParamsBean.addModifiedParam(widgetID);
        }
      }
      // Mirrors the new name into the AccessoryLoop bean and adds that bean to the response, so
      // the response carries the updated loop.
      if (accessoryLoop != null)
      {
        accessoryLoop.setParam("Loop1.Outputs.Stage2Output.OutputName", paramObj.newCopy());
        
        getResponse().addBean("AccessoryLoop", accessoryLoop);
      }
      return flag1;
    }
    catch (LocalizableRuntimeException ex)
    {
      // A rule failure carries a lexicon key, which is passed on as the error message together
      // with the failure forward.
      BAxWzMessageBean errMessage = new BAxWzMessageBean();
      errMessage.setMessageType(BMessageType.error);
      errMessage.setErrorMessage(ex.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errMessage);
      getResponse().setForward("failure");
      flag = false;
    }
    catch (Exception e)
    {
      // Any other exception is reported with its localized message in place of a lexicon key.
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errMessage = new BAxWzMessageBean();
      errMessage.setMessageType(BMessageType.error);
      errMessage.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errMessage);
      getResponse().setForward("failure");
      flag = false;
    }
    // Only reached after one of the catches, so the value here is always false.
    return flag;
  }
  
  /**
   * Field-change entry: runs the full onLoad with validation turned on.
   */
  public void onLoadDuringFieldChange(BAscotBean runTimeBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(runTimeBean, true, warningMap, request);
  }
  
  /**
   * Accepts every value; the checks on the name itself run in validateOnUnload.
   */
  public boolean validate(BAscotBean runTimeBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }
  
  /**
   * runTimeBean here is rooted at the accessory loop, so its paths start at Loop1, while
   * device-level names come from the session's DeviceConfigBean. A disabled name skips every
   * check.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean runTimeBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceRuntimeBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonString outputName = runTimeBean.getParamAsString("Loop1.Outputs.Stage2Output.OutputName");
    if (outputName.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean tmpBean = (BAscotBean)deviceRuntimeBean.newCopy();
      this.facets = outputName.getFacets();
      
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      
      // The bounds apply to the string's length; 0 is passed as the fallback for a missing facet.
      float minValue = this.facets.getf("min", 0.0F);
      float maxValue = this.facets.getf("max", 0.0F);
      // Bounds are converted from the stored unit to DISPLAY_UNIT, at the facet's precision, only
      // when a unit other than BUnit.NULL is set; otherwise they stay as read.
      if ((this.facets.get("units") != null) && (this.facets.get("units") != BUnit.NULL))
      {
        minValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), minValue);
        maxValue = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), maxValue);
      }
      // A NaN bound switches off that side of the check. Example: with min 1 and max 18, "Stage2"
      // (6 characters) passes and a 19-character name throws. The message arguments are always
      // "Stage 2" and 18, whatever the facets say.
      if (((!Double.isNaN(minValue)) && (outputName.getValue().length() < minValue)) || ((!Double.isNaN(maxValue)) && (outputName.getValue().length() > maxValue))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] { "Stage 2", new Integer(18) });
      }
      // Duplicate checks run in a fixed order and stop at the first enabled output whose name
      // matches, ignoring case; disabled outputs never count. Example: if this name is "Heat" and
      // the enabled Loop1 modulating output is "HEAT", the exception names "HEAT".
      if ((((BHonString)runTimeBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue() });
      }
      // Loop 2 outputs are compared as well, including Loop 2's own Stage 2 output.
      if ((((BHonString)runTimeBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue() });
      }
      if ((((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)runTimeBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue() });
      }
      // Device-level output names are read from the device bean, and a match there uses the
      // AccessoryLoop-specific duplicate lexicon key.
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.AuxDigital.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.AuxDigital.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.FreeDigital.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.FreeDigital.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.FreeAnalog.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOn.OutputName")).getValue() });
      }
      if ((((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled()) && (outputName.getValue().equalsIgnoreCase(((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()))) {
        throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[] { "Stage 2", ((BHonString)deviceRuntimeBean.getParam("Outputs.FreePulseOff.OutputName")).getValue() });
      }
      // The character check is left to the inherited helper, with "Stage 2" as the label; it runs
      // only after the length and duplicate checks have passed.
      hasInvalidCharacters(outputName.getValue(), "Stage 2");
      // Compares against the value the device bean holds at the full path; on a match, ignoring
      // case, the widget is recorded in the session's ModifiedParamsInfo.
      BHonString outputNameGlobal = (BHonString)deviceRuntimeBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName");
      if (outputName.getValue().equalsIgnoreCase(outputNameGlobal.getValue()))
      {
        String beanRef = ((BAscotBean)deviceRuntimeBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
        if (beanRef != null)
        {
          String widgetID = beanRef.concat("_Stage2Output.OutputName");
          
          BModifiedParamsBean modifiedParamsBean = null;
          modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(widgetID).toString());
            modifiedParamsBean.addModifiedParam(widgetID);
          }
        }
      }
    }
  }
  
  /**
   * Resets all three fields to the library defaults and an empty symbol.
   */
  private final void initFields()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }
  
  /**
   * Calls initFields so that facets is never null before the first validateOnUnload.
   */
  public OutputNameRules()
  {
    initFields();
  }
}
