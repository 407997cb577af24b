/*
 * Keeps user-defined names for six VAV sensor inputs (space temperature, space humidity, space
 * CO2, discharge air, outdoor air and supply temperature) as string properties on a LonWorks point
 * folder, each with a getter and setter. updateConfiguration fills all six from the device. For
 * each sensor it reads an enum from the network configuration and takes its tag. It passes that
 * tag, the device and an input name from a fresh BVavInputsConfigurationBean to
 * BLonVAVGraphicsPointExt.getUserDefinedNameForIO, then stores the returned text. Until that runs,
 * each property holds its empty-string default.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BVavInputsConfigurationBean;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the user defined names of the VAV sensor inputs so that they can be
 * displayed on the graphics.
 */
public class BLonVAVSensorNames extends BLonPointFolder{

		public String getSpaceTemperature()
	{
		// Returns the stored Baja property value, which stays the empty default until a setter or
		// updateConfiguration writes it; the five getters below work the same way.
		return getString(spaceTemperature);
	}
	
	public void setSpaceTemperature(String input)
	{
		// A null context is passed to setString; all six setters follow this pattern.
		setString(spaceTemperature, input, null);
	}	
		
	public String getSpaceHumidity()
	{
		return getString(spaceHumidity);
	}
	
	public void setSpaceHumidity(String input)
	{
		setString(spaceHumidity, input, null);
	}	
		
	public String getSpaceCO2()
	{
		return getString(spaceCO2);
	}
	
	public void setSpaceCO2(String input)
	{
		setString(spaceCO2, input, null);
	}	
		
	public String getDischargeAirTemperature()
	{
		return getString(dischargeAirTemperature);
	}
	
	public void setDischargeAirTemperature(String input)
	{
		setString(dischargeAirTemperature, input, null);
	}	
		
	public String getOutdoorAirTemperature()
	{
		return getString(outdoorAirTemperature);
	}
	
	public void setOutdoorAirTemperature(String input)
	{
		setString(outdoorAirTemperature, input, null);
	}	
		
	public String getSupplyTemperature()
	{
		return getString(supplyTemperature);
	}
	
	public void setSupplyTemperature(String input)
	{
		setString(supplyTemperature, input, null);
	}	

	
	//////////////////////////////////////////////////////////////////////////////////
	// Fields
	//////////////////////////////////////////////////////////////////////////////////
	
	public static final Property spaceTemperature    = newProperty(4, "", null );
	public static final Property spaceHumidity    = newProperty(4, "", null );
	public static final Property spaceCO2    = newProperty(4, "", null );
	public static final Property dischargeAirTemperature    = newProperty(4, "", null );
	public static final Property outdoorAirTemperature    = newProperty(4, "", null );
	public static final Property supplyTemperature    = newProperty(4, "", null );

	//////////////////////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////////////////////
	
	public Type getType() { return TYPE; }
	/**
	 * Loaded once through Sys.loadType and returned by getType, so the framework sees instances as
	 * this type.
	 */
	public static final Type TYPE = Sys.loadType(BLonVAVSensorNames.class);

	
	
	//////////////////////////////////////////////////////////////////////////////////
	// Methods
	//////////////////////////////////////////////////////////////////////////////////
	
	/** Updates the sensor names from the input configuration of the device.
	 * 
	 * @param lonDevice the device whose user defined IO names are looked up
	 * @param bNetworkConfig the configuration holding the input assignments
	 */
	public void updateConfiguration(BLonDevice lonDevice, BNetworkConfig bNetworkConfig) {
		
		try
		{
			// A new bean is created on every call; only the input names it returns are used, as
			// the third argument of each lookup below.
			BVavInputsConfigurationBean bean = new BVavInputsConfigurationBean();
			
			
			
			// Each line reads a key from bNetworkConfig, casts it to BLonEnum and passes its tag
			// to the lookup. All six lines run in order inside one try. If one throws, for example
			// on a missing key or a value that is not a BLonEnum, the sensors before it are
			// already updated and the ones after it keep their old names.
			this.setSpaceTemperature(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("SpcTemp")).getEnum().getTag(),bean.getSpaceTemp().getInputName().getValue()));
			this.setSpaceHumidity(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("SpcRH")).getEnum().getTag(),bean.getSpaceRelativeHumidityCenter().getInputName().getValue()));
			this.setSpaceCO2(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("SpcCO2")).getEnum().getTag(),bean.getSpaceCO2Sensor().getInputName().getValue()));
			this.setDischargeAirTemperature(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("DschrgAirTemp")).getEnum().getTag(),bean.getDischargeTemp().getInputName().getValue()));
			this.setOutdoorAirTemperature(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("OdTemp")).getEnum().getTag(),bean.getOutdoorAirTemp().getInputName().getValue()));
			this.setSupplyTemperature(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(lonDevice,((BLonEnum) bNetworkConfig.get("SplyTemp")).getEnum().getTag(),bean.getSupplyTemp().getInputName().getValue()));

		}
		catch (Exception e) {
			// Failures are only printed, so the caller gets no exception and cannot tell how many
			// names were updated.
			e.printStackTrace();
		}
	}
	
	  static Class loadClass(String s, boolean isArray)
	  {
	    try
	    {
	      Class cls = Class.forName(s);
	      // With isArray false the component type is returned, so an array class name such as
	      // "[Ljava.lang.String;" yields String.
	      return isArray ? cls : cls.getComponentType();
	    }
	    catch(ClassNotFoundException e)
	    {
	      String message = e.getMessage();
	      // A missing class is rethrown as NoClassDefFoundError with the original message; being
	      // an Error, it needs no throws clause on this method.
	      throw new NoClassDefFoundError(message);
	    }
	  }

	static Class cachedClass;
}
