/*
 * Applies enable, visibility and range rules to the PWM full-scale value of loop 2's modulating
 * output in a device configuration wizard, and tracks whether that value was modified. On load or
 * field change, the value is enabled only while the output assignment is PWMControl and is always
 * shown; the request's AccessoryLoop bean takes over these settings but keeps its own value.
 * validate() writes the request's ChangedBean into the session's DeviceConfigBean and mirrors it
 * into the AccessoryLoop bean. validateOnUnload rejects a value outside the facet range or above
 * the PWM period. Each path that sees a change records the loop's bean reference plus a fixed
 * suffix in the session's ModifiedParamsInfo.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings;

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

public class PwmFullScaleRules extends AscotValidator {
	/**
	 * Facets of the full-scale parameter as read by the most recent call on this instance;
	 * initFields sets BFacets.DEFAULT before any call.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; a call that finds no such facet leaves the
	 * previous unit in place, and validateOnUnload reads its symbol for the error message.
	 */
	BUnit oUnit;
	String symbol;
	/**
	 * Sets only the widget's enable and visibility state: no request is passed, so there is no
	 * AccessoryLoop sync, no change tracking and no validation.
	 */
	public void enableDisableWidget(BAscotBean oBean) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(oBean, false, null);
	}
	/**
	 * Full load path behind onLoadDuringFieldChange: it applies the enable and visibility rules,
	 * syncs the AccessoryLoop bean, and when isLoad is true records a change and then calls the
	 * three-argument validate.
	 */
	private final void onLoad(BAscotBean oDeviceConfigBean, boolean isLoad, BWarningMap oWarningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BAscotBean accessoryLoopBean = null;
		BAscotBean ascotDeviceCfgBeanCopy = null;
		BHonFloat accessoryLoopFullScale = null;
		
		// In the device config the path carries the "AccessoryLoop." prefix, while the
		// AccessoryLoop bean's paths start at Loop2.
		BHonFloat fullScale = oDeviceConfigBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
						
		// The AccessoryLoop value is read before fullScale is copied over it, so it can be put
		// back after the copy further down.
		if(request != null  && request.getBean("AccessoryLoop") != null) {
			accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
			accessoryLoopFullScale = accessoryLoopBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
		}
		
		facets = fullScale.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
		      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		      symbol = oUnit.getUnitName();
		}
		
		boolean valueChanged = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		
		boolean okToClear = false;
		boolean navigatedChanged = false;
		boolean isStepModified = false;
		
		// Units, value, enabled flag and visibility are captured before the rules below change
		// them, so the isLoad block can tell what changed.
		BUnit oldUnit = ((BUnit)fullScale.getFacets().get("units"));
		float initVal = 0.0f;
		float oldVal = fullScale.getValue();
		boolean oldEnabled = fullScale.getIsEnabled();
		boolean oldVisibility = fullScale.getIsVisible();
		// Enabled only when the output assignment tag equals PWMControl, ignoring case; any other
		// tag disables it. Visibility is set true either way.
		if (oDeviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl") ) {
				fullScale.setIsEnabled(true);
			} else {
				fullScale.setIsEnabled(false);
			}
			
		fullScale.setIsVisible(true);
		
		
		if(request != null  && request.getBean("AccessoryLoop") != null) {
			accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
			// Copying brings the device config's facets and flags into the AccessoryLoop bean, and
			// the setValue that follows puts back the value read from that bean earlier. Only the
			// flags and facets are taken over. valueChanged is still false at this point, so the
			// restore always runs.
			accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", fullScale.newCopy());
			if(!valueChanged  && accessoryLoopBean != null ) {
			((BHonFloat)accessoryLoopBean.getParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale")).setValue(accessoryLoopFullScale.getValue());
			}
		}
			
		if (isLoad) {
			// A change counts when the units object differs by reference, when the value differs
			// while enabled, when the parameter has just become enabled, or when it has just
			// become visible. Becoming disabled or hidden alone does not count. Example:
			// oldEnabled false with the tag now PWMControl counts as a change.
			if (((BUnit)fullScale.getFacets().get("units")) != oldUnit
					|| (oldVal != fullScale.getValue() && fullScale.getIsEnabled())
					|| (oldEnabled != fullScale.getIsEnabled() && fullScale.getIsEnabled())
					|| (oldVisibility != fullScale.getIsVisible() && fullScale.getIsVisible())) {
				
				LOG.trace(new StringBuffer("fieldName ModulatingOutput.PwmOutputSettings.PwmFullScale initVal ").append(oldVal).append(" newVal ").append(fullScale.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(fullScale.getIsEnabled()).toString());
					valueChanged = true;
				
			}
		
			if (valueChanged) {
				BAscotBean accessoryLoop = (BAscotBean) oDeviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
				// The key stored in ModifiedParamsInfo is the Outputs bean's reference plus the
				// fixed suffix, e.g. "X_ModulatingOutput.PwmOutputSettings.PwmFullScale" for
				// reference X. With no reference, or no ModifiedParamsInfo in the session, nothing
				// is recorded.
				String compName = accessoryLoop.getBeanRef();
				if(compName != null) { 
					StringBuffer tempStrBuff = new StringBuffer(compName).append("_ModulatingOutput.PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean paramsBean = null;
					if(request != null) {
						paramsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if(paramsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(tempStrBuff).toString());
						paramsBean.addModifiedParam(tempStrBuff.toString());
					}
				}
				// The step is flagged modified only when the request held no AccessoryLoop bean
				// and the value is enabled. An InvalidParamException from setting the flag is
				// swallowed, so a missing isStepModified parameter does not stop the load.
				if((null == accessoryLoopBean  &&	fullScale.getIsEnabled())) {//else scenario: on load of device config wizard
					BHonBoolean clearBean = new BHonBoolean();
					clearBean.setValue(true);
					try {
						oDeviceConfigBean.setParam("AccessoryLoop.isStepModified", clearBean);
					} catch(InvalidParamException ipe) {
						
					}
				}
			}	
			
			//throws InvalidParamException
			validate(oDeviceConfigBean, oWarningMap,request);
		}
	}
	
	/**
	 * Applies the same enable and visibility rules as onLoad without touching any request; isLoad
	 * and oWarningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean oDeviceConfigBean, boolean isLoad, BWarningMap oWarningMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BHonFloat fullScale = oDeviceConfigBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
						
		
		
		facets = fullScale.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
		      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		      symbol = oUnit.getUnitName();
		}
		if (oDeviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl") ) {
				fullScale.setIsEnabled(true);
			} else {
				fullScale.setIsEnabled(false);
			}
			
		fullScale.setIsVisible(true);
		
	}
	
	/**
	 * Handles a field edit. It writes the request's ChangedBean into the session's
	 * DeviceConfigBean, runs the three-argument validate, records the modified key, and stores the
	 * new value in the request's AccessoryLoop bean, which it adds to the response. Any exception
	 * instead adds an error message bean, forwards to "failure" and returns false.
	 */
	public boolean validate()
	{
		try {
			
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
			// The write must precede validate so that the check runs against the edited value.
			bean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", changedBean);
			
						
			boolean valid = validate(bean, warningMap,request);
			BAscotBean accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
			BAscotBean accessoryLoop = (BAscotBean) bean.getParam("AccessoryLoop.Loop2.Outputs");
			String compName = accessoryLoop.getBeanRef();
			if(compName != null) { 
				StringBuffer tempStrBuff = new StringBuffer(compName).append("_ModulatingOutput.PwmOutputSettings.PwmFullScale");
				BModifiedParamsBean paramsBean = null;
				if(request != null) {
					paramsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if(paramsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(tempStrBuff).toString());
					paramsBean.addModifiedParam(tempStrBuff.toString());
				}
				
			}
			// The AccessoryLoop bean goes back in the response only when the request carried one.
			if(null != accessoryLoopBean) {
				accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale", changedBean.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryLoopBean);
			}
			
			return valid;
		}
		catch(LocalizableRuntimeException lre) {
			// A localized exception passes its lexicon key as the error message; the generic
			// handler below passes the exception's localized message text instead.
			BAxWzMessageBean errorBean=new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errorBean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean=new BAxWzMessageBean();   
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errorBean);
			getResponse().setForward("failure");
			return false;
		}    
	}
	/**
	 * Entry point on field change; it always runs the full load with isLoad true, so change
	 * tracking and validation both happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean oDeviceConfigBean, BWarningMap oWarningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{   
		onLoad(oDeviceConfigBean, true, oWarningMap,request);
	}
	
  
	/**
	 * Checks nothing and always returns true, so the load and edit paths never fail here; range
	 * checks for this value happen only in validateOnUnload.
	 */
	public boolean validate(BAscotBean oBean, BWarningMap oWarningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException,
	InvalidParamException, Exception
	{
		return true;
	}
	/**
	 * Checks the AccessoryLoop bean's value when the step is left. oBean uses paths starting at
	 * Loop2, and the session's DeviceConfigBean holds the value to compare against. A disabled
	 * value skips every check. A failure throws LocalizableRuntimeException carrying a lexicon key
	 * and message arguments.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean oBean) throws LocalizableRuntimeException,
	InvalidParamException, Exception  {
		BAscotBean ascotDeviceCfgBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat fullScale = oBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
		
		if (fullScale.getIsEnabled()) {
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean ascotDeviceCfgBeanCopy = (BAscotBean) ascotDeviceCfgBean.newCopy();
		
		
	    facets = fullScale.getFacets();
	    
	    
	    float finalMin=0.0f;
	    float finalMax=0.0f;
		float modulatingFullScaleMin=0.0f;
		float modulatingFullScaleMax=0.0f;
	    
	    
	    BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		// A missing min or max facet defaults to 0.0, so without a max facet any positive value
		// fails the upper check.
		modulatingFullScaleMin = facets.getf("min",0.0f);
		modulatingFullScaleMax = facets.getf("max",0.0f);
		// Bounds are converted from the units facet to DISPLAY_UNIT at the facet precision
		// (default 0). When the units facet is absent or BUnit.NULL, the raw facet values are
		// used.
		if (facets.get("units") != null && facets.get("units")!= BUnit.NULL) {
			modulatingFullScaleMin = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), modulatingFullScaleMin);
	        modulatingFullScaleMax = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), modulatingFullScaleMax);
		}
		facets = fullScale.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
		      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		      symbol = oUnit.getUnitName();
		}
		finalMin = modulatingFullScaleMin;
	    finalMax = modulatingFullScaleMax;
	    // Range limits are shown as whole numbers when the precision is 0
	    if (fullScale.getValue() < modulatingFullScaleMin) {
	    	// The unit symbol becomes the third message argument, unless it reads "null" in any
	    	// letter case; then an empty string is passed instead.
	    	if(!oUnit.getSymbol().equalsIgnoreCase("null")) {
	    		
	    	
			// Each bound is formatted the same way. At precision 0 it is cast to int, which
			// truncates, so 2.7 shows as "2". Otherwise the float goes through Float.toString and
			// Double.parseDouble, so 0.1f becomes the double 0.1 rather than 0.10000000149011612
			// before adjustPrecision is applied.
			throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()});
	        }
			
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), ""});	    		
	    	
	    	
	    }
	    // Values above the maximum throw the same message key, which always carries both bounds.
	    if (fullScale.getValue() > modulatingFullScaleMax) {
	    	if(!oUnit.getSymbol().equalsIgnoreCase("null")) {
	    		
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()});
	    	}
			
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), ""});
	    	
	    	
	    }
	    // These checks compare against finalMin and finalMax, which were set from the same
	    // converted bounds used above.
	    if (fullScale.getValue() < finalMin) {
	    	if(!oUnit.getSymbol().equalsIgnoreCase("null")) {
	    		
	    	
			throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()});
	        }
			
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), ""});	    		
	    	
	    	
	    }
	    if (fullScale.getValue() > finalMax) {
	    	if(!oUnit.getSymbol().equalsIgnoreCase("null")) {
	    		
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), oUnit.getSymbol()});
	    	}
			
	    		throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PWMFullScale.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? new Integer((int) finalMin).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMin)), facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? new Integer((int) finalMax).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(java.lang.Float.toString(finalMax)), facets.geti("precision", 0)))).toString()), ""});
	    	
	    	
	    }
		
        // The full scale may not exceed the PWM period held in the same bean; equal values pass.
        // The error's only argument is the value as a Float.
        if ((oBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale").getValue() > oBean
                .getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod").getValue()))
              throw new LocalizableRuntimeException("error", "AccessoryLoop.Outputs.PwmOutputSettings.PwmFullScale.Error", new Object[] { new Float(fullScale.getValue()) });
		  
		// The previous value in the session's DeviceConfigBean decides whether the step changed
		// the parameter. Units are compared by reference and values by exact float equality.
		BHonFloat oldFullScale = (BHonFloat) ascotDeviceCfgBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmFullScale");
		
		if ((((BUnit)oldFullScale.getFacets().get("units")) != (BUnit)fullScale.getFacets().get("units"))
				|| (fullScale.getValue() != oldFullScale.getValue())) {
			BAscotBean accessoryLoop = (BAscotBean) ascotDeviceCfgBean.getParam("AccessoryLoop.Loop2.Outputs");
			// The reference comes from the device config's Outputs bean and forms the same
			// suffixed key as in the load and edit paths.
			String compName = accessoryLoop.getBeanRef();
			if(compName != null) { 
				StringBuffer tempStrBuff = new StringBuffer(compName).append("_ModulatingOutput.PwmOutputSettings.PwmFullScale");
				BModifiedParamsBean modifiedParamInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				if(modifiedParamInfo != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(tempStrBuff).toString());
					modifiedParamInfo.addModifiedParam(tempStrBuff.toString());
				}
			}
		}
	}
	}
	/**
	 * Sets the starting state. The constructor runs this, and oUnit is assigned only a non-null
	 * DISPLAY_UNIT afterwards, so oUnit is never null when validateOnUnload reads its symbol.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public PwmFullScaleRules() {
		initFields();
	}

}
