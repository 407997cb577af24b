/*
 * Applies the UI rules for the loop-1 PWM full-scale float parameter in the accessory-loop setup.
 * On wizard load and on field change, the field is enabled only when the modulating output
 * assignment is tagged PWMControl, and it is always made visible. During a field change it also
 * pushes the new states into the AccessoryLoop form bean, detects changes and records the
 * parameter name in the session's ModifiedParamsInfo bean. The no-argument validate moves a
 * changed value from the request into the DeviceConfigBean snapshot and the form bean.
 * validateOnUnload checks the value against converted bounds and compares it with the period
 * before recording it. The facets, oUnit and symbol fields are scratch state shared by all these
 * methods.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings;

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
 * LOG, getRequest and getResponse are not declared here and come from AscotValidator.
 */
public class PwmFullScaleRules extends AscotValidator{


	@Override
	public void enableDisableWidget(BAscotBean bAscotBean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Widget states are recomputed by the lighter wizard-load path, which touches no request,
		// form bean or modified-params tracking; the false flag and null map are not read there.
		onLoadForWizardLoad(bAscotBean, false, null);
	}

    @Override
    public void onLoadDuringFieldChange(BAscotBean bAscotBean, BWarningMap bWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Passing true makes onLoad also run change detection, modified-param recording and the
        // three-argument validate.
        onLoad(bAscotBean, true, bWarningMap,request);
    }

    /**
     * Reads the parameter from the device bean by its full AccessoryLoop path, while the form bean
     * uses the shorter Loop1 path. The request must be non-null, because its session is read for
     * DeviceInfo regardless of the null checks around the form bean.
     */
    private final void onLoad(BAscotBean bAscotBean, boolean isFieldValidation, BWarningMap bWarningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	BHonFloat originalPwmFullScale=  null;
    	BAscotBean accessoryloop = null;
  	  	String fieldName=null;
  	  	BHonFloat paramf=null;
  	  	paramf=bAscotBean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
  	  	
  	  	// Captures the form bean's current value before the copy further down replaces the form
  	  	// param, so the copy's value can be set back to it.
  	  	if(request!=null && request.getBean("AccessoryLoop")!=null){
  	  		accessoryloop=(BAscotBean) request.getBean("AccessoryLoop");
  			originalPwmFullScale=accessoryloop.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
  		}

  	// Caches the facets and, when a DISPLAY_UNIT facet exists, that unit and its name in the
  	// shared fields. Otherwise oUnit and symbol keep what an earlier call or initFields left.
  	facets = paramf.getFacets();  
  	// Set to 1 only inside the form-bean branch, where it gates restoring the captured value.
  	int KD_IN_SUPPORTED_UNIT = 0;

	if(facets.get("DISPLAY_UNIT")!=null)
	{
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
	}

	
	//Flag to track if the field has changed
	boolean areUnitsChanged = false;

	

	BDeviceInfo devInfoBean1 = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

    //Save the original units and val
    BUnit orgUnits = (BUnit)paramf.getFacets().get("units");

    float  orgMin = 0, tempMin=0;
    float  orgMax = 0, tempMax=0;

    //Retrieve the value for this field
    float initVal = paramf.getValue();
    float fdpoints = 0.0f;

    //Save the original enabled states
    boolean oldEnabled = paramf.getIsEnabled();
    boolean oldVisible = paramf.getIsVisible();
    
    // The tag comparison ignores case; any tag other than PWMControl disables the field.
    String outId=bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
	if(outId.equalsIgnoreCase("PWMControl"))
	{
		paramf.setIsEnabled(true);
	}
	else
	{
		paramf.setIsEnabled(false);
	}
	

	// Visibility is forced on in both branches, so only the enabled state depends on the output
	// assignment.
	paramf.setIsVisible(true);
	
	
	

    if(request!=null && request.getBean("AccessoryLoop")!=null){
  		accessoryloop=(BAscotBean) request.getBean("AccessoryLoop");
  		// The form param is replaced by a copy of the device param carrying its new enabled and
  		// visible flags. Its value is then set back to the captured form value, so only the states
  		// flow into the form.
  		accessoryloop.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", paramf.newCopy());
  		KD_IN_SUPPORTED_UNIT =1;
  		if(KD_IN_SUPPORTED_UNIT ==1){
  			((BHonFloat)accessoryloop.getParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale")).setValue(originalPwmFullScale.getValue());
  		}
  	} 

	// Change detection and validation run only in field-change mode.
	if(isFieldValidation) {
		

		/* Determine if units, value or states have changed. */
		if ((orgUnits != (BUnit)paramf.getFacets().get("units")) ||
				((initVal != paramf.getValue()) && paramf.getIsEnabled()) ||
				((oldEnabled != paramf.getIsEnabled()) && paramf.getIsEnabled()) ||
				((oldVisible != paramf.getIsVisible()) && paramf.getIsVisible())) {
			LOG.trace(new StringBuffer("fieldName ModulatingOutput.PwmOutputSettings.PwmFullScale ").append("initVal ").append(initVal).append(" newVal ").
					append(paramf.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(paramf.getIsEnabled()).toString());
			areUnitsChanged = true;
		}

		/*Record the field as modified if it has changed.*/
		if(areUnitsChanged) {
			// The recorded name is the Outputs bean reference plus a fixed suffix; for reference R
			// it is R_ModulatingOutput.PwmOutputSettings.PwmFullScale. A null reference or a
			// missing ModifiedParamsInfo bean skips recording.
			String beanRef = ((BAscotBean)bAscotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if(beanRef!=null){
		 		String param = beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmFullScale");
		 		BModifiedParamsBean modifiedParamsInfo=null;
		 		
		 		modifiedParamsInfo = null;
				if (request != null) {
					modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				
		 	
				if(modifiedParamsInfo!=null){		
					LOG.trace(new StringBuffer("bean ref   ").append(param).toString());
					modifiedParamsInfo.addModifiedParam(param);
				}
		 	
			}

			/*
			 * Outside the AccessoryLoop form, mark the step as modified
			 * when the field is enabled.
			 */
			if (accessoryloop == null && paramf.getIsEnabled()) { 
				// The step-modified flag is set on the device bean only when no AccessoryLoop form
				// bean was found. An InvalidParamException from setParam is swallowed, so failing
				// to set the flag does not stop validation.
				BHonBoolean temp = new BHonBoolean();
				temp.setValue(true);
				try {
					bAscotBean.setParam("AccessoryLoop.isStepModified", temp);
				} catch (InvalidParamException e) {}
			}
				

		}

		// The three-argument validate returns true without checks, so field-change mode adds no
		// warnings here.
		validate(bAscotBean, bWarningMap,request);
	}
}

	/**
	 * Repeats the facet caching and enable/visible rules of onLoad without a request, so it copies
	 * nothing into a form bean and records no change. The flag and warning map are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bAscotBean, boolean isFieldValidation, BWarningMap bWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BHonFloat paramf=null;
		paramf=bAscotBean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
		
		facets = paramf.getFacets();  
		
		if(facets.get("DISPLAY_UNIT")!=null)
		{
		    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		String outId=bAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag();
		if(outId.equalsIgnoreCase("PWMControl"))
		{
			paramf.setIsEnabled(true);
		}
		else
		{
			paramf.setIsEnabled(false);
		}
		
		paramf.setIsVisible(true);
		
	}

    /**
     * Handles a field-change request. The request's ChangedBean float is set into the session's
     * DeviceConfigBean snapshot, the three-argument validate runs on it, the name is recorded as
     * modified, and a copy goes into the AccessoryLoop form bean, which is added to the response.
     * Any exception becomes an ErrorMessageBean with a failure forward, and the method returns
     * false.
     */
    public boolean validate () {
    	
    	try {
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			//the bean containing the current parameter snapshot
			    BAscotBean snapshotBean = (BAscotBean)session.getBean("DeviceConfigBean");
			    //warning bean
				BWarningMap WarningMap = (BWarningMap) session.getBean("warningMap");		
			    //load the changed bean in the snapshot copy of the device
			    BHonFloat changedParam=(BHonFloat) req.getBean("ChangedBean");
		
			 	// The snapshot is given the request's object itself, while the form bean further
			 	// down receives a separate newCopy of it.
			 	snapshotBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", changedParam);
			 	boolean ret1 = validate(snapshotBean,WarningMap,req);

			 	//iButton bean containing form parameter
			 	BAscotBean iButtonBean = (BAscotBean)req.getBean("AccessoryLoop");
			 	String beanRef = ((BAscotBean)snapshotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			 	//add name of modified param to Modified Params Bean 
			 	if(beanRef!=null){
			 		String param = (beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmFullScale"));
			 		BModifiedParamsBean modifiedParamsInfo=null;		 		
			 		if (req != null) {
						modifiedParamsInfo = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
					}					 	
					if(modifiedParamsInfo!=null){		
						LOG.trace(new StringBuffer("bean ref   ").append(param).toString());
						modifiedParamsInfo.addModifiedParam(param);
					}					 	
			 	}

			 	//modified the bean in the  iBbutton bean
			 	 if(iButtonBean!=null){
					 iButtonBean.setParam("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", changedParam.newCopy());
					 getResponse().addBean("AccessoryLoop", iButtonBean);
				 }

			 	return ret1;
		
		 } catch(LocalizableRuntimeException lre) {
			// A localized runtime exception passes its lexicon key as the error message, whereas
			// any other exception below passes its localized message text.
			BAxWzMessageBean err=new BAxWzMessageBean();
			err.setMessageType(BMessageType.error);
			err.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", err);
			getResponse().setForward("failure");
			return false;

		} catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean err=new BAxWzMessageBean();
			err.setMessageType(BMessageType.error);
			err.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", err);
			getResponse().setForward("failure");
			return false;
		}
	}

    /**
     * Returns true without checking anything; the no-argument validate returns this result, and
     * onLoad ignores it.
     */
    public boolean validate(BAscotBean bAscotBean, BWarningMap bWarningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
		      return true;
		}

	/* Checks the value against its range and the PWM period,
	 * and records the param as modified if it differs from the snapshot.
	 */

	public void validateOnUnload(IUIFwSession session, BAscotBean snapshotBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// the bean containing the current parameter snapshot
		BAscotBean getconfigbean = (BAscotBean)session.getBean("DeviceConfigBean");
		
		// The unload snapshot uses the short Loop1 path, unlike the session's DeviceConfigBean,
		// which is read with the AccessoryLoop-prefixed path. A disabled field skips every check
		// and the change record.
		BHonFloat paramf=snapshotBean.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");

		if(paramf.getIsEnabled())
		{
		    BDeviceInfo devInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
		    BAscotBean gCBean = (BAscotBean) getconfigbean.newCopy();
		 	facets = paramf.getFacets();  
			
		 	BEngineeringUnitBean euBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			//get min and max from the facets
			float MinValue = facets.getf("min", 0.0f);
			float MaxValue = facets.getf("max", 0.0f);

            // Bounds are converted from the units facet to DISPLAY_UNIT at the facet precision
            // before comparison; a null or BUnit.NULL units facet leaves them unconverted.
            if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
			{   
			 	MinValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),MinValue);
			 	MaxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),MaxValue);
			}
            // re-read the facets to get the display unit
            facets =  paramf.getFacets();

    		// oUnit keeps its earlier value if DISPLAY_UNIT is absent, and the error messages
    		// below read its symbol.
    		if(facets.get("DISPLAY_UNIT")!=null) {
    			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
    			symbol = oUnit.getUnitName();
    		}
        
            //If the value entered is less than min OR greater than max

            //Error message contains min and max values.
            String min="", max="";

            // A value below min or above max throws NotWithinRange with min, max and the unit
            // symbol as arguments; a symbol spelled null in any case becomes an empty string. With
            // precision 0 the bounds are truncated to integers, so 9.7 shows as 9. Otherwise the
            // float goes through its decimal string to a double, so 0.1f becomes 0.1 rather than
            // 0.10000000149, and is then passed to adjustPrecision.
            if(paramf.getValue() < MinValue)
			{
            	if(!oUnit.getSymbol().equalsIgnoreCase("null")){
            		min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                    		: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 
            		throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,oUnit.getSymbol()}));
            	}
            	else{
					min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                    		: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
			        max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 
					throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,""}));
				}

            }

            if(paramf.getValue() > MaxValue)
            {
            	if(!oUnit.getSymbol().equalsIgnoreCase("null")){

            		min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 
            		throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,oUnit.getSymbol()}));
            	}
            	else{             	
            		min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
					max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
                					: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString();            					
					throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,""}));
				}
            }
            if(paramf.getValue() < MinValue)
            {
            	if(!oUnit.getSymbol().equalsIgnoreCase("null")){

            		min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 

            		throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,oUnit.getSymbol()}));
            	}
            	else{
                	min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 
					throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,""}));
				}

            }
            if(paramf.getValue() > MaxValue)
            {
            	if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                	min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
            				: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 

            		throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,oUnit.getSymbol()}));
            	}	
            	else{	
            		min = (facets.geti("precision", 0)==0) ? (new Integer((int)MinValue)).toString()
                            : (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MinValue)),facets.geti("precision", 0)))).toString();
            		max = (facets.geti("precision", 0)==0) ? (new Integer((int)MaxValue)).toString()
                    		: (new Double (UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(MaxValue)),facets.geti("precision", 0)))).toString(); 
					throw(new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange",new Object[]{min, max,""}));
				}
            }
		   // Only after the range checks pass, a full scale greater than the period in the same
		   // snapshot throws PwmFullScale.Error with the entered value. The raw values are
		   // compared and equality passes: with a period of 10, a full scale of 10 is accepted and
		   // 11 is rejected.
		   if(snapshotBean.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale").getValue()
				  							>	snapshotBean.getParamAsFloat("Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod").getValue())
						{
					 throw (new LocalizableRuntimeException("error","AccessoryLoop.Outputs.PwmOutputSettings.PwmFullScale.Error", new Object[]{new Float(paramf.getValue())}));

						}
		   /*
			 * Check if units or value have been modified;
			 * add the param name to the
			 * modified Params Bean
			 */
			BHonFloat paramf_orig = (BHonFloat)getconfigbean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
			// A change is detected by unit reference or exact float inequality against the
			// DeviceConfigBean param, so any difference, even 0.001, records the name. It is added
			// only when both the bean reference and ModifiedParamsInfo exist.
			if((BUnit)paramf_orig.getFacets().get("units") !=
					(BUnit)paramf.getFacets().get("units") || 
					paramf.getValue() != paramf_orig.getValue()) {

				String beanRef = ((BAscotBean)getconfigbean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if(beanRef!=null) {
					String param = (beanRef.concat("_ModulatingOutput.PwmOutputSettings.PwmFullScale"));
					BModifiedParamsBean modifiedParamsInfo=null;
					modifiedParamsInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

					if(modifiedParamsInfo!=null){		
						LOG.trace(new StringBuffer("bean ref   ").append(param).toString());
						modifiedParamsInfo.addModifiedParam(param);
					}		 	
				}  		
			} 
        }
		
	}
      /**
       * Gives the shared fields defaults, so oUnit is non-null before any method reads its symbol
       * or name.
       */
      private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

      /* Constructor(s) */
      public PwmFullScaleRules() {
  		initFields();
  	}


    /* Fields */
    BFacets facets;
    /**
     * Replaced only when a DISPLAY_UNIT facet is present, so it can still hold a unit from an
     * earlier call on this instance.
     */
    BUnit oUnit;
    String symbol;

  }
