/*
 * Manages the name of loop 1's reset-sensor input in an accessory-loop configuration UI. The load
 * handlers read the input-source enum tag: they show, hide, enable or disable the name, and for
 * some tags they reset it to a fixed default. The field-change path also mirrors the name into the
 * request's "AccessoryLoop" bean. validate() puts a client-sent name into the session's device
 * configuration and mirrors it the same way, and it records the input's bean reference as
 * modified. validateOnUnload applies the name rules (length limits from the facets, no clash with
 * any enabled input name, allowed characters) and throws LocalizableRuntimeException on the first
 * rule that fails.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor;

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
 * Validator for one text field. The three fields hold per-instance unit data, and the constructor
 * gives them defaults.
 */
public class InputNameRules extends AscotValidator {
	/**
	 * Replaced in validateOnUnload by the reset-sensor name's facets, then read there for "min",
	 * "max", "units", "DISPLAY_UNIT" and "precision". Holds BFacets.DEFAULT until then.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Applies only the visibility and enabled rules for the name, with no validation and no
	 * warning map. It goes through onLoadForWizardLoad, which neither changes the name's value nor
	 * touches the AccessoryLoop bean.
	 */
	public void enableDisableWidget( BAscotBean bAscotBean ) throws Exception{
		onLoadForWizardLoad( bAscotBean, false, null);
	}
	
	/**
	 * Field-change handler. The device configuration bean addresses the name under the
	 * "AccessoryLoop." prefix, while the accessory bean taken from the request uses the same path
	 * without the prefix. The handler first sets the visibility flags, then resets the value for
	 * some sources, then mirrors the result into the accessory bean, and only then runs the
	 * optional step bookkeeping and validation.
	 */
	private final void onLoad(final BAscotBean bAscotBean, final boolean isFieldValidationRequired, final BWarningMap warningMap, final IUIFwRequest uiFwRequest ) throws Exception 
	{
		BAscotBean accessoryBean = null;
		Object obj1 = null;
		BHonString originalNameFromAccessoryLoop = null;
		final BHonString currentName = bAscotBean.getParamAsString( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName");
		if (uiFwRequest != null)
			if(uiFwRequest.getBean("AccessoryLoop") != null){
				accessoryBean = (BAscotBean) uiFwRequest.getBean("AccessoryLoop");
				originalNameFromAccessoryLoop = accessoryBean.getParamAsString("Loop1.Inputs.ResetSensor.InputName");
			}
		boolean resetCurrentName = false;
		final BDeviceInfo deviceInfo = (BDeviceInfo) uiFwRequest.getSession().getBean("DeviceInfo");
		boolean bIsStepModified = false;
		boolean bFAPSnapshotParmModified = false;
		boolean bFAPChanged = false;
		// Decision table by enum tag, ignoring case. "MainApplicationOutput" and "SharedInput"
		// hide and disable the name. "Undefined" and the three tags ending in "Snapshot" show it
		// as read-only. Any other tag shows it and makes it editable.
		if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue()
				.getTag().equalsIgnoreCase("MainApplicationOutput")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(false);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("SharedInput")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(false);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		}
		else {
			currentName.setIsEnabled(true);
			currentName.setIsVisible(true);
		}
		// Sources without an editable name fall back to the default name
		if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			currentName.setValue("L1_Reset Sensor");
			resetCurrentName = true;
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) {
			currentName.setValue("L1_Reset Sensor");
			resetCurrentName = true;
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) {
			currentName.setValue("L1_Reset Sensor");
			resetCurrentName = true;
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) {
			currentName.setValue("L1_Reset Sensor");
			resetCurrentName = true;
		}
		// The accessory bean receives a newCopy of currentName, so it takes the enabled and
		// visible flags just set. For a source that was not reset, the value is then overwritten
		// with the name captured earlier. Example: the accessory bean held "Zone A" and the device
		// config held "Zone B", with an editable source; the accessory param ends up with the new
		// flags but the value "Zone A".
		if (uiFwRequest != null)
			if(uiFwRequest.getBean("AccessoryLoop") != null){
				accessoryBean = (BAscotBean) uiFwRequest.getBean("AccessoryLoop");
				accessoryBean.setParam("Loop1.Inputs.ResetSensor.InputName", currentName.newCopy());
				if (!resetCurrentName)
					((BHonString) accessoryBean.getParam("Loop1.Inputs.ResetSensor.InputName")).setValue(originalNameFromAccessoryLoop.getValue());
			}
		// Step bookkeeping and validation run only on the field-change path, which passes true.
		// The enable-only path does not reach this method.
		if (isFieldValidationRequired == true) {
			// When the step is flagged as modified, the input's bean reference is recorded in the
			// session's ModifiedParamsInfo, so that this name is tracked as changed.
			if (bIsStepModified) {
				final String sBeanRef = ((BAscotBean) bAscotBean
						.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
				String sBeanName;
				if (sBeanRef != null) {
					// Builds the tracked key by appending "_ResetSensor.InputName" to the bean
					// reference. Example: reference "Inp" gives "Inp_ResetSensor.InputName". A
					// null reference records nothing.
					sBeanName = sBeanRef.concat("_ResetSensor.InputName");
					BModifiedParamsBean recentModifiedParam = null;
					if (uiFwRequest != null)
						recentModifiedParam = (BModifiedParamsBean) uiFwRequest.getSession()
								.getBean("ModifiedParamsInfo");
					if (recentModifiedParam != null) {
						AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(sBeanName).toString());
						recentModifiedParam.addModifiedParam(sBeanName);
					}
				}
				// The isStepModified flag is written to the device config only when no
				// AccessoryLoop bean came with the request and the name is editable. An
				// InvalidParamException from setParam is swallowed, so a missing flag param does
				// not abort the load.
				if ((accessoryBean == null) && currentName.getIsEnabled()) {
					final BHonBoolean bObject = new BHonBoolean();
					bObject.setValue(true);
					try {
						bAscotBean.setParam("AccessoryLoop.isStepModified", bObject);
					} catch (final InvalidParamException e) {
						;
					}
				}
			}
			// Runs after all flag and value updates, so validation sees the final state. The
			// three-argument validate in this class returns true.
			validate(bAscotBean, warningMap, uiFwRequest);
		}
	}
	
	/**
	 * Same tag-to-visibility table as onLoad, applied to the device config name only. Unlike
	 * onLoad, it changes no value and does not mirror to the AccessoryLoop bean.
	 */
	private final void onLoadForWizardLoad(final BAscotBean bAscotBean, final boolean isFieldValidationRequired, final BWarningMap warningMap ) throws Exception 
	{
		final BHonString currentName = bAscotBean.getParamAsString( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName");
		if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue()
				.getTag().equalsIgnoreCase("MainApplicationOutput")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(false);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("SharedInput")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(false);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		} else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource")
				.getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) {
			currentName.setIsEnabled(false);
			currentName.setIsVisible(true);
		}
		else {
			currentName.setIsEnabled(true);
			currentName.setIsVisible(true);
		}
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#validate()
	 */
	public boolean validate() {
		// Request-driven save of one edited name. The session supplies DeviceConfigBean and
		// warningMap, the request supplies the edited "ChangedBean", and the optional
		// AccessoryLoop bean is updated and sent back in the response.
		try {
			final IUIFwRequest uiRequest = this.getRequest();
			final IUIFwSession uiSession = uiRequest.getSession();
			final BAscotBean deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
			final BWarningMap warningMap = (BWarningMap) uiSession.getBean("warningMap");
			final BHonString changedBean = (BHonString) uiRequest.getBean("ChangedBean");
			// The changed bean replaces the stored name before validation, so validation and every
			// later step see the new value.
			deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName",changedBean);
			final boolean result = validate(deviceConfigBean, warningMap, uiRequest);
			// May be null when the request carries no AccessoryLoop bean. In that case only the
			// device config and the modified-params record are updated.
			BAscotBean accessoryLoopBean = (BAscotBean) uiRequest.getBean("AccessoryLoop");
			final String sBeanRef = ((BAscotBean) deviceConfigBean
					.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
			if (sBeanRef != null) {
				// Same key pattern as onLoad: the Inputs bean reference plus
				// "_ResetSensor.InputName". Nothing is recorded when the reference is null or the
				// session has no ModifiedParamsInfo bean.
				final String sBeanName = sBeanRef.concat("_ResetSensor.InputName");
				BModifiedParamsBean recentModifiedParam = null;
				if (uiRequest != null) 
					recentModifiedParam = (BModifiedParamsBean) uiRequest.getSession().getBean("ModifiedParamsInfo");
				if (recentModifiedParam != null) {	
					AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(sBeanName).toString());
					recentModifiedParam.addModifiedParam(sBeanName);
				}
			}
			if(accessoryLoopBean != null){
				// The accessory bean gets its own newCopy of the changed bean and is added to the
				// response under the same "AccessoryLoop" key it was read from, so the UI receives
				// the updated accessory state.
				accessoryLoopBean.setParam("Loop1.Inputs.ResetSensor.InputName", changedBean.newCopy());
				this.getResponse().addBean("AccessoryLoop", accessoryLoopBean);
			}
			return result;
		} catch (LocalizableRuntimeException e) {
			final BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			final BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
			this.getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean, com.honeywell.ascot.beans.BWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest)
	 */
	public void onLoadDuringFieldChange(BAscotBean bean,
			BWarningMap warningMap, IUIFwRequest uiFwRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Field changes always take the full onLoad path with field validation turned on.
		onLoad(bean, true, warningMap, uiFwRequest);
		return;
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#validate(com.honeywell.ascot.beans.BAscotBean, com.honeywell.ascot.beans.BWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest)
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap,
			IUIFwRequest uiFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		// Returns true without checks. The name rules are enforced in validateOnUnload.
		return true;
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#validateOnUnload(com.honeywell.generic.ui.framework.IUIFwSession, com.honeywell.ascot.beans.BAscotBean)
	 */
	public void validateOnUnload(final IUIFwSession uiSession, final BAscotBean bAscotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Two beans are involved. bAscotBean is rooted at the accessory loop, which is why its
		// paths start with "Loop1"/"Loop2". The session's DeviceConfigBean supplies the
		// device-level "Inputs.*" names and the "AccessoryLoop." copy of this name. A name that
		// the load rules disabled skips every check below.
		final BAscotBean bAscotBeanTemp = (BAscotBean) uiSession.getBean("DeviceConfigBean");
		final BHonString inputNameTemp = bAscotBean.getParamAsString( "Loop1.Inputs.ResetSensor.InputName");
		if (inputNameTemp.getIsEnabled()) {
			final BDeviceInfo deviceInfo2 = (BDeviceInfo) uiSession.getBean("DeviceInfo");
			final BAscotBean copyBean = (BAscotBean) bAscotBeanTemp.newCopy();
			this.facets = inputNameTemp.getFacets();
			final BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) uiSession.getBean("EngineeringUnitBean");
			float minEUValue = this.facets.getf("min", 0);
			float maxEUValue = this.facets.getf("max", 0);
			// The limits are converted from "units" to "DISPLAY_UNIT" with the facet precision
			// only when a units facet exists and is not BUnit.NULL. Otherwise the raw facet values
			// are used.
			if (this.facets.get("units") != null) {
				if (this.facets.get("units") != BUnit.NULL) {
					minEUValue = (float)UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"), (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), minEUValue);
					maxEUValue = (float)UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"), (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), maxEUValue);
				}
			}
			// The limits are compared with the name's character count. Example: with min 1 and max
			// 18, "Reset Sensor 1" (14 characters) passes, while a 19-character name throws
			// LengthGreater. The message arguments are "Reset Sensor" and the fixed 18, not the
			// facet maximum.
			if ((!Double.isNaN(minEUValue) && (inputNameTemp.getValue().length() < minEUValue)) || (!Double.isNaN(maxEUValue) && (inputNameTemp.getValue().length() > maxEUValue))) {
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName.LengthGreater", new Object[] {
						"Reset Sensor", new Integer(18)});
			}
			// Duplicate checks against the other loop 1 inputs (MainSensor, LoopDisable,
			// OccupancyStatus, SetPoint). A peer is compared only when it is enabled, and case is
			// ignored, so "Room" clashes with "ROOM". The first clash throws Duplicate with
			// "ResetSensor" and the clashing value.
			if (((BHonString) bAscotBean
					.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
					((BHonString) bAscotBean.getParam("Loop1.Inputs.MainSensor.InputName"))
							.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
						new Object[] {"ResetSensor", ((BHonString) bAscotBean
						.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop1.Inputs.LoopDisable.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop1.Inputs.LoopDisable.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop1.Inputs.OccupancyStatus.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean
								.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop1.Inputs.SetPoint.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop1.Inputs.SetPoint.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});
			// The same duplicate rule against loop 2, including loop 2's own ResetSensor name, so
			// the two loops' reset sensors cannot share a name while both are enabled.
			if (((BHonString) bAscotBean.getParam("Loop2.Inputs.ResetSensor.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop2.Inputs.ResetSensor.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop2.Inputs.LoopDisable.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop2.Inputs.LoopDisable.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop2.Inputs.MainSensor.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop2.Inputs.MainSensor.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop2.Inputs.OccupancyStatus.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean
								.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
			if (((BHonString) bAscotBean.getParam("Loop2.Inputs.SetPoint.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBean.getParam("Loop2.Inputs.SetPoint.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBean
							.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});
			// Device-level inputs come from DeviceConfigBean, not from the accessory-loop bean.
			// The same rule applies: an enabled peer with a case-insensitively equal name throws
			// Duplicate.
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceTemp.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceTemp.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.SpaceTemp.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceTempSetPoint.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp
								.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.DischargeTemp.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.DischargeTemp.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.DischargeTemp.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.SupplyTemp.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.SupplyTemp.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.SupplyTemp.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.OutdoorAirTemp.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.OutdoorAirTemp.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceCO2Sensor.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceCO2Sensor.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue()
						.equalsIgnoreCase(
								((BHonString) bAscotBeanTemp
										.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))
										.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor",
									((BHonString) bAscotBeanTemp
											.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))
											.getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.OverrideInput.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.OverrideInput.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.OverrideInput.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.HeatCoolChangeover.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp
								.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.MonitorSwitch.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.MonitorSwitch.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.MonitorSwitch.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.OccupancySensor.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.OccupancySensor.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.OccupancySensor.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.WindowOpen.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.WindowOpen.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.WindowOpen.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.GeneralInputToReportNetwork.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp
								.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.StaticPressure.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.StaticPressure.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.StaticPressure.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.PeripheralMinPos.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp.getParam("Inputs.PeripheralMinPos.InputName"))
								.getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.AirFlowVelocitySensor.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp
								.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});
			if (((BHonString) bAscotBeanTemp.getParam("Inputs.OutdoorHumidityValue.InputName"))
					.getIsEnabled() == true)
				if (inputNameTemp.getValue().equalsIgnoreCase(
						((BHonString) bAscotBeanTemp
								.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()))
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate",
							new Object[] {"ResetSensor", ((BHonString) bAscotBeanTemp
							.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});
			// Runs only after the length check and every duplicate check have passed, so a name
			// that is both a duplicate and badly formed reports the duplicate error.
			AscotValidator.hasInvalidCharacters(inputNameTemp.getValue(), "ResetSensor");
			
				// The device config's AccessoryLoop copy of this name is compared with the
				// accessory bean's name, ignoring case. Example: "Reset1" and "reset1" count as a
				// match.
				final BHonString currentName = (BHonString) bAscotBeanTemp.getParam( "AccessoryLoop.Loop1.Inputs.ResetSensor.InputName");
				// When the name matches the device configuration, record the
				// input bean as modified
				if (inputNameTemp.getValue().equalsIgnoreCase(currentName.getValue()))
				{
					final BAscotBean ascotBean = ((BAscotBean) bAscotBeanTemp.getParam("AccessoryLoop.Loop1.Inputs"));
					final String sBeanRef = ascotBean.getBeanRef();
					if (sBeanRef != null) {
						// Same key pattern as onLoad and validate. It is recorded only when the
						// Inputs bean has a reference and the session holds a ModifiedParamsInfo
						// bean.
						final String sBeanName = sBeanRef.concat("_ResetSensor.InputName");
						BModifiedParamsBean recentModifiedParam = null;
						recentModifiedParam = (BModifiedParamsBean) uiSession.getBean("ModifiedParamsInfo");
						if (recentModifiedParam != null) {
								AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(sBeanName).toString());
								recentModifiedParam.addModifiedParam(sBeanName);
						}
					}
				}
		}
	}

	/**
	 * Gives every field a value before any method reads it. facets stays BFacets.DEFAULT until
	 * validateOnUnload replaces it with the name's own facets.
	 */
	private final void initFields() {
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";
	}

	/**
	 * Constructor for the class
	 */
	public InputNameRules() {
		// The defaults are set at construction, so facets is set from the start.
		this.initFields();
	}
}
