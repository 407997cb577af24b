/*
 * Keeps the general-input-to-report-network input source parameter consistent with the selected
 * wall module type, and checks it before the step is left. On a field change,
 * onLoadDuringFieldChange fits the stored tag into the enum range for a ZioWallModule or into the
 * general range. It then writes the result into the request's Inputs bean, records the parameter
 * as modified in the session, and has validate run the same field-change handling for the pin,
 * input-name and both accessory loops' input source rules. The no-argument validate takes the
 * changed value from the request, drives the same chain, and reports failures as an error bean
 * with a failure forward. validateOnUnload rejects a custom-sensor source whose sensor type is
 * still Undefined, and the enum classes are resolved by reflection once and kept in static fields
 * shared by all instances.
 */
package com.honeywell.ascot.inputs.generalinputtoreportnetwork;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;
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

public class InputSourceRules extends AscotValidator 
{
	/**
	 * Set to BFacets.DEFAULT by the constructor, and replaced with the input source parameter's
	 * facets each time validateOnUnload finds the parameter enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Element classes of the two enum types, resolved on first use by classForName from their
	 * array descriptors; being static, the first lookup is reused by every instance.
	 */
	static Class zioEnumClass;
	static Class generalEnumClass;

	/**
	 * Prepares the field without a request: it forces the field enabled and visible and rebuilds
	 * its value by tag for the current wall module type, with keyPress false, so no change
	 * tracking or validation follows.
	 */
	public void enableDisableWidget(BAscotBean devConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
			onLoadForWizardLoad(devConfigBean, false, null);
	}

	/**
	 * Full field-change refresh: the value from the request's Inputs bean, when present, takes
	 * precedence over the one in devConfigBean. It is fitted to the wall module's range and
	 * written back to the Inputs bean. With keyPress set, it is then compared with the starting
	 * tag and flags to decide whether to mark the parameter modified, before the validation chain
	 * runs.
	 */
	private final void onLoad(BAscotBean devConfigBean, boolean keyPress, 
			BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean inputsBean				= null;
		boolean paramChanged=false;
		BHonEnum configurationBean ;

		BHonEnum isShortNameMatchingEnum =devConfigBean.getParamAsEnum("Inputs.GeneralInputToReportNetwork.InputSource");
		if ((request != null) && (request.getBean ("Inputs") != null))
		{	
			inputsBean = (BAscotBean)request.getBean("Inputs");
			// Only the enum value moves into the device config parameter; the parameter object and
			// its flags stay those of devConfigBean.
			isShortNameMatchingEnum.setValue(inputsBean.getParamAsEnum("GeneralInputToReportNetwork.InputSource").getValue());
		}
		String tagName = isShortNameMatchingEnum.getValue().getTag();
		BDeviceInfo deviceInfo=null;
		if (request != null)
		{
			deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		}
		BEnumRange rng=null;
		// Snapshot taken before the field is forced enabled and visible, so the later comparison
		// can tell whether the tag changed or the field was just switched on or shown.
		String initVal = isShortNameMatchingEnum.getValue().getTag();
		boolean oldEnabled = isShortNameMatchingEnum.getIsEnabled();
		boolean oldVisible = isShortNameMatchingEnum.getIsVisible();
		isShortNameMatchingEnum.setIsEnabled(true);
		isShortNameMatchingEnum.setIsVisible(true);
		
		configurationBean = devConfigBean.getParamAsEnum("Configuration.WallModuleType");
//		keyPress is true when called on a field change.
			if (configurationBean.getValue().getTag().equalsIgnoreCase("ZioWallModule"))
			{
				if (keyPress)
				{
					Field[] flds;
					int i=0;
					// Class.forName on the array descriptor followed by getComponentType gives the
					// enum class itself. The loop finds the first declared field of that type and
					// uses the instance held there only to reach the enum's range.
					if (zioEnumClass == null) 
						zioEnumClass = classForName("[Lcom.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;", false);
					for (flds=zioEnumClass.getDeclaredFields(),i=0; i<flds.length; i++)
					{
						Class clazz=flds[i].getType();
						if (zioEnumClass == null) 
							zioEnumClass = classForName("[Lcom.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;", false);
						if (clazz.equals(zioEnumClass))
						{
							// get(null) reads a static field, so the first field of the enum's own
							// type must be static.
							BEnum e=(BEnum)flds[i].get(null);
							rng=e.getRange();
							// A tag absent from the range falls back to the first ordinal: if the
							// range lists ordinals 0, 1 and 2 and the stored tag is none of them,
							// the value becomes the entry for ordinal 0.
							if (rng.isTag(tagName))
							{
								isShortNameMatchingEnum.setValue(rng.get(tagName));  
							}
							else
							{
								isShortNameMatchingEnum.setValue(rng.get(rng.getOrdinals()[0]));  
							}
							// Stops at the first matching field, so later constants of the same
							// type are ignored.
							break;
						}
					}

				}
				else
				{
					// Without keyPress the tag goes to make directly, skipping the range check
					// done on the keyPress path.
					isShortNameMatchingEnum.setValue(BZioGeneralInputToReportNetworkEnum.make(tagName));
				}
			}
		else
		{
			if (keyPress)
			{
				Field[] flds;
				int i=0;
				if (generalEnumClass == null) 
					generalEnumClass = classForName("[Lcom.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;", false);
				for (flds=generalEnumClass.getDeclaredFields(),i=0; i<flds.length; i++)
				{
					Class clazz=flds[i].getType();
					if (generalEnumClass == null) 
						generalEnumClass = classForName("[Lcom.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;", false);
					if (clazz.equals(generalEnumClass))
					{
						BEnum e=(BEnum)flds[i].get(null);
						rng=e.getRange();
						if (rng.isTag(tagName))
						{
							isShortNameMatchingEnum.setValue(rng.get(tagName));  
						}
						else
						{
							isShortNameMatchingEnum.setValue(rng.get(rng.getOrdinals()[0]));  
						}
						break;
					}
				}
			}
			else
			{
				isShortNameMatchingEnum.setValue(BGeneralInputToReportNetworkEnum.make(tagName));
			}
		}
		// For ZioWallModule, a tag not in the Zio range ends as Undefined, replacing the
		// first-ordinal fallback chosen above. For example, a tag found only in the general range
		// becomes Undefined after a switch to ZioWallModule. This relies on the range having an
		// Undefined tag.
		if (configurationBean.getValue().getTag().equalsIgnoreCase("ZioWallModule"))
		{
			if (!isShortNameMatchingEnum.getValue().getRange().isTag(tagName))
				isShortNameMatchingEnum.setValue(isShortNameMatchingEnum.getValue().getRange().get("Undefined"));
		}
		if((request != null) && (request.getBean ("Inputs") != null))
		{	
			inputsBean = (BAscotBean)request.getBean("Inputs");
			// Writes a copy of the fitted parameter back to the page's Inputs bean, so the page
			// reflects the value chosen here.
			inputsBean.setParam("GeneralInputToReportNetwork.InputSource", isShortNameMatchingEnum.newCopy());
		}
		if (keyPress)
		{
			// Counts as a change when the tag differs from the starting tag, or when the field was
			// disabled or hidden before and is enabled or shown now. Because the field was forced
			// on above, a field that started disabled is always reported as changed.
			if (!initVal.equals(isShortNameMatchingEnum.getValue().getTag()) || ((oldEnabled != isShortNameMatchingEnum.getIsEnabled()) && (isShortNameMatchingEnum.getIsEnabled())) ||  ((oldVisible != isShortNameMatchingEnum.getIsVisible()) && (isShortNameMatchingEnum.getIsVisible())))
			{												  	
				LOG.trace("fieldName GeneralInputToReportNetwork.InputSource initVal " + initVal + " newVal " + isShortNameMatchingEnum.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + isShortNameMatchingEnum.getIsEnabled());
				paramChanged=true;
			}
			if (paramChanged==true)
			{
				// The modified-parameter key is the Inputs child bean reference plus a suffix; for
				// example, reference R gives R_GeneralInputToReportNetwork.InputSource. Nothing is
				// recorded when the reference is null, the request is null, or the session lacks
				// ModifiedParamsInfo.
				String childBeanRef = ((BAscotBean)devConfigBean.getParam("Inputs")).getBeanRef();
				
				if (childBeanRef != null ) 
				{
					String fieldVal = childBeanRef.concat("_GeneralInputToReportNetwork.InputSource");
					BModifiedParamsBean modParamsBean=null;
					if (request != null)
					{
						modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

						if (modParamsBean != null)
						{
							LOG.trace("bean ref   " + fieldVal);
							modParamsBean.addModifiedParam(fieldVal);
						}
					}
				}
				// Marks the Inputs step modified only when the request carried no Inputs bean; an
				// InvalidParamException from setParam is ignored so the validation chain still
				// runs.
				if ((inputsBean == null) && isShortNameMatchingEnum.getIsEnabled())
				{
					BHonBoolean bhb = new BHonBoolean();
					bhb.setValue(true);
					try 
					{
			 			devConfigBean.setParam("Inputs.isStepModified", bhb);
					}
					catch (InvalidParamException ipe) {}
				}
			}
			// The validation chain runs on every keyPress call, whether or not anything changed.
			validate(devConfigBean,wMap,request);
		}
	}

	/**
	 * Same range fitting as onLoad, but on devConfigBean alone: no request bean, no Undefined
	 * fallback for ZioWallModule, no change tracking and no validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean devConfigBean, boolean keyPress, 
			BWarningMap wMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum isShortNameMatchingEnum =devConfigBean.getParamAsEnum("Inputs.GeneralInputToReportNetwork.InputSource");
		String tagName = isShortNameMatchingEnum.getValue().getTag();
		BHonEnum configurationBean ;

//		Always enable and show this field.
		isShortNameMatchingEnum.setIsEnabled(true);
		isShortNameMatchingEnum.setIsVisible(true);
		configurationBean = devConfigBean.getParamAsEnum("Configuration.WallModuleType");
		if (configurationBean.getValue().getTag().equalsIgnoreCase("ZioWallModule"))
		{
			if (keyPress)
			{
				Field[] flds;
				int i=0;
				if (zioEnumClass == null) 
					zioEnumClass = classForName("[Lcom.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;", false);
				for (flds=zioEnumClass.getDeclaredFields(),i=0; i<flds.length; i++)
				{
					Class clazz=flds[i].getType();
					if (zioEnumClass == null) 
						zioEnumClass = classForName("[Lcom.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;", false);
					if (clazz.equals(zioEnumClass))
					{
						BEnum e=(BEnum)flds[i].get(null);
						BEnumRange rng=e.getRange();
						if (rng.isTag(tagName))
						{
							isShortNameMatchingEnum.setValue(rng.get(tagName));  
						}
						else
						{
							isShortNameMatchingEnum.setValue(rng.get(rng.getOrdinals()[0]));  
						}
						break;
					}
				}
			}
			else
			{
				isShortNameMatchingEnum.setValue(BZioGeneralInputToReportNetworkEnum.make(tagName));
			}
		}
		else
		{
			if (keyPress)
			{
				Field[] flds;
				int i=0;
				if (generalEnumClass == null) 
					generalEnumClass = classForName("[Lcom.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;", false);
				for (flds=generalEnumClass.getDeclaredFields(),i=0; i<flds.length; i++)
				{
					Class clazz=flds[i].getType();
					if (generalEnumClass == null) 
						generalEnumClass = classForName("[Lcom.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;", false);
					if (clazz.equals(generalEnumClass))
					{
						BEnum e=(BEnum)flds[i].get(null);
						BEnumRange rng=e.getRange();
						if (rng.isTag(tagName))
						{
							isShortNameMatchingEnum.setValue(rng.get(tagName));  
						}
						else
						{
							isShortNameMatchingEnum.setValue(rng.get(rng.getOrdinals()[0]));  
						}
						break;
					}
				}
			}
			else
			{
				// Non-Zio path: the stored tag is rebuilt through the general enum.
				isShortNameMatchingEnum.setValue(BGeneralInputToReportNetworkEnum.make(tagName));
			}
		}
	}


	/**
	 * Request handler for a change to this field: stores the request's ChangedBean in the
	 * session's DeviceConfigBean, runs the validation chain, records the parameter as modified,
	 * and returns the updated Inputs bean in the response. Any exception becomes an
	 * ErrorMessageBean with a failure forward and a false result, so callers never see the
	 * exception.
	 */
	public boolean validate() {
		
		BAscotBean wizardBean = null;
		boolean isValidated;

		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			
			wizardBean = (BAscotBean)session.getBean("DeviceConfigBean");
			
			BWarningMap wMap = (BWarningMap) session
					.getBean("warningMap");
			
			BHonEnum changedBean = 
				(BHonEnum) request.getBean("ChangedBean");	
			// The changed bean replaces the parameter before validation, so every rule in the
			// chain reads the new value.
			wizardBean.setParam("Inputs.GeneralInputToReportNetwork.InputSource",
					changedBean);
			
			isValidated = validate(wizardBean, wMap, request);
			
			BAscotBean localBuilderBean = (BAscotBean) request.getBean("Inputs");
					
			String childBeanRef = ((BAscotBean)wizardBean.getParam("Inputs")).getBeanRef();
			
			if (childBeanRef != null ) 
			{
				String fieldVal = childBeanRef.concat("_GeneralInputToReportNetwork.InputSource");
				BModifiedParamsBean modParamsBean=null;
				// request was already used above, so it cannot be null at this point.
				if (request != null)
				{
					modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

					if (modParamsBean != null)
					{
						LOG.trace("bean ref   " + fieldVal);
						modParamsBean.addModifiedParam(fieldVal);
					}
				}
			}
			
			if (localBuilderBean != null) {
				// The Inputs bean receives a copy of ChangedBean itself, and it goes back in the
				// response only when the request carried one.
				localBuilderBean.setParam("GeneralInputToReportNetwork.InputSource", changedBean.newCopy());
				getResponse().addBean("Inputs", localBuilderBean);
			}
			
			return isValidated;
		} catch (LocalizableRuntimeException lre) {
			// A localizable error carries a lexicon key, so the key rather than text becomes the
			// error message.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exc) {
			LOG.trace("In the CATCH of validate");
			exc.printStackTrace();
			// Any other failure prints its stack trace and uses the exception's localized message
			// text.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(exc.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		}
	}

	
	public void onLoadDuringFieldChange(BAscotBean devConfigBean, 
			BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Field-change entry point: runs onLoad with keyPress true, which also triggers the
		// validation chain.
		onLoad(devConfigBean, true, wMap, request);
	}
	
	/**
	 * Runs the field-change handling of dependent rules in a fixed order: pins, input name, then
	 * main sensor, reset sensor and setpoint input sources of accessory loop 1, then of loop 2.
	 * Each rule gets the same bean, warning map and request. The result is always true, and an
	 * exception from any rule propagates and stops the rest.
	 */
	public boolean validate(BAscotBean devConfigBean, BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean isDirty = new BHonBoolean();
		isDirty.setValue(true);

		PinRules vc = new PinRules ();
		vc.onLoadDuringFieldChange (devConfigBean, wMap, request);

		InputNameRules inputNameRules = new InputNameRules ();
		inputNameRules.onLoadDuringFieldChange(devConfigBean, wMap, request);

//		Accessory Loop 1 Validations
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules mainObj = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		mainObj.onLoadDuringFieldChange(devConfigBean, wMap, request);

		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules resetObj = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules ();
		resetObj.onLoadDuringFieldChange(devConfigBean, wMap, request);

		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules setpointObj = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules ();
		setpointObj.onLoadDuringFieldChange(devConfigBean, wMap, request);

//		Accessory Loop 2 Validations
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules mainObj2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		mainObj2.onLoadDuringFieldChange(devConfigBean, wMap, request);

		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules resetObj2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules ();
		resetObj2.onLoadDuringFieldChange(devConfigBean, wMap, request);

		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules setpointObj2 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		setpointObj2.onLoadDuringFieldChange(devConfigBean, wMap, request);

		return true;

	}

	/**
	 * Constructor-time defaults; facets is later overwritten by validateOnUnload.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public InputSourceRules()
	{
		super();
		initDefaults();
	}

	/**
	 * Check run on leaving the page, only while the input source is enabled. A UI_Custom1 or
	 * UI_Custom2 source (case ignored) requires the matching custom sensor's type in
	 * DeviceConfigBean to be other than Undefined. Otherwise a LocalizableRuntimeException with
	 * key Inputs.CustomSensorUnconfigured and the chosen value as argument is thrown. A disabled
	 * parameter passes without checks.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean inputsBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BAscotBean devConfigBeanCopy = null;	
		BDeviceInfo deviceInfo = null;
		BHonEnum inputSourceParam = inputsBean.getParamAsEnum("GeneralInputToReportNetwork.InputSource");
		
		if (inputSourceParam.getIsEnabled()){	
			deviceInfo=(BDeviceInfo)session.getBean("DeviceInfo");
			devConfigBeanCopy = (BAscotBean) devConfigBean.newCopy();
			// Stores the parameter's facets on the instance, so they remain set after the call
			// returns.
			facets = inputSourceParam.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Each custom source is checked against its own sensor only: UI_Custom2 with
			// CustomSensor2.SensorType Undefined throws even when CustomSensor1 is configured.
			if (inputsBean.getParamAsEnum("GeneralInputToReportNetwork.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
			{
				if (devConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured",
							new Object[]{inputSourceParam.getValue()});
				}
			}
			if (inputsBean.getParamAsEnum("GeneralInputToReportNetwork.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
			{
				if (devConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured",
							new Object[]{inputSourceParam.getValue()});
				}
			}
		}    
	}

//	Loads a class by name; unless isArrayClass is set, returns the component type of the named array class.
  static Class classForName(String name, boolean isArrayClass) {
    try
    {
      // For a descriptor such as [Lpkg.Type; forName returns the array class and getComponentType
      // the element type pkg.Type; with isArrayClass true the array class itself is returned.
      Class clazz = Class.forName(name);
      if (!isArrayClass)
        clazz = clazz.getComponentType();
      return clazz;
    }
    catch (java.lang.ClassNotFoundException cn)
    {
      // A missing class surfaces as NoClassDefFoundError with the original message; it is an
      // Error, so callers need no catch clause.
      throw new NoClassDefFoundError(cn.getMessage());
    }
  }

}
