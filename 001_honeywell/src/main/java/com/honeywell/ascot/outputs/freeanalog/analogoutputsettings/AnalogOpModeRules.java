/*
 * Keeps the analog output mode parameter of the free analog output in step with the output
 * assignment. The field is enabled only when the assignment tag equals FreeAnalog, ignoring case,
 * and is made visible on both load paths. During a field change, onLoad takes the value from the
 * request's Outputs container, applies these rules and writes a copy back. If it detects a change,
 * it records the parameter in the session's ModifiedParamsInfo bean. It then runs validate, which
 * reruns the AnalogOpCtrlRules field-change load. The no-argument validate stores the request's
 * ChangedBean into the session's DeviceConfigBean and turns any exception into an error message
 * bean with a failure forward.
 */
package com.honeywell.ascot.outputs.freeanalog.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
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

public class AnalogOpModeRules extends AscotValidator
{

	/**
	 * Refreshes widget state through the wizard-load rules with generateErrors false, so only the
	 * enabled and visible flags are set and the value is rebuilt from its own tag; no warning map
	 * is needed on this path.
	 */
	public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		onLoadForWizardLoad(ascotBean,false,null);
	}

	/**
	 * The live value is copied from the request's Outputs container before the initial tag,
	 * enabled and visible flags are captured. Nothing later sets the value on this path, so a
	 * change is detected only when the rules below switch a flag on.
	 */
	private final void onLoad(BAscotBean device, boolean generateErrors, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		BAscotBean outputContainer = null;

		BHonEnum AnalogOpMode_param = device.getParamAsEnum("Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode");

		// take the current value from the outputs container, if present
		if (request != null)
		{
			if(request.getBean("Outputs") != null)
			{
				outputContainer = (BAscotBean) request.getBean("Outputs");
				AnalogOpMode_param.setValue(outputContainer.getParamAsEnum("FreeAnalog.AnalogOutputSettings.AnalogOpMode").getValue());
			}
		}

		String newVal = AnalogOpMode_param.getValue().getTag();
		BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		boolean modified = false;
		boolean forceModified = false;
		boolean modifiedByOverrideExt = false;

		String initVal = null;

		// get initial tag, enabled, visible of field

		initVal = AnalogOpMode_param.getValue().getTag();
		boolean initEnabled =	AnalogOpMode_param.getIsEnabled();
		boolean initVisible = AnalogOpMode_param.getIsVisible();

		BHonEnum OutputAssignment_param = device.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		String OutputAssignment_tag =  OutputAssignment_param.getValue().getTag();
		// Any other tag disables the field. Because the comparison ignores case, freeanalog
		// enables it just as FreeAnalog does.
		if (OutputAssignment_tag.equalsIgnoreCase("FreeAnalog"))
		{
			AnalogOpMode_param.setIsEnabled(true);
		}
		else
		{
			AnalogOpMode_param.setIsEnabled(false);
		}

		AnalogOpMode_param.setIsVisible(true);

		if (request != null)
		{
			if(request.getBean("Outputs") != null)
			{
				outputContainer = (BAscotBean) request.getBean("Outputs");
				// Writes the updated parameter back through newCopy, so the container the page
				// works with carries the new enabled and visible flags.
				outputContainer.setParam("FreeAnalog.AnalogOutputSettings.AnalogOpMode", AnalogOpMode_param.newCopy());
			}
		}

		// A change counts only if the tag differs or a flag went from false to true; becoming
		// disabled or hidden is not counted. Example: initEnabled false with assignment FreeAnalog
		// makes the enabled clause true, so modified is set.
		if (generateErrors)
		{
			// changed value, or field became enabled or visible
			if (!initVal.equals(AnalogOpMode_param.getValue().getTag())
				|| (initEnabled != AnalogOpMode_param.getIsEnabled() && AnalogOpMode_param.getIsEnabled())
				|| (initVisible != AnalogOpMode_param.getIsVisible() && AnalogOpMode_param.getIsVisible()))
			{
				LOG.trace("fieldName AnalogOutputSettings.AnalogOpMode initVal " + initVal + " newVal " + AnalogOpMode_param.getValue().getTag() + " oldEnabled " + initEnabled + " newEnabled: " + AnalogOpMode_param.getIsEnabled());
				modified = true;
			}

			if (modified)
			{
				// The modified key is the FreeAnalog container's bean reference plus
				// _AnalogOutputSettings.AnalogOpMode. Nothing is recorded when that reference is
				// null or the session holds no ModifiedParamsInfo bean.
				String ScopedBeanRef1 = ((BAscotBean)device.getParam("Outputs.FreeAnalog")).getBeanRef();
				if(ScopedBeanRef1 != null)
				{
					String fullBeanRef = ScopedBeanRef1.concat("_AnalogOutputSettings.AnalogOpMode");
					BModifiedParamsBean modParamBean = null;

					if(request != null)
						modParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));

					if (modParamBean != null)
					{
						LOG.trace("bean ref   " + fullBeanRef);
						modParamBean.addModifiedParam(fullBeanRef);
					}
				}

				// The step flag is raised only when the request carried no Outputs container and
				// the field ended up enabled. An InvalidParamException from setting it is
				// swallowed so validation below still runs.
				if (outputContainer == null && AnalogOpMode_param.getIsEnabled())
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

			// Validation follows the modified bookkeeping and runs only on the error-generating
			// path.
			validate(device,wm,request);
		}
	}

	// Device Config Wizard, wizard load
	private final void onLoadForWizardLoad(BAscotBean device, boolean generateErrors, BWarningMap wm) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		BHonEnum AnalogOpMode_param = device.getParamAsEnum("Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode");

		// get initial tag of field

		String initVal = AnalogOpMode_param.getValue().getTag();

		BHonEnum OutputAssignment_param = device.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment");
		String OutputAssignment_tag =  OutputAssignment_param.getValue().getTag();
		if (OutputAssignment_tag.equalsIgnoreCase("FreeAnalog"))
			AnalogOpMode_param.setIsEnabled(true);
		else
			AnalogOpMode_param.setIsEnabled(false);

		AnalogOpMode_param.setIsVisible(true);

		if (generateErrors)
		{
			// The enum class is resolved once and kept in the static field. classFor with false
			// turns the array type name into its component type, BAnalogOutputModeEnum.
			Class enumClass = analogOutputModeEnumClass;

			if (analogOutputModeEnumClass == null)
			{
				analogOutputModeEnumClass = classFor("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false);
				enumClass = analogOutputModeEnumClass;
			}
			// Scans the declared fields for the first whose type is the enum class and reads it as
			// a static value to get the enum's range. The method returns after that field, or
			// without touching the value if none matches.
			Field[] fields = enumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++)
			{
				if (!(fields[i].getType().equals(analogOutputModeEnumClass == null? classFor("[Lcom.honeywell.ascot.enums.BAnalogOutputModeEnum;", false):analogOutputModeEnumClass)))
					continue;
				BEnum b = (BEnum)fields[i].get(null);
				BEnumRange r = b.getRange();

				//if tag is not in current range, use the first ordinal of the range
				if (r.isTag(initVal))
					AnalogOpMode_param.setValue(r.get(initVal));
				else
					AnalogOpMode_param.setValue(r.get(r.getOrdinals()[0]));
				return;
			}
			return;
		}
		// Without error generation the value is rebuilt from the captured tag, so this path
		// changes the flags and not the selection.
		AnalogOpMode_param.setValue(BAnalogOutputModeEnum.make(initVal));
	}

	// GUI - On Load During field Change 
	public void onLoadDuringFieldChange(BAscotBean device, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,	InvalidParamException, Exception
	{
		onLoad(device,true,wm,request);
	}

	/**
	 * Always returns true. Its work is to rerun the AnalogOpCtrlRules field-change load with the
	 * same bean, warning map and request, so the dependent control field is recomputed after the
	 * mode changes. Exceptions from that call reach the caller.
	 */
	public boolean validate(BAscotBean bean, BWarningMap wm, IUIFwRequest request) throws LocalizableRuntimeException,	InvalidParamException, Exception
	{
		boolean ok = true;

		BHonBoolean changed = new BHonBoolean();
		changed.setValue(true);
		AnalogOpCtrlRules AnalogOpCtrlRules_root = new AnalogOpCtrlRules();
		AnalogOpCtrlRules_root.onLoadDuringFieldChange(bean,wm,request);
		
		return ok;
	}

	// GUI - Validate
	public boolean validate()
	{
		try
		{
			// The edited widget value arrives as the request's ChangedBean and is written into the
			// session's DeviceConfigBean before the rules run.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap wm = (BWarningMap) session.getBean("warningMap");
			
			BHonEnum AnalogOpMode_param = (BHonEnum) request.getBean("ChangedBean");
			
			// This store must come before validate so that AnalogOpCtrlRules sees the new mode.
			bean.setParam("Outputs.FreeAnalog.AnalogOutputSettings.AnalogOpMode",AnalogOpMode_param);
			boolean retVal = validate(bean, wm, request);
			BAscotBean outputContainer = (BAscotBean) request.getBean("Outputs");
			// Here the parameter is marked modified whenever the bean reference is non-null,
			// unlike onLoad, which marks it only on a detected change.
			String ScopedBeanRef1 = ((BAscotBean)bean.getParam("Outputs.FreeAnalog")).getBeanRef();
			if(ScopedBeanRef1 != null)
			{
				String fullBeanRef = ScopedBeanRef1.concat("_AnalogOutputSettings.AnalogOpMode");
				BModifiedParamsBean modParamBean = null;

				if(request != null)
					modParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));

				if (modParamBean != null)
				{
					LOG.trace("bean ref   " + fullBeanRef);
					modParamBean.addModifiedParam(fullBeanRef);
				}
			}

			// The container is updated and added to the response only when the request carried
			// one.
			if(outputContainer != null)
			{
				outputContainer.setParam("FreeAnalog.AnalogOutputSettings.AnalogOpMode", AnalogOpMode_param.newCopy());
				getResponse().addBean("Outputs", outputContainer);
			}
			return retVal;
		}
		catch (LocalizableRuntimeException ex)	{
			// Localizable errors report their lexicon key, and other exceptions their localized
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

		BHonEnum AnalogOpMode_param = changedBean.getParamAsEnum("FreeAnalog.AnalogOutputSettings.AnalogOpMode");
		// A disabled mode field ends the unload check at once. Otherwise the device bean is copied
		// and the field's facets are kept in the facets field.
		if (!AnalogOpMode_param.getIsEnabled())
			return;

		BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean device = (BAscotBean)origDevice.newCopy();
		facets = AnalogOpMode_param.getFacets();

		BEngineeringUnitBean paramEngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
	}

	/**
	 * Loads a class by name. With forNameType false, the name is taken as an array type and its
	 * component type is returned. A missing class is rethrown as NoClassDefFoundError carrying the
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
	 * Run from the constructor to give each instance default facets, a default unit and an empty
	 * symbol.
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
	 * Static cache of the resolved enum class, shared by all instances and filled on the first
	 * wizard load that generates errors.
	 */
	static Class analogOutputModeEnumClass = null;

	/*Constructor*/
	public AnalogOpModeRules()
	{
		super();
		initFields();
	}

}
