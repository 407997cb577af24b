package com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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

public class AnalogOpCtrlRules extends AscotValidator {

	private final void onLoad(BAscotBean bascotbean, boolean flag,
			BWarningMap bwarningmap, IUIFwRequest iuifwrequest)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean bascotbean1 = null;
		BAscotBean bascotbean2 = null;
		BHonEnum bhonenum = bascotbean
				.getParamAsEnum(
						"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		// The Outputs bean in the request holds the value under a relative path, with no
		// "Outputs." prefix, and overrides the value in the device config bean.
		if (iuifwrequest != null && iuifwrequest.getBean("Outputs") != null) {
			bascotbean1 = (BAscotBean) iuifwrequest.getBean("Outputs");
			bhonenum
					.setValue(bascotbean1
							.getParamAsEnum("PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl")
							.getValue());
		}
		BEnumRange opRange = null;
		String name = bhonenum.getValue().getTag();
		Field af[] = null;
		BDeviceInfo bdeviceinfo = (BDeviceInfo) iuifwrequest.getSession()
				.getBean("DeviceInfo");
		boolean gotThisItem = false;
		java.lang.Class class1 = null;
		String oldVal = bhonenum.getValue().getTag();
		boolean oldEnabled = bhonenum.getIsEnabled();
		boolean oldVisible = bhonenum.getIsVisible();
		// The control is editable only when the output assignment is AnalogPeripheralHeat,
		// compared without regard to case; in every case it stays visible.
		if (bascotbean.getParamAsEnum(
				"Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("AnalogPeripheralHeat"))
			bhonenum.setIsEnabled(true);
		else
			bhonenum.setIsEnabled(false);
		bhonenum.setIsVisible(true);

		if (bascotbean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current"))
			if (flag) {
				// The descriptor "[L...;" names an array class, and passing false returns its
				// component type, so this yields BAnalogOutputCurrentEnum itself; the static field
				// caches it after the first load.
				class1 = (currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
						: currentEnumClass);
				af = class1.getDeclaredFields();
				// This looks for a declared field whose type is the enum class (a static instance
				// such as a DEFAULT) and uses its range. Field.get(null) only works because such
				// fields are static.
				for (int i = 0; i < af.length; i++) {
					java.lang.Class class2 = af[i].getType();
					if (class2
							.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
									: currentEnumClass)) {
						opRange = ((BEnum) af[i].get(((java.lang.Object) (null))))
								.getRange();
						// A tag that belongs to the voltage range is not in the current range, so
						// it falls back to the first ordinal of the current range.
						if (opRange.isTag(name))
							bhonenum.setValue(opRange
									.get(name));
						else
							bhonenum.setValue(opRange
									.get(opRange.getOrdinals()[0]));
						// Only the first matching field is used; the others share the same range.
						break;
					}
				}

			} else {
				// Without flag, the range is not scanned; the tag is passed straight to make.
				bhonenum.setValue(BAnalogOutputCurrentEnum
						.make(name));
			}
		else if (flag) {
			class1 = (voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
					: voltageEnumClass);
			af = class1.getDeclaredFields();
			for (int j = 0; j < af.length; j++) {
				java.lang.Class class3 = af[j].getType();
				if (class3
						.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
								: voltageEnumClass)) {
					opRange = ((BEnum) af[j].get(((java.lang.Object) (null))))
							.getRange();
					if (opRange.isTag(name))
						bhonenum.setValue(opRange.get(name));
					else
						bhonenum.setValue(opRange
								.get(opRange.getOrdinals()[0]));
					break;
				}
			}

		} else {
			bhonenum.setValue(BAnalogOutputVoltageEnum.make(name));
		}
		// This is a second guard after the mode switch. If the old tag is not in the new range,
		// the value becomes the direct-acting default of that mode.
		if (bascotbean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current")) {
			if (!bhonenum.getValue().getRange().isTag(name))
				bhonenum.setValue(bhonenum.getValue()
						.getRange().get("AO_0_20maDir"));
		} else if (!bhonenum.getValue().getRange().isTag(name))
			bhonenum.setValue(bhonenum.getValue()
					.getRange().get("AO_0_10vdcDir"));
		// A copy goes into the Outputs bean, so the request bean and the device config bean do not
		// share one BHonEnum instance.
		if (iuifwrequest != null && iuifwrequest.getBean("Outputs") != null) {
			bascotbean2 = (BAscotBean) iuifwrequest.getBean("Outputs");
			bascotbean2
					.setParam(
							"PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
							bhonenum.newCopy());
		}
		if (flag) {
			// && binds tighter than ||. A change counts when the tag differs, when the control
			// became enabled, or when it became visible. Being disabled or hidden alone is not
			// recorded.
			if (!oldVal.equals(bhonenum.getValue().getTag())
					|| oldEnabled != bhonenum.getIsEnabled()
					&& bhonenum.getIsEnabled() == true
					|| oldVisible != bhonenum.getIsVisible()
					&& bhonenum.getIsVisible() == true) {
				LOG
						.trace((new StringBuffer())
								.append("fieldName ")
								.append("AnalogOutputSettings.AnalogOpCtrl")
								.append(" initVal ").append(oldVal).append(
										" newVal ").append(
										bhonenum.getValue().getTag()).append(
										" oldEnabled ").append(oldEnabled)
								.append(" newEnabled: ").append(
										bhonenum.getIsEnabled()).toString());
				gotThisItem = true;
			}
			if (gotThisItem) {
				String s = ((BAscotBean) bascotbean
						.getParam("Outputs.PeripheralHeat")).getBeanRef();
				if (s != null) {
					// The key is the bean ref plus the field path. For example, a ref "PH1" gives
					// "PH1_AnalogOutputSettings.AnalogOpCtrl".
					String s1 = s
							.concat("_AnalogOutputSettings.AnalogOpCtrl");
					BModifiedParamsBean bmodifiedparamsbean = null;
					if (iuifwrequest != null)
						bmodifiedparamsbean = (BModifiedParamsBean) iuifwrequest
								.getSession().getBean("ModifiedParamsInfo");
					if (bmodifiedparamsbean != null) {
						LOG.trace((new StringBuffer())
								.append("bean ref   ").append(s1).toString());
						bmodifiedparamsbean.addModifiedParam(s1);
					}
				}
				// The step is marked modified only when no Outputs bean came with the request and
				// the control is enabled.
				if (bascotbean1 == null
						&& bhonenum.getIsEnabled() == true) {
					BHonBoolean bhonboolean = new BHonBoolean();
					bhonboolean.setValue(true);
					try {
						bascotbean
								.setParam("Outputs.isStepModified", bhonboolean);
					} catch (InvalidParamException invalidparamexception) {
					}
				}
			}
			// Validation runs only on the field-change path, after the value and the change
			// tracking are settled.
			validate(bascotbean, bwarningmap, iuifwrequest);
		}
	}

	/**
	 * This is the same value and enable logic as onLoad, but it uses no request. There is no
	 * Outputs bean override, no change tracking and no validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean bascotbean, boolean flag,
			BWarningMap bwarningmap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BEnumRange opRange = null;
		BHonEnum bhonenum = bascotbean
				.getParamAsEnum(
						"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		String name = bhonenum.getValue().getTag();
		Field af[] = null;
		java.lang.Class class1 = null;
		if (bascotbean.getParamAsEnum(
				"Outputs.PeripheralHeat.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("AnalogPeripheralHeat"))
			bhonenum.setIsEnabled(true);
		else
			bhonenum.setIsEnabled(false);
		bhonenum.setIsVisible(true);
		if (bascotbean.getParamAsEnum(
				"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpMode")
				.getValue().getTag().equalsIgnoreCase("current"))
			if (flag) {
				class1 = (currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
						: currentEnumClass);
				af = class1.getDeclaredFields();
				for (int k = 0; k < af.length; k++) {
					java.lang.Class class2 = af[k].getType();
					if (class2
							.equals(currentEnumClass == null ? (currentEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false))
									: currentEnumClass)) {
						opRange = ((BEnum) af[k].get(((java.lang.Object) (null))))
								.getRange();
						if (opRange.isTag(name))
							bhonenum.setValue(opRange
									.get(name));
						else
							bhonenum.setValue(opRange
									.get(opRange.getOrdinals()[0]));
						break;
					}
				}

			} else {
				bhonenum.setValue(BAnalogOutputCurrentEnum
						.make(name));
			}
		else if (flag) {
			class1 = (voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
					: voltageEnumClass);
			af = class1.getDeclaredFields();
			for (int l = 0; l < af.length; l++) {
				java.lang.Class class3 = af[l].getType();
				if (class3
						.equals(voltageEnumClass == null ? (voltageEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false))
								: voltageEnumClass)) {
					opRange = ((BEnum) af[l].get(((java.lang.Object) (null))))
							.getRange();
					if (opRange.isTag(name))
						bhonenum.setValue(opRange.get(name));
					else
						bhonenum.setValue(opRange
								.get(opRange.getOrdinals()[0]));
					break;
				}
			}

		} else {
			bhonenum.setValue(BAnalogOutputVoltageEnum.make(name));
		}
	}

	/**
	 * This is the entry point for a user edit. It stores the changed bean in the device config,
	 * validates, records the modified key, then returns a copy to the client inside the Outputs
	 * bean.
	 */
	public boolean validate() {
		try {
			IUIFwRequest iuifwrequest = getRequest();
			IUIFwSession iuifwsession = iuifwrequest.getSession();
			BAscotBean bascotbean = (BAscotBean) iuifwsession
					.getBean("DeviceConfigBean");
			BWarningMap bwarningmap = (BWarningMap) iuifwsession
					.getBean("warningMap");
			// The changed bean itself, not a copy, is stored in the device config.
			BHonEnum bhonenum = (BHonEnum) iuifwrequest.getBean("ChangedBean");
			bascotbean
					.setParam(
							"Outputs.PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
							bhonenum);
			boolean flag = validate(bascotbean, bwarningmap, iuifwrequest);
			BAscotBean bascotbean1 = (BAscotBean) iuifwrequest
					.getBean("Outputs");
			String s = ((BAscotBean) bascotbean
					.getParam("Outputs.PeripheralHeat")).getBeanRef();
			if (s != null) {
				String s1 = s
						.concat("_AnalogOutputSettings.AnalogOpCtrl");
				BModifiedParamsBean bmodifiedparamsbean = null;
				if (iuifwrequest != null)
					bmodifiedparamsbean = (BModifiedParamsBean) iuifwrequest
							.getSession().getBean("ModifiedParamsInfo");
				if (bmodifiedparamsbean != null) {
					LOG.trace((new StringBuffer()).append("bean ref   ")
							.append(s1).toString());
					bmodifiedparamsbean.addModifiedParam(s1);
				}
			}
			if (bascotbean1 != null) {
				bascotbean1
						.setParam(
								"PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl",
								bhonenum.newCopy());
				// Outputs is sent back only when the request carried it.
				getResponse().addBean("Outputs", bascotbean1);
			}
			return flag;
		} catch (LocalizableRuntimeException localizableruntimeexception) {
			BAxWzMessageBean baxwzmessagebean = new BAxWzMessageBean();
			baxwzmessagebean.setMessageType(BMessageType.error);
			baxwzmessagebean.setErrorMessage(localizableruntimeexception
					.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", baxwzmessagebean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean baxwzmessagebean1 = new BAxWzMessageBean();
			baxwzmessagebean1.setMessageType(BMessageType.error);
			baxwzmessagebean1.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", baxwzmessagebean1);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean bascotbean,
			BWarningMap bwarningmap, IUIFwRequest iuifwrequest)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// The field-change path always takes the reflective range lookup and change tracking, with
		// flag set to true.
		onLoad(bascotbean, true, bwarningmap, iuifwrequest);
	}

	public void enableDisableWidget(BAscotBean bascotbean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Widget enabling uses flag false, so the value is rebuilt with make, with no range scan
		// and no warnings.
		onLoadForWizardLoad(bascotbean, false, null);
	}

	/**
	 * Every value is accepted here, so callers always get true.
	 */
	public boolean validate(BAscotBean bascotbean, BWarningMap bwarningmap,
			IUIFwRequest iuifwrequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean flag = true;
		return flag;
	}

	public void validateOnUnload(IUIFwSession iuifwsession,
			BAscotBean bascotbean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean bascotbean1 = (BAscotBean) iuifwsession
				.getBean("DeviceConfigBean");
		BHonEnum bhonenum = bascotbean
				.getParamAsEnum("PeripheralHeat.AnalogOutputSettings.AnalogOpCtrl");
		if (bhonenum.getIsEnabled() == true) {
			BDeviceInfo bdeviceinfo = (BDeviceInfo) iuifwsession
					.getBean("DeviceInfo");
			BAscotBean bascotbean2 = (BAscotBean) bascotbean1.newCopy();
			facets = bhonenum.getFacets();
			BEngineeringUnitBean bengineeringunitbean = (BEngineeringUnitBean) iuifwsession
					.getBean("EngineeringUnitBean");
		}
	}

	// Loads the named class; unless asArray is set, the component type of the array class is returned
	static java.lang.Class classForName(String s, boolean asArray) {
		try {
			java.lang.Class class1 = java.lang.Class.forName(s);
			if (!asArray)
				class1 = class1.getComponentType();
			return class1;
		} catch (ClassNotFoundException classnotfoundexception) {
			String s1 = classnotfoundexception.getMessage();
			// The checked ClassNotFoundException is rethrown as NoClassDefFoundError with the same
			// message, so callers do not have to declare it.
			throw new NoClassDefFoundError(s1);
		}
	}

	/**
	 * These are the defaults before any load. Facets and unit start at their DEFAULT values and
	 * the symbol starts empty.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AnalogOpCtrlRules() {
		initFields();
	}
	BFacets facets;
	BUnit oUnit;
	String symbol;
	static java.lang.Class currentEnumClass;
	static java.lang.Class voltageEnumClass;
}
