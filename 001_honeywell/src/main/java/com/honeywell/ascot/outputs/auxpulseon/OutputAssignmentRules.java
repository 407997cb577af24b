/*
 * Keeps the Outputs.AuxPulseOn.OutputAssignment enum field in a device config bean in step with
 * the wizard UI. On wizard load, enableDisableWidget enables and shows the field and rebuilds its
 * value from its tag. On a field change, onLoadDuringFieldChange copies the value from the
 * request's Outputs bean, writes a copy back, records the field as modified when it changed, and
 * then runs validate, which refreshes OutputNameRules. The no-argument validate stores the UI's
 * ChangedBean, runs the same path and returns the updated Outputs bean in the response. Instance
 * fields come from initFields; a static field caches the resolved enum class.
 */
package com.honeywell.ascot.outputs.auxpulseon;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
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

public class OutputAssignmentRules  extends AscotValidator
{

	/**
	 * Starts as BFacets.DEFAULT and is replaced by the widget's facets in validateOnUnload when
	 * the widget is enabled.
	 */
	BFacets facets;
	/**
	 * Like symbol below, set only by initFields in this class.
	 */
	BUnit oUnit;
	String symbol;
	

	/**
	 * Enables and shows the widget and re-applies its current value as a BAdditionalOutputEnum.
	 * 
	 * @param deviceConfigBean config bean
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passing fieldChange false sends the wizard-load path to the BAdditionalOutputEnum.make
		// branch, not to the reflective range lookup.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	private final void onLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningBean, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		boolean fieldChanged = false; 
		
		BAscotBean OutputsBean = null;

		Object value = null;
		Object description = null;
		String fieldName = "Outputs.AuxPulseOn.OutputAssignment";
		BWarningMap warningMessageBean = warningBean; 

		BHonEnum fieldRule = deviceConfigBean.getParamAsEnum(fieldName);
		// When the request carries an Outputs bean, its value for this field wins over the value
		// stored in the config bean.
		if((request != null) && (request.getBean("Outputs") != null))
		{
			OutputsBean = (BAscotBean)request.getBean("Outputs");
			fieldRule.setValue(OutputsBean.getParamAsEnum("AuxPulseOn.OutputAssignment").getValue());
		}
		
		

		description = fieldRule.getValue().getTag();		

		BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		int count = 0;

		Object compareValue = null;
		int ascotLastSlaveAddress  = 0; 
		boolean assignableUI = true; 
		Object oldValue = null;
		
		// The tag, enabled flag and visible flag are read before the field is forced on, so the
		// check further down can tell when a field that was disabled or hidden has just been
		// turned on.
		String initVal = fieldRule.getValue().getTag();
		boolean oldEnabled = fieldRule.getIsEnabled();
		boolean oldVisible = fieldRule.getIsVisible();
		fieldRule.setIsEnabled(true);
		fieldRule.setIsVisible(true);
		
		if((request != null) && (request.getBean("Outputs") != null))
		{
			OutputsBean = (BAscotBean)request.getBean("Outputs");
			// Writes a copy rather than the same enum object back into the request's Outputs bean.
			OutputsBean.setParam("AuxPulseOn.OutputAssignment", (BHonEnum)fieldRule.newCopy());
		}
		
		if(fieldChange)
		{
			// Counts as a change when the tag differs from initVal, or when the enabled or visible
			// flag went from false to true. A field that was already enabled and visible, with the
			// same tag, does not count.
			if (!initVal.equals(fieldRule.getValue().getTag()) || (oldEnabled != fieldRule.getIsEnabled() && fieldRule.getIsEnabled()) || (oldVisible != fieldRule.getIsVisible() && fieldRule.getIsVisible()))
			{
				LOG.trace(new StringBuffer().append("fieldName ").append("OutputAssignment").append(" initVal ").append(initVal).append(" newVal ").append( fieldRule.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append( fieldRule.getIsEnabled()).toString());
		        fieldChanged = true; 
			}
			if(fieldChanged)
	        {
				String elementBeanRef = ((BAscotBean)deviceConfigBean.getParam("Outputs.AuxPulseOn")).getBeanRef();

		        if(elementBeanRef != null)
		        {
		            // The modified-param key is the element's bean ref plus a suffix; for example,
		            // "Aux1" becomes "Aux1_OutputAssignment".
		            String beanRef = elementBeanRef.concat("_OutputAssignment");
		            
		            BModifiedParamsBean modifiedParamsBean  = null; 
		            if(request != null)
		            {
		            	modifiedParamsBean  = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		            }
		            if(modifiedParamsBean != null)
		            {
		                LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
		                modifiedParamsBean.addModifiedParam(beanRef);
		            }
		        }
				// The step-modified flag is set only when the request has no Outputs bean and the
				// field is enabled. An InvalidParamException from setParam is ignored.
				if(OutputsBean == null)
				{
					if(fieldRule.getIsEnabled())
					{
						BHonBoolean bhb = new BHonBoolean();
						bhb.setValue(true);
						try	{deviceConfigBean.setParam("Outputs.isStepModified", bhb);}catch(InvalidParamException nfe){}	
					}
					
				}
					
	        }			
			// Runs whenever fieldChange is true, whether or not the field actually changed.
			validate(deviceConfigBean,warningMessageBean, request);

		}
	}
	
	/**
	 * Enables and shows the field, then turns its current tag back into a typed enum value. The
	 * only caller in this class passes false.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		String fieldName = "Outputs.AuxPulseOn.OutputAssignment";

		BHonEnum fieldRule = deviceConfigBean.getParamAsEnum(fieldName);
		String initVal = fieldRule.getValue().getTag();
		fieldRule.setIsEnabled(true);
		fieldRule.setIsVisible(true);

		if(fieldChange)
		{
			// Find the enum range declared on BAdditionalOutputEnum and map the current tag into it
			Class astClass = additionalOutputEnumClass;
			if (additionalOutputEnumClass == null)
			{
				// The descriptor names an array of BAdditionalOutputEnum. Passing false returns
				// the array's component type, so astClass is the enum class itself, which is then
				// cached in the static field.
				astClass = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
				additionalOutputEnumClass = astClass;
			}
			Field allAstRanges[] = astClass.getDeclaredFields();
			// Picks the first declared field whose type is the enum class itself and reads it
			// statically to get the enum's range.
			for(int g = 0; g < allAstRanges.length; g++)
			{
				if (allAstRanges[g].getType().equals(additionalOutputEnumClass==null?
			            (additionalOutputEnumClass=loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false)):additionalOutputEnumClass))
					{
						BEnumRange astEnumRange = ((BEnum)allAstRanges[g].get(null)).getRange();
						// A tag that is not in the range falls back to the value at the range's
						// first ordinal.
						if (astEnumRange.isTag(initVal))
						{
							fieldRule.setValue(astEnumRange.get(initVal));
						}
						else
						{
							fieldRule.setValue(astEnumRange.get(astEnumRange.getOrdinals()[0]));
						}
						break;
					}
			}
		}
		else
		{
			
			fieldRule.setValue(BAdditionalOutputEnum.make(initVal));
			
		}
	}


	/**
	 * UI entry point that reads the session and request beans and reports any error through the
	 * response rather than by throwing.
	 */
	public boolean validate()
	{
		
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningBean = (BWarningMap)session.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			// Stores the UI's value before validating, so the dependent rules in OutputNameRules
			// see the new assignment.
			deviceConfigBean.setParam("Outputs.AuxPulseOn.OutputAssignment", changedBean);
			boolean valueCheck = validate(deviceConfigBean,warningBean, request);
			BAscotBean OutputsBean = null;
			OutputsBean = (BAscotBean)request.getBean("Outputs");
			
			String elementBeanRef = ((BAscotBean)deviceConfigBean.getParam("Outputs.AuxPulseOn")).getBeanRef();

	        if(elementBeanRef != null)
	        {
	            String beanRef = elementBeanRef.concat("_OutputAssignment");
	            
	            BModifiedParamsBean modifiedParamsBean  = null; 
	            if(request != null)
	            {
	            	modifiedParamsBean  = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	            }
	            if(modifiedParamsBean != null)
	            {
	                LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
	                modifiedParamsBean.addModifiedParam(beanRef);
	            }
	        }

		
		// Sends the updated Outputs bean back with the response, so the page shows the new
		// assignment.
		if(OutputsBean != null)
		{
			OutputsBean.setParam("AuxPulseOn.OutputAssignment", (BHonEnum)changedBean.newCopy());	
			getResponse().addBean("Outputs", OutputsBean);
		}
		
		return valueCheck;
		}
		catch(LocalizableRuntimeException ex)
		{
			// A localizable error passes its lexicon key as the message, then forwards to
			// "failure" and returns false.
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception ex)
		{
			// Any other exception is reported with its localized message and the same "failure"
			// forward.
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType(BMessageType.error);
			bean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bean);
			getResponse().setForward("failure");
			return false;
		}		
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningBean, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfigBean, true, warningBean, request);
	}
	
	/**
	 * Always returns true; its only effect is to run OutputNameRules for the same beans and
	 * request.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningBean, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean holdingBean = new BHonBoolean();
		holdingBean.setValue(true);
		OutputNameRules onr = new OutputNameRules();
		onr.onLoadDuringFieldChange(deviceConfigBean, warningBean, request);
		
		return true;

	}


    
	/**
	 * Acts only when the widget is enabled; the only field it changes is facets, which takes the
	 * widget's facets.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");


		BHonEnum widgetBean = bean.getParamAsEnum("AuxPulseOn.OutputAssignment");
		
		
		if(widgetBean.getIsEnabled())
		{
			
			BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");


			BAscotBean copyconfigBean    = (BAscotBean)configBean.newCopy();

			
			facets = widgetBean.getFacets();

			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			

			
		}
	}
	/**
	 * Gives the instance fields their defaults; the constructor calls this.
	 */
	private final void initFields() {
		BFacets BFacets_DEFAULT = BFacets.DEFAULT;
		facets=BFacets_DEFAULT;
		   BUnit BUnit_DEFAULT =     BUnit.DEFAULT;
		  oUnit = BUnit_DEFAULT;
		  symbol = "";
	}


	 static Class additionalOutputEnumClass;

	/**
	 * Loads a class by its name; when array is false it returns the component type of the named
	 * array class.
	 */
	static Class loadClass(String className, boolean array) {
		try {
			Class clz = Class.forName(className);
			if (array)
				return clz;
			else
				return clz.getComponentType();
		}
		catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError, so callers need no
			// checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	public OutputAssignmentRules() {
		initFields();
	}



}
