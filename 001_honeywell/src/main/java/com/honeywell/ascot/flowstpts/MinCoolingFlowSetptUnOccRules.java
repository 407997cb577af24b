/*
 * Controls the integer parameter for the unoccupied minimum cooling flow setpoint: it enables or
 * disables it from the configuration's flow type and pressure type, converts its value and display
 * unit between SI and engineering units, records changes in the session's modified-parameter list,
 * and range-checks it when the screen is left. The fields facets, oUnit and symbol are shared
 * scratch state that each path first refreshes from the parameter's facets and later steps read
 * back. enableDisableWidget only sets the enabled and visible flags, while onLoadDuringFieldChange
 * runs the full load with conversion and change tracking. validate() stores an edited value taken
 * from the request, and validateOnUnload rejects values outside the facet min and max by throwing
 * LocalizableRuntimeException.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class MinCoolingFlowSetptUnOccRules extends AscotValidator {

	/**
	 * Last facets read from the parameter; onLoad rebuilds it with a new DISPLAY_UNIT and then
	 * reads it again in its change check, so that check sees the updated display unit.
	 */
	BFacets facets = BFacets.DEFAULT;
	/**
	 * Display unit read before any conversion; keeps its earlier value (BUnit.DEFAULT at first)
	 * when the facets carry no DISPLAY_UNIT, because the instance field persists between calls.
	 */
	BUnit oUnit = BUnit.DEFAULT;
	/**
	 * Name of oUnit; onLoad compares it with the target unit name to skip converting a value
	 * already shown in that unit, and validateOnUnload uses it to pick the range message key.
	 */
	String symbol = "";

	@Override
	public void enableDisableWidget(BAscotBean oBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// bSetUI is false and there is no warning map, so only the enabled and visible flags
		// change: no unit conversion, no modified-parameter tracking and no validation.
		onLoadForWizardLoad(oBean, false, null);
	}

	/**
	 * Function to initialize the widgets on the screen.
	 * 
	 * @param oBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean oBean, boolean bSetUI,
			BWarningMap oWarningMap, IUIFwRequest request)
					throws LocalizableRuntimeException, InvalidParamException,
					Exception {
		BAscotBean oFlowStPtsBean = null;
		BHonInteger oOldMinCool = null;
		// The full device bean is addressed with the dotted path, while the request's flowStPts
		// bean below uses the short parameter name.
		BHonInteger oMinCool = oBean
				.getParamAsInteger("flowStPts.MinCoolingFlowSetptUnOcc");
		// oOldMinCool is the request copy's value before this load; the request copy is set back
		// to it when no conversion is flagged.
		if (request != null) {
			if (request.getBean("flowStPts") != null) {
				oFlowStPtsBean = (BAscotBean) request.getBean("flowStPts");
				oOldMinCool = oFlowStPtsBean
						.getParamAsInteger("MinCoolingFlowSetptUnOcc");
			}
		}
		// Captured before any conversion, so oUnit and symbol describe the unit the value was
		// shown in on entry.
		facets = oMinCool.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		boolean bSICheckFlag =  false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean bChanged = false;
		BUnit oPDestUnit=null;
		// Snapshots of the source unit, precision, raw value and flags; the bSetUI block compares
		// them with the state after conversion to decide whether the parameter changed.
		BUnit oSourceUnit = (BUnit) oMinCool.getFacets().get("units");
		int iPrecision = oMinCool .getFacets().geti("precision",0);
		int nMinCooling = oMinCool.getValue();
		// bDisable holds the enabled state and bHide the visibility state despite their names;
		// both are compared with the new states below.
		boolean bDisable = oMinCool.getIsEnabled();
		boolean bHide = oMinCool.getIsVisible();
		// Flow type takes priority: pressure type is checked only when the flow type tag is not
		// FlowTracking (compared ignoring case). Either match disables the widget; otherwise it is
		// enabled.
		if (oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			oMinCool.setIsEnabled(false);
		}
		/*
		 * check the configuration for PressureType change.
		 * if Dependent is selected then disable the min cool unoccupied widget
		 */ 
		else if (oBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent")) {
			oMinCool.setIsEnabled(false);
		}
		else {
			oMinCool.setIsEnabled(true);
		}
		// With SpecialSIUnits set, cubic meters per hour is forced as the display unit whatever
		// the session's unit setting.
		if(oBean.getParamAsBoolean("flowStPts.SpecialSIUnits").getValue()){
			oPDestUnit = BUnit.getUnit("cubic meters per hour");
			// The value is converted only when the old display unit can convert to the target and
			// the target has a non-empty dimension; otherwise the else branch swaps the display
			// unit facet and leaves the number unchanged.
			if (oUnit.isConvertible(oPDestUnit) && !(oPDestUnit.getDimension().toString().equals(""))) {
				if(!oPDestUnit.getUnitName().equals(symbol)) {
					// The converted double is cast to int, which truncates toward zero, so a
					// result of 12.7 is stored as 12.
					double dValue = UnitsConverterUtility.convertTo(oUnit,oPDestUnit,iPrecision,nMinCooling);
					oMinCool.setValue((int)dValue);
					facets = (BFacets.make(facets, BFacets.make("DISPLAY_UNIT",oPDestUnit)));
					oMinCool.setFacets(facets);
					bSICheckFlag = true;
				}
				// Every path through the SI branch sets bSICheckFlag, so the request copy keeps
				// the converted value rather than being set back.
				if(!bSICheckFlag){
					bSICheckFlag = true;
				}
			}
			else{
				facets = (BFacets.make(facets, BFacets.make("DISPLAY_UNIT",oPDestUnit)));
				oMinCool.setFacets(facets);
				if(!bSICheckFlag){
					bSICheckFlag = true;
				}
			}
		}
		else{
			// Non-SI case: the display unit is derived from the engineering "units" facet and the
			// session's unit conversion type.
			BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
			oPDestUnit = (BUnit)facets.get("units");
			if (oPDestUnit != null) {
				// BUnit.NULL marks a unitless parameter; the flag stays false, so the request copy
				// is later set back to its old value.
				if (oPDestUnit.equals(BUnit.NULL)) {
					bSICheckFlag = false;
				}
				else {
					BUnit oDisplayUnit = UnitsConverterUtility.getDisplayUnit(oPDestUnit,oEngUnitBean.getUnitConversionType());
					facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",oDisplayUnit));
					oMinCool.setFacets(facets);
				// A conversion happens only when the old and new display units have different
				// names (ignoring case) and are convertible; if the names match, the value is kept
				// and the flag stays false.
				if (oUnit != BUnit.NULL) {
					if (oUnit.isConvertible(oDisplayUnit) && !oUnit.getUnitName().equalsIgnoreCase(oDisplayUnit.getUnitName())
							&& !(oDisplayUnit.getDimension().toString().equals(""))) {
						//get the value in the old uom
						double dValue = UnitsConverterUtility.convertTo(oUnit,oDisplayUnit,iPrecision,nMinCooling);
						oMinCool.setValue((int)dValue);
						if(!bSICheckFlag){
							bSICheckFlag = true;
						}
					}
				}
				}
			}
		}
		oMinCool.setIsVisible(true);
		if (request != null) {
			if (request.getBean("flowStPts") != null) {
				oFlowStPtsBean = (BAscotBean) request.getBean("flowStPts");
				// The request copy is replaced with a copy of the updated parameter. When no
				// conversion was flagged, only its value is set back to the earlier snapshot, so
				// the new facets and flags are kept.
				oFlowStPtsBean.setParam("MinCoolingFlowSetptUnOcc", oMinCool.newCopy());
				if(!bSICheckFlag){
					((BHonInteger)oFlowStPtsBean.getParam("MinCoolingFlowSetptUnOcc")).setValue(oOldMinCool.getValue());//setting back to the old value
				}
			}
		}
		// bSetUI is true only on the onLoadDuringFieldChange path.
		if (bSetUI) {
			BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
			boolean bEnable = false;
			boolean bVisible = false;
			// bEnable becomes true only when the widget went from disabled to enabled, and
			// bVisible only when it went from hidden to visible. For example, disabled before and
			// enabled now counts as a change even if the number is the same.
			if (bDisable != oMinCool.getIsEnabled()) {
				if (oMinCool.getIsEnabled()) {
					bEnable = true;
				}
			}
			if (bHide != oMinCool.getIsVisible()) {
				if (oMinCool.getIsVisible()) {
					bVisible = true;
				}
			}
			bDisable = bEnable;
			bHide = bVisible;
			BUnit oOldUnit = (BUnit)oMinCool.getFacets().get("units");
			// The units facet is compared by reference (==); if the instance differs from the
			// snapshot, no change is recorded here.
			if(oOldUnit == oSourceUnit) {
				if (oOldUnit != null && oOldUnit != BUnit.DEFAULT) { //with units
					BUnit oDestUnit = (BUnit)facets.get("units");
					// The new displayed value and the original value are both converted into
					// engineering units before they are compared, so showing the same flow in
					// another unit alone does not count as a change.
					double temp1 = UnitsConverterUtility.convertTo((BUnit)facets.get("DISPLAY_UNIT"), oDestUnit,facets.geti("precision",0),oMinCool.getValue());
					//converting current displayed value to engineering units
					double temp2 = UnitsConverterUtility.convertTo(oUnit, oDestUnit,facets.geti("precision",0),nMinCooling);
					//converting older variable value to engineering units.
					if ((bDisable) || (bHide) || (temp1 != temp2)) {
						bChanged = true;
					}
				} else {//compare with this value directly
					// For a unitless parameter the raw integers are compared directly.
					if (nMinCooling != oMinCool.getValue())
						bChanged = true;
				}
			}
			// setting the changed bean
			if  (bChanged){
				// The modified key is the flowStPts bean reference plus
				// "_MinCoolingFlowSetptUnOcc"; nothing is recorded when the reference is null or
				// the session has no ModifiedParamsInfo bean.
				String sBeanRef = ((BAscotBean) oBean.getParam("flowStPts")).getBeanRef();
				if (sBeanRef != null) {
					sBeanRef = sBeanRef.concat("_"+ "MinCoolingFlowSetptUnOcc");
					BModifiedParamsBean modifiedParams = null;
					if(request!=null){
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParams!=null){
						AscotValidator.LOG.trace("bean ref   "+ sBeanRef);
						modifiedParams.addModifiedParam(sBeanRef);
					}
				
				}
				// mark the step as modified when the widget is enabled and there is no flowStPts bean
				if((oFlowStPtsBean==null) && (oMinCool.getIsEnabled() == true)){
					BHonBoolean b = new BHonBoolean();
					b.setValue(true);
					// A failure to set the step flag is swallowed, so the load still reaches
					// validation.
					try{
						oBean.setParam("flowStPts.isStepModified", b);
					}
					catch(InvalidParamException ex){
						//do nothing
					}
				}
			}
		// The three-argument validate in this class returns true without checks, and its result is
		// not used here.
		validate(oBean, oWarningMap, request);
		}
	}

	/**
	 * Function to initialize the widgets on the Screen
	 * 
	 * @param oBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean oBean, boolean bSetUI,
			BWarningMap oWarningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Repeats onLoad's enable rule without any conversion, but still refreshes the shared
		// facets, oUnit and symbol fields.
		BHonInteger oMinCool = oBean.getParamAsInteger("flowStPts.MinCoolingFlowSetptUnOcc");					

		facets = oMinCool.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		if (oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			oMinCool.setIsEnabled(false);
		}
		/*
		 * check the configuration for PressureType change.
		 * if Dependent is selected then disable the min cool unoccupied widget
		 */ 
		else if (oBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent")) {
			oMinCool.setIsEnabled(false);
		}
		else {
			oMinCool.setIsEnabled(true);
		}
		oMinCool.setIsVisible(true);
	}

	@Override
	public boolean validate() {
		// Handles an edit sent from the screen: the request's ChangedBean becomes the parameter in
		// the session's device config bean, the change is recorded, and a copy goes back in the
		// response.
		boolean ret = true;
		try {
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oSession = oRequest.getSession();
			BAscotBean ascotDeviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oSession.getBean("warningMap");
			BAscotBean oBean = ascotDeviceConfigBean;
			// ChangedBean is cast to BHonInteger and stored without comparison to the previous
			// value.
			BHonInteger bean = (BHonInteger)oRequest.getBean("ChangedBean");
			oBean.setParam("flowStPts.MinCoolingFlowSetptUnOcc", bean);
			ret = validate(oBean, oWarningMap, oRequest);
			BAscotBean oFlowStPtsBean = (BAscotBean) oRequest.getBean("flowStPts");
			// The parameter is registered as modified whenever the bean reference is non-null,
			// without checking whether the value actually differs.
			String sBeanRef = ((BAscotBean) oBean.getParam("flowStPts")).getBeanRef();
			if (sBeanRef != null) {
				sBeanRef = sBeanRef.concat("_"+ "MinCoolingFlowSetptUnOcc");
				BModifiedParamsBean modifiedParams = null;
				if(oRequest!=null){
					modifiedParams = (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParams!=null){
					AscotValidator.LOG.trace("bean ref   "+ sBeanRef);
					modifiedParams.addModifiedParam(sBeanRef);
				}
			
			}
			// A copy is placed in the request's flowStPts bean, and that bean is added to the
			// response, so the screen receives the new value.
			if (oFlowStPtsBean != null) {
				oFlowStPtsBean.setParam("MinCoolingFlowSetptUnOcc", bean.newCopy());
				this.getResponse().addBean("flowStPts", oFlowStPtsBean);
			}
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
			oMessageBean.setMessageType(BMessageType.error);
			oMessageBean.setErrorMessage(e.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", oMessageBean);
			this.getResponse().setForward("failure");
			ret = false;
		} catch (Exception e) {
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean oMessageBean = new BAxWzMessageBean();
			oMessageBean.setMessageType(BMessageType.error);
			oMessageBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", oMessageBean);
			this.getResponse().setForward("failure");
			ret = false;
		}
		return ret;
	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean oBean,
			BWarningMap oWarningMap, IUIFwRequest oRequest)
					throws LocalizableRuntimeException, InvalidParamException,
					Exception {
		onLoad(oBean, true, oWarningMap, oRequest);
	}

	@Override
	public boolean validate(BAscotBean oBean, BWarningMap oWarningMap,
			IUIFwRequest oRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Accepts every value and adds no warnings; the range checks for this parameter run in
		// validateOnUnload instead.
		return true;
	}

	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean oBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// ascotDeviceConfigBean supplies the stored value for the change comparison, while oBean
		// is read with the short parameter name.
		BAscotBean ascotDeviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonInteger tidyBean = oBean.getParamAsInteger("MinCoolingFlowSetptUnOcc");
		// A disabled widget skips both the range checks and the change tracking.
		if(tidyBean.getIsEnabled()){
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean bAscotBeanClone=(BAscotBean)ascotDeviceConfigBean.newCopy();
		facets = tidyBean.getFacets();
		
		// Initialize the engineering unit bean which will hold all info
		// regarding precision and eng unit
		BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		
		// Missing min or max facets default to 0, so with neither present only the value 0 passes.
		float fValue = facets.getf("min", 0.0f);
		float fWMax = facets.getf("max",0.0f);

		// min and max are kept in engineering units and converted to the display unit, so they
		// compare with the value in the unit the user sees. For example, a displayed min of 50 and
		// max of 400 reject a value of 30.
		if ((BUnit) facets.get("units") != null) {
			if ((BUnit) facets.get("units") != BUnit.NULL) {
				fValue = (float) UnitsConverterUtility.convertTo((BUnit) facets
						.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), fValue);
				fWMax = (float) UnitsConverterUtility.convertTo((BUnit) facets
						.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), fWMax);
			}
		}
		// The facets are read again and oUnit and symbol refreshed from DISPLAY_UNIT; without that
		// facet, the values from an earlier call are used.
		facets = tidyBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// The display unit name picks the message key among three flow units; a unit with any
		// other name skips the range checks entirely.
		if(symbol.equalsIgnoreCase("cubic meters per hour")){
			if (tidyBean.getValue() < fValue) {
				// The message arguments are min, max and unit symbol. Precision 0 truncates each
				// bound to an integer (42.9 becomes "42"); otherwise adjustPrecision rounds it. A
				// symbol spelled "null" is replaced by an empty string.
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicMeterPerHour",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else {
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicMeterPerHour",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});	
				}
			}
			// The below-min check throws first, so this check only sees values at or above min.
			if (tidyBean.getValue() > fWMax) {
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicMeterPerHour",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicMeterPerHour",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});	
				}
			}	
		}
		// Same two checks as above, reported with the cubic-feet-per-minute message key.
		if(symbol.equalsIgnoreCase("cubic feet per minute")){
			if(tidyBean.getValue()<fValue){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicFeetPerMinute",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicFeetPerMinute",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});
				}
			}
			if(tidyBean.getValue()>fWMax){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicFeetPerMinute",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForCubicFeetPerMinute",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});
				}
			}
		}
		// Same two checks again, reported with the liters-per-second message key.
		if(symbol.equalsIgnoreCase("liters per second")){
			if(tidyBean.getValue()<fValue){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForLitrsPerSecond",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForLitrsPerSecond",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});
				}
			}
			if(tidyBean.getValue()>fWMax){
				if(!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForLitrsPerSecond",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), oUnit.getSymbol()});
				}
				else{
					throw new LocalizableRuntimeException("error","flowStPts.MinCoolingFlowSetptUnOcc.DataNotWithinRangeForLitrsPerSecond",new Object[]{
							facets.geti("precision", 0) == 0 ? new Integer((int)fValue).toString()
									: new Double(UnitsConverterUtility.
											adjustPrecision(Double.parseDouble(Float.toString(fValue)),
													facets.geti("precision", 0))).toString(),
													facets.geti("precision", 0) == 0 ? new Integer((int)fWMax).toString()
															: new Double(UnitsConverterUtility.
																	adjustPrecision(Double.parseDouble(Float.toString(fWMax)),
																			facets.geti("precision", 0))).toString(), ""});
				}
			}
		}		

		boolean bChanged = false;
		BHonInteger oNewMinCool = null;
		BHonInteger oOldMinCool = null;

		//get the old and new values
		oNewMinCool = tidyBean;
		// The stored value is read from the session's device config bean, not from oBean.
		oOldMinCool = (BHonInteger) ascotDeviceConfigBean
				.getParam("flowStPts.MinCoolingFlowSetptUnOcc");

		
		//check if the unit has been changed
		if ((BUnit)oOldMinCool.getFacets().get("units") != (BUnit)oNewMinCool.getFacets().get("units")
				//compare values directly as before conversion
				|| (oNewMinCool.getValue()!=oOldMinCool.getValue() ) 

				) {
			bChanged = true;
		}
		// register the parameter as modified
		if (bChanged) {
			// Uses the same key scheme as onLoad, but takes the bean reference from the device
			// config bean.
			String sBeanRef = ((BAscotBean) ascotDeviceConfigBean.getParam("flowStPts")).getBeanRef();
			if (sBeanRef != null) {
				sBeanRef = sBeanRef.concat("_"+ "MinCoolingFlowSetptUnOcc");
				BModifiedParamsBean modifiedParams = null;
				modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				if(modifiedParams!=null){
					AscotValidator.LOG.trace("bean ref   "+ sBeanRef);
					modifiedParams.addModifiedParam(sBeanRef);
				}
			
			}
		}
		}
	}

	public MinCoolingFlowSetptUnOccRules() {
		// Resets the shared scratch fields to the same defaults as their declarations.
		initFields();
	}

	/**
	 * Sets facets, oUnit and symbol back to defaults; called only from the constructor.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
}
