/*
 * Applies the rules for a heating occupied setpoint inside a device-configuration wizard. On load
 * it enables or disables the setpoint from the pressure and flow type and makes it visible. During
 * a field change it also copies the result into the page's tempStPts bean and records the
 * parameter as modified. On unload it range-checks the page value and requires it to exceed the
 * standby setpoint. The fields facets, oUnit and symbol are shared scratch state that each method
 * overwrites, so their values carry over from one call to the next on the same instance.
 */
package com.honeywell.ascot.tempstpts;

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
 * Each entry point reads the setpoint through the dotted path "tempStPts.HeatingOccupiedSetpoint"
 * on the device configuration, or through "HeatingOccupiedSetpoint" on the page bean, and changes
 * are tracked under the key beanRef + "_HeatingOccupiedSetpoint".
 */
public class HeatingOccupiedSetpointRules extends AscotValidator {
	@Override
	public void enableDisableWidget(
			BAscotBean deviceConfig) throws
			LocalizableRuntimeException, InvalidParamException, Exception {
		// Uses the variant that takes no request, so wizard load only sets the enabled and visible
		// flags; it does no page-bean copy, no modification tracking and no validation.
		onLoadForWizardLoad(deviceConfig,false,null);
	}

	
	/**
	 * Enables or disables the Heating Occupied Setpoint depending on the pressure and flow type and,
	 * during a field change, records it as modified when its state or value has changed.
	 */
	private final void onLoad(BAscotBean deviceConfig,boolean onload,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean tempStPts = null;
		Object value = null;
		BHonFloat bHeatingOccupiedSetpoint = null;
		
		// This is the device configuration's own object; the enable rule below mutates it in
		// place, and its state before that is the baseline for change detection.
		BHonFloat heatingOccupiedSetpoint = deviceConfig.getParamAsFloat("tempStPts.HeatingOccupiedSetpoint");
		
		// value currently held by the wizard page
		if (request!=null && request.getBean("tempStPts")!=null) {
			
			// The page value is captured here, before the device copy replaces the page bean's
			// parameter at 90, so that it can be put back at 94.
			tempStPts = (BAscotBean)request.getBean("tempStPts");
			bHeatingOccupiedSetpoint = tempStPts.getParamAsFloat("HeatingOccupiedSetpoint");
		}
		
		// If DISPLAY_UNIT is absent, oUnit and symbol keep whatever an earlier call or the
		// constructor left in them.
		facets =  heatingOccupiedSetpoint.getFacets();
		if(null != facets.get("DISPLAY_UNIT"))
		{
	   		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
			
		}

		// Nothing in this method sets it to anything other than 0, so whenever a page bean exists
		// the restore at 92 runs.
		int isSetValueUpdated = 0;
		
		// Dereferences request without the null check used above, so this method requires a
		// non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean isNetworked = false;

		// Snapshot of the flags, units and value before the enable rule runs; the comparison at 99
		// decides from these whether anything changed.
		boolean oldEnabled = false, oldVisible = false;
		float initVal = 0;
		oldEnabled = heatingOccupiedSetpoint.getIsEnabled();
		oldVisible = heatingOccupiedSetpoint.getIsVisible();
		BUnit oldunits = (BUnit) heatingOccupiedSetpoint.getFacets().get("units");
		initVal = heatingOccupiedSetpoint.getValue();

		// Tags are compared case-insensitively. Only the combination PressureIndependent plus
		// FlowTracking disables the setpoint; for example, PressureDependent with FlowTracking
		// leaves it enabled.
		if (deviceConfig.getParamAsEnum("Configuration.PressureType").getValue().getTag()
				.equalsIgnoreCase("PressureIndependent")) {
			if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag()
					.equalsIgnoreCase("FlowTracking")) {
				// disabled
				heatingOccupiedSetpoint.setIsEnabled(false);
			} else {
				heatingOccupiedSetpoint.setIsEnabled(true);
			}
		} else {
			heatingOccupiedSetpoint.setIsEnabled(true);
		}
		// Visibility is forced on in every branch, so only the enabled flag depends on the
		// configuration.
		heatingOccupiedSetpoint.setIsVisible(true);

		if (request != null && (request.getBean("tempStPts")!=null)){
			tempStPts = (BAscotBean)request.getBean("tempStPts");
			// The page bean receives a new copy carrying the device's freshly set flags and
			// facets, so the page and the device configuration do not share one instance.
			tempStPts.setParam("HeatingOccupiedSetpoint", heatingOccupiedSetpoint.newCopy());
			// keep the value that was entered on the wizard page
			if(isSetValueUpdated==0){
				BHonFloat tempst = (BHonFloat)tempStPts.getParam("HeatingOccupiedSetpoint");
				// Restores the number the user entered, so the page ends up with the device's
				// enabled state but the page's own value.
				tempst.setValue(bHeatingOccupiedSetpoint.getValue());
			}
		}

		if (onload) {
			// Units are compared by reference. The remaining clauses mark a change only toward the
			// enabled or visible state. For example, going from disabled to enabled marks a
			// change, while going from enabled to disabled does not.
			if (((BUnit) heatingOccupiedSetpoint.getFacets().get("units") != oldunits) || 
				(initVal != heatingOccupiedSetpoint.getValue() && (heatingOccupiedSetpoint.getIsEnabled())) || 
				(oldEnabled != heatingOccupiedSetpoint.getIsEnabled() && (heatingOccupiedSetpoint.getIsEnabled())) ||
				(oldVisible != heatingOccupiedSetpoint.getIsVisible() && (heatingOccupiedSetpoint.getIsVisible()))) {
					LOG.trace("fieldName HeatingOccupiedSetpoint initVal "+ initVal 
						+ " newVal " +  heatingOccupiedSetpoint.getValue() +
						" oldEnabled " + oldEnabled + " newEnabled: " + heatingOccupiedSetpoint.getIsEnabled());
				// In this method the flag only means the setpoint changed and should be reported
				// as modified.
				isNetworked = true;
			}

			if (isNetworked) {
				String beanRef;
				// The tracking key is built from the tempStPts bean's reference; for a reference
				// "ts" it becomes "ts_HeatingOccupiedSetpoint". No key is recorded if the
				// reference or the ModifiedParamsInfo bean is missing.
				beanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();

				if ( beanRef != null) {
					String beanRefParam = beanRef.concat("_HeatingOccupiedSetpoint");
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace("bean ref   " + beanRefParam);
						modifiedParams.addModifiedParam(beanRefParam);

					}
				}
				// Only when no page bean came with the request and the setpoint is enabled is the
				// step flagged as modified on the device configuration. An InvalidParamException
				// from that write is swallowed, so loading continues without the flag.
				if (tempStPts == null && (heatingOccupiedSetpoint.getIsEnabled())) {

					isNetworked = true;
					BHonBoolean isstepmod = new BHonBoolean();
					isstepmod.setValue(isNetworked);
					try {
						deviceConfig.setParam("tempStPts.isStepModified", isstepmod);
					} catch (InvalidParamException e) {
						// ignored
					}

				}

			}
			// Validation runs only on the field-change path; the three-argument overload returns
			// true, and its result is discarded here.
			validate(deviceConfig, warningMap, request);
		}

	}
	/**
	 * Enables or disables the Heating Occupied Setpoint depending on the pressure and flow type
	 * and makes it visible.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,boolean onload,BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Applies the same enable rule as onLoad with no request, so it performs no page copy,
		// change detection or tracking.
		BHonFloat heatingOccupiedSetpoint = deviceConfig.getParamAsFloat("tempStPts.HeatingOccupiedSetpoint");
		
		facets =  heatingOccupiedSetpoint.getFacets();

		if(null != facets.get("DISPLAY_UNIT"))
		{
	   		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
			
		}

		if (deviceConfig.getParamAsEnum("Configuration.PressureType").getValue().getTag()
				.equalsIgnoreCase("PressureIndependent")) {
			if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag()
					.equalsIgnoreCase("FlowTracking")) {
				// disabled
				heatingOccupiedSetpoint.setIsEnabled(false);
			} else {
				heatingOccupiedSetpoint.setIsEnabled(true);
			}
		} else {
			heatingOccupiedSetpoint.setIsEnabled(true);
		}
		heatingOccupiedSetpoint.setIsVisible(true);
	}

	/**
	 * Handles a changed field taken from the request. The changed bean is written into the device
	 * configuration and validated, then recorded as modified unconditionally, unlike onLoad. The
	 * page bean gets a copy and is added to the response. Any exception becomes an error message
	 * bean with a "failure" forward and a false result.
	 */
	public boolean validate()
	{
       BAscotBean deviceConfig;
       BWarningMap warningMap;
       IUIFwSession theSession;
       IUIFwRequest theRequest;
	   BHonFloat changedBean;
	   BAscotBean tempStPts;
	   
		try {
			 theRequest = getRequest();
			 theSession = theRequest.getSession();
			 deviceConfig = (BAscotBean) theSession.getBean("DeviceConfigBean");
			 warningMap = (BWarningMap) theSession.getBean("warningMap");		
			 changedBean = (BHonFloat) (theRequest.getBean("ChangedBean"));
			
			// The request's object itself goes into the device configuration, while the page bean
			// gets a newCopy at 214, so later edits to one do not reach the other.
			deviceConfig.setParam("tempStPts.HeatingOccupiedSetpoint", changedBean);
			
			// The returned value is the result of the three-argument overload, which is true in
			// this class.
			boolean isntnetworked = validate(deviceConfig, warningMap, theRequest);
			
			tempStPts = (BAscotBean)theRequest.getBean("tempStPts");
			
			String beanRef;
			beanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();

			if ( beanRef != null) {
					String beanRefParam = beanRef.concat("_HeatingOccupiedSetpoint");

					BModifiedParamsBean modifiedParams = null;
					if (theRequest != null) {
						modifiedParams = (BModifiedParamsBean) theRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace("bean ref   " + beanRefParam);
						modifiedParams.addModifiedParam(beanRefParam);
					}
			}
			
				// The page bean is updated and returned only when the request carried one;
				// otherwise only the device configuration holds the change.
				if(tempStPts!=null){
					tempStPts.setParam("HeatingOccupiedSetpoint", changedBean.newCopy());
					getResponse().addBean("tempStPts", tempStPts);
				}
				
			return isntnetworked;
		}catch(LocalizableRuntimeException ex)
		{
		    // The lexicon key is passed as the message so the page can localize it; the generic
		    // branch below passes ready text from getLocalizedMessage instead.
		    BAxWzMessageBean errorBean = new BAxWzMessageBean();
	        errorBean.setMessageType(BMessageType.error);
	        errorBean.setErrorMessage(ex.getLexiconKey());
	        getResponse().addBean("ErrorMessageBean", errorBean);
	        getResponse().setForward("failure");
			return false;
		}catch(Exception ex)
		{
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
	
	public void onLoadDuringFieldChange(BAscotBean deviceConfig,BWarningMap warningMap, IUIFwRequest request)	
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(deviceConfig,true,warningMap,request);
	}

	/**
	 * Always returns true and adds nothing to the warning map.
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		return true;
	}

	/**
	 * Checks run only for an enabled setpoint, in this order: range (min, then max), then the
	 * standby comparison, then change tracking. The first failure throws, so a later check, and
	 * the modification record, is reached only if every earlier check passed.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean tempStPts) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
	    	
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonFloat devHonFloat,appHonFloat;
			appHonFloat = tempStPts.getParamAsFloat("HeatingOccupiedSetpoint");
			if (appHonFloat.getIsEnabled()) {
				float min, max;
				BEngineeringUnitBean engUnitBean;
				BAscotBean temporaryDeviceConfig;
				BDeviceInfo deviceInfo;
				deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
				temporaryDeviceConfig = (BAscotBean) deviceConfig.newCopy();

				facets =  appHonFloat.getFacets();

				engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
				
			 	// A missing min or max facet defaults to 0.
			 	min = facets.getf("min",0);
			 	max = facets.getf("max",0);

				// range limits are converted to the display unit
				if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
					min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
							(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0) , min);
					max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
							(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
				}
				facets =  appHonFloat.getFacets();

				// Without DISPLAY_UNIT, symbol stays at its previous value, "" after construction,
				// in which case neither unit branch below matches and the range check is skipped.
				if(null != facets.get("DISPLAY_UNIT"))
				{
			   		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();
					
				}
				
				// The message arguments are min, max and the unit symbol. With precision 0 the
				// limits are truncated through an int cast, so 45.7 becomes "45"; otherwise they
				// are rounded with adjustPrecision.
				if (symbol.equalsIgnoreCase("fahrenheit")) {
	
					if (appHonFloat.getValue() < min) {
						// A unit whose symbol text is "null", in any case, is shown as an empty
						// string in the message.
						if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForFarh", new Object[] {
										facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))).toString(),
										facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
						}
						else {
							throw new LocalizableRuntimeException("error",
									"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForFarh", new Object[] {
											facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
															facets.geti("precision", 0))).toString(),
											facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
															facets.geti("precision", 0))).toString(), "" });
							
						}
						}
					
					// The max check is reached only if the min check did not throw, so at most one
					// range error is raised.
					if (appHonFloat.getValue() > max) {
						if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForFarh", new Object[] {
										facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))).toString(),
										facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
						}
						else{
							throw new LocalizableRuntimeException("error",
									"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForFarh", new Object[] {
											facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
															facets.geti("precision", 0))).toString(),
											facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
															facets.geti("precision", 0))).toString(), "" });
							
						}
						}

				}
				// Same checks as the Fahrenheit branch, but they use the DataNotWithinRangeForCent
				// message key.
				if (symbol.equalsIgnoreCase("celsius")) {
					if (appHonFloat.getValue() < min) {
						if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForCent", new Object[] {
										facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))).toString(),
										facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
						}
						else{
							throw new LocalizableRuntimeException("error",
									"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForCent", new Object[] {
											facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
															facets.geti("precision", 0))).toString(),
											facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
															facets.geti("precision", 0))).toString(), "" });
							
						}
						}
					if (appHonFloat.getValue() > max) {
						if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForCent", new Object[] {
										facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))).toString(),
										facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
						}
						else{
							throw new LocalizableRuntimeException("error",
									"tempStPts.HeatingOccupiedSetpoint.DataNotWithinRangeForCent", new Object[] {
											facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),
															facets.geti("precision", 0))).toString(),
											facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : new Double(
													UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),
															facets.geti("precision", 0))).toString(), "" });
							
						}
						}

				}
				// Occupied must be strictly above standby, and both values are read from the page
				// bean: occupied 68 with standby 68 throws, while 69 passes.
				if (tempStPts.getParamAsFloat("HeatingOccupiedSetpoint").getValue()
						<= tempStPts.getParamAsFloat("HeatingStandbySetpoint").getValue()) {

					throw new LocalizableRuntimeException("error",
					"tempStPts.HeatingStandbySetpoint.shouldbelessthan.tempStPts.HeatingOccupiedSetpoint"
					,new Object[]{new Float (
					appHonFloat.getValue())});
				}
				// The page value is compared with the device configuration's copy, with units by
				// reference. Only a difference is recorded as modified, using the session directly
				// rather than a request.
				devHonFloat = (BHonFloat) deviceConfig.getParam("tempStPts.HeatingOccupiedSetpoint");
				if ((BUnit)devHonFloat.getFacets().get("units") != 
						(BUnit)appHonFloat.getFacets().get("units") 
						|| appHonFloat.getValue() != devHonFloat.getValue()) {
					
					String beanRef;
					beanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();

					if ( beanRef != null) {
							String beanRefParam = beanRef.concat("_HeatingOccupiedSetpoint");
							BModifiedParamsBean modifiedParams = null;
							modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
							if (modifiedParams != null) {
								LOG.trace("bean ref   " + beanRefParam);
								modifiedParams.addModifiedParam(beanRefParam);
							}
						}
				}
			}
	}

	/**
	 * Gives the shared fields starting values so that symbol is non-null before any DISPLAY_UNIT
	 * is seen; the equalsIgnoreCase calls in validateOnUnload depend on this.
	 */
	private final void initDefaults() {
		facets =  BFacets.DEFAULT;
	      oUnit = BUnit.DEFAULT;
	      symbol = "";
	}

	/**
     * Constructor.
     */
	public HeatingOccupiedSetpointRules()
	{
		initDefaults();
	}
	
	/**
	 * These package-private fields are written by several methods in turn rather than passed
	 * between them.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
}
