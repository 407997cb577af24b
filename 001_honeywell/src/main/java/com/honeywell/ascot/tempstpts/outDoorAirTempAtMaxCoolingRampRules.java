/*
 * Applies UI rules to one float setpoint, named by setpointName, that sits under the tempStPts
 * bean of a device configuration. On wizard load and on field change it disables the field when
 * the configuration's flow type tag is FlowTracking and always makes it visible. On a field change
 * it also mirrors the float into the request's tempStPts bean and records the change in the
 * session's ModifiedParamsInfo. validate() writes the changed float back into the session's
 * DeviceConfigBean and turns failures into an error bean with a "failure" forward, while
 * validateOnUnload range-checks the value in Fahrenheit or Celsius display units. The fields
 * facets, oUnit and symbol are shared scratch state that each method overwrites.
 */
package com.honeywell.ascot.tempstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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

public class outDoorAirTempAtMaxCoolingRampRules extends AscotValidator
{
	/**
	 * Wizard-load entry point: it passes no request, so only the enable and visible flags are set
	 * and no validation runs.
	 */
	public void enableDisableWidget(final BAscotBean fwscBAscotBean) throws LocalizableRuntimeException, InvalidParamException
	, Exception
	{
		onLoadForWizardLoad(fwscBAscotBean, false, null);
	}	
	/**
	 * Field-change path. Reads the float from the config bean and, if the request carries
	 * tempStPts, its copy there. It resets enable and visible, pushes a copy into the request
	 * bean, and, when isFieldChanged is true, records the change and runs the three-argument
	 * validate.
	 */
	private final void onLoad(final BAscotBean fwscBAscotBean, final boolean isFieldChanged,final BWarningMap map,final IUIFwRequest fwRequest) throws LocalizableRuntimeException, InvalidParamException
	, Exception
	{
		 BAscotBean tempStPts=null;
		 IUIFwRequest fwscIUIFwRequest=null;
		 
		 BHonFloat fw=null;
		 // The config bean holds the setpoint under the dotted path "tempStPts.<name>", while the
		 // request's tempStPts bean holds it under the bare name.
		 BHonFloat fwscBHonFloat= fwscBAscotBean.getParamAsFloat("tempStPts."+setpointName());
		 
		 if (fwRequest!=null && fwRequest.getBean("tempStPts")!=null)
		 {
			 tempStPts= (BAscotBean)fwRequest.getBean("tempStPts");
			 // Keeps the request's own float so that its value can be put back after that bean's
			 // param is replaced below.
			 fw=tempStPts.getParamAsFloat(setpointName());
		 }
		 
		 // Updates the shared fields; symbol keeps its earlier value when the facets have no
		 // DISPLAY_UNIT.
		 facets= fwscBHonFloat.getFacets();
		 if (facets.get("DISPLAY_UNIT")!=null)
		 {
			 oUnit=(BUnit) facets.get("DISPLAY_UNIT");
			 symbol=oUnit.getUnitName();
		 }
		 
		 boolean cloned=false;
		 BDeviceInfo deviceInfo=(BDeviceInfo) fwRequest.getSession().getBean("DeviceInfo");
    	
		 boolean enableOrDisable=false;
		 boolean positionChanged = false;
		 boolean hasFan = false;
		 BUnit units;                
		 float value;                
		 float newValue = 0.0f;                
		 boolean enabled;                
		 boolean visible;                
		 
		 // Takes a snapshot of units, value, enabled and visible before the flags are reset, so
		 // the change checks below compare old state with new.
		 units = (BUnit) fwscBHonFloat.getFacets().get("units");                
		 value=fwscBHonFloat.getValue();                
		 enabled=fwscBHonFloat.getIsEnabled();                
		 visible=fwscBHonFloat.getIsVisible();
		 String flowType=fwscBAscotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
		 // The tag match ignores case, so "flowtracking" also disables the field; any other tag
		 // enables it.
		 if (flowType.equalsIgnoreCase("FlowTracking"))
		 {
			 fwscBHonFloat.setIsEnabled(false);
		 }
		 else
		 {
			 fwscBHonFloat.setIsEnabled(true);
		 }
		 fwscBHonFloat.setIsVisible(true);
		 if (fwRequest!=null && fwRequest.getBean("tempStPts")!=null)
		 {
			 tempStPts= (BAscotBean)fwRequest.getBean("tempStPts");
			 // Replaces the request's param with a copy of the config float, which carries the
			 // fresh flags. Because cloned is never set to true, the next step always restores the
			 // value fw held, so only the flags reach the request bean.
			 tempStPts.setParam(setpointName(), fwscBHonFloat.newCopy());
			 if (cloned==false)
			 {
			 // keep the value the request already held
			 ((BHonFloat)tempStPts.getParam(setpointName())).setValue(fw.getValue());
			 }
		 }
		 // The change bookkeeping and validation run only on a field change, never on a plain
		 // load.
		 if (isFieldChanged==true)
		 {
			 // Units are compared by reference, not with equals.
			 if ((BUnit) fwscBHonFloat.getFacets().get("units")!=units)
			 {
				 positionChanged=true;
			 }
			 else if (value!=fwscBHonFloat.getValue() && fwscBHonFloat.getIsEnabled())
			 {
				 positionChanged=true;
			 }
			 else if (enabled!=fwscBHonFloat.getIsEnabled() && fwscBHonFloat.getIsEnabled())
			 {
				 positionChanged=true;
			 }
			 else if (visible!=fwscBHonFloat.getIsVisible() && fwscBHonFloat.getIsVisible())
			 {
				 positionChanged=true;
			 }
		 	// This block only adds a trace log; positionChanged is already true here.
		 	if (positionChanged==true)
		 	{
		 		LOG.trace("fieldName "+setpointName()+" initVal "+ value +" newVal "+fwscBHonFloat.getValue()+" oldEnabled "+ enabled +" newEnabled: "+fwscBHonFloat.getIsEnabled());
		 		positionChanged=true;
		 	}
		 	if (positionChanged==true)
		 	{
		 		BAscotBean deviceConfigBean;
		 		deviceConfigBean=(BAscotBean)fwscBAscotBean.getParam("tempStPts");
		 		String beanName = deviceConfigBean.getBeanRef();
		 		if(beanName !=null)
		 		{
		 			// The modified-param key is the bean reference, an underscore and the setpoint
		 			// name, e.g. a bean ref "X" gives "X_outDoorAirTempAtMaxCoolingRamp".
		 			String tempMsg = beanName.concat("_"+setpointName());
		 			BModifiedParamsBean modifiedParamsInfo =null;
		 			if(fwRequest != null)
		 			{
		 				modifiedParamsInfo = (BModifiedParamsBean)fwRequest.getSession().getBean("ModifiedParamsInfo");
		 			}
		 			if(modifiedParamsInfo != null)
		 			{
		 				LOG.trace("bean ref   "+tempMsg);
		 				modifiedParamsInfo.addModifiedParam(tempMsg);
		 			}
		 		}
		 		// When the request has no tempStPts bean, the change is flagged on the config bean
		 		// instead. A failure to set the flag is swallowed and does not stop validation.
		 		if (tempStPts==null && fwscBHonFloat.getIsEnabled())
		 		{
		 			BHonBoolean obj = new BHonBoolean();
		 			obj.setValue(true);
		 			try 
		 			{
		 				fwscBAscotBean.setParam("tempStPts.isStepModified", obj);
					} 
		 			catch (InvalidParamException dre) 
					{
					}
		 		}
		 	}
		 	// In this class the three-argument validate always returns true, and its result is
		 	// ignored here.
		 	this.validate(fwscBAscotBean, map, fwRequest);
		 }
	}
	/**
	 * The same enable, visible and display-unit handling as onLoad, without a request, snapshots
	 * or change tracking.
	 */
	private final void onLoadForWizardLoad(final BAscotBean fwscBAscotBean, final boolean isFieldChanged,final BWarningMap map) throws LocalizableRuntimeException, InvalidParamException
	, Exception
	{
		 BHonFloat fwscBHonFloat= fwscBAscotBean.getParamAsFloat("tempStPts."+setpointName());	
		 facets= fwscBHonFloat.getFacets();
		 if (facets.get("DISPLAY_UNIT")!=null)
		 {
			 oUnit=(BUnit) facets.get("DISPLAY_UNIT");
			 symbol=oUnit.getUnitName();
		 }
		 String flowType=fwscBAscotBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();
		 if (flowType.equalsIgnoreCase("FlowTracking"))
		 {
			 fwscBHonFloat.setIsEnabled(false);
		 }
		 else
		 {
			 fwscBHonFloat.setIsEnabled(true);
		 }
		 fwscBHonFloat.setIsVisible(true);
	}
	/**
	 * Request-driven validation. It stores the request's ChangedBean float into the session
	 * config, validates, records the modified param, and returns a copy of the float in the
	 * request's tempStPts bean through the response.
	 */
	public boolean validate()
	{
		boolean isValid=true;
		try 
		{
			IUIFwRequest fwRequest=this.getRequest();
			IUIFwSession fwSession=fwRequest.getSession();
			BAscotBean deviceConfigBean =(BAscotBean)fwSession.getBean("DeviceConfigBean");
			BWarningMap message=(BWarningMap)fwSession.getBean("warningMap");
			
			// The changed float is stored by reference, not as a copy, so the config bean and the
			// request share the same object.
			BHonFloat fwscBHonFloat = (BHonFloat) fwRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("tempStPts."+setpointName(), fwscBHonFloat);
			isValid= validate(deviceConfigBean, message, fwRequest);
		
			
			BAscotBean tempStPts= (BAscotBean)fwRequest.getBean("tempStPts");
			BAscotBean deviceConfigBeancopy =(BAscotBean) deviceConfigBean.getParam("tempStPts");	
			String beanName = deviceConfigBeancopy.getBeanRef();
			if(beanName !=null)
			{
				String tempMsg = beanName.concat("_"+setpointName());
				BModifiedParamsBean modifiedParamsInfo=null;
				if(fwRequest != null)
				{
					modifiedParamsInfo = (BModifiedParamsBean)fwRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   "+tempMsg);
					modifiedParamsInfo.addModifiedParam(tempMsg);
				}
			}
			// Only when the request already has a tempStPts bean does that bean get a copy of the
			// float and go back in the response.
			if (tempStPts!=null)
			{
				tempStPts.setParam(setpointName(), fwscBHonFloat.newCopy());
				getResponse().addBean("tempStPts", tempStPts);
			}
			return isValid;
		} 
		catch (LocalizableRuntimeException lRE) 
		{
			// A localized failure, such as a range error, is reported by its lexicon key in an
			// error bean, with the forward set to "failure".
			BAxWzMessageBean message=new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(lRE.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		} 
		catch (Exception exp) 
		{
			// Any other exception is reported with its localized message rather than a lexicon
			// key, and also returns false.
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
		
			BAxWzMessageBean message=new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(exp.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		}
	}
	/**
	 * Field-change entry point: it runs onLoad with isFieldChanged set to true.
	 */
	public void onLoadDuringFieldChange(BAscotBean fwscBAscotBean,
			BWarningMap message, IUIFwRequest fwRequest)
			throws LocalizableRuntimeException, InvalidParamException,Exception 
	{
		onLoad(fwscBAscotBean,true,message,fwRequest);
	}
	/**
	 * Hook for extra checks. Here it always returns true, so callers never fail through it.
	 */
	public boolean	validate(BAscotBean deviceConfigBean,BWarningMap message,IUIFwRequest fwRequest)
	throws  LocalizableRuntimeException, InvalidParamException,Exception 
	{
		boolean isValid=true;
		 return isValid;
	}
	/**
	 * Checks on unload. Disabled fields are skipped entirely. Here the float is read from
	 * fwBAscotBean by its bare name, and the original is read from the session config under
	 * "tempStPts.<name>".
	 */
	public void validateOnUnload(IUIFwSession fwSession,BAscotBean fwBAscotBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		final BAscotBean deviceConfigBean=(BAscotBean) fwSession.getBean("DeviceConfigBean");
		BHonFloat fwscBHonFloat= fwBAscotBean.getParamAsFloat(setpointName());
		if (fwscBHonFloat.getIsEnabled())
		{
			BDeviceInfo deviceInfo=(BDeviceInfo) fwSession.getBean("DeviceInfo");
			// This copy of the config bean is not used later in the method.
			BAscotBean configParam=(BAscotBean)deviceConfigBean.newCopy();
		 
  			facets= fwscBHonFloat.getFacets();
  			
  			BEngineeringUnitBean engineeringUnitBean=(BEngineeringUnitBean) fwSession.getBean("EngineeringUnitBean");
	
			// Missing min or max facets default to 0, so without them only the value 0 passes the
			// range check.
			float min = facets.getf("min", 0.0f);
			float max = facets.getf("max", 0.0f);
			
			// The bounds are converted from the stored units into DISPLAY_UNIT at the facet
			// precision, so the value is compared in display units. For example, stored bounds of
			// 10 and 30 Celsius with a Fahrenheit display unit become 50 and 86.
			if (facets.get("units") != null && facets.get("units") != BUnit.NULL) 
			{
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
			}
			
			 // The bounds are checked only when the display unit name is fahrenheit or celsius;
			 // any other unit skips the range check.
			 facets= fwscBHonFloat.getFacets();
			 if (facets.get("DISPLAY_UNIT")!=null)
			 {
				 oUnit=(BUnit) facets.get("DISPLAY_UNIT");
				 symbol=oUnit.getUnitName();
			 }
			 // A value out of range throws with the bounds as message arguments. At precision 0
			 // each bound is cut to an int, so 50.7 shows as "50". Otherwise it is rounded by
			 // adjustPrecision. A unit symbol spelled "null" is passed as an empty string.
			 if (symbol.equalsIgnoreCase("fahrenheit"))
			 {
				 if (fwscBHonFloat.getValue() < min)
					{		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	       						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
	       					else
	       						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				 // Equal to max passes, since only a value strictly above max fails.
				 if (fwscBHonFloat.getValue() > max)
					{		 if(!oUnit.getSymbol().equalsIgnoreCase("null"))
         						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
         					else
         						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
			 }
			 // Same checks as for Fahrenheit, but with the ForCent lexicon key.
			 if (symbol.equalsIgnoreCase("celsius"))
			 {
				 if (fwscBHonFloat.getValue() < min)
					{		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	       						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
	       					else
	       						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				 if (fwscBHonFloat.getValue() > max)
					{		 if(!oUnit.getSymbol().equalsIgnoreCase("null"))
         						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
         					else
         						throw new LocalizableRuntimeException("error","tempStPts."+setpointName()+".DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
			 }
			 // The float is marked modified when its units object or its value differs from the
			 // one in the session config. The value is compared with exact float inequality.
			 final BHonFloat originalValue=(BHonFloat) deviceConfigBean.getParam("tempStPts."+setpointName());
			// Units are compared by reference here too.
			if (((BUnit) originalValue.getFacets().get("units")!=(BUnit)fwscBHonFloat.getFacets().get("units")) || (fwscBHonFloat.getValue()!=originalValue.getValue()))
			{
				final BAscotBean tempStPtsBean=(BAscotBean)deviceConfigBean.getParam("tempStPts");
				String tempRef = tempStPtsBean.getBeanRef();
				if(tempRef !=null)
				{
					String tempMsg = tempRef.concat("_"+setpointName());
					String modParam=null;
					BModifiedParamsBean modifiedParamsInfo=null;
					modifiedParamsInfo = (BModifiedParamsBean)fwSession.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo != null)
					{
						LOG.trace("bean ref   "+tempMsg);
						modifiedParamsInfo.addModifiedParam(tempMsg);
					}
				}
			}
		}
	}
	/**
	 * Resets the shared scratch fields to neutral defaults, so symbol is an empty string until a
	 * DISPLAY_UNIT facet is read.
	 */
	private final void initFields()
	{
		facets=BFacets.DEFAULT;
		oUnit=BUnit.DEFAULT;
		symbol=""; 
	}
	/**
	 * The float these rules handle, as named in the tempStPts bean. The bean paths, the
	 * modified-param key and the range lexicon keys are built from it.
	 */
	protected String setpointName()
	{
		return "outDoorAirTempAtMaxCoolingRamp";
	}
	/**
	 * Construction gives the shared fields their defaults before any rule method runs.
	 */
	public outDoorAirTempAtMaxCoolingRampRules()
	{
		initFields();
	}
	/**
	 * Facets of the float being handled, overwritten by each load and unload call.
	 */
	BFacets facets;
	/**
	 * Display unit read from DISPLAY_UNIT. Its name picks the range branch, and its symbol goes
	 * into the error messages.
	 */
	BUnit oUnit;
	/**
	 * Unit name that the range check tests, ignoring case, against fahrenheit and celsius.
	 */
	String symbol;
}
