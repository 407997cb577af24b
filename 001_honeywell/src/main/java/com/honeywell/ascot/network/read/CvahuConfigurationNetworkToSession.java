/*
 * Reads a whole CVAHU configuration from a device into the session by running thirteen section
 * readers in turn. Each reader gets the same source bean, device info and operation id. Each one
 * is a fresh INetworkToSession instance created for a single call, and each call sits in its own
 * try block.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

/**
 * Reads the CVAHU configuration from the device into the session
 * by delegating to the section readers.
 */
public class CvahuConfigurationNetworkToSession implements INetworkToSession {

	// Each section is read on its own, so a failure in one does not stop the rest.
	@Override
	public void populateSession(IAscotBean nbSrcBean, BDeviceInfo deviceInfo, int opId) throws Exception {
		try {
			// CvahuConfigToSession prints and absorbs its own exceptions. A failure there skips
			// only its own remaining settings, and control then returns here normally.
			new CvahuConfigToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Every exception is printed and absorbed, so this method returns normally even if every
		// section fails, and the caller cannot tell which sections were filled.
		try {
			new CvahuMiscellaneousToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new CvahuEconomizerToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new CvahuEquipmentControlToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new CvahuHCStagesToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			new CvahuInputToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new CvahuOutputToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new ScheduleToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new CvahuPIDToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new CvahuTempSetpointsToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new CvahuRecoveryToSession().populateSession(nbSrcBean, deviceInfo, opId);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new AccessoryLoopToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			new CustomSensorToSession().populateSession(nbSrcBean, deviceInfo, opId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
