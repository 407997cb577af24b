/*
 * Server-side rules for the override input's pin number on the Inputs step. onLoad, reached
 * through onLoadDuringFieldChange, disables and hides the pin on every call. It sets the pin to -1
 * when the override input source tag is "Undefined" and copies it into the request's "Inputs"
 * bean, keeping the client's pending pin otherwise. It then records the pin as modified when it
 * changed and calls validate(...), which here performs no checks and returns true.
 * validateOnUnload compares the feature bean's pin with the session configuration and records a
 * modified param when the unit or the value differs.
 */
package com.honeywell.ascot.inputs.overrideinput;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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
 * Action that does the server side processing for Pin - OverrideInput of Inputs widget
 *
 */
public class PinRules extends AscotValidator
{
	
	/**
	 * Holds the last display unit and its name. onLoad, onLoadForWizardLoad and validateOnUnload
	 * refresh these from the "DISPLAY_UNIT" facet, and initFields restores the defaults.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	public void enableDisableWidget(BAscotBean deviceConfig)
		      throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	
	private final void onLoad(BAscotBean deviceConfig,boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
			  throws LocalizableRuntimeException, InvalidParamException, Exception	  
	{
		BHonInteger param = null;					
					
		BAscotBean inputsConfig = null;
		int tempIntObj = 0;
		
		BHonInteger deviceConfig_Inputs_OverrideInput_Pin = deviceConfig.getParamAsInteger("Inputs.OverrideInput.Pin");
		BHonInteger deviceConfig_Inputs_OverrideInput_Pin_copy = null;
		if(request != null && request.getBean("Inputs") != null)
		{
			inputsConfig = (BAscotBean)request.getBean("Inputs");				
			// The client's pending pin is captured before param can be set to -1 below. It is
			// restored into the Inputs bean at the copy step when the source is defined.
			deviceConfig_Inputs_OverrideInput_Pin_copy = inputsConfig.getParamAsInteger("OverrideInput.Pin");				
		}
		
		param = deviceConfig_Inputs_OverrideInput_Pin;
		
		boolean dirty = false;
		
		boolean isInputValueChanged = false;
		boolean isDisplayFormatChanged = false;
		boolean isResolutionChanged = false;
		
	
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		/*Find out whether device configuration has changed*/
		dirty = false;
		isInputValueChanged = false;
		isDisplayFormatChanged = false;
		isResolutionChanged = false;
		
		
		facets = param.getFacets();
		
		// Without a "DISPLAY_UNIT" facet, oUnit and symbol keep whatever an earlier call on this
		// instance left there.
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		
		}
		
		
		// The unit object is compared by reference in the dirty check, not by equals.
		BUnit oldUnit = (BUnit)param.getFacets().get("units");
		float oldMin = 0;
		float oldMax = 0;
		int oldValue = param.getValue();
		boolean oldEnabled = param.getIsEnabled();		
		boolean oldDisplay = param.getIsVisible();
		
		

		// Both flags are cleared on every call, whatever the input source is.
		param.setIsEnabled(false);		
		param.setIsVisible(false);
		
		 
		boolean useDefaultValue = false;
		{	
			// If previous operations selection was undefined expected not to save any value
			if(deviceConfig.getParamAsEnum("Inputs.OverrideInput.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				param.setValue(-1);
				if(!useDefaultValue)
				{
					useDefaultValue = true;
				}			
			}
		}
		
			
		if(request != null && request.getBean("Inputs") != null)
		{
			inputsConfig = (BAscotBean)request.getBean("Inputs");				
			// The Inputs bean gets a copy of the device pin, and its value is then replaced by the
			// client's pending pin unless the source is "Undefined". Example: device pin 3 and
			// client pin 5 with a defined source gives 5, while an "Undefined" source gives -1.
			// The client copy is non-null here because it was read under the same request check.
			inputsConfig.setParam("OverrideInput.Pin", deviceConfig_Inputs_OverrideInput_Pin.newCopy());
			if(!useDefaultValue)
			{
				((BHonInteger)inputsConfig.getParam("OverrideInput.Pin")).setValue(deviceConfig_Inputs_OverrideInput_Pin_copy.getValue());
			}
		}
		
		if (fieldChange == true)
		{
			// The value clause reduces to "value changed and param enabled". So it is dirty when
			// the unit object changed, when the value changed while enabled, or when the pin
			// became enabled or visible. Example: 7 becoming -1 with param disabled is not dirty.
			if ((BUnit)param.getFacets().get("units") != oldUnit || !((oldValue == param.getValue()) || (oldValue != param.getValue()) && !param.getIsEnabled()) || oldEnabled != param.getIsEnabled() && param.getIsEnabled() || oldDisplay != param.getIsVisible() && param.getIsVisible())
			{
				AscotValidator.LOG.trace(new StringBuffer("fieldName ").append("OverrideInput.Pin").append(" initVal ").append(oldValue).append(" newVal ").append(param.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(param.getIsEnabled()).toString());
				dirty = true;									
			}
			
			if (dirty)
			{
				/*Set Modified State and Modified Param wrt the features under loading*/
				String  featureBeanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
				String fieldNameWRTFeatureBean = null;
				if (featureBeanRef != null)
				{
					fieldNameWRTFeatureBean = featureBeanRef.concat("_OverrideInput.Pin");
					BModifiedParamsBean modifiedParamsBean  = null;
					if (null != request) {
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(null != modifiedParamsBean)
					{
						AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(fieldNameWRTFeatureBean).toString()); 
						modifiedParamsBean.addModifiedParam(fieldNameWRTFeatureBean);
					}
				}

				if (inputsConfig == null )
				{
					if(param.getIsEnabled())
					{
						BHonBoolean isStepModified= new BHonBoolean();
						isStepModified.setValue(true);
						try
						{
							deviceConfig.setParam("Inputs.isStepModified",isStepModified);
						}
						catch(InvalidParamException ipe)
						{
							
						}
					}
				}
			}
			// validate(...) runs on every field change, dirty or not.
			validate(deviceConfig,warningMap,request);
		}
	}
	
	/**
	 * Refreshes the display unit state, then disables and hides the pin. fieldChange and
	 * warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,boolean fieldChange, BWarningMap warningMap)
			  throws LocalizableRuntimeException, InvalidParamException, Exception	  
	{
		BHonInteger param = null;					
		
		BHonInteger deviceConfig_Inputs_OverrideInput_Pin = deviceConfig.getParamAsInteger("Inputs.OverrideInput.Pin");
		
		param = deviceConfig_Inputs_OverrideInput_Pin;
		
		facets = param.getFacets();
		
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		
		}
		
		param.setIsEnabled(false);		
		param.setIsVisible(false);
	}


	/**
	 * Reads the edited pin from the request's "ChangedBean" and stores it in the device
	 * configuration. It runs validate(...), records the modified param and mirrors a copy into the
	 * response's Inputs bean. Failures become an error message bean and the "failure" forward.
	 */
	public boolean validate()
	{
		BAscotBean deviceConfig = null;
		BWarningMap warningMap  = null;
		BHonInteger inputsOutputbeanValue = null;
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap)session.getBean("warningMap");
			inputsOutputbeanValue = (BHonInteger)request.getBean("ChangedBean");
			deviceConfig.setParam("Inputs.OverrideInput.Pin", inputsOutputbeanValue);
			boolean returnValue = validate(deviceConfig,  warningMap,  request);
			
			BAscotBean inputsConfig = (BAscotBean)request.getBean("Inputs");
			
			BAscotBean featureBean = (BAscotBean)deviceConfig.getParam("Inputs");
			String  featureBeanRef = featureBean.getBeanRef();
			String fieldNameWRTFeatureBean = null;
			if (featureBeanRef != null)
			{
				fieldNameWRTFeatureBean = featureBeanRef.concat("_OverrideInput.Pin");
				
				
				BModifiedParamsBean modifiedParamsBean  = null;
				if (null != request) {
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(null != modifiedParamsBean)
				{
					AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(fieldNameWRTFeatureBean).toString()); 
					modifiedParamsBean.addModifiedParam(fieldNameWRTFeatureBean);
				}
			}
			
			
			if(inputsConfig != null)
			{
				inputsConfig.setParam("OverrideInput.Pin", inputsOutputbeanValue.newCopy());
				
				getResponse().addBean("Inputs", inputsConfig);
			}
			
								
			return returnValue;
		}
		catch (LocalizableRuntimeException lexc)
		{
			BAxWzMessageBean msg3Bean = new BAxWzMessageBean();
			msg3Bean.setMessageType(BMessageType.error);
			msg3Bean.setErrorMessage(lexc.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msg3Bean);
			getResponse().setForward("failure");	
			return false;
		}
		catch (Exception exc)
		{
			AscotValidator.LOG.trace("In the CATCH of validate");
			exc.printStackTrace();
			BAxWzMessageBean msg3Bean = new BAxWzMessageBean();
			msg3Bean.setMessageType(BMessageType.error);
			msg3Bean.setErrorMessage(exc.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msg3Bean);
			getResponse().setForward("failure");	
			return false;
		}
	}

	
	
	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfig,true,warningMap,request);
	}
	
	/**
	 * Performs no checks and always returns true.
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
			return true;
	}
	
	/**
	 * deviceConfigBean is addressed relative to the Inputs feature ("OverrideInput.Pin"). The
	 * session's DeviceConfigBean is addressed by the full path ("Inputs.OverrideInput.Pin").
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		
		BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonInteger param = deviceConfigBean.getParamAsInteger("OverrideInput.Pin");
		if(param.getIsEnabled()) 
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy = (BAscotBean)deviceConfig.newCopy();
			facets = param.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			 // Missing "min" or "max" facets read as 0. They are converted from "units" to
			 // "DISPLAY_UNIT" with the "precision" facet, default 0, only when "units" is set and
			 // is not BUnit.NULL.
			 float min = facets.getf("min", 0f);
			 float max = facets.getf("max", 0f);
			 
			
			
			if (facets.get("units") != null && facets.get("units") !=  BUnit.NULL)
			{
				 float tempMin  = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), min);
				 min = tempMin;
				
				 float tempMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), max);
				 max = tempMax;
				
			 } 
			

			facets = param.getFacets();
				
				if (facets.get("DISPLAY_UNIT") != null)
				{
					oUnit = (BUnit)facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();
				
				}
			
			
			BHonInteger inputDurationMax = (BHonInteger)deviceConfig.getParam("Inputs.OverrideInput.Pin");
			
			// Units are compared by reference and values numerically. Example: session pin 3 and
			// feature pin 4 records beanRef plus "_OverrideInput.Pin" in ModifiedParamsInfo.
			if((BUnit)inputDurationMax.getFacets().get("units") != (BUnit)param.getFacets().get("units") || param.getValue() != inputDurationMax.getValue())
			{
				/*Set Modified State and Modified Param wrt the features under loading*/
				String  featureBeanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
				String fieldNameWRTFeatureBean = null;
				if (featureBeanRef != null)
				{
					fieldNameWRTFeatureBean = featureBeanRef.concat("_OverrideInput.Pin");

					BModifiedParamsBean modifiedParamsBean = null;
					Object obj = null;
					
					modifiedParamsBean  = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(null != modifiedParamsBean)
					{
						AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(fieldNameWRTFeatureBean).toString()); 
						modifiedParamsBean.addModifiedParam(fieldNameWRTFeatureBean);
					}
				}
			}
		}
	}



	/**
	 * Restores the same defaults as the field initializers.
	 */
	private final void initFields()
    {
        oUnit = BUnit.DEFAULT;
        symbol = "";
        facets = BFacets.DEFAULT;
    }

    public PinRules()
    {
        initFields();
    }
	
}
