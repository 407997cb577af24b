package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.tridium.util.ArrayUtil;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Device-level configuration bean for the Cvahu device. It groups the configuration, inputs,
 * outputs, equipment control, economizer, heat/cool, zone options, miscellaneous, schedule,
 * accessory loop, PID and custom sensor sections as frozen child properties, each created with a
 * default instance and flags 0. The interface methods below expose these sections under generic
 * names so shared code can reach them without knowing the concrete Cvahu bean types.
 */
public class BCvahuDeviceConfigBean extends BAscotBean implements IDeviceBean, IAscotBean, IMainAccessoryLoopDeviceBean
{/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "configuration"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code configuration} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getConfiguration
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setConfiguration
   */
  public static final Property configuration = newProperty(0, new BCvahuConfigurationBean(), null);

  /**
   * Get the {@code configuration} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#configuration
   */
  public BCvahuConfigurationBean getConfiguration() { return (BCvahuConfigurationBean)get(configuration); }

  /**
   * Set the {@code configuration} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#configuration
   */
  public void setConfiguration(BCvahuConfigurationBean v) { set(configuration, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "outputsCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code outputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getOutputsCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setOutputsCfg
   */
  public static final Property outputsCfg = newProperty(0, new BCvahuOutputsConfigurationBean(), null);

  /**
   * Get the {@code outputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#outputsCfg
   */
  public BCvahuOutputsConfigurationBean getOutputsCfg() { return (BCvahuOutputsConfigurationBean)get(outputsCfg); }

  /**
   * Set the {@code outputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#outputsCfg
   */
  public void setOutputsCfg(BCvahuOutputsConfigurationBean v) { set(outputsCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "inputsCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code inputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getInputsCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setInputsCfg
   */
  public static final Property inputsCfg = newProperty(0, new BCvahuInputsConfigurationBean(), null);

  /**
   * Get the {@code inputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#inputsCfg
   */
  public BCvahuInputsConfigurationBean getInputsCfg() { return (BCvahuInputsConfigurationBean)get(inputsCfg); }

  /**
   * Set the {@code inputsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#inputsCfg
   */
  public void setInputsCfg(BCvahuInputsConfigurationBean v) { set(inputsCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "equipmentControlCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code equipmentControlCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getEquipmentControlCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setEquipmentControlCfg
   */
  public static final Property equipmentControlCfg = newProperty(0, new BCvahuEquipmentControlCfgBean(), null);

  /**
   * Get the {@code equipmentControlCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#equipmentControlCfg
   */
  public BCvahuEquipmentControlCfgBean getEquipmentControlCfg() { return (BCvahuEquipmentControlCfgBean)get(equipmentControlCfg); }

  /**
   * Set the {@code equipmentControlCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#equipmentControlCfg
   */
  public void setEquipmentControlCfg(BCvahuEquipmentControlCfgBean v) { set(equipmentControlCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "economizerCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code economizerCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getEconomizerCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setEconomizerCfg
   */
  public static final Property economizerCfg = newProperty(0, new BCvahuEconomizerCfgBean(), null);

  /**
   * Get the {@code economizerCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#economizerCfg
   */
  public BCvahuEconomizerCfgBean getEconomizerCfg() { return (BCvahuEconomizerCfgBean)get(economizerCfg); }

  /**
   * Set the {@code economizerCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#economizerCfg
   */
  public void setEconomizerCfg(BCvahuEconomizerCfgBean v) { set(economizerCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "heatCoolCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code heatCoolCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getHeatCoolCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setHeatCoolCfg
   */
  public static final Property heatCoolCfg = newProperty(0, new BCvahuHeatCoolCfgBean(), null);

  /**
   * Get the {@code heatCoolCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#heatCoolCfg
   */
  public BCvahuHeatCoolCfgBean getHeatCoolCfg() { return (BCvahuHeatCoolCfgBean)get(heatCoolCfg); }

  /**
   * Set the {@code heatCoolCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#heatCoolCfg
   */
  public void setHeatCoolCfg(BCvahuHeatCoolCfgBean v) { set(heatCoolCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "zoneOptionsCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code zoneOptionsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getZoneOptionsCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setZoneOptionsCfg
   */
  public static final Property zoneOptionsCfg = newProperty(0, new BCvahuZoneOptionsCfg(), null);

  /**
   * Get the {@code zoneOptionsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#zoneOptionsCfg
   */
  public BCvahuZoneOptionsCfg getZoneOptionsCfg() { return (BCvahuZoneOptionsCfg)get(zoneOptionsCfg); }

  /**
   * Set the {@code zoneOptionsCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#zoneOptionsCfg
   */
  public void setZoneOptionsCfg(BCvahuZoneOptionsCfg v) { set(zoneOptionsCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "miscellaneousCfg"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code miscellaneousCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getMiscellaneousCfg
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setMiscellaneousCfg
   */
  public static final Property miscellaneousCfg = newProperty(0, new BCvahuMiscellaneousCfg(), null);

  /**
   * Get the {@code miscellaneousCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#miscellaneousCfg
   */
  public BCvahuMiscellaneousCfg getMiscellaneousCfg() { return (BCvahuMiscellaneousCfg)get(miscellaneousCfg); }

  /**
   * Set the {@code miscellaneousCfg} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#miscellaneousCfg
   */
  public void setMiscellaneousCfg(BCvahuMiscellaneousCfg v) { set(miscellaneousCfg, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "schedule"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code schedule} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getSchedule
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setSchedule
   */
  public static final Property schedule = newProperty(0, new BScheduleHolidayBean(), null);

  /**
   * Get the {@code schedule} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#schedule
   */
  public BScheduleHolidayBean getSchedule() { return (BScheduleHolidayBean)get(schedule); }

  /**
   * Set the {@code schedule} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#schedule
   */
  public void setSchedule(BScheduleHolidayBean v) { set(schedule, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "accessoryLoop"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code accessoryLoop} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getAccessoryLoop
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setAccessoryLoop
   */
  public static final Property accessoryLoop = newProperty(0, new BCvahuAccessoryLoopBean(), null);

  /**
   * Get the {@code accessoryLoop} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#accessoryLoop
   */
  public BMainAccessoryLoopBean getAccessoryLoop() { return (BMainAccessoryLoopBean)get(accessoryLoop); }

  /**
   * Set the {@code accessoryLoop} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#accessoryLoop
   */
  public void setAccessoryLoop(BMainAccessoryLoopBean v) { set(accessoryLoop, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pid"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pid} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getPid
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setPid
   */
  public static final Property pid = newProperty(0, new BPIDBean(), null);

  /**
   * Get the {@code pid} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#pid
   */
  public BPIDBean getPid() { return (BPIDBean)get(pid); }

  /**
   * Set the {@code pid} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#pid
   */
  public void setPid(BPIDBean v) { set(pid, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "customSensors"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code customSensors} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#getCustomSensors
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#setCustomSensors
   */
  public static final Property customSensors = newProperty(0, new BCvahuCustomSensorsBean(), null);

  /**
   * Get the {@code customSensors} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#customSensors
   */
  public BCustomSensorsBean getCustomSensors() { return (BCustomSensorsBean)get(customSensors); }

  /**
   * Set the {@code customSensors} property.
   * @see com.honeywell.ascot.beans.BCvahuDeviceConfigBean#customSensors
   */
  public void setCustomSensors(BCustomSensorsBean v) { set(customSensors, v, null); }

  //region Type

  public Type getType() { return TYPE; }
  /**
   * The type is loaded once when the class is initialised. getType returns it so the framework
   * identifies every instance as this bean type.
   */
  public static final Type TYPE = Sys.loadType(BCvahuDeviceConfigBean.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public BInputsConfigurationBean getInputsConfigurationBean()
    {
        // The Cvahu-specific inputs bean is returned through the generic inputs configuration
        // type, so callers get the same child that getInputsCfg returns.
        return getInputsCfg();
    }

    @Override
    public void setInputsConfigurationBean(BInputsConfigurationBean bean)
    {
        // The cast means any bean passed in must be a BCvahuInputsConfigurationBean. Any other
        // inputs configuration subtype throws ClassCastException before the property is set.
        setInputsCfg((BCvahuInputsConfigurationBean) bean);
    }

    @Override
    public BOutputsConfigurationBean getOutputsConfigurationBean()
    {
        // The Cvahu-specific outputs bean is returned through the generic outputs configuration
        // type.
        return getOutputsCfg();
    }

    @Override
    public void setOutputsConfigurationBean(BOutputsConfigurationBean bean)
    {
        // The cast means any bean passed in must be a BCvahuOutputsConfigurationBean. Any other
        // outputs configuration subtype throws ClassCastException before the property is set.
        setOutputsCfg((BCvahuOutputsConfigurationBean) bean);
    }

    public BScheduleHolidayBean getScheduleBean()
    {
        return getSchedule();
    }

    public void setScheduleBean(BScheduleHolidayBean bean)
    {
        setSchedule(bean);
    }

    @Override
    public BPIDBean getPIDBean()
    {
        return getPid();
    }

    @Override
    public void setPIDBean(BPIDBean bean)
    {
        setPid(bean);
    }

    @Override
    public BAscotBean getAccessoryLoop(String loopName)
    {
        // The accessory loop property defaults to a BCvahuAccessoryLoopBean, but its setter
        // accepts any BMainAccessoryLoopBean. This cast throws if a different main accessory loop
        // bean has been stored.
        BCvahuAccessoryLoopBean cvahuAccLoopBean = (BCvahuAccessoryLoopBean) getAccessoryLoop();
        // The loop is looked up by child slot name, so the name must match a slot on the accessory
        // loop bean exactly. A value of any other kind fails the cast to BAscotBean.
        return (BAscotBean) cvahuAccLoopBean.get(loopName);
    }

    @Override
    public BInputsConfigurationBean getAccLoopInputs(int loopNumber)
    {
        BInputsConfigurationBean inputsCfgBean = null;

        // Only loop numbers 1 and 2 are handled. Any other number leaves the result null, and the
        // caller must handle that.
        switch (loopNumber)
        {
            case 1:
            case 2:
                // The slot name is built as "loop" followed by the number, so 1 gives "loop1" and
                // 2 gives "loop2". Those children are expected to be BAccessoryLoopBean instances.
                BAccessoryLoopBean accLoopBean = (BAccessoryLoopBean) getAccessoryLoop().get("loop" + loopNumber);
                inputsCfgBean = accLoopBean.getInputs();
                break;
        }

        // The result is null unless the loop number was 1 or 2.
        return inputsCfgBean;
    }

    @Override
    public BOutputsConfigurationBean getAccLoopOutputs(int loopNumber)
    {
        BOutputsConfigurationBean outputsCfgBean = null;

        switch (loopNumber)
        {
            case 1:
            case 2:
                // This uses the same "loop1"/"loop2" slot naming as getAccLoopInputs, so a change
                // to the child names must be made in both methods.
                BAccessoryLoopBean accLoopBean = (BAccessoryLoopBean) getAccessoryLoop().get("loop" + loopNumber);
                outputsCfgBean = accLoopBean.getOutputs();
                break;
        }

        // The result is null unless the loop number was 1 or 2.
        return outputsCfgBean;
    }

    @Override
    public BAscotBean getAccessoryLoopBean()
    {
        return getAccessoryLoop();
    }

    @Override
    public void setAccessoryLoopBean(BAscotBean bean)
    {
        // The cast means any bean passed in must be a BMainAccessoryLoopBean. Any other BAscotBean
        // throws ClassCastException.
        setAccessoryLoop((BMainAccessoryLoopBean) bean);
    }

    @Override
    public String getBeanRef()
    {
        return "";
    }

  /**
    * Gets array of modulating and binary inputs.
    *
    * @return array of modulating inputs followed by binary inputs.
    */
 @Override
    public BInputBean[] getInputsArray()
 {
   // The modulating inputs are collected first so that they come before the binary inputs in the
   // returned array. Callers that index into the array rely on that order.
   BCvahuModulatingInputsCfgBean modInputs = getInputsCfg().getModulatingInputsConfiguration();
   Object[] modulatingInputs = modInputs.getChildren(BInputBean.class);
   BCvahuBinaryInputsCfgBean binInputs = getInputsCfg().getBinaryInputsConfiguration();
   // Only children that are BInputBean instances are collected. Other child slots of the binary
   // inputs bean are left out.
   Object[] binInputsA = binInputs.getChildren(BInputBean.class);
   // The two arrays are joined as modulating inputs followed by binary inputs. For example, 3
   // modulating and 2 binary inputs give an array of length 5, with the binary inputs at indices 3
   // and 4.
   return (BInputBean[]) (ArrayUtil.add(modulatingInputs, binInputsA));
 }

  /**
    * Gets monitor sensor tag name.
    *
    * @return Monitor Sensor tag name
    */
    public String getMonitorSensorTag()
    {
       // The tag is taken from the slot name of the monitor sensor input property. Renaming that
       // slot changes the tag that is returned.
       return BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName();
    }

   /**
    * Gets Custom Sensor tag name.
    *
    * @return Custom Sensor 1 tag name
    */
    public String getCustomSensor1Tag()
    {
       // This is a fixed tag string and is not derived from any slot name. It must be kept in step
       // with wherever the custom sensor 1 input is tagged.
       return "UI_Custom1";
    }

   /**
    * Gets Custom Sensor tag name.
    *
    * @return Custom Sensor 2 tag name
    */
    public String getCustomSensor2Tag()
    {
       // This is a fixed tag string and is not derived from any slot name. It must be kept in step
       // with wherever the custom sensor 2 input is tagged.
       return "UI_Custom2";
    }

}
