/*
 * Keeps the floating motor travel time of one output's floating settings in step with that
 * output's assignment inside a wizard device configuration. The parameter is always made visible,
 * and it is enabled just when the OutputAssignment tag matches the floating tag, ignoring case. On
 * a field change, onLoad defaults the value to 90 or 0, copies it into the request's Outputs bean
 * and records it in the session's ModifiedParamsInfo when its unit, value, enabled or visible
 * state moved. validate() stores the request's ChangedBean, and validateOnUnload rejects values
 * outside the facet range, converted to the display unit, with a localized error. The facets,
 * oUnit and symbol fields are scratch state that each of these methods overwrites.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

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
 * Each parameter path is built from the three overridable hooks, so a subclass reuses every rule
 * below for another output by overriding only those hooks.
 */
public class FloatingMotorTravelTimeRules extends AscotValidator
{
	
	/**
	 * Holds the facets last read from the travel time parameter; initDefaults sets it to
	 * BFacets.DEFAULT until a method replaces it.
	 */
	BFacets facets;
	/**
	 * Set from the DISPLAY_UNIT facet only when that facet exists; otherwise it keeps whatever an
	 * earlier call or initDefaults left in it.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Name of the output bean under Outputs whose FloatingOutputSettings these rules handle;
	 * a subclass for another output overrides it, together with the two hooks below.
	 */
	protected String outputBeanName()
	{
		// With the default name the full parameter path is
		// "Outputs.DamperMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime".
		return "DamperMotorConfiguration";
	}

	/** OutputAssignment tag that makes this output floating and enables the parameter. */
	protected String floatingAssignmentTag()
	{
		// Compared with equalsIgnoreCase, so an assignment tag of "floatingtype" also enables the
		// parameter.
		return "FloatingType";
	}

	/** Page name given in the range error. */
	protected String outputDisplayName()
	{
		// Passed as the third argument of the NotWithinRange message, after the formatted minimum
		// and maximum.
		return "Damper Motor Configuration";
	}

	/**
	 * Passes isChanged false and a null warning map, so only the enabled and visible flags are
	 * set; the value and the modified list are left alone.
	 */
	public	void	enableDisableWidget(BAscotBean deviceConfigBean) 
			throws	LocalizableRuntimeException, InvalidParamException,
					Exception
	{
		onLoadForWizardLoad(deviceConfigBean, false, null);	
	}

	// Sets the enabled and visible state of the travel time from the output assignment.
	 private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isChanged, BWarningMap warningMap)
			throws	LocalizableRuntimeException, InvalidParamException, Exception{
		BHonFloat travelTime = deviceConfigBean.getParamAsFloat("Outputs." + outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime");
		facets = travelTime.getFacets();
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// Any assignment other than the floating tag disables the parameter but still leaves it
		// visible.
		if (deviceConfigBean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase(floatingAssignmentTag())) {
			travelTime.setIsEnabled(true);
		}
		else{
			travelTime.setIsEnabled(false);
		}
		travelTime.setIsVisible(true);
	}

	/**
	 * The field-change path runs onLoad with isChanged true, so value defaults, change tracking
	 * and validate all run.
	 */
	public	void	onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest uifwRequest)
			throws	LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoad(deviceConfigBean, true, warningMap, uifwRequest);
	}

	/*
	* Takes the changed bean from the request, stores it in the device configuration
	* and passes the updated Outputs bean back through the response.
	*/
	public boolean validate() 
	{
		try
		{
			IUIFwRequest uifwRequest = getRequest();
			IUIFwSession uifwSession = uifwRequest.getSession();		
			BAscotBean deviceConfigBean = (BAscotBean) uifwSession.getBean("DeviceConfigBean");		
			BWarningMap warningMap = (BWarningMap) uifwSession.getBean("warningMap");
			// A ChangedBean that is not a BHonFloat fails the cast and is reported through the
			// generic catch below.
			BHonFloat changedBean = (BHonFloat)uifwRequest.getBean("ChangedBean");
			// The value is stored before validate runs, so validation and the Outputs copy below
			// both see the new value.
			deviceConfigBean.setParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime", changedBean);
			
			// The three-argument validate shown below returns true for any input, so the result
			// here depends only on no exception being thrown.
			boolean valid = validate(deviceConfigBean, warningMap, uifwRequest);
			
			BAscotBean outputsBean = (BAscotBean)uifwRequest.getBean("Outputs");

			//to mark the parameter as modified
			String beanRef =((BAscotBean)deviceConfigBean.getParam("Outputs." + outputBeanName())).getBeanRef();
			if(beanRef!=null)
			{
				// The key is the output bean's reference plus a fixed suffix, e.g. "X" becomes
				// "X_FloatingOutputSettings.FloatingMotorTravelTime".
				beanRef= beanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");
				BModifiedParamsBean modifiedParamsInfo=null;
				if(uifwRequest!=null){
					modifiedParamsInfo=(BModifiedParamsBean)uifwRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsInfo!=null){
					LOG.trace(new StringBuffer().append("bean ref ").append("  ").append(beanRef).toString());
					modifiedParamsInfo.addModifiedParam(beanRef);
				}
			}
			if(outputsBean != null)
			{
				// A newCopy is placed in the Outputs bean, so it does not hold the same instance
				// as the device configuration.
				outputsBean.setParam(outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime",
					changedBean.newCopy());
				this.getResponse().addBean("Outputs", outputsBean);
			}
			return valid;
		}
		catch(LocalizableRuntimeException lre)
		{
			// Localized errors report their lexicon key as the message and forward to "failure"
			// with a false result.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(lre.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errorMessage);	
			this.getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			// Any other exception reports its localized message the same way.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", errorMessage);	
			this.getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Returns true for every input; onLoad ignores the result, while validate() returns it.
	 */
	public	boolean	validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest uifwRequest)
			throws	LocalizableRuntimeException, InvalidParamException, Exception 
	{
		return true;
	}

	//	Checks the 'FloatingMotorTravelTime' value against its range before saving and
	//	marks it as modified when it differs from the current device configuration.

	public	void	validateOnUnload(IUIFwSession uifwSession, BAscotBean deviceConfigBean)
			throws	LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BAscotBean currentDeviceConfigBean = (BAscotBean)uifwSession.getBean("DeviceConfigBean");			
		// This path has no "Outputs." prefix, so deviceConfigBean must be rooted at the Outputs
		// level, while the session bean below is addressed with the full path.
		BHonFloat bhonFloat = deviceConfigBean.getParamAsFloat(outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime");

		// A disabled parameter, meaning a non-floating output, skips both the range check and the
		// change marking.
		if(bhonFloat.getIsEnabled()){
			float minVal = 0;
			float maxVal = 0;
			BDeviceInfo deviceInfo = (BDeviceInfo) uifwSession.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanCopy = (BAscotBean)currentDeviceConfigBean.newCopy();		
			facets = bhonFloat.getFacets();
			BEngineeringUnitBean engineeringUnitBean =(BEngineeringUnitBean) uifwSession.getBean("EngineeringUnitBean");
			
			//Get the Min and Max values and convert based on units
			minVal = facets.getf("min",0);
			maxVal = facets.getf("max",0);						
			// Bounds are converted from the stored units to DISPLAY_UNIT at the facet precision;
			// without a units facet they stay as read.
			if (facets.get("units") != null && facets.get("units") != BUnit.NULL){
				minVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), 
						facets.geti("precision",0), minVal);
				maxVal = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), 
						facets.geti("precision",0), maxVal);
			}		
			facets = bhonFloat.getFacets();
			if (facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
		    }
		 
			// Both bounds are inclusive, so a value equal to min or max passes. With min 5, max
			// 300 and precision 0, a value of 400 throws with "5", "300" and the page name.
			if(bhonFloat.getValue() < minVal){
				/* Range Exception */
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[] {
								(facets.geti("precision",0)==0) ?
										new Integer((int) minVal).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double
														.parseDouble(Float.toString(minVal)), facets.geti("precision",0))).toString(),
								(facets.geti("precision",0)==0) ? new Integer((int) maxVal).toString() : new Double(
										UnitsConverterUtility.adjustPrecision(Double
												.parseDouble(Float.toString(maxVal)), facets.geti("precision",0))).toString(),
								outputDisplayName() });
			}
		
			if(bhonFloat.getValue() > maxVal){
			  throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[] {
						(facets.geti("precision", 0) == 0) ?
								new Integer((int) minVal).toString() : new Double(
										UnitsConverterUtility.adjustPrecision(Double
												.parseDouble(Float.toString(minVal)), facets.geti("precision",0))).toString(),
								(facets.geti("precision", 0) == 0) ? new Integer((int) maxVal).toString() : new Double(
										UnitsConverterUtility.adjustPrecision(Double
												.parseDouble(Float.toString(maxVal)), facets.geti("precision",0))).toString(),
								outputDisplayName() });
			}
			
			if(bhonFloat.getValue() < minVal){
				/* Range Exception */
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[] {
								(facets.geti("precision", 0) == 0) ?
										new Integer((int) minVal).toString() : new Double(
												UnitsConverterUtility.adjustPrecision(Double
														.parseDouble(Float.toString(minVal)), facets.geti("precision",0))).toString(),
								(facets.geti("precision", 0) == 0) ? new Integer((int) maxVal).toString() : new Double(
										UnitsConverterUtility.adjustPrecision(Double
												.parseDouble(Float.toString(maxVal)), facets.geti("precision",0))).toString(),
								outputDisplayName() });
			}
						
			if(bhonFloat.getValue() > maxVal){
			   throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", new Object[] {
							(facets.geti("precision", 0) == 0) ?
									new Integer((int) minVal).toString() : new Double(
											UnitsConverterUtility.adjustPrecision(Double
													.parseDouble(Float.toString(minVal)), facets.geti("precision",0))).toString(),
									(facets.geti("precision", 0) == 0) ? new Integer((int) maxVal).toString() : new Double(
											UnitsConverterUtility.adjustPrecision(Double
													.parseDouble(Float.toString(maxVal)), facets.geti("precision",0))).toString(),
									outputDisplayName() });
			}
						
			BHonFloat currentConfigBeanTravelTime = (BHonFloat)currentDeviceConfigBean.getParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime");
			// Units are compared by reference, and the parameter is marked modified when either
			// the unit or the value differs from the session's configuration.
			if((((BUnit)currentConfigBeanTravelTime.getFacets().get("units")) != ((BUnit)bhonFloat.getFacets().get("units"))) || (bhonFloat.getValue() != currentConfigBeanTravelTime.getValue())) {
				//to mark the parameter as modified
				String beanRef =((BAscotBean)currentDeviceConfigBean.getParam("Outputs." + outputBeanName())).getBeanRef();
				if(beanRef!=null)
				{
					beanRef= beanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");
					BModifiedParamsBean modifiedParamsInfo=null;		
					modifiedParamsInfo=(BModifiedParamsBean)uifwSession.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo!=null){
						LOG.trace(new StringBuffer().append("bean ref ").append("  ").append(beanRef).toString());
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}
			}		
		}
	}

	private final void onLoad(BAscotBean deviceConfigBean, boolean isChanged, BWarningMap warningMap, IUIFwRequest uifwRequest)
			 throws	LocalizableRuntimeException, InvalidParamException, Exception 
	{
		boolean isModified = false;
		BAscotBean outputsBean =null;
		boolean paramChanged = false;
		
		// Captures the Outputs bean's value before anything changes, so it can be restored later
		// when this method makes no change.
		BHonFloat oldFloatModels = null;
		BHonFloat travelTime = deviceConfigBean.getParamAsFloat("Outputs." + outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime");
		if(uifwRequest!=null)
		{
			if(uifwRequest.getBean("Outputs")!=null)
			{
				outputsBean = (BAscotBean)uifwRequest.getBean("Outputs");
				oldFloatModels = outputsBean.getParamAsFloat(outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime");
			}
		}		
		facets = travelTime.getFacets();
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
	    }
		BDeviceInfo deviceInfo = (BDeviceInfo) uifwRequest.getSession().getBean("DeviceInfo");

		float initVal = 0;
		float newValue = 0;

		// Unit, value, enabled and visible state are recorded before any mutation so the change
		// test further down can compare against them.
		BUnit initUnit = (BUnit)travelTime.getFacets().get("units");
		BUnit newUnit = null;
		
		initVal = travelTime.getValue();
		
		boolean oldEnabled = travelTime.getIsEnabled();
		boolean oldVisible = travelTime.getIsVisible();

		boolean newEnabled = false;
		
		if(deviceConfigBean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase(floatingAssignmentTag())){			
			travelTime.setIsEnabled(true);
		}
		else{
			travelTime.setIsEnabled(false);
		}
		travelTime.setIsVisible(true);		
		
		// Floating with a stored value of 0 sets 90; floating with 45 keeps 45 and leaves
		// isModified false; a non-floating assignment always sets 0 and sets isModified.
		if(deviceConfigBean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase(floatingAssignmentTag())) {
			if(deviceConfigBean.getParamAsFloat("Outputs." + outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime").getValue() == 0) {
				travelTime.setValue(Float.parseFloat("90"));

				if(!isModified)
					isModified=true;
			}
		}
		else {
			travelTime.setValue(Float.parseFloat("0"));

			if(!isModified)
				isModified=true;
		}
		
		// copy the value to the Outputs bean, keeping the previous value when nothing was changed here
		if(uifwRequest!=null)
		{
			if(uifwRequest.getBean("Outputs")!=null)
			{
				outputsBean = (BAscotBean)uifwRequest.getBean("Outputs");
				// The new value is copied, then reverted when unchanged; e.g. if Outputs held 60,
				// the configuration 45, and the output is floating, Outputs ends with 60.
				outputsBean.setParam(outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime",travelTime.newCopy());
				if(!isModified)
				{
					((BHonFloat)outputsBean.getParam(outputBeanName() + ".FloatingOutputSettings.FloatingMotorTravelTime")).setValue(oldFloatModels.getValue());
				}
			}
		}
		
		// New state is read only on the field-change path; when isChanged is false the values keep
		// their defaults and no change is recorded.
		if(isChanged){
			
			newValue = travelTime.getValue();
			newUnit = (BUnit)travelTime.getFacets().get("units");
			newEnabled = travelTime.getIsEnabled();
		}
		
		if(isChanged){
			// A change counts when the unit object differs, the value moved while enabled, or the
			// parameter became enabled or visible. Going from enabled to disabled with value 0
			// kept is not a change unless the unit differs.
			if((initUnit != newUnit) || ((initVal!= newValue) && newEnabled) || ((oldEnabled != newEnabled) && newEnabled) || ((oldVisible != travelTime.getIsVisible()) && travelTime.getIsVisible())){
				LOG.trace(new StringBuffer().append("fieldName ").append(("FloatingOutputSettings.FloatingMotorTravelTime")).append(" initVal ").append(
				initVal).append(" newVal ").append(newValue).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(newEnabled).toString());
				paramChanged = true;
			}

				if(paramChanged){					
					String param = ((BAscotBean)deviceConfigBean.getParam("Outputs." + outputBeanName())).getBeanRef();
					if (param != null) {
						param= param.concat("_FloatingOutputSettings.FloatingMotorTravelTime");
						BModifiedParamsBean modifiedParamsInfo =null;
						if(uifwRequest!=null){
							modifiedParamsInfo=(BModifiedParamsBean)uifwRequest.getSession().getBean("ModifiedParamsInfo");
						}
						if(modifiedParamsInfo!=null){
							LOG.trace(new StringBuffer().append("bean ref ").append("  ").append(param).toString());
							modifiedParamsInfo.addModifiedParam(param);
						}
					}
					// without an Outputs bean, mark the step as modified
					if(outputsBean==null)
					{
						if(travelTime.getIsEnabled())
						{
							BHonBoolean trueBoolean = new BHonBoolean();
							trueBoolean.setValue(true);
							try
							{
								deviceConfigBean.setParam("Outputs.isStepModified",trueBoolean);
							}
							catch (InvalidParamException ex){}
						}
					}
				}
			// Runs only on the field-change path, and its result is ignored.
			validate(deviceConfigBean, warningMap, uifwRequest);
		}		
	}
	
	/**
	 * Gives the shared fields non-null starting values before any rule method runs.
	 */
	private	final	void	initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public	FloatingMotorTravelTimeRules()
	{
		initDefaults();
	}


}
