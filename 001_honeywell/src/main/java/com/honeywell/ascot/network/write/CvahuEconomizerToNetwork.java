package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.enums.BCvahuSmokeControlEnum;
import com.honeywell.ascot.enums.BFreezeStatusOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

/**
* This class implements database to network write for Economizer screen session bean to database, fro CVAHU
* 
* 
*/
public class CvahuEconomizerToNetwork implements ISessionToNetwork
{
    //============================================================================
    // ISessionToNetwork Overrides
    //============================================================================
  
    /**
     *  For populating session bean to network interface
     *  @param ascotSessionBean Database node
     *  @param deviceInfo Device information
     *  @param noOfScheduleSlots No of slots in schedule
     *  @throws Exception
     */
    @Override
    public void populateToNetworkInterface(IAscotBean ascotSessionBean, BDeviceInfo deviceInfo, int noOfScheduleSlots) throws Exception
    {
        
        // The session bean must be a BCvahuDeviceConfigBean; any other bean type fails here with a
        // ClassCastException before anything is written.
        BCvahuEconomizerCfgBean economizerCfgBean = ((BCvahuDeviceConfigBean) ascotSessionBean).getEconomizerCfg();
        
        // Writes go through the offline network interface writer chosen by the device's read/write
        // factory, so each call below updates that interface rather than a live point.
        IWrite iWrite = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
        .getNetworkInterfaceWriteOffline();
        
        INetworkInterfaceInfo iNetInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
        .getNetworkInterfaceInfo();
        
        // The device ORD is resolved once here and the same device is passed to every write below.
        BDevice currentDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        
        // Each step writes its own parameters independently; an exception in one step stops the
        // remaining steps, so parameters written earlier keep their new values.
        writeLowLimitOverrideSetpoints(noOfScheduleSlots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeMATFields(noOfScheduleSlots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeEconomizerControlSettings(noOfScheduleSlots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeIAQControlSettings(noOfScheduleSlots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        // The IAQ control type is an enum and is written on its own, separately from the IAQ
        // setpoints written just before it.
        writeIAQControlType(economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeEnableHtgDuringIAQ(economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeEmergencyCommandFields(noOfScheduleSlots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);
        writeSmokeControl(economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice);  
    
    }
    /**
     * Populate the low limit override parameters
     * @param slots no of slots
     * @param economizerCfgBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
    private final void writeLowLimitOverrideSetpoints(final int slots,final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Each bean reference is a dotted path "economizerCfg.<property>" that must match a
        // network parameter known to the interface info; the values are written per schedule slot.
        SessionToNetworkUtility.writeSetpoints(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "economizerCfg.lowLimitSetPoint",
                "economizerCfg.lowLimitTR",
                "economizerCfg.lowLimitDB",
                "economizerCfg.lowLimitMaxAOChng",
                "economizerCfg.lowLimitMinAOChng",
                "economizerCfg.freezeProtectionSetpoint"
        });
        // Freeze status operation is an enum, so it is written separately from the numeric
        // setpoints above.
        INetworkParam networkParam = iNetInterfaceInfo
        .getNetworkParamsForBeanRef("economizerCfg.freezeStatusOperation");
        // The order of this range must match the ordinals of BFreezeStatusOperationEnum, because
        // the network value is built from the session enum's ordinal over these tags.
        String[] freezeOperationRange ={"AlarmOnly","CloseDmpr","CloseDmprOpnHtg","CloseDmprOpnHtgClg"};
        BDynamicEnum networkEnum = null;
        // The session value is matched by tag, not by ordinal, so only the four tags below are
        // recognised.
        BHonEnum sessionBeanEnumOpeartion = economizerCfgBean.getFreezeStatusOperation();
        // If no branch matches, networkEnum stays null and null is passed to the write below.
        if(BFreezeStatusOperationEnum.AlarmOnly.getTag().equals(sessionBeanEnumOpeartion.getValue().getTag()))
        {
        	networkEnum = BDynamicEnum.make(BFreezeStatusOperationEnum.AlarmOnly.getOrdinal(), BEnumRange.make(freezeOperationRange));
        }
        else if(BFreezeStatusOperationEnum.CloseDmpr.getTag().equals(sessionBeanEnumOpeartion.getValue().getTag()))
        {
        	networkEnum = BDynamicEnum.make(BFreezeStatusOperationEnum.CloseDmpr.getOrdinal(), BEnumRange.make(freezeOperationRange));
        }
        else if(BFreezeStatusOperationEnum.CloseDmprOpnHtg.getTag().equals(sessionBeanEnumOpeartion.getValue().getTag()))
        {
        	networkEnum = BDynamicEnum.make(BFreezeStatusOperationEnum.CloseDmprOpnHtg.getOrdinal(), BEnumRange.make(freezeOperationRange));
        }
        else if(BFreezeStatusOperationEnum.CloseDmprOpnHtgClg.getTag().equals(sessionBeanEnumOpeartion.getValue().getTag()))
        {
        	networkEnum = BDynamicEnum.make(BFreezeStatusOperationEnum.CloseDmprOpnHtgClg.getOrdinal(), BEnumRange.make(freezeOperationRange));
        }
        // Written even when networkEnum is null, that is, when the session tag matched none of the
        // four operations.
        iWrite.writeNetworkParam(currentDevice, networkParam, networkEnum);
    }
 
  /**
   * Populate MAT parameters
   * @param slots no of slots
   * @param economizerCfgBean Session bean
   * @param iWrite iWrite interface
   * @param iNetInterfaceInfo Network interface info
   * @param currentDevice BDevice
   */
    private final void writeMATFields(final int slots,final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
    {
          
        // Mixed air temperature setpoint and its tuning values, written per schedule slot with the
        // same path convention as the low limit values.
        SessionToNetworkUtility.writeSetpoints(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
        		new String[] { "economizerCfg.mixedAirTempSetpoint",
                "economizerCfg.mixedAirTempTR",
                "economizerCfg.mixedAirTempDB",
                "economizerCfg.mixedAirTempMaxAOChng",
                "economizerCfg.mixedAirTempMinAOChng"
        });
        
    }

    /**
     * Populate Emergency command parameters
     * @param slots no of slots
     * @param economizerCfgBean Session bean
     * @param iWrite iWrite interface
     * @param iNetInterfaceInfo Network interface info
     * @param currentDevice BDevice
     */
private final void writeEmergencyCommandFields(final int slots,final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
      
    // Pressurize and depressurize are written as setpoints per slot, even though they belong to
    // the emergency command group.
    SessionToNetworkUtility.writeSetpoints(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
    		new String[] { "economizerCfg.pressurize",
            "economizerCfg.dePressurize"
    });
    
}
/**
 * Populate economizer control settings
 * @param slots no of slots
 * @param economizerCfgBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeEconomizerControlSettings(final int slots,final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
      
    // Free cooling limits and enthalpy setpoints; both the Btu and mA forms of each enthalpy
    // setpoint are written.
    SessionToNetworkUtility.writeSetpoints(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
    		new String[] { "economizerCfg.oatHiLim",
            "economizerCfg.diffEnthalpyStptBtu",
            "economizerCfg.diffEnthalpyStptMa",
            "economizerCfg.diffDryBlbTemp",
            "economizerCfg.oaEnthalpyStptBtu",
            "economizerCfg.oaEnthalpyStptMa",
            "economizerCfg.freeCoolMinOn"
    });
    
}
/**
 * Populate smoke control type
 * @param economizerCfgBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeSmokeControl(final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    
    // { NoAction, CloseDmprFanOff, OpnDmprFanOn, CloseDmprFanOn}
    String[] enumStringArray ={"NoAction","CloseDmprFanOff","OpnDmprFanOn","CloseDmprFanOn"};
    
    // The bean reference is built from the property names, for example "economizerCfg" + '.' +
    // "smokeControl".
    INetworkParam networkParamSmokeControl = iNetInterfaceInfo
    .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.economizerCfg.getName()) + '.' +(BCvahuEconomizerCfgBean.smokeControl.getName()));

    UtilityClass.LOG.trace("Smoke Control in session bean: "+ economizerCfgBean.getSmokeControl().getValue().getTag());
    
    // Defaults to NoAction (0), so a session tag that matches none of the branches below still
    // writes a valid value.
    BDynamicEnum networkSmokeControlValue = BDynamicEnum.make(0, BEnumRange.make(enumStringArray));
    
    // Indexes 0 to 3 are hard-coded and must stay in step with the order of enumStringArray.
    if(economizerCfgBean.getSmokeControl().getValue().getTag().equals(BCvahuSmokeControlEnum.NoAction.getTag()))
    {
        networkSmokeControlValue = BDynamicEnum.make(0, BEnumRange.make(enumStringArray));
    }

    else if(economizerCfgBean.getSmokeControl().getValue().getTag().equals(BCvahuSmokeControlEnum.CloseDmprFanOff.getTag()))
    {
        networkSmokeControlValue = BDynamicEnum.make(1, BEnumRange.make(enumStringArray));
    }
    
    else if(economizerCfgBean.getSmokeControl().getValue().getTag().equals(BCvahuSmokeControlEnum.OpnDmprFanOn.getTag()))
    {
        networkSmokeControlValue = BDynamicEnum.make(2, BEnumRange.make(enumStringArray));
    }
    
    else if(economizerCfgBean.getSmokeControl().getValue().getTag().equals(BCvahuSmokeControlEnum.CloseDmprFanOn.getTag()))
    {
        networkSmokeControlValue = BDynamicEnum.make(3, BEnumRange.make(enumStringArray));
    }
    
    // The smoke control value is always written, using the NoAction default when no tag matched.
    iWrite.writeNetworkParam(currentDevice, networkParamSmokeControl, networkSmokeControlValue);
    
}

/**
 * Populate the Economizer IAQ control type parameter
 * @param economizerCfgBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeIAQControlType(final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    
    // { None, SpaceCO2, ReturnAirCO2, BinaryOverride}
    String[] enumStringArray ={"None","SpaceCO2","ReturnAirCO2","BinaryOverride"};
    
    // The bean reference resolves to "economizerCfg.iaqControlType".
    INetworkParam networkParamIAQControlType = iNetInterfaceInfo
    .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.economizerCfg.getName()) + '.' +(BCvahuEconomizerCfgBean.iaqControlType.getName()));

    // The variable names mention a fan alarm type, but the value held here is the IAQ control
    // type.
    UtilityClass.LOG.trace("Fan alarm type in  session bean: "+ economizerCfgBean.getIaqControlType().getValue().getTag());
    
    BDynamicEnum networkFanAlarmTypeValue;
    
    // Indexes must follow the order of enumStringArray: None 0, SpaceCO2 1, ReturnAirCO2 2,
    // BinaryOverride 3.
    if(economizerCfgBean.getIaqControlType().getValue().getTag().equals(BCvahuIAQControlTypeEnum.None.getTag()))
    {
        networkFanAlarmTypeValue = BDynamicEnum.make(0, BEnumRange.make(enumStringArray));
    }

    else if(economizerCfgBean.getIaqControlType().getValue().getTag().equals(BCvahuIAQControlTypeEnum.SpaceCO2.getTag()))
    {
        networkFanAlarmTypeValue = BDynamicEnum.make(1, BEnumRange.make(enumStringArray));
    }
    
    else
    {
        // ReturnAirCO2 maps to 2, anything else to BinaryOverride (3)
        networkFanAlarmTypeValue = BDynamicEnum.make(3 - (economizerCfgBean.getIaqControlType().getValue().getTag().equals(BCvahuIAQControlTypeEnum.ReturnAirCO2.getTag())? 1:0), BEnumRange.make(enumStringArray));
    }
    
    // Unlike smoke control, this write has no NoAction-style default; every tag maps to one of the
    // four indexes.
    iWrite.writeNetworkParam(currentDevice, networkParamIAQControlType, networkFanAlarmTypeValue);
    
}


/**
 * Populate the Economizer IAQ control setpoints from session to network interface
 * @param slots no of slots
 * @param economizerCfgBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeIAQControlSettings(final int slots,final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
      
    // Damper positions are written as setpoints per slot, while the ventilation time and DCV
    // setpoint below are written as integer fields.
    SessionToNetworkUtility.writeSetpoints(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
    		new String[] { "economizerCfg.minOADamperPos",
            "economizerCfg.minOADamperPosDuringIAQOvrd",

    });
    SessionToNetworkUtility.writeIntegerFields(slots, economizerCfgBean, iWrite, iNetInterfaceInfo, currentDevice,
    		new String[] { "economizerCfg.ventTimeBeforeOcc",
    				"economizerCfg.dcvSetpoint"
            
            
    });
       
}
/**
 * Populate enable/disable heating during IAQ
 * @param economizerCfgBean Session bean
 * @param iWrite iWrite interface
 * @param iNetInterfaceInfo Network interface info
 * @param currentDevice BDevice
 */
private final void writeEnableHtgDuringIAQ(final BCvahuEconomizerCfgBean economizerCfgBean,final IWrite iWrite,final INetworkInterfaceInfo iNetInterfaceInfo,final BDevice currentDevice)
{
    // enable disable, 0 - Disable , 1 - Enable
    String[] enumStringArray ={"Disable","Enable"};
    INetworkParam networkParamHtgDuringIAQ = iNetInterfaceInfo
    .getNetworkParamsForBeanRef((BCvahuDeviceConfigBean.economizerCfg.getName()) + '.' +(BCvahuEconomizerCfgBean.enableHtgDuringIAQ.getName()));
    // A boolean maps to an index: true gives 1 (Enable), false gives 0 (Disable).
    BDynamicEnum networkEnumValue = BDynamicEnum.make((economizerCfgBean.getEnableHtgDuringIAQ().getValue() ? 1:0), BEnumRange.make(enumStringArray));
    iWrite.writeNetworkParam(currentDevice, networkParamHtgDuringIAQ, networkEnumValue);
}

}
