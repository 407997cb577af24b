/*
 * Holds display names for four VAV outputs: fan, reheat, peripheral heat and damper position.
 * updateConfiguration picks the configured logical output tag that applies to the device's current
 * modes. It turns that tag into a user-defined name through
 * BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO, passing a default output name from a fresh
 * BVavOutputsConfigurationBean. The results are stored in this folder's string properties.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.objects.BBacnetVAVOutputsViewPoint;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetVAVEquipmentNames extends BBacnetPointFolder
{
	/**
	 * Each of the four properties is a String defaulting to the empty string, and only
	 * updateConfiguration or the setters change it.
	 */
	public static final Property fan = newProperty(4, "", null);
	public static final Property reheat = newProperty(4, "", null);
	public static final Property peripheralHeat = newProperty(4, "", null);
	public static final Property damperPosition = newProperty(4, "", null);
	


	
    public String getFan()                  { return getString(fan); }
  public void setFan(String v)                { setString(fan, v, null); }

  /**
   * Get the reheat property.
   * @see #reheat
   */
  public String getReheat()                  { return getString(reheat); }

  /**
   * Set the reheat property.
   * @see #reheat
   */
  public void setReheat(String v)                { setString(reheat, v, null); }

  /**
   * Get the peripheralHeat property.
   * @see #peripheralHeat
   */
  public String getPeripheralHeat()                  { return getString(peripheralHeat); }

  /**
   * Set the peripheralHeat property.
   * @see #peripheralHeat
   */
  public void setPeripheralHeat(String v)                { setString(peripheralHeat, v, null); }

  /**
   * Get the damperPosition property.
   * @see #damperPosition
   */
  public String getDamperPosition()                  { return getString(damperPosition); }

  /**
   * Set the damperPosition property.
   * @see #damperPosition
   */
  public void setDamperPosition(String v)                { setString(damperPosition, v, null); }

  public static final Type TYPE = Sys.loadType(BBacnetVAVEquipmentNames.class);
  public Type getType() { return TYPE; }
  
  
  /**
   * The modes choose which config output feeds each name, and each name falls back to the bean's
   * default output name.
   */
  public void updateConfiguration(BBacnetDevice dev,final BBacnetVAVOutputsViewPoint config,
		  final int peripheralHeatMode,final int reheatStageNo, final boolean isFanPolarityDigital)
  {
	  try
	  {
		  // Created only to supply default output names for the lookups below.
		  final BVavOutputsConfigurationBean defaultConfig = new BVavOutputsConfigurationBean();
		  // A digital fan takes its tag from the digital fan output; otherwise the modulating fan
		  // output is used.
		  if(isFanPolarityDigital)
		  {
			  final String fanName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVFanDig().getValue().getTag(),defaultConfig.getFanMotorConfiguration().getOutputName().getValue());
			  this.setFan(fanName);
		  }
		  else
		  {
			  final String fanName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVFanMod().getValue().getTag(),defaultConfig.getFanMotorConfiguration().getOutputName().getValue());
			  this.setFan(fanName);
		  }
	  	
		  // Stage count 0 means modulating reheat, and 1 to 3 select that stage's output. Any
		  // other value matches no branch, so the reheat name keeps its previous value.
		  if(0 == reheatStageNo)
		  {
			  final String reheatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVReheatMod().getValue().getTag(),defaultConfig.getReheatMotorConfiguration().getOutputName().getValue());
			  this.setReheat(reheatName);
		  }
		  else if (1 == reheatStageNo)
		  {
			  final String reheatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVHtgStg1().getValue().getTag(),defaultConfig.getReheatMotorConfiguration().getOutputName().getValue());	
			  this.setReheat(reheatName);
		  }
		  else if(2 == reheatStageNo)
		  {
			  final String reheatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVHtgStg2().getValue().getTag(),defaultConfig.getReheatMotorConfiguration().getOutputName().getValue());
			  this.setReheat(reheatName);
		  }
		  else if (3 == reheatStageNo)
		  {
			  final String reheatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVHtgStg3().getValue().getTag(),defaultConfig.getReheatMotorConfiguration().getOutputName().getValue());
			  this.setReheat(reheatName);
		  }
		  
		  // Mode 0 uses the modulating peripheral heat output; any other value uses the staged
		  // output.
		  if(0 == peripheralHeatMode)
		  {
			  final String peripheralHeatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVPrphHtgMod().getValue().getTag(),defaultConfig.getPeripheralHeat().getOutputName().getValue());
			  this.setPeripheralHeat(peripheralHeatName);
		  }
		  else
		  {
			  final String peripheralHeatName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVPeriphHtgStg().getValue().getTag(),defaultConfig.getPeripheralHeat().getOutputName().getValue());
			  this.setPeripheralHeat(peripheralHeatName);
		  }
		  
		  // The damper name is set whatever the modes are, unless an earlier lookup threw.
		  final String clgDmprName = BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev, config.getCfgLogicalOutVAVClgDmpr().getValue().getTag(),defaultConfig.getDamperMotorConfiguration().getOutputName().getValue());
		  this.setDamperPosition(clgDmprName);
	
	  }
	  catch(Exception e)
	  {
		  // An exception stops the remaining assignments, while names already set in this call
		  // keep their new values.
		  e.printStackTrace();
	  }
  }

}
