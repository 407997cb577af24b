/*
 * Validates a change of the space temperature setpoint input source and, for a knob-type setpoint
 * input, updates the display unit of the wall module setpoint limits. validate() first runs the
 * input source rules on the request's "Inputs" bean and then ChangeInput's own validation. Either
 * step can end the call with a "failure" forward. Only after both pass does it change the
 * session's device configuration: it sets the DISPLAY_UNIT facet on the low and high limits,
 * raises the isStepModified flag and forwards to "success".
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class ChangeSpaceTempStptIpSrc extends ChangeInput {

	@SuppressWarnings("unused")
	public ChangeSpaceTempStptIpSrc() {
	}

	@SuppressWarnings("rawtypes")
	public boolean validate() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		BVavDeviceConfigBean dc = (BVavDeviceConfigBean) session
				.getBean("DeviceConfigBean");
		BVavInputsConfigurationBean inputsBean = (BVavInputsConfigurationBean) request
				.getBean("Inputs");

		BVector message = new BVector();
		try {
			InputSourceRules switchInputSource = new InputSourceRules();
			switchInputSource.validateOnUnload(session, inputsBean);
		} catch (LocalizableRuntimeException lre) {

			// A rule violation becomes an error bean, published as a one-element vector under
			// "ErrorMessageBean", so the failure view can show the localized message.
			message.add(null, VAVActionsUtil.getErrorBean(lre));
			response.addBean("ErrorMessageBean", message);
			
			response.setForward("failure");
			return false;

		}

		super.validate();

		// The result of super.validate() is read from the forward it leaves on the response, not
		// from its return value; on "failure" the method stops before any limit is touched.
		if (response.getForwardCfg().getName().equals("failure")) {
			return false;
		}

		// The knob type is read from the session's device configuration; a setpoint input that is
		// not a knob-type bean skips straight to success.
		BInputBean spaceTempStPtInputBean = dc.getInputs().getSpaceTempSetPoint();
		// As soon as you configure SPT to relative or absolute 
		// update the temp setpoint bean
		if (spaceTempStPtInputBean instanceof BSetpPointKnobTypeBean) {

			String setPointKnobType= ((BSetpPointKnobTypeBean) spaceTempStPtInputBean)
					.getSetPointKnobType().getValue().getTag();	
			UnitsConverterUtility utility = null;
			// have to workout the unit here
			// ..C or ..F. This will indicate the usr preferred degrees
			// from the system
			int userPreferredDegrees = utility.getUnitConversion();

			BHonFloat tempSetpointHighLimit = null;
			tempSetpointHighLimit = dc.getTempStPts()
					.getWallModuleSetpointHighLimit();

			BHonFloat tempSetpointLowLimit = null;
			tempSetpointLowLimit = dc.getTempStPts()
					.getWallModuleSetpointLowLimit();

			// A relative knob shows the limits as a temperature difference,
			// an absolute knob as a temperature, both in the user's
			// preferred unit
			if (setPointKnobType.equals(BInputSetPointKnobTypeEnum.Relative.getTag())) {
				BUnit reqUnit = UnitsConverterUtility.getDisplayUnit(
						BUnit.getUnit("fahrenheit degrees"),
						userPreferredDegrees);

				BFacets originalFacets = tempSetpointLowLimit.getFacets();
				BFacets deltaFacets = BFacets.make("DISPLAY_UNIT", reqUnit);
				// BFacets.make(original, delta) merges the two facet sets with DISPLAY_UNIT taken
				// from the delta, so the limit's other facets are kept; the high limit gets the
				// same merge.
				BFacets newFacets = BFacets.make(originalFacets, deltaFacets);

				tempSetpointLowLimit.setFacets(newFacets);

				originalFacets = tempSetpointHighLimit.getFacets();
				deltaFacets = BFacets.make("DISPLAY_UNIT", reqUnit);
				newFacets = BFacets.make(originalFacets, deltaFacets);

				tempSetpointHighLimit.setFacets(newFacets);
			} else {
				// This branch runs for every knob tag other than Relative; the absolute unit
				// "fahrenheit" is passed with the user's preference to getDisplayUnit.
				BUnit reqUnit = UnitsConverterUtility.getDisplayUnit(
						BUnit.getUnit("fahrenheit"), userPreferredDegrees);

				BFacets originalFacets = tempSetpointLowLimit.getFacets();
				BFacets deltaFacets = BFacets.make("DISPLAY_UNIT", reqUnit);
				BFacets newFacets = BFacets.make(originalFacets, deltaFacets);

				tempSetpointLowLimit.setFacets(newFacets);

				originalFacets = tempSetpointHighLimit.getFacets();
				deltaFacets = BFacets.make("DISPLAY_UNIT", reqUnit);
				newFacets = BFacets.make(originalFacets, deltaFacets);

				tempSetpointHighLimit.setFacets(newFacets);
			}

			// Set for both knob types, and only after both limits carry the new display unit.
			dc.getTempStPts().getIsStepModified().setValue(true);

		}

		response.setForward("success");
		return true;
	}// End of validate()

}
