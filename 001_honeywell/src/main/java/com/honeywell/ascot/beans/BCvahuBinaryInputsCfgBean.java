/*
 * Keeps the device's binary-input settings as properties of a component: a step-modified flag, an
 * occupancy sensor type enum, and one BInputBean per input, including five sync inputs. The
 * constructor writes a default display name into the inputName of most of those beans. Each getter
 * and setter pair reads or writes a single slot through the inherited get and set, always with a
 * null context. getInputNameForError builds a lexicon key from the names of two properties
 * declared on other beans, so that errors can show the localized input name.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BCvahuBinaryInputsCfgBean extends BInputsConfigurationBean
{													
	/**
	 * Every property is created with flags 0 and no facets. This flag is a BHonBoolean built with
	 * no argument, so its starting value is whatever that constructor gives.
	 */
	public static final Property isStepModified						= newProperty(0, new BHonBoolean(), null);
	/**
	 * Each input slot holds its own BInputBean default. The constructor later edits these defaults
	 * in place through the getters.
	 */
	public static final Property wmOccOverrideInputCfg              = newProperty(0, new BInputBean(), null);
	public static final Property timeClockInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property shutdownInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property fanStatusInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property dirtyFilterInputCfg				= newProperty(0, new BInputBean(), null); 
	public static final Property coilFreezeInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property smokeAlarmInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property iaqOverrideInputCfg				= newProperty(0, new BInputBean(), null);
	public static final Property econEnableInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property wshpEnableInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property hcChangeSwInputCfg					= newProperty(0, new BInputBean(), null); 
	public static final Property windowOpenSensorInputCfg			= newProperty(0, new BInputBean(), null); 
	public static final Property occSensorInputCfg					= newProperty(0, new BInputBean(), null); 
	
	public static final Property monitorSwitchInputCfg				= newProperty(0, new BInputBean(), null); 
	/**
	 * Declared with an empty BHonEnum, so this bean fixes no range or starting value for the
	 * occupancy sensor type.
	 */
	public static final Property occSensorOpType					= newProperty(0, new BHonEnum(), null); 
	
	/**
	 * The five sync inputs use the same BInputBean type as the plain binary inputs. They differ
	 * only in the default names the constructor gives them.
	 */
	public static final Property coolingFloatingSyncInputCfg        = newProperty(0, new BInputBean(), null);
	public static final Property heatingFloatingSyncInputCfg        = newProperty(0, new BInputBean(), null);
    public static final Property economizerFloatingSyncInputCfg     = newProperty(0, new BInputBean(), null);
    public static final Property freeAnalog1FloatingSyncInputCfg    = newProperty(0, new BInputBean(), null);
    public static final Property freeAnalog2FloatingSyncInputCfg    = newProperty(0, new BInputBean(), null);

	/**
	 * getType returns this loaded Type, which is how the type system identifies instances of this
	 * class.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuBinaryInputsCfgBean.class);

	/**
	 * These constants are the default display names set in the constructor. The smoke, econ
	 * enable, IAQ, coil freeze and open window names are written as inline literals there instead.
	 */
	public static final String COOLING_SYNC_INPUT_NAME				= "Cooling-Sync Input";
	public static final String HEATING_SYNC_INPUT_NAME				= "Heating-Sync Input";
	public static final String ECONOMIZER_SYNC_INPUT_NAME			= "Econ-Sync Input";
	public static final String FREE_ANALOG_1_SYNC_INPUT_NAME		= "AO1-Sync Input";
	public static final String FREE_ANALOG_2_SYNC_INPUT_NAME		= "AO2-Sync Input";
	public static final String PROOF_OF_AIRFLOW_INPUT_NAME			= "Proof of airflow";
	public static final String DIRTY_FILTER_INPUT_NAME				= "Dirty Filter";
	public static final String WSHP_ENABLE_INPUT_NAME				= "WSHP enable";
	public static final String SWITCH_MONITOR_INPUT_NAME			= "Switch monitor";
	public static final String OCC_SENSOR_INPUT_NAME				= "Occupancy sensor";
	public static final String SHUTDOWN_INPUT_NAME					= "Shutdown";
	public static final String WM_OCC_OVERRIDE_INPUT_NAME			= "Zone override";

	/**
	 * The constructor runs after the property defaults exist, so each getter returns this
	 * instance's input bean and its name can be set directly. The time clock and heat/cool
	 * changeover inputs are not named here, so their inputName keeps the value BInputBean starts
	 * with.
	 */
	public BCvahuBinaryInputsCfgBean()
	{
		// Default display names of the binary inputs
		getCoolingFloatingSyncInputCfg().getInputName().setValue(COOLING_SYNC_INPUT_NAME);
		getHeatingFloatingSyncInputCfg().getInputName().setValue(HEATING_SYNC_INPUT_NAME);
		getEconomizerFloatingSyncInputCfg().getInputName().setValue(ECONOMIZER_SYNC_INPUT_NAME);
		getFreeAnalog1FloatingSyncInputCfg().getInputName().setValue(FREE_ANALOG_1_SYNC_INPUT_NAME);
		getFreeAnalog2FloatingSyncInputCfg().getInputName().setValue(FREE_ANALOG_2_SYNC_INPUT_NAME);
		// The fan status input is shown under the proof-of-airflow name, not a fan-status wording.
		getFanStatusInputCfg().getInputName().setValue(PROOF_OF_AIRFLOW_INPUT_NAME);
		getDirtyFilterInputCfg().getInputName().setValue(DIRTY_FILTER_INPUT_NAME);
		getWshpEnableInputCfg().getInputName().setValue(WSHP_ENABLE_INPUT_NAME);
		getMonitorSwitchInputCfg().getInputName().setValue(SWITCH_MONITOR_INPUT_NAME);
		getOccSensorInputCfg().getInputName().setValue(OCC_SENSOR_INPUT_NAME);
		getShutdownInputCfg().getInputName().setValue(SHUTDOWN_INPUT_NAME);
		getSmokeAlarmInputCfg().getInputName().setValue("Smoke monitor");
		getWmOccOverrideInputCfg().getInputName().setValue(WM_OCC_OVERRIDE_INPUT_NAME);
		getEconEnableInputCfg().getInputName().setValue("Econ enable");
		getIaqOverrideInputCfg().getInputName().setValue("IAQ override");
		getCoilFreezeInputCfg().getInputName().setValue("Coil freeze");
		getWindowOpenSensorInputCfg().getInputName().setValue("Open window");
	}
 
	/**
	 * The getters cast the slot value to the type given in newProperty. A slot replaced through
	 * set with another type would make that cast fail.
	 */
	public BHonBoolean getIsStepModified()
	{
		return (BHonBoolean)get(isStepModified);
	}
	
	/**
	 * Passing null as the context means no extra context travels with the change to listeners.
	 */
	public void setIsStepModified(BHonBoolean val)
	{
		set(isStepModified, val, null);
	}

	public BInputBean getWmOccOverrideInputCfg()  
	{
		return (BInputBean)get(wmOccOverrideInputCfg);
	}

	public void setWmOccOverrideInputCfg(BInputBean val) 
	{
		set(wmOccOverrideInputCfg, val, null);
	}

	public BInputBean getTimeClockInputCfg() 
	{
		return (BInputBean)get(timeClockInputCfg);
	}
	
	public void setTimeClockInputCfg(BInputBean val) 
	{
		set(timeClockInputCfg, val, null);
	}						   
	                  
	public BInputBean getShutdownInputCfg()
	{
		return (BInputBean)get(shutdownInputCfg);
	}
	
	public void setShutdownInputCfg(BInputBean val) 
	{
		set(shutdownInputCfg, val, null);
	}
	
	public BInputBean getFanStatusInputCfg() 
	{
		return (BInputBean)get(fanStatusInputCfg);
	}
	
	public void setFanStatusInputCfg(BInputBean val) 
	{
		set(fanStatusInputCfg, val, null);
	}						   
	                  
	public BInputBean getDirtyFilterInputCfg()
	{
		return (BInputBean)get(dirtyFilterInputCfg);
	}
	
	public void setDirtyFilterInputCfg(BInputBean val) 
	{
		set(dirtyFilterInputCfg, val, null);
	}	
	                  
	public BInputBean getCoilFreezeInputCfg() 
	{
		return (BInputBean)get(coilFreezeInputCfg);
	}
	
	public void setCoilFreezeInputCfg(BInputBean val) 
	{
		set(coilFreezeInputCfg, val, null);
	}
	                         
	public BInputBean getSmokeAlarmInputCfg() 
	{
		return (BInputBean)get(smokeAlarmInputCfg);
	}
	
	public void setSmokeAlarmInputCfg(BInputBean val) 
	{
		set(smokeAlarmInputCfg, val, null);
	}
	                       
	public BInputBean getIaqOverrideInputCfg()
	{
		return (BInputBean)get(iaqOverrideInputCfg);
	}
	
	public void setIaqOverrideInputCfg(BInputBean val) 
	{
		set(iaqOverrideInputCfg, val, null);
	}
	                           
	public BInputBean getEconEnableInputCfg() 
	{
		return (BInputBean)get(econEnableInputCfg);
	}
	
	public void setEconEnableInputCfg(BInputBean val) 
	{
		set(econEnableInputCfg, val, null);
	}															   		

	public BInputBean getWshpEnableInputCfg()
	{
		return (BInputBean)get(wshpEnableInputCfg);
	}
	
	public void setWshpEnableInputCfg(BInputBean val) 
	{
		set(wshpEnableInputCfg, val, null);
	}
	                        
	public BInputBean getHcChangeSwInputCfg()  
	{
		return (BInputBean)get(hcChangeSwInputCfg);
	}

	public void setHcChangeSwInputCfg(BInputBean val) 
	{
		set(hcChangeSwInputCfg, val, null);
	}
	                     
	public BInputBean getWindowOpenSensorInputCfg() 
	{
		return (BInputBean)get(windowOpenSensorInputCfg);
	}
	
	public void setWindowOpenSensorInputCfg(BInputBean val) 
	{
		set(windowOpenSensorInputCfg, val, null);
	}
	                        
	public BInputBean getOccSensorInputCfg() 
	{
		return (BInputBean)get(occSensorInputCfg);
	}
	
	public void setOccSensorInputCfg(BInputBean val) 
	{
		set(occSensorInputCfg, val, null);
	}


	public BInputBean getMonitorSwitchInputCfg()
	{
		return (BInputBean)get(monitorSwitchInputCfg);
	}
	
	public void setMonitorSwitchInputCfg(BInputBean val) 
	{
		set(monitorSwitchInputCfg, val, null);
	}
	
	/**
	 * Returns the occupancy sensor type enum. Its options are not fixed in this bean, because the
	 * default is an empty BHonEnum.
	 */
	public BHonEnum getOccSensorOpType()
	{
		return (BHonEnum)get(occSensorOpType);
	}
	
	public void setOccSensorOpType(BHonEnum val)
	{
		set(occSensorOpType, val, null);
	}
	
	 /**
	  * The sync-input accessors follow the same get and set pattern as the accessors above.
	  */
	 public BInputBean getCoolingFloatingSyncInputCfg()
	    {
	        return (BInputBean) get(coolingFloatingSyncInputCfg);
	    }
	    
	    public void setCoolingFloatingSyncInputCfg(BInputBean inputCfg)
	    {
	        set(coolingFloatingSyncInputCfg, inputCfg, null);
	    }
	    
	    public BInputBean getHeatingFloatingSyncInputCfg()
	    {
	        return (BInputBean) get(heatingFloatingSyncInputCfg);
	    }
	    
	    public void setHeatingFloatingSyncInputCfg(BInputBean inputCfg)
	    {
	        set(heatingFloatingSyncInputCfg, inputCfg, null);
	    }
	    
	    public BInputBean getEconomizerFloatingSyncInputCfg()
	    {
	        return (BInputBean) get(economizerFloatingSyncInputCfg);
	    }
	    
	    public void setEconomizerFloatingSyncInputCfg(BInputBean inputCfg)
	    {
	        set(economizerFloatingSyncInputCfg, inputCfg, null);
	    }
	    
	    public BInputBean getFreeAnalog1FloatingSyncInputCfg()
	    {
	        return (BInputBean) get(freeAnalog1FloatingSyncInputCfg);
	    }
	    
	    public void setFreeAnalog1FloatingSyncInputCfg(BInputBean inputCfg)
	    {
	        set(freeAnalog1FloatingSyncInputCfg, inputCfg, null);
	    }
	    
	    public BInputBean getFreeAnalog2FloatingSyncInputCfg()
	    {
	        return (BInputBean) get(freeAnalog2FloatingSyncInputCfg);
	    }
	    
	    public void setFreeAnalog2FloatingSyncInputCfg(BInputBean inputCfg)
	    {
	        set(freeAnalog2FloatingSyncInputCfg, inputCfg, null);
	    }
	
	/**
	 * Overrides getType so each instance reports the TYPE loaded for this class, not the parent's.
	 */
	public Type getType()									   						{ return TYPE; }

	/**
	 * Looks up the lexicon display name of the given binary input for error messages.
	 */
	public String getInputNameForError(String inputName, Lexicon lexicon)
	{
		return lexicon.getText(BCvahuDeviceConfigBean.inputsCfg.getName() + '.'
				+ BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName() + '.' + inputName
				+ ".inputName");
	}
}
