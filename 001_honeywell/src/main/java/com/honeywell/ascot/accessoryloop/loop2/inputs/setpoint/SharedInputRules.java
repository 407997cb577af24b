/*
 * Keeps the loop-2 setpoint "SharedInput" selector of an accessory loop in line with the
 * setpoint's input source. When that source's tag is "SharedInput", the selector is enabled, shown
 * and given a value from the BAnalogSharedInputEnum range; otherwise it is disabled and hidden.
 * The field-change load also mirrors the selector into the request's "AccessoryLoop" bean, records
 * a modified-parameter key in the session when something changed, and then validates. The
 * request-driven validate() writes the edited selector into the device config and reports failures
 * through the response, while validateOnUnload rejects a setpoint whose native unit name differs
 * from the main sensor's. The reflectively found enum class is cached in a static field that all
 * instances share.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogSharedInputEnum;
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

public class SharedInputRules extends AscotValidator
{

    /**
     * Replaced in validateOnUnload with the facets of the setpoint shared-input enum, so it holds
     * the facets from the last unload check that got past the enabled test.
     */
    BFacets facets = BFacets.DEFAULT;
    BUnit oUnit = BUnit.DEFAULT ;
    String symbol = "";


    /**
     * @param deviceConfigBean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */

    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Uses the wizard-load variant with isLocalLoad false, so the value is rebuilt with
        // BAnalogSharedInputEnum.make from its current tag, and no request bean, change tracking
        // or validation is involved.
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }
    /**
     * Field-change load: resolves the selector, copies it into the request's AccessoryLoop bean,
     * and for local loads records a change and runs validate. Paths on deviceConfigBean carry the
     * "AccessoryLoop." prefix, while paths on the AccessoryLoop bean start at "Loop2".
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean isLocalLoad, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean ascotBean = null;
        BAscotBean ascotBeanPath = null;
        Object beanPath = null;
        BHonEnum selectOptions = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.SharedInput");

        // When the request carries an AccessoryLoop bean, its selector value overrides the value
        // read from the device config, so every later step works from the request's value.
        if ((request != null) && (request.getBean("AccessoryLoop") != null))
        {
            ascotBean = (BAscotBean) request.getBean("AccessoryLoop");

            selectOptions.setValue(ascotBean.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput").getValue());

        }

        // Read after the override, so this is the request's tag whenever an AccessoryLoop bean is
        // present.
        String oldSensorInputSource = selectOptions.getValue().getTag();
        int selectEnumIndex = 0;

        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().
                getBean("DeviceInfo");

        //Dynamic rule variables and flags
        boolean changed = false;
        int selectOption = 0;
        int oldSelectOption = 0;

        String seceleactedKey = null;

        // Snapshot of value, enabled and visible state, compared after resolution to decide
        // whether the step counts as modified.
        String initVal = selectOptions.getValue().getTag();
        boolean oldEnabled = selectOptions.getIsEnabled();
        boolean oldVisible = selectOptions.getIsVisible();

        BHonEnum wiredInput = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource");
        // The comparison ignores case, so "sharedinput" also enables the selector.
        if (wiredInput.getValue().getTag().equalsIgnoreCase("SharedInput")) {
            selectOptions.setIsEnabled(true);
            selectOptions.setIsVisible(true);


            if (isLocalLoad) {
                // Find the enum-typed field to get the range of valid shared inputs
                Class tempClassTest = null;
                // Lazy fill of the shared cache; with keepArrayType false, classForName returns
                // the array's component type, which is the BAnalogSharedInputEnum class.
                if (analogSharedInputEnumClass == null) {
                    analogSharedInputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
                }

                // Scans the enum class for a declared field whose type is the class itself.
                // field.get(null) then reads it as a static constant, and that constant's range is
                // the set of valid shared inputs.
                Field[] fields = analogSharedInputEnumClass.getDeclaredFields();
                for (int ndx2 = 0; ndx2 < fields.length; ndx2++) {
                    tempClassTest = fields[ndx2].getType();
                    // The cache was filled above, so the ternary only compares against the cached
                    // class.
                    if (tempClassTest.equals(analogSharedInputEnumClass == null ? analogSharedInputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : analogSharedInputEnumClass)){
                        BEnum fixEnum = (BEnum) fields[ndx2].get(null);
                        BEnumRange fixRange = fixEnum.getRange();
                        // An old tag found in the range is kept. For a tag the range does not
                        // contain, the value falls back to the entry at getOrdinals()[0], the
                        // first ordinal the range lists.
                        if (fixRange.isTag(oldSensorInputSource)) {
                            selectOptions.setValue(fixRange.get(oldSensorInputSource));

                        }
                        else {
                            selectOptions.setValue(fixRange.get(fixRange.getOrdinals()[0]));
                        }

                        // Only the first matching field's range is used.
                        break;
                    }
                }
            }
            else {
                selectOptions.setValue( BAnalogSharedInputEnum.make(oldSensorInputSource));
            }

        }
        else {
            selectOptions.setIsEnabled(false);
            selectOptions.setIsVisible(false);
        }


        // A new copy goes into the request bean, so later edits to selectOptions are not seen
        // through it.
        if ((request != null) && (request.getBean("AccessoryLoop") != null))
        {
            ascotBean = (BAscotBean) request.getBean("AccessoryLoop");
            ascotBean.setParam("Loop2.Inputs.SetPoint.SharedInput", selectOptions.newCopy());

        }

        if (isLocalLoad)
        {

            // && binds tighter than ||, so enabled or visible changes only count when they switch
            // on. For example, enabled going from true to false with the same tag and visibility
            // leaves changed false.
            if (!initVal.equals(selectOptions.getValue().getTag())
                    || oldEnabled != selectOptions.getIsEnabled() && selectOptions.getIsEnabled()
                    || oldVisible != selectOptions.getIsVisible() && selectOptions.getIsVisible()) {
                        LOG.trace("fieldName SetPoint.SharedInput " + "initVal " + initVal + " newVal "
                                + selectOptions.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "
                                + selectOptions.getIsEnabled());
                        changed = true;

                    }
            if (changed)
            {
                // The modified-parameter key is the Inputs bean reference plus
                // "_SetPoint.SharedInput". A reference "R" gives "R_SetPoint.SharedInput". Nothing
                // is recorded when the reference is null or the session has no ModifiedParamsInfo
                // bean.
                String modifiedParams = ((BAscotBean) deviceConfigBean.
                        getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
                if (modifiedParams != null)
                {
                    modifiedParams = modifiedParams + "_" +"SetPoint.SharedInput";
                    BModifiedParamsBean beanModParams = null;
                    if (request != null)
                    {

                        beanModParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (beanModParams != null)
                    {
                        LOG.trace("bean ref   " + modifiedParams);
                        beanModParams.addModifiedParam(modifiedParams);
                    }
                }
                // The step-modified flag is set only when the request had no AccessoryLoop bean
                // and the selector ended up enabled. An InvalidParamException from setParam is
                // swallowed so the load still reaches validate.
                if (ascotBean == null)
                {
                    if(selectOptions.getIsEnabled()){
                    BHonBoolean bDefault = new BHonBoolean();
                    bDefault.setValue(true);
                    try
                    {
                        deviceConfigBean.setParam("AccessoryLoop.isStepModified", bDefault);
                    }
                    catch (InvalidParamException exception)
                    {

                    }
                  }
                }

            }
            // Runs on every local load, whether or not a change was detected.
            validate(deviceConfigBean, warningMap, request);

        }
    }


    /**
     * Same resolution as onLoad, but it works only on deviceConfigBean, with no request bean,
     * change tracking or validation.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isLocalLoad, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BHonEnum selectOptions = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.SharedInput");
        String oldSensorInputSource = selectOptions.getValue().getTag();

        BHonEnum wiredInput = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource");
        if (wiredInput.getValue().getTag().equalsIgnoreCase("SharedInput")) {
            selectOptions.setIsEnabled(true);
            selectOptions.setIsVisible(true);


            if (isLocalLoad) {
                // Find the enum-typed field to get the range of valid shared inputs
                Class tempClassTest = null;
                if (analogSharedInputEnumClass == null) {
                    analogSharedInputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
                }

                Field[] fields = analogSharedInputEnumClass.getDeclaredFields();
                for (int ndx2 = 0; ndx2 < fields.length; ndx2++) {
                    tempClassTest = fields[ndx2].getType();
                    if (tempClassTest.equals(analogSharedInputEnumClass == null ? analogSharedInputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false) : analogSharedInputEnumClass)){
                        BEnum fixEnum = (BEnum) fields[ndx2].get(null);
                        BEnumRange fixRange = fixEnum.getRange();
                        if (fixRange.isTag(oldSensorInputSource)) {
                            selectOptions.setValue(fixRange.get(oldSensorInputSource));

                        }
                        else {
                            selectOptions.setValue(fixRange.get(fixRange.getOrdinals()[0]));
                        }

                        break;
                    }
                }
            }
            else {
                selectOptions.setValue( BAnalogSharedInputEnum.make(oldSensorInputSource));
            }

        }
        else {
            selectOptions.setIsEnabled(false);
            selectOptions.setIsVisible(false);
        }


    }


    /**
     * Request-driven check for an edited selector. It reads DeviceConfigBean and warningMap from
     * the session and the edited enum from the request's "ChangedBean", then stores that enum in
     * the device config before validating. Any failure becomes an error message bean plus a
     * "failure" forward, returning false.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

            BHonEnum tempSharedInput = (BHonEnum)request.getBean("ChangedBean");

            deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.SetPoint.SharedInput", tempSharedInput);
            boolean valid = validate(deviceConfigBean, warningMap, request);

            BAscotBean ascotBean = null;

                // May be null; the setParam and response steps further down run only when it is
                // present.
                ascotBean = (BAscotBean) request.getBean("AccessoryLoop");

            // Builds the same "<Inputs bean ref>_SetPoint.SharedInput" key as the field-change
            // load, and skips it when the reference is null.
            String modifiedParams = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
            if (modifiedParams != null)
            {
                modifiedParams = modifiedParams + "_" +"SetPoint.SharedInput";
                BModifiedParamsBean bModifiedParams = null;
                if (request != null)
                {
                    bModifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (bModifiedParams != null)
                {
                    LOG.trace("bean ref   " + modifiedParams);
                    bModifiedParams.addModifiedParam(modifiedParams);
                }
            }

            if (ascotBean != null)
            {

                // A new copy is stored and the bean is added to the response, so the caller
                // receives the updated AccessoryLoop bean.
                ascotBean.setParam("Loop2.Inputs.SetPoint.SharedInput", tempSharedInput.newCopy());

                getResponse().addBean("AccessoryLoop", ascotBean);

            }
            return valid;

        }
        catch (LocalizableRuntimeException e)
        {
            // A localizable failure sends its lexicon key as the message, which leaves lookup of
            // the text to the key's consumer.
            BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
            errorMsgBean.setMessageType(BMessageType.error);
            errorMsgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMsgBean);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            // Other exceptions send their localized message text instead of a lexicon key.
            BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
            errorMsgBean.setMessageType(BMessageType.error);
            errorMsgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMsgBean);
            getResponse().setForward("failure");
            return false;
        }

    }

    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(deviceConfigBean, true, warningMap, request);
    }



    /**
     * Returns true for every input, so callers pass true on unless an exception is thrown first.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        return true;
    }

    /**
     * Unload check on the AccessoryLoop bean passed as beanPath. It runs only while the selector
     * is enabled, and it throws a LocalizableRuntimeException when setpoint and main sensor unit
     * names differ.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean beanPath) throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

        BHonEnum tempSharedInput = beanPath.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput");

        boolean isEnabled = tempSharedInput.getIsEnabled();

        if (isEnabled)
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.
                                     getBean("DeviceInfo");

            // Works on a new copy of the device config, so placing beanPath into it below leaves
            // the session's DeviceConfigBean as it was.
            BAscotBean clonedDeviceConfigBean = (BAscotBean) deviceConfigBean.newCopy();
            facets = tempSharedInput.getFacets();


            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            // Proceeds only if the setpoint source is "SharedInput" with a chosen shared input and
            // the main sensor source is not "Undefined". The first "not Undefined" test is already
            // implied by the "SharedInput" test.
            if ((!(beanPath.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").
                    getValue().getTag().equalsIgnoreCase("Undefined"))) &&
                        beanPath.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").
                        getValue().getTag().equalsIgnoreCase("SharedInput") &&
                   !(beanPath.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput").
                     getValue().getTag().equalsIgnoreCase("Undefined")) &&
                     !(beanPath.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").
                     getValue().getTag().equalsIgnoreCase("Undefined")))
            {

                BHonEnum mainSensorInputSource = beanPath.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource");

                // When the main sensor uses a shared input, an undefined choice ends the check
                // early, with no unit comparison.
                if (mainSensorInputSource.getValue().getTag().equalsIgnoreCase("SharedInput")) {
                if (beanPath.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput").
                      getValue().getTag().
                      equalsIgnoreCase("Undefined"))
                {
                    return;
                }
                  // The units are read from the clone after beanPath is inserted, so they reflect
                  // the loop being unloaded. Example: setpoint unit "celsius" and main sensor unit
                  // "percent" differ, so the error is thrown with the selector value as argument.
                  clonedDeviceConfigBean.setParam("AccessoryLoop",beanPath);
                  String setPointTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName();
                  String mainSensorTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName();
                  if (!setPointTag.equals(mainSensorTag)){
                      throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {tempSharedInput.getValue()});
                  }

              }

              else if (mainSensorInputSource.getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
                  // Same early return for a main application output that is not yet chosen.
                  if (beanPath.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput").
                        getValue().getTag().
                        equalsIgnoreCase("Undefined"))
                  {
                      return;
                  }
                    clonedDeviceConfigBean.setParam("AccessoryLoop",beanPath);
                    String setPointTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName();
                    String mainSensorTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName();
                    if (!setPointTag.equals(mainSensorTag)){
                        throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {tempSharedInput.getValue()});
                    }
                }

              else {

                    // Any other main sensor source has no sub-selection to check, so the units are
                    // compared directly.
                    clonedDeviceConfigBean.setParam("AccessoryLoop",beanPath);
                    String setPointTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName();
                    String mainSensorTag = ((BAscotBean)clonedDeviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName();
                    if (!setPointTag.equals(mainSensorTag)){
                        throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {tempSharedInput.getValue()});
                    }
                }

            }
        }

    }

    /**
     * With keepArrayType false this returns the component type of the named class. Given the array
     * descriptor "[L...BAnalogSharedInputEnum;" that is the BAnalogSharedInputEnum class itself.
     * The flag only selects the component; Class.forName here still loads the class.
     */
    static Class classForName(String name, boolean keepArrayType) {
        try {
            Class c = Class.forName(name);
            if (!keepArrayType) {
                c = c.getComponentType();
            }
            return c;
        }
        catch (ClassNotFoundException e)
         { String msg = e.getMessage();
           // The checked exception becomes an Error with the same message. Callers' catch
           // (Exception) blocks, such as those in validate(), do not catch it.
           throw new NoClassDefFoundError(msg);
         }

    }
    /**
     * Static cache of the BAnalogSharedInputEnum class, shared by all instances and filled on the
     * first local load.
     */
    static Class analogSharedInputEnumClass;



}
