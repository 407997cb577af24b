/*
 * Keeps the accessory loop's loop 2 reset-sensor shared-input enum in step with its input source:
 * the field is enabled and visible when the input source tag is "SharedInput" (any case), and
 * disabled and hidden otherwise. onLoadDuringFieldChange first takes the value from the request's
 * "AccessoryLoop" bean, fits it to the enum's range and copies the result back to that bean. The
 * no-argument validate instead stores the request's "ChangedBean" directly. Both paths log the
 * change in the session's "ModifiedParamsInfo" bean and rerun the max and min reset-sensor rules
 * and the peripheral min-position input-source rules. enableDisableWidget only sets enable,
 * visibility and value, with no request and no bookkeeping.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules;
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

public class SharedInputRules extends AscotValidator
{
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passing false means the value is rebuilt from its own tag, with no range check, no
		// modified-parameter record and no dependent rules run.
		onLoadForWizardLoad(deviceConfigBean,false,null);
		return;
	}

	private final void onLoad(BAscotBean deviceConfigBean,boolean bDuringFieldChange,BWarningMap warningMap , IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		/*
		 * Values the user changed on earlier pages arrive in the request's
		 * "AccessoryLoop" bean; apply them to the device config bean first.
		 */

		BHonEnum objHonEnum = null;
		BAscotBean accessoryloopbean=null;

		objHonEnum=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.SharedInput");

		if(request!=null)
		{
			if(request.getBean("AccessoryLoop") != null)
			{
				accessoryloopbean	  = (BAscotBean)request.getBean("AccessoryLoop");
				// The request bean's value overrides the stored one, so initialValue and
				// oldValClone below start from what the user last picked.
				objHonEnum.setValue((accessoryloopbean.getParamAsEnum("Loop2.Inputs.ResetSensor.SharedInput")).getValue());
			}
		}


		String initialValue = objHonEnum.getValue().getTag();
		boolean isValToModify=false;
		String fieldName = "ResetSensor.SharedInput"; //$NON-NLS-1$
		// Unlike the null checks around it, this line assumes a non-null request.
		BDeviceInfo deviceinfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		String oldValClone = objHonEnum.getValue().getTag();
		boolean oldValueCloneEnabled=false;
		boolean oldValueCloneVisible=false;
		// Only the earlier enabled and visible flags are kept here; they are compared after the
		// update to decide whether the change must be recorded.
		oldValueCloneEnabled=objHonEnum.getIsEnabled();
		oldValueCloneVisible=objHonEnum.getIsVisible();
		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
			objHonEnum.setIsEnabled(true);
			objHonEnum.setIsVisible(true);
			if(bDuringFieldChange)
			{
				Class analogsharedinputenum = null;
				if(analogSharedInputEnumClass == null)
				{
					// The array descriptor is loaded with keepArrayType false, so classForName returns its
					// component type, BAnalogSharedInputEnum itself; the class is cached in the
					// static field for later calls.
					analogsharedinputenum = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
					analogSharedInputEnumClass = analogsharedinputenum;
				}
				// find the BAnalogSharedInputEnum constant to get its range
				Field fields[] = analogSharedInputEnumClass.getDeclaredFields();
				for(int j = 0; j < fields.length; j++)
				{
					Class fieldtype = fields[j].getType();
					// Picks the first declared field whose type is the enum class itself, that is,
					// one of its constants, whose range lists every allowed tag.
					if(fieldtype.equals(analogSharedInputEnumClass == null ? classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : analogSharedInputEnumClass))
					{
						BEnum value = (BEnum)fields[j].get(null);
						BEnumRange range = value.getRange();
						String tag = objHonEnum.getValue().getTag();
						if(range.isTag(tag))
						{
							// A tag that is still in the range is kept, so a valid choice survives
							// a reload unchanged.
							objHonEnum.setValue(range.get(tag));
						}
						else
						{
							// A stale tag falls back to the first ordinal of the range; an empty
							// range would make this index throw ArrayIndexOutOfBoundsException.
							objHonEnum.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			}
			else
			{

				// Outside a field change the value is only rebuilt as a BAnalogSharedInputEnum
				// from its own tag.
				objHonEnum.setValue(BAnalogSharedInputEnum.make(initialValue));
			}
		}
		else{
			objHonEnum.setIsEnabled(false);
			objHonEnum.setIsVisible(false);
		}

		if(request!=null)
		{
			if(request.getBean("AccessoryLoop") != null)
			{
				accessoryloopbean	  = (BAscotBean)request.getBean("AccessoryLoop");
				// A copy is stored, so later edits to the device config's enum do not reach the
				// request bean.
				accessoryloopbean.setParam("Loop2.Inputs.ResetSensor.SharedInput", (BHonEnum)objHonEnum.newCopy());
			}
		}

		if(bDuringFieldChange)
		{
			String newVal = objHonEnum.getValue().getTag();
			boolean newValCloneEnabled=objHonEnum.getIsEnabled();
			boolean newValCloneVisible=objHonEnum.getIsVisible();

			// A new tag always counts, but a flag change counts only when the flag is now true:
			// enabled going from false to true is recorded, true to false is not.
			if(!oldValClone.equals(newVal) || (oldValueCloneEnabled != newValCloneEnabled && objHonEnum.getIsEnabled())  || (oldValueCloneVisible != newValCloneVisible && objHonEnum.getIsVisible()) )
			{

				StringBuffer sb = new StringBuffer();
				sb.append("fieldName ");
				sb.append(fieldName);
				sb.append(" initVal ");
				sb.append(oldValClone);
				sb.append(" newVal ");
				sb.append(objHonEnum.getValue().getTag());
				sb.append(" oldEnabled ");
				sb.append(oldValueCloneEnabled);
				sb.append(" newEnabled: ");
				sb.append(objHonEnum.getIsEnabled());
				LOG.trace(sb.toString());

				isValToModify=true;

			}

			if(isValToModify)
			{

				BAscotBean loop = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
				String beanName = loop.getBeanRef();
				if(beanName != null)
				{
					// For example, if the inputs bean's ref is "X", the recorded key is
					// "X_ResetSensor.SharedInput", the same key the no-argument validate builds.
					beanName = beanName + "_" + fieldName;

					BModifiedParamsBean modifiedParamsBean = null;
					if(request!=null)
					{
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}


					if(modifiedParamsBean != null)
					{
						String beanRef = beanName;
						LOG.trace("bean ref   "+ beanRef );

						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}


				// The step flag is set only when no AccessoryLoop bean came with the request, so
				// the change is marked on the device config itself.
				if(accessoryloopbean==null)
				{


					if(objHonEnum.getIsEnabled())
					{
						BHonBoolean bHonBool = new BHonBoolean();
						bHonBool.setValue(true);
						try
						{
							deviceConfigBean.setParam("AccessoryLoop.isStepModified", bHonBool);
						}
						catch (InvalidParamException e)
						{

						}
					}
				}
			}

			// The dependent rules run on every field change, even when nothing changed here.
			validate(deviceConfigBean, warningMap, request);
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request )  throws LocalizableRuntimeException, InvalidParamException, Exception
	{


		onLoad(deviceConfigBean,true,warningMap, request );

	}


	/**
	 * Runs the max reset-sensor rules, then the min ones, then the peripheral min-position
	 * input-source rules, each in field-change mode, and always returns true, so any failure
	 * reaches the caller as an exception.
	 */
	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean enable = new BHonBoolean();
		enable.setValue(true);

		MaxResetSensorValueRules maxresetsensorrules = new MaxResetSensorValueRules();
		maxresetsensorrules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		
		MinResetSensorValueRules minresetsensorrules = new MinResetSensorValueRules();
		minresetsensorrules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		
		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules inputrules = new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		inputrules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);


		return true;
	}


	public boolean validate()
	{
		try
		{

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");		
			// The changed value is written before validate runs, so the dependent rules read the
			// new selection.
			deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.ResetSensor.SharedInput", changedBean);			

			boolean result = true;
			result = validate(deviceConfigBean,warningMap,request);
			BAscotBean accessoryloopbean = (BAscotBean)request.getBean("AccessoryLoop");

			BAscotBean loop = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
			String beanName = loop.getBeanRef();
			if(beanName != null)
			{
				beanName = beanName + "_" + "ResetSensor.SharedInput"; //$NON-NLS-1$

				BModifiedParamsBean modifiedParamsBean = null;
				if(request!=null)
				{
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}


				if(modifiedParamsBean != null)
				{
					String beanRef = beanName;
					LOG.trace("bean ref   "+ beanRef ); //$NON-NLS-1$

					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			if(accessoryloopbean!= null)
			{
				accessoryloopbean.setParam("Loop2.Inputs.ResetSensor.SharedInput", (BHonEnum)changedBean.newCopy());				
				// The AccessoryLoop bean goes back in the response with a copy of the new value,
				// so the next request carries the change.
				getResponse().addBean("AccessoryLoop",(accessoryloopbean));//$NON-NLS-1$
			}
			return result;
		}
		catch (LocalizableRuntimeException e)
		{
			// A localizable exception sends its lexicon key as the error message; other exceptions
			// below send their localized message. Both forward to "failure" and return false.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean); //$NON-NLS-1$
			getResponse().setForward("failure"); //$NON-NLS-1$
			return false;

		}

		catch(Exception e)
		{

			LOG.trace("In the CATCH of validate"); //$NON-NLS-1$
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean); //$NON-NLS-1$
			getResponse().setForward("failure"); //$NON-NLS-1$
			return false;
		}

	}




	/**
	 * Same enable, visibility and range steps as onLoad, but with no request bean merge, no
	 * write-back and no dependent rules.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean bDuringFieldChange,BWarningMap warningMap ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{


		BHonEnum objHonEnum = null;

		objHonEnum=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.SharedInput");



		String initialValue = objHonEnum.getValue().getTag();

		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{

			objHonEnum.setIsEnabled(true);
			objHonEnum.setIsVisible(true);
			if(bDuringFieldChange)
			{

				if(analogSharedInputEnumClass == null)
				{
					Class analogsharedinputenum = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
					analogSharedInputEnumClass = analogsharedinputenum;
				}
				// find the BAnalogSharedInputEnum constant to get its range
				Field fields[] = analogSharedInputEnumClass.getDeclaredFields();
				for(int j = 0; j < fields.length; j++)
				{
					Class fieldtype = fields[j].getType();
					if(fieldtype.equals(analogSharedInputEnumClass == null ? classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : analogSharedInputEnumClass))
					{
						BEnum value = (BEnum)fields[j].get(null);
						BEnumRange range = value.getRange();
						String tag = objHonEnum.getValue().getTag();
						if(range.isTag(tag))
						{
							objHonEnum.setValue(range.get(tag));
						}
						else
						{
							objHonEnum.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}



			}
			else
			{
				objHonEnum.setValue(BAnalogSharedInputEnum.make(initialValue));
			}
		}
		else{
			objHonEnum.setIsEnabled(false);
			objHonEnum.setIsVisible(false);
		}






	}


	private final void initFields()
	{
		// Neutral defaults; validateOnUnload replaces facets when the field is enabled.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Static, so the class found by the first lookup is shared by every instance and later calls
	 * skip classForName.
	 */
	static Class analogSharedInputEnumClass;


	// Loads a class by name; for an array name with keepArrayType false, returns its component type.
	static Class classForName(String className, boolean keepArrayType)
	{
		Class class1;
		try
		{
			class1 = Class.forName(className);
			if(!keepArrayType)
				class1 = class1.getComponentType();
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			String s1 = classnotfoundexception.getMessage();
			// NoClassDefFoundError is an Error, not an Exception, so the no-argument validate's
			// catch blocks do not turn it into a failure response.
			throw new NoClassDefFoundError(s1);
		}
		return class1;
	}


	public SharedInputRules()
	{
		initFields();
	}

	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BAscotBean deviceconfigbean = (BAscotBean)session.getBean("DeviceConfigBean");
		// The path here has no "AccessoryLoop." prefix, unlike in the load methods, so it resolves
		// against the bean passed in, not the session's DeviceConfigBean read just above.
		BHonEnum objHonEnum = deviceConfigBean.getParamAsEnum("Loop2.Inputs.ResetSensor.SharedInput");
		if (objHonEnum.getIsEnabled()) {

			BDeviceInfo deviceinfo = (BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean deviceConfigBeanClone = (BAscotBean)deviceconfigbean.newCopy();

			// Only when the field is enabled are its facets copied into the facets field.
			facets = objHonEnum.getFacets();
			BEngineeringUnitBean eng  = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

		}

	}
}
