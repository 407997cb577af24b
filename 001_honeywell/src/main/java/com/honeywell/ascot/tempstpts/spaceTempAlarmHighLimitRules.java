/*
 * Drives the space temperature alarm high limit parameter of the tempStPts step on a wizard page.
 * It sets the widget's enabled and visible state, copies field changes into the step bean, and
 * checks the value against its facet range when the page unloads. enableDisableWidget and
 * onLoadDuringFieldChange both enable the field only when Inputs.SpaceTemp.InputSource is not
 * tagged Undefined, and only the field-change path detects what changed and records it. validate()
 * takes the ChangedBean from the request, writes it into the session's DeviceConfigBean and into
 * the step bean, and turns any exception into an error message bean with a failure forward. The
 * facets, oUnit and symbol fields are shared across these calls and carry the last display unit
 * seen.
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

public class spaceTempAlarmHighLimitRules extends AscotValidator{

	/**
	 * Holds the last facets read. Every method overwrites it before use.
	 */
	BFacets facets;
	/**
	 * oUnit and symbol hold the last DISPLAY_UNIT seen and its unit name. They are replaced only
	 * when that facet is present, so they can carry over from an earlier call.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Sets the enabled and visible state of the widget.
	 * 
	 * @param oBean	bean containing the parameters for the widget
	 * 
	 */
	public void enableDisableWidget(BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Passing false and null skips change detection, modified-param recording and validation,
		// so only enabled and visible are updated.
		onLoadForWizardLoad(oBean, false, null);
	}

	/**
	 * Field-change path: refreshes enabled and visible on the config bean's param and mirrors that
	 * state into the request's tempStPts step bean without changing the bean's value. When a
	 * relevant change is detected, it records the param as modified and then runs the
	 * three-argument validate.
	 */
	private final void onLoad(BAscotBean oADXDataBean, boolean fieldChanged, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean fieldChange = false;
		BAscotBean subBean = null;
		//Keep the sub bean's original value after copying the updated param into it
		BHonFloat fpArg = oADXDataBean.getParamAsFloat("tempStPts.spaceTempAlarmHighLimit");
		BHonFloat orig = null;
		// The step bean is optional. When the request carries none, subBean and orig stay null and
		// the step-level isStepModified flag is used instead.
		if(request!=null && request.getBean("tempStPts")!=null){
			subBean = (BAscotBean)request.getBean("tempStPts");
			orig = subBean.getParamAsFloat("spaceTempAlarmHighLimit");
		}
		facets = fpArg.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean isParamModified = false;
		// Unlike the check above, this line requires a non-null request with a session.
		BDeviceInfo dvcInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		BUnit f = (BUnit) fpArg.getFacets().get(BFacets.UNITS);
		float minLimit = 0.0f;
		// Unit, value, enabled and visible are captured before the enable and visible update, so
		// the condition below can compare old state with new.
		float oldValue = fpArg.getValue();
		boolean oldEnabled = fpArg.getIsEnabled();
		boolean oldVisible = fpArg.getIsVisible();
		
		// Enabled unless the input source tag equals Undefined, ignoring case. Visibility is
		// always switched on.
		if(oADXDataBean.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			fpArg.setIsEnabled(false);
		else
			fpArg.setIsEnabled(true);
		fpArg.setIsVisible(true);


		if(subBean!=null ){
			// The copy gives the step bean the new enabled state, visible state and facets. The
			// saved original value is then written back, so the step bean keeps its prior value.
			// isParamModified is false here on every call, so the restore always runs, and orig
			// must be non-null whenever a step bean exists.
			subBean.setParam("spaceTempAlarmHighLimit",fpArg.newCopy());
			if(!isParamModified){
				((BHonFloat)subBean.getParam("spaceTempAlarmHighLimit")).setValue(orig.getValue());
				isParamModified=true;
			}  
		}

		// && binds tighter than ||. A change counts when the units facet object differs, when the
		// value differs while enabled, when the param just became enabled, or when it just became
		// visible. For example, going from disabled to enabled counts, but going from enabled to
		// disabled does not.
		if(fieldChanged && (f != (BUnit) fpArg.getFacets().get(BFacets.UNITS)							
				|| oldValue != fpArg.getValue() && fpArg.getIsEnabled()													
				|| oldEnabled != fpArg.getIsEnabled() && fpArg.getIsEnabled() 
				|| oldVisible != fpArg.getIsVisible() && fpArg.getIsVisible()
		))
		{

			LOG.trace(new StringBuffer().append("fieldName ")
					.append("spaceTempAlarmHighLimit")
					.append(" initVal ").append(oldValue)
					.append(" newVal ").append(fpArg.getValue())
					.append(" oldEnabled ").append(oldEnabled)
					.append(" newEnabled: ").append(fpArg.getIsEnabled()).toString());

			fieldChange = true;


		}

		if(fieldChange){

			//adding modified params to the session to send them back to the application
			String beanRefName = ((BAscotBean)oADXDataBean.getParam("tempStPts")).getBeanRef();
			if(beanRefName!=null){
				// The modified-param key is the step bean's ref, an underscore and the param name.
				// For example, a ref of stepA gives stepA_spaceTempAlarmHighLimit. A null ref
				// skips recording.
				beanRefName  = beanRefName .concat("_").concat("spaceTempAlarmHighLimit");
				BModifiedParamsBean modParams = null;
				if(request!=null){
					 modParams=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modParams!=null){
					LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefName).toString());
					modParams.addModifiedParam(beanRefName);
				}
			}
			// Without a step bean, the step-level isStepModified flag is set instead, but only for
			// an enabled param. An InvalidParamException from setting it is swallowed.
			if(subBean==null && fpArg.getIsEnabled() ){
				BHonBoolean mod = new BHonBoolean();
				mod.setValue(true);
				try{
					oADXDataBean.setParam("tempStPts.isStepModified",mod);
				}catch(InvalidParamException e){

				}
			}
		}
		// As defined in this class, the three-argument validate returns true without checking
		// anything.
		if(fieldChanged)
			validate(oADXDataBean,warningMap,request);
	}

	private final void onLoadForWizardLoad(BAscotBean oADXDataBean
			, boolean fieldChanged, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonFloat fpArg = oADXDataBean.getParamAsFloat("tempStPts.spaceTempAlarmHighLimit");

		facets = fpArg.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if( oADXDataBean.getParamAsEnum("Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) 
			fpArg.setIsEnabled(false);
		else
			fpArg.setIsEnabled(true);
		
		fpArg.setIsVisible(true);

	}


	/**
	 * Validates the changed widget value and copies it into the step bean.
	 * On error, an error message bean is added and the response is forwarded to failure.
	 * 
	 */
	public boolean validate(){
		// ret stays false unless the three-argument validate returns normally. Every exception
		// path also sets it to false.
		boolean ret = false;
		try{
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean beanValue = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

			//To get the changed bean (from the ChangedBean request bean)
			BHonFloat changedFloat = (BHonFloat)request.getBean("ChangedBean");
			// The changed value is written into the session's config bean before validation, so it
			// stays there even if a later step throws.
			beanValue.setParam("tempStPts.spaceTempAlarmHighLimit", changedFloat);
			ret = validate(beanValue, warningMap, request);

			//Set the param into the corresponding step bean
			BAscotBean outSubBean = (BAscotBean)request.getBean("tempStPts");
			//adding modified params to the session to send them back to the application
			String beanRefName = ((BAscotBean)beanValue.getParam("tempStPts")).getBeanRef();
			// Uses the same key rule as onLoad, but here recording happens on every call, whether
			// or not anything changed.
			if(beanRefName!=null){
				beanRefName  = beanRefName .concat("_").concat("spaceTempAlarmHighLimit");
				BModifiedParamsBean modParams = null;
				if(request!=null){
					 modParams=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modParams!=null){
					LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefName).toString());
					modParams.addModifiedParam(beanRefName);
				}
			}
			// The step bean gets its own copy of the changed value and is returned in the response
			// under tempStPts. With no step bean, nothing is added.
			if(outSubBean != null){
				outSubBean.setParam("spaceTempAlarmHighLimit",changedFloat.newCopy());
				this.getResponse().addBean("tempStPts", outSubBean);
			}
		}
		catch(LocalizableRuntimeException LRE)
		{
			// Localizable errors report their lexicon key as the message, and other exceptions
			// below use their localized message text. Both forward to failure.
			BAxWzMessageBean messageBean=new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(LRE.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			ret = false;
		}catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean messageBean=new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", messageBean);
			this.getResponse().setForward("failure");
			ret = false;
		}

		return ret;
	}
	public void onLoadDuringFieldChange(BAscotBean oADXDataBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		//sink to internal onLoad method
		onLoad(oADXDataBean, true,  warningMap, request);
	}

	/**
	 * Performs no checks. Range checking happens in validateOnUnload.
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean ret = true;
		return ret;
	}

	/**
	 * Reads the value from the page bean and, only when it is enabled, checks it against the facet
	 * range converted to the display unit. An out-of-range value throws
	 * LocalizableRuntimeException to the caller. Otherwise a modification is recorded if the unit
	 * or value differs from DeviceConfigBean.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean currentPageBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean csVal = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonFloat changedFloat = currentPageBean.getParamAsFloat("spaceTempAlarmHighLimit");
		if(changedFloat.getIsEnabled())
		{
			BDeviceInfo dvcInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean  changedFloat1 = (BAscotBean ) csVal.newCopy();
			facets = changedFloat.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// MIN and MAX default to 0 when the facets lack them.
			float minLimit = facets.getf(BFacets.MIN,0), maxLimit = facets.getf(BFacets.MAX,0);
			// Limits are converted from UNITS to DISPLAY_UNIT at the facet PRECISION (default 0)
			// only when a real unit is set. Otherwise they are used as stored.
			if(facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL){
				minLimit = (float)(UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti(BFacets.PRECISION,0),minLimit));
				maxLimit = (float)(UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti(BFacets.PRECISION,0),maxLimit));
			}


			facets = changedFloat.getFacets();
			// If DISPLAY_UNIT is absent, oUnit and symbol keep whatever an earlier call or
			// initDefaults left. With the default empty symbol, neither range check below runs.
			if(facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// Only the unit names fahrenheit and celsius, in any case, are range-checked, and any
			// other unit passes. Both bounds are inclusive, so a value equal to minLimit or
			// maxLimit passes.
			if(symbol.equalsIgnoreCase("fahrenheit")){
				if(changedFloat.getValue()<minLimit){
					// The message arguments are min, max and the unit symbol. A symbol whose text
					// is null in any case is replaced by an empty string. With precision 0 each
					// limit is truncated by an int cast, so 59.9 becomes 59. Otherwise the limit
					// goes through Float.toString before widening, so 0.1f is formatted from 0.1
					// rather than its longer double expansion, and adjustPrecision then rounds it.
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForFarh",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,oUnit.getSymbol()});
					else
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForFarh",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,""});
				}
				if(changedFloat.getValue()>maxLimit){
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForFarh",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,oUnit.getSymbol()});
					else
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForFarh",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,""});
				}
			}

			// Same two checks and message arguments as the fahrenheit branch, using the Cent
			// message key.
			if(symbol.equalsIgnoreCase("celsius"))
			{
				if(changedFloat.getValue() < minLimit)
				{
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForCent",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,oUnit.getSymbol()});
					else
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForCent",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,""});

				}
				if(changedFloat.getValue() > maxLimit){
					if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForCent",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,oUnit.getSymbol()});
					else
						throw new LocalizableRuntimeException("error"
								,"tempStPts.spaceTempAlarmHighLimit.DataNotWithinRangeForCent",new Object[]{facets.geti(BFacets.PRECISION,0)==0?new Integer((int)minLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minLimit)),facets.geti(BFacets.PRECISION,0))).toString(),facets.geti(BFacets.PRECISION,0)==0?new Integer((int)maxLimit).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxLimit)),facets.geti(BFacets.PRECISION,0))).toString()
										,""});
				}
			}


			//if the unit or value differs from the stored config value, mark the param as modified
			BHonFloat spaceTempAlarmHighLimit = (BHonFloat)csVal.getParam("tempStPts.spaceTempAlarmHighLimit");

			String beanRefName1=null;
			// Units are compared by object identity and values by exact float equality. Reaching
			// this point means the value passed any range check, since out-of-range values threw
			// above.
			if((((BUnit)spaceTempAlarmHighLimit.getFacets().get("units")) != ((BUnit)changedFloat.getFacets().get("units")) || changedFloat.getValue() != (spaceTempAlarmHighLimit.getValue()))){

				beanRefName1 = ((BAscotBean)csVal.getParam("tempStPts")).getBeanRef();
				if(beanRefName1 != null){
					beanRefName1 =beanRefName1.concat("_").concat("spaceTempAlarmHighLimit");
					BModifiedParamsBean modParams1 = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modParams1!=null)
					{
						LOG.trace(new StringBuffer().append("bean ref   ").append(beanRefName1).toString());
						modParams1.addModifiedParam(beanRefName1);
					}

				}
			}
		}

	}

	/**
	 * Sets starting values for the shared fields. The empty symbol turns off the unit-specific
	 * range checks until a DISPLAY_UNIT is seen.
	 */
	private final void initDefaults(){
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public spaceTempAlarmHighLimitRules(){
		initDefaults();
	}
}
