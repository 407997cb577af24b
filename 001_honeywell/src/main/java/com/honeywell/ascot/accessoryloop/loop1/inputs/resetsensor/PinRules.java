package com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor;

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
 * This class contains all validation and on load call for the Pin
 * parameter. The onLoad method acts as the post load initialization. The
 * validate method is called when the user submits the modified bean values
 * (through the UI form in the wizard). The purpose of the validate method is
 * to validate the bean data and to process the data for persistence.
 */
public class PinRules extends AscotValidator{

	BFacets facets;
	BUnit oUnit;
	String symbol;
	

	/***************************************************************************
	 * Default constructor.
	 **************************************************************************/
	public PinRules()
	{
		initFields();
	}
	
	/**
	 * Disables and hides the Pin parameter.
	 * 
	 * @param bean
	 *            The Asset bean.
	 * @throws LocalizableRuntimeException
	 *             If there is an internationalized error
	 * @throws InvalidParamException
	 *             If the parameter can not be accessed
	 * @throws Exception
	 *             If there is an internationalized error
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Runs with validateChanges false and no warning map, so it only reads the display unit
		// and hides the parameter. Nothing is recorded as modified.
		onLoadForWizardLoad(bean, false, null);
	}
	
	/**
	 *  Called when a field is changed to determine if the status has
	 *  changed and perform any necessary actions.
	 *  @param   bean
	 *  @param   warningMap             passes a reference to the waring map bean
	 *  @param   request                passes a reference to the uip request bean
	 *  @throws  LocalizableRuntimeException      a runtime exception with logged localized text
	 *  @throws  InvalidParamException      if the bean does not have the field
	 *  @throws  Exception      any uncaught java exception will have a message
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{    
		//Call onLoad with the changed value to set the pin
		onLoad(bean, true, warningMap, request);
	}
	
	/** 
	 * Reads the display unit of the Pin parameter and then disables and
	 * hides the parameter.
	 * 
	 * @param bean
	 *            The Asset bean.
	 * @param validateChanges
	 *            Not used.
	 * @param warningMap
	 *            The warning map.
	 * @throws LocalizableRuntimeException
	 *             If there is an internationalized error
	 * @throws InvalidParamException
	 *             If the parameter can not be accessed
	 * @throws Exception
	 *             If there is an internationalized error
	 */
     
	private final void onLoadForWizardLoad(BAscotBean bean,boolean validateChanges, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The display unit is read into fields before the parameter is hidden. A missing
		// DISPLAY_UNIT facet keeps the previous values.
		BHonInteger param = bean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.ResetSensor.Pin");
		facets = param.getFacets();
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		param.setIsEnabled(false);
		param.setIsVisible(false);
	}

	/** 
	 * Post load initialization of the Pin parameter. Disables and hides the
	 * parameter, resets its value depending on the input source and, if
	 * requested, records it as modified.
	 * 
	 * @param bean
	 *            The Asset bean.
	 * @param validateChanges
	 *            Parmeter to denote whether or not modified params should be added to map
	 * @param warningMap
	 *            The warning map.
	 * @param request
	 *            The UIP request bean.
	 * @throws LocalizableRuntimeException
	 *             If there is an internationalized error
	 * @throws InvalidParamException
	 *             If the parameter can not be accessed
	 * @throws Exception
	 *             If there is an internationalized error
	 */
     
	private final void onLoad(BAscotBean bean,boolean validateChanges, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean tempBean = null;
		BModifiedParamsBean modified = null; //used for tracking modified parameters
		BHonInteger defaultBean = null;
		boolean stepModified = false;
		BHonInteger accLoop1BeanParam = bean.getParamAsInteger("AccessoryLoop.Loop1.Inputs.ResetSensor.Pin");
		
		if(null != request){
			if(null != request.getBean("AccessoryLoop")){
			  tempBean = (BAscotBean)request.getBean("AccessoryLoop");
			  defaultBean = tempBean.getParamAsInteger("Loop1.Inputs.ResetSensor.Pin");
			}
		}
		
		facets = accLoop1BeanParam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		boolean pinModified = false;
		
		/** Get device info **/
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		int newSPStatus = 0;
		int counter=0;
		int AvAMixed=0;
		int pinSelectedEnum=0;
		
		
		BUnit oldConfigUnit = (BUnit) accLoop1BeanParam.getFacets().get("units");
		
		// Value, enabled and visible state are captured before they are changed, so the comparison
		// below can tell whether this call altered anything.
		int initVal = accLoop1BeanParam.getValue();
		boolean oldEnabled = accLoop1BeanParam.getIsEnabled();
		boolean oldVisible = accLoop1BeanParam.getIsVisible();
		accLoop1BeanParam.setIsEnabled(false);
		accLoop1BeanParam.setIsVisible(false);
		
			// Pin is forced to -1 when the input source is MainApplicationOutput or Undefined, or
			// when it is SharedInput with an Undefined shared input. Any other source leaves the
			// stored value as it is.
			if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
		{
  		    
				if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")) 
				{ 
					accLoop1BeanParam.setValue(-1);
					pinModified = true;
				}
			
		}
		else if (bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
			{
				accLoop1BeanParam.setValue(-1);
				pinModified = true;
			}
			else if(bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				accLoop1BeanParam.setValue(-1);
				pinModified = true;
			}
		
		
		if(null != request){
			if(null != request.getBean("AccessoryLoop")){
		  		tempBean = (BAscotBean)request.getBean("AccessoryLoop");
		     		// A fresh copy is stored so that the request-side "AccessoryLoop" bean does
		     		// not share this parameter instance with the device bean.
		     		tempBean.setParam("Loop1.Inputs.ResetSensor.Pin", accLoop1BeanParam.newCopy());
		     		// keep the previous value unless the pin was reset above
		     		if (false == pinModified)
		     		{
		     			((BHonInteger) tempBean.getParam("Loop1.Inputs.ResetSensor.Pin")).setValue(defaultBean.getValue());
		     		}
			}
		}
			
		if(validateChanges){
			// The step counts as changed unless every check holds: same units object (compared by
			// reference), and value, enabled and visible each unchanged or the parameter now
			// disabled or hidden. Because this method disables and hides the parameter just
			// before, a changed value alone does not mark it modified.
			if( ((BUnit) accLoop1BeanParam.getFacets().get("units") == oldConfigUnit
						&& (initVal == accLoop1BeanParam.getValue() || !accLoop1BeanParam.getIsEnabled())
						&& (oldEnabled == accLoop1BeanParam.getIsEnabled() || !accLoop1BeanParam.getIsEnabled())
						&& (oldVisible == accLoop1BeanParam.getIsVisible() || !accLoop1BeanParam.getIsVisible()) ) == false)
			{
				AscotValidator.LOG.trace(new StringBuffer().append("fieldName ResetSensor.Pin")
						.append(" initVal ").append(initVal)
						.append(" newVal ").append(accLoop1BeanParam.getValue())
						.append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ").append(accLoop1BeanParam.getIsEnabled()).toString());
				stepModified = true;
			}
			if(stepModified)
			{
				
				BAscotBean loopBean = (BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs");
				String beanRef = loopBean.getBeanRef();
				
				if(null != beanRef)
				{
	                // Modified entries are keyed as the Inputs bean reference plus
	                // "_ResetSensor.Pin". With no bean reference, nothing is recorded.
	                beanRef = beanRef.concat("_" + "ResetSensor.Pin");
	                
					if(null != request)
						modified = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(null != modified)
					{
						AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
						modified.addModifiedParam(beanRef);
					}
				}
				// isStepModified is set only when no "AccessoryLoop" bean came with the request
				// and the parameter is still enabled. Failure to set it is ignored.
				if (tempBean == null)
	            {
					if (accLoop1BeanParam.getIsEnabled())
					{
		                //setting "isStepModified" param to true
						BHonBoolean stepModifiedBoolean = new BHonBoolean();
		                stepModifiedBoolean.setValue(true);
		                try{
		                    bean.setParam("AccessoryLoop.isStepModified", stepModifiedBoolean);
		                }catch(InvalidParamException ex){}			
					}
	            }
			}
			// Called only when validateChanges is true, after the modified state has been
			// recorded.
			validate(bean, warningMap, request);
		}
	}
	
	/**
	 * Validates the changed Pin value submitted from the wizard.
	 * 
	 * @return Returns true if successful.
	 */
	public boolean validate()
	{
		try
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			// The submitted "ChangedBean" replaces the Pin parameter in the session's
			// DeviceConfigBean before validation.
			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonInteger field = (BHonInteger)request.getBean("ChangedBean");
			bean.setParam("AccessoryLoop.Loop1.Inputs.ResetSensor.Pin", field);
			boolean validSucess=validate(bean, warningMap, request);
			
		    BAscotBean defaultBean = (BAscotBean)request.getBean("AccessoryLoop");
		    
			BAscotBean loopBean = (BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs");
			String beanRef = loopBean.getBeanRef();
			// Every submit is recorded as a modified parameter, whether or not the value differs.
			if(null != beanRef)
			{
                beanRef = beanRef.concat("_" + "ResetSensor.Pin");
                
                BModifiedParamsBean modified = null;
				if(null != request)
					modified = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(null != modified)
				{
					AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
					modified.addModifiedParam(beanRef);
				}
			}
		    // Without an "AccessoryLoop" bean on the request, the default copy is neither updated
		    // nor returned in the response.
		    if(null != defaultBean){
		    	defaultBean.setParam("Loop1.Inputs.ResetSensor.Pin", field.newCopy());
		    	getResponse().addBean("AccessoryLoop", defaultBean);
		    }
			return validSucess;
		}
		catch(LocalizableRuntimeException localizableruntimeexception)
		{
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			//	Set the internationalized string
			msgBean.setErrorMessage(localizableruntimeexception.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			//Set the internationalized string
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;	
		}
	}
	
	/**
	 * Validates the Pin parameter. Always succeeds.
	 * 
	 * @param bean
	 *            The Asset bean.
	 * @param warningMap
	 *            The warning map.
	 * @param request
	 *            The UIP request bean.
	 * @throws LocalizableRuntimeException
	 *             If there is an internationalized error
	 * @throws InvalidParamException
	 *             If the parameter can not be accessed
	 * @throws Exception
	 *             If there is an internationalized error
	 */
	
	public boolean validate(BAscotBean bean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}
	
	
	/**
	 * This method is called when leaving a wizard.
	 * 
	 * @param session
	 *            The session
	 * @param bean
	 *            The Asset bean.
	 * @throws LocalizableRuntimeException
	 *             If there is an internationalized error
	 * @throws InvalidParamException
	 *             If the parameter can not be accessed
	 * @throws Exception
	 *             If there is an internationalized error
	 */
	
	public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean defaultBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger defaultParam = bean.getParamAsInteger("Loop1.Inputs.ResetSensor.Pin");
		if(defaultParam.getIsEnabled())
		{
			float oldMinValue;
			float oldMaxValue;
			BAscotBean temp;
			float oldMinValueToComare;
			float oldMaxValueToComare;
			
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			
			temp = (BAscotBean)defaultBean.newCopy();
			
			facets = defaultParam.getFacets();
			int precision = facets.geti("precision", 0);
			
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// facets and bean property parsing
			oldMinValue = facets.getf("min", (float)0);
			oldMaxValue = facets.getf("max", (float)0);
			if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
			{
				oldMinValueToComare = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), precision,oldMinValue);
				oldMaxValueToComare = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), precision,oldMaxValue);
			}
			

		facets = defaultParam.getFacets();
         if (facets.get("DISPLAY_UNIT") != null)
            {
             oUnit = (BUnit) facets.get("DISPLAY_UNIT");
             symbol = oUnit.getUnitName();
            }
		
            BHonInteger oldBean = (BHonInteger)defaultBean.getParam("AccessoryLoop.Loop1.Inputs.ResetSensor.Pin");
			
    		// The units are compared by reference. A different units object or a different value
    		// marks the Pin as modified.
    		if ((BUnit) oldBean.getFacets().get("units") != (BUnit) defaultParam.getFacets().get("units") || defaultParam.getValue()!= oldBean.getValue())
    		{
				BAscotBean loopBean = (BAscotBean)defaultBean.getParam("AccessoryLoop.Loop1.Inputs");
				String beanRef = loopBean.getBeanRef();
				if(null != beanRef)
				{
		            beanRef = beanRef.concat("_" + "ResetSensor.Pin");
		            
		            BModifiedParamsBean modified = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(null != modified)
					{
						AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
						modified.addModifiedParam(beanRef);
					}
				}
		    		
    		}
		}
	
	}
	/**
	 * The fields start as the default facets, default unit and an empty symbol. They keep these
	 * values until a load finds a DISPLAY_UNIT facet.
	 */
	private final void initFields()
	{

		//constant initializations
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol="";
	}

	
}
