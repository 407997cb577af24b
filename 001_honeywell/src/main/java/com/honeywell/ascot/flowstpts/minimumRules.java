/*
 * Applies rules to the "minimum" flow setpoint integer parameter of a device configuration bean:
 * whether it is enabled, which display unit it uses, conversion of its value, change tracking and
 * range checks. The wizard load path (enableDisableWidget) only sets the enabled and visible
 * flags. The field-change path (onLoadDuringFieldChange, then onLoad) also picks a display unit
 * and converts the stored value into it. It mirrors a copy into the request's flowStPts bean and
 * records the parameter in the session's ModifiedParamsInfo when it changed. validate() stores an
 * edited value submitted in the request, and validateOnUnload checks the value against its min and
 * max facets before recording a modification. The load and unload paths overwrite the instance
 * fields facets, oUnit and symbol, so these fields carry values between calls on the same
 * instance.
 */
package com.honeywell.ascot.flowstpts;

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

/**
 * Validator for the flowStPts.minimum parameter. LOG, getRequest and getResponse are inherited
 * from AscotValidator, and the request-driven validate() relies on them.
 */
public class minimumRules extends AscotValidator {
	/**
	 * Facets of the minimum parameter as last read. onLoad replaces them with merged copies that
	 * carry a new DISPLAY_UNIT, and validateOnUnload reads min, max and precision from them.
	 */
	BFacets facets;
	
	/**
	 * Display unit found in the facets at the start of the latest load or unload. onLoad treats it
	 * as the unit the stored value is currently in when converting. It keeps its previous value
	 * when the facets have no DISPLAY_UNIT.
	 */
	BUnit oUnit;
	
	/**
	 * Name of oUnit. onLoad skips the cubic meters per hour conversion when it already matches,
	 * and validateOnUnload uses it to choose its range message.
	 */
	String symbol;
	
	/**
	 * Wizard-load entry: applies only the enable and visibility rules, with no unit conversion,
	 * change tracking or validation.
	 */
	public void enableDisableWidget(BAscotBean ab)throws LocalizableRuntimeException,InvalidParamException,Exception {
		onLoadForWizardLoad(ab,false,null);
	}
	
	/**
	 * The old value, enabled flag, visibility and units facet are captured before any rule runs,
	 * so the later comparison can tell a real edit from a display-unit conversion. isChangedMin
	 * records whether the display unit or value of minimum was adjusted here. It decides whether
	 * the request's flowStPts copy keeps the adjusted value or the value it already held.
	 */
	private final void onLoad(BAscotBean beanParameter,boolean isChange,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
	{

        BAscotBean changedBean=null;
        BHonInteger tempParameter=null;
       
        // Addressed by dotted path in the device config bean; the request's flowStPts bean holds
        // the same parameter under the plain name "minimum".
        BHonInteger minimum = beanParameter.getParamAsInteger("flowStPts.minimum");
       
        
       // tempParameter keeps the value the request's flowStPts bean held before this call, so that
       // value can be restored if nothing is converted below.
       if ((request != null)&& (request.getBean("flowStPts") != null))
       {
             changedBean=(BAscotBean)request.getBean("flowStPts");
        tempParameter =changedBean.getParamAsInteger("minimum");
       }
     
       // The display unit at entry is cached before the facets are rewritten, because the
       // conversions below go from this unit to the new one.
       facets =minimum.getFacets();
       
       if (facets.get("DISPLAY_UNIT") != null) {
       
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol =oUnit.getUnitName();
       
       }
		boolean check=false;
		BDeviceInfo deviceInfo = null;
		deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
       
       boolean isChangedMin=false;
       boolean isMinEnabledChanged=false;
       boolean isMinOriginalVisibilityChanged=false;
       // State before the rules run, compared after the change handling to decide whether to mark
       // the parameter as modified.
       BUnit oldUnit=(BUnit)minimum.getFacets().get("units");
       boolean isMinUnitsChanged=false;
       int oldValue=minimum.getValue();
       boolean oldIsEnabled=minimum.getIsEnabled();
       boolean oldIsVisible=minimum.getIsVisible();
       // A pressure-dependent configuration disables the minimum. Otherwise flow tracking disables
       // it, and any other combination enables it. onLoadForWizardLoad applies the same rules.
       if((beanParameter.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))){
        minimum.setIsEnabled(false);
       }else if((beanParameter.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))){
    	   minimum.setIsEnabled(false);
       }
       else{
    	   minimum.setIsEnabled(true);
       }

        
       // With SpecialSIUnits set, the display unit is forced to cubic meters per hour whatever the
       // engineering unit setting is.
       if((beanParameter.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue())){
    	   BUnit parameterUnit = BUnit.getUnit("cubic meters per hour");
    	   // The value is converted only when the cached unit converts to the target and the
    	   // target has a non-empty dimension. Otherwise only the DISPLAY_UNIT facet is replaced
    	   // and the number stays as it is.
    	   if((oUnit.isConvertible(parameterUnit))&&!(parameterUnit.getDimension().toString().equals(""))){
    		   /*Convert and set display unit in parameter*/
    		   if(!parameterUnit.getUnitName().equals(symbol)){
    			   // The converted result is cast to int, so the fraction is dropped: if convertTo
    			   // returns 47.19, the parameter stores 47. DISPLAY_UNIT is replaced after the
    			   // conversion so that the old unit serves as the source.
    			   minimum.setValue ((int)UnitsConverterUtility.convertTo(oUnit,parameterUnit,(facets.geti("precision",0)),minimum.getValue()));
    			   facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",parameterUnit));
    			   minimum.setFacets(facets);   			   
    		   }
    		   // Set even when the unit already matched and nothing was converted, so in SI mode
    		   // the request copy always keeps the value computed here.
    		   if(!isChangedMin){
    			   isChangedMin=true;
    		   }
    	   }
    	   else{
        	   facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",parameterUnit));
        	   minimum.setFacets(facets);
        	   if(!isChangedMin){
        		   isChangedMin=true;
        	   }
           }
       }
       else {
    	   // The display unit comes from the units facet and the unit conversion type of the
    	   // session's EngineeringUnitBean.
    	   BEngineeringUnitBean engUnit = (BEngineeringUnitBean)request.getSession().getBean ( "EngineeringUnitBean" );
    	   BUnit parameterUnit = (BUnit)facets.get("units");
    	   
    	   // Without a units facet (null or BUnit.NULL), neither the display unit nor the value
    	   // changes, and isChangedMin stays false.
    	   if((parameterUnit!=null)&&!(parameterUnit.equals(BUnit.NULL))){
    		   BUnit displayUnit=UnitsConverterUtility.getDisplayUnit(parameterUnit,
    				   engUnit.getUnitConversionType());
    		   facets=BFacets.make(facets, BFacets.make("DISPLAY_UNIT", displayUnit));
    		   minimum.setFacets(facets);
    		   if(oUnit!= BUnit.NULL){
                   // The value is converted only when the old display unit differs by name,
                   // ignoring case, from the new one and can be converted to it. The DISPLAY_UNIT
                   // facet was already set above in either case.
                   if((oUnit.isConvertible(displayUnit)&&(!(oUnit.getUnitName().equalsIgnoreCase(displayUnit.getUnitName())))
                           &&!(displayUnit.getDimension().toString().equals("")))){
                	   minimum.setValue((int)UnitsConverterUtility.convertTo(oUnit,displayUnit, (facets.geti("precision", 0)),minimum.getValue()));    			   
                	   if(!isChangedMin){
                		   isChangedMin=true;
                	   }
                   }
               }
    	   }
       }
       	  // The field is always made visible here, which lets isOriginalVisibilityChanged below
       	  // fire when it was hidden before.
       	  minimum.setIsVisible(true);
       	  if((request != null)&& (request.getBean("flowStPts") != null))
          {
                changedBean=(BAscotBean)request.getBean("flowStPts");
                // The flowStPts bean in the request receives a copy of the adjusted parameter, so
                // later edits to minimum do not reach it.
                changedBean.setParam("minimum",minimum.newCopy());
                // When nothing was converted, the copy's value is reset to what the request bean
                // held before. The value already in the request is kept instead of the device
                // config value.
                if(!isChangedMin)
                {
                	((BHonInteger)changedBean.getParam("minimum")).setValue(tempParameter.getValue());
                }   
          }

       	// Change tracking runs only on a field change; the wizard load path never reaches it.
       	if(isChange){
       		BEngineeringUnitBean engUnit = (BEngineeringUnitBean)request.getSession().getBean ( "EngineeringUnitBean" );
       		    
       		boolean isOriginalVisibilityChanged = false;
            
       		// Only a transition to enabled or to visible sets the flag; becoming disabled or
       		// hidden does not.
       		if(((oldIsEnabled!=minimum.getIsEnabled())&&(minimum.getIsEnabled()))
               ||((oldIsVisible!=minimum.getIsVisible())&&minimum.getIsVisible()))
            {                                      
               isOriginalVisibilityChanged=true;              
            }
            else
            {                                   
               isOriginalVisibilityChanged = false;
            }
            if(isOriginalVisibilityChanged)
            isMinOriginalVisibilityChanged=true;
            
            BUnit newUnit=(BUnit)minimum.getFacets().get("units");
            // Units are compared by reference. A different reference leaves isMinUnitsChanged
            // false, and the same entry moves on to the comparison below.
            if(newUnit!=oldUnit)                   
                   isMinUnitsChanged=false;
            else
            {
                    // With real units, both values are brought into the units facet before
                    // comparing, so a change of display unit alone compares equal. The old value
                    // in the previous display unit and the new value in the new one give the same
                    // figure unless truncation or precision rounding makes them differ.
                    if ((newUnit != null) && (newUnit != BUnit.DEFAULT))
                    {
                           BUnit canonicalUnit = (BUnit)facets.get("units");
                           // The new value is read as being in the DISPLAY_UNIT just set, and the
                           // old value as being in oUnit, the display unit before this call.
                           double displayValue=UnitsConverterUtility.convertTo((BUnit)facets.get("DISPLAY_UNIT") ,
                                                    			         canonicalUnit,facets.geti("precision",0),minimum.getValue());
                             
                           double oldOriginalDisplayValue = UnitsConverterUtility.convertTo(oUnit,
                                                                 				canonicalUnit,facets.geti("precision",0),oldValue);
					   
                      // A field that just became enabled or visible is marked as modified even if
                      // its value did not change.
                      if(isMinOriginalVisibilityChanged||(displayValue!=oldOriginalDisplayValue))
                      isMinUnitsChanged=true;                       
                    }
                    else
                    {
                          // Without usable units, the raw integers are compared directly.
                          if(oldValue!=minimum.getValue())                      
                            isMinUnitsChanged=true;
                    }
            }
            
            if(isMinUnitsChanged){
                 // The modified-parameter key is the flowStPts bean reference plus "_minimum".
                 // Nothing is recorded when the bean has no reference or the session has no
                 // ModifiedParamsInfo.
                 String beanName =   ((BAscotBean)beanParameter.getParam("flowStPts")).getBeanRef();
                 if(beanName!=null){
							String beanRef=beanName.concat("_minimum");
							BModifiedParamsBean modifiedParamInter=null;
							if(request !=null){
								modifiedParamInter= (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
							}
							if(modifiedParamInter != null){
							   LOG.trace("bean ref   "+beanRef);
							   modifiedParamInter.addModifiedParam(beanRef);
							}						  
                    
                  }
                 
                 // isStepModified is set only when the request carried no flowStPts bean and the
                 // field is enabled.
                 if((changedBean==null)&&(minimum.getIsEnabled())){
                	 	BHonBoolean isStepModified=new BHonBoolean();
                	 	isStepModified.setValue(true);
                      // An InvalidParamException from setting the flag is ignored, so the validate
                      // call that follows still runs.
                      try{
                    	  beanParameter.setParam("flowStPts.isStepModified",isStepModified);
                      }
                      catch(InvalidParamException e)
                      {
                      }
                 }
            }
            
            // The three-argument validate returns true without checking anything, and its result
            // is not used here.
            validate(beanParameter,warningMap,request);
       }
       

	}
	
    /**
     * The changed and map arguments are not read. It caches facets, oUnit and symbol for later
     * calls and applies the enable and visibility rules, leaving the value and facets unchanged.
     */
    private final void onLoadForWizardLoad(BAscotBean beanParameter, boolean changed,BWarningMap map) throws LocalizableRuntimeException, InvalidParamException, Exception {
               BHonInteger minimum = beanParameter.getParamAsInteger("flowStPts.minimum");
               facets =minimum.getFacets();
                  
               if (facets.get("DISPLAY_UNIT") != null) {
				 oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				 symbol =oUnit.getUnitName();
                  
               
               }
        	   if((beanParameter.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))){
               minimum.setIsEnabled(false);

               }else if((beanParameter.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))){
            	    minimum.setIsEnabled(false);
               }
               else{
            	   minimum.setIsEnabled(true);
               }
               minimum.setIsVisible(true);
	}
	
	/**
	 * Handles a submitted edit: the request's ChangedBean replaces flowStPts.minimum in the
	 * session's DeviceConfigBean before validation. Any exception becomes an error message bean on
	 * the response, with forward "failure" and a false result.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			// The Device Config Bean retrieved from the session
			BAscotBean oDeviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			// Warning Map bean from session
			BWarningMap oWarningMap = (BWarningMap) session.getBean("warningMap");
			// The changed integer parameter from the request
			BHonInteger oChangedParameter = (BHonInteger) request.getBean("ChangedBean");
			// Put the changed integer parameter back in to the Device Config Bean
			oDeviceConfigBean.setParam("flowStPts.minimum",oChangedParameter);
			boolean isValid = validate(oDeviceConfigBean,oWarningMap, request);
			// The flowStPts bean from the request
			BAscotBean tempBean = (BAscotBean) request.getBean("flowStPts");
			// Unlike onLoad, this records the modified key on every submission, whether or not the
			// value differs.
			String beanName = ((BAscotBean) oDeviceConfigBean.getParam("flowStPts")).getBeanRef();
			if (beanName != null) {
				String beanRef = beanName.concat("_minimum");
				BModifiedParamsBean modifiedParamInter = null;
				if (request != null) {
					modifiedParamInter = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamInter != null) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParamInter.addModifiedParam(beanRef);
				}
			}
			// Only when the request carried a flowStPts bean is that bean updated with a copy of
			// the submitted parameter and returned in the response under the same name.
			if (tempBean != null) {
				tempBean.setParam("minimum", oChangedParameter.newCopy());
				getResponse ().addBean ( "flowStPts", tempBean);
			}
			return isValid;
		} catch (LocalizableRuntimeException ex) {
			// Uses the lexicon key of the exception as the error message
			BAxWzMessageBean errObj = new BAxWzMessageBean();
			errObj.setMessageType(BMessageType.error);
			errObj.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errObj);
			getResponse().setForward("failure");
			return false;
		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean errObj = new BAxWzMessageBean();
			errObj.setMessageType(BMessageType.error);
			errObj.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errObj);
			getResponse().setForward("failure");
			return false;
		}
	}
	
	/**
	 * Field-change entry: runs onLoad with change tracking on. editRequest supplies the session
	 * beans DeviceInfo and EngineeringUnitBean and the optional flowStPts bean.
	 */
	public void onLoadDuringFieldChange(BAscotBean beanParameter,BWarningMap warningMap, IUIFwRequest editRequest)
	throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(beanParameter,true,warningMap,editRequest);
        	     
    }
	
	/**
	 * Always returns true, so the results of onLoad and validate() never reflect a failed check
	 * from here.
	 */
	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception {
		return true;
	}
	
	/**
	 * Reads the parameter under the plain name "minimum" from the bean passed in, and compares it
	 * with flowStPts.minimum in the session's DeviceConfigBean. Nothing happens when the parameter
	 * is disabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean oDeviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger param = oDeviceConfigBean.getParamAsInteger("minimum");
		if (param.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean intermediateDcb = (BAscotBean) deviceConfigBean.newCopy();
			facets = param.getFacets();
			BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0, and a bound of 0 is then enforced.
			float min = facets.getf("min", 0.0f);
			float max = facets.getf("max", 0.0f);
			// The bounds are held in the units facet and converted into the display unit, which is
			// the unit onLoad keeps the stored value in, so the two can be compared.
			if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),max);
			}
			
			// symbol is refreshed from DISPLAY_UNIT. Without that facet it keeps the name set by
			// an earlier call on this instance, or "" from the constructor.
			facets = param.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol =oUnit.getUnitName();
			}
			
			BHonInteger originalParameter;
			BUnit originalUnit;
			// Only three display unit names get a range check, each with its own lexicon key; any
			// other unit goes straight to change tracking. The message arguments are min, max and
			// the unit symbol, and a symbol of "null" is passed as an empty string.
			if (symbol.equalsIgnoreCase("cubic meters per hour")) {
				if(param.getValue () < min) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						// With precision 0 the bounds are shown truncated by the int cast, so a
						// min of 2.7 appears as "2". Otherwise they pass through adjustPrecision
						// with the precision facet.
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCMH", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCMH", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
				if(param.getValue () > max) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCMH", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCMH", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
			}
			// Same range check as for cubic meters per hour, reported under the cubic feet per
			// minute lexicon key.
			if (symbol.equalsIgnoreCase("cubic feet per minute")) {
				if(param.getValue () < min) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCFM", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCFM", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
				if(param.getValue () > max) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCFM", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForCFM", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
			}
			// Same range check again, reported under the liters per second lexicon key.
			if (symbol.equalsIgnoreCase("liters per second")) {
				if(param.getValue () < min) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForLS", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForLS", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
				if(param.getValue () > max) {
					if ( ! (oUnit.getSymbol().equalsIgnoreCase("null")) ) {
						throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForLS", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),oUnit.getSymbol()} );	
					} 
					else { throw new LocalizableRuntimeException("error", "flowStPts.minimum.DataNotWithinRangeForLS", new Object[] {(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(min).toString()),facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(max).toString()),facets.geti("precision",0))).toString(),""} );	
					}
				}
			}
			// Runs only after the range check passes. A different units reference or a different
			// value from the session's copy records the parameter as modified.
			originalParameter = (BHonInteger) deviceConfigBean.getParam("flowStPts.minimum");
			originalUnit=(BUnit) originalParameter.getFacets().get("units");
			if((originalUnit!=(BUnit)param.getFacets().get("units"))||(param.getValue()!=originalParameter.getValue())){
				String beanName = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
				if(beanName!=null) {
					String beanRef = beanName.concat("_minimum");
					BModifiedParamsBean modifiedParamInter = null;
					modifiedParamInter = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamInter != null){
						LOG.trace("bean ref   "+beanRef);
						modifiedParamInter.addModifiedParam(beanRef);
					}
				}
			}
		}
	}


   /**
    * Starting values for the shared fields; symbol stays "" until a load or unload finds a
    * DISPLAY_UNIT facet.
    */
   private final void initFields()
   {
   facets =BFacets.DEFAULT;
       
       oUnit =BUnit.DEFAULT;
       
       symbol = "";
   }
   
   
/**
 * Sets the shared fields before any entry point runs.
 */
public minimumRules() {
        initFields();
    }


}
