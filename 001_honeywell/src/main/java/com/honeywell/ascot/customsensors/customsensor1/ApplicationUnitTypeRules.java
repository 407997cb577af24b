/*
 * Keeps custom sensor 1's ApplicationUnitType enum parameter consistent with its UnitMeasure tag.
 * The value is rebuilt inside the unit enum class that matches that measure, and the temperature
 * enum is used for any tag not matched. enableDisableWidget only re-makes the value from its own
 * tag on wizard load. onLoadDuringFieldChange goes further: it takes the value from the request's
 * CustomSensors step bean when present, replaces a tag outside the measure's range with a
 * per-measure default unit, writes the result back to the step bean, records a change in the
 * session's ModifiedParamsInfo, and then calls the three-argument validate. That validate re-runs
 * onLoadDuringFieldChange on 21 dependent rule objects, and the no-argument validate drives the
 * same cascade for a ChangedBean sent in the request. Enum classes are resolved by name on first
 * use and cached in static fields shared by all instances.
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
 * Relies on getRequest, getResponse and LOG, which come from AscotValidator or its ancestors since
 * they are not declared here; each instance starts with facets, unit and symbol at their library
 * defaults through initFields.
 */
public class ApplicationUnitTypeRules extends AscotValidator {

	//BEGIN DECLARATIONS
			BFacets							facets;
			BUnit							unit;
			String							symbol;
			// cached enum classes, resolved lazily through class_()
			static Class areaUnitEnumClass;
			/**
			 * Like the area cache, each of these static caches starts null, is filled the first
			 * time its measure is handled during a field change, and is then shared by every
			 * instance, so later lookups skip Class.forName. class_ stores the enum class itself
			 * here, not the array class named in the lookup string.
			 */
			static Class currentUnitEnumClass;
			static Class densityUnitEnumClass;
			static Class energyUnitEnumClass;
			static Class energyTransferUnitEnumClass;
			static Class enthalpyUnitEnumClass;
			static Class enthalpyDeltaUnitEnumClass;
			static Class frequencyUnitEnumClass;
			static Class humidityAbsoluteUnitEnumClass;
			static Class illuminationUnitEnumClass;
			static Class lengthUnitEnumClass;
			static Class massFlowUnitEnumClass;
			static Class partsPerMillionUnitEnumClass;
			static Class percentageUnitEnumClass;
			static Class pressureUnitEnumClass;
			static Class resistanceUnitEnumClass;
			static Class revolutionUnitEnumClass;
			static Class speedUnitEnumClass;
			static Class temperatureUnitEnumClass;
			static Class temperatureDeltaUnitEnumClass;
			static Class temperatureDeltaPerTimeUnitEnumClass;
			static Class timeUnitEnumClass;
			static Class unitLessUnitEnumClass;
			static Class voltageUnitEnumClass;
			static Class volumeUnitEnumClass;
			static Class volumetricFlowUnitEnumClass;
			static Class massUnitEnumClass;
		//END DECLARATIONS

	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {		
		// Passes isFieldChange false, so the wizard-load path only re-makes the value from its
		// current tag through the measure's make method; the warning map is null because that path
		// never validates or warns.
		onLoadForWizardLoad(deviceConfigBean, false, null);
		
	}
			/**
			 * Reconciles ApplicationUnitType after a field change. It takes the value from the
			 * request's step bean when one is present, forces the widget enabled and visible, and
			 * rebuilds the value inside the enum for the current UnitMeasure. A starting tag
			 * outside that enum's range is then replaced by a named default. The result is written
			 * back to the step bean, and for field changes any change is recorded and validation
			 * is cascaded.
			 */
			private final void onLoad(BAscotBean deviceConfigBean,boolean isFieldChange,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
				// Stays null unless the request carries a CustomSensors bean; that later decides
				// whether CustomSensors.isStepModified is set on the device config bean.
				BAscotBean paramBean = null;
				// Path is relative to the device config root; the step bean is read with the
				// shorter CustomSensor1.ApplicationUnitType path because it is the CustomSensors
				// bean itself.
				BHonEnum enumBean = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType");
				// Both tests are needed: request may be null here, and a request without a
				// CustomSensors bean leaves the device config value as it was.
				if ((request != null) && (request.getBean("CustomSensors") != null)) {
					// take the value from the step bean held in the request
					paramBean = (BAscotBean) request.getBean(
							"CustomSensors");
					// Only the enum value moves across; the enabled and visible flags stay those
					// of the device config bean's parameter.
					enumBean.setValue(paramBean.getParamAsEnum("CustomSensor1.ApplicationUnitType").getValue());
				}
				// Read after the step bean copy, so this and defaultValue hold the same tag, the
				// one the user is coming from; the fallback chain further down tests startValue.
				String startValue = enumBean.getValue().getTag();
				
				int setDefaultFlag = 0;
				
				// Calls request.getSession() with no null test of its own, so onLoad needs a
				// non-null request; onLoadDuringFieldChange passes its caller's request straight
				// through.
				BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
			   
				// Kept apart from startValue as the tag compared with the final value to decide
				// whether the field changed.
				String defaultValue = enumBean.getValue().getTag();
				// Saved before the flags are forced on, so the change test later can tell whether
				// the widget was previously disabled or hidden.
				boolean prevEnableStatus = enumBean.getIsEnabled();
				boolean prevVisibilityStatus = enumBean.getIsVisible();
				// Forcing both flags true here means a widget that was disabled or hidden before
				// this call is reported as changed in the field-change block.
				enumBean.setIsEnabled(true);
				enumBean.setIsVisible(true);

				// pick the unit enum that matches the sensor's unit measure
				if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
					// On a field change the enum class comes from the static cache, resolved on
					// first use. The loop takes the first declared field whose type is the enum
					// class itself, reads it as a static constant and uses only its range. The
					// stored tag is kept when that range has it; otherwise the value for the
					// range's first ordinal is set. Example: a stored tag SquareMeter after
					// switching to Area stays SquareMeter if the area range lists it.
					if (isFieldChange) {
						
						Class c = areaUnitEnumClass;
						if(c==null){
							// class_ with retain false loads the array class named by the
							// descriptor and returns its component type, here
							// BCustomSensorAreaUnitEnum itself.
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;",
							false);
							areaUnitEnumClass = c;
						}
						// getDeclaredFields returns fields in no particular order, so which
						// constant of the enum type is met first is not fixed; the constant is
						// used only to reach its range.
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							// Re-reads the cache filled just above, so the type test compares
							// against BCustomSensorAreaUnitEnum itself.
							Class selfObj = areaUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;",
								false);
								areaUnitEnumClass = selfObj;
							}
							// Only fields declared with exactly the enum type match; fields of any
							// other type are skipped.
							if (classObj.equals(selfObj) ) {
								// get(null) reads the field as a static field, which is why only
								// the field's type, not an instance, is needed to reach it.
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									// range.get(tag) sets the enum value for that tag, not the tag
									// string.
									enumBean.setValue(range.get(defaultValue));
								} else {
									// Fallback for a tag outside this range: the value at
									// getOrdinals()[0]. Example: for a range whose ordinals are
									// {0, 1, 2}, ordinal 0 is chosen. The index assumes the range
									// has at least one entry.
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								// Stops at the first matching constant; if no field matches, the
								// loop ends and enumBean keeps the tag it had before.
								break;
							}
						}
					} else {
						// Without a field change the value is re-made by tag through the area
						// enum's make, so the tag is expected to be one of that enum's tags.
						enumBean.setValue(BCustomSensorAreaUnitEnum.make(defaultValue));
					}
				}
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
					// Current: the tag is looked up in the range of the first
					// BCustomSensorCurrentUnitEnum constant found among its declared fields. A tag
					// from another measure that this range lacks gives the first ordinal here, and
					// the fallback chain then sets Ampere if the tag is also outside the Ampere
					// value's range.
					if (isFieldChange) {
						
						Class c = currentUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;",
							false);
							currentUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = currentUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;",
								false);
								currentUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorCurrentUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
					// Density repeats the lookup with densityUnitEnumClass. Example: a stored tag
					// KilogramsPerCubicMeter that the density range contains is kept, the later
					// fallback test passes too, and nothing else changes.
					if (isFieldChange) {
						
						Class c = densityUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;",
							false);
							densityUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = densityUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;",
								false);
								densityUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorDensityUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
					// Energy: on the first field change for this measure the class is resolved
					// through class_ and cached in energyUnitEnumClass; later calls from any
					// instance reuse it.
					if (isFieldChange) {
						
						Class c = energyUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;",
							false);
							energyUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = energyUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;",
								false);
								energyUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorEnergyUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
					// EnergyTransfer is a separate tag from Energy; equalsIgnoreCase compares
					// whole tags, so neither branch can take the other's measure.
					if (isFieldChange) {
						
						Class c = energyTransferUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;",
							false);
							energyTransferUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = energyTransferUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;",
								false);
								energyTransferUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorEnergyTransferUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
					// Enthalpy: when the reflected constant's range holds the tag, range.get(tag)
					// gives the enthalpy enum value for it, so the stored value changes type even
					// when its tag text stays the same.
					if (isFieldChange) {
						
						Class c = enthalpyUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;",
							false);
							enthalpyUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = enthalpyUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;",
								false);
								enthalpyUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorEnthalpyUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
					// EnthalpyDelta has its own enum class, distinct from Enthalpy's; a tag valid
					// for Enthalpy is kept here only if the EnthalpyDelta range lists it as well.
					if (isFieldChange) {
						
						Class c = enthalpyDeltaUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;",
							false);
							enthalpyDeltaUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = enthalpyDeltaUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;",
								false);
								enthalpyDeltaUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
					// Frequency: with a range whose ordinals are {0, 1, 2} and a stored tag it
					// lacks, getOrdinals()[0] is 0, so the value for ordinal 0 is set before the
					// Hertz fallback test runs.
					if (isFieldChange) {
						
						Class c = frequencyUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;",
							false);
							frequencyUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = frequencyUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;",
								false);
								frequencyUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorFrequencyUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
					// HumidityAbsolute is matched as a whole tag; the reflected constant's range
					// decides whether the stored tag survives, and GramsPerKilogram is applied
					// later if the starting tag is outside that measure's range.
					if (isFieldChange) {
						
						Class c = humidityAbsoluteUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;",
							false);
							humidityAbsoluteUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = humidityAbsoluteUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;",
								false);
								humidityAbsoluteUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(defaultValue));
					}
				} 
				
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
					// Illumination: if no declared field of BCustomSensorIlluminationUnitEnum has
					// exactly that type, the loop sets nothing and the old tag stays until the Lux
					// fallback test.
					if (isFieldChange) {
						
						Class c = illuminationUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;",
							false);
							illuminationUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = illuminationUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;",
								false);
								illuminationUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorIlluminationUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
					// Length: a stored tag Meter is kept when the length range lists it; any tag
					// the range lacks gets the first ordinal here.
					if (isFieldChange) {
						
						Class c = lengthUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;",
							false);
							lengthUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = lengthUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;",
								false);
								lengthUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorLengthUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
					// MassFlow is tested before Mass, but because whole tags are compared, the
					// order of these two branches does not change which one matches.
					if (isFieldChange) {
						
						Class c = massFlowUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;",
							false);
							massFlowUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = massFlowUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;",
								false);
								massFlowUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorMassFlowUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
					// PartsPerMillion: the value set here comes from the ranges of
					// BCustomSensorPartsPerMillionUnitEnum, even though its default unit tag reads
					// the same as the measure tag.
					if (isFieldChange) {
						
						Class c = partsPerMillionUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;",
							false);
							partsPerMillionUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = partsPerMillionUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;",
								false);
								partsPerMillionUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorPartsPerMillionUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
					// Percentage: the reflected constant is read only for its range; the value
					// actually set is range.get of the stored tag, or of the first ordinal.
					if (isFieldChange) {
						
						Class c = percentageUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;",
							false);
							percentageUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = percentageUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;",
								false);
								percentageUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorPercentageUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
					// Pressure: a stored tag Pascal is kept if the pressure range has it; a tag
					// from another measure that is not in the range gets the first ordinal here
					// and then Pascal through the fallback chain.
					if (isFieldChange) {
						
						Class c = pressureUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;",
							false);
							pressureUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = pressureUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;",
								false);
								pressureUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorPressureUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
					// Resistance: the declared-field scan runs again on every field change for
					// this measure; only the Class object is cached, not the constant or its
					// range.
					if (isFieldChange) {
						
						Class c = resistanceUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;",
							false);
							resistanceUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = resistanceUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;",
								false);
								resistanceUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorResistanceUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
					// Revolution uses revolutionUnitEnumClass; RevolutionsPerMinute is applied
					// later when the starting tag is outside the range.
					if (isFieldChange) {
						
						Class c = revolutionUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;",
							false);
							revolutionUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = revolutionUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;",
								false);
								revolutionUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorRevolutionUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
					// Speed: a tag such as KilogramsPerSecond left from MassFlow is replaced
					// unless the speed range also lists it, first by the first ordinal here and
					// then by MetersPerSecond in the fallback chain.
					if (isFieldChange) {
						
						Class c = speedUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;",
							false);
							speedUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = speedUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;",
								false);
								speedUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorSpeedUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
					// Temperature shares temperatureUnitEnumClass with the catch-all branch at the
					// end of this chain, so either branch can fill the cache for the other.
					if (isFieldChange) {
						
						Class c = temperatureUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
							false);
							temperatureUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = temperatureUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
								false);
								temperatureUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorTemperatureUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
					// TemperatureDelta has its own enum; a temperature tag such as Fahrenheit
					// survives here only if the delta range lists it, otherwise KelvinDegrees
					// follows in the fallback chain.
					if (isFieldChange) {
						
						Class c = temperatureDeltaUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;",
							false);
							temperatureDeltaUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = temperatureDeltaUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;",
								false);
								temperatureDeltaUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
					// TemperatureDeltaPerTime is matched only by its full tag, so the Temperature
					// and TemperatureDelta branches above cannot take it.
					if (isFieldChange) {
						
						Class c = temperatureDeltaPerTimeUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;",
							false);
							temperatureDeltaPerTimeUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = temperatureDeltaPerTimeUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;",
								false);
								temperatureDeltaPerTimeUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
					// Time: the first-ordinal choice here only lasts when the starting tag is
					// inside the Hour value's range; otherwise the fallback chain sets Hour.
					if (isFieldChange) {
						
						Class c = timeUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;",
							false);
							timeUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = timeUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;",
								false);
								timeUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorTimeUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
					// UnitLess: same lookup in unitLessUnitEnumClass; VALfloat is what the
					// fallback chain sets when the starting tag is outside this range.
					if (isFieldChange) {
						
						Class c = unitLessUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;",
							false);
							unitLessUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = unitLessUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;",
								false);
								unitLessUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorUnitLessUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
					// Voltage: a stored tag Volt that the voltage range contains is kept through
					// both chains unchanged.
					if (isFieldChange) {
						
						Class c = voltageUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;",
							false);
							voltageUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = voltageUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;",
								false);
								voltageUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorVoltageUnitEnum.make(defaultValue));
					}
				}
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
					// Volume and VolumetricFlow are distinct tags with separate enums and caches;
					// CubicMeter is the fallback for this measure.
					if (isFieldChange) {
						
						Class c = volumeUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;",
							false);
							volumeUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = volumeUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;",
								false);
								volumeUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorVolumeUnitEnum.make(defaultValue));
					}
				} 
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
					// VolumetricFlow: a stored tag outside the range gets the first ordinal here,
					// and LitersPerSecond afterwards if it is also outside that value's range.
					if (isFieldChange) {
						
						Class c = volumetricFlowUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;",
							false);
							volumetricFlowUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = volumetricFlowUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;",
								false);
								volumetricFlowUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorVolumetricFlowUnitEnum.make(defaultValue));
					}
				}
				else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {
					// Mass is the last named measure in the chain; its fallback unit is Pound.
					if (isFieldChange) {
						
						Class c = massUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;",
							false);
							massUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = massUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;",
								false);
								massUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						enumBean.setValue(BCustomSensorMassUnitEnum.make(defaultValue));
					}
				} 
				else {
					// Any UnitMeasure tag not matched above, such as an unrecognised tag, is
					// treated as a temperature: the temperature enum and its cache are used.
					if (isFieldChange) {
						
						Class c = temperatureUnitEnumClass;
						if(c==null){
							c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
							false);
							temperatureUnitEnumClass = c;
						}
						Field[] field = c.getDeclaredFields();
						for (int i = 0; i < field.length; i++) {
							Class classObj = field[i].getType();
							Class selfObj = temperatureUnitEnumClass;
							if(selfObj==null){
								 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
								false);
								temperatureUnitEnumClass = selfObj;
							}
							if (classObj.equals(selfObj) ) {
								BEnum objBenum = (BEnum) field[i].get(null);
								BEnumRange range = objBenum.getRange();
								if (range.isTag(defaultValue) ) {
									enumBean.setValue(range.get(defaultValue));
								} else {
									enumBean.setValue(range.get(range.getOrdinals()[0]));
								}
								break;
							}
						}
					} else {
						// Non-field-change path for an unmatched measure: the tag is re-made
						// through the temperature enum's make.
						enumBean.setValue(BCustomSensorTemperatureUnitEnum.make(defaultValue));
					}
				}

			// fall back to the unit measure's default unit when the original tag is not in its range
	    	if (deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
	    		// startValue equals defaultValue, so this asks whether the tag the user came from
	    		// is a tag of the area enum's range, taken from a SquareMeter value. If it is not,
	    		// SquareMeter replaces whatever the rebuild chose, including a first-ordinal pick.
	    		// Example: coming from Meter after switching to Area, if Meter is not an area tag
	    		// the result is SquareMeter.
	    		if(!(BCustomSensorAreaUnitEnum.make("SquareMeter").getRange().isTag(startValue)))
				{
				 // Overwrites the rebuilt value outright; the step bean and change test below see
				 // SquareMeter.
				 enumBean.setValue(BCustomSensorAreaUnitEnum.make("SquareMeter"));
				 
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if (deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
	    		// Current: Ampere replaces the value only when the starting tag is outside the
	    		// current enum's range; a tag inside it keeps the value the rebuild chose.
	    		if(!(BCustomSensorCurrentUnitEnum.make("Ampere").getRange().isTag(startValue)))
				{
				 enumBean.setValue(BCustomSensorCurrentUnitEnum.make("Ampere"));
				 
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
				// Density: starting from Pascal after a switch away from Pressure, if Pascal is
				// not a density tag, the result is KilogramsPerCubicMeter.
				if(!(BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorDensityUnitEnum.make("KilogramsPerCubicMeter"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
				// Energy: the range here comes from the KilowattHour value made on the spot, not
				// from the reflected constant used in the rebuild.
				if(!(BCustomSensorEnergyUnitEnum.make("KilowattHour").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorEnergyUnitEnum.make("KilowattHour"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
				// EnergyTransfer: Watt serves both as the source of the range and as the
				// replacement value.
				if(!(BCustomSensorEnergyTransferUnitEnum.make("Watt").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorEnergyTransferUnitEnum.make("Watt"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
				// Enthalpy: make is called twice with KiloJoulesPerKilogram, once to reach the
				// range and once for the value that is set.
				if(!(BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorEnthalpyUnitEnum.make("KiloJoulesPerKilogram"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
				// EnthalpyDelta defaults to DeltaKiloJoulesPerKilogram, a different tag from the
				// Enthalpy default, so switching between these two measures resets the unit unless
				// the starting tag is in the new range.
				if(!(BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make("DeltaKiloJoulesPerKilogram"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
				// Frequency: for a starting tag outside this range the final value is Hertz,
				// whatever ordinal the rebuild picked.
				if(!(BCustomSensorFrequencyUnitEnum.make("Hertz").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorFrequencyUnitEnum.make("Hertz"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
				// HumidityAbsolute: the test uses startValue, not the rebuilt tag, so a value the
				// rebuild already moved into range is still replaced by GramsPerKilogram when the
				// starting tag was outside the range.
				if(!(BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make("GramsPerKilogram"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
				// Illumination: if the reflective scan found no constant and left the old tag in
				// place, this test still moves an out-of-range starting tag to Lux.
				if(!(BCustomSensorIlluminationUnitEnum.make("Lux").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorIlluminationUnitEnum.make("Lux"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
				// Length: a starting tag of Meter under a Length measure passes this test and
				// leaves the value untouched.
				if(!(BCustomSensorLengthUnitEnum.make("Meter").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorLengthUnitEnum.make("Meter"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
				// MassFlow: each branch here makes a fresh enum value to reach its range, so no
				// class cache is involved; KilogramsPerSecond is set on failure.
				if(!(BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorMassFlowUnitEnum.make("KilogramsPerSecond"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
				// PartsPerMillion: the default unit tag PartsPerMillion is set when the starting
				// tag is outside this enum's range.
				if(!(BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorPartsPerMillionUnitEnum.make("PartsPerMillion"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
				// Percentage: UnitMeasure is read again from the device config bean, so this
				// branch matches the same measure as the rebuild chain; Percent is set on failure.
				if(!(BCustomSensorPercentageUnitEnum.make("Percent").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorPercentageUnitEnum.make("Percent"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
				// Pressure: Pascal is set when the starting tag, for example a temperature tag, is
				// not a tag of the pressure range.
				if(!(BCustomSensorPressureUnitEnum.make("Pascal").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorPressureUnitEnum.make("Pascal"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
				// Resistance: Ohm replaces an out-of-range starting tag; an in-range tag leaves
				// the rebuilt value as chosen.
				if(!(BCustomSensorResistanceUnitEnum.make("Ohm").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorResistanceUnitEnum.make("Ohm"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
				// Revolution: RevolutionsPerMinute is set when the starting tag is outside that
				// value's range.
				if(!(BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorRevolutionUnitEnum.make("RevolutionsPerMinute"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
				// Speed: MetersPerSecond is set when the starting tag is outside the speed range.
				if(!(BCustomSensorSpeedUnitEnum.make("MetersPerSecond").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorSpeedUnitEnum.make("MetersPerSecond"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
				// Temperature falls back to Fahrenheit here, not to the Celsius used for unmatched
				// measures at the end of this chain.
				if(!(BCustomSensorTemperatureUnitEnum.make("Fahrenheit").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorTemperatureUnitEnum.make("Fahrenheit"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
				// TemperatureDelta: KelvinDegrees is set when the starting tag, such as
				// Fahrenheit, is not in the delta range.
				if(!(BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorTemperatureDeltaUnitEnum.make("KelvinDegrees"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
				// TemperatureDeltaPerTime: DegreesCelsiusPerMinute is set when the starting tag is
				// outside that value's range.
				if(!(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make("DegreesCelsiusPerMinute"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
				// Time: Hour is set when the starting tag is outside the time range.
				if(!(BCustomSensorTimeUnitEnum.make("Hour").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorTimeUnitEnum.make("Hour"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
				// UnitLess: VALfloat is set when the starting tag is not a tag of the unit-less
				// range.
				if(!(BCustomSensorUnitLessUnitEnum.make("VALfloat").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorUnitLessUnitEnum.make("VALfloat"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
				// Voltage: Volt is set when the starting tag is outside the voltage range.
				if(!(BCustomSensorVoltageUnitEnum.make("Volt").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorVoltageUnitEnum.make("Volt"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
				// Volume: CubicMeter is set when the starting tag is outside the volume range.
				if(!(BCustomSensorVolumeUnitEnum.make("CubicMeter").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorVolumeUnitEnum.make("CubicMeter"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
				// VolumetricFlow: LitersPerSecond is set when the starting tag is outside the flow
				// range.
				if(!(BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorVolumetricFlowUnitEnum.make("LitersPerSecond"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {
				// Mass: Pound is set when the starting tag is outside the mass range.
				if(!(BCustomSensorMassUnitEnum.make("Pound").getRange().isTag(startValue)))
				{
					enumBean.setValue(BCustomSensorMassUnitEnum.make("Pound"));
					
					if(setDefaultFlag == 0)
					{
						setDefaultFlag = 1;
					}
				}
			}
			// any other unit measure falls back to the temperature default
			else if(!(BCustomSensorTemperatureUnitEnum.make("Celsius").getRange().isTag(startValue)))
			{
				// Reached for any UnitMeasure tag not matched above when the starting tag is not a
				// Celsius-range tag; this catch-all uses Celsius, whereas a measure tagged
				// Temperature falls back to Fahrenheit.
				enumBean.setValue(BCustomSensorTemperatureUnitEnum.make("Celsius"));
				
				if(setDefaultFlag == 0)
				{
					setDefaultFlag = 1;
				}
			}
				// keep the step bean in the request in sync for later comparison
				if ((request != null) && (request.getBean("CustomSensors") != null)) 
				{
					// Same condition as the first request check, so this finds the same step bean
					// that supplied the starting value.
					paramBean = (BAscotBean) request.getBean(
							"CustomSensors");
					// Hands the step bean the result of newCopy() of the final value rather than
					// enumBean itself, so later comparisons read the value as it stands now.
					paramBean.setParam("CustomSensor1.ApplicationUnitType",enumBean.newCopy());
				}
			// Only field changes record modifications and cascade validation; the value changes
			// above are applied either way.
			if (isFieldChange) {

				boolean valueChanged = false;
				// && binds tighter than ||, so the test reads: tag changed, or enabled went from
				// false to true, or visible went from false to true. With both flags set true
				// above, the last two amount to "was disabled" and "was hidden". Example: tag
				// Pascal before and after, widget previously hidden: prevVisibilityStatus false,
				// now true, so valueChanged becomes true.
				if(!(defaultValue.equals(enumBean.getValue().getTag())) ||
						!(prevEnableStatus == enumBean.getIsEnabled()) && enumBean.getIsEnabled() ||
						(!(prevVisibilityStatus == enumBean.getIsVisible() ) && enumBean.getIsVisible()))
				{
					 // The trace lists the old and new tag and the old and new enabled flags;
					 // visibility is not logged.
					 LOG.trace("fieldName ApplicationUnitType"+" initVal "+defaultValue+
					" newVal "+enumBean.getValue().getTag()+" oldEnabled "+prevEnableStatus+
					" newEnabled: "+enumBean.getIsEnabled());
					  valueChanged = true;
				}
				if(valueChanged){
					// record the widget bean ref as a modified parameter
					BAscotBean changedBean = (BAscotBean) deviceConfigBean.getParam("CustomSensors.CustomSensor1");
					// A null bean ref skips recording the modified parameter, but the
					// isStepModified update below still runs.
					String beanRef = changedBean.getBeanRef();
					if (beanRef!=null) {
						// Example: a bean ref R becomes R_ApplicationUnitType, the key added to
						// ModifiedParamsInfo.
						String fullRef = beanRef.concat("_ApplicationUnitType");
						BModifiedParamsBean modifiedParamInfo = null;
						if (request != null) {
							modifiedParamInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
						}
					     
						// If the session holds no ModifiedParamsInfo bean, recording is skipped
						// without error.
						if (modifiedParamInfo != null) {
							LOG.trace("bean ref   "+fullRef);
							modifiedParamInfo.addModifiedParam(fullRef);
						} 
					}
					// paramBean is non-null only when the request carried a CustomSensors step
					// bean; isStepModified is set on the device config bean only without one, and
					// only while the widget is enabled.
					if(paramBean==null && enumBean.getIsEnabled()){
						BHonBoolean isChanged = new BHonBoolean();
						isChanged.setValue(true);
						try {
							// An InvalidParamException from setParam is caught and ignored, so a
							// rejected isStepModified update does not stop the validation below.
							deviceConfigBean.setParam("CustomSensors.isStepModified",isChanged);
						} catch (InvalidParamException e) {	}
					}
				}
				
				// Runs for every field change, whether or not the value changed, re-running the
				// dependent rules against the updated device config bean.
				this.validate(deviceConfigBean, warningMap,request);
			}
			
	}


	/**
	 * Wizard-load variant of onLoad: no request, no step bean, no fallback to named default units
	 * and no change tracking. It forces the widget enabled and visible and re-sets the value
	 * inside the enum chosen by UnitMeasure; enableDisableWidget passes isFieldChange false.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean isFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Reads and writes the device config bean's parameter directly, unlike onLoad, which may
		// first copy the value from the request's step bean.
		BHonEnum enumBean = deviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType");
	   
		// Current tag, used as the key for the make calls below.
		String defaultValue = enumBean.getValue().getTag();
		// Previous flags are not saved, since nothing in this method reports changes.
		enumBean.setIsEnabled(true);
		enumBean.setIsVisible(true);

		// Same measure dispatch as in onLoad, matched case-insensitively, so a measure tag written
		// as AREA also selects this branch.
		if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Area")) {
			// The reflective lookup mirrors onLoad's; with the false flag from enableDisableWidget
			// the make branch below runs instead.
			if (isFieldChange) {
				
				Class c = areaUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;",
					false);
					areaUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = areaUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;",
						false);
						areaUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Re-makes the area value from its own tag; unlike onLoad, no SquareMeter fallback
				// follows for a tag outside the area range.
				enumBean.setValue(BCustomSensorAreaUnitEnum.make(defaultValue));
			}
		}
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Current")) {
			if (isFieldChange) {
				
				Class c = currentUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;",
					false);
					currentUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = currentUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;",
						false);
						currentUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Current: the tag is re-made through BCustomSensorCurrentUnitEnum.make; onLoad
				// would replace an out-of-range tag with Ampere, but this path has no such step.
				enumBean.setValue(BCustomSensorCurrentUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Density")) {
			if (isFieldChange) {
				
				Class c = densityUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;",
					false);
					densityUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = densityUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;",
						false);
						densityUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Density: re-made by tag; no KilogramsPerCubicMeter fallback is applied on wizard
				// load.
				enumBean.setValue(BCustomSensorDensityUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Energy")) {
			if (isFieldChange) {
				
				Class c = energyUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;",
					false);
					energyUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = energyUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;",
						false);
						energyUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Energy: the tag is re-made as an energy enum value, with no KilowattHour
				// fallback on this path.
				enumBean.setValue(BCustomSensorEnergyUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnergyTransfer")) {
			if (isFieldChange) {
				
				Class c = energyTransferUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;",
					false);
					energyTransferUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = energyTransferUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;",
						false);
						energyTransferUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// EnergyTransfer: re-made by tag through its own enum; onLoad's Watt fallback has
				// no counterpart here.
				enumBean.setValue(BCustomSensorEnergyTransferUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Enthalpy")) {
			if (isFieldChange) {
				
				Class c = enthalpyUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;",
					false);
					enthalpyUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = enthalpyUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;",
						false);
						enthalpyUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Enthalpy: re-made by tag; the KiloJoulesPerKilogram default is not applied on
				// wizard load.
				enumBean.setValue(BCustomSensorEnthalpyUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("EnthalpyDelta")) {
			if (isFieldChange) {
				
				Class c = enthalpyDeltaUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;",
					false);
					enthalpyDeltaUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = enthalpyDeltaUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;",
						false);
						enthalpyDeltaUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// EnthalpyDelta: re-made by tag through the delta enum, distinct from the Enthalpy
				// branch above.
				enumBean.setValue(BCustomSensorEnthalpyDeltaUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Frequency")) {
			if (isFieldChange) {
				
				Class c = frequencyUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;",
					false);
					frequencyUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = frequencyUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;",
						false);
						frequencyUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Frequency: re-made by tag; no Hertz fallback here.
				enumBean.setValue(BCustomSensorFrequencyUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("HumidityAbsolute")) {
			if (isFieldChange) {
				
				Class c = humidityAbsoluteUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;",
					false);
					humidityAbsoluteUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = humidityAbsoluteUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;",
						false);
						humidityAbsoluteUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// HumidityAbsolute: re-made by tag; GramsPerKilogram is applied only by onLoad.
				enumBean.setValue(BCustomSensorHumidityAbsoluteUnitEnum.make(defaultValue));
			}
		} 
		
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Illumination")) {
			if (isFieldChange) {
				
				Class c = illuminationUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;",
					false);
					illuminationUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = illuminationUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;",
						false);
						illuminationUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Illumination: re-made by tag through the illumination enum; no Lux fallback
				// here.
				enumBean.setValue(BCustomSensorIlluminationUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Length")) {
			if (isFieldChange) {
				
				Class c = lengthUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;",
					false);
					lengthUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = lengthUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;",
						false);
						lengthUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Length: a tag such as Meter is re-made as a length enum value.
				enumBean.setValue(BCustomSensorLengthUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("MassFlow")) {
			if (isFieldChange) {
				
				Class c = massFlowUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;",
					false);
					massFlowUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = massFlowUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;",
						false);
						massFlowUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// MassFlow: re-made by tag; tested before Mass, though whole-tag matching makes
				// the order irrelevant.
				enumBean.setValue(BCustomSensorMassFlowUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")) {
			if (isFieldChange) {
				
				Class c = partsPerMillionUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;",
					false);
					partsPerMillionUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = partsPerMillionUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;",
						false);
						partsPerMillionUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// PartsPerMillion: re-made by tag through its enum; no default unit is forced
				// here.
				enumBean.setValue(BCustomSensorPartsPerMillionUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")) {
			if (isFieldChange) {
				
				Class c = percentageUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;",
					false);
					percentageUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = percentageUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;",
						false);
						percentageUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Percentage: re-made by tag; the Percent default appears only in onLoad.
				enumBean.setValue(BCustomSensorPercentageUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Pressure")) {
			if (isFieldChange) {
				
				Class c = pressureUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;",
					false);
					pressureUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = pressureUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;",
						false);
						pressureUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Pressure: a tag such as Pascal is re-made as a pressure enum value.
				enumBean.setValue(BCustomSensorPressureUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Resistance")) {
			if (isFieldChange) {
				
				Class c = resistanceUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;",
					false);
					resistanceUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = resistanceUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;",
						false);
						resistanceUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Resistance: re-made by tag; no Ohm fallback on wizard load.
				enumBean.setValue(BCustomSensorResistanceUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Revolution")) {
			if (isFieldChange) {
				
				Class c = revolutionUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;",
					false);
					revolutionUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = revolutionUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;",
						false);
						revolutionUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Revolution: re-made by tag; RevolutionsPerMinute is not forced here.
				enumBean.setValue(BCustomSensorRevolutionUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Speed")) {
			if (isFieldChange) {
				
				Class c = speedUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;",
					false);
					speedUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = speedUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;",
						false);
						speedUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Speed: re-made by tag through the speed enum.
				enumBean.setValue(BCustomSensorSpeedUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Temperature")) {
			if (isFieldChange) {
				
				Class c = temperatureUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
					false);
					temperatureUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = temperatureUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
						false);
						temperatureUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Temperature: re-made by tag; onLoad's Fahrenheit fallback is not applied here.
				enumBean.setValue(BCustomSensorTemperatureUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDelta")) {
			if (isFieldChange) {
				
				Class c = temperatureDeltaUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;",
					false);
					temperatureDeltaUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = temperatureDeltaUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;",
						false);
						temperatureDeltaUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// TemperatureDelta: re-made by tag through the delta enum; KelvinDegrees is not
				// forced here.
				enumBean.setValue(BCustomSensorTemperatureDeltaUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("TemperatureDeltaPerTime")) {
			if (isFieldChange) {
				
				Class c = temperatureDeltaPerTimeUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;",
					false);
					temperatureDeltaPerTimeUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = temperatureDeltaPerTimeUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;",
						false);
						temperatureDeltaPerTimeUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// TemperatureDeltaPerTime: re-made by tag; matched only by its full tag.
				enumBean.setValue(BCustomSensorTemperatureDeltaPerTimeUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Time")) {
			if (isFieldChange) {
				
				Class c = timeUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;",
					false);
					timeUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = timeUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;",
						false);
						timeUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Time: re-made by tag; no Hour fallback here.
				enumBean.setValue(BCustomSensorTimeUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("UnitLess")) {
			if (isFieldChange) {
				
				Class c = unitLessUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;",
					false);
					unitLessUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = unitLessUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;",
						false);
						unitLessUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// UnitLess: re-made by tag; VALfloat is applied only by onLoad.
				enumBean.setValue(BCustomSensorUnitLessUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Voltage")) {
			if (isFieldChange) {
				
				Class c = voltageUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;",
					false);
					voltageUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = voltageUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;",
						false);
						voltageUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Voltage: a tag such as Volt is re-made as a voltage enum value.
				enumBean.setValue(BCustomSensorVoltageUnitEnum.make(defaultValue));
			}
		}
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Volume")) {
			if (isFieldChange) {
				
				Class c = volumeUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;",
					false);
					volumeUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = volumeUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;",
						false);
						volumeUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Volume: re-made by tag; separate from VolumetricFlow.
				enumBean.setValue(BCustomSensorVolumeUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("VolumetricFlow")) {
			if (isFieldChange) {
				
				Class c = volumetricFlowUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;",
					false);
					volumetricFlowUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = volumetricFlowUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;",
						false);
						volumetricFlowUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// VolumetricFlow: re-made by tag; no LitersPerSecond fallback here.
				enumBean.setValue(BCustomSensorVolumetricFlowUnitEnum.make(defaultValue));
			}
		} 
		else if(deviceConfigBean.getParamAsEnum ("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Mass")) {
			if (isFieldChange) {
				
				Class c = massUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;",
					false);
					massUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = massUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorMassUnitEnum;",
						false);
						massUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Mass: re-made by tag through the mass enum.
				enumBean.setValue(BCustomSensorMassUnitEnum.make(defaultValue));
			}
		} 
		else {
			// Unmatched measure tags fall to the temperature enum here as in onLoad, but without
			// the Celsius fallback.
			if (isFieldChange) {
				
				Class c = temperatureUnitEnumClass;
				if(c==null){
					c = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
					false);
					temperatureUnitEnumClass = c;
				}
				Field[] field = c.getDeclaredFields();
				for (int i = 0; i < field.length; i++) {
					Class classObj = field[i].getType();
					Class selfObj = temperatureUnitEnumClass;
					if(selfObj==null){
						 selfObj = class_("[Lcom.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;",
						false);
						temperatureUnitEnumClass = selfObj;
					}
					if (classObj.equals(selfObj) ) {
						BEnum objBenum = (BEnum) field[i].get(null);
						BEnumRange range = objBenum.getRange();
						if (range.isTag(defaultValue) ) {
							enumBean.setValue(range.get(defaultValue));
						} else {
							enumBean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Re-made through the temperature enum's make for any unmatched measure tag.
				enumBean.setValue(BCustomSensorTemperatureUnitEnum.make(defaultValue));
			}
		}
			    
	}


/**
 * Request entry point for a changed ApplicationUnitType. It reads DeviceConfigBean and warningMap
 * from the session and the new value from the request's ChangedBean, stores that value, and
 * cascades validation. It then records the modified parameter and returns the updated
 * CustomSensors step bean in the response. Any exception becomes an error message bean with
 * forward failure and a false result; otherwise the three-argument validate's result, true, is
 * returned.
 */
public boolean validate()
   {
   	boolean valid;
   	try
       	{
       	IUIFwRequest request = getRequest();
       	
       	IUIFwSession session = request.getSession();
           	
       	// A ClassCastException from these session and request casts falls to the general Exception
       	// catch below and becomes an error message.
       	BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
                       	
       	BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
                       	
       	BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
                       	
       	// Stored before the cascade so the rules run by validate see the new value in
       	// deviceConfigBean.
       	deviceConfigBean.setParam("CustomSensors.CustomSensor1.ApplicationUnitType" , changedBean);
              	
        // A throw here skips the bookkeeping below and lands in one of the catch blocks.
        valid = this.validate( deviceConfigBean, warningMap ,request);
                       	
        //The caller may want to get the bean, so add it into the response.
                       	
        BAscotBean paramBean = (BAscotBean) request.getBean("CustomSensors");
        // Unlike onLoad, this records the modified parameter whether or not the value differs from
        // before; the key is the CustomSensor1 bean ref plus _ApplicationUnitType.
        BAscotBean changedBeanTemp = (BAscotBean) deviceConfigBean.getParam("CustomSensors.CustomSensor1");
    	String beanRef = changedBeanTemp.getBeanRef();
    	if (beanRef!=null) {
    		String fullRef = beanRef.concat("_ApplicationUnitType");
    		BModifiedParamsBean modifiedParamInfo = null;
    		if (request != null) {
    			modifiedParamInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
    		}
    	    if (modifiedParamInfo != null) {
    	    	LOG.trace("bean ref   "+fullRef);
    	    	modifiedParamInfo.addModifiedParam(fullRef);
    	    } 
    	}
        // Only when the request carried a CustomSensors step bean is it given a copy of the new
        // value and added to the response under the same name.
        if (paramBean != null) {
       paramBean.setParam("CustomSensor1.ApplicationUnitType",changedBean.newCopy());
        this.getResponse().addBean("CustomSensors", paramBean);

                               	}
           	
                       	}
        catch (LocalizableRuntimeException lre)
        {
               	
    		// This catch must come before catch (Exception), which would otherwise take it; the
    		// message bean gets the exception's lexicon key rather than a text message.
    		BAxWzMessageBean messageBean = new BAxWzMessageBean();
               	
    		messageBean.setMessageType(BMessageType.error);
               	
    		messageBean.setErrorMessage(lre.getLexiconKey());
           	
    		this.getResponse().addBean("ErrorMessageBean", messageBean);
    		// Forward failure and a false return mark the change as rejected to the caller.
    		this.getResponse().setForward("failure");
    		return false;
        
        }
        catch (Exception e)
        {
    		
            // Logs a fixed trace line and prints the stack trace; the message bean then gets
            // getLocalizedMessage(), which is null for exceptions created without a message.
            LOG.trace(new StringBuffer().append("In the CATCH of validate").toString());
    		e.printStackTrace();
    		BAxWzMessageBean messageBean = new BAxWzMessageBean();
               	
    		messageBean.setMessageType(BMessageType.error);
               	
    		messageBean.setErrorMessage(e.getLocalizedMessage());
           	
    		this.getResponse().addBean("ErrorMessageBean", messageBean);
    		this.getResponse().setForward("failure");
    		
    		return false;
        }
                       	
   	// Reached only when no exception was thrown; holds the three-argument validate result.
   	return valid;
   	
   }

   /**
    * Public field-change entry point; runs onLoad with isFieldChange true, so the fallback units,
    * change tracking and validation cascade all apply.
    */
   public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
           	
   	  onLoad(deviceConfigBean, true, warningMap, request);
       
   }

   /**
    * Cascades a field change to dependent rules. Fresh rule objects are built and
    * onLoadDuringFieldChange is called on each, in order: seven input-source rules, then seven
    * accessory loop 1 setpoint rules, then the same seven for loop 2. An exception from any of
    * them stops the rest and propagates; otherwise the method returns true.
    */
   public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
           	
   	BHonBoolean c= new BHonBoolean();
	c.setValue(true);
	
	// re-run the input source rules that depend on the application unit type
	com.honeywell.ascot.inputs.spacetemp.InputSourceRules  spaceTempSource = new com.honeywell.ascot.inputs.spacetemp.InputSourceRules();
	// Every rule gets the same device config bean, warning map and request objects, so changes an
	// earlier rule makes to them are visible to later ones.
	spaceTempSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.outdoorairtemp.InputSourceRules  outsideDampSource = new com.honeywell.ascot.inputs.outdoorairtemp.InputSourceRules();
	outsideDampSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.dischargetemp.InputSourceRules  dischargeTempSource = new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules();
	dischargeTempSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.airflowvelocitysensor.InputSourceRules  airFlowVelocitySource = new com.honeywell.ascot.inputs.airflowvelocitysensor.InputSourceRules();
	airFlowVelocitySource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules  spaceTempSetPtSource = new com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules();
	spaceTempSetPtSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.supplytemp.InputSourceRules  supplyTempSource = new com.honeywell.ascot.inputs.supplytemp.InputSourceRules();
	supplyTempSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules  spaceRelativeHumidityCenterSource = new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules();
	spaceRelativeHumidityCenterSource.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	//start of setpoints APL 1 rules on field  change
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules occToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules();
   	// Accessory loop 1 setpoint rules start here: occupied, standby and unoccupied, then the max
   	// and min reset sensor-value and reset-amount rules.
   	occToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);         
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules standByToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules();
   	standByToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);          
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules unoccToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules();
   	unoccToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);         
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules maxSensorValToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules();
   	maxSensorValToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules maxResetAmtToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules();
   	maxResetAmtToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);                  
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules minResetAmtToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules();
   	minResetAmtToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
   	
   	com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules minSensorValToAPLOOne = new com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules();
   	minSensorValToAPLOOne.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	//start of setpoints APL 2 rules on field  change
	com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules occToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules();
	// Loop 2 repeats the loop 1 sequence with its own rule classes, in the same order.
	occToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules standByToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules();
	standByToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules unoccToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules();
	unoccToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules maxSensorValToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules();
	maxSensorValToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules maxResetAmtToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules();
	maxResetAmtToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules minResetAmtToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules();
	minResetAmtToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);
	
	com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules minSensorValToAPLOTwo = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules();
	minSensorValToAPLOTwo.onLoadDuringFieldChange(deviceConfigBean, warningMap,request);	
	
	// The result does not depend on any rule's outcome; only an exception keeps this method from
	// returning true.
	return true;

   }

   /**
    * Runs with a changed step bean: reads its CustomSensor1.ApplicationUnitType and, only when
    * that widget is enabled, copies the value's facets into the facets field, replacing the
    * default set at construction.
    */
   public void validateOnUnload(IUIFwSession session,BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
       	
   	BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
  
   	BHonEnum value = changedBean.getParamAsEnum("CustomSensor1.ApplicationUnitType");

   	// A disabled widget leaves facets untouched.
   	if (value.getIsEnabled())
   	{	
   	BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
   	
	BAscotBean deviceConfigBeanWHC = (BAscotBean) deviceConfigBean.newCopy();
	// Overwrites the instance field, so the facets seen on the last enabled unload stay on this
	// object.
	facets = value.getFacets();
	BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
   	}
   	
   }

			/**
			 * Resolves a class from a JVM array descriptor. Example:
			 * "[Lcom.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;" loads the array class of
			 * that enum; retain false returns its component type, BCustomSensorTimeUnitEnum, and
			 * retain true returns the array class. Every call in this class passes false.
			 */
			static Class class_(String classSpec, boolean retain) {
	          try {
	         		// Class.forName with one argument uses the class loader that loaded this
	         		// class.
	         		Class cl = Class.forName(classSpec);
	        		if (!retain) {
	             		return cl.getComponentType();
	             
	        		}
	        		else {
	        		     
	             		return cl;
	        		}
	       
	    		}
	    		catch (ClassNotFoundException _e) {
	        		String msg = _e.getMessage();
	        		// Rethrown as NoClassDefFoundError, an Error, so it is not caught by catch
	        		// (Exception) blocks such as the one in validate() and propagates out of them.
	        		throw new NoClassDefFoundError(msg);
	    		}
   			}

			/**
			 * Gives the instance fields library defaults; facets may later be replaced by
			 * validateOnUnload.
			 */
			private final void initFields() {
	         facets = BFacets.DEFAULT;
	         unit = BUnit.DEFAULT;
	         symbol = "";
    		}

			public  ApplicationUnitTypeRules() {
	       	  
				// Only the instance fields are set here; the static enum-class caches stay null
				// until a field change needs them.
				initFields();
       	
			}
	
}
