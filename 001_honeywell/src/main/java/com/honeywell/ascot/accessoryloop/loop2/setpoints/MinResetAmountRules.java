/*
 * Applies the wizard rules for the Loop2 minimum reset amount setpoint: it forces the field
 * enabled and visible, re-derives its units from the Loop2 main sensor, and range-checks the value
 * when the step is left. The load paths read the setpoint from the given bean under the full
 * AccessoryLoop.Loop2 path. On a field change they push a copy into the request's AccessoryLoop
 * bean. validate() goes the other way, writing the request's ChangedBean into the session's
 * DeviceConfigBean and the AccessoryLoop bean. The field-change, changed-bean and unload paths
 * record "<SetPoints bean ref>_MinResetAmount" in the session's ModifiedParamsInfo bean when it
 * exists. The facets, oUnit and symbol fields are scratch state that each entry point rewrites, so
 * oUnit holds whatever display unit the last call read.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 *   java code for MinResetAmount
 * 
 */

public class MinResetAmountRules extends AscotValidator{

	/**
	 * Facets of the setpoint being worked on; each entry point reassigns it before use, and onLoad
	 * rebuilds it step by step with new units and DISPLAY_UNIT entries.
	 */
	BFacets facets;         //holds the MinResetAmount facets
	/**
	 * Display unit read from the facets before any unit is changed; onLoad converts the value from
	 * this unit to the new display unit, and validateOnUnload puts its symbol in the error
	 * message. It keeps its earlier value when the facets have no DISPLAY_UNIT.
	 */
	BUnit oUnit;            //holds the MinResetAmount oUnit
	String symbol;          //holds the symbol

	/**
	 * This method will be called on load from WizardRules to set 
	 * Enabled and Visible flag of MinResetAmount
	 * 
	 * @param bean , the current bean
	 * 
	 * @throws LocalizableRuntimeException, InvalidParamException
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception  
	{
		// Passes false for validateChanges and no warning map, so only the enabled and visible
		// flags and the oUnit and symbol fields change; units and value are not recomputed and
		// nothing is validated.
		onLoadForWizardLoad(bean, false,null);
	} 
	/**
	 * This method will be called during a field change to set the units of MinResetAmount
	 * from the main sensor, convert the value and copy it into the AccessoryLoop bean

	 * @param bean: bean on which copy operation to be performed
	 * @param validateChanges: track the changes and do validation
	 * @param warningMap: map in which warning messages can be put
	 * @param IUIFwRequest : Request
	 * 
	 * @throws LocalizableRuntimeException, InvalidParamException
	 */      
	private final void onLoad(BAscotBean bean, boolean validateChanges, BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception{

		// Stays null unless the request carries an AccessoryLoop bean; at the end a null here
		// decides whether isStepModified is forced on the given bean.
		BAscotBean  newBean=null;
		boolean isInitializationNeeded = false;
		// Value held by the request's AccessoryLoop bean before this call; it is written back into
		// the copy when no temperature unit is found.
		BHonFloat minResetAmount_re=null;
		BHonFloat minResetAmount_old = bean.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MinResetAmount"); //Assuming that all the devices will have this parameter
		if(request!=null && request.getBean("AccessoryLoop")!=null) {
			newBean=((BAscotBean)request.getBean("AccessoryLoop"));
			minResetAmount_re = newBean.getParamAsFloat("Loop2.SetPoints.MinResetAmount");      
		}
		// Reads the display unit before any facet is rewritten, so oUnit is the source unit for
		// the value conversions below.
		facets = minResetAmount_old.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		BDeviceInfo deviceInfo = null;
		float oldVal;
		float displayUnitVal=0f;
		boolean oldEnabledState;
		boolean oldVisibilityState;
		BUnit oldUnit=null;

		// Set to 1 only inside the fahrenheit, celsius and kelvin branches, even when no value
		// conversion happens there; while it is 0, the copied parameter gets its earlier
		// AccessoryLoop value back.
		int unitConversionSucess=0;

		// The request must be non-null here, because the device info, engineering unit bean and
		// session are all read from it.
		deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		// Snapshot of units, value and flags taken before this method alters them; the change test
		// at the end compares against these.
		oldUnit = (BUnit)minResetAmount_old.getFacets().get("units");

		oldVal = minResetAmount_old.getValue();

		oldEnabledState = minResetAmount_old.getIsEnabled();
		oldVisibilityState = minResetAmount_old.getIsVisible();
		// Forced on here, so in the change test the enabled and visible clauses fire exactly when
		// the field was disabled or hidden before this call.
		minResetAmount_old.setIsEnabled(true);
		minResetAmount_old.setIsVisible(true);

		BUnit unitObject = BUnit.DEFAULT;

		// The setpoint takes its units from the main sensor's native unit, falling back to
		// BUnit.DEFAULT when the sensor reports none.
		BInputBean mainSensorBean=((BInputBean)bean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor"));
		unitObject = mainSensorBean.getNativeUnit("",deviceInfo);
		if(unitObject==null)
		{
			unitObject=BUnit.DEFAULT;
		}
		// Replaces only the units entry while carrying over the other facets such as DISPLAY_UNIT
		// and precision.
		facets= BFacets.make(facets, BFacets.make("units", unitObject));
		minResetAmount_old.setFacets(facets);
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

		// DISPLAY_UNIT follows units: BUnit.NULL when there is no unit, else the display unit that
		// UnitsConverterUtility picks for the session's engineering unit conversion type.
		BUnit u = (BUnit)facets.get("units");
		if (u == null || u.equals(BUnit.NULL)){
			facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",BUnit.NULL));
		}else{
			u = UnitsConverterUtility.getDisplayUnit(u, engUnitBean.getUnitConversionType());
			facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",u));
		}
		minResetAmount_old.setFacets(facets);

		// An absolute temperature unit on the sensor is swapped for the matching "degrees" unit,
		// then the display unit is recomputed and the value converted from oUnit. For other sensor
		// units the facets keep the sensor unit and the value is not converted.
		if(unitObject.getUnitName().equals("fahrenheit")){


			unitObject = BUnit.getUnit("fahrenheit degrees");                       
			facets= BFacets.make(facets, BFacets.make("units", unitObject));
			minResetAmount_old.setFacets(facets);
			if(unitConversionSucess==0)
				unitConversionSucess=1;
			engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

			u = (BUnit)facets.get("units");
			if(u != null && !u.equals(BUnit.NULL))
			{                       
				u = UnitsConverterUtility.getDisplayUnit(u, engUnitBean.getUnitConversionType());
				facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",u));
				minResetAmount_old.setFacets(facets);
				//Converting the display value
				if(oUnit!=BUnit.NULL && oUnit.isConvertible(u) && !oUnit.getUnitName().equalsIgnoreCase(u.getUnitName()) && !u.getDimension().toString().equals("") )
				{
					displayUnitVal = (float) UnitsConverterUtility.convertTo(oUnit, u, facets.geti("precision", 0), minResetAmount_old.getValue());
					minResetAmount_old.setValue(displayUnitVal);
					if(unitConversionSucess==0)
						unitConversionSucess=1;
				}
			}

		}
		else if(unitObject.getUnitName().equals("celsius")){

			// Same steps as the fahrenheit branch, using the celsius degrees unit.
			unitObject = BUnit.getUnit("celsius degrees");

			facets= BFacets.make(facets, BFacets.make("units", unitObject));
			minResetAmount_old.setFacets(facets);
			if(unitConversionSucess==0)
				unitConversionSucess=1;
			engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

			u = (BUnit)facets.get("units");
			if(u != null && !u.equals(BUnit.NULL))
			{                       
				u = UnitsConverterUtility.getDisplayUnit(u, engUnitBean.getUnitConversionType());
				facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",u));
				minResetAmount_old.setFacets(facets);
				//Converting the display value
				if(oUnit!=BUnit.NULL && oUnit.isConvertible(u) && !oUnit.getUnitName().equalsIgnoreCase(u.getUnitName()) && !u.getDimension().toString().equals("") )
				{
					displayUnitVal = (float) UnitsConverterUtility.convertTo(oUnit, u, facets.geti("precision", 0),minResetAmount_old.getValue());
					minResetAmount_old.setValue(displayUnitVal);
					if(unitConversionSucess==0)
						unitConversionSucess=1;
				}
			}

		}
		else if(unitObject.getUnitName().equals("kelvin")){

			// Same steps as the fahrenheit branch, using the kelvin degrees unit.
			unitObject = BUnit.getUnit("kelvin degrees");

			facets= BFacets.make(facets, BFacets.make("units", unitObject));
			minResetAmount_old.setFacets(facets);
			if(unitConversionSucess==0)
				unitConversionSucess=1;

			engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

			u = (BUnit)facets.get("units");
			if(u != null && !u.equals(BUnit.NULL))
			{                       
				u = UnitsConverterUtility.getDisplayUnit(u, engUnitBean.getUnitConversionType());
				facets=BFacets.make(facets,BFacets.make("DISPLAY_UNIT",u));
				minResetAmount_old.setFacets(facets);
				//Converting the display value
				if(oUnit!=BUnit.NULL && oUnit.isConvertible(u) && !oUnit.getUnitName().equalsIgnoreCase(u.getUnitName()) && !u.getDimension().toString().equals("") )
				{
					displayUnitVal = (float) UnitsConverterUtility.convertTo(oUnit, u, facets.geti("precision", 0),minResetAmount_old.getValue());
					minResetAmount_old.setValue(displayUnitVal);
					if(unitConversionSucess==0)
						unitConversionSucess=1;
				}
			}
		}
		// The AccessoryLoop bean receives a copy of the parameter, so later changes to the given
		// bean's parameter do not reach it.
		if(request!=null && request.getBean("AccessoryLoop")!=null)
		{

			newBean=((BAscotBean)request.getBean("AccessoryLoop"));


			newBean.setParam("Loop2.SetPoints.MinResetAmount",minResetAmount_old.newCopy());


			// For a non-temperature sensor unit, the copy takes its facets from the given bean but
			// keeps the value the AccessoryLoop bean held at the start. For example, with 5.0
			// there and 3.0 here, the copy ends up at 5.0.
			if(unitConversionSucess==0)
				((BHonFloat)newBean.getParam("Loop2.SetPoints.MinResetAmount")).setValue(minResetAmount_re.getValue());
		}
		if(validateChanges){

			// Units are compared with != on the object references, so a different BUnit instance
			// counts as a change even when it would be equal. Value and flag changes count only
			// while the field is enabled or visible, which the forced flags above guarantee.
			if((BUnit)minResetAmount_old.getFacets().get("units") != oldUnit 
					|| (oldVal != minResetAmount_old.getValue() && minResetAmount_old.getIsEnabled()) 
					|| (oldEnabledState != minResetAmount_old.getIsEnabled() && minResetAmount_old.getIsEnabled()) 
					|| (oldVisibilityState != minResetAmount_old.getIsVisible() && minResetAmount_old.getIsVisible())){


				AscotValidator.LOG.trace("fieldName " + "MinResetAmount" + " initVal " + oldVal + " newVal " + minResetAmount_old.getValue() + " oldEnabled " + oldEnabledState + " newEnabled: " + minResetAmount_old.getIsEnabled());
				isInitializationNeeded=true;
			}     
			if(isInitializationNeeded)
			{
				// The modified-parameter key is the SetPoints bean reference plus
				// "_MinResetAmount". Nothing is recorded when the reference is null or the session
				// has no ModifiedParamsInfo bean.
				String SetPointsBeanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();
				if(SetPointsBeanRef != null)
				{
					String ModifiedParamName = SetPointsBeanRef.concat("_MinResetAmount");
					BModifiedParamsBean ModifiedParamsBean = null;

					if(request != null)
					{
						ModifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if(ModifiedParamsBean != null)
					{
						AscotValidator.LOG.trace("bean ref   " + ModifiedParamName);
						ModifiedParamsBean.addModifiedParam(ModifiedParamName);
					}              
				}
				// Without an AccessoryLoop bean in the request, the step is flagged modified on
				// the given bean itself; a failing setParam is swallowed so the load continues.
				if(newBean == null && minResetAmount_old.getIsEnabled())
				{
					BHonBoolean bForcedStepModified  = new BHonBoolean();

					bForcedStepModified.setValue(true);

					try
					{
						bean.setParam("AccessoryLoop.isStepModified", bForcedStepModified);
					}
					catch (InvalidParamException e1) 
					{
					}

				}
			}

			// validate(bean, warningMap, request) always returns true, and its result is not used
			// here.
			validate(bean, warningMap, request);
		}


	}
	/**
	 * This method will be called on load from WizardRules to set 
	 * Enabled and Visible flag of  MinResetAmount
	 * 
	 * @param bean , the current bean
	 * @param validateChanges , not used
	 * @param warningMap , not used
	 * 
	 * @throws LocalizableRuntimeException, InvalidParamException
	 * 
	 * @return void
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean validateChanges, BWarningMap warningMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception{

		// Leaves units and value untouched; it only refreshes oUnit and symbol from DISPLAY_UNIT
		// and forces the field enabled and visible.
		BHonFloat minResetAmount_old = bean.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MinResetAmount"); //Assuming that all the devices will have this parameter

		facets = minResetAmount_old.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		minResetAmount_old.setIsEnabled(true);
		minResetAmount_old.setIsVisible(true);

	}

	/**
	 * Changed-value entry point: the request's ChangedBean becomes the setpoint in the session's
	 * DeviceConfigBean, and a copy goes into the request's AccessoryLoop bean, which is then added
	 * to the response. Without an exception it returns the three-argument validate result, which
	 * is always true. Any exception yields an error message bean, a "failure" forward and false.
	 */
	public boolean validate()
	{

		try
		{
			IUIFwRequest request = (getRequest());

			boolean isInitializationNeeded = false;
			IUIFwSession session = (request.getSession()); 

			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			BHonFloat newBean = (BHonFloat) request.getBean("ChangedBean");

			// The new value is stored in the device configuration before validation runs, and the
			// ModifiedParamsInfo bean and the response are updated only afterwards.
			deviceConfigBean.setParam("AccessoryLoop.Loop2.SetPoints.MinResetAmount",newBean);

			isInitializationNeeded = validate(deviceConfigBean, warningMap, request);

			BAscotBean oldBean = null;

			oldBean = ((BAscotBean)request.getBean("AccessoryLoop"));

			String SetPointsBeanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();

			// Unlike onLoad, the key is recorded whenever the reference is non-null, without
			// comparing old and new values.
			if(SetPointsBeanRef != null)
			{
				String ModifiedParamName = SetPointsBeanRef.concat("_MinResetAmount");
				BModifiedParamsBean ModifiedParamsBean = null;

				if(request != null)
				{
					ModifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if(ModifiedParamsBean != null)
				{
					AscotValidator.LOG.trace("bean ref   " + ModifiedParamName);
					ModifiedParamsBean.addModifiedParam(ModifiedParamName);
				}              
			}
			// Without an AccessoryLoop bean in the request, the response carries no AccessoryLoop
			// bean, and only DeviceConfigBean holds the new value.
			if(oldBean != null)
			{
				oldBean.setParam("Loop2.SetPoints.MinResetAmount",newBean.newCopy());

				getResponse().addBean("AccessoryLoop",oldBean);
			}

			return isInitializationNeeded;
		}		
		catch(LocalizableRuntimeException e)
		{
			// Localized errors, such as the range error from validateOnUnload, pass their lexicon
			// key to the message bean; the generic handler below passes the exception's localized
			// message instead.
			BAxWzMessageBean wizardMessageBean = new BAxWzMessageBean();
			wizardMessageBean.setMessageType(BMessageType.error);
			wizardMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", wizardMessageBean);
			// The "failure" forward plus the false result tell the wizard framework that the
			// change was rejected.
			getResponse().setForward("failure");
			return false;

		}
		catch (Exception e) 
		{
			// Any other exception is logged at trace level and its stack trace printed before the
			// same failure response is built.
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			final BAxWzMessageBean wizardMessageBean = new BAxWzMessageBean();
			wizardMessageBean.setMessageType(BMessageType.error);
			wizardMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", wizardMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}
	/**
	 * Field-change entry point: runs onLoad with change tracking on, so units and value are
	 * re-derived, modified-parameter bookkeeping runs and validate is called. request must be
	 * non-null.
	 */
	public  void onLoadDuringFieldChange(BAscotBean bean,  BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		onLoad(bean, true, warningMap, request);

	}/**
	 * @param bean: bean on which copy operation to be performed
	 * @param map : Warning map in which warning messages will be added
	 * @param request : Request
	 *
	 * @throws LocalizableRuntimeException, InvalidParamException
	 * @return always true
	 */
	public boolean validate(BAscotBean bean, BWarningMap map , IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{ 
		// Holds no checks; the range check lives in validateOnUnload.
		return true;
	}

	
	/**
	 * This method will be called on unload
	 * to throw the error message if the value is not within range
	 * 
	 *  @param session: the request session instance
	 * 	@param bean: bean on which validation operation to be performed
	 *  @return  void
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception   
	{
		BAscotBean deviceConfigBean = null;
		boolean isInitializationNeeded = false;
		deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		// Reads the setpoint with the relative Loop2 path, so bean is expected to be the
		// AccessoryLoop bean. It is compared at the end with the full-path value in
		// DeviceConfigBean. A disabled field is skipped entirely.
		BHonFloat minResetAmount_old = bean.getParamAsFloat("Loop2.SetPoints.MinResetAmount");
		if(minResetAmount_old.getIsEnabled()){

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			BAscotBean deviceConfigBean_clone = (BAscotBean)deviceConfigBean.newCopy();

			facets = minResetAmount_old.getFacets();
			float minValue, maxValue;   

			//retrieving the min/max limits from the facets
			minValue = facets.getf("min", 0.0f);
			// Missing min or max facets default to 0. Without both limits only exactly 0 passes: a
			// value of 2 fails the max test and throws.
			maxValue = facets.getf("max", 0.0f);

			facets = minResetAmount_old.getFacets();
			// If the facets have no DISPLAY_UNIT, oUnit keeps its previous value, either
			// BUnit.DEFAULT from the constructor or a unit left by an earlier call, and that
			// unit's symbol goes into the message.
			if(facets.get("DISPLAY_UNIT")!=null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}


			// An out-of-range value throws with three arguments: min, max and the unit symbol. A
			// symbol spelled "null" in any case is replaced by an empty string.
			if(minResetAmount_old.getValue()  < minValue )
			{

				if(!(oUnit.getSymbol()).equalsIgnoreCase("null")){

					// With precision 0 the limits are cast to int, truncating toward zero, so a
					// min of -5.5 shows as "-5". Otherwise the float goes through Float.toString
					// and Double.parseDouble before adjustPrecision, so 0.1f stays 0.1 rather than
					// widening to 0.10000000149011612.
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
							oUnit.getSymbol()
					});
				}
				else{ 
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
					""   		
					});

				}


			}


			// Values above max raise the same message and arguments, so the user sees the full
			// allowed range either way.
			if(minResetAmount_old.getValue() > maxValue )
			{
				if(!(oUnit.getSymbol()).equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
							oUnit.getSymbol()

					}); 

				}
				else{

					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
					""   		
					});  
				}

			}
			if(minResetAmount_old.getValue()  < minValue )
			{

				if(!(oUnit.getSymbol()).equalsIgnoreCase("null")){

					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
							oUnit.getSymbol()
					});
				}
				else{ 
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
					""   		
					});

				}


			}


			if(minResetAmount_old.getValue() > maxValue )
			{
				if(!(oUnit.getSymbol()).equalsIgnoreCase("null")){
					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
							oUnit.getSymbol()

					}); 

				}
				else{

					throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.minResetAmount.NotWithinRange",new Object[]
					                                                                                                                                                          { facets.geti("precision", 0)==0?new Integer((int)minValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)), facets.geti("precision", 0))).toString(),
							facets.geti("precision", 0)==0?new Integer((int)maxValue).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)), facets.geti("precision", 0))).toString(),
					""   		
					});  
				} 

			}

			// An in-range value is compared with the device configuration. A different units
			// reference or a different value marks the parameter modified.
			BHonFloat minResetAmount_re1 = (BHonFloat) (deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints.MinResetAmount"));


			if(((BUnit)minResetAmount_re1.getFacets().get("units") != (BUnit)minResetAmount_old.getFacets().get("units") || minResetAmount_old.getValue() != minResetAmount_re1.getValue())){


				isInitializationNeeded=true;

			}
			if(isInitializationNeeded)
			{
				String SetPointsBeanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.SetPoints")).getBeanRef();
				if(SetPointsBeanRef != null)
				{
					String ModifiedParamName = SetPointsBeanRef.concat("_MinResetAmount");
					BModifiedParamsBean ModifiedParamsBean = null;

					// Here the ModifiedParamsInfo bean comes straight from the session. Unlike
					// onLoad, this path never sets isStepModified.
					ModifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if(ModifiedParamsBean != null)
					{
						AscotValidator.LOG.trace("bean ref   " + ModifiedParamName);
						ModifiedParamsBean.addModifiedParam(ModifiedParamName);
					}              
				}
			}
		}

	}
	/**
	 * Initialize the variable to their default value
	 *
	 */
	private final void this_()
	{
		// Defaults keep the fields non-null before any entry point runs. That way validateOnUnload
		// still has a unit for getSymbol() when the facets lack DISPLAY_UNIT.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}


	/**
	 * Construct a MinResetAmountRules.
	 */
	public MinResetAmountRules()   
	{
		this_();
	}

}
