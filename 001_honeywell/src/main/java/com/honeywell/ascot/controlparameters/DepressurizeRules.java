/*
 * Rules for the Depressurize control parameter of a wizard's ControlParameters step. On load the
 * field is forced enabled and visible and its display unit is noted. During a field change, onLoad
 * also copies the field into the request's ControlParameters bean and, when its state changed,
 * records "<beanRef>_Depressurize" in the session's ModifiedParamsInfo. validate() writes the
 * changed bean into the session's device bean and sends failures to the "failure" forward.
 * validateOnUnload checks the value against the min and max facets, converted to the display unit,
 * and throws a localized range error. The fields facets, oUnit and symbol are scratch state that
 * each of these methods overwrites.
 */
package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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

public class DepressurizeRules extends AscotValidator {

	/**
	 * Only forces the field enabled and visible and reads its display unit; no request is
	 * involved, so no change is recorded.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean includeFields = false;
		onLoadForWizardLoad(bean, includeFields, null);

	}

	/**
	 * The before-state of value, unit, enabled and visible is captured first, then the field is
	 * forced enabled and visible. If includeFields is set, a difference from that before-state
	 * marks the parameter as modified.
	 */
	private final void onLoad(BAscotBean paramBean, boolean includeFields, BWarningMap theMap, IUIFwRequest paramRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean ctrlParamsBean = null;
		BHonFloat depressurizeBean = null;
		BHonFloat oldDepressurizeBean = null;
		// Depressurize point of the device bean
		oldDepressurizeBean = paramBean.getParamAsFloat("ControlParameters.Depressurize");
		// Depressurize point of the request's ControlParameters bean, if the request has one
		if (paramRequest != null && paramRequest.getBean("ControlParameters") != null) {
			ctrlParamsBean = (BAscotBean) paramRequest.getBean("ControlParameters");
			depressurizeBean = ctrlParamsBean.getParamAsFloat("Depressurize");
		}

		// When the facets carry a display unit, the shared oUnit and symbol are updated; otherwise
		// they keep the values left by an earlier call or by initFields.
		facets = oldDepressurizeBean.getFacets();
		// code for unit change
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean modify =false;
		boolean fSetForCommonRange = false;
		String beanRef = null;

		BDeviceInfo dInfo = (BDeviceInfo) paramRequest.getSession().getBean("DeviceInfo");

		BUnit oldUnit = (BUnit) oldDepressurizeBean.getFacets().get("units");
		float oldFldValue = 0;
		boolean oldParamEnabled = false;
		boolean oldParamVisible = false;
		oldFldValue = oldDepressurizeBean.getValue();
		oldParamEnabled = oldDepressurizeBean.getIsEnabled();
		// Enable the widget always
		oldDepressurizeBean.setIsEnabled(true);
		oldParamVisible = oldDepressurizeBean.getIsVisible();
		// Make the widget visible always
		oldDepressurizeBean.setIsVisible(true);


		if (paramRequest != null && paramRequest.getBean("ControlParameters") != null) {
			ctrlParamsBean = (BAscotBean) paramRequest.getBean("ControlParameters");
			// The request bean gets a copy carrying the device field's facets and flags. Because
			// fSetForCommonRange is not set to true in this method, the value the request bean had
			// before is then written back onto that copy.
			ctrlParamsBean.setParam("Depressurize", oldDepressurizeBean.newCopy());
			// Keep the value the request's bean had before the copy
			if (fSetForCommonRange == false) {
				((BHonFloat) ctrlParamsBean.getParam("Depressurize")).setValue(depressurizeBean.getValue());
			}
		}

		if (includeFields) {

			// Depressurize
			if (oldUnit != (BUnit) oldDepressurizeBean
					.getFacets().get("units")) {
				modify = true;

			} else if (oldFldValue != oldDepressurizeBean
					.getValue() && oldDepressurizeBean.getIsEnabled()) {
				modify = true;
			} else if (oldParamEnabled != oldDepressurizeBean.getIsEnabled()
					&& oldDepressurizeBean.getIsEnabled()) {
				modify = true;
			} else if (oldParamVisible != oldDepressurizeBean.getIsVisible()
					&& oldDepressurizeBean.getIsVisible()) {
				modify = true;
			}
			if (modify) {
				LOG
						.trace("fieldName Depressurize"
								+ " initVal " + oldFldValue + " newVal "
								+ oldDepressurizeBean.getValue()
								+ " oldEnabled " + oldParamEnabled + " newEnabled: "
								+ oldDepressurizeBean.getIsEnabled());
				String tempBeanRef = ((BAscotBean) paramBean.getParam("ControlParameters")).getBeanRef();
				if (tempBeanRef != null) {
					// The modified-parameter key joins the ControlParameters bean reference and
					// the field name, for example "CP1" becomes "CP1_Depressurize".
					beanRef = tempBeanRef + "_" + "Depressurize";
					BModifiedParamsBean modParamsBean = null;
					if (paramRequest != null) {
						modParamsBean = (BModifiedParamsBean) paramRequest.getSession()
								.getBean("ModifiedParamsInfo");
					}
					if (modParamsBean != null) {
						LOG.trace("bean ref   " + beanRef);
						modParamsBean.addModifiedParam(beanRef);
					}
				}
				// No ControlParameters bean in the request: mark the step as modified
				if (ctrlParamsBean == null) {
					if (oldDepressurizeBean.getIsEnabled()) {
						BHonBoolean ctrlParamInfoModifiedBean = new BHonBoolean();
						ctrlParamInfoModifiedBean.setValue(true);
						try {
							paramBean.setParam("ControlParameters.isStepModified", ctrlParamInfoModifiedBean);
						} catch (InvalidParamException ex) {

						}
					}

				}

			}
			validate(paramBean, theMap, paramRequest);

		}
	}

	/**
	 * Same start as onLoad, but it works only on the device bean and reads no request.
	 */
	private final void onLoadForWizardLoad(BAscotBean paramBean, boolean includeFields, BWarningMap theMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat depressurizeBean = null;
		depressurizeBean = paramBean.getParamAsFloat("ControlParameters.Depressurize");
		facets = depressurizeBean.getFacets();
		// code for unit change
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		depressurizeBean.setIsEnabled(true);
		depressurizeBean.setIsVisible(true);


	}

	/**
	 * Handles a field-change request. The changed bean replaces the device bean's Depressurize,
	 * the three-argument validate is run, and the change is recorded in ModifiedParamsInfo.
	 * Finally the request's ControlParameters bean, if present, is refreshed and added to the
	 * response.
	 */
	public boolean validate()
	{
		boolean validate = false;
		BAscotBean ctrlParamsBean = null;
		String beanRef = null;

		try
		{
			BHonFloat changedBean = null;

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			changedBean = (BHonFloat) request.getBean("ChangedBean");

			deviceBean.setParam("ControlParameters.Depressurize", changedBean);

			// The three-argument validate always returns true, so this method returns false only
			// from its catch blocks.
			validate = this.validate(deviceBean, warningMap, request);

			ctrlParamsBean = (BAscotBean) request.getBean("ControlParameters");

			String tempBeanRef = ((BAscotBean) deviceBean.getParam("ControlParameters")).getBeanRef();
			if (tempBeanRef != null) 
			{
				beanRef = tempBeanRef + "_" + "Depressurize";

				BModifiedParamsBean modParamsBean = null;
				if (request != null) {
					modParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modParamsBean != null) {
					LOG.trace("bean ref   " + beanRef);
					modParamsBean.addModifiedParam(beanRef);
				}
			}


			if (ctrlParamsBean != null)
			{
				ctrlParamsBean.setParam("Depressurize", changedBean.newCopy());
				getResponse().addBean("ControlParameters", ctrlParamsBean);
			}
		}

		catch (LocalizableRuntimeException ex)
		{
			// Forward error page
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);

			getResponse().setForward("failure");
			return false;
		}
		catch (Exception ex)
		{
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}

		return validate;
	}

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warnMap, IUIFwRequest paramRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bean, true, warnMap, paramRequest);

	}

	/**
	 * No rule applies to this field here: every value passes.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warnMap, IUIFwRequest paramRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		return true;
	}

	/**
	 * Checks the range of the current field and records it as modified when it
	 * differs from the device bean.
	 * 
	 * @param session
	 *            :
	 *            session holding the device beans
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean ctrlParamBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BDeviceInfo dInfo = null;
		BHonFloat curFld = null;
		BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
		curFld = ctrlParamBean.getParamAsFloat("Depressurize");
		if (curFld.getIsEnabled()) {
			dInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceBean = (BAscotBean) bean.newCopy();
			facets = curFld.getFacets();
			BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// A missing min or max facet defaults to 0, which makes 0 the only accepted value.
			float minValue = facets.getf("min", 0.0F);
			float maxValue = facets.getf("max", 0.0F);
			BUnit fromUnit = BUnit.NULL;
			BUnit toUnit = BUnit.NULL;

			// The limits are stored in the base unit and converted to the display unit at the
			// facet precision, so they match what the user sees.
			if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
				fromUnit = (BUnit) facets.get("units");
				toUnit = (BUnit) facets.get("DISPLAY_UNIT");
				int precision = facets.geti("precision", 0);
				minValue = (float) UnitsConverterUtility.convertTo(fromUnit, toUnit, precision, minValue);
				maxValue = (float) UnitsConverterUtility.convertTo(fromUnit, toUnit, precision, maxValue);
			}

			facets = curFld.getFacets();
			// code for unit change
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The error arguments are min, max and unit symbol. With precision 0 each limit is
			// truncated to an int, so a min of 0.5 shows as "0". A unit whose symbol reads "null"
			// in any case is sent as an empty string instead.
			if (curFld.getValue() < minValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									oUnit.getSymbol()

							});
				} else {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(), "" });
				}
			}
			// A value above the converted maximum raises the same range message.
			if (curFld.getValue() > maxValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									oUnit.getSymbol()

							});
				} else {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(), "" });
				}
			}

			if (curFld.getValue() < minValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									oUnit.getSymbol()

							});
				} else {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									"" });
				}
			}
			if (curFld.getValue() > maxValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									oUnit.getSymbol()

							});
				} else {
					throw new LocalizableRuntimeException("error", "controlParameters.Depressurize.DataNotWithinRange",
							new Object[] {

							(facets.geti("precision", 0) == 0) ? (new Integer((int) minValue)).toString() : (new Double(
									UnitsConverterUtility.adjustPrecision(
											Double.parseDouble(Float.toString(minValue)),
											facets.geti("precision", 0)))).toString(),
									(facets.geti("precision", 0) == 0) ? (new Integer((int) maxValue)).toString()
											: (new Double(
													UnitsConverterUtility.adjustPrecision(
															Double.parseDouble(Float.toString(maxValue)),
															facets.geti("precision", 0)))).toString(),
									"" });
				}
			}

			/***
			 * Records the parameter as modified when its unit or value differs
			 * from the device bean.
			 */
			BHonFloat temp = (BHonFloat) bean.getParam("ControlParameters.Depressurize");
			// The units are compared as object references, so two separate but equal unit objects
			// would count as a change.
			if ((((BUnit) temp.getFacets().get("units") != (BUnit) curFld.getFacets().get("units"))
					|| (curFld.getValue() != temp.getValue()))) {

				String tempBeanRef = ((BAscotBean) bean.getParam("ControlParameters")).getBeanRef();
				if (tempBeanRef != null) {
					String beanRef = tempBeanRef + "_" + "Depressurize";
					BModifiedParamsBean modParamsBean = null;

					// The key is recorded only when the session holds a ModifiedParamsInfo bean
					// and the ControlParameters bean has a reference.
					modParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modParamsBean != null) {
						LOG.trace("bean ref   " + beanRef);
						modParamsBean.addModifiedParam(beanRef);
					}

				}
			}
		}
	}
	
	/**
	 * Defaults for the shared scratch fields before any load or validate call fills them.
	 */
	private final void initFields()
    {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
    }
	
	/**
	 * Facets of the field most recently read, replaced by each load and by validateOnUnload.
	 */
	BFacets facets;
	/**
	 * Display unit used for the error symbol; it keeps its previous value whenever a field has no
	 * display unit.
	 */
	BUnit oUnit;
	String symbol;

    /**
     * Each new rules object starts from the default facets, the default unit and an empty symbol.
     */
    public DepressurizeRules()
    {
        initFields();
    }

}
