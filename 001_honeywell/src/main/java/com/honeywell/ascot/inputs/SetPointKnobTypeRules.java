package com.honeywell.ascot.inputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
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
 * Set point knob type validation rules
 */

public class SetPointKnobTypeRules extends AscotValidator
{
	BFacets facets;
	BUnit oUnit;
	String symbol;

    /**
	 * Enables or Disables SetPointKnobType as appropriate during initial wizard load.
	 * <br>SetPointKnobType is required to be visible and enabled if
	 * the SpaceTempSetPoint input source is UI_TR2xSetpt.
	 * <br>SetPointKnobType is required to be visible and disabled if
	 * the SpaceTempSetPoint input source is not UI_TR2xSetpt.
	 *
	 *
	 * @param 	pageBean the bean that is to be validated
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
     */
    public void enableDisableWidget(BAscotBean pageBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

 		// Perform on load rules.
 		onLoadForWizardLoad(pageBean, false, null);

    }

    /**
	 * Makes SetPointKnobType visible, and enabled only when the SpaceTempSetPoint input source
	 * is UI_TR2xSetpt. For the ZioWallModule the knob type is forced to Absolute.
	 * The value is taken from the Inputs page bean of the request when present, and the
	 * updated widget is copied back to it.
	 * <br>During a field change, a new value or a widget that became enabled or visible is
	 * recorded as a modified parameter, and the validate method is called.
     *
	 * @param	pageBean the bean that is to be validated
	 * @param	duringFieldChange If true, then the onLoad was called in response to a field change.
	 *			<br>If false, then the onLoad was called when the step was loaded from the server.
	 * @param	warningMap the warning map
	 * @param	request the servlet request object
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
     */
    private final void onLoad(BAscotBean pageBean, boolean duringFieldChange,
                            BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean changed = false;
        boolean valChanged = false;
        boolean enableChanged = false;
        boolean visibleChanged = false;
        BHonEnum oSetPointKnobType;
        String fieldName = "SetPointKnobType";
        BHonEnum initSetPointKnobTypeBean = null;
        BAscotBean inputsPageBean = null;
		BEnumRange oRange = null;
		boolean bChanged = false;
		boolean bIsValidSetPointKnobType = false;
        String initVal;
        boolean oldEnabled;
        boolean oldVisible;
		String valString = "";
        ////////////////////////////////////////////////////////////////////
        // Get the SetPointKnobType widget from the pageBean.
        ////////////////////////////////////////////////////////////////////
		oSetPointKnobType  = pageBean.getParamAsEnum("Inputs.SetPointKnobType");

	    // The Inputs bean in the request holds the value shown on the page, so it overrides the
	    // stored value before the rules and change checks.
	    if (request !=null && request.getBean("Inputs")!=null)
        {
          inputsPageBean = (BAscotBean)(request.getBean("Inputs"));
		  BHonEnum setPointKnobType = inputsPageBean.getParamAsEnum("SetPointKnobType");
		  oSetPointKnobType.setValue(setPointKnobType.getValue());
        }

 	   // This value is tag-based, so later comparisons are by tag name, not by ordinal.
 	   BEnum en = oSetPointKnobType.getValue();
	   String selectedValue = en.getTag();
        int iSelectionValue = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        BHonEnum oeSetPointKnobTypetype = null;

        ////////////////////////////////////////////////////////////////////
        // Determine if there are changes, save change information
        ////////////////////////////////////////////////////////////////////
        initVal = oSetPointKnobType.getValue().getTag();
        // Enabled and visible states are captured before the rules below change them, so the
        // field-change path can detect transitions.
        oldEnabled = oSetPointKnobType.getIsEnabled();
        oldVisible = oSetPointKnobType.getIsVisible();

        // Enabled only when the space temperature setpoint comes from UI_TR2xSetpt
        if( pageBean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_TR2xSetpt"))
	{
		// The "UI_TR2xSetpt" source match ignores case; in every branch the widget stays visible.
		oSetPointKnobType.setIsVisible(true);
                oSetPointKnobType.setIsEnabled(true);

		if ( duringFieldChange )
		{
			// The name is an array descriptor; with false, classForName returns the component
			// type, which is the enum class itself.
			Class setPointKnobTypeEnumClass = classForName("[Lcom.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;", false);
			Field f[] = setPointKnobTypeEnumClass .getDeclaredFields();

			for(int i = 0; i < f.length; i++)
			{
				if ( f[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;", false)))
				{
					// get(null) reads a static field; the first static field typed as the enum
					// supplies the range used for the lookup.
					BEnum enumValue = (BEnum)f[i].get(null);
					BEnumRange enumRange = enumValue.getRange();

					if ( enumRange.isTag(selectedValue))
					{		
						oSetPointKnobType.setValue( 	enumRange.get( selectedValue ));
					}
					else
					{
						// default to first enumeration position.
						oSetPointKnobType.setValue( enumRange.get(enumRange.getOrdinals()[0]));
					}
					// Only the first matching field is used, because every constant of the enum
					// shares one range.
					break;
				}
			}
	            
		}
		else
		{
			// Without a range lookup, an unknown tag goes straight to make with no fallback.
			oSetPointKnobType.setValue( BInputSetPointKnobTypeEnum.make( selectedValue ));
		}
    
	}
	else
	{		
		// Otherwise SetPointKnobType stays visible but disabled.
		oSetPointKnobType.setIsVisible(true);
        	// When disabled, the value is left as read and is not re-resolved.
        	oSetPointKnobType.setIsEnabled(false);
	}

        // SetPointKnobType must be absolute for the ZioWallModule.
	if( pageBean.getParamAsEnum("Configuration.WallModuleType")
			.getValue().getTag().equalsIgnoreCase("ZioWallModule") )
	{
        	// For a ZioWallModule, Absolute is forced whatever the input source and even when the
        	// widget is disabled. This runs after the branch above, so it overrides any resolved
        	// value.
        	oRange = oSetPointKnobType.getValue().getRange();
        	oSetPointKnobType.setValue(oRange.get("Absolute"));
		bChanged = true;
	}
	
        // The copy is taken after the ZioWallModule override, so the page always receives the
        // forced value.
        if (request !=null && request.getBean("Inputs")!=null)
	{
		inputsPageBean = (BAscotBean)(request.getBean("Inputs"));
		inputsPageBean.setParam("SetPointKnobType", oSetPointKnobType.newCopy());
	}

        // Only the field-change path records modified parameters and calls validate.
        if (duringFieldChange)
        {
          // A change is a new value, or the widget becoming enabled or visible.
          if (!initVal.equals(oSetPointKnobType.getValue().getTag()) ||
            (oldEnabled != oSetPointKnobType.getIsEnabled() && oSetPointKnobType.getIsEnabled() == true) ||
            (oldVisible != oSetPointKnobType.getIsVisible() && oSetPointKnobType.getIsVisible() == true))
          {
            LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " +  oSetPointKnobType.getValue().getTag() +
				" oldEnabled " + oldEnabled + " newEnabled: " + oSetPointKnobType.getIsEnabled() );

                    // The forced Absolute counts as a change when the earlier tag differed;
                    // becoming disabled alone is not a change.
                    changed = true;
          }


                if (changed)
                {
                    BAscotBean inputsPageBeanParam = (BAscotBean)(pageBean.getParam("Inputs"));
                    // The bean reference comes from the pageBean's Inputs parameter, not from the
                    // request's Inputs bean.
                    String beanRef = inputsPageBeanParam.getBeanRef();
			BModifiedParamsBean modifiedParamsBeanLocally = null;

                    if (beanRef != null)
                    {
			//  SetPointKnobType is an enumerated parameter, so it is suffixed with "_" and the field name.
                    	beanRef += "_" + fieldName;

                        if (request != null)
                        {
                            IUIFwSession session  = request.getSession();
                            modifiedParamsBeanLocally = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                        }

                        // record the modified parameter
                        if (modifiedParamsBeanLocally != null)
                        {
                            LOG.trace("bean ref   " + beanRef);
                            // The key is the bean reference plus "_SetPointKnobType"; for a
                            // reference "R" the key is "R_SetPointKnobType".
                            modifiedParamsBeanLocally.addModifiedParam(beanRef);
                        }
                    }

		    // Set isStepModified if there is no Inputs page bean and SetPointKnobType is enabled

                    if ( inputsPageBean == null)
                    {
			// isStepModified is set only when the request carried no Inputs bean and the widget is
			// enabled.
			if (oSetPointKnobType.getIsEnabled())
			{
                                BHonBoolean hBool = new BHonBoolean();
                                hBool.setValue(true);

                                try
				{
                                    // A rejected isStepModified is ignored, and validate still
                                    // runs after this.
                                    pageBean.setParam("Inputs.isStepModified", hBool);
				}
				catch (InvalidParamException  ipe)
				{
                                    // Ignored: isStepModified could not be set
				}
                    	}

                    }
                }

          // Call the validate method.
          validate(pageBean, warningMap, request);
    	}
    }

    /**
	 * Makes SetPointKnobType visible, and enabled only when the SpaceTempSetPoint input source
	 * is UI_TR2xSetpt; in that case its value is reset from the current tag.
     *
	 * @param	pageBean the bean that is to be validated
	 * @param	duringFieldChange If true, the value is looked up in the enum range and falls back
	 *			to the first ordinal when the tag is unknown.
	 *			<br>If false, the value is made from the tag directly.
	 * @param	warningMap the warning map
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
     */
    private final void onLoadForWizardLoad(BAscotBean pageBean, boolean duringFieldChange, BWarningMap warningMap )
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum oSetPointKnobType;

	// The wizard-load path has no request, so its state comes only from the pageBean, and it
	// applies no ZioWallModule override.
	oSetPointKnobType  = pageBean.getParamAsEnum("Inputs.SetPointKnobType");

	BEnum en = oSetPointKnobType.getValue();
	String selectedValue = en.getTag();

        // Enabled only when the space temperature setpoint comes from UI_TR2xSetpt
	if( pageBean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource").getValue().getTag().equalsIgnoreCase("UI_TR2xSetpt") )
	{
       	        oSetPointKnobType.setIsVisible(true);
	                oSetPointKnobType.setIsEnabled(true);

		if ( duringFieldChange )
		{
			Class setPointKnobTypeEnumClass = classForName("[Lcom.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;", false);
			Field f[] = setPointKnobTypeEnumClass .getDeclaredFields();

			for(int i = 0; i < f.length; i++)
			{
				if ( f[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;", false)))
				{
					BEnum enumValue = (BEnum)f[i].get(null);
					BEnumRange oRange = enumValue.getRange();

					if ( oRange.isTag(selectedValue))
					{		
						oSetPointKnobType.setValue( 	oRange.get( selectedValue ));
					}
					else
					{
						// default to first enumeration position.
						oSetPointKnobType.setValue( oRange.get(oRange.getOrdinals()[0]));
					}
					break;
				}
			}
	            
		}
		else
		{
			// Without a range lookup, an unknown tag goes straight to make with no fallback.
			oSetPointKnobType.setValue( BInputSetPointKnobTypeEnum.make( selectedValue ));
		}
    
	}
	else
	{		
		// Otherwise SetPointKnobType stays visible but disabled.
		oSetPointKnobType.setIsVisible(true);
        	oSetPointKnobType.setIsEnabled(false);
	}

    }
	/**
	 * Applies the changed SetPointKnobType to the device configuration,
	 * validates it and records it as a modified parameter.
     */
    public boolean validate()
    {
        boolean bNext = true;
        BHonEnum changedBeanFromJsp;


	BWarningMap warningMap;


        try
        {
            IUIFwRequest   oRequest   = getRequest();
            IUIFwSession   oSession   = oRequest.getSession();
            BAscotBean currentBean    = (BAscotBean) oSession.getBean("DeviceConfigBean");

	    warningMap = (BWarningMap) oSession.getBean("warningMap");

        changedBeanFromJsp       = (BHonEnum) oRequest.getBean("ChangedBean");

		// The posted value is stored before validate, so the limit rules run against it.
		currentBean.setParam("Inputs.SetPointKnobType", changedBeanFromJsp);

            bNext = validate(currentBean, warningMap, oRequest);

      	    BAscotBean inputsBean = (BAscotBean) oRequest.getBean("Inputs");
            // The modified-parameter key is built from the configuration's Inputs bean, the same
            // way onLoad builds it.
            BAscotBean oBElectricActuatorSizing = (BAscotBean)currentBean.getParam("Inputs");

            String beanRef = oBElectricActuatorSizing.getBeanRef();
            String fieldName = "SetPointKnobType";
			BModifiedParamsBean modifiedParamsBeanLocally = null;

            if (beanRef != null)
            {
			//  SetPointKnobType is an enumerated parameter, so it is suffixed with "_" and the field name.
                    beanRef += "_" + fieldName;
                    if (oRequest != null)
                    {
                        IUIFwSession session  = oRequest.getSession();
                        modifiedParamsBeanLocally = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    }

                    // record the modified parameter
                    if (modifiedParamsBeanLocally != null)
                    {
                        LOG.trace("bean ref   " + beanRef);
                        modifiedParamsBeanLocally.addModifiedParam(beanRef);
                    }
            }

            // The response carries the Inputs bean back only when the request sent one; it gets a
            // copy of the posted widget.
            if (inputsBean != null)
            {
			inputsBean.setParam("SetPointKnobType", changedBeanFromJsp.newCopy());

                	getResponse().addBean("Inputs", inputsBean);
            }

        }
        catch (LocalizableRuntimeException re)
        {
            // A localizable error reports its lexicon key, and this method returns false and
            // forwards to "failure".
            bNext = false;
            BAxWzMessageBean message = new BAxWzMessageBean();
            message.setMessageType(BMessageType.error);
            message.setErrorMessage(re.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",message);
            getResponse().setForward("failure");
        }
        catch (Exception e)
        {
	    // Any other exception reports its localized message and fails the same way.
	    LOG.trace("In the CATCH of validate");
	    e.printStackTrace();
            bNext = false;
            BAxWzMessageBean message = new BAxWzMessageBean();
            message.setMessageType(BMessageType.error);
            message.setErrorMessage(e.getLocalizedMessage());

            getResponse().addBean("ErrorMessageBean",message);
            getResponse().setForward("failure");
        }

        return bNext;
    }


    /**
     * Runs the on load rules in response to a field change.
     *
	 * @param 	pageBean the bean that is to be validated
	 * @param	warningMap the warning map
	 * @param	request The servlet request object.
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
     */
    public void onLoadDuringFieldChange(BAscotBean pageBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {

		// Call the onLoad method
		onLoad(pageBean, true, warningMap, request);
    }

    /**
	 * Re-runs the wall module setpoint high and low limit rules; the validation always passes.
     *
	 * @param 	pageBean the bean that is to be validated
	 * @param	warningMap the warning map
	 * @param	request The servlet request object.
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
	 * @return	boolean Returns true if the validation passed or false if the validation failed
     */
    public boolean validate(BAscotBean pageBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
   	String fieldName ;
	BHonBoolean changeParam = new BHonBoolean();

	changeParam.setValue(true);

	// The knob type affects the wall module setpoint limits, so the high limit rules run, then the
	// low limit rules, on the same bean and request. Their exceptions propagate to the caller.
	WallModuleSetpointHighLimitRules whs = new WallModuleSetpointHighLimitRules();
	whs.onLoadDuringFieldChange(pageBean, warningMap, request);
	WallModuleSetpointLowLimitRules wls = new WallModuleSetpointLowLimitRules();
	wls.onLoadDuringFieldChange(pageBean, warningMap, request);

        // Passes whenever the limit rules throw nothing.
        return true;
    }


    /**
	 * Invoked when the wizard step for this validator is unloaded.
	 * @param	session The session object.
	 * @param	pageBean the bean that is to be uploaded
	 * @throws	LocalizableRuntimeException if an exception occurs
	 * @throws  InvalidParamException if the parameter is invalid
	 * @throws  Exception if an exception occurs
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean pageBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

        String fieldName = "SetPointKnobType";

        BHonEnum oSetPointKnobType;
        oSetPointKnobType  = pageBean.getParamAsEnum(fieldName);

        // Only an enabled widget is looked at; the only lasting effect is that its facets are
        // stored in the facets field.
        if (oSetPointKnobType.getIsEnabled() == true)
        {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean oBDeviceConfig = (BAscotBean)deviceConfigBean.newCopy();

            facets = oSetPointKnobType.getFacets();

            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

        }

    }

	private final void initFields()
	{
		// These defaults are in place before any rule method runs.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/** The default constructor. */
	public SetPointKnobTypeRules()
	{
		initFields();
	}

    static Class inputSetPointKnobTypeEnumClass;

    static Class classForName(String st, boolean b)
    {
        try
        {
            Class ret = Class.forName(st);
            // True returns the named class; false returns its component type, which is null for a
            // non-array name.
            return b ? ret : ret.getComponentType();
        }
        catch(ClassNotFoundException ex)
        {
            // A missing class becomes a NoClassDefFoundError, so callers need no checked catch.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
