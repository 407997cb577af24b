/*
 * Governs the AutoSyncInterval integer setting of the floating peripheral heat outputs. The field
 * is enabled only when the peripheral heat output assignment tag is FloatingPeripheralHeat, and it
 * is always made visible. The load paths (enableDisableWidget and onLoadDuringFieldChange) set
 * that state on the device configuration bean. The field-change path also mirrors the param into
 * the request's Outputs bean and, when the state changed, records the param in the session's
 * ModifiedParamsInfo bean. validate() applies a changed value sent with the request, and
 * validateOnUnload range-checks the value against min and max facets converted to the display
 * unit; the facets, oUnit and symbol fields are overwritten by these methods and hold whatever the
 * last call read.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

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

public class AutoSyncIntervalRules extends AscotValidator
{

	/**
	 * Wizard-load entry point: it only sets the enabled and visible flags, with no request, no
	 * warning map and no change tracking.
	 */
	public void enableDisableWidget (BAscotBean inBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(inBean,false,null);
	}
	
    /**
     * Does the same enable/visible update as onLoadForWizardLoad, but first snapshots the value,
     * units, enabled and visible state so that a forced run can detect a change. It also mirrors
     * the param into the request's Outputs bean when one is present. Change detection,
     * modified-param recording and the call to validate run only when forceValidate is true.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean forceValidate, BWarningMap iWarningMap, IUIFwRequest iRequest)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
	    		
    		BAscotBean outputsBean = null;
		BHonInteger outputsParam = null;
		
		// This is the full path from the device configuration root; the Outputs bean uses the same
		// key without the Outputs. prefix.
		BHonInteger autoSyncInterval = deviceConfigBean.getParamAsInteger("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncInterval");

		if(iRequest != null && iRequest.getBean("Outputs") != null)
		{
			outputsBean =  (BAscotBean)iRequest.getBean("Outputs");
			// Captured before the copy below replaces this param, so that its earlier value can be
			// written back afterwards.
			outputsParam = outputsBean.getParamAsInteger("PeripheralHeat.FloatingOutputSettings.AutoSyncInterval");
		}
	    	
	    	// Caches the display unit and its name in the instance fields; when DISPLAY_UNIT is
	    	// absent, both keep their previous values.
	    	facets = autoSyncInterval.getFacets();
	    	if(facets.get("DISPLAY_UNIT") != null)
	    	{
	    		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
	    	}	
	
		boolean fromSaveAs = false;
		
		BDeviceInfo deviceInfo = (BDeviceInfo)iRequest.getSession().getBean("DeviceInfo");    	
    	
		boolean oldEnabled = false;
		boolean oldVisible = false;
		int initVal = 0;
		boolean changedState = false;

		// Snapshot taken before the flags change. Units are later compared with !=, so a different
		// BUnit instance counts as a change.
		BUnit oldUnits = (BUnit)autoSyncInterval.getFacets().get("units");

		initVal = autoSyncInterval.getValue();
		oldEnabled = autoSyncInterval.getIsEnabled();
		oldVisible = autoSyncInterval.getIsVisible();
		
	    // The tag comparison ignores case; any other assignment disables the field, but it still
	    // stays visible.
	    if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase ("FloatingPeripheralHeat"))
	    	autoSyncInterval.setIsEnabled(true);
	    else
	    	autoSyncInterval.setIsEnabled(false);
	    
	    autoSyncInterval.setIsVisible(true);
	    
	    if(iRequest != null && iRequest.getBean("Outputs") != null)
		{
			outputsBean =  (BAscotBean)iRequest.getBean("Outputs");
			// The copy carries the enabled and visible flags and the facets just set on the device
			// configuration param into the Outputs bean.
			outputsBean.setParam("PeripheralHeat.FloatingOutputSettings.AutoSyncInterval", (BHonInteger)autoSyncInterval.newCopy());
			if (!fromSaveAs){
				// keep the value the Outputs bean held before the copy
				((BHonInteger)outputsBean.getParam("PeripheralHeat.FloatingOutputSettings.AutoSyncInterval")).setValue(outputsParam.getValue());
			}
		}

	    if (forceValidate){

		// Because && binds tighter than ||, this reads as: units changed, or the value changed
		// while enabled, or the field went from disabled to enabled, or it went from hidden to
		// visible. Turning the field off or hiding it does not count as a change on its own.
		if (((BUnit)autoSyncInterval.getFacets().get("units") != oldUnits)
		|| (initVal != autoSyncInterval.getValue()) && autoSyncInterval.getIsEnabled()
		|| (oldEnabled != autoSyncInterval.getIsEnabled()) && autoSyncInterval.getIsEnabled()
		|| (oldVisible != autoSyncInterval.getIsVisible()) && autoSyncInterval.getIsVisible()){
		    
		    changedState = true;
			AscotValidator.LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.AutoSyncInterval")
									.append(" initVal ").append(initVal)
									.append(" newVal ").append(autoSyncInterval.getValue())
									.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ")
									.append(autoSyncInterval.getIsEnabled()).toString());
		}
		
		if (changedState) {
			// The modified-param key is the PeripheralHeat bean reference plus
			// "_FloatingOutputSettings.AutoSyncInterval"; nothing is recorded when that reference
			// is null.
			String beanRef = ((BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
			if (beanRef != null){
			    beanRef = beanRef.concat ("_FloatingOutputSettings.AutoSyncInterval");
			    BModifiedParamsBean modifiedParamsBean = null;
			    if (iRequest != null)
			    	modifiedParamsBean = (BModifiedParamsBean)iRequest.getSession().getBean("ModifiedParamsInfo");
			    if (modifiedParamsBean != null){
					AscotValidator.LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
					modifiedParamsBean.addModifiedParam (beanRef);
			    }
			}
			// The step is flagged as modified on the device configuration only when no Outputs
			// bean came with the request; a failure to set the flag is ignored.
			if (outputsBean == null && autoSyncInterval.getIsEnabled())
	    {
				BHonBoolean isStepModified = new BHonBoolean();
				isStepModified.setValue(true);
				try{deviceConfigBean.setParam("Outputs.isStepModified", isStepModified);}catch(InvalidParamException e){}
			}
		}
		
	    // Reached only when forceValidate is true; validate(...) always returns true, so its
	    // result is not used here.
	    validate (deviceConfigBean, iWarningMap,iRequest);
	 }
	}
    
    
    /**
     * Sets enabled and visible on the device configuration param and caches the display unit; it
     * reads no request and records no change.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean forceValidate, BWarningMap iWarningMap)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
			BHonInteger autoSyncInterval = deviceConfigBean.getParamAsInteger("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncInterval");
	    	
	    	facets = autoSyncInterval.getFacets();
	    	if(facets.get("DISPLAY_UNIT") != null)
	    	{
	    		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
	    	}	
	    	
	        if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase ("FloatingPeripheralHeat"))
	        	autoSyncInterval.setIsEnabled(true);
	        else
	        	autoSyncInterval.setIsEnabled(false);		
	        
	        autoSyncInterval.setIsVisible(true);
	}
		
    /**
     * Applies the changed value to the device configuration and the Outputs bean and validates it.
     */
	public boolean validate()
	{
	    // Handles a field change in four steps. It writes the request's ChangedBean into the
	    // device configuration and runs validate(...). It then records the param as modified
	    // whenever the bean reference is non-null, without comparing old and new values. Finally
	    // it copies the value into the request's Outputs bean and returns that bean in the
	    // response. Any exception instead produces an error message bean, a forward to failure and
	    // a false result.
	    try {
		IUIFwRequest iRequest = this.getRequest();
		IUIFwSession iSession = iRequest.getSession();
		BAscotBean deviceConfigBean = (BAscotBean)iSession.getBean( "DeviceConfigBean" );
		BWarningMap warningMap = (BWarningMap) iSession.getBean("warningMap");
		BHonInteger tempBean = (BHonInteger)iRequest.getBean("ChangedBean");
		deviceConfigBean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncInterval" ,tempBean);
		boolean validateResult = validate( deviceConfigBean, warningMap, iRequest);
		BAscotBean tempModule = (BAscotBean)iRequest.getBean("Outputs");
	    String beanRef = ((BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
	    BModifiedParamsBean modifiedParamsBean = null;
	    if (beanRef != null){
			beanRef = beanRef.concat ("_FloatingOutputSettings.AutoSyncInterval");
			
			if (iRequest != null)
			    modifiedParamsBean = (BModifiedParamsBean)iRequest.getSession().getBean("ModifiedParamsInfo");
			if (modifiedParamsBean != null){
				AscotValidator.LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
			    modifiedParamsBean.addModifiedParam (beanRef);
			}
	    }
		if(tempModule != null){
			// The Outputs bean receives newCopy() of the changed bean rather than tempBean itself.
			tempModule.setParam("PeripheralHeat.FloatingOutputSettings.AutoSyncInterval" ,(BHonInteger)tempBean.newCopy());
			getResponse().addBean("Outputs",tempModule);
		}
		return (validateResult);
		}catch(LocalizableRuntimeException lre) {
	    	BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
	    	return false;
	    } 
	    catch (Exception e) {
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
	    	BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
	    	return false;
		}

	}
   
	/*
	 * Runs onLoad with validation forced.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException, InvalidParamException, Exception{
	    onLoad (deviceConfigBean,true,warningMap, iRequest);
	}
	
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// no field-level checks; always passes
    	return true;
	}
	
    /**
     * Range check run when leaving the page, and only while the field is enabled. The passed bean
     * is read with the path that has no Outputs. prefix, while the saved session DeviceConfigBean
     * is read with the full path.
     */
    public void validateOnUnload(IUIFwSession iSession, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
    	BAscotBean savedBean = (BAscotBean)iSession.getBean( "DeviceConfigBean" ); 
    	BHonInteger autoSyncInterval = deviceConfigBean.getParamAsInteger("PeripheralHeat.FloatingOutputSettings.AutoSyncInterval");

	    if (autoSyncInterval.getIsEnabled()){
		BDeviceInfo deviceInfo = (BDeviceInfo)iSession.getBean("DeviceInfo"); 

		BAscotBean tempBean = (BAscotBean)savedBean.newCopy();
	
		facets = autoSyncInterval.getFacets();
		
		BEngineeringUnitBean eunitBean = (BEngineeringUnitBean)iSession.getBean("EngineeringUnitBean");
		
		// Missing min or max facets default to 0, so when neither is set, any non-zero value is
		// out of range.
		float tempmin = facets.getf("min",0);
		float tempmax = facets.getf("max",0);
		
		// Bounds are converted from the units facet to DISPLAY_UNIT at the facet precision only
		// when a real units facet exists; otherwise the stored bounds are used as they are.
		if((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)){
			tempmin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),
					facets.geti("precision",0), tempmin);
			tempmax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),
					facets.geti("precision",0), tempmax);
		}
	
		facets = autoSyncInterval.getFacets();
	    if(facets.get("DISPLAY_UNIT") != null)
	    {
	    		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
	    }
	    
	    // The integer value is compared against the float bounds; for example, with min 1, max 60
	    // and a value of 0, this throws.
	    if (autoSyncInterval.getValue() < tempmin)
	    {
				// The message arguments are min, max and the label. With precision 0, each bound
				// is cut to an int, so 5.0 becomes "5". Otherwise the bound goes through
				// Float.toString before parseDouble, so 0.1f becomes 0.1 rather than the widened
				// 0.10000000149011612, and then through adjustPrecision.
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{facets.geti("precision",0) == 0?
						(new Integer((int)(tempmin))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmin)))),
								facets.geti("precision",0)))).toString(),
						facets.geti("precision",0) == 0?
						(new Integer((int)(tempmax))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmax)))),
								facets.geti("precision",0)))).toString(),
						"Peripheral Heat"});
	    }
	     
	    if (autoSyncInterval.getValue()> tempmax)
	    {    
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{facets.geti("precision",0) == 0?
						(new Integer((int)(tempmin))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmin)))),
								facets.geti("precision",0)))).toString(),
						facets.geti("precision",0) == 0?
						(new Integer((int)(tempmax))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmax)))),
								facets.geti("precision",0)))).toString(),
								"Peripheral Heat"});
	    }
	    
		if (autoSyncInterval.getValue() < tempmin){
			throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{facets.geti("precision",0) == 0?
					(new Integer((int)(tempmin))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmin)))),
							facets.geti("precision",0)))).toString(),
					facets.geti("precision",0) == 0?
					(new Integer((int)(tempmax))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmax)))),
							facets.geti("precision",0)))).toString(),
									"Peripheral Heat"});
		}
		
		if (autoSyncInterval.getValue()> tempmax){     
			throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{facets.geti("precision",0) == 0?
					(new Integer((int)(tempmin))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmin)))),
							facets.geti("precision",0)))).toString(),       	
					facets.geti("precision",0) == 0?
					(new Integer((int)(tempmax))).toString():(new Double(UnitsConverterUtility.adjustPrecision((java.lang.Double.parseDouble(java.lang.Float.toString((tempmax)))),
							facets.geti("precision",0)))).toString(),
							"Peripheral Heat"});
		}
		
		// Compares the value against the saved session configuration: a different units instance
		// or a different value marks the param as modified, using the same bean-reference key as
		// the load path.
		BHonInteger savedBeanParam = (BHonInteger)savedBean.getParam("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncInterval");
		if ((((BUnit)(savedBeanParam).getFacets().get("units") !=
			(BUnit)(autoSyncInterval).getFacets().get("units"))
			|| (autoSyncInterval.getValue() != savedBeanParam.getValue()))){
			String beanRef = ((BAscotBean)savedBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
		    if (beanRef != null){
		    	beanRef = beanRef.concat ("_FloatingOutputSettings.AutoSyncInterval");
		    	BModifiedParamsBean modifiedParamsBean = null;
		    	modifiedParamsBean = (BModifiedParamsBean)iSession.getBean("ModifiedParamsInfo");				
		    	if (modifiedParamsBean != null){
		    		AscotValidator.LOG.trace(new StringBuffer ("bean ref   ").append(beanRef).toString());
		    		modifiedParamsBean.addModifiedParam (beanRef);
		    	}
		    }
		}
	}

    
    }
    
    /**
     * Gives the cached fields their starting values before any load or unload method sets them.
     */
    private final void initFields()
    {
    	this.facets = BFacets.DEFAULT;
    	this.oUnit = BUnit.DEFAULT;
    	this.symbol = "";
    }

    public AutoSyncIntervalRules()
    {
    	initFields();
    }
    
	/**
	 * Facets of the param last read, reassigned at the start of each load path and each unload
	 * check.
	 */
	BFacets facets;
	/**
	 * Display unit cached from the DISPLAY_UNIT facet, with its name kept in symbol; symbol starts
	 * as an empty string.
	 */
	BUnit oUnit;
	String symbol;
}
