package com.honeywell.ascot.accessoryloop.loop1.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageControlActionEnum;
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
 * This class contains the rules for the StagedControlAction parameter.
 */

@SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName", "PMD.AvoidDuplicateLiterals", "PMD.LongVariable"})
public class StagedControlActionRules extends AscotValidator 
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
        // BStageControlActionEnum.make from its current tag and the reflection lookup in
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
        // parameter under the shorter "Loop1.Outputs.StagedControlAction" path.
        final String fieldName = "AccessoryLoop.Loop1.Outputs.StagedControlAction";
        
        BAscotBean accessoryLoopBean = null;
        // paramObj is the live parameter object inside staticAscotBean, so the setValue and
        // setIsEnabled calls below change the device configuration itself.
        BHonEnum paramObj  = staticAscotBean.getParamAsEnum(fieldName);


        //code for steps
        if(request!=null && request.getBean("AccessoryLoop")!=null){
             // When the request carries an AccessoryLoop bean, its value takes precedence over the
             // device configuration value, so the page shows what the steps have already edited.
             accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
             BHonEnum oEnum = accessoryLoopBean.getParamAsEnum("Loop1.Outputs.StagedControlAction");
             
             paramObj.setValue(oEnum.getValue());
        }
        //end code for steps
        String oTag = paramObj.getValue().getTag();
        // request is dereferenced here without a null check, so onLoad needs a non-null request
        // even though the surrounding blocks test for null.
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        // initVal, oldEnabled and oldisVisible are captured after the AccessoryLoop value is
        // copied in, so a value taken from that bean alone does not count as a change below.
        String initVal = paramObj.getValue().getTag();
        boolean oldEnabled = paramObj.getIsEnabled();
        boolean oldisVisible = paramObj.getIsVisible();
        
        boolean responseFlag = false;
    
        //condition to disable stage control action  parameter widget
            if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                 // The parameter is disabled only when all three stage outputs have the tag
                 // "Undefined" (compared ignoring case); any one assigned stage enables it.
                 if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment")
                     .getValue().getTag().equalsIgnoreCase("Undefined"))
                 {
                    if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment")
                     .getValue().getTag().equalsIgnoreCase("Undefined"))
                    {
                        paramObj.setIsEnabled(false);
                    }
                    else
                        paramObj.setIsEnabled(true);
                 } else
                 paramObj.setIsEnabled(true);
            }else
                paramObj.setIsEnabled(true);

        // Visibility is always forced on; the visibility test further down can therefore only fire
        // when the parameter was hidden before.
        paramObj.setIsVisible(true) ;
        
        //Set the object in the accessoryLoop bean
        if(request!=null && request.getBean("AccessoryLoop")!=null){
        	
              accessoryLoopBean= (BAscotBean) request.getBean("AccessoryLoop");
            // A copy is stored so that later edits to paramObj do not alter the AccessoryLoop
            // bean's value.
            accessoryLoopBean.setParam("Loop1.Outputs.StagedControlAction",paramObj.newCopy());
           
       }
               
        if (duringFieldChange)
        {    
            // A response is needed when the tag changed or when the widget went from disabled to
            // enabled or hidden to visible; becoming disabled alone does not set responseFlag.
            if (initVal.equals(paramObj.getValue().getTag()) == false || 
                    (oldEnabled != paramObj.getIsEnabled() && paramObj
                            .getIsEnabled() ) || (oldisVisible != paramObj
                    .getIsVisible() && paramObj.getIsVisible()))
            {
                   
                    LOG.trace("fieldName StagedControlAction initVal "+ initVal 
                                + " newVal "+ paramObj.getValue().getTag() 
                                + " oldEnabled " + oldEnabled +
                                " newEnabled: "+paramObj.getIsEnabled());
                  responseFlag=true;
        }        //Record the modified parameter.
        if(responseFlag)
        {
        // Assumes the "AccessoryLoop.Loop1.Outputs" parameter is a BAscotBean; the bean reference
        // plus "_StagedControlAction" is the key recorded as modified.
        String beanRef=((BAscotBean)staticAscotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();


        if (beanRef != null)
        {
            String beanRefName = beanRef+"_StagedControlAction";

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


          // Only when no AccessoryLoop bean came with the request is the step marked as modified,
          // and then only while the parameter is enabled.
          if (accessoryLoopBean == null)
            {
                if (paramObj.getIsEnabled())
                {
                    BHonBoolean moVal = new BHonBoolean();
                    moVal.setValue(true);
                    try
                    {
                            // Failure to set the flag is ignored, so a configuration without
                            // "AccessoryLoop.isStepModified" does not stop the field change.
                            staticAscotBean.setParam("AccessoryLoop.isStepModified", moVal);
                    } catch (InvalidParamException iPExc){
                        //Do nothing
                    }
                }
            }
        }
            
          // Reached on every field change whether or not anything changed.
          validate(staticAscotBean,warningMap,request);
        }
        
    }//end of OnLoad


    /**
     * Called when the wizard bean is loaded, this method sets the enabled and visible state of the widget
     * and re-creates the value as a stage control action enum.
     * @param staticAscotBean - BAscotBean from which parameter value and reference value are read.
     * @param valueledit - when true the value is looked up in the enum range, otherwise it is made from its tag
     * @param warningMap - not used
     * @throws LocalizableRuntimeException, InvalidParamException, Exception
     */

    private final void onLoadForWizardLoad(BAscotBean staticAscotBean,
           boolean valueledit,BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        final String fieldName = "AccessoryLoop.Loop1.Outputs.StagedControlAction";
        
        // paramObj is taken from the device configuration bean and is updated in place.
        BHonEnum paramObj  = staticAscotBean.getParamAsEnum(fieldName);
        
    String initVal = paramObj.getValue().getTag();
        
        //condition to disable stage control action  parameter widget     
        if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                 // Same rule as in onLoad: all three stage outputs "Undefined" disables the
                 // parameter, otherwise it is enabled.
                 if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment")
                     .getValue().getTag().equalsIgnoreCase("Undefined"))
                 {
                    if (staticAscotBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment")
                     .getValue().getTag().equalsIgnoreCase("Undefined"))
                    {
                        paramObj.setIsEnabled(false);
                    }
                    else
                        paramObj.setIsEnabled(true);
                 } else
                 paramObj.setIsEnabled(true);
            }else
                paramObj.setIsEnabled(true);

        paramObj.setIsVisible(true);
                  
        if(valueledit){
            Class cls = null;
            Field [] fields= null;
        {
            // The enum class is resolved once and cached in the static field; the array type name
            // is loaded and its component type taken by classForName.
            cls = stageControlActionEnumClass;
            if (cls == null)
            {
                cls = classForName("[Lcom.honeywell.ascot.enums.BStageControlActionEnum;", false);
                stageControlActionEnumClass = cls;
            }
        }
            // Looks for a declared field whose type is the enum class itself, reading it
            // statically to reach the enum range; the code relies on such a field existing.
            fields = cls.getDeclaredFields();
            
            //find the field holding an instance of the enum to get its range
            for(int counter=0;counter<fields.length;counter++){
                Class name=fields[counter].getType();
                {
                    Class compObj = stageControlActionEnumClass;
                    if(compObj == null)
                    {
                        compObj = classForName("[Lcom.honeywell.ascot.enums.BStageControlActionEnum;", false);
                        stageControlActionEnumClass = compObj;
                    }
                    if(name.equals(compObj)){
                        BEnum enumObj= (BEnum)fields[counter].get(null);
                        BEnumRange items=enumObj.getRange();

                                // A tag not in the range falls back to the value at the first
                                // ordinal returned by getOrdinals, so an unknown stored tag never
                                // leaves an invalid value.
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
            // Rebuilds the value as a BStageControlActionEnum from the current tag.
            paramObj.setValue(BStageControlActionEnum.make(initVal));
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
            
            // The session's device configuration bean is the one updated by this request.
            BAscotBean staticAscotBean = (BAscotBean) session.getBean("DeviceConfigBean");
    
            String fieldName = "AccessoryLoop.Loop1.Outputs.StagedControlAction";
    
            //get the WarningMap bean
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
    
            //get ChangedBean.
            BHonEnum paramObj = (BHonEnum)request.getBean("ChangedBean");
            
            // The changed bean from the request replaces the parameter object in the device
            // configuration, so paramObj is shared with that bean from here on.
            staticAscotBean.setParam(fieldName, paramObj);
            
            //run the field validation.
            boolean lhs=validate(staticAscotBean, warningMap, request);
    
            BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
    
    
            String beanRef=((BAscotBean)staticAscotBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
    
            // The modified parameter is recorded on every call, even when the value is the same as
            // before.
            if (beanRef != null)
            {
                String beanRefName = beanRef+"_StagedControlAction";
    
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
                    // The AccessoryLoop bean gets a copy and is sent back in the response so the
                    // page shows the new value.
                    accessoryLoopBean.setParam("Loop1.Outputs.StagedControlAction",paramObj.newCopy());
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
        // Field changes always go through onLoad with duringFieldChange true, which runs the
        // change checks and validate(...).
        onLoad(staticAscotBean, true, warningMap, request);  
    }


    /**
     * Called after a field change and from validate(); this parameter has no further rules.
     */
    public boolean validate(BAscotBean staticAscotBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // This parameter has no rules of its own, so it is always valid.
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
        // bean, not the device configuration.
        BHonEnum paramObj = staticAscotBean.getParamAsEnum("Loop1.Outputs.StagedControlAction");
        // A disabled parameter is not checked on unload.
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
        // With keepArrayType false the name is expected to be an array type name, so the element
        // class is returned; a non-array name would give null.
        try {
            Class cls = Class.forName(className);
            if (!keepArrayType) {
                cls = cls.getComponentType();
            }
            return cls;
        } catch (ClassNotFoundException cnfe) {
            String message = cnfe.getMessage();
            // A missing class is rethrown as NoClassDefFoundError, an Error that the catch blocks
            // in validate() do not handle.
            throw new NoClassDefFoundError(message);
        }
    }
    
    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }
    
    public StagedControlActionRules() 
    {
        initFields();
    }


static Class stageControlActionEnumClass;
}//end of class StagedControlActionRules
