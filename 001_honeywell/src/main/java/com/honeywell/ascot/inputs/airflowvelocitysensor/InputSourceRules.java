package com.honeywell.ascot.inputs.airflowvelocitysensor;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;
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

/**
 * Rules for the air-flow velocity sensor input source: it keeps the field enabled and visible,
 * mirrors it into the "Inputs" page bean, records changes in "ModifiedParamsInfo", and on change
 * re-runs the dependent input rules.
 */
public class InputSourceRules
extends AscotValidator
{
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	/**
	 * Cached class for BAirFlowVelocitySensorEnum, filled lazily by lookupClass on first use and
	 * reused after that.
	 */
	static Class class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum;

	@Override
	public void enableDisableWidget(BAscotBean field)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		// A wizard load is not a field change, so the enum is rebuilt from its current tag and no
		// reflection lookup runs.
		onLoadForWizardLoad(field, false, null);
	}

	/**
	 * This method enables and shows the enum which is associated with this InputSourceRules,
	 * stores a copy of it in the Inputs page bean and marks it as modified when it has changed.
	 * @param currentBean - the bean associated with the current screen
	 * @param isFieldChanged - A flag that indicates whether the value of this field has changed
	 * @param warningBeanMap - A container of warnings, that maybe associated with the field
	 * @throws LocalizableRuntimeException - If any messages are localized accordingly
	 * @throws InvalidParamException - If a parameter is not found in the current bean.
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean currentBean, boolean isFieldChanged, 
			BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean oBean_Inputs = null;
		BHonEnum inputSource = null;
		// The device config bean holds the field under the "Inputs." prefix, while the Inputs page
		// bean holds it without that prefix.
		inputSource =  currentBean.getParamAsEnum("Inputs.AirFlowVelocitySensor.InputSource");
		// The value saved on the Inputs page wins over the one in the config bean, so a user's
		// earlier choice is kept when the step reloads.
		if(requestObj!= null && (oBean_Inputs = (BAscotBean) requestObj.getBean("Inputs")) != null){
			oBean_Inputs = (BAscotBean) requestObj.getBean("Inputs");
			inputSource.setValue(oBean_Inputs.getParamAsEnum("AirFlowVelocitySensor.InputSource").getValue());
		}
			// requestObj is dereferenced here without a null check, so callers of onLoad must pass
			// a request even though the checks above and below allow null.
			BDeviceInfo oBean_DeviceInfo = (BDeviceInfo) requestObj.getSession().getBean("DeviceInfo");
			boolean valueModified = false;

			/** to check whether the value of the field has changed,
			 * it stores the enum tag and the enabled and visible flags before any updation in onLoad
			 * and compares them with the ones after updation.
			 */ 
			String fieldName = "AirFlowVelocitySensor.InputSource";
			// The tag and flags are captured before the flags are forced on, so the comparison
			// below can see whether this call changed anything.
			String initVal = inputSource.getValue().getTag();
			String pageName = "Inputs";
			boolean oldEnabled = inputSource.getIsEnabled();
			boolean oldVisible = inputSource.getIsVisible();

			inputSource.setIsEnabled(true);
			inputSource.setIsVisible(true);

			// Store a copy of this field in the Inputs page bean
			if( requestObj != null )
			{

				if((oBean_Inputs = (BAscotBean) requestObj.getBean(pageName)) != null)
				{
					// A copy is stored so that later edits to the config bean's enum do not change
					// the page bean's entry.
					oBean_Inputs.setParam(fieldName, inputSource.newCopy());
			
				}
			} 

			if(isFieldChanged)
			{
				// A flag change counts only when it turns the field on; a field going disabled or
				// hidden is not recorded as modified.
				if(!initVal.equals(inputSource.getValue().getTag()) 
						|| (oldEnabled != inputSource.getIsEnabled() && inputSource.getIsEnabled()) 
						|| (oldVisible != inputSource.getIsVisible()&& inputSource.getIsVisible())) 
				{
					LOG.trace("fieldName " + fieldName +
							" initVal " + initVal +
							" newVal " + inputSource.getValue().getTag() +
							" oldEnabled " + oldEnabled+
							" newEnabled: " + inputSource.getIsEnabled());
					valueModified = true;
				}

				if(valueModified)
				{

					// The key has the form beanRef + "_" + fieldName; for example, a ref "Inp"
					// gives "Inp_AirFlowVelocitySensor.InputSource".
					String beanRef = ((BAscotBean)currentBean.getParam("Inputs")).getBeanRef();

					if( null != beanRef ) {
						beanRef += "_" + fieldName;
						BModifiedParamsBean modifiedParamsBean = null;

						if( requestObj != null ) {
							modifiedParamsBean =
								(BModifiedParamsBean) (requestObj.getSession()).getBean("ModifiedParamsInfo");
						}

						if( null != modifiedParamsBean ) {

							LOG.trace("bean ref   " + beanRef);
							modifiedParamsBean.addModifiedParam(beanRef);

						}

					}

					// isStepModified is set only when there is no Inputs page bean; when that bean
					// exists, the ModifiedParamsInfo entry above is the record kept.
					if (oBean_Inputs == null)
					{
						if(inputSource.getIsEnabled()) {

							BHonBoolean oBoolean = new BHonBoolean();
							oBoolean.setValue (true);
							try {
								// A config bean without isStepModified is accepted, so the
								// InvalidParamException is swallowed.
								currentBean.setParam("Inputs.isStepModified",oBoolean);
							} catch (InvalidParamException e) {
								// DO nothing. just ignore 
							}
						}

					}
				}
				// The dependent rules run on every field change, even when nothing was marked
				// modified.
				validate(currentBean, warningBeanMap, requestObj);
			}
		}

	/**
	 * This method enables and shows the enum which is associated with this InputSourceRules and sets its value.<p>
	 * If the field has changed, the value is looked up in the range of the BAirFlowVelocitySensorEnum,
	 * falling back to the first ordinal of the range; otherwise the enum is made from the current tag.
	 * @param currentBean - the bean associated with the current screen
	 * @param isFieldChanged - A flag that indicates whether the value of this field has changed
	 * @param warningBeanMap - A container of warnings, that maybe associated with the field
	 * @throws LocalizableRuntimeException - If any messages are localized accordingly
	 * @throws InvalidParamException - If a parameter is not found in the current bean.
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean currentBean, boolean isFieldChanged, BWarningMap warningBeanMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
 
		BHonEnum inputSource =  currentBean.getParamAsEnum("Inputs.AirFlowVelocitySensor.InputSource");
			
		// The tag is read before any reassignment, so it is the value the change is checked
		// against.
		String strInputSourcePopRange = inputSource.getValue().getTag();
		Object value;
	
		inputSource.setIsEnabled(true);
		inputSource.setIsVisible(true);


			if(isFieldChanged){

				Field[] fields = null;
				
				// The descriptor names an array type and isArray is false, so lookupClass returns
				// the component class BAirFlowVelocitySensorEnum.
				Class regClass = (class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum != null) ? class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum 
						: (class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum = lookupClass("[Lcom.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;", false));
						
				fields = regClass.getDeclaredFields(); 
				for(int i = 0; i < fields.length; i++){

					Class type =
						(fields[i].getType() != null)?fields[i].getType():null;
						// The first static field whose type is the enum class is used only as a
						// way to reach the enum's range; its own value is ignored.
						if(type.equals(class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum != null ? class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum
								: (class$com$honeywell$ascot$enums$BAirFlowVelocitySensorEnum = lookupClass("[Lcom.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;", false)))){

							value = fields[i].get(null);
							BEnumRange rangeObj = ((BEnum)value).getRange();
							if (rangeObj.isTag(strInputSourcePopRange)){
								inputSource.setValue(rangeObj.get(strInputSourcePopRange));
							}else{
								// An unknown tag falls back to the first ordinal of the range, so
								// a changed field always ends up with a legal value.
								inputSource.setValue(rangeObj.get(rangeObj.getOrdinals()[0]));
							}
							break;
						}
				}

			}
			else {
				
				// BAirFlowVelocitySensorEnum.make is given the current tag unchecked, so on load
				// the tag is expected to already be in range.
				inputSource.setValue(BAirFlowVelocitySensorEnum.make(strInputSourcePopRange));
			}

	}


	@Override
	public boolean validate()
	{
		// Entry point for a UI change: it writes the posted value into the session's
		// DeviceConfigBean, runs the dependent rules, marks the field modified and sends the
		// Inputs page back.
		try{
			/* 
			 * The changed value of this field is present in the request against "ChangedBean".
			 */
			BHonEnum changedEnum = null;
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oSession = oRequest.getSession();
			BAscotBean oBean_DeviceConfig = (BAscotBean)oSession.getBean("DeviceConfigBean");
			BWarningMap oBean_WarningMap = (BWarningMap)oSession.getBean("warningMap");
			changedEnum = (BHonEnum)oRequest.getBean("ChangedBean");
	
			// The posted enum itself, not a copy, is stored in the config bean; the Inputs page
			// bean gets a copy further down.
			oBean_DeviceConfig.setParam("Inputs.AirFlowVelocitySensor.InputSource", changedEnum);

			// validate(...) always returns true, so this result is true unless an exception sends
			// the code to a catch block.
			boolean hasErrors = validate(oBean_DeviceConfig, oBean_WarningMap,oRequest);
			BAscotBean oBean_Inputs = (BAscotBean)oRequest.getBean("Inputs");

			// mark this change as "modified"
			String beanRef = ((BAscotBean)oBean_DeviceConfig.getParam("Inputs")).getBeanRef();
			if( null != beanRef ) {
				beanRef += "_AirFlowVelocitySensor.InputSource";
				BModifiedParamsBean oModifiedParamsBean = null;
				if( oRequest != null ) {
					oModifiedParamsBean = 
						(BModifiedParamsBean) (oRequest.getSession()).getBean("ModifiedParamsInfo");
				}
				if( null != oModifiedParamsBean ) {
					LOG.trace("bean ref   " + beanRef);
					oModifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			if(oBean_Inputs != null && oBean_Inputs instanceof BAscotBean){

				oBean_Inputs.setParam("AirFlowVelocitySensor.InputSource", changedEnum.newCopy());

				getResponse().addBean("Inputs", oBean_Inputs);

			}

			// Any exception ends with the "failure" forward and an ErrorMessageBean in the
			// response, and the method returns false instead of throwing.
			return hasErrors;

		}
		catch (LocalizableRuntimeException objLocalException)
		{
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			// For localizable errors the lexicon key is sent, so the client can resolve it to a
			// message.
			errorBean.setErrorMessage(objLocalException.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;

		}   
	}

	@Override	
	public void onLoadDuringFieldChange(	BAscotBean currentBean,	BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoad(currentBean, true, warningBeanMap, requestObj);
	}

	@Override
	public boolean validate(BAscotBean currentBeanDeviceConfig, BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{

		// Each call makes new rule objects and re-runs their field-change loads; a change in the
		// input source can change the input name and the sources offered in both accessory loops.
		final	boolean translBool = true;


		BHonBoolean oTranslBoolBean = new BHonBoolean();
		oTranslBoolBean.setValue(translBool);
		InputNameRules nameUp = new InputNameRules();
		nameUp.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules inputsMainSensorSourceUp = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		inputsMainSensorSourceUp.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules inputsResetSensorSourceUp = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
		inputsResetSensorSourceUp.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules inputsSetpointSourceUp = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
		inputsSetpointSourceUp.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules inputsMainSensorSourceUp3 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		inputsMainSensorSourceUp3.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules inputsResetSensorSourceUp3 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
		inputsResetSensorSourceUp3.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules inputsSetpointSourceUp3 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		inputsSetpointSourceUp3.onLoadDuringFieldChange(currentBeanDeviceConfig, warningBeanMap, requestObj);
		// Always returns true; errors are reported only through exceptions.
		return true;


	}

	/**
	 * Checked when the step is left. A custom sensor source is rejected if that sensor is still
	 * "Undefined", or if it does not measure Pressure in InchesOfWater; tags are compared
	 * case-insensitively.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean currentBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean oBean_DeviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum fieldBean = null;

		fieldBean = currentBean.getParamAsEnum("AirFlowVelocitySensor.InputSource");		 

		if(fieldBean.getIsEnabled()) {
			
			BDeviceInfo oBean_DeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oClonedBean_DeviceConfig = (BAscotBean)oBean_DeviceConfig.newCopy();
		
			facets = fieldBean.getFacets();
			
			BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean") ;
			
			
			//throw exception if the a User Defined sensor is selected & if it is unconfigured
			if(currentBean.getParamAsEnum("AirFlowVelocitySensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") && (oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))) {
				// The undefined check comes first, so an unconfigured sensor reports
				// CustomSensorUnconfigured and not a unit mismatch.
				throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { fieldBean.getValue() });
			}
			
			else if(currentBean.getParamAsEnum("AirFlowVelocitySensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") && (oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))) {
				throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { fieldBean.getValue() });
			}
			
			else if(currentBean.getParamAsEnum("AirFlowVelocitySensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") && ((!oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) 
							|| (!oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("InchesOfWater")))) {
				throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { fieldBean.getValue() });
			}
			else if(currentBean.getParamAsEnum("AirFlowVelocitySensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") && ((!oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) 
					|| (!oBean_DeviceConfig.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("InchesOfWater")))) {
				throw new LocalizableRuntimeException("error", "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { fieldBean.getValue() });
			}


		}
	}

	// Loads a class by name; for an array class name the component type is returned unless isArray is set
	static Class lookupClass(String className, boolean isArray) {
		try {
			// A missing class is rethrown as NoClassDefFoundError, an Error, so callers that catch
			// only Exception will not catch it.
			Class found = Class.forName(className);
			if (!isArray) {
				found = found.getComponentType();
			}
			return found;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
}
