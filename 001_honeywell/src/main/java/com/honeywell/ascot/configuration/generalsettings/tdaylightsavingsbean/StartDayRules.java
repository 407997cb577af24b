/*
 * Rules for the daylight-savings start-day enum parameter of a device configuration wizard. They
 * set its value, enabled state and visibility, check it against the chosen start month, and record
 * it as modified. On a field change, onLoadDuringFieldChange runs onLoad, which takes the current
 * value from the request's "Configuration" bean when present and then forces it from the
 * daylight-savings flag. onLoad writes a copy back and, if anything the user sees changed, marks
 * the parameter modified before delegating to the three-argument validate. The no-argument
 * validate serves a direct request and stores the posted "ChangedBean"; validateOnUnload rejects a
 * numeric day past the month's last day.
 */
package com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;
import java.util.GregorianCalendar;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * This class  governs the behavior of the StartDay drop down.
 */
public class StartDayRules extends AscotValidator
{

  /**
   * Widget facets; initFields resets it to defaults and validateOnUnload overwrites it with the
   * start-day bean's facets.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;

  /**
   * Refreshes the widget without a request or warning map; since the wizard-load flag is false,
   * the value is only rebuilt from its current tag and the dependency check.
   */
  public void enableDisableWidget(BAscotBean pConfigurationBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(pConfigurationBean, false, null);
  }

  /**
   * Paths differ by bean: pConfigurationBean is addressed with a "Configuration." prefix, while
   * the request's "Configuration" bean uses the same path without it.
   */
  private final void onLoad(BAscotBean pConfigurationBean, boolean pOnChange,
      BWarningMap pWarningMap, IUIFwRequest pRequest)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean lConfiguration = null;
    BHonEnum lChangedBean = null;
    String lFieldName = "Generalsettings.tDayLightSavingsBean.StartDay";
    lChangedBean = pConfigurationBean.getParamAsEnum("Configuration." + lFieldName);
    // When the request carries a "Configuration" bean, its stored value replaces the one on
    // pConfigurationBean, so the later change check compares against that value.
    if (pRequest != null && pRequest.getBean("Configuration") != null)
    {
      lConfiguration = (BAscotBean) pRequest.getBean("Configuration");
      BHonEnum lParamOldVal = lConfiguration
          .getParamAsEnum(lFieldName);
      lChangedBean.setValue(lParamOldVal.getValue());
    }
    String lTagCur = lChangedBean.getValue().getTag();
    boolean lIsEnabled = false;
    BDeviceInfo lDeviceInfo = (BDeviceInfo) pRequest.getSession().getBean(
        "DeviceInfo");
    boolean lChildrenImpacted = false;
    boolean lChangeParam = false;
    boolean lDisable = false;
    String lNewValue = null;
    // get old value
    String lTagOld = lChangedBean.getValue().getTag();
    // The old enabled and visible flags are captured here so that the change check below can tell
    // whether either was switched on.
    boolean lIsEnabledOld = lChangedBean.getIsEnabled();
    boolean lIsVisibleOld = lChangedBean.getIsVisible();
    // evaluate dependencies
    if (pConfigurationBean
        .getParamAsEnum(
            "Configuration.Generalsettings.tDayLightSavingsBean.StartMonth")
        .getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
        || pConfigurationBean
            .getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.EndMonth")
            .getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
        || pConfigurationBean
            .getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.EndDay")
            .getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured"))
    {

      // When start month, end month or end day is unconfigured, start day is reset to
      // unconfigured; the daylight-savings branch below then assigns the value again in either
      // case.
      lChangedBean.setValue(BStartDay.make(lTagCur));
      lNewValue = "WeekDayUnconfigured";
      if (lNewValue != null && lNewValue != "")
      {
        lChangedBean.setValue((BStartDay.make(lNewValue)));
      }
    }
    // With daylight savings selected, the day becomes the second-Sunday tag and the widget is
    // enabled; otherwise it becomes unconfigured and disabled, because lIsBeanSet is false and
    // lDisable is therefore true in both branches.
    if (pConfigurationBean
        .getParamAsBoolean(
            "Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected")
        .getValue())
    {
      lNewValue = "WeekDaySecondSunday";
      if (lNewValue != null && lNewValue != "")
      {
        lChangedBean.setValue(BStartDay.make(lNewValue));
      }
      lChangedBean.setValue((BStartDay.make(lNewValue)));
      boolean lIsBeanSet = false;
      if (!lIsBeanSet)
      {
        lDisable = true;
      }
      if (lDisable)
      {
        lChangedBean.setIsEnabled(true);
      }
      else
      {
        lChangedBean.setIsEnabled(false);
      }
    }
    else
    {
      lNewValue = "WeekDayUnconfigured";
      if (lNewValue != null && lNewValue != "")
      {
        lChangedBean.setValue(BStartDay.make(lNewValue));
      }
      lChangedBean.setValue((BStartDay.make(lNewValue)));
      boolean lIsBeanSet = false;

      if (!lIsBeanSet)
      {
        lDisable = true;
      }
      if (lDisable)
      {
        lChangedBean.setIsEnabled(false);
      }
      else
      {
        lChangedBean.setIsEnabled(true);
      }
    }

    // The widget stays visible whatever the flag, so visibility never counts as a change here.
    lChangedBean.setIsVisible(true);

    if (pRequest != null && pRequest.getBean("Configuration") != null)
    {
      lConfiguration = (BAscotBean) pRequest.getBean("Configuration");
      // A copy is stored so that later edits to lChangedBean do not alter the request's
      // Configuration bean.
      lConfiguration.setParam(lFieldName, lChangedBean.newCopy());
    }
    if (pOnChange)
    {
      // Because && binds tighter than ||, a change counts when the tag differs, or when enabled or
      // visible went from false to true; switching either off alone does not count.
      if (!lTagOld.equals(lChangedBean.getValue().getTag())
          || lIsEnabledOld != lChangedBean.getIsEnabled()
          && lChangedBean.getIsEnabled()
          || lIsVisibleOld != lChangedBean.getIsVisible()
          && lChangedBean.getIsVisible())
      {
        LOG.trace(new StringBuffer("fieldName ").append("StartDay").append(
            " initVal ").append(lTagOld).append(" newVal ").append(
            lChangedBean.getValue().getTag()).append(" oldEnabled ").append(
            lIsEnabledOld).append(" newEnabled: ").append(
            lChangedBean.getIsEnabled()).toString());
        lChangeParam = true;
      }

      if (lChangeParam)
      {
        BAscotBean lParent = (BAscotBean) pConfigurationBean
            .getParam("Configuration.Generalsettings.tDayLightSavingsBean");
        // The modified-parameter key is the parent's bean reference plus "_StartDay"; nothing is
        // recorded when the parent has no reference or the session lacks "ModifiedParamsInfo".
        String lBeanRef = lParent.getBeanRef();
        if (lBeanRef != null)
        {
          lBeanRef = lBeanRef.concat("_StartDay");
          BModifiedParamsBean lModifiedParamsInfo = null;
          if (pRequest != null)
          {
            lModifiedParamsInfo = (BModifiedParamsBean) pRequest.getSession()
                .getBean("ModifiedParamsInfo");
          }
          if (lModifiedParamsInfo != null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(lBeanRef)
                .toString());
            lModifiedParamsInfo.addModifiedParam(lBeanRef);
          }
        }
        // The step is flagged modified only when no request Configuration bean was found and the
        // widget is enabled; a rejected parameter path is silently ignored.
        if (lConfiguration == null && lChangedBean.getIsEnabled())
        {
          BHonBoolean lIsStepModified = new BHonBoolean();
          lIsStepModified.setValue(true);
          try
          {
            pConfigurationBean.setParam("Configuration.isStepModified",
                lIsStepModified);
          }
          catch (InvalidParamException e)
          {
            // ignored
          }
        }
      }
      // validate
      validate(pConfigurationBean, pWarningMap, pRequest);
    }
  }

  /**
   * When pWizardLoad is true, the tag is resolved against the enum range found by reflection
   * instead of calling BStartDay.make directly.
   */
  private final void onLoadForWizardLoad(BAscotBean pConfigurationBean,
      boolean pWizardLoad, BWarningMap pWarningMap)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    String lFieldName = "Configuration.Generalsettings.tDayLightSavingsBean.StartDay";

    BHonEnum lChangedBean = pConfigurationBean.getParamAsEnum(lFieldName);
    String lTagCur = lChangedBean.getValue().getTag();

    if (pConfigurationBean
        .getParamAsEnum(
            "Configuration.Generalsettings.tDayLightSavingsBean.StartMonth")
        .getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
        || pConfigurationBean
            .getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.EndMonth")
            .getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
        || pConfigurationBean
            .getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.EndDay")
            .getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured"))
    {

      // When a dependency is unconfigured, lTagCur becomes the unconfigured tag, and the branches
      // below reuse it.
      lChangedBean.setValue(BStartDay.make(lTagCur));
      lTagCur = "WeekDayUnconfigured";
      if (lTagCur != null && lTagCur != "")
      {
        lChangedBean.setValue((BStartDay.make(lTagCur)));
      }
    }
    lChangedBean.setIsVisible(true);
    if (pWizardLoad)
    {
      Class lStartDayClssName = null;
      // The array class name with pKeepArray false yields the BStartDay element class, which is
      // cached in startDayClass for later calls.
      lStartDayClssName = startDayClass != null ? startDayClass : (startDayClass = classForName(
          "[Lcom.honeywell.ascot.beans.generalsettings.BStartDay;", false));
      // Scans BStartDay's declared fields for the first one typed BStartDay itself and reads its
      // range through a static get.
      Field lFields[] = lStartDayClssName.getDeclaredFields();
      for (int fieldIdx = 0; fieldIdx < lFields.length; fieldIdx++)
      {
        Class lItem = lFields[fieldIdx].getType();
        if (lItem.equals(startDayClass != null ? startDayClass
            : (startDayClass = classForName(
                "[Lcom.honeywell.ascot.beans.generalsettings.BStartDay;",
                false))))
        {
          BEnumRange bValues = ((BEnum) lFields[fieldIdx].get(null)).getRange();
          // A tag in the range is kept; an unknown tag falls back to the range's first ordinal,
          // for example the first listed day.
          if (bValues.isTag(lTagCur))
          {
            lChangedBean.setValue(bValues.get(lTagCur));
          }
          else
          {
            lChangedBean.setValue(bValues.get(bValues.getOrdinals()[0]));
          }
          break;
        }
      }
    }
    else
    {
      lChangedBean.setValue(BStartDay.make(lTagCur));
    }
  }

  /**
   * Request entry point: it reads the posted bean, runs the rule validation, records the change
   * and returns the result. Any failure is turned into an error message bean with a "failure"
   * forward and a false result.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest lRequestObj = getRequest();
      IUIFwSession lSession = lRequestObj.getSession();
      // taking dbean
      BAscotBean lConfigurationBean = (BAscotBean) lSession
          .getBean("DeviceConfigBean");
      // taking warning map
      BWarningMap lWarningBean = (BWarningMap) lSession
          .getBean("warningMap");
      BHonEnum lChangedBean = (BHonEnum) lRequestObj
          .getBean("ChangedBean");
      String lFieldName = "Configuration.Generalsettings.tDayLightSavingsBean.StartDay";
      // The posted value is written into the session configuration before validation, so the rules
      // see the new day.
      lConfigurationBean.setParam(lFieldName, lChangedBean);
      boolean lRet = validate(lConfigurationBean, lWarningBean, lRequestObj);
      BAscotBean lConfiguration = (BAscotBean) lRequestObj
          .getBean("Configuration");
      // modifying bean ref list
      BAscotBean lParent = (BAscotBean) lConfigurationBean
          .getParam("Configuration.Generalsettings.tDayLightSavingsBean");
      String lBeanRef = lParent.getBeanRef();
      if (lBeanRef != null)
      {
        lBeanRef = lBeanRef.concat("_StartDay");
        BModifiedParamsBean lModifiedParamsInfo = null;
        if (lRequestObj != null)
        {
          lModifiedParamsInfo = (BModifiedParamsBean) lRequestObj.getSession()
              .getBean("ModifiedParamsInfo");
        }
        if (lModifiedParamsInfo != null)
        {
          LOG.trace(new StringBuffer("bean ref   ").append(lBeanRef).toString());
          lModifiedParamsInfo.addModifiedParam(lBeanRef);
        }
      }
      // setting the bean in the Configuration
      if (lConfiguration != null)
      {
        // The request Configuration bean uses the unprefixed path and receives a copy, which is
        // then added back to the response.
        lFieldName = "Generalsettings.tDayLightSavingsBean.StartDay";
        lConfiguration.setParam(lFieldName, lChangedBean.newCopy());
        getResponse().addBean("Configuration", lConfiguration);
      }
      return lRet;
    }
    catch (LocalizableRuntimeException e)
    {
      // Localizable errors report their lexicon key; any other exception reports its localized
      // message instead.
      BAxWzMessageBean lMsgBean = new BAxWzMessageBean();
      lMsgBean.setMessageType(BMessageType.error);
      lMsgBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", lMsgBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean lMsgBean = new BAxWzMessageBean();
      lMsgBean.setMessageType(BMessageType.error);
      lMsgBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", lMsgBean);
      getResponse().setForward("failure");
      return false;
    }
  }

  public void onLoadDuringFieldChange(BAscotBean pConfigurationBean,
      BWarningMap pWarningMap, IUIFwRequest pRequest)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(pConfigurationBean, true, pWarningMap, pRequest);
  }

  /**
   * The rule check itself accepts every value and always returns true, so onLoad and validate()
   * never fail through it.
   */
  public boolean validate(BAscotBean pConfigurationBean,
      BWarningMap pWarningMap, IUIFwRequest pRequest)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }

  /**
   * Runs only for an enabled widget and checks that a day number in the tag fits the start month
   * of the current year.
   */
  public void validateOnUnload(IUIFwSession pSession,
      BAscotBean pConfigurationBean) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    BAscotBean lDeviceConfigurationBean = (BAscotBean) pSession
        .getBean("DeviceConfigBean");
    String lFieldName = "Generalsettings.tDayLightSavingsBean.StartDay";
    BHonEnum lChangedBean = pConfigurationBean
        .getParamAsEnum(lFieldName);
    if (lChangedBean.getIsEnabled())
    {
      BDeviceInfo lDeviceInfo = (BDeviceInfo) pSession.getBean("DeviceInfo");
      BAscotBean lModifiedConfigurationBean = (BAscotBean) lDeviceConfigurationBean
          .newCopy();
      this.facets = lChangedBean.getFacets();
      BEngineeringUnitBean lEngineeringUnitBean =
          (BEngineeringUnitBean) pSession.getBean("EngineeringUnitBean");
      GregorianCalendar lCal = new GregorianCalendar();
      BHonEnum lMonth = (BHonEnum) pConfigurationBean
          .getParam("Generalsettings.tDayLightSavingsBean.StartMonth");
      // The day is set to 1 so the calendar stays in the chosen month; if today were the 31st,
      // February would roll into March.
      lCal.set(GregorianCalendar.DATE, 1);
      // Calendar months count from 0, so a start-month ordinal of 1 maps to January and an ordinal
      // of 2 to February.
      lCal.set(GregorianCalendar.MONTH, lMonth.getValue().getOrdinal() - 1);
      String lDateString = lChangedBean.getValue().getTag();
      // Only tags ending in a digit are treated as dates; weekday tags such as the second-Sunday
      // one are skipped.
      String lCheckChar = lDateString.substring(lDateString.length() - 1);
      boolean isNumber = true;
      try
      {
        Float.parseFloat(lCheckChar);
      }
      catch (Exception e)
      {
        isNumber = false;
      }
      if (isNumber)
      {
        String lSelectedDateString = lChangedBean.getValue().getTag();
        // The day number is read from the eighth character on; for a tag ending in "30" with a
        // February start, 30 exceeds 28 or 29 and the error is thrown.
        int lSelectedDate = Integer.parseInt(lSelectedDateString.substring(7,
            lDateString.length()));
        if (lSelectedDate > lCal.getActualMaximum(GregorianCalendar.DATE))
        {
          throw new LocalizableRuntimeException(
              "error",
              "Configuration.Generalsettings.tDayLightSavingsBean.StartDayInvalid",
              new Object[]
              {lChangedBean.getValue()});
        }
      }
    }
  }

  /**
   * Loads a class by its binary name; with pKeepArray false it returns the element type of an
   * array class name. A missing class is rethrown as NoClassDefFoundError with the same message.
   */
  static Class classForName(String pClassName, boolean pKeepArray)
  {
    try
    {
      Class lClass = Class.forName(pClassName);
      if (!pKeepArray)
        lClass = lClass.getComponentType();
      return lClass;
    }
    catch (ClassNotFoundException e)
    {
      String lMessage = e.getMessage();
      throw new NoClassDefFoundError(lMessage);
    }
  }

  /**
   * Cache for the BStartDay class; it is filled lazily by onLoadForWizardLoad and shared by all
   * instances.
   */
  static Class startDayClass;

  /**
   * Resets facets and unit to their defaults and the symbol to empty; the constructor calls it.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";

  }

  public StartDayRules()
  {
    initFields();
  }
}
