/*
 * Holds the wizard rules for the float parameter tempStPts.maxCoolingSetpointRamp in a device
 * configuration bean. Each load path enables the parameter unless Configuration.FlowType is
 * FlowTracking, makes it visible, and caches its display unit in the shared fields facets, oUnit
 * and symbol. On a field change the parameter is copied into the request's tempStPts bean, and an
 * actual change records "<beanRef>_maxCoolingSetpointRamp" in the session's ModifiedParamsInfo
 * bean. The no-argument validate writes the request's ChangedBean into the device bean, and
 * validateOnUnload range-checks the value in display units, throwing a localized error that
 * carries the range.
 */
package com.honeywell.ascot.tempstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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
 * Rule object for one parameter; its instance fields keep the last facets and display unit seen,
 * so each public entry point refreshes them before reading them.
 */
public class maxCoolingSetpointRampRules
   extends AscotValidator 
{


  /**
   * Delegates to the wizard-load path with no warning map, so only the enabled and visible flags
   * and the cached unit are updated; no change tracking or validation runs.
   */
  public void enableDisableWidget (BAscotBean deviceBean)
   throws LocalizableRuntimeException, InvalidParamException, Exception
  { 
    onLoadForWizardLoad (deviceBean,false, null);
  }

  /**
   * Full load path used during field changes: it updates the flags, mirrors the parameter into the
   * request's tempStPts bean, then decides whether anything a user would notice changed.
   */
  private final void onLoad(BAscotBean deviceBean, boolean isFieldChange, 
      BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonFloat param;
    BAscotBean tstpts = null;
    BHonFloat paramForCompare = null;
    BModifiedParamsBean modifiedParamBean=null;

    // The dotted path reaches the parameter through the tempStPts sub-bean of the device bean.
    param = deviceBean.getParamAsFloat("tempStPts.maxCoolingSetpointRamp");
    boolean valueModified = false; 
    
    // Captures the value the request currently holds before the parameter is copied over it, so
    // the request value can be put back afterwards.
    if(request != null){
      if(request.getBean("tempStPts") != null){
        tstpts = (BAscotBean)request.getBean("tempStPts");
        paramForCompare = tstpts.getParamAsFloat("maxCoolingSetpointRamp");
      }
    }

    // Caches facets and the display unit name in the shared fields for later unit-based checks.
    facets = param.getFacets();

    if( facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol =  oUnit.getUnitName();
    }

    boolean bValChanged = false;
    BDeviceInfo deviceBeanInfo =(BDeviceInfo)request.getSession().getBean("DeviceInfo");

    boolean stepMin= false;
    boolean stepMax=false;
    // Kept so that a unit swap during this call can be detected later by reference comparison.
    BUnit facetUnit = (BUnit) param.getFacets().get("units");

    float newMin =0;


    // Snapshot of value and flags before the FlowType rule runs; the change test below compares
    // against these.
    float initVal = param.getValue();

    boolean oldEnabled = param.getIsEnabled();
    boolean oldVisible = param.getIsVisible();

    // Case-insensitive tag match: a FlowTracking flow type disables the parameter, any other tag
    // enables it.
    if(deviceBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
      param.setIsEnabled(false);
    }
    else{
        param.setIsEnabled(true);
    }

    param.setIsVisible(true);


    if(request != null){
      if(request.getBean("tempStPts") != null){
        tstpts = (BAscotBean)request.getBean("tempStPts");
        // The request gets a fresh copy carrying the new enabled and visible flags, and the
        // following step overwrites that copy's value with the request's earlier value, so the
        // flags change while the request value stays as entered.
        tstpts.setParam("maxCoolingSetpointRamp",param.newCopy());

        if( valueModified == false)
          {
            ((BHonFloat)tstpts.getParam("maxCoolingSetpointRamp")).setValue(paramForCompare.getValue());
          }
      }
    }

    
    // Only a field change triggers change tracking and validation; wizard loads skip this whole
    // block.
    if (isFieldChange)
    {
      // A change counts if the units object differs, the value moved while enabled, or the
      // parameter became enabled or became visible; becoming disabled or hidden alone does not
      // count, e.g. oldEnabled true and now false fails the third clause.
      if( ((BUnit)param.getFacets().get("units") != facetUnit) || 
	  ((initVal != param.getValue()) && param.getIsEnabled()) ||
	  ((oldEnabled != param.getIsEnabled()) && param.getIsEnabled()) ||
	  ((oldVisible != param.getIsVisible()) && param.getIsVisible()))
      {
        LOG.trace("fieldName maxCoolingSetpointRamp"+" initVal "+ initVal+
          " newVal "+param.getValue()+" oldEnabled "+oldEnabled
          +" newEnabled: "+param.getIsEnabled());

        bValChanged=true;
      }

      // Mark changed params here....
     if( bValChanged)
      {

        // Builds the modified-parameter key from the tempStPts bean reference, e.g. a bean
        // reference "TS1" gives "TS1_maxCoolingSetpointRamp"; with no reference nothing is
        // recorded.
        String deviceName = ((BAscotBean)deviceBean.getParam("tempStPts")).getBeanRef();
        if((deviceName!=null)){
          String nextStep = (deviceName.concat("_maxCoolingSetpointRamp"));
          BModifiedParamsBean modifiedBean=null;
          if( request != null)
          {
            modifiedBean=(com.honeywell.ascot.beans.BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if(modifiedBean!=null)
          {
            LOG.trace("bean ref   "+nextStep);
            modifiedBean.addModifiedParam(nextStep);
          }

        }

        // The isStepModified flag is set only when the request carried no tempStPts bean and the
        // parameter is enabled; an InvalidParamException from setting it is swallowed so the load
        // continues.
        if( (tstpts == null) && param.getIsEnabled()) 
        {
          BHonBoolean isStepModifiedValidator = new BHonBoolean();
          isStepModifiedValidator.setValue(true);

           try
           {
            deviceBean.setParam("tempStPts.isStepModified",isStepModifiedValidator);
           }
           catch( InvalidParamException ipe)
           {
           }
         }
       }
      // Runs on every field change whether or not a change was detected; the three-argument
      // validate here returns true.
      validate(deviceBean, warningMap,request);
    }
  }
  /**
   * Lighter load path: same FlowType rule and unit caching as onLoad, but no request mirroring,
   * change tracking or validation.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceBean, boolean isFieldChange, BWarningMap warningMap)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonFloat param;

    param = deviceBean.getParamAsFloat("tempStPts.maxCoolingSetpointRamp");

    facets = param.getFacets();

    if( facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol =  oUnit.getUnitName();
    }
    
    if(deviceBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
      param.setIsEnabled(false);
    }
    else {
      param.setIsEnabled(true);
    }

    param.setIsVisible(true);
  }
  /**
   * Request-driven validation: the ChangedBean from the request replaces the parameter in the
   * session's DeviceConfigBean, the three-argument validate runs, the parameter is recorded as
   * modified without comparing values, and a copy goes back in the response's tempStPts bean.
   */
  public boolean validate ()
  {
    try
    {
      IUIFwRequest request = getRequest ();
      IUIFwSession wizardSession = request.getSession();
      boolean vbReturn = false;

      BAscotBean deviceBean = (BAscotBean)wizardSession.getBean ("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)wizardSession.getBean("warningMap");
      BHonFloat param = (BHonFloat)request.getBean("ChangedBean");
      // The new value is stored before validating so that validation sees it.
      deviceBean.setParam("tempStPts.maxCoolingSetpointRamp",param);

      vbReturn = validate(deviceBean,warningMap,request);

      BAscotBean tstpts = (BAscotBean)request.getBean("tempStPts");

       // Unlike onLoad, this records the modified key unconditionally, as long as the tempStPts
       // bean has a reference.
       String deviceName = ((BAscotBean)deviceBean.getParam("tempStPts")).getBeanRef();
        if((deviceName!=null)){
          String nextStep = (deviceName.concat("_maxCoolingSetpointRamp"));
          BModifiedParamsBean modifiedBean=null;
          if( request != null)
          {
            modifiedBean=(com.honeywell.ascot.beans.BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if(modifiedBean!=null)
          {
            LOG.trace("bean ref   "+nextStep);
            modifiedBean.addModifiedParam(nextStep);
          }
        }

      if(tstpts!=null){
        // A copy is placed in the response so later edits to the device bean's parameter do not
        // alter what is returned.
        tstpts.setParam("maxCoolingSetpointRamp",param.newCopy());
        this.getResponse().addBean("tempStPts",tstpts);
      }
      return vbReturn;
    }
    catch(LocalizableRuntimeException exp)
    {
      // Range errors and other localizable failures report their lexicon key; the response
      // forwards to "failure" and the method returns false.
      BAxWzMessageBean errorBean  = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(exp.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorBean);
      getResponse().setForward("failure");
      return false;
    }
    catch(Exception ex)
    {
      // Any other exception is reported with its localized message text, again forwarding to
      // "failure" and returning false.
      LOG.trace("In the CATCH of validate");
      ex.printStackTrace();

      BAxWzMessageBean errorBean  = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(ex.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorBean);
      getResponse().setForward("failure");
      return false;
    }
  }

  public void onLoadDuringFieldChange(BAscotBean deviceBean, BWarningMap warningMap,
                                   IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(deviceBean, true, warningMap,request);
  }


  /**
   * Hook called by onLoad and by the no-argument validate; as shown it accepts every value by
   * returning true.
   */
  public boolean validate(BAscotBean desBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception{
    return true;
  }
  
  /**
   * Range check on leaving the step; param is the tempStPts bean itself, so its child is read by
   * the short name. Nothing is checked when the parameter is disabled.
   */
  public void validateOnUnload (IUIFwSession wizardSession,BAscotBean param )
      throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    
      BAscotBean deviceBean = (BAscotBean)wizardSession.getBean("DeviceConfigBean");

     
        BHonFloat sourceBean = param.getParamAsFloat("maxCoolingSetpointRamp");
      
      if (sourceBean.getIsEnabled()) {
        BDeviceInfo deviceProperties =(BDeviceInfo)wizardSession.getBean("DeviceInfo");
        // The copy of the stored device bean is taken before checking, so the unload value can be
        // compared with the stored one afterwards.
        BAscotBean deviceBeanOld = (BAscotBean)deviceBean.newCopy();
        
        // gets the range from the facets
        facets = sourceBean.getFacets();
        
        float maxRange = 0;
        float minRange = 0;
        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)wizardSession.getBean("EngineeringUnitBean");
        
        // Facet bounds default to 0 when absent; unless the units facet is missing or BUnit.NULL
        // they are converted from internal units to DISPLAY_UNIT at the precision facet, so the
        // message shows the range in display units.
        minRange = facets.getf("min", 0);
        maxRange = facets.getf("max", 0);
        if(facets.get("units")!= null){
          if(facets.get("units")!= BUnit.NULL )
          {
            minRange = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0) ,minRange);
            maxRange = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0) ,maxRange);
          }
        }

        // Refreshes the cached unit; if there is no DISPLAY_UNIT facet, symbol and oUnit keep
        // whatever an earlier call left and may match neither unit branch.
        facets = sourceBean.getFacets();
        if( facets.get("DISPLAY_UNIT") != null)
      {
        oUnit = (BUnit) facets.get("DISPLAY_UNIT");
        symbol =  oUnit.getUnitName();
      }

      // The Fahrenheit-per-hour branch uses its own lexicon key; the three message arguments are
      // min, max and unit symbol, and the comparisons are strict, so a value equal to a bound
      // passes.
      if(symbol.equalsIgnoreCase("degrees fahrenheit per hour")){
        if((sourceBean.getValue()) < minRange){
          // A unit symbol spelled "null" in any case is replaced by an empty argument in the
          // message.
          if ( !(oUnit.getSymbol()).equalsIgnoreCase("null")) {
            // With precision 0 the bounds are truncated by an int cast, e.g. 1.9 shows as "1";
            // otherwise Float.toString then parseDouble gives the short decimal, e.g. 0.1f becomes
            // 0.1 rather than 0.10000000149, before adjustPrecision rounds it.
            throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
                                              (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                                 :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0) )).toString() ),
                                              (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                                 :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                                              oUnit.getSymbol()});
           }
           else{
             throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
                                                   (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                                                  (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                                                  ""});
            }
       }

         // Same message arguments as the lower-bound case; only the direction of the comparison
         // differs.
         if((sourceBean.getValue()) > maxRange){
           if ( !(oUnit.getSymbol()).equalsIgnoreCase("null")) {
             throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
                                                   (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0) )).toString() ),
                                                  (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                                                  oUnit.getSymbol()});
             }
             else{
               throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
                               (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                  :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                               (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                  :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                               ""});
              }
          }
         }


         // Celsius-per-hour counterpart of the block above, using its own lexicon key with the
         // same argument layout.
         if(symbol.equalsIgnoreCase("degrees celsius per hour")){
          if( (sourceBean.getValue()) < minRange){
             if ( !(oUnit.getSymbol()).equalsIgnoreCase("null")) {
              throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
                                                   (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                                                    (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                                       :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0) )).toString() ),
                                             oUnit.getSymbol()});
              }
             else{
               // The max argument here tests the precision condition inverted, but it yields the
               // same text as the other branches.
               throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
                              (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                 :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                                !( facets.geti("precision", 0) == 0) ? new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0) )).toString() : new Integer((int)maxRange).toString(),
                                ""});
              }
             }

          if((sourceBean.getValue()) > maxRange){
            if ( !(oUnit.getSymbol()).equalsIgnoreCase("null")) {
            throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
                                                 (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                                    :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                                                  (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                                     :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                                           oUnit.getSymbol()});
            }
            else{
              throw new LocalizableRuntimeException("error","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
                             (facets.geti("precision", 0)  == 0 ? new Integer((int)minRange).toString()
                                :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(minRange)), facets.geti("precision", 0)  )).toString() ),
                               (facets.geti("precision", 0)  == 0 ? new Integer((int)maxRange).toString()
                                  :  new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(maxRange)), facets.geti("precision", 0)  )).toString() ),
                               ""});
             }
            }
       }

        // The value is compared with the stored parameter taken before the checks; a different
        // units object or a different value records the modified key, built from the stored bean's
        // reference.
        BHonFloat comparisonParam= (BHonFloat)deviceBeanOld.getParam("tempStPts.maxCoolingSetpointRamp");
        // Check if the units or the internal value have changed.
        // If so, add the path to the ModifiedParamsInfo bean
        if(((BUnit)comparisonParam.getFacets().get("units")!=
            (BUnit)sourceBean.getFacets().get("units"))||( sourceBean.getValue()!=comparisonParam.getValue()) )
        {

          String deviceName = ((BAscotBean)deviceBeanOld.getParam("tempStPts")).getBeanRef();
          if((deviceName!=null)){
              String nextStep = (deviceName.concat("_maxCoolingSetpointRamp"));
              BModifiedParamsBean modifiedBean=null;
              modifiedBean=(com.honeywell.ascot.beans.BModifiedParamsBean)wizardSession.getBean("ModifiedParamsInfo");

             if(modifiedBean!=null)
             {
               LOG.trace("bean ref   "+nextStep);
               modifiedBean.addModifiedParam(nextStep);
             }
          }
      }
    }
  }
  

  
  /**
   * Resets the shared fields to defaults; the constructor runs it, so the cached facets, unit and
   * name start from BFacets.DEFAULT, BUnit.DEFAULT and an empty name.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  
  /**
   * Instance state shared by the load and unload paths; values persist between calls on the same
   * rule object.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  public maxCoolingSetpointRampRules()
  {
    initFields();
  }

}
