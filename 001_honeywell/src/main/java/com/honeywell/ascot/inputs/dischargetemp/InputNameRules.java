/*
 * Manages one wizard input's name field: enabling it from its pin, resetting it, storing edits and
 * checking it when the page is left. onLoadDuringFieldChange drives onLoad, which enables the name
 * only while the input's pin is above zero, resets it to the default name when no pin is set, and
 * mirrors it into the request's "Inputs" bean; enableDisableWidget does only the enabling step.
 * validate() takes the edited name from the request's "ChangedBean", stores it in the session's
 * device configuration and in the "Inputs" bean, and records its bean reference as modified.
 * validateOnUnload rejects an enabled name whose length falls outside its facet limits, that
 * equals, ignoring case, any enabled name of the listed inputs, or that has invalid characters.
 * Four protected hooks supply the input key, default name, message label and paired input, so a
 * subclass can reuse these rules for another input.
 */
package com.honeywell.ascot.inputs.dischargetemp;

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

/**
 * Rules for the name param of the input given by inputKey(); every key below is built from that
 * hook, so a subclass changes which params are read just by overriding it.
 */
public class InputNameRules extends AscotValidator
{
	/**
	 * Facets of the name param; init sets BFacets.DEFAULT and validateOnUnload replaces them
	 * before reading the length limits.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	public InputNameRules()
	{
		// init runs here so the fields start at their defaults instead of null.
		init();
	}

	private final void init()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * The input whose name these rules handle, as named in the "Inputs" bean. A subclass for
	 * another input overrides this and the three hooks below.
	 */
	protected String inputKey()
	{
		return "DischargeTemp";
	}

	/**
	 * The name the field is reset to while no pin is assigned.
	 */
	protected String defaultInputName()
	{
		return "Discharge temp";
	}

	/**
	 * The label of this input in the error messages.
	 */
	protected String inputLabel()
	{
		return "Discharge Temperature";
	}

	/**
	 * The input checked as 2.23 in validateOnUnload. The subclass for that input returns
	 * "DischargeTemp" here, so the two check each other.
	 */
	protected String pairedInputKey()
	{
		return "GeneralInputToReportNetwork";
	}

	/**
	 * Sets only the enabled and visible flags from the pin; with no request it neither resets the
	 * name nor copies it into an Inputs bean, and no validation follows.
	 */
	public void enableDisableWidget(BAscotBean bean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean,false,null);
	}

	/**
	 * Field-change path. Enables the name when the pin is above zero, resets it to the default
	 * when the pin is zero or less, copies it into the request's Inputs bean and then calls the
	 * three-argument validate. Example: pin 0 disables the field and sets "Discharge temp"; pin 3
	 * enables it and keeps the name the Inputs bean already held.
	 */
	private final void onLoad(BAscotBean pAscotBean, boolean pIsFromChangeOfValue,
			BWarningMap pWarningMap,IUIFwRequest request)
					throws LocalizableRuntimeException, InvalidParamException, Exception
					{
		BAscotBean inputsBean =null;
		BHonString inputsBeansName =null;
		// The device configuration holds the name under "Inputs.<key>.InputName", while the
		// request's Inputs bean holds it under "<key>.InputName" without the prefix.
		BHonString InputNameParam = pAscotBean.getParamAsString("Inputs." + inputKey() + ".InputName");
		if (request != null && request.getBean("Inputs")!=null)
		{
			inputsBean =(BAscotBean)request.getBean("Inputs");
			// Read here, before the param is replaced with a copy below, so the earlier name can
			// be put back afterwards.
			inputsBeansName =inputsBean.getParamAsString(inputKey() + ".InputName");
		}
		BHonBoolean isSTModified = null;
		boolean modifyTheFlag = false;
		boolean isInputNameModified = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		/**
		 * InputName Param
		 * Input is enabled if the associated PIN has a value greater than zero.
		 */
		boolean isInputNameEnabled = InputNameParam.getIsEnabled();
		boolean isInputNameVisible = InputNameParam.getIsVisible();

		// A pin of zero or less means no pin is assigned; the field stays visible either way and
		// only its enabled flag changes.
		if(pAscotBean.getParamAsInteger("Inputs." + inputKey() + ".Pin").getValue() <= 0 )
		{
			isInputNameEnabled = false;
		}
		else
		{
			isInputNameEnabled = true;
		}
		InputNameParam.setIsEnabled(isInputNameEnabled);
		isInputNameVisible = true;
		InputNameParam.setIsVisible(isInputNameVisible);

		// if no pin is assigned then the name is reset to the default
		if(pAscotBean.getParamAsInteger("Inputs." + inputKey() + ".Pin").getValue() <= 0 )
		{
			InputNameParam.setValue(defaultInputName());
			// Marks the reset so the Inputs bean below keeps the default name rather than getting
			// its earlier name back.
			isInputNameModified = true;
		}

		//Getting the inputs and setting the values
		if (request != null && request.getBean("Inputs")!=null)
		{
			inputsBean =(BAscotBean)request.getBean("Inputs");
			// Replaces the Inputs bean's param with newCopy() of this param; unless the name was
			// just reset, the value read earlier from that bean is then written back into it.
			inputsBean.setParam(inputKey() + ".InputName", InputNameParam.newCopy());
			//Keep the name from the inputs bean unless it was reset above
			if(!isInputNameModified)
			{
				((BHonString)inputsBean.getParam(inputKey() + ".InputName")).setValue(inputsBeansName.getValue());
			}
		}

		if(pIsFromChangeOfValue)
		{
			//Adding the modified flags to the "ModifiedParamsInfo" Object, for it to get updated in device.
			if(modifyTheFlag)
			{
				//For updating modified flags
				String beanRef = ((BAscotBean) pAscotBean.getParam("Inputs")).getBeanRef();
				if(beanRef != null)
				{
					// Example: with the default inputKey(), a bean ref of "R" becomes
					// "R_DischargeTemp.InputName", the form added to the modified-params list.
					beanRef = beanRef.concat("_" + inputKey() + ".InputName");
					BModifiedParamsBean modifiedParams = null;
					if (request != null)
					{
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParams.addModifiedParam(beanRef);
					}
				}
				//Name is modified so set the isStepModified to true
				if (inputsBean == null && isInputNameEnabled){
					isSTModified = new BHonBoolean();
					isSTModified.setValue(true);
					try {
						pAscotBean.setParam("Inputs.isStepModified", isSTModified);
					}catch (InvalidParamException e){}
				}
			}
			// The three-argument validate returns true without checking, so its result is not used
			// here.
			validate(pAscotBean, pWarningMap,request);
		}

					}

	/**
	 * Sets the enabled flag from the pin and forces the field visible; unlike onLoad it neither
	 * resets the name nor touches any Inputs bean.
	 */
	private final void onLoadForWizardLoad(BAscotBean pAscotBean, boolean pIsFromChangeOfValue,
			BWarningMap pWarningMap)
					throws LocalizableRuntimeException, InvalidParamException, Exception
					{
		boolean isInputNameEnabled;
		BHonString InputNameParam =  pAscotBean.getParamAsString("Inputs." + inputKey() + ".InputName");

		if(pAscotBean.getParamAsInteger("Inputs." + inputKey() + ".Pin").getValue() <= 0 )
		{
			isInputNameEnabled = false;
		}
		else
		{
			isInputNameEnabled = true;
		}
		InputNameParam.setIsEnabled(isInputNameEnabled);
		InputNameParam.setIsVisible(true);
					}

	/**
	 * Applies an edited name: the request's "ChangedBean" is written into the session's
	 * "DeviceConfigBean", the three-argument validate is called, the Inputs bean ref plus
	 * "_<key>.InputName" is added to "ModifiedParamsInfo", and a copy of the name goes into the
	 * request's Inputs bean, which is added to the response. Returns the validate result, or false
	 * after any exception.
	 */
	public boolean validate()
	{
		BAscotBean deviceConfig = null;
		IUIFwRequest request = null;
		try
		{
			// Get the request
			request = getRequest();

			// Get the session
			IUIFwSession session = request.getSession();

			// Get the device configuration
			deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");

			// The warning map is taken from the session and passed on to the three-argument
			// validate.
			BWarningMap pWarningMap = (BWarningMap) session.getBean("warningMap");

			//Getting the changes from frame where the user has seletced
			BHonString  changeBean = (BHonString)request.getBean("ChangedBean");


			//Setting the changes to the deviceConfig
			deviceConfig.setParam("Inputs." + inputKey() + ".InputName", changeBean);

			boolean valid=validate(deviceConfig, pWarningMap,request);
			BAscotBean inputsBeanSession =null;
			// Null when the request carries no Inputs bean; then only the device configuration and
			// the modified flag are updated.
			inputsBeanSession = (BAscotBean)request.getBean("Inputs");

			//For updating modified flags
			String beanRef = ((BAscotBean) deviceConfig.getParam("Inputs")).getBeanRef();
			if(beanRef != null)
			{
				beanRef = beanRef.concat("_" + inputKey() + ".InputName");
				BModifiedParamsBean modifiedParams = null;
				if (request != null)
				{
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null)
				{
					LOG.trace("bean ref   " + beanRef);
					modifiedParams.addModifiedParam(beanRef);
				}
			}

			if(inputsBeanSession!=null)
			{
				inputsBeanSession.setParam(inputKey() + ".InputName",changeBean.newCopy());
				// Added to the response under the same name, so the page receives the edited name
				// along with the rest of the bean.
				getResponse().addBean("Inputs",inputsBeanSession);
			}
			return valid;
		}
		catch (LocalizableRuntimeException e)
		{
			// A localizable error is reported by its lexicon key; both catch blocks add an error
			// bean, set the forward to "failure" and return false.
			BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errMessageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			// Any other failure ends here, such as a missing session bean raising
			// NullPointerException or a bean of the wrong type raising ClassCastException, and is
			// reported by its localized message.
			LOG.trace("In the CATCH of validate");
			BAxWzMessageBean errMessageBean = null;
			e.printStackTrace();
			errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Entry point for a field change: runs onLoad with the change flag set, so the three-argument
	 * validate follows.
	 */
	public void onLoadDuringFieldChange(BAscotBean pAscotBean, BWarningMap pWarningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(pAscotBean, true, pWarningMap, request);
	}


	/**
	 * Accepts every bean and always returns true; the checks on the name run in validateOnUnload.
	 */
	public boolean validate(BAscotBean pAscotBean, BWarningMap pWarningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;

	}

	/**
	 * Runs when the page is left, and only for an enabled name: first the length limits, then
	 * case-insensitive duplicate checks against the enabled names listed below, then the
	 * invalid-character check, and last the modified-flag update. Each failed check shown here
	 * throws a LocalizableRuntimeException, so the first broken rule stops the rest.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean pBAscotBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{


		BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString InputNameParam = pBAscotBean.getParamAsString(inputKey() + ".InputName");
		// A disabled name, meaning no pin is assigned, skips every check.
		if(InputNameParam.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

			//1. input name length must be within the limits given by the facets
			facets = InputNameParam.getFacets();

			//getting the engineering unit type
			BEngineeringUnitBean unitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");


			// A missing min or max reads as 0. Example: min 1 and max 18 accept the 14-character
			// "Discharge temp" and reject an empty name or a 19-character one.
			float minLengthOfDataField = facets.getf("min", 0);
			float maxLengthOfDataField = facets.getf("max", 0);

			// When the facets carry units other than BUnit.NULL, both limits are converted from
			// "units" to "DISPLAY_UNIT" at the facet precision before they are compared.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL){
				minLengthOfDataField = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minLengthOfDataField);
				maxLengthOfDataField = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxLengthOfDataField);
			}

			// A limit of NaN switches off that bound. Lengths are compared with float limits, so a
			// max of 18.5 allows 18 characters and rejects 19.
			if((!Double.isNaN(minLengthOfDataField) && (InputNameParam.getValue().length() < minLengthOfDataField)) || (!Double.isNaN(maxLengthOfDataField) && (InputNameParam.getValue().length() > maxLengthOfDataField))){
				// Too short and too long names both raise this same key, with the input label and
				// 18 as the message arguments.
				throw new LocalizableRuntimeException ("error","Inputs.InputName.LengthGreater", new Object[] {inputLabel(), new Integer(18)});
			}

			// 2. input name should should not be duplicate
			// 2.1
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled()){
				// Checks 2.1 to 2.10 read names from the device configuration under both accessory
				// loops. A name counts only while its param is enabled, equalsIgnoreCase makes
				// "Fan" clash with "FAN", and the message carries the label and the clashing name.
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
				}
			}

			// 2.2
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});
				}
			}

			// 2.3
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});
				}
			}

			// 2.4
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
				}
			}

			// 2.5
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});
				}
			}

			// 2.6
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});
				}
			}

			// 2.7
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});
				}
			}

			// 2.8
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});
				}
			}
			// 2.9
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});
				}
			}
			// 2.10
			if(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
				}
			}

			// 2.11
			if(((BHonString)pBAscotBean.getParam("SpaceTemp.InputName")).getIsEnabled()){
				// Checks 2.11 to 2.26 read from pBAscotBean itself, the Inputs bean, so their keys
				// have no "Inputs." prefix.
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("SpaceTemp.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("SpaceTemp.InputName")).getValue()});
				}
			}
			// 2.12
			if(((BHonString)pBAscotBean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("SpaceTempSetPoint.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("SpaceTempSetPoint.InputName")).getValue()});
				}
			}
			//2.13
			if(((BHonString)pBAscotBean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("AirFlowVelocitySensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("AirFlowVelocitySensor.InputName")).getValue()});
				}
			}

			//2.14
			if(((BHonString)pBAscotBean.getParam("SupplyTemp.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("SupplyTemp.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("SupplyTemp.InputName")).getValue()});
				}
			}

			//2.15
			if(((BHonString)pBAscotBean.getParam("OutdoorAirTemp.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("OutdoorAirTemp.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("OutdoorAirTemp.InputName")).getValue()});
				}
			}

			//2.16
			if(((BHonString)pBAscotBean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("SpaceCO2Sensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("SpaceCO2Sensor.InputName")).getValue()});
				}
			}

			//2.17
			if(((BHonString)pBAscotBean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()});
				}
			}

			//2.18
			if(((BHonString)pBAscotBean.getParam("OverrideInput.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("OverrideInput.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("OverrideInput.InputName")).getValue()});
				}
			}

			//2.19
			if(((BHonString)pBAscotBean.getParam("HeatCoolChangeover.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("HeatCoolChangeover.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("HeatCoolChangeover.InputName")).getValue()});
				}
			}

			//2.20
			if(((BHonString)pBAscotBean.getParam("MonitorSwitch.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("MonitorSwitch.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("MonitorSwitch.InputName")).getValue()});
				}
			}

			//2.21
			if(((BHonString)pBAscotBean.getParam("OccupancySensor.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("OccupancySensor.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("OccupancySensor.InputName")).getValue()});
				}
			}

			//2.22
			if(((BHonString)pBAscotBean.getParam("WindowOpen.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("WindowOpen.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("WindowOpen.InputName")).getValue()});
				}
			}

			//2.23
			if(((BHonString)pBAscotBean.getParam(pairedInputKey() + ".InputName")).getIsEnabled()){
				// The key comes from pairedInputKey() rather than a fixed name; if it returned
				// inputKey(), the enabled name would match itself and this check would always
				// throw.
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam(pairedInputKey() + ".InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam(pairedInputKey() + ".InputName")).getValue()});
				}
			}

			//2.24
			if(((BHonString)pBAscotBean.getParam("PeripheralMinPos.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("PeripheralMinPos.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("PeripheralMinPos.InputName")).getValue()});
				}
			}

			//2.25
			if(((BHonString)pBAscotBean.getParam("OutdoorHumidityValue.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("OutdoorHumidityValue.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("OutdoorHumidityValue.InputName")).getValue()});
				}
			}

			//2.26
			if(((BHonString)pBAscotBean.getParam("StaticPressure.InputName")).getIsEnabled()){
				if(InputNameParam.getValue().equalsIgnoreCase(((BHonString)pBAscotBean.getParam("StaticPressure.InputName")).getValue())){
					throw new LocalizableRuntimeException ("error", "Inputs.InputName.Duplicate", new Object[]{inputLabel(), ((BHonString)pBAscotBean.getParam("StaticPressure.InputName")).getValue()});
				}
			}
			// 3.
			// Raise an error if the input name has invalid characters
			String inputName = InputNameParam.getValue();
			AscotValidator.hasInvalidCharacters(inputName, inputLabel());


			//Adding the modified flags to the "ModifiedParamsInfo" Object, for it to get updated in device.
			BHonString pastInputName = (BHonString) deviceConfig.getParam("Inputs." + inputKey() + ".InputName");

			// Compares the checked name with the one stored in the device configuration, ignoring
			// case; on a match the Inputs bean ref plus "_<key>.InputName" is added to the
			// session's "ModifiedParamsInfo".
			if(InputNameParam.getValue().equalsIgnoreCase(pastInputName.getValue())){
				//For updating modified flags
				String beanRef = ((BAscotBean) deviceConfig.getParam("Inputs")).getBeanRef();
				if(beanRef != null)
				{
					beanRef = beanRef.concat("_" + inputKey() + ".InputName");
					BModifiedParamsBean modifiedParams = null;
					// Read from the session passed in, since this method has no request; a missing
					// bean skips the update.
					modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParams != null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParams.addModifiedParam(beanRef);
					}
				}
			}

		}



					}

}
