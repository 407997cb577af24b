/*
 * Keeps the Loop 2 modulating output's name field in the accessory loop wizard consistent with its
 * output assignment, and checks the name when the page unloads. The onLoad paths read the
 * OutputAssignment enum tag: "Undefined" disables the name entry, and onLoad also resets its text
 * to a default. The no-argument validate takes the edited name from the request's ChangedBean,
 * writes it into the session's DeviceConfigBean, records it as modified and returns the
 * AccessoryLoop bean in the response. validateOnUnload checks length bounds, duplicates among
 * other output names and characters, throwing a LocalizableRuntimeException on the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput;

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

// ************************************************************
// The Rules
// ************************************************************
public class OutputNameRules extends AscotValidator {
	
	/**
	 * Holds the facets of the name being checked; validateOnUnload replaces it with the name's own
	 * facets before reading bounds, so its value carries over between calls on the same instance.
	 */
	BFacets facets;
	BUnit unit;
	String symbol;
	
	/**
	 * Refreshes only the enabled and visible flags of the name entry, passing fieldChanged false
	 * and no warning map, so nothing is validated or copied to other beans.
	 */
	public void enableDisableWidget(BAscotBean internalBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		onLoadForWizardLoad(internalBean, false, null);
	}
	
	/**
	 * Full load path used when a field changes: sets flags and default text, mirrors the name into
	 * the request's AccessoryLoop bean, and when fieldChanged is true ends by calling the
	 * three-argument validate.
	 */
	private final void onLoad( BAscotBean ascotBean, boolean fieldChanged, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		BAscotBean accessoryLoop = null;
		
		//For Entry Widget
		BHonString internalOutputName = ascotBean.getParamAsString("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName");
		BHonString tempInternalOutputName = null;
		String tempEnumValueLoop1Output = null;
		
		// The AccessoryLoop bean's current name is captured here, before the copy further down
		// overwrites that param, so its text can be put back afterwards.
		if( (request != null) && (request.getBean( "AccessoryLoop") != null) ) {
			accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
			tempInternalOutputName = accessoryLoop.getParamAsString("Loop2.Outputs.ModulatingOutput.OutputName");
		}
		
		boolean found = false;
		boolean hasAccessoryLoop = false;
		boolean startupMigration = false;
		
		// The session is reached through the request, so this path expects a request; the null
		// checks around it only guard the AccessoryLoop lookups.
		BDeviceInfo deviceInfo = (BDeviceInfo)(request.getSession().getBean( "DeviceInfo" )); 
		
		// The tag of the OutputAssignment enum decides everything below; comparisons ignore case,
		// so "undefined" and "Undefined" behave the same.
		tempEnumValueLoop1Output = ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		
		if (tempEnumValueLoop1Output.equalsIgnoreCase("Undefined")){
			internalOutputName.setIsEnabled(false);
		}else{
			internalOutputName.setIsEnabled(true);
		}
		
		
		// With no assignment, the name is reset to the default "L2_Mod Output" and found is set,
		// which stops the loop bean's old text being restored below.
		if(tempEnumValueLoop1Output.equalsIgnoreCase("Undefined")){
			internalOutputName.setValue("L2_Mod Output");
			found = true;
		}
		internalOutputName.setIsVisible(true);
		
		// Copy the bean to the accessory loop
		if( (request != null) && (request.getBean( "AccessoryLoop") != null) ) {
			accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
			// The loop bean's param is replaced with what newCopy returns; when the assignment is
			// defined, the value of the stored param is then set back to the text captured
			// earlier, so only an Undefined assignment pushes the default name into the loop bean.
			accessoryLoop.setParam("Loop2.Outputs.ModulatingOutput.OutputName",internalOutputName.newCopy());
			if (found == false && (!startupMigration) ) {
				((BHonString)accessoryLoop.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).setValue(tempInternalOutputName.getValue());
			}
		}
		if (fieldChanged) {
			
			
			// Marks the param as modified in the session's ModifiedParamsInfo, and flags
			// AccessoryLoop.isStepModified when no AccessoryLoop bean came with the request and
			// the entry is enabled.
			if(hasAccessoryLoop){
				BAscotBean outputBean = (BAscotBean)ascotBean.getParam("AccessoryLoop.Loop2.Outputs");
				String parentBeanName = outputBean.getBeanRef();
				if (parentBeanName != null){
					// The modified-param key is the Outputs bean's reference plus a fixed suffix;
					// a reference "X" gives "X_ModulatingOutput.OutputName". A null reference
					// records nothing.
					String internalBeanName = parentBeanName.concat(("_ModulatingOutput.OutputName"));
					BModifiedParamsBean modBean = null;
					if(request!=null){
						modBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modBean != null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(internalBeanName).toString());
						modBean.addModifiedParam(internalBeanName);
					}
				}
				
				if( accessoryLoop == null && internalOutputName.getIsEnabled()) {
					
					BHonBoolean hb = new BHonBoolean();
					hb.setValue(true);
					// An InvalidParamException from setting isStepModified is caught and ignored,
					// so a missing flag param does not stop the validation that follows.
					try{
						ascotBean.setParam("AccessoryLoop.isStepModified",hb);	
					}catch (InvalidParamException ipe) {
					}
				}
			}
			validate(ascotBean, warningMap, request);
		}
	}
	
	/*
	 	1. Enable/Disable the Entry Widget of Output Name based on the Choice Widget of Output Assignment
	*/
	private final void onLoadForWizardLoad( BAscotBean ascotBean, boolean fieldChanged, BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		//For Entry Widget
		BHonString internalOutputName = ascotBean.getParamAsString("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName");
		String tempEnumValueLoop1Output = null;

		
		tempEnumValueLoop1Output = ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		
		
		if (tempEnumValueLoop1Output.equalsIgnoreCase("Undefined")){
			internalOutputName.setIsEnabled(false);
		}else{
			internalOutputName.setIsEnabled(true);
		}
		
		internalOutputName.setIsVisible(true);
		

	}
	
	/**
	 * Request-driven entry point: stores the edited name into DeviceConfigBean, validates it,
	 * records it as modified and mirrors it into AccessoryLoop. Failures are turned into an error
	 * message bean with forward "failure" and a false result.
	 */
	public boolean validate() {
		
		try{
			
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			// get the device config bean
			// get the changed bean
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonString changedBean = (BHonString)req.getBean("ChangedBean");
			// The edited name is written into the device configuration before validation, so the
			// three-argument validate sees the new value.
			deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName",changedBean);
			// The result comes from the three-argument validate below, which as shown returns true
			// without checks, so in practice errors reach the caller only as exceptions.
			boolean valid = validate(deviceConfigBean,warningMap, req);
			// get the accessory loop
			BAscotBean tESLoop = (BAscotBean) req.getBean("AccessoryLoop");
			
			BAscotBean outputBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
			String parentBeanName = outputBean.getBeanRef();
			if (parentBeanName != null){
				String internalBeanName = parentBeanName.concat(("_ModulatingOutput.OutputName"));
				BModifiedParamsBean modBean = null;

				if(req!=null){
					modBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				}

				if(modBean != null){
					LOG.trace(new StringBuffer().append("bean ref   ").append(internalBeanName).toString());
					modBean.addModifiedParam(internalBeanName);
				}
			}

			
			// Only when the request carries an AccessoryLoop bean is the name mirrored into it and
			// the bean added to the response; otherwise the response gets no AccessoryLoop bean.
			if(tESLoop!=null){
				tESLoop.setParam("Loop2.Outputs.ModulatingOutput.OutputName",changedBean.newCopy());				
				getResponse().addBean("AccessoryLoop",tESLoop);
			}
			
			return valid;
		}catch(LocalizableRuntimeException e){
			// Localizable errors pass their lexicon key as the message, so the client can look up
			// the translated text.
			BAxWzMessageBean msg=new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",msg);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e2){
			LOG.trace("In the CATCH of validate");
			e2.printStackTrace();
			BAxWzMessageBean msg=new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(e2.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",msg);
			getResponse().setForward("failure");
			return false;
		}
	}
	/**
	 * Field-change hook: runs the full onLoad with fieldChanged true, so copying, modified-param
	 * tracking and validation all happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean asb,BWarningMap bwm,IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(asb,true,bwm,req);
	}
	public boolean validate(BAscotBean ascotBeanT,BWarningMap warningMapT,IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}
	
	//VALIDATE RULE
	public void validateOnUnload(IUIFwSession session,BAscotBean ascotBeanT) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean internalBean = (BAscotBean)session.getBean("DeviceConfigBean");
		// Extract the entry widget property from ascotBeanT
		BHonString internalOutputName = ascotBeanT.getParamAsString("Loop2.Outputs.ModulatingOutput.OutputName");
		
		if (!internalOutputName.getIsEnabled()){
			return;
		}
		
		BDeviceInfo deviceInfo = (BDeviceInfo)(session.getBean( "DeviceInfo" ));

		BAscotBean ascotBean = (BAscotBean)internalBean.newCopy();
		
		// Bounds come from the name's own facets; a missing "min" defaults to 0 and a missing
		// "max" to 0.
		this.facets = internalOutputName.getFacets();
		
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		float minValue = facets.getf("min", 0.0f);
		float maxValue = facets.getf("max", 0f);
		// When a "units" facet is present and not BUnit.NULL, both bounds are converted to the
		// "DISPLAY_UNIT" facet at the "precision" facet (default 0) before comparing; otherwise
		// the raw facet values are used.
		if (facets.get("units") != null) {
			if (facets.get("units") != BUnit.NULL) {
				minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValue);
				maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
			}
		}
		
		// The string length is compared with the float bounds; a NaN bound skips that side. With
		// min 1 and max 10, "Supply Fan Output" (17 characters) exceeds max and throws.
		if (
			((!Double.isNaN(minValue)) && (internalOutputName.getValue().length() < minValue)) ||
			((!Double.isNaN(maxValue)) && (internalOutputName.getValue().length() > maxValue))
			) {
			// The same LengthGreater key with fixed arguments is used whether the name is too
			// short or too long.
			throw new LocalizableRuntimeException("error","Outputs.OutputName.LengthGreater",new Object[]{"Modulating Output",new Integer(18)});
		}
		
		// Each duplicate check runs only when the other name is enabled, so names of unused
		// outputs may repeat this one. Matching ignores case: "Fan" clashes with "FAN".
		if(((BHonString)ascotBeanT.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()});
			}
		}
		
		// The Loop1 modulating output is checked like the others; this output's own Loop2 entry is
		// not among these comparisons.
		if(((BHonString)ascotBeanT.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)ascotBeanT.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			}
		}
		
		// From here the comparisons use the controller-level outputs in DeviceConfigBean and a
		// different lexicon key, AccessoryLoop.Outputs.OutputName.Duplicate, instead of the
		// loop-local key.
		if(((BHonString)internalBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.AuxDigital.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.AuxDigital.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.FreeDigital.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.FreeDigital.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.FreeAnalog.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.FreePulseOn.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()});
			}
		}
		
		if(((BHonString)internalBean.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled()){
			if (internalOutputName.getValue().equalsIgnoreCase(((BHonString)internalBean.getParam("Outputs.FreePulseOff.OutputName")).getValue())){
				throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.OutputName.Duplicate",new Object[]{"Modulating Output",((BHonString)internalBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()});
			}
		}
		// Check for invalid characters

		hasInvalidCharacters(internalOutputName.getValue(),"Modulating Output");
		
		BHonString tempBHS = (BHonString)internalBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName");
		
		// When the checked name matches the one held in DeviceConfigBean, its param key is
		// recorded in ModifiedParamsInfo, built from the Outputs bean reference in the same way as
		// in onLoad.
		if (internalOutputName.getValue().equalsIgnoreCase(tempBHS.getValue())) {
		
			BAscotBean outputBean = (BAscotBean)internalBean.getParam("AccessoryLoop.Loop2.Outputs");
			String parentBeanName = outputBean.getBeanRef();
			if (parentBeanName != null){
				String internalBeanName = parentBeanName.concat(("_ModulatingOutput.OutputName"));
				BModifiedParamsBean modBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				if(modBean != null){
					LOG.trace(new StringBuffer().append("bean ref   ").append(internalBeanName).toString());
					modBean.addModifiedParam(internalBeanName);
				}
			}
		}
		
		return;	
	}
	
	/**
	 * Resets the shared fields to library defaults; called once from the constructor, before any
	 * facets are read.
	 */
	private final void initFields(){
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";
	}
	public OutputNameRules(){
		initFields();
	}
}
