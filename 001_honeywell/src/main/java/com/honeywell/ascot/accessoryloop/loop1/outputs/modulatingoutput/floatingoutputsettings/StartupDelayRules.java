/*
 * Applies the interface rules for the floating-output startup delay of accessory loop 1. The field
 * is enabled only when the output assignment is floating control, and it is always made visible.
 * Its value is mirrored into the request's AccessoryLoop bean, and on unload it is range-checked
 * against its facets. The load paths, enableDisableWidget through onLoadForWizardLoad and
 * onLoadDuringFieldChange through onLoad, set the enabled and visible flags. onLoad also detects
 * changes and records the parameter in the session's ModifiedParamsInfo bean. The no-argument
 * validate writes the request's ChangedBean into the session device config and mirrors it into
 * AccessoryLoop. The fields facets, oUnit and symbol are shared state, reset by the constructor
 * and overwritten by every load or unload call.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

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

public class StartupDelayRules extends AscotValidator {

	/**
	 * Facets of the startup delay as last read; validateOnUnload takes min, max, units,
	 * DISPLAY_UNIT and precision from here.
	 */
	BFacets facets;
	/**
	 * Display unit from the DISPLAY_UNIT facet; if that facet is absent it keeps the BUnit.DEFAULT
	 * set by initFields, and its symbol is what validateOnUnload puts into range errors.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, refreshed every time oUnit is.
	 */
	String symbol;


	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(BAscotBean)
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		// A wizard step load only needs the enabled and visible flags, so no warning map or
		// request is passed and the flag argument is ignored.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Validate Method - here we make validation for bean.This method returns boolean.
	 *@param deviceConfigBean BAscotBean whole bean
	 *@param warningMap BWarningMap warning map bean
	 *@param inRequest IUIFwRequest
	 * @return boolean
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest inRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// No checks are made here, so this overload always returns true; range errors for this
		// field come only from validateOnUnload.
		boolean isValid = true;

		return isValid;
	}

	/** Function called when ONLOAD is trigered.
	 *@param deviceConfigBean BAscotBean whole bean
	 *@param isLoadOrDyAjax boolean flag set true if ONDYAJAX if false for ONLOAD
	 *@param warningMapBean BWarningMap warning map bean
	 *@param request IUIFwRequest the request
	 *
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean isLoadOrDyAjax, BWarningMap warningMapBean, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat storedStartupDelay = null;
		// Stays null when the request has no AccessoryLoop bean; that null later decides whether
		// isStepModified is set.
		BAscotBean gDeviceConfigBean2 = null;
		
		


		//this is the main value
		BHonFloat startupDelay = deviceConfigBean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
		
		//first check if the bean exists in the request - if onDynaAjax the bean SHOULD be already in the request
		if ((request !=null) && (request.getBean("AccessoryLoop")!=null)) {
			gDeviceConfigBean2 = (BAscotBean) request.getBean("AccessoryLoop");
			// The AccessoryLoop bean is addressed relative to itself, so the path drops the
			// AccessoryLoop prefix used on the whole device config.
			storedStartupDelay = gDeviceConfigBean2.getParamAsFloat("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
		}
		
		
		facets = startupDelay.getFacets();
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		
		boolean resetOnLoadRules = false;

	   BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		
		boolean isChanged =false;

		BUnit loadUnit = null;

		float startupDelayValue = startupDelay.getValue();

		//value used on dyna to check if there is some change on min,max,unit,etc..
		facets = startupDelay.getFacets();

		loadUnit = (BUnit)startupDelay.getFacets().get("units");

		// Enabled and visible states before the rules, so that a flip caused by the rules below
		// counts as a change.
		boolean oldStartupDelayEnabledLock = startupDelay.getIsEnabled();

		boolean oldStartupDelayVisibility = startupDelay.getIsVisible();

		// The tag match ignores case, so "floatingcontrol" also enables the field; any other
		// assignment disables it, but it stays visible either way.
		if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment")
			.getValue().getTag().equalsIgnoreCase("FloatingControl")) 
		{
			startupDelay.setIsEnabled(true);
		}
		else 
		{
			startupDelay.setIsEnabled(false);
		}
		startupDelay.setIsVisible(true);
		
		
		//store a copy in the request bean, keeping the value it already held
		if ((request !=null) && (request.getBean("AccessoryLoop")!=null)) {
			gDeviceConfigBean2 = (BAscotBean) request.getBean("AccessoryLoop");
			gDeviceConfigBean2.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay",(BAscotBean)startupDelay.newCopy());
			if (!resetOnLoadRules) {
				((BHonFloat)gDeviceConfigBean2.getParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay")).setValue(storedStartupDelay.getValue());
			}
		}
		
		
		if (isLoadOrDyAjax) {
			// A change counts only in certain cases. It counts if the unit object differs, or if
			// the value differs while the field is enabled. It also counts if the field was just
			// enabled or just made visible. Example: the assignment becomes FloatingControl with
			// the field previously disabled, so enabled goes from false to true and the change is
			// flagged. A flip from true to false is not flagged.
			if ((((BUnit)startupDelay.getFacets().get("units"))!= loadUnit) //facet unit is changed - widget goes back limit values
				|| ((startupDelayValue != startupDelay.getValue()) && startupDelay.getIsEnabled())
			|| ((oldStartupDelayEnabledLock != startupDelay.getIsEnabled()) && startupDelay.getIsEnabled())
			|| ((oldStartupDelayVisibility != startupDelay.getIsVisible()) && startupDelay.getIsVisible())) {
				LOG.trace("fieldName ModulatingOutput.FloatingOutputSettings.StartupDelay initVal " + startupDelayValue + " newVal " + startupDelay.getValue() + " oldEnabled " + oldStartupDelayEnabledLock + " newEnabled: " +startupDelay.getIsEnabled());
				isChanged =true;
			}
			if ((isChanged)) {
				// The modified-parameter key is the Outputs bean ref plus a fixed suffix; a bean
				// ref of "Out1" gives "Out1_ModulatingOutput.FloatingOutputSettings.StartupDelay".
				// Nothing is recorded if the ref is null.
				String beanName = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if (beanName!=null){
					beanName = beanName.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request!=null) modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if (modifiedParamsBean !=null){
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
				//set isStepModified to true
				if ((gDeviceConfigBean2 == null) && (startupDelay.getIsEnabled()) ) {
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try {
					deviceConfigBean.setParam("AccessoryLoop.isStepModified", stepModified);
					}
					catch (InvalidParamException e) {
					}
				}
			}
			//called as soon as a user chenges the value - call validate and set the right errors
			validate(deviceConfigBean,warningMapBean, request);
		}
	}
	
	
	/** Function called when ONLOAD is trigered from the click stepOnWizard.
	 *@param deviceConfigBean BAscotBean whole bean
	 *@param isLoadDuringFieldchange boolean flag, not used
	 *@param warningMapBean BWarningMap warning map bean
	 *
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isLoadDuringFieldchange, BWarningMap warningMapBean) throws LocalizableRuntimeException, InvalidParamException, Exception {


		//this is the main value
		BHonFloat startupDelay = deviceConfigBean.getParamAsFloat("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
		
		
		// Same enable and visibility rules as onLoad, without change tracking or syncing of the
		// request bean.
		facets = startupDelay.getFacets();
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment")
			.getValue().getTag().equalsIgnoreCase("FloatingControl")) 
		{
			startupDelay.setIsEnabled(true);
		}
		else 
		{
			startupDelay.setIsEnabled(false);
		}
		startupDelay.setIsVisible(true);
		
		
	}
	
	
	
	/**
	 * Handles a submitted field change; all inputs come from the framework request and session
	 * rather than parameters.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMapBean = (BWarningMap)session.getBean("warningMap");  
	 
			BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
			// The changed bean must be written before validate runs, so validation sees the new
			// value.
			deviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay",changedBean);
			boolean isValid = validate(deviceConfigBean,warningMapBean, request);	

			//this step is needed to sync device configuration
			BAscotBean gDeviceConfigBean_ = (BAscotBean) request.getBean("AccessoryLoop");
			// Unlike onLoad, the modified parameter is recorded here on every submit, with no
			// comparison against the old value.
			String beanName = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if (beanName!=null){
				beanName = beanName.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
				BModifiedParamsBean modifiedParamsBean = null;
				if (request!=null) modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if (modifiedParamsBean !=null){
					LOG.trace("bean ref   " + beanName);
					modifiedParamsBean.addModifiedParam(beanName);
				}
			}
			// AccessoryLoop is updated and sent back in the response only when the request carried
			// it.
			if (gDeviceConfigBean_ != null) {
				gDeviceConfigBean_.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay",(BAscotBean)changedBean.newCopy());
				this.getResponse().addBean("AccessoryLoop", gDeviceConfigBean_);
					
			}
			
			return isValid;
		}
		catch (LocalizableRuntimeException ex) {
			// Localizable failures report their lexicon key, so the client can show a translated
			// message, and forward to "failure" with a false result.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
	    	messageBean.setErrorMessage(ex.getLexiconKey());
	    	getResponse().addBean("ErrorMessageBean",messageBean);
		    getResponse().setForward("failure");
		    return false;
		}
		catch (Exception e) {
			// Any other failure reports the exception's localized message, with the same failure
			// forward and false result.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
	    	messageBean.setErrorMessage(e.getLocalizedMessage());
	    	getResponse().addBean("ErrorMessageBean",messageBean);
		    getResponse().setForward("failure");
		    return false;
		}
	}

	/**
	 * onLoadDuringFieldChange function 
	 *@param deviceConfigBean BAscotBean
	 *@param warningMap BWarningMap warning map bean
	 *@param request IUIFwRequest request bean
	 *@throws LocalizableRuntimeException
	 *@throws InvalidParamException
	 *@throws Exception
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException,
	Exception {
		// Passing true turns on change detection, modified-parameter tracking and the trailing
		// validate call in onLoad.
		onLoad(deviceConfigBean, true, warningMap, request);
	}


	/**
	 * validateOnUnload function 
	 * @param session IUIFwSession the session
	 * @param deviceConfigBean2 BAscotBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean2) throws LocalizableRuntimeException,
	InvalidParamException,
	Exception {

		BAscotBean gDeviceConfigBean_ = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat startupDelay = deviceConfigBean2.getParamAsFloat("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");

		// A disabled field skips range checking and change tracking entirely, so with a
		// non-floating assignment any value is accepted.
		if (startupDelay.getIsEnabled()) {

			//get bean
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean deviceConfigBean = (BAscotBean) gDeviceConfigBean_.newCopy();
			//value used on dyna to check if there is some change on min,max,unit,etc..
			facets = startupDelay.getFacets();

			BEngineeringUnitBean converter = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// Missing bounds default to 0. If both are missing, every value above 0 fails the max
			// check.
			float min = facets.getf("min",0.0f); 
			float max = facets.getf("max",0.0f);
			//converts the min & max values from the stored unit to the display unit.
			if ((facets.get("units")!= null) && (facets.get("units") != BUnit.NULL)){
				min  = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), min);
				max  = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), max);
			}

			facets = startupDelay.getFacets();
			if (facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			//range check against the converted min and max
			if (startupDelay.getValue() < min){
				if (!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										oUnit.getSymbol() 			                       });
				}
				else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										"" 			                       });
				}
			}
			if (startupDelay.getValue() > max){
				if (!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										oUnit.getSymbol() 			                       });
				}
				else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										"" 			                       });
				}
			}


			if (startupDelay.getValue() < min){
				if (!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										oUnit.getSymbol() 			                       });
				}
				else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										"" 			                       });
				}
			}
			if (startupDelay.getValue() > max){
				if (!oUnit.getSymbol().equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										oUnit.getSymbol() 			                       });
				}
				else{
					throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.StartupDelay.NotWithinRange",new Object[] {
							facets.geti("precision",0) == 0?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),
								facets.geti("precision",0) == 0?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),
										"" 			                       });
				}
			}
			//this step is needed to sync device configuration
			BHonFloat oldStartupDelay = (BHonFloat)gDeviceConfigBean_.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupDelay");
			// Units are compared by identity, and values by exact float equality. If either
			// differs, for example a stored 30 now entered as 45, the parameter is added to
			// ModifiedParamsInfo.
			if (((BUnit)oldStartupDelay.getFacets().get("units")!= (BUnit)startupDelay.getFacets().get("units"))
					|| (startupDelay.getValue() != oldStartupDelay.getValue())){
				String beanName = ((BAscotBean)gDeviceConfigBean_.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
				if (beanName!=null){
					beanName = beanName.concat("_ModulatingOutput.FloatingOutputSettings.StartupDelay");
					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean !=null){
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
			}
		}
	}

	/**Purpose of this method is to initialize variables*/
	private final void initFields(){
		// Neutral defaults, so the shared fields are never null before the first load call.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**Default Constructor */
	public StartupDelayRules(){
		// The shared fields are set before any framework callback can read them.
		initFields();
	}
}
