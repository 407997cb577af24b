package com.honeywell.ascot.schedule.schedulebean;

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
 * This Rule set is for overrideDuration field. Following rules are encapsulated
 * in this class.
 * <ul> onLoadDuringFieldChange() <br>validateOnUnload()
 * </ul>
 */
public class OverrideDurationRules extends AscotValidator
{


	// Member Declaration
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * The fields are reset to the library defaults, so oUnit is never null before a DISPLAY_UNIT
	 * facet has been read.
	 */
	private void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	//Constructor
	/**
	 * This is a default constructor which sets the instance variables to their default values.
	 */
	public OverrideDurationRules()
	{
		initDefaults();
	}

	/**
	 * Enables and shows the OverrideDuration parameter contained in the Schedule bean.
	 * 
	 * @param  rBean The BAscotBean parameter bean is the top level DeviceConfigBean.
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	public void enableDisableWidget(BAscotBean rBean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		// This only enables and shows the field. Nothing is copied into a Schedule bean and
		// nothing is marked as modified.
		onLoadForWizardLoad(rBean, false, null);
	}

	/**
	 * This OnLoad Method of OverrideDuration field.
	 * Enables the field, copies it into the Schedule bean of the request and, if changed,
	 * marks the parameter as modified.
	 * @param    rBean           This is the top level Bean containing both the Schedule and the OverrideDuration 
	 * @param    fChanged        State of change (if changed this is to be set to true)
	 * @param    warningMap      <code>BWarningMap</code>
	 * @param    request         <code>IUIFwRequest</code> 
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	private final void onLoad(BAscotBean rBean, boolean fChanged,BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
	{

		// Override Duration
		BHonInteger overrideDuration = rBean.getParamAsInteger("Schedule.ScheduleBean.OverrideDuration");
		BAscotBean rBeanSchedule = null;
		BHonInteger overrideDurationSchedule = null;
		boolean modifyOverrideDuration = false;
		boolean durationModified = false;
		if(request != null && request.getBean("Schedule") != null)
		{
			rBeanSchedule = (BAscotBean)request.getBean("Schedule");
			
			// This is read here, before line 121 replaces the parameter, so that the Schedule
			// bean's previous value can be put back after the copy.
			overrideDurationSchedule = rBeanSchedule.getParamAsInteger("ScheduleBean.OverrideDuration");

		}

		// The facets, unit and symbol are kept in fields rather than locals, so they carry over
		// between calls on the same instance until another call overwrites them.
		facets = overrideDuration.getFacets() ;
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// The session is read through request here, so this line needs a non-null request even
		// though line 84 allows for a null one.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		int origValue = 0; 
		boolean bDisable = false;
		boolean origVisible = false;
		BUnit origUnits = null;

		// Get the orginal value and state 
		origValue = overrideDuration.getValue(); 
		// Despite its name, bDisable holds the enabled flag as it was before this method forces it
		// on.
		bDisable = overrideDuration.getIsEnabled(); 
		origVisible = overrideDuration.getIsVisible();

		// These values are captured before lines 112-113 change the flags, so the test at line 130
		// can see whether this load changed them.
		origUnits = (BUnit)overrideDuration.getFacets().get("units");

		overrideDuration.setIsEnabled(true);
		overrideDuration.setIsVisible(true);

		/* Copy the override duration into the Schedule bean when it is present in the request,
		 * keeping the value the Schedule bean already had.
		 */
		if(request != null && request.getBean("Schedule") != null)
		{
			rBeanSchedule =  (BAscotBean)request.getBean("Schedule");
			// The copy is installed before its value is overwritten, so the value restored next
			// comes from overrideDurationSchedule, which was read at line 88 before this
			// replacement.
			rBeanSchedule.setParam("ScheduleBean.OverrideDuration", overrideDuration.newCopy());
			// modifyOverrideDuration is never set to true in this method, so this branch always
			// runs: the Schedule bean receives a fresh copy of the field's facets and flags, but
			// keeps its own earlier value.
			if(!modifyOverrideDuration)
			{
				((BHonInteger)rBeanSchedule.getParam("ScheduleBean.OverrideDuration")).setValue((overrideDurationSchedule.getValue()));
			}

		}

		if (fChanged){
			// Units are compared by reference, not by equals, so a different BUnit instance counts
			// as a change. The value, enabled and visible tests only count when the field ends up
			// enabled or visible. Because lines 112-113 force both flags on, a field that was
			// disabled or hidden before this call always counts as modified.
			if (((BUnit)overrideDuration.getFacets().get("units")) != origUnits
					|| (origValue != overrideDuration.getValue() && overrideDuration.getIsEnabled())
					|| (bDisable != overrideDuration.getIsEnabled() && overrideDuration.getIsEnabled())
					|| (origVisible != overrideDuration.getIsVisible() && overrideDuration.getIsVisible()))
			{
				AscotValidator.LOG.trace("fieldName OverrideDuration" + " initVal " + origValue + " newVal " + overrideDuration.getValue() + " oldEnabled " + bDisable + " newEnabled: " + overrideDuration.getIsEnabled());
				durationModified = true; 
			}

			if (durationModified)
			{	// Mark the parameter as modified
				String beanRef = ((BAscotBean)rBean.getParam("Schedule.ScheduleBean")).getBeanRef();
				if (beanRef != null)
				{
					// The modified-parameter key is the bean reference, an underscore, then the
					// field name. For example, a beanRef of "S1" gives "S1_OverrideDuration".
					// validate() and validateOnUnload() build the same key.
					String beanAddress = beanRef + "_" + "OverrideDuration";

					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}

					if (modifiedParamsBean!=null)
					{
						AscotValidator.LOG.trace("bean ref   "+beanAddress);
						modifiedParamsBean.addModifiedParam(beanAddress);
					}
				}	
				BHonBoolean stepParamsChanged = null;
				// isStepModified is set only when no Schedule bean came with the request. An
				// InvalidParamException from setParam is swallowed, so a missing parameter does
				// not stop validation at line 172.
				if (rBeanSchedule == null && overrideDuration.getIsEnabled())
				{ 
					stepParamsChanged = new BHonBoolean(); 
					stepParamsChanged.setValue(true); 
					try{rBean.setParam("Schedule.isStepModified",stepParamsChanged);}
					catch (InvalidParamException e){}
				}
		
		
		

			}

			// Validation runs whenever fChanged is true, whether or not the field was marked as
			// modified.
			validate(rBean, warningMap,request);
		}
	}


	/**
	 * This OnLoad Method is for schedule wizard flow.
	 * Reads the display unit and enables and shows the field.
	 * @param    rBean           <code>BAscotBean</code>
	 * @param    fChanged        State of change (if changed this is to be set to true)
	 * @param    warningMap      <code>BWarningMap</code>
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean rBean, boolean fChanged,BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		// Override Duration
		BHonInteger overrideDuration = rBean.getParamAsInteger("Schedule.ScheduleBean.OverrideDuration");

		facets = overrideDuration.getFacets() ;
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		overrideDuration.setIsEnabled(true);
		overrideDuration.setIsVisible(true);
	}



	/**
	 * This Validate Method of OverrideDuration field
	 * @return the result of the validation, false on error
	 */
	public boolean validate() 
	{
		IUIFwRequest request = null;
		try {
			 request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean rBean = (BAscotBean) session.getBean("DeviceConfigBean");     
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
			// The changed value from the request replaces the parameter in the device
			// configuration before validation, so the validator checks the new value.
			rBean.setParam("Schedule.ScheduleBean.OverrideDuration",changedBean);

			boolean ret =  validate(rBean, warningMap, request);
			BAscotBean rBeanSchedule = (BAscotBean)request.getBean("Schedule");
			String beanRef = ((BAscotBean)rBean.getParam("Schedule.ScheduleBean")).getBeanRef();
			if (beanRef != null)
			{
				String beanAddress = beanRef + "_" + "OverrideDuration";

				BModifiedParamsBean modifiedParamsBean = null;
				if (request != null)
				{
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}

				if (modifiedParamsBean!=null)
				{
					AscotValidator.LOG.trace("bean ref   "+beanAddress);
					modifiedParamsBean.addModifiedParam(beanAddress);
				}
			}

			if(rBeanSchedule != null)
			{ 


				// A copy is stored in the Schedule bean so that it does not share the same
				// instance as the device configuration. The updated Schedule bean is then returned
				// in the response.
				rBeanSchedule.setParam("ScheduleBean.OverrideDuration",changedBean.newCopy());
				getResponse().addBean("Schedule", rBeanSchedule);

			}
			return ret;

		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;

		}
		catch (Exception e){

			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();

			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}

	}


	/**
	 * This OnLoad Method is called during the onFieldChange event.
	 * @param    rBean           <code>BAscotBean</code>
	 * @param    warningMap      <code>BWarningMap</code>
	 * @param    request         <code>IUIFwRequest</code> 
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	public void onLoadDuringFieldChange(BAscotBean rBean,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		onLoad(rBean, true, warningMap,request);
	}

	/**
	 * This is the validate method of this class.
	 * @param rBean           <code>BAscotBean</code>
	 * @param warningMap      <code>BWarningMap</code>
	 * @param request         <code>IUIFwRequest</code>
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	public boolean validate(BAscotBean rBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException,Exception
	{

		// Every value is accepted here. The range check is done in validateOnUnload.
		return true;
	}


	/**
	 * This is the validateOnUnload method add check for edit duration.
	 * @param session
	 *            <code>IUIFwSession</code> This is the session
	 * @param bean
	 *            <code>BAscotBean</code> This contains the Schedule bean
	 * @throws LocalizableRuntimeException, InvalidParamException, Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException,Exception
	{ 
		// DeviceConfigBean
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");      

		BHonInteger overrideDuration = bean.getParamAsInteger("ScheduleBean.OverrideDuration");
			// A disabled field is neither checked against its range nor marked as modified.
			if(overrideDuration.getIsEnabled())
			{
				BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
				BAscotBean scheduleBean = (BAscotBean) deviceConfigBean.newCopy();

				// get the range limits, converted to the display unit
				facets = overrideDuration.getFacets() ;
				BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
				float min = 0f;
				float max = 0f;
				// A missing min or max facet defaults to 0, which makes the allowed range [0, 0].
				min = facets.getf("min", 0.0f);
				max = facets.getf("max", 0.0f);
				// Limits are stored in the facet "units" and converted to DISPLAY_UNIT before they
				// are compared with the value. For example, with units in seconds and a display
				// unit in minutes, a max of 3600 becomes 60. The value itself is not converted.
				if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)){
					min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);	
					max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
				} 

				// Handle DISPLAY_UNIT
				facets = overrideDuration.getFacets() ;
				if (facets.get("DISPLAY_UNIT") != null){
					oUnit = (BUnit)facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();
				}

				// The message arguments are min, max and the unit symbol. With precision 0 the
				// limits are truncated to integers. Otherwise they are rounded to that many
				// places, after going through Float.toString so the float is not widened with
				// extra digits.
				if (overrideDuration.getValue() < min){
					// A unit whose symbol is the text "null" is shown with an empty unit string in
					// the message.
					if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), oUnit.getSymbol() });
					else
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), "" });
				}
				if (overrideDuration.getValue() > max){
					if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), oUnit.getSymbol() });
					else
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), "" });
				}

				// The checks at lines 339 and 345 have already thrown for any value outside [min,
				// max], so these repeat checks only matter if those are changed.
				if (overrideDuration.getValue() < min){
					if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), oUnit.getSymbol() });
					else
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), "" });
				}
				if (overrideDuration.getValue() > max){
					if (!(oUnit.getSymbol().equalsIgnoreCase("null")))
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), oUnit.getSymbol() });
					else
						throw new LocalizableRuntimeException("error","Schedule.ScheduleBean.OverrideDuration.NotWithinRange",new Object[] { (facets.geti("precision", 0) == 0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), (facets.geti("precision", 0) == 0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()), "" });
				}

				// mark as modified if units or value differ from the device configuration
				BHonInteger origOverrideDuration = (BHonInteger)deviceConfigBean.getParam("Schedule.ScheduleBean.OverrideDuration");
				// Units are compared by reference here too. Either a different unit instance or a
				// different value from the device configuration marks the field as modified.
				if(((BUnit)origOverrideDuration.getFacets().get("units")) != ((BUnit)overrideDuration.getFacets().get("units")) || overrideDuration.getValue() != origOverrideDuration.getValue() ) {
					String beanRef = ((BAscotBean)deviceConfigBean.getParam("Schedule.ScheduleBean")).getBeanRef();
					if (beanRef != null){
						// This builds the same key as in onLoad, for example
						// "S1_OverrideDuration".
						String beanAddress = beanRef.concat("_OverrideDuration");
						BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
						if (modifiedParamsBean!=null){
							AscotValidator.LOG.trace("bean ref   "+beanAddress);
							modifiedParamsBean.addModifiedParam(beanAddress);
						}
					}

				}
			}
	}
}
