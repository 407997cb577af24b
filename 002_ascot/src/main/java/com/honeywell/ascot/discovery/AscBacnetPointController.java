/*
 * Drives the discovery toolbar of the point manager: ten mutually exclusive discovery modes, one
 * online and nine offline, are kept as boolean flags, and each mode has a toggle command that
 * rewrites those flags when it is selected. The constructor must set the flags and load the
 * lexicon before it builds the toggles, because each toggle reads its label from that lexicon.
 * When the user runs discover, doDiscover checks the flags in a fixed order and either submits an
 * offline discovery job built from a per-mode resource file or falls back to the inherited online
 * discovery.
 */
package com.honeywell.ascot.discovery;

import com.tridium.bacnet.ui.point.BBacnetPointManager;
import com.tridium.bacnet.ui.point.BacnetPointController;

import javax.baja.naming.BOrd;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrController;

/**
 * Ascot Bacnet Discovery Button Functionalities.
 *
 * @see   com.tridium.bacnet.ui.point.BacnetPointController
 */
public class AscBacnetPointController extends BacnetPointController
{
    /**
     * Lexicon of the module that holds BAscOfflinePointsDiscoverJob; set in initOfflineDefaults
     * and read by every toggle constructor for its label.
     */
    private Lexicon lex;
    /**
     * Cached Class for BAscOfflinePointsDiscoverJob, shared by all instances so the lookup in
     * initOfflineDefaults runs only once per class load.
     */
    static Class offlinePointsDiscoverJobClass;

// ------------------------------------------------------------------------
// Constructor
// ------------------------------------------------------------------------

    /**
     * This is the constructor for the AscBacnetPointController class
     *
     * @param manager Takes argument manager of Bacnet type
     */
    public AscBacnetPointController(BBacnetPointManager manager)
    {
        super(manager);

        // Must run before the toggles are built: their constructors call lex.getText, and lex is
        // still null until this call.
        initOfflineDefaults();

        onlineToggle = new OnlineToggle(manager);
        offlineToggle = new OfflineToggle(manager);
        accessoryLoopToggle = new AccessoryLoopToggle(manager);
        configurationToggle = new ConfigurationToggle(manager);
        controlToggle = new ControlToggle(manager);
        miscellaneousToggle = new MiscellaneousToggle(manager);
        monitorToggle = new MonitorToggle(manager);
        scheduleToggle = new ScheduleToggle(manager);
        setpointsToggle = new SetpointsToggle(manager);
        tuningToggle = new TuningToggle(manager);
        // The toggles are added to one group so the toolbar treats them as a single set of
        // choices; the flags themselves are kept exclusive by each toggle's setSelected.
        ToggleCommandGroup toggleCommandGroup = new ToggleCommandGroup();
        toggleCommandGroup.add(onlineToggle);
        toggleCommandGroup.add(offlineToggle);
        toggleCommandGroup.add(accessoryLoopToggle);
        toggleCommandGroup.add(configurationToggle);
        toggleCommandGroup.add(controlToggle);
        toggleCommandGroup.add(miscellaneousToggle);
        toggleCommandGroup.add(monitorToggle);
        toggleCommandGroup.add(scheduleToggle);
        toggleCommandGroup.add(setpointsToggle);
        toggleCommandGroup.add(tuningToggle);
        // Goes through OfflineToggle.setSelected, which clears all flags and sets
        // offlineDiscoveryMode again, so widget state and flags agree with the defaults set above.
        offlineToggle.setSelected(true);
    }

// ------------------------------------------------------------------------
// MgrController overrides
// ------------------------------------------------------------------------
    /**
     * This method is used to return Ascot discover button IMgrCommand,consisting of the toggles used to select the type
     * of discovery that is desired.
     *
     * @param cmd The command whose drop down is requested
     * @return the discovery toggles for the discover command, otherwise null
     */
    @Override
    public IMgrCommand[] getDropDownCommands(IMgrCommand cmd){
        // Stays null for any command other than the inherited discover command, meaning no
        // drop-down for it.
        IMgrCommand[] returnCommand = null;
        if(cmd.equals(discover)) {
            // Drop-down order differs from the group order: miscellaneous comes last here.
            returnCommand = new IMgrCommand[] { onlineToggle, offlineToggle, accessoryLoopToggle, configurationToggle, controlToggle, monitorToggle, scheduleToggle, setpointsToggle, tuningToggle, miscellaneousToggle };
        }
        return returnCommand;
    }

    /**
     * Submits the offline discovery job for the selected discovery mode, or runs the standard online
     * discovery when online mode is selected.
     *
     * @param cx The context
     * @return always null
     * @throws Exception
     */
    @Override
    public CommandArtifact doDiscover(Context cx) throws Exception {
        // Stays null for online mode or when no flag is set, so the learn pane is only switched
        // for offline jobs.
        BOrd learnJobOrd = null;

        // At most one flag is true, since every toggle clears all flags before setting its own;
        // the first match in this chain wins. Each offline branch passes a different module
        // resource to the device extension, which returns the ord of the submitted job.
        if (offlineDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject.bog"));
        } else if (scheduleDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Schedule.bog"));
        } else if (accessoryLoopDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_AccessoryLoops.bog"));
        } else if (configurationDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Configuration.bog"));
        } else if (controlDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Control.bog"));
        } else if (miscellaneousDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Miscellaneous.bog"));
        } else if (monitorDiscoverMode){
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Monitor.bog"));
        }  else if (setpointsDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Setpoints.bog"));
        } else if (tuningDiscoveryMode) {
            learnJobOrd = ((BAscBacnetPointManager) getManager()).getAscPointDeviceExt().submitOfflineDiscoveryJob(
                    BString.make("module://ascBacnet/com/honeywell/ascot/discovery/StrykerBACnetVAV_DiscoveredObject_Tuning.bog"));
        } else if (onlineDiscoveryMode) {
            // The artifact returned by the inherited discovery is discarded, and learnJobOrd stays
            // null, so the block below is skipped.
            super.doDiscover(cx);
        }
        if (learnJobOrd != null) {
            // Learn mode is selected first, then the job is attached to the learn pane so its
            // progress and results show there.
            learnMode.setSelected(true);
            getManager().getLearn().setJob(learnJobOrd);
        }
        // Returns null in every mode, including online.
        return null;
    }

    /**
     * Clears only the flags; the selected state of the toggle widgets is left as it is.
     */
    private final void disableAllToggles(){
        tuningDiscoveryMode = false;
        setpointsDiscoveryMode = false;
        monitorDiscoverMode = false;
        miscellaneousDiscoveryMode = false;
        configurationDiscoveryMode = false;
        controlDiscoveryMode = false;
        accessoryLoopDiscoveryMode = false;
        scheduleDiscoveryMode = false;
        offlineDiscoveryMode = false;
        onlineDiscoveryMode = false;
    }

    /**
     * With initialize false, the array descriptor resolves to its component class; with initialize
     * true the array class itself is returned.
     */
    static Class classForName(String className, boolean initialize) {
        Class result = null;
        try {
            // className is an array descriptor; its component type is the wanted class
            result = Class.forName(className);
            if (!initialize)
                result = result.getComponentType();
            return result;
        } catch (ClassNotFoundException e) {
            // Rethrows a missing class as an unchecked error, so callers such as static field
            // initializers need no try block.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Puts the controller in offline mode, the same mode the constructor later selects on
     * offlineToggle.
     */
    private final void initOfflineDefaults() {
        onlineDiscoveryMode = false;
        offlineDiscoveryMode = true;
        scheduleDiscoveryMode = false;
        accessoryLoopDiscoveryMode = false;
        controlDiscoveryMode = false;
        configurationDiscoveryMode = false;
        miscellaneousDiscoveryMode = false;
        monitorDiscoverMode = false;
        setpointsDiscoveryMode = false;
        tuningDiscoveryMode = false;

        // Uses the cached class when set; otherwise resolves it from its array descriptor and
        // stores it, then takes the lexicon of the module that owns it.
        lex = Sys.getModuleForClass(offlinePointsDiscoverJobClass!=null ? offlinePointsDiscoverJobClass : (offlinePointsDiscoverJobClass=classForName("[Lcom.honeywell.ascot.discovery.BAscOfflinePointsDiscoverJob;", false))).getLexicon();
    }

// ------------------------------------------------------------------------
// Discovery mode toggles
// ------------------------------------------------------------------------
    class OnlineToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            // The widget state is updated first for both selecting and deselecting.
            super.setSelected(selected);

            // Deselecting leaves every flag unchanged; only a selection clears the others and
            // claims the mode.
            if (selected) {
                disableAllToggles();
                onlineDiscoveryMode = true;
            }
        }

        /**
         * Copies the flag back to the widget through super.setSelected, which bypasses the
         * override above and so leaves the flags alone.
         */
        public void updateToggleState() {
            super.setSelected(onlineDiscoveryMode);
        }

        OnlineToggle(BWidget manager) {
            // Reads lex from the outer instance, so this must not run before initOfflineDefaults.
            super(manager, lex.getText("pntMgr.onlineDiscovery"));
        }
    }

    class OfflineToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Same pattern as OnlineToggle: selecting clears every flag and then sets
            // offlineDiscoveryMode, which doDiscover checks first.
            if (selected) {
                disableAllToggles();
                offlineDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(offlineDiscoveryMode);
        }

        OfflineToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.offlineDiscovery"));
        }
    }

    class AccessoryLoopToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the accessory loop job; deselecting changes no
            // flag.
            if (selected) {
                disableAllToggles();
                accessoryLoopDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(accessoryLoopDiscoveryMode);
        }

        AccessoryLoopToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.accessoryLoopDiscovery"));
        }
    }

    class ConfigurationToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the configuration job.
            if (selected) {
                disableAllToggles();
                configurationDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(configurationDiscoveryMode);
        }

        ConfigurationToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.configurationDiscovery"));
        }
    }

    class ControlToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the control job.
            if (selected) {
                disableAllToggles();
                controlDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(controlDiscoveryMode);
        }

        ControlToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.controlDiscovery"));
        }
    }

    class MiscellaneousToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the miscellaneous job.
            if (selected) {
                disableAllToggles();
                miscellaneousDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(miscellaneousDiscoveryMode);
        }

        MiscellaneousToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.miscellaneousDiscovery"));
        }
    }

    class MonitorToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting sets monitorDiscoverMode, the one flag whose name differs from the others'
            // pattern.
            if (selected) {
                disableAllToggles();
                monitorDiscoverMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(monitorDiscoverMode);
        }
        MonitorToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.monitorDiscovery"));
        }
    }

    class ScheduleToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the schedule job.
            if (selected) {
                disableAllToggles();
                scheduleDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(scheduleDiscoveryMode);
        }

        ScheduleToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.scheduleDiscovery"));
        }
    }

    class SetpointsToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the setpoints job.
            if (selected) {
                disableAllToggles();
                setpointsDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(setpointsDiscoveryMode);
        }

        SetpointsToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.setpointsDiscovery"));
        }
    }

    class TuningToggle extends MgrController.MgrToggleCommand {
        public void setSelected(boolean selected)
        {
            super.setSelected(selected);

            // Selecting makes doDiscover submit the tuning job, the last offline branch checked
            // before online mode.
            if (selected) {
                disableAllToggles();
                tuningDiscoveryMode = true;
            }
        }

        public void updateToggleState() {
            super.setSelected(tuningDiscoveryMode);
        }

        TuningToggle(BWidget manager) {
            super(manager, lex.getText("pntMgr.tuningDiscovery"));
        }
    }

    /**
     * Mode flags read by doDiscover and the toggles; after any toggle is selected, exactly one
     * flag is true.
     */
    boolean onlineDiscoveryMode;
    boolean offlineDiscoveryMode;
    boolean scheduleDiscoveryMode;
    boolean accessoryLoopDiscoveryMode;
    boolean controlDiscoveryMode;
    boolean configurationDiscoveryMode;
    boolean miscellaneousDiscoveryMode;
    boolean monitorDiscoverMode;
    boolean setpointsDiscoveryMode;
    boolean tuningDiscoveryMode;

    /**
     * Set once in the constructor and returned by getDropDownCommands for the discover command.
     */
    public final OnlineToggle onlineToggle;
    public final OfflineToggle offlineToggle;
    public final ScheduleToggle scheduleToggle;
    public final AccessoryLoopToggle accessoryLoopToggle;
    public final ConfigurationToggle configurationToggle;
    public final ControlToggle controlToggle;
    public final MiscellaneousToggle miscellaneousToggle;
    public final MonitorToggle monitorToggle;
    public final SetpointsToggle setpointsToggle;
    public final TuningToggle tuningToggle;

}
