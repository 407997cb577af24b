/*
 * Defines a Niagara component that holds a controller's output configuration as frozen property
 * slots: a step-modified flag, twelve output beans and four heating settings. The constructor
 * gives every output bean a display name. getOuput finds an output bean by its position among the
 * component's BOutputBean children, and returns null when the position is out of range. The class
 * also implements IStepBean.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavOutputsConfigurationBean extends BOutputsConfigurationBean
								implements IStepBean  {


	  /**
	   * These inline initializers run in source order before the static block lower down, so every
	   * slot exists before TYPE is loaded.
	   */
	  public static final Property isStepModified = newProperty(0, new BHonBoolean(), null);
	  /**
	   * Eleven of the output slots take a BAnalogOutputBean default, while the fan and LED slots
	   * take a plain BOutputBean. All of their getters return BOutputBean.
	   */
	  public static final Property damperMotorConfiguration = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property reheatMotorConfiguration = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property peripheralHeat = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property fanMotorConfiguration = newProperty(0, new BOutputBean(), null);
	  public static final Property wallModuleOccStatusLED = newProperty(0, new BOutputBean(), null);
	  public static final Property auxDigital = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property auxPulseOn = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property auxPulseOff = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property freeDigital = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property freeAnalog = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property freePulseOn = newProperty(0, new BAnalogOutputBean(), null);
	  public static final Property freePulseOff = newProperty(0, new BAnalogOutputBean(), null);
	  /**
	   * These four slots hold plain settings: an enum, a boolean, an enum and a float. They are
	   * not output beans and get no display name in the constructor.
	   */
	  public static final Property heatingSequence = newProperty(0, new BHonEnum(), null);
	  public static final Property modulateReheatFlow = newProperty(0, new BHonBoolean(), null);
	  public static final Property datControlForReheat = newProperty(0, new BHonEnum(), null);
	  public static final Property peripheralMinPos = newProperty(0, new BHonFloat(), null);
	  public static final Type TYPE;
	  /**
	   * Holds this bean's Class object once classFor resolves it in the static block.
	   */
	  static Class vavOutputsConfigurationBeanClass;
	  /**
	   * Holds the Class object for BOutputBean once the first getOuput call resolves it, and is
	   * reused on later calls.
	   */
	  static Class outputBeanArrayClass;

	  /**
	   * Each getter reads its slot and casts the value to the declared return type. Each setter
	   * writes the slot with a null context.
	   */
	  public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	  public void setIsStepModified(BHonBoolean v) { set(isStepModified, v, null); }

	  public BOutputBean getDamperMotorConfiguration() { return (BOutputBean)get(damperMotorConfiguration); }
	  public void setDamperMotorConfiguration(BOutputBean v) { set(damperMotorConfiguration, v, null); }

	  public BOutputBean getReheatMotorConfiguration() { return (BOutputBean)get(reheatMotorConfiguration); }
	  public void setReheatMotorConfiguration(BOutputBean v) { set(reheatMotorConfiguration, v, null); }

	  public BOutputBean getPeripheralHeat() { return (BOutputBean)get(peripheralHeat); }
	  public void setPeripheralHeat(BOutputBean v) { set(peripheralHeat, v, null); }

	  public BOutputBean getFanMotorConfiguration() { return (BOutputBean)get(fanMotorConfiguration); }
	  public void setFanMotorConfiguration(BOutputBean v) { set(fanMotorConfiguration, v, null); }

	  public BOutputBean getWallModuleOccStatusLED() { return (BOutputBean)get(wallModuleOccStatusLED); }
	  public void setWallModuleOccStatusLED(BOutputBean v) { set(wallModuleOccStatusLED, v, null); }

	  public BOutputBean getAuxDigital() { return (BOutputBean)get(auxDigital); }
	  public void setAuxDigital(BOutputBean v) { set(auxDigital, v, null); }

	  public BOutputBean getAuxPulseOn() { return (BOutputBean)get(auxPulseOn); }
	  public void setAuxPulseOn(BOutputBean v) { set(auxPulseOn, v, null); }

	  public BOutputBean getAuxPulseOff() { return (BOutputBean)get(auxPulseOff); }
	  public void setAuxPulseOff(BOutputBean v) { set(auxPulseOff, v, null); }

	  public BOutputBean getFreeDigital() { return (BOutputBean)get(freeDigital); }
	  public void setFreeDigital(BOutputBean v) { set(freeDigital, v, null); }

	  public BOutputBean getFreeAnalog() { return (BOutputBean)get(freeAnalog); }
	  public void setFreeAnalog(BOutputBean v) { set(freeAnalog, v, null); }

	  public BOutputBean getFreePulseOn() { return (BOutputBean)get(freePulseOn); }
	  public void setFreePulseOn(BOutputBean v) { set(freePulseOn, v, null); }

	  public BOutputBean getFreePulseOff() { return (BOutputBean)get(freePulseOff); }
	  public void setFreePulseOff(BOutputBean v) { set(freePulseOff, v, null); }

	  public BHonEnum getHeatingSequence() { return (BHonEnum)get(heatingSequence); }
	  public void setHeatingSequence(BHonEnum v) { set(heatingSequence, v, null); }

	  public BHonBoolean getModulateReheatFlow() { return (BHonBoolean)get(modulateReheatFlow); }
	  public void setModulateReheatFlow(BHonBoolean v) { set(modulateReheatFlow, v, null); }

	  public BHonEnum getDatControlForReheat() { return (BHonEnum)get(datControlForReheat); }
	  public void setDatControlForReheat(BHonEnum v) { set(datControlForReheat, v, null); }

	  public BHonFloat getPeripheralMinPos() { return (BHonFloat)get(peripheralMinPos); }
	  public void setPeripheralMinPos(BHonFloat v) { set(peripheralMinPos, v, null); }

	  /**
	   * Returns the TYPE that the static block loads through classFor, which turns this class's
	   * array descriptor into the class itself.
	   */
	  public Type getType() { return TYPE; }
	  static { TYPE = Sys.loadType(vavOutputsConfigurationBeanClass != null ? vavOutputsConfigurationBeanClass : (vavOutputsConfigurationBeanClass = classFor("[Lcom.honeywell.ascot.beans.BVavOutputsConfigurationBean;", false))); }

	/**
	 * outputId is zero-based. For example, 0 gives the first BOutputBean child, and any value
	 * outside the range from 0 to the child count minus one gives null.
	 */
	public BOutputBean getOuput(int outputId) {
		BOutputBean output = null;
		
		// The first call resolves BOutputBean from its array descriptor and caches it. The bound
		// is the length of the children array at this moment.
		if(outputId >=0 && outputId < getChildren(outputBeanArrayClass != null ? outputBeanArrayClass : (outputBeanArrayClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false))).length) {
			// The children are fetched a second time for indexing, separately from the length
			// check above.
			output = (BOutputBean)getChildren(outputBeanArrayClass != null ? outputBeanArrayClass : (outputBeanArrayClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)))[outputId];	
		}
		
		// output stays null when the index check fails.
		return output;
	}
	
	  
		// Loads the named class; for a non-array request the array descriptor is reduced to its element type.
		static Class classFor(String typeName, boolean array)
		{
		  // With array false, the array descriptor gives its component type. A name that is not an
		  // array descriptor would give null.
		  try
			{
		    Class c = Class.forName(typeName);
		    if(!array) c = c.getComponentType();
			  return c;
			}
			catch(ClassNotFoundException e)
		  {
		    // This is rethrown as an Error so that static initializers can call classFor without
		    // handling a checked exception.
		    throw new NoClassDefFoundError(e.getMessage()); 
		  }
		}
		
		/**
		 * The constructor runs after super() has created the slots, so each getter below returns a
		 * live output bean.
		 */
		public BVavOutputsConfigurationBean() {

			super();
			// Each of the twelve output-bean slots gets a display name through its outputName
			// value. The two pulse labels are set off before on, and the order has no effect since
			// each call writes a different bean.
			getDamperMotorConfiguration().getOutputName().setValue("Damper motor");
			getReheatMotorConfiguration().getOutputName().setValue("Reheat");
			getPeripheralHeat().getOutputName().setValue("Peripheral heating");
			getFanMotorConfiguration().getOutputName().setValue("Fan");
			getWallModuleOccStatusLED().getOutputName().setValue("Wall Module LED");
			getAuxDigital().getOutputName().setValue("Aux digital out");
			getAuxPulseOn().getOutputName().setValue("Aux pulse on");
			getAuxPulseOff().getOutputName().setValue("Aux pulse off");
			getFreeDigital().getOutputName().setValue("Free digital out");
			getFreeAnalog().getOutputName().setValue("Free analog out");
			getFreePulseOff().getOutputName().setValue("Free pulse off");
			getFreePulseOn().getOutputName().setValue("Free pulse on");

		}
}
