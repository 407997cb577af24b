/*
 * Keeps the auxiliary-output modulating threshold of accessory loop 2 consistent while the wizard
 * is edited, loaded and left. validate() takes an edited value from the request, writes it into
 * the session's device configuration and into the request's step bean, and records the field as
 * modified. onLoad() runs when a related field changes: it sets the threshold's enabled and
 * visible flags, resets it to 200 when modulating control is off, and marks it modified when that
 * changes what is shown. validateOnUnload() checks the value against its facet bounds, and marks
 * the field modified if it differs from the stored configuration. The device configuration
 * addresses the parameter as "AccessoryLoop.Loop2...", while the step bean uses the shorter
 * "Loop2..." path. The facets, oUnit and symbol fields are reassigned by each pass rather than
 * carried between them.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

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

public class ModulatingOutputThresholdForAuxRules extends AscotValidator {
	/**
	 * Facets of the threshold parameter, reassigned from the parameter on every load or unload
	 * pass.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet. When that facet is absent it keeps its
	 * previous value. Its symbol is the unit text in range error messages.
	 */
	BUnit oUnit;
	/**
	 * Name of the display unit, refreshed together with oUnit.
	 */
	String symbol;

	/**
	 * initFields gives oUnit a non-null default, so validateOnUnload can read oUnit.getSymbol()
	 * even when the parameter carries no DISPLAY_UNIT facet.
	 */
	public ModulatingOutputThresholdForAuxRules() {
		initFields();	
	}

	@Override

	public boolean validate() {
		try {

			// The new value arrives as the request bean "ChangedBean". It is written into the
			// session's DeviceConfigBean under the full path before any rule reads it.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean changedLoop2 = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap"); 
			BHonFloat changedParam = (BHonFloat) request.getBean("ChangedBean");
			changedLoop2.setParam("AccessoryLoop.Loop2.ControlParameters.ModulatingOutputThresholdForAux", changedParam);
			// The three-argument validate shown below always returns true, so returnVal is false
			// only when an exception reaches a catch block.
			boolean returnVal = validate(changedLoop2, warningMap, request);
			
			String beanRef;
			String fieldPath;
			BAscotBean loop2 = (BAscotBean) request.getBean("AccessoryLoop");
			BAscotBean oControlParams = (BAscotBean) changedLoop2.getParam("AccessoryLoop.Loop2.ControlParameters");
			beanRef = oControlParams.getBeanRef();
			// Each edit marks the field as modified, even when the value did not change. A
			// ControlParameters beanRef of "CP" gives the field path
			// "CP_ModulatingOutputThresholdForAux".
			if (beanRef != null) {
				fieldPath = beanRef.concat("_ModulatingOutputThresholdForAux");
				BModifiedParamsBean oParamsBean = null;
				if (request != null){
					oParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (oParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref").append("   ").append(fieldPath).toString());
					oParamsBean.addModifiedParam(fieldPath);
				}
			}
			
			// The step bean, when present, gets newCopy() of the edited value under its short
			// "Loop2..." path. It is then put back into the response so the page shows the new
			// value.
			if (loop2 != null){
				loop2.setParam("Loop2.ControlParameters.ModulatingOutputThresholdForAux", changedParam.newCopy());
				getResponse().addBean("AccessoryLoop", loop2);
			}
			return returnVal;

		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errMsg = new BAxWzMessageBean();
			errMsg.setMessageType(BMessageType.error);
			errMsg.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",errMsg);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();		
			BAxWzMessageBean errMsg = new BAxWzMessageBean();
			errMsg.setMessageType(BMessageType.error);
			errMsg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",errMsg);
			getResponse().setForward("failure");
			return false;
		}
	}
	
	
	@Override
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		// A change to a related field reruns the full load with change tracking on. That includes
		// the value reset and the marking of the field as modified.
		onLoad(bean, true, warningMap, request);
	
	}

	/**
	 * Applies the enabling rules to the threshold held in loop2Bean, mirrors the result into the
	 * request's step bean, and, when isCheckLoadValues is set, reports a visible change as a
	 * modification. Callers must supply a non-null request, because its session is read without a
	 * check.
	 */
	private final void onLoad(BAscotBean loop2Bean, 
			boolean isCheckLoadValues, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean loop2BeanAq = null;
		BHonFloat primModulatingOutputThresholdForAux = null;
		boolean setToDefaultValue = false;
		
		// The value is read from the device-configuration bean under the full AccessoryLoop path.
		// The step bean's value is read separately below.
		BHonFloat changedBean = loop2Bean.getParamAsFloat("AccessoryLoop.Loop2.ControlParameters.ModulatingOutputThresholdForAux");
		
		// The step bean's current value is kept here so it can be written back after the copy is
		// made below.
		if(request!=null ){
			if(request.getBean("AccessoryLoop") != null){
				loop2BeanAq = (BAscotBean)request.getBean("AccessoryLoop");
				primModulatingOutputThresholdForAux = loop2BeanAq.getParamAsFloat("Loop2.ControlParameters.ModulatingOutputThresholdForAux");
			}
		}
		
		
		facets = changedBean.getFacets();
		
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean isChanged = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		BUnit oldCopyUnit = null;
		BUnit newCopyUnit = null;

		// The unit, value and flags are captured before any rule runs, so the comparison after the
		// rules can tell what they altered.
		float oldValue = 0;
		float newValue = 0;
		boolean oldEnabled = false;
		boolean newEnabled = false;
		boolean oldVisible = false;
		boolean newVisible = false;
		oldCopyUnit= (BUnit) changedBean.getFacets().get("units");
		oldValue = changedBean.getValue();
		oldEnabled = changedBean.getIsEnabled();
		oldVisible = changedBean.getIsVisible();




		// The enabled flag comes from two inputs. It is false when the aux output assignment tag
		// is "Undefined" in any letter case. Otherwise it matches the ModulatingControlForAux
		// flag. Visibility is always set to true.
		if ( ( loop2Bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined") ) ) {
			changedBean.setIsEnabled(false);
		} else if ( loop2Bean.getParamAsBoolean("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux").getValue() ){
			changedBean.setIsEnabled(true);				
		} else {
			changedBean.setIsEnabled(false);
		}
		changedBean.setIsVisible(true);

		// The reset depends only on modulating control, not on the assignment. With control off
		// the value becomes 200 whatever the assignment. With the assignment "Undefined" and
		// control on, the field is disabled but its value is kept.
		if ( !(loop2Bean.getParamAsBoolean("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux").getValue()) ) {
			changedBean.setValue(Float.parseFloat("200"));
			if (!setToDefaultValue) {
				setToDefaultValue = true;
				
			}
		}

		
		// The step bean receives the updated enabled and visible flags through the copy.
		if(request != null){
			if(request.getBean("AccessoryLoop") != null){
				loop2BeanAq = (BAscotBean)request.getBean("AccessoryLoop");
				loop2BeanAq.setParam("Loop2.ControlParameters.ModulatingOutputThresholdForAux",changedBean.newCopy());
				// unless reset to the default above, keep the value the step already held
				if(!setToDefaultValue)
					((BHonFloat)loop2BeanAq.getParam("Loop2.ControlParameters.ModulatingOutputThresholdForAux")).setValue(primModulatingOutputThresholdForAux.getValue());
			}
		}

		if(isCheckLoadValues){

			newCopyUnit= (BUnit) changedBean.getFacets().get("units");
			newValue = changedBean.getValue();
			newEnabled = changedBean.getIsEnabled();
			newVisible = changedBean.getIsVisible();


			// The units are compared by reference. Value and enabled changes count only when the
			// field ends up enabled, and a visibility change counts only when it ends up visible.
			// Example: control off, value 150 becomes 200 while the field stays disabled, so the
			// value change is ignored.
			if ( ( newCopyUnit != oldCopyUnit ) ||
					( ((oldValue != newValue) && (changedBean.getIsEnabled())) )
					|| ((oldEnabled != newEnabled) && (changedBean.getIsEnabled())) ||
					((oldVisible != newVisible) && (changedBean.getIsVisible()))    )
			{
				LOG.trace(new StringBuffer("fieldName ModulatingOutputThresholdForAux initVal ").append(oldValue).append(
						" newVal ").append(newValue).append(" oldEnabled ").append(oldEnabled).append(
						" newEnabled: ").append(newEnabled).toString());
				isChanged = true;

			}



			if(isChanged){
				// The same field path rule as in validate() builds the entry added to
				// ModifiedParamsInfo.
				BAscotBean controlParameters = (BAscotBean) loop2Bean.getParam("AccessoryLoop.Loop2.ControlParameters");

				String beanRef = controlParameters.getBeanRef();
				if (beanRef != null) {
					String fieldPath = beanRef.concat("_ModulatingOutputThresholdForAux");
					BModifiedParamsBean oParamsBean = null;
					if (request != null)
						oParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if (oParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref").append("   ").append(fieldPath).toString());
						oParamsBean.addModifiedParam(fieldPath);
					}
				}
				// isStepModified is set only when the request carries no step bean and the field
				// is enabled. An InvalidParamException there is ignored, so a missing flag slot
				// does not abort the load.
				if((loop2BeanAq == null) && (changedBean.getIsEnabled())){
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try{
						loop2Bean.setParam("AccessoryLoop.isStepModified", stepModified);
					}catch(InvalidParamException pe){}
				}

			}
			// The result is not used; the three-argument validate shown below returns true.
			validate(loop2Bean, warningMap, request);
		}
	}
	
	/**
	 * Applies only the enabling and visibility rule used by onLoad. It does no value reset, no
	 * step-bean update and no change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean loop2Bean, 
			boolean isCheckLoadValues, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		

		BHonFloat changedBean = null;
		

		changedBean = loop2Bean.getParamAsFloat("AccessoryLoop.Loop2.ControlParameters.ModulatingOutputThresholdForAux");
	    facets = changedBean.getFacets();
		if (facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}	

	
		if ( ( loop2Bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined") ) ) {
			changedBean.setIsEnabled(false);
		} else if ( loop2Bean.getParamAsBoolean("AccessoryLoop.Loop2.ControlParameters.ModulatingControlForAux").getValue() ){
			changedBean.setIsEnabled(true);				
		} else {
			changedBean.setIsEnabled(false);
		}
		changedBean.setIsVisible(true);
	}
	
	
	
	/**
	 * Sets defaults so the shared fields are non-null before the first load.
	 */
	private final void initFields() {
		 facets = BFacets.DEFAULT;
		 oUnit = BUnit.DEFAULT;
		 symbol = "";
	}

	
	@Override

	public void enableDisableWidget(BAscotBean changedBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Only the enabled and visible state is refreshed here. The warningMap argument is passed as
		// null and is not read on this path.
		onLoadForWizardLoad(changedBean, false, null);
	    
		
	}

	/**
	 * Accepts every value: it returns true without reading its arguments. The range check for this
	 * field happens in validateOnUnload.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean validate(BAscotBean changedBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean returnVal = true;
		return returnVal;
		
	}
	
	/**
	 * Expects changedBean to be the step bean, which uses the short "Loop2..." path. It compares
	 * that bean against the session's DeviceConfigBean, which uses the full path.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean changedBean)throws LocalizableRuntimeException,
		InvalidParamException, Exception {
		BAscotBean oDeviceConfBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonFloat changedBeanParam = changedBean.getParamAsFloat("Loop2.ControlParameters.ModulatingOutputThresholdForAux");
		// A disabled threshold is neither range-checked nor compared with the stored
		// configuration.
		if (changedBeanParam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			float min = 0;
			float max = 0;
			BAscotBean oDeviceConfBeanSnap = (BAscotBean)oDeviceConfBean.newCopy();
			facets = changedBeanParam.getFacets();
			BEngineeringUnitBean oneUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			
				// Missing "min" or "max" facets default to 0. In that case any non-zero value
				// fails the range check below.
				min = facets.getf("min",0);
				max = facets.getf("max",0);
			
			// When a storage unit is set and is not BUnit.NULL, both bounds are converted into the
			// display unit at the facet's precision before the comparison.
			if(facets.get("units")!=null&&facets.get("units")!=BUnit.NULL){
				
				min =(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), min);
				max =(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), max);
			}	
			
			facets = changedBeanParam.getFacets();
			if (facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			
			// The message arguments are min, max and the unit symbol. With precision 0 a bound is
			// truncated by the int cast, so 10.7 shows as "10". A symbol that reads "null" in any
			// letter case is replaced by an empty string.
			if( changedBeanParam.getValue() < min ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),""});
			}
			
			// A value above the converted maximum fails with the same message key and arguments.
			if( changedBeanParam.getValue() > max ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),""});
			}
			
			if( changedBeanParam.getValue() < min ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),""});
			}
			
			if( changedBeanParam.getValue() > max ){
				if(!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else
					throw new LocalizableRuntimeException("error", "ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange", new Object[]{((facets.geti("precision",0))==0)?(new Integer((int)min).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()),((facets.geti("precision",0))==0)?(new Integer((int)max).toString()):(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString()),""});
			}
			
			// The field is marked modified when its unit object differs by reference from the
			// stored configuration's, or when its value differs.
			BHonFloat storedThreshold = (BHonFloat)oDeviceConfBean.getParam("AccessoryLoop.Loop2.ControlParameters.ModulatingOutputThresholdForAux");
			if((BUnit)storedThreshold.getFacets().get("units") != (BUnit)changedBeanParam.getFacets().get("units")||
					changedBeanParam.getValue()!=storedThreshold.getValue()){

 				// The field path is built from the ControlParameters beanRef of the session's
 				// DeviceConfigBean, not from the step bean.
 				String beanRef = ((BAscotBean)oDeviceConfBean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (beanRef != null) {
					String fieldPath = beanRef.concat("_ModulatingOutputThresholdForAux");
					BModifiedParamsBean oParamsBean = null;
					oParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					
					if (oParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref").append("   ").append(fieldPath).toString());
						oParamsBean.addModifiedParam(fieldPath);
					}
				}


			}
		}
	}
	
}
