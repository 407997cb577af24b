package com.honeywell.ascot.customsensors.customsensor1;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BCustomSensorTypeEnum;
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

/**
* Validator class for CustomSensors.CustomSensor1.SensorType property
*/
public class SensorTypeRules extends AscotValidator
{

        BFacets facets;
        BUnit oUnit;
    String symbol;

    
        /**
         * The constructor resets the per-instance fields so every new validator starts from the
         * default facets, the default unit and an empty symbol.
         */
        public SensorTypeRules() {
        initDefaults();
    }

    private final void initDefaults() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    

    /**
    * Loads a class by name; for an array type name the component type is returned unless
    * keepArray is true.
    */
    static Class classForName(String className, boolean keepArray) {
        try {
            Class loadedClass = Class.forName(className);
            if(!keepArray)
                loadedClass = loadedClass.getComponentType();
            return loadedClass;
        }
        catch(ClassNotFoundException notFound) {
            String message = notFound.getMessage();
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError, so
            // callers need no catch. The original message is kept.
            throw new NoClassDefFoundError(message);
        }
    }
    
    /**
    * Enables and shows the sensor type parameter and re-applies its current value.
     * @param sensorsBean The configuration bean holding the CustomSensors node.
    */
    public void enableDisableWidget (final BAscotBean sensorsBean)
                                    throws LocalizableRuntimeException,
                                           InvalidParamException,
                                           Exception
	{

        // Passing isLocal=false makes onLoadForWizardLoad rebuild the value with
        // BCustomSensorTypeEnum.make instead of the reflective range lookup.
        onLoadForWizardLoad( sensorsBean, false, null );
    }

    
    /**
    * Sets up execution context variables and handles onLoad logic:
    *
    * Sets the paramName value from the request's "CustomSensors" bean.
    * Sets enable and visible properties of "paramName" to defaults (true)
    * Checks for changes in paramName's value or enable and visible properties
    * . If changed, saves change to "modPropBean" property and sets user modified
    *    flag in bean named "CustomSensors".
        * @param configBean A handle to the DeviceConfig bean
        * @param onLoadFlag A true | false flag used to indicate that if the onload() should (true) 
        *                   or should not (false) validate the form after checking for changes
        * @param warningMap A bean containing warnings from the validator. This is required because 
        *                   onLoad() can cause a validation.
        * @param request        The request object containing the item being validated.
    *
    * @exception com.honeywell.ascot.exceptions.InvalidParamException
    * @exception javax.baja.sys.LocalizableRuntimeException
    * @exception java.lang.Exception
    */
    private final void onLoad( final BAscotBean configBean,
    						   final boolean onLoadFlag,
    						   final BWarningMap warningMap,
    						   final IUIFwRequest request ) throws LocalizableRuntimeException,
    															InvalidParamException,
    															Exception
    {
        final BHonEnum paramInVM;                         //param held in the config bean
        BAscotBean localSensorsBean = null;               //local Custom Sensors bean from the request
        BModifiedParamsBean modPropBean = null;
        String paramName = "SensorType";
        String initVal;
        boolean paramChanged = false;
        boolean oldParamEnabled = false;
        boolean oldParamVisible = false;
        paramInVM = configBean.getParamAsEnum("CustomSensors".concat(".").concat("CustomSensor1").concat(".").concat(paramName));
	
		if(request != null){
			if((request.getBean("CustomSensors")!= null)){
				localSensorsBean=(BAscotBean)request.getBean("CustomSensors"); //	Local Custom Sensors Bean.
				// A request-scoped CustomSensors bean takes precedence: its
				// CustomSensor1.SensorType value is copied into the config bean before the change
				// checks below.
				paramInVM.setValue(localSensorsBean.getParamAsEnum("CustomSensor1".concat(".").concat(paramName)).getValue());
			}
		}
	
        BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
	String fieldName = "";

        // initVal is taken after the request value has been applied, so it is the baseline for the
        // value comparison further down.
        initVal = paramInVM.getValue().getTag();
        fieldName = "SensorType";

       //Get current attributes so later will be able to compare "what if."
        oldParamEnabled = paramInVM.getIsEnabled();
        // Enabled and visible are captured before they are forced to true, so the check below can
        // tell whether this call turned them on.
        oldParamVisible = paramInVM.getIsVisible();

        
        paramInVM.setIsEnabled(true);
        paramInVM.setIsVisible(true);
        if(request != null)
		{
			if(request.getBean("CustomSensors") != null)
			{
		        localSensorsBean=(BAscotBean)request.getBean("CustomSensors");
				
			        // A copy is stored so the request bean and the config bean do not share one
			        // BHonEnum, and later edits to one do not reach the other.
			        localSensorsBean.setParam("CustomSensor1".concat(".").concat("SensorType"), paramInVM.newCopy());
			}	
		}
          //Compare with the attributes saved above

        if(onLoadFlag){
	   
		
		// Only a tag change, or a switch from disabled to enabled or from hidden to visible,
		// counts as a change. The enabled and visible flags were just set to true, so a move to
		// false cannot occur here.
		if(!initVal.equals(paramInVM.getValue().getTag()) ||
            	   (oldParamEnabled != paramInVM.getIsEnabled() && paramInVM.getIsEnabled())||
           	   (oldParamVisible != paramInVM.getIsVisible() && paramInVM.getIsVisible())){
       
			LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " + paramInVM.getValue().getTag() +
                   		  " oldEnabled " + oldParamEnabled + " newEnabled: " + paramInVM.getIsEnabled());
                	paramChanged = true;
        	}
		
		if(paramChanged){		
		   	//Record the change under the bean reference of the CustomSensor1 bean.
		   	BAscotBean csBean=(BAscotBean)configBean.getParam("CustomSensors".concat(".").concat("CustomSensor1"));
		   	String beanRef ;
		   	beanRef = csBean.getBeanRef();
		   	if(beanRef!=null)
	 		{
		      	// The modified-parameter key is the CustomSensor1 bean reference plus
		      	// "_SensorType". For example, the reference "CS1" gives "CS1_SensorType". With a
		      	// null reference nothing is recorded.
		      	beanRef=beanRef.concat("_");
		      	beanRef=beanRef.concat(paramName);
			

	//  				Entry in the Modified Parameters Info Bean.
	 			if(request != null){
	  	 			modPropBean =
                  		(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
      	 		}
		
	 			if(modPropBean != null)
	 			{
 		    		LOG.trace("bean ref   " + beanRef);
     				modPropBean.addModifiedParam(beanRef);
 				}
	 		}
			// isStepModified is set only when the request had no CustomSensors bean. An
			// InvalidParamException from setting it is deliberately ignored, so the load
			// continues.
			if(localSensorsBean==null)
			{
				if(paramInVM.getIsEnabled())
				{
					BHonBoolean isModified=new BHonBoolean();
					isModified.setValue(true);
					try{	
					configBean.setParam("CustomSensors.isStepModified",isModified);
					}catch(InvalidParamException e){
					}			
				}	
			}
   	}
	   	// Validation runs only when onLoadFlag is true. It runs whether or not a change was
	   	// detected.
	   	validate( configBean,
             	  warningMap,
             	  request );
	}
    }
	
    private final void onLoadForWizardLoad( final BAscotBean configBean, boolean isLocal, final BWarningMap warningMap )
        throws LocalizableRuntimeException,
               InvalidParamException,
               Exception
	{
		BEnumRange range;
		BHonEnum paramInVM;                         //param held in the config bean


		String initVal;
		String fieldName = "";

	fieldName = "SensorType";
		Class c;
	
        paramInVM = configBean.getParamAsEnum("CustomSensors".concat(".").concat("CustomSensor1").concat(".").concat(fieldName));

        initVal = paramInVM.getValue().getTag();

        paramInVM.setIsEnabled(true);
        paramInVM.setIsVisible(true);
		
		if(isLocal)
		{
			// The array descriptor together with keepArray=false yields the BCustomSensorTypeEnum
			// class itself.
			c=classForName("[Lcom.honeywell.ascot.enums.BCustomSensorTypeEnum;",false);
			Field declaredFields[] = c.getDeclaredFields();

			// Take the range from the first enum constant declared in the class.
			for(int i=0;i<declaredFields.length;i++)
			{
				Class c1;
				c1=(declaredFields[i]).getType();
      		            	// Only static fields whose type is the enum class itself qualify.
      		            	// get(null) reads each one as a static value, and its range is the
      		            	// full set of sensor types.
      		            	if(c1.equals(c))
				{
					range = (((BEnum)declaredFields[i].get(null)).getRange());
					// A stored tag that is not in the range falls back to the value at the first
					// ordinal, so the parameter always holds a legal sensor type.
					if(range.isTag(initVal))
					{
					paramInVM.setValue(range.get(initVal));
					}
					else
					{
						paramInVM.setValue(range.get(range.getOrdinals()[0]));
					}
					// The first matching constant is enough, because every constant of the enum
					// shares the same range.
					break;
				}
			}
		}
		else
		{
			// Without the reflective lookup, make(initVal) rebuilds the enum directly from the
			// stored tag.
			paramInVM.setValue(BCustomSensorTypeEnum.make(initVal));
		}

  }
    /**
    * Applies the changed sensor type from the request to the device configuration and validates it.
    *
    * @return true if the changes are valid else returns false
    *
    */	
  	public boolean validate()
  	{
		boolean returnValue=true;
		try
		{
			IUIFwRequest req=getRequest();
            IUIFwSession session=req.getSession();
            BAscotBean beanFromSession=(BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap=(BWarningMap)session.getBean("warningMap");
            
            BHonEnum newBean=(BHonEnum)req.getBean("ChangedBean");
			
            
            	
			// The changed value is written into the session config before validate runs, so the
			// validation sees the new sensor type.
			beanFromSession.setParam("CustomSensors.CustomSensor1".concat(".").concat("SensorType"),newBean);
			
		    returnValue=validate(beanFromSession,warningMap,req);
			
        	BAscotBean configBean=(BAscotBean)beanFromSession.getParam("CustomSensors".concat(".").concat("CustomSensor1"));
		    String beanRef;
		    beanRef = configBean.getBeanRef();
		    // The change is recorded under "<beanRef>_SensorType" only when the CustomSensor1 bean
		    // has a reference and the session holds ModifiedParamsInfo.
		    if(beanRef!=null)
		    {
				beanRef=beanRef.concat("_");
				beanRef=beanRef.concat("SensorType");
	    
			//Entry in the Modified Parameters Info Bean.
				BModifiedParamsBean modPropBean = null;
				if(req != null){
				    modPropBean =
				    (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				}
				if(modPropBean != null){
					LOG.trace("bean ref   " + beanRef);
					modPropBean.addModifiedParam(beanRef);
				}
			}
			
			BAscotBean locBean=(BAscotBean)req.getBean("CustomSensors");
	   
	   
	 		if(locBean!=null)
	   	    {	
	   			// When the request carries a CustomSensors bean, a copy of the new value is put
	   			// into it and the bean is returned to the view, so the page shows the applied
	   			// value.
	   			locBean.setParam("CustomSensor1".concat(".").concat("SensorType"),newBean.newCopy());
	  			getResponse().addBean("CustomSensors", locBean);
	   		}
		}	
		catch(LocalizableRuntimeException re)
		{
			BAxWzMessageBean errorBean=new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
		    // For localizable errors the lexicon key is sent as the message, not the resolved
		    // text. Both error paths forward to "failure" and return false.
		    String locMsg=re.getLexiconKey();
			errorBean.setErrorMessage(locMsg);
			getResponse().addBean("ErrorMessageBean",errorBean);
			getResponse().setForward("failure");
			returnValue=false;
		}
		catch (Exception kx){
			LOG.trace("In the CATCH of validate");
            kx.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(kx.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorBean);
			getResponse().setForward("failure");
			returnValue=false;
		}

    return returnValue;
	}

    /**
    * Runs the onLoad logic, including validation, when a field changes.
    *
       * @param configBean
       * @param warningMap
       * @param request 
    *
    * @exception com.honeywell.ascot.exceptions.InvalidParamException
    * @exception javax.baja.sys.LocalizableRuntimeException
    * @exception java.lang.Exception
    */
    public void onLoadDuringFieldChange( final BAscotBean configBean,
                                         final BWarningMap warningMap,
                                         final IUIFwRequest request)
        throws LocalizableRuntimeException,
               InvalidParamException,
               Exception
    {
        onLoad( configBean, true, warningMap, request );
    }

    /**
    * Validates the sensor type; every value is accepted.
    *
    * @param customSensorBean The device configuration bean.
    * @param wMap The warning map.
    * @param request The current request.
    *
    * @return always true
    *
    * @exception javax.baja.sys.LocalizableRuntimeException
    * @exception java.lang.Exception
    */
    public boolean validate(final BAscotBean customSensorBean,BWarningMap wMap,IUIFwRequest request)
  					throws LocalizableRuntimeException,
						   InvalidParamException,
						   Exception
	{
		// Every sensor type is accepted and no warnings are added.
		return true;
	}
    /**
    * Called when the form is unloaded; takes over the facets of the sensor type when it is enabled.
    *
    * @param session Bean Provides the session bean, which contains other beans.
        * @param configBean A Bean which contains the CustomSensor1 item of the CustomSensors node.
    *
    * @exception javax.baja.sys.LocalizableRuntimeException
    * @exception java.lang.Exception
    */
	public void validateOnUnload(final IUIFwSession session,BAscotBean configBean) 
		throws LocalizableRuntimeException, 
               InvalidParamException, 
               Exception
	{
		String fieldName = "";
	
		fieldName = "SensorType";

		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		// The path is relative ("CustomSensor1.SensorType") because configBean is the
		// CustomSensors node, not the whole device config.
		BHonEnum originalBean = configBean.getParamAsEnum("CustomSensor1".concat(".").concat(fieldName));
        
        
        if(originalBean.getIsEnabled())
        {
		BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean originalConfigBean = (BAscotBean) deviceConfigBean.newCopy();
	        // The facets are kept in this instance only while the parameter is enabled. A disabled
	        // parameter leaves the previous facets in place.
	        facets = originalBean.getFacets();
	        BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");		

	}
    }

   }
