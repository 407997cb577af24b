/*
 * Keeps one float setpoint parameter tied to the unit of the accessory loop's main sensor, and
 * records when it has been modified. On a field change it rebuilds the parameter's "units" and
 * "DISPLAY_UNIT" facets from the sensor's native unit and converts the value from the old display
 * unit to the new one, but only for the three temperature units. It then mirrors the result into
 * an "AccessoryLoop" request bean and adds the field to the session's modified-params bean. The
 * no-argument validate writes an edited value into the device config bean, and validateOnUnload
 * range-checks the value against its "min" and "max" facets, throwing a localized error when it
 * falls outside them. The instance fields facets, oUnit and symbol are shared, rewritten scratch
 * state, so each entry point must refresh them before use.
 */
package com.honeywell.ascot.accessoryloop.loop1.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * Uses getRequest, getResponse and LOG without declaring them, so those come from AscotValidator.
 */
public class MinResetAmountRules extends AscotValidator {

    /**
     * Working facet set that each entry point overwrites; the constructor resets it to
     * BFacets.DEFAULT.
     */
    BFacets facets;
    /**
     * Display unit read from the parameter before its facets are rebuilt: onLoad converts from it
     * and validateOnUnload prints its symbol. When a parameter has no DISPLAY_UNIT facet, it keeps
     * whatever an earlier call on this instance left, or BUnit.DEFAULT.
     */
    BUnit oUnit;
	/**
	 * Unit name of oUnit, updated every time oUnit is refreshed from the DISPLAY_UNIT facet.
	 */
	String symbol;
	
    /**
     * Has no request, so it resolves no sensor unit and converts nothing; it only refreshes the
     * cached display unit and forces the parameter enabled and visible.
     */
    public void enableDisableWidget(
        BAscotBean bean
        ) throws LocalizableRuntimeException, InvalidParamException, Exception {

		
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Rebuilds the parameter's unit facets from the main sensor and converts the value when the
     * display unit changes. It mirrors the result into the AccessoryLoop bean and, when
     * runValidation is set and something changed, marks the field modified before calling
     * validate.
     */
    private final void onLoad(
        BAscotBean bean, 
        boolean runValidation, 
        BWarningMap warningMap, 
        IUIFwRequest request
        ) throws LocalizableRuntimeException, InvalidParamException, Exception { 

		BAscotBean accessoryBean = null;
        Object obj = null;
        BHonFloat accParam = null;
        
        // Addressed from the device config root, whereas the AccessoryLoop bean below uses the
        // path relative to the loop.
        BHonFloat param = bean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MinResetAmount");
       
        // Takes the accessory bean's current value before it is replaced further down; it is
        // restored when no temperature unit swap happens.
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
            accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
            accParam = accessoryBean.getParamAsFloat("Loop1.SetPoints.MinResetAmount");
        } 
        
        // This must run before DISPLAY_UNIT is rebuilt, because oUnit becomes the source unit of
        // the value conversion in the temperature branches.
        facets =  param.getFacets(); 
            if(facets.get("DISPLAY_UNIT")!=null)
            {
                oUnit=(BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }

        boolean unitChanged = false; 
        // From here on request is dereferenced without a null check, so this method needs a
        // non-null request even though earlier lines test for one.
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean changed = false;
        boolean tempVal = false;
        // The original units, value and flags are captured before any facet or value is touched;
        // the change test in the runValidation block compares against them.
        BUnit paramUnit = (BUnit)param.getFacets().get("units");
        float minValue = 0.0F;
        float initValue = param.getValue();
        boolean initEnabled = param.getIsEnabled();
        boolean initVisible = param.getIsVisible();
        // Because of this, the enabled and visible parts of the change test fire only when the
        // parameter was previously disabled or hidden.
        param.setIsEnabled(true);
        param.setIsVisible(true);

        BUnit initUnit = BUnit.DEFAULT;
        BInputBean input = (BInputBean)bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
        String signalType = "";
        
        // A null native unit falls back to BUnit.DEFAULT, so the getUnitName calls below always
        // have a unit to work on.
        BUnit newUnit = input.getNativeUnit(signalType, deviceInfo);
        if(newUnit == null)
            newUnit = BUnit.DEFAULT;
            
        //Populate the units with the native unit of the main sensor.
        facets = BFacets.make(facets, BFacets.make("units", newUnit));
        param.setFacets(facets);
        
        //Check for null and the NULL unit before resolving the display unit
        BEngineeringUnitBean engineeringBean = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
        BUnit deviceConfigUnit = (BUnit)facets.get("units");
        if (deviceConfigUnit != null && !deviceConfigUnit.equals(BUnit.NULL)) 
        {
          // The display unit depends on the session's engineering-unit conversion type.
          BUnit targetUnit = UnitsConverterUtility.getDisplayUnit(deviceConfigUnit, engineeringBean.getUnitConversionType());
          facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", targetUnit));
        }
        else
        {            
            // With no usable "units" facet, the display unit is set to BUnit.NULL instead of being
            // resolved.
            facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
        }
        param.setFacets(facets);
        
        BAscotBean mainSensorBean = (BAscotBean) bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
        // Only native unit names exactly "fahrenheit", "celsius" or "kelvin" enter a branch, and
        // each replaces "units" with the "<name> degrees" unit. Any other unit keeps the facets
        // built above and leaves unitChanged false.
        if (newUnit.getUnitName().equals("fahrenheit"))
        { 
          BUnit targetUnit1 = BUnit.getUnit("fahrenheit degrees");
                    facets = BFacets.make(facets, BFacets.make("units", targetUnit1));
                    param.setFacets(facets);
                    // unitChanged becomes true as soon as a temperature branch is entered, whether
                    // or not a conversion follows.
                    if (!unitChanged)
                    {
                        unitChanged = true;
                    }
                    //perform linear conversion                    
                    BEngineeringUnitBean engineeringBean1 = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
                    BUnit deviceConfigUnit1 = (BUnit)facets.get("units");
                    if (deviceConfigUnit1 != null && !deviceConfigUnit1.equals(BUnit.NULL)) 
                    {
                      BUnit targetUnit2 = UnitsConverterUtility.getDisplayUnit(deviceConfigUnit1, engineeringBean1.getUnitConversionType());
                      facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", targetUnit2));
                      param.setFacets(facets);
                                            
                      // Converts only when the old display unit is not NULL, is convertible to the
                      // new one, and differs by name ignoring case. For example, a change from
                      // "fahrenheit degrees" to "celsius degrees" converts the value, while the
                      // same unit on both sides leaves it alone.
                      if ((oUnit != BUnit.NULL) && oUnit.isConvertible(targetUnit2) && 
                          !oUnit.getUnitName().equalsIgnoreCase(targetUnit2.getUnitName()))
                      {                      
                        if(!targetUnit2.getDimension().toString().equals(""))
                        {
                          // The "precision" facet, default 0, is passed to the conversion, and the
                          // double result is narrowed to float.
                          double ivalue = UnitsConverterUtility.convertTo(oUnit,targetUnit2,facets.geti("precision", 0),param.getValue());
                          param.setValue((float)ivalue);
                          if (!unitChanged)
                          {
                              unitChanged = true;                            
                          }
                        }
                      }
                    }                              
        }
        else if (newUnit.getUnitName().equals("celsius"))
        { 
          BUnit targetUnit1 = BUnit.getUnit("celsius degrees");
                    facets = BFacets.make(facets, BFacets.make("units", targetUnit1));
                    param.setFacets(facets);
                    if (!unitChanged)
                    {
                        unitChanged = true;
                    }
                    //perform linear conversion
                    BEngineeringUnitBean engineeringBean1 = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
                    BUnit deviceConfigUnit1 = (BUnit)facets.get("units");
                    if (deviceConfigUnit1 != null && !deviceConfigUnit1.equals(BUnit.NULL)) 
                    {
                      BUnit targetUnit2 = UnitsConverterUtility.getDisplayUnit(deviceConfigUnit1, engineeringBean1.getUnitConversionType());
                      facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", targetUnit2));
                      param.setFacets(facets);
                                            
                      if ((oUnit != BUnit.NULL) && oUnit.isConvertible(targetUnit2) && 
                          !oUnit.getUnitName().equalsIgnoreCase(targetUnit2.getUnitName()))
                      {                      
                        if(!targetUnit2.getDimension().toString().equals(""))
                        {
                          double ivalue = UnitsConverterUtility.convertTo(oUnit,targetUnit2,facets.geti("precision", 0),param.getValue());
                          param.setValue((float)ivalue);
                          if (!unitChanged)
                          {
                              unitChanged = true;                            
                          }
                        }
                      }
                    }            
        }
        
        else if (newUnit.getUnitName().equals("kelvin"))
        { 
          BUnit targetUnit1 = BUnit.getUnit("kelvin degrees");
          facets = BFacets.make(facets, BFacets.make("units", targetUnit1));
          param.setFacets(facets);
          if (!unitChanged)
          {
              unitChanged = true;
          }
          BEngineeringUnitBean engineeringBean1 = (BEngineeringUnitBean) request.getSession().getBean("EngineeringUnitBean");
          BUnit deviceConfigUnit1 = (BUnit)facets.get("units");
          if (deviceConfigUnit1 != null && !deviceConfigUnit1.equals(BUnit.NULL)) 
          {
            BUnit targetUnit2 = UnitsConverterUtility.getDisplayUnit(deviceConfigUnit1, engineeringBean1.getUnitConversionType());
            facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", targetUnit2));
            param.setFacets(facets);
                                  
            if ((oUnit != BUnit.NULL) && oUnit.isConvertible(targetUnit2) && 
                !oUnit.getUnitName().equalsIgnoreCase(targetUnit2.getUnitName()))
            {                      
              if(!targetUnit2.getDimension().toString().equals(""))
              {
                double ivalue = UnitsConverterUtility.convertTo(oUnit,targetUnit2,facets.geti("precision", 0),param.getValue());
                param.setValue((float)ivalue);
                if (!unitChanged)
                {
                    unitChanged = true;                            
                }
              }
            }
          }            
        }
        
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
        	accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
            // The accessory bean receives param.newCopy(). When no temperature branch ran, that
            // entry's value is set back to the value captured at the start, so only its facets
            // change.
            accessoryBean.setParam("Loop1.SetPoints.MinResetAmount", param.newCopy());
            if(!unitChanged){
                BHonFloat acc = (BHonFloat) accessoryBean.getParam("Loop1.SetPoints.MinResetAmount");
                acc.setValue(accParam.getValue());
            }
        }
        if (runValidation) {
            BUnit tmpUnit = (BUnit)param.getFacets().get("units");
           // Units are compared by identity. A value change counts only while enabled, and the
           // enabled and visible tests count only a switch from off to on.
           if ((tmpUnit != paramUnit) || (initValue != param.getValue() && param.getIsEnabled()) || 
                (initEnabled != param.getIsEnabled() && param.getIsEnabled())||
                (initVisible != param.getIsVisible() && param.getIsVisible())) {

                LOG.trace("fieldName " + "MinResetAmount" + " initVal " + initValue + " newVal " + param.getValue() + " oldEnabled " + initEnabled + " newEnabled: " + param.getIsEnabled());
                tempVal = true;
            }
            
          
            if (tempVal){
              String beanRef = ((BAscotBean) bean.getParam("AccessoryLoop.Loop1.SetPoints")).getBeanRef();

              if (beanRef != null) {
                // The modified-field key is "<beanRef>_MinResetAmount"; for example, a beanRef of
                // "Loop1SP" gives "Loop1SP_MinResetAmount".
                String bean_fieldName = beanRef.concat("_").concat("MinResetAmount");

                BModifiedParamsBean oBean = null;
                if (request != null) {
                  oBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (oBean != null) {
                  LOG.trace("bean ref   " + bean_fieldName);
                  oBean.addModifiedParam(bean_fieldName);
                }
              }

            // When there is no AccessoryLoop bean, the change is recorded on the device config
            // bean's AccessoryLoop.isStepModified flag instead.
            if ((accessoryBean == null) && (param.getIsEnabled())) {
                BHonBoolean isStepModified = new BHonBoolean();
                isStepModified.setValue(true);
                try {
                    bean.setParam("AccessoryLoop.isStepModified", isStepModified);
                } catch (InvalidParamException e1) {
                    //This should never happen.
                }
            }	               
          }
            // Runs on every runValidation call, whether or not a change was found; its result is
            // not used here.
            validate(bean, warningMap, request);
        }
    }

    /**
     * Lightweight load used by enableDisableWidget: it caches the display unit and symbol from the
     * parameter and forces it enabled and visible, without touching units or value.
     */
    private final void onLoadForWizardLoad(
        BAscotBean bean, 
        boolean runValidation, 
        BWarningMap warningMap
        ) throws LocalizableRuntimeException, InvalidParamException, Exception { 

        BHonFloat param = bean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.MinResetAmount");
        facets =  param.getFacets(); 
        if(facets.get("DISPLAY_UNIT")!=null)
        {
          oUnit=(BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
        }
        param.setIsEnabled(true);
        param.setIsVisible(true);
    }

    /**
     * Applies an edited value from the UI and reports the outcome through the response, returning
     * false with a "failure" forward when any step throws.
     */
    public boolean validate() {
        try 
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            // "ChangedBean" carries the edited parameter; it replaces the config bean's entry
            // before validation runs.
            BHonFloat param = (BHonFloat) request.getBean("ChangedBean");
            bean.setParam("AccessoryLoop.Loop1.SetPoints.MinResetAmount", param);
            boolean returnVal = validate(bean, warningMap, request);
            BAscotBean accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
            {
              // Unlike onLoad, this marks the field modified on every call, with no comparison
              // against the old value.
              String beanRef = ((BAscotBean) bean.getParam("AccessoryLoop.Loop1.SetPoints")).getBeanRef();

              if (beanRef != null) {
                String bean_fieldName = beanRef.concat("_").concat("MinResetAmount");

                BModifiedParamsBean oBean = null;
                if (request != null) {
                  oBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (oBean != null) {
                  LOG.trace("bean ref   " + bean_fieldName);
                  oBean.addModifiedParam(bean_fieldName);
                }
              }
            }
            // The AccessoryLoop bean gets the edited parameter too and is sent back in the
            // response so the page sees the new value.
            if (accessoryBean != null) {
                accessoryBean.setParam("Loop1.SetPoints.MinResetAmount", param.newCopy());
                getResponse().addBean("AccessoryLoop", accessoryBean);
            }
            return returnVal;
        }  catch (LocalizableRuntimeException e) {
            BAxWzMessageBean oErrorMessageBean = new BAxWzMessageBean();
            oErrorMessageBean.setMessageType(BMessageType.error);
            oErrorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", oErrorMessageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            // Any other failure is logged, and its localized message goes into the error bean.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean oErrorMessageBean = new BAxWzMessageBean();
            oErrorMessageBean.setMessageType(BMessageType.error);
            oErrorMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", oErrorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Field-change entry point: the same load as onLoad with validation and modified-marking
     * switched on.
     */
    public void onLoadDuringFieldChange(
        BAscotBean bean, 
        BWarningMap warningMap, 
        IUIFwRequest request
        ) throws LocalizableRuntimeException, InvalidParamException, Exception { 
        onLoad(bean, true, warningMap, request);     
    }

    /**
     * Always returns true and adds no warnings, so both onLoad and the no-argument validate always
     * see success from it.
     */
    public boolean validate(
        BAscotBean bean,
        BWarningMap warningMap,
        IUIFwRequest request
        ) throws LocalizableRuntimeException, InvalidParamException, Exception {
        
          boolean returnStatus = true;
          return returnStatus;
    }  

    /**
     * Range-checks the loop-relative parameter in bean, throwing a localized error when it is out
     * of range. If it passes, it marks the field modified when its units or value differ from the
     * device config bean's copy.
     */
    public void validateOnUnload(
        IUIFwSession session, 
        BAscotBean bean
        ) throws LocalizableRuntimeException, InvalidParamException, Exception {
       // The device config bean holds the values used for the comparison at the end.
       BAscotBean oConfigBean = (BAscotBean)session.getBean("DeviceConfigBean"); 

 
        //Check condition as Enable flag of the parameter and set error if the value is out of range 
          BHonFloat inputParam = bean.getParamAsFloat("Loop1.SetPoints.MinResetAmount");
          // A disabled parameter skips the range checks and the modified marking.
          if(inputParam.getIsEnabled()){
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            facets = inputParam.getFacets(); 
            BEngineeringUnitBean engineeringBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
    
              float ivalidationMaxValue = 0.0F; 
            float ivalidationMinValue = 0.0F;
              float invalue = 0.0F; 
              // A missing "min" or "max" facet defaults to 0, so a parameter with neither facet
              // accepts only 0.
              ivalidationMinValue = facets.getf("min", 0.0F);
              ivalidationMaxValue = facets.getf("max", 0.0F);
              facets =  inputParam.getFacets(); 
              // Without a DISPLAY_UNIT facet, oUnit keeps its earlier value, and the error message
              // uses that unit's symbol.
              if(facets.get("DISPLAY_UNIT")!=null)
              {
                oUnit=(BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
              }
            invalue=inputParam.getValue();
            // The bounds are inclusive: a value equal to min or max passes.
            if(invalue < ivalidationMinValue)
            {
              // A unit whose symbol text is "null" is passed as an empty string, so the message
              // shows no unit.
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              {
              // The message arguments are min, max and symbol. With precision 0, (int) truncates,
              // so a min of 0.5 shows as "0". Otherwise Float.toString followed by parseDouble
              // keeps 0.1f as 0.1 instead of 0.10000000149011612 before adjustPrecision.
              throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                  (new Integer((int)ivalidationMinValue)).toString() :
                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                      (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                      facets.geti("precision", 0))))).toString(),oUnit.getSymbol() });
              }
              else
              {
              throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMinValue)).toString() :
                (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                 facets.geti("precision", 0))))).toString(),"" });
              }    
            }
            if(invalue > ivalidationMaxValue)
            {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMinValue)).toString() :
                    (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                     facets.geti("precision", 0))))).toString(),oUnit.getSymbol() });
              }
              else
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMinValue)).toString() :
                (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                 facets.geti("precision", 0))))).toString(),"" });
              }    
            }
            // The value is read again from the parameter and checked against the same bounds,
            // throwing the same message.
            if(inputParam.getValue() < ivalidationMinValue)
            {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMinValue)).toString() :
                    (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                     facets.geti("precision", 0))))).toString(),oUnit.getSymbol() });
              }
              else
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                  (new Integer((int)ivalidationMinValue)).toString() :
                  (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                  (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                   facets.geti("precision", 0))))).toString(),"" });
              }    
            }
            if(inputParam.getValue() > ivalidationMaxValue)
            {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMinValue)).toString() :
                    (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                    (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                     facets.geti("precision", 0))))).toString(),oUnit.getSymbol() });
              }
              else
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.minResetAmount.NotWithinRange", new Object[]{((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMinValue)).toString() :
                (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMinValue)), (facets.geti("precision", 0))))).toString() ,((facets.geti("precision", 0))== 0) ?
                (new Integer((int)ivalidationMaxValue)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(ivalidationMaxValue)), (
                 facets.geti("precision", 0))))).toString(),"" });
              }    
            }
            // Committed copy of the same setpoint, read from the device config root path.
            BHonFloat oParam = (BHonFloat) oConfigBean.getParam("AccessoryLoop.Loop1.SetPoints.MinResetAmount");
            
            // Units are compared by identity and values exactly; either difference adds the field
            // key to ModifiedParamsInfo.
            if(((BUnit)oParam.getFacets().get("units") != (BUnit)inputParam.getFacets().get("units")) ||
                (inputParam.getValue() != oParam.getValue()))
             // If the param values are changed then mark the step as modified
             {
              String beanRef = ((BAscotBean) oConfigBean.getParam("AccessoryLoop.Loop1.SetPoints")).getBeanRef();

              if (beanRef != null) {
                String bean_fieldName = beanRef.concat("_").concat("MinResetAmount");
                BHonBoolean isStepModified = null;

                BModifiedParamsBean oBean =   (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                if (oBean != null) {
                  LOG.trace("bean ref   " + bean_fieldName);
                  oBean.addModifiedParam(bean_fieldName);
                }
              }
          } 
      }
  }
  /**
   * Puts the shared scratch fields into a known state, so oUnit is never null before a
   * DISPLAY_UNIT facet is read.
   */
  private final void initDefaults() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
        
    }
    /**
     * Each new instance starts with default facets, the default unit and an empty symbol.
     */
    public MinResetAmountRules() {
        initDefaults();
    }
}
