/*
 * Keeps the floating output action setting of loop 1's modulating output tied to the output
 * assignment: the field is always visible, and it is enabled only when the assignment tag is
 * FloatingControl. enableDisableWidget reapplies that rule on wizard load and rebuilds the value
 * from its tag. onLoadDuringFieldChange also adopts the value from a request's AccessoryLoop bean,
 * writes the result back there, and logs a newly shown or changed field in the session's
 * ModifiedParamsInfo. The no-argument validate stores a user's ChangedBean into the device
 * configuration and reports failures through an ErrorMessageBean.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFloatActionEnum;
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

public class ActionRules extends AscotValidator
{

    /**
     * Facet and unit state reset by initFields; apart from initFields, only validateOnUnload
     * assigns facets.
     */
    BFacets facets = BFacets.DEFAULT;
    BUnit oUnit = BUnit.DEFAULT;
    String symbol = "";

    /**
     * Wizard-load entry with loadRanges false: the action is re-made from its current tag through
     * BFloatActionEnum.make, with no range lookup and no warning map.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * The order is fixed: adopt the accessory loop value, snapshot it, apply the enable rule,
     * publish the result, then detect a change and validate. Reordering the snapshot and the rule
     * would alter what counts as a change.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean doValidate, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean accessoryLoopBean = null;
        BEnumRange eRange = null;
        BEnumRange paramRange = null;
        BHonEnum enumValue = deviceConfigBean.
                getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action");

        // When the request holds an AccessoryLoop bean, its action replaces the device config
        // value; that bean's paths begin at Loop1 because it is the accessory loop itself.
        if(request != null && request.getBean("AccessoryLoop") != null)
        {
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            BHonEnum accessoryEnum = accessoryLoopBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action");
            enumValue.setValue(accessoryEnum.getValue());
        }
        
        String value = enumValue.getValue().getTag();
        int current = 0;
        BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        boolean changed = false;
        int isLinkChanged = 0;
        boolean dropDownValChanged = false;
        BFacets rFacets = null;

        // The snapshot follows the override, so an action adopted from the accessory loop is
        // treated as the starting point rather than as a change.
        String initValue = enumValue.getValue().getTag();
        boolean oldEnabled = enumValue.getIsEnabled();
        boolean oldVisible = enumValue.getIsVisible();

        BHonEnum enumAct = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment");
        String enumActVal = enumAct.getValue().getTag();

        // Case-insensitive: floatingcontrol also enables the action, and every other assignment,
        // including AnalogControl, disables it.
        if(enumActVal.equalsIgnoreCase("FloatingControl"))
            enumValue.setIsEnabled(true);
        else
            enumValue.setIsEnabled(false);

        enumValue.setIsVisible(true);

        // Writes the refreshed enable and visible state back to the accessory loop bean so both
        // beans agree.
        if (request != null && request.getBean("AccessoryLoop") != null)
        {
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            accessoryLoopBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action", enumValue.newCopy());
        }
        
        if (doValidate)
        {
            // A change is a different tag, or enabled or visible turning from false to true.
            // Example: switching the assignment to FloatingControl while oldEnabled was false sets
            // changed; a flag turning off does not.
            if(!initValue.equals(enumValue.getValue().getTag())
                || (oldEnabled != enumValue.getIsEnabled() && enumValue.getIsEnabled())
                || (oldVisible != enumValue.getIsVisible() && enumValue.getIsVisible()))
            {
                LOG.trace("fieldName ModulatingOutput.FloatingOutputSettings.Action "
                    + "initVal " + initValue + " newVal "
                    + enumValue.getValue().getTag() + " oldEnabled "
                    + oldEnabled + " newEnabled: "
                    + enumValue.getIsEnabled());
                changed = true;
            }

            if (changed)
            {
                // The modified-param key is the Outputs bean's ref plus the field path, for
                // example X_ModulatingOutput.FloatingOutputSettings.Action for ref X; nothing is
                // logged when the ref is null.
                String deviceConfigBeanPath = ((BAscotBean)deviceConfigBean.
                                               
                                               getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
                
                
                if(deviceConfigBeanPath != null)
                {
                    String paramName = deviceConfigBeanPath + "_ModulatingOutput.FloatingOutputSettings.Action";
                    BModifiedParamsBean paramsList = null;
                                        
                    if(request != null)
                        paramsList = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    
                    if(paramsList != null)
                    {
                        LOG.trace("bean ref   " + paramName);
                        paramsList.addModifiedParam(paramName);
                    }
                }

                // The step is marked modified only when no accessory loop bean was supplied and
                // the action is enabled; an InvalidParamException while setting it is ignored so
                // the load continues.
                if(accessoryLoopBean == null && enumValue.getIsEnabled())
                {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);

                    try
                    {
                        deviceConfigBean.setParam("AccessoryLoop.isStepModified", isStepModified);
                    }
                    catch(InvalidParamException invalidParam){}
                }
            }
            // Called for every validating load, changed or not.
            validate(deviceConfigBean,warningMap,request);
        }
    }

    /**
     * With loadRanges true, the current tag is kept if the enum's range contains it; otherwise the
     * value becomes the range entry at the first ordinal. The value is left untouched when no
     * field of the enum type exists.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean loadRanges, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {   
        BHonEnum enumValue = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action");

        String value = enumValue.getValue().getTag();

        BHonEnum enumAct = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment");
        String enumActVal = enumAct.getValue().getTag();

        if(enumActVal.equalsIgnoreCase("FloatingControl"))
            enumValue.setIsEnabled(true);
        else
            enumValue.setIsEnabled(false);

        enumValue.setIsVisible(true);

        if (loadRanges)
        {
           // Passing the array descriptor with keepArrayType false yields BFloatActionEnum itself
           // as the component type.
           Class cls = loadClass ( "[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false );
            Field FieldObj[] = cls.getDeclaredFields();

            // the range is taken from the first static field of the enum's own type
            for(int i=0; i<FieldObj.length; i++)
            {
              Class cls1 = FieldObj[i].getType();
              if(cls1.equals(loadClass ( "[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false)))
              {
                 // A null target means a static field is read; its enum instance supplies the
                 // range.
                 Object obj=FieldObj[i].get(null);
                 BEnumRange paramRange = ((BEnum)obj).getRange();
                 if(paramRange.isTag(value))
                     enumValue.setValue(paramRange.get(value));
                 else
                     enumValue.setValue(paramRange.get(paramRange.getOrdinals()[0]));
                 // Only the first field of the enum type is consulted.
                 return;
              }
            }
        }
        else
        {
            // Without ranges, the tag is turned back into a BFloatActionEnum through make.
            enumValue.setValue(BFloatActionEnum.make(value));
        }
    }

    /**
     * Applies a user edit: the ChangedBean action is put into DeviceConfigBean, validated, logged
     * as modified and mirrored into the request's AccessoryLoop bean, which is sent back in the
     * response. Exceptions become an ErrorMessageBean with a failure forward, and false is
     * returned.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BAscotBean accessoryLoop = null;
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonEnum enumVal = (BHonEnum) request.getBean("ChangedBean");

            // Written before validate so that later checks operate on the edited action.
            deviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action", enumVal);
            boolean valid = validate(deviceConfigBean, warningMap, request);
            accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
            String deviceConfigBeanPath = ((BAscotBean)deviceConfigBean.
                                               
                                               getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();                                                            
            
            if(deviceConfigBeanPath != null)
            {
                String paramName = deviceConfigBeanPath + "_ModulatingOutput.FloatingOutputSettings.Action";
                BModifiedParamsBean paramsList = null;
                                        
                if(request != null)
                    paramsList = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    
                if(paramsList != null)
                {
                    LOG.trace("bean ref   " + paramName);
                    paramsList.addModifiedParam(paramName);
                }
            }
            // Only a request that already had an AccessoryLoop bean gets it updated and echoed in
            // the response.
            if(accessoryLoop != null)
            {
                accessoryLoop.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action", enumVal.newCopy());
                getResponse().addBean("AccessoryLoop", accessoryLoop);
            }
            return valid;
        }
        catch(LocalizableRuntimeException localizableruntimeexception)
        {
            // The message carries the exception's lexicon key rather than translated text.
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(localizableruntimeexception.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception e)
        {
            // Any other exception is reported by its localized message, and false is returned
            // below.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
        }
        return false;
    }

    /**
     * Field-change entry: onLoad runs with validation on, using the caller's warning map and
     * request.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(deviceConfigBean, true, warningMap, request);
    }

    /**
     * Always returns true without examining anything, so the no-argument validate returns false
     * only when an exception occurs.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Uses a Loop1-relative path, so the bean passed in is read as the accessory loop; when the
     * action is enabled, its facets are copied into the facets field.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean secDevBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum enumValue = deviceConfigBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.Action");
        boolean enable = enumValue.getIsEnabled();

        if(enable)
        {
            BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean devConfigBean = (BAscotBean)secDevBean.newCopy();
            facets = enumValue.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
         
        }
    }

    /**
     * keepArrayType true returns the array class unchanged; Class.forName initialises the loaded
     * class.
     */
    static Class loadClass ( String clsName , boolean keepArrayType )
    {
        // With keepArrayType false, the name must be an array descriptor, or getComponentType
        // returns null. A missing class surfaces as NoClassDefFoundError.
        try { Class cls = Class.forName ( clsName ) ; return keepArrayType? cls : cls.getComponentType (); }
        catch ( ClassNotFoundException  not_found_ex ) { throw new NoClassDefFoundError ( not_found_ex.getMessage ()) ; }
    }

    /**
     * Puts the fields back to their declared defaults; the constructor calls it.
     */
    private final void initFields ()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    public ActionRules()
    {
        initFields () ;
    }
}
