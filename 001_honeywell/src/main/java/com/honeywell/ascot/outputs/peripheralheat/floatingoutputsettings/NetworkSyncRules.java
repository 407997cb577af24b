/*
 * Applies the rules for the peripheral-heat floating-output network-sync enum parameter of a
 * device configuration bean. The parameter is enabled only while the peripheral-heat output
 * assignment tag is FloatingPeripheralHeat, and it is set visible on every load.
 * enableDisableWidget recomputes these flags without a request. onLoadDuringFieldChange also
 * mirrors the parameter into a request-scoped Outputs bean and records it as modified in the
 * session. The no-argument validate applies a changed value posted in the request and reports
 * failures through the response forward "failure", while the three-argument validate accepts every
 * input.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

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

public class NetworkSyncRules extends AscotValidator
{
    
     /**
      * Starts as BFacets.DEFAULT from initFields; validateOnUnload replaces it with the
      * parameter's facets when the parameter is enabled.
      */
     BFacets facets;
     BUnit oUnit;
     String symbol;
     // cached BUnoccupiedSyncEnum class, resolved lazily
     static Class unoccupiedSyncEnumArrayClass;
     
    /**
     * Passes fieldChange false, so the value is rebuilt from its own tag with
     * BUnoccupiedSyncEnum.make instead of the reflection path, and no request or warning map is
     * needed.
     */
    public void enableDisableWidget(BAscotBean bean)
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        onLoadForWizardLoad(bean, false, null);
    }

    private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap wmap, IUIFwRequest req)
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        boolean hasChanged = false;
        String bName = null;
        int i = 0;
        BAscotBean outputUcmBean = null;
        BHonEnum stepModifiedBean = null;
        BHonEnum outputToValidate = null;
        int minPulseToValidate = 0;
        int flag = 0;
        String fieldName=null;
        Object fieldValue = null;
        
        outputToValidate = bean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.NetworkSync");
        // When the request carries an Outputs bean, its NetworkSync value overrides the one in the
        // device bean, so the snapshot below records the state after this override.
        if(req!=null && req.getBean("Outputs")!=null)
        {
            outputUcmBean = (BAscotBean) req.getBean("Outputs");
            BEnum fromValue = outputUcmBean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.NetworkSync").getValue();
            outputToValidate.setValue(fromValue);
        }
    
        BEnum enumVal = outputToValidate.getValue();
        String fieldNameTag = enumVal.getTag();
        BDeviceInfo devInfo = (BDeviceInfo) req.getSession().getBean("DeviceInfo");
        boolean previousEnabled = true;
        boolean previousVisible = true;
        String previousVal = null;
    
        // The snapshot is taken before the enable rule runs, so the change test below can see
        // transitions caused by that rule.
        previousVal = outputToValidate.getValue().getTag();
        previousEnabled = outputToValidate.getIsEnabled();
        previousVisible = outputToValidate.getIsVisible();
    
        // The tag comparison ignores case, so "floatingperipheralheat" also enables the parameter.
        if (bean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat"))
        {
            outputToValidate.setIsEnabled(true);
        }
        else
        {
            outputToValidate.setIsEnabled(false);
        }
        outputToValidate.setIsVisible(true);
        if(req!=null && req.getBean("Outputs")!=null)
        {
            outputUcmBean = (BAscotBean) req.getBean("Outputs");
            // Keeps the request's Outputs bean in step with the flags just computed, using newCopy
            // of the parameter.
            outputUcmBean.setParam("PeripheralHeat.FloatingOutputSettings.NetworkSync", outputToValidate.newCopy() );
        }
        if (fieldChange)
        {
            // determine if the field has changed
            String fName = "FloatingOutputSettings.NetworkSync";
            
            // Because && binds tighter than ||, this fires when the tag differs, when the
            // parameter goes from disabled to enabled, or when it goes from hidden to visible;
            // becoming disabled or hidden alone does not count as a change.
            if (!previousVal.equals(outputToValidate.getValue().getTag()) || previousEnabled != outputToValidate.getIsEnabled() && outputToValidate.getIsEnabled() || previousVisible != outputToValidate.getIsVisible() && outputToValidate.getIsVisible()) 
            {
                LOG.trace(
                new StringBuffer("fieldName ")
                    .append(fName)
                    .append(" initVal ")
                    .append(previousVal)
                    .append(" newVal ")
                    .append(outputToValidate.getValue().getTag())
                    .append(" oldEnabled ")
                    .append(previousEnabled)
                    .append(" newEnabled: ")
                    .append(outputToValidate.getIsEnabled())
                    .toString());
                hasChanged = true;
            }
            if (hasChanged)
            {
                // we found the changed field! Mark it as modified.
                BAscotBean ucmBean = (BAscotBean) bean.getParam("Outputs.PeripheralHeat");
                bName = ucmBean.getBeanRef();
                if (bName != null)
                {
                    // For a bean ref of PH1 the recorded key is
                    // PH1_FloatingOutputSettings.NetworkSync; with a null bean ref nothing is
                    // recorded.
                    bName = bName.concat("_FloatingOutputSettings.NetworkSync");
    
                    BModifiedParamsBean modifiedParamBean = null;
                    if (req != null)
                    {
                        modifiedParamBean = (BModifiedParamsBean) req.getSession()
                            .getBean("ModifiedParamsInfo");
                    }
                    if (modifiedParamBean != null)
                    {
                        LOG.trace(new StringBuffer("bean ref   ")
                        .append(bName)
                        .toString());
                        modifiedParamBean.addModifiedParam(bName);
                    }
                }
                // If it's a step modifing field, mark the flag
                if (outputUcmBean == null && outputToValidate.getIsEnabled())
                {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    // Set only when the request carried no Outputs bean and the parameter ended up
                    // enabled; an InvalidParamException from setParam is swallowed so the load
                    // still reaches validation.
                    try
                    {
                        bean.setParam("Outputs" + "." + "isStepModified", isStepModified);
                    }
                    catch (InvalidParamException ipe)
                    {}
                }
            }
            // Runs whether or not a change was found, and its result is discarded.
            validate(bean, wmap, req);
        }
    }

    private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap wmap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BHonEnum paramVal = null;
    
        paramVal = bean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.NetworkSync");
        BEnum enumVal = paramVal.getValue();
        String fieldNameTag = enumVal.getTag();
        
        if (bean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat"))
        {
            paramVal.setIsEnabled(true);
        }
        else
        {
            paramVal.setIsEnabled(false);
        }
        paramVal.setIsVisible(true);
        if (fieldChange)
        {
            // loadClass with isBean false turns the array descriptor into its component type, so
            // the cached class is BUnoccupiedSyncEnum itself, and its declared fields are scanned.
            if (unoccupiedSyncEnumArrayClass == null)
                unoccupiedSyncEnumArrayClass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
            Field[] enumsArray = unoccupiedSyncEnumArrayClass.getDeclaredFields();
            for(int count = 0; count < enumsArray.length; count++)
            {
                Class declClass = enumsArray[count].getType();
                // Only fields whose declared type is BUnoccupiedSyncEnum are used; get(null) reads
                // each one as a static value to obtain the enum range.
                if(declClass.equals(unoccupiedSyncEnumArrayClass== null?loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false) : unoccupiedSyncEnumArrayClass ))
                {
                    BEnum bEnum = (BEnum) enumsArray[count].get(null);
                    BEnumRange bRange = bEnum.getRange();
                    // A tag absent from the range falls back to the entry at getOrdinals()[0], the
                    // range's first ordinal.
                    if (bRange.isTag(fieldNameTag))
                        paramVal.setValue(bRange.get(fieldNameTag));
                    else
                        paramVal.setValue(bRange.get(bRange.getOrdinals()[0]));
                    // The first matching field decides the value.
                    return;
                }
            }
            // Reached when no field has the enum type, leaving the value as it was.
            return;
        }
        // Outside a field change the value is remade from its current tag.
        paramVal.setValue(BUnoccupiedSyncEnum.make(fieldNameTag));
    }

    /**
     * Handles a changed value posted as ChangedBean. It writes the value into the session's
     * DeviceConfigBean, validates it, records the parameter as modified, and, when an Outputs bean
     * is present, returns that bean in the response. Any exception sets an error message bean,
     * forwards to "failure" and yields false.
     */
    public boolean validate()
    {
        try 
        {
            BAscotBean outputUcmBean = null;
            String bName = null;
            
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap wmap = (BWarningMap) session.getBean("warningMap");
            BHonEnum enumVal = (BHonEnum) request.getBean("ChangedBean");
            // The posted enum replaces the stored parameter before validation, so the bookkeeping
            // below runs for every accepted change.
            deviceConfigBean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.NetworkSync", enumVal);
            boolean validate = validate(deviceConfigBean, wmap, request);
            outputUcmBean = (BAscotBean) request.getBean("Outputs");
    
            // The modified-param key is built the same way as in onLoad: bean ref plus
            // "_FloatingOutputSettings.NetworkSync".
            BAscotBean ucmBean = (BAscotBean) deviceConfigBean.getParam("Outputs.PeripheralHeat");
            bName = ucmBean.getBeanRef();
            if (bName != null)
            {
                bName = bName.concat("_FloatingOutputSettings.NetworkSync");
                BModifiedParamsBean modifiedParamBean = null;
                if (request != null)
                {
                    modifiedParamBean = (BModifiedParamsBean) request.getSession()
                        .getBean("ModifiedParamsInfo");
                }
                if (modifiedParamBean != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ")
                        .append(bName)
                        .toString());
                    modifiedParamBean.addModifiedParam(bName);
                }
            }
            if(outputUcmBean != null)
            {
                outputUcmBean.setParam("PeripheralHeat.FloatingOutputSettings.NetworkSync", enumVal.newCopy() );
                // Sends the updated Outputs bean back so the client sees the new NetworkSync
                // value.
                getResponse().addBean("Outputs",outputUcmBean);
            }
            return validate;
        }
        catch(LocalizableRuntimeException e)
        {
            // Localizable errors carry their lexicon key as the message, while the generic branch
            // below uses the exception's localized message.
            BAxWzMessageBean errMessage = new BAxWzMessageBean();
            errMessage.setMessageType(BMessageType.error);
            errMessage.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errMessage);
            getResponse().setForward("failure");
            return false;
        }catch (Exception e){
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errMessage = new BAxWzMessageBean();
            errMessage.setMessageType(BMessageType.error);
            errMessage.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errMessage);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Field-change entry point: runs onLoad with fieldChange true, which adds change detection,
     * modified-param tracking and validation.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap wmap, IUIFwRequest req)
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        onLoad(bean, true, wmap, req);
    }
     
    /**
     * Accepts every combination of inputs, so callers that use its result always see success.
     */
    public boolean validate(BAscotBean bean, BWarningMap wmap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception  {
        return true;
    }

    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        // The path has no "Outputs." prefix, unlike the other lookups, so the bean passed here is
        // expected to hold PeripheralHeat directly.
        BHonEnum temp = bean.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.NetworkSync");
        BEngineeringUnitBean eUnitBean;
        // When the parameter is enabled, the lasting effect is storing its facets in the facets
        // field.
        if (temp.getIsEnabled()) {
            BDeviceInfo devInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean clonedBean = (BAscotBean) deviceConfigBean.newCopy();
            facets = temp.getFacets();
            eUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }

    /**
     * Resolves a class by name, and for isBean false returns the component type, so an array
     * descriptor such as "[Lx.Y;" yields Y. A non-array name with isBean false yields null.
     */
    static Class loadClass(String className, boolean isBean)
    {
        Class loadedClass;
        try
        {
            loadedClass = Class.forName(className);
            if (!isBean)
                loadedClass = loadedClass.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String name = e.getMessage();
            // A missing class becomes an unchecked NoClassDefFoundError carrying the original
            // message, so callers need not catch ClassNotFoundException.
            throw new NoClassDefFoundError(name);
        }
        return loadedClass;
    }
    
     /**
      * Gives facets, oUnit and symbol their default values; the constructor calls it so the fields
      * start set.
      */
     private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public NetworkSyncRules()
    {
        initFields();
    }

    
}
