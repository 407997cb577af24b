/*
 * Checks and prepares the occupied setpoint of the first accessory loop inside a configuration
 * wizard. On a field change, onLoadDuringFieldChange runs onLoad. onLoad resets the setpoint's
 * units facet to the main sensor's native unit and picks a display unit from the session's
 * engineering-unit bean. It then copies the result into the request's AccessoryLoop bean and
 * records a modified-parameter reference. validate() stores a value sent with the request and
 * mirrors it into that bean, while validateOnUnload rejects values outside the min/max facets. The
 * facets, oUnit and symbol fields are shared scratch state that each method overwrites as it runs.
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
 * The three fields are instance state that every method writes, so interleaved calls on one
 * instance would see each other's facets and units.
 */
public class OccupiedRules extends AscotValidator {
   /**
    * Working facet set for the occupied setpoint, reloaded from the bean at the start of each
    * method; it starts as BFacets.DEFAULT.
    */
   BFacets facets;
   /**
    * Unit taken from the DISPLAY_UNIT facet; when that facet is absent it keeps BUnit.DEFAULT or
    * the unit from an earlier call, and validateOnUnload builds its error text from it.
    */
   BUnit oUnit;
   /**
    * Name of the display unit, written alongside oUnit; it is "" until a DISPLAY_UNIT facet is
    * seen.
    */
   String symbol;

   /**
    * Light load with no request or warning map: it only refreshes the unit fields and forces the
    * setpoint enabled and visible, leaving its units facet untouched.
    */
   public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
      this.onLoadForWizardLoad(configBean, false, (BWarningMap)null);
   }

   /**
    * Callers must pass a non-null request, because the DeviceInfo and EngineeringUnitBean lookups
    * read its session without a check.
    */
   private final void onLoad(BAscotBean configBean, boolean isFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
      BAscotBean configBean1 = null;
      BHonFloat occupied1 = null;
      // The device config bean is addressed by the full path, while the request's AccessoryLoop
      // bean is rooted at the loop and uses the shorter "Loop1..." path.
      BHonFloat occupied = configBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.Occupied");
      if (request != null && request.getBean("AccessoryLoop") != null) {
         configBean1 = (BAscotBean)request.getBean("AccessoryLoop");
         // The value already in the request bean is captured here, before the setParam below
         // replaces that bean's setpoint, so the user's entry can be restored afterwards.
         occupied1 = configBean1.getParamAsFloat("Loop1.SetPoints.Occupied");
      }

      this.facets = occupied.getFacets();
      if (this.facets.get("DISPLAY_UNIT") != null) {
         this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
         this.symbol = this.oUnit.getUnitName();
      }

      boolean configFieldChanged = false;
      BDeviceInfo device = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
      boolean stepModified = false;
      // Units, value, enabled and visible are saved before anything changes, so the test under
      // isFieldChange can tell what this load altered.
      BUnit oldUnits = (BUnit)occupied.getFacets().get("units");
      float oldVal = occupied.getValue();
      boolean oldEnabled = occupied.getIsEnabled();
      boolean oldVisible = occupied.getIsVisible();
      // Forcing enabled and visible to true means the enabled and visible clauses of the change
      // test fire only when the setpoint was hidden or disabled before.
      occupied.setIsEnabled(true);
      occupied.setIsVisible(true);
      BUnit nativeUnit = BUnit.DEFAULT;
      BInputBean mainSensor = (BInputBean)configBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
      // The empty string is passed as given; a null result falls back to BUnit.DEFAULT, so the
      // units facet below is never set to null.
      nativeUnit = mainSensor.getNativeUnit("", device);
      if (nativeUnit == null) {
         nativeUnit = BUnit.DEFAULT;
      }

      // Only the units key is overridden; min, max, precision and other existing facets are
      // carried over into the merged set.
      this.facets = BFacets.make(this.facets, BFacets.make("units", nativeUnit));
      occupied.setFacets(this.facets);
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
      BUnit unit = (BUnit)this.facets.get("units");
      // A native unit equal to BUnit.NULL gives a DISPLAY_UNIT of BUnit.NULL instead of asking the
      // converter for a display unit.
      if (unit != null && !unit.equals(BUnit.NULL)) {
         BUnit displayUnit = UnitsConverterUtility.getDisplayUnit(unit, engUnitBean.getUnitConversionType());
         this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", displayUnit));
      } else {
         this.facets = BFacets.make(this.facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
      }

      occupied.setFacets(this.facets);
      if (request != null && request.getBean("AccessoryLoop") != null) {
         configBean1 = (BAscotBean)request.getBean("AccessoryLoop");
         // The whole setpoint, facets included, is placed in the request bean. Because
         // stepModified stays false, the next line always puts back the value captured earlier, so
         // the new facets travel with the user's value.
         configBean1.setParam("Loop1.SetPoints.Occupied", occupied.newCopy());
         if (stepModified == false) {
            ((BHonFloat)configBean1.getParam("Loop1.SetPoints.Occupied")).setValue(occupied1.getValue());
         }
      }

      if (isFieldChange) {
         // Units are compared by reference, so an equal but distinct BUnit counts as a change.
         // Example: if the old value was 20 and the setpoint was disabled, it is now enabled, so
         // the third clause marks a change even though the value is still 20.
         if ((BUnit)occupied.getFacets().get("units") != oldUnits || oldVal != occupied.getValue() && occupied.getIsEnabled() || oldEnabled != occupied.getIsEnabled() && occupied.getIsEnabled() || oldVisible != occupied.getIsVisible() && occupied.getIsVisible()) {
            LOG.trace(new StringBuffer("fieldName ").append("Occupied").append(" initVal ").append(oldVal).append(" newVal ").append(occupied.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(occupied.getIsEnabled()).toString());
            configFieldChanged = true;
         }

         if (configFieldChanged == true) {
            // The modified-parameter key is the SetPoints bean reference plus "_Occupied", e.g.
            // "SP" becomes "SP_Occupied"; no key is recorded when the reference is null.
            BAscotBean setPointsBean = (BAscotBean)configBean.getParam("AccessoryLoop.Loop1.SetPoints");
            String beanRef = setPointsBean.getBeanRef();
            if (beanRef != null) {
               beanRef = beanRef.concat("_").concat("Occupied");
               BModifiedParamsBean modifiedParamInfo = null;
               if (request != null) {
                  modifiedParamInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
               }

               if (modifiedParamInfo != null) {
                  LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                  modifiedParamInfo.addModifiedParam(beanRef);
               }
            }

            // The step-modified flag is set only when the request carries no AccessoryLoop bean.
            // An InvalidParamException from setParam is swallowed, so a missing flag does not
            // abort the load.
            if (configBean1 == null && occupied.getIsEnabled()) {
               BHonBoolean isModified = new BHonBoolean();
               isModified.setValue(true);

               try {
                  configBean.setParam("AccessoryLoop.isStepModified", isModified);
               } catch (InvalidParamException e) {
               }
            }
         }

         // Validation runs only on a field change and its result is discarded here, so warnings
         // reach the caller only through warningMap.
         this.validate(configBean, warningMap, request);
      }

   }

   /**
    * Wizard-load variant: unlike onLoad it neither touches units nor copies anything into a
    * request bean.
    */
   private final void onLoadForWizardLoad(BAscotBean configBean, boolean isFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
      BHonFloat occupied = configBean.getParamAsFloat("AccessoryLoop.Loop1.SetPoints.Occupied");
      this.facets = occupied.getFacets();
      if (this.facets.get("DISPLAY_UNIT") != null) {
         this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
         this.symbol = this.oUnit.getUnitName();
      }

      occupied.setIsEnabled(true);
      occupied.setIsVisible(true);
   }

   /**
    * Request entry point: it stores the ChangedBean value in the session's DeviceConfigBean,
    * validates it, marks the setpoint modified and returns the AccessoryLoop bean. Any failure is
    * turned into an error message bean plus a "failure" forward, and false is returned.
    */
   public boolean validate() {
      try {
         IUIFwRequest request = this.getRequest();
         IUIFwSession session = request.getSession();
         BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
         BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
         BHonFloat changedValue = (BHonFloat)request.getBean("ChangedBean");
         // The changed value is stored before validation so the three-argument validate sees the
         // new setpoint.
         configBean.setParam("AccessoryLoop.Loop1.SetPoints.Occupied", changedValue);
         boolean returnValue = this.validate(configBean, warningMap, request);
         BAscotBean configBean1 = (BAscotBean)request.getBean("AccessoryLoop");
         BAscotBean setPointsBean = (BAscotBean)configBean.getParam("AccessoryLoop.Loop1.SetPoints");
         String beanRef = setPointsBean.getBeanRef();
         // Unlike validateOnUnload, this marks the parameter modified on every call, whether or
         // not the value differs from before.
         if (beanRef != null) {
            beanRef = beanRef.concat("_").concat("Occupied");
            BModifiedParamsBean modifiedParamInfo = null;
            if (request != null) {
               modifiedParamInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
            }

            if (modifiedParamInfo != null) {
               LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
               modifiedParamInfo.addModifiedParam(beanRef);
            }
         }

         // When the request holds an AccessoryLoop bean, a newCopy of the changed value is put in
         // it and the bean is added to the response, so the page gets the updated setpoint.
         if (configBean1 != null) {
            configBean1.setParam("Loop1.SetPoints.Occupied", changedValue.newCopy());
            this.getResponse().addBean("AccessoryLoop", configBean1);
         }

         return returnValue;
      } catch (LocalizableRuntimeException e) {
         // A localizable error sends its lexicon key as the message, leaving the UI to resolve the
         // text.
         BAxWzMessageBean messageBean = new BAxWzMessageBean();
         messageBean.setMessageType(BMessageType.error);
         messageBean.setErrorMessage(e.getLexiconKey());
         this.getResponse().addBean("ErrorMessageBean", messageBean);
         this.getResponse().setForward("failure");
         return false;
      } catch (Exception e) {
         // Other exceptions send their localized message text instead of a lexicon key, and the
         // stack trace is printed.
         LOG.trace("In the CATCH of validate");
         e.printStackTrace();
         BAxWzMessageBean messageBean = new BAxWzMessageBean();
         messageBean.setMessageType(BMessageType.error);
         messageBean.setErrorMessage(e.getLocalizedMessage());
         this.getResponse().addBean("ErrorMessageBean", messageBean);
         this.getResponse().setForward("failure");
         return false;
      }
   }

   /**
    * Field-change entry point: onLoad runs with isFieldChange true, so change detection, modified
    * tracking and validation all happen.
    */
   public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
      this.onLoad(configBean, true, warningMap, request);
   }

   /**
    * Always returns true and ignores its arguments, so onLoad and validate() never see a
    * validation failure from here.
    */
   public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
      return true;
   }

   /**
    * configBean here is rooted at the accessory loop, as the short path shows, while appBean is
    * the session's DeviceConfigBean addressed by full paths. A disabled setpoint is neither
    * range-checked nor marked modified.
    */
   public void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
      BAscotBean appBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BHonFloat occupied = configBean.getParamAsFloat("Loop1.SetPoints.Occupied");
      if (occupied.getIsEnabled() == true) {
         BDeviceInfo device = (BDeviceInfo)session.getBean("DeviceInfo");
         BAscotBean configBean1 = (BAscotBean)appBean.newCopy();
         this.facets = occupied.getFacets();
         BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
         // Missing min or max facets read as 0. Example: with neither present, a value of 5
         // exceeds max 0 and the method throws.
         float min = this.facets.getf("min", 0.0F);
         float max = this.facets.getf("max", 0.0F);
         this.facets = occupied.getFacets();
         if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
         }

         boolean unitChanged = false;
         // Error arguments are min, max and the unit symbol. With precision 0 each bound is cast
         // to int, which truncates toward zero, e.g. 10.7 becomes "10" and -5.5 becomes "-5".
         // Otherwise the bound's Float.toString text is parsed to a double and passed to
         // adjustPrecision. A symbol that reads "null" in any case is replaced by "".
         if (occupied.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
               throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), this.oUnit.getSymbol()});
            }

            throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), ""});
         }

         // A value above max throws with the same message key and arguments as the below-min case.
         if (occupied.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
               throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), this.oUnit.getSymbol()});
            }

            throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), ""});
         }

         if (occupied.getValue() < min) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
               throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), this.oUnit.getSymbol()});
            }

            throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), ""});
         }

         if (occupied.getValue() > max) {
            if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
               throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), this.oUnit.getSymbol()});
            }

            throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.Occupied.NotWithinRange", new Object[]{this.facets.geti("precision", 0) == 0 ? (new Integer((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? (new Integer((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), ""});
         }

         // After the range checks pass, the setpoint is compared with the value stored in the
         // device config bean, using units compared by reference.
         BHonFloat origAppBeanSetpoint = (BHonFloat)appBean.getParam("AccessoryLoop.Loop1.SetPoints.Occupied");
         if (((BUnit)origAppBeanSetpoint.getFacets().get("units")) != ((BUnit)occupied.getFacets().get("units"))) {
            unitChanged = true;
         } else {
            unitChanged = false;
         }

         // The parameter is recorded as modified only when the value or the units object differs
         // from the stored setpoint.
         if (occupied.getValue() != origAppBeanSetpoint.getValue() || unitChanged == true) {
            BAscotBean setPointsBean = (BAscotBean)appBean.getParam("AccessoryLoop.Loop1.SetPoints");
            String beanRef = setPointsBean.getBeanRef();
            if (beanRef != null) {
               beanRef = beanRef.concat("_").concat("Occupied");
               BModifiedParamsBean modifiedParamInfo = null;
               modifiedParamInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
               if (modifiedParamInfo != null) {
                  LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                  modifiedParamInfo.addModifiedParam(beanRef);
               }
            }
         }

      }
   }

   /**
    * Gives the scratch fields non-null starting values, so a DISPLAY_UNIT-less first call still
    * has a unit object.
    */
   private final void initDefaults() {
      this.facets = BFacets.DEFAULT;
      this.oUnit = BUnit.DEFAULT;
      this.symbol = "";
   }

   public OccupiedRules() {
      this.initDefaults();
   }
}
