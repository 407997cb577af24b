/*
 * Copies the miscellaneous CVAHU configuration from the device's stored network parameters into
 * the session bean. populateSession resolves a reader, the parameter lookup and the device, and
 * loads the range/precision table into a field. It then runs four enum-to-boolean reads followed
 * by the dehumidification numeric fields. The table field must be filled before
 * readDehumidificationTextFields runs, because that method hands it to
 * SessionToNetworkUtility.readFloatTextFields.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;

public class CvahuMiscellaneousToSession implements INetworkToSession
{

   /**
    * Range/precision table from the device's model factory. It is replaced on each populateSession
    * call and read only by readDehumidificationTextFields.
    */
   private String[][] rangePrecInfo;
   
   // Reads the miscellaneous configuration from the device into the session bean
   public void populateSession(IAscotBean iAscotBean, BDeviceInfo deviceInfo, int index)throws Exception
   {
      BCvahuDeviceConfigBean config = (BCvahuDeviceConfigBean)iAscotBean;
      BCvahuMiscellaneousCfg miscellaneousCfgBean =  config.getMiscellaneousCfg();
      IRead readValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
      INetworkInterfaceInfo networkProjectParamInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
      BDevice bDevice = (BDevice)deviceInfo.getDeviceORD().resolve().get();
      
      rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();

      readActiMinClgCompOnTime(readValue,networkProjectParamInfo,bDevice,miscellaneousCfgBean);
      readActiCascadeTempControl(readValue,networkProjectParamInfo,bDevice,miscellaneousCfgBean);
      readActiStgReheat(readValue, networkProjectParamInfo, bDevice, miscellaneousCfgBean);
      readActiModReheat(readValue, networkProjectParamInfo, bDevice, miscellaneousCfgBean);
      // The caller's index is passed through as the selected tab index for the numeric field read.
      readDehumidificationTextFields(index,miscellaneousCfgBean,readValue,networkProjectParamInfo,bDevice);
   }

   /**
    * Sets the flag true only when the read tag is exactly Enable; any other tag yields false. The
    * three readers below follow the same rule, each for its own bean-reference path.
    */
   private final void readActiMinClgCompOnTime(IRead readValue,INetworkInterfaceInfo networkProjectParamInfo, BDevice aBDevice ,BCvahuMiscellaneousCfg  aMiscellaneousCfgBean)
   {
      BEnum actClgCompOnTimeEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkProjectParamInfo.getNetworkParamsForBeanRef("miscellaneousCfg.actMinClCompOnTimeForDehumid"));
      UtilityClass.LOG.trace("actClgCompOnTimeEnum.getTag(): " + actClgCompOnTimeEnum.getTag());
      aMiscellaneousCfgBean.getActMinClCompOnTimeForDehumid().setValue(actClgCompOnTimeEnum.getTag().equals("Enable"));
   }

   private final void readActiCascadeTempControl(IRead readValue,INetworkInterfaceInfo networkProjectParamInfo, BDevice aBDevice ,BCvahuMiscellaneousCfg  aMiscellaneousCfgBean)
   {
      BEnum actCascadeTempCtrlEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkProjectParamInfo.getNetworkParamsForBeanRef("miscellaneousCfg.actCascdTempCtrlForDehumid"));
      UtilityClass.LOG.trace("actCascadeTempCtrl(): " + actCascadeTempCtrlEnum.getTag());
      aMiscellaneousCfgBean.getActCascdTempCtrlForDehumid().setValue(actCascadeTempCtrlEnum.getTag().equals("Enable"));
   }

   private final void readActiStgReheat(IRead readValue,INetworkInterfaceInfo networkProjectParamInfo, BDevice aBDevice, BCvahuMiscellaneousCfg  aMiscellaneousCfgBean)
   {
      BEnum actStgReheatEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkProjectParamInfo.getNetworkParamsForBeanRef("miscellaneousCfg.actStageReheat"));
      UtilityClass.LOG.trace("actStgReheat.getTag(): " + actStgReheatEnum.getTag());
      aMiscellaneousCfgBean.getActStageReheat().setValue(actStgReheatEnum.getTag().equals("Enable"));
   }

   private final void readActiModReheat(IRead readValue,INetworkInterfaceInfo networkProjectParamInfo, BDevice aBDevice, BCvahuMiscellaneousCfg  aMiscellaneousCfgBean)
   {
      BEnum actModReheatEnum = (BEnum) readValue.readNetworkParam(aBDevice, networkProjectParamInfo.getNetworkParamsForBeanRef("miscellaneousCfg.actModReheat"));
      UtilityClass.LOG.trace("actModReheat.getTag(): " + actModReheatEnum.getTag());
      aMiscellaneousCfgBean.getActModReheat().setValue(actModReheatEnum.getTag().equals("Enable"));
   }
   
   private final void readDehumidificationTextFields(int selectedIndexTab, BCvahuMiscellaneousCfg aMiscellaneousCfgBean,IRead aRead,INetworkInterfaceInfo aNetworkProjectParamInfo,BDevice aBDevice)
   {
      // These three bean-reference paths are read together in one call, along with the
      // range/precision table held in rangePrecInfo.
      String[] netRefs = new String[]{
            "miscellaneousCfg.retOrSpaceHumHiLimit",
            "miscellaneousCfg.dehumClValveMinPos",
            "miscellaneousCfg.coolCycleMinOnTime"
      };
      
      SessionToNetworkUtility.readFloatTextFields(selectedIndexTab, aMiscellaneousCfgBean, aRead, aNetworkProjectParamInfo, aBDevice, netRefs,rangePrecInfo);
      
   }
   
}
