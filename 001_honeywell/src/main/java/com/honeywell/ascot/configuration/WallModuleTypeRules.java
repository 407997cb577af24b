/*
 * Keeps the wall module type parameter of a device configuration bean consistent with the flow
 * type, and passes any change on to the rules that depend on it. When FlowType is FlowTracking or
 * ShareWallModule, the parameter is forced to NoSensor and disabled; otherwise it is enabled, and
 * in every case it is made visible. Field changes enter through onLoadDuringFieldChange, which
 * syncs the request's Configuration bean, marks the parameter as modified in the session's
 * ModifiedParamsInfo bean and then runs validate. That validate is a fixed chain of dependent rule
 * objects that all work on the same bean. The no-argument validate does the same for a value
 * posted as ChangedBean and reports failures through the response, while enableDisableWidget
 * applies only the flow-type rules for a wizard load.
 */
package com.honeywell.ascot.configuration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BWallModuleTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.inputs.SetPointKnobTypeRules;
import com.honeywell.ascot.inputs.ZioClockFormatRules;
import com.honeywell.ascot.inputs.ZioEngineeringUnitRules;
import com.honeywell.ascot.inputs.contractorModePaswdRules;
import com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputAssignmentRules;
import com.honeywell.ascot.schedule.schedulebean.OverrideBtnBehaviorRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class WallModuleTypeRules extends AscotValidator
{
	/**
	 * Sets facets, oUnit and symbol to their defaults so they are never null before
	 * validateOnUnload or other code reads them.
	 */
	public WallModuleTypeRules()
	{
		initFields();
	}

	/**
	 * Applies the flow-type rules without restoring the range and without validating, so no
	 * request, warning map or modified-parameter tracking is needed.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, null); 
	}

	/**
	 * Syncs the parameter with the request's Configuration bean, applies the flow-type rules,
	 * writes the result back, and, when bValidate is set, records a change and runs the dependent
	 * rules.
	 */
	private final void onLoad(BAscotBean bean, boolean bValidate, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean config = null;
		BUnit oUnit = null;
		boolean valueChanged = false;
		// Taken from the device config bean but overwritten below by the Configuration bean's
		// value when the request carries one, so change detection compares against that value.
		BHonEnum wallModuleTypeBean = bean.getParamAsEnum("Configuration.WallModuleType");

		if(request != null && request.getBean("Configuration") != null)
		{
			config = (BAscotBean) request.getBean("Configuration");
			wallModuleTypeBean.setValue(config.getParamAsEnum("WallModuleType").getValue() );
		}
		String curVal = wallModuleTypeBean.getValue().getTag(); 
		boolean tempEnabledDisabled = false;
		boolean tempEnabledEnabled = false;
		int vavSDType = 0;

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		// initVal, oldEnabled and oldVisible capture the state after the request sync, so only
		// changes made by the flow-type rules below count as changes.
		String initVal = wallModuleTypeBean.getValue().getTag();
		boolean oldEnabled = wallModuleTypeBean.getIsEnabled();
		boolean oldVisible = wallModuleTypeBean.getIsVisible();
		// FlowTracking and ShareWallModule are compared ignoring case; both leave no choice, so
		// the value is pinned to NoSensor and the widget disabled.
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			wallModuleTypeBean.setValue(wallModuleTypeBean.getValue().getRange().get("NoSensor"));
			wallModuleTypeBean.setIsEnabled(false);
		}else if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		{
			wallModuleTypeBean.setValue(wallModuleTypeBean.getValue().getRange().get("NoSensor"));
			wallModuleTypeBean.setIsEnabled(false);
		}else
		{
			wallModuleTypeBean.setIsEnabled(true);
		}
		wallModuleTypeBean.setIsVisible(true);

		// A copy is stored, so later edits to wallModuleTypeBean do not alter the Configuration
		// bean's parameter.
		if(request != null && request.getBean("Configuration") != null)
		{
			config = (BAscotBean) request.getBean("Configuration");
			config.setParam("WallModuleType", wallModuleTypeBean.newCopy());
		}

		if(bValidate)
		{
			// A change means a new tag, or a switch to enabled or to visible; going from enabled
			// to disabled alone is not counted. Example: entry tag other than NoSensor with
			// FlowType ShareWallModule becomes NoSensor, so valueChanged is set.
			if( !(initVal.equals(wallModuleTypeBean.getValue().getTag()) ) 
					|| (oldEnabled != wallModuleTypeBean.getIsEnabled() && wallModuleTypeBean.getIsEnabled() ) 
					|| (oldVisible != wallModuleTypeBean.getIsVisible() && wallModuleTypeBean.getIsVisible() ))
			{
				LOG.trace(new StringBuffer("fieldName ").append("WallModuleType").append(" initVal ").append(initVal).append(" newVal ").append(wallModuleTypeBean.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(wallModuleTypeBean.getIsEnabled()).toString());
				valueChanged = true;
			}

			if(valueChanged)
			{
				// The key recorded is the Configuration bean's reference plus "_WallModuleType";
				// with no reference, nothing is recorded.
				String beanRef = ((BAscotBean)bean.getParam("Configuration")).getBeanRef();
				
				if(beanRef != null)
				{
					beanRef = beanRef.concat("_WallModuleType");
					BModifiedParamsBean modBean = null;

					if(request != null) {
						modBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(modBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modBean.addModifiedParam(beanRef);
					}
				}

				// The step is flagged as modified only when no Configuration bean came with the
				// request and the parameter is still editable; a rejected flag is ignored.
				if(config == null && wallModuleTypeBean.getIsEnabled())
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try
					{
						bean.setParam("Configuration.isStepModified", isStepModified);
					}
					catch(InvalidParamException e){}
				}
			}
			// Runs even when nothing changed, so dependent rules are refreshed on every validating
			// load.
			validate(bean, warningMap, request);
		}
	}

	/**
	 * Flow-type rules for a wizard load; setRange chooses between restoring the value from the
	 * enum's range found by reflection and rebuilding it through BWallModuleTypeEnum.make.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean setRange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum wallModuleTypeBean = bean.getParamAsEnum("Configuration.WallModuleType");
		// The tag as it was on entry, before the flow-type rules below may change it.
		String curVal = wallModuleTypeBean.getValue().getTag();
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			wallModuleTypeBean.setValue(wallModuleTypeBean.getValue().getRange().get("NoSensor"));
			wallModuleTypeBean.setIsEnabled(false);
		}else if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		{
			wallModuleTypeBean.setValue(wallModuleTypeBean.getValue().getRange().get("NoSensor"));
			wallModuleTypeBean.setIsEnabled(false);
		}else
		{
			wallModuleTypeBean.setIsEnabled(true);
		}
		wallModuleTypeBean.setIsVisible(true);

		if(setRange)
		{
			Class wallModuleTypeEnumClass = cachedWallModuleTypeClass;
			BEnumRange range = null; 

			// Resolved once and kept in the static cache, so later loads skip the class lookup.
			if(wallModuleTypeEnumClass == null)
			{
				// The array type name with isArray false makes class_ return the component type,
				// that is the BWallModuleTypeEnum class itself.
				wallModuleTypeEnumClass = class_("[Lcom.honeywell.ascot.enums.BWallModuleTypeEnum;", false);
				cachedWallModuleTypeClass = wallModuleTypeEnumClass;
			}

			// The first static field of the enum's own type supplies its range
			Field fields[] = wallModuleTypeEnumClass.getDeclaredFields();
			// If no declared field has the enum's type, range stays null and the value set by the
			// flow-type rules is left as is.
			for(int iCt = 0; iCt < fields.length;iCt++)
			{
				if(fields[iCt].getType().equals(wallModuleTypeEnumClass))
				{
					range = ((BEnum)fields[iCt].get(null)).getRange();
					// Keeps curVal when it names an entry of the range; otherwise falls back to
					// the entry for the range's first ordinal.
					if(range.isTag(curVal))
					{
						wallModuleTypeBean.setValue(range.get(curVal));
					}
					else
					{
						wallModuleTypeBean.setValue(range.get(range.getOrdinals()[0]));
					}
					break;
				}
			}
		}
		else
		{
			// make is given the tag set by the flow type rules, so a NoSensor forced above is
			// kept.
			wallModuleTypeBean.setValue(BWallModuleTypeEnum.make(wallModuleTypeBean.getValue().getTag()));
		}
	}

	/**
	 * Entry for a field change posted from the UI: the changed value is stored into the session's
	 * device config bean before the dependent rules run, so they see the new value.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			// The posted wall module type value; it replaces the parameter wholesale, including
			// its enabled and visible state.
			BHonEnum wallModuleTypeBean = (BHonEnum)req.getBean("ChangedBean");

			bean.setParam("Configuration.WallModuleType", wallModuleTypeBean);

			// Runs the dependent rule chain; its result is returned only if none of the steps
			// below throws.
			boolean valueStatus = validate(bean, warningMap, req);
			BAscotBean config = (BAscotBean)req.getBean("Configuration");

			// Sets the modified flag in a configuration property
			String beanRef = ((BAscotBean)bean.getParam("Configuration")).getBeanRef();
			// Marks the parameter as modified under the Configuration reference plus
			// "_WallModuleType", unconditionally here, unlike onLoad which requires a detected
			// change.
			if(beanRef != null)
			{
				beanRef = beanRef.concat("_WallModuleType");
				BModifiedParamsBean modBean = null;

				if(req != null) {
					modBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				}

				if(modBean != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modBean.addModifiedParam(beanRef);
				}
			}

			// The updated Configuration bean is sent back in the response so the page shows the
			// stored copy.
			if(config != null)
			{
				config.setParam("WallModuleType", wallModuleTypeBean.newCopy());
				getResponse().addBean("Configuration" , config);
			}

			return valueStatus;
		}
		catch(LocalizableRuntimeException e)
		{
			//Store error message.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLexiconKey());

			// Both failure paths put an error message bean in the response, forward to "failure"
			// and return false; this one uses the exception's lexicon key.
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			//Store error message.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			// Any other exception uses its localized message text instead of a lexicon key.
			msgBean.setErrorMessage(e.getLocalizedMessage());

			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Runs onLoad with validation, so a field change is synced, recorded and passed on to the
	 * dependent rules.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean, true, warningMap, request);
	}

	/**
	 * Runs each dependent rule's onLoadDuringFieldChange in a fixed order with the same bean,
	 * warning map and request, so any change one rule makes is visible to those after it. It
	 * returns true whenever it returns normally; failures surface as exceptions from the rules.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BHonBoolean isStepModified = new BHonBoolean(); 
		boolean status = true;
		isStepModified.setValue(true);
		WallModuleSetpointLowLimitRules stpLowLmtRlsObj = new WallModuleSetpointLowLimitRules();
		stpLowLmtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		WallModuleSetpointHighLimitRules stpHghLmtRlsObj = new WallModuleSetpointHighLimitRules();
		stpHghLmtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.tempstpts.occCoolingSetpointHighLimitOnZioRules occCoolStpHghLmtRlsObj = new com.honeywell.ascot.tempstpts.occCoolingSetpointHighLimitOnZioRules();
		occCoolStpHghLmtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.tempstpts.occHeatingSetpointLowLimitOnZioRules occHeatStpLowLmtRlsObj = new com.honeywell.ascot.tempstpts.occHeatingSetpointLowLimitOnZioRules();
		occHeatStpLowLmtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.tempstpts.occModeWallModuleSetPointUsageRules occModeWallModSetPtRlsObj = new com.honeywell.ascot.tempstpts.occModeWallModuleSetPointUsageRules();
		occModeWallModSetPtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.inputs.spacetemp.InputSourceRules wMOrZioInputSourceRlsObj = new com.honeywell.ascot.inputs.spacetemp.InputSourceRules();
		wMOrZioInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		com.honeywell.ascot.inputs.dischargetemp.InputSourceRules wMOrZioDischargeTmpInputSourceRlsObj = new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules();
		wMOrZioDischargeTmpInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		

		com.honeywell.ascot.inputs.dischargetemp.InputSourceRules dischargeTmpInputSourceRlsObj = new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules();
		dischargeTmpInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules spaceTmpStpInputSourceRlsObj = new com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules();
		spaceTmpStpInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.inputs.supplytemp.InputSourceRules supplyTmpInputSourceRlsObj = new com.honeywell.ascot.inputs.supplytemp.InputSourceRules();
		supplyTmpInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules spaceRelHumidityCenterInputSourceRlsObj = new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules();
		spaceRelHumidityCenterInputSourceRlsObj.onLoadDuringFieldChange(bean, warningMap, request);

		com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputSourceRules generalInputToReportNetworkRlsObj = new com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputSourceRules();
		generalInputToReportNetworkRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		OverrideBtnBehaviorRules overrideBtnBehaviorRlsObj = new OverrideBtnBehaviorRules();
		overrideBtnBehaviorRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		ZioEngineeringUnitRules zioEnggUnitsRlsObj = new ZioEngineeringUnitRules();
		zioEnggUnitsRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		ZioClockFormatRules zioClkFrmtRlsObj = new ZioClockFormatRules();
		zioClkFrmtRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		SetPointKnobTypeRules spKnbTypRlsObj = new SetPointKnobTypeRules();
		spKnbTypRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		contractorModePaswdRules contrctModPasswordRlsObj = new contractorModePaswdRules();
		contrctModPasswordRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		OutputAssignmentRules ouptputAssgnmnRlsObj = new OutputAssignmentRules();
		ouptputAssgnmnRlsObj.onLoadDuringFieldChange(bean, warningMap, request);
		
		// status is never changed above, so the result is true on every normal return.
		return status;
	}

	/**
	 * Reads the session's DeviceConfigBean; when the parameter is enabled, records its facets in
	 * the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBeanCopy = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum wallModuleTypeBean = bean.getParamAsEnum("WallModuleType");

		if(wallModuleTypeBean.getIsEnabled())
		{
			BDeviceInfo dInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanCopyClone = (BAscotBean)deviceConfigBeanCopy.newCopy();
			facets = wallModuleTypeBean.getFacets();

			BEngineeringUnitBean eUnBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}

	private void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Loads a class by name; with isArray false it returns the component type of the loaded class,
	 * for example BWallModuleTypeEnum for "[Lcom.honeywell.ascot.enums.BWallModuleTypeEnum;".
	 */
	static Class class_(String s, boolean isArray)
	{
		try
		{
			Class c = Class.forName(s);
			return isArray ? c : c.getComponentType();
		}
		catch(ClassNotFoundException e)
		{
			String message = e.getMessage();
			// The checked lookup failure is rethrown as an Error with the same message, so callers
			// need not declare it.
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Facets of the parameter, set to defaults in initFields and replaced in validateOnUnload.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Shared by all instances; filled on the first wizard load that sets the range.
	 */
	static Class cachedWallModuleTypeClass;
}
