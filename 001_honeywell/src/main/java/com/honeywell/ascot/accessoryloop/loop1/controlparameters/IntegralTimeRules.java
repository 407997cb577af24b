/*
 * Checks and tracks the integral time setting of an accessory loop's first control loop as a
 * wizard page loads, changes, submits and unloads. On wizard load the device-config field is only
 * enabled and shown. On a field change the device-config field is copied into the request's
 * AccessoryLoop bean while the page's value is kept, and an actual change is recorded in the
 * session's ModifiedParamsInfo bean. On finish or next the request's ChangedBean is written into
 * the device config. On unload the value is range-checked against facet limits shown in the
 * display unit. The facets, oUnit and symbol fields are shared scratch state that each entry point
 * overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

/**
 * Instances start with default facets, unit and an empty symbol through initFields, and the entry
 * points then refill these from the field's facets.
 */
public class IntegralTimeRules extends AscotValidator {

	/**
	 * Holds the facets of whichever IntegralTime field the current call last read, so values from
	 * an earlier call may remain until the next read.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * This validation set the values of field after a page refresh operation .
	 */

	public void enableDisableWidget(BAscotBean deviceConfig)throws LocalizableRuntimeException,InvalidParamException,Exception {
		// The false flag and null warning map have no effect here, because onLoadForWizardLoad
		// only refreshes the cached unit and enables and shows the field.
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	/**
	 * Runs on every field change. It makes the page bean carry the device-config field while
	 * keeping the page's own value, and on the accessory-only path flags the parameter as modified
	 * when this call changed its state.
	 */
	private final void onLoad(BAscotBean deviceConfig,boolean isAccessoryOnly, BWarningMap wMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception {
		BAscotBean bAscotBean = null;
		BHonInteger bIntegralTime = null;
		boolean clearAutoTune = false;

		BHonInteger bIntegralTimeInteger = deviceConfig.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.IntegralTime");

		if(request !=null && request.getBean("AccessoryLoop") != null){
			bAscotBean = (BAscotBean)request.getBean("AccessoryLoop");
			bIntegralTime = bAscotBean.getParamAsInteger("Loop1.ControlParameters.IntegralTime");
		}

		// If DISPLAY_UNIT is absent, oUnit and symbol keep what an earlier call or initFields
		// left.
		facets = bIntegralTimeInteger.getFacets();
		if (facets.get("DISPLAY_UNIT") !=null) {
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean deleteBeanRef=false;
		BDeviceInfo device = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		BUnit units = (BUnit) (bIntegralTimeInteger.getFacets().get("units"));
		int value = bIntegralTimeInteger.getValue();
		boolean oldEnabled = bIntegralTimeInteger.getIsEnabled();
		boolean oldVisible = bIntegralTimeInteger.getIsVisible();

		bIntegralTimeInteger.setIsEnabled(true);
		bIntegralTimeInteger.setIsVisible(true);

		if(request !=null && request.getBean("AccessoryLoop") != null){
			bAscotBean = (BAscotBean)request.getBean("AccessoryLoop");
			// The copy brings over the device-config facets and flags, and the following line
			// restores the earlier page value. For example, if the page held 120 and device config
			// held 90, the bean ends with device-config metadata and value 120.
			bAscotBean.setParam("Loop1.ControlParameters.IntegralTime", bIntegralTimeInteger.newCopy());

			if(deleteBeanRef == false)
				((BHonInteger)bAscotBean.getParam("Loop1.ControlParameters.IntegralTime")).setValue(bIntegralTime.getValue());
		}

		// Only onLoadDuringFieldChange reaches this branch, because it passes true.
		if (isAccessoryOnly){
			if ( ((BUnit) (bIntegralTimeInteger.getFacets().get("units"))) != units ||
					(value != bIntegralTimeInteger.getValue() &&
							bIntegralTimeInteger.getIsEnabled()) ||
							(oldEnabled != bIntegralTimeInteger.getIsEnabled() &&
									bIntegralTimeInteger.getIsEnabled()) ||
									(oldVisible != bIntegralTimeInteger.getIsVisible() &&
											bIntegralTimeInteger.getIsVisible())) {

				LOG.trace("fieldName IntegralTime initVal "
						+ value + " newVal " +
						bIntegralTimeInteger.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + bIntegralTimeInteger.getIsEnabled() );

				clearAutoTune = true;
			}
			if ( clearAutoTune == true )
			{
				// The modified-param key is the ControlParameters container's bean reference plus
				// a suffix, for example "CP" becomes "CP_IntegralTime". With no reference, nothing
				// is recorded.
				String beanRef= ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
				BHonBoolean bHonTrue = null;
				if (beanRef!=null)
				{
					beanRef += "_IntegralTime";
					BModifiedParamsBean bModifiedParamsBean =null;
					if( request != null)
					{
						bModifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (bModifiedParamsBean != null)
					{
						LOG.trace("bean ref   "+beanRef);
						bModifiedParamsBean.addModifiedParam(beanRef);
					}
				}
				// The step-modified flag is set only when no AccessoryLoop bean came with the
				// request and the field is enabled.
				if(deleteBeanRef == false && bAscotBean == null){
					if ( bIntegralTimeInteger.getIsEnabled()){
						bHonTrue = new BHonBoolean();
						bHonTrue.setValue( true );
						try {
							// An InvalidParamException here means device config cannot hold this
							// path, and it is deliberately ignored so the load goes on.
							deviceConfig.setParam("AccessoryLoop.isStepModified",bHonTrue);
						}
						catch(InvalidParamException e) {
							//Trying to set param on a non-container object. Do nothing.
						}
					}
				}
			}
			// The three-argument validate always returns true, and its result is not used here.
			validate( deviceConfig, wMap, request );
		}
	}

	/**
	 * Wizard-load path: the cached unit is refreshed and the field is made editable and visible,
	 * with no change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig,boolean isAccessoryOnly, BWarningMap wMap) throws LocalizableRuntimeException,InvalidParamException,Exception {

		BHonInteger bHonIntegerInteger = deviceConfig.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.IntegralTime");
		facets = bHonIntegerInteger.getFacets();
		if (facets.get("DISPLAY_UNIT") !=null) {
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		bHonIntegerInteger.setIsEnabled(true);
		bHonIntegerInteger.setIsVisible(true);
	}

	/**
	 * is called when user presses finish or next.
	 * returns true to proceed
	 * returns false to display the wizard again
	 */
	public boolean validate() {
		// Every failure inside this block becomes an error message bean plus a "failure" forward,
		// so the wizard shows the page again instead of throwing.
		try{
			IUIFwRequest request = getRequest();

			IUIFwSession session = request.getSession( );

			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean" );
			BWarningMap wMap = (BWarningMap) session.getBean("warningMap" );

			BAscotBean bAscotBean = null;

			BHonInteger bHonIntegerInteger = (BHonInteger)request.getBean( "ChangedBean" );
			deviceConfig.setParam("AccessoryLoop.Loop1.ControlParameters.IntegralTime", bHonIntegerInteger);
			boolean isFieldInteger = validate( deviceConfig, wMap, request );
			bAscotBean = (BAscotBean)request.getBean("AccessoryLoop");
			// On submit the parameter is recorded as modified whenever the container has a bean
			// reference. Unlike validateOnUnload, no comparison with the old value is made.
			String beanRef = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
			if (beanRef!=null)
			{
				beanRef += "_IntegralTime";
				BModifiedParamsBean bModifiedParamsBean =null;
				if( request != null)
				{
					bModifiedParamsBean =(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (bModifiedParamsBean != null)
				{
					LOG.trace("bean ref   "+beanRef);
					bModifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			if( bAscotBean != null)
			{
				bAscotBean.setParam("Loop1.ControlParameters.IntegralTime", bHonIntegerInteger.newCopy());
				// The updated AccessoryLoop bean is added back to the response so the page shows
				// the submitted value.
				getResponse().addBean("AccessoryLoop", bAscotBean );
			}
			return isFieldInteger;
		}
		catch(LocalizableRuntimeException le){

			// A localizable exception carries a lexicon key, and that key is passed as the error
			// message for the UI to resolve.
			String uiErrorMsg = le.getLexiconKey();
			BAxWzMessageBean bUserErrMsg = new BAxWzMessageBean();
			bUserErrMsg.setMessageType(BMessageType.error  );
			bUserErrMsg.setErrorMessage( uiErrorMsg );
			getResponse().addBean("ErrorMessageBean", bUserErrMsg );
			getResponse( ).setForward( "failure" );

			return false;
		}

		catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Other exceptions report their localized message text directly.
			String uiErrorMsg = e.getLocalizedMessage();
			BAxWzMessageBean bUserErrMsg = new BAxWzMessageBean();
			bUserErrMsg.setMessageType(BMessageType.error  );
			bUserErrMsg.setErrorMessage( uiErrorMsg );
			getResponse().addBean("ErrorMessageBean", bUserErrMsg );
			getResponse( ).setForward( "failure" );

			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap wMap,IUIFwRequest request)  throws LocalizableRuntimeException,InvalidParamException,Exception   {
		onLoad(deviceConfig,true,wMap,request);
	}

	/**
	 * Accepts any input: it returns true without reading its arguments, so callers fail only
	 * through exceptions raised elsewhere.
	 */
	public boolean validate(
			BAscotBean deviceConfig,
			BWarningMap wMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception  {
		return true;
	}

	/**
	 * Called with the page bean as the page unloads. Disabled fields skip both the range check and
	 * the change tracking.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)  throws LocalizableRuntimeException,InvalidParamException,Exception {
		BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonInteger bHonInteger = bean.getParamAsInteger("Loop1.ControlParameters.IntegralTime" );
		if (bHonInteger.getIsEnabled()) {
			BDeviceInfo device = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oDevConfig = ((BAscotBean)configBean.newCopy() );
			float minVal=0;
			float maxVal=0;
			facets = bHonInteger.getFacets();
			BEngineeringUnitBean engUnitBean =(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// I want the limit to be within range so I need to round off numbers
			float minInt = facets.getf("min",0.0f);
			float maxInt = facets.getf("max",0.0f);
			// Limits are converted from the stored units to DISPLAY_UNIT at the facet precision
			// (default 0). No conversion happens when units are missing or BUnit.NULL.
			if (facets.get("units")!=null && facets.get("units")!= BUnit.NULL){
				minInt = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0),minInt);
				maxInt = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0),maxInt);

			}
			minVal = minInt;
			maxVal = maxInt;
			facets = bHonInteger.getFacets();
			if (facets.get("DISPLAY_UNIT") !=null) {
				oUnit =(BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();

			}
			if (bHonInteger.getValue() < minInt) {
				// The message arguments are min, max and the unit symbol, and a symbol spelled
				// "null" in any case gives an empty unit. At precision 0 the bounds are cast to
				// int, so 2.7 prints as "2"; otherwise adjustPrecision formats them to that many
				// digits.
				if ( !oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minInt).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minInt)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxInt).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxInt)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
				}else {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minInt).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minInt)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxInt).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxInt)),facets.geti("precision",0))).toString(), ""});
				}
			}
			if (bHonInteger.getValue() > maxInt) {
				if ( !oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minInt).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minInt)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxInt).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxInt)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
				}else {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minInt).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minInt)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxInt).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxInt)),facets.geti("precision",0))).toString(), "" });
				}
			}
			if (bHonInteger.getValue() < minVal) {
				if ( !oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
				}else {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(), "" });
				}
			}
			if (bHonInteger.getValue() > maxVal) {
				if ( !oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
				}else {
					throw new LocalizableRuntimeException("error", "ControlParameters.IntegralTime.NotWithinRange",new Object[]{facets.geti("precision",0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0))).toString(), facets.geti("precision",0)==0 ? new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0))).toString(), "" });
				}
			}
			// The unloaded value is compared with the session's device-config field. Units are
			// compared by reference, and a difference in either units or value adds the
			// "_IntegralTime" key to ModifiedParamsInfo.
			BHonInteger oldBHonIntegerInteger	=	(BHonInteger)configBean.getParam("AccessoryLoop.Loop1.ControlParameters.IntegralTime");
			if( (((BUnit)(oldBHonIntegerInteger.getFacets().get("units"))) != (BUnit)(bHonInteger.getFacets().get("units"))) ||
					(bHonInteger.getValue() != oldBHonIntegerInteger.getValue())) {
				String beanRef = ((BAscotBean)configBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
				if (beanRef!=null) {
					beanRef += "_IntegralTime";
					BModifiedParamsBean bModifiedParamsBean =((BModifiedParamsBean)session.getBean("ModifiedParamsInfo"));
					if (bModifiedParamsBean != null) {
						LOG.trace("bean ref   "+beanRef);
						bModifiedParamsBean.addModifiedParam(beanRef);
					}
				}
			}
		}

	}

	/**
	 * Resets the shared fields to framework defaults so that a later DISPLAY_UNIT lookup that
	 * finds nothing still leaves a non-null unit.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Only the shared fields are initialised, and request and session data are read later by each
	 * entry point.
	 */
	public IntegralTimeRules() {
		initFields();
	}
}
