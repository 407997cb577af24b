package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAccLoopAnalogInputEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * 
 * parent class for all the input source selection changes including Digital input changes
 *
 */
public class ChangeInput extends AbstractValidator
{
	
	/**
	 * Method to validate input source selections 
	 * @return the flow that indicates if the validation needs to continue further
	 * in other changeInput() classes
	 */
	public boolean validate() throws Exception
	{
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();
		IUIFwSession session = request.getSession();
        IDeviceBean pInputDeviceBean = (IDeviceBean) session.getBean("DeviceConfigBean");
		BDeviceInfo 	deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
		BOffsetMap 		offsetBean		= (BOffsetMap)session.getBean("OffsetMap");
		
		BInputBean 	ipBean = (BInputBean)request.getBean("ChangedInput");
		BHonString nameOfTheBeanChanged = (BHonString)request.getBean("ChangedBeanName");
		
		// Shared input checks apply only when the new input source is a direct assignment on this
		// device model.
		if(ModelFactoryManager.getInstance().getModelFactory(deviceInfoBean).getDeviceModel()
				.isDirectAssignment(ipBean.getInputSource().getValue().getTag()))
		{
			// validation for the shared input if already being used is to be done only if the it is direct assignment
		    //input source
		    boolean isSharedInputValidationSucceeded =	validateForSharedInputUsages(pInputDeviceBean.getAccLoopInputs(
						1), response, nameOfTheBeanChanged.getValue());
			// Accessory loops 1 and 2 are checked in turn, and the first failure ends validation
			// without touching pins.
			if(!isSharedInputValidationSucceeded)
				return false;
			
			isSharedInputValidationSucceeded =	validateForSharedInputUsages(pInputDeviceBean.getAccLoopInputs(
						2), response, nameOfTheBeanChanged.getValue());
			if(!isSharedInputValidationSucceeded)
				return false;
			
		}
		try
		{

			//get the old setting for the pin for the bean
			BInputBean oldChangedIpBean = (BInputBean)pInputDeviceBean.getInputsConfigurationBean().get(nameOfTheBeanChanged.getValue());
			
			//set the pin assignment
			TerminalAssignmentHandler.getInstance().setPinAssignment(pInputDeviceBean, nameOfTheBeanChanged.getValue(), ipBean, -1, 
					deviceInfoBean, offsetBean,this.getSession());
			
			//get the new changed bean
   			BInputBean changedIpBean = (BInputBean)pInputDeviceBean.getInputsConfigurationBean().get(nameOfTheBeanChanged.getValue());
			
			// modify the 'isCustomWiringStepModified' if needed, this variable should not be modified if
			// there is no change in the terminal assignment; this was there are not changes falsly conver to
			// custom state
			if(oldChangedIpBean.getPin().getValue()!=changedIpBean.getPin().getValue())
			{
				BVavInputsConfigurationBean vavInputsConfigurationBean = 
					(BVavInputsConfigurationBean)pInputDeviceBean.getInputsConfigurationBean();
				vavInputsConfigurationBean.getIsCustomWiringStepModified().setValue(true);
			}						
			
			//now update the shared input's
   			updateSharedInput(pInputDeviceBean.getAccLoopInputs(1), response, nameOfTheBeanChanged.getValue(),changedIpBean);
   			updateSharedInput(pInputDeviceBean.getAccLoopInputs(2), response, nameOfTheBeanChanged.getValue(),changedIpBean);

		}
		catch(LocalizableRuntimeException exception)
		{
			exception.printStackTrace();
			// Any LocalizableRuntimeException from pin assignment or shared input update forwards
			// to failure and returns false.
			response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(exception));
			response.setForward("failure");
			return false;
		}

		response.setForward("success");
		return true;
	}
	
	/**
	 * Method to validate whether the shared input can be changed or not. The change
	 * is always allowed.
	 * @param inputsConfigurationBean
	 * @param response
	 * @param changedBeanName
	 * @return always true
	 */
	private final boolean validateForSharedInputUsages(BInputsConfigurationBean inputsConfigurationBean, IUIFwResponse response, String changedBeanName)
	{
		// Shared input usage is never rejected; both loop checks always pass.
		return true;
	}
	
	/**
	 * Method to update the shared input in other accessory loops. Whenever the shared input is updated, all the corresponding
	 * changes should be updated in other accessory loops.
	 * @param inputsConfigurationBean
	 * @param response
	 * @param changedBeanName
	 * @param newInputBean
	 */
	private final void updateSharedInput(BInputsConfigurationBean inputsConfigurationBean, 
			IUIFwResponse response, String changedBeanName, BInputBean newInputBean)
	{
		// Only children of type BInputBean are visited; a null array is treated as empty.
		BInputBean[] ips = inputsConfigurationBean.getChildren(BInputBean.class);
		for (int i = 0; ips!=null && i < ips.length; i++) 
		{
			// Only inputs whose source is SharedInput and that point at the changed bean get the
			// new pin.
			if(ips[i].getInputSource().getValue().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
			{
				// Both pins start equal at -1, so inputs that do not match leave the wiring flag
				// unchanged.
				int oldPin =-1;
				int newPin = -1;
				if(ips[i] instanceof BAccessoryLoopAnalogInputBean)
				{
					BAccessoryLoopAnalogInputBean accLoopAnalogIpBean = (BAccessoryLoopAnalogInputBean)ips[i];
					if(accLoopAnalogIpBean.getInputSource().getValue().getTag().equalsIgnoreCase("SharedInput") 
							&&
							accLoopAnalogIpBean.getSharedInput().getValue().getTag().equals(changedBeanName))
					{
						oldPin = accLoopAnalogIpBean.getPin().getValue();
						newPin = newInputBean.getPin().getValue();
						accLoopAnalogIpBean.getPin().setValue(newInputBean.getPin().getValue());
					}
				}
				else if(ips[i] instanceof BAccessoryLoopDigitalInputBean)
				{
					BAccessoryLoopDigitalInputBean accLoopDigitalIpBean = (BAccessoryLoopDigitalInputBean)ips[i];
					if(accLoopDigitalIpBean.getInputSource().getValue().getTag().equalsIgnoreCase("SharedInput") 
							&&
							accLoopDigitalIpBean.getSharedInput().getValue().getTag().equals(changedBeanName))
					{
						oldPin = accLoopDigitalIpBean.getPin().getValue();
						newPin = newInputBean.getPin().getValue();
						accLoopDigitalIpBean.getPin().setValue(newInputBean.getPin().getValue());
					}
				}
				// The flag is set only when the pin differs, for example moving from 3 to 5 sets
				// it while 3 to 3 does not.
				if(oldPin!=newPin)
				{	
					// modify the 'isCustomWiringStepModified' if needed, this variable should not be modified if
					// there is no change in the terminal assignment; this was there are not changes falsly conver to
					// custom state
					inputsConfigurationBean.getIsCustomWiringStepModified().setValue(true);
				}
			}
		}
	}
}
