/*
 * Keeps the Free Pulse On output name of a device configuration in step with its output
 * assignment, and checks the name when the user leaves the page. On wizard load and on a field
 * change, the name is enabled only when the assignment enum tag is not "Undefined". During a field
 * change, an undefined assignment also resets the name to a default text, and the result is copied
 * into the request's "Outputs" page bean. validate() takes the edited name from the request,
 * stores it in the session's "DeviceConfigBean", records it as modified and sends the page bean
 * back. Any exception in validate() becomes an error message bean and a "failure" forward.
 * validateOnUnload() enforces the facet length limits, rejects names that match, ignoring case,
 * any enabled name of another output, and then checks the characters.
 */
package com.honeywell.ascot.outputs.freepulseon;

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
 * Uses LOG, getRequest(), getResponse() and hasInvalidCharacters() from AscotValidator. Device
 * config paths are full, such as Outputs.FreePulseOn.OutputName, while the "Outputs" page bean
 * uses paths relative to Outputs, such as FreePulseOn.OutputName.
 */
public class OutputNameRules extends AscotValidator {

	/**
	 * Starts as BFacets.DEFAULT from initFields and is replaced by the name's facets in
	 * validateOnUnload before its min and max limits are read, so it holds per-instance state
	 * between calls.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Delegates to onLoadForWizardLoad with onChange false and no warning map, so only the enabled
	 * and visible flags of the name change and its value is left as it is.
	 */
	public void enableDisableWidget(BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		onLoadForWizardLoad(bean,false,null);
	
		
	}
	/**
	 * Field-change path: sets the flags from the assignment, applies the default name when the
	 * assignment is undefined, and mirrors the result into the request's "Outputs" bean when the
	 * request has one. When onChange is true it finishes by calling the three-argument validate.
	 */
	private final void onLoad(BAscotBean deviceConfig,boolean onChange,BWarningMap warningmap,IUIFwRequest fwRequest) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
			BAscotBean gUIBean=null;
			BHonString initialString=null;
			
			// Read by full path from the device config; the same field is reached in the page bean
			// as FreePulseOn.OutputName.
			BHonString outputNameBelow = deviceConfig.getParamAsString("Outputs.FreePulseOn.OutputName");
			if(fwRequest!=null)
			if(fwRequest.getBean("Outputs")!=null)
			{
				gUIBean=(BAscotBean)fwRequest.getBean("Outputs");
				// Captured before the page bean's name is replaced further down, so the text the
				// page showed before this change can be put back afterwards.
				initialString=gUIBean.getParamAsString("FreePulseOn.OutputName");
			}
			
			// Becomes true only when the default name is applied below; while it stays false, the
			// page keeps its earlier text.
			boolean outputNameSet=false;
			
		BDeviceInfo deviceInfo=(BDeviceInfo)fwRequest.getSession().getBean("DeviceInfo");
			
			int flag=0;
			int aoReset=0;
			int stepReset=0;
			
			outputNameBelow.getIsEnabled();
			outputNameBelow.getIsVisible();
			
			//below code checks against none enumeration value
			if(deviceConfig.getParamAsEnum("Outputs.FreePulseOn.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				outputNameBelow.setIsEnabled(false);
			else
				outputNameBelow.setIsEnabled(true);
		
			
				// Visibility is set unconditionally; only the enabled flag depends on the
				// assignment.
				outputNameBelow.setIsVisible(true);
		
			// Example: for tag "UNDEFINED" (compared ignoring case) the name is disabled above and
			// reset here to "Free pulse on"; for any other tag the flag is enabled and the stored
			// value is not touched.
			if(deviceConfig.getParamAsEnum("Outputs.FreePulseOn.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				outputNameBelow.setValue("Free pulse on");
				if(outputNameSet==false)
					outputNameSet=true;
			}
			
			if(fwRequest!=null)
			if(fwRequest.getBean("Outputs")!=null)
			{
			
				gUIBean=(BAscotBean)fwRequest.getBean("Outputs");
				// Puts newCopy() of the device name into the page bean, so the page picks up the
				// enabled and visible flags just set.
				gUIBean.setParam("FreePulseOn.OutputName", outputNameBelow.newCopy());
				
				
				// When no default was applied, the page value is set back to initialString, so a
				// defined assignment changes only the flags on screen and not the text the user
				// had typed.
				if(outputNameSet==false)
					((BHonString)gUIBean.getParam("FreePulseOn.OutputName")).setValue(initialString.getValue());
		
			}
			
			if(onChange==true)
			{
			if(flag==1)
				{
				
				
					String beanRefName=((BAscotBean)deviceConfig.getParam("Outputs.FreePulseOn")).getBeanRef();
								if(beanRefName!=null)
								{
									beanRefName =beanRefName.concat("_OutputName");
									BModifiedParamsBean modifiedBeans =null;
									if(fwRequest!=null)
									 modifiedBeans=(BModifiedParamsBean)fwRequest.getSession().getBean("ModifiedParamsInfo");
									if(modifiedBeans!=null)
									{
										LOG.trace("bean ref   "+beanRefName);
										modifiedBeans.addModifiedParam(beanRefName);
									}
								}
							if(gUIBean==null)
							if(outputNameBelow.getIsEnabled())
							{
						
								BHonBoolean stepModified=new BHonBoolean();
								stepModified.setValue(true);
							try{
								deviceConfig.setParam("Outputs.isStepModified",stepModified);
							}
							catch(InvalidParamException nvparex)
							{
								
							}
							
							}
				}
			// The three-argument validate in this class returns true without checking, and its
			// result is not used here, so a field change is not blocked by it.
			validate(deviceConfig,warningmap,fwRequest);
			}
	 	
	}
	
	/**
	 * Applies the same enable and visible rule as onLoad, but it neither touches the value nor
	 * needs a request, which lets it run at wizard load; onChange and warningmap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean dcl,boolean onChange,BWarningMap warningmap) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
			BHonString outputNameBelow = dcl.getParamAsString("Outputs.FreePulseOn.OutputName");
			
			if(dcl.getParamAsEnum("Outputs.FreePulseOn.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				outputNameBelow.setIsEnabled(false);
			else
				outputNameBelow.setIsEnabled(true);
			outputNameBelow.setIsVisible(true);
			
	}
	
	/**
	 * Handles an edit of the name field. It reads the edited BHonString from the request's
	 * "ChangedBean", writes it into the session's device config, runs the three-argument validate,
	 * records the change and echoes the page bean back. It returns that validate result, or false
	 * after any exception.
	 */
	public boolean validate()
	{
		BAscotBean gUIBean=null;
		try{
			IUIFwRequest request=this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean=(BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningmap = (BWarningMap)session.getBean("warningMap");
			
			BHonString outputName=(BHonString)request.getBean("ChangedBean");
			
			// The device config must hold the edited name before validation and bookkeeping,
			// because those read the session bean and not the request.
			bean.setParam("Outputs.FreePulseOn.OutputName",outputName);
			
			// The result is only returned at the end; the modified-parameter recording and the
			// response bean below run whatever its value.
			boolean isValid = validate(bean,warningmap,request);
			gUIBean=(BAscotBean)request.getBean("Outputs");
			// The modified parameter is named by the FreePulseOn group's bean ref plus
			// "_OutputName"; for example, a bean ref "X" gives "X_OutputName". Nothing is recorded
			// when the bean ref is null or the session has no "ModifiedParamsInfo".
			String beanRefName=((BAscotBean)bean.getParam("Outputs.FreePulseOn")).getBeanRef();
			if(beanRefName!=null)
			{
							beanRefName =beanRefName.concat("_OutputName");
							BModifiedParamsBean modifiedBeans =null;
							if(request!=null)
							 modifiedBeans =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
							if(modifiedBeans!=null)
							{
								LOG.trace("bean ref   "+beanRefName);
								modifiedBeans.addModifiedParam(beanRefName);
							}
			}
			
			if(gUIBean!=null)
			{
				// The page bean gets its own copy of the new name and is added to the response, so
				// the page redraws with it; this is skipped when the request carries no "Outputs"
				// bean.
				gUIBean.setParam("FreePulseOn.OutputName",outputName.newCopy());
				getResponse().addBean("Outputs", gUIBean);
				
			}
			return isValid;
		}
		catch(LocalizableRuntimeException lre)
		{
			
			// A LocalizableRuntimeException passes its lexicon key as the message, so the error
			// step can localize it, whereas other exceptions below pass their localized message
			// text.
			BAxWzMessageBean erroBean = new BAxWzMessageBean();
			erroBean.setMessageType(BMessageType.error);
			erroBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", erroBean);
        	//Set the Forward to show the Error Message Wizard Step
			getResponse().setForward("failure");
			// Reports failure to the caller after the response has been pointed at the error step.
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean erroBean = new BAxWzMessageBean();
			erroBean.setMessageType(BMessageType.error);
			erroBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", erroBean);
        	//Set the Forward to show the Error Message Wizard Step
			getResponse().setForward("failure");
			return false;
		}
	}
	/**
	 * Entry point for a field change: passes onChange true, so onLoad may reset the value and then
	 * call validate. The request must be non-null, because onLoad reads its session
	 * unconditionally.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception 
	{
		onLoad(bean, true,warningMap,request);
	}
	
	/**
	 * Accepts any input and returns true; the real name checks are made in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean,BWarningMap warningmap,IUIFwRequest request) throws LocalizableRuntimeException,
							InvalidParamException, Exception 
	{
		return true;
	}
	/**
	 * Checks the page bean's name when the page is left; bean uses relative paths, and dcl is the
	 * session device config with full paths. Each rule throws a LocalizableRuntimeException, so
	 * the first failing rule is the only one reported.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
			BAscotBean dcl=(BAscotBean)session.getBean("DeviceConfigBean");
			BHonString outputNameBelow = bean.getParamAsString("FreePulseOn.OutputName");
			
			// A disabled name, as set for an undefined assignment, skips every check below.
			if(outputNameBelow.getIsEnabled())
			{
				BDeviceInfo deviceInfo=(BDeviceInfo)session.getBean("DeviceInfo");			
				facets=outputNameBelow.getFacets();
				BEngineeringUnitBean eu = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
				
				// A missing min or max facet defaults to 0.0. For example, facets min 1 and max 18
				// accept names of 1 to 18 characters, while a missing max lets only an empty name
				// through.
				float fMin=facets.getf("min",0.0f);
			    float fMax=facets.getf("max",0.0f);
			    // When the facets carry a unit other than BUnit.NULL, both limits are converted
			    // from that unit to the facets' DISPLAY_UNIT at the facets' precision (default 0)
			    // before the comparison.
			    if((facets.get("units")!=null)&&(facets.get("units")!=BUnit.NULL))
			    {
				    fMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0), fMin);
				    fMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0), fMax);
			    }
			    
			    // A NaN limit turns that side of the length check off; the length is the string's
			    // char count.
			    if((!(Double.isNaN(fMin))&&(outputNameBelow.getValue().length()<fMin))||((!(Double.isNaN(fMax)))&&outputNameBelow.getValue().length()>fMax))
				 {
					 // The message arguments are the label and the fixed number 18, not the fMin
					 // or fMax values.
					 throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[]{"Free Pulse On" , new Integer(18)});
				 }
				
				// Each sibling output in the same page bean is compared, ignoring case, only while
				// that sibling's name is enabled. For example, "Fan" here against an enabled
				// FanMotorConfiguration name "FAN" throws Duplicate, with the clashing name as the
				// second argument.
				if(((BHonString)bean.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("DamperMotorConfiguration.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("DamperMotorConfiguration.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("ReheatMotorConfiguration.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("ReheatMotorConfiguration.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("PeripheralHeat.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("PeripheralHeat.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("PeripheralHeat.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FanMotorConfiguration.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("FanMotorConfiguration.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("AuxDigital.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxDigital.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("AuxDigital.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("AuxPulseOn.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxPulseOn.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("AuxPulseOn.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("AuxPulseOff.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("AuxPulseOff.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("AuxPulseOff.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("FreeDigital.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreeDigital.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("FreeDigital.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("FreeAnalog.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreeAnalog.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("FreeAnalog.OutputName")).getValue()});
					   
					}
				}
				
				if(((BHonString)bean.getParam("FreePulseOff.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)bean.getParam("FreePulseOff.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"Free PulseOn" , ((BHonString)bean.getParam("FreePulseOff.OutputName")).getValue()});
					   
					}
				}
				     
				
				// The accessory loop outputs are not in the page bean, so they are read from the
				// session device config dcl with full paths; both loops' modulating, aux and three
				// stage outputs go through the same enabled-then-equal test.
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
					   
					}
				}
				
				if (((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled())//besides the point need to check whether it is enabled/disabled or not
				{
					if (outputNameBelow.getValue().equalsIgnoreCase(((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()))
					{
						throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[]{"FreePulseOn" , ((BHonString)dcl.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
					   
					}
				}
				
				// Runs only after the length and duplicate checks have passed, so a name that
				// fails an earlier rule reports that error first.
				hasInvalidCharacters(outputNameBelow.getValue(),"Free PulseOn");
				
				BHonString initialString =(BHonString)dcl.getParam("Outputs.FreePulseOn.OutputName");
				
				// When the page name equals the device config's stored name (ignoring case), the
				// bean ref plus "_OutputName" is recorded in the session's "ModifiedParamsInfo". A
				// differing name records nothing.
				if(outputNameBelow.getValue().equalsIgnoreCase(initialString.getValue())){
					
					BModifiedParamsBean modifiedBeans =null;
					String beanRefName=((BAscotBean)dcl.getParam("Outputs.FreePulseOn")).getBeanRef();

					if(beanRefName!=null)
					{
						beanRefName =beanRefName.concat("_OutputName");
						IUIFwRequest fwRequest = null;
						modifiedBeans=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
						if(modifiedBeans!=null)
						{
							LOG.trace("bean ref   "+beanRefName);
							modifiedBeans.addModifiedParam(beanRefName);
						}
					}
				}
		}
		}
	/**
	 * Gives the fields their starting values; it is called only from the constructor.
	 */
	private final void initFields() 
	{
			 facets= BFacets.DEFAULT ;
			 oUnit= BUnit.DEFAULT ;
			 symbol=  ""   ;
		}
/**
 * The no-argument constructor only sets the field defaults; the request, response and session come
 * through the inherited accessors and the method arguments.
 */
public OutputNameRules() { initFields(); }
}
