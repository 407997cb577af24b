/*
 * Decides whether the accessory loop's Loop1 minimum-on-time parameter is enabled, mirrors it into
 * an AccessoryLoop bean held by the request, range-checks it on unload, and records it as modified
 * for the session. The parameter is disabled only when the Aux, Stage1, Stage2 and Stage3 output
 * assignments all read Undefined, and it is always made visible. The field-change hook runs that
 * rule with change detection and bean copying, the wizard path runs it alone, the no-argument
 * validate pushes an edited value from the request into the device configuration, and
 * validateOnUnload throws a localized range error before comparing against the session's
 * DeviceConfigBean. Every recorded change adds the ControlParameters bean reference plus
 * _MinOnTime to the session's ModifiedParamsInfo bean. The facets, oUnit and symbol fields are
 * shared scratch state rewritten by each load or unload, and oUnit keeps the previous call's unit
 * whenever the parameter has no DISPLAY_UNIT facet.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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

public class MinOnTimeRules extends AscotValidator
{	
	/**
	 * Facets of the MinOnTime parameter as last read by a load or unload; init seeds
	 * BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet; it is only overwritten when that facet exists, so
	 * it is BUnit.DEFAULT after construction and otherwise the unit found by an earlier call.
	 */
	BUnit oUnit;
	String symbol;
	
	
	/**
	 * Wizard-load entry with no request, so only the enable and visibility flags are set: no
	 * change tracking, bean copy or validation happens.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigBean,false,null);
	}

	
	/**
	 * Field-change path. It snapshots the parameter's unit, value, enabled and visible state
	 * before the enable rule runs so the comparison at the end can tell whether this call altered
	 * anything. iRequest is dereferenced at the session lookup below, so it must not be null here.
	 */
	private final void onLoad(BAscotBean _deviceConfigBean, boolean isOnFieldChangeFlow, BWarningMap _iWarningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean oldBean = null;
    	BHonInteger oldBeanParam = null;
		//Getting parameter for validation and bean for parameter change
		BHonInteger minOnTime = _deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.MinOnTime");

    	// Check for save flow (i.e. existence of oldBean)
		if(iRequest != null && iRequest.getBean("AccessoryLoop") != null)
		{
			// The AccessoryLoop bean is rooted one level below the device configuration, so its
			// path omits the AccessoryLoop prefix; its current MinOnTime value is what gets
			// restored after the copy below.
			oldBean =  (BAscotBean)iRequest.getBean("AccessoryLoop");
			oldBeanParam  = oldBean.getParamAsInteger("Loop1.ControlParameters.MinOnTime");	
		}
		
		facets = minOnTime.getFacets();
   	  	//Existing display unit
   	 	if(facets.get("DISPLAY_UNIT") != null)
   		{
   	 		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();  	 		
   		}
   	  	
  	// isSaveFlow stays 0, so the restore step below runs whenever the AccessoryLoop bean exists.
  	int isSaveFlow = 0;
  	BDeviceInfo deviceInfo = (BDeviceInfo)iRequest.getSession().getBean("DeviceInfo");
  	int isChanged = 0;
  	// oldUnit is later compared by reference, so a different BUnit instance in the units facet
  	// counts as a change.
  	BUnit oldUnit = (BUnit)minOnTime.getFacets().get("units"); 
  	int oldValue = minOnTime.getValue();
	boolean oldEnabled = minOnTime.getIsEnabled();
	boolean oldVisible = minOnTime.getIsVisible();

	
	// Enable rule: the nested checks enable the parameter at the first output whose assignment tag
	// is not Undefined (compared ignoring case), and disable it only when all four are Undefined.
	// For example, Aux Undefined and Stage1 set to anything else enables it without reading Stage2
	// or Stage3.
	if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
	{
		if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{	
			if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
			{	
				if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					minOnTime.setIsEnabled(false);
				}
				else
					minOnTime.setIsEnabled(true);
			}
			else 
				minOnTime.setIsEnabled(true);
		}
		else 
			minOnTime.setIsEnabled(true);
	}
	else 
		minOnTime.setIsEnabled(true);
	
	// Visibility is forced on in every case, so a parameter that was hidden before this call
	// always counts as newly visible in the change test.
	minOnTime.setIsVisible(true);
	
			// Copy the parameter into the AccessoryLoop bean, keeping its previous value
			if(iRequest != null && iRequest.getBean("AccessoryLoop") != null)
			{
				BAscotBean accessoryloopbean = (BAscotBean)iRequest.getBean("AccessoryLoop");
				accessoryloopbean.setParam("Loop1.ControlParameters.MinOnTime", minOnTime.newCopy());
				// oldBeanParam was read under the same AccessoryLoop guard as this block, so it is
				// set here. The AccessoryLoop entry becomes a copy of the current parameter whose
				// value is then put back to the one the AccessoryLoop bean held before.
				if(isSaveFlow == 0)
				{	
					((BHonInteger)accessoryloopbean.getParam("Loop1.ControlParameters.MinOnTime")).setValue(oldBeanParam.getValue());
				}

			}
	
	
  	// Perform on field change logic
		if (isOnFieldChangeFlow) {
			// && binds tighter than ||, so a value, enabled or visible difference counts only when
			// the parameter is now enabled or visible respectively, while a unit change counts
			// regardless. Of these, only the enabled and visible flags are written earlier in this
			// method; for example, going from disabled to enabled because Stage2 was assigned sets
			// isChanged.
			if (((BUnit)minOnTime.getFacets().get("units")) != oldUnit ||
				oldValue != minOnTime.getValue() && minOnTime.getIsEnabled() ||
				oldEnabled != minOnTime.getIsEnabled() && minOnTime.getIsEnabled() ||
				oldVisible != minOnTime.getIsVisible() && minOnTime.getIsVisible()) {
				
				LOG.trace(new StringBuffer("fieldName MinOnTime ")
				.append("initVal ").append(oldValue)
				.append(" newVal ").append(minOnTime.getValue())
				.append(" oldEnabled ").append(oldEnabled)
				.append(" newEnabled: ").append(minOnTime.getIsEnabled()).toString());
				
				isChanged = 1;
				}
			
			//Setting modified params
			if(isChanged == 1)
			{
				// The modified-parameter key is the ControlParameters bean reference plus
				// _MinOnTime, e.g. a reference R gives R_MinOnTime. Nothing is recorded when the
				// reference or the session's ModifiedParamsInfo bean is null.
				String beanReference = ((BAscotBean)_deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
				if( beanReference != null  )
				{
					beanReference = beanReference + "_MinOnTime";
					BModifiedParamsBean modifiedParamsBean = null;
					if(iRequest != null)
					modifiedParamsBean =(BModifiedParamsBean)iRequest.getSession().getBean("ModifiedParamsInfo");
					if( modifiedParamsBean != null  ){
					LOG.trace(new StringBuffer("bean ref   ").append(beanReference).toString());
						modifiedParamsBean.addModifiedParam(beanReference);
					}
				}	
				
				// Without an AccessoryLoop bean in the request, the step itself is flagged
				// modified, but only while the parameter is enabled. A failure to set the flag is
				// ignored so the validate call still runs.
				if(oldBean == null && minOnTime.getIsEnabled()) {
					BHonBoolean stepModifiedBoolean = new BHonBoolean();
					stepModifiedBoolean.setValue(true);
					try{
						_deviceConfigBean.setParam("AccessoryLoop.isStepModified", stepModifiedBoolean);
					}
					catch(InvalidParamException ipEx){}
				}
			}

			//Overall validate method
			validate(_deviceConfigBean, _iWarningMap,iRequest);
			
		}
	}
	
	/**
	 * Same enable and visibility rule as onLoad, without snapshots, copying or change tracking; it
	 * also refreshes facets, oUnit and symbol.
	 */
	private final void onLoadForWizardLoad(BAscotBean _deviceConfigBean, boolean isOnFieldChangeFlow, BWarningMap _iWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		//Getting parameter for validation and bean for parameter change
		BHonInteger minOnTime = _deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.MinOnTime");
		
		facets = minOnTime.getFacets();
   	  	//Existing display unit
   	 	if(facets.get("DISPLAY_UNIT") != null)
   		{
   	 		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();  	 		
   		}
	
	if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
	{
		if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{	
			if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
			{	
				if(_deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					minOnTime.setIsEnabled(false);
				}
				else
					minOnTime.setIsEnabled(true);
			}
			else 
				minOnTime.setIsEnabled(true);
		}
		else 
			minOnTime.setIsEnabled(true);
	}
	else 
		minOnTime.setIsEnabled(true);
	
	minOnTime.setIsVisible(true);
	}
	/**
	 * Request-driven validation: takes the edited MinOnTime from the request's ChangedBean, writes
	 * it into the session's DeviceConfigBean, records it as modified, and mirrors a copy into the
	 * AccessoryLoop bean returned in the response. Any exception becomes an error message bean and
	 * a forward to failure, returning false.
	 */
	public boolean validate() {
		try
		{			
			//Get session and bean containing modified fields
			final IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonInteger minOnTime = (BHonInteger)request.getBean("ChangedBean");
						
			deviceConfigBean.setParam("AccessoryLoop.Loop1.ControlParameters.MinOnTime", minOnTime);
			// The four-argument overload returns true, so the result here is true unless an
			// exception is thrown.
			boolean enum_flag = validate(deviceConfigBean,warningMap,request);
			
			//Setting modified params
			BAscotBean accessoryloopbean = (BAscotBean)request.getBean("AccessoryLoop");
			// Unlike the field-change path, this records the parameter as modified without first
			// comparing old and new state.
			String beanReference = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
			if( beanReference != null  )
			{
				beanReference = beanReference + "_MinOnTime";
				BModifiedParamsBean modifiedParamsBean = null;
				if(request !=null)
					modifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if( modifiedParamsBean != null  ){
				LOG.trace(new StringBuffer("bean ref   ").append(beanReference).toString());
					modifiedParamsBean.addModifiedParam(beanReference);
				}
			}
			
			// Without an AccessoryLoop bean the response gets no AccessoryLoop entry, although the
			// device configuration has already been updated.
			if(accessoryloopbean != null)
			{
				accessoryloopbean.setParam("Loop1.ControlParameters.MinOnTime", minOnTime.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryloopbean);
			}
			
	return enum_flag;
		}
	
	catch (LocalizableRuntimeException exp ) 
	{

	// The message carries the exception's lexicon key rather than formatted text, e.g.
	// ControlParameters.MinOnTime.NotWithinRange.
	BAxWzMessageBean errorBean = new BAxWzMessageBean();
	errorBean.setMessageType(BMessageType.error);
	String messageString = exp.getLexiconKey();
	errorBean.setErrorMessage(messageString);
	getResponse().addBean("ErrorMessageBean", errorBean);
	getResponse().setForward("failure");
	return false;
	}
	
	catch (Exception exp)
	{
	LOG.trace("In the CATCH of validate");
	exp.printStackTrace();
	
	// Other exceptions carry their localized message, which is null for an exception created
	// without a message.
	BAxWzMessageBean errorBean = new BAxWzMessageBean();
	errorBean.setMessageType(BMessageType.error);
	String messageString = exp.getLocalizedMessage();
	
	errorBean.setErrorMessage(messageString);
	getResponse().addBean("ErrorMessageBean", errorBean);
	getResponse().setForward("failure");
	return false;
	
	}
		
				
	}
	
	/**
	 * Framework hook for a field change: runs onLoad with change tracking and the final validate
	 * call turned on.
	 */
	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap iWarningMap, IUIFwRequest iRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean,true,iWarningMap,iRequest);

	}

	/**
	 * Accepts any state and never throws; the range checks happen in validateOnUnload instead.
	 */
	@Override
	public boolean validate(final BAscotBean _deviceConfigBean, BWarningMap _iWarningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		return true;
	}

	/**
	 * Unload check. The passed bean is read with a path starting at Loop1, while the session's
	 * DeviceConfigBean uses the full AccessoryLoop path, so the two beans are rooted at different
	 * levels. Nothing is checked or recorded when the parameter is disabled.
	 */
	@Override
	public void validateOnUnload(IUIFwSession iSession,
			BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BDeviceInfo deviceInfo;
		BAscotBean deviceConfigBeanCopy;
		BAscotBean sessionDeviceConfigBean = (BAscotBean) iSession.getBean("DeviceConfigBean");

		BHonInteger minOnTime =deviceConfigBean.getParamAsInteger("Loop1.ControlParameters.MinOnTime");
		
		//if minOnTime is enabled, check for min and max
		if(minOnTime.getIsEnabled()){
			deviceInfo = (BDeviceInfo) iSession.getBean("DeviceInfo");
	        deviceConfigBeanCopy = (BAscotBean)sessionDeviceConfigBean.newCopy(); 

		facets = minOnTime.getFacets();
		BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) iSession.getBean("EngineeringUnitBean");

		// Both bounds default to 0 when a facet is missing, so a parameter with neither min nor
		// max facet accepts only 0.
		float minValue =  facets.getf("min", 0); 
		float maxValue =  facets.getf("max", 0);	
		// When a storage unit is set, both bounds are converted to DISPLAY_UNIT at the facet's
		// precision, so the integer value is compared against limits in the display unit.
		if(facets.get("units")!= null && facets.get("units")!= BUnit.NULL){
			minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValue);
			maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
			
		}
   	  	
		//Existing display unit
		facets = minOnTime.getFacets();
		// Re-reads the display unit; if DISPLAY_UNIT is absent, oUnit keeps its earlier value, and
		// the error messages below use that unit's symbol.
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();  	 		
		}
	        
   	  	// Range check of the minimum on time
	    	if(minOnTime.getValue() < minValue) {
	    		// A unit whose symbol reads null in any letter case sends an empty string as the
	    		// third argument instead.
	    		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					oUnit.getSymbol()});
	    		else
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					""});
	    	}
	    	// Bounds are inclusive: with max 10, a value of 10 passes and 11 throws the same
	    	// message.
	    	if(minOnTime.getValue() > maxValue) {
	    		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					oUnit.getSymbol()});
	    		else
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					""});
	    	}

		
	    	if(minOnTime.getValue() < minValue) {
	    		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					oUnit.getSymbol()});
	    		else
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					""});
	    	}
	    	if(minOnTime.getValue() > maxValue) {
	    		if(!oUnit.getSymbol().equalsIgnoreCase("null"))
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					oUnit.getSymbol()});
	    		else
	    			throw new LocalizableRuntimeException("error","ControlParameters.MinOnTime.NotWithinRange",new Object[]{facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(), 
	    					facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(), 
	    					""});
	    	}
   	  	
		// The change test compares against the session's DeviceConfigBean, not the bean being
		// unloaded, and is reached only after the range checks pass.
		BHonInteger oldminOnTime = (BHonInteger)sessionDeviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters.MinOnTime");
		BUnit changedUnit = (BUnit)minOnTime.getFacets().get("units");
		BUnit oldUnit = (BUnit)oldminOnTime.getFacets().get("units");
		
		// Units are compared by reference and any value difference counts; e.g. 5 in the session
		// and 6 here records R_MinOnTime for a ControlParameters reference R.
		if(oldUnit != changedUnit || minOnTime.getValue() != oldminOnTime.getValue())
		{
			String beanReference = ((BAscotBean)sessionDeviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
			if( beanReference != null  )
			{
				beanReference = beanReference + "_MinOnTime";

				BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) iSession.getBean("ModifiedParamsInfo");
				if( modifiedParamsBean != null  ){
				LOG.trace(new StringBuffer("bean ref   ").append(beanReference).toString());
					modifiedParamsBean.addModifiedParam(beanReference);
				}
			}
		}
	}
	}

	/**
	 * Seeds the shared fields with library defaults so that oUnit is not null before any call has
	 * found a DISPLAY_UNIT facet.
	 */
	private final void init() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	public MinOnTimeRules()
	{
	init();
	}
}
