/*
 * Keeps the Loop2 main-sensor SharedInput enum parameter in line with the selected main-sensor
 * input source, and cascades a change of it into dependent setpoint and reset rules.
 * onLoadDuringFieldChange runs onLoad with flag true, which sets visibility and value, copies the
 * result into the request's AccessoryLoop bean, records the parameter as modified and then calls
 * validate(bean, warningMap, request) to re-run the child rules. enableDisableWidget takes the
 * lighter onLoadForWizardLoad path, which only sets enabled, visible and value. validate() with no
 * arguments handles a field change that arrives in the request, and validateOnUnload checks that
 * the main-sensor and setpoint units agree before leaving. The enum class found by reflection is
 * cached in the static sharedInputEnumClass, shared by every instance.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogSharedInputEnum;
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

/*******************************************************************************
 *  File        : SharedInputRules.java
 *  Description : Validates SharedInputRules.
 *
 *******************************************************************************/
public class SharedInputRules extends AscotValidator
{
	public SharedInputRules()
	{
		initFields();
	}

	/**
	 * Entry used to set the widget state without a request: flag is false and there is no warning
	 * map, so no modified-param bookkeeping or child-rule validation runs.
	 */
	public void enableDisableWidget(BAscotBean bean)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, 
										  (BWarningMap) null);
	}


	/**
	 * With flag true, this is the full field-change pass; the device-config bean uses full paths
	 * such as "AccessoryLoop.Loop2...", while the AccessoryLoop bean in the request uses the same
	 * paths without the "AccessoryLoop." prefix.
	 */
	private final void onLoad(BAscotBean bean, boolean flag, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean accessoryLoop = null;
		BWarningMap warningCodes = null;
		BHonEnum paramHonEnum = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.SharedInput");
		// When the request carries an AccessoryLoop bean, its SharedInput value overrides the
		// device config's before anything else is read, so currentTagValue and initVal both
		// reflect the request's value.
		if(request != null && request.getBean("AccessoryLoop") != null) {
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			BHonEnum temp = accessoryLoop.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput");
			paramHonEnum.setValue(temp.getValue());
		}
		String currentTagValue = paramHonEnum.getValue().getTag();
		boolean isCloneBean = false;
		// Both this call and the save to AccessoryLoop below assume a non-null request; the null
		// checks on request elsewhere in this method do not protect this line.
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 

		boolean isChanged = false;
		boolean isEnumEnabledByUser = false;
		boolean isEnumRangeModifiedByUser = false;
		
		String displayValue = null;
		//Remember the initial state to detect changes
		String initVal = paramHonEnum.getValue().getTag();
		boolean oldEnabled = paramHonEnum.getIsEnabled();
		boolean oldVisible = paramHonEnum.getIsVisible();

		//Setting enum Range as per selected Input Source: SharedInput
		if (bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
			paramHonEnum.setIsEnabled(true);
			paramHonEnum.setIsVisible(true);
			if(flag)
			{
				//Take the range from the BAnalogSharedInputEnum constant; keep the current tag if it is in range, else use the first ordinal
				if(sharedInputEnumClass == null)
				sharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
				// Scans the enum class's declared fields for the first one whose type is the enum
				// class itself, reads it as a static value with get(null), and uses its BEnumRange
				// to validate the current tag.
				Field as[] = sharedInputEnumClass.getDeclaredFields();
				for(int l = 0; l < as.length; l++)
				{
					{
						if(as[l].getType().equals(sharedInputEnumClass == null ? sharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : sharedInputEnumClass))
						{
							BEnum enum1 = (BEnum)as[l].get(null);
							BEnumRange enumrange = enum1.getRange();
							String s10 = currentTagValue;
							// Keeps the current tag if the range knows it; otherwise falls back to
							// the first ordinal, so an unknown tag such as one left over from
							// another range becomes the range's first entry rather than raising an
							// error.
							if(enumrange.isTag(s10))
							{
								paramHonEnum.setValue(enumrange.get(s10));
							} else
							{
								int k = enumrange.getOrdinals()[0];
								paramHonEnum.setValue(enumrange.get(k));
							}
							break;
						}
					}
				}

			}else
			{

					// Without flag, the value is rebuilt from the current tag through
					// BAnalogSharedInputEnum.make, with no range lookup.
					paramHonEnum.setValue(BAnalogSharedInputEnum.make(currentTagValue));
			}

		}
		else
		{
			paramHonEnum.setIsEnabled(false);
			paramHonEnum.setIsVisible(false);
		}
			
		// Writes a newCopy of the enum back into the request's AccessoryLoop bean, so later
		// readers of that bean see the adjusted value and visibility.
		if(request != null && request.getBean("AccessoryLoop") != null) {
			accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			//Need to set the Enum value to the Accessory Loop Object
			accessoryLoop.setParam("Loop2.Inputs.MainSensor.SharedInput", paramHonEnum.newCopy());
		}
		if(flag)
		{
			// && binds tighter than ||, so this counts as a change when the tag differs, or when
			// the parameter went from disabled to enabled, or from hidden to visible; going from
			// enabled to disabled alone does not count.
			if(!initVal.equals(paramHonEnum.getValue().getTag()) || oldEnabled != paramHonEnum.getIsEnabled() && paramHonEnum.getIsEnabled() || oldVisible != paramHonEnum.getIsVisible() && paramHonEnum.getIsVisible())
			{
				LOG.trace((new StringBuffer("fieldName ")).append("MainSensor.SharedInput").append(" initVal ").append(initVal).append(" newVal ").append(paramHonEnum.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(paramHonEnum.getIsEnabled()).toString());
				isChanged = true;
			}
			String modifiedParamName;
			BModifiedParamsBean consolidationParamsInfo;
			if(isChanged)
			{
				BAscotBean ascotbean2 = (BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs");

				String ascotBeanName = ascotbean2.getBeanRef();
				if(ascotBeanName != null)
				{
					// The modified-parameter key is the Inputs bean reference plus
					// "_MainSensor.SharedInput"; with a reference of "Inputs1" it becomes
					// "Inputs1_MainSensor.SharedInput". No key is recorded when the reference is
					// null.
					modifiedParamName = ascotBeanName.concat("_MainSensor.SharedInput");
					consolidationParamsInfo = null;
					if(request != null)
					{
						consolidationParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(consolidationParamsInfo != null)
					{
						LOG.trace((new StringBuffer("bean ref   ")).append(modifiedParamName).toString());
						consolidationParamsInfo.addModifiedParam(modifiedParamName);
					}
				}
				// The step-modified flag is only set on the device config when no AccessoryLoop
				// bean came with the request and the parameter is enabled; an
				// InvalidParamException from setParam is ignored, so a missing path does not stop
				// the pass.
				if(accessoryLoop == null) {
					if(paramHonEnum.getIsEnabled()) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try
						{ 
							bean.setParam("AccessoryLoop.isStepModified", isStepModified);
						} catch (InvalidParamException invalidparamexception) { }						
					}
				}
			}
			// Child rules run on every flag-true pass, whether or not a change was detected.
			validate(bean, warningMap, request);
		}

	}

	/**
	 * Same enable, visible and value logic as onLoad, but it never touches a request, an
	 * AccessoryLoop bean or the modified-params list.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean flag,BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,Exception 
	{
		BHonEnum paramHonEnum = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.SharedInput");
		String currentTagValue = paramHonEnum.getValue().getTag();

		//Setting enum Range as per selected Input Source: SharedInput
		if (bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
			paramHonEnum.setIsEnabled(true);
			paramHonEnum.setIsVisible(true);
			if(flag)
			{
				//Take the range from the BAnalogSharedInputEnum constant; keep the current tag if it is in range, else use the first ordinal
				if(sharedInputEnumClass == null)
				sharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
				Field as[] = sharedInputEnumClass.getDeclaredFields();
				for(int l = 0; l < as.length; l++)
				{
					{
						if(as[l].getType().equals(sharedInputEnumClass == null ? sharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : sharedInputEnumClass))
						{
							BEnum enum1 = (BEnum)as[l].get(null);
							BEnumRange enumrange = enum1.getRange();
							String s10 = currentTagValue;
							if(enumrange.isTag(s10))
							{
								paramHonEnum.setValue(enumrange.get(s10));
							} else
							{
								int k = enumrange.getOrdinals()[0];
								paramHonEnum.setValue(enumrange.get(k));
							}
							break;
						}
					}
				}

			}else
			{
				paramHonEnum.setValue(BAnalogSharedInputEnum.make(currentTagValue));
			}

		}
		else
		{
			paramHonEnum.setIsEnabled(false);
			paramHonEnum.setIsVisible(false);
		}
	}
	/**
	 * Request-driven entry: it takes the DeviceConfigBean and warningMap from the session and the
	 * changed enum from the request's "ChangedBean", stores it in the device config and runs the
	 * child rules. It then records the modified parameter and mirrors the value into the
	 * AccessoryLoop bean in the response.
	 */
	public boolean validate()
	{
		BAscotBean oDeviceConfig =null;
		BAscotBean accessoryLoop =null;
		IUIFwSession  session=null;
		IUIFwRequest request=null;
		BWarningMap oWarningMap= null;
		try
		{

			request = getRequest();
			session = request.getSession();
			oDeviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			oWarningMap = (BWarningMap)session.getBean("warningMap");

			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");

			oDeviceConfig.setParam("AccessoryLoop.Loop2.Inputs.MainSensor.SharedInput",changedBean);

			// The returned flag is the result of the three-argument validate, which returns true
			// unless it throws.
			boolean flag = validate(oDeviceConfig,oWarningMap,request);
			//Need to Revisit the AccessoryLoop Implementation.
			if(accessoryLoop == null)
			{
				accessoryLoop = (BAscotBean) request.getBean("AccessoryLoop");
			}
			String ascotBeanName=null;
			String modifiedParamName =null;

			BAscotBean ascotbean2 = (BAscotBean)oDeviceConfig.getParam("AccessoryLoop.Loop2.Inputs");
			ascotBeanName = ascotbean2.getBeanRef();
			BModifiedParamsBean consolidationParamsInfo=null;
			if(ascotBeanName != null){
				modifiedParamName= ascotBeanName.concat("_MainSensor"+"."+"SharedInput");
				consolidationParamsInfo=null;
				if(request!=null){
					consolidationParamsInfo =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(consolidationParamsInfo!=null){
					LOG.trace((new StringBuffer("bean ref   ")).append(modifiedParamName).toString());
					consolidationParamsInfo.addModifiedParam(modifiedParamName);
				}
			}

				// The AccessoryLoop bean is put back into the response so the caller receives the
				// updated SharedInput copy.
				if(accessoryLoop != null) {
					accessoryLoop.setParam("Loop2.Inputs.MainSensor.SharedInput", changedBean.newCopy());
					getResponse().addBean("AccessoryLoop",accessoryLoop);
				}
			return flag;
		} catch(LocalizableRuntimeException _ex) {
			BAxWzMessageBean errorbean =new BAxWzMessageBean();
        	errorbean.setMessageType(BMessageType.error);
        	errorbean.setErrorMessage(_ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorbean );
			getResponse().setForward("failure");
			return false;
		} catch(Exception _ex)
		{
			LOG.trace("In the CATCH of validate");
			_ex.printStackTrace();

			BAxWzMessageBean errorbean =new BAxWzMessageBean();
        	errorbean.setMessageType(BMessageType.error);
        	errorbean.setErrorMessage(_ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorbean );
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request)
				throws LocalizableRuntimeException, InvalidParamException, Exception
	{
			onLoad(bean, true, warningMap, request);
	}

	//Invoking child containers to consolidate fix all rules.
	public boolean validate(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		boolean validationStatus = true;
		BHonBoolean b_validationStatus = new BHonBoolean();
		b_validationStatus.setValue(true);


		//Invoking rules from child containers to fix all rules
		OccupiedRules occRules = new OccupiedRules();
		occRules.onLoadDuringFieldChange(bean,warningMap,request);

		StandByRules standByRuls = new StandByRules();
		standByRuls.onLoadDuringFieldChange(bean,warningMap,request);

		UnOccupiedRules unOccrules = new UnOccupiedRules();
		unOccrules.onLoadDuringFieldChange(bean,warningMap,request);

		MinResetAmountRules minrrules=new MinResetAmountRules();
		minrrules.onLoadDuringFieldChange(bean,warningMap,request);


		MaxResetAmountRules maxrrules=new MaxResetAmountRules();
		maxrrules.onLoadDuringFieldChange(bean,warningMap,request);

		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules inputSourceRules=new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		inputSourceRules.onLoadDuringFieldChange(bean,warningMap,request);

		return validationStatus;
	}






	/**
	 * Runs only when the SharedInput parameter is enabled, and throws the unit-mismatch
	 * LocalizableRuntimeException, with the SharedInput value as its argument, when the
	 * main-sensor and setpoint native unit names differ.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean accessoryLoopBean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum SharedInputEnum = accessoryLoopBean.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput");
		if(SharedInputEnum.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			// Unit lookups run against tempAscotBean, obtained through newCopy of the device
			// config, with the accessory loop bean set under "AccessoryLoop" so that the full
			// paths resolve to the loop being unloaded.
			BAscotBean tempAscotBean = (BAscotBean)deviceConfigBean.newCopy();
			facets = SharedInputEnum.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Units are compared only when the main input source is "SharedInput" with a defined
			// SharedInput value and the setpoint input source is defined. The unbraced if on the
			// SharedInput value governs the whole setpoint block that follows.
			if(!accessoryLoopBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				if(accessoryLoopBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					if(!accessoryLoopBean.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
					if(!accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						// A setpoint from SharedInput or MainApplicationOutput needs that
						// selection to be defined before units are compared; any other defined
						// setpoint source is compared directly.
						if(accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
						{
							if(!accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
							{
								tempAscotBean.setParam("AccessoryLoop", accessoryLoopBean);
								// getNativeUnit is called with an empty string and the session's
								// DeviceInfo, and the two units are compared by getUnitName with
								// equals, so case matters.
								String mainInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName();
								String setpointInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName();
								if(!mainInputUnit.equals(setpointInputUnit))
									throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {
										SharedInputEnum.getValue() });
							}
						} else
						if(accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
						{
							if(!accessoryLoopBean.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
							{
								tempAscotBean.setParam("AccessoryLoop", accessoryLoopBean);
								String mainInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName();
								String setpointInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName();
								if(!mainInputUnit.equals(setpointInputUnit))
									throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {
										SharedInputEnum.getValue() });
							}
						} else
						{
							tempAscotBean.setParam("AccessoryLoop", accessoryLoopBean);
							String mainInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName();
							String setpointInputUnit = ((BAscotBean)tempAscotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName();
							if(!mainInputUnit.equals(setpointInputUnit))
								throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {
									SharedInputEnum.getValue() });
						}
					}
				}
			}
		}
	}


	/**
	 * Resolves a class by its binary name; for an array name such as "[L...;" with keepArrayType
	 * false, the result is the element class.
	 */
	static Class loadClass(String className, boolean keepArrayType)
	{
		try
		{
			Class theClass = Class.forName(className);
			if(!keepArrayType)
			{
				// With keepArrayType false the array's component type is returned, which is the
				// BAnalogSharedInputEnum class itself; with keepArrayType true the array class is returned
				// unchanged.
				theClass = theClass.getComponentType();
			}
			return theClass;
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// A missing class is rethrown as NoClassDefFoundError with the same message, so
			// callers need no checked exception handling.
			String s2 = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s2);
		}
	}

	private final void initFields()
	{
		// Default facets, unit and an empty symbol; validateOnUnload replaces facets with the
		// SharedInput parameter's facets on each run where the parameter is enabled.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Static cache loaded on first use by onLoad or onLoadForWizardLoad; it is never cleared.
	 */
	static Class sharedInputEnumClass;
}
