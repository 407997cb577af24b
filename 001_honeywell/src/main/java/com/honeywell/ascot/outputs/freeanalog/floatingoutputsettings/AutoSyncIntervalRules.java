/*
 * Validation and UI-state rules for the free analog output's floating-output auto-sync interval,
 * an integer parameter held in the device configuration bean and mirrored into a request's
 * "Outputs" bean. On wizard load and on field change the interval is enabled only when the output
 * assignment tag is FreeFloat, and it is always made visible. The no-argument validate takes the
 * changed value from the request, writes it into the session's configuration, records it as
 * modified and returns it in the Outputs bean. validateOnUnload range-checks the value against its
 * min/max facets and records it as modified when it differs from the session copy. Every load and
 * unload overwrites the shared facets, oUnit and symbol fields.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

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

public class AutoSyncIntervalRules extends AscotValidator {
	
	/**
	 * Facets of the interval most recently read; initFields sets the default, and each load or
	 * unload replaces it.
	 */
	BFacets facets;
	/**
	 * Display unit and its name, updated only when a DISPLAY_UNIT facet exists, so otherwise they
	 * keep the values from an earlier call.
	 */
	BUnit oUnit;
	String symbol;
	
	/**
	 * Passing flag false and no request applies only the enabled and visible state, with no change
	 * tracking or validation.
	 */
	public void enableDisableWidget(BAscotBean devConfigBean) throws LocalizableRuntimeException,InvalidParamException,Exception{

		onLoadForWizardLoad(devConfigBean,false,null);
	}
	/**
	 * Change-aware load: it takes snapshots of the interval, applies the enable rule, syncs the
	 * Outputs bean and, when flag is set, records a visible change and validates.
	 */
	private final void onLoad(BAscotBean devConfigBean, boolean flag, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean outputsBean = null;
		BHonInteger orgInterval = null;
		BHonInteger wizInterval = devConfigBean.getParamAsInteger("Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncInterval");
	
		if(request != null && request.getBean("Outputs") != null)
		{
			outputsBean = (BAscotBean)request.getBean("Outputs");
			orgInterval = outputsBean.getParamAsInteger("FreeAnalog.FloatingOutputSettings.AutoSyncInterval");
		}
		facets = wizInterval.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		boolean shouldUIChange = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		String beanref = null;
		BModifiedParamsBean modifiedParamBeans = null;
		
		boolean isUnitChanged = false;
		boolean isValueChanged = false;
		boolean isEnabledChanged = false;
		boolean isVisibleChanged = false;
		BUnit oldUnits = (BUnit)wizInterval.getFacets().get("units");
		boolean oldEnabled;
		int oldVal = wizInterval.getValue();
		oldEnabled = wizInterval.getIsEnabled();
		boolean oldVisib = wizInterval.getIsVisible();
		
		// The comparison ignores case, so a tag of "freefloat" also enables the field.
		if(devConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat"))
		{
			wizInterval.setIsEnabled(true);	
		}
		else
		{	
			wizInterval.setIsEnabled(false);	
		}
		wizInterval.setIsVisible(true);
		
		
		if(request != null && request.getBean("Outputs")!=null)
		{		
			
			outputsBean = (BAscotBean)request.getBean("Outputs");		
		
			// The copy carries the wizard's new enabled and visible flags into Outputs; the next
			// step puts back the Outputs bean's original value, so only the flags travel.
			outputsBean.setParam("FreeAnalog.FloatingOutputSettings.AutoSyncInterval",wizInterval.newCopy());
			
			if(!shouldUIChange)
			{
				((BHonInteger)outputsBean.getParam("FreeAnalog.FloatingOutputSettings.AutoSyncInterval")).setValue(orgInterval.getValue());
			}
			
		}
		if(flag)
		{
			// Unit facets are compared by reference. Value, enabled and visible changes count only
			// when the result is enabled or visible: enabled going false to true counts, true to
			// false does not.
			if((((BUnit)wizInterval.getFacets().get("units"))!=oldUnits)
					||((oldVal!=wizInterval.getValue()) && (wizInterval.getIsEnabled()))
					||((oldEnabled!= wizInterval.getIsEnabled())&& (wizInterval.getIsEnabled()))
					|| ((oldVisib!=wizInterval.getIsVisible())&& (wizInterval.getIsVisible())))
			{
				LOG.trace("fieldName FloatingOutputSettings.AutoSyncInterval initVal " +oldVal+ " newVal " +wizInterval.getValue()+
						" oldEnabled " + oldEnabled+ " newEnabled: " +wizInterval.getIsEnabled());
				isValueChanged=true;
			}
			
			if(isValueChanged)
			{
				// The modified key is the FreeAnalog bean reference plus a suffix, e.g. "X" gives
				// "X_FloatingOutputSettings.AutoSyncInterval"; with no reference nothing is
				// recorded.
				beanref = ((BAscotBean) devConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
				if (beanref != null) {
					beanref  = beanref  + "_FloatingOutputSettings.AutoSyncInterval";
					if(request != null)
					{
						modifiedParamBeans = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamBeans != null) {
						LOG.trace("bean ref   " + beanref );
						modifiedParamBeans.addModifiedParam(beanref);
					}
				}

				// Mark the step as modified when the request carries no Outputs bean
				if(outputsBean==null && wizInterval.getIsEnabled()){
					// Set only for an enabled interval; an InvalidParamException from setParam is
					// ignored so the load still finishes.
					BHonBoolean isModified = new BHonBoolean();
					isModified.setValue(true);
					try{
						devConfigBean.setParam("Outputs.isStepModified",isModified);
					}catch(InvalidParamException ex){
						
					}
				}
			}

			validate(devConfigBean, warningMap, request);
		}
			
	}
	
	/**
	 * Same enable and visible rule as onLoad, but it uses no request, takes no snapshots and
	 * records no modification.
	 */
	private final void onLoadForWizardLoad(BAscotBean devConfigBean, boolean flag, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		
		BHonInteger wizInterval = devConfigBean.getParamAsInteger("Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncInterval");
		

		facets = wizInterval.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		if(devConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat"))
		{
			wizInterval.setIsEnabled(true);	
		}
		else
		{	
			wizInterval.setIsEnabled(false);	
		}
		wizInterval.setIsVisible(true);	
			
	}
	
	/**
	 * Entry point for a UI field change: it reads the session's device configuration and warning
	 * map and the request's "ChangedBean".
	 */
	public boolean validate()
	{
		BHonInteger interval = null;
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean devConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			interval = (BHonInteger) request.getBean("ChangedBean");
			// The changed value is written into the configuration first, so the validation call
			// and later readers see the new value.
			devConfigBean.setParam("Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncInterval",interval);
			
			boolean shouldContinue = validate(devConfigBean,warningMap,request);
			BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");
			
			// The parameter is marked as modified whenever a bean reference exists, without
			// comparing old and new values as onLoad does.
			String beanref = ((BAscotBean) devConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
			if (beanref != null) {
				beanref  = beanref  + "_FloatingOutputSettings.AutoSyncInterval";
				BModifiedParamsBean modifiedParamBeans = null;
				if(request != null)
				{
					modifiedParamBeans = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if (modifiedParamBeans != null) {
					LOG.trace("bean ref   " + beanref );
					modifiedParamBeans.addModifiedParam(beanref);
				}
			}
			
			// A copy goes into Outputs and into the response, so the Outputs view shows the new
			// value without sharing the object.
			if(outputsBean != null)
			{
				outputsBean.setParam("FreeAnalog.FloatingOutputSettings.AutoSyncInterval",interval.newCopy());
				getResponse().addBean("Outputs",outputsBean);
			}
			
			return shouldContinue;
		
		}
		catch(LocalizableRuntimeException lre){
			BAxWzMessageBean bAxWzMessageBean=new BAxWzMessageBean();
			bAxWzMessageBean.setMessageType(BMessageType.error);
			bAxWzMessageBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bAxWzMessageBean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bAxWzMessageBean=new BAxWzMessageBean();
			bAxWzMessageBean.setMessageType(BMessageType.error);
			bAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bAxWzMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}
	
	
	/**
	 * Field-change loads always run with flag true, so change tracking and validation apply.
	 */
	public void onLoadDuringFieldChange(BAscotBean devConfigBean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(devConfigBean, true, warningMap, request);
	}
	
	/**
	 * Accepts every value; range checking happens only in validateOnUnload.
	 */
	public boolean validate(BAscotBean devConfigBean, BWarningMap warningMapBean, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		return true;
	}
	/**
	 * devConfigBean is addressed with a path relative to Outputs, while the session's
	 * DeviceConfigBean, addressed from the root, is the reference for change detection.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean devConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean devConfigBeanRule = (BAscotBean) session.getBean("DeviceConfigBean");
		
		BAscotBean deviceConfigBeanRule = devConfigBeanRule;
		BHonInteger bhonIntegerInterval = devConfigBean.getParamAsInteger("FreeAnalog.FloatingOutputSettings.AutoSyncInterval");
		
		// A disabled interval skips range checking and change tracking entirely.
		if(bhonIntegerInterval.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean deviceConfigBean = (BAscotBean) deviceConfigBeanRule.newCopy();

			facets = bhonIntegerInterval.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			float minvalue = facets.getf("min",0.0f); 
			float maxvalue = facets.getf("max",0.0f); 
			if(facets.get("units")==null|| facets.get("units")==BUnit.NULL)
			{
				/* no units: min and max are used as they are */
			}
			else
			{
				// Bounds are converted from the stored unit to the display unit at the facet's
				// precision; without a units facet they stay as stored.
				minvalue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), minvalue);
				maxvalue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), maxvalue);
			}

			facets = bhonIntegerInterval.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// Both bounds appear in the message: at precision 0 they are truncated to integers
			// (2.9 gives "2"), otherwise they are rounded by adjustPrecision from their float
			// text.
			if((bhonIntegerInterval.getValue() < minvalue)){
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",
						new Object[] { facets.geti("precision",0)==0 ? (new Integer((int)minvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minvalue)),facets.geti("precision",0))).toString()), 
								facets.geti("precision",0)==0 ? (new Integer((int)maxvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxvalue)),facets.geti("precision",0))).toString()),
								"Free Analog Output"});
			}
			if((bhonIntegerInterval.getValue() > maxvalue)){
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",
						new Object[] {facets.geti("precision",0)==0 ? (new Integer((int)minvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minvalue)),facets.geti("precision",0))).toString()), 
								facets.geti("precision",0)==0 ? (new Integer((int)maxvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxvalue)),facets.geti("precision",0))).toString()),
								"Free Analog Output"});
			}
			
			if((bhonIntegerInterval.getValue() < minvalue)){
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",
						new Object[] { facets.geti("precision",0)==0 ? (new Integer((int)minvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minvalue)),facets.geti("precision",0))).toString()), 
								facets.geti("precision",0)==0 ? (new Integer((int)maxvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxvalue)),facets.geti("precision",0))).toString()),
								"Free Analog Output"});
			}
			if((bhonIntegerInterval.getValue() > maxvalue)){
				throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",
						new Object[] {facets.geti("precision",0)==0 ? (new Integer((int)minvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minvalue)),facets.geti("precision",0))).toString()), 
								facets.geti("precision",0)==0 ? (new Integer((int)maxvalue).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxvalue)),facets.geti("precision",0))).toString()),
								"Free Analog Output"});
			}
			
			// The session copy is the baseline; unit facets are compared by reference and values
			// numerically.
			BHonInteger sourceInterval = (BHonInteger)deviceConfigBeanRule.getParam("Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncInterval");
			boolean isUnitChanged = false;
			boolean isValueChanged = false;
			BUnit oldUnits = (BUnit)sourceInterval.getFacets().get("units");
			BUnit newUnits = (BUnit)bhonIntegerInterval.getFacets().get("units");
			if(oldUnits!= newUnits)
			{
				isUnitChanged = true;
			}
			if(bhonIntegerInterval.getValue() != sourceInterval.getValue())
			{
				isValueChanged = true;
			}
			String beanref = null;
			BModifiedParamsBean modifiedParamBeans = null;
		
			// A unit or value difference adds the same suffixed bean reference used by onLoad and
			// validate, if both the reference and the session's ModifiedParamsInfo bean exist.
			if(isUnitChanged || isValueChanged)
			{
				beanref = ((BAscotBean) deviceConfigBeanRule.getParam("Outputs.FreeAnalog")).getBeanRef();
				if (beanref != null) {
					beanref  = beanref  + "_FloatingOutputSettings.AutoSyncInterval";
					modifiedParamBeans = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if (modifiedParamBeans != null) {
						LOG.trace("bean ref   " + beanref );
						modifiedParamBeans.addModifiedParam(beanref);
					}
				}
			}
		}		
	}
	
	/**
	 * Gives the shared fields non-null starting values before any load reads or replaces them.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public AutoSyncIntervalRules() {

		initFields();
	}
	
}
