/*
 * Refreshes the monitoring folder of a CVAHU device from live controller data.
 * updateMonitoringParams gets the folder by invoking the device's getMonitoringFolder action. It
 * then reads network variables online one after another and copies their fields into named
 * properties on that folder, replacing out-of-range enum ordinals with fallback values. The folder
 * is the state shared by every private helper. Once it is filled, the inherited
 * updateMonitoringDetails receives it together with the device's monitoring info, and its list is
 * returned. A runtime exception from any read or cast stops the sequence and leaves the folder
 * partly updated.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.device.BAscLonCVAHU;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceModeEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.log.Log;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;

/**
 * @see com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager
 */
public class LonCVAHUMonitoringManager extends MonitoringManager {

    /**
     * Names of the network variables read by updateMonitoringParams; each is wrapped in a BString
     * before the online read.
     */
    private static final String NVO_CTL_DATA_G1 = "nvoCtlDataG1";
    private static final String NVO_CTL_DATA_G2 = "nvoCtlDataG2";
    private static final String NVO_CTL_DATA_G3 = "nvoCtlDataG3";
    private static final String NVO_MON_SENSOR = "nvoMonSensor";
    private static final String NVO_ACC1_IN = "nvoAcc1In";
    private static final String NVO_ACC2_IN = "nvoAcc2In";

    /**
     * Reads the monitoring values of the CVAHU device and updates its
     * monitoring folder.
     *
     * @param supervisor the CVAHU device
     * @return List, list returned by updateMonitoringDetails
     * @see com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager
     * @see com.honeywell.ascot.device.IAscotDevice
     * @see com.honeywell.ascot.device.BAscLonCVAHU
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List updateMonitoringParams(IAscotDevice supervisor) throws Exception {

        List listData = null;
        Action cvahuMonitoringAction = ((BComponent) supervisor).getAction("getMonitoringFolder");
        // The action's result is cast to BLonCvahuPointDeviceExt; if it is another type, a
        // ClassCastException is thrown here, before any network read.
        BLonCvahuPointDeviceExt monitoringFolderFromAction = (BLonCvahuPointDeviceExt) ((BComponent) supervisor).invoke(cvahuMonitoringAction, null);
        // The same object is cast to BAscLonCVAHU because the online reads and the device info
        // bean need that class.
        BAscLonCVAHU cvahuSupervisor = (BAscLonCVAHU) supervisor;
        // The monitoring info comes from the model factory chosen for this device's info bean; it
        // is used only at the end, by updateMonitoringDetails.
        IMonitoringInfo iMonitoringInfo = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(cvahuSupervisor)).getMonitoringInfo();

        // Six online reads, each result cast through Object to BNetworkVariable. No two helpers
        // write the same folder property, but all of them must finish before
        // updateMonitoringDetails sees the folder.
        updateAllFieldsRelatedToNvoCtlDataG1((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G1)), monitoringFolderFromAction);
        updateAllFieldsRelatedToNvoCtlDataG2((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G2)), monitoringFolderFromAction);
        updateAllFieldsRelatedToNvoCtlDataG3((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G3)), monitoringFolderFromAction);
        updateAllFieldsRelatedToNvoMonSensor((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_MON_SENSOR)), monitoringFolderFromAction);
        updateAllFieldsRelatedToNvoAcc1In((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_ACC1_IN)), monitoringFolderFromAction);
        updateAllFieldsRelatedToNvoAcc2In((BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make(NVO_ACC2_IN)), monitoringFolderFromAction);

        // Each accumulator loop helper makes six more reads of its own, so one call of this method
        // makes eighteen online reads in total.
        updateOtherFieldsOfAccLoop1(cvahuSupervisor, monitoringFolderFromAction);
        updateOtherFieldsOfAccLoop2(cvahuSupervisor, monitoringFolderFromAction);

        // Called last so it sees every value written above; its list is returned as is.
        listData = updateMonitoringDetails(supervisor, monitoringFolderFromAction, iMonitoringInfo);
        
        return listData;

    }

    /**
     * Reads all the output properties related to the nvoCtlDataG1 property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoCtlDataG1BNetworkVariable nvoCtlDataG1 property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG1(BNetworkVariable nvoCtlDataG1BNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // Occupancy ordinals from -1 to 3 are kept as read; any other ordinal, for example 5, is
        // replaced by BLonOccupancyEnum.DEFAULT before being stored. Override and SchedOcc below
        // use the same check.
        BEnum effOccOfNewObj = ((BLonEnum) nvoCtlDataG1BNetworkVariable.get("EffOcc")).getEnum();
        if (effOccOfNewObj.getOrdinal() > 3 || effOccOfNewObj.getOrdinal() < -1) {
            effOccOfNewObj = BLonOccupancyEnum.DEFAULT;
        }
        // Values are written by name through set, using the name of each static Property of
        // BLonCvahuPointDeviceExt as the key.
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.effectiveOccupancyNew.getName(), effOccOfNewObj);

        BEnum overrideOfNewObj = ((BLonEnum) nvoCtlDataG1BNetworkVariable.get("Override")).getEnum();
        if (overrideOfNewObj.getOrdinal() > 3 || overrideOfNewObj.getOrdinal() < -1) {
            overrideOfNewObj = BLonOccupancyEnum.DEFAULT;
        }
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.overrideNew.getName(), overrideOfNewObj);

        // Numeric fields are copied as floats wrapped in BFloat, with no range check.
        float monSensOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("MonSwitch")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.monitorSwitchNew.getName(), BFloat.make(monSensOfNewObj));

        //Specific device mode assignment
        BValue devModeOfNewObj = ((BLonEnum) nvoCtlDataG1BNetworkVariable.get("Mode")).getEnum();
        // Mode is held as a BValue so it can take either the device's enum or
        // BDeviceModeEnum.startUpWait. Ordinals 0 to 20 are kept, while 21 or -1 fall back to
        // startUpWait; unlike the occupancy fields, -1 is not accepted here.
        if (((BEnum) devModeOfNewObj).getOrdinal() > 20 || ((BEnum) devModeOfNewObj).getOrdinal() < 0) {
            devModeOfNewObj = BDeviceModeEnum.startUpWait;
        }
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.deviceModeNew.getName(), devModeOfNewObj);

        BEnum schdOccOfNewObj = ((BLonEnum) nvoCtlDataG1BNetworkVariable.get("SchedOcc")).getEnum();
        if (schdOccOfNewObj.getOrdinal() > 3 || schdOccOfNewObj.getOrdinal() < -1) {
            schdOccOfNewObj = BLonOccupancyEnum.DEFAULT;
        }
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.schdOccupancyNew.getName(), schdOccOfNewObj);

        // Cooling stages, heating stages, fan and the two free digital outputs are stored as plain
        // floats, even where the value is a count or an on/off state.
        float clngStgOnOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("CoolStagesOn")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.coolingStagesOnNew.getName(), BFloat.make(clngStgOnOfNewObj));

        float heatStgOnOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("HeatStagesOn")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.heatingStagesOnNew.getName(), BFloat.make(heatStgOnOfNewObj));

        float fssOnOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("FanOn")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.fanStatusNew.getName(), BFloat.make(fssOnOfNewObj));

        float freeDig1OutOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("FreeDig1Out")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.freeDig1New.getName(), BFloat.make(freeDig1OutOfNewObj));

        float freeDig2OutOfNewObj = ((BLonFloat) nvoCtlDataG1BNetworkVariable.get("FreeDig2Out")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.freeDig2New.getName(), BFloat.make(freeDig2OutOfNewObj));
    }

    /**
     * Reads all the output properties related to the nvoCtlDataG2 property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoCtlDataG2BNetworkVariable nvoCtlDataG2 property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG2(BNetworkVariable nvoCtlDataG2BNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // All four values of this group pass straight through as BFloat; note that TempControlPt
        // is stored as effectiveStptNew.
        float effectiveStPtOfNewObj = ((BLonFloat) nvoCtlDataG2BNetworkVariable.get("TempControlPt")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.effectiveStptNew.getName(), BFloat.make(effectiveStPtOfNewObj));

        float spcTempOfNewObj = ((BLonFloat) nvoCtlDataG2BNetworkVariable.get("SpaceTemp")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.spaceTempNew.getName(), BFloat.make(spcTempOfNewObj));

        float spcHumidityOfNewObj = ((BLonFloat) nvoCtlDataG2BNetworkVariable.get("SpaceHumidity")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.spaceHumNew.getName(), BFloat.make(spcHumidityOfNewObj));

        float spcCo2OfNewObj = ((BLonFloat) nvoCtlDataG2BNetworkVariable.get("SpaceCO2")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.spaceCO2New.getName(), BFloat.make(spcCo2OfNewObj));
    }

    /**
     * Reads all the output properties related to the nvoCtlDataG3 property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoCtlDataG3BNetworkVariable nvoCtlDataG3 property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG3(BNetworkVariable nvoCtlDataG3BNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // The five fields of this group are copied unchanged, each under a folder name that
        // differs from the field name, for example DischargeTemp becomes dischargeAirTempNew.
        float dischargeTempOfNewObj = ((BLonFloat) nvoCtlDataG3BNetworkVariable.get("DischargeTemp")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), BFloat.make(dischargeTempOfNewObj));

        float terminalLoadOfNewObj = ((BLonFloat) nvoCtlDataG3BNetworkVariable.get("TerminalLoad")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.terminalLoadNew.getName(), BFloat.make(terminalLoadOfNewObj));

        float coolPosOfNewObj = ((BLonFloat) nvoCtlDataG3BNetworkVariable.get("CoolPos")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.coolPosNew.getName(), BFloat.make(coolPosOfNewObj));

        float heatPosOfNewObj = ((BLonFloat) nvoCtlDataG3BNetworkVariable.get("HeatPos")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.heatPosNew.getName(), BFloat.make(heatPosOfNewObj));

        float econPosOfNewObj = ((BLonFloat) nvoCtlDataG3BNetworkVariable.get("EconPos")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.econPosNew.getName(), BFloat.make(econPosOfNewObj));
    }

    /**
     * Reads all the output properties related to the MonSensor property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoMonSensorBNetworkVariable MonSensor property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoMonSensor(BNetworkVariable nvoMonSensorBNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // Only the countIncF field of this variable is used, stored as monitorSenNew.
        float monSenCntIncFOfNewObj = ((BLonFloat) nvoMonSensorBNetworkVariable.get("countIncF")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.monitorSenNew.getName(), BFloat.make(monSenCntIncFOfNewObj));
    }

    /**
     * Reads all the output properties related to the nvoAcc1In property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoAcc1InBNetworkVariable nvoAcc1In property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoAcc1In(BNetworkVariable nvoAcc1InBNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // Fields of the first accumulator input go to the accLoopDaIn properties; the next method
        // writes the matching accLoopRaIn ones from the second input.
        float sensorOfNewObj = ((BLonFloat) nvoAcc1InBNetworkVariable.get("Sensor")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopDaInSensorNew.getName(), BFloat.make(sensorOfNewObj));

        float setPtOfNewObj = ((BLonFloat) nvoAcc1InBNetworkVariable.get("Setpoint")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopDaInSetpointNew.getName(), BFloat.make(setPtOfNewObj));

        // Disable arrives as a float. Values from 0 to 1 are kept and later truncated, so 0.6
        // becomes 0 and 1.0 becomes 1. Values such as 1.5 or -0.2 are replaced by the ordinal of
        // digitalInputInvalid.
        float disableOfNewObj = ((BLonFloat) nvoAcc1InBNetworkVariable.get("Disable")).getFloat();
        if (disableOfNewObj > 1 || disableOfNewObj < 0) {
            disableOfNewObj = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
        }
        // The int cast runs after the range check, so make receives 0, 1 or the invalid ordinal.
        BDigitalInputEnum disableEnumValue = BDigitalInputEnum.make((int) disableOfNewObj);
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopDaInDisableNew.getName(), disableEnumValue);

        // Same -1 to 3 occupancy range check and DEFAULT fallback as in nvoCtlDataG1.
        BEnum occStatusOfNewObj = ((BLonEnum) nvoAcc1InBNetworkVariable.get("OccStatus")).getEnum();
        if (occStatusOfNewObj.getOrdinal() > 3 || occStatusOfNewObj.getOrdinal() < -1) {
            occStatusOfNewObj = BLonOccupancyEnum.DEFAULT;
        }
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopDaInOccStatusNew.getName(), occStatusOfNewObj);

        // Reset is stored as a plain float with no check.
        float resetOfNewObj = ((BLonFloat) nvoAcc1InBNetworkVariable.get("Reset")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopDaInResetNew.getName(), BFloat.make(resetOfNewObj));
    }

    /**
     * Reads all the output properties related to the nvoAcc2In property from
     * the CVAHU controller and updates the corresponding monitoring properties in
     * the CVAHU supervisor.
     *
     * @param nvoAcc2InBNetworkVariable nvoAcc2In property from the CVAHU
     * controller.
     * @param cvahuSupervisor monitoring folder of the CVAHU supervisor.
     */
    private final void updateAllFieldsRelatedToNvoAcc2In(BNetworkVariable nvoAcc2InBNetworkVariable,
            BLonCvahuPointDeviceExt cvahuSupervisor) {
        // Mirrors the nvoAcc1In handling field by field, including the Disable and OccStatus
        // checks, but writes the accLoopRaIn properties.
        float sensorOfNewObj = ((BLonFloat) nvoAcc2InBNetworkVariable.get("Sensor")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopRaInSensorNew.getName(), BFloat.make(sensorOfNewObj));

        float setPtOfNewObj = ((BLonFloat) nvoAcc2InBNetworkVariable.get("Setpoint")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopRaInSetpointNew.getName(), BFloat.make(setPtOfNewObj));

        float disableOfNewObj = ((BLonFloat) nvoAcc2InBNetworkVariable.get("Disable")).getFloat();
        if (disableOfNewObj > 1 || disableOfNewObj < 0) {
            disableOfNewObj = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
        }
        BDigitalInputEnum disableEnumValue = BDigitalInputEnum.make((int) disableOfNewObj);
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopRaInDisableNew.getName(), disableEnumValue);

        BEnum occStatusOfNewObj = ((BLonEnum) nvoAcc2InBNetworkVariable.get("OccStatus")).getEnum();
        if (occStatusOfNewObj.getOrdinal() > 3 || occStatusOfNewObj.getOrdinal() < -1) {
            occStatusOfNewObj = BLonOccupancyEnum.DEFAULT;
        }
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopRaInOccStatusNew.getName(), occStatusOfNewObj);

        float resetOfNewObj = ((BLonFloat) nvoAcc2InBNetworkVariable.get("Reset")).getFloat();
        cvahuSupervisor.set(BLonCvahuPointDeviceExt.accLoopRaInResetNew.getName(), BFloat.make(resetOfNewObj));
    }

    /**
     * Reads all the output properties considered to be the other fields of the AccLoop1 
     * Folder related content from the CVAHU controller and updates the corresponding 
     * monitoring properties in  the CVAHU supervisor.
     *
     * @param cvahuSupervisor CVAHU supervisor from the Niagara Station.
     * @param cvahuSupervisorMonitoringFolder monitoring folder of the CVAHU supervisor.
     */
    private final void updateOtherFieldsOfAccLoop1(BAscLonCVAHU cvahuSupervisor, BLonCvahuPointDeviceExt cvahuSupervisorMonitoringFolder) {
        // The loop variables are read online here rather than passed in, so this method needs the
        // device reachable for six further reads.
        BNetworkVariable modBnetworkVariable = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1Mod"));
        float levPercentOfNewObj = ((BLonFloat) modBnetworkVariable.get("levPercent")).getFloat();
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaModNew.getName(), BFloat.make(levPercentOfNewObj));

        BNetworkVariable st1BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1Stg1"));
        // Stage states accept ordinals 0 to 2 only; any other value, for example 3 or -1, is
        // stored as stateOff.
        int stgOneOrdinal = ((BLonEnum) st1BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (stgOneOrdinal > 2 || stgOneOrdinal < 0) {
            stgOneOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        // make receives either the device ordinal in the range 0 to 2 or the stateOff ordinal.
        BMonitorStateEnum bMonitorState = BMonitorStateEnum.make(stgOneOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaStg1New.getName(), bMonitorState);

        BNetworkVariable st2BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1Stg2"));
        // The second and third stages and the Aux output use the same 0 to 2 check and stateOff
        // fallback.
        int stgTwoOrdinal = ((BLonEnum) st2BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (stgTwoOrdinal > 2 || stgTwoOrdinal < 0) {
            stgTwoOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum bMonitorStateTwo = BMonitorStateEnum.make(stgTwoOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaStg2New.getName(), bMonitorStateTwo);

        BNetworkVariable st3BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1Stg3"));
        int stgThreeOrdinal = ((BLonEnum) st3BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (stgThreeOrdinal > 2 || stgThreeOrdinal < 0) {
            stgThreeOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum bMonitorStateThree = BMonitorStateEnum.make(stgThreeOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaStg3New.getName(), bMonitorStateThree);

        // The Aux state is stored as accLoopDaAuxNew.
        BNetworkVariable auxBnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1Aux"));
        int auxillaryOrdinal = ((BLonEnum) auxBnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (auxillaryOrdinal > 2 || auxillaryOrdinal < 0) {
            auxillaryOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum auxillarySetPoint = BMonitorStateEnum.make(auxillaryOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaAuxNew.getName(), auxillarySetPoint);

        // The effective setpoint is taken from the countIncF field and stored as a float.
        BNetworkVariable efSPBnetVarForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc1EfSP"));
        float ccCountIncFOfNewObj = ((BLonFloat) efSPBnetVarForAcc1.get("countIncF")).getFloat();
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopDaEfSPNew.getName(), BFloat.make(ccCountIncFOfNewObj));
    }

    /**
     * Reads all the output properties considered to be the other fields of the AccLoop2 
     * Folder related content from the CVAHU controller and updates the corresponding 
     * monitoring properties in  the CVAHU supervisor.
     *
     * @param cvahuSupervisor CVAHU supervisor from the Niagara Station.
     * @param cvahuSupervisorMonitoringFolder monitoring folder of the CVAHU supervisor.
     */
    private final void updateOtherFieldsOfAccLoop2(BAscLonCVAHU cvahuSupervisor, BLonCvahuPointDeviceExt cvahuSupervisorMonitoringFolder) {
        // Same sequence as updateOtherFieldsOfAccLoop1, but against the nvoAcc2 variables and
        // writing the accLoopRa properties. Several local names still say Acc1, yet every read
        // here uses an nvoAcc2 name.
        BNetworkVariable modBnetworkVariable = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2Mod"));
        float levPercentOfNewObj = ((BLonFloat) modBnetworkVariable.get("levPercent")).getFloat();
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaModNew.getName(), BFloat.make(levPercentOfNewObj));

        BNetworkVariable st1BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2Stg1"));
        int stgOneOrdinal = ((BLonEnum) st1BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        // Same 0 to 2 range with stateOff fallback for every stage and the Aux output below.
        if (stgOneOrdinal > 2 || stgOneOrdinal < 0) {
            stgOneOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum bMonitorState = BMonitorStateEnum.make(stgOneOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaStg1New.getName(), bMonitorState);

        BNetworkVariable st2BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2Stg2"));
        int stgTwoOrdinal = ((BLonEnum) st2BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (stgTwoOrdinal > 2 || stgTwoOrdinal < 0) {
            stgTwoOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum bMonitorStateTwo = BMonitorStateEnum.make(stgTwoOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaStg2New.getName(), bMonitorStateTwo);

        BNetworkVariable st3BnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2Stg3"));
        int stgThreeOrdinal = ((BLonEnum) st3BnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (stgThreeOrdinal > 2 || stgThreeOrdinal < 0) {
            stgThreeOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum bMonitorStateThree = BMonitorStateEnum.make(stgThreeOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaStg3New.getName(), bMonitorStateThree);

        BNetworkVariable auxBnetImplForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2Aux"));
        int auxillaryOrdinal = ((BLonEnum) auxBnetImplForAcc1.get("state")).getEnum().getOrdinal();
        if (auxillaryOrdinal > 2 || auxillaryOrdinal < 0) {
            auxillaryOrdinal = BMonitorStateEnum.stateOff.getOrdinal();
        }
        BMonitorStateEnum auxillarySetPoint = BMonitorStateEnum.make(auxillaryOrdinal);
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaAuxNew.getName(), auxillarySetPoint);

        // The EfSP countIncF value goes to accLoopRaEfSPNew.
        BNetworkVariable efSPBnetVarForAcc1 = (BNetworkVariable) (Object) cvahuSupervisor.readNetworkParameterOnline(BString.make("nvoAcc2EfSP"));
        float ccCountIncFOfNewObj = ((BLonFloat) efSPBnetVarForAcc1.get("countIncF")).getFloat();
        cvahuSupervisorMonitoringFolder.set(BLonCvahuPointDeviceExt.accLoopRaEfSPNew.getName(), BFloat.make(ccCountIncFOfNewObj));
    }

    /**
     * Initializes the log object.
     */
    private void initLog() {
        // The log is looked up by this category name and is assigned only here.
        LOG = Log.getLog("asc.monitoring.readpoints");
    }

    /**
     * Each instance gets its log during construction through initLog.
     */
    public LonCVAHUMonitoringManager() {
        initLog();
    }

    /**
     * Assigned by initLog from the constructor.
     */
    private Log LOG;
}
