/*
 * Keeps the discharge temperature input source parameter in step with the configured wall module
 * type and checks it against other inputs. Field changes go through onLoad. It enables and shows
 * the parameter, fits its tag to the enum for a conventional or other wall module, and mirrors the
 * result into the request's Inputs bean. It then records the modified parameter and runs a fixed
 * cascade of dependent rules through the three-argument validate. The no-argument validate serves
 * a UI change request against the session's device config. validateOnUnload rejects custom or
 * snapshot sources whose supporting configuration is missing or already taken.
 */
package com.honeywell.ascot.inputs.dischargetemp;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureZioEnum;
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

/**
 * Sensor type and input source
 * 
 */
public class InputSourceRules extends AscotValidator {

	/**
	 * Starts as the default facets and is overwritten with the parameter's facets each time
	 * validateOnUnload passes its enabled check.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit unit = BUnit.DEFAULT;
	String symbol = "";

	/**
	 * Field-change entry point: runs onLoad with adjustment on, so the value is fitted to the
	 * range, change tracking runs and the dependent rules cascade through validate.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(deviceConfig, true, warningMap, request);

	}
	/**
	 * Applies the discharge temperature input source value for the current wall module type
	 * @param deviceConfig
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// With adjustValueAndRange false the value is only remade from its current tag in the
		// wall-module-specific enum, with no range fitting; the null warning map is never read on
		// that path.
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	/**
	 * Enables and shows the parameter, fits its value to the enum range of the
	 * wall module type and, when adjusting, records the change and runs the
	 * dependent rules.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean adjustValueAndRange, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean oldDeviceConfig = null;
		BEnum oldValue = null;
		BEnum initVal = null;

		// The path carries the Inputs. prefix, so deviceConfig here is the whole device
		// configuration, unlike the Inputs-level bean that validateOnUnload receives.
		BHonEnum dischargeTempInputSource = deviceConfig.getParamAsEnum("Inputs.DischargeTemp.InputSource");
		// When the request carries an Inputs bean, its value wins: it is copied in before oldTag
		// is read, so all later fitting starts from the value shown in the UI.
		if (null != request && null != request.getBean("Inputs")) {
			oldDeviceConfig = (BAscotBean) request.getBean("Inputs");
			dischargeTempInputSource.setValue(oldDeviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue());
		}
		// oldTag drives both the range lookup and the Undefined fallback below, so it must be read
		// after the request sync above.
		String oldTag = dischargeTempInputSource.getValue().getTag();
		boolean oldVisible = false;

		// getSession is called on request directly here, so onLoad needs a non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean valChanged = false;

		String oldVal = "";

		boolean newVisible = false;
		boolean oldEnabled = false;
		boolean newEnabled = false;
		BEnum newValue = null;

		// Captures the value, enabled and visible states before both flags are forced true; the
		// change test further down compares against these captured values.
		initVal = dischargeTempInputSource.getValue();
		oldVal = initVal.getTag();
		oldEnabled = dischargeTempInputSource.getIsEnabled();
		newEnabled = true;
		oldVisible = dischargeTempInputSource.getIsVisible();
		newVisible = true;
		dischargeTempInputSource.setIsEnabled(newEnabled);
		dischargeTempInputSource.setIsVisible(newVisible);

		// The tag comparison ignores case; every wall module type other than
		// ConventionalWallModule takes the Zio enum branch.
		if (deviceConfig.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase(
				"ConventionalWallModule")) {
			if (adjustValueAndRange) {

				// With the array descriptor and module false, classForName returns the component
				// type, that is the BDischargeTemperatureEnum class itself.
				Class bEnumClass = classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureEnum;", false);

				Field[] fieldArray = bEnumClass.getDeclaredFields();

				for (int i = 0; i < fieldArray.length; i++) {
					// Picks the first declared field whose type is the enum class and reads it
					// statically with get(null), giving an instance whose range lists every legal
					// tag; the loop stops at that field.
					if (fieldArray[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureEnum;", false))) {
						BEnum phEnum = (BEnum) fieldArray[i].get(null);
						BEnumRange phRange = phEnum.getRange();

						// Example: if oldTag is a tag of the range, that same tag's value is kept;
						// otherwise the value at the range's first ordinal is taken, though the
						// Undefined step below then replaces it.
						if (phRange.isTag(oldTag)) {
							oldValue = phRange.get(oldTag);
							dischargeTempInputSource.setValue(oldValue);
						
						} else {
							newValue = phRange.get(phRange.getOrdinals()[0]);
							dischargeTempInputSource.setValue(newValue);
						}
						break;
					}
				}

			} else {

				// Without range fitting the tag is remade directly in the conventional enum.
				newValue = BDischargeTemperatureEnum.make(oldTag);
				dischargeTempInputSource.setValue(newValue);
	
			}
		} else {
			if (adjustValueAndRange) {

				// Same reflective lookup as the conventional branch, against the Zio enum.
				Class bEnumClass = classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureZioEnum;", false);

				Field[] fieldArray = bEnumClass.getDeclaredFields();

				for (int i = 0; i < fieldArray.length; i++) {
					if (fieldArray[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureZioEnum;", false))) {
						BEnum phEnum = (BEnum) fieldArray[i].get(null);
						BEnumRange phRange = phEnum.getRange();

						if (phRange.isTag(oldTag)) {
							oldValue = phRange.get(oldTag);
							dischargeTempInputSource.setValue(oldValue);

						} else {
							newValue = phRange.get(phRange.getOrdinals()[0]);
							dischargeTempInputSource.setValue(newValue);
						}
						break;
					}
				}

			} else {

				newValue = BDischargeTemperatureZioEnum.make(oldTag);
				dischargeTempInputSource.setValue(newValue);
	
			}
		}
		// Second pass on the same wall module test: if oldTag is not a tag of the target enum, the
		// value ends as Undefined, overriding any first-ordinal choice made above.
		if (deviceConfig.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase(
				"ConventionalWallModule")) {
			if (!BDischargeTemperatureEnum.make("Undefined").getRange().isTag(oldTag)) {
				dischargeTempInputSource.setValue(BDischargeTemperatureEnum.make("Undefined"));
			}
		} else if (!BDischargeTemperatureZioEnum.make("Undefined").getRange().isTag(oldTag)) {
			dischargeTempInputSource.setValue(BDischargeTemperatureZioEnum.make("Undefined"));
		}

		// Writes a copy back into the request's Inputs bean so the UI sees the fitted value; the
		// path is unprefixed because that bean is at the Inputs level.
		if (null != request && null != request.getBean("Inputs")) {
			oldDeviceConfig = (BAscotBean) request.getBean("Inputs");
			oldDeviceConfig.setParam("DischargeTemp.InputSource", dischargeTempInputSource.newCopy());

		}

		if (adjustValueAndRange) {

			// A change is the tag differing, or the parameter going from disabled to enabled or
			// hidden to visible; since both flags were forced true above, a parameter that was
			// hidden or disabled always counts.
			if (!oldVal.equals(dischargeTempInputSource.getValue().getTag()) || (oldEnabled != dischargeTempInputSource.getIsEnabled() && dischargeTempInputSource
							.getIsEnabled()) || (oldVisible != dischargeTempInputSource.getIsVisible() && dischargeTempInputSource.getIsVisible())) {

				LOG.trace("fieldName " + "DischargeTemp.InputSource" + " initVal " + oldVal + " newVal "
						+ dischargeTempInputSource.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "
						+ dischargeTempInputSource.getIsEnabled());

				valChanged = true;

			}
			if (valChanged) {

				// Record the modified parameter for the UI flow.
				String beanRef = ((BAscotBean) deviceConfig.getParam("Inputs")).getBeanRef();
				// The modified-parameter key is the Inputs bean's reference plus a suffix, so a
				// reference R becomes R_DischargeTemp.InputSource; nothing is recorded when the
				// reference or the session's ModifiedParamsInfo bean is null.
				if (beanRef != null) {
					beanRef = beanRef.concat("_DischargeTemp.InputSource");

					BModifiedParamsBean modifiedParamsInfo = null;
					if (null != request) {
						modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean(
								"ModifiedParamsInfo");
					}
					if (modifiedParamsInfo != null) {
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}

				// The step is flagged modified on deviceConfig only when the request had no Inputs
				// bean; an InvalidParamException from setParam is ignored so the cascade still
				// runs.
				if (oldDeviceConfig == null && dischargeTempInputSource.getIsEnabled()) {
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try {
						deviceConfig.setParam("Inputs.isStepModified", isStepModified);
					} catch (InvalidParamException ive) {
					}
				}
			}

			// The dependent rules run whenever adjusting, whether or not a change was detected.
			validate(deviceConfig, warningMap, request);

		}

	}
	/**
	 * 	 Enables and shows the parameter and fits its value to the wall module type
	 * @param deviceConfig
	 * @param adjustValueAndRange
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean adjustValueAndRange, BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Same fitting as onLoad, but without the request sync, the Undefined fallback, change
		// tracking or the dependent-rule cascade; warningMap is not read.
		BHonEnum dischargeTempInputSource = deviceConfig.getParamAsEnum("Inputs.DischargeTemp.InputSource");
		String oldTag = dischargeTempInputSource.getValue().getTag();
		boolean isEnabled = true;
		boolean isVisible = true;
		BEnum newValue = null;

		dischargeTempInputSource.setIsEnabled(isEnabled);
		dischargeTempInputSource.setIsVisible(isVisible);

		if (deviceConfig.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase(
				"ConventionalWallModule")) {
			if (adjustValueAndRange) {

				Class bEnumClass = classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureEnum;", false);

				Field[] fieldArray = bEnumClass.getDeclaredFields();

				for (int i = 0; i < fieldArray.length; i++) {
					if (fieldArray[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureEnum;", false))) {
						BEnum phEnum = (BEnum) fieldArray[i].get(null);
						BEnumRange phRange = phEnum.getRange();

						if (phRange.isTag(oldTag)) {
							newValue = phRange.get(oldTag);
							dischargeTempInputSource.setValue(newValue);
						} else {
							newValue = phRange.get(phRange.getOrdinals()[0]);
							dischargeTempInputSource.setValue(newValue);
						}
						break;
					}
				}

			} else {
				// enableDisableWidget reaches this branch, so a wizard load only remakes the
				// current tag in the module-specific enum.
				newValue = BDischargeTemperatureEnum.make(oldTag);
				dischargeTempInputSource.setValue(newValue);
			}
		} else {
			if (adjustValueAndRange) {
				Class bEnumClass = classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureZioEnum;", false);

				Field[] fieldArray = bEnumClass.getDeclaredFields();

				for (int i = 0; i < fieldArray.length; i++) {
					if (fieldArray[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BDischargeTemperatureZioEnum;", false))) {
						BEnum phEnum = (BEnum) fieldArray[i].get(null);
						BEnumRange phRange = phEnum.getRange();

						if (phRange.isTag(oldTag)) {
							newValue = phRange.get(oldTag);
							dischargeTempInputSource.setValue(newValue);

						} else {
							newValue = phRange.get(phRange.getOrdinals()[0]);
							dischargeTempInputSource.setValue(newValue);
						}
						break;
					}
				}

			} else {
				newValue = BDischargeTemperatureZioEnum.make(oldTag);
				dischargeTempInputSource.setValue(newValue);
			}
		}

	}
	/**
	 * Handles a UI change: the request's ChangedBean becomes the parameter in the session's
	 * DeviceConfigBean, the dependent rules run, the change is recorded and the Inputs bean is
	 * returned in the response. Any exception becomes an error message bean with forward failure
	 * and a false result. A LocalizableRuntimeException supplies its lexicon key and other
	 * exceptions their localized message.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean devConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonEnum beanFieldChanged = null;
			BAscotBean changeBean = null;
			String beanRef = "";
			BModifiedParamsBean modifiedParams = null;

			beanFieldChanged = (BHonEnum) request.getBean("ChangedBean");
			// The changed bean is set before the cascade so the dependent rules see the new
			// source.
			devConfig.setParam("Inputs.DischargeTemp.InputSource", beanFieldChanged);
			boolean isValid = validate(devConfig, warningMap, request);
			changeBean = (BAscotBean) request.getBean("Inputs");

			beanRef = ((BAscotBean) devConfig.getParam("Inputs")).getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_DischargeTemp.InputSource");

				if (null != request) {
					modifiedParams = (BModifiedParamsBean) request.getSession()
							.getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParams.addModifiedParam(beanRef);
				}
			}

			if (changeBean != null) {

				// A copy goes into the request's Inputs bean, which is then added to the response
				// under the same name.
				changeBean.setParam("DischargeTemp.InputSource", beanFieldChanged.newCopy());
				this.getResponse().addBean("Inputs", changeBean);

			}
			// isValid comes from the three-argument validate, which returns true whenever it
			// completes, so false here only comes from the catch blocks.
			return isValid;
		} catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(lre.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			return false;
		}
	}
	/**
	 * Provide support for cross field validation
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,				InvalidParamException, Exception {
		// Runs each dependent rule's field-change handler in a fixed order: PinRules,
		// InputNameRules, then the main sensor, reset sensor and setpoint input source rules of
		// accessory loop 1, then those of loop 2. An exception from any handler skips the rest and
		// propagates.
		new PinRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new InputNameRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
		
		new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules().onLoadDuringFieldChange(deviceConfig, warningMap, request);
			
		return true;
	}
	


	/**
	 * Checks the chosen source before the page is left. deviceConfig is the Inputs-level bean,
	 * since its paths lack the Inputs. prefix, while the session's DeviceConfigBean supplies the
	 * custom sensor and other inputs' settings. Nothing is checked while the parameter is
	 * disabled; each failed check throws a LocalizableRuntimeException carrying the current value.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		BAscotBean oldDeviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum dischargeTempInputSource = deviceConfig.getParamAsEnum("DischargeTemp.InputSource");
		
		if (dischargeTempInputSource.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		
			BAscotBean copydevConfig = (BAscotBean) oldDeviceConfig.newCopy();
		
			facets = dischargeTempInputSource.getFacets();
			BEngineeringUnitBean tempUnitInfoBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
				// A custom source needs its sensor configured: SensorType Undefined on the
				// matching custom sensor throws CustomSensorUnconfigured. These checks precede the
				// unit checks, so an unconfigured sensor reports that error first.
				if (deviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue().getTag()
						.equalsIgnoreCase("UI_Custom1")) {
					if (oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag()
							.equalsIgnoreCase("Undefined")) {
						throw new LocalizableRuntimeException("error",
								"Inputs.CustomSensorUnconfigured", new Object[] { dischargeTempInputSource.getValue() });
					}
				}

				if (deviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue().getTag()
						.equalsIgnoreCase("UI_Custom2")) {
					if (oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag()
							.equalsIgnoreCase("Undefined")) {
						throw new LocalizableRuntimeException("error",
								"Inputs.CustomSensorUnconfigured", new Object[] { dischargeTempInputSource.getValue() });
					}
				}
				

				// A custom sensor source must measure temperature in Fahrenheit
				if (deviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue().getTag()
						.equalsIgnoreCase("UI_Custom1")) {
					if (!oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag()
							.equalsIgnoreCase("Temperature")
							|| !oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType")
									.getValue().getTag().equalsIgnoreCase("Fahrenheit")) {
						throw new LocalizableRuntimeException("error",
								"Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",
								new Object[] { dischargeTempInputSource.getValue() });
					}
				}

				if (deviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue().getTag()
						.equalsIgnoreCase("UI_Custom2")) {
					if (!oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag()
							.equalsIgnoreCase("Temperature")
							|| !oldDeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType")
									.getValue().getTag().equalsIgnoreCase("Fahrenheit")) {
						throw new LocalizableRuntimeException("error",
								"Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",
								new Object[] { dischargeTempInputSource.getValue() });
					}
				}
				
				// The temperature snapshot source is refused when the supply, outdoor air or space
				// temperature input already uses it, or the outdoor humidity or space relative
				// humidity input uses the RH snapshot.
				if (deviceConfig.getParamAsEnum("DischargeTemp.InputSource").getValue().getTag()
						.equalsIgnoreCase("C7400sTempYSnapshot")) {
					if (oldDeviceConfig.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag()
							.equalsIgnoreCase("C7400sTempYSnapshot")
							|| oldDeviceConfig.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource")
									.getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")
							|| oldDeviceConfig.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource")
									.getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")
							|| oldDeviceConfig.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource")
									.getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")
							|| oldDeviceConfig.getParamAsEnum("Inputs.SpaceTemp.InputSource")
									.getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) {
					
						throw new LocalizableRuntimeException("error",
								"Inputs.C7400.configured", new Object[] { dischargeTempInputSource.getValue() });
					}
				}
				
		}
					
	}
	
	
	/**
	 * Constructor.
	 */
	public InputSourceRules() {
	}

	
	/**
	 * Resolves a class by name; with module false it returns the component type, so an array
	 * descriptor yields the element class and a non-array name yields null. A missing class is
	 * rethrown as NoClassDefFoundError with the original message.
	 */
	static Class classForName(String xname, boolean module) {
		try {
			Class k = Class.forName(xname);
			return module ? k : k.getComponentType();
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

}
