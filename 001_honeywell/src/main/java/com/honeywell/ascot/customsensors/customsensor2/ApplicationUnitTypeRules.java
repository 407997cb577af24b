/*
 * Keeps the second custom sensor's application unit consistent with its unit of measure. For the
 * measure tag (Area, Current, Pressure and so on, with Temperature when none matches) it picks
 * that measure's unit enum and maps the stored unit tag into it. In the field-change path it also
 * replaces a tag that is foreign to the measure with a fixed default unit, and writes the result
 * back to the request's CustomSensors bean. It then records the parameter as modified and reruns
 * the dependent input-source and setpoint rules.
 */
package com.honeywell.ascot.customsensors.customsensor2;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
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
import com.honeywell.ascot.inputs.spacetemp.InputSourceRules;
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
 * Works on the CustomSensors.CustomSensor2.ApplicationUnitType parameter. The instance fields hold
 * facets, unit and symbol state, which the constructor resets. The static Class fields are a
 * lazily filled cache of unit enum classes, shared across every instance and between the two load
 * methods.
 */
public class ApplicationUnitTypeRules extends AscotValidator {

    /**
     * Entry point for a field change. It runs the full load with isKnxSrcChanged true, so the
     * reflective range lookup, the default-unit fallback, change tracking and the dependent-rule
     * validate call all run. The request supplies the session beans and may carry a CustomSensors
     * bean whose value overrides the stored one.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceInfoAscot, BWarningMap warnMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(deviceInfoAscot, true, warnMap, request);
    }
    
    /**
     * Refreshes the widget without a request or a warning map. onLoadForWizardLoad runs with
     * isKnxSrcChanged false, so each branch rebuilds the value with the measure enum's make(tag)
     * and then enables and shows the field. Nothing is validated, written back or marked modified
     * on this path.
     */
    public void enableDisableWidget(BAscotBean deviceInfoAscot) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(deviceInfoAscot, false, null);
    }

    /**
     * Core of the field-change path, and its order matters. The stored value is first overridden
     * from the request's CustomSensors bean, and the old tag and flags are captured. The value is
     * then mapped into the measure's enum, the fallback replaces tags foreign to that measure, and
     * the result is copied back into the request bean. Only after that are changes compared and
     * the dependent rules rerun. isKnxSrcChanged chooses between the reflective range lookup and a
     * direct make(tag).
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean isKnxSrcChanged, BWarningMap warnMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean sensorsbean = null;
        BDeviceInfo di = null;
        // Every setValue, setIsEnabled and setIsVisible below acts on the object this call
        // returns.
        BHonEnum applicationUnitTypeEnum = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType");
        // When the request carries a CustomSensors bean, its value wins over the one in the device
        // configuration. The path there has no CustomSensors prefix because it is read from that
        // bean rather than from the device configuration.
        if (request!=null && request.getBean("CustomSensors")!=null){
            sensorsbean = (BAscotBean) request.getBean("CustomSensors");
            applicationUnitTypeEnum.setValue(sensorsbean.getParamAsEnum("CustomSensor2.ApplicationUnitType").getValue());
        }
        // Snapshot of the incoming tag. Both the branch lookup and the fallback test check this
        // string, not the value a branch has just set, so the fallback judges the original input
        // rather than the first-ordinal substitute.
        String applicationUnitType = applicationUnitTypeEnum.getValue().getTag();
        boolean valueChnaged = false;
        boolean rulesChanged = false;
        String oldVal;
        boolean oldEnabled;
        boolean oldVisible;
        BHonBoolean isStepModifiedBoolean = null;
        di = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        // The old tag and flags are captured before enabled and visible are forced to true, so the
        // change test at the end can detect a field that was disabled or hidden before. Example:
        // the tag is unchanged but oldEnabled is false; this still counts as a change because
        // enabled becomes true.
        oldVal = applicationUnitTypeEnum.getValue().getTag();
        oldEnabled = applicationUnitTypeEnum.getIsEnabled();
        oldVisible = applicationUnitTypeEnum.getIsVisible();
        // This path always enables and shows the field; no branch below turns either flag off.
        applicationUnitTypeEnum.setIsEnabled(true);
        applicationUnitTypeEnum.setIsVisible(true);

        // The measure tag selects the unit enum. Matching is case-insensitive, so "pressure" and
        // "Pressure" take the same branch. A tag that matches none of the names takes the final
        // Temperature branch, and the fallback block follows the same rule.
        String unitType = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag() ;
        if(unitType.equalsIgnoreCase("Area")) {
            // With isKnxSrcChanged true, the stored tag is checked against the enum's own range
            // and is replaced by the range's first entry when it is absent. With false, the tag
            // goes straight to make().
            if(isKnxSrcChanged){
                Class refClass = areaEnumClass;
                // Lazy cache: the first Area lookup loads the enum class through class_ and stores
                // it in the static field, so later calls and onLoadForWizardLoad reuse it without
                // another Class.forName.
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                    areaEnumClass = refClass;
                }
                // Look up the enum's static instance and take the tag from its range
                Field[] flds = refClass.getDeclaredFields(); 
                // Walks every declared field of the enum class. Reflection does not promise any
                // field order, so whichever matching field comes first is the one used.
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    // Re-reads the cache on each pass. It was filled just above, so this test
                    // normally finds it set and calls nothing.
                    Class bSensorAreaEnumClass = areaEnumClass;
                    if(bSensorAreaEnumClass == null) {
                        bSensorAreaEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                        areaEnumClass = bSensorAreaEnumClass;
                    }
                    // Keeps only a field whose declared type is exactly the enum class; fields of
                    // any other type are skipped.
                    if(fType.equals(bSensorAreaEnumClass)){
                        // get(null) reads the field without a receiver, which works for a static
                        // field. The range taken from that instance is what the tag is tested
                        // against.
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        // Example: a stored tag of SquareMeter is in this range (the fallback
                        // below builds the same tag with make), so range.get returns the matching
                        // entry and the tag is kept.
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            // The tag is not in the range, so the first ordinal the range lists is
                            // used. The [0] index needs the range to hold at least one ordinal. In
                            // this method the fallback below can still replace this choice.
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        // Stops at the first matching field. If no field matches at all, the value
                        // is left as it was set from the beans.
                        break;
                    }
                }
            }else{
                // Without the reflective path, the area enum's make builds the value directly from
                // the stored tag, with no range test here.
                applicationUnitTypeEnum.setValue(BCustomSensorAreaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Current")) {
            // Current branch, with the class cached in currentEnumClass. A stored tag that is not
            // a current unit gets the range's first ordinal here, and the fallback then overwrites
            // it with Ampere, so Ampere is the value finally stored.
            if(isKnxSrcChanged){
                Class refClass = currentEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                    currentEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorCurrentEnumClass = currentEnumClass;
                    if(bSensorCurrentEnumClass == null) {
                        bSensorCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                        currentEnumClass = bSensorCurrentEnumClass;
                    }
                    // Compares against the static cache rather than the local copy; both hold the
                    // same class at this point, so the result is the same as in the Area branch.
                    if(fType.equals(currentEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Builds the value with the current enum's make from the unchanged stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorCurrentUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Density")) {
            // Density branch, with the class cached in densityEnumClass. A tag outside the density
            // range is first set to the range's first ordinal and then overwritten by
            // KilogramsPerCubicMeter in the fallback block.
            if(isKnxSrcChanged){
                Class refClass = densityEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                    densityEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorDensityEnumClass = densityEnumClass;
                    if(bSensorDensityEnumClass == null) {
                        bSensorDensityEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                        densityEnumClass = bSensorDensityEnumClass;
                    }
                    if(fType.equals(densityEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Direct construction from the stored tag through the density enum's make, without
                // the range search.
                applicationUnitTypeEnum.setValue(BCustomSensorDensityUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Energy")) {
            // Energy branch, with the class cached in energyEnumClass. Example: when the stored
            // tag is already KilowattHour, range.get keeps it and the fallback makes no change. A
            // foreign tag ends up as KilowattHour.
            if(isKnxSrcChanged){
                Class refClass = energyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                    energyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnergyEnumClass = energyEnumClass;
                    if(bSensorEnergyEnumClass == null) {
                        bSensorEnergyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                        energyEnumClass = bSensorEnergyEnumClass;
                    }
                    if(fType.equals(energyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("EnergyTransfer")) {
            // EnergyTransfer branch, with the class in energyTransferEnumClass. EnergyTransfer and
            // Energy are separate names because equalsIgnoreCase compares whole strings. A tag
            // outside this range ends as Watt after the fallback.
            if(isKnxSrcChanged){
                Class refClass = energyTransferEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                    energyTransferEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnergyTransferEnumClass = energyTransferEnumClass;
                    if(bSensorEnergyTransferEnumClass == null) {
                        bSensorEnergyTransferEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                        energyTransferEnumClass = bSensorEnergyTransferEnumClass;
                    }
                    if(fType.equals(energyTransferEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyTransferUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Enthalpy")) {
            // Enthalpy branch, with the class cached in enthalpyEnumClass. Unknown tags go first
            // to the range's first ordinal and then to KiloJoulesPerKilogram in the fallback.
            if(isKnxSrcChanged){
                Class refClass = enthalpyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                    enthalpyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnthalpyEnumClass = enthalpyEnumClass;
                    if(bSensorEnthalpyEnumClass == null) {
                        bSensorEnthalpyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                        enthalpyEnumClass = bSensorEnthalpyEnumClass;
                    }
                    if(fType.equals(enthalpyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("EnthalpyDelta")) {
            // EnthalpyDelta branch, with its own cache field enthalpyDeltaEnumClass. Its fallback
            // unit is DeltaKiloJoulesPerKilogram, distinct from the plain Enthalpy default.
            if(isKnxSrcChanged){
                Class refClass = enthalpyDeltaEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                    enthalpyDeltaEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnthalpyDeltaEnumClass = enthalpyDeltaEnumClass;
                    if(bSensorEnthalpyDeltaEnumClass == null) {
                        bSensorEnthalpyDeltaEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                        enthalpyDeltaEnumClass = bSensorEnthalpyDeltaEnumClass;
                    }
                    if(fType.equals(enthalpyDeltaEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Frequency")) {
            // Frequency branch, with the class cached in frequencyEnumClass. When the stored tag
            // is not a frequency tag, the value settles on Hertz once the fallback runs.
            if(isKnxSrcChanged){
                Class refClass = frequencyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                    frequencyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorFrequencyEnumClass = frequencyEnumClass;
                    if(bSensorFrequencyEnumClass == null) {
                        bSensorFrequencyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                        frequencyEnumClass = bSensorFrequencyEnumClass;
                    }
                    if(fType.equals(frequencyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorFrequencyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("HumidityAbsolute")) {
            // HumidityAbsolute branch, with the class cached in humidityAbsoluteEnumClass. A tag
            // outside this range is finally replaced by GramsPerKilogram.
            if(isKnxSrcChanged){
                Class refClass = humidityAbsoluteEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                    humidityAbsoluteEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorHumidityAbsoluteEnumClass = humidityAbsoluteEnumClass;
                    if(bSensorHumidityAbsoluteEnumClass == null) {
                        bSensorHumidityAbsoluteEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                        humidityAbsoluteEnumClass = bSensorHumidityAbsoluteEnumClass;
                    }
                    if(fType.equals(humidityAbsoluteEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Illumination")) {
            // Illumination branch, with the class cached in illuminationEnumClass. Example: a
            // stored Lux is in range and is kept. Any tag outside the range becomes Lux after the
            // fallback.
            if(isKnxSrcChanged){
                Class refClass = illuminationEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                    illuminationEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorIlluminationEnumClass = illuminationEnumClass;
                    if(bSensorIlluminationEnumClass == null) {
                        bSensorIlluminationEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                        illuminationEnumClass = bSensorIlluminationEnumClass;
                    }
                    if(fType.equals(illuminationEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorIlluminationUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Length")) {
            // Length branch, with the class cached in lengthEnumClass. A tag outside the length
            // range is overwritten by Meter in the fallback block.
            if(isKnxSrcChanged){
                Class refClass = lengthEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                    lengthEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorLengthEnumClass = lengthEnumClass;
                    if(bSensorLengthEnumClass == null) {
                        bSensorLengthEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                        lengthEnumClass = bSensorLengthEnumClass;
                    }
                    if(fType.equals(lengthEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorLengthUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("MassFlow")) {
            // MassFlow branch, with the class in massFlowEnumClass. It is kept apart from the
            // later Mass branch because matching is on the whole tag. The fallback default here is
            // KilogramsPerSecond.
            if(isKnxSrcChanged){
                Class refClass = massFlowEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                    massFlowEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorMassFlowEnumClass = massFlowEnumClass;
                    if(bSensorMassFlowEnumClass == null) {
                        bSensorMassFlowEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                        massFlowEnumClass = bSensorMassFlowEnumClass;
                    }
                    if(fType.equals(massFlowEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorMassFlowUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("PartsPerMillion")) {
            // PartsPerMillion branch, with the class cached in partsPerMillionEnumClass. Its
            // fallback unit is the tag PartsPerMillion itself, the same word as the measure name.
            if(isKnxSrcChanged){
                Class refClass = partsPerMillionEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                    partsPerMillionEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPartsPerMillionEnumClass = partsPerMillionEnumClass;
                    if(bSensorPartsPerMillionEnumClass == null) {
                        bSensorPartsPerMillionEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                        partsPerMillionEnumClass = bSensorPartsPerMillionEnumClass;
                    }
                    if(fType.equals(partsPerMillionEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorPartsPerMillionUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Percentage")) {
            // Percentage branch, with the class cached in percentageEnumClass. A tag that is not
            // in this range ends up as Percent.
            if(isKnxSrcChanged){
                Class refClass = percentageEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                    percentageEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPercentageEnumClass = percentageEnumClass;
                    if(bSensorPercentageEnumClass == null) {
                        bSensorPercentageEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                        percentageEnumClass = bSensorPercentageEnumClass;
                    }
                    if(fType.equals(percentageEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorPercentageUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Pressure")) {
            // Pressure branch, with the class cached in pressureEnumClass. Example: a stored tag
            // from another measure gets the pressure range's first ordinal here, and the fallback
            // then sets Pascal, so Pascal is what the request bean receives.
            if(isKnxSrcChanged){
                Class refClass = pressureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                    pressureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPressureEnumClass = pressureEnumClass;
                    if(bSensorPressureEnumClass == null) {
                        bSensorPressureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                        pressureEnumClass = bSensorPressureEnumClass;
                    }
                    if(fType.equals(pressureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorPressureUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Resistance")) {
            // Resistance branch, with the class cached in resistanceEnumClass. The fallback
            // replaces any foreign tag with Ohm.
            if(isKnxSrcChanged){
                Class refClass = resistanceEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                    resistanceEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorResistanceEnumClass = resistanceEnumClass;
                    if(bSensorResistanceEnumClass == null) {
                        bSensorResistanceEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                        resistanceEnumClass = bSensorResistanceEnumClass;
                    }
                    if(fType.equals(resistanceEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorResistanceUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Revolution")) {
            // Revolution branch, with the class cached in revolutionEnumClass. Tags outside the
            // range settle on RevolutionsPerMinute.
            if(isKnxSrcChanged){
                Class refClass = revolutionEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                    revolutionEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorRevolutionEnumClass = revolutionEnumClass;
                    if(bSensorRevolutionEnumClass == null) {
                        bSensorRevolutionEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                        revolutionEnumClass = bSensorRevolutionEnumClass;
                    }
                    if(fType.equals(revolutionEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorRevolutionUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Speed")) {
            // Speed branch, with the class cached in speedEnumClass. A non-speed tag becomes
            // MetersPerSecond after the fallback.
            if(isKnxSrcChanged){
                Class refClass = speedEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                    speedEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorSpeedEnumClass = speedEnumClass;
                    if(bSensorSpeedEnumClass == null) {
                        bSensorSpeedEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                        speedEnumClass = bSensorSpeedEnumClass;
                    }
                    if(fType.equals(speedEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorSpeedUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Temperature")) {
            // Temperature branch. Its cache, temperatureEnumClass, is shared with the final
            // catch-all branch, so whichever runs first loads the class for both. The fallback
            // unit here is Fahrenheit.
            if(isKnxSrcChanged){
                Class refClass = temperatureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                    temperatureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureEnumClass = temperatureEnumClass;
                    if(bSensorTemperatureEnumClass == null) {
                        bSensorTemperatureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                        temperatureEnumClass = bSensorTemperatureEnumClass;
                    }
                    if(fType.equals(temperatureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("TemperatureDelta")) {
            // TemperatureDelta branch, with its own cache temperatureDeltaEnumClass. A tag outside
            // this range is finally replaced by KelvinDegrees, not by the Temperature default.
            if(isKnxSrcChanged){
                Class refClass = temperatureDeltaEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                    temperatureDeltaEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureDeltaEnumClass = temperatureDeltaEnumClass;
                    if(bSensorTemperatureDeltaEnumClass == null) {
                        bSensorTemperatureDeltaEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                        temperatureDeltaEnumClass = bSensorTemperatureDeltaEnumClass;
                    }
                    if(fType.equals(temperatureDeltaEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("TemperatureDeltaPerTime")) {
            // TemperatureDeltaPerTime branch, with the class cached in
            // temperatureDeltaPerTimeEnumClass. Its fallback unit is DegreesCelsiusPerMinute.
            if(isKnxSrcChanged){
                Class refClass = temperatureDeltaPerTimeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                    temperatureDeltaPerTimeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureDeltaPerTimeEnumClass = temperatureDeltaPerTimeEnumClass;
                    if(bSensorTemperatureDeltaPerTimeEnumClass == null) {
                        bSensorTemperatureDeltaPerTimeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                        temperatureDeltaPerTimeEnumClass = bSensorTemperatureDeltaPerTimeEnumClass;
                    }
                    if(fType.equals(temperatureDeltaPerTimeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Time")) {
            // Time branch, with the class cached in timeEnumClass. A stored tag that is not a time
            // unit ends as Hour.
            if(isKnxSrcChanged){
                Class refClass = timeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                    timeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTimeEnumClass = timeEnumClass;
                    if(bSensorTimeEnumClass == null) {
                        bSensorTimeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                        timeEnumClass = bSensorTimeEnumClass;
                    }
                    if(fType.equals(timeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorTimeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("UnitLess")) {
            // UnitLess branch, with the class cached in unitLessEnumClass. The fallback for a
            // foreign tag is the enum's VALfloat entry.
            if(isKnxSrcChanged){
                Class refClass = unitLessEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                    unitLessEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorUnitLessEnumClass = unitLessEnumClass;
                    if(bSensorUnitLessEnumClass == null) {
                        bSensorUnitLessEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                        unitLessEnumClass = bSensorUnitLessEnumClass;
                    }
                    if(fType.equals(unitLessEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorUnitLessUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Voltage")) {
            // Voltage branch, with the class cached in voltageEnumClass. A tag outside this range
            // ends as Volt.
            if(isKnxSrcChanged){
                Class refClass = voltageEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                    voltageEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVoltageEnumClass = voltageEnumClass;
                    if(bSensorVoltageEnumClass == null) {
                        bSensorVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                        voltageEnumClass = bSensorVoltageEnumClass;
                    }
                    if(fType.equals(voltageEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorVoltageUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Volume")) {
            // Volume branch, with the class cached in volumeEnumClass. A tag outside the volume
            // range is overwritten by CubicMeter.
            if(isKnxSrcChanged){
                Class refClass = volumeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                    volumeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVolumeEnumClass = volumeEnumClass;
                    if(bSensorVolumeEnumClass == null) {
                        bSensorVolumeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                        volumeEnumClass = bSensorVolumeEnumClass;
                    }
                    if(fType.equals(volumeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorVolumeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("VolumetricFlow")) {
            // VolumetricFlow branch, with the class cached in volumetricFlowEnumClass. Its
            // fallback unit is LitersPerSecond.
            if(isKnxSrcChanged){
                Class refClass = volumetricFlowEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                    volumetricFlowEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVolumetricFlowEnumClass = volumetricFlowEnumClass;
                    if(bSensorVolumetricFlowEnumClass == null) {
                        bSensorVolumetricFlowEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                        volumetricFlowEnumClass = bSensorVolumetricFlowEnumClass;
                    }
                    if(fType.equals(volumetricFlowEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorVolumetricFlowUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Mass")) {
            // Mass branch. It is tested after MassFlow, but order does not matter because
            // "MassFlow" never equals "Mass" ignoring case. The class is cached in massEnumClass,
            // and a foreign tag ends as Pound.
            if(isKnxSrcChanged){
                Class refClass = massEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                    massEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorMassEnumClass = massEnumClass;
                    if(bSensorMassEnumClass == null) {
                        bSensorMassEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                        massEnumClass = bSensorMassEnumClass;
                    }
                    // Like the Area branch, this compares against the local copy, which holds the
                    // same class as massEnumClass.
                    if(fType.equals(bSensorMassEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                applicationUnitTypeEnum.setValue(BCustomSensorMassUnitEnum.make(applicationUnitType));
            }
        }
        else {
            // Catch-all for any measure tag not named above. It treats the unit as a temperature
            // and reuses temperatureEnumClass. The matching fallback branch also defaults to
            // Fahrenheit, so unknown measures behave like Temperature throughout.
            if(isKnxSrcChanged){
                Class refClass = temperatureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                    temperatureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureEnumClass = temperatureEnumClass;
                    if(bSensorTemperatureEnumClass == null) {
                        bSensorTemperatureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                        temperatureEnumClass = bSensorTemperatureEnumClass;
                    }
                    // Same exact-type test as the other branches, against the temperature enum
                    // class.
                    if(fType.equals(bSensorTemperatureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Direct make on the temperature enum for an unrecognised measure when the
                // reflective path is off.
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make(applicationUnitType));
            }
        }
        
        // Fall back to the default unit of the measure when the tag is not in its range
        if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
            // The UnitMeasure tag is read again for each test. Nothing since the first read
            // changes it, so this picks the same measure as the chain above. make(default) is used
            // only to reach the enum's range, and the test uses the original stored tag. Example:
            // with measure Area and stored tag SquareMeter, isTag is true and nothing changes.
            if(!BCustomSensorAreaUnitEnum.make("SquareMeter").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorAreaUnitEnum.make("SquareMeter"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
            // Current: a stored tag that the current range lacks is replaced by Ampere, whatever
            // the branch above chose.
            if(!BCustomSensorCurrentUnitEnum.make("Ampere").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorCurrentUnitEnum.make("Ampere"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
            // Density: a tag outside the density range becomes KilogramsPerCubicMeter, overriding
            // the first-ordinal pick from the reflective lookup.
            if(!BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
            // Energy: a stored tag foreign to the energy range is reset to KilowattHour.
            if(!BCustomSensorEnergyUnitEnum.make("KilowattHour").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyUnitEnum.make("KilowattHour"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
            // EnergyTransfer: Watt replaces any tag that this range does not contain.
            if(!BCustomSensorEnergyTransferUnitEnum.make("Watt").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyTransferUnitEnum.make("Watt"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
            // Enthalpy: a tag outside the range becomes KiloJoulesPerKilogram.
            if(!BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
            // EnthalpyDelta: the default is DeltaKiloJoulesPerKilogram, tested against the delta
            // enum's own range.
            if(!BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
            // Frequency: Hertz is set whenever the stored tag is not a frequency tag.
            if(!BCustomSensorFrequencyUnitEnum.make("Hertz").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorFrequencyUnitEnum.make("Hertz"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
            // HumidityAbsolute: a tag outside the range is reset to GramsPerKilogram.
            if(!BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
            // Illumination: a stored tag of Lux passes unchanged, and any tag outside the range
            // becomes Lux.
            if(!BCustomSensorIlluminationUnitEnum.make("Lux").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorIlluminationUnitEnum.make("Lux"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
            // Length: Meter replaces a tag the length range does not hold.
            if(!BCustomSensorLengthUnitEnum.make("Meter").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorLengthUnitEnum.make("Meter"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
            // MassFlow: the default is KilogramsPerSecond, tested only against the mass-flow
            // range.
            if(!BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
            // PartsPerMillion: a tag outside the range is reset to the PartsPerMillion entry.
            if(!BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
            // Percentage: Percent is set for any tag this range lacks.
            if(!BCustomSensorPercentageUnitEnum.make("Percent").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorPercentageUnitEnum.make("Percent"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
            // Pressure: a tag outside the pressure range is replaced by Pascal, so the first
            // ordinal chosen earlier never survives this path.
            if(!BCustomSensorPressureUnitEnum.make("Pascal").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorPressureUnitEnum.make("Pascal"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
            // Resistance: Ohm replaces a foreign tag.
            if(!BCustomSensorResistanceUnitEnum.make("Ohm").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorResistanceUnitEnum.make("Ohm"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
            // Revolution: a tag outside the range becomes RevolutionsPerMinute.
            if(!BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
            // Speed: MetersPerSecond replaces any tag that is not a speed tag.
            if(!BCustomSensorSpeedUnitEnum.make("MetersPerSecond").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorSpeedUnitEnum.make("MetersPerSecond"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
            // Temperature: Fahrenheit is the default when the stored tag is not in the temperature
            // range.
            if(!BCustomSensorTemperatureUnitEnum.make("Fahrenheit").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make("Fahrenheit"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
            // TemperatureDelta: KelvinDegrees is the default here, tested against the delta range
            // rather than the temperature range.
            if(!BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
            // TemperatureDeltaPerTime: a tag outside the range becomes DegreesCelsiusPerMinute.
            if(!BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
            // Time: Hour replaces any tag the time range lacks.
            if(!BCustomSensorTimeUnitEnum.make("Hour").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorTimeUnitEnum.make("Hour"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
            // UnitLess: a tag outside the range becomes VALfloat.
            if(!BCustomSensorUnitLessUnitEnum.make("VALfloat").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorUnitLessUnitEnum.make("VALfloat"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
            // Voltage: Volt replaces a foreign tag.
            if(!BCustomSensorVoltageUnitEnum.make("Volt").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorVoltageUnitEnum.make("Volt"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
            // Volume: a tag outside the volume range is reset to CubicMeter.
            if(!BCustomSensorVolumeUnitEnum.make("CubicMeter").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorVolumeUnitEnum.make("CubicMeter"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
            // VolumetricFlow: LitersPerSecond is set for any tag the range does not hold.
            if(!BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond"));
                valueChnaged = true;
            }
        }else if(deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {
            // Mass: Pound is the default, tested only against the mass range and not the mass-flow
            // one.
            if(!BCustomSensorMassUnitEnum.make("Pound").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorMassUnitEnum.make("Pound"));
                valueChnaged = true;
            }
        }else {
            // Unrecognised measure: the same Fahrenheit default as Temperature, matching the
            // catch-all branch above.
            if(!BCustomSensorTemperatureUnitEnum.make("Fahrenheit").getRange().isTag(applicationUnitType)) {
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make("Fahrenheit"));
                valueChnaged = true;
            }
        }
        // Pushes the settled value into the request's CustomSensors bean, handing it newCopy() of
        // the enum rather than the object itself.
        if(request!=null && request.getBean("CustomSensors")!=null){
            // Once sensorsbean is set here, the isStepModified flag further down is not written.
            sensorsbean = (BAscotBean) request.getBean("CustomSensors");
            sensorsbean.setParam("CustomSensor2.ApplicationUnitType", applicationUnitTypeEnum.newCopy());
        }    
        
        // Change tracking and revalidation happen only in the field-change path.
        if (isKnxSrcChanged) {
            // A change is either a different tag or a flag that went from false to true. Both
            // flags were forced true earlier, so the flag terms reduce to "was disabled" or "was
            // hidden". Example: old tag Pascal, new tag Pascal and oldVisible false counts as a
            // change. The same tags with both old flags true do not.
            if (!oldVal.equals(applicationUnitTypeEnum.getValue().getTag())
                    || ((oldEnabled != applicationUnitTypeEnum.getIsEnabled())
                        && (applicationUnitTypeEnum.getIsEnabled()==true))
                    || ((oldVisible != applicationUnitTypeEnum.getIsVisible())
                        && (applicationUnitTypeEnum.getIsVisible()==true))) 
            {
                rulesChanged = true;
                // Trace log of the old and new tag and the old and new enabled flag; the visible
                // flag is not logged.
                LOG.trace(new StringBuffer("fieldName ApplicationUnitType "
                + "initVal " + oldVal + " newVal "
                + applicationUnitTypeEnum.getValue().getTag() + " oldEnabled " + oldEnabled
                + " newEnabled: " + applicationUnitTypeEnum.getIsEnabled()).toString());
            }
            if(rulesChanged){
                // The sensor bean's reference name keys the modified-parameter record. A null
                // reference skips recording entirely.
                BAscotBean CustomSensor =(BAscotBean) deviceConfigBean.getParam("CustomSensors.CustomSensor2");
                String userFacingName = CustomSensor.getBeanRef();
                if (userFacingName != null) {
                    // Example: a bean reference of S2 gives the key S2_ApplicationUnitType.
                    String beanName = userFacingName.concat("_ApplicationUnitType");
                    BModifiedParamsBean modifiedBean = null;
                    if (request != null) {
                        // The record goes to the ModifiedParamsInfo bean from the session. When
                        // the session holds none, nothing is recorded.
                        modifiedBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (modifiedBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
                        modifiedBean.addModifiedParam(beanName);
                    }
                }
                // isStepModified is set only when the request carried no CustomSensors bean and
                // the field is enabled. Enabled was forced true earlier, so in practice it depends
                // on the bean being absent.
                if (sensorsbean == null && (applicationUnitTypeEnum.getIsEnabled() == true)) {
                    isStepModifiedBoolean = new BHonBoolean();
                    isStepModifiedBoolean.setValue(true);
                    try{
                        // An InvalidParamException from setting the flag is ignored, and the
                        // method goes on to validate.
                        deviceConfigBean.setParam("CustomSensors.isStepModified",isStepModifiedBoolean);
                    }catch(InvalidParamException e){}
                }
            }
            // The dependent rules rerun on every field-change call, whether or not anything
            // changed.
            validate(deviceConfigBean,warnMap,request);    
        }
    }

    /**
     * Wizard-load form of the same mapping. It enables and shows the field and maps the stored tag
     * into the measure's enum. It does not read the request, apply default fallbacks, write back,
     * track changes or validate. Its only caller passes isKnxSrcChanged false, so there the
     * make(tag) branches run.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isKnxSrcChanged, BWarningMap warnMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum applicationUnitTypeEnum = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType");
        // The tag is read once, before any branch changes the value.
        String applicationUnitType = applicationUnitTypeEnum.getValue().getTag();
        applicationUnitTypeEnum.setIsEnabled(true);
        applicationUnitTypeEnum.setIsVisible(true);
        String unitType = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag() ;
        if(unitType.equalsIgnoreCase("Area")) {
            // Unlike onLoad, there is no fallback after this chain, so on the reflective path a
            // tag outside the range keeps the first ordinal.
            if(isKnxSrcChanged){
                Class refClass = areaEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                    areaEnumClass = refClass;
                }
                // Look up the enum's static instance and take the tag from its range
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorAreaEnumClass = areaEnumClass;
                    if(bSensorAreaEnumClass == null) {
                        bSensorAreaEnumClass =   class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;", false);
                        areaEnumClass = bSensorAreaEnumClass;
                    }
                    if(fType.equals(bSensorAreaEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // This is the branch enableDisableWidget reaches for Area: make with the stored
                // tag and no range test.
                applicationUnitTypeEnum.setValue(BCustomSensorAreaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Current")) {
            if(isKnxSrcChanged){
                Class refClass = currentEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                    currentEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorCurrentEnumClass = currentEnumClass;
                    if(bSensorCurrentEnumClass == null) {
                        bSensorCurrentEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;", false);
                        currentEnumClass = bSensorCurrentEnumClass;
                    }
                    // As in onLoad, the Current branch compares against the static field; it holds
                    // the same class as the local copy.
                    if(fType.equals(currentEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // The current unit is rebuilt from the stored tag through make.
                applicationUnitTypeEnum.setValue(BCustomSensorCurrentUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Density")) {
            if(isKnxSrcChanged){
                Class refClass = densityEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                    densityEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorDensityEnumClass = densityEnumClass;
                    if(bSensorDensityEnumClass == null) {
                        bSensorDensityEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;", false);
                        densityEnumClass = bSensorDensityEnumClass;
                    }
                    if(fType.equals(densityEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Density is rebuilt with make from the stored tag; no KilogramsPerCubicMeter
                // default is applied in this method.
                applicationUnitTypeEnum.setValue(BCustomSensorDensityUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Energy")) {
            if(isKnxSrcChanged){
                Class refClass = energyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                    energyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnergyEnumClass = energyEnumClass;
                    if(bSensorEnergyEnumClass == null) {
                        bSensorEnergyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;", false);
                        energyEnumClass = bSensorEnergyEnumClass;
                    }
                    if(fType.equals(energyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Energy: direct make from the stored tag, without the KilowattHour default.
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("EnergyTransfer")) {
            if(isKnxSrcChanged){
                Class refClass = energyTransferEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                    energyTransferEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnergyTransferEnumClass = energyTransferEnumClass;
                    if(bSensorEnergyTransferEnumClass == null) {
                        bSensorEnergyTransferEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;", false);
                        energyTransferEnumClass = bSensorEnergyTransferEnumClass;
                    }
                    if(fType.equals(energyTransferEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // EnergyTransfer: make from the stored tag, with no Watt default.
                applicationUnitTypeEnum.setValue(BCustomSensorEnergyTransferUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Enthalpy")) {
            if(isKnxSrcChanged){
                Class refClass = enthalpyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                    enthalpyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnthalpyEnumClass = enthalpyEnumClass;
                    if(bSensorEnthalpyEnumClass == null) {
                        bSensorEnthalpyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;", false);
                        enthalpyEnumClass = bSensorEnthalpyEnumClass;
                    }
                    if(fType.equals(enthalpyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Enthalpy: the value comes from make on the stored tag alone.
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("EnthalpyDelta")) {
            if(isKnxSrcChanged){
                Class refClass = enthalpyDeltaEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                    enthalpyDeltaEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorEnthalpyDeltaEnumClass = enthalpyDeltaEnumClass;
                    if(bSensorEnthalpyDeltaEnumClass == null) {
                        bSensorEnthalpyDeltaEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;", false);
                        enthalpyDeltaEnumClass = bSensorEnthalpyDeltaEnumClass;
                    }
                    if(fType.equals(enthalpyDeltaEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // EnthalpyDelta: direct make, with no range search or default.
                applicationUnitTypeEnum.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Frequency")) {
            if(isKnxSrcChanged){
                Class refClass = frequencyEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                    frequencyEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorFrequencyEnumClass = frequencyEnumClass;
                    if(bSensorFrequencyEnumClass == null) {
                        bSensorFrequencyEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;", false);
                        frequencyEnumClass = bSensorFrequencyEnumClass;
                    }
                    if(fType.equals(frequencyEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Frequency: make on the stored tag, with no Hertz default.
                applicationUnitTypeEnum.setValue(BCustomSensorFrequencyUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("HumidityAbsolute")) {
            if(isKnxSrcChanged){
                Class refClass = humidityAbsoluteEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                    humidityAbsoluteEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorHumidityAbsoluteEnumClass = humidityAbsoluteEnumClass;
                    if(bSensorHumidityAbsoluteEnumClass == null) {
                        bSensorHumidityAbsoluteEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;", false);
                        humidityAbsoluteEnumClass = bSensorHumidityAbsoluteEnumClass;
                    }
                    if(fType.equals(humidityAbsoluteEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // HumidityAbsolute: rebuilt by make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Illumination")) {
            if(isKnxSrcChanged){
                Class refClass = illuminationEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                    illuminationEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorIlluminationEnumClass = illuminationEnumClass;
                    if(bSensorIlluminationEnumClass == null) {
                        bSensorIlluminationEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;", false);
                        illuminationEnumClass = bSensorIlluminationEnumClass;
                    }
                    if(fType.equals(illuminationEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Illumination: make on the stored tag, with no Lux default.
                applicationUnitTypeEnum.setValue(BCustomSensorIlluminationUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Length")) {
            if(isKnxSrcChanged){
                Class refClass = lengthEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                    lengthEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorLengthEnumClass = lengthEnumClass;
                    if(bSensorLengthEnumClass == null) {
                        bSensorLengthEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;", false);
                        lengthEnumClass = bSensorLengthEnumClass;
                    }
                    if(fType.equals(lengthEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Length: make on the stored tag, without the Meter default.
                applicationUnitTypeEnum.setValue(BCustomSensorLengthUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("MassFlow")) {
            if(isKnxSrcChanged){
                Class refClass = massFlowEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                    massFlowEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorMassFlowEnumClass = massFlowEnumClass;
                    if(bSensorMassFlowEnumClass == null) {
                        bSensorMassFlowEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;", false);
                        massFlowEnumClass = bSensorMassFlowEnumClass;
                    }
                    if(fType.equals(massFlowEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // MassFlow: make on the stored tag alone.
                applicationUnitTypeEnum.setValue(BCustomSensorMassFlowUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("PartsPerMillion")) {
            if(isKnxSrcChanged){
                Class refClass = partsPerMillionEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                    partsPerMillionEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPartsPerMillionEnumClass = partsPerMillionEnumClass;
                    if(bSensorPartsPerMillionEnumClass == null) {
                        bSensorPartsPerMillionEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;", false);
                        partsPerMillionEnumClass = bSensorPartsPerMillionEnumClass;
                    }
                    if(fType.equals(partsPerMillionEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // PartsPerMillion: direct make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorPartsPerMillionUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Percentage")) {
            if(isKnxSrcChanged){
                Class refClass = percentageEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                    percentageEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPercentageEnumClass = percentageEnumClass;
                    if(bSensorPercentageEnumClass == null) {
                        bSensorPercentageEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;", false);
                        percentageEnumClass = bSensorPercentageEnumClass;
                    }
                    if(fType.equals(percentageEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Percentage: make on the stored tag, with no Percent default.
                applicationUnitTypeEnum.setValue(BCustomSensorPercentageUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Pressure")) {
            if(isKnxSrcChanged){
                Class refClass = pressureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                    pressureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorPressureEnumClass = pressureEnumClass;
                    if(bSensorPressureEnumClass == null) {
                        bSensorPressureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;", false);
                        pressureEnumClass = bSensorPressureEnumClass;
                    }
                    if(fType.equals(pressureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Pressure: make on the stored tag; the Pascal default belongs only to onLoad.
                applicationUnitTypeEnum.setValue(BCustomSensorPressureUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Resistance")) {
            if(isKnxSrcChanged){
                Class refClass = resistanceEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                    resistanceEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorResistanceEnumClass = resistanceEnumClass;
                    if(bSensorResistanceEnumClass == null) {
                        bSensorResistanceEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;", false);
                        resistanceEnumClass = bSensorResistanceEnumClass;
                    }
                    if(fType.equals(resistanceEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Resistance: direct make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorResistanceUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Revolution")) {
            if(isKnxSrcChanged){
                Class refClass = revolutionEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                    revolutionEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorRevolutionEnumClass = revolutionEnumClass;
                    if(bSensorRevolutionEnumClass == null) {
                        bSensorRevolutionEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;", false);
                        revolutionEnumClass = bSensorRevolutionEnumClass;
                    }
                    if(fType.equals(revolutionEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Revolution: the value comes from make on the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorRevolutionUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Speed")) {
            if(isKnxSrcChanged){
                Class refClass = speedEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                    speedEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorSpeedEnumClass = speedEnumClass;
                    if(bSensorSpeedEnumClass == null) {
                        bSensorSpeedEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;", false);
                        speedEnumClass = bSensorSpeedEnumClass;
                    }
                    if(fType.equals(speedEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Speed: make on the stored tag, with no MetersPerSecond default.
                applicationUnitTypeEnum.setValue(BCustomSensorSpeedUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Temperature")) {
            if(isKnxSrcChanged){
                Class refClass = temperatureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                    temperatureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureEnumClass = temperatureEnumClass;
                    if(bSensorTemperatureEnumClass == null) {
                        bSensorTemperatureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                        temperatureEnumClass = bSensorTemperatureEnumClass;
                    }
                    if(fType.equals(temperatureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Temperature: make on the stored tag, without the Fahrenheit default.
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("TemperatureDelta")) {
            if(isKnxSrcChanged){
                Class refClass = temperatureDeltaEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                    temperatureDeltaEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureDeltaEnumClass = temperatureDeltaEnumClass;
                    if(bSensorTemperatureDeltaEnumClass == null) {
                        bSensorTemperatureDeltaEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;", false);
                        temperatureDeltaEnumClass = bSensorTemperatureDeltaEnumClass;
                    }
                    if(fType.equals(temperatureDeltaEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // TemperatureDelta: direct make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("TemperatureDeltaPerTime")) {
            if(isKnxSrcChanged){
                Class refClass = temperatureDeltaPerTimeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                    temperatureDeltaPerTimeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureDeltaPerTimeEnumClass = temperatureDeltaPerTimeEnumClass;
                    if(bSensorTemperatureDeltaPerTimeEnumClass == null) {
                        bSensorTemperatureDeltaPerTimeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;", false);
                        temperatureDeltaPerTimeEnumClass = bSensorTemperatureDeltaPerTimeEnumClass;
                    }
                    if(fType.equals(temperatureDeltaPerTimeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // TemperatureDeltaPerTime: rebuilt by make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Time")) {
            if(isKnxSrcChanged){
                Class refClass = timeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                    timeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTimeEnumClass = timeEnumClass;
                    if(bSensorTimeEnumClass == null) {
                        bSensorTimeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;", false);
                        timeEnumClass = bSensorTimeEnumClass;
                    }
                    if(fType.equals(timeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Time: make on the stored tag, with no Hour default.
                applicationUnitTypeEnum.setValue(BCustomSensorTimeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("UnitLess")) {
            if(isKnxSrcChanged){
                Class refClass = unitLessEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                    unitLessEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorUnitLessEnumClass = unitLessEnumClass;
                    if(bSensorUnitLessEnumClass == null) {
                        bSensorUnitLessEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;", false);
                        unitLessEnumClass = bSensorUnitLessEnumClass;
                    }
                    if(fType.equals(unitLessEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // UnitLess: make on the stored tag, with no VALfloat default.
                applicationUnitTypeEnum.setValue(BCustomSensorUnitLessUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Voltage")) {
            if(isKnxSrcChanged){
                Class refClass = voltageEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                    voltageEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVoltageEnumClass = voltageEnumClass;
                    if(bSensorVoltageEnumClass == null) {
                        bSensorVoltageEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;", false);
                        voltageEnumClass = bSensorVoltageEnumClass;
                    }
                    if(fType.equals(voltageEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Voltage: direct make from the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorVoltageUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Volume")) {
            if(isKnxSrcChanged){
                Class refClass = volumeEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                    volumeEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVolumeEnumClass = volumeEnumClass;
                    if(bSensorVolumeEnumClass == null) {
                        bSensorVolumeEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;", false);
                        volumeEnumClass = bSensorVolumeEnumClass;
                    }
                    if(fType.equals(volumeEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Volume: make on the stored tag, with no CubicMeter default.
                applicationUnitTypeEnum.setValue(BCustomSensorVolumeUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("VolumetricFlow")) {
            if(isKnxSrcChanged){
                Class refClass = volumetricFlowEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                    volumetricFlowEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorVolumetricFlowEnumClass = volumetricFlowEnumClass;
                    if(bSensorVolumetricFlowEnumClass == null) {
                        bSensorVolumetricFlowEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;", false);
                        volumetricFlowEnumClass = bSensorVolumetricFlowEnumClass;
                    }
                    if(fType.equals(volumetricFlowEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // VolumetricFlow: the value comes from make on the stored tag.
                applicationUnitTypeEnum.setValue(BCustomSensorVolumetricFlowUnitEnum.make(applicationUnitType));
            }
        }
        else if(unitType.equalsIgnoreCase("Mass")) {
            if(isKnxSrcChanged){
                Class refClass = massEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                    massEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorMassEnumClass = massEnumClass;
                    if(bSensorMassEnumClass == null) {
                        bSensorMassEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;", false);
                        massEnumClass = bSensorMassEnumClass;
                    }
                    // The exact-type test uses the local copy here; it holds the same class as
                    // massEnumClass.
                    if(fType.equals(bSensorMassEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Mass: make on the stored tag, with no Pound default.
                applicationUnitTypeEnum.setValue(BCustomSensorMassUnitEnum.make(applicationUnitType));
            }
        }
        else {
            // An unrecognised measure is treated as a temperature here too, sharing
            // temperatureEnumClass with the Temperature branch.
            if(isKnxSrcChanged){
                Class refClass = temperatureEnumClass;
                if(refClass == null) {
                    refClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                    temperatureEnumClass = refClass;
                }
                Field[] flds = refClass.getDeclaredFields(); 
                for(int i=0;i<flds.length;i++){
                    Field fld = flds[i];
                    Class fType = fld.getType() ;
                    Class bSensorTemperatureEnumClass = temperatureEnumClass;
                    if(bSensorTemperatureEnumClass == null) {
                        bSensorTemperatureEnumClass = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;", false);
                        temperatureEnumClass = bSensorTemperatureEnumClass;
                    }
                    if(fType.equals(bSensorTemperatureEnumClass)){
                        BEnumRange range = ((BEnum)fld.get(null)).getRange();
                        if (range.isTag(applicationUnitType)) {
                            applicationUnitTypeEnum.setValue(range.get(applicationUnitType));
                        } else {
                            applicationUnitTypeEnum.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }else{
                // Direct temperature make for an unrecognised measure.
                applicationUnitTypeEnum.setValue(BCustomSensorTemperatureUnitEnum.make(applicationUnitType));
            }
        }
    }

    /**
     * Handles a direct edit of the field. The changed enum from the request goes into the
     * session's device configuration, the dependent rules rerun, the parameter is recorded as
     * modified and the CustomSensors bean in the response is updated. It returns the
     * three-argument validate's result. Any exception becomes an error message bean with forward
     * "failure", and false is returned.
     */
    public boolean validate(){
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            // The session must hold DeviceConfigBean and warningMap; a missing one ends in the
            // generic catch.
            BAscotBean deviceConfigAscotBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            // The edited value arrives as the request bean ChangedBean and must be a BHonEnum. Any
            // other type fails the cast and is reported through the generic catch.
            BHonEnum param = (BHonEnum) request.getBean("ChangedBean");
            // The new value is stored before validate runs, so the dependent rules see the new
            // unit.
            deviceConfigAscotBean.setParam("CustomSensors.CustomSensor2.ApplicationUnitType", param);
            boolean result = validate(deviceConfigAscotBean,warningMap,request);
            BAscotBean customSensorBean =(BAscotBean) request.getBean("CustomSensors");
            // The same reference-name key as onLoad is built here, so an edit and a field-change
            // load mark the same modified parameter.
            String userFacingName = ((BAscotBean)deviceConfigAscotBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
            if (userFacingName != null) {
                String beanName = userFacingName.concat("_ApplicationUnitType");
                BModifiedParamsBean modifiedBean = null ;
                if (request!=null){
                    modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedBean!=null){
                    LOG.trace(new StringBuffer("bean ref   ").append(beanName).toString());
                    modifiedBean.addModifiedParam(beanName);                  
                }
            }
            // Without a CustomSensors bean in the request, only the device configuration and the
            // modified record are updated, and the response gets no CustomSensors bean.
            if(customSensorBean!=null){
                // The request bean gets newCopy() of the changed enum and is then returned to the
                // client under the same name.
                customSensorBean.setParam("CustomSensor2.ApplicationUnitType", param.newCopy());
                getResponse().addBean("CustomSensors",customSensorBean);
            }
            return result;
        } catch (LocalizableRuntimeException e) {
            // A localizable error reports its lexicon key as the message and routes the response
            // to "failure".
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
        } catch (Exception e) {
            // Any other exception, including a failed cast or a missing bean, is logged, printed
            // and reported with its localized message.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
        }
        // Reached only after one of the catch blocks has built the error response.
        return false;
    }

    /**
     * Reruns onLoadDuringFieldChange on every rule that depends on this unit: seven input-source
     * rules, then seven setpoint rules for accessory loop 1 and seven for loop 2, all with the
     * same bean, warning map and request. The calls run in this order. An exception from any of
     * them stops the rest and propagates; otherwise true is returned.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        new BHonBoolean().setValue(true);
        // Refresh the input sources and setpoints that depend on this unit
        new InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        // The fully qualified names pick same-named InputSourceRules classes from other input
        // packages; the unqualified one above is the space-temp version from the imports.
        new com.honeywell.ascot.inputs.outdoorairtemp.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.inputs.supplytemp.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.inputs.spaceco2sensor.InputSourceRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        // The loop 1 setpoint rules come from the imports; the loop 2 rules below are same-named
        // classes qualified by package.
        new OccupiedRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new StandByRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new UnOccupiedRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new MaxResetSensorValueRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new MaxResetAmountRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new MinResetAmountRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new MinResetSensorValueRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules().onLoadDuringFieldChange(deviceConfigBean,warningMap,request);
        return true;
    }

    /**
     * On unload, when the field is enabled, reads the enum's facets into the facets field and
     * fetches the device info, a copy of the session's device configuration and the
     * engineering-unit bean. The parameter is read from deviceConfigBean at
     * CustomSensor2.ApplicationUnitType, without the CustomSensors prefix.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfigAscot = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum applicationUnitTypeEnum = deviceConfigBean.getParamAsEnum("CustomSensor2.ApplicationUnitType");
        if (applicationUnitTypeEnum.getIsEnabled()) {
            BDeviceInfo di = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean deviceConfigAscotCopy = (BAscotBean) deviceConfigAscot.newCopy();
            BEngineeringUnitBean eUBean = null;
            // The facets field is the only instance state this method sets, replacing the
            // BFacets.DEFAULT the constructor gave it.
            facets = applicationUnitTypeEnum.getFacets();
            eUBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }

    /**
     * Loads a class by name. With arrayType false, the name is treated as an array descriptor and its
     * element class is returned; for example
     * "[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;" yields BCustomSensorAreaUnitEnum. A
     * missing class becomes an unchecked NoClassDefFoundError, so callers need no checked
     * handling.
     */
    static Class class_(String name, boolean arrayType) {
        try {
            Class loadedClass = Class.forName(name);
            // With arrayType true the array class itself is returned. Every caller in this class
            // passes false.
            if (!arrayType) loadedClass = loadedClass.getComponentType();
            return loadedClass;
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Resets the per-instance facets, unit and symbol to their defaults. The constructor is its
     * only caller.
     */
    private final void initDefaults() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

     public ApplicationUnitTypeRules() {
     initDefaults(); } 

    /**
     * Holds BFacets.DEFAULT until validateOnUnload copies the enum's facets into it.
     */
    BFacets facets;  
    /**
     * Set to BUnit.DEFAULT by initDefaults, and not changed elsewhere in this class.
     */
    BUnit oUnit;  
    /**
     * Set by initDefaults and not changed elsewhere in this class.
     */
    String symbol;  
    /**
     * Per-measure enum class caches. They are static, so one load serves every instance and both
     * load methods. Each stays null until its branch first runs and then holds the enum class
     * returned by class_.
     */
    static Class areaEnumClass;
    static Class currentEnumClass;
    static Class densityEnumClass;
    static Class energyEnumClass;
    static Class energyTransferEnumClass;
    static Class enthalpyEnumClass;
    static Class enthalpyDeltaEnumClass;
    static Class frequencyEnumClass;
    static Class humidityAbsoluteEnumClass;
    static Class illuminationEnumClass;
    static Class lengthEnumClass;
    static Class massFlowEnumClass;
    static Class partsPerMillionEnumClass;
    static Class percentageEnumClass;
    static Class pressureEnumClass;
    static Class resistanceEnumClass;
    static Class revolutionEnumClass;
    static Class speedEnumClass;
    /**
     * Also filled by the catch-all branch for unrecognised measures, since that branch loads the
     * temperature enum too.
     */
    static Class temperatureEnumClass;
    static Class temperatureDeltaEnumClass;
    static Class temperatureDeltaPerTimeEnumClass;
    static Class timeEnumClass;
    static Class unitLessEnumClass;
    static Class voltageEnumClass;
    static Class volumeEnumClass;
    static Class volumetricFlowEnumClass;
    /**
     * Cache for the Mass branch, kept apart from massFlowEnumClass.
     */
    static Class massEnumClass;

}
