/*
 * Reacts to a change of the modulating output assignment of accessory loop 2. The presentation
 * engine calls validate(), which stores the edited enum in the session's DeviceConfigBean. It then
 * re-runs onLoadDuringFieldChange on fourteen dependent output-setting rule sets, records the
 * parameter in the session's ModifiedParamsInfo and copies the value into the request's
 * AccessoryLoop bean. Other rule sets call onLoadDuringFieldChange, which makes the field enabled
 * and visible, syncs it with the AccessoryLoop bean and revalidates. The device configuration
 * bean, the AccessoryLoop request bean and the session beans are the shared state these paths read
 * and write.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput;

import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BModulatingOutputDestinationEnum;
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
 * Validation rules for the modulating output assignment of accessory loop 2.
 *
 */
 
public class OutputAssignmentRules extends AscotValidator{

    
    /**
     * Enables and shows the output assignment widget and re-applies its
     * current value without validating dependent fields.
     * 
     */
	
    public void enableDisableWidget(BAscotBean devConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

        // shouldValidate is false, so only the non-validating branch runs: the value is rebuilt
        // with BModulatingOutputDestinationEnum.make from its own tag, and the null warning map is
        // never read.
        onLoadForWizardLoad(devConfigBean, false, null);
    }
	
	
	
    /**
     * Brings the assignment in line with the AccessoryLoop request bean, forces it enabled and
     * visible, and writes a copy back. When shouldValidate is set, it may flag the change and then
     * always revalidates the dependent settings.
     */
    private final void onLoad(BAscotBean devConfigBean, boolean shouldValidate, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

        BAscotBean accLoopBnObject = null;
        BAscotBean accLoop2BnObject= null;
        // Keys on the AccessoryLoop bean drop the "AccessoryLoop." prefix because that bean is
        // rooted one level below the device configuration bean.
        BHonEnum outputAssignment = devConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment");
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
                  accLoopBnObject = (BAscotBean) request.getBean("AccessoryLoop");
                  outputAssignment.setValue(accLoopBnObject.getParamAsEnum("Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue());
        }

        String outputAssignEnumTag = outputAssignment.getValue().getTag();
        int oldRangeStartIndx =0;
        BDeviceInfo deviceInfo= (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        boolean fieldModified = false;
   
        int outputAssignEnumOrdinal = oldRangeStartIndx;

        // Enabled and visible are captured before both are forced to true below, so the check
        // further down can tell whether this call turned them on.
        String initVal = outputAssignment.getValue().getTag();
        boolean initEnable = outputAssignment.getIsEnabled();
        boolean initVisible = outputAssignment.getIsVisible();
        outputAssignment.setIsEnabled(true);
        outputAssignment.setIsVisible(true);

        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
        	accLoop2BnObject = (BAscotBean) request.getBean("AccessoryLoop");
        	// A copy is stored, so the AccessoryLoop bean does not share the instance held by the
        	// device configuration bean.
        	accLoop2BnObject.setParam("Loop2.Outputs.ModulatingOutput.OutputAssignment", outputAssignment.newCopy());
        }

        if(shouldValidate) {	
        // Only a switch to enabled or to visible counts; for example, initEnable false becomes
        // true after the forced enable and sets fieldModified, while a field that was already
        // enabled and visible is not flagged on those grounds.
        if (!initVal.equals(outputAssignment.getValue().getTag())
                || ((initEnable != outputAssignment.getIsEnabled()) && (outputAssignment.getIsEnabled() == true))
                || ((initVisible != outputAssignment.getIsVisible()) && (outputAssignment.getIsVisible() == true))) {
            LOG.trace("fieldName ModulatingOutput.OutputAssignment initVal "+ initVal + " newVal " + outputAssignment.getValue().getTag() + " oldEnabled " + initEnable + " newEnabled: "  + outputAssignment.getIsEnabled());
            fieldModified = true;
        	}

	        if(fieldModified) {
	            // The modified-parameter key is the Outputs bean reference plus a fixed suffix,
	            // e.g. "h1" gives "h1_ModulatingOutput.OutputAssignment". A null reference skips
	            // recording entirely.
	            String beanHandle = ((BAscotBean) (devConfigBean.getParam("AccessoryLoop.Loop2.Outputs"))).getBeanRef();
	            if (beanHandle != null){
	            	String beanRef = beanHandle + "_ModulatingOutput.OutputAssignment";
	                BModifiedParamsBean modifiedParamsBean = null;
	                if (request != null) {
	                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
	                }
	                if (modifiedParamsBean != null) {
	                    LOG.trace("bean ref   " + beanRef);
	                    modifiedParamsBean.addModifiedParam(beanRef);
	                }
	            }
	
	            // The step-modified flag is set on the device configuration bean only when no
	            // AccessoryLoop bean came with the request and the field is enabled. A failure to
	            // set it is swallowed so revalidation still runs.
	            if ((accLoop2BnObject == null)) {
	               if (outputAssignment.getIsEnabled() == true) {
	            	   BHonBoolean stepContentChange = new BHonBoolean();
	                   stepContentChange.setValue(true);
	                   try {
	                          devConfigBean.setParam("AccessoryLoop.isStepModified", stepContentChange );
	                   } catch ( InvalidParamException e ) {
	            	    // do nothing.
	                   }
	               }
	            }
       	  }

	        // Runs whenever shouldValidate is true, whether or not a modification was flagged.
	        validate(devConfigBean, warningMap, request);
        }
        
    }
    
    
    /**
     * Enables and shows the output assignment and sets its value from the
     * current tag. When validating, the tag is looked up in the range of the
     * modulating output destination enum, falling back to its first ordinal.
    */

    private final void onLoadForWizardLoad(BAscotBean devConfigBean, boolean shouldValidate, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

        // The tag is read before anything else changes, so both branches below resolve the value
        // from the stored tag.
        BHonEnum outputAssignment = devConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment");
        String outputAssignEnumTag = outputAssignment.getValue().getTag();
        
        BEnumRange outputAssignRange;

        outputAssignment.setIsEnabled(true);
        outputAssignment.setIsVisible(true);
        
        // Finds the first declared field of the enum class whose type is that class, reads it
        // statically, and resolves the tag in that constant's range. A tag outside the range falls
        // back to the first entry of getOrdinals(). If no such field exists, the value is left as
        // it was.
        if (shouldValidate) {
            if (class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum == null) {
                // The array name "[L...;" with keepArrayType false yields the component type, which is the
                // enum class itself; the result is cached in the static field for later calls.
                class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum = class_("[Lcom.honeywell.ascot.enums.BModulatingOutputDestinationEnum;", false);
            }
            Field field[] = class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum.getDeclaredFields();
            int index = 0;

            while ((index < field.length)) {
                Class tempClass = field[index].getType();
                if (class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum == null) {
                    class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum = class_("[Lcom.honeywell.ascot.enums.BModulatingOutputDestinationEnum;", false);
                }
                if (tempClass.equals(class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum)) {
                    // get(null) reads a static field; the field type was just matched to the enum
                    // class, so the cast to BEnum holds.
                    BEnum backupBEnum = (BEnum) field[index].get(null);
                    outputAssignRange = backupBEnum.getRange();
                    if (outputAssignRange.isTag(outputAssignEnumTag)) {
                        outputAssignment.setValue(outputAssignRange.get(outputAssignEnumTag));
                    } else {
                        outputAssignment.setValue(outputAssignRange.get(outputAssignRange.getOrdinals()[0]));
                    }
                    break;
                }
                ++index;
            }

        } else {
            	BModulatingOutputDestinationEnum tempEnumVal = BModulatingOutputDestinationEnum.make(outputAssignEnumTag);        	
            	outputAssignment.setValue(tempEnumVal);
        	}

     
        
    }




 
    /**
     * Defaults come from initDefaults in the constructor; validateOnUnload later replaces facets
     * with those of the output assignment.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Top level method called from the presentation engine cycle. It stores
     * the changed output assignment in the device configuration bean,
     * revalidates the dependent output settings, records the parameter as
     * modified and copies the value into the AccessoryLoop bean.
     */
     
     public boolean validate() {
        try{
          IUIFwRequest request = getRequest();
          IUIFwSession session = request.getSession();
          BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
          BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

          // The edited enum is written into the device configuration bean before validation
          // because the dependent rule sets read the assignment from that bean.
          BHonEnum outputAssignment = (BHonEnum) request.getBean("ChangedBean");
          devConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment", outputAssignment);

          // The three-argument validate returns true unless it throws, so the result is true here
          // whenever this point is reached without an exception.
          boolean	validated = validate(devConfigBean, warningMap, request);



          BAscotBean accLoopBnObject = (BAscotBean) request.getBean("AccessoryLoop");

          // Recorded on every call, unlike onLoad, which records only when its change check fires.
          String beanHandle = ((BAscotBean) (devConfigBean.getParam("AccessoryLoop.Loop2.Outputs"))).getBeanRef();
          if (beanHandle != null){
          	String beanRef = beanHandle + "_ModulatingOutput.OutputAssignment";
              BModifiedParamsBean modifiedParamsBean = null;
              if (request != null) {
                  modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
              }
              if (modifiedParamsBean != null) {
                  LOG.trace("bean ref   " + beanRef);
                  modifiedParamsBean.addModifiedParam(beanRef);
              }
          }
          
         // Without an AccessoryLoop bean in the request, no copy is made and nothing is added to
         // the response.
         if(accLoopBnObject != null) {
            accLoopBnObject.setParam("Loop2.Outputs.ModulatingOutput.OutputAssignment",outputAssignment.newCopy());
            // The updated AccessoryLoop bean is put in the response so the next step receives the
            // new value.
            getResponse().addBean("AccessoryLoop", accLoopBnObject);
        }
          
        return validated;
   
       } catch(LocalizableRuntimeException local) {
            BAxWzMessageBean WzMsgBean = new BAxWzMessageBean();
            WzMsgBean.setMessageType(BMessageType.error);
            WzMsgBean.setErrorMessage(local.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", WzMsgBean);
            getResponse().setForward("failure");
           return false;
        } catch(Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean WzMsgBean = new BAxWzMessageBean();
            WzMsgBean.setMessageType(BMessageType.error);
            WzMsgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", WzMsgBean);
            getResponse().setForward("failure");
           return false;
        }
     }



    /**
     * Entry point other rule sets use to cascade a field change into this one; it always
     * validates.
     */
    public void onLoadDuringFieldChange(BAscotBean devConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(devConfigBean, true, warningMap, request);
    }
 
   
    /**
     * Revalidates each dependent output setting in a fixed order against the same bean, warning
     * map and request. An exception from any of them propagates at once and the later ones do not
     * run.
     */
    public boolean validate(BAscotBean devConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

        BHonBoolean isModified = new BHonBoolean();
        isModified.setValue(true);

        OutputNameRules outputNameRules = new OutputNameRules();
        outputNameRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        AnalogOpCtrlRules analogOpCtrlRules = new AnalogOpCtrlRules();
        analogOpCtrlRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        AnalogOpModeRules analogOpModeRules = new AnalogOpModeRules();
        analogOpModeRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        FloatingMotorTravelTimeRules floatingMotorTravelTimeRules = new FloatingMotorTravelTimeRules();
        floatingMotorTravelTimeRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);

        StartupSyncPositionRules startupSyncPositionRules = new StartupSyncPositionRules();
        startupSyncPositionRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);

        StartupDelayRules startupDelayRules = new StartupDelayRules();
        startupDelayRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
 
        AutoSyncPositionRules autoSyncPositionRules = new AutoSyncPositionRules();
        autoSyncPositionRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        AutoSyncIntervalRules autoSyncIntervalRules = new AutoSyncIntervalRules();
        autoSyncIntervalRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);

        ActionRules actionRules = new ActionRules();
        actionRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        UnoccSyncRules unoccSyncRules = new UnoccSyncRules();
        unoccSyncRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        NetworkSyncRules networkSyncRules = new NetworkSyncRules();
        networkSyncRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        	
        PwmPeriodRules pwmPeriodRules = new PwmPeriodRules();
        pwmPeriodRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);
        
        PwmZeroScaleRules pwmZeroScaleRules = new PwmZeroScaleRules();
        pwmZeroScaleRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);

        PwmFullScaleRules pwmFullScaleRules = new PwmFullScaleRules();
        pwmFullScaleRules.onLoadDuringFieldChange(devConfigBean, warningMap, request);

        
        return true;
    }

    //Function called when unloading the bean

    public void validateOnUnload(IUIFwSession session, BAscotBean devConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

        // The session bean and the passed bean are read with different keys: the passed bean's key
        // lacks the "AccessoryLoop." prefix, so it is expected to be rooted at the accessory loop
        // level.
        BAscotBean wizardBean = (BAscotBean) session.getBean("DeviceConfigBean");

        BHonEnum outputAssignment= devConfigBean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.OutputAssignment");
        boolean isEnabled = outputAssignment.getIsEnabled();
        
        // The facets of the assignment are captured only while it is enabled; a disabled field
        // leaves facets at its previous value.
        if ((isEnabled)) {

            BDeviceInfo deviceInfo= (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean tempBean = (BAscotBean)wizardBean.newCopy();
            facets = outputAssignment.getFacets();
            BEngineeringUnitBean engUnitBean = ((BEngineeringUnitBean) (session.getBean("EngineeringUnitBean")));
        }
    }


    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError. With
     * keepArrayType false the name must be an array type, and its component type is returned.
     */
    static Class class_(String className, boolean keepArrayType) {
        Class class_1;
        try {
            // With the enum array name used above, forName yields the array class and the
            // component-type step below turns it into the enum class.
            class_1 = Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            String s1 = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s1);
        }
        if (!keepArrayType)
            class_1 = class_1.getComponentType();
        return class_1;
    }
    
    /**
     * Sets facets, unit and symbol to their defaults; the constructor calls this so every instance
     * starts from them.
     */
    private final void initDefaults(){
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";

    }

    public  OutputAssignmentRules() {
        initDefaults();
    }
    /**
     * Shared by all instances; it stays null until the first validating wizard load resolves it
     * through class_, and later calls reuse it.
     */
    static Class class$com$honeywell$ascot$enums$BModulatingOutputDestinationEnum;
}
