/*
 * Sets whether the occupied-mode wall-module setpoint-usage enum parameter can be edited, based on
 * the configured wall module type, and always keeps it visible. A wizard load goes from
 * enableDisableWidget to onLoadForWizardLoad with flag false, and only rebuilds the value from its
 * current tag. A field change goes from onLoadDuringFieldChange to onLoad with flag true; that
 * path keeps a request-scoped "tempStPts" bean in step and records the parameter in the session's
 * "ModifiedParamsInfo" bean. The no-argument validate takes a UI "ChangedBean", writes it into the
 * session's configuration bean, records it the same way, and turns any exception into an error
 * message bean with a "failure" forward.
 */
package com.honeywell.ascot.tempstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum;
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

public class occModeWallModuleSetPointUsageRules
        extends AscotValidator
{

    /**
     * initFields runs here so facets, oUnit and symbol start at defaults rather than null.
     */
    public occModeWallModuleSetPointUsageRules()
    {
        initFields();
    }

    /**
     * Passes flag false and no request, so only the enable state, visibility and value rebuild
     * happen; there is no temp-bean sync and no modified tracking.
     */
    public void enableDisableWidget(BAscotBean dcBean)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        onLoadForWizardLoad(dcBean, false, (BWarningMap) null);
    }

    /**
     * With flag true this applies the enable and visibility rules, syncs the request's "tempStPts"
     * bean, records a modification and then calls the three-argument validate; with flag false it
     * only applies the rules and the sync.
     */
    private final void onLoad(BAscotBean dcBean, boolean flag,
            BWarningMap biasedmap, IUIFwRequest uiFwrequest)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        BAscotBean derivedTempPointsBean = null;
        BHonEnum occModeWallModuleSetPointUsage = dcBean.getParamAsEnum(
                "tempStPts.occModeWallModuleSetPointUsage");

        // When the request carries its own "tempStPts" bean, that bean's value overwrites the
        // configuration bean's value, so initVal below is taken from the request's value.
        if ((uiFwrequest != null) &&
                (uiFwrequest.getBean("tempStPts") != null))
        {
            derivedTempPointsBean = (BAscotBean) uiFwrequest.getBean(
                    "tempStPts");
            occModeWallModuleSetPointUsage.setValue(
                    derivedTempPointsBean.getParamAsEnum("occModeWallModuleSetPointUsage").getValue());
        }

        String occModeWallModuleSetPointUsageValue = occModeWallModuleSetPointUsage.
                getValue().getTag();
        int availableTempRoles = 0;
        BDeviceInfo deviceInfoBean = (BDeviceInfo) uiFwrequest.
                getSession().getBean("DeviceInfo");
        boolean subsetLoadedValValid = true;
        boolean isValid = true;
        BUnit validatedUnit = null;
        // Takes the tag, enabled and visible state before the rules run; the modification test
        // below compares them with the state afterwards.
        String initVal = occModeWallModuleSetPointUsage.getValue().getTag();
        boolean oldEnabled = occModeWallModuleSetPointUsage.getIsEnabled();
        boolean oldVisible = occModeWallModuleSetPointUsage.getIsVisible();

        // The tag comparison ignores case, so both "NoSensor" and "nosensor" disable the field;
        // any other tag enables it.
        if (
                !dcBean.getParamAsEnum("Configuration.WallModuleType").getValue().
                getTag().equalsIgnoreCase("NoSensor"))
        {
            occModeWallModuleSetPointUsage.setIsEnabled(true);
        }
        else
        {
            occModeWallModuleSetPointUsage.setIsEnabled(false);
        }

        // Visibility is forced on whatever the wall module type is.
        occModeWallModuleSetPointUsage.setIsVisible(true);

        if ((uiFwrequest != null) &&
                (uiFwrequest.getBean("tempStPts") != null))
        {
            derivedTempPointsBean = (BAscotBean) uiFwrequest.getBean(
                    "tempStPts");
            // Writes the updated parameter back into the request bean so that it carries the
            // enable and visibility just applied.
            derivedTempPointsBean.setParam("occModeWallModuleSetPointUsage",
                    occModeWallModuleSetPointUsage.newCopy());
        }
        if (flag)
        {
            boolean modified = false;

            // A change counts only if the tag differs, or if enabled or visible went from false to
            // true; turning either off is not counted. Nothing between the snapshot and this test
            // changes the value, so in practice the test fires on the enable or visible
            // transitions.
            if (!initVal.equals(occModeWallModuleSetPointUsage.getValue().
                    getTag()) ||
                    (oldEnabled != occModeWallModuleSetPointUsage.
                    getIsEnabled() &&
                    occModeWallModuleSetPointUsage.getIsEnabled()) ||
                    (oldVisible != occModeWallModuleSetPointUsage.getIsVisible() &&
                    occModeWallModuleSetPointUsage.getIsVisible()))
            {
                LOG.trace("fieldName occModeWallModuleSetPointUsage initVal " +
                        initVal + " newVal " +
                        occModeWallModuleSetPointUsage.getValue().getTag() +
                        " oldEnabled " + oldEnabled + " newEnabled: " +
                        occModeWallModuleSetPointUsage.getIsEnabled());
                modified = true;
            }

            if (modified)
            {
                // The session key is the bean reference plus a fixed suffix: a beanRef of "ref1"
                // gives "ref1_occModeWallModuleSetPointUsage". The no-argument validate builds the
                // same key.
                String beanRef = ((BAscotBean) dcBean.getParam("tempStPts")).
                        getBeanRef();
                if (beanRef != null)
                {
                    String beanKey = beanRef.concat(
                            "_occModeWallModuleSetPointUsage");
                    BModifiedParamsBean modifiedParamsInfo = null;

                    if (uiFwrequest != null)
                    {
                        modifiedParamsInfo = (BModifiedParamsBean) uiFwrequest.
                                getSession().getBean(
                                        "ModifiedParamsInfo");
                    }

                    if (modifiedParamsInfo != null)
                    {
                        LOG.trace("bean ref   " + beanKey);
                        modifiedParamsInfo.addModifiedParam(beanKey);
                    }
                }
                // The step is flagged as modified only when the request had no temp bean and the
                // field is enabled. An InvalidParamException from setParam is swallowed so that
                // the load still reaches validate.
                if ((derivedTempPointsBean == null) &&
                        (occModeWallModuleSetPointUsage.getIsEnabled()))
                {
                    BHonBoolean isModified = new BHonBoolean();
                    isModified.setValue(true);
                    try
                    {
                        dcBean.setParam("tempStPts.isStepModified", isModified);
                    }
                    catch (InvalidParamException e)
                    {
                    }
                }
            }

            // In this class the three-argument validate returns true, and this call discards its
            // result.
            validate(dcBean, biasedmap, uiFwrequest);
        }

    }

    /**
     * With flag true the current tag is resolved against the enum's range found by reflection;
     * with flag false the value is rebuilt through the enum's make factory from the same tag.
     */
    private final void onLoadForWizardLoad(BAscotBean dcBean, boolean flag,
            BWarningMap biasedmap)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        BHonEnum occModeWallModuleSetPointUsage = dcBean.getParamAsEnum(
                "tempStPts.occModeWallModuleSetPointUsage");

        String initVal = occModeWallModuleSetPointUsage.getValue().getTag();

        if (
                !dcBean.getParamAsEnum("Configuration.WallModuleType").getValue().
                getTag().equalsIgnoreCase("NoSensor"))
        {
            occModeWallModuleSetPointUsage.setIsEnabled(true);
        }
        else
        {
            occModeWallModuleSetPointUsage.setIsEnabled(false);
        }

        occModeWallModuleSetPointUsage.setIsVisible(true);


        if (flag)
        {
            // Find the enum's own static instance reflectively and resolve the tag against its range
            Class cls1 = enumClassCache;
            if (cls1 == null)
            cls1 = enumClassCache = loadClass(
                    "[Lcom.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum;",
                    false);
            Field fields[] = cls1.getDeclaredFields();
            // The loop stops at the first declared field whose type is the enum class. That field
            // is read with get(null), so it must be static, and its range supplies the valid tags.
            for (int i = 0; i < fields.length; i++)
            {
                Class cls2 = fields[i].getType();
                Class cls3 = enumClassCache;
                if (cls3 == null)
                cls3 = enumClassCache = loadClass(
                        "[Lcom.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum;",
                        false);
                if (cls2.equals(cls3))
                {
                    BEnum value = (BEnum) fields[i].get(null);
                    BEnumRange range = value.getRange();
                    // A tag that is in the range keeps its entry; otherwise the value falls back
                    // to the range's first ordinal. If no field matches, the loop ends and the
                    // value keeps what it had.
                    if (range.isTag(initVal))
                    {
                        occModeWallModuleSetPointUsage.setValue(range.get(initVal));
                    }
                    else
                    {
                        occModeWallModuleSetPointUsage.setValue(range.get(range.getOrdinals()[0]));
                    }
                    return;
                }
            }
        }
        else
        {
            occModeWallModuleSetPointUsage.setValue(
                    BOccModeWallModuleStPtUsageEnum.make(initVal));
        }

    }

    /**
     * Handles a single field change: it reads the session's "DeviceConfigBean" and "warningMap"
     * and the request's "ChangedBean".
     */
    public boolean validate()
    {
        boolean isValid = true;
        try
        {
            IUIFwRequest uiFwrequest = getRequest();
            IUIFwSession session = uiFwrequest.getSession();
            BAscotBean dcBean = (BAscotBean) session.getBean(
                    "DeviceConfigBean");
            BWarningMap biasedmap = (BWarningMap) session.getBean(
                    "warningMap");
            BHonEnum occModeWallModuleSetPointUsage = (BHonEnum)uiFwrequest.getBean("ChangedBean");
            // The changed enum replaces the stored parameter first, so that validation and the
            // modified key both refer to the new value.
            dcBean.setParam("tempStPts.occModeWallModuleSetPointUsage", occModeWallModuleSetPointUsage);
            isValid = validate(dcBean, biasedmap, uiFwrequest);

            BAscotBean derivedTempPointsBean = null;
            derivedTempPointsBean = (BAscotBean) uiFwrequest.
                    getBean("tempStPts");
            String beanRef = ((BAscotBean) dcBean.getParam("tempStPts")).
                    getBeanRef();
            if (beanRef != null)
            {
                String beanKey = beanRef.concat(
                        "_occModeWallModuleSetPointUsage");
                BModifiedParamsBean modifiedParamsInfo = null;

                if (uiFwrequest != null)
                {
                    modifiedParamsInfo = (BModifiedParamsBean)uiFwrequest.getSession().
                            getBean("ModifiedParamsInfo");
                }

                if (modifiedParamsInfo != null)
                {
                    LOG.trace("bean ref   " + beanKey);
                    modifiedParamsInfo.addModifiedParam(beanKey);
                }
            }
            // The response gets a "tempStPts" bean only when the request supplied one, and that
            // bean carries the newly chosen value.
            if (derivedTempPointsBean != null)
            {
                derivedTempPointsBean.setParam("occModeWallModuleSetPointUsage", occModeWallModuleSetPointUsage.newCopy());
                getResponse().addBean("tempStPts", derivedTempPointsBean);
            }
        }
        catch(LocalizableRuntimeException lEx)
        {
            // A localizable exception reports its lexicon key as the message. It is caught before
            // the general Exception handler, so it never reaches that branch.
            BAxWzMessageBean errorMessage = new BAxWzMessageBean();
            errorMessage.setMessageType(BMessageType.error);
            errorMessage.setErrorMessage(lEx.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessage);
            getResponse().setForward("failure");
            isValid = false;
        }
        catch (Exception ex)
        {
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            // Any other exception has its stack trace printed and its localized message reported.
            // Both handlers forward to "failure" and return false.
            BAxWzMessageBean errorMessage = new BAxWzMessageBean();
            errorMessage.setMessageType(BMessageType.error);
            errorMessage.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessage);
            getResponse().setForward("failure");
            isValid = false;
        }
        return isValid;
    }

    public void onLoadDuringFieldChange(BAscotBean dcbean, BWarningMap biasedmap,
            IUIFwRequest uiFwrequest)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        onLoad(dcbean, true, biasedmap, uiFwrequest);

    }

    /**
     * Returns true for any arguments, so callers of this overload never see a validation failure
     * from this class.
     */
    public boolean validate(BAscotBean dcbean, BWarningMap biasedmap,
            IUIFwRequest uiFwrequest)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        return true;
    }

    public void validateOnUnload(IUIFwSession uiFwSession, BAscotBean dcbean)
            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        // Two different beans are in play here: dcBean is the session's configuration bean, while
        // dcbean is the argument, which is read with the unqualified parameter name.
        BAscotBean dcBean = (BAscotBean) uiFwSession.getBean(
                "DeviceConfigBean");
        BHonEnum occModeWallModuleSetPointUsage = dcbean.getParamAsEnum(
                "occModeWallModuleSetPointUsage");
        // Only an enabled parameter replaces the instance's facets field with its own facets; a
        // disabled one leaves the defaults set by initFields.
        if (occModeWallModuleSetPointUsage.getIsEnabled())
        {
            BDeviceInfo deviceInfoBean = (BDeviceInfo) uiFwSession.
                    getBean("DeviceInfo");
            BAscotBean copyOfEditedDcBean = (BAscotBean) dcBean.newCopy();
            facets = occModeWallModuleSetPointUsage.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) uiFwSession.
                    getBean("EngineeringUnitBean");
        }

    }

    // Loads a class by name; for an array name with arrayType false, returns its component type
    static Class loadClass(String className, boolean arrayType)
    {
        Class obj = null;
        try
        {
            // With arrayType true the loaded class is returned as it is. For a non-array name with
            // false, getComponentType gives null.
            obj = Class.forName(className);
            if (!arrayType)
            {
                obj = obj.getComponentType();
            }
        }
        catch (ClassNotFoundException ex)
        {
            // A missing class becomes an unchecked NoClassDefFoundError that keeps the original
            // message, so callers need no ClassNotFoundException handling.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return obj;
    }

    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * A static cache shared by every instance; it is filled lazily on the first reflective lookup.
     */
    static Class enumClassCache;
    BFacets facets;
    BUnit oUnit;
    String symbol;
}
