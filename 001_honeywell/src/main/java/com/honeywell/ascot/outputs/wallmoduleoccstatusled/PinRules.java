/*
 * Applies show/hide and value rules to the occupancy status LED pin parameter of a device
 * configuration bean, and records changed parameters in the session's ModifiedParamsInfo bean. On
 * a field change, onLoad hides and disables the pin and sets it to -1 under some module and
 * assignment settings. It mirrors the result into the request's Outputs bean and, in wizard mode,
 * compares unit, value, enabled and visible state against a snapshot. validate() copies a changed
 * pin into the session's DeviceConfigBean, and validateOnUnload flags the pin when it differs from
 * that bean. The facets, oUnit and symbol fields are shared across these calls.
 */
package com.honeywell.ascot.outputs.wallmoduleoccstatusled;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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

public class PinRules extends AscotValidator {

	/**
	 * Facets last read from the pin; each load path and validateOnUnload reassign it.
	 */
	BFacets facets;
	/**
	 * Updated only when the pin's facets hold a DISPLAY_UNIT entry, so otherwise it keeps its
	 * previous value or the initFields default.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Non-wizard path: hides and disables the pin without touching its value, the Outputs bean or
	 * the modified-parameter list.
	 */
	public void enableDisableWidget(BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Called with wizard set to true from onLoadDuringFieldChange, so the comparison and validate
	 * step below run on every field change.
	 */
	private final void onLoad(BAscotBean bean, boolean wizard, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean changedBean = null;
		BAscotBean Outputs = null;
		BHonInteger changedBeanPin = null;
		// The root bean takes the full Outputs path, while the request's Outputs bean below uses a
		// path relative to Outputs.
		BHonInteger PinPin = bean.getParamAsInteger("Outputs.WallModuleOccStatusLED.Pin");
		if(request != null && request.getBean("Outputs") != null) {
			Outputs = (BAscotBean) request.getBean("Outputs");
			// Read before the rules run so the request copy can get the user's value back when no
			// rule changes the pin.
			changedBeanPin = Outputs.getParamAsInteger("WallModuleOccStatusLED.Pin");
		}
		facets = PinPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		boolean isPinModified = false;
		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;
		boolean requiresChange = false;
		boolean modified = false;
		boolean errorFlag = false;
		// Snapshot of unit, value, enabled and visible state, compared later in the wizard block.
		BUnit oldPinUnit = (BUnit)PinPin.getFacets().get("units");
		int initPinVal = PinPin.getValue();
		boolean oldEnabled = PinPin.getIsEnabled();
		boolean oldVisible = PinPin.getIsVisible();
		// The pin starts hidden and disabled in every case, and no branch here turns it back on.
		PinPin.setIsEnabled(false);
		PinPin.setIsVisible(false);
		// Tags are compared case-insensitively: any wall module type other than
		// ConventionalWallModule sets -1, and a conventional module sets -1 only when
		// OutputAssignment is Undefined.
		if (!bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag()
			.equalsIgnoreCase("ConventionalWallModule")) {
			PinPin.setValue(-1);
			if (!modified) {
				modified = true;
			}
		} else if (bean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("Undefined")) {
			PinPin.setValue(-1);
			if (!modified) {
				modified = true;
			}
		}
		if(request != null && request.getBean("Outputs") != null) {
			Outputs = (BAscotBean) request.getBean("Outputs");
			// The request's pin is replaced by a copy of the rule result; when no rule fired, its
			// value is reset to the captured one, so the user's entry stays while the enabled and
			// visible flags come from the rules.
			Outputs.setParam("WallModuleOccStatusLED.Pin", PinPin.newCopy());
			if(!modified) {
				((BHonInteger)Outputs.getParam("WallModuleOccStatusLED.Pin")).setValue(changedBeanPin.getValue());
			}
		}
		if (wizard) {
			boolean IsUnitChanged = false;
			boolean IsValChanged = false;
			boolean IsEnableChanged = false;
			boolean IsVisibleChanged = false;
			BUnit newPinUnit = (BUnit)PinPin.getFacets().get("units");
			// Units are compared by object reference, not by equals.
			if (newPinUnit != oldPinUnit) {
				IsUnitChanged = true;
			}
			// A value change counts only if the pin ends up enabled; for example 3 going to -1 on
			// a disabled pin is not counted.
			if (initPinVal != PinPin.getValue()) {
				if (PinPin.getIsEnabled()) {
					IsValChanged = true;
				}
			}
			// Only a change to enabled or to visible counts; a change to disabled or hidden does
			// not.
			if (oldEnabled != PinPin.getIsEnabled()) {
				if (PinPin.getIsEnabled()) {
					IsEnableChanged = true;
				}
			}
			if (oldVisible != PinPin.getIsVisible()) {
				if (PinPin.getIsVisible()) {
					IsVisibleChanged = true;
				}
			}
			if (IsUnitChanged
				|| IsValChanged
				|| IsEnableChanged || IsVisibleChanged) {
				LOG.trace("fieldName Pin initVal " + initPinVal + " newVal " + PinPin.getValue()
						+ " oldEnabled " + oldEnabled + " newEnabled: " + PinPin.getIsEnabled());
				requiresChange = true;
			}
			if (requiresChange) {
				// The key is the LED bean's reference plus "_Pin", so reference "R" gives "R_Pin";
				// with no reference nothing is recorded.
				String beanRefName = ((BAscotBean) bean.getParam("Outputs.WallModuleOccStatusLED")).getBeanRef();
				if (beanRefName != null) {
					beanRefName += "_Pin";
					BModifiedParamsBean modifiedParamsBean =null;
					if(request != null){
						modifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanRefName);
						modifiedParamsBean.addModifiedParam(beanRefName);
					}
				}
				// Without an Outputs bean in the request, the step-modified flag goes on the root
				// bean instead, and an InvalidParamException from that set is ignored.
				if (Outputs == null) {
					if(PinPin.getIsEnabled()) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try {
							bean.setParam("Outputs.isStepModified", isStepModified);
						} catch (InvalidParamException IPE) {
						}
					}
				}
			}
			// Runs in wizard mode whether or not a change was detected.
			validate(bean, warningMap, request);
		}
	}

	private final void onLoadForWizardLoad(BAscotBean bean, boolean wizard, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonInteger PinPin = bean.getParamAsInteger("Outputs.WallModuleOccStatusLED.Pin");
		facets = PinPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		PinPin.setIsEnabled(false);
		PinPin.setIsVisible(false);
	}

	/**
	 * Request-driven check: the pin in ChangedBean replaces the session configuration's pin, the
	 * bean-level validate gives the result, and the parameter is then recorded as modified without
	 * comparing values.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonInteger changedBeanPin = (BHonInteger) request.getBean("ChangedBean");
			deviceConfigBean.setParam("Outputs.WallModuleOccStatusLED.Pin", changedBeanPin);
			boolean result = validate(deviceConfigBean, warningMap, request);
			BAscotBean Outputs = (BAscotBean) request.getBean("Outputs");
			String beanRefName = ((BAscotBean) deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED"))
					.getBeanRef();
			if (beanRefName != null) {
				beanRefName += "_Pin";
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null) {
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   " + beanRefName);
					modifiedParamsBean.addModifiedParam(beanRefName);
				}
			}
			if (Outputs != null) {
				// The response gets the Outputs bean holding a copy of the new pin, so later edits
				// to either object stay separate.
				Outputs.setParam("WallModuleOccStatusLED.Pin", changedBeanPin.newCopy());
				this.getResponse().addBean("Outputs", Outputs);
			}
			return result;
		} catch (LocalizableRuntimeException lrte) {
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(lrte.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errorBean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean, true, warningMap, request);
	}

	/**
	 * As written it accepts any bean and returns true.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean result = true;
		return result;
	}

	/**
	 * Here bean is the Outputs bean, so the pin path is relative to it, while deviceConfigBean
	 * uses the full path.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger PinPin = bean.getParamAsInteger("WallModuleOccStatusLED.Pin");
		if (PinPin.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanForEng = (BAscotBean) deviceConfigBean.newCopy();
			facets = PinPin.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing MIN or MAX facets default to 0; when a non-null unit is set, both are
			// converted to DISPLAY_UNIT using the PRECISION facet, which defaults to 0.
			float min = facets.getf(BFacets.MIN, 0);
			float max = facets.getf(BFacets.MAX, 0);
			if (facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL) {
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), max);
			}
			facets = PinPin.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			BHonInteger deviceConfigPin = (BHonInteger) deviceConfigBean
					.getParam("Outputs.WallModuleOccStatusLED.Pin");
			// Units are compared by reference and values as integers; either difference records
			// the parameter as modified, and a disabled pin is never checked.
			if ((BUnit)deviceConfigPin.getFacets().get("units") != (BUnit)PinPin.getFacets().get("units")
				|| (PinPin.getValue() != deviceConfigPin.getValue())) {
				String beanRefName = ((BAscotBean) deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED"))
						.getBeanRef();
				if (beanRefName != null) {
					beanRefName += "_Pin";
					BModifiedParamsBean modifiedParamsBean =null;
					modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanRefName);
						modifiedParamsBean.addModifiedParam(beanRefName);
					}
				}
			}
		}

	}

	/**
	 * Defaults that hold until a load path reads the pin's facets.
	 */
	private final void initFields() {
		facets=BFacets.DEFAULT;
		oUnit=BUnit.DEFAULT;
		symbol="";
	}

	public PinRules() {
		initFields();
	}
}
