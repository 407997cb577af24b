/*
 * Applies the wizard rules for the supply-temperature input source field. During a field change,
 * onLoadDuringFieldChange runs onLoad, which settles the field's enabled flag, visibility and
 * value from the flow type and wall module type, writes the result to any Inputs bean on the
 * request, records the parameter as modified when it changed, and then calls validate to rerun the
 * dependent rules. The no-argument validate serves a UI request: it stores the changed bean in the
 * session config and runs the same cascade. enableDisableWidget uses onLoadForWizardLoad, which
 * skips the request and validation steps. validateOnUnload rejects custom or snapshot sensor
 * selections that conflict with the rest of the configuration. Both enum classes are cached in
 * static fields shared by every instance.
 */
package com.honeywell.ascot.inputs.supplytemp;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSupplyTemperatureEnum;
import com.honeywell.ascot.enums.BSupplyTemperatureZioEnum;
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
 * Business logic for the Wizard field - Inputs.SupplyTemp.InputSource
 */

public class InputSourceRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by the constructor and replaced by validateOnUnload with the facets
     * of the input source enum.
     */
    BFacets               facets;
    /**
     * Only assigned in initDefaults; no other shown method reads or changes it.
     */
    BUnit                 oUnit;
    String                symbol;

    /**
     * Lazily filled by the reflective branches of onLoad and onLoadForWizardLoad through
     * loadClass, so it holds the standard supply temperature enum class itself, not an array
     * class. Being static, the first lookup serves every later instance.
     */
    static Class bSupplyTemperatureEnumClass;

    /**
     * Counterpart cache for the Zio enum class, used when the wall module is anything other than
     * ConventionalWallModule.
     */
    static Class bSupplyTemperatureZioEnumClass;

    /**
     * Enable Or Disable Main Wizard fields
     * 
     * @param configBean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void enableDisableWidget(BAscotBean configBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Passing false for duringFieldChange means only the commit path runs: enabled flag,
        // visibility and a value built with make, with no reflective range lookup, request
        // handling or validation.
        onLoadForWizardLoad(configBean, false, null);
    }

    /**
     * 
     * @param changedParamAx
     *            Changed ax
     * @param warningMap
     *            warning
     * @param request
     *            request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean changedParamAx, boolean duringFieldChange,
            BWarningMap warningMap, IUIFwRequest request)
                    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Get the changed param's Value

        BAscotBean inputsAx = null;
        // /////////////////////////////////////////////////////////////////////////////
        // // THIS IS THE "SupplyTemp" SECTION.
        // /////////////////////////////////////////////////////////////////////////////
        BHonEnum bhobeFeildName = changedParamAx
                .getParamAsEnum("Inputs.SupplyTemp.InputSource");
        // When the request carries its own Inputs bean, the value held there overrides the one in
        // the config bean, so the pending edit of the Inputs step is the one the rules work on.
        if (request != null && request.getBean("Inputs") != null)
        {
            inputsAx = (BAscotBean) request.getBean("Inputs");
            bhobeFeildName.setValue(inputsAx.getParamAsEnum(
                    "SupplyTemp.InputSource").getValue());
        }

        // Temparary Variables
        String sourceEnumName = bhobeFeildName.getValue().getTag();

        // Never changed after this, so the field is always made visible below.
        boolean isLocalOrExternal = true;

        BDeviceInfo deviceInfoBean = (BDeviceInfo) request.getSession().getBean(
                "DeviceInfo");

        // Becomes true only when the rule changed something visible to the user during a field
        // change; it decides whether the parameter is recorded as modified.
        boolean isX2BinX5EncConflict = false;
        boolean isMacroWarning = false;
        // Tag, enabled flag and visibility are captured before any rule touches the field, so the
        // check after the rules can tell whether the value or state changed.
        String strSaveEnumVal = bhobeFeildName.getValue().getTag();
        boolean isSaveEnumttemp = bhobeFeildName.getIsEnabled();
        boolean isSaveVisibletemp = bhobeFeildName.getIsVisible();

        // With FlowTracking the field is disabled and forced to the Undefined member of the
        // standard enum, whatever source was chosen. Any other flow type re-enables it.
        if (changedParamAx.getParamAsEnum("Configuration.FlowType").getValue()
                .getTag().equalsIgnoreCase("FlowTracking"))
        {
            bhobeFeildName.setIsEnabled(false);
            sourceEnumName = "Undefined";
            if (sourceEnumName != null && sourceEnumName != "")// null check
            {
                bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));
            }
            bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));

        }
        else
        {
            bhobeFeildName.setIsEnabled(true);
        }

        // Visibility is reset on every call because an earlier call may have left the field
        // hidden.
        bhobeFeildName.setIsVisible(isLocalOrExternal);

        // Check the wall module type
        if (changedParamAx
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag()
                .equalsIgnoreCase("ConventionalWallModule"))
        {

            // Field changes need the value mapped onto the real enum range; commits only need the
            // value built with the right enum type.
            if (duringFieldChange)
            {
                // this is required during a field use change event, at a field
                // level
                Field[] fDC = bSupplyTemperatureEnumClass == null
                        ? (bSupplyTemperatureEnumClass = InputSourceRules
                                .loadClass("[Lcom.honeywell.ascot.enums.BSupplyTemperatureEnum;",
                                        false))
                                .getDeclaredFields()
                        : bSupplyTemperatureEnumClass.getDeclaredFields();
                int i;
                // Scans the enum class's declared fields for the first one whose type is the enum
                // class itself, which is one of its constant members; its range is the range
                // shared by the whole enum.
                for (i = 0; i < fDC.length; ++i)
                {
                    if (fDC[i]
                            .getType()
                            .equals(bSupplyTemperatureEnumClass == null
                                    ? (bSupplyTemperatureEnumClass = InputSourceRules
                                            .loadClass(
                                                    "[Lcom.honeywell.ascot.enums.BSupplyTemperatureEnum;",
                                                    false))
                                    : bSupplyTemperatureEnumClass))
                    {
                        // get(null) reads a static field, so no instance is needed to reach the
                        // constant.
                        BEnumRange range = ((BEnum) fDC[i].get(null)).getRange();
                        // A tag in the range keeps its value. Otherwise the member with the first
                        // ordinal is used; for example a tag carried over from the Zio enum that
                        // this enum lacks falls back to the range's first ordinal.
                        if (range.isTag(sourceEnumName))
                        {
                            bhobeFeildName.setValue(range.get(sourceEnumName));
                        }
                        else
                        {
                            bhobeFeildName.setValue(range.get(range.getOrdinals()[0]));
                        }
                        // Only the first matching field is needed because every constant reports
                        // the same range.
                        break;
                    }
                }
            }
            else
            {
                // this is required when this rule is used in a commit, just to
                // set the type and does
                // not require the Enum range map
                bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));
            }

        }
        else
        {

            // Same mapping as above but against the Zio enum, which serves every wall module type
            // other than ConventionalWallModule.
            if (duringFieldChange)
            {
                // this is required during a field use change event, at a field
                // level
                Field[] fDC = bSupplyTemperatureZioEnumClass == null
                        ? (bSupplyTemperatureZioEnumClass = InputSourceRules
                                .loadClass(
                                        "[Lcom.honeywell.ascot.enums.BSupplyTemperatureZioEnum;",
                                        false)).getDeclaredFields()
                        : bSupplyTemperatureZioEnumClass.getDeclaredFields();
                int i;
                for (i = 0; i < fDC.length; ++i)
                {
                    if (fDC[i]
                            .getType()
                            .equals(bSupplyTemperatureZioEnumClass == null
                                    ? (bSupplyTemperatureZioEnumClass = InputSourceRules
                                            .loadClass(
                                                    "[Lcom.honeywell.ascot.enums.BSupplyTemperatureZioEnum;",
                                                    false))
                                    : bSupplyTemperatureZioEnumClass))
                    {
                        BEnumRange range = ((BEnum) fDC[i].get(null)).getRange();
                        if (range.isTag(sourceEnumName))
                        {
                            bhobeFeildName.setValue(range.get(sourceEnumName));
                        }
                        else
                        {
                            bhobeFeildName.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }
                }
            }
            else
            {
                // this is required when this rule is used in a commit, just to
                // set the type and does
                // not require the Enum range map
                bhobeFeildName.setValue(BSupplyTemperatureZioEnum.make(sourceEnumName));

            }

        }

        // Second pass over the wall module type. It tests sourceEnumName, the tag read before the
        // mapping above (or Undefined for FlowTracking), against the range of the matching enum
        // and, when the tag is not in it, resets the field to that enum's Undefined member.
        if (changedParamAx
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag()
                .equalsIgnoreCase("ConventionalWallModule"))
        {
            if (!BSupplyTemperatureEnum.make("Undefined").getRange()
                    .isTag(sourceEnumName))
            {
                bhobeFeildName.setValue(BSupplyTemperatureEnum.make("Undefined"));
                if (!isMacroWarning)
                {
                    isMacroWarning = true;
                }
            }
        }
        else
        {
            if (!BSupplyTemperatureZioEnum.make("Undefined").getRange()
                    .isTag(sourceEnumName))
            {
                bhobeFeildName.setValue(BSupplyTemperatureZioEnum.make("Undefined"));

                if (!isMacroWarning)
                {
                    isMacroWarning = true;
                }
            }
        }

        // The result is written back as a copy, so the Inputs bean on the request does not share
        // the object held by the config bean.
        if (request != null && request.getBean("Inputs") != null)
        {
            inputsAx = (BAscotBean) request.getBean("Inputs");
            inputsAx.setParam("SupplyTemp.InputSource",
                    bhobeFeildName.newCopy());
        }

        // Because && binds tighter than ||, this is true during a field change when the tag
        // changed, or the field went from disabled to enabled, or went from hidden to visible. For
        // example, a field that was enabled and is now disabled with the same tag does not count.
        if ((duringFieldChange)
                && (!strSaveEnumVal.equals(bhobeFeildName.getValue().getTag())
                        || isSaveEnumttemp != bhobeFeildName.getIsEnabled()
                                && bhobeFeildName.getIsEnabled() || isSaveVisibletemp != bhobeFeildName
                                        .getIsVisible()
                                        && bhobeFeildName.getIsVisible()))
        {
            LOG.trace(new StringBuffer("fieldName ")
                    .append("SupplyTemp.InputSource")
                    .append(" initVal ").append(strSaveEnumVal).append(" newVal ")
                    .append(bhobeFeildName.getValue().getTag()).append(" oldEnabled ")
                    .append(isSaveEnumttemp).append(" newEnabled: ")
                    .append(bhobeFeildName.getIsEnabled()).toString());
            // Marks the parameter for recording as modified in the block below.
            isX2BinX5EncConflict = true;
        }

        if (isX2BinX5EncConflict)
        {
            // The key is the Inputs bean's reference plus "_SupplyTemp.InputSource"; with a null
            // reference nothing is recorded in the session.
            String beanRef = ((BAscotBean) changedParamAx
                    .getParam("Inputs")).getBeanRef();
            if (beanRef != null)
            {
                String modifiedParamName = beanRef
                        .concat("_SupplyTemp.InputSource");
                BModifiedParamsBean modifiedParams = null;
                // The modified-parameter tracker lives in the session; without a request or
                // tracker the change is not recorded there.
                if (request != null)
                {
                    modifiedParams = (BModifiedParamsBean) request
                            .getSession()
                            .getBean("ModifiedParamsInfo");
                }
                if (modifiedParams != null)
                {
                    LOG.trace(
                            new StringBuffer("bean ref   ").append(modifiedParamName).toString());
                    (modifiedParams).addModifiedParam(modifiedParamName);
                }
            }

            // no Inputs bean came with the request, so mark the Inputs step
            // as modified on the config bean

            if (inputsAx == null && bhobeFeildName.getIsEnabled())
            {
                BHonBoolean isInputIsModified = new BHonBoolean();
                isInputIsModified.setValue(true);
                // An InvalidParamException from setParam is caught and ignored, so the method
                // still goes on to validation.
                try
                {
                    changedParamAx.setParam(
                            "Inputs.isStepModified",
                            isInputIsModified);
                }
                catch (InvalidParamException e)
                {

                }
            }
        }
        // The dependent-rule cascade runs only for field changes; a commit does not trigger it.
        if (duringFieldChange)
        {
            // The boolean result of validate is not used here; only its exceptions reach the
            // caller.
            validate(changedParamAx, warningMap, request);
        }
    }

    /**
     * Shares its first half with onLoad: the same FlowTracking handling, visibility and choice of
     * enum by wall module type. It reads no request, keeps no snapshot, runs no Undefined range
     * check, records no modification and does not validate.
     */
    private final void onLoadForWizardLoad(BAscotBean changedParamAx, boolean duringFieldChange,
            BWarningMap warningMap)
                    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum bhobeFeildName = changedParamAx
                .getParamAsEnum("Inputs.SupplyTemp.InputSource");

        // Temparary Variables
        String sourceEnumName = bhobeFeildName.getValue().getTag();

        boolean isLocalOrExternal = true;

        if (changedParamAx.getParamAsEnum("Configuration.FlowType").getValue()
                .getTag().equalsIgnoreCase("FlowTracking"))
        {
            bhobeFeildName.setIsEnabled(false);
            sourceEnumName = "Undefined";
            if (sourceEnumName != null && sourceEnumName != "")// null check
            {
                bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));
            }
            bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));

        }
        else
        {
            bhobeFeildName.setIsEnabled(true);
        }

        bhobeFeildName.setIsVisible(isLocalOrExternal);

        // Check the wall module type
        if (changedParamAx
                .getParamAsEnum("Configuration.WallModuleType")
                .getValue().getTag()
                .equalsIgnoreCase("ConventionalWallModule"))
        {

            if (duringFieldChange)
            {
                // this is required during a field use change event, at a field
                // level
                Field[] fDC = bSupplyTemperatureEnumClass == null
                        ? (bSupplyTemperatureEnumClass = InputSourceRules
                                .loadClass("[Lcom.honeywell.ascot.enums.BSupplyTemperatureEnum;",
                                        false))
                                .getDeclaredFields()
                        : bSupplyTemperatureEnumClass.getDeclaredFields();
                int i;
                for (i = 0; i < fDC.length; ++i)
                {
                    if (fDC[i]
                            .getType()
                            .equals(bSupplyTemperatureEnumClass == null
                                    ? (bSupplyTemperatureEnumClass = InputSourceRules
                                            .loadClass(
                                                    "[Lcom.honeywell.ascot.enums.BSupplyTemperatureEnum;",
                                                    false))
                                    : bSupplyTemperatureEnumClass))
                    {
                        BEnumRange range = ((BEnum) fDC[i].get(null)).getRange();
                        if (range.isTag(sourceEnumName))
                        {
                            bhobeFeildName.setValue(range.get(sourceEnumName));
                        }
                        else
                        {
                            bhobeFeildName.setValue(range.get(range.getOrdinals()[0]));
                        }
                        // Returns as soon as the range lookup is done, since nothing else in this
                        // method follows the mapping.
                        return;
                    }
                }
            }
            else
            {
                // this is required when this rule is used in a commit, just to
                // set the type and does
                // not require the Enum range map
                bhobeFeildName.setValue(BSupplyTemperatureEnum.make(sourceEnumName));
            }

        }
        else
        {

            if (duringFieldChange)
            {
                // this is required during a field use change event, at a field
                // level
                Field[] fDC = bSupplyTemperatureZioEnumClass == null
                        ? (bSupplyTemperatureZioEnumClass = InputSourceRules
                                .loadClass(
                                        "[Lcom.honeywell.ascot.enums.BSupplyTemperatureZioEnum;",
                                        false)).getDeclaredFields()
                        : bSupplyTemperatureZioEnumClass.getDeclaredFields();
                int i;
                for (i = 0; i < fDC.length; ++i)
                {
                    if (fDC[i]
                            .getType()
                            .equals(bSupplyTemperatureZioEnumClass == null
                                    ? (bSupplyTemperatureZioEnumClass = InputSourceRules
                                            .loadClass(
                                                    "[Lcom.honeywell.ascot.enums.BSupplyTemperatureZioEnum;",
                                                    false))
                                    : bSupplyTemperatureZioEnumClass))
                    {
                        BEnumRange range = ((BEnum) fDC[i].get(null)).getRange();
                        if (range.isTag(sourceEnumName))
                        {
                            bhobeFeildName.setValue(range.get(sourceEnumName));
                        }
                        else
                        {
                            bhobeFeildName.setValue(range.get(range.getOrdinals()[0]));
                        }
                        return;
                    }
                }
            }
            else
            {
                // this is required when this rule is used in a commit, just to
                // set the type and does
                // not require the Enum range map
                bhobeFeildName.setValue(BSupplyTemperatureZioEnum.make(sourceEnumName));

            }

        }

    }

    /**
     * Entry point for a UI validation request. It takes the config bean and warning map from the
     * session and the edited value from the request, and reports failures through the response
     * instead of throwing.
     */
    public boolean validate()
    {
        try
        {
            boolean isValid = true;

            final IUIFwRequest request = getRequest();
            final IUIFwSession session = request.getSession();
            final BAscotBean config = (BAscotBean) session
                    .getBean("DeviceConfigBean");
            final BWarningMap warningMap = (BWarningMap) session
                    .getBean("warningMap");
            final BHonEnum changedBean = (BHonEnum) request
                    .getBean("ChangedBean");

            // The changed bean goes into the config first so the dependent rules run by validate
            // read the new input source.
            config.setParam("Inputs.SupplyTemp.InputSource", changedBean);

            isValid = validate(config, warningMap, request);
            BAscotBean inputsAx = null;
            inputsAx = (BAscotBean) request.getBean("Inputs");
            // Throws if the config has no Inputs bean; the Exception handler below turns that into
            // a failure response.
            String beanRef = ((BAscotBean) config.getParam("Inputs"))
                    .getBeanRef();

            if (beanRef != null)
            {
                // Same key format as onLoad, so both paths record the same parameter name.
                String modifiedParamName = beanRef
                        .concat("_SupplyTemp.InputSource");
                BModifiedParamsBean modifiedParams = null;
                if (request != null)
                {
                    modifiedParams = (BModifiedParamsBean) request
                            .getSession()
                            .getBean("ModifiedParamsInfo");
                }
                if (modifiedParams != null)
                {
                    LOG.trace(
                            new StringBuffer("bean ref   ").append(modifiedParamName).toString());
                    (modifiedParams).addModifiedParam(modifiedParamName);
                }
            }

            // When the request brought an Inputs bean, it gets a copy of the new value and is sent
            // back in the response so the page shows the updated step.
            if (inputsAx != null)
            {
                inputsAx.setParam("SupplyTemp.InputSource",
                        changedBean.newCopy());
                getResponse().addBean("Inputs", inputsAx);
            }
            return isValid;
        }
        catch (LocalizableRuntimeException e)
        {
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean",
                    errorMessageBean);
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
            this.getResponse().addBean("ErrorMessageBean",
                    errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Public field-change entry point; it runs onLoad with duringFieldChange true, so the
     * reflective mapping, write-back, modification tracking and validation all take place.
     */
    public void onLoadDuringFieldChange(BAscotBean changedParamAx, BWarningMap warningMap,
            IUIFwRequest request)
                    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(changedParamAx, true, warningMap, request);
    }

    /**
     * Runs the field-change rules of every field that depends on this input source: pin rules,
     * input name rules, then the main sensor, reset sensor and setpoint input sources of accessory
     * loop 1 and then loop 2. Each rule sees the changes made by those before it. It returns true
     * unless one of them throws, in which case the exception propagates and later rules do not
     * run.
     */
    public boolean validate(BAscotBean changedParamAx, BWarningMap warningMap,
            IUIFwRequest request)
                    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonBoolean isConfigChanged = new BHonBoolean();
        isConfigChanged.setValue(true);

        PinRules pinRules = new PinRules();
        pinRules.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        InputNameRules inputNameRules = new InputNameRules();
        inputNameRules.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules accLoop1MsInputSource = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
        accLoop1MsInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules accLoop1RsInputSource = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
        accLoop1RsInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules accLoop1SetpointInputSource = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
        accLoop1SetpointInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules accLoop2MsInputSource = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
        accLoop2MsInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules accLoop2RsInputSource = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
        accLoop2RsInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules accLoop2SetpointInputSource = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
        accLoop2SetpointInputSource.onLoadDuringFieldChange(changedParamAx, warningMap, request);

        return true;

    }

    /**
     * Checks made when the Inputs step is left. changedParamAx is read with paths relative to the
     * Inputs bean, while the session config bean is read with full paths starting at Inputs or
     * CustomSensors. Each conflict ends the check by throwing LocalizableRuntimeException with the
     * current value as its argument.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean changedParamAx)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean config = (BAscotBean) session.getBean("DeviceConfigBean");

        BHonEnum supplyTempInputSourceEnum = changedParamAx
                .getParamAsEnum("SupplyTemp.InputSource");
        // A disabled field, for example under FlowTracking, is exempt from every check below.
        if (!supplyTempInputSourceEnum.getIsEnabled())
        {
            // don't perform any checks as this Param is not enabled
            return;
        }

        BDeviceInfo deviceInfo = (BDeviceInfo) session
                .getBean("DeviceInfo");

        BAscotBean inputCopy = (BAscotBean) config.newCopy();

        // Keeps the field's facets in the instance field, replacing the default set by the
        // constructor.
        facets = supplyTempInputSourceEnum.getFacets();
        BEngineeringUnitBean engineeringUnitBeanForScaleType = (BEngineeringUnitBean) session
                .getBean("EngineeringUnitBean");

        // Choosing custom sensor 1 requires that sensor's type to be configured; an Undefined type
        // throws the unconfigured error.
        if (changedParamAx.getParamAsEnum("SupplyTemp.InputSource")
                .getValue().getTag().equalsIgnoreCase("UI_Custom1"))
        {

            if (config.getParamAsEnum("CustomSensors.CustomSensor1.SensorType")
                    .getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                throw new LocalizableRuntimeException("error", // type
                        "Inputs.CustomSensorUnconfigured", // message
                        // key

                        new Object[]
                {
                        supplyTempInputSourceEnum.getValue()
                }); // properities

            }

        }

        // Same rule for custom sensor 2.
        if (changedParamAx.getParamAsEnum("SupplyTemp.InputSource")
                .getValue().getTag().equalsIgnoreCase("UI_Custom2"))
        {

            if (config.getParamAsEnum(
                    "CustomSensors.CustomSensor2.SensorType").getValue()
                    .getTag().equalsIgnoreCase("Undefined"))
            {
                throw new LocalizableRuntimeException("error", // type
                        "Inputs.CustomSensorUnconfigured", // message
                        // key

                        new Object[]
                {
                        supplyTempInputSourceEnum.getValue()
                }); // properities

            }

        }

        // The unconfigured checks come first, so an undefined sensor reports that error before any
        // unit mismatch. A custom sensor used here must measure Temperature in Fahrenheit; a
        // Temperature sensor set to any other application unit type throws the mismatch error.
        if (changedParamAx.getParamAsEnum("SupplyTemp.InputSource")
                .getValue().getTag().equalsIgnoreCase("UI_Custom1"))
        {
            if (!(config
                    .getParamAsEnum(
                            "CustomSensors.CustomSensor1.UnitMeasure")
                    .getValue().getTag().equalsIgnoreCase("Temperature")
                    && config
                            .getParamAsEnum(
                                    "CustomSensors.CustomSensor1.ApplicationUnitType")
                            .getValue().getTag().equalsIgnoreCase("Fahrenheit")))
            {
                throw new LocalizableRuntimeException("error", // type
                        "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", // message
                        // key
                        new Object[]
                {
                        supplyTempInputSourceEnum.getValue()
                }); // properities
            }
        }
        // Same unit rule for custom sensor 2.
        if (changedParamAx.getParamAsEnum("SupplyTemp.InputSource")
                .getValue().getTag().equalsIgnoreCase("UI_Custom2"))
        {
            if (!(config
                    .getParamAsEnum(
                            "CustomSensors.CustomSensor2.UnitMeasure")
                    .getValue().getTag().equalsIgnoreCase("Temperature")
                    && config
                            .getParamAsEnum(
                                    "CustomSensors.CustomSensor2.ApplicationUnitType")
                            .getValue().getTag().equalsIgnoreCase("Fahrenheit")))
            {
                throw new LocalizableRuntimeException("error", // type
                        "Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", // message
                        // key
                        new Object[]
                {
                        supplyTempInputSourceEnum.getValue()
                }); // properities
            }
        }

        // The C7400sTempYSnapshot source clashes with other inputs already using a snapshot
        // sensor: any of discharge, outdoor air or space temperature using C7400sTempYSnapshot, or
        // outdoor or space relative humidity using C7400sRHYSnapshot, throws the configured error.
        if (changedParamAx.getParamAsEnum("SupplyTemp.InputSource")
                .getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot"))
        {
            if (config.getParamAsEnum("Inputs.DischargeTemp.InputSource")
                    .getValue().getTag()
                    .equalsIgnoreCase("C7400sTempYSnapshot")
                    || config.getParamAsEnum(
                            "Inputs.OutdoorHumidityValue.InputSource")
                            .getValue().getTag()
                            .equalsIgnoreCase("C7400sRHYSnapshot")
                    || config.getParamAsEnum(
                            "Inputs.SpaceRelativeHumidityCenter.InputSource")
                            .getValue().getTag()
                            .equalsIgnoreCase("C7400sRHYSnapshot")
                    || config
                            .getParamAsEnum("Inputs.OutdoorAirTemp.InputSource")
                            .getValue().getTag()
                            .equalsIgnoreCase("C7400sTempYSnapshot")
                    || config.getParamAsEnum("Inputs.SpaceTemp.InputSource")
                            .getValue().getTag()
                            .equalsIgnoreCase("C7400sTempYSnapshot"))
            {
                throw new LocalizableRuntimeException("error", // type
                        "Inputs.C7400.configured", // message
                        // key
                        new Object[]
                {
                        supplyTempInputSourceEnum.getValue()
                }); // properities
            }
        }
    }

    /**
     * Class.forName on an array descriptor such as "[Lpkg.Name;" returns the array class. With
     * primitiveArray false its component type, the named class itself, is returned instead.
     */
    static Class loadClass(String className, boolean primitiveArray)
    {
        try
        {
            Class result = Class.forName(className);
            if (!primitiveArray)
            {
                result = result.getComponentType();
            }
            return result;
        }
        catch (ClassNotFoundException cnfe)
        {
            // The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError
            // with the same message, so callers need no handler.
            String msg = cnfe.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }

    /**
     * Resets facets, unit and symbol to defaults; validateOnUnload later replaces facets.
     */
    private final void initDefaults()
    {
        facets = BFacets.DEFAULT;

        oUnit = BUnit.DEFAULT;

        symbol = "";
    }

    // Constructor
    public InputSourceRules()
    {
        // Every new instance starts from these defaults; the static enum class caches are not
        // touched.
        initDefaults();
    }

}
