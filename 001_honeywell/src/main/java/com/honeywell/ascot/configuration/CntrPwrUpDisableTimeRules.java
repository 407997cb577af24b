/*
 * Applies the rules for the counter power-up disable time integer parameter of a configuration
 * bean: it shows the parameter, records it as modified and range-checks it on unload. The load
 * paths force the parameter enabled and visible and read its DISPLAY_UNIT facet into shared
 * fields. During a field change they also record the parameter in the session's ModifiedParamsInfo
 * when that forcing changed its state. validate() puts the request's ChangedBean into the
 * session's DeviceConfigBean and into the response's Configuration bean. validateOnUnload converts
 * the min and max facets into the display unit, throws a localized range error for values outside
 * them, and records the parameter when it differs from DeviceConfigBean. Each path rewrites the
 * facets, displayUnit and symbol fields, so a call without a DISPLAY_UNIT facet sees whatever the
 * previous call left.
 */
package com.honeywell.ascot.configuration;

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
 * Rule object for one integer parameter. It reads and writes beans held by the request, session
 * and response, which it reaches through getRequest and getResponse inherited from AscotValidator.
 */
public class CntrPwrUpDisableTimeRules extends AscotValidator {
  //facets, display unit and unit name of the CntrPwrUpDisableTime parameter
  BFacets facets;
  /**
   * Shared across calls and set only when a DISPLAY_UNIT facet is present. Otherwise it keeps the
   * last value or BUnit.DEFAULT, and the range messages read their symbol from it.
   */
  BUnit displayUnit;
  String symbol;

  

 
  
  /**
   * Wizard-load entry that passes no warning map and no request. Only the unit fields are
   * refreshed and the parameter made enabled and visible; no modification tracking happens on this
   * path.
   */
  public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException, Exception  
  {
    onLoadForWizardLoad(bean,false,null);

  }
  
  /**
   * Field-change path. It reconciles the parameter with the request's Configuration bean, forces
   * it enabled and visible, records it as modified if that changed its state, and then runs the
   * three-argument validate. It needs a non-null request, because the session is read from the
   * request unconditionally.
   */
  private final void onLoad(BAscotBean bean, boolean duringFieldChange,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception  
   {
	  //CntrPwrUpDisableTime is the counter power up disable time parameter in this rule
	   BAscotBean config = null;
	  int  changeCount = 0;
	  // Holds the Configuration bean's own parameter object before that object is replaced, so its
	  // value can be written back after the copy below.
	  BHonInteger changedBean = null;
	  // get the handle of the current param
	  BHonInteger curParam = bean.getParamAsInteger("Configuration.CntrPwrUpDisableTime");
	  if(request!=null && request.getBean("Configuration")!=null){
		  config = (BAscotBean)request.getBean("Configuration");
		  changedBean = config.getParamAsInteger("CntrPwrUpDisableTime");
	  }
		// Get Facets as per device type
		facets = curParam.getFacets();
    // DISPLAY_UNIT is optional; when it is absent, displayUnit and symbol keep whatever an earlier
    // call or initFields left.
    if(facets.get("DISPLAY_UNIT")!=null)
    {
    displayUnit = (BUnit)facets.get("DISPLAY_UNIT");
    symbol=displayUnit.getUnitName();
    }
	  // Never set true in this method, so the value write-back below runs whenever a Configuration
	  // bean exists.
	  boolean fieldValueUpdate = false;
	  BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
	 
	 
	 
	  //first get the unit 
	  //is fixed as integer for complying with BHonInteger getValue() method
	  int curVal = 0;

	  boolean curEnable = false;
	  boolean curVis = false;
	  // Unit, value and flags are captured before the flags are forced on, so the field-change
	  // test can tell whether this call changed anything.
	  BUnit lastUnit = (BUnit)curParam.getFacets().get("units");
	   curVal = curParam.getValue();
	  curEnable = curParam.getIsEnabled();
	  curVis   = curParam.getIsVisible();

	  // With both flags forced true, the change test fires whenever the parameter was disabled or
	  // hidden before this call.
	  curParam.setIsEnabled(true);
	  curParam.setIsVisible(true);


	  if(request!=null && request.getBean("Configuration")!=null){
		  config = (BAscotBean)request.getBean("Configuration");
		  // The copy carries curParam's facets and flags into Configuration, and the next step
		  // restores the value changedBean held, so Configuration keeps its own value. Example:
		  // curParam holds 60 and Configuration holds 30, so Configuration ends with 30.
		  config.setParam("CntrPwrUpDisableTime", curParam.newCopy());
		  if(!fieldValueUpdate){
		  	((BHonInteger)config.getParam("CntrPwrUpDisableTime")).setValue(changedBean.getValue());
		  }
	  }

	if(duringFieldChange)
	{
	  // Units are compared by reference. A value or enabled change counts only if the parameter is
	  // enabled now, and a visibility change only if it is visible now. Nothing after the snapshot
	  // alters the value or unit, so in practice this fires when the parameter was disabled or
	  // hidden.
	  if(((BUnit)curParam.getFacets().get("units")) != lastUnit
	|| (curVal != curParam.getValue() && curParam.getIsEnabled())  
	|| (curEnable != curParam.getIsEnabled() && curParam.getIsEnabled())
	|| curVis != curParam.getIsVisible() && curParam.getIsVisible()) 	 {
	  LOG.trace(new StringBuffer("fieldName CntrPwrUpDisableTime initVal ").append(curVal).append(" newVal ").append(curParam.getValue()).append(" oldEnabled ").append(curEnable).append(" newEnabled: ").append(curParam.getIsEnabled()).toString());
	  changeCount = 1;
	     } 
	 if(changeCount != 0) 	
	 { 
	   //Step 1 Identify the name path of the param
	    String str = ((BAscotBean)bean.getParam("Configuration")).getBeanRef();
	  if(str!=null)
	  {
	   str = str.concat("_CntrPwrUpDisableTime");

	   BModifiedParamsBean bMPB = null;
	   if(request !=null)
	    bMPB = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	   if(bMPB!=null)
	    {

	      LOG.trace(new StringBuffer("bean ref   ").append(str).toString());
	      bMPB.addModifiedParam(str);

	     }
	   
	  }
	  
	  // Without a Configuration bean in the request, the step itself is flagged as modified. A
	  // failure to set that flag is ignored.
	  if(config == null)
	   {	
		   if(curParam.getIsEnabled())
		    {
		     BHonBoolean bHonBool = new BHonBoolean();

		     bHonBool.setValue(true);

		     try
		       {
		      bean.setParam("Configuration.isStepModified",bHonBool);
		       }catch(InvalidParamException ex){

		       }
		    }
	   }


	 }  
	 // Runs only on field change. The three-argument validate returns true without any checks, so
	 // this call adds no warnings.
	 validate(bean,warningMap,request);
	}
     }
  
  /**
   * Refreshes the shared unit fields and makes the parameter enabled and visible;
   * duringFieldChange and warningMap are not read.
   */
  private final void onLoadForWizardLoad(BAscotBean bean, boolean duringFieldChange,BWarningMap warningMap) throws LocalizableRuntimeException,InvalidParamException, Exception  
   {
	  //CntrPwrUpDisableTime is the counter power up disable time parameter in this rule
	  BHonInteger curParam = bean.getParamAsInteger("Configuration.CntrPwrUpDisableTime");
		// Get Facets as per device type
		facets = curParam.getFacets();
    if(facets.get("DISPLAY_UNIT")!=null)
    {
    displayUnit = (BUnit)facets.get("DISPLAY_UNIT");
    symbol=displayUnit.getUnitName();
    }

	  curParam.setIsEnabled(true);
	  curParam.setIsVisible(true);

	}
  
  /**
   * Request-driven validation. The edited value (ChangedBean) replaces the parameter in the
   * session's DeviceConfigBean, is recorded as modified, and is returned in the response's
   * Configuration bean. Any exception becomes an error message bean plus a "failure" forward, and
   * the method returns false. A LocalizableRuntimeException reports its lexicon key; other
   * exceptions report their localized message.
   */
  public boolean validate() {
	  	try {

	  		IUIFwRequest request = this.getRequest();
	          IUIFwSession session = request.getSession();
	          
	          BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	          BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
	                  
	          BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");

	          //	get value(fpv) set from configuration screen
	          
	          deviceConfigBean.setParam("Configuration." +  "CntrPwrUpDisableTime" ,changedBean);

	          // The overload below returns true without checks, so this result is true unless a
	          // later step throws.
	          boolean onValidate = validate(deviceConfigBean, warningMap, request);
	          BAscotBean configBean = (BAscotBean)request.getBean("Configuration");
	        //Identify the beanRef here
	          String str = ((BAscotBean)deviceConfigBean.getParam("Configuration")).getBeanRef();
	          // Recorded on every call, whether or not the value differs from what was there
	          // before.
	          if(str!=null)
	          {
	           str = str.concat("_CntrPwrUpDisableTime");

	 	   BModifiedParamsBean bMPB = null;
	 	   if(request !=null)
	 	    bMPB = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	 	   if(bMPB!=null)

	 	    {

	 	      LOG.trace(new StringBuffer("bean ref   ").append(str).toString());
	 	      bMPB.addModifiedParam(str);

	 	     }
	 	   
	 	  }

			  // The response gets a Configuration bean only when the request carried one.
			  if(configBean != null){
			  configBean.setParam("CntrPwrUpDisableTime", changedBean.newCopy());
			  this.getResponse().addBean("Configuration",configBean);
			  }
	          return onValidate;
	          
		}  catch (LocalizableRuntimeException lEx) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
	        errorMessageBean.setMessageType(BMessageType.error);
	        errorMessageBean.setErrorMessage(lEx.getLexiconKey());
	        getResponse().addBean("ErrorMessageBean", errorMessageBean);
	        getResponse().setForward("failure");
	        return false;
		}
	catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
	        errorMessageBean.setMessageType(BMessageType.error);
	        errorMessageBean.setErrorMessage(e.getLocalizedMessage());
	        getResponse().addBean("ErrorMessageBean", errorMessageBean);
	        getResponse().setForward("failure");
	        return false;
		}
	}
  
  /*
   * onLoadDuringFieldChange
   * 
   * @param bean
   * @param warningMap
   * @param request
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   */
  public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception{
	
    // Delegates with duringFieldChange set to true, so the change tracking and the validate call
    // in onLoad both run.
    this.onLoad(bean, true, warningMap, request);
 }
 
 
 /**
   * Validate.
   *
   * @param bean the bean
   * @param warningMap the warning map
   * @param request the request
   *
   * @return true, if successful
   *
   * @throws LocalizableRuntimeException the localizable runtime exception
   * @throws InvalidParamException the invalid param exception
   */
public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
          throws LocalizableRuntimeException, InvalidParamException, Exception {
	      // Accepts every value; range checking is done in validateOnUnload.
	      return true;
	}





 /*
   * validateOnUnload
   * @param session
   * @param bean
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
  public void validateOnUnload(IUIFwSession session,BAscotBean bean)
                  throws LocalizableRuntimeException,
                  		InvalidParamException, Exception 
                  		{       	
    // Unload check. The bean passed in is the Configuration-level bean, so the parameter is looked
    // up without the "Configuration." prefix used by the other methods.
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	// bean required for method execution is CntrPwrUpDisableTime parameter bean within Counter Power up Disable Time
    
    BHonInteger curParam = bean.getParamAsInteger("CntrPwrUpDisableTime");
    
	
	// A disabled parameter skips both the range checks and the modification tracking.
	if(curParam.getIsEnabled()){ 

		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean newBean =(BAscotBean) deviceConfigBean.newCopy();
		// Get Facets as per device type

  		facets = curParam.getFacets();
  		
  		BEngineeringUnitBean euBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
  		
  		// Missing min or max facets default to 0. With neither present, only a value of 0 passes
  		// the checks below; for example, a value of 5 is greater than max 0 and throws.
  		float min= facets.getf("min",0);
		float max= facets.getf("max",0);
		// When a units facet is set, both bounds are converted from it to DISPLAY_UNIT at the
		// facet precision before comparing. When units is absent or BUnit.NULL, the stored bounds
		// are used as they are.
		if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
		{
		min = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),min);
		max = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),max);
		}

	  // Reloaded so that displayUnit reflects this parameter's facets before it is used in the
	  // messages below.
	  facets = curParam.getFacets();
	    if(facets.get("DISPLAY_UNIT")!=null)
	    {
	    displayUnit = (BUnit)facets.get("DISPLAY_UNIT");
	    symbol=displayUnit.getUnitName();
	    }
        // Throws on the first bound breached, so nothing after it runs. The message arguments are
        // min, max, and the unit symbol, or an empty string when the symbol reads "null". At
        // precision 0 each bound prints as a truncated integer, so min 12.7 gives "12"; at other
        // precisions it goes through adjustPrecision.
        if( curParam.getValue()< min) {
if(!(displayUnit.getSymbol()).equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error",
                          "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
                          new Object[]
                                  {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                      displayUnit.getSymbol()}
                          );
}
else{
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                          ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                         ""}
          );
}
        }
        // Uses the same message format as the lower bound. Example: min 0, max 100, precision 0
        // and value 150 throws with "0", "100" and the symbol.
        if( curParam.getValue() > max) {
if(!(displayUnit.getSymbol()).equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error",
                          "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
                          new Object[]
                                  {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                      displayUnit.getSymbol()}
                          );
}
else{
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                         ""}
          );
}
        }
if(curParam.getValue()< min) {
if(!(displayUnit.getSymbol()).equalsIgnoreCase("null")){
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                      displayUnit.getSymbol()}
          );
}
else{
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                         ""}
          );
}
}
if(curParam.getValue() > max) {
if(!(displayUnit.getSymbol()).equalsIgnoreCase("null")){
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                      displayUnit.getSymbol()}
          );
}
else{
	throw new LocalizableRuntimeException("error",
            "Configuration.CntrPwrUpDisableTime.DataNotWithinRange",
            new Object[]
                    {((facets.geti("precision",0))==0?(new Integer((int)min)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(min)),(facets.geti("precision",0))))).toString()), 
                      ((facets.geti("precision",0))==0?(new Integer((int)max)).toString():(new java.lang.Double(UnitsConverterUtility.adjustPrecision(java.lang.Double.parseDouble(Float.toString(max)),(facets.geti("precision",0))))).toString()), 
                         ""}
          );
}
}



// mark the param as modified when its unit or value differs from the device configuration
if(!((BUnit)((BHonInteger)deviceConfigBean.getParam("Configuration.CntrPwrUpDisableTime")).getFacets().get("units")==(BUnit)curParam.getFacets().get("units") && (curParam.getValue() ==  ((BHonInteger)deviceConfigBean.getParam("Configuration.CntrPwrUpDisableTime")).getValue())))
{ 

	  // Reached when the DeviceConfigBean unit is a different object or its value differs.
	  // Example: a stored 30 against a current 45 records the key.
	  String str = ((BAscotBean)deviceConfigBean.getParam("Configuration")).getBeanRef();
	  if(str!=null)
	  {
	   str = str.concat("_CntrPwrUpDisableTime");

	   BModifiedParamsBean bMPB = null;
	   
	    bMPB = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
	   if(bMPB!=null)
	    {

	      LOG.trace(new StringBuffer("bean ref   ").append(str).toString());
	      bMPB.addModifiedParam(str);

	     }
	   
	  }


}



	}
}

/**
 * Default values so the shared fields are non-null before any rule method runs.
 */
private final void initFields() {
	facets = BFacets.DEFAULT;
	displayUnit = BUnit.DEFAULT;
	symbol = "";
	
  }

/**
 * Initializes the shared unit fields to their defaults at construction.
 */
public CntrPwrUpDisableTimeRules() {
		super();
		this.initFields();
		
	}

}
