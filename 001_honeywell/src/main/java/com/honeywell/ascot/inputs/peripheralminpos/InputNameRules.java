/*
 * Validator behind the input-name field of the peripheral minimum-position input, driven by a
 * wizard UI framework through request, session and response beans. On load, enableDisableWidget
 * and onLoadDuringFieldChange set whether the name is editable from the assigned pin. The
 * field-change path also resets an unassigned name to its default and mirrors the name into the
 * request's "Inputs" bean. On submit, validate() writes the changed name into the session's
 * "DeviceConfigBean" and sends a copy back under "Inputs". On leaving the page, validateOnUnload
 * checks the name's length against its facets and requires it to be unique, ignoring case, among
 * the other enabled input names; it throws a LocalizableRuntimeException on the first failure.
 */
package com.honeywell.ascot.inputs.peripheralminpos;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Each framework entry point reads its beans by fixed string keys, so the keys here must match
 * those the UI binds.
 */
public class InputNameRules extends AscotValidator{
	
	/**
	 * Set to BFacets.DEFAULT by the constructor and replaced in validateOnUnload by the facets of
	 * the name being checked, so it holds the last checked name's facets between calls.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Takes the wizard-load path with no request, so only the enabled and visible flags change;
	 * the name value, the "Inputs" mirror and validation are untouched.
	 */
	public void enableDisableWidget(BAscotBean bean)	throws LocalizableRuntimeException, InvalidParamException,Exception{		
		onLoadForWizardLoad(bean,false, null);
		
	}

	/**
	 * Field-change load: sets the enabled flag from the pin, forces the default name when no pin
	 * is assigned, copies the name into the request's "Inputs" bean, and runs the three-argument
	 * validate when isFieldChange is true.
	 */
	private final void onLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean inputsLoopBean = null;
		boolean revertToDefault = false;

		BHonString paramValue = null;
		BHonString oldValue = null;
		

		// Full dotted path from the device config root; the "Inputs" bean below is addressed with
		// the shorter relative path "PeripheralMinPos.InputName".
		BHonString inputName = bean.getParamAsString("Inputs.PeripheralMinPos.InputName");

		// The old mirrored value is read before the name can be overwritten with the default, so
		// the mirror can be restored to what the "Inputs" bean already showed.
		if(request != null){
			if(request.getBean("Inputs")  != null){
				inputsLoopBean = (BAscotBean) request.getBean("Inputs");  
				oldValue = inputsLoopBean.getParamAsString("PeripheralMinPos.InputName");
			}
		}
		

		boolean isModified = false;
		boolean isStepModified = false;	
		boolean isStepVisited = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");             

		// name field is editable only when a pin is assigned
		if(bean.getParamAsInteger("Inputs.PeripheralMinPos.Pin").getValue() <=0)
			inputName.setIsEnabled(false);	         
		else
			inputName.setIsEnabled(true);

		inputName.setIsVisible(true);

		// A pin of 0 or any negative number counts as unassigned. The name then gets the default
		// text and revertToDefault makes the mirror keep that default instead of the old value.
		if(bean.getParamAsInteger("Inputs.PeripheralMinPos.Pin").getValue() <= 0)
		{
			inputName.setValue("Periph ht min pos");
			revertToDefault = true;
		}
					
		if(request != null)
		{
			if(request.getBean("Inputs") != null)
			{
				inputsLoopBean = (BAscotBean) request.getBean("Inputs");

				// A fresh copy is stored so the "Inputs" bean does not share its object with the
				// config bean. When a pin is assigned, the copy's value is then put back to
				// oldValue. Example: pin 3, config name "A", "Inputs" held "B" gives a mirror with
				// the copied enabled and visible flags but value "B"; pin 0 gives the default
				// text.
				inputsLoopBean.setParam("PeripheralMinPos.InputName",inputName.newCopy());

				if(!revertToDefault)
					((BHonString) inputsLoopBean.getParam("PeripheralMinPos.InputName")).setValue(oldValue.getValue());

			}
		}
		
		
		// Only onLoadDuringFieldChange passes true, so the wizard-load path never reaches
		// validation.
		if(isFieldChange)
		{		
			if(isModified)
			{
				String paramRef = ((BAscotBean) bean.getParam("Inputs")).getBeanRef();
				if(paramRef != null)
				{
					paramRef = paramRef.concat("_PeripheralMinPos.InputName");
					BModifiedParamsBean modifyParamsInfo = null;
					if(request != null)
						modifyParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if(null != modifyParamsInfo)
					{
						LOG.trace("bean ref   "+paramRef);
						modifyParamsInfo.addModifiedParam(paramRef);
					}
				}

				if(inputsLoopBean == null && inputName.getIsEnabled())
				{
					BHonBoolean isStepModifiedbool = new BHonBoolean();
					isStepModifiedbool.setValue(true);
					try{
						bean.setParam("Inputs.isStepModified", isStepModifiedbool);
					}
					catch(InvalidParamException ipExp)
					{
					}
				}
			}
			validate(bean, warningMap,request);				
		}	
	}
		

	/**
	 * Applies the same pin rule as onLoad (enabled only when the pin is above zero, always
	 * visible), without changing the value or using a request.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString inputName = bean.getParamAsString("Inputs.PeripheralMinPos.InputName");
		if(bean.getParamAsInteger("Inputs.PeripheralMinPos.Pin").getValue() <=0)
			inputName.setIsEnabled(false);
		else
			inputName.setIsEnabled(true);

		inputName.setIsVisible(true);
	}


	/**
	 * Submit handler. It reads the device config and warning map from the session and the edited
	 * name from the request's "ChangedBean". It stores that name in the config, runs the
	 * three-argument validate, marks the name's bean reference as modified, and returns a copy in
	 * the response's "Inputs" bean. Any exception becomes an error message bean with the "failure"
	 * forward and a false result.
	 */
	public boolean validate() //this is to validate the bean on submit event	
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonString ChangedBean = (BHonString)request.getBean("ChangedBean");		
			// The name is written into the config before validate runs, so validation and the
			// later steps see the edited value rather than the stored one.
			bean.setParam("Inputs.PeripheralMinPos.InputName" , ChangedBean);		
			boolean returnStatus =  validate(bean, warningMap,request);									
					
			BAscotBean mapBean = (BAscotBean) request.getBean("Inputs");			

			String paramRef = ((BAscotBean) bean.getParam("Inputs")).getBeanRef();
			if(paramRef != null)
			{
				// The modified-parameter key is the "Inputs" bean reference plus a fixed suffix;
				// for a reference "R" the key is "R_PeripheralMinPos.InputName".
				paramRef = paramRef.concat("_PeripheralMinPos.InputName");
				BModifiedParamsBean modifyParamsInfo = null;
				if(request != null)
				  	modifyParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");				

				if(null != modifyParamsInfo)
				{
					LOG.trace("bean ref   "+paramRef);
					modifyParamsInfo.addModifiedParam(paramRef);
				}
			}	
			
			// The response copy is added only when the request carries an "Inputs" bean; the
			// config still holds the new name either way.
			if(mapBean != null)
			{
				mapBean.setParam("PeripheralMinPos.InputName", ChangedBean.newCopy());
				super.getResponse().addBean("Inputs",mapBean);
			}
			
			return returnStatus;
		}
		catch(LocalizableRuntimeException exp)
		{
			// Localizable failures, such as the length and duplicate errors from validateOnUnload,
			// pass their lexicon key so the client can show the localized text.
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(exp.getLexiconKey());
			super.getResponse().addBean("ErrorMessageBean", msgBean);	
			super.getResponse().setForward("failure");
			return false;
		}
		catch(Exception exp)
		{
			// Any other exception is logged at trace level with its stack trace printed; its
			// localized message text is sent in place of a lexicon key.
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(exp.getLocalizedMessage());
			super.getResponse().addBean("ErrorMessageBean", msgBean);	
			super.getResponse().setForward("failure");
			return false;
		}
	}
			
	/**
	 * Framework hook for a field change; the true flag makes onLoad run validation after updating
	 * the flags and the mirror.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean,true,warningMap,request); 
	}
	
	/**
	 * Performs no checks and returns true, so the submit and field-change paths report success
	 * unless an earlier step throws.
	 */
	public boolean validate(BAscotBean bean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{	
		return true;
	}
		
	
	/**
	 * Page-unload check against the bound page bean and the session config. A disabled name (no
	 * pin assigned) skips every check. Otherwise the checks run in order (length, duplicates,
	 * characters) and the first failure throws a LocalizableRuntimeException.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bindedBean)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean sessionConfigBean= (BAscotBean)session.getBean("DeviceConfigBean");


		BHonString inputName = bindedBean.getParamAsString("PeripheralMinPos.InputName");
		boolean isInputEnabled = inputName.getIsEnabled();	
		if(!isInputEnabled) return;

		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");             
		BAscotBean copyAscotBean = (BAscotBean) sessionConfigBean.newCopy();	

		// The name's facets supply the allowed length bounds and, if present, the units used to
		// convert them.
		facets = inputName.getFacets();
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

		// A missing "min" or "max" facet defaults to 0, so a non-empty name passes the upper check
		// only when a "max" facet is present.
		float minString=facets.getf("min",0);
		float maxString=facets.getf("max",0);

		// Conversion runs only when a real "units" facet is set. Both bounds are converted from
		// "units" to the "DISPLAY_UNIT" facet at the "precision" facet (default 0).
		if(facets.get("units") != null &&  facets.get("units") != BUnit.NULL)
		{
			minString=(float)UnitsConverterUtility.convertTo(((BUnit) facets.get("units")),((BUnit) facets.get("DISPLAY_UNIT")),facets.geti("precision",0), minString);
			maxString=(float)UnitsConverterUtility.convertTo(((BUnit) facets.get("units")),((BUnit) facets.get("DISPLAY_UNIT")),facets.geti("precision",0), maxString);
		}
	

	        // The bounds apply to the name's character count, and a NaN bound skips its side of
	        // the check. Example: min 1 and max 10 reject "" (length 0) and an 11-character name,
	        // and accept "Fan".
	        if((!Double.isNaN(minString) && inputName.getValue().length()<minString) || (!Double.isNaN(maxString) && inputName.getValue().length()>maxString))
		throw new LocalizableRuntimeException("error","Inputs.InputName.LengthGreater", new Object[] { 
			"Peripheral Ht Min Position", new Integer(18) });

		// The first group of duplicate checks reads accessory loop 1 and 2 input names from the
		// session config. Only enabled names are compared, and the comparison ignores case, so
		// "fan" against "FAN" throws "Duplicate" with the other name as the second message
		// argument.
		BHonString configName1a = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName");
	
		if(configName1a.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName1a.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName1a.getValue()});
		}

		BHonString configName1b = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName");
		if(configName1b.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName1b.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName1b.getValue()});
		}

		BHonString configName1c = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName");
		if(configName1c.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName1c.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName1c.getValue()});
		}

		BHonString configName1d = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName");
		if(configName1d.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName1d.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName1d.getValue()});
		}

		BHonString configName1f = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName");
		if(configName1f.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName1f.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName1f.getValue()});
		}

		BHonString configName2a = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName");
		if(configName2a.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName2a.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName2a.getValue()});
		}

		BHonString configName2b = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName");
		if(configName2b.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName2b.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName2b.getValue()});
		}

		BHonString configName2c = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName");
		if(configName2c.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName2c.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName2c.getValue()});
		}

		BHonString configName2d = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName");
		if(configName2d.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName2d.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName2d.getValue()});
		}

		BHonString configName2e = (BHonString) sessionConfigBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName");
		if(configName2e.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName2e.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName2e.getValue()});
		}

		// The second group reads sibling names from the bound page bean by relative path, so it
		// compares against the page's current values rather than the session config.
		BHonString configName4a = (BHonString) bindedBean.getParam("SpaceTemp.InputName");

		if(configName4a.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName4a.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName4a.getValue()});
		}
		BHonString configName4b = (BHonString) bindedBean.getParam("SpaceTempSetPoint.InputName");

		if(configName4b.getIsEnabled())
		{
			if(inputName.getValue().equalsIgnoreCase(configName4b.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName4b.getValue()});
		}

		BHonString configName4c = (BHonString) bindedBean.getParam("AirFlowVelocitySensor.InputName");
		if(configName4c.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName4c.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName4c.getValue()});
		}

		BHonString configName5 = (BHonString) bindedBean.getParam("DischargeTemp.InputName");
		if(configName5.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName5.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName5.getValue()});
		}

		BHonString configName6 = (BHonString) bindedBean.getParam("SupplyTemp.InputName");
		if(configName6.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName6.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName6.getValue()});
		}

		BHonString configName7 = (BHonString) bindedBean.getParam("OutdoorAirTemp.InputName");
		if(configName7.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName7.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName7.getValue()});
		}

		BHonString configName8 = (BHonString) bindedBean.getParam("SpaceCO2Sensor.InputName");
		if(configName8.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName8.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName8.getValue()});
		}

		BHonString configName9 = (BHonString) bindedBean.getParam("SpaceRelativeHumidityCenter.InputName");
		if(configName9.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName9.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName9.getValue()});
		}

		BHonString configName10 = (BHonString) bindedBean.getParam("HeatCoolChangeover.InputName");
		if(configName10.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName10.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName10.getValue()});
		}

		BHonString configName11 = (BHonString) bindedBean.getParam("MonitorSwitch.InputName");
		if(configName11.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName11.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName11.getValue()});
		}

		BHonString configName12 = (BHonString) bindedBean.getParam("OccupancySensor.InputName");
		if(configName12.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName12.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName12.getValue()});
		}

		BHonString configName13 = (BHonString) bindedBean.getParam("WindowOpen.InputName");
		if(configName13.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName13.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName13.getValue()});
		}

		BHonString configName14 = (BHonString) bindedBean.getParam("GeneralInputToReportNetwork.InputName");
		if(configName14.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName14.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName14.getValue()});
		}

		BHonString configName15 = (BHonString) bindedBean.getParam("OverrideInput.InputName");
		if(configName15.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName15.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName15.getValue()});
		}

		BHonString configName16 = (BHonString) bindedBean.getParam("OutdoorHumidityValue.InputName");
		if(configName16.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName16.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName16.getValue()});
		}

		BHonString configName17 = (BHonString) bindedBean.getParam("StaticPressure.InputName");
		if(configName17.getIsEnabled() )
		{
			if(inputName.getValue().equalsIgnoreCase(configName17.getValue()) )
				throw new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate", new Object[]{
					"Peripheral Ht Min Position", configName17.getValue()});
		}

		// Inherited character check; it is reached only after the length and every duplicate check
		// have passed.
		hasInvalidCharacters(inputName.getValue(),"Peripheral Ht Min Position");

		// The name is compared, ignoring case, with the value stored in the session config. When
		// they match, its bean-reference key is added to the session's modified-parameter list; a
		// differing name leaves the list unchanged.
		BHonString configName3 = (BHonString) sessionConfigBean.getParam("Inputs.PeripheralMinPos.InputName");
		if(inputName.getValue().equalsIgnoreCase(configName3.getValue()))
		{	
			String paramRef = ((BAscotBean) sessionConfigBean.getParam("Inputs")).getBeanRef();
			if(paramRef != null)
			{	
				paramRef = paramRef.concat("_PeripheralMinPos.InputName");
				BModifiedParamsBean modifyParamsInfo = null;
				modifyParamsInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				
				if(null != modifyParamsInfo)
				{
					LOG.trace("bean ref   "+paramRef);
					modifyParamsInfo.addModifiedParam(paramRef);
				}
			}
		}
	}
	/**
	 * Constructor defaults; facets is later replaced per call in validateOnUnload.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT; 
		oUnit = BUnit.DEFAULT; 
		symbol = ""; 
	}			 
	public InputNameRules() 
	{ 
		initFields(); 
	} 
}
