/*
 * Folder component that holds six user-defined display names for VAV inputs (space temperature,
 * humidity, CO2, discharge air, outdoor air and supply temperature), each stored as a string
 * property that starts empty. updateConfiguration fills all six from the device's configuration.
 * For each input it passes the parent device, the tag of the logical input selected in the view
 * model, and the matching default input name from a BVavInputsConfigurationBean to
 * BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO, and stores the result.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.objects.BBacnetVAVInputsViewPoint;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetVAVSensorNames extends BBacnetPointFolder {
	
	//Space Temperature User Defined Name
	public static final Property spaceTemperature = newProperty(4, "", null);
	public String getSpaceTemperature() { return getString(spaceTemperature); }
	public void setSpaceTemperature(String v) { setString(spaceTemperature, v, null); }
	
	//Space Humidity User Defined Name
	public static final Property spaceHumidity = newProperty(4, "", null);
	public String getSpaceHumidity() { return getString(spaceHumidity); }
	public void setSpaceHumidity(String v) { setString(spaceHumidity, v, null); }
	
	//Space CO2 User Defined Name
	public static final Property spaceCO2 = newProperty(4, "", null);
	public String getSpaceCO2() { return getString(spaceCO2); }
	public void setSpaceCO2(String v) { setString(spaceCO2, v, null); }
	
	//Discharge Air Temperature User Defined Name
	public static final Property dischargeAirTemperature = newProperty(4, "", null);
	public String getDischargeAirTemperature() { return getString(dischargeAirTemperature); }
	public void setDischargeAirTemperature(String v) { setString(dischargeAirTemperature, v, null); }
	
	//Outdoor Air Temperature User Defined Name
	public static final Property outdoorAirTemperature = newProperty(4, "", null);
	public String getOutdoorAirTemperature() { return getString(outdoorAirTemperature); }
	public void setOutdoorAirTemperature(String v) { setString(outdoorAirTemperature, v, null); }
	
	//Supply Temperature User Defined Name
	public static final Property supplyTemperature = newProperty(4, "", null);
	public String getSupplyTemperature() { return getString(supplyTemperature); }
	public void setSupplyTemperature(String v) { setString(supplyTemperature, v, null); }
		

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(com.honeywell.ascot.graphics.BBacnetVAVSensorNames.class);
	
	/**
	 * The six setters run in a fixed order inside one try block. An exception in any of them, for
	 * example a null configuration value, is printed and ends the method, so earlier names are
	 * already updated while later ones keep their previous values.
	 */
	public void updateConfiguration(BBacnetDevice parent, BBacnetVAVInputsViewPoint parentModel){
		try{
			// A new bean is created on each call and supplies only the default input name used as
			// the third argument of each lookup.
			BVavInputsConfigurationBean vavIOBean = new BVavInputsConfigurationBean();
			
			setSpaceTemperature(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVSpcTemp().getValue().getTag(), vavIOBean.getSpaceTemp().getInputName().getValue()));
			setSpaceHumidity(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVSpcRH().getValue().getTag(), vavIOBean.getSpaceRelativeHumidityCenter().getInputName().getValue()));
			setSpaceCO2(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVSpcCO2().getValue().getTag(), vavIOBean.getSpaceCO2Sensor().getInputName().getValue()));
			setDischargeAirTemperature(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVDschrgAirTemp().getValue().getTag(), vavIOBean.getDischargeTemp().getInputName().getValue()));
			setOutdoorAirTemperature(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVOdTemp().getValue().getTag(), vavIOBean.getOutdoorAirTemp().getInputName().getValue()));
			setSupplyTemperature(BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(parent, parentModel.getCfgLogicalInVAVSplyTemp().getValue().getTag(), vavIOBean.getSupplyTemp().getInputName().getValue()));
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
