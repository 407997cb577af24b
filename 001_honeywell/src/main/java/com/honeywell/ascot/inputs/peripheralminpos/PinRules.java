/*
 * Manages the PeripheralMinPos input pin parameter of a device configuration within a wizard step.
 * On wizard load the pin is disabled and hidden. During a field change, onLoad also forces the pin
 * to -1 when the input source tag is Undefined, mirrors the pin into the request's Inputs bean,
 * and records the pin as modified when its state changed. validate() writes a changed pin from the
 * request into the session's DeviceConfigBean and registers it in ModifiedParamsInfo, while
 * validateOnUnload flags the pin when the step's value or unit differs from the device
 * configuration. The fields facets, oUnit and symbol are shared by these methods and overwritten
 * by each load.
 */
package com.honeywell.ascot.inputs.peripheralminpos;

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
	 * Facets of the Pin parameter last read by any of the load or unload methods; the constructor
	 * resets them to BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Unit name of oUnit, updated together with it only when a DISPLAY_UNIT facet is present, so
	 * both keep their previous values otherwise.
	 */
	String symbol;
	BUnit oUnit;
	

	/**
	 * Used on wizard load; it passes no warning map and no field-change flag, so only the facet
	 * read and the disable and hide steps run.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws
				LocalizableRuntimeException,
				InvalidParamException,
				Exception
	{
		onLoadForWizardLoad(deviceConfigBean, false,  null);
		
	}   // end of method



	private final void onLoad(BAscotBean deviceConfigBean, boolean flds_change,
			BWarningMap map, IUIFwRequest request)
			throws
				LocalizableRuntimeException,
				InvalidParamException,
				Exception
	{
		// Stays null when the request carries no Inputs bean, and the step-modified branch further
		// down depends on that.
		BAscotBean Inputbean = null;
		BHonInteger oinputpin = null;
		
		BHonInteger peripheralPinParam = deviceConfigBean
					.getParamAsInteger("Inputs.PeripheralMinPos.Pin");

		if (request != null)
		{
			// The Inputs bean's pin value is captured here, before the device config pin is
			// changed, so it can be restored after the copy below.
			if (request.getBean("Inputs") != null)
			{
				Inputbean = (BAscotBean) request.getBean("Inputs");
				oinputpin = Inputbean
						.getParamAsInteger("PeripheralMinPos.Pin");
			} // end of if
		}
		
		// Set unit and symbol facet for the parameter Pin.
		facets = peripheralPinParam.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol= oUnit.getUnitName();
		}
		
		boolean bPeripheralInputSourceUndefined = false;
		
		BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		
		
		
		BUnit paramUnit,oldUnit;
		int paramValue,oldValue;
		boolean oldEnabled,newEnabled;
		boolean oldVisibled,newVisibled;
		
		paramUnit = null;
		oldUnit = null;
		
		paramValue = 0;
		oldValue = 0;
		
		oldEnabled = false;
		newEnabled = false;
		
		oldVisibled = false;
		newVisibled = false;
		

		// Snapshot of unit, value, enabled and visible state taken before any change; it is
		// compared with the state after the update to decide whether the pin counts as modified.
		oldUnit = (BUnit)(peripheralPinParam.getFacets().get("units"));
		oldValue = peripheralPinParam.getValue();

		oldEnabled = peripheralPinParam.getIsEnabled();
		oldVisibled = peripheralPinParam.getIsVisible();

		// In this step the pin is disabled and hidden whatever the input source is.
		peripheralPinParam.setIsEnabled(false);
		peripheralPinParam.setIsVisible(false);
		
		// an undefined input source sets the pin value to -1
		if (deviceConfigBean.getParamAsEnum("Inputs.PeripheralMinPos.InputSource")
				.getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			peripheralPinParam.setValue(-1);
			
			if (!bPeripheralInputSourceUndefined)
			{
				// This flag tells the copy step below whether to keep the -1 or restore the Inputs
				// bean's captured pin value.
				bPeripheralInputSourceUndefined = true;
			} // end of if
		} // end of if
		

		if (request != null)
		{
			if (request.getBean("Inputs") != null)
			{
				Inputbean = (BAscotBean) request.getBean("Inputs");
				// The Inputs bean receives newCopy() of the updated pin, and for a defined input
				// source its value is then reset to the one captured above, so only the -1 of an
				// undefined source reaches the Inputs bean.
				Inputbean.setParam("PeripheralMinPos.Pin",
						peripheralPinParam.newCopy());
				// keep the previous pin value unless the input source is undefined
				if (!bPeripheralInputSourceUndefined)
				{
					((BHonInteger)(Inputbean.getParam("PeripheralMinPos.Pin"))).setValue(oinputpin.getValue())	;				
				}
				
			} // end of if
		}
		
		
		// Only field-change loads compare the old and new states, report a change and run
		// validation.
		if(flds_change)
	      {
	         paramUnit = (BUnit)(peripheralPinParam.getFacets().get("units"));
	         paramValue = peripheralPinParam.getValue();

	         newEnabled = peripheralPinParam.getIsEnabled();
	         newVisibled = peripheralPinParam.getIsVisible();
	         
	         // Units are compared by reference; a value or enable change counts only while the pin
	         // is enabled, and a visibility change counts only while it is visible.
	         if((paramUnit != oldUnit) ||
	            ((paramValue != oldValue) && newEnabled) ||
	            ((oldEnabled != newEnabled) && newEnabled) ||
	            ((oldVisibled != newVisibled) && newVisibled))
	            {
					LOG.trace("fieldName "+"PeripheralMinPos.Pin"+ " initVal "+oldValue+" newVal "+peripheralPinParam.getValue()+" oldEnabled "+oldEnabled+ " newEnabled: "+peripheralPinParam.getIsEnabled());

	            	String sBeanRef=null;
	                sBeanRef =((BAscotBean) deviceConfigBean.getParam("Inputs")).getBeanRef();	        
	                String beanRef = null;
	    			if (sBeanRef != null)
	    			{
	    				// Modified-parameter keys join the Inputs bean reference and the pin path;
	    				// for example, a reference "Step1" gives "Step1_PeripheralMinPos.Pin".
	    				beanRef = sBeanRef.concat("_PeripheralMinPos.Pin");
	    				BModifiedParamsBean modifiedParamsBean = null;
	    				if (request != null)
	    				{
	    					modifiedParamsBean = (BModifiedParamsBean) request
	    							.getSession().getBean("ModifiedParamsInfo");
	    				}
	    				if (modifiedParamsBean != null)
	    				{
	    					LOG.trace("bean ref   "+ beanRef);
	    					modifiedParamsBean.addModifiedParam(beanRef);
	    				}
	    			}
	        		// With no Inputs bean in the request, the change is marked on the device
	        		// config's Inputs.isStepModified flag instead; an InvalidParamException from
	        		// that set is ignored so the load continues.
	        		if (Inputbean == null)
	        		{
	        			if(peripheralPinParam.getIsEnabled())
	        			{
	        				BHonBoolean ishonmodified = new BHonBoolean();
	        				ishonmodified.setValue(true);	        				
	        				try
	        				{
		        				deviceConfigBean.setParam("Inputs.isStepModified", ishonmodified);
	        				}catch(InvalidParamException e)
		    				{
		    					
		    				}
	        			}
	        		}
		
	            }      // end of if
	
			  // Runs on every field-change load, whether or not the pin changed.
			  validate(deviceConfigBean, map, request);
			  
		} // end of flds_change

     }




	/**
	 * Called from enableDisableWidget: reads the display unit facet of the
	 * Pin parameter and disables and hides the parameter.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean flds_change, BWarningMap map) throws
		LocalizableRuntimeException,
		InvalidParamException,
		Exception
	{
	BHonInteger peripheralPinParam = deviceConfigBean
				.getParamAsInteger("Inputs.PeripheralMinPos.Pin");

	// Set unit and symbol facet for the parameter Pin.
	 facets = peripheralPinParam.getFacets();
	if(facets.get("DISPLAY_UNIT") != null)
	{
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol= oUnit.getUnitName();
	}

      peripheralPinParam.setIsEnabled(false);
      peripheralPinParam.setIsVisible(false);
	  
	}   // end of method

	/**
	 * Applies the changed Pin value and records it as a modified parameter.
	 */
	 @Override
    public boolean validate()   
    {
	    boolean isValid;
	    isValid = true;
	    
	    try
	    {
	      IUIFwRequest req = this.getRequest();
	      IUIFwSession session = req.getSession();
	      BAscotBean deviceConfigBean = null;
	      deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
	      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
	      
	      // The request's ChangedBean must be a BHonInteger; it replaces the pin in the session's
	      // DeviceConfigBean before the three-argument validate runs, so that check sees the new
	      // value.
	      BHonInteger changedBeanAscotBean = (BHonInteger)req.getBean("ChangedBean");
	      deviceConfigBean.setParam("Inputs.PeripheralMinPos.Pin", changedBeanAscotBean);
	      
	      isValid = validate(deviceConfigBean, warningMap, req);
	        
	      BAscotBean Inputbean = (BAscotBean) req
					.getBean("Inputs");
	      
	      String sBeanRef=null;
	      sBeanRef =((BAscotBean) deviceConfigBean.getParam("Inputs")).getBeanRef();
	      
	      String beanRef = null;
	      
	      // The pin is registered as modified on every call once the Inputs bean reference exists,
	      // without comparing the old and new values.
	      if (sBeanRef != null)
			{
				beanRef = sBeanRef.concat("_PeripheralMinPos.Pin");
				BModifiedParamsBean modifiedParamsBean = null;
				if (req != null)
				{
					modifiedParamsBean = (BModifiedParamsBean) req
							.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null)
				{
					LOG.trace("bean ref   "+ beanRef);
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}
			
	      
			// The Inputs bean is sent back in the response only when the request carried one, and
			// it then holds a copy of the changed pin.
			if (Inputbean != null) 
			{		
	        	 Inputbean.setParam("PeripheralMinPos.Pin", changedBeanAscotBean.newCopy());
	        	 getResponse().addBean("Inputs",
						Inputbean);

			} // end of if
	    }
	    catch(LocalizableRuntimeException e) 
	    {
	      // Localizable failures report their lexicon key and other exceptions their localized
	      // message; both add an error bean, forward to failure and return false.
	      BAxWzMessageBean msgBeanObj = new BAxWzMessageBean();
	      
	      msgBeanObj.setMessageType(BMessageType.error);
	      msgBeanObj.setErrorMessage(e.getLexiconKey());
	      this.getResponse().addBean("ErrorMessageBean",msgBeanObj); 
	      this.getResponse().setForward("failure");
	      isValid = false;
	    }
	    catch(Exception e) 
	    {
			LOG.trace("In the CATCH of validate");
	      e.printStackTrace();
	      
	      BAxWzMessageBean msgBeanObj = new BAxWzMessageBean();
	      msgBeanObj.setMessageType(BMessageType.error);
	      msgBeanObj.setErrorMessage(e.getLocalizedMessage());              
	      this.getResponse().addBean("ErrorMessageBean",msgBeanObj); 
	      this.getResponse().setForward("failure");
	      isValid = false;
	    }
	    return isValid;
    }

    
    /**
     * Field-change entry point; it runs onLoad with the flag set so that changes are tracked and
     * validated.
     */
    public void onLoadDuringFieldChange( BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws
    LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
		this.onLoad(deviceConfigBean,true, warningMap, request);
		
    }   // end of onLoadDuringFieldChange method

    /**
     * Accepts every input by returning true without checks, so a caller's result changes only if
     * an exception is thrown.
     */
    public boolean validate( BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
  	  boolean validate = true;
  	  
      return validate;
    }
    
    /**
     * Runs when the step is left; bean is the step's Inputs bean with keys relative to Inputs,
     * while the session's DeviceConfigBean is read with full paths.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
    throws
    LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
        
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

      BHonInteger deviceConfigMinParam;
	
      float minValue,maxValue;
      
      // Input Pin parameter 
      deviceConfigMinParam = bean.getParamAsInteger("PeripheralMinPos.Pin");

      // Nothing is checked or recorded for a disabled pin.
      if (deviceConfigMinParam.getIsEnabled())
      {
	      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
	
	       
	      BAscotBean ascotBean = (BAscotBean)deviceConfigBean.newCopy();
	      
	      // Grab existing facets
	      facets = deviceConfigMinParam.getFacets();
	      
	      BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session
			.getBean("EngineeringUnitBean");
				

			// Missing min or max facets default to 0; when a units facet other than BUnit.NULL
			// exists, both limits are converted from units to DISPLAY_UNIT at the facet's
			// precision, which defaults to 0.
			minValue = facets.getf("min", 0.0f);
	      maxValue = facets.getf("max", 0.0f);
	      
	      if(facets.get("units") != null)
		  {
		     if((BUnit)facets.get("units")!= BUnit.NULL)
		     {
		    	 minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minValue);
		    	 maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxValue);
		     }
		   }   // end of if
	      
	      facets = deviceConfigMinParam.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			// The device configuration's pin is the reference: a different units object or value
			// in the step's pin marks it modified under the same key that validate() uses.
			BHonInteger Inputbean = (BHonInteger) deviceConfigBean.getParam("Inputs.PeripheralMinPos.Pin");
		    BUnit deviceUnit = (BUnit)Inputbean.getFacets().get("units");
            BUnit userUnit = (BUnit)deviceConfigMinParam.getFacets().get("units");
         
         
            if (deviceUnit != userUnit 
					|| deviceConfigMinParam.getValue() != Inputbean.getValue()) {
				String sBeanRef = ((BAscotBean) deviceConfigBean
						.getParam("Inputs")).getBeanRef();
				String beanRef = null;
				if (sBeanRef != null) {
					beanRef = sBeanRef.concat("_PeripheralMinPos.Pin");
					BModifiedParamsBean modifiedParamsBean = null;
					if (session != null) {
						modifiedParamsBean = (BModifiedParamsBean) session
								.getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanRef);
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}
			}

      }   // end of if
      
    }

    
    private final void initFields()
    {

       // These defaults keep the shared fields non-null until a load reads the real facets.
       facets = BFacets.DEFAULT;
	oUnit = BUnit.DEFAULT;

	symbol ="";


    }   // end of initFields method

    public PinRules()
    {
        initFields();
    }
}
