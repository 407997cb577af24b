/*
 * Holds the rules for the shared-input selector of the loop-2 occupancy-status input: the field is
 * enabled and visible only when the input source is SharedInput, and hidden and disabled
 * otherwise. During a field change, the value is resolved against the range of a
 * BDigitalSharedInputEnum constant found by reflection, falling back to the range's first ordinal
 * when the tag is not in it. Outside a field change, the tag is rebuilt with
 * BDigitalSharedInputEnum.make. The value is then copied into the request's AccessoryLoop bean,
 * and changes are recorded in ModifiedParamsInfo under a reference ending in
 * _OccupancyStatus.SharedInput. The reflected enum class is cached in a static field shared by all
 * instances.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDigitalSharedInputEnum;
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

public class SharedInputRules extends AscotValidator
{


//-Begin Fields region-
	BFacets        facets;
	BUnit          oUnit;
	String         symbol;
//--End Fields region-



//-Begin EnableDisable Method region-
  public void enableDisableWidget(BAscotBean deviceConfigBean) 
          throws LocalizableRuntimeException,InvalidParamException,Exception
  {
    // Passes false for fromOnChange, so the wizard load rebuilds a SharedInput value with make
    // rather than resolving it through reflection.
    onLoadForWizardLoad(deviceConfigBean,false,(BWarningMap)null);
  }
//--End EnableDisable Method region-
 


//-Begin OnLoad Method region-
  private final void onLoad(BAscotBean deviceConfigBean,boolean fromOnChange,BWarningMap errorMap,IUIFwRequest request)
	  throws LocalizableRuntimeException,InvalidParamException,Exception
  {
    //--Begin Locals region-
        BAscotBean accessoryLoopbean=null;
        BHonEnum accessoryLoopbeanEn=null,deviceConfigBeanEn=null;
        deviceConfigBeanEn=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.SharedInput");
        if(request!=null) {
            if( request.getBean("AccessoryLoop")!=null) {
                accessoryLoopbean=(BAscotBean)request.getBean("AccessoryLoop");
                accessoryLoopbeanEn=accessoryLoopbean.getParamAsEnum("Loop2.Inputs.OccupancyStatus.SharedInput");
                // The loop bean's value overrides the device-level value first, so tagval and
                // initVal below reflect the loop's current selection.
                deviceConfigBeanEn.setValue(accessoryLoopbeanEn.getValue());
            }
        }
        
        String tagval = deviceConfigBeanEn.getValue().getTag();
        final BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
//--End Locals region-		
    
    boolean isStepModified=false;
    // Snapshot of tag, enabled and visible flags, compared after the rules run to decide whether
    // the step was modified.
    String initVal = deviceConfigBeanEn.getValue().getTag();
    boolean oldEnabled = deviceConfigBeanEn.getIsEnabled();
    boolean oldVisible = deviceConfigBeanEn.getIsVisible();
    
	//--Start do Accessory Loop 2 Inputs OccupancyStatus SharedInput onLoad AftCode--
   	  BHonEnum inputSourceparam = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource");

   	 // The tag is compared ignoring case, and only SharedInput enables the selector.
   	 if(inputSourceparam.getValue().getTag().equalsIgnoreCase("SharedInput"))
     {
    	 
    	 deviceConfigBeanEn.setIsEnabled(true);
    	 deviceConfigBeanEn.setIsVisible(true);

    	 if (fromOnChange==true)
    	 {

    		 /** 
    	 * @design Get the Enum class
    	 */
    	  Class classType = digitalSharedInputEnumClass;
  		  // The array class name's component type is the enum class. It is loaded once and kept in
  		  // the static field, so later loads skip Class.forName.
  		  if (classType == null)
  		  {
  		  classType = loadClass("[Lcom.honeywell.ascot.enums.BDigitalSharedInputEnum;",false);
  		  digitalSharedInputEnumClass = classType;
  		  }


    	// Scans declared fields for the first whose type is the enum class itself, which is a
    	// constant of that enum, and reads it with get(null) as a static field; its range supplies
    	// the valid tags.
    	Field[] fields = classType.getDeclaredFields();
    	for(int i = 0; i < fields.length; i++)
    	{
    		/**
    		 * @design Get the Type of field in the Enum class
    		 */
    		Class toCheck = fields[i].getType();
    		if(toCheck.equals(digitalSharedInputEnumClass))
    		{
    			/**
    			 * @design Found the Enum field
    			 * Get the enum from field
    			 */
    			BEnum emEnum = (BEnum)fields[i].get(null);
    			
    			BEnumRange range = emEnum.getRange();
    			// A known tag keeps the selection. An unknown tag falls back to the first ordinal:
    			// with ordinals [0,1,2] and a tag outside the range, the value becomes
    			// range.get(0).
    			if(range.isTag(tagval))
    			{
    				deviceConfigBeanEn.setValue(range.get(tagval));
    			}
    			else
    			{
    				deviceConfigBeanEn.setValue(range.get(range.getOrdinals()[0]));
    			}
    			
    			// Stops at the first matching field; if none matches, the value stays as the loop
    			// bean set it.
    			break;
    		}

    	}
  		}
    	 else
    	 {
    		 // Outside a field change, the value is rebuilt from the tag without checking it
    		 // against the range.
    		 deviceConfigBeanEn.setValue(BDigitalSharedInputEnum.make(tagval));
    	 }
     }
     else // any other input source: the field is neither enabled nor visible
     {
    	 deviceConfigBeanEn.setIsEnabled(false);
    	 deviceConfigBeanEn.setIsVisible(false);
     }

    //--End do Accessory Loop 2 Inputs OccupancyStatus SharedInput onLoad AftCode--
    if( request!=null) {
        if( (BAscotBean)request.getBean("AccessoryLoop")!=null) {
            accessoryLoopbean=(BAscotBean)request.getBean("AccessoryLoop");
            // The loop bean gets a copy with the current flags and value; unlike the pin rules, no
            // earlier loop value is restored.
            accessoryLoopbean.setParam("Loop2.Inputs.OccupancyStatus.SharedInput",deviceConfigBeanEn.newCopy());
        }
    }
    
    if (fromOnChange == true)
    {
        // Tags are compared as strings, and the flags count only when they turn on. For example,
        // switching the source to SharedInput moves enabled from false to true and marks the step.
        if( !(initVal.equals(deviceConfigBeanEn.getValue().getTag())) ||
        	oldEnabled != deviceConfigBeanEn.getIsEnabled() && deviceConfigBeanEn.getIsEnabled() ||
        	oldVisible != deviceConfigBeanEn.getIsVisible() && deviceConfigBeanEn.getIsVisible()      )
        {
          LOG.trace("fieldName OccupancyStatus.SharedInput initVal " + initVal + " newVal " + deviceConfigBeanEn.getValue().getTag() + " oldEnabled " + oldEnabled  + " newEnabled: " + deviceConfigBeanEn.getIsEnabled());
        	isStepModified = true;
        }
        
        if (isStepModified)
        {
          // The key is the Inputs bean's reference plus _OccupancyStatus.SharedInput; when the
          // reference is null, nothing is recorded.
          String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
          if (beanRef != null)
          {
            beanRef = beanRef.concat("_OccupancyStatus.SharedInput");
            BModifiedParamsBean modifiedParamUtl = null;
            
            if (request != null)
            {
            	modifiedParamUtl = (BModifiedParamsBean)(request.getSession()).getBean( "ModifiedParamsInfo" );
            }
            if (modifiedParamUtl != null)
            {
              LOG.trace("bean ref   " + beanRef);
              modifiedParamUtl.addModifiedParam(beanRef);
            }
          }
          
          // The step flag is written only when no AccessoryLoop bean came with the request and the
          // selector is enabled; an InvalidParamException is swallowed.
          if (accessoryLoopbean == null && deviceConfigBeanEn.getIsEnabled())
          {
            BHonBoolean isStepModifiedParam = new BHonBoolean();
            isStepModifiedParam.setValue(true);
            try
            {
              deviceConfigBean.setParam("AccessoryLoop.isStepModified",isStepModifiedParam);
            } catch (InvalidParamException e)
            {
              // ignored
            }
          }
        }
        // Runs after every field-change load, and its result is discarded.
        validate(deviceConfigBean,errorMap,request);
    }
  }
//--End OnLoad Method region-



//-Begin OnLoad Method region-
private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean fromOnChange,BWarningMap errorMap)
	  throws LocalizableRuntimeException,InvalidParamException,Exception
  {

    // The wizard path reads only the device-level bean; there is no request, so the loop bean
    // plays no part.
    BHonEnum deviceConfigBeanEn=deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.SharedInput");
    
    String tagval = deviceConfigBeanEn.getValue().getTag();

  	//--Start do Accessory Loop 2 Inputs OccupancyStatus SharedInput onLoad AftCode--
      BHonEnum inputSourceparam = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource");

      if(inputSourceparam.getValue().getTag().equalsIgnoreCase("SharedInput"))
      {
	    	 
	    	 deviceConfigBeanEn.setIsEnabled(true);
	    	 deviceConfigBeanEn.setIsVisible(true);

	    	 if (fromOnChange==true)
	    	 {
	    		 /** 
	    	 * @design Get the Enum class
	    	 */
		    	  Class classType = digitalSharedInputEnumClass;
	    		  if (classType == null)
	    		  {
	    		  classType = loadClass("[Lcom.honeywell.ascot.enums.BDigitalSharedInputEnum;",false);
	    		  digitalSharedInputEnumClass = classType;
	    		  }


		    	Field[] fields = classType.getDeclaredFields();
		    	for(int i = 0; i < fields.length; i++)
		    	{	    		
		    		/**
		    		 * @design Get the Type of field in the Enum class
		    		 */
		    		Class toCheck = fields[i].getType();
		    		if(toCheck.equals(digitalSharedInputEnumClass))
		    		{
		    			/**
		    			 * @design Found the Enum field
		    			 * Get the enum from field
		    			 */
		    			BEnum emEnum = (BEnum)fields[i].get(null);
		    			
		    			BEnumRange range = emEnum.getRange();
		    			if(range.isTag(tagval))
		    			{
		    				deviceConfigBeanEn.setValue(range.get(tagval));
		    			}
		    			else
		    			{
		    				deviceConfigBeanEn.setValue(range.get(range.getOrdinals()[0]));
		    			}
		    			
		    			// Returns rather than breaks, which ends the method once the first enum
		    			// field is resolved.
		    			return;
		    		}

		    	}
	  		}
	    	 else
	    	 {
	    		 // Reached on every wizard load with a SharedInput source, because
	    		 // enableDisableWidget always passes false.
	    		 deviceConfigBeanEn.setValue(BDigitalSharedInputEnum.make(tagval));
	    	 }
      }
      else // any other input source: the field is neither enabled nor visible
      {
    	 deviceConfigBeanEn.setIsEnabled(false);
    	 deviceConfigBeanEn.setIsVisible(false);
      }
      
  }
//--End OnLoad Method region-

 

//--Start Validate region-
  
//--Start Validate Method-
  public boolean validate()
  {
    try
    {
      //--Begin Controlled region-
      IUIFwRequest     request    = getRequest();
      IUIFwSession     session    = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap      errorMap   = (BWarningMap)session.getBean( "warningMap" );
      BHonEnum fieldBeanEn =(BHonEnum)request.getBean( "ChangedBean" );
      // The changed enum from the UI replaces the stored selector before validation runs.
      deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.SharedInput",fieldBeanEn);
      String beanRef = null;
      BModifiedParamsBean modifiedParamUtl = null;
      boolean result   = true; 
      //--End Controlled region-

      result = validate(deviceConfigBean, errorMap, request);
      
      //Record the change and pass the changed bean to the view
      BAscotBean accessoryLoopbean = (BAscotBean)request.getBean("AccessoryLoop");
      // Recorded whenever a bean reference exists, without comparing against the earlier value.
      beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
      if (beanRef != null)
      {
        beanRef = beanRef.concat("_OccupancyStatus.SharedInput");
        if (request != null)
        {
        	modifiedParamUtl = (BModifiedParamsBean)(request.getSession()).getBean( "ModifiedParamsInfo" );
        }
        if (modifiedParamUtl != null)
        {
          LOG.trace("bean ref   " + beanRef);
          modifiedParamUtl.addModifiedParam(beanRef);
        }
      }
      
      
      if (accessoryLoopbean != null)
      {
    	  // The loop bean gets a copy and is put into the response so the view shows the new
    	  // selection.
    	  accessoryLoopbean.setParam("Loop2.Inputs.OccupancyStatus.SharedInput",fieldBeanEn.newCopy());
          getResponse().addBean("AccessoryLoop", accessoryLoopbean);
      }
      //--Begin Controlled region-

      return result;

      //--End Controlled region-
    } //try
    catch (LocalizableRuntimeException e)
    {
      // Localizable errors report their lexicon key and other exceptions their localized message;
      // both forward to failure and return false.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);    
      errorMessageBean.setErrorMessage(e.getLexiconKey());
      this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
      this.getResponse().setForward("failure");
      return false;
    }
    catch (Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
       errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
      this.getResponse().setForward("failure");
      return false;
    }
  }
//--End Validate Method-
  
  
//--Start onLoad Method-
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap errorMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
	 // Passing true turns on reflection-based resolution, change tracking and validation inside
	 // onLoad.
	 onLoad(deviceConfigBean, true, errorMap, request);
	}
//--End onLoad Method-
  
//--Start validate Method-
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap erroMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Accepts every selection; there is no cross-field check here.
    return(true);
  }
//--End validate Method-

//--Start validateOnUnload Method-
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
	  BAscotBean savedDeviceConfigBean = null;
	  savedDeviceConfigBean = (BAscotBean)session.getBean( "DeviceConfigBean" );

	  
	   //	Validate Accessory Loop 2 Inputs OccupancyStatus SharedInput onUnload
	  BHonEnum fieldBeanEn_SharedInputparamUnload = deviceConfigBean.getParamAsEnum("Loop2.Inputs.OccupancyStatus.SharedInput");
	  // Only an enabled selector enters this block; the bean passed in is addressed with the
	  // relative Loop2 path.
	  if (fieldBeanEn_SharedInputparamUnload.getIsEnabled())
	  {
	  	BDeviceInfo deviceInfo_DI = (BDeviceInfo)session.getBean("DeviceInfo");
	  	BAscotBean deviceConfigBeanCopy = null;
	  
	  	deviceConfigBeanCopy = (BAscotBean) savedDeviceConfigBean.newCopy();
	  	
	  	facets=fieldBeanEn_SharedInputparamUnload.getFacets();

	  	BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	  }
}
//--End validateOnUnload Method-


//--End Validate region-



//-Begin Constructor region-
	private final void initFields()
	{
        // Defaults that keep the fields non-null until a load overwrites them.
        facets         = BFacets.DEFAULT;
        oUnit          = BUnit.DEFAULT;
        symbol         = "";
	}
//--End Constructor region-


//-Declare Static Literal-- 
static Class digitalSharedInputEnumClass;
//---------------------------------


//-Define Static Methods-
// loads the class by name; unless keepArrayType is set, the component type of an array class name is returned
static Class loadClass(String name,boolean keepArrayType)
{
    // keepArrayType true returns the named class itself; false returns its component type, which is null
    // for a name that is not an array.
    try
    {
        // Class.forName accepts the array descriptor form ([L...;), and getComponentType then
        // yields the element class, or null when the name is not an array.
        Class c = Class.forName( name  );
        if( keepArrayType ) return( c );
        return( c.getComponentType() );
    }
    catch (ClassNotFoundException e)
    {
        String s = e.getMessage();
        // A missing class is rethrown as the unchecked NoClassDefFoundError with the same message,
        // so callers need no checked handler.
        throw new NoClassDefFoundError( s );
    }
}
//--------------------------

//--Begin Constructor region-
  public SharedInputRules()
  {
  	// Only seeds the instance fields; the static enum class cache is left as it is.
  	initFields();
  }
//--End Constructor region-

}
