/*
 * Validation rules for the name field of the aux pulse output whose state comes from pulseState(),
 * here "On". On load, onLoad and onLoadForWizardLoad enable the name field only when the output's
 * assignment tag is not "Undefined", and always make it visible; onLoad also resets an unassigned
 * output's name to a default label and mirrors the parameter into the request's "Outputs" bean.
 * validate() handles an edit: it writes the changed string into the session's "DeviceConfigBean",
 * runs the bean-level validate, records the parameter as modified and returns the request bean in
 * the response, turning any exception into an error message bean and a "failure" forward.
 * validateOnUnload checks the name's length against its facets, compares it with the names of
 * other enabled outputs, checks its characters, and records the parameter as modified when the
 * page and session values agree.
 */
package com.honeywell.ascot.outputs.auxpulseon;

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
 * OutputNameRules class implements the validation rules for the Aux Pulse On output name
 *
 */
public class OutputNameRules extends AscotValidator 
{
	
	/**
	 * Facets of the checked name; set to BFacets.DEFAULT by initialize and overwritten by
	 * validateOnUnload, so the value persists on this instance between calls.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Enables or disables the visibility of the widget.
	 * @param bean the bean that specifies whether the widget is to be visible or not
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// Passes flag false and no warning map, so only the enabled and visible flags are
		// refreshed; the name value, the request and the modified-parameter list are left alone
		// and no validation runs.
		onLoadForWizardLoad(bean, false, null);
	}
	
	/**
	 * This method is implemented for validations while loading the content html
	 * @param bean the bean whose validations are to be triggered
	 * @param boolean true/false to decide whether warning map has to be updated for the validation or not
	 * @param BWarningMap the BWarningMap bean
	 * @param IUIFwRequest the request from the event
	 */
	private final void onLoad(BAscotBean bean, boolean flag, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		BAscotBean changedBean = null;
		BFacets facets = null;
		BHonString returnString = null;
		BHonString origValue = bean.getParamAsString("Outputs.AuxPulse" + pulseState() + ".OutputName");
		BAscotBean changedDeviceConfigBean = null;
		BHonString sourceValue = null;
		// Default label for an unassigned output, e.g. "Aux pulse on" when pulseState() is "On".
		String lineOutputName = "Aux pulse " + pulseState().toLowerCase();
		if(request != null && (request.getBean("Outputs") != null))
		{
			changedDeviceConfigBean = (BAscotBean)request.getBean("Outputs");
			changedBean = changedDeviceConfigBean;
			sourceValue = changedBean.getParamAsString("AuxPulse" + pulseState() + ".OutputName");
		}
		boolean tag = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean defaultIsVisible = false;
		boolean defaultIsEnabled = false;
		boolean visibleIsEnabled = false;
		
		//get GUI parameters from beans
		boolean isEnabled = origValue.getIsEnabled();
		boolean isVisible = origValue.getIsVisible();
		// An assignment tag of "Undefined", compared ignoring case, disables the name field; any
		// other assignment enables it.
		if(bean.getParamAsEnum("Outputs.AuxPulse" + pulseState() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			origValue.setIsEnabled(false);
		}
		else
		{
			origValue.setIsEnabled(true);
		}
		// Visible in both cases; only the enabled flag depends on the assignment.
		origValue.setIsVisible(true);
		// For an unassigned output the name is forced to the default label, and tag records this
		// so the request value is not restored over it below.
		if (bean.getParamAsEnum("Outputs.AuxPulse" + pulseState() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			origValue.setValue(lineOutputName);
			if(tag == false)
				tag = true;
		}		
		if(request != null && (request.getBean("Outputs") != null))
		{
			changedDeviceConfigBean = (BAscotBean)request.getBean("Outputs");
			// The session value, carrying the flags set above, is placed into the request bean
			// through newCopy().
			changedDeviceConfigBean.setParam("AuxPulse" + pulseState() + ".OutputName", origValue.newCopy());
			// For an assigned output the name the user sent is written back over the copied
			// session value, so the request keeps the typed name while taking its flags from the
			// session.
			if(tag == false)
			{
				((BHonString)changedDeviceConfigBean.getParam("AuxPulse" + pulseState() + ".OutputName")).setValue(sourceValue.getValue());
			}
		}
		
		// flag is true only on the onLoadDuringFieldChange path; onLoadForWizardLoad never reaches
		// this method.
		if(flag)
		{
			// defaultIsVisible is set to false above and not changed; when this branch is entered
			// it records the parameter as modified and may flag the step as modified.
			if(defaultIsVisible)
			{
				// The AuxPulse container's bean reference plus "_OutputName" identifies this
				// parameter in ModifiedParamsInfo, e.g. a reference "ref" becomes
				// "ref_OutputName".
				String idName = ((BAscotBean)bean.getParam("Outputs.AuxPulse" + pulseState())).getBeanRef();
				if(idName != null)
				{
					idName = idName.concat("_OutputName");
					BModifiedParamsBean modifiedParamsInfo = null;
					if(request != null)
					{
						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsInfo != null)
					{
						LOG.trace("bean ref   " + idName);
						modifiedParamsInfo.addModifiedParam(idName);
					}
				}
				// The step is flagged as modified only when the request carried no "Outputs" bean
				// and the name field is enabled.
				if(changedBean == null && origValue.getIsEnabled())
				{
		        	BHonBoolean boolVal = new BHonBoolean();
		        	boolVal.setValue(true);
		        	// A failure to set the flag is ignored and loading continues.
		        	try
		        	{
		        		bean.setParam("Outputs.isStepModified", boolVal);
		        	}
		        	catch(InvalidParamException e)
		        	{
		        		//BEST EFFORT
		        	}
				}
			}
			// The three-argument validate always returns true, and its result is not used here.
			validate(bean,warningMap,request);
		}
	}

	/**
	 *  This method is implemented for various validations while loading the page
	 * @param BAscotBean the bean which has to be validated
	 * @param boolean true/false to decide whether warning map has to be updated for the validation or not
	 * @param BWarningMap the BWarningMap bean
	 */
	private final void onLoadForWizardLoad(BAscotBean bean,boolean flag,BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception 
	{
		// Same enable and visible rule as onLoad, but the value, the request and the
		// modified-parameter list are not touched, so no request is needed.
		BHonString origValue = bean.getParamAsString("Outputs.AuxPulse" + pulseState() + ".OutputName");
		if(bean.getParamAsEnum("Outputs.AuxPulse" + pulseState() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			origValue.setIsEnabled(false);
		}
		else
		{
			origValue.setIsEnabled(true);
		}
		origValue.setIsVisible(true);
	}

	/**
	 * This method validates the bean fields while a field is accessed
	 * @return boolean true/false
	 */
	public boolean validate()
	{
		try
		{
			// The edited field arrives in the request as "ChangedBean"; the full configuration and
			// the warning map come from the session.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonString changedBean = (BHonString)request.getBean("ChangedBean");
			// The new name is written into the session configuration before validating, so the
			// check sees the edited value rather than the stored one.
			deviceConfigBean.setParam("Outputs.AuxPulse" + pulseState() + ".OutputName", changedBean);
			// The three-argument validate always returns true, so a call that reaches the end
			// returns true; false comes only from the catch blocks.
			boolean isEnabled = validate(deviceConfigBean, warningMap, request);
			BAscotBean changedDeviceConfigBean = (BAscotBean)(request.getBean("Outputs"));
			// Same "_OutputName" id as onLoad builds, taken from the session configuration's
			// AuxPulse container.
			String idName = ((BAscotBean)deviceConfigBean.getParam("Outputs.AuxPulse" + pulseState())).getBeanRef();
			if(idName != null)
			{
				idName = idName.concat("_OutputName");
				BModifiedParamsBean modifiedParamsInfo = null;
				if(request != null)
				{
					modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   " + idName);
					modifiedParamsInfo.addModifiedParam(idName);
				}
			}
			// When the page sent its "Outputs" bean, the edited value is put into it through
			// newCopy() and the bean is returned in the response under the same name.
			if(changedDeviceConfigBean!=null)
			{
				changedDeviceConfigBean.setParam("AuxPulse" + pulseState() + ".OutputName", changedBean.newCopy());
				getResponse().addBean("Outputs", changedDeviceConfigBean);
			}
			return isEnabled;
		}
		catch(LocalizableRuntimeException exp)
		{
			// A localizable exception is reported by its lexicon key, so the page can look up the
			// text; the forward to "failure" follows.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
		    errorMessage.setMessageType(BMessageType.error);
		    errorMessage.setErrorMessage(exp.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", errorMessage);
		    getResponse().setForward("failure");
			return false;
		}
		catch(Exception exp)
		{
			// Any other exception is logged, printed and reported by its localized message, again
			// forwarding to "failure".
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
		    BAxWzMessageBean errorMessage = new BAxWzMessageBean();
		    errorMessage.setMessageType(BMessageType.error);
		    errorMessage.setErrorMessage(exp.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", errorMessage);
		    getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * This method calls the onLoad validation while the field is accessed for change of value
	 * @param BAscotBean
	 * @param BWarningMap
	 * @param IUIFwRequest
	 */
	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// Runs the full onLoad with flag true, so the request copy is refreshed and the bean-level
		// validate runs.
		onLoad(bean, true, warningMap, request);
	}

	/**
	 * This method does the validations of the BAscotBean
	 * @param BAscotBean the bean which has to be used for validations
	 * @param BWarningMap the BWarningMap bean
	 * @param IUIFwRequest the request from the event
	 */
	public boolean validate(BAscotBean pageBean, BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException,Exception 
	{
		// Reads none of its arguments; both validate() and onLoad receive true from here.
		return true;
	}

	/**
	 * This method is invoked while the page is unloaded and triggers the related validations for the bean field
	 * @param IUIFwSession the session object
	 * @param BAscotBean the bean which has to be used for validations
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean origBean) throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// The session configuration is read with full "Outputs." paths, while origBean is
		// addressed without that prefix.
		BAscotBean deviceConfigBean    =    (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString origValue = origBean.getParamAsString("AuxPulse" + pulseState() + ".OutputName");
		boolean prevEnabled = origValue.getIsEnabled();
		// Checks run only for an enabled name, i.e. an assignment other than "Undefined" under the
		// load rules; a disabled name is neither checked nor recorded.
		if(prevEnabled)
		{
			// Label handed to hasInvalidCharacters, e.g. "Aux PulseOn" with no space before the
			// state.
			String lineOutputName = "Aux Pulse" + pulseState();
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean sourceBean = (BAscotBean) deviceConfigBean.newCopy();
			// Stores the value's facets in the field, replacing the default set by initialize.
			facets = origValue.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Length bounds come from the "min" and "max" facets, each defaulting to 0 when
			// absent.
			float min = facets.getf("min", 0.0F);
			float max = facets.getf("max", 0.0F);
			// When the facets name a unit other than BUnit.NULL, both bounds are converted from
			// "units" to "DISPLAY_UNIT" at the facet's precision before being compared.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);			
			}
			// The name's character count must lie within the bounds; e.g. with min 1 and max 18,
			// an empty name or a 19-character name throws. A NaN bound disables that side of the
			// check.
			if((!Double.isNaN(min) &&  (origValue.getValue().length()) < min) || ((!Double.isNaN(max) &&  (origValue.getValue().length()) > max)))
	
	
			{
				throw new LocalizableRuntimeException("error",	"Outputs.OutputName.LengthGreater",new Object[]{"Auxiliary Pulse " + pulseState(), new Integer(18)});
			}
			else if(((BHonString)origBean.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("DamperMotorConfiguration.OutputName")).getValue())) 
			{
				// Each branch compares this name, ignoring case, with another output's name only
				// if that output's field is enabled, and throws Outputs.OutputName.Duplicate with
				// both labels for the first match in the order written.
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("DamperMotorConfiguration.OutputName")).getValue()});
			}
			else if(((BHonString)origBean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("ReheatMotorConfiguration.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("ReheatMotorConfiguration.OutputName")).getValue()});
			}			
			else if(((BHonString)origBean.getParam("PeripheralHeat.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("PeripheralHeat.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("PeripheralHeat.OutputName")).getValue()});
			}
			else if(((BHonString)origBean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("FanMotorConfiguration.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("FanMotorConfiguration.OutputName")).getValue()});
			}
			else if(((BHonString)origBean.getParam("AuxDigital.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("AuxDigital.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("AuxDigital.OutputName")).getValue()});
			}
			else if(((BHonString)origBean.getParam("AuxPulse" + pairedPulseState() + ".OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("AuxPulse" + pairedPulseState() + ".OutputName")).getValue())) 
			{
				// The paired aux pulse output, "Off" for this class, is checked too, so the two
				// pulse outputs cannot share a name.
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("AuxPulse" + pairedPulseState() + ".OutputName")).getValue()});
			}
			else if(((BHonString)origBean.getParam("FreeDigital.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("FreeDigital.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("FreeDigital.OutputName")).getValue()});
			}else if(((BHonString)origBean.getParam("FreeAnalog.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("FreeAnalog.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("FreeAnalog.OutputName")).getValue()});
			}else if(((BHonString)origBean.getParam("FreePulseOn.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("FreePulseOn.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("FreePulseOn.OutputName")).getValue()});
			}else if(((BHonString)origBean.getParam("FreePulseOff.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)origBean.getParam("FreePulseOff.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"Aux Pulse" + pulseState() ,((BHonString)origBean.getParam("FreePulseOff.OutputName")).getValue()});
			}	  
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue())) 
			{
				// From here the accessory loop output names are read from the session
				// configuration rather than origBean; the label in these messages is "AuxPulse"
				// without a space.
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
			}		  
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			}
			else if(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled() && origValue.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue())) 
			{
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate",new Object[]{"AuxPulse" + pulseState() ,((BHonString)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
			}
			
			AscotValidator.hasInvalidCharacters(origValue.getValue(),lineOutputName);
			// Session copy of this name under the full "Outputs." path, compared with the page
			// value below.
			BHonString changedBean = (BHonString)deviceConfigBean.getParam("Outputs.AuxPulse" + pulseState() + ".OutputName");
			//If OutputName matches the device configuration value, record it in the modifiedBeanInfo
			if(origValue.getValue().equalsIgnoreCase(changedBean.getValue()))
			{
				// When the page and session names match ignoring case, the "_OutputName" id is
				// recorded as modified; on a mismatch nothing is recorded.
				String idName = ((BAscotBean)deviceConfigBean.getParam("Outputs.AuxPulse" + pulseState())).getBeanRef();
				if(idName != null)
				{
					idName = idName.concat("_OutputName");
					BModifiedParamsBean modifiedParamsInfo = null;
					String deflt = null; 
					// With no ModifiedParamsInfo in the session the match is silently not
					// recorded.
					modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo != null)
					{
						LOG.trace("bean ref   " + idName);
						modifiedParamsInfo.addModifiedParam(idName);
					}
				}
			}
		}
	}
	
	/**
	* Initialize method
	*/
	private final void initialize()
	{
		// Gives the shared fields their defaults; the constructor calls this once.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * "On" for the Aux Pulse On output; the output's bean names and labels are built from it.
	 * @return the state the aux pulse output sets
	 */
	protected String pulseState()
	{
		// All bean paths and labels in this class are built from this value, e.g.
		// "Outputs.AuxPulseOn.OutputName"; a subclass overriding it and pairedPulseState() applies
		// the same rules to another pulse output.
		return "On";
	}

	/**
	 * The state of the other aux pulse output, whose name is checked for a duplicate on unload.
	 * @return "Off" for the Aux Pulse On output
	 */
	protected String pairedPulseState()
	{
		// Used only by the duplicate check in validateOnUnload to find the other pulse output's
		// name, e.g. "AuxPulseOff.OutputName".
		return "Off";
	}

	/**
	 * Constructor
	 */
	public OutputNameRules()
	{
		// Fields get their defaults before any rule method runs on this instance.
		initialize();
	}
}
