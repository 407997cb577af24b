package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.HashMap;

import javax.baja.log.Log;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Common actions class
 */
public abstract class ActionsUtil 
{
	/**
	 * Logger for actions utility
	 */
	public static Log LOG = Log.getLog("ascCommon:Action");
	
	/** Log object for save action  */
	public static Log SAVE_LOG = Log.getLog("asc.save.action");
	
	/**
	 * Bean key constants
	 */
	public static final String CUSTOM_SENSOR_ID_NAME = "CustomSensorIDName";
	public static final String ERROR_MESSAGE_BEAN = "ErrorMessageBean";
	public static final String WARNING_MESSAGE_BEAN = "WarningMessageBean";
	public static final String CS_OUTPUTS_ERROR_BEAN = "CustomWiringMultipleAssignmentOutputs";
	public static final String CS_INPUTS_ERROR_BEAN = "CustomWiringMultipleAssignmentInputs";
	public static final String PID_BEAN = "PIDBean";
    public static final String SCHEDULE_HOLIDAY_BEAN = "ScheduleHolidayBean";
    public static final String SCHEDULE_BEAN = "ScheduleBean";
    public static final String SAVED_SCHEDULEDAY_BEAN = "SaveScheduleDayBean";
    public static final String HOLIDAYS_BEAN = "HolidaysBean";
    public static final String HOLIDAYS_ARRAY = "HolidaysArray";
    public static final String HOLIDAYSCOUNT = "HolidaysCount";
    public static final String HOLIDAY_BUTTON_CLICKED = "HolidayButtonClicked";  
    public static final String CHANGED_HOLIDAYMONTH_BEAN = "ChangedHolidayMonthBean";    
    public static final String DEVICE_INFO_BEAN = "DeviceInfo"; 
    public static final String ENGINEERING_UNIT_BEAN = "EngineeringUnitBean"; 
     
    public static final String DEVICE_CONFIG_BEAN = "DeviceConfigBean";
    /**
 	 * To add warnings to error map 
 	 */
    public static final String WARNINGS_MAP_BEAN = "WarningsMapBean";
    /**
     * DeviceSaveActionBean
     */
    public static final String MODIFIED_PARAMS_INFO = "ModifiedParamsInfo";

	/**
     * Keys used in session for AccessoryLoops
     */
    public static final String MAIN_ACCESSORYLOOP_BEAN = "MainAccessoryloop";
    public static final String ACCESSORYLOOP_BEAN = "AccessoryLoop";
    public static final String ACCESSORY_INPUT_BEAN = "AccessoryloopInputBean";
    public static final String ACCESSORY_OUTPUT_BEAN = "AccessoryloopOutputBean";
    public static final String ACCESSORY_CONTROLPARAM_BEAN = "AccessoryloopControlParamBean";
    public static final String ACCESSORY_SETPOINT_BEAN = "AccessoryloopSetPointBean";
    public static final String LOOP_NAME = "LoopName";
    public static final String CUSTOM_SENSOR_NAMES = "CustomSensorNames";
    public static final String INPUT_NAMES ="InputNames";
    public static final String SENSOR_OFFSET_INFO_LIST_AT_LOAD = "SensorOffsetInfoListAtLoad";
    public static final String INPUT_BEAN = "InputBean";
    public static final String OUTPUT_BEAN = "OutputBean";
    public static final String INPUTS_CONFIGURATION_BEAN ="InputsConfigurationBean";
    public static final String OUTPUTS_CONFIGURATION_BEAN = "OutputsConfigurationBean";
    public static final String OFFSET_MAP = "OffsetMap";
    public static final String CHANGED_BEAN = "ChangedBean";
    /**
	 * To get the changed bean name from DeviceSave Action this is update/delete operation for map key
	 */
    public static final String CHANGED_BEAN_NAME = "ChangedBeanName";
    /**
     * Keys used in session in InputValidatingAction for tracking changed input 
     */
    public static final String CHANGED_INPUT = "ChangedInput";
    public static final String CHANGED_OUTPUT = "ChangedOutput";
    
    public static final String PREVIOUS_INPUT_SELECTION  = "PreviousInput";
    
    /**
     * Forward name keys
     */
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
    public static final String SHAREDINPUT = "SharedInput";
    /**Name of the output in map for MainOutput */
    public static final String MAINAPPICATIONOUTPUT = "MainApplicationOutput";   
    
    
    /**
     * Method to add error bean to response and set the forward based on the error messages
     * @param errorKey
     * @param uiFwresponse
     */
    public static void addErrorBeanAndSetResponse(String errorKey, IUIFwResponse uiFwresponse)
	 {
	 	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		errorMessageBean.setErrorMessage(errorKey);
		// The bean is stored under ERROR_MESSAGE_BEAN, and the forward is always FAILURE.
		uiFwresponse.addBean(ERROR_MESSAGE_BEAN,errorMessageBean);	
		uiFwresponse.setForward(FAILURE);
	 }
	 
	 /**
	  * Method to construct BFacets for passed Object Arguments (with key as String arg)
	  * @param argsArr
	  * @return
	  */
	 public static BFacets constructFacetsForArgs(Object[] argsArr)
	 {
		 // Null or empty input gives null facets, not an empty BFacets.
		 if(argsArr != null && argsArr.length > 0)
		 {
			HashMap argsMap = new HashMap();
			 
			for(int i = 0; i < argsArr.length; i++)
			{
				// Each argument becomes a string facet named arg0, arg1 and so on; a null element
				// becomes the text "null".
				argsMap.put("arg" + i,BString.make(argsArr[i] + ""));
			}
			
			// argLength records the count so getArgsFromFacets can read the args back without
			// scanning the keys.
			argsMap.put("argLength", BInteger.make(argsArr.length));
			
			return BFacets.make(argsMap);
		 }
		 return null;
	 }
	 
	 /**
	  * Method to get the Object array from the given BFacets 
	  * @param argsFacet
	  * @return
	  */
	 public static Object[] getArgsFromFacets(BFacets argsFacet)
	 {
		// Facets without argLength yield an empty array; a null facets object throws.
		int length = argsFacet.geti("argLength", 0);
		Object[] argsArr = new Object[length];
		for(int i = 0; i< length; i++)
		 {
			// Every argument comes back as a String, whatever type it had when stored.
			argsArr[i] = argsFacet.get("arg" + i).toString();
		 }
		return argsArr;
	 }
	 
	 /**
	  * Method to construct the BAxWzMessageBean (An Error type) from the passed LocalizableRuntimeException
	  * @param lre
	  * @return
	  */
	 public static BAxWzMessageBean getErrorBean(LocalizableRuntimeException lre)
	 {
		 BAxWzMessageBean msgBean = new BAxWzMessageBean();
		 msgBean.setMessageType(BMessageType.error);
		 msgBean.setErrorMessage(lre.getLexiconKey());
		 
		 Object[] argsArr = lre.getLexiconArguments();
		 // When there are no arguments the args facets are never set on the bean.
		 if(argsArr != null && argsArr.length > 0)
		 {
			msgBean.setArgs(constructFacetsForArgs(argsArr));
		 }
		 
		 return msgBean;
	 }
	 
	 /**
	  * Method to construct the BAxWzMessageBean (An Error type) from the passed Error Key and array of Arguments
	  * @param errKey
	  * @param argsArr
	  * @return
	  */
	 public static BAxWzMessageBean getErrorBean(String errKey, Object[] argsArr)
	 {
		 BAxWzMessageBean msgBean = new BAxWzMessageBean();
		 msgBean.setMessageType(BMessageType.error);
		 msgBean.setErrorMessage(errKey);
		 
		 if(argsArr != null && argsArr.length > 0)
		 {
			msgBean.setArgs(constructFacetsForArgs(argsArr));
		 }
		 
		 return msgBean;
	 }
	 
	/**
	 * Method to replace the argument 
	 * @param msgBean
	 * @param position
	 * @param arg
	 */
	public static void replaceArg(BAxWzMessageBean msgBean, int position, Object arg)
	{
		// Merges one argN facet into the existing args; argLength is not updated, so the position
		// should already be within range.
		msgBean.setArgs(BFacets.make(msgBean.getArgs(),BFacets.make("arg"+position,BString.make(arg+""))));
	}
	
	 /**
	  * Method to construct the BAxWzMessageBean (A Warning type) from the passed LocalizableRuntimeException
	  * @param lre
	  * @return
	  */
	 public static BAxWzMessageBean getWarningBean(LocalizableRuntimeException lre)
	 {
		 BAxWzMessageBean msgBean = new BAxWzMessageBean();
		 msgBean.setMessageType(BMessageType.warning);
		 // The lexicon key goes into the error-message field even for warnings; only the message
		 // type marks it as a warning.
		 msgBean.setErrorMessage(lre.getLexiconKey());
		 
		 Object[] argsArr = lre.getLexiconArguments();
		 if(argsArr != null && argsArr.length > 0)
		 {
			msgBean.setArgs(constructFacetsForArgs(argsArr));
		 }
		 
		 return msgBean;
	 }

}
