/*
 * Implements the wizard rules for the loop 1 minimum reset sensor setpoint, a float parameter held
 * in the device configuration bean and mirrored into an optional "AccessoryLoop" request bean. On
 * a field change, onLoad enables and shows the parameter and rebuilds its "units" and
 * "DISPLAY_UNIT" facets from the reset sensor input's native unit. It then copies the parameter
 * into the accessory loop bean and records a modified-parameter reference when something changed.
 * The no-argument validate stores the edited bean, and validateOnUnload checks the value against
 * the "min"/"max" facets. The facets, oUnit and symbol fields are scratch state shared by these
 * methods and kept between calls on one instance.
 */
package com.honeywell.ascot.accessoryloop.loop1.setpoints;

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
 * Validator for a single setpoint; the framework reaches it through enableDisableWidget,
 * onLoadDuringFieldChange, validate and validateOnUnload.
 */
public class MinResetSensorValueRules extends AscotValidator {

    
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// The wizard-load path runs without a request, so it does none of the unit rebuilding,
		// copying or change tracking that onLoad does.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}
	/**
	 * Rebuilds the parameter's unit facets in place, mirrors it into the accessory loop bean when
	 * the request carries one, and, when isStepModified is set, marks the parameter as modified
	 * after comparing it with its state on entry.
	 */
	private void onLoad(BAscotBean deviceConfigBean, boolean isStepModified,
			BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Stays null when the request has no "AccessoryLoop" bean; the check near the end uses
		// that null to decide whether to set the step-modified flag.
		BAscotBean accessoryLoopBean = null;
		BHonFloat prevMinResetSenor = null;

		BHonFloat minResetSensorParam = deviceConfigBean
				.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MinResetSensorValue");

		
		// The accessory loop's value is read here, before the bean is overwritten with a copy
		// further down. Reading it any later would give back the device configuration value
		// instead.
		if (request != null && request.getBean("AccessoryLoop") != null) {
			accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");		
			prevMinResetSenor = accessoryLoopBean
					.getParamAsFloat("Loop1.SetPoints.MinResetSensorValue");
		}
	
			// Loads the parameter's current facets into the shared field so the display unit, if
			// any, can be read before the facets are rebuilt.
			facets = minResetSensorParam.getFacets();
			
			if(facets.get("DISPLAY_UNIT") != null){
				// oUnit and symbol keep their earlier values when no "DISPLAY_UNIT" facet is
				// present. After construction those values are BUnit.DEFAULT and an empty string.
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
		
		boolean bindingNeeded = false;
	
			
			// Device info is needed to resolve the native unit of the reset sensor input.
			BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
			"DeviceInfo");			

	
			boolean changed = false;

			
			// The entry unit, value and flags are captured before anything is changed, so the
			// isStepModified comparison further down can tell what this call altered.
			BUnit initialUnit = null;
			float initVal = 0;
			
			boolean oldEnabled = true;
			boolean oldVisible = true;
			
			BUnit nativeUnit=null;
			
			initialUnit = (BUnit) minResetSensorParam.getFacets().get("units");
			
			initVal = minResetSensorParam.getValue();
			
			oldEnabled = minResetSensorParam.getIsEnabled();
			oldVisible = minResetSensorParam.getIsVisible();
			
			// The parameter is forced enabled and visible on every field change, before the change
			// test runs.
			minResetSensorParam.setIsEnabled(true);
			minResetSensorParam.setIsVisible(true);					
			
			BUnit units = BUnit.DEFAULT;
			
			// The setpoint takes its "units" facet from the reset sensor input's native unit. A
			// null result falls back to BUnit.DEFAULT, so a "units" facet is always written.
			nativeUnit = ((BInputBean) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor")).getNativeUnit("",deviceInfo);
			if(nativeUnit==null)
				nativeUnit=BUnit.DEFAULT;
			
			
			// Merging a one-entry facet set into the existing facets replaces only the "units" key
			// and keeps "min", "max", "precision" and the other keys.
			facets = BFacets.make(facets, BFacets.make("units",nativeUnit));
			minResetSensorParam.setFacets(facets);
			
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) request
			.getSession().getBean("EngineeringUnitBean");
			// The unit is read back from the merged facets, so it is the native unit (or default)
			// set just above.
			BUnit tmp = (BUnit) facets.get("units");
			
			// A real unit is turned into a display unit using the session's unit conversion type.
			// A null or BUnit.NULL unit gets BUnit.NULL as its display unit. Either way
			// "DISPLAY_UNIT" is overwritten.
			if(tmp!=null && !(tmp.equals(BUnit.NULL))){
				units = UnitsConverterUtility
				.getDisplayUnit(
						tmp,
						engUnitBean
						.getUnitConversionType());
				facets = BFacets.make(facets, BFacets.make(
						"DISPLAY_UNIT", units));
			}else{
				facets = BFacets.make(facets, BFacets.make(
						"DISPLAY_UNIT", BUnit.NULL));
			}
			
			// The rebuilt facets are stored on the device configuration parameter itself. The
			// accessory loop copy made below inherits them from it.
			minResetSensorParam.setFacets(facets);

			String configPath = "AccessoryLoop.Loop1.SetPoints.MinResetSensorValue";
			
			// Inside the accessory loop bean the path is relative, without the "AccessoryLoop."
			// prefix.
			if (request != null && request.getBean("AccessoryLoop") != null) {
				accessoryLoopBean = (BAscotBean) request
				.getBean("AccessoryLoop");
				configPath = "Loop1.SetPoints.MinResetSensorValue";
				// A copy is stored, so later edits to the device configuration parameter do not
				// reach the accessory loop bean, and the reverse holds too.
				accessoryLoopBean.setParam(configPath,
												minResetSensorParam.newCopy());
				// keep the value the accessory loop already held
				if (!bindingNeeded){
					// The copy takes the new facets, but its value is reset to the one the
					// accessory loop held before this call.
					BHonFloat bfmresSensor = (BHonFloat)accessoryLoopBean.getParam(configPath);
					bfmresSensor.setValue(prevMinResetSenor.getValue());										
				}
			}
						
			// Change tracking and validation run only on the field-change path;
			// onLoadDuringFieldChange always passes true.
			if (isStepModified) {
				BUnit newBunit = (BUnit) minResetSensorParam.getFacets().get("units");
				
				// The units are compared by reference, not with equals. The value, enabled and
				// visible clauses count only while the parameter is enabled or visible, so a
				// switch to disabled or hidden alone does not mark a change.
				if (newBunit != initialUnit
						|| (initVal != minResetSensorParam.getValue() && minResetSensorParam
								.getIsEnabled())
						|| (oldEnabled != minResetSensorParam.getIsEnabled() && minResetSensorParam
								.getIsEnabled())
						|| (oldVisible != minResetSensorParam.getIsVisible() && minResetSensorParam
								.getIsVisible())) {
					AscotValidator.LOG.trace("fieldName " + "MinResetSensorValue" + " initVal " + initVal
							+ " newVal " + minResetSensorParam.getValue() + " oldEnabled " + oldEnabled + " newEnabled: "
							+ minResetSensorParam.getIsEnabled());
					changed = true;
				}
				if (changed) {
					// The modified-parameter reference is built from the parent SetPoints bean's
					// reference plus "_MinResetSensorValue". For example, a parent reference "SP1"
					// gives "SP1_MinResetSensorValue".
					BAscotBean parentBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop1.SetPoints");					
					String strBeanRef = parentBean.getBeanRef();
					String strParamRef = null;
					if (strBeanRef != null) {
						strParamRef = strBeanRef + "_MinResetSensorValue";
						BModifiedParamsBean modified_param_bean = null;

						if (request != null) {
							modified_param_bean = (BModifiedParamsBean) request
									.getSession().getBean(
											"ModifiedParamsInfo");
						}
						// With no "ModifiedParamsInfo" bean in the session, the change is simply
						// not recorded and no error is raised.
						if (modified_param_bean != null) {
							AscotValidator.LOG.trace("bean ref   " + strParamRef);
							modified_param_bean.addModifiedParam(strParamRef);
						}
					}
					
					// The step-level flag is set only outside the accessory loop dialog, that is
					// when the request has no "AccessoryLoop" bean, and only for an enabled
					// parameter.
					if (accessoryLoopBean == null && minResetSensorParam.getIsEnabled()) {
						BHonBoolean isSpmodified = new BHonBoolean();
						isSpmodified.setValue(true);
						// An InvalidParamException from setting the flag is swallowed, so a device
						// configuration without that parameter does not stop the field change.
						try {
							deviceConfigBean.setParam(
									"AccessoryLoop.isStepModified", isSpmodified);
						} catch (InvalidParamException ipe) {
						}
					}
				}				
			
				// Validation runs on every field-change call, whether or not a change was
				// detected. The three-argument validate in this class returns true without checks.
				validate(deviceConfigBean, warnings, request);
			}	
	}

	/**
	 * Wizard-load variant: it reads the display unit into the shared fields and makes the
	 * parameter enabled and visible. It does not touch units, values or change tracking.
	 */
	private void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isLead1,
			BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BHonFloat minResetSensorParam = deviceConfigBean
				.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MinResetSensorValue");

		
	
			facets = minResetSensorParam.getFacets();
			
			if(facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();			
			}
		
			
			minResetSensorParam.setIsEnabled(true);
			minResetSensorParam.setIsVisible(true);					
			
		
	}

	/**
	 * Commits the value edited in the UI. The "ChangedBean" from the request replaces the device
	 * configuration parameter, the parameter is recorded as modified, and a copy goes back to the
	 * client inside the accessory loop bean. Any exception is turned into an error message bean
	 * and a "failure" forward, with false returned.
	 */
	public boolean validate() {
		BHonFloat changedBean = null;
		
		
		try {
			
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warnings = (BWarningMap) session
				.getBean("warningMap");
			changedBean = (BHonFloat) request.getBean("ChangedBean");
			String configPath = "AccessoryLoop.Loop1.SetPoints.MinResetSensorValue";
			// The edited bean is stored before validation so that the validation call sees the new
			// value.
			deviceConfigBean.setParam(configPath, changedBean);

			boolean val = validate(deviceConfigBean, warnings, request);
			BAscotBean accessoryLoopBean = (BAscotBean) request
					.getBean("AccessoryLoop");
			BAscotBean parentBeanDC = (BAscotBean) deviceConfigBean
					.getParam("AccessoryLoop.Loop1.SetPoints");

			// Unlike onLoad, this path records the parameter as modified on every commit, without
			// comparing old and new values.
			String strBeanRef = parentBeanDC.getBeanRef();
			String strParamRef = null;
			if (strBeanRef != null) {
				strParamRef = strBeanRef + "_MinResetSensorValue";
				BModifiedParamsBean modified_param_bean = null;

				if (request != null) {
					modified_param_bean = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}
				if (modified_param_bean != null) {
					AscotValidator.LOG.trace("bean ref   " + strParamRef);
					modified_param_bean.addModifiedParam(strParamRef);

				}
			}
			
			// The accessory loop bean is updated and re-added to the response only when the
			// request carries one. The relative path matches the one used in onLoad.
			if (accessoryLoopBean != null) {
				configPath = "Loop1.SetPoints.MinResetSensorValue";
				accessoryLoopBean.setParam(configPath, changedBean.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoopBean);
			}
			
			return val;
		} catch (LocalizableRuntimeException uirtE) {
			// A localizable exception reports its lexicon key, so the client can look up the
			// translated text.
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(uirtE.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			// Other exceptions report their localized message text instead of a lexicon key.
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		}
	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warnings, IUIFwRequest req)
					throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warnings, req);
	}

	@Override
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warnings,
			IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Accepts every value. Range checking for this setpoint happens in validateOnUnload.
		boolean isValid = true;
		return isValid;
	}

	/**
	 * Runs when the accessory loop dialog closes. It returns early for a disabled setpoint and
	 * otherwise range-checks the accessory loop's value. It then records the parameter as modified
	 * if its unit or value differs from the device configuration copy.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean accessoryLoopBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean device = (BAscotBean) 
		session.getBean("DeviceConfigBean");
		BHonFloat minResetSensorValue = accessoryLoopBean.getParamAsFloat("Loop1.SetPoints.MinResetSensorValue");
		
		if (!minResetSensorValue.getIsEnabled())
			return;

			BDeviceInfo deviceInfo = (BDeviceInfo)
			session.getBean("DeviceInfo");
	
		
		// The device configuration parameter serves as the earlier value for the closing
		// comparison. The bounds, however, come from the accessory loop parameter's facets.
		BHonFloat prev_minResetSensorValue = (BHonFloat) device.getParam("AccessoryLoop.Loop1.SetPoints.MinResetSensorValue");
		facets = minResetSensorValue.getFacets();
	
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) 
		session.getBean("EngineeringUnitBean");
		
		//Get Min and Max values from the parameter facets
		float min_presResSenor = facets.getf("min", 0.0F);
		// A missing "min" or "max" facet reads as 0.0. If both are missing, every value other than
		// 0 fails the range check.
		float max_presResSenor = facets.getf("max", 0.0F);
		facets = minResetSensorValue.getFacets();
		
		// oUnit is only reassigned when "DISPLAY_UNIT" is present. Otherwise the message uses
		// whatever unit an earlier call on this instance left in the field.
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();			
		}
		
		// Below the minimum, a LocalizableRuntimeException is thrown with the formatted min, the
		// formatted max and the unit symbol. A symbol spelled "null" in any case is replaced by an
		// empty string. With precision 0 each bound is truncated by an int cast, so a min of 2.7
		// shows as "2". Otherwise Float.toString is parsed back as a double before
		// adjustPrecision, so 0.1f enters as 0.1, not as its widened form 0.10000000149011612.
		if (minResetSensorValue.getValue() < min_presResSenor)
			if (!oUnit.getSymbol().equalsIgnoreCase("null"))				
				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
						new Object[]{
								(facets
										.geti("precision", 0) == 0) ? new Integer(
												(int) min_presResSenor)
												.toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(Double
																		.parseDouble(Float
																				.toString(min_presResSenor)),
																				facets
																				.geti("precision",
																						0)))
																						.toString(),
																						(facets.geti(
																								"precision", 0) == 0) ? new Integer(
																										(int) max_presResSenor)
																										.toString()
																										: new Double(
																												UnitsConverterUtility
																														.adjustPrecision(
																																Double.parseDouble(Float
																																		.toString(max_presResSenor)),
																																		facets
																																		.geti(
																																				"precision",
																																				0)))
																																				.toString(),
																																				oUnit.getSymbol()});
			else 
				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
						new Object[]{
								(facets
										.geti("precision", 0) == 0) ? new Integer(
												(int) min_presResSenor)
												.toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(Double
																		.parseDouble(Float
																				.toString(min_presResSenor)),
																				facets
																				.geti("precision",
																						0)))
																						.toString(),
																						(facets.geti(
																								"precision", 0) == 0) ? new Integer(
																										(int) max_presResSenor)
																										.toString()
																										: new Double(
																												UnitsConverterUtility
																														.adjustPrecision(
																																Double.parseDouble(Float
																																		.toString(max_presResSenor)),
																																		facets
																																		.geti(
																																				"precision",
																																				0)))
																																				.toString(),
																																				""});

		// The upper-bound check builds the same message arguments as the lower-bound check. For
		// example, with min 0, max 100, precision 0 and a value of 120, the arguments are "0",
		// "100" and the unit symbol.
		if (minResetSensorValue.getValue() > max_presResSenor)
			if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
						new Object[]{
								(facets
										.geti("precision", 0) == 0) ? new Integer(
												(int) min_presResSenor)
												.toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(Double
																		.parseDouble(Float
																				.toString(min_presResSenor)),
																				facets
																				.geti("precision",
																						0)))
																						.toString(),
																						(facets.geti(
																								"precision", 0) == 0) ? new Integer(
																										(int) max_presResSenor)
																										.toString()
																										: new Double(
																												UnitsConverterUtility
																														.adjustPrecision(
																																Double.parseDouble(Float
																																		.toString(max_presResSenor)),
																																		facets
																																		.geti(
																																				"precision",
																																				0)))
																																				.toString(),
																																				oUnit.getSymbol()});
			else 
				throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[]{
									(facets
											.geti("precision", 0) == 0) ? new Integer(
													(int) min_presResSenor)
													.toString()
													: new Double(
															UnitsConverterUtility
																	.adjustPrecision(Double
																			.parseDouble(Float
																					.toString(min_presResSenor)),
																					facets
																					.geti("precision",
																							0)))
							.toString(),
																							(facets.geti(
																									"precision", 0) == 0) ? new Integer(
																											(int) max_presResSenor)
																											.toString()
																											: new Double(
																													UnitsConverterUtility
																															.adjustPrecision(
																																	Double.parseDouble(Float
																																			.toString(max_presResSenor)),
																																			facets
																																			.geti(
																																					"precision",
																																					0)))
																																					.toString(),
																																					""});
				

				// Repeats the lower-bound test with identical arguments. A value that reaches this
				// point has already passed it, so this throw cannot fire.
				if (minResetSensorValue.getValue() < min_presResSenor)
					if (!oUnit.getSymbol().equalsIgnoreCase("null"))				
						throw new LocalizableRuntimeException(
								"error",
								"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
								new Object[]{
										(facets
												.geti("precision", 0) == 0) ? new Integer(
														(int) min_presResSenor)
														.toString()
														: new Double(
																UnitsConverterUtility
																		.adjustPrecision(Double
																				.parseDouble(Float
																						.toString(min_presResSenor)),
																						facets
																						.geti("precision",
																								0)))
																								.toString(),
																								(facets.geti(
																										"precision", 0) == 0) ? new Integer(
																												(int) max_presResSenor)
																												.toString()
																												: new Double(
																														UnitsConverterUtility
																																.adjustPrecision(
																																		Double.parseDouble(Float
																																				.toString(max_presResSenor)),
																																				facets
																																				.geti(
																																						"precision",
																																						0)))
																																						.toString(),
																																						oUnit.getSymbol()});
					else 
						throw new LocalizableRuntimeException(
								"error",
								"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
								new Object[]{
										(facets
												.geti("precision", 0) == 0) ? new Integer(
														(int) min_presResSenor)
														.toString()
														: new Double(
																UnitsConverterUtility
																		.adjustPrecision(Double
																				.parseDouble(Float
																						.toString(min_presResSenor)),
																						facets
																						.geti("precision",
																								0)))
																								.toString(),
																								(facets.geti(
																										"precision", 0) == 0) ? new Integer(
																												(int) max_presResSenor)
																												.toString()
																												: new Double(
																														UnitsConverterUtility
																																.adjustPrecision(
																																		Double.parseDouble(Float
																																				.toString(max_presResSenor)),
																																				facets
																																				.geti(
																																						"precision",
																																						0)))
																																						.toString(),
																																						""});
		
		// Repeats the upper-bound test with identical arguments. It is reached only by values
		// already within range.
		if (minResetSensorValue.getValue() > max_presResSenor)
			if (!oUnit.getSymbol().equalsIgnoreCase("null"))
				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
						new Object[]{
								(facets
										.geti("precision", 0) == 0) ? new Integer(
												(int) min_presResSenor)
												.toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(Double
																		.parseDouble(Float
																				.toString(min_presResSenor)),
																				facets
																				.geti("precision",
																						0)))
																						.toString(),
																						(facets.geti(
																								"precision", 0) == 0) ? new Integer(
																										(int) max_presResSenor)
																										.toString()
																										: new Double(
																												UnitsConverterUtility
																														.adjustPrecision(
																																Double.parseDouble(Float
																																		.toString(max_presResSenor)),
																																		facets
																																		.geti(
																																				"precision",
																																				0)))
																																				.toString(),
																																				oUnit.getSymbol()});
			else 
				throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[]{
									(facets
											.geti("precision", 0) == 0) ? new Integer(
													(int) min_presResSenor)
													.toString()
													: new Double(
															UnitsConverterUtility
																	.adjustPrecision(Double
																			.parseDouble(Float
																					.toString(min_presResSenor)),
																					facets
																					.geti("precision",
																							0)))
							.toString(),
																							(facets.geti(
																									"precision", 0) == 0) ? new Integer(
																											(int) max_presResSenor)
																											.toString()
																											: new Double(
																													UnitsConverterUtility
																															.adjustPrecision(
																																	Double.parseDouble(Float
																																			.toString(max_presResSenor)),
																																			facets
																																			.geti(
																																					"precision",
																																					0)))
																																					.toString(),
																																					""});
			
		
		
		// Units are compared by reference and values by exact float inequality. So even a tiny
		// difference, such as 10.0 against 10.000001, marks the parameter as modified.
		if ((BUnit) prev_minResetSensorValue.getFacets().get("units") != (BUnit) minResetSensorValue
				.getFacets().get("units")
				|| minResetSensorValue.getValue() != prev_minResetSensorValue
						.getValue()) {
			BAscotBean parentBeanDC = (BAscotBean) device.getParam("AccessoryLoop.Loop1.SetPoints");
			String strBeanRef = parentBeanDC.getBeanRef();
			String strParamRef = null;
			if (strBeanRef != null) {
				strParamRef = strBeanRef +
				"_MinResetSensorValue";
				BModifiedParamsBean modified_param_bean = null;

				// Here the modified-parameters bean comes straight from the session passed in,
				// because this path has no request.
				modified_param_bean = (BModifiedParamsBean) session
				.getBean("ModifiedParamsInfo");
				if (modified_param_bean != null) {
					AscotValidator.LOG.trace("bean ref   " + strParamRef);
					modified_param_bean.addModifiedParam(strParamRef);
				}
			}
		}
	}
	
	/**
	 * Gives the shared fields non-null starting values. Because of this, oUnit can be dereferenced
	 * in validateOnUnload even when no display unit facet has been read yet.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public MinResetSensorValueRules()
	{
		initFields();
	}
	
	/**
	 * Scratch facet set that each entry method reassigns before use. Its value between calls has
	 * no meaning.
	 */
	BFacets facets;
	
	/**
	 * Last display unit read from a "DISPLAY_UNIT" facet. Its symbol is inserted into range-error
	 * messages.
	 */
	BUnit oUnit;
	
	/**
	 * Name of the last display unit read, set alongside oUnit.
	 */
	String symbol;
}
