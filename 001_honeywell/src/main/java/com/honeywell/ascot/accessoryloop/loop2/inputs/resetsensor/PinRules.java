/*
 * Manages the Loop2 reset-sensor pin parameter of the accessory loop through the wizard's load,
 * field-change, validate and unload hooks. Both load paths disable and hide the pin in the bean
 * passed in. The field-change path also sets the value to -1 for some input sources, then mirrors
 * the pin into the request's AccessoryLoop bean. When a change is detected, and on every
 * successful explicit validate call, the Inputs bean's ref plus "_ResetSensor.Pin" is added to the
 * session's ModifiedParamsInfo bean. The facets, oUnit and symbol fields are shared state that the
 * load and unload paths overwrite.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor;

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
 * This class validates ResetSensor.Pin for Accessory Loop Loop2
 *
 */
public class PinRules extends AscotValidator {
 /**
  * Facets of the pin as last read by a load or unload method; the display-unit lookup reads from
  * here.
  */
 BFacets facets;
 /**
  * Display unit of the pin, replaced only when the facets carry a DISPLAY_UNIT entry; otherwise it
  * keeps its earlier value.
  */
 BUnit oUnit;
 String symbol ;

	/**
	 * Gives the shared fields their defaults so they hold values before any load method runs.
	 */
	private final void initFields() {
        facets =BFacets.DEFAULT;
        oUnit =BUnit.DEFAULT;
        symbol =  "";
}

	@Override
	public void enableDisableWidget(BAscotBean beanPassed )
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		
	// Runs with isModified false and no request, so this path only loads the display unit and
	// disables and hides the pin.
	onLoadForWizardLoad(beanPassed, false, null);
		
	}


    public PinRules()    {
        initFields();
    }
    
    /**
     * Field-change handler: it snapshots the pin, hides and disables it, and may reset it to -1
     * based on the input source. It then syncs the pin into the AccessoryLoop bean and, because
     * isModified is set, records the change and calls validate.
     */
    private final void onLoad(BAscotBean beanPassed, boolean isModified, BWarningMap warnings, IUIFwRequest oRequest)
		    throws LocalizableRuntimeException, InvalidParamException, Exception   {

    		BAscotBean deviceConfigBean = null;
    		BAscotBean deviceConfigCopy = null;
        BHonInteger hciPin= null;
        // The full path is used on the bean passed in, while the AccessoryLoop bean below is
        // addressed with the path relative to AccessoryLoop.
        BHonInteger hciPinFromSharedInputs = beanPassed.getParamAsInteger("AccessoryLoop.Loop2.Inputs.ResetSensor.Pin");
        if(oRequest !=null && oRequest.getBean("AccessoryLoop")!=null){
			 deviceConfigBean = (BAscotBean)oRequest.getBean("AccessoryLoop");
			 // The pin's value before this change, kept so it can be put back after the copy below
			 // when no reset to -1 happened.
			 hciPin= deviceConfigBean.getParamAsInteger("Loop2.Inputs.ResetSensor.Pin");
		}
        facets =beanPassed.getParamAsInteger("AccessoryLoop.Loop2.Inputs.ResetSensor.Pin").getFacets(); 
		// Load the Display Unit
		if ( facets.get("DISPLAY_UNIT") != null ) {
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();

		}
     	 
     	 
         BDeviceInfo deviceInfoBean = (BDeviceInfo)(oRequest.getSession()).getBean("DeviceInfo");
         boolean modified = false;
         
         int iMin = 0;
         int iMax = 0;
         
     	BUnit oDefaultUnit = (BUnit)hciPinFromSharedInputs.getFacets().get("units");
        int iDefaultMin = 0;
        // The value, enabled and visible state are taken before any mutation so the change test
        // can compare against them.
        int iOldValue = hciPinFromSharedInputs.getValue();
        boolean oldEnabled = hciPinFromSharedInputs.getIsEnabled();
        boolean oldVisible = hciPinFromSharedInputs.getIsVisible();
        
	
      
		// The pin is disabled and hidden on every field change, whatever the input source.
		hciPinFromSharedInputs.setIsEnabled(false);
		hciPinFromSharedInputs.setIsVisible(false);
		
		// Example: InputSource "SharedInput" with SharedInput "Undefined" gives -1, but a defined
		// shared input leaves the value and the modified flag untouched. "MainApplicationOutput"
		// and "Undefined" always give -1, and any other source changes nothing.
		if(beanPassed.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
			
			if(beanPassed.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				
				hciPinFromSharedInputs.setValue(-1);
				if(!modified){
					modified = true;
				}
			}
		}
		else if(beanPassed.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
			hciPinFromSharedInputs.setValue(-1);
			if(!modified){
				modified = true;
			}
		}
		else if(beanPassed.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
			
			hciPinFromSharedInputs.setValue(-1);
			if(!modified){
				modified = true;
			}
		}
		
		
	    if(oRequest !=null && oRequest.getBean("AccessoryLoop")!=null){
			deviceConfigBean = (BAscotBean)oRequest.getBean("AccessoryLoop");
			
			// The pin is copied with its new enabled and visible state. Its value is then set back
			// to the AccessoryLoop bean's earlier value unless a reset to -1 happened, so only a
			// reset overwrites it.
			deviceConfigBean.setParam("Loop2.Inputs.ResetSensor.Pin",hciPinFromSharedInputs.newCopy());
			// keep the previous pin value unless it was reset above
			if(modified){
			//do nothing 	
			}else{
				((BHonInteger)deviceConfigBean.getParam("Loop2.Inputs.ResetSensor.Pin")).setValue(hciPin.getValue());
			}
		}

     if (isModified) {
        // record the parameter as modified if unit, value, enabled or visible state changed
		 boolean boolChanged = false;
         // Units are compared with !=, so a different unit instance counts as a change. The
         // enabled and visible clauses count only changes to true, and a value change counts only
         // while the pin is enabled.
         if ((((BUnit) hciPinFromSharedInputs.getFacets().get("units") != oDefaultUnit)) // units changed
                 || (iOldValue != hciPinFromSharedInputs.getValue()  && hciPinFromSharedInputs.getIsEnabled()) //getValue changed
                 || (oldEnabled != hciPinFromSharedInputs.getIsEnabled() && hciPinFromSharedInputs.getIsEnabled()) // setEnabled
            	||(oldVisible != hciPinFromSharedInputs.getIsVisible() && hciPinFromSharedInputs.getIsVisible()) // setVisible
            		 ) {

        	 String fieldName= "ResetSensor.Pin";
        	 LOG.trace("fieldName "+fieldName+" "+"initVal "+iOldValue+" newVal "+hciPinFromSharedInputs.getValue()+" oldEnabled "+oldEnabled+" newEnabled: "+hciPinFromSharedInputs.getIsEnabled());

           boolChanged = true;
         }
         if(boolChanged)
         {
        	 
        	 // The modified-param key is the Inputs bean ref with "_ResetSensor.Pin" appended.
        	 // With a null ref, nothing is recorded.
        	 BAscotBean sharedInputsBean = (BAscotBean)beanPassed.getParam("AccessoryLoop.Loop2.Inputs");
        	 String bean_ref = sharedInputsBean.getBeanRef();
              if(bean_ref != null)
              {
            	  bean_ref =   bean_ref.concat("_ResetSensor.Pin");
                  BModifiedParamsBean modifiedParamsBean = null;
              	if(oRequest!=null){
          		
                  modifiedParamsBean = (BModifiedParamsBean) (oRequest.getSession()).getBean("ModifiedParamsInfo");
              	}
                  if(modifiedParamsBean != null)
                  {
                	  
                	  LOG.trace("bean ref   "+bean_ref);
                	  modifiedParamsBean.addModifiedParam(bean_ref);
                  }
              }
             // The step is flagged modified only when the request has no AccessoryLoop bean and
             // the pin is enabled. A failure to set the flag is ignored.
             if( deviceConfigBean == null && hciPinFromSharedInputs.getIsEnabled()){
            
             BHonBoolean boolBean = new BHonBoolean();
               boolBean.setValue(true);
               
               try{beanPassed.setParam("AccessoryLoop.isStepModified", boolBean);}
               catch(InvalidParamException e){
               	 
            				}
             }
             
         }
     // Validation runs only on the modified path.
     validate(beanPassed, warnings, oRequest );
     }
    	
	}

      
   /**
    * Wizard-load handler with no request: it refreshes the display unit and disables and hides the
    * pin, without changing its value or recording anything.
    */
   private final void onLoadForWizardLoad(BAscotBean beanPassed, boolean isModified, BWarningMap warnings)
		    throws LocalizableRuntimeException, InvalidParamException, Exception{
   	
       BHonInteger hciPinFromSharedInputs = beanPassed.getParamAsInteger("AccessoryLoop.Loop2.Inputs.ResetSensor.Pin");
		 
	        facets =hciPinFromSharedInputs.getFacets();
	        // Load the Display Unit
	        if ( facets.get("DISPLAY_UNIT") != null ) {
	            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	            symbol = oUnit.getUnitName();
	
	        }
   	 
			
				
			 hciPinFromSharedInputs.setIsEnabled(false);
			 hciPinFromSharedInputs.setIsVisible(false);
    	
	}
   
   
    /**
     * validates the Pin field
     */
    public boolean validate() {
	    // Takes the edited pin from the request's "ChangedBean" and writes it into the session's
	    // DeviceConfigBean under the full path before validating.
	    try {
	
	        final IUIFwRequest oRequest = this.getRequest();
	        final IUIFwSession session = oRequest.getSession();
	        final BAscotBean oBean = (BAscotBean) session
	            .getBean("DeviceConfigBean");
	        final BWarningMap oWarnings = (BWarningMap) (session.getBean("warningMap"));
	        final BHonInteger hciPin = (BHonInteger) oRequest.getBean("ChangedBean");
	        oBean
	            .setParam("AccessoryLoop.Loop2.Inputs.ResetSensor.Pin", hciPin);
	        //Validating the Pin field
	        final boolean result = validate(oBean, oWarnings, oRequest);
	        
	        // This may be null; the copy into it and the response entry below happen only when the
	        // request carries it.
	        BAscotBean deviceConfigBean = (BAscotBean) oRequest.getBean("AccessoryLoop");
	    	
	          // The ref is recorded as modified here without comparing old and new values.
	          BAscotBean sharedInputsBean = (BAscotBean)oBean.getParam("AccessoryLoop.Loop2.Inputs");
	          
	     	 String bean_ref = sharedInputsBean.getBeanRef();
	         if(bean_ref != null)
	         {
	       	  bean_ref =   bean_ref.concat("_ResetSensor.Pin");
	             BModifiedParamsBean modifiedParamsBean = null;
	         	if(oRequest!=null){
	     		
	             modifiedParamsBean = (BModifiedParamsBean) (oRequest.getSession()).getBean("ModifiedParamsInfo");
	         	}
	             if(modifiedParamsBean != null)
	             {
	           	  LOG.trace("bean ref   "+bean_ref);
	           	  modifiedParamsBean.addModifiedParam(bean_ref);
	             }
	         }
	        if(deviceConfigBean != null)
				 {
	        	// The AccessoryLoop bean gets a copy of the pin and is added to the response so
	        	// the client sees the updated pin.
	        	deviceConfigBean.setParam("Loop2.Inputs.ResetSensor.Pin", hciPin.newCopy());
				 this.getResponse().addBean("AccessoryLoop", deviceConfigBean);
				 }
	        return result;
	    } catch (LocalizableRuntimeException lre) {
	        // A localizable failure is reported by its lexicon key; the response forwards to
	        // "failure" and the method returns false.
	        final BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
	        oMessageBean.setMessageType(BMessageType.error);
	        oMessageBean.setErrorMessage(lre.getLexiconKey());
	        this.getResponse().addBean(
	            "ErrorMessageBean",
	            oMessageBean);
	        this.getResponse().setForward("failure");
	        return false;
	    } catch (Exception e) {
	    	// Any other failure is reported by its localized message and also forwards to
	    	// "failure".
	    	LOG.trace("In the CATCH of validate");
	        e.printStackTrace();
	        final BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
	        oMessageBean.setMessageType(BMessageType.error);
	        oMessageBean.setErrorMessage(e.getLocalizedMessage());
	        this.getResponse().addBean(
	            "ErrorMessageBean",
	            oMessageBean);
	        this.getResponse().setForward("failure");
	        return false;
	    }
    }

    
	@Override
	public void onLoadDuringFieldChange(BAscotBean beanPassed, BWarningMap warnings, IUIFwRequest oRequest ) throws LocalizableRuntimeException,
	InvalidParamException, Exception {

		
		// Field changes always take the modified path, so a change can be recorded and validation
		// runs.
		onLoad(beanPassed, true, warnings,oRequest );
		
	}
	
	@Override
	
	 public boolean validate(BAscotBean beanPassed, BWarningMap warnings, IUIFwRequest oRequest ) throws LocalizableRuntimeException,
	 InvalidParamException, Exception {
			
		 
		 // Makes no checks; it always returns true, so the explicit validate call succeeds unless
		 // an exception is thrown.
		 return true;
	 }
	
	
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean beanPassed)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		
		// The session's DeviceConfigBean holds the pin as it was before this step's edits and is
		// the baseline for the change test below.
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		
		 // Here beanPassed is addressed with the path relative to AccessoryLoop, unlike the full
		 // path used by the load methods.
		 BHonInteger hciPin = beanPassed.getParamAsInteger("Loop2.Inputs.ResetSensor.Pin");
		 
		 // A disabled pin is never compared, so it is never recorded as modified on unload.
		 if(hciPin.getIsEnabled()){
		 
         BDeviceInfo deviceInfoBean = (BDeviceInfo)(session).getBean("DeviceInfo");
          BAscotBean appDeviceConfigBean = (BAscotBean)deviceConfigBean.newCopy();
         
         facets =hciPin.getFacets();
         
         BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

  // Min and max default to 0 when the facets lack them.
  float iMin =  facets.getf(BFacets.MIN, 0);
  float iMax =  facets.getf(BFacets.MAX,0);
  if(facets.get(BFacets.UNITS) != null &&  facets.get(BFacets.UNITS) != BUnit.NULL )
  {
 	 // When the facets carry a real unit, both bounds are converted from that unit to DISPLAY_UNIT
 	 // using the facet precision, which defaults to 0.
 	 iMin = (float) UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),
 			 (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), iMin);
 	 iMax = (float) UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),
 			 (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0), iMax);
  }
         
   
         // Load the Display Unit
         facets =beanPassed.getParamAsInteger("Loop2.Inputs.ResetSensor.Pin").getFacets();
         if ( facets.get("DISPLAY_UNIT") != null ) {
             oUnit = (BUnit)facets.get("DISPLAY_UNIT");
             symbol = oUnit.getUnitName();

         }
         
         // The unedited pin taken from the DeviceConfigBean with the full path.
         BHonInteger hciPin_WithoutEdit = (BHonInteger) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.Pin");
 	    // The pin is recorded as modified when its units instance or its value differs from the
 	    // unedited copy. Example: unedited value 3 and edited value 5 with the same units record
 	    // the ref.
 	    if ((BUnit) hciPin_WithoutEdit.getFacets().get("units") != (BUnit) hciPin.getFacets().get("units")
                || hciPin.getValue() != hciPin_WithoutEdit.getValue() ) 
        {
         
        	BAscotBean sharedInputsBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
             String bean_ref = sharedInputsBean.getBeanRef();
               if(bean_ref != null)
               {
             	  bean_ref =   bean_ref.concat("_ResetSensor.Pin");
                   BModifiedParamsBean modifiedParamsBean = null;
               	
                   modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                  
                   if(modifiedParamsBean != null)
                   {
                 	  LOG.trace("bean ref   "+bean_ref);
                 	  modifiedParamsBean.addModifiedParam(bean_ref);
                   }
               }
         
          }
        }
		
		
	}
}
