/*
 * Enforces the rules for the occupancy-status input source of the first accessory loop in a device
 * configuration wizard. onLoadDuringFieldChange runs onLoad, which takes the value from the
 * request's "AccessoryLoop" bean when present, resets it to "Undefined" for certain shared-input
 * combinations, records the change in the session's modified-params bean and then cascades through
 * validate to four dependent rules. The no-argument validate handles a changed-field request: it
 * stores the "ChangedBean" enum in the session's "DeviceConfigBean", runs the same cascade and
 * copies the value back into the response.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus;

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
import com.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;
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

public class InputSourceRules extends AscotValidator
{
  /**
   * Set to defaults by initDefaults; facets is overwritten by validateOnUnload when the source is
   * enabled.
   */
  BFacets facets = null;
  BUnit unit = null;
  String symbol = null;
  /**
   * Static, so it is shared by all instances. It is filled lazily from loadClass and holds the
   * enum class itself, not the array class named in the lookup string.
   */
  static Class cachedOccupancyStatusInputSourceEnumClass;

  /**
   * Passes false, so onLoadForWizardLoad rebuilds the value with the enum's make method and never
   * reaches the reflective range lookup; the null warning map is not read on that path.
   */
  public void enableDisableWidget(BAscotBean beanValue)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(beanValue, false, null);
  }

  /**
   * Called from the constructor, so every instance starts with default facets, default unit and an
   * empty symbol.
   */
  private final void initDefaults()
  {
    this.facets = BFacets.DEFAULT;
    this.unit = BUnit.DEFAULT;
    this.symbol = "";
  }

  /**
   * Syncs the input source with the request, applies the shared-input reset rule and, for field
   * changes, flags the modification and cascades to the dependent rules. Parameter paths differ by
   * bean: the device config bean uses "AccessoryLoop."-prefixed paths and the AccessoryLoop
   * request bean uses paths starting at "Loop1".
   */
  private final void onLoad(BAscotBean deviceConfigBean, boolean onLoadDuringFieldChange, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean errorOccurred = false;
    BAscotBean newBean = null;

    BHonEnum inputSourceEnum = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource");
    // A value already edited in the request's AccessoryLoop bean replaces the one held in the
    // device configuration, so later checks see the user's choice.
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      newBean = (BAscotBean)request.getBean("AccessoryLoop");
      inputSourceEnum.setValue(newBean.getParamAsEnum("Loop1.Inputs.OccupancyStatus.InputSource").getValue());
    }
    inputSourceEnum.getValue().getTag();
    boolean enabled = false;
    boolean mySharingConfigurationValue = false;

    BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    boolean _isStepModified = false;
    String _newVal = "";
    String _fieldId = "";
    String beanRef = null;
    // initVal, oldEnabled and isVisible are snapshots taken before any change, and the
    // modification test further down compares against them.
    String initVal = inputSourceEnum.getValue().getTag();
    boolean oldEnabled = inputSourceEnum.getIsEnabled();
    boolean isVisible = inputSourceEnum.getIsVisible();
    // Forcing enabled and visible here means a field that was disabled or hidden on entry counts
    // as modified by the test below.
    inputSourceEnum.setIsEnabled(true);
    inputSourceEnum.setIsVisible(true);

    // Resets only when the source is "SharedInput", a shared input other than "Undefined" is
    // chosen, and that input's main-application value is one of the listed names. All three
    // conditions read the device configuration bean directly.
    if ((deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) && (!deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")) && ((((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("Undefined")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("ZioCntrSP")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("CoolingOnly")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("NoFan")) || (((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))) {
      // Looks up "Undefined" in the enum's own range, so the new value keeps the same range as the
      // old one.
      inputSourceEnum.setValue(inputSourceEnum.getValue().getRange().get("Undefined"));

      if (!enabled) {

        enabled = true;
      }
    }

    // Writes a copy of the possibly reset value back into the request's AccessoryLoop bean so the
    // response reflects it.
    if ((request != null) && (request.getBean("AccessoryLoop") != null))
    {
      newBean = (BAscotBean)request.getBean("AccessoryLoop");
      newBean.setParam("Loop1.Inputs.OccupancyStatus.InputSource", inputSourceEnum.newCopy());
    }
    // Only field-change loads record modifications and run the dependent rules.
    if (onLoadDuringFieldChange) {
      // Counts as modified when the tag changed, or the field became enabled or visible. For
      // example, initVal "SharedInput" reset at the step above to "Undefined" fails the equals
      // check and sets the flag.
      if ((!initVal.equals(inputSourceEnum.getValue().getTag())) || ((oldEnabled != inputSourceEnum.getIsEnabled()) && (inputSourceEnum.getIsEnabled())) || ((isVisible != inputSourceEnum.getIsVisible()) && (inputSourceEnum.getIsVisible())))
      {
        LOG.trace(new StringBuffer().append("fieldName ").append("OccupancyStatus.InputSource").append(" initVal ").append(initVal).append(" newVal ").append(inputSourceEnum.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(inputSourceEnum.getIsEnabled()).toString());

        _isStepModified = true;
      }
      if (_isStepModified)
      {
        // The Inputs bean's reference is the prefix for the key recorded in the modified-params
        // bean.
        String paramPath = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();

        if (paramPath != null) {
          // A prefix of "P" yields the key "P_OccupancyStatus.InputSource".
          String beanRef1 = paramPath.concat(new StringBuffer().append("_").append("OccupancyStatus").append(".").append("InputSource").toString());
          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref ").append("  ").append(beanRef1).toString());
            modifiedParamsBean.addModifiedParam(beanRef1);
          }
        }
        // The step-level isStepModified flag is set only when the request carries no AccessoryLoop
        // bean and the field is enabled. An InvalidParamException from the write is swallowed, so
        // a missing flag parameter does not stop the cascade.
        if (newBean == null)
        {
          if (inputSourceEnum.getIsEnabled()) {
            BHonBoolean isStepModifiedInfo = new BHonBoolean();
            isStepModifiedInfo.setValue(true);
            try {
              deviceConfigBean.setParam("AccessoryLoop.isStepModified", isStepModifiedInfo);
            }
            catch (InvalidParamException ipe)
            {
            }
          }
        }
      }
      // The cascade runs on every field-change load, whether or not this field was modified.
      validate(deviceConfigBean, warningMap, request);
    }
  }

  /**
   * Marks the field enabled and visible and re-resolves its value from its current tag. On field
   * change it uses the range of the first static field whose type is the enum class, keeping the
   * tag if that range has it and otherwise taking the range's first ordinal. Otherwise it rebuilds
   * the value with the enum's make method.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean onLoadDuringFieldChange, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean enabled = false;

    BHonEnum inputSourceEnum = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource");
    String _fieldId = "";
    String _newVal = "";

    _newVal = inputSourceEnum.getValue().getTag();
    inputSourceEnum.setIsEnabled(true);
    inputSourceEnum.setIsVisible(true);

    if (onLoadDuringFieldChange)
    {
      // Take the enum range from the first declared field of the enum's own type
      Field[] fields = null;
      Class c = cachedOccupancyStatusInputSourceEnumClass;
      if (c == null) {
        // With keepArrayType false, the array class name resolves to its component type, the enum
        // class itself, which the field type comparison below relies on.
        c = loadClass("[Lcom.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;", false);

        cachedOccupancyStatusInputSourceEnumClass = c;
      }
      fields = c.getDeclaredFields();
      for (int i = 0; i < fields.length; i++)
      {
        Field f = fields[i];
        Class classObj = f.getType();
        // Re-reads the cache on each pass; after the first fill this is always the same class.
        c = cachedOccupancyStatusInputSourceEnumClass;
        if (c == null) {
          c = loadClass("[Lcom.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;", false);

          cachedOccupancyStatusInputSourceEnumClass = c;
        }
        if (classObj.equals(c))
        {
          // Passing null to get works only for a static field, which is where the enum's range is
          // obtained from.
          BEnum mybEnum = (BEnum)f.get(null);
          BEnumRange enumRange = mybEnum.getRange();
          if (enumRange.isTag(_newVal))
            inputSourceEnum.setValue(enumRange.get(_newVal));
          else {
            // When the current tag is not in the range, the value falls back to the entry at the
            // first ordinal returned by getOrdinals.
            inputSourceEnum.setValue(enumRange.get(enumRange.getOrdinals()[0]));
          }
          // Stops at the first matching field. If no declared field has the enum type, the value
          // stays unchanged apart from being enabled and shown.
          return;
        }
      }
    }
    else
    {
      inputSourceEnum.setValue(BOccupancyStatusInputSourceEnum.make(_newVal));
    }
  }

  /**
   * Entry point for field-change reloads; it always takes the onLoad path that records
   * modifications and cascades.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(deviceConfigBean, true, warningMap, request);
  }

  /**
   * Reloads the dependent rules in a fixed order: main application output, input name, shared
   * input, then pin. In the code shown it returns true, and any exception from a dependent rule
   * propagates to the caller.
   */
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonBoolean onLoadDURINGfieldChange = new BHonBoolean();
    onLoadDURINGfieldChange.setValue(true);
    new MainApplicationOutputRules().onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    new InputNameRules().onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    new SharedInputRules().onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    new PinRules().onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
    return true;
  }

  /**
   * Handles a changed-field request using the session's "DeviceConfigBean" and "warningMap" beans
   * and the request's "ChangedBean". It returns the cascade result, or false after reporting an
   * error bean with the "failure" forward.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest req = getRequest();

      IUIFwSession session = req.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

      BHonEnum newEnum = (BHonEnum)req.getBean("ChangedBean");

      // The new enum is stored before the cascade so the dependent rules read the changed source.
      deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource", newEnum);
      boolean myValidation = validate(deviceConfigBean, warningMap, req);

      BAscotBean accessoryLoopBean = (BAscotBean)req.getBean("AccessoryLoop");

      // Builds the same modified-params key as onLoad, so a change made by either path is recorded
      // under one name.
      String paramPath = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
      if (paramPath != null) {
        String beanRef = paramPath.concat(new StringBuffer().append("_").append("OccupancyStatus").append(".").append("InputSource").toString());
        BModifiedParamsBean modifiedParamsBean = null;
        if (req != null) {
          modifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref ").append("  ").append(beanRef).toString());
          modifiedParamsBean.addModifiedParam(beanRef);
        }
      }
      // A copy of the changed enum goes into the AccessoryLoop bean, and that bean is added to the
      // response, only when the request carries it.
      if (accessoryLoopBean != null) {
        accessoryLoopBean.setParam("Loop1.Inputs.OccupancyStatus.InputSource", newEnum.newCopy());
        getResponse().addBean("AccessoryLoop", accessoryLoopBean);
      }
      return myValidation;
    }
    catch (LocalizableRuntimeException lre) {
      // Localizable errors report their lexicon key as the message, leaving translation to the
      // receiver.
      BAxWzMessageBean msgBean = new BAxWzMessageBean();

      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");
    }
    catch (Exception lre)
    {
      // Any other exception reports its localized message and is printed to standard error.
      LOG.trace("In the CATCH of validate");
      lre.printStackTrace();
      BAxWzMessageBean msgBean = new BAxWzMessageBean();

      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(lre.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");
    }

    // Reached only when one of the handlers above has run.
    return false;
  }

  /**
   * With keepArrayType false, returns the component type of an array class name, e.g. "[Lx.Y;" yields Y; a
   * missing class becomes NoClassDefFoundError rather than a checked exception.
   */
  static Class loadClass(String name, boolean keepArrayType)
  {
    try
    {
      Class c = Class.forName(name);
      return keepArrayType ? c : c.getComponentType();
    }
    catch (ClassNotFoundException x)
    {
      String s = x.getMessage();
      throw new NoClassDefFoundError(s);
    }
  }

  /**
   * Only sets the default facets, unit and symbol; no bean state is read until a load or validate
   * call.
   */
  public InputSourceRules()
  {
    initDefaults();
  }

  /**
   * Reads the source from beanValue with a "Loop1"-relative path. When it is enabled, the only
   * lasting effect is that this instance's facets are replaced by the parameter's facets.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean beanValue) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

    BHonEnum param1 = beanValue.getParamAsEnum("Loop1.Inputs.OccupancyStatus.InputSource");
    boolean enabled = param1.getIsEnabled();
    if (enabled) {
      BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");

      BAscotBean clonedDeviceConfigBean = (BAscotBean)deviceConfigBean.newCopy();
      this.facets = param1.getFacets();

      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }
}
