/*
 * Implements the enable, default and check rules for the occupancy sensor's input name within a
 * device configuration wizard. onLoadForWizardLoad and onLoad enable the name field only when the
 * sensor pin value is above zero; onLoad also puts a default name in place and pushes a copy into
 * the request's "Inputs" bean. validate() takes the edited name from the request, writes it into
 * the session's device configuration, records it as a modified parameter and returns the updated
 * "Inputs" bean in the response, turning any exception into an error message bean and a "failure"
 * forward. validateOnUnload does the real checking: length limits from the name's facets, then
 * case-insensitive duplicate checks against other enabled input names.
 */
package com.honeywell.ascot.inputs.occupancysensor;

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
 * <p>
 * The Class InputNameRules.
 * </p>
 */
public class InputNameRules extends AscotValidator 
	{

	/**
	 * Facets of the name being checked; validateOnUnload overwrites this field on every enabled
	 * call with the name's own facets and reads the min and max length limits from it, so its
	 * value carries over between calls on the same instance.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;
	
	/**
	 * Initialize any instance of this class. 
	 */
	private final void initDefaults()
		{
			// Starting values until validateOnUnload replaces facets with real ones.
			facets = BFacets.DEFAULT;
			oUnit = BUnit.DEFAULT;
			symbol = "";
		}

	/**
	 * Default Constructor for InputNameRules.
	 */
	public  InputNameRules()
		{
			initDefaults();
		}
	
	/**
	 * <p>
	 * The method enableDisableWidget
	 * </p>
	 *
	 * @param bean BAscotBean
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */
	@Override
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
		{
			// Uses the lighter wizard-load path, which only sets enabled and visible flags, so no
			// warning map or request is needed and validation is not run.
			onLoadForWizardLoad(bean, false, null);
			
		}
	
	/**
	 * <p>
	 * The method onLoad
	 * </p>
	 *
	 * @param bean BAscotBean
	 * @param validateNow boolean
	 * @param warningMap BWarningMap
	 * @param request IUIFwRequest
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */

	private final void onLoad(BAscotBean bean, boolean validateNow, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
		{

			// Stays null unless the request carries an "Inputs" bean; the later validateNow branch
			// tests this to decide whether to flag the step itself as modified.
			BAscotBean inputsBean = null;
			BHonString oldInputNameBean = null;
			// The same BHonString instance is changed in place below, so the enable flag and
			// default value land directly in the caller's bean.
			BHonString inputName = bean.getParamAsString("Inputs.OccupancySensor.InputName");
			
			// The old name is read here, before the Inputs bean's parameter is overwritten further
			// down, so it can be put back when no default is applied.
			if(request != null && request.getBean("Inputs") != null)
				{
					inputsBean = (BAscotBean) request.getBean("Inputs");
					oldInputNameBean = inputsBean.getParamAsString("OccupancySensor.InputName");
				}

			// Set once the default name has replaced the current one
			boolean isNameDefaulted = false;

			// Gates the modified-parameter bookkeeping inside the validateNow branch.
			boolean isDiffFound = false;
			
			// Unlike onLoadForWizardLoad, this path dereferences the request, so callers must pass
			// a non-null request.
			IUIFwSession session = request.getSession();

			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

			// A pin value of zero or below disables the name field; for example pin 0 gives a
			// disabled field and pin 3 an enabled one.
			if ((bean.getParamAsInteger("Inputs.OccupancySensor.Pin").getValue() <= 0))
				{
					inputName.setIsEnabled(false);
				}
			else
				{
					inputName.setIsEnabled(true);
				}

			// Same pin test as above: with no pin above zero the name is reset to the fixed
			// default and the flag tells the copy step below to keep that default.
			if ((bean.getParamAsInteger("Inputs.OccupancySensor.Pin").getValue() <= 0))
			{
				inputName.setValue("Occupancy sensor");
				isNameDefaulted = true;
			}
			// The field is shown whether or not it is enabled.
			inputName.setIsVisible(true);

			
			// Order matters: the copy is taken after any defaulting, so with pin 0 the Inputs bean
			// receives "Occupancy sensor"; with pin 3 the copy's value is then replaced by the
			// name read earlier, leaving the Inputs bean's previous name in place.
			if (request != null && request.getBean("Inputs") != null)
				{
					inputsBean = (BAscotBean)request.getBean("Inputs");
					inputsBean.setParam("OccupancySensor.InputName", inputName.newCopy());
					 if (isNameDefaulted == false)
						((BHonString) inputsBean.getParam("OccupancySensor.InputName")).setValue(oldInputNameBean.getValue());
				}


			// True only when called through onLoadDuringFieldChange.
			if (validateNow)
				{
					if (isDiffFound == true)
						{
							// The modified-parameter key is the Inputs bean reference plus a fixed
							// suffix; a reference of abc gives abc_OccupancySensor.InputName.
							String beanRef = ((BAscotBean)bean.getParam("Inputs")).getBeanRef();
							if (beanRef!=null)
								{
									BModifiedParamsBean bmpBean = null;
									String modifiedBeanForm = beanRef.concat("_OccupancySensor.InputName");
									if (request!=null)
										{
											bmpBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
										}
									if (bmpBean!=null)
										{
											LOG.trace("bean ref   "+ modifiedBeanForm);
											bmpBean.addModifiedParam(modifiedBeanForm);
										}
								}
							// The step flag is set only when the request had no Inputs bean and
							// the name field is enabled.
							if((inputsBean == null) && (inputName.getIsEnabled() == true))
								{
									BHonBoolean bBoolean = new BHonBoolean();
									bBoolean.setValue(true);
									try
										{
											// A failure to set the step flag is swallowed so it
											// cannot stop the validate call that follows.
											bean.setParam("Inputs.isStepModified", bBoolean);
										}
									catch(InvalidParamException e)
										{

										}
								}
						}
					// Runs the three-argument validate, which returns true without inspecting
					// anything.
					validate(bean, warningMap, request);
				}
		}

	
	/**
	 * <p>
	 * The method onLoadForWizardLoad
	 * </p>
	 *
	 * @param bean BAscotBean
	 * @param validateNow boolean
	 * @param warningMap BWarningMap
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validateNow, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BHonString inputName = bean.getParamAsString("Inputs.OccupancySensor.InputName");

		if ((bean.getParamAsInteger("Inputs.OccupancySensor.Pin").getValue() <= 0))
			{
				inputName.setIsEnabled(false);
			}
		else
			{
				inputName.setIsEnabled(true);
			}

		
		inputName.setIsVisible(true);

	}

	
	/**
	 * <p>
	 * The method validate
	 * </p>
	 *
	 * @return boolean
	 * 
	 */
	public boolean validate()
		{
			// Both catch blocks report the error to the UI through the response instead of
			// rethrowing, so callers see only a false return.
			try
				{
					IUIFwRequest request = getRequest();
					IUIFwSession session = request.getSession();
					// Reads the device configuration and warning map from the session and the
					// edited name from the request's "ChangedBean".
					BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
					BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
					BHonString inputName = (BHonString) request.getBean("ChangedBean");
					// The edited name is written into the device configuration before validate
					// runs, so the configuration holds the new value whatever validate returns.
					bean.setParam("Inputs.OccupancySensor.InputName", inputName);
					boolean isSuccess = validate(bean, warningMap, request);
					
					 BAscotBean inputsBean = (BAscotBean) request.getBean("Inputs");

					// Every call through this path records the name as modified when the Inputs
					// reference exists, without comparing old and new values.
					String beanRef = ((BAscotBean)bean.getParam("Inputs")).getBeanRef();
					if (beanRef!=null)
						{
							BModifiedParamsBean bmpBean = null;
							String modifiedBeanForm = beanRef.concat("_OccupancySensor.InputName");
							if (request!=null)
								{
									bmpBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
								}
							if (bmpBean!=null)
								{
									LOG.trace("bean ref   "+ modifiedBeanForm);
									bmpBean.addModifiedParam(modifiedBeanForm);
								}
						}
					
					// When the request carries an Inputs bean, a copy of the edited name is placed
					// in it and the bean is returned in the response so the page can refresh.
					if (inputsBean != null)
						{
							inputsBean.setParam("OccupancySensor.InputName", inputName.newCopy());
							getResponse().addBean("Inputs", inputsBean);
						}
					return isSuccess;
				}
			catch (LocalizableRuntimeException ex)
				{
					BAxWzMessageBean responseBean = new BAxWzMessageBean();
					responseBean.setMessageType(BMessageType.error);
					responseBean.setErrorMessage(ex.getLexiconKey());
					getResponse().addBean("ErrorMessageBean", responseBean);
					getResponse().setForward("failure");
					return false;
				}
			catch (Exception oEx)
				{
					// Both error paths add the same "ErrorMessageBean" and forward to "failure";
					// only the message source differs.
					LOG.trace("In the CATCH of validate");
					oEx.printStackTrace();
					BAxWzMessageBean responseBean = new BAxWzMessageBean();
					responseBean.setMessageType(BMessageType.error);
					responseBean.setErrorMessage(oEx.getLocalizedMessage());
					getResponse().addBean("ErrorMessageBean", responseBean);
					getResponse().setForward("failure");
					return false;
				}
		}

	/**
	 * <p>
	 * The method onLoadDuringFieldChange
	 * </p>
	 *
	 * @param oBean BAscotBean
	 * @param oMap BWarningMap
	 * @param oRequest IUIFwRequest
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */
	public void onLoadDuringFieldChange(BAscotBean oBean, BWarningMap oMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
		{
			// Field changes take the full onLoad path with validateNow set, so enable state,
			// default naming and the Inputs copy are all refreshed.
			onLoad(oBean, true, oMap, oRequest);
		}

	/**
	 * <p>
	 * The method validate
	 * </p>
	 *
	 * @param oBean BAscotBean
	 * @param oMap BWarningMap
	 * @param oReq IUIFwRequest
	 * @return boolean
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */
	@Override
	public boolean validate(BAscotBean oBean, BWarningMap oMap, IUIFwRequest oReq) throws LocalizableRuntimeException, InvalidParamException, Exception
		{
			// Returns true with no checks; the name rules are enforced in validateOnUnload.
			return true;
		}

	/**
	 * <p>
	 * The method validateOnUnload
	 * </p>
	 *
	 * @param oSession IUIFwSession
	 * @param oBean BAscotBean
	 * @throws LocalizableRuntimeException 
	 * @throws InvalidParamException 
	 * @throws Exception 
	 * 
	 */
	@Override
	public void validateOnUnload(IUIFwSession oSession, BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception
		{
			// The saved configuration is addressed with full paths such as
			// "Inputs.OccupancySensor.InputName", while oBean is addressed relative to the Inputs
			// level, as in "OccupancySensor.InputName".
			BAscotBean deviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BHonString beanName = oBean.getParamAsString("OccupancySensor.InputName");
	
			// A disabled name, which here means a pin value of zero or below, skips every check
			// below.
			if ((beanName.getIsEnabled()))
				{
				
					BDeviceInfo deviceInfo = (BDeviceInfo)oSession.getBean("DeviceInfo");
					
					BAscotBean bean = (BAscotBean) deviceConfigBean.newCopy();
					
					this.facets = beanName.getFacets();
					
					BEngineeringUnitBean eunit = (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");
					// Absent facets give limits of 0; for example a name of length 5 with no "max"
					// facet gives maxLen 0, so 5 > 0 and the length error is thrown.
					float minLen = facets.getf("min", 0);
					float maxLen = facets.getf("max", 0);

					// With a units facet that is present and not NULL, both limits go through
					// UnitsConverterUtility into the DISPLAY_UNIT facet's unit at the facet's
					// precision before they are compared.
					if((facets.get("units") != null)  && (facets.get("units") != BUnit.NULL))
					{
						minLen = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"),
								facets.geti("precision", 0), minLen);

						maxLen = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"),
								facets.geti("precision", 0), maxLen);
					}
					// Each limit applies only when it is not NaN; with min 1 and max 10,
					// "Occupancy sensor" of 16 characters exceeds 10 and throws, while "Occ" of 3
					// passes.
					if (!Double.isNaN(minLen) && (beanName.getValue().length() < minLen) || (!Double.isNaN(maxLen) && (beanName.getValue().length() > maxLen)))
						{
							// The same lexicon key is raised for both too short and too long
							// names, with the sensor label and a fixed integer as message
							// arguments.
							throw new LocalizableRuntimeException("error", "Inputs.InputName.LengthGreater", new Object[]{"Occupancy Sensor" , new Integer(18)});
						}

			
					// Duplicate checks against the accessory loop inputs read the saved
					// configuration and count a peer only when its name is enabled; the comparison
					// ignores case, so "Zone A" matches "zone a".
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getValue()});
						}
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getValue()});

						}
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getValue()});

						}
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getValue()});

						}
					
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getValue()});

						}
					
					
					
					// The second loop's five input names are checked the same way, in a different
					// order; the first match throws, so only one clash is reported per call.
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getValue()});

							
						}
					
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled()) 
							&&(beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getValue()});

						}
					
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getValue()});

						}
					
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getValue()});

						}
					
					
					if((((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getValue()});

						}
					
					
					// From here the sibling input names are read from oBean rather than the saved
					// configuration, so they reflect the values being unloaded with this name.
					if((((BHonString) oBean.getParam("SpaceTemp.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("SpaceTemp.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("SpaceTemp.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("SpaceTempSetPoint.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("SpaceTempSetPoint.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("SpaceTempSetPoint.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("AirFlowVelocitySensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("AirFlowVelocitySensor.InputName")).getValue()});
						}
					
					
					if((((BHonString) oBean.getParam("DischargeTemp.InputName")).getIsEnabled())
							 && (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("DischargeTemp.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("DischargeTemp.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("SupplyTemp.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("SupplyTemp.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("SupplyTemp.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("OutdoorAirTemp.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("OutdoorAirTemp.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("OutdoorAirTemp.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("SpaceCO2Sensor.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("SpaceCO2Sensor.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("SpaceCO2Sensor.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("SpaceRelativeHumidityCenter.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("OverrideInput.InputName")).getIsEnabled()) 
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("OverrideInput.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("OverrideInput.InputName")).getValue()});
						}
					
					
					
				
					
					
					// Same rule as the siblings above: an enabled name equal to this one ignoring
					// case throws the duplicate error naming the clashing value.
					if((((BHonString) oBean.getParam("HeatCoolChangeover.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("HeatCoolChangeover.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("HeatCoolChangeover.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("MonitorSwitch.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("MonitorSwitch.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("MonitorSwitch.InputName")).getValue()});
						}
						
					
					if((((BHonString) oBean.getParam("WindowOpen.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("WindowOpen.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("WindowOpen.InputName")).getValue()});
						}
						
					
					
					if((((BHonString) oBean.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("GeneralInputToReportNetwork.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("GeneralInputToReportNetwork.InputName")).getValue()});
						}
						
					if((((BHonString) oBean.getParam("PeripheralMinPos.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("PeripheralMinPos.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("PeripheralMinPos.InputName")).getValue()});
						}
						
					if((((BHonString) oBean.getParam("OutdoorHumidityValue.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("OutdoorHumidityValue.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("OutdoorHumidityValue.InputName")).getValue()});
						}
						
					// Last of the sibling duplicate checks; no further names are compared after
					// this one.
					if((((BHonString) oBean.getParam("StaticPressure.InputName")).getIsEnabled())
							&& (beanName.getValue().equalsIgnoreCase(((BHonString) oBean.getParam("StaticPressure.InputName")).getValue())))
						{
							// Inpur name has a repeatation
							throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{"Occupancy Sensor", ((BHonString) oBean.getParam("StaticPressure.InputName")).getValue()});
						}
						
					// The base class's character check runs only after the length and duplicate
					// checks pass; its return value is not used here.
					AscotValidator.hasInvalidCharacters(beanName.getValue(), "Occupancy Sensor");
					
					// The stored name in the saved configuration is compared with the name being
					// unloaded, ignoring case.
					BHonString oldbeanName = (BHonString) deviceConfigBean.getParam("Inputs.OccupancySensor.InputName");
					if (beanName.getValue().equalsIgnoreCase(oldbeanName.getValue()))
					{
						// When the names match, the key built from the Inputs bean reference plus
						// "_OccupancySensor.InputName" is added to the session's
						// ModifiedParamsInfo, provided both the reference and that bean exist.
						String beanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
						if (beanRef!=null)
							{
								BModifiedParamsBean bmpBean = null;
								String modifiedBeanForm = beanRef.concat("_OccupancySensor.InputName");
								bmpBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
								if (bmpBean!=null)
									{
										LOG.trace("bean ref   "+ modifiedBeanForm);
										bmpBean.addModifiedParam(modifiedBeanForm);
									}
							}
					}
					
				}
		}
	}
