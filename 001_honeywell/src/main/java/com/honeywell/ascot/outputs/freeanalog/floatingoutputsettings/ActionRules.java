/*
 * Keeps the floating output action parameter of the free analog output in step with the output
 * assignment. The field is enabled only when the assignment tag equals FreeFloat, ignoring case,
 * and is made visible on both load paths. During a field change, onLoad takes the value from the
 * request's Outputs container, applies these rules, writes a copy back and, on a detected change,
 * records the parameter in the session's ModifiedParamsInfo bean. The no-argument validate stores
 * the request's ChangedBean into the session's DeviceConfigBean and reports any exception as an
 * error message bean with a failure forward.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFloatActionEnum;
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

public class ActionRules extends AscotValidator
{

	/**
	 * Runs the wizard-load rules with generateErrors false, so only the enabled and visible flags
	 * are set and the value is rebuilt from its current tag.
	 */
	public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		onLoadForWizardLoad(ascotBean,false,null);
	}

	/**
	 * The request's Outputs value is copied in before the initial tag and flags are captured. The
	 * value is not changed afterwards, so only a flag switched on by the rules below counts as a
	 * change.
	 */
	private final void onLoad(BAscotBean device, boolean generateErrors, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		BAscotBean outputContainer = null;

		BHonEnum Action_param = device.getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.Action");

		// take the current value from the outputs container, if present
		if (request != null)
		{
			if(request.getBean("Outputs") != null)
			{
				outputContainer = (BAscotBean) request.getBean("Outputs");
				Action_param.setValue(outputContainer.getParamAsEnum("FreeAnalog.FloatingOutputSettings.Action").getValue());
			}
		}

		String newVal = Action_param.getValue().getTag();
		BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		boolean modified = false;
		boolean forceModified = false;
		boolean modifiedByOverrideExt = false;

		String initVal = null;

		// get initial tag, enabled, visible of field

		initVal = Action_param.getValue().getTag();
		boolean initEnabled =	Action_param.getIsEnabled();
		boolean initVisible = Action_param.getIsVisible();

		BHonEnum OutputAssignment_param = device.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		String OutputAssignment_tag =  OutputAssignment_param.getValue().getTag();
		// Any other tag disables the field. A tag such as freefloat still enables it because case
		// is ignored.
		if (OutputAssignment_tag.equalsIgnoreCase("FreeFloat"))
		{
			Action_param.setIsEnabled(true);
		}
		else
		{
			Action_param.setIsEnabled(false);
		}

		Action_param.setIsVisible(true);

		if (request != null)
		{
			if(request.getBean("Outputs") != null)
			{
				outputContainer = (BAscotBean) request.getBean("Outputs");
				// The updated parameter goes back into the container through newCopy, so the
				// page's container carries the new flags.
				outputContainer.setParam("FreeAnalog.FloatingOutputSettings.Action", Action_param.newCopy());
			}
		}

		// A change is a differing tag or a flag that went from false to true. For example,
		// initVisible false becomes true after setIsVisible, which marks the field modified.
		if (generateErrors)
		{
			// changed value, or field became enabled or visible
			if (!initVal.equals(Action_param.getValue().getTag())
				|| (initEnabled != Action_param.getIsEnabled() && Action_param.getIsEnabled())
				|| (initVisible != Action_param.getIsVisible() && Action_param.getIsVisible()))
			{
				LOG.trace("fieldName FloatingOutputSettings.Action initVal " + initVal + " newVal " + Action_param.getValue().getTag() + " oldEnabled " + initEnabled + " newEnabled: " + Action_param.getIsEnabled());
				modified = true;
			}

			if (modified)
			{
				// The key is the FreeAnalog container's bean reference with
				// _FloatingOutputSettings.Action appended. It is skipped when that reference is
				// null or no ModifiedParamsInfo bean is in the session.
				String ScopedBeanRef1 = ((BAscotBean)device.getParam("Outputs.FreeAnalog")).getBeanRef();
				if(ScopedBeanRef1 != null)
				{
					String fullBeanRef = ScopedBeanRef1.concat("_FloatingOutputSettings.Action");
					BModifiedParamsBean modParamBean = null;

					if(request != null)
						modParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));

					if (modParamBean != null)
					{
						LOG.trace("bean ref   " + fullBeanRef);
						modParamBean.addModifiedParam(fullBeanRef);
					}
				}

				// Only when no Outputs container came with the request and the field is enabled is
				// the step marked modified. A refusal to set the flag is ignored.
				if (outputContainer == null && Action_param.getIsEnabled())
				{
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try
					{
						device.setParam("Outputs.isStepModified", stepModified);
					}
					catch (InvalidParamException e)
					{
						// ignored
					}
				}
			}

			// The validate overload called here performs no checks and returns true, so this path
			// ends with the bookkeeping above.
			validate(device,wm,request);
		}
	}

	// Device Config Wizard, wizard load
	private final void onLoadForWizardLoad(BAscotBean device, boolean generateErrors, BWarningMap wm) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		BHonEnum Action_param = device.getParamAsEnum("Outputs.FreeAnalog.FloatingOutputSettings.Action");

		// get initial tag of field

		String initVal = Action_param.getValue().getTag();

		BHonEnum OutputAssignment_param = device.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		String OutputAssignment_tag =  OutputAssignment_param.getValue().getTag();
		if (OutputAssignment_tag.equalsIgnoreCase("FreeFloat"))
			Action_param.setIsEnabled(true);
		else
			Action_param.setIsEnabled(false);

		Action_param.setIsVisible(true);

		if (generateErrors)
		{
			// The static cache is filled on first use. classFor with false yields the component
			// type of the array name, BFloatActionEnum.
			Class enumClass = floatActionEnumClass;

			if (floatActionEnumClass == null)
			{
				floatActionEnumClass = classFor("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
				enumClass = floatActionEnumClass;
			}
			// The first declared field of the enum class's own type is read as a static value, and
			// its range is used to keep or reset the tag. The method returns after that field, or
			// unchanged if none is found.
			Field[] fields = enumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++)
			{
				if (!(fields[i].getType().equals(floatActionEnumClass == null? classFor("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false):floatActionEnumClass)))
					continue;
				BEnum b = (BEnum)fields[i].get(null);
				BEnumRange r = b.getRange();

				//if tag is not in current range, use the first ordinal of the range
				if (r.isTag(initVal))
					Action_param.setValue(r.get(initVal));
				else
					Action_param.setValue(r.get(r.getOrdinals()[0]));
				return;
			}
			return;
		}
		// Without error generation the value is rebuilt from the captured tag, leaving the
		// selection as it was.
		Action_param.setValue(BFloatActionEnum.make(initVal));
	}

	// GUI - On Load During field Change 
	public void onLoadDuringFieldChange(BAscotBean device, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,	InvalidParamException, Exception
	{
		onLoad(device,true,wm,request);
	}

	/**
	 * Always returns true and inspects nothing, so the GUI validate succeeds unless its own steps
	 * throw.
	 */
	public boolean validate(BAscotBean bean, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,	InvalidParamException, Exception
	{
		boolean ok = true;

		return ok;
	}

	// GUI - Validate
	public boolean validate()
	{
		try
		{
			// The edited widget value comes in as ChangedBean and is stored into the session's
			// DeviceConfigBean under the action parameter path.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap wm = (BWarningMap) session.getBean("warningMap");
			
			BHonEnum Action_param = (BHonEnum) request.getBean("ChangedBean");
			
			bean.setParam("Outputs.FreeAnalog.FloatingOutputSettings.Action",Action_param);
			boolean retVal = validate(bean, wm, request);
			BAscotBean outputContainer = (BAscotBean) request.getBean("Outputs");
			// This path marks the parameter modified whenever the bean reference is non-null,
			// without the change test that onLoad applies.
			String ScopedBeanRef1 = ((BAscotBean)bean.getParam("Outputs.FreeAnalog")).getBeanRef();
			if(ScopedBeanRef1 != null)
			{
				String fullBeanRef = ScopedBeanRef1.concat("_FloatingOutputSettings.Action");
				BModifiedParamsBean modParamBean = null;

				if(request != null)
					modParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));

				if (modParamBean != null)
				{
					LOG.trace("bean ref   " + fullBeanRef);
					modParamBean.addModifiedParam(fullBeanRef);
				}
			}

			// The container is updated and sent back in the response only when the request
			// included one.
			if(outputContainer != null)
			{
				outputContainer.setParam("FreeAnalog.FloatingOutputSettings.Action", Action_param.newCopy());
				getResponse().addBean("Outputs", outputContainer);
			}
			return retVal;
		}
		catch (LocalizableRuntimeException ex)	{
			// A localizable error reports its lexicon key and any other exception its localized
			// message. Both forward to failure, and the method then returns false.
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
		}
		catch(Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
		}
		return false;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean changedBean)throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		BAscotBean origDevice = (BAscotBean) session.getBean("DeviceConfigBean");

		// Stops at once for a disabled action field. Otherwise it copies the device bean and keeps
		// the field's facets in the facets field.
		BHonEnum Action_param = changedBean.getParamAsEnum("FreeAnalog.FloatingOutputSettings.Action");
		if (!Action_param.getIsEnabled())
			return;

		BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean device = (BAscotBean)origDevice.newCopy();
		facets = Action_param.getFacets();

		BEngineeringUnitBean paramEngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
	}

	/**
	 * Resolves a class by name. With forNameType false, the name is treated as an array type and
	 * its component type is returned. A missing class becomes NoClassDefFoundError with the
	 * original message.
	 */
	static Class classFor(String className, boolean forNameType)	{
		Class newEnum;
		try {
			newEnum = Class.forName(className);
			if (!forNameType)
				newEnum=newEnum.getComponentType();
			return newEnum;
		} 
		catch (ClassNotFoundException e) {
			String details = e.getMessage();
			throw new NoClassDefFoundError(details);
		}
	}
	/**
	 * Called from the constructor to set default facets, a default unit and an empty symbol.
	 */
	private final void initFields()	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Static cache of the resolved action enum class, shared across instances and set by the first
	 * error-generating wizard load.
	 */
	static Class floatActionEnumClass = null;

	/*Constructor*/
	public ActionRules()
	{
		super();
		initFields();
	}

}
