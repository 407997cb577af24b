/*
 * Drives the loop 2 main-sensor input-name field of the accessory-loop setup. It decides whether
 * the field is shown and editable from the chosen input source, and forces a default name for some
 * sources. It keeps the "AccessoryLoop" request bean's copy of the name in step with the device
 * configuration and records edits in the session's "ModifiedParamsInfo" bean. enableDisableWidget
 * only sets the flags, onLoadDuringFieldChange also syncs the name, validate() takes a name the
 * user changed, and validateOnUnload checks it on leaving. The unload check covers length,
 * case-insensitive clashes with other enabled input names, and invalid characters, and throws on
 * the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor;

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
 * LOG, getRequest, getResponse and the static hasInvalidCharacters used below come from
 * AscotValidator; the session beans "DeviceConfigBean", "DeviceInfo", "EngineeringUnitBean" and
 * "ModifiedParamsInfo" are read by key, so these strings must match what the session stores.
 */
public class InputNameRules extends AscotValidator
{
	/**
	 * Facets of the input-name parameter; validateOnUnload reloads it from the name being checked
	 * each time the name is enabled, so it holds the bounds of the last check, and initFields
	 * starts it at BFacets.DEFAULT.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard-load entry point: only the enabled and visible flags of the device-config name are
	 * set; the name value, the request beans and the modified-parameter list are left alone.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		onLoadForWizardLoad(deviceConfig,false,null);	
	}
	/**
	 * Field-change path: sets the flags from the input source, forces the default name for some
	 * sources, writes the result into the "AccessoryLoop" request bean and, when revalidate is
	 * true, runs validate; the request's session must hold a "DeviceInfo" bean.
	 */
	private final void onLoad(BAscotBean deviceConfig,boolean revalidate,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		BAscotBean accessoryLoop = null;
		Object modelReference = null;
		BHonString oldBeanName = null;

		/**
		*Get 'BHonString' object 'inputName' for required accessory and its enable and visible status.
		*/	
		BHonString inputName = deviceConfig.getParamAsString("AccessoryLoop.Loop2.Inputs.MainSensor.InputName");
		int iUserSelected = -1;

		if(request!=null && request.getBean("AccessoryLoop")!=null)
		{
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			oldBeanName = accessoryLoop.getParamAsString("Loop2.Inputs.MainSensor.InputName");
		}
		boolean useNewCopy = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean bValChangeForAccessoryLoop = false;
		boolean bstepModificationForVal = false;

		inputName.getIsEnabled();
		inputName.getIsVisible();



		// Flag table by input-source tag, matched ignoring case: MainApplicationOutput and
		// SharedInput hide the field, the next four tags show it read-only, and any other tag
		// leaves it editable and visible.
		if((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("MainApplicationOutput"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(false);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(false);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sTempYSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sRHYSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else
		{
			// Every other source tag, including ones added to the enum later, falls through to
			// here and lets the user type a name.
			inputName.setIsEnabled(true);
			inputName.setIsVisible(true);
		}


		if((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined"))
		{
			inputName.setValue("L2_Main Sensor");
			if(iUserSelected==-1)iUserSelected = 1;

		}else if((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sTempYSnapshot"))
		{
			inputName.setValue("L2_Main Sensor");
			if(iUserSelected==-1)iUserSelected = 1;

		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sRHYSnapshot"))
		{
			inputName.setValue("L2_Main Sensor");
			if(iUserSelected==-1)iUserSelected = 1;

		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
		{
			inputName.setValue("L2_Main Sensor");
			if(iUserSelected==-1)iUserSelected = 1;

		}
		// Any source not matched above leaves iUserSelected at -1, which becomes 0 here, meaning
		// the name belongs to the user.
		if(iUserSelected==-1)iUserSelected = 0;

		if(request!=null && request.getBean("AccessoryLoop")!=null)
		{
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");

			// The accessory loop receives the result of newCopy, not the device-config object
			// itself, so later flag or value changes on one are not made through the other.
			accessoryLoop.setParam("Loop2.Inputs.MainSensor.InputName",inputName.newCopy());

			if(iUserSelected==0)((BHonString)accessoryLoop.getParam("Loop2.Inputs.MainSensor.InputName")).setValue(oldBeanName.getValue());

		} // end of if

		// Without revalidate nothing is recorded and validate is not called.
		if(revalidate)
		{
			if (bstepModificationForVal)
			{
				// record the input name as a modified parameter
				String beanRef = ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();

				// The key is the Inputs bean reference plus "_MainSensor.InputName", for a
				// reference R giving "R_MainSensor.InputName"; with no reference nothing is
				// recorded.
				if( beanRef != null ) {
					String beanRefConcat = beanRef.concat("_MainSensor.InputName");
					BModifiedParamsBean oMap1 = null;
					if( request != null ) {
						oMap1 = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if( oMap1 != null ) {
						LOG.trace("bean ref   " + beanRefConcat);
						oMap1.addModifiedParam(beanRefConcat);
					}
				}

				// The step flag is set on the device config only when there is no accessory-loop
				// bean in the request and the name is editable.
				if(accessoryLoop==null)
				{
					if(inputName.getIsEnabled())
					{
						BHonBoolean bhb  = new BHonBoolean();
						bhb.setValue(true);
						try {

							// An InvalidParamException from setting the step flag is caught and
							// dropped, so revalidation still reaches validate below.
							deviceConfig.setParam("AccessoryLoop.isStepModified",bhb);
						}
						catch(InvalidParamException e){
							}

					} // end of if

				} // end of if

			} // end of if

			// Revalidation ends in the three-argument validate, whose return value is dropped
			// here.
			validate(deviceConfig,warningMap,request);
		}
	}

	/**
	 * Same flag table as onLoad, but no default name, accessory-loop sync or validation, so it
	 * needs only the device config and works without a request.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,boolean revalidate,BWarningMap warningMap) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		/**
		*Get 'BHonString' object 'inputName' for required accessory and its enable and visible status.
		*/
		BHonString inputName = deviceConfig.getParamAsString("AccessoryLoop.Loop2.Inputs.MainSensor.InputName");
		if((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("MainApplicationOutput"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(false);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(false);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sTempYSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("C7400sRHYSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag()).equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot"))
		{
			inputName.setIsEnabled(false);
			inputName.setIsVisible(true);
		} else
		{
			inputName.setIsEnabled(true);
			inputName.setIsVisible(true);
		}


	}
	/**
	 * Request-driven commit of an edited name: it stores the changed bean in the device config,
	 * validates, records the edit and echoes the accessory loop back in the response. It returns
	 * false after any exception, having set an error bean and the "failure" forward.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			// "ChangedBean" is the edited name sent by the UI; a value that is not a BHonString
			// fails the cast and goes to the generic catch below.
			BHonString inputName = (BHonString) request.getBean("ChangedBean");
			deviceConfig.setParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName",inputName);
			// The result comes from validate, whatever happens after it, unless a later step
			// throws.
			boolean retVal = validate(deviceConfig,warningMap,request);
			BAscotBean accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			// record the input name as a modified parameter
			String beanRef = ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if( beanRef != null ) {
				String beanRefConcat = beanRef.concat("_MainSensor.InputName");
				BModifiedParamsBean oMap1 = null;
				if( request != null ) {
					oMap1 = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if( oMap1 != null ) {
					LOG.trace("bean ref   " + beanRefConcat);
					oMap1.addModifiedParam(beanRefConcat);
				}
			}	
			// The accessory loop is updated and sent back in the response only when the request
			// carried it; otherwise only the device config changes.
			if(accessoryLoop!=null)
			{
				accessoryLoop.setParam("Loop2.Inputs.MainSensor.InputName",inputName.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryLoop);
			}
			return retVal;
		}catch(LocalizableRuntimeException lxe)
		{
			// Localized failures pass their lexicon key as the message so the UI can translate it,
			// and forward to "failure".
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(lxe.getLexiconKey());

			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
		}catch(Exception e)
		{
			// Any other exception shows its localized message instead of a lexicon key, with the
			// same "failure" forward.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
		}
		return false;
	}
	/**
	 * Public wrapper that runs the full onLoad with revalidation, used when a field in the page
	 * changes.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfig,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		onLoad(deviceConfig,true,warningMap,request);
	}

	public boolean validate(BAscotBean deviceConfig,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}

	/**
	 * Checks on leaving the page: the accessory-loop name is tested against length bounds, other
	 * enabled input names and invalid characters, and the first failure throws a
	 * LocalizableRuntimeException. A disabled name skips all checks.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean accessoryLoop) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		/**
		 * Get face attributes-lowerBound and upperBound facets.
		 */
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		// The name tested comes from the accessory-loop bean passed in, not from the device
		// config, so a pending edit is checked before it is committed.
		BHonString inputName = accessoryLoop.getParamAsString("Loop2.Inputs.MainSensor.InputName");

		// A disabled name, as set for the locked sources, is neither length-checked nor compared
		// for duplicates.
		if(inputName.getIsEnabled())
		{

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy = (BAscotBean)deviceConfig.newCopy();
			facets = inputName.getFacets();

			BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing min or max facets give 0. Example: facets min 1 and max 18 mean a
			// 4-character name such as "AHU1" passes both tests.
			float low = facets.getf("min",0f);
			float high = facets.getf("max",0f);

			// When a unit facet is present and is not BUnit.NULL, both bounds go through
			// UnitsConverterUtility from "units" to the "DISPLAY_UNIT" facet at the "precision"
			// facet's number of places, defaulting to 0; without one they stay raw.
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
			{
				low = (float) (UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),low));
				high = (float) (UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),high));
			}

			// The name's character count is compared to the bounds, and a NaN bound is ignored, so
			// each side can be switched off on its own.
			if((!Double.isNaN(low) && ((inputName.getValue().length())<low)) || (!Double.isNaN(high) && ((inputName.getValue().length())>high)))
			{
				// The message arguments are the label "Main Sensor" and the fixed number 18,
				// whatever the facets say.
				throw new LocalizableRuntimeException("error","AccessoryLoop.Loop2.Inputs.MainSensor.InputName.LengthGreater", new Object[] {"Main Sensor",  new Integer(18)});
			}


			// Reject a name already used by another enabled input
			if(((BHonString) (deviceConfig.getParam("Inputs.SpaceTemp.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.SpaceTemp.InputName"))).getValue()))
			{
				// The first enabled input whose name equals this one, ignoring case, throws with
				// "MainSensor" and that input's name. Example: "zone temp" against an enabled
				// SpaceTemp named "Zone Temp" throws here, and no later checks run. Disabled
				// inputs never clash.
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.SpaceTemp.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName"))).getIsEnabled()  &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.SpaceTempSetPoint.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.DischargeTemp.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.DischargeTemp.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.DischargeTemp.InputName"))).getValue()});
			}


			if(((BHonString) (deviceConfig.getParam("Inputs.SupplyTemp.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.SupplyTemp.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.SupplyTemp.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.OutdoorAirTemp.InputName"))).getValue()});
			}



			if(((BHonString) (deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.SpaceCO2Sensor.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.SpaceRelativeHumidityCenter.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.OverrideInput.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.OverrideInput.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.OverrideInput.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.HeatCoolChangeover.InputName"))).getValue()});
			}


			if(((BHonString) (deviceConfig.getParam("Inputs.MonitorSwitch.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.MonitorSwitch.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.MonitorSwitch.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.OccupancySensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.OccupancySensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.OccupancySensor.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.WindowOpen.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.WindowOpen.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.WindowOpen.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.GeneralInputToReportNetwork.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.StaticPressure.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.StaticPressure.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.StaticPressure.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.PeripheralMinPos.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.PeripheralMinPos.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.PeripheralMinPos.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.AirFlowVelocitySensor.InputName"))).getValue()});
			}

			if(((BHonString) (deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (deviceConfig.getParam("Inputs.OutdoorHumidityValue.InputName"))).getValue()});
			}


			// From here the comparison uses the accessory-loop bean instead of the device config,
			// so it sees unsaved names of the other loop inputs.
			if(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop1.Inputs.MainSensor.InputName"))).getValue()});
			}



			if(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop1.Inputs.ResetSensor.InputName"))).getValue()});
			}

			if(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.LoopDisable.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.LoopDisable.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop1.Inputs.LoopDisable.InputName"))).getValue()});
			}

			if(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop1.Inputs.OccupancyStatus.InputName"))).getValue()});
			}

			if(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop1.Inputs.SetPoint.InputName"))).getValue()});
			}

			// Loop 2's own siblings are checked, but not Loop2.Inputs.MainSensor itself, so the
			// name is never compared with itself.
			if(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop2.Inputs.ResetSensor.InputName"))).getValue()});
			}



			if(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop2.Inputs.LoopDisable.InputName"))).getValue()});
			}

			if(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop2.Inputs.OccupancyStatus.InputName"))).getValue()});
			}

			if(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName"))).getIsEnabled() &&
					inputName.getValue().equalsIgnoreCase(((BHonString) (accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName"))).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"MainSensor",((BHonString) (accessoryLoop.getParam("Loop2.Inputs.SetPoint.InputName"))).getValue()});
			}

			// Following code is for validating input name for invalid characters
			AscotValidator.hasInvalidCharacters(inputName.getValue(),"MainSensor");


			// Record the input name as modified when it matches the name in the device configuration
			BHonString oldBeanName = (BHonString) deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName");


			if(inputName.getValue().equalsIgnoreCase(oldBeanName.getValue()))
			{
				String beanRef=((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
				if( beanRef != null ) {
					String beanRefConcat = beanRef.concat("_MainSensor.InputName");
					Object modelReference = null;
					BModifiedParamsBean oMap1 = null;
					// The session passed in is used directly here, as this path has no request.
					oMap1 = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if( oMap1 != null ) {
						LOG.trace("bean ref   " + beanRefConcat);
						oMap1.addModifiedParam(beanRefConcat);

					}
				}
			}

		}
	}
	/**
	 * Resets the shared fields; the constructor calls it, so facets is never null before
	 * validateOnUnload replaces it.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol= "";
	}

	/**
	 * No-argument constructor that only sets the field defaults; there is no state per device
	 * until the entry points run.
	 */
	public InputNameRules()
	{
		initFields();
	}
}
