/*
 * Manages the loop 2 Auxiliary Output Minimum Off Time integer parameter of the accessory-loop
 * wizard. The field is enabled only when the auxiliary output assignment is not "Undefined", and
 * it is always made visible. On wizard load, enableDisableWidget calls onLoadForWizardLoad, which
 * only sets these states. On field changes, onLoadDuringFieldChange calls onLoad, which also syncs
 * the request-scoped "AccessoryLoop" copy, records the field in the session's modified-parameter
 * list when its state changed, and then runs the bean-level validate. The no-argument validate
 * handles a UI change request, and validateOnUnload range-checks the value when the page is left.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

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

public class AuxOutputMinimumOffTimeRules extends AscotValidator {

	/**
	 * The facets, oUnit and symbol fields start from the instance initializer and are reassigned
	 * by onLoad, onLoadForWizardLoad and validateOnUnload. When a parameter lacks a DISPLAY_UNIT
	 * facet, oUnit and symbol keep whatever an earlier call left in them.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * <code>enableDisableWidget</code> sets the enabled and visible state of the field.
	 * <p/>
	 * <br>
	 * <b>Field Name:</b> Auxiliary Output Minimum Off Time (AuxOutputMinimumOffTime)
	 * <br>
	 * <b>Parameter Name:</b> AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// It passes no warning map and a false enableDestWidgetOnly, which onLoadForWizardLoad
		// does not read, so this call only sets the enabled and visible flags.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * It recomputes the field state and refreshes the request copy. When duringFieldChange is
	 * true, it also decides whether the field changed, records it as modified, and validates.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean duringFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean copyAccessoryLoopBean = null;
		BHonInteger previousValue = null;
		// Get the Parameter
		BHonInteger changedParam = deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime");
		// The copy bean uses paths relative to the loop ("Loop2..."), not rooted at
		// "AccessoryLoop". Its value is captured here, before the copy is overwritten further
		// down.
		if (request != null && request.getBean("AccessoryLoop") != null) {
			copyAccessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			previousValue = copyAccessoryLoopBean.getParamAsInteger("Loop2.ControlParameters.AuxOutputMinimumOffTime");
		}

		// The display unit is read from the live parameter's facets; if that facet is absent,
		// oUnit and symbol are left unchanged.
		facets = changedParam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// Because this flag is fixed at false, the value reset further down always runs whenever a
		// copy bean exists.
		boolean onLoadForFieldTrigger = false;
		IUIFwSession session = request.getSession();
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

		boolean changed = false;
		// Unit, value, enabled and visible are snapshotted before the flags are rewritten, so the
		// test at 91 can tell what this call altered.
		BUnit init_unitType = (BUnit) changedParam.getFacets().get("units");

		int initVal = changedParam.getValue();
		boolean oldEnabled = changedParam.getIsEnabled();
		boolean oldVisible = changedParam.getIsVisible();

		// The tag is compared ignoring case, so "UNDEFINED" or "undefined" also disables the
		// field. Any other assignment enables it.
		if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
			changedParam.setIsEnabled(false);

		} else {
			changedParam.setIsEnabled(true);
		}

		changedParam.setIsVisible(true);

		if (request != null && request.getBean("AccessoryLoop") != null) {
			copyAccessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

			// The copy receives a fresh copy of the parameter carrying the new enabled and visible
			// flags. Its value is then put back to the one captured earlier, so only the state
			// travels into the copy. For example, with a device value of 30 and a copy value of
			// 20, the copy ends at 20 but is enabled.
			copyAccessoryLoopBean.setParam("Loop2.ControlParameters.AuxOutputMinimumOffTime", changedParam.newCopy());
			if (!onLoadForFieldTrigger) {
				((BHonInteger) copyAccessoryLoopBean.getParam("Loop2.ControlParameters.AuxOutputMinimumOffTime")).setValue(previousValue.getValue());
			}

		}
		if (duringFieldChange) {

			// The field counts as changed when its unit changed, its value changed while enabled,
			// or it just became enabled or visible
			{
				// Example: initVal is 10, the value is still 10, and the field goes from disabled
				// to enabled, so the third clause makes changed true. Going from enabled to
				// disabled alone sets none of the clauses, because the value clause also requires
				// the field to be enabled.
				if (((BUnit) changedParam.getFacets().get("units") != init_unitType) || (initVal != changedParam.getValue() && changedParam.getIsEnabled()) || (oldEnabled != changedParam.getIsEnabled() && changedParam.getIsEnabled()) || (oldVisible != changedParam.getIsVisible() && changedParam.getIsVisible())) {
					changed = true;
					LOG.trace(new StringBuffer("fieldName ").append("AuxOutputMinimumOffTime").append(" initVal ").append(initVal).append(" newVal ").append(changedParam.getValue()).append(" oldEnabled ").append(oldEnabled)
							.append(" newEnabled: ").append(changedParam.getIsEnabled()).toString());
				}
			}

			// Record the parameter as modified
			if (changed) {

				// The modified key is the ControlParameters group's beanRef plus
				// "_AuxOutputMinimumOffTime". Nothing is recorded if the group has no beanRef or
				// the session holds no ModifiedParamsInfo bean.
				String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_AuxOutputMinimumOffTime");
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParams.addModifiedParam(beanRef);
					}
				}

				// "AccessoryLoop.isStepModified" is set to true only when no request copy exists
				// and the field is enabled. A lookup failure on that path is swallowed.
				if (copyAccessoryLoopBean == null && changedParam.getIsEnabled()) {
					BHonBoolean comp = new BHonBoolean();
					comp.setValue(true);
					try {
						deviceConfigBean.setParam("AccessoryLoop" + ".isStepModified", comp);
					}

					catch (InvalidParamException e) {
						// Nothing to do. Parameter should be found.
					}
				}

			}

			// Validation runs on every field-change call, whether or not the field counted as
			// changed.
			validate(deviceConfigBean, warningMap, request);
		}
	}

	/**
	 * <code>onLoadForWizardLoad</code> sets the enabled and visible state of the field on wizard load.
	 * <p/>
	 * <br>
	 * <b>Field Name:</b> Auxiliary Output Minimum Off Time (AuxOutputMinimumOffTime)
	 * <br>
	 * <b>Parameter Name:</b> AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean enableDestWidgetOnly, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// It applies the same enable and visible rule as onLoad, without copy syncing, change
		// tracking or validation.
		BHonInteger changedParam = deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime");

		facets = changedParam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
			changedParam.setIsEnabled(false);

		} else {
			changedParam.setIsEnabled(true);
		}
		changedParam.setIsVisible(true);
	}

	/*
	 * Framework entry point: validates the changed parameter held in the request
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			// The UI's new value arrives as "ChangedBean". It is written into DeviceConfigBean
			// before validation, so the check sees the new value.
			BHonInteger changedParam = (BHonInteger) request.getBean("ChangedBean");
			deviceConfigBean.setParam("AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime", changedParam);

			boolean valid = validate(deviceConfigBean, warningMap, request);

			BAscotBean copyAccessoryLoopbean = (BAscotBean) request.getBean("AccessoryLoop");

			// Here the field is recorded as modified on every call that reaches this point,
			// provided the group has a beanRef and the session holds ModifiedParamsInfo. No
			// before/after comparison is made.
			String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_AuxOutputMinimumOffTime");
				BModifiedParamsBean modifiedParams = null;
				if (request != null) {
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParams.addModifiedParam(beanRef);
				}
			}

			if (copyAccessoryLoopbean != null) {
				// The copy takes a fresh copy of the changed parameter, including its value. It is
				// then put back on the response under the same name, so the next view sees the
				// updated loop bean.
				copyAccessoryLoopbean.setParam("Loop2.ControlParameters.AuxOutputMinimumOffTime", changedParam.newCopy());
				getResponse().addBean("AccessoryLoop", copyAccessoryLoopbean);

			}

			return valid;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errMessageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errMessageBean);
			getResponse().setForward("failure");
			return false;
		}

	}

	/**
	 * This is the public hook that runs onLoad in field-change mode with the caller's request and
	 * warning map.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * This is the bean-level check called by onLoad and by validate(). It accepts every input and
	 * returns true, so validate() reports false only through its exception handlers.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		return true;
	}

	/**
	 * <code>validateOnUnload</code> method is used as a validator at onUnload of page.
	 * 
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		// The bean argument is loop-scoped (paths start at "Loop2"), while DeviceConfigBean is the
		// full configuration. The range check runs only for an enabled field.
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonInteger changedParam = bean.getParamAsInteger("Loop2.ControlParameters.AuxOutputMinimumOffTime");
		if (changedParam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean copyDeviceConfigBean = (BAscotBean) deviceConfigBean.newCopy();

			facets = changedParam.getFacets();
			float minVal = 0.0F;
			float maxVal = 0.0F;
			BEngineeringUnitBean engSymbol = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// Min and max default to 0 when the facets lack them. When a units facet is set and is
			// not BUnit.NULL, they are converted from the storage unit to DISPLAY_UNIT at the
			// precision facet before being compared. With no units facet, bounds 0 and 100 stay as
			// is, and a value of 120 fails the check.
			minVal = facets.getf("min", 0);
			maxVal = facets.getf("max", 0);

			if (facets.get("units") != null && facets.get("units") != (BUnit.NULL)) {
				minVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
				maxVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
			}

			facets = changedParam.getFacets();
			// The display unit is re-read here because the throws below use oUnit's symbol.
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The message arguments are min, max and a unit label. With precision 0 the bounds are
			// cast to int, so 5.9 shows as "5". Otherwise they go through Float.toString before
			// parseDouble, which keeps 0.1F as 0.1 rather than 0.10000000149011612, and are then
			// passed to adjustPrecision. The label is empty when the symbol reads "null" in any
			// case.
			if (changedParam.getValue() < minVal) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), "" });
			}

			// This applies the same message construction when the value exceeds the converted
			// maximum.
			if (changedParam.getValue() > maxVal) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), "" });
			}

			if (changedParam.getValue() < minVal) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), "" });
			}

			if (changedParam.getValue() > maxVal) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.AuxOutputMinimumOffTime.NotWithinRange", new Object[] {
							facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)), facets.geti("precision", 0)))
									.toString(), facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
									facets.geti("precision", 0))).toString(), "" });
			}
			// If unit and value are unchanged, do nothing; otherwise record the parameter as modified
			BHonInteger comp = (BHonInteger) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters.AuxOutputMinimumOffTime");
			// The loop bean's value is compared with DeviceConfigBean's copy, with units compared
			// by reference. If the unit and value match, nothing is recorded. For example, a
			// device value of 30 against a loop value of 45 gets recorded as modified.
			if ((BUnit) comp.getFacets().get("units") == (BUnit) changedParam.getFacets().get("units") && changedParam.getValue() == comp.getValue()) {
				// do nothing
			} else {
				String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_AuxOutputMinimumOffTime");
					BModifiedParamsBean pBean = null;
					pBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (pBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						pBean.addModifiedParam(beanRef);
					}
				}
			}

		}
	}

	// field initializer
	{
		// Instance initializers run before any constructor body, so the three fields are non-null
		// from the start. The symbol stays "" until some DISPLAY_UNIT facet is found.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
