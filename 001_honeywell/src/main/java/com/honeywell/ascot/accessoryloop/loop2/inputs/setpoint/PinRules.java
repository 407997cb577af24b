/*
 * Applies the rules for the accessory loop 2 setpoint pin parameter on a wizard page: it hides and
 * disables the pin, sets it to -1 when the setpoint's input source leaves it undefined, and
 * records it as modified. enableDisableWidget and onLoadDuringFieldChange both read the pin from
 * the device configuration bean. The field-change path also copies the pin into the request's
 * AccessoryLoop bean and then validates. The no-argument validate writes the page's ChangedBean
 * into the session's DeviceConfigBean and copies it back, while validateOnUnload compares the
 * page's pin with the stored one. Each change is recorded in the session's ModifiedParamsInfo bean
 * under a key built from the Inputs bean reference, and the facets, oUnit and symbol fields keep
 * whatever the last method to run wrote.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint;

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

public class PinRules extends AscotValidator
{
  /**
   * Facets of the pin parameter read most recently; the constructor sets them to BFacets.DEFAULT
   * and each load or unload pass replaces them.
   */
  BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet, with its name kept in symbol; both keep their
	 * previous values when that facet is absent.
	 */
	BUnit oUnit;
	
	String symbol;
	// ----------------------------------------
	//enableDisableWidget

	public void enableDisableWidget(BAscotBean docBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Wizard-load path: it only hides and disables the pin and caches its display unit, with
		// no value change, copying or validation.
		onLoadForWizardLoad(docBean,false,null);
		return;
	}

    /**
     * Field-change logic: it clears the pin for undefined input sources, copies it into the
     * request's AccessoryLoop bean, and when fieldBool is true detects a change, records it and
     * validates.
     */
    private final void onLoad(BAscotBean docBean, boolean fieldBool, BWarningMap warningMap,IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	BAscotBean bean = null;
    	boolean enabOrVisbFlag = false;
    	
    	// Pin value the request's AccessoryLoop bean held before this pass, used to restore that
    	// bean's pin when the input source still defines a pin.
    	BHonInteger updtdAccesryPin = null;
   		// docBean is addressed from its root, so it needs the full AccessoryLoop.Loop2 path, while
   		// the AccessoryLoop bean below uses paths relative to itself.
   		BHonInteger setpointPinParam = docBean.getParamAsInteger("AccessoryLoop.Loop2.Inputs.SetPoint.Pin");
    		
    		if(request != null){
    			if(request.getBean("AccessoryLoop") != null){
    				bean = (BAscotBean)(request.getBean("AccessoryLoop"));       				
    				updtdAccesryPin = bean.getParamAsInteger("Loop2.Inputs.SetPoint.Pin");
    			}
    		}
    		
    		facets = setpointPinParam.getFacets();
			if(facets.get("DISPLAY_UNIT") != null){
				
				oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
				symbol = oUnit.getUnitName();
			}
			
	        int minAnle = 0;
	        BDeviceInfo deviceInfo = null;
	        if(request != null){
	        	deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
	        }

			boolean isChanged = false;
    		int newInitVal = 0;
    		int newEnblVal = 0;
    		
    		int newVval = 0;
    		
    		// Value, enabled, visible and unit are captured before the pin is changed so the
    		// change check below can compare against them; the units are compared by object
    		// identity.
    		int	initVal = setpointPinParam.getValue();
    		boolean	oldEnable = setpointPinParam.getIsEnabled();
    		boolean oldVisible = setpointPinParam.getIsVisible();
    		
    		BUnit originalUnitFacets = (BUnit)setpointPinParam.getFacets().get("units");
			
	   		String inputSrce = null;
    			// The pin starts hidden and disabled on every pass, whatever the input source.
    			setpointPinParam.setIsEnabled(false);
    			setpointPinParam.setIsVisible(false);
    			
	   			// Tag checks ignore case: SharedInput defers to the SharedInput enum, where only
	   			// Undefined clears the pin, while MainApplicationOutput or Undefined clear it
	   			// directly. For example, a source of SharedInput with shared input Undefined sets
	   			// the value to -1 and the flag, and any other shared input leaves both unchanged.
	   			inputSrce = docBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag();

	   			// The pin is undefined when the setpoint does not come from a defined input
	   			if (inputSrce.equalsIgnoreCase("SharedInput")) 
	   			{
	   				inputSrce = docBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.SharedInput").getValue().getTag();
	   				if (inputSrce.equalsIgnoreCase("Undefined")) {
	   					setpointPinParam.setValue(-1);
	   					if (enabOrVisbFlag == false) {
	   						enabOrVisbFlag = true;
	   					}
	   					
	   				}
	   			} else {
	   				if (inputSrce.equalsIgnoreCase("MainApplicationOutput")) {
	   					setpointPinParam.setValue(-1);
	   					if (enabOrVisbFlag == false)
	   						enabOrVisbFlag = true;
	   				} else {
	   					if (inputSrce.equalsIgnoreCase("Undefined")) {
	   						setpointPinParam.setValue(-1);
	   						if (enabOrVisbFlag == false)
	   							enabOrVisbFlag = true;
	   					}
	   				}
	   			}
    		// The pin is copied into the request's AccessoryLoop bean; when no -1 was forced, the
    		// copied value is reset to the value that bean held before, so only the undefined
    		// cases overwrite it.
    		if(request != null){
    			if(request.getBean("AccessoryLoop") != null){
    				bean = (BAscotBean)(request.getBean("AccessoryLoop"));
    				bean.setParam("Loop2.Inputs.SetPoint.Pin",setpointPinParam.newCopy());
    				if(enabOrVisbFlag == false){
    					((BHonInteger)(bean.getParam("Loop2.Inputs.SetPoint.Pin"))).setValue(updtdAccesryPin.getValue());
    					
    				}
    			}
    		}

  			if (fieldBool)
  			{
			
		       // Counts as changed when the unit object differs, or when the value, enabled state
		       // or visibility differs and the pin ends up enabled or visible as the condition
		       // requires.
		       if (	(((BUnit)setpointPinParam.getFacets().get("units")) != originalUnitFacets) ||
					(initVal != setpointPinParam.getValue() && setpointPinParam.getIsEnabled()) || 
					(oldEnable != setpointPinParam.getIsEnabled() && setpointPinParam.getIsEnabled()) || 
					(oldVisible != setpointPinParam.getIsVisible() && setpointPinParam.getIsVisible() ))
			   {	
		    		
					
					LOG.trace("fieldName SetPoint.Pin initVal " + initVal + " newVal " + setpointPinParam.getValue() + " oldEnabled " + oldEnable + " newEnabled: " + setpointPinParam.getIsEnabled());
					isChanged = true;
				}
				
				if (isChanged == true) {
					
					String beanRef = null;
					BModifiedParamsBean objModifiedParamsBean = null;
					
						// The modified-parameter key is the Inputs bean reference plus
						// "_SetPoint.Pin", so a reference of Inputs1 gives Inputs1_SetPoint.Pin;
						// nothing is recorded when the reference is null or there is no request or
						// ModifiedParamsInfo bean.
						beanRef = ((BAscotBean)(docBean.getParam("AccessoryLoop.Loop2.Inputs"))).getBeanRef();
						if(beanRef!= null)
						{
							beanRef = beanRef + "_" +"SetPoint.Pin";
							if(request != null)
							{
								objModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
							}
							if (objModifiedParamsBean != null) {
								this.LOG.trace("bean ref   " + beanRef);
								objModifiedParamsBean.addModifiedParam(beanRef);
							}
			    		}
			    		
	
	    			// Without an AccessoryLoop bean in the request, an enabled pin marks the whole
	    			// step as modified on docBean; an InvalidParamException from setParam is
	    			// swallowed so loading continues.
	    			if (bean == null)			
	    			{
	     				if(setpointPinParam.getIsEnabled())
	     				{
	     					BHonBoolean bpnBoolean = new BHonBoolean();
	         				bpnBoolean.setValue(true);
							try
							{
								docBean.setParam("AccessoryLoop.isStepModified",bpnBoolean);
							} catch(InvalidParamException exception)
							{}
	     				}
	    			}
	  			}			
	  			//Call for validation only in onLoad
	  			validate(docBean,warningMap,request);
  			}
  		return;
    }
    
    
   
	// ----------------------------------------
	// onLoadForWizardLoad
	private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldBool, BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{	
		// Same unit caching and hiding as onLoad, but with no input-source checks, so the pin's
		// value is left as it is.
		BHonInteger setpointPinParam = bean.getParamAsInteger("AccessoryLoop.Loop2.Inputs.SetPoint.Pin");
		facets = setpointPinParam.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
		setpointPinParam.setIsEnabled(false);
		setpointPinParam.setIsVisible(false);
		
		return;
	}
    
    
	// ----------------------------------------
	//validate()
	public boolean validate()
	{
		try {
			
			// Entry point for the page: the edited pin arrives as the request's ChangedBean and
			// replaces the pin in the session's DeviceConfigBean before validation; any exception
			// in these steps is handled by the catch blocks below.
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			
			BAscotBean docBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");;
			// Update the docBean with the changes made in the page which is present in the ChangedBean
			BHonInteger setpointPinParam = (BHonInteger)request.getBean("ChangedBean");
			docBean.setParam("AccessoryLoop.Loop2.Inputs.SetPoint.Pin",setpointPinParam);
			
			boolean retVal = false;
			
			retVal = validate(docBean, warningMap,request);
			BAscotBean bean = (BAscotBean)request.getBean("AccessoryLoop");
			
			// Same key format and recording as in onLoad, done on every call whether or not the
			// value actually changed.
			String beanRf = ((BAscotBean)(docBean.getParam("AccessoryLoop.Loop2.Inputs"))).getBeanRef();
			if ( beanRf!= null)
			{
					beanRf += "_" + "SetPoint.Pin";
					BModifiedParamsBean objModifiedParamsBean = null;
					
					if(request != null)
					{
						objModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (objModifiedParamsBean != null) {
						this.LOG.trace("bean ref   " + beanRf);				
						objModifiedParamsBean.addModifiedParam(beanRf);
					}
					
			}
			
			// The AccessoryLoop bean gets its own copy of the edited pin and is added to the
			// response under the same name.
			if (bean != null)
			{
				bean.setParam("Loop2.Inputs.SetPoint.Pin",setpointPinParam.newCopy());
				getResponse().addBean("AccessoryLoop",bean);
				
			}
			return retVal;
			}
		catch (LocalizableRuntimeException e) {
			
			BAxWzMessageBean bMessgae = new BAxWzMessageBean();
			bMessgae.setMessageType(BMessageType.error);
			bMessgae.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bMessgae);
			getResponse().setForward("failure");
		} catch (Exception e) {
			this.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			
			BAxWzMessageBean bMessgae = new BAxWzMessageBean();
			bMessgae.setMessageType(BMessageType.error);
			bMessgae.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bMessgae);
			getResponse().setForward("failure");
		}
		
		return false;
	}
		// ----------------------------------------
		//onLoadDuringFieldChange()
		public void onLoadDuringFieldChange(BAscotBean  docBean, BWarningMap  warningMap, IUIFwRequest request )throws LocalizableRuntimeException, InvalidParamException, Exception
		{	
			// Always runs the full field-change path with change detection and validation turned
			// on.
			onLoad(docBean, true, warningMap,request);
		}
		// ----------------------------------------
		// validate
		public boolean validate(BAscotBean bean,  BWarningMap warningMap, IUIFwRequest request )
			throws LocalizableRuntimeException, InvalidParamException,
			Exception
		{
			return true;
		}
		// ----------------------------------------
		//validateOnUnload
		public void validateOnUnload(IUIFwSession  session, BAscotBean  docBean)throws LocalizableRuntimeException, InvalidParamException, Exception
		{	
			// Here docBean is the AccessoryLoop-level bean, read with a relative path, while
			// devConfigBean is the stored device configuration addressed from its root; only an
			// enabled pin is compared.
			BAscotBean  devConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    		
    		BHonInteger setPntPin = docBean.getParamAsInteger("Loop2.Inputs.SetPoint.Pin");
    		if (setPntPin.getIsEnabled()) 
    		{
    			BDeviceInfo deviceInfo = null;
    			deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
    			
    			BAscotBean  lastFoundDevCfgBn = (BAscotBean)devConfigBean.newCopy();
    			
    			
    			facets = setPntPin.getFacets();
    			
    			BEngineeringUnitBean  utilBn = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    			// Min and max default to 0 when absent; when a non-null unit is set, they are
    			// converted from that unit to the DISPLAY_UNIT at the precision facet, which
    			// defaults to 0.
    			float newMinVal = facets.getf("min", 0); 
    			float newMaxVal = facets.getf("max", 0);
    			
    			if ( (facets.get("units") != null) && (facets.get("units") != BUnit.NULL) )
    			{
    			newMinVal = (float)UnitsConverterUtility.convertTo((BUnit)(facets.get("units")), (BUnit)(facets.get("DISPLAY_UNIT")), facets.geti("precision", 0), newMinVal);
    			newMaxVal = (float)UnitsConverterUtility.convertTo((BUnit)(facets.get("units")), (BUnit)(facets.get("DISPLAY_UNIT")), facets.geti("precision", 0), newMaxVal);    					    				    			
    			}				
    			facets = setPntPin.getFacets();
    			if(facets.get("DISPLAY_UNIT") != null){
    				oUnit = (BUnit)(facets.get("DISPLAY_UNIT"));
    				symbol = oUnit.getUnitName();
    			}
    			BHonInteger lastSetpntPin = (BHonInteger)devConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.Pin");
    			// Marks the pin as modified when its unit object or value differs from the stored
    			// configuration, using the same key as the load path.
    			if ((((BUnit)lastSetpntPin.getFacets().get("units")) != (BUnit)(setPntPin.getFacets().get("units"))) || (setPntPin.getValue() != lastSetpntPin.getValue())) 
    			{
    				String beanRef = null;
    				BModifiedParamsBean objModifiedParamsBean = null;
    				
    				beanRef = ((BAscotBean)(devConfigBean.getParam("AccessoryLoop.Loop2.Inputs"))).getBeanRef();
    				if(beanRef != null)
    				{
    					beanRef += "_" +"SetPoint.Pin";
    					objModifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
    					if (objModifiedParamsBean != null) {
    						this.LOG.trace("bean ref   " + beanRef);
    						objModifiedParamsBean.addModifiedParam(beanRef);
    					}
    				} 
    			}
    		}
		}
		
		
/**
 * Gives the shared fields non-null defaults so the unit lookups have values before any load pass
 * runs.
 */
private final void initFields()
{	
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
			
}

public PinRules()
{  	
	initFields();
}
}
