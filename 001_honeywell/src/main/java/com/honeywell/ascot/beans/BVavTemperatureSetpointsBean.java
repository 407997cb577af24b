/*
 * Keeps one configuration step's setpoints, limits, ramp values and alarm settings as typed
 * property slots on a Baja component. Each static Property field declares a slot, and its getter
 * and setter pair reads or writes that slot through the inherited get and set. All state lives in
 * those slots, so a value written through a setter is what any later getter or other holder of the
 * same Property reads. isStepModified is the slot that IStepBean requires. The static block builds
 * TYPE when the class is initialized, by resolving the class through loadClass and registering it
 * with Sys.loadType.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavTemperatureSetpointsBean extends BAscotBean implements IAscotBean,IStepBean
{

////////////////////////////////////////////////////////////////
//Property
////////////////////////////////////////////////////////////////

	public static final Property isStepModified = newProperty(0, new BHonBoolean(), null);
	/**
	 * Each slot is declared with no flags and no facets, and starts from a fresh default value of
	 * its wrapper type. The getters cast to exactly that type, so the default given here and the
	 * getter's cast must change together.
	 */
	public static final Property coolingOccupiedSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property coolingUnoccupiedSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property coolingStandbySetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property heatingOccupiedSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property heatingUnoccupiedSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property heatingStandbySetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property maxReheatDatSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property wallModuleSetpointLowLimit = newProperty(0, new BHonFloat(), null);
	public static final Property wallModuleSetpointHighLimit = newProperty(0, new BHonFloat(), null);
	public static final Property dlcSetpointBump = newProperty(0, new BHonFloat(),null);
	public static final Property dlcTempRampRate = newProperty(0, new BHonFloat(),null);
	/**
	 * This is the only enum-valued slot here, so it is read and written as BHonEnum, not
	 * BHonFloat.
	 */
	public static final Property occModeWallModuleSetPointUsage = newProperty(0, new BHonEnum(),null);
	public static final Property minCoolingSetpointRamp = newProperty(0, new BHonFloat(), null);
	public static final Property maxCoolingSetpointRamp = newProperty(0, new BHonFloat(), null);
	public static final Property outDoorAirTempAtMaxCoolingRamp = newProperty(0, new BHonFloat(), null);
	public static final Property outDoorAirTempAtMinCoolingRamp = newProperty(0, new BHonFloat(), null);
	public static final Property minHeatingSetpointRamp = newProperty(0, new BHonFloat(), null);
	public static final Property maxHeatingSetpointRamp = newProperty(0, new BHonFloat(), null);
	public static final Property outDoorAirTempAtMaxHeatingRamp = newProperty(0, new BHonFloat(), null);
	public static final Property outDoorAirTempAtMinHeatingRamp = newProperty(0, new BHonFloat(), null);
	public static final Property spaceFreezeProtectionSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property occHeatingSetpointLowLimitOnZio = newProperty(0, new BHonFloat(), null);
	public static final Property occCoolingSetpointHighLimitOnZio = newProperty(0, new BHonFloat(), null);
	public static final Property spaceTempAlarmHighLimit = newProperty(0, new BHonFloat(), null);
	public static final Property spaceTempAlarmLowLimit = newProperty(0, new BHonFloat(), null);
	/**
	 * This is the only integer-valued slot, so its getter casts to BHonInteger rather than
	 * BHonFloat.
	 */
	public static final Property spaceTempAlarmDisableDelay = newProperty(0, new BHonInteger(), null);
  
  //////////////////////////////////////////////////////////////////
  //Properties
  //////////////////////////////////////////////////////////////////
	/**
	 *This property represents whether step has been modified
	 */
	public BHonBoolean getIsStepModified(){
		// get returns whatever value the slot holds right now. If something of another type was
		// stored in the slot, this cast throws ClassCastException, and the same holds for every
		// getter below.
		return (BHonBoolean)get(isStepModified);
	}
	/**
	 * The null context means the write carries no extra context. No range or type checks are made
	 * here or in any other setter, so the value passed in is what the slot holds afterwards.
	 */
	public void setIsStepModified(BHonBoolean bHonBoolean){
		set(isStepModified, bHonBoolean, null);
	}
	
	public BHonFloat getCoolingOccupiedSetpoint(){
		return (BHonFloat)get(coolingOccupiedSetpoint);
	}
	
	public void setCoolingOccupiedSetpoint(BHonFloat bHonFloat){
		set(coolingOccupiedSetpoint, bHonFloat, null);
	}
	
	public BHonFloat getCoolingUnoccupiedSetpoint(){
		return (BHonFloat)get(coolingUnoccupiedSetpoint);
	}
	
	public void setCoolingUnoccupiedSetpoint(BHonFloat bHonFloat){
		set(coolingUnoccupiedSetpoint, bHonFloat, null);
	}
	
	public BHonFloat getCoolingStandbySetpoint(){
		return (BHonFloat)get(coolingStandbySetpoint);
	}
	
	public void setCoolingStandbySetpoint(BHonFloat bHonFloat){
		set(coolingStandbySetpoint, bHonFloat, null);
	}
	
	public BHonFloat getHeatingOccupiedSetpoint(){
		return (BHonFloat)get(heatingOccupiedSetpoint);
	}
	
	public void setHeatingOccupiedSetpoint(BHonFloat bHonFloat){
		set(heatingOccupiedSetpoint, bHonFloat, null);
	}
	
	public BHonFloat getHeatingUnoccupiedSetpoint(){
		return (BHonFloat)get(heatingUnoccupiedSetpoint);
	}
	
	public void setHeatingUnoccupiedSetpoint(BHonFloat bHonFloat){
		set(heatingUnoccupiedSetpoint, bHonFloat, null);
	}
	
	public BHonFloat getHeatingStandbySetpoint(){
		return (BHonFloat)get(heatingStandbySetpoint);
	}
	
	public void setHeatingStandbySetpoint(BHonFloat bHonFloat){
		set(heatingStandbySetpoint, bHonFloat, null);
	}
	
	
	public BHonFloat getMaxReheatDatSetpoint(){
		return (BHonFloat)get(maxReheatDatSetpoint);
	}
	
	public void setMaxReheatDatSetpoint(BHonFloat bHonFloat){
		set(maxReheatDatSetpoint, bHonFloat, null);
	}
	
	
	public BHonFloat getWallModuleSetpointLowLimit(){
		return (BHonFloat)get(wallModuleSetpointLowLimit);
	}
	
	public void setWallModuleSetpointLowLimit(BHonFloat bHonFloat){
		set(wallModuleSetpointLowLimit, bHonFloat, null);
	}
	
	
	public BHonFloat getWallModuleSetpointHighLimit(){
		return (BHonFloat)get(wallModuleSetpointHighLimit);
	}
	
	public void setWallModuleSetpointHighLimit(BHonFloat bHonFloat){
		set(wallModuleSetpointHighLimit, bHonFloat, null);
	}
	
	
	public BHonFloat getDlcSetpointBump(){
		return (BHonFloat)get(dlcSetpointBump);
	}
	
	public void setDlcSetpointBump(BHonFloat bHonFloat){
		set(dlcSetpointBump, bHonFloat, null);
	}

		public BHonFloat getDlcTempRampRate(){
			return (BHonFloat)get(dlcTempRampRate);
		}
		
		public void setDlcTempRampRate(BHonFloat bHonFloat){
			set(dlcTempRampRate, bHonFloat, null);
		}
		
		/**
		 * This reads the enum slot by the same pattern as the float getters, but returns it as
		 * BHonEnum.
		 */
		public BHonEnum getOccModeWallModuleSetPointUsage(){
			return (BHonEnum)get(occModeWallModuleSetPointUsage);
		}
		
		public void setOccModeWallModuleSetPointUsage(BHonEnum bHonEnum){
			set(occModeWallModuleSetPointUsage, bHonEnum, null);
		}
		
		public BHonFloat getMinCoolingSetpointRamp(){
			return (BHonFloat)get(minCoolingSetpointRamp);
		}
		
		public void setMinCoolingSetpointRamp(BHonFloat bHonFloat){
			set(minCoolingSetpointRamp, bHonFloat, null);
		}
		
		public BHonFloat getMaxCoolingSetpointRamp(){
			return (BHonFloat)get(maxCoolingSetpointRamp);
		}
		
		public void setMaxCoolingSetpointRamp(BHonFloat bHonFloat){
			set(maxCoolingSetpointRamp, bHonFloat, null);
		}
		
		public BHonFloat getOutDoorAirTempAtMaxCoolingRamp(){
			return (BHonFloat)get(outDoorAirTempAtMaxCoolingRamp);
		}
		
		public void setOutDoorAirTempAtMaxCoolingRamp(BHonFloat bHonFloat){
			set(outDoorAirTempAtMaxCoolingRamp, bHonFloat, null);
		}
		
		public BHonFloat getOutDoorAirTempAtMinCoolingRamp(){
			return (BHonFloat)get(outDoorAirTempAtMinCoolingRamp);
		}
		
		public void setOutDoorAirTempAtMinCoolingRamp(BHonFloat bHonFloat){
			set(outDoorAirTempAtMinCoolingRamp, bHonFloat, null);
		}
		
		public BHonFloat getMinHeatingSetpointRamp(){
			return (BHonFloat)get(minHeatingSetpointRamp);
		}
		
		public void setMinHeatingSetpointRamp(BHonFloat bHonFloat){
			set(minHeatingSetpointRamp, bHonFloat, null);
		}
		
		public BHonFloat getMaxHeatingSetpointRamp(){
			return (BHonFloat)get(maxHeatingSetpointRamp);
		}
		
		public void setMaxHeatingSetpointRamp(BHonFloat bHonFloat){
			set(maxHeatingSetpointRamp, bHonFloat, null);
		}
		
		public BHonFloat getOutDoorAirTempAtMaxHeatingRamp(){
			return (BHonFloat)get(outDoorAirTempAtMaxHeatingRamp);
		}
		
		public void setOutDoorAirTempAtMaxHeatingRamp(BHonFloat bHonFloat){
			set(outDoorAirTempAtMaxHeatingRamp, bHonFloat, null);
		}
		
		public BHonFloat getOutDoorAirTempAtMinHeatingRamp(){
			return (BHonFloat)get(outDoorAirTempAtMinHeatingRamp);
		}
		
		public void setOutDoorAirTempAtMinHeatingRamp(BHonFloat bHonFloat){
			set(outDoorAirTempAtMinHeatingRamp, bHonFloat, null);
		}
		
		public BHonFloat getSpaceFreezeProtectionSetpoint(){
			return (BHonFloat)get(spaceFreezeProtectionSetpoint);
		}
		
		public void setSpaceFreezeProtectionSetpoint(BHonFloat bHonFloat){
			set(spaceFreezeProtectionSetpoint, bHonFloat, null);
		}
		
		public BHonFloat getOccHeatingSetpointLowLimitOnZio(){
			return (BHonFloat)get(occHeatingSetpointLowLimitOnZio);
		}
		
		public void setOccHeatingSetpointLowLimitOnZio(BHonFloat bHonFloat){
			set(occHeatingSetpointLowLimitOnZio, bHonFloat, null);
		}
		
		public BHonFloat getOccCoolingSetpointHighLimitOnZio(){
			return (BHonFloat)get(occCoolingSetpointHighLimitOnZio);
		}
		
		public void setOccCoolingSetpointHighLimitOnZio(BHonFloat bHonFloat){
			set(occCoolingSetpointHighLimitOnZio, bHonFloat, null);
		}
		
		public BHonFloat getSpaceTempAlarmHighLimit(){
			return (BHonFloat)get(spaceTempAlarmHighLimit);
		}
		
		public void setSpaceTempAlarmHighLimit(BHonFloat bHonFloat){
			set(spaceTempAlarmHighLimit, bHonFloat, null);
		}
		
		public BHonFloat getSpaceTempAlarmLowLimit(){
			return (BHonFloat)get(spaceTempAlarmLowLimit);
		}
		
		public void setSpaceTempAlarmLowLimit(BHonFloat bHonFloat){
			set(spaceTempAlarmLowLimit, bHonFloat, null);
		}
		
		/**
		 * This cast matches the BHonInteger default given to this slot.
		 */
		public BHonInteger getSpaceTempAlarmDisableDelay(){
			return (BHonInteger)get(spaceTempAlarmDisableDelay);
		}
		
		public void setSpaceTempAlarmDisableDelay(BHonInteger bHonInteger){
			set(spaceTempAlarmDisableDelay, bHonInteger, null);
		}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * TYPE is assigned exactly once, in the static block below. getType returns it, so it is set
   * before any instance can call getType.
   */
  public static final Type TYPE;

static
{
  {
    // The field is read by its class-qualified name because a plain-name read of a static field
    // declared further down would be an illegal forward reference. At this point the field still
    // holds its default null.
    Class c = BVavTemperatureSetpointsBean.beanClass;
    // The string is an array descriptor for this class. With isArray false, loadClass resolves the
    // array class and returns its element type, which is this class itself. The result is cached
    // in beanClass.
    if (c == null) c = beanClass = loadClass("[Lcom.honeywell.ascot.beans." + "BVavTemperatureSetpointsBean" + ";", false);
    // Registers or looks up the Baja Type for the resolved class. If this fails, class
    // initialization fails.
    TYPE = Sys.loadType(c);
  }
}

/**
 * The field has no initializer on purpose. An initializer placed here would run after the static
 * block above, because static initializers run in text order, and it would overwrite the cached
 * class.
 */
static Class beanClass;

/**
 * Resolves a class by name with Class.forName. For a descriptor such as "[Lpkg.Name;" it can
 * return either the array class or, when isArray is false, its element class.
 */
static Class loadClass(String s, boolean isArray)
{
  try
  {
    Class c = Class.forName(s);
    // getComponentType turns the array class into the element class. Passing a plain class name
    // with isArray false would give null here.
    if (!isArray) c = c.getComponentType();
    return c;
  }
  catch (ClassNotFoundException e)
  {
    String msg = e.getMessage();
    // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so it can
    // leave the static initializer without being declared.
    throw new NoClassDefFoundError(msg);
  }
}
}
