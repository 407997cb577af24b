/*
 * Applies the enable and visibility rules for the free digital output's name field, and checks
 * that name when the page is left. Both load paths read the "Outputs.FreeDigital.OutputAssignment"
 * enum and disable the name when its tag is "Undefined". The field-change path also forces a
 * default name and mirrors the field into the request's "Outputs" bean. validate() copies the
 * edited name from the request into the session's "DeviceConfigBean" and records it as modified.
 * validateOnUnload() throws LocalizableRuntimeException on the first length, duplicate or
 * character problem it finds.
 */
package com.honeywell.ascot.outputs.freedigital;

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
 * Relies on members it inherits from AscotValidator and does not declare here: LOG, getRequest(),
 * getResponse() and hasInvalidCharacters().
 */
public class OutputNameRules extends AscotValidator {

	/**
	 * Starts as BFacets.DEFAULT and is overwritten by validateOnUnload with the name field's
	 * facets; the value stays on the instance between calls.
	 */
	BFacets facets;

	BUnit oUnit;

	String symbol;

	

	/**
	 * Passes isDeviceInfoRead false and a null warning map to onLoadForWizardLoad, so only the
	 * enabled and visible flags of the name change; its value and the request's Outputs bean are
	 * left as they are.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    onLoadForWizardLoad(bean, false,null);
	}
	

	
	/**
	 * In this file it is reached only through onLoadDuringFieldChange, which always passes
	 * isDeviceInfoRead as true, so the validate call at the end runs on every field change.
	 */
	private final void onLoad(BAscotBean bean, boolean isDeviceInfoRead,BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException,  InvalidParamException, Exception 
	   {

			
		BAscotBean outputs = null;
		BWarningMap warningMapLocal = null;
		BHonString originalName = null;
		BHonString OutputsOutputName = null;
		// The returned BHonString is changed in place by the setters below and is never written
		// back with setParam, so later reads of this path see the new flags and value.
		OutputsOutputName = bean.getParamAsString(
				"Outputs.FreeDigital.OutputName" );
		// The Outputs bean's current name is captured before anything is overwritten, so the
		// restore further down can bring back what the user had entered there.
		if(req!=null && req.getBean("Outputs")!=null)
				{
					outputs = (BAscotBean)req.getBean("Outputs");
					originalName =  outputs.getParamAsString("FreeDigital.OutputName");
				}
		BDeviceInfo deviceInfo = null;
		if(req!=null)
			deviceInfo = (BDeviceInfo)req.getSession().getBean("DeviceInfo");
			
		int alwaysSet=0;
		int alwaysSet2=0;
		int alwaysSet3=0;
		boolean tempIsE;
		boolean tempIsV;
		tempIsE = OutputsOutputName.getIsEnabled();
		tempIsV = OutputsOutputName.getIsVisible();
		boolean isFreeDigitalFixedOutputName = false;
		// The tag is compared without regard to case, so "undefined" also disables the field; any
		// other tag enables it.
		String OutputsOutputAssignmentTag = bean.getParamAsEnum("Outputs.FreeDigital.OutputAssignment").getValue().getTag();
		if(OutputsOutputAssignmentTag.equalsIgnoreCase("Undefined")){
			OutputsOutputName.setIsEnabled(false);
		}
		else {
			OutputsOutputName.setIsEnabled(true);
		}
		OutputsOutputName.setIsVisible(true);
		OutputsOutputAssignmentTag = bean.getParamAsEnum("Outputs.FreeDigital.OutputAssignment").getValue().getTag();
		if(OutputsOutputAssignmentTag.equalsIgnoreCase("Undefined")){
			// With an undefined assignment the name is reset to the fixed text, and the flag
			// records this so the mirror step below keeps the default instead of restoring the
			// earlier name.
			OutputsOutputName.setValue("Free digital out");
			if(isFreeDigitalFixedOutputName==false)
				isFreeDigitalFixedOutputName=true;
		}
		if (req != null && req.getBean("Outputs") != null)
			{
					outputs = (BAscotBean)req.getBean("Outputs");
					// A copy is stored so that the Outputs bean does not share the config bean's
					// object; the copy carries the new enabled flag. When no default was applied,
					// only its value is then set back to originalName. Example: if the assignment
					// is Undefined, Outputs shows "Free digital out"; otherwise it keeps the name
					// it held before this call.
					outputs.setParam("FreeDigital.OutputName", OutputsOutputName.newCopy());
					// keep the previously entered name unless the fixed default name was applied
					if(isFreeDigitalFixedOutputName==false)
							((BHonString)outputs.getParam("FreeDigital.OutputName")).setValue(originalName.getValue());
			}
			
	
		// This flag decides whether the three-argument validate hook runs at the end of the load.
		if(isDeviceInfoRead) {
			// alwaysSet is never changed, so this block does not run
			if(alwaysSet!=0) {
				String beanRef = ((BAscotBean)bean.getParam("Outputs.FreeDigital")).getBeanRef();
				if(beanRef!=null) {
					String beanRefParam = beanRef.concat("_OutputName");		
					BModifiedParamsBean modifiedParamsInfo = null;
					if(req!=null)
						modifiedParamsInfo = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo != null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefParam).toString());
						modifiedParamsInfo.addModifiedParam(beanRefParam);
					}
				}
				if(outputs==null && OutputsOutputName.getIsEnabled()){
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try
					{
						bean.setParam("Outputs.isStepModified",stepModified);
					}catch(InvalidParamException e){}
				}
			}
			// The three-argument validate in this class always returns true, and its result is not
			// used here.
			validate(bean,warningMap, req);
		}
	}

/**
 * Applies the same enable rule on the tag as onLoad, but it reads nothing from a request and never
 * changes the name's value. The isDeviceInfoRead and warningMap arguments are not read.
 */
private final void onLoadForWizardLoad(BAscotBean bean, boolean isDeviceInfoRead, BWarningMap warningMap) throws LocalizableRuntimeException,  InvalidParamException, Exception 
{

		BHonString OutputsOutputName = null;
		OutputsOutputName = bean.getParamAsString("Outputs.FreeDigital.OutputName" );
		String OutputsOutputAssignmentTag = bean.getParamAsEnum("Outputs.FreeDigital.OutputAssignment").getValue().getTag();
		if(OutputsOutputAssignmentTag.equalsIgnoreCase("Undefined")){
			OutputsOutputName.setIsEnabled(false);
		}
		else {
			OutputsOutputName.setIsEnabled(true);
		}
		OutputsOutputName.setIsVisible(true);
			

	}
	
	/**
	 * Stores the changed output name in the device configuration,
	 * validates it and marks it as modified.
	 *
	 * @return success/failure
	 */
	public boolean validate(){
		
		try{
			// The request, the session beans and the "ChangedBean" come from the UI framework. A
			// missing bean or a failed cast raises an exception that the generic catch below turns
			// into an error response.
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean OutputsConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

			// The new name is stored before validation runs, so the validator and the
			// modified-parameter record both see the edited value rather than the old one.
			BHonString BGenericOutputsOutputName_bean = (BHonString) (req.getBean( "ChangedBean" ));
			
			// Update OutputsConfigBean with the changed output name
			OutputsConfigBean.setParam("Outputs.FreeDigital.OutputName", BGenericOutputsOutputName_bean);

			boolean validateReturnValue = false;
			// The hook called here returns true, so this method returns true unless one of the
			// steps throws.
			validateReturnValue = validate(OutputsConfigBean, warningMap,req);
			BAscotBean outputs = (BAscotBean)req.getBean("Outputs");
			// The modified-parameter key is the bean reference plus "_OutputName"; for example, a
			// reference "FD1" is recorded as "FD1_OutputName". Nothing is recorded when the
			// reference is null or the session has no ModifiedParamsInfo bean.
			String beanRef = ((BAscotBean)OutputsConfigBean.getParam("Outputs.FreeDigital")).getBeanRef();
				if(beanRef!=null) {
					String beanRefParam = beanRef.concat("_OutputName");		
					BModifiedParamsBean modifiedParamsInfo = null;
					if(req!=null)
						modifiedParamsInfo = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");				
					if(modifiedParamsInfo != null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefParam).toString());
						modifiedParamsInfo.addModifiedParam(beanRefParam);
					}
				}
			if(outputs != null){
				// The Outputs bean gets its own copy of the changed name and is added to the
				// response, which sends the updated Outputs bean back with the response.
				outputs.setParam("FreeDigital.OutputName", BGenericOutputsOutputName_bean.newCopy());
				getResponse().addBean("Outputs", outputs);				
			}
			return validateReturnValue;
		} 
		catch(LocalizableRuntimeException lre) {
			// Localizable errors send their lexicon key as the message, while the generic catch
			// below sends the exception's localized text. Both forward to "failure" and return
			// false.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		
		catch(Exception ex){
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	
	/**
	 * The framework entry point for a field change. It always runs the full onLoad with
	 * isDeviceInfoRead set to true.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException,  InvalidParamException, Exception {

		onLoad(bean, true, warningMap, req);
	}
	
	/**
	 * Reports success without checking anything; the real checks on the name are in
	 * validateOnUnload.
	 */
	public boolean validate(BAscotBean bean,  BWarningMap warningMap, IUIFwRequest req)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		return true;
	}
	
	/**
	 * configuredBean holds the page's parameters under short paths such as
	 * "FreeDigital.OutputName", while OutputsConfigBean is the session's full device configuration
	 * under long paths. The checks run only while the name is enabled, so a name disabled by an
	 * undefined assignment is never checked.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean configuredBean) throws LocalizableRuntimeException,  InvalidParamException, Exception {
		BAscotBean OutputsConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString OutputsOutputName = null;
		OutputsOutputName = configuredBean.getParamAsString("FreeDigital.OutputName" );
			if (true == OutputsOutputName.getIsEnabled()){
				BDeviceInfo deviceInf = (BDeviceInfo)session.getBean("DeviceInfo");			
				BAscotBean tempSetPoint = (BAscotBean)OutputsConfigBean.newCopy();
				facets = OutputsOutputName.getFacets();
				BEngineeringUnitBean engUnits = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
				// Each bound falls back to 0.0 when its facet is absent, and the bounds are
				// compared with the name's character count.
				float fMinVal = facets.getf("min", 0.0f);
				float fMaxVal = facets.getf("max", 0.0f);					
				// When the facets name a real unit, both bounds are first converted from "units"
				// to "DISPLAY_UNIT" at the facet precision, which defaults to 0.
				if(facets.get("units") !=null && facets.get("units") != BUnit.NULL){
					fMinVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), fMinVal);
					fMaxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0), fMaxVal);		
				}
			// The too-short and too-long checks throw the same lexicon key with the same
			// arguments, so the user sees one message for either case.
			if((!Double.isNaN((double)fMinVal)) && ((OutputsOutputName.getValue().length()) < fMinVal)){
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] {"Free Digital", new Integer(18)});
				}
				if((!Double.isNaN((double)fMaxVal))  && ((OutputsOutputName.getValue().length()) > fMaxVal)){
					throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] {"Free Digital", new Integer(18)});
				}

			// Each duplicate check compares names without regard to case and counts only enabled
			// names; the first clash throws and names the other output. Example: "Pump" collides
			// with an enabled "pump" on another output, but not with the same name on a disabled
			// one.
			if(((BHonString)configuredBean.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("DamperMotorConfiguration.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("DamperMotorConfiguration.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("ReheatMotorConfiguration.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("ReheatMotorConfiguration.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("PeripheralHeat.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("PeripheralHeat.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("PeripheralHeat.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("FanMotorConfiguration.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("FanMotorConfiguration.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("AuxDigital.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("AuxDigital.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("AuxDigital.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("AuxPulseOn.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("AuxPulseOn.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("AuxPulseOn.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("AuxPulseOff.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("AuxPulseOff.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("AuxPulseOff.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("FreeAnalog.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("FreeAnalog.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("FreeAnalog.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("FreePulseOn.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("FreePulseOn.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("FreePulseOn.OutputName")).getValue()});
			
			if(((BHonString)configuredBean.getParam("FreePulseOff.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)configuredBean.getParam("FreePulseOff.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"Free Digital",((BHonString)configuredBean.getParam("FreePulseOff.OutputName")).getValue()});
			
			// The accessory loop names are read from the session's device configuration rather
			// than from configuredBean. These messages use the label "FreeDigital" without a
			// space.
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
			
			if(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled() && OutputsOutputName.getValue().equalsIgnoreCase(((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()))
				throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {"FreeDigital",((BHonString)OutputsConfigBean.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
			// The character check runs only after every length and duplicate check has passed, so
			// those errors are reported first.
			hasInvalidCharacters(OutputsOutputName.getValue(), "Free Digital");
	            // This is the name already stored in the device configuration. validate() writes
	            // the edited name there, so the names match after an edit and the parameter is
	            // then recorded as modified.
	            BHonString temp = (BHonString)OutputsConfigBean.getParam("Outputs.FreeDigital.OutputName");
	            
					if(OutputsOutputName.getValue().equalsIgnoreCase(temp.getValue()))
					{
						
						String beanRef = ((BAscotBean)OutputsConfigBean.getParam("Outputs.FreeDigital")).getBeanRef();
						if(beanRef!=null) {
							String beanRefParam = beanRef.concat("_OutputName");		
							BWarningMap warningMapLocal = null;
							BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");					
							if(modifiedParamsInfo != null){
								LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefParam).toString());
								modifiedParamsInfo.addModifiedParam(beanRefParam);
							}
						}
					}					
			
		}
	}

	/**
	 * Sets the shared fields to their framework defaults. It is called once from the constructor,
	 * before any rule method can use the facets field.
	 */
	private final void initDefaults()
	   {

		// - default initializers
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	public OutputNameRules(){
		// - new object initializer
		initDefaults();
	}
}
