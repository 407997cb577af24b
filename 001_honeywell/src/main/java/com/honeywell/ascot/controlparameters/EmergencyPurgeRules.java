/*
 * Enforces the rules for the emergency purge float parameter, which lives at
 * ControlParameters.EmergencyPurge in the device bean. enableDisableWidget takes a light path that
 * forces the value enabled and visible. onLoadDuringFieldChange does the same and also syncs the
 * wizard's ControlParameters copy in the request, detects changes and records them in the
 * session's ModifiedParamsInfo. The no-argument validate applies a ChangedBean from the request to
 * the session's DeviceConfigBean, and validateOnUnload range-checks the value against its min and
 * max facets. The fields facets, oUnit and symbol are shared scratch state that every load or
 * check path overwrites.
 */
package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class EmergencyPurgeRules extends AscotValidator {

	/**
	 * Facets of the purge value read most recently by any method; initFields sets this to
	 * BFacets.DEFAULT so a new instance holds no null.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; validateOnUnload reads its symbol to fill
	 * the error message, and it keeps its earlier value when that facet is absent.
	 */
	BUnit oUnit;
	/**
	 * Name of the display unit, refreshed each time oUnit is.
	 */
	String symbol;

	/**
	 * Refreshes only the widget state: it goes through onLoadForWizardLoad, so it takes no request
	 * or warning map and records nothing as modified.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception{

		onLoadForWizardLoad(bean,false,null);
	}


	/**
	 * This method is executed whenever the discrete element is to be loaded.
	 * When the device is first utilized, the bean being worked on is fetched
	 * and this method is called.
	 *
	 * @param bean
	 *            , the actual device bean being worked on
	 */
	private final void onLoad(BAscotBean bean, boolean check, BWarningMap warningMap ,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean objTempWizBean = null;
		Object objPrevParam = null;
		BHonFloat objPrevEPurge  = null;

		// The live value is read by its full dotted path from the device bean, while the wizard
		// copy further down uses the bare name because that bean is itself ControlParameters.
		BHonFloat objEPurge = bean.getParamAsFloat("ControlParameters.EmergencyPurge");

		// A ControlParameters bean in the request is the wizard's working copy; its current value
		// is captured now, before the copy is replaced below, so the user's entry can be put back.
		if(request != null && request.getBean("ControlParameters") != null) {
			objTempWizBean = (BAscotBean) request.getBean("ControlParameters");
			objPrevEPurge = objTempWizBean.getParamAsFloat("EmergencyPurge");
		}

		facets = objEPurge.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean isWizardLoad = false;

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		boolean isInitEmergencyPurgeChanged = false;
		boolean isInitSymbolChange = false;
		boolean isModified = false;
		// Units, value, enabled and visible flags are snapshotted before the setters below so the
		// check block can tell whether this load changed anything.
		BUnit initsymbol = (BUnit)objEPurge.getFacets().get("units");
		float initFirm = 0.0f;
		float initEmergencyPurgeValue = objEPurge.getValue();
		boolean oldEnabled = objEPurge.getIsEnabled();
		boolean oldVisible = objEPurge.getIsVisible();
		// The parameter is forced editable and visible; with the snapshots above, a value that was
		// disabled or hidden before this call counts as modified when check is true.
		objEPurge.setIsEnabled(true);
		objEPurge.setIsVisible(true);

		if(request != null && request.getBean("ControlParameters") != null) {
			objTempWizBean = (BAscotBean) request.getBean("ControlParameters");

			// The wizard entry is replaced with newCopy() of the live parameter, picking up its
			// facets and flags, and then given back the value captured earlier; isWizardLoad is
			// false here, so that restore always runs.
			objTempWizBean.setParam("EmergencyPurge",objEPurge.newCopy());
			if(!isWizardLoad){
				((BHonFloat)objTempWizBean.getParam("EmergencyPurge")).setValue(objPrevEPurge.getValue());
			}
		}

		// With check on, the value counts as modified when: its units facet is a different object
		// (compared with !=, not equals), its value changed while enabled, or a flag went from
		// false to true. Example: oldEnabled false and now true sets isModified.
		if (check) {
			if(((BUnit)objEPurge.getFacets().get("units")) != initsymbol){
				isInitSymbolChange = true;
				isModified = true;
			}
			if(initEmergencyPurgeValue != objEPurge.getValue() && objEPurge.getIsEnabled()){
				isInitEmergencyPurgeChanged  = true;
				isModified = true;
			}
			if(oldEnabled != objEPurge.getIsEnabled() && objEPurge.getIsEnabled()){
				isModified = true;
			}
			if(oldVisible != objEPurge.getIsVisible() && objEPurge.getIsVisible()){
				isModified = true;
			}
			if (isModified) {
				LOG.trace(new StringBuffer("fieldName ").append("EmergencyPurge").append(" initVal ").append(initEmergencyPurgeValue).append(" newVal ").append(objEPurge.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(objEPurge.getIsEnabled()).toString());
				// The key is the ControlParameters bean ref plus "_EmergencyPurge", so a ref "cp1"
				// gives "cp1_EmergencyPurge". It is added only when the ref is non-null and the
				// session holds ModifiedParamsInfo.
				String initialBeanRef = ((BAscotBean)bean.getParam("ControlParameters")).getBeanRef();
				if( initialBeanRef != null){
					String beanRef = initialBeanRef + "_" +"EmergencyPurge";
					BModifiedParamsBean modifiedParamsBean = null;
					if(request != null){
						modifiedParamsBean =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
				}
				}
				// With no wizard copy in the request, the step is flagged modified directly on the
				// device bean; an InvalidParamException from that setter is caught and ignored so
				// the load still reaches validate.
				if (objTempWizBean == null && objEPurge.getIsEnabled()) {

					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try{
						bean.setParam("ControlParameters.isStepModified", isStepModified);
					} catch(InvalidParamException e){}
				}
			}
			// Runs on every checked load, whether or not anything was modified.
			validate(bean,warningMap,request);

		}

	}

	/**
	 * Caches the facets and display unit and forces the parameter enabled and visible. It leaves
	 * the wizard copy, change tracking and validation alone.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean check, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{

		BHonFloat objEPurge = bean.getParamAsFloat("ControlParameters.EmergencyPurge");
		facets = objEPurge.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		objEPurge.setIsEnabled(true);
		objEPurge.setIsVisible(true);

	}

	/**
	 * Handles a field edit sent from the UI. It returns the result of validate(bean, warningMap,
	 * request). Any exception is turned into an error BAxWzMessageBean, the response is forwarded
	 * to "failure", and the method returns false.
	 */
	public boolean validate() {

		try{

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean sessionBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat  changedBean = (BHonFloat ) request.getBean("ChangedBean");
			// The edited value is written into the session bean first, so validate and the change
			// record both see the new value.
			sessionBean.setParam("ControlParameters.EmergencyPurge",changedBean);
			boolean stale = true;
			stale = validate(sessionBean,warningMap,request);



			// The wizard working copy is read here, if the request carries one, and is updated
			// after the change is recorded.
			BAscotBean objTempWizBean = (BAscotBean) request.getBean("ControlParameters");
			String initialBeanRef = ((BAscotBean)sessionBean.getParam("ControlParameters")).getBeanRef();
			if( initialBeanRef != null){
				String beanRef = initialBeanRef + "_" +"EmergencyPurge";
				BModifiedParamsBean modifiedParamsBean = null;
				if(request != null){
					modifiedParamsBean =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			if(objTempWizBean != null){
				// The wizard copy gets the edited value and is added back to the response under
				// ControlParameters so the page redraws it.
				objTempWizBean.setParam("EmergencyPurge",changedBean.newCopy());
				getResponse().addBean("ControlParameters", objTempWizBean);
			}


			return stale;
		}catch (LocalizableRuntimeException l) {
			BAxWzMessageBean m = new BAxWzMessageBean();
			m.setMessageType(BMessageType.error);
			m.setErrorMessage(l.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", m);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean m = new BAxWzMessageBean();
		    m.setMessageType(BMessageType.error);
		    m.setErrorMessage(e.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", m);
		    getResponse().setForward("failure");
		    return false;

			}





	}

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warnMap,  IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception{
		onLoad(bean, true,warnMap,request);
	}



	/**
	 * Validates the parameters on the current device. No checks are made
	 * here, so every value is accepted.
	 *
	 * @param bean
	 *            , the actual device bean being worked on
	 * @throws InvalidParamException
	 * @throws LocalizableRuntimeException
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap,  IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		boolean stale = true;
		return stale;
	}




	/**
	 * This method will validate the parameters on the device
	 * and throw an appropriate error to the UI if it finds an error
	 *
	 * @return void
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Runs when the page is left. An enabled value outside its min and max facets throws
		// DataNotWithinRange with both bounds and the unit symbol as arguments; a disabled value
		// is not checked. Afterwards, any difference from the session copy is recorded as
		// modified.
		BAscotBean sessionBean = (BAscotBean) session.getBean("DeviceConfigBean");
		// This bean holds the parameter under its bare name, so it sits at the ControlParameters
		// level, unlike sessionBean, which is read by the dotted path below.
		BHonFloat objEPurge = bean.getParamAsFloat("EmergencyPurge");

		if(objEPurge.getIsEnabled()) {
			// Get the current device info bean
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean modeBean  = (BAscotBean)sessionBean.newCopy();

			facets = objEPurge.getFacets();
			BEngineeringUnitBean engUnits = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// A missing min or max facet defaults to 0.0.
			float min = facets.getf("min",0.0f);
			float max = facets.getf("max",0.0f);

			// The bounds are stored in the units facet and converted to DISPLAY_UNIT at the
			// precision facet before the comparison. When units is absent or BUnit.NULL they are
			// used as stored.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL){
				min = (float)com.honeywell.ascot.unitConversion.UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
				max = (float)com.honeywell.ascot.unitConversion.UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}

			// Facets are read again and the display unit refreshed; the symbol of oUnit picks the
			// message arguments below.
			facets = objEPurge.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// Each bound is formatted by precision. At 0 it is truncated to an int, so min 5.7
			// shows as "5". Otherwise it goes through Float.toString before parseDouble, so 0.1f
			// becomes 0.1 and not the widened 0.10000000149011612, and is then passed to
			// adjustPrecision.
			if(objEPurge.getValue() < min){

				// When the unit symbol is the literal text "null", in any letter case, an empty
				// string is passed as the third argument instead of the symbol.
				if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{
						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, oUnit.getSymbol()

							});
				else
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{



						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, ""

							});
			}
			// The bounds are inclusive: both tests are strict, so a value equal to min or max
			// passes.
			if(objEPurge.getValue() > max){

				if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{
						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, oUnit.getSymbol()

							});
				else
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{



						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, ""

							});
			}

			if(objEPurge.getValue() < min){

				if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{
						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, oUnit.getSymbol()

							});
				else
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{



						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, ""

							});
			}
			if(objEPurge.getValue() > max){

				if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{
						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, oUnit.getSymbol()

							});
				else
					throw new LocalizableRuntimeException("error",
							"controlParameters.EmergencyPurge.DataNotWithinRange",
							new Object[]{



						facets.geti("precision",0) == 0
						? new Integer((int) min).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()
						, facets.geti("precision",0) == 0
						? new Integer((int) max).toString()
								: new Double(com.honeywell.ascot.unitConversion.UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()
						, ""

							});
			}

			// The session's stored value is the baseline for change detection, read by the full
			// dotted path.
			BHonFloat objEPurgePrev = (BHonFloat) sessionBean.getParam("ControlParameters.EmergencyPurge");

			// The parameter counts as changed when its units facet is a different object or its
			// value differs. For example, stored 10.0 and edited 12.0 records the
			// "_EmergencyPurge" key in ModifiedParamsInfo.
			if(((BUnit)objEPurgePrev.getFacets().get("units")) != (BUnit)objEPurge.getFacets().get("units") || objEPurge.getValue() != objEPurgePrev.getValue()) {
				String initialBeanRef = ((BAscotBean)sessionBean.getParam("ControlParameters")).getBeanRef();

				if( initialBeanRef != null){
					String beanRef = initialBeanRef + "_" +"EmergencyPurge";
					BModifiedParamsBean modifiedParamsBean = null;

					modifiedParamsBean =  (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}
			}
		}
	}



	/**
	 * Initialize all the variables that have to be initialized. Since objects
	 * are created even before the device is loaded in the beanstore, all the
	 * variables/objects have to be initialized to avoid null pointer
	 * exceptions.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}



	/**
	 * The constructor calls initFields so the cached facets, unit and symbol are non-null before
	 * any load or check method runs.
	 */
	public EmergencyPurgeRules() {
		super();
		initFields();
	}
}
