/*
 * Applies the display and validation rules for the startup sync position enum of the accessory
 * loop's floating modulating output. The field is enabled only when the output assignment tag is
 * FloatingControl, compared case-insensitively, and it is always made visible. The field-change
 * hook runs onLoad, which copies the value from the request's AccessoryLoop bean, recomputes the
 * flags, writes them back, records the parameter as modified when it was newly enabled or shown,
 * and then validates. enableDisableWidget runs onLoadForWizardLoad with no field change, which
 * rebuilds the value from its own tag. The no-argument validate pushes the request's ChangedBean
 * into the session's DeviceConfigBean and the AccessoryLoop bean, and turns any exception into an
 * error message bean with a failure forward.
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
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;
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
 * This class contains rules related to the field Startup Sync Position
 * (Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition)
 */
public class StartupSyncPositionRules extends AscotValidator
{

    /**
     * method used to enable and disable the widget
     */
    public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Passes duringFieldChange as false and no warning map, so only the enable and visible
        // flags are set and the value is rebuilt through make. No modified-parameter tracking or
        // validation happens on this path.
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Reached only through onLoadDuringFieldChange, with duringFieldChange set to true.
     */
    private final void onLoad(BAscotBean componentBean,
                              boolean duringFieldChange,
                              BWarningMap warningMapBean,
                              IUIFwRequest request
                              )
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        String startUpSyncPosition;
        BAscotBean configBean=null;
        int changedFlag=0;

        //Get the value of the startup sync position
        BHonEnum pidStartupSyncPosition=
            componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition");
        // Paths on the AccessoryLoop bean drop the "AccessoryLoop." prefix, because they are
        // relative to that bean rather than to componentBean.
        if(!(request==null) && !(request.getBean("AccessoryLoop")==null))
        {
            configBean=(BAscotBean)request.getBean("AccessoryLoop");
            pidStartupSyncPosition.setValue(
                    (configBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition")).getValue());
        }
        // The tag and the enabled and visible flags are captured before the rules below change
        // them, so the change test further down compares the state before and after the rules.
        startUpSyncPosition = pidStartupSyncPosition.getValue().getTag();
        BDeviceInfo deviceInfoBeanBdi = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        String initVal =startUpSyncPosition;
        boolean oldEnabled = pidStartupSyncPosition.getIsEnabled();
        boolean oldVisible = pidStartupSyncPosition.getIsVisible();

        // Any assignment tag other than FloatingControl disables the field, whatever its letter
        // case. Visibility is set to true either way.
        if(!(componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingControl"))
        {
            pidStartupSyncPosition.setIsEnabled(false);
        }
        else
        {
            pidStartupSyncPosition.setIsEnabled(true);
        }
        // Make sure this field is visible
        pidStartupSyncPosition.setIsVisible(true);

        if(!(request==null) && !(request.getBean("AccessoryLoop")==null))
        {
            configBean=(BAscotBean)request.getBean("AccessoryLoop");
            // Stores the parameter, with its updated flags, back into the request's AccessoryLoop
            // bean.
            configBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition",pidStartupSyncPosition.newCopy());
        }

        if(duringFieldChange)
        {
            // Since && binds tighter than ||, the test is true when the tag differs, when the
            // field went from disabled to enabled, or when it went from hidden to visible. For
            // example, enabled false then true counts as a change, but true then false does not.
            if (!(initVal.equals(pidStartupSyncPosition.getValue().getTag())) || oldEnabled != pidStartupSyncPosition.getIsEnabled() &&pidStartupSyncPosition.getIsEnabled() || oldVisible != pidStartupSyncPosition.getIsVisible()  && pidStartupSyncPosition.getIsVisible())
            {
            	LOG.trace("fieldName ModulatingOutput.FloatingOutputSettings.StartupSyncPosition initVal " +
            			initVal + " newVal " + pidStartupSyncPosition.getValue().getTag() +
            			" oldEnabled " + oldEnabled + " newEnabled: " + pidStartupSyncPosition.getIsEnabled());

                changedFlag = 1;
            }
            if ( changedFlag != 0) {
                // The reference is the Outputs bean ref followed by
                // "_ModulatingOutput.FloatingOutputSettings.StartupSyncPosition". For a ref of "X"
                // this gives "X_ModulatingOutput.FloatingOutputSettings.StartupSyncPosition". A
                // null ref skips the tracking.
                String modBeanRef=((BAscotBean)componentBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
                if(!(modBeanRef==null))
                {
                    String ref = modBeanRef + "_ModulatingOutput.FloatingOutputSettings.StartupSyncPosition";
                    BModifiedParamsBean modifiedBean = null;
                    if(request!=null) modifiedBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");


                    if(modifiedBean!=null)
                    {
                        LOG.trace("bean ref   " + ref);
                        modifiedBean.addModifiedParam(ref);
                    }
                }

                // The step is marked as modified only when the request had no AccessoryLoop bean
                // and the field is enabled. An InvalidParamException from setParam is swallowed,
                // so the load goes on without the flag.
                if(configBean==null && pidStartupSyncPosition.getIsEnabled())
                {
                    BHonBoolean isStepModified=new BHonBoolean();
                    isStepModified.setValue(true);
                    try{
                    componentBean.setParam("AccessoryLoop.isStepModified",isStepModified);
                    }catch(InvalidParamException e){}
                }

                }

                // Runs on every field-change load, whether or not a change was detected.
                this.validate(componentBean,warningMapBean,request);
        }
    }

    private final void onLoadForWizardLoad(BAscotBean componentBean,
            boolean duringFieldChange,
            BWarningMap warningMapBean
            )
    throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        String startupSyncPositionStr;

        BHonEnum pidStartupSyncPosition=
            componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition");

        startupSyncPositionStr=pidStartupSyncPosition.getValue().getTag();

        if(!(componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingControl"))
        {
            pidStartupSyncPosition.setIsEnabled(false);
        }
        else
        {
            pidStartupSyncPosition.setIsEnabled(true);
        }
        // Make sure this field is visible
        pidStartupSyncPosition.setIsVisible(true);
        // During a field change, the value is checked against the enum's range. It keeps its tag
        // if that tag is in the range and otherwise falls back to the first ordinal. If no
        // matching static field is found, the value is left as it is.
        if(duringFieldChange)
        {
            // Look up the enum range through the enum class's static fields
            Class cls = startUpSyncEnumClass;
            if (cls == null)
            {
                // The array descriptor is loaded and, with keepArrayType=false, classForName returns its
                // component type, which is the enum class itself. The result is cached in the
                // static field for later calls.
                cls = classForName("[Lcom.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;", false);
                startUpSyncEnumClass = cls;

            }
            // Scans the enum class for a declared field whose type is the enum class itself.
            // field.get(null) can read it only because such a field is static.
            Field fieldList[]=cls.getDeclaredFields();
            for(int i=0;i<fieldList.length;i++)
            {
                Field field=fieldList[i];
                if(field.getType().equals(startUpSyncEnumClass))
                {
                    BEnum enm=(BEnum)field.get(null);
                    BEnumRange range=enm.getRange();
                    if(range.isTag(startupSyncPositionStr))
                    {
                        pidStartupSyncPosition.setValue(range.get(startupSyncPositionStr));
                        return;
                    }
                    else
                    {
                        range=enm.getRange();
                        int[] ordinals=range.getOrdinals();
                        // A tag that is not in the range is replaced by the value of the first
                        // ordinal that the range reports.
                        pidStartupSyncPosition.setValue(range.get(ordinals[0]));
                        return;
                    }
                }
            }
        }
        else
        {
            // Outside a field change, the value is remade from its current tag through the enum's
            // make factory.
            pidStartupSyncPosition.setValue(
                    BStartUpSynchronizationPositionEnum.make(startupSyncPositionStr));
        }
    }


    /**
     * Entry point for a user edit. It takes the ChangedBean from the request, sets it on the
     * session's DeviceConfigBean at the full path, runs the three-argument validate, records the
     * modified reference, and mirrors the value into the request's AccessoryLoop bean. The result
     * is that of the three-argument validate unless an exception is caught.
     */
    public boolean validate()
    {
        boolean isValid=false;
        BAscotBean deviceConfigBean=null;
        IUIFwRequest request=null;
        IUIFwSession sessionObject=null;
        BWarningMap warningMapBean=null;
        BHonEnum pidStartupSyncPositionChanged=null;
        BAscotBean accessoryLoopBAscotBean = null;
        String modBeanRef = null;

        try
        {
            request= getRequest();
            sessionObject=request.getSession();

            // Obtain the Config Bean the entire collection of values.
            deviceConfigBean = (BAscotBean)sessionObject.getBean("DeviceConfigBean");
            // Obtain the warning bean
            warningMapBean=(BWarningMap)sessionObject.getBean("warningMap");
            // Obtain the Changed Bean
            pidStartupSyncPositionChanged=(BHonEnum)request.getBean("ChangedBean");

            // Set this field to the device Bean
            deviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition",pidStartupSyncPositionChanged);

            // Validate the field
            isValid=validate(deviceConfigBean,warningMapBean,request);

            accessoryLoopBAscotBean=(BAscotBean)request.getBean("AccessoryLoop");
            //get the bean reference for update
            modBeanRef=((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
            if(!(modBeanRef==null))
            {
                String ref = modBeanRef + "_ModulatingOutput.FloatingOutputSettings.StartupSyncPosition";
                BModifiedParamsBean modifiedParamsBean = null;
                if(request!=null)modifiedParamsBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                if(!(modifiedParamsBean==null))
                {
                    LOG.trace("bean ref   " + ref);
                    modifiedParamsBean.addModifiedParam(ref);
                }
            }
            // When the request carries an AccessoryLoop bean, a copy of the changed value is
            // stored in it and the bean is added to the response.
            if(!(accessoryLoopBAscotBean==null))
            {
                accessoryLoopBAscotBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition",
                        pidStartupSyncPositionChanged.newCopy());
                getResponse().addBean("AccessoryLoop",accessoryLoopBAscotBean);
            }

        }
        catch(LocalizableRuntimeException lre)
        {
            //Create a new BAxWzMessageBean
            BAxWzMessageBean errBean=new BAxWzMessageBean();
            //Set the message Type as error
            errBean.setMessageType(BMessageType.error);
            //Set the Error Message with the exception message
            errBean.setErrorMessage(lre.getLexiconKey());
            //set ErrorMessageBean
            getResponse().addBean("ErrorMessageBean",errBean);
            //Set forward.error
            getResponse().setForward("failure");
            // A localizable error reports its lexicon key as the message, forwards to failure and
            // returns false.
            return false;
        }
        catch(Exception e)
        {
            // Any other exception reports its localized message instead. It must be caught after
            // LocalizableRuntimeException, because Java rejects a subclass catch that follows its
            // superclass.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            //Create a new BAxWzMessageBean
            BAxWzMessageBean errBean=new BAxWzMessageBean();
            //Set the message Type as error
            errBean.setMessageType(BMessageType.error);
            //Set the Error Message with the exception message
            errBean.setErrorMessage(e.getLocalizedMessage());
            //set ErrorMessageBean
            getResponse().addBean("ErrorMessageBean",errBean);
            //Set forward.error
            getResponse().setForward("failure");
            return false;
        }

        return isValid;
            }

/* (non-Javadoc)
 * @see com.honeywell.ascot.validator.AscotValidator#onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean, com.honeywell.ascot.beans.BWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest)
 */
public void onLoadDuringFieldChange(BAscotBean componentBean, BWarningMap warningMapBean, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException,
    Exception
{
    // Always passes duringFieldChange as true, which enables change detection, modified-parameter
    // tracking and the validate call in onLoad.
    onLoad(componentBean, true, warningMapBean,  request);
}

/**
 * Holds no checks, so it returns true for any input.
 */
public boolean validate(BAscotBean bean, BWarningMap warningMapBean, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException,
    Exception
{
    boolean isValid=true;
    //Return true if the param is valid else return false.
    return isValid;
}

/**
 * Reads the parameter by its path relative to the AccessoryLoop bean. When the field is enabled,
 * it copies the parameter's facets into the facets field.
 */
public void validateOnUnload(IUIFwSession session, BAscotBean component) throws LocalizableRuntimeException, InvalidParamException, Exception {
	//get the latest device Bean
	BAscotBean deviceBean= (BAscotBean)session.getBean("DeviceConfigBean");
	// Unlike the other lookups, this path has no "AccessoryLoop." prefix, so component is expected
	// to be the AccessoryLoop bean itself.
	BHonEnum pidStartupSyncPosition= component.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.StartupSyncPosition");

	if(pidStartupSyncPosition.getIsEnabled()){
		BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean newBean =(BAscotBean)deviceBean.newCopy();

		facets = pidStartupSyncPosition.getFacets();
		BEngineeringUnitBean engUnitBean=(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");


		}
}

/**
 * These defaults are assigned again by initFields in the constructor. facets is overwritten by
 * validateOnUnload.
 */
BFacets facets=BFacets.DEFAULT;
BUnit oUnit=BUnit.DEFAULT;
String symbol="";


    /**
     * Loads a class by name. With keepArrayType=false the name must be an array descriptor, and its
     * element type is returned. A missing class is rethrown as NoClassDefFoundError carrying the
     * same message.
     */
    static Class classForName(String className, boolean keepArrayType)
    {
        try
        {
            Class class1 = Class.forName(className);
            Class class2;
            // With keepArrayType true, the loaded class is returned as it is. With false,
            // getComponentType gives the element type, and it gives null for a name that is not an
            // array.
            if(!keepArrayType)
                class2 = class1.getComponentType();
            else
                class2 = class1;
            return class2;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Turning the checked exception into an Error lets callers use this helper without a
            // throws clause.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
   /**
    * Resets the three instance fields to the same defaults as their initializers.
    */
   private final void initFields()
    {
         facets = BFacets.DEFAULT;
         oUnit = BUnit.DEFAULT;
         symbol = "";
    }

    public StartupSyncPositionRules()
    {
        initFields();
    }
    /**
     * A static cache shared by all instances. It is null until the first field-change resolution
     * in onLoadForWizardLoad stores the enum class, and later calls reuse it.
     */
    static Class startUpSyncEnumClass; //com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum
}
