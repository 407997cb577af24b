/*
 * Drives the wizard field for the floating motor travel time of loop 1's modulating output. The
 * field is enabled only when the output assignment's tag is FloatingControl, and it is always made
 * visible. On a field change, onLoad forces the stored value and copies it into the request's
 * AccessoryLoop bean, then records a modified-parameter reference in the session. validate()
 * pushes an edited value into the session's DeviceConfigBean and the loop bean. validateOnUnload
 * range-checks the value against display-unit bounds before recording the change. The facets,
 * oUnit and symbol fields are overwritten by each loader and read afterwards, so they reflect the
 * most recent call.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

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
 * Each public entry point reads its beans by path: "AccessoryLoop.Loop1..." on the device
 * configuration bean and "Loop1..." on the AccessoryLoop bean; errors surface as
 * LocalizableRuntimeException.
 */
public class FloatingMotorTravelTimeRules extends AscotValidator
{

  /**
   * Refreshes only the enabled and visible flags, passing no warning map and synchOutput false. It
   * changes no value and records no modification.
   */
  public void enableDisableWidget(BAscotBean bean)
   throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean synchOutput = false;
    onLoadForWizardLoad(bean,synchOutput, null);
  }

  /**
   * Runs on a field change. It snapshots the field, recomputes its flags and value, copies the
   * result into the loop bean, and only when synchOutput is true records the change and calls
   * validate.
   */
  private final void onLoad(BAscotBean bean,boolean synchOutput,BWarningMap warningMap,IUIFwRequest request)
   throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    String fieldName = "ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime";
    BAscotBean loop1Bean = null;
    IUIFwSession session = null;
    BHonFloat newFloat = null;
    BHonFloat initFloat = bean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");

    if(request != null && request.getBean("AccessoryLoop") != null)
    {
      loop1Bean = (BAscotBean)request.getBean("AccessoryLoop");
      // Read before the copy below overwrites this path, so newFloat holds the loop bean's value
      // as it was before this call.
      newFloat = loop1Bean.getParamAsFloat("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
    }

    // Shared fields are refreshed here; oUnit and symbol change only when the DISPLAY_UNIT facet
    // is present.
    facets = initFloat.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol =  oUnit.getUnitName();
    }

    boolean fixMinmaxSet = false;
    BDeviceInfo deviceinfo = null;
    if(request != null)
    {
      session = request.getSession();
      deviceinfo = (BDeviceInfo)session.getBean("DeviceInfo");
    }

    boolean changed = false;
    int nSubOutputLen = 0;
    int firstLEV = 0;

    // The unit, value and flags are captured before any edit so the synchOutput block can tell
    // what this call altered.
    BUnit oldFacet = (BUnit)initFloat.getFacets().get(BFacets.UNITS);

    float oldMax = 0.0f;
    float val = initFloat.getValue();
    boolean oldEnabled = initFloat.getIsEnabled();
    boolean oldVisible = initFloat.getIsVisible();

    //Enabled only when the output assignment is floating control
    if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
    {
      initFloat.setIsEnabled(true);
    }
    else
    {
      initFloat.setIsEnabled(false);
    }

    // Visibility is set true whatever the assignment; only the enabled flag follows the
    // FloatingControl test.
    initFloat.setIsVisible(true);

    //For making the Value equal to 0 always,if the output is disabled.
    if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
    {
      // Under FloatingControl a stored 0 is replaced by 90, while a nonzero value such as 45 is
      // kept. Any other assignment forces 0 below.
      if(bean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime").getValue()==0){
      initFloat.setValue(Float.parseFloat("90"));
      if(!fixMinmaxSet){
      fixMinmaxSet = true;
      }
      }
    }
    else
    {
      initFloat.setValue(Float.parseFloat("0"));
      if(!fixMinmaxSet){
      fixMinmaxSet = true;
      }
    }

    if(request != null && request.getBean("AccessoryLoop") != null)
    {
      loop1Bean = (BAscotBean)request.getBean("AccessoryLoop");
      // The loop bean receives a copy of the field as updated above, including the flags and
      // forced value.
      loop1Bean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime",initFloat.newCopy());
      if(!fixMinmaxSet){
        ((BHonFloat) loop1Bean.getParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime")).setValue(newFloat.getValue());
      }
    }

    // synchOutput is true only when the call comes through onLoadDuringFieldChange.
    if(synchOutput)
    {
      // The units are compared by object identity. The else-if chain sets changed on the first
      // match. A value change counts only while enabled, and flag flips count only when the flag
      // becomes true. For example, switching away from FloatingControl turns 45 into 0 and
      // disables the field, but no condition matches, so nothing is recorded.
      if((BUnit)initFloat.getFacets().get(BFacets.UNITS) != oldFacet)
      {
        changed = true;
      }
      else if(val != initFloat.getValue() && initFloat.getIsEnabled())
      {
        changed = true;
      }
      else if(oldEnabled != initFloat.getIsEnabled() && initFloat.getIsEnabled())
      {
        changed = true;
      }
      else if(oldVisible != initFloat.getIsVisible() && initFloat.getIsVisible())
      {
        changed = true;
      }

      if(changed)
      {
          AscotValidator.LOG.trace("fieldName "+fieldName+" initVal "+val+" newVal "+initFloat.getValue()+ " oldEnabled "+oldEnabled + " newEnabled: "+initFloat.getIsEnabled());

          // The modified reference is the Outputs bean's reference, then "_", then fieldName.
          // Nothing is recorded when that reference is null.
          String paramRef =  ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
          //need to find starting param ref and append fieldName below
        if(paramRef != null)
        {
          String affectedRef = paramRef.concat("_"+fieldName);
          BModifiedParamsBean modifiedList = null;
          if(request != null)
          {
            modifiedList =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedList != null)
          {
            AscotValidator.LOG.trace("bean ref   "+affectedRef);
            modifiedList.addModifiedParam(affectedRef);
          }
        }

        // isStepModified is set only when the request carried no AccessoryLoop bean and the field
        // is enabled. An InvalidParamException from setting it is swallowed.
        if(loop1Bean == null)
        {
        if(initFloat.getIsEnabled())
          {
            BHonBoolean bVal = new BHonBoolean();
            bVal.setValue(true);
            try{
            bean.setParam("AccessoryLoop.isStepModified",bVal);
            }catch(InvalidParamException ipe){
             //this exception is not a issue here
            }
          }
        }
      }//end if changed

      // Runs whenever synchOutput is true, whether or not anything changed.
      validate(bean, warningMap, request);
    } //end if synchOutput

  }

  /**
   * Loads the field for the wizard without touching its value or recording modifications. Only the
   * shared unit fields and the enabled and visible flags change.
   */
  private final void onLoadForWizardLoad(BAscotBean bean,boolean synchOutput,BWarningMap warningMap)
   throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonFloat initFloat = bean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
    facets = initFloat.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol =  oUnit.getUnitName();
    }

    //Enabled only when the output assignment is floating control
    if(bean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
    {
      initFloat.setIsEnabled(true);
    }
    else
    {
      initFloat.setIsEnabled(false);
    }

    initFloat.setIsVisible(true);
  }

  /**
   * Handles an edit from the UI. It reads DeviceConfigBean and warningMap from the session and
   * ChangedBean from the request, stores the edited value, records the modified reference, and
   * mirrors the value into the loop bean. It returns validate's result. On a
   * LocalizableRuntimeException it returns false after adding an error bean with the lexicon key
   * and forwarding to "failure". Any other exception does the same with the exception's localized
   * message.
   */
  public boolean validate()
  {
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean currentBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warningMap=(BWarningMap)session.getBean("warningMap");
      BHonFloat changedField = (BHonFloat) request.getBean("ChangedBean");
      // The edited value is written into the device configuration before validation, so it stays
      // there even if the later steps throw.
      currentBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime", changedField);

      boolean validationFailed = validate(currentBean, warningMap, request);

      // Add validated value to loop
      BAscotBean loop1Bean = (BAscotBean)request.getBean("AccessoryLoop");
      String parRef = ((BAscotBean)currentBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
      if(parRef != null)
      {
        // Uses the same "<Outputs ref>_<field path>" format as onLoad, so both paths add identical
        // entries to ModifiedParamsInfo.
        String affectedRef = parRef.concat("_"+"ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
        BModifiedParamsBean modifiedListg = null;
        if(request != null) {
          modifiedListg =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedListg != null)
        {
          AscotValidator.LOG.trace("bean ref   "+affectedRef);
          modifiedListg.addModifiedParam(affectedRef);
        }
      }

      if (loop1Bean != null )
      {
        // The loop bean gets its own copy of the edited field and is added to the response so the
        // page receives the updated loop.
        loop1Bean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime", changedField.newCopy());
        getResponse().addBean("AccessoryLoop", loop1Bean);
      }
      return validationFailed;
    }
    catch(LocalizableRuntimeException e)
    {
      BAxWzMessageBean exceptionMsgBean = new BAxWzMessageBean() ;
      exceptionMsgBean.setMessageType(BMessageType.error);
      exceptionMsgBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean",exceptionMsgBean);
      getResponse().setForward("failure");
      return false;
    }
    catch(Exception e)
    {
      AscotValidator.LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean exceptionMsgBean = new BAxWzMessageBean() ;
      exceptionMsgBean.setMessageType(BMessageType.error);
      exceptionMsgBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",exceptionMsgBean);
      getResponse().setForward("failure");
      return false;
    }
  }// end of method validate()

 /**
  * Public entry for field changes; it passes synchOutput true, so onLoad records modifications and
  * calls validate.
  */
 public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,
                                IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    boolean synchOutput = true;
    onLoad(bean,synchOutput, warningMap, request);
}

  /**
   * Performs no checks and always returns true. Range checking is done in validateOnUnload.
   */
  public boolean validate(BAscotBean bean,BWarningMap warningMap,
                                IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }
  /**
   * Checks the loop bean's field when leaving the step and is skipped entirely while the field is
   * disabled. A value outside [min, max] throws the NotWithinRange error. A value in range is
   * compared with DeviceConfigBean, and a difference is recorded as modified.
   */
  public void validateOnUnload(IUIFwSession sess, BAscotBean bean)
  throws LocalizableRuntimeException, InvalidParamException, Exception
{
  BAscotBean devCfgBean = (BAscotBean) sess.getBean("DeviceConfigBean");
  BHonFloat newFloat = bean.getParamAsFloat("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");


  if(newFloat.getIsEnabled()){
  BDeviceInfo deviceinfo = (BDeviceInfo)sess.getBean("DeviceInfo");
  BAscotBean ascotbean = (BAscotBean)devCfgBean.newCopy();
  facets  = newFloat.getFacets();

  BEngineeringUnitBean unitBean = (BEngineeringUnitBean)sess.getBean("EngineeringUnitBean");
  // Bounds come from the MIN and MAX facets and default to 0 when a facet is absent.
  float min = facets.getf(BFacets.MIN,0.00f);
  float max = facets.getf(BFacets.MAX,0.00f);

  // Bounds are converted from the stored UNITS to DISPLAY_UNIT at the precision facet (default 0),
  // so they match the displayed value. The conversion is skipped when UNITS is absent or
  // BUnit.NULL.
  if(facets.get(BFacets.UNITS) != null && ((BUnit)facets.get(BFacets.UNITS)) != BUnit.NULL)
{
    min = (float)UnitsConverterUtility.
convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);

    max = (float)UnitsConverterUtility.
convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);

  }

   // When DISPLAY_UNIT is absent, oUnit keeps the value left by an earlier loader or by
   // initFields, and the symbol test below uses that value.
   facets = newFloat.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
      symbol =  oUnit.getUnitName();
    }

        // The message arguments are min, max and the unit symbol. With precision 0 a bound is cast
        // to int, so 5.7 becomes "5". Otherwise it goes through Float.toString and
        // Double.parseDouble before adjustPrecision, so 5.7f becomes 5.7 and not 5.699999809.
        if(newFloat.getValue() < min)
       {
        // A symbol reading "null" in any letter case is sent as an empty string instead.
        if(!oUnit.getSymbol().equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
      }else{
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),""});
      }

      }

    // Same message as the lower-bound case, raised when the value exceeds the converted max.
    if(newFloat.getValue() > max)
    {
      if(!oUnit.getSymbol().equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
      }else{
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),""});
      }

    }
    
    if(newFloat.getValue() < min)
    {
      if(!oUnit.getSymbol().equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
      }else{
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),""});
      }

    }

    if(newFloat.getValue() > max)
    {
      if(!oUnit.getSymbol().equalsIgnoreCase("null")){
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
      }else{
          throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime.NotWithinRange",new Object[]{(facets.geti("precision",0) == 0) ? (new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),(facets.geti("precision",0)== 0) ? (new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()),""});
      }

    }

  // Reached only for an in-range value. The units are compared by identity and the values exactly
  // against the device configuration copy.
  BHonFloat f = (BHonFloat)devCfgBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");

  if((BUnit)f.getFacets().get(BFacets.UNITS) != (BUnit)newFloat.getFacets().get(BFacets.UNITS) || newFloat.getValue() != f.getValue() ){
    String paramRef =  ((BAscotBean)devCfgBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
    //need to find starting param ref and append fieldName below
    if(paramRef != null)
    {

    String affectedRef = paramRef.concat("_"+"ModulatingOutput.FloatingOutputSettings.FloatingMotorTravelTime");
    BModifiedParamsBean  modifiedList =  (BModifiedParamsBean)sess.getBean("ModifiedParamsInfo");
    if (modifiedList != null)
    {
      AscotValidator.LOG.trace("bean ref   "+affectedRef);
      modifiedList.addModifiedParam(affectedRef);
    }
  }
  }
}
}//end of validateOnUnload

  /**
   * Gives the shared fields defaults so methods reading them before any loader has run find
   * non-null values.
   */
  private final void initFields()
  {
    facets = javax.baja.sys.BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public FloatingMotorTravelTimeRules()
  {
    initFields();
  }

  /**
   * Facets of the field most recently read by any loader or by validateOnUnload.
   */
  BFacets facets;
  /**
   * The display unit from the DISPLAY_UNIT facet; its symbol is used in range error messages.
   */
  BUnit oUnit;
  /**
   * Name of oUnit, updated alongside it.
   */
  String symbol;

}
