/*
 * Reads the accessory-loop output configuration of a device through the offline network reader and
 * writes it into the session beans, first for "loop1" and then, by the same steps, for "loop2".
 * For each loop, the modulating output is classified as analog, floating or PWM. Its bean is
 * swapped for the type that AccLoopTypeMap gives for that classification, and its pins, name and
 * type-specific settings are then filled in. The aux and three stage outputs take a simpler
 * digital path, after which the output-name facets and the staged control action are set.
 * populateSession sets the four fields that every helper reads, so it must run before any helper.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.AccLoopTypeMap;
import com.honeywell.ascot.util.ITypeMap;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;

public class AccessoryLoopOutputToSession implements INetworkToSession
{
    
    /**
     * Offline network reader that every helper reads through. It is only set in populateSession,
     * so the helpers cannot run before that call.
     */
    private IRead readValue;
    private BDeviceInfo deviceInfo;
    private IDeviceBean deviceBean;
    /**
     * Range and precision table handed to setDisplayValAndUnit together with a bean ref, so that
     * float and integer settings get their display limits.
     */
    private String[][] rangePrecInfo;

    /**
     * beanObj must be an IDeviceBean whose "loop1" and "loop2" accessory loops are
     * BAccessoryLoopBean instances, otherwise a cast fails. Read exceptions are not caught here
     * and reach the caller, so a failure on loop1 leaves loop2 untouched.
     */
    public void populateSession(IAscotBean beanObj, BDeviceInfo deviceInfoObj, int unitType) throws Exception
    {
        deviceInfo = deviceInfoObj;
        // The read/write and model factories are both chosen by deviceInfo, so the reader, the
        // network-parameter table and the model info all come from the same device family.
        readValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
        INetworkInterfaceInfo netInterfaceInfoObj = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
        IDeviceModelInfo modelInfoObj = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
        // The device is resolved from its ORD once here; the assign helpers resolve it again
        // themselves and do not reuse this one.
        BDevice device = (BDevice)deviceInfo.getDeviceORD().resolve().get();
        deviceInfo = deviceInfoObj;
        // This table must be loaded before the first assign call, because the floating and PWM
        // paths pass it to setDisplayValAndUnit.
        rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();

        deviceBean = (IDeviceBean)beanObj;
        BAccessoryLoopOutputsConfigurationBean outputs = ((BAccessoryLoopBean)deviceBean.getAccessoryLoop("loop1")).getOutputs();
        
        BOutputBean mod = outputs.getModulatingOutput();
        INetworkParam modOpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
        // The ordinal of the assignment enum is used as the pin number. Its tag is passed on as
        // well and becomes the bean-ref prefix for the open/close lookups on flexible floating
        // outputs.
        BEnum readTag = (BEnum) readValue.readNetworkParam(device, modOpAssignment);
        int pin = readTag.getOrdinal();
        // Only the modulating output can become analog, floating or PWM; the other four outputs go
        // through assignTagAndValues.
        assignTagAndValuesForModOutput(modelInfoObj, mod, outputs, pin, "modulatingOutput", unitType, readTag.getTag(), "loop1");        
        
        
        BOutputBean aux = outputs.getAuxOutput();
        INetworkParam auxOpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.auxOutput.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, auxOpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, aux, outputs, pin, "auxOutput", unitType);
        
        
                    
        BOutputBean stage1 = outputs.getStage1Output();
        INetworkParam stage1OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage1Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage1OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage1, outputs, pin, "stage1Output", unitType);
        
                
        BOutputBean stage2 = outputs.getStage2Output();
        INetworkParam stage2OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage2Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage2OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage2, outputs, pin, "stage2Output", unitType);
                
        
        BOutputBean stage3 = outputs.getStage3Output();
        INetworkParam stage3OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stage3Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage3OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage3, outputs, pin, "stage3Output", unitType);
                
        // Runs after all five outputs are assigned, because the assign helpers may have put new
        // bean instances into outputs, and this method fetches the beans again from outputs.
        populateFacetsToOutputNames(outputs);
        
        INetworkParam opCtrlAction = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop1.outputs.stagedControlAction");
        BEnum val = (BEnum) readValue.readNetworkParam(device, opCtrlAction);
        // The staged control action enum is copied directly, with no facets.
        outputs.getStagedControlAction().setValue(val);
        
                
        // The outputs variable is reused for loop2. The steps below repeat the loop1 sequence with
        // "loop2" bean refs, and the loop name is passed to the modulating output for sync-input
        // handling.
        outputs = ((BAccessoryLoopBean)deviceBean.getAccessoryLoop("loop2")).getOutputs();
        
        mod = outputs.getModulatingOutput();
        modOpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.modulatingOutput.OutputAssignment");
        readTag = (BEnum) readValue.readNetworkParam(device, modOpAssignment);
        pin = readTag.getOrdinal();
        assignTagAndValuesForModOutput(modelInfoObj, mod, outputs, pin, "modulatingOutput", unitType, readTag.getTag(), "loop2");        
        
        
        aux = outputs.getAuxOutput();
        auxOpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.auxOutput.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, auxOpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, aux, outputs, pin, "auxOutput", unitType);
                    
        stage1 = outputs.getStage1Output();
        stage1OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage1Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage1OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage1, outputs, pin, "stage1Output", unitType);
                
        stage2 = outputs.getStage2Output();
        stage2OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage2Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage2OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage2, outputs, pin, "stage2Output", unitType);
    
        stage3 = outputs.getStage3Output();
        stage3OpAssignment = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stage3Output.OutputAssignment");
        pin = ((BEnum) readValue.readNetworkParam(device, stage3OpAssignment)).getOrdinal();
        assignTagAndValues(modelInfoObj, stage3, outputs, pin, "stage3Output", unitType);
                
        populateFacetsToOutputNames(outputs);        
        
        opCtrlAction = netInterfaceInfoObj.getNetworkParamsForBeanRef("accessoryLoop.loop2.outputs.stagedControlAction");
        val = (BEnum) readValue.readNetworkParam(device, opCtrlAction);
        outputs.getStagedControlAction().setValue(val);                
                
    }
    
    /**
     * Fetches each of the five outputs again from the configuration bean instead of taking earlier
     * references, so it works on any bean installed by outputs.set during assignment.
     */
    private final void populateFacetsToOutputNames(BAccessoryLoopOutputsConfigurationBean outputs)
    {
        
        //Populate the outputname facets
        BOutputBean mod = outputs.getModulatingOutput();        
        SessionToNetworkUtility.updateFacetsForInputOutputNames(mod.getOutputName());
        
        BOutputBean aux = outputs.getAuxOutput();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(aux.getOutputName());
    
        BOutputBean stage1 = outputs.getStage1Output();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(stage1.getOutputName());
        
        BOutputBean stage2 = outputs.getStage2Output();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(stage2.getOutputName());
        
        BOutputBean stage3 = outputs.getStage3Output();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(stage3.getOutputName());        
        
    }
    
    
    /**
     * Each FloatingControl field is looked up for this pin in the model; a null parameter means
     * the model has none for the pin, and that field is skipped. The output is cast to
     * BFloatingOutputBean, so the caller must pass the bean installed for "FloatingControl". Float
     * and integer fields go through setDisplayValAndUnit with the settings bean ref plus the field
     * name, while enum fields get both value and facets.
     */
    private final void assignFloatingValues(BDevice device, IDeviceModelInfo modelInfoObj, BOutputBean output, int pin, int unitType, String loop)
    {
        BEnum readTag;

        INetworkParam floatCtrlTravTime = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "TravelTime");
        if (floatCtrlTravTime != null)
        {
            // Value and facets come from two separate reads of the same parameter, so the facets
            // describe this parameter's units.
            BFloat val = (BFloat) readValue.readNetworkParam(device, floatCtrlTravTime);
            BHonFloat floatMotorTravelTime = ((BFloatingOutputBean) output).getFloatingOutputSettings().getFloatingMotorTravelTime();
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlTravTime);
            // The bean ref built here, such as "<settingsRef>.floatingMotorTravelTime", is the key
            // used against rangePrecInfo.
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, floatMotorTravelTime, val, unitType, rangePrecInfo, ((BFloatingOutputBean) output).getFloatingOutputSettings().getBeanRef()+".floatingMotorTravelTime");
        }

        INetworkParam floatCtrlPowerUpSyncPos = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "PowerUpSyncPos");
        if (floatCtrlPowerUpSyncPos != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, floatCtrlPowerUpSyncPos);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlPowerUpSyncPos);
            BHonEnum enumVal = ((BFloatingOutputBean) output).getFloatingOutputSettings().getStartupSyncPosition();
            enumVal.setValue(readTag);
            enumVal.setFacets(facetsVal);
        }

        INetworkParam floatCtrlPowerUpDelay = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "PowerUpDelay");
        if (floatCtrlPowerUpDelay != null)
        {
            BFloat val = (BFloat) readValue.readNetworkParam(device, floatCtrlPowerUpDelay);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlPowerUpDelay);
            BHonFloat startupDelay = ((BFloatingOutputBean) output).getFloatingOutputSettings().getStartupDelay();
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, startupDelay, val, unitType, rangePrecInfo, ((BFloatingOutputBean) output).getFloatingOutputSettings().getBeanRef()+".startupDelay" );            
            
        }

        INetworkParam floatCtrlAutoSyncPos = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "AutoSyncPos");
        if (floatCtrlAutoSyncPos != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, floatCtrlAutoSyncPos);
            BHonEnum enumVal = ((BFloatingOutputBean) output).getFloatingOutputSettings().getAutoSyncPosition();
            enumVal.setValue(readTag);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlAutoSyncPos);
            enumVal.setFacets(facetsVal);
        }

        INetworkParam floatCtrlAutoSyncInt = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "AutoSyncInterval");
        if (floatCtrlAutoSyncInt != null)
        {
            BFloat val = (BFloat) readValue.readNetworkParam(device, floatCtrlAutoSyncInt);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlAutoSyncInt);
            // The value is read as a BFloat even though the target is a BHonInteger;
            // setDisplayValAndUnit receives both.
            BHonInteger autoSyncInterval = ((BFloatingOutputBean) output).getFloatingOutputSettings().getAutoSyncInterval();            
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, autoSyncInterval, val, unitType, rangePrecInfo, ((BFloatingOutputBean) output).getFloatingOutputSettings().getBeanRef()+".autoSyncInterval");
        }

        INetworkParam floatCtrlAction = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "Action");
        if (floatCtrlAction != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, floatCtrlAction);
            BHonEnum enumVal = ((BFloatingOutputBean) output).getFloatingOutputSettings().getAction();
            enumVal.setValue(readTag);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlAction);
            enumVal.setFacets(facetsVal);
        }

        INetworkParam floatCtrlUnoSync = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "UnoccupiedSync");
        if (floatCtrlUnoSync != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, floatCtrlUnoSync);
            BHonEnum enumVal = ((BFloatingOutputBean) output).getFloatingOutputSettings().getUnoccSync();
            enumVal.setValue(readTag);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlUnoSync);
            enumVal.setFacets(facetsVal);
        }

        INetworkParam floatCtrlNwSync = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "NwSync");
        if (floatCtrlNwSync != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, floatCtrlNwSync);
            BHonEnum enumVal = ((BFloatingOutputBean) output).getFloatingOutputSettings().getNetworkSync();
            enumVal.setValue(readTag);
            BFacets facetsVal = readValue.readFacetsForNetworkParam(device, floatCtrlNwSync);
            enumVal.setFacets(facetsVal);
        }

        INetworkParam floatCtrlSyncInput = modelInfoObj.getFieldOutputNetworkParam(pin, "FloatingControl", "FloatSyncInput");
        if (floatCtrlSyncInput != null)
        {
            // Sync-input handling is passed to AccessoryLoopInputToSession together with the loop
            // name and the same reader, device bean and device info, so that input-side beans of
            // the right loop are filled.
            new AccessoryLoopInputToSession().assignValuesToSyncInput(loop, floatCtrlSyncInput, deviceBean, device, deviceInfo, readValue);
        }
        
        INetworkParam floatCtrlSyncInputDir =  modelInfoObj.getFieldOutputNetworkParam(pin,"FloatingControl","FloatSyncInputDir");
        if(floatCtrlSyncInputDir != null) {
            // Unlike the other enum settings, the sync input direction gets only its value and no
            // facets.
            BEnum dirInfoVal = (BEnum)readValue.readNetworkParam(device, floatCtrlSyncInputDir );
            (((BFloatingOutputBean)output).getFloatingOutputSettings()).getSyncInputDirection().setValue(dirInfoVal);
        }
    }
    
    /**
     * Reads the AnalogControl "Range" enum for the pin, stores it as the output control, and
     * derives the output mode from its tag.
     */
    private final void assignAnalogValues(BDevice device, IDeviceModelInfo modelInfoObj, BOutputBean outObj, int pin, int unitType)
    {        
        BEnum readTag;
        INetworkParam analogCtlRangeInfo = modelInfoObj.getFieldOutputNetworkParam(pin, "AnalogControl", "Range");
        if (analogCtlRangeInfo != null)
        {
            readTag = (BEnum) readValue.readNetworkParam(device, analogCtlRangeInfo);
            outObj.getAnalogOutputSettings().getAnalogOpCtrl().setValue(readTag);
            
            BEnum analogModeSetting = getAnalogModeEnum(readTag);
            
            outObj.getAnalogOutputSettings().getAnalogOpMode().setValue(analogModeSetting);
        }                
    }

    /**
     * Only the tag is compared, against the range of BAnalogOutputVoltageEnum. A tag found in that
     * range gives Voltage, and any other tag, including one from an unrelated enum, gives Current.
     */
    private final BEnum getAnalogModeEnum(BEnum readTag)
    {
        if(BAnalogOutputVoltageEnum.AO_0_10vdcDir.getRange().isTag(readTag.getTag())) 
        {
            return BAnalogOutputModeEnum.Voltage;
        }
        
        return BAnalogOutputModeEnum.Current;
    }    
    
    /**
     * Reads the period, zero-scale and full-scale PWM parameters when the model defines them for
     * this pin, each stored with display value and unit under the PWM settings bean ref.
     */
    private final void assignPWMValues(BDevice device, IDeviceModelInfo modelInfoObj, BOutputBean outObj, int pin, int unitType)
    {
        
        BFloat val;
        BFacets facetsVal;
        INetworkParam pwmCtlPeriod = modelInfoObj.getFieldOutputNetworkParam(pin, "PWMControl", "Period");
        if (pwmCtlPeriod != null)
        {
            val = (BFloat) readValue.readNetworkParam(device, pwmCtlPeriod);
            facetsVal = readValue.readFacetsForNetworkParam(device, pwmCtlPeriod);
            BHonFloat pwmPeriodSetting = outObj.getPwmOutputSettings().getPwmPeriod();
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, pwmPeriodSetting, val, unitType, rangePrecInfo,
                outObj.getPwmOutputSettings().getBeanRef() + ".pwmPeriod");
        }

        INetworkParam pwmCtlZero = modelInfoObj.getFieldOutputNetworkParam(pin, "PWMControl", "Zero");
        if (pwmCtlZero != null)
        {
            val = (BFloat) readValue.readNetworkParam(device, pwmCtlZero);
            facetsVal = readValue.readFacetsForNetworkParam(device, pwmCtlZero);
            BHonFloat pwmZeroSetting = outObj.getPwmOutputSettings().getPwmZeroScale();
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, pwmZeroSetting, val, unitType, rangePrecInfo,
                outObj.getPwmOutputSettings().getBeanRef() + ".pwmZeroScale");
        }

        INetworkParam pwmCtlFull = modelInfoObj.getFieldOutputNetworkParam(pin, "PWMControl", "Full");
        if (pwmCtlFull != null)
        {
            val = (BFloat) readValue.readNetworkParam(device, pwmCtlFull);
            facetsVal = readValue.readFacetsForNetworkParam(device, pwmCtlFull);
            BHonFloat pwmFullSetting = outObj.getPwmOutputSettings().getPwmFullScale();
            SessionToNetworkUtility.setDisplayValAndUnit(facetsVal, pwmFullSetting, val, unitType, rangePrecInfo,
                outObj.getPwmOutputSettings().getBeanRef() + ".pwmFullScale");
        }        
    }
    
    /**
     * The model maps the pin ordinal to physical pin numbers. With two entries, a dependent
     * parameter whose ordinal is 1 swaps them: for example {5, 6} becomes pin 6 and pin2 5. Any
     * other ordinal keeps the order.
     */
    private final void assignOutputPinsForEnumeration(BDevice device, IDeviceModelInfo modelInfoObj, BOutputBean outObj, int pinValue)
    {
        int[] pinNumbers = modelInfoObj.getOutputPinsForEnumeration(pinValue);
        if (pinNumbers.length == 2)
        {
            // The two-entry case reads the dependent parameter and casts the bean to
            // BFloatingOutputBean, so a two-pin mapping requires a floating bean.
            INetworkParam pinDepEnum = modelInfoObj.getDependentOutputNetworkParam(pinValue);
            BEnum readEnum = (BEnum) readValue.readNetworkParam(device, pinDepEnum);
            
            if (readEnum.getOrdinal() == 1) //Reverse type
            {
                int temp = pinNumbers[0];
                pinNumbers[0] = pinNumbers[1];
                pinNumbers[1] = temp;
            }
                        
            outObj.getPin().setValue(pinNumbers[0]);
            ((BFloatingOutputBean)outObj).getPin2().setValue(pinNumbers[1]);            
        }
        else
        {
            // With one or more than two entries only the first number is used; an empty array
            // throws ArrayIndexOutOfBoundsException.
            outObj.getPin().setValue(pinNumbers[0]);
        }
    }    
    
    /**
     * Pins are tested in the order analog, floating, digital, so a pin the model reports as both
     * analog and floating is treated as analog. A digital pin becomes "PWMControl" only when its
     * dependent function parameter exists and reads the tag "PWMOutput"; otherwise the type stays
     * "Undefined".
     */
    private final void assignTagAndValuesForModOutput(IDeviceModelInfo modelInfoObj, BOutputBean outObj,
            BAccessoryLoopOutputsConfigurationBean outputs, int pinNumber, String beanName, int unitType, String outputTagName, String loop) throws Exception
    {
        ITypeMap outputTypeMapObj = new AccLoopTypeMap();
        BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();        
        String controlType = "Undefined";
        
        if (modelInfoObj.isAnalogOutputPin(pinNumber))
        {
            controlType = "AnalogControl";
        }
        else if (modelInfoObj.isFloatOutputPin(pinNumber))
        {
            controlType = "FloatingControl";
        }        
        else if(modelInfoObj.isDigitalOutputPin(pinNumber))
        {        
            INetworkParam funRef = modelInfoObj.getDependentOutputNetworkParam(pinNumber);
            if(null != funRef) {
            
                BEnum inputFunVal = (BEnum)readValue.readNetworkParam(device, funRef);
                if(inputFunVal.getTag().equals("PWMOutput"))                
                {
                    controlType = "PWMControl";
                }
            }
        }
        

        //Assign Tag
        BDynamicEnum dyEnum = BDynamicEnum.make(0,BEnumRange.make(new String[]{controlType}));
        outObj.getOutputAssignment().setValue(dyEnum);
        try
        {
            // The output slot is replaced with a new instance of the mapped type, and copyTo is
            // called from the old bean onto it. Failures are only printed, and the code goes on
            // with whatever bean is then stored under beanName.
            outputs.set(beanName, (BOutputBean)outputTypeMapObj.getTypeFor(beanName, outObj.getOutputAssignment().getValue().getTag()).newInstance());
            outObj.copyTo((BOutputBean)outputs.get(beanName));
        }
        catch (Exception e)
        {
            e.printStackTrace();            
        }

        // From here on every write goes to the bean now in outputs, not to outObj, so pin, name
        // and settings land on the replaced instance.
        BOutputBean outObj1 = (BOutputBean)outputs.get(beanName);
        
        if (this.isUndefined(controlType))
        {
            // An undefined control type gets pin -1 and no pin-array lookup.
            outObj1.getPin().setValue(-1);            
        }
        else if ((modelInfoObj.usesFlexibleFloatingOutputs()) && (modelInfoObj.isFloatOutputPin(pinNumber)))
        {
            // Flexible floating outputs take their two pins from separate open and close
            // parameters instead of the model's pin pairs.
            assignFlexFloatingOutputPinsForEnumeration(device, modelInfoObj, outObj1, pinNumber, outputTagName);
        }
        else
        {
            assignOutputPinsForEnumeration(device, modelInfoObj, outObj1, pinNumber);
        }
        
        //Assign values
        if (pinNumber > -1)
        {
            String stateVar = modelInfoObj.getOutputNameForPin(pinNumber);
            if (stateVar != null)
            {
                // The model gives the device-state slot that holds this pin's name. A missing slot
                // or an empty string leaves the bean's current output name unchanged.
                BHonString fullName = (BHonString) deviceInfo.getDeviceState().get(stateVar);
                if (fullName != null)
                {
                    if (!fullName.getValue().equals(""))
                    {
                        BHonString outOPName = outObj1.getOutputName();
                        outOPName.setValue(fullName.getValue());
                    }
                }
            }
            if (controlType.equals("AnalogControl"))
            {                
                assignAnalogValues(device, modelInfoObj, outObj1, pinNumber, unitType);
            }
            else if(controlType.equals("FloatingControl"))
            {
                assignFloatingValues(device, modelInfoObj, outObj1, pinNumber, unitType, loop);
            }
            else if(controlType.equals("PWMControl"))
            {
                assignPWMValues(device, modelInfoObj, outObj1, pinNumber, unitType);
            }
        }
    }

    /**
     * Protected so that subclasses can redefine which control types count as undefined; it decides
     * the pin -1 branch above.
     */
    protected boolean isUndefined(String controlType)
    {
        return("Undefined".equals(controlType));
    }

    /**
     * Unlike the modulating path, the name and pins are written to the original outObj first. Only
     * for a non-negative pin is the slot then replaced by a mapped instance, with copyTo from
     * outObj onto it.
     */
    private final void assignTagAndValues(IDeviceModelInfo modelInfoObj, BOutputBean outObj,
            BAccessoryLoopOutputsConfigurationBean outputs, int pinNumber, String beanName, int unitType)
    {
        ITypeMap outputTypeMapObj = new AccLoopTypeMap();
        BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();        
        String controlType = "Undefined";
        if (modelInfoObj.isDigitalOutputPin(pinNumber))
        {
            controlType = "DigitalControl";
        }
        else if (modelInfoObj.isAnalogOutputPin(pinNumber))
        {
            controlType = "DigitalControl";
        }
        
        BDynamicEnum dyEnum = BDynamicEnum.make(0, BEnumRange.make(new String[]{controlType}));
        outObj.getOutputAssignment().setValue(dyEnum);
        String stateVar = modelInfoObj.getOutputNameForPin(pinNumber);
        if (stateVar != null)
        {
            BHonString fullName = (BHonString) deviceInfo.getDeviceState().get(stateVar);
            if (fullName != null)
            {
                if (!fullName.getValue().equals(""))
                {
                    BHonString outOPName = outObj.getOutputName();
                    outOPName.setValue(fullName.getValue());
                }
            }
        }
        
        // Runs before the negative-pin check, so pin lookup takes place for every pin number
        // passed in.
        assignOutputPinsForEnumeration(device, modelInfoObj, outObj, pinNumber);
        if (pinNumber < 0)
        {
            // A negative pin returns here, and the original bean stays in outputs with its tag and
            // name set.
            return;
        }
        else
        {
            try
            {
                outputs.set(beanName, (BOutputBean)outputTypeMapObj.getTypeFor(beanName, outObj.getOutputAssignment().getValue().getTag()).newInstance());
                outObj.copyTo((BOutputBean)outputs.get(beanName));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }        
    }

    /**
     * Maps an open/close enum ordinal to the pin value passed to getOutputPinsForEnumeration. For
     * example 23 gives 8, 24 gives 9 and 25 gives 7, and any other ordinal has 16 subtracted, so
     * 20 gives 4.
     */
    protected int getFloatOrdinal(BEnum floatPin)
    {
        int pinNum = floatPin.getOrdinal();
        if((23 == pinNum) || (24 == pinNum))
        {
            return pinNum - 15;
        }
        else if((25 == pinNum))
        {
            return 7;
        }
        else
        {
            return pinNum - 16;      
        }                  
    }  

    /**
     * The output argument is the tag of the modulating output's assignment enum and forms the bean
     * refs "<tag>.open" and "<tag>.close". The open enum provides the output name and the first
     * pin, the close enum the second pin. Only the first element of each pin array is used.
     */
    private final void assignFlexFloatingOutputPinsForEnumeration(BDevice device, IDeviceModelInfo modelInfoObj, BOutputBean opBean, int pin, String output) throws Exception
    {
        BHonInteger[] pinValues = new BHonInteger[2];
        
        
        INetworkInterfaceInfo netInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
        
        INetworkParam opCloseInfo = netInterfaceInfo.getNetworkParamsForBeanRef(new StringBuffer().append(output).append(".close").toString());
        BEnum readTag = (BEnum)readValue.readNetworkParam(device, opCloseInfo);        
                
        INetworkParam opOpenInfo = netInterfaceInfo.getNetworkParamsForBeanRef(new StringBuffer().append(output).append(".open").toString());
        BEnum readTag1 = (BEnum)readValue.readNetworkParam(device, opOpenInfo);
        
        // The name comes from the open pin's ordinal, not from the converted pin value, and is
        // only applied when it is non-empty.
        String outputName = getOutputName(deviceInfo, modelInfoObj, readTag1);
        if((outputName != null) && !(outputName.equals("")))
        {
            opBean.getOutputName().setValue(outputName);
        }
        
        // Each ordinal is converted through getFloatOrdinal before the lookup; for example an open
        // ordinal of 24 looks up pins for 9.
        int[] pinNums1 = modelInfoObj.getOutputPinsForEnumeration(getFloatOrdinal(readTag1));
        pinValues[0] = new BHonInteger(pinNums1[0]);
        int[] pinNums2 = modelInfoObj.getOutputPinsForEnumeration(getFloatOrdinal(readTag));
        pinValues[1] = new BHonInteger(pinNums2[0]);
        
        
        
        // New BHonInteger objects are installed through setPin and setPin2 instead of changing the
        // existing values, and the bean is cast to BFloatingOutputBean for the second pin.
        opBean.setPin(pinValues[0]);
        ((BFloatingOutputBean)opBean).setPin2(pinValues[1]);
    }

   /**
    * Returns the device-state name stored for the pin's ordinal, or an empty string when the model
    * has no slot, the slot is missing or the name is empty; null is never returned.
    */
   protected String getOutputName(BDeviceInfo deviceInfo, IDeviceModelInfo modelInfoObj, BEnum pinEnum)
   {
       int pinValue = pinEnum.getOrdinal();
       String stateVar = modelInfoObj.getOutputNameForPin(pinValue);
       if (stateVar != null)
       {
           BHonString fullName = (BHonString) deviceInfo.getDeviceState().get(stateVar);
           if (fullName != null)
           {
               if (fullName.getValue().length()>0)
               {                   
                   return fullName.getValue();
               }
           }
       }
       return "";
   }

}
