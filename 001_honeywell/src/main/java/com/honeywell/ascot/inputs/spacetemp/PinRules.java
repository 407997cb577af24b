/*
 * Applies the rules for the integer parameter "Inputs.SpaceTemp.Pin" of a device configuration
 * bean while the user moves through a wizard. On load the pin is always disabled and hidden, and
 * it is reset to -1 when the input source tag is "Undefined". When a request carries an "Inputs"
 * bean, that bean's "SpaceTemp.Pin" is mirrored from the configured pin. Any detected change is
 * recorded in the session's "ModifiedParamsInfo" bean under the name beanRef + "_SpaceTemp.Pin".
 * The fields facets, oUnit and symbol are shared state that each entry point overwrites, and the
 * constructor seeds them with defaults.
 */
package com.honeywell.ascot.inputs.spacetemp;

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
   * Facets of the pin parameter read by the most recent entry point; each of onLoad,
   * onLoadForWizardLoad and validateOnUnload reassigns this field.
   */
  BFacets facets;
  /**
   * Display unit of the pin; it is updated only when a "DISPLAY_UNIT" facet exists, otherwise it
   * keeps its earlier value or the default from initFields.
   */
  BUnit oUnit;
  String symbol;
  
  
  
  /**
   * Wizard-load path that calls the light loader, so the pin is only disabled and hidden and no
   * request, warning map or change tracking is involved.
   */
  public void enableDisableWidget(BAscotBean configBean)
       throws LocalizableRuntimeException, InvalidParamException,
            Exception
  {
    onLoadForWizardLoad(configBean, false,null);
  }
  
  /**
   * Full load used on field change: it snapshots the pin's state, forces it hidden and disabled,
   * applies the input-source reset and mirrors the pin into the request's Inputs bean. For UI
   * requests it then records a change and runs validate.
   */
  private final void onLoad(BAscotBean configBean, boolean isUIrequest, BWarningMap warningMap, IUIFwRequest request)
       throws LocalizableRuntimeException, InvalidParamException,
            Exception
  {
    BAscotBean inputsBean                 = null;
    BHonInteger configuredPinValue   = null;
    BHonInteger initialRemotePinValue= null;
    boolean pinResetForISDChange    = false;
    // The config bean is addressed by the dotted path "Inputs.SpaceTemp.Pin", while the Inputs
    // bean below uses the shorter "SpaceTemp.Pin".
    configuredPinValue   = configBean.getParamAsInteger("Inputs.SpaceTemp.Pin");
    
    if(request!=null)
    {
      if( request.getBean("Inputs")!= null ) {
        inputsBean =(BAscotBean)request.getBean("Inputs");
        initialRemotePinValue = inputsBean.getParamAsInteger("SpaceTemp.Pin");
      }
    }
    facets = configuredPinValue.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    
    boolean valChanged = false, paramChanged = false;
    BUnit initialUnits         = null;
    int initVal = 0;
    initialUnits = (BUnit)configuredPinValue.getFacets().get("units");

    initVal = configuredPinValue.getValue();
    boolean initEnabledFlag = configuredPinValue.getIsEnabled();
    boolean initVisibleFlag = configuredPinValue.getIsVisible();
    configuredPinValue.setIsEnabled(false);
    configuredPinValue.setIsVisible(false);
    
    BAscotBean bb = configBean;
    // The tag is compared case-insensitively, so "UNDEFINED" also triggers the reset.
    if(bb.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined") )
    {
      configuredPinValue.setValue(-1);
      pinResetForISDChange = true;
    }
  
    if((request!=null) && (request.getBean("Inputs")!= null) )
    {
      
      inputsBean =(BAscotBean)request.getBean("Inputs");
      // The Inputs pin is replaced by a new copy of the configured pin, and then its value is set
      // back to the captured one. For example, Inputs 3, config 5 and a defined source leave the
      // Inputs pin at 3; an "Undefined" source leaves it at -1.
      inputsBean.setParam("SpaceTemp.Pin",configuredPinValue.newCopy());
      if(!pinResetForISDChange)
       ((BHonInteger) inputsBean.getParam("SpaceTemp.Pin" ) ).setValue(initialRemotePinValue.getValue());
    }

    if(isUIrequest)
    {
      // Units are compared by reference. Value, enabled and visible changes count only when the
      // pin ends up enabled, or visible for the last term.
      if ((((BUnit) configuredPinValue.getFacets().get("units")) != initialUnits) || ((initVal != configuredPinValue.getValue()) && configuredPinValue.getIsEnabled()) || (initEnabledFlag != configuredPinValue.getIsEnabled() && configuredPinValue.getIsEnabled()) || (initVisibleFlag != configuredPinValue.getIsVisible() && configuredPinValue.getIsVisible()))
      {
        LOG.trace( "fieldName SpaceTemp.Pin initVal " + initVal + " newVal " + configuredPinValue.getValue() + " oldEnabled " + initEnabledFlag + " newEnabled: " + configuredPinValue.getIsEnabled());
        valChanged = true;
      }
      
      paramChanged = valChanged;

      
      if (paramChanged)
      {
          // The tracked name joins the Inputs bean reference and the field, e.g. reference "In1"
          // gives "In1_SpaceTemp.Pin"; nothing is recorded when the reference is null.
          String referenceName= ((BAscotBean)configBean.getParam("Inputs")).getBeanRef();
          String fullRefName = null;
          BModifiedParamsBean modifiedParamBean = null;
          if(referenceName   != null)
          {
            fullRefName = referenceName .concat("_" + "SpaceTemp.Pin");
           
            if(request != null)
            {
              modifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
            }
            if(modifiedParamBean != null)
            {   
              LOG.trace( "bean ref   "+fullRefName );
              modifiedParamBean.addModifiedParam(fullRefName);
            }
            
        }
          // The step-modified flag is set only when the request had no Inputs bean and the pin is
          // enabled; an InvalidParamException from setParam is swallowed so loading continues.
          if ( (inputsBean == null ) && configuredPinValue.getIsEnabled())
          {
            BHonBoolean cascade2 = new BHonBoolean();
            cascade2.setValue ( true );
            try
            {
              configBean.setParam ("Inputs.isStepModified" , cascade2);  
            }
            catch (InvalidParamException ipe)
            {
            }
        }
      }
      validate(configBean, warningMap, request);
    }
    
  }
  
  /**
   * Light loader used on wizard load: it refreshes facets, oUnit and symbol from the pin and
   * disables and hides it, without reading a request.
   */
  private final void onLoadForWizardLoad(BAscotBean configBean, boolean isUIrequest, BWarningMap warningMap)
      throws LocalizableRuntimeException, InvalidParamException,
          Exception
  {
    BHonInteger configuredPinValue   = null;
    configuredPinValue   = configBean.getParamAsInteger("Inputs.SpaceTemp.Pin");
    facets = configuredPinValue.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    configuredPinValue.setIsEnabled(false);
    configuredPinValue.setIsVisible(false);
  }

  
  
  
  /**
   * UI validation entry: it takes the config bean and warning map from the session and the edited
   * "ChangedBean" from the request. It writes the edit into the config before validating, records
   * the modification and returns the updated Inputs bean in the response.
   */
  public boolean validate()
  {
    IUIFwRequest request = null;
    IUIFwSession session  = null;
    BAscotBean configBean = null;
    BWarningMap warningMap= null;
    try
    { 
        request   = getRequest();
        session   = request.getSession();
        configBean= (BAscotBean)session.getBean("DeviceConfigBean");
        warningMap = (BWarningMap)session.getBean("warningMap");
        BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
        // The edit must be stored first so that validate and any later reads see the new value.
        configBean.setParam("Inputs.SpaceTemp.Pin",changedBean);
        boolean isSuccess = validate(configBean, warningMap,request);
        BAscotBean inputsBean =(BAscotBean)request.getBean("Inputs");
        String referenceName= ((BAscotBean)configBean.getParam("Inputs")).getBeanRef();
        String fullRefName = null;
        BModifiedParamsBean modifiedParamBean = null;
        if(referenceName   != null)
        {
          fullRefName = referenceName .concat("_" + "SpaceTemp.Pin");
         
          if(request != null)
          {
            modifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if(modifiedParamBean != null)
          {   
            LOG.trace( "bean ref   "+fullRefName );
            modifiedParamBean.addModifiedParam(fullRefName);
          }
        }
        if (inputsBean != null)
        {
          // The Inputs bean gets its own copy of the edited pin and is sent back under "Inputs".
          inputsBean.setParam("SpaceTemp.Pin",changedBean.newCopy());
          getResponse().addBean("Inputs",inputsBean);
        }
        
        return isSuccess;
    }
    catch(LocalizableRuntimeException lre)
    {
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(lre.getLexiconKey());
      getResponse().addBean("ErrorMessageBean",errorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
    catch(Exception e)
    {
      LOG.trace( "In the CATCH of validate" );
      e.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",errorMessageBean);
      getResponse().setForward("failure");
      return false;
    }
  }

  /**
   * Field-change path: it runs the full loader with isUIrequest true, so change tracking and
   * validate are applied.
   */
  public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(bean , true, warningMap , request);
  }
  /**
   * Returns true for every input, so callers see success unless an exception is thrown earlier.
   */
  public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }
  
  /**
   * On leaving the page, an enabled pin in the given bean is compared with the pin stored in the
   * session config bean; a difference in units reference or value records the parameter as
   * modified.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean bean) 
  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonInteger spaceTemp   = null;
    spaceTemp   = bean.getParamAsInteger("SpaceTemp.Pin");
    if(spaceTemp.getIsEnabled())
    {
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
        BAscotBean bb = (BAscotBean)configBean.newCopy();
        facets          = spaceTemp.getFacets();
        BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        float minVal =0, maxVal = 0;
        
        // Missing "min" or "max" facets default to 0. When a "units" facet is set and is not
        // BUnit.NULL, both limits are converted to the display unit with the "precision" facet,
        // which defaults to 0.
        minVal = facets.getf("min", 0);
        maxVal = facets.getf("max", 0);
        
        if (facets.get("units") != null)
        {
          if (facets.get("units") != BUnit.NULL)
          {
            minVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),minVal);
            maxVal = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),maxVal);
          }
        }
        facets          = spaceTemp.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
          oUnit = (BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
        }
        BHonInteger initConfiguredSpaceTemp   = (BHonInteger) configBean.getParam("Inputs.SpaceTemp.Pin");
        // Units are compared by reference and values as ints, e.g. a stored 5 against an edited 7
        // marks "SpaceTemp.Pin" as modified.
        if(( (BUnit) initConfiguredSpaceTemp.getFacets().get( "units" ) != (BUnit) spaceTemp.getFacets().get( "units" ) )|| (spaceTemp.getValue() != initConfiguredSpaceTemp.getValue()))
          {
              String referenceName= ((BAscotBean)configBean.getParam("Inputs")).getBeanRef();
              String fullRefName = null;
              BModifiedParamsBean modifiedParamBean = null;
              if(referenceName   != null)
              {
                 fullRefName = referenceName .concat("_" + "SpaceTemp.Pin");
                 modifiedParamBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                 if(modifiedParamBean != null)
                 {   
                   LOG.trace( "bean ref   "+fullRefName );
                   modifiedParamBean.addModifiedParam(fullRefName);
                 }
              }
          }
    }
  }
            
  /**
   * Seeds the shared fields with defaults so they hold values before any loader runs; the
   * constructor calls this.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }
  public PinRules()
  {
    initFields();
  }
}
