package com.honeywell.ascot.inputs.airflowvelocitysensor;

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
 * Rules for the air-flow velocity sensor pin: the field is always disabled and hidden, and the
 * Inputs page bean keeps its saved pin value.
 */
public class PinRules
extends AscotValidator
{
	BFacets     facets = BFacets.DEFAULT;
	BUnit       oUnit = BUnit.DEFAULT;
	String      symbol = "";

	@Override
	public void enableDisableWidget(BAscotBean field)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		onLoadForWizardLoad(field, false, null);
	}

	/**
	 * This method reads the display unit of the Pin BHonInteger field and hides and disables the field.
	 * @param currentBean - the bean associated with the current screen
	 * @param isFieldChanged - A flag that indicates whether the value of this field has changed
	 * @param warningBeanMap - A container of warnings, that maybe associated with the field
	 * @throws LocalizableRuntimeException - If any messages are localized accordingly
	 * @throws InvalidParamException - If a parameter is not found in the current bean.
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean currentBean, boolean isFieldChanged, 
			BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean oBean_Inputs = null;
		BHonInteger savedPin = null;
		BHonInteger pin =null ;
		
			// Read before the Inputs bean lookup so the facets below come from the config bean's
			// field.
			pin =  currentBean.getParamAsInteger("Inputs.AirFlowVelocitySensor.Pin");
			

			if(requestObj!= null && (oBean_Inputs = (BAscotBean) requestObj.getBean("Inputs")) != null){
				oBean_Inputs = (BAscotBean) requestObj.getBean("Inputs");
				// savedPin is set only when a request with an Inputs bean exists; the restore
				// further down dereferences it under the same condition.
				savedPin = oBean_Inputs.getParamAsInteger("AirFlowVelocitySensor.Pin");
			}

			facets      =  pin.getFacets();
			
			if (facets.get("DISPLAY_UNIT")!=null){
				BUnit unit = (BUnit)facets.get("DISPLAY_UNIT");
				oUnit =unit;
			  	symbol = unit.getUnitName();
		    }
			BUnit unitFacet;

			// requestObj is dereferenced here without a null check, so callers of onLoad must pass
			// a request.
			BDeviceInfo oBean_DeviceInfo = (BDeviceInfo) requestObj.getSession().getBean("DeviceInfo");
			boolean valueModified = false;

			/** to check whether the value of the field has changed,
			 * it stores the unit, value and the enabled and visible flags before any updation in onLoad
			 * and compares them with the ones after updation.
			 */ 
			
			String fieldName = "AirFlowVelocitySensor.Pin";
		
			unitFacet =(BUnit) pin.getFacets().get("units");

			int initVal = pin.getValue();
			String pageName = "Inputs";
			boolean oldEnabled = pin.getIsEnabled();;
			boolean oldVisible = pin.getIsVisible();;

			// The pin is always forced off, so the enabled and visible parts of the change test
			// below can never be true.
			pin.setIsEnabled(false);
			pin.setIsVisible(false);


			// Store a copy of this field in the Inputs page bean, keeping the value it had there
			if( requestObj != null ){

				if(( oBean_Inputs = (BAscotBean) requestObj.getBean(pageName)) != null){
				  oBean_Inputs.setParam(fieldName, pin.newCopy());
				  
				  // valueModified is still false at this point, so the pin value saved on the page
				  // is always written back over the copy.
				  if(valueModified == false){
					  ((BHonInteger)oBean_Inputs.getParam(fieldName)).setValue(savedPin.getValue());
				  }
				}

			} 

			if(isFieldChanged){
				// Units are compared by reference, so two equal but different BUnit instances
				// count as changed.
				if((BUnit)pin.getFacets().get("units") != unitFacet ||
						(initVal !=  pin.getValue() && pin.getIsEnabled()) || 
						(oldEnabled != pin.getIsEnabled() && pin.getIsEnabled()) || 
						(oldVisible != pin.getIsVisible() && pin.getIsVisible())) {
						LOG.trace("fieldName " + fieldName +
							" initVal " + initVal +
							" newVal " + pin.getValue() +
							" oldEnabled " + oldEnabled+
							" newEnabled: " + pin.getIsEnabled());
					valueModified = true;
				}


				//if value of this field is modified
				if(valueModified){

					String beanRef = ((BAscotBean)currentBean.getParam("Inputs")).getBeanRef();

					if( null != beanRef ) {
						beanRef += "_" + fieldName;
						BModifiedParamsBean modifiedParamsBean = null;

						if( requestObj != null ) {
							modifiedParamsBean =
								(BModifiedParamsBean) (requestObj.getSession()).getBean("ModifiedParamsInfo");
						}

						if( null != modifiedParamsBean ) {

							LOG.trace("bean ref   " + beanRef);
							modifiedParamsBean.addModifiedParam(beanRef);

						}

					}


					// isStepModified is set only when there is no Inputs page bean; because the
					// pin is always disabled, this branch never sets it.
					if (oBean_Inputs == null)
					{
						if(pin.getIsEnabled()) {

							BHonBoolean oBoolean = new BHonBoolean();
							oBoolean.setValue (true);
							try {
								currentBean.setParam("Inputs.isStepModified",oBoolean);
							} catch (InvalidParamException e) {
								// DO nothing. just ignore 
							}
						}

					}
				}

				//call validate method
				validate(currentBean, warningBeanMap, requestObj);
			}
		}

	/**
	 * This method reads the display unit of the Pin BHonInteger field and hides and disables the field.
	 * @param currentBean - the bean associated with the current screen
	 * @param isFieldChanged - A flag that indicates whether the value of this field has changed
	 * @param warningBeanMap - A container of warnings, that maybe associated with the field
	 * @throws LocalizableRuntimeException - If any messages are localized accordingly
	 * @throws InvalidParamException - If a parameter is not found in the current bean.
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean currentBean, boolean isFieldChanged, BWarningMap warningBeanMap) 
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
 
		BHonInteger pin =  currentBean.getParamAsInteger("Inputs.AirFlowVelocitySensor.Pin");
			
		facets      =  pin.getFacets();
		
		if (facets.get("DISPLAY_UNIT")!=null){
			BUnit unit = (BUnit)facets.get("DISPLAY_UNIT");
			oUnit =unit;
		  	symbol = unit.getUnitName();
	    }
		
		pin.setIsEnabled(false);
		pin.setIsVisible(false);

	}


	@Override
	public boolean validate(){
		try{
			BHonInteger changedEnum = null;
			IUIFwRequest oRequest = getRequest();
			IUIFwSession oSession = oRequest.getSession();
			BAscotBean oBean_DeviceConfig = (BAscotBean)oSession.getBean("DeviceConfigBean");
			BWarningMap oBean_WarningMap = (BWarningMap)oSession.getBean("warningMap");
			changedEnum = (BHonInteger)oRequest.getBean("ChangedBean");
			
			//set the changed value in the device config bean
			oBean_DeviceConfig.setParam("Inputs.AirFlowVelocitySensor.Pin", changedEnum);
			
			//call the validate method for the changed bean "changedEnum"
			boolean hasErrors = validate(oBean_DeviceConfig, oBean_WarningMap,oRequest);
			
			BAscotBean oBean_Inputs = (BAscotBean)oRequest.getBean("Inputs");
			
			// mark this change as "modified"
			String beanRef = ((BAscotBean)oBean_DeviceConfig.getParam("Inputs")).getBeanRef();

			if( null != beanRef ) {
				beanRef += "_AirFlowVelocitySensor.Pin";
				BModifiedParamsBean oModifiedParamsBean = null;

				if( oRequest != null ) {
					oModifiedParamsBean =
						(BModifiedParamsBean) (oRequest.getSession()).getBean("ModifiedParamsInfo");
				}

				if( null != oModifiedParamsBean ) {
					LOG.trace("bean ref   " + beanRef);
					oModifiedParamsBean.addModifiedParam(beanRef);
				}

			}

			
			if(oBean_Inputs != null && oBean_Inputs instanceof BAscotBean){
				oBean_Inputs.setParam("AirFlowVelocitySensor.Pin", changedEnum.newCopy());
				getResponse().addBean("Inputs", oBean_Inputs);
				
			}
			// validate(...) always returns true, so failures show up only through the catch
			// blocks.
			return hasErrors;
		}
		catch (LocalizableRuntimeException objLocalException)
		{
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(objLocalException.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;

		}
}
	   
	
	@Override	
	public void onLoadDuringFieldChange(	BAscotBean currentBean,	BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		onLoad(currentBean, true, warningBeanMap, requestObj);
	}

	
	@Override
	public boolean validate(BAscotBean currentBeanDeviceConfig, BWarningMap warningBeanMap, IUIFwRequest requestObj) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {

		// The pin has no dependent rules, so this always reports success.
		return true;

	}

	public void validateOnUnload(IUIFwSession session, BAscotBean currentBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BAscotBean oBean_DeviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonInteger fieldBean = null;
		
		fieldBean =  currentBean.getParamAsInteger("AirFlowVelocitySensor.Pin");		 

		if(fieldBean.getIsEnabled()){
			
			BDeviceInfo oBean_DeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oClonedBean_DeviceConfig = (BAscotBean)oBean_DeviceConfig.newCopy();
		
			facets =fieldBean.getFacets();
			//get the current block engineering unit bean
			BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean") ;
			Float engUnitLow ,engUnitHigh;

			// A missing min or max facet defaults to 0.0f.
			engUnitLow = facets.getf("min",0.0f);
			engUnitHigh = facets.getf("max", 0.0f);
			
			//Convert the range limits to the display unit
			if((facets.get("units")) != null && ((BUnit)facets.get("units") != BUnit.NULL)){
				
			// The range limits are converted from the stored unit to the display unit using the
			// "precision" facet, which defaults to 0; a missing or NULL units facet skips the
			// conversion.
			engUnitLow = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),engUnitLow);
			engUnitHigh = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0),engUnitHigh);
			
			}
			facets =fieldBean.getFacets();
			if (facets.get("DISPLAY_UNIT")!=null){
				BUnit unit = (BUnit)facets.get("DISPLAY_UNIT");
				oUnit =unit;
			  	symbol = unit.getUnitName();
		    }
		
			//mark the field modified if its unit or value differs from the one in the device config bean
			BHonInteger previous = (BHonInteger)oBean_DeviceConfig.getParam("Inputs.AirFlowVelocitySensor.Pin");
			// Marks the pin modified when its unit reference or value differs from the config
			// bean's; this applies only when the field is enabled.
			if(((BUnit)previous.getFacets().get("units")) != ((BUnit)fieldBean.getFacets().get("units")) || fieldBean.getValue() !=  previous.getValue()){				
			
				
				String beanRef = ((BAscotBean)oBean_DeviceConfig.getParam("Inputs")).getBeanRef();
				
				if( null != beanRef ) {
					beanRef += "_AirFlowVelocitySensor.Pin";
					BModifiedParamsBean oModifiedParamsBean =  null;
					if((oModifiedParamsBean =	(BModifiedParamsBean)session.getBean("ModifiedParamsInfo")) != null) {

						LOG.trace("bean ref   " + beanRef);
						oModifiedParamsBean.addModifiedParam(beanRef);

					}

				}
			}
		
		}
	}   
}
