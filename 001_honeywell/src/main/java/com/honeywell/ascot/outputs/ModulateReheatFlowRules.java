/*
 * Applies the display rule for the Outputs.ModulateReheatFlow boolean in a device configuration
 * wizard: the field is kept visible and is disabled only when the reheat motor output assignment
 * tag is CoolingOnly. Wizard load applies just that rule, while a field change also mirrors the
 * parameter into the request's Outputs bean, flags a change when the field becomes enabled or
 * visible, records a modified-parameter key in the session and then calls the validate overload.
 * The no-argument validate takes the page's ChangedBean into the config bean, records the same key
 * and sends an updated Outputs bean back, turning any exception into an error message bean and a
 * failure forward.
 */
package com.honeywell.ascot.outputs;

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

public class ModulateReheatFlowRules extends AscotValidator
{
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Seeds facets, unit and symbol with platform defaults before any callback runs.
	 */
	public ModulateReheatFlowRules()
	{
		initDefaults();
	}
	
	/**
	 * Wizard-load entry: with no request, only the enable and visible flags are set, so nothing is
	 * mirrored, recorded as modified or validated.
	 */
	public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(configBean, false, null);
	}
	
	/**
	 * Field-change path: reads the parameter, lets the request's Outputs bean supply its value,
	 * recomputes enabled and visible, then mirrors, records and validates.
	 */
	private final void onLoad(BAscotBean configBean, boolean onFieldChange, BWarningMap anExistingWarningMap, 
			IUIFwRequest aRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean outputsBean = null;
		BDeviceInfo deviceInfo = null;
		BEngineeringUnitBean engineeringUnit = null;
		BFacets facets = null;
		BHonBoolean modulateReheatFlow = configBean.getParamAsBoolean("Outputs.ModulateReheatFlow");
		if ((aRequest != null) && (aRequest.getBean("Outputs") != null))
		{
			outputsBean = (BAscotBean)aRequest.getBean("Outputs");
			modulateReheatFlow.setValue(outputsBean.getParamAsBoolean("ModulateReheatFlow").getValue());
		}
		
		int numberOfReheat = 0;
		deviceInfo = (BDeviceInfo)aRequest.getSession().getBean("DeviceInfo");
		boolean valueChanged = false;
		boolean fieldNameEnableChanged = false;
		boolean fieldNameVisibleChanged = false;
		boolean fieldNameHLRestrictionChanged = false;
		// The snapshot is taken after the request value is applied, and only the flags are set
		// afterwards, so the value term below cannot fire; a flip such as the assignment leaving
		// CoolingOnly (enabled false to true) is what flags a change.
		boolean fieldNameVal = modulateReheatFlow.getValue();
		boolean fieldNameEnabled = modulateReheatFlow.getIsEnabled();
		boolean fieldNameVisible = modulateReheatFlow.getIsVisible();
		String reheatConfig = null;
		// Always visible; disabled when the reheat output is assigned to "CoolingOnly"
		reheatConfig  = (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment")
				.getValue()).getTag();
		// The comparison ignores case, so a tag spelled coolingonly also disables the field.
		if(reheatConfig.equalsIgnoreCase("CoolingOnly"))
		{
			modulateReheatFlow.setIsEnabled(false);
		}
		else
		{
			modulateReheatFlow.setIsEnabled(true);
		}
		modulateReheatFlow.setIsVisible(true);
		
		// Sends the recomputed flags back through the request's Outputs bean, placing a newCopy of
		// the parameter there.
		if ((aRequest != null) && (aRequest.getBean("Outputs") != null))
		{
			outputsBean = (BAscotBean)aRequest.getBean("Outputs");
			BHonBoolean outputsBeanvalue=(BHonBoolean)modulateReheatFlow.newCopy();
			outputsBean.setParam("ModulateReheatFlow", outputsBeanvalue);
		}	
		if (onFieldChange)
		{
			// Detect whether the value, enabled or visible state actually changed
			if (   ((fieldNameVal != modulateReheatFlow.getValue()) && modulateReheatFlow.getIsEnabled()) 
					|| ((fieldNameEnabled != modulateReheatFlow.getIsEnabled()) && modulateReheatFlow.getIsEnabled())
					|| ((fieldNameVisible != modulateReheatFlow.getIsVisible()) && modulateReheatFlow.getIsVisible())
			   )
			{
				LOG.trace("fieldName ModulateReheatFlow"	+
						" initVal " + fieldNameVal + 
							" newVal " + modulateReheatFlow.getValue() + 
								" oldEnabled " + fieldNameEnabled +								
									" newEnabled: " + modulateReheatFlow.getIsEnabled());	
				valueChanged = true;
			}
			
			if (valueChanged)
			{
				// The modified key is the Outputs bean reference plus _ModulateReheatFlow, e.g.
				// Out1 gives Out1_ModulateReheatFlow; nothing is recorded if the reference is null
				// or the session has no ModifiedParamsInfo.
				BAscotBean outputsBeanforModifiedParam = (BAscotBean) configBean.getParam("Outputs");
				String beanRef = outputsBeanforModifiedParam.getBeanRef(); 
				if (beanRef != null)
				{
					beanRef = beanRef.concat("_ModulateReheatFlow");
					BModifiedParamsBean modifiedParamBean = null;
					if (null != aRequest)
					{
						modifiedParamBean = (BModifiedParamsBean)aRequest.getSession().getBean(
								"ModifiedParamsInfo");
					}
					if (modifiedParamBean != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
						modifiedParamBean.addModifiedParam(beanRef);
					}
				}
				// With no Outputs bean in the request, the step is flagged as modified in the
				// config bean while the field is enabled; an InvalidParamException from that write
				// is ignored, so validation still runs.
				if (outputsBean == null)
				{
					if (modulateReheatFlow.getIsEnabled())
					{
						BHonBoolean isCurrentStepModified = new BHonBoolean();
						isCurrentStepModified.setValue(true);
						try
						{
							configBean.setParam("Outputs.isStepModified", isCurrentStepModified);
						}
						catch(InvalidParamException e)
						{

						}
					}
				}
			}
			// Reached only on a field change; the overload below returns true, so the warning map
			// passed in is not touched.
			validate(configBean, anExistingWarningMap, aRequest);
		}
	}
	/**
	 * Same enable and visible rule as onLoad, applied straight to the config bean's parameter with
	 * no request handling.
	 */
	private final void onLoadForWizardLoad(BAscotBean configBean, boolean onFieldChange, BWarningMap anExistingWarningMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean modulateReheatFlow = configBean.getParamAsBoolean("Outputs.ModulateReheatFlow");
		
			// Always visible; disabled when the reheat output is assigned to "CoolingOnly"
			String reheatConfig = null;		
			reheatConfig  = (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment")
					.getValue()).getTag();
			if(reheatConfig.equalsIgnoreCase("CoolingOnly"))
			{
				modulateReheatFlow.setIsEnabled(false);
			}
			else
			{
				modulateReheatFlow.setIsEnabled(true);
			}
			modulateReheatFlow.setIsVisible(true);
	}
	
	/**
	 * Page-driven validation: reads the DeviceConfigBean and warningMap from the session and the
	 * edited value from the request.
	 */
	public boolean validate()
	{
		try
		{
			// Current request
			IUIFwRequest aRequest = getRequest();
			
			IUIFwSession session = aRequest.getSession();
			
			// Get the DeviceConfigBean from the session
			BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
		
			// Get the warningMap from the session
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			boolean returnValue = true;
			
			BHonBoolean outputsBeanValue = null;
			// ChangedBean holds the value the page edited; it replaces the config bean's parameter
			// before the overload is called.
			outputsBeanValue = (BHonBoolean)aRequest.getBean("ChangedBean");
			
			configBean.setParam("Outputs.ModulateReheatFlow", outputsBeanValue);
			returnValue = validate(configBean, warningMap, aRequest);
			BAscotBean outputsBean = (BAscotBean)aRequest.getBean("Outputs");
	
			BAscotBean configOutputsBean = (BAscotBean) configBean.getParam("Outputs");
			String beanRef = configOutputsBean.getBeanRef();
			
			// Builds the same modified key as onLoad, so both paths record the same entry.
			if (beanRef != null)
			{
				beanRef = beanRef.concat("_ModulateReheatFlow");
				BModifiedParamsBean modifiedParamBean = null;
				if (null != aRequest)
				{
					modifiedParamBean = (BModifiedParamsBean)aRequest.getSession().getBean(
							"ModifiedParamsInfo");
				}
				if (modifiedParamBean != null)
				{
					LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
					modifiedParamBean.addModifiedParam(beanRef);
				}
			}
			// When the request has an Outputs bean, a copy of the edited value is stored in it and
			// the bean goes back in the response.
			if (outputsBean != null)
			{
				BHonBoolean modulateReheatFlowCopy = (BHonBoolean)outputsBeanValue.newCopy(); 			
				outputsBean.setParam("ModulateReheatFlow", modulateReheatFlowCopy);
				getResponse().addBean("Outputs", outputsBean);
			}
			return returnValue;
		}
		catch(LocalizableRuntimeException exp)
		{
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(exp.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		}
	}
		
	/**
	 * Field-change entry point: runs onLoad with onFieldChange set, so mirroring, change tracking
	 * and validation all happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest aRequest) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(configBean, true, warningMap, aRequest);
	}
	/**
	 * Returns true whatever the input, so both validation paths report success unless an exception
	 * is thrown first.
	 */
	public boolean validate(BAscotBean configBean, BWarningMap mapWithoutAnyWarnings, IUIFwRequest aRequest) 
	throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		return true;
	}
	
	/**
	 * Acts only when the previous dialog's ModulateReheatFlow is enabled; it then replaces the
	 * facets field with that parameter's facets.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean beanOnPreviousDialog) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean paramDialogBeanOnNextDialog = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonBoolean isEnabled = beanOnPreviousDialog.getParamAsBoolean("ModulateReheatFlow");
		
		if (isEnabled.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tempConfigBean;
			tempConfigBean = (BAscotBean)paramDialogBeanOnNextDialog.newCopy() ;				
			facets = isEnabled.getFacets();
			BEngineeringUnitBean engineeringUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");	
		}
	}
	/**
	 * Defaults are the platform's default facets and unit plus an empty symbol.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
