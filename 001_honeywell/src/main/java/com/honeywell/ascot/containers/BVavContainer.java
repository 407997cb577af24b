/*
 * Wires the VAV configuration wizard into its container base class. makeStaticReferences picks
 * each wizard pane out of a map keyed by pane name and gives most of them display names.
 * getModifiedSteps turns the modified flags held in a VAV device configuration bean into a list of
 * step numbers. The small overrides supply the configuration XML path, the UI controller path, the
 * lexicon and the load and save action names. The static block loads the type, lexicon and module
 * log once for the class, before any instance is built.
 */
package com.honeywell.ascot.containers;

import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.panes.BVavConfigurationPane;
import com.honeywell.ascot.panes.BVavControlParametersPane;
import com.honeywell.ascot.panes.BVavFlowSetpointsPane;
import com.honeywell.ascot.panes.BVavOutputPane;
import com.honeywell.ascot.panes.BVavTemperatureSetpointsPane;
import com.honeywell.field.BPaneBase;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public class BVavContainer
    extends BAscContainer
{
    public Type getType() { return TYPE; }
    public static final Type TYPE;
    public static final Lexicon LX;
    /**
     * Wizard step numbers: getModifiedSteps reports modified steps with these same values, from 0
     * for Configuration up to 9 for Custom Wiring.
     */
    private static final int VAV_CONFIGURATION_STEPID = 0;
    private static final int VAV_OUTPUTS_STEPID = 1;
    private static final int VAV_INPUTS_STEPID = 2;
    private static final int VAV_TEMP_SETPOINTS_STEPID = 3;
    private static final int VAV_FLOW_SETPOINTS_STEPID = 4;
    private static final int VAV_CTRL_PARAM_STEPID = 5;
    private static final int VAV_SCHEDULE_STEPID = 6;
    private static final int VAV_PID_STEPID = 7;
    private static final int VAV_ACCESSORY_LOOP_STEPID = 8;
    private static final int VAV_CUSTOM_WIRING_STEPID = 9;
    public static final Log LOG;
    static final String CONFIG_XML_PATH = "module://ascCommon/xml/vavWizardsCfg.xml";
    private static final String GENERIC_UI_FWCONTROLLERPATH = "ascot.vav";
    static final String ACC_LOOP_CONFIG_XML_PATH = "module://ascCommon/xml/accessoryLoopWizardCfg.xml";
    /**
     * Pane references are set only by makeStaticReferences and stay null until it has run.
     */
    private BVavConfigurationPane paneConfiguration;
    private BVavOutputPane paneOutput;
    private BPaneBase paneInput;
    private BVavTemperatureSetpointsPane paneTempSetpoints;
    private BVavFlowSetpointsPane paneFlowSetpoints;
    private BVavControlParametersPane paneControlParameters;
    private BPaneBase paneSchedule;
    private BPaneBase paneCustomWiring;
    private BPaneBase panePID;
    private BPaneBase paneAccessoryLoops;
    Log log;
    /**
     * Class objects cached here; loadClass resolves each one the first time it is needed.
     */
    static Class containerClass;
    static Class integerClass;

    /**
     * The base class runs first, then the panes are fetched by key; a key missing from the map
     * gives null, and for the renamed panes that fails at setPaneName. Configuration, Schedule and
     * PID keep their own names, and labels are aligned only after every pane is in place.
     */
    public void makeStaticReferences(Map map)
    {
        super.makeStaticReferences(map);
        paneConfiguration = (BVavConfigurationPane)map.get("Configuration");
        paneOutput = (BVavOutputPane)map.get("Outputs");
        paneOutput.setPaneName("VAV Outputs");
        paneInput = (BPaneBase)map.get("Inputs");
        paneInput.setPaneName("VAV Inputs");
        paneTempSetpoints = (BVavTemperatureSetpointsPane)map.get("TemperatureSetpoints");
        paneTempSetpoints.setPaneName("Temperature Setpoints");
        paneFlowSetpoints = (BVavFlowSetpointsPane)map.get("FlowSetpoints");
        paneFlowSetpoints.setPaneName("Flow Setpoints");
        paneControlParameters = (BVavControlParametersPane)map.get("ControlParameters");
        paneControlParameters.setPaneName("Control Parameters");
        paneSchedule = (BPaneBase)map.get("Schedule");
        paneCustomWiring = (BPaneBase)map.get("CustomWiring");
        paneCustomWiring.setPaneName("Custom Wiring");
        panePID = (BPaneBase)map.get("PID");
        paneAccessoryLoops = (BPaneBase)map.get("AccessoryLoops");
        paneAccessoryLoops.setPaneName("Accessory Loops");
        leftAlignLabels(map);
    }

    /**
     * The result is in check order, not sorted: steps 0 to 6, then every custom wiring hit as 9,
     * then 7 and 8. For example, with Outputs and PID modified and two accessory loop inputs whose
     * custom wiring changed, it returns [1, 9, 9, 7].
     */
    public int[] getModifiedSteps(IDeviceBean deviceBean)
    {
        int ai[] = null;
        BVavDeviceConfigBean devicecfg = (BVavDeviceConfigBean)deviceBean;
        // The list is typed to Integer, which loadClass derives from the Integer array descriptor.
        Array arraylist = new Array(integerClass == null ? (integerClass = loadClass("[Ljava.lang.Integer;", false)) : integerClass);
        if(devicecfg.getConfiguration().getIsStepModified().getValue())
            arraylist.add(new Integer(0));
        if(devicecfg.getOutputs().getIsStepModified().getValue())
            arraylist.add(new Integer(1));
        if(devicecfg.getInputs().getIsStepModified().getValue())
            arraylist.add(new Integer(2));
        if(devicecfg.getTempStPts().getIsStepModified().getValue())
            arraylist.add(new Integer(3));
        if(devicecfg.getFlowStPts().getIsStepModified().getValue())
            arraylist.add(new Integer(4));
        if(devicecfg.getControlParameters().getIsStepModified().getValue())
            arraylist.add(new Integer(5));
        if(devicecfg.getSchedule().getIsStepModified().getValue())
            arraylist.add(new Integer(6));
        // Custom wiring can be flagged by the inputs, by each accessory loop and by the outputs,
        // so step 9 may be added several times.
        if(devicecfg.getInputs().getIsCustomWiringStepModified().getValue())
            arraylist.add(new Integer(9));
        // Accessory loop beans are numbered from 1
        int iParam = 1;
        Object loopBean;
        // The loop walks loops 1, 2, 3 and so on, and stops at the first index that returns null.
        for(loopBean = null; (loopBean = deviceBean.getAccLoopInputs(iParam)) != null; iParam++)
        {
            BAccessoryLoopInputsConfigurationBean accLoopIPBean = (BAccessoryLoopInputsConfigurationBean)loopBean;
            if(accLoopIPBean.getIsCustomWiringStepModified().getValue())
                arraylist.add(new Integer(9));
        }

        // Accessory loop outputs are scanned the same way, again starting from loop 1.
        for(iParam = 1; (loopBean = deviceBean.getAccLoopOutputs(iParam)) != null; iParam++)
        {
            BAccessoryLoopOutputsConfigurationBean accLoopOPBean = (BAccessoryLoopOutputsConfigurationBean)loopBean;
            if(accLoopOPBean.getIsCustomWiringStepModified().getValue())
                arraylist.add(new Integer(9));
        }

        if(devicecfg.getOutputs().getIsCustomWiringStepModified().getValue())
            arraylist.add(new Integer(9));
        if(devicecfg.getPid().getIsStepModified().getValue())
            arraylist.add(new Integer(7));
        if(devicecfg.getAccessoryLoop().getIsStepModified().getValue())
            arraylist.add(new Integer(8));
        // The collected Integers are handed to extractIntArray, which builds the returned int
        // array.
        ai = extractIntArray(arraylist);
        return ai;
    }

    public Lexicon getLexicon()
    {
        return LX;
    }

    protected String getConfigXmlPath()
    {
        return "module://ascCommon/xml/vavWizardsCfg.xml";
    }

    protected String getGenericUIFwControllerPath()
    {
        return "ascot.vav";
    }

    protected String getLoadActionName()
    {
        return "vavWizard.Load";
    }

    protected String getSaveActionName()
    {
        return "vavWizard.Save";
    }

    // Loads a class by name; for an array descriptor with flag false, returns its element type
    static Class loadClass(String s, boolean isArray)
    {
        try
        {
            Class cls = Class.forName(s);
            // For a descriptor of the form "[Lname;" with the flag false, forName gives the array
            // class and getComponentType gives the named class itself.
            return isArray ? cls : cls.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            // A missing class is rethrown as an Error that keeps the original message, so callers
            // need no checked-exception handling.
            throw new NoClassDefFoundError(message);
        }
    }

    private final void initLog()
    {
        log = Log.getLog(TYPE.getModule().getModuleName());
    }

    /**
     * The owning object is also kept as the device component; an object that is not a BComponent
     * fails the cast here.
     */
    public BVavContainer(boolean flag, String s, BObject bobject, Lexicon lexicon)
    {
        super(flag, s, bobject, lexicon);
        initLog();
        device = (BComponent)bobject;
    }

    /**
     * Only the log is set up; the base class is left in its default state.
     */
    public BVavContainer()
    {
        initLog();
    }

    public BVavContainer(boolean flag, String s, Lexicon lexicon)
    {
        super(flag, s, lexicon);
        initLog();
    }

    static
    {
        // containerClass must be resolved first, because the type is loaded from it and the
        // lexicon and log both come from that type's module.
        containerClass = (containerClass == null ? (containerClass = loadClass("[Lcom.honeywell.ascot.containers.BVavContainer;", false)) : containerClass);
        TYPE = Sys.loadType(containerClass);
        LX = TYPE.getModule().getLexicon();
        LOG = Log.getLog(TYPE.getModule().getModuleName());
    }
}
