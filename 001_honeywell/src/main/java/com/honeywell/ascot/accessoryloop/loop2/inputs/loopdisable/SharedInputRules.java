/*
 * Decides whether the loop-disable shared-input enum of accessory loop 2 is shown, and keeps its
 * value in step with the wizard's beans. It is shown and enabled only when the loop's InputSource
 * tag is SharedInput; otherwise it is hidden and disabled. On a field change,
 * onLoadDuringFieldChange runs onLoad, which takes the value from the request's AccessoryLoop
 * bean, checks its tag against the BDigitalSharedInputEnum range and writes a copy back. onLoad
 * then records the parameter as modified and runs the step validation, which always passes. The
 * no-argument validate pushes the submitted ChangedBean into DeviceConfigBean and into the
 * AccessoryLoop response bean.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDigitalSharedInputEnum;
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
 * Rules class for Loop2.'Inputs'.'Loop Disable'.'Shared Input'. This enum is used when
 * the loop2 disable input is taken from the shared pool of inputs
 */
public class SharedInputRules extends AscotValidator
{

    /**
     * Reset to defaults by initFields in the constructor; validateOnUnload overwrites it with the
     * value's facets.
     */
    BFacets facets;

    BUnit oUnit;

    String symbol;

    /**
     * Shows or hides the shared input when the wizard is loaded.
     */
    public void enableDisableWidget(BAscotBean changedBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // With fromFieldChanged false, onLoadForWizardLoad rebuilds the value with
        // BDigitalSharedInputEnum.make rather than the range lookup, and it never touches a
        // request.
        onLoadForWizardLoad(changedBean, false, null);
    }


    /**
     * Beans given the full "AccessoryLoop.Loop2..." path are read from changedBean, while the
     * AccessoryLoop request bean is addressed relative to itself as "Loop2...".
     */
    private final void onLoad(BAscotBean changedBean, boolean fromFieldChanged, BWarningMap warnings, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigLocal = null;
        BAscotBean deviceConfig = null;
        BHonEnum oldValue = null;

        // Retrieve the changedbean
        oldValue = changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput");

        // Retrieve the accessory loop bean from request
        if( (request != null) && (request.getBean("AccessoryLoop") != null) )
        {
            deviceConfig = (BAscotBean)request.getBean("AccessoryLoop");
            // The request's AccessoryLoop copy overrides the value before the old tag is read, so
            // all change detection below compares against that copy, not against changedBean's
            // original value.
            oldValue.setValue(deviceConfig.getParamAsEnum("Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput").getValue());
        }

        // read old value of step tag
        String oldStepTag = oldValue.getValue().getTag();
        Class sharedInputEnumClass = null;

        boolean isFacetChanged = false;
        boolean dialChanged = false;
        boolean tempFlag = false;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        // get isEnabled property
        boolean oldEnabled = oldValue.getIsEnabled();
        boolean oldVisible = oldValue.getIsVisible();

        // disable Shared Input if InputSource is not equal to Shared Input
        if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
            oldValue.setIsEnabled(true);
            oldValue.setIsVisible(true);
            // on field change look the tag up in the shared input enum range
            if(fromFieldChanged){
                // The first declared field whose type is BDigitalSharedInputEnum itself is read
                // with a null receiver, as a static field, and its enum range is used as the list
                // of allowed tags.
                sharedInputEnumClass = BDigitalSharedInputEnum.class;
                Field[] sharedInputEnumClassFields = sharedInputEnumClass.getDeclaredFields();
                for(int i=0;i<sharedInputEnumClassFields.length;i++)
                {
                    if(sharedInputEnumClassFields[i].getType().equals(BDigitalSharedInputEnum.class))
                    {
                        BEnum BDigitalSharedInputEnumObj = (BEnum)sharedInputEnumClassFields[i].get(null);
                        BEnumRange range = BDigitalSharedInputEnumObj.getRange();
                        // If the old tag is in the range, the matching value is kept; otherwise
                        // the value falls back to the first ordinal the range reports, so an
                        // unknown tag becomes the range's first entry.
                        if(range.isTag(oldStepTag)){
                            oldValue.setValue(range.get(oldStepTag));
                        } else {
                            oldValue.setValue(range.get(range.getOrdinals()[0]));
                        }
                        // Only one matching field is needed, because the range is the same for
                        // every value of the enum.
                        break;
                    }// end if
                }//end for
            }else{
                oldValue.setValue(BDigitalSharedInputEnum.make(oldStepTag));
            }//end else
        }else{
            // When the source is not a shared input, only the flags change; the stored value stays
            // as it was.
            oldValue.setIsEnabled(false);
            oldValue.setIsVisible(false);
        }
        if((request != null) && (request.getBean("AccessoryLoop") != null)){
            // Retrieve the accessory loop bean from request
            deviceConfigLocal = (BAscotBean)request.getBean("AccessoryLoop");
            // set the modified value
            deviceConfigLocal.setParam("Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput", oldValue.newCopy());
        }// end if - accessory loop bean not null

        if(fromFieldChanged)
        {
            // A change counts when the tag differs or the widget has just become enabled or
            // visible; becoming disabled or hidden is not recorded. For example, oldEnabled false
            // with the new flag true sets tempFlag even if the tag is unchanged.
            if( (!oldStepTag.equals(oldValue.getValue().getTag())) ||
             ( (oldEnabled != oldValue.getIsEnabled()) && (oldValue.getIsEnabled())) ||
             ( (oldVisible != oldValue.getIsVisible()) && (oldValue.getIsVisible())) )
            {
                LOG.trace("fieldName LoopDisable.SharedInput initVal " + oldStepTag + " newVal "  + oldValue.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + oldValue.getIsEnabled());
                tempFlag = true;
            }

            if(tempFlag){
                // set the path in hash map for modified parameter 
                String beanName1 = ((BAscotBean)changedBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs")).getBeanRef();
                if(beanName1 != null){
                    // The modified-parameter key is the Inputs bean reference plus
                    // "_LoopDisable.SharedInput"; nothing is recorded if that reference is null.
                    beanName1 = beanName1.concat("_LoopDisable.SharedInput");
                    BModifiedParamsBean modifiedParamsBean = null;           
                    if (request != null){
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }//end if 
                    if(modifiedParamsBean != null){
                        LOG.trace("bean ref   " + beanName1);
                        modifiedParamsBean.addModifiedParam(beanName1);
                    }
                }//end if

                // make isStepModified parameter of device true that gets used
                // in global validate
                if( (deviceConfigLocal == null) && oldValue.getIsEnabled()){
                    BHonBoolean isStepModified;
                    isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try{
                        changedBean.setParam("AccessoryLoop.isStepModified",isStepModified);
                    } catch(InvalidParamException e){}
                }//end if  
            }//end if

            // The result is discarded; the three-argument validate always returns true.
            validate(changedBean, warnings, request);
        }//end if

    }

    private final void onLoadForWizardLoad(BAscotBean changedBean, boolean fromFieldChanged, BWarningMap warnings)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Unlike onLoad, this reads only changedBean and never looks at a request bean, so the
        // saved tag is used as it is.
        BHonEnum oldValue = changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput");

        // read old value of step tag
        String oldStepTag = oldValue.getValue().getTag();
        Class sharedInputEnumClass = null;

        if(changedBean.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
            oldValue.setIsEnabled(true);
            oldValue.setIsVisible(true);
            // on field change look the tag up in the shared input enum range
            if(fromFieldChanged){
                sharedInputEnumClass = BDigitalSharedInputEnum.class;
                Field[] sharedInputEnumClassFields = sharedInputEnumClass.getDeclaredFields();
                for(int i=0;i<sharedInputEnumClassFields.length;i++)
                {
                    if(sharedInputEnumClassFields[i].getType().equals(BDigitalSharedInputEnum.class))
                    {
                        BEnum BDigitalSharedInputEnumObj = (BEnum)sharedInputEnumClassFields[i].get(null);
                        BEnumRange range = BDigitalSharedInputEnumObj.getRange();
                        if(range.isTag(oldStepTag)){
                            oldValue.setValue(range.get(oldStepTag));
                        } else{
                            oldValue.setValue(range.get(range.getOrdinals()[0]));
                        }
                        break;
                    }// end if
                }//end for
            }else{
                oldValue.setValue(BDigitalSharedInputEnum.make(oldStepTag));
            }//end else
        }else{
            oldValue.setIsEnabled(false);
            oldValue.setIsVisible(false);
        }
    }

    /**
     * Entry point for submitting the field: every input comes from the framework request and
     * session, and the outcome is reported through getResponse.
     */
    public boolean validate()
    {
        try
        {
            // Fetching the required variables
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();

            BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");

            BWarningMap warnings = (BWarningMap)session.getBean("warningMap");

            BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
    
            // The submitted bean itself goes into the device configuration, while the
            // AccessoryLoop bean below gets a copy of it.
            deviceConfig.setParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput", changedBean);
            boolean flag = validate(deviceConfig,warnings,request);
            BAscotBean deviceConfigLocal = (BAscotBean)request.getBean("AccessoryLoop");
    
            // set the path in hash map for modified parameter 
            String beanName1 = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs")).getBeanRef();
            if(beanName1 != null){
                beanName1 = beanName1.concat("_LoopDisable.SharedInput");
                BModifiedParamsBean modifiedParamsBean = null;
          
                if (request != null){
                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }//end if 
          
                if(modifiedParamsBean != null){
                    LOG.trace("bean ref   " + beanName1);
                    modifiedParamsBean.addModifiedParam(beanName1);
                }
            }//end if

            if(deviceConfigLocal != null){
                deviceConfigLocal.setParam("Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput", changedBean.newCopy());
                // Re-adding the AccessoryLoop bean to the response sends the updated value back to
                // the page.
                getResponse().addBean("AccessoryLoop", deviceConfigLocal);
            } // end if - accessory loop bean not null

            return flag;
        }
        catch(LocalizableRuntimeException e)
        {
            // Localizable errors pass their lexicon key as the message; other exceptions below
            // pass their localized text. Both forward to "failure" and return false.
            BAxWzMessageBean errorMessageBean =new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception e)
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
    }

    public void onLoadDuringFieldChange(BAscotBean changedBean, BWarningMap warnings, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Pass the control to onLoad method
        onLoad(changedBean, true, warnings, request);
    }

    /**
     * Step validation for the shared input; always passes.
     */
    public boolean validate(BAscotBean deviceConfig, BWarningMap warnings, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean boolVal = true;

        return boolVal;

    }

    /**
     * Here changedBean is addressed with the relative "Loop2..." path. Only when the value is
     * enabled does it read the session beans and store the value's facets in the facets field; it
     * records no modified path.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum oldValue = changedBean.getParamAsEnum("Loop" + loopNumber() + ".Inputs.LoopDisable.SharedInput");
        if( oldValue.getIsEnabled() )
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean configBean = (BAscotBean)deviceConfig.newCopy();
            facets = oldValue.getFacets();
            BEngineeringUnitBean engUnit = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        }
    } //end of method validateOnUnload

    /**
     * Set the default values of the member variables.
     */
    private final void initFields()
    {
        // Defaults for the shared fields, so they are never null before any load method runs.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Number of the accessory loop whose rules these are; the loop's bean paths are built from it.
     */
    protected int loopNumber()
    {
        // Every bean path in this class is built from this number, so for loop 2 each path
        // contains "Loop2".
        return 2;
    }

    /**
     * Default constructor, sets all member variables to default values.
     */
    public SharedInputRules()
    {
        initFields();
    }
}
