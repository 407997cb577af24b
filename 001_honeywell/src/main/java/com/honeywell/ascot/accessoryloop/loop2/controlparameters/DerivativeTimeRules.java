/*
 * Checks and tracks edits to one integer wizard field, the DerivativeTime value under
 * AccessoryLoop.Loop2.ControlParameters. enableDisableWidget only enables and shows the field.
 * onLoadDuringFieldChange runs onLoad, which enables the field and copies it into the request's
 * AccessoryLoop accept bean when one is present. onLoad then records a change in the session's
 * ModifiedParamsInfo bean and calls the three-argument validate. The no-argument validate takes a
 * ChangedBean from the request, stores it in the session's DeviceConfigBean and mirrors it into
 * the accept bean, while validateOnUnload throws when an enabled field's value lies outside its
 * min and max facets. Each entry point overwrites the shared facets, oUnit and symbol fields, so
 * they hold whatever the last call read.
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

public class DerivativeTimeRules extends AscotValidator {

	/**
	 * Facets of the field last read; every load path and validateOnUnload reassign it before use,
	 * so it carries no data from one call to the next.
	 */
	BFacets facets = BFacets.DEFAULT;

	/**
	 * Display unit taken from the DISPLAY_UNIT facet; when that facet is missing it keeps the
	 * previous call's unit, or BUnit.DEFAULT on a new instance. validateOnUnload takes the error
	 * message's unit symbol from it.
	 */
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	/**
	 * Wizard-load entry point: validateNow is false and there is no warning map, so no change
	 * tracking or validation runs.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigInfo)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigInfo, false, null);

	}


	/**
	 * Shared worker behind onLoadDuringFieldChange. It snapshots the field's units, value, enabled
	 * and visible state before forcing it enabled and visible, so the later comparison can tell
	 * whether loading itself changed the field. With validateNow false only the loading happens.
	 */
	private final void onLoad(BAscotBean deviceConfigInfo, boolean validateNow, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean valHasChanged = false;
		BAscotBean accptBean = null;
		BUnit clonedUnits = null;
		BHonInteger controlParames_accptBean = null;
		BHonInteger controlParames = deviceConfigInfo.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.DerivativeTime");

		// The accepted value is read here, before the copy below replaces the accept bean's entry;
		// after that replacement the old accepted value could no longer be recovered.
		if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
			accptBean = (BAscotBean) request.getBean("AccessoryLoop");
			controlParames_accptBean = accptBean.getParamAsInteger("Loop2.ControlParameters.DerivativeTime");
		}

		//Getting the default units
		facets =controlParames.getFacets();
		// Without a DISPLAY_UNIT facet, oUnit and symbol keep the values left by an earlier call.
		if(facets.get("DISPLAY_UNIT")!= null) {
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		boolean isStepModified = false;

		// Device Information
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		//Debug flags to simulate ERROR checks
		boolean notWithinMinMaxRange = false;
		boolean notCompatibleCapability = false;
		boolean notWithinEnglishMinMaxRange = false;
		// Units come from the "units" facet and are later compared by reference, so a different
		// BUnit instance counts as a change even if it names the same unit.
		BUnit initialUnits = (BUnit)controlParames.getFacets().get("units");
		int initialValue = controlParames.getValue();
		boolean oldEnabled = controlParames.getIsEnabled();
		boolean oldVisibility = controlParames.getIsVisible();
		controlParames.setIsEnabled(true);
		controlParames.setIsVisible(true);
		if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
			accptBean = (BAscotBean) request.getBean("AccessoryLoop");
			// The accept bean receives a fresh copy of the now enabled and visible field. Since
			// isStepModified is still false, the copy's value is then reset to the value accepted
			// before, so only the flags carry over, not the value.
			accptBean.setParam("Loop2.ControlParameters.DerivativeTime", controlParames.newCopy());

			// Keep the previously accepted value in the new copy
			if (isStepModified == false) {
				((BHonInteger) accptBean.getParam("Loop2.ControlParameters.DerivativeTime")).setValue(controlParames_accptBean.getValue());
			}
		}

		if (validateNow) {
			//Mark the field as modified if units, value, enabled state or visibility changed
			BUnit initialUnits1 = (BUnit)controlParames.getFacets().get("units");
			// Between the snapshot and this test, only setIsEnabled and setIsVisible touch the
			// field in this method. For example, a field loaded as disabled has oldEnabled false
			// and is now enabled, so the third clause holds. A field already enabled and visible,
			// with unchanged units and value, gives false. Value changes count only while the
			// field is enabled.
			if ((initialUnits1 != initialUnits) || (initialValue != controlParames.getValue() && controlParames.getIsEnabled())
					|| (oldEnabled != controlParames.getIsEnabled() && controlParames.getIsEnabled()) || (oldVisibility != controlParames.getIsVisible() && controlParames.getIsVisible())) {
				LOG.trace(new StringBuffer("fieldName DerivativeTime").append(" initVal ").append(initialValue).append(" newVal ").append(controlParames.getValue()).append(" oldEnabled ").append(
		        		oldEnabled).append(" newEnabled: ").append(controlParames.getIsEnabled()).toString());
				valHasChanged = true;
			}

			if (valHasChanged) {
				// The modified-parameter key is the ControlParameters bean ref plus
				// "_DerivativeTime", so a bean ref of abc is recorded as abc_DerivativeTime.
				// Nothing is recorded when the bean ref or the ModifiedParamsInfo bean is null.
				String beanRef = ((BAscotBean) deviceConfigInfo.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_DerivativeTime");
					BModifiedParamsBean modifiedInfo = null;
					if(request != null){
						modifiedInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if (modifiedInfo != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedInfo.addModifiedParam(beanRef);
					}
				}

				//Flag the step as modified
				if (accptBean == null ) {

					// Reached only when the request carries no AccessoryLoop accept bean; the step
					// is then flagged modified on the device config itself. A rejected setParam is
					// ignored, so loading still goes on to validate.
					if(controlParames.getIsEnabled()){
						BHonBoolean isStepModified_Boolean = new BHonBoolean();
						isStepModified_Boolean.setValue(true);
						try {
							deviceConfigInfo.setParam("AccessoryLoop.isStepModified",  isStepModified_Boolean);
						} catch (InvalidParamException e) {
						}
					}
				}
			}

			//Run the field validation
			validate(deviceConfigInfo, warningMap, request);
		}
	}

	/**
	 * Lighter load path with no request: it refreshes the display-unit fields and forces the field
	 * enabled and visible, without taking a snapshot or comparing anything.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigInfo, boolean validateNow, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonInteger controlParames = deviceConfigInfo.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.DerivativeTime");

		//Getting the default units
		facets =controlParames.getFacets();
		if(facets.get("DISPLAY_UNIT")!= null){
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		controlParames.setIsEnabled(true);
		controlParames.setIsVisible(true);

	}

	/* (non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#validate()
	 */
	public boolean validate() {
		// Any exception below becomes an error message bean and a "failure" forward, so callers
		// see false rather than an exception.
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession uiSession = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)uiSession.getBean("warningMap");

			// The edited value arrives as the request's ChangedBean and replaces the field in the
			// session's DeviceConfigBean before validation runs on it.
			BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");
			deviceConfigBean.setParam("AccessoryLoop.Loop2.ControlParameters.DerivativeTime", changedBean);

			boolean retValue =  validate(deviceConfigBean, warningMap, request); // Validator in ascot

			BAscotBean acceptBean = (BAscotBean)request.getBean("AccessoryLoop");

			// Unlike onLoad, this marks the field modified without comparing old and new values,
			// on every call that reaches it with a bean ref.
			BAscotBean tempBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters");
			String beanRef = tempBean.getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_DerivativeTime");
				BModifiedParamsBean modifiedInfo = null;

				if(request != null){
					modifiedInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if (modifiedInfo != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedInfo.addModifiedParam(beanRef);
				}
			}
			// The accept bean gets its own copy of the changed value, and it is added to the
			// response only when the request had one.
			if(acceptBean != null){
				acceptBean.setParam("Loop2.ControlParameters.DerivativeTime", changedBean.newCopy());
				getResponse().addBean("AccessoryLoop", acceptBean);
			}

			return retValue;
		} catch (LocalizableRuntimeException e) {
			// Localizable errors pass on their lexicon key as the message rather than rendered
			// text.
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			// Other exceptions report their localized message text.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}


	/**
	 * Reloads the field and validates it during a field change.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigInfo, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// validateNow true makes onLoad run change detection and then the three-argument validate.
		onLoad(deviceConfigInfo, true, warningMap, request);
	}


	/**
	 * Returns true for any input; the range check for this field is done in validateOnUnload.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}

	/**
	 * Runs when leaving the tab and checks only an enabled field. The value in the tab bean must
	 * lie within the min and max facets; otherwise a LocalizableRuntimeException with key
	 * ControlParameters.DerivativeTime.NotWithinRange is thrown, with min, max and unit symbol as
	 * its arguments. Once the value is in range, any difference in value or units from the
	 * session's DeviceConfigBean is recorded as modified.
	 */
	public void validateOnUnload(IUIFwSession uiSession, BAscotBean tab) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
		BHonInteger controlParames = tab.getParamAsInteger("Loop2.ControlParameters.DerivativeTime");

		if(controlParames.getIsEnabled()){
			// Device Information
			BDeviceInfo deviceInfo = (BDeviceInfo)uiSession.getBean("DeviceInfo");
			facets =controlParames.getFacets();
			float minPWMInWholeDegrees = 0.0f;
			float maxPWMInWholeDegrees = 0.0f;

			BEngineeringUnitBean engUnit = (BEngineeringUnitBean) uiSession.getBean("EngineeringUnitBean");

			// Missing min or max facets default to 0.0, so a field without them passes only a
			// value of 0.
			minPWMInWholeDegrees = facets.getf("min", 0.0f);
			maxPWMInWholeDegrees = facets.getf("max", 0.0f);
			// Limits stored in the "units" unit are converted to DISPLAY_UNIT using the precision
			// facet. With no units facet, or BUnit.NULL, they are used as stored.
			if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
				minPWMInWholeDegrees = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minPWMInWholeDegrees);

				maxPWMInWholeDegrees = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxPWMInWholeDegrees);
			}

			//Getting the default units
			facets =controlParames.getFacets();
			if(facets.get("DISPLAY_UNIT")!= null){
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}

			//Check if the value entered is not in range. It should be between Minimum and Maximum
			if ((controlParames.getValue()) < minPWMInWholeDegrees) {
				// A unit whose symbol reads "null", in any letter case, is shown as an empty
				// string in the message instead.
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					// With precision 0, each limit is truncated to a whole number, so a min of 2.7
					// prints as 2. Otherwise the limit passes through Float.toString before
					// widening to double, so 0.1f becomes 0.1 rather than 0.10000000149011612, and
					// adjustPrecision then rounds it. The int value is widened to float for the
					// comparison, so with min 0 and max 100 a value of 120 takes the max branch.
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),""});
				}
			}
			else if ((controlParames.getValue()) > maxPWMInWholeDegrees ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),""});
				}
			}

			if ((controlParames.getValue()) < minPWMInWholeDegrees) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),""});
				}
			}
			else if ((controlParames.getValue()) > maxPWMInWholeDegrees ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error", "ControlParameters.DerivativeTime.NotWithinRange",new Object[]{((facets.geti("precision" ,0))==0)?(new Integer((int)minPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(minPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),((facets.geti("precision" ,0))==0)?(new Integer((int)maxPWMInWholeDegrees)).toString():(new Double(UnitsConverterUtility.adjustPrecision(new Double(Float.toString(maxPWMInWholeDegrees )).doubleValue(), facets.geti("precision" ,0))).toString()),""});
				}
			}

			BHonInteger deviceConfigBean_HonInteger = (BHonInteger) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters.DerivativeTime");
			// Units are compared by reference, as in onLoad. A units or value difference between
			// the tab bean and the stored device config field decides whether the key is added.
			if ( ((BUnit)deviceConfigBean_HonInteger.getFacets().get("units") != (BUnit)controlParames.getFacets().get("units")) ||  (controlParames.getValue() != deviceConfigBean_HonInteger.getValue())){
				String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_DerivativeTime");
					BModifiedParamsBean modifiedInfo = null;
					modifiedInfo = (BModifiedParamsBean)uiSession.getBean("ModifiedParamsInfo");

					if (modifiedInfo != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedInfo.addModifiedParam(beanRef);
					}
				}
			}}
	}

	/**
	 * Resets the shared fields to the same defaults as their initializers.
	 */
	private final void initialize() {
		facets = BFacets.DEFAULT;

		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Standard Constructor.
	 */
	public DerivativeTimeRules() {
		initialize();
	}

}
