/*
 * Copies four dehumidification on/off options and three dehumidification setpoints from a CVAHU
 * configuration bean to the device's network parameters. populateToNetworkInterface resolves the
 * writer, the parameter catalogue and the target device once, then hands them to five private
 * writers in a fixed order. Each flag writer builds a dotted bean reference, looks up its
 * parameter and writes a two-state enum. The setpoint writer passes its references and the index
 * to SessionToNetworkUtility.writeSetpoints. The writers share no state, and a runtime failure in
 * one stops the writes after it.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class CvahuMiscellaneousToNetwork implements ISessionToNetwork {

    @Override
    public void populateToNetworkInterface(final IAscotBean ascotBean,
	    final BDeviceInfo deviceInfo, final int index) throws Exception {
	// The bean must be a BCvahuDeviceConfigBean; any other IAscotBean fails here with a
	// ClassCastException before anything is written.
	final BCvahuMiscellaneousCfg miscellaneousCfg = ((BCvahuDeviceConfigBean) ascotBean)
		.getMiscellaneousCfg();
	// Both the writer and the parameter catalogue are chosen per device through factories keyed by
	// deviceInfo, so the same class serves any model those factories support.
	final IWrite readWrite = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
	final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
		.getInstance().getModelFactory(deviceInfo)
		.getNetworkInterfaceInfo();
	// The device ORD is resolved once, and the resulting BDevice is the target of every write
	// below.
	final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
		.get();
	// Writing Active MinClCompOnTime
	writeActiMinClgCompOnTime(miscellaneousCfg, readWrite,
		networkInterfaceInfo, device);
	// Writing Active Cascade Temp Control
	writeActiCascadeTempControl(miscellaneousCfg, readWrite,
		networkInterfaceInfo, device);
	// Making feasible Enable for Stage Reheat
	writeActiStgReheat(miscellaneousCfg, readWrite, networkInterfaceInfo,
		device);
	// Making feasible Enable for Mod Reheat
	writeActiModReheat(miscellaneousCfg, readWrite, networkInterfaceInfo,
		device);
	// Writing Humidity High Limit, Cooling Valve Min Position and Cool
	// Cycle Min On Time for dehumidification
	writeDehumidificationTextFields(index, miscellaneousCfg, readWrite,
		networkInterfaceInfo, device);

    }

    /**
     * This method write Active MinClCompOnTime.
     * 
     */
    private final void writeActiMinClgCompOnTime(
	    final BCvahuMiscellaneousCfg miscellaneousBean,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// Joins the container property name and the flag property name with a dot. This is the same
	// dotted reference form that writeDehumidificationTextFields spells out as literals, and it is
	// the key the parameter catalogue is searched by.
	final StringBuffer name = new StringBuffer(
		BCvahuDeviceConfigBean.miscellaneousCfg.getName()).append('.')
		.append(BCvahuMiscellaneousCfg.actMinClCompOnTimeForDehumid
			.getName());
	final INetworkParam param = networkInfo.getNetworkParamsForBeanRef(name
		.toString());
	// Ordinal 0 is "Disable" and ordinal 1 is "Enable", so the order of this array fixes the
	// meaning of the written number.
	final String[] state = { "Disable", "Enable" };
	// A true flag becomes ordinal 1 ("Enable") and a false flag becomes ordinal 0 ("Disable"). For
	// example, getValue() returning true is written as the enum value 1.
	final BDynamicEnum value = BDynamicEnum.make(miscellaneousBean
		.getActMinClCompOnTimeForDehumid().getValue() ? 1 : 0,
		BEnumRange.make(state));
	// Each flag is written as a BDynamicEnum carrying its own range, not as a raw boolean.
	readWrite.writeNetworkParam(device, param, value);
    }

    /**
     * 
     * This method writes Active Cascade Temp Control.
     */
    private final void writeActiCascadeTempControl(
	    final BCvahuMiscellaneousCfg miscellaneousCfg,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// The reference is built from the property names in the same way as in
	// writeActiMinClgCompOnTime; only the flag property differs.
	final StringBuffer name = new StringBuffer(
		BCvahuDeviceConfigBean.miscellaneousCfg.getName()).append('.')
		.append(BCvahuMiscellaneousCfg.actCascdTempCtrlForDehumid
			.getName());
	final INetworkParam param = networkInfo.getNetworkParamsForBeanRef(name
		.toString());
	final String[] state = { "Disable", "Enable" };
	// true maps to 1 ("Enable") and false maps to 0 ("Disable").
	final BDynamicEnum value = BDynamicEnum.make(miscellaneousCfg
		.getActCascdTempCtrlForDehumid().getValue() ? 1 : 0,
		BEnumRange.make(state));
	readWrite.writeNetworkParam(device, param, value);
    }

    /**
     * 
     * This method writes Active Stage Reheat.
     */

    private final void writeActiStgReheat(
	    final BCvahuMiscellaneousCfg miscellaneousCfg,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// The reference is built the same way, here for the stage reheat flag.
	final StringBuffer name = new StringBuffer(
		BCvahuDeviceConfigBean.miscellaneousCfg.getName()).append('.')
		.append(BCvahuMiscellaneousCfg.actStageReheat.getName());
	final INetworkParam param = networkInfo.getNetworkParamsForBeanRef(name
		.toString());
	final String[] state = { "Disable", "Enable" };
	// The flag is mapped true to 1 and false to 0 over the same Disable/Enable range.
	final BDynamicEnum value = BDynamicEnum.make(miscellaneousCfg
		.getActStageReheat().getValue() ? 1 : 0, BEnumRange.make(state));
	readWrite.writeNetworkParam(device, param, value);
    }

    /**
     * 
     * This method writes Active Modulate Reheat.
     */
    private final void writeActiModReheat(
	    final BCvahuMiscellaneousCfg miscellaneousCfg,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// The reference is built the same way, here for the modulating reheat flag.
	final StringBuffer name = new StringBuffer(
		BCvahuDeviceConfigBean.miscellaneousCfg.getName()).append('.')
		.append(BCvahuMiscellaneousCfg.actModReheat.getName());
	final INetworkParam param = networkInfo.getNetworkParamsForBeanRef(name
		.toString());
	final String[] state = { "Disable", "Enable" };
	// The flag is mapped true to 1 and false to 0 over the same Disable/Enable range.
	final BDynamicEnum value = BDynamicEnum.make(miscellaneousCfg
		.getActModReheat().getValue() ? 1 : 0, BEnumRange.make(state));
	readWrite.writeNetworkParam(device, param, value);
    }

    /**
     * 
     * This method writes Dehumidification Setpoints
     */
    private final void writeDehumidificationTextFields(final int index,
	    final BCvahuMiscellaneousCfg miscellaneousCfg,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// These are full dotted references as literals. They must match the parameter catalogue keys,
	// and their last segment must be a property name on miscellaneousCfg.
	final String[] textfields = { "miscellaneousCfg.retOrSpaceHumHiLimit",
		"miscellaneousCfg.dehumClValveMinPos",
		"miscellaneousCfg.coolCycleMinOnTime" };
	// The shared utility receives the index along with the bean and references, and performs the
	// lookup and write for each of the three setpoints.
	SessionToNetworkUtility.writeSetpoints(index, miscellaneousCfg,
		readWrite, networkInfo, device, textfields);
    }
}
