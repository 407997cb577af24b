/*
 * Applies the page rules for the daylight-savings Start Month enum parameter of a configuration
 * bean. The load rules set its value, enabled flag and visible flag from the daylight-savings
 * selection and from the other start and end fields, and they mirror the result into a
 * "Configuration" bean when the request carries one. During a field change the same rules run with
 * validation on, which records the parameter in the session's modified-params bean and may set the
 * step's isStepModified flag. The no-argument validate handles a user edit: it writes the
 * request's changed enum into the session device config, registers the change and returns the
 * updated Configuration bean. On an exception it instead forwards to "failure" with an error
 * message bean, and the bean-level validate accepts every value.
 */
package com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDLSMonthEnum;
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
 * Paths on the device bean start with "Configuration.Generalsettings.tDayLightSavingsBean", while
 * the request's Configuration bean is addressed from "Generalsettings" onward, so the same
 * parameter appears under two path forms in this class.
 */
public class StartMonthRules extends AscotValidator {

    /**
     * Applies the wizard-load rules to the Start Month widget.
     * 
     * @param bean
     *            BAscotBean
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     */
    public void enableDisableWidget(BAscotBean bean)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Runs the wizard-load rules with searchOrdinal false and no warning map, so the value is
        // rebuilt with BDLSMonthEnum.make from a tag rather than looked up through the enum range.
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Sets value, enabled and visible state of the Start Month widget from the
     * daylight savings selection and records it as modified when it changed.
     * 
     * @param bean
     *            BAscotBean
     * @param validateNow
     *            boolean
     * @param warningMap
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     */
    private final void onLoad(BAscotBean bean, boolean validateNow, BWarningMap warningMap,
        IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean ConfigurationBean = null;
        // The enum is changed in place on the device bean. When the request carries a
        // Configuration bean, its StartMonth value overrides the device value first, so the rules
        // below start from the value the page holds.
        BHonEnum bEnum = bean.getParamAsEnum(
            "Configuration.Generalsettings.tDayLightSavingsBean.StartMonth");
        if((request != null) && (request.getBean("Configuration") != null)){
            ConfigurationBean = (BAscotBean)request.getBean("Configuration");
            bEnum.setValue(   ConfigurationBean.getParamAsEnum(
                    "Generalsettings.tDayLightSavingsBean.StartMonth").getValue());
        }
        String initVal = bEnum.getValue().getTag();
        String defaultVal = "MonthMarch";
        String unConfVal = "MonthUnconfigured";
        boolean wizContext = false;
        BDeviceInfo deviceChoosenBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean msgModTag = false;
        boolean msgLogTag = false;
        boolean msgModOverride = false;
        StringBuffer sb     =      null;
        // Value tag, enabled flag and visible flag are snapshotted before any rule runs, so the
        // change check further down compares against the state on entry.
        String oldVal  =  bEnum.getValue().getTag();
        boolean oldEnabled = bEnum.getIsEnabled();
        boolean  oldVisible = bEnum.getIsVisible();
        String beanName = "StartMonth";
        BHonBoolean paramEnable = null;
        
       
        // If any of StartDay, EndDay (WeekDayUnconfigured) or EndMonth (MonthUnconfigured) is
        // unconfigured, Start Month is set to MonthUnconfigured here.
        if(((bean.getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.StartDay")).getValue().getTag()).equalsIgnoreCase(("WeekDayUnconfigured")) ||
                ((bean.getParamAsEnum(
                        "Configuration.Generalsettings.tDayLightSavingsBean.EndMonth")).getValue().getTag()).equalsIgnoreCase(("MonthUnconfigured")) ||
                        ((bean.getParamAsEnum(
                                "Configuration.Generalsettings.tDayLightSavingsBean.EndDay")).getValue().getTag()).equalsIgnoreCase(("WeekDayUnconfigured")))
        {
            bEnum.setValue(BDLSMonthEnum.make(initVal));
            if(unConfVal != null && unConfVal != "")
            {
                bEnum.setValue(BDLSMonthEnum.make(unConfVal));
            }
        }
        
        // Both branches set the value again, so the value left on exit depends only on
        // IsDayLightSavingsSelected. For example, with the selection true and StartDay
        // unconfigured, the check above sets MonthUnconfigured and this branch then sets
        // MonthMarch and enables the widget. With the selection false, the result is
        // MonthUnconfigured and disabled.
        if((bean.getParamAsBoolean(
            "Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected")).getValue()) {
           
             if(defaultVal != null && defaultVal != "")
            {
                bEnum.setValue(BDLSMonthEnum.make(defaultVal));
            }
            
            bEnum.setValue(BDLSMonthEnum.make(defaultVal));

            if(!wizContext) {
                msgModOverride = !msgModTag;
            }

            bEnum.setIsEnabled(true);
        } else 
        {
            
             if(unConfVal != null && unConfVal != "")
            {
                bEnum.setValue(BDLSMonthEnum.make(unConfVal));
            }
            
            bEnum.setValue(BDLSMonthEnum.make(unConfVal));
            
            if(!wizContext) {
                msgModOverride = !msgModTag;
            }
                        
            bEnum.setIsEnabled(false);
        }
        
        // The widget is made visible in every case, whatever the selection.
        bEnum.setIsVisible(true);
        // The final enum, through newCopy, is written back to the request's Configuration bean
        // under the shorter path, so the page bean and the device bean hold the same result.
        if((request != null) && (request.getBean("Configuration") != null)){
            ConfigurationBean = (BAscotBean)request.getBean("Configuration");
            ConfigurationBean.setParam("Generalsettings.tDayLightSavingsBean.StartMonth",bEnum.newCopy());
        }

        /* display messages */
        if (validateNow) {

            // A change counts when the tag differs, or when the widget went from disabled to
            // enabled, or from hidden to visible; becoming disabled or hidden alone does not
            // count. Example: on entry MonthUnconfigured and disabled, selection true, so the
            // result is MonthMarch and enabled, and msgModTag becomes true.
            if ((!oldVal.equals(bEnum.getValue().getTag())) ||
                    (oldEnabled != bEnum.getIsEnabled() && bEnum.getIsEnabled()) ||
                    (oldVisible != bEnum.getIsVisible() && bEnum.getIsVisible())) {

                LOG.trace(new StringBuffer("fieldName ").append(beanName).
                    append(" initVal ").append(oldVal).append(" newVal ").append(bEnum.getValue().getTag()).
                    append(" oldEnabled ").append(oldEnabled).
                    append(" newEnabled: ").append(bEnum.getIsEnabled()).toString());

                msgModTag = true;
            }

            if(msgModTag) {
                // The modified-parameter key is the daylight-savings bean's ref plus
                // "_StartMonth". With a null ref nothing is recorded, but the isStepModified step
                // below still runs.
                String beanRef =
                    ((BAscotBean)bean.getParam("Configuration.Generalsettings.tDayLightSavingsBean")).
                        getBeanRef();
                if(beanRef != null) {
                    StringBuffer desc =
                        new StringBuffer(beanRef).append("_").append(beanName);
                    BModifiedParamsBean modifiedParamsBean =
                        null;
                    if(request != null) {
                        modifiedParamsBean =
                                (BModifiedParamsBean)request.
                                    getSession().getBean("ModifiedParamsInfo");
                    }

                    if(modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").
                        append(desc.toString()).toString());
                        modifiedParamsBean.addModifiedParam(desc.toString());
                    }
                }

                /* making isStepModified param as true */
                if((ConfigurationBean==null) && (bEnum.getIsEnabled()))
                {
                     // The step is flagged only when the request had no Configuration bean and the
                     // widget ended enabled. An InvalidParamException from setParam is caught and
                     // ignored, so the validate call after it still runs.
                     paramEnable = new BHonBoolean();
                     paramEnable.setValue(true);
                    try {
                      bean.setParam("Configuration.isStepModified",paramEnable);
                    } catch (InvalidParamException ex) {

                }
            }

            }

            /* perform validation on Start Month */
            validate(bean, warningMap, request);
        }
        return;

    }
    
    /**
     * Sets the Start Month widget for the wizard load, optionally resolving
     * the value through the enum range of BDLSMonthEnum.
     * 
     * @param bean
     *            BAscotBean
     * @param searchOrdinal
     *            boolean
     * @param warningMap
     *            BWarningMap
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     */
    private final void onLoadForWizardLoad(BAscotBean bean,boolean searchOrdinal , BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum bEnum = bean.getParamAsEnum(
        "Configuration.Generalsettings.tDayLightSavingsBean.StartMonth");
        String initVal = null;
        String curval = null;

        // curval starts as the current tag and is the value that the branch chosen below finally
        // applies.
        initVal = bEnum.getValue().getTag();
        curval = initVal;
        String unConfVal = "MonthUnconfigured";

        // Same unconfigured-field check as the field-change rules. Here it only switches curval to
        // MonthUnconfigured, and there is no selection branch to overwrite it afterwards.
        if(((bean.getParamAsEnum(
                "Configuration.Generalsettings.tDayLightSavingsBean.StartDay")).getValue().getTag()).equalsIgnoreCase(("WeekDayUnconfigured")) ||
                ((bean.getParamAsEnum(
                        "Configuration.Generalsettings.tDayLightSavingsBean.EndMonth")).getValue().getTag()).equalsIgnoreCase(("MonthUnconfigured")) ||
                        ((bean.getParamAsEnum(
                                "Configuration.Generalsettings.tDayLightSavingsBean.EndDay")).getValue().getTag()).equalsIgnoreCase(("WeekDayUnconfigured")))
        {
            bEnum.setValue(BDLSMonthEnum.make(initVal));
            
            curval = unConfVal;
            if(curval != null && curval != "")
            {
                bEnum.setValue(BDLSMonthEnum.make(curval));
            }

        }
        bEnum.setIsVisible(true);
        
        // With searchOrdinal true, classForName with isArray false turns the array descriptor into
        // the BDLSMonthEnum class itself. Its declared fields are scanned for the first one of
        // that type, which is read with get(null) and so must be static, and that constant's range
        // resolves the tag.
        if(searchOrdinal)
        {
            // look up the BDLSMonthEnum constant and take the value from its range
            Field[] f = classForName("[Lcom.honeywell.ascot.enums.BDLSMonthEnum;", false).getDeclaredFields();


            for (int l=0;l < f.length;l++)
            {
                Class t = f[l].getType();
                if(t.equals(classForName("[Lcom.honeywell.ascot.enums.BDLSMonthEnum;", false)))
                {

                    BEnum be = (BEnum)f[l].get(null);

                    BEnumRange ber = be.getRange();
                    // A tag found in the range is applied as is. An unknown tag falls back to the
                    // value at the range's first ordinal. Example: curval "MonthUnconfigured" is
                    // applied if it is a range tag, while an unmatched tag yields the first
                    // ordinal's value.
                    if(ber.isTag(curval))
                    {
                        bEnum.setValue(ber.get(curval));
                    }
                    else
                    {
                        bEnum.setValue(ber.get(ber.getOrdinals()[0]));

                    }
                    // Only the first field of the enum type is used. If no field matches, bEnum
                    // keeps the value set earlier in this method.
                    break;
                }
            }
        }
        else
        {
               // Without the range lookup, the value is rebuilt directly from the curval tag.
               bEnum.setValue(BDLSMonthEnum.make(curval));
        }
       
        return;
    }
    
    /**
     * Stores the changed Start Month value, validates it and records it as a
     * modified parameter.
     * 
     * @return boolean
     */
    public boolean validate() {
        boolean valid = true;
        BHonEnum hBHonEnum = null;
        try {
        	
            IUIFwRequest uiReq = getRequest();
            IUIFwSession session = uiReq.getSession();


            BAscotBean deviceBAscotBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum)uiReq.getBean("ChangedBean");
            
            // The changed enum from the request is stored on the session device config before
            // validation, so the validate call sees the new value.
            deviceBAscotBean.setParam("Configuration.Generalsettings.tDayLightSavingsBean.StartMonth",changedBean);
            
            valid = validate(deviceBAscotBean, warningMap, uiReq);
            
            String description =null;
            hBHonEnum = changedBean;
            // The request's Configuration bean may be absent. In that case only the device bean
            // and the modified-params record are updated, and no bean is added to the response.
            BAscotBean bean = (BAscotBean)uiReq.getBean("Configuration");

            BAscotBean bAscotBean =
                (BAscotBean)deviceBAscotBean.
                    getParam("Configuration.Generalsettings.tDayLightSavingsBean");

            // An empty or missing ref only skips the modified-params record; a null bAscotBean
            // lands in the generic catch below.
            description = bAscotBean.getBeanRef();
            
            if(description != null) {
                StringBuffer desc =
                    new StringBuffer(description).append("_").append("StartMonth");
                BModifiedParamsBean modifiedParamsBean =
                    null;
                if(uiReq != null) {
                    modifiedParamsBean =
                            (BModifiedParamsBean)uiReq.
                                getSession().getBean("ModifiedParamsInfo");
                }

                if(modifiedParamsBean != null) {
                    LOG.trace(new StringBuffer("bean ref   ").
                    append(desc.toString()).toString());
                    modifiedParamsBean.addModifiedParam(desc.toString());
                }
            }

            if(bean!=null)
            {
                // The Configuration bean receives a newCopy of the changed enum and is put on the
                // response, so the page redraws with the edited month.
                bean.setParam("Generalsettings.tDayLightSavingsBean.StartMonth",hBHonEnum.newCopy());
                getResponse().addBean("Configuration",bean);
            }


        } catch(LocalizableRuntimeException mbe) 
        {

            // A localizable failure reports its lexicon key as the error text, forwards to
            // "failure" and returns false.
            BAxWzMessageBean aBAxWzMessageBean = new BAxWzMessageBean();
            aBAxWzMessageBean.setMessageType(BMessageType.error);
            aBAxWzMessageBean.setErrorMessage(mbe.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",aBAxWzMessageBean);
            getResponse().setForward("failure");

            return false;

        } catch(Exception e) {
            // Any other exception reports its localized message instead, but otherwise follows the
            // same failure path of error message bean, "failure" forward and false return.
            LOG.trace("In the CATCH of validate");
           
            e.printStackTrace();
            BAxWzMessageBean aBAxWzMessageBean = new BAxWzMessageBean();
            aBAxWzMessageBean.setMessageType(BMessageType.error);
            aBAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",aBAxWzMessageBean);
            getResponse().setForward("failure");

            return false;

        }

        return valid;
    }
    
    /**
     * Reapplies the Start Month rules after a field change.
     * 
     * @param bean
     *            BAscotBean
     * @param warningMap
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(bean, true, warningMap, request);
        return;
    }
    
    /**
     * Validates the Start Month value; every value is accepted.
     * @param bean
     *            BAscotBean
     * @param warningMap
     *            BWarningMap
     * @param request
     *            IUIFwRequest
     * @return boolean
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Accepts every value: true is returned whatever the bean, warning map or request hold.
        boolean valid = true;
        return valid;
    }
    
    /**
     * Reads the Start Month facets when the widget is enabled on unload.
     * 
     * @param session
     *            IUIFwSession
     * @param bean
     *            BAscotBean
     * @throws LocalizableRuntimeException
     *             LocalizableRuntimeException
     * @throws InvalidParamException
     *             InvalidParamException
     * @throws Exception
     *             Exception
     * 
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean mappedSelections = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum BHonEnumbean = bean.getParamAsEnum("Generalsettings.tDayLightSavingsBean.StartMonth");

        // Work is done only for an enabled widget; a disabled Start Month returns at once.
        if(!BHonEnumbean.getIsEnabled())
        {
         return;
        }

        BDeviceInfo deviceChoosenBean = (BDeviceInfo)session.getBean("DeviceInfo");


        BAscotBean tempCfg = (BAscotBean)mappedSelections.newCopy();
        // Among these steps, the facets field is the only state of this object that changes: it
        // takes the enum's facets.
        facets = BHonEnumbean.getFacets();

        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
 
      return;
    }
    
    /**
     * Loads a class from a JVM descriptor such as "[Lpkg.Name;". With isArray false it returns the
     * array's component type, the element class itself.
     */
    static Class classForName(String className, boolean isArray) {
        try {
          Class local = Class.forName(className);
          if(!isArray) {
            local = local.getComponentType();
          }
          return local;
        } catch (java.lang.ClassNotFoundException x) {
          String message = x.getMessage();
          // A missing class is rethrown as NoClassDefFoundError with the same message, so callers
          // need no checked-exception handling.
          throw new NoClassDefFoundError(message);
        }
      }
    
    private final void initFields() {
        // Defaults for the unit-related fields, run from the constructor; validateOnUnload later
        // replaces facets.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    BFacets facets;
    BUnit oUnit;
    String symbol;

    public StartMonthRules() {
        initFields();
    }
}
