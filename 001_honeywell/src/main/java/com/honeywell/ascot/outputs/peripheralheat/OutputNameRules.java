/*
 * Manages the peripheral heat output name field of an outputs page. Load methods set the field's
 * enabled state from the flow type and output assignment. onLoad also resets the name to a default
 * when no output is assigned and mirrors it into the page's Outputs bean. The no-argument validate
 * stores a value typed on the page into the session's device configuration, records the field as
 * modified, and turns exceptions into an error bean plus a "failure" forward. validateOnUnload
 * checks the name's length against facet bounds, rejects a name that matches another enabled
 * output name (ignoring case), checks its characters, and records the field as modified.
 */
package com.honeywell.ascot.outputs.peripheralheat;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Every entry point reads the peripheral heat name parameter from one of two places. One is the
 * full device configuration ("Outputs.PeripheralHeat.OutputName"). The other is the page's Outputs
 * bean ("PeripheralHeat.OutputName").
 */
public class OutputNameRules extends AscotValidator {


    /**
     * Facets of the output name parameter. initFields sets them to BFacets.DEFAULT, and each
     * validateOnUnload call on an enabled field replaces them.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Applies only the enable and visible rules. It passes no dependent flag and no warning map,
     * and it leaves the name value itself untouched.
     */
    public void enableDisableWidget(BAscotBean paramConfig)
            throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        onLoadForWizardLoad(paramConfig, false, null);
    }


    /**
     * Applies the same enable rules as onLoadForWizardLoad, resets the name when nothing is
     * assigned, and copies the result into the Outputs bean carried by the request. On a dependent
     * call it ends with validate. The device info is read through the request's session, so this
     * path takes a request, unlike the wizard-load path.
     */
    private final void onLoad(BAscotBean paramConfig, boolean isDependentCall, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
       {
        BAscotBean device = null; // Outputs bean of the current page, if any
        Object arrName = null;
        // Holds the name currently shown on the page, read before the Outputs bean's parameter is
        // replaced further down so it can be written back afterwards.
        BHonString tempOut = null;
        BHonString outParam = paramConfig.getParamAsString("Outputs.PeripheralHeat.OutputName");

        if (request != null && request.getBean("Outputs") != null) {
            device = (BAscotBean) request.getBean("Outputs");
            tempOut = device.getParamAsString("PeripheralHeat.OutputName");
        }

        // Set to 1 once the name has been reset to the default, so the page's earlier value is not
        // restored over the reset.
        int handleOutputName = 0;
        BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        int cycleModified = 0;
        int range = 0;
        int offset = 0;

        outParam.getIsEnabled();
        outParam.getIsVisible();

        // Tags are compared ignoring case. Flow tracking is tested first, so under flow tracking
        // the output assignment is never consulted for enablement.
        if (((paramConfig.getParamAsEnum("Configuration.FlowType").getValue()).getTag()).equalsIgnoreCase("FlowTracking"))  {

            // If the flow type is flow tracking, disable the output
            outParam.setIsEnabled(false);
        }
        else if (((paramConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue()).getTag()).equalsIgnoreCase("NoPeripheralHeat")) {
            // No output is assigned to peripheral heat, so the name cannot be edited.
            outParam.setIsEnabled(false);
        }
        else  {
            outParam.setIsEnabled(true);
        }
        // Visibility is forced on in every branch; only the enabled flag varies.
        outParam.setIsVisible(true);

        // This test is independent of the flow type. With flow tracking and NoPeripheralHeat
        // together, the field is disabled by the first branch above and still reset here.
        if (((paramConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue()).getTag()).equalsIgnoreCase("NoPeripheralHeat"))  {
            // The fixed default replaces any user-entered name while the output is unassigned.
            outParam.setValue("Peripheral heating");

            if (0 == handleOutputName)
                handleOutputName = 1;
        }

        // Example: with an assigned output and "Boiler" on the page, the configuration's parameter
        // is copied in and its value is set back to "Boiler". With NoPeripheralHeat the flag is 1,
        // so "Peripheral heating" stays. The enabled and visible flags come from the configuration
        // either way.
        if (request != null && request.getBean("Outputs") != null) {
            device = (BAscotBean) request.getBean("Outputs");

            // Replaces the page parameter with newCopy of the configuration parameter, carrying
            // the enabled and visible flags just set.
            device.setParam("PeripheralHeat.OutputName", (outParam.newCopy()));

            // Keep the name already shown on the page unless it was reset above
            if ( 0 == handleOutputName) {
                ((BHonString)device.getParam("PeripheralHeat.OutputName")).setValue(tempOut.getValue());
            }
        }

        // Only field-change calls pass true here, so only they go on to validate. The wizard-load
        // path never validates.
        if ( isDependentCall ) {
            if ( 0 != cycleModified) {

                arrName =  ((BAscotBean)paramConfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
                if (null != arrName) {
                    arrName = arrName.toString().concat("_OutputName");
                    BModifiedParamsBean objParam = null;
                    if ( request != null )
                        objParam = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    // Record the output name as a modified parameter
                    if ( null != objParam) {
                        LOG.trace("bean ref   "+arrName);
                        objParam.addModifiedParam((String)arrName);
                    }
                }

                // Mark the step as modified
                if ( (  null == device )  &&  ( outParam.getIsEnabled() )) {
                    BHonBoolean stepModifiedFlag = new BHonBoolean();
                    stepModifiedFlag.setValue(true);
                    try{
                        paramConfig.setParam("Outputs.isStepModified", stepModifiedFlag);
                    }
                    catch(InvalidParamException e){
                    }
                }
            }
            // The three-argument validate returns true, so its result is not used here.
            validate(paramConfig,warningMap,request);
        }
}


           /**
            * Shares onLoad's enable rules but touches only the device configuration. It uses no
            * request or Outputs bean, sets no default name and runs no validation, so it can run
            * before any page request exists.
            */
           private final void onLoadForWizardLoad(BAscotBean paramConfig, boolean isDependentCall, BWarningMap warningMap)
           throws LocalizableRuntimeException, InvalidParamException, Exception
           {

        // The parameter is changed in place in the configuration, so the new flags are what later
        // reads of this path see.
        BHonString outParam = paramConfig.getParamAsString("Outputs.PeripheralHeat.OutputName");

        if (((paramConfig.getParamAsEnum("Configuration.FlowType").getValue()).getTag()).equalsIgnoreCase("FlowTracking"))  {

            // If the flow type is flow tracking, disable the output
            outParam.setIsEnabled(false);
        }
        else if (((paramConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue()).getTag()).equalsIgnoreCase("NoPeripheralHeat")) {
            outParam.setIsEnabled(false);
        }
        else  {
            outParam.setIsEnabled(true);
        }
        // As in onLoad, the field stays visible whatever its enabled state.
        outParam.setIsVisible(true);
}


/**
 * Handles a value changed on the page. Session and request beans are fetched by name, the typed
 * bean is written into the configuration, the field is recorded as modified, and the Outputs bean
 * is returned to the page. It returns the three-argument validate's result (true) unless an
 * exception is caught, in which case it returns false.
 */
public boolean validate() {

            IUIFwRequest reqpr = null;
            IUIFwSession sessionpr = null;
            boolean isValid = false;
            BAscotBean paramConfig = null;
            BWarningMap warningMap = null;
            BHonString changedBean = null;
            BAscotBean device = null;
            Object arrName = null;


            try {

   // The request comes from the inherited getRequest, and the device configuration and warning map
   // are looked up in its session by name.
   reqpr = getRequest();
   sessionpr = reqpr.getSession();
   paramConfig =
       (BAscotBean) sessionpr.getBean("DeviceConfigBean");
   warningMap =
       (BWarningMap) sessionpr.getBean("warningMap");
   // The typed value arrives as the request bean "ChangedBean". The same object is stored in the
   // configuration and later copied into the Outputs bean.
   changedBean = (BHonString) reqpr.getBean("ChangedBean");

   // Store the typed value in the device configuration before validating
   paramConfig.setParam("Outputs.PeripheralHeat.OutputName", changedBean);

   // Runs only after the configuration holds the new value, so a check there would see the typed
   // name.
   isValid = validate(paramConfig, warningMap, reqpr);

   device = (BAscotBean)reqpr.getBean("Outputs");

   // The key recorded as modified is the PeripheralHeat bean's reference plus "_OutputName". For
   // example, a reference "X" gives "X_OutputName". When the reference is null, nothing is
   // recorded.
   arrName = ((BAscotBean)paramConfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
   if ( null != arrName )
   {
       arrName = arrName.toString().concat("_OutputName");

        // Record the output name as a modified parameter
        BModifiedParamsBean objOnpathdownBean = null;
        if ( reqpr != null )
             objOnpathdownBean = (BModifiedParamsBean) reqpr.getSession().getBean("ModifiedParamsInfo");

        // The modified-parameter tracker is optional; when the session has none, recording is
        // skipped silently.
        if ( null != objOnpathdownBean )
        {
             LOG.trace("bean ref   "+arrName);
             objOnpathdownBean.addModifiedParam((String)arrName);
        }
  }

   // When the page sent its Outputs bean, the new name is put into it and the bean is added back
   // to the response under the same key, so the page shows the stored value.
   if ( device != null ) {
                       BAscotBean outs = device;
                       outs.setParam("PeripheralHeat.OutputName", changedBean.newCopy());
                       getResponse().addBean("Outputs", outs);
                   }
    return isValid;
}

catch (LocalizableRuntimeException ex) {
   // A localized failure carries a lexicon key, which is passed on as the message so the page can
   // look up the text. The response is forwarded to "failure" and false is returned.
   BAxWzMessageBean errBean = null;
   errBean = new BAxWzMessageBean();

   errBean.setMessageType(BMessageType.error);
   errBean.setErrorMessage(ex.getLexiconKey());
   getResponse().addBean("ErrorMessageBean", errBean);
   getResponse().setForward("failure");
   return false;
}

catch (Exception e) {
   LOG.trace("In the CATCH of validate");
   e.printStackTrace();
   BAxWzMessageBean errorBean = null;
   errorBean = new BAxWzMessageBean();
   errorBean.setMessageType(BMessageType.error);
   errorBean.setErrorMessage(e.getLocalizedMessage());
   getResponse().addBean("ErrorMessageBean", errorBean);
   getResponse().setForward("failure");
   return false;
}

}


/**
 * Entry point for a field change: runs the full onLoad as a dependent call with the caller's
 * warning map and request.
 */
public void onLoadDuringFieldChange(BAscotBean paramConfig, BWarningMap warningMap, IUIFwRequest req ) throws LocalizableRuntimeException,
            InvalidParamException, Exception {

       onLoad(paramConfig,true,warningMap,req);
  }

/**
 * Accepts every configuration by returning true and adds nothing to the warning map. The name's
 * own checks run in validateOnUnload.
 */
public boolean validate(BAscotBean paramConfig, BWarningMap warningMap, IUIFwRequest req)
throws LocalizableRuntimeException,
InvalidParamException, Exception {

      return true;

}



/**
 * Checks the page's name when the page is left, and does nothing if the field is disabled. Each
 * failing rule throws a LocalizableRuntimeException with a lexicon key and arguments, so the first
 * failure stops the later checks. The order is length bounds, duplicates on the page, duplicates
 * in the accessory loops, characters, then modified-parameter recording.
 */
public void validateOnUnload(IUIFwSession session,BAscotBean ob) throws LocalizableRuntimeException, InvalidParamException, Exception {
                BAscotBean paramConfig = null;
                paramConfig = (BAscotBean) session.getBean("DeviceConfigBean");


                  Object arrName = null;


                /* variables defined for validations */
                float minValue = 0;
                float maxValue = 0;


     BHonString outparam = ob.getParamAsString("PeripheralHeat.OutputName");

           // Flag set by the load rules. A disabled name (flow tracking or NoPeripheralHeat) is
           // neither checked nor recorded.
           if (outparam.getIsEnabled()) {

    BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
    BAscotBean result = (BAscotBean) paramConfig.newCopy();

    facets = outparam.getFacets();
    BEngineeringUnitBean beanEngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

                     // A facet that is absent yields 0.0 for that bound.
                     minValue = facets.getf("min", (float) 0.0);
                     maxValue = facets.getf("max", (float) 0.0);

       // When the facets name a unit other than BUnit.NULL, both bounds are converted from that
       // unit to the DISPLAY_UNIT facet at the facet precision (0 if absent).
       if ( ( facets.get("units") != null ) && ((facets.get("units")) != BUnit.NULL) ) {
             minValue = (float) ((UnitsConverterUtility.convertTo(
           (BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
           facets.geti("precision", 0), minValue)));
       maxValue = (float) ((UnitsConverterUtility.convertTo(
           (BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
           facets.geti("precision", 0), maxValue)));
                     }

    // The name's character count as a float, so it compares directly with the float bounds.
    float floutLen = (float) (outparam.getValue().length());
    // Fixed value passed as the second message argument of both length errors; it is not the facet
    // bound.
    int length = 18;

             // A NaN bound switches off that side of the check. Example: with min 1, an empty name
             // has length 0, and 0 < 1 throws.
             if (false == (Double.isNaN(minValue)) && floutLen < minValue) {

    throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater",
                                          new Object[] { "Peripheral Heat", new Integer(length)});
             }

          // Example: with max 18, a 19-character name gives 19 > 18 and throws. Both bounds use
          // the same lexicon key.
          if (false ==  (Double.isNaN(maxValue)) && floutLen > maxValue) {

    throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater",
                                          new Object[] { "Peripheral Heat", new Integer(length)});
             }

       // Duplicate checks on the page bean compare ignoring case, so "Heat" clashes with "HEAT".
       // Outputs whose names are disabled are skipped. The message gets the label and the clashing
       // name.
       if ((((BHonString)ob.getParam("FanMotorConfiguration.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("FanMotorConfiguration.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("FanMotorConfiguration.OutputName")).getValue()});
                    }

            // Same rule against the damper motor's name on this page.
            if ((((BHonString)ob.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("DamperMotorConfiguration.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("DamperMotorConfiguration.OutputName")).getValue()});
                    }

           if ((((BHonString)ob.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("ReheatMotorConfiguration.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("ReheatMotorConfiguration.OutputName")).getValue()});
                    }

                    // The auxiliary outputs are checked next in order: digital, pulse-on,
                    // pulse-off.
                    if ((((BHonString)ob.getParam("AuxDigital.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("AuxDigital.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("AuxDigital.OutputName")).getValue()});
                    }

                     if ((((BHonString)ob.getParam("AuxPulseOn.OutputName")).getIsEnabled())&&
                ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("AuxPulseOn.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("AuxPulseOn.OutputName")).getValue()});
                    }

                  if ((((BHonString)ob.getParam("AuxPulseOff.OutputName")).getIsEnabled())&&
                 ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("AuxPulseOff.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("AuxPulseOff.OutputName")).getValue()});
                    }

             // The free outputs follow the same pattern: digital, analog, pulse-on, pulse-off.
             if ((((BHonString)ob.getParam("FreeDigital.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("FreeDigital.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("FreeDigital.OutputName")).getValue()});
                    }

             if ((((BHonString)ob.getParam("FreeAnalog.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("FreeAnalog.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("FreeAnalog.OutputName")).getValue()});
                    }

             if ((((BHonString)ob.getParam("FreePulseOn.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("FreePulseOn.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("FreePulseOn.OutputName")).getValue()});
                    }

           if ((((BHonString)ob.getParam("FreePulseOff.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)ob.getParam("FreePulseOff.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "Peripheral Heat",
                                                  ((BHonString)ob.getParam("FreePulseOff.OutputName")).getValue()});
                    }


   // Accessory loop outputs

       if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue()});
                    }

           // Accessory loop names are read from the session's device configuration rather than
           // from the page bean. Their label argument is "PeripheralHeat" without the space. Loop
           // 2 is checked before loop 1.
           if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue()});
                    }

             if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue()});
                    }

                if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue()});
                    }

                if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue()});
                    }

              // Loop 1 repeats loop 2's five checks: modulating, auxiliary and three stage
              // outputs.
              if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue()});
                    }

           if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue()});
                    }

               if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue()});
                    }

                 if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue()});
                    }

          // Last duplicate check; only when none of the names above match does control reach the
          // character check.
          if ((((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled())&&
           ((outparam.getValue()).equalsIgnoreCase(((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).
                                    getValue())) )   {
      // Check for duplicate output names
                    throw new LocalizableRuntimeException( "error","Outputs.OutputName.Duplicate",
                                               new Object[] { "PeripheralHeat",
                                                  ((BHonString)paramConfig.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue()});
                    }

                // Character validation is done by the base class with the label used in its
                // messages. Because it runs after the duplicate checks, a duplicate is reported
                // before a character problem.
                AscotValidator.hasInvalidCharacters(outparam.getValue(), "Peripheral Heat");

                   // The field is recorded as modified only when the page's name equals the
                   // configuration's name, ignoring case. This holds, for example, after
                   // validate() has stored the typed bean into the configuration.
                   BHonString outParam2 = ((BHonString)paramConfig.getParam("Outputs.PeripheralHeat.OutputName"));
                   if  ((outparam.getValue()).equalsIgnoreCase(outParam2.getValue())) {
                  arrName =  ((BAscotBean)paramConfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
                  if (null != arrName) {
                      arrName = arrName.toString().concat("_OutputName");
                      Object arrName2 = null;
                      // Without a request, the modified-parameter tracker is taken straight from
                      // the session passed in.
                      BModifiedParamsBean objParam = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                      // Record the output name as a modified parameter
                      if ( null != objParam) {

                          LOG.trace("bean ref   "+arrName);
                          objParam.addModifiedParam((String)arrName);
                     }
                  }
                }

 }
}




/**
 * Starting values for the fields, used until validateOnUnload reads the parameter's own facets.
 */
private final void initFields() {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
}

/**
 * Every instance starts with the defaults from initFields.
 */
public OutputNameRules()
{
    initFields();
}

}
