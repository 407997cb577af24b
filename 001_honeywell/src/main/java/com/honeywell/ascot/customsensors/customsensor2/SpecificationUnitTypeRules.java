/*
 * Rebuilds the CustomSensor2 SpecificationUnitType enum so that its stored tag is read inside the
 * unit enum that matches the sensor's UnitMeasure tag, such as the Pressure or Temperature unit
 * enum. enableDisableWidget runs a plain rebuild through each unit enum's make.
 * onLoadDuringFieldChange runs onLoad, which prefers the tag held by the request's CustomSensors
 * bean, rebuilds it by reflection on the unit enum's static fields, puts in the measure's default
 * unit when the tag is out of range, writes the result back into that bean and records the
 * parameter as modified. The no-argument validate applies a ChangedBean from the request to the
 * session's DeviceConfigBean and reports failures through an error message bean. The reflective
 * paths share a static, lazily filled cache of unit enum classes resolved by loadClass.
 */
package com.honeywell.ascot.customsensors.customsensor2;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator for the single parameter CustomSensors.CustomSensor2.SpecificationUnitType. The public
 * entry points are enableDisableWidget, onLoadDuringFieldChange, the two validate overloads and
 * validateOnUnload, and the private onLoad and onLoadForWizardLoad do the rebuilding work. The
 * instance fields facets, oUnit and symbol get their values from initDefaults at construction. The
 * unit enum Class cache at the end of the class is static, so one load serves every instance.
 */
public class SpecificationUnitTypeRules extends AscotValidator
{

  
  /**
   * Starts as BFacets.DEFAULT. validateOnUnload replaces it with the facets of the
   * SpecificationUnitType enum, but only when that enum is enabled.
   */
  BFacets facets;

  /**
   * Set to BUnit.DEFAULT by initDefaults, and no other method here assigns it.
   */
  BUnit oUnit;

  /**
   * Set by initDefaults, and no other method here assigns it.
   */
  String symbol;

  /**
   * Plain load entry point. It calls onLoadForWizardLoad with duringFieldChange false and no
   * warning map, so each measure branch rebuilds the unit with make(tag) instead of by reflection.
   * No default-unit fallback, no request mirroring and no modified-parameter tracking take place
   * on this path.
   */
  public void enableDisableWidget(BAscotBean deviceConfigCopy)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {

   

    // onLoadForWizardLoad never reads its warningMap argument, so passing null changes nothing in
    // the result.
    onLoadForWizardLoad(deviceConfigCopy, false, null);

  }

  /**
   * Field-change worker, reached through onLoadDuringFieldChange. It takes the unit tag,
   * preferring the request's CustomSensors copy, and forces the unit visible and enabled. It then
   * rebuilds the value inside the unit enum chosen by UnitMeasure and substitutes that measure's
   * default unit when the original tag is not in its range, then stores the result in the
   * request's CustomSensors bean. When duringFieldChange is true it also records a changed tag,
   * enablement or visibility as a modified parameter and calls the three-argument validate hook.
   */
  private final void onLoad(BAscotBean deviceConfigCopy, boolean duringFieldChange,
      BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
       BAscotBean customSensorsCopy = null;
    BAscotBean copyBean=null;
    Object obj=null;
    // unitTemp is the enum object that every later step edits, and whose copy is finally written
    // to the CustomSensors bean.
    BHonEnum unitTemp=deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.SpecificationUnitType");
    // When the request carries a CustomSensors bean, the CustomSensor2 unit value held there takes
    // precedence over the value in deviceConfigCopy, so the rebuild starts from the request's
    // value.
    if(request!=null && request.getBean("CustomSensors")!=null){
      customSensorsCopy=(BAscotBean)request.getBean("CustomSensors");
      // Only the enum value is taken over from the request bean; the enabled and visible flags
      // still come from the enum read out of deviceConfigCopy.
      unitTemp.setValue(customSensorsCopy.getParamAsEnum("CustomSensor2.SpecificationUnitType").getValue());
    }
    // The tag is captured once, before any rebuilding. Every range test and every make call below
    // uses this original tag, never the value unitTemp holds after an earlier step has changed it.
    String cnfgUnitforSensor=unitTemp.getValue().getTag();

    // idx starts at 0 and is raised to 1 the first time a default unit is put in by the fallback
    // chain.
    int idx = 0;
    // This dereferences request without a null check, even though the lines around it test
    // it for null.
    BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
    // Becomes true only in the field-change comparison near the end, and it gates the
    // modified-parameter bookkeeping and the step-modified flag.
    boolean valChanged = false;
    boolean enableValChanged = false;
    boolean unitsValueChanged=false;
    BAscotBean deviceConfigBeanClone = null;
    
    // initVal, oldEnable and oldVisible record the state before the unit is forced on. The later
    // comparison uses them to tell whether this call changed the tag, enabled a disabled field or
    // showed a hidden one.
    String initVal = unitTemp.getValue().getTag();
    boolean oldEnable = unitTemp.getIsEnabled();
    boolean oldVisible = unitTemp.getIsVisible();
    // Because enabled and visible are forced true here, the enable and visible tests in the later
    // comparison can only fire when the field was previously disabled or hidden.
    unitTemp.setIsEnabled(true);
    unitTemp.setIsVisible(true);
    
   
    
      // During a field change the unit enum range is looked up through the enum class's
      // static fields; otherwise the configured tag is applied directly.
      if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
        // Area branch. The UnitMeasure tag is compared case-insensitively, so area or AREA also
        // select it. With duringFieldChange true, the Area unit range is found by reflection;
        // otherwise the tag goes to make.
        if (duringFieldChange) {
 
          // The shared cache is read first. Only on a miss does loadClass run Class.forName, and
          // its result is stored so that later Area lookups skip the load.
          Class workingClass=areaUnitEnumClass;
          if (workingClass == null)
          {
            // The descriptor names an array of the Area unit enum. Passing false makes loadClass
            // return the array's element type, which is the enum class itself.
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
            areaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          // getDeclaredFields lists every field the enum class declares, whatever its type or
          // access, and in no promised order. The loop keeps the first field whose declared type
          // matches.
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              // Re-read from the cache on each pass. It already holds the class set just above, so
              // the comparison is always against the Area enum class.
              Class anotherworkingClass=areaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                areaUnitEnumClass = anotherworkingClass;
                }

                // Only a field declared with the enum class's own type is used, because its value
                // is an Area unit and so carries the Area range.
                if (workingClass2.equals(anotherworkingClass)) {
              // get(null) reads the field without an instance, which succeeds for a static field.
              // The value is cast to BEnum only to reach getRange.
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              // Example: a tag that is an Area unit, such as SquareMeter, is looked up by tag and
              // kept. A tag outside the range gets the first ordinal's entry, which the default
              // check below then replaces with SquareMeter.
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));
              } else {
                // getOrdinals()[0] needs the range to hold at least one ordinal.
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              // break ends the search at the first matching field. If no field matches, unitTemp
              // keeps the value it entered with, and only the default check below can change it.
              break;
            }
          }

        } else {
         // make receives the original tag and builds the Area unit from it. The default check
         // after this chain still tests the same tag.
         unitTemp.setValue(BCustomSensorAreaUnitEnum.make(cnfgUnitforSensor));

        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
        // Current: reflective lookup in BCustomSensorCurrentUnitEnum, cached in
        // currentUnitEnumClass. A tag found in its range is kept, and one outside it ends as
        // Ampere once the default check runs.
        if (duringFieldChange) {

          Class workingClass=currentUnitEnumClass;
          if (workingClass == null)
          {

            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
            currentUnitEnumClass =workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=currentUnitEnumClass;
              if (anotherworkingClass == null)
                {

                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                currentUnitEnumClass = anotherworkingClass;
                }

                // Class equality compares the loaded class objects, so the match depends on the
                // field's declared type and not on the runtime type of the value it holds.
                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));
              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // Current without a field change: the tag goes straight to make, with no range test
          // before the default check below.
          unitTemp.setValue(BCustomSensorCurrentUnitEnum.make(cnfgUnitforSensor));

        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
        // Density: BCustomSensorDensityUnitEnum through densityUnitEnumClass. A tag outside the
        // Density range ends as KilogramsPerCubicMeter after the default check.
        if (duringFieldChange) {

          Class workingClass=densityUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
            densityUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=densityUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                densityUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              // The enum value read here is used only to reach its range. Its own tag plays no
              // part in which unit is chosen.
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
            unitTemp.setValue(BCustomSensorDensityUnitEnum.make(cnfgUnitforSensor));

        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
        // Energy: BCustomSensorEnergyUnitEnum through energyUnitEnumClass. An out-of-range tag is
        // first set to the range's first ordinal, and the default check then sets KilowattHour.
        if (duringFieldChange) {

          Class workingClass=energyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
            energyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=energyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                energyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Energy without a field change: make(tag). The KilowattHour check below applies on this
          // path too.
          unitTemp.setValue(BCustomSensorEnergyUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
        // EnergyTransfer: BCustomSensorEnergyTransferUnitEnum through energyTransferUnitEnumClass,
        // with Watt as the fallback. The Energy test above does not catch this tag, because
        // equalsIgnoreCase compares whole strings.
        if (duringFieldChange) {

          Class workingClass=energyTransferUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
            energyTransferUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=energyTransferUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                energyTransferUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorEnergyTransferUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
        // Enthalpy: BCustomSensorEnthalpyUnitEnum through enthalpyUnitEnumClass.
        // KiloJoulesPerKilogram replaces any tag outside this range.
        if (duringFieldChange) {

          Class workingClass=enthalpyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
            enthalpyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=enthalpyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                enthalpyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorEnthalpyUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
        // EnthalpyDelta has its own enum and its own cache entry, separate from Enthalpy, so each
        // range is searched on its own. DeltaKiloJoulesPerKilogram is the fallback.
        if (duringFieldChange) {

          Class workingClass=enthalpyDeltaUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
            enthalpyDeltaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=enthalpyDeltaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                enthalpyDeltaUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
        // Frequency: BCustomSensorFrequencyUnitEnum through frequencyUnitEnumClass. Example:
        // UnitMeasure is switched from Pressure to Frequency while the tag is still Pascal. If
        // Pascal is not a Frequency unit, the loop picks the first ordinal and the default check
        // then sets Hertz.
        if (duringFieldChange) {

          Class workingClass=frequencyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
            frequencyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=frequencyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                frequencyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorFrequencyUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
        // HumidityAbsolute: BCustomSensorHumidityAbsoluteUnitEnum through
        // humidityAbsoluteUnitEnumClass, with GramsPerKilogram as the fallback for out-of-range
        // tags.
        if (duringFieldChange) {

          Class workingClass=humidityAbsoluteUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
            humidityAbsoluteUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=humidityAbsoluteUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                humidityAbsoluteUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
        // Illumination: BCustomSensorIlluminationUnitEnum through illuminationUnitEnumClass. A tag
        // that is not an Illumination unit ends as Lux.
        if (duringFieldChange) {

          Class workingClass=illuminationUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
            illuminationUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=illuminationUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                illuminationUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorIlluminationUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
        // Length: BCustomSensorLengthUnitEnum through lengthUnitEnumClass. Meter replaces any tag
        // outside the Length range.
        if (duringFieldChange) {

          Class workingClass=lengthUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
            lengthUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=lengthUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                lengthUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorLengthUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
        // MassFlow: BCustomSensorMassFlowUnitEnum through massFlowUnitEnumClass, with
        // KilogramsPerSecond as the fallback. The Mass branch comes later in the chain, but
        // whole-string matching keeps the two apart in any order.
        if (duringFieldChange) {

          Class workingClass=massFlowUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
            massFlowUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=massFlowUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                massFlowUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorMassFlowUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
        // PartsPerMillion: BCustomSensorPartsPerMillionUnitEnum through
        // partsPerMillionUnitEnumClass. Its default unit's tag is the same text as the measure
        // tag, PartsPerMillion.
        if (duringFieldChange) {

          Class workingClass=partsPerMillionUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
            partsPerMillionUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=partsPerMillionUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                partsPerMillionUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorPartsPerMillionUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
        // Percentage: BCustomSensorPercentageUnitEnum through percentageUnitEnumClass. A tag
        // outside this range ends as Percent.
        if (duringFieldChange) {

          Class workingClass=percentageUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
            percentageUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=percentageUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                percentageUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorPercentageUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
        // Pressure: BCustomSensorPressureUnitEnum through pressureUnitEnumClass. Example: tag
        // Pascal is in range and is kept; a tag from another measure that is not a Pressure unit
        // ends as Pascal.
        if (duringFieldChange) {

          Class workingClass=pressureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
            pressureUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=pressureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                pressureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorPressureUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
        // Resistance: BCustomSensorResistanceUnitEnum through resistanceUnitEnumClass, with Ohm as
        // the fallback.
        if (duringFieldChange) {

          Class workingClass=resistanceUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
            resistanceUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=resistanceUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                resistanceUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorResistanceUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
        // Revolution: BCustomSensorRevolutionUnitEnum through revolutionUnitEnumClass.
        // Out-of-range tags end as RevolutionsPerMinute.
        if (duringFieldChange) {

          Class workingClass=revolutionUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
            revolutionUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=revolutionUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                revolutionUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorRevolutionUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
        // Speed: BCustomSensorSpeedUnitEnum through speedUnitEnumClass. MetersPerSecond replaces a
        // tag that is not a Speed unit.
        if (duringFieldChange) {

          Class workingClass=speedUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
            speedUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
    
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=speedUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                speedUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorSpeedUnitEnum.make(cnfgUnitforSensor));
        }
        
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
        // Temperature: BCustomSensorTemperatureUnitEnum through temperatureUnitEnumClass, with
        // Celsius as the fallback. The same enum and cache entry also serve the final else branch
        // for unlisted measure tags.
        if (duringFieldChange) {
       
          Class workingClass=temperatureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
            temperatureUnitEnumClass = workingClass;
          }
          Class rangeClass =workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
           
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                temperatureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                // The first-ordinal pick only lasts until the default check. Because that check
                // tests the same original tag against the same range, it replaces this value with
                // Celsius.
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make(cnfgUnitforSensor));
        }
      
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
        // TemperatureDelta: BCustomSensorTemperatureDeltaUnitEnum through
        // temperatureDeltaUnitEnumClass, kept apart from plain Temperature. KelvinDegrees is the
        // fallback.
        if (duringFieldChange) {

          Class workingClass=temperatureDeltaUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
            temperatureDeltaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureDeltaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                temperatureDeltaUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
        // TemperatureDeltaPerTime: BCustomSensorTemperatureDeltaPerTimeUnitEnum through its own
        // cache entry. DegreesCelsiusPerMinute replaces an out-of-range tag.
        if (duringFieldChange) {

          Class workingClass=temperatureDeltaPerTimeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
            temperatureDeltaPerTimeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureDeltaPerTimeUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                temperatureDeltaPerTimeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
        // Time: BCustomSensorTimeUnitEnum through timeUnitEnumClass, with Hour as the fallback.
        if (duringFieldChange) {

          Class workingClass=timeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
            timeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=timeUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                timeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorTimeUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
        // UnitLess: BCustomSensorUnitLessUnitEnum through unitLessUnitEnumClass. Out-of-range tags
        // end as VALfloat.
        if (duringFieldChange) {

          Class workingClass=unitLessUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
            unitLessUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=unitLessUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                unitLessUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorUnitLessUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
        // Voltage: BCustomSensorVoltageUnitEnum through voltageUnitEnumClass, with Volt as the
        // fallback.
        if (duringFieldChange) {

          Class workingClass=voltageUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
            voltageUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=voltageUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                voltageUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorVoltageUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
        // Volume: BCustomSensorVolumeUnitEnum through volumeUnitEnumClass. This is kept separate
        // from VolumetricFlow, and CubicMeter is the fallback.
        if (duringFieldChange) {

          Class workingClass=volumeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
            volumeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=volumeUnitEnumClass;
              if (anotherworkingClass == null)
                {

                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                volumeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorVolumeUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
        // VolumetricFlow: BCustomSensorVolumetricFlowUnitEnum through volumetricFlowUnitEnumClass.
        // A tag outside this range ends as LitersPerSecond.
        if (duringFieldChange) {

          Class workingClass=volumetricFlowUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
            volumetricFlowUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=volumetricFlowUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                volumetricFlowUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          unitTemp.setValue(BCustomSensorVolumetricFlowUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {

        // Mass: BCustomSensorMassUnitEnum through massUnitEnumClass, with Pound as the fallback.
        if (duringFieldChange) {

          Class workingClass=massUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
            massUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=massUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                massUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          unitTemp.setValue(BCustomSensorMassUnitEnum.make(cnfgUnitforSensor));
    

        }

      } else {
        // Any UnitMeasure tag not named above is handled as Temperature. It uses the same enum and
        // cache entry, and the fallback chain below checks it against Celsius.
        if (duringFieldChange) {

          Class workingClass=temperatureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
            temperatureUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                temperatureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }
        } else {
         
          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make(cnfgUnitforSensor));

        }

      }
    
    
    
      
      // Fall back to the measure's default unit when the configured tag is not in its range.
      if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
        // Asks the Area range, reached through the default unit SquareMeter, whether the original
        // tag belongs to it. When it does not, SquareMeter replaces whatever the first chain set,
        // including its first-ordinal pick.
        if (!BCustomSensorAreaUnitEnum.make("SquareMeter").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorAreaUnitEnum.make("SquareMeter"));
          // idx only ever moves from 0 to 1, so it ends as 1 when a default was applied in this
          // call.
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
        // Current: a tag outside the range of the Ampere enum is replaced by Ampere.
        if (!BCustomSensorCurrentUnitEnum.make("Ampere").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorCurrentUnitEnum.make("Ampere"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
        // Density: the range is reached through KilogramsPerCubicMeter, and that unit is what an
        // out-of-range tag becomes.
        if (!BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
        // Energy: example tag Watt. If Watt is not an Energy unit, the value becomes KilowattHour.
        if (!BCustomSensorEnergyUnitEnum.make("KilowattHour").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorEnergyUnitEnum.make("KilowattHour"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
        // EnergyTransfer: a tag missing from the Watt enum's range is replaced by Watt.
        if (!BCustomSensorEnergyTransferUnitEnum.make("Watt").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorEnergyTransferUnitEnum.make("Watt"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
        // Enthalpy: KiloJoulesPerKilogram supplies both the range tested and the replacement.
        if (!BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
        // EnthalpyDelta: out-of-range tags become DeltaKiloJoulesPerKilogram.
        if (!BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
        // Frequency: a tag not found in the Hertz enum's range is replaced by Hertz.
        if (!BCustomSensorFrequencyUnitEnum.make("Hertz").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorFrequencyUnitEnum.make("Hertz"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
        // HumidityAbsolute: GramsPerKilogram is both the range source and the replacement.
        if (!BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
        // Illumination: a tag outside the Lux enum's range becomes Lux.
        if (!BCustomSensorIlluminationUnitEnum.make("Lux").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorIlluminationUnitEnum.make("Lux"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
        // Length: a tag that is not in the Meter enum's range becomes Meter.
        if (!BCustomSensorLengthUnitEnum.make("Meter").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorLengthUnitEnum.make("Meter"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
        // MassFlow: out-of-range tags become KilogramsPerSecond.
        if (!BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
        // PartsPerMillion: the range comes from the unit tagged PartsPerMillion, which is also the
        // replacement.
        if (!BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
        // Percentage: a tag missing from the Percent enum's range becomes Percent.
        if (!BCustomSensorPercentageUnitEnum.make("Percent").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorPercentageUnitEnum.make("Percent"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
        // Pressure: example tag Celsius. If it is not in the Pascal enum's range, the value
        // becomes Pascal, and the field-change comparison then sees a changed tag.
        if (!BCustomSensorPressureUnitEnum.make("Pascal").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorPressureUnitEnum.make("Pascal"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
        // Resistance: out-of-range tags become Ohm.
        if (!BCustomSensorResistanceUnitEnum.make("Ohm").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorResistanceUnitEnum.make("Ohm"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
        // Revolution: a tag outside this range becomes RevolutionsPerMinute.
        if (!BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
        // Speed: a tag not in the MetersPerSecond enum's range becomes MetersPerSecond.
        if (!BCustomSensorSpeedUnitEnum.make("MetersPerSecond").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorSpeedUnitEnum.make("MetersPerSecond"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
        // Temperature: a tag outside the Celsius enum's range becomes Celsius.
        if (!BCustomSensorTemperatureUnitEnum.make("Celsius").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make("Celsius"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
        // TemperatureDelta: out-of-range tags become KelvinDegrees.
        if (!BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
        // TemperatureDeltaPerTime: a tag outside this range becomes DegreesCelsiusPerMinute.
        if (!BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
        // Time: a tag not in the Hour enum's range becomes Hour.
        if (!BCustomSensorTimeUnitEnum.make("Hour").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorTimeUnitEnum.make("Hour"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
        // UnitLess: out-of-range tags become VALfloat.
        if (!BCustomSensorUnitLessUnitEnum.make("VALfloat").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorUnitLessUnitEnum.make("VALfloat"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
        // Voltage: a tag missing from the Volt enum's range becomes Volt.
        if (!BCustomSensorVoltageUnitEnum.make("Volt").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorVoltageUnitEnum.make("Volt"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
        // Volume: out-of-range tags become CubicMeter.
        if (!BCustomSensorVolumeUnitEnum.make("CubicMeter").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorVolumeUnitEnum.make("CubicMeter"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
   
        // VolumetricFlow: a tag outside this range becomes LitersPerSecond.
        if (!BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond"));
          if(idx==0)
            idx=1;
          
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {
       
        // Mass: a tag not in the Pound enum's range becomes Pound.
        if (!BCustomSensorMassUnitEnum.make("Pound").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorMassUnitEnum.make("Pound"));
          if(idx==0)
            idx=1;
          
        }
      }else {
        // Unlisted measure tags are checked against the Temperature range, which matches the
        // temperature handling in the first chain's else branch. Celsius is the replacement.
        if (!BCustomSensorTemperatureUnitEnum.make("Celsius").getRange().isTag(cnfgUnitforSensor)) {
          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make("Celsius"));
          if(idx==0)
            idx=1;
         
        }
      }
    
    // Writes the rebuilt unit into the request's CustomSensors bean under its path relative to
    // that bean, CustomSensor2.SpecificationUnitType, so the bean the request holds carries the
    // value chosen here.
    if (request!=null && request.getBean("CustomSensors")!=null){
      customSensorsCopy=(BAscotBean)request.getBean("CustomSensors");
      customSensorsCopy.setParam("CustomSensor2.SpecificationUnitType",unitTemp.newCopy());
    }
    if (duringFieldChange)
    {
      // There are three triggers: the tag differs from initVal, the field went from disabled to
      // enabled, or it went from hidden to visible. && binds tighter than ||, so the last two
      // conditions group as a pair. Example: if an old tag Celsius is replaced by Pascal, the
      // first test fires.
      if (!initVal.equals(unitTemp.getValue().getTag())
          || 
          ((oldEnable!=unitTemp.getIsEnabled() && unitTemp.getIsEnabled())) ||
          (oldVisible!= unitTemp.getIsVisible())&&(unitTemp.getIsVisible())) {
        // Traces the old and new tag and enablement. Visibility is part of the test but not of the
        // message.
        AscotValidator.LOG.trace(new StringBuffer("fieldName ").append("SpecificationUnitType")
            .append(" initVal ").append(initVal).append(" newVal ")
            .append(unitTemp.getValue().getTag()).append(" oldEnabled ").append(oldEnable)
            .append(" newEnabled: ").append(unitTemp.getIsEnabled()).toString());

        // Set once here, and nothing below clears it.
        valChanged = true;

      }
      
      if (valChanged) {
        // The CustomSensor2 bean's beanRef, suffixed with _SpecificationUnitType, is the key
        // recorded in the session's ModifiedParamsInfo bean. A null beanRef skips the record, but
        // the step flag below is still considered.
        String beanRef = ((BAscotBean) deviceConfigCopy.getParam("CustomSensors.CustomSensor2")).getBeanRef();
        if (beanRef != null) {
          beanRef = beanRef.concat("_SpecificationUnitType");
          BModifiedParamsBean modifiedParamsBean = null;
          if (request != null) {
            modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
          }
          // Without a ModifiedParamsInfo bean in the session, the change is not recorded, and the
          // remaining steps still run.
          if (modifiedParamsBean != null) {
            AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
            modifiedParamsBean.addModifiedParam(beanRef);
          }
        }
        // The step-modified flag is set only when no CustomSensors bean came with the request and
        // the unit is enabled. The unit was forced enabled above.
        if (customSensorsCopy==null && unitTemp.getIsEnabled()){
          BHonBoolean isStepMod = new BHonBoolean();
          isStepMod.setValue(true);
          try
          {
            // An InvalidParamException from this setParam is caught and dropped, so a rejected
            // flag does not stop the validate hook below.
            deviceConfigCopy.setParam("CustomSensors.isStepModified", isStepMod);
          } catch (InvalidParamException e)
          {
          }
        }
      }
      // Calls the three-argument validate with the same bean, warning map and request. In this
      // class that overload returns true, and onLoad does not keep its result.
      validate(deviceConfigCopy, warningMap, request);

    }

  }

  /**
   * Reduced form of onLoad, called by enableDisableWidget. It reads the unit only from
   * deviceConfigCopy, forces it enabled and visible, and rebuilds it in the measure's enum. It
   * applies no default fallback, writes nothing to a request, tracks no changes and never reads
   * warningMap.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfigCopy, boolean duringFieldChange,
      BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
   

    BHonEnum unitTemp = deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.SpecificationUnitType");
    // As in onLoad, the original tag is captured before the rebuild and drives every lookup. With
    // duringFieldChange false, as enableDisableWidget passes, each branch calls make(tag).
    String cnfgUnitforSensor = unitTemp.getValue().getTag();
    // Enabled and visible are forced without recording the old state, because nothing in this
    // method compares them.
    unitTemp.setIsEnabled(true);
    unitTemp.setIsVisible(true);

      if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
        // Area, reflective path. It shares areaUnitEnumClass with onLoad, so whichever method
        // first needs the class fills the cache for both.
        if (duringFieldChange) {

          Class workingClass=areaUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
            areaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=areaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                areaUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));
              
              } else {
                // Unlike in onLoad, no later step replaces this first-ordinal pick with a named
                // default. In this method an out-of-range tag therefore ends as the range's first
                // ordinal.
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
       
          // Area, plain path as called from enableDisableWidget: make turns the stored tag into
          // the Area unit, and no SquareMeter check follows in this method.
          unitTemp.setValue(BCustomSensorAreaUnitEnum.make(cnfgUnitforSensor));

        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
        if (duringFieldChange) {

          // Current, reflective path, sharing currentUnitEnumClass with onLoad.
          Class workingClass=currentUnitEnumClass;
          if (workingClass == null)
          {

            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
            currentUnitEnumClass =workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=currentUnitEnumClass;
              if (anotherworkingClass == null)
                {

                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                currentUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));
              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // Current, plain path: the result of make(tag) is final, because this method has no
          // Ampere fallback.
          unitTemp.setValue(BCustomSensorCurrentUnitEnum.make(cnfgUnitforSensor));

        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
        if (duringFieldChange) {

          Class workingClass=densityUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
            densityUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=densityUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                densityUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // Density, plain path: make(tag) rebuilds the unit with no KilogramsPerCubicMeter
          // fallback afterwards.
          unitTemp.setValue(BCustomSensorDensityUnitEnum.make(cnfgUnitforSensor));

        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
        if (duringFieldChange) {

          Class workingClass=energyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
            energyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=energyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                energyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
        
          // Energy, plain path: make(tag) only. A tag such as Watt stays a matter for make, since
          // no KilowattHour substitution follows.
          unitTemp.setValue(BCustomSensorEnergyUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
        if (duringFieldChange) {

          Class workingClass=energyTransferUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
            energyTransferUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=energyTransferUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                energyTransferUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // EnergyTransfer, plain path: the Watt enum's make receives the stored tag unchanged.
          unitTemp.setValue(BCustomSensorEnergyTransferUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
        if (duringFieldChange) {

          Class workingClass=enthalpyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
            enthalpyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=enthalpyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                enthalpyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // Enthalpy, plain path: make(tag) with no KiloJoulesPerKilogram fallback.
          unitTemp.setValue(BCustomSensorEnthalpyUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
        if (duringFieldChange) {
        
          Class workingClass=enthalpyDeltaUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
            enthalpyDeltaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=enthalpyDeltaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                enthalpyDeltaUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // EnthalpyDelta, plain path: the delta enum's make gets the stored tag as is.
          unitTemp.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
        if (duringFieldChange) {
        
          Class workingClass=frequencyUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
            frequencyUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
     
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=frequencyUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                frequencyUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // Frequency, plain path: make(tag), and the method keeps whatever make returns.
          unitTemp.setValue(BCustomSensorFrequencyUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
        if (duringFieldChange) {

          Class workingClass=humidityAbsoluteUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
            humidityAbsoluteUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=humidityAbsoluteUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                humidityAbsoluteUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
          // HumidityAbsolute, plain path: make(tag) with no GramsPerKilogram fallback.
          unitTemp.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
        if (duringFieldChange) {
        
          Class workingClass=illuminationUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
            illuminationUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=illuminationUnitEnumClass;
              if (anotherworkingClass == null)
                {

                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                illuminationUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {
       
          // Illumination, plain path: the Lux enum's make receives the stored tag.
          unitTemp.setValue(BCustomSensorIlluminationUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
        if (duringFieldChange) {

          Class workingClass=lengthUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
            lengthUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=lengthUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                lengthUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Length, plain path: make(tag) with no Meter fallback in this method.
          unitTemp.setValue(BCustomSensorLengthUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
        if (duringFieldChange) {

          Class workingClass=massFlowUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
            massFlowUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=massFlowUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                massFlowUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // MassFlow, plain path: make(tag) with no KilogramsPerSecond fallback.
          unitTemp.setValue(BCustomSensorMassFlowUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
        if (duringFieldChange) {
          Class workingClass=partsPerMillionUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
            partsPerMillionUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=partsPerMillionUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                partsPerMillionUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // PartsPerMillion, plain path: make(tag) on the parts-per-million enum.
          unitTemp.setValue(BCustomSensorPartsPerMillionUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
        if (duringFieldChange) {

          Class workingClass=percentageUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
            percentageUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=percentageUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                percentageUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Percentage, plain path: make(tag) with no Percent fallback.
          unitTemp.setValue(BCustomSensorPercentageUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
        if (duringFieldChange) {

          Class workingClass=pressureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
            pressureUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=pressureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                pressureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Pressure, plain path: even if the stored tag is a unit of another measure, no Pascal
          // fallback follows here, unlike in onLoad.
          unitTemp.setValue(BCustomSensorPressureUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
        if (duringFieldChange) {

          Class workingClass=resistanceUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
            resistanceUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=resistanceUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                resistanceUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Resistance, plain path: make(tag) with no Ohm fallback.
          unitTemp.setValue(BCustomSensorResistanceUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
        if (duringFieldChange) {

          Class workingClass=revolutionUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
            revolutionUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=revolutionUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                revolutionUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Revolution, plain path: make(tag) with no RevolutionsPerMinute fallback.
          unitTemp.setValue(BCustomSensorRevolutionUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
        if (duringFieldChange) {
          Class workingClass=speedUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
            speedUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=speedUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                speedUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Speed, plain path: make(tag) with no MetersPerSecond fallback.
          unitTemp.setValue(BCustomSensorSpeedUnitEnum.make(cnfgUnitforSensor));
        }
        
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
        if (duringFieldChange) {
         
          Class workingClass=temperatureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
            temperatureUnitEnumClass = workingClass;
          }
          Class rangeClass =workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
           
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                temperatureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Temperature, plain path: make(tag) on the temperature enum, which the final else
          // branch also uses.
          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make(cnfgUnitforSensor));
        }
      
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
        if (duringFieldChange) {
          Class workingClass=temperatureDeltaUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
            temperatureDeltaUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureDeltaUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                temperatureDeltaUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // TemperatureDelta, plain path: make(tag) with no KelvinDegrees fallback.
          unitTemp.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
        if (duringFieldChange) {

          Class workingClass=temperatureDeltaPerTimeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
            temperatureDeltaPerTimeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {
            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureDeltaPerTimeUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                temperatureDeltaPerTimeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // TemperatureDeltaPerTime, plain path: make(tag) with no DegreesCelsiusPerMinute
          // fallback.
          unitTemp.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
        if (duringFieldChange) {

          Class workingClass=timeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
            timeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=timeUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                timeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Time, plain path: make(tag) with no Hour fallback.
          unitTemp.setValue(BCustomSensorTimeUnitEnum.make(cnfgUnitforSensor));
        }

      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
        if (duringFieldChange) {

          Class workingClass=unitLessUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
            unitLessUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=unitLessUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                unitLessUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // UnitLess, plain path: make(tag) with no VALfloat fallback.
          unitTemp.setValue(BCustomSensorUnitLessUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
        if (duringFieldChange) {

          Class workingClass=voltageUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
            voltageUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=voltageUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                voltageUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Voltage, plain path: make(tag) with no Volt fallback.
          unitTemp.setValue(BCustomSensorVoltageUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
        if (duringFieldChange) {

          Class workingClass=volumeUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
            volumeUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=volumeUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                volumeUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Volume, plain path: make(tag) with no CubicMeter fallback.
          unitTemp.setValue(BCustomSensorVolumeUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
        if (duringFieldChange) {

          Class workingClass=volumetricFlowUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
            volumetricFlowUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=volumetricFlowUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                volumetricFlowUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // VolumetricFlow, plain path: make(tag) with no LitersPerSecond fallback.
          unitTemp.setValue(BCustomSensorVolumetricFlowUnitEnum.make(cnfgUnitforSensor));
        }
      } else if (deviceConfigCopy.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {

        if (duringFieldChange) {

          Class workingClass=massUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
            massUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=massUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                massUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }

        } else {

          // Mass, plain path: make(tag) with no Pound fallback.
          unitTemp.setValue(BCustomSensorMassUnitEnum.make(cnfgUnitforSensor));
        }

      } else {
        // Unlisted measure tags take the temperature enum here too, sharing
        // temperatureUnitEnumClass with onLoad and with the Temperature branch.
        if (duringFieldChange) {
          Class workingClass=temperatureUnitEnumClass;
          if (workingClass == null)
          {
            workingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
            temperatureUnitEnumClass = workingClass;
          }
          Class rangeClass = workingClass;
          Field rangeFields[] = rangeClass.getDeclaredFields();
          for (int j = 0; j < rangeFields.length; j++) {

            Class workingClass2=rangeFields[j].getType();
              Class anotherworkingClass=temperatureUnitEnumClass;
              if (anotherworkingClass == null)
                {
                anotherworkingClass = loadClass("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                temperatureUnitEnumClass = anotherworkingClass;
                }

                if (workingClass2.equals(anotherworkingClass)) {
              BEnum mRange = (BEnum) rangeFields[j].get(null);
              BEnumRange rang = mRange.getRange();
              if (rang.isTag(cnfgUnitforSensor)) {
                unitTemp.setValue(rang.get(cnfgUnitforSensor));

              } else {
                unitTemp.setValue(rang.get(rang.getOrdinals()[0]));

              }
              break;
            }
          }
        } else {
          // Unlisted measure, plain path: the tag is passed to the temperature enum's make.
          unitTemp.setValue(BCustomSensorTemperatureUnitEnum.make(cnfgUnitforSensor));

        }

      }

   
  
  }

  /**
   * Applies a value sent with the request. It takes DeviceConfigBean and warningMap from the
   * session and ChangedBean from the request, stores ChangedBean as the CustomSensor2 unit and
   * records the parameter as modified. When the request carries a CustomSensors bean, it also puts
   * a copy of ChangedBean there and adds that bean to the response. Any exception becomes an error
   * message bean with forward failure and a false result.
   */
  public boolean validate() 
  {

    boolean errorCheck = false;
    try
    {
      // getRequest and getResponse are not defined in this class and come from the validator base
      // class. The session supplies the shared configuration and warning beans.
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();

      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
      BAscotBean customSensorsCopy = null;
    
      // ChangedBean is stored as given. No range check or rebuild against UnitMeasure runs here,
      // unlike in onLoad.
      deviceConfigBean.setParam("CustomSensors.CustomSensor2.SpecificationUnitType", changedBean);
    
      // errorCheck takes the hook's result before the bookkeeping below. If a later step throws,
      // the catch blocks reset it to false.
      errorCheck = validate(deviceConfigBean, warningMap, request);
    

      customSensorsCopy = (BAscotBean) request.getBean("CustomSensors");
      BAscotBean deviceConfigCopy = null;
      // The CustomSensor2 bean supplies beanRef, the prefix of the modified-parameter key, the
      // same key onLoad records.
      deviceConfigCopy = (BAscotBean)deviceConfigBean.getParam("CustomSensors.CustomSensor2");

      String beanRef = deviceConfigCopy.getBeanRef();

      if (beanRef != null) {
        beanRef = beanRef.concat("_SpecificationUnitType");
        BModifiedParamsBean modifiedParamsBean = null;
        if(request != null) {
          modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null) {
          AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
          modifiedParamsBean.addModifiedParam(beanRef);
        }
      }
      // Only when the request carries a CustomSensors bean is it updated with a copy of
      // ChangedBean and added to the response under the same name.
      if(null != customSensorsCopy) {
        customSensorsCopy.setParam("CustomSensor2.SpecificationUnitType", changedBean.newCopy());
        getResponse().addBean("CustomSensors", customSensorsCopy);
      }
      
    }   
    catch (LocalizableRuntimeException e)
    {
      // For a LocalizableRuntimeException, the error bean receives the exception's lexicon key
      // rather than a message text.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      // Both catch blocks report an error the same way: an ErrorMessageBean in the response plus
      // forward failure.
      getResponse().setForward("failure");

      errorCheck = false;
    }
    catch (Exception e)
    {
      // Other exceptions are traced, printed to standard error and reported with their localized
      // message instead of a lexicon key.
      AscotValidator.LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");

      errorCheck = false;
    }
 
    
    // True only when every step in the try block finished without an exception, since the hook
    // itself returns true.
    return errorCheck; 

    
  }

  /**
   * Public field-change entry point. It passes duringFieldChange true to onLoad, so the reflective
   * range lookup, default fallback, request mirroring, modified-parameter tracking and validate
   * hook all run.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfigCopy, BWarningMap warningMap,
      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
      Exception
  {

    onLoad(deviceConfigCopy, true, warningMap, request);

  }

  /**
   * Hook called by onLoad and by the no-argument validate. Here it accepts every input and returns
   * true, so the no-argument validate reports true whenever nothing throws.
   */
  public boolean validate(BAscotBean deviceConfigCopy, BWarningMap warningMap,
      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
      Exception
  {
    return true;

  }

  /**
   * Reads the unit enum from configBean by the path CustomSensor2.SpecificationUnitType. When that
   * enum is enabled, it stores the enum's facets in the facets field. A disabled unit leaves
   * facets as it was.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {

    // DeviceConfigBean is fetched before the enabled check, but it is only used inside the enabled
    // branch.
    BAscotBean deviceConfigCopy = (BAscotBean) session.getBean("DeviceConfigBean");
    BHonEnum unitTemp;
    BEngineeringUnitBean uOMBasic;

    unitTemp = configBean.getParamAsEnum("CustomSensor2.SpecificationUnitType");
    if (unitTemp.getIsEnabled() == true) {
      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

      BAscotBean deviceConfigBeanClone = (BAscotBean) deviceConfigCopy.newCopy();

      // This is the only place after construction where facets is assigned.
      facets = unitTemp.getFacets();

      uOMBasic = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

    }
  }

  // Loads a class by its array descriptor name and, unless asked otherwise, returns its component type.
  static Class loadClass(String name, boolean componentType)
  {
    Class theClass;
    String errorMessage;
    try
    {
      // For a descriptor of the form [Lpkg.Name; Class.forName returns the array class whose
      // elements are pkg.Name.
      theClass = Class.forName(name);

      // With componentType false, the element class is returned. For a non-array name,
      // getComponentType would give null.
      if (componentType == false) {
        theClass = theClass.getComponentType();
        return theClass;
      }

    } catch (ClassNotFoundException pE)
    {
      errorMessage = pE.getMessage();
      // A class that cannot be found surfaces as NoClassDefFoundError. That is an Error, so catch
      // blocks written for Exception, as in validate, do not catch it.
      throw new NoClassDefFoundError(errorMessage);
    }
    // Reached only when componentType is true, and returns the class that the name itself denotes.
    return theClass;
  }

  /**
   * Sets the three instance fields to their starting values. The constructor calls it once.
   */
  private final void initDefaults()
  {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Sets only the instance defaults and leaves the static class cache untouched.
   */
  public SpecificationUnitTypeRules()
  {
    

    initDefaults();
  }
  /**
   * Per-measure cache of unit enum classes. Each entry is null until the first reflective lookup
   * for that measure in onLoad or onLoadForWizardLoad loads it through loadClass, and after that
   * it is reused by every instance.
   */
  static Class areaUnitEnumClass = null;
  static Class currentUnitEnumClass = null;
  static Class densityUnitEnumClass = null;
  static Class energyUnitEnumClass = null;
  static Class energyTransferUnitEnumClass = null;
  static Class enthalpyUnitEnumClass = null;
  static Class enthalpyDeltaUnitEnumClass = null;
  static Class frequencyUnitEnumClass = null;
  static Class humidityAbsoluteUnitEnumClass = null;
  static Class illuminationUnitEnumClass = null;
  static Class lengthUnitEnumClass = null;
  static Class massFlowUnitEnumClass = null;
  static Class partsPerMillionUnitEnumClass = null;
  static Class percentageUnitEnumClass = null;
  static Class pressureUnitEnumClass = null;
  static Class resistanceUnitEnumClass = null;
  static Class revolutionUnitEnumClass = null;
  static Class speedUnitEnumClass = null;
  /**
   * Also filled and read by the final else branches, so an unlisted UnitMeasure tag uses this same
   * entry.
   */
  static Class temperatureUnitEnumClass = null;
  static Class temperatureDeltaUnitEnumClass = null;
  static Class temperatureDeltaPerTimeUnitEnumClass = null;
  static Class timeUnitEnumClass = null;
  static Class unitLessUnitEnumClass = null;
  static Class voltageUnitEnumClass = null;
  static Class volumeUnitEnumClass = null;
  static Class volumetricFlowUnitEnumClass = null;
  /**
   * Mass is tested after MassFlow in every chain, and exact whole-string matching keeps their
   * cache entries apart.
   */
  static Class massUnitEnumClass = null;
  
}
