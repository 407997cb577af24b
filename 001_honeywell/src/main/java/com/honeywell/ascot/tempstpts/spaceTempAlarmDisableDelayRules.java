/*
 * Validates and tracks changes to the space-temperature alarm-disable-delay setting across a
 * wizard's field-change, load and unload phases. validate() writes the spinner's changed integer
 * into the session device configuration, records the param in the session's modified-params bean,
 * and returns it in the "tempStPts" response bean. It turns exceptions into an error message bean
 * and a "failure" forward. The load paths enable the field only when the space-temperature input
 * source is not "Undefined", always make it visible, and onLoad also mirrors the field into the
 * request's safe bean and flags modifications. validateOnUnload checks the dialog value against
 * facet bounds in display units, throws a localized range error, and marks the param modified when
 * it differs from the session config.
 */
package com.honeywell.ascot.tempstpts;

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

public class spaceTempAlarmDisableDelayRules extends AscotValidator

{
	 /**
	  * Facets of the delay field. The constructor sets BFacets.DEFAULT; each load path replaces
	  * them, and so does validateOnUnload when the field is enabled.
	  */
	 BFacets facets;
    /**
     * Replaced only when a DISPLAY_UNIT facet is present, so otherwise it keeps BUnit.DEFAULT or
     * the unit an earlier call left. validateOnUnload reads its symbol for range error messages.
     */
    BUnit displayUnit;
    String symbol;
	
	/**
	 * The request's ChangedBean is written into the session's DeviceConfigBean before anything
	 * else, so the session config holds the new value even if a later step throws. Returns false
	 * only from the catch blocks, because the three-argument validate in this class returns true.
	 */
	public boolean validate() {

    	boolean validFlag = true;

    	try
    	{
    		IUIFwRequest     request     = this.getRequest();
    		IUIFwSession     session     = request.getSession();
    		BAscotBean       config      = (BAscotBean)session.getBean("DeviceConfigBean");
    		BWarningMap      wmap        = (BWarningMap)session.getBean("warningMap");
    		//change in spinner goes in this bean
    		BHonInteger changeParam = (BHonInteger)request.getBean("ChangedBean");
    		config.setParam("tempStPts.spaceTempAlarmDisableDelay", changeParam) ;

    		validFlag =  this.validate(config, wmap, request);
    		
    		BAscotBean safeBean =  (BAscotBean)request.getBean("tempStPts");
    		
    		// The modified-params key is the tempStPts bean ref plus a suffix, e.g. ref "tsp1"
    		// gives "tsp1_spaceTempAlarmDisableDelay"; with a null bean ref nothing is recorded.
    		String tmpBeanRef = ((BAscotBean)config.getParam("tempStPts")).getBeanRef();
    		
    		if(tmpBeanRef != null)
    		{
    			String key_bCriteria = tmpBeanRef.concat("_spaceTempAlarmDisableDelay");
    			
    			BModifiedParamsBean beanCriteria = null;
    			
    			if(request != null)
    				beanCriteria = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");	
    			
    			if(beanCriteria != null)
    			{
    				LOG.trace("bean ref   " + key_bCriteria);
    				beanCriteria.addModifiedParam(key_bCriteria);
    			}
    		}
    		//update the changed field in the safe bean and then add it in the response
    		if(safeBean != null)
    		{
    			//change in spinner value goes in this bean for the wizard
    			safeBean.setParam("spaceTempAlarmDisableDelay", changeParam.newCopy());//send copy of changed bean
    			this.getResponse().addBean("tempStPts", safeBean);
    		}
    	} catch(LocalizableRuntimeException lre) {
    		// The lexicon key of the exception, such as the DataNotWithinRange key thrown by
    		// validateOnUnload, is sent as the error message; other exceptions send their
    		// localized message text instead.
    		BAxWzMessageBean barg = new BAxWzMessageBean();
    		barg.setMessageType(BMessageType.error);
    		barg.setErrorMessage(lre.getLexiconKey());
    		this.getResponse().addBean("ErrorMessageBean",barg) ;
    		this.getResponse().setForward("failure");
    		validFlag = false;
    	}
    	catch (Exception e)
    	{
    		LOG.trace("In the CATCH of validate");
    		e.printStackTrace();
    		BAxWzMessageBean barg = new BAxWzMessageBean();
    		barg.setMessageType(BMessageType.error);
    		barg.setErrorMessage(e.getLocalizedMessage());
    		this.getResponse().addBean("ErrorMessageBean",barg) ;
    		this.getResponse().setForward("failure");
    		validFlag = false;
    	}
        return validFlag;
    }
	
    /**
     * Wizard-load path: sets enabled/visible state and caches display-unit facets only, with no
     * safe bean, change tracking or validation.
     */
    public  void enableDisableWidget(BAscotBean paramGroup) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    onLoadForWizardLoad(paramGroup, false , null);
    }

	/**
	 * Snapshots the field's units, value, enabled and visible state, recomputes enabled/visible,
	 * and mirrors the field into the request's tempStPts safe bean. When uiRender is true it
	 * compares against the snapshot to decide whether to record the param as modified, then calls
	 * validate.
	 */
	private final void onLoad(BAscotBean paramGroup, boolean uiRender, BWarningMap wmap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean safeBean       = null;
		BHonInteger   updatedEnumStat = null;
		BHonInteger   updatedtempStPts   = null;
		BHonInteger fieldBean = paramGroup.getParamAsInteger("tempStPts.spaceTempAlarmDisableDelay");
		
		  if ((request !=null) && (request.getBean("tempStPts") != null))
		  {
		  	safeBean = (BAscotBean)request.getBean("tempStPts");
		  	// Read before the safe bean's entry is replaced below, so the value the wizard already
		  	// holds can be put back.
		  	updatedtempStPts   = safeBean.getParamAsInteger("spaceTempAlarmDisableDelay");
		  }
		  facets = fieldBean.getFacets();
		  if (facets.get("DISPLAY_UNIT")!= null)
		  {
				  displayUnit =  (BUnit)facets.get("DISPLAY_UNIT");
				  symbol = displayUnit.getUnitName();
		  }
		
		  
		  int useDefaultDelay= 0;
		  BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		  int paramChanged = 0;
	int oldMax = 0;
	int oldMin = 0;
// Snapshot taken before enabled/visible are recomputed; units are compared later by reference.
BUnit oldunits = (BUnit) fieldBean.getFacets().get("units");
	int potentialParamChange = 0;
	int oldValue = fieldBean.getValue();

	boolean oldEnabled = fieldBean.getIsEnabled();
	boolean oldVisible = fieldBean.getIsVisible();
	// Editable only when the input source tag is not "Undefined", compared case-insensitively.
	if(paramGroup.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
		fieldBean.setIsEnabled(false);
	}
	else{
		fieldBean.setIsEnabled(true);
	}
	fieldBean.setIsVisible(true);
	if ((request != null) && (request.getBean("tempStPts") != null))
	{
		safeBean = (BAscotBean)request.getBean("tempStPts");
		// The safe bean gets the field's newCopy() so it carries the new enabled/visible state,
		// then its value is set back to updatedtempStPts. Example: field 10, safe bean held 25,
		// the entry ends as 25 with the field's flags.
		safeBean.setParam("spaceTempAlarmDisableDelay", fieldBean.newCopy());
		//keep the value the safe bean already held
		if(useDefaultDelay == 0)
			((BHonInteger)safeBean.getParam("spaceTempAlarmDisableDelay")).setValue(updatedtempStPts.getValue());
	}
	
	if(uiRender)
	{
		
		BUnit newunits = (BUnit) fieldBean.getFacets().get("units");
		int newValue = fieldBean.getValue();
		
		boolean newEnabled = fieldBean.getIsEnabled();
		boolean newVisible = fieldBean.getIsVisible();
		
		// mark the param modified on a unit, value, enabled or visible change
		if((oldunits != newunits) || ((oldValue != newValue) && fieldBean.getIsEnabled()) || ((oldEnabled != newEnabled) && fieldBean.getIsEnabled()) || ((oldVisible != newVisible) && fieldBean.getIsVisible()))
		{
			LOG.trace("fieldName spaceTempAlarmDisableDelay initVal "+oldValue+" newVal "+fieldBean.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + fieldBean.getIsEnabled());
			paramChanged = 1;
		}
		if (paramChanged== 1)
		{
			String tmpBeanRef = ((BAscotBean)paramGroup.getParam("tempStPts")).getBeanRef();
			
			if(tmpBeanRef != null)
			{
				String key_bCriteria = tmpBeanRef.concat("_spaceTempAlarmDisableDelay");
				
				BModifiedParamsBean beanCriteria = null;
				
				if(request != null)
					beanCriteria = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");	
				
				if(beanCriteria != null)
				{
					LOG.trace("bean ref   " + key_bCriteria);
					beanCriteria.addModifiedParam(key_bCriteria);
				}
			}

			// With no safe bean in the request, an enabled field also sets
			// tempStPts.isStepModified to true. An InvalidParamException from that set is
			// swallowed so validation still runs.
			if(safeBean == null )
				      {
						if(fieldBean.getIsEnabled()) {
				 	    BHonBoolean     saveBean = new BHonBoolean();
				 	    saveBean.setValue(true);
				 	    try
				 	    {
				 	    	paramGroup.setParam("tempStPts.isStepModified" , saveBean);
				 	    }
				 	    catch(InvalidParamException ipe)
				 	    {}
						}
				       }
		}

		// Its result is ignored here.
		validate(paramGroup, wmap, request);
	}
}
	
/**
 * Applies the same enable rule as onLoad but never reads a request; uiRender and wmap are not
 * used.
 */
private final void onLoadForWizardLoad(BAscotBean paramGroup, boolean uiRender, BWarningMap wmap) throws LocalizableRuntimeException, InvalidParamException, Exception {

	BHonInteger fieldBean = paramGroup.getParamAsInteger("tempStPts.spaceTempAlarmDisableDelay");
	  facets = fieldBean.getFacets();
	  if (facets.get("DISPLAY_UNIT")!= null)
	  {
			  displayUnit =  (BUnit)facets.get("DISPLAY_UNIT");
			  symbol = displayUnit.getUnitName();
	  }
	if(paramGroup.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
		fieldBean.setIsEnabled(false);
	}
	else{
		fieldBean.setIsEnabled(true);
	}
	fieldBean.setIsVisible(true);
}
	
	/**
	 * Always takes onLoad's uiRender branch, so change tracking and validate run on every field
	 * change.
	 */
	public void onLoadDuringFieldChange(BAscotBean paramGroup, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	onLoad(paramGroup, true, warningMap, request);

	}

/**
 * Returns true for any input, so no failure comes from here; range checks happen only in
 * validateOnUnload.
 */
public boolean validate(BAscotBean paramGroup, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
				return true;
}

/**
 * Does nothing when the dialog's field is disabled. Bounds come from the min and max facets,
 * defaulting to 0 when absent, so with no max facet any value above 0 fails.
 */
public void validateOnUnload(IUIFwSession session,BAscotBean dialog) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
	 BAscotBean updatedDevConfig = (BAscotBean)session.getBean("DeviceConfigBean");
	 BHonInteger updatedParam = dialog.getParamAsInteger("spaceTempAlarmDisableDelay");
	 if(updatedParam.getIsEnabled()) 
	 {
	
	 BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	 BAscotBean updateSafeBean = (BAscotBean)updatedDevConfig.newCopy();

		facets = updatedParam.getFacets();
		

		BEngineeringUnitBean engbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		
		
		float min = facets.getf("min",(float) 0.0);
		float max = facets.getf("max", (float) 0.0);
		//Conversion of min and max to the display unit
	if (facets.get("units")!= null && facets.get("units") != BUnit.NULL)
			{
				
				min = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), max);
			}
			


			 // displayUnit changes only if DISPLAY_UNIT exists; otherwise the message symbol comes
			 // from the unit left by an earlier call.
			 facets = updatedParam.getFacets();
              if (facets.get("DISPLAY_UNIT")!= null)
              {
      				  displayUnit =  (BUnit)facets.get("DISPLAY_UNIT");
      				  symbol = displayUnit.getUnitName();
              }					  
		
		// Arguments are min, max and unit symbol. With precision 0 the bounds are cast to int,
		// which truncates, e.g. 2.7 becomes "2"; otherwise they pass through adjustPrecision. A
		// symbol equal to "null" in any case becomes an empty string.
		if(updatedParam.getValue() < min) {
						
						         if  (!(displayUnit.getSymbol()).equalsIgnoreCase("null"))
							   throw (new LocalizableRuntimeException("error","tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), displayUnit.getSymbol()}));
								   else
								   throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), ""}));

						}
						
		if(updatedParam.getValue() > max) {
						
						         if  (!(displayUnit.getSymbol()).equalsIgnoreCase("null"))
							   throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), displayUnit.getSymbol()}));
								   else
								   throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), ""}));

						}
						
		         if(updatedParam.getValue() < min) {
						
						         if  (!(displayUnit.getSymbol()).equalsIgnoreCase("null"))
							   throw (new LocalizableRuntimeException("error","tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), displayUnit.getSymbol()}));
								   else
								   throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), ""}));

						}
						
		if(updatedParam.getValue() > max) {
						
						        if  (!(displayUnit.getSymbol()).equalsIgnoreCase("null")) 
							  throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), displayUnit.getSymbol()}));
								   else
								    throw (new LocalizableRuntimeException("error", "tempStPts.spaceTempAlarmDisableDelay.DataNotWithinRange", new Object[]{facets.geti("precision",0)== 0 ? (new Integer((int)min)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),facets.geti("precision",0)== 0 ? (new Integer((int)max)).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), ""}));

						}				 		 	 
							
		// The dialog field is compared with the session's DeviceConfigBean entry. A different
		// units reference or a different value records the same "_spaceTempAlarmDisableDelay" key
		// that validate() records.
		BHonInteger commonBean = (BHonInteger)updatedDevConfig.getParam("tempStPts.spaceTempAlarmDisableDelay");
		if ((BUnit)commonBean.getFacets().get("units") != (BUnit)updatedParam.getFacets().get("units") || updatedParam.getValue() != commonBean.getValue())
		{
			
			String tmpBeanRef = ((BAscotBean)updatedDevConfig.getParam("tempStPts")).getBeanRef();
			
			if(tmpBeanRef != null)
			{
				String key_bCriteria = tmpBeanRef.concat("_spaceTempAlarmDisableDelay");
				
				BModifiedParamsBean beanCriteria = null;
				
				beanCriteria = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");	
				
				if(beanCriteria != null)
				{
					LOG.trace("bean ref   " + key_bCriteria);
					beanCriteria.addModifiedParam(key_bCriteria);
				}
			}
		}

	
	    }
	}
	
	/**
	 * Defaults until a load or unload call reads real facets; symbol starts empty.
	 */
	private final void initFields() {
			facets = 	BFacets.DEFAULT;
		    displayUnit = BUnit.DEFAULT;
		    symbol = "";
		    }
    public spaceTempAlarmDisableDelayRules() {
    initFields();
  }
}
