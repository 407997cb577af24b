/*
 * Keeps the ZioEngineeringUnit input of the Inputs step in line with the wall module: the field is
 * enabled only when Configuration.WallModuleType has the tag ZioWallModule (ignoring case), and it
 * is always visible. enableDisableWidget rebuilds the stored value through
 * BZioEngineeringUnitsEnum.make. The field-change path copies the posted value into the config
 * bean, applies the rule, writes a copy back into the request's Inputs bean, and records an
 * Inputs-ref key in ModifiedParamsInfo when the value changed or a flag turned on. validate()
 * stores the request's ChangedBean into the session's DeviceConfigBean and turns any exception
 * into an error bean with the failure forward.
 */
package com.honeywell.ascot.inputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;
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

public class ZioEngineeringUnitRules extends AscotValidator
{
    /**
     * Instance fields set to library defaults by initFields in the constructor; facets is
     * overwritten in validateOnUnload when the field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Used without a request: the enable rule is applied and the current tag is turned back into
     * an enum value through make, because fromFields is false.
     */
    public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoadForWizardLoad(configBean, false, null);
    }

    /**
     * Works on configBean in place. request's session is read for DeviceInfo without a null test,
     * so a non-null request is required even though later steps test it.
     */
    private final void onLoad(BAscotBean configBean, boolean isFieldChange, BWarningMap warningBean, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum changedBean;
        BModifiedParamsBean modifiedParamsBean = null;
        boolean valueChanged = false;
        BAscotBean warningChangedBean = null;
        BAscotBean changePointBean = null;
        String changePointBeanRef = null;
        // The posted value from the request's Inputs bean, when present, overwrites the one in the
        // config bean before anything is compared or enabled.
        changedBean = configBean.getParamAsEnum("Inputs.ZioEngineeringUnit");
        if (request != null && request.getBean("Inputs") != null)
        {
            changePointBean = (BAscotBean) request.getBean("Inputs");
            changedBean.setValue(changePointBean.getParamAsEnum("ZioEngineeringUnit").getValue());
        }
        String value = changedBean.getValue().getTag();
        int index = 0;
        BDeviceInfo device = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean isOneModeledInputChanged = false;
        String initVal;
        boolean initEnabled;
        boolean initVisible;
        // The flags are captured before the wall-module rule runs, so a flag the rule turns on is
        // seen by the change test below.
        initVal = changedBean.getValue().getTag();
        initEnabled = changedBean.getIsEnabled();
        initVisible = changedBean.getIsVisible();
        String zioWallModuleValue = configBean.getParamAsEnum("Configuration.WallModuleType").getValue()
                .getTag();
        // For example, the tag ZIOWALLMODULE enables the field because the comparison ignores
        // case, while any other module tag disables it.
        if (zioWallModuleValue.equalsIgnoreCase("ZioWallModule"))
        {
            changedBean.setIsEnabled(true);
        }
        else
        {
            changedBean.setIsEnabled(false);
        }
        changedBean.setIsVisible(true);
        if (!valueChanged)
        {
            if (request != null && request.getBean("Inputs") != null)
            {
                warningChangedBean = (BAscotBean) request.getBean("Inputs");
                // The request's Inputs bean gets a copy carrying the new enabled state for the
                // response; once it is set, the isStepModified marking below is skipped.
                warningChangedBean.setParam("ZioEngineeringUnit", changedBean.newCopy());
            }
        }
        if (!valueChanged && isFieldChange)
        {
            if (!initVal.equals(changedBean.getValue().getTag()))
            {
                isOneModeledInputChanged = true;
            }
            else if ((initEnabled != changedBean.getIsEnabled()) && (changedBean.getIsEnabled() == true)
                    || (initVisible != changedBean.getIsVisible() && (changedBean.getIsVisible() == true)))
            {
                isOneModeledInputChanged = true;
            }
            else
            {
                isOneModeledInputChanged = false;
            }
        }
        else if (valueChanged)
        {
            isOneModeledInputChanged = true;
        }
        if (isOneModeledInputChanged)
        {
            LOG.trace("fieldName ZioEngineeringUnit initVal " + initVal + " newVal " + changedBean.getValue().getTag()
                    + " oldEnabled " + initEnabled + " newEnabled: " + changedBean.getIsEnabled());
            // The key is built as ref + _ZioEngineeringUnit, so a ref of Inputs1 gives
            // Inputs1_ZioEngineeringUnit; a null ref or a missing ModifiedParamsInfo bean means
            // nothing is added.
            BAscotBean temp1 = (BAscotBean) configBean.getParam("Inputs");
            changePointBeanRef = temp1.getBeanRef();
            String beanRef;
            if (changePointBeanRef != null)
            {
                beanRef = changePointBeanRef + "_" + "ZioEngineeringUnit";
                if (request != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null)
                {
                    LOG.trace("bean ref   " + beanRef);
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // isStepModified is set only on the config bean path, with no request Inputs bean, and
            // only for an enabled field; a failure to set it is ignored.
            if (warningChangedBean == null && changedBean.getIsEnabled())
            {
                BHonBoolean isStepModified = new BHonBoolean();
                isStepModified.setValue(true);
                try
                {
                    configBean.setParam("Inputs.isStepModified", isStepModified);
                }
                catch (InvalidParamException e)
                {
                }
            }
        }
        // The three-argument validate runs only when called from a field change.
        if (isFieldChange)
        {
            validate(configBean, warningBean, request);
        }
    }

    /**
     * Re-resolves the stored tag after applying the enable rule. With fromFields true, the tag is
     * matched against the range of a static instance found by reflection, and unknown tags fall
     * back to the first ordinal; otherwise BZioEngineeringUnitsEnum.make builds the value.
     * warningBean is unused.
     */
    private final void onLoadForWizardLoad(BAscotBean wizardManagerBean, boolean fromFields, BWarningMap warningBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum modeledInputBeanObj;
        modeledInputBeanObj = wizardManagerBean.getParamAsEnum("Inputs.ZioEngineeringUnit");
        String val = modeledInputBeanObj.getValue().getTag();
        String zioWallModuleValue = wizardManagerBean.getParamAsEnum("Configuration.WallModuleType").getValue()
                .getTag();
        if (zioWallModuleValue.equalsIgnoreCase("ZioWallModule"))
        {
            modeledInputBeanObj.setIsEnabled(true);
        }
        else
        {
            modeledInputBeanObj.setIsEnabled(false);
        }
        modeledInputBeanObj.setIsVisible(true);
        if (fromFields)
        {
            // find the enum's static instance and resolve the tag against its range
            Field fields[] = ((bZioEngineeringUnitsEnumClass != null) ? bZioEngineeringUnitsEnumClass : (bZioEngineeringUnitsEnumClass = classForName(
                    "[Lcom.honeywell.ascot.enums.BZioEngineeringUnitsEnum;", false))).getDeclaredFields();
            // classForName with false yields the element type of the array descriptor,
            // BZioEngineeringUnitsEnum, and caches it; the loop stops at the first declared field
            // whose type is exactly that class.
            for (int currFieldNum = 0; currFieldNum < fields.length; currFieldNum++)
            {
                Class cls = fields[currFieldNum].getType();
                if (cls.equals((bZioEngineeringUnitsEnumClass != null) ? bZioEngineeringUnitsEnumClass : (bZioEngineeringUnitsEnumClass = classForName(
                        "[Lcom.honeywell.ascot.enums.BZioEngineeringUnitsEnum;", false))))
                {
                    // The field is static, so get(null) reads it; its range decides the value and
                    // the method returns after this single field.
                    Object obj = fields[currFieldNum].get(null);
                    BEnumRange rng = ((BEnum) obj).getRange();
                    if (rng.isTag(val))
                    {
                        modeledInputBeanObj.setValue(rng.get(val));
                        return;
                    }
                    else
                    {
                        // Fallback for a tag outside the range: the entry at getOrdinals()[0] is
                        // stored, so the field never holds a tag the range does not define.
                        modeledInputBeanObj.setValue(rng.get(rng.getOrdinals()[0]));
                    }
                    return;
                }
            }
        }
        else
        {
            BZioEngineeringUnitsEnum temp = BZioEngineeringUnitsEnum.make(val);
            modeledInputBeanObj.setValue(temp);
        }
    }

    /**
     * Request-driven path. The request's ChangedBean is written to Inputs.ZioEngineeringUnit in
     * the session's DeviceConfigBean before validation, the key is added to ModifiedParamsInfo,
     * and a copy is placed in the request's Inputs bean and added to the response. It returns
     * false after setting an error bean and the failure forward if anything throws.
     */
    public boolean validate()
    {
        boolean flag = false;
        try
        {
            IUIFwRequest request = this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean wizardManagerBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            // The new value must be in the config bean before validate runs; a cast or lookup
            // failure here ends in the generic catch.
            wizardManagerBean.setParam("Inputs.ZioEngineeringUnit", changedBean);
            flag = validate(wizardManagerBean, warningMap, request);
            BAscotBean modeledInputBeanObj = (BAscotBean) request.getBean("Inputs");
            BAscotBean dbean2 = (BAscotBean) wizardManagerBean.getParam("Inputs");
            String beanRef = dbean2.getBeanRef();
            if (beanRef != null)
            {
                beanRef += "_" + "ZioEngineeringUnit";
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null)
                {
                    LOG.trace("bean ref   " + beanRef);
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            if (modeledInputBeanObj != null)
            {
                modeledInputBeanObj.setParam("ZioEngineeringUnit", changedBean.newCopy());
                getResponse().addBean("Inputs", modeledInputBeanObj);
            }
        }
        catch (LocalizableRuntimeException e)
        {
            // Localizable exceptions report their lexicon key, while the generic catch reports the
            // exception's localized message; both add ErrorMessageBean, set the failure forward
            // and return false.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
        return flag;
    }

    /**
     * Delegates to onLoad with isFieldChange true, so the posted value is applied, changes are
     * tracked and validation runs.
     */
    public void onLoadDuringFieldChange(BAscotBean wizardManagerBean, BWarningMap warningBean, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(wizardManagerBean, true, warningBean, request);
    }

    /**
     * Returns true for any input; this field has no validation rule.
     */
    public boolean validate(BAscotBean wizardManagerBean, BWarningMap warningBean, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * The param is looked up without the Inputs. prefix, so the bean passed in is the Inputs bean
     * itself; only when the field is enabled are its facets copied into the facets field.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean wizardManagerBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigBeanObj = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum modeledInputBeanObj = wizardManagerBean.getParamAsEnum("ZioEngineeringUnit");
        if (modeledInputBeanObj.getIsEnabled() == true)
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean dbean1 = (BAscotBean) deviceConfigBeanObj.newCopy();
            facets = modeledInputBeanObj.getFacets();
            BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }

    /**
     * Static cache for the enum class, shared across instances and set the first time
     * onLoadForWizardLoad resolves it.
     */
    static Class bZioEngineeringUnitsEnumClass;

    /**
     * Loads a class with Class.forName; a ClassNotFoundException becomes a NoClassDefFoundError
     * with the same message.
     */
    static Class classForName(String className, boolean arrayType)
    {
        try
        {
            Class loadedClass = Class.forName(className);
            // With arrayType true the class itself is returned; with arrayType false, the array's element
            // type is returned.
            return arrayType ? loadedClass : loadedClass.getComponentType();
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * The constructor applies the field defaults through initFields.
     */
    public ZioEngineeringUnitRules()
    {
        initFields();
    }
}
