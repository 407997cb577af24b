/*
 * Keeps the stage 2 output assignment of accessory loop 1 in step between the device configuration
 * bean, the wizard's "AccessoryLoop" request bean and the session's modified-parameter list. On a
 * wizard load, enableDisableWidget rebuilds the enum value from its tag. On a field change,
 * onLoadDuringFieldChange copies the wizard value in, flags the change, and calls the
 * three-argument validate, which re-runs the field-change handling of five dependent rule classes.
 * The no-argument validate takes the changed value from the request, stores it in the device bean,
 * runs the same cascade and returns errors as an ErrorMessageBean with a "failure" forward. The
 * enum class found by reflection is cached in a static field that all instances share.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output;

import com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules;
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
 * LOG, getRequest and getResponse are not declared here and are used as inherited from
 * AscotValidator.
 */
public class OutputAssignmentRules extends AscotValidator {

    /**
     * Set to defaults by the constructor; validateOnUnload later replaces facets with the
     * parameter's facets.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

 	public void enableDisableWidget(BAscotBean requestBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(requestBean, false,null);
    }

    /**
     * On Load.
     * Called with fieldChangedFlag == true from onLoadDuringFieldChange.
     *
     * @param requestBean request Bean
     * @param request     IUIFwRequest
     * @throws Exception
     */
    private final void onLoad(BAscotBean requestBean, boolean fieldChangedFlag, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum changedParam = null;
        String initVal = null;
         boolean initEnabled, initVisible;
        boolean modified = false;
        BAscotBean wizardBean = null;
       

        // Request-bean paths start at the device root ("AccessoryLoop."), while wizard-bean paths
        // start one level lower ("Loop1."), because the wizard bean is the AccessoryLoop bean
        // itself.
        BHonEnum param = requestBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment");

        // When the request carries the wizard bean, its value overrides the one in the request
        // bean before anything is compared.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            // like the wizard bean and save state
            wizardBean = (BAscotBean) request.getBean("AccessoryLoop");
            changedParam = wizardBean.getParamAsEnum("Loop1.Outputs.Stage2Output.OutputAssignment");
            param.setValue(changedParam.getValue());
        }

        String oldVal = param.getValue().getTag();

        int value = 0;

         BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean valChanged = false;

        int strLen = 0;

        int maxParamSize = 0;

         Object object = null;
           initVal = param.getValue().getTag();

          initEnabled = param.getIsEnabled();
          initVisible = param.getIsVisible();


          // Forcing both flags true means the check below can only see them change from false to
          // true.
          param.setIsEnabled(true);
          param.setIsVisible(true);

           if(request != null && request.getBean("AccessoryLoop") != null) {
                // like the wizard bean and save state

                wizardBean = (BAscotBean) request.getBean("AccessoryLoop");
                // The wizard bean gets param.newCopy() rather than param, so it keeps the forced
                // enabled and visible state.
                wizardBean.setParam("Loop1.Outputs.Stage2Output.OutputAssignment", param.newCopy());
          }

          if (fieldChangedFlag) {


               // A change counts if the tag differs, or if the field became enabled or visible;
               // becoming disabled or hidden never counts.
               if (!initVal.equals(param.getValue().getTag()) || ((initEnabled != param.getIsEnabled()) && (param.getIsEnabled() == true)) ||((initVisible != param.getIsVisible()) && (param.getIsVisible() == true))) {
                   LOG.trace(new StringBuffer("fieldName ").append("Stage2Output.OutputAssignment").append(" initVal ").append(initVal).append(" newVal ").append(param.getValue().getTag()).append(" oldEnabled ").append(initEnabled).append(" newEnabled: ").append(param.getIsEnabled()).toString());
                   modified = true;
               }

             if (modified) {
               String uniqueRef;
               String fieldRef;

              // The Outputs parameter carries the bean reference; with a null reference no
              // modified entry is recorded, but the step flag and validation below still run.
              String beanReference = ((BAscotBean)requestBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();

              if(beanReference != null) {

                fieldRef = "_Stage2Output.OutputAssignment";
                // The key is the bean reference plus "_Stage2Output.OutputAssignment", so a
                // reference "R" gives "R_Stage2Output.OutputAssignment".
                uniqueRef = beanReference.concat(fieldRef);

                BModifiedParamsBean modParams = null;

                if(request != null)
                   modParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

                if(modParams != null) {
                LOG.trace(new StringBuffer("bean ref   ").append(uniqueRef).toString());
                modParams.addModifiedParam(uniqueRef);
                }
              }

               // The step flag is set only outside the wizard flow and only for an enabled field;
               // a missing isStepModified parameter is ignored so that validation still runs.
               if (wizardBean == null && param.getIsEnabled()) {

                   BHonBoolean var = new BHonBoolean();
                   var.setValue(true);

                   try {
                       requestBean.setParam("AccessoryLoop.isStepModified", var);
                   } catch (InvalidParamException e) {
                       // ignored
                   }
               }
              }

// Runs for every field-change call, whether or not a change was detected.
validate(requestBean, warningMap, request);

           }// end of if(fieldChanged)


    }
    /**
     * On Load for the Wizard load.
     * Called with requiredInAxApi == false from enableDisableWidget.
     *
     * @param requestBean     request Bean
     * @param requiredInAxApi resolve the value through the enum range
     * @param warningMap      warning map
     * @throws Exception
     */
    private final void onLoadForWizardLoad(BAscotBean requestBean, boolean requiredInAxApi, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        String initVal = null;

        BHonEnum param = requestBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment");
        initVal = param.getValue().getTag();
        param.setIsEnabled(true);
        param.setIsVisible(true);

        // With requiredInAxApi, the value is resolved through the enum range found by reflection;
        // otherwise it is rebuilt directly from the tag.
        if(requiredInAxApi) {

            Field field[] = null;
            if (stageOutputDestinationEnumClass == null) {
                // The array class name is loaded with keepArrayType false, so loadClass returns its
                // component type, the enum class itself; the result is cached in the static field.
                stageOutputDestinationEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;",false);
                field = stageOutputDestinationEnumClass.getDeclaredFields();
            } else {
                field = stageOutputDestinationEnumClass.getDeclaredFields();
            }

            // Looks for the first declared field whose type is the enum class itself, such as a
            // static enum constant, to obtain an instance whose range lists every allowed tag.
            for(int i=0; i<field.length; i++) {
                Class clazzName = field[i].getType();
                Class innerClazz;
                if(stageOutputDestinationEnumClass == null) {
                    innerClazz = loadClass("[Lcom.honeywell.ascot.enums.BStageOutputDestinationEnum;",false);
                    stageOutputDestinationEnumClass = innerClazz;
                } else {
                    // Reuses the class cached in the static field.
                    innerClazz = stageOutputDestinationEnumClass;
                }

                if(clazzName.equals(innerClazz)) {
                    // get(null) reads the field as static, so only static fields of the enum type
                    // work here.
                    BEnum enum2 = (BEnum)field[i].get(null);
                    BEnumRange range = enum2.getRange();
                    // A known tag keeps its value; an unknown tag falls back to the entry for the
                    // first ordinal in the range.
                    if(range.isTag(initVal)) {
                        BEnum enum3 = range.get(initVal);
                        param.setValue(enum3);
                    } else {
                        int ordinalsArray[] = range.getOrdinals();
                        BEnum enum3 = range.get(ordinalsArray[0]);
                        param.setValue(enum3);
                    }
                    break;
                }
            }

        }
   else {


             // BStageOutputDestinationEnum.make builds the value from the tag read at the start of
             // the method.
             param.setValue(BStageOutputDestinationEnum.make(initVal));


        }
       }

 /** Validate Method: applies the changed bean to the device configuration,
   * runs the validations and records the modified parameter.
   */
 public boolean validate() {


// Any exception in the steps below becomes an error bean and a "failure" forward instead of
// reaching the caller.
try {
    IUIFwSession session = null;
    IUIFwRequest request = getRequest();
    BHonEnum param = null;
    // The UI framework supplies the edited value as the request bean "ChangedBean", read here as
    // an enum parameter.
    param = (BHonEnum)request.getBean("ChangedBean");
     session = request.getSession();
    BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
    BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

    // The device bean is updated before validation, so the dependent rules see the new assignment.
    bean.setParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment",param);

    // The dependent rules run before the modified key is recorded, so if they throw, the key is
    // not added.
    boolean validationStatus = validate(bean, warningMap, request);

   BAscotBean wizardBean = (BAscotBean) request.getBean("AccessoryLoop");


      String beanReference = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();

      String uniqueRef;
      String fieldRef;

      if(beanReference != null) {

        fieldRef = "_Stage2Output.OutputAssignment";
        uniqueRef = beanReference.concat(fieldRef);

        BModifiedParamsBean modParams = null;

        if(request != null)
           modParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

        if(modParams != null) {
        LOG.trace(new StringBuffer("bean ref   ").append(uniqueRef).toString());
        modParams.addModifiedParam(uniqueRef);
        }
      }

    // Without a wizard bean the device bean alone holds the change; with one, the updated copy is
    // stored in it and sent back in the response.
    if (wizardBean != null) {
        // like the wizard bean and save state
        wizardBean.setParam("Loop1.Outputs.Stage2Output.OutputAssignment",param.newCopy());
        getResponse().addBean("AccessoryLoop", wizardBean);

     }
     return validationStatus;

}
 catch (LocalizableRuntimeException locRe){
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(locRe.getLexiconKey());
      getResponse().addBean("ErrorMessageBean",errorMessageBean);
     getResponse().setForward("failure");
    return false;
}
 catch(Exception e) {
  LOG.trace("In the CATCH of validate");
  e.printStackTrace();
    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",errorMessageBean);
     getResponse().setForward("failure");
    return false;
 }


}

    /**
     * On Load During field Change.
     * Runs onLoad with the field-changed flag set.
     *
     * @param requestBean request Bean
     * @param request     IUIFwRequest
     * @throws Exception
     */
    public void onLoadDuringFieldChange(BAscotBean requestBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
     onLoad(requestBean, true, warningMap, request);
    }

 /** validate Method: runs the onLoad validations of the dependent parameters
   */
public boolean validate(BAscotBean requestBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

     // All five dependents share one warning map, which collects the warnings of the whole
     // cascade.
     BHonBoolean validationStatus = new BHonBoolean();
     validationStatus.setValue(true);

      OutputNameRules outputNameRules = new OutputNameRules();
      MinOnTimeRules minOnTimeRules = new MinOnTimeRules();
      MaxOffTimeRules maxOffTimeRules = new MaxOffTimeRules();
      InterStageMinOnTimeRules interStageMinOnTimeRules = new InterStageMinOnTimeRules();
      StagedControlActionRules stagedControlActionRules = new StagedControlActionRules();

      // Each dependent rule re-evaluates its own field against the new assignment, in this fixed
      // order.
      outputNameRules.onLoadDuringFieldChange(requestBean, warningMap, request);
      minOnTimeRules.onLoadDuringFieldChange(requestBean, warningMap, request);
      maxOffTimeRules.onLoadDuringFieldChange(requestBean, warningMap, request);
      interStageMinOnTimeRules.onLoadDuringFieldChange(requestBean, warningMap, request);
      stagedControlActionRules.onLoadDuringFieldChange(requestBean, warningMap, request);


      // The result is always true; a failing dependent shows up only as an exception thrown to the
      // caller.
      return true;

 }


  /** validateOnUnload Method this is called when Unload event is triggered
   */
 public void validateOnUnload(IUIFwSession session,BAscotBean requestBean) throws LocalizableRuntimeException,InvalidParamException, Exception {

      // All work depends on the parameter being enabled; a disabled parameter leaves facets
      // unchanged.
      BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");
      BHonEnum param = requestBean.getParamAsEnum("Loop1.Outputs.Stage2Output.OutputAssignment");

      if(param.getIsEnabled()) {
      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

       BAscotBean copyBean = (BAscotBean) bean.newCopy();

      // Caches the parameter's facets in the instance field, in place of the default set by the
      // constructor.
      facets = param.getFacets();
      BEngineeringUnitBean engUnitBean =(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");


  }

 }

     /**
      * Gives the unit fields defined values before any rule method runs.
      */
     private final void initDefaults()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }




    public OutputAssignmentRules() {
        initDefaults();
        }
    /**
     * With keepArrayType false, className must name an array class; its component type is returned. A missing class
     * is rethrown as NoClassDefFoundError with the same message.
     */
    static Class loadClass(String className, boolean keepArrayType)
    {
        try
        {
            // For a name such as "[Lpkg.Type;", forName returns the array class, and
            // getComponentType turns it into the element class.
            Class class1 = Class.forName(className);
            if(!keepArrayType)
                class1 = class1.getComponentType();
            return class1;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            String s1 = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s1);
        }
    }
    /**
     * Filled by onLoadForWizardLoad on its first reflective lookup and reused by later calls and
     * instances.
     */
    static Class stageOutputDestinationEnumClass;
}
