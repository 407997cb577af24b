/*
 * Handles the Pressurize float parameter of a ControlParameters bean across the steps of a UI
 * wizard: loading, field changes, submission of a changed value and leaving the step.
 * enableDisableWidget goes through onLoadForWizardLoad, and onLoadDuringFieldChange goes through
 * onLoad. Both force the parameter enabled and visible and refresh the unit fields. onLoad also
 * copies the parameter into the request's ControlParameters bean, detects changes and records
 * them. validate() writes the request's ChangedBean into the session's DeviceConfigBean and turns
 * any exception into an error bean with a "failure" forward. validateOnUnload range-checks the
 * value against MIN/MAX facets converted to the display unit and records a difference from the
 * device configuration. The facets, oUnit and symbol fields are shared and overwritten by
 * whichever method ran last.
 */
package com.honeywell.ascot.controlparameters;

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
 * Its methods read beans by name from the request or session, so the names "ControlParameters",
 * "DeviceConfigBean", "ModifiedParamsInfo" and "ChangedBean" must match what the UI framework
 * stores.
 */
public class PressurizeRules extends AscotValidator {

   /**
    * Facets of the Pressurize value read by the last method that ran; initFields sets
    * BFacets.DEFAULT until a load or unload replaces it.
    */
   BFacets facets;
   /**
    * Display unit from the DISPLAY_UNIT facet; when that facet is absent it keeps its previous
    * value, or BUnit.DEFAULT from the constructor, and validateOnUnload still reads its symbol.
    */
   BUnit oUnit;
   /**
    * Unit name of oUnit, updated together with it.
    */
   String symbol;

   /**
    * Passes isModified false and no warning map, so only the enabled and visible flags and the
    * unit fields change; no change tracking or validation runs.
    */
   public void enableDisableWidget(BAscotBean bOb) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       onLoadForWizardLoad(bOb, false, null);
   }

   /**
    * Field-change path: snapshots the parameter, forces it on, mirrors it into the request's
    * ControlParameters bean, then, when isModified, decides whether it changed, records it and
    * calls the three-argument validate.
    */
   private final void onLoad(BAscotBean bOb, boolean isModified, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception

   {

      int paramStrategy = 0;
      BAscotBean cachedBean = null;
      BHonFloat cachedBeanPressurize = null;
      // The full device bean is addressed with the dotted path "ControlParameters.Pressurize",
      // while the request's ControlParameters bean below uses the relative name "Pressurize".
      BHonFloat honPressurize = bOb.getParamAsFloat("ControlParameters.Pressurize");

      // A ControlParameters bean already on the request is kept as cachedBean; its Pressurize
      // value is used later to restore the copied value, and its presence decides whether
      // isStepModified is set.
      if (request != null)
      {
         if(((BAscotBean)request.getBean("ControlParameters")) != null){
            cachedBean = (BAscotBean)request.getBean("ControlParameters");
            cachedBeanPressurize = cachedBean.getParamAsFloat("Pressurize");
         }
      }

      // Refreshes the shared unit fields from the current facets before anything else reads them.
      facets = honPressurize.getFacets();
      if (facets.get("DISPLAY_UNIT") != null) {
         oUnit = (BUnit)facets.get("DISPLAY_UNIT");
         symbol = oUnit.getUnitName();
      }
      
       boolean paramModified = false;
       BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

      boolean runtime = false;
      boolean initEnable = false;
      boolean initVisible = false;

      // Unit, value and the enabled/visible flags are captured before the flags are forced on, so
      // the checks below compare against the state at entry.
      BUnit oldUnit = (BUnit)honPressurize.getFacets().get("units");
      float oldVal = 0.0f;
      float newVal = honPressurize.getValue();
      initEnable = honPressurize.getIsEnabled();
      initVisible = honPressurize.getIsVisible();
      // Forcing both flags true means a parameter that entered disabled or hidden will count as
      // modified under the enable or visible checks below.
      honPressurize.setIsEnabled(true);
      honPressurize.setIsVisible(true);
            
      // The request's bean receives a copy carrying the current facets and flags; because
      // paramModified is still false here, the copy's value is then reset to the value cached from
      // that bean before it was replaced.
      if (request != null && (BAscotBean)request.getBean("ControlParameters") != null){
          BAscotBean cpRefBean;
          cpRefBean = (BAscotBean)request.getBean("ControlParameters");
          //Copy the modified Pressurize into the ControlParameters bean
          cpRefBean.setParam("Pressurize", honPressurize.newCopy());
          if(!paramModified){
              ((BHonFloat)cpRefBean.getParam("Pressurize")).setValue(cachedBeanPressurize.getValue());
          }
      }
        
      /**
       * If the Pressurize is modified, it is recorded in the
       * modified params and the isStepModified flag is set
       */
      if(isModified){
         // Checks run in order and the first hit sets the flag: unit (compared by reference),
         // value, then enabled and visible, which count only when they end up true. Example:
         // entered with initEnable false, now enabled, so it is modified.
         if (oldUnit != (BUnit)honPressurize.getFacets().get("units"))          //unit
            paramModified = true;
         else if( (newVal != honPressurize.getValue()) && honPressurize.getIsEnabled())  //value
            paramModified = true;
         else if((initEnable != honPressurize.getIsEnabled()) && honPressurize.getIsEnabled())    //enable
            paramModified = true;
         else if( (initVisible != honPressurize.getIsVisible()) && honPressurize.getIsVisible())  //visible
            paramModified = true;
         String fieldName = "Pressurize";

         if (paramModified) {

            AscotValidator.LOG.trace("fieldName " + fieldName
                  + " initVal " + newVal + " newVal " + honPressurize.getValue()
                  + " oldEnabled " + initEnable + " newEnabled: "
                  + honPressurize.getIsEnabled());

            // The modified-param key is the ControlParameters bean reference plus "_Pressurize",
            // so a reference "CP1" gives "CP1_Pressurize"; with a null reference nothing is
            // recorded.
            BAscotBean bab = (BAscotBean)bOb.getParam("ControlParameters");
            String beanRef = bab.getBeanRef();

            if (beanRef != null) {
               beanRef = beanRef.concat("_").concat("Pressurize");
               BModifiedParamsBean modifiedParamsBean = null;

               if(request != null){
                  modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
               }
               if (modifiedParamsBean != null) {
                  AscotValidator.LOG.trace("bean ref   " + beanRef);
                  modifiedParamsBean.addModifiedParam(beanRef);
               }
            }
            // isStepModified is set only when the request held no ControlParameters bean and the
            // parameter is enabled; an InvalidParamException from setting it is swallowed so the
            // step continues.
            if (cachedBean == null){
               if (honPressurize.getIsEnabled()) {
                  BHonBoolean bhb = new BHonBoolean();
                  bhb.setValue(true);

                  try {
                     bOb.setParam("ControlParameters.isStepModified", bhb);
                  } catch (InvalidParamException ipEx) {
                  }
               }
            }
         }
         // Runs whenever isModified is true, whether or not a change was found.
         validate(bOb, warningMap, request);
      }
   }

   /**
    * Wizard-load path: refreshes the unit fields and forces the parameter enabled and visible,
    * with no copying, change tracking or validation.
    */
   private final void onLoadForWizardLoad(BAscotBean bOb, boolean isModified, BWarningMap map) throws LocalizableRuntimeException, InvalidParamException, Exception {
      BHonFloat honPressurize = bOb.getParamAsFloat("ControlParameters.Pressurize");
      facets = honPressurize.getFacets();
      if (facets.get("DISPLAY_UNIT") != null) {
         oUnit = (BUnit)facets.get("DISPLAY_UNIT");
         symbol = oUnit.getUnitName();
      }
      honPressurize.setIsEnabled(true);
      honPressurize.setIsVisible(true);
   }

   /**
    * The changed value must be written into DeviceConfigBean before the three-argument validate
    * runs so that it sees the new value. When the bean reference is non-null, the key is recorded
    * whether or not the value differs.
    */
   public boolean validate() {
	   try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            // The request's ChangedBean is cast to BHonFloat and replaces the Pressurize entry in
            // the device configuration.
            BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
            deviceConfigBean.setParam("ControlParameters.Pressurize", changedBean);
            boolean retVal = validate(deviceConfigBean,warningMap,request);
            BModifiedParamsBean modifiedParamsBean = null;
            BAscotBean cpRefBean;
            // If the request has no ControlParameters bean, no ControlParameters bean is added to
            // the response.
            cpRefBean = (BAscotBean)request.getBean("ControlParameters");
            BAscotBean bab = (BAscotBean)deviceConfigBean.getParam("ControlParameters");
            String beanRef = bab.getBeanRef();

            if (beanRef != null) {
               beanRef = beanRef.concat("_").concat("Pressurize");

               if(request != null){
                  modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
               }
               if (modifiedParamsBean != null) {
                  AscotValidator.LOG.trace("bean ref   " + beanRef);
                  modifiedParamsBean.addModifiedParam(beanRef);
               }
            }
        
            // Puts a copy of the changed value into the request's bean and returns that bean in
            // the response so the UI shows the new value.
            if (cpRefBean != null ){
               //Copy the modified Pressurize into the ControlParameters bean
               cpRefBean.setParam("Pressurize", changedBean.newCopy());
               getResponse().addBean("ControlParameters", cpRefBean );
            }
            return retVal;
         }
         catch (LocalizableRuntimeException lre) {

            // A localizable error is reported through its lexicon key, and the failure forward
            // makes the framework take the failure route; the method returns false.
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);

            messageBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");   //Throw Failure Forward after setting appropriate error key
            return false;
         }
         catch (Exception e) {
            // Any other exception is logged with its stack trace and reported with its localized
            // message text, also with the failure forward and a false result.
            AscotValidator.LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean axMessageBean = new BAxWzMessageBean();
            axMessageBean.setMessageType(com.honeywell.ascot.beans.BMessageType.error);
            axMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", axMessageBean);
            getResponse().setForward("failure");
            return false;
         }
   }

   /**
    * Field-change entry point; passes isModified true so change detection, recording and
    * validation all run.
    */
   public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
       onLoad(bean, true, warningMap, request);
   }

   /**
    * Returns true with no checks; the onLoad and validate() paths depend on it only for its result
    * and for any exception.
    */
   public boolean validate(BAscotBean bOb, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

      return true;
   }

   /**
    * Unload check on the step bean bOb, where the parameter is addressed relatively as
    * "Pressurize"; nothing is checked when it is disabled.
    */
   public void validateOnUnload(IUIFwSession session, BAscotBean bOb) throws LocalizableRuntimeException, InvalidParamException, Exception {

      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BHonFloat oHonFloat = bOb.getParamAsFloat("Pressurize");
      //Range check only applies when Pressurize is enabled
      if (oHonFloat.getIsEnabled()) {
         BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

         BAscotBean readBackBean = (BAscotBean) deviceConfigBean.newCopy();
         facets = oHonFloat.getFacets();

         BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

         // Missing MIN or MAX facets default to 0; with both missing, any value above 0 fails.
         // Example: value 5 is greater than max 0, so it throws.
         float fMinValue = facets.getf(BFacets.MIN, 0.0f);
         float fMaxValue = facets.getf(BFacets.MAX, 0.0f);

         // When a real UNITS facet exists, the bounds are converted from that unit to the
         // DISPLAY_UNIT facet at the facet's precision before being compared with the value.
         if (facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL) {
            fMinValue = (float)UnitsConverterUtility.convertTo( (BUnit)facets.get(BFacets.UNITS),
                  (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),
                  fMinValue);
            fMaxValue = (float)UnitsConverterUtility.convertTo( (BUnit)facets.get(BFacets.UNITS),
                  (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),
                  fMaxValue);

         }
        // Re-reads the unit fields; without a DISPLAY_UNIT facet, oUnit keeps the unit set by an
        // earlier call or the constructor.
        facets = oHonFloat.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
         oUnit = (BUnit)facets.get("DISPLAY_UNIT");
         symbol = oUnit.getUnitName();
        }   
                 
         // Below the minimum, the message receives min, max and the unit symbol, but when the
         // symbol text equals "null" (ignoring case) an empty string is passed as the unit.
         if (oHonFloat.getValue() < fMinValue){

         if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
          // Precision 0 truncates by int cast, so 12.7 becomes "12". Otherwise the float goes
          // through Float.toString first so the double keeps its short decimal form (0.1f stays
          // 0.1 rather than 0.10000000149…), and it is then rounded by adjustPrecision.
          String fMin = (facets.geti(BFacets.PRECISION, 0) == 0) 
            ? new Integer((int) fMinValue).toString() : 
                              ( new Double(
                                          UnitsConverterUtility.adjustPrecision( 
                                                  Double.parseDouble(Float.toString(fMinValue)),
                                                  facets.geti(BFacets.PRECISION, 0))
                                          )
                              ).toString();
          String fMax = (facets.geti(BFacets.PRECISION, 0) == 0) 
            ? new Integer((int) fMaxValue).toString() :      
                              ( new Double(
                                          UnitsConverterUtility.adjustPrecision( 
                                              Double.parseDouble(Float.toString(fMaxValue)),
                                                      facets.geti(BFacets.PRECISION, 0))
                                          )
                              ).toString();
              throw new LocalizableRuntimeException("error", "controlParameters.Pressurize.DataNotWithinRange",
                    new Object[] { fMin, fMax, oUnit.getSymbol() });
         }
         // Same message and bound formatting as above, but with an empty unit argument.
         throw new LocalizableRuntimeException("error", "controlParameters.Pressurize.DataNotWithinRange",
               new Object[] {
                                             ((facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer((int) fMinValue).toString() : 
                                                                                                                    ( new Double(
                                                                                                                          UnitsConverterUtility.adjustPrecision( 
                                                                                                                                  Double.parseDouble(Float.toString(fMinValue)),
                                                                                                                                  facets.geti(BFacets.PRECISION, 0))
                                                                                                                           )
                                                                                                                    ).toString()),
                                             ((facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer((int) fMaxValue).toString() : 
                                                                                                                     ( new Double(
                                                                                                                           UnitsConverterUtility.adjustPrecision( 
                                                                                                                                   Double.parseDouble(Float.toString(fMaxValue)),
                                                                                                                                   facets.geti(BFacets.PRECISION, 0))
                                                                                                                            )
                                                                                                                     ).toString()),
                                             "" });
         }
         // Above the maximum, the same two message variants are used, with the same argument
         // order: min, max, unit.
         if (oHonFloat.getValue() > fMaxValue){
        	 

             if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
               String fMin = (facets.geti(BFacets.PRECISION, 0) == 0) 
                 ? new Integer((int) fMinValue).toString() : 
                                 ( new Double(
                                             UnitsConverterUtility.adjustPrecision( 
                                                     Double.parseDouble(Float.toString(fMinValue)),
                                                     facets.geti(BFacets.PRECISION, 0))
                                             )
                                 ).toString();
               String fMax = (facets.geti(BFacets.PRECISION, 0) == 0) 
                 ? new Integer((int) fMaxValue).toString() :      
                                 ( new Double(
                                             UnitsConverterUtility.adjustPrecision( 
                                                 Double.parseDouble(Float.toString(fMaxValue)),
                                                         facets.geti(BFacets.PRECISION, 0))
                                             )
                                 ).toString();
                 throw new LocalizableRuntimeException("error", "controlParameters.Pressurize.DataNotWithinRange",
                       new Object[] { fMin, fMax, oUnit.getSymbol() });
            }
        	 
            throw new LocalizableRuntimeException("error", "controlParameters.Pressurize.DataNotWithinRange",
                  new Object[] {
                                                ((facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer((int) fMinValue).toString() : 
                                                                                                                       ( new Double(
                                                                                                                             UnitsConverterUtility.adjustPrecision( 
                                                                                                                                     Double.parseDouble(Float.toString(fMinValue)),
                                                                                                                                     facets.geti(BFacets.PRECISION, 0))
                                                                                                                              )
                                                                                                                       ).toString()),
                                                ((facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer((int) fMaxValue).toString() : 
                                                                                                                        ( new Double(
                                                                                                                              UnitsConverterUtility.adjustPrecision( 
                                                                                                                                      Double.parseDouble(Float.toString(fMaxValue)),
                                                                                                                                      facets.geti(BFacets.PRECISION, 0))
                                                                                                                               )
                                                                                                                        ).toString()),
                                                "" });
          }

          // A value within range is compared with the device configuration's stored Pressurize; a
          // different unit reference or value records the "_Pressurize" key in the session's
          // modified params.
          BHonFloat oDevConfigHonFloat = (BHonFloat)deviceConfigBean.getParam("ControlParameters.Pressurize");
		  
          if (((BUnit)oDevConfigHonFloat.getFacets().get("units") != (BUnit)oHonFloat.getFacets().get("units")) ||
                  (oHonFloat.getValue() != oDevConfigHonFloat.getValue())) {
          	
          	String beanRef = ((BAscotBean)deviceConfigBean.getParam("ControlParameters")).getBeanRef();
          	
         	 if ( beanRef != null ) {
         		
         		beanRef = beanRef.concat("_").concat("Pressurize") ;
         		
         		     BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                      if(modifiedParamsBean != null){
                   	   LOG.trace("bean ref   " + beanRef);	
                      	modifiedParamsBean.addModifiedParam(beanRef) ;                      		
                      }
         	 }        
		 }        
          
    }

 }

   /**
    * Defaults for the shared unit fields, so that methods run before any facets are read see
    * default facets, a default unit and an empty name.
    */
   private final void initFields() {
	   
      facets = BFacets.DEFAULT;
      oUnit = BUnit.DEFAULT;
      symbol = "";
   }

   /**
    * Sets the shared unit fields to their defaults through initFields.
    */
   public PressurizeRules() {
      initFields();
   }  
  
}
