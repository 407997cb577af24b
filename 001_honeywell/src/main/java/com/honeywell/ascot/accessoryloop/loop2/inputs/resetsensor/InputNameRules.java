/*
 * Checks and controls the name of the Loop2 reset-sensor input in an accessory-loop configuration
 * wizard. The input source enum decides whether the name field is hidden, read-only or editable,
 * and read-only sources are given a fixed default name. onLoad also copies the field into the
 * request's AccessoryLoop bean. validate() handles one field edit by writing the changed value
 * into the session's device configuration and into that AccessoryLoop bean, and it turns any
 * exception into an error bean and a "failure" forward. validateOnUnload applies the length limits
 * from the field's facets and rejects a name that matches, ignoring case, any of the enabled input
 * names it checks in both loops and in the device inputs.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * Uses the base validator's LOG, hasInvalidCharacters, getRequest and getResponse. One instance
 * keeps the facets of the last name it checked in its fields.
 */
public class InputNameRules extends AscotValidator
{
    /**
     * validateOnUnload sets this to the name field's facets and reads the length limits from it
     * there. It starts as BFacets.DEFAULT.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
    
    /**
     * Refreshes only the enabled and visible flags of the name field from the input source,
     * leaving its value and every request bean untouched. The false flag and null warning map are
     * passed on, but onLoadForWizardLoad reads neither.
     */
    public void enableDisableWidget(BAscotBean bAscotBean) 
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(bAscotBean, false, null);
    }
    
    /**
     * Runs when the page is built or a field changes. It sets the name field's flags from the
     * input source, puts a default name in for read-only sources and copies the field into the
     * request's AccessoryLoop bean. When flag is true it ends with the three-argument validate.
     * Paths on bAscotBean start at "AccessoryLoop", one level above the paths used inside the
     * AccessoryLoop bean itself.
     */
    private final void onLoad(BAscotBean bAscotBean, boolean flag, 
            BWarningMap warningMap, IUIFwRequest request) 
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        BAscotBean accessoryLoopBean = null;
        Object object = null;
        BHonString originalInputName = null;
        // The field being edited; its flags and value are changed in place by the steps below.
        BHonString bHonString = 
            bAscotBean.getParamAsString("AccessoryLoop.Loop2." +
                                                 "Inputs.ResetSensor.InputName");
        // The AccessoryLoop bean holds the same field under a path one level shorter. Its current
        // name is kept in originalInputName so it can be put back after that bean's field is
        // replaced further down.
        if (request != null && request.getBean("AccessoryLoop") != null) 
        {
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            originalInputName = accessoryLoopBean.getParamAsString
                				("Loop2.Inputs.ResetSensor.InputName");
        }
        boolean bnameSuggested = false;
        BDeviceInfo deviceInfo = 
            (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean bignoreDirtyField = false;
        boolean changedDirtyField = false;
        boolean isEnabled = bHonString.getIsEnabled();
        boolean isVisible = bHonString.getIsVisible();
        // A source of main application output or a shared input hides and disables the field, so
        // no name is shown or typed.
        if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        									"ResetSensor.InputSource").getValue().getTag().
            equalsIgnoreCase("MainApplicationOutput")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(false);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        										"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(false);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        										"ResetSensor.InputSource").getValue().
            getTag().equalsIgnoreCase("Undefined")) 
        {
            // An undefined source and each of the three snapshot tags that follow keep the field
            // visible but read-only. These same four tags get the default name further down.
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        									"ResetSensor.InputSource").getValue().
            getTag().equalsIgnoreCase("C7400sTempYSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        								"ResetSensor.InputSource").getValue().
            getTag().equalsIgnoreCase("C7400sRHYSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        							"ResetSensor.InputSource").getValue().
                 			getTag().
                 			equalsIgnoreCase
                 								("nviFree1Mod_levPercentoutSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else 
        {
            // Any tag not matched above leaves the name editable and visible.
            bHonString.setIsEnabled(true);
            bHonString.setIsVisible(true);
        }
        // Sources with a fixed name get the default name suggested
        if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        						"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            // Overwrites the field's value with the fixed default. The four tags that reach this
            // block are exactly the four read-only ones above, so after onLoad a visible,
            // read-only name always shows this text.
            bHonString.setValue("L2_Reset Sensor");
            // bnameSuggested tells the copy step below to keep this default instead of restoring
            // the name the AccessoryLoop bean held before.
            if (!bnameSuggested)
                bnameSuggested = true;
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        									"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sTempYSnapshot")) 
        {
            bHonString.setValue("L2_Reset Sensor");
            if (!bnameSuggested)
                bnameSuggested = true;
                   } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        									"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) 
        {
            bHonString.setValue("L2_Reset Sensor");
            if (!bnameSuggested)
                bnameSuggested = true;
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) 
        {
            bHonString.setValue("L2_Reset Sensor");
            if (!bnameSuggested)
                bnameSuggested = true;
        }
        if (request != null && request.getBean("AccessoryLoop") != null) 
        {
            // Fetched again because the value from the first lookup sits in a variable that is
            // only set under the same condition.
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            // Stores a new copy of the field, with its fresh flags and value, in the AccessoryLoop
            // bean. When no default was suggested, only the flags are taken from the copy and the
            // value reverts to originalInputName. Example: the source is editable and the bean
            // held "Zone Reset", so the stored copy is enabled and visible and still reads "Zone
            // Reset".
            accessoryLoopBean.setParam("Loop2.Inputs.ResetSensor.InputName",bHonString.newCopy());
            if (!bnameSuggested)
                ((BHonString) accessoryLoopBean.getParam("Loop2.Inputs.ResetSensor.InputName")).setValue(originalInputName.getValue());
        }
        if (flag) 
        {
            if (changedDirtyField) 
            {
                BAscotBean inputsBean = 
                    (BAscotBean) bAscotBean.getParam("AccessoryLoop.Loop2.Inputs");
                String beanRef = inputsBean.getBeanRef();
                if (beanRef != null) 
                {
                    String modifiedParamRef = beanRef.concat("_ResetSensor.InputName");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null)
                        modifiedParamsBean = (BModifiedParamsBean)
                                             request.getSession().getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null) 
                    {
                        AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(modifiedParamRef).toString());
                        modifiedParamsBean.addModifiedParam(modifiedParamRef);
                    }
                }
                if (accessoryLoopBean == null
                    && bHonString.getIsEnabled()) 
                {
                    BHonBoolean bHonBoolean = new BHonBoolean();
                    bHonBoolean.setValue(true);
                    try 
                    {
                        bAscotBean.setParam(
                                "AccessoryLoop.isStepModified", bHonBoolean);
                    } 
                    catch (InvalidParamException invalidparamexception) 
                    {
                    }
                }
            }
            // Runs only for flag true, after the flags and value have been set, so it sees the
            // refreshed field. Its result is not used here.
            validate(bAscotBean, warningMap, request);
        }
    }
    
    /**
     * Applies the same source-to-flags table as onLoad to the name field. Unlike onLoad, it sets
     * no default name and touches no request bean, so the field's value is left as it was.
     */
    private final void onLoadForWizardLoad(BAscotBean bAscotBean, 
                                       boolean flag, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        BHonString bHonString =  
            bAscotBean.getParamAsString("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName");
        // Same root path as onLoad, so bAscotBean is again addressed from the device configuration
        // level.
        if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +"ResetSensor.InputSource").getValue().getTag().
            equalsIgnoreCase("MainApplicationOutput")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(false);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +"ResetSensor.InputSource").getValue()
        													 .getTag().equalsIgnoreCase("SharedInput")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(false);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +
        									"ResetSensor.InputSource").getValue().
            getTag().equalsIgnoreCase("Undefined")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop." +"Loop2.Inputs.ResetSensor.InputSource").getValue().
            getTag().equalsIgnoreCase("C7400sTempYSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs." +"ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("C7400sRHYSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else if (bAscotBean.getParamAsEnum("AccessoryLoop.Loop2." +"Inputs.ResetSensor.InputSource").getValue().getTag().
                 equalsIgnoreCase("nviFree1Mod_levPercentoutSnapshot")) 
        {
            bHonString.setIsEnabled(false);
            bHonString.setIsVisible(true);
        } 
        else 
        {
            bHonString.setIsEnabled(true);
            bHonString.setIsVisible(true);
        }
    }
    
    /**
     * Handles one edit of the name field from the request. It stores ChangedBean into
     * DeviceConfigBean, runs the three-argument validate, records the field as modified and copies
     * it into the AccessoryLoop bean that goes back in the response. It returns that validate
     * result, or false after putting an error bean in the response.
     */
    public boolean validate() 
    {
        try 
        {
            // Everything needed comes from the request and its session. A missing DeviceConfigBean
            // ends in an exception that the generic catch below turns into an error bean.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = 
                (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = 
                (BWarningMap) session.getBean("warningMap");
            BHonString changedBean = 
                (BHonString) request.getBean("ChangedBean");
            // The edit is written into the device configuration before validation runs, so
            // validate and the later steps read the new value.
            deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName", changedBean);
            boolean contVal = validate(deviceConfigBean, warningMap, request);
            BAscotBean accessoryLoopBean = 
                (BAscotBean) request.getBean("AccessoryLoop");
            BAscotBean inputsBean = 
                (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
            String beanRef = inputsBean.getBeanRef();
            if (beanRef != null) 
            {
                // The modified-parameter key is the inputs bean reference plus a fixed suffix. For
                // a beanRef of "Inputs7" it is "Inputs7_ResetSensor.InputName". Nothing is
                // recorded when the inputs bean has no reference or the session holds no
                // ModifiedParamsInfo bean.
                String modifiedParamRef = beanRef.concat("_ResetSensor.InputName");
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null)
                    modifiedParamsBean =(BModifiedParamsBean) request.
                        getSession().getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null) 
                {
                    AscotValidator.LOG.
                        trace(new StringBuffer("bean ref   ").
                              append(modifiedParamRef).toString());
                    modifiedParamsBean.addModifiedParam(modifiedParamRef);
                }
            }
            // The response gets the AccessoryLoop bean only when the request carried one. That
            // bean's field is replaced by a copy of the edited value.
            if (accessoryLoopBean != null) 
            {
                accessoryLoopBean.setParam("Loop2.Inputs.ResetSensor.InputName", changedBean.newCopy());
                getResponse().addBean("AccessoryLoop", accessoryLoopBean);
            }
            return contVal;
        } 
        catch (LocalizableRuntimeException localizableruntimeexception) 
        {
            // A localizable error is reported by its lexicon key rather than by message text. The
            // forward to "failure" goes together with returning false.
            BAxWzMessageBean BAxWzMessageBean = new BAxWzMessageBean();
            BAxWzMessageBean.setMessageType(BMessageType.error);
            BAxWzMessageBean.setErrorMessage(localizableruntimeexception.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", BAxWzMessageBean);
            getResponse().setForward("failure");
            return false;
        } 
        catch (Exception exception) 
        {
            // Any other exception is logged and printed, then reported the same way but by its
            // localized message.
            AscotValidator.LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean BAxWzMessageBean = new BAxWzMessageBean();
            BAxWzMessageBean.setMessageType(BMessageType.error);
            BAxWzMessageBean.setErrorMessage
                (exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", BAxWzMessageBean);
            getResponse().setForward("failure");
            return false;
        }
    }
    
    /**
     * Entry point for field changes. It runs the full onLoad with flag true, so the field's flags,
     * default name and AccessoryLoop copy are refreshed and then validate runs.
     */
    public void onLoadDuringFieldChange
    							(BAscotBean bAscotBean, BWarningMap warningMap,
        							IUIFwRequest request) 
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        onLoad(bAscotBean, true, warningMap, request);
    }

    
    /**
     * Returns true for any arguments. onLoad and validate() take this as the result, while the
     * checks on the name itself are made in validateOnUnload.
     */
    public boolean validate
    			(BAscotBean bAscotBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        boolean validflag=true;	
       return validflag; 
    }
    
    /**
     * Checks the name when the page is left and throws LocalizableRuntimeException at the first
     * rule broken. Paths on bAscotBean here start at Loop1 or Loop2, while device-level input
     * names are read from the session's DeviceConfigBean.
     */
    public void validateOnUnload
    			(IUIFwSession session, BAscotBean bAscotBean) 
        throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        BAscotBean deviceConfigBean = 
            (BAscotBean) session.getBean("DeviceConfigBean");
        BHonString bHonString = 
            bAscotBean.getParamAsString("Loop2.Inputs." +
                                                     "ResetSensor.InputName");
        // A disabled field is not checked at all; onLoad disables it for the hidden and the
        // read-only sources.
        if (bHonString.getIsEnabled()) 
        {
            BDeviceInfo deviceInfo = 
                (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean originalBean = 
                (BAscotBean) deviceConfigBean.newCopy();
            // Kept in the instance field. "min" and "max" are read from it and default to 0 when
            // the facet is absent.
            facets = bHonString.getFacets();
            BEngineeringUnitBean engineeringunitbean = 
                (BEngineeringUnitBean) session.
                getBean("EngineeringUnitBean");
            float minLength = 
                facets.getf("min", 0.0F);
            float maxLength = 
                facets.getf("max", 0.0F);
            // With no units facet, or BUnit.NULL, the limits are used as read. Otherwise both are
            // converted from the stored units to DISPLAY_UNIT using the "precision" facet, which
            // defaults to 0.
            if (facets.get("units") == null
                || facets.get("units") == BUnit.NULL) 
            {
               
            } 
            else 
            {
                minLength = (float) UnitsConverterUtility.convertTo((BUnit)
                            facets.get("units"),(BUnit)
                            facets.get("DISPLAY_UNIT"),
                            facets.geti("precision", 0),minLength);
                maxLength = (float) UnitsConverterUtility.convertTo
                            ((BUnit)facets.get("units"),
                            (BUnit)facets.get("DISPLAY_UNIT"),
                            facets.geti("precision", 0),maxLength);
            }
            // The limits are compared with the name's character count, and each is skipped when it
            // is NaN. Example: with min 1 and max 18, a 12-character name passes, while an empty
            // name or a 19-character one throws the LengthGreater key.
            if ((Double.isNaN((double) minLength) == false
                 && bHonString.getValue().length() < (double) minLength)
                || (!Double.isNaN((double) maxLength)
                    && bHonString.getValue().length() > (double) maxLength)) 

                throw new LocalizableRuntimeException("error","AccessoryLoop.Loop2.Inputs.ResetSensor.InputName.LengthGreater",
                    new Object[]{"Reset Sensor",new Integer(18)});
            // Duplicate checks follow. Each one looks only at a name field that is enabled and
            // compares ignoring case, so "reset" matches "RESET". The first match throws the
            // Duplicate key with "ResetSensor" and the other field's value. All five Loop1 inputs
            // are checked, and the four other Loop2 inputs.
            if(((BHonString) bAscotBean.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.ResetSensor.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",
                    ((BHonString)bAscotBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.LoopDisable.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",
                    ((BHonString)bAscotBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.getParam("Loop1.Inputs.SetPoint.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.SetPoint.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});
            }
            // Loop2 checks skip ResetSensor, the field being validated, so a name never collides
            // with itself.
            if(((BHonString)	bAscotBean.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)	bAscotBean.
                    getParam("Loop2.Inputs.MainSensor.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.
                getParam("Loop2.Inputs.LoopDisable.InputName")).getIsEnabled()){
               if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                   getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()))){
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop2.Inputs.LoopDisable.InputName")).getValue()});
                } 
            }
            if(((BHonString)bAscotBean.	getParam("Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled())          {
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue())))throw new LocalizableRuntimeException ("error", 
                    "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.	getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
            }
            if(((BHonString)bAscotBean.getParam("Loop2.Inputs.SetPoint.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)bAscotBean.
                    getParam("Loop2.Inputs.SetPoint.InputName")).getValue())))
                throw new LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",new Object[]{"ResetSensor",((BHonString)bAscotBean.
                    getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});
            }
            // From here the other names come from the device-level inputs in DeviceConfigBean
            // instead of bAscotBean, under the same enabled-only, ignore-case rule.
            if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.SpaceTemp.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.DischargeTemp.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.SupplyTemp.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled()){
                if((bHonString.
                    getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",
                    ((BHonString)deviceConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.OverrideInput.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.MonitorSwitch.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.OccupancySensor.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.WindowOpen.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.
                    getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.
                    getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.StaticPressure.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});	
            }
            if(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled()){
                if((bHonString.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue())))
                throw new 
                LocalizableRuntimeException ("error", "AccessoryLoop.Inputs.InputName.Duplicate",
                    new Object[]{"ResetSensor",((BHonString)deviceConfigBean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});	
            }
            // The base class helper handles character rules, and it is reached only after every
            // length and duplicate check has passed.
            AscotValidator.hasInvalidCharacters
                (bHonString.getValue(), "ResetSensor");
            // Compared with the name held in DeviceConfigBean. When they match ignoring case, the
            // field is recorded in ModifiedParamsInfo under the same key format as in validate(),
            // taken here straight from the session.
            BHonString savedInputName = 
                (BHonString) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor.InputName");
            if (bHonString.getValue().equalsIgnoreCase
                (savedInputName.getValue())) 
            {
                BAscotBean inputsBean = 
                    (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
                String beanRef = inputsBean.getBeanRef();
                if (beanRef != null) 
                {
                    String modifiedParamRef = beanRef.concat("_ResetSensor.InputName");
                    Object object = null;
                    BModifiedParamsBean modifiedParamsBean =
                        (BModifiedParamsBean) session.getBean
                        ("ModifiedParamsInfo");
                    if (modifiedParamsBean != null) 
                    {
                        AscotValidator.LOG.
                            trace(new StringBuffer("bean ref   ").
                                  append(modifiedParamRef).toString());
                        modifiedParamsBean.addModifiedParam(modifiedParamRef);
                    }
                }
                
            }
        }
    }
    
    /**
     * Default values for the instance fields. facets keeps BFacets.DEFAULT until validateOnUnload
     * replaces it.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    /**
     * Each new instance starts from these defaults, so facets is never null before the first
     * validateOnUnload.
     */
    public InputNameRules()
    {
        initFields();
    }

}
