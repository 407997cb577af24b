/*
 * Validates and refreshes the center space relative-humidity input-source choice of a device
 * configuration wizard. The choice is held as a BHonEnum at
 * Inputs.SpaceRelativeHumidityCenter.InputSource, and its enum type switches between the Zio and
 * the standard sensor enum according to Configuration.WallModuleType. On a field change, onLoad
 * fits the value to the right enum, writes it into the request's Inputs bean and records the
 * change in the session's ModifiedParamsInfo. It then runs validate, which chains field-change
 * reloads of the pin, input-name and accessory-loop input-source rules. validateOnUnload rejects
 * custom-sensor and C7400 snapshot choices that conflict with the stored configuration.
 */
package com.honeywell.ascot.inputs.spacerelativehumiditycenter;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rule object for one wizard field. The constructor gives the three fields their defaults through
 * initFields.
 */
public class InputSourceRules extends AscotValidator {

	/**
	 * Overwritten with the input source's facets by validateOnUnload each time an enabled input is
	 * checked.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

    /**
     * Sets the widget up outside a field change. With isOnFieldChange false, only the direct
     * make(oldEnumVal) branches of onLoadForWizardLoad run, so no request, warning map or session
     * is needed.
     */
    public void enableDisableWidget ( BAscotBean ascotBean ) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad ( ascotBean, false, null );
    }

    /**
     * Fits the input source to the enum type for the current wall module and publishes the result.
     * The request's session is read on every call, so callers must pass a non-null request.
     * warningMap is only handed on to validate.
     */
    private final void onLoad( BAscotBean ascotBean, boolean isOnFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
                          
    	BAscotBean inputsBean = null;
    	BEnum result = null;
    	BEnum undefEnum = null;
    	BHonEnum   inputSource = ascotBean.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource");
    	
    	// A value already held in the request's Inputs bean takes priority over the one in
    	// ascotBean, so the pending choice is the one that gets fitted.
    	if(request != null && request.getBean("Inputs") != null) {				
    		inputsBean = (BAscotBean)request.getBean("Inputs");
    		inputSource.setValue(
    				inputsBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue());			
    	}
        	
    	// oldEnumVal and initVal both capture the tag before fitting. initVal is later compared
    	// with the final tag to decide whether the UI changed.
    	String oldEnumVal = inputSource.getValue().getTag();
    	boolean uiChanged = false;
    	BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
    	int InputCNT = 0;
    	int allC7400sRHYInputs = 0;
    	int allC7400sTempYInputs = 0;
    	BAscotBean mutuallyExclusiveInput = null;
    	
    	String initVal = inputSource.getValue().getTag();
    	// Saved before the field is forced enabled and visible. Because both are then set true, a
    	// field that was disabled or hidden counts as changed even if its tag stays the same.
    	boolean oldEnabled = inputSource.getIsEnabled();
    	boolean oldVisible = inputSource.getIsVisible();
    	inputSource.setIsEnabled(true);
    	inputSource.setIsVisible(true);

    	
    	// Zio wall modules use BSpaceRelativeHumiditySensorZioEnum and every other module type
    	// uses the standard BSpaceRelativeHumiditySensorEnum. The tag comparison ignores case.
    	if(ascotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase( "ZioWallModule"))
    	{
	    	/********************************
			 * If it the OnFieldChangeLoad
			 ********************************/
	    	if(isOnFieldChange)
	    	{
				// With array=false, the array descriptor resolves to the enum class itself through
				// getComponentType. The class's declared fields are then scanned for the first one
				// of that enum type, to get the full BEnumRange.
				Field [] fields = classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;",false).getDeclaredFields();
				
				for (int i = 0; i < fields.length; i++)
				{
					Field f = fields [i];
					Class type = f.getType ();
					if ( type.equals ( classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;",false)) )
					{
						// f.get(null) reads a static field. The loop breaks after the first
						// matching field in both branches, so only one range is ever consulted.
						BEnumRange range = ( ( BEnum ) f.get ( null ) ).getRange();
						if ( range.isTag(oldEnumVal) )
						{
							inputSource.setValue ( range.get( oldEnumVal ) );										
							break;
						}
						else
						{
							// When the tag is not in the range, for example a tag that is only
							// valid for the other enum type, the value falls back to the first
							// ordinal. The Undefined check further down can still replace it.
							inputSource.setValue ( range.get( range.getOrdinals()[0] ) );										
							break;
						}
					}
				}
	    	}
	    	else
	    	{
	    		inputSource.setValue(BSpaceRelativeHumiditySensorZioEnum.make(oldEnumVal));	    		    		
	    	}
    	}
    	else
    	{
	    	/********************************
			 * If it the OnFieldChangeLoad
			 ********************************/
	    	if(isOnFieldChange)
	    	{
				// Same lookup as the Zio branch, run against the standard sensor enum.
				Field [] fields = classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;",false).getDeclaredFields();
				
				for (int i = 0; i < fields.length; i++)
				{
					Field f = fields [i];
					Class type = f.getType ();
					if ( type.equals ( classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;",false)) )
					{
						BEnumRange range = ( ( BEnum ) f.get ( null ) ).getRange();
						if ( range.isTag(oldEnumVal) )
						{
							inputSource.setValue ( range.get( oldEnumVal ) );										
							break;
						}
						else
						{
							inputSource.setValue ( range.get( range.getOrdinals()[0] ) );										
							break;
						}
					}
				}
	    	}
	    	else
	    	{
	    		inputSource.setValue(BSpaceRelativeHumiditySensorEnum.make(oldEnumVal));	    		    		
	    	}
    	}
    	
    	
    	// an unknown tag falls back to Undefined
    	if(ascotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase( "ZioWallModule"))
    	{
			// This is checked against oldEnumVal, the tag before fitting. So in a field change it
			// replaces the first-ordinal fallback chosen above, and a known tag leaves the fitted
			// value alone.
			if(!BSpaceRelativeHumiditySensorZioEnum.make("Undefined").getRange().isTag(oldEnumVal))
			{
					inputSource.setValue(BSpaceRelativeHumiditySensorZioEnum.make("Undefined"));
			}
    	}
    	else
    	{
			if(!BSpaceRelativeHumiditySensorEnum.make("Undefined").getRange().isTag(oldEnumVal))
			{
				inputSource.setValue(BSpaceRelativeHumiditySensorEnum.make("Undefined"));
			}
    	}
    	
    	if((request != null) && (request.getBean("Inputs") != null))
		{
			inputsBean = (BAscotBean)request.getBean("Inputs");				
			// Writes the fitted value back into the request's Inputs bean so the page shows the
			// adjusted choice.
			inputsBean.setParam("SpaceRelativeHumidityCenter.InputSource", inputSource.newCopy());
		}
    	
		if(isOnFieldChange)
		{					
			// Counts as changed when the tag differs from initVal, or the field went from disabled
			// to enabled, or from hidden to visible. For example, tag UI_Custom1 unchanged but
			// previously disabled gives uiChanged true.
			if( !initVal.equals(inputSource.getValue().getTag())
					|| (oldEnabled != inputSource.getIsEnabled() && inputSource.getIsEnabled())
					|| (oldVisible != inputSource.getIsVisible() && inputSource.getIsVisible())
			) {
				LOG.trace("fieldName " + "SpaceRelativeHumidityCenter.InputSource"
						+ " initVal " + initVal + " newVal " + inputSource.getValue().getTag()
						+ " oldEnabled " + oldEnabled + " newEnabled: " + inputSource.getIsEnabled());				
				
				uiChanged = true;
			}
			
			if(uiChanged)
			{
				// find the ref of the bean
				String beanRef = null;
				
				BAscotBean changedBean = (BAscotBean) ascotBean.getParam("Inputs");			
				beanRef = changedBean.getBeanRef();
				
				if ( beanRef != null )
				{
					// The modified-parameter key is the Inputs bean reference plus
					// _SpaceRelativeHumidityCenter.InputSource. For example, reference R gives
					// R_SpaceRelativeHumidityCenter.InputSource.
					beanRef = beanRef + "_" + "SpaceRelativeHumidityCenter.InputSource" ;  			
					
					BModifiedParamsBean modifiedParamsInfo = null;
					if ( request != null ) 
						modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");				
					
					if ( modifiedParamsInfo != null )
					{
						LOG.trace("bean ref   " + beanRef );
						
						modifiedParamsInfo.addModifiedParam(beanRef);						
					}

				}
				
				// The step is flagged modified on ascotBean only when no Inputs bean came with the
				// request. An InvalidParamException from setParam is caught and dropped, so it
				// does not abort the reload.
				if(inputsBean == null && (inputSource.getIsEnabled()))
				{		
					BHonBoolean checkVal = new BHonBoolean();
					checkVal.setValue(true);
					try {
						ascotBean.setParam("Inputs.isStepModified", checkVal);
					} catch (InvalidParamException e) {
					}  
				}

			}
			// Runs after the value is settled, so the dependent rules see the fitted source.
			validate( ascotBean , warningMap, request );
		}
		
     }

    /**
     * Variant of onLoad without request handling. It only fits the value and enables and shows the
     * field; it publishes nothing, records nothing and does not chain validation.
     */
    private final void onLoadForWizardLoad( BAscotBean ascotBean, boolean isOnFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
                         
    	BHonEnum   inputSource = ascotBean.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource");
    	String oldEnumVal = inputSource.getValue().getTag();
    	inputSource.setIsEnabled(true);
    	inputSource.setIsVisible(true);

    	
    	if(ascotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase( "ZioWallModule"))
    	{
	    	/********************************
			 * If it the OnFieldChangeLoad
			 ********************************/
	    	if(isOnFieldChange)
	    	{
				Field [] fields = classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;",false).getDeclaredFields();
				
				for (int i = 0; i < fields.length; i++)
				{
					Field f = fields [i];
					Class type = f.getType ();
					if ( type.equals ( classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;",false)) )
					{
						BEnumRange range = ( ( BEnum ) f.get ( null ) ).getRange();
						if ( range.isTag(oldEnumVal) )
						{
							inputSource.setValue ( range.get( oldEnumVal ) );										
							break;
						}
						else
						{
							inputSource.setValue ( range.get( range.getOrdinals()[0] ) );										
							break;
						}
					}
				}
	    	}
	    	else
	    	{
	    		inputSource.setValue(BSpaceRelativeHumiditySensorZioEnum.make(oldEnumVal));	    		    		
	    	}
    	}
    	else
    	{
	    	/********************************
			 * If it the OnFieldChangeLoad
			 ********************************/
	    	if(isOnFieldChange)
	    	{
				Field [] fields = classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;",false).getDeclaredFields();
				
				for (int i = 0; i < fields.length; i++)
				{
					Field f = fields [i];
					Class type = f.getType ();
					if ( type.equals ( classForName("[Lcom.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;",false)) )
					{
						BEnumRange range = ( ( BEnum ) f.get ( null ) ).getRange();
						if ( range.isTag(oldEnumVal) )
						{
							inputSource.setValue ( range.get( oldEnumVal ) );										
							break;
						}
						else
						{
							inputSource.setValue ( range.get( range.getOrdinals()[0] ) );										
							break;
						}
					}
				}
	    	}
	    	else
	    	{
	    		inputSource.setValue(BSpaceRelativeHumiditySensorEnum.make(oldEnumVal));	    		    		
	    	}
    	}
    
     }
	     
	     
	     
    /**
     * Request-driven entry point. It applies the request's ChangedBean to the session's
     * DeviceConfigBean, runs the dependent rule chain, records the modified-parameter key and
     * returns the chain's result. Any exception becomes an error message bean plus a forward to
     * failure, and the method returns false.
     */
    public boolean validate() {
		try {
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
 			BAscotBean prevBean = (BAscotBean)session.getBean("DeviceConfigBean");			
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");			
			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");			               
			// Must come before validate so the chained rules read the newly chosen source.
			prevBean.setParam("Inputs.SpaceRelativeHumidityCenter.InputSource", changedBean );
			
			boolean result = validate( prevBean , warningMap, request );
			// find the ref of the bean
			BAscotBean parentInputsBean = (BAscotBean) request.getBean("Inputs");
			BAscotBean changedBean1 = (BAscotBean) prevBean.getParam("Inputs");			
			String beanRef = changedBean1.getBeanRef();
			
			if ( beanRef != null )
			{
				beanRef = beanRef + "_" + "SpaceRelativeHumidityCenter.InputSource" ;
				BModifiedParamsBean modifiedParamsInfo = null;
				if ( request != null )
					modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean( "ModifiedParamsInfo" );				
				
				if ( modifiedParamsInfo != null )
				{
					LOG.trace("bean ref   " + beanRef );
					modifiedParamsInfo.addModifiedParam(beanRef);					
				}
			}
			
			if(parentInputsBean != null)
			{
				// The parent Inputs bean is updated and returned in the response, so the page
				// holds the same value as DeviceConfigBean.
				parentInputsBean.setParam("SpaceRelativeHumidityCenter.InputSource", changedBean.newCopy());
				this.getResponse().addBean("Inputs", parentInputsBean);
			}

			return result;

		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType ( BMessageType.error );
			// Localizable errors pass their lexicon key. Other exceptions, below, pass their
			// localized message text instead.
			bean.setErrorMessage ( e.getLexiconKey ());
			this.getResponse().addBean("ErrorMessageBean", bean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
		
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bean = new BAxWzMessageBean();
			bean.setMessageType ( BMessageType.error );
			bean.setErrorMessage ( e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", bean);
			this.getResponse().setForward("failure");
			return false;
		}
    }


    /**
     * Field-change entry point used by other rules. It runs the full onLoad, including publishing,
     * change recording and the validate chain.
     */
    public void onLoadDuringFieldChange( BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request  ) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoad( ascotBean, true, warningMap, request );
    }

    /**
     * Re-runs the field-change load of the pin and input-name rules, then of the main-sensor,
     * reset-sensor and setpoint input-source rules for accessory loop 1 and then loop 2. It
     * returns true unless one of those calls throws.
     */
    public boolean validate(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	BHonBoolean checkVal = new BHonBoolean();
    	checkVal.setValue(true);
    	
		(new PinRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new InputNameRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);

		(new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules()).onLoadDuringFieldChange(ascotBean, warningMap, request);

		return true;
    }
    

	/**
	 * Checks made when the page is left, and only if the field is enabled. changedBean is the
	 * Inputs bean, so its paths lack the Inputs. prefix that DeviceConfigBean paths carry. The
	 * first failing check throws a LocalizableRuntimeException whose argument is the current
	 * value.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean prevBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum inputSource = changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource");
		
		// if it is enabled continue with the validation
		if(inputSource.getIsEnabled())
		{
			BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean savedBean = (BAscotBean)prevBean.newCopy();
			facets = inputSource.getFacets();
			BEngineeringUnitBean oUnitList = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// check to see if custom sensor is configured
			if( changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")
					&& prevBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue()
			.getTag().equalsIgnoreCase("Undefined") ) {
				// The unconfigured test comes before the unit test, so an undefined custom sensor
				// reports CustomSensorUnconfigured rather than the unit mismatch.
				throw new LocalizableRuntimeException("error","Inputs.CustomSensorUnconfigured",new Object[]{ inputSource.getValue() });
				
			}        	
			
			// check to see if custom sensor is configured
			if( changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")
					&& prevBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue()
			.getTag().equalsIgnoreCase("Undefined") ) {
				throw new LocalizableRuntimeException("error","Inputs.CustomSensorUnconfigured",new Object[]{ inputSource.getValue() });
				
			}        	

			// custom sensor has to measure a percentage
			if( changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1")
					&& (!prevBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")
					|| !prevBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Percent")) ) {
				// The custom sensor needs both UnitMeasure tag Percentage and ApplicationUnitType
				// tag Percent; failing either one throws.
				throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[]{ inputSource.getValue() });
			}

			// custom sensor has to measure a percentage
			if( changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2")
					&& (!prevBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("Percentage")
					|| !prevBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("Percent")) ) {
				throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch",new Object[]{ inputSource.getValue() });
			}

			// the C7400 snapshot must not already be used by another input
			if(changedBean.getParamAsEnum("SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")
			&&(prevBean.getParamAsEnum("Inputs.DischargeTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")||
			prevBean.getParamAsEnum("Inputs.OutdoorHumidityValue.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")||
			prevBean.getParamAsEnum("Inputs.SupplyTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")||
			prevBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")))
			{
				// A conflict exists when DischargeTemp, SupplyTemp or OutdoorAirTemp is on
				// C7400sTempYSnapshot, or OutdoorHumidityValue is on C7400sRHYSnapshot. For
				// example, this source on C7400sRHYSnapshot with SupplyTemp on C7400sTempYSnapshot
				// throws.
				throw new LocalizableRuntimeException("error","Inputs.C7400.configured",new Object[]{ inputSource.getValue() });					
			}
		}

    }
    
    
    /**
     * Loads a class by binary name. With array false, the name is expected to be an array
     * descriptor such as [Lpkg.Type; and the element class is returned. A missing class is
     * rethrown as NoClassDefFoundError with the same message.
     */
    static Class classForName(String name, boolean array) {
        try {
            Class c = Class.forName(name);
            if(!array) c = c.getComponentType();
            return c;
        }
        catch(ClassNotFoundException e) {
            String msg = e.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }

      /**
       * Called from the constructor to give facets, unit and symbol their default values before
       * any validation runs.
       */
      private final void initFields() {
          facets = BFacets.DEFAULT;
          oUnit = BUnit.DEFAULT;
          symbol = "";
      }

    public InputSourceRules() {
      initFields();
    }
}
