/*
 * Applies the rules for the Occupied set point of the second accessory loop in a configuration
 * wizard: it prepares the field when a page loads, reacts to field changes, accepts a submitted
 * value and range-checks the value when the page is left. On a field change, onLoad enables and
 * shows the parameter, sets its units facet to the main sensor's native unit and its display unit
 * to one matching the session's engineering conversion type, then copies it into the request's
 * AccessoryLoop bean. onLoad on a detected change, validate, and validateOnUnload on a differing
 * value each record the set point bean reference plus "_Occupied" in the session's
 * ModifiedParamsInfo bean. The facets, oUnit and symbol fields are scratch state shared by all
 * methods, overwritten by whichever method runs and reset by the constructor.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * Request, response and LOG come from AscotValidator; this class reads the request and session
 * beans and writes error and AccessoryLoop beans to the response.
 */
public class OccupiedRules extends com.honeywell.ascot.validator.AscotValidator {


	/**
	 * Rewritten by each method from the Occupied parameter before it is read, so its content
	 * depends on the last method called.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Wizard-load path: it only caches the display unit and forces the field enabled and visible,
	 * with no unit rebinding, change tracking or validation.
	 */
	public void enableDisableWidget(BAscotBean wzBeanP)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(wzBeanP, false, null);

	}

	/**
	 * Field-change path; it also rebinds units, mirrors the parameter into the request's
	 * AccessoryLoop bean and, when forchanges is true, detects and records a change before calling
	 * the three-argument validate.
	 */
	private final void onLoad(BAscotBean wzBeanP, boolean forchanges, BWarningMap warnMap,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		BAscotBean accessoryLoop1 = null;

		boolean shouldSet = false;
		BHonFloat modifiedParam = null;
		// The wizard bean is addressed by the full path from AccessoryLoop down, while the
		// request's AccessoryLoop bean uses the path relative to it.
		BHonFloat Occupied = wzBeanP.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.Occupied");
		// The value held in the request's AccessoryLoop bean is read here, before the copy later
		// in this method overwrites that parameter, so it can be written back afterwards.
		if (request != null) {
			if (((BAscotBean) request.getBean("AccessoryLoop")) != null) {
				accessoryLoop1 = (BAscotBean) request.getBean("AccessoryLoop");
				modifiedParam = accessoryLoop1.getParamAsFloat("Loop2.SetPoints.Occupied");
			}
		}
		facets = Occupied.getFacets();
        if ( (facets.get("DISPLAY_UNIT") ) != null ){
        	oUnit = ((BUnit)facets.get("DISPLAY_UNIT"));
        	symbol = oUnit.getUnitName();
        }

		// The session must hold a DeviceInfo bean, which is needed to resolve the main sensor's
		// native unit.
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		// Compare initial value of "Occupied" with its new value to check if
		// it has changed.
		boolean changed = false;

		// The units, value and enabled and visible flags are captured before any change so the
		// comparison under forchanges can tell what this call altered.
		BUnit oneUnit = (BUnit) Occupied.getFacets().get("units");
		float initVal = Occupied.getValue();
		boolean oldEnabled = Occupied.getIsEnabled();
		boolean oldVisible = Occupied.getIsVisible();

		// Because both flags are forced true here, a field that was disabled or hidden before this
		// call always counts as changed below.
		Occupied.setIsEnabled(true);
		Occupied.setIsVisible(true);
		BUnit deviceUomName = BUnit.DEFAULT;
		// The units follow whatever unit the Loop2 main sensor input reports for this device, and
		// BUnit.DEFAULT stands in when it reports none.
		deviceUomName = ((BInputBean)wzBeanP.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo);
		if(deviceUomName == null)
			deviceUomName = BUnit.DEFAULT;
		
		// Merging a one-entry facet set over the existing facets replaces only the units entry and
		// keeps min, max, precision and the rest.
		facets = BFacets.make(facets, BFacets.make("units",deviceUomName));
		Occupied.setFacets(facets);
		
		BEngineeringUnitBean engBean = (BEngineeringUnitBean) request.getSession()
				.getBean("EngineeringUnitBean");

		// A real unit gets a display unit picked for the session's conversion type; a missing or
		// NULL unit gets BUnit.NULL as its display unit, so DISPLAY_UNIT is always present after
		// this step.
		BUnit oneUnit2 = (BUnit) facets.get("units");
		if (oneUnit2 != null ) {
			if (!oneUnit2.equals(BUnit.NULL)) {
				BUnit oDisplayUnit =UnitsConverterUtility.getDisplayUnit(oneUnit2, engBean.getUnitConversionType());
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",oDisplayUnit));
			} else {
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",BUnit.NULL));
			}
		} else
		{
			facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",BUnit.NULL));
		}
		Occupied.setFacets(facets);

		if (request != null) {
			if (((BAscotBean) request.getBean("AccessoryLoop")) != null) {
				accessoryLoop1 = (BAscotBean) request.getBean("AccessoryLoop");
				// The request's AccessoryLoop bean gets a fresh copy carrying the new facets and
				// flags.
				accessoryLoop1.setParam("Loop2.SetPoints.Occupied",
						Occupied.newCopy());

				// shouldSet is never set true, so the copied parameter's value is always replaced
				// by the value read from the request at the start, keeping the new facets and the
				// earlier value.
				if(!shouldSet){
					((BHonFloat) accessoryLoop1
							.getParam("Loop2.SetPoints.Occupied")).setValue(modifiedParam.getValue());
				}
			}
		}

		if (forchanges) {
				// The units test compares object references, not equality. Example: oldEnabled
				// false and now true gives changed even when the value and unit are the same.
				if ((BUnit) Occupied.getFacets().get("units") != oneUnit
						|| (initVal != Occupied.getValue()
								&& Occupied.getIsEnabled())
						|| (oldEnabled != Occupied.getIsEnabled() && Occupied
								.getIsEnabled())
						|| (oldVisible != Occupied.getIsVisible() && Occupied
								.getIsVisible())) {

					AscotValidator.LOG
							.trace(new StringBuffer()
									.append("fieldName ").append("Occupied")
									.append(" initVal ").append(initVal)
									.append(" newVal ")
									.append(Occupied.getValue())
									.append(" oldEnabled ").append(oldEnabled)
									.append(" newEnabled: ")
									.append(Occupied.getIsEnabled())
									.toString());
					changed = true;
				}
			
			if (changed) {
				// With a bean reference of "SP", the name recorded as modified is "SP_Occupied".
				String setPointBean = ((BAscotBean)wzBeanP.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();
				if(setPointBean != null)
				{
					setPointBean = setPointBean + "_Occupied";
					BModifiedParamsBean modifiedParamsBeans = null;
					  if(request != null)
					  {
					   modifiedParamsBeans = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					  }
					  if(modifiedParamsBeans != null)
					  {
					   AscotValidator.LOG.trace(new StringBuffer()
						.append("bean ref   ").append(setPointBean).toString());
					   modifiedParamsBeans.addModifiedParam(setPointBean);
					  }
				}
				// The step is flagged as modified only when the request carries no AccessoryLoop
				// bean and the field is enabled.
				if (accessoryLoop1 == null) {
					if (Occupied.getIsEnabled()) {

						BHonBoolean isStepObjectModified = new BHonBoolean();
						isStepObjectModified.setValue(true);
						try {
							wzBeanP.setParam("AccessoryLoop.isStepModified",
									isStepObjectModified);
						} catch (InvalidParamException e) {
						}

					}
				}

			}
			// Reached whenever forchanges is true, whether or not a change was found.
			validate(wzBeanP, warnMap,request);
		}
	}
	
	/**
	 * Lightweight variant of onLoad used at wizard load; it takes no request and so touches no
	 * session or response beans.
	 */
	private final void onLoadForWizardLoad(BAscotBean wzBeanP, boolean forchanges, BWarningMap warnMap)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		BHonFloat Occupied = wzBeanP.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.Occupied");
		facets = Occupied.getFacets();
		if ((facets.get("DISPLAY_UNIT")) != null) {
			oUnit = ((BUnit) facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}

		Occupied.setIsEnabled(true);
		Occupied.setIsVisible(true);
	}
	

	/**
	 * Handles a submitted value: it stores the request's ChangedBean into the session's
	 * DeviceConfigBean, runs the three-argument validate, marks the set point modified whenever
	 * the bean has a reference, and returns the edited AccessoryLoop bean in the response.
	 */
	public boolean validate() {
		try {
			boolean isSucessful = false;
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warnMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
			// The submitted bean itself, not a copy, is stored in the device configuration, while
			// the AccessoryLoop bean below gets a copy.
			deviceConfigBean.setParam(
					"AccessoryLoop.Loop2.SetPoints.Occupied", changedBean);
			isSucessful = validate(deviceConfigBean, warnMap,request);
			BAscotBean accessoryLoop1 = (BAscotBean) request.getBean("AccessoryLoop");
			String setPointBean = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();
			if(setPointBean != null)
			{
				setPointBean = setPointBean + "_Occupied";
				BModifiedParamsBean modifiedParamsBeans = null;
				if(request != null)
				{
					modifiedParamsBeans = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBeans != null)
				{
					AscotValidator.LOG.trace(new StringBuffer()
							.append("bean ref   ").append(setPointBean).toString());
					modifiedParamsBeans.addModifiedParam(setPointBean);
				}
			}
			// The AccessoryLoop bean is optional; when present it is updated and sent back so the
			// client sees the submitted value.
			if(accessoryLoop1 != null)
			{
				accessoryLoop1.setParam("Loop2.SetPoints.Occupied",changedBean.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryLoop1);
			}
			return isSucessful;
		}
		

		catch (LocalizableRuntimeException re) {

			// Localized failures are reported by their lexicon key and forward the response to
			// "failure", returning false.
			BAxWzMessageBean errMsg = new BAxWzMessageBean();
			errMsg.setMessageType(BMessageType.error);
			errMsg.setErrorMessage(re.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errMsg);
			getResponse().setForward("failure");
			return false;

		} catch (Exception e) {
			// Any other failure is reported by its localized message text and also forwards to
			// "failure"; the method then returns false.
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errMsg = new BAxWzMessageBean();
			errMsg.setMessageType(BMessageType.error);
			errMsg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errMsg);
			getResponse().setForward("failure");
		}
		return false;

	}

	/**
	 * Entry point for field changes; it runs onLoad with change tracking on.
	 */
	public void onLoadDuringFieldChange(BAscotBean wzBeanP,
			BWarningMap warnMap,IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		onLoad(wzBeanP, true, warnMap,request);
	}

	
/**
 * Always returns true; it checks nothing, so validate succeeds unless an exception is thrown.
 */
public boolean validate(BAscotBean wzBeanP, BWarningMap warnMap,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		return true;

	}

	/**
	 * Runs when the page is left: for an enabled field it throws a localized range error when the
	 * value lies outside the min and max facets, and otherwise records the set point as modified
	 * if its unit or value differs from the device configuration.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean wzBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean deviceConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");

		// wzBean here is addressed relative to AccessoryLoop, unlike the full path used on
		// DeviceConfigBean.
		BHonFloat Occupied = wzBean.getParamAsFloat("Loop2.SetPoints.Occupied");

		// A disabled field skips every check and change record.
		if(Occupied.getIsEnabled())
		{	BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");		
		BAscotBean modifiedDeviceBean = (BAscotBean) deviceConfigBean.newCopy();

		facets = Occupied.getFacets();
		BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		
		// Min/Max ranges for Occupied set point.
		float minRangeOccupied = facets.getf("min", 0);
		
		// A missing min or max facet reads as 0, so with no max facet any positive value fails the
		// upper check.
		float maxRangeOccupied = facets.getf("max", 0);
		
		facets = Occupied.getFacets();
		if ((facets.get("DISPLAY_UNIT")) != null) {
			oUnit = ((BUnit) facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
	
		
		// Message arguments are min, max and unit symbol. With precision 0, a min of 15.7 is shown
		// as "15" through the int cast; with a nonzero precision the float goes through
		// Float.toString into adjustPrecision instead.
		if (Occupied.getValue() < minRangeOccupied){
			// A unit whose symbol is the text "null" in any case is shown with an empty symbol
			// argument.
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),""});
			}
		}else if (Occupied.getValue() > maxRangeOccupied){
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),""});
			}
		}
		
		
		
		if (Occupied.getValue() < minRangeOccupied){
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),""});
			}
		}else if (Occupied.getValue() > maxRangeOccupied){
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.Occupied.NotWithinRange",new java.lang.Object[]{(facets.geti("precision",0) == 0 ? new Integer((int)minRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minRangeOccupied)),facets.geti("precision",0))).toString()),(facets.geti("precision",0) == 0 ? new Integer((int)maxRangeOccupied).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxRangeOccupied)),facets.geti("precision",0))).toString()),""});
			}
		}

		BHonFloat Occupied1 = (BHonFloat)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints.Occupied");
			{
				// The change is recorded unless both the units facets are the same object and the
				// values are equal, so a different unit object counts as changed even with an
				// equal value.
				if (!(((BUnit) Occupied1.getFacets()
						.get("units") == (BUnit) Occupied.getFacets()
						.get("units")) && ((Occupied
						.getValue() == Occupied1.getValue())))) {

				String setPointBean = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();
				if(setPointBean != null)
				{
					setPointBean = setPointBean + "_Occupied";
					BModifiedParamsBean modifiedParamsBeans = null;
					  if(session != null)
					  {
					   modifiedParamsBeans = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					  }
					  if(modifiedParamsBeans != null)
					  {
					   AscotValidator.LOG.trace(new StringBuffer()
						.append("bean ref   ").append(setPointBean).toString());
					   modifiedParamsBeans.addModifiedParam(setPointBean);
					  }
				}
				}
			}
		

		}
	}

	/**
	 * Resets the shared scratch fields to neutral defaults.
	 */
	private final void initDefaults() {

				facets = BFacets.DEFAULT;
				oUnit = BUnit.DEFAULT;
				symbol = "";
	}

	/**
	 * The constructor starts every instance from the defaults, so no shared field is null before a
	 * method first sets it.
	 */
	public OccupiedRules() {
		initDefaults();
	}
}
