/*
 * Keeps the ZioClockFormat input of the Inputs step in line with the wall module choice: the field
 * is enabled only when Configuration.WallModuleType has the tag ZioWallModule (compared ignoring
 * case), and it is always made visible. enableDisableWidget rebuilds the stored value through
 * BZioClockFormatEnum.make. onLoadDuringFieldChange takes the value posted in the request's Inputs
 * bean, applies the same rule, writes a copy back into that request bean, and records the param in
 * the session's ModifiedParamsInfo when its value changed or a flag turned on. validate() stores
 * the posted ChangedBean in the session's DeviceConfigBean and reports any exception through an
 * ErrorMessageBean and the failure forward.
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
import com.honeywell.ascot.enums.BZioClockFormatEnum;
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

public class ZioClockFormatRules extends AscotValidator
{
    /**
     * Per-instance state that initFields sets to library defaults; validateOnUnload later replaces
     * facets with the field's own facets when the field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Applies the enable rule to the stored value with no request or warning map; passing false
     * skips the reflective range lookup and rebuilds the value with BZioClockFormatEnum.make from
     * its current tag.
     */
    public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoadForWizardLoad(configBean, false, null);
    }

    /**
     * Changes configBean in place through dotted param paths such as Inputs.ZioClockFormat.
     * request is dereferenced unconditionally at the DeviceInfo lookup, so callers pass a non-null
     * request.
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
        // The param is read from the config bean and, when the request carries an Inputs bean,
        // overwritten with the value posted there, so the later steps work on the user's choice.
        changedBean = configBean.getParamAsEnum("Inputs.ZioClockFormat");
        if (request != null && request.getBean("Inputs") != null)
        {
            changePointBean = (BAscotBean) request.getBean("Inputs");
            changedBean.setValue(changePointBean.getParamAsEnum("ZioClockFormat").getValue());
        }
        String value = changedBean.getValue().getTag();
        int index = 0;
        BDeviceInfo device = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean isOneModeledInputChanged = false;
        String initVal;
        boolean initEnabled;
        boolean initVisible;
        // The snapshot is taken before the enable rule runs, so the comparison below can see an
        // enabled or visible flag that the rule changed.
        initVal = changedBean.getValue().getTag();
        initEnabled = changedBean.getIsEnabled();
        initVisible = changedBean.getIsVisible();
        String zioWallModuleValue = configBean.getParamAsEnum("Configuration.WallModuleType").getValue()
                .getTag();
        // For example, a WallModuleType tag of zioWallModule still matches because case is
        // ignored, so the field is enabled; any other tag disables it.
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
                // A copy, not the live param, goes into the request's Inputs bean so the response
                // carries the new enabled state; a non-null warningChangedBean also suppresses the
                // isStepModified flag below.
                warningChangedBean.setParam("ZioClockFormat", changedBean.newCopy());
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
            LOG.trace("fieldName ZioClockFormat initVal " + initVal + " newVal " + changedBean.getValue().getTag()
                    + " oldEnabled " + initEnabled + " newEnabled: " + changedBean.getIsEnabled());
            // The modified-param key is the Inputs bean's ref plus _ZioClockFormat, so a ref of
            // Inputs1 gives Inputs1_ZioClockFormat; nothing is recorded when the ref is null or
            // the session has no ModifiedParamsInfo bean.
            BAscotBean temp1 = (BAscotBean) configBean.getParam("Inputs");
            changePointBeanRef = temp1.getBeanRef();
            String beanRef;
            if (changePointBeanRef != null)
            {
                beanRef = changePointBeanRef + "_" + "ZioClockFormat";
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
            // The step is marked modified only when no request Inputs bean was updated and the
            // field is enabled; an InvalidParamException from setting the flag is swallowed.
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
        // Validation runs only on field changes, after all the state updates above.
        if (isFieldChange)
        {
            validate(configBean, warningBean, request);
        }
    }

    /**
     * With fromFields true, the stored tag is resolved against the range of the enum's static
     * instance, falling back to the range's first ordinal when the tag is unknown; otherwise
     * BZioClockFormatEnum.make is used. warningBean is not read.
     */
    private final void onLoadForWizardLoad(BAscotBean wizardManagerBean, boolean fromFields, BWarningMap warningBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum modeledInputBeanObj;
        modeledInputBeanObj = wizardManagerBean.getParamAsEnum("Inputs.ZioClockFormat");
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
            Field fields[] = ((bZioClockFormatEnumClass != null) ? bZioClockFormatEnumClass : (bZioClockFormatEnumClass = classForName(
                    "[Lcom.honeywell.ascot.enums.BZioClockFormatEnum;", false))).getDeclaredFields();
            // The class is resolved once through classForName and cached in the static field.
            // Passing false turns the array descriptor into its element type, BZioClockFormatEnum,
            // and the first declared field of exactly that type supplies the range.
            for (int currFieldNum = 0; currFieldNum < fields.length; currFieldNum++)
            {
                Class cls = fields[currFieldNum].getType();
                if (cls.equals((bZioClockFormatEnumClass != null) ? bZioClockFormatEnumClass : (bZioClockFormatEnumClass = classForName(
                        "[Lcom.honeywell.ascot.enums.BZioClockFormatEnum;", false))))
                {
                    // get(null) reads a static field. Whichever branch is taken, the method
                    // returns after this first matching field.
                    Object obj = fields[currFieldNum].get(null);
                    BEnumRange rng = ((BEnum) obj).getRange();
                    if (rng.isTag(val))
                    {
                        modeledInputBeanObj.setValue(rng.get(val));
                        return;
                    }
                    else
                    {
                        // If the tag is not in the range, the entry for getOrdinals()[0] is set
                        // instead, so the field always ends up holding a value from the range.
                        modeledInputBeanObj.setValue(rng.get(rng.getOrdinals()[0]));
                    }
                    return;
                }
            }
        }
        else
        {
            BZioClockFormatEnum temp = BZioClockFormatEnum.make(val);
            modeledInputBeanObj.setValue(temp);
        }
    }

    /**
     * Reads everything from the current request and session. The posted ChangedBean replaces
     * Inputs.ZioClockFormat in the session's DeviceConfigBean, the param is recorded as modified,
     * and a copy is pushed into the request's Inputs bean and added to the response. It returns
     * the three-argument validate's result, or false once an error bean and the failure forward
     * are set.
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
            // The value is stored before validation so that validate sees it; a missing session
            // bean surfaces as an exception and lands in the generic catch.
            wizardManagerBean.setParam("Inputs.ZioClockFormat", changedBean);
            flag = validate(wizardManagerBean, warningMap, request);
            BAscotBean modeledInputBeanObj = (BAscotBean) request.getBean("Inputs");
            BAscotBean dbean2 = (BAscotBean) wizardManagerBean.getParam("Inputs");
            String beanRef = dbean2.getBeanRef();
            if (beanRef != null)
            {
                beanRef += "_" + "ZioClockFormat";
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
                modeledInputBeanObj.setParam("ZioClockFormat", changedBean.newCopy());
                getResponse().addBean("Inputs", modeledInputBeanObj);
            }
        }
        catch (LocalizableRuntimeException e)
        {
            // Localizable errors send their lexicon key as the message, while other exceptions
            // send their localized text; both set the failure forward and return false.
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
     * Field-change hook: runs onLoad with isFieldChange true, so flag changes are tracked and
     * validate runs.
     */
    public void onLoadDuringFieldChange(BAscotBean wizardManagerBean, BWarningMap warningBean, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(wizardManagerBean, true, warningBean, request);
    }

    /**
     * Accepts every value; no checks are applied to this field.
     */
    public boolean validate(BAscotBean wizardManagerBean, BWarningMap warningBean, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Reads the param as ZioClockFormat with no Inputs. prefix, so wizardManagerBean here is the
     * Inputs bean itself; when the field is enabled, its facets are copied into the facets field.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean wizardManagerBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigBeanObj = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum modeledInputBeanObj = wizardManagerBean.getParamAsEnum("ZioClockFormat");
        if (modeledInputBeanObj.getIsEnabled() == true)
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean dbean1 = (BAscotBean) deviceConfigBeanObj.newCopy();
            facets = modeledInputBeanObj.getFacets();
            BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }

    /**
     * Shared by all instances; filled on first use in onLoadForWizardLoad and reused afterwards.
     */
    static Class bZioClockFormatEnumClass;

    /**
     * A missing class is rethrown as NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String className, boolean arrayType)
    {
        try
        {
            Class loadedClass = Class.forName(className);
            // When arrayType is true, the loaded class is returned as is; when false, its array
            // component type is returned.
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
     * Field defaults are applied here, so facets is never null before validateOnUnload runs.
     */
    public ZioClockFormatRules()
    {
        initFields();
    }
}
