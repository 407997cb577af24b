/*
 * Drives the output-name field of the free pulse off output in a configuration wizard step. On
 * load, the field is enabled only when the output assignment tag is not "Undefined". An undefined
 * assignment also resets the name to "Free pulse off" and copies the field into the request's
 * "Outputs" bean. A field change arrives through validate(), which writes the edited name into the
 * session's "DeviceConfigBean", records a "<beanRef>_OutputName" entry in "ModifiedParamsInfo",
 * and sends the updated "Outputs" bean back in the response. On step unload, validateOnUnload
 * checks an enabled name against length limits from its facets, against the names of the other
 * outputs, and for invalid characters, throwing on the first failure.
 */
package com.honeywell.ascot.outputs.freepulseoff;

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
 * Validator for the free pulse off output name; LOG, getRequest, getResponse and
 * hasInvalidCharacters are inherited from AscotValidator.
 */
public class OutputNameRules
	extends AscotValidator
{
	//////////////////////////////////////////////////////////////////
	// Fields
	//////////////////////////////////////////////////////////////////

	BFacets facets;
	/**
	 * Only facets is rewritten after construction, by each validateOnUnload call; oUnit and symbol
	 * keep the defaults from initFields.
	 */
	BUnit oUnit;
	String symbol;

	//////////////////////////////////////////////////////////////////
	// Public Methods
	//////////////////////////////////////////////////////////////////

	/**
	* <p>   Applies the enable/disable rules for the output name.     </p>
	**/
	public void enableDisableWidget(BAscotBean bean)
	 throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passes validateNow false and no warning map, so only the enabled and visible flags are
		// set; the Outputs bean is not touched and no validation runs.
		onLoadForWizardLoad(bean,false,null);
	}
	////////////////////////////////////////////////////////////////
	// Private Methods
	////////////////////////////////////////////////////////////////

	private final void  onLoad(BAscotBean bean, boolean validateNow, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean outbean = null;
		BWarningMap freePulseOffWarningMap = null;
		BHonString oldOutputName =null;
		BHonString outputName=bean.getParamAsString("Outputs.FreePulseOff.OutputName");;
		// Captures the name held in the Outputs bean before it is overwritten below, so it can be
		// restored when no default is applied.
		if (request != null&& request.getBean("Outputs")!=null)
		{
			outbean = (BAscotBean)request.getBean("Outputs");
			oldOutputName = outbean.getParamAsString("FreePulseOff.OutputName");
		}
		// Set to true only when the default name is written, which tells the Outputs copy below to
		// keep the default instead of restoring oldOutputName.
		boolean flag=false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean unitSystemChangeInProgress=false;
		boolean unitChangeInProgress=false;
		boolean outBeanLoaded=false;
		outputName.getIsEnabled();
		outputName.getIsVisible();

		//   Set Enable Disable Parameters
		if(bean.getParamAsEnum("Outputs.FreePulseOff.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			outputName.setIsEnabled(false);
		}
		else
		{
			outputName.setIsEnabled(true);
		}
		//Set Visibility parameters
		outputName.setIsVisible(true);

		// Put default values into controls
		// set default value for Outputname
		if(bean.getParamAsEnum("Outputs.FreePulseOff.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			// An undefined assignment resets the name to this default each time the step loads.
			outputName.setValue("Free pulse off");
			if(flag==false)
			{
				flag=true;
			}
		}
		// The Outputs bean gets a copy carrying the enabled and visible flags just set. When flag
		// is still false, the copy's text is then replaced with the earlier Outputs name: an
		// assigned output keeps its name, while the flags come from the config bean.
		if (request != null&& request.getBean("Outputs")!=null)
		{
			outbean = (BAscotBean)request.getBean("Outputs");

			outbean.setParam("FreePulseOff.OutputName", outputName.newCopy());
			if(flag==false)
			{
				((BHonString)outbean.getParam("FreePulseOff.OutputName")).setValue(oldOutputName.getValue());
			}
		}
		// validateNow is true on the field-change path through onLoadDuringFieldChange.
		if (validateNow)
		{
			if (unitSystemChangeInProgress)
			{
				// The modified parameter is named by appending "_OutputName" to the bean ref; for
				// example, a ref of "FPO" gives "FPO_OutputName".
				String beanRef = ((BAscotBean)bean.getParam("Outputs.FreePulseOff")).getBeanRef();

				if (beanRef != null)
				{
					String parmName = beanRef.concat("_OutputName");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(parmName).toString());
						modifiedParamsBean.addModifiedParam(parmName);
					}
				}
				// Mark the step as modified when there is no Outputs bean in the request
				if (outbean == null&&outputName.getIsEnabled())
				{
					BHonBoolean isModifiedValue = new BHonBoolean();
					isModifiedValue.setValue(true);
					try
					{
						bean.setParam("Outputs.isStepModified", isModifiedValue);
					}catch(InvalidParamException invalidE){}

				}
			}

			// The four-argument validate always returns true, so this call never reports a
			// failure.
			validate(bean, warningMap, request);
		}
	}

	/**
	 * Uses the same enable rule as onLoad but needs no request; it neither changes the value nor
	 * copies into the Outputs bean.
	 */
	private final void  onLoadForWizardLoad(BAscotBean bean, boolean validateNow, BWarningMap warningMap)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString outputName = bean.getParamAsString("Outputs.FreePulseOff.OutputName");
		// Set Enable Disable Parameters
		if(bean.getParamAsEnum("Outputs.FreePulseOff.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			outputName.setIsEnabled(false);
		}
		else
		{
			outputName.setIsEnabled(true);
		}
		//Set Visibility parameters
		outputName.setIsVisible(true);
	}

	////////////////////////////////////////////////////////////////
	// Validation Methods
	////////////////////////////////////////////////////////////////

	public boolean validate()
	{
		try
		{
			// The request's "ChangedBean" holds the edited name. It is written into the session's
			// DeviceConfigBean before validation so that later checks read the new value.
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonString outputName = (BHonString) request.getBean("ChangedBean");
			bean.setParam("Outputs.FreePulseOff.OutputName",outputName);
			boolean returnValue = validate(bean, warningMap, request);
			BAscotBean outbean = (BAscotBean)request.getBean("Outputs");
			// Every change is recorded in ModifiedParamsInfo under "<beanRef>_OutputName" when the
			// bean ref and that session bean exist.
			String beanRef = ((BAscotBean)bean.getParam("Outputs.FreePulseOff")).getBeanRef();
			if (beanRef != null)
			{
				String parmName = beanRef.concat("_OutputName");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null)
				{
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null)
				{
					LOG.trace(new StringBuffer().append("bean ref   ").append(parmName).toString());
					modifiedParamsBean.addModifiedParam(parmName);
				}
			}
			// The response carries back a copy of the new name inside the Outputs bean, so the
			// step's view of the outputs matches the config bean.
			if(outbean != null)
			{
                outbean.setParam("FreePulseOff.OutputName", outputName.newCopy());				
				this.getResponse().addBean("Outputs", outbean);
			}

			return returnValue;
		}
		catch( LocalizableRuntimeException lre )
		{
			// Report the lexicon key of the error and forward to the failure page.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			// The message carries the exception's lexicon key rather than text, and the response
			// is forwarded to "failure".
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage( lre.getLexiconKey() );
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			return false;
		} catch( Exception ex )
		{
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			// Any other exception is reported with its localized message and forwarded to
			// "failure" in the same way.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage( ex.getLocalizedMessage() );
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			return false;
		}
	}


	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The field-change path runs the full load with validation switched on.
		onLoad(bean, true, warningMap, request);
	}


	/**
	* <p> Always reports the values as valid. </p>
	**/
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}


	/**
	* <p> Called when the Step is unloaded. </p>
	**/
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The bean argument is the Outputs step bean, so its paths start at "FreePulseOff".
		// configBean is the whole device configuration, so its paths start at "Outputs" or
		// "AccessoryLoop". A disabled name skips every check below.
		BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString outputName = bean.getParamAsString("FreePulseOff.OutputName");
		if (outputName.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oldConfigBean = (BAscotBean)configBean.newCopy();
			// Kept in the field, so after the call it holds the facets of the last name checked.
			facets = outputName.getFacets();

			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// A missing "min" or "max" facet falls back to 0.0.
			float minValue = facets.getf("min", 0.0f);
			float maxValue = facets.getf("max", 0.0f);
			// Convert the limits to the display unit when a unit is set.
			if(facets.get("units") !=null && (facets.get("units") != BUnit.NULL))
			{
				minValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValue);
				maxValue = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
			}
			
			// Name length is compared against the limits, and a NaN limit skips that bound. For
			// example, with min 1 and max 18, an empty name fails because 0 < 1, and a
			// 19-character name fails because 19 > 18. The message argument is always 18, whatever
			// the facet maximum is.
			if ((!Double.isNaN(minValue) && outputName.getValue().length() < minValue)
				|| (!Double.isNaN(maxValue) && outputName.getValue().length() > maxValue))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[]{"Free Pulse Off", new Integer(18)} );
			}
			else if(((BHonString) bean.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("DamperMotorConfiguration.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("DamperMotorConfiguration.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("ReheatMotorConfiguration.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("ReheatMotorConfiguration.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("PeripheralHeat.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("PeripheralHeat.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("PeripheralHeat.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FanMotorConfiguration.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("FanMotorConfiguration.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("AuxDigital.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxDigital.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("AuxDigital.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("AuxPulseOn.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxPulseOn.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("AuxPulseOn.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("AuxPulseOff.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxPulseOff.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("AuxPulseOff.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("FreeDigital.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreeDigital.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("FreeDigital.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("FreeAnalog.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreeAnalog.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("FreeAnalog.OutputName")).getValue()} );
			}
			else if(((BHonString) bean.getParam("FreePulseOn.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreePulseOn.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOff",((BHonString)bean.getParam("FreePulseOn.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()} );
			}
			else if(((BHonString) configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled()&& outputName.getValue().equalsIgnoreCase(((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOff",((BHonString)configBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()} );
			}

			// The return value is not used here, so this check affects the step only through any
			// exception it throws.
			AscotValidator.hasInvalidCharacters(outputName.getValue(), "Free PulseOff");
			// The name is compared, ignoring case, with the one stored in the device config bean.
			// When they match, it is recorded in ModifiedParamsInfo under "<beanRef>_OutputName".
			BHonString oldOutputName=(BHonString)configBean.getParam("Outputs.FreePulseOff.OutputName");
			if (outputName.getValue().equalsIgnoreCase(oldOutputName.getValue()))
			{
				String beanRef =((BAscotBean)configBean.getParam("Outputs.FreePulseOff")).getBeanRef();
				if (beanRef != null)
				{
					String parmName = beanRef.concat("_OutputName");
					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(parmName).toString());
						modifiedParamsBean.addModifiedParam(parmName);
					}
				}
			}
		}
	}
	/**
	* <p> Init some fields.</p>
	**/
	private final void initFields()
	{
		// Starts the fields from the platform defaults, so facets is never null before the first
		// validateOnUnload.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
		/**
	* <p> Constructor. </p>
	**/
	public OutputNameRules()
	{
		// Only field initialisation happens here; the request, response and beans are supplied
		// later through the calls.
		initFields();
	}
}
