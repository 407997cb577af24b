/*
 * Applies the enable and value rules for the StartupSyncPosition setting under the damper motor's
 * floating output settings. The field is enabled only when the output assignment tag is
 * FloatingType, and it is always made visible. onLoad and onLoadForWizardLoad both apply this
 * rule; onLoad also syncs the value with an "Outputs" bean carried on the request and records what
 * changed. validate() takes the edited value from the request's ChangedBean, stores it in the
 * session's DeviceConfigBean, registers it as modified and mirrors it into Outputs. Enum constants
 * are found by reflection through classFor and a lazily filled static Class field.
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
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;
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

public class StartupSyncPositionRules
  extends AscotValidator
{
  /**
   * Starts as BFacets.DEFAULT from init and is replaced by the field's facets in validateOnUnload
   * whenever the field is enabled there.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * Caches the enum class; it stays null until onLoadForWizardLoad first runs with
   * loadDuringFieldChange true.
   */
  static Class class$com$honeywell$ascot$enums$BStartUpSynchronizationPositionEnum;
  
  @Override
  public void enableDisableWidget(BAscotBean ascotBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Passing false takes the branch that rebuilds the value with make(initVal) instead of the
    // reflective range lookup, so no warning map is needed.
    onLoadForWizardLoad(ascotBean, false, null);
  }
  
  /**
   * Reapplies the enable rule during a field change and, when the visible state changed, registers
   * the field as modified and runs validate.
   */
  private final void onLoad(BAscotBean ascotBean, boolean loadDuringFieldChange, BWarningMap warningMessageMap, IUIFwRequest request)
    
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum fieldValue = null;
    BAscotBean outputs = null;
    
    fieldValue = ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
    if (request != null)
    {
      if (request.getBean("Outputs") != null)
      {
        outputs = (BAscotBean)request.getBean("Outputs");
        // The controller value in the request's Outputs bean overrides the one in ascotBean before
        // the old state is captured, so change detection compares against the controller value.
        BHonEnum controller = outputs.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
        fieldValue.setValue(controller.getValue());
      }
    }
    
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    boolean isValueChanged = false;
    
    // Snapshots the tag, enabled flag and visible flag before the rule runs, so they can be
    // compared with the state after it.
    String initVal = fieldValue.getValue().getTag();
    boolean oldEnabled = fieldValue.getIsEnabled();
    boolean preOldVisible = fieldValue.getIsVisible();
    // The comparison ignores case, so a tag spelled "floatingtype" also enables the field.
    if (ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingType")) {
      fieldValue.setIsEnabled(true);
    } else {
      fieldValue.setIsEnabled(false);
    }
    fieldValue.setIsVisible(true);
    
    if (request != null) {
      if (request.getBean("Outputs") != null)
      {
        outputs = (BAscotBean)request.getBean("Outputs");
        // Writes the new enabled state and value back into the request's Outputs bean as a
        // newCopy() of the field.
        outputs.setParam("DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition", fieldValue.newCopy());
      }
    }
    if (loadDuringFieldChange)
    {
      // It counts as a change when the tag differs, or the field went from disabled to enabled, or
      // from hidden to visible; becoming disabled does not count. Example: the field is stored
      // disabled, the assignment is now FloatingType and the tag is unchanged, so oldEnabled is
      // false and the new value is true, which marks a change.
      if ((!initVal.equals(fieldValue.getValue().getTag())) || ((oldEnabled != fieldValue.getIsEnabled()) && (fieldValue.getIsEnabled())) || ((preOldVisible != fieldValue.getIsVisible()) && (fieldValue.getIsVisible()))) {
        isValueChanged = true;
      }
      if (isValueChanged)
      {
        LOG.trace(new StringBuffer().append("fieldName FloatingOutputSettings.StartupSyncPosition initVal ").append(initVal).append(" newVal ").append(fieldValue.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(fieldValue.getIsEnabled()).toString());
        
        // The modified key is the DamperMotorConfiguration bean reference plus
        // "_FloatingOutputSettings.StartupSyncPosition"; without a bean reference nothing is
        // registered.
        String beanRef = ((BAscotBean)ascotBean.getParam("Outputs.DamperMotorConfiguration")).getBeanRef();
        if (beanRef != null) {
          beanRef = beanRef.concat("_FloatingOutputSettings.StartupSyncPosition");
          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null)
          {
            LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
            modifiedParamsBean.addModifiedParam(beanRef);
          }
        }
        // Sets Outputs.isStepModified to true only when no Outputs bean came with the request and
        // the field is enabled; an InvalidParamException from setParam is ignored.
        if (outputs == null) {
          if (fieldValue.getIsEnabled())
          {
            BHonBoolean isStepModified = new BHonBoolean();
            isStepModified.setValue(true);
            try
            {
              ascotBean.setParam("Outputs.isStepModified", isStepModified);
            }
            catch (InvalidParamException ipe) {}
          }
        }
      }
      // Runs on every field-change load, whether or not a change was detected.
      validate(ascotBean, warningMessageMap, request);
    }
  }
  
  /**
   * Sets the enabled and visible flags as onLoad does, then normalises the stored value against
   * the enum.
   */
  private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean loadDuringFieldChange, BWarningMap warningMessageMap)
    
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum fieldValue = null;
    
    fieldValue = ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
    
    Field[] field = null;
    Class enumFile = null;
    
    BEnum enumValue = null;
    String initVal = fieldValue.getValue().getTag();
    if (ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingType")) {
      fieldValue.setIsEnabled(true);
    } else {
      fieldValue.setIsEnabled(false);
    }
    fieldValue.setIsVisible(true);
    if (loadDuringFieldChange)
    {
      if (class$com$honeywell$ascot$enums$BStartUpSynchronizationPositionEnum == null)
      {
        // With false, classFor returns the component type of the array descriptor, which is the
        // enum class itself.
        class$com$honeywell$ascot$enums$BStartUpSynchronizationPositionEnum = classFor("[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
      }
      enumFile = class$com$honeywell$ascot$enums$BStartUpSynchronizationPositionEnum;
      field = enumFile.getDeclaredFields();
      // The first constant of the enum type supplies its range
      for (int i = 0; i < field.length; i++)
      {
        // Only fields typed as the enum class are its constants; get(null) reads the static value.
        if (field[i].getType().equals(enumFile))
        {
          BEnumRange enumRange = null;
          enumValue = (BEnum)field[i].get(null);
          enumRange = enumValue.getRange();
          // Keeps initVal when it is a tag of the range; otherwise it falls back to the entry with
          // the first ordinal from getOrdinals().
          if (enumRange.isTag(initVal))
          {
            fieldValue.setValue(enumRange.get(initVal));
            break;
          }
          int[] ordinals = enumRange.getOrdinals();
          fieldValue.setValue(enumRange.get(ordinals[0]));
          
          break;
        }
      }
    }
    else
    {
      // The non-change path rebuilds the value from its own tag.
      fieldValue.setValue(BStartUpSynchronizationPositionEnum.make(initVal));
    }
  }
  
  /**
   * Handles an edit of this field sent with the request and returns the result of the
   * three-argument validate, or false if any step throws.
   */
  @Override
  public boolean validate()
  {
    BAscotBean chipScheduleBean = null;
    IUIFwSession session = null;
    BWarningMap warningMsgBeanMap = null;
    BAxWzMessageBean validationError = null;
    
    BAscotBean outputs = null;
    
    BHonEnum changedBean = null;
    try
    {
      IUIFwRequest request = getRequest();
      session = request.getSession();
      chipScheduleBean = (BAscotBean)session.getBean("DeviceConfigBean");
      warningMsgBeanMap = (BWarningMap)session.getBean("warningMap");
      changedBean = (BHonEnum)request.getBean("ChangedBean");
      
      // The session's DeviceConfigBean receives the ChangedBean itself, while Outputs later
      // receives a newCopy() of it.
      chipScheduleBean.setParam("Outputs.DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition", changedBean);
      
      boolean isValid = validate(chipScheduleBean, warningMsgBeanMap, request);
      
      outputs = (BAscotBean)request.getBean("Outputs");
      
      // Registers the field under the same modified key that onLoad builds.
      String beanRef = ((BAscotBean)chipScheduleBean.getParam("Outputs.DamperMotorConfiguration")).getBeanRef();
      if (beanRef != null) {
        beanRef = beanRef.concat("_FloatingOutputSettings.StartupSyncPosition");
        BModifiedParamsBean modifiedParamsBean = null;
        if (request != null) {
          modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null)
        {
          LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
          modifiedParamsBean.addModifiedParam(beanRef);
        }
      }
      // Outputs is updated and put back in the response only when the request carried it.
      if (outputs != null)
      {
        outputs.setParam("DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition", changedBean.newCopy());
        getResponse().addBean("Outputs", outputs);
      }
      return isValid;
    }
    catch (LocalizableRuntimeException lrex)
    {
      // Localizable errors report their lexicon key, while other exceptions report their localized
      // message; both set the forward to "failure" and return false.
      validationError = new BAxWzMessageBean();
      validationError.setMessageType(BMessageType.error);
      validationError.setErrorMessage(lrex.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", validationError);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception ex)
    {
      LOG.trace("In the CATCH of validate");

      ex.printStackTrace();
      validationError = new BAxWzMessageBean();
      validationError.setMessageType(BMessageType.error);
      
      validationError.setErrorMessage(ex.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", validationError);
      getResponse().setForward("failure");
      return false;
    }
  }
  
  public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(ascotBean, true, warningMap, request);
  }
  
  public boolean validate(BAscotBean ascotBean, BWarningMap warningMessageMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean isValid = true;
    
    return isValid;
  }
  
  /**
   * Reads the field under a path without the "Outputs." prefix that the other methods use; when it
   * is enabled, its facets are stored in facets.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean chipScheduleBean = null;
    BAscotBean prevChipScheduleBean = null;
    
    BHonEnum fieldValue = null;
    
    chipScheduleBean = (BAscotBean)session.getBean("DeviceConfigBean");
    fieldValue = ascotBean.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
    if (fieldValue.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      prevChipScheduleBean = (BAscotBean)chipScheduleBean.newCopy();
      
      this.facets = fieldValue.getFacets();
      
      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }
  
  /**
   * Loads name with Class.forName; when throwError is false it returns the component type, and
   * when it is true it returns the loaded class itself. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError with the same message.
   */
  static Class classFor(String name, boolean throwError)
  {
    try
    {
      Class c = Class.forName(name);
      if (!throwError) {
        c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * Sets default facets, unit and an empty symbol; the constructor calls it.
   */
  private final void init()
  {
    this.facets = BFacets.DEFAULT;
    this.oUnit = BUnit.DEFAULT;
    this.symbol = "";
  }
  
  public StartupSyncPositionRules()
  {
    init();
  }
}
