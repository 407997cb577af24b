/*
 * Owns the daylight-saving on/off flag and, on every validation, reruns the field-change rules of
 * start month, start day, end month and end day so they follow the flag. The no-argument validate
 * is the request entry point. It stores the submitted flag in the session's DeviceConfigBean and
 * starts that cascade. It then records the change in ModifiedParamsInfo under the bean reference
 * plus "_IsDayLightSavingsSelected" and mirrors the value into the request's Configuration bean.
 * Field-change handling keeps the flag enabled and visible and mirrors it, then calls validate. As
 * a result, one change to the flag updates all four dependent date fields.
 */
package com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class IsDayLightSavingsSelectedRules extends AscotValidator {

	public IsDayLightSavingsSelectedRules() {
		initFields();
	}
	/**
	 * Only marks the flag enabled and visible; its value is left as it is.
	 */
	public void enableDisableWidget(BAscotBean config) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(config, false, null);
	}
	
	/**
	 * The request must not be null, because onLoad reads DeviceInfo from its session without a
	 * null check.
	 */
	public void onLoadDuringFieldChange(BAscotBean config, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(config, true, warningMap, request);
		
	}
	/**
	 * The flag must already be in config before this runs, because the end-month rule reads it to
	 * choose MonthNovember or MonthUnconfigured. Each dependent onLoadDuringFieldChange mirrors
	 * into the request bean and records its own change.
	 */
	public boolean validate(BAscotBean config, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean bhb = new BHonBoolean();
		bhb.setValue(true);
		StartMonthRules oStartMonth = new StartMonthRules();
	    oStartMonth.onLoadDuringFieldChange(config, warningMap, request);
		StartDayRules oStartDay = new StartDayRules();
		oStartDay.onLoadDuringFieldChange(config, warningMap,  request);
		EndMonthRules oEndMonth = new EndMonthRules();
		oEndMonth.onLoadDuringFieldChange(config, warningMap, request);
		EndDayRules oEndDay = new EndDayRules();
		oEndDay.onLoadDuringFieldChange(config, warningMap, request);
		return true;
	}

	/**
	 * Any exception produces an error message bean and a "failure" forward, and the method returns
	 * false.
	 */
	public boolean validate()
	{   
		boolean status = true;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonBoolean param = (BHonBoolean)request.getBean("ChangedBean");

			// Storing the flag first lets the cascade in validate see the new value.
			configBean.setParam("Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected", param);
			status = validate(configBean, warningMap, request);

			BAscotBean modifiedConfigBean = (BAscotBean)request.getBean("Configuration");
			String beanRef = ((BAscotBean) configBean.getParam("Configuration.Generalsettings.tDayLightSavingsBean")).getBeanRef();
			if (beanRef != null) {
				// For example, a reference "R" is recorded as "R_IsDayLightSavingsSelected".
				beanRef = beanRef.concat("_IsDayLightSavingsSelected");
				BModifiedParamsBean modifiedParams = null;
				if(request != null) {
					modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParams.addModifiedParam(beanRef);
				}
			}
			if(modifiedConfigBean != null){
				// The request bean uses the path without the leading "Configuration." segment.
				modifiedConfigBean.setParam("Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected", param.newCopy());
				getResponse().addBean("Configuration", modifiedConfigBean);
			}
		}catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean msgBean  = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}catch (Exception ex1) {
			LOG.trace("In the CATCH of validate");
			ex1.printStackTrace();
			BAxWzMessageBean msgBean  = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex1.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
		return status;
	} 
	
	/**
	 * When the flag is enabled, the only field this changes is facets.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean config) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonBoolean iParam = config.getParamAsBoolean("Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected");
		if (iParam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean oDeviceConfig = (BAscotBean) deviceConfigBean.newCopy();
			facets = iParam.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}
	}
	
	/**
	 * Keeps the flag enabled and visible, mirrors it, optionally records the change, and finally
	 * runs the dependent-field cascade.
	 */
	private final void onLoad(BAscotBean config, boolean validateFlag, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception {  
		boolean saveChanged = false;
		BHonBoolean iparam = null;
		BAscotBean deviceConfigBean = null;

		iparam = config.getParamAsBoolean("Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected");
		// A value from the request's Configuration bean replaces the session value before the
		// initial value is captured.
		if (request != null){   
			if(request.getBean("Configuration") != null){
				BAscotBean modifiedConfigBean = (BAscotBean)request.getBean("Configuration");
				BHonBoolean iEnum = modifiedConfigBean.getParamAsBoolean("Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected");  
				iparam.setValue(iEnum.getValue());
			}
		}
		boolean roundedValue = iparam.getValue();
		boolean changed = false;
		boolean iPointForFrmInstantiation = false;
		boolean oPointForFrmInstantiation = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean changeOut = false;
		boolean oldEnabled = iparam.getIsEnabled();
		boolean oldisVisible = iparam.getIsVisible();
		// The flag is always enabled and visible, whatever its value.
		iparam.setIsEnabled(true);
	 	iparam.setIsVisible(true);
		boolean newEnabled = iparam.getIsEnabled();
		BAscotBean modifiedConfigBean = null;
		if (request!=null) { 
			if(request.getBean("Configuration") != null) {   
				modifiedConfigBean = (BAscotBean)request.getBean("Configuration");
				modifiedConfigBean.setParam("Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected",iparam.newCopy());    
			}
		}
		if(validateFlag) {
			boolean valuesChanged = false;
			// For example, a flag that was disabled before this call counts as changed because it
			// is now enabled.
			if (roundedValue != iparam.getValue() && iparam.getIsEnabled()) {
				 valuesChanged = true;
				 saveChanged = true;
			  } else if (oldEnabled != newEnabled && iparam.getIsEnabled()) {   
				 valuesChanged = true;
				 saveChanged = true;
			  } else if (oldisVisible != iparam.getIsVisible() && iparam.getIsVisible()) {
				 valuesChanged = true;
				 saveChanged = true;
			 }
			if (valuesChanged) {
				LOG.trace(new StringBuffer("fieldName").append(" IsDayLightSavingsSelected")
						.append(" initVal ").append(roundedValue).append(" newVal ")
						.append(iparam.getValue()).append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ").append(iparam.getIsEnabled()).toString());  			    
			} 
			if (saveChanged) {
				String beanRef = ((BAscotBean) config.getParam("Configuration.Generalsettings.tDayLightSavingsBean")).getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_IsDayLightSavingsSelected");
					BModifiedParamsBean modifPar = null;
					if (request != null) {
						modifPar =
							(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifPar != null) {
						LOG.trace("bean ref   " + beanRef);
						modifPar.addModifiedParam(beanRef);
					}
				}
				// isStepModified is set only when there is no request Configuration bean; an
				// InvalidParamException here is ignored.
				if (modifiedConfigBean == null && iparam.getIsEnabled()) {
					BHonBoolean modifFlag = new BHonBoolean();
					modifFlag.setValue(true);
					try {
						config.setParam("Configuration.isStepModified", modifFlag);
					} catch (InvalidParamException ex) {
					}
					
				}
			}
			// This runs after the mirror, so the dependent rules read the updated flag from the
			// request's Configuration bean.
			validate(config, warningMap, request); 
		} 
	} 

	private final void onLoadForWizardLoad(BAscotBean config, boolean validateFlag, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {  
		BHonBoolean iparam =	config.getParamAsBoolean("Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected");
		iparam.setIsEnabled(true);
	 	iparam.setIsVisible(true);
	}
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	BFacets facets;
	BUnit oUnit;
	String symbol;

}
