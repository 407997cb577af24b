/*
 * Manages the auto-synchronization position parameter of a damper motor's floating output settings
 * in the device configuration beans. In every load path the parameter is enabled only when the
 * output assignment tag equals "FloatingType" (case-insensitive), and it is always made visible.
 * The wizard load path only re-resolves the stored tag into an enum value. The field-change path
 * first takes the value from the request's Outputs bean, then writes the result back to it and
 * records the parameter as modified. The request-driven validate() stores the changed bean in the
 * session's DeviceConfigBean and Outputs bean, turning any exception into an error message bean
 * and a "failure" forward.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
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

public class AutoSyncPositionRules extends AscotValidator
{

  /**
   * Runs the wizard load path without validation, so only the enable and visible flags change and
   * the value is rebuilt from its current tag.
   */
  public void enableDisableWidget(BAscotBean pSessionBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(pSessionBean, false, null);
  }

  private final void onLoad(BAscotBean pSessionBean, boolean bIsValidate,
      BWarningMap pWarningsMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BAscotBean outputsBean = null;

    // Session-bean path is fully qualified from the root ("Outputs."), while the Outputs bean
    // below is addressed relative to itself.
    BHonEnum beanAutoSyncPosition = pSessionBean
        .getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");

    String outputAssTag = "";

    // Take over the value currently held by the Outputs bean of the request
    if ((request != null) && (request.getBean("Outputs") != null))
    {
      outputsBean = (BAscotBean) request.getBean("Outputs");
      BHonEnum autoSyncEnum = outputsBean
          .getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
      // The value from the request's Outputs bean takes precedence over the one held in the
      // session bean.
      beanAutoSyncPosition.setValue(autoSyncEnum.getValue());
    }

    String strAutoSyncPosTag = beanAutoSyncPosition.getValue().getTag();

    int nIdx = 0;

    BDeviceInfo pDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

    boolean bModified = false;

    int nSecondDrpVal = 0;
    int nThirdDrpVal = 0;

    // These snapshots are taken after the Outputs value is applied, so the comparison below
    // measures only what this method changes afterwards.
    String oldInitialVal = beanAutoSyncPosition.getValue().getTag();
    boolean oldEnableState = beanAutoSyncPosition.getIsEnabled();
    boolean oldVisibleState = beanAutoSyncPosition.getIsVisible();

    // The auto sync position only applies to floating outputs
    outputAssTag = pSessionBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment")
        .getValue().getTag();
    if (outputAssTag.equalsIgnoreCase("FloatingType"))
    {
      beanAutoSyncPosition.setIsEnabled(true);
    }
    else
    {
      beanAutoSyncPosition.setIsEnabled(false);
    }

    beanAutoSyncPosition.setIsVisible(true);

    // The updated parameter, with its new enable and visible flags, is pushed back into the
    // request's Outputs bean so both beans agree.
    if ((request != null) && (request.getBean("Outputs") != null))
    {
      outputsBean = (BAscotBean) request.getBean("Outputs");
      outputsBean.setParam("DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition",
          beanAutoSyncPosition.newCopy());
    }

    if (bIsValidate)
    {
      // If the value / state of the bean is changed..
      if ((!oldInitialVal.equals(beanAutoSyncPosition.getValue().getTag()))
          || (oldEnableState != beanAutoSyncPosition.getIsEnabled()
              && beanAutoSyncPosition.getIsEnabled()) || (oldVisibleState != beanAutoSyncPosition
          .getIsVisible() && beanAutoSyncPosition.getIsVisible()))
      {
        LOG.trace(new StringBuffer(
            "fieldName FloatingOutputSettings.AutoSyncPosition initVal ").append(oldInitialVal)
            .append(" newVal ").append(beanAutoSyncPosition.getValue().getTag())
            .append(" oldEnabled ").append(oldEnableState).append(" newEnabled: ")
            .append(beanAutoSyncPosition.getIsEnabled()).toString());
        bModified = true;
      }
      if (bModified)
      {

        BAscotBean barentAbean = (BAscotBean) pSessionBean
            .getParam("Outputs.DamperMotorConfiguration");

        String strAutoPosition = barentAbean.getBeanRef();

        String paramName = null;
        if (strAutoPosition != null)
        {
          // With a bean ref of "R", the recorded name is
          // "R_FloatingOutputSettings.AutoSyncPosition".
          paramName = (new StringBuffer(strAutoPosition))
              .append("_FloatingOutputSettings.AutoSyncPosition").toString();
          BModifiedParamsBean modifiedParamsBeanInfo = null;
          if (request != null)
          {
            modifiedParamsBeanInfo = (BModifiedParamsBean) request.getSession()
                .getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBeanInfo != null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(paramName).toString());
            modifiedParamsBeanInfo.addModifiedParam(paramName);
          }
        }

        // The step flag is set only when there is no Outputs bean in the request and the parameter
        // ended up enabled; a session bean without Outputs.isStepModified is tolerated.
        if (outputsBean == null)
        {
          if (beanAutoSyncPosition.getIsEnabled())
          {
            BHonBoolean isStepModified = new BHonBoolean();
            isStepModified.setValue(true);
            try
            {
              pSessionBean.setParam("Outputs.isStepModified", isStepModified);
            }
            catch (InvalidParamException e)
            {
              // the step flag is optional
            }
          }
        }
      }
      // The three-argument validate in this class returns true without any checks, so its result
      // is not used here.
      validate(pSessionBean, pWarningsMap, request);
    }
  }

  private final void onLoadForWizardLoad(BAscotBean pSessionBean, boolean bIsValidate,
      BWarningMap pWarningsMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BHonEnum beanAutoSyncPosition = pSessionBean
        .getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");

    // The tag is read before the enable flags change so that the value can be rebuilt from it
    // afterwards.
    String strAutoSyncPosTag = beanAutoSyncPosition.getValue().getTag();

    String outputAssignment = pSessionBean
        .getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag();

    if (outputAssignment.equalsIgnoreCase("FloatingType"))
    {
      beanAutoSyncPosition.setIsEnabled(true);
    }
    else
    {
      beanAutoSyncPosition.setIsEnabled(false);
    }

    beanAutoSyncPosition.setIsVisible(true);

    if (bIsValidate)
    {
      // Find the enum's static instance to get its range; keep the tag if valid, else use the first ordinal
      Class enumClass = autoSyncPositionEnumClass;
      if (enumClass == null)
      {
        // Passing the array type name with flag false makes classForName return the array's
        // component type, which is the enum class itself.
        enumClass = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false);
        autoSyncPositionEnumClass = enumClass;
      }
      Field[] declaredFields = enumClass.getDeclaredFields();
      for (int i = 0; i < declaredFields.length; i++)
      {
        Class fieldType = declaredFields[i].getType();
        // The first declared field whose type is the enum class is read with get(null), so it must
        // be static; its range serves for the tag lookup.
        if (fieldType.equals(enumClass))
        {
          BEnumRange range = ((BEnum) declaredFields[i].get(null)).getRange();
          if (range.isTag(strAutoSyncPosTag))
          {
            // If the tag is in the range it is kept; otherwise the value falls back to the entry
            // of the first ordinal returned by getOrdinals().
            beanAutoSyncPosition.setValue(range.get(strAutoSyncPosTag));
            return;
          }
          beanAutoSyncPosition.setValue(range.get(range.getOrdinals()[0]));
          return;
        }
      }
      return;
    }
    // Reached only when not validating; the value is recreated from its tag through the enum's
    // make factory.
    beanAutoSyncPosition.setValue(BAutoSynchronizationPositionEnum.make(strAutoSyncPosTag));
  }

  /**
   * Handles a change request: the changed bean is written into DeviceConfigBean before validation,
   * so validation and the modified-parameter bookkeeping both see the new value.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean pBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap pWarningsMap = (BWarningMap) session.getBean("warningMap");
      BHonEnum autoSyncPosBean = (BHonEnum) request.getBean("ChangedBean");
      pBean
          .setParam("Outputs.DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition",
              autoSyncPosBean);
      boolean bValid = validate(pBean, pWarningsMap, request);
      BAscotBean outputsBean = (BAscotBean) request.getBean("Outputs");
      String paramName = null;

      BAscotBean barentAbean = (BAscotBean) pBean.getParam("Outputs.DamperMotorConfiguration");

      String strAutoPosition = barentAbean.getBeanRef();

      // A null bean ref skips the modified-parameter record but still updates the Outputs bean
      // below.
      if (strAutoPosition != null)
      {
        paramName = (new StringBuffer(strAutoPosition))
            .append("_FloatingOutputSettings.AutoSyncPosition").toString();
        BModifiedParamsBean modifiedParamsBeanInfo = null;
        if (request != null)
        {
          modifiedParamsBeanInfo = (BModifiedParamsBean) request.getSession()
              .getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBeanInfo != null)
        {
          LOG.trace(new StringBuffer("bean ref   ").append(paramName).toString());
          modifiedParamsBeanInfo.addModifiedParam(paramName);
        }
      }

      if (outputsBean != null)
      {
        outputsBean.setParam(
            "DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition",
            autoSyncPosBean.newCopy());
        // The updated Outputs bean is added to the response so the client receives the new
        // parameter state.
        getResponse().addBean("Outputs", outputsBean);
      }
      return bValid;
    }
    catch (LocalizableRuntimeException callException)
    {
      // The more specific LocalizableRuntimeException must be caught before Exception; its lexicon
      // key becomes the error message, whereas other exceptions use their localized message text.
      BAxWzMessageBean lErrorMessageBean = new BAxWzMessageBean();
      lErrorMessageBean.setMessageType(BMessageType.error);
      lErrorMessageBean.setErrorMessage(callException.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", lErrorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception exception)
    {
      LOG.trace("In the CATCH of validate");

      exception.printStackTrace();

      BAxWzMessageBean lErrorMessageBean = new BAxWzMessageBean();
      lErrorMessageBean.setMessageType(BMessageType.error);
      lErrorMessageBean.setErrorMessage(exception.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", lErrorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
  }

  /**
   * The field-change path always runs with validation on, so change detection and
   * modified-parameter recording take place.
   */
  public void onLoadDuringFieldChange(BAscotBean pSessionBean, BWarningMap pWarningsMap,
      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(pSessionBean, true, pWarningsMap, request);
  }

  public boolean validate(BAscotBean pSessionBean, BWarningMap pWarningsMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }

  public void validateOnUnload(IUIFwSession pSession, BAscotBean pSessionBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Reads the enable flag from pSessionBean, whose paths are relative to the Outputs level
    // rather than prefixed with "Outputs.".
    BAscotBean pDeviceConfigBean = (BAscotBean) pSession.getBean("DeviceConfigBean");

    BHonEnum autoSyncPositionBHonEnum = pSessionBean
        .getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");

    if (autoSyncPositionBHonEnum.getIsEnabled())
    {
      BDeviceInfo deviceInfoBean = (BDeviceInfo) pSession.getBean("DeviceInfo");
      BAscotBean dvcConfigBeanCopy = (BAscotBean) pDeviceConfigBean.newCopy();
      // When the parameter is enabled, its facets replace the default facets held in the instance
      // field; nothing is written back to the session.
      facets = autoSyncPositionBHonEnum.getFacets();

      BEngineeringUnitBean pEngineeringUnitBean = (BEngineeringUnitBean) (pSession
          .getBean("EngineeringUnitBean"));
    }
  }

  /**
   * With flag false, the loaded class is replaced by its component type, which is null for a
   * non-array class. A ClassNotFoundException is rethrown as NoClassDefFoundError with the same
   * message.
   */
  static Class classForName(String s, boolean flag)
  {
    try
    {
      Class x = Class.forName(s);
      if (!flag)
      {
        x = x.getComponentType();
      }
      return x;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }

  /**
   * Sets default facets, a default unit and an empty symbol so the fields are never null after
   * construction.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public AutoSyncPositionRules()
  {
    initFields();
  }

  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * Shared by all instances; it stays null until the first validating wizard load resolves it.
   */
  static Class autoSyncPositionEnumClass;
}
