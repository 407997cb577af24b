package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuCOREnum;
import com.honeywell.ascot.enums.BCvahuDisableEnableEnum;
import com.honeywell.ascot.enums.BCvahuMainSensorEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

/**
 * This class implements database to network write for Equipment Control screen session bean to database, fro CVAHU
 * 
 * 
 */
public class CvahuEquipmentControlToNetwork implements ISessionToNetwork
{

    //============================================================================
    // ISessionToNetwork Overrides
    //============================================================================
    @Override
    public void populateToNetworkInterface(IAscotBean ascotSessionBean, BDeviceInfo deviceInfo, int noOfScheduleSlots) throws Exception
        {
         
        // The session bean must be a BCvahuDeviceConfigBean; any other bean type fails here with a
        // ClassCastException.
        BCvahuEquipmentControlCfgBean equipmentControlBean = ((BCvahuDeviceConfigBean) ascotSessionBean)
        .getEquipmentControlCfg();
        
        // All writes in this class go through the offline network interface writer chosen for this
        // device.
        IWrite iWrite = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
        .getNetworkInterfaceWriteOffline();
        
        INetworkInterfaceInfo iNetInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
        .getNetworkInterfaceInfo();
        
        // The device is resolved once and shared by every write below; an exception in any step
        // stops the remaining steps.
        BDevice currentDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        
        // Cascade control heating and cooling setpoints are written in separate steps, with the
        // enum settings written between them.
        writeCascadeControlHeatingSetpoints(noOfScheduleSlots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeMainSensor(equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeCascadeControl(equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeCORMode(equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeCascadeControlCoolingSetpoints(noOfScheduleSlots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeHeatPumpSettings(noOfScheduleSlots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeDischargeAirControlSettings(noOfScheduleSlots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeFilterSetpoints(noOfScheduleSlots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice);
    }
    /**
     * Populate Cascade control setpoints
     * @param slots no of slots
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeCascadeControlHeatingSetpoints(final int slots,final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Discharge air heating tuning values, using "equipmentControlCfg.<property>" paths
        // written per schedule slot.
        SessionToNetworkUtility.writeSetpoints(slots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "equipmentControlCfg.datHeatThrottlingRange",
                "equipmentControlCfg.datHeatDeadBand",
                "equipmentControlCfg.datHeatDerivativeGain",
                "equipmentControlCfg.datHeatMaxAOChange",
                "equipmentControlCfg.datHeatMinAOChange"
        });
        
    }
    /**
     * Populate cascade control cooling setpoints to the network
     * @param slots no of slots
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeCascadeControlCoolingSetpoints(final int slots,final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Discharge air cooling tuning values, written per slot the same way as the heating
        // values.
        SessionToNetworkUtility.writeSetpoints(slots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "equipmentControlCfg.datCoolThrottlingRange",
                "equipmentControlCfg.datCoolDeadBand",
                "equipmentControlCfg.datCoolDerivativeGain",
                "equipmentControlCfg.datCoolMaxAOChange",
                "equipmentControlCfg.datCoolMinAOChange"
        });
        
    }
    /**
     * Populate Heat Pump setpoints
     * @param slots no of slots
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeHeatPumpSettings(final int slots,final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Heat pump recovery and lockout limits, written per schedule slot.
        SessionToNetworkUtility.writeSetpoints(slots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "equipmentControlCfg.auxHtRecovRamp",
                "equipmentControlCfg.auxHtStptDroop",
                "equipmentControlCfg.oatLoLimitHtPumpLockout",
                "equipmentControlCfg.oatHiLimitHtPumpLockout"

        });
        
    }
    /**
     * Populate Discharge air control to network
     * @param slots no of slots
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeDischargeAirControlSettings(final int slots,final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Discharge air high limit setpoint and its throttling range.
        SessionToNetworkUtility.writeSetpoints(slots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "equipmentControlCfg.datHiLimitSetpoint",
                "equipmentControlCfg.datHiLimitTR",
          });
        
    }
    /**
     * Populate Main Sensor information from session to network interface
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeMainSensor(final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
        // main sensor space temp, return air temp, 0 - SpaceTemp, 1- ReturnAirTemp
        String[] enumStringArray ={"SpaceTemp","ReturnAirTemp"};
        // Only two indexes exist, so the value comes from one tag test rather than an if chain.
        BDynamicEnum networkEnumValue;
        
        INetworkParam networkParamMainSensor = iNetInterfaceInfo
        .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.equipmentControlCfg.getName()) + '.' +(BCvahuEquipmentControlCfgBean.mainSensorTempControl.getName()));
        
        UtilityClass.LOG.trace("Main Sensor in session bean: "+ equipmentControlBean.getMainSensorTempControl().getValue().getTag());
        
        // SpaceTemp gives 1 - 1 = 0; any other tag, including ReturnAirTemp, gives 1
        // (ReturnAirTemp).
        networkEnumValue = BDynamicEnum.make(1- (equipmentControlBean.getMainSensorTempControl().getValue().getTag().equals(BCvahuMainSensorEnum.SpaceTemp.getTag()) ? 1:0), BEnumRange.make(enumStringArray));
        iWrite.writeNetworkParam(currentDevice, networkParamMainSensor, networkEnumValue);
        
    }
    /**
     * Populate the cascade control value to the interface
     * @param equipmentControlBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
private final void writeCascadeControl(final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    // cascade control of DAT, 0 - Disable, 1 - Enable
    String[] enumStringArray ={"Disable","Enable"};
    // Only two indexes exist, so the value comes from one tag test.
    BDynamicEnum networkEnumValue;
    
    INetworkParam networkParamMainSensor = iNetInterfaceInfo
    .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.equipmentControlCfg.getName()) + '.' +(BCvahuEquipmentControlCfgBean.cascadeCtrlOfDAT.getName()));
    
    // The local name networkParamMainSensor is reused, but it holds the cascade control parameter.
    UtilityClass.LOG.trace("Cascade Control for DAT in session bean: "+ equipmentControlBean.getCascadeCtrlOfDAT().getValue().getTag());
    
    // Disable gives 0; any other tag gives 1 (Enable).
    networkEnumValue = BDynamicEnum.make(1- (equipmentControlBean.getCascadeCtrlOfDAT().getValue().getTag().equals(BCvahuDisableEnableEnum.Disable.getTag()) ? 1:0), BEnumRange.make(enumStringArray));
    iWrite.writeNetworkParam(currentDevice, networkParamMainSensor, networkEnumValue);
    
}
/**
 * Populate COR Mode
 * @param equipmentControlBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeCORMode(final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    // COR mode, 0 - CORactHtg, 1 - CORactClg
    String[] enumStringArray ={"CORactHtg","CORactClg"};
    // Only two indexes exist, so the value comes from one tag test.
    BDynamicEnum networkEnumValue;
    
    INetworkParam networkParamMainSensor = iNetInterfaceInfo
    .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.equipmentControlCfg.getName()) + '.' +(BCvahuEquipmentControlCfgBean.corMode.getName()));
    
    UtilityClass.LOG.trace("COR Mode in session bean: "+ equipmentControlBean.getCorMode().getValue().getTag());
    
    // CORactHtg gives 0; any other tag gives 1 (CORactClg).
    networkEnumValue = BDynamicEnum.make(1- (equipmentControlBean.getCorMode().getValue().getTag().equals(BCvahuCOREnum.CORactHtg.getTag()) ? 1:0), BEnumRange.make(enumStringArray));
    iWrite.writeNetworkParam(currentDevice, networkParamMainSensor, networkEnumValue);
    
    
}

/**
 * Populate Filter cleaning setpoint to network interface
 * @param slots no of slots
 * @param equipmentControlBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeFilterSetpoints(final int slots,final BCvahuEquipmentControlCfgBean equipmentControlBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    
    // The single dirty filter setpoint is written per schedule slot.
    SessionToNetworkUtility.writeSetpoints(slots, equipmentControlBean, iWrite, iNetInterfaceInfo, currentDevice,
    		new String[] { "equipmentControlCfg.dirtyFilterSetpoint"

    });
    
}
}
