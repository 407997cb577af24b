/*
 * Keeps the Free Analog floating output's auto-sync position parameter in step with the output
 * assignment: the parameter is enabled only when the assignment tag is FreeFloat (in any case),
 * and it is always made visible. onLoad applies this rule on a field change, mirrors the value
 * between the device config bean and the request's Outputs bean, and records changed parameters in
 * the session's modified-params bean. onLoadForWizardLoad applies the same rule and rebuilds the
 * stored tag as an enum value. validate() takes a changed value from the request and stores it in
 * the config and Outputs beans, and any failure becomes an error bean with a failure forward.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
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
 * Instances hold facets, unit and symbol state, while the enum class lookup is cached in a static
 * field that all instances share.
 */
public class AutoSyncPositionRules extends AscotValidator
{
    /**
     * When the request carries an Outputs bean, that bean supplies the current value and also
     * receives a copy of the result, so both beans agree afterwards. fieldChange decides whether
     * changes are tracked and validation is run.
     */
    private final void onLoad(BAscotBean configBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean outputsBean = null;
        Object unusedObj1 = null;
        Object unusedObj2 = null;
        String paramName = "Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
        BHonEnum autoSyncPosition = configBean.getParamAsEnum(paramName);
        if(request != null && request.getBean("Outputs") != null)
        {
            outputsBean = (BAscotBean)request.getBean("Outputs");
            String outputsParamName = "FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
            autoSyncPosition.setValue(outputsBean.getParamAsEnum(outputsParamName).getValue());
        }
        boolean changed = false;
        int unusedInt1 = 0;
        int unusedInt2 = 0;
        int unusedInt3 = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        Object unusedObj3 = null;
        // The tag, enabled and visible states are captured before the enable rule runs, so the
        // check below can see what the rule altered.
        String initialTag = autoSyncPosition.getValue().getTag();
        boolean wasEnabled = autoSyncPosition.getIsEnabled();
        boolean wasVisible = autoSyncPosition.getIsVisible();
        String assignmentParamName = "Outputs.FreeAnalog.OutputAssignment";
        BHonEnum outputAssignment = configBean.getParamAsEnum(assignmentParamName);
        String assignmentTag = outputAssignment.getValue().getTag();
        // Only editable when the free analog output is assigned as floating
        if(assignmentTag.equalsIgnoreCase("FreeFloat"))
            autoSyncPosition.setIsEnabled(true);
        else
            autoSyncPosition.setIsEnabled(false);
        autoSyncPosition.setIsVisible(true);
        if(request != null && request.getBean("Outputs") != null)
        {
            outputsBean = (BAscotBean)request.getBean("Outputs");
            String outputsParamName = "FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
            // A copy is stored rather than the config bean's own object.
            outputsBean.setParam(outputsParamName, autoSyncPosition.newCopy());
        }
        if(fieldChange)
        {
            // && binds tighter than ||, so this fires when the tag differs, or when the parameter
            // went from disabled to enabled, or when it went from hidden to visible; becoming
            // disabled alone does not count. Example: wasEnabled is false and the assignment is
            // FreeFloat, so the parameter is now enabled and changed becomes true.
            if(!initialTag.equals(autoSyncPosition.getValue().getTag()) ||
                    wasEnabled != autoSyncPosition.getIsEnabled() && autoSyncPosition.getIsEnabled() ||
                    wasVisible != autoSyncPosition.getIsVisible() && autoSyncPosition.getIsVisible())
            {
                LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.AutoSyncPosition initVal ")
                        .append(initialTag).append(" newVal ").append(autoSyncPosition.getValue().getTag())
                        .append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ")
                        .append(autoSyncPosition.getIsEnabled()).toString());
                changed = true;
            }
            if(changed)
            {
                String beanRef = ((BAscotBean)configBean.getParam("Outputs.FreeAnalog")).getBeanRef();
                if(beanRef != null)
                {
                    // The key joins the FreeAnalog bean reference with a fixed suffix, so a
                    // reference R gives R_FloatingOutputSettings.AutoSyncPosition; when there is
                    // no reference, nothing is recorded.
                    String modifiedParamName = beanRef.concat("_FloatingOutputSettings.AutoSyncPosition");
                    BModifiedParamsBean modifiedParams = null;
                    if(request != null)
                    {
                        IUIFwSession session = request.getSession();
                        modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    }
                    if(modifiedParams != null)
                    {
                        LOG.trace(new StringBuffer("bean ref   ").append(modifiedParamName).toString());
                        modifiedParams.addModifiedParam(modifiedParamName);
                    }
                }
                // The step is flagged as modified only when no Outputs bean came with the request
                // and the parameter is enabled; a rejected parameter name is ignored so the load
                // carries on.
                if(outputsBean == null && autoSyncPosition.getIsEnabled())
                {
                    BHonBoolean stepModified = new BHonBoolean();
                    stepModified.setValue(true);
                    try
                    {
                        configBean.setParam("Outputs.isStepModified", stepModified);
                    }
                    catch(InvalidParamException ignored) {}
                }
            }
            // This runs on every field change, whether or not anything changed.
            validate(configBean, warningMap, request);
        }
    }

    /**
     * resolveFromRange chooses how the stored tag becomes an enum value: it is either looked up in
     * the enum's range with a fallback, or passed straight to make.
     */
    private final void onLoadForWizardLoad(BAscotBean configBean, boolean resolveFromRange, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        String paramName = "Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
        BHonEnum autoSyncPosition = configBean.getParamAsEnum(paramName);
        String currentTag = autoSyncPosition.getValue().getTag();
        String assignmentParamName = "Outputs.FreeAnalog.OutputAssignment";
        BHonEnum outputAssignment = configBean.getParamAsEnum(assignmentParamName);
        String assignmentTag = outputAssignment.getValue().getTag();
        if(assignmentTag.equalsIgnoreCase("FreeFloat"))
            autoSyncPosition.setIsEnabled(true);
        else
            autoSyncPosition.setIsEnabled(false);
        autoSyncPosition.setIsVisible(true);
        if(resolveFromRange)
        {
            // The array descriptor with componentOnly false yields the enum's element class, which
            // is cached in the static field after the first lookup.
            Class enumClass = autoSyncPositionEnumClass;
            if(enumClass == null)
            {
                autoSyncPositionEnumClass = enumClass = class_("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false);
            }
            // Locate a static constant of the enum type to obtain its range
            Field fields[] = enumClass.getDeclaredFields();
            // The loop picks the first declared field whose type is exactly the enum class; if no
            // field matches, the value is left unchanged.
            for(int i = 0; i < fields.length; i++)
            {
                Class fieldType = fields[i].getType();
                Class targetType = autoSyncPositionEnumClass;
                if(targetType == null)
                {
                    autoSyncPositionEnumClass = targetType = class_("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false);
                }
                if(fieldType.equals(targetType))
                {
                    // Passing null reads the field as a static one, and the constant is used only
                    // for its range.
                    BEnum enumConstant = (BEnum)fields[i].get(null);
                    BEnumRange range = enumConstant.getRange();
                    // A tag that is in the range is kept; any other tag falls back to the entry
                    // with the first ordinal from getOrdinals. Example: if the stored tag is not
                    // one of the range's tags, ordinals[0] selects the first listed entry.
                    if(range.isTag(currentTag))
                    {
                        autoSyncPosition.setValue(range.get(currentTag));
                        return;
                    }
                    int ordinals[] = range.getOrdinals();
                    autoSyncPosition.setValue(range.get(ordinals[0]));
                    return;
                }
            }
        } else
        {
            // Without range resolution, the value is rebuilt from its own tag through the enum's
            // make.
            autoSyncPosition.setValue(BAutoSynchronizationPositionEnum.make(currentTag));
        }
    }

    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        // This only toggles the enabled and visible flags and rebuilds the value from its tag, so
        // no warning map is passed.
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Handles a request carrying a changed value: the ChangedBean replaces the config parameter
     * before validation, so the rule checks see the new value.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
            String paramName = "Outputs.FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
            configBean.setParam(paramName, changedBean);
            // valid is computed before the modified-param and Outputs updates, but those updates
            // still run when it is false.
            boolean valid = validate(configBean, warningMap, request);
            BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");
            String beanRef = ((BAscotBean)configBean.getParam("Outputs.FreeAnalog")).getBeanRef();
            if(beanRef != null)
            {
                String modifiedParamName = beanRef.concat("_FloatingOutputSettings.AutoSyncPosition");
                BModifiedParamsBean modifiedParams = null;
                if(request != null)
                {
                    IUIFwSession requestSession = request.getSession();
                    modifiedParams = (BModifiedParamsBean)requestSession.getBean("ModifiedParamsInfo");
                }
                if(modifiedParams != null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(modifiedParamName).toString());
                    modifiedParams.addModifiedParam(modifiedParamName);
                }
            }
            // The Outputs bean receives a copy and is added back to the response so the page gets
            // the new value.
            if(outputsBean != null)
            {
                String outputsParamName = "FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
                outputsBean.setParam(outputsParamName, changedBean.newCopy());
                getResponse().addBean("Outputs", outputsBean);
            }
            return valid;
        }
        catch(LocalizableRuntimeException localizableException)
        {
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(localizableException.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception exception)
        {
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

    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap map, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(bean, true, map, request);
    }

    /**
     * Always reports valid; the bean, warning map and request are not consulted.
     */
    public boolean validate(BAscotBean bean, BWarningMap map, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean valid = true;
        return valid;
    }

    /**
     * Reads the parameter from the passed bean under the path without the Outputs. prefix, and
     * looks up the session beans only when the parameter is enabled.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
        String paramName = "FreeAnalog.FloatingOutputSettings.AutoSyncPosition";
        BHonEnum autoSyncPosition = bean.getParamAsEnum(paramName);
        if(autoSyncPosition.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean configCopy = (BAscotBean)configBean.newCopy();
            // Replaces the instance's facets with the parameter's facets, overwriting the default
            // set in initFields.
            facets = autoSyncPosition.getFacets();
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        }
    }

    // Resolves a class by name; with an array descriptor and componentOnly == false, returns the element class
    static Class class_(String name, boolean componentOnly)
    {
        Class resolved = null;//Class.forName(String) throws ClassNotFoundException
        try {
            resolved = Class.forName(name);
            // With componentOnly false, the array class is set aside and its element type is
            // returned; a name that is not an array descriptor would give null here.
            if(!componentOnly)
                return resolved.getComponentType();
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error, so it passes through any catch(Exception) in callers.
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }

        return resolved;
    }

    private final void initFields()
    {
        // These are the defaults every instance starts from; facets is replaced in
        // validateOnUnload when the parameter is enabled.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public AutoSyncPositionRules()
    {
        initFields();
    }

    /**
     * Filled lazily by onLoadForWizardLoad and shared by all instances; it stays null until the
     * first resolution.
     */
    static Class autoSyncPositionEnumClass;
    BFacets facets;
    BUnit oUnit;
    String symbol;
}
