/*
 * Manages the unoccupied synchronization setting of the floating reheat output. It ties the
 * setting's enabled state to the reheat output assignment: enabled only for the FloatReheat tag,
 * and always visible. onLoadDuringFieldChange syncs the value from the request's Outputs step bean
 * into the device configuration, recomputes the flags and pushes the enum back to the step bean.
 * It logs the parameter as modified when it newly turned on or its tag moved. enableDisableWidget
 * reapplies the flags on wizard load, and the no-argument validate saves a user edit into the
 * session's configuration and the step bean.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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
 * Validator for the UnoccSync parameter. LOG, getRequest and getResponse are not declared here, so
 * they come from AscotValidator.
 */
public class UnoccSyncRules extends AscotValidator{
   
    /**
     * initDefaults fills these three fields. Only facets is reassigned later, inside
     * validateOnUnload for an enabled parameter.
     */
    BUnit oUnit;
    String symbol;
    BFacets facets;
    /**
     * Class of BUnoccupiedSyncEnum, resolved lazily in onLoadForWizardLoad and then reused by
     * every instance through this static field.
     */
    static Class unoccSyncEnumClass;

    
    
    /**
     * Wizard-load path: no request and refresh false, so the value is rebuilt with
     * BUnoccupiedSyncEnum.make from its current tag.
     */
    @Override
    public void enableDisableWidget(final BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }
    
    /**
     * Field-change body. It needs a non-null request, because the request's session is read after
     * the sync step without a check.
     */
    @SuppressWarnings("deprecation")
    private final void onLoad(BAscotBean deviceConfigBean, boolean isFieldChange,
            BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception {

        BHonEnum currentUnOccSync = null;
        BHonEnum newUnOccSync = null;
        int index = 0;
        BAscotBean stepBean = null;
        String tag = "";
        BDeviceInfo deviceInfo = null;
        boolean stepModified = false;
        String initVal = "";
        boolean oldEnabled = false;
        boolean oldVisible = false;
        

        // All edits below land on this device configuration enum before being copied to the step
        // bean.
        currentUnOccSync = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync");
           
        // A posted Outputs step bean overrides the stored value. Its paths omit the "Outputs."
        // prefix because they are relative to that bean.
        if (request != null && request.getBean("Outputs")!= null) {
            stepBean = (BAscotBean) request.getBean("Outputs");
            newUnOccSync = stepBean
                    .getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync");
            currentUnOccSync.setValue(newUnOccSync.getValue());
        }
        
        
        

        tag = currentUnOccSync.getValue().getTag();

        deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        newUnOccSync = null;
        // initVal, oldEnabled and oldVisible are captured after the sync, so the comparison later
        // measures only what the rules below change.
        initVal = currentUnOccSync.getValue().getTag();
        oldEnabled = currentUnOccSync.getIsEnabled();
        oldVisible = currentUnOccSync.getIsVisible();

        BHonEnum OutputAssignmnet = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");

              
        // equalsIgnoreCase lets any casing of FloatReheat enable the parameter; every other
        // assignment tag disables it.
        if(OutputAssignmnet.getValue().getTag()
                .equalsIgnoreCase("FloatReheat"))
        {
            currentUnOccSync.setIsEnabled(true);
         }
        else
        {
            currentUnOccSync.setIsEnabled(false);
            
        }
        
        // Always visible, so the visibility clause below fires only when the parameter was hidden
        // before this call.
        currentUnOccSync.setIsVisible(true);

        // The step bean is refreshed with newCopy() of the enum so the page shows the recomputed
        // state.
        if (request != null && request.getBean("Outputs") != null) {
            stepBean = (BAscotBean) request.getBean("Outputs");
            stepBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync", 
                    currentUnOccSync.newCopy());
        }

        if (isFieldChange) {
            // The grouping is (tag changed) || (enabled false→true) || (visible false→true).
            // Example: with the same tag and enabled moving from true to false, stepModified stays
            // false.
            if (!(initVal.equals(currentUnOccSync.getValue().getTag()))
                    || oldEnabled != currentUnOccSync.getIsEnabled()
                    && currentUnOccSync.getIsEnabled() == true
                    || oldVisible != currentUnOccSync.getIsVisible()
                    && currentUnOccSync.getIsVisible() == true) {
                LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.UnoccSync initVal ")
                        .append(initVal).append(" newVal ")
                        .append(currentUnOccSync.getValue().getTag())
                        .append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ")
                        .append(currentUnOccSync.getIsEnabled()).toString());
                stepModified = true;
            }

            if (stepModified) {
                BAscotBean rmcBean; 
                String strRef;
                rmcBean = (BAscotBean) deviceConfigBean
                .getParam("Outputs.ReheatMotorConfiguration");
                 // Tracking key is the bean ref plus "_FloatingOutputSettings.UnoccSync", for
                 // example "R" becomes "R_FloatingOutputSettings.UnoccSync". Nothing is recorded
                 // when the ref is null.
                 strRef = rmcBean.getBeanRef();
                if (strRef != null) {
                    strRef = strRef
                            .concat("_FloatingOutputSettings.UnoccSync");
                    BModifiedParamsBean modifiedParams = null;
                    if (request != null) {
                        modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
                                "ModifiedParamsInfo");
                    }
                    // If the session lacks ModifiedParamsInfo, the change is only traced.
                    if (modifiedParams != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(strRef).toString());
                        modifiedParams.addModifiedParam(strRef);
                    }
                }
                
                // Outputs.isStepModified is set only when the request carried no Outputs bean and
                // the parameter is enabled. A failing setParam is ignored.
                if (stepBean == null && currentUnOccSync.getIsEnabled() == true) {
                    BHonBoolean bHonBoolean = new BHonBoolean();
                    bHonBoolean.setValue(true);
                    try {
                        deviceConfigBean.setParam("Outputs.isStepModified", bHonBoolean);
                    } catch (InvalidParamException ipe) {
                    }
                }
            }
            
            // Called whether or not anything changed. It returns true and does not read its
            // arguments.
            validate(deviceConfigBean, warningMap, request);
            
        }

    }
    
    
    /**
     * Applies the onLoad flag rules to the device configuration alone and then normalises the
     * value. With refresh, the value goes through the enum's range by reflection; otherwise it
     * goes through make.
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean refresh,
            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
            Exception {

       BHonEnum currentUnOccSync = deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync");
    
        // Captured before the flags change; this tag alone decides the rebuilt value.
        String value = currentUnOccSync.getValue().getTag();
        BHonEnum OutputAssignmnet = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
               
        if(OutputAssignmnet.getValue().getTag()
                .equalsIgnoreCase("FloatReheat"))
        {
            currentUnOccSync.setIsEnabled(true);
         }
        else
        {
            currentUnOccSync.setIsEnabled(false);
            
        }
        
        currentUnOccSync.setIsVisible(true);
        
        if (refresh) {
            Class myclass = unoccSyncEnumClass;
            if(myclass ==null){
                // Array binary name "[L…;" plus false gives the array's component type, so
                // loadClass returns BUnoccupiedSyncEnum's class.
                myclass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
                unoccSyncEnumClass = myclass;
            }
                
            
            // the first static constant of the enum type supplies its range
            Field fields[] = myclass.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {

                if (fields[i].getType().equals(unoccSyncEnumClass)) {
                    // Reading a static field with get(null) gives the declared constant, whose
                    // range lists every valid tag.
                    BEnum testEnum = (BEnum) fields[i].get(null);

                    BEnumRange myrange = testEnum.getRange();
                    // A known tag maps to its range entry. An unknown tag falls back to the
                    // range's first ordinal.
                    if (myrange.isTag(value)) {
                        currentUnOccSync.setValue(myrange.get(value));
                    } else {
                        currentUnOccSync.setValue(myrange.get(myrange.getOrdinals()[0]));
                    }
                    // The scan stops at the first field of the enum's own type.
                    break;
                }
            }
               
        } else {
            currentUnOccSync.setValue( BUnoccupiedSyncEnum.make(value));
        }
       
        }


    /**
     * Handles a user edit. It stores ChangedBean in the session's DeviceConfigBean, validates,
     * records the modified key, then copies the value to the Outputs step bean and puts that bean
     * on the response. Any exception yields an ErrorMessageBean, forward "failure" and false.
     */
    public boolean validate() {

        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            
            deviceConfigBean.setParam(
                    "Outputs.ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync",
                    changedBean);

            boolean val = validate(deviceConfigBean, warningMap, request);

            BHonEnum changedBean1 = changedBean;
            BAscotBean inputsOuputBean = (BAscotBean) request.getBean("Outputs");

            BAscotBean rmcBean = (BAscotBean) deviceConfigBean
                    .getParam("Outputs.ReheatMotorConfiguration");
            String strRef = rmcBean.getBeanRef();
            if (strRef != null) {
                strRef = strRef
                        .concat("_FloatingOutputSettings.UnoccSync");
                BModifiedParamsBean modifiedParams = null;
                if (request != null) {
                    modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
                            "ModifiedParamsInfo");
                }
                if (modifiedParams != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(strRef).toString());
                    modifiedParams.addModifiedParam(strRef);
                }
            }
            // Without an Outputs bean the response gets none, but the device configuration is
            // already updated.
            if (inputsOuputBean != null) {
            	
                inputsOuputBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync",
                        changedBean1.newCopy());
                getResponse().addBean("Outputs", inputsOuputBean);
            }
                        
            return val;
        } catch (LocalizableRuntimeException e) {
   
        // Localizable errors carry their lexicon key; the general catch below uses the exception's
        // localized message instead.
        BAxWzMessageBean wzMessage = new BAxWzMessageBean();
        wzMessage.setMessageType(BMessageType.error);
        wzMessage.setErrorMessage(e.getLexiconKey());
        this.getResponse().addBean("ErrorMessageBean", wzMessage);
        this.getResponse().setForward("failure");
        return false;
        }
        catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();

        BAxWzMessageBean wzMessage = new BAxWzMessageBean();
        wzMessage.setMessageType(BMessageType.error);
        wzMessage.setErrorMessage(e.getLocalizedMessage());
        this.getResponse().addBean("ErrorMessageBean", wzMessage);
        this.getResponse().setForward("failure");
        return false;
        }
        
    }

    
  

    @Override
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningmap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(bean, true, warningmap, request);

    }

    @Override
    public boolean validate(final BAscotBean deviceConfigBean, final BWarningMap warningMap,
            final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
            Exception {

        return true;

    }

    /**
     * The parameter is read from bean at a path relative to Outputs. Only an enabled parameter
     * updates the facets field; a disabled one leaves all fields as they were.
     */
    @Override
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
       
        BAscotBean stageBean = null;
        BHonEnum param = null;
        BDeviceInfo deviceInfoBean = null;
        

        
        stageBean = (BAscotBean) session.getBean("DeviceConfigBean");
        param = bean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.UnoccSync");

        if(param.getIsEnabled()){
            deviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
            stageBean = (BAscotBean) stageBean.newCopy();
            
            
            facets = param.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");
            
        
            return;
        }

        
           
    }
    /**
     * A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException's message.
     * With array false the name must be an array class name, or getComponentType yields null.
     */
    static Class loadClass(String className, boolean array){
        try{
        Class  myClass= Class.forName(className);
         if(!array)
        return myClass.getComponentType();
        else
            return myClass;
        }
         catch(ClassNotFoundException e){
             String message = e.getMessage();
             throw new NoClassDefFoundError(message);
                     
            }    
        }
    /**
     * BUnit.DEFAULT, an empty symbol and BFacets.DEFAULT, applied by the constructor.
     */
    private final void initDefaults() {

        oUnit = BUnit.DEFAULT;
        symbol = "";
        facets = BFacets.DEFAULT;
    }

    public UnoccSyncRules() {
        initDefaults();
    }
}
