package com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint;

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

public class PinRules extends AscotValidator {

	/** Facets. */
	BFacets facets;

	/** OUnit of facets. */
	BUnit oUnit;
	
	/** Display unit symbol. */
	String symbol;

	public void enableDisableWidget(BAscotBean abean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(abean, false, null);

	}

	/**
	 * onLoad.
	 * 
	 * @param abean
	 * @param isFieldChange
	 *            - An indicator to determine whether this method called during
	 *            FieldChange Event Occurred for this rule
	 * @param oWarningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean abean, boolean isFieldChange,
			BWarningMap oWarningMap, IUIFwRequest oRequest)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Read before the Pin is reset below, so the copy's earlier Pin value can be restored
		// after the bean is pushed into it.
		BHonInteger ooPinClone = null;
		BAscotBean devConfigAccessoryLoopClone = null;

		// Gets widget state/prop information
		BHonInteger ooPin = abean
				.getParamAsInteger("AccessoryLoop.Loop1.Inputs.SetPoint.Pin");

		// Gets clone copy of accessory loop Bean (this is the bean that
		// displays
		// on the widget.
		if ((oRequest != null) && (oRequest.getBean("AccessoryLoop") != null)) {
			devConfigAccessoryLoopClone = (BAscotBean) oRequest
					.getBean("AccessoryLoop");
			ooPinClone = devConfigAccessoryLoopClone
					.getParamAsInteger("Loop1.Inputs.SetPoint.Pin");
		}

		// Okay Populate the data here.
		facets = ooPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// flags that indicates if the Pin was reset to Undefined.
		boolean pinSetToUndefined = false;

		// deviceInfo is null when there is no request.
		BDeviceInfo deviceInfo = (oRequest != null) ? (BDeviceInfo) oRequest
				.getSession().getBean("DeviceInfo") : null;

		boolean isDataChanged = false;

		BUnit oldUnit = (BUnit) ooPin.getFacets().get("units");
		int oldVal = ooPin.getValue();

		boolean oldEnabled = ooPin.getIsEnabled();

		boolean oldVisible =  ooPin.getIsVisible();

		String tag;

		// WIZARD
		// Will set Pin to -1 and disable it when Input Source is set to Shared
		// Input
		// and Shared Input is set to Undefined or Input Source Changed to
		// "MainApplicationOutput" or "Undefined"
		ooPin.setIsEnabled(false);
		ooPin.setIsVisible(false);

		tag = abean
				.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource")
				.getValue().getTag();

		// With SharedInput the tag is re-read from the SharedInput parameter, so "Undefined" there
		// is checked against the shared input rather than the input source.
		if (tag.equalsIgnoreCase("SharedInput")) {
			tag = abean
					.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.SharedInput")
					.getValue().getTag();

			// WIZARD
			if (tag.equalsIgnoreCase("Undefined")) {
				// the pin should be set to undefined when shared input changes to
				// undefined
				ooPin.setValue(-1);

				if (pinSetToUndefined == false)
					pinSetToUndefined = true;
			}
		} else {
			// Pin should be set to undefined when the Input source changes to
			// "MainApplication Output" or "Undefined"
			if (tag.equalsIgnoreCase("MainApplicationOutput")) {
				ooPin.setValue(-1);

				if (pinSetToUndefined == false)
					pinSetToUndefined = true;
			} else {
				// if accessory input is "Undefined" then pin should be set to
				// undefined
				if (tag.equalsIgnoreCase("Undefined")) {
					ooPin.setValue(-1);

					// if the input source is set to Undefined set
					// pinSetToUndefined to true so the previous pin value
					// is not restored below
					if (pinSetToUndefined == false)
						pinSetToUndefined = true;
				}
			}
		}

		// Push the changed bean object to request and validate
		// the device config bean

		if ((oRequest != null) && (oRequest.getBean("AccessoryLoop") != null)) {

			devConfigAccessoryLoopClone = (BAscotBean) oRequest
					.getBean("AccessoryLoop");

			// Set The Pin in device config AccessoryLoop copy
			devConfigAccessoryLoopClone.setParam("Loop1.Inputs.SetPoint.Pin",
					ooPin.newCopy());

			// When the Pin was reset to -1 the copy keeps the -1 just set; otherwise the copy gets
			// back the value it held before, so an input-source change that leaves the Pin defined
			// does not overwrite it. ooPinClone is set only when the copy existed at the top of
			// this method.
			if (!pinSetToUndefined) {
				// Restore the pin value held by the AccessoryLoop copy.
				((BHonInteger) devConfigAccessoryLoopClone
						.getParam("Loop1.Inputs.SetPoint.Pin"))
						.setValue(ooPinClone.getValue());
			}
		}

		if (isFieldChange) {

			// Check here to see if the target data is modified and push the
			// modified params with formPath into the Bean
			// ModifiedParamsInfo.
			if (((BUnit) ooPin.getFacets().get("units") != oldUnit)
					|| (oldVal != ooPin.getValue())
					&& ooPin.getIsEnabled() == true
					|| (oldEnabled != ooPin.getIsEnabled()
							&& ooPin.getIsEnabled() == true)
					|| (oldVisible != ooPin.getIsVisible()
							&& ooPin.getIsVisible() == true)) {

				// Data is modified
				LOG.trace("fieldName SetPoint.Pin "
						+ "initVal " + oldVal + " newVal "
						+ ooPin.getValue() + " oldEnabled " + oldEnabled
						+ " newEnabled: " + ooPin.getIsEnabled());

				if (!isDataChanged)
                isDataChanged = true;

			}

		// isDataChanged can only become true inside the isFieldChange branch, and mainFormPath is
		// read with no null check on the Inputs bean.
		if(isDataChanged)
		{   String mainFormPath =  ((BAscotBean)abean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
		    if(mainFormPath!=null)
		    {  String bHofp = mainFormPath.concat("_SetPoint.Pin");
			   BModifiedParamsBean mmpBean = null;
			   if(oRequest!=null)
			     mmpBean = (com.honeywell.ascot.beans.BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo"); 	 	
			   // update the list incase its not null
			   if(mmpBean!=null)
			   {  LOG.trace("bean ref   " + bHofp);	    	
			      mmpBean.addModifiedParam(bHofp); 	 
			   }
		    }
			// Without an AccessoryLoop copy, mark the step as modified
			// when the Pin is enabled.
		if(devConfigAccessoryLoopClone == null && ooPin.getIsEnabled())
		{
			BHonBoolean p = new BHonBoolean();
			p.setValue(true);
			try {
				abean.setParam("AccessoryLoop.isStepModified",p);
			} catch (InvalidParamException e) {
			} 
		}
	
		 }
		  // Runs on every field change whether or not data changed; the validate overload in this
		  // class always returns true.
		  validate(abean, oWarningMap, oRequest);
		}
	}

	/**
	 * Loads the Pin widget for the Wizard: it is always disabled and hidden.
	 * 
	 * @param abean
	 * @param isFieldChange
	 * @param oWarningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean abean,
			boolean isFieldChange, BWarningMap oWarningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonInteger ooPin = abean
				.getParamAsInteger("AccessoryLoop.Loop1.Inputs.SetPoint.Pin");

		// Okay Populate the data here.
		facets = ooPin.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		///// Widget props is done initially(Disable = "Yes", Visible =
		///// "Hidden").
		ooPin.setIsEnabled(false);
		ooPin.setIsVisible(false);

	}

	/**
	 * Writes the changed Pin into the session device configuration before validating, and then
	 * always records the Pin as modified, even when the value did not change.
	 */
	@Override
	public boolean validate() {
		try {
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oSession = oRequest.getSession();
			BAscotBean oDevConfBean = (BAscotBean) oSession
					.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oSession
					.getBean("warningMap");

			// Gets changed BHonInteger bean on this widget
			BHonInteger changedPinBean = (BHonInteger) oRequest
					.getBean("ChangedBean");

			// Updates widget props into device configuration
			oDevConfBean.setParam("AccessoryLoop.Loop1.Inputs.SetPoint.Pin",
					changedPinBean);

			// Validates the device configuration
			boolean isvalid = validate(oDevConfBean, oWarningMap, oRequest);

			BAscotBean devConfigAccessoryLoopClone = (BAscotBean) oRequest
					.getBean("AccessoryLoop");

			// Records the Pin's form path in the "ModifiedParamsInfo" bean

	    	String mainFormPath =  ((BAscotBean)oDevConfBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
	    	if(mainFormPath!=null)
	    	{  String bHofp = mainFormPath.concat("_SetPoint.Pin");
	    	   BModifiedParamsBean mmpBean = null;
	    	   if(oRequest!=null)
	    	     mmpBean = (com.honeywell.ascot.beans.BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo"); 	 	
	    	   // update the list incase its not null
	    	   if(mmpBean!=null)
	    	   {  LOG.trace("bean ref   " + bHofp);	    	
	    	      mmpBean.addModifiedParam(bHofp); 	 
	    	   }
	    	}

			// Updated changedBean into the AccessoryLoop copy after validation
			if (devConfigAccessoryLoopClone != null) {
				devConfigAccessoryLoopClone.setParam(
						"Loop1.Inputs.SetPoint.Pin", changedPinBean.newCopy());

				// The copy is sent back in the response only if the request carried one.
				getResponse().addBean("AccessoryLoop",
						devConfigAccessoryLoopClone);
			}
			
			return isvalid;

		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean errMesageBean = new BAxWzMessageBean();
			errMesageBean.setMessageType(BMessageType.error);
			errMesageBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errMesageBean);
			getResponse().setForward("failure");
			return false;

		} catch (Exception loe) {
			LOG.trace("In the CATCH of validate");
			loe.printStackTrace();
			BAxWzMessageBean errMesageBean = new BAxWzMessageBean();
			errMesageBean.setMessageType(BMessageType.error);
			errMesageBean.setErrorMessage(loe.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errMesageBean);
			getResponse().setForward("failure");
			return false;

		}

	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean abean,
			BWarningMap oWarningMap, IUIFwRequest oRequest)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(abean, true, oWarningMap, oRequest);
	}

	@Override
	public boolean validate(BAscotBean abean, BWarningMap oWarningMap,
			IUIFwRequest oRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		return true;
	}

	/**
	 * Compares the Pin in the unloading bean with the Pin in the session device configuration and
	 * records it as modified if the unit or value differs. This applies only when the Pin is
	 * enabled, which onLoad never does itself.
	 */
	@Override
	public void validateOnUnload(IUIFwSession oUIFwSession, BAscotBean abean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// Gets the device configuration bean (key is DeviceConfigBean)
		BAscotBean devConfigBean = (BAscotBean) oUIFwSession
				.getBean("DeviceConfigBean");

		// Gets widget state/prop information
		BHonInteger ooPin = abean
				.getParamAsInteger("Loop1.Inputs.SetPoint.Pin");

		// If device state indicates widget should be enabled for editing...
		if (ooPin.getIsEnabled()) {
			// Enabled
			BDeviceInfo deviceInfo = (BDeviceInfo) oUIFwSession
					.getBean("DeviceInfo");
			BAscotBean devConfigBeanCopy = (BAscotBean) devConfigBean
					.newCopy();

			// Get updated facets
			facets = ooPin.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) oUIFwSession
					.getBean("EngineeringUnitBean");
			// A missing min or max facet reads as 0.
			float min = facets.getf("min", 0);
			float max = facets.getf("max", 0);
			BUnit propUnit;
			BUnit displayUnit;
			float newMin = 0;
			float newMax = 0;

			// Conversion runs only when a real unit is set; otherwise newMin and newMax stay 0.
			// precision defaults to 0.
			if ((facets.get("units") != null)
					&& (facets.get("units") != BUnit.NULL)) {
				propUnit = (BUnit) facets.get("units");
				displayUnit = (BUnit) facets.get("DISPLAY_UNIT");
				newMin = (float) UnitsConverterUtility.convertTo(propUnit,
						displayUnit, facets.geti("precision", 0), min);
				newMax = (float) UnitsConverterUtility.convertTo(propUnit,
						displayUnit, facets.geti("precision", 0), max);
			}

			// Get updated facets
			facets = ooPin.getFacets();
			// Okay Populate the data here.
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

         BHonInteger uiDevConfCloneBeanPin = (BHonInteger) devConfigBean
			.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.Pin");
		// The units are compared by reference, as in onLoad.
		if ((BUnit) uiDevConfCloneBeanPin.getFacets().get("units")!= (BUnit) ooPin.getFacets().get("units")
				|| uiDevConfCloneBeanPin.getValue() != ooPin.getValue()
				) {
			// Data is modified
			String mainFormPath =  ((BAscotBean)devConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
	    	if(mainFormPath!=null)
	    	{  String bHofp = mainFormPath.concat("_SetPoint.Pin");
	    	   BModifiedParamsBean mmpBean = null;
	    	   mmpBean = (com.honeywell.ascot.beans.BModifiedParamsBean)oUIFwSession.getBean("ModifiedParamsInfo"); 	 	
	    	   // update the list incase its not null
	    	   if(mmpBean!=null)
	    	   {  LOG.trace("bean ref   " + bHofp);	    	
	    	      mmpBean.addModifiedParam(bHofp); 	 
	    	   }
	    	}
		}

	}	

	}

	/**
	 * Gives the fields non-null defaults so the units and symbol are set before any load reads a
	 * DISPLAY_UNIT facet.
	 */
	private final void initialize() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PinRules() {
		super();
		initialize();
	}
}
