package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

/**
 * This is the top most class in the transformation chain of data about a Zone from BACnet to the session. This class makes
 * the necessary invocation sequence of the transition classes for transitioning data about a Zone to session from BACnet.
 */

public class VavConfigurationNetworkToSession implements INetworkToSession
{
	/**
	 * This method drives the transition of Zone data from Bacnet to a POJO that mimics the exact model of the Zone's in Bacnet.
	 * 
	 * @param aBean -
	 *            POJO bean passed as reference argument to be filled in with the data from Bacnet.
	 * @param deviceInfo -
	 *            A bean giving access to the device information like the ORD of the device
	 *            to uniquely identify the device from which data is to be transitioned onto the session.
	 * @param index -
	 *            passed on to each transition class.
	 */
	public void populateSession(IAscotBean aBean,
			BDeviceInfo deviceInfo,
			int index) throws Exception
	{
		// Each stage is wrapped on its own so that an exception in one stage is printed and the
		// remaining stages still run; this method therefore never throws from them.
		try
		{
			INetworkToSession networkToSession = new ConfigToSession();
			// The third argument is named index here but is received as the display unit system by
			// TempSetpointToSession.
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			INetworkToSession networkToSession = new ControlParamToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			FlowSetpointToSession networkToSession = new FlowSetpointToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			InputToSession networkToSession = new InputToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			CustomSensorToSession networkToSession = new CustomSensorToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			OutputToSession networkToSession = new OutputToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			PIDToSession networkToSession = new PIDToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Stages run in this fixed order on the same bean, so a later stage sees values written by
		// earlier ones; TempSetpointToSession reads the knob type and wall module settings from
		// this bean.
		try
		{
			TempSetpointToSession tmpSession = new TempSetpointToSession();
			tmpSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			AccessoryLoopToSession networkToSession = new AccessoryLoopToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			ScheduleToSession networkToSession = new ScheduleToSession();
			networkToSession.populateSession(aBean, deviceInfo, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
