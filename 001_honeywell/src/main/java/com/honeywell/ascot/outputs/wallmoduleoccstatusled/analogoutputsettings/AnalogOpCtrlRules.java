/*
 * Keeps the wall-module occupancy status LED's analog output control enum in line with the analog
 * output mode: a mode tag of "current" resolves the control against the current enum's range, and
 * any other tag resolves it against the voltage enum's range. onLoadDuringFieldChange runs the
 * full path, which takes an override from the request's "Outputs" bean, writes the result back
 * there, records a modified bind point in the session and can flag the step as modified.
 * enableDisableWidget runs a reduced path with no request. The no-argument validate stores the
 * request's "ChangedBean" into the session's device configuration and mirrors it into the outputs
 * response. Failures become an error message bean plus a "failure" forward.
 */
package com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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

public class AnalogOpCtrlRules extends AscotValidator {

	/**
	 * The onChange flag picks how a tag is turned into a value: lookup in the enum's range with a
	 * fallback, or a direct make from the tag with no fallback.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean onChange,
			BWarningMap map, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum changedWallModuleAOCtrlBean = null;
		BAscotBean outputBean = null;
		BEnumRange engRange = null;

		// Every setValue and setIsEnabled below acts on the bean returned here, and that same bean
		// is later copied into the outputs bean.
		changedWallModuleAOCtrlBean = deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl");
		if (request != null && request.getBean("Outputs") != null) {
			outputBean = (BAscotBean) request.getBean("Outputs");
			// The outputs bean stores its parameters under paths without the "Outputs." prefix, so
			// its value replaces the device configuration's value before anything else is read.
			changedWallModuleAOCtrlBean.setValue(outputBean
					.getParamAsEnum("WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl")
					.getValue());
		}
		// Captured after the override, so this is the tag the resolution steps below try to keep.
		String aOpCtrlVal = changedWallModuleAOCtrlBean.getValue().getTag();

		IUIFwSession session = request.getSession();
		BDeviceInfo devInfo = (BDeviceInfo) session
				.getBean("DeviceInfo");
		String oAosignment;
		boolean changed = false;
		boolean oAsEnabled;
		boolean OAsVisible;
		// Snapshots of the tag, enabled flag and visible flag, taken before any change, so the
		// onChange block can tell whether this call altered the control.
		String initVal = changedWallModuleAOCtrlBean.getValue().getTag();
		oAsEnabled = changedWallModuleAOCtrlBean.getIsEnabled();
		OAsVisible = changedWallModuleAOCtrlBean.getIsVisible();
		oAosignment = deviceConfigBean.getParamAsEnum(
				"Outputs.WallModuleOccStatusLED.OutputAssignment").getValue()
				.getTag();
		// Whatever the output assignment, the control ends up disabled and, just below, visible.
		if (oAosignment.equalsIgnoreCase("Analog")) {

			changedWallModuleAOCtrlBean.setIsEnabled(false);
		} else {
			changedWallModuleAOCtrlBean.setIsEnabled(false);
		}

		changedWallModuleAOCtrlBean.setIsVisible(true);
		String current_mode = deviceConfigBean.getParamAsEnum(
				"Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode").getValue().getTag();
		/**
		 * If mode is Current
		 */

		if ((current_mode).equalsIgnoreCase("current")) {
			// The mode tag is compared ignoring case, so "Current" also lands here; every other
			// tag, including an unexpected one, goes to the voltage branch.
			if (onChange) {
				// the enum's range is taken from its first static constant field
				Field[] ranges = BAnalogOutputCurrentEnum.class
						.getDeclaredFields();

				for (int i = 0; i < ranges.length; i++) {
					if (ranges[i].getType().equals(
							BAnalogOutputCurrentEnum.class)) {
						// get(null) reads a static field; the range of that one constant lists
						// every tag the enum type defines.
						BEnum range = (BEnum) ranges[i].get(null);
						engRange = range.getRange();
						break;
					}
				}

				// engRange stays null when no field of the enum's own type is found, and the value
				// is then left untouched.
				if (engRange != null) {
					if (engRange.isTag(aOpCtrlVal)) {
						changedWallModuleAOCtrlBean.setValue(engRange.get(aOpCtrlVal));
					} else {
						// getOrdinals()[0] takes the first entry of the range, for a stored tag
						// this range does not define.
						changedWallModuleAOCtrlBean.setValue(engRange.get(engRange
								.getOrdinals()[0]));
					}
				}
			} else {
				// make builds the value from the tag alone, with no membership check and no
				// fallback.
				changedWallModuleAOCtrlBean.setValue(BAnalogOutputCurrentEnum
						.make(aOpCtrlVal));
			}

			/**
			 * Mode is Voltage
			 */
		} else {
			if (onChange) {
				// the enum's range is taken from its first static constant field
				Field[] ranges = BAnalogOutputVoltageEnum.class
						.getDeclaredFields();

				for (int i = 0; i < ranges.length; i++) {
					if (ranges[i].getType().equals(
							BAnalogOutputVoltageEnum.class)) {
						BEnum range = (BEnum) ranges[i].get(null);

						engRange = range.getRange();
						break;
					}

				}

				if (engRange != null) {
					if (engRange.isTag(aOpCtrlVal)) {
						changedWallModuleAOCtrlBean.setValue(engRange.get(aOpCtrlVal));
					} else {
						changedWallModuleAOCtrlBean.setValue(engRange.get(engRange
								.getOrdinals()[0]));
					}
				}
			} else {
				changedWallModuleAOCtrlBean.setValue(BAnalogOutputVoltageEnum
						.make(aOpCtrlVal));
			}
		}

		// fall back to the direct tag when the new range does not contain the old tag
		if ((deviceConfigBean.getParamAsEnum(
				"Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode").getValue().getTag())
				.equalsIgnoreCase("current")) {
			// Worked case: the mode switches to current while the stored tag belongs to the
			// voltage enum. The onChange branch sets ordinal 0, this range check then fails for
			// the old tag, and the value ends as "AO_0_20maDir", not ordinal 0.
			boolean equal = changedWallModuleAOCtrlBean.getValue()
					.getRange().isTag(aOpCtrlVal);
			if (!equal) {
				String curVal = "AO_0_20maDir";
				changedWallModuleAOCtrlBean.setValue(changedWallModuleAOCtrlBean
						.getValue().getRange().get(curVal));
			}
		} else {
			// Same rule for the voltage side: a tag outside the value's range is replaced by
			// "AO_0_10vdcDir".
			boolean equal = changedWallModuleAOCtrlBean.getValue()
					.getRange().isTag(aOpCtrlVal);
			if (!equal) {
				String volVal = "AO_0_10vdcDir";
				changedWallModuleAOCtrlBean.setValue(changedWallModuleAOCtrlBean
						.getValue().getRange().get(volVal));
			}
		}

		//adding changedBean to output bean
		if (request != null && request.getBean("Outputs") != null) {
			// A newCopy of the resolved bean goes to the outputs bean, and this call uses its own
			// path form without the "Outputs." prefix.
			outputBean = (BAscotBean) request.getBean("Outputs");
			outputBean.setParam("WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl",
					changedWallModuleAOCtrlBean.newCopy());
		}
		if (onChange) {
			// Since && binds tighter than ||, this counts as a change when the tag differs, or
			// when enabled turned from false to true, or when visible turned from false to true.
			// Going from enabled to disabled alone does not count.
			if (!initVal
					.equals(changedWallModuleAOCtrlBean.getValue().getTag())
					|| !(oAsEnabled == changedWallModuleAOCtrlBean
							.getIsEnabled())
					&& changedWallModuleAOCtrlBean.getIsEnabled()
					|| !(OAsVisible == changedWallModuleAOCtrlBean.getIsVisible())
					&& changedWallModuleAOCtrlBean.getIsVisible()) {
				LOG.trace(new StringBuffer(
						"fieldName AnalogOutputSettings.AnalogOpCtrl initVal ")
						.append(initVal)
						.append(" newVal ")
						.append(changedWallModuleAOCtrlBean.getValue().getTag())
						.append(" oldEnabled ").append(oAsEnabled)
						.append(" newEnabled: ")
						.append(changedWallModuleAOCtrlBean.getIsEnabled())
						.toString());
				changed = true;
			}

			if (changed) {
				/**
				 * record the parameter as modified
				 */
				final String beanRef = ((BAscotBean) deviceConfigBean
						.getParam("Outputs.WallModuleOccStatusLED"))
						.getBeanRef();
				// Example: a beanRef of "WM" gives the bind point
				// "WM_AnalogOutputSettings.AnalogOpCtrl". Nothing is recorded when the LED bean
				// has no beanRef.
				if (beanRef != null) {
					final String bindPoint = beanRef
							+ "_AnalogOutputSettings.AnalogOpCtrl";
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						modifiedParamsBean = (BModifiedParamsBean) request
								.getSession().getBean(
										"ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								bindPoint).toString());
						modifiedParamsBean.addModifiedParam(bindPoint);
					}
				}

				/**
				 * set isStepModified to true if there is no outputs bean and
				 * the changedBean is enabled.
				 */
				if (outputBean == null
						&& changedWallModuleAOCtrlBean.getIsEnabled()) {
					BHonBoolean isModified = new BHonBoolean();
					isModified.setValue(true);
					// A failure to set isStepModified is swallowed, so the rest of the change
					// handling still runs.
					try {
						deviceConfigBean.setParam(
								"Outputs.isStepModified",
								isModified);
					} catch (InvalidParamException e) {
						// we can ignore this error
					}
				}

			}
			// Runs on every onChange call, changed or not; the three-argument validate always
			// returns true.
			validate(deviceConfigBean, map, request);

		}

	}

	/**
	 * Same resolution as onLoad, but with no request: no outputs override or copy-back, no final
	 * fixed-tag fallback, and no change tracking. The map argument is never read.
	 */
	private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean,final boolean onChange,final BWarningMap map) 
			throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonEnum changedWallModuleAOCtrlBean = null;
		BEnumRange engRange=null;
		changedWallModuleAOCtrlBean=deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl");		
		final String aOpCtrlVal=changedWallModuleAOCtrlBean.getValue().getTag();
		String oAosignment;

	    oAosignment = (deviceConfigBean.getParamAsEnum("Outputs.WallModuleOccStatusLED.OutputAssignment")).getValue().getTag();
		if (oAosignment.equalsIgnoreCase("Analog"))
        	changedWallModuleAOCtrlBean.setIsEnabled(false);
        else
        	changedWallModuleAOCtrlBean.setIsEnabled(false);

		changedWallModuleAOCtrlBean.setIsVisible(true);
		
		final String current_mode = deviceConfigBean.getParamAsEnum(
		"Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpMode").getValue().getTag();
		
		
		if (current_mode.equalsIgnoreCase("current")) {
            if (onChange) {
            		// the enum's range is taken from its first static constant field
            		final Field[] ranges = BAnalogOutputCurrentEnum.class.getDeclaredFields();

                    for (int i = 0; i < ranges.length; i++) {
                      if (ranges[i].getType().equals(BAnalogOutputCurrentEnum.class)) {
                             final BEnum range = (BEnum)ranges[i].get(null);
                              engRange = range.getRange();
                              break;
                     }
                 }

                 if (engRange != null) {
                     if (engRange.isTag(aOpCtrlVal))
                         changedWallModuleAOCtrlBean.setValue(engRange.get(aOpCtrlVal));
                     else
                    	 changedWallModuleAOCtrlBean.setValue(engRange.get(engRange.getOrdinals()[0]));
                 }
			}
            else {
            	changedWallModuleAOCtrlBean.setValue(BAnalogOutputCurrentEnum.make(aOpCtrlVal));
            }
		}

		/**
		 * Mode is Voltage
		 */
		else  {
             if (onChange) {
            		// the enum's range is taken from its first static constant field
            		final Field[] ranges = BAnalogOutputVoltageEnum.class.getDeclaredFields();

                    for (int i = 0; i < ranges.length; i++) {
                      if (ranges[i].getType().equals(BAnalogOutputVoltageEnum.class)) {
                             final BEnum range = (BEnum)ranges[i].get(null);

                              engRange = range.getRange();
                              break;
                     }

                 }

                if (engRange != null) {
                    if (engRange.isTag(aOpCtrlVal))
                        changedWallModuleAOCtrlBean.setValue(engRange.get(aOpCtrlVal));
                    else
                    	changedWallModuleAOCtrlBean.setValue(engRange.get(engRange.getOrdinals()[0]));
                }
			}
            else 
            	changedWallModuleAOCtrlBean.setValue(BAnalogOutputVoltageEnum.make(aOpCtrlVal));
           
        }

	}

	/**
	 * Passes onChange false, so the control is built straight from its current tag with make.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Handles a field change submitted by the UI: the request's "ChangedBean" becomes the stored
	 * control value, the bind point is marked as modified, and the value is echoed into the
	 * response's "Outputs" bean. The result is false on any exception, otherwise the
	 * three-argument validate's result.
	 */
	public boolean validate() {

    boolean result = true;

    try {
      final IUIFwRequest request = this.getRequest();
      final IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
      BHonEnum changedAOCtrl = (BHonEnum) request
          .getBean("ChangedBean");
      BAscotBean outputsBean;

      // The new value is stored before validation, so validate sees it; it is stored even if
      // validation then fails.
      deviceConfigBean.setParam(
					"Outputs.WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl", changedAOCtrl);

      result = validate(deviceConfigBean, warningMap, request);
       outputsBean = (BAscotBean) request
          .getBean("Outputs");
       final String beanRef = ((BAscotBean) deviceConfigBean
					.getParam("Outputs.WallModuleOccStatusLED"))
					.getBeanRef();
		if (beanRef != null) {
			final String bindPoint = beanRef
					+ "_AnalogOutputSettings.AnalogOpCtrl";
			BModifiedParamsBean modifiedParamsBean = null;
			if (request != null) {
				modifiedParamsBean = (BModifiedParamsBean) request
						.getSession().getBean(
								"ModifiedParamsInfo");
			}
			if (modifiedParamsBean != null) {
				LOG.trace(new StringBuffer("bean ref   ").append(
						bindPoint).toString());
				modifiedParamsBean.addModifiedParam(bindPoint);
			}
		}
       // The response gets the outputs bean only when the request carried one, and it holds a copy
       // of the changed value.
       if (outputsBean != null) {
        outputsBean.setParam("WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl", changedAOCtrl.newCopy());
        this.getResponse().addBean("Outputs", outputsBean);
      }

    }
    catch (LocalizableRuntimeException e) {

        // Localizable errors are reported by their lexicon key, and all other exceptions below by
        // their localized message, each with the "failure" forward.
        BAxWzMessageBean messageBean=new BAxWzMessageBean();
        messageBean.setMessageType(BMessageType.error);
        messageBean.setErrorMessage(e.getLexiconKey());
        getResponse().addBean("ErrorMessageBean",messageBean);
        getResponse().setForward("failure");
        return false;
      }
    catch (Exception e) {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();

      BAxWzMessageBean messageBean=new BAxWzMessageBean();
      messageBean.setMessageType(BMessageType.error);
      messageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",messageBean);
      getResponse().setForward("failure");
      return false;
    }

    return result;
  }

	public void onLoadDuringFieldChange(final BAscotBean deviceConfigBean,
			final BWarningMap map, final IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, map, request);
	}

	/**
	 * Holds no rules: it always returns true and does not use its arguments, so the callers above
	 * only ever get true from it.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap map,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean result = true;

		return result;
	}

	/**
	 * Looks up the control by the outputs-level path without the "Outputs." prefix, and reads
	 * facets into the field only while the control is enabled.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean contextBean = (BAscotBean) session
				.getBean("DeviceConfigBean");

		BHonEnum changedAOCtrl = deviceConfigBean
				.getParamAsEnum("WallModuleOccStatusLED.AnalogOutputSettings.AnalogOpCtrl");
		if (changedAOCtrl.getIsEnabled()) {
			BDeviceInfo deviceinfo= (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean contextInfoBeanCopy = (BAscotBean) contextBean
					.newCopy();
			 facets = changedAOCtrl.getFacets();
			 BEngineeringUnitBean engUnitBean=(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

		}

	}

	/**
	 * Neutral defaults for the facets, unit and symbol fields; the constructor calls this, so none
	 * of them starts null.
	 */
	private void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	public AnalogOpCtrlRules() {
		initFields();
	}

	// Member fields

	BFacets facets;

	/**
	 * Set to BUnit.DEFAULT by initFields and not reassigned anywhere in this class.
	 */
	BUnit oUnit;

	/**
	 * Starts empty through initFields and is not reassigned anywhere in this class.
	 */
	String symbol;

}
