/*
 * Applies the rules for the name of loop 1's auxiliary output in the accessory loop wizard. The
 * load paths enable the name field only while the output assignment tag is not Undefined (case
 * ignored) and always make it visible. enableDisableWidget goes through onLoadForWizardLoad, and
 * onLoadDuringFieldChange goes through onLoad. onLoad also resets the name and mirrors it into the
 * request's AccessoryLoop wizard bean. The no-argument validate handles an edited field: it writes
 * the value into the session's DeviceConfigBean, copies it to any wizard bean and turns exceptions
 * into an error response. validateOnUnload checks length, duplicates and characters, throwing
 * LocalizableRuntimeException on the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput;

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
	 * Holds the facets of the output name while validateOnUnload runs, which overwrites it on each
	 * call. As an instance field it keeps the last name's facets between calls on the same object;
	 * the constructor starts it at BFacets.DEFAULT.
	 */
	BFacets facets;
	BUnit unit;
	String symbol;

	/**
	 * enableDisableWidget method.
	 * 
	 * Enables the output name field unless the output assignment is undefined.
	 * 
	 * @param   devBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	public void enableDisableWidget( BAscotBean devBean )
	   throws LocalizableRuntimeException, InvalidParamException, Exception
   	{
		// Passes validateNow false and a null warning map, so only the enabled and visible flags
		// change. No value is reset, nothing is copied to a wizard bean and nothing is validated.
		onLoadForWizardLoad(devBean, false, null);	   		
   	}
	
	
	/**
	 * onLoad method.
	 * 
	 * Enables or disables the output name depending on the output assignment,
	 * restores the default name for an undefined assignment and copies the
	 * name into the accessory loop wizard bean.
	 * 
	 * @param   ctxtBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	private final void onLoad( BAscotBean ctxtBean, boolean validateNow, BWarningMap wMap, IUIFwRequest request )
	   throws LocalizableRuntimeException, InvalidParamException, Exception 
   	{
		BAscotBean accessoryLoopWizBean = null;
		// Stays null unless the request carries an AccessoryLoop bean; the later restore reads it
		// only under that same condition, so it is set whenever it is used.
		BHonString AOL0outputName		=	null;
		BHonString outputName = ctxtBean.getParamAsString("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName");
		if(request != null && request.getBean("AccessoryLoop") != null)
		{
			accessoryLoopWizBean = (BAscotBean)request.getBean("AccessoryLoop");
			AOL0outputName	=	accessoryLoopWizBean.getParamAsString("Loop1.Outputs.AuxOutput.OutputName");
		}
		boolean defaultRestore = false;
		BDeviceInfo bDI =	(BDeviceInfo) request.getSession().getBean(
			"DeviceInfo");

		boolean required = false;
		boolean noAccess = false;
		
		boolean isEnabled = false;
		boolean isVisible  = false;
		boolean setValue = false;
		isEnabled = outputName.getIsEnabled();
		isVisible = outputName.getIsVisible();
		// The tag compare ignores case, so a tag of undefined or UNDEFINED also disables the
		// field.
		if(ctxtBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			outputName.setIsEnabled(false);
		}
		else
		{
			outputName.setIsEnabled(true);
		}
		 
		// With no assignment the name is reset to L1_Aux Output and defaultRestore is set, which
		// stops the wizard bean's old name from being put back further down. defaultRestore is
		// still false here, so the inner check always sets it.
		if(ctxtBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			outputName.setValue("L1_" + "Aux Output") ;
			if (!defaultRestore)
				defaultRestore = true;
		}
		// Visibility is forced on whatever the assignment, so only the enabled flag follows it.
		outputName.setIsVisible(true);
		if(request != null && request.getBean("AccessoryLoop") != null)
		{
			accessoryLoopWizBean = (BAscotBean)request.getBean("AccessoryLoop");
			// Replaces the wizard bean's parameter with outputName.newCopy(). For an Undefined
			// assignment that copy keeps the reset default; otherwise the next block puts the
			// wizard's earlier value back.
			accessoryLoopWizBean.setParam("Loop1.Outputs.AuxOutput.OutputName", outputName.newCopy());
			if(!defaultRestore)
			{
				// keep the name the wizard bean had before the copy
				((BHonString) accessoryLoopWizBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).setValue(AOL0outputName.getValue());
			}
		}
		
		// Only onLoadDuringFieldChange reaches onLoad, and it always passes true, so this is the
		// path that records modifications and calls validate.
		if(validateNow)
		{
			if(setValue)
			{
				String beanName = null;
				// The modified-parameter key is the Outputs bean's ref plus _AuxOutput.OutputName;
				// for example, a ref of L1Out gives L1Out_AuxOutput.OutputName. A null ref, or no
				// ModifiedParamsInfo bean in the session, records nothing.
				String beanRef = ((BAscotBean)ctxtBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if( beanRef != null)
				{
					beanName = (beanRef).concat("_AuxOutput.OutputName");
				
					BModifiedParamsBean modifiedParamsBean = null;
					if(request!=null)
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParamsBean != null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
				
				// Without a wizard bean, an enabled field marks the accessory loop step as
				// modified in the device bean instead. An InvalidParamException from setParam is
				// dropped so the load goes on to validation.
				if(accessoryLoopWizBean == null)
				{
					if(outputName.getIsEnabled())
					{
						BHonBoolean bhb = new BHonBoolean();
						bhb.setValue(true);
						try
						{
							ctxtBean.setParam("AccessoryLoop.isStepModified", bhb);
						}
						catch(InvalidParamException e)
						{
						}
					}
				}
			}
			// The three-argument validate in this class always returns true, and its result is not
			// used here.
			validate( ctxtBean, wMap, request ); 
		}
   	}

	/**
	 * onLoadForWizardLoad method.
	 * 
	 * Enables the output name unless the output assignment is undefined and
	 * makes it visible.
	 * 
	 * @param   ctxtBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	private final void onLoadForWizardLoad( BAscotBean ctxtBean, boolean validateNow, BWarningMap wMap)
	   throws LocalizableRuntimeException, InvalidParamException, Exception 
   	{
		BHonString outputName = ctxtBean.getParamAsString("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName");
		// Same enable rule as onLoad, but no value is reset and nothing is copied to a wizard
		// bean; validateNow and wMap are not read.
		if(ctxtBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			outputName.setIsEnabled(false);
		}
		else
			outputName.setIsEnabled(true);
		 
	
		outputName.setIsVisible(true);
   	}

	
	/**
	 * validate method.
	 * 
	 * Applies the changed output name to the device config bean, validates it
	 * and reports errors through the response.
	 */
	public boolean validate()
   	{
		try
		{
			// All inputs come from the framework request and its session: DeviceConfigBean holds
			// the device configuration and ChangedBean the edited name. ChangedBean must be a
			// BHonString, or the cast throws and the general catch below reports it.
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean mainBean = (BAscotBean)session.getBean("DeviceConfigBean");
	        BWarningMap warningMap =(BWarningMap)session.getBean("warningMap");
         
			BHonString outputName = (BHonString)req.getBean("ChangedBean");
			// The device bean gets the new value before validate runs. The same object is later
			// copied into the wizard bean.
			mainBean.setParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName", outputName);
			boolean valid=validate(mainBean, warningMap, req);
			BAscotBean accessoryLoopWizBean = (BAscotBean)req.getBean("AccessoryLoop"); 
			
			String beanName = null;
			// The key is recorded whenever the Outputs ref is set, even if the value did not
			// really change; a null ref skips the record.
			String beanRef = ((BAscotBean)mainBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if( beanRef != null)
			{				
				beanName = (beanRef).concat("_AuxOutput.OutputName");
			
				BModifiedParamsBean modifiedParamsBean = null;
				if(req!=null)
					modifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				if(modifiedParamsBean != null){
					LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
					modifiedParamsBean.addModifiedParam(beanName);
				}
			}

			// Without an AccessoryLoop bean in the request, only the device bean is updated and
			// the response carries no AccessoryLoop bean.
			if(accessoryLoopWizBean != null)
			{
				accessoryLoopWizBean.setParam("Loop1.Outputs.AuxOutput.OutputName", outputName.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoopWizBean);
			}
			return valid;
		}			
		catch(LocalizableRuntimeException le)
		{
			BAxWzMessageBean bMsg = new BAxWzMessageBean();
			bMsg.setMessageType(BMessageType.error);
        	bMsg.setErrorMessage(le.getLexiconKey());
        	getResponse().addBean("ErrorMessageBean",bMsg);
        	getResponse().setForward("failure");
 			return false;			
		}
		catch( Exception e )
		{
			// Any other error, such as a failed ChangedBean cast, is logged with its stack trace
			// and reported by its localized message. Like the catch above, it forwards to failure
			// and returns false.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();			
			BAxWzMessageBean bMsg = new BAxWzMessageBean();
			bMsg.setMessageType(BMessageType.error);
        	bMsg.setErrorMessage(e.getLocalizedMessage());
        	getResponse().addBean("ErrorMessageBean",bMsg);
        	getResponse().setForward("failure");
        	return false;
		}
   	}


	/**
	 * onLoadDuringFieldChange method.
	 * 
	 * Use this method from field change handler validation.
	 * 
	 * @param   ctxtBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	public void onLoadDuringFieldChange( BAscotBean ctxtBean, BWarningMap wMap, IUIFwRequest request )
	   throws LocalizableRuntimeException, InvalidParamException, Exception 
   	{
		// validateNow true makes onLoad run the modified-parameter bookkeeping and call validate
		// after the flags are set.
		onLoad( ctxtBean, true, wMap, request ); 
   	}
	
	
	/**
	 * validate method.
	 * 
	 * Common validation hook; accepts every value.
	 * 
	 * @param   ctxtBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	public boolean validate( BAscotBean ctxtBean, BWarningMap wMap, IUIFwRequest request )
	   throws LocalizableRuntimeException, InvalidParamException, Exception 
   	{
		// Every input passes here; validateOnUnload reports its failures by throwing rather than
		// by returning false.
		return true;
   	}

	
	/**
	 * validateOnUnload method.
	 * 
	 * Use this method for Unload validation: checks the length, uniqueness and
	 * characters of the output name.
	 * 
	 * @param   ctxtBean	Ascot Wizard Context Config Bean
	 * @exception   LocalizableRuntimeException
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean ctxtBean) 
	   throws LocalizableRuntimeException, InvalidParamException, Exception 
   	{
		BAscotBean mainBean = (BAscotBean) session.getBean("DeviceConfigBean");
		// ctxtBean here is the accessory loop wizard bean, so its paths lack the AccessoryLoop.
		// prefix. mainBean, the session's DeviceConfigBean, is read with full device paths.
		BHonString outputName = ctxtBean.getParamAsString("Loop1.Outputs.AuxOutput.OutputName");
		// A disabled name, as set for an Undefined assignment, skips every check and the method
		// returns without error.
		if(outputName.getIsEnabled())
		{
			BDeviceInfo bDI =	(BDeviceInfo) session.getBean("DeviceInfo");
			
			BAscotBean mainBeanCopy = (BAscotBean)mainBean.newCopy();
	        facets = outputName.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			final float DEFAULT_DEADBAND = (float) 0.0;
			// The length limits come from the name's own facets: min gives the shortest and max
			// the longest allowed length, each 0 when the facet is missing.
			float deadband = facets.getf("min", DEFAULT_DEADBAND);

			final float DEFAULT_SENSORFAIL = (float) 0.0;
			float sensorFail = facets.getf("max", DEFAULT_SENSORFAIL);

			// When a units facet is present and not BUnit.NULL, both limits are converted from
			// units to DISPLAY_UNIT at the facet's precision (default 0) before use.
			if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				deadband = 
					(float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit)
							facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0),
						deadband);
				sensorFail =
					(float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit)
							facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0),
						sensorFail);
			}
			// A limit applies only when it is a number, so a NaN min or max switches that side
			// off. With min 1 and max 18, length 0 fails, 18 passes and 19 fails. A missing max
			// gives 0, so then any name of one or more characters fails.
			if(!((!Double.isNaN(deadband)) && (outputName.getValue().length()<deadband))
					&& !((!Double.isNaN(sensorFail)) && (outputName.getValue().length()>sensorFail)))
			{
				// Nine other loop output names in the wizard bean are compared, case ignored, each
				// only while its own field is enabled. The first match throws, so later clashes
				// are not reported. Loop1's aux name is left out, since it would always match
				// itself.
				if(((BHonString)ctxtBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
				{
					// Every wizard-bean clash uses the same arguments, the label Auxilliary Output
					// and 18, so the message does not say which output matched.
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				if(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)ctxtBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",new Integer(18)});
				}
				
				
				/**
				 * Names of the device's own outputs.
				 */
												
				if(((BHonString)mainBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()))
				{
					// For the twelve device outputs read from mainBean, the key is
					// AccessoryLoop.Outputs.OutputName.Duplicate and the second argument is the
					// clashing name itself. Again only enabled fields count, and case is ignored.
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()});
				}
				if(((BHonString)mainBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()});
				}
				if(((BHonString)mainBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()});
				}
				if(((BHonString)mainBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()});
				}
				if(((BHonString)mainBean.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.AuxDigital.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.AuxDigital.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.FreeDigital.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.FreeDigital.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()});
				}				
				if(((BHonString)mainBean.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled() && outputName.getValue().equalsIgnoreCase(((BHonString)mainBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Auxilliary Output",((BHonString)mainBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()});
				}				
				
				// The character check runs only once the length and all duplicate checks have
				// passed.
				hasInvalidCharacters(outputName.getValue(), "Auxilliary Output");
				boolean setValue = false;
				// When the wizard name equals the device bean's Loop1 aux name, case ignored, the
				// modified-parameter key is recorded. For example, Pump against PUMP records it,
				// while Pump against Fan does not.
				BHonString AOL1outputName = (BHonString)mainBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName");
				if(outputName.getValue().equalsIgnoreCase(AOL1outputName.getValue()))
				{
					setValue = true;
				}
				if(setValue)
				{
					String beanName = null;
					String beanRef = ((BAscotBean)mainBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
					// Same key as in validate, built from the device bean's Outputs ref; a null
					// ref or no ModifiedParamsInfo bean records nothing.
					if( beanRef != null)
					{
						beanName = beanRef.concat("_AuxOutput.OutputName");
						BModifiedParamsBean modifiedParamsBean = null;
						if(session!=null)
						modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
						if(modifiedParamsBean != null){
							LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
							modifiedParamsBean.addModifiedParam(beanName);
						}
					}
				}
			
			}
			else
			{
				// Reached when either length limit fails, too short or too long. Both cases use
				// the same LengthGreater key and the argument 18, whatever the facet limits are.
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater",new Object[]{"Auxilliary Output",new Integer(18)});
			}
		}
   	}
	
	/**
	 * Going through initFields gives facets a non-null value before the first validateOnUnload
	 * call.
	 */
	public OutputNameRules()
	{
		initFields();		
	}

	/**
	 * Sets the field defaults.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";

	}
}
