/*
 * Supplies the rules for the name field of the space relative humidity center input. The enable
 * rule is the same in each load path: the name is enabled only when that input's pin is above
 * zero, and it is always made visible. On a field change with a pin of zero or less, the name is
 * also reset to a fixed text and written into the request's "Inputs" bean. validate() stores the
 * edited name in the device config bean, records it as modified, and reports errors back through
 * the response. validateOnUnload rejects an enabled name whose length is out of range, that
 * matches another enabled input name ignoring case, or that fails the character check.
 */
package com.honeywell.ascot.inputs.spacerelativehumiditycenter;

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

public class InputNameRules extends AscotValidator
{
	/**
	 * Replaced by the checked name's facets on each validateOnUnload call and read only there, so
	 * the value is shared instance state between calls.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/**
	 * Applies only the enable and visible rules. It passes no request and sets no field-change
	 * flag, so the name text is never reset and the "Inputs" bean is never touched.
	 */
	public void enableDisableWidget(BAscotBean session) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(session, false, null);
	}

	/**
	 * Full load path for a field change. The enable rule and the default name apply to the session
	 * parameter first, and only then is the result mirrored into the request's "Inputs" bean, so
	 * that the mirror reflects the updated state.
	 */
	private final void onLoad(BAscotBean session, boolean onFieldChange,BWarningMap warningBean,IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString InputName = session.getParamAsString("Inputs.SpaceRelativeHumidityCenter.InputName");

		BAscotBean inputBean = null;
		BHonString InputNameDefaultValue = null;

		if (request != null && request.getBean("Inputs") != null){
			inputBean = (BAscotBean) request.getBean("Inputs");
			InputNameDefaultValue = inputBean.getParamAsString("SpaceRelativeHumidityCenter.InputName");  
		}

		boolean isDefaultChange = false;
		BDeviceInfo di = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean isNameModified = false;

		InputName.getIsEnabled();
		InputName.getIsVisible();

		if (session.getParamAsInteger("Inputs.SpaceRelativeHumidityCenter.Pin").getValue() <= 0)
		{
			InputName.setIsEnabled(false);	
		}
		else
		{
			InputName.setIsEnabled(true);
		}
		InputName.setIsVisible(true);
		if (session.getParamAsInteger("Inputs.SpaceRelativeHumidityCenter.Pin").getValue() <= 0)
			{
			InputName.setValue("Space rel hum cntr");
			if(!isDefaultChange)
				isDefaultChange = true;
		}

		// Stores a newCopy of the session name into the request's "Inputs" bean, which carries
		// over its enabled and visible flags.
		if(request !=null && request.getBean("Inputs") != null){
			inputBean = (BAscotBean) request.getBean("Inputs");
			inputBean.setParam("SpaceRelativeHumidityCenter.InputName", InputName.newCopy());

			if(!isDefaultChange)
				((BHonString)inputBean.getParam("SpaceRelativeHumidityCenter.InputName")).setValue(InputNameDefaultValue.getValue());

			}

		if(onFieldChange)
		{	
			if(isNameModified)
			{
								// The modified-parameter key is the "Inputs" bean reference
								// followed by "_SpaceRelativeHumidityCenter.InputName". For
								// example, the reference "X" gives
								// "X_SpaceRelativeHumidityCenter.InputName". Nothing is recorded
								// when the reference is null or there is no ModifiedParamsInfo
								// bean.
								String beanRefArray_m = ((BAscotBean)session.getParam("Inputs")).getBeanRef();
								if (beanRefArray_m != null)
								{
									String beanRef;
									beanRef = beanRefArray_m.concat("_SpaceRelativeHumidityCenter.InputName");
									BModifiedParamsBean modBean = null;
									if(request != null){
										modBean =  (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
									}
									if(modBean != null){
										LOG.trace("bean ref   " + beanRef);
										modBean.addModifiedParam(beanRef);
									}
								}
						// Without a request "Inputs" bean, an enabled name marks the whole step as
						// modified through "Inputs.isStepModified". If that parameter cannot be
						// set, the InvalidParamException is swallowed and loading continues.
						if(inputBean == null){
							if(InputName.getIsEnabled()){
								BHonBoolean isStepMode = new BHonBoolean();
								isStepMode.setValue(true);
								try{
								session.setParam("Inputs.isStepModified",isStepMode);
								}catch(InvalidParamException e){
								}
							}
						}
			}
			validate(session,warningBean, request);
		}

	}
	
	/**
	 * Applies the same pin-based enable rule and visibility as onLoad. It does not reset the name
	 * or touch any request bean.
	 */
	private final void onLoadForWizardLoad(BAscotBean session, boolean onFieldChange,BWarningMap warningBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString InputName = session.getParamAsString("Inputs.SpaceRelativeHumidityCenter.InputName");

		if (session.getParamAsInteger("Inputs.SpaceRelativeHumidityCenter.Pin").getValue() <= 0)
		{
			InputName.setIsEnabled(false);	
		}
		else
		{
			InputName.setIsEnabled(true);
		}
		InputName.setIsVisible(true);
		
	}
	
	/**
	 * Request-driven entry point that reads from this.getRequest(). The changed name must be
	 * placed into "DeviceConfigBean" before the rule hook runs, so the hook sees the new value.
	 * The modified key is recorded whatever the hook returns, and that result is passed back as
	 * the return value.
	 */
	public  boolean validate() {
		
		try{
			IUIFwRequest request= this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean siteinfo=(BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warnMap=(BWarningMap) session.getBean("warningMap");
			BHonString p=(BHonString) request.getBean("ChangedBean");
			siteinfo.setParam("Inputs.SpaceRelativeHumidityCenter.InputName", p);	
			boolean isOkClicked = validate(siteinfo,warnMap,request);
			BAscotBean inpuObjects = (BAscotBean)request.getBean("Inputs");
			
			String beanRefArray_m = ((BAscotBean)siteinfo.getParam("Inputs")).getBeanRef();
			if (beanRefArray_m != null)
			{
				String beanRef;
				beanRef = beanRefArray_m.concat("_SpaceRelativeHumidityCenter.InputName");
				BModifiedParamsBean modBean = null;
				if(request != null){
					modBean =  (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modBean != null){
					LOG.trace("bean ref   " + beanRef);
					modBean.addModifiedParam(beanRef);
				}
			}
			// The "Inputs" bean is updated and added to the response only when the request carried
			// one.
			if(inpuObjects != null){
				inpuObjects.setParam("SpaceRelativeHumidityCenter.InputName", p.newCopy());
				this.getResponse().addBean("Inputs", inpuObjects);
			}
			return isOkClicked;
				
		
		}
		catch(LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage((e.getLexiconKey()));
			this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
			this.getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean",errorMessageBean);
			this.getResponse().setForward("failure");
			return false;
		}

	}

	/**
	 * Field-change entry point. The request must carry a session, because onLoad reads the
	 * "DeviceInfo" bean from it.
	 */
	public void onLoadDuringFieldChange(BAscotBean session, BWarningMap warningBean,IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		this.onLoad(session, true,warningBean, request);
	}

	/**
	 * Rule hook used by both validate() and onLoad. It performs no checks and always returns true,
	 * so callers only fail through exceptions.
	 */
	public boolean validate(BAscotBean session, BWarningMap warningMap,	IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		//NO OPERATION
		return true;
	}
	
	/**
	 * Runs only when the name from dataBinding is enabled. The checks run in order: length,
	 * duplicates, characters, then modified marking. The first failed check throws a
	 * LocalizableRuntimeException and skips the rest.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean dataBinding) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		String name="";
		BAscotBean siteinfo=(BAscotBean)session.getBean("DeviceConfigBean");
		BHonString p=dataBinding.getParamAsString("SpaceRelativeHumidityCenter.InputName");
		String beanRef = "";
		
		if(p.getIsEnabled())
		{ 
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			
			BAscotBean sitebeaneCopy = (BAscotBean) siteinfo.newCopy();
			
			facets = p.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			name="Space Humidity";
			// The "min" and "max" facets default to 0 when absent. When a "units" facet is set,
			// both limits are converted from that unit to "DISPLAY_UNIT" using the "precision"
			// facet.
			float unitValue = facets.getf("min", 0);
			float maxValue = facets.getf("max",0);	
			if(facets.get("units") != BUnit.NULL && facets.get("units") != null)
			{
				unitValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units") , (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), unitValue);
				maxValue  = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units") , (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
			}
			
			// The name's character count is compared with the limits. For example, with min 1 and
			// max 18, a 20-character name throws. With no max facet the limit is 0, so any
			// non-empty name throws. The message arguments are always "Space Humidity" and 18,
			// whatever the facets say.
			if ((!Double.isNaN(unitValue) && (p.getValue().length()) < unitValue)
					|| (!Double.isNaN(maxValue) && (p.getValue().length()) > maxValue))
			{
				throw new  LocalizableRuntimeException("error","Inputs.InputName.LengthGreater",new Object[] { "Space Humidity", 18});
			}
			
			// Duplicate checks against the five accessory loop 1 input names held in the config
			// bean. A disabled name is skipped. The comparison ignores case, so "Zone RH" and
			// "zone rh" clash, and the error names both this input and the clashing text.
			BHonString OccupancySetpointInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName");
			if((OccupancySetpointInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(OccupancySetpointInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,OccupancySetpointInputName.getValue()});
				}
			}	
			
			BHonString BackgroundDemandSetpointInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName");
			if((BackgroundDemandSetpointInputName).getIsEnabled())
			{	if(p.getValue().equalsIgnoreCase(BackgroundDemandSetpointInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,BackgroundDemandSetpointInputName.getValue()});
				}
			}
			BHonString SpaceSupplyAirflowSensorHighLimitName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName");
			if((SpaceSupplyAirflowSensorHighLimitName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceSupplyAirflowSensorHighLimitName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceSupplyAirflowSensorHighLimitName.getValue()});
				}
			}
			
			BHonString SpaceSupplyAirflowSensorInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName");
			if((SpaceSupplyAirflowSensorInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceSupplyAirflowSensorInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceSupplyAirflowSensorInputName.getValue()});
				}
			}	
			
			BHonString SpaceSupplyAirflowSensorLowLimitName=(BHonString)siteinfo.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName");  
			if((SpaceSupplyAirflowSensorLowLimitName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceSupplyAirflowSensorLowLimitName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceSupplyAirflowSensorLowLimitName.getValue()});
				}
			}
			
			// Same duplicate check for the five accessory loop 2 input names.
			BHonString ReductionEnableSensorInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName");
			if((ReductionEnableSensorInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(ReductionEnableSensorInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,ReductionEnableSensorInputName.getValue()});
				}
			}	
			
			BHonString SpaceTemperatureSetPointInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName");
			if((SpaceTemperatureSetPointInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceTemperatureSetPointInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceTemperatureSetPointInputName.getValue()});
				}
			}
			
			BHonString ScheduleReductionEnableInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName");
			if((ScheduleReductionEnableInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(ScheduleReductionEnableInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,ScheduleReductionEnableInputName.getValue()});
				}
			}	
			
			BHonString SpaceSupplyAirflowSensorLoopDisableName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName");
			if((SpaceSupplyAirflowSensorLoopDisableName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceSupplyAirflowSensorLoopDisableName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceSupplyAirflowSensorLoopDisableName.getValue()});
				}
			}
			
			BHonString SpaceSupplyAirflowSensorMainInputName=(BHonString) siteinfo.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName");
			if((SpaceSupplyAirflowSensorMainInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceSupplyAirflowSensorMainInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceSupplyAirflowSensorMainInputName.getValue()});
				}
			}	
			//----SpaceTemp
			BHonString SpaceTempInputName=(BHonString) dataBinding.getParam("SpaceTemp.InputName");
			// From here on, the other names come from dataBinding, which is the same bean the
			// checked name was read from. The keys have no "Inputs." prefix, and this input's own
			// key is not in the list, so the name is never compared with itself.
			if((SpaceTempInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceTempInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceTempInputName.getValue()});
				}
				
			}
			//----SpaceTempSetPoint
			BHonString SpaceTempSetPointInputName=(BHonString) dataBinding.getParam("SpaceTempSetPoint.InputName");
			if((SpaceTempSetPointInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceTempSetPointInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceTempSetPointInputName.getValue()});
				}
				
			}
			
			//----AirFlowVelocitySensor
			BHonString AirFlowVelocitySensorInputName=(BHonString) dataBinding.getParam("AirFlowVelocitySensor.InputName");
			if((AirFlowVelocitySensorInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(AirFlowVelocitySensorInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,AirFlowVelocitySensorInputName.getValue()});
				}
				
			}
			
			//----Discharge Temperature
			BHonString DischargeTempInputName=(BHonString) dataBinding.getParam("DischargeTemp.InputName");
			if((DischargeTempInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(DischargeTempInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,DischargeTempInputName.getValue()});
				}
				
			}
			//-----SupplyTemp
			BHonString SupplyTempInputName=(BHonString) dataBinding.getParam("SupplyTemp.InputName");
			if((SupplyTempInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SupplyTempInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SupplyTempInputName.getValue()});
				}
				
			}
			//--OutdoorAirTemp
			BHonString OutdoorAirTempInputName=(BHonString) dataBinding.getParam("OutdoorAirTemp.InputName");
			if((OutdoorAirTempInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(OutdoorAirTempInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,OutdoorAirTempInputName.getValue()});
				}
			}	
			//--SpaceCO2Sensor
			BHonString SpaceCO2SensorInputName=(BHonString) dataBinding.getParam("SpaceCO2Sensor.InputName");
			if((SpaceCO2SensorInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(SpaceCO2SensorInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,SpaceCO2SensorInputName.getValue()});
				}
				
			}
			
			//--OverrideInput
			BHonString OverrideInputName=(BHonString) dataBinding.getParam("OverrideInput.InputName");
			// Switch-type and status inputs are checked the same way as the sensors. Only their
			// enabled state matters, not what kind of input they are.
			if((OverrideInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(OverrideInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,OverrideInputName.getValue()});
				}
				
			}
			//--HeatCoolChangeover
			BHonString HeatCoolChangeoverInputName=(BHonString) dataBinding.getParam("HeatCoolChangeover.InputName");
			if((HeatCoolChangeoverInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(HeatCoolChangeoverInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,HeatCoolChangeoverInputName.getValue()});
				}
				
			}	
			
			//--MonitorSwitch
			BHonString MonitorSwitchInputName=(BHonString) dataBinding.getParam("MonitorSwitch.InputName");
			if((MonitorSwitchInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(MonitorSwitchInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,MonitorSwitchInputName.getValue()});
				}
				
			}
			
			//--OccupancySensor
			BHonString OccupancySensorInputName=(BHonString) dataBinding.getParam("OccupancySensor.InputName");
			if((OccupancySensorInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(OccupancySensorInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,OccupancySensorInputName.getValue()});
				}
				
			}
			
			//--WindowOpen 
			BHonString WindowOpenInputName=(BHonString) dataBinding.getParam("WindowOpen.InputName");
			if((WindowOpenInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(WindowOpenInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,WindowOpenInputName.getValue()});
				}
				
			}
			
			//--GeneralInputToReportNetwork
			BHonString GeneralInputToReportNetworkInputName=(BHonString) dataBinding.getParam("GeneralInputToReportNetwork.InputName");
			if((GeneralInputToReportNetworkInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(GeneralInputToReportNetworkInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,GeneralInputToReportNetworkInputName.getValue()});
				}
				
			}
			
			//--PeripheralMinPos
			BHonString PeripheralMinPosInputName=(BHonString) dataBinding.getParam("PeripheralMinPos.InputName");
			if((PeripheralMinPosInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(PeripheralMinPosInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,PeripheralMinPosInputName.getValue()});
				}
				
			}
			//--OutdoorHumidityValue
			BHonString OutdoorHumidityValueInputName=(BHonString) dataBinding.getParam("OutdoorHumidityValue.InputName");
			if((OutdoorHumidityValueInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(OutdoorHumidityValueInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,OutdoorHumidityValueInputName.getValue()});
				}
				
			}
			//--StaticPressure
			BHonString StaticPressureInputName=(BHonString) dataBinding.getParam("StaticPressure.InputName");
			// This is the last duplicate check. A name that passes every check goes on to the
			// inherited character check below.
			if((StaticPressureInputName).getIsEnabled())
			{
				if(p.getValue().equalsIgnoreCase(StaticPressureInputName.getValue())) 
				{
					throw new LocalizableRuntimeException("error","Inputs.InputName.Duplicate",new Object[] {name,StaticPressureInputName.getValue()});
				}
				
			}
			
			// The character check runs only after all duplicate checks pass, and the display name
			// "Space Humidity" is passed for its messages.
			hasInvalidCharacters(p.getValue(), name);
			BHonString defaultName=(BHonString) siteinfo.getParam("Inputs.SpaceRelativeHumidityCenter.InputName");
			
			if(p.getValue().equalsIgnoreCase(defaultName.getValue()))
			  {
				
				beanRef = ((BAscotBean)siteinfo.getParam("Inputs")).getBeanRef();
				if (beanRef != null)
				{
					beanRef = beanRef.concat("_SpaceRelativeHumidityCenter.InputName");
					BModifiedParamsBean modBean = null;
					if(session != null){
						modBean =  (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					}
					if(modBean != null){
						LOG.trace("bean ref   " + beanRef);
						modBean.addModifiedParam(beanRef);
					}
				}
			  }
		}
		
		
	 }

}
