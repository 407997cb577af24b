/*
 * Holds the wizard rules for the reheat motor Pin parameter across four entry points: wizard load,
 * field change, Submit and page unload. Wizard load only hides and disables Pin. Field change also
 * hides and disables it, forces it to -1 when the output assignment is cooling only, and mirrors
 * it into the request's Outputs bean. It then records a detected change in the session's
 * ModifiedParamsInfo bean and runs content validation. Submit writes the request's ChangedBean
 * into the device configuration, and unload compares the page's Pin with the session copy; the
 * facets, oUnit and symbol fields are overwritten by whichever path runs last.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration;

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
	 * Facets of the Pin last read by a load or unload path; not reset between calls.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Dynamic information validator: Driven with session variables. 
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// Passing false for retainValues and no warning map means wizard load neither tracks
		// changes nor validates.
		onLoadForWizardLoad(deviceConfigBean, false, null);

	}

	/**
	 * Dynamic information validator: Driven with session variables. 
	 */
	private final void onLoad(BAscotBean deviceConfigBean,
			boolean retainValues, BWarningMap aWarnMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean outputs = null; 
		BHonInteger origValue = null;   

		// The device configuration is addressed from its root, while the Outputs bean below uses
		// the path relative to Outputs.
		BHonInteger Pin = deviceConfigBean
		.getParamAsInteger("Outputs.ReheatMotorConfiguration.Pin");
		if (request != null
				&& request.getBean("Outputs") != null){

			outputs = (BAscotBean) request.getBean("Outputs");

			// Saved before Outputs is overwritten, so the earlier value can be put back when Pin
			// is not forced.
			origValue = outputs.getParamAsInteger("ReheatMotorConfiguration.Pin");

		}

		facets = Pin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// set when the Pin value is forced, so the original value is not restored
		boolean pinForced = false;

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean hasChanged = false;

		BUnit ouType =  (BUnit)Pin.getFacets().get("units");

		int iniValue = Pin.getValue();

		boolean enabledValue = false;
		boolean visible = false;

		// The prior enabled and visible flags are kept because the change test below compares
		// against them after both are cleared.
		enabledValue = Pin.getIsEnabled();
		visible = Pin.getIsVisible();
		Pin.setIsEnabled(false);
		Pin.setIsVisible(false);

		// If OutputAssignment is cooling only, Pin is set to -1.
		String oaTag = deviceConfigBean
		.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag();
		// The match ignores case. For example, a tag of CoolingOnly sets Pin to -1 and pinForced
		// to true, so the Outputs copy keeps -1 instead of the saved value.
		if(oaTag.equalsIgnoreCase("CoolingOnly")){
			Pin.setValue(-1);
			if(!pinForced)
				pinForced = true;
		}

		if (request != null){
			if(request.getBean("Outputs") != null ){
				outputs = 	(BAscotBean) request.getBean("Outputs");
				// Outputs receives the copy made by newCopy. Unless Pin was forced, that copy's
				// value is then set back to origValue.
				outputs.setParam("ReheatMotorConfiguration.Pin", Pin.newCopy());

				if(!pinForced)
					((BHonInteger) outputs.getParam("ReheatMotorConfiguration.Pin")).setValue(origValue.getValue());

			}
		}


		if (retainValues == true) {

			// Units are compared by reference, and the other three tests count only when Pin ends
			// up enabled or visible. Example: iniValue 3 is forced to -1 while Pin stays disabled
			// and hidden with the same units object, so hasChanged stays false.
			BUnit nuType =  (BUnit)Pin.getFacets().get("units");

			// Process Pin
			if ((!(nuType == ouType))
					|| ((iniValue != Pin.getValue()) && Pin.getIsEnabled())
					|| ((enabledValue != Pin.getIsEnabled()) && Pin.getIsEnabled())
					|| ((visible != Pin.getIsVisible()) && Pin.getIsVisible())){
				LOG.trace("fieldName Pin"
						+ " initVal " + iniValue + " newVal " + Pin.getValue()
						+ " oldEnabled " + enabledValue + " newEnabled: "
						+ Pin.getIsEnabled());

				hasChanged = true;
			}

			if (hasChanged) {
				// The modified-param key is the bean ref plus "_Pin", for example "R1_Pin";
				// nothing is recorded when the ref is null.
				String strBeanRef = ((BAscotBean) deviceConfigBean
						.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
				String strBeanRefAndField = null;
				if (strBeanRef != null) {
					strBeanRefAndField = strBeanRef + "_"
					+ "Pin";
					BModifiedParamsBean sessionparam = null;

					if (request != null)
						sessionparam = (BModifiedParamsBean) request.getSession()
						.getBean("ModifiedParamsInfo");

					if (sessionparam != null) {
						LOG.trace("bean ref   " + strBeanRefAndField);
						sessionparam.addModifiedParam(strBeanRefAndField);
					}
				}
				// The step flag is set only when no Outputs bean came with the request. A missing
				// param (InvalidParamException) is ignored so the load still completes.
				if (outputs == null) {

					if (Pin.getIsEnabled()) {
						BHonBoolean bhb = new BHonBoolean();
						// Always set as true when modified
						bhb.setValue(true);
						try {
							deviceConfigBean.setParam("Outputs.isStepModified",
									bhb);
						} catch (InvalidParamException ipe) {
						}
					}

				}

			}

			// Content validation runs only on the field-change path, after change tracking.
			validate(deviceConfigBean, aWarnMap, request);
		}

		return;
	}

	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean retainValues, BWarningMap aWarnMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		// Pin is hidden and disabled on wizard load

		BHonInteger Pin = deviceConfigBean.getParamAsInteger("Outputs.ReheatMotorConfiguration.Pin");


		facets  = Pin.getFacets();

		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit =  (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}


		Pin.setIsEnabled(false);
		Pin.setIsVisible(false);

	}

	/**
	 * Dynamic information validator: Driven by Submit event on UI. 
	 */
	public boolean validate () 	{

		BAscotBean deviceConfigBean;
		BWarningMap aWarnMap;
		boolean isBind = false;
		final String sBeanDNameDeviceConfigBean = "DeviceConfigBean"; 
		final String sBeanDNameWarningMap = "warningMap"; 
		try {

			// Submit path: the request and session supply all inputs, and failures are reported
			// through the response rather than thrown.
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();


			deviceConfigBean = (BAscotBean) session
			.getBean(sBeanDNameDeviceConfigBean);

			aWarnMap = (BWarningMap) session.getBean(sBeanDNameWarningMap);
			BAscotBean outputsBean = null;

			BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");

			// The submitted Pin replaces the stored one before validation, so the content rules
			// see the new value.
			deviceConfigBean.setParam("Outputs.ReheatMotorConfiguration.Pin", changedBean);

			// This result is what the method returns on success; content validation currently
			// yields true.
			isBind = validate(deviceConfigBean, aWarnMap, request);

			outputsBean = (BAscotBean) request.getBean("Outputs");

			String strBeanRef = ((BAscotBean) deviceConfigBean
					.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
			String strBeanRefAndField;
			// Unlike the load and unload paths, Submit records Pin as modified without comparing
			// old and new values.
			if (strBeanRef != null) {
				strBeanRefAndField = strBeanRef + "_"
				+ "Pin";
				BModifiedParamsBean sessionparam = null;

				if (request != null)
					sessionparam = (BModifiedParamsBean) request.getSession()
					.getBean("ModifiedParamsInfo");

				if (sessionparam != null) {
					LOG.trace("bean ref   " + strBeanRefAndField);
					sessionparam.addModifiedParam(strBeanRefAndField);
				}
			}


			// The Outputs bean is returned to the UI only when the request carried one, holding a
			// copy of the submitted Pin.
			if(outputsBean != null){
				outputsBean.setParam("ReheatMotorConfiguration.Pin", changedBean.newCopy());
				this.getResponse().addBean("Outputs", outputsBean);
			}	
		}		  
		catch (LocalizableRuntimeException le){

			// A localizable error reports its lexicon key as the message, forwards to "failure"
			// and returns false.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			String errorMessage = le.getLexiconKey();
			errorBean.setErrorMessage(errorMessage);

			this.getResponse().addBean("ErrorMessageBean", errorBean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception ex) 
		{
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			// Any other exception is printed and reported by its localized message, with the same
			// "failure" forward.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			String errorMessage = ex.getLocalizedMessage();
			errorBean.setErrorMessage(errorMessage);

			this.getResponse().addBean("ErrorMessageBean", errorBean);
			this.getResponse().setForward("failure");
			return false;	
		}
		return isBind;
	}


	/**
	 * Dynamic information validator: Driven with session variables. 
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		onLoad(deviceConfigBean, true, warningMap, request);
	}
	/**
	 * Content validator. 
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		//All validations must be added in this method, irrespective of whether the validations are wanted for 
		//on load and onChange

		return true;
	}


	/**
	 * Validation rule.
	 */

	@SuppressWarnings("unchecked")
	public void validateOnUnload(IUIFwSession session,
			BAscotBean devicecConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception 	{
		String strBeanRefAndField;
		// Two beans are in play: the session's full device configuration, and the parameter bean
		// whose paths are relative to Outputs.
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger Pin = devicecConfigBean.getParamAsInteger("ReheatMotorConfiguration.Pin");

		// Only an enabled Pin is checked; a hidden or disabled Pin is never marked modified on
		// unload.
		if (Pin.getIsEnabled()) {		
			BDeviceInfo deviceSpecifications = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean actBean = (BAscotBean) deviceConfigBean.newCopy();

			facets  = Pin.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");

			// Both bounds default to 0 when the facets lack them. They are converted from the
			// storage units to DISPLAY_UNIT at the facet precision only when real units are set.
			float minDisplayUnit = facets.getf("min", (float)0);
			float maxDisplayUnit = facets.getf("max", (float)0);
			if (facets.get(BFacets.UNITS) != null
					&& facets.get(BFacets.UNITS) != BUnit.NULL) {
				minDisplayUnit = (float)UnitsConverterUtility
				.convertTo((BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),
						minDisplayUnit);
				maxDisplayUnit = (float)UnitsConverterUtility
				.convertTo((BUnit) facets.get(BFacets.UNITS),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),
						maxDisplayUnit);
			}
			facets  = Pin.getFacets();

			if (facets.get("DISPLAY_UNIT") != null)
			{
				oUnit =  (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}


			BHonInteger devConfigPin = 
				(BHonInteger) deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.Pin");
			BUnit devUnit = null;

			devUnit = (BUnit) devConfigPin.getFacets().get("units");

			// A change is detected if the units object differs by reference or the values differ.
			// For example, page value 2 against stored value 1 adds the "_Pin" key.
			if (((BUnit) Pin.getFacets().get("units")) != devUnit || Pin.getValue() != devConfigPin.getValue()) 		
			{						
				//When the user modifies the param (value or units), it is added to the modified params list.
				strBeanRefAndField = null;
				String strBeanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
				if (strBeanRef != null)
				{
					strBeanRefAndField = strBeanRef + "_"+ "Pin";
					BModifiedParamsBean sessionparam = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

					if (sessionparam != null){
						LOG.trace("bean ref   " + strBeanRefAndField);
						sessionparam.addModifiedParam(strBeanRefAndField);
					}		
				}
			}
		}			
	}

	/**
	 * Method to initialize class-level fields of this class.
	 */
	private final void initFields() {
		// Gives the shared fields non-null defaults until a load or unload path reads Pin's
		// facets.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PinRules() {
		super();
		initFields();
	}
}
