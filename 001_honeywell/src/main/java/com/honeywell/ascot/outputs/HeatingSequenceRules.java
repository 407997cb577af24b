/*
 * Keeps the Outputs.HeatingSequence enum parameter in step with the flow type and the reheat and
 * peripheral heat output assignments: it sets whether the parameter is enabled, which enum range
 * its value comes from and, on a field change, which value is forced. onLoadDuringFieldChange and
 * enableDisableWidget both run the same enable and range rules through onLoad and
 * onLoadForWizardLoad. Only onLoad also forces a value, copies the result into the request's
 * Outputs bean and records the change in the session's ModifiedParamsInfo bean. The no-argument
 * validate handles a value the user picked directly: it writes the ChangedBean into the device
 * configuration and reports errors through an error message bean and a "failure" forward. The
 * three static Class fields cache the enum classes that the field-change branches look up by
 * reflection.
 */
package com.honeywell.ascot.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BHeatingSeqPeripheralOnlyEnum;
import com.honeywell.ascot.enums.BHeatingSeqReheatOnlyEnum;
import com.honeywell.ascot.enums.BHeatingSequenceEnum;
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
 * getRequest, getResponse and LOG are not declared here, so they come from AscotValidator.
 */
public class HeatingSequenceRules extends AscotValidator
{

    /**
     * Passes fieldChange false and no warning map, so only the plain make(tagValue) branches of
     * onLoadForWizardLoad run from here, and no value is forced or recorded as modified.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * Works on the live HeatingSequence enum held by deviceConfigBean, so every setIsEnabled and
     * setValue below changes the configuration directly. request is dereferenced at once for its
     * session, so this method needs a non-null request.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean outputBean = null;

        BModifiedParamsBean mdlBean = null;
        deviceConfigBean.getParamAsEnum("Outputs.HeatingSequence");
        // The tag is captured before any change, so the range selection below maps the value the
        // user had, not a value written earlier in this call.
        BHonEnum tmpEnum = deviceConfigBean.getParamAsEnum("Outputs.HeatingSequence");
        String tagValue = tmpEnum.getValue().getTag();
        boolean isMail = false;
        IUIFwSession outputSession = request.getSession();
        BDeviceInfo deviceInfoBean = (BDeviceInfo)outputSession.getBean("DeviceInfo");
        boolean modificationDone = false;
        // These three snapshots feed the change test near the end, which compares them with the
        // final state of tmpEnum.
        String HeatingSequenceInitVal = tmpEnum.getValue().getTag();
        boolean prevEnabled = tmpEnum.getIsEnabled();
        boolean prevVisibility = tmpEnum.getIsVisible();
        // The parameter is disabled when any one of three conditions holds: the flow type is
        // FlowTracking, the reheat output is CoolingOnly, or the peripheral output is
        // NoPeripheralHeat. It is enabled only when none of them holds, and each comparison
        // ignores case.
        if(deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
            tmpEnum.setIsEnabled(false);
        else
        if(deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("CoolingOnly"))
            tmpEnum.setIsEnabled(false);
        else
        if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
            tmpEnum.setIsEnabled(false);
        else
            tmpEnum.setIsEnabled(true);
        // The range is chosen in a fixed order: NoPeripheralHeat is tested first, so if the reheat
        // output is also CoolingOnly, the reheat-only range still wins.
        if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
        {
            if(fieldChange)
            {
                // loadClass is given an array descriptor and with callForward false returns the
                // element class, here the reheat-only enum class itself. The result is cached in
                // the static field, so the class is looked up only on the first call.
                Class c = reheatOnlyEnumClass != null ? reheatOnlyEnumClass : (reheatOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqReheatOnlyEnum;", false));
                Field field[] = c.getDeclaredFields();
                for(int i = 0; i < field.length; i++)
                    if(field[i].getType().equals(reheatOnlyEnumClass != null ? reheatOnlyEnumClass : (reheatOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqReheatOnlyEnum;", false))))
                    {
                        // The loop takes the first declared field whose type is the enum class.
                        // That is a constant of the enum, so get(null) reads it as a static field,
                        // and its range lists every tag the enum allows.
                        BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                        if(heatingSequenceEnumRange.isTag(tagValue))
                            tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                        else
                            tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                        break;
                    }

            } else
            {
                // Without a field change, the existing tag is handed straight to the enum's make,
                // with no membership check against the range.
                tmpEnum.setValue(BHeatingSeqReheatOnlyEnum.make(tagValue));
            }
        } else
        if(deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("CoolingOnly"))
        {
            if(fieldChange)
            {
                Class c = peripheralOnlyEnumClass != null ? peripheralOnlyEnumClass : (peripheralOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqPeripheralOnlyEnum;", false));
                Field field[] = c.getDeclaredFields();
                for(int i = 0; i < field.length; i++)
                    if(field[i].getType().equals(peripheralOnlyEnumClass != null ? peripheralOnlyEnumClass : (peripheralOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqPeripheralOnlyEnum;", false))))
                    {
                        BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                        if(heatingSequenceEnumRange.isTag(tagValue))
                            tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                        else
                            tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                        break;
                    }

            } else
            {
                tmpEnum.setValue(BHeatingSeqPeripheralOnlyEnum.make(tagValue));
            }
        } else
        if(fieldChange)
        {
            Class c = heatingSequenceEnumClass != null ? heatingSequenceEnumClass : (heatingSequenceEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSequenceEnum;", false));
            Field field[] = c.getDeclaredFields();
            for(int i = 0; i < field.length; i++)
                if(field[i].getType().equals(heatingSequenceEnumClass != null ? heatingSequenceEnumClass : (heatingSequenceEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSequenceEnum;", false))))
                {
                    BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                    if(heatingSequenceEnumRange.isTag(tagValue))
                        tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                    else
                        tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                    break;
                }

        } else
        {
            tmpEnum.setValue(BHeatingSequenceEnum.make(tagValue));
        }
        // The forced value is applied after the range mapping above and overrides it. With no
        // peripheral heat the value becomes ReheatOnly, and with a cooling-only reheat output it
        // becomes PeripheralOnly, following the same precedence as the range selection.
        if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
        {
            String valParam1 = "ReheatOnly";
            if(valParam1 != null && valParam1 != "")
                tmpEnum.setValue(BHeatingSeqReheatOnlyEnum.make(valParam1));
            tmpEnum.setValue(BHeatingSeqReheatOnlyEnum.make(valParam1));
            if(!isMail)
            {
                boolean forcedValue = true;
            }
        } else
        if(deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("CoolingOnly"))
        {
            String valParam1 = "PeripheralOnly";
            if(valParam1 != null && valParam1 != "")
                tmpEnum.setValue(BHeatingSeqPeripheralOnlyEnum.make(valParam1));
            tmpEnum.setValue(BHeatingSeqPeripheralOnlyEnum.make(valParam1));
            if(!isMail)
            {
                boolean forcedValue = true;
            }
        } else
        if(!BHeatingSequenceEnum.make("PeripheralThenReheat").getRange().isTag(tagValue))
        {
            tmpEnum.setValue(BHeatingSequenceEnum.make("PeripheralThenReheat"));
            if(!isMail)
            {
                boolean forcedValue = true;
            }
        }
        // The parameter is made visible on every pass, so the visibility part of the change test
        // can only fire when it was hidden before.
        tmpEnum.setIsVisible(true);
        if(request != null && request.getBean("Outputs") != null)
        {
            outputBean = (BAscotBean)request.getBean("Outputs");
            // The Outputs bean on the request receives a newCopy() of the enum rather than the
            // live parameter object.
            outputBean.setParam("HeatingSequence", tmpEnum.newCopy());
        }
        if(fieldChange)
        {
            // A change counts when the tag differs, when the parameter went from disabled to
            // enabled, or when it went from hidden to visible. Going from enabled to disabled with
            // the same tag, for example "ReheatOnly" to "ReheatOnly", is not counted.
            if(!HeatingSequenceInitVal.equals(tmpEnum.getValue().getTag()) || prevEnabled != tmpEnum.getIsEnabled() && tmpEnum.getIsEnabled() || prevVisibility != tmpEnum.getIsVisible() && tmpEnum.getIsVisible())
            {
                LOG.trace((new StringBuffer("fieldName HeatingSequence initVal ")).append(HeatingSequenceInitVal).append(" newVal ").append(tmpEnum.getValue().getTag()).append(" oldEnabled ").append(prevEnabled).append(" newEnabled: ").append(tmpEnum.getIsEnabled()).toString());
                modificationDone = true;
            }
            if(modificationDone)
            {
                // The modified-parameter key is the Outputs bean reference followed by
                // "_HeatingSequence". Nothing is recorded when the reference is null or when the
                // session has no ModifiedParamsInfo bean.
                String beanRefName = ((BAscotBean)deviceConfigBean.getParam("Outputs")).getBeanRef();
                if(beanRefName != null)
                {
                    beanRefName = beanRefName.concat("_HeatingSequence");
                    mdlBean = null;
                    if(request != null)
                        mdlBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    if(mdlBean != null)
                    {
                        LOG.trace((new StringBuffer("bean ref   ")).append(beanRefName).toString());
                        mdlBean.addModifiedParam(beanRefName);
                    }
                }
                // When the request carries no Outputs bean, the step is flagged through
                // Outputs.isStepModified instead, but only while the parameter is enabled. A
                // missing flag parameter raises InvalidParamException, which is caught so the load
                // still completes.
                if(outputBean == null)
                    if(tmpEnum.getIsEnabled())
                    {
                        BHonBoolean bHonBoolean = new BHonBoolean();
                        bHonBoolean.setValue(true);
                        try
                        {
                            deviceConfigBean.setParam("Outputs.isStepModified", bHonBoolean);
                        }
                        catch(InvalidParamException e)
                        {
                        }
                    }
            }
            // The validate overload with arguments returns true without reading them, so its
            // result is not checked here.
            validate(deviceConfigBean, warningMap, request);
        }
    }

    /**
     * Applies the same enable rule and range mapping as onLoad, but forces no value, writes no
     * request beans and records no modification. It ends with the parameter visible.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean fieldChange, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum tmpEnum = deviceConfigBean.getParamAsEnum("Outputs.HeatingSequence");
        String tagValue = tmpEnum.getValue().getTag();
        if(deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking"))
            tmpEnum.setIsEnabled(false);
        else
        if(deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("CoolingOnly"))
            tmpEnum.setIsEnabled(false);
        else
        if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
            tmpEnum.setIsEnabled(false);
        else
            tmpEnum.setIsEnabled(true);
        if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
        {
            if(fieldChange)
            {
                Class c = reheatOnlyEnumClass != null ? reheatOnlyEnumClass : (reheatOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqReheatOnlyEnum;", false));
                Field field[] = c.getDeclaredFields();
                for(int i = 0; i < field.length; i++)
                {

                    if(field[i].getType().equals(reheatOnlyEnumClass != null ? reheatOnlyEnumClass : (reheatOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqReheatOnlyEnum;", false))))
                    {
                        BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                        if(heatingSequenceEnumRange.isTag(tagValue))
                            tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                        else
                            tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                        break;
                    }
                }

            } else
            {
                tmpEnum.setValue(BHeatingSeqReheatOnlyEnum.make(tagValue));
            }
        } else
        if(deviceConfigBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("CoolingOnly"))
        {
            if(fieldChange)
            {
                Class c = peripheralOnlyEnumClass != null ? peripheralOnlyEnumClass : (peripheralOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqPeripheralOnlyEnum;", false));
                Field field[] = c.getDeclaredFields();
                for(int i = 0; i < field.length; i++)
                {

                    if(field[i].getType().equals(peripheralOnlyEnumClass != null ? peripheralOnlyEnumClass : (peripheralOnlyEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSeqPeripheralOnlyEnum;", false))))
                    {
                        BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                        if(heatingSequenceEnumRange.isTag(tagValue))
                            tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                        else
                            tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                        break;
                    }
                }

            } else
            {
                tmpEnum.setValue(BHeatingSeqPeripheralOnlyEnum.make(tagValue));
            }
        } else
        if(fieldChange)
        {
            Class c = heatingSequenceEnumClass != null ? heatingSequenceEnumClass : (heatingSequenceEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSequenceEnum;", false));
            Field field[] = c.getDeclaredFields();
            for(int i = 0; i < field.length; i++)
            {
                if(field[i].getType().equals(heatingSequenceEnumClass != null ? heatingSequenceEnumClass : (heatingSequenceEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatingSequenceEnum;", false))))
                {
                    BEnumRange heatingSequenceEnumRange = ((BEnum)field[i].get(null)).getRange();
                    if(heatingSequenceEnumRange.isTag(tagValue))
                        tmpEnum.setValue(heatingSequenceEnumRange.get(tagValue));
                    else
                        tmpEnum.setValue(heatingSequenceEnumRange.get(heatingSequenceEnumRange.getOrdinals()[0]));
                    break;
                }
            }

        } else
        {
            tmpEnum.setValue(BHeatingSequenceEnum.make(tagValue));
        }
        tmpEnum.setIsVisible(true);
    }

    /**
     * Handles a directly submitted HeatingSequence value. It returns true only when every step
     * completes without an exception, because each catch block sets the result to false.
     */
    public boolean validate()
    {
        boolean isValid = false;
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession iSession = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)iSession.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)iSession.getBean("warningMap");
            BHonEnum modifiedBean = (BHonEnum)request.getBean("ChangedBean");
            // The changed bean is stored before validate runs, so validation sees the new value.
            deviceConfigBean.setParam("Outputs.HeatingSequence", modifiedBean);
            isValid = validate(deviceConfigBean, warningMap, request);
            BAscotBean outputBean = (BAscotBean)request.getBean("Outputs");
            String beanRefName = ((BAscotBean)deviceConfigBean.getParam("Outputs")).getBeanRef();
            if(beanRefName != null)
            {
                beanRefName = beanRefName.concat("_HeatingSequence");
                BModifiedParamsBean mdlBean = null;
                if(request != null)
                    mdlBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                if(mdlBean != null)
                {
                    LOG.trace((new StringBuffer("bean ref   ")).append(beanRefName).toString());
                    mdlBean.addModifiedParam(beanRefName);
                }
            }
            // The copy is added to the response only when the request already carries an Outputs
            // bean. Otherwise only the device configuration and the modified-parameter record are
            // updated.
            if(outputBean != null)
            {
                outputBean.setParam("HeatingSequence", modifiedBean.newCopy());
                getResponse().addBean("Outputs", outputBean);
            }
        }
        catch(LocalizableRuntimeException iExp)
        {
            // A localizable failure sends its lexicon key as the error text, while other
            // exceptions below send their localized message. Both forward to "failure".
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(iExp.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", axWzMessageBean);
            getResponse().setForward("failure");
            isValid = false;
        }
        catch(Exception iExp)
        {
            // A NoClassDefFoundError from loadClass is an Error rather than an Exception, so
            // neither catch block handles it.
            LOG.trace("In the CATCH of validate");
            iExp.printStackTrace();
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(iExp.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", axWzMessageBean);
            getResponse().setForward("failure");
            isValid = false;
        }
        return isValid;
    }

    /**
     * This is the field-change entry point. It needs a non-null request, because onLoad reads the
     * session from it straight away.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(deviceConfigBean, true, warningMap, request);
    }

    /**
     * Returns true for any input. This is the value onLoad and the no-argument validate receive.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Unlike the other methods, this looks up "HeatingSequence" directly on the bean passed in,
     * while it reads the session's DeviceConfigBean separately.
     */
    public void validateOnUnload(IUIFwSession iSession, BAscotBean deviceConfigBean)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean ascotBean = (BAscotBean)iSession.getBean("DeviceConfigBean");
        BHonEnum tmpEnum = deviceConfigBean.getParamAsEnum("HeatingSequence");
        if(tmpEnum.getIsEnabled())
        {
            BDeviceInfo deviceInfoBean = (BDeviceInfo)iSession.getBean("DeviceInfo");
            BAscotBean blobBean = (BAscotBean)ascotBean.newCopy();
            // The only instance state changed here is facets, which takes the parameter's facets
            // while the parameter is enabled.
            facets = tmpEnum.getFacets();
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)iSession.getBean("EngineeringUnitBean");
        }
    }

    /**
     * Callers pass a descriptor such as "[Lpkg.Type;". Class.forName resolves it as an array
     * class.
     */
    static Class loadClass(String className, boolean callForward)
    {
        try
        {
            Class loadedClass = Class.forName(className);
            // With callForward false, the array's component type is returned instead, which is the
            // named class itself.
            if(!callForward)
                loadedClass = loadedClass.getComponentType();
            return loadedClass;
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is raised as NoClassDefFoundError with the original message, so
            // callers declared only with checked exceptions still see the failure.
            String err = e.getMessage();
            throw new NoClassDefFoundError(err);
        }
    }

    /**
     * Called from the constructor, so facets, oUnit and symbol are never null on a new instance
     * until they are reassigned.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public HeatingSequenceRules()
    {
        initFields();
    }

    /**
     * facets starts as BFacets.DEFAULT and is replaced by validateOnUnload while the parameter is
     * enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * These static caches are shared by all instances. Each is set on first use by loadClass and
     * then reused, so the reflection lookup of a given enum class runs at most once unless the
     * field is cleared.
     */
    static Class reheatOnlyEnumClass;
    static Class peripheralOnlyEnumClass;
    static Class heatingSequenceEnumClass;
}
