/*
 * Applies the rules for the start-up delay float of loop 2's modulating output (floating-output
 * settings) in a configuration wizard. The widget is enabled only when the output assignment tag
 * is "FloatingControl" and is always made visible. On a field change it also copies the parameter
 * into the request's AccessoryLoop bean and records a modified-parameter key in the session when
 * the state changed. The no-argument validate stores the changed bean into the device
 * configuration and returns it in the response, turning exceptions into an error message bean and
 * a "failure" forward. validateOnUnload range-checks the value in display units, and each method
 * that reads facets overwrites the shared facets, oUnit and symbol fields.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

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
 * The facets, oUnit and symbol fields are shared by all methods, so whichever call ran last
 * decides what they hold.
 */
public class StartupDelayRules extends AscotValidator
{
    /**
     * Runs the enable and visibility rules on their own, with no request, warnings or change
     * tracking.
     */
    public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	onLoadForWizardLoad(ascotBean, false, null);
    }

	/**
	 * Paths on bean start at "AccessoryLoop.", while paths on the request's AccessoryLoop bean are
	 * relative to it and start at "Loop2.".
	 */
	private final void onLoad(BAscotBean bean, boolean validate, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean bResultBean = null;
        BHonFloat bRequestStartupDelay = null;
        BHonFloat bStartupDelay = bean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
        // The request-side value is captured here, before the parameter is replaced with a copy
        // further down, so that it can be written back afterwards.
        if(request!=null && request.getBean("AccessoryLoop")!=null){
        	bResultBean = (BAscotBean)request.getBean("AccessoryLoop");
        	bRequestStartupDelay = bResultBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
        }
        // If DISPLAY_UNIT is absent, oUnit and symbol keep what an earlier call or the constructor
        // left in them.
        facets = bStartupDelay.getFacets();
        if(facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean isAskForRestartRequired = false;
        boolean isFacetNulledForOutput = false;
        // Units, value, enabled and visible flags are snapshotted before the rules change them, so
        // the check under validate can tell what this load altered.
        BUnit networkHcuStartupDelayUnit = (BUnit)bStartupDelay.getFacets().get("units");
        float initVal = bStartupDelay.getValue();
        boolean oldEnabled = bStartupDelay.getIsEnabled();
        boolean oldVisible = bStartupDelay.getIsVisible();
		// The tag match ignores case, so "floatingcontrol" also enables the widget; any other
		// assignment disables it.
		if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")){
			bStartupDelay.setIsEnabled(true);
		}
		else{
			bStartupDelay.setIsEnabled(false);
		}
		bStartupDelay.setIsVisible(true);
		
		// Copy the start-up delay into the request's AccessoryLoop bean, keeping the value it already held
		if(request!=null && request.getBean("AccessoryLoop")!=null){
			bResultBean = (BAscotBean)request.getBean("AccessoryLoop");
			// The copy brings the enabled and visible flags set above into the request bean; the
			// following setValue then writes back the value captured at the start.
			bResultBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay", bStartupDelay.newCopy());
			if(!isFacetNulledForOutput){
				((BHonFloat)bResultBean.getParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay")).setValue(bRequestStartupDelay.getValue());
			}
		}
        
        if(validate)
        {
        	// A restart is flagged when the units object differs by reference, when the value
        	// changed while enabled, or when the flag went from false to true for enabled or
        	// visible. For example, switching the assignment to FloatingControl turns enabled from
        	// false to true and sets the flag. Disabling the widget or hiding it does not set the
        	// flag.
        	if((((BUnit)bStartupDelay.getFacets().get("units"))!=networkHcuStartupDelayUnit) || ((initVal != bStartupDelay.getValue()) && (bStartupDelay.getIsEnabled())) || ((oldEnabled != bStartupDelay.getIsEnabled()) && (bStartupDelay.getIsEnabled()))|| ((oldVisible != bStartupDelay.getIsVisible()) && (bStartupDelay.getIsVisible()))){
        		
        		LOG.trace(new StringBuffer("fieldName ").append("ModulatingOutput.FloatingOutputSettings.StartupDelay").append(" initVal ").append(initVal).append(" newVal ").append(bStartupDelay.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(bStartupDelay.getIsEnabled()).toString());
        		isAskForRestartRequired = true;
        	}
        	
        	if(isAskForRestartRequired){
        		// The modified key is the Loop2.Outputs bean reference followed by
        		// "_ModulatingOutput.FloatingOutputSettings.StartupDelay". For example, a
        		// reference "R" yields "R_ModulatingOutput.FloatingOutputSettings.StartupDelay".
        		String funcAioRefSs = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
    			if(funcAioRefSs != null){
    				String beanRefSs = funcAioRefSs.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
    				
    				BModifiedParamsBean modifiedParamsBean   = null;
    			    if(request!= null)
    			    	modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
    			    if(modifiedParamsBean!=null){ 
    			    	LOG.trace(new StringBuffer("bean ref   ").append(beanRefSs).toString());
    					modifiedParamsBean.addModifiedParam(beanRefSs);
    				}
    			}
    			// The step is marked as modified only when there was no request AccessoryLoop bean
    			// and the widget is enabled. An InvalidParamException from setParam is dropped so
    			// that the load still goes on to validation.
    			if(bResultBean==null){
    				if(bStartupDelay.getIsEnabled()){
	    				 BHonBoolean starupDelayModified = new BHonBoolean();
	    				 starupDelayModified.setValue(true);
	    				 try{
	    					 bean.setParam("AccessoryLoop.isStepModified", starupDelayModified);
	    				 }catch(InvalidParamException e){
	    				 }
    				}
    			}
        	}
        	
            // Runs after change tracking, so the modified key is recorded even if validation later
            // reports a problem.
            validate(bean, warnings, request);
        }
    }
	/**
	 * Uses the same enable and visibility rules as onLoad, without reading the request, copying
	 * into it or detecting changes.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validate, BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
	    BHonFloat bStartupDelay = bean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
	    facets = bStartupDelay.getFacets();
	    if(facets.get("DISPLAY_UNIT") != null)
		{
			    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			    symbol = oUnit.getUnitName();
		}
		if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")){
			bStartupDelay.setIsEnabled(true);
		}
		else{
			bStartupDelay.setIsEnabled(false);
		}
		bStartupDelay.setIsVisible(true);
	}
    	
	/**
	 * Entry point used when the UI submits a changed start-up delay. It reads every bean from the
	 * session and the request. It returns true only when the three-argument validate succeeds and
	 * nothing throws.
	 */
	public boolean validate(){
		try{
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningBean = (BWarningMap)session.getBean("warningMap");
			// If "ChangedBean" is not a BHonFloat, the resulting ClassCastException is handled by
			// the generic catch below.
			BHonFloat startupDelay = (BHonFloat)req.getBean("ChangedBean");
			// The new value is stored in the device configuration before validation, so the check
			// sees the submitted value.
			deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay", startupDelay);
			boolean result = validate(deviceConfigBean, warningBean, req);
			BAscotBean accessoryResultBean = (BAscotBean)req.getBean("AccessoryLoop");
			
			// Unlike onLoad, this path records the modified key without comparing old and new
			// state, whenever the bean reference is non-null.
			String funcAioRefSs = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
			if(funcAioRefSs != null){
				String beanRefSs = funcAioRefSs.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
				
				BModifiedParamsBean modifiedParamsBean   = null;
			    if(req!= null)
			    	modifiedParamsBean = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
			    if(modifiedParamsBean!=null){ 
			    	LOG.trace(new StringBuffer("bean ref   ").append(beanRefSs).toString());
					modifiedParamsBean.addModifiedParam(beanRefSs);
				}
			}
			
			// When the request has no AccessoryLoop bean, nothing is copied and the response gets
			// no AccessoryLoop bean.
			if(accessoryResultBean !=null){
				accessoryResultBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay", startupDelay.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryResultBean);	    					
			}
			return result;
		}catch(LocalizableRuntimeException e){
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;		
		}catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
		}
		return false;
    	
    }

    /**
     * Field-change path: runs onLoad with validation and change tracking turned on.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(bean, true, warnings, request);
    }

    /**
     * Always succeeds; range enforcement happens only in validateOnUnload.
     */
    public boolean validate(BAscotBean bean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
       return true;
    }

    /**
     * bean is rooted at AccessoryLoop (its paths start at "Loop2."), while deviceConfigBean holds
     * the stored value under the full path used for comparison.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonFloat bStartupDelay = bean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
        
        
        // When the widget is disabled, no range check runs and no modified key is recorded.
        if(bStartupDelay.getIsEnabled()){
        	
        	BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            
            facets = bStartupDelay.getFacets();
            
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
    		// A missing min or max defaults to 0, so if both are missing any nonzero value fails
    		// the range check.
    		float min = facets.getf("min", 0);
    		float max = facets.getf("max", 0);
    		
    		// The bounds are converted from stored units into the display unit at the facet
    		// precision. When units are missing or BUnit.NULL, the bounds stay in stored units.
    		if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL){
    			min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)(facets.get("DISPLAY_UNIT")), facets.geti("precision", 0), min);
    			max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)(facets.get("DISPLAY_UNIT")), facets.geti("precision", 0), max);
    		}
    		
    		 facets = bStartupDelay.getFacets();
   		  
   		    if(facets.get("DISPLAY_UNIT") != null)
   			{
   				    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
   				    symbol = oUnit.getUnitName();
   			}
        
   		/*Start Validate*/
   		if(bStartupDelay.getValue()<min)
   		{
   			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
   			{
   				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
   	   					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
   	   					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
   			}
   			else
   			{
   				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
       					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
       					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), ""});
   			}
   		}
   		// The check above max builds its message the same way as the check below min.
   		if(bStartupDelay.getValue()>max)
   		{
   			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
   			{
   				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
   	   					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
   	   					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
   			}
   			else
   			{
   				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
       					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
       					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), ""});
   			}
   		}
   		if(bStartupDelay.getValue()<min)
		{
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
	   					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
	   					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
    					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
    					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), ""});
			}
		}
		if(bStartupDelay.getValue()>max)
		{
			if(!oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
	   					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
	   					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
			}
			else
			{
				throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.StartupDelay.NotWithinRange",
    					new Object[]{(facets.geti("precision", 0)==0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString()),
    					(facets.geti("precision", 0)==0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString()), ""});
			}
		}
   		
        
        
       	// Compares with the value stored in the device configuration: units by object reference
       	// and the value with float inequality. Either kind of difference records the modified key
       	// in the session.
       	BHonFloat origStartupDelay = (BHonFloat)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
    	if((((BUnit)origStartupDelay.getFacets().get("units"))!=((BUnit)bStartupDelay.getFacets().get("units")))||
    			(bStartupDelay.getValue()!=origStartupDelay.getValue())){
    		
    		String funcAioRefSs = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
    		
    			if(funcAioRefSs != null){
    				String beanRefTemp = funcAioRefSs.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
    				
    				BModifiedParamsBean modifiedParamsBean = null;
    	    		modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
    	    		if(modifiedParamsBean!=null){ 
    	    			LOG.trace(new StringBuffer("bean ref   ").append(beanRefTemp).toString());
    	    			modifiedParamsBean.addModifiedParam(beanRefTemp);
    	    	
    	    		}
    	    			
    	    }
    	}
        } 
    }

    /**
     * Resets the shared fields to library defaults so that the first range message has a unit even
     * if no DISPLAY_UNIT facet was ever read.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public StartupDelayRules()
    {
        initFields();
    }

	/**
	 * Package-visible state written by each method that reads facets; it is never cleared between
	 * calls.
	 */
	BFacets facets;
    BUnit oUnit;
    String symbol;
}
