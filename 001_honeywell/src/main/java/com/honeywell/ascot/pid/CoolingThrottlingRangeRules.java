/*
 * Applies the enable and visibility rules for the PID cooling throttling range parameter and
 * tracks when it changes. The parameter is disabled when the configuration flow type tag is
 * FlowTracking, ignoring case, and enabled otherwise; it is always made visible. On a field
 * change, onLoad compares a snapshot taken before the rule with the result, records the parameter
 * in the session's modified-parameters bean and mirrors it into the request's Pid bean. validate()
 * handles one edited value from the request, while validateOnUnload checks the value against its
 * facet range in Fahrenheit or Celsius display units and throws a localized range error. The
 * facets, oUnit and symbol fields are overwritten by each method that reads display-unit facets.
 */
package com.honeywell.ascot.pid;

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

/*
 * This is the class which has code to validate the CoolingThrottlingRange
 * parameter of a Single Control Loop PID
 */

public class CoolingThrottlingRangeRules extends AscotValidator {

	/**
	 * Facets of the parameter last read. onLoad, onLoadForWizardLoad and validateOnUnload each
	 * reassign it, so its value only holds for the call that set it.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; keeps its previous value, BUnit.DEFAULT from
	 * the constructor, when that facet is absent.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, matched against "fahrenheit degrees" and "celsius degrees" in
	 * validateOnUnload; starts as an empty string so those matches fail rather than hit null when
	 * no display unit was ever read.
	 */
	String symbol;
	
	
	 /**
	 * This method used to enable the disable the Widget 
	 */
	
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		// Passes false and a null warning map, so only the flow-type enable rule and visibility
		// are applied; no change tracking or validation runs.
		onLoadForWizardLoad(deviceConfigBean,false,null);
	}
	
	
	 /**
	 * @param deviceConfigBean -BAscotBean object containing all the parameter values
	 * @param isFieldChanged - boolean variable to know the field has changed or not
	 * @param warningMap -object of the warning maps bean to keep a track of errors
	 * @param request - object to get the response from the session.
	 * @throws InvalidParamException when an invalid parameter is encountered
	 * @throws Exception when an exception is encountered

	 * This method used during Onload of the fields in Config wizard
	 */
	private final void onLoad(BAscotBean deviceConfigBean,boolean isFieldChanged,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Used only in the trace message built when a change is detected.
		String fieldName="CoolingThrottlingRange";
		
		BHonBoolean hasAlgorithmChangedBool=null;
		BAscotBean tempAscotBean=null;
		BUnit bunitSrc = null;//source unit

		// Looked up by the Pid-qualified path in the full device configuration; the same object is
		// mutated below, so enable and visibility changes land in deviceConfigBean directly.
		BHonFloat CoolingThrottlingRangeParam=deviceConfigBean.getParamAsFloat("Pid.CoolingThrottlingRange");

		// Holds the value currently stored in the request's Pid bean, read before that bean's
		// parameter is replaced further down so the user's value can be restored.
		BHonFloat CoolingThrottlingRangeParamInSession=null;

		if(request!=null && (BAscotBean)request.getBean("Pid")!=null)
		{
			tempAscotBean=(BAscotBean)request.getBean("Pid");
			CoolingThrottlingRangeParamInSession =tempAscotBean.getParamAsFloat("CoolingThrottlingRange");

		}

		facets = CoolingThrottlingRangeParam.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();			
		}


		// Stays 0, so the restore step after the copy below runs every time a Pid bean is present.
		int i=0;

		BDeviceInfo oDeviceInfo;
		oDeviceInfo = request != null ? (BDeviceInfo)(request.getSession().getBean("DeviceInfo")) : null;

		// Snapshot of value, enabled and visible state before the rule runs; the isFieldChanged
		// check compares against these to detect what the rule altered.
		float initVal=0;  
		boolean oldEnabled=false;
		boolean oldVisible=false;
		initVal=CoolingThrottlingRangeParam.getValue();		        
		oldEnabled=CoolingThrottlingRangeParam.getIsEnabled();
		oldVisible=CoolingThrottlingRangeParam.getIsVisible();

		// Storage unit captured under the "units" facet key; it is compared by reference later, so
		// only a different unit object counts as a change.
		bunitSrc = (BUnit)CoolingThrottlingRangeParam.getFacets().get("units");



		// Example: a FlowType tag of "flowtracking" matches regardless of case and disables the
		// field; any other tag enables it.
		if(deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
			CoolingThrottlingRangeParam.setIsEnabled(false);

		}
		else{
			CoolingThrottlingRangeParam.setIsEnabled(true);
		}

		CoolingThrottlingRangeParam.setIsVisible(true);

		//For Back Bean: copy the parameter but keep the value already held in the session
		if(request!=null && (BAscotBean)request.getBean("Pid")!=null)
		{
			tempAscotBean=(BAscotBean)request.getBean("Pid");
			// The request's Pid bean gets a fresh copy carrying the new enabled and visible flags,
			// then its value is set back to the session value read earlier, so the user's entry
			// survives while the flags update.
			tempAscotBean.setParam("CoolingThrottlingRange", CoolingThrottlingRangeParam.newCopy());
			if(i==0)
			{
				((BHonFloat)tempAscotBean.getParam("CoolingThrottlingRange")).setValue( CoolingThrottlingRangeParamInSession.getValue());
			}
		}

		if(isFieldChanged)
		{
			boolean changed = false;        

			// Because && binds tighter than ||, a change is detected when the units object
			// differs, or the value differs while enabled, or the field became enabled, or it
			// became visible. Example: oldEnabled is false and FlowType is not FlowTracking, so
			// the field is now enabled and changed becomes true; a field that turned disabled does
			// not count.
			if((bunitSrc != (BUnit)CoolingThrottlingRangeParam.getFacets().get("units")||(initVal!=CoolingThrottlingRangeParam.getValue()) && CoolingThrottlingRangeParam.getIsEnabled())||(oldEnabled!=CoolingThrottlingRangeParam.getIsEnabled()&&(CoolingThrottlingRangeParam.getIsEnabled()))||(oldVisible!=CoolingThrottlingRangeParam.getIsVisible()&& (CoolingThrottlingRangeParam.getIsVisible())))
			{
				changed = true;
				LOG.trace(new StringBuffer("fieldName ").append(fieldName).append(" initVal ").append(initVal).append(" newVal ").append(CoolingThrottlingRangeParam.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(CoolingThrottlingRangeParam.getIsEnabled()).toString());
			}

			if(changed )
			{
				
				// The modified-param key is the Pid bean reference plus "_CoolingThrottlingRange";
				// nothing is recorded if the reference is null or there is no request or
				// ModifiedParamsInfo bean.
				String beanRef = ((BAscotBean)deviceConfigBean.getParam("Pid")).getBeanRef();
				if(beanRef != null){
					beanRef = beanRef.concat("_CoolingThrottlingRange");
					BModifiedParamsBean modifiedParamsBean = null;
					if(request != null){
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}

				// Pid.isStepModified is set to true only when no Pid bean came with the request
				// and the field is enabled; a failure to set it is ignored.
				if(tempAscotBean == null)
				{

					if(CoolingThrottlingRangeParam.getIsEnabled())
					{
						hasAlgorithmChangedBool = new BHonBoolean();
						hasAlgorithmChangedBool.setValue(true);

						try
						{
							deviceConfigBean.setParam("Pid.isStepModified", hasAlgorithmChangedBool);
						}
						catch(InvalidParamException ipe)
						{
							//Exception Propagation not required
						}
					}
				}
			}
			// Validation runs on every field change, whether or not a change was detected.
			validate(deviceConfigBean,warningMap,request);
		}
	}
	
	/**
	 * @param deviceConfigBean -BAscotBean object containing all the parameter values
	 * @param isFieldChanged - boolean variable to know the field has changed or not
	 * @param warningMap -object of the warning maps bean to keep a track of errors
	
	 * @throws InvalidParamException when an invalid parameter is encountered
	 * @throws Exception when an exception is encountered

	 * This method used during Validate of Onload of the fields in Config wizard
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean isFieldChanged,BWarningMap warningMap) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		// Same flow-type and visibility rule as onLoad, without snapshots, request or change
		// tracking; isFieldChanged and warningMap are not read.
		BHonFloat CoolingThrottlingRangeParam=deviceConfigBean.getParamAsFloat("Pid.CoolingThrottlingRange");
		facets = CoolingThrottlingRangeParam.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();			
		}

		if(deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
		{
			CoolingThrottlingRangeParam.setIsEnabled(false);
		}
		else
		{
			CoolingThrottlingRangeParam.setIsEnabled(true);
		}
		CoolingThrottlingRangeParam.setIsVisible(true);
	}

	/**
	 * Validates the changed CoolingThrottlingRange bean of the current request.
	 */

	public boolean validate()
	{
		// Reads DeviceConfigBean and warningMap from the session and the edited parameter from the
		// request's ChangedBean. The edited parameter replaces Pid.CoolingThrottlingRange before
		// validation so the three-argument validate sees it.
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean=(BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap=(BWarningMap)session.getBean("warningMap");
			BHonFloat CoolingThrottlingRangeParam=(BHonFloat)request.getBean("ChangedBean");
			deviceConfigBean.setParam("Pid.CoolingThrottlingRange", CoolingThrottlingRangeParam);
			boolean result = validate(deviceConfigBean,warningMap,request);
			String beanRef="";
			BAscotBean   tempAscotBean=(BAscotBean)request.getBean("Pid");
			// The change is recorded under the same beanRef plus "_CoolingThrottlingRange" key as
			// in onLoad, whatever the validation result.
			beanRef = ((BAscotBean)deviceConfigBean.getParam("Pid")).getBeanRef();
			if(beanRef != null){
				beanRef = beanRef.concat("_CoolingThrottlingRange");
				BModifiedParamsBean modifiedParamsBean = null;
				if(request != null){
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBean != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}
			// When a Pid bean came with the request, it gets a copy of the edited parameter and is
			// sent back in the response as "Pid".
			if(tempAscotBean!=null)
			{
				tempAscotBean.setParam("CoolingThrottlingRange", CoolingThrottlingRangeParam.newCopy());
				getResponse().addBean("Pid",tempAscotBean);
			}
			return result;
		}
		catch(LocalizableRuntimeException lre)
		{
			// A localizable error puts its lexicon key into an error message bean and forwards to
			// "failure"; the method then falls through to return false.
			BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
			oMessageBean.setMessageType(BMessageType.error);
			oMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", oMessageBean);  
			getResponse().setForward("failure");

		}    	
		catch(Exception e)
		{
			// Any other exception uses its localized message the same way, also forwarding to
			// "failure" and returning false.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
			oMessageBean.setMessageType(BMessageType.error);
			oMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", oMessageBean);  
			getResponse().setForward("failure");
		}
		return false;
	}
	
	/**
	 * @param deviceConfigBean -BAscotBean object containing all the parameter values
	 * @param warningMap -object of the warning maps bean to keep a track of errors
	 * @param request - object to get the response from the session.
	 * @throws InvalidParamException when an invalid parameter is encountered
	 * @throws Exception when an exception is encountered
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Field-change entry point: runs onLoad with isFieldChanged true, which also calls
		// validate.
		onLoad(deviceConfigBean,true,warningMap,request);
	}
	/**
	 * @param deviceConfigBean -BAscotBean object containing all the parameter values
	 * @param warningMap -object of the warning maps bean to keep a track of errors
	 * @param request - object to get the response from the session.
	 * @throws InvalidParamException when an invalid parameter is encountered
	 * @throws Exception when an exception is encountered
	 */
	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Returns true for every input, so the request-driven validate() reports success unless an
		// exception is thrown.
		return true;
	}
	
	/** 
	 * Validate Method called at Unload Time.
	 * @param session - an object to get the values from session 
	 * @param deviceConfigBean -BAscotBean object containing all the parameter values
	 * @throws InvalidParamException when an invalid parameter is encountered
	 * @throws Exception when an exception is encountered
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The edited parameter is read by its unprefixed name from the bean passed in, while the
		// stored one comes from the session's DeviceConfigBean under Pid.CoolingThrottlingRange;
		// the two are compared at the end.
		BAscotBean config=(BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat CoolingThrottlingRangeParam=deviceConfigBean.getParamAsFloat("CoolingThrottlingRange");
		// A disabled parameter is neither range-checked nor recorded as modified.
		if(CoolingThrottlingRangeParam.getIsEnabled())
		{
			BDeviceInfo oDeviceInfo =(BDeviceInfo)( session.getBean("DeviceInfo"));

			BAscotBean oldBean = (BAscotBean) config.newCopy();
			facets = CoolingThrottlingRangeParam.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Bounds default to 0 when the MIN or MAX facet is missing.
			float min1 = facets.getf(BFacets.MIN, 0);
			float max1 = facets.getf(BFacets.MAX, 0);

			// When a storage unit is set, both bounds are converted from it to the DISPLAY_UNIT at
			// the facet precision before they are compared with the value.
			if(facets.get(BFacets.UNITS) != null &&  facets.get(BFacets.UNITS) != BUnit.NULL)
			{
				min1 = (float) UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),min1);
				max1 = (float) UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),max1);

			}
			facets = CoolingThrottlingRangeParam.getFacets();		
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");							
				symbol = oUnit.getUnitName();			
			}
			
			// Range checks run only for these two display unit names; any other unit, including
			// the empty default symbol, skips straight to change tracking.
			if(symbol.equalsIgnoreCase("fahrenheit degrees"))
			{
				// Message arguments are min, max and the unit symbol, or an empty symbol when the
				// symbol text is "null". With precision 0 a bound is truncated to an int, so 2.7
				// shows as "2". Otherwise it goes through Float.toString and Double.parseDouble,
				// so 0.1f becomes 0.1 rather than 0.10000000149, before the precision is adjusted.
				if( CoolingThrottlingRangeParam.getValue() < min1){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDF",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDF",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),""});
					}
				}
				// Same message as the lower-bound failure; the error only says the value is
				// outside min..max.
				if(CoolingThrottlingRangeParam.getValue() > max1)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDF",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDF",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),""});
					}
				}
			}
			// Celsius uses the DataNotWithinRangeForDDC key with the same arguments as the
			// Fahrenheit case.
			if(symbol.equalsIgnoreCase("celsius degrees"))
			{
				if(CoolingThrottlingRangeParam.getValue() < min1)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDC",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
					}
					else{					
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDC",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),""});
					}
				}
				if(CoolingThrottlingRangeParam.getValue() > max1)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDC",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
						(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
						(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
					}
					else{					
						throw new LocalizableRuntimeException("error","tempStPts.CoolingThrottlingRange.DataNotWithinRangeForDDC",  new Object[] {(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)min1)).toString() : 
							(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min1)),facets.geti(BFacets.PRECISION, 0)))).toString()),
							(facets.geti(BFacets.PRECISION, 0) == 0 ? (new Integer((int)max1)).toString() : 
								(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max1)),facets.geti(BFacets.PRECISION, 0)))).toString()),""});						
					}
				}
			}			


			boolean changed = false;
			BHonFloat CoolingThrottlingRangeParamInSession =(BHonFloat)config.getParam("Pid.CoolingThrottlingRange");
			String beanRef="";

			// Marked modified when the units objects differ by reference or the edited value
			// differs from the session value; a value equal to the stored one adds nothing.
			if((BUnit)CoolingThrottlingRangeParamInSession.getFacets().get("units") != (BUnit)CoolingThrottlingRangeParam.getFacets().get("units")||(CoolingThrottlingRangeParam.getValue())!=CoolingThrottlingRangeParamInSession.getValue())
			{
				changed = true;
			}
			if(changed){
				beanRef = ((BAscotBean)config.getParam("Pid")).getBeanRef();
				if(beanRef != null){
					beanRef = beanRef.concat("_CoolingThrottlingRange");
					BModifiedParamsBean modifiedParamsBean = null;

					// Unlike onLoad, there is no request check here, so only a missing
					// ModifiedParamsInfo bean or a null bean reference stops recording.
					modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}


			}
		}
	}
	/**
	 * Resets the shared fields to non-null defaults so the symbol comparisons in validateOnUnload
	 * work before any display unit is read.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}


	/**
	 * Each instance starts with default facets, a default unit and an empty symbol.
	 */
	public CoolingThrottlingRangeRules()
	{
		initFields();
	}

}
