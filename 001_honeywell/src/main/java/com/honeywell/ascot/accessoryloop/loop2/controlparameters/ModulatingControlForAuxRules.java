/*
 * Applies the rules for the loop-2 ModulatingControlForAux boolean parameter. The parameter is
 * enabled only while the aux output assignment tag is not "Undefined", and it is always made
 * visible. The field-change load does three things: it copies the value from the request's
 * AccessoryLoop display bean into the configuration, applies those rules, and writes the result
 * back to the display bean. When the rules change the state, it records a modified-parameter
 * reference in the session and then calls validate. The no-argument validate stores the request's
 * ChangedBean into the session configuration, runs validation, records the modification and
 * updates the display bean. Any exception is turned into an error message bean and a "failure"
 * forward.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class ModulatingControlForAuxRules extends AscotValidator
{
	BFacets facets;
	BUnit oUnit;
		String symbol;
		
        /**
         * Applies only the enable and visibility rule, with no request, so there is no
         * display-bean sync, no change tracking and no validation.
         */
        public void enableDisableWidget(BAscotBean configBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
        {
            onLoadForWizardLoad(configBean, false, null);
        }

	/**
	 * With flag false this only applies the enable and visibility rule and syncs the display bean;
	 * with flag true it also detects changes, records them and validates.
	 */
	private final void onLoad(BAscotBean configBean, boolean flag, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean bascotbean = null;
		BHonBoolean bhonboolean = configBean.getParamAsBoolean("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux");

		// The display bean's value overrides the configured value before the rules run; note that
		// the display path omits the "AccessoryLoop." prefix.
		if(request!=null && request.getBean("AccessoryLoop")!=null)
		{
			bascotbean = (BAscotBean)request.getBean("AccessoryLoop");   
			bhonboolean.setValue(bascotbean.getParamAsBoolean("Loop2.ControlParameters.ModulatingControlForAux").getValue());
		}
		BDeviceInfo bDeviceInfo  = request != null ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;
		boolean newStateChanged = false;
		// Snapshot of value, enabled and visible state before the rules run; the state check
		// further down compares against it.
		boolean flag1 = bhonboolean.getValue();
		boolean flag11 = bhonboolean.getIsEnabled();
		boolean flag12 = bhonboolean.getIsVisible();
	 // The enable rule reads the enum tag of the aux output assignment, compared
	 // case-insensitively, so "UNDEFINED" also disables the parameter.
	 String val= configBean.getParamAsEnum(
				"AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag();
	 if(val.equalsIgnoreCase("Undefined"))
	 {
		bhonboolean.setIsEnabled(false);
	 }
	 else
	 {
		 bhonboolean.setIsEnabled(true);
	 }

	 bhonboolean.setIsVisible(true);
		// Keep the AccessoryLoop display bean in sync with the configuration bean
		if(request!= null && request.getBean("AccessoryLoop")!=null)
		{
			bascotbean = (BAscotBean)request.getBean("AccessoryLoop");
			bascotbean.setParam("Loop2.ControlParameters.ModulatingControlForAux", bhonboolean.newCopy());
		}

		if(flag)
		{
			// A change counts only when it leaves the parameter enabled or visible: enabled going
			// false to true counts, true to false does not, and a value change counts only while
			// enabled.
			if ((!(flag1 == bhonboolean.getValue()) && bhonboolean.getIsEnabled()) || ((!(flag11== bhonboolean.getIsEnabled()) && bhonboolean.getIsEnabled()))
	                || (!(flag12 == bhonboolean.getIsVisible()) && bhonboolean.getIsVisible()))
			{	   
				LOG.trace("fieldName ModulatingControlForAux"+" initVal "+flag1+" newVal "+bhonboolean.getValue()+" oldEnabled "+flag11+" newEnabled: "+bhonboolean.getIsEnabled());
				newStateChanged = true;
			}
			if(newStateChanged)
			{
				BAscotBean accessoryLoopBean = (BAscotBean)configBean.getParam("AccessoryLoop.Loop2.ControlParameters");
				// With no bean reference, nothing is added to ModifiedParamsInfo, but the step
				// flag below may still be set.
				String beanRef = accessoryLoopBean.getBeanRef();
				if(beanRef != null)
				{
					beanRef = beanRef + "_" + "ModulatingControlForAux";
					BModifiedParamsBean bModifiedParamsBean = null;
					if(request != null)
					{
						bModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(bModifiedParamsBean!= null)
					{
						LOG.trace("bean ref   " + beanRef);
						bModifiedParamsBean.addModifiedParam(beanRef);
					}
				}
				// The step is flagged as modified only when no display bean came with the request
				// and the parameter is enabled; an InvalidParamException while setting it is
				// ignored.
				if(bascotbean == null && bhonboolean.getIsEnabled())
				{
					BHonBoolean stepModifiedBean = new BHonBoolean();
					stepModifiedBean.setValue(true);
					try
					{
						configBean.setParam("AccessoryLoop.isStepModified", stepModifiedBean);
					}
					catch (InvalidParamException invalidparamexception)
					{
					}
				}
			}

			// Validation runs on every flagged load, whether or not a state change was detected.
			validate(configBean, warningMap,request);
		}
	}
    /**
     * Same enable rule as onLoad, but without reading the display bean or tracking changes.
     */
    private final  void onLoadForWizardLoad(BAscotBean configBean, boolean flag, BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception
        {
            BHonBoolean bhonboolean = configBean.getParamAsBoolean("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux");

         String val= configBean.getParamAsEnum(
                    "AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag();
         if(val.equalsIgnoreCase("Undefined"))
         {
            bhonboolean.setIsEnabled(false);
         }
         else
         {
             bhonboolean.setIsEnabled(true);
         }

         bhonboolean.setIsVisible(true);
        }
	/**
	 * Entry point for a field change in the UI: reads the configuration and warning map from the
	 * session and the changed value from the request.
	 */
	public boolean validate() {
                try
                {
			IUIFwRequest request = this.getRequest();
			IUIFwSession uifwsession = request.getSession();
			BAscotBean configBean = (BAscotBean)uifwsession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)uifwsession.getBean("warningMap");
			BHonBoolean changedBean = (BHonBoolean)request.getBean("ChangedBean");
			// The changed bean is stored before validate runs, so the threshold rules evaluate
			// against the new value.
			configBean.setParam("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux",changedBean);
			boolean result = validate(configBean,warningMap,request);
			BAscotBean bascotbean  = (BAscotBean)request.getBean("AccessoryLoop");
			BAscotBean accessoryLoopBean = (BAscotBean)configBean.getParam("AccessoryLoop.Loop2.ControlParameters");
			String beanRef = accessoryLoopBean.getBeanRef();
			if(beanRef != null)
			{
				beanRef = beanRef + "_" + "ModulatingControlForAux";
				BModifiedParamsBean bModifiedParamsBean = null;
				if(request != null)
				{
					bModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(bModifiedParamsBean!= null)
				{
					LOG.trace("bean ref   " + beanRef);
					bModifiedParamsBean.addModifiedParam(beanRef);
				}
			}
			// The display bean is updated and returned in the response only if the request carried
			// one.
			if(bascotbean != null)
			{
				bascotbean.setParam("Loop2.ControlParameters.ModulatingControlForAux",changedBean.newCopy());
				getResponse().addBean("AccessoryLoop",bascotbean);
			}
			return result;
                }
                catch(LocalizableRuntimeException localizableruntimeexception)
                {
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(localizableruntimeexception.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorMsgBean);
			getResponse().setForward("failure");
			return false;
                }
                catch(Exception e)
                {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorMsgBean);
			getResponse().setForward("failure");
			return false;
                }
        }


	public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request)
        	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(configBean, true, warningMap, request);
	}

	/**
	 * Always returns true once it completes; failure is signalled only by an exception from the
	 * threshold rules.
	 */
	public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request)
        	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean bhonboolean = new BHonBoolean();
		bhonboolean.setValue(true);
		ModulatingOutputThresholdForAuxRules modulatingRules = new ModulatingOutputThresholdForAuxRules();
		// Re-runs the field-change load of the aux output threshold rules with the same
		// configuration, warnings and request.
		modulatingRules.onLoadDuringFieldChange(configBean, warningMap, request);
		return true;
	}

	/**
	 * When the displayed parameter is enabled, its facets are stored in the facets field.
	 */
	public void validateOnUnload(IUIFwSession uifwsession, BAscotBean displayBean)
        	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean bascotbean = (BAscotBean)uifwsession.getBean("DeviceConfigBean");
		BHonBoolean bhonBoolean = displayBean.getParamAsBoolean("Loop2.ControlParameters.ModulatingControlForAux");

		if(bhonBoolean.getIsEnabled())
		{
			BDeviceInfo bDeviceInfo  = (BDeviceInfo)uifwsession.getBean("DeviceInfo");
			BAscotBean configCopy = (BAscotBean)bascotbean.newCopy();
			facets = bhonBoolean.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)uifwsession.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * Resets the shared fields to library defaults and an empty symbol; the constructor calls it.
	 */
	private final void initFields()
	{
		facets                    = BFacets.DEFAULT;
		oUnit                     = BUnit.DEFAULT;
		symbol                    = "";
	}

	public ModulatingControlForAuxRules()
	{
		initFields();
	}

}
