/*
 * Keeps the outdoor humidity value pin parameter hidden and disabled, copies it into the request's
 * Inputs bean, and records its bean reference in the session's modified-parameter list. Wizard
 * load goes through enableDisableWidget, which only hides the pin. Field changes go through
 * onLoadDuringFieldChange into onLoad, which also copies the pin into Inputs and checks it for
 * changes. The no-argument validate takes the changed pin from the request, writes it into the
 * session's device config bean and returns Inputs in the response. On tab close, validateOnUnload
 * compares the tab's pin with the stored one. The facets, oUnit and symbol fields are shared
 * working state that each handler overwrites.
 */
package com.honeywell.ascot.inputs.outdoorhumidityvalue;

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

/**
 * Rule handler for the OutdoorHumidityValue.Pin parameter, driven by the wizard and device UI
 * through the AscotValidator entry points below.
 */
public class PinRules extends AscotValidator{

	/**
	 * Facets of the pin read most recently; init sets them to BFacets.DEFAULT, and each handler
	 * replaces them before use.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; it keeps its previous value when a pin has
	 * no such facet.
	 */
	BUnit oUnit;
	String symbol;

	/*** This method enables or disables the widget.
	 * @param bean
	 *            the device config bean.
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		// The wizard-load path passes fieldChanged as false and a null warning map, so it never
		// records a modification.
		boolean fieldChanged=false;
		BWarningMap warningMap=null;
		onLoadForWizardLoad(bean,fieldChanged,warningMap);
	}

	private final void onLoad(BAscotBean bean, boolean fieldChanged,
			BWarningMap warningMap,IUIFwRequest request)
					throws LocalizableRuntimeException, InvalidParamException, Exception {

		boolean isModify = false; //determines if modify paths or set paths are used
		BAscotBean inputsBean=null;
		BWarningMap wMap = null;
		BHonInteger pinToChange = null;


		// The device config bean is addressed with the full Inputs. prefix, while the request's
		// Inputs bean below is addressed without it.
		BHonInteger hValPin=bean.getParamAsInteger("Inputs.OutdoorHumidityValue.Pin");
		if(request!=null && ((BAscotBean)request.getBean("Inputs")) !=null)
		{
			inputsBean = (BAscotBean) request.getBean("Inputs");
			// pinToChange is taken before setParam below puts a new pin copy into the Inputs bean,
			// so its value can be applied to that copy.
			pinToChange = inputsBean.getParamAsInteger("OutdoorHumidityValue.Pin");
		}
		facets = hValPin.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		int initValue = 0, newValue = 0;
		int changed = 0;
		int min=0,max=0;
		int stepSize=0;
		BUnit newDispUnit= null;

		BFacets f;
		f=hValPin.getFacets();
		BUnit b = (BUnit)f.get("units");
		BUnit oldUnit = b;
		boolean oldEnabled = false, newEnabled = false;
		// The value, enabled flag, visible flag and units are read before the pin is forced hidden
		// and disabled; the change checks below compare against these values.
		initValue = hValPin.getValue();
		newValue = initValue;
		newEnabled = oldEnabled = hValPin.getIsEnabled();
		boolean oldVisible = hValPin.getIsVisible();
		hValPin.setIsEnabled(false);
		hValPin.setIsVisible(false);

		//copy pin parameter to the Inputs bean of the request
		if( request != null &&  ((BAscotBean)request.getBean("Inputs")) !=null)
		{
			((BAscotBean)request.getBean("Inputs")).setParam("OutdoorHumidityValue.Pin", hValPin.newCopy());
			// isModify is false here, so the else branch runs: the Inputs bean gets a fresh copy
			// of the pin, and that copy's value is then set from pinToChange.
			if (isModify)
				pinToChange.copy(hValPin);
			else
				((BHonInteger) inputsBean.getParam("OutdoorHumidityValue.Pin")).setValue(pinToChange.getValue());
		}

		// Without a field change, only the hiding and copying above take effect: nothing is
		// recorded and validate is not called.
		if(!fieldChanged){
			return;
		}

		// Units are compared by reference. The value, enabled and visible checks count only when
		// the pin is now enabled or visible, so a value change from 5 to 7 on a disabled pin
		// leaves changed at 0.
		if((b = (BUnit)hValPin.getFacets().get("units"))!=oldUnit){
			changed = 1;
		}else if(initValue!=hValPin.getValue() && hValPin.getIsEnabled()){
			changed = 1;
		}else if(oldEnabled!=hValPin.getIsEnabled() && hValPin.getIsEnabled()){
			changed = 1;
		}else if(oldVisible!=hValPin.getIsVisible() && hValPin.getIsVisible()){
			changed = 1;
		}
		else{
			changed = 0;
		}

		if(changed!=0){
			LOG.trace(new StringBuffer("fieldName OutdoorHumidityValue.Pin").append(" initVal ").append(initValue).append(" newVal ").append(hValPin.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(hValPin.getIsEnabled()).toString());

			//Code added for capturing modified parameters
			String inputsLHS = ((BAscotBean) bean.getParam("Inputs")).getBeanRef();
			// The key is the Inputs bean reference with _OutdoorHumidityValue.Pin appended, so a
			// reference X becomes X_OutdoorHumidityValue.Pin. A null reference or a missing
			// ModifiedParamsInfo session bean skips recording.
			if(inputsLHS != null)
			{
				String beanRef = inputsLHS.concat("_OutdoorHumidityValue.Pin");
				BModifiedParamsBean modifiedParamsInfo = null;
				if(request!= null)
					modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");	
				if(modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   "+beanRef);
					modifiedParamsInfo.addModifiedParam(beanRef);
				}
			}
			//end of code added for capturing modified parameters

			if( inputsBean == null && hValPin.getIsEnabled())
			{
				// The Inputs step is marked as modified only when the request has no Inputs bean
				// and the pin is enabled. An InvalidParamException from setParam is swallowed, so
				// it cannot stop the validation call.
				BHonBoolean stepModified = new BHonBoolean();
				stepModified.setValue(true);
				try {
					bean.setParam("Inputs.isStepModified", stepModified);
				} catch (InvalidParamException e) {
					// ignored
				}
			}
		}

		validate(bean,warningMap,request);
	}

	//Needed when wizard is first loaded
	private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChanged,
			BWarningMap warningMap)
					throws LocalizableRuntimeException, InvalidParamException, Exception {

		// Does the same facet and unit refresh as onLoad but needs no request: the pin is only
		// hidden and disabled, and nothing is copied or recorded.
		BHonInteger hValPin=bean.getParamAsInteger("Inputs.OutdoorHumidityValue.Pin");
		facets = hValPin.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		hValPin.setIsEnabled(false);
		hValPin.setIsVisible(false);
	}

	/**
	 * Calling validate(bean) method in FW.
	 * 
	 * @return boolean indicating success/failure.
	 */

	public boolean validate() {
		// Returns false only when an exception is caught. Both catch blocks then add an error
		// message bean to the response and forward to failure.
		boolean success = true;
		try {
			BAscotBean devConfBean = null;
			IUIFwSession session;
			IUIFwRequest request = getRequest();

			session = request.getSession();
			devConfBean = (BAscotBean) session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			// ChangedBean is cast to BHonInteger and stored in the device config bean before
			// validation, so the session bean holds the new pin even if a later step throws.
			BHonInteger pin =(BHonInteger) request.getBean("ChangedBean");
			devConfBean.setParam("Inputs.OutdoorHumidityValue.Pin", pin);

			success = validate(devConfBean, warningMap,request);

			BAscotBean inputsBean = null;
			inputsBean = (BAscotBean) request.getBean("Inputs");
			//Code added for capturing modified parameters
			String inputsLHS = ((BAscotBean) devConfBean.getParam("Inputs")).getBeanRef();
			// Unlike onLoad, this path records the pin as modified without comparing old and new
			// values.
			String beanRef=null;
			if(inputsLHS != null)
			{
				beanRef = inputsLHS.concat("_OutdoorHumidityValue.Pin");
				BModifiedParamsBean modifiedParamsInfo = null;
				if(request!= null)					
					modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");					 
				if(modifiedParamsInfo != null)
				{
					LOG.trace("bean ref   "+beanRef);
					modifiedParamsInfo.addModifiedParam(beanRef);
				}
			}
			//end of code for capturing modified parameters		
			if(inputsBean != null)
			{

				// A copy of the pin goes into the request's Inputs bean, which is added to the
				// response only when the request supplied it.
				inputsBean.setParam("OutdoorHumidityValue.Pin", pin.newCopy());
				getResponse().addBean("Inputs", inputsBean);
			}

		} catch (LocalizableRuntimeException lre) {
			success = false;
			BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
			errMsgBean.setMessageType(BMessageType.error);
			// Runtime exceptions report their lexicon key; all other exceptions report their
			// localized message.
			errMsgBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errMsgBean);
			getResponse().setForward("failure");
		} catch (Exception ex) {
			success = false;
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
			errMsgBean.setMessageType(BMessageType.error);
			errMsgBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errMsgBean);
			getResponse().setForward("failure");
		}
		return success;
	}


	/*** This method is called when any widget in OutdoorRelativeHumidityVal wizard is changed.
	 * @param bean
	 *            the device config bean.
	 * @param warningMap
	 * 		the list of warning beans,used for Wizards.
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean fieldChanged = true;
		onLoad(bean,fieldChanged,warningMap,request);
	}

	/**
	 * @param bean
	 *            the device config bean.
	 * @param warningMap
	 * 		the list of warning beans,used for Wizards.
	 * @param request
	 * 		the current request.
	 * @return true
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap,IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		 
		
		// Returns true without looking at its arguments, so onLoad and the no-argument validate
		// get a success result from this overload.
		return true;
	}
	
	
	
	/*** This method is called when the tab is closed from the device UI.
	 * @param session
	 *            the IUIFwSession object.
	 * @param bean
	 *            the device config bean.
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		BHonInteger DevConfParam;
		BDeviceInfo deviceInfoBean;
		BAscotBean deviceConfigBeanCopy  ;
		BEngineeringUnitBean engUnitBean;
		float min;
		float max;
		float displayUnitMin;
		float displayUnitMax;


		BAscotBean devConfBean = (BAscotBean)session.getBean("DeviceConfigBean");
		// The pin is read without the Inputs. prefix, so bean is expected to be the Inputs bean
		// rather than the device config bean. Disabled pins skip every check.
		DevConfParam = bean.getParamAsInteger("OutdoorHumidityValue.Pin" );

		if (DevConfParam.getIsEnabled()){
			// Start Validations

			deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
			deviceConfigBeanCopy  = (BAscotBean) devConfBean.newCopy();
			facets = DevConfParam.getFacets();

			engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0. Conversion to the display unit runs only
			// when the units facet is set and is not BUnit.NULL, and it uses the precision facet
			// or 0.
			min=facets.getf("min",(float)0);
			max=facets.getf("max",(float)0);
			if(!(facets.get("units")==null || facets.get("units")==BUnit.NULL))
			{
				displayUnitMin=(float)UnitsConverterUtility.convertTo( (BUnit)facets.get("units"),  (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),min);
				displayUnitMax=(float)UnitsConverterUtility.convertTo(  (BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}

			facets = DevConfParam.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null){
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			BHonInteger newInput = (BHonInteger) devConfBean.getParam("Inputs.OutdoorHumidityValue.Pin");
			// The pin is recorded as modified when the stored device config pin differs from the
			// tab's pin in units, compared by reference, or in value. For example, a stored 3
			// against a tab value of 4 records it.
			if(newInput.getFacets().get("units")!=DevConfParam.getFacets().get("units") || newInput.getValue()!= DevConfParam.getValue() )
			{
				String inputsLHS = ((BAscotBean) devConfBean.getParam("Inputs")).getBeanRef();
				BModifiedParamsBean modifiedParamsInfo = null;
				String beanRef=null;
				if(inputsLHS != null)
				{
					beanRef = inputsLHS.concat("_OutdoorHumidityValue.Pin");
					modifiedParamsInfo = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");					 
					if(modifiedParamsInfo != null)
					{
						LOG.trace("bean ref   "+beanRef);
						modifiedParamsInfo.addModifiedParam(beanRef);
					}
				}
			}

		}
		// End Validations
	}

	/**
	 * This method will get the invoked when the bean is being constructed.
	 */
	private final void init()
	{
		// These defaults keep facets, oUnit and symbol non-null before any handler runs.
		facets=BFacets.DEFAULT;
		oUnit=BUnit.DEFAULT;
		symbol="";

	}
	/**
	 * This method will get the invoked when the bean is being constructed.
	 */
	public PinRules()
	{
		init();
	}

}
