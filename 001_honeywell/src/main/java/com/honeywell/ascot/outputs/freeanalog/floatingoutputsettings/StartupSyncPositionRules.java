/*
 * Decides whether the free analog output's floating start-up synchronization position setting is
 * enabled, keeps its value in step with a runtime Outputs bean, and records edits to it, using the
 * wizard framework's inherited validator hooks. enableDisableWidget and onLoadDuringFieldChange
 * both make the setting visible and enable it only when the output assignment tag is FreeFloat.
 * The field-change path also reads the value from a request-scoped Outputs bean, writes it back,
 * and logs the change in the session's modified-params bean. validate() takes the changed enum
 * from the request, stores it in the session device config and mirrors it into the Outputs bean
 * for the response.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class StartupSyncPositionRules extends AscotValidator {

  /**
   * Refreshes the widget when the wizard loads; it passes isReset false, so the stored tag is
   * rebuilt through the enum's make factory rather than matched against a reflected range.
   */
  public void enableDisableWidget(BAscotBean editWizBean) throws LocalizableRuntimeException,
      InvalidParamException, Exception {
    onLoadForWizardLoad(editWizBean, false, null);
    return;
  }

  private final void onLoad(BAscotBean editWizBean, boolean fieldChanged, BWarningMap warningMap,
      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    BAscotBean outputsBean = null;
    BAscotBean deviceConfigBean = null;
    String fieldname = null;
    BHonEnum ascotParam = editWizBean
        .getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.StartupSyncPosition");

    // A request-scoped Outputs bean overrides the edit bean's value before the snapshot below, so
    // change detection starts from the runtime value; its path drops the Outputs prefix because
    // that bean is rooted at the Outputs level.
    if (request != null && request.getBean("Outputs") != null) {
      outputsBean = (BAscotBean) request.getBean("Outputs");
      ascotParam.setValue(outputsBean.getParamAsEnum("FreeAnalog.FloatingOutputSettings.StartupSyncPosition")
          .getValue());
    }
    BEnum itemAtLanguageDefault = ascotParam.getValue();
    String tagAtLanguageDefault = itemAtLanguageDefault.getTag();
    int ordinalAtLanguageDefault = 0;
    BDeviceInfo g_DeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

    boolean localIsChanged = false;
    boolean isEnabledAtLanguageDefault = false;
    boolean isVisibleAtLanguageDefault = false;
    BObject oldValueOfUnknownType = null;

    // Snapshots the tag and the enabled and visible flags before they are recomputed; the test
    // under fieldChanged compares against these.
    tagAtLanguageDefault = ascotParam.getValue().getTag();
    isEnabledAtLanguageDefault = ascotParam.getIsEnabled();
    isVisibleAtLanguageDefault = ascotParam.getIsVisible();
    String outputAssignmentValue = editWizBean.getParamAsEnum(
        "Outputs.FreeAnalog.OutputAssignment").getValue().getTag();

    // The tag is compared ignoring case, so "freefloat" also enables the field; any other tag
    // disables it, but the field stays visible either way.
    if (outputAssignmentValue.equalsIgnoreCase("FreeFloat")) {
      ascotParam.setIsEnabled(true);
    } else {
      ascotParam.setIsEnabled(false);
    }
    ascotParam.setIsVisible(true);

    // set the runtime param value
    if (request != null && request.getBean("Outputs") != null) {
      outputsBean = (BAscotBean) request.getBean("Outputs");
      outputsBean.setParam("FreeAnalog.FloatingOutputSettings.StartupSyncPosition", ascotParam
          .newCopy());
    }

    // Tracking and validation run only on a field change. Nothing between the snapshot and the
    // test alters the value, so a change is flagged when the param turns enabled or visible:
    // enabled going false to true counts, while true to false does not.
    if (fieldChanged) {
      // check if the bean value has changed
      if (!tagAtLanguageDefault.equals(ascotParam.getValue().getTag())
          || (isEnabledAtLanguageDefault != ascotParam.getIsEnabled() && ascotParam.getIsEnabled())
          || (isVisibleAtLanguageDefault != ascotParam.getIsVisible() && ascotParam.getIsVisible())) {

        LOG.trace("fieldName FloatingOutputSettings.StartupSyncPosition initVal "
            + tagAtLanguageDefault + " newVal " + ascotParam.getValue().getTag() + " oldEnabled "
            + isEnabledAtLanguageDefault + " newEnabled: " + ascotParam.getIsEnabled());
        localIsChanged = true;
      }
      if (localIsChanged) {

        BAscotBean tempBean = (BAscotBean) editWizBean.getParam("Outputs.FreeAnalog");
        String strBeanRef = tempBean.getBeanRef();
        if (strBeanRef != null) {
          // The modified-param key is the FreeAnalog bean ref plus a suffix, e.g. ref "R" gives
          // "R_FloatingOutputSettings.StartupSyncPosition"; a null ref or an absent
          // ModifiedParamsInfo bean skips recording.
          String fieldName = strBeanRef.concat("_FloatingOutputSettings.StartupSyncPosition");

          BModifiedParamsBean mpBean = null;
          if (request != null) {
            mpBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
          }
          if (mpBean != null) {
            LOG.trace("bean ref   " + fieldName);
            mpBean.addModifiedParam(fieldName);
          }
        }

        // mark the step modified when there is no runtime Outputs bean
        if (outputsBean == null) {
          // The step flag is set only for an enabled param, and an InvalidParamException from
          // setParam is swallowed so a rejected write does not abort the load.
          if (ascotParam.getIsEnabled()) {
            // set it if the Parameter is enabled
            BHonBoolean isStepModified = new BHonBoolean();
            isStepModified.setValue(true);
            try {
              editWizBean.setParam("Outputs.isStepModified", isStepModified);
            } catch (InvalidParamException ipe) {
              // donot do anything
            }
          }
        }
      }
      // Calls the three-argument validate on the edit bean and discards the result; in this class
      // it always returns true.
      validate(editWizBean, warningMap, request);
    }
  }

  /**
   * Recomputes enablement the same way onLoad does, but without a request. It then resets the
   * value: with isReset, the current tag is looked up in the reflected enum range; otherwise make
   * builds the value from the tag.
   */
  private final void onLoadForWizardLoad(BAscotBean editWizBean, boolean isReset,
      BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
    BHonEnum ascotParam = editWizBean
        .getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.StartupSyncPosition");
    String tagAtLanguageDefault = ascotParam.getValue().getTag();

    String outputAssignmentValue = editWizBean.getParamAsEnum(
        "Outputs.FreeAnalog.OutputAssignment").getValue().getTag();

    if (outputAssignmentValue.equalsIgnoreCase("FreeFloat")) {
      ascotParam.setIsEnabled(true);
    } else {
      ascotParam.setIsEnabled(false);
    }
    ascotParam.setIsVisible(true);

    if (isReset) {
      // take the range from the first static field of the enum's own type
      if (startUpSyncEnumClass == null) {
        // The array descriptor loads the array class, and classForName with isClass false returns
        // its component, which is the enum class itself.
        startUpSyncEnumClass = classForName(
            "[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
      }
      Field[] fields = startUpSyncEnumClass.getDeclaredFields();
      for (int ii = 0; ii < fields.length; ii++) {
        Class fieldType = fields[ii].getType();
        // Picks the first declared field whose type is the enum class; get(null) reads it as a
        // static field, and its range supplies the legal tags.
        if (fieldType.equals(startUpSyncEnumClass))
        {
          BEnum paramEnum = (BEnum) fields[ii].get(null);
          BEnumRange range = paramEnum.getRange();
          // The tag is kept if the range knows it; otherwise the value falls back to the entry at
          // the range's first ordinal, e.g. a stale tag resets to that first item.
          if (range.isTag(tagAtLanguageDefault)) {
            ascotParam.setValue(range.get(tagAtLanguageDefault));
          } else {
            BEnum tempEnum = range.get(range.getOrdinals()[0]);
            ascotParam.setValue(tempEnum);
          }
          break;
        }
      }
    } else {
      ascotParam.setValue(BStartUpSynchronizationPositionEnum.make(tagAtLanguageDefault));
    }
  }

  /**
   * Handles a changed value from the request's ChangedBean. It stores the value under the full
   * path in the session DeviceConfigBean, runs the three-argument validate, records the modified
   * param, and copies the value into the request's Outputs bean, which is then added to the
   * response. Any exception becomes an error message bean with the failure forward and a false
   * result.
   */
  public boolean validate() {
    boolean isValid = false;
    try {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
      BHonEnum ascotParam = (BHonEnum) request.getBean("ChangedBean");

      deviceConfigBean.setParam("Outputs.FreeAnalog.FloatingOutputSettings.StartupSyncPosition",
          ascotParam);

      isValid = validate(deviceConfigBean, warningMap, request);

      BAscotBean outputsBean = (BAscotBean) request.getBean("Outputs");
      BAscotBean tempBean = (BAscotBean) deviceConfigBean.getParam("Outputs.FreeAnalog");
      String strBeanRef = tempBean.getBeanRef();
      if (strBeanRef != null) {
        String fieldName = strBeanRef.concat("_FloatingOutputSettings.StartupSyncPosition");
        BModifiedParamsBean mpBean = null;
        if (request != null) {
          mpBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
        }
        if (mpBean != null) {
          LOG.trace("bean ref   " + fieldName);
          mpBean.addModifiedParam(fieldName);
        }
      }

      if (outputsBean != null) {
        outputsBean
            .setParam("FreeAnalog.FloatingOutputSettings.StartupSyncPosition", ascotParam.newCopy());
        getResponse().addBean("Outputs", outputsBean);
      }

    } catch (LocalizableRuntimeException lre) {
      // LocalizableRuntimeException is caught before the general Exception, so its lexicon key,
      // not a localized message, becomes the error text.
      BAxWzMessageBean messageBean = new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      messageBean.setErrorMessage(lre.getLexiconKey());

      getResponse().addBean("ErrorMessageBean", messageBean);
      getResponse().setForward("failure");
      return false;
    } catch (Exception ex) {
      LOG.trace("In the CATCH of validate");
      ex.printStackTrace();
      BAxWzMessageBean messageBean = new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      messageBean.setErrorMessage(ex.getLocalizedMessage());

      getResponse().addBean("ErrorMessageBean", messageBean);
      getResponse().setForward("failure");
      return false;
    }
    return isValid;
  }

  /**
   * Entry point for a field change; it passes fieldChanged true to onLoad so that change tracking
   * and validation run.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap,
      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    onLoad(deviceConfigBean, true, warningMap, request);
    return;
  }

  /**
   * Accepts every value: returns true without inspecting its arguments.
   */
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception {

    return true;
  }

  /**
   * The param path has no Outputs prefix, so the bean passed in must be rooted at the Outputs
   * level. When the param is enabled, its facets are stored in the facets field, and the other
   * session beans are fetched into locals.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception {
    BAscotBean deviceConfigBeanCopy = (BAscotBean) session.getBean("DeviceConfigBean");
    BHonEnum ascotParam = deviceConfigBean
        .getParamAsEnum("FreeAnalog.FloatingOutputSettings.StartupSyncPosition");
    if (ascotParam.getIsEnabled()) {
      BDeviceInfo g_DeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
      BAscotBean tempDCBean = (BAscotBean) deviceConfigBeanCopy.newCopy();
      facets = ascotParam.getFacets();

      BEngineeringUnitBean sessionEngUnitBean = null;
      sessionEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
    }

  }

  /**
   * Loads the named class; for an array class name without isClass, returns its component type.
   */
  static Class classForName(String className, boolean isClass) {
    try {
      Class classobj = Class.forName(className);
      if (!isClass) {
        classobj = classobj.getComponentType();
      }
      return classobj;
    } catch (ClassNotFoundException exp) {
      String errString = exp.getMessage();
      // A missing class is rethrown as NoClassDefFoundError with the original message; that is an
      // Error, so catch (Exception) blocks in callers do not catch it.
      NoClassDefFoundError ccnfe = new NoClassDefFoundError(errString);
      throw ccnfe;
    }
  }

  /**
   * Sets the per-instance fields to their defaults; the constructor calls it.
   */
  private final void initFields() {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public StartupSyncPositionRules() {
    initFields();
  }

  /**
   * Defaults to BFacets.DEFAULT and is replaced by validateOnUnload whenever the param is enabled.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * The enum class is cached after the first reflective lookup and shared by all instances.
   */
  private static Class startUpSyncEnumClass;
}
