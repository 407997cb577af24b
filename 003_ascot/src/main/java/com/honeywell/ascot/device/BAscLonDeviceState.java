/*
 * Answers device-status questions for the LON device it sits under, with each do* action handler
 * reaching the parent device through a cast. Online and commissioned checks come from the parent's
 * driver state and its stored configuration, while in-use and manual-mode checks read or write
 * network parameters through the parent. Besides the inherited operation state, it keeps only the
 * customSensorsUploadedFlag property. Every handler assumes the parent is a LON device of the
 * matching type, and the casts fail if it is not.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.BDynamicDevice;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscLonDeviceState extends BDeviceState {

	////////////////////////////////////////////////////////////////
	// Property "customSensorsUploadedFlag"
	////////////////////////////////////////////////////////////////

	public static final String NV_IN_USE = "nviInUse";
	/**
	 * Names the NV field that is paired with NV_IN_USE, so that every in-use read and write
	 * addresses the same field.
	 */
	public static final String ELEMENT_0 = "element0";
	public static final String NRO_PRM_VER = "nroPgmVer";
	public static final String REV_NUMBER = "applRevNum";
	/**
	 * Flag indicating whether the custom sensors have been uploaded. 
	 */
	public static final Property customSensorsUploadedFlag = newProperty(0, false, null);

	/**
	 * Get the {@code customSensorsUploadedFlag} property.
	 * 
	 * @see com.honeywell.ascot.device.BAscLonDeviceState#customSensorsUploadedFlag
	 */
	public boolean getCustomSensorsUploadedFlag()
	{
		return getBoolean(customSensorsUploadedFlag);
	}

	/**
	 * Set the {@code customSensorsUploadedFlag} property.
	 * 
	 * @see com.honeywell.ascot.device.BAscLonDeviceState#customSensorsUploadedFlag
	 */
	public void setCustomSensorsUploadedFlag(final boolean novalue)
	{
		setBoolean(customSensorsUploadedFlag, novalue, null);
	}

	// ////////////////////////////////////////////////////////////////
	// Type
	// ////////////////////////////////////////////////////////////////

	/** @return the Type for this object instance */
	@Override
	public Type getType()
	{
		return TYPE;
	}

	/** return the <code>Type</code> for this class. */
	public static final Type TYPE = Sys.loadType(BAscLonDeviceState.class);

	public BInteger doCheckForOnlineOperations(final BOnlineOpCheckBean bean)
	{
		// Delegates entirely to the parent device, which must be a BAscotLonDevice.
		return ((BAscotLonDevice) this.getParent()).checkForOnlineOperations(bean);
	}

	public BBoolean doIsDeviceOnline()
	{
		final BDynamicDevice device = (BDynamicDevice) this.getParent();

		// The device counts as online unless checkState throws, or the device is down, disabled or
		// in fault; any one of these makes the result false.
		boolean isOnline = true;
		try
		{
			device.checkState();
		} catch (final Exception e)
		{
			isOnline = false;
		}
		if (device.isDown() || device.isDisabled() || device.isFault())
		{
			isOnline = false;
		}

		return BBoolean.make(isOnline);
	}

	public BBoolean doIsDeviceCommissioned()
	{
		try
		{
			// Invokes this component's own getConfigState action to get the stored configuration
			// state; any exception in this block, such as a failed cast or lookup, reports the
			// device as not commissioned.
			final BDeviceConfigState deviceStateAction = (BDeviceConfigState) this.invoke(this
					.getAction("getConfigState"), this);
			
			final BDeviceInfo headerBean = UtilityClass.constructDeviceInfoBean((BAscotLonDevice) this
					.getParent());

			// The model's count of downloadable network parameters is passed to
			// isConfigurationModified; a modified configuration means not commissioned, so the
			// result is the negation.
			final int flag = 	ModelFactoryManager.getInstance().getModelFactory(
					headerBean).getNetworkInterfaceInfo().getNumberOfNetworkParamsForDownload();
			return deviceStateAction.isConfigurationModified(flag) ? BBoolean.FALSE : BBoolean.TRUE;
		} catch (final Exception e)
		{
			e.printStackTrace();
			return BBoolean.FALSE;
		}
	}
	
	/**
	 * This handles BaScotDevice.isDeviceInUse for Lon devices.
	 * @return TRUE if the inUseAlias is non-Zero for LON devices.
	 */
	@Override
	public BBoolean doIsDeviceInUse()
	{
		final IAscotDevice device = (IAscotDevice)getParent();
	
		final BLonNetworkVariableField nviInUseWrapper = new BLonNetworkVariableField(NV_IN_USE, ELEMENT_0);
		
		BFloat inUseAlias = null;
	
		// When the device is not online the alias is read offline instead, so this check still
		// gives an answer without network access; a null result from either read would fail at
		// getInt.
		if (!doIsDeviceOnline().getBoolean())
		{
			inUseAlias = (BFloat)device.readNetworkParamOffline(nviInUseWrapper);
		}
		else
		{
			inUseAlias = (BFloat)device.readNetworkParamOnline(nviInUseWrapper);
		}
			
		// if (alias == 0x FF F0) then device is In-Use. 
		// if (alias == 0x 00 00) then device is not In-Use.
		return inUseAlias.getInt() != 0  ? BBoolean.TRUE : BBoolean.FALSE ;
	}
	
	public BString doGetDeviceMode()
	{
		final IAscotDevice ascotDevice = (IAscotDevice)this.getParent();
		
		BDeviceInfo deviceInfoBean = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
		try
		{
			// The manual-mode parameter is looked up from the model factory and then read online
			// through the read/write factory for the same device info; the value must be a
			// BBoolean.
			final INetworkParam manualModeObjectId = ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getNetworkInterfaceInfo().getManualModeParam();
			final Object value = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfoBean).getNetworkInterfaceReadOnline()
					.readNetworkParam((BDevice)ascotDevice,manualModeObjectId);
			boolean isManualMode = ((BBoolean)value).getBoolean();
			if(isManualMode)
			{
				return BString.make("StrykerBatchOperations.ModeStatus.Manual");
			}
			else
			{
				return BString.make("StrykerBatchOperations.ModeStatus.Auto");
			}
		}
		catch (Exception e)
		{
		
		}
		
		// Reached when the lookup, the read or the BBoolean cast throws, so every failure yields
		// the Unknown key rather than an exception.
		return BString.make("StrykerBatchOperations.ModeStatus.Unknown");
	}

	public void doSetDeviceInUse()
	{
		final IAscotDevice device = (IAscotDevice)getParent();
		final BLonNetworkVariableField nviInUseWrapper = new BLonNetworkVariableField(NV_IN_USE, ELEMENT_0);

		// 65520 is 0xFFF0, the in-use alias value described in doIsDeviceInUse.
		device.writeNetworkParamOnline(nviInUseWrapper, BFloat.make(65520));
	}
	
	public void doResetDeviceInUse()
	{
		final IAscotDevice device = (IAscotDevice)getParent();
		final BLonNetworkVariableField nviInUseWrapper = new BLonNetworkVariableField(NV_IN_USE, ELEMENT_0);
		BFloat inUseAlias = null;
		// Each attempt sleeps 500 ms before writing zero and reading it back, so the ten attempts
		// take at least five seconds when the value never clears. The method then returns without
		// signalling a failure.
		final float zero = 0;
		
		// Retry up to 10 times until the device reports the in-use alias as cleared.
		for (int i = 0; i < 10; i++)
		{
			try
			{
				Thread.sleep(500);
				device.writeNetworkParamOnline(nviInUseWrapper, BFloat.make(zero));
				
				inUseAlias = (BFloat)device.readNetworkParamOnline(nviInUseWrapper);
				
				if (inUseAlias.getInt() == 0)
				{
					break;
				}
			} catch (final InterruptedException e)
			{
				// Both caught exceptions are only printed, and the loop goes on to the next
				// attempt; other exceptions leave the method.
				e.printStackTrace();
			} catch (final ActionInvokeException e)
			{
				e.printStackTrace();
			}
		}

	}
	
	public BString doGetInUseMessage()
	{
		// Always returns BString.DEFAULT, so the LON state supplies no in-use message.
		return BString.DEFAULT;
	}
	
	public void doSetOperationState(BDeviceOperationEnum operation)
	{
		setOperation(operation);
	}
	
	public BDeviceOperationEnum doGetDeviceOperationState()
	{
		return getOperation();
	}
	
	/**
	 * This action returns whether the custom sensors have been uploaded.
	 * @return BBoolean true or false as based on the customSensorsUploadedFlag property.
	 */
	public BBoolean doAreCustomSensorsUploaded()
	{
		return BBoolean.make(getCustomSensorsUploadedFlag());
	}
	
	
	/**
	 * This action sets whether the custom sensors have been uploaded.
	 * @param value as BBoolean.
	 */
	public void doSetCustomSensorsUploaded(final BBoolean value)
	{
		setCustomSensorsUploadedFlag(value.getBoolean());
	}
	
	/**
	 * 
	 * 
	 * @return true, if the current operation is WizardSaveInProgress.
	 */
	public BBoolean doIsWizardSaveInProgress()
	{
		 // Returns TRUE only while the inherited operation equals WizardSaveInProgress; every
		 // other operation value gives FALSE.
		 if(this.getOperation().equals(BDeviceOperationEnum.WizardSaveInProgress))
		 {
			 return BBoolean.TRUE;
		 }
		 else
		 {
			 return BBoolean.FALSE;
		}
	}
	
}
