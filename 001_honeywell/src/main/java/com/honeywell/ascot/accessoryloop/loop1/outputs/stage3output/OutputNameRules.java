/*
 * Manages the stage 3 output name field of accessory loop 1 and checks that name when the page is
 * left. The field is enabled only while its output assignment is not "Undefined". During a field
 * change, an undefined assignment resets the name to a default, and the result is copied into the
 * "AccessoryLoop" bean on the request. The no-argument validate() writes the edited value from the
 * request into the session's device configuration, records the parameter as modified and mirrors
 * it into that request bean. validateOnUnload enforces length limits from the field's facets,
 * rejects a name that equals another enabled output name ignoring case, checks characters, and
 * records a modification when the name matches the stored configuration value.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output;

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
 * Validator for the stage 3 output name of accessory loop 1. Of its three fields, only facets is
 * read, and validateOnUnload overwrites it from the name field before using it.
 */
public class OutputNameRules extends AscotValidator 
{
	BUnit oUnit;
	BFacets facets;
	String symbol;

	/**
	 * Delegates to onLoadForWizardLoad with no warning map, so only the enabled and visible flags
	 * change and the name value is left as it is.
	 */
	public void enableDisableWidget(BAscotBean inBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		this.onLoadForWizardLoad(inBean, false, null);
	}
	/**
	 * Handles a field change when bool is true, as passed by onLoadDuringFieldChange. It updates
	 * the name field's flags and value, syncs the request's AccessoryLoop bean and ends by calling
	 * the three-argument validate.
	 */
	private final void onLoad(com.honeywell.ascot.beans.BAscotBean inBean, boolean bool, com.honeywell.ascot.beans.BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean returnValuedemo=null;
		Object accessoryValuedemo = null;
		BHonString accessoryValue = null;
		// The input bean is addressed from the device root, so its paths carry the
		// "AccessoryLoop." prefix. The AccessoryLoop bean on the request is rooted at the loop, so
		// outputNamePath omits that prefix.
		String outputAssignmentPathQuoteAcc = "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment";
		String outputNamePathQuote = "AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName";
		String outputNamePath = "Loop1.Outputs.Stage3Output.OutputName";
                
                // Flag and value changes below are made on the object returned here, and it is
                // later copied into the request bean.
                BHonString Value3= inBean.getParamAsString(outputNamePathQuote);
		// Reads the name the request's AccessoryLoop bean held before any change, so that it can
		// be put back after the copy further down.
		if(request != null){
			if( request.getBean("AccessoryLoop") != null){
				returnValuedemo = (BAscotBean)request.getBean("AccessoryLoop");
				accessoryValue = returnValuedemo.getParamAsString(outputNamePath);   
			}
		}
		boolean bReadOnly = false;
		IUIFwSession session = request.getSession();
		BDeviceInfo devinfo=(BDeviceInfo)session.getBean("DeviceInfo");
		boolean status=false;
		boolean converted=false;
		boolean validate= true;
		boolean stepmodified=false;
		boolean assign=false;
		boolean conver=false;
		assign=Value3.getIsEnabled();
		status=Value3.getIsVisible();
		// The tag comparison ignores case, so "undefined" also disables the field. Any other tag
		// enables it.
		if(((inBean.getParamAsEnum(outputAssignmentPathQuoteAcc)).getValue().getTag()).equalsIgnoreCase("Undefined")){
			Value3.setIsEnabled(false);
		}
		else{
			Value3.setIsEnabled(true);
		}
		if(((inBean.getParamAsEnum(outputAssignmentPathQuoteAcc)).getValue().getTag()).equalsIgnoreCase("Undefined"))
		{
			// An unassigned output gets its default name back
			Value3.setValue("L1_Stage3 Output");
			// Marks that the name was reset, so the copy into the request bean further down keeps
			// the reset value and does not restore the old one.
			if(stepmodified==false)
			{
				stepmodified=true;
			}
		}
		// The field is made visible whatever the assignment is. Only its enabled state depends on
		// it.
		Value3.setIsVisible(true);


		if( request != null){
			if( request.getBean("AccessoryLoop") != null){
				returnValuedemo = (BAscotBean)request.getBean("AccessoryLoop");
				// Places a copy of the name field, with its new flags, in the request bean. If no
				// reset happened, the next step puts back the value that bean held before. For
				// example, with a defined assignment and a previous name of "Pump", the bean ends
				// up enabled with "Pump". With "Undefined" it ends up disabled with "L1_Stage3
				// Output".
				returnValuedemo.setParam(outputNamePath,Value3.newCopy());
				if(stepmodified==false)
				{
					((BHonString)returnValuedemo.getParam(outputNamePath)).setValue(accessoryValue.getValue());
				}



			}}

		if(bool)
		{
			if(conver==true)
			{
				String accBeanName=((BAscotBean)inBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if(accBeanName !=null){
					String beanName=accBeanName.concat("_Stage3Output.OutputName");
					BModifiedParamsBean modifiedParamsBean=null;
					if(request!=null)
					{
						modifiedParamsBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsBean!=null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
						modifiedParamsBean.addModifiedParam(beanName);
					}

				}
				if(returnValuedemo==null&& Value3.getIsEnabled()){
					BHonBoolean step=new BHonBoolean();
					step.setValue(true);
					try{
						inBean.setParam("AccessoryLoop" + ".isStepModified", step);
					}catch(InvalidParamException invalidExe){

					}

				}}    
			// In this class the three-argument validate returns true and performs no checks.
			this.validate(inBean, wm, request);
		}
	}

	/**
	 * Applies the same enable rule as onLoad and sets the field visible, but it does not reset the
	 * value and does not touch any request bean.
	 */
	private final void onLoadForWizardLoad(BAscotBean inBean, boolean bool, BWarningMap wm) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonString Value3= inBean.getParamAsString("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName");
		if(((inBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment")).getValue().getTag()).equalsIgnoreCase("Undefined")){
                Value3.setIsEnabled(false);
		}
		else{
            Value3.setIsEnabled(true);
		}
		Value3.setIsVisible(true);
	}

	/**
	 * Entry point for a change to the field. It stores the edited value, runs validate, records
	 * the change and mirrors it into the accessory loop bean. Exceptions are turned into an error
	 * message bean and a "failure" forward.
	 */
	public boolean validate(){
		BAxWzMessageBean msgBean;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			// The device configuration is held in the session. The changed value is written into
			// it before validate is called, so validate sees the new name.
			BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap wm = (BWarningMap) session.getBean("warningMap");
			// The request's "ChangedBean" carries the name as the user edited it.
			BHonString Value1 = (BHonString) request.getBean("ChangedBean");
			deviceConfig.setParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName", Value1);
			boolean c=this.validate(deviceConfig, wm, request);
			BAscotBean accessorysplit = (BAscotBean)request.getBean("AccessoryLoop");
			String accBeanName=((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if(accBeanName !=null){
				// The modified-parameter key is the Outputs group's bean reference plus a fixed
				// suffix. For example, a reference of "AL1" gives "AL1_Stage3Output.OutputName".
				// Nothing is recorded when the reference is null or the session has no
				// ModifiedParamsInfo bean.
				String beanName=accBeanName.concat("_Stage3Output.OutputName");
				BModifiedParamsBean modifiedParamsBean=null;
				if(request!=null)
				{
					modifiedParamsBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBean!=null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
					modifiedParamsBean.addModifiedParam(beanName);
				}

			}
			// The copy goes to the loop-rooted path and is added to the response under
			// "AccessoryLoop", so the page receives the updated name.
			if( accessorysplit != null){

				accessorysplit.setParam("Loop1.Outputs.Stage3Output.OutputName", Value1.newCopy());
				getResponse().addBean("AccessoryLoop",accessorysplit );
			}
			return c;
		} catch (LocalizableRuntimeException e) {
			msgBean=new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",msgBean);
			getResponse().setForward("failure");
			return false;
		}

		catch (Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			msgBean=new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",msgBean);
			getResponse().setForward("failure");
			return false;
		}



	}
	/**
	 * Gives the unit, symbol and facets fields their library defaults. The constructor calls this,
	 * so they are set before any other method runs.
	 */
	private final void initFields() {
		oUnit = BUnit.DEFAULT;
		symbol = "";
		facets = BFacets.DEFAULT;
	}

	public OutputNameRules() {
            initFields();
	}

    /**
     * Passes bool as true, so onLoad finishes by calling the three-argument validate.
     */
    @Override
    public void onLoadDuringFieldChange(BAscotBean inputBean, BWarningMap wm,IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException,Exception {
        onLoad(inputBean,true, wm, request);
    }
	/**
	 * Accepts every value. The length, duplicate and character checks are done in validateOnUnload
	 * instead.
	 */
	@Override
	public boolean validate(BAscotBean inputBean, BWarningMap wm, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		return true;
	}
	/**
	 * Checks the name when the page is left. inBean is rooted at the accessory loop, using
	 * "Loop1…" and "Loop2…" paths, while deviceConfig uses device-level paths. All checks are
	 * skipped when the field is disabled, which happens when the assignment is "Undefined". The
	 * first failing check throws a LocalizableRuntimeException.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session,BAscotBean inBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		String childbean="Loop1.Outputs.Stage3Output.OutputName";
		BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString Value3= inBean.getParamAsString(childbean);
		if(Value3.getIsEnabled()){
			BDeviceInfo devinfo=(BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean tempaccessorysplit = (BAscotBean)deviceConfig.newCopy();
			// The field's facets hold the length limits. Storing them in the field replaces
			// whatever an earlier call left there.
			facets= Value3.getFacets();		
			BEngineeringUnitBean engUnitBean=(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// A missing "min" or "max" facet reads as 0.0.
			float floatApproachMinValue = facets.getf("min",0.0f);
			float floatApproachMaxValue = facets.getf("max",0.0f);
			// When a units facet is present and is not BUnit.NULL, both limits are converted from
			// that unit to the "DISPLAY_UNIT" facet, using the precision facet (default 0), before
			// they are compared with the character count.
			if((facets.get(BFacets.UNITS)!=null)  && (facets.get(BFacets.UNITS)!=BUnit.NULL)){
				floatApproachMinValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), floatApproachMinValue);
				floatApproachMaxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), floatApproachMaxValue);
			}

			// A NaN limit turns off that bound. For example, with max 18 and min NaN, only names
			// longer than 18 characters throw.
			if(!(Double.isNaN(floatApproachMinValue)))
			{
				if((Value3.getValue().length())<floatApproachMinValue)
				{
					// Both bounds throw the same key with fixed arguments, "Stage 3" and 18,
					// whatever limit was actually exceeded.
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater",new Object[]{"Stage 3",new Integer(18)});
				}
			}
			if(!(Double.isNaN(floatApproachMaxValue)))
			{ 
				if((Value3.getValue().length())>floatApproachMaxValue)
				{
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater",new Object[]{"Stage 3",new Integer(18)});
				}
			}
			// Loop-level duplicate checks read from inBean. Each other loop 1 and loop 2 output
			// name is compared ignoring case, but only if that field is enabled. A disabled field
			// never clashes. For example, "Fan" against an enabled "FAN" throws, and the message
			// names the clashing value.
			if (((BHonString)inBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
			}
			// Loop 2's stage 3 name is checked as well, so the two loops cannot share a stage 3
			// name.
			if (((BHonString)inBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			}
			if (((BHonString)inBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)inBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)inBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()});
			}
			// Device-level outputs are read from the session's configuration and use a different
			// lexicon key from the loop-level checks.
			if (((BHonString)deviceConfig.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()});
			}
			if (((BHonString)deviceConfig.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.PeripheralHeat.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.PeripheralHeat.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.AuxDigital.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.AuxDigital.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.AuxPulseOn.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.AuxPulseOn.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.AuxPulseOff.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.AuxPulseOff.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.FreeDigital.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.FreeDigital.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.FreeAnalog.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.FreeAnalog.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.FreePulseOn.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.FreePulseOn.OutputName")).getValue()});
			}

			if (((BHonString)deviceConfig.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled() && ((Value3.getValue()).equalsIgnoreCase(((BHonString)deviceConfig.getParam("Outputs.FreePulseOff.OutputName")).getValue())))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 3",((BHonString)deviceConfig.getParam("Outputs.FreePulseOff.OutputName")).getValue()});
			}
                        // Runs only after all length and duplicate checks have passed, so a name
                        // that fails several checks reports the first one.
                        hasInvalidCharacters(Value3.getValue(), "Stage 3");
                        
                        // The name is compared with the value stored in the device configuration,
                        // ignoring case. Only when they match is the parameter key, built the same
                        // way as in validate(), recorded in the session's ModifiedParamsInfo.
                        BHonString temppre3=(BHonString)deviceConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName");
                        if( ((Value3.getValue()).equalsIgnoreCase(temppre3.getValue())))
                        {
                       		String accBeanName=((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if(accBeanName !=null){
                       		String beanName=accBeanName.concat("_Stage3Output.OutputName");
				BModifiedParamsBean modifiedParamsBean=null;
				modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				if(modifiedParamsBean!=null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
					modifiedParamsBean.addModifiedParam(beanName);
				}
                        }}

		}}
}
