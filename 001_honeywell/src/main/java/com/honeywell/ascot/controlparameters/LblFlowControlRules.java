/*
 * Keeps the ControlParameters.LblFlowControl label of a device configuration wizard step in line
 * with the configured pressure type. It also records that label as a modified parameter. When the
 * step loads, the label is made visible, then enabled for a "PressureDependent" pressure type or
 * disabled for "PressureIndependent". On a field change, the same state is also put onto the
 * request's ControlParameters bean. validate() writes the changed label from the request into the
 * session's DeviceConfigBean, records it in ModifiedParamsInfo and returns the controller bean in
 * the response. validateOnUnload records the label when the step's value matches the device
 * configuration.
 */
package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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

public class LblFlowControlRules extends AscotValidator
{	
	/**
	 * Facets of the label widget; the constructor sets them to BFacets.DEFAULT, and
	 * validateOnUnload replaces them with the widget's facets whenever the label is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
/*
 * When the step loads, call the onLoad method
 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{	
		// don't validate on load
		onLoadForWizardLoad(bean, false, null); 
	}

private final void onLoad(BAscotBean bean, boolean validate2, BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
         {
       	  BAscotBean ctrllerBean = null;
     		BModifiedParamsBean modifiedParamsInfo =null;
    		  BHonString iLabel = null;
          String beanRef =null;
            // Label parameter of the device configuration bean; its visible flag is set to true
            // and its enabled flag is set from the pressure type below.
            BHonString flButn = bean.getParamAsString("ControlParameters.LblFlowControl"); 
        	 // The controller step's current label is read before its parameter is replaced below,
        	 // so its value can be written back afterwards.
        	 if((request!=null)&&(request.getBean("ControlParameters")!=null))
        		 {
        		  ctrllerBean	= (BAscotBean)request.getBean("ControlParameters");	 
			          iLabel = ctrllerBean.getParamAsString("LblFlowControl") ;		              		 
        		 }
	  boolean isModified = false;
		  BDeviceInfo deviceInfoBean= (request!=null) ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;
	    	boolean be102SeriesFlag = false;
		  boolean be106SeriesFlag = false;
		  boolean be107SeriesFlag = false;
		  boolean isDePressure = flButn.getIsEnabled();
		  boolean isConstFlowVisible = flButn.getIsVisible();
		  flButn.setIsVisible(true);
		  String strtag=bean.getParamAsEnum("Configuration.PressureType").getValue().getTag(); 
		  // Tags are compared ignoring case; any other pressure type tag leaves the enabled flag
		  // as it was.
		  if(strtag.equalsIgnoreCase("PressureDependent"))
	      {
			  flButn.setIsEnabled(true);
	      }
	      else if(strtag.equalsIgnoreCase("PressureIndependent"))
	      {
	    	  flButn.setIsEnabled(false);
	      }	
		  if((request!=null)&&(request.getBean("ControlParameters")!=null))
	        		 {
	        		  ctrllerBean	= (BAscotBean)request.getBean("ControlParameters");	          	
				      // Puts the configured label, with its updated visible and enabled flags,
				      // onto the controller bean.
				      ctrllerBean.setParam("LblFlowControl", flButn.newCopy());
				  	// The value read from the controller earlier is written back here, so the
				  	// controller keeps its own label text and takes only the widget state.
				  	if(!isModified){
					   ((BHonString)ctrllerBean.getParam("LblFlowControl")).setValue(
							   iLabel.getValue()   );
				   }
			          
	  }
	        	 // Only the field-change path passes true; the wizard-load path goes through
	        	 // onLoadForWizardLoad and does not validate.
	        	 if(validate2)
			        {
	        		    if(isModified)
				   		  {								
				   			  beanRef = (((BAscotBean)bean.getParam("ControlParameters")).getBeanRef());
				   	          if(beanRef != null){
				   				   beanRef = beanRef.concat("_LblFlowControl");
				   				   modifiedParamsInfo = null;
			   	          		  if(request!=null){
			   	          			modifiedParamsInfo =(BModifiedParamsBean) request.getSession().getBean(
				   								"ModifiedParamsInfo");
			   	          		  }
			   	          		  if(modifiedParamsInfo!=null)
			   	          		      {
				   		          			 LOG.trace("bean ref   "+beanRef);
				   		          			 modifiedParamsInfo.addModifiedParam(beanRef);
			   	          		 	}
			   	         }
				   			 if(ctrllerBean == null)
				   			 {
				   				 if(flButn.getIsEnabled()){
				   					 BHonBoolean isModifiedForControl = new
				   						  BHonBoolean(); 
					   				  isModifiedForControl.setValue(true);  
				   					 try{
				   						 bean.setParam("ControlParameters.isStepModified", isModifiedForControl);
				   					 }
				   					 catch(InvalidParamException ex)
				   					 {
				   						 //Do nothing
				   					 }
				   				 }	
				   			 }
			   				  
				   		  }
	        			 
	            	// validate(bean, warningMap, request) returns true, and its result is not used
	            	// here.
	            	validate(bean, warningMap, request);
			        
				}
         }       

/*
 * Sets visibility and enabled state of the widget from the pressure type
 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validate2, BWarningMap warningMap)throws LocalizableRuntimeException, InvalidParamException, Exception 
	{	
		BHonString flButn = bean.getParamAsString("ControlParameters.LblFlowControl"); 
		flButn.setIsVisible(true);
		String strtag=bean.getParamAsEnum("Configuration.PressureType").getValue().getTag(); 
		if(strtag.equalsIgnoreCase("PressureDependent"))	{
			flButn.setIsEnabled(true);
	      }
	      else if(strtag.equalsIgnoreCase("PressureIndependent"))	      {
	    	  flButn.setIsEnabled(false);
	      }	
		}
		
	/*
	 * Step validation with perfect wizard mechanism
	 */
	public boolean validate()
	{
		// Any exception in the steps below is turned into an error message bean and a "failure"
		// forward, and the method returns false instead of throwing.
		try
		{		
		// get session and request 
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
		BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
		BHonString chBean = (BHonString) request.getBean("ChangedBean"); //Get changed bean from request and set in the bean.		
		// The changed label replaces the stored one before validation runs, so later steps work on
		// the user's new value.
		bean.setParam("ControlParameters.LblFlowControl",chBean);
		
	    boolean flag= validate(bean,warningMap,request);
        
        BAscotBean ctrllerBean =  (BAscotBean)request.getBean("ControlParameters");
        String beanRef =null;
        BModifiedParamsBean modifiedParamsInfo=null;
         // Modified parameters are keyed by the ControlParameters bean reference plus
         // "_LblFlowControl"; with a null reference nothing is recorded.
         beanRef = (((BAscotBean)bean.getParam("ControlParameters")).getBeanRef());
   	          if(beanRef != null){
   				   beanRef = beanRef.concat("_LblFlowControl");
   				   modifiedParamsInfo = null;
   	          		  if(request!=null){
   	          			modifiedParamsInfo =(BModifiedParamsBean) request.getSession().getBean(
	   								"ModifiedParamsInfo");
   	          		  }
   	          		  if(modifiedParamsInfo!=null)
   	          		      {
	   		          			 LOG.trace("bean ref   "+beanRef);
	   		          			 modifiedParamsInfo.addModifiedParam(beanRef);
   	          		 	}
   	         }
			   				  
			   		  
   		// Only when the request carries a controller bean does it get the changed label, and it is
   		// then sent back in the response under the same name.
   		if(ctrllerBean!= null)
		{			
				ctrllerBean.setParam("LblFlowControl",chBean.newCopy());
			getResponse().addBean("ControlParameters",ctrllerBean);	
		}	
		// flag comes from validate(bean, warningMap, request), which returns true, so a pass
		// without exceptions reports success.
		return flag;
		}
		catch(LocalizableRuntimeException e)
		{
			// Localizable errors report their lexicon key as the message, while other exceptions
			// below report their localized message text.
			BAxWzMessageBean eBean = new BAxWzMessageBean();
			eBean.setMessageType(BMessageType.error);
			eBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",eBean);	
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e)
		{
			LOG.trace("In the CATCH of validate");	
			e.printStackTrace();
			BAxWzMessageBean eBean = new BAxWzMessageBean();
			eBean.setMessageType(BMessageType.error);
			eBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",eBean);
			getResponse().setForward("failure");
			return false;
		}
		
	}
	
	/*
	 * Step validation when there is change of value or focus
	 */	
	public void onLoadDuringFieldChange(BAscotBean bean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
	   // Field changes reuse onLoad with validation on. The pressure-type rule is reapplied and
	   // pushed to the controller bean before validate runs.
	   onLoad(bean, true,warningMap,request);  // validate on load
	}	
	
	/**
	 * Makes no checks and returns true on every call, so a caller's result depends only on whether
	 * an exception is thrown before this point.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap2,IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
		{
		  return true;
	}
	


	/**
	 * Runs when the step is left and acts only when the step's label widget is enabled.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		//getting device configuration bean.
		BAscotBean scotBean =  (BAscotBean)session.getBean("DeviceConfigBean");
		
		// The value from the Controller Parameter Step
		BHonString cntrlFlowControlLabel = bean.getParamAsString("LblFlowControl");
		//Check if the widget is Enabled
		if(cntrlFlowControlLabel.getIsEnabled())
		{			
			BDeviceInfo deviceInfoBean= (BDeviceInfo)session.getBean("DeviceInfo");
			//Cloning to avoid the Reference Change
			BAscotBean scotBeanCopy = (BAscotBean)scotBean.newCopy();
			// The facets of the widget
			facets = cntrlFlowControlLabel.getFacets();	
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");			 				 
            // A missing min or max facet defaults to 0.0. The limits are converted only when a
            // units facet is present and is not BUnit.NULL.
            float constFlowFacetMinVal = facets.getf("min",0.0f);
            float constFlowFacetMaxVal = facets.getf("max",0.0f);
				 
            if((facets.get("units")!=null)&&(facets.get("units")!=BUnit.NULL))
            {
            	//Converting the facet limits to the display unit
				constFlowFacetMinVal = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit)
						facets.get("DISPLAY_UNIT"), facets.geti("precision",
						0),constFlowFacetMinVal);
				// Conversion goes from the facet's units to its DISPLAY_UNIT, passing the
				// precision facet, which defaults to 0.
				constFlowFacetMaxVal = (float) UnitsConverterUtility.convertTo(
						(BUnit) facets.get("units"), (BUnit)
						facets.get("DISPLAY_UNIT"), facets.geti("precision",
						0),constFlowFacetMaxVal);

            }
             //From the Device
             BHonString scotCntrlFlowControlLabel = (BHonString)scotBean.getParam("ControlParameters.LblFlowControl");

			// The comparison ignores case. The label is recorded in ModifiedParamsInfo under the
			// ControlParameters bean reference plus "_LblFlowControl", but only when that
			// reference is not null and the session holds the ModifiedParamsInfo bean.
			if(cntrlFlowControlLabel.getValue().equalsIgnoreCase(scotCntrlFlowControlLabel.getValue()))
			{
				String cntlParamsrefName = (((BAscotBean)scotBean.getParam("ControlParameters")).getBeanRef());
				if(cntlParamsrefName != null){
					cntlParamsrefName = cntlParamsrefName.concat("_LblFlowControl");
							BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean) session.getBean(
									"ModifiedParamsInfo");
							if(modifiedParamsInfo!=null)
							{
								LOG.trace("bean ref   "+cntlParamsrefName);
								modifiedParamsInfo.addModifiedParam(cntlParamsrefName);
							}
				}
			}
		

			
		}
	}
					
		public LblFlowControlRules() {
			super();
			// initFields gives all three fields non-null defaults, so facets has a value even
			// before validateOnUnload assigns it.
			initFields();						
		}

		private final void initFields() {
			facets  = BFacets.DEFAULT;
			oUnit   = BUnit.DEFAULT;
			symbol  = "";
			
		}

		
	
}
