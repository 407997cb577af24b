package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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

public class AnalogOpCtrlRules extends AscotValidator {
    BFacets facets;
    BUnit oUnit;
    String symbol;
    static Class currentEnumClass = null;
    static Class voltageEnumClass = null;

    /**
     * Method used to enable or disable widgets of a given Control Point.
     *
     * @param ascotBean Bean which holds the copy of instance of the bean.
     */
    public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(ascotBean, false, null);
    }

    /**
     * On load control Point validations and enabling and disabling will be performed.
     *
     * @param ascotBean The bean which hold the bean objects which are displayed on UI.
     * @param aFieldModified This holds the value to specify that this function is called because of field modification or not.
     * @param aWarningMap This holds the warning exceptions which are thrown by various parameters.
     * @param request holds all the info about the UI request.
     * @expception LocalizableRuntimeException,InvalidParamException,Exception
     */
    private final void onLoad(BAscotBean ascotBean,boolean aFieldModified,BWarningMap aWarningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BModifiedParamsBean modifiedParams;
        BHonBoolean honBooleanObj;
        BAscotBean accessoryBean = null;

        String fieldName = "AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
        BHonEnum controlPointObj = ascotBean.getParamAsEnum(fieldName);
         if(request != null){
            if(request.getBean("AccessoryLoop") != null){
                 accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
                 // The lookup key drops the leading "AccessoryLoop." prefix, so
                 // "AccessoryLoop.Loop2.Outputs..." becomes "Loop2.Outputs..." inside the
                 // accessory bean. The value held by that bean takes precedence over the value in
                 // the wizard bean.
                 BHonEnum loop2Enum =  accessoryBean.getParamAsEnum(fieldName.split("AccessoryLoop.")[1]);
                 controlPointObj.setValue(loop2Enum.getValue());
            }
         }
        String modifiedVal = controlPointObj.getValue().getTag();

        boolean isModified = false;
        String initialVal = controlPointObj.getValue().getTag();
        boolean oldEnabled = controlPointObj.getIsEnabled();
        boolean oldVisible = controlPointObj.getIsVisible();
        // Dereferences the request without a null check, so this method needs a non-null request
        // even though later code tests it for null.
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        // This widget is enabled only when the output assignment is analog control.
        // This happens irrespective of whether this is field modification or on load from Wizard.

        BAscotBean ascotBeanCopy = ascotBean;

        // The enabled state depends only on the output assignment tag, compared without regard to
        // case. It is set on both field change and wizard load.
        if(ascotBeanCopy.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogControl")) {
            controlPointObj.setIsEnabled(true);
        }
        else {
            controlPointObj.setIsEnabled(false);
        }

        controlPointObj.setIsVisible(true);



        // The value range depends on the analog output mode (current or voltage).
        if (ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")) {
            // This is the field by field change from the UI.
            if (aFieldModified) {
				Class  classObject = currentEnumClass;
				if(classObject == null)
				{
					// The name is the JVM descriptor for an array of BAnalogOutputCurrentEnum;
					// with keepArrayType false, loadClass returns that array's component type,
					// so the result is the enum class itself. The class is cached in a static
					// field and shared by every instance.
					classObject = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",false);
					currentEnumClass = classObject;
				}
				// The enum class is scanned for a static field whose type is the enum class
				// itself, and that field's range gives the valid tags for current mode. Only the
				// first matching field is used; if none matches, the value is left unchanged.
				Field fieldArry[] = classObject.getDeclaredFields();
				for(int fieldCount=0; fieldCount<fieldArry.length; fieldCount++)
				{
					Class classArry = fieldArry[fieldCount].getType();
					Class curClassArry = currentEnumClass;
					if(curClassArry == null)
					{
						curClassArry = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",false);
						currentEnumClass = curClassArry;
					}
					if(classArry.equals(curClassArry))
					{
						BEnum fieldObject = (BEnum)fieldArry[fieldCount].get(null);
						BEnumRange range = fieldObject.getRange();
						// Check the type of the existing tag.
						if(range.isTag(modifiedVal))
						{
							controlPointObj.setValue(range.get(modifiedVal));
						}
						else
						{
							// A tag that is not in the current range falls back to the first
							// ordinal, so switching from voltage to current never leaves a tag
							// from the other mode in place.
							controlPointObj.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
            }
            else // Just load from wizard.
            {
                controlPointObj.setValue(BAnalogOutputCurrentEnum.make(modifiedVal));
            }
        }
        else
        {
            if (aFieldModified)
            {
				Class  classObject = voltageEnumClass;
				if(classObject == null)
				{
					// Same lookup as for current mode, through the array descriptor of
					// BAnalogOutputVoltageEnum; the resulting enum class is cached in
					// voltageEnumClass.
					classObject = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",false);
					voltageEnumClass = classObject;
				}
				Field fieldArry[] = classObject.getDeclaredFields();
				for(int fieldCount=0; fieldCount<fieldArry.length; fieldCount++)
				{
					Class classArry  = fieldArry[fieldCount].getType();
					Class volClassArry = voltageEnumClass;
					if(volClassArry  == null)
					{
						volClassArry  = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",false);
						voltageEnumClass  = volClassArry ;
					}
					if(classArry.equals(volClassArry))
					{
						BEnum fieldObject = (BEnum)fieldArry[fieldCount].get(null);
						BEnumRange range = fieldObject.getRange();
						// Check the type of the existing tag.
						if(range.isTag(modifiedVal))
						{
							controlPointObj.setValue(range.get(modifiedVal));
						}
						else
						{
							// A tag that is not valid for voltage mode falls back to the first
							// ordinal of the voltage range.
							controlPointObj.setValue(range.get(range.getOrdinals()[0]));
						}
						break;
					}
				}
            }
            else // On Load from Wizard.
            {
                controlPointObj.setValue(BAnalogOutputVoltageEnum.make(modifiedVal));
            }
        }
        // Fall back to the default direct value when the old tag is not valid for the current mode.
        if(ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")) {
            // This check uses the tag read before the mode-specific conversion. If that tag is not
            // in the range now held, the value is forced to the direct-acting default for the
            // mode, overriding the first-ordinal fallback chosen above.
            if(!controlPointObj.getValue().getRange().isTag(modifiedVal)){
                controlPointObj.setValue(controlPointObj.getValue().getRange().get("AO_0_20maDir"));
            }
        }else {
            if(!controlPointObj.getValue().getRange().isTag(modifiedVal)){
                controlPointObj.setValue(controlPointObj.getValue().getRange().get("AO_0_10vdcDir"));
            }
        }


        if(request != null){
            if(request.getBean("AccessoryLoop") != null){
                accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
                // A copy is written back so the accessory bean does not share the same enum object
                // with the wizard bean.
                accessoryBean.setParam(fieldName.split("AccessoryLoop.")[1],controlPointObj.newCopy());
            }
        }

        if (aFieldModified) {
            // A change is recorded when the tag differs, or when the point has just become enabled
            // or just become visible. Becoming disabled or hidden on its own does not count as a
            // change.
            if (!initialVal.equals(controlPointObj.getValue().getTag()) ||
                    (oldEnabled != controlPointObj.getIsEnabled() && controlPointObj.getIsEnabled()) ||
                    (oldVisible != controlPointObj.getIsVisible() && controlPointObj.getIsVisible())) {
                String header = "fieldName " + "ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl" + " " + "initVal " + initialVal +" "+ "newVal " + controlPointObj.getValue().getTag() + " " + "oldEnabled " + oldEnabled + " " + "newEnabled: " + controlPointObj.getIsEnabled();
                LOG.trace(header);
                isModified = true;
            }
            if (isModified) {
                String beanRef  = ((BAscotBean)ascotBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();

                if (beanRef != null) {

                    // The modified-params key is the Outputs bean reference plus a fixed suffix;
                    // the same key is built in validate().
                    beanRef = beanRef + "_ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
                    modifiedParams = null;
                    if (request != null) {
                    modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (modifiedParams != null) {
                        LOG.trace("bean ref   "+beanRef);
                        modifiedParams.addModifiedParam(beanRef);
                    }
                }
                // The step-modified flag goes on the wizard bean only when no accessory bean came
                // with the request, and only if the point is enabled. A parameter that is not
                // there is ignored.
                if(accessoryBean == null){
                    if (controlPointObj.getIsEnabled()) {
                        honBooleanObj = new BHonBoolean();
                        honBooleanObj.setValue(true);
                        try {
                            ascotBean.setParam("AccessoryLoop.isStepModified", honBooleanObj);
                        } catch (InvalidParamException e) {
                            // Do nothing
                        }
                    }
                }
            }

            validate(ascotBean, aWarningMap, request);

        }
    }

    /**
     * Wizard-load version of onLoad: it sets enabled and visible and fits the value to the mode's
     * range, but needs no request, writes nothing back, records no change and calls no validation.
     */
    private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean aFieldModified, BWarningMap aWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        String fieldName = "AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
        BHonEnum controlPointObj = ascotBean.getParamAsEnum(fieldName);
        String modifiedVal = controlPointObj.getValue().getTag();

        if (ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogControl")) {
            controlPointObj.setIsEnabled(true);
        } else {
            controlPointObj.setIsEnabled(false);
        }
        controlPointObj.setIsVisible(true);
        if (ascotBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpMode").getValue().getTag().equalsIgnoreCase("current")) {
            // This is the field by field change from the UI.
            if (aFieldModified) {
			Class  classObject = currentEnumClass;
			if(classObject == null)
			{
				classObject = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",false);
				currentEnumClass = classObject;
			}
			Field fieldArry[] = classObject.getDeclaredFields();
			for(int fieldCount=0; fieldCount<fieldArry.length; fieldCount++)
			{
				Class classArry = fieldArry[fieldCount].getType();
				Class curClassArry = currentEnumClass;
				if(curClassArry == null)
				{
					curClassArry = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;",false);
					currentEnumClass = curClassArry;
				}
				if(classArry.equals(curClassArry))
				{
					BEnum fieldObject = (BEnum)fieldArry[fieldCount].get(null);
					BEnumRange range = fieldObject.getRange();
					// Check the type of the existing tag.
					if(range.isTag(modifiedVal))
					{
						controlPointObj.setValue(range.get(modifiedVal));
					}
					else
					{
						controlPointObj.setValue(range.get(range.getOrdinals()[0]));
					}
					break;
				}
			}
		}
		else // Just load from wizard.
		{
			// On a plain load the stored tag is passed straight to the enum factory, with no range
			// check or fallback.
			controlPointObj.setValue(BAnalogOutputCurrentEnum.make(modifiedVal));
		}
	}
	else 
	{
		if (aFieldModified)
		{
			Class  classObject = voltageEnumClass;
			if(classObject == null)
			{
				classObject = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",false);
				voltageEnumClass = classObject;
			}
			Field fieldArry[] = classObject.getDeclaredFields();
			for(int fieldCount=0; fieldCount<fieldArry.length; fieldCount++)
			{
				Class classArry  = fieldArry[fieldCount].getType();
				Class volClassArry = voltageEnumClass;
				if(volClassArry  == null)
				{
					volClassArry  = loadClass("[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;",false);
					voltageEnumClass  = volClassArry ;
				}
				if(classArry.equals(volClassArry))
				{
					BEnum fieldObject = (BEnum)fieldArry[fieldCount].get(null);
					BEnumRange range = fieldObject.getRange();
					// Check the type of the existing tag.
					if(range.isTag(modifiedVal))
					{
						controlPointObj.setValue(range.get(modifiedVal));
					}
					else
					{
						controlPointObj.setValue(range.get(range.getOrdinals()[0]));
					}
					break;
				}
			}
		}
		else // On Load from Wizard.
		{
			controlPointObj.setValue(BAnalogOutputVoltageEnum.make(modifiedVal));
		}
	}	
    }
    /**
     * Validates the changed control point value sent with the UI request.
     *
     * @return the validation result, or false when an error occurred.
     */
    public boolean validate() {
        IUIFwRequest request;
        IUIFwSession uiSession;
        BAscotBean deviceConfigBean;
        BWarningMap aWarningMap;
        BHonEnum controlPointObj;
        boolean result;
        BAscotBean accessoryBean ;
        BModifiedParamsBean modifiedParams ;

        try {
            request = getRequest();
            uiSession = request.getSession();
            deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
            aWarningMap = (BWarningMap) uiSession.getBean("warningMap");
            controlPointObj = (BHonEnum) request.getBean("ChangedBean");
            String fieldName = "AccessoryLoop.Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
            // This must run before the accessory bean is updated so both beans hold the same
            // value; the accessory bean gets its own copy.
            deviceConfigBean.setParam(fieldName, controlPointObj);

            result = validate(deviceConfigBean, aWarningMap, request);

            accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
            String beanRef  = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();

            if (beanRef != null) {

                beanRef = beanRef + "_ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
                modifiedParams = null;
                if (request != null) {
                 modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParams != null) {
                    LOG.trace("bean ref   "+beanRef);
                    modifiedParams.addModifiedParam(beanRef);
                }
            }
            if (accessoryBean != null) {
                accessoryBean.setParam(fieldName.split("AccessoryLoop.")[1], controlPointObj.newCopy());
                getResponse().addBean("AccessoryLoop",accessoryBean);
            }

        } catch (LocalizableRuntimeException e1) {
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            // The runtime exception's lexicon key is sent instead of a message so the UI can show
            // localized text.
            errorMessageBean.setErrorMessage(e1.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e1) {
            LOG.trace("In the CATCH of validate");
            e1.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e1.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMessageBean);
            getResponse().setForward("failure");
            return false;
        }
        return result;
    }

    /**
     * Loads the ASCOT validations of the appropriate control point for rendering on the UI.
     *
     * @param ascotBean The bean which hold the bean objects which are displayed on UI.
     * @param aWarningMap This will be used to set the warning information appropriately.
     * @param request This will be used to obtain the changed bean information.
     * @expception LocalizableRuntimeException,InvalidParamException,Exception
     */
    public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap aWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(ascotBean, true, aWarningMap, request);
    }

    /**
     * Validates the control point; no checks apply to this point, so it always passes.
     *
     * @param ascotBean The bean which hold the bean objects which are displayed on UI.
     * @param bWarningMap This will be used to set the warning information appropriately.
     * @param request This will be used to obtain the changed bean information.
     *
     * @expception LocalizableRuntimeException,InvalidParamException,Exception
     */
    public boolean validate(BAscotBean ascotBean, BWarningMap bWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * Handles the control point when the page is unloaded.
     *
     * @param session uiSession bean which holds the bean objects for device config,deviceInfo,modifiedParams,warningMap beans.
     * @param ascotBean The bean which hold the bean objects which are displayed on UI.
     * @expception LocalizableRuntimeException,InvalidParamException,Exception
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum controlPointObj = null;
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        // This path has no "AccessoryLoop." prefix, so ascotBean here is expected to be the
        // accessory-loop bean and not the full configuration bean.
        String fieldName = "Loop2.Outputs.ModulatingOutput.AnalogOutputSettings.AnalogOpCtrl";
        controlPointObj = ascotBean.getParamAsEnum(fieldName);
        if (controlPointObj.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean deviceConfigCopy = (BAscotBean) deviceConfigBean.newCopy();
            this.facets = controlPointObj.getFacets();
            BEngineeringUnitBean iUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }
    
   /**
   Loads a Java class; when keepArrayType is false the component type of the loaded array class is returned.
   @throws NoClassDefFoundError if unable to load the class.
   */
   static Class loadClass( String className, boolean keepArrayType )
   {
      try
      {
         Class c = Class.forName( className );
         return keepArrayType ? c  : c.getComponentType();
      }
      catch( ClassNotFoundException cnfe )
      {
         String msg = cnfe.getMessage();
         throw new NoClassDefFoundError(msg);
      }
   }
    /**
     * Defaults used until validateOnUnload replaces facets with those of the control point.
     */
    private final void initFields() { 
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

    public AnalogOpCtrlRules() {
		super();
		initFields();
    }
}
