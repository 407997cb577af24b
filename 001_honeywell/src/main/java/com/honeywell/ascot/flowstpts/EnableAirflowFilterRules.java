/*
 * Governs the flowStPts.EnableAirflowFilter boolean of the device configuration bean. It is
 * editable only when Configuration.PressureType is PressureIndependent and is set visible in every
 * case. enableDisableWidget applies only that rule. onLoadDuringFieldChange also takes the value
 * from the request's flowStPts step bean, writes the field back to it, records changes in the
 * session's ModifiedParamsInfo and calls validate. The three-argument validate returns true and
 * triggers no dependent rules. The no-argument validate stores an edit from the request's
 * ChangedBean and maps exceptions to an error message bean with a failure forward.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class EnableAirflowFilterRules extends AscotValidator
{

  public void enableDisableWidget(BAscotBean ascotBean) 
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Goes through the wizard-load variant, which reads neither validateBean nor the warning map,
    // so only the enabled and visible flags change.
    onLoadForWizardLoad(ascotBean,false,null);
  }
  
  /**
   * Runs with validateBean true when called from onLoadDuringFieldChange. A step bean in the
   * request supplies the value before the pressure-type rule is applied.
   */
  private final void onLoad(BAscotBean ascotBean, boolean validateBean, BWarningMap warningMap, IUIFwRequest p_request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BAscotBean bean = null;
    String fieldName = null;
    BAscotBean myBeanCopy = null;

    BHonBoolean field = ascotBean.getParamAsBoolean("flowStPts.EnableAirflowFilter");

    if(p_request!=null){
      if(p_request.getBean("flowStPts")!=null){
        bean = (BAscotBean)p_request.getBean("flowStPts");
        // The step bean uses the short name EnableAirflowFilter, while the root bean uses the
        // flowStPts path.
        field.setValue(bean.getParamAsBoolean("EnableAirflowFilter").getValue());
      }
    }

    int mode = 0;
    BDeviceInfo deviceInfo = (BDeviceInfo)p_request.getSession().getBean("DeviceInfo");

    boolean hasChanged = false;
    
    boolean enabledChanged = false;
    boolean potentiallyModified = false;      

    // Baseline taken after the step bean's value has been applied. The flags are captured before
    // the rule below changes them.
    boolean oldValue = field.getValue();
    boolean oldEnabled = field.getIsEnabled();
    boolean oldVisible = field.getIsVisible();


    String pressureType = ascotBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
    
    // The match ignores case. Every other tag, PressureDependent included, disables the field,
    // which is the inverse of the Diameter rule.
    if(pressureType.equalsIgnoreCase("PressureIndependent"))
    {
      // PI Type of Pressure
      field.setIsEnabled(true);
		
     }
	 else
	  {
		 field.setIsEnabled(false); 
	  }

    field.setIsVisible(true);


    // Keep the step bean of the request in sync with the field
	if (p_request != null) {
		if (p_request.getBean("flowStPts") != null) {
	  bean = (BAscotBean) p_request.getBean("flowStPts");
	  // Copies the refreshed enabled and visible state into the step bean, so the page sees the
	  // same flags.
	  bean.setParam("EnableAirflowFilter", field.newCopy());
		}
	}

                     
	if (validateBean) {
	  // A value difference counts only while the field is enabled, and a flag counts only when it
	  // turns true. Example: the type switches to PressureIndependent while the field was
	  // disabled, so oldEnabled is false, the field is now enabled, and hasChanged is set.
	  if ((oldValue != field.getValue() && field.getIsEnabled())
	                    || (oldEnabled != field.getIsEnabled() &&
	                    field.getIsEnabled())
	                    || (oldVisible != field.getIsVisible() &&
	                    field.getIsVisible())) {
        LOG.trace("fieldName " + "EnableAirflowFilter" + " initVal " + oldValue +
                  " newVal " + field.getValue() + " oldEnabled " +
                  oldEnabled + " newEnabled: " + field.getIsEnabled());

		hasChanged = true;
    }
	  if (hasChanged) {
	
	  	// mark this parameter as modified 
	  	BAscotBean flowBean = (BAscotBean) ascotBean.getParam("flowStPts");
	  	// The name recorded is beanRef plus _EnableAirflowFilter; a beanRef of flow1 gives
	  	// flow1_EnableAirflowFilter. A null beanRef skips recording.
	  	String beanRef = flowBean.getBeanRef();
	
	  	if (beanRef != null) {
        StringBuffer modifiedParamNameBuff = new StringBuffer(beanRef);
        modifiedParamNameBuff.append("_");
        modifiedParamNameBuff.append("EnableAirflowFilter");
        String modifiedParamName = modifiedParamNameBuff.toString();
        BModifiedParamsBean modifiedParamsInfo = null;
        if (p_request != null) {
          modifiedParamsInfo = (BModifiedParamsBean)p_request.getSession().getBean(
                                                                       "ModifiedParamsInfo");
        }
        if (modifiedParamsInfo != null) {
          LOG.trace("bean ref   " + modifiedParamName);
          modifiedParamsInfo.addModifiedParam(modifiedParamName);
        }
	  }
    // This branch applies only when the request had no step bean. The root bean's step is then
    // flagged modified if the field is editable, and an InvalidParamException from setParam is
    // ignored.
    if(bean==null){
      if(field.getIsEnabled()){
        BHonBoolean isStepModifiedFlag = new BHonBoolean();
        isStepModifiedFlag.setValue(true);
        try{
          ascotBean.setParam("flowStPts.isStepModified", isStepModifiedFlag);
        } catch(InvalidParamException ipe){
        }
      }
    }      
}

    // Despite the indentation, this call sits inside the validateBean block.
    validate(ascotBean, warningMap, p_request);
}
  

}

/**
 * Sets only the enabled and visible flags from the pressure type, with no request data, change
 * tracking or validation.
 */
private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean validateBean, BWarningMap warningMap)
throws LocalizableRuntimeException, InvalidParamException, Exception
{
  BHonBoolean field = ascotBean.getParamAsBoolean("flowStPts.EnableAirflowFilter");

  String pressureType = ascotBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
  
  if(pressureType.equalsIgnoreCase("PressureIndependent"))
  {
	// PI Type of Pressure
	field.setIsEnabled(true);
  }
	  else
	  {
		field.setIsEnabled(false);  
	  }

  field.setIsVisible(true);
}
  
  /**
   * Handles a direct edit. The ChangedBean becomes flowStPts.EnableAirflowFilter in the session's
   * DeviceConfigBean and the parameter is recorded as modified without a change test. A copy then
   * goes into the step bean, which is returned in the response under flowStPts.
   */
  public boolean validate()
  {
    try{
      IUIFwRequest p_request = getRequest();
      IUIFwSession session = p_request.getSession();
      BAscotBean p_rootBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonBoolean except = (BHonBoolean)p_request.getBean("ChangedBean");
      // The root bean keeps the ChangedBean object itself, while the step bean below gets
      // except.newCopy().
      p_rootBean.setParam("flowStPts.EnableAirflowFilter", except);
		boolean flag = validate(p_rootBean,warningMap,p_request);
		BAscotBean bean = (BAscotBean)p_request.getBean("flowStPts");

    // mark this parameter as modified 
    BAscotBean flowBean = (BAscotBean) p_rootBean.getParam("flowStPts");
    String beanRef = flowBean.getBeanRef();

    if (beanRef != null) {
      StringBuffer modifiedParamNameBuff = new StringBuffer(beanRef);
      modifiedParamNameBuff.append("_");
      modifiedParamNameBuff.append("EnableAirflowFilter");
      String modifiedParamName = modifiedParamNameBuff.toString();
      BModifiedParamsBean modifiedParamsInfo = null;
      if (p_request != null) {
        modifiedParamsInfo = (BModifiedParamsBean)p_request.getSession().getBean(
                                                                     "ModifiedParamsInfo");
      }
      if (modifiedParamsInfo != null) {
        LOG.trace("bean ref   " + modifiedParamName);
        modifiedParamsInfo.addModifiedParam(modifiedParamName);
      }
    }
    if(bean!=null)
		{
				bean.setParam("EnableAirflowFilter",except.newCopy());
				getResponse().addBean("flowStPts",bean);
		}
      return flag;
    }
    catch(LocalizableRuntimeException pe)
    {
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(pe.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");
      return false;
    }
    catch(Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", msgBean);
      getResponse().setForward("failure");
      return false;
    }
    
  }
  
  public void onLoadDuringFieldChange(BAscotBean bean,
                                      BWarningMap warningMap,
                                      IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean, true, warningMap, request);
  }
  
  /**
   * Returns true without checking anything, so the no-argument validate returns true unless an
   * exception is raised.
   */
  public boolean validate(BAscotBean p_rootBean, BWarningMap wm, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }
 
  /**
   * Acts only when the step bean's EnableAirflowFilter field is enabled. Its one assignment to
   * instance state is the facets field.
   */
  public void validateOnUnload(final IUIFwSession session,
                               BAscotBean ascotBean)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean p_rootBean = (BAscotBean)session.getBean("DeviceConfigBean");

    BHonBoolean field = ascotBean.getParamAsBoolean("EnableAirflowFilter");
    
    if(field.getIsEnabled()){
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean bean = (BAscotBean)p_rootBean.newCopy();
      facets = field.getFacets();
      BEngineeringUnitBean uomBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }
  
  /**
   * Gives facets, oUnit and symbol non-null starting values before any method runs.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public EnableAirflowFilterRules()
  {
    initFields();
  }
   /**
    * Only validateOnUnload reassigns one of these, namely facets.
    */
   BFacets facets;
   BUnit oUnit;
   String symbol;
}
