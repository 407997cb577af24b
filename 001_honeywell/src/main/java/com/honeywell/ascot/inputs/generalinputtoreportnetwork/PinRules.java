/*
 * Applies the rules for the pin of the general input that reports to the network. Every load path
 * hides and disables the pin, and an undefined input source also forces its value to -1. A field
 * change runs onLoad, which copies the pin into the request's "Inputs" step bean. If the pin's
 * units, value, enabled or visible state changed, onLoad records a modified-parameter reference in
 * the session, and it then calls the three-argument validate. The no-argument validate writes the
 * request's changed bean into the device configuration and reports errors through the response.
 * validateOnUnload compares the step copy with the stored configuration.
 */
package com.honeywell.ascot.inputs.generalinputtoreportnetwork;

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
	 * Each load path and validateOnUnload overwrite facets, oUnit and symbol from the pin's
	 * facets, and init gives them defaults first.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Uses the wizard-load path with no request, so only the pin's enabled and visible flags
	 * change.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigBean, false, null);

	}
	private final void onLoad(BAscotBean deviceConfigBean,
			boolean isRequestPresent, BWarningMap warningMap_p, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean inputs = null;
		BHonInteger inputsPin = null;

		BDeviceInfo deviceInfoBean_p = null;
		// The device configuration holds the pin under an "Inputs." prefix, while the step bean
		// holds it under the name relative to Inputs.
		BHonInteger preInputs_pin = deviceConfigBean.getParamAsInteger("Inputs.GeneralInputToReportNetwork.Pin");
		if(null != request && null != request.getBean("Inputs") )
		{
			inputs =  (BAscotBean) request.getBean("Inputs");
			inputsPin =	  inputs.getParamAsInteger("GeneralInputToReportNetwork.Pin");
		}
		facets = preInputs_pin.getFacets();
		// oUnit and symbol change only when DISPLAY_UNIT is present; otherwise they keep the
		// values from init or from an earlier call.
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}
		boolean isInputSource=false;
		deviceInfoBean_p = ((BDeviceInfo) request.getSession().getBean(
				"DeviceInfo"));
		boolean updateMoadified = false;
		boolean oldEnabled = false;
		boolean isVisible = false;
		BUnit oldSelectedUnit=(BUnit)preInputs_pin.getFacets().get("units");
		int initVal = preInputs_pin.getValue();
		oldEnabled=preInputs_pin.getIsEnabled();
		isVisible=preInputs_pin.getIsVisible();
		// The pin is always hidden and disabled; an undefined input source also sets it to -1
		preInputs_pin.setIsEnabled(false);
		preInputs_pin.setIsVisible(false);

		// The tag is compared ignoring case, so "UNDEFINED" also counts and gives the pin -1.
		if(deviceConfigBean.getParamAsEnum("Inputs.GeneralInputToReportNetwork.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			preInputs_pin.setValue(-1);
			if(isInputSource==false)
				isInputSource=true;				
		}
		if(null != request && null != request.getBean("Inputs") )
		{
			inputs =  (BAscotBean) request.getBean("Inputs");
			// The step bean gets a newCopy of the updated pin, so its flags match the
			// configuration.
			inputs.setParam("GeneralInputToReportNetwork.Pin", preInputs_pin.newCopy());
			// Keep the previous pin value of the step context unless the input source is undefined
			if(isInputSource==false)
				((BHonInteger)inputs.getParam("GeneralInputToReportNetwork.Pin")).setValue(inputsPin.getValue());
		}

		if (isRequestPresent==true) {

			// Because && binds tighter than ||, a new value counts only while the pin is enabled.
			// A change to the enabled flag counts only when it became enabled, and a change to the
			// visible flag only when it became visible. Units are compared by reference. For
			// example, a value going from 3 to -1 while the pin stays disabled does not mark it
			// modified.
			if (oldSelectedUnit != (BUnit)preInputs_pin.getFacets().get(
					"units") || initVal != preInputs_pin.getValue() && preInputs_pin.getIsEnabled()==true || oldEnabled!=preInputs_pin.getIsEnabled()&& preInputs_pin.getIsEnabled()==true || isVisible!=preInputs_pin.getIsVisible()&& preInputs_pin.getIsVisible()==true) {
				LOG.trace("fieldName "+"GeneralInputToReportNetwork.Pin"+" initVal "+initVal+ " newVal "+preInputs_pin.getValue() + " oldEnabled " +oldEnabled +" newEnabled: "+preInputs_pin.getIsEnabled());
				updateMoadified = true;
			}

			if (updateMoadified)
			{

				// The modified reference is the Inputs bean reference plus
				// "_GeneralInputToReportNetwork.Pin", for example
				// "ref1_GeneralInputToReportNetwork.Pin".
				String reference = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
				String beanref=null;
				if(reference!=null)
				{
					beanref=reference.concat("_"+"GeneralInputToReportNetwork.Pin");
					BModifiedParamsBean modifiedParamsBean = null;
					if(request!=null)	
						modifiedParamsBean =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");							
					if(modifiedParamsBean!=null)
					{
						LOG.trace("bean ref   "+beanref);
						modifiedParamsBean.addModifiedParam(beanref);
					}
				}


				// With no step bean in the request, the step is flagged as modified only if the
				// pin is enabled. An InvalidParamException from setting the flag is swallowed, so
				// it does not stop the validation below.
				if (null == inputs)
				{
					if (preInputs_pin.getIsEnabled())
					{
						BHonBoolean currStepModified = new BHonBoolean();
						currStepModified.setValue(true);
						try {
							deviceConfigBean.setParam("Inputs.isStepModified", currStepModified);
						} catch (InvalidParamException e) {
						}
					}
				}

			}
			// Validation runs on every field change, whether or not anything was marked modified.
			validate(deviceConfigBean, warningMap_p, request);
		}

	}

	/**
	 * Used at wizard load, where there is no request. It reads the display unit and clears the
	 * flags but leaves the value alone.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,
			boolean isRequestPresent, BWarningMap warningMap_p)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonInteger portPin_p = deviceConfigBean.getParamAsInteger("Inputs.GeneralInputToReportNetwork.Pin");
		facets = portPin_p.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		// The pin is always hidden and disabled
		portPin_p.setIsEnabled(false);

		portPin_p.setIsVisible(false);
	}
	/**
	 * Handles a change to the pin field. The changed bean is stored before validation, so
	 * validation sees the new value. The modified reference is recorded without comparing against
	 * the old value.
	 */
	public boolean validate()  {

		try {
			IUIFwRequest request=getRequest();
			IUIFwSession session= request.getSession();

			BAscotBean deviceConfigBean= (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap_p = (BWarningMap)session.getBean("warningMap");
			BHonInteger PinsObj = (BHonInteger)request.getBean("ChangedBean");

			deviceConfigBean.setParam("Inputs.GeneralInputToReportNetwork.Pin", PinsObj);
			boolean isValid = validate(deviceConfigBean, warningMap_p, request);

			// The step bean is fetched after validation and, when present, receives a copy of the
			// changed pin and is sent back in the response.
			BAscotBean inputs =  (BAscotBean) request.getBean("Inputs");

			String reference = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
			String beanref=null;
			if(reference!=null)
			{
				beanref=reference.concat("_"+"GeneralInputToReportNetwork.Pin");
				BModifiedParamsBean modifiedParamsBean = null;
				if(request!=null)	
					modifiedParamsBean =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");							
				if(modifiedParamsBean!=null)
				{
					LOG.trace("bean ref   "+beanref);
					modifiedParamsBean.addModifiedParam(beanref);
				}
			}


			if(null !=inputs )
			{
				inputs.setParam("GeneralInputToReportNetwork.Pin", PinsObj.newCopy());
				getResponse().addBean("Inputs", inputs);
			}
			return isValid;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
			wzMessageBean.setMessageType(BMessageType.error);
			wzMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",wzMessageBean);
			getResponse().setForward("failure");

			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
			wzMessageBean.setMessageType(BMessageType.error);
			wzMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",wzMessageBean);  
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap_p, IUIFwRequest request_p)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warningMap_p, request_p);
	}
	
	/**
	 * Returns true for any input, so callers only see a failure when an exception is thrown.
	 */
	public boolean validate(BAscotBean bean,
			BWarningMap warningMap, IUIFwRequest request_p)
	throws LocalizableRuntimeException, InvalidParamException, Exception {

		boolean isValid = true;

		return isValid;
	}
	
	/**
	 * Runs when the step is left, and only if the pin in the step copy is enabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean newConfigurationBeanCopy_p) throws LocalizableRuntimeException, InvalidParamException,Exception {
		BAscotBean deviceConfigBean =  (BAscotBean)session.getBean("DeviceConfigBean");
		BHonInteger currentPin = newConfigurationBeanCopy_p.getParamAsInteger("GeneralInputToReportNetwork.Pin");
		if(currentPin.getIsEnabled()){
			BDeviceInfo deviceInfoBean_p = null;
			deviceInfoBean_p = ((BDeviceInfo) session.getBean(
					"DeviceInfo"));
			BAscotBean preDeviceConfigObj = (BAscotBean) deviceConfigBean
			.newCopy();


			facets = currentPin.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Min and max default to 0 when the facets lack them. They are converted to the
			// display unit, at the facet precision, only when units is set and is not BUnit.NULL.
			float minVal = facets.getf("min", 0);
			float maxVal = facets.getf("max", 0);
			float dispMinVal;float dispMaxVal;
			if(facets.get("units")!=null&&facets.get("units")!=BUnit.NULL)
			{
				dispMinVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
				dispMaxVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
			}
			facets = currentPin.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null)
			{ 
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");

				symbol=oUnit.getUnitName();
			}

			BHonInteger currentPinBkp =	  (BHonInteger)deviceConfigBean.getParam("Inputs.GeneralInputToReportNetwork.Pin");	
			// The pin is recorded as modified if its units object differs from the stored pin's or
			// its value differs. For example, a stored value of 2 and a step value of 5 adds the
			// reference.
			if ((BUnit)currentPinBkp.getFacets().get("units") != (BUnit)currentPin.getFacets().get("units") || currentPin.getValue() != currentPinBkp.getValue())
			{

				String reference = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
				String beanref=null;
				if(reference!=null)
				{
					beanref=reference.concat("_"+"GeneralInputToReportNetwork.Pin");
					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean =  (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");							
					if(modifiedParamsBean!=null)
					{
						LOG.trace("bean ref   "+beanref);
						modifiedParamsBean.addModifiedParam(beanref);
					}
				}
			}
		}
	}

	/**
	 * Sets defaults so symbol is an empty string, not null, before any load reads a display unit.
	 */
	private final void init() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PinRules() {
		init();
	}
}
