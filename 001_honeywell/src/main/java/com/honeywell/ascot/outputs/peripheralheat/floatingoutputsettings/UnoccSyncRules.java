/*
 * Applies the display and change-tracking rules for the peripheral-heat floating output's
 * unoccupied synchronization setting. It is enabled only when the PeripheralHeat output assignment
 * is "FloatingPeripheralHeat" in any case, and always shown. On a field change it syncs the value
 * with the request's "Outputs" bean and records modified parameters when the state changed.
 * validate() stores the request's edited enum in the session device configuration, records it as
 * modified and returns it in the response, or returns false with a "failure" forward on an
 * exception.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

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

public class UnoccSyncRules extends AscotValidator {
	
	/**
	 * Default values come from initFields; facets changes only in validateOnUnload.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

  public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
		  InvalidParamException, Exception {
	  // A false flag makes onLoadForWizardLoad rebuild the value with BUnoccupiedSyncEnum.make on
	  // its own tag.
	  onLoadForWizardLoad(deviceConfigBean, false, null);
  }

	private final void onLoad(BAscotBean deviceConfigBean, boolean runningDueToOnLoadDuringFieldChange, BWarningMap oWarningMap,
		IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum unoccSync = null;
		BHonEnum oHonEnum = null;
		BAscotBean oOutputBean = null;
		BAscotBean oFloatingOutputEnableBean = null;
		unoccSync = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.UnoccSync");
		// A value already on the page's Outputs bean overrides the device configuration's value
		// before anything else is compared.
		if ((oRequest != null) && (oRequest.getBean("Outputs") != null)) {
			oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
			BHonEnum unocc = oOutputBean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.UnoccSync");
			unoccSync.setValue(unocc.getValue());
		}
		String strFloatingOutputEnabled = unoccSync.getValue().getTag();
		
		boolean bModularTrigger = false;
		
		BDeviceInfo oDeviceInfo = (BDeviceInfo) oRequest.getSession().getBean("DeviceInfo");
		boolean isTriggered = false;
		boolean isOutputAssignmentTriggered = false; 
		boolean warningExists = false;
		String tagDisplay ;
		
		String initVal;
		boolean oldEnabled;
		boolean oldVisible;
		
		// Tag, enabled and visible are captured before the enable rule runs, so the later checks
		// measure what this call changed.
		initVal = unoccSync.getValue().getTag();
		oldEnabled = unoccSync.getIsEnabled();
		oldVisible = unoccSync.getIsVisible();
		
		String curOutputAssignment = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag();
		// Any assignment other than FloatingPeripheralHeat, compared ignoring case, leaves the
		// setting disabled but still visible.
		if (curOutputAssignment.equalsIgnoreCase("FloatingPeripheralHeat")) {
			unoccSync.setIsEnabled(true);
		} else {
			unoccSync.setIsEnabled(false);
		}
		unoccSync.setIsVisible(true);
		
		if (oRequest != null) {
			if (oRequest.getBean("Outputs") != null) {
				oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
		
				// Keeps the page's Outputs bean in step by storing newCopy() of the updated enum.
				oOutputBean.setParam("PeripheralHeat.FloatingOutputSettings.UnoccSync", unoccSync.newCopy());
		
			}
		}
		
		// Only a changed tag, a false-to-true enabled change or a false-to-true visible change
		// triggers. Example: the field was already enabled and stays enabled with the same tag, so
		// nothing is recorded.
		if (runningDueToOnLoadDuringFieldChange) {
		
			if (!initVal.equals(unoccSync.getValue().getTag())) {
				isTriggered = true;
			}
			if (oldEnabled != unoccSync.getIsEnabled() && unoccSync.getIsEnabled() == true) {
				isTriggered = true;
			}
			if (oldVisible != unoccSync.getIsVisible() && unoccSync.getIsVisible() == true) {
				isTriggered = true;
			}
			if (isTriggered == true) {
				LOG.trace("fieldName FloatingOutputSettings.UnoccSync initVal " + initVal + " newVal " + unoccSync.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + unoccSync.getIsEnabled());
			}
		
		}
		
		// check Outputs and its Arrays is Step Modified or not?
		if (isTriggered) {
			// A PeripheralHeat bean reference "R" gives the key
			// "R_FloatingOutputSettings.UnoccSync". A null reference records nothing.
			String param = ((BAscotBean) deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
		
			if (param != null) {
				param = param + "_FloatingOutputSettings.UnoccSync";
				BModifiedParamsBean oModParamsBean = null;
		
			if(oRequest!=null)
			{
				oModParamsBean = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo"); 
			}  
			
				if (oModParamsBean != null) {
					LOG.trace("bean ref   " + param);
					oModParamsBean.addModifiedParam(param);
				}
			}
		
			// Without a page Outputs bean, an enabled setting flags Outputs.isStepModified true. A
			// failure to set it is ignored.
			if (oOutputBean == null && unoccSync.getIsEnabled()) {
				BHonBoolean oBHonBoolean = new BHonBoolean();
				oBHonBoolean.setValue(true);
				try {
					deviceConfigBean.setParam("Outputs.isStepModified", oBHonBoolean);
				} catch (InvalidParamException e) {
					// silently ignore exception and proceed.
				}
			}
		}
		
		if (runningDueToOnLoadDuringFieldChange) {
			// The result of this three-argument validate, always true, is not used.
			validate(deviceConfigBean, oWarningMap, oRequest);
		}
		
	}
	
	/**
	 * The enable and visible rule matches onLoad. A true flag resolves the tag against the enum's
	 * range found by reflection, and false uses make.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean runningDueToOnLoadDuringFieldChange,
		BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BHonEnum honEnum = null;
		
		honEnum = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.UnoccSync");
		
		String strFloatingOutputEnabled = honEnum.getValue().getTag();
		
		String curOutputAssignment = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag();
		if (curOutputAssignment.equalsIgnoreCase("FloatingPeripheralHeat")) {
			honEnum.setIsEnabled(true);
		} else {
			honEnum.setIsEnabled(false);
		}
		honEnum.setIsVisible(true);
		
		if (runningDueToOnLoadDuringFieldChange) {
			int i;
			Field[] fields;
			Class[] classArray = new Class[1];
		
			// lazily resolve the enum class from its array type name
			if (unoccSyncEnumClass == null) {
				// The array type name is loaded and reduced to its component type,
				// BUnoccupiedSyncEnum. It is cached in a static field after the first lookup.
				unoccSyncEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
			}
			fields = unoccSyncEnumClass.getDeclaredFields();
			// The first static field typed as the enum supplies the range. An unknown tag falls
			// back to the range's first ordinal, and no matching field leaves the value unchanged.
			for (i = 0; i < fields.length; i++) {
				classArray[0] = fields[i].getType();
				if (classArray[0].equals(unoccSyncEnumClass)) {
					BEnumRange enumRange = ((BEnum) fields[i].get(null)).getRange();
					if (enumRange.isTag(strFloatingOutputEnabled)) {
						honEnum.setValue(enumRange.get(strFloatingOutputEnabled));
					} else {
						honEnum.setValue(enumRange.get(enumRange.getOrdinals()[0]));
					}
					break;
				}
			}
		} else {
			honEnum.setValue(BUnoccupiedSyncEnum.make(strFloatingOutputEnabled));
		}
	}

  /**
   * Applies the edited enum from "ChangedBean" to the session's device configuration at its full
   * Outputs path. It then validates, records the modified parameter and returns the enum in the
   * response's Outputs bean when the request has one.
   */
  public boolean validate() {
	  AscotValidator oAscotValidator;
	  oAscotValidator = this;
	  boolean flag = false;
  
	  try {
		  IUIFwRequest oRequest = oAscotValidator.getRequest();
		  IUIFwSession oSession = oRequest.getSession();
	
		  //getting values from session
		  BAscotBean deviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
		  BWarningMap oWarningMap = (BWarningMap) oSession.getBean("warningMap");
	
		  BHonEnum unoccSync = (BHonEnum) oRequest.getBean("ChangedBean");
	
		  deviceConfigBean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.UnoccSync", unoccSync);
	
		  flag = oAscotValidator.validate(deviceConfigBean, oWarningMap, oRequest);
		  BAscotBean oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
		  //If the field is Step Modified, update the step modified
		  String param = ((BAscotBean) deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
	
		  if (param != null) {
			  param = param + "_FloatingOutputSettings.UnoccSync";
			  BModifiedParamsBean oModParamsBean = null;
			  if(oRequest !=null)
			  {
			  oModParamsBean = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");  
			  }
	
			  if (oModParamsBean != null) {
				  LOG.trace("bean ref   " + param);
				  oModParamsBean.addModifiedParam(param);
			  }
	
		  }
	
		  // Without an Outputs bean on the request, the response gets no Outputs bean.
		  if (oOutputBean != null) {
			  oOutputBean.setParam("PeripheralHeat.FloatingOutputSettings.UnoccSync", unoccSync.newCopy());
			  getResponse().addBean("Outputs", oOutputBean);
		  }
		  return flag;
	
	  } catch (LocalizableRuntimeException e) {
		  BAxWzMessageBean oMsgBean = new BAxWzMessageBean();
		  oMsgBean.setMessageType(BMessageType.error);
		  oMsgBean.setErrorMessage(e.getLexiconKey());
		  getResponse().addBean("ErrorMessageBean", oMsgBean);
		  getResponse().setForward("failure");
		  flag = false;
		  return flag;
	  }
	  catch (Exception e) {
		  LOG.trace("In the CATCH of validate");
		  e.printStackTrace();
		  BAxWzMessageBean oMsgBean = new BAxWzMessageBean();
		  oMsgBean.setMessageType(BMessageType.error);
		  oMsgBean.setErrorMessage(e.getLocalizedMessage());
		  getResponse().addBean("ErrorMessageBean", oMsgBean);
		  getResponse().setForward("failure");
		  flag = false;
		  return flag;
	
	  }
  }

  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap oWarningMap, IUIFwRequest oRequest)
		  throws LocalizableRuntimeException, InvalidParamException, Exception {
	  onLoad(deviceConfigBean, true, oWarningMap, oRequest);
  }

  public boolean validate(BAscotBean oAscotBean, BWarningMap warningMap, IUIFwRequest oRequest) throws LocalizableRuntimeException,
		  InvalidParamException, Exception {
	  // Always true, without inspecting its arguments.
	  return true;
  }

  public void validateOnUnload(IUIFwSession oSession, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
		  InvalidParamException, Exception {
	  BAscotBean oSessionConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
	  // The path here is relative to Outputs. When the setting is enabled, only the facets field
	  // keeps anything from this call.
	  BHonEnum honEnum = deviceConfigBean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.UnoccSync");
	
	  if (honEnum.getIsEnabled()) {
		  BDeviceInfo oDeviceInfo = (BDeviceInfo) oSession.getBean("DeviceInfo");
		  BAscotBean oOriginalBAscotBean = (BAscotBean) oSessionConfigBean.newCopy();
		  facets = honEnum.getFacets();
		  BEngineeringUnitBean bEngineeringUnitBean = (BEngineeringUnitBean) oSession.getBean("EngineeringUnitBean");
	  }
  }

  /**
   * Translate a name into a Class object. Used for loading the enum classes.
   * 
   * @param name
   *          The possibly array string name of the class to load.
   * @param array
   *          If the name is an array, should a data array class be returned
   *          (true) or the component type class (false).
   * @returns The class object.
   * @exception NoClassDefFoundError
   *              if the class cannot be located.
   */
  static Class loadClass(String name, boolean array) {
	  try {
		  Class clas = Class.forName(name);
		  if (!array) {
			  // With array true the array class itself would be returned; this class always passes
			  // false.
			  clas = clas.getComponentType();
		  }
		  return clas;
	  } catch (ClassNotFoundException e) {
		  // A ClassNotFoundException is rethrown as NoClassDefFoundError, which is an Error rather
		  // than an Exception.
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }
	
  /**
   * Gives the fields usable defaults before any load or unload runs.
   */
  private final void initFields() {
	  facets = BFacets.DEFAULT;
	  oUnit = BUnit.DEFAULT;
	  symbol = "";
  }

  public UnoccSyncRules() {
	  initFields();
  }

  /**
   * Shared by every instance of this class and filled on first use by onLoadForWizardLoad.
   */
  static Class unoccSyncEnumClass;

}
