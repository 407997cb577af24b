package com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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
 * This class is used for live validation and live default of PWM Zero Scale
 * field.
 * <p>
 * This class is validating the new value set by user on Device Configuration
 * Wizard Screen (on value change).If there is a change in value of this field,
 * path of this field will be added to the "ModifiedParamsInfo" bean.
 * </p>
 */
public class PwmZeroScaleRules extends AscotValidator {

	BFacets facets;

	BUnit  oUnit;

	String symbol;

	/**
	 * Sets only the enabled and visible state. It runs with no request and no form submit, so
	 * nothing is recorded as modified and nothing is validated.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,	InvalidParamException, Exception {
		onLoadForWizardLoad(bean,false,null);
	}
	
	/**
	 * Recomputes the field state. When isOnFormSubmit is true, it also records the change and
	 * calls validate.
	 */
	private final void onLoad(BAscotBean bean, boolean isOnFormSubmit, BWarningMap warningMap, IUIFwRequest request) 
		throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean outputs = null;
		BHonFloat param = null;
		BHonFloat oldParam=null;
		// the parameter that for which we have to do live validation & defaulting
		param = bean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale");
		
		// old parameters value before user has made any change(i.e while loading the screen for this parameter)
		if (request!=null && request.getBean("Outputs")!=null){
			outputs = (BAscotBean)request.getBean("Outputs");
			oldParam = outputs.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale");
		}
		
		//start of code - for getting unit from the facets
		facets=param.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}
		//end of code - for getting unit from the facets
		
		boolean isSync = false;
		
		BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		//start of -code to set enable/disable and visible/invisible for this parameter at load time
		boolean isEnabled = false;
		boolean isVisible =false;
		
		/**
		 * saving old state for this parameter(before setting new values)
		 */
		BUnit OLDUNIT = null;
		// These snapshots must be taken before the enabled and visible flags are rewritten below;
		// the submit check compares against them.
		float oldValue = 0;
		OLDUNIT = (BUnit)param.getFacets().get("units");
		oldValue = param.getValue();
		
		boolean wasEnabled = false;
		boolean wasVisible =false;
		wasEnabled = param.getIsEnabled();
		wasVisible = param.getIsVisible();

		// The field is enabled only when the OutputAssignment tag equals "PWMReheat", ignoring
		// case. It is always made visible.
		if(bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat")){
			isEnabled=true;
		}
		param.setIsEnabled(isEnabled);
		isVisible=true;
		param.setIsVisible(isVisible);
		//end of -code to set enable/disable and visible/invisible for this parameter at load time
		
		if (request!=null && request.getBean("Outputs")!=null){
			outputs = (BAscotBean)request.getBean("Outputs");
			// The copy carries the enabled and visible flags just set, but the value is then put
			// back to the one read when the screen loaded, so the Outputs bean keeps the loaded
			// value.
			outputs.setParam("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale", param.newCopy());
			if(isSync == false){
			((BHonFloat)outputs.getParam("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale")).setValue(oldParam.getValue());
			}
		}
		
		// if the change trigger form submit
		if(isOnFormSubmit == true) {
			
			// A change counts as a sync if the unit object differs by reference. It also counts if
			// the value changed while enabled, the field became enabled, or the field became
			// visible. A value change on a disabled field is not recorded.
			if((BUnit)param.getFacets().get("units")!=OLDUNIT ||
					(oldValue!=param.getValue() && param.getIsEnabled()==true) ||
					(wasEnabled!=param.getIsEnabled() && param.getIsEnabled()==true) ||
					(wasVisible!=param.getIsVisible() && param.getIsVisible()==true)){
			LOG.trace(new StringBuffer().append("fieldName ").append(
					"PwmOutputSettings.PwmZeroScale").append(" initVal ").append(
					oldValue).append(" newVal ").append(
					param.getValue()).append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ").
					append(param.getIsEnabled()).toString());
			isSync  = true;
			}
			if(isSync){
				// The modified path is the bean reference plus "_PwmOutputSettings.PwmZeroScale".
				// For example, a reference "R1" gives "R1_PwmOutputSettings.PwmZeroScale".
				String beanpath=((BAscotBean)bean.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
				if(beanpath!=null){
					beanpath=beanpath+"_"+"PwmOutputSettings.PwmZeroScale";
					BModifiedParamsBean modifiedParamsInfo=null;
					if(request!=null){
						modifiedParamsInfo=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsInfo!=null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanpath).toString());
						modifiedParamsInfo.addModifiedParam(beanpath);
					}
				}
				// The step is flagged as modified only when the request carries no Outputs bean
				// and the field is enabled.
				if((outputs==null)&&(param.getIsEnabled()==true)){
					BHonBoolean isStepModified=new BHonBoolean();
					isStepModified.setValue(true);
					// An InvalidParamException from setting the flag is swallowed, so the rest of
					// the submit and the validate call still run.
					try{
						bean.setParam("Outputs.isStepModified", isStepModified);
					}catch(InvalidParamException ipe){
						
					}
				}
			}
			validate(bean, warningMap, request);
		}
	}
	
	
	
	private final void onLoadForWizardLoad(BAscotBean bean, boolean isOnFormSubmit, BWarningMap warningMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		BHonFloat param = null;
	
		// the parameter that for which we have to do live validation & defaulting
		param = bean.getParamAsFloat("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale");
		
		//start of code - for getting unit from the facets
		facets=param.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}
		//end of code - for getting unit from the facets
		
		//start of -code to set enable/disable and visible/invisible for this parameter at load time
		boolean isEnabled = false;
		boolean isVisible =false;
		// Same rule as on field change: enabled only for the "PWMReheat" assignment, ignoring
		// case, and always visible.
		if(bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMReheat")){
			isEnabled=true;
		}
		param.setIsEnabled(isEnabled);
		isVisible=true;
		param.setIsVisible(isVisible);
		//end of -code to set enable/disable and visible/invisible for this parameter at load time
		
	}
	/**
	 * This method is used for field validation at Device Configuration Wizard
	 * level.
	 *
	 * @return boolean having value "true" if the field values are sync or
	 *         validated successfully otherwise this method returns "false".
	 */
	public boolean validate() {
		// Stays false if any exception is caught. Otherwise it holds the result of validate, which
		// is always true.
		boolean errorBolean = false;

		try {
			IUIFwRequest request = this.getRequest();			
			IUIFwSession session = request.getSession();

			BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat changedValue= (BHonFloat)request.getBean("ChangedBean");
			
			// The changed value is written into the configuration bean before validation, so
			// validation sees the new value.
			configBean.setParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale", changedValue);
			
			errorBolean = validate(configBean,warningMap,request);
			
			BAscotBean outputs = null;
			outputs = (BAscotBean)request.getBean("Outputs");
			
			BAscotBean outputConfig = null;
			outputConfig = (BAscotBean)configBean.getParam("Outputs.ReheatMotorConfiguration");
		String beanpath = outputConfig.getBeanRef();
		if (beanpath != null) {
			beanpath = beanpath + "_" + "PwmOutputSettings.PwmZeroScale";
			
			BModifiedParamsBean modifiedParamsInfo = null;
			if (request != null) {
				modifiedParamsInfo = (BModifiedParamsBean) request.getSession()
							.getBean(
									"ModifiedParamsInfo");
			}
			if (modifiedParamsInfo != null) {
				LOG.trace(new StringBuffer().append("bean ref   ").append(
						beanpath).toString());
				modifiedParamsInfo.addModifiedParam(beanpath);
			}
		}
						
			if(outputs != null){
				// A copy is stored so the Outputs bean does not share the changed-value instance.
				// The updated bean is then sent back in the response.
				outputs.setParam("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale", changedValue.newCopy());
				getResponse().addBean("Outputs", outputs);
			}

		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			errorBolean = false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			errorBolean = false;
		}
		return errorBolean;
	}
	
	/* (non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean, com.honeywell.ascot.beans.BWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest)
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfigBean, true, warningMap, request);
	}

	/**
	 * This method is used for field validation at value change level.
	 *
	 * @return always "true", there is nothing to validate for this field.
	 * @throws LocalizableRuntimeException
	 */
	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request) 
		throws LocalizableRuntimeException,	InvalidParamException, Exception {
		
		// There is no per-change check for this field; range and period checks happen in
		// validateOnUnload.
		boolean flag=true;
		// nothing to validate
		return flag;
	}
	
	/**
	 * Runs the checks only when the field is enabled. The first failing check throws a
	 * LocalizableRuntimeException, and nothing is recorded as modified in that case.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean outputsBean) 	throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat param = null;
		boolean isEnabled = false;
		param = outputsBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale");

		isEnabled = false;
		if(param.getIsEnabled()==true){
			isEnabled=true;
		}

		if(isEnabled){
			BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			
			BAscotBean devBean = (BAscotBean)deviceConfigBean.newCopy();
			
			//start of code - for getting unit from the facets
			facets=param.getFacets();
			
			BEngineeringUnitBean euBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			//start of code to check WithinRange
			float maxVal= facets.getf("max", 0.0f);
			float minVal = facets.getf("min", 0.0f);
			// Bounds are stored in the "units" facet and converted to DISPLAY_UNIT at the facet
			// precision, so the parameter value is compared in display units. Nothing is converted
			// when units is absent or BUnit.NULL.
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL) {
				minVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), minVal);
				maxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), maxVal);
			}
			facets=param.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null) {
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}
			if(param.getValue()<minVal){
				// For precision 0 the bound is shown as an int cast, which truncates: 2.7 is shown
				// as "2". Otherwise it passes through Float.toString before widening to double, so
				// 0.1f is shown as "0.1" rather than 0.10000000149.
				throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{(facets.geti("precision", 0)==0 ? 	(new Integer((int )minVal)).toString() : 	(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0)))).toString()),
						(facets.geti("precision", 0)==0 ? 	(new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0)))).toString()),"Reheat Motor Configuration"});
			}
			if(param.getValue()>maxVal){
				throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{
						(facets.geti("precision", 0)==0 ? 	(new Integer((int )minVal)).toString() : 	(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0)))).toString()),
						(facets.geti("precision", 0)==0 ? 	(new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0)))).toString()),"Reheat Motor Configuration"});
			}
			if(param.getValue()<minVal){
				throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{(facets.geti("precision", 0)==0 ? 	(new Integer((int )minVal)).toString() : 	(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0)))).toString()),
						(facets.geti("precision", 0)==0 ? 	(new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0)))).toString()),"Reheat Motor Configuration"});
			}
			if(param.getValue()>maxVal){
				throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{
						(facets.geti("precision", 0)==0 ? 	(new Integer((int )minVal)).toString() : 	(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0)))).toString()),
						(facets.geti("precision", 0)==0 ? 	(new Integer((int)maxVal)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0)))).toString()),"Reheat Motor Configuration"});
			}
			// zero scale must not exceed the PWM period
			if(outputsBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale").getValue() >
				outputsBean.getParamAsFloat("ReheatMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue()){
				throw new LocalizableRuntimeException("error", "Outputs.PwmZeroScale.Error", new Object[] {new Float(param.getValue()),"Reheat Motor Configuration"});
			}
			
			// The edited value is compared with the copy in the device configuration bean. A
			// different unit object by reference, or a different value, records the path as
			// modified.
			BHonFloat oldParam = (BHonFloat)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration.PwmOutputSettings.PwmZeroScale");
			if(
					(  (BUnit)oldParam.getFacets().get("units")!= (BUnit)param.getFacets().get("units")) || (param.getValue()!=oldParam.getValue())){
				
				String beanpath=((BAscotBean)deviceConfigBean.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
				if(beanpath!=null){
					beanpath=beanpath+"_"+"PwmOutputSettings.PwmZeroScale";
					BModifiedParamsBean modifiedParamsInfo=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo!=null){
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanpath).toString());
						modifiedParamsInfo.addModifiedParam(beanpath);
					}
				}
			}
			
		}
		
		
	}

	 /**
	  * Gives the shared fields non-null defaults until a load or unload replaces them from the
	  * parameter facets.
	  */
	 private final void initFields() {
			facets = BFacets.DEFAULT;
			oUnit = BUnit.DEFAULT;
			symbol = "";
		}

	public PwmZeroScaleRules() {
		super();
		initFields();
	}
	

}
