/*
 * Manages the CustomSensor2 UnitMeasure enum parameter, a unit category, during field changes,
 * wizard loads and direct edits. Every accepted change is passed on to the application and
 * specification unit type rules. On a field-change load, the value comes from the request's
 * "CustomSensors" copy bean if one is present; the parameter is then forced enabled and visible
 * and a copy is written back. A detected change is recorded in the session's ModifiedParamsInfo
 * bean as "<beanRef>_UnitMeasure". Both the field-change load and the no-argument validate end in
 * the three-argument validate, which reloads the two dependent rule objects with the same bean,
 * warning map and request.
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
import com.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum;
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

public class UnitMeasureRules extends AscotValidator {
   
   /**
    * All three start at framework defaults in the constructor; validateOnUnload is the only later
    * writer, and it sets facets only.
    */
   BFacets facets;
   BUnit unit;
   String symbol;
   
   public UnitMeasureRules() {
      initDefaults();
      
   }
   
   private final void initDefaults() {
      facets = BFacets.DEFAULT;
      unit = BUnit.DEFAULT;
      symbol = "";
      
   }
   
	/**
	 * Wizard-load entry point; with false and a null warning map, the unit category is simply
	 * rebuilt from its own tag and no dependent rules run.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{
	     onLoadForWizardLoad(bean,false,null);
}
   /**
    * Field-change handling for UnitMeasure. Reading and writing the copy bean brackets the flag
    * updates, so the copy bean ends up with the forced enabled and visible state.
    */
   private final void onLoad(BAscotBean bean,boolean isfieldChanged ,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception


   {
       	BAscotBean copyBean =null;
       	BHonEnum unitMeasureParam = bean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure");
      	if (request != null){
       	if (request.getBean("CustomSensors")!=null)

      	{
           	copyBean = (BAscotBean)request.getBean("CustomSensors");
           	unitMeasureParam.setValue(copyBean.getParamAsEnum("CustomSensor2.UnitMeasure").getValue());
        	}}
      	
      	// initialTag is taken after the copy-bean value has been applied, so the comparison below
      	// measures only what happens in this method.
      	String initialTag = unitMeasureParam.getValue().getTag();
        
        BDeviceInfo di = (BDeviceInfo)request.getSession().getBean("DeviceInfo");     
        boolean fieldChanged = false;
        // The old flags are kept so that re-enabling or re-showing counts as a change; e.g.
        // oldVisible false followed by the forced true satisfies the third clause.
        boolean oldEnabled = unitMeasureParam.getIsEnabled();
        boolean oldVisible = unitMeasureParam.getIsVisible();
   
        unitMeasureParam.setIsEnabled(true);
        unitMeasureParam.setIsVisible(true);
        
        if (request != null){
   	if (request.getBean("CustomSensors")!=null)

      	{
           	copyBean = (BAscotBean)request.getBean("CustomSensors");
           	// The copy bean receives newCopy() of the parameter only after both flags were set.
           	copyBean.setParam("CustomSensor2.UnitMeasure", unitMeasureParam.newCopy());
        	}}

   	
        if(isfieldChanged)  {

        
        	
       if((!initialTag.equals(unitMeasureParam.getValue().getTag())||
                    oldEnabled != unitMeasureParam.getIsEnabled() && unitMeasureParam.getIsEnabled()||
                    oldVisible != unitMeasureParam.getIsVisible() && unitMeasureParam.getIsVisible())
        	)    
       		{
          	 LOG.trace(new StringBuffer("fieldName UnitMeasure initVal ").append(initialTag).
                append(" newVal ").append(unitMeasureParam.getValue().getTag()).
                append(" oldEnabled ").append(oldEnabled).
                append(" newEnabled: ").append(unitMeasureParam.getIsEnabled()).toString());

        		fieldChanged = true;
        	}
	
        
		if(fieldChanged)
		{
			BModifiedParamsBean copyDetails = null;
			String BeanRef;
			// The tracked key appends "_UnitMeasure" to the CustomSensor2 bean reference; a null
			// reference or a session without ModifiedParamsInfo leaves nothing recorded.
			BeanRef = ((BAscotBean)bean.getParam("CustomSensors.CustomSensor2")).getBeanRef();

			if (BeanRef!=null)
			{
				BeanRef = BeanRef.concat("_UnitMeasure");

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

			
			// The step flag is written only for a request without a copy bean; the enabled check
			// always passes after the forced enable, and a failing setParam is ignored so the
			// dependent rules still run.
			if (copyBean ==null)
			{
	        	if (unitMeasureParam.getIsEnabled() == true)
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
            // Called for every field-change load, so the dependent unit type rules refresh even
            // when no change was detected.
            validate(bean,warningMap, request);
            
          }

       }
   
   /**
    * With the flag set, the first static field typed as the unit category enum supplies the range.
    * A tag missing from that range falls back to the range's first ordinal, e.g. an unknown tag
    * yields the constant at getOrdinals()[0]. Without the flag, make builds the value from the
    * tag.
    */
   private final void onLoadForWizardLoad(BAscotBean bean,boolean isfieldChanged ,BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception


   {
       	BHonEnum unitMeasureParam = bean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure");
      	
      	String initialTag = unitMeasureParam.getValue().getTag();
   
        unitMeasureParam.setIsEnabled(true);
        unitMeasureParam.setIsVisible(true);
        if (isfieldChanged)
        {
        	    // Find the enum constant declared in BCustomSensorUnitCategoriesEnum to get its range
        	    if(customSensorUnitCategoriesEnumClass==null) {
        	         // Passing false turns the array class into its element class, which is kept
        	         // in the static field for later calls.
        	         customSensorUnitCategoriesEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum;",false);}
        	         Field fields[] = customSensorUnitCategoriesEnumClass.getDeclaredFields();
        	         for(int i = 0;i < fields.length;i++)
        	         {
        	              if(fields[i].getType().equals(customSensorUnitCategoriesEnumClass))
        	              {
        	                    BEnumRange lexRange = ((BEnum) fields[i].get(null)).getRange();
        	                    if(lexRange.isTag(initialTag))
        	                    	unitMeasureParam.setValue(lexRange.get(initialTag));
        	                    else
        	                    	unitMeasureParam.setValue(lexRange.get(lexRange.getOrdinals()[0]));
        	                    // Only the first matching constant is used, and the return
        	                    // bypasses the make call at the end.
        	                    break;
        	              }

        	         }
        	         return;
        	    
        }
        unitMeasureParam.setValue(BCustomSensorUnitCategoriesEnum.make(initialTag));
         	         

   }




/**
 * Direct-edit path: the edited category from the request's ChangedBean replaces the config bean's
 * value before validation. Errors become an error message bean and a "failure" forward instead of
 * propagating.
 */
public boolean validate() {
	try 
    { 
        IUIFwRequest request = getRequest(); 
        IUIFwSession session = request.getSession(); 
        	
        
		BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");

        BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        
        BHonEnum editBean = (BHonEnum)request.getBean("ChangedBean");
        
        
       
       
        bean.setParam("CustomSensors.CustomSensor2.UnitMeasure", editBean);
        // Runs the dependent unit type rules against the config bean, which already holds the
        // edited category.
        boolean isValid =   validate(bean,warningMap, request);
                
        
		BAscotBean copyBean = (BAscotBean)request.getBean("CustomSensors");

		 BAscotBean configBean = (BAscotBean)bean.getParam("CustomSensors.CustomSensor2");
	   	 String BeanRef = configBean.getBeanRef();
	   	 BModifiedParamsBean copyDetails = null;
	  		

	    	 
	   	 // The reference is tracked only when both the bean reference and the session's
	   	 // ModifiedParamsInfo bean exist.
	   	 if (BeanRef!=null)
	   	 {
	   		 BeanRef = BeanRef.concat("_UnitMeasure");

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

		 // When the request carries a copy bean, it gets a copy of the edited value and is
		 // returned in the response under the same name.
		 if (copyBean!= null){

		        copyBean.setParam("CustomSensor2.UnitMeasure", editBean.newCopy());
        		getResponse().addBean("CustomSensors", copyBean); 
        		

        	}	          
        return isValid;

    }catch(LocalizableRuntimeException localizablerte)
    {
        // A localizable failure supplies its lexicon key as the message text and makes the method
        // return false.
        BAxWzMessageBean appMessage = new BAxWzMessageBean();
        appMessage.setMessageType(BMessageType.error);
        appMessage.setErrorMessage(localizablerte.getLexiconKey());
      
        getResponse().addBean("ErrorMessageBean",appMessage);
        getResponse().setForward("failure");
        return false;
          
    } catch(Exception ex)
    {
		// Any other exception is printed and reported by its localized message, also returning
		// false.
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
    * Field-change entry point; it always calls onLoad with isfieldChanged true.
    */
   public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
   
   {
        onLoad(bean,true,warningMap,request);
   }

   
   /**
    * Never rejects a value. The application unit type rules run first and the specification unit
    * type rules second, each with the same bean, warning map and request, and an exception from
    * either propagates to the caller.
    */
   public boolean validate(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception
   {
	   	BHonBoolean BisUserModified = new BHonBoolean();
	   	BisUserModified.setValue(true);

	   	// Unit category drives the dependent unit type fields
	   	new ApplicationUnitTypeRules().onLoadDuringFieldChange(bean,warningMap,request); 
	   	new SpecificationUnitTypeRules().onLoadDuringFieldChange(bean,warningMap,request);
       
      return true; 
   }

   

   /**
    * Uses the unprefixed "CustomSensor2.UnitMeasure" path on the passed bean and copies the
    * parameter's facets only when it is enabled.
    */
   public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{

       BAscotBean olddevBean = (BAscotBean)session.getBean("DeviceConfigBean");
       BHonEnum olddevProp = bean.getParamAsEnum("CustomSensor2.UnitMeasure");
       if(olddevProp.getIsEnabled())       {
    	   
           BDeviceInfo _devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
           BAscotBean opCopy = (BAscotBean)olddevBean.newCopy();
           this.facets = olddevProp.getFacets();
           BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    	   
    }}
   
/**
 * Unit category enum element class, shared by all instances and loaded lazily on the first flagged
 * wizard load.
 */
static Class customSensorUnitCategoriesEnumClass;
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
        // The checked ClassNotFoundException is converted into a NoClassDefFoundError that keeps
        // the original message.
        String message = e.getMessage();
        throw new NoClassDefFoundError(message);
    }
}
   
   
   
}
