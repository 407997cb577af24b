/*
 * Applies the UI rules for the Loop1 standby setpoint of the accessory loop: showing the field,
 * deriving its units, recording edits and checking its range. onLoadDuringFieldChange runs onLoad,
 * which forces the field enabled and visible, sets its units from the main sensor's native unit
 * and a display unit from the session's conversion type, and copies the field into the request's
 * AccessoryLoop bean. When something changed, onLoad also logs the parameter in the session's
 * modified-parameter list. validate() writes a changed value from the request into the device
 * configuration bean during wizard navigation, and validateOnUnload throws when the value lies
 * outside the min and max facets. The facets, unit and symbol fields are scratch state that each
 * entry point overwrites and later calls may read.
 */
package com.honeywell.ascot.accessoryloop.loop1.setpoints;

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

public class StandByRules extends AscotValidator
{
	
	/**
	 * Working copy of the standby parameter's facets; each entry point reloads it from the
	 * parameter, and onLoad rebuilds it with new units.
	 */
	BFacets facets;
	/**
	 * Display unit read from the DISPLAY_UNIT facet; when that facet is absent it keeps the value
	 * from an earlier call or the constructor default, and validateOnUnload reads its symbol for
	 * error messages.
	 */
	BUnit oUnit;
	String symbol;
	 

	/**
	 * Prepares the widget on wizard load by enabling and showing the standby field, with no
	 * validation, warning map or request involved.
	 */
	public void enableDisableWidget(BAscotBean paramBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(paramBean,false,null);
		
	}

	
	/**
	 * Full load sequence for field changes: read the standby parameter, capture its state, force
	 * it visible and enabled, recompute its units facets and copy it into the request's
	 * AccessoryLoop bean. With bValidate set, it compares the captured state with the new one to
	 * decide whether to record the parameter as modified, then runs validate.
	 */
	private final void  onLoad(BAscotBean ascotBean,boolean bValidate, BWarningMap map, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		boolean bisAxccSynchedPrevious = false;
		BAscotBean bBean = null;
		String sBeanRef = null;
		BHonFloat originalStandBy = null;
		// ascotBean is addressed from the root, so the path starts with AccessoryLoop; the
		// AccessoryLoop bean read below uses the shorter path relative to itself.
		BHonFloat bStandBy = ascotBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.StandBy");
		
		if(request != null &&  request.getBean("AccessoryLoop") != null)
		{
		
			bBean = (BAscotBean)request.getBean("AccessoryLoop");
			// Value the AccessoryLoop bean already holds; it is put back onto the copy written to
			// that bean further down.
			originalStandBy = bBean.getParamAsFloat("Loop1.SetPoints.StandBy");
			
		}
		// Caches the current display unit before the facets are rebuilt below.
		facets = bStandBy.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
			
		boolean bSave = false;
	
		// The session is taken from the request, so from here on this method needs a non-null
		// request.
		IUIFwSession session = request.getSession();

		BDeviceInfo bDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	
		
		boolean bIs2SpeedInstalled = false, bIs3PositionInstalled = false;
		
		
		/*
		 * Loop1 setpoint units facet is taken from the MainSensor native unit.
		 */
		BUnit orgUnits = (BUnit)bStandBy.getFacets().get("units");
			
		float dispValue 	= (float)0;
		// Value and enabled and visible flags are captured before any change, so the bValidate
		// block can tell what this load altered.
		float initStandByVal = bStandBy.getValue();

		boolean oldEnabled 	= bStandBy.getIsEnabled();
		boolean oldVisible 	= bStandBy.getIsVisible();
		// Forced on whatever the prior state was, so a field that was hidden or disabled counts as
		// changed when bValidate is set.
		bStandBy.setIsEnabled(true);
		bStandBy.setIsVisible(true);
		BUnit systemDefaultUnit = BUnit.DEFAULT;
	
			// Units follow the main sensor: its native unit, resolved with the device info,
			// becomes the 'units' facet. BUnit.DEFAULT is used when no native unit is reported.
			BInputBean mainSensor =( BInputBean)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
			BUnit nativeUnit = mainSensor.getNativeUnit("", bDeviceInfo);
			if(nativeUnit == null)
			{
				nativeUnit = systemDefaultUnit;
			}
			
			// BFacets.make merges the current facets with a single 'units' entry, so the new unit
			// replaces the old one and the other keys stay.
			facets = BFacets.make(facets, BFacets.make("units", nativeUnit));
			
			bStandBy.setFacets(facets);
			
			//setting the display unit by calling UnitsConverterUtility
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			BUnit u 	= (BUnit)facets.get("units");
			
			// The display unit is derived from the units facet using the session's unit conversion
			// type; with no units or BUnit.NULL the display unit is set to BUnit.NULL.
			if(u !=null && !u.equals(BUnit.NULL))
			{
				BUnit standByDispU = UnitsConverterUtility.getDisplayUnit(u,engUnitBean.getUnitConversionType());
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", standByDispU));
			}
			else
			{
				facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
			}
			bStandBy.setFacets(facets);
			
			// A copy carrying the new facets and flags replaces the AccessoryLoop bean's standby
			// entry. Its value is then reset to the one read at the start, because
			// bisAxccSynchedPrevious stays false throughout this method.
			if(request != null &&  request.getBean("AccessoryLoop") != null)
			{
				bBean = (BAscotBean)request.getBean("AccessoryLoop");
				bBean.setParam("Loop1.SetPoints.StandBy",bStandBy.newCopy());
				
				if(!bisAxccSynchedPrevious)
				{
				((BHonFloat)bBean.getParam("Loop1.SetPoints.StandBy")).setValue(originalStandBy.getValue());
				}
			}
		
		
 		//Set the modified value in Modified paramater Bean
		if(bValidate)
		{
			
			// Units are compared by reference, not equals. The enabled and visible terms count
			// only a switch from off to on, and since both flags were just forced on, they reduce
			// to the field having been disabled or hidden before. For example, a field loaded
			// disabled, with unchanged value and units, still sets bSave.
			if((BUnit)bStandBy.getFacets().get("units") != orgUnits ||
			(initStandByVal != bStandBy.getValue() && bStandBy.getIsEnabled()) ||
			(oldEnabled != bStandBy.getIsEnabled() && bStandBy.getIsEnabled()) ||
			oldVisible != bStandBy.getIsVisible() && bStandBy.getIsVisible())
			{
				
				
				LOG.trace("fieldName StandBy initVal " + initStandByVal + " newVal " + bStandBy.getValue()+
				" oldEnabled " + oldEnabled + " newEnabled: " + bStandBy.getIsEnabled());
				bSave = true;
				
				
			}
			
			// if any modifications done in step fields then sync "isStepModified" parameter 
			if(bSave)
			{
				// The modified-parameter key is the SetPoints bean reference plus '_StandBy', so a
				// reference 'SP1' gives 'SP1_StandBy'. Nothing is recorded when the reference or
				// the session's ModifiedParamsInfo bean is null.
				BAscotBean bSetPoints = (BAscotBean) ascotBean.getParam("AccessoryLoop.Loop1.SetPoints");
				
				sBeanRef = bSetPoints.getBeanRef();
								
				if(sBeanRef != null)
			    {
				    sBeanRef = sBeanRef.concat( "_StandBy");
			    
				    BModifiedParamsBean bModifiedParams = null;
				    
				    if (request != null)
						 bModifiedParams = ((BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo"));
				    
					if(bModifiedParams != null)
					{
						LOG.trace("bean ref   " + sBeanRef);
						bModifiedParams.addModifiedParam(sBeanRef);
					}
				}
				
				// With no AccessoryLoop bean in the request, the step flag is set on the root bean
				// instead; a rejected path is ignored so the load carries on.
				if(bBean == null && bStandBy.getIsEnabled())
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try
					{
						ascotBean.setParam("AccessoryLoop.isStepModified",isStepModified);
					}
					catch(InvalidParamException invE){}
				}
			}
				
        	// The model check runs on every validating load, whether or not anything changed, and
        	// its result is not used here.
        	validate(ascotBean,map, request) ;
			
		}
	}
	
	private final void onLoadForWizardLoad(BAscotBean ascotBean,boolean bValidate, BWarningMap map)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BHonFloat bStandBy = ascotBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.StandBy");
		
		facets = bStandBy.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
			
		bStandBy.setIsEnabled(true);
		bStandBy.setIsVisible(true);
	}
	
	/**
	 * Method is invoked  on Wizard Navigation events
	 * validate the wizard model beans before navigation
	 */
	public boolean validate()
    {
		try
		{
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
		
			BAscotBean bDeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap map = (BWarningMap) session.getBean("warningMap");
			
			// The edited value arrives as the request's ChangedBean and is stored in the session's
			// device configuration bean before the check.
			BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");

			bDeviceConfigBean.setParam("AccessoryLoop.Loop1.SetPoints.StandBy", changedBean);
			
			boolean isValidated = validate(bDeviceConfigBean,map, request);
			
			BAscotBean bBean = (BAscotBean)request.getBean("AccessoryLoop");
			BAscotBean bSetPoints = (BAscotBean) bDeviceConfigBean.getParam("AccessoryLoop.Loop1.SetPoints");
			
			// Unlike onLoad, this path records the '_StandBy' key on every navigation without
			// comparing old and new values.
			String sBeanRef = bSetPoints.getBeanRef();			
			if(sBeanRef != null)
			{
				sBeanRef = sBeanRef.concat( "_StandBy");
			    BModifiedParamsBean bModifiedParams = null;
			    
			    if (request != null)
					 bModifiedParams = ((BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo"));
			    
				if(bModifiedParams != null)
				{
					LOG.trace("bean ref   " + sBeanRef);
					bModifiedParams.addModifiedParam(sBeanRef);
				}
			}
			
			// When the request has an AccessoryLoop bean, it receives a copy of the changed value
			// and is added to the response.
			if(bBean != null)
			{
				bBean.setParam("Loop1.SetPoints.StandBy",changedBean.newCopy());
				getResponse().addBean("AccessoryLoop",bBean);
			}
        
		  return isValidated;
		}
        catch(LocalizableRuntimeException en) {
        	
        	// Each failure becomes an error message bean, a 'failure' forward and a false result;
        	// localizable errors pass their lexicon key, other exceptions their localized message.
        	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
             
        	 errorMessageBean.setMessageType(BMessageType.error);     
        	 errorMessageBean.setErrorMessage(en.getLexiconKey());
      	    
        	 this.getResponse().addBean("ErrorMessageBean", errorMessageBean);   
        	 this.getResponse().setForward("failure");
             return false;
             
       } catch(Exception e) {
    	   
           LOG.trace("In the CATCH of validate");
           e.printStackTrace();
           BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
           errorMessageBean.setMessageType(BMessageType.error);
           errorMessageBean.setErrorMessage(e.getLocalizedMessage());
           this.getResponse().addBean("ErrorMessageBean", errorMessageBean);   
       	   this.getResponse().setForward("failure");
           return false;
        } 
     } 
	
	/**
	 * Method is invoked  on on load and during field change
	 */
	public void onLoadDuringFieldChange(BAscotBean ascotBean,BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception  {
		// Always validates, so a field change both refreshes the units and records modifications.
		onLoad(ascotBean,true,map,request);
		
	}
	
	/**
	 * Method is invoked to validate the model beans during field change of model fields;
	 * every value is accepted
	 */
	
	public boolean validate(BAscotBean bDeviceConfigBean,BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
			return true;				
	}
	
	/**
	 * Method is invoked by the framework when the the validateOnUnload  instruction is executed for the fieldName
	 * validate model beans on unload 
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception  {
		
		BAscotBean bDeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		
		// Here ascotBean is the AccessoryLoop-level bean, so the path omits the AccessoryLoop
		// prefix; the device configuration bean is addressed from the root.
		BHonFloat bStandBy = ascotBean.getParamAsFloat("Loop1.SetPoints.StandBy");		
		
		// A disabled field skips both the range check and the modification record.
		if(bStandBy.getIsEnabled())
		{
			BDeviceInfo bDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oldBean = (BAscotBean)bDeviceConfigBean.newCopy();
			
			
			facets = bStandBy.getFacets();
			
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			double hiLimit = 0;
			double loLimit = 0;
			
			// Limits come from the min and max facets, each defaulting to 0 when absent; with
			// neither facet set, only a value of exactly 0 passes.
			loLimit = facets.getf("min", 0);
			hiLimit = facets.getf("max", 0);
			facets = bStandBy.getFacets();
			// oUnit is refreshed only when DISPLAY_UNIT exists; otherwise the message symbol comes
			// from whatever unit the field last held.
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			// A value below the minimum throws NotWithinRange with the low limit, high limit and
			// unit symbol as arguments; the symbol becomes an empty string when it reads 'null' in
			// any letter case. With precision 0 each limit is truncated to an integer, so min 10.7
			// prints '10'. Otherwise the limit goes through its float text form and
			// UnitsConverterUtility.adjustPrecision with that precision.
			if(bStandBy.getValue() < loLimit)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException(
							"error", 
							"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
							new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
									facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(), oUnit.getSymbol()});
				}
				throw new LocalizableRuntimeException(
						"error", 
						"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
						new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
								facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(),""});
			}
			
			// The same message is thrown for a value above the maximum; a value equal to either
			// limit passes.
			if(bStandBy.getValue() > hiLimit)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException(
							"error", 
							"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
							new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
									facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(), oUnit.getSymbol()});
				}
				throw new LocalizableRuntimeException(
						"error", 
						"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
						new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
								facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(),""});
			}
			
			if(bStandBy.getValue() < loLimit)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException(
							"error", 
							"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
							new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
									facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(), oUnit.getSymbol()});
				}
				throw new LocalizableRuntimeException(
						"error", 
						"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
						new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
								facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(),""});
			}
			
			if(bStandBy.getValue() > hiLimit)
			{
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
				{
					throw new LocalizableRuntimeException(
							"error", 
							"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
							new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
									facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(), oUnit.getSymbol()});
				}
				throw new LocalizableRuntimeException(
						"error", 
						"AccessoryLoop.SetPoints.StandBy.NotWithinRange",
						new Object[]{facets.geti("precision",0) == 0 ? (new Integer((int) loLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)loLimit)), facets.geti("precision",0)))).toString(),		
								facets.geti("precision",0) == 0 ? (new Integer((int) hiLimit)).toString() :  (new Double( UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString((float)hiLimit)), facets.geti("precision",0)))).toString(),""});
			}
			
			// The parameter counts as modified when its units object differs by reference from the
			// device configuration bean's copy, or its value differs; the key is then recorded as
			// in onLoad.
			BHonFloat oldParam = (BHonFloat)bDeviceConfigBean.getParam("AccessoryLoop.Loop1.SetPoints.StandBy");
			
			if((BUnit)oldParam.getFacets().get("units") != (BUnit)bStandBy.getFacets().get("units") ||
					bStandBy.getValue() != oldParam.getValue())
			{
			
				/* Loop1.SetPoints.StandBy level bean to be added to AccessoryLoop.Loop1.SetPoints bean ref
				*/	
				BAscotBean bSetPoints = (BAscotBean) bDeviceConfigBean.getParam("AccessoryLoop.Loop1.SetPoints");
				String sBeanRef = bSetPoints.getBeanRef();
				if(sBeanRef != null)
				{	
					sBeanRef = sBeanRef.concat( "_StandBy");
					BModifiedParamsBean bModifiedParams = null;
					
					// This path takes the session straight from the caller, not from a request.
					bModifiedParams = ((BModifiedParamsBean) session.getBean("ModifiedParamsInfo"));
					
					if(bModifiedParams != null)
					{
						LOG.trace("bean ref   " + sBeanRef);
						bModifiedParams.addModifiedParam(sBeanRef);
					}
				}
				
			}
			
		}
	
	}
	    
	/**
	 * Gives the shared fields non-null starting values, so validateOnUnload can read oUnit's
	 * symbol even before any DISPLAY_UNIT facet has been seen.
	 */
	private final void initDefaults()
	{
		facets 	= BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public StandByRules()
	{
		initDefaults();
	}

	
}
