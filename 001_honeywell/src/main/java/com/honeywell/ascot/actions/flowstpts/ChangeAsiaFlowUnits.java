/*
 * Converts the five flow setpoints on the submitted VAV flow screen to a new display unit and
 * rounds each back to an integer. When the special SI units flag is off, each value's display unit
 * is derived from its "units" facet and the session's unit conversion type. When it is on, each
 * value is switched to the SI unit for volumetric flow. The converted bean is stored in both the
 * session and the response before forwarding to "success".
 */
package com.honeywell.ascot.actions.flowstpts;

import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

public class ChangeAsiaFlowUnits extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		BVavFlowSetpointsBean flowStPts = (BVavFlowSetpointsBean) request.getBean("VavFlowSetpointsBean");

		BEngineeringUnitBean eUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

		// The engineering unit bean's conversion type selects which display unit the system unit
		// maps to.
		int currentFacetValue = eUnitBean.getUnitConversionType();

		if (!flowStPts.getSpecialSIUnits().getValue()) {
			setFacetsAndValuesToSystemUnitSettings(flowStPts.getMaximum(), currentFacetValue);
			setFacetsAndValuesToSystemUnitSettings(flowStPts.getMinimum(), currentFacetValue);
			setFacetsAndValuesToSystemUnitSettings(flowStPts.getStandby(), currentFacetValue);
			setFacetsAndValuesToSystemUnitSettings(flowStPts.getMaxReheat(), currentFacetValue);
			setFacetsAndValuesToSystemUnitSettings(flowStPts.getFreshAirRequired(), currentFacetValue);
		} else {
			setFacetsAndValuesToSIUnits(flowStPts.getMaximum());
			setFacetsAndValuesToSIUnits(flowStPts.getMinimum());
			setFacetsAndValuesToSIUnits(flowStPts.getStandby());
			setFacetsAndValuesToSIUnits(flowStPts.getMaxReheat());
			setFacetsAndValuesToSIUnits(flowStPts.getFreshAirRequired());
		}

		session.addBean("VavFlowSetpointsBean", flowStPts);
		response.addBean("VavFlowSetpointsBean", flowStPts);

		response.setForward("success");

	}

	/**
	 * Values whose current display unit is missing or BUnit.NULL are left unchanged, since there
	 * is no source unit to convert from.
	 */
	private final void setFacetsAndValuesToSIUnits(BHonInteger hoInteger) {
		BUnit siFlowDisplayUnit = UnitsConverterUtility.getSIUnit("volumetric flow");

		BFacets oldFacets = hoInteger.getFacets();
		BUnit oldDisplayUnit = (BUnit) oldFacets.get("DISPLAY_UNIT");

		if (oldDisplayUnit != null && !oldDisplayUnit.equals(BUnit.NULL)) {
			// Merges a new DISPLAY_UNIT into the existing facets, keeping entries such as
			// precision, which is then read from the merged facets with a default of 0.
			BFacets newFacet = BFacets.make(oldFacets, BFacets.make("DISPLAY_UNIT", siFlowDisplayUnit));

			int precision = newFacet.geti("precision", 0);

			hoInteger.setFacets(newFacet);

			// Converts from the unit captured before the facets were replaced; for example, a
			// converted 47.6 rounds to 48 before being stored as an int.
			double convertedValue = UnitsConverterUtility.convertTo(oldDisplayUnit, siFlowDisplayUnit, precision, hoInteger
					.getValue());

			hoInteger.setValue((int) Math.round(convertedValue));
		}

	}

	private final void setFacetsAndValuesToSystemUnitSettings(BHonInteger hoInteger, int currentFacetValue) {
		BFacets oldFacets = hoInteger.getFacets();
		BUnit oldDisplayUnit = (BUnit) oldFacets.get("DISPLAY_UNIT");
		// Here the target is derived from the "units" facet, so only a missing or NULL system unit
		// skips conversion.
		BUnit systemUnit = (BUnit) oldFacets.get("units");

		if (systemUnit != null && !systemUnit.equals(BUnit.NULL)) {
			BUnit siFlowDisplayUnit = UnitsConverterUtility.getDisplayUnit(systemUnit, currentFacetValue);
			BFacets newFacet = BFacets.make(oldFacets, BFacets.make("DISPLAY_UNIT", siFlowDisplayUnit));

			hoInteger.setFacets(newFacet);

			double convertedValue = UnitsConverterUtility.convertTo(oldDisplayUnit, siFlowDisplayUnit, newFacet.geti(
					"precision", 0), hoInteger.getValue());

			hoInteger.setValue((int) Math.round(convertedValue));
		}

	}

}
