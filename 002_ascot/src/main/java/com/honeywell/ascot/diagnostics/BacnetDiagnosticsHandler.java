package com.honeywell.ascot.diagnostics;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;

/***************************************************************************
 * 
 * Description: Diagnostics handler for network specific actions on BACnet devices. A view can bind to function calls of this class. 
 **************************************************************************/ 
public class BacnetDiagnosticsHandler extends DiagnosticsHandler {
    
    /** Method to query diagnostics mode status. **/
    public boolean isManualMode() throws Exception {
        return ascotDevice.isManualMode().getBoolean();
    }
    /**Method to set diagnostics mode to auto.**/
    public void setAutoMode() throws Exception{
        ascotDevice.setToAutoMode();
    }
    /**
     * Shared across calls; when the read returns neither an enum nor a float, NaN is returned.
     */
    float fValue;
    public float getValue(IRead readFile, INetworkParam netParam) {
        BValue sval = readFile.readNetworkParam((BDevice)ascotDevice, netParam);
        // Enum values are reported by ordinal, so a state with ordinal 2 comes back as 2.0f.
        if (sval instanceof BEnum)
            fValue  = (float)((BEnum)sval).getOrdinal();
        else if (sval instanceof BFloat)
            fValue  = ((BFloat)sval).getFloat();
        else
            fValue  = Float.NaN;
            
        return fValue;
    }
    /** Ascot bacnet devices do not support manual mode. **/
    public boolean canInvokeManualMode() {
        return false;
    }
    /** Manual mode is not supported for bacnet devices; does nothing. **/
    public void setManualMode() throws Exception {}

    public BacnetDiagnosticsHandler (IAscotDevice dev, IDeviceBean bean) throws Exception {
        super(dev, bean);
    }
    
    /**
     * The auto-mode label comes from the lexicon, not a literal, so it follows the installed
     * language.
     */
    public String getAutoModeText() {
        return UtilityClass.getTextFromLexicon("StrykerBatchOperations.Outputs.Auto");
    }
}
