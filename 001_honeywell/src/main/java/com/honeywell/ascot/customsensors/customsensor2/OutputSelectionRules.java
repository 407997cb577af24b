package com.honeywell.ascot.customsensors.customsensor2;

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

/**
 * Rules for the CustomSensor2 OutputSelection flag. The wizard-load path, the field-change path
 * and the change handler all force the flag enabled and visible, so nothing here ever hides or
 * disables it.
 */
public class OutputSelectionRules extends AscotValidator {

	BFacets facets;
	BUnit oUnit;
	String symbol;

	public void enableDisableWidget(BAscotBean oldAscotbean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Only enables and shows the widget. It passes no request, so no request-side bean is
		// touched and nothing is marked modified.
		onLoadForWizardLoad(oldAscotbean,false, null);
	}

	/**
	 * The device-config bean addresses the flag as "CustomSensors.CustomSensor2.OutputSelection".
	 * The request bean "CustomSensors" is one level lower and uses
	 * "CustomSensor2.OutputSelection".
	 */
	private final void onLoad( BAscotBean bHDeviceConfigBean, boolean doChanges, BWarningMap onLoadValidation, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean ascotFieldWidget;
		BAscotBean oldAscotBean = null;
		int newBeanSelected = 0;
		boolean oldVal = false;
		boolean oldEnabled = true;
		boolean oldVisible = true;
		BHonBoolean oldCustomSensorB = null;
		BDeviceInfo deviceInfo = null;

        ascotFieldWidget = bHDeviceConfigBean.getParamAsBoolean("CustomSensors.CustomSensor2.OutputSelection");

		// When the request carries a "CustomSensors" bean, its value overrides the config value
		// before the old state is captured. So a value held only in the request does not count as
		// a change.
		if(request != null && request.getBean("CustomSensors") != null) {
			oldAscotBean = (BAscotBean)request.getBean("CustomSensors");
			oldCustomSensorB =  oldAscotBean.getParamAsBoolean("CustomSensor2.OutputSelection");

			ascotFieldWidget.setValue(oldCustomSensorB.getValue());
		}

		// This dereferences request without the null check used above and below. A null request
		// fails here with a NullPointerException.
		deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean flagRead = false;
		boolean foundRead = false;

		// The state is snapshotted before it is forced enabled and visible. The comparison below
		// can then see a transition from disabled or hidden.
		oldVal = ascotFieldWidget.getValue();
		oldEnabled = ascotFieldWidget.getIsEnabled();
		oldVisible = ascotFieldWidget.getIsVisible();
		ascotFieldWidget.setIsEnabled(true);
		ascotFieldWidget.setIsVisible(true);

		// Writes a copy back to the request bean so that bean and the config bean do not share one
		// instance.
		if(request != null && request.getBean("CustomSensors") != null) {
			oldAscotBean = (BAscotBean)request.getBean("CustomSensors");
			oldAscotBean.setParam("CustomSensor2.OutputSelection",ascotFieldWidget.newCopy());
		}

		if(doChanges) {
			// The flag counts as changed when its value changed while enabled, or it just became
			// enabled, or it just became visible. Example: oldEnabled false to enabled true marks
			// it even with an unchanged value.
			if(((oldVal != ascotFieldWidget.getValue() )&& ascotFieldWidget.getIsEnabled()) || ((oldEnabled != ascotFieldWidget.getIsEnabled()) && ascotFieldWidget.getIsEnabled()) || ((oldVisible != ascotFieldWidget.getIsVisible()) && ascotFieldWidget.getIsVisible())) {
				LOG.trace("fieldName OutputSelection initVal " + oldVal + " newVal " + ascotFieldWidget.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + ascotFieldWidget.getIsEnabled());
				//mark the bean to be modifed
				newBeanSelected = 1;
			}

			if(newBeanSelected == 1 ) {
				// The key recorded as modified is the CustomSensor2 bean ref plus
				// "_OutputSelection". If the bean ref is null, no key is recorded.
				String beanRef = ((BAscotBean)bHDeviceConfigBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
				if(beanRef != null) {
					String beanRefFld = beanRef.concat("_OutputSelection");
					BModifiedParamsBean modifiedParamsInfo = null;

					if(request != null) {
						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(modifiedParamsInfo != null ) {
						LOG.trace("bean ref   " + beanRefFld);
						modifiedParamsInfo.addModifiedParam(beanRefFld);
					}
				}

				// The step is flagged modified only when no request-side "CustomSensors" bean
				// exists. If that param is missing, the InvalidParamException is swallowed.
				if(oldAscotBean == null && ascotFieldWidget.getIsEnabled() ) {
					BHonBoolean stepModifiedBool =  new BHonBoolean();
					stepModifiedBool.setValue(true);

					try {
						bHDeviceConfigBean.setParam("CustomSensors.isStepModified",stepModifiedBool);
					} catch (InvalidParamException e1) {
					}
				}
			}

			validate(bHDeviceConfigBean, onLoadValidation, request);
		}
	}

	private final void onLoadForWizardLoad( BAscotBean bHDeviceConfigBean, boolean doChanges, BWarningMap onLoadValidation) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean ascotFieldWidget;
        ascotFieldWidget = bHDeviceConfigBean.getParamAsBoolean("CustomSensors.CustomSensor2.OutputSelection");
		ascotFieldWidget.setIsEnabled(true);
		ascotFieldWidget.setIsVisible(true);
	}

	/**
	 * Handler for a field change. It stores "ChangedBean" into the session device-config bean,
	 * marks the field modified and mirrors a copy into the request-side bean.
	 */
	public boolean validate(){
		boolean result = true;
		try {
			BAscotBean bAscotOldBean = null;
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

            BHonBoolean changedBean = (BHonBoolean) request.getBean("ChangedBean");
			deviceConfigBean.setParam("CustomSensors.CustomSensor2.OutputSelection",changedBean);

			// The result is kept, but the modified marking below runs whatever the result is.
			result = validate(deviceConfigBean, warningMap,request);

			bAscotOldBean = (BAscotBean)request.getBean("CustomSensors");

			String beanRef = ((BAscotBean)deviceConfigBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
			if(beanRef != null) {
				beanRef = beanRef.concat("_OutputSelection");
				BModifiedParamsBean modifiedParamsBean = null;


				if(request != null) {
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if(modifiedParamsBean != null ) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			// The updated request-side bean is returned in the response so the page sees the new
			// value.
			if(bAscotOldBean != null) {
					bAscotOldBean.setParam("CustomSensor2.OutputSelection",changedBean.newCopy());
					getResponse().addBean("CustomSensors",bAscotOldBean);
			}

		} catch(LocalizableRuntimeException e) {
			//handle localiazed exception

			BAxWzMessageBean msgBean = new BAxWzMessageBean();

			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLexiconKey());

			getResponse().addBean("ErrorMessageBean", msgBean);

			getResponse().setForward("failure");

			return false;
		} catch (Exception e1) {
			LOG.trace("In the CATCH of validate");
			e1.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();

			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e1.getLocalizedMessage());

			getResponse().addBean("ErrorMessageBean", msgBean);

			getResponse().setForward("failure");

			return false;

		}
		return result;
	}

	/**
	 * <p>
	 * <code>onLoadDuringFieldChange</code> performs user interface changes when
	 * a screen is rendered for client's browser.
	 * </p>
	 *
	 * @param oldAscotBean
	 *                   screen BAscotBean that contains user input
	 * @param onLoadValidation
	 *                   reference to page's warningMap to register any
	 *                   warnings, such as out-of-range values
	 * @param request
	 *                   Http Request object
	 * @exception LocalizableRuntimeException
	 *                   thrown when an error occurs requiring a localizable
	 *                   error message to user. The get getLocalizedMessage
	 *                   method returns a string containing a localized
	 *                   message.
	 * @exception InvalidParamException
	 *                   thrown when changes attempt to violate the
	 *                   BAscotBean's facet/hbx rules and therefore must be
	 *                   rejected.
	 * @exception Exception
	 *                   thrown when changes produce a Java system error
	 *                   condition and therefore must be rejected.
	 * @see LocalizableRuntimeException
	 * @see InvalidParamException
	 * @see BWarningMap
	 * @see IUIFwRequest
	 */
	public void onLoadDuringFieldChange( BAscotBean oldAscotBean,
			BWarningMap onLoadValidation,
			IUIFwRequest request ) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		onLoad(oldAscotBean, true, onLoadValidation, request);
	}



	/**
	 * Always returns true, so this field adds no warnings and never rejects a value.
	 */
	public boolean validate(BAscotBean bean,	BWarningMap warningMap,	IUIFwRequest request)
	throws	LocalizableRuntimeException,
	InvalidParamException,
	Exception	{

		return true;
	}


	/**
	 * <p>
	 * <code>validateOnUnload</code> performs field validations when a
	 * next/finish button is clicked by the user.
	 * </p>
	 *
	 * @param newAscotBean
	 *                   screen BAscotBean that contains user input
	 * @param session
	 *                   Http session object
	 * @exception LocalizableRuntimeException
	 *                   thrown when an error occurs requiring a localizable
	 *                   error message to user. The get getLocalizedMessage
	 *                   method returns a string containing a localized
	 *                   message.
	 * @exception InvalidParamException
	 *                   thrown when changes attempt to violate the
	 *                   BAscotBean's facet/hbx rules and therefore must be
	 *                   rejected.
	 * @exception Exception
	 *                   thrown when changes produce a Java system error
	 *                   condition and therefore must be rejected.
	 * @see LocalizableRuntimeException
	 * @see InvalidParamException
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean newAscotBean)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {
		BAscotBean oldAscotBean = (BAscotBean)session.getBean("DeviceConfigBean");

		BHonBoolean ascotFldWidget;
		ascotFldWidget = newAscotBean.getParamAsBoolean("CustomSensor2.OutputSelection");

		// Only an enabled widget is examined. The copy, facets and unit bean fetched here are not
		// used further, so this field never fails on unload.
		if(ascotFldWidget.getIsEnabled() == true) {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			oldAscotBean = (BAscotBean)oldAscotBean.newCopy();
			facets = ascotFldWidget.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

		}
	}

	/**
	 * Defaults keep the fields non-null until validateOnUnload replaces the facets.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public OutputSelectionRules() {
		initFields();
	}
}
