/*
 * Copies the control parameters of the two accessory loops, loop1 and then loop2, from a device
 * bean to the device's network parameters through the offline writer. For each loop the throttling
 * range is negated when the PID action is Reverse, so the action is carried in that sign and never
 * gets a write of its own. Each numeric value goes through SessionToNetworkUtility.getNativeVal
 * with its own facets and the given version, is narrowed to float, wrapped in a BFloat and written
 * to the parameter found by its bean reference path. The auxiliary digital output action is the
 * one value written without conversion.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAccLoopActionEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;

public class AccessoryLoopControlParamToNetwork implements
        ISessionToNetwork {

    /**
     * Looks up the writer, parameter map and device once and reuses them for all twenty writes,
     * ten per loop; aBean must be an IDeviceBean whose accessory loops are BAccessoryLoopBean
     * instances, or the casts throw ClassCastException before anything is written.
     */
    public void populateToNetworkInterface(IAscotBean aBean, BDeviceInfo aValue, int version) throws Exception {

        // The writer and the network parameter map both come from factories keyed by this device
        // info, and every write below goes through this one writer.
        IWrite writeValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(aValue).getNetworkInterfaceWriteOffline();
        INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(aValue).getNetworkInterfaceInfo();
        // Resolves the device ORD to the live device object; a result that is not a BDevice fails
        // this cast before any write happens.
        BDevice device = (BDevice) aValue.getDeviceORD().resolve().get();
        

        //loop1
        BAccessoryLoopBean loop1 = (BAccessoryLoopBean) ((IDeviceBean) aBean).getAccessoryLoop("loop1");
        // Everything for loop1 is read from this one control parameters bean.
        BAccessoryLoopControlParamsBean controlParamsBean = loop1.getControlParameters();
        
        // The sign of the throttling range carries the PID action: a range of 5.0 with Reverse
        // action becomes -5.0 before conversion, while any other action leaves 5.0.
        float throttleRange = controlParamsBean.getThrottlingRange().getValue();
        BEnum action = controlParamsBean.getPidAction().getValue();
        if (action.getTag().equals(BAccLoopActionEnum.Reverse.getTag())) {
            throttleRange = -throttleRange;
        }

        // Passes the possibly negated local value, not the bean's stored value, to getNativeVal
        // together with the bean's facets; the result is narrowed to float for BFloat.
        writeValue.writeNetworkParam(
	                device, 
	                networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.throttlingRange"), 
	                BFloat.make((float)SessionToNetworkUtility.getNativeVal(controlParamsBean.getThrottlingRange().getFacets(), throttleRange, version)));

        // The remaining numeric writes follow one pattern: look up the parameter by path, convert
        // the bean value with that field's facets and the version, narrow to float.
        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.integralTime"),
        			BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getIntegralTime().getFacets(), controlParamsBean.getIntegralTime().getValue(), version)));

        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.derivativeTime"),
        			BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getDerivativeTime().getFacets(), controlParamsBean.getDerivativeTime().getValue(), version)));
       
        // Written as the bean's own value with no native conversion, unlike every numeric
        // parameter in this method.
        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxDigitalOutputAction"),
        			controlParamsBean.getAuxDigitalOutputAction().getValue());

        // The parameter path must match the name the network interface info knows, or the lookup
        // result passed to the writer is whatever that map returns for an unknown reference.
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux"), 
        					BFloat.make((float)SessionToNetworkUtility.getNativeVal(controlParamsBean.getModulatingOutputThresholdForAux().getFacets(), controlParamsBean.getModulatingOutputThresholdForAux().getValue(), version)));

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getAuxOutputMinimumOffTime().getFacets(), controlParamsBean.getAuxOutputMinimumOffTime().getValue(), version)));
           
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxOutputRunOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getAuxOutputRunOnTime().getFacets(), controlParamsBean.getAuxOutputRunOnTime().getValue(), version)));

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.minOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getMinOnTime().getFacets(),controlParamsBean.getMinOnTime().getValue(), version)));
        
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.maxOffTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getMaxOffTime().getFacets(),controlParamsBean.getMaxOffTime().getValue(), version)));        

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.interStageMinOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean.getInterStageMinOnTime().getFacets(), controlParamsBean.getInterStageMinOnTime().getValue(), version)));
        

        //loop2
        BAccessoryLoopBean loop2 = (BAccessoryLoopBean) ((IDeviceBean) aBean).getAccessoryLoop("loop2");
        // Loop2 repeats loop1 step for step with the loop2 path prefix; a parameter added or
        // renamed in one block needs the same change in the other.
        BAccessoryLoopControlParamsBean controlParamsBean2 = loop2.getControlParameters();
        
        // Reuses the throttleRange and action variables from loop1; both are overwritten before
        // use, so loop1's sign choice does not carry over.
        throttleRange = controlParamsBean2.getThrottlingRange().getValue();
        action = controlParamsBean2.getPidAction().getValue();
        if (action.getTag().equals(BAccLoopActionEnum.Reverse.getTag())) {
            throttleRange = -throttleRange;
        }

        // As for loop1, the negated local value is what gets converted and written, not the bean's
        // stored range.
        writeValue.writeNetworkParam(
	                device, 
	                networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.throttlingRange"), 
	                BFloat.make((float)SessionToNetworkUtility.getNativeVal(controlParamsBean2.getThrottlingRange().getFacets(), throttleRange, version)));

        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.integralTime"),
        			BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getIntegralTime().getFacets(), controlParamsBean2.getIntegralTime().getValue(), version)));

        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.derivativeTime"),
        			BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getDerivativeTime().getFacets(), controlParamsBean2.getDerivativeTime().getValue(), version)));
       
        // Like loop1's copy, this action is written unconverted.
        writeValue.writeNetworkParam(
        			device,
        			networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxDigitalOutputAction"),
        			controlParamsBean2.getAuxDigitalOutputAction().getValue());

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux"), 
        					BFloat.make((float)SessionToNetworkUtility.getNativeVal(controlParamsBean2.getModulatingOutputThresholdForAux().getFacets(), controlParamsBean2.getModulatingOutputThresholdForAux().getValue(), version)));

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getAuxOutputMinimumOffTime().getFacets(), controlParamsBean2.getAuxOutputMinimumOffTime().getValue(), version)));
           
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxOutputRunOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getAuxOutputRunOnTime().getFacets(), controlParamsBean2.getAuxOutputRunOnTime().getValue(), version)));

        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.minOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getMinOnTime().getFacets(),controlParamsBean2.getMinOnTime().getValue(), version)));
        
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.maxOffTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getMaxOffTime().getFacets(),controlParamsBean2.getMaxOffTime().getValue(), version)));        

        // interStageMinOnTime is the last of the ten per-loop writes, ending the method.
        writeValue.writeNetworkParam(
        					device,
        					networkInterfaceInfo.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.interStageMinOnTime"),
        					BFloat.make((float) SessionToNetworkUtility.getNativeVal(controlParamsBean2.getInterStageMinOnTime().getFacets(), controlParamsBean2.getInterStageMinOnTime().getValue(), version)));
    }

    
}
