/*
 * Manages the single wizard field tempStPts.outDoorAirTempAtMinHeatingRamp across load, field
 * change and unload. Both load paths disable the field when Configuration.FlowType is
 * FlowTracking, enable it otherwise, and always make it visible. The field-change paths mirror the
 * value into the request's "tempStPts" wizard bean and add a key to the session's
 * ModifiedParamsInfo. On unload the value is range-checked against its min/max facets in the
 * display unit, and a LocalizableRuntimeException is thrown when it falls outside. The fields
 * facets, oUnit and symbol are shared: every path overwrites them, and validateOnUnload reads what
 * the latest call left there.
 */
package com.honeywell.ascot.tempstpts;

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

public class outDoorAirTempAtMinHeatingRampRules extends AscotValidator {

	/**
	 * Facets of the field as last read; each path replaces it, so it describes only the most
	 * recent call.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; if that facet is absent it keeps its
	 * previous value, BUnit.DEFAULT at first.
	 */
	BUnit oUnit;
	/**
	 * Unit name matched case-insensitively against "fahrenheit" and "celsius" in validateOnUnload;
	 * the initial empty string matches neither, so no range check runs.
	 */
	String symbol;

	/**
	 * Constructor
	 */
	public outDoorAirTempAtMinHeatingRampRules() {
		// Gives the shared fields non-null defaults so the string comparisons in validateOnUnload
		// have something to test before any load has run.
		initFields();
	}

	/**
	 * initialize any fields that need initialization.
	 */
	private void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Returns true without inspecting anything, so onLoad and the no-argument validate gain no
	 * checks from it; the range check lives only in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request)
	throws LocalizableRuntimeException , InvalidParamException, Exception {
		return true;
	}

	/**
	 * Passes setFields false and no warning map, so only enablement, visibility and the cached
	 * unit change; nothing is mirrored or marked modified.
	 */
	public  void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException , InvalidParamException, Exception {
		onLoadForWizardLoad(bean, false, null);
	}

	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// setFields true turns on change detection, modified-param recording and the validate call
		// inside onLoad.
		onLoad(bean ,true, warningMap,request);
	}

	private final void onLoad(BAscotBean bean, boolean setFields,
			BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		String fieldName="tempStPts.outDoorAirTempAtMinHeatingRamp";
		BAscotBean wizMasterBean = null;


		BHonFloat deviceTempStPts = null;
		BHonFloat wizardTempStPts = null;

		BHonFloat outdoorAirTempTempatMinHeatingRamp = bean.getParamAsFloat(fieldName);


		// Keeps a reference to the param the wizard bean holds now, so its value can be written
		// back at 120 after the device field is copied in.
		if(request != null && request.getBean("tempStPts") != null)
		{

			wizMasterBean = (BAscotBean) request.getBean("tempStPts");
			deviceTempStPts = wizMasterBean.getParamAsFloat("outDoorAirTempAtMinHeatingRamp");
			wizardTempStPts = deviceTempStPts;
		}

		// Caches the facets and display unit in the shared fields for later use by
		// validateOnUnload.
		facets =  outdoorAirTempTempatMinHeatingRamp.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol=oUnit.getUnitName();
		}

		{
			// i is never changed, so the branch at 119 runs whenever the wizard bean exists.
			int i =0;
			BDeviceInfo deviceInfo =(BDeviceInfo)request.getSession().getBean("DeviceInfo");

			boolean dataChanged=false;

			// Unit, value, enabled and visible are captured before the flags are rewritten, so the
			// test at 126 can see what this call changed.
			BUnit origUnit=(BUnit)outdoorAirTempTempatMinHeatingRamp.getFacets().get("units");
			float origValue=0.0F;
			origValue=outdoorAirTempTempatMinHeatingRamp.getValue();
			boolean origEnabled=outdoorAirTempTempatMinHeatingRamp.getIsEnabled();
			boolean origVisible=outdoorAirTempTempatMinHeatingRamp.getIsVisible();

			boolean isFlowTracking=false;
			// The tag comparison ignores case, so "flowtracking" also disables the field.
			if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
				isFlowTracking=true;

			if(isFlowTracking)
			{
				outdoorAirTempTempatMinHeatingRamp.setIsEnabled(false);
			}
			else
			{
				outdoorAirTempTempatMinHeatingRamp.setIsEnabled(true);
			}

			outdoorAirTempTempatMinHeatingRamp.setIsVisible(true);


			if(request != null && request.getBean("tempStPts") != null) {
				wizMasterBean =(BAscotBean) request.getBean("tempStPts");
				// The device field, with its new enabled and visible flags, is copied into the
				// wizard bean, and its value is then replaced by the wizard's earlier value, so
				// only the flags carry over.
				wizMasterBean.setParam("outDoorAirTempAtMinHeatingRamp",outdoorAirTempTempatMinHeatingRamp.newCopy());

				if(i == 0)
					((BHonFloat) wizMasterBean.getParam("outDoorAirTempAtMinHeatingRamp")).setValue(wizardTempStPts.getValue());

			}

			if(setFields)
			{
				// && binds tighter than ||, so a change counts when the unit object differs by
				// reference, when the value changed and the field is enabled, when the field
				// became enabled, or when it became visible. For example, switching FlowType to
				// FlowTracking flips enabled from true to false, and that alone does not count.
				if((((BUnit)outdoorAirTempTempatMinHeatingRamp.getFacets().get("units")) != origUnit)||
						(origValue != outdoorAirTempTempatMinHeatingRamp.getValue()) && outdoorAirTempTempatMinHeatingRamp.getIsEnabled()||
						(origEnabled != outdoorAirTempTempatMinHeatingRamp.getIsEnabled())&&outdoorAirTempTempatMinHeatingRamp.getIsEnabled()||
						(origVisible !=outdoorAirTempTempatMinHeatingRamp.getIsVisible()) && outdoorAirTempTempatMinHeatingRamp.getIsVisible())
				{
					LOG.trace(new StringBuffer("fieldName outDoorAirTempAtMinHeatingRamp")
							.append(" initVal ").append(origValue).append(" newVal ").append(outdoorAirTempTempatMinHeatingRamp.getValue())
							.append(" oldEnabled ").append(origEnabled).append(" newEnabled: ").append(outdoorAirTempTempatMinHeatingRamp.getIsEnabled()).toString());
					dataChanged=true;
				}

				if(dataChanged)
				{
					// The modified-param key is the step bean's ref plus
					// "_outDoorAirTempAtMinHeatingRamp", e.g.
					// "ref1_outDoorAirTempAtMinHeatingRamp"; a null ref records nothing.
					BAscotBean tmbean = ((BAscotBean)bean.getParam("tempStPts"));
					String strBeanRef = tmbean.getBeanRef();
					if (strBeanRef != null) {
						strBeanRef +=  "_outDoorAirTempAtMinHeatingRamp";
						BModifiedParamsBean b = null;
						if (request != null) {
							b = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
						}

						if(b != null)	{
							LOG.trace(new StringBuffer("bean ref ")
							.append("  ").append(strBeanRef).toString());
							b.addModifiedParam(strBeanRef);
						}
					}
					// Without a wizard bean the step itself is flagged as modified, but only while
					// the field is enabled; an InvalidParamException from that write is swallowed
					// so the load still completes.
					if(wizMasterBean == null)
					{
						if(outdoorAirTempTempatMinHeatingRamp.getIsEnabled())
						{
							BHonBoolean isModified = new BHonBoolean();
							isModified.setValue(true);
							try
							{
								bean.setParam("tempStPts.isStepModified",isModified);
							}
							catch (InvalidParamException e)
							{
								// Dont do anything....
							}
						}
					}
				}


				// The returned flag is ignored here.
				validate(bean,warningMap,request);

			}

		}

	}


	/**
	 * Handles a change request: puts the request's ChangedBean into the session's
	 * DeviceConfigBean, records the modified key, and mirrors the value into the wizard bean
	 * placed on the response. Any exception becomes an error message bean and the "failure"
	 * forward, and the method returns false.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap =(BWarningMap)session.getBean("warningMap");

			// Assumes the changed bean is a BHonFloat carrying the new value of this field; any
			// other type fails the cast and reaches the generic catch.
			BHonFloat deadbandValue =(BHonFloat)request.getBean("ChangedBean");
			bean.setParam("tempStPts.outDoorAirTempAtMinHeatingRamp",deadbandValue);

			boolean valid = validate(bean,warningMap,request);

			BAscotBean wizMasterBean =(BAscotBean) request.getBean("tempStPts");

			BAscotBean tmbean = ((BAscotBean)bean.getParam("tempStPts"));
			String strBeanRef = tmbean.getBeanRef();
			if (strBeanRef != null) {
				strBeanRef +=  "_outDoorAirTempAtMinHeatingRamp";
				BModifiedParamsBean b = null;
				if (request != null) {
					b = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(b != null)	{
					LOG.trace(new StringBuffer("bean ref ")
					.append("  ").append(strBeanRef).toString());
					b.addModifiedParam(strBeanRef);
				}
			}
			if(wizMasterBean != null) {
				// Stores the newCopy() result rather than the same object just set on the device
				// bean, and returns the updated wizard bean to the client.
				wizMasterBean.setParam("outDoorAirTempAtMinHeatingRamp",deadbandValue.newCopy());
				getResponse().addBean("tempStPts", wizMasterBean);

			}
			return valid;
		}
		catch(LocalizableRuntimeException e)
		{
			// A localizable failure passes its lexicon key as the message, while the generic catch
			// below passes the exception's localized text.
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Used when the wizard loads: only the shared unit fields and the field's enabled and visible
	 * flags are set; setFields and warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean setFields, BWarningMap warningMap) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		String fieldName="tempStPts.outDoorAirTempAtMinHeatingRamp";

		BHonFloat outdoorAirTempTempatMinHeatingRamp = bean.getParamAsFloat(fieldName);

		{
			facets =  outdoorAirTempTempatMinHeatingRamp.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}

			boolean isFlowTracking=false;
			if(bean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
				isFlowTracking=true;

			if(isFlowTracking)
			{
				outdoorAirTempTempatMinHeatingRamp.setIsEnabled(false);
			}
			else
			{
				outdoorAirTempTempatMinHeatingRamp.setIsEnabled(true);
			}

			outdoorAirTempTempatMinHeatingRamp.setIsVisible(true);
		}

	}
	/**
	 * Checks the range on leaving the step, and only while the field is enabled. The step bean's
	 * field is read without the "tempStPts." prefix, but the session's DeviceConfigBean is read
	 * with the full path at 353.
	 */
	public  void  validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException, Exception {

		BAscotBean masterBean= (BAscotBean)session.getBean("DeviceConfigBean");
		String fieldName="outDoorAirTempAtMinHeatingRamp";
		BHonFloat outdoorAirTempTempatMinHeatingRamp = bean.getParamAsFloat(fieldName);

		if(outdoorAirTempTempatMinHeatingRamp.getIsEnabled())
		{
			BAscotBean origbean = masterBean;
			masterBean =(BAscotBean) masterBean.newCopy();
			BDeviceInfo deviceInfo =(BDeviceInfo)session.getBean("DeviceInfo");

			facets =  outdoorAirTempTempatMinHeatingRamp.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			float min=0.0F,max=0.0F;
			// Missing min or max facets default to 0, so both limits become 0, and any nonzero
			// value fails once the unit name matches.
			min=facets.getf("min",0.0F);
			max=facets.getf("max",0.0F);

			// When a units facet is present and not NULL, both limits are converted from it to
			// DISPLAY_UNIT at the facet precision before the comparison.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				min = (float) UnitsConverterUtility.convertTo((BUnit)(facets.get("units")),(BUnit)(facets.get("DISPLAY_UNIT")),facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit)(facets.get("units")),(BUnit)(facets.get("DISPLAY_UNIT")),facets.geti("precision", 0), max);
			}

			facets =  outdoorAirTempTempatMinHeatingRamp.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}


			// Only the Fahrenheit and Celsius unit names get a range check; any other display unit
			// passes with no check.
			if(symbol.equalsIgnoreCase("fahrenheit"))
			{
				if( outdoorAirTempTempatMinHeatingRamp.getValue() < min){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						// Message arguments are min, max and the unit symbol. At precision 0 the
						// limits are truncated by the int cast, e.g. 40.7 becomes "40"; otherwise
						// adjustPrecision is applied to the float's decimal string. A symbol of
						// "null" is sent as an empty string.
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForFarh", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForFarh", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),""});
					}
				}
				if( outdoorAirTempTempatMinHeatingRamp.getValue() > max){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForFarh", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else{
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForFarh", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),""});
					}
				}
			}
			// Same bounds and argument rules as the Fahrenheit branch, but with the Cent message
			// key.
			if(symbol.equalsIgnoreCase("celsius"))
			{
				if(outdoorAirTempTempatMinHeatingRamp.getValue() < min){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForCent", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else
					{
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForCent", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),""});
					}
				}

				if(outdoorAirTempTempatMinHeatingRamp.getValue() > max){
					if(!oUnit.getSymbol().equalsIgnoreCase("null")){
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForCent", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),oUnit.getSymbol()});
					}
					else
					{
						throw new LocalizableRuntimeException("error", "tempStPts.outDoorAirTempAtMinHeatingRamp.DataNotWithinRangeForCent", new Object[]{
								(facets.geti("precision",0)==0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0))).toString(),(facets.geti("precision",0)==0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0))).toString(),""});
					}
				}
			}

			// The value held in the session's DeviceConfigBean is the baseline; a unit differing
			// by reference, or any change in value, records the modified key.
			BHonFloat origdeadbandsetting=(BHonFloat)origbean.getParam("tempStPts.outDoorAirTempAtMinHeatingRamp");

			if(((BUnit)outdoorAirTempTempatMinHeatingRamp.getFacets().get("units")) != (BUnit)origdeadbandsetting.getFacets().get("units")||
					(outdoorAirTempTempatMinHeatingRamp.getValue() != origdeadbandsetting.getValue()))
			{
				BAscotBean tmbean = ((BAscotBean)origbean.getParam("tempStPts"));
				String strBeanRef = tmbean.getBeanRef();
				if (strBeanRef != null) {
					// The unprefixed fieldName gives the same "_outDoorAirTempAtMinHeatingRamp"
					// suffix that onLoad and validate build, so all three paths add the same key.
					strBeanRef +=  "_" + fieldName;
					BModifiedParamsBean b = null;
					b = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(b != null)	{
						LOG.trace(new StringBuffer("bean ref ")
						.append("  ").append(strBeanRef).toString());
						b.addModifiedParam(strBeanRef);
					}
				}
			}

		}
	}



}
