/*
 * Checks, when an accessory loop's input pane is unloaded, that the loop's five input names (main
 * sensor, reset sensor, loop disable, occupancy status, set point) pass their loop1 or loop2
 * validators, and that input names are unique across the device and every accessory loop. Each
 * failure clears isValidationSuccess, and a LocalizableRuntimeException also appends an error bean
 * to errVector; both fields are set in the constructor and this class only ever lowers the flag
 * afterwards. On success the parent unload action runs and the step modified flags are cleared
 * before forwarding to success. Otherwise errVector is returned under ErrorMessageBean with a
 * failure forward. The uniqueness check needs the BAccessoryLoopBean and BInputsConfigurationBean
 * classes, which loadClass resolves from array descriptors and caches in static fields.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointInputName;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.SlotCursor;
import javax.baja.util.Array;

/**
 * This class validates the input names of an accessory loop when its input pane is unloaded
 * and resets the step modified flags on success.
 *
 */
public class OnUnloadOfLoopInputPaneAction extends com.honeywell.ascot.actions.OnUnloadofInputPaneAction {
	/**
	 * This method is used to execute the action
	 */
	public void execute() {
		IUIFwRequest request = getRequest();
		BHonString changedbean = (BHonString) request.getBean("ChangedBean");
		// ChangedBean carries the loop name, such as loop1 or loop2, which selects both the
		// validators and the loop bean used below.
		String loopName = changedbean.getValue();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		// The request's copy of the accessory loop beans holds the names being edited, as opposed
		// to the stored configuration in the session.
		BMainAccessoryLoopBean accessoryloopbean = (BMainAccessoryLoopBean) request.getBean("MainAccessoryLoopBean");
		BAccessoryLoopInputsConfigurationBean inputbean;
		try{
			// Runs first so that per-loop validation and the uniqueness check both use the edited
			// names; validation failures clear isValidationSuccess and add to errVector rather
			// than throw.
			validateInputNameFields(loopName, accessoryloopbean, session, response);
			inputbean = (BAccessoryLoopInputsConfigurationBean) request.getBean("AccessoryloopInputBean");
			IDeviceBean configbean=(IDeviceBean)session.getBean("DeviceConfigBean");
			// Validates the five names again, this time as held in the AccessoryloopInputBean sent
			// with the request.
			validateInputNames(loopName,configbean,inputbean);
		}catch(Exception e){
			// Any other exception, such as a failed cast or a null bean, marks failure without
			// adding a message, so the failure forward carries only the errors gathered before it.
			e.printStackTrace();
			isValidationSuccess = false;
		}
		if (isValidationSuccess) {
			// The parent unload action runs only after every check above has passed.
			super.execute();
			// The configuration bean is fetched again from the session because the one in the try
			// block is out of scope here.
			IDeviceBean configbean=(IDeviceBean)session.getBean("DeviceConfigBean");
	        BAccessoryLoopBean outputBn=(BAccessoryLoopBean)configbean.getAccessoryLoop(loopName);
	        // Both flags are cleared once the pane is accepted, marking the custom wiring step and
	        // the accessory loop step as unmodified.
	        outputBn.getOutputs().getIsCustomWiringStepModified().setValue(false);
	        BMainAccessoryLoopBean mainconfiguration = (BMainAccessoryLoopBean) configbean.getAccessoryLoopBean();
	        mainconfiguration.getIsStepModified().setValue(false);
			response.setForward("success");
		} else {
			// errVector holds one error bean per failed validator, each added with a null name.
			response.addBean("ErrorMessageBean", errVector);
			response.setForward("failure");
		}
	}
	/**
	 * This method handles the valdiations of input name fields with respect to the focus is lost and 
	 * it calls the Validator classes
	 * @param loopName
	 * @param accessoryloopbean
	 * @param session
	 * @param response
	 * @throws Exception 
	 */
	protected void validateInputNameFields(String loopName, BMainAccessoryLoopBean accessoryloopbean,
			IUIFwSession session, IUIFwResponse response) throws Exception {
		//Work on the actual configuration bean, not the one in input bean
		IDeviceBean configbean=(IDeviceBean)session.getBean("DeviceConfigBean");
		BAccessoryLoopBean accessoryloop;
		accessoryloop = (BAccessoryLoopBean) accessoryloopbean.get(loopName);
		validateInputNames(loopName, configbean, (accessoryloop.getInputs()));
		
		// The list starts with the device's own inputs configuration and then gains one inputs
		// bean per accessory loop, so names are compared across the device and every loop.
		List inputsList = new ArrayList<BInputsConfigurationBean>();//Following lines of code check for the input name uniqueness
		inputsList.add(configbean.getInputsConfigurationBean());
		BMainAccessoryLoopBean mainAccLoopBean = (BMainAccessoryLoopBean)configbean.getAccessoryLoopBean();
		SlotCursor sc = mainAccLoopBean.getProperties();
		// Walks only those properties of the stored accessory loop bean whose values are
		// BAccessoryLoopBean instances; the element class is resolved on first use and then reused
		// from the static field.
		while (sc.next(accessoryLoopBeanClass != null ? accessoryLoopBeanClass
				: (accessoryLoopBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BAccessoryLoopBean;",
						false)))) {
			BAccessoryLoopBean accBean = (BAccessoryLoopBean) sc.get();
			// For the loop being edited, the request's inputs replace the stored ones so the check
			// sees the edited names. For example, if the stored bean holds loop1 and loop2 and
			// loop1 is edited, the list holds the device inputs, the edited loop1 inputs and the
			// stored loop2 inputs.
			BAccessoryLoopInputsConfigurationBean bAccessoryLoopInputsConfigurationBean = accBean
					.getName().equals(loopName) ? accessoryloop.getInputs() : accBean.getInputs();
			inputsList.add(bAccessoryLoopInputsConfigurationBean);
		}

		// Typing the Array with the element class and sizing it to the list lets array() be cast
		// to BInputsConfigurationBean[] below.
		Array inputsArray = new Array((inputsConfigurationBeanClass != null ? inputsConfigurationBeanClass
				: (inputsConfigurationBeanClass = loadClass(
						"[Lcom.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;", false))),
				inputsList.size());
		inputsArray.addAll(inputsList);
		// The non-short-circuit & keeps any earlier failure, so the result is true only if the
		// earlier checks and the uniqueness check all passed. The validator also receives
		// errVector and this class's lexicon.
		isValidationSuccess = isValidationSuccess & UniqueNameValidator.validateUniqueInputNames(
				(BInputsConfigurationBean[]) inputsArray.array(), errVector,
				UtilityClass.getLexicon(getClass()));
	}

	/**
	 * This method validates the input names of the given loop and calls the appropriate validators
	 * @param loopName - Name of the loop whose inputs are validated
	 * @param configbean - The device configuration bean
	 * @param inputbean - The inputs configuration bean of the loop
	 * @throws Exception
	 */
	private final void validateInputNames(String loopName,IDeviceBean configbean,BAccessoryLoopInputsConfigurationBean inputbean) throws Exception{
		// One context map is shared by all five validators: each block overwrites
		// _Context.inputName before building its validator, while SessionBean stays the device
		// configuration bean.
		Map validatorContextmap = new HashMap();
		validatorContextmap.put("SessionBean", configbean);

		try {
			// Each input gets its own try block, so one failed validator does not stop the others
			// and every failing name adds its own error bean. Loop names other than loop1 and
			// loop2, compared ignoring case, validate nothing.
			if (loopName.equalsIgnoreCase("loop1")) {
				validatorContextmap.put("_Context.inputName", inputbean.getMainSensor().getInputName().getValue());
				AccessoryLoopLoop1InputsMainSensorInputName accesssoryloopValidator = new AccessoryLoopLoop1InputsMainSensorInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			} else if (loopName.equalsIgnoreCase("loop2")) {
				validatorContextmap.put("_Context.inputName", inputbean.getMainSensor().getInputName().getValue());
				AccessoryLoopLoop2InputsMainSensorInputName accesssoryloopValidator = new AccessoryLoopLoop2InputsMainSensorInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			}
		} catch (LocalizableRuntimeException lre) {
			// x & false is always false, so this line simply records the failure.
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		// The remaining four blocks repeat this pattern, in order, for the reset sensor, loop
		// disable, occupancy status and set point names.
		try {
			if (loopName.equalsIgnoreCase("loop1")) {
				validatorContextmap.put("_Context.inputName", inputbean.getResetSensor().getInputName().getValue());
				AccessoryLoopLoop1InputsResetSensorInputName accesssoryloopValidator = new AccessoryLoopLoop1InputsResetSensorInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			} else if (loopName.equalsIgnoreCase("loop2")) {
				validatorContextmap.put("_Context.inputName", inputbean.getResetSensor().getInputName().getValue());
				AccessoryLoopLoop2InputsResetSensorInputName accesssoryloopValidator = new AccessoryLoopLoop2InputsResetSensorInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			}
		} catch (LocalizableRuntimeException lre) {
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		try {
			if (loopName.equalsIgnoreCase("loop1")) {
				validatorContextmap.put("_Context.inputName", inputbean.getLoopDisable().getInputName().getValue());
				AccessoryLoopLoop1InputsLoopDisableInputName accesssoryloopValidator = new AccessoryLoopLoop1InputsLoopDisableInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			} else if (loopName.equalsIgnoreCase("loop2")) {
				validatorContextmap.put("_Context.inputName", inputbean.getLoopDisable().getInputName().getValue());
				AccessoryLoopLoop2InputsLoopDisableInputName accesssoryloopValidator = new AccessoryLoopLoop2InputsLoopDisableInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			}
		} catch (LocalizableRuntimeException lre) {
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		try {
			if (loopName.equalsIgnoreCase("loop1")) {
				validatorContextmap.put("_Context.inputName", inputbean.getOccupancyStatus().getInputName().getValue());
				AccessoryLoopLoop1InputsOccupancyStatusInputName accesssoryloopValidator = new AccessoryLoopLoop1InputsOccupancyStatusInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			} else if (loopName.equalsIgnoreCase("loop2")) {
				validatorContextmap.put("_Context.inputName", inputbean.getOccupancyStatus().getInputName().getValue());
				AccessoryLoopLoop2InputsOccupancyStatusInputName accesssoryloopValidator = new AccessoryLoopLoop2InputsOccupancyStatusInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			}
		} catch (LocalizableRuntimeException lre) {
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		}
		
		try {
			if (loopName.equalsIgnoreCase("loop1")) {
				validatorContextmap.put("_Context.inputName", inputbean.getSetPoint().getInputName().getValue());
				AccessoryLoopLoop1InputsSetPointInputName accesssoryloopValidator = new AccessoryLoopLoop1InputsSetPointInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			} else if (loopName.equalsIgnoreCase("loop2")) {
				validatorContextmap.put("_Context.inputName", inputbean.getSetPoint().getInputName().getValue());
				AccessoryLoopLoop2InputsSetPointInputName accesssoryloopValidator = new AccessoryLoopLoop2InputsSetPointInputName(
						validatorContextmap);
				accesssoryloopValidator.validate();
			}
		} catch (LocalizableRuntimeException lre) {
			isValidationSuccess = isValidationSuccess & false;
			errVector.add(null, ActionsUtil.getErrorBean(lre));
		}
	}

	/**
	 * This method loads the class with the name passed as parameter
	 * @param name - Name of the class to be loaded
	 * @param isarray - If false, the component type of the loaded array class is returned
	 * @return loadedClass - Loaded Class
	 */
	static Class loadClass(String name, boolean isarray)
	{
		Class loadedClass;
		try
		{
			// The name is an array descriptor such as
			// [Lcom.honeywell.ascot.beans.BAccessoryLoopBean;, so forName returns the array class.
			// When isarray is false, its component type, the element class itself, is returned
			// instead.
			loadedClass = Class.forName(name);
			if(!isarray)
			{
				loadedClass = loadedClass.getComponentType();
			}
		}
		catch(ClassNotFoundException e)
		{
			 String errMsg = e.getMessage();
			// A missing class is rethrown as NoClassDefFoundError with the same message; being an
			// Error, it is not caught by the catch blocks for Exception in execute.
			throw new NoClassDefFoundError(errMsg);
		}
		return loadedClass;
	}
//---------------------------------------------------Action variables------------------------------------------------
	/**
	 * Boolean value to indicate whether the validation is successful or failure
	 */
	protected boolean isValidationSuccess;
	/**
	 * Array of error bean to contain error messages
	 */
	BVector errVector;
	/**
	 * Filled lazily by loadClass on first use and shared by all instances; it is null until the
	 * first uniqueness check.
	 */
	static Class accessoryLoopBeanClass;
	/**
	 * Same lazy caching, for the element class of the inputs array.
	 */
	static Class inputsConfigurationBeanClass;
	//---------------------------------------------------End of Action variables------------------------------------------------

	/**
	 * Method to initialize state of variables
	 */
	private final void initState() {
		// Validation starts as passed with an empty error vector; the checks in this class can
		// only clear the flag and add errors.
		isValidationSuccess = true;
		errVector = new BVector();
	}
	
	/**
	 * Constructor to initialize the action variables
	 */
	public OnUnloadOfLoopInputPaneAction(){
		// State is set only here, not at the start of execute, so the flag and errVector carry
		// over if the same instance runs execute again.
		initState();
	}
}
