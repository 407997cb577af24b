/*
 * Applies the UI rules for the fan motor floating-output auto-sync interval parameter in the
 * device configuration bean. The field is enabled only when the output assignment tag is
 * ParallelSpeedControlFloat, and it is always made visible. On a field change,
 * onLoadDuringFieldChange reapplies that rule and mirrors the parameter into the request's Outputs
 * bean. It records the parameter in the session's ModifiedParamsInfo list when its unit changes or
 * some state turns on. validate() stores a changed value taken from the request, and
 * validateOnUnload range-checks the command value and flags it when it differs from the device
 * configuration.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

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

public class AutoSyncIntervalRules extends AscotValidator
{
	/**
	 * Sets only the enabled and visible state. It takes no request, so no bean other than
	 * deviceConfigBean is touched.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passes no warning map, and onLoadForWizardLoad only reads the output assignment and sets
		// the two flags, so nothing is logged, validated or recorded as modified.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}
	
	private final void onLoad(BAscotBean deviceConfigBean, boolean isOnLoadDuringFieldChange,BWarningMap warningMap, IUIFwRequest request) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		boolean warningsPresent=false;
		boolean stepModParamFound = false;
		BAscotBean bascotbeanDCB = null;
		Object bascotbeanCopy=null;
		BHonInteger autoSync = null;
		BHonInteger autoSyncIntervalFromDeviceconfigBeam=null;
		// Read first because every later step, including the copy into the Outputs bean, works
		// from this device configuration parameter.
		autoSync = deviceConfigBean.getParamAsInteger("Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval");

		if(request!=null && request.getBean("Outputs")!=null)
		{
			bascotbeanDCB = (BAscotBean)request.getBean("Outputs");
			// Captures the Outputs bean's own value before it is overwritten further down, so that
			// value can be put back after the enabled and visible state has been copied over.
			autoSyncIntervalFromDeviceconfigBeam = bascotbeanDCB.getParamAsInteger("FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval");
		}
		
		// Caches the display unit and its name in the shared fields when the DISPLAY_UNIT facet is
		// present; otherwise they keep whatever an earlier call or initDefaults left there.
		facets = autoSync.getFacets();
		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// Uses request without the null check made above, so a null request fails here.
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		boolean populateSessionBean=false;
		int minimum = 0;
		int maximum = 0;
		BUnit unit = null;
		int minT=0;

		unit = (BUnit)autoSync.getFacets().get(BFacets.UNITS);
		
		// Snapshot of the unit, value, enabled and visible state taken before the rule runs, so
		// the field-change check below can tell what this load altered.
		BUnit oldUnit = unit;
		int oldVal = autoSync.getValue();
		boolean oldenabled = autoSync.getIsEnabled();
		boolean oldVisible = autoSync.getIsVisible();
		

		// The tag comparison ignores case, so parallelspeedcontrolfloat also enables the field;
		// any other tag disables it but leaves it visible.
		if(deviceConfigBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat"))
			autoSync.setIsEnabled(true);
		else
			autoSync.setIsEnabled(false);
		autoSync.setIsVisible(true);
		
		if(request!=null && request.getBean("Outputs")!=null)
		{
			bascotbeanDCB = (BAscotBean)request.getBean("Outputs");
			// The Outputs bean receives a copy carrying the new enabled and visible flags. The
			// next step then puts back the value that was read from Outputs at the start, because
			// stepModParamFound is never set to true here.
			bascotbeanDCB.setParam("FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval", autoSync.newCopy());
			//keep the value previously held by the Outputs bean
			if(stepModParamFound==false)
			{
				((BHonInteger) bascotbeanDCB.getParam("FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval")).setValue(autoSyncIntervalFromDeviceconfigBeam.getValue());
			}

		}

			if (isOnLoadDuringFieldChange)
			{
				// Flags a change only when something is switched on: the unit reference differs,
				// the value differs while the field is enabled, the field goes from disabled to
				// enabled, or it goes from hidden to visible. Example: when the assignment moves
				// to ParallelSpeedControlFloat, oldenabled is false and the new state is true, so
				// a warning is raised. Moving away from it (true to false) raises no warning
				// through these clauses.
				if ((((BUnit) autoSync.getFacets().get(BFacets.UNITS))!=oldUnit) || 
						(oldVal!=autoSync.getValue() && autoSync.getIsEnabled()) || (oldenabled!=autoSync.getIsEnabled() && autoSync.getIsEnabled()) ||
						(oldVisible!=autoSync.getIsVisible() && autoSync.getIsVisible()) )
				{
					LOG.trace(new StringBuffer().append("fieldName ").append("FloatingOutputSettings.AutoSyncInterval").append(" initVal ").append(oldVal).append(" newVal ").append(autoSync.getValue()).append(" oldEnabled ").append(oldenabled).append(" newEnabled: ").append(autoSync.getIsEnabled()).toString());
					warningsPresent=true;
				}


				if(warningsPresent)
				{
					BAscotBean bascotBeanParent=(BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
					String beanParam = bascotBeanParent.getBeanRef();
					if(beanParam!=null)
					{
						// The key has the form '<parent bean
						// ref>_FloatingOutputSettings.AutoSyncInterval'; when the parent has no
						// bean ref, nothing is recorded.
						beanParam = beanParam.concat("_FloatingOutputSettings.AutoSyncInterval");
						BModifiedParamsBean modParamList=null;
					
							if(request!=null)
							modParamList = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					
						//Add them to the ModifiedParamsInfo Bean.
						if(modParamList!=null)
						{
							LOG.trace(new StringBuffer().append("bean ref   ").append(beanParam).toString());
							modParamList.addModifiedParam(beanParam);
						}
					}
					
			// Only when the request carried no Outputs bean, this marks the Outputs step as
			// modified in the device configuration. An InvalidParamException from setParam is
			// swallowed so the load continues.
			if(bascotbeanDCB==null && autoSync.getIsEnabled())
			{
				BHonBoolean boolModStep = new BHonBoolean();
				boolModStep.setValue(true);
				try
				{
					deviceConfigBean.setParam("Outputs.isStepModified", boolModStep);
				}
				catch(InvalidParamException ipe)
				{
				}
			}
					
		}
				// Runs on every field-change load, whether or not a warning was raised; the
				// three-argument validate returns true without checks.
				validate(deviceConfigBean, warningMap,request);

		}
			
	}
	
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isOnLoadDuringFieldChange,BWarningMap warningMap) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		// Applies the same enable and visible rule as onLoad, but with no request, no Outputs
		// bean, no change detection and no ModifiedParamsInfo update.
		BHonInteger autoSync = deviceConfigBean.getParamAsInteger("Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval");

		facets = autoSync.getFacets();
		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		if(deviceConfigBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat"))
			autoSync.setIsEnabled(true);
		else
			autoSync.setIsEnabled(false);
		autoSync.setIsVisible(true);
	}
	/**
	 * Handles an edit of this field. The changed bean from the request replaces the device
	 * configuration parameter. The field is then always recorded as modified and copied into the
	 * Outputs bean, which is sent back in the response.
	 */
	public boolean validate()
		{
			BWarningMap warningMap = null;
	
			try
			{
				IUIFwRequest request = getRequest();
				IUIFwSession session = request.getSession();
				BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
				warningMap = (BWarningMap)session.getBean("warningMap");
				BHonInteger autoSync = (BHonInteger) request.getBean("ChangedBean");
	
				// Stored before validation so that validate and any later readers see the edited
				// value.
				deviceConfigBean.setParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval", autoSync);
	
				boolean boolean1 = validate(deviceConfigBean, warningMap,request);
				// The Outputs bean is optional; without it the response gets no Outputs bean.
				BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");
	
				BAscotBean bascotBeanParent=(BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
				String beanParam = bascotBeanParent.getBeanRef();
				if(beanParam!=null)
				{
					beanParam = beanParam.concat("_FloatingOutputSettings.AutoSyncInterval");
					BModifiedParamsBean modParamList=null;
					
					// Always true here, since request was dereferenced earlier.
					if(request!=null)
						modParamList = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					
					//Add them to the ModifiedParamsInfo Bean.
					if(modParamList!=null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanParam).toString());
						modParamList.addModifiedParam(beanParam);
					}
				}
	 			
	 			
				if(outputsBean!=null)
				{
					outputsBean.setParam("FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval",autoSync.newCopy());
					
					this.getResponse().addBean("Outputs", outputsBean);
				}
	
				// This is the result of the three-argument validate, which is true, so a normal
				// run returns true and only the catch paths return false.
				return boolean1;
			}
			catch(LocalizableRuntimeException lre)
			{
				// A localizable failure reports its lexicon key in an error bean and forwards to
				// failure.
				BAxWzMessageBean errorBean = new BAxWzMessageBean();
				errorBean.setMessageType(BMessageType.error);
				errorBean.setErrorMessage(lre.getLexiconKey());
				getResponse().addBean("ErrorMessageBean", errorBean);
				getResponse().setForward("failure");
				return false;
			}
			catch(Exception exception)
			{
				// Any other exception reports its localized message instead of a lexicon key.
				LOG.trace("In the CATCH of validate");
				exception.printStackTrace();
				BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
				errorMessageBean.setMessageType(BMessageType.error);
				errorMessageBean.setErrorMessage(exception.getLocalizedMessage());
				getResponse().addBean("ErrorMessageBean", errorMessageBean);
				getResponse().setForward("failure");
				return false;
			}
		}

	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Always runs onLoad in field-change mode, so change detection and validation take place.
		onLoad(deviceConfigBean, true,warningMap,request);
	}

	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		// Performs no checks; every caller gets true.
		return true;
	}
	/**
	 * On Unload of the page during wizard, the value is checked against its range and
	 * the device config bean is compared with the command bean; if they are not equal
	 * then the corresponding entry is put in the ModifiedParamsInfo bean.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bascotBeanCommand) throws LocalizableRuntimeException, InvalidParamException, Exception
	{	
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean") ;


		BHonInteger command_autoSync = bascotBeanCommand.getParamAsInteger("FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval");
		// A disabled field skips range checking and modified tracking entirely.
		boolean isEnabled =	command_autoSync.getIsEnabled();
		
		if(isEnabled)
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			
			BAscotBean deviceConfigBeanCopy=(BAscotBean)deviceConfigBean.newCopy();
			facets = command_autoSync.getFacets();

			BEngineeringUnitBean engUnitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			// Missing MIN or MAX facets default to 0, so when both are absent the value must be
			// exactly 0 to pass.
			float minimumF = facets.getf(BFacets.MIN, 0); 
			float maximumF = facets.getf(BFacets.MAX, 0); 
			
			// When the units facet holds a real unit, both bounds are converted from the units
			// facet to DISPLAY_UNIT at the facet's precision, which defaults to 0.
			if(facets.get(BFacets.UNITS)!=null && facets.get(BFacets.UNITS)!=BUnit.NULL)
			{
				minimumF = (float) com.honeywell.ascot.unitConversion.UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minimumF);
				maximumF= (float) com.honeywell.ascot.unitConversion.UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maximumF);
			}
			
			facets = command_autoSync.getFacets();
			if(facets.get("DISPLAY_UNIT")!= null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			 
			// The int value is widened to float for the comparison, and both bounds are inclusive.
			// Example: with MIN 10, MAX 300 and precision 0, a value of 5 throws with the
			// arguments "10" and "300" plus the page name, while a value of 300 passes. With a
			// nonzero precision, the bounds are formatted through adjustPrecision instead of being
			// truncated to int.
			if(command_autoSync.getValue() < minimumF)
	        	throw new LocalizableRuntimeException(new StringBuffer().append("error").toString(), "Outputs.AutoSyncInterval.NotWithinRange", new Object[] {
						(facets.geti("precision",0)==0)?new Integer((int) minimumF).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumF) ), facets.geti("precision",0) )).toString(),(facets.geti("precision",0)==0)?new Integer((int)maximumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumF) ), facets.geti("precision",0) )).toString(), "Fan Motor Configuration"});
	
	    
	          	if(command_autoSync.getValue() > maximumF)
	    			throw new LocalizableRuntimeException(new StringBuffer().append("error").toString(), "Outputs.AutoSyncInterval.NotWithinRange",new Object[] {
	    					(facets.geti("precision",0)==0)?new Integer((int)minimumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumF) ), facets.geti("precision",0) )).toString(),(facets.geti("precision",0)==0)?new Integer((int)maximumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumF) ), facets.geti("precision",0) )).toString(), "Fan Motor Configuration"});

	          	if(command_autoSync.getValue() < minimumF)
   	    			throw new LocalizableRuntimeException(new StringBuffer().append("error").toString(), "Outputs.AutoSyncInterval.NotWithinRange", new Object[] {
   							(facets.geti("precision",0)==0)?new Integer((int)minimumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumF) ), facets.geti("precision",0) )).toString(),(facets.geti("precision",0)==0)?new Integer((int)maximumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumF) ), facets.geti("precision",0) )).toString(), "Fan Motor Configuration"});
   	    			
	          	if(command_autoSync.getValue() > maximumF)
	   	    			throw new LocalizableRuntimeException(new StringBuffer().append("error").toString(), "Outputs.AutoSyncInterval.NotWithinRange",new Object[] {
	   	    					(facets.geti("precision",0)==0)?new Integer((int)minimumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumF) ), facets.geti("precision",0) )).toString(),(facets.geti("precision",0)==0)?new Integer((int)maximumF).toString():	new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumF) ), facets.geti("precision",0) )).toString(), "Fan Motor Configuration"});

			BHonInteger deviceconfig_autoSync = (BHonInteger)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncInterval"); 
			// Once the range check passes, the field counts as modified when the unit references
			// differ or the values differ. It is then added to ModifiedParamsInfo under the same
			// key form the other methods use.
			if((((BUnit)deviceconfig_autoSync.getFacets().get(BFacets.UNITS) != (BUnit)command_autoSync.getFacets().get(BFacets.UNITS)) || (command_autoSync.getValue() != deviceconfig_autoSync.getValue())))
			{
				
				BAscotBean bascotBeanParent=(BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
				String beanParam = bascotBeanParent.getBeanRef();
				if(beanParam!=null)
				{
					beanParam = beanParam.concat("_FloatingOutputSettings.AutoSyncInterval");
					BModifiedParamsBean modParamList=null;

					modParamList=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modParamList!=null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanParam).toString());
						modParamList.addModifiedParam(beanParam);
					}
				}
			}					

		}
	}
	/**
	 * Sets the shared facets, unit and symbol to defaults. It is called from the constructor, so
	 * the fields start non-null before any method overwrites them.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		
		symbol = "";
	}
	/**
	 * Scratch state shared by the methods: each call replaces facets with the parameter's facets,
	 * but replaces oUnit and symbol only when DISPLAY_UNIT is present.
	 */
	BFacets facets; 
	BUnit oUnit;
	String symbol;

	public AutoSyncIntervalRules()
	{
		initDefaults();
	}
}
