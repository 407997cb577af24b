/*
 * Applies the wizard rules for the FreePulseOn output-assignment enum field, keeping it enabled
 * and visible and its value in step with the request and session beans. enableDisableWidget
 * re-sets the value from its own tag. onLoadDuringFieldChange pulls the user's pick from the
 * request's Outputs bean, writes it back and records the change in the session's
 * ModifiedParamsInfo. It then calls validate, which reloads OutputNameRules. The no-argument
 * validate handles a field change: it stores the ChangedBean in DeviceConfigBean, validates,
 * records the change and returns the updated Outputs bean, or an error bean with forward
 * "failure". validateOnUnload keeps the field's facets when it is enabled.
 */
package com.honeywell.ascot.outputs.freepulseon;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class OutputAssignmentRules extends AscotValidator {

    /**
     * Holds the assignment field's facets; only validateOnUnload writes it, overwriting it on each
     * call where the field is enabled.
     */
    BFacets facets = BFacets.DEFAULT;
    BUnit oUnit = BUnit.DEFAULT;
    String symbol = "";
    /**
     * Static, so one lookup is shared by all instances; filled lazily on the first full wizard
     * load.
     */
    static Class cachedAdditionalOutputEnumClass;

    /**
     * Takes the wizard-load path without full validation, so no warning map or request is needed:
     * the field is only enabled, shown and rebuilt from its current tag.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad (bean, false, null);
    }
    
    /**
     * The doFullValidate flag decides whether the modification check and validate run after the
     * field has been synced and forced on.
     */
    private final void onLoad(BAscotBean bean, 
                              boolean doFullValidate, 
                              BWarningMap warningMap,
                              IUIFwRequest request)
                              throws LocalizableRuntimeException, InvalidParamException, Exception   {
        BAscotBean outputsBean=null;
        
        BHonEnum fieldParam_OutputAssignment = bean.getParamAsEnum("Outputs.FreePulseOn.OutputAssignment");
        // When the request carries an Outputs bean it holds the user's latest pick, so its value
        // overrides the config bean's value before the baseline tag is read.
        if(request!=null){
        	if(request.getBean("Outputs")!=null){
        		outputsBean = (BAscotBean)request.getBean( "Outputs" );
        		fieldParam_OutputAssignment.
                	setValue (outputsBean.getParamAsEnum("FreePulseOn.OutputAssignment").getValue());
        	}
        }
        // Baseline tag for the modification check below, taken after any override from the Outputs
        // bean.
        String nv_OutputAssignment    = fieldParam_OutputAssignment.getValue().getTag();
        
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
        // States before forcing them on; the check below counts a false-to-true change as a
        // modification, e.g. a hidden field (oldVisible false) now visible is modified even with
        // an unchanged tag.
        boolean oldEnabled = fieldParam_OutputAssignment.getIsEnabled();
        boolean oldVisible = fieldParam_OutputAssignment.getIsVisible();
        fieldParam_OutputAssignment.setIsEnabled(true);
        fieldParam_OutputAssignment.setIsVisible(true);
        
        // Copy the updated field back into the outputs bean of the request
        if(request!=null){
        	if(request.getBean("Outputs")!=null){
        		outputsBean = (BAscotBean)request.getBean( "Outputs" );
        		// The Outputs bean uses the relative path FreePulseOn.OutputAssignment, without
        		// the Outputs. prefix used on the config bean.
        		outputsBean.setParam ("FreePulseOn.OutputAssignment", fieldParam_OutputAssignment.newCopy());
        	}
        }
       
        if (doFullValidate) {
            boolean isModified = false;
            // The field counts as modified if its value changed or it has just become enabled or visible
            if(!nv_OutputAssignment.equals(fieldParam_OutputAssignment.getValue().getTag())
                    || oldEnabled != fieldParam_OutputAssignment.getIsEnabled() && fieldParam_OutputAssignment.getIsEnabled()
                    || oldVisible != fieldParam_OutputAssignment.getIsVisible() && fieldParam_OutputAssignment.getIsVisible()) {
                LOG.trace( "fieldName OutputAssignment initVal " + nv_OutputAssignment
                        + " newVal " + fieldParam_OutputAssignment.getValue().getTag()
                        + " oldEnabled " + oldEnabled
                        + " newEnabled: " + fieldParam_OutputAssignment.getIsEnabled() );
                isModified = true;
            }
            
            if(isModified){
                /*
                 * check if the bean reference is not null then just add that into ModifiedParamsBean
                 */
                String beanRef = ((com.honeywell.ascot.beans.BAscotBean)bean.getParam("Outputs.FreePulseOn")).getBeanRef();
               
                if(beanRef != null) 
                   {
                       String ref      = null;
                       ref             = beanRef.concat("_OutputAssignment");
                       BModifiedParamsBean modBean = null;
                        
                       if(request != null)
                           modBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
                       if(modBean != null) {
                           LOG.trace( "bean ref   " + ref )  ;
                           modBean.addModifiedParam(ref);
                       }
                   }
                
            	// Only when no Outputs bean came with the request is the step flagged as modified;
            	// the field was forced enabled above, so the enabled test holds here.
            	if(outputsBean==null && fieldParam_OutputAssignment.getIsEnabled()){
            		BHonBoolean validateAfterLoad = new BHonBoolean();
           		 	validateAfterLoad.setValue(true);
           		 	try{
           		 		bean.setParam ("Outputs.isStepModified", validateAfterLoad);
           		 	}catch(InvalidParamException ipe){
           		 		// ignored: the step flag is optional
           		 	}
            	}
            }
            
            // Runs whenever doFullValidate is set, whether or not the field counted as modified.
            validate(bean,warningMap,request);
        }
    }
    
   /**
    * Forces the field on, then rebuilds its value from its tag. With full validation it finds a
    * static field of type BAdditionalOutputEnum by reflection and uses that constant's range.
    * Without it, the value comes from BAdditionalOutputEnum.make.
    */
   private final void onLoadForWizardLoad(  BAscotBean bean, 
                              boolean doFullValidate, 
                              BWarningMap warningMap)                                
                              throws LocalizableRuntimeException, InvalidParamException, Exception   {
        BHonEnum fieldParam_OutputAssignment = bean.getParamAsEnum("Outputs.FreePulseOn.OutputAssignment");
        String nv_OutputAssignment    = fieldParam_OutputAssignment.getValue().getTag();
        
        fieldParam_OutputAssignment.setIsEnabled(true);
        fieldParam_OutputAssignment.setIsVisible(true);
        
        if(doFullValidate)
        {
	        if( cachedAdditionalOutputEnumClass == null)
	        {
	               // An array descriptor with flag false makes classForName return the component
	               // type, so the cache holds BAdditionalOutputEnum's own class.
	               cachedAdditionalOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
	        }
	        // Look up the range of the first enum constant declared in BAdditionalOutputEnum
	        Field fields[] = cachedAdditionalOutputEnumClass.getDeclaredFields();
	        for(int i = 0; i < fields.length; i++)
	        {
	               Class fieldType = fields[i].getType();
	               // Only constants of the enum's own type can supply a range, so fields of any
	               // other type are skipped.
	               if(!fieldType.equals(cachedAdditionalOutputEnumClass))
	                   continue;
		            BEnum temp = (BEnum)fields[i].get(null);
		            BEnumRange range = temp.getRange();
		            // If the tag is in the range its entry is kept; otherwise the entry at the
		            // first ordinal from getOrdinals() is used.
		            if(range.isTag(nv_OutputAssignment))
		            {
		                fieldParam_OutputAssignment.setValue(range.get(nv_OutputAssignment));
		            }
		            else
		            {
		            	// Fall back to the first entry of the range
		                fieldParam_OutputAssignment.setValue(range.get(range.getOrdinals()[0]));
		            }
		            // Stops after the first matching field; if none matches, the value is left as
		            // it was.
		            return;
	        }
	        
        }
        else
        {
            fieldParam_OutputAssignment.setValue(BAdditionalOutputEnum.make(nv_OutputAssignment));
        }
         
    }    
     /**
      * Loads the class named by s; with flag false it returns the component type instead, which
      * Class.getComponentType gives as null for a non-array class. A ClassNotFoundException is
      * rethrown as NoClassDefFoundError carrying the same message.
      */
     static Class classForName(String s, boolean flag)
    {
        try
        {
            Class loadedClass = Class.forName(s);
            if(!flag)
                loadedClass = loadedClass.getComponentType();
            return(loadedClass);
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
    
    /**
     * Field-change handler that works on the request and session the validator was given. It
     * returns false and sets forward "failure" when any exception is thrown, and otherwise returns
     * the result of validate.
     */
    public boolean validate() 
    {
        IUIFwSession session=null;
        BAscotBean bean = null;
        BWarningMap warningMap=null;
        IUIFwRequest request = null;
        boolean retVal = true;
        try
        {
            request= this.getRequest();
            session = request.getSession();
            bean    = (BAscotBean)session.getBean("DeviceConfigBean");
            // get the warning map from the session
            warningMap = (BWarningMap)session.getBean("warningMap");
            
            // ChangedBean carries the new enum value from the UI; putting it into DeviceConfigBean
            // before validating lets OutputNameRules see the new assignment.
            BHonEnum outputAssignment  = (BHonEnum)request.getBean ("ChangedBean");
            bean.setParam("Outputs.FreePulseOn.OutputAssignment", outputAssignment);
            
            retVal = this.validate(bean,warningMap, request);
            
            BAscotBean outputsBean = (BAscotBean)request.getBean( "Outputs" );
            
            /*
             * check if the bean reference is not null then just add that into ModifiedParamsBean
             */
            String beanRef = ((com.honeywell.ascot.beans.BAscotBean)bean.getParam("Outputs.FreePulseOn")).getBeanRef();
           
            // Unlike onLoad, the ref is recorded on every call, with no check that the value
            // changed.
            if(beanRef != null) 
               {
                   String ref      = null;
                   ref             = beanRef.concat("_OutputAssignment");
                   BModifiedParamsBean modBean = null;
                    
                   if(request != null)
                       modBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"); 
                   if(modBean != null) {
                       LOG.trace( "bean ref   " + ref )  ;
                       modBean.addModifiedParam(ref);
                   }
               }
            
            // Reached only if validation threw nothing; the updated Outputs bean is added back to
            // the response so the client gets the new assignment.
            if(outputsBean!=null){
            	// Now set the value
            	outputsBean.setParam("FreePulseOn.OutputAssignment", 
            						outputAssignment.newCopy());
            	this.getResponse().addBean("Outputs", outputsBean);
	        }   
        }
        catch (LocalizableRuntimeException exception)
        {
            // Localizable errors report their lexicon key as the message, while other exceptions
            // below report their localized message.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(exception.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean",errorMessageBean );
            this.getResponse().setForward("failure");
            retVal = false;
        }
        catch(Exception ex)
        {
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean",errorMessageBean );
            this.getResponse().setForward("failure");
            retVal = false;
        }
        
        return retVal;
        
    }
    
    /**
     * Entry point for a change in a related field; always runs onLoad with full validation.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, 
                              BWarningMap warningMap,
                              IUIFwRequest request)
                              throws LocalizableRuntimeException, InvalidParamException, Exception   {
         boolean         validateAfterLoad       = true;
        onLoad (bean, validateAfterLoad, warningMap, request);
    }
    
   /**
    * Always returns true; any failure from the OutputNameRules reload propagates as an exception
    * instead of a false result.
    */
   public boolean validate(BAscotBean bean, 
                            BWarningMap warningMap,
                            IUIFwRequest request)
                            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonBoolean validateAfterLoad = new BHonBoolean();
        validateAfterLoad.setValue(true);
        // the output name depends on the assignment, so reload it
        new OutputNameRules().onLoadDuringFieldChange(bean, warningMap, request);
        return true;
    }
    
    /**
     * Reads the field through the relative path FreePulseOn.OutputAssignment, so bean is the
     * Outputs bean rather than DeviceConfigBean. Nothing happens when the field is disabled.
     */
    public void validateOnUnload(
        IUIFwSession session, 
        BAscotBean bean)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BAscotBean mainBean = (BAscotBean)session.getBean("DeviceConfigBean");
        
        BHonEnum fieldParam_OutputAssignment                = 
            bean.getParamAsEnum("FreePulseOn.OutputAssignment");
	        
        if(fieldParam_OutputAssignment.getIsEnabled ()){
        
            BDeviceInfo deviceInfo                              = null;
            BAscotBean beanCopy                                 = null;
           
            deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            
            // take a copy of DeviceConfigBean
            beanCopy = (BAscotBean)mainBean.newCopy();
            
            // Keeps the field's facets in the instance field, replacing the value from any earlier
            // call.
            facets = fieldParam_OutputAssignment.getFacets();
            
            BEngineeringUnitBean egUnitBean    	=    (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        }
    }
}
