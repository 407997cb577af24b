/*
 * Frozen enum of operations a device can be in, such as download, upload, monitoring, sensor
 * calibration and flow balancing. The ordinals are not one contiguous run: 0 to 7, then 255 for
 * configuration and -1 for none. The make factories resolve an ordinal or tag through the range
 * built from these instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDeviceOperationEnum extends BFrozenEnum
{
	public static final int DOWNLOAD = 0;
	public static final int UPLOAD = 1;
	public static final int MONITORING = 2;
	public static final int SENSOR_CALIBRATION = 3;	
	public static final int DIAGNOSTICS = 4;
	public static final int SET_TIME = 5;
	public static final int FLOW_BALANCING = 6;
	/**
	 * CONFIGURATION sits at 255 and NONE at -1, outside the 0 to 7 block. The ordinal therefore
	 * cannot be used as an array index, and values cannot be assumed to lie between 0 and 7.
	 */
	public static final int CONFIGURATION = 255;	
	public static final int NONE = -1;
	/**
	 * WIZARD_SAVE_IN_PROGRESS takes 7, the next number after FLOW_BALANCING at 6, even though it
	 * is declared after CONFIGURATION and NONE. The value given, not the declaration order, sets
	 * the ordinal.
	 */
	public static final int WIZARD_SAVE_IN_PROGRESS = 7;
	
	public static final BDeviceOperationEnum Download = new BDeviceOperationEnum(DOWNLOAD);
	public static final BDeviceOperationEnum Upload = new BDeviceOperationEnum(UPLOAD);
	public static final BDeviceOperationEnum Monitoring = new BDeviceOperationEnum(MONITORING);
	public static final BDeviceOperationEnum SensorCalibration = new BDeviceOperationEnum(SENSOR_CALIBRATION);
	public static final BDeviceOperationEnum Diagnostics = new BDeviceOperationEnum(DIAGNOSTICS);
	public static final BDeviceOperationEnum SetTime = new BDeviceOperationEnum(SET_TIME);
	public static final BDeviceOperationEnum FlowBalancing = new BDeviceOperationEnum(FLOW_BALANCING);	
	public static final BDeviceOperationEnum Configuration = new BDeviceOperationEnum(CONFIGURATION);
	public static final BDeviceOperationEnum None = new BDeviceOperationEnum(NONE);
	public static final BDeviceOperationEnum WizardSaveInProgress = new BDeviceOperationEnum(WIZARD_SAVE_IN_PROGRESS);
	
	public static final Type TYPE = Sys.loadType(BDeviceOperationEnum.class);
	public final Type getType() { return TYPE; }

	/**
	 * The lookup goes by ordinal value, not by position, so make(255) gives Configuration,
	 * make(-1) gives None and make(7) gives WizardSaveInProgress.
	 */
	public static final BDeviceOperationEnum make(int ordinal)
	{
		return (BDeviceOperationEnum)Download.getRange().get(ordinal, false);
	}
	
	public static final BDeviceOperationEnum make(String tag)
	{
		return (BDeviceOperationEnum) Download.getRange().get(tag);
	}

	/**
	 * Private constructor.
	 */
	private BDeviceOperationEnum(int ordinal)
	{
		super(ordinal);
	}
}
