/*
 * Server-side rules for the override input's source selection on the Inputs step. On a field
 * change, onLoad takes the client's pending value from the request's "Inputs" bean and forces the
 * field visible. For the "ShareWallModule" flow type it also disables the field and resets it to
 * "Undefined". It then writes a copy back to the request bean, records the field as modified when
 * its value, enabling or visibility changed, and calls validate(...). That method cascades the
 * change to the override button, pin, input name and accessory-loop input source rules. The
 * no-argument validate() handles a direct edit and reports failures with an error message bean and
 * the "failure" forward.
 */
package com.honeywell.ascot.inputs.overrideinput;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOverrideInputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.schedule.schedulebean.OverrideBtnBehaviorRules;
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
 * Action that does the server side processing for InputSource - OverrideInput of Inputs widget
 *
 */
public class InputSourceRules extends AscotValidator
{

	/**
	 * Per-instance unit state. The constructor resets all three to these same defaults, and
	 * validateOnUnload replaces facets with the source field's facets.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/**
	 * Runs the wizard-load path with fieldChange false, so only the enabled and visible flags are
	 * set and the value is rebuilt through make(tag). No warning map or request is needed.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)
		      throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	
	/**
	 * The fieldChange flag selects field-change handling. Only when it is true are the dirty check,
	 * modified-param tracking and cascade to validate(...) run. The request is dereferenced for
	 * the session, so it must not be null.
	 */
	private final void onLoad(BAscotBean deviceConfig,boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
			  throws LocalizableRuntimeException, InvalidParamException, Exception	  
	{
		BAscotBean inputsConfig = null;
		BHonEnum enumObj = null;
		
		// This enum object is changed in place below, and a copy of it is later placed into the
		// request's Inputs bean.
		BHonEnum deviceConfig_Inputs_OverrideInput_InputSource = deviceConfig.getParamAsEnum("Inputs.OverrideInput.InputSource"); 
		
		if(request != null && request.getBean("Inputs") != null)
		{
			inputsConfig = (BAscotBean)request.getBean("Inputs");				
			// The pending client value overwrites the configured one before anything is read. As a
			// result, oldValue and the dirty check compare against what the client sent, not
			// against what was stored. Example: stored "A" and client "B" under ShareWallModule
			// gives oldValue "B", new tag "Undefined", so the field is dirty.
			deviceConfig_Inputs_OverrideInput_InputSource.setValue(inputsConfig.getParamAsEnum("OverrideInput.InputSource").getValue());				
		}
		
		enumObj = deviceConfig_Inputs_OverrideInput_InputSource;
		
		String tag = enumObj.getValue().getTag();		
		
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
		
		String oldValue = enumObj.getValue().getTag();
		
		boolean oldEnabled = enumObj.getIsEnabled();		
		boolean oldDisplay = enumObj.getIsVisible();
		
		// The flow type tag is compared ignoring case, so "sharewallmodule" also disables the
		// field.
		if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		{
			enumObj.setIsEnabled(false);
		}
		else
		{
			enumObj.setIsEnabled(true);
		}
		
		
		enumObj.setIsVisible(true);
		
		 
		boolean useDefaultValue = false;
				
		if(deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		{
			// The "Undefined" value comes from the enum's own range. PinRules reads this tag to
			// clear the pin to -1, so this reset must happen before the cascade in validate(...).
			enumObj.setValue(enumObj.getValue().getRange().get("Undefined"));
			if(!useDefaultValue)
			{
				useDefaultValue = true;
			}			
		}
		
			
		if(request != null && request.getBean("Inputs") != null)
		{
			inputsConfig = (BAscotBean)request.getBean("Inputs");				
			// A copy is stored so the request bean and the device configuration do not hold the
			// same object.
			inputsConfig.setParam("OverrideInput.InputSource", deviceConfig_Inputs_OverrideInput_InputSource.newCopy());				
		}
		
		if (fieldChange == true)
		{
			// Because && binds tighter than ||, this is dirty when the tag changed, when the field
			// became enabled, or when it became visible. Becoming disabled or hidden alone, with
			// the same tag, does not count.
			if (!oldValue.equals(enumObj.getValue().getTag()) || oldEnabled != enumObj.getIsEnabled() && enumObj.getIsEnabled() || oldDisplay != enumObj.getIsVisible() && enumObj.getIsVisible())
			{
				AscotValidator.LOG.trace(new StringBuffer("fieldName ").append("OverrideInput.InputSource").append(" initVal ").append(oldValue).append(" newVal ").append(enumObj.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(enumObj.getIsEnabled()).toString());
				dirty = true;									
			}
			
			if (dirty)
			{
				/*Set Modified State and Modified Param wrt the features under loading*/
				String  featureBeanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
				String fieldNameWRTFeatureBean = null;
				if (featureBeanRef != null)
				{
					fieldNameWRTFeatureBean = featureBeanRef.concat("_OverrideInput.InputSource");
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

				// The step flag is set only when the request carries no Inputs bean and the field
				// is enabled. An InvalidParamException from the set is ignored.
				if (inputsConfig == null )
				{
					if(enumObj.getIsEnabled())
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
			// The cascade runs on every field change, whether or not the field turned out dirty.
			validate(deviceConfig,warningMap,request);
		}
	}
	
	/**
	 * Sets the same enabled and visible flags as onLoad but works without a request, so it can run
	 * during wizard load.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,boolean fieldChange, BWarningMap warningMap)
			  throws LocalizableRuntimeException, InvalidParamException, Exception	  
	{
		BHonEnum enumObj = null;
		
		BHonEnum deviceConfig_Inputs_OverrideInput_InputSource = deviceConfig.getParamAsEnum("Inputs.OverrideInput.InputSource"); 
		
		enumObj = deviceConfig_Inputs_OverrideInput_InputSource;
		
		// The tag is captured before any change and is used to rebuild the value in both branches
		// below.
		String tag = enumObj.getValue().getTag();		
		
		if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule"))
		{
			enumObj.setIsEnabled(false);
		}
		else
		{
			enumObj.setIsEnabled(true);
		}
		
		
		enumObj.setIsVisible(true);
		
		if (fieldChange == true)
		{
		// Find the range through the BOverrideInputEnum constant declared on the enum class itself
		Field [] fld = null;
		
		Class clsObj = overrideInputEnumClass;
		if (clsObj == null)
		{
			// The array descriptor is loaded with arrayType false, so loadClass returns its component
			// type, the enum class itself. The result is cached in the static field for later
			// calls.
			clsObj = loadClass("[Lcom.honeywell.ascot.enums.BOverrideInputEnum;",false);
			overrideInputEnumClass = clsObj;
		}
		fld = clsObj.getDeclaredFields();
		// Scans the enum class's declared fields for one whose type is the enum class itself, and
		// takes the range of the first match. get(null) reads it as a static field.
		for (int j = 0; j<fld.length; j++)
		{
			Class cls = fld[j].getType();
			
			Class bOverrideInputEnum_cls = overrideInputEnumClass;
			if (bOverrideInputEnum_cls == null)
			{
				bOverrideInputEnum_cls = loadClass("[Lcom.honeywell.ascot.enums.BOverrideInputEnum;",false);
				overrideInputEnumClass = bOverrideInputEnum_cls;
			}
			if (cls.equals(bOverrideInputEnum_cls))
			{
				BEnum enumInst = (BEnum)fld[j].get(null);
				
				BEnumRange range = enumInst.getRange();
				if (range.isTag(tag))
				{
					enumObj.setValue(range.get(tag));
					return;
				}
				// Unknown tag falls back to the first ordinal of the range
				enumObj.setValue(range.get(range.getOrdinals()[0]));
				return;
			}
		}

		}
		else
		{
			
			// Without fieldChange the tag is rebuilt straight through make(tag), and the range lookup
			// above is skipped.
			enumObj.setValue(BOverrideInputEnum.make(tag));
	
		}
	}
	
	
	/**
	 * Reads DeviceConfigBean and warningMap from the session and the edited enum from the
	 * request's "ChangedBean". It stores the enum as the source, runs the cascade, records the
	 * modified param and mirrors a copy into the response's Inputs bean. The result is the
	 * cascade's, which is true unless an exception is thrown.
	 */
	public boolean validate()
	{
		BAscotBean deviceConfig = null;
		BWarningMap warningMap  = null;
		BHonEnum inputSource = null;
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap)session.getBean("warningMap");
			inputSource = (BHonEnum)request.getBean("ChangedBean");
			// The new value is stored before validate(...) so the cascaded rules, the pin rules in
			// particular, see the new source.
			deviceConfig.setParam("Inputs.OverrideInput.InputSource", inputSource);
			boolean returnValue = validate(deviceConfig,warningMap,request);
			
			BAscotBean inputsConfig = (BAscotBean)request.getBean("Inputs");
			
			BAscotBean featureBean = (BAscotBean)deviceConfig.getParam("Inputs");
			String  featureBeanRef = featureBean.getBeanRef();
			String fieldNameWRTFeatureBean = null;
			if (featureBeanRef != null)
			{
				fieldNameWRTFeatureBean = featureBeanRef.concat("_OverrideInput.InputSource");
				
				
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
				inputsConfig.setParam("OverrideInput.InputSource", inputSource.newCopy());
				
				getResponse().addBean("Inputs", inputsConfig);
			}
						
								
			return returnValue;
		}
		catch (LocalizableRuntimeException lexc)
		{
			// This catch comes before the Exception catch because LocalizableRuntimeException is
			// also an Exception. Here the lexicon key, not a message text, is sent to the client.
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
			// Any other failure sends its localized message and forwards to "failure", and the
			// method returns false instead of throwing.
			BAxWzMessageBean msg3Bean = new BAxWzMessageBean();
			msg3Bean.setMessageType(BMessageType.error);
			msg3Bean.setErrorMessage(exc.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msg3Bean);
			getResponse().setForward("failure");	
			return false;
		}
	}

	
	
	/**
	 * The public entry for field-change handling. It always passes fieldChange true, so the dirty
	 * check and the cascade run.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(deviceConfig,true,warningMap,request);
	}
	
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request) 
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		{
			BHonBoolean isStepModified = new BHonBoolean();
			isStepModified.setValue(true);
		}
		
		// Each dependent rule re-evaluates in this order against the already updated device
		// configuration. The method returns true whenever none of them throws.
		new OverrideBtnBehaviorRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		
		new PinRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		
		
		new InputNameRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange(deviceConfig,warningMap,request);
		
		return true;
	}
	/**
	 * Reads the source from the given bean by a path relative to the Inputs feature. Only when
	 * that field is enabled does it gather session state, and of that state only facets is kept,
	 * in the instance field.
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigCopy = null;
		BEngineeringUnitBean engBean = null;
		BAscotBean sessionConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum inputsOverrideInputInputSource = deviceConfig.getParamAsEnum("OverrideInput.InputSource");
		if(inputsOverrideInputInputSource.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			deviceConfigCopy = (BAscotBean)sessionConfig.newCopy();
			facets = inputsOverrideInputInputSource.getFacets();
			engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");		
			
		}
	}

	/**
	 * Shared by all instances. It is filled on first use in onLoadForWizardLoad with the component
	 * type resolved by loadClass.
	 */
	static Class overrideInputEnumClass;
	/**
	 * The arrayType flag is true to return the named class, or false to return the component type of an
	 * array descriptor. A missing class is rethrown as NoClassDefFoundError with the original
	 * message.
	 */
	static Class loadClass(String className, boolean arrayType)
    {
        try
        {
            Class loadedClass = Class.forName(className);
            if(!arrayType)
                loadedClass = loadedClass.getComponentType();
            return loadedClass;
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
	
	/**
	 * Puts the unit state back to its defaults, the same values the field initializers give.
	 */
	public InputSourceRules()
    {
        oUnit = BUnit.DEFAULT;
        symbol = "";
        facets = BFacets.DEFAULT;
    }

}
