/*
 * Keeps the daylight-saving end-day enum parameter of a configuration bean in step with the other
 * daylight-saving settings, and checks it. On a field change the value is reset from the
 * daylight-saving flag, copied into any request-level Configuration bean, and, when its tag,
 * enablement or visibility changed, recorded in the session's modified-parameter list. Wizard load
 * only resets the value, resolving it against the BStartDay enum range through reflection when
 * adding. The UI validate entry stores the submitted bean and reports failures through an error
 * message bean and a failure forward, while unload checks that a numeric day fits in the end
 * month.
 */
package com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;
import java.util.GregorianCalendar;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class EndDayRules extends AscotValidator
{
	/**
	 * Reset to BFacets.DEFAULT by initFields and replaced with the end-day bean's facets in
	 * validateOnUnload.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard-load path with add set to false, so the value is rebuilt from its own current tag
	 * with BStartDay.make rather than resolved against the enum range.
	 */
	public void enableDisableWidget(BAscotBean  configurationBean)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(configurationBean, false, null);
	}

	/**
	 * Reached through onLoadDuringFieldChange with changed set to true. The tag, enabled and
	 * visible flags are captured before any rule runs so the later comparison can tell whether the
	 * step was modified.
	 */
	private final void onLoad(BAscotBean configurationBean, boolean changed, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		String rangeTag,initTag,valTag;
		BAscotBean cBean = null;
		BAscotBean currentStepBean = null;
        BAxWzMessageBean bean  = null;
		BHonEnum bean1 = configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndDay");
		boolean check =false,valChanged =false;
            // A request-level Configuration bean takes precedence: its EndDay value replaces the
            // device bean's value before any rule runs.
            if(request!= null && request.getBean("Configuration") != null)
           {
    		   cBean = (BAscotBean)request.getBean("Configuration");
 		       bean1.setValue(cBean.getParamAsEnum("Generalsettings.tDayLightSavingsBean.EndDay").getValue());
           }
			rangeTag = bean1.getValue().getTag();
			int appModCode = 0;
			int bitVal = 0;
			// The session is read from request here without a null check, so callers must pass a
			// non-null request.
			BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

			boolean enabledWidget = false;
			boolean seq = false;
			String descKey = null;

			BModifiedParamsBean modifiedInfo = null;
			initTag = bean1.getValue().getTag();
			boolean isEnableInit = bean1.getIsEnabled();
			boolean isVisibleInit = bean1.getIsVisible();
			
			// If the start month, start day or end month is still unconfigured, the end day is set
			// to the unconfigured weekday tag; tags are compared ignoring case.
			if(configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartMonth").getValue().getTag().equalsIgnoreCase("MonthUnconfigured") ||
					configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartDay").getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured") ||
					configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndMonth").getValue().getTag().equalsIgnoreCase("MonthUnconfigured"))
			{
				valTag = "WeekDayUnconfigured";
				bean1.setValue(BStartDay.make(rangeTag));
				if(valTag!= null && valTag != "")
					bean1.setValue(BStartDay.make(valTag));

			}
			
			BHonBoolean  enableDaylight = configurationBean.getParamAsBoolean("Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected");
			// The daylight-saving flag decides the final value and the widget state: when
			// selected, the tag is WeekDayFirstSunday and the widget is enabled; otherwise, the
			// tag is WeekDayUnconfigured and the widget is disabled.
			if(enableDaylight.getValue())
			{
				valTag = "WeekDayFirstSunday";
				if(valTag!= null && valTag != "")
					bean1.setValue(BStartDay.make(valTag));
				bean1.setValue(BStartDay.make(valTag));

				bitVal = check == false ? 1 : 0;
				enabledWidget = true;
				bean1.setIsEnabled(enabledWidget);
			}
			else
			{
				valTag = "WeekDayUnconfigured";
				if(valTag!= null && valTag != "")
					bean1.setValue(BStartDay.make(valTag));
				bean1.setValue(BStartDay.make(valTag));

				bitVal = check == false ? 1 : 0;
				enabledWidget = false;
				bean1.setIsEnabled(enabledWidget);
			}
			
			bean1.setIsVisible(true);
			
			// The result is written back to the request Configuration bean under the path without
			// the leading Configuration segment.
			if(request!= null && request.getBean("Configuration") != null)
			{
				cBean = (BAscotBean)request.getBean("Configuration");
				cBean.setParam("Generalsettings.tDayLightSavingsBean.EndDay",bean1.newCopy());

			}

			if(changed)
			{
				// Counts as changed when the tag differs, or when the widget went from disabled to
				// enabled or from hidden to visible; turning it off does not count. For example,
				// an initial tag of WeekDayUnconfigured that is disabled, with daylight selected,
				// gives a new tag and new enablement, so valChanged is true.
				valChanged = (!initTag.equals(bean1.getValue().getTag()))||((isEnableInit !=bean1.getIsEnabled() &&
						bean1.getIsEnabled()) ||(isVisibleInit !=bean1.getIsVisible() && bean1.getIsVisible())) ? true : false;
				if(valChanged)
						LOG.trace(new StringBuffer("fieldName EndDay initVal ").append(initTag).append(" newVal ").append(bean1.getValue().getTag()).append(" oldEnabled ").append(isEnableInit).append(" newEnabled: ").append(bean1.getIsEnabled()).toString());

				if(valChanged)
				{
					// Record the modified param and set isStepModified flag to true
					BAscotBean appBean = (BAscotBean) configurationBean.getParam("Configuration.Generalsettings.tDayLightSavingsBean");
					String beanRef = appBean.getBeanRef();
					String beanRefParam = null;
					if(beanRef != null)
					{
						// The modified-parameter key is the parent bean's reference with _EndDay
						// appended; nothing is recorded when the reference is null or the session
						// holds no ModifiedParamsInfo.
						beanRefParam = beanRef.concat("_EndDay");
						modifiedInfo = null;
						if(request != null)
							modifiedInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
						if(modifiedInfo != null)
						{

							LOG.trace(new StringBuffer("bean ref").append("   ").append(beanRefParam).toString());
							modifiedInfo.addModifiedParam(beanRefParam);

						}

					}


					// The step-modified flag is set only when there is no request Configuration
					// bean and the field is enabled; an InvalidParamException from setting it is
					// ignored.
					if(cBean == null )
					{
						if(bean1.getIsEnabled())
						{
							BHonBoolean isFieldModifiedBean = new BHonBoolean();
							isFieldModifiedBean.setValue(true);
							try
							{
								configurationBean.setParam("Configuration.isStepModified",isFieldModifiedBean);
							}
							catch(InvalidParamException ipe)
							{
							}
						}
					}
				}
				// Runs only when changed is true; the three-argument validate returns true.
				validate(configurationBean, warningMap, request);
			}
	}

	/**
	 * Adjusts the end day for wizard load. The unconfigured check matches onLoad, but enablement
	 * is left untouched and the daylight-saving flag is not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean configurationBean, boolean add, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		String rangeTag, valTag;

		BHonEnum bean1 = configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndDay");
	
			rangeTag = bean1.getValue().getTag();
			
			if(configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartMonth").getValue().getTag().equalsIgnoreCase("MonthUnconfigured") ||
					configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartDay").getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured") ||
					configurationBean.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndMonth").getValue().getTag().equalsIgnoreCase("MonthUnconfigured"))
			{
				valTag = "WeekDayUnconfigured";
				bean1.setValue(BStartDay.make(rangeTag));
				rangeTag = valTag;
				if(rangeTag!= null && rangeTag != "")
					bean1.setValue(BStartDay.make(rangeTag));

			}
			
			bean1.setIsVisible(true);
			
			// When adding, the chosen tag is resolved against the enum range; an unknown tag falls
			// back to the entry at the range's first ordinal.
			if(add)
			{
				// Find the BStartDay constant to resolve the tag against its range
				Class cls = cachedBStartDayClass != null ? cachedBStartDayClass : (cachedBStartDayClass = class_("[Lcom.honeywell.ascot.beans.generalsettings.BStartDay;", false));
				Field[] fields = cls.getDeclaredFields();
				// Takes the first declared field whose type is BStartDay, reads it as a static
				// field through get(null), and uses its range; the break stops the loop after that
				// field.
				for(int i = 0; i < fields.length; i++)
					if(fields[i].getType().equals(cachedBStartDayClass != null ? cachedBStartDayClass : (cachedBStartDayClass = class_("[Lcom.honeywell.ascot.beans.generalsettings.BStartDay;", false))))
					{
						BEnum bEnum = (BEnum)fields[i].get(null);
						BEnumRange range = bEnum.getRange();
		
						if(range.isTag(rangeTag))						{
							bean1.setValue(range.get(rangeTag));
						}
						else						{
							bean1.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}				
			}
			else
			{
				// Without add, the value is rebuilt with BStartDay.make from the tag chosen above.
				bean1.setValue(BStartDay.make(rangeTag));
			}
	}

	/**
	 * UI entry point for an end-day edit. The submitted ChangedBean replaces EndDay in the
	 * session's DeviceConfigBean, and the change is recorded in ModifiedParamsInfo. A copy then
	 * goes into the request Configuration bean, which is added to the response.
	 */
	public boolean validate()
	{
		IUIFwRequest uiRequest;
		IUIFwSession uiSession;
		BAxWzMessageBean errorMsgBean;
		try
		{
			uiRequest = getRequest();
			uiSession = uiRequest.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)uiSession.getBean("DeviceConfigBean");
			BWarningMap warningMapBean = (BWarningMap)uiSession.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum)uiRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("Configuration.Generalsettings.tDayLightSavingsBean.EndDay",changedBean);
			// The three-argument validate returns true, so isValid is true unless an exception is
			// thrown.
			boolean isValid= validate(deviceConfigBean,warningMapBean,uiRequest);
			BAscotBean cBean = null;
			BModifiedParamsBean modifiedInfo = null;
			cBean=(BAscotBean)uiRequest.getBean("Configuration");
			BAscotBean appBean = (BAscotBean) deviceConfigBean.getParam("Configuration.Generalsettings.tDayLightSavingsBean");
			String beanRef = appBean.getBeanRef();
			String beanRefParam = null;
			if(beanRef != null)
			{
				beanRefParam = beanRef.concat("_EndDay");
				modifiedInfo = null;
				if(uiRequest != null)
					modifiedInfo = (BModifiedParamsBean) uiRequest.getSession().getBean("ModifiedParamsInfo");
				if(modifiedInfo != null)
				{
					LOG.trace(new StringBuffer("bean ref").append("   ").append(beanRefParam).toString());
					modifiedInfo.addModifiedParam(beanRefParam);
				}
			}
			if(cBean != null )
			{
				cBean.setParam("Generalsettings.tDayLightSavingsBean.EndDay",changedBean.newCopy());
				getResponse().addBean("Configuration",cBean);
			}
			return isValid;
		}
		catch(LocalizableRuntimeException lre)
		{	
			errorMsgBean=new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}
	    catch(Exception e)
		{
    		LOG.trace("In the CATCH of validate");

			e.printStackTrace();
			errorMsgBean=new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}
	}
	public void onLoadDuringFieldChange(BAscotBean configurationBean, BWarningMap warningMap, IUIFwRequest uiRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(configurationBean, true, warningMap, uiRequest);
	}

	/**
	 * Always returns true; the value check on the day runs in validateOnUnload.
	 */
	public boolean validate(BAscotBean configurationBean, BWarningMap warningMap, IUIFwRequest uiRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}

	/**
	 * Checks only an enabled end day. The calendar is set to day 1 of the end month in the current
	 * year, then the day number of a numeric tag is compared with that month's length.
	 */
	public void validateOnUnload(IUIFwSession uiSession, BAscotBean configurationBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean)uiSession.getBean("DeviceConfigBean");
		BHonEnum bean = configurationBean.getParamAsEnum("Generalsettings.tDayLightSavingsBean.EndDay");
		
		if(bean.getIsEnabled())
		{
		BDeviceInfo deviceInfo = (BDeviceInfo) uiSession.getBean("DeviceInfo");
		final BAscotBean deviceBean = (BAscotBean) deviceConfigBean.newCopy();
		facets = bean.getFacets();
		BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) uiSession.getBean("EngineeringUnitBean");
		GregorianCalendar greg = new GregorianCalendar();
		// Day 1 is set before the month so that a current day such as 31 cannot roll the calendar
		// into the next month when the end month is shorter.
		greg.set(GregorianCalendar.DAY_OF_MONTH, 1);
		// The enum ordinal is reduced by one because Calendar months count from zero; an ordinal
		// of 2 becomes Calendar month 1.
		greg.set(GregorianCalendar.MONTH, ((BHonEnum)configurationBean.getParam("Generalsettings.tDayLightSavingsBean.EndMonth"))
				.getValue().getOrdinal()-1);
		// Only the last character decides whether the tag holds a number; a weekday tag such as
		// WeekDayFirstSunday ends in a letter and skips the check.
		String lastChar = bean.getValue().getTag().substring((bean.getValue().getTag().length() -1));		
		boolean isANumber=true;
		
		
		try
		{
			Float.parseFloat(lastChar);
		}
		catch(Exception e)
		{
			isANumber=false;
		}
		
		// Numeric day tags carry the day number after a 7-character prefix
		if(isANumber)
		{
			// Everything after the seventh character is parsed as the day. For example, a day of
			// 31 in a month whose actual maximum is 30 throws EndDayInvalid with the value as its
			// argument; February's maximum follows the current year.
			String endDay = bean.getValue().getTag().substring(7, bean.getValue().getTag().length());
			int intEndDay = Integer.parseInt(endDay);
		if( intEndDay > greg.getActualMaximum(GregorianCalendar.DAY_OF_MONTH) )
		{
			throw new LocalizableRuntimeException("error",
		                    "Configuration.Generalsettings.tDayLightSavingsBean.EndDayInvalid",
		                    new Object[]{bean.getValue()});
		}		
		}
		}
	}

	/**
	 * Loads a class by name; with keepArrayClass false it returns the component type of the named
	 * array class, and a non-array name gives null. A missing class is rethrown as
	 * NoClassDefFoundError with the same message.
	 */
	static Class class_(String className, boolean keepArrayClass)
	{
		try
			{
				Class cls;
				if(keepArrayClass)
					cls = Class.forName(className);
				else
					cls = Class.forName(className).getComponentType();
				return cls;
			}
		catch(ClassNotFoundException e)
		{
    		throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Filled on first use in onLoadForWizardLoad and shared by all instances.
	 */
	static Class cachedBStartDayClass;
	/**
	 * Gives facets, unit and symbol their defaults; the constructor calls it.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
	}
	public EndDayRules()
	{
		initFields();
	}
}
