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
import com.honeywell.ascot.enums.BOccupancySensorOperationEnum;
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
 * Occupancy Sensor Operation validation rules
 */

public class OccSensorOperationRules extends AscotValidator
{
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Enables or Disables Occupancy Sensor Operation as appropriate during initial wizard load.
	 * <br>Occupancy Sensor Operation is required to be disabled during initial load if
	 * Occupancy Sensor Source is set to Undefined.
	 * <br>Occupancy Sensor Operation is required to be enabled during initial load if
	 * Occupancy Sensor Source is a value other then Undefined.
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
	 * Makes Occupancy Sensor Operation visible, and enabled only when the Occupancy Sensor
	 * Source is not Undefined. The value is taken from the Inputs page bean of the request
	 * when present, and the updated widget is copied back to it.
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
        BHonEnum oOccSensorOperation;
        String fieldName = "OccSensorOperation";
        BHonEnum initOccSensorOperationBean = null;
        BAscotBean inputsPageBean = null;
		BEnumRange oRange = null;

        String initVal;
        boolean oldEnabled;
        boolean oldVisible;
		String valString = "";
        ////////////////////////////////////////////////////////////////////
        // Get the Occupancy Sensor Operation widget from the pageBean.
        ////////////////////////////////////////////////////////////////////
		oOccSensorOperation  = pageBean.getParamAsEnum("Inputs.OccSensorOperation");

	    // The Inputs bean in the request holds the value shown on the page, so it overrides the
	    // stored value before any rule or change check runs.
	    if (request !=null && request.getBean("Inputs")!=null)
        {
          inputsPageBean = (BAscotBean)(request.getBean("Inputs"));
		  BHonEnum occSensorOperation = inputsPageBean.getParamAsEnum("OccSensorOperation");
		  oOccSensorOperation.setValue(occSensorOperation.getValue());
        }

       // This value is tag-based, so later comparisons are by tag name, not by ordinal.
       BEnum en = oOccSensorOperation.getValue();
	   String selectedValue = en.getTag();
        int iSelectionValue = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        BHonEnum oeOccupancySensortype = null;

        ////////////////////////////////////////////////////////////////////
        // Determine if there are changes, save change information
        ////////////////////////////////////////////////////////////////////
        initVal = oOccSensorOperation.getValue().getTag();
        // Enabled and visible states are captured before the rules below change them, so the
        // field-change path can detect transitions.
        oldEnabled = oOccSensorOperation.getIsEnabled();
        oldVisible = oOccSensorOperation.getIsVisible();

        // Occupancy Sensor Operation is disabled only if Occupancy Sensor Source is Undefined
        if(pageBean.getParamAsEnum("Inputs.OccupancySensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            // The match on "Undefined" ignores case, so any casing of that tag disables the
            // widget.
            oOccSensorOperation.setIsEnabled(false);
        }
        else
        {
        	oOccSensorOperation.setIsEnabled(true);
        }

	//////////////////////////////////////////////////////////////////////
	// 	OccSensorOperation is always visible.
	//////////////////////////////////////////////////////////////////////
	oOccSensorOperation.setIsVisible(true);


        // The request's Inputs bean gets a newCopy of the widget rather than the widget itself, so
        // the page sees the value and states set above.
        if (request !=null && request.getBean("Inputs")!=null)
	{
		inputsPageBean = (BAscotBean)(request.getBean("Inputs"));
		inputsPageBean.setParam("OccSensorOperation", oOccSensorOperation.newCopy());
	}

        // Only the field-change path records modified parameters and calls validate; the
        // wizard-load path never does either.
        if (duringFieldChange)
        {
          // A change is a new value, or the widget becoming enabled or visible.
          if (!initVal.equals(oOccSensorOperation.getValue().getTag()) ||
            (oldEnabled != oOccSensorOperation.getIsEnabled() && oOccSensorOperation.getIsEnabled() == true) ||
            (oldVisible != oOccSensorOperation.getIsVisible() && oOccSensorOperation.getIsVisible() == true))
          {
            LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " +  oOccSensorOperation.getValue().getTag() +
				" oldEnabled " + oldEnabled + " newEnabled: " + oOccSensorOperation.getIsEnabled() );

                    // A change is a different value tag, or a move to enabled or to visible;
                    // becoming disabled or hidden alone is not a change.
                    changed = true;
          }

	if (changed)
	{
                    // The bean reference comes from the pageBean's Inputs parameter, not from the
                    // request's Inputs bean.
                    BAscotBean inputsPageBeanParam = (BAscotBean)(pageBean.getParam("Inputs"));
                    String beanRef = inputsPageBeanParam.getBeanRef();
			BModifiedParamsBean modifiedParamsBeanLocally = null;

                    // With a null bean reference nothing is recorded as modified, but the
                    // isStepModified rule below still applies.
                    if (beanRef != null)
                    {
			//  OccSensorOperation is an enumerated parameter, so it is suffixed with "_" and the field name.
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
                            // The key is the bean reference plus "_OccSensorOperation"; for a
                            // reference "R" the key is "R_OccSensorOperation".
                            modifiedParamsBeanLocally.addModifiedParam(beanRef);
                        }
                    }

		    // Set isStepModified if there is no Inputs page bean and Occupancy Sensor Operation is enabled

                    if ( inputsPageBean == null)
                    {
			// isStepModified is set only when the request carried no Inputs bean and the widget
			// ended up enabled.
			if (oOccSensorOperation.getIsEnabled())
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
	 * Makes Occupancy Sensor Operation visible, and enabled only when the Occupancy Sensor
	 * Source is not Undefined, then resets its value from the current tag.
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
        BHonEnum oOccSensorOperation;

		// The wizard-load path has no request, so its state comes only from the pageBean.
		oOccSensorOperation  = pageBean.getParamAsEnum("Inputs.OccSensorOperation");
		BEnum en = oOccSensorOperation.getValue();
		String selectedValue = en.getTag();

        // Occupancy Sensor Operation is disabled only if Occupancy Sensor Source is Undefined
        if(pageBean.getParamAsEnum("Inputs.OccupancySensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            oOccSensorOperation.setIsEnabled(false);
        }
        else
        {
        	oOccSensorOperation.setIsEnabled(true);
        }

	//////////////////////////////////////////////////////////////////////
	// 	OccSensorOperation is always visible.
	//////////////////////////////////////////////////////////////////////
	oOccSensorOperation.setIsVisible(true);

        if ( duringFieldChange )
        {
		// The name is an array descriptor; with false, classForName returns the component type,
		// which is the enum class itself.
		Class occSensorOperEnumClass = classForName("[Lcom.honeywell.ascot.enums.BOccupancySensorOperationEnum;", false);
		Field f[] = occSensorOperEnumClass.getDeclaredFields();

		for(int i = 0; i < f.length; i++)
		{
			if ( f[i].getType().equals(classForName("[Lcom.honeywell.ascot.enums.BOccupancySensorOperationEnum;", false)))
			{
				// get(null) reads a static field; the first static field typed as the enum
				// supplies the range used for the lookup.
				BEnum enumValue = (BEnum)f[i].get(null);
				BEnumRange oRange = enumValue.getRange();

				if ( oRange.isTag(selectedValue))
				{
					// A tag found in the range is set as that range's own enum instance.
					oOccSensorOperation.setValue( 	oRange.get( selectedValue ));
				}
				else
				{
					// default to first enumeration position.
					oOccSensorOperation.setValue( oRange.get(oRange.getOrdinals()[0]));

				}
				// Only the first matching field is used, because every constant of the enum shares
				// one range.
				break;
			}
		}

	}
	else
	{
		// Without a range lookup, an unknown tag goes straight to make with no fallback to the
		// first ordinal.
		oOccSensorOperation.setValue( BOccupancySensorOperationEnum.make( selectedValue ));
	}
    }

	/**
	 * Applies the changed Occupancy Sensor Operation to the device configuration,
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
            // DeviceConfigBean in the session holds the full configuration that the posted widget
            // is written into.
            BAscotBean currentBean    = (BAscotBean) oSession.getBean("DeviceConfigBean");

	    warningMap = (BWarningMap) oSession.getBean("warningMap");

            changedBeanFromJsp       = (BHonEnum) oRequest.getBean("ChangedBean");

		// The posted value is stored before validate runs, so the rules see the new value.
		currentBean.setParam("Inputs.OccSensorOperation", changedBeanFromJsp);

            bNext = validate(currentBean, warningMap, oRequest);

      	    BAscotBean inputsBean = (BAscotBean) oRequest.getBean("Inputs");
            // The modified-parameter key is built from the configuration's Inputs bean, the same
            // way onLoad builds it.
            BAscotBean oBElectricActuatorSizing = (BAscotBean)currentBean.getParam("Inputs");

            String beanRef = oBElectricActuatorSizing.getBeanRef();
            String fieldName = "OccSensorOperation";
			BModifiedParamsBean modifiedParamsBeanLocally = null;

            if (beanRef != null)
            {
			//  OccSensorOperation is an enumerated parameter, so it is suffixed with "_" and the field name.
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
			inputsBean.setParam("OccSensorOperation", changedBeanFromJsp.newCopy());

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
	 * Occupancy Sensor Operation has no validation rules; the validation always passes.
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
        // No rule exists for this field, so every field change passes.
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

        String fieldName = "OccSensorOperation";

        BHonEnum oOccSensorOperation;
        oOccSensorOperation  = pageBean.getParamAsEnum(fieldName);

        // Only an enabled widget is looked at; the only lasting effect is that its facets are
        // stored in the facets field.
        if (oOccSensorOperation.getIsEnabled() == true)
        {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean oBDeviceConfig = (BAscotBean)deviceConfigBean.newCopy();

            facets = oOccSensorOperation.getFacets();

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
	public OccSensorOperationRules()
	{
		initFields();
	}

    static Class occupancySensorOperationEnumClass;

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
