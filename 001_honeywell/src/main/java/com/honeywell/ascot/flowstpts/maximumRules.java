/*
 * Keeps the integer parameter flowStPts.maximum in step across the device configuration bean and a
 * per-step flowStPts bean. It is enabled unless Configuration.PressureType is PressureDependent,
 * and its DISPLAY_UNIT facet and value are rewritten when the display unit changes.
 * enableDisableWidget only sets enablement, visibility and the cached display unit, while
 * onLoadDuringFieldChange also converts the value and records the parameter in the session's
 * ModifiedParamsInfo when its base-unit value changed. The no-argument validate stores a
 * ChangedBean into the configuration, and validateOnUnload checks the step's maximum against
 * maxReheat and against the facet min and max in display units. The fields facets, oUnit and
 * symbol are working state that each entry point overwrites, so oUnit holds whichever display unit
 * was read last.
 */
package com.honeywell.ascot.flowstpts;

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
 * Validator for the single parameter flowStPts.maximum; all its entry points read and write that
 * parameter by the same path string.
 */
public class maximumRules extends AscotValidator
{
  /**
   * Working copy of the parameter's facets; replaced by a newly made BFacets whenever DISPLAY_UNIT
   * is rewritten, so after onLoad it carries the new display unit.
   */
  BFacets facets;
  /**
   * Display unit read from DISPLAY_UNIT before any rewrite; when that facet is absent it keeps
   * BUnit.DEFAULT from the constructor or the last unit read, and it is the source unit for value
   * conversions.
   */
  BUnit oUnit;
  /**
   * Full unit name of oUnit, compared against names such as "cubic meters per hour"; starts as the
   * empty string.
   */
  String symbol;
  

  /**
   * Light wizard-load path: updates only enablement, visibility and the cached display unit, with
   * no conversion, no validation and no request.
   */
  public void enableDisableWidget(BAscotBean deviceConfigBean)  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(deviceConfigBean, false, null);

  }

  /**
   * Full load run on field change: re-derives enablement and display unit, converts the stored
   * value into the new display unit, mirrors the parameter into the request's flowStPts bean and,
   * when validateFlag is set, marks it modified. The request must be non-null because its session
   * is read unconditionally further down.
   */
  private final void onLoad(BAscotBean deviceConfigBean, 
                            boolean validateFlag, 
                            BWarningMap warningMap, 
                            IUIFwRequest request)  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    
    BAscotBean flowStPtsBean  = null; 
    Object data = null;
    BHonInteger maximumBean  = null;
    boolean updateSecondary = false;
    // The setters below act on this parameter object, and it is this object that is later copied
    // into the step bean.
    BHonInteger paramByName = deviceConfigBean.getParamAsInteger("flowStPts.maximum");

    // Captures the step bean's current maximum before the configuration parameter is copied over
    // it, so the step's own value can be put back when no unit conversion happened.
    if((request != null) && (request.getBean("flowStPts") != null))
    {
        flowStPtsBean =(BAscotBean) request.getBean("flowStPts");
        maximumBean = flowStPtsBean.getParamAsInteger("maximum");   
     
    }
       
    // Read before either unit branch rewrites DISPLAY_UNIT, so oUnit and symbol describe the unit
    // the current value is expressed in.
    facets = paramByName.getFacets();        
    if(facets.get("DISPLAY_UNIT")!= null)  
    {
        oUnit=(BUnit)facets.get("DISPLAY_UNIT");                      
        symbol = oUnit.getUnitName(); 
    }
      
    boolean bignorePush = false;
     boolean BhasWidgetValueChanged = false;
     boolean BforceHistroyField  = false;
     boolean BestablishLocation = false;
     
    BDeviceInfo deviceInfo =(BDeviceInfo) request.getSession().getBean("DeviceInfo");  

    
    boolean updatetoTrueDontIgnorePush = false;
    boolean bRefreshTransferState = false;
    
    boolean bEnabledOld = false;
    boolean bVisibilityOld = false;

    // Snapshot of model unit, value, enabled and visible flags taken before any change; the
    // validation block compares against these.
    BUnit oldModelUnit = (BUnit)paramByName.getFacets().get("units");   
    
    BUnit oOldUnit = null;
    int oldModelValue = 0;
    oldModelValue = paramByName.getValue();
    
    bEnabledOld = paramByName.getIsEnabled();
    bVisibilityOld = paramByName.getIsVisible();

    // Enabled unless the PressureType enum tag equals PressureDependent ignoring case;
    // onLoadForWizardLoad applies the same rule.
    if(deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
    {
        paramByName.setIsEnabled(false);
    }
    else
    {
        paramByName.setIsEnabled(true);
    }


    
    // Special SI mode forces the display unit to cubic meters per hour; every path in this branch
    // sets updateSecondary, so the step bean keeps the configuration's converted value.
    if(deviceConfigBean.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue() == true)
    {
         BUnit tmpUnit = null;
         tmpUnit = BUnit.getUnit("cubic meters per hour");
    
         // Converts only if the old display unit converts to m³/h and the target has a non-empty
         // dimension string; otherwise the else branch relabels DISPLAY_UNIT without touching the
         // number.
         if((oUnit.isConvertible(tmpUnit)) && (tmpUnit.getDimension().toString().equals("") == false))
         {
              // No conversion when the display unit already is m³/h by name, so a value already in
              // m³/h is not converted a second time.
              if(tmpUnit.getUnitName().equals(symbol)== false) 
              {
                  int precisionValue = facets.geti("precision",0);
                  // Precision defaults to 0 when the facet is missing; the converted double is
                  // cast to int, truncating toward zero, so a result of 123.9 is stored as 123.
                  paramByName.setValue((int)UnitsConverterUtility.convertTo(oUnit,tmpUnit,precisionValue,paramByName.getValue()));                  
                  // BFacets.make builds new facets from the current ones plus the DISPLAY_UNIT
                  // entry, and the result is written back to the parameter with setFacets.
                  facets = BFacets.make(facets,BFacets.make("DISPLAY_UNIT",tmpUnit));  
                  paramByName.setFacets(facets); 
              }    
            
              if(updateSecondary == false)
              {
                  updateSecondary = true;     
                  
              }
            
         }
         else
         {
             // Non-convertible case: DISPLAY_UNIT becomes m³/h but the stored number is left
             // unchanged.
             facets = BFacets.make(facets,BFacets.make("DISPLAY_UNIT",tmpUnit));  
             paramByName.setFacets(facets);
             if(updateSecondary == false)
             {
                 updateSecondary = true;   
                                    
             }
           
         }
    }
    else
    {
        // Otherwise the display unit is derived from the model's base units and the session's unit
        // conversion type; a parameter whose units facet is null or BUnit.NULL keeps its facets
        // and value.
        BEngineeringUnitBean axEngUnitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
        
        BUnit modelUnits = (BUnit) facets.get("units");
        
        if((modelUnits != null) && !modelUnits.equals(BUnit.NULL))
        {
            BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(                        
                        modelUnits,
                        axEngUnitBean.getUnitConversionType());
                
                facets = BFacets.make(facets,BFacets.make("DISPLAY_UNIT",oDisplayUnit));  
                paramByName.setFacets(facets);
        
                // The value is converted only when the old display unit is not NULL, is
                // convertible, differs by name ignoring case, and the new unit has a non-empty
                // dimension; in this branch updateSecondary is set only here.
                if((oUnit != BUnit.NULL) && (oUnit.isConvertible(oDisplayUnit)) && ((oUnit.getUnitName().equalsIgnoreCase(oDisplayUnit.getUnitName())) == false) && (oDisplayUnit.getDimension().toString().equals("") == false))
                {
                    paramByName.setValue((int)UnitsConverterUtility.convertTo(oUnit,oDisplayUnit,facets.geti("precision",0),paramByName.getValue()));  
                    if(updateSecondary == false)
                    {
                        updateSecondary = true;          
                       
                    }
        
                }
        
        }  
    }
    
    // Visibility is always forced on, which feeds the became-visible check in the validation
    // block.
    paramByName.setIsVisible(true);
    if(request != null && (request.getBean("flowStPts") != null))
    {
        
       flowStPtsBean=(BAscotBean) request.getBean("flowStPts");
       // Mirrors the updated parameter, facets included, into the step bean; when no conversion
       // happened the step's earlier value is written back, so the step keeps its own number and
       // only takes the new facets and flags.
       flowStPtsBean.setParam("maximum",paramByName.newCopy());
       
       if(updateSecondary == false)
       {
          ((BHonInteger) flowStPtsBean.getParam("maximum")).setValue(maximumBean.getValue());
       }
      
    }
            
// Validation mode, entered only through onLoadDuringFieldChange.
if(validateFlag)
{
        BEngineeringUnitBean axEngUnitBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
        
        boolean bUpdateModel = false;
        bUpdateModel = false;
        // A parameter that has just become enabled or visible counts as changed even if its value
        // did not move.
        if((bEnabledOld != paramByName.getIsEnabled()) && paramByName.getIsEnabled())
        {
            bUpdateModel = true;
        }
      
        if((bVisibilityOld != paramByName.getIsVisible()) && paramByName.getIsVisible())
        {
            bUpdateModel = true;
        }
        BUnit modelUnits = (BUnit)paramByName.getFacets().get("units");
        
        // flag the parameter as modified when its value changed in base units
        if(oldModelUnit == modelUnits)
        { 
            // Runs only when the model unit is the same object as in the snapshot. The new value
            // is converted from the new DISPLAY_UNIT and the old value from the old oUnit into
            // base units at the current precision, so a pure switch of display unit showing the
            // same flow is not a change. With null or DEFAULT units the raw integers are compared
            // instead.
            if((modelUnits != null) && (modelUnits != BUnit.DEFAULT))
            {
                double newModelValue,oldWidgetValue;
                BUnit modelValueBaseUnit = (BUnit)facets.get("units");   
                newModelValue = UnitsConverterUtility.convertTo((BUnit)facets.get("DISPLAY_UNIT"),modelValueBaseUnit,facets.geti("precision",0),paramByName.getValue());
                oldWidgetValue = UnitsConverterUtility.convertTo(oUnit,modelValueBaseUnit,facets.geti("precision",0),oldModelValue);
            
                // bUpdateModel only affects the flag in this unit-aware case; the raw-integer
                // fallback looks at the values alone.
                if(bUpdateModel || newModelValue != oldWidgetValue)
                {
                    updatetoTrueDontIgnorePush = true;
                    
                }
            }
            else if(oldModelValue != paramByName.getValue())
            {
                updatetoTrueDontIgnorePush = true;
                
            }
        }
          
        // Records beanRef plus "_maximum" (a beanRef of "step1" gives "step1_maximum") in the
        // session's ModifiedParamsInfo when both the reference and that bean exist.
        if(updatetoTrueDontIgnorePush)
        {
            
            String beanRef =((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
            if (beanRef != null)
               {
                   String paramRef = beanRef.concat("_maximum");
                   BModifiedParamsBean  pBean = null;
                   if (null != request) {
                       pBean = (BModifiedParamsBean)
                          request.getSession().getBean("ModifiedParamsInfo");
                   }
                   if (null != pBean) {
                       LOG.trace("bean ref   "+paramRef);
                       pBean.addModifiedParam(paramRef);
                   }
               }
               // Without a step bean in the request, the change is marked on the configuration
               // through flowStPts.isStepModified, and only for an enabled parameter; an
               // InvalidParamException from setParam is ignored.
               if(flowStPtsBean == null)
               {
                   if (paramByName.getIsEnabled()==true)
                   {
                       BHonBoolean newIsStepModifed = new BHonBoolean();
                       newIsStepModifed.setValue(true);
                       try
                       {
                            deviceConfigBean.setParam("flowStPts.isStepModified",newIsStepModifed);
                       }
                       catch(InvalidParamException ex)
                           {
                           }                  
                   }
               }
        }
        // The returned flag is not used; validate returns true for any input.
        validate(deviceConfigBean, warningMap, request);
        
}                                    
}

/**
 * Sets only the shared display-unit fields, enablement and visibility; validateFlag and warningMap
 * are not read.
 */
private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean validateFlag, BWarningMap warningMap)  throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonInteger paramByName = deviceConfigBean.getParamAsInteger("flowStPts.maximum");
    // The display unit is cached without any conversion; if DISPLAY_UNIT is absent, oUnit and
    // symbol keep their previous values.
    facets = paramByName.getFacets();
    if(facets.get("DISPLAY_UNIT")!= null)  
    {
        oUnit=(BUnit)facets.get("DISPLAY_UNIT");                      
        symbol = oUnit.getUnitName(); 
    }
    if(deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
    {
        paramByName.setIsEnabled(false);
    }
    else
    {
        paramByName.setIsEnabled(true);    
    } 
    paramByName.setIsVisible(true); 
  }

  /**
   * Request-driven validation: writes the edited ChangedBean into the session's DeviceConfigBean,
   * marks it modified, and returns the new value to the client inside the flowStPts bean on the
   * response.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = this.getRequest();
      IUIFwSession sess = request.getSession();
      BAscotBean config = (BAscotBean)sess.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)sess.getBean("warningMap");
      
      BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");    
      // The configuration is updated before validation, so it already holds the new value if a
      // later step throws.
      config.setParam("flowStPts.maximum", changedBean);

      // The result is true unless an exception is raised first, because validate performs no
      // checks.
      boolean beanReturned = validate(config,warningMap, request);

      BAscotBean flowStPts =(BAscotBean)request.getBean("flowStPts");     
      
      // Unlike onLoad, the parameter is marked modified here without comparing old and new values.
      String beanRef =((BAscotBean)config.getParam("flowStPts")).getBeanRef();
      if (beanRef != null)
         {
             String paramRef = beanRef.concat("_maximum");
             BModifiedParamsBean  pBean = null;
             if (null != request) {
                 pBean = (BModifiedParamsBean)
                    request.getSession().getBean("ModifiedParamsInfo");
             }
             if (null != pBean) {
                 LOG.trace("bean ref   "+paramRef);
                 pBean.addModifiedParam(paramRef);
             }
         }     
        
    // The response gets the flowStPts bean, holding a copy of the changed value, only when the
    // request carried one.
    if(flowStPts != null)
    {    
      flowStPts.setParam("maximum",changedBean.newCopy());
      this.getResponse().addBean("flowStPts",flowStPts);  
    }
      
      return beanReturned;
    }
    catch (LocalizableRuntimeException ex)
    {
      // A localizable error forwards to failure with its lexicon key as the message; other
      // exceptions below use the localized message text. Both paths end by returning false.
      BAxWzMessageBean outputInfo1 = new BAxWzMessageBean();
      outputInfo1.setMessageType(BMessageType.error);
      outputInfo1.setErrorMessage(ex.getLexiconKey());  
      this.getResponse().addBean("ErrorMessageBean", outputInfo1);  
      this.getResponse().setForward("failure");  
    }
    catch (Exception ex) {
        
        LOG.trace("In the CATCH of validate");
        ex.printStackTrace();
        BAxWzMessageBean outputInfo1 = new BAxWzMessageBean();
        outputInfo1.setMessageType(BMessageType.error);
        outputInfo1.setErrorMessage(ex.getLocalizedMessage());

        this.getResponse().addBean("ErrorMessageBean", outputInfo1);
        this.getResponse().setForward("failure"); 
           
    }
    // Reached only after an exception has been turned into an error bean and a failure forward.
    return false;
  }

/**
 * Field-change hook: runs the full load with validation enabled.
 */
@Override
public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest req) 
        throws LocalizableRuntimeException, InvalidParamException, Exception {
    onLoad(deviceConfigBean, true, warningMap, req);

}

/**
 * Performs no checks and returns true for any input; the maxReheat and range checks are in
 * validateOnUnload.
 */
@Override
public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) 
        throws LocalizableRuntimeException, InvalidParamException, Exception {

    boolean valid = true;


    return valid;

}

/**
 * Unload-time check where paramByName is the step bean holding maximum and maxReheat; a disabled
 * maximum skips everything. It throws LocalizableRuntimeException on the first failed rule,
 * otherwise it marks the parameter modified if its units or value differ from the configuration's.
 */
public void validateOnUnload(IUIFwSession session, BAscotBean paramByName) throws LocalizableRuntimeException, InvalidParamException, Exception
{
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    // The step's maximum supplies the facets, limits and value that all checks below use.
    BHonInteger newMaxValue = paramByName.getParamAsInteger("maximum");

    if(newMaxValue.getIsEnabled() == true)
    {
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

        BAscotBean tmpConfig = (BAscotBean)deviceConfigBean.newCopy();   
           
        facets = newMaxValue.getFacets();       
           
        float minValue = 0,maxValue = 0;
        BEngineeringUnitBean axEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        
        // Missing min or max facets default to 0, so a missing max makes 0 the upper bound for the
        // range checks.
        minValue = facets.getf("min",0);
        maxValue = facets.getf("max",0); 

        // convert the range limits into the display unit
        if((facets.get("units") !=  null) && (facets.get("units") != BUnit.NULL))
        {
            // Limits stored in base units are converted to the display unit so they compare
            // against a value held in display units; when units is null or NULL the raw facet
            // limits are used.
            minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minValue);
            maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxValue);
        }

        facets = newMaxValue.getFacets();        
           
        // Refreshes oUnit and symbol from this step's facets, which decide which unit-specific
        // range message below applies.
        if(facets.get("DISPLAY_UNIT")!= null)  
        {
           oUnit=(BUnit)facets.get("DISPLAY_UNIT");                      
           symbol = oUnit.getUnitName();                              
        }

        // maxReheat must be strictly below maximum, so equal values also fail: maximum 500 with
        // maxReheat 500 throws, with the maximum as the message argument.
        if(paramByName.getParamAsInteger("maximum").getValue() <= paramByName.getParamAsInteger("maxReheat").getValue())
            throw new LocalizableRuntimeException("error", "flowStPts.maxReheat.should.be.less.than.flowStPts.maximum", new Object[] {new Integer((newMaxValue.getValue()))});    

        // Range checks apply only to three unit names matched in full ignoring case; any other
        // display unit skips them. Each unit has its own lexicon key, and messages carry min, max
        // and the unit symbol.
        if(symbol.equalsIgnoreCase("cubic meters per hour"))
        {
           if(newMaxValue.getValue() < minValue)
           {
                // A unit whose symbol is the text "null" is reported with an empty symbol instead.
                if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
                {
                    // Limits are formatted by precision: 0 truncates to an integer string (12.7
                    // gives "12"). Otherwise the float goes through Float.toString before
                    // Double.parseDouble, so 12.7f becomes 12.7 rather than the widened
                    // 12.699999809265137, and adjustPrecision then applies the precision.
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCMH", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                        (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });
                }
                else
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCMH", new Object[]{
                          (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                          (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });
                }
           }   

           if(newMaxValue.getValue() > maxValue)
           {
                if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCMH", new Object[]{
                         (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                         (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });               
                }
                else
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCMH", new Object[]{
                         (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                         (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });        
                }
           }   
        }
           
        // Same lower and upper checks as above, using the cubic-feet-per-minute message key.
        if(symbol.equalsIgnoreCase("cubic feet per minute"))
        {
           if(newMaxValue.getValue() < minValue)
           {  
                if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCFM", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                      (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });
                }
                else
                {
                  throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCFM", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                      (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });
                }     
           }   

           if(newMaxValue.getValue() > maxValue)
           {
                if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCFM", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                      (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });           
                }
                else
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForCFM", new Object[]{
                     (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                     (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });      
                }
           } 
        }    
     
        // Same lower and upper checks again, using the liters-per-second message key.
        if(symbol.equalsIgnoreCase("liters per second"))
        {
           if(newMaxValue.getValue() < minValue)
           {
               if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
               {
                   throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForLS", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                      (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });     
               }
               else
               {
                  throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForLS", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                     (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });
               }
           }   

           if(newMaxValue.getValue() > maxValue)
           {
                if(oUnit.getSymbol().equalsIgnoreCase("null") == false)
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForLS", new Object[]{
                      (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                      (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),oUnit.getSymbol() });  
                }
                else
                {
                    throw new LocalizableRuntimeException("error", "flowStPts.maximum.DataNotWithinRangeForLS", new Object[]{
                     (facets.geti("precision",0)==0 ? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),
                     (facets.geti("precision",0)==0 ? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"" });     
                }
           } 
        }   

        // The configuration's stored parameter serves as the old value for the modified check.
        BHonInteger oldMaxValue = (BHonInteger)deviceConfigBean.getParam("flowStPts.maximum");
           
        BUnit oldUoM = (BUnit)oldMaxValue.getFacets().get("units");
        BUnit newUoM = (BUnit)newMaxValue.getFacets().get("units");

        boolean updateModified = false;
        // Units are compared by reference, so a different unit object counts as a change even with
        // equal numbers; otherwise the raw integer values decide.
        if(oldUoM != newUoM)
        {
            updateModified = true;                                                
        }
        else if(newMaxValue.getValue() != oldMaxValue.getValue())
        {
            updateModified = true;
          
        }

        // Same ModifiedParamsInfo entry as the other paths, looked up in the session passed in
        // rather than through a request.
        if(updateModified)
        {        
            String lhsName = "flowStPts.maximum";              
            String beanRef = ((BAscotBean)deviceConfigBean.getParam("flowStPts")).getBeanRef();
            if (beanRef != null)
               {
                   String paramRef = beanRef.concat("_maximum");
                   BModifiedParamsBean  pBean = (BModifiedParamsBean)
                          session.getBean("ModifiedParamsInfo");
                   if (null != pBean) {
                       LOG.trace("bean ref   "+paramRef);
                       pBean.addModifiedParam(paramRef);
                   }
               }
        }   
    }
}

    /**
     * Gives the shared fields non-null defaults before any load; an empty symbol matches none of
     * the unit names used by the range checks.
     */
    private final void initFields()
    {
      this.facets = BFacets.DEFAULT;
      
      this.oUnit = BUnit.DEFAULT;
      
      this.symbol = "";
    }
    
    /**
     * Only applies those defaults; all other state is set by the entry points.
     */
    public maximumRules()
    {
      initFields();
    }
    
}
