/*
 * Keeps the occupancy-status main-application-output enum parameter of accessory loop 1 consistent
 * with the input-source parameter. The output is enabled and visible only when the input source
 * tag equals MainApplicationOutput, ignoring case; otherwise it is hidden and disabled, and on the
 * field-change path it is also reset to Undefined. Field changes go through
 * onLoadDuringFieldChange into onLoad, which syncs the value with the request's AccessoryLoop
 * bean, records a modified-parameter key in the session and then calls the three-argument
 * validate. The no-argument validate takes a changed bean from the request, stores it in the
 * session's device configuration and mirrors it into AccessoryLoop.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;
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

public class MainApplicationOutputRules extends AscotValidator {

	/**
	 * Set to the default facets by the constructor, and replaced by the target parameter's facets
	 * in validateOnUnload when that parameter is enabled.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;

	/**
	 * Filled by loadClass on first use in either load path, then reused by all instances. It holds
	 * the element class, not the array class, because loadClass is called with keepArrayType
	 * false.
	 */
	static Class mainAppOutputEnumClass;

	/**
	 * Wizard-load entry point. It runs the load rules without a request or warning map and with
	 * inWizard false, so the value is rebuilt through the enum's make from its current tag and no
	 * modification is recorded.
	 */
	public void enableDisableWidget(BAscotBean wizardLoadConfigBean)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {

		onLoadForWizardLoad(wizardLoadConfigBean, false, null);
	}

	/**
	 * Shared body for field changes. isChange selects the reflective range lookup, the change
	 * detection and the final validate call.
	 */
	private final void onLoad(BAscotBean destBean, boolean isChange,
			BWarningMap warningBean, IUIFwRequest request)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean axconfigBean1 = null;
		Field[] fields = null;
		Class enumClass = null;
		BHonEnum mainAppOutputbean = destBean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.MainApplicationOutput");
		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				axconfigBean1 = (BAscotBean) request.getBean("AccessoryLoop");
				// The request's AccessoryLoop bean holds the loop subtree, so its path starts at
				// Loop1 while destBean's starts at AccessoryLoop. Its value overrides destBean's
				// before any rule is applied.
				mainAppOutputbean
						.setValue(axconfigBean1
								.getParamAsEnum(
										"Loop1.Inputs.OccupancyStatus.MainApplicationOutput")
								.getValue());
			}
		}
		String tagNameValue = mainAppOutputbean.getValue().getTag();
		boolean status = false;
		BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession()
				.getBean("DeviceInfo");
		boolean changed = false;
		boolean oldEnabled = false;
		boolean oldVisible = false;
		String initVal = null;

		// Snapshot of the tag, enabled flag and visible flag before the rules run; it is compared
		// below to decide whether the parameter counts as modified.
		initVal = mainAppOutputbean.getValue().getTag();
		oldEnabled = mainAppOutputbean.getIsEnabled();
		oldVisible = mainAppOutputbean.getIsVisible();

		// The tag match ignores case, so an input source tagged mainapplicationoutput also enables
		// the field.
		if (destBean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource")
				.getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			mainAppOutputbean.setIsEnabled(true);
			mainAppOutputbean.setIsVisible(true);
			if (isChange) {
				enumClass = mainAppOutputEnumClass == null ? (mainAppOutputEnumClass = loadClass(
						"[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;",
						false))
						: mainAppOutputEnumClass;
				// Find the enum's own static constant to get its range
				fields = enumClass.getDeclaredFields();
				// Scans the enum class's declared fields for one whose type is the enum class
				// itself, reads that static value to get the full range, and stops at the first
				// such field.
				for (int i = 0; i < fields.length; i++) {
					Class cls = ((Class) fields[i].getType());
					Class enumClass1 = mainAppOutputEnumClass == null ? (mainAppOutputEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;",
							false))
							: mainAppOutputEnumClass;
					if (cls.equals(enumClass1)) {
						BEnumRange modeEnumRange = ((BEnum) fields[i].get(null))
								.getRange();
						// Keeps the current tag if the range knows it. Otherwise it falls back to
						// the entry at the first ordinal, so a tag the range lacks lands on the
						// range's first entry.
						if (modeEnumRange.isTag(tagNameValue)) {
							mainAppOutputbean.setValue(modeEnumRange
									.get(tagNameValue));
						} else {
							mainAppOutputbean.setValue(modeEnumRange
									.get(modeEnumRange.getOrdinals()[0]));
						}
						break;

					}
				}

			} else {
				// Without a change, the value is rebuilt from its tag through the enum's factory
				// rather than looked up in a range.
				BOccupancyStatusMainAppOutputEnum tagName = BOccupancyStatusMainAppOutputEnum
						.make(tagNameValue);
				mainAppOutputbean.setValue(tagName);
			}

		} else {
			mainAppOutputbean.setIsEnabled(false);
			mainAppOutputbean.setIsVisible(false);
			status = false;
		}

		if (!destBean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource")
				.getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			// The reset to Undefined happens only on this field-change path; the wizard-load path
			// just hides and disables the field.
			mainAppOutputbean.setValue(mainAppOutputbean.getValue()
					.getRange().get("Undefined"));
			if (!status) {
			}
		}
		if (request != null) {
			if (request.getBean("AccessoryLoop") != null) {
				axconfigBean1 = (BAscotBean) request.getBean("AccessoryLoop");
				// A copy of the enum, not the instance itself, is stored in the loop bean.
				axconfigBean1.setParam(
						"Loop1.Inputs.OccupancyStatus.MainApplicationOutput",
						mainAppOutputbean.newCopy());
			}
		}

		// Done for modified param start
		if (isChange) {
			changed = false;
			// Becoming enabled or visible counts as a change, but becoming disabled or hidden
			// alone does not. For example, going from disabled to enabled with the same tag marks
			// a change, while hiding the field with its tag unchanged does not.
			if (!initVal.equals(mainAppOutputbean.getValue().getTag())
					|| (oldEnabled != mainAppOutputbean.getIsEnabled() && mainAppOutputbean
							.getIsEnabled())
					|| (oldVisible != mainAppOutputbean.getIsVisible() && mainAppOutputbean
							.getIsVisible())) {
				LOG.trace(new StringBuffer()
						.append("fieldName ")
						.append("OccupancyStatus.MainApplicationOutput")
						.append(" initVal ")
						.append(initVal)
						.append(" newVal ")
						.append(mainAppOutputbean.getValue().getTag())
						.append(" oldEnabled ")
						.append(oldEnabled).append(" newEnabled: ")
						.append(mainAppOutputbean.getIsEnabled()).toString());
				changed = true;
			}

			if (changed) {
				BAscotBean beanObj = (BAscotBean) destBean
						.getParam("AccessoryLoop.Loop1.Inputs");

				String beanReference = beanObj.getBeanRef();

				if (beanReference != null) {

					// The key is the Inputs bean reference plus a fixed suffix: a reference R
					// gives R_OccupancyStatus.MainApplicationOutput. If there is no reference,
					// nothing is recorded.
					beanReference = beanReference
							.concat("_OccupancyStatus.MainApplicationOutput");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						modifiedParamsBean = (BModifiedParamsBean) request
								.getSession()
								.getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ")
								.append(beanReference).toString());
						modifiedParamsBean.addModifiedParam(beanReference);
					}

				}

				// The step flag on destBean is set only when no AccessoryLoop bean came with the
				// request and the field ended enabled. A failure to set it is ignored.
				if (axconfigBean1 == null) {
					if (mainAppOutputbean.getIsEnabled()) {
						BHonBoolean stepModifiedVal = new BHonBoolean();
						stepModifiedVal.setValue(true);
						try {
							destBean.setParam("AccessoryLoop.isStepModified",
									stepModifiedVal);
						} catch (InvalidParamException e) {

						}
					}
				}
			}
			// Validation runs on every field change, whether or not anything changed.
			this.validate(destBean, warningBean, request);
		}
		// Done for modified param end

	}

	/**
	 * Applies the same enable, visibility and value rules as onLoad, but without the request sync,
	 * the Undefined reset, change tracking or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean,
			boolean inWizard, BWarningMap warningBean)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {

		BHonEnum mainAppOutputbean = bean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.MainApplicationOutput");

		String tagNameValue = mainAppOutputbean.getValue().getTag();

		if (bean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource")
				.getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			mainAppOutputbean.setIsEnabled(true);
			mainAppOutputbean.setIsVisible(true);
			if (inWizard) {

				Field[] fields = null;
				Class enumClass = null;

				enumClass = mainAppOutputEnumClass == null ? (mainAppOutputEnumClass = loadClass(
						"[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;",
						false))
						: mainAppOutputEnumClass;
				// Find the enum's own static constant to get its range
				fields = enumClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					Class cls = ((Class) fields[i].getType());
					Class enumClass1 = mainAppOutputEnumClass == null ? (mainAppOutputEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;",
							false))
							: mainAppOutputEnumClass;
					if (cls.equals(enumClass1)) {
						BEnumRange modeEnumRange = ((BEnum) fields[i].get(null))
								.getRange();
						if (modeEnumRange.isTag(tagNameValue)) {
							mainAppOutputbean.setValue(modeEnumRange
									.get(tagNameValue));
						} else {
							mainAppOutputbean.setValue(modeEnumRange
									.get(modeEnumRange.getOrdinals()[0]));
						}
						break;

					}
				}
			} else {
				BOccupancyStatusMainAppOutputEnum tagName = BOccupancyStatusMainAppOutputEnum
						.make(tagNameValue);
				mainAppOutputbean.setValue(tagName);
			}

		} else {
			mainAppOutputbean.setIsEnabled(false);
			mainAppOutputbean.setIsVisible(false);
		}

	}

	/**
	 * Request handler for a changed value. The ChangedBean replaces the parameter in the session's
	 * DeviceConfigBean before validating, so validation sees the new value.
	 */
	public boolean validate() {

		BAxWzMessageBean msgBean = null;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean destBean1 = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningBean = (BWarningMap) session.getBean("warningMap");

			BHonEnum mainAppOutputbean = (BHonEnum) request
					.getBean("ChangedBean");
			destBean1.setParam(
					"AccessoryLoop.Loop1.Inputs.OccupancyStatus.MainApplicationOutput",
					mainAppOutputbean);

			boolean status = this.validate(destBean1, warningBean, request);

			BAscotBean axconfigBean1 = null;

			// Done for modified param start

			axconfigBean1 = (BAscotBean) request.getBean("AccessoryLoop");

			BAscotBean beanObj = (BAscotBean) destBean1
					.getParam("AccessoryLoop.Loop1.Inputs");

			// Unlike onLoad, this adds the modified key without comparing old and new values.
			String beanReference = beanObj.getBeanRef();

			if (beanReference != null) {

				beanReference = beanReference
						.concat("_OccupancyStatus.MainApplicationOutput");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ")
							.append(beanReference).toString());
					modifiedParamsBean.addModifiedParam(beanReference);
				}

			}

			// Done for modified param end

			if (axconfigBean1 != null) {
				axconfigBean1.setParam(
						"Loop1.Inputs.OccupancyStatus.MainApplicationOutput",
						mainAppOutputbean.newCopy());
				// The updated loop bean is also put on the response under AccessoryLoop.
				this.getResponse().addBean("AccessoryLoop", axconfigBean1);
			}

			return status;
		} catch (javax.baja.sys.LocalizableRuntimeException _ex) {

			// Localizable errors report their lexicon key and other exceptions their localized
			// message. Both forward to failure and make the method return false.
			msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(_ex.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", msgBean);
			this.getResponse().setForward("failure");
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", msgBean);
			this.getResponse().setForward("failure");
		}
		return false;
	}

	public void onLoadDuringFieldChange(BAscotBean destBean,
			BWarningMap warningBean, IUIFwRequest request)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {

		onLoad(destBean, true, warningBean, request);
	}

	/**
	 * Holds no rules of its own and returns true, so the no-argument validate returns true
	 * whenever no exception is thrown.
	 */
	public boolean validate(BAscotBean destBean4, BWarningMap warningBean,
			IUIFwRequest request)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean status = true;

		return status;

	}

	/**
	 * Reads the target with a Loop1-rooted path, so destBean here is the loop subtree. When the
	 * target is enabled, its facets replace the field's defaults.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean destBean)
			throws javax.baja.sys.LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean axConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");
		BHonEnum targetObjectValue = destBean
				.getParamAsEnum("Loop1.Inputs.OccupancyStatus.MainApplicationOutput");
		boolean isEnabled = targetObjectValue.getIsEnabled();
		if (isEnabled) {
			BDeviceInfo deviceInfoBeanRes = (BDeviceInfo) session
					.getBean("DeviceInfo");
			BAscotBean axConfigclone = (BAscotBean) axConfigBean.newCopy();
			facets = targetObjectValue.getFacets();

			BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");

		}
	}

	// Loads a class by name; for an array descriptor without brackets, returns its element type
	static Class loadClass(String className, boolean keepArrayType) {

		try {
			Class refClass = Class.forName(className);
			return keepArrayType ? refClass : refClass.getComponentType();
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as a NoClassDefFoundError carrying the same message, an
			// unchecked error that callers need not declare.
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Called from the constructor so the facets and unit start at the platform defaults and the
	 * symbol starts empty rather than null.
	 */
	private final void initDefaults() {

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	public MainApplicationOutputRules() {
		super();
		this.initDefaults();

	}
}
