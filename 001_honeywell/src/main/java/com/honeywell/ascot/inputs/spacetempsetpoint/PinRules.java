/*
 * Rules for the space temperature setpoint pin parameter of a device configuration bean. The
 * wizard-load and field-change paths both hide and disable the pin and cache its display unit in
 * the shared fields facets, oUnit and symbol. The field-change path also sets the value to -1 when
 * the input source tag is Undefined, writes the pin into the request's Inputs bean, records it in
 * the session's ModifiedParamsInfo when a tracked property changed, and then validates. The
 * no-argument validate writes the request's ChangedBean into DeviceConfigBean before delegating to
 * the three-argument validate, and turns exceptions into an error message bean. validateOnUnload
 * compares a pin against DeviceConfigBean's copy and records it as modified when the two differ.
 */
package com.honeywell.ascot.inputs.spacetempsetpoint;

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

public class PinRules extends AscotValidator {

	/**
	 * These three fields are shared by every handler: each load path overwrites them from the
	 * pin's facets, and they keep their previous values when no DISPLAY_UNIT facet is present.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	public PinRules() {
		initDefaults();
	}

	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Goes through the wizard-load path with no warning map, so the pin is only hidden and
	 * disabled and its unit captured; nothing is validated, reset or recorded as modified.
	 */
	public void enableDisableWidget(BAscotBean triacBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(triacBean, false, null);
	}

	/**
	 * On load handler.
	 * Hides and disables the pin parameter, resets its value to -1 when the input source is Undefined,
	 * copies it into the Inputs bean of the request and, when called for a field change,
	 * records the parameter as modified and validates.
	 *
	 * @param bean the device configuration bean
	 * @param fromFieldChange whether called because of a field change
	 */
	private final void onLoad(BAscotBean bean, boolean fromFieldChange, BWarningMap warningMap, IUIFwRequest oUIFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean oBaAscotBean = null;
		BModifiedParamsBean oModifiedParamsBean = null;
		BHonInteger assgnBean = null;

		// The device config bean is addressed with the full "Inputs.SpaceTempSetPoint.Pin" path,
		// while the Inputs bean from the request uses the shorter "SpaceTempSetPoint.Pin" path.
		BHonInteger bhi = bean.getParamAsInteger("Inputs.SpaceTempSetPoint.Pin");

		//get the input bean from the request 
		if (oUIFwRequest != null && oUIFwRequest.getBean("Inputs") != null) {
			oBaAscotBean = (BAscotBean) oUIFwRequest.getBean("Inputs");
			//get the updated assignmentbean
			assgnBean = oBaAscotBean.getParamAsInteger("SpaceTempSetPoint.Pin");
		}
		facets = bhi.getFacets();
		
		// Take the display unit from the facets
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// true when the value was reset because the input source is Undefined
		boolean valueReset = false;

		BDeviceInfo oDeviceInfo = (BDeviceInfo) oUIFwRequest.getSession().getBean("DeviceInfo");

		boolean fieldsModified = false;

		BUnit unit = (BUnit) bhi.getFacets().get("units");
		int oldValue = bhi.getValue();
		boolean oldEnabled = bhi.getIsEnabled();
		boolean oldVisible = bhi.getIsVisible();
		bhi.setIsEnabled(false);
		bhi.setIsVisible(false);

		// The tag comparison ignores case, so any casing of Undefined resets the pin to -1 and
		// stops the request value from being restored below.
		String tag = bean.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource").getValue().getTag();
		if (tag.equalsIgnoreCase("Undefined")) {
		   bhi.setValue(-1);
		   valueReset = true;
		}

		if (oUIFwRequest != null  && oUIFwRequest.getBean("Inputs") != null) {
			oBaAscotBean = (BAscotBean) oUIFwRequest.getBean("Inputs");
			// The Inputs bean receives bhi.newCopy(); unless the value was reset, the value
			// assigned in the request then overwrites the copied one.
			oBaAscotBean.setParam("SpaceTempSetPoint.Pin", bhi.newCopy());
			if (!valueReset) {
				((BHonInteger) oBaAscotBean.getParam("SpaceTempSetPoint.Pin")).setValue(assgnBean.getValue());
			}
		}
		//onLoad is being called in case of newField changed. We need to ensure the right values are updated into bean here
		if (fromFieldChange) {
			BHonBoolean oBHB = null;
			// Counts as modified when the units facet is a different reference, or the value
			// changed while the pin is enabled, or the pin became enabled or visible. For example,
			// a value going from 3 to -1 counts only if the pin is still enabled at this point.
			if ((BUnit) bhi.getFacets().get("units") != unit
					|| (oldValue != bhi.getValue() && bhi.getIsEnabled())
					|| (oldEnabled != bhi.getIsEnabled() && bhi
							.getIsEnabled())
					||  (oldVisible != bhi.getIsVisible()   &&   bhi.getIsVisible()  )  ) {
				LOG.trace(new StringBuffer(
						"fieldName SpaceTempSetPoint.Pin initVal ").append(
						oldValue).append(" newVal ").append(
						bhi.getValue()).append(" oldEnabled ").append(
						oldEnabled).append(" newEnabled: ").append(
						bhi.getIsEnabled()).toString());
				fieldsModified = true;
			}
			if (fieldsModified) {
			    // The modified-parameter key is the Inputs bean reference plus
			    // "_SpaceTempSetPoint.Pin"; with a null reference nothing is recorded.
			    String oTriacBeanName = ((BAscotBean)bean.getParam("Inputs")).getBeanRef();
			    if(oTriacBeanName != null)
			    {
			        String modifiedBeanName = oTriacBeanName.concat("_SpaceTempSetPoint.Pin");
			        oModifiedParamsBean = null;
			        if (oUIFwRequest != null ) {
			        	oModifiedParamsBean = (BModifiedParamsBean) oUIFwRequest.getSession().getBean("ModifiedParamsInfo");
			        }
			        if (oModifiedParamsBean != null) {
			            LOG.trace(new StringBuffer("bean ref   ").append(modifiedBeanName).toString());
			            oModifiedParamsBean.addModifiedParam(modifiedBeanName);
			        }
			    }
			    
				// isStepModified is set only when the request had no Inputs bean and the pin is
				// enabled; an InvalidParamException from setParam is ignored.
				if (oBaAscotBean == null && bhi.getIsEnabled()) {
	                    oBHB = new BHonBoolean();
	                    oBHB.setValue(true);
	                    try {
	                        bean.setParam("Inputs.isStepModified",
	                                             oBHB);
	                    } catch (InvalidParamException e) {}
				}
			}
			// Validation runs on every field-change call, whether or not anything was marked
			// modified.
			validate(bean, warningMap, oUIFwRequest);
		}
	}

    /**
     * On wizard load: takes the display unit and hides and disables the pin parameter.
     * @param bean
     * @throws InvalidParamException 
     */

    private final void onLoadForWizardLoad(BAscotBean bean, boolean fromFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException,
    InvalidParamException, Exception {
 
  	    // Unlike onLoad, this path neither resets the value nor touches the request's Inputs bean.
  	    BHonInteger bhi = bean.getParamAsInteger("Inputs.SpaceTempSetPoint.Pin");
  		facets = bhi.getFacets();
  		
  		if (facets.get("DISPLAY_UNIT") != null) {
  			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
  			symbol = oUnit.getUnitName();
  		}

  		bhi.setIsEnabled(false);
  		bhi.setIsVisible(false);

}

	/**
	 * Save Button handler.
	 * @return boolean
	 */

	public boolean validate() {

		// ChangedBean is written into DeviceConfigBean before validation, so validation sees the
		// new value. The modified key is recorded whether or not the value changed, and the Inputs
		// bean in the request is updated and returned in the response.
		BAscotBean deviceConfigBean = null;
		try {
			IUIFwRequest oUIFwRequest = getRequest();
			IUIFwSession oUIFwSession = oUIFwRequest.getSession();
			deviceConfigBean = (BAscotBean) oUIFwSession.getBean("DeviceConfigBean");
			//Get the warningMap from the session
			BWarningMap warningMap = (BWarningMap) (oUIFwSession.getBean("warningMap"));

			BHonInteger changedBean = (BHonInteger) oUIFwRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("Inputs.SpaceTempSetPoint.Pin", changedBean);
			boolean validationPassed = validate(deviceConfigBean, warningMap, oUIFwRequest);

			BAscotBean ianassgnBean = (BAscotBean) oUIFwRequest.getBean("Inputs");

			String oTriacBeanName = ((BAscotBean) deviceConfigBean.getParam("Inputs")).getBeanRef();
			if (oTriacBeanName != null) {
				String modifiedBeanName = oTriacBeanName.concat("_SpaceTempSetPoint.Pin");
				BModifiedParamsBean oModifiedParamsBean = null;
			    if (oUIFwRequest != null ) {
			    	oModifiedParamsBean = (BModifiedParamsBean) oUIFwRequest.getSession().getBean("ModifiedParamsInfo");
			    }
				if (oModifiedParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(modifiedBeanName).toString());
					oModifiedParamsBean.addModifiedParam(modifiedBeanName);
				}
			}

			if (ianassgnBean != null) {
			    ianassgnBean.setParam("SpaceTempSetPoint.Pin",changedBean.newCopy());
			   getResponse().addBean("Inputs", ianassgnBean);
			}
		   return validationPassed;
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Based on field change by user event.
	 * @param bean
	 * @throws InvalidParamException 
	 */

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest oUIFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		onLoad(bean, true, warningMap, oUIFwRequest);
	}
	
	/**
	 * Validate the given BAscotbean.
	 * @param ascotBean
	 * @param wmbean
	 * @param request
	 * @throws Exception
	 * @return boolean 
	 */
	
	public boolean validate(BAscotBean ascotBean, BWarningMap wmbean, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {

	    // Every bean is accepted, so the no-argument validate returns false only when an exception
	    // is caught.
	    return true;

	}

	
	/**
	 * bean is addressed with the short Inputs-level path, while DeviceConfigBean from the session
	 * uses the full path; nothing happens unless the pin is enabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean ascotBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger pin = bean.getParamAsInteger("SpaceTempSetPoint.Pin");
		if (pin.getIsEnabled()) {
			BDeviceInfo oDeviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean dupObj = (BAscotBean) ascotBean.newCopy();
			facets = pin.getFacets();
			BEngineeringUnitBean oEUBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Range limits default to 0 when the min or max facet is missing, and are converted
			// from the units facet to DISPLAY_UNIT at the precision facet, which defaults to 0.
			float minValue = facets.getf("min", 0);
			float maxVal = facets.getf("max", 0);
			if (facets.get("units") != null && (facets.get("units") != BUnit.NULL) ) {
			    float min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), 
			                                                        (BUnit) facets.get("DISPLAY_UNIT"), 
			                                                        facets.geti("precision", 0), minValue);
			    float max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), 
			                                                        (BUnit) facets.get("DISPLAY_UNIT"), 
			                                                        facets.geti("precision", 0), maxVal);
			}
			facets = pin.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
		    BHonInteger deviceConfigPin = (BHonInteger) ascotBean.getParam("Inputs.SpaceTempSetPoint.Pin"); 
		    BUnit unit = (BUnit) deviceConfigPin.getFacets().get("units");
			// Marked modified when the units facets are different references or the values differ,
			// for example a pin of 4 against a stored value of 2.
			if(unit != (BUnit) pin.getFacets().get("units") || pin.getValue() != deviceConfigPin.getValue()) { 
				String oTriacBeanName = ((BAscotBean) ascotBean.getParam("Inputs")).getBeanRef(); 
				if (oTriacBeanName != null) { 
					String oSMDBeanName = oTriacBeanName.concat("_SpaceTempSetPoint.Pin"); 
					BModifiedParamsBean oModifiedParamsBean = null; 
					oModifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
				    if(oModifiedParamsBean != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(oSMDBeanName).toString());
					    oModifiedParamsBean.addModifiedParam(oSMDBeanName); 
		            } 
				} 
			}
	    }
 }
	
}
