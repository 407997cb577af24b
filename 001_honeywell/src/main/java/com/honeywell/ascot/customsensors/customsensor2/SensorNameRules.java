/*
 * Implements the screen rules for the second custom sensor's name field in a configuration wizard.
 * Loading the page forces the field enabled and visible in the device configuration bean and
 * copies it into the request's "CustomSensors" bean with the name held there. A field change goes
 * through validate(), which stores the edited value in the session's configuration, records the
 * parameter as modified and returns the updated bean in the response. On leaving the page,
 * validateOnUnload checks the name's length limits, its uniqueness against the first custom
 * sensor's name and its characters, throwing LocalizableRuntimeException on failure.
 */
package com.honeywell.ascot.customsensors.customsensor2;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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

public class SensorNameRules extends AscotValidator {

	/**
	 * Holds the name widget's facets; initFields sets it to BFacets.DEFAULT, and validateOnUnload
	 * replaces it with the widget's own facets before reading the length limits.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Called at wizard load; it only makes the field enabled and visible, with no change tracking,
	 * warning map or request.
	 */
	public void enableDisableWidget(BAscotBean oldAscotbean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(oldAscotbean,false, null);

	}

	/**
	 * Shared load logic, reached with doChanges true from onLoadDuringFieldChange. The field in
	 * the device configuration bean is always made enabled and visible, and when the request
	 * carries a "CustomSensors" bean, that bean receives a copy of the field.
	 */
	private final void onLoad( BAscotBean bHDeviceConfigBean, boolean doChanges, BWarningMap onLoadValidation, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonString ascotFieldWidget;
		BAscotBean oldAscotBean = null;
		BHonString oldCustomSensorB = null;
		BDeviceInfo deviceInfo = null;

        ascotFieldWidget = bHDeviceConfigBean.getParamAsString("CustomSensors.CustomSensor2.SensorName");

		if(request != null && request.getBean("CustomSensors") != null) {
			oldAscotBean = (BAscotBean)request.getBean("CustomSensors");
			oldCustomSensorB =  oldAscotBean.getParamAsString("CustomSensor2.SensorName");
		}

		int changeToSensortype = 0;
		deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		int newBeanSelected = 0;
		boolean flagRead = false;
		boolean foundRead = false;

		boolean oldEnabled = ascotFieldWidget.getIsEnabled();
		boolean oldVisible = ascotFieldWidget.getIsVisible();
		// The previous enabled and visible states are captured first, so these calls always leave
		// the field shown and editable.
		ascotFieldWidget.setIsEnabled(true);
		ascotFieldWidget.setIsVisible(true);

		if(request != null && request.getBean("CustomSensors") != null) {
			oldAscotBean = (BAscotBean)request.getBean("CustomSensors");
			// The copy carries the configuration bean's flags and facets, but the next step
			// overwrites its value with the name that was already in the request bean, so a name
			// typed earlier on the page is kept.
			oldAscotBean.setParam("CustomSensor2.SensorName",ascotFieldWidget.newCopy());

			// keep the previously entered name in the request bean
			if(changeToSensortype == 0) {
               ((BHonString)oldAscotBean.getParam("CustomSensor2.SensorName")).setValue(oldCustomSensorB.getValue());
			}
		}

		if(doChanges) {
			if(newBeanSelected == 1 ) {
				String beanRef ="";
				// The bean reference of the CustomSensor2 group plus "_SensorName" forms the key
				// recorded in the session's ModifiedParamsInfo.
				beanRef = ((BAscotBean)bHDeviceConfigBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
				if(beanRef != null) {
					String beanRefFld = beanRef.concat("_SensorName");
					BModifiedParamsBean modifiedParamsInfo = null;

					if(request != null) {
						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(modifiedParamsInfo != null ) {
						LOG.trace("bean ref   " + beanRefFld);
						modifiedParamsInfo.addModifiedParam(beanRefFld);
					}
				}

				// The step is flagged as modified only when no request-side bean exists; an
				// InvalidParamException from that flag is ignored so loading continues.
				if(oldAscotBean == null && ascotFieldWidget.getIsEnabled() ) {
					BHonBoolean stepModifiedBool =  new BHonBoolean();
					stepModifiedBool.setValue(true);

					try {
						bHDeviceConfigBean.setParam("CustomSensors.isStepModified",stepModifiedBool);
					} catch (InvalidParamException e1) {

					}
				}
			}

			// The warning map goes to the three-argument validate, which in this class always
			// returns true.
			validate(bHDeviceConfigBean, onLoadValidation, request);
		}
	}
	private final void onLoadForWizardLoad( BAscotBean bHDeviceConfigBean, boolean doChanges, BWarningMap onLoadValidation) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonString ascotFieldWidget;
        ascotFieldWidget = bHDeviceConfigBean.getParamAsString("CustomSensors.CustomSensor2.SensorName");

		ascotFieldWidget.setIsEnabled(true);
		ascotFieldWidget.setIsVisible(true);

	}

	/**
	 * Handles a field change: the request's "ChangedBean" replaces the name in the session's
	 * configuration before validation, the parameter key is recorded as modified, and a copy goes
	 * back in the response's "CustomSensors" bean.
	 */
	public boolean validate(){
		boolean result = true;
		try {
			BAscotBean bAscotOldBean = null;
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

			BHonString changedBean = (BHonString) request.getBean("ChangedBean");
			deviceConfigBean.setParam("CustomSensors.CustomSensor2.SensorName",changedBean);

			result = validate(deviceConfigBean, warningMap, request);

			bAscotOldBean = (BAscotBean)request.getBean("CustomSensors");

			String beanRef = ((BAscotBean)deviceConfigBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
			if(beanRef != null) {
				beanRef = beanRef.concat("_SensorName");
				BModifiedParamsBean modifiedParamsBean = null;


				if(request != null) {
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if(modifiedParamsBean != null ) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsBean.addModifiedParam(beanRef);
				}
			}

			if(bAscotOldBean != null) {
					bAscotOldBean.setParam("CustomSensor2.SensorName",changedBean.newCopy());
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

	public void onLoadDuringFieldChange( BAscotBean oldAscotBean, BWarningMap onLoadValidation, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(oldAscotBean, true, onLoadValidation, request);
	}

	public boolean validate(BAscotBean bean,	BWarningMap warningMap,	IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}


	public void validateOnUnload(IUIFwSession session, BAscotBean newAscotBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		// The session's configuration bean holds the value from before this page; it is copied
		// below before its name is compared with the new one.
		BAscotBean oldAscotBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString sensorNameWidget = null;
		sensorNameWidget = newAscotBean.getParamAsString("CustomSensor2.SensorName");

		if(sensorNameWidget.getIsEnabled() == true) {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			oldAscotBean = (BAscotBean)oldAscotBean.newCopy();
			facets = sensorNameWidget.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Both limits default to 0 when the facet is missing.
			float min 	= facets.getf("min",0.0f);
			float max	= facets.getf("max",0.0f);

			// When a units facet is set, the limits are converted from those units to the
			// DISPLAY_UNIT facet, rounded to the "precision" facet.
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL) {
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0) ,min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0) ,max);
			}

			// The limits are compared with the name's length; for example, min 1 and max 18 accept
			// a 5-character name but reject lengths 0 and 19. Both failures use the same lexicon
			// key.
			if(!Double.isNaN(min)) {
				if(sensorNameWidget.getValue().length() < min) throw new LocalizableRuntimeException("error", "customSensors.SensorName.LengthGreater", new Object[] {"CustomSensor 2",new Integer(18) });
			}
			if(!Double.isNaN(max)) {

				if(sensorNameWidget.getValue().length() > max ) throw new LocalizableRuntimeException("error", "customSensors.SensorName.LengthGreater", new Object[] {"CustomSensor 2",new Integer(18) });
			}

			BHonString otherSensorName = (BHonString)newAscotBean.getParam("CustomSensor1.SensorName");

			// The duplicate check, which ignores case, runs only while the first sensor's name
			// field is enabled, so "Room" and "room" clash only then.
			if(((BHonString)newAscotBean.getParam("CustomSensor1.SensorName")).getIsEnabled()) {
				if(sensorNameWidget.getValue().equalsIgnoreCase(otherSensorName.getValue()))
					throw new LocalizableRuntimeException("error", "CustomSensor2.SensorName.Duplicate", new Object[] {"CustomSensor 2 SensorName" ,otherSensorName.getValue()});
			}

			//validate composite
			AscotValidator.hasInvalidCharacters(sensorNameWidget.getValue(), "CustomSensor 2 SensorName");

			// The old name is read under the full "CustomSensors." path, while the new bean is
			// addressed from the sensor group down.
			BHonString oldSensorNameWidget =  (BHonString)oldAscotBean.getParam("CustomSensors.CustomSensor2.SensorName");

			// When the new name equals the stored one, ignoring case, the parameter key is still
			// added to ModifiedParamsInfo if that session bean exists.
			if(sensorNameWidget.getValue().equalsIgnoreCase(oldSensorNameWidget.getValue())){
				String customSensor2Name = ((BAscotBean)oldAscotBean.getParam("CustomSensors.CustomSensor2")).getBeanRef();
				if(customSensor2Name != null) {
					customSensor2Name = customSensor2Name.concat("_SensorName");
					BModifiedParamsBean modifiedParams = null;

					modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

					if(modifiedParams != null ) {
						LOG.trace("bean ref   " + customSensor2Name);
						modifiedParams.addModifiedParam(customSensor2Name);
					}
				}
			}

		}

	}
	/**
	 * Gives the fields non-null defaults so validateOnUnload always starts from a known facets
	 * value.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public SensorNameRules() {
		initFields();
	}
}
