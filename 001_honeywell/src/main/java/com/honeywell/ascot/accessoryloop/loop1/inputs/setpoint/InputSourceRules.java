/*
 * Checks and keeps up to date the accessory loop 1 setpoint input source in a configuration
 * wizard, working on a device model held in the session and an "AccessoryLoop" bean carried by the
 * request. On a field change, onLoad compares the setpoint's native unit with the main sensor's
 * and resets the source to "Undefined" when they differ or when the setpoint's shared input is on
 * a fixed list. It then records the change in the session's modified-params bean and runs the
 * dependent rules through validate. validate() is the request entry point and reports any
 * exception as an error bean with a "failure" forward. validateOnUnload repeats the custom-sensor
 * and unit checks when the step is left, and throws a localizable error on a mismatch.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSetpointAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rule set for the setpoint InputSource parameter, built on AscotValidator, which provides
 * getRequest, getResponse and LOG.
 */
public class InputSourceRules extends AscotValidator {

	/**
	 * Lazily resolved enum class used by the reflective branch of onLoadForWizardLoad; static, so
	 * all instances share it once it is set.
	 */
	static Class setpointEnumClass;

	/**
	 * Set to BFacets.DEFAULT by initFields and overwritten in validateOnUnload with the facets of
	 * the setpoint source being checked.
	 */
	BFacets facets;

	/**
	 * Set to BUnit.DEFAULT by initFields.
	 */
	BUnit oUnit;

	/**
	 * Set to the empty string by initFields.
	 */
	String symbol;



	/**
	 * Calls the wizard-load path with bool false, so only the non-reflective branch runs. The
	 * source is rebuilt from its current tag and forced enabled and visible; no unit check or
	 * validation happens here.
	 */
	public void enableDisableWidget(BAscotBean model) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(model,false,null) ;

	}


	/**
	 * Holds the unit-consistency logic. With changeValidation true, which is the case only when
	 * called from onLoadDuringFieldChange, it also marks the parameter modified and runs validate.
	 * The request is dereferenced when the device info is read, so callers must pass one.
	 */
	private final void onLoad(BAscotBean deviceModel, boolean changeValidation, BWarningMap _warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean ascotBean = null;
		BHonEnum bhonenum = deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource");
		// When the request carries an "AccessoryLoop" bean, that bean's current choice overrides
		// the device model's value before any check, so the checks act on what the user just
		// picked.
		if(request != null && request.getBean("AccessoryLoop")!=null)
		{
			ascotBean = (BAscotBean)request.getBean("AccessoryLoop");
			BHonEnum bhonenum2 = ascotBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource");
			bhonenum.setValue(bhonenum2.getValue());
		}
		// The range is captured from the value before any reset, so that "Undefined" is looked up
		// in that same range each time the source is reset below.
		BEnumRange enumRange = bhonenum.getValue().getRange();
		// Set when the source is reset or its state visibly changes; it gates marking the
		// parameter modified and setting isStepModified.
		boolean flag2 = false;
		// Device info is passed to each getNativeUnit call below to resolve the setpoint and main
		// sensor units.
		BDeviceInfo bdeviceinfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); // DeviceInfoBean 
		// Tag, enabled and visible state are captured before the forced enable and show below, so
		// the change test after the checks compares against the state on entry.
		final String initVal1 = bhonenum.getValue().getTag();
		final boolean oldEnabled = bhonenum.getIsEnabled();
		final boolean oldVisible = bhonenum.getIsVisible();
		// Because both flags are forced true, a source that was disabled or hidden on entry is
		// later treated as changed. For example, oldEnabled false and now true satisfies the
		// second clause of the change test.
		bhonenum.setIsEnabled(true);
		bhonenum.setIsVisible(true);
		
		// An "Undefined" source skips every check; its value stays as is and only the write-back
		// and validation below apply.
		if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			// Tags are compared with equalsIgnoreCase, so "sharedinput" also selects this branch.
			if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
			{
				// An undefined shared-input selection leaves the source untouched.
				if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					final BInputBean sharedInputBean = (BInputBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint");
					// Case-sensitive match against a fixed list of main-application input values.
					// If the setpoint's shared input is "Undefined" or any listed value, control
					// goes to the else branch, which resets the source. Otherwise the units are
					// compared with the main sensor. The list repeats some entries, which has no
					// effect on the result.
					if(!sharedInputBean.getSharedInputMainAppInputValue().equals("Undefined") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioCntrSP") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("CoolingOnly") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("NoPeripheralHeat") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("NoFan") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
					{
						// When the main sensor's own source is "Undefined", nothing is compared
						// and the setpoint keeps its value.
						if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
						{
							// A main sensor on a shared input is compared only if its shared value
							// is outside the same fixed list. If it is on the list, the setpoint
							// is left unchanged rather than reset.
							if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
							{
								final BInputBean mainSensorBean = (BInputBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
								if(!mainSensorBean.getSharedInputMainAppInputValue().equals("Undefined") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("ZioCntrSP") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("CoolingOnly") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("NoPeripheralHeat") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("NoFan") && 
										!mainSensorBean.getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
								{
									// Both native units are resolved with an empty first argument
									// and the device info, and then compared by unit name only.
									final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
									final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
									if(!unit1.getUnitName().equals(unit2.getUnitName()))
									{
										// A unit-name mismatch, for example a setpoint unit name
										// that differs from the main sensor's, sets the source to
										// the "Undefined" entry of the captured range.
										bhonenum.setValue(enumRange.get("Undefined"));
										// The guard is equivalent to a plain assignment; flag2
										// ends up true either way.
										if(!flag2)
											flag2 = true;
									}
								}
							} else
							if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
							{
								// A main sensor fed from a main application output is compared
								// only once that output selection is defined.
								if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
								{
									final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
									final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
									if(!unit1.getUnitName().equals(unit2.getUnitName()))
									{
										bhonenum.setValue(enumRange.get("Undefined"));
										if(!flag2)
											flag2 = true;
									}
								}
							} else
							{
								// Any other main sensor source, such as a hardware input, is
								// compared directly with no further precondition.
								final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
								final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
								if(!unit1.getUnitName().equals(unit2.getUnitName()))
								{
									bhonenum.setValue(enumRange.get("Undefined"));
									if(!flag2)
										flag2 = true;
								}
							}
						}
					} else
					{
						// A listed or undefined shared input on the setpoint resets the source
						// without any unit comparison.
						bhonenum.setValue(enumRange.get("Undefined"));
						if(!flag2)
							flag2 = true;
					}
				}
			} else
			if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
			{
				// These three ifs have no braces, so the else before the final branch pairs with
				// the outer MainApplicationOutput test. With an undefined output selection or an
				// undefined main sensor source, nothing happens.
				if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
					if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
						if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
						{
							// The main sensor's shared-input value is screened against the same
							// list as in the SharedInput branch; a listed value skips the
							// comparison.
							final BInputBean sharedInputBean = (BInputBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
							if(!sharedInputBean.getSharedInputMainAppInputValue().equals("Undefined") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioCntrSP") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("CoolingOnly") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("NoPeripheralHeat") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("NoFan") && 
									!sharedInputBean.getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
							{
								final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
								final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
								if(!unit1.getUnitName().equals(unit2.getUnitName()))
								{
									bhonenum.setValue(enumRange.get("Undefined"));
									if(!flag2)
										flag2 = true;
								}
							}
						} else
						if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
						{
							// Same rule as the setpoint SharedInput branch: compare only when the
							// main sensor's output selection is defined.
							if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
							{
								final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
								final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
								if(!unit1.getUnitName().equals(unit2.getUnitName()))
								{
									bhonenum.setValue(enumRange.get("Undefined"));
									if(!flag2)
										flag2 = true;
								}
							}
						} else
						{
							// For main sensor sources that are neither shared input nor
							// application output, the units are compared unconditionally.
							final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
							final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
							if(!unit1.getUnitName().equals(unit2.getUnitName()))
							{
								bhonenum.setValue(enumRange.get("Undefined"));
								if(!flag2)
									flag2 = true;
							}
						}
			} else
			if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					// Only the main sensor needs screening here, because the setpoint itself is
					// not on a shared input.
					final BInputBean sharedInputBean = (BInputBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor");
					if(!sharedInputBean.getSharedInputMainAppInputValue().equals("Undefined") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioTempYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioCntrSP") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("ZioRHYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("PressOnBrdoutLive") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("CoolingOnly") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("NoPeripheralHeat") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("NoFan") && 
							!sharedInputBean.getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
					{
						// Same unit-name comparison, resetting the source on mismatch.
						final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
						final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
						if(!unit1.getUnitName().equals(unit2.getUnitName()))
						{
							bhonenum.setValue(enumRange.get("Undefined"));
							if(!flag2)
								flag2 = true;
						}
					}
				} else
				if(deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					if(!deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
						final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
						if(!unit1.getUnitName().equals(unit2.getUnitName()))
						{
							bhonenum.setValue(enumRange.get("Undefined"));
							if(!flag2)
								flag2 = true;
						}
					}
				} else
				{
					final BUnit unit1 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo);
					final BUnit unit2 = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo);
					if(!unit1.getUnitName().equals(unit2.getUnitName()))
					{
						bhonenum.setValue(enumRange.get("Undefined"));
						if(!flag2)
							flag2 = true;
					}
				}
			}
		}
		// The possibly reset source is stored back into the request's "AccessoryLoop" bean via
		// newCopy, so the step's bean reflects the outcome of the checks.
		if(request != null && request.getBean("AccessoryLoop")!=null)
		{
			ascotBean = (BAscotBean)request.getBean("AccessoryLoop");
			ascotBean.setParam("Loop1.Inputs.SetPoint.InputSource",bhonenum.newCopy());
		}

		if (changeValidation)
		{
			// A change is a different tag, or a flag that went from false to true. For example,
			// entry tag "UI_1" reset to "Undefined" counts, while a flag going from true to false
			// does not.
			if(!initVal1.equals(bhonenum.getValue().getTag()) || 
			   (oldEnabled != bhonenum.getIsEnabled() && bhonenum.getIsEnabled()) || 
			   (oldVisible != bhonenum.getIsVisible() && bhonenum.getIsVisible()))
			{
				LOG.trace(new StringBuffer().append("fieldName SetPoint.InputSource initVal ").append(initVal1).append(" newVal ").append(bhonenum.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(bhonenum.getIsEnabled()).toString());
				flag2 = true;
			}

			
			if( flag2 == true)
			{
				// The modified-param key is the Inputs bean reference plus
				// "_SetPoint.InputSource"; with a null reference nothing is recorded.
				String beanRef = ((BAscotBean)deviceModel.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
				
				if(beanRef != null)
				{
					beanRef = beanRef + "_SetPoint.InputSource";
					
					
					BModifiedParamsBean mPB = null;
					if(request != null )
					{
						// The modified-params bean is looked up in the session; if it is absent,
						// the change is only traced.
						mPB = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					
					if(mPB != null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
						mPB.addModifiedParam(beanRef);
					}
				}
				// isStepModified is set on the device model only when the request had no
				// "AccessoryLoop" bean and the source ended enabled. Because it was forced enabled
				// above, the enabled test holds unless a call in between changed it.
				if(ascotBean==null && bhonenum.getIsEnabled())
				{
					final BHonBoolean bhonboolean2 = new BHonBoolean();
					bhonboolean2.setValue(true);
					// An InvalidParamException here is swallowed, so a model without that
					// parameter does not stop the validation that follows.
					try{
						deviceModel.setParam("AccessoryLoop.isStepModified", bhonboolean2);
					}catch(InvalidParamException e2){
						//Don't do anything
					}
				} 
			}
			// Runs the three-argument validate, which reloads the dependent rules now that the
			// source value is settled.
			validate(deviceModel, _warningMap,request);
		}

	}


	/**
	 * Prepares the source for wizard display. It enables and shows the parameter, then re-creates
	 * its value either from the enum class found by reflection (bool true) or from the factory by
	 * tag (bool false).
	 */
	private final void onLoadForWizardLoad(final BAscotBean deviceModel, final boolean bool, final BWarningMap warnings) throws LocalizableRuntimeException, InvalidParamException, Exception {

		final BHonEnum bhonenum = deviceModel.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource");
		final String initVal = bhonenum.getValue().getTag();

		bhonenum.setIsEnabled(true);
		bhonenum.setIsVisible(true);

		if (bool) {
			// The array name with keepArrayType false resolves to its component type, the enum class
			// itself. The result is cached in a static, so the lookup happens once per class load.
			final Class class1 = setpointEnumClass == null ? (setpointEnumClass = InputSourceRules.classLiteral("[Lcom.honeywell.ascot.enums.BSetpointAnalogHardwareInputSourceEnum;", false)) : setpointEnumClass;
			// Scans the enum class's own declared fields for the first one whose type is that
			// class itself, then reads its range.
			final Field afield[] = class1.getDeclaredFields();
			for (int i = 0; i < afield.length; i++) {
				Class class2 = (afield[i]).getType();
				if (class2.equals((setpointEnumClass != null ? setpointEnumClass : (setpointEnumClass = InputSourceRules.classLiteral("[Lcom.honeywell.ascot.enums.BSetpointAnalogHardwareInputSourceEnum;", false))))) {
					// get(null) reads the field as a static, so only a static field of the enum
					// type yields a range here.
					final BEnumRange range = ((BEnum) (afield[i]).get(null)).getRange();
					// Keeps the entry tag if the range knows it; otherwise falls back to the first
					// ordinal. For example, a stale tag not in the range becomes the range's first
					// entry.
					if (range.isTag(initVal)) {
						bhonenum.setValue(range.get(initVal));
					} else {
						bhonenum.setValue(range.get(range.getOrdinals()[0]));
					}
					// Only the first matching field is used.
					break;
				}
			}
		} else {
			// The value is replaced by one from the enum's factory with the same tag, tying the
			// parameter to BSetpointAnalogHardwareInputSourceEnum.
			final BEnum sourceEnum = BSetpointAnalogHardwareInputSourceEnum.make(initVal);
			bhonenum.setValue(sourceEnum);
		}
	}


	/**
	 * Request handler for a change of the source field. It reads the session device model, the
	 * warning map and the request's "ChangedBean", applies the change, runs the dependent rules,
	 * marks the parameter modified and returns the updated "AccessoryLoop" bean in the response.
	 */
	public boolean validate() {

		try {
			final IUIFwRequest request = getRequest();
			final IUIFwSession session = request.getSession();
			final BAscotBean deviceModel = (BAscotBean)session.getBean("DeviceConfigBean");
			final BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			final BHonEnum changedSource = (BHonEnum)request.getBean("ChangedBean");
			// The changed bean is written into the device model before validation, so the
			// dependent rules see the new source.
			deviceModel.setParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource", changedSource);
			// The three-argument overload returns true whenever it returns at all, so a false
			// result from this method comes only from the catch blocks.
			final boolean isValid = validate(deviceModel, warningMap, request);

			BAscotBean ascotBean;
			ascotBean = (BAscotBean)request.getBean("AccessoryLoop");
			final BAscotBean inputsBean =(BAscotBean) deviceModel.getParam("AccessoryLoop.Loop1.Inputs");
			String beanRef = inputsBean.getBeanRef();
			// Unlike onLoad, the parameter is marked modified here regardless of whether its value
			// changed.
			if(beanRef != null)
			{
				beanRef = beanRef + "_SetPoint.InputSource";
				
				BModifiedParamsBean mPB = null;
				if(request != null )
					mPB = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				if(mPB!=null )
				{
					LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
					mPB.addModifiedParam(beanRef);
				}
			}		
			// Without an "AccessoryLoop" request bean, nothing is added to the response and only
			// the device model holds the change.
			if(ascotBean!=null){

				ascotBean.setParam("Loop1.Inputs.SetPoint.InputSource",changedSource.newCopy());
				getResponse().addBean("AccessoryLoop",ascotBean);
			}

			return isValid;
		} catch(final LocalizableRuntimeException localizableruntimeexception) {
			final BAxWzMessageBean bwzmessagebean = new BAxWzMessageBean();
			bwzmessagebean.setMessageType(BMessageType.error);
			bwzmessagebean.setErrorMessage(localizableruntimeexception.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bwzmessagebean);
			// Both error paths forward to "failure" and return false.
			getResponse().setForward("failure");
			return false;
		} catch(final Exception e) 
		{
			// Any other exception is traced, printed and turned into the same kind of error bean
			// with the exception's localized message.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			final BAxWzMessageBean bwzmessagebean = new BAxWzMessageBean();
			bwzmessagebean.setMessageType(BMessageType.error);
			bwzmessagebean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bwzmessagebean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Field-change entry used by the rule framework; it runs onLoad with change validation
	 * enabled.
	 */
	public void onLoadDuringFieldChange(final BAscotBean component, final BWarningMap warningMap,final IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(component, true, warningMap,request);
	}

	/**
	 * Re-runs four related rules in a fixed order: main application output, input name, shared
	 * input, then pin. Each receives the same model, warning map and request. The method returns
	 * true once all four complete, and any exception propagates to the caller.
	 */
	public boolean validate(final BAscotBean deviceModel, final BWarningMap warningMap,final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		final BHonBoolean bhonboolean3 = new BHonBoolean();
		bhonboolean3.setValue(true);

		final MainApplicationOutputRules mainappoutputvalidate = new MainApplicationOutputRules();
		mainappoutputvalidate.onLoadDuringFieldChange(deviceModel, warningMap,request);
		final InputNameRules ndvalidate = new InputNameRules();
		ndvalidate.onLoadDuringFieldChange(deviceModel, warningMap,request);
		final SharedInputRules sivalidate = new SharedInputRules();
		sivalidate.onLoadDuringFieldChange(deviceModel, warningMap,request);

		final PinRules pinvalidate = new PinRules();
		pinvalidate.onLoadDuringFieldChange(deviceModel, warningMap,request);




		return true;
	}

	/**
	 * Unload check on the step's "AccessoryLoop" bean. Its paths have no "AccessoryLoop." prefix,
	 * while the session's full device model supplies the custom sensor settings. It returns
	 * normally when there is nothing to report and signals problems only by throwing.
	 */
	public void validateOnUnload(final IUIFwSession session, final BAscotBean modifiedDeviceModel) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		final BAscotBean deviceModel = (BAscotBean)session.getBean("DeviceConfigBean");
		final BHonEnum bhonenum = modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource");						
		// A disabled source skips every unload check.
		if(bhonenum.getIsEnabled())
		{
			final BDeviceInfo bdeviceinfo = (BDeviceInfo)session.getBean("DeviceInfo");
			// Unit lookups below run on the newCopy result of the session model, with the step's
			// bean grafted in, rather than on the session model directly.
			BAscotBean tempdeviceModel = (BAscotBean)deviceModel.newCopy();

			facets = bhonenum.getFacets();
			BEngineeringUnitBean oEngrUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			// Choosing a custom sensor source whose sensor type is still "Undefined" is rejected
			// with "CustomSensor.is.not.configured". The same rule applies to the second custom
			// sensor below.
			if (modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")) {
				if(deviceModel.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")) {
					throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[]{bhonenum.getValue()});
				}
			}
			
			if (modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")) {
				if(deviceModel.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined")) {
					throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured", new Object[]{bhonenum.getValue()});
				}
			}
			
			// The unit check runs only for a setpoint on some other defined source, such as a
			// hardware input, with a defined main sensor source. Setpoints on a shared input or an
			// application output are not unit-checked at unload.
			if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
					if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
						if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
							if(modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
							{
								// Unlike onLoad, this tests the main sensor's SharedInput tag
								// rather than its main-application input value; it does not apply
								// the exclusion list.
								if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
								{
									// The modified "AccessoryLoop" bean is set into the model so
									// the "AccessoryLoop.Loop1.Inputs..." paths resolve to the
									// values being unloaded.
									tempdeviceModel.setParam("AccessoryLoop", modifiedDeviceModel); 
									// A differing native unit name throws
									// "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch"
									// with the current source value as its argument.
									if(!((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo).getUnitName().equals(((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo).getUnitName()))
									{
										throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bhonenum.getValue()});
									}
								}
							} else
								if(modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
								{
									if(!modifiedDeviceModel.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
									{
										// Same graft and comparison for a main sensor fed from a
										// defined main application output.
										tempdeviceModel.setParam("AccessoryLoop", modifiedDeviceModel);
										if(!((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo).getUnitName().equals(((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo).getUnitName()))
										{
											throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bhonenum.getValue()});
										}
									}
								} else
								{
									// Any other main sensor source is compared without further
									// preconditions.
									tempdeviceModel.setParam("AccessoryLoop", modifiedDeviceModel); 
									if(!((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", bdeviceinfo).getUnitName().equals(((BAscotBean)tempdeviceModel.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", bdeviceinfo).getUnitName()))
									{
										throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bhonenum.getValue()});
									}
								}
		}
	}

	/**
	 * Resolves a class by name. With keepArrayType false, the component type is returned, so an array
	 * descriptor yields its element class. A missing class surfaces as NoClassDefFoundError
	 * carrying the original message.
	 */
	static Class classLiteral(final String className, final boolean keepArrayType) {
		try {
			// Class.forName on an array descriptor loads the array class; getComponentType then
			// returns its element class.
			Class class1 = Class.forName(className);
			if (!keepArrayType) {
				class1 = class1.getComponentType();
			}
			return class1;
		} catch (final ClassNotFoundException classnotfoundexception) {
			final String s2 = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s2);
		}
	}

	/**
	 * Gives the three instance fields their default values; the constructor calls it.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}



	/**
	 * No-argument constructor; the only setup is initFields.
	 */
	public InputSourceRules() {
		initFields();
	}
}
