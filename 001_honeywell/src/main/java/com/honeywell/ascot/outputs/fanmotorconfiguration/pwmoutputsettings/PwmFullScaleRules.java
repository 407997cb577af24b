/*
 * Applies the rules for the PWM full scale float parameter of the fan motor configuration. On
 * load, the parameter is always made visible and is enabled only when the output assignment tag is
 * "ParallelSpeedControlPWM", ignoring case; a field-change load also pushes those states into the
 * request's "Outputs" bean and records the parameter as modified when a state changed. validate()
 * with no arguments writes the request's "ChangedBean" into the session's DeviceConfigBean and
 * reports any exception to the response as a "failure" forward. validateOnUnload checks the value
 * against its MIN/MAX facets, converted to the display unit, and against PwmPeriod, then records a
 * modified-parameter reference if the value differs from DeviceConfigBean. The fields facets,
 * oUnit and symbol are overwritten by each of these methods.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings;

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
 * Relies on LOG, getRequest and getResponse from AscotValidator.
 */
public class PwmFullScaleRules extends AscotValidator {


	/**
	 * Holds the facets of whichever parameter copy the last load or unload call read, not a fixed
	 * set.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Sets only the enabled and visible states: no request is passed and isChildChanged is false,
	 * so nothing is copied or recorded.
	 */
	public void enableDisableWidget(BAscotBean parentBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(parentBean,false,null);
	}

	private final void onLoad(BAscotBean parentBean, boolean isChildChanged, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean bean = null;
		BHonFloat changedFloat = null;

		// parentBean is the root bean, so its path starts with "Outputs."; the request's "Outputs"
		// bean uses the path without that prefix.
		BHonFloat linkFloat=parentBean.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmFullScale") ;

		if((request != null) && (request.getBean("Outputs") != null)){
			bean=(BAscotBean)request.getBean("Outputs");
			changedFloat =bean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmFullScale");
		}
		facets = linkFloat.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		int isStepExist = 0;
		// request must be non-null from here on, because its session is read without a null check.
		BDeviceInfo deviceInfo=(BDeviceInfo)request.getSession().getBean("DeviceInfo");


		boolean isModified=false;
		int currenIndex = 0;
		// The unit, value and states are captured before they are changed so the comparison under
		// isChildChanged can detect what this load altered.
		BUnit presentUnit=(BUnit) linkFloat.getFacets().get("units");
		float presentValue=0.0f;
		presentValue=linkFloat.getValue();
		boolean presentEnableState=linkFloat.getIsEnabled();
		boolean presentVisibleState=linkFloat.getIsVisible();

		
		if(parentBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlPWM"))
		{
			linkFloat.setIsEnabled(true);
		}else
		{
			linkFloat.setIsEnabled(false);
		}
		linkFloat.setIsVisible(true);
		if((request != null) && (request.getBean("Outputs") != null)){
			BAscotBean ascotBean=(BAscotBean)request.getBean("Outputs");
			// changedFloat was read before this overwrite, which is what lets the next block put
			// the request's own value back.
			ascotBean.setParam("FanMotorConfiguration.PwmOutputSettings.PwmFullScale", linkFloat.newCopy());

			// keep the value already held by the request bean, only the states are taken over
			if(isStepExist == 0)	
			{
				BHonFloat initialBeanValue = (BHonFloat)ascotBean.getParam("FanMotorConfiguration.PwmOutputSettings.PwmFullScale");
				initialBeanValue.setValue(changedFloat.getValue());
			}
		}

		if(isChildChanged){
			// The units are compared by reference. A value, enable or visibility change counts
			// only when the parameter ends up enabled, or visible for the visibility term. For
			// example, a parameter that was disabled becomes enabled when the assignment switches
			// to ParallelSpeedControlPWM, and that marks it modified.
			if((((BUnit)linkFloat.getFacets().get("units")) != presentUnit) || ((presentValue != linkFloat.getValue())&& linkFloat.getIsEnabled()) || (presentEnableState != linkFloat.getIsEnabled()&& linkFloat.getIsEnabled()) || (presentVisibleState != linkFloat.getIsVisible()&& linkFloat.getIsVisible())){
				isModified=true;
				LOG.trace(new StringBuffer("fieldName PwmOutputSettings.PwmFullScale initVal ").append(presentValue).append(" newVal ").append(linkFloat.getValue()).append(" oldEnabled ").append(presentEnableState).append(" newEnabled: ").append(linkFloat.getIsEnabled()).toString());
			}
			if(isModified){
				BAscotBean parentAsh=(BAscotBean)parentBean.getParam("Outputs.FanMotorConfiguration");
				String beanRef=parentAsh.getBeanRef();
				if(beanRef!=null){
					// The reference is the fan motor configuration bean's reference with
					// "_PwmOutputSettings.PwmFullScale" appended, the same form used in validate()
					// and validateOnUnload.
					beanRef=beanRef.concat("_PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean beanList=null;
					if(request!=null)
						beanList=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(beanList!=null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						beanList.addModifiedParam(beanRef);
					}
				}
				// The step flag is set only when the request had no "Outputs" bean and the
				// parameter is enabled. An InvalidParamException from setParam is dropped so the
				// load can still reach validate.
				if((bean == null)&& (linkFloat.getIsEnabled())){
					BHonBoolean bHonBoolean = new BHonBoolean();
					bHonBoolean.setValue(true);
					try{
						parentBean.setParam("Outputs.isStepModified", bHonBoolean);
					}catch(InvalidParamException e){
					}
				}
			}
			// The three-argument validate always returns true here, so its result is not used.
			validate(parentBean, warningMap, request);
		}
	}

	/**
	 * Applies the same enable and visible rules as onLoad, without any request bean, modification
	 * tracking or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean parentBean, boolean isChildChanged, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat linkFloat=parentBean.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmFullScale") ;
		facets = linkFloat.getFacets();

		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		if(parentBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlPWM"))
		{
			linkFloat.setIsEnabled(true);
		}else
		{
			linkFloat.setIsEnabled(false);
		}
		linkFloat.setIsVisible(true);
	}

	/**
	 * Writes the changed value into DeviceConfigBean before validating, so validation sees the new
	 * value. It then records the modified reference and stores a copy in the request's "Outputs"
	 * bean, which is returned to the client. Any exception becomes an error message bean plus a
	 * "failure" forward, and the method returns false.
	 */
	public boolean validate(){
		try {
			IUIFwRequest lRequest=getRequest();
			IUIFwSession session=lRequest.getSession();
			BAscotBean parentBeanLocal= (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap=(BWarningMap)session.getBean("warningMap");
			BHonFloat newValue=(BHonFloat)lRequest.getBean("ChangedBean");
			parentBeanLocal.setParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmFullScale", newValue);
			boolean result= validate(parentBeanLocal,warningMap,lRequest);
			BAscotBean requestBean=(BAscotBean)lRequest.getBean("Outputs");
			BAscotBean parentAsh=(BAscotBean)parentBeanLocal.getParam("Outputs.FanMotorConfiguration");
			String bean=parentAsh.getBeanRef();
			if(bean!=null){
				bean=bean.concat("_PwmOutputSettings.PwmFullScale");
				BModifiedParamsBean beanList=null;
				if(lRequest!=null)
					beanList=(BModifiedParamsBean)lRequest.getSession().getBean("ModifiedParamsInfo");
				if(beanList!=null){
					LOG.trace(new StringBuffer("bean ref   ").append(bean).toString());
					beanList.addModifiedParam(bean);
				}
			}
			if(requestBean != null){
				// Stores newValue.newCopy() rather than newValue, which DeviceConfigBean already
				// holds.
				requestBean.setParam("FanMotorConfiguration.PwmOutputSettings.PwmFullScale", newValue.newCopy());
				getResponse().addBean("Outputs", requestBean);
			}
			return result;


		}catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			// A localizable exception carries a lexicon key, so the key rather than a text is
			// passed on as the message.
			errorMessage.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
			return false;
		}catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorMessage);
			getResponse().setForward("failure");
			return false;
		}
	}


	/**
	 * A field change runs the full onLoad path with isChildChanged true.
	 */
	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(ascotBean,true,warningMap,request);
	}

	/**
	 * Makes no checks and always returns true; the range and period checks are made in
	 * validateOnUnload.
	 */
	public boolean validate(BAscotBean parentBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		return true;
	}

	/**
	 * parentBean here is the Outputs-level bean, with paths that have no "Outputs." prefix, while
	 * DeviceConfigBean from the session is the root bean. No checks run while the parameter is
	 * disabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean parentBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean deviceConfigBean=(BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat valuePWMFullScale =parentBean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmFullScale");


		if(valuePWMFullScale.getIsEnabled())
		{
			BDeviceInfo deviceInfo=(BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean dummyAscot=(BAscotBean)deviceConfigBean.newCopy();
			facets = valuePWMFullScale.getFacets();
			BEngineeringUnitBean unitBean= (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// A missing MIN or MAX facet defaults to 0.0, which gives a range of 0 to 0.
			float minFacet = facets.getf(BFacets.MIN,0.0f);
			float maxFacet = facets.getf(BFacets.MAX,0.0f);
			if((facets.get(BFacets.UNITS) != null) )
			{
				// The limits are converted from the stored units to DISPLAY_UNIT at the facet
				// precision only when a unit is set and it is not BUnit.NULL; otherwise they are
				// compared as stored.
				if ((facets.get(BFacets.UNITS) != BUnit.NULL))
				{
					minFacet= (float)UnitsConverterUtility.convertTo( (BUnit) (facets.get(BFacets.UNITS)), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0) , minFacet);
					maxFacet = (float)UnitsConverterUtility.convertTo( (BUnit) (facets.get(BFacets.UNITS)), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0) , maxFacet);
				}
			}
			facets = valuePWMFullScale.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}


			// The message arguments are the minimum, the maximum and the page name. At precision 0
			// the limits are truncated to integers, so a minimum of 10.7 shows as "10"; at other
			// precisions they go through adjustPrecision.
			if( valuePWMFullScale.getValue() < minFacet ) { 
				throw new LocalizableRuntimeException(
						"error",
						"Outputs.PWMFullScale.NotWithinRange",
						new Object[] {(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)minFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( minFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)maxFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( maxFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),"Fan Motor Configuration" }); 
			}
			if( valuePWMFullScale.getValue() > maxFacet ) { 
				throw new LocalizableRuntimeException(
						"error",
						"Outputs.PWMFullScale.NotWithinRange",
						new Object[] {(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)minFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( minFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)maxFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( maxFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),"Fan Motor Configuration" }); 
			}
			if( valuePWMFullScale.getValue() < minFacet ) { 
				throw new LocalizableRuntimeException(
						"error",
						"Outputs.PWMFullScale.NotWithinRange",
						new Object[] {(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)minFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( minFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)maxFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( maxFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),"Fan Motor Configuration" }); 
			}
			if( valuePWMFullScale.getValue() > maxFacet ) { 
				throw new LocalizableRuntimeException(
						"error",
						"Outputs.PWMFullScale.NotWithinRange",
						new Object[] {(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)minFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( minFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),(facets.geti(BFacets.PRECISION,0) == (0))?((new Integer((int)maxFacet).toString())):((new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString( maxFacet)), facets.geti(BFacets.PRECISION,0)))).toString()),"Fan Motor Configuration" }); 
			}



			// The full scale may equal PwmPeriod but not exceed it. For example, a full scale of
			// 120 with a period of 100 throws, and the message carries 120.
			if( parentBean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmFullScale").getValue() >  parentBean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue()) {
				//Must Be lesser than or equal to
				throw new LocalizableRuntimeException("error","Outputs.PwmOutputSettings.PwmFullScale.Error", new Object[] {new Float(valuePWMFullScale.getValue()),"Fan Motor Configuration"});
			}



			// The new value is compared with the copy in DeviceConfigBean, so the parameter is
			// recorded only if unload leaves it different there.
			BHonFloat oldPwmFullScale = (BHonFloat)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmFullScale");

			// The units are compared by reference, and a change of unit object alone marks the
			// parameter modified even when the value is the same.
			if((((BUnit)valuePWMFullScale.getFacets().get("units")) != ((BUnit)oldPwmFullScale.getFacets().get("units"))) || (valuePWMFullScale.getValue() != oldPwmFullScale.getValue())){

				BAscotBean parentAsh=(BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
				String bean=parentAsh.getBeanRef();
				if(bean!=null){
					bean=bean.concat("_PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean beanList=null;
					beanList=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(beanList!=null){
						LOG.trace(new StringBuffer("bean ref   ").append(bean).toString());
						beanList.addModifiedParam(bean);
					}
				}

			}
		}


	}



	/**
	 * Gives the shared fields non-null starting values, so they are set before any load has read a
	 * parameter's facets.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PwmFullScaleRules() {

		initDefaults();
	}


}
