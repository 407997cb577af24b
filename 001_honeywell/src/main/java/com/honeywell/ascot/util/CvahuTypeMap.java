/*
 * Builds a fixed lookup table that pairs each configurable input or output slot name with a
 * selectable type tag and the bean class that models that slot for that choice. Every row's class
 * is obtained by loading its one-dimensional array type by name and keeping the element type, and
 * each distinct class is cached in a static field. Later rows that need the same class reuse the
 * cached object instead of loading it again. The table is filled once, during static
 * initialization. It is exposed together with a rule that says which type strings need a pin
 * assignment.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BCoilFreezeStatusEnum;
import com.honeywell.ascot.enums.BCvahuAdditionalAnalogOPEnum;
import com.honeywell.ascot.enums.BCvahuCoolingTypeConventionalEnum;
import com.honeywell.ascot.enums.BCvahuCoolingTypeHeatPumpEnum;
import com.honeywell.ascot.enums.BCvahuDigitalInputEnum;
import com.honeywell.ascot.enums.BCvahuDischargeAirTemperatureEnum;
import com.honeywell.ascot.enums.BCvahuEconomizerEnum;
import com.honeywell.ascot.enums.BCvahuHeatingTypeConvEnum;
import com.honeywell.ascot.enums.BCvahuHeatingTypeHeatPumpEnum;
import com.honeywell.ascot.enums.BCvahuIAQOvrdEnum;
import com.honeywell.ascot.enums.BCvahuModulatingEconomizerEnum;
import com.honeywell.ascot.enums.BCvahuMonitorSwitchEnum;
import com.honeywell.ascot.enums.BCvahuOccupancySensorEnum;
import com.honeywell.ascot.enums.BCvahuProofOfAirflowEnum;
import com.honeywell.ascot.enums.BCvahuReturnAirTemperatureEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempNoWMEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempZioEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BCvahuSpcTempMultiStgConvEnum;
import com.honeywell.ascot.enums.BCvahuSpcTempMultiStgZioEnum;
import com.honeywell.ascot.enums.BCvahuWallModuleLEDEnum;
import com.honeywell.ascot.enums.BDirtyFilterInputEnum;
import com.honeywell.ascot.enums.BFilterStaticPressure;
import com.honeywell.ascot.enums.BMixedAirTemperatureEnum;
import com.honeywell.ascot.enums.BMonitorSensorEnum;
import com.honeywell.ascot.enums.BOutdoorAirEnthalpy;
import com.honeywell.ascot.enums.BOutdoorAirHumidity;
import com.honeywell.ascot.enums.BOutdoorAirTemperature;
import com.honeywell.ascot.enums.BReturnAirCO2;
import com.honeywell.ascot.enums.BReturnAirEnthalpy;
import com.honeywell.ascot.enums.BReturnAirHumidity;
import com.honeywell.ascot.enums.BShutdownInputEnum;
import com.honeywell.ascot.enums.BSmokeAlarmInputEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.enums.BSpaceHumidityConv;
import com.honeywell.ascot.enums.BSpaceHumidityZio;
import com.honeywell.ascot.enums.BSyncInputEnum;
import com.honeywell.ascot.enums.BWSHPEnableEnum;
import com.honeywell.ascot.enums.BWallModuleOccOverride;

/**
 * Holds no instance state of its own: both instance methods read only static data, so every
 * instance answers the same way. The shared static table and the class-loading helper do all the
 * work. A class that cannot be found stops this class from initializing at all, so no instance can
 * exist with a half-filled table.
 */
public class CvahuTypeMap 
	extends AscTypeMap
	implements ITypeMap {
	
	/**
	 * Cached BOutputBean class, the generic output bean. The table uses it for the None or
	 * Undefined choice of every output slot, such as heating, cooling, fan, the auxiliary and free
	 * outputs, change-over relay, dehumidification, economizer and wall-module LED. It starts as
	 * null and is set by the first such row. The rows below it then find it non-null and reuse the
	 * same Class object.
	 */
	static Class outputBeanClass;
	/**
	 * Cached BAnalogOutputBean class. The table uses it for the modulating analog choices: heating
	 * AnalogHeat, cooling Analog, FreeAnalog on both free analog outputs, economizer EconoAnalog
	 * and the wall-module LED's WallModAnalog. The heating AnalogHeat row is the first to reach
	 * it, so that row performs the load and the others reuse the cached value.
	 */
	static Class analogOutputBeanClass;
	/**
	 * Cached BFloatingOutputBean class. The table uses it for heating FloatingHeat, cooling
	 * Floating, FreeFloating on both free analog outputs and economizer EconoFloating. Each of
	 * these choices also has a matching floating synchronization input slot near the end of the
	 * table, and those slots map to input bean classes, not to this one.
	 */
	static Class floatingOutputBeanClass;
	/**
	 * Cached BDigitalOutputBean class. The table uses it for each single-stage choice
	 * (Heating_Staged_1, Aux_Heat_Staged_1, cooling Staged_1, Compressor_Staged_1) and for the
	 * DigitalControl choice of the on/off output slots. For example, the fan output's
	 * DigitalControl row and the heating Staged_1 row both resolve to this one cached object.
	 */
	static Class digitalOutputBeanClass;
	/**
	 * Cached BTwoStageOutputBean class. The table uses it only for the four "_2" staged choices:
	 * conventional and heat-pump heating, and conventional and compressor cooling. The digit in
	 * the constant name matches the stage bean, so _1 goes to the digital bean, _2 here, _3 to the
	 * three-stage bean and _4 to the four-stage bean.
	 */
	static Class twoStageOutputBeanClass;
	/**
	 * Cached BThreeStageOutputBean class. The table uses it only for the "_3" staged heating and
	 * cooling choices, in both the conventional and heat-pump enums.
	 */
	static Class threeStageOutputBeanClass;
	/**
	 * Cached BFourStageOutputBean class. The table uses it only for the "_4" staged heating and
	 * cooling choices, in both the conventional and heat-pump enums.
	 */
	static Class fourStageOutputBeanClass;
	/**
	 * Cached BInputBean class, the generic input bean. The table uses it for the Undefined choice
	 * of every input slot. It also serves the nvi-prefixed choices of the sensor and switch slots.
	 * It does not serve the nvi-prefixed choices of the five floating synchronization slots, which
	 * map to the digital input bean instead.
	 */
	static Class inputBeanClass;
	/**
	 * Cached BAnalogInputBean class. The table uses it for the physical analog sensor choices,
	 * such as UI_20Kntc, UI_TR2xSensor, the C7400s temperature and RH entries, pressure, CO2,
	 * voltage and UI_C7400AC. It also serves the Max, Min, Avg and Smart space-temperature
	 * choices. ZioTemp under spaceTemp1 to spaceTemp5 lands here, but ZioTemp under
	 * spaceTempInputCfg goes to the Zio wall-module bean.
	 */
	static Class analogInputBeanClass;
	/**
	 * Cached BCustomSensorBean class. The table uses it only for the UI_Custom1 and UI_Custom2
	 * choices, which appear under every modulating input slot that offers them, from space
	 * temperature through space humidity.
	 */
	static Class customSensorBeanClass;
	/**
	 * Cached BZioWallModuleBean class. The table uses it for exactly three rows: ZioTemp on
	 * spaceTempInputCfg, ZioCntrSP on spaceTempSetPtInputCfg and ZioRH on spaceHumidityInputCfg.
	 * The space-temperature row comes first, so it is the row that loads the class.
	 */
	static Class zioWallModuleBeanClass;
	/**
	 * Cached BSetpPointKnobTypeBean class, named as the descriptor string spells it. The table
	 * uses it for exactly one row, UI_TR2xSetPt on the space temperature set-point slot. It
	 * therefore stays null only if that row is removed.
	 */
	static Class setPointKnobTypeBeanClass;
	/**
	 * Cached BWallModuleOccupancyOverrideBean class. The table uses it for exactly one row, the
	 * DI_NO choice of the wall-module occupancy override slot. Other DI_NO choices map to the
	 * plain digital input bean instead.
	 */
	static Class wallModuleOccupancyOverrideBeanClass;
	/**
	 * Cached BDigitalInputBean class. The table uses it for the DI_NO and DI_NC choices of the
	 * binary input slots, apart from the occupancy override's DI_NO. It also serves every
	 * non-Undefined choice of the five floating synchronization slots, including their
	 * nvi-prefixed and ShutDown entries.
	 */
	static Class digitalInputBeanClass;
	
	/**
	 * Each row has three elements: a slot name taken from a property's getName() on one of the
	 * configuration bean classes, a tag from a type enum constant, and the bean class for that
	 * pairing. Rows are grouped by slot, and a slot can list constants from sibling enums (for
	 * example conventional and heat-pump heating). Where sibling enums share a constant name under
	 * one slot, such as None, Undefined or UI_20Kntc, the rows point at the same class, so
	 * identical tags resolve alike. Every third element follows one idiom. Take the heating
	 * AnalogHeat row: the cache field is null, so loadClass returns BAnalogOutputBean and the
	 * assignment stores it. The cooling Analog row then sees the field non-null and reuses it.
	 * Keep the cache fields declared above this table, because reading them by simple name before
	 * their declaration is an illegal forward reference.
	 */
	static private final Object[][] beanMap = {

			// Heating Output Configuration
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.AnalogHeat.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.FloatingHeat.getTag(),
			floatingOutputBeanClass == null 
			? floatingOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false)
					: floatingOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.Heating_Staged_1.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.Heating_Staged_2.getTag(),
			twoStageOutputBeanClass == null 
			? twoStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;", false)
					: twoStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.Heating_Staged_3.getTag(),
			threeStageOutputBeanClass == null 
			? threeStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;", false)
					: threeStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeConvEnum.Heating_Staged_4.getTag(),
			fourStageOutputBeanClass == null 
			? fourStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFourStageOutputBean;", false)
					: fourStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeHeatPumpEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeHeatPumpEnum.Aux_Heat_Staged_1.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeHeatPumpEnum.Aux_Heat_Staged_2.getTag(),
			twoStageOutputBeanClass == null 
			? twoStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;", false)
					: twoStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeHeatPumpEnum.Aux_Heat_Staged_3.getTag(),
			threeStageOutputBeanClass == null 
			? threeStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;", false)
					: threeStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(),
			BCvahuHeatingTypeHeatPumpEnum.Aux_Heat_Staged_4.getTag(),
			fourStageOutputBeanClass == null 
			? fourStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFourStageOutputBean;", false)
					: fourStageOutputBeanClass
		},
		// Cooling Output Configuration
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Analog.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Floating.getTag(),
			floatingOutputBeanClass == null 
			? floatingOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false)
					: floatingOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Staged_1.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Staged_2.getTag(),
			twoStageOutputBeanClass == null 
			? twoStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;", false)
					: twoStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Staged_3.getTag(),
			threeStageOutputBeanClass == null 
			? threeStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;", false)
					: threeStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeConventionalEnum.Staged_4.getTag(),
			fourStageOutputBeanClass == null 
			? fourStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFourStageOutputBean;", false)
					: fourStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeHeatPumpEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeHeatPumpEnum.Compressor_Staged_1.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeHeatPumpEnum.Compressor_Staged_2.getTag(),
			twoStageOutputBeanClass == null 
			? twoStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;", false)
					: twoStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeHeatPumpEnum.Compressor_Staged_3.getTag(),
			threeStageOutputBeanClass == null 
			? threeStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;", false)
					: threeStageOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(),
			BCvahuCoolingTypeHeatPumpEnum.Compressor_Staged_4.getTag(),
			fourStageOutputBeanClass == null 
			? fourStageOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFourStageOutputBean;", false)
					: fourStageOutputBeanClass
		},
		// Fan Output Configuration
		{	BCvahuOutputsConfigurationBean.fanOutputCfg.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.fanOutputCfg.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Auxiliary Economizer Configuration
		{	BCvahuOutputsConfigurationBean.auxEconomizer.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.auxEconomizer.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Auxiliary Digital Output Configuration
		{	BCvahuOutputsConfigurationBean.auxDigitalOutput.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.auxDigitalOutput.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Auxiliary Pulse On Configuration
		{	BCvahuOutputsConfigurationBean.auxPulseOn.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.auxPulseOn.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Auxiliary Pulse Off Configuration
		{	BCvahuOutputsConfigurationBean.auxPulseOff.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.auxPulseOff.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Free Digital Output 1 Configuration
		{	BCvahuOutputsConfigurationBean.freeDigitalOutput1.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeDigitalOutput1.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Free Digital Output 2 Configuration
		{	BCvahuOutputsConfigurationBean.freeDigitalOutput2.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeDigitalOutput2.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Free Analog Output 1 Configuration
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName(),
			BCvahuAdditionalAnalogOPEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName(),
			BCvahuAdditionalAnalogOPEnum.FreeAnalog.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName(),
			BCvahuAdditionalAnalogOPEnum.FreeFloating.getTag(),
			floatingOutputBeanClass == null 
			? floatingOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false)
					: floatingOutputBeanClass
		},
		// Free Analog Output 2 Configuration
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName(),
			BCvahuAdditionalAnalogOPEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName(),
			BCvahuAdditionalAnalogOPEnum.FreeAnalog.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName(),
			BCvahuAdditionalAnalogOPEnum.FreeFloating.getTag(),
			floatingOutputBeanClass == null 
			? floatingOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false)
					: floatingOutputBeanClass
		},
		
		// Free Pulse On Configuration
		{	BCvahuOutputsConfigurationBean.freePulseOn.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freePulseOn.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Free Pulse Off Configuration
		{	BCvahuOutputsConfigurationBean.freePulseOff.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.freePulseOff.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Change over relay Output Configuration
		{	BCvahuOutputsConfigurationBean.changeOverRelayOutputCfg.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.changeOverRelayOutputCfg.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Dehumidification Output Configuration
		{	BCvahuOutputsConfigurationBean.dehumidOutputCfg.getName(),
			BAdditionalOutputEnum.Undefined.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.dehumidOutputCfg.getName(),
			BAdditionalOutputEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		// Economizer Output Configuration
		{	BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(),
			BCvahuEconomizerEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(),
			BCvahuEconomizerEnum.DigitalControl.getTag(),
			digitalOutputBeanClass == null 
			? digitalOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false)
					: digitalOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(),
			BCvahuModulatingEconomizerEnum.EconoAnalog.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(),
			BCvahuModulatingEconomizerEnum.EconoFloating.getTag(),
			floatingOutputBeanClass == null 
			? floatingOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false)
					: floatingOutputBeanClass
		},
		// Wall Module Occupancy Status LED
		{	BCvahuOutputsConfigurationBean.wallModuleOccStatusLED.getName(),
			BCvahuWallModuleLEDEnum.None.getTag(),
			outputBeanClass == null 
			? outputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)
					: outputBeanClass
		},
		{	BCvahuOutputsConfigurationBean.wallModuleOccStatusLED.getName(),
			BCvahuWallModuleLEDEnum.WallModAnalog.getTag(),
			analogOutputBeanClass == null 
			? analogOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false)
					: analogOutputBeanClass
		},
		// Space Temperature Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		// Space Temperature1 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.ZioTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		// Space Temperature2 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.ZioTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		// Space Temperature3 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.ZioTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		
		// Space Temperature4 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.ZioTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		// Space Temperature5 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_TR2xSensor.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
			
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
			
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.ZioTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgZioEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(),
			BCvahuSpcTempMultiStgConvEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		
		
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempNoWMEnum.MaxSpcTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempNoWMEnum.MinSpcTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempNoWMEnum.AvgSpcTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempNoWMEnum.SmartSpcTemp.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempNoWMEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.ZioTemp.getTag(),
			zioWallModuleBeanClass == null 
			? zioWallModuleBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BZioWallModuleBean;", false)
					: zioWallModuleBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(),
			BCvahuSpaceTempZioEnum.nviSpaceTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Space Temperature Set Point Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName(),
			BCvahuSpaceTemperatureSetPointConvEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName(),
			BCvahuSpaceTemperatureSetPointConvEnum.UI_TR2xSetPt.getTag(),
			setPointKnobTypeBeanClass == null 
			? setPointKnobTypeBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;", false)
					: setPointKnobTypeBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName(),
			BCvahuSpaceTemperatureSetPointZioEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName(),
			BCvahuSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag(),
			zioWallModuleBeanClass == null 
			? zioWallModuleBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BZioWallModuleBean;", false)
					: zioWallModuleBeanClass
		},
		// Discharge Air Temperature Input Configuration
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.C7400sTemp_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.C7400sTemp_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.C7400sTemp_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.C7400sTemp_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.C7400sTemp_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.nviDschrgAirTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.datInputCfg.getName(),
			BCvahuDischargeAirTemperatureEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Return Air Temperature Input Configuration
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.C7400sTemp_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.C7400sTemp_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.C7400sTemp_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.C7400sTemp_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.C7400sTemp_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.nviReturnAirTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.ratInputCfg.getName(),
			BCvahuReturnAirTemperatureEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Wall Module Occupancy Override Input Configuration
		{	BCvahuBinaryInputsCfgBean.wmOccOverrideInputCfg.getName(),
			BWallModuleOccOverride.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.wmOccOverrideInputCfg.getName(),
			BWallModuleOccOverride.DI_NO.getTag(),
			wallModuleOccupancyOverrideBeanClass == null 
			? wallModuleOccupancyOverrideBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BWallModuleOccupancyOverrideBean;", false)
					: wallModuleOccupancyOverrideBeanClass
		},
		// Fan Status Input Configuration
		{	BCvahuBinaryInputsCfgBean.fanStatusInputCfg.getName(),
			BCvahuProofOfAirflowEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.fanStatusInputCfg.getName(),
			BCvahuProofOfAirflowEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.fanStatusInputCfg.getName(),
			BCvahuProofOfAirflowEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.fanStatusInputCfg.getName(),
			BCvahuProofOfAirflowEnum.nviFanStatus.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Shutdown Input Configuration
		{	BCvahuBinaryInputsCfgBean.shutdownInputCfg.getName(),
			BShutdownInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.shutdownInputCfg.getName(),
			BShutdownInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.shutdownInputCfg.getName(),
			BShutdownInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.shutdownInputCfg.getName(),
			BShutdownInputEnum.nviShutDown.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Dirty Filter Input Configuration
		{	BCvahuBinaryInputsCfgBean.dirtyFilterInputCfg.getName(),
			BDirtyFilterInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.dirtyFilterInputCfg.getName(),
			BDirtyFilterInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.dirtyFilterInputCfg.getName(),
			BDirtyFilterInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.dirtyFilterInputCfg.getName(),
			BDirtyFilterInputEnum.nviDirtyFilter.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Smoke Alarm Input Configuration
		{	BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName(),
			BSmokeAlarmInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName(),
			BSmokeAlarmInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName(),
			BSmokeAlarmInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName(),
			BSmokeAlarmInputEnum.nviSmokeAlm.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Coil Freeze Input Configuration
		{	BCvahuBinaryInputsCfgBean.coilFreezeInputCfg.getName(),
			BCoilFreezeStatusEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coilFreezeInputCfg.getName(),
			BCoilFreezeStatusEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coilFreezeInputCfg.getName(),
			BCoilFreezeStatusEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coilFreezeInputCfg.getName(),
			BCoilFreezeStatusEnum.nviCoilFrz.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Window Open Sensor Input Configuration
		{	BCvahuBinaryInputsCfgBean.windowOpenSensorInputCfg.getName(),
			BCvahuDigitalInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.windowOpenSensorInputCfg.getName(),
			BCvahuDigitalInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.windowOpenSensorInputCfg.getName(),
			BCvahuDigitalInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// WSHP Enable Input Configuration
		{	BCvahuBinaryInputsCfgBean.wshpEnableInputCfg.getName(),
			BWSHPEnableEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.wshpEnableInputCfg.getName(),
			BWSHPEnableEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.wshpEnableInputCfg.getName(),
			BWSHPEnableEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.wshpEnableInputCfg.getName(),
			BWSHPEnableEnum.nviWSHPenable.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// IAQ Override Input Configuration
		{	BCvahuBinaryInputsCfgBean.iaqOverrideInputCfg.getName(),
			BCvahuIAQOvrdEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.iaqOverrideInputCfg.getName(),
			BCvahuIAQOvrdEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.iaqOverrideInputCfg.getName(),
			BCvahuIAQOvrdEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.iaqOverrideInputCfg.getName(),
			BCvahuIAQOvrdEnum.nviIaqOvr.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Economizer Enable Input Configuration
		{	BCvahuBinaryInputsCfgBean.econEnableInputCfg.getName(),
			BCvahuDigitalInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.econEnableInputCfg.getName(),
			BCvahuDigitalInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.econEnableInputCfg.getName(),
			BCvahuDigitalInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Monitor Switch Configuration
		{	BCvahuBinaryInputsCfgBean.monitorSwitchInputCfg.getName(),
			BCvahuMonitorSwitchEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.monitorSwitchInputCfg.getName(),
			BCvahuMonitorSwitchEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.monitorSwitchInputCfg.getName(),
			BCvahuMonitorSwitchEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.monitorSwitchInputCfg.getName(),
			BCvahuMonitorSwitchEnum.nviMonDig.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		// Occupancy Sensor Configuration
		{	BCvahuBinaryInputsCfgBean.occSensorInputCfg.getName(),
			BCvahuOccupancySensorEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.occSensorInputCfg.getName(),
			BCvahuOccupancySensorEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.occSensorInputCfg.getName(),
			BCvahuOccupancySensorEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Mixed Air Temperature Input Configuration
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.C7400sTemp_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.C7400sTemp_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.C7400sTemp_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.C7400sTemp_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.C7400sTemp_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.nviMixedAirTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(),
			BMixedAirTemperatureEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},

		// Filter Static Pressure Input Configuration
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.UI_Press2_5inWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.UI_Press5inWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.UI_PressQtrInWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.filterStaticPress.getName(),
			BFilterStaticPressure.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Monitor Sensor Input Configuration
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_Volt.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_CO2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_Press2_5inWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_Press5inWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_PressQtrInWc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_RH_0_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_RH_2_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sRH_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sRH_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sRH_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sRH_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sRH_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sTemp_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sTemp_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sTemp_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sTemp_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},

		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.C7400sTemp_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},

		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(),
			BMonitorSensorEnum.UI_C7400AC.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		// Outdoor Enthalpy Input Configuration
		{	BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName(),
			BOutdoorAirEnthalpy.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName(),
			BOutdoorAirEnthalpy.UI_C7400AC.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName(),
			BOutdoorAirEnthalpy.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName(),
			BOutdoorAirEnthalpy.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Outdoor Humidity Input Configuration
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.UI_RH_0_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.UI_RH_2_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.C7400sRH_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.C7400sRH_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.C7400sRH_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.C7400sRH_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.C7400sRH_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.nviOdHum.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(),
			BOutdoorAirHumidity.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Outdoor Air Temperature Input Configuration
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.UI_20Kntc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.C7400sTemp_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.C7400sTemp_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.C7400sTemp_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.C7400sTemp_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.C7400sTemp_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.nviOdTemp.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.oatInputCfg.getName(),
			BOutdoorAirTemperature.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Return Air CO2 Input Configuration
		{	BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(),
			BReturnAirCO2.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(),
			BReturnAirCO2.UI_CO2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(),
			BReturnAirCO2.nviReturnAirCO2.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(),
			BReturnAirCO2.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(),
			BReturnAirCO2.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Return Air Enthalpy Input Configuration
		{	BCvahuModulatingInputsCfgBean.retAirEnthalpyInputCfg.getName(),
			BReturnAirEnthalpy.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirEnthalpyInputCfg.getName(),
			BReturnAirEnthalpy.UI_C7400AC.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirEnthalpyInputCfg.getName(),
			BReturnAirEnthalpy.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirEnthalpyInputCfg.getName(),
			BReturnAirEnthalpy.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Return Air Humidity Input Configuration
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.UI_RH_0_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.UI_RH_2_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.C7400sRH_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.C7400sRH_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.C7400sRH_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.C7400sRH_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.C7400sRH_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.nviReturnAirHum.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(),
			BReturnAirHumidity.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Space CO2 Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(),
			BSpaceCO2.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(),
			BSpaceCO2.UI_CO2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(),
			BSpaceCO2.nviSpaceCO2.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(),
			BSpaceCO2.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(),
			BSpaceCO2.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Space Humidity Input Configuration
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.UI_RH_0_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.UI_RH_2_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.C7400sRH_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.C7400sRH_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.C7400sRH_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.C7400sRH_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.C7400sRH_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.nviSpaceRH.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.ZioRH.getTag(),
			zioWallModuleBeanClass == null 
			? zioWallModuleBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BZioWallModuleBean;", false)
					: zioWallModuleBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityZio.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.UI_RH_0_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.UI_RH_2_10vdc.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.C7400sRH_0.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.C7400sRH_1.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.C7400sRH_2.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.C7400sRH_3.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.C7400sRH_4.getTag(),
			analogInputBeanClass == null 
			? analogInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false)
					: analogInputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.nviSpaceRH.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.UI_Custom1.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		{	BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(),
			BSpaceHumidityConv.UI_Custom2.getTag(),
			customSensorBeanClass == null 
			? customSensorBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;", false)
					: customSensorBeanClass
		},
		// Cooling Floating Binary Synchronization Configuration
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree1Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree2Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviMonDig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.ShutDown.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Heating Floating Binary Synchronization Configuration
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree1Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree2Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviMonDig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(),
			BSyncInputEnum.ShutDown.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Economizer Floating Binary Synchronization Configuration
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree1Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree2Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviMonDig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(),
			BSyncInputEnum.ShutDown.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Free Analog 1 Floating Binary Synchronization Configuration
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree1Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree2Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviMonDig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(),
			BSyncInputEnum.ShutDown.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		// Free Analog 2 Floating Binary Synchronization Configuration
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.Undefined.getTag(),
			inputBeanClass == null 
			? inputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)
					: inputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NO.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.DI_NC.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree1Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviFree2Dig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.nviMonDig.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
		{	BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(),
			BSyncInputEnum.ShutDown.getTag(),
			digitalInputBeanClass == null 
			? digitalInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false)
					: digitalInputBeanClass
		},
	};


	/**
	 * Used to signify whether or not pin assignments
	 * are required for this offering type.
	 */
	public boolean isPinAssignmentRequired(String offType) {
		// Puts the literal first, so a null offType returns true instead of throwing. The
		// comparison is exact and case-sensitive. "Undefined" or "None" gives false. Any other
		// string gives true, including "none" in lower case, an empty string, or an nvi-prefixed
		// choice that the table maps to the generic input bean. Whether a given enum's tag equals
		// one of these two literals depends on that enum's getTag(); the slot names in the table
		// play no part here.
		return !"Undefined".equals(offType) &&
		!"None".equals(offType);
	}

	/**
	 * Provide the appropriate offering maps.
	 */
	public Object[][] getBeanmap() {
		// Returns the static array itself, not a copy, so every instance and caller shares one
		// table, and a write to any row or cell changes it for all of them. The array is complete
		// by the time any instance exists, because it is built during class initialization.
		return beanMap;
	}
	
	/**
	 * Converts a JVM class name into a Class object. Every call in the table passes an array name
	 * of the form "[L" + fully qualified class name + ";" together with false, and gets back the
	 * element class. It runs inside the static initializer of beanMap, so a failure here prevents
	 * this class from initializing.
	 */
	static Class loadClass (String s, boolean isArrayClass) {
		// Only ClassNotFoundException is handled here. Any other problem that Class.forName raises
		// propagates unchanged.
		try {
			// Class.forName takes the array name as given. For example,
			// "[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;" yields the class of
			// BInputBean[], not BInputBean itself.
			Class c = Class.forName(s);
			// With false, getComponentType() strips one array level, so BInputBean[] becomes
			// BInputBean, and that element class is what the table stores. With true, the array
			// class is returned unchanged. If a plain, non-array name were passed with false,
			// getComponentType() would return null and the table row would hold null.
			return isArrayClass ? c : c.getComponentType();
		}
		catch (ClassNotFoundException x) {
			// Rethrown as an Error carrying only the original message, without the cause. Because
			// it is an Error thrown during static initialization, it propagates as is rather than
			// being wrapped in ExceptionInInitializerError. CvahuTypeMap is then left
			// uninitialized, and later attempts to use it fail with NoClassDefFoundError.
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
