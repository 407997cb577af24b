/*
 * Rules for the PID action choice of accessory loop 1, which force the field enabled and visible
 * and keep its enum value in step across the device configuration bean, a request's
 * "AccessoryLoop" bean and the session's modified-parameter list. Loading goes through
 * onLoadForWizardLoad (re-making the value from its tag) or onLoad (copying the value in, then
 * recording a change). The no-argument validate applies a request's "ChangedBean" to the
 * configuration and reports errors through the response. The per-bean validate always returns
 * true, so callers only act on the failures caught in the no-argument version.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAccLoopActionEnum;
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

public class PidActionRules extends AscotValidator {

	/**
	 * Set to BFacets.DEFAULT by initFields, then replaced with the field's facets in
	 * validateOnUnload when the field is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Lazily filled cache of the enum element class, shared by all instances and set the first
	 * time the wizard branch of onLoadForWizardLoad runs.
	 */
	static Class accLoopActionEnumClass;


	/**
	 * This method is used for making the modification to the page.
	 */
	public void enableDisableWidget(BAscotBean config) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// isWizard is false here, so the value is only rebuilt from its own tag through
		// BAccLoopActionEnum.make, and no warnings map is passed.
		onLoadForWizardLoad(config, false,(BWarningMap)null);
	}

	private final void onLoad(BAscotBean config, boolean isChanged, BWarningMap warnings,
				IUIFwRequest iRequest) throws 
				LocalizableRuntimeException, InvalidParamException, Exception {
			
		BAscotBean accessoryLoopBean = null;
				
        BHonEnum souceEH1  = config.getParamAsEnum("AccessoryLoop.Loop1.ControlParameters.PidAction");
        
        // When the request carries an "AccessoryLoop" bean, its PidAction value wins over the one
        // held in the configuration bean.
        if(iRequest!=null && iRequest.getBean("AccessoryLoop")!=null)
        {
        	accessoryLoopBean = (BAscotBean)iRequest.getBean("AccessoryLoop");
        	souceEH1.setValue(accessoryLoopBean.
						getParamAsEnum("Loop1.ControlParameters.PidAction").getValue());
        }

        String sourceValue = souceEH1.getValue().getTag();  
       
	    BDeviceInfo deviceBean = (BDeviceInfo)iRequest.
				getSession().getBean("DeviceInfo");
			
		      int counter = 0;
	        	// The tag, enabled and visible flags are captured before the flags are forced to
	        	// true, so the isChanged test below can tell whether this load changed anything.
	        	String initVal = souceEH1.getValue().getTag();        
	             
	             boolean initEnabled = souceEH1.getIsEnabled();
	             boolean initVisible = souceEH1.getIsVisible();

	             //Is Enabled
	                souceEH1.setIsEnabled(true);
	         //Is Visible
	                     souceEH1.setIsVisible(true);
	             
	       if(iRequest!=null && iRequest.getBean("AccessoryLoop")!=null)
	             { 
	            	 accessoryLoopBean = (BAscotBean)iRequest.getBean("AccessoryLoop");
	            	 // A copy is stored so the request bean and the configuration bean do not hold
	            	 // the same enum instance.
	            	 accessoryLoopBean.setParam("Loop1.ControlParameters.PidAction", souceEH1.newCopy());
	             }

	            if(isChanged){
	            	
	                 
	                 if( ((initVal.equals(souceEH1.getValue().getTag()) == false) || 
	                		  (initEnabled != souceEH1.getIsEnabled() && souceEH1.getIsEnabled() == true) ||
	                		  (initVisible != souceEH1.getIsVisible() && souceEH1.getIsVisible() == true)) ) {
	                     AscotValidator.LOG.trace(new StringBuffer("fieldName PidAction").toString() + 
	                     		" initVal "+ initVal + " newVal "+ souceEH1.getValue().getTag() + 
	                     		" oldEnabled "+ initEnabled + " newEnabled: "+ souceEH1.getIsEnabled());
	                     counter++;
	                 				}
	         
	            if(counter > 0)
	            {
	            	String refName = ((BAscotBean)config.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
	                if(refName != null)
	        		{
	                	// The key recorded as modified is the ControlParameters bean reference
	                	// plus "_PidAction", for example "ref" becomes "ref_PidAction"; nothing is
	                	// recorded when that reference is null.
	                	refName = refName.concat("_PidAction");
	        			 BModifiedParamsBean modifiedParamBean = null;
	        		        if(iRequest!=null)
	        		        {
	        		        	modifiedParamBean = (BModifiedParamsBean)iRequest.getSession().
	        		        				getBean("ModifiedParamsInfo");
	        		        }
	        			if(modifiedParamBean != null){
	                        AscotValidator.LOG.trace("bean ref  " + " " + refName);
	                        modifiedParamBean.addModifiedParam(refName);
	                    }
	        			
	        		}
	            	// The step is flagged as modified only when no "AccessoryLoop" request bean
	            	// was found; a failure to set the flag is ignored so the load still goes on.
	            	if(    accessoryLoopBean == null  
	            	    && souceEH1.getIsEnabled()){
	                	BHonBoolean stepModifiedBean = new BHonBoolean();
	                	stepModifiedBean.setValue(true);
	    	        	try{
	    	        		config.setParam("AccessoryLoop.isStepModified",stepModifiedBean);
	    	        	}catch(InvalidParamException ipe){}
	            	} //End if
	            }//End if
	        
	            // Validation runs only on the isChanged path.
	            validate(config, warnings,iRequest);
	          }	
	          
	}

	private final void onLoadForWizardLoad(BAscotBean config, 
 			boolean isWizard,BWarningMap warnings) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
        BHonEnum souceEH1  = config.getParamAsEnum("AccessoryLoop.Loop1.ControlParameters.PidAction");
                
           
          String sourceValue = souceEH1.getValue().getTag();  
                                 
              //Is Enabled
              souceEH1.setIsEnabled(true);
          //Is Visible
                  souceEH1.setIsVisible(true);
              
          if(isWizard)
          {
          // code for wizard facets
        	
            Class c = accLoopActionEnumClass; 
		    if(accLoopActionEnumClass == null)
		    {
		         // The array descriptor is passed with keepArrayType false, so the cached value is
		         // the enum element class itself.
		         c = classForName("[Lcom.honeywell.ascot.enums.BAccLoopActionEnum;",false);accLoopActionEnumClass = c;
		    }
		    else 
             c = accLoopActionEnumClass;
                 
            Field fields[] = c.getDeclaredFields( );
            
            for (int i=0; i < fields.length; i++) 
            {
	               // The first declared field whose type is the enum class is read statically, and
	               // its range is used to look up the current tag.
	               if (fields[i].getType().equals(accLoopActionEnumClass) )
	               {
		               BEnum MyEnum = (BEnum)fields[i].get(null );
		               BEnumRange myRane =  MyEnum.getRange();
		            
		               if( myRane.isTag(sourceValue))
		               {
		                  BEnum Bhoney = myRane.get(sourceValue);
		                  souceEH1.setValue(Bhoney);
		               }
		               else  {
		                     // A tag outside the range falls back to the entry at the first
		                     // ordinal the range reports, instead of failing.
		                     souceEH1.setValue( myRane.get(myRane.getOrdinals()[0]));
		                                    
		               }
		               // Only one matching field is used; later fields of the same type are
		               // skipped.
		               break;
	               }
               }
          }
          else 
          {
                   
              // code for EH1 facets
              souceEH1.setValue((BAccLoopActionEnum.make(sourceValue)));
                             
          }	
	}
		
	/**
	 * Order matters: the changed value is written into the configuration before validation, the
	 * modified key is recorded after it, and the request's "AccessoryLoop" bean is updated and
	 * added to the response last.
	 */
	public boolean validate()
    {
		BAscotBean ascotBean = null;
		BAscotBean accessoryLoopUpdateBean = null; 
		 
        try
        {
			IUIFwRequest request =getRequest();
        	IUIFwSession session = request.getSession();
    		ascotBean= (BAscotBean)
        	session.getBean("DeviceConfigBean");
    		BWarningMap warnings = (BWarningMap) session.getBean("warningMap");
    		BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");	
    		// ChangedBean replaces the configuration's PidAction directly, so the configuration
    		// keeps that instance while the "AccessoryLoop" bean gets a copy.
    		ascotBean.setParam("AccessoryLoop.Loop1.ControlParameters.PidAction",changedBean);
    		boolean retVal = validate(ascotBean, warnings, request);
    		
    		
    		accessoryLoopUpdateBean = (BAscotBean)request.getBean("AccessoryLoop");
    		
    		String refName = ((BAscotBean)ascotBean.getParam("AccessoryLoop.Loop1.ControlParameters")).
             getBeanRef();
             if(refName != null)
     		{
             	refName = refName.concat("_PidAction");
     			 BModifiedParamsBean modifiedParamBean = null;
     		        if(request!=null)
     		        {
     		        	modifiedParamBean = (BModifiedParamsBean)request.getSession().
     		        				getBean("ModifiedParamsInfo");
     		        }
     			if(modifiedParamBean != null){
                     AscotValidator.LOG.trace("bean ref  " + " " + refName);
                     modifiedParamBean.addModifiedParam(refName);
                 }
     			
     		}
             
             
         
             
    		if(accessoryLoopUpdateBean!= null)
    		{
    			accessoryLoopUpdateBean.setParam("Loop1.ControlParameters.PidAction", changedBean.newCopy());
    			getResponse().addBean("AccessoryLoop", accessoryLoopUpdateBean);
    		}
    		
    		 return retVal;
            
        }
        catch(LocalizableRuntimeException ex) 
        {
            // Localizable failures report their lexicon key; any other exception reports its
            // localized message. Both forward to "failure", and the method then returns false.
            BAxWzMessageBean err = new BAxWzMessageBean();
            err.setMessageType(BMessageType.error);
            err.setErrorMessage(ex.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", err);
            getResponse().setForward("failure");
            
        }
        catch(Exception e) 
        {
        	AscotValidator.LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean err = new BAxWzMessageBean();
            err.setMessageType(BMessageType.error);
            err.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", err);
            getResponse().setForward("failure");
            
        }
        return false;
    }

     public void onLoadDuringFieldChange(BAscotBean config, BWarningMap warnings, IUIFwRequest iRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
     {
    	 // Field-change loads always take the isChanged path, so differences are counted and
    	 // validation runs.
    	 onLoad(config, true,warnings,iRequest);
     }

	public boolean validate(BAscotBean config, BWarningMap warnings,IUIFwRequest iRequest)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		// Always succeeds whatever the inputs, so the no-argument validate returns true unless an
		// exception is thrown.
		return true;
			
	}
     
    
	/**
	 * This method is used for validating the fields on unload of
	 * the page.
	 * 
	 * @param aconfig - Bean instance.
	 */
	public void validateOnUnload(IUIFwSession session, 
						BAscotBean aconfig) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean oAscotBean = (BAscotBean) session.getBean("DeviceConfigBean");
    	// The path has no "AccessoryLoop." prefix, so aconfig is expected to be the accessory loop
    	// bean rather than the full device configuration.
    	BHonEnum souceEH1  = aconfig.
    					getParamAsEnum("Loop1.ControlParameters.PidAction");
        
        // Only an enabled field has its facets copied into the instance's facets field.
        if(souceEH1.getIsEnabled())	{
	      
	        BDeviceInfo deviceBean = (BDeviceInfo)session.getBean("DeviceInfo");
	        
	        BAscotBean ascotBean = (BAscotBean)oAscotBean.newCopy();
	        facets = souceEH1.getFacets();
	        BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	       
		     }
		
	}
	
	static Class classForName(String className, boolean keepArrayType)
    {
        try
        {
            Class class1 = Class.forName(className);
            // When keepArrayType is false the caller passes an array descriptor and gets back its element
            // class; for a non-array name this returns null.
            return keepArrayType ? class1 : class1.getComponentType();
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            String s1 = classnotfoundexception.getMessage();
            // A missing class is rethrown as NoClassDefFoundError carrying the original message,
            // so callers do not need to handle a checked exception.
            throw new NoClassDefFoundError(s1);
        }
    }

	private final void initFields()
    {
        // Defaults are set once per instance so that facets, oUnit and symbol are never null
        // before validateOnUnload runs.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

	    public PidActionRules()
	    {
	        initFields();
	    }
}
