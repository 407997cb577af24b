/*
 * Keeps the reheat output-assignment enum field in line with the configured flow type, and passes
 * a change of it on to the settings that depend on it. Both load paths read
 * Configuration.FlowType. A FlowTracking device gets the field disabled and forced to CoolingOnly,
 * any other type gets it enabled, and both paths make it visible. The field-change path also
 * mirrors the value into a request-scoped Outputs bean and records a real change in the session's
 * ModifiedParamsInfo. It then runs the three-argument validate, which re-runs the field-change
 * load of twenty-one dependent rule classes in a fixed order. The no-argument validate is the UI
 * entry point: it first applies the changed enum from the request, then does the same.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BReheatTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.outputs.DatControlForReheatRules;
import com.honeywell.ascot.outputs.HeatingSequenceRules;
import com.honeywell.ascot.outputs.ModulateReheatFlowRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.pid.HeatingThrottlingRangeRules;
import com.honeywell.ascot.pid.heatingDerivativeActionRules;
import com.honeywell.ascot.pid.heatingIntegralActionRules;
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
 * This class holds business rules for Output Assignment Field.
 * 
 */

public class OutputAssignmentRules extends AscotValidator {
	/**
	 * Set to BFacets.DEFAULT by initFields, and replaced by the output-assignment field's facets
	 * in validateOnUnload when that field is enabled.
	 */
	BFacets facets;
	/**
	 * Set to BUnit.DEFAULT here and to an empty symbol below by initFields; no other shown code
	 * writes these two fields.
	 */
	BUnit unit;
	String symbol;
	/**
	 * Lazily cached BReheatTypeEnum class, filled on first use by the reflection lookup in
	 * onLoadForWizardLoad and reused on later calls.
	 */
	static Class reheatTypeEnumClass;

    /**
     * Resolves a class by name; a missing class surfaces as NoClassDefFoundError carrying the
     * original exception message.
     */
    static Class loadClass(String className, boolean keepArrayType) {
      try {
         Class loaded = Class.forName(className);
         if(!keepArrayType) {
            // With keepArrayType false, the component type is returned, so the descriptor
            // "[Lcom.honeywell.ascot.enums.BReheatTypeEnum;" yields BReheatTypeEnum itself.
            loaded = loaded.getComponentType();
         }

         return loaded;
      } catch (ClassNotFoundException e) {
         String message = e.getMessage();
         throw new NoClassDefFoundError(message);
      }
   }

	/**
	 * Applies the wizard-load rules without a request, so no dependent rules run and nothing is
	 * marked modified.
	 */
	public void enableDisableWidget(BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Field-change load: computes the field's enablement and value, mirrors them into the
	 * request's Outputs bean, and, when isLoadDuringFieldChange is true, records the change and
	 * cascades to the dependent rules. The request must be non-null, because its session is read
	 * without a null check.
	 */
	private final void onLoad(BAscotBean bean, boolean isLoadDuringFieldChange, BWarningMap warningMap,
			IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		boolean changed = false;

		BAscotBean outputs = null;
		String fieldName = "OutputAssignment";

		BHonEnum outputAssign = bean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");

		// When the request carries an Outputs bean, its OutputAssignment value overrides the one
		// in the device bean, so the flow-type rule starts from that value.
		if(request!=null && null != request.getBean("Outputs")){
			outputs = (BAscotBean)request.getBean("Outputs");
			outputAssign.setValue(
					outputs.getParamAsEnum("ReheatMotorConfiguration.OutputAssignment").getValue());
		}
		outputAssign.getValue().getTag();

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		// Snapshot of value, enablement and visibility before the flow-type rule runs; it is
		// compared afterwards to decide whether this load counts as a change.
		String oldValue = outputAssign.getValue().getTag();
		boolean oldEnablement = outputAssign.getIsEnabled();
		boolean oldVisibility = outputAssign.getIsVisible();

		String deviceType = bean
				.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag();

		// Example: a FlowType tag of "flowtracking" (the match ignores case) disables the field
		// and sets it to the CoolingOnly entry of the value's own range. Any other flow type
		// re-enables the field and keeps its current value.
		if (deviceType.equalsIgnoreCase("FlowTracking"))
		{
				outputAssign.setIsEnabled(false);
				outputAssign
						.setValue(outputAssign
								.getValue()
								.getRange()
								.get("CoolingOnly"));
		} else
				outputAssign.setIsEnabled(true);
		
		outputAssign.setIsVisible(true);
		
		// A copy of the final enum, with value and enablement, is written back into the request's
		// Outputs bean.
		if(null != request && null != request.getBean("Outputs")){
			outputs = (BAscotBean) request.getBean("Outputs");
			outputs.setParam("ReheatMotorConfiguration.OutputAssignment", outputAssign.newCopy());
		}
		
		if (isLoadDuringFieldChange) {
			String newValue = outputAssign.getValue().getTag();
			boolean newEnablement = outputAssign.getIsEnabled();
			boolean newVisibility = outputAssign.getIsVisible();

			// Only a value change, or the field becoming enabled or visible, counts as a modification
			if (!oldValue.equals(newValue) || (oldEnablement != newEnablement && newEnablement)
					|| (oldVisibility != newVisibility && newVisibility)) {
				LOG.trace("fieldName " + fieldName + " initVal " + oldValue + " newVal " + newValue
						+ " oldEnabled " + oldEnablement + " newEnabled: " + newEnablement);
				changed = true;
			}

			if ((changed == true)) {
				BAscotBean deviceBean =  null;
				String field = null;
				deviceBean = (BAscotBean) bean
						.getParam("Outputs.ReheatMotorConfiguration");

				String devBeanName = null;
				devBeanName = deviceBean.getBeanRef();

				if (devBeanName != null) {

					// The modified-param key is the ReheatMotorConfiguration bean ref plus
					// "_OutputAssignment". Nothing is recorded when that bean has no ref or the
					// session has no ModifiedParamsInfo bean.
					field = devBeanName.concat("_" + fieldName);

					BModifiedParamsBean modParamBean = null;

					if (request != null) {

						modParamBean = (BModifiedParamsBean) request
								.getSession()
								.getBean("ModifiedParamsInfo");
					}
					if (modParamBean != null) {
						LOG.trace("bean ref   " + field);
						modParamBean.addModifiedParam(field);

					}
				}

				// The step-modified flag is raised only when there is no request Outputs bean and
				// the field ended up enabled. An InvalidParamException from setting it is
				// swallowed, so the load still reaches validation.
				if(null == outputs && outputAssign.getIsEnabled()){
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					
					try
			        {
			            bean.setParam("Outputs.isStepModified", stepModified);		// Selected a different value
			        }
			        catch(InvalidParamException e)
			        {
			        }  
					
				}
			}

			// Runs the dependent rules on every field-change load, whether or not the output
			// assignment itself changed.
			boolean isError = validate(bean, warningMap, request);

		}
	}

	/**
	 * Wizard-load variant: the same flow-type enablement and visibility, then normalizes the value
	 * to a BReheatTypeEnum.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean,
			boolean isLoadDuringFieldChange, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BEnum enumeration;

		BHonEnum outputAssign = bean
				.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
		String checkEnumString = outputAssign.getValue().getTag();
        Field fields [];
        int i;

		String deviceType = bean
				.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag();

		if (deviceType.equalsIgnoreCase("FlowTracking"))
		{
				outputAssign.setIsEnabled(false);
				outputAssign
						.setValue(outputAssign
								.getValue()
								.getRange()
								.get("CoolingOnly"));
		} else
				outputAssign.setIsEnabled(true);
		
		outputAssign.setIsVisible(true);
		
      
			// Re-read after the flow-type rule, so a forced CoolingOnly is what gets normalized
			// rather than the tag read earlier.
			checkEnumString = outputAssign.getValue().getTag();
			if(isLoadDuringFieldChange)
			{
				// Resolve the tag against the enum range declared on BReheatTypeEnum
		        fields = reheatTypeEnumClass==null ? (reheatTypeEnumClass=loadClass("[Lcom.honeywell.ascot.enums.BReheatTypeEnum;", false)).getDeclaredFields() : reheatTypeEnumClass.getDeclaredFields();
		        for(i = 0; i < fields.length; i++)
		        {
		            Class class1 = fields[i].getType();
		            Class class2 = reheatTypeEnumClass==null ? (reheatTypeEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BReheatTypeEnum;", false)) : reheatTypeEnumClass;
		            if(!class1.equals(class2))
		                continue;
		            // The matched field is read with a null instance, that is, as a static field;
		            // only its range is used.
		            enumeration = (BEnum)fields[i].get(null);
		            BEnumRange er = enumeration.getRange();
		            if(er.isTag(checkEnumString))
		                outputAssign.setValue(er.get(checkEnumString));
		            else
		                outputAssign.setValue(er.get(er.getOrdinals()[0]));
		            
		            break;
		        }
			}
			else
		    	outputAssign.setValue(BReheatTypeEnum.make(checkEnumString));
		
	}

	/**
	 * UI entry point for a change of the output assignment; it uses the device config bean and
	 * warning map held in the session.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warnMap = (BWarningMap) session
					.getBean("warningMap");
			// ChangedBean is the enum the UI submitted. It replaces the device config's
			// OutputAssignment before the dependent rules run, so they see the new selection.
			BHonEnum cb = (BHonEnum) request
					.getBean("ChangedBean");
			deviceConfigBean.setParam(
					"Outputs.ReheatMotorConfiguration.OutputAssignment", cb);

			// The three-argument validate returns true on every path that completes, so this
			// method returns true unless an exception is caught below.
			boolean isError = validate(deviceConfigBean, warnMap, request);
			
			BAscotBean outputs = (BAscotBean)request.getBean("Outputs");

			BAscotBean deviceBean =  null;
			String field = null;

			deviceBean = (BAscotBean) deviceConfigBean
					.getParam("Outputs.ReheatMotorConfiguration");

			String devBeanName = null;
			devBeanName = deviceBean.getBeanRef();

			if (devBeanName != null) {

				field = devBeanName.concat("_"+"OutputAssignment");

				BModifiedParamsBean modParamBean = null;

				if (request != null) {

					modParamBean = (BModifiedParamsBean) request
							.getSession()
							.getBean("ModifiedParamsInfo");
				}
				if (modParamBean != null) {
					LOG.trace("bean ref   " + field);

					modParamBean.addModifiedParam(field);

				}
			}

			// Mirrors the submitted enum into the request's Outputs bean and adds that bean to the
			// response.
			if(null != outputs){
				outputs.setParam("ReheatMotorConfiguration.OutputAssignment", cb.newCopy());
				getResponse().addBean("Outputs", outputs);
			}

			
			return isError;

		}
		catch (LocalizableRuntimeException e) {
			// Localizable failures report their lexicon key and other exceptions their localized
			// message. Both add an error message bean, forward to "failure" and return false.
			String message = e.getLexiconKey();

			BAxWzMessageBean errorbean = new BAxWzMessageBean();
			errorbean.setMessageType(BMessageType.error);
			errorbean.setErrorMessage(message);

			getResponse().addBean("ErrorMessageBean", errorbean);
			getResponse().setForward("failure");

			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();	
			
			String message = e.getLocalizedMessage();

			BAxWzMessageBean errorbean = new BAxWzMessageBean();
			errorbean.setMessageType(BMessageType.error);
			errorbean.setErrorMessage(message);

			getResponse().addBean("ErrorMessageBean", errorbean);
			getResponse().setForward("failure");

			return false;

		}

	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warnMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warnMap, request);
	}

	/**
	 * Cascades a field change to the dependent rule classes by calling each one's
	 * onLoadDuringFieldChange with the same bean, warning map and request. Each gets a fresh
	 * instance and they run in the listed order, so anything an earlier rule writes to the shared
	 * bean is visible to later ones. An exception from one rule skips the rest and propagates.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warnMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BHonBoolean isError = new BHonBoolean();
		isError.setValue(true);

		PinRules pinRules = new PinRules();
		pinRules.onLoadDuringFieldChange(deviceConfigBean,
					warnMap, request);

		OutputNameRules outputNameRules = new OutputNameRules();
		outputNameRules.onLoadDuringFieldChange(deviceConfigBean,
					warnMap, request);
		
		AnalogOpCtrlRules analogOpCtrlRules = new AnalogOpCtrlRules();
		analogOpCtrlRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);

		AnalogOpModeRules analogOpModeRules = new AnalogOpModeRules();
		analogOpModeRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		// Floating-output settings: travel time, sync positions, startup delay, sync interval,
		// action and the unoccupied and network sync rules.
		FloatingMotorTravelTimeRules floatingMotorTravelTimeRules = new FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
	
		StartupSyncPositionRules startupSyncPositionRules = new StartupSyncPositionRules();
		startupSyncPositionRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
	
		StartupDelayRules startupDelayRules = new StartupDelayRules();
		startupDelayRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		AutoSyncPositionRules autoSyncPositionRules = new AutoSyncPositionRules();
		autoSyncPositionRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
	
		AutoSyncIntervalRules autoSyncIntervalRules = new AutoSyncIntervalRules();
		autoSyncIntervalRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		 ActionRules actionRules = new ActionRules();
		 actionRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		UnoccSyncRules unoccnSyncRules = new UnoccSyncRules();
		unoccnSyncRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		NetworkSyncRules networkSyncRules = new NetworkSyncRules();
		networkSyncRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		// PWM period and zero-scale and full-scale settings.
		PwmPeriodRules pwmPeriodRules = new PwmPeriodRules();
		pwmPeriodRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		PwmZeroScaleRules pwmZeroScaleRules = new PwmZeroScaleRules();
		pwmZeroScaleRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		PwmFullScaleRules pwmFullScaleRules = new PwmFullScaleRules();
		pwmFullScaleRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		// After the output settings, the heating-sequence, reheat-flow and DAT-control rules run,
		// followed by the heating rules from the pid package.
		HeatingSequenceRules heatingSequenceRules = new HeatingSequenceRules();
		heatingSequenceRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
	
		ModulateReheatFlowRules modulateReheatFlowRules = new ModulateReheatFlowRules();
		modulateReheatFlowRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);

		DatControlForReheatRules datControlForReheatRules = new DatControlForReheatRules();
		datControlForReheatRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
			
		HeatingThrottlingRangeRules heatingThrottlingrangeRules = new HeatingThrottlingRangeRules();
		heatingThrottlingrangeRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		heatingIntegralActionRules heatingintegralActionRules = new heatingIntegralActionRules();
		heatingintegralActionRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);
		
		heatingDerivativeActionRules heatingderivativeActionRules = new heatingDerivativeActionRules();
		heatingderivativeActionRules.onLoadDuringFieldChange(deviceConfigBean,
				warnMap, request);	
		
		// Returns true whatever the rules found; failure is signalled only by an exception.
		return true;

		} 
	
	/**
	 * On unload, reads OutputAssignment relative to the passed bean, using a path without the
	 * Outputs prefix. Only when that field is enabled are its facets copied into the facets field.
	 */
	public void validateOnUnload(IUIFwSession uiFwSession,
	BAscotBean deviceConfigBean)throws LocalizableRuntimeException,
	InvalidParamException, Exception {
	
		BAscotBean devConfigBean = (BAscotBean)uiFwSession.getBean("DeviceConfigBean");
		
		BHonEnum cb = deviceConfigBean
		.getParamAsEnum("ReheatMotorConfiguration.OutputAssignment");
		
		if (cb.getIsEnabled() == true){
			BDeviceInfo devInfo = (BDeviceInfo) uiFwSession.getBean("DeviceInfo");
			BAscotBean asBean = (BAscotBean)devConfigBean.newCopy();
			facets = cb.getFacets();
		
			BEngineeringUnitBean unitBean = (BEngineeringUnitBean)uiFwSession.getBean("EngineeringUnitBean");
		
	}
	
}

	/**
	 * Resets facets, unit and symbol to their defaults; the constructor calls this after super().
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";
	}

	public OutputAssignmentRules() {
		super();
		initFields();

	}

};
