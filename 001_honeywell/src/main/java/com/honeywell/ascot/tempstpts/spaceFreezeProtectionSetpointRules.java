/*
 * Enables or disables a space freeze protection setpoint parameter in a device configuration
 * wizard and checks its range. The decision is made from the Configuration.FlowType enum.
 * enableDisableWidget only sets the enable and visibility flags. onLoadDuringFieldChange also
 * copies the parameter into the request's tempStPts bean and records a change in the session's
 * ModifiedParamsInfo bean. The no-argument validate stores the request's ChangedBean into the
 * session's DeviceConfigBean and reports failures as an error message bean. validateOnUnload
 * converts the facet limits to the display unit and throws a localized range error. The facets,
 * oUnit and symbol fields are overwritten by several methods, so their values come from the latest
 * call that set them.
 */
package com.honeywell.ascot.tempstpts;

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
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator for the tempStPts.spaceFreezeProtectionSetpoint parameter; every entry point reads the
 * float bean and its facets from the bean it is handed.
 */
public class spaceFreezeProtectionSetpointRules extends AscotValidator
{
	/**
	 * Constructor
	 */
	public spaceFreezeProtectionSetpointRules()
	{
		// Gives the shared fields non-null defaults, so validateOnUnload can call
		// symbol.equalsIgnoreCase even when no DISPLAY_UNIT facet has been seen yet.
		initFields();
	}
	private void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Wizard-load path: it passes no request and no warning map, so nothing is synchronised,
	 * recorded or validated.
	 */
	public void enableDisableWidget(BAscotBean thisDivBean) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(thisDivBean, false, null);
	}
	
	/**
	 * Field-change path: it applies the enable rule, then pushes the result into the request's
	 * controller bean, then records a change and validates, but only when isFieldLevelValidation
	 * is true.
	 */
	private final void onLoad(BAscotBean thisDivBean,
			boolean isFieldLevelValidation, BWarningMap IWarningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean controllerTempStPtsBean = null;
		BHonFloat spaceFreezeProtectSetpntInstBean = null;

		BHonFloat spaceFreezeProtectSetpntBean = thisDivBean
				.getParamAsFloat("tempStPts.spaceFreezeProtectionSetpoint");

		// The incoming controller value is captured here, before the copy written further down
		// replaces the parameter in the same bean.
		if ((request != null) && (request.getBean("tempStPts") != null)) {
			controllerTempStPtsBean = (BAscotBean) request
					.getBean("tempStPts");

			spaceFreezeProtectSetpntInstBean = controllerTempStPtsBean
					.getParamAsFloat("spaceFreezeProtectionSetpoint");
		}
		// A DISPLAY_UNIT facet refreshes oUnit and symbol; without it, both keep whatever an
		// earlier call left.
		facets = spaceFreezeProtectSetpntBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();

		}
		boolean triggersOccupancyPopup = false;
		// The request and its session are dereferenced here with no null check, so this path needs
		// a non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) request
				.getSession().getBean("DeviceInfo");
		
		
		
			// Used to track if the parameter has changed for this field
			boolean paramChange = false;
			int tracerIndex = 0;

			// Units, value, enabled and visible flags are snapshotted before the enable rule runs,
			// so the later comparison can detect what the rule changed.
			BUnit OldUnit = (BUnit) spaceFreezeProtectSetpntBean
					.getFacets().get("units");
			float initialValue = 0F;
			float oldVal = spaceFreezeProtectSetpntBean.getValue();

			boolean oldEnableMode = spaceFreezeProtectSetpntBean
					.getIsEnabled();
			boolean oldVisibility = spaceFreezeProtectSetpntBean
					.getIsVisible();
			boolean newEnableMode = false;

			// The FlowType tag is compared case-insensitively; FlowTracking disables the setpoint
			// and any other tag enables it.
			if (thisDivBean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
					.equalsIgnoreCase("FlowTracking")) {
				spaceFreezeProtectSetpntBean.setIsEnabled(false);
			} else {
				spaceFreezeProtectSetpntBean.setIsEnabled(true);
			}
			newEnableMode = spaceFreezeProtectSetpntBean.getIsEnabled();
			spaceFreezeProtectSetpntBean.setIsVisible(true);

			if ((request != null)
					&& (request.getBean("tempStPts") != null)) {
				controllerTempStPtsBean = (BAscotBean) request
						.getBean("tempStPts");
				// A copy of the div bean is stored, so later edits to either bean do not touch the
				// other.
				controllerTempStPtsBean.setParam(
						"spaceFreezeProtectionSetpoint",
						(BHonFloat) spaceFreezeProtectSetpntBean.newCopy());

				BHonFloat controllerSpaceFreezeProtection = (BHonFloat) controllerTempStPtsBean
						.getParam("spaceFreezeProtectionSetpoint");
				// tracerIndex is still 0, so the copy's value is reset to the value captured from
				// the request before the overwrite. The controller bean thus keeps its own value
				// but takes the new enabled and visible flags.
				if (tracerIndex == 0) {
					controllerSpaceFreezeProtection
							.setValue(spaceFreezeProtectSetpntInstBean
									.getValue());
				}

			}

			if (isFieldLevelValidation) {
				newEnableMode = spaceFreezeProtectSetpntBean
						.getIsEnabled();
				float newVal = spaceFreezeProtectSetpntBean.getValue();

				BUnit newUnit = (BUnit) spaceFreezeProtectSetpntBean
						.getFacets().get("units");

				newEnableMode = spaceFreezeProtectSetpntBean.getIsEnabled();
				boolean newVisibility = spaceFreezeProtectSetpntBean.getIsVisible();

				// Units are compared by reference; value, enabled and visibility changes count
				// only when the field ends up enabled or visible. Nothing between the snapshot and
				// this test changes value or units. For example, a bean that was disabled and now
				// gets a FlowType other than FlowTracking goes from false to true and is flagged
				// as changed.
				if ((newUnit != OldUnit)

						|| ((oldVal != newVal) && newEnableMode)
						|| ((oldEnableMode != newEnableMode) && newEnableMode)
						|| ((oldVisibility != newVisibility) && newVisibility)) {
					LOG
							.trace(new StringBuffer(
									"fieldName spaceFreezeProtectionSetpoint initVal ")
									.append(oldVal).append(" newVal ").append(
											newVal).append(" oldEnabled ")
									.append(oldEnableMode).append(
											" newEnabled: ").append(
											newEnableMode).toString());
					paramChange = true;
				}
				

				if (paramChange) {
					// The tracked name joins the controller bean reference and the parameter name
					// with an underscore; a reference "c1" yields
					// "c1_spaceFreezeProtectionSetpoint". A null reference skips recording.
					String controllerLinkName = ((BAscotBean) thisDivBean
							.getParam("tempStPts")).getBeanRef();
					if (controllerLinkName != null) {
						String beanName = controllerLinkName.concat((new StringBuilder())
								.append("_")
								.append("spaceFreezeProtectionSetpoint").toString());
						BModifiedParamsBean modifiedParams = null;
						if (request != null) {
							modifiedParams = (BModifiedParamsBean) request
									.getSession().getBean("ModifiedParamsInfo");
						}
						if (modifiedParams != null) {
							LOG.trace((new StringBuffer())
									.append("bean ref   ").append(beanName)
									.toString());
							modifiedParams.addModifiedParam(beanName);
						}
					}
					
					// With no controller bean in the request, an enabled field instead sets
					// tempStPts.isStepModified to true. An InvalidParamException from that write
					// is dropped, so a missing step flag does not stop validation.
					if(controllerTempStPtsBean == null){
						if(spaceFreezeProtectSetpntBean.getIsEnabled()==true){
				    		BHonBoolean stepModifiedBean = new BHonBoolean();
				    		stepModifiedBean.setValue(true);
				    		try {
								thisDivBean.setParam("tempStPts.isStepModified",stepModifiedBean);
							} catch (InvalidParamException e) {
								// ignored
							}
				    	}
					}
				}
				// Runs after any change is recorded, whether or not a change was found.
				validate(thisDivBean, IWarningMap, request);

			}

		}


	/**
	 * Same enable and visibility rule as onLoad, applied only to the div bean, with no comparison,
	 * recording or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean thisDivBean,boolean isFieldLevelValidation, BWarningMap IWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{

		BHonFloat spaceFreezeProtectSetpntBean = thisDivBean.getParamAsFloat("tempStPts.spaceFreezeProtectionSetpoint");

		facets = spaceFreezeProtectSetpntBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) 
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();

		}
		
		if(thisDivBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
		{
			spaceFreezeProtectSetpntBean.setIsEnabled(false);
		}
		else
		{
			spaceFreezeProtectSetpntBean.setIsEnabled(true);
		}

		spaceFreezeProtectSetpntBean.setIsVisible(true);
	}
		
		/**
		 * Request-driven validation: its failures become a response message bean and a "failure"
		 * forward instead of propagating.
		 */
		public boolean validate() {
			try {
				IUIFwRequest request = this.getRequest();
				IUIFwSession session = request.getSession();
				BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
				
				BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
				BHonFloat inputBean = (BHonFloat) request.getBean("ChangedBean");
				// The changed bean is written into the session configuration first, so validate
				// and the bean-reference lookup below see the new value.
				bean.setParam("tempStPts.spaceFreezeProtectionSetpoint", inputBean);
				boolean isSuccess = validate(bean, warningMap, request);
				BAscotBean controllerTempStPtsBean = (BAscotBean) request.getBean("tempStPts");
				String controllerLinkName = ((BAscotBean) bean
						.getParam("tempStPts")).getBeanRef();
				// Unlike onLoad, this records the parameter as modified on every call, without
				// comparing old and new values.
				if (controllerLinkName != null) {
					String beanName = controllerLinkName.concat((new StringBuilder())
							.append("_")
							.append("spaceFreezeProtectionSetpoint").toString());
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace((new StringBuffer())
								.append("bean ref   ").append(beanName)
								.toString());
						modifiedParams.addModifiedParam(beanName);
					} 
				}
				// The response gets the controller bean only when the request carried one. That
				// bean holds a copy of the input, not the input itself.
				if (controllerTempStPtsBean != null) {
					controllerTempStPtsBean.setParam("spaceFreezeProtectionSetpoint",
							(BHonFloat) inputBean.newCopy());
					this.getResponse().addBean("tempStPts",
							controllerTempStPtsBean);
				}
				return isSuccess;
			} catch (LocalizableRuntimeException e) {
				BAxWzMessageBean bRef = new BAxWzMessageBean();
				bRef.setMessageType(BMessageType.error);
				bRef.setErrorMessage(e.getLexiconKey());
				this.getResponse().addBean("ErrorMessageBean", bRef);
				this.getResponse().setForward("failure");
				return false;
			} catch (Exception e) {
				LOG.trace((new StringBuffer())
						.append("In the CATCH of validate").toString());
				e.printStackTrace();
				BAxWzMessageBean bRef = new BAxWzMessageBean();
				bRef.setMessageType(BMessageType.error);
				bRef.setErrorMessage(e.getLocalizedMessage());
				this.getResponse().addBean("ErrorMessageBean", bRef);
				this.getResponse().setForward("failure");
				return false;

			}

		}
		
	/**
	 * Public entry for field changes; it always runs the full onLoad path with field-level
	 * validation on.
	 */
	public void onLoadDuringFieldChange(BAscotBean DeviceConfigBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoad(DeviceConfigBean,true,warningMap,request);
	}
	/**
	 * Returns true without reading its arguments, so onLoad and the no-argument validate treat
	 * every value as valid at this step.
	 */
	public boolean validate(BAscotBean configBean, BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		return true;
	}
	/**
	 * Only an enabled setpoint is checked; a disabled one returns without range checks or change
	 * recording.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean DeviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean existingTempStPTsbean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat spaceFreezeProtectSetpntBean = DeviceConfigBean.getParamAsFloat("spaceFreezeProtectionSetpoint");
		boolean currentMode = spaceFreezeProtectSetpntBean.getIsEnabled();
		if(currentMode == true){
			
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean inputBean =(BAscotBean) existingTempStPTsbean.newCopy();
			
			facets = spaceFreezeProtectSetpntBean.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			float minVal;
			float maxVal;
			// Missing min or max facets default to 0. Unless both facets exist, any nonzero value
			// fails the range test for a known unit.
			minVal = facets.getf("min", 0F);
			maxVal = facets.getf("max", 0F);
			// Limits are converted from the storage units to DISPLAY_UNIT at the facet precision
			// only when a non-NULL units facet exists, so they are compared in the same unit the
			// user sees.
			if((facets.get("units") != null) && (facets.get("units") != BUnit.NULL))
			{
				minVal = (float)UnitsConverterUtility.convertTo(
						(BUnit)facets.get("units"),
						(BUnit)facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0),
						minVal);

				maxVal = (float)UnitsConverterUtility.convertTo(
						(BUnit)facets.get("units"),
						(BUnit)facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0),
						maxVal);
			}
			facets = spaceFreezeProtectSetpntBean.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) 
			{
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();

			}
			// Only unit names fahrenheit or celsius get a range check; any other symbol lets every
			// value through. Fahrenheit and celsius differ only in the lexicon key used.
			if(symbol.equalsIgnoreCase("fahrenheit"))
			{

				// Both bounds are exclusive failures, so a value equal to minVal or maxVal passes.
				if(spaceFreezeProtectSetpntBean.getValue() < minVal)
				{	
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
						// Message arguments are min, max and unit symbol. With precision 0 the
						// limits are cast to int, so 40.7 is shown as "40"; otherwise they go
						// through adjustPrecision at that precision.
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForFarh", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
					}
					else
					{
						// A unit whose symbol text is "null" gets an empty string as the third
						// message argument.
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForFarh", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),""});
					}

				}
				if(spaceFreezeProtectSetpntBean.getValue() > maxVal)
				{	
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForFarh", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
					}
					else
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForFarh", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),""});
					}

				}
			}
			if(symbol.equalsIgnoreCase("celsius"))
			{
				// Same bounds check as the fahrenheit branch, with the celsius message key.
				if(spaceFreezeProtectSetpntBean.getValue() < minVal)
				{	
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForCent", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
					}
					else
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForCent", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),""});
					}

				}
				if(spaceFreezeProtectSetpntBean.getValue() > maxVal)
				{	
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForCent", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
					}
					else
					{
						throw new LocalizableRuntimeException("error","tempStPts.spaceFreezeProtectionSetpoint.DataNotWithinRangeForCent", new Object[] {facets.geti("precision",0)==0?(new Integer((int)minVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision",0)))).toString(),facets.geti("precision",0)==0?(new Integer((int)maxVal)).toString(): (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision",0)))).toString(),""});
					}

				}
			}

			
			
			
			// The stored value is read from the session's DeviceConfigBean under the prefixed
			// name, while the checked value came from the argument bean without the prefix.
			BHonFloat spaceFreezeProtectionSetpoint = (BHonFloat) existingTempStPTsbean.getParam("tempStPts.spaceFreezeProtectionSetpoint");
			
			
			BUnit oldOccUnit = (BUnit) spaceFreezeProtectionSetpoint.getFacets().get("units");
			BUnit newOccUnit = (BUnit) spaceFreezeProtectSetpntBean.getFacets().get("units");
			
			// A change is recorded when the units differ by reference or the values differ.
			// Recording also needs a non-null controller reference and a ModifiedParamsInfo bean
			// in the session.
			if(!(newOccUnit == oldOccUnit) || (spaceFreezeProtectSetpntBean.getValue() != spaceFreezeProtectionSetpoint.getValue())){
				String controllerBeanRef = ((BAscotBean)existingTempStPTsbean.getParam("tempStPts")).getBeanRef();
				if(controllerBeanRef!=null){
					String beanName = controllerBeanRef.concat((new StringBuilder()).append("_").append("spaceFreezeProtectionSetpoint").toString());
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParams != null)
					{
						LOG.trace((new StringBuffer()).append("bean ref   ").append(beanName).toString());
						modifiedParams.addModifiedParam(beanName);
					}
				}
			}
		}
	}
  /**
   * Facets of the setpoint bean last read by any method; validateOnUnload reassigns them before
   * each use.
   */
  BFacets facets;
  /**
   * Display unit from the last DISPLAY_UNIT facet seen; it stays BUnit.DEFAULT until one appears.
   */
  BUnit oUnit;
  /**
   * Unit name of oUnit; validateOnUnload chooses the message key from it, and it starts as an
   * empty string.
   */
  String symbol;
}
