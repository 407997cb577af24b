/*
 * Keeps the accessory loop's Loop2 main sensor input source consistent with the setpoint input,
 * for a UI wizard framework. onLoad is reached through onLoadDuringFieldChange. It copies in the
 * value from the request's AccessoryLoop bean and forces the value to Undefined when a chosen
 * shared input is on a fixed list or when its native unit differs from the setpoint's. It then
 * writes the result back to the client bean and, when writing, records the change and runs
 * validate, which triggers the dependent rule classes. The no-argument validate stores a submitted
 * value in the session's device configuration before running the same rules. validateOnUnload
 * throws on an unconfigured custom sensor or a unit mismatch, and onLoadForWizardLoad maps the
 * value onto the analog hardware input source enum.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules;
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
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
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
 * Managed bean for Accessory Loop's InputSource (Accessory_Loop.InputSource.MainSensor)
 * 
 * 
 */

public class InputSourceRules extends AscotValidator
{
	/**
	 * Facets of the input source enum. initFields sets BFacets.DEFAULT, and each validateOnUnload
	 * call with an enabled input source replaces it with that enum's facets.
	 */
	BFacets facets;
	/**
	 * Assigned only by initFields in this class, to BUnit.DEFAULT.
	 */
	BUnit oUnit;
	/**
	 * Assigned only by initFields in this class.
	 */
	String symbol;
  public InputSourceRules()
  {
    // Gives facets, oUnit and symbol their default values before any other method of the instance
    // runs.
    initFields();
  }

  /**
   * Runs without a request and takes the non-upload path of onLoadForWizardLoad. The value is
   * rebuilt with BAnalogHardwareInputSourceEnum.make from its current tag, and the widget is
   * enabled and shown. No unit checks, client sync or dependent rules run here.
   */
  public void enableDisableWidget(BAscotBean aBean) throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoadForWizardLoad(aBean, false, null);
  }
  // Resets MainSensor.InputSource to "Undefined" when the selected shared input is one of the listed
  // values or when its unit does not match the unit of SetPoint.InputSource.
  private final void onLoad(BAscotBean aBean, boolean bWrite, BWarningMap warningMap, IUIFwRequest uiReq)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  BAscotBean devConfig = null;
	  // Set each time the value is forced to Undefined below.
	  boolean bValueChanged = false;
	  boolean bModified = false;
	  BAscotBean clientBean = null;
	  boolean isUndefinedSet = false;
    // The enum read from this path is the value that each reset below changes. It is later copied
    // to the client bean and compared against initVal.
    BHonEnum hEnum = aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource");
    // If the request carries an AccessoryLoop bean, use its value.
    if (uiReq != null && uiReq.getBean("AccessoryLoop") != null) {
    	clientBean = (BAscotBean) uiReq.getBean("AccessoryLoop");
    	// The client bean is the AccessoryLoop bean itself, so its paths start at Loop2, while
    	// aBean paths carry the AccessoryLoop prefix.
    	BHonEnum enumBean = clientBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource");
    	hEnum.setValue(enumBean.getValue()); // Synch with the value that came from the client.
	}
	
	// initVal is read after the client sync, so the modified check compares against the client's
	// value rather than the stored one. Example: stored SharedInput, client sends UI_Custom1 and
	// no reset happens; initVal and the final tag are both UI_Custom1, so the value alone does not
	// mark the field modified.
	String initVal = hEnum.getValue().getTag();
	String selVal = initVal;

    // The DeviceInfo bean from the session is passed to every getNativeUnit lookup below, which
    // supplies the units that are compared.
    BDeviceInfo deviceinfoBean = (BDeviceInfo) uiReq.getSession().getBean("DeviceInfo");
	// Held at 0 here, so every reset below also sets bValueChanged.
	int user_access_level = 0;

	
	// Enabled and visible states from before this call. The modified check compares them with the
	// states after both are forced true.
	boolean enabled = hEnum.getIsEnabled();
	boolean visible = hEnum.getIsVisible();
	
	BAscotBean configBean = null;
    BEnumRange range = null;

	// The widget is always enabled and shown at this point. Combined with the saved flags, this
	// makes a widget that was disabled or hidden count as modified when writing.
	hEnum.setIsEnabled(true);
	hEnum.setIsVisible(true);
	
	// Nothing is checked while MainSensor.InputSource is Undefined. Otherwise one of three cases
	// applies: SharedInput, MainApplicationOutput, or any other tag.
	if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
	{
		// SharedInput case: the main sensor's own shared value is screened first, then the
		// setpoint is compared.
		if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
			// While the main sensor's SharedInput choice is still Undefined, no check runs and the
			// value stays as it is.
			if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
			// A main-sensor shared value equal to Undefined or to any listed value is reset at
			// once, with no unit comparison. The same values are listed again in each setpoint
			// check below, where they skip the comparison instead; a value added to one list
			// changes behavior only in that place.
			if (((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Undefined")
				 ||
				 ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") || ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioCntrSP"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("CoolingOnly"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("NoFan"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
			{
				// Reset: look up the Undefined tag in the range of the current value and set it.
				// Every reset below repeats these same steps.
				selVal = "Undefined";
				range = hEnum.getValue().getRange();
				hEnum.setValue(range.get(selVal));
				if (user_access_level == 0)
				{
					bValueChanged = true;
				}
			}
			else if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				// Setpoint is a shared input: the unit check runs only if the setpoint's shared
				// value is neither Undefined nor listed.
				if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					// Resets only when the setpoint value is off the list and the two native unit
					// names differ, compared as exact strings. Example: the setpoint shared value
					// is ZioCntrSP, so there is no reset whatever the units are. Example: the
					// value is off the list and the units differ, so the main sensor becomes
					// Undefined.
					if (!(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined")
                     ||( ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") || ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
					 &&!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					 {
						selVal = "Undefined";
						range = hEnum.getValue().getRange();
						hEnum.setValue(range.get(selVal));
						if (user_access_level == 0)
						{
							bValueChanged = true;
						}
					}
				}
				else if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						// Differing native unit names of MainSensor and SetPoint force the main
						// sensor to Undefined.
						if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
						{
							selVal = "Undefined";
							range = hEnum.getValue().getRange();
							hEnum.setValue(range.get(selVal));
							if (user_access_level == 0)
							{
								bValueChanged = true;
							}
						}
					}
				}
				else
				{
					if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					{
						selVal = "Undefined";
						range = hEnum.getValue().getRange();
						hEnum.setValue(range.get(selVal));
						if (user_access_level == 0)
						{
							bValueChanged = true;
						}
					}
				}
        	}
			}
		}
		else if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			// Both the main sensor's output choice and the setpoint source must be set before
			// anything is compared. The three setpoint branches that follow match those of the
			// SharedInput case.
			if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") && !aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				// Shared setpoint: listed or Undefined values skip the unit check, as above.
				if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					if (!(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined") 
                     ||( ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") || ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan"))
					 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
					 &&!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					 {
						selVal = "Undefined";
						range = hEnum.getValue().getRange();
						hEnum.setValue(range.get(selVal));
						if (user_access_level == 0)
						{
							bValueChanged = true;
						}
					}
				}
				else if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
						{
							selVal = "Undefined";
							range = hEnum.getValue().getRange();
							hEnum.setValue(range.get(selVal));
							if (user_access_level == 0)
							{
								bValueChanged = true;
							}
						}
					}
				}
				else
				{
					if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					{
						selVal = "Undefined";
						range = hEnum.getValue().getRange();
						hEnum.setValue(range.get(selVal));
						if (user_access_level == 0)
						{
							bValueChanged = true;
						}
					}
				}
        	}
		}
		else if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			// Shared setpoint with a listed or Undefined value never causes a reset here.
			if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
			{
				if (!(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Undefined")
                 ||( ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot") || ((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioCntrSP"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("CoolingOnly"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("NoFan"))
				 ||(((BInputBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot")))
				 &&!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
				 {
					selVal = "Undefined";
					range = hEnum.getValue().getRange();
					hEnum.setValue(range.get(selVal));
					if (user_access_level == 0)
					{
						bValueChanged = true;
					}
				}
			}
			else if (aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
			{
				if (!aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					{
						selVal = "Undefined";
						range = hEnum.getValue().getRange();
						hEnum.setValue(range.get(selVal));
						if (user_access_level == 0)
						{
							bValueChanged = true;
						}
					}
				}
			}
			else
			{
				if (!((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
				{
					selVal = "Undefined";
					range = hEnum.getValue().getRange();
					hEnum.setValue(range.get(selVal));
					if (user_access_level == 0)
					{
						bValueChanged = true;
					}
				}
			}
        }
	}
    // Only when the request carries an AccessoryLoop bean:
    if (uiReq != null && uiReq.getBean("AccessoryLoop") != null) {
    	clientBean = (BAscotBean) uiReq.getBean("AccessoryLoop");
    	clientBean.setParam("Loop2.Inputs.MainSensor.InputSource", hEnum.newCopy());
	}
	// Only the field-change path, where bWrite is true, records changes and runs the dependent
	// rules.
	if (bWrite) {
	    
		// Because of operator precedence this reads: tag changed, OR (enabled changed AND now
		// enabled), OR (visible changed AND now visible). Since both flags were forced true, any
		// widget that was disabled or hidden counts as modified. Example: initVal SharedInput is
		// reset to Undefined, so the field is modified.
		if (!initVal.equals(hEnum.getValue().getTag()) || enabled!=hEnum.getIsEnabled() && hEnum.getIsEnabled() || visible!=hEnum.getIsVisible() && hEnum.getIsVisible()) {
			LOG.trace("fieldName MainSensor.InputSource initVal " + initVal + " newVal " + hEnum.getValue().getTag() + " oldEnabled " + enabled + " newEnabled: " + hEnum.getIsEnabled());
			bModified = true;
		}
		if (bModified) {
			// The modified key is the Inputs bean's ref plus _MainSensor.InputSource. Nothing is
			// recorded when there is no ref or when the session has no ModifiedParamsInfo bean.
			String beanRef = ((BAscotBean)aBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if (beanRef != null) {
				beanRef +=  "_MainSensor.InputSource";
				BModifiedParamsBean beanParamsBean = null;
				if (uiReq != null) {
					beanParamsBean  = (BModifiedParamsBean)uiReq.getSession().getBean("ModifiedParamsInfo");
				}
				if (beanParamsBean != null) {
					LOG.trace("bean ref   " + beanRef);
					beanParamsBean.addModifiedParam(beanRef);
				}
			}
			// The step-modified flag is set only when no client bean came with the request and the
			// widget is enabled. A failure to set it is ignored.
			if (clientBean == null && hEnum.getIsEnabled()) {
				BHonBoolean aBooleanBean = new BHonBoolean();
				aBooleanBean.setValue(true);
				try {
					aBean.setParam("AccessoryLoop.isStepModified", aBooleanBean);
				}
				catch(InvalidParamException ipe) {
					
				}
			}
		}
		
		// Dependent rules run on every write, whether or not anything was found modified.
		validate(aBean, warningMap, uiReq);
	}
  }
  // Maps the current tag onto the analog hardware input source enum range; when requested,
  // falls back to the range's first ordinal if the tag is not part of it.
  private final void onLoadForWizardLoad(BAscotBean aBean, boolean  onUploadReq, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Both paths read the tag from this enum and set the result back on it.
    BHonEnum hEnum = aBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource");
    String initVal = hEnum.getValue().getTag();
    // Upload path: the tag is kept if the hardware enum's range has it; otherwise the range's
    // first ordinal is used.
    if (onUploadReq)
    {
      // The array descriptor with keepArrayType false yields the component type,
      // BAnalogHardwareInputSourceEnum itself. Only its declared fields of that same type are
      // searched.
      Field [] fields = loadClass( "[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;",false).getDeclaredFields();
    
      for (int z=0;z<fields.length;z++)
      {
	  // Because of the break, only the first matching field is used. fields[z].get(null) reads
	  // that field without an instance.
	  if (fields[z].getType().equals(loadClass("[Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;",false)))
	  {
              BEnum curmodEnum = (BEnum)fields[z].get(null); 
              BEnumRange aRange = curmodEnum.getRange();
	     // The range is taken from the field's value, so its tags decide what the tag is checked
	     // against.
	     if (aRange.isTag(initVal))
	     {
		hEnum.setValue(aRange.get(initVal));
	     }
	     else
	     {
		// Example: a tag missing from the range becomes the entry at getOrdinals()[0], the first
		// ordinal the range lists.
		hEnum.setValue(aRange.get(aRange.getOrdinals()[0]));
	     }

	     break;
	  }
      }
    }
    else
    {
	// Non-upload path: make builds the enum straight from the tag, with no fallback when the tag
	// is unknown.
	hEnum.setValue (BAnalogHardwareInputSourceEnum.make(initVal));
    }
    // Both paths end with the widget enabled and visible.
    hEnum.setIsEnabled(true);
    hEnum.setIsVisible(true);
  }

  /**
   * ONONSUBMIT : Applies the changed bean to the device configuration and runs the dependent rules.
   * 
   * @return validate
   */
  public boolean validate()
  {
    try
    {
      // Reads the session's DeviceConfigBean and warningMap and the request's ChangedBean; the
      // submitted value arrives as ChangedBean.
      IUIFwRequest uiReq = getRequest();
      IUIFwSession aSession = uiReq.getSession();
      BAscotBean devConfig = (BAscotBean)aSession.getBean("DeviceConfigBean");
      BWarningMap aWarningMap = (BWarningMap) aSession.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum) uiReq.getBean("ChangedBean");

      // The changed value is stored in the device configuration before validate runs, so the
      // dependent rules read the new value, not the old one.
      devConfig.setParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource", changedBean);
      boolean bRetVal = validate(devConfig, aWarningMap,uiReq);
      
		BAscotBean clientBean = (BAscotBean) uiReq.getBean("AccessoryLoop");
	
		// Send modified param info here 	
		String beanRef = ((BAscotBean)devConfig.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if (beanRef != null) {
				beanRef +=  "_MainSensor.InputSource";
				BModifiedParamsBean beanParamsBean = null;
				if (uiReq != null) {
					beanParamsBean  = (BModifiedParamsBean)uiReq.getSession().getBean("ModifiedParamsInfo");
				}
				if (beanParamsBean != null) {
					LOG.trace("bean ref   " + beanRef);
					beanParamsBean.addModifiedParam(beanRef);
				}
			}
      // The submitted value is copied into the client bean, which is added to the response so the
      // page gets it back.
      if (clientBean != null) {
      	   clientBean.setParam("Loop2.Inputs.MainSensor.InputSource", changedBean.newCopy());
      	   getResponse().addBean("AccessoryLoop", clientBean);
      }
      
      
      // Returns the result of the three-argument validate, which is always true. False comes only
      // from the catch blocks below.
      return bRetVal;
    }
    catch (LocalizableRuntimeException localizableruntimeexception)
    {
      // A localizable failure from a dependent rule is reported by its lexicon key, and the
      // response forwards to failure.
      BAxWzMessageBean aErrMsg = new BAxWzMessageBean();
      aErrMsg.setMessageType(BMessageType.error);
      aErrMsg.setErrorMessage(localizableruntimeexception.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", aErrMsg);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception e)
    {
      // Any other exception is reported by its localized message, with the same failure forward.
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean aErrMsg = new BAxWzMessageBean();
      aErrMsg.setMessageType(BMessageType.error);
      aErrMsg.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", aErrMsg);
      getResponse().setForward("failure");
      return false;
    }
  }
  /**
   *ONLOAD :This method enable/disable and run all the validate classes.
   */
  public void onLoadDuringFieldChange(BAscotBean aBean, BWarningMap warningMap, IUIFwRequest uiReq)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    // bWrite true: runs the reset checks, records modifications and then runs the dependent rules.
    onLoad(aBean, true, warningMap, uiReq);
  }
  /**
   * ONONSUBMIT : Runs the rules of the fields that depend on this input source.
   * 
   * @return boolean
   */
  public boolean validate(BAscotBean aBean, BWarningMap warningMap, IUIFwRequest uiReq)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  BHonBoolean hBoolValue=new BHonBoolean();
	  hBoolValue.setValue(true);
	  // Each dependent rule object is created fresh, and its onLoadDuringFieldChange runs in this
	  // fixed order on the same aBean. An exception from any of them stops the rest and propagates
	  // to the caller.
	  MainApplicationOutputRules mainApplicationOutputRulesObject= new MainApplicationOutputRules();
	  mainApplicationOutputRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  InputNameRules inputNameRulesObject= new InputNameRules();
	  inputNameRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  SharedInputRules sharedInputRulesObject= new SharedInputRules();
	  sharedInputRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  PinRules pinRulesObject= new PinRules();
	  pinRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  OccupiedRules occupiedRulesObject= new OccupiedRules();
	  occupiedRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  StandByRules standByRulesObject= new StandByRules();
	  standByRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  UnOccupiedRules unOccupiedRulesObject= new UnOccupiedRules();
	  unOccupiedRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  MinResetAmountRules minResetAmountRulesObject= new MinResetAmountRules();
	  minResetAmountRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  MaxResetAmountRules maxResetAmountRulesObject= new MaxResetAmountRules();
	  maxResetAmountRulesObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);
	  // The rules class from the peripheralminpos package has the same simple name as this class,
	  // so it is written with its full name.
	  com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules inputSourceObject= new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
	  inputSourceObject.onLoadDuringFieldChange(aBean, warningMap, uiReq);

    // Always true; failures surface only as exceptions.
    return true;
  }

  /**
   * ON_Unload: Checks that a selected custom sensor is configured and that the units of
   * MainSensor.InputSource and SetPoint.InputSource match.
   * 
   */
  public void validateOnUnload(IUIFwSession aSession, BAscotBean aBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
  	  // aBean here is the AccessoryLoop bean itself, since its paths lack the prefix. devConfig is
  	  // the full configuration from the session.
  	  BAscotBean devConfig =  (BAscotBean)aSession.getBean("DeviceConfigBean");
	  BHonEnum inputSourceEnum= aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource");
	  // A disabled input source is not checked at all on unload.
	  if (inputSourceEnum.getIsEnabled())
	  {
		  BDeviceInfo deviceinfoBean = (BDeviceInfo) aSession.getBean("DeviceInfo");
	      // Working object from devConfig.newCopy() that the unit checks read through the
	      // AccessoryLoop-prefixed paths.
	      BAscotBean temp_ASC = (BAscotBean) devConfig.newCopy();
		  facets = inputSourceEnum.getFacets();
		 BEngineeringUnitBean classforUnitstring=(BEngineeringUnitBean)aSession.getBean("EngineeringUnitBean");

		// Selecting UI_Custom1 while CustomSensor1's SensorType is Undefined fails the unload. The
		// next check does the same for UI_Custom2 and CustomSensor2.
		if (aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1") && devConfig.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
				throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured",new Object[] {inputSourceEnum.getValue()});
		}
		if (aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2") && devConfig.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
				throw new LocalizableRuntimeException("error", "CustomSensor.is.not.configured",new Object[] {inputSourceEnum.getValue()});
		}
		// Unit checks cover only a main sensor tag other than Undefined, SharedInput and
		// MainApplicationOutput, and only when the setpoint source is set. Unlike onLoad, a
		// mismatch throws instead of resetting the value.
		if (!aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined") && !aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput") && !aBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput") && !aBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
				// A shared setpoint is compared once its SharedInput choice is not Undefined. This
				// path has no list that skips the check.
				if (aBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
				{
					if (!aBean.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						// aBean is placed under AccessoryLoop in temp_ASC so that the prefixed
						// paths resolve to the page's values when the native units are read.
						temp_ASC.setParam("AccessoryLoop", aBean);
						if (!((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
						{
							// The error names the current input source value as its argument.
							throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[] {inputSourceEnum.getValue()});
						}
        	        }
				}
				else if (aBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
				{
					if (!aBean.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
					{
						temp_ASC.setParam("AccessoryLoop", aBean);
						if (!((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
						{
							throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[] {inputSourceEnum.getValue()});
						}
        	        }
				}
				else
				{
        			// Any other setpoint source is compared directly by native unit name.
        			temp_ASC.setParam("AccessoryLoop", aBean);
					if (!((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("", deviceinfoBean).getUnitName().equals((((BAscotBean)temp_ASC.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("", deviceinfoBean)).getUnitName()))
					{
						throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[] {inputSourceEnum.getValue()});
					}
		        }
		}
	  }
  }

    /**
     * keepArrayType false returns the component type of an array class name. A missing class is rethrown
     * as NoClassDefFoundError, so callers get no checked exception.
     */
    static Class loadClass( String name, boolean keepArrayType){
        try
        {
            // Example: the name [Lcom.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum; loads
            // the array class, and getComponentType yields BAnalogHardwareInputSourceEnum. With
            // keepArrayType true the array class itself is returned, and a non-array name with
            // false gives null.
            Class clazz = Class.forName( name );
            return  keepArrayType ? clazz : clazz.getComponentType();
        }
        catch( ClassNotFoundException e )
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError( message );
        }
    }
    
    /**
     * Sets the three fields to their defaults; the constructor calls it once.
     */
    private final void initFields() {
	facets = BFacets.DEFAULT;
	oUnit = BUnit.DEFAULT;
	symbol = "";

    }
}
