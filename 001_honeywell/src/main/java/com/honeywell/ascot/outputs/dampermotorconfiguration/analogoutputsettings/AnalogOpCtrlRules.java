package com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class AnalogOpCtrlRules extends AscotValidator{

	BFacets facets;
	BUnit unit;
	String symbol;
	
	/** 
     * This method is used to repaint the screen upon load/reload/back of Edit Basic Settings page.
     * The widgets will be grayed out based on the necessary condition
     * @param deviceConfigBean is the current bean which is loaded to the Edit Basic Settings page when the corresponding menu in the tree is clicked.  
     */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		// Initial painting passes fieldChange false, so the value is rebuilt from its existing tag
		// rather than remapped, and there is no request or warning map.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}
	
	private final void onLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl = deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
		BAscotBean outputs = null;
		BAscotBean outputDamperConfiguration = null;
		// A value already edited in the request's Outputs bean takes precedence over the one in
		// deviceConfigBean. That makes the request value the "old" value compared against below.
		if ( request != null && request.getBean("Outputs") != null ){
					outputs = (BAscotBean)request.getBean("Outputs");					
					BHonEnum tempAnalogOutputSettingsAnalogOpCtrl = outputs.getParamAsEnum("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
					outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(tempAnalogOutputSettingsAnalogOpCtrl.getValue());	
		}

		// This captures the tag before any mode-dependent remapping, so the previous choice can be
		// kept when the new range still contains it.
		String oldAnalogOpCtrl = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getTag();

			
			
	 	int cnt = 0;				
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		int cntBaudRate = 0;	
		int cntStepIncrementDecrement = 0;	
		int cntCharParity = 0;	
		BAscotBean outputsNew = null;
		String oldOpCtrlValue = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getTag();
				
		// The prior enabled and visible state is recorded here so that the save-button check can
		// tell whether this pass turned the widget on.
		boolean olsEnabled = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled();
		boolean oldVisible = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsVisible();
		
		BHonEnum outputAssignmentUniversalOutputAssignment=deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");
		String	outputAssignment=outputAssignmentUniversalOutputAssignment.getValue().getTag();
	
		// The control is editable only for the "AnalogType" output assignment, compared
		// case-insensitively. It is always visible either way.
		if(outputAssignment.equalsIgnoreCase("AnalogType") )
			outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsEnabled(true);
		else
			outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsEnabled(false);
		outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsVisible(true);		
			
		
		BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpMode = deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		if ((outputsDamperConfigAnalogOutputSettingsAnalogOpMode.getValue().getTag()).equalsIgnoreCase("current")){
			if(fieldChange){
			
				// The descriptor names an array type, so class_ with flag false returns its
				// element type, the current enum class itself. It is cached in a static field and
				// loaded only on first use.
				Field f[] = (analogOutputCurrentEnumClass == null ? (analogOutputCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : analogOutputCurrentEnumClass).getDeclaredFields();
				for (int i = 0; i < f.length; i++){
	   				// This picks the first static field whose declared type is exactly the enum
	   				// class, and reads it only to reach the enum's range. Which constant is found
	   				// does not matter, because every constant shares the same range.
	   				if (f[i].getType().equals(analogOutputCurrentEnumClass == null ? (analogOutputCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : analogOutputCurrentEnumClass)){
						Field temp = f[i];
						BEnum enumMem = (BEnum)temp.get(null);
	     				BEnumRange enumRange = enumMem.getRange();
						// This keeps the previous tag when the current enum also defines it.
						// Otherwise it falls back to the first ordinal of the range, so the value
						// always belongs to the mode now selected.
						if (enumRange.isTag(oldAnalogOpCtrl))
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(oldAnalogOpCtrl));//setting to old value.  If this value is not supported in new enum, setting it to the first value into this enum.
						else
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(enumRange.getOrdinals()[0])); //if the old value is not present in the new set, setting it to the first value into the enum.
	     				// The first matching field is enough, since the range is what is wanted
	     				// and not the particular constant.
	     				break;		
	    			}
	   			}  				
			}
			else{
				// With no field change, the value is rebuilt from its own tag as a current-mode
				// enum member.
				BAnalogOutputCurrentEnum analogOutputCurrent = BAnalogOutputCurrentEnum.make(oldOpCtrlValue);
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(analogOutputCurrent);
			}
		}
		else{
			if(fieldChange){
				// This is the voltage counterpart of the current branch: the element type is taken
				// from the array descriptor and cached statically.
				Field f[] = (analogOutputVoltageEnumClass == null ? (analogOutputVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : analogOutputVoltageEnumClass).getDeclaredFields();
				for (int i = 0; i < f.length; i++){
	   				// As in the current branch, any field typed as the enum class yields the
	   				// shared range.
	   				if (f[i].getType().equals(analogOutputVoltageEnumClass == null ? (analogOutputVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : analogOutputVoltageEnumClass)){
						Field temp = f[i];
						BEnum enumMem = (BEnum)temp.get(null);
	     				BEnumRange enumRange = enumMem.getRange();
						if (enumRange.isTag(oldAnalogOpCtrl))
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(oldAnalogOpCtrl));//setting to old value.  If this value is not supported in new enum, setting it to the first value into this enum.
						else
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(enumRange.getOrdinals()[0])); //if the old value is not present in the new set, setting it to the first value into the enum.
	     				break;		
	    			}
	   			}
			}			
			else{
				BAnalogOutputVoltageEnum analogOutputVoltage = BAnalogOutputVoltageEnum.make(oldOpCtrlValue);
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(analogOutputVoltage);
			}
		}
        // This is a second pass that applies after either branch above. If the prior tag is not in
        // the range now held, the value is forced to the direct-acting member of that range. When
        // it is in the range, the value is left untouched.
        if ((outputsDamperConfigAnalogOutputSettingsAnalogOpMode.getValue().getTag()).equalsIgnoreCase("current")){			
			//Setting default to DIR value
			if((outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getRange().isTag(oldAnalogOpCtrl))){
			
			}
			else
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getRange().get("AO_0_20maDir"));//setting to Dir
			
		}
		else{
			//Setting default to DIR value
			if((outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getRange().isTag(oldAnalogOpCtrl))){}
			else
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getRange().get("AO_0_10vdcDir"));//setting to Dir
		}
		
		
		// A copy is written back so that the Outputs bean does not share the enum instance being
		// edited here.
		if ( request != null  && request.getBean("Outputs") != null) {
					outputs = (BAscotBean)request.getBean("Outputs");
					outputs.setParam("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.newCopy());
		}
		//used for enabling save button if changes are made.
		if (fieldChange) {
			// The change counts only if the tag differs, or the widget went from disabled to
			// enabled, or from hidden to visible. Becoming disabled or hidden alone does not mark
			// the page modified.
			if(!oldOpCtrlValue.equals(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getTag()) || (olsEnabled != outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled() && outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled()) || ( oldVisible != outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsVisible() && outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsVisible() )){
				LOG.trace(new StringBuffer("fieldName AnalogOutputSettings.AnalogOpCtrl initVal ").append( oldOpCtrlValue ).
					append( " newVal ").append(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getTag()).
					append(" oldEnabled ").append(olsEnabled).
					append(" newEnabled: ").append(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled()).toString());
				cnt=1;
				
			}
			
			if (cnt == 1) {
				BAscotBean outputDamper = (BAscotBean)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration");
				String parentBeanRef = outputDamper.getBeanRef();
 				if(parentBeanRef != null){
 					// The key is the parent bean reference plus a fixed suffix. A parent reference
 					// "P" gives "P_AnalogOutputSettings.AnalogOpCtrl". The same form is built in
 					// validate(), so both places record the same entry.
 					String key = parentBeanRef.concat("_AnalogOutputSettings.AnalogOpCtrl");
					BModifiedParamsBean modifiedParamBean = null;
 					if (request != null) {
 						modifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");	 			
 					}	
 					if (modifiedParamBean != null) {
 						LOG.trace(new StringBuffer("bean ref   ").append( key ).toString());
 						modifiedParamBean.addModifiedParam(key);
 					}
 						
 				}
		
				// The step flag is set only when there is no Outputs bean in the request and the
				// control is enabled.
				if (outputs == null) {
					if(outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled()){
						BHonBoolean isNeedToSaveUnits = new BHonBoolean();
						isNeedToSaveUnits.setValue(true);
						try {
							// A bean without an "Outputs.isStepModified" parameter throws
							// InvalidParamException. That case is ignored, so the flag stays
							// optional.
							deviceConfigBean.setParam("Outputs.isStepModified",isNeedToSaveUnits);
						} catch(InvalidParamException beanNotFound) { 
						}
					}
				}
				
			}
			
			// Validation runs only on a field change, after the value has been remapped and
			// stored.
			validate(deviceConfigBean, warningMap, request);
		}
	}
	
	/**
	 * This method is called during the loading of the bean (onLoad and during wizard )
	 * Before invoking  set the warning Map to null
	 * @param deviceConfigBean value represents the Bean
	 * @param fieldChange value represents the Flag whether field is changed or not
	 * @param warningMap value represents the warningMap bean
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// This is the same enable, visibility and remap logic as onLoad, but without reading from
		// or writing to a request bean. It also records no modified parameters.
		BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl = deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
			
		String oldAnalogOpCtrl = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getValue().getTag();

			
		BHonEnum outputAssignmentUniversalOutputAssignment=deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");
		String	outputAssignment=outputAssignmentUniversalOutputAssignment.getValue().getTag();
	
		if(outputAssignment.equalsIgnoreCase("AnalogType") )
			outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsEnabled(true);
		else
			outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsEnabled(false);
		outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setIsVisible(true);		
			
		
		BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpMode = deviceConfigBean.getParamAsEnum("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpMode");
		if ((outputsDamperConfigAnalogOutputSettingsAnalogOpMode.getValue().getTag()).equalsIgnoreCase("current")){
			if(fieldChange){
			
				Field f[] = (analogOutputCurrentEnumClass == null ? (analogOutputCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : analogOutputCurrentEnumClass).getDeclaredFields();
				for (int i = 0; i < f.length; i++){
	   				if (f[i].getType().equals(analogOutputCurrentEnumClass == null ? (analogOutputCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false)) : analogOutputCurrentEnumClass)){
						Field temp = f[i];
						BEnum enumMem = (BEnum)temp.get(null);
	     				BEnumRange enumRange = enumMem.getRange();
						if (enumRange.isTag(oldAnalogOpCtrl))
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(oldAnalogOpCtrl));//setting to old value.  If this value is not supported in new enum, setting it to the first value into this enum.
						else
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(enumRange.getOrdinals()[0])); //if the old value is not present in the new set, setting it to the first value into the enum.
	     				break;		
	    			}
	   			}  				
			}
			else{
				// The value is rebuilt from its own tag as a current-mode member.
				BAnalogOutputCurrentEnum analogOutputCurrent = BAnalogOutputCurrentEnum.make(oldAnalogOpCtrl);
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(analogOutputCurrent);
			}
		}
		else{
			if(fieldChange){
				Field f[] = (analogOutputVoltageEnumClass == null ? (analogOutputVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : analogOutputVoltageEnumClass).getDeclaredFields();
				for (int i = 0; i < f.length; i++){
	   				if (f[i].getType().equals(analogOutputVoltageEnumClass == null ? (analogOutputVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false)) : analogOutputVoltageEnumClass)){
						Field temp = f[i];
						BEnum enumMem = (BEnum)temp.get(null);
	     				BEnumRange enumRange = enumMem.getRange();
						if (enumRange.isTag(oldAnalogOpCtrl))
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(oldAnalogOpCtrl));//setting to old value.  If this value is not supported in new enum, setting it to the first value into this enum.
						else
							outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(enumRange.get(enumRange.getOrdinals()[0])); //if the old value is not present in the new set, setting it to the first value into the enum.
	     				break;		
	    			}
	   			}
			}			
			else{
				BAnalogOutputVoltageEnum analogOutputVoltage = BAnalogOutputVoltageEnum.make(oldAnalogOpCtrl);
				outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.setValue(analogOutputVoltage);
			}
		}
		
	}
	
	/** 
      * This method is used to support validation on save operation of the save button clicked action.
      */
	public boolean validate() {
		boolean ret = false;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl = (BHonEnum)request.getBean("ChangedBean");
			// The changed enum from the request replaces the stored parameter before validation,
			// so validation sees the new value.
			deviceConfigBean.setParam("Outputs.DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl",outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl);			
			ret = validate(deviceConfigBean,warningMap, request);

				BAscotBean outputs = (BAscotBean)request.getBean("Outputs") ;
						
				BAscotBean outputDamper = (BAscotBean)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration");
				String parentBeanRef = outputDamper.getBeanRef();
				// The modified-parameter entry is recorded regardless of the result of validate.
				if(parentBeanRef!= null){
					String key = parentBeanRef.concat("_AnalogOutputSettings.AnalogOpCtrl");
					BModifiedParamsBean modifiedParamBean = null;
 					if (request != null) {
 						modifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");	 			
 					}	
 					if (modifiedParamBean != null) {
 						LOG.trace(new StringBuffer("bean ref   ").append( key ).toString());
 						modifiedParamBean.addModifiedParam(key);
 					}
						
 				}		
			
				
				// The response receives the updated Outputs bean only if the request carried one.
				if ( outputs != null ) {														
					outputs.setParam("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl",outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.newCopy());
					this.getResponse().addBean("Outputs", outputs);
				}
			
			
		}
		catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(ex.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean",bean);
			this.getResponse().setForward("failure");
			return false;
		}catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean",bean);
			this.getResponse().setForward("failure");	
			return false;
		}
		return ret;
	}
	
	/**
     * This method is called during load of the bean due to value change in an widget.
     * During the wizard load this method should not be used. 
     * @param deviceConfigBean
     * @param warningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(deviceConfigBean, true, warningMap, request);
	}
	
	/** 
     * This method is used to support the validation on save operation of the module.
	 * @param deviceConfigBean
	 * @param warningMapSaveLet
	 * @param request
	 * @return always true
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMapSaveLet, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		// There are no rules to check yet, so this returns true for any input.
		boolean ret = true;
		
		
		return ret;
	}
	
	
	/**
     * This method is called during the execution of the onUnLoad action which is triggered by selecting a different menu in the tree. 
     * Note: This method shouldnot be called during the execution of the ok operation of the wizard.
	 * @param session
	 * @param deviceConfigBean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
		BHonEnum outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl = null;
		BAscotBean deviceConfigBeanOrig = (BAscotBean)session.getBean("DeviceConfigBean");
		// This path has no "Outputs." prefix, so the bean passed in must be the Outputs bean
		// rather than the full device configuration.
		outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl = deviceConfigBean.getParamAsEnum("DamperMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl");
		// A disabled control needs no unload handling.
		if ( !outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getIsEnabled()) {
			return;
		}
		
		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

		// The copy leaves the session's DeviceConfigBean unchanged.
		BAscotBean deviceConfigBeanNew  = (BAscotBean)deviceConfigBeanOrig.newCopy();
		
		facets = outputsDamperConfigAnalogOutputSettingsAnalogOpCtrl.getFacets();
				
		BEngineeringUnitBean outputsdamperHoldingValueEngineeringUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");		
	}
	
	
	public AnalogOpCtrlRules(){
		initFields();
	}
	   
	/**
	 * This loads a class by name. With flag false, it returns the component type of an array
	 * class; for a non-array class that would be null. A missing class becomes
	 * NoClassDefFoundError.
	 */
	static Class class_(String s, boolean flag){
		Class loadedClass;
		try{
			loadedClass = Class.forName(s);
		}
		catch (ClassNotFoundException e){
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
		return flag ? loadedClass : loadedClass.getComponentType();
	}
	    	
	private final void initFields(){
		// These defaults guarantee the fields are never null before validateOnUnload replaces
		// facets.
		facets = BFacets.DEFAULT;		
		unit = BUnit.DEFAULT;
		symbol = "";		
	}
	// Fields
   	static Class analogOutputCurrentEnumClass;
   	static Class analogOutputVoltageEnumClass;
	
	
}
