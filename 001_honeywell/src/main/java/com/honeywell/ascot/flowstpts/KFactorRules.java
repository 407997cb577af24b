/*
 * Applies the wizard rules for the K factor of the flow setpoints step. On load,
 * enableDisableWidget and onLoadDuringFieldChange make the K factor visible and enable it only
 * when the configured pressure type is pressure independent. The field-change path also pushes the
 * result into the request's flowStPts bean and, when something changed, records the parameter in
 * the session's modified-parameter list. On Next, validate() stores the edited value into the
 * device configuration bean and returns flowStPts in the response. validateOnUnload checks the
 * value against its min and max facets in display units and records it as modified if it differs
 * from the saved configuration. The facets, oUnit and symbol fields are shared working state that
 * each of these paths refreshes.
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
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * The fields are per instance, so facets and oUnit reflect whichever K factor this instance read
 * last.
 */
public class KFactorRules extends AscotValidator {
  /**
   * Facets of the K factor read most recently; initFields sets them to BFacets.DEFAULT.
   */
  BFacets facets; 
  /**
   * Display unit taken from the DISPLAY_UNIT facet. When that facet is absent it keeps its
   * previous value, starting as BUnit.DEFAULT. It supplies the unit symbol for range errors.
   */
  BUnit oUnit;
  String symbol;

  /**
   * Load-time entry point that applies only the enable and visible rules, with no validation,
   * warning map or request.
   */
  public void enableDisableWidget(BAscotBean beanToScan)
     throws LocalizableRuntimeException,InvalidParamException,Exception {
     onLoadForWizardLoad(beanToScan, false, null);
  } 

  /**
   * Called when a field is changed
   * @param beanToScan The BaselineConfig bean
   * @param warningMap Stores warning info
   */
  private final void onLoad(BAscotBean beanToScan, boolean validateAfter, BWarningMap warningMap, IUIFwRequest aRequest
  ) throws LocalizableRuntimeException,InvalidParamException,Exception {

    // Stays false until the change test under validateAfter. As a result, the flowStPts block that
    // runs before that test always restores the stored value.
    boolean bChange = false;
    BAscotBean    flowBean = null;
    BHonFloat sKFactor = null;
    // Uses the full dotted path into the device configuration bean, while the flowStPts bean in
    // the request uses the short name KFactor.
    BHonFloat aKFactor = beanToScan.getParamAsFloat("flowStPts.KFactor");
    // sKFactor keeps the value that the request's flowStPts bean held before it is overwritten
    // below.
    if(aRequest !=null && aRequest.getBean("flowStPts") !=null){
       flowBean = (BAscotBean)aRequest.getBean("flowStPts");
       sKFactor =flowBean.getParamAsFloat("KFactor");
    }
    // Refreshes the shared display-unit fields from this K factor's facets.
    facets = aKFactor.getFacets();
    if (facets.get("DISPLAY_UNIT")!=null){
      oUnit = (BUnit)facets.get("DISPLAY_UNIT"); 
      symbol = oUnit.getUnitName();
    }
    boolean  bEnable   = false;
    BDeviceInfo deviceInfo = (BDeviceInfo)aRequest.getSession().getBean("DeviceInfo"); 

    int iOldDigitsAfterDecimal = 0;
    int    oldValue = 0;
    int    newValue = 0;
    // Snapshot of the units facet, compared by reference after the rules run.
    BUnit  newUnits = (BUnit)aKFactor.getFacets().get("units");
    float    oldLowVal = 0f;
    // Value, enabled and visible states from before the rules, used to decide whether anything
    // changed.
    float     initVal =   aKFactor.getValue();
    boolean     oldEnabled  =   aKFactor.getIsEnabled();
    boolean oldVisible = aKFactor.getIsVisible();
   
    // Enabled only when the pressure type tag equals PressureIndependent, ignoring case; any other
    // tag disables it.
    if (beanToScan.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
        aKFactor.setIsEnabled( true );
    else
         aKFactor.setIsEnabled( false );
    
    // Visible in every case, whatever the pressure type.
    aKFactor.setIsVisible(true);
    if(aRequest!=null && aRequest.getBean("flowStPts") !=null){
      flowBean = (BAscotBean)aRequest.getBean("flowStPts");
      // The flowStPts bean gets a copy that carries the new enabled and visible flags, then gets
      // its earlier value back, so only the flags change there.
      flowBean.setParam("KFactor" , aKFactor.newCopy());
      if(bChange == false) {
           ((BHonFloat)flowBean.getParam("KFactor")).setValue(sKFactor.getValue());
      }
    }

    if (validateAfter) {
      // Counts as a change when the units facet object differs, the value moved while enabled, the
      // field turned enabled, or it turned visible. Turning disabled or hidden on its own does not
      // count. Example: oldEnabled false with PressureIndependent selected gives enabled true,
      // which is a change.
      if (
          ((BUnit)aKFactor.getFacets().get("units")!=newUnits) 
             || (
                    (initVal != aKFactor.getValue())
                       && aKFactor.getIsEnabled()
                )
              || ((oldEnabled != aKFactor.getIsEnabled())
                     && aKFactor.getIsEnabled())
             || ((oldVisible != aKFactor.getIsVisible())
                     && aKFactor.getIsVisible())
          ) {
              LOG.trace(new StringBuffer("fieldName KFactor")
                           .append(" initVal ")
                           .append(initVal)
                           .append(" newVal ")
                           .append(aKFactor.getValue())
                           .append(" oldEnabled ")
                           .append(oldEnabled)
                           .append(" newEnabled: ")
                           .append(aKFactor.getIsEnabled())
                           .toString());
          bChange  =   true;
      }
      if (bChange) {
        // Modified entries are keyed by the flowStPts bean reference plus _KFactor. When there is
        // no reference, nothing is recorded.
        String beanRef   =
        ((BAscotBean)beanToScan.getParam("flowStPts")).getBeanRef();
        if (beanRef !=null) {
          String strRef = beanRef.concat("_KFactor");
          BModifiedParamsBean modBean    = null;
          if (aRequest !=null) {
            modBean   =
            (BModifiedParamsBean)aRequest.getSession().getBean(
              "ModifiedParamsInfo");
          }
          /*
            * If the modified params bean wasn't created previously,
            * don't update the list
            */
           if (modBean != null) {
            LOG.trace(
              new StringBuffer("bean ref   ").append(
                strRef).toString());
            modBean.addModifiedParam( strRef );
          }
        }
        // When the request carries no flowStPts bean, the step itself is flagged as modified
        // instead, and a failed setParam is ignored.
        if( (flowBean == null) && aKFactor.getIsEnabled()){
          BHonBoolean ischanged = new BHonBoolean();
          ischanged.setValue(true);
          try{beanToScan.setParam("flowStPts.isStepModified",ischanged); }catch(InvalidParamException e){}
        }

      }
      // Runs whenever validateAfter is true, whether or not a change was found.
      validate(beanToScan, warningMap, aRequest);
    }
  }
  
  
  /**
   * Sets the enabled and visible state of the K factor
   * @param beanToScan The BaselineConfig bean
   * @param warningMap Stores warning info
   */
  private final void onLoadForWizardLoad(BAscotBean beanToScan, boolean validateAfter, 
    BWarningMap warningMap
  ) throws LocalizableRuntimeException,InvalidParamException,Exception {

    // Same enable and visible rules as onLoad, without change tracking; validateAfter and
    // warningMap are not read here.
    BHonFloat aKFactor = beanToScan.getParamAsFloat("flowStPts.KFactor");
    facets = aKFactor.getFacets();
    if (facets.get("DISPLAY_UNIT")!=null){
      oUnit = (BUnit)facets.get("DISPLAY_UNIT"); 
      symbol = oUnit.getUnitName();
    }
    if (beanToScan.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureIndependent"))
        aKFactor.setIsEnabled( true );
    else   
       aKFactor.setIsEnabled( false );
    aKFactor.setIsVisible(true);
  }
  /**
   * Called when the user presses the Next button of the wizard
   */
  public boolean validate() {      
    // Any exception below becomes an error message bean plus a failure forward, returning false
    // instead of propagating.
    try {
      IUIFwRequest aRequest = getRequest();
      IUIFwSession aSession = aRequest.getSession();
      BAscotBean beanToScan   =
       (BAscotBean) aSession.getBean("DeviceConfigBean");
      BWarningMap warningMap  =
       (BWarningMap) aSession.getBean("warningMap");
      BAscotBean    flowBean = null;
      // The edited K factor arrives as the request's ChangedBean and replaces flowStPts.KFactor in
      // the session's device configuration.
      BHonFloat aKFactor =
       (BHonFloat) aRequest.getBean("ChangedBean");
      beanToScan.setParam("flowStPts.KFactor", aKFactor);
      // The result of the three-argument validate, which returns true, becomes this method's
      // result on success.
      boolean validate = validate(beanToScan,warningMap, aRequest);
      flowBean = (BAscotBean)aRequest.getBean("flowStPts");

      String beanRef   =
       ((BAscotBean)beanToScan.getParam("flowStPts")).getBeanRef();
      // Unlike onLoad, this records the parameter as modified without comparing the old and new
      // values.
      if (beanRef != null) {
        String strRef = beanRef.concat("_KFactor");
        BModifiedParamsBean modBean   =   null;
        if (aRequest != null) {
          modBean   =   (BModifiedParamsBean)aRequest.getSession()
            .getBean("ModifiedParamsInfo");
        }
        /*
        * If the modified params bean wasn't created previously,
        * don't update the list
        */
        if (modBean != null) {
          LOG.trace(new StringBuffer("bean ref   ").append(strRef).toString());
        modBean.addModifiedParam( strRef );
       }
      }
      // When the request carries flowStPts, it receives a copy of the edited value and is sent
      // back in the response.
      if(flowBean != null){
        flowBean.setParam("KFactor" , aKFactor.newCopy());
        getResponse().addBean("flowStPts", flowBean);
      }
      return validate;
    } catch(LocalizableRuntimeException excep) {
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(excep.getLexiconKey());
      getResponse().addBean("ErrorMessageBean",msgBean);
      getResponse().setForward("failure");
      return false;
    }catch(Exception excep) {
      LOG.trace("In the CATCH of validate");
      excep.printStackTrace();
      BAxWzMessageBean msgBean = new BAxWzMessageBean();
      msgBean.setMessageType(BMessageType.error);
      msgBean.setErrorMessage(excep.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",msgBean);
      getResponse().setForward("failure");
      return false;
    } 
  }
  
  /**
   * Called for onLoad during field change
   * @param beanToScan The BaselineConfig bean
   * @param warningMap Stores warning info
   * @param aRequest Stores the session info
   */
  public void onLoadDuringFieldChange(BAscotBean beanToScan, 
                BWarningMap warningMap, IUIFwRequest aRequest
                ) throws LocalizableRuntimeException,InvalidParamException, 
                         Exception {
     // Field-change path: the full onLoad, with change tracking and validation.
     onLoad(beanToScan, true, warningMap, aRequest);

  }
  /**
   * This method is called after the field change is made
   * @param beanToScan The BaselineConfig bean
   * @param warningMap stores warnings 
   * @param aRequest Stores the session info
   */
  public boolean validate(
    BAscotBean beanToScan, BWarningMap warningMap, 
    IUIFwRequest aRequest
  ) throws LocalizableRuntimeException,InvalidParamException,Exception {
    

    // Returns true without inspecting its arguments, so the field-change and Next paths never fail
    // here.
    return true;
  }
  /**
   * This method is called when the Next button in the wizard is pressed
   * Useful for last field validation
   * @param aSession contains session information
   * @param beanToScan The BaselineConfig bean
   */
  public void validateOnUnload(IUIFwSession aSession, BAscotBean beanToScan) 
        throws LocalizableRuntimeException,InvalidParamException,Exception {
    
    // The stored device configuration, compared against at the end to detect changes. Here
    // beanToScan is the step bean, so the K factor is read by its short name.
    BAscotBean deviceConfig   = (BAscotBean)aSession.getBean("DeviceConfigBean");
    BHonFloat aKFactor =
    beanToScan.getParamAsFloat("KFactor");
      // A disabled K factor is neither range-checked nor recorded as modified.
      if (aKFactor.getIsEnabled()){
      BDeviceInfo deviceInfo = (BDeviceInfo)aSession.getBean("DeviceInfo"); 
        BAscotBean beanToSave        = (BAscotBean)deviceConfig.newCopy();

        facets = aKFactor.getFacets();
        BEngineeringUnitBean engBean = (BEngineeringUnitBean)aSession.getBean("EngineeringUnitBean");
        // Each limit defaults to 0 when its MIN or MAX facet is absent. So without a MAX facet,
        // and with no unit conversion, any positive value fails.
        float aGivenSensorMini = facets.getf(BFacets.MIN, (float)0.0);
        float aGivenSensorMaxi = facets.getf(BFacets.MAX, (float)0.0);
        // Limits are stored in the units facet and converted to DISPLAY_UNIT at the facet
        // precision, so they match the displayed value. With no unit or BUnit.NULL they are used
        // as stored.
        if((facets.get(BFacets.UNITS))!= null &&
           facets.get(BFacets.UNITS) != BUnit.NULL) {
           aGivenSensorMini    = (float)UnitsConverterUtility.convertTo(
                   (BUnit)facets.get(BFacets.UNITS),
                   (BUnit)facets.get("DISPLAY_UNIT"),
                   facets.geti(BFacets.PRECISION,0),aGivenSensorMini);
           aGivenSensorMaxi    = (float)UnitsConverterUtility.convertTo(
                   (BUnit)facets.get(BFacets.UNITS),
                   (BUnit)facets.get("DISPLAY_UNIT"),
                   facets.geti(BFacets.PRECISION,0),
                   aGivenSensorMaxi);        
        }
           
        // Refreshes oUnit for the error message; if DISPLAY_UNIT is absent, the oUnit from an
        // earlier read is used.
        facets = aKFactor.getFacets();
    if (facets.get("DISPLAY_UNIT")!=null){
      oUnit = (BUnit)facets.get("DISPLAY_UNIT"); 
      symbol = oUnit.getUnitName();
    }
        
        // Bounds are inclusive, so a value equal to min or max passes. Each error carries min, max
        // and the unit symbol as message arguments.
        if(aKFactor.getValue() < aGivenSensorMini) {
          // A unit whose symbol reads null, in any case, is sent as an empty symbol.
          if (!oUnit.getSymbol().equalsIgnoreCase("null")){
            // With precision 0 each limit is truncated by the int cast, so 12.9 shows as 12.
            // Otherwise it goes through Float.toString before widening, so 0.1f becomes 0.1 rather
            // than 0.10000000149011612, and is then adjusted to the facet precision.
            throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    oUnit.getSymbol()}
            );
          }   
          else{
            throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    ""}
            );
          }
        }
        // Upper bound check, building the same message arguments as the lower one.
        if(aKFactor.getValue() > aGivenSensorMaxi) {
          if (!oUnit.getSymbol().equalsIgnoreCase("null")){
            throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    oUnit.getSymbol()}
            );
          }
          else{
            throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    ""}
            );
          }
        }
        if(aKFactor.getValue() < aGivenSensorMini) {
            if (!oUnit.getSymbol().equalsIgnoreCase("null")){
              throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    oUnit.getSymbol()}
            );
            }   
            else{
              throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    ""}
            );
            }
          }
          if(aKFactor.getValue() > aGivenSensorMaxi) {
            if (!oUnit.getSymbol().equalsIgnoreCase("null")){
              throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    oUnit.getSymbol()}
            );
            }
            else{
              throw new LocalizableRuntimeException(
             "error", 
             "flowStPts.KFactor.NotWithinRange",
             new Object[] {facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMini)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMini))
        ,facets.geti(BFacets.PRECISION,0)))
    .toString()),
    facets.geti(BFacets.PRECISION,0) == 0? (new Integer(
         (int)(aGivenSensorMaxi)
       )).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
        Double.parseDouble(Float.toString(aGivenSensorMaxi))
        ,facets.geti(BFacets.PRECISION,0))).toString()),
    ""}
            );
            }
        }     

        // Previous value taken from the saved device configuration, at the dotted path.
        BHonFloat oldKFactor =
          (BHonFloat) deviceConfig.getParam("flowStPts.KFactor");

        boolean bChange;
        // A change is either a different units facet object, compared by reference, or a different
        // value. An equal value with the same unit object leaves the list untouched.
        if (!
          (((BUnit)oldKFactor.getFacets().get("units")
              !=(BUnit)aKFactor.getFacets().get("units"))
            || (aKFactor.getValue() != oldKFactor.getValue()))
          ) {
          bChange  =   false;
        } else {
          bChange  =   true;
        }
          if (bChange) {
            // Recorded under the same flowStPts reference plus _KFactor key as the other paths,
            // and only when the session already holds the list.
            String beanRef   =
            ((BAscotBean)deviceConfig.getParam("flowStPts")).getBeanRef();
            if (beanRef != null) {
              String strRef = beanRef.concat("_KFactor");
              BModifiedParamsBean modBean    = null;
              modBean   =   (BModifiedParamsBean)aSession.getBean(
                   "ModifiedParamsInfo");
               /*
                * If the modified params bean wasn't created previously,
                * don't update the list
                */
               if (modBean != null) {
                 LOG.trace(
                   new StringBuffer("bean ref   ").append(strRef).toString());
                modBean.addModifiedParam( strRef) ;
              }
            }
          }
      }
 

  }
  /**
   * Initializes the class fields
   */
  private final void initFields() {

     // Defaults used until the first K factor is read; oUnit stays BUnit.DEFAULT if no
     // DISPLAY_UNIT facet is ever found.
     facets        = BFacets.DEFAULT;
     oUnit        = BUnit.DEFAULT;
     symbol        = "";
  }

  /**
   * Starts the shared fields from defaults before any rule runs.
   */
  public KFactorRules (){
    super();
    initFields();
  }
  
  
}
