/*
 * Reads a VAV device's temperature setpoint parameters through the model's offline
 * network-interface reader and copies each value and its facets into the temperature-setpoints
 * bean of the VAV config bean. populateSession first loads the range/precision map into the
 * rangePrecInfo field, then routes most float setpoints through setFacetAndValue, which hands the
 * device facets, the raw value, the display unit system and that map to SessionToNetworkUtility.
 * The wall module low and high limits are handled separately: when the knob type is Absolute or
 * Relative, updateStptLowHighLimits replaces the bean's facets with a display unit and min/max
 * taken from the rangMapForStpt table. The raw limit is then converted from its base unit to that
 * display unit. The occupied-mode wall module usage is an enum and is copied directly without the
 * utility.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavTemperatureSetpointsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class TempSetpointToSession implements INetworkToSession
{
	/**
	 * Relative knob limits are offsets, not temperatures: 9 Fahrenheit degrees equals 5 Celsius
	 * degrees, so both pairs describe the same span.
	 */
	private static final float REL_FAHRENHEIT_LOW_VAL = -9F;
	private static final float REL_FAHRENHEIT_HIGH_VAL = 9F;
	private static final float REL_CELSIUS_LOW_VAL = -5F;
	private static final float REL_CELSIUS_HIGH_VAL = 5F;

	/**
	 * Absolute knob limits; 40 F is about 4.4 C and 100 F is about 37.8 C, so the Celsius pair
	 * matches the Fahrenheit pair.
	 */
	private static final float ABS_FAHRENHEIT_LOW_VAL = 40F;
	private static final float ABS_FAHRENHEIT_HIGH_VAL = 100.0F;
	private static final float ABS_CELSIUS_LOW_VAL = 4.4F;
	private static final float ABS_CELSIUS_HIGH_VAL = 37.8F;
	
	/**
	 * Written as the "precision" facet of both wall module limit beans, so they carry one decimal
	 * place whatever the device facets say.
	 */
	private static final int SET_PT_LIMIT_PRECISION = 1;
	
	// knob type tag, display unit system, display unit, min, max
	private static final Object[][] rangMapForStpt =
	{
		{BInputSetPointKnobTypeEnum.Absolute.getTag(), new Integer(2), BUnit.getUnit("fahrenheit"), new Float(ABS_FAHRENHEIT_LOW_VAL), new Float(ABS_FAHRENHEIT_HIGH_VAL)},
		{BInputSetPointKnobTypeEnum.Absolute.getTag(), new Integer(1), BUnit.getUnit("celsius"), new Float(ABS_CELSIUS_LOW_VAL), new Float(ABS_CELSIUS_HIGH_VAL)},
		{BInputSetPointKnobTypeEnum.Relative.getTag(), new Integer(2), BUnit.getUnit("fahrenheit degrees"), new Float(REL_FAHRENHEIT_LOW_VAL), new Float(REL_FAHRENHEIT_HIGH_VAL)},
		{BInputSetPointKnobTypeEnum.Relative.getTag(), new Integer(1), BUnit.getUnit("celsius degrees"), new Float(REL_CELSIUS_LOW_VAL), new Float(REL_CELSIUS_HIGH_VAL)}
	};

	/**
	 * Filled from the model factory at the start of each populateSession call and read by
	 * setFacetAndValue, so it is null until populateSession has run.
	 */
	private String rangePrecInfo[][];

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.honeywell.ascot.network.read.INetworkToSession#populateSession(com
	 * .honeywell.ascot.beans.IAscotBean, com.honeywell.ascot.device.BDeviceInfo, int)
	 */
	public void populateSession(IAscotBean aBean,
			BDeviceInfo deviceInfo,
			int displayUnitSystem) throws Exception
	{
		// Fails with ClassCastException for any other bean type; the exception propagates to the
		// caller.
		BVavDeviceConfigBean vavDeviceConfigBean = (BVavDeviceConfigBean) aBean;
		BVavTemperatureSetpointsBean tempStPts = vavDeviceConfigBean.getTempStPts();

		// One offline reader and one interface-info object serve every parameter below, each
		// resolved from the same deviceInfo.
		IRead networkInterfaceRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();

		// Every read below is made against this resolved device component; the cast fails if the
		// ORD does not resolve to a BDevice.
		BDevice dvm = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Must run before any setFacetAndValue call, because those calls pass this field on to the
		// utility.
		rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();

		// Reused for each bean reference in turn; each lookup replaces the previous parameter.
		INetworkParam param = null;
		BFloat bParam = null;

		//cooling occupied
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.coolingOccupiedSetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getCoolingOccupiedSetpoint(), displayUnitSystem, "tempStPts.coolingOccupiedSetpoint");

		//cooling unoccupied
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.coolingUnoccupiedSetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getCoolingUnoccupiedSetpoint(), displayUnitSystem, "tempStPts.coolingUnoccupiedSetpoint");

		//cooling standby
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.coolingStandbySetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getCoolingStandbySetpoint(), displayUnitSystem, "tempStPts.coolingStandbySetpoint");

		//heating occupied
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.heatingOccupiedSetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getHeatingOccupiedSetpoint(), displayUnitSystem, "tempStPts.heatingOccupiedSetpoint");

		//heating unoccupied
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.heatingUnoccupiedSetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getHeatingUnoccupiedSetpoint(), displayUnitSystem, "tempStPts.heatingUnoccupiedSetpoint");

		//heating standby
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.heatingStandbySetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getHeatingStandbySetpoint(), displayUnitSystem, "tempStPts.heatingStandbySetpoint");

		// The max reheat discharge air setpoint is read only when the model supports it.
		boolean support = networkInterfaceInfo.isNetworkParamSupported("tempStPts.maxReheatDatSetpoint");
		if(support)
		{
			//max reheat DAT
			param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.maxReheatDatSetpoint");
			setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getMaxReheatDatSetpoint(), displayUnitSystem, "tempStPts.maxReheatDatSetpoint");
		}
		// Visibility is set in both cases, so an unsupported setpoint stays in the bean, unread
		// and hidden.
		tempStPts.getMaxReheatDatSetpoint().setIsVisible(support);

		// The knob type tag decides whether the two wall module limits are read at all; for any
		// other tag both beans keep their current value and facets.
		String point = vavDeviceConfigBean.getInputs().getSetPointKnobType().getValue().getTag();
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.wallModuleSetpointLowLimit");
		BHonFloat floatBean = tempStPts.getWallModuleSetpointLowLimit();
		
        if(point.equals(BInputSetPointKnobTypeEnum.Absolute.getTag()) || point.equals(BInputSetPointKnobTypeEnum.Relative.getTag())){
        	BFacets facets = networkInterfaceRead.readFacetsForNetworkParam(dvm, param);
        	
        	// Must precede the two facet lookups below, because it replaces the bean's facets;
        	// after it, "units" is fahrenheit for Absolute or fahrenheit degrees for Relative, and
        	// "DISPLAY_UNIT" comes from the matching table row.
        	updateStptLowHighLimits(point, displayUnitSystem, floatBean, facets);
        	float value = ((BFloat) networkInterfaceRead.readNetworkParam(dvm, param)).getFloat();
        	BUnit baseUnit = (BUnit)floatBean.getFacets().get("units");  
        	//by default baseUnit is fahrenheit for the WallModuleSetpointLowLimit 
             //changing baseunit for wallModuleSetpointLowLimit to units defined by EngineeringUnitType for ZioWallModule
        	if(vavDeviceConfigBean.getConfiguration().getWallModuleType().getValue().getTag().equals("ZioWallModule"))
        	{
        		if(vavDeviceConfigBean.getInputs().getZioEngineeringUnit().getValue().getTag().equals("English"))
                {
                    baseUnit = BUnit.getUnit("fahrenheit");
                }
                else
                {
                    baseUnit = BUnit.getUnit("celsius");
                }
        	}
        	BUnit scaleUnit = (BUnit)floatBean.getFacets().get("DISPLAY_UNIT");
        	// If either unit is missing, for example when displayUnitSystem matches no table row
        	// and the device facets carry no display unit, the value is left unchanged.
        	if ( baseUnit != null && scaleUnit != null )
            {
            	// Converts the raw device value into the display unit; with Absolute and
            	// displayUnitSystem 1, a reading of 68 in fahrenheit becomes 20 in celsius.
            	double convertedVal = UnitsConverterUtility.convertTo(baseUnit, scaleUnit, 1, value );            	
            	floatBean.setValue((float)convertedVal);
            }
        }

		// Same steps as the low limit: the facets are rebuilt first, then the value is read, the
		// Zio override is applied and the value is converted.
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.wallModuleSetpointHighLimit");
		floatBean = tempStPts.getWallModuleSetpointHighLimit();
		
        if(point.equals(BInputSetPointKnobTypeEnum.Absolute.getTag()) || point.equals(BInputSetPointKnobTypeEnum.Relative.getTag())){
        	BFacets facets = networkInterfaceRead.readFacetsForNetworkParam(dvm, param);
        	
           	// Must run before the "units" and "DISPLAY_UNIT" lookups below, which read the facets
           	// it just set.
           	updateStptLowHighLimits(point, displayUnitSystem, floatBean, facets);
          	float value = ((BFloat) networkInterfaceRead.readNetworkParam(dvm, param)).getFloat();
        	BUnit baseUnit = (BUnit)floatBean.getFacets().get("units");  
        	//by default baseUnit is fahrenheit for the WallModuleSetpointHighLimit 
            //changing baseunit for wallModuleSetpointHighLimit to units defined by EngineeringUnitType for ZioWallModule
        	if(vavDeviceConfigBean.getConfiguration().getWallModuleType().getValue().getTag().equals("ZioWallModule"))
        	{
        		if(vavDeviceConfigBean.getInputs().getZioEngineeringUnit().getValue().getTag().equals("English"))
                {
                    baseUnit = BUnit.getUnit("fahrenheit");
                }
                else
                {
                    baseUnit = BUnit.getUnit("celsius");
                }
        	}        	
        	BUnit scaleUnit = (BUnit)floatBean.getFacets().get("DISPLAY_UNIT");
        	// With no unit pair the high limit keeps its previous value, as the low limit does.
        	if ( baseUnit != null && scaleUnit != null )
            {
            	double convertedVal = UnitsConverterUtility.convertTo(baseUnit, scaleUnit, 1, value );            	
            	floatBean.setValue((float)convertedVal);
            }
        }

		//DLC Setpoint Bump
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.dlcSetpointBump");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getDlcSetpointBump(), displayUnitSystem, "tempStPts.dlcSetpointBump");

		//WallModule Set point Usage while occupied mode
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.occModeWallModuleSetPointUsage");
		// The usage setting is an enum, so its value and facets are set directly rather than
		// through the float utility; the cast fails if the device returns a non-enum.
		tempStPts.getOccModeWallModuleSetPointUsage().setValue((BEnum) networkInterfaceRead.readNetworkParam(dvm, param));
		tempStPts.getOccModeWallModuleSetPointUsage().setFacets(networkInterfaceRead.readFacetsForNetworkParam(dvm, param));

		//Minimum Cooling Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.minCoolingSetpointRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getMinCoolingSetpointRamp(), displayUnitSystem, "tempStPts.minCoolingSetpointRamp");

		//Maximum Cooling Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.maxCoolingSetpointRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getMaxCoolingSetpointRamp(), displayUnitSystem, "tempStPts.maxCoolingSetpointRamp");

		//OAT @ Max Cooling Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.outDoorAirTempAtMaxCoolingRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOutDoorAirTempAtMaxCoolingRamp(), displayUnitSystem, "tempStPts.outDoorAirTempAtMaxCoolingRamp");

		//OAT @ Minimum Cooling Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.outDoorAirTempAtMinCoolingRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOutDoorAirTempAtMinCoolingRamp(), displayUnitSystem, "tempStPts.outDoorAirTempAtMinCoolingRamp");

		//Minimum Heating Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.minHeatingSetpointRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getMinHeatingSetpointRamp(), displayUnitSystem, "tempStPts.minHeatingSetpointRamp");

		//Maximum Heating Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.maxHeatingSetpointRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getMaxHeatingSetpointRamp(), displayUnitSystem, "tempStPts.maxHeatingSetpointRamp");

		//OAT @ Maximum Heating Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.outDoorAirTempAtMaxHeatingRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOutDoorAirTempAtMaxHeatingRamp(), displayUnitSystem, "tempStPts.outDoorAirTempAtMaxHeatingRamp");

		//OAT @ Minimum Heating Setpoint Ramp
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.outDoorAirTempAtMinHeatingRamp");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOutDoorAirTempAtMinHeatingRamp(), displayUnitSystem, "tempStPts.outDoorAirTempAtMinHeatingRamp");

		//Space Freeze Protection Setpoint
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.spaceFreezeProtectionSetpoint");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getSpaceFreezeProtectionSetpoint(), displayUnitSystem, "tempStPts.spaceFreezeProtectionSetpoint");

		//OccHeatingSetpointLowLimitOnZio
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.occHeatingSetpointLowLimitOnZio");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOccHeatingSetpointLowLimitOnZio(), displayUnitSystem, "tempStPts.occHeatingSetpointLowLimitOnZio");

		//OccCoolingSetpointHighLimitOnZio
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.occCoolingSetpointHighLimitOnZio");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getOccCoolingSetpointHighLimitOnZio(), displayUnitSystem, "tempStPts.occCoolingSetpointHighLimitOnZio");

		//SpaceTempAlarmHighLimit
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmHighLimit");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getSpaceTempAlarmHighLimit(), displayUnitSystem, "tempStPts.spaceTempAlarmHighLimit");

		//SpaceTempAlarmLowLimit
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmLowLimit");
		setFacetAndValue(networkInterfaceRead, dvm, param, tempStPts.getSpaceTempAlarmLowLimit(), displayUnitSystem, "tempStPts.spaceTempAlarmLowLimit");

		//SpaceTempAlarmDisableDelay
		param = networkInterfaceInfo.getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmDisableDelay");
		
		// Same handling as setFacetAndValue, written out in place; the value must be a BFloat or
		// the cast fails.
		SessionToNetworkUtility.setDisplayValAndUnit ( networkInterfaceRead.readFacetsForNetworkParam(dvm, param),
				tempStPts.getSpaceTempAlarmDisableDelay(),
				(BFloat)networkInterfaceRead.readNetworkParam(dvm, param) ,
				displayUnitSystem,
				rangePrecInfo,
				"tempStPts.spaceTempAlarmDisableDelay");		
	}

	/**
	 * This method will update the low and high values for the
	 * wall module low and high limits when the WALL_MODULE setpoint 
	 * knob type is set to "Absolute" or "Relative".
	 */
	private final void updateStptLowHighLimits(String point, int displayUnitSystem, 
			BHonFloat floatBean, BFacets facets)
	{
		// Starts from the device facets, so when no table row matches, those facets are kept
		// without a DISPLAY_UNIT, min or max override.
		BFacets absFacets = facets;
        int displayUnits = -1;
        float minVal = -1;
        float maxVal = -1;
		// Each tag and unit-system pair appears in one row only, so the first match is the only
		// match, and the loop stops there.
		for (int i =0; i < rangMapForStpt.length; i++)
		{
			int locDisplayUnitSystem = (Integer)rangMapForStpt[i][1];
			// Compares the knob tag string with the row's tag and the caller's unit system with
			// the row's Integer; a displayUnitSystem of 2 picks the Fahrenheit rows and 1 picks
			// the Celsius rows.
			if ( point.equals(rangMapForStpt[i][0]) && locDisplayUnitSystem == displayUnitSystem)
			{
				// Adds the row's display unit to the device facets, then min and max are added in
				// turn; for Relative in system 1, that gives celsius degrees with min -5 and max
				// 5.
				absFacets =  BFacets.make(facets, BFacets.make("DISPLAY_UNIT", (BUnit)rangMapForStpt[i][2]));
				minVal = ((Float)rangMapForStpt[i][3]).floatValue();
				maxVal = ((Float)rangMapForStpt[i][4]).floatValue();				
				absFacets =  BFacets.make(absFacets, BFacets.make("min", BFloat.make(minVal)));
				absFacets =  BFacets.make(absFacets, BFacets.make("max", BFloat.make(maxVal)));
				break;
			}
		}
		// The base unit is set after the table step and depends only on the tag: fahrenheit for
		// Absolute, fahrenheit degrees otherwise; populateSession reads it back as the source unit
		// for conversion.
		if ( point.equals(BInputSetPointKnobTypeEnum.Absolute.getTag()))
		{
			absFacets =  BFacets.make(absFacets, BFacets.make("units", BUnit.getUnit("fahrenheit")));
		}
		else
		{
			absFacets =  BFacets.make(absFacets, BFacets.make("units", BUnit.getUnit("fahrenheit degrees")));	
		}
		absFacets =  BFacets.make(absFacets, BFacets.make("precision", SET_PT_LIMIT_PRECISION));
		// Replaces the bean's whole facet set, so populateSession must read "units" and
		// "DISPLAY_UNIT" only after this call.
		floatBean.setFacets(absFacets);
	}

	/**
	 * Reads the parameter's facets and float value from the device and passes them, with the unit
	 * system and the rangePrecInfo field, to the utility that fills floatBean; the field must
	 * already be set by populateSession, and a non-float value fails the cast.
	 */
	private final void setFacetAndValue( IRead networkInterfaceRead, BDevice dvm, INetworkParam param, BHonFloat floatBean, int displayUnitSystem, String beanRef )
	{
		SessionToNetworkUtility.setDisplayValAndUnit ( networkInterfaceRead.readFacetsForNetworkParam(dvm, param),
				floatBean,
				(BFloat)networkInterfaceRead.readNetworkParam(dvm, param) ,
				displayUnitSystem,
				rangePrecInfo,
				beanRef);	
	}
}
