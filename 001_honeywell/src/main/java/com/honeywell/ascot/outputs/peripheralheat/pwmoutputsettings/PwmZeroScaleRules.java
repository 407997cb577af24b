/*
 * Drives the peripheral-heat PWM zero scale float parameter in the configuration wizard. Both load
 * paths enable the field only when the peripheral-heat output assignment tag is PWMPeripheralHeat,
 * and always make it visible. The field-change path also mirrors the parameter into the request's
 * Outputs bean and records it as modified when its state changed. validate() stores the edited
 * value from the request into the session's DeviceConfigBean, and validateOnUnload range-checks it
 * against the facet limits and the PWM period. The facets, oUnit and symbol fields are shared
 * scratch state that each path overwrites.
 */
package com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings;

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

public class PwmZeroScaleRules extends AscotValidator {
	/**
	 * Facets of the parameter most recently read, replaced by every load and unload pass.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; only overwritten when that facet is present,
	 * so it can hold a value from an earlier call.
	 */
	BUnit		 oUnit;
	String       symbol;

	/**
	 * Updates only the enabled and visible flags: no change flag, warning map or request is
	 * passed, so nothing is marked modified or validated.
	 */
	public void enableDisableWidget(BAscotBean oSiteConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		onLoadForWizardLoad(oSiteConfigBean, false, null);
	}
	  
	private final void onLoad(BAscotBean oSiteConfigBean, boolean bValuesChanged, BWarningMap oWarningMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean sSampleBean=null;

		// The device config bean is addressed from its root, while the request's Outputs bean uses
		// the path relative to Outputs.
		BHonFloat pwmDsnReq = oSiteConfigBean.getParamAsFloat("Outputs.PeripheralHeat.PwmOutputSettings.PwmZeroScale");	
		BHonFloat pwmActReq = null;
		// The value held in the request bean is read here, before the copy below replaces that
		// parameter, so it can be put back afterwards.
		if(oRequest != null) {
			if(oRequest.getBean("Outputs") != null) {
				sSampleBean = (BAscotBean)oRequest.getBean("Outputs");
				pwmActReq = sSampleBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmZeroScale");
			}
		}

		facets = pwmDsnReq.getFacets();
		if ((facets.get("DISPLAY_UNIT")) != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean bHasDirtyFlag = false;

		BDeviceInfo oDeviceInfo = (BDeviceInfo)oRequest.getSession().getBean("DeviceInfo");

		BUnit unit;
		float value;
		boolean isEnabled;
		boolean isVisible;

		// Unit, value and flags are captured before the enable rule runs so the change test
		// further down can compare before and after.
		unit = (BUnit)pwmDsnReq.getFacets().get("units");

		value = pwmDsnReq.getValue();
		isEnabled = pwmDsnReq.getIsEnabled();
		isVisible = pwmDsnReq.getIsVisible();
		
		// The tag comparison ignores case, so pwmperipheralheat also enables the field; any other
		// assignment disables it.
		if(oSiteConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
			pwmDsnReq.setIsEnabled(true);
		}else{
			pwmDsnReq.setIsEnabled(false);
		}

		pwmDsnReq.setIsVisible(true);
       
		if(oRequest != null) {
			if(oRequest.getBean("Outputs") != null) {
				sSampleBean = (BAscotBean)oRequest.getBean("Outputs");
				// A copy carries the updated enabled and visible flags into the request bean, and
				// the next line restores the request's own value, so only the flags change there.
				sSampleBean.setParam("PeripheralHeat.PwmOutputSettings.PwmZeroScale",  pwmDsnReq.newCopy());      
				// keep the actual value that was in the request bean
				((BHonFloat)(sSampleBean.getParam("PeripheralHeat.PwmOutputSettings.PwmZeroScale"))).setValue(pwmActReq.getValue());
			}
		}
	    
		// Without a change flag only the flags and request copy are updated; no dirty tracking or
		// validation happens.
		if (!bValuesChanged) {
			return;
		}
		// Marked dirty on a unit object change (reference comparison), a value change while
		// enabled, or the field becoming enabled or visible; for example a field that was disabled
		// and is now enabled counts, while one that only becomes disabled does not.
		if (((BUnit)pwmDsnReq.getFacets().get("units") != unit) || 
				((value != pwmDsnReq.getValue()) && pwmDsnReq.getIsEnabled()) || 
				((isEnabled != pwmDsnReq.getIsEnabled()) && pwmDsnReq.getIsEnabled()) || 
				((isVisible != pwmDsnReq.getIsVisible()) && pwmDsnReq.getIsVisible())) {
			LOG.trace(new StringBuffer().append("field")
					.append("Name PwmOutputSettings.PwmZeroScale").append(" initVal ")
					.append(value).append(" ").append("newVal ")
					.append(pwmDsnReq.getValue()).append(" ")
					.append("oldEnabled ").append(isEnabled)
					.append(" newEnabled: ")
					.append(pwmDsnReq.getIsEnabled()).toString());

			bHasDirtyFlag = true;
		}
		if (bHasDirtyFlag) {
			// The modified-parameter key is the PeripheralHeat bean ref with
			// _PwmOutputSettings.PwmZeroScale appended; no key is recorded if the ref is null.
			String sBeanRef = ((BAscotBean) oSiteConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
			
			if (sBeanRef != null) {
				sBeanRef = sBeanRef.concat("_PwmOutputSettings.PwmZeroScale");
				BModifiedParamsBean oModifiedParamsBean = null;
				
				if (oRequest != null) {
					oModifiedParamsBean = (BModifiedParamsBean) oRequest
							.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (oModifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ")
							.append(sBeanRef).toString());
					oModifiedParamsBean.addModifiedParam(sBeanRef);
				}
			}

			// The step is flagged modified only when no request Outputs bean was found and the
			// field is enabled; an InvalidParamException from setting the flag is swallowed so it
			// cannot stop validation.
			if (sSampleBean == null && pwmDsnReq.getIsEnabled()) {
				BHonBoolean bSTCModified =new BHonBoolean();
				bSTCModified.setValue(true);
				try {
					oSiteConfigBean.setParam("Outputs.isStepModified", bSTCModified);
				} catch (InvalidParamException iex) {
					//do nothing
				}
			}
		}          
		// This overload of validate returns true without checking anything.
		validate(oSiteConfigBean, oWarningMap, oRequest);
	} 
	
	/**
	 * Same enable and visibility rule as onLoad, without touching any request bean or tracking
	 * changes.
	 */
	private final void onLoadForWizardLoad(BAscotBean oSiteConfigBean, boolean bValuesChanged, BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonFloat pwmDsnReq = oSiteConfigBean.getParamAsFloat("Outputs.PeripheralHeat.PwmOutputSettings.PwmZeroScale");	
		facets = pwmDsnReq.getFacets();
		if ((facets.get("DISPLAY_UNIT")) != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if(oSiteConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
			pwmDsnReq.setIsEnabled(true);
		}else{
			pwmDsnReq.setIsEnabled(false);
		}
		pwmDsnReq.setIsVisible(true);
	} 
	  
	/**
	 * Framework entry point for an edited value: the request's ChangedBean is written into the
	 * session's DeviceConfigBean before validation, so the value is stored even when validation
	 * would fail.
	 */
	public boolean validate()
	  {
		try {
			//Retrive the oRequest object and session object
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oSession = oRequest.getSession();
			BAscotBean oSiteConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oSession.getBean("warningMap");
			BHonFloat sValueReq = (BHonFloat) oRequest
					.getBean("ChangedBean");
			
			oSiteConfigBean.setParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmZeroScale", sValueReq);

			boolean isModified = validate(oSiteConfigBean, oWarningMap, oRequest);
			BAscotBean sBean = (BAscotBean) oRequest.getBean("Outputs");
			// The parameter is recorded as modified on every call here, without comparing against
			// the previous value.
			String sBeanRef = ((BAscotBean) oSiteConfigBean.getParam("Outputs.PeripheralHeat")).getBeanRef();
		
			if (sBeanRef != null) {
				sBeanRef = sBeanRef.concat("_PwmOutputSettings.PwmZeroScale");
				BModifiedParamsBean oModifiedParamsBean = null;
				
				if (oRequest != null) {
					oModifiedParamsBean = (BModifiedParamsBean) oRequest
							.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (oModifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ")
							.append(sBeanRef).toString());
					oModifiedParamsBean.addModifiedParam(sBeanRef);
				}
			}
			
			// When the request carries an Outputs bean, a copy of the new value is put into it and
			// the bean is returned in the response so the page shows the stored value.
			if(sBean != null){
				sBean.setParam("PeripheralHeat.PwmOutputSettings.PwmZeroScale", sValueReq.newCopy());
				getResponse().addBean("Outputs", sBean);	
			}
		
			return isModified;
		}
		catch (LocalizableRuntimeException e) {
			BAxWzMessageBean oAxWzMsgBean = new BAxWzMessageBean();
			oAxWzMsgBean.setMessageType(BMessageType.error);
			oAxWzMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", oAxWzMsgBean);
			// Both error paths forward to failure and return false, so the caller treats the edit
			// as rejected.
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean oAxWzMsgBean = new BAxWzMessageBean();
			oAxWzMsgBean.setMessageType(BMessageType.error);
			oAxWzMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", oAxWzMsgBean);
			getResponse().setForward("failure");
			return false;
		}
	
	}

	/**
	 * Field-change entry point, always running the full onLoad with the change flag set.
	 */
	public void onLoadDuringFieldChange(BAscotBean oSiteConfigBean, BWarningMap oWarningMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(oSiteConfigBean, true,  oWarningMap, oRequest);
	}

	public boolean validate(BAscotBean oSiteConfigBean, BWarningMap oWarningMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}
	
	/**
	 * sSiteConfigBean is addressed with paths relative to Outputs, while the session's
	 * DeviceConfigBean uses full paths; a disabled field skips every check.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean sSiteConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		  BAscotBean deviceConfigBeanInSes = (BAscotBean) session.getBean("DeviceConfigBean");
			
		  boolean bHasDirtyFlag = false;
		  
		  float min = 0;
		  float max = 0;
        
	      BHonFloat nSettingPDSN =  sSiteConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmZeroScale");

		  boolean isEnabled = nSettingPDSN.getIsEnabled();
		    
		  if(isEnabled){
			  /*get the device info bean*/
			  BDeviceInfo oDeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			  BAscotBean oOldSiteConfigBean =	(BAscotBean) deviceConfigBeanInSes.newCopy();
			  /*get the facets for the field*/
			  facets = nSettingPDSN.getFacets();
			  BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			  // Limits default to 0 when the facet is missing, so a field with neither min nor max
			  // accepts only 0.
			  min = facets.getf("min", 0f);                
			  max = facets.getf("max", 0f);                
			  // Limits are stored in the base unit and converted to the display unit at the facet
			  // precision, but only when a real unit is set; otherwise the raw limits are used.
			  if (((BUnit)facets.get("units") != null)&&(((BUnit)facets.get("units") != BUnit.NULL))) {
			      min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),min);
			      max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),max);
			  }
			  /*get the facets for the field*/
			  facets = nSettingPDSN.getFacets();
			  if ((facets.get("DISPLAY_UNIT")) != null) {
			      oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			      symbol = oUnit.getUnitName();
			  }
			  // Message arguments are min, max and the output name; with precision 0 the limit is
			  // truncated (2.7 becomes 2), otherwise it goes through Float.toString first so 0.1f
			  // becomes 0.1 rather than 0.10000000149 before precision adjustment.
			  if (nSettingPDSN.getValue() < min) {        
			      throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), ((facets.geti("precision", 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()),"Peripheral Heat"});
			  }
			  if (nSettingPDSN.getValue() > max) {
				  throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), ((facets.geti("precision", 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()),"Peripheral Heat"});
			  }    
			  if (nSettingPDSN.getValue() < min) {        
					throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), ((facets.geti("precision", 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()),"Peripheral Heat"});
			  }
			  if (nSettingPDSN.getValue() > max) {
				  throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[]{((facets.geti("precision", 0) == 0)?new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision", 0))).toString()), ((facets.geti("precision", 0) == 0)?new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision", 0))).toString()),"Peripheral Heat"});
			  }
			  // The PWM zero scale must not exceed the PWM period
			  if((sSiteConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmZeroScale").getValue()) > (sSiteConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmPeriod").getValue()))
			  {
				  // The zero scale value and output name fill the message for the period check.
				  throw new LocalizableRuntimeException("error","Outputs.PwmZeroScale.Error", new Object[]{new Float(nSettingPDSN.getValue()),"Peripheral Heat"});
			  }
			  
			  // The stored value in the session's DeviceConfigBean serves as the baseline for
			  // deciding whether the edit changed anything.
			  BHonFloat oOriginalParam = (BHonFloat) deviceConfigBeanInSes
					.getParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmZeroScale");

			// Units are compared by object reference, so a different unit instance counts as a
			// change even when the value is equal.
			if ((((BUnit) oOriginalParam.getFacets().get("units")) != ((BUnit) nSettingPDSN
					.getFacets().get("units")))
					|| (nSettingPDSN.getValue() != oOriginalParam.getValue())) {
				bHasDirtyFlag = true;
			}
			if (bHasDirtyFlag) {
				
				String sBeanRef = ((BAscotBean) deviceConfigBeanInSes
						.getParam("Outputs.PeripheralHeat"))
						.getBeanRef();
				
				if (sBeanRef != null) {
					sBeanRef = sBeanRef.concat("_PwmOutputSettings.PwmZeroScale");
					BModifiedParamsBean oModifiedParamsBean = null;
					
					
					// Unload has no request, so the modified-parameter tracker is read straight
					// from the session.
					oModifiedParamsBean = (BModifiedParamsBean) session
							.getBean("ModifiedParamsInfo");
					
					if (oModifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ")
								.append(sBeanRef).toString());
						oModifiedParamsBean.addModifiedParam(sBeanRef);
					}
				}
			}
		  }
	}
	  
	/**
	 * Gives the shared fields non-null starting values (default facets and unit, empty symbol)
	 * before any load runs.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit= 	 	BUnit.DEFAULT;
		symbol =     "";

	}


	/**
	 * Construction resets the shared fields through initDefaults.
	 */
	public PwmZeroScaleRules() {
		super();
		initDefaults();
	}
}
