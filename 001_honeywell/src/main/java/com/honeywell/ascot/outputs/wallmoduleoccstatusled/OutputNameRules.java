/*
 * Controls and checks the output name of the wall module occupancy status LED in a device
 * configuration wizard. The name field is enabled only when the wall module type is
 * "ConventionalWallModule" and the LED pin is above zero; otherwise it is disabled, and an
 * unassigned pin resets the name to a default. On load and field change the name is copied into
 * the request's "Outputs" bean, and the parameter reference is recorded in the session's
 * "ModifiedParamsInfo" bean. On unload the name is checked for length against its facets, for
 * case-insensitive clashes with other enabled output names, and for invalid characters. The facets
 * read during that check are kept in an instance field.
 */
package com.honeywell.ascot.outputs.wallmoduleoccstatusled;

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

public class OutputNameRules extends AscotValidator
{
	/**
	 * Passed only as a message argument when the length check fails; the length limits themselves
	 * come from the name's "min" and "max" facets.
	 */
	private final static int OUTPUTNAMEMAXCHAR = 18;

	/**
	 * Sets the enabled, visible and value state of the name parameter held in bean, then copies
	 * that parameter into the request's "Outputs" bean. The name that "Outputs" held before this
	 * call is read first and written back afterwards, unless the pin is unassigned and the default
	 * name applies. When fieldLevel is true it ends by running the three-argument validate.
	 */
	private void onLoad(BAscotBean bean, boolean fieldLevel, BWarningMap warningmap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean Outputs = null;
		BHonString urlPriInputBeanVal=null;
		BHonString inputName = bean.getParamAsString("Outputs.WallModuleOccStatusLED.OutputName");
		if (request != null) {
			if (request.getBean("Outputs") != null) {
				Outputs = (BAscotBean) request.getBean("Outputs");
				// The earlier name must be read here, before the setParam below replaces this
				// parameter, so it can be restored afterwards.
				urlPriInputBeanVal= Outputs.getParamAsString("WallModuleOccStatusLED.OutputName");
			}
		}

		boolean condition = false;
		BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean isOnLoad = false;
		inputName.getIsEnabled();
		inputName.getIsVisible();

		// The type tag is compared ignoring case. For example, type "ConventionalWallModule" with
		// pin 3 enables the field, the same type with pin 0 disables it, and any other type
		// disables it whatever the pin is.
		if (!(bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))) {
				inputName.setIsEnabled(false);
		} else{
			int tempPinInt = (bean.getParamAsInteger("Outputs.WallModuleOccStatusLED.Pin").getValue()) ;
			if(tempPinInt <= 0){
					inputName.setIsEnabled(false);
			} else {
					inputName.setIsEnabled(true);
			}
		}
		// The field stays visible in every branch; only its enabled state depends on the type and
		// the pin.
		inputName.setIsVisible(true);

		// A pin of zero or less gets the default name, and isOnLoad is set so the earlier name
		// from "Outputs" is not written back over that default.
		if(bean.getParamAsInteger("Outputs.WallModuleOccStatusLED.Pin").getValue() <= 0)
		{
			inputName.setValue("Wall Module LED");
			if(!isOnLoad)
				isOnLoad = true;
		}

		if (request != null) {
			if (request.getBean("Outputs") != null) {
				Outputs = (BAscotBean) request.getBean("Outputs");
				// The "Outputs" bean takes the enabled and visible flags that were just computed,
				// through the result of newCopy.
				Outputs.setParam("WallModuleOccStatusLED.OutputName", inputName.newCopy());

				// When the pin is above zero, only the value is then reset to the name read before
				// the overwrite, so the flags stay current while the user's name is kept.
				if(!isOnLoad)
						((BHonString) Outputs.getParam("WallModuleOccStatusLED.OutputName")).setValue(urlPriInputBeanVal.getValue());
			}
		}

		if (fieldLevel)
		{
			if (condition)
			{
				String ref = ((BAscotBean) bean.getParam("Outputs.WallModuleOccStatusLED")).getBeanRef();
				if (ref != null)
				{
					// The modified-parameter key is the bean reference plus a suffix; for example,
					// reference "Led" gives "Led_OutputName".
					String beanRef = ref.concat("_OutputName");
					BModifiedParamsBean modifiedParams=null;
					if(request !=null)
						modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParams !=null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParams.addModifiedParam(beanRef );
					}

				}
				if (Outputs == null)		/* Without an Outputs bean, mark the step as modified */
				{
					if (inputName.getIsEnabled())
					{

						BHonBoolean stepModifiedBean = new BHonBoolean();
						stepModifiedBean.setValue(true);
						// Failure to set the step flag is ignored, so it cannot stop the rest of
						// the load.
						try {bean.setParam("Outputs.isStepModified", stepModifiedBean);} catch (InvalidParamException e) {}
					}
				}

			}

			// The result is ignored here; the three-argument validate returns true in every case.
			validate(bean, warningmap,request);
		}
	}

	/**
	 * Applies the same enable and visible rule as onLoad but leaves the value, the request and any
	 * modified-parameter tracking untouched. The fieldLevel and warningmap arguments are not read.
	 */
	private void onLoadForWizardLoad(BAscotBean bean, boolean fieldLevel, BWarningMap warningmap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString inputName = bean.getParamAsString("Outputs.WallModuleOccStatusLED.OutputName");
		if (!(bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ConventionalWallModule"))) {
			inputName.setIsEnabled(false);
		} else{
			if(bean.getParamAsInteger("Outputs.WallModuleOccStatusLED.Pin").getValue() <= 0){
				inputName.setIsEnabled(false);
			} else {
				inputName.setIsEnabled(true);
			}
		}
		inputName.setIsVisible(true);

	}

	/**
	 * Handles a change to the name field. It takes the device configuration bean and warning map
	 * from the session and the changed name from the request's "ChangedBean", and stores that name
	 * in the device configuration. It then records the modified parameter and returns the updated
	 * "Outputs" bean in the response. Any exception becomes an error message bean with a "failure"
	 * forward, and the method returns false.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningmap = (BWarningMap) session.getBean("warningMap");
			BHonString changedOutputInputName = (BHonString) request.getBean("ChangedBean");
			// The new name must be stored before validation and reference lookup, so both work on
			// the changed value rather than the stored one.
			bean.setParam("Outputs.WallModuleOccStatusLED.OutputName", changedOutputInputName);
			boolean warningPresent = validate(bean, warningmap,request);
			BAscotBean Outputs = (BAscotBean) request.getBean("Outputs");
			String ref = ((BAscotBean) bean.getParam("Outputs.WallModuleOccStatusLED")).getBeanRef();
			if (ref != null)
			{
				BModifiedParamsBean modifiedParams=null;
				// Gives, for example, "Led_OutputName" for reference "Led"; this key matches the
				// one built in onLoad and validateOnUnload.
				String beanRef = ref.concat("_OutputName");
				if(request !=null)
					modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(modifiedParams !=null)
				{
					LOG.trace("bean ref   " + beanRef);
					modifiedParams.addModifiedParam(beanRef );
				}
			}
			// When the request carries no "Outputs" bean, only the device configuration is updated
			// and no "Outputs" bean is added to the response.
			if (Outputs != null)
			{
				Outputs.setParam("WallModuleOccStatusLED.OutputName", changedOutputInputName.newCopy());
				// Adding the bean back to the response lets the page show the name that was just
				// accepted.
				getResponse().addBean("Outputs", Outputs);
			}
			return warningPresent;
		}
		catch (LocalizableRuntimeException e)
		{
			// Localizable errors send their lexicon key, so the client can look up the translated
			// text; other exceptions below send getLocalizedMessage instead.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}		
	}

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningmap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean, true, warningmap, request);
	}

	/**
	 * Returns true for every input without reading its arguments, so warningPresent in the handler
	 * above is always true on success.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningmap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		return true;

	}

	/**
	 * Runs only when the name field is enabled, and throws LocalizableRuntimeException at the
	 * first failed check. The paths into bean carry no "Outputs." prefix, unlike the paths into
	 * the session's "DeviceConfigBean" used for the accessory loops and the stored name.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString inputName = bean.getParamAsString("WallModuleOccStatusLED.OutputName");
		if (inputName.getIsEnabled()) {
			BDeviceInfo deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean oldDeviceConfigBean = (BAscotBean) deviceConfig.newCopy();
			// Replaces the instance field set in initialize, so the facets of the last name
			// checked remain on this object after the call.
			facets = inputName.getFacets();
			BEngineeringUnitBean engUnitPrefBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// A missing "min" or "max" facet becomes 0.0F.
			float editTxtMinValue = facets.getf("min", 0.0F);
			float editTxtMaxValue = facets.getf("max", 0.0F);
			// The bounds are converted only when a real unit is set, from "units" to the
			// "DISPLAY_UNIT" facet, rounded to the "precision" facet (0 if absent).
			if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
				editTxtMinValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), editTxtMinValue);
				editTxtMaxValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), editTxtMaxValue);
			}
			// Compares the character count of the name with the bounds, skipping any bound that is
			// NaN. For example, with min 1 and max 18, a name of 20 characters fails because 20 >
			// 18, and an empty name fails because 0 < 1.
			if ((!Double.isNaN(editTxtMinValue) && (inputName.getValue().length()) < editTxtMinValue)
					|| (!Double.isNaN(editTxtMaxValue) && (inputName.getValue().length()) > editTxtMaxValue)) {
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] { "Wall Module Occupancy Status LED", OUTPUTNAMEMAXCHAR });
			}

			//Fan Motor
			BHonString VerifyOutputFan = (BHonString) bean.getParam("FanMotorConfiguration.OutputName");
			// Each of the following blocks follows the same rule: a sibling output name is checked
			// only while its field is enabled, the match ignores case ("LED" equals "led"), and
			// the error names the clashing value.
			if(VerifyOutputFan.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputFan.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputFan.getValue()});
			}

			//Damper Motor
			BHonString VerifyOutputDamper = (BHonString) bean.getParam("DamperMotorConfiguration.OutputName");
			if(VerifyOutputDamper.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputDamper.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputDamper.getValue()});
			}

			//Reheat Motor
			BHonString VerifyOutputReheat = (BHonString) bean.getParam("ReheatMotorConfiguration.OutputName");
			if(VerifyOutputReheat.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputReheat.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputReheat.getValue()});
			}

			//Peripheral Heat
			BHonString VerifyOutputPeripheralHeat = (BHonString) bean.getParam("PeripheralHeat.OutputName");
			if(VerifyOutputPeripheralHeat.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputPeripheralHeat.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputPeripheralHeat.getValue()});
			}

			//Aux Digital
			BHonString VerifyOutputAuxDigital = (BHonString) bean.getParam("AuxDigital.OutputName");
			if(VerifyOutputAuxDigital.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputAuxDigital.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputAuxDigital.getValue()});
			}

			//Aux Pulse On
			BHonString VerifyOutputAuxPulseOn = (BHonString) bean.getParam("AuxPulseOn.OutputName");
			if(VerifyOutputAuxPulseOn.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputAuxPulseOn.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputAuxPulseOn.getValue()});
			}

			//Aux Pulse Off
			BHonString VerifyOutputAuxPulseOff = (BHonString) bean.getParam("AuxPulseOff.OutputName");
			if(VerifyOutputAuxPulseOff.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputAuxPulseOff.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputAuxPulseOff.getValue()});
			}

			//Free Digital
			BHonString VerifyOutputFreeDigital = (BHonString) bean.getParam("FreeDigital.OutputName");
			if(VerifyOutputFreeDigital.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputFreeDigital.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputFreeDigital.getValue()});
			}

			//Free Analog
			BHonString VerifyOutputFreeAnalog = (BHonString) bean.getParam("FreeAnalog.OutputName");
			if(VerifyOutputFreeAnalog.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputFreeAnalog.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputFreeAnalog.getValue()});
			}

			//Free Pulse On
			BHonString VerifyOutputFreePulseOn = (BHonString) bean.getParam("FreePulseOn.OutputName");
			if(VerifyOutputFreePulseOn.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputFreePulseOn.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputFreePulseOn.getValue()});
			}

			//Free Pulse Off
			BHonString VerifyOutputFreePulseOff = (BHonString) bean.getParam("FreePulseOff.OutputName");
			if(VerifyOutputFreePulseOff.getIsEnabled()) {
				if(inputName.getValue().equalsIgnoreCase(VerifyOutputFreePulseOff.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", VerifyOutputFreePulseOff.getValue()});
			}

			//Accessory Loop2 - Mod
			BHonString Accessoryloop2ModOutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName");
			// The accessory loop names are read from the device configuration with full paths
			// rather than from bean. Each loop has five outputs: modulating, aux and three stages.
			if(Accessoryloop2ModOutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop2ModOutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop2ModOutputName.getValue()});
			}

			//Accessory Loop2 - Aux
			BHonString Accessoryloop2AuxOutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName");
			if(Accessoryloop2AuxOutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop2AuxOutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop2AuxOutputName.getValue()});
			}

			//Accessory Loop2 - Stage1
			BHonString Accessoryloop2Stage1OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName");
			if(Accessoryloop2Stage1OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop2Stage1OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop2Stage1OutputName.getValue()});
			}

			//Accessory Loop2 - Stage2
			BHonString Accessoryloop2Stage2OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName");
			if(Accessoryloop2Stage2OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop2Stage2OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop2Stage2OutputName.getValue()});
			}

			//Accessory Loop2 - Stage3
			BHonString Accessoryloop2Stage3OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName");
			if(Accessoryloop2Stage3OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop2Stage3OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop2Stage3OutputName.getValue()});
			}

			//Accessory Loop1 - Mod
			BHonString Accessoryloop1ModOutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName");
			if(Accessoryloop1ModOutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop1ModOutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop1ModOutputName.getValue()});
			}

			//Accessory Loop1 - Aux
			BHonString Accessoryloop1AuxOutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName");
			if(Accessoryloop1AuxOutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop1AuxOutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop1AuxOutputName.getValue()});
			}

			//Accessory Loop1 - Stage1
			BHonString Accessoryloop1Stage1OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName");
			if(Accessoryloop1Stage1OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop1Stage1OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop1Stage1OutputName.getValue()});
			}

			//Accessory Loop1 - Stage2
			BHonString Accessoryloop1Stage2OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName");
			if(Accessoryloop1Stage2OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop1Stage2OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop1Stage2OutputName.getValue()});
			}

			//Accessory Loop1 - Stage3
			BHonString Accessoryloop1Stage3OutputName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName");
			if(Accessoryloop1Stage3OutputName.getIsEnabled())
			{
				if(inputName.getValue().equalsIgnoreCase(Accessoryloop1Stage3OutputName.getValue()))
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"WallModuleOccStatusLED", Accessoryloop1Stage3OutputName.getValue()});
			}		

			// Runs only after every duplicate check has passed, so a clashing name reports the
			// duplicate error before any character error.
			AscotValidator.hasInvalidCharacters(inputName.getValue(), "WallModuleOccStatusLED");

			// Compares against the name stored in the device configuration, ignoring case; when
			// they match, the parameter reference is added to "ModifiedParamsInfo".
			BHonString oldOutputName = ((BHonString) deviceConfig.getParam("Outputs.WallModuleOccStatusLED.OutputName"));
			if (inputName.getValue().equalsIgnoreCase(oldOutputName.getValue())) {
				String ref = ((BAscotBean) deviceConfig.getParam("Outputs.WallModuleOccStatusLED")).getBeanRef();
				if (ref != null) {
					String beanRef = ref.concat("_OutputName");
					BModifiedParamsBean modifiedParams = null;
					modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParams != null) {
						LOG.trace("bean ref   " + beanRef);
						modifiedParams.addModifiedParam(beanRef);
					}
				}
			}
		}

	}

	/**
	 * Holds the facets of the name field; validateOnUnload sets it and reads its unit and bounds.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Sets the shared fields to the library defaults before any validation call replaces facets.
	 */
	private final void initialize()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public OutputNameRules()
	{
		initialize();
	}

	/**
	 * Applies the enabled and visible rule alone, with fieldLevel false and no warning map, for
	 * use when the wizard loads.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, null);
	}
}
