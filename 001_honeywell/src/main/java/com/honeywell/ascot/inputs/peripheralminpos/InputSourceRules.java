/*
 * Keeps the peripheral minimum-position input source enum consistent with the rest of a device
 * configuration and records when it changes. Its enabled flag follows the peripheral heat output
 * assignment. Which of the four accessory loop sensors (main and reset on loops 1 and 2) are
 * configured picks one of sixteen enum types, whose range the value must fit.
 * onLoadDuringFieldChange drives onLoad, which overlays an edited value from the request, remaps
 * the value, falls back to "Undefined", writes the result back, marks the parameter modified and
 * calls the validate hook; enableDisableWidget drives a lighter pass with no request. The
 * no-argument validate stores a value submitted by the UI and reports failures through an error
 * bean and a "failure" forward.
 */
package com.honeywell.ascot.inputs.peripheralminpos;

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
import com.honeywell.ascot.enums.BPeriphHtMinPosDA;
import com.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDAAndRARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARA;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARAAndRARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosRA;
import com.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosRAAndRARS;
import com.honeywell.ascot.enums.BPeriphHtMinPosRARS;
import com.honeywell.ascot.enums.BPeripheralHtMinPosEnum;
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
 * Validator for the BHonEnum held under "Inputs.PeripheralMinPos.InputSource" in the device
 * configuration bean. Its methods change that enum's value and its enabled and visible flags on
 * the object returned by getParamAsEnum, rather than returning a result. The enum classes used for
 * reflective range lookups are cached in static fields shared by every instance.
 */
public class InputSourceRules extends AscotValidator {

	/**
	 * Facets of the input source enum; initFields sets them to BFacets.DEFAULT and
	 * validateOnUnload replaces them when the parameter is enabled.
	 */
	BFacets facets;

	/**
	 * Engineering unit; starts as BUnit.DEFAULT from initFields, and no shown method assigns it
	 * afterwards.
	 */
	BUnit unit;

	/**
	 * Starts as the empty string from initFields; no shown method assigns it afterwards.
	 */
	String symbol;

	/**
	 * Enum class for the range used when no accessory loop sensor is configured, resolved on first
	 * use by classFor. The null check and assignment are not synchronized, so two concurrent first
	 * uses may each resolve it and store the same class.
	 */
	static Class bPeripheralHtMinPosEnumClass;

	/**
	 * Cached enum class for the case where all four accessory loop sensors are configured.
	 */
	static  Class bPeriphHtMinPosDARAAndDARARSClass;

	/**
	 * Cached enum class for the case where only the Loop 1 main sensor is configured.
	 */
	static  Class bPeriphHtMinPosDAClass;

	/**
	 * Cached enum class for the case where only the Loop 2 reset sensor is configured.
	 */
	static  Class bPeriphHtMinPosRARSClass;

	/**
	 * Cached enum class for the case where only the Loop 1 reset sensor is configured.
	 */
	static  Class bPeriphHtMinPosDARSClass;

	/**
	 * Cached enum class for Loop 1 main plus both Loop 2 sensors configured, with Loop 1 reset not
	 * configured.
	 */
	static  Class bPeriphHtMinPosDARAAndRARSClass;

	/**
	 * Cached enum class for Loop 1 reset plus both Loop 2 sensors configured, with Loop 1 main not
	 * configured.
	 */
	static  Class bPeriphHtMinPosRAAndDARARSClass;

	/**
	 * Cached enum class for both Loop 1 sensors plus Loop 2 reset configured, with Loop 2 main not
	 * configured.
	 */
	static  Class bPeriphHtMinPosDAAndDARARSClass;

	/**
	 * Cached enum class for both Loop 1 sensors plus Loop 2 main configured, with Loop 2 reset not
	 * configured.
	 */
	static  Class bPeriphHtMinPosDARAAndDARSClass;

	/**
	 * Cached enum class for the case where only the two Loop 2 sensors are configured.
	 */
	static  Class bPeriphHtMinPosRAAndRARSClass;

	/**
	 * Cached enum class for the case where only the Loop 2 main sensor is configured.
	 */
	static  Class bPeriphHtMinPosRAClass;

	/**
	 * Cached enum class for both main sensors configured and both reset sensors not configured.
	 */
	static  Class bPeriphHtMinPosDARAClass;

	/**
	 * Cached enum class for Loop 1 main and Loop 2 reset configured, with the other two not
	 * configured.
	 */
	static  Class bPeriphHtMinPosDAAndRARSClass;

	/**
	 * Cached enum class for both reset sensors configured and both main sensors not configured.
	 */
	static  Class bPeriphHtMinPosDARARSClass;

	/**
	 * Cached enum class for Loop 1 reset and Loop 2 main configured, with the other two not
	 * configured.
	 */
	static  Class bPeriphHtMinPosRAAndDARSClass;

	/**
	 * Cached enum class for the case where only the two Loop 1 sensors are configured.
	 */
	static  Class bPeriphHtMinPosDAAndDARSClass;

	/**
	 * Refreshes the input source's flags and value without a request or warning map. It passes
	 * fieldLoad false, so each sensor combination rebuilds the value with its enum type's
	 * make(tag) instead of the reflective range lookup. No "Undefined" fallback, change tracking
	 * or validation happens on this path.
	 */
	public void enableDisableWidget(BAscotBean inDeviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(inDeviceConfigBean, false, null);

	}

	/**
	 * Full recompute after a field change. It overlays any edited value from the request, then
	 * sets visibility and the enabled flag, and remaps the value into the range chosen by the
	 * sensor combination. Next it replaces tags missing from that range with "Undefined" and
	 * resets to "Undefined" when the output assignment is not a peripheral heat type. Finally it
	 * copies the result into the request's Inputs bean and, when fieldLoad is true, records a
	 * modification and calls validate. The order matters: each later step overrides the value left
	 * by an earlier one.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean fieldLoad, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean inputsBean = null;

		BDeviceInfo deviceInfo = null;

		BEnumRange range = null;

		// Every later step reads and updates this one enum object, so its value, enabled and
		// visible flags all change through it.
		BHonEnum changedNewEnumVal = deviceConfigBean.getParamAsEnum("Inputs.PeripheralMinPos.InputSource");

		// A value being edited in the request's Inputs bean takes priority over the stored one.
		// Only the enum value is copied across; the enabled and visible flags remain those of the
		// device configuration entry.
		if (request != null && request.getBean("Inputs") != null) {
			inputsBean = (BAscotBean) request.getBean("Inputs");
			changedNewEnumVal.setValue(inputsBean.getParamAsEnum("PeripheralMinPos.InputSource").getValue());
		}

		// Tag captured once, after the request overlay. Every range lookup and every "Undefined"
		// test below uses this original tag, not the value as it is rewritten along the way.
		String changedNewEnumValTag = changedNewEnumVal.getValue().getTag();

		boolean retval = false;

		deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean isChanged = false;

		BFacets tempfacets = null;

		boolean enableDisableChanged = false;

		// Snapshot of tag, enabled and visible state before any change; compared at the end to
		// decide whether the parameter counts as modified.
		String initTag = changedNewEnumVal.getValue().getTag();

		boolean isEnabled = changedNewEnumVal.getIsEnabled();

		boolean isVisible = changedNewEnumVal.getIsVisible();

		// Visibility is forced on in every case, so the final visibility test only fires when the
		// parameter was hidden before this call.
		changedNewEnumVal.setIsVisible(true);

		// Enabled only when the peripheral heat output assignment tag is one of three values,
		// compared case-insensitively. For example "pwmperipheralheat" enables it, and any other
		// tag disables it.
		if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("AnalogPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("FloatingPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else {
			// Any other output assignment disables the parameter. The value is still remapped
			// below and later reset to "Undefined".
			changedNewEnumVal.setIsEnabled(false);
		}

		// Each combination of configured accessory loop sensors selects its own enum range;
		// the current tag is kept if that range has it, otherwise the range's first ordinal is used.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			// No accessory loop sensor is configured, so BPeripheralHtMinPosEnum supplies the
			// range. With fieldLoad true the range is read reflectively from one of the enum's
			// constants; with false the value is rebuilt by make(tag).
			if (fieldLoad) {
				// classFor gets the array descriptor with forName false, so it returns the array's
				// component type, which is the enum class itself. The class is stored in the
				// static field and reused by later calls.
				if (bPeripheralHtMinPosEnumClass == null) bPeripheralHtMinPosEnumClass = classFor("[Lcom.honeywell.ascot.enums.BPeripheralHtMinPosEnum;", false);
				// Scans the declared fields for the first one whose type is the enum class itself,
				// that is, a constant of the enum. It reads that field with get(null), which
				// requires the field to be static. If no field matches, the value is left
				// unchanged.
				Field[] fields = bPeripheralHtMinPosEnumClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeripheralHtMinPosEnumClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						// Keeps the tag when the range has it; otherwise takes the entry at the
						// range's first ordinal. For example, with ordinals [2, 5] and a missing
						// tag, the value becomes range.get(2). The "Undefined" pass further down
						// can still override this.
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						// Stops after the first matching constant, so that constant's range alone
						// decides the result.
						break;
					}
				}
			} else {
				// With fieldLoad false the value comes straight from make(tag), without the
				// first-ordinal fallback.
				changedNewEnumVal.setValue(BPeripheralHtMinPosEnum.make(changedNewEnumValTag));
			}
		}

		// All four accessory loop sensors configured selects BPeriphHtMinPosDARAAndDARARS. A
		// sensor counts as configured when isInputConfigured returns anything except exactly
		// "False", so "false" counts as configured. The sixteen tests in this group are mutually
		// exclusive and together cover every combination of the four sensors, so exactly one block
		// runs per call.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndDARARSClass == null) bPeriphHtMinPosDARAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARARS.make(changedNewEnumValTag));
			}
		}

		// Only the Loop 1 main sensor configured: the range comes from BPeriphHtMinPosDA, through
		// the reflective lookup when fieldLoad is true and through make(tag) otherwise.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAClass == null) bPeriphHtMinPosDAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDA;", false);
				Field[] fields = bPeriphHtMinPosDAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDA.make(changedNewEnumValTag));
			}
		}
		// Only the Loop 2 reset sensor configured: BPeriphHtMinPosRARS supplies the range. A tag
		// it lacks falls back to its first ordinal.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRARSClass == null) bPeriphHtMinPosRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRARS;", false);
				Field[] fields = bPeriphHtMinPosRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRARS.make(changedNewEnumValTag));
			}
		}
		// Only the Loop 1 reset sensor configured: BPeriphHtMinPosDARS supplies the range.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARSClass == null) bPeriphHtMinPosDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARS;", false);
				Field[] fields = bPeriphHtMinPosDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 main plus both Loop 2 sensors configured, Loop 1 reset not: the range comes from
		// BPeriphHtMinPosDARAAndRARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndRARSClass == null) bPeriphHtMinPosDARAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 reset plus both Loop 2 sensors configured, Loop 1 main not: the range comes from
		// BPeriphHtMinPosRAAndDARARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndDARARSClass == null) bPeriphHtMinPosRAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARARS.make(changedNewEnumValTag));
			}
		}
		// Both Loop 1 sensors and Loop 2 reset configured, Loop 2 main not: the range comes from
		// BPeriphHtMinPosDAAndDARARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndDARARSClass == null) bPeriphHtMinPosDAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARARS.make(changedNewEnumValTag));
			}
		}
		// Both Loop 1 sensors and Loop 2 main configured, Loop 2 reset not: the range comes from
		// BPeriphHtMinPosDARAAndDARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndDARSClass == null) bPeriphHtMinPosDARAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARS.make(changedNewEnumValTag));
			}
		}
		// Only the two Loop 2 sensors configured, both Loop 1 sensors not: the range comes from
		// BPeriphHtMinPosRAAndRARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndRARSClass == null) bPeriphHtMinPosRAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Only the Loop 2 main sensor configured: BPeriphHtMinPosRA supplies the range.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAClass == null) bPeriphHtMinPosRAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRA;", false);
				Field[] fields = bPeriphHtMinPosRAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRA.make(changedNewEnumValTag));
			}
		}
		// Both main sensors configured and both reset sensors not: BPeriphHtMinPosDARA supplies
		// the range.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAClass == null) bPeriphHtMinPosDARAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARA;", false);
				Field[] fields = bPeriphHtMinPosDARAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARA.make(changedNewEnumValTag));
			}
		}
		// Loop 1 main and Loop 2 reset configured, Loop 1 reset and Loop 2 main not:
		// BPeriphHtMinPosDAAndRARS supplies the range.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndRARSClass == null) bPeriphHtMinPosDAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Both reset sensors configured and both main sensors not: BPeriphHtMinPosDARARS supplies
		// the range.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARARSClass == null) bPeriphHtMinPosDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARARS;", false);
				Field[] fields = bPeriphHtMinPosDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 reset and Loop 2 main configured, Loop 1 main and Loop 2 reset not:
		// BPeriphHtMinPosRAAndDARS supplies the range.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndDARSClass == null) bPeriphHtMinPosRAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARS.make(changedNewEnumValTag));
			}
		}
		// Only the two Loop 1 sensors configured: BPeriphHtMinPosDAAndDARS supplies the range.
		// This completes the sixteen combinations.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndDARSClass == null) bPeriphHtMinPosDAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARS.make(changedNewEnumValTag));
			}
		}

		// Fall back to "Undefined" when the original tag is not part of the selected range
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeripheralHtMinPosEnum.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			// Runs when no sensor is configured and the original tag is absent from
			// BPeripheralHtMinPosEnum's range. The test uses the tag captured before remapping, so
			// a value the block above moved to the first ordinal ends up as "Undefined" here. For
			// example, a tag "X" outside the range becomes the first-ordinal entry and then
			// "Undefined". When the tag is in the range, the remapped value stands.
			changedNewEnumVal.setValue(BPeripheralHtMinPosEnum.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// All four sensors configured and the original tag outside BPeriphHtMinPosDARAAndDARARS's
		// range: the value becomes that type's "Undefined". These tests use the same sixteen
		// mutually exclusive sensor patterns as the remap group, so at most one fallback fires.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARAAndDARARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// Only Loop 1 main configured and the original tag unknown to BPeriphHtMinPosDA: the value
		// becomes that type's "Undefined", whatever fieldLoad was.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDA.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDA.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Only Loop 2 reset configured and the original tag outside BPeriphHtMinPosRARS's range:
		// the value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosRARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosRARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Only Loop 1 reset configured and the original tag outside BPeriphHtMinPosDARS's range:
		// the value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Loop 1 main plus both Loop 2 sensors configured and the tag outside
		// BPeriphHtMinPosDARAAndRARS: the value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARAAndRARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndRARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Loop 1 reset plus both Loop 2 sensors configured and the tag outside
		// BPeriphHtMinPosRAAndDARARS: the value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosRAAndDARARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Both Loop 1 sensors plus Loop 2 reset configured and the tag outside
		// BPeriphHtMinPosDAAndDARARS: the value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDAAndDARARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Both Loop 1 sensors plus Loop 2 main configured and the tag outside
		// BPeriphHtMinPosDARAAndDARS: the value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARAAndDARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// Only the Loop 2 sensors configured and the tag outside BPeriphHtMinPosRAAndRARS: the
		// value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosRAAndRARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosRAAndRARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Only Loop 2 main configured and the tag outside BPeriphHtMinPosRA: the value becomes its
		// "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosRA.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosRA.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Both main sensors configured, both resets not, and the tag outside BPeriphHtMinPosDARA:
		// the value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARA.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARA.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Loop 1 main and Loop 2 reset configured and the tag outside BPeriphHtMinPosDAAndRARS:
		// the value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDAAndRARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDAAndRARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Both reset sensors configured, both mains not, and the tag outside
		// BPeriphHtMinPosDARARS: the value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDARARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDARARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Loop 1 reset and Loop 2 main configured and the tag outside BPeriphHtMinPosRAAndDARS:
		// the value becomes its "Undefined".
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosRAAndDARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}
		// Only the Loop 1 sensors configured and the tag outside BPeriphHtMinPosDAAndDARS: the
		// value becomes its "Undefined".
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False") && 
										!BPeriphHtMinPosDAAndDARS.make("Undefined").getRange().isTag(changedNewEnumValTag)) {
			changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARS.make("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// When the output assignment is none of the three peripheral heat tags, the value is reset
		// to "Undefined" within whatever range it holds now. This relies on that range having an
		// "Undefined" tag. Because it runs after the sensor steps, it overrides their result even
		// when the tag was valid.
		if (!deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("AnalogPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("FloatingPeripheralHeat")) {
			changedNewEnumVal.setValue(changedNewEnumVal.getValue().getRange().get("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// Tests the same three tags in another order, so it holds exactly when the block above did
		// and sets the same "Undefined" entry again.
		if (!deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("AnalogPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("FloatingPeripheralHeat")) {
			changedNewEnumVal.setValue(changedNewEnumVal.getValue().getRange().get("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// Same three-tag test once more; when it holds, the value is already the range's
		// "Undefined" entry and is set to it again.
		if (!deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("FloatingPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMPeripheralHeat") && !deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("AnalogPeripheralHeat")) {
			changedNewEnumVal.setValue(changedNewEnumVal.getValue().getRange().get("Undefined"));
			if (!isChanged) {
				isChanged = true;
			}
		}

		// Writes the final value back into the request's Inputs bean as a newCopy, so the
		// request's bean carries the recomputed value without holding the same object as the
		// device configuration.
		if (request != null && request.getBean("Inputs") != null) {
			inputsBean = (BAscotBean) request.getBean("Inputs");
			inputsBean.setParam("PeripheralMinPos.InputSource", (changedNewEnumVal.newCopy()));
		}

		if (fieldLoad) {
			// Counts as a change when the tag differs from the snapshot, when the parameter went
			// from disabled to enabled, or when it went from hidden to visible; turning a flag off
			// does not count. For example, tag "A" disabled becoming "A" enabled is a change, but
			// "A" enabled becoming "A" disabled is not.
			if(!initTag.equals(changedNewEnumVal.getValue().getTag()) || (isEnabled != changedNewEnumVal.getIsEnabled() && changedNewEnumVal.getIsEnabled()) || (isVisible != changedNewEnumVal.getIsVisible() && changedNewEnumVal.getIsVisible())){
				LOG.trace(new StringBuffer().append("fieldName ").append("PeripheralMinPos.InputSource").append(" initVal ").append(initTag).append(" newVal ").append(changedNewEnumVal.getValue().getTag()).append(" oldEnabled ").append(isEnabled).append(" newEnabled").append(": ").append(changedNewEnumVal.getIsEnabled()+"").toString());
				enableDisableChanged = true;
			}

			if (enableDisableChanged) {
				// Marks the parameter modified under the Inputs bean's reference plus
				// "_PeripheralMinPos.InputSource"; a reference "Inputs" gives
				// "Inputs_PeripheralMinPos.InputSource". Nothing is recorded when the reference or
				// the session's ModifiedParamsInfo is null.
				String beanRefer = ((BAscotBean) deviceConfigBean.getParam("Inputs")).getBeanRef();
				if (beanRefer != null) {
					String pageNameFormat = beanRefer.concat("_PeripheralMinPos.InputSource");
					BModifiedParamsBean modifiedParamsInfo = null;

					if (request != null) {
						modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}

					if (modifiedParamsInfo != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(pageNameFormat).toString());
						modifiedParamsInfo.addModifiedParam(pageNameFormat);
					}
				}

				// inputsBean is non-null only when the request carried an Inputs bean. Without
				// one, and with the parameter enabled, the device configuration's
				// Inputs.isStepModified is set to true; an InvalidParamException from that set is
				// ignored so the load still reaches validate.
				if(inputsBean == null && changedNewEnumVal.getIsEnabled()){
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);

					try {
						deviceConfigBean.setParam("Inputs.isStepModified", isStepModified);
					} catch (InvalidParamException e) {
					}
				}
			}

			// Runs the validation hook after every field-change load, even when nothing changed;
			// its boolean result is not used here.
			validate(deviceConfigBean, warnings, request);
		}
	}

	/**
	 * Lighter pass used by enableDisableWidget, whose only call passes fieldLoad false and no
	 * warnings. It applies the same enabled and visible rules and the same sixteen sensor
	 * combinations as onLoad. It does not read a request value, apply the "Undefined" fallbacks or
	 * the output-assignment reset, write back or track changes.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldLoad, BWarningMap warnings)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum changedNewEnumVal = deviceConfigBean.getParamAsEnum("Inputs.PeripheralMinPos.InputSource");

		BEnumRange range = null;
		// Original tag captured once; each combination below rebuilds the value from this tag.
		String changedNewEnumValTag = changedNewEnumVal.getValue().getTag();

		// Visibility is always switched on, matching onLoad.
		changedNewEnumVal.setIsVisible(true);

		// Same enabling rule as onLoad: one of three peripheral heat assignment tags, compared
		// case-insensitively, enables the parameter and anything else disables it.
		if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("AnalogPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("PWMPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else if (deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().
				equalsIgnoreCase("FloatingPeripheralHeat")) {
			changedNewEnumVal.setIsEnabled(true);
		}
		else {
			changedNewEnumVal.setIsEnabled(false);
		}

		// Each combination of configured accessory loop sensors selects its own enum range
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			// No sensor configured: the BPeripheralHtMinPosEnum range. The reflective branch with
			// its first-ordinal fallback only runs for fieldLoad true; the value keeps that
			// fallback here, since this method has no "Undefined" pass.
			if (fieldLoad) {
				if (bPeripheralHtMinPosEnumClass == null) bPeripheralHtMinPosEnumClass = classFor("[Lcom.honeywell.ascot.enums.BPeripheralHtMinPosEnum;", false);
				Field[] fields = bPeripheralHtMinPosEnumClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeripheralHtMinPosEnumClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// From enableDisableWidget this branch is taken, rebuilding the value from the tag
				// with make.
				changedNewEnumVal.setValue(BPeripheralHtMinPosEnum.make(changedNewEnumValTag));
			}
		}

		// All four sensors configured: BPeriphHtMinPosDARAAndDARARS. The sixteen tests are
		// mutually exclusive and cover every combination, so exactly one block runs.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndDARARSClass == null) bPeriphHtMinPosDARAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARARS.make(changedNewEnumValTag));
			}
		}

		// Only Loop 1 main configured: BPeriphHtMinPosDA.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAClass == null) bPeriphHtMinPosDAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDA;", false);
				Field[] fields = bPeriphHtMinPosDAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDA.make(changedNewEnumValTag));
			}
		}
		// Only Loop 2 reset configured: BPeriphHtMinPosRARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRARSClass == null) bPeriphHtMinPosRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRARS;", false);
				Field[] fields = bPeriphHtMinPosRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRARS.make(changedNewEnumValTag));
			}
		}
		// Only Loop 1 reset configured: BPeriphHtMinPosDARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARSClass == null) bPeriphHtMinPosDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARS;", false);
				Field[] fields = bPeriphHtMinPosDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 main plus both Loop 2 sensors configured, Loop 1 reset not:
		// BPeriphHtMinPosDARAAndRARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndRARSClass == null) bPeriphHtMinPosDARAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 reset plus both Loop 2 sensors configured, Loop 1 main not:
		// BPeriphHtMinPosRAAndDARARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndDARARSClass == null) bPeriphHtMinPosRAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARARS.make(changedNewEnumValTag));
			}
		}
		// Both Loop 1 sensors plus Loop 2 reset configured, Loop 2 main not:
		// BPeriphHtMinPosDAAndDARARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndDARARSClass == null) bPeriphHtMinPosDAAndDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARARS.make(changedNewEnumValTag));
			}
		}
		// Both Loop 1 sensors plus Loop 2 main configured, Loop 2 reset not:
		// BPeriphHtMinPosDARAAndDARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAAndDARSClass == null) bPeriphHtMinPosDARAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosDARAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARAAndDARS.make(changedNewEnumValTag));
			}
		}
		// Only the Loop 2 sensors configured: BPeriphHtMinPosRAAndRARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndRARSClass == null) bPeriphHtMinPosRAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Only Loop 2 main configured: BPeriphHtMinPosRA.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAClass == null) bPeriphHtMinPosRAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRA;", false);
				Field[] fields = bPeriphHtMinPosRAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRA.make(changedNewEnumValTag));
			}
		}
		// Both main sensors configured and both reset sensors not: BPeriphHtMinPosDARA.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARAClass == null) bPeriphHtMinPosDARAClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARA;", false);
				Field[] fields = bPeriphHtMinPosDARAClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARAClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARA.make(changedNewEnumValTag));
			}
		}
		// Loop 1 main and Loop 2 reset configured, the other two not: BPeriphHtMinPosDAAndRARS.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& ((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndRARSClass == null) bPeriphHtMinPosDAAndRARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndRARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndRARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndRARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndRARS.make(changedNewEnumValTag));
			}
		}
		// Both reset sensors configured and both main sensors not: BPeriphHtMinPosDARARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& !((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDARARSClass == null) bPeriphHtMinPosDARARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDARARS;", false);
				Field[] fields = bPeriphHtMinPosDARARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDARARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDARARS.make(changedNewEnumValTag));
			}
		}
		// Loop 1 reset and Loop 2 main configured, the other two not: BPeriphHtMinPosRAAndDARS.
		if (((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& !((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosRAAndDARSClass == null) bPeriphHtMinPosRAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosRAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosRAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosRAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosRAAndDARS.make(changedNewEnumValTag));
			}
		}
		// Only the Loop 1 sensors configured: BPeriphHtMinPosDAAndDARS, the last of the sixteen
		// combinations.
		if (!((BInputBean) deviceConfigBean
				.getParam("AccessoryLoop.Loop1.Inputs.MainSensor"))
				.isInputConfigured().equals("False")
				&& !((BInputBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor"))
						.isInputConfigured().equals("False")
						&& ((BInputBean) deviceConfigBean
								.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"))
								.isInputConfigured().equals("False")
								&& ((BInputBean) deviceConfigBean
										.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor"))
										.isInputConfigured().equals("False")) {
			if (fieldLoad) {
				if (bPeriphHtMinPosDAAndDARSClass == null) bPeriphHtMinPosDAAndDARSClass = classFor("[Lcom.honeywell.ascot.enums.BPeriphHtMinPosDAAndDARS;", false);
				Field[] fields = bPeriphHtMinPosDAAndDARSClass.getDeclaredFields();
				for (int i = 0; i < fields.length; i++) {
					if(fields[i].getType().equals(bPeriphHtMinPosDAAndDARSClass)){
						range = ((BEnum) fields[i].get(null)).getRange();
						if (range.isTag(changedNewEnumValTag)) {
							changedNewEnumVal.setValue(range.get(changedNewEnumValTag));
						}
						else {
							changedNewEnumVal.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				changedNewEnumVal.setValue(BPeriphHtMinPosDAAndDARS.make(changedNewEnumValTag));
			}
		}
	}

	/**
	 * Entry point for a value submitted from the UI. It takes the request's ChangedBean enum and
	 * stores it in the session's DeviceConfigBean. It then runs the three-argument validate, marks
	 * the parameter modified and mirrors the value into the request's Inputs bean, which is added
	 * to the response. Any exception becomes an error message bean plus a "failure" forward, and
	 * the method returns false.
	 */
	public boolean validate() {

		try {
			IUIFwRequest request = getRequest();

			IUIFwSession session = request.getSession();

			BAscotBean changedDeviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warnings = (BWarningMap) session.getBean("warningMap");

			BHonEnum changedNewEnumVal = (BHonEnum) request.getBean("ChangedBean");

			// The submitted enum replaces the stored parameter before validation, so the hook sees
			// the new value. Unlike onLoad, no range remapping or "Undefined" fallback is applied
			// to it.
			changedDeviceConfigBean.setParam("Inputs.PeripheralMinPos.InputSource", changedNewEnumVal);

			// Result of the three-argument hook, which returns true.
			boolean retVal = validate(changedDeviceConfigBean, warnings, request);

			BAscotBean inputsBean = (BAscotBean) request.getBean("Inputs");

			// Unlike onLoad, the modified-parameter entry is recorded on every submission, without
			// comparing against an earlier value; it is skipped only when the bean reference or
			// ModifiedParamsInfo is null.
			String beanRefer = ((BAscotBean) changedDeviceConfigBean.getParam("Inputs")).getBeanRef();
			if (beanRefer != null) {
				String pageNameFormat = beanRefer.concat("_PeripheralMinPos.InputSource");
				BModifiedParamsBean modifiedParamsInfo = null;

				if (request != null) {
					modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}

				if (modifiedParamsInfo != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(pageNameFormat).toString());
					modifiedParamsInfo.addModifiedParam(pageNameFormat);
				}
			}

			// The response gets the Inputs bean only when the request carried one; it holds a
			// newCopy of the submitted enum.
			if (inputsBean != null) {
				inputsBean.setParam("PeripheralMinPos.InputSource", changedNewEnumVal.newCopy());
				getResponse().addBean("Inputs", inputsBean);
			}

			return retVal;
		}
		catch (LocalizableRuntimeException localizedexception) {
			// LocalizableRuntimeException is caught before Exception because it is a subclass;
			// reversing the two catches would not compile. Its lexicon key, not a resolved text,
			// becomes the error message.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(localizedexception.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {
			// Any other exception is logged at trace level, printed, and reported with its
			// localized message through the same error bean and "failure" forward.
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Public entry for a field change: runs onLoad with fieldLoad true, so ranges are resolved
	 * reflectively, the "Undefined" fallbacks apply, and change tracking and validation run.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warnings, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		onLoad(deviceConfigBean, true, warnings, request);

	}

	/**
	 * Validation hook called by onLoad and by the no-argument validate. It adds no warnings and
	 * returns true for every configuration.
	 */
	public boolean validate(BAscotBean deviceConfigBean,
			BWarningMap warnings, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		return true;
	}

	/**
	 * Reads the enum at "PeripheralMinPos.InputSource" without the "Inputs." prefix used
	 * elsewhere, so the path is relative to the bean passed in. When the enum is enabled, its
	 * facets are copied into the facets field. The other values fetched here are local and do not
	 * outlive the call.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean changedTempBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum changedNewEnumVal = deviceConfigBean.getParamAsEnum("PeripheralMinPos.InputSource");
		if (changedNewEnumVal.getIsEnabled()) {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean tempBean = (BAscotBean) changedTempBean.newCopy();
			facets = changedNewEnumVal.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * Sets facets, unit and symbol to framework defaults; the constructor calls it.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";
	}

/**
 * Creates the validator with default facets, unit and symbol.
 */
public InputSourceRules() {
	initFields();
}

	/**
	 * Resolves a class by name. With forName false it returns the component type, so an array
	 * descriptor such as "[Lpkg.Type;" yields Type itself; a non-array name gives null. With
	 * forName true the named class is returned as is.
	 */
	static Class classFor( String type, boolean forName )
	{
		try
		{
			Class cls = Class.forName( type );
			return forName ? cls : cls.getComponentType();
		}
		catch( ClassNotFoundException x )
		{
			// A missing class becomes NoClassDefFoundError, an Error rather than an Exception, so
			// catch (Exception) blocks do not intercept it.
			throw new NoClassDefFoundError( x.getMessage() );
		}
	}
}
