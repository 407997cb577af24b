/*
 * Holds the rules for the occupancy-status pin field of the loop-2 inputs: it hides and disables
 * the field, and sets it to -1 when the chosen input source leaves no pin to pick. It copies the
 * field into the request's AccessoryLoop bean and records changes in the session's
 * ModifiedParamsInfo bean under a reference ending in _OccupancyStatus.Pin. enableDisableWidget
 * takes the light wizard-load path, and onLoadDuringFieldChange runs the full onLoad with change
 * tracking. validate() stores the UI's ChangedBean and turns exceptions into an ErrorMessageBean
 * with a failure forward, while validateOnUnload compares the edited value with the saved session
 * configuration. The facets, oUnit and symbol fields are scratch state that each load overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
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


//-Begin Fields region-
	BFacets        facets;
	/**
	 * Display unit and its name, refreshed from the DISPLAY_UNIT facet whenever that facet is
	 * present; initFields starts them at BUnit.DEFAULT and an empty string.
	 */
	BUnit          oUnit;
	String         symbol;
//--End Fields region-



//-Begin EnableDisable Method region-
  public void enableDisableWidget(BAscotBean deviceConfigBean) 
          throws LocalizableRuntimeException,InvalidParamException,Exception
  {
    // The wizard load gets no error map and a false change flag, so it only hides and disables the
    // pin and never reads the input source.
    onLoadForWizardLoad(deviceConfigBean,false,(BWarningMap)null);
  }
//--End EnableDisable Method region-
  


//-Begin OnLoad Method region-
  private final void onLoad(BAscotBean deviceConfigBean,boolean fromOnChange,BWarningMap errorMap,IUIFwRequest request)
	  throws LocalizableRuntimeException,InvalidParamException,Exception
  {
    //--Begin Locals region-
        BAscotBean accessoryLoopbean=null;
        BHonInteger accessoryLoopbeanInt=null;
        BHonInteger deviceConfigBeanInt=null; 
        // The device-level bean addresses the pin with the AccessoryLoop prefix, while the
        // AccessoryLoop request bean uses the shorter Loop2 path.
        deviceConfigBeanInt=deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.Inputs.OccupancyStatus.Pin");
        if(request!=null) {
            if( request.getBean("AccessoryLoop")!=null) {
                accessoryLoopbean=(BAscotBean)request.getBean("AccessoryLoop");
                // Read before any reset, so the loop bean's own pin value can be put back later
                // when no reset happens.
                accessoryLoopbeanInt=accessoryLoopbean.getParamAsInteger("Loop2.Inputs.OccupancyStatus.Pin");
            }
        }
        // Cached in the instance field, so later calls see the facets of the most recent load.
        facets = deviceConfigBeanInt.getFacets();
    
        if (facets.get("DISPLAY_UNIT") != null)   
        {                                     
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        final BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
//--End Locals region-		
    
    boolean valueReset=false;
    boolean isStepModified=false;
    BUnit oldUnit = null;
  	// Units, value, enabled and visible flags are captured before anything changes; the
  	// fromOnChange block compares against them to decide whether the step counts as modified.
  	oldUnit=((BUnit)deviceConfigBeanInt.getFacets().get("units"));
     
    int initVal = deviceConfigBeanInt.getValue();
    boolean oldEnabled = deviceConfigBeanInt.getIsEnabled();
    boolean oldVisible = deviceConfigBeanInt.getIsVisible();
    
	// On this path the pin is always hidden and disabled, and no branch below turns it back on.
	deviceConfigBeanInt.setIsEnabled(false);
	deviceConfigBeanInt.setIsVisible(false);

	//--Start do Accessory Loop 2 Inputs OccupancyStatus Pin onLoad AftCode--
	BHonEnum inputSourceparam = null;
	// Tags are compared ignoring case, and three cases reset the pin to -1: SharedInput with an
	// Undefined shared input, MainApplicationOutput, or Undefined. Any other source, or a defined
	// shared input, keeps the current value.
	String inputSource = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag();
	if(inputSource.equalsIgnoreCase("SharedInput"))
	{
		String sharedInput = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.SharedInput").getValue().getTag();
		if(sharedInput.equalsIgnoreCase("Undefined"))
		{
			deviceConfigBeanInt.setValue(-1);
			valueReset = true;
		}
	}
	else if (inputSource.equalsIgnoreCase("MainApplicationOutput"))
    {
		deviceConfigBeanInt.setValue(-1);
		valueReset = true;
	}
	else if (inputSource.equalsIgnoreCase("Undefined"))
    {
		deviceConfigBeanInt.setValue(-1);
		valueReset = true;
	}

    //--End do Accessory Loop 2 Inputs OccupancyStatus Pin onLoad AftCode--
    if( request!=null) {
        if( (BAscotBean)request.getBean("AccessoryLoop")!=null) {
            accessoryLoopbean=(BAscotBean)request.getBean("AccessoryLoop");
            // The loop bean gets a copy of the device-level pin, which carries the cleared flags.
            // For example, if the loop held 3 and the source is MainApplicationOutput, the copy
            // brings -1 and the restore below is skipped, so the loop ends at -1.
            accessoryLoopbean.setParam("Loop2.Inputs.OccupancyStatus.Pin",deviceConfigBeanInt.newCopy());
            // keep the accessory loop value unless the pin was reset above
            if (!valueReset)
            {
              ((BHonInteger)accessoryLoopbean.getParam("Loop2.Inputs.OccupancyStatus.Pin")).setValue(accessoryLoopbeanInt.getValue());
            }
        }
    }
    
    if (fromOnChange == true)
    {
        // Enable and visibility changes count only when the field ends up on, and a value change
        // counts only while enabled, but a change in the units facet counts on its own. With both
        // flags cleared above, only a units change can satisfy this test here.
        if( ((BUnit)deviceConfigBeanInt.getFacets().get("units")) != oldUnit ||
        		initVal != deviceConfigBeanInt.getValue() && deviceConfigBeanInt.getIsEnabled() ||
        	oldEnabled != deviceConfigBeanInt.getIsEnabled() && deviceConfigBeanInt.getIsEnabled() ||
        	oldVisible != deviceConfigBeanInt.getIsVisible() && deviceConfigBeanInt.getIsVisible())
        {
          LOG.trace("fieldName OccupancyStatus.Pin initVal " + initVal + " newVal " + deviceConfigBeanInt.getValue() + " oldEnabled " + oldEnabled  + " newEnabled: " + deviceConfigBeanInt.getIsEnabled());
        	isStepModified = true;
        }
        
        if (isStepModified)
        {
          // The key is the Inputs bean's reference plus _OccupancyStatus.Pin; when the reference
          // is null, nothing is recorded.
          String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
          if (beanRef != null)
          {
            beanRef = beanRef.concat("_OccupancyStatus.Pin");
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
          
          // The step flag is written to the device configuration only when no AccessoryLoop bean
          // came with the request and the pin is enabled; an InvalidParamException while setting
          // it is swallowed.
          if (accessoryLoopbean == null && deviceConfigBeanInt.getIsEnabled())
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
        // Runs after every field-change load, whether or not the step changed, and its result is
        // discarded.
        validate(deviceConfigBean,errorMap,request);
    }
  }
//--End OnLoad Method region-



//-Begin OnLoad Method region-
private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean fromOnChange,BWarningMap errorMap)
	  throws LocalizableRuntimeException,InvalidParamException,Exception
  {
	  BHonInteger deviceConfigBeanInt=null; 
	  // Unlike onLoad, this path ignores the input source, the request and fromOnChange: it reads
	  // the display unit and hides the field.
	  deviceConfigBeanInt=deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.Inputs.OccupancyStatus.Pin");
      facets = deviceConfigBeanInt.getFacets();
      if (facets.get("DISPLAY_UNIT") != null)   
      {                                     
          oUnit = (BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
      }

	    deviceConfigBeanInt.setIsEnabled(false);
		deviceConfigBeanInt.setIsVisible(false);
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
      BHonInteger fieldBeanInteger =(BHonInteger)request.getBean( "ChangedBean" );
      // The changed bean from the UI replaces the stored pin before validation runs, so the
      // session configuration holds the user's value from this point on.
      deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.Pin",fieldBeanInteger);
      String beanRef = null;
      BModifiedParamsBean modifiedParamUtl = null;
      boolean result   = true; 
      //--End Controlled region-

      result = validate(deviceConfigBean, errorMap, request);
      
      //Record the change and pass the changed bean to the view
      BAscotBean accessoryLoopbean = (BAscotBean)request.getBean("AccessoryLoop");
      // Unlike onLoad, the change is recorded whenever a bean reference exists, without comparing
      // it to the earlier value.
      beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
      if (beanRef != null)
      {
        beanRef = beanRef.concat("_OccupancyStatus.Pin");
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
    	  // The loop bean gets a copy and is put into the response so the view shows the new pin.
    	  accessoryLoopbean.setParam("Loop2.Inputs.OccupancyStatus.Pin",fieldBeanInteger.newCopy());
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
	 // Passing true turns on change tracking and validation inside onLoad.
	 onLoad(deviceConfigBean, true, errorMap, request);
	}
//--End onLoad Method-
  
//--Start validate Method-
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap erroMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Accepts every value; there is no range or cross-field check for the pin.
    return(true);
  }
//--End validate Method-

//--Start validateOnUnload Method-
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
	  BAscotBean savedDeviceConfigBean = null;
	  savedDeviceConfigBean = (BAscotBean)session.getBean( "DeviceConfigBean" );
	  boolean isStepModified = false;

	  
	   //	Validate Accessory Loop 2 Inputs OccupancyStatus Pin onUnload
	  BHonInteger fieldBeanInt_PinparamUnload = deviceConfigBean.getParamAsInteger("Loop2.Inputs.OccupancyStatus.Pin");
	  // A disabled pin is not compared, so nothing is recorded for it.
	  if (fieldBeanInt_PinparamUnload.getIsEnabled())
	  {
	  	BDeviceInfo deviceInfo_DI = (BDeviceInfo)session.getBean("DeviceInfo");
	  	BAscotBean deviceConfigBeanCopy = null;
	  
	  	deviceConfigBeanCopy = (BAscotBean) savedDeviceConfigBean.newCopy();
	  	
	  	facets=fieldBeanInt_PinparamUnload.getFacets();

	  	BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	  	
	  	// Missing min and max default to 0. When a non-null units facet is set, both are converted
	  	// to DISPLAY_UNIT at the facet's precision, which defaults to 0.
	  	float min = facets.getf("min",0.0f);
	  	float max = facets.getf("max",0.0f);
	  	
	  	if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
	  	{
	      min =
	      			(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
	      					 (BUnit)facets.get("DISPLAY_UNIT"),
	      					 facets.geti("precision",0),
	      					 min );
	      max =
	      			(float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
	      					 (BUnit)facets.get("DISPLAY_UNIT"),
	      					 facets.geti("precision",0),
	      					 max );
	  	}

	  	facets = fieldBeanInt_PinparamUnload.getFacets();

	  	if (facets.get("DISPLAY_UNIT") != null)
	  	{
	  	    oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	  	    symbol = oUnit.getUnitName();
	  	}


	  	BHonInteger paramBeanInt = null;
	      //get the saved value of the field
	  	paramBeanInt = (BHonInteger)savedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.Pin");
	  	

	  	  
	      // Units facets are compared by reference and values as ints; for example, a saved 2 and
	      // an edited 5 mark the step modified.
	      if ((BUnit)fieldBeanInt_PinparamUnload.getFacets().get("units") != (BUnit)paramBeanInt.getFacets().get("units")  ||
	      	 			fieldBeanInt_PinparamUnload.getValue() != paramBeanInt.getValue()    ) 
	  	  {
	  	      isStepModified = true;
	  	 }
	      
	    if(isStepModified)
	    {
	  	  // The reference comes from the saved configuration and gets the same
	  	  // _OccupancyStatus.Pin suffix as in onLoad.
	  	  String beanRef = ((BAscotBean)savedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
	  	  if (beanRef != null)
	  	  {
	  	    beanRef = beanRef.concat("_OccupancyStatus.Pin");
	  	    BModifiedParamsBean modifiedParamUtl = (BModifiedParamsBean)session.getBean( "ModifiedParamsInfo" );
	  	    if (modifiedParamUtl != null)
	  	    {
	  	      LOG.trace("bean ref   " + beanRef);
	  	      modifiedParamUtl.addModifiedParam(beanRef);
	  	    }
	  	  }
	    
	    }
	  }
}
//--End validateOnUnload Method-


//--End Validate region-



//-Begin Constructor region-
	private final void initFields()
	{
        // Defaults that keep the fields non-null until the first load overwrites them.
        facets         = BFacets.DEFAULT;
        oUnit          = BUnit.DEFAULT;
        symbol         = "";
	}
//--End Constructor region-


//--Begin Constructor region-
  public PinRules()
  {
  	initFields();
  }
//--End Constructor region-

}
