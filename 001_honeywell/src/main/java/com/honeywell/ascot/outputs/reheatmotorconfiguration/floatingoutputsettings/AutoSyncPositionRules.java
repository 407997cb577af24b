/*
 * Keeps the auto synchronization position parameter of the floating reheat output in step with the
 * output assignment. The parameter is always made visible, but it is enabled only when the
 * assignment tag equals FloatReheat, ignoring case. Wizard loads go from enableDisableWidget to
 * onLoadForWizardLoad, which also rebuilds the stored value. Field changes go from
 * onLoadDuringFieldChange to onLoad, which also copies the value to and from an Outputs request
 * bean and records the change. The request-driven validate() writes the ChangedBean into the
 * session's DeviceConfigBean and turns any exception into an error bean with a failure forward.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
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

/*
 * Validator rules for the floating output auto synchronization position
 * of the reheat motor configuration.
 */
public class AutoSyncPositionRules extends AscotValidator {
	
	/**
	 * Set to defaults by initDefaults; replaced with the parameter's facets in validateOnUnload
	 * when the parameter is enabled. oUnit and symbol are only set in initDefaults.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	  
	public AutoSyncPositionRules(){
		super();
		initDefaults();
	}
	
	private final void initDefaults()
	{
		String dc = "";
		
	    facets = BFacets.DEFAULT;	
	    oUnit = BUnit.DEFAULT;
	    symbol=dc;    }
	  
	
	public void enableDisableWidget(BAscotBean thisBean)  
	throws  LocalizableRuntimeException,InvalidParamException,Exception
	{
		// Runs the wizard-load path with customRange false, so the value is rebuilt through
		// BAutoSynchronizationPositionEnum.make from its own tag. The null warning map is never
		// read on that path.
		onLoadForWizardLoad(thisBean, false, null);
	}
	
	public void validateOnUnload(IUIFwSession session, BAscotBean thisBean)
	throws  LocalizableRuntimeException,InvalidParamException,Exception
	{

		BAscotBean sessDCBean = (BAscotBean)session.getBean("DeviceConfigBean");                 
        BHonEnum autoSyncPos=thisBean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
		
		// Only when the parameter is enabled are its facets copied into the facets field.
		if(autoSyncPos.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean copyAutoSyncPos=(BAscotBean)sessDCBean.newCopy();
			facets=autoSyncPos.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}
	
	/**
	 * ONLOAD method
	 * 
	 * @param thisBean
	 * @param dynamic
	 * @param wm
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean thisBean, boolean dynamic, BWarningMap wm, IUIFwRequest req)
	throws  LocalizableRuntimeException,InvalidParamException,Exception
	{
		BAscotBean outputBean=null;
		final String fieldName = "FloatingOutputSettings.AutoSyncPosition";
		// Full path from the device configuration root; the Outputs request bean uses the same
		// path without the leading Outputs segment.
		BHonEnum autoSyncPos=thisBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
		// When the request carries an Outputs bean, its value replaces the one in thisBean, so the
		// snapshot below starts from the request's value.
		if(req!=null&&req.getBean("Outputs")!=null)
		{
			outputBean = (BAscotBean)req.getBean("Outputs");
			autoSyncPos.setValue(outputBean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition").getValue());
		}
		
		String payloadType=autoSyncPos.getValue().getTag();
		
		BDeviceInfo deviceInfo = (BDeviceInfo)req.getSession().getBean("DeviceInfo");
	
		// These hold the value tag, enabled flag and visible flag from before the rules run; they
		// are compared afterwards to decide whether the field changed.
		boolean markChanged = false;
		String initVal = null; 
		boolean oEn = false;
		boolean oVis = false;
		
		initVal = autoSyncPos.getValue().getTag();
		oEn = autoSyncPos.getIsEnabled();
		oVis = autoSyncPos.getIsVisible();
		
		String key = "Outputs.ReheatMotorConfiguration.OutputAssignment";
		BHonEnum payloadObj = thisBean.getParamAsEnum(key);
		String payload = payloadObj.getValue().getTag();
		
		// The comparison ignores case, so a tag of floatreheat also enables the field; any other
		// assignment disables it.
		if(payload.equalsIgnoreCase("FloatReheat"))
			autoSyncPos.setIsEnabled(true);
		else
			autoSyncPos.setIsEnabled(false);
		autoSyncPos.setIsVisible(true);
		
		if(req!=null&&req.getBean("Outputs")!=null)
		{
			outputBean = (BAscotBean)req.getBean("Outputs");
			// A copy is stored so that the Outputs bean and thisBean do not share one parameter
			// instance.
			outputBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition", autoSyncPos.newCopy());
		}
		
		if(dynamic){ 
			// A change counts only if the tag differs, or the field went from disabled to enabled,
			// or from hidden to visible. Example: the field was enabled and the assignment is no
			// longer FloatReheat; the tag is unchanged, enabled goes from true to false and
			// visible stays true, so markChanged stays false.
			if((!initVal.equals(autoSyncPos.getValue().getTag())) ||
					(oEn != autoSyncPos.getIsEnabled() && autoSyncPos.getIsEnabled()) ||
					(oVis != autoSyncPos.getIsVisible() && autoSyncPos.getIsVisible()))
			{
				StringBuffer sb = new StringBuffer();
				sb.append("fieldName ").append(fieldName);
				sb.append(" initVal ").append(initVal);
				sb.append(" newVal ").append(autoSyncPos.getValue().getTag());
				sb.append(" oldEnabled ").append(oEn);
				sb.append(" newEnabled: ").append(autoSyncPos.getIsEnabled());
				AscotValidator.LOG.trace(sb.toString());
				
				markChanged = true;
			}
			if(markChanged)
			{
				//add the changed param to modified list
				BAscotBean ReheatMotorConfigurationBean = (BAscotBean)thisBean.getParam("Outputs.ReheatMotorConfiguration");
				String beanRef;
				// The modified-parameter key is the bean reference, an underscore and the field
				// name. For a reference R the key is R_FloatingOutputSettings.AutoSyncPosition.
				// With no reference, nothing is recorded.
				beanRef = ReheatMotorConfigurationBean.getBeanRef();
				if(beanRef != null)
				{
					beanRef = beanRef.concat("_");
					beanRef = beanRef.concat(fieldName);
					BModifiedParamsBean modParamsBean = null;
					if(req != null)
						modParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
					if(modParamsBean != null)
					{
						AscotValidator.LOG.trace("bean ref   "+beanRef);
						modParamsBean.addModifiedParam(beanRef);
					}
				}

				// The step is flagged as modified only when no Outputs bean came with the request
				// and the field ended up enabled. An InvalidParamException from setting the flag
				// is swallowed.
				if((outputBean == null) && autoSyncPos.getIsEnabled())
				{
					BHonBoolean bool = new BHonBoolean();
					bool.setValue(true);
					try
					{
						thisBean.setParam("Outputs.isStepModified", bool);
					}
					catch (InvalidParamException e)
					{
						// ignored
					}
				}
			}
			// Runs on every dynamic load, whether or not anything changed; its result is not used
			// here.
			validate(thisBean, wm, req);
		}
	}

	public boolean validate()
	{
		BAscotBean thisBean= null;
		BAscotBean outBean = null;
		BWarningMap wm = null;
		BHonEnum param = null;
  
		try
		{
			// The ChangedBean from the request replaces the parameter in the session's
			// DeviceConfigBean before validation runs.
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			thisBean = (BAscotBean)session.getBean("DeviceConfigBean");
			wm = (BWarningMap)session.getBean("warningMap");
			param=(BHonEnum)req.getBean("ChangedBean");
			thisBean.setParam("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition",param);
			boolean validData = validate(thisBean, wm, req);
			outBean = (BAscotBean)req.getBean("Outputs");
			//add the changed param to modified list
			BAscotBean ReheatMotorConfigurationBean = (BAscotBean)thisBean.getParam("Outputs.ReheatMotorConfiguration");
			String beanRef;
			beanRef = ReheatMotorConfigurationBean.getBeanRef();
			// Builds the same modified-parameter key as onLoad, but records it every time this
			// method runs, without comparing old and new values.
			if(beanRef != null)
			{
				beanRef = beanRef.concat("_");
				beanRef = beanRef.concat("FloatingOutputSettings.AutoSyncPosition");
				BModifiedParamsBean modParamsBean = null;
				if(req != null)
					modParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				if(modParamsBean != null)
				{
					AscotValidator.LOG.trace("bean ref   "+beanRef);
					modParamsBean.addModifiedParam(beanRef);
				}
			}
			if(outBean != null)
			{
				// A copy of the changed parameter goes into the Outputs bean, which is then added
				// back to the response.
				outBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition", param.newCopy());
				getResponse().addBean("Outputs", outBean);
			}

			
			return validData;
		}
		catch(LocalizableRuntimeException lrte)
		{
	    	// catch a LocalizableRuntimeException thrown by validate and forward to jsp error page
	    	BAxWzMessageBean bean = new BAxWzMessageBean();
	    	bean.setMessageType(BMessageType.error);
	    	bean.setErrorMessage(lrte.getLexiconKey());
	    	getResponse().addBean("ErrorMessageBean", bean);
	    	getResponse().setForward("failure");
	    	return false;
		}
		catch(Exception le)
    	{
	    	// Any other failure is reported the same way, but with the exception's localized
	    	// message instead of a lexicon key.
	    	AscotValidator.LOG.trace("In the CATCH of validate");
	    	le.printStackTrace();
	    	BAxWzMessageBean bean = new BAxWzMessageBean();
	    	bean.setMessageType(BMessageType.error);
	    	bean.setErrorMessage(le.getLocalizedMessage());
	    	getResponse().addBean("ErrorMessageBean", bean);
	    	getResponse().setForward("failure");
	    	return false;
    	}
		
	}
	
	public void onLoadDuringFieldChange(BAscotBean thisBean, BWarningMap wm, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(thisBean, true, wm, req);
	}
	
	public boolean validate(BAscotBean thisBean, BWarningMap wm, IUIFwRequest req)
	throws  LocalizableRuntimeException,InvalidParamException,Exception
	{
		// Checks nothing and always returns true, so validate() returns false only when it catches
		// an exception.
		boolean validated = true;
		
		return validated;
	}
	
	/**
	 * Static cache shared by all instances; it holds the enum class and is filled on the first
	 * custom-range lookup.
	 */
	static Class autoSyncPositionEnumClass;

	/**
	  * Converts a string Class designation into a Class object.
	  */
	 static Class loadClass(String className, boolean single)
	  {
		try
		{
		 	// With single false, the name is a JVM array descriptor such as [Lpkg.Type; and the
		 	// element class is returned; for a non-array class, getComponentType gives null.
		 	Class ret = Class.forName(className);
			if(single)
		 	{
				return ret;
		 	}
				return ret.getComponentType();
		}
		catch(ClassNotFoundException e)
		{
			// A class that cannot be found surfaces as an Error, so callers' Exception handlers do
			// not catch it.
			throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
	 
	 private final void onLoadForWizardLoad(BAscotBean thisBean, boolean customRange, BWarningMap wm)  
	   throws  LocalizableRuntimeException,InvalidParamException,Exception
	 {
			BHonEnum AutoSyncPos = thisBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
			String ObjectNames = AutoSyncPos.getValue().getTag();
			BHonEnum OutputAssignment;
			OutputAssignment = thisBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
			
			if (OutputAssignment.getValue().getTag().equalsIgnoreCase("FloatReheat"))
			{
				AutoSyncPos.setIsEnabled(true);
			 }
			else {
				  AutoSyncPos.setIsEnabled(false);
			 }

				AutoSyncPos.setIsVisible(true);
				if (customRange) {
					// look up the enum range through the enum's own static field and
					// fall back to its first ordinal when the current tag is not in it
					Field fields[];
					if (autoSyncPositionEnumClass == null) {
						autoSyncPositionEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false);
					}
					// Scans the enum class for a declared field whose type is the enum class
					// itself, reads it as a static field and uses its range; the first match ends
					// the loop.
					fields = autoSyncPositionEnumClass.getDeclaredFields();
					for (int i = 0; i < fields.length;i++) {
						Class cl = (Class)fields[i].getType();
						if (autoSyncPositionEnumClass == null) {
							autoSyncPositionEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false);
						}
						if(cl.equals(autoSyncPositionEnumClass)) {
							BEnum  o
								= (BEnum)fields[i].get(null);
							BEnumRange er = o.getRange();
							if (er.isTag(ObjectNames)) {
								AutoSyncPos.setValue(er.get(ObjectNames));
							} else {
								// A tag not in the range falls back to the first entry of
								// getOrdinals(); for a range with ordinals 0 and 1, an unknown tag
								// gives the value for ordinal 0.
								AutoSyncPos.setValue(er.get(er.getOrdinals()[0]));
							}
							break;
						}
					}
				} else {
					// Without customRange, the value is rebuilt from its own tag through make,
					// with no range check.
					AutoSyncPos.setValue(BAutoSynchronizationPositionEnum.make(ObjectNames));
				}
		}
	

}
