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

/**
 * Rules for the Window control parameter.
 */
public class WindowRules extends AscotValidator {
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/** <code>WindowRules</code>  Constructor
	 * 
	 */
	
	public WindowRules()
	{
		initDefaults();
	}
	/**
	 * <code>enableDisableWidget</code> Calculates the enable/disable state of 
	 * this widget
	 * @param startBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean startBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// No request or warning map is passed, so only the enabled and visible state is
		// recalculated. Nothing is copied or registered as modified.
		onLoadForWizardLoad(startBean, false, null);
	}
	
	/** 
	 *<p><code>onLoad()</code> Method is to calculate the isEnabled and isVisible 
	 *of a control parameter before loading it.</p>
	 *@param startBean bean which is passed onto the request when this method is called
	 *@param isOnFieldChange This will be true if this method is called from onLoadDuringFieldChange()
	 *@param warningMap the warning map with warnings for previously changed params
	 *@param request The request which is passed when the method is called
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean startBean, boolean isOnFieldChange,
			BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean controlParamBean = null;
		BHonFloat cpCopyHonFloat = null;
		
		BHonFloat honFloat = startBean.getParamAsFloat("ControlParameters.Window");
		if (request != null && request.getBean("ControlParameters") != null) {
			controlParamBean = (BAscotBean) request.getBean("ControlParameters");			
			// The earlier Window value from the ControlParameters bean is captured here, before
			// the copy below replaces it. Line 118 depends on it to restore that value.
			cpCopyHonFloat = controlParamBean.getParamAsFloat("Window");
		}

		BUnit unit;
		// facets, oUnit and symbol are instance fields shared by all the methods. Each entry point
		// refreshes them before use.
		facets = honFloat.getFacets();
		/** to resolve the display unit problem */
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}	

		boolean isParamListRequired = false;

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession()
		.getBean("DeviceInfo");

		boolean valuesCheckRequired = false;

		// The unit, value and enabled and visible state are recorded before they change, so the
		// change test below compares before and after.
		unit = (BUnit) honFloat.getFacets().get("units");
		float initVal = honFloat.getValue();
		boolean oldEnabled = honFloat.getIsEnabled();
		boolean oldVisible = honFloat.getIsVisible();

		String flowType = startBean
				.getParamAsEnum("Configuration.FlowType").getValue()
				.getTag();


		// Window is disabled for the FlowTracking flow type
		if (flowType
				.equalsIgnoreCase("FlowTracking")) {
			honFloat.setIsEnabled(false);
		} else {
			honFloat.setIsEnabled(true);
		}

		honFloat.setIsVisible(true);


		// copying onto the ControlParam bean, keeping its previous value
		if (request != null && request.getBean("ControlParameters") != null) {
			controlParamBean = (BAscotBean) request.getBean("ControlParameters");

			controlParamBean.setParam("Window", honFloat
					.newCopy());

			// valuesCheckRequired is always false at this point. The copied bean therefore takes
			// its enabled and visible state from honFloat but keeps its own earlier value.
			if (!valuesCheckRequired) {
				((BHonFloat) controlParamBean.getParam("Window"))
				.setValue(cpCopyHonFloat.getValue());
			}
		}

		if (isOnFieldChange) {
			BUnit newUnit;
			float newVal;
			boolean newEnabled;
			boolean newVisible;

			newUnit = (BUnit) honFloat.getFacets().get("units");

			newVal = honFloat.getValue();
			newEnabled = honFloat.getIsEnabled();
			newVisible = honFloat.getIsVisible();

			// if there is a change, then make the step list editable on the
			// summary page
			isParamListRequired = ((newUnit != unit)
					|| (initVal != newVal && newEnabled)
					|| (oldEnabled != newEnabled && newEnabled) || (oldVisible != newVisible
							&& newVisible));

			if (isParamListRequired) {
				LOG.trace("fieldName " + "Window"
						+ " initVal " + initVal + " newVal "
						+ honFloat.getValue() + " oldEnabled "
						+ oldEnabled + " newEnabled: "
						+ honFloat.getIsEnabled());

				// registering the parameter as modified
				String paramListName = ((BAscotBean) startBean
						.getParam("ControlParameters")).getBeanRef();
				if (paramListName != null) {

					// The modified-parameter key is the bean reference plus "_Window", for example
					// "CP1" becomes "CP1_Window". The same key form is built in validate() and
					// validateOnUnload(), and they must stay in step.
					String newBeanReference = paramListName
					.concat("_Window");

					BModifiedParamsBean modParamBean = null;
					if (request != null){
						modParamBean =  (BModifiedParamsBean) request.getSession()
						.getBean("ModifiedParamsInfo");
					}

					if (modParamBean != null) {
						LOG.trace("bean ref   "
								+ newBeanReference);
						modParamBean
						.addModifiedParam(newBeanReference);

					}
				}

				//	if the paramBean is null it indicates the invalid value case.
				if ( controlParamBean == null && honFloat.getIsEnabled()) {
					//we need to set the isStepListModified to true
					BHonBoolean tempBoolean = new BHonBoolean();
					tempBoolean.setValue(true);
					try {
						// An InvalidParamException here is swallowed, so setting the flag is best
						// effort and never stops the load.
						startBean.setParam("ControlParameters.isStepModified", tempBoolean);
					} catch (InvalidParamException ipe){
						//not throwing any exception
					}

				}

			}

			// Validation runs on every field change, whether or not anything was registered as
			// modified.
			validate(startBean, warningMap, request);
		}

	}

	/** 
	 *<p><code>onLoadForWizardLoad</code>
	 *This method is to calculate whether the widget is enabled or not.
	 *
	 *@param startBean- AscotBean bean which will be passed as request.getInputBean()
	 *@param isOnFieldChange- if the method is called due to field change
	 *@param warningMap- warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	private final void onLoadForWizardLoad(BAscotBean startBean, boolean isOnFieldChange,
			BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonFloat honFloat = startBean.getParamAsFloat("ControlParameters.Window");
		// Same display-unit refresh as onLoad, so later messages use this parameter's unit.
		facets = honFloat.getFacets();
		/** to resolve the display unit problem */
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}	
		// Window is disabled for the FlowTracking flow type
		String flowType = startBean
				.getParamAsEnum("Configuration.FlowType").getValue()
				.getTag();
		
		if (flowType
				.equalsIgnoreCase("FlowTracking")) {
			honFloat.setIsEnabled(false);
		} else {
			honFloat.setIsEnabled(true);
		}
		honFloat.setIsVisible(true);
	}
	/**
	 * This is the primary validate() method.
	 * It gets the request and inputs and then calls the 
	 * parameter validation. 
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean inBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat controlParamFloat = (BHonFloat) request.getBean("ChangedBean");

			// The changed value is placed into the device configuration before validating, so
			// validation sees the new value and not the stored one.
			inBean.setParam("ControlParameters.Window", controlParamFloat);
			boolean valid = validate(inBean, warningMap, request);
			
			// This is fetched after validation, so anything validation put on the request is
			// picked up.
			BAscotBean controlParamBean = (BAscotBean) request.getBean("ControlParameters");
			String beanRef = null;

			BAscotBean paramBean = (BAscotBean)inBean.getParam("ControlParameters");
			beanRef = paramBean.getBeanRef();

			// registering the parameter as modified
			if (beanRef != null) {
				String newBeanReference = beanRef
				.concat("_Window");

				BModifiedParamsBean modParamBean = null;
				if (request != null){
					modParamBean =  (BModifiedParamsBean) request.getSession()
					.getBean("ModifiedParamsInfo");
				}

				if (modParamBean != null) {
					LOG.trace("bean ref   "
							+ newBeanReference);
					modParamBean
					.addModifiedParam(newBeanReference);
				}

			}
			// write the changed value back to the ControlParameters bean
			if (controlParamBean != null) {
				controlParamBean.setParam("Window",  controlParamFloat.newCopy());
				getResponse().addBean("ControlParameters", controlParamBean);
			}
			return valid;
		} 
		catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage((e.getLexiconKey()));
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		} 
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean startBean,BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		//	call to onLoad with isOnChangeField flag as true.
		onLoad(startBean, true, warningMap, request);
	}

	/* (non-Javadoc)
	 * Validations to be done for this parameter. 
	 */
	public boolean validate(BAscotBean inBean, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		//No validations for this parameter.
		return true;
	}

	/** <code>validateOnUnload</code> Checks the Window value against its range
	 * and against the Maximum parameter, and registers it as modified when changed.
	 * @param session the session of the page.
	 * @param startBean the bean holding the control parameters.
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean startBean)
	throws LocalizableRuntimeException,InvalidParamException,Exception{

		BAscotBean paramBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat honFloat =  startBean.getParamAsFloat("Window");
		boolean isEnabled = honFloat.getIsEnabled();
		// A disabled Window skips the range checks, the Maximum check and modification
		// registration entirely.
		if (isEnabled == false)
			return;
		BDeviceInfo deviceInfo = (BDeviceInfo) session
		.getBean("DeviceInfo");
		BAscotBean cpBean = (BAscotBean) paramBean.newCopy();
		float min = 0.0f;
		float max = 0.0f;

		/*-------------------Value Checking Logic-----------------------------*/
		facets = honFloat.getFacets();
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
		.getBean("EngineeringUnitBean");

		// A missing "min" or "max" facet reads as 0. With neither present, only a value of exactly
		// 0 passes, and 0.5 is rejected as above max.
		min = facets.getf("min", 0.0f);
		max = facets.getf("max", 0.0f);

		// Bounds are stored in the "units" facet's unit and converted to DISPLAY_UNIT before
		// comparing. The value is therefore treated as already being in the display unit.
		// BUnit.NULL is compared by reference and skips the conversion.
		if (facets.get("units") != null) {
			if (facets.get("units") != (BUnit.NULL)) {
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), max);
			}
		}

		facets = honFloat.getFacets();
		
		/** to resolve the display unit problem */
		if (facets.get("DISPLAY_UNIT") != null){
			// oUnit keeps the last DISPLAY_UNIT seen by this instance when the current facets have
			// none. The symbol used in messages can therefore come from an earlier call.
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		// Message arguments are min and max as already converted to the display unit. With
		// precision 0 they are cut to whole numbers, so a min of 2.7 shows as "2". Otherwise they
		// go through adjustPrecision at that precision.
		if (honFloat.getValue() < min) {
			// The unit symbol text "null" means no unit to show, so the message gets an empty
			// third argument instead of a symbol.
			if (!(oUnit.getSymbol().equalsIgnoreCase("null"))){
				throw new LocalizableRuntimeException("error",
						"controlParameters.Window.DataNotWithinRange",
						new Object[] {
						 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
								(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
								 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
										(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
								oUnit.getSymbol()});
			}
			throw new LocalizableRuntimeException("error",
					"controlParameters.Window.DataNotWithinRange",
					new Object[] {
					 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
							(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
							 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
									(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
							""});
		}
		if (honFloat.getValue() > max) {
			if (!(oUnit.getSymbol().equalsIgnoreCase("null"))){
				throw new LocalizableRuntimeException("error",
						"controlParameters.Window.DataNotWithinRange",
						new Object[] {
						 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
								(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
								 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
										(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
										oUnit.getSymbol()});
			}
			throw new LocalizableRuntimeException("error",
					"controlParameters.Window.DataNotWithinRange",
					new Object[] {
					 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
							(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
							 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
									(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
									""});	
		}

		if (honFloat.getValue() < min) {
			if (!(oUnit.getSymbol().equalsIgnoreCase("null"))){
				throw new LocalizableRuntimeException("error",
						"controlParameters.Window.DataNotWithinRange",
						new Object[] {
						 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
								(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
								 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
										(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
								oUnit.getSymbol()});
			}
			throw new LocalizableRuntimeException("error",
					"controlParameters.Window.DataNotWithinRange",
					new Object[] {
					 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
							(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
							 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
									(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
									""});
		}
		if (honFloat.getValue() > max) {
			if (!(oUnit.getSymbol().equalsIgnoreCase("null"))){
				throw new LocalizableRuntimeException("error",
						"controlParameters.Window.DataNotWithinRange",
						new Object[] {
						 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
								(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
								 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
										(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
										oUnit.getSymbol()});
			}
			
			
			throw new LocalizableRuntimeException("error",
					"controlParameters.Window.DataNotWithinRange",
					new Object[] {
					 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)min)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
							(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0)))).toString()),
							 (( facets.geti("precision", 0)==0 ) ?(new Integer((int)max)).toString() :(new Double (  UnitsConverterUtility.adjustPrecision
									(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0)))).toString()),
									""});
		}


		/*-------------------Value Checking Logic Ends-----------------------------*/


		/************************** Window must not exceed Maximum **************************/

		if (startBean.getParamAsFloat("Window").getValue() > startBean
				.getParamAsFloat("Maximum").getValue()) {

			throw new LocalizableRuntimeException("error","ControlParameters.Window.shouldbelessthan.ControlParameters.Maximum",
					new Object[] { new Float(honFloat.getValue())});

		}



		String beanRef = null;
		BHonFloat initHonFloat = (BHonFloat) paramBean
		.getParam("ControlParameters.Window");
		//If the unit or value of the Window control parameter changed, register it as modified.
		if (!(initHonFloat.getFacets().get("units") == (BUnit) honFloat
				.getFacets().get("units")
				&& honFloat.getValue() == initHonFloat.getValue())) {

			BAscotBean pBean = (BAscotBean)paramBean.getParam("ControlParameters");
			beanRef = pBean.getBeanRef();

			if (beanRef != null) {
				String newBeanReference = beanRef
				.concat("_Window");

				BModifiedParamsBean modParamBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

				if (modParamBean != null) {
					LOG.trace("bean ref   "
							+ newBeanReference);
					modParamBean
					.addModifiedParam(newBeanReference);
				}

			}
		}
	}

	/**
	 * <code> initDefaults</code> Method to initialise the Member variables of a class
	 */
	private final void initDefaults() {
		// Sets the starting state for the shared fields. After construction only the DISPLAY_UNIT
		// checks change oUnit and symbol.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

}
