/*
 * Manages the name field of the outdoor air temperature input in a device configuration wizard. It
 * enables and shows the field, stores edits, and rejects names that break length or uniqueness
 * rules. Whether the field is enabled depends on the input's pin number in the configuration bean:
 * a pin of zero or below disables it, and on a field change also resets the name to a default. The
 * no-argument validate reads the device configuration, the changed value and the request's Inputs
 * bean from the framework request and session, writes the new name back and returns the Inputs
 * bean in the response. validateOnUnload runs the checks when the step is left and throws a
 * localized exception on the first rule that fails. Edits are recorded in the session's
 * modified-parameter bean under the Inputs bean reference plus the name suffix.
 */
package com.honeywell.ascot.inputs.outdoorairtemp;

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

/**
 * Validator for one wizard field. It inherits request and response access, LOG and
 * hasInvalidCharacters from AscotValidator and overrides its three-argument validate.
 */
public class InputNameRules extends AscotValidator {

	/**
	 * Facets of the name widget. init sets them to defaults, and each validateOnUnload call that
	 * finds the widget enabled replaces them, so the value stays on the instance between calls.
	 */
	BFacets facets;
	/**
	 * unit and symbol are set only in init; no other method here reads or writes them.
	 */
	BUnit unit;
	String symbol;

	/**
	 * Wizard-load entry point. It only sets the enabled and visible flags, passing no field
	 * change, no warning map and no request, so no name is reset and no validation runs.
	 */
	public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(ascotBean, false,null);
	}


	/**
	 * Field-change path. req must be non-null, because the session is read from it without a
	 * check. With Pin at 0 the field is disabled, named "Outdoor temp", and that name goes into
	 * the request's Inputs bean. With Pin at 3 the field is enabled and the request bean keeps its
	 * previous name.
	 */
	private final void onLoad(BAscotBean ascotBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean inputNameRequestBean = null;
		BHonString oldInputName = null;
		// The full dotted path addresses the name inside the device configuration bean. The
		// request's Inputs bean uses the shorter path without the Inputs prefix.
		BHonString pInputName= ascotBean.getParamAsString("Inputs.OutdoorAirTemp.InputName");
		// The name in the request's Inputs bean is saved before it is overwritten below, so it can
		// be put back when no default name is applied.
		if(null != req && null != req.getBean("Inputs")){
			inputNameRequestBean = (BAscotBean) req.getBean("Inputs");
			oldInputName = inputNameRequestBean.getParamAsString("OutdoorAirTemp.InputName");
		}
		boolean isNameAvailable = false;


		IUIFwSession session = req.getSession();
		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

		// editing of the name is never flagged as a step modification here
		boolean widgetIsEnabled = false;
		pInputName.getIsEnabled();
		pInputName.getIsVisible();

		// The enabled state follows the pin: a value of zero or below locks the name against
		// editing.
		if(ascotBean.getParamAsInteger("Inputs.OutdoorAirTemp.Pin").getValue() <= 0 ){
			pInputName.setIsEnabled(false);
		}else{
			pInputName.setIsEnabled(true);
		}
		// Visibility is set regardless of the pin, so the field is shown in both cases.
		pInputName.setIsVisible(true);

		// an unassigned input gets the default name
		if(ascotBean.getParamAsInteger("Inputs.OutdoorAirTemp.Pin").getValue() <= 0 ){
			pInputName.setValue("Outdoor temp");
			isNameAvailable = true;
		}



		// A newCopy of the configuration name replaces the request bean's entry, which was read
		// into oldInputName above.
		if(null != req && null != req.getBean("Inputs")){
			inputNameRequestBean = (BAscotBean) req.getBean("Inputs");
			inputNameRequestBean.setParam("OutdoorAirTemp.InputName",pInputName.newCopy());

			// keep the previous name unless the default name was applied
			if(!isNameAvailable){
				((BHonString)inputNameRequestBean.getParam("OutdoorAirTemp.InputName")).setValue(oldInputName.getValue());
			}
		}


		// Only field changes reach this block. onLoadDuringFieldChange, the only caller of onLoad
		// shown, always passes true.
		if(fieldChange){

			if(widgetIsEnabled)
			{
				// When this branch runs, the modified-parameter key is the Inputs bean reference
				// with "_OutdoorAirTemp.InputName" appended. For example, a reference of "Inputs1"
				// gives "Inputs1_OutdoorAirTemp.InputName". A null reference records nothing.
				BAscotBean inputBean = (BAscotBean) ascotBean.getParam("Inputs");
				String inputbeanrefName =inputBean.getBeanRef();

				if(inputbeanrefName!=null){
					String beanRef = inputbeanrefName.concat("_OutdoorAirTemp.InputName");
					BModifiedParamsBean modifiedParamsBean = null;
					if(req!=null)
					{
						session = req.getSession();
						modifiedParamsBean =(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					}
					if(null != modifiedParamsBean)
					{
						LOG.trace("bean ref   "+beanRef);
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}
				// The step-modified flag is set on the configuration bean only when there is no
				// request Inputs bean and the name is editable. A failed setParam is ignored.
				if(null == inputNameRequestBean)
				{
					if(pInputName.getIsEnabled())
					{
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try{ascotBean.setParam("Inputs.isStepModified", isStepModified);}
						catch(InvalidParamException ipe){}
					}
				}
			}
			// The three-argument validate in this class returns true without doing anything, and
			// its result is not used here.
			validate(ascotBean,warningMap,req);

		}
	}


	/**
	 * Sets only the enabled and visible flags from the pin. The fieldChange and warningMap
	 * arguments are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception{

		BHonString pInputName= ascotBean.getParamAsString("Inputs.OutdoorAirTemp.InputName");

		if(ascotBean.getParamAsInteger("Inputs.OutdoorAirTemp.Pin").getValue() <= 0 ){
			pInputName.setIsEnabled(false);
		}else{
			pInputName.setIsEnabled(true);
		}

		pInputName.setIsVisible(true);

	}




	/**
	 * Stores the changed input name, validates it and passes the updated Inputs bean back in the response.
	 */
	public boolean validate() {
		// Any exception in this block, including a missing bean or a failed cast, is caught below
		// and turned into an error message bean with a "failure" forward. Callers therefore get
		// false rather than an exception.
		try{
			IUIFwRequest request = getRequest();

			//Retrieving the Bean instances.
			IUIFwSession session = request.getSession();
			BAscotBean ascotBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap=(BWarningMap)session.getBean("warningMap");
			// The edited name is stored into the device configuration before validation. This way
			// the configuration holds the new value before it is returned in the response.
			BHonString changedBean = (BHonString)request.getBean("ChangedBean");

			ascotBean.setParam("Inputs.OutdoorAirTemp.InputName", changedBean);

			// The three-argument override returns true, so isValid is true whenever nothing
			// earlier has thrown.
			boolean isValid = validate(ascotBean,warningMap,request);

			BAscotBean requestbean=(BAscotBean)request.getBean("Inputs");
			BAscotBean inputBean = (BAscotBean) ascotBean.getParam("Inputs");
			String beanRef = inputBean.getBeanRef();

			// Same key rule as the field-change path: the bean reference plus
			// "_OutdoorAirTemp.InputName". With no reference or no ModifiedParamsInfo bean,
			// nothing is recorded.
			if(beanRef!=null){
				String beanNAme = beanRef.concat("_OutdoorAirTemp.InputName");
				BModifiedParamsBean modifiedParamsBean = null;
				if(request!=null)
				{
					modifiedParamsBean =(BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if(null != modifiedParamsBean)
				{
					LOG.trace("bean ref   "+beanNAme);
					modifiedParamsBean.addModifiedParam(beanNAme);
				}

			}
			// The updated Inputs bean is returned only when the request carried one; otherwise the
			// response gets no Inputs bean.
			if(requestbean!=null){
				requestbean.setParam("OutdoorAirTemp.InputName", changedBean.newCopy());
				getResponse().addBean("Inputs", requestbean);
			}
			return isValid;
		}
		catch(LocalizableRuntimeException lre){
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		}catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");
			return false;
		}
	}


	/**
	 * Public entry for a field change. It always passes fieldChange true, so the pin rule, the
	 * default name and the validation call in onLoad all apply.
	 */
	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad(ascotBean, true,warningMap,req);
	}



	/**
	 * Returns true without reading its arguments. The checks for this field run in
	 * validateOnUnload, which throws instead of returning false.
	 */
	@Override
	public boolean validate(BAscotBean ascotBean, final BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}

	/**
	 * response is the Inputs-level bean, so its parameter paths omit the Inputs prefix, while the
	 * session's DeviceConfigBean is addressed with full paths. A disabled name widget skips every
	 * check. Checks run in a fixed order and the first failure throws, so a name that is both too
	 * long and a duplicate reports only the length error.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean response)	throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean ascotBean = (BAscotBean)session.getBean("DeviceConfigBean");

		BHonString widget = response.getParamAsString("OutdoorAirTemp"+".InputName");

		if(widget.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean ascotBeanCopy = (BAscotBean)ascotBean.newCopy();
			// Length limits come from the widget's min and max facets; a missing facet reads as 0.
			facets = widget.getFacets();

			BEngineeringUnitBean engUnitBean=  (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			float minValue = facets.getf("min",0);
			float maxValue = facets.getf("max",0);

			// When the facets carry an engineering unit other than BUnit.NULL, both bounds are
			// converted to the DISPLAY_UNIT facet at the given precision before they are compared
			// with the name length.
			if(facets.get("units")!=null && facets.get("units") != BUnit.NULL)
			{
				minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValue);
				maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValue);
			}

			// && binds tighter than ||, so this reads as (min is a number and the length is below
			// min) or (max is a number and the length is above max). With min 1 and max 18, an
			// empty name and a 19-character name both throw. With no max facet, maxValue is 0 and
			// any non-empty name throws. The message arguments are fixed and do not follow the
			// facets.
			if(  (!Double.isNaN(minValue)) && (widget.getValue().length()<minValue) || (!Double.isNaN(maxValue)) && (widget.getValue().length()>maxValue)){
				//if condition is satisfied throw a name length exception to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.LengthGreater",
						new Object[]{"Outdoor Air Temperature",18});
				throw lre;
			}

		//SpaceTemp.InputName
			if(((BHonString )response.getParam("SpaceTemp.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("SpaceTemp.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("SpaceTemp.InputName"))).getValue()});
				throw lre;
			}

			// Like the SpaceTemp check above, each check here compares the name case-insensitively
			// with a sibling input name in the response bean. A check applies only when that
			// sibling's field is enabled, so a disabled sibling with the same name is allowed. For
			// example, "outdoor temp" clashes with an enabled "Outdoor Temp". The exception
			// carries the sibling's current name.
			if(((BHonString )response.getParam("SpaceTempSetPoint.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("SpaceTempSetPoint.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("SpaceTempSetPoint.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("AirFlowVelocitySensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("AirFlowVelocitySensor.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("AirFlowVelocitySensor.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("DischargeTemp.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("DischargeTemp.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("DischargeTemp.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("SupplyTemp.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("SupplyTemp.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("SupplyTemp.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("SpaceCO2Sensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("SpaceCO2Sensor.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("SpaceCO2Sensor.InputName"))).getValue()});
				throw lre;
			}
			if(((BHonString )response.getParam("SpaceRelativeHumidityCenter.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("SpaceRelativeHumidityCenter.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("SpaceRelativeHumidityCenter.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("OverrideInput.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("OverrideInput.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("OverrideInput.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("HeatCoolChangeover.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("HeatCoolChangeover.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("HeatCoolChangeover.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("MonitorSwitch.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("MonitorSwitch.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("MonitorSwitch.InputName"))).getValue()});
				throw lre;
			}

			if(((BHonString )response.getParam("OccupancySensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("OccupancySensor.InputName"))).getValue())){
			//if condition is satisfied throw an exception "InpuName" to be shown in framework
			LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
					new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("OccupancySensor.InputName"))).getValue()});
			throw lre;
		    }

			if(((BHonString )response.getParam("WindowOpen.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("WindowOpen.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("WindowOpen.InputName"))).getValue()});
				throw lre;
		    }

			if(((BHonString )response.getParam("GeneralInputToReportNetwork.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("GeneralInputToReportNetwork.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("GeneralInputToReportNetwork.InputName"))).getValue()});
				throw lre;
		    }

			if(((BHonString )response.getParam("PeripheralMinPos.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("PeripheralMinPos.InputName"))).getValue())){
				//if condition is satisfied throw an exception "InpuName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("PeripheralMinPos.InputName"))).getValue()});
				throw lre;
		     }

			if(((BHonString )response.getParam("OutdoorHumidityValue.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("OutdoorHumidityValue.InputName"))).getValue()))
			{
					//if condition is satisfied throw an exception "InpuName" to be shown in framework
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
							new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("OutdoorHumidityValue.InputName"))).getValue()});
					throw lre;
		    }

			if(((BHonString )response.getParam("StaticPressure.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)response.getParam("StaticPressure.InputName"))).getValue()))
			{
					//if condition is satisfied throw an exception "InpuName" to be shown in framework
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
							new Object[]{"Outdoor Air Temperature",(((BHonString)response.getParam("StaticPressure.InputName"))).getValue()});
					throw lre;
		    }

           //Accesory Loop Inputs
			if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))).getValue()))
				{
					//if condition is satisfied throw an exception "InputName" to be shown in framework
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
							new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor.InputName"))).getValue()});
						throw lre;
				    }

           // As with the MainSensor check above, these accessory loop names are read from
           // ascotBean with full paths, because they sit outside the Inputs bean passed as
           // response. Loop 1 and loop 2 each check five inputs under the same rule: the sibling
           // must be enabled, and the comparison ignores case.
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.InputName"))).getValue()});
					throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.LoopDisable.InputName"))).getValue()});
					throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName"))).getValue()});
					throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint.InputName"))).getValue()});
					throw lre;
			   }

           //loop2

          if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))).getValue()))
				{
					//if condition is satisfied throw an exception "InputName" to be shown in framework
					LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
							new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor.InputName"))).getValue()});
						throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint.InputName"))).getValue()});
					throw lre;
			   }

           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName"))).getValue()});
					throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName"))).getValue()});
					throw lre;
			   }
           if(((BHonString )ascotBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()&& widget.getValue().equalsIgnoreCase((((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))).getValue()))
				{
				//if condition is satisfied throw an exception "InputName" to be shown in framework
				LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "Inputs.InputName.Duplicate",
						new Object[]{"Outdoor Air Temperature",(((BHonString)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputName"))).getValue()});
					throw lre;
			   }

			// The character rules run only after every length and duplicate check has passed. The
			// label is passed along with the value.
			hasInvalidCharacters(widget.getValue(),"Outdoor Air Temperature");

			// The name stored in the device configuration is compared case-insensitively with the
			// widget value. A match, such as "OAT" against "oat", records the modified-parameter
			// key; a differing name records nothing here.
			BHonString oldInputName =(BHonString )ascotBean.getParam("Inputs.OutdoorAirTemp.InputName");

			if(widget.getValue().equalsIgnoreCase(oldInputName.getValue())){

				BAscotBean inputBean = (BAscotBean) ascotBean.getParam("Inputs");
				String inputbeanrefName =inputBean.getBeanRef();

				if(inputbeanrefName!=null){
					String beanRef = inputbeanrefName.concat("_OutdoorAirTemp.InputName");
					BModifiedParamsBean modifiedParamsBean =(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

				if(null != modifiedParamsBean)
					{
						LOG.trace("bean ref   "+beanRef);
						modifiedParamsBean.addModifiedParam(beanRef);
					}
				}

			}



		}


	}



	/**
	 * Sets facets, unit and symbol to default values. The constructor calls this, so the fields
	 * start with defaults rather than null.
	 */
	private final void init(){

		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";
	}


	/**
	 * Runs the superclass setup first, then init to set the field defaults.
	 */
	public InputNameRules() {
	super();
	init();
	}


}
