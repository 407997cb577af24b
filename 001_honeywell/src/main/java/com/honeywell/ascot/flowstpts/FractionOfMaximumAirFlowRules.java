/*
 * Applies the enable and visibility rules, and the range check, for the float parameter
 * "flowStPts.FractionOfMaximumAirFlow" in a device configuration bean. The parameter is disabled
 * when the tag of "Configuration.FlowType" is FlowTracking. Otherwise it is enabled only when the
 * space CO2 sensor input source is not Undefined, and it is made visible in every case. The
 * field-change path copies the ruled parameter into the request's "flowStPts" bean and records the
 * parameter in the session's "ModifiedParamsInfo" bean. The UI validate path writes the request's
 * ChangedBean into "DeviceConfigBean". The unload path checks the value against converted min/max
 * facets and throws a localized error when the value is out of range. The facets, oUnit and symbol
 * fields are overwritten by each of these paths, and the unload path reads oUnit.
 */
package com.honeywell.ascot.flowstpts;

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

/**
 * Validator for one parameter; the instance fields carry the facets and display unit read by the
 * most recent load or unload call.
 */
public class FractionOfMaximumAirFlowRules extends AscotValidator 
{
	/**
	 * Facets of the parameter as last read; each load and unload method replaces them.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; when that facet is absent it keeps its
	 * previous value, starting from BUnit.DEFAULT.
	 */
	BUnit oUnit;
	/**
	 * Name of oUnit, set together with it.
	 */
	String symbol;
	public FractionOfMaximumAirFlowRules() 
	{
		super();
		// Sets the defaults so that oUnit is non-null before any facet has been read.
		initFields();
	}
	private final void initFields()
	{
		facets=BFacets.DEFAULT;
		oUnit=BUnit.DEFAULT;
		symbol="";
	}    

	
	/**
	 * Applies the enable rules on wizard load, without a request, without a warning map and
	 * without tracking modifications.
	 */
	public void enableDisableWidget(BAscotBean pBscBean) throws LocalizableRuntimeException,
		InvalidParamException, Exception
		{
			onLoadForWizardLoad(pBscBean, false, null);
			return;
		}	


	
	/**
	 * Field-change load: takes a snapshot of the parameter, applies the enable rules, and mirrors
	 * the result into the request's flowStPts bean. When paFieldChanged is set, it also records a
	 * qualifying change as modified.
	 */
	private final void onLoad(BAscotBean pBscBean, boolean paFieldChanged, BWarningMap paWarnMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		// enter becomes true once a change counts as a modification; refresh stays 0 here, so the
		// value restore below runs whenever flowStPts exists.
		boolean enter=false;
		int refresh=0;
		BUnit oldUnits;
		float initVal;
		boolean oldEnabled;
		boolean oldVisible;
		
		BAscotBean flowStPts=null;
		BHonFloat newValue=null;
		BHonFloat paramToBeLoaded;
		
		// The config bean uses the dotted path, while the request's flowStPts bean holds the same
		// parameter under the short name.
		paramToBeLoaded = pBscBean.getParamAsFloat("flowStPts.FractionOfMaximumAirFlow");
		if((request != null)&&(request.getBean("flowStPts") != null))
		{
			flowStPts=(BAscotBean)request.getBean("flowStPts");
			newValue=flowStPts.getParamAsFloat("FractionOfMaximumAirFlow"); 
		}

		facets = paramToBeLoaded.getFacets();
		//get Unit
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit= (BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		// remember the state before the enable rules are applied
		oldUnits = (BUnit)paramToBeLoaded.getFacets().get("units");
		initVal= paramToBeLoaded.getValue();
		oldEnabled=paramToBeLoaded.getIsEnabled();
		oldVisible=paramToBeLoaded.getIsVisible(); 

		// Tags are compared case-insensitively. FlowTracking disables the parameter whatever the
		// CO2 input source is; any other flow type enables it only if the CO2 input source tag is
		// not Undefined.
		String tagVal = pBscBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();

		if(	tagVal.equalsIgnoreCase("FlowTracking"))	
			paramToBeLoaded.setIsEnabled(false);
		else 
		{
			String spaceCo2InputSrcVal = pBscBean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource").getValue().getTag();

			if( !spaceCo2InputSrcVal.equalsIgnoreCase("Undefined") )	
				paramToBeLoaded.setIsEnabled(true);
			else
				paramToBeLoaded.setIsEnabled(false);
		}
		// Visibility is forced on for every flow type, so only the enabled flag varies.
		paramToBeLoaded.setIsVisible(true);
		if(request!=null)
		{
			if( (request.getBean("flowStPts") != null) )
			{
				flowStPts=(BAscotBean)request.getBean("flowStPts");
				// Flags come from the ruled parameter, but the value is then reset to the value
				// the request carried, so the user's entry is kept while the enable state is
				// refreshed.
				flowStPts.setParam("FractionOfMaximumAirFlow", paramToBeLoaded.newCopy());
				if(refresh == 0)
				{
					((BHonFloat)(flowStPts.getParam("FractionOfMaximumAirFlow"))).setValue(newValue.getValue());
				}
			}
		}
		
		if(paFieldChanged)
		{
			// Units are compared by reference. A changed value, enabled or visible state counts
			// only if the parameter ends enabled or visible; for example, going from enabled to
			// disabled does not set enter.
			if( (oldUnits!=((BUnit)paramToBeLoaded.getFacets().get("units")))||(initVal != paramToBeLoaded.getValue() && paramToBeLoaded.getIsEnabled())||(oldEnabled != paramToBeLoaded.getIsEnabled() && paramToBeLoaded.getIsEnabled())|| (oldVisible !=paramToBeLoaded.getIsVisible() && paramToBeLoaded.getIsVisible()))
			{
				LOG.trace("fieldName FractionOfMaximumAirFlow" + " initVal " + initVal +" newVal "+ paramToBeLoaded.getValue()+" oldEnabled " +oldEnabled +" newEnabled: "+ paramToBeLoaded.getIsEnabled());
				enter=true;
			}
			
			if(enter)
			{
				// record the parameter as modified in the session
				String tmpBeanRef = ((BAscotBean)pBscBean.getParam("flowStPts")).getBeanRef();
			    if( (tmpBeanRef != null ))
			    {
				    	String changedBeanRef= tmpBeanRef.concat("_FractionOfMaximumAirFlow");
						BModifiedParamsBean modifiedBeans= null;
						if(request!=null)
						{
							modifiedBeans=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
						}
						if(modifiedBeans!=null)
						{
							LOG.trace("bean ref   "+changedBeanRef);
							modifiedBeans.addModifiedParam(changedBeanRef);
						}
				}
			}
			// Without a request flowStPts bean, the change is flagged on the config bean instead.
			// An InvalidParamException is swallowed so that a missing flag parameter does not
			// abort the load.
			if(enter && flowStPts==null && paramToBeLoaded.getIsEnabled())
			{
				BHonBoolean bhb = new BHonBoolean();
				bhb.setValue(true);
				try{
					pBscBean.setParam("flowStPts.isStepModified",bhb);
				}
				catch(InvalidParamException ipe){
					//Do Nothing
				}	
			}
			
			// Runs only on field change, after the enable rules and the modification bookkeeping.
			validate(pBscBean, paWarnMap, request);
		}
	}
	/**
	 * Wizard-load variant: the same enable rules as onLoad, but with no snapshot, no request
	 * mirroring and no modification tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean pBscBean, boolean paFieldChanged, BWarningMap paWarnMap) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		BHonFloat paramToBeLoaded=pBscBean.getParamAsFloat("flowStPts.FractionOfMaximumAirFlow");
		

		facets = paramToBeLoaded.getFacets();
		//get Unit
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit= (BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

			String fcdType = pBscBean.getParamAsEnum("Configuration.FlowType").getValue().getTag();

			if(	fcdType.equalsIgnoreCase("FlowTracking")){
				paramToBeLoaded.setIsEnabled(false);
			}
			else 
			{
				String spaceCo2InputSrcVal = pBscBean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource").getValue().getTag();
				if( !spaceCo2InputSrcVal.equalsIgnoreCase("Undefined") ){
					paramToBeLoaded.setIsEnabled(true);
				}
				else{
					paramToBeLoaded.setIsEnabled(false);
				}
		}
		paramToBeLoaded.setIsVisible(true);
	}
	
	
	
	
	
	/**
	 * UI entry point that reads DeviceConfigBean and warningMap from the session and ChangedBean
	 * from the request. It returns the result of the three-argument validate. Any exception
	 * becomes an error message bean with a "failure" forward, and the method returns false.
	 */
	public boolean validate() 
	{
		BWarningMap wm;
		
		try {
			IUIFwRequest request=getRequest();
			IUIFwSession session=request.getSession();

			BAscotBean pBscBean=(BAscotBean)session.getBean("DeviceConfigBean");
			wm = (BWarningMap)session.getBean("warningMap");
			BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
			// Written before validate so that validation sees the user's new value.
			pBscBean.setParam("flowStPts.FractionOfMaximumAirFlow",changedBean);
			boolean isValid = validate(pBscBean, wm, request);
			
			BAscotBean flowStPts=(BAscotBean)request.getBean("flowStPts");
			// Here the parameter is recorded as modified without comparing old and new values, as
			// long as the bean ref is non-null.
			String tmpBeanRef = ((BAscotBean)pBscBean.getParam("flowStPts")).getBeanRef();
		    if( (tmpBeanRef != null ))
		    {
			    	String changedBeanRef= tmpBeanRef.concat("_FractionOfMaximumAirFlow");
					BModifiedParamsBean modifiedBeans= null;
					if(request!=null)
					{
						modifiedBeans=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedBeans!=null)
					{
						LOG.trace("bean ref   "+changedBeanRef);
						modifiedBeans.addModifiedParam(changedBeanRef);
					}
			}
			
			if(flowStPts != null)
			{
				// The response gets the request's flowStPts bean carrying the changed value, so
				// the UI shows what was stored.
				flowStPts.setParam("FractionOfMaximumAirFlow", changedBean.newCopy());
				this.getResponse().addBean("flowStPts", flowStPts);
			}
			
			return isValid;
		} 
		catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errmsg=new BAxWzMessageBean();
			errmsg.setMessageType(BMessageType.error);
			errmsg.setErrorMessage(e.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errmsg);
			this.getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errmsg=new BAxWzMessageBean();
			errmsg.setMessageType(BMessageType.error);
			errmsg.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", errmsg);
			this.getResponse().setForward("failure");
			return false;
		}
	}

	

	/**
	 * Field-change entry point: runs onLoad with modification tracking turned on.
	 */
	public void onLoadDuringFieldChange(BAscotBean pBscBean, BWarningMap paWarnMap,IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		onLoad(pBscBean, true, paWarnMap, request);
		return;
	}
	/**
	 * Performs no checks and returns true; the range check is done in validateOnUnload.
	 */
	public boolean validate(BAscotBean pBscBean,BWarningMap paWarnMap,IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		return true;
	}
	/**
	 * Range check on unload, done only when the parameter is enabled. It throws a
	 * LocalizableRuntimeException for values outside the limits, then records the parameter as
	 * modified if it differs from the device configuration.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean deviceInfoBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean=(BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat paramToBeLoaded=deviceInfoBean.getParamAsFloat("FractionOfMaximumAirFlow");
		if(paramToBeLoaded.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy=(BAscotBean)deviceConfigBean.newCopy();
			facets=paramToBeLoaded.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// A missing min or max facet defaults to 0, so with neither facet present any nonzero
			// value fails.
			float Min=facets.getf("min", (float)0);
			float max=facets.getf("max", (float)0);
			// convert the limits from the stored unit to the display unit
			if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
			{
				Min=(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), Min);
				max=(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
			}
			// The display unit is refreshed here, because the error message uses oUnit's symbol.
			facets=paramToBeLoaded.getFacets();
			//get Unit
			if(facets.get("DISPLAY_UNIT")!=null)
			{
				oUnit= (BUnit)facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}

			// Message arguments are min, max and the unit symbol. With precision 0 the limits are
			// cast to int, so 12.7 becomes "12". Otherwise each float goes through its string form
			// to a double, and adjustPrecision applies the precision.
			if(paramToBeLoaded.getValue()< Min)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
				}
			}
			// Above max raises the same lexicon key with the same arguments as below min.
			if(paramToBeLoaded.getValue() > max)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
				}
			}
			if (paramToBeLoaded.getValue()< Min)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
				}
			}
			if (paramToBeLoaded.getValue()> max)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error","flowStPts.HighRoomCO2Level.FractionOfMaximumAirFlow",new Object[]{(facets.geti("precision", 0)==0)?
						new Integer((int)Min).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(Min)), facets.geti("precision", 0))).toString(),
						(facets.geti("precision", 0)==0)?
						new Integer((int)max).toString():
						new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
				}
			}

			// record the parameter as modified when unit or value differ from the device configuration
			BHonFloat configParam=(BHonFloat)deviceConfigBean.getParam("flowStPts.FractionOfMaximumAirFlow");
			// The change counts if the unit instances differ or the float values differ exactly;
			// for example, 0.5 against 0.5 with the same unit records nothing.
			if( ((BUnit)configParam.getFacets().get("units")!=(BUnit)paramToBeLoaded.getFacets().get("units")) || (paramToBeLoaded.getValue()!=configParam.getValue()) )
			{
				String tmpBeanRef = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
				if( (tmpBeanRef != null ))
				{
					String changedBeanRef= tmpBeanRef.concat("_FractionOfMaximumAirFlow");
					// If the session holds no ModifiedParamsInfo bean, nothing is recorded.
					BModifiedParamsBean modifiedBeans=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedBeans!=null)
					{
						LOG.trace("bean ref   "+changedBeanRef);
						modifiedBeans.addModifiedParam(changedBeanRef);
					}
				}
			}
		}
	}
	
	
}
