/*
 * Keeps the CustomSensor2 SensorType enum parameter of a device configuration bean enabled,
 * visible and in step with a request-scoped "CustomSensors" copy bean. A field-change load goes
 * from onLoadDuringFieldChange to onLoad. onLoad takes the value from the copy bean and writes a
 * fresh copy back. When the value, enabled state or visible state changed, it records
 * "<beanRef>_SensorType" in the session's ModifiedParamsInfo bean and may flag
 * CustomSensors.isStepModified. The no-argument validate stores the request's "ChangedBean" into
 * the session's DeviceConfigBean, records the same reference and mirrors the value into the copy
 * bean. Wizard loads rebuild the value from its tag through the sensor type enum.
 */
package com.honeywell.ascot.customsensors.customsensor2;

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

public class SensorTypeRules extends AscotValidator {
   
   /**
    * Facets, unit and symbol start at framework defaults in the constructor; of the three, only
    * facets is reassigned later, by validateOnUnload.
    */
   BFacets facets;
   BUnit unit;
   String symbol;
   
   public SensorTypeRules() {
      initDefaults();
      
   }
   
   private final void initDefaults() {
      facets = BFacets.DEFAULT;
      unit = BUnit.DEFAULT;
      symbol = "";
      
   }

   /**
    * Wizard-load entry point: passing false and no warning map sends onLoadForWizardLoad down its
    * short path, which re-makes the value from its current tag with BCustomSensorTypeEnum.make.
    */
   public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{
	     onLoadForWizardLoad(bean,false,null);
   }
   
   /**
    * When present, the request's "CustomSensors" copy bean is both the source of the value, read
    * before initialTag is taken, and the target that receives a copy of the parameter afterwards.
    */
   private final void onLoad(BAscotBean bean,boolean isfieldChanged ,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception


   {
       	BAscotBean copyBean =null;
       	BHonEnum sensorTypeParam = bean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType");
      	if (request != null){
       	if (request.getBean("CustomSensors")!=null)

      	{
           	copyBean = (BAscotBean)request.getBean("CustomSensors");
           	sensorTypeParam.setValue(copyBean.getParamAsEnum("CustomSensor2.SensorType").getValue());
        	}}
      	
      	// initialTag is read after any copy-bean value has been applied, so it reflects the value
      	// the rest of this method works with.
      	String initialTag = sensorTypeParam.getValue().getTag();
        
        BDeviceInfo di = (BDeviceInfo)request.getSession().getBean("DeviceInfo");     
        boolean fieldChanged = false;
        // The flags are captured before being forced true, so a parameter that was disabled or
        // hidden counts as changed; e.g. oldEnabled false and now true makes the second clause
        // below hold even with the same tag.
        boolean oldEnabled = sensorTypeParam.getIsEnabled();
        boolean oldVisible = sensorTypeParam.getIsVisible();
   
        sensorTypeParam.setIsEnabled(true);
        sensorTypeParam.setIsVisible(true);
        
        if (request != null){
   	if (request.getBean("CustomSensors")!=null)

      	{
           	copyBean = (BAscotBean)request.getBean("CustomSensors");
           	// The copy bean gets newCopy() of the parameter only after both flags were set to
           	// true, so what it stores reflects them.
           	copyBean.setParam("CustomSensor2.SensorType", sensorTypeParam.newCopy());
        	}}

   	
        if(isfieldChanged)  {

        
        	
       if((!initialTag.equals(sensorTypeParam.getValue().getTag())||
                    oldEnabled != sensorTypeParam.getIsEnabled() && sensorTypeParam.getIsEnabled()||
                    oldVisible != sensorTypeParam.getIsVisible() && sensorTypeParam.getIsVisible())
        	)    
       		{
          	 LOG.trace(new StringBuffer("fieldName SensorType initVal ").append(initialTag).
                append(" newVal ").append(sensorTypeParam.getValue().getTag()).
                append(" oldEnabled ").append(oldEnabled).
                append(" newEnabled: ").append(sensorTypeParam.getIsEnabled()).toString());

        		fieldChanged = true;
        	}
	
        
		if(fieldChanged)
		{
			BModifiedParamsBean copyDetails = null;
			String BeanRef;
			// The key is the CustomSensor2 bean reference plus "_SensorType", e.g. a reference
			// "CS2" gives "CS2_SensorType"; nothing is recorded when the reference is null or the
			// session has no ModifiedParamsInfo bean.
			BeanRef = ((BAscotBean)bean.getParam("CustomSensors.CustomSensor2")).getBeanRef();

			if (BeanRef!=null)
			{
				BeanRef = BeanRef.concat("_SensorType");

				if (request!= null)
				{
					copyDetails = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (copyDetails != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(BeanRef).toString());
					copyDetails.addModifiedParam(BeanRef);
				}
			}

			
			// isStepModified is set only when the request brought no copy bean and the parameter
			// is enabled, which it always is here after the forced enable; an
			// InvalidParamException from setParam is swallowed so validate below still runs.
			if (copyBean ==null)
			{
	        	if (sensorTypeParam.getIsEnabled() == true)
	        	{
		       	BHonBoolean BStepEnabled = new BHonBoolean();	       
		       	BStepEnabled.setValue(true);
	        	try {
	        		bean.setParam("CustomSensors.isStepModified", BStepEnabled);
				} catch (InvalidParamException ipe) {
			}
	        	}
			}

			
			
		 }
            // Runs whenever isfieldChanged is set, whether or not a change was detected above.
            validate(bean,warningMap, request);
            
          }

       }
   
   /**
    * With isfieldChanged set, scans the enum class for its first field whose type is that class,
    * reads the constant with get(null), and uses the constant's range. It keeps the value if its
    * tag is in that range and otherwise falls back to the range's first ordinal. Without the flag,
    * the value is re-made straight from the tag.
    */
   private final void onLoadForWizardLoad(BAscotBean bean,boolean isfieldChanged ,BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception


   {
       	BHonEnum sensorTypeParam = bean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType");
      	
      	String initialTag = sensorTypeParam.getValue().getTag();
   
        sensorTypeParam.setIsEnabled(true);
        sensorTypeParam.setIsVisible(true);
        if (isfieldChanged)
        {
        	    // Find the enum constant declared in BCustomSensorTypeEnum to get its range
        	    if(customSensorTypeEnumClass==null) {
        	         // The array descriptor combined with false makes loadClass return the element
        	         // class, which is cached in the static field so later calls skip
        	         // Class.forName.
        	         customSensorTypeEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTypeEnum;",false);}
        	         Field fields[] = customSensorTypeEnumClass.getDeclaredFields();
        	         for(int i = 0;i < fields.length;i++)
        	         {
        	              if(fields[i].getType().equals(customSensorTypeEnumClass))
        	              {
        	                    BEnumRange lexRange = ((BEnum) fields[i].get(null)).getRange();
        	                    if(lexRange.isTag(initialTag))
        	                    	sensorTypeParam.setValue(lexRange.get(initialTag));
        	                    else
        	                    	sensorTypeParam.setValue(lexRange.get(lexRange.getOrdinals()[0]));
        	                    // break stops at the first matching constant, and the return below
        	                    // skips the make call at the end of the method.
        	                    break;
        	              }

        	         }
        	         return;
        	    
        }
        sensorTypeParam.setValue(BCustomSensorTypeEnum.make(initialTag));
         	         

   }




/**
 * Handles a directly edited SensorType: it reads DeviceConfigBean and warningMap from the session
 * and the edited enum from the request's ChangedBean, then stores, validates, records and mirrors
 * that value.
 */
public boolean validate() {
	try 
    { 
        IUIFwRequest request = getRequest(); 
        IUIFwSession session = request.getSession(); 
        	
        
		BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");

        BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        
        BHonEnum editBean = (BHonEnum)request.getBean("ChangedBean");
        
        
       
       
        // The edited value is stored before validate runs, so the three-argument check sees the
        // new value.
        bean.setParam("CustomSensors.CustomSensor2.SensorType", editBean);
        boolean isValid =   validate(bean,warningMap, request);
                
        
		BAscotBean copyBean = (BAscotBean)request.getBean("CustomSensors");

		 BAscotBean configBean = (BAscotBean)bean.getParam("CustomSensors.CustomSensor2");
	   	 String BeanRef = configBean.getBeanRef();
	   	 BModifiedParamsBean copyDetails = null;
	  		

	    	 
	   	 if (BeanRef!=null)
	   	 {
	   		 BeanRef = BeanRef.concat("_SensorType");

	   		 if (request!= null)
	   		 {
	   			 copyDetails = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	   		 }
	    	 
	   		 if (copyDetails != null)
	   		 {
	   			 LOG.trace(new StringBuffer("bean ref   ").append(BeanRef).toString());
	    		
	   			 copyDetails.addModifiedParam(BeanRef);
	   		 }
	   	 }

		 // A copy bean sent with the request gets a copy of the edited value and is added to the
		 // response under the same name.
		 if (copyBean!= null){

		        copyBean.setParam("CustomSensor2.SensorType", editBean.newCopy());
        		getResponse().addBean("CustomSensors", copyBean); 
        		

        	}	          
        return isValid;

    }catch(LocalizableRuntimeException localizablerte)
    {
        // A localizable failure reports its lexicon key as the error text; both catch paths add an
        // error message bean, forward to "failure" and return false.
        BAxWzMessageBean appMessage = new BAxWzMessageBean();
        appMessage.setMessageType(BMessageType.error);
        appMessage.setErrorMessage(localizablerte.getLexiconKey());
      
        getResponse().addBean("ErrorMessageBean",appMessage);
        getResponse().setForward("failure");
        return false;
          
    } catch(Exception ex)
    {
		// Any other exception is printed and reported with its localized message instead of a
		// lexicon key.
		AscotValidator.LOG.trace("In the CATCH of validate");
        ex.printStackTrace();
        BAxWzMessageBean appMessage = new BAxWzMessageBean();
        appMessage.setMessageType(BMessageType.error);
        appMessage.setErrorMessage(ex.getLocalizedMessage());

        getResponse().addBean("ErrorMessageBean",appMessage);
        getResponse().setForward("failure");
        return false;
     }
}
   /**
    * Field-change entry point; it always runs onLoad with isfieldChanged true.
    */
   public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
   
   {
        onLoad(bean,true,warningMap,request);
   }

   
   /**
    * Accepts every value for this field and returns true without inspecting its arguments.
    */
   public boolean validate(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
   {
      return true; 
   }

   

   /**
    * Looks the parameter up at "CustomSensor2.SensorType", without the CustomSensors prefix, and
    * acts only when it is enabled, copying its facets into the facets field.
    */
   public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{

       BAscotBean olddevBean = (BAscotBean)session.getBean("DeviceConfigBean");
       BHonEnum olddevProp = bean.getParamAsEnum("CustomSensor2.SensorType");
       if(olddevProp.getIsEnabled())       {
    	   
           BDeviceInfo _devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
           BAscotBean opCopy = (BAscotBean)olddevBean.newCopy();
           this.facets = olddevProp.getFacets();
           BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    	   
    }}
   
/**
 * Element class of the sensor type enum, resolved once by onLoadForWizardLoad and shared across
 * all instances.
 */
static Class customSensorTypeEnumClass;
// Loads a class by name; for an array descriptor the element type is returned unless isArrClazz is set
static Class loadClass(String className, boolean isArrClazz)
{
    try{
        Class c = Class.forName(className);
        if(isArrClazz == false)
            c = c.getComponentType();
        return c;
    }

    catch(ClassNotFoundException e)
    {
        // A missing class is rethrown as NoClassDefFoundError with the same message, so callers
        // need not catch a checked exception.
        String message = e.getMessage();
        throw new NoClassDefFoundError(message);
    }
}
   
   
   
}
