/*
 * Applies the display and change-tracking rules for the peripheral-heat floating output's startup
 * synchronization position. The field is enabled only when the PeripheralHeat output assignment
 * tag equals "FloatingPeripheralHeat", ignoring case, and it is always made visible. The
 * field-change path also mirrors the field into the request's "Outputs" bean and records detected
 * changes as modified parameters. validate() moves the edited enum from the request into the
 * session's device configuration and back out to the response; on any exception it returns false
 * and forwards to "failure".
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

public class StartupSyncPositionRules extends AscotValidator {
	
	/**
	 * Set to defaults by initFields when constructed; validateOnUnload replaces facets with the
	 * enum's facets when the field is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

  public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
		  InvalidParamException, Exception {
	  // Passing false selects the make-based value rebuild in onLoadForWizardLoad, so no request
	  // or warning map is needed here.
	  onLoadForWizardLoad(deviceConfigBean, false, null);
  }

	private final void onLoad(BAscotBean deviceConfigBean, boolean runningDueToOnLoadDuringFieldChange, BWarningMap oWarningMap,
		IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum startUpSyncPosition = null;
		BHonEnum oHonEnum = null;
		BAscotBean oOutputBean = null;
		BAscotBean oFloatingOutputEnableBean = null;
		// The enum read here is the object that the rest of onLoad updates, snapshots and finally
		// validates.
		startUpSyncPosition = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.StartupSyncPosition");
		// When the page supplies an "Outputs" bean, its value for the same field wins over the
		// device configuration's. Its path starts at PeripheralHeat because that bean is already
		// rooted at Outputs.
		if ((oRequest != null) && (oRequest.getBean("Outputs") != null)) {
			oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
			BHonEnum startUpSyncPosition1 = oOutputBean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.StartupSyncPosition");
			startUpSyncPosition.setValue(startUpSyncPosition1.getValue());
		}
		String strFloatingOutputEnabled = startUpSyncPosition.getValue().getTag();
	
		boolean bModularTrigger = false;
	
		BDeviceInfo oDeviceInfo = (BDeviceInfo) oRequest.getSession().getBean("DeviceInfo");
		boolean isTriggered = false;
		boolean isOutputAssignmentTriggered = false; 
		boolean warningExists = false;
		String tagDisplay ;
	
		String initVal;
		boolean oldEnabled;
		boolean oldVisible;
	
		// This snapshot is taken after the request override but before the enable rule, so the
		// checks below compare against the state the method started from.
		initVal = startUpSyncPosition.getValue().getTag();
		oldEnabled = startUpSyncPosition.getIsEnabled();
		oldVisible = startUpSyncPosition.getIsVisible();
	
		String curOutputAssignment = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag();
		// The tag comparison ignores case, so "floatingperipheralheat" also enables the field;
		// every other assignment disables it.
		if (curOutputAssignment.equalsIgnoreCase("FloatingPeripheralHeat")) {
			startUpSyncPosition.setIsEnabled(true);
		} else {
			startUpSyncPosition.setIsEnabled(false);
		}
		startUpSyncPosition.setIsVisible(true);
	
		if (oRequest != null) {
			if (oRequest.getBean("Outputs") != null) {
				oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
	
				// The page's Outputs bean receives newCopy() of the updated enum, so it sees the
				// new enabled and visible flags.
				oOutputBean.setParam("PeripheralHeat.FloatingOutputSettings.StartupSyncPosition", startUpSyncPosition.newCopy());
	
			}
		}
	
		// The field counts as triggered if its tag differs from the snapshot, or if it went from
		// disabled to enabled or from hidden to visible. Becoming disabled or hidden does not
		// trigger it. Example: oldEnabled false, assignment FloatingPeripheralHeat, enabled now
		// true, so it is triggered.
		if (runningDueToOnLoadDuringFieldChange) {
	
			if (!initVal.equals(startUpSyncPosition.getValue().getTag())) {
				isTriggered = true;
			}
			if (oldEnabled != startUpSyncPosition.getIsEnabled() && startUpSyncPosition.getIsEnabled() == true) {
				isTriggered = true;
			}
			if (oldVisible != startUpSyncPosition.getIsVisible() && startUpSyncPosition.getIsVisible() == true) {
				isTriggered = true;
			}
			if (isTriggered == true) {
				LOG.trace("fieldName FloatingOutputSettings.StartupSyncPosition initVal " + initVal + " newVal " + startUpSyncPosition.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + startUpSyncPosition.getIsEnabled());
			}
	
		}
	
		// check Outputs and its Arrays is Step Modified or not?
		if (isTriggered) {
			// The modified-parameter key is the PeripheralHeat bean's reference plus
			// "_FloatingOutputSettings.StartupSyncPosition". A null reference skips recording.
			String param = ((BAscotBean) deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
	
			if (param != null) {
				param = param + "_FloatingOutputSettings.StartupSyncPosition";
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
	
			// Outputs.isStepModified is set on the device configuration only when there is no page
			// Outputs bean and the field is enabled. An InvalidParamException from that set is
			// swallowed so the load still finishes.
			if (oOutputBean == null && startUpSyncPosition.getIsEnabled()) {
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
			// The three-argument validate always returns true here, and its result is discarded.
			validate(deviceConfigBean, oWarningMap, oRequest);
		}
	
	}
	
	/**
	 * Applies the same enable and visible rule as onLoad, then rebuilds the value from its current
	 * tag. A true flag resolves it through the enum's range found by reflection; false uses make.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean runningDueToOnLoadDuringFieldChange,
		BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		BHonEnum honEnum = null;
	
		honEnum = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.StartupSyncPosition");
	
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
			if (startUpSyncPositionEnumClass == null) {
				// With array false, loadClass returns the array's component type, which is the
				// enum class itself. It is cached in a static field, so the lookup runs only while
				// the field is still null.
				startUpSyncPositionEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
			}
			fields = startUpSyncPositionEnumClass.getDeclaredFields();
			// Finds the first declared field whose type is the enum class and reads it statically
			// to obtain the range. A tag outside the range falls back to the range's first
			// ordinal. If no field matches, the value is left as it was.
			for (i = 0; i < fields.length; i++) {
				classArray[0] = fields[i].getType();
				if (classArray[0].equals(startUpSyncPositionEnumClass)) {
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
			honEnum.setValue(BStartUpSynchronizationPositionEnum.make(strFloatingOutputEnabled));
		}
	}

  /**
   * Handles an edit of this field. The request's "ChangedBean" enum is written into the session's
   * "DeviceConfigBean" before validating, so validation sees the new value. The change is then
   * recorded and echoed back through the response.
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
	
		  BHonEnum startUpSyncPosition = (BHonEnum) oRequest.getBean("ChangedBean");
	
		  deviceConfigBean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.StartupSyncPosition", startUpSyncPosition);
	
		  flag = oAscotValidator.validate(deviceConfigBean, oWarningMap, oRequest);
		  BAscotBean oOutputBean = (BAscotBean) oRequest.getBean("Outputs");
		  //If the field is Step Modified, update the step modified
		  String param = ((BAscotBean) deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
	
		  if (param != null) {
			  param = param + "_FloatingOutputSettings.StartupSyncPosition";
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
	
		  // When the request has an Outputs bean, it is updated with a copy of the edited enum and
		  // added to the response under "Outputs".
		  if (oOutputBean != null) {
			  oOutputBean.setParam("PeripheralHeat.FloatingOutputSettings.StartupSyncPosition", startUpSyncPosition.newCopy());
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
	  // Always true, so validate() returns false only through its catch blocks.
	  return true;
  }

  public void validateOnUnload(IUIFwSession oSession, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
		  InvalidParamException, Exception {
	  BAscotBean oSessionConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
	  // This path starts at PeripheralHeat rather than Outputs. When the field is enabled, the
	  // method's only lasting effect is replacing the facets field.
	  BHonEnum honEnum = deviceConfigBean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.StartupSyncPosition");
	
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
		  // Example: "[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;" with array
		  // false yields the enum class, not its array class.
		  if (!array) {
			  clas = clas.getComponentType();
		  }
		  return clas;
	  } catch (ClassNotFoundException e) {
		  // A missing class surfaces as an Error, which catch (Exception) blocks do not intercept.
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }
	
  private final void initFields() {
	  facets = BFacets.DEFAULT;
	  oUnit = BUnit.DEFAULT;
	  symbol = "";
  }

  public StartupSyncPositionRules() {
	  initFields();
  }

  /**
   * Shared by all instances. It stays null until the first reflective wizard load resolves it.
   */
  static Class startUpSyncPositionEnumClass;

}
