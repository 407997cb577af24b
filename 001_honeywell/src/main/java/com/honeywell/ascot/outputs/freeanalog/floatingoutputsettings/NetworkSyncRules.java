/*
 * Keeps the NetworkSync enum of the free-analog floating-output settings in a configuration wizard
 * in line with the output assignment. The setting is enabled only when OutputAssignment's tag
 * equals "FreeFloat", ignoring case, and it is always made visible. enableDisableWidget runs the
 * wizard-load path on the base bean alone. onLoadDuringFieldChange runs onLoad, which also syncs
 * the value with the request's "Outputs" bean and records real changes in the session's
 * ModifiedParamsInfo bean. The no-argument validate applies the request's "ChangedBean" to the
 * session's DeviceConfigBean, and on failure reports an ErrorMessageBean and forwards to
 * "failure".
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
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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

public class NetworkSyncRules extends AscotValidator {

	  BFacets facets;
	  BUnit unit;
	  String symbol;
	  /**
	   * Caches the Class of BUnoccupiedSyncEnum, which is filled lazily by classForName the first
	   * time onLoadForWizardLoad needs it.
	   */
	  static Class class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum;

	  /**
	   * Passes changed=false, so the value is rebuilt from its own tag by
	   * BUnoccupiedSyncEnum.make, and no warning map is needed.
	   */
	  public void enableDisableWidget(BAscotBean baseBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    onLoadForWizardLoad(baseBean, false, null);

	  }

	  private final void onLoad(BAscotBean baseBean, boolean changed, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    BAscotBean bean = null;

	    // Uses the full path from the config root, while the request's "Outputs" bean is addressed
	    // relative to Outputs, hence the shorter path below.
	    BHonEnum tempParamObject = baseBean.getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.NetworkSync");
	    if (request != null) {
	      if (request.getBean("Outputs") != null) {
	        bean = (BAscotBean)request.getBean("Outputs");
	        // The request's value replaces the stored one, so initVal below holds the request
	        // value.
	        tempParamObject.setValue(bean.getParamAsEnum("FreeAnalog.FloatingOutputSettings.NetworkSync").getValue());
	      }
	    }

	    tempParamObject.getValue().getTag();
	    BDeviceInfo tempDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

	    // These snapshots are taken after the request sync and before the enablement rule, so the
	    // later comparison sees only what the rule changes.
	    String initVal = tempParamObject.getValue().getTag();
	    boolean oldEnabled = tempParamObject.getIsEnabled();
	    boolean oldVisible = tempParamObject.getIsVisible();

	     String tempvalue = baseBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag();
	     // For example, "freefloat" also enables the setting, and any other assignment disables
	     // it.
	     if(tempvalue.equalsIgnoreCase("FreeFloat")){
	    	 tempParamObject.setIsEnabled(true);
	     }else{
	    	 tempParamObject.setIsEnabled(false);
	     }    

	    tempParamObject.setIsVisible(true);

	    if (request != null) {
	      if (request.getBean("Outputs") != null) {
	        bean = (BAscotBean)request.getBean("Outputs");
	        bean.setParam("FreeAnalog.FloatingOutputSettings.NetworkSync", tempParamObject.newCopy());
	      }
	    }
	    if (changed) {
	      // The flag stays true only if the tag differs, or the setting went from disabled to
	      // enabled, or from hidden to visible. For example, if it was enabled and the assignment
	      // is no longer FreeFloat, it becomes disabled and the flag resets to false.
	      if (!initVal.equals(tempParamObject.getValue().getTag())) changed = true;
	      else if ((oldEnabled != tempParamObject.getIsEnabled()) && (tempParamObject.getIsEnabled())) changed = true;
	      else if ((oldVisible != tempParamObject.getIsVisible()) && (tempParamObject.getIsVisible())) changed = true;
	      else changed = false;


	      if (changed) {
	        LOG.trace("fieldName FloatingOutputSettings.NetworkSync initVal " + initVal + " newVal " + tempParamObject.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + tempParamObject.getIsEnabled());
	        String  beanName = ((BAscotBean)baseBean.getParam("Outputs.FreeAnalog")).getBeanRef();
	        if (beanName != null) {
	          // For a bean ref "B" this gives "B_FloatingOutputSettings.NetworkSync", the same key
	          // that validate() builds.
	          String paramName = beanName.concat("_FloatingOutputSettings.NetworkSync");
	          BModifiedParamsBean modifiedParamsBean = null;
	          if (request != null)
	          {        	  
	            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	          }
	          if (modifiedParamsBean != null) {
	            LOG.trace(new StringBuffer().append("bean ref   ").append(paramName).toString());
	            modifiedParamsBean.addModifiedParam(paramName);
	          }
	        }
	        // The step is marked as modified on the base bean only when no request "Outputs" bean
	        // was found and the setting is enabled. A rejected setParam is ignored.
	        if (bean == null)
	        {

	          if (tempParamObject.getIsEnabled()) {
	            BHonBoolean isStepModified = new BHonBoolean();
	            isStepModified.setValue(true);
	            try {
	              baseBean.setParam("Outputs.isStepModified", isStepModified);
	            }
	            catch (InvalidParamException invalidParamException)
	            {
	            }
	          }

	        }

	      }

	      // Runs whenever the caller passed changed=true, even if the recomputed flag came out
	      // false.
	      validate(baseBean, warningMap, request);
	    }
	  }

	  private final void onLoadForWizardLoad(BAscotBean baseBean, boolean changed, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

	    BHonEnum tempParamObject = baseBean.getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.NetworkSync");
	    // Taken before the enablement change and used to rebuild the value below.
	    String localValue = tempParamObject.getValue().getTag();

	     String tempvalue = baseBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag();
	     if(tempvalue.equalsIgnoreCase("FreeFloat")){
	    	 tempParamObject.setIsEnabled(true);
	     }else{
	    	 tempParamObject.setIsEnabled(false);
	     }    

	    tempParamObject.setIsVisible(true);

	    if (changed) {
	      // Look up the tag in the range of the enum's declared constant; fall back to its first ordinal
	      Class clazz = class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum == null ? (class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum = classForName("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false)) : class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum;
	      // Searches the enum class's declared fields for one whose type is the enum class itself,
	      // that is a static constant, so that its range can be read.
	      Field[] fields = clazz.getDeclaredFields();

	      int i = 0; for (i = 0; i < fields.length; i++) {
	        Class myType = fields[i].getType();
	        if (myType.equals(class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum == null ? (class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum = classForName("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false)) : class$com$honeywell$ascot$enums$BUnoccupiedSyncEnum))
	        {
	          // get(null) reads a static field, so no instance is needed.
	          BEnum tempEnumObj = (BEnum)fields[i].get(null);
	          BEnumRange tempRange = tempEnumObj.getRange();
	          if (tempRange.isTag(localValue)) {
	            tempParamObject.setValue(tempRange.get(localValue));
	          }
	          else {
	            int[] ordinals = tempRange.getOrdinals();
	            tempParamObject.setValue(tempRange.get(ordinals[0]));
	          }
	          break;
	        }
	      }
	    }
	    else
	    {
	      // Without a change, the value is simply re-made from the current tag.
	      tempParamObject.setValue(BUnoccupiedSyncEnum.make(localValue));
	    }
	  }

	  public boolean validate() {
	    try {
	      IUIFwRequest req = getRequest();
	      IUIFwSession session = req.getSession();
	      BAscotBean objBuiBean = (BAscotBean)session.getBean("DeviceConfigBean");
	      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

	      BHonEnum newBean = (BHonEnum)req.getBean("ChangedBean");
	      // The new value is written into the config bean before validation so that validation
	      // sees it.
	      objBuiBean.setParam("Outputs.FreeAnalog.FloatingOutputSettings.NetworkSync", newBean);
	      boolean status = validate(objBuiBean, warningMap, req);
	      BAscotBean baseBean = (BAscotBean)req.getBean("Outputs");

	      String beanName = ((BAscotBean)objBuiBean.getParam("Outputs.FreeAnalog")).getBeanRef();
	      if (beanName != null) {
	        String paramName = beanName.concat(new StringBuffer().append("_").append("FloatingOutputSettings.NetworkSync").toString());
	        BModifiedParamsBean modifiedParamsBean = null;
	        if (req != null)
	        {
	          modifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
	        }
	        if (modifiedParamsBean != null) {
	          LOG.trace(new StringBuffer().append("bean ref   ").append(paramName).toString());
	          modifiedParamsBean.addModifiedParam(paramName);
	        }
	      }
	      // The "Outputs" bean is optional. When it is present, it gets the new value and is
	      // returned in the response.
	      if (baseBean != null) {
	        baseBean.setParam("FreeAnalog.FloatingOutputSettings.NetworkSync", newBean.newCopy());
	        getResponse().addBean("Outputs", baseBean);
	      }
	      return status;
	    }
	    catch (LocalizableRuntimeException ex) {
	      BAxWzMessageBean msgbean = new BAxWzMessageBean();

	      msgbean.setMessageType(BMessageType.error);

	      msgbean.setErrorMessage(ex.getLexiconKey());

	      getResponse().addBean("ErrorMessageBean", msgbean);

	      getResponse().setForward("failure");

	      return false;
	    }
	    catch (Exception ex) {
	      LOG.trace("In the CATCH of validate");
	      ex.printStackTrace();

	      BAxWzMessageBean msgbean = new BAxWzMessageBean();

	      msgbean.setMessageType(BMessageType.error);

	      // Other failures report the exception's localized message and also forward to "failure".
	      msgbean.setErrorMessage(ex.getLocalizedMessage());

	      getResponse().addBean("ErrorMessageBean", msgbean);

	      getResponse().setForward("failure");
	    }
	    // Reached only after the general catch, so any exception gives false.
	    return false;
	  }

	  public void onLoadDuringFieldChange(BAscotBean baseBean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	    onLoad(baseBean, true, warningMap, req);
	  }

	  /**
	   * Always returns true, so the no-argument validate returns false only when an exception is
	   * thrown.
	   */
	  public boolean validate(BAscotBean baseBean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	    return true;
	  }

	  /**
	   * Takes action only when the setting is enabled, and then the only state it changes is that
	   * it stores the parameter's facets in this.facets.
	   */
	  public void validateOnUnload(IUIFwSession session, BAscotBean baseBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	  {
	    BAscotBean objBuiBean = (BAscotBean)session.getBean("DeviceConfigBean");
	    BHonEnum tempObject = baseBean.getParamAsEnum("FreeAnalog.FloatingOutputSettings.NetworkSync");
	    if (tempObject.getIsEnabled()) {
	      BDeviceInfo tempDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
	      BAscotBean originalBean = (BAscotBean)objBuiBean.newCopy();

	      this.facets = tempObject.getFacets();

	      BEngineeringUnitBean eubean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	    }
	  }

	  /**
	   * Loads the named class. With ofArray false it returns the component type, so
	   * "[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;" yields BUnoccupiedSyncEnum itself.
	   */
	  static Class classForName(String arrayClassName, boolean ofArray)
	  {
	    try {
	      Class c = Class.forName(arrayClassName);
	      return ofArray ? c : c.getComponentType();
	    } catch (ClassNotFoundException e) {
	      String errMsg = e.getMessage();
	      // Rethrows as an unchecked error so that callers need not handle ClassNotFoundException.
	      throw new NoClassDefFoundError(errMsg);
	    }
	  }

	  /**
	   * Gives facets, unit and symbol their library defaults and an empty symbol until
	   * validateOnUnload replaces the facets.
	   */
	  private final void initDefaults()
	  {
	    this.facets = BFacets.DEFAULT;
	    this.unit = BUnit.DEFAULT;
	    this.symbol = "";
	  }

	  public NetworkSyncRules() {
	    initDefaults();
	  }
	}
