/*
 * Applies the page rules for the Area field of the flow set-point step. It decides whether the
 * field is enabled, resets its value from the chosen diameter, range-checks what the user entered
 * and records the field as modified. The enable rule is the same on wizard load and on field
 * change: Area is enabled only when PressureType is PressureIndependent and Diameter is
 * CustomArea. The no-argument validate writes a posted value into the session's device
 * configuration and echoes it to the page, while validateOnUnload checks the range and compares
 * against that session copy. Changes are recorded in the session's ModifiedParamsInfo bean as the
 * flowStPts bean reference plus "_Area". The facets, oUnit and symbol fields are scratch state
 * that each call overwrites.
 */
package com.honeywell.ascot.flowstpts;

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
import com.honeywell.ascot.util.ValidatorUtil;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Field-level rules for Area; LOG, getRequest and getResponse come from AscotValidator.
 */
public class AreaRules extends AscotValidator
{

	/**
	 * Facets of the Area parameter last read; each method that uses it reassigns it before
	 * reading.
	 */
	BFacets facets;
  /**
   * Display unit and its name, set only when a DISPLAY_UNIT facet is present; otherwise they keep
   * what an earlier call or initDefaults left.
   */
  BUnit oUnit;
     String symbol;

  /**
   * Wizard-load entry point: it passes false and a null warning map, so only the enabled and
   * visible flags are recomputed, with no value reset and no change recorded.
   */
  public void enableDisableWidget (BAscotBean aOrigBean) throws LocalizableRuntimeException,InvalidParamException,Exception
  {
    //Enable or disable the Area field as per PressureType and Diameter
    onLoadForWizardLoad(aOrigBean, false, null);
  }

  /**
   * Field-change path. It reapplies the enable rule, resets Area from Diameter, pushes the result
   * to the page bean and, when addToModifiedParams is set, records any change. iRequest must be
   * non-null, because its session is read before any null check.
   */
  private final void onLoad(BAscotBean aOrigBean, boolean addToModifiedParams, BWarningMap originalWarningMap, IUIFwRequest iRequest)
                          throws LocalizableRuntimeException,InvalidParamException,Exception
  {

    boolean areValuesChanged = false;
    BAscotBean changedBean = null;
    BHonFloat updatedValue = null;

    BHonFloat deviceConfigsParam =  aOrigBean.getParamAsFloat("flowStPts.Area");
    IUIFwSession iSession = null;

    // Posted Area from the page, read before the page bean's Area is replaced further down.
    if(iRequest != null &&  iRequest.getBean("flowStPts") != null)
    {
      changedBean = (BAscotBean)iRequest.getBean("flowStPts");
      updatedValue = changedBean.getParamAsFloat("Area");
    }
    facets =deviceConfigsParam.getFacets();
    if(facets.get("DISPLAY_UNIT")!=null){
          oUnit=(BUnit)facets.get("DISPLAY_UNIT");
          symbol=(oUnit.getUnitName());
    }
    int paramExistsInSession = 0;
    int precision = 0;
    BDeviceInfo iDeviceInfo = (BDeviceInfo)iRequest.getSession().getBean("DeviceInfo");

    boolean valuesNotEqual = false;
    float valueDiff = 0.0F;
    float initVal = 0.0F;
    boolean oldEnabled = false;
    boolean oldVisible = false;

    // Snapshot of storage unit, value and flags taken before the rules run, so the change test
    // below can compare before and after.
    BUnit oldDispUnit = (BUnit)deviceConfigsParam.getFacets().get("units");

    initVal = deviceConfigsParam.getValue();

    oldEnabled = deviceConfigsParam.getIsEnabled();
    oldVisible = deviceConfigsParam.getIsVisible();

/*
The enable / disable logic is based on the Pressure type and Diameter type
Pressure type either PressureDependent or Pressure Independent
If DiameterType is Calculated then Area field is always disabled
If DiameterType is CustomArea then Area field depends on PressureType
If PressureType is PressureIndependent then Enable Area
If PressureType is PressureDependent then Disable Area
IF DiameterType is CalculatedDiameter then ALWAYS Disable Area
*/
    if(aOrigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
    {
      //PressureIndependent
       if(aOrigBean.getParamAsEnum("flowStPts.Diameter").getValue().getTag().equalsIgnoreCase("CustomArea"))
          deviceConfigsParam.setIsEnabled(true);
       else
          deviceConfigsParam.setIsEnabled(false);
    }
    else
    {
      //Always disable the field
      deviceConfigsParam.setIsEnabled(false);
    }
    float areaIniVal=0;
    //area is derived from the selected diameter
    areaIniVal = Float.parseFloat(ValidatorUtil.getAreaForGivenDiameter(aOrigBean.getParamAsEnum("flowStPts.Diameter").getValue()));
    deviceConfigsParam.setValue(areaIniVal);

    // While this stays true, the page gets the calculated value and the posted Area is discarded.
    boolean keepCalculatedValue = true;
    deviceConfigsParam.setIsVisible(true);

    //Put the updated valued back in the bean so that the input values on the page can be propogated
    if(iRequest != null &&  iRequest.getBean("flowStPts") != null)
    {
      changedBean = (BAscotBean)iRequest.getBean("flowStPts");
      // Replaces the page's Area with the freshly computed parameter, so the page shows the
      // calculated value and enabled state.
      changedBean.setParam("Area", deviceConfigsParam.newCopy());
       if(!keepCalculatedValue){
          BHonFloat changedFloat = (BHonFloat)changedBean.getParam("Area");
          changedFloat.setValue(updatedValue.getValue());
       }
    }

    if (addToModifiedParams) {

     // Counts as a change when the storage unit object differs by reference, the value changed
     // while enabled, the field turned from disabled to enabled, or it turned from hidden to
     // visible. && binds tighter than ||, so the last pair is one term. Example: 0.5 becoming 0.8
     // on a disabled field is not a change by value alone.
     if ((oldDispUnit != (BUnit)deviceConfigsParam.getFacets().get("units")) || ((initVal != deviceConfigsParam.getValue()) && deviceConfigsParam.getIsEnabled()) || ((oldEnabled != deviceConfigsParam.getIsEnabled()) && deviceConfigsParam.getIsEnabled()) || (oldVisible != deviceConfigsParam.getIsVisible()) && deviceConfigsParam.getIsVisible())
              {
        LOG.trace(new StringBuffer().append("fieldName Area initVal ").append(initVal).append(" newVal ").append(deviceConfigsParam.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(deviceConfigsParam.getIsEnabled()).toString());
        areValuesChanged = true;
      }
            // Add the bean name and field name to the map
      if (areValuesChanged) {
        String beanReference = ((BAscotBean)aOrigBean.getParam("flowStPts")).getBeanRef();
         if (beanReference != null) {
               // Key is the bean reference plus "_Area"; a reference "seg1" gives "seg1_Area".
               beanReference = beanReference.concat(new StringBuffer().append("_").append("Area").toString());

                    BModifiedParamsBean newBean = null;
                    if (iRequest != null) {
                        newBean = (BModifiedParamsBean)iRequest.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (newBean != null) {

                     LOG.trace(new StringBuffer().append("bean ref   ").append(beanReference).toString());
                     newBean.addModifiedParam(beanReference);
         }
            }
   // If the changedBean is null then mark the record as step modified.
        if ((changedBean == null) && deviceConfigsParam.getIsEnabled()) {
         BHonBoolean updateStep = new BHonBoolean();
            updateStep.setValue(true);
              try {
                aOrigBean.setParam("flowStPts.isStepModified", updateStep);
              } catch (InvalidParamException e) {
            }
          }
        }
   // Reached only when addToModifiedParams is true; the overload here always returns true and the
   // result is not used.
   validate(aOrigBean, originalWarningMap, iRequest);
      }

  }

    /**
     * Same enable rule as onLoad, but value, page beans and change tracking are left alone; only
     * Area's flags in aOrigBean and the unit fields are touched.
     */
    private final void onLoadForWizardLoad(BAscotBean aOrigBean, boolean addToModifiedParams, BWarningMap originalWarningMap)
                          throws LocalizableRuntimeException,InvalidParamException,Exception
  {

    BHonFloat deviceConfigsParam =  aOrigBean.getParamAsFloat("flowStPts.Area");
    facets = deviceConfigsParam.getFacets();
    if(facets.get("DISPLAY_UNIT")!=null){
          oUnit=(BUnit)facets.get("DISPLAY_UNIT");
          symbol=(oUnit.getUnitName());
      }

/*
The enable / disable logic is based on the Pressure type and Diameter type
Pressure type either PressureDependent or Pressure Independent
If DiameterType is Calculated then Area field is always disabled
If DiameterType is CustomArea then Area field depends on PressureType
If PressureType is PressureIndependent then Enable Area
If PressureType is PressureDependent then Disable Area
*/
    if(aOrigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
    {
      //PressureIndependent
       if(aOrigBean.getParamAsEnum("flowStPts.Diameter").getValue().getTag().equalsIgnoreCase("CustomArea"))
          deviceConfigsParam.setIsEnabled(true);
       else
          deviceConfigsParam.setIsEnabled(false);
    }
    else
    {
        deviceConfigsParam.setIsEnabled(false);
    }
    deviceConfigsParam.setIsVisible(true) ;

  }

    /**
     * Request-driven path. The posted ChangedBean float replaces flowStPts.Area in the session's
     * DeviceConfigBean, and Area is then recorded as modified whether or not its value differs.
     * Any exception, including a cast or null failure from a missing bean, becomes an error bean
     * and a "failure" forward, and the method returns false.
     */
    public boolean validate() {
        try {
            IUIFwRequest iRequest = getRequest();
            IUIFwSession iSession = iRequest.getSession();
            BAscotBean deviceConfigsBean = (BAscotBean) iSession.getBean("DeviceConfigBean");
            BWarningMap originalWarningMap = (BWarningMap) iSession.getBean("warningMap");
            BHonFloat changedFloatBeanVal = (BHonFloat) iRequest.getBean("ChangedBean");

            // Stored before validating, so the session keeps the posted value even if a later step
            // throws.
            deviceConfigsBean.setParam("flowStPts.Area", changedFloatBeanVal);

            boolean retValue = false;
            retValue = validate(deviceConfigsBean, originalWarningMap, iRequest);

            BAscotBean changedFloatSegBean = (BAscotBean) iRequest.getBean("flowStPts");
            String beanReference = ((BAscotBean) deviceConfigsBean.getParam("flowStPts")).getBeanRef();
            if (beanReference != null) {
                beanReference = beanReference.concat(
                        new StringBuffer().append("_").append("Area")
                        .toString());

                BModifiedParamsBean newBean = null;
                if (iRequest != null) {
                    newBean = (BModifiedParamsBean) iRequest.getSession().getBean("ModifiedParamsInfo");
                }
                if (newBean != null) {

                    LOG.trace(new StringBuffer().append("bean ref   ").append(beanReference).toString());
                    newBean.addModifiedParam(beanReference);
                }
            }
            // Echoes the posted value back in the page's flowStPts bean only when the request
            // carried one.
            if (changedFloatSegBean != null) {
                changedFloatSegBean.setParam("Area", changedFloatBeanVal.newCopy());
                getResponse().addBean("flowStPts", changedFloatSegBean);
            }
            return retValue;
        } catch (LocalizableRuntimeException e) {
            // A LocalizableRuntimeException sends its lexicon key so the page can localize it;
            // other exceptions below send their localized message text instead.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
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

  /**
   * Field-change entry point: same as onLoad with change tracking turned on.
   */
  public void onLoadDuringFieldChange(BAscotBean originalBean,BWarningMap originalWarningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException,InvalidParamException,Exception {
    onLoad(originalBean, true, originalWarningMap,iRequest);
  }

  /**
   * Hook called by the other methods; it accepts every value, so range checks live only in
   * validateOnUnload.
   */
  public boolean validate(BAscotBean deviceConfigsBean ,BWarningMap originalWarningMap, IUIFwRequest iRequest) throws LocalizableRuntimeException,InvalidParamException,Exception
  {

    //No additional validation of Area is done here
    return true;
  }


  /**
   * Runs when the page is left, and only if the posted Area is enabled. It checks the value
   * against the facet range in display units and throws a LocalizableRuntimeException whose
   * arguments are min, max and unit. It then records Area as modified when the storage unit object
   * or the value differs from the session copy. A disabled field is neither checked nor recorded.
   */
  public void validateOnUnload(IUIFwSession iSession, BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
      BAscotBean deviceConfigsBean ;
      BAscotBean clonedDeviceConfigsBean=null;
      BHonFloat deviceConfigsParam;
      deviceConfigsBean = (BAscotBean) iSession.getBean("DeviceConfigBean");
      deviceConfigsParam =  changedBean.getParamAsFloat("Area");
    BHonFloat deviceConfigsParam_orig ;

    //Compare the value in Session with the value in the field, compare only when field is enabled
    //If the value is not equal to obje in session then mark it as modified param

     if (deviceConfigsParam.getIsEnabled())
     {
        BDeviceInfo iDeviceInfo = (BDeviceInfo)iSession.getBean("DeviceInfo");

        clonedDeviceConfigsBean = ((BAscotBean) deviceConfigsBean.newCopy());

        facets = deviceConfigsParam.getFacets();
        BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)iSession.getBean("EngineeringUnitBean");
        // Limits default to 0 when the facets lack them; with both at 0, any positive value fails
        // the max check when the unit name matches below.
        float minval = facets.getf("min", 0.0F);
        float maxval = facets.getf("max", 0.0F);
        // Limits are held in the "units" facet's unit and converted to DISPLAY_UNIT at the facet
        // precision; the entered value is compared with these converted limits directly.
        if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
           minval = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), 
                  (BUnit)facets.get("DISPLAY_UNIT"), 
                  facets.geti("precision", 0), minval);

         maxval = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), 
                        (BUnit)facets.get("DISPLAY_UNIT"), 
                        facets.geti("precision", 0), maxval);
        }
        facets = deviceConfigsParam.getFacets();
        if(facets.get("DISPLAY_UNIT")!=null){
            oUnit=(BUnit)facets.get("DISPLAY_UNIT");
            symbol=(oUnit.getUnitName());
        }
        // Range is checked only when the display unit name is "square foot" or "square meter",
        // ignoring case; any other name, including the empty name from initDefaults, skips both
        // checks.
        if (symbol.equalsIgnoreCase("square foot"))
        {
            // The min check comes before the max check. With precision 0 each limit is cut by the
            // int cast, so 1.9 shows as "1"; otherwise adjustPrecision rounds it to the facet
            // precision.
            if (deviceConfigsParam.getValue() < minval)
            {
                // A unit whose symbol is the text "null" gets an empty unit argument in the
                // message.
                if (!(oUnit.getSymbol().equalsIgnoreCase("null"))) {
                    throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForFt2", 
                    new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                    facets.geti("precision", 0))).toString()), 
                    (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                    facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
                 } else {
                  throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForFt2",
                    new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                    facets.geti("precision", 0))).toString()), 
                    (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                    facets.geti("precision", 0))).toString()), ""});
                }
            }

        if (deviceConfigsParam.getValue() > maxval)
        {
            if (!(oUnit.getSymbol().equalsIgnoreCase("null"))) {
            throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForFt2", 
            new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
            new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
            facets.geti("precision", 0))).toString()), 
            (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
            new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
            facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
            } else {
            throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForFt2", 
            new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
            new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
            facets.geti("precision", 0))).toString()), 
            (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
            new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
            facets.geti("precision", 0))).toString()), ""});
             }
            }

        }
        // Same two checks as above, reported with the square-meter message key.
        if (symbol.equalsIgnoreCase("square meter"))
        {
            if (deviceConfigsParam.getValue() < minval)
            {
                if (!(oUnit.getSymbol().equalsIgnoreCase("null"))) {
                throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForM2", 
                new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                facets.geti("precision", 0))).toString()), 
                (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
                } else {
                throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForM2", 
                new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                facets.geti("precision", 0))).toString()), 
                (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                facets.geti("precision", 0))).toString()), ""});
                }
            }

        if (deviceConfigsParam.getValue() > maxval)
        {
            if (!(oUnit.getSymbol().equalsIgnoreCase("null"))) {
                throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForM2", 
                new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                facets.geti("precision", 0))).toString()), 
                (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                facets.geti("precision", 0))).toString()), oUnit.getSymbol()});
                } else {
                    throw new LocalizableRuntimeException("error", "flowStPts.Area.DataNotWithinRangeForM2", 
                    new Object[]{(facets.geti("precision", 0) == 0 ? new Integer((int)minval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)), 
                    facets.geti("precision", 0))).toString()), 
                    (facets.geti("precision", 0) == 0 ? new Integer((int)maxval).toString() : 
                    new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)), 
                    facets.geti("precision", 0))).toString()), ""});
                }
                }

              }


     // Session copy of Area, the baseline for deciding whether the field changed.
     deviceConfigsParam_orig = (BHonFloat)deviceConfigsBean.getParam("flowStPts.Area");
     //Compare the units and value

     if (((BUnit)deviceConfigsParam_orig.getFacets().get("units") != (BUnit)deviceConfigsParam.getFacets().get("units")) || (deviceConfigsParam.getValue() != deviceConfigsParam_orig.getValue()))
     {
        String beanReference = ((BAscotBean)deviceConfigsBean.getParam("flowStPts")).getBeanRef();
         if (beanReference != null) {
               beanReference = beanReference.concat(new StringBuffer().append("_").append("Area").toString());
               String segBeanReference = null;

                    BModifiedParamsBean newBean = (BModifiedParamsBean)iSession.getBean("ModifiedParamsInfo");
                    if (newBean != null) {
                     LOG.trace(new StringBuffer().append("bean ref   ").append(beanReference).toString());
                     newBean.addModifiedParam(beanReference);
             }
            }
        }
   }

  }


   /* default field values */
    private final void initDefaults() {

         // The empty symbol matches neither unit name, so range checks are skipped until a
         // DISPLAY_UNIT facet sets it.
         facets = BFacets.DEFAULT;
   oUnit=BUnit.DEFAULT;
   symbol = "";
    }

    /* constructor */
    public AreaRules()
    {

       initDefaults();
                  }


}
