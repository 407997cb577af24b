package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This represents the CustomSensors properties for VAV Bean.
 * 
 */
public class BVavCustomSensorsBean extends BCustomSensorsBean {
	

	
	/*-
	class BVavCustomSensorsBean{
	
	}
	-*/

    /*-
    property BCustomSensorBean customSensor1 default {[new BCustomSensorBean()]}
    -*/
    
    /*-
    property BCustomSensorBean customSensor2 default {[new BCustomSensorBean()]}
    -*/
	

	// Automatically-generated code. Do not edit!
	//
	//+ BEGIN Baja auto generated code: DO NOT EDIT
	
	
////////////////////////////////////////////////////////////////
// Property "customSensor1"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>customSensor1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#getCustomSensor1
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#setCustomSensor1
	   */
	public static final Property customSensor1 = newProperty(0,  new BCustomSensorBean(), null);
	
	 /**
	   * Get the <code>customSensor1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#customSensor1
	   */
	public BCustomSensorBean getCustomSensor1() { return (BCustomSensorBean)get(customSensor1); }
	
	 /**
	   * Set the <code>customSensor1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#customSensor1
	   */
	public void setCustomSensor1(BCustomSensorBean v) { set(customSensor1,v,null); }

////////////////////////////////////////////////////////////////
// Property "customSensor2"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>customSensor2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#getCustomSensor2
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#setCustomSensor2
	   */
	public static final Property customSensor2 = newProperty(0,  new BCustomSensorBean(), null);
	
	 /**
	   * Get the <code>customSensor2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#customSensor2
	   */
	public BCustomSensorBean getCustomSensor2() { return (BCustomSensorBean)get(customSensor2); }
	
	 /**
	   * Set the <code>customSensor2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomSensorsBean#customSensor2
	   */
	public void setCustomSensor2(BCustomSensorBean v) { set(customSensor2,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
	
  static Class beanClass;

  public Type getType() { return TYPE; }

	public static final Type TYPE = Sys.loadType(beanClass == null ? (beanClass = classForName("[Lcom.honeywell.ascot.beans.BVavCustomSensorsBean;",false)) : beanClass);
	
	//+ END Baja auto generated code: DO NOT EDIT
	
	
	public int getNoOfCustomSensors() {
		return 2;
	}
	
	public BCustomSensorBean getCustomSensor(String name){	
		BCustomSensorBean sensor = null;
		
		if(name.equals("CustomSensor1")){
			sensor = getCustomSensor1();
		}else if(name.equals("CustomSensor2")){
			sensor = getCustomSensor2();
		}
			
		return sensor;	
	}
	
	/**
	 * Loads the named class; unless keepArray is set, the component type of
	 * the named array class is returned instead.
	 */
	static Class classForName(String className, boolean keepArray) {
		try {
			Class loaded = Class.forName(className);
			if (!keepArray) {
				loaded = loaded.getComponentType();
			}
			return loaded;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
	
	/**
	 * Constructing a new instance and populating CustomSensor Names 
	 * */ 
	public BVavCustomSensorsBean(){
		
		BHonString customSensor1 = new BHonString();
		customSensor1.setValue("Custom Sensor1");
		getCustomSensor1().setSensorName(customSensor1);  
		
		BHonString customSensor2 = new BHonString();
		customSensor2.setValue("Custom Sensor2");
		getCustomSensor2().setSensorName(customSensor2); 
	}
	
}
