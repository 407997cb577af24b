/*
 * Handles the static-pressure "Pin" integer field of the same wizard step, which this class keeps
 * disabled and hidden. At wizard load and on a field change it clears the field's enabled and
 * visible flags and records the field's display unit in the instance fields. On a field change it
 * also keeps the value already held in the request's "Inputs" bean and records a detected change
 * in "ModifiedParamsInfo" and the step-modified flag. It then calls validate(dv, ...), which
 * returns true without checks. The no-argument validate applies a user's "ChangedBean" to
 * "DeviceConfigBean" and returns the Inputs bean, reporting exceptions as an error bean with a
 * "failure" forward. validateOnUnload marks the pin modified when its unit or value differs from
 * the stored configuration.
 */
package com.honeywell.ascot.inputs.staticpressure;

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

public class PinRules extends AscotValidator
{

/**
 * initFields gives facets, oUnit and symbol defaults before any handler reads or overwrites them.
 */
public PinRules()
  {
    initFields();
  }

  /**
   * The wizard-load path only disables and hides the field and captures its display unit; the
   * value is left as is.
   */
  public void enableDisableWidget(BAscotBean variable) 
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(variable, false, null);
  }

  private final void onLoad(BAscotBean variable, boolean duringFieldChange, BWarningMap warnings, IUIFwRequest request )
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    
    // Both flags are fixed false, so after onLoad the field is always disabled and hidden.
    boolean bEnable = false;
    boolean bVisible = false;
    boolean bProcessFieldChange = false;
    
    BAscotBean Inputs = null;
    BHonInteger newVal = variable.getParamAsInteger("Inputs.StaticPressure.Pin");

    BHonInteger oldVal = null;
    // The page's value is read before the Inputs bean is overwritten below, so it can be restored
    // afterwards.
    if(request != null && request.getBean("Inputs") != null) {
      Inputs = (BAscotBean)request.getBean("Inputs");
      oldVal = Inputs.getParamAsInteger("StaticPressure.Pin");
     
       } /*if ends*/
    
    // oUnit and symbol change only when a "DISPLAY_UNIT" facet exists; otherwise they keep their
    // defaults or the values from an earlier call.
    facets = newVal.getFacets();
      if(facets.get("DISPLAY_UNIT") != null) {
        oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        symbol = oUnit.getUnitName();
    
    }

    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    
    // The "units" facet is kept so the change test can compare it by reference (!=) against the
    // facet after the update.
    BUnit initialUnit = (BUnit)newVal.getFacets().get("units");
    
    int initialValue;
    
    initialValue= newVal.getValue();
    
    boolean oldEnabled    = newVal.getIsEnabled();
    boolean oldVisibility = newVal.getIsVisible();

    newVal.setIsEnabled(bEnable);

    newVal.setIsVisible(bVisible);


    // The Inputs bean takes a copy of the device field, then its value is reset to oldVal because
    // bProcessFieldChange is still false here. For example, with Inputs holding 5 and the device
    // 7, Inputs ends with the device's flags and facets but value 5.
    if(request != null && request.getBean("Inputs") != null) {
        
      Inputs = (BAscotBean)request.getBean("Inputs");
      Inputs.setParam("StaticPressure.Pin", newVal.newCopy());
      if(bProcessFieldChange == false) {
        
        // keep the value held in the request bean
        ((BHonInteger)Inputs.getParam("StaticPressure.Pin")).setValue(oldVal.getValue());        
      }
    } /*if ends*/

       // A different unit object counts as a change on its own, a value change only while the
       // field is enabled, and flag changes only when a flag turns on.
       if(duringFieldChange)  {

      // check if unit, value, enabled flag or visibility has changed
       if ((((BUnit)newVal.getFacets().get("units") != initialUnit) || 
           (!(initialValue == newVal.getValue()) && newVal.getIsEnabled()))||
          ((oldEnabled != newVal.getIsEnabled()) && newVal.getIsEnabled()) ||
          ((oldVisibility != newVal.getIsVisible()) && newVal.getIsVisible())) {
        
        LOG.trace("fieldName " + "StaticPressure.Pin" + " initVal " + initialValue + " newVal " + newVal.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " +newVal.getIsEnabled());
        
        bProcessFieldChange = true;
      }
       

      if( bProcessFieldChange == true) {
        // The modified-param key is the Inputs bean reference plus "_StaticPressure.Pin", e.g.
        // "R_StaticPressure.Pin" for reference "R".
        String beanRef = ((BAscotBean)variable.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = beanRef.concat("_StaticPressure.Pin");
          BModifiedParamsBean modParamsBean = null;
          if (request != null) {
            modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modParamsBean != null) {
            LOG.trace("bean ref   " + modifiedParamName);
            modParamsBean.addModifiedParam(modifiedParamName);
          }
        }

      // Handle change to the step modified flag
        if (Inputs == null && newVal.getIsEnabled()) {
          BHonBoolean stepModified = new BHonBoolean();
          stepModified.setValue(true);
          try {
            variable.setParam("Inputs.isStepModified", stepModified);
          } catch (InvalidParamException e) {
            // ignored
          }
        }
      }
      
      
      // Called on every field change; validate(dv, ...) has no checks and always returns true.
      validate(variable, warnings, request);
               }/*if (duringFieldChange) ends*/
  }


  /**
   * duringFieldChange and warnings are not read; the result is the same at wizard load and on a
   * change.
   */
  private final void onLoadForWizardLoad(BAscotBean variable, boolean duringFieldChange, BWarningMap warnings)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    
    BHonInteger newVal = variable.getParamAsInteger("Inputs.StaticPressure.Pin");

    facets = newVal.getFacets();
      if(facets.get("DISPLAY_UNIT") != null) {
        oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        symbol = oUnit.getUnitName();
  }
    newVal.setIsEnabled(false);

    newVal.setIsVisible(false);

  }
  
  /**
   * Writes the request's "ChangedBean" into "DeviceConfigBean", marks the pin modified and returns
   * a copy in the Inputs bean; it returns true on success and false after reporting an error.
   */
  public boolean validate()
  {
    BAscotBean deviceConfig;
    IUIFwSession session;
    IUIFwRequest request;

    try {
      request = getRequest();
      session = request.getSession();
      deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warnings = (BWarningMap)session.getBean("warningMap");
      
      BHonInteger changedBean=null;

        changedBean = (BHonInteger)request.getBean("ChangedBean");
        deviceConfig.setParam("Inputs.StaticPressure.Pin", changedBean);
        boolean isStepModified = validate(deviceConfig, warnings, request);

        BAscotBean inputs = (BAscotBean)request.getBean("Inputs");

        String beanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
        if (beanRef != null) {
          String modifiedParamName = beanRef.concat("_StaticPressure.Pin");
          BModifiedParamsBean modParamsBean = null;
          if (request != null) {
            modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modParamsBean != null) {
            LOG.trace("bean ref   " + modifiedParamName);
            modParamsBean.addModifiedParam(modifiedParamName);
          }
        }

        if (inputs != null) {
          inputs.setParam("StaticPressure.Pin", changedBean.newCopy());
          getResponse().addBean("Inputs", inputs);
        }
        return isStepModified;
    }
    catch(LocalizableRuntimeException lre) {
      BAxWzMessageBean  errMsgBean = new BAxWzMessageBean();
      errMsgBean.setMessageType(BMessageType.error);
      errMsgBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errMsgBean);
      getResponse().setForward("failure"); 
      return false;
    }
    
    catch (Exception exception) {
      LOG.trace("In the CATCH of validate");
      exception.printStackTrace();
      BAxWzMessageBean  errMsgBean = new BAxWzMessageBean();
      errMsgBean.setMessageType(BMessageType.error);
      errMsgBean.setErrorMessage(exception.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errMsgBean);
      getResponse().setForward("failure");
      return false;
    }   

  }

/**
 * Public entry for cascades from other rules; always runs onLoad in field-change mode.
 */
public void onLoadDuringFieldChange(BAscotBean variable, BWarningMap warnings, IUIFwRequest request)
throws LocalizableRuntimeException, InvalidParamException, Exception {
  
   onLoad(variable, true, warnings, request); 
  
}
  
  public boolean validate(BAscotBean dv, BWarningMap warnings, IUIFwRequest request)
  throws LocalizableRuntimeException, InvalidParamException, Exception
  { 
    return true;
    
  }

  
  /**
   * The checks run only while the page's field is enabled.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean device)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
      BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
      BHonInteger newVal = device.getParamAsInteger("StaticPressure.Pin");
      if (newVal.getIsEnabled())
      {
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
        BAscotBean deviceUnit = (BAscotBean)deviceConfig.newCopy();
        facets = newVal.getFacets();
        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

        // range limits converted to the display unit
        float minValue = facets.getf("min", 0.0F);
        float maxValue = facets.getf("max", 0.0F);
        if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
          float displayMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
              (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValue);
          float displayMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
              (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
        }

        facets = newVal.getFacets();
        
        if(facets.get("DISPLAY_UNIT") != null) {
          oUnit = (BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
      }

        BHonInteger oldVal = (BHonInteger) deviceConfig.getParam("Inputs.StaticPressure.Pin");
        
        // The page field is compared with the stored "Inputs.StaticPressure.Pin": a different unit
        // object or value marks it modified, e.g. stored 3 and page 4 adds the
        // "_StaticPressure.Pin" key.
        if (((((BUnit)oldVal.getFacets().get("units") != (BUnit)newVal.getFacets().get("units"))) || newVal.getValue() != oldVal.getValue() )) {
              String beanRef = ((BAscotBean)deviceConfig.getParam("Inputs")).getBeanRef();
              if( beanRef != null) {
                String modifiedParamName = beanRef.concat("_StaticPressure.Pin");
                BModifiedParamsBean modParamsBean =  (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                          
                if(modParamsBean != null) {
                  LOG.trace("bean ref   " + modifiedParamName);
                  modParamsBean.addModifiedParam(modifiedParamName);
                }
                }
          }
    }
  }     

  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Shared by the handlers: each call may overwrite them, so they hold the values from the most
   * recent call.
   */
  BFacets facets;
  BUnit   oUnit;
  String   symbol;         
  
}
