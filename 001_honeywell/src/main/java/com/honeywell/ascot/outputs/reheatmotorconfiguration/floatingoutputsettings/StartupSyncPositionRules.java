/*
 * Keeps the unoccupied-start synchronization position setting of the floating reheat output in
 * step with the reheat output assignment. The setting is always shown, and it is enabled only when
 * the assignment tag is FloatReheat. Field changes come in through onLoadDuringFieldChange. It
 * copies the value from the request's Outputs step bean into the device configuration bean,
 * recomputes the flags and writes the enum back to the step bean. It records the parameter as
 * modified when the parameter newly became enabled or visible, or when its tag changed.
 * enableDisableWidget applies the same flags on wizard load, and the no-argument validate stores a
 * user-edited value in both the session's device configuration and the step bean.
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
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;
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
 * Validator for one wizard parameter. LOG, getRequest and getResponse are used here but not
 * declared here, so they come from AscotValidator.
 */
public class StartupSyncPositionRules extends AscotValidator{
   
    /**
     * oUnit, symbol and facets start from initDefaults. Of the three, only facets changes later,
     * in validateOnUnload when the parameter is enabled.
     */
    BUnit oUnit;
    String symbol;
    BFacets facets;
    /**
     * Enum class found by reflection the first time onLoadForWizardLoad runs with refresh set. It
     * is kept in this static field, so every instance shares the one lookup.
     */
    static Class startupSyncEnumClass;

    
    
    /**
     * Applies the flag rules with no request and no refresh, so the stored tag is rebuilt through
     * the enum's make factory instead of by reflection.
     */
    @Override
    public void enableDisableWidget(final BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }
    
    /**
     * Shared body of field-change handling. request must not be null here, because its session is
     * read after the sync step without a null test.
     */
    @SuppressWarnings("deprecation")
    private final void onLoad(BAscotBean deviceConfigBean, boolean isFieldChange,
            BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception {

        BHonEnum currentStartupSyncPosition = null;
        BHonEnum newStartupSyncPosition = null;
        int index = 0;
        BAscotBean stepBean = null;
        String tag = "";
        BDeviceInfo deviceInfo = null;
        boolean stepModified = false;
        String initVal = "";
        boolean oldEnabled = false;
        boolean oldVisible = false;
        
        // The device configuration's enum is the working object: every flag and value change below
        // is made on it and then pushed to the step bean.
        currentStartupSyncPosition = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
           
        // A posted Outputs step bean wins over the stored value. Its paths are relative to
        // Outputs, hence no "Outputs." prefix.
        if (request != null && request.getBean("Outputs")!= null) {
            stepBean = (BAscotBean) request.getBean("Outputs");
            newStartupSyncPosition = stepBean
                    .getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
            currentStartupSyncPosition.setValue(newStartupSyncPosition.getValue());
        }
        
        
        

        tag = currentStartupSyncPosition.getValue().getTag();

        deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        newStartupSyncPosition = null;
        // This snapshot is taken after the request value is applied, so the tag test below
        // compares against the synced value, not the previously stored one.
        initVal = currentStartupSyncPosition.getValue().getTag();
        oldEnabled = currentStartupSyncPosition.getIsEnabled();
        oldVisible = currentStartupSyncPosition.getIsVisible();

        BHonEnum OutputAssignmnet = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");

              
        // The match ignores case, so "floatreheat" enables the parameter just as "FloatReheat"
        // does. Any other tag disables it.
        if(OutputAssignmnet.getValue().getTag()
                .equalsIgnoreCase("FloatReheat"))
        {
            currentStartupSyncPosition.setIsEnabled(true);
         }
        else
        {
            currentStartupSyncPosition.setIsEnabled(false);
            
        }
        
        // Visibility is forced on whatever the assignment is, so the visibility clause below fires
        // only when the parameter was hidden before this call.
        currentStartupSyncPosition.setIsVisible(true);

        // Puts the recomputed enum back into the step bean so the page sees the new enabled state.
        // The step bean receives the result of newCopy(), not the working object itself.
        if (request != null && request.getBean("Outputs") != null) {
            stepBean = (BAscotBean) request.getBean("Outputs");
            stepBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition", 
                    currentStartupSyncPosition.newCopy());
        }

        if (isFieldChange) {
            // && binds tighter than ||, so this reads: the tag differs, or enabled went from false
            // to true, or visible went from false to true. Example: with the same tag, oldEnabled
            // true and now false gives no change, while oldEnabled false and now true marks the
            // step modified.
            if (!(initVal.equals(currentStartupSyncPosition.getValue().getTag()))
                    || oldEnabled != currentStartupSyncPosition.getIsEnabled()
                    && currentStartupSyncPosition.getIsEnabled() == true
                    || oldVisible != currentStartupSyncPosition.getIsVisible()
                    && currentStartupSyncPosition.getIsVisible() == true) {
                LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.StartupSyncPosition initVal ")
                        .append(initVal).append(" newVal ")
                        .append(currentStartupSyncPosition.getValue().getTag())
                        .append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ")
                        .append(currentStartupSyncPosition.getIsEnabled()).toString());
                stepModified = true;
            }

            if (stepModified) {
                BAscotBean rmcBean; 
                String strRef;
                rmcBean = (BAscotBean) deviceConfigBean
                .getParam("Outputs.ReheatMotorConfiguration");
                 // Change-tracking key: a bean ref "R" gives
                 // "R_FloatingOutputSettings.StartupSyncPosition". With a null ref nothing is
                 // recorded.
                 strRef = rmcBean.getBeanRef();
                if (strRef != null) {
                    strRef = strRef
                            .concat("_FloatingOutputSettings.StartupSyncPosition");
                    BModifiedParamsBean modifiedParams = null;
                    // If the session has no ModifiedParamsInfo bean, the change is not recorded
                    // anywhere but the trace.
                    if (request != null) {
                        modifiedParams = (BModifiedParamsBean) request.getSession().getBean(
                                "ModifiedParamsInfo");
                    }
                    if (modifiedParams != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(strRef).toString());
                        modifiedParams.addModifiedParam(strRef);
                    }
                }
                
                // isStepModified is set only when no Outputs step bean came with the request and
                // the parameter ended up enabled. An InvalidParamException from setParam is
                // swallowed.
                if (stepBean == null && currentStartupSyncPosition.getIsEnabled() == true) {
                    BHonBoolean bHonBoolean = new BHonBoolean();
                    bHonBoolean.setValue(true);
                    try {
                        deviceConfigBean.setParam("Outputs.isStepModified", bHonBoolean);
                    } catch (InvalidParamException ipe) {
                    }
                }
            }
            
            // Runs on every field change, modified or not. The three-argument validate returns
            // true.
            validate(deviceConfigBean, warningMap, request);
            
        }

    }
    
    
    /**
     * Sets the same flags as onLoad, but only on the device configuration, then rebuilds the
     * stored value from its tag. With refresh, the tag is checked against the enum's range;
     * without it, the tag goes straight to make.
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean refresh,
            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
            Exception {

       BHonEnum currentStartupSyncPosition = deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");
    
        // The tag is read before any flag changes and is the only input to the value rebuild at
        // the end.
        String value = currentStartupSyncPosition.getValue().getTag();
        BHonEnum OutputAssignmnet = deviceConfigBean
                .getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment");
               
        if(OutputAssignmnet.getValue().getTag()
                .equalsIgnoreCase("FloatReheat"))
        {
            currentStartupSyncPosition.setIsEnabled(true);
         }
        else
        {
            currentStartupSyncPosition.setIsEnabled(false);
            
        }
        
        currentStartupSyncPosition.setIsVisible(true);
        
        if (refresh) {
            Class myclass = startupSyncEnumClass;
            if(myclass ==null){
                // "[L…;" is the JVM name of an array of the enum class. With false, loadClass
                // returns that array's component type, which is the enum class itself.
                myclass = loadClass("[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
                startupSyncEnumClass = myclass;
            }
                
            
            // the first static constant of the enum type supplies its range
            Field fields[] = myclass.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {

                if (fields[i].getType().equals(startupSyncEnumClass)) {
                    // get(null) reads a static field, so this yields the enum constant that the
                    // class declares.
                    BEnum testEnum = (BEnum) fields[i].get(null);

                    BEnumRange myrange = testEnum.getRange();
                    // If the stored tag is in the range, the value becomes the range's entry for
                    // that tag. Otherwise it falls back to the entry at the range's first ordinal,
                    // so an unknown tag resets to that entry.
                    if (myrange.isTag(value)) {
                        currentStartupSyncPosition.setValue(myrange.get(value));
                    } else {
                        currentStartupSyncPosition.setValue(myrange.get(myrange.getOrdinals()[0]));
                    }
                    // Only the first field of the enum's type is used; the remaining fields are
                    // not examined.
                    break;
                }
            }
               
        } else {
            currentStartupSyncPosition.setValue( BStartUpSynchronizationPositionEnum.make(value));
        }
       
        }


    /**
     * Handles a user edit. The request's ChangedBean goes into the session's DeviceConfigBean, is
     * validated and marked modified, then is mirrored into the Outputs step bean placed on the
     * response. Any exception becomes an ErrorMessageBean, forward "failure" and a false result.
     */
    public boolean validate() {

        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            
            deviceConfigBean.setParam(
                    "Outputs.ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition",
                    changedBean);

            // The result is taken before the bookkeeping and returned as is if the rest succeeds.
            boolean val = validate(deviceConfigBean, warningMap, request);

            BHonEnum changedBean1 = changedBean;
            BAscotBean inputsOuputBean = (BAscotBean) request.getBean("Outputs");

            BAscotBean rmcBean = (BAscotBean) deviceConfigBean
                    .getParam("Outputs.ReheatMotorConfiguration");
            String strRef = rmcBean.getBeanRef();
            if (strRef != null) {
                strRef = strRef
                        .concat("_FloatingOutputSettings.StartupSyncPosition");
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
            // Without an Outputs bean on the request, the response gets none, although the device
            // configuration already holds the new value.
            if (inputsOuputBean != null) {
            	
                inputsOuputBean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition",
                        changedBean1.newCopy());
                getResponse().addBean("Outputs", inputsOuputBean);
            }
                        
            return val;
        } catch (LocalizableRuntimeException e) {
   
        // Localizable errors report their lexicon key; the general catch below reports
        // getLocalizedMessage instead.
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

    /**
     * Returns true without reading its arguments, so callers here always see success.
     */
    @Override
    public boolean validate(final BAscotBean deviceConfigBean, final BWarningMap warningMap,
            final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
            Exception {

        return true;

    }

    /**
     * Reads the parameter from bean at a path relative to Outputs. When the parameter is enabled,
     * the facets field takes its facets; when it is disabled, no field is touched.
     */
    @Override
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
       
        BAscotBean stageBean = null;
        BHonEnum param = null;
        BDeviceInfo deviceInfoBean = null;
        

        
        stageBean = (BAscotBean) session.getBean("DeviceConfigBean");
        param = bean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.StartupSyncPosition");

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
     * Resolves a class by binary name and rethrows ClassNotFoundException as NoClassDefFoundError
     * with the same message. With array false the name must denote an array class, because
     * getComponentType returns null for a non-array class.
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
     * Unit BUnit.DEFAULT, empty symbol and BFacets.DEFAULT, set once from the constructor.
     */
    private final void initDefaults() {

        oUnit = BUnit.DEFAULT;
        symbol = "";
        facets = BFacets.DEFAULT;
    }

    public StartupSyncPositionRules() {
        initDefaults();
    }
}
