/*
 * Enforces the rules for the editable name of the Loop2 Stage2 output in the accessory-loop
 * configuration. The name's enabled state follows the output's assignment. enableDisableWidget and
 * onLoadDuringFieldChange apply the enable and default-name logic to the device configuration
 * bean, and the latter also copies the name into the request's AccessoryLoop bean. validate()
 * stores the changed string from the request in the session's device configuration, records it as
 * modified, and returns it through the response, turning any exception into an error message bean
 * and a "failure" forward. validateOnUnload checks length, duplicates and characters, throwing a
 * LocalizableRuntimeException with a lexicon key at the first violation.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output;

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

public class OutputNameRules extends AscotValidator{

	/**
	 * Only toggles the name's enabled flag: the wizard-load variant neither resets the value nor
	 * touches any AccessoryLoop bean.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException,Exception {
		onLoadForWizardLoad(deviceConfig,false,null);
	}

	/**
	 * Paths on deviceConfig carry the "AccessoryLoop." prefix, while paths on the request's
	 * AccessoryLoop bean start at "Loop2", because that bean is the accessory-loop subtree itself.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean isValidation,BWarningMap warnings,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException,Exception{
		BAscotBean bAccessoryLoop=null;
		BHonString bHonStr=null;
		BHonString outputNameAM=deviceConfig.getParamAsString("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName");

		// Captures the AccessoryLoop bean's current name before the copy further down overwrites
		// it, so its value can be put back afterwards.
		if(request !=null && request.getBean("AccessoryLoop")!=null){
			bAccessoryLoop=(BAscotBean)request.getBean("AccessoryLoop");
			bHonStr=bAccessoryLoop.getParamAsString("Loop2.Outputs.Stage2Output.OutputName");
		}

		// Becomes true only when the assignment is Undefined and the default name is forced, which
		// decides whether the AccessoryLoop bean keeps its old value.
		boolean  isStepModified=false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		// never set, so the modified-parameter bookkeeping below does not run on load
		boolean outputModified=false;

		// The tag comparison ignores case, so "undefined" or "UNDEFINED" also disables the name.
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			outputNameAM.setIsEnabled(false);
		}else{
			outputNameAM.setIsEnabled(true);
		}
		// Example: with the assignment tag "Undefined", the name is disabled, its value becomes
		// "L2_Stage2 Output", and isStepModified is set so that default reaches the AccessoryLoop
		// bean unchanged.
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			outputNameAM.setValue("L2_Stage2 Output");
			if(!isStepModified){
				isStepModified=true;
			}
		}
		if(request!=null && request.getBean("AccessoryLoop")!=null){
			bAccessoryLoop=(BAscotBean)request.getBean("AccessoryLoop");
			// The AccessoryLoop bean receives newCopy() of the device-config string, so its
			// enabled flag and facets follow the device configuration.
			bAccessoryLoop.setParam("Loop2.Outputs.Stage2Output.OutputName",outputNameAM.newCopy());

			// Unless the default was forced, the copy's value is put back to the name read earlier
			// under the same AccessoryLoop check. The bean then keeps the user's name but gets the
			// new enabled state.
			if(!isStepModified){
				((BHonString)bAccessoryLoop.getParam("Loop2.Outputs.Stage2Output.OutputName")).setValue(bHonStr.getValue());
			}
		}
		if(isValidation){
			if(outputModified){
				String beanReference=((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if(beanReference!=null){
					beanReference=beanReference+"_Stage2Output.OutputName";
					BModifiedParamsBean bParam=null;
					if(request!=null){
						bParam= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(bParam!=null){
						LOG.trace("bean ref   "+beanReference);
						bParam.addModifiedParam(beanReference);

					}
				}
				if(bAccessoryLoop==null){
					if(outputNameAM.getIsEnabled()){
						BHonBoolean isModified=new BHonBoolean();
						isModified.setValue(true);
						try {
							deviceConfig.setParam("AccessoryLoop.isStepModified", isModified);
						} catch (InvalidParamException e) {
						}
					}
				}
			}
			// This is the three-argument overload, which returns true and does not look at its
			// arguments, so the result is discarded at no cost.
			validate(deviceConfig,warnings,request);
		}
	}
	/**
	 * Unlike onLoad, needs no request and writes nothing but the enabled flag, so it can run
	 * before any AccessoryLoop bean exists.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean isValidation,BWarningMap warnings)throws LocalizableRuntimeException, InvalidParamException,Exception{

		BHonString outputNameAM=deviceConfig.getParamAsString("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName");

		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			outputNameAM.setIsEnabled(false);
		}else{
			outputNameAM.setIsEnabled(true);
		}
	}
	/**
	 * Request-driven entry point: it reads the session and request beans itself and answers
	 * through getResponse() rather than through its parameters.
	 */
	@Override
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

			// "ChangedBean" holds the edited name string; the same object is stored in the device
			// configuration, while the AccessoryLoop bean further down receives newCopy() of it.
			BHonString baxString = (BHonString)request.getBean("ChangedBean");
			deviceConfig.setParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName", baxString);

			// Always true on this path because the three-argument validate returns true. A false
			// result only comes from the catch blocks.
			boolean isValid = validate(deviceConfig, warningMap,request);
			BAscotBean bAccessoryLoop=(BAscotBean)request.getBean("AccessoryLoop");
			String beanReference=((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			if(beanReference!=null){
				// A bean reference R yields the key "R_Stage2Output.OutputName". When the Outputs
				// bean has no reference, nothing is recorded.
				beanReference=beanReference+"_Stage2Output.OutputName";
				BModifiedParamsBean bParam=null;
				if(request!=null){
					bParam= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(bParam!=null){
					LOG.trace("bean ref   "+beanReference);
					bParam.addModifiedParam(beanReference);
				}
			}
			// Only when the request carried an AccessoryLoop bean is it updated and sent back
			// under the same name, so the page shows the edited value.
			if(bAccessoryLoop!=null)
			{
				bAccessoryLoop.setParam("Loop2.Outputs.Stage2Output.OutputName", baxString.newCopy());
				BAscotBean bAscotBean = bAccessoryLoop;
				getResponse().addBean("AccessoryLoop", bAscotBean);
			}
			return isValid;
		} catch (LocalizableRuntimeException localizableruntimeexception) {
			BAxWzMessageBean baxwzmessagebean = new BAxWzMessageBean();
			baxwzmessagebean.setMessageType(BMessageType.error);
			// The lexicon key, not translated text, goes to the client, which resolves it for
			// display.
			baxwzmessagebean.setErrorMessage(localizableruntimeexception.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", baxwzmessagebean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean baxwzmessagebean = new BAxWzMessageBean();
			baxwzmessagebean.setMessageType(BMessageType.error);
			baxwzmessagebean.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", baxwzmessagebean);
			getResponse().setForward("failure");
		}
		// Reached only after the general Exception catch, which has already set the failure
		// forward.
		return false;
	}
	/**
	 * Runs onLoad with validation on, so the default-name and AccessoryLoop sync steps run and
	 * then the always-true validate.
	 */
	public void onLoadDuringFieldChange(BAscotBean bascotbean, BWarningMap baxwarningmap, IUIFwRequest iuifwrequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bascotbean, true, baxwarningmap, iuifwrequest);
	}
	/**
	 * Instance state: initFields sets it to BFacets.DEFAULT, and each validateOnUnload call with
	 * an enabled name overwrites it with that name's facets.
	 */
	BFacets facets ;
	BUnit oUnit;
	String symbol;

	/**
	 * Ignores its arguments and returns true. Callers on the onLoad and validate() paths therefore
	 * never fail on it, and the real checks live in validateOnUnload.
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warnings,
			IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception {

		return true;

	}
	/**
	 * currentbean is read with paths starting at "Loop1"/"Loop2", so it is the accessory-loop
	 * subtree, while the main outputs are looked up in the session's device configuration.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean currentbean) throws LocalizableRuntimeException, InvalidParamException, Exception{

		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString onmenew = currentbean.getParamAsString("Loop2.Outputs.Stage2Output.OutputName");

		// A disabled name, such as one whose assignment is Undefined, skips every check, so its
		// default is never rejected.
		if(onmenew.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean clonedBean = (BAscotBean)deviceConfigBean.newCopy();

			facets = onmenew.getFacets();
			BEngineeringUnitBean hEngineeringUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");


			// getf returns 0 for a missing facet. With a max of 0, any non-empty name fails the
			// length test below.
			float min =facets.getf("min",0);
			float max = facets.getf("max",0);
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL){
				// Limits are converted from the stored unit to the display unit, rounded by the
				// "precision" facet, before being compared with the name length. Without a units
				// facet they are used as stored.
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}
			// Example: with min 1 and max 18, "L2_Stage2 Output" (16 characters) passes, while a
			// 19-character name throws. The NaN tests only matter if a facet itself holds NaN.
			if((!Double.isNaN(min) && ((onmenew.getValue()).length() < min)) ||
					(!Double.isNaN(max) && ((onmenew.getValue()).length() > max))){
				// The message arguments are the label "Stage 2" and the fixed number 18, whatever
				// the facets hold.
				throw new LocalizableRuntimeException("error","Outputs.OutputName.LengthGreater", new Object[]{"Stage 2",new Integer(18)});
			}



			// Duplicate checks run in a fixed order and throw at the first hit, so that output's
			// name is the one reported. Only enabled names count, and equality ignores case, so
			// "Fan" clashes with "FAN".
			if(((((BHonString)currentbean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			}

			if(((((BHonString)currentbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			}

			if(((((BHonString)currentbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			}


			if(((((BHonString)currentbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()});
			}

			// Loop1's Stage2 is a different output from this one. Loop2's own Stage2 is left out
			// of the list because it is the field being checked.
			if(((((BHonString)currentbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			}



			// Remaining accessory-loop siblings in Loop2. Their clashes use the same
			// "Outputs.OutputName.Duplicate" key as those in Loop1.
			if(((((BHonString)currentbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
			}

			if(((((BHonString)currentbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			}

			if(((((BHonString)currentbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			}

			if(((((BHonString)currentbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)currentbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)currentbean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			}



			// From here the names come from the device configuration's main outputs, and clashes
			// use the "AccessoryLoop.Outputs.OutputName.Duplicate" key, so the message can say the
			// clash is outside the accessory loop.
			if(((((BHonString)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()});
			}

			if(((((BHonString)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.AuxDigital.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.AuxDigital.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()});
			}

			if(((((BHonString)deviceConfigBean.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.FreeDigital.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.FreeDigital.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()});
			}
			if(((((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled() && 
					onmenew.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getValue())) )
			){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate", new Object[]{"Stage 2",((BHonString)deviceConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()});
			}
			// The character check runs only after every length and duplicate check has passed. Its
			// return value is not used here.
			AscotValidator.hasInvalidCharacters(onmenew.getValue(), "Stage 2");



			// The stored device-config name is read after all checks, so nothing is recorded when
			// a check throws.
			BHonString abc = (BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName");

			// Records the name as modified only when the edited value equals the stored one,
			// ignoring case. This holds after validate() has written the same string to both
			// beans.
			if(onmenew.getValue().equalsIgnoreCase(abc.getValue())){
				String beanReference=((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
				if(beanReference!=null){
					// Same key format as in validate(), so both paths record the same entry for
					// this name.
					beanReference=beanReference+"_Stage2Output.OutputName";
					BModifiedParamsBean bParam=null;

					bParam= (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(bParam!=null){
						LOG.trace("bean ref   "+beanReference);
						bParam.addModifiedParam(beanReference);
					}

				}
			}
		}

	}
	/**
	 * Resets the three fields to library defaults. It is the constructor's only step, so a new
	 * instance never holds facets from an earlier call.
	 */
	private void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public OutputNameRules()
	{
		initFields();
	}
}
