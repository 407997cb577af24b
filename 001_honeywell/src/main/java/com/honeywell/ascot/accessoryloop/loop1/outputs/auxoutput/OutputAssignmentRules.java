package com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput;

import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputMinimumOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingControlForAuxRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;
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
 * This class contains the rules for the AuxOutput OutputAssignment parameter.
 */

@SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName", "PMD.AvoidDuplicateLiterals", "PMD.LongVariable"})
public class OutputAssignmentRules extends AscotValidator 
{


    // Set in initFields to BFacets.DEFAULT and overwritten by validateOnUnload with the
    // parameter's facets; no other shown code reads it.
    BFacets facets;
    BUnit oUnit;
    String symbol;

    
/**
     * Called when loading a wizard first time, this method enables/disables the widget.
     * @param staticAscotBean - BAscotBean from which parameter value and reference value are read.
     * @throws LocalizableRuntimeException, InvalidParamException, Exception
     */

    public void enableDisableWidget(BAscotBean staticAscotBean)
                                             throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        
        // valueledit is passed as false, so the value is always rebuilt with
        // BAuxiliaryOutputDestinationEnum.make from its tag and the reflection lookup in
        // onLoadForWizardLoad is not used on this path.
        onLoadForWizardLoad(staticAscotBean, false , null);
       
    }


    /**
     * Called when loading a loop parameter page first time or when the field gets value changed or losses focus.
     * @param staticAscotBean BAscotBean which is used to read the new parameter value/reference object getting bounded
     * @param duringFieldChange - boolean which identifies the method called after a field change event or value change when it is first time loading
     * @param warningMap - Returns the warning list generated after applying validators
     * @param request - IUIFwRequest which is used to read the other object
     * @throws LocalizableRuntimeException, InvalidParamException, Exception 
     */
    
    private final void onLoad(BAscotBean staticAscotBean,
           boolean duringFieldChange,BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Full path in the device configuration bean; the AccessoryLoop bean holds the same
        // parameter under "Loop1.Outputs.AuxOutput.OutputAssignment".
        final String fieldName = "AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment";
        
        BAscotBean accessoryLoopBean = null;
        // paramObj is the live parameter inside staticAscotBean, so the changes below apply to the
        // device configuration directly.
        BHonEnum paramObj  = staticAscotBean.getParamAsEnum(fieldName);


        //code for steps
        if(request!=null && request.getBean("AccessoryLoop")!=null){
             // A value already edited in the AccessoryLoop bean takes precedence over the device
             // configuration value.
             accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
             BHonEnum oEnum = accessoryLoopBean.getParamAsEnum("Loop1.Outputs.AuxOutput.OutputAssignment");
             
             paramObj.setValue(oEnum.getValue());
        }
        //end code for steps
        String oTag = paramObj.getValue().getTag();
        // request is dereferenced here without a null check, so onLoad needs a non-null request.
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        // initVal and the old states are captured after the AccessoryLoop value is copied in, so
        // that copy alone does not count as a change.
        String initVal = paramObj.getValue().getTag();
        boolean oldEnabled = paramObj.getIsEnabled();
        boolean oldisVisible = paramObj.getIsVisible();
        
        // Unlike the staged control action, this parameter has no enabling condition and is always
        // enabled.
        paramObj.setIsEnabled(true);
        
        boolean responseFlag = false;
    
        
        paramObj.setIsVisible(true) ;
        
        //Set the object in the accessoryLoop bean
        if(request!=null && request.getBean("AccessoryLoop")!=null){
        	
              accessoryLoopBean= (BAscotBean) request.getBean("AccessoryLoop");
            // A copy is stored so that later edits to paramObj do not reach the AccessoryLoop
            // bean.
            accessoryLoopBean.setParam("Loop1.Outputs.AuxOutput.OutputAssignment",paramObj.newCopy());
           
       }
               
        if (duringFieldChange)
        {    
            // A response is needed when the tag changed or the widget became enabled or visible;
            // as both are always set true, only a tag change or a previously disabled or hidden
            // widget triggers it.
            if (initVal.equals(paramObj.getValue().getTag()) == false || 
                    (oldEnabled != paramObj.getIsEnabled() && paramObj
                            .getIsEnabled() ) || (oldisVisible != paramObj
                    .getIsVisible() && paramObj.getIsVisible()))
            {
                   
                    LOG.trace("fieldName AuxOutput.OutputAssignment initVal "+ initVal 
                                + " newVal "+ paramObj.getValue().getTag() 
                                + " oldEnabled " + oldEnabled +
                                " newEnabled: "+paramObj.getIsEnabled());
                  responseFlag=true;
        }        //Record the modified parameter.
        if(responseFlag)
        {
        // Assumes the "AccessoryLoop.Loop1.Outputs" parameter is a BAscotBean; the key recorded is
        // its bean reference plus "_AuxOutput.OutputAssignment".
        String beanRef=((BAscotBean)staticAscotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();


        if (beanRef != null)
        {
            String beanRefName = beanRef+"_AuxOutput.OutputAssignment";

            BModifiedParamsBean modifiedParamsBean = null;
            if(request!=null){
            modifiedParamsBean = (BModifiedParamsBean)request.getSession()
            .getBean("ModifiedParamsInfo");
            }
            if(modifiedParamsBean!=null){
                LOG.trace("bean ref   " + beanRefName);
                modifiedParamsBean.addModifiedParam(beanRefName);
            }
        }


          // The step is marked modified only when no AccessoryLoop bean came with the request; the
          // enabled test always passes here.
          if (accessoryLoopBean == null)
            {
                if (paramObj.getIsEnabled())
                {
                    BHonBoolean moVal = new BHonBoolean();
                    moVal.setValue(true);
                    try
                    {
                            // Failure to set the flag is ignored so the field change still
                            // completes.
                            staticAscotBean.setParam("AccessoryLoop.isStepModified", moVal);
                    } catch (InvalidParamException iPExc){
                        //Do nothing
                    }
                }
            }
        }
            
          // Runs on every field change, so the dependent aux output rules below are refreshed each
          // time.
          validate(staticAscotBean,warningMap,request);
        }
        
    }//end of OnLoad


    /**
     * Called when the wizard bean is loaded, this method sets the enabled and visible state of the widget
     * and re-creates the value as an auxiliary output destination enum.
     * @param staticAscotBean - BAscotBean from which parameter value and reference value are read.
     * @param valueledit - when true the value is looked up in the enum range, otherwise it is made from its tag
     * @param warningMap - not used
     * @throws LocalizableRuntimeException, InvalidParamException, Exception
     */

    private final void onLoadForWizardLoad(BAscotBean staticAscotBean,
           boolean valueledit,BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        final String fieldName = "AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment";
        
        // paramObj is taken from the device configuration bean and updated in place.
        BHonEnum paramObj  = staticAscotBean.getParamAsEnum(fieldName);
        
    String initVal = paramObj.getValue().getTag();
        
        paramObj.setIsEnabled(true);

        paramObj.setIsVisible(true);
                  
        if(valueledit){
            Class cls = null;
            Field [] fields= null;
        {
            // The enum class is resolved once through classForName, from the array type name, and
            // cached in the static field.
            cls = auxOutputDestinationEnumClass;
            if (cls == null)
            {
                cls = classForName("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;", false);
                auxOutputDestinationEnumClass = cls;
            }
        }
            // Looks for a declared field typed as the enum class itself and reads it statically to
            // reach the enum range.
            fields = cls.getDeclaredFields();
            
            //find the field holding an instance of the enum to get its range
            for(int counter=0;counter<fields.length;counter++){
                Class name=fields[counter].getType();
                {
                    Class compObj = auxOutputDestinationEnumClass;
                    if(compObj == null)
                    {
                        compObj = classForName("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;", false);
                        auxOutputDestinationEnumClass = compObj;
                    }
                    if(name.equals(compObj)){
                        BEnum enumObj= (BEnum)fields[counter].get(null);
                        BEnumRange items=enumObj.getRange();

                                // A tag not in the range falls back to the value at the first
                                // ordinal from getOrdinals, so an unknown stored tag is replaced
                                // by a valid one.
                                if (items.isTag(initVal))
                                {
                                    BEnum oEnum = items.get(initVal);
                                    paramObj.setValue(oEnum);

                                }else
                                {
                                     BEnum oEnum = items.get(items.getOrdinals()[0]);
                                    paramObj.setValue(oEnum);
                                }
                        // Returns after the first matching field; if none matches the value is
                        // left unchanged.
                        return;
                    }
                }
            }

        }
        else{
            // Rebuilds the value as a BAuxiliaryOutputDestinationEnum from the current tag.
            paramObj.setValue(BAuxiliaryOutputDestinationEnum.make(initVal));
        }
    }//end of onload for loadingwizard




    /**
     * Applies the changed bean of the request to the device configuration, validates it
     * and records the modified parameter.
     */
    public boolean validate() {

        try
        {
    
    
            //get the request object
            IUIFwRequest request = getRequest();
            
            //get session object
            IUIFwSession session = request.getSession();
            
            BAscotBean staticAscotBean = (BAscotBean) session.getBean("DeviceConfigBean");
    
            String fieldName = "AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment";
    
            //get the WarningMap bean
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
    
            //get ChangedBean.
            BHonEnum paramObj = (BHonEnum)request.getBean("ChangedBean");
            
            // The request's changed bean replaces the parameter object in the device configuration
            // before validation, so the dependent rules see the new assignment.
            staticAscotBean.setParam(fieldName, paramObj);
            
            //run the field validation.
            boolean lhs=validate(staticAscotBean, warningMap, request);
    
            BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
    
    
            String beanRef=((BAscotBean)staticAscotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
    
            // The modified parameter is recorded on every call, even when the value did not
            // change.
            if (beanRef != null)
            {
                String beanRefName = beanRef+"_AuxOutput.OutputAssignment";
    
                BModifiedParamsBean modifiedParamsBean = null;
                if(request!=null){
                modifiedParamsBean = (BModifiedParamsBean)request.getSession()
                .getBean("ModifiedParamsInfo");
                }
                if(modifiedParamsBean!=null){
                    LOG.trace("bean ref   " + beanRefName);
                    modifiedParamsBean.addModifiedParam(beanRefName);
                }
            }
    
              //Set the object in the accessoryLoop bean
              if(accessoryLoopBean!=null){
                    // The AccessoryLoop bean gets a copy and is returned in the response so the
                    // page shows the new assignment.
                    accessoryLoopBean.setParam("Loop1.Outputs.AuxOutput.OutputAssignment",paramObj.newCopy());
                    getResponse().addBean("AccessoryLoop",accessoryLoopBean) ;
              }
           
            return lhs;
        }//end of try
        catch(LocalizableRuntimeException lre){
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
                        errorMessageBean.setMessageType(BMessageType.error);
                        // Localizable errors report their lexicon key, other exceptions their
                        // localized message; both forward to "failure" and return false.
                        errorMessageBean.setErrorMessage(lre.getLexiconKey());
                        getResponse().addBean("ErrorMessageBean",errorMessageBean) ;
                        getResponse().setForward("failure");
            return false;
        }//end of catch
        catch (Exception exc)
        {
            
            LOG.trace("In the CATCH of validate");
            exc.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
                        errorMessageBean.setMessageType(BMessageType.error);
                        errorMessageBean.setErrorMessage(exc.getLocalizedMessage());
                        getResponse().addBean("ErrorMessageBean",errorMessageBean) ;
                        getResponse().setForward("failure");
            return false;
        }//end of catch
    }//end of validate
    
    /**
     * Called when the field gets value changed or losses focus.
     * @param staticAscotBean BAscotBean which is used to read the new parameter value/reference object getting bounded
     * @param warningMap - Returns the warning list generated after applying validators
     * @param request - IUIFwRequest which is used to read the other object
     * @throws LocalizableRuntimeException, InvalidParamException, Exception 
     */
    
    public void onLoadDuringFieldChange(BAscotBean staticAscotBean, BWarningMap warningMap, IUIFwRequest request)
       throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        // Field changes always go through onLoad with duringFieldChange true.
        onLoad(staticAscotBean, true, warningMap, request);  
    }


    /**
     * Called after a field change and from validate(); refreshes the dependent aux output parameters.
     */
    public boolean validate(BAscotBean staticAscotBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonBoolean booleanBean = new BHonBoolean();
        booleanBean.setValue(true);
        
        // Each dependent rule is re-run on the same beans because its enabled state or value may
        // depend on the output assignment; any exception from them ends validation here.
        OutputNameRules stageOutputNameRules = new OutputNameRules();
        stageOutputNameRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        AuxDigitalOutputActionRules digitalControlRules = new AuxDigitalOutputActionRules();
        digitalControlRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        ModulatingControlForAuxRules modulatingControlRules = new ModulatingControlForAuxRules();
        modulatingControlRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        AuxOutputRunOnTimeRules runOnTimeRules = new AuxOutputRunOnTimeRules();
        runOnTimeRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        MinOnTimeRules minOnTimeRules = new MinOnTimeRules();
        minOnTimeRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        AuxOutputMinimumOffTimeRules offRules = new AuxOutputMinimumOffTimeRules();
        offRules.onLoadDuringFieldChange(staticAscotBean, warningMap, request);
        
        
        // Always true; problems from the dependent rules surface only as exceptions.
        return true;
    }
    

    /**
     * Called when the wizard bean is unloaded.
     */
     
    public void validateOnUnload(IUIFwSession session, BAscotBean staticAscotBean)
                                      throws LocalizableRuntimeException, InvalidParamException, Exception
     {
        
        BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
        // Read with the short path, so staticAscotBean here is expected to be the AccessoryLoop
        // bean.
        BHonEnum paramObj = staticAscotBean.getParamAsEnum("Loop1.Outputs.AuxOutput.OutputAssignment");
        // A disabled parameter is not checked on unload; as onLoad always enables it, that only
        // happens if it was disabled elsewhere.
        if(paramObj.getIsEnabled() == false)
            return;
        BDeviceInfo deviceInfo = (BDeviceInfo) session
        .getBean("DeviceInfo");
    
        BAscotBean oldDeviceConfig = (BAscotBean)deviceConfig.newCopy();
        facets = paramObj.getFacets();
        BEngineeringUnitBean engrUnitBean = (BEngineeringUnitBean)session
        .getBean("EngineeringUnitBean");
     }//end of validateonUnload
    
    /**
     * Loads the class of the given name; unless keepArrayType is true, its component type is returned.
     */
    static Class classForName(String className, boolean keepArrayType) {
        // With keepArrayType false the name must be an array type name, so the element class is
        // returned; a non-array name gives null.
        try {
            Class cls = Class.forName(className);
            if (!keepArrayType) {
                cls = cls.getComponentType();
            }
            return cls;
        } catch (ClassNotFoundException cnfe) {
            String message = cnfe.getMessage();
            // A missing class is rethrown as NoClassDefFoundError, which the catch blocks in
            // validate() do not handle.
            throw new NoClassDefFoundError(message);
        }
    }
    
    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }
    
    public OutputAssignmentRules() 
    {
        initFields();
    }


static Class auxOutputDestinationEnumClass;
}//end of class OutputAssignmentRules
