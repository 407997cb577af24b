/*
 * Validates the device configuration's "Minimum" control parameter, keeps it in step with the
 * wizard's ControlParameters bean, and records edits in the session's modified-parameter list.
 * validate() takes a changed value from the request, writes it into the session's DeviceConfigBean
 * and the request's ControlParameters bean, and turns any exception into an error response with
 * forward "failure". validateOnUnload() checks the value against facet limits converted to the
 * display unit and against Maximum, throwing LocalizableRuntimeException on a breach. The onLoad
 * paths enable the field unless the pressure type is "PressureIndependent" and make it visible.
 * The fields facets, oUnit and symbol are per-instance state that each method overwrites; the
 * constructor resets them.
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

/**
 * getRequest(), getResponse() and LOG are not declared here, so they come from AscotValidator.
 */
public class MinimumRules extends AscotValidator 
{
	BFacets facets = BFacets.DEFAULT;
	/**
	 * Set only when the field's facets carry DISPLAY_UNIT; otherwise it keeps the unit from an
	 * earlier call on this instance, or BUnit.DEFAULT after construction, and that unit's symbol
	 * goes into range messages.
	 */
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/**
	 * Handles one changed Minimum value from the request; the boolean is the three-argument
	 * validate() result, or false when any step throws.
	 */
	public boolean validate(){
			try {
			  IUIFwRequest request = getRequest();
			  final IUIFwSession session = request.getSession();
			  final BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			  final BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			  // ChangedBean must be a BHonFloat; any other type raises ClassCastException, which
			  // the generic catch below turns into a failure response.
			  BHonFloat paramBean = (BHonFloat) request.getBean("ChangedBean");
			  final BAscotBean controlParams = (BAscotBean)request.getBean("ControlParameters");
				// The new value is stored in the session config first, so the three-argument
				// validate() and later readers see it.
				deviceConfig.setParam("ControlParameters.Minimum",paramBean);
				// That overload always returns true, so the result here is true unless an
				// exception occurs.
				boolean isValidationSuccess = validate(deviceConfig, warningMap, request);
				
				// The modified-parameter key is the ControlParameters bean reference with
				// "_Minimum" appended; no key is recorded when the reference is null.
				final String woBeanRef = ((BAscotBean)deviceConfig.getParam("ControlParameters")).getBeanRef();
				if(woBeanRef != null){
					String paramRef = woBeanRef.concat("_Minimum");
					BModifiedParamsBean modifiedParams = null;
					if(request != null)
						modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParams != null){
						LOG.trace(new StringBuffer("bean ref   ").append(paramRef).toString());
						modifiedParams.addModifiedParam(paramRef);
					}
				}
				
				if(controlParams != null){
		        	// Stores a copy, not paramBean itself, which already sits in deviceConfig; the
		        	// updated bean is then sent back in the response.
		        	controlParams.setParam("Minimum", paramBean.newCopy());
		        	getResponse().addBean("ControlParameters", controlParams);
		        }
			
				return isValidationSuccess;
			} catch (LocalizableRuntimeException lre) {
		        BAxWzMessageBean errMsg = new BAxWzMessageBean();
			    errMsg.setMessageType(BMessageType.error);
			    errMsg.setErrorMessage(lre.getLexiconKey());
			    getResponse().addBean("ErrorMessageBean", errMsg);
			    getResponse().setForward("failure");
			    return false;
			}catch (Exception e) {
				LOG.trace("In the CATCH of validate");
				e.printStackTrace();
				BAxWzMessageBean errMsg = new BAxWzMessageBean();
			    errMsg.setMessageType(BMessageType.error);
			    errMsg.setErrorMessage(e.getLocalizedMessage());
			    getResponse().addBean("ErrorMessageBean", errMsg);
			    getResponse().setForward("failure");
			    return false;
			}
	}
	
	/**
	 * Runs when the step is left. All checks are skipped for a disabled Minimum; otherwise the
	 * first failed check throws and the rest do not run.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean tempBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		final BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		final BHonFloat Minimum = tempBean.getParamAsFloat("Minimum");

		if (Minimum.getIsEnabled()) {

			final BDeviceInfo oDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			final BAscotBean deviceInfoTemp = (BAscotBean) deviceConfig.newCopy();
			facets = Minimum.getFacets();
			BEngineeringUnitBean bean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			// Missing limits default to 0; with neither present the range is [0, 0], so only 0
			// passes.
			float minDefault = facets.getf("min", 0);
			float maxDefault = facets.getf("max", 0);
			
			// The limits are stored in the facet's "units" and converted to DISPLAY_UNIT at the
			// facet's precision, because the entered value is compared in display units.
			if(facets.get("units") !=null && facets.get("units") != BUnit.NULL){
				minDefault = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),minDefault);
				maxDefault = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),maxDefault);
			}
			

			facets = Minimum.getFacets();

			// Refreshes oUnit only when a display unit exists, so the symbol used below may come
			// from an earlier call.
			if (facets.get("DISPLAY_UNIT") != null) {
				
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();
			} 
			// Below-range check. With min 10, max 30, precision 0 and value 5, the exception
			// carries "10", "30" and the unit symbol. With precision 0 the limits are cast to int,
			// which truncates toward zero (12.7 becomes "12").
			if (Minimum.getValue() < minDefault ) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					// The symbol is sent only when it is not the text "null" (any case); otherwise
					// the third argument is empty. Float.toString before parseDouble avoids
					// widening noise, such as 12.7f becoming 12.699999809265137, before
					// adjustPrecision.
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] {
									
									facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									oUnit.getSymbol()});
				}else{
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] {
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									 ""});
				}
			}
			// Above-range check, with the same message and argument formatting as the below-range
			// case.
			if (Minimum.getValue() > maxDefault ) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] {	
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] {	
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									 ""});
			}
			if (Minimum.getValue() < minDefault ) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						throw new LocalizableRuntimeException(
								"error",
								"controlParameters.Minimum.DataNotWithinRange",
								new Object[] {	
										facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
										 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
										oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] {	
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									"" });
			}
			if (Minimum.getValue() > maxDefault ) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] { 	
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Minimum.DataNotWithinRange",
							new Object[] { 	
									 facets.geti("precision", 0) == 0 ? new Integer((int)minDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minDefault)), facets.geti("precision", 0))).toString(),
									 facets.geti("precision", 0) == 0 ? new Integer((int)maxDefault).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxDefault)), facets.geti("precision", 0))).toString(),
									"" });
			}		
			
			// Minimum must not exceed Maximum
			if(tempBean.getParamAsFloat("Minimum").getValue() > tempBean.getParamAsFloat("Maximum").getValue())
				throw new LocalizableRuntimeException("error",
				"ControlParameters.Minimum.shouldbelessthan.ControlParameters.Maximum", new Object[] {new Float(Minimum.getValue())});
			
			// Detects whether the new Minimum differs from the value saved in the device config.
			// Units are compared by reference, so distinct but equal unit objects also count as a
			// change.
			BHonFloat storedMinimum = (BHonFloat) deviceConfig.getParam("ControlParameters.Minimum");
			if((((BUnit)storedMinimum.getFacets().get("units")) != ((BUnit)Minimum.getFacets().get("units")) || Minimum.getValue() != storedMinimum.getValue())){
				final String woBeanRef = ((BAscotBean)deviceConfig.getParam("ControlParameters")).getBeanRef();
				if(woBeanRef != null){
					String paramRef = woBeanRef.concat("_Minimum");
					Object param = null;
					// Unlike validate(), this path reads the modified list straight from the given
					// session.
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParams != null){
						LOG.trace(new StringBuffer("bean ref   ").append(paramRef).toString());
						modifiedParams.addModifiedParam(paramRef);
					}
				}
			}
			
		}
	}

	/**
	 * Refreshes the Minimum field after another field changes, mirrors it into the wizard's
	 * ControlParameters bean, and, when shouldProcessValidation is true, records whether its state
	 * changed.
	 */
	private final void onLoad(BAscotBean beanToBeUpdated,
			boolean shouldProcessValidation, BWarningMap warnMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{

		BAscotBean wizardTempDeviceBean = null;
		Object param = null;
		BHonFloat oMinimum = null;
		
			BHonFloat oField = beanToBeUpdated.getParamAsFloat("ControlParameters.Minimum");
			
			// oMinimum holds the wizard's current value and is captured before the wizard bean's
			// "Minimum" is replaced below.
			if(request != null && request.getBean("ControlParameters") !=null){
				wizardTempDeviceBean = (BAscotBean)request.getBean("ControlParameters");
				oMinimum = wizardTempDeviceBean.getParamAsFloat("Minimum");
			}
			facets = oField.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			
				symbol = oUnit.getUnitName();
			}

			//execute rules here
		
			BDeviceInfo oDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
			// The unit, value, enabled and visible flags are captured before they are updated, so
			// the change test below compares before with after.
			BUnit oldUnit = (BUnit)oField.getFacets().get("units");
			boolean isValueEmpty = false;
			float initVal = 0;
			isValueEmpty = false;
			initVal = oField.getValue();
			boolean oldEnabled = oField.getIsEnabled();
			boolean oldVisibility = oField.getIsVisible();

			
			
				// The field is disabled only for the "PressureIndependent" tag, matched without
				// regard to case; any other tag enables it.
				if(beanToBeUpdated.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
					oField.setIsEnabled(false);
				else 
					oField.setIsEnabled(true);
			
			
			oField.setIsVisible(true);
		
			
			if(request != null && request.getBean("ControlParameters") !=null){
				wizardTempDeviceBean = (BAscotBean)request.getBean("ControlParameters");
				// The wizard gets a copy of oField, which carries the new facets and flags, and
				// its value is then reset to the one captured earlier. isValueEmpty is never set
				// to true, so this reset always runs.
				wizardTempDeviceBean.setParam("Minimum", oField.newCopy());
					if(!isValueEmpty){
						BHonFloat tocheck = (BHonFloat)wizardTempDeviceBean.getParam("Minimum");
						tocheck.setValue(oMinimum.getValue());
					}
			}
			
			if(shouldProcessValidation){
				boolean reseptGotChanged = false;
				// The change is counted when the unit object differs, the value differs while
				// enabled, the field becomes enabled, or the field becomes visible. A field that
				// is only disabled or hidden is not counted.
				if ((((BUnit)oField.getFacets().get("units")) != oldUnit || (initVal != oField.getValue()&& oField.getIsEnabled())
						|| (oldEnabled != oField.getIsEnabled() && oField.getIsEnabled())||
			            (oldVisibility != oField.getIsVisible() && oField.getIsVisible()))){
					reseptGotChanged = true;
					LOG.trace(new StringBuffer().append("fieldName ").append("Minimum").append(" initVal ").append(initVal).append(" newVal ").append(oField.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(oField.getIsEnabled()).toString());
				}
				
				if(reseptGotChanged){
					final String woBeanRef = ((BAscotBean)beanToBeUpdated.getParam("ControlParameters")).getBeanRef();
					if(woBeanRef != null){
						String paramRef = woBeanRef.concat("_Minimum");
						BModifiedParamsBean modifiedParams = null;
						if(request != null)
							modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
						if(modifiedParams != null){
							LOG.trace(new StringBuffer("bean ref   ").append(paramRef).toString());
							modifiedParams.addModifiedParam(paramRef);
						}
					}
					// With no wizard bean, an enabled changed field sets
					// ControlParameters.isStepModified to true. InvalidParamException from
					// setParam is ignored so a missing flag does not stop the load.
					if(wizardTempDeviceBean == null && oField.getIsEnabled()){
						BAscotBean tempBean = beanToBeUpdated;
						BHonBoolean updateBean = new BHonBoolean();
						updateBean.setValue(true);
						try{
							tempBean.setParam("ControlParameters.isStepModified", updateBean);
						}catch(InvalidParamException e){}
					}
				}

				
				boolean success = validate(beanToBeUpdated, warnMap, request);
				
			}

		}
	
	/**
	 * Sets only the enabled and visible flags and the unit fields; nothing is validated or
	 * recorded as modified.
	 */
	public void enableDisableWidget(BAscotBean beanToBeUpdated) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(beanToBeUpdated, false, null);
	}
	
	/**
	 * Applies the same pressure-type and visibility rule as onLoad(), but takes no snapshots, does
	 * not touch the wizard bean, and does no change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean beanToBeUpdated,
			boolean shouldProcessValidation, BWarningMap warnMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

			BHonFloat oField = beanToBeUpdated
					.getParamAsFloat("ControlParameters.Minimum");
			facets = oField.getFacets();

			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			if(beanToBeUpdated.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
				oField.setIsEnabled(false);
			else 
				oField.setIsEnabled(true);
		
			oField.setIsVisible(true);
			
	}
	
	/**
	 * Entry point used when a field changes: the full onLoad() path with change tracking and
	 * validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean beanToBeUpdated, BWarningMap warnMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(beanToBeUpdated, true, warnMap, request);
	}
	
	/**
	 * Resets the shared fields to their defaults; it is called only from the constructor.
	 */
	private final void initFields() {
facets = BFacets.DEFAULT;	
oUnit = BUnit.DEFAULT;
symbol = "";
		}

	/**
	 * Returns true unconditionally; the other methods either pass this result on or ignore it.
	 */
	public boolean validate(final BAscotBean deviceConfig, final BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
boolean success = true;

return success;
	}
	
	/**
	 * Starts each instance with default facets, unit and an empty symbol.
	 */
	public MinimumRules() {
		initFields();
	}


} // end class
