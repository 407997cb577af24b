/*
 * Keeps the floating-output auto-sync interval parameter of accessory loop 2 in step with the
 * modulating output assignment, and checks it against its range. On wizard load and on field
 * change, the parameter is enabled only when the output assignment tag is FloatingControl, and it
 * is always made visible. On a field change the parameter is also mirrored into the request's
 * AccessoryLoop bean. When a field change or an edit alters it, its bean reference is added to the
 * session's ModifiedParamsInfo. validateOnUnload converts the min and max facets to the display
 * unit and throws a localizable range error for values outside them. The facets, oUnit and symbol
 * fields are scratch state that each entry point overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rule class for one parameter. Each entry point reads the parameter by path from a BAscotBean and
 * the UI framework session, and writes back enabling, visibility, copies and modified-parameter
 * markers.
 */
public class AutoSyncIntervalRules extends AscotValidator
{
    /**
     * Facets of the parameter last read. Every entry point except validate() reassigns these
     * before using them, so no value carries meaning between calls.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet. Its symbol is appended to range error
     * messages in validateOnUnload.
     */
    BUnit oUnit;
    String symbol;
    /*-------------------------------------------------------------------------------------
     * Method:enableDisableWidget
     * NOTE - This method will be used only during the device wizard (load) and will used only
     * to enable/disable the edit box.
     *-------------------------------------------------------------------------------------*/
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Passing false and null runs only the enable/visible logic. Nothing is copied into an
        // accessory loop bean, no change is recorded, and no validation runs.
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }
    /*-------------------------------------------------------------------------------------
     * Method:onLoad
     * Enables the parameter only for floating control output assignment and copies it
     * into the accessory loop bean. When callFromOnloadtrue is set, a change is recorded
     * as a modified parameter and the parameter is validated.
     *-------------------------------------------------------------------------------------*/
    private final void onLoad(BAscotBean deviceConfigBean, boolean callFromOnloadtrue, BWarningMap storedWarnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean accessoryLoopBean = null;
        BHonInteger paramFromAccessory = null;

        // The device config bean addresses the parameter with the full "AccessoryLoop." prefix.
        // The AccessoryLoop bean uses the same path without that prefix.
        BHonInteger controlParam = deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval") ;
        if (null != request && null != request.getBean("AccessoryLoop"))
        {
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            // Reads the accessory loop's current value before the setParam below overwrites it, so
            // that value can be put back afterwards.
            paramFromAccessory = accessoryLoopBean.getParamAsInteger("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
        }
        // set the facets, unit, display unit
        facets = controlParam.getFacets();
        // symbol and oUnit change only when a DISPLAY_UNIT facet exists. Otherwise they keep the
        // defaults from initFields or whatever an earlier call set.
        if (facets.get("DISPLAY_UNIT") != null)
                {
                    oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                    symbol = oUnit.getUnitName();
                }

            // Still false when the copy below runs. So the value copied into the accessory loop
            // bean is always replaced by the accessory loop's previous value, and only enabling,
            // visibility and facets come from controlParam.
            boolean isChangeValue = false;
            {
                BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
                int initVal = 0;

                // The unit, value, enabled and visible states are captured before they are
                // changed, so the change test further down can compare before and after. Units are
                // compared by reference, not by equals.
                BUnit fromUnit = (BUnit) controlParam.getFacets().get("units");

                initVal = controlParam.getValue();
                boolean oldEnabled = controlParam.getIsEnabled();
                boolean oldVisible = controlParam.getIsVisible();

                // The tag match ignores case, so "floatingcontrol" also enables the parameter. Any
                // other assignment disables it, but it stays visible either way.
                if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
                {
                    controlParam.setIsEnabled(true);
                } else
                controlParam.setIsEnabled(false);

                controlParam.setIsVisible(true);

                if (null != request && null != request.getBean("AccessoryLoop"))
                {
                    accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
                    // copy the updated parameter into the accessory loop bean, keeping its previous value
                    accessoryLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval", controlParam.newCopy());

                    if (!isChangeValue)
                    {
                        ((BHonInteger)accessoryLoopBean.getParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval")).setValue(paramFromAccessory.getValue());
                    }
                }

                // Only a field change passes true here. A change counts if the unit object
                // differs, if the value differs while enabled, or if enabling or visibility turns
                // on. For example, enabled going true to false with the same value records
                // nothing. After the change handling, validate(deviceConfigBean, storedWarnings,
                // request) runs whether or not a change was found.
                if (callFromOnloadtrue)
                {
                    // check if the value of the loopparam is other to the corresponding paramBean
                    // set store boolean based on the result.
                    if (fromUnit != (BUnit) controlParam.getFacets().get("units") ||
                        (initVal != controlParam.getValue() && controlParam.getIsEnabled()) ||
                        (oldEnabled != controlParam.getIsEnabled() && controlParam.getIsEnabled()) ||
                        (oldVisible != controlParam.getIsVisible() && controlParam.getIsVisible()))
                        {
                    LOG.trace("fieldName ModulatingOutput.FloatingOutputSettings.AutoSyncInterval" + " initVal " + initVal + " newVal " + controlParam.getValue() + " oldEnabled " + oldEnabled + " newEnabled: "+controlParam.getIsEnabled());

                    isChangeValue = true;
                }

                if (isChangeValue)
                    {
                         // The modified-parameter key is the Outputs bean reference plus "_" plus
                         // the parameter path. For example, a reference "R" gives
                         // "R_ModulatingOutput.FloatingOutputSettings.AutoSyncInterval". No key is
                         // recorded when the reference is null or the session has no
                         // ModifiedParamsInfo.
                         BAscotBean dcBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
                         String beanRef = dcBean.getBeanRef();
                         if (null != beanRef)
                         {
                             beanRef = beanRef.concat("_"+"ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
                             BModifiedParamsBean modifiedParamsInfo = null;
                             if (null != request)
                                 modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                             if (null != modifiedParamsInfo)
                             {
                                 LOG.trace("bean ref   "+beanRef);
                                 modifiedParamsInfo.addModifiedParam(beanRef);
                             }
                         }

                        // The step flag is set only when no AccessoryLoop bean came with the
                        // request and the parameter ended up enabled.
                        if (null == accessoryLoopBean)
                        {
                           if (controlParam.getIsEnabled())
                           {
                               BHonBoolean honBoolean = new BHonBoolean();
                               honBoolean.setValue(true);
                               // mark the step as modified; a failure to set the flag is ignored
                               try
                               {
                                   // An InvalidParamException from setting the flag is caught and
                                   // ignored, so the load continues without the flag.
                                   deviceConfigBean.setParam("AccessoryLoop.isStepModified", honBoolean);
                               }
                               catch (InvalidParamException ipex)
                               {}
                           }
                        }
                    }

                 // validate this param using its corresponding paramBean.
                   validate(deviceConfigBean, storedWarnings, request);
                }
            }
    }

    /**
     * Does the same facet, unit and enable/visible steps as the start of onLoad, but needs no
     * request or session. That is why it serves the wizard load path. The callFromOnloadtrue and
     * storedWarnings arguments are not read here.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean callFromOnloadtrue,BWarningMap storedWarnings) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonInteger controlParam = deviceConfigBean.getParamAsInteger("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval") ;
        // set the facets, unit, display unit
        facets = controlParam.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
                 {
                    oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                    symbol = oUnit.getUnitName();
                 }
        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl"))
         {
           controlParam.setIsEnabled(true);
         } else
             controlParam.setIsEnabled(false);
         controlParam.setIsVisible(true);
    }

    /*---------------------------------------------------------------------------------
     * Method: validate
     * store the changed parameter, validate it and record it as modified.
     ---------------------------------------------------------------------------------*/

    public boolean validate()
    {
         /************ FOR AUTOSYNC PARAM WHICH HAS UNIT  **********************/

        try
        {
            // Session beans are looked up by fixed names: DeviceConfigBean and warningMap here,
            // and ModifiedParamsInfo below.
            IUIFwRequest request = getRequest();
            IUIFwSession uiFwSession = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)uiFwSession.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) uiFwSession.getBean("warningMap");

            BHonInteger bHonInt = (BHonInteger)request.getBean("ChangedBean");
            // The edited bean from the request replaces the stored parameter before the
            // three-argument validate runs, so validation sees the new value.
            deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval",bHonInt);
            //Validate the automatic synchronisation
            boolean bValidateCorrectly = validate(deviceConfigBean, warningMap , request);

            BAscotBean abean = (BAscotBean)request.getBean("AccessoryLoop");
            BAscotBean dcBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
            // Unlike onLoad, this records the key whenever the Outputs bean has a reference, even
            // if the value did not change.
            String beanRef = dcBean.getBeanRef();
            if (null != beanRef)
            {
                beanRef = beanRef.concat("_"+"ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
                BModifiedParamsBean modifiedParamsInfo = null;
                if (null != request)
                    modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                if (null != modifiedParamsInfo)
                {
                    LOG.trace("bean ref   "+beanRef);
                    modifiedParamsInfo.addModifiedParam(beanRef);
                }
            }
            if (null != abean)
            {
                // A copy goes into the accessory loop bean, and that bean is added to the response
                // under the same name.
                abean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval", bHonInt.newCopy());
                getResponse().addBean("AccessoryLoop", abean);
            }
            return bValidateCorrectly;

        }
        catch(LocalizableRuntimeException ex)
        {
            // Localizable errors report their lexicon key as the message. The response is
            // forwarded to "failure" and false is returned.
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(ex.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorBean);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception ex)
        {
            // Any other exception is printed and reported with its localized message. It takes the
            // same "failure" forward and returns false.
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorBean);
            getResponse().setForward("failure");
            return false;
        }

    }

    /**
     * Field-change entry point. It runs onLoad with callFromOnloadtrue set to true, so change
     * tracking and the three-argument validate take part. Each exception type is rethrown
     * unchanged.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap storedWarnings , IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        try
        {
           onLoad(bean, true, storedWarnings,request);
        }
        catch(LocalizableRuntimeException ex)
        {
            throw ex;
        }
        catch(InvalidParamException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    /**
     * Returns true with no checks on its arguments. The range check for this parameter is in
     * validateOnUnload instead.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap storedWarnings, IUIFwRequest request)
                    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean bRet = true;
        return bRet;
    }



    /**
     * The bean passed in is read without the "AccessoryLoop." prefix. The session's
     * DeviceConfigBean is read with it. Checks run only when the passed-in parameter is enabled.
     */
    public void validateOnUnload(IUIFwSession uiFwSession, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean dcBean = (BAscotBean)uiFwSession.getBean("DeviceConfigBean");
        BHonInteger paramToValidate = deviceConfigBean.getParamAsInteger("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
                if (paramToValidate.getIsEnabled())
                    {
              BDeviceInfo deviceInfo = (BDeviceInfo)uiFwSession.getBean("DeviceInfo");
              BAscotBean deviceConfigBeanCopy = (BAscotBean) dcBean.newCopy();
             // set facets
                facets = paramToValidate.getFacets();
                BEngineeringUnitBean engBean = (BEngineeringUnitBean)uiFwSession.getBean(("EngineeringUnitBean"));
                 float minVal = 0;
                 float maxVal = 0;

                 // Bounds default to 0 when the min or max facet is missing, which gives a range
                 // of 0 to 0.
                 minVal = facets.getf("min", 0);
                 maxVal = facets.getf("max", 0);


             // Bounds are converted from the stored unit to the display unit only when a units
             // facet exists and is not BUnit.NULL. Precision defaults to 0 for the conversion.
             if (facets.get("units") != null && facets.get("units")!= BUnit.NULL)
{
    minVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), minVal) ;
    maxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision",0), maxVal) ;
}
                facets = paramToValidate.getFacets();
                if (facets.get("DISPLAY_UNIT") != null)
                         {
                            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                            symbol = oUnit.getUnitName();
                         }
            // The integer value is compared with float bounds. The message shows both bounds: with
            // precision 0 they are cut to integers, so 5.0 shows as "5". Otherwise a float bound
            // goes through its string form before the precision is adjusted, so 0.1f becomes 0.1
            // rather than 0.10000000149. The third argument is the unit symbol, or empty when the
            // symbol text equals "null" in any case.
            if (paramToValidate.getValue() <  minVal)
            {
                                   if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                                        throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), oUnit.getSymbol()});
                                   else

                                        throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), ""});
            }
            if (paramToValidate.getValue() >  maxVal)
            {
                                   if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                                        throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), oUnit.getSymbol()});
                                   else

                                        throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), ""});
            }
                        if (paramToValidate.getValue() <  minVal)
                        {
                                               if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                                                    throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), oUnit.getSymbol()});
                                               else

                                                    throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), ""});
                        }
                        if (paramToValidate.getValue() >  maxVal)
                        {
                                               if (!oUnit.getSymbol().equalsIgnoreCase("null"))
                                                    throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), oUnit.getSymbol()});
                                               else
                                                    throw new LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[]{(facets.geti("precision",0) == 0)?new Integer((int)minVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(minVal).toString()), facets.geti("precision",0))).toString(),(facets.geti("precision",0) == 0)?new Integer((int)maxVal).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(new Float(maxVal).toString()), facets.geti("precision",0))).toString(), ""});
                        }


            // Compares the session's stored parameter with the one validated. A different unit
            // object or a different value adds the same bean-reference key used by onLoad to
            // ModifiedParamsInfo.
            BHonInteger oldParam = (BHonInteger)dcBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");

                if ((BUnit)oldParam.getFacets().get("units") != (BUnit)paramToValidate.getFacets().get("units") || paramToValidate.getValue() != oldParam.getValue())
                {
                    BAscotBean bAscotBean = (BAscotBean)dcBean.getParam("AccessoryLoop.Loop2.Outputs");
                             String beanRef = bAscotBean.getBeanRef();
                    if (null != beanRef)
                    {
                        beanRef = beanRef.concat("_"+"ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
                        BModifiedParamsBean modifiedParamsInfo = null;
                            // The key is read straight from the session passed in, which is why
                            // there is no request null check here as in the other methods.
                            modifiedParamsInfo = (BModifiedParamsBean)uiFwSession.getBean("ModifiedParamsInfo");
                        if (null != modifiedParamsInfo)
                        {
                            LOG.trace("bean ref   "+beanRef);
                            modifiedParamsInfo.addModifiedParam(beanRef);
                        }
                    }
                }
        }
    }

/**
 * Gives the shared fields known defaults before any entry point runs: default facets, the default
 * unit and an empty symbol.
 */
private final void initFields()
{
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
}

/**
 * Starts each instance with the default facets, unit and empty symbol, so the fields are never
 * null before the first load.
 */
public AutoSyncIntervalRules()
        {
                initFields();
        }
}
