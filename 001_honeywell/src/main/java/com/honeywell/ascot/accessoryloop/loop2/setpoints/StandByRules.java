/*
 * Applies rules to the StandBy setpoint of accessory loop 2. A wizard load only enables and shows
 * the field. A field change also sets the field's units from the main sensor's native unit and its
 * display unit from the session's conversion type, copies the field into the request's
 * AccessoryLoop bean, and records the field in the session's modified-parameter list. validate()
 * writes the request's changed float into the session's DeviceConfigBean and returns the updated
 * AccessoryLoop bean. validateOnUnload range-checks the value against its min and max facets. The
 * methods share the fields facets, oUnit and symbol, which the constructor sets to defaults and
 * each method overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class StandByRules extends AscotValidator {
	/**
	 * Runs the wizard-load variant with no field change and no warning map, so the only effect is
	 * that StandBy is enabled and made visible.
	 */
	public void enableDisableWidget(BAscotBean oPanelBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(oPanelBean,false, null);
     }

	/**
	 * Runs only through onLoadDuringFieldChange, so onFieldChange is true here. Panel paths start
	 * at "AccessoryLoop", while paths inside the request's AccessoryLoop bean start at "Loop2".
	 */
	private final void onLoad(BAscotBean oPanelBean,boolean onFieldChange,BWarningMap warningMap,IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception{
      
      BAscotBean changedBean = null;
           
     
      // SetPoints/StandBy			  
		BHonFloat oHonFloatStandBy 				=    oPanelBean.getParamAsFloat("AccessoryLoop" + "." + "Loop2" + "." + "SetPoints" + "." + "StandBy"); 
		BHonFloat oHonFloatStandBy_1 = null;

		if(request!=null && request.getBean("AccessoryLoop")!=null){
			changedBean = (BAscotBean)request.getBean("AccessoryLoop");
			oHonFloatStandBy_1 				=    changedBean.getParamAsFloat("Loop2" + "." + "SetPoints" + "." + "StandBy"); 
		}

		// Keeps the current display unit and its name in the shared fields; oUnit is then
		// reassigned from the main sensor below.
		facets = oHonFloatStandBy.getFacets();		
  	
        if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        	symbol = oUnit.getUnitName();
        }


        // the changed bean keeps its previous value after being refreshed
        boolean resetValue = false ;
       boolean enabled = true ;


		BDeviceInfo devObj = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		BUnit oldUnit = (BUnit)oHonFloatStandBy.getFacets().get("units");
	   	BUnit oUnit = BUnit.NULL;

		float oldValue = oHonFloatStandBy.getValue();
		boolean oldEnabled = oHonFloatStandBy.getIsEnabled();
		boolean oldVisible = oHonFloatStandBy.getIsVisible();
				
		// enabled is always true, so after this call the field is always enabled and visible.
		oHonFloatStandBy.setIsEnabled(enabled);
		oHonFloatStandBy.setIsVisible(enabled);
		

		// A null native unit falls back to BUnit.DEFAULT, so the units facet written below is
		// never null.
		oUnit = ((BInputBean)oPanelBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", devObj);		
		if (oUnit == null)
			oUnit = BUnit.DEFAULT;


	    // Merges a units entry into the existing facets, keeping keys such as min, max and
	    // precision.
	    facets = BFacets.make(facets,BFacets.make("units", oUnit));
		oHonFloatStandBy.setFacets(facets);
		
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
	    BUnit unitType = (BUnit)facets.get("units");
	    // A NULL or missing unit gives a NULL display unit; any other unit is mapped through the
	    // session's unit conversion type.
	    if (unitType!= null && !unitType.equals(BUnit.NULL))
	    {
	    	BUnit type = UnitsConverterUtility.getDisplayUnit(unitType, engUnitBean.getUnitConversionType());
	  		facets = BFacets.make(facets,BFacets.make("DISPLAY_UNIT", type));
	    }
	    else
	    {
	    	facets = BFacets.make(facets,BFacets.make("DISPLAY_UNIT", BUnit.NULL));
	    }

		oHonFloatStandBy.setFacets(facets);

		if( request!=null && request.getBean("AccessoryLoop")!=null){
			changedBean = (BAscotBean)request.getBean("AccessoryLoop");
					
			changedBean.setParam("Loop2" + "." + "SetPoints" + "." + "StandBy", oHonFloatStandBy.newCopy()); 
					
			if (!resetValue)
			{

				( (BHonFloat) changedBean.getParam("Loop2" + "." + "SetPoints" + "." + "StandBy")).setValue(oHonFloatStandBy_1.getValue());		    					
			}

  
		}
		
		if( onFieldChange ){
		
		// Since && binds tighter than ||, this reads: units object changed, or value changed while
		// enabled, or the field became enabled, or it became visible. The field was just enabled
		// and shown, so the last two hold only when it was previously disabled or hidden.
		if (oHonFloatStandBy.getFacets().get("units") != oldUnit || oldValue != oHonFloatStandBy.getValue() && oHonFloatStandBy.getIsEnabled() 
			|| oldEnabled != oHonFloatStandBy.getIsEnabled() && oHonFloatStandBy.getIsEnabled() || oldVisible != oHonFloatStandBy.getIsVisible() && oHonFloatStandBy.getIsVisible()) {
			LOG.trace("fieldName " + 
				"StandBy" + " initVal "  + oldValue + " newVal "  + oHonFloatStandBy.getValue() +
				" oldEnabled " + oldEnabled + " newEnabled: " + oHonFloatStandBy.getIsEnabled()
				);
			String fieldNameNEW = "StandBy";
			boolean isChanged = true;

			if (isChanged) {
				// we know something has changed, so fetch the map
				String fieldName = "Loop2.SetPoints";
				BAscotBean oHonEnum = (BAscotBean) oPanelBean
						.getParam("AccessoryLoop" + "." + fieldName);
				// The modified key is the SetPoints bean reference plus "_StandBy"; a ref of "R"
				// gives "R_StandBy". Nothing is recorded when the ref is null.
				String ref = oHonEnum.getBeanRef();
				if (ref != null) {
					String strTemp = null;
					strTemp = ref.concat("_" + fieldNameNEW);					

					BModifiedParamsBean modifiedParamsBean = null;
					if(request != null)
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParamsBean != null)
					{	
						    
						LOG.trace("bean ref   " + strTemp);
									
						modifiedParamsBean.addModifiedParam(strTemp);
					}
				}

				// The step flag is set on the panel only when the request carries no AccessoryLoop
				// bean; a rejected path is ignored.
				if (changedBean == null && oHonFloatStandBy.getIsEnabled()) {
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try {
						oPanelBean.setParam("AccessoryLoop" + "."
								+ "isStepModified", stepModified);
					} catch (InvalidParamException e) {
					}
				}
			}
		}
		// Called only on a field change, and its boolean result is discarded.
		validate(oPanelBean, warningMap, request);
		}
							
		 
	   }
                
	/**
	 * Repeats the first part of onLoad with no request: it refreshes the shared facets and unit
	 * fields and enables and shows the field.
	 */
	private final void onLoadForWizardLoad(BAscotBean oPanelBean,boolean onFieldChange,BWarningMap warningMap ) throws LocalizableRuntimeException, InvalidParamException, Exception{
      
      // SetPoints/StandBy			  
		BHonFloat oHonFloatStandBy 				=    oPanelBean.getParamAsFloat("AccessoryLoop" + "." + "Loop2" + "." + "SetPoints" + "." + "StandBy"); 
		facets = oHonFloatStandBy.getFacets();		
  	
        if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        	symbol = oUnit.getUnitName();
        }


       boolean enabled = true ;

		oHonFloatStandBy.setIsEnabled(enabled);
		oHonFloatStandBy.setIsVisible(enabled);
							
		 
	   }
	
	/**
	 * Takes the edited StandBy float from the request's "ChangedBean", stores it in the session
	 * config, validates, marks the field modified and returns the updated AccessoryLoop bean in
	 * the response. Unlike validateOnUnload, it marks the field modified without comparing old and
	 * new values.
	 */
	public boolean validate(){
		try{
			IUIFwRequest oRequest = getRequest();
			IUIFwSession session = oRequest.getSession();
							
			BAscotBean changedBean = (BAscotBean)session.getBean("DeviceConfigBean");

			BWarningMap  warningMap = (BWarningMap)session.getBean("warningMap");

		

			BHonFloat SS = (BHonFloat)oRequest.getBean("ChangedBean");			
			// Stored before validation so the rule checks the config with the new value in place.
			changedBean.setParam("AccessoryLoop.Loop2.SetPoints.StandBy", SS);

			boolean valid = validate(changedBean,warningMap,oRequest);

			String fieldNameNEW = "StandBy";
			BAscotBean path = (BAscotBean)oRequest.getBean("AccessoryLoop");

			String fieldName = "Loop2.SetPoints";
			BAscotBean oHonEnum = (BAscotBean)changedBean.getParam("AccessoryLoop"+"."+fieldName);
			String ref = oHonEnum.getBeanRef();
			
		if(ref != null)
			{
				String strTemp = null;
				strTemp = ref.concat("_"+fieldNameNEW);
				BModifiedParamsBean modifiedParamsBean = null;								
				if(oRequest != null)
					modifiedParamsBean = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
				if(modifiedParamsBean != null){									
					LOG.trace("bean ref   " + strTemp);														
					modifiedParamsBean.addModifiedParam(strTemp);
				}				
			}
			

			// Without an AccessoryLoop bean in the request, the response gets no updated bean but
			// the config still holds the new value.
			if ( path!=null){
				path.setParam("Loop2"+"."+"SetPoints"+"."+"StandBy",SS.newCopy());
				getResponse().addBean("AccessoryLoop",path);
			}

			return valid;
		}
		catch (LocalizableRuntimeException ex) { 
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
		    messageBean.setMessageType(BMessageType.error);
		    messageBean.setErrorMessage(ex.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex1) { 	
			LOG.trace("In the CATCH of validate");
			ex1.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
		    messageBean.setMessageType(BMessageType.error);
		    messageBean.setErrorMessage(ex1.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Entry point for field changes; it runs the full onLoad with onFieldChange set.
	 */
	public void onLoadDuringFieldChange(BAscotBean oPanelBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(oPanelBean,true,warningMap,request);
	}

	/**
	 * Returns true for any input, so callers that rely on it never see a rejection.
	 */
	public boolean validate(BAscotBean changedBean,BWarningMap warningMap,IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception{
      boolean valid = true;
      return valid;
	}
	
	/**
	 * oldBean is rooted at AccessoryLoop (paths start at "Loop2"), whereas the config is rooted
	 * above it. Checks run only when the field is enabled, and an out-of-range value ends the
	 * method by throwing.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean oldBean)throws LocalizableRuntimeException, InvalidParamException, Exception{

		BAscotBean config = (BAscotBean)session.getBean("DeviceConfigBean");

	   	BHonFloat oHonFloat = oldBean.getParamAsFloat("Loop2.SetPoints.StandBy");

	
		if(oHonFloat.getIsEnabled()){
	   		BDeviceInfo devObj = (BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean copy = (BAscotBean)config.newCopy();


			facets = oHonFloat.getFacets();		


			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");


			float min = facets.getf("min", 0.0F );

			float max = facets.getf("max", 0.0F );

			facets = oHonFloat.getFacets();		
        // If no display unit facet is present, oUnit keeps whatever an earlier call or the
        // constructor left in it.
        if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        	symbol = oUnit.getUnitName();
        }


			// The message arguments are min, max and unit symbol. With precision 0 the bounds are
			// truncated, so a min of 10.7 shows as "10". Otherwise they pass through
			// Float.toString before parsing as double, which avoids widening noise such as 0.1f
			// becoming 0.10000000149011612. A unit whose symbol is "null", in any case, is shown
			// as an empty string.
			if(oHonFloat.getValue()  < (min)){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});
				}
			}

			// Same message as the lower-bound case, raised when the value exceeds max.
			if(oHonFloat.getValue()  > (max)){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				}else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});
				}
			}


			if(oHonFloat.getValue()  < (min)){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});
				}
			}

			if(oHonFloat.getValue()  > (max)){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), oUnit.getSymbol() });
				}else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.StandBy.NotWithinRange", new Object[]{ facets.geti("precision", 0)== 0 ? new Integer((int)min).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(), facets.geti("precision", 0)== 0 ? new Integer((int)max).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(), ""});
				}
			}
		
			String fieldNameNEW = "StandBy";			
			
			// The value passed the range checks, so it is compared with the value stored in the
			// config. Units are compared by reference, and a difference in units or value adds the
			// "ref_StandBy" key to the session's modified list.
			BHonFloat BHHO = (BHonFloat)config.getParam("AccessoryLoop.Loop2.SetPoints.StandBy");
				if (((BUnit)BHHO.getFacets().get("units") != (BUnit)oHonFloat.getFacets().get("units")) 
				|| (oHonFloat.getValue() != BHHO.getValue()))
				 {										
					
					boolean isChanged = true;

					if (isChanged ) {

						// we know something has changed, so fetch the map

						String fieldName1 = "Loop2.SetPoints";
						BAscotBean oHonEnum = (BAscotBean)config.getParam("AccessoryLoop"+"."+fieldName1);
						String ref = oHonEnum.getBeanRef();
						BModifiedParamsBean modifiedParamsBean = null;
						if(ref != null)
						{
							String strTemp = null;
							strTemp = ref.concat("_"+fieldNameNEW);
							
							modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
							if(modifiedParamsBean != null){									
								LOG.trace("bean ref   " + strTemp);														
								modifiedParamsBean.addModifiedParam(strTemp);
							}				
						}

						
				}
		}

      	
		}
	}
		/**
		 * Gives the shared fields non-null defaults before any rule method reads them.
		 */
		private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}
	/**
	 * Scratch state shared by every method and overwritten on each call, so the values left here
	 * reflect only the most recent call.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

public StandByRules() { 
	super();
	
	initFields();
}
	
}
