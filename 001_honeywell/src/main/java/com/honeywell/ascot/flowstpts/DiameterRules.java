/*
 * Governs the flowStPts.Diameter enum parameter of the device configuration bean. Its enabled
 * state follows Configuration.PressureType: it is disabled for PressureDependent and enabled
 * otherwise, and it is set visible in both cases. enableDisableWidget applies only that rule.
 * onLoadDuringFieldChange also pulls the value from the request's flowStPts step bean, writes the
 * field back to that bean, records a change in the session's ModifiedParamsInfo and then calls
 * validate, which re-runs AreaRules so the area follows the diameter. The no-argument validate
 * handles a direct edit taken from the request's ChangedBean and turns exceptions into an error
 * message bean with a failure forward.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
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

public class DiameterRules extends AscotValidator
{

  public void enableDisableWidget(BAscotBean ascotBean) 
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Goes through the wizard-load variant, which reads neither validateBean nor the warning map,
    // so only the enabled and visible flags change.
    onLoadForWizardLoad(ascotBean,false,null);
  }
  
  /**
   * Reached through onLoadDuringFieldChange with validateBean true. When the request carries a
   * flowStPts step bean, that bean's Diameter value replaces the root bean's value before the
   * pressure-type rule runs.
   */
  private final void onLoad(BAscotBean ascotBean, boolean validateBean, BWarningMap warningMap, IUIFwRequest p_request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BAscotBean bean = null;
    String fieldName = null;
    BAscotBean myBeanCopy = null;

    BHonEnum field = ascotBean.getParamAsEnum("flowStPts.Diameter");

    if(p_request!=null){
      if(p_request.getBean("flowStPts")!=null){
        bean = (BAscotBean)p_request.getBean("flowStPts");
        // The step bean names its parameter plain Diameter, while the root bean uses the prefixed
        // path flowStPts.Diameter.
        field.setValue(bean.getParamAsEnum("Diameter").getValue());
      }
    }

	// Baseline tag for the change test, taken after the step bean's value has been applied.
	String fieldValue = field.getValue().getTag();

    int mode = 0;
    BDeviceInfo deviceInfo = (BDeviceInfo)p_request.getSession().getBean("DeviceInfo");

    boolean hasChanged = false;
    
    boolean enabledChanged = false;
    boolean potentiallyModified = false;      

    String oldValue = field.getValue().getTag();
    // The flags are taken before the pressure-type rule. A flag change counts only when it goes
    // from false to true, so disabling or hiding the field never marks it modified.
    boolean oldEnabled = field.getIsEnabled();
    boolean oldVisible = field.getIsVisible();


    String pressureType = ascotBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
    
    // The match ignores case, so pressuredependent also disables the field. Any other tag,
    // including an unknown one, enables it.
    if(pressureType.equalsIgnoreCase("PressureDependent"))
    {
      // PD Type of Pressure: diameter is not editable
      field.setIsEnabled(false);
		
    }
	else
	  {
		 field.setIsEnabled(true); 
	  }

    field.setIsVisible(true);


    // Keep the step bean of the request in sync with the field
	if (p_request != null) {
		if (p_request.getBean("flowStPts") != null) {
	  bean = (BAscotBean) p_request.getBean("flowStPts");
	  // Writes the new enabled and visible state back into the step bean, so the page gets the
	  // same flags as the root bean.
	  bean.setParam("Diameter", field.newCopy());
		}
	}

                     
	if (validateBean) {
	  // Example: PressureType moves from PressureDependent to PressureIndependent. oldEnabled is
	  // false and the field is now enabled, so hasChanged is set. The reverse move leaves
	  // hasChanged false.
	  if ((!fieldValue.equals(field.getValue().getTag()))
	                    || (oldEnabled != field.getIsEnabled() &&
	                    field.getIsEnabled())
	                    || (oldVisible != field.getIsVisible() &&
	                    field.getIsVisible())) {
        LOG.trace("fieldName " + "Diameter" + " initVal " + fieldValue +
                  " newVal " + field.getValue().getTag() + " oldEnabled " +
                  oldEnabled + " newEnabled: " + field.getIsEnabled());

		hasChanged = true;
    }
	  if (hasChanged) {
	
	  	// mark this parameter as modified 
	  	BAscotBean flowBean = (BAscotBean) ascotBean.getParam("flowStPts");
	  	// The recorded name is beanRef, then an underscore, then Diameter; a beanRef of flow1
	  	// gives flow1_Diameter. A null beanRef records nothing.
	  	String beanRef = flowBean.getBeanRef();
	
	  	if (beanRef != null) {
        StringBuffer modifiedParamNameBuff = new StringBuffer(beanRef);
        modifiedParamNameBuff.append("_");
        modifiedParamNameBuff.append("Diameter");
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
    // bean is still null only when the request had no flowStPts step bean. In that case the root
    // bean's step is flagged modified instead, but only if the field is editable. An
    // InvalidParamException from setParam is ignored.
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

    // Despite the indentation, this call sits inside the validateBean block, after the change
    // bookkeeping.
    validate(ascotBean, warningMap, p_request);
}
  

}

/**
 * Applies the same pressure-type rule as onLoad, with no request data, change tracking or
 * validation.
 */
private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean validateBean, BWarningMap warningMap)
throws LocalizableRuntimeException, InvalidParamException, Exception
{
  BHonEnum field = ascotBean.getParamAsEnum("flowStPts.Diameter");
  String fieldValue = field.getValue().getTag();

  String pressureType = ascotBean.getParamAsEnum("Configuration.PressureType").getValue().getTag();
  
  if(pressureType.equalsIgnoreCase("PressureDependent"))
  {
	// PD Type of Pressure: diameter is not editable
 field.setIsEnabled(false);
  }
	  else
	  {
		field.setIsEnabled(true);  
	  }

  field.setIsVisible(true);
}
  
  /**
   * Handles a direct user edit. The ChangedBean from the request becomes flowStPts.Diameter in the
   * session's DeviceConfigBean and the dependent rules run. Unlike onLoad, the parameter is then
   * recorded as modified without a change test, and the step bean is returned in the response
   * under flowStPts.
   */
  public boolean validate()
  {
    try{
      IUIFwRequest p_request = getRequest();
      IUIFwSession session = p_request.getSession();
      BAscotBean p_rootBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum except = (BHonEnum)p_request.getBean("ChangedBean");
      // The root bean holds the ChangedBean object itself, while the step bean below receives
      // except.newCopy().
      p_rootBean.setParam("flowStPts.Diameter", except);
		boolean flag = validate(p_rootBean,warningMap,p_request);
		BAscotBean bean = (BAscotBean)p_request.getBean("flowStPts");

    // mark this parameter as modified 
    BAscotBean flowBean = (BAscotBean) p_rootBean.getParam("flowStPts");
    String beanRef = flowBean.getBeanRef();

    if (beanRef != null) {
      StringBuffer modifiedParamNameBuff = new StringBuffer(beanRef);
      modifiedParamNameBuff.append("_");
      modifiedParamNameBuff.append("Diameter");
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
				bean.setParam("Diameter",except.newCopy());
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
   * Returns true whenever AreaRules completes without throwing; wm and request are passed straight
   * through to it.
   */
  public boolean validate(BAscotBean p_rootBean, BWarningMap wm, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
                                                         
    BHonBoolean updateExtenrally = new BHonBoolean();
    updateExtenrally.setValue(true);

    // the area depends on the diameter
    AreaRules rule = new AreaRules();
    rule.onLoadDuringFieldChange(p_rootBean, wm, request);
    
    return true;
  }
 
  /**
   * Acts only when the step bean's Diameter field is enabled. Its one assignment to instance state
   * is the facets field.
   */
  public void validateOnUnload(final IUIFwSession session,
                               BAscotBean ascotBean)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean p_rootBean = (BAscotBean)session.getBean("DeviceConfigBean");

    BHonEnum field = ascotBean.getParamAsEnum("Diameter");
    
    if(field.getIsEnabled()){
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      BAscotBean bean = (BAscotBean)p_rootBean.newCopy();
      facets = field.getFacets();
      BEngineeringUnitBean uomBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }
  
  /**
   * Gives facets, oUnit and symbol non-null starting values; the constructor calls it.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public DiameterRules()
  {
    initFields();
  }
   /**
    * validateOnUnload overwrites facets; oUnit and symbol keep their initial values in this class.
    */
   BFacets facets;
   BUnit oUnit;
   String symbol;
}
