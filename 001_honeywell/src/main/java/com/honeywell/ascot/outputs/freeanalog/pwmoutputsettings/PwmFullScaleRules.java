/*
 * Applies the rules for the PWM full-scale parameter of the free analog output inside a
 * configuration wizard. The parameter is always made visible, and it is enabled only when the
 * output assignment tag equals "FreePWM", compared without regard to case. On a field change,
 * onLoad copies the parameter's new flags into the request's "Outputs" bean and records the
 * parameter in the session's modified-params bean. validateOnUnload checks the value against the
 * facet min/max, converted to the display unit, and against the PWM period, and throws a
 * localizable error when a check fails. The facets, oUnit and symbol fields are scratch state that
 * the load and unload paths overwrite.
 */
package com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings;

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
 * Relies on LOG, getRequest() and getResponse() inherited from AscotValidator for logging and for
 * reading and writing the framework request and response.
 */
public class PwmFullScaleRules extends AscotValidator {

	/**
	 * Facets of the parameter read most recently; the constructor starts it at BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Unit taken from the DISPLAY_UNIT facet; it keeps its previous value when that facet is
	 * absent.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard-load entry point: it passes no request, so only the enabled and visible flags are set
	 * and no change is recorded or validated.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}


	/**
	 * Updates the widget state and, on a field change, records the
	 * modified parameter and runs the validation.
	 *
	 * @param deviceConfigBean
	 * @param FieldChange
	 * @param warningMapInfo
	 * @param request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean FieldChange, BWarningMap warningMapInfo ,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean outputsBean =null;
		BWarningMap warningMap     = null;
		BHonFloat existingParam= null;
		// Uses the full path from the device-config root, whereas the Outputs bean below is
		// addressed with the relative path "FreeAnalog...".
		BHonFloat param=	deviceConfigBean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmFullScale");
		// outputsBean and existingParam stay null unless the request carries an "Outputs" bean;
		// the same test guards their use further down.
		if(request!=null && request.getBean("Outputs") != null){
			outputsBean=(BAscotBean) request.getBean("Outputs");
			existingParam =outputsBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmFullScale");
		}
		facets = param.getFacets();

		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");

			symbol=oUnit.getUnitName();
		}

		boolean enabledFlag = true;
		boolean updateToHart = false;
		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo) request.getSession().getBean("DeviceInfo") : null;
		int changeCount = 0;
		int lowLimit = 0;
		int highLimit = 0;
		// Captured before any change, so the later reference comparison can detect a swapped units
		// facet.
		BUnit newUnit = (BUnit)param.getFacets().get("units");
		float initVal = (float)0;



		// Snapshot of the value and flags taken before they are updated, so the change test below
		// can compare old and new.
		float oldVal = param.getValue();
		boolean oldEnabled = param.getIsEnabled();
		boolean oldVisible = param.getIsVisible();

		// Example: a tag of "freepwm" enables the parameter, and any other tag disables it.
		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM")) {
			enabledFlag = true;
		} else {
			enabledFlag = false;
		}

		// Based on the value of the variables, update the widgets display
		param.setIsEnabled(enabledFlag);

		param.setIsVisible(true);
		if(request!=null && request.getBean("Outputs") != null){

			// Stores a copy that carries the new enabled/visible flags, then restores the value
			// the Outputs bean held before, because updateToHart is false here; only the flags
			// move across.
			outputsBean.setParam("FreeAnalog.PwmOutputSettings.PwmFullScale",param.newCopy());
			if(!updateToHart)
			{
				((BHonFloat)outputsBean.getParam( "FreeAnalog.PwmOutputSettings.PwmFullScale")).setValue(existingParam.getValue());
			}

		}

		if (FieldChange == true) {

			// check if the old and new values are different or if the old and
			// new enabled/visible are different
			if ((newUnit != (BUnit)param.getFacets().get("units")) ||
					(oldVal != param.getValue() && param.getIsEnabled()) ||
					(oldEnabled != param.getIsEnabled() && param.getIsEnabled()) ||
					(oldVisible != param.getIsVisible() && param.getIsVisible())) {
				LOG.trace("fieldName " + "PwmOutputSettings.PwmFullScale" +
						" initVal " + oldVal + " newVal " + param.getValue() +
						" oldEnabled " + oldEnabled + " newEnabled: "
						+ param.getIsEnabled());
				changeCount++;
			}

			if (changeCount != 0) {
				// record the parameter as modified
				String beanRef =  ((BAscotBean)deviceConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
				// With a bean ref of R, the recorded key is "R_PwmOutputSettings.PwmFullScale"; a
				// null ref records nothing.
				if(beanRef != null) {
					beanRef = beanRef.concat("_PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean modifiedParamsInfo =null;
					if(request!=null){
						 modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modifiedParamsInfo!=null){
						LOG.trace("bean ref   "+beanRef);
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}

				// The step is marked modified only when there is no Outputs bean in the request
				// and the parameter is enabled.
				if(outputsBean==null && param.getIsEnabled()) {
					BHonBoolean val = new BHonBoolean();
					val.setValue(true);

					try {
						// An InvalidParamException from this call is swallowed, so a missing flag
						// parameter does not abort the load.
						deviceConfigBean.setParam("Outputs.isStepModified", val);
					} catch (InvalidParamException e) {
						// ignored
					}
				}
			}

			// Runs on every field change, whether or not a change was counted.
			validate(deviceConfigBean,warningMapInfo,request);
		}
	}



	/**
	 * Same enable/visible logic as onLoad, but without touching any request bean or the change
	 * tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean FieldChange, BWarningMap warningMapInfo)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat param=	deviceConfigBean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmFullScale");

		facets = param.getFacets();

		if(facets.get("DISPLAY_UNIT")!=null)
		{

			oUnit=(BUnit)facets.get("DISPLAY_UNIT");

			symbol=oUnit.getUnitName();
		}


		boolean enabledFlag = true;

		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM")) {

			enabledFlag = true;
		} else {
			enabledFlag = false;
		}

		// Based on the value of the variables, update the widgets display

		param.setIsEnabled(enabledFlag);

		param.setIsVisible(true);


	}

	/******************************************************************************************/
	//OnChange implementation

	public boolean validate() 
	{
		// Handles an on-change request: the changed parameter is written into the session config,
		// validated, recorded as modified, and mirrored into the Outputs bean of the response.
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean value = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			boolean rgvalue = true;

			// The changed parameter replaces the one in the session DeviceConfigBean before
			// validation, so validation sees the new value.
			BHonFloat changedBeanParm = (BHonFloat)request.getBean("ChangedBean");
			value.setParam("Outputs.FreeAnalog.PwmOutputSettings.PwmFullScale",changedBeanParm);
			rgvalue = validate(value,warningMap,request);

			String beanRef = null;
			BAscotBean outputsBean=null;
			outputsBean =(BAscotBean) request.getBean("Outputs");
			beanRef = ((BAscotBean)value.getParam("Outputs.FreeAnalog")).getBeanRef();
			if (beanRef != null)
			{
				beanRef = beanRef.concat("_PwmOutputSettings.PwmFullScale");
				BModifiedParamsBean modifiedParamsInfo = null;
				if (request != null)
				{
					modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsInfo.addModifiedParam(beanRef);
				}
			}
			// The Outputs bean gets its own copy of the changed parameter and is returned in the
			// response only if the request supplied one.
			if(outputsBean!=null)
			{
				outputsBean.setParam("FreeAnalog.PwmOutputSettings.PwmFullScale",changedBeanParm.newCopy());
				getResponse().addBean("Outputs",outputsBean);
			}
			return rgvalue;

		}
		catch (LocalizableRuntimeException e)
		{
			// A localizable failure is reported through its lexicon key.
			BAxWzMessageBean error = new BAxWzMessageBean(); 
			error.setMessageType(BMessageType.error);
			error.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", error);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e2)
		{
			// Any other failure is reported through its localized message; both failure paths
			// forward to "failure" and return false.
			LOG.trace("In the CATCH of validate");
			e2.printStackTrace();
			BAxWzMessageBean error = new BAxWzMessageBean(); 
			error.setMessageType(BMessageType.error);
			error.setErrorMessage(e2.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", error);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Field-change entry point; it runs the full onLoad, including change tracking and validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMapInfo,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfigBean,true,warningMapInfo, request);
	}

	public boolean validate(BAscotBean deviceConfigBean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		// This overload returns true; the range and period checks are performed in
		// validateOnUnload.
		boolean rgvalue = true;

		return rgvalue;
	}



	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// The session bean is addressed with the "Outputs." prefix, whereas deviceConfigBean here
		// uses paths relative to the outputs level.
		BAscotBean existingDeviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonFloat param=	deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmFullScale");

		// Checks run only for an enabled parameter, so a disabled one passes unchecked.
		if(param.getIsEnabled())
		{

			BDeviceInfo deviceInfo=(BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tempDeviceConfigBean = (BAscotBean) existingDeviceConfigBean.newCopy();

			facets = param.getFacets();
			BEngineeringUnitBean engineeringUnitBean=(BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			float tranlateLoLimit=(float)0;
			float tranlateHiLimit=(float)0;

			// A missing min or max facet defaults to 0; if both are missing, any nonzero value
			// fails the range check.
			float lowLimit=facets.getf("min",0);
			float highLimit=facets.getf("max",0);


			// convert the limits to the display unit
			if (facets.get("units")!= null && facets.get("units")!=BUnit.NULL)
			{
				// Converts the stored-unit limits into DISPLAY_UNIT at the facet's precision, so
				// they match the value the user sees.
				tranlateLoLimit=(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),lowLimit);
				tranlateHiLimit=(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),highLimit);

			}
			else
			{
				// Without a units facet the raw limits are compared directly.
				tranlateLoLimit=lowLimit;
				tranlateHiLimit=highLimit;
			}
			facets = param.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null)
			{
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");


				symbol=oUnit.getUnitName();
			}
			if (param.getValue() < tranlateLoLimit)
			{
				// Message arguments are the low limit, the high limit and a label. With precision
				// 0 the limits are truncated by an int cast, so 2.7 shows as "2". Otherwise
				// Float.toString is parsed first, so 0.1f becomes 0.1 rather than 0.10000000149
				// before adjustPrecision is applied.
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", 
						new Object[]{facets.geti("precision",0) == 0 ? new Integer((int)tranlateLoLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateLoLimit)),facets.geti("precision",0))).toString() , (facets.geti("precision",0) == 0 ? new Integer((int)tranlateHiLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateHiLimit)),facets.geti("precision",0))).toString()),"Free Analog Output"});    		 
			} 

			if (param.getValue() > tranlateHiLimit)
			{
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", 
						new Object[]{facets.geti("precision",0) == 0 ? new Integer((int)tranlateLoLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateLoLimit)),facets.geti("precision",0))).toString() , (facets.geti("precision",0) == 0 ? new Integer((int)tranlateHiLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateHiLimit)),facets.geti("precision",0))).toString()),"Free Analog Output"});    		 
			}

			if(param.getValue() < tranlateLoLimit)
			{
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", 
						new Object[]{facets.geti("precision",0) == 0 ? new Integer((int)tranlateLoLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateLoLimit)),facets.geti("precision",0))).toString() , (facets.geti("precision",0) == 0 ? new Integer((int)tranlateHiLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateHiLimit)),facets.geti("precision",0))).toString()),"Free Analog Output"});
			}		

			if(param.getValue() > tranlateHiLimit)
			{
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", 
						new Object[]{facets.geti("precision",0) == 0 ? new Integer((int)tranlateLoLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateLoLimit)),facets.geti("precision",0))).toString() , (facets.geti("precision",0) == 0 ? new Integer((int)tranlateHiLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(tranlateHiLimit)),facets.geti("precision",0))).toString()),"Free Analog Output"});
			}




			// the full scale must not exceed the PWM period
			if (deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmFullScale").getValue() > deviceConfigBean.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmPeriod").getValue())
			{
				// Raw values are compared with no unit conversion; for example, a full scale of 12
				// with a period of 10 throws, and the message carries the value 12.
				throw new LocalizableRuntimeException("error", "Outputs.PwmOutputSettings.PwmFullScale.Error", 
						new Object[]{new Float(param.getValue()),"Free Analog Output"});
			}


			// cur is the value stored before this step; a changed units reference or value marks
			// the parameter as modified.
			BHonFloat cur = (BHonFloat)existingDeviceConfigBean.getParam("Outputs.FreeAnalog.PwmOutputSettings.PwmFullScale");

			if((BUnit)cur.getFacets().get("units")!=(BUnit)param.getFacets().get("units") || param.getValue() != cur.getValue())
			{

				// The bean ref comes from the session config, not from the bean being unloaded.
				String beanRef = ((BAscotBean)existingDeviceConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
				if(beanRef != null) {
					beanRef = beanRef.concat("_PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean modifiedParamsInfo = null;
					modifiedParamsInfo  = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modifiedParamsInfo!=null){
						LOG.trace("bean ref   "+beanRef);
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}
			}
		}
	}



	/**
	 * Resets the shared scratch fields to neutral defaults before any load or unload path fills
	 * them.
	 */
	private final void initDefaults() 
	{
		//Initialize the fields
		facets  = BFacets.DEFAULT;
		
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Starts every instance with default facets, the default unit and an empty symbol.
	 */
	public PwmFullScaleRules() 
	{
		initDefaults();
	}




}
