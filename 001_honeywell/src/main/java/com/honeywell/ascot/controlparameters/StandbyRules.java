/*
 * Applies the rules for the Standby control parameter of a device configuration. It enables the
 * parameter unless the configured pressure type is pressure independent, keeps it always visible,
 * and records changes in a session-wide list of modified parameters. The load paths set these
 * flags on the configuration's ControlParameters.Standby float. The field-change load path also
 * copies that float into the request's ControlParameters bean and detects changes against a
 * snapshot. The no-argument validate stores a changed bean into the session configuration and
 * answers through the response, while validateOnUnload checks the entered value against its facet
 * limits and against Maximum before marking it modified.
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
 * Keeps no per-call state other than the three scratch fields below, so their contents reflect
 * whichever load or unload path ran last on this instance.
 */
public class StandbyRules extends AscotValidator {

	/**
	 * Facets of the Standby parameter last read; the range check in validateOnUnload takes min,
	 * max, units, DISPLAY_UNIT and precision from it.
	 */
	BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet; when that facet is missing it keeps its previous
	 * value, and validateOnUnload puts its symbol into range errors.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, updated whenever oUnit is.
	 */
	String symbol;

	/**
	 * Sets only the enabled and visible flags for wizard load, with no warning map, no change
	 * tracking and no validation.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)

	throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(deviceConfig,false,null);
	}

	/**
	 * Enables or disables the Standby parameter and, on a field change,
	 * records its modification and runs the validation.
	 */

	private final void onLoad(BAscotBean deviceConfigObject, boolean fieldChangeOnLoad,BWarningMap  warningMap,IUIFwRequest request)  throws LocalizableRuntimeException,InvalidParamException, Exception {  

		// Works on the configuration's own Standby object, so the flag changes below alter the
		// configuration in place; fieldValue keeps the user's current entry from the request so it
		// can be restored after the copy.
		BHonFloat controlParameterStandby;
		BHonFloat fieldValue = null;
		BAscotBean controlParamBean = null;

		//Get Control Parameters Style Object and get the Standby parameter
		controlParameterStandby = deviceConfigObject.getParamAsFloat("ControlParameters.Standby");

		//Get the fieldValue
		if(request != null && ((BAscotBean)request.getBean("ControlParameters")) != null){
			controlParamBean = (BAscotBean)request.getBean("ControlParameters");
			fieldValue = controlParamBean.getParamAsFloat("Standby");
		}

		//Get the facets
		facets = controlParameterStandby.getFacets();
		//Get the display unit.
		if (null != facets.get("DISPLAY_UNIT")) {
			// The cast assumes the DISPLAY_UNIT facet holds a BUnit; when the facet is absent,
			// oUnit and symbol keep whatever an earlier call or initialize left.
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean valueModified = false;
		float initialValue=0;
		boolean initialEnabled;
		boolean initialVisible;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		BUnit oldUnit;

		//Get the unit before the change.
		oldUnit=(BUnit)controlParameterStandby.getFacets().get("units");

		// Snapshot of the value, enabled flag and visible flag taken before the rules run; the
		// field-change check compares against these.
		initialValue = controlParameterStandby.getValue();
		initialEnabled = controlParameterStandby.getIsEnabled();
		initialVisible = controlParameterStandby.getIsVisible();


		/* Disable the Standby parameter for pressure independent control. */
		String pressureType = (deviceConfigObject.getParamAsEnum("Configuration.PressureType")).getValue().getTag();
		// The tag is compared without regard to case, so a tag of pressureindependent also
		// disables Standby; any other pressure type enables it.
		if(pressureType.equalsIgnoreCase("PressureIndependent"))
		{
			controlParameterStandby.setIsEnabled(false);
		}
		else
		{
			controlParameterStandby.setIsEnabled(true);
		}

		/*Standby parameter is always visible */
		controlParameterStandby.setIsVisible(true);
		if(request != null && ((BAscotBean)request.getBean("ControlParameters")) != null){

			// The copy replaces the request bean's Standby, carrying the newly set enabled and
			// visible flags to the page.
			controlParamBean = (BAscotBean)request.getBean("ControlParameters");

			//Copy the Standby parameter into the control parameters bean, keeping the previous field value.
			controlParamBean.setParam("Standby",controlParameterStandby.newCopy());


			// valueModified is still false at this point, so the copied parameter always takes the
			// value the user entered, which was read before the copy.
			if(!valueModified){					
				((BHonFloat)controlParamBean.getParam("Standby")).setValue(fieldValue.getValue());
			}


		}
		//Checking for any modification of the standby float box.
		if(fieldChangeOnLoad == true){
			// A change counts when the units facet object differs by reference, or when the value,
			// enabled flag or visible flag differs and the parameter ends up enabled or visible.
			// For example, going from disabled to enabled counts, but going from enabled to
			// disabled with the same value does not.
			if((((BUnit) controlParameterStandby.getFacets().get("units")) != oldUnit) ||
					(initialValue != controlParameterStandby.getValue() && controlParameterStandby.getIsEnabled()) ||
					(initialEnabled != controlParameterStandby.getIsEnabled() && controlParameterStandby.getIsEnabled()) ||
					(initialVisible != controlParameterStandby.getIsVisible() && controlParameterStandby.getIsVisible())
			)
			{
				LOG.trace("fieldName Standby initVal " + initialValue + " newVal " + controlParameterStandby.getValue() + " oldEnabled " + initialEnabled + " newEnabled: " + controlParameterStandby.getIsEnabled());
				valueModified = true; //flag set for modifying the parameter

			}

			if(valueModified){
				// The recorded key is the ControlParameters bean reference followed by _Standby,
				// so a reference R gives R_Standby; without a reference nothing is recorded.
				String fullyQualifiedParamName = ((BAscotBean)deviceConfigObject.getParam("ControlParameters")).getBeanRef();
				if(fullyQualifiedParamName !=null ){
					String paramName = fullyQualifiedParamName+"_Standby";
					BModifiedParamsBean modifiedParamsBean = null;
					if(null != request){
						// ModifiedParamsInfo is a session bean, so names recorded here stay with
						// the session rather than with the single request.
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsBean != null){
						LOG.trace("bean ref   " + paramName);
						modifiedParamsBean.addModifiedParam(paramName);
					}
				}
				//Mark the step as modified when there is no control parameters bean in the request.
				if (null == controlParamBean && controlParameterStandby.getIsEnabled()) {
					// Only when the request carried no ControlParameters bean and Standby is
					// enabled is the step flagged as modified on the configuration. A failed
					// setParam is swallowed, so execution still reaches the validation call.
					boolean tabHasBeenModified = true;
					BHonBoolean isAnyModification = new BHonBoolean();
					isAnyModification.setValue(tabHasBeenModified);
					try {
						deviceConfigObject.setParam("ControlParameters.isStepModified", isAnyModification);
					} catch (InvalidParamException e) {
					}
				}
			}
			//Run the validation after the modifications.
			validate(deviceConfigObject,warningMap,request);
		}







	}

	/**Onload for wizard Load
	 * 
	 */
	private final void onLoadForWizardLoad(
			BAscotBean deviceConfigObject, boolean fieldChangeOnLoad,
			BWarningMap warningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		// Same enable and visibility rules as onLoad, but with no request: there is no copy to a
		// page bean, no change tracking and no validation.
		BHonFloat controlParameterStandby;
		//Get Control Parameters Style Object and get the Standby parameter
		controlParameterStandby = deviceConfigObject.getParamAsFloat("ControlParameters.Standby");

		//Get the facets
		facets = controlParameterStandby.getFacets();
		//Get the display unit.
		if (null != facets.get("DISPLAY_UNIT")) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		String pressureType = (deviceConfigObject.getParamAsEnum("Configuration.PressureType")).getValue().getTag();
		if(pressureType.equalsIgnoreCase("PressureIndependent"))
		{
			controlParameterStandby.setIsEnabled(false);
		}
		else
		{
			controlParameterStandby.setIsEnabled(true);
		}

		/*Standby parameter is always visible */
		controlParameterStandby.setIsVisible(true);


	}



	/**
	 * Validates the changed Standby value and records it as modified.
	 */
	public boolean validate(){
		// Everything runs inside the try so that any failure becomes an error message bean and a
		// failure forward instead of propagating; only a successful pass returns the status from
		// validate.
		try	{

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean orgDeviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap	warningMap = (BWarningMap)session.getBean("warningMap");

			// ChangedBean carries the edited Standby float. It is stored directly into the
			// session's device configuration before validation, so the configuration holds the new
			// value whatever the validation result.
			BHonFloat changedBean= (BHonFloat) request.getBean("ChangedBean");

			orgDeviceConfig.setParam("ControlParameters.Standby", changedBean);

			// Delegates to the three-argument validate, which in this class returns true, so the
			// status returned is true whenever nothing throws.
			boolean validateStatus = validate(orgDeviceConfig, warningMap, (request));
			BAscotBean controlParamBean = (BAscotBean)request.getBean("ControlParameters");
			// Unlike the load path, the name is recorded on every call here, whether or not the
			// value differs from before.
			String fullyQualifiedParamName = ((BAscotBean)orgDeviceConfig.getParam("ControlParameters")).getBeanRef();

			if(fullyQualifiedParamName !=null ){
				String paramName = fullyQualifiedParamName+"_Standby";
				BModifiedParamsBean modifiedParamsBean = null;
				if(null != request){
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBean != null){
					LOG.trace("bean ref   " + paramName);
					modifiedParamsBean.addModifiedParam(paramName);
				}
			}
			if (null != controlParamBean) {
				// The page bean gets its own copy of the changed float, and the updated
				// ControlParameters bean is sent back in the response.
				controlParamBean.setParam("Standby", changedBean.newCopy());
				getResponse().addBean("ControlParameters", controlParamBean);
			}
			return validateStatus;
		}
		catch (LocalizableRuntimeException axLre) {
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			// Localizable failures report their lexicon key, whereas the generic handler below
			// reports the exception's localized message text.
			bean.setErrorMessage(axLre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bean);
			// Both failure paths forward to failure and then fall through to return false.
			getResponse().setForward("failure");
		}
		catch (Exception ex)	{
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bean);
			getResponse().setForward("failure");
		}
		// Reached only after one of the catch blocks.
		return false;
	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigObject,
			BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Field changes take the full load path, with change tracking and validation turned on.
		onLoad(deviceConfigObject, true,warningMap,request);

	}

	@Override
	public boolean validate(BAscotBean deviceConfigObject,
			BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Accepts every configuration; the Standby range checks are done in validateOnUnload
		// instead.
		return true;
	}

	/**
	 * Checks the Standby value in the page bean against its limits and against Maximum, throwing
	 * LocalizableRuntimeException on the first violation. It then records Standby as modified if
	 * it differs from the session configuration. A disabled Standby skips every check.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException, Exception {

		BAscotBean orgDeviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat clonedBean = bean.getParamAsFloat("Standby");
		if(clonedBean.getIsEnabled()){
			BDeviceInfo devInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean clonedAscotBean= (BAscotBean) orgDeviceConfig.newCopy();
			float min=0;
			float max=0;

			facets = clonedBean.getFacets();

			BEngineeringUnitBean enggUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			// Missing min or max facets default to 0, so with neither present and no units facet,
			// any positive value fails the upper check.
			min = facets.getf("min",min);
			max = facets.getf("max",max);

			//Convert the limits into the display unit.
			if(facets.get("units") != null && (BUnit)facets.get("units") != BUnit.NULL){
				// The limits are converted from the units facet to DISPLAY_UNIT at the precision
				// facet, and the comparisons below use the converted limits. The conversion is
				// skipped when units is absent or BUnit.NULL.
				min = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), max);
			}

			// Rereads the same facets and refreshes oUnit; if DISPLAY_UNIT is absent, oUnit keeps
			// its earlier value, which the symbol checks below dereference.
			facets = clonedBean.getFacets();
			//Get the display unit.
			if (null != facets.get("DISPLAY_UNIT")) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			if (clonedBean.getValue() < min) {
				// A unit whose symbol reads null in any letter case gets an empty string as the
				// third message argument instead of its symbol.
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					// The message arguments are min, max and the unit. With precision 0, each
					// limit is cast to int, which truncates, so 12.8 becomes 12. Otherwise the
					// float goes to double through its string form, so 0.1f becomes 0.1 rather
					// than the widened 0.10000000149, and is passed to adjustPrecision with the
					// precision facet.
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Standby.DataNotWithinRange",
							new Object[] {
									facets.geti("precision",0) == 0 ?
											new Integer(
													(int)min)
											.toString()
											:
												new Double(UnitsConverterUtility
														.adjustPrecision(
																Double
																.parseDouble(
																		Float
																		.toString(min)),
																		facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							oUnit.getSymbol() });
				}
				throw new LocalizableRuntimeException(
						"error",
						"controlParameters.Standby.DataNotWithinRange",
						new Object[] {
								facets.geti("precision",0) == 0 ?
										new Integer(
												(int)min)
										.toString()
										:
											new Double(UnitsConverterUtility
													.adjustPrecision(
															Double
															.parseDouble(
																	Float
																	.toString(min)),
																	facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							"" });
			}
			// The upper bound throws the same message key and arguments as the lower bound, so the
			// user sees the full allowed range either way.
			if (clonedBean.getValue() > max) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Standby.DataNotWithinRange",
							new Object[] {
									facets.geti("precision",0) == 0 ?
											new Integer(
													(int)min)
											.toString()
											:
												new Double(UnitsConverterUtility
														.adjustPrecision(
																Double
																.parseDouble(
																		Float
																		.toString(min)),
																		facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							oUnit.getSymbol() });
				}
				throw new LocalizableRuntimeException(
						"error",
						"controlParameters.Standby.DataNotWithinRange",
						new Object[] {
								facets.geti("precision",0) == 0 ?
										new Integer(
												(int)min)
										.toString()
										:
											new Double(UnitsConverterUtility
													.adjustPrecision(
															Double
															.parseDouble(
																	Float
																	.toString(min)),
																	facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							"" });
			}



			if (clonedBean.getValue() < min) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Standby.DataNotWithinRange",
							new Object[] {
									facets.geti("precision",0) == 0 ?
											new Integer(
													(int)min)
											.toString()
											:
												new Double(UnitsConverterUtility
														.adjustPrecision(
																Double
																.parseDouble(
																		Float
																		.toString(min)),
																		facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							oUnit.getSymbol() });
				}
				throw new LocalizableRuntimeException(
						"error",
						"controlParameters.Standby.DataNotWithinRange",
						new Object[] {
								facets.geti("precision",0) == 0 ?
										new Integer(
												(int)min)
										.toString()
										:
											new Double(UnitsConverterUtility
													.adjustPrecision(
															Double
															.parseDouble(
																	Float
																	.toString(min)),
																	facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							"" });
			}
			if (clonedBean.getValue() > max) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Standby.DataNotWithinRange",
							new Object[] {
									facets.geti("precision",0) == 0 ?
											new Integer(
													(int)min)
											.toString()
											:
												new Double(UnitsConverterUtility
														.adjustPrecision(
																Double
																.parseDouble(
																		Float
																		.toString(min)),
																		facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							oUnit.getSymbol() });
				}
				throw new LocalizableRuntimeException(
						"error",
						"controlParameters.Standby.DataNotWithinRange",
						new Object[] {
								facets.geti("precision",0) == 0 ?
										new Integer(
												(int)min)
										.toString()
										:
											new Double(UnitsConverterUtility
													.adjustPrecision(
															Double
															.parseDouble(
																	Float
																	.toString(min)),
																	facets.geti("precision",0)))
																.toString(),
																facets.geti("precision",0) == 0 ?
																		new Integer(
																				(int)max)
																		.toString()
																		:
																			new Double(UnitsConverterUtility
																					.adjustPrecision(
																							Double
																							.parseDouble(
																									Float
																									.toString(max)),
																									facets.geti("precision",0)))
																							.toString(),
																							"" });
			}


			// Standby and Maximum are read from the same page bean, so the cross-check compares
			// the two entered values; equal values pass.
			if( bean.getParamAsFloat("Standby").getValue() >  bean.getParamAsFloat("Maximum").getValue()){
				// Only the Standby value is passed as the message argument.
				throw new LocalizableRuntimeException("error", "ControlParameters.Standby.shouldbelessthan.ControlParameters.Maximum", new Object[]{new Float(clonedBean.getValue())} );
			}

			// The session configuration still holds the previously stored Standby, which serves as
			// the baseline for change detection.
			BHonFloat clonedBeanOriginal = (BHonFloat)orgDeviceConfig.getParam("ControlParameters.Standby");


			// Units are compared by reference and values exactly; either difference records the
			// parameter under the same R_Standby style name as the other paths.
			if (((BUnit) clonedBeanOriginal.getFacets().get("units")) != (BUnit) clonedBean.getFacets().get("units") || clonedBean.getValue() != clonedBeanOriginal.getValue()) 
			{
				String fullyQualifiedParamName = ((BAscotBean)orgDeviceConfig.getParam("ControlParameters")).getBeanRef();
				if(fullyQualifiedParamName !=null ){
					String paramName = fullyQualifiedParamName+"_Standby";
					BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsBean != null){
						LOG.trace("bean ref   " + paramName);
						modifiedParamsBean.addModifiedParam(paramName);
					}
				}

			}
		}


	}

	/**
	 * Resets the shared fields to platform defaults, so oUnit is non-null even before any
	 * DISPLAY_UNIT facet has been read.
	 */
	private final void initialize() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Each instance starts with these defaults, which are overwritten as soon as a load or unload
	 * path reads facets.
	 */
	public StandbyRules() {
		initialize();
	}



}
