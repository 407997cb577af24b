/*
 * Resolves input terminals by name for CVAHU devices, whose inputs configuration splits into
 * modulating and binary groups. Reads look in the modulating group and fall back to the binary
 * one. Writes go to the modulating group only when the name is already present there, and
 * otherwise to the binary group.
 */
package com.honeywell.ascot.io;

import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;

/**
 * HierarchicalTerminalAssignmentHandler
 * 
 * Class to handle behavior for pin assignations methods in hierarchical devices
 * i.e. CVAHU devices
 * 
 */
public class HierarchicalTerminalAssignmentHandler extends TerminalAssignmentHandler {

    /**
     * Single shared handler, built when the class loads and returned by getInstance.
     */
    private static final HierarchicalTerminalAssignmentHandler INSTANCE = new HierarchicalTerminalAssignmentHandler();

    /**
     * Returns only instance of hierarchical assignation handler
     * 
     * @return HierarchicalTerminalAssignmentHandler instance
     */
    public static TerminalAssignmentHandler getInstance() {
        return INSTANCE;
    }

    @Override
    protected IOInterface getHierarchicalInputTerminalBean(IDeviceBean deviceBean, String terminalName) {
        BInputBean inputBean = null;

        // Casts the inputs configuration to the CVAHU type, so other devices fail here. A name
        // found in neither group gives null.
        inputBean = (BInputBean) ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getModulatingInputsConfiguration().get(terminalName);

        if (inputBean == null) {
            inputBean = (BInputBean) ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getBinaryInputsConfiguration().get(terminalName);
        }
        return inputBean;
    }

    @Override
    protected void setHierarchicalInputTerminalBean(IDeviceBean deviceBean, String terminalName, BInputBean iobj) {
        BInputBean inputBean = null;

        inputBean = (BInputBean) ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getModulatingInputsConfiguration().get(terminalName);

        // The modulating lookup decides the target group. For example, a name held only by a
        // binary input, or held by none, is set in the binary group.
        if (inputBean != null) {
            ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getModulatingInputsConfiguration().set(terminalName, iobj);
        } else {
            ((BCvahuInputsConfigurationBean) deviceBean.getInputsConfigurationBean()).getBinaryInputsConfiguration().set(terminalName, iobj);
        }
    }

}
