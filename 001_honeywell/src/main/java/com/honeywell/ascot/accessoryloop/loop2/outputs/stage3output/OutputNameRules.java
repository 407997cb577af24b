/*
 * Enforces the rules for the Loop 2 Stage 3 output name of an accessory loop configuration:
 * whether the name field is enabled, what its default is, and whether the entered name is
 * acceptable. Both load paths enable the name only when the Stage 3 output assignment tag is not
 * "Undefined". The field-change path also resets the name to a default and writes it into the
 * request's "AccessoryLoop" bean. validate() handles an edited value from the request, copies it
 * into the session's device bean and the accessory loop bean, and records the change in the
 * session's "ModifiedParamsInfo". validateOnUnload checks length bounds from the field's facets,
 * rejects a name that matches any enabled output name elsewhere, and checks its characters.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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

public class OutputNameRules extends AscotValidator {
	/**
	 * Wizard-time entry point. It delegates to onLoadForWizardLoad, which toggles only the enabled
	 * state of the name field, so no value is reset, no request is consulted and no validation
	 * runs.
	 */
	public void enableDisableWidget(BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		this.onLoadForWizardLoad(bean, false, null);

	}

	/**
	 * Field-change load path, reached through onLoadDuringFieldChange with bFireOnVal true. It
	 * works on the full device bean, where parameter paths carry the "AccessoryLoop." prefix, and
	 * then mirrors the result into the request's accessory loop bean, whose paths omit that
	 * prefix.
	 */
	private final void onLoad(BAscotBean bean, boolean bFireOnVal,
			BWarningMap warningBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean accessoryLoop = null;
		// forCompareOutput is the name parameter inside the device bean. loopOutput holds the
		// accessory loop's own name parameter, read before that parameter is overwritten further
		// down.
		BHonString forCompareOutput = null, loopOutput = null;
		forCompareOutput = bean
				.getParamAsString("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName");
		// flag becomes true when this call resets the name to its default. Later it decides
		// whether the accessory loop keeps its earlier text or takes the default.
		boolean flag=false;
		boolean isModified=false;
		if (request != null && request.getBean("AccessoryLoop") != null)
		{
			accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
			loopOutput = accessoryLoop.getParamAsString("Loop2.Outputs.Stage3Output.OutputName");
		}
				
		IUIFwSession session = request.getSession();
		BDeviceInfo info = (BDeviceInfo) session.getBean("DeviceInfo");
	
		// Enabled state follows the assignment. A tag equal to "Undefined", ignoring case,
		// disables the name, and any other tag enables it.
		if (bean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			forCompareOutput.setIsEnabled(false);
		
		} else {
			forCompareOutput.setIsEnabled(true);
		}
		
		// Repeats the same "Undefined" test. When there is no assignment, the name is forced to
		// the default text "L2_Stage3 Output" and flag is set so that the default also reaches the
		// accessory loop.
		if (bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
					forCompareOutput.setValue("L2_Stage3 Output");
					if (!flag) {
						flag = true;
					}
				}
		// The accessory loop parameter is replaced by a newCopy() of the device-bean parameter.
		// When no reset happened, its text is then set back to loopOutput's value. Example:
		// assignment is a real output, the device bean holds "Old" and the loop holds "Fan A". The
		// loop ends up with the device parameter but the text "Fan A". With assignment
		// "Undefined", both hold "L2_Stage3 Output".
		if (request != null && request.getBean("AccessoryLoop") != null) {
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			accessoryLoop.setParam("Loop2.Outputs.Stage3Output.OutputName",
					forCompareOutput.newCopy());
			if (!flag)
				((BHonString) accessoryLoop
						.getParam("Loop2.Outputs.Stage3Output.OutputName"))
						.setValue(loopOutput.getValue());
		}
		if (bFireOnVal) {
			if (isModified) {
				// The modified-parameter key is the Outputs bean reference with
				// "_Stage3Output.OutputName" appended. For example, "X" becomes
				// "X_Stage3Output.OutputName". It is added to the session's "ModifiedParamsInfo"
				// only when that bean exists.
				String beanRef = ((BAscotBean) bean
						.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_Stage3Output.OutputName");
					BModifiedParamsBean modifiedParamsForValidateOnce = null;
					if (request != null) {
						modifiedParamsForValidateOnce = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}

					if (modifiedParamsForValidateOnce != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								beanRef).toString());
						modifiedParamsForValidateOnce.addModifiedParam(beanRef);
					}
				}

				// When the request carries no accessory loop bean and the name is enabled, the
				// device bean's "AccessoryLoop.isStepModified" flag is set to true. An
				// InvalidParamException from setParam is swallowed, so a failure to set the flag
				// does not abort the load.
				if ((accessoryLoop == null) && forCompareOutput.getIsEnabled()) {

					BHonBoolean obj = new BHonBoolean();
					obj.setValue(true);

					try {
						bean.setParam(
								"AccessoryLoop.isStepModified",
								obj);
					} catch (InvalidParamException e) {

					}
				}
			}

			// Runs only when bFireOnVal is true. The validate overload in this class always
			// returns true, and its result is ignored here.
			this.validate(bean, warningBean, request);
		}

	}

	/**
	 * Wizard variant of onLoad. It applies the same "Undefined" rule to the enabled state only,
	 * using the device bean's parameter paths. It needs no request or warning map, so callers may
	 * pass null for the warning map.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean bFireOnVal,
			BWarningMap warningBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BHonString forCompareOutput = bean
				.getParamAsString("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName");

		if (bean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("Undefined")) {
			forCompareOutput.setIsEnabled(false);

		} else {
			forCompareOutput.setIsEnabled(true);

		}

	}

	/**
	 * Request-driven validation of an edited name. It returns the result of the three-argument
	 * validate, which is true in this class, when no exception occurs. Any exception is turned
	 * into an error bean plus a "failure" forward, and the method then returns false.
	 */
	public boolean validate() {
		BAscotBean currentBean;
		BAscotBean accessoryLoopBean;
		BWarningMap warningBean;
		BHonString changedBean;

		try {

			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			// "DeviceConfigBean" in the session is the full device configuration. The edited name
			// arrives as the request's "ChangedBean" and replaces the Stage 3 name parameter
			// before validation runs, so validation sees the new value.
			currentBean = (BAscotBean) session.getBean("DeviceConfigBean");
			warningBean = (BWarningMap) session.getBean("warningMap");
			changedBean = (BHonString) request.getBean("ChangedBean");
			currentBean.setParam(
					"AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName",
					changedBean);
			// retVal is taken before the modified-parameter bookkeeping and the accessory loop
			// update. An exception in those later steps still leads to the catch blocks and a
			// false result.
			boolean retVal = validate(currentBean, warningBean, request);
			accessoryLoopBean = (BAscotBean) request
					.getBean("AccessoryLoop");

			// Builds the same modified-parameter key as onLoad, from the device bean's Outputs
			// reference, and records it in the session's "ModifiedParamsInfo" when that bean is
			// present.
			String beanRef = ((BAscotBean) currentBean
					.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_Stage3Output.OutputName");
				BModifiedParamsBean modifiedParamsForValidate = null;
				if (request != null) {
					modifiedParamsForValidate = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}

				if (modifiedParamsForValidate != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef)
							.toString());
					modifiedParamsForValidate.addModifiedParam(beanRef);
				}
			}

			// The request's accessory loop bean, when present, receives a copy of the edited
			// parameter. It is then added to the response under "AccessoryLoop" so the page
			// receives the updated name.
			if (accessoryLoopBean != null) {
				accessoryLoopBean.setParam(
						"Loop2.Outputs.Stage3Output.OutputName",
						changedBean.newCopy());
				this.getResponse().addBean(
						"AccessoryLoop",
						accessoryLoopBean);
			}
			return retVal;

		} catch (LocalizableRuntimeException lre) {
			// A LocalizableRuntimeException supplies its lexicon key rather than message text. The
			// response's "ErrorMessageBean" therefore carries a key that can be looked up, and the
			// "failure" forward routes to the error view.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(lre.getLexiconKey());
			this.getResponse().addBean(
					"ErrorMessageBean", errBean);
			this.getResponse().setForward("failure");
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other exception is traced, printed, and reported through the same
			// "ErrorMessageBean" and "failure" forward, using its localized message text instead
			// of a lexicon key.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean(
					"ErrorMessageBean", errBean);
			this.getResponse().setForward("failure");
		}

		// Reached only after one of the catch blocks has run, because the try block returns retVal
		// on success.
		return false;
	}

	/**
	 * Field-change entry point. It runs onLoad with validation enabled, so the enabled state, the
	 * default name and the accessory loop mirroring are all refreshed before validate is called.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceBean,
			BWarningMap warningBean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		this.onLoad(deviceBean, true, warningBean, request);

	}

	/**
	 * Accepts every value in this class. The checks that can fail are in validateOnUnload and
	 * throw rather than returning false.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningBean,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		return true;
	}

	/**
	 * Checks performed when the step is left. Here bean is the accessory loop bean, whose paths
	 * have no "AccessoryLoop." prefix, and deviceBean is the full configuration from the session.
	 * All checks are skipped when the name is disabled. Otherwise they run in this order: length,
	 * duplicates within the accessory loops, duplicates among device outputs, characters, then
	 * modified marking. The first failure throws and ends the method.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean deviceBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString forValidateOnUnloadOutput = bean
				.getParamAsString("Loop2.Outputs.Stage3Output.OutputName");
		if (forValidateOnUnloadOutput.getIsEnabled()) {
			BDeviceInfo info = (BDeviceInfo) session.getBean("DeviceInfo");

			// Do Min Max Validatons

			BAscotBean accessoryLoopBean = (BAscotBean) deviceBean.newCopy();

			// The instance field facets is overwritten on every call, replacing the
			// BFacets.DEFAULT set by initFields. min and max are read from it with a default of 0
			// when a key is missing.
			this.facets = forValidateOnUnloadOutput.getFacets();
			BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
			float min = facets.getf("min", 0);
			float max = facets.getf("max", 0);

			// When the facets name a unit that is not BUnit.NULL, both bounds are converted from
			// "units" to "DISPLAY_UNIT" at the facet's "precision", which defaults to 0. The
			// comparison below then uses the converted bounds.
			if (facets.get("units") != null
					&& (facets.get("units") != BUnit.NULL)) {

				min = (float) UnitsConverterUtility.convertTo(
						((BUnit) facets.get("units")),
						((BUnit) facets.get("DISPLAY_UNIT")),
						facets.geti("precision", 0), min);

				max = (float) UnitsConverterUtility.convertTo(
						((BUnit) facets.get("units")),
						((BUnit) facets.get("DISPLAY_UNIT")),
						facets.geti("precision", 0), max);

			}

			// Because && binds tighter than ||, each bound is guarded by its own NaN check.
			// Example: with min 1 and max 18, a 20-character name fails the max test and throws
			// "Outputs.OutputName.LengthGreater" with the arguments "Stage 3" and 18.
			if ((!Double.isNaN(min))
					&& (forValidateOnUnloadOutput.getValue().length() < min)
					|| ((!Double.isNaN(max)) && (forValidateOnUnloadOutput
							.getValue().length() > max))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.LengthGreater",
						new Object[] {
								"Stage 3",
								new Integer(18) });
			}
			
			

			// Do duplicate output name validations
			if ((((BHonString) bean
					.getParam("Loop1.Outputs.ModulatingOutput.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop1.Outputs.ModulatingOutput.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop1.Outputs.ModulatingOutput.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop1.Outputs.AuxOutput.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop1.Outputs.AuxOutput.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop1.Outputs.AuxOutput.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop1.Outputs.Stage1Output.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop1.Outputs.Stage1Output.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop1.Outputs.Stage1Output.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop1.Outputs.Stage2Output.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop1.Outputs.Stage2Output.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop1.Outputs.Stage2Output.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop1.Outputs.Stage3Output.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop1.Outputs.Stage3Output.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop1.Outputs.Stage3Output.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop2.Outputs.ModulatingOutput.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop2.Outputs.ModulatingOutput.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop2.Outputs.ModulatingOutput.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop2.Outputs.AuxOutput.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop2.Outputs.AuxOutput.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop2.Outputs.AuxOutput.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop2.Outputs.Stage1Output.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop2.Outputs.Stage1Output.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop2.Outputs.Stage1Output.OutputName"))
										.getValue() });
			}

			if ((((BHonString) bean
					.getParam("Loop2.Outputs.Stage2Output.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) bean
											.getParam("Loop2.Outputs.Stage2Output.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) bean
										.getParam("Loop2.Outputs.Stage2Output.OutputName"))
										.getValue() });
			}

			// The device-level outputs from here on are read from deviceBean rather than from the
			// accessory loop bean. They are reported under the separate lexicon key
			// "AccessoryLoop.Outputs.OutputName.Duplicate", with the same "Stage 3" label and the
			// conflicting name.
			if ((((BHonString) deviceBean
					.getParam("Outputs.ReheatMotorConfiguration.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.ReheatMotorConfiguration.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.ReheatMotorConfiguration.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.FanMotorConfiguration.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.FanMotorConfiguration.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.FanMotorConfiguration.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.WallModuleOccStatusLED.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.WallModuleOccStatusLED.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.WallModuleOccStatusLED.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.DamperMotorConfiguration.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.DamperMotorConfiguration.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.DamperMotorConfiguration.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.PeripheralHeat.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.PeripheralHeat.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.PeripheralHeat.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.AuxDigital.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.AuxDigital.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.AuxPulseOn.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3", 
								((BHonString) deviceBean
										.getParam("Outputs.AuxPulseOn.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.AuxPulseOff.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.AuxPulseOff.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.AuxPulseOff.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.FreeDigital.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.FreeDigital.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.FreeDigital.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.FreeAnalog.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.FreeAnalog.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.FreeAnalog.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.FreePulseOn.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.FreePulseOn.OutputName"))
										.getValue() });
			}

			if ((((BHonString) deviceBean
					.getParam("Outputs.FreePulseOff.OutputName"))
					.getIsEnabled())
					&& (forValidateOnUnloadOutput
							.getValue()
							.equalsIgnoreCase(
									((BHonString) deviceBean
											.getParam("Outputs.FreePulseOff.OutputName"))
											.getValue()))) {

				throw new LocalizableRuntimeException(
						"error",
						"AccessoryLoop.Outputs.OutputName.Duplicate",
						new Object[] {
								"Stage 3",
								((BHonString) deviceBean
										.getParam("Outputs.FreePulseOff.OutputName"))
										.getValue() });
			}


			// The character check runs only after every length and duplicate check has passed. It
			// receives the value and the "Stage 3" label, and its return value is not used here.
			AscotValidator.hasInvalidCharacters(
					forValidateOnUnloadOutput.getValue(), "Stage 3");

			// When the validated name equals, ignoring case, the device bean's own Stage 3 name,
			// the key "<Outputs ref>_Stage3Output.OutputName" is recorded in the session's
			// "ModifiedParamsInfo". Example: an accessory loop name of "Pump" and a device bean
			// value of "PUMP" record the key.
			BHonString compareStage3OutputName = (BHonString) deviceBean
					.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName");
			if (forValidateOnUnloadOutput.getValue().equalsIgnoreCase(
					compareStage3OutputName.getValue())) {
				String beanRef = ((BAscotBean) deviceBean
						.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_Stage3Output.OutputName");
					BModifiedParamsBean modifiedParamsForValidateOnceOnOF = null;

					modifiedParamsForValidateOnceOnOF = (BModifiedParamsBean) session
							.getBean("ModifiedParamsInfo");

					if (modifiedParamsForValidateOnceOnOF != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								beanRef).toString());
						modifiedParamsForValidateOnceOnOF
								.addModifiedParam(beanRef);
					}
				}
			}

		}

	}

	/**
	 * Sets the starting values of the instance fields: default facets and unit, and an empty
	 * symbol.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * facets is replaced by the name parameter's facets on each validateOnUnload call, so its
	 * value is left over from the most recent call. oUnit and symbol are assigned only in
	 * initFields.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * The constructor calls initFields, so facets, oUnit and symbol are set before any method
	 * runs.
	 */
	public OutputNameRules() {
		initFields();
	}
}
