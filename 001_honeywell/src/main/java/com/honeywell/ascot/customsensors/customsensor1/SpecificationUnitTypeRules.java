/*
 * Keeps CustomSensor1's SpecificationUnitType parameter in line with the same sensor's UnitMeasure
 * parameter, as an AscotValidator. The UnitMeasure tag picks one of 27 unit enum types, and any
 * tag that matches none of them is handled with the temperature enum. The current unit tag is kept
 * if that enum type knows it; otherwise it is replaced by the type's first ordinal or by a fixed
 * default. onLoad handles a field change: it syncs with the request's CustomSensors bean, writes a
 * copy back, and when the tag or the enabled or visible state has moved, records the parameter as
 * modified. onLoadForWizardLoad repeats the selection with no request and no change tracking.
 * validate() stores a changed bean taken from the request into the device configuration.
 */
package com.honeywell.ascot.customsensors.customsensor1;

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
 * One validator instance serves the SpecificationUnitType parameter. The enum class caches it
 * keeps are static, so every instance shares them. The facets, unit and symbol fields are per
 * instance and are set by initFields.
 */
public class SpecificationUnitTypeRules
  extends AscotValidator
{
  /**
   * Starts as BFacets.DEFAULT and is replaced by the parameter's own facets in validateOnUnload
   * when that parameter is enabled.
   */
  BFacets facets;
  /**
   * Set to BUnit.DEFAULT by initFields. No other method in this class assigns it.
   */
  BUnit unit;
  /**
   * Starts as an empty string, set by initFields during construction.
   */
  String symbol;
  
  /**
   * The no-argument constructor only seeds the three instance fields. The enum class caches are
   * static and fill on first use inside the onLoad methods.
   */
  public SpecificationUnitTypeRules()
  {
    initFields();
  }
  
  /**
   * Entry point for the wizard load. It passes isFieldChange false and a null warning map, so
   * onLoadForWizardLoad takes only the make(tag) path in whichever UnitMeasure branch matches. It
   * never reaches the reflection loops.
   */
  public void enableDisableWidget(BAscotBean m_deviceConfigBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // There is no request here, so nothing is read from or written to a CustomSensors bean, and no
    // modified-parameter bookkeeping happens.
    onLoadForWizardLoad(m_deviceConfigBean, false, null);
  }
  
  /**
   * Runs in three stages. First it picks a unit value that fits the current UnitMeasure. Then it
   * forces a named default when the starting tag is not part of that measure's enum. Finally, on a
   * field change, it decides whether the parameter changed and registers it. The only caller
   * shown, onLoadDuringFieldChange, always passes isFieldChange true. The device config bean must
   * hold both CustomSensors.CustomSensor1.SpecificationUnitType and
   * CustomSensors.CustomSensor1.UnitMeasure.
   */
  private final void onLoad(BAscotBean m_deviceConfigBean, boolean isFieldChange, BWarningMap m_warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Stays null unless the request carries a CustomSensors bean. Its null state later decides
    // whether the step-modified flag is raised.
    BAscotBean CustomSensorsBean = null;
    // Works on the parameter object the device config bean hands back. Every setValue and
    // setIsEnabled below acts on that object, not on a detached copy.
    BHonEnum m_specificationUnitType = m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SpecificationUnitType");
    // Both the request and its CustomSensors bean must be present before the request's value is
    // trusted. Otherwise the device config value stands as read.
    if ((request != null) && (request.getBean("CustomSensors") != null))
    {
      CustomSensorsBean = (BAscotBean)request.getBean("CustomSensors");
      // A value already in the request's CustomSensors bean takes precedence. Its enum value is
      // copied into the device config parameter before any tag is read.
      m_specificationUnitType.setValue(CustomSensorsBean.getParamAsEnum("CustomSensor1.SpecificationUnitType").getValue());
    }
    // Captured after the request sync. It is the tag tested by the make calls and by the
    // named-default checks further down, so every later branch sees the post-sync tag, not the
    // pre-sync one.
    String includeSITags = m_specificationUnitType.getValue().getTag();
    
    int k = 0;
    
    BDeviceInfo m_deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    
    // SIChange collects whether the parameter counts as modified. It is read once, after the
    // change comparison, to decide whether the modified-parameter list and step flag are touched.
    boolean SIChange = false;
    boolean readonly = false;
    boolean disabled = false;
    Object newSIList = null;
    BFacets newFacets = null;
    // Baseline tag for the change test at the end. Any difference between this and the final tag
    // marks the field as changed.
    String localIncludeSITags_orig = m_specificationUnitType.getValue().getTag();
    

    // The enabled and visible flags are saved before they are forced to true. The later comparison
    // can then spot a parameter that has just become enabled or visible.
    boolean origIsEnabled_ = m_specificationUnitType.getIsEnabled();
    boolean origIsVisible_ = m_specificationUnitType.getIsVisible();
    
    // Forcing both flags on means that a previously hidden or disabled parameter always shows up
    // as changed at the end when isFieldChange is true.
    m_specificationUnitType.setIsEnabled(true);
    m_specificationUnitType.setIsVisible(true);
    

    // Same tag as includeSITags, since nothing between the two reads changes the value. The
    // reflection loops use this name for the lookup.
    String curTag_ = m_specificationUnitType.getValue().getTag();
    
    // UnitMeasure is re-read for every comparison. The match uses equalsIgnoreCase on the whole
    // string, so "area" selects this branch and a tag such as MassFlow can never fall into the
    // later Mass test.
    if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area"))
    {
      // On a field change, the unit enum type is found by reflection, and the current tag is kept
      // only if that type's range contains it. Otherwise the type's first ordinal is used.
      if (isFieldChange)
      {
        // areaUnitEnumClass is a lazily filled static cache. It is null only until the first Area
        // lookup, after which classFor is skipped.
        Class enumClass = areaUnitEnumClass;
        if (enumClass == null)
        {
          // Passing the array descriptor with arrayType false makes classFor return the array's element
          // type, BCustomSensorAreaUnitEnum itself.
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);areaUnitEnumClass = enumClass;
        }
        // Walks every field the enum class declares, looking for one whose type is the class
        // itself. That field gives a live instance from which the range can be read.
        Field[] fields = enumClass.getDeclaredFields();
        
        // The loop stops at the first field that matches, so only one range is consulted even if
        // the class declares several such fields.
        for (int i = 0; i < fields.length; i++)
        {
          // The declared type of the field, compared below with the cached enum class. Fields of
          // any other type are passed over.
          Class enumClass1 = fields[i].getType();
          





          // This re-reads the cache on each pass. Once the lookup above has run the cache is
          // non-null, so classFor is not called again inside the loop.
          Class enumClass2 = areaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);areaUnitEnumClass = enumClass2;
          }
          // Class equality picks fields declared with exactly the enum's own type. A field
          // declared with a supertype would not match.
          if (enumClass1.equals(enumClass2))
          {
            // Reads the field with a null receiver, which is how a static field is read through
            // reflection. The result is cast to BEnum to reach its range.
            BEnum enumValue = (BEnum)fields[i].get(null);
            // Any value of the enum type shares one range, which lists every tag and ordinal the
            // Area unit enum accepts.
            BEnumRange enumRange1 = enumValue.getRange();
            // Keeps the user's unit when it is valid for the newly chosen measure. Example: if
            // curTag_ is SquareMeter and that tag is in the range, the value is set to that same
            // tag's entry.
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Falls back to the range's first ordinal when the old tag does not belong to Area.
              // The range must hold at least one ordinal for this index to work.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            // Ends the field scan as soon as one matching constant has set the value.
            break;
          }
        }
      }
      else
      {
        // On the non-field-change path the value is rebuilt as a BCustomSensorAreaUnitEnum from
        // the existing tag, with no range check at this point. The named-default check below runs
        // afterwards.
        m_specificationUnitType.setValue(BCustomSensorAreaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current"))
    {
      // Current follows the same pattern as Area, with the class cached in currentUnitEnumClass. A
      // tag valid for the current enum survives; any other becomes that enum's first ordinal.
      if (isFieldChange)
      {
        Class enumClass = currentUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);currentUnitEnumClass = enumClass;
        }
        // Declared fields of BCustomSensorCurrentUnitEnum. Only those whose type is that same
        // class are considered below.
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = currentUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);currentUnitEnumClass = enumClass2;
          }
          // Selects the first current-enum constant found, purely as a handle to the shared range.
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Reached when the tag from the previous measure is not a current unit. The first
              // ordinal of the current range is used.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Without a field change, the stored tag is rewrapped as a BCustomSensorCurrentUnitEnum
        // value.
        m_specificationUnitType.setValue(BCustomSensorCurrentUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density"))
    {
      // For Density the reflection targets BCustomSensorDensityUnitEnum, cached in
      // densityUnitEnumClass after its first load.
      if (isFieldChange)
      {
        Class enumClass = densityUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);densityUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = densityUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);densityUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              // The tag is looked up by name in the density range. The stored value therefore
              // becomes that range's entry for the same tag, not the object from the previous
              // measure.
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag that is not a density tag resets to the density range's first ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Non-field-change path for Density: make builds the density value from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorDensityUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy"))
    {
      // Energy branch, same lookup with energyUnitEnumClass as its cache. Only the energy enum's
      // range decides whether the tag is kept.
      if (isFieldChange)
      {
        Class enumClass = energyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);energyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = energyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);energyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag foreign to the energy enum is replaced here by the energy range's first
              // ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Builds the Energy value straight from the existing tag when no field change is in
        // progress.
        m_specificationUnitType.setValue(BCustomSensorEnergyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer"))
    {
      // EnergyTransfer has its own enum class and cache, energyTransferUnitEnumClass, separate
      // from the plain Energy one. A tag valid for one is therefore not assumed valid for the
      // other.
      if (isFieldChange)
      {
        Class enumClass = energyTransferUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);energyTransferUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = energyTransferUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);energyTransferUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the energy-transfer range, used when the previous tag is not
              // among its tags.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Wraps the unchanged tag as a BCustomSensorEnergyTransferUnitEnum.
        m_specificationUnitType.setValue(BCustomSensorEnergyTransferUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy"))
    {
      // Enthalpy branch, cached in enthalpyUnitEnumClass. The check is against the enthalpy range
      // only, so an EnthalpyDelta tag counts as valid only if that range also lists it.
      if (isFieldChange)
      {
        Class enumClass = enthalpyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);enthalpyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = enthalpyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);enthalpyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Fallback to the enthalpy range's first ordinal for a tag this enum does not
              // define.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Non-field-change Enthalpy value rebuilt from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorEnthalpyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta"))
    {
      // EnthalpyDelta uses BCustomSensorEnthalpyDeltaUnitEnum, cached in
      // enthalpyDeltaUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = enthalpyDeltaUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);enthalpyDeltaUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = enthalpyDeltaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);enthalpyDeltaUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Unknown tag for the enthalpy-delta enum: the range's first ordinal is stored.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // EnthalpyDelta value made directly from the current tag.
        m_specificationUnitType.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency"))
    {
      // Frequency branch. frequencyUnitEnumClass is filled on first use and reused by both onLoad
      // methods.
      if (isFieldChange)
      {
        Class enumClass = frequencyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);frequencyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = frequencyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);frequencyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Reached only when curTag_ is not a frequency tag. The frequency range's first
              // ordinal is then chosen.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Without a field change the tag is rewrapped as a frequency unit value.
        m_specificationUnitType.setValue(BCustomSensorFrequencyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute"))
    {
      // HumidityAbsolute branch, reflecting over BCustomSensorHumidityAbsoluteUnitEnum cached in
      // humidityAbsoluteUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = humidityAbsoluteUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);humidityAbsoluteUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = humidityAbsoluteUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);humidityAbsoluteUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Resets to the humidity range's first ordinal when the carried tag is not one of
              // its tags.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Builds the HumidityAbsolute value from includeSITags when no field change is in
        // progress.
        m_specificationUnitType.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination"))
    {
      // Illumination branch, same reflection steps with illuminationUnitEnumClass as the cache.
      if (isFieldChange)
      {
        Class enumClass = illuminationUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);illuminationUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = illuminationUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);illuminationUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag from another measure does not survive here. The illumination range's first
              // ordinal takes its place.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Illumination value made from the existing tag on the non-field-change path.
        m_specificationUnitType.setValue(BCustomSensorIlluminationUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length"))
    {
      // Length branch, cached in lengthUnitEnumClass. Its range alone decides whether the tag is
      // kept.
      if (isFieldChange)
      {
        Class enumClass = lengthUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);lengthUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = lengthUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);lengthUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the length range, used for a tag this enum does not list.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Rewraps the tag as a BCustomSensorLengthUnitEnum value.
        m_specificationUnitType.setValue(BCustomSensorLengthUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow"))
    {
      // MassFlow branch, reflecting over BCustomSensorMassFlowUnitEnum, cached in
      // massFlowUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = massFlowUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);massFlowUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = massFlowUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);massFlowUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Tag not valid for mass flow: the range's first ordinal is stored instead.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // MassFlow value built straight from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorMassFlowUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion"))
    {
      // PartsPerMillion branch, with partsPerMillionUnitEnumClass as the cache for its enum type.
      if (isFieldChange)
      {
        Class enumClass = partsPerMillionUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);partsPerMillionUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = partsPerMillionUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);partsPerMillionUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Uses the parts-per-million range's first ordinal for a tag it does not define.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // PartsPerMillion value made from the current tag without any reflection.
        m_specificationUnitType.setValue(BCustomSensorPartsPerMillionUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage"))
    {
      // Percentage branch, same reflection lookup, cached in percentageUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = percentageUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);percentageUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        // Scans the percentage enum's declared fields for a constant of its own type, as in the
        // other branches.
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = percentageUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);percentageUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Falls back to the percentage range's first ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Non-field-change Percentage value built from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorPercentageUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure"))
    {
      // Pressure branch. pressureUnitEnumClass is loaded once and then reused.
      if (isFieldChange)
      {
        Class enumClass = pressureUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);pressureUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = pressureUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);pressureUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag that is not a pressure tag resets to the pressure range's first ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Pressure value rebuilt from the existing tag.
        m_specificationUnitType.setValue(BCustomSensorPressureUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance"))
    {
      // Resistance branch, reflecting over BCustomSensorResistanceUnitEnum and caching it in
      // resistanceUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = resistanceUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);resistanceUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = resistanceUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);resistanceUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the resistance range, chosen when the carried tag is foreign to
              // it.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Resistance value wrapped from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorResistanceUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution"))
    {
      // Revolution branch, same steps with revolutionUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = revolutionUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);revolutionUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = revolutionUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);revolutionUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Reached only for a tag the revolution enum does not define. Its first ordinal is
              // stored.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Revolution value made from the current tag.
        m_specificationUnitType.setValue(BCustomSensorRevolutionUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed"))
    {
      // Speed branch, cached in speedUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = speedUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);speedUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = speedUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);speedUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Resets to the speed range's first ordinal when the tag is not a speed tag.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Speed value built from includeSITags on the non-field-change path.
        m_specificationUnitType.setValue(BCustomSensorSpeedUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature"))
    {
      // Temperature branch. It shares temperatureUnitEnumClass with the catch-all branch at the
      // end of the chain.
      if (isFieldChange)
      {
        Class enumClass = temperatureUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the temperature range, used when curTag_ is not a temperature
              // tag.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Temperature value rebuilt from the existing tag.
        m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta"))
    {
      // TemperatureDelta has its own enum and cache, separate from Temperature, so its range is
      // checked independently.
      if (isFieldChange)
      {
        Class enumClass = temperatureDeltaUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);temperatureDeltaUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureDeltaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);temperatureDeltaUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag foreign to the temperature-delta enum is replaced by that range's first
              // ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // TemperatureDelta value made from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime"))
    {
      // TemperatureDeltaPerTime branch, cached in temperatureDeltaPerTimeUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = temperatureDeltaPerTimeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);temperatureDeltaPerTimeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureDeltaPerTimeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);temperatureDeltaPerTimeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Falls back to the first ordinal of the temperature-delta-per-time range.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Rewraps the tag as a BCustomSensorTemperatureDeltaPerTimeUnitEnum value.
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time"))
    {
      // Time branch, with timeUnitEnumClass as its cache.
      if (isFieldChange)
      {
        Class enumClass = timeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);timeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = timeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);timeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Tag not valid for time: the time range's first ordinal is used.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Time value built from the current tag.
        m_specificationUnitType.setValue(BCustomSensorTimeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess"))
    {
      // UnitLess branch, reflecting over BCustomSensorUnitLessUnitEnum, cached in
      // unitLessUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = unitLessUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);unitLessUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = unitLessUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);unitLessUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // A tag this enum does not list resets to its range's first ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // UnitLess value made from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorUnitLessUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage"))
    {
      // Voltage branch, cached in voltageUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = voltageUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);voltageUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = voltageUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);voltageUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the voltage range for a tag outside it.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Voltage value rebuilt from the existing tag.
        m_specificationUnitType.setValue(BCustomSensorVoltageUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume"))
    {
      // Volume branch, cached in volumeUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = volumeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);volumeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = volumeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);volumeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Falls back to the volume range's first ordinal.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Volume value wrapped from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorVolumeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow"))
    {
      // VolumetricFlow branch, using its own enum and cache, separate from Volume.
      if (isFieldChange)
      {
        Class enumClass = volumetricFlowUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);volumetricFlowUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = volumetricFlowUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);volumetricFlowUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // Tag not among the volumetric-flow tags: the range's first ordinal is stored.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // VolumetricFlow value made from the current tag.
        m_specificationUnitType.setValue(BCustomSensorVolumetricFlowUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass"))
    {
      // Mass is tested last. Because the comparison covers the whole string, a MassFlow tag has
      // already been taken by its own branch and never reaches this one.
      if (isFieldChange)
      {
        Class enumClass = massUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);massUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = massUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);massUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_))
            {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            }
            else
            {
              // First ordinal of the mass range for a tag the mass enum does not define.
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Mass value rebuilt from includeSITags.
        m_specificationUnitType.setValue(BCustomSensorMassUnitEnum.make(includeSITags));
      }
    }
    else if (isFieldChange)
    {
      // Catch-all for any UnitMeasure tag that matched none of the 27 names, including an empty
      // one. Such a tag is treated as a temperature measure.
      Class enumClass = temperatureUnitEnumClass;
      if (enumClass == null)
      {
        enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass;
      }
      Field[] fields = enumClass.getDeclaredFields();
      
      for (int i = 0; i < fields.length; i++)
      {
        Class enumClass1 = fields[i].getType();
        





        Class enumClass2 = temperatureUnitEnumClass;
        if (enumClass2 == null)
        {
          enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass2;
        }
        if (enumClass1.equals(enumClass2))
        {
          BEnum enumValue = (BEnum)fields[i].get(null);
          BEnumRange enumRange1 = enumValue.getRange();
          if (enumRange1.isTag(curTag_))
          {
            m_specificationUnitType.setValue(enumRange1.get(curTag_));
          }
          else
          {
            // With an unrecognised measure and a non-temperature unit tag, the value becomes the
            // temperature range's first ordinal.
            m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
          }
          break;
        }
      }
    }
    else
    {
      // Without a field change, an unrecognised measure still wraps the tag as a temperature unit.
      m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make(includeSITags));
    }
    // Second pass over the same UnitMeasure tag. If the starting tag is not in the chosen enum's
    // range, a fixed default tag overrides whatever the first pass stored. On a field change this
    // replaces the first-ordinal fallback, because both passes test the same tag against the same
    // enum's range.
    if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area"))
    {
      // Tests the starting tag, not the value just stored. Example: measure Area and a starting
      // tag that the Area range lacks. The first pass stores the first ordinal, then this check
      // fails too and the value becomes SquareMeter.
      if (!BCustomSensorAreaUnitEnum.make("SquareMeter").getRange().isTag(includeSITags))
      {
        // Area default. A tag that already belongs to the Area range is left as the first pass set
        // it.
        m_specificationUnitType.setValue(BCustomSensorAreaUnitEnum.make("SquareMeter"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current"))
    {
      // Current: a tag outside the current range is forced to Ampere.
      if (!BCustomSensorCurrentUnitEnum.make("Ampere").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorCurrentUnitEnum.make("Ampere"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density"))
    {
      // Density default is KilogramsPerCubicMeter, applied only when the starting tag is not a
      // density tag.
      if (!BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy"))
    {
      // Energy default is KilowattHour.
      if (!BCustomSensorEnergyUnitEnum.make("KilowattHour").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorEnergyUnitEnum.make("KilowattHour"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer"))
    {
      // EnergyTransfer default is Watt, applied when the tag lies outside the energy-transfer
      // range.
      if (!BCustomSensorEnergyTransferUnitEnum.make("Watt").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorEnergyTransferUnitEnum.make("Watt"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy"))
    {
      // Enthalpy default is KiloJoulesPerKilogram.
      if (!BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta"))
    {
      // EnthalpyDelta default is DeltaKiloJoulesPerKilogram, a tag distinct from the plain
      // enthalpy default.
      if (!BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency"))
    {
      // Frequency default is Hertz.
      if (!BCustomSensorFrequencyUnitEnum.make("Hertz").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorFrequencyUnitEnum.make("Hertz"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute"))
    {
      // HumidityAbsolute default is GramsPerKilogram.
      if (!BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination"))
    {
      // Illumination default is Lux.
      if (!BCustomSensorIlluminationUnitEnum.make("Lux").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorIlluminationUnitEnum.make("Lux"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length"))
    {
      // Length default is Meter.
      if (!BCustomSensorLengthUnitEnum.make("Meter").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorLengthUnitEnum.make("Meter"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow"))
    {
      // MassFlow default is KilogramsPerSecond.
      if (!BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion"))
    {
      // PartsPerMillion default uses the tag PartsPerMillion, the same text as the measure name.
      if (!BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage"))
    {
      // Percentage default is Percent.
      if (!BCustomSensorPercentageUnitEnum.make("Percent").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorPercentageUnitEnum.make("Percent"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure"))
    {
      // Pressure default is Pascal.
      if (!BCustomSensorPressureUnitEnum.make("Pascal").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorPressureUnitEnum.make("Pascal"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance"))
    {
      // Resistance default is Ohm.
      if (!BCustomSensorResistanceUnitEnum.make("Ohm").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorResistanceUnitEnum.make("Ohm"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution"))
    {
      // Revolution default is RevolutionsPerMinute.
      if (!BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed"))
    {
      // Speed default is MetersPerSecond.
      if (!BCustomSensorSpeedUnitEnum.make("MetersPerSecond").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorSpeedUnitEnum.make("MetersPerSecond"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature"))
    {
      // Temperature default is Celsius.
      if (!BCustomSensorTemperatureUnitEnum.make("Celsius").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make("Celsius"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta"))
    {
      // TemperatureDelta default is KelvinDegrees.
      if (!BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime"))
    {
      // TemperatureDeltaPerTime default is DegreesCelsiusPerMinute.
      if (!BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time"))
    {
      // Time default is Hour.
      if (!BCustomSensorTimeUnitEnum.make("Hour").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorTimeUnitEnum.make("Hour"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess"))
    {
      // UnitLess default uses the tag VALfloat exactly as spelled in the enum.
      if (!BCustomSensorUnitLessUnitEnum.make("VALfloat").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorUnitLessUnitEnum.make("VALfloat"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage"))
    {
      // Voltage default is Volt.
      if (!BCustomSensorVoltageUnitEnum.make("Volt").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorVoltageUnitEnum.make("Volt"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume"))
    {
      // Volume default is CubicMeter.
      if (!BCustomSensorVolumeUnitEnum.make("CubicMeter").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorVolumeUnitEnum.make("CubicMeter"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow"))
    {
      // VolumetricFlow default is LitersPerSecond.
      if (!BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass"))
    {
      // Mass default is Pound.
      if (!BCustomSensorMassUnitEnum.make("Pound").getRange().isTag(includeSITags))
      {
        m_specificationUnitType.setValue(BCustomSensorMassUnitEnum.make("Pound"));
        if (k != 0) {
          SIChange = true;
        }
      }
    }
    else if (!BCustomSensorTemperatureUnitEnum.make("Celsius").getRange().isTag(includeSITags))
    {
      m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make("Celsius"));
      if (k != 0) {
        SIChange = true;
      }
    }
    // Writes the settled value back into the request's CustomSensors bean so the UI sees the same
    // unit that was stored in the device config.
    if ((request != null) && (request.getBean("CustomSensors") != null))
    {
      CustomSensorsBean = (BAscotBean)request.getBean("CustomSensors");
      // newCopy gives the CustomSensors bean its own parameter object, separate from the one held
      // by the device config bean.
      CustomSensorsBean.setParam("CustomSensor1.SpecificationUnitType", m_specificationUnitType.newCopy());
    }
    // All change tracking and the final validate call run only for field changes. A
    // non-field-change call ends after the write-back.
    if (isFieldChange) {
      // True if the tag moved, or if enabled or visible went from false to true. Example: starting
      // tag Celsius with measure Pressure, and Celsius not a pressure tag, ends as Pascal, so the
      // tags differ. A parameter that was disabled before the forced setIsEnabled(true) also
      // qualifies.
      if ((!localIncludeSITags_orig.equals(m_specificationUnitType.getValue().getTag())) || ((origIsEnabled_ != m_specificationUnitType.getIsEnabled()) && (m_specificationUnitType.getIsEnabled())) || ((origIsVisible_ != m_specificationUnitType.getIsVisible()) && (m_specificationUnitType.getIsVisible())))
      {
        SIChange = true;
        
        // Trace line recording the field name, the old and new tag and the old and new enabled
        // state.
        LOG.trace(
          new StringBuffer("fieldName SpecificationUnitType initVal ").append(localIncludeSITags_orig).append(" newVal ").append(m_specificationUnitType.getValue().getTag()).append(" oldEnabled ").append(origIsEnabled_).append(
          " newEnabled: ").append(m_specificationUnitType.getIsEnabled()).toString());
      }
      // SIChange is set by the comparison above. Once true, it triggers both the
      // modified-parameter entry and, when applicable, the step flag.
      if (SIChange)
      {
        // The CustomSensor1 sub-bean, whose bean reference names the entry added to the
        // modified-parameter list.
        BAscotBean deviceConfigSubBeanForModifyListener = (BAscotBean)m_deviceConfigBean.getParam("CustomSensors.CustomSensor1");
        // A null bean reference skips registration entirely. Only the step flag below can still be
        // set.
        String modParamBeanId = deviceConfigSubBeanForModifyListener.getBeanRef();
        String param = "";
        BModifiedParamsBean modifiedParamsInfo = null;
        if (modParamBeanId != null)
        {
          // The entry name is the bean reference plus a suffix. Example: a reference of CS1 gives
          // CS1_SpecificationUnitType.
          param = modParamBeanId.concat("_SpecificationUnitType");
          if (request != null) {
            // The modified-parameter list lives in the session under ModifiedParamsInfo. If
            // absent, nothing is recorded.
            modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsInfo != null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(param).toString());
            modifiedParamsInfo.addModifiedParam(param);
          }
        }
        // Raised only when no CustomSensors bean came with the request and the parameter is
        // enabled. Because of the forced setIsEnabled(true) above, enabled holds here unless
        // something in between turned it off.
        if ((CustomSensorsBean == null) && (m_specificationUnitType.getIsEnabled()))
        {
          // A fresh BHonBoolean set to true becomes the CustomSensors.isStepModified parameter.
          BHonBoolean isStepModifiedBool = new BHonBoolean();
          isStepModifiedBool.setValue(true);
          try
          {
            // An InvalidParamException from this setParam is caught and dropped, so the method
            // still reaches validate.
            m_deviceConfigBean.setParam("CustomSensors.isStepModified", isStepModifiedBool);
          }
          catch (InvalidParamException ipe) {}
        }
      }
      // Runs the three-argument validate after bookkeeping. In this class that validate returns
      // true, and the result is not used here.
      validate(m_deviceConfigBean, m_warningMap, request);
    }
  }
  
  /**
   * Mirrors onLoad's unit selection but takes no request, so there is no request sync, no
   * write-back and no change tracking. It also has no second named-default pass. On the make path
   * the stored tag is simply rewrapped in the matching measure's enum.
   */
  private final void onLoadForWizardLoad(BAscotBean m_deviceConfigBean, boolean isFieldChange, BWarningMap m_warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Same device config parameter path as onLoad. The value here is not overridden from any
    // request bean.
    BHonEnum m_specificationUnitType = m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SpecificationUnitType");
    

    // The tag wrapped by every make call below. From enableDisableWidget this is the only tag
    // used.
    String includeSITags = m_specificationUnitType.getValue().getTag();
    

    // The parameter is always left enabled and visible after a wizard load, whatever its previous
    // state.
    m_specificationUnitType.setIsEnabled(true);
    m_specificationUnitType.setIsVisible(true);
    

    // Used only by the reflection loops, which run only when isFieldChange is true.
    String curTag_ = m_specificationUnitType.getValue().getTag();
    
    // Case-insensitive whole-tag match on UnitMeasure, in the same order as onLoad.
    if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area"))
    {
      // Field-change lookup for Area, sharing the static areaUnitEnumClass cache with onLoad.
      if (isFieldChange)
      {
        Class enumClass = areaUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);areaUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = areaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);areaUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            // An Area tag is kept; any other falls back to the Area range's first ordinal. No
            // named default follows in this method.
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Wizard-load Area path: rewraps the stored tag as an Area unit value.
        m_specificationUnitType.setValue(BCustomSensorAreaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current"))
    {
      // Current field-change lookup through the shared currentUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = currentUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);currentUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = currentUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);currentUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Rewraps the stored tag as a Current unit value.
        m_specificationUnitType.setValue(BCustomSensorCurrentUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density"))
    {
      // Density field-change lookup, same steps as onLoad.
      if (isFieldChange)
      {
        Class enumClass = densityUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);densityUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = densityUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);densityUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Rewraps the stored tag as a Density unit value.
        m_specificationUnitType.setValue(BCustomSensorDensityUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy"))
    {
      // Energy lookup through energyUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = energyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);energyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = energyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);energyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Energy value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorEnergyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer"))
    {
      // EnergyTransfer lookup through its own cache.
      if (isFieldChange)
      {
        Class enumClass = energyTransferUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);energyTransferUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = energyTransferUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);energyTransferUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // EnergyTransfer value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorEnergyTransferUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy"))
    {
      // Enthalpy lookup, cached in enthalpyUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = enthalpyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);enthalpyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = enthalpyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);enthalpyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Enthalpy value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorEnthalpyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta"))
    {
      // EnthalpyDelta lookup, cached separately from Enthalpy.
      if (isFieldChange)
      {
        Class enumClass = enthalpyDeltaUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);enthalpyDeltaUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = enthalpyDeltaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);enthalpyDeltaUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // EnthalpyDelta value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency"))
    {
      // Frequency lookup through frequencyUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = frequencyUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);frequencyUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = frequencyUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);frequencyUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Frequency value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorFrequencyUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute"))
    {
      // HumidityAbsolute lookup through its cache.
      if (isFieldChange)
      {
        Class enumClass = humidityAbsoluteUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);humidityAbsoluteUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = humidityAbsoluteUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);humidityAbsoluteUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // HumidityAbsolute value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination"))
    {
      // Illumination lookup through illuminationUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = illuminationUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);illuminationUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = illuminationUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);illuminationUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Illumination value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorIlluminationUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length"))
    {
      // Length lookup through lengthUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = lengthUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);lengthUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = lengthUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);lengthUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Length value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorLengthUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow"))
    {
      // MassFlow lookup, reached before the Mass test, though whole-string matching keeps the two
      // apart anyway.
      if (isFieldChange)
      {
        Class enumClass = massFlowUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);massFlowUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = massFlowUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);massFlowUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // MassFlow value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorMassFlowUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion"))
    {
      // PartsPerMillion lookup through its cache.
      if (isFieldChange)
      {
        Class enumClass = partsPerMillionUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);partsPerMillionUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = partsPerMillionUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);partsPerMillionUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // PartsPerMillion value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorPartsPerMillionUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage"))
    {
      // Percentage lookup through percentageUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = percentageUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);percentageUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = percentageUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);percentageUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Percentage value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorPercentageUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure"))
    {
      // Pressure lookup through pressureUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = pressureUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);pressureUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = pressureUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);pressureUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Pressure value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorPressureUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance"))
    {
      // Resistance lookup through resistanceUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = resistanceUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);resistanceUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = resistanceUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);resistanceUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Resistance value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorResistanceUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution"))
    {
      // Revolution lookup through revolutionUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = revolutionUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);revolutionUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = revolutionUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);revolutionUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Revolution value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorRevolutionUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed"))
    {
      // Speed lookup through speedUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = speedUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);speedUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = speedUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);speedUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Speed value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorSpeedUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature"))
    {
      // Temperature lookup, sharing its cache with the catch-all branch.
      if (isFieldChange)
      {
        Class enumClass = temperatureUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Temperature value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta"))
    {
      // TemperatureDelta lookup through its own cache.
      if (isFieldChange)
      {
        Class enumClass = temperatureDeltaUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);temperatureDeltaUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureDeltaUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);temperatureDeltaUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // TemperatureDelta value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime"))
    {
      // TemperatureDeltaPerTime lookup through its own cache.
      if (isFieldChange)
      {
        Class enumClass = temperatureDeltaPerTimeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);temperatureDeltaPerTimeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = temperatureDeltaPerTimeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);temperatureDeltaPerTimeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // TemperatureDeltaPerTime value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time"))
    {
      // Time lookup through timeUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = timeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);timeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = timeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);timeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Time value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorTimeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess"))
    {
      // UnitLess lookup through unitLessUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = unitLessUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);unitLessUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = unitLessUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);unitLessUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // UnitLess value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorUnitLessUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage"))
    {
      // Voltage lookup through voltageUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = voltageUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);voltageUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = voltageUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);voltageUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Voltage value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorVoltageUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume"))
    {
      // Volume lookup through volumeUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = volumeUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);volumeUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = volumeUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);volumeUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Volume value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorVolumeUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow"))
    {
      // VolumetricFlow lookup through its own cache.
      if (isFieldChange)
      {
        Class enumClass = volumetricFlowUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);volumetricFlowUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = volumetricFlowUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);volumetricFlowUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // VolumetricFlow value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorVolumetricFlowUnitEnum.make(includeSITags));
      }
    }
    else if (m_deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass"))
    {
      // Mass lookup through massUnitEnumClass.
      if (isFieldChange)
      {
        Class enumClass = massUnitEnumClass;
        if (enumClass == null)
        {
          enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);massUnitEnumClass = enumClass;
        }
        Field[] fields = enumClass.getDeclaredFields();
        
        for (int i = 0; i < fields.length; i++)
        {
          Class enumClass1 = fields[i].getType();
          





          Class enumClass2 = massUnitEnumClass;
          if (enumClass2 == null)
          {
            enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);massUnitEnumClass = enumClass2;
          }
          if (enumClass1.equals(enumClass2))
          {
            BEnum enumValue = (BEnum)fields[i].get(null);
            BEnumRange enumRange1 = enumValue.getRange();
            if (enumRange1.isTag(curTag_)) {
              m_specificationUnitType.setValue(enumRange1.get(curTag_));
            } else {
              m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else
      {
        // Mass value built from the stored tag.
        m_specificationUnitType.setValue(BCustomSensorMassUnitEnum.make(includeSITags));
      }
    }
    else if (isFieldChange)
    {
      // Any unmatched UnitMeasure tag is handled as temperature, as in onLoad.
      Class enumClass = temperatureUnitEnumClass;
      if (enumClass == null)
      {
        enumClass = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass;
      }
      Field[] fields = enumClass.getDeclaredFields();
      
      for (int i = 0; i < fields.length; i++)
      {
        Class enumClass1 = fields[i].getType();
        





        Class enumClass2 = temperatureUnitEnumClass;
        if (enumClass2 == null)
        {
          enumClass2 = classFor("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);temperatureUnitEnumClass = enumClass2;
        }
        if (enumClass1.equals(enumClass2))
        {
          BEnum enumValue = (BEnum)fields[i].get(null);
          BEnumRange enumRange1 = enumValue.getRange();
          if (enumRange1.isTag(curTag_)) {
            m_specificationUnitType.setValue(enumRange1.get(curTag_));
          } else {
            // An unmatched measure with a non-temperature tag ends on the temperature range's
            // first ordinal, with no Celsius override in this method.
            m_specificationUnitType.setValue(enumRange1.get(enumRange1.getOrdinals()[0]));
          }
          break;
        }
      }
    }
    else
    {
      // Non-field-change catch-all: the stored tag is wrapped as a temperature unit.
      m_specificationUnitType.setValue(BCustomSensorTemperatureUnitEnum.make(includeSITags));
    }
  }
  
  /**
   * Request-driven validation for a single field. It stores the changed bean from the request into
   * the device config, runs the three-argument validate, registers the parameter as modified and
   * returns the refreshed CustomSensors bean in the response. Any exception turns into an error
   * message bean and a failure forward, and the method returns false.
   */
  public boolean validate()
  {
    try
    {
      // The request, session and beans come from the framework context set on this validator. The
      // session must hold DeviceConfigBean and warningMap.
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean m_deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap m_warningMap = (BWarningMap)session.getBean("warningMap");
      // ChangedBean is the edited parameter and must be a BHonEnum, or the cast fails and the
      // generic handler reports the failure.
      BHonEnum m_specificationUnitType = (BHonEnum)request.getBean("ChangedBean");
      // Storing the changed bean first means the validate call below and the CustomSensors copy
      // both see the new value.
      m_deviceConfigBean.setParam("CustomSensors.CustomSensor1.SpecificationUnitType", m_specificationUnitType);
      
      // The status returned at the end is this call's result, which in this class is true when no
      // exception is thrown.
      boolean status = validate(m_deviceConfigBean, m_warningMap, request);
      
      BAscotBean CustomSensorsBean = null;
      // May be null. In that case only the device config and the modified list are updated, and no
      // CustomSensors bean goes into the response.
      CustomSensorsBean = (BAscotBean)request.getBean("CustomSensors");
      BAscotBean deviceConfigSubBeanForModifyListener = (BAscotBean)m_deviceConfigBean.getParam("CustomSensors.CustomSensor1");
      // A null reference skips the modified-parameter entry, as in onLoad.
      String modParamBeanId = deviceConfigSubBeanForModifyListener.getBeanRef();
      String param = "";
      BModifiedParamsBean modifiedParamsInfo = null;
      if (modParamBeanId != null)
      {
        // Entry name is the bean reference with the _SpecificationUnitType suffix, the same format
        // onLoad uses.
        param = modParamBeanId.concat("_SpecificationUnitType");
        if (request != null) {
          modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsInfo != null)
        {
          LOG.trace(new StringBuffer("bean ref   ").append(param).toString());
          modifiedParamsInfo.addModifiedParam(param);
        }
      }
      // The CustomSensors bean is refreshed and sent back only when the request supplied one.
      if (CustomSensorsBean != null)
      {
        // A copy is stored so the response bean does not share the parameter object held by the
        // device config.
        CustomSensorsBean.setParam("CustomSensor1.SpecificationUnitType", m_specificationUnitType.newCopy());
        // Returns the updated CustomSensors bean to the UI under the same name it arrived with.
        getResponse().addBean("CustomSensors", CustomSensorsBean);
      }
      return status;
    }
    catch (LocalizableRuntimeException exp)
    {
      // A localizable failure is reported through its lexicon key, so the message text is resolved
      // from that key rather than taken from the exception.
      BAxWzMessageBean errorMessage = new BAxWzMessageBean();
      errorMessage.setMessageType(BMessageType.error);
      errorMessage.setErrorMessage(exp.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessage);
      // The failure forward tells the framework to take the error route; the method returns false
      // to match.
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception exp)
    {
      // Any other exception is traced, its stack printed, and its localized message used as the
      // error text.
      LOG.trace("In the CATCH of validate");
      exp.printStackTrace();
      BAxWzMessageBean errorMessage = new BAxWzMessageBean();
      errorMessage.setMessageType(BMessageType.error);
      errorMessage.setErrorMessage(exp.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessage);
      getResponse().setForward("failure");
      return false;
    }
  }
  
  /**
   * Field-change entry point. It always calls onLoad with isFieldChange true, so the reflection
   * lookups, named defaults and change tracking all run.
   */
  public void onLoadDuringFieldChange(BAscotBean m_deviceConfigBean, BWarningMap m_warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(m_deviceConfigBean, true, m_warningMap, request);
  }
  
  /**
   * Three-argument validation hook used by onLoad and validate(). Here it accepts every state and
   * returns true.
   */
  public boolean validate(BAscotBean m_deviceConfigBean, BWarningMap m_warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    return true;
  }
  
  /**
   * Runs when the page unloads, reading the parameter from the supplied default bean, whose path
   * starts at CustomSensor1 rather than CustomSensors. The session must hold DeviceConfigBean.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean defaultBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
    BHonEnum BEnumParam = defaultBean.getParamAsEnum("CustomSensor1.SpecificationUnitType");
    // Only an enabled parameter updates anything. A disabled one leaves the facets field as it
    // was.
    if (BEnumParam.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
      
      BAscotBean clonedDeviceConfigBean = (BAscotBean)deviceConfigBean.newCopy();
      
      // Copies the parameter's facets into the instance field, replacing the BFacets.DEFAULT set
      // by initFields.
      facets = BEnumParam.getFacets();
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
  }
  
  /**
   * Static caches, one per UnitMeasure enum type, each null until the first lookup in either
   * onLoad method. After that the class is reused for every later call on any instance.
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
  static Class temperatureUnitEnumClass = null;
  static Class temperatureDeltaUnitEnumClass = null;
  static Class temperatureDeltaPerTimeUnitEnumClass = null;
  static Class timeUnitEnumClass = null;
  static Class unitLessUnitEnumClass = null;
  static Class voltageUnitEnumClass = null;
  static Class volumeUnitEnumClass = null;
  static Class volumetricFlowUnitEnumClass = null;
  static Class massUnitEnumClass = null;
  
  // Loads the named class; for an array descriptor with arrayType false, returns its element type.
  static Class classFor(String className, boolean arrayType)
  {
    try
    {
      // Class.forName on an array descriptor such as
      // [Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum; loads the array class, which names
      // the enum as its component type.
      Class loadedClass = Class.forName(className);
      // Every call in this file passes false, so each returns the component type, the enum class
      // itself.
      return arrayType ? loadedClass : loadedClass.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      // A ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so callers need no
      // catch for it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Sets the instance fields to their framework defaults. The constructor calls it once, and
   * facets may later be replaced in validateOnUnload.
   */
  private final void initFields()
  {
    facets = BFacets.DEFAULT;
    unit = BUnit.DEFAULT;
    symbol = "";
  }
}
