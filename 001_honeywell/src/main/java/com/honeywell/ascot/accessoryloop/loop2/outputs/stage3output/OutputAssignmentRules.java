package com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output;

import com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.StagedControlActionRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageOutputDestinationEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * This class contains the Output Assignment Rules for the stage 3 output of loop2.
 * 
 */
public class OutputAssignmentRules extends AscotValidator {
    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * In the enableDisableWidget(BAscotBean) method the onLoadForWizardLoad(BAscotBean,boolean,BWarningMap)
     * is called.
     * 
     * @param deviceBean
     *            configbean as BAscotBean.
     * 
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     * 
     */
    public void enableDisableWidget(BAscotBean deviceBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // With isFieldChanged false, this only enables and shows the field and re-applies its
        // current value. No rules run and the warning map is not used.
        onLoadForWizardLoad(deviceBean, false, null);
    }
    /**
     * Common method for the output assignment rules, called from onLoadDuringFieldChange().
     * 
     * @param deviceBean
     *            configbean as BAscotBean.
     * @param isFieldChanged
     *            whether the field is changed or not
     * @param warningMap
     *            the warningMap bean.
     * @param request
     *            IUIFwRequest object contains beans from jsp and builder
     * 
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean deviceBean, boolean isFieldChanged,
            BWarningMap warningMap, IUIFwRequest request)
            throws javax.baja.sys.LocalizableRuntimeException,
            InvalidParamException, Exception {
        BAscotBean changedDeviceBean = null;
        BAscotBean showOutput1Bean = null;
        BHonEnum outputAssignmentEnum=null;
        BDeviceInfo deviceInfoBean;
        boolean isControlTypeEqual = false;
        String initVal=null;
        boolean oldEnabled=false;
        boolean oldVisible=false;
        String newVal=null;
        boolean newEnabled=false;

        changedDeviceBean=deviceBean;
        outputAssignmentEnum = changedDeviceBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment");
        if ((request!=null)&&(request.getBean("AccessoryLoop")!=null)){
            showOutput1Bean = (BAscotBean) request.getBean("AccessoryLoop");
            // The page bean is already the AccessoryLoop bean, so its path drops the
            // "AccessoryLoop." prefix used on the device bean.
            outputAssignmentEnum.setValue(showOutput1Bean.getParamAsEnum("Loop2.Outputs.Stage3Output.OutputAssignment").getValue());
        }
        outputAssignmentEnum.getValue().getTag();
        deviceInfoBean = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        initVal=outputAssignmentEnum.getValue().getTag();
        oldEnabled=outputAssignmentEnum.getIsEnabled();
        oldVisible=outputAssignmentEnum.getIsVisible();
        // The field is forced enabled and visible after the old flags are saved. So a field that
        // was hidden or disabled before counts as modified in the check below, even when its value
        // is unchanged.
        outputAssignmentEnum.setIsEnabled(true);
        outputAssignmentEnum.setIsVisible(true);
        if ((request!=null)&&(request.getBean("AccessoryLoop")!=null)){
            showOutput1Bean = (BAscotBean) request.getBean("AccessoryLoop");
            // A copy is stored so the page bean and the device bean do not share one enum
            // instance.
            showOutput1Bean.setParam("Loop2.Outputs.Stage3Output.OutputAssignment",outputAssignmentEnum.newCopy());
        }    
        if(isFieldChanged){
            // The field counts as modified when its value changed or it became enabled or visible
            if((!initVal.equals(outputAssignmentEnum.getValue().getTag()))||(((oldEnabled!=outputAssignmentEnum.getIsEnabled())&&(outputAssignmentEnum.getIsEnabled()==true))||
                    ((oldVisible!=outputAssignmentEnum.getIsVisible())&&(outputAssignmentEnum.getIsVisible()==true)))){
                newVal=outputAssignmentEnum.getValue().getTag();
                newEnabled=outputAssignmentEnum.getIsEnabled();

                LOG.trace(new StringBuffer("fieldName Stage3Output.OutputAssignment initVal ").append(initVal).append(" newVal ").append(newVal).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(newEnabled).toString());
                isControlTypeEqual = true;
            }
            if( isControlTypeEqual ){
                BAscotBean outputBean = (BAscotBean)deviceBean.getParam("AccessoryLoop.Loop2.Outputs");
                String refName = outputBean.getBeanRef();
                if (refName != null) {
                    // The modified-parameter key is the bean ref joined to the field path. For
                    // example, ref "Outputs" gives "Outputs_Stage3Output.OutputAssignment".
                    refName = refName.concat("_"+"Stage3Output.OutputAssignment");
                    BModifiedParamsBean modifiedParamsBean=null;
                    if(request!=null){
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if(modifiedParamsBean!=null){
                        LOG.trace(new StringBuffer("bean ref   ").append(refName).toString());
                        modifiedParamsBean.addModifiedParam(refName);
                    }
                }
                // The step is flagged as modified only when no AccessoryLoop page bean came with
                // the request and the field is enabled. A failure to set the flag is ignored, so
                // it never stops the load.
                if((showOutput1Bean==null)&&outputAssignmentEnum.getIsEnabled()){
                    BHonBoolean isFwBuilderModifiedBean=new BHonBoolean();
                    isFwBuilderModifiedBean.setValue(true);
                    try{
                        deviceBean.setParam("AccessoryLoop.isStepModified",isFwBuilderModifiedBean);
                    }catch(InvalidParamException invalidParamException){
                    }
                }
            }
            // The dependent rules run on every field change, whether or not this field counted as
            // modified.
            validate(deviceBean, warningMap, request);
        }
    }
    /**
     * Method to provide onLoad functionality for Forward/Back navigation in the Wizard
     * UI.
     * 
     * @param deviceBean
     *            configbean as BAscotBean
     * @param isFieldChanged
     *            whether the field is changed or not.
     * @param warningMap
     *            the warningMap bean.
     * 
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     * 
     */
    private final void onLoadForWizardLoad(BAscotBean deviceBean, boolean isFieldChanged,
            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BHonEnum outputAssignmentEnum=null;
        outputAssignmentEnum = deviceBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment");
        String initVal=outputAssignmentEnum.getValue().getTag();
        outputAssignmentEnum.setIsEnabled(true);
        outputAssignmentEnum.setIsVisible(true);
        if(isFieldChanged) {
            // The descriptor names an array type, and passing false makes classForName return its
            // element class, BStageOutputDestinationEnum. The result is cached in a static field
            // so later calls skip the class lookup.
            Class repclass = stageOutputDestinationEnumClass;
            if (repclass == null)
                repclass = stageOutputDestinationEnumClass =
                        classForName("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false); //$NON-NLS-1$
            Field[] fields = repclass.getDeclaredFields();
            // This scans the enum class for the first declared field whose type is the enum
            // itself. Its range is then used to check the stored tag. Only the first match is
            // used, because of the break below.
            for (int i=0; i<fields.length; i++) {
                Class f = fields[i].getType();
                Class class1 = stageOutputDestinationEnumClass;
                if (class1 == null)
                    class1 = stageOutputDestinationEnumClass =
                            classForName("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;", false); //$NON-NLS-1$
                if (f.equals(class1)) {
                    // Passing null to get only works for a static field. An instance field of this
                    // type would throw here.
                    BEnum v = (BEnum) fields[i].get(null);
                    BEnumRange range1 = v.getRange();          
                    // A tag the range still knows is kept. An unknown tag falls back to the first
                    // ordinal in the range, so the field always holds a valid choice.
                    if(range1.isTag(initVal)){
                        outputAssignmentEnum.setValue(range1.get(initVal));
                    }else{
                        outputAssignmentEnum.setValue(range1.get(range1.getOrdinals()[0]));
                    }
                    break;
                }
            }
            // On a field change the value comes only from the range lookup above. The plain
            // make(initVal) below is used only for a wizard load.
            return;
        } else {
            // A wizard load rebuilds the value from its own tag as a BStageOutputDestinationEnum,
            // keeping the selection as it was.
            outputAssignmentEnum.setValue(BStageOutputDestinationEnum.make(initVal));   
        }
    }
    /**
     * Method to provide rules when the field is validated. In case of errors
     * ErrorMessageBean is updated with the MessageTypeBean.
     * 
     * @return boolean value specifying whether validate is "true" or false.
     * 
     */
    public boolean validate()  {
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
           
            BAscotBean changedDeviceBean=null;
            BAscotBean showOutput1Bean = null;
            BWarningMap warningMap = null;
          
          changedDeviceBean=(BAscotBean)session.getBean("DeviceConfigBean");
          warningMap = (BWarningMap)session.getBean("warningMap");
          BHonEnum outputAssignmentEnum=(BHonEnum) request.getBean("ChangedBean");
          // The changed enum is written into the device configuration bean first, so the dependent
          // rules in validate read the new selection.
          changedDeviceBean.setParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment", outputAssignmentEnum);
          boolean validationResult= validate(changedDeviceBean, warningMap, request);
          // The page bean is fetched after validation, so it receives the value as the rules left
          // it.
          showOutput1Bean = (BAscotBean) request.getBean("AccessoryLoop");
          BAscotBean outputBean = (BAscotBean)changedDeviceBean.getParam("AccessoryLoop.Loop2.Outputs");
          String refName = outputBean.getBeanRef();
          if (refName != null) {
              refName = refName.concat("_"+"Stage3Output.OutputAssignment");
              BModifiedParamsBean modifiedParamsBean=null;
              if(request!=null){
                  modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
              }
              if(modifiedParamsBean!=null){
                  LOG.trace(new StringBuffer("bean ref   ").append(refName).toString());
                  modifiedParamsBean.addModifiedParam(refName);
              }
          }
          // The updated field goes back to the page only when the request carried an AccessoryLoop
          // bean.
          if((showOutput1Bean!=null)){
              showOutput1Bean.setParam("Loop2.Outputs.Stage3Output.OutputAssignment",outputAssignmentEnum.newCopy());
              getResponse().addBean("AccessoryLoop", showOutput1Bean);
          }
         
          
            return validationResult;
        } catch (LocalizableRuntimeException localizableRuntimeException) {
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(localizableRuntimeException.getLexiconKey());

            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception exception) {
            LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean messageBean = new BAxWzMessageBean();

            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        } 
    }
    /**
     * Method to update relative fields in case of field change.
     * 
     * @param deviceBean
     *            configbean as BAscotBean
     * @param warningMap
     *            the warningMap bean.
     * @param request
     *            IUIFwRequest object contains beans from jsp and builder
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     * 
     */
    public void onLoadDuringFieldChange(BAscotBean deviceBean, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
        
        onLoad(deviceBean,true,warningMap,request);
    }
    
    /**
     * Method to update relative fields in case of field change.
     * 
     * @param deviceBean
     *            configbean as BAscotBean
     * @param warningMap
     *            the warningMap bean.
     * @param request
     *            IUIFwRequest object contains beans from jsp and builder
     * @return boolean value specifying whether validate is "true" or false.
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate(BAscotBean deviceBean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
    Exception{
        BHonBoolean isValidatePassedBean = new BHonBoolean();
        isValidatePassedBean.setValue(true);
        // The rules run in a fixed order: output name, minimum on time, maximum off time,
        // inter-stage minimum on time, then staged control action. Each sees any changes made by
        // the ones before it.
        new OutputNameRules().onLoadDuringFieldChange(deviceBean,warningMap,request);
        new MinOnTimeRules().onLoadDuringFieldChange(deviceBean,warningMap,request);
        new MaxOffTimeRules().onLoadDuringFieldChange(deviceBean,warningMap,request);
        new InterStageMinOnTimeRules().onLoadDuringFieldChange(deviceBean,warningMap,request);
        new StagedControlActionRules().onLoadDuringFieldChange(deviceBean,warningMap,request);
        // The result is always true. Problems are reported through the warning map or by
        // exceptions, not through the return value.
        return true;
    }

    /**
     * Rules applied when the page is unloaded.
     * 
     * @param session
     *            the current session.
     * @param deviceBean
     *            configbean as BAscotBean.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceBean) throws LocalizableRuntimeException,
    InvalidParamException, Exception {

        BAscotBean changedDeviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
        // The unload path is relative to the AccessoryLoop bean, unlike the full device path used
        // elsewhere.
        BHonEnum outputAssignmentEnum = deviceBean.getParamAsEnum("Loop2.Outputs.Stage3Output.OutputAssignment");
        // Unload work is done only while the field is enabled.
        if (outputAssignmentEnum.getIsEnabled() )
        {
            BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean originalDeviceBean = (BAscotBean)changedDeviceBean.newCopy();
            facets = outputAssignmentEnum.getFacets();
            BEngineeringUnitBean engineeringunitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

        }       
    }
    
    /**
     * Loads a class by name.
     * 
     * @param className
     *            className for classloading
     * @param keepArrayType
     *            boolean to specify if the component is array.
     * @return Component Class object.
     */
    static Class classForName(String className, boolean keepArrayType) {
        try {
            Class clazz = Class.forName(className);
            // For an array descriptor such as "[L...;", getComponentType gives the element class.
            // With keepArrayType true, the array class itself is returned.
            if (keepArrayType==false) clazz = clazz.getComponentType();
            return clazz;
        } catch (ClassNotFoundException cnfe) {
            String msg = cnfe.getMessage();
            // A missing class becomes an Error rather than a checked exception, so callers do not
            // declare it.
            throw new NoClassDefFoundError(msg);
        }
    }
    /**
     * Initializes the instance fields.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    /**
     * No-arg constructor.
     */
    public OutputAssignmentRules() {
        // The facets, unit and symbol start from their defaults before any rule reads them.
        initFields();
    }
    /**
     * Cached BStageOutputDestinationEnum class, loaded on first use.
     */
    static Class stageOutputDestinationEnumClass = null;
}
