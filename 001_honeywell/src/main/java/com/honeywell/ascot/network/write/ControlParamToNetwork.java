/*
 * Pushes a VAV device's control parameters from the session bean to the device component through
 * the offline network-interface writer. The writer and the interface model, which maps bean
 * reference paths to network parameters, come from factories keyed by the same device info. The
 * device is resolved from its ORD first, because every write targets it. Most numeric parameters
 * follow one pattern: getNativeVal converts the bean value using its facets and aSIType, and the
 * result is written as a BFloat. The flow tracking offset and the terminal load calculation take
 * their own branches, and the warmup type enum is written unchanged.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BVavControlParametersBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BTerminalLoadCalculationTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

/**
 * Writes data from session to Network
 */
public class ControlParamToNetwork implements ISessionToNetwork
{

    @Override
    public void populateToNetworkInterface(
            final IAscotBean aBean, final BDeviceInfo aDeviceInfoBean, final int aSIType) throws Exception
    {
        // A bean of any other type makes this cast throw ClassCastException before any write
        // happens.
        BVavDeviceConfigBean DeviceConfigBean = (BVavDeviceConfigBean) aBean;
        BVavControlParametersBean lControlParametersBean = DeviceConfigBean.getControlParameters();

        // get the write factory
        IWrite lWrite = ReadWriteFactoryManager.getInstance()
                .getReadWriteFactory(aDeviceInfoBean).getNetworkInterfaceWriteOffline();

        // get the model factory
        INetworkInterfaceInfo lInterface = ModelFactoryManager.getInstance()
                .getModelFactory(aDeviceInfoBean).getNetworkInterfaceInfo();

        // The resolved object is cast to BDevice, and every write below uses this component as its
        // target.
        BDevice lBDevice = (BDevice) aDeviceInfoBean.getDeviceORD().resolve().get();

        // lConversionFactor is reused as the scratch variable for every converted value below;
        // each result is a double narrowed to float for the BFloat write, so digits beyond float
        // precision are dropped.
        double lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getWindow().getFacets(), lControlParametersBean.getWindow().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.window"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getReheat().getFacets(), lControlParametersBean.getReheat().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.reheat"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getMinimum().getFacets(), lControlParametersBean.getMinimum().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.minimum"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getMaximum().getFacets(), lControlParametersBean.getMaximum().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.maximum"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getStandby().getFacets(), lControlParametersBean.getStandby().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.standby"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getPressurize().getFacets(), lControlParametersBean.getPressurize().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.pressurize"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getDepressurize().getFacets(), lControlParametersBean.getDepressurize().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.depressurize"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getNightPurge().getFacets(), lControlParametersBean.getNightPurge().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.nightPurge"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getEmergencyPurge().getFacets(), lControlParametersBean.getEmergencyPurge().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.emergencyPurge"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getMorningWarmup().getFacets(), lControlParametersBean.getMorningWarmup().getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.morningWarmup"), BFloat
                .make((float) lConversionFactor));

        lConversionFactor = SessionToNetworkUtility.getNativeVal(
                lControlParametersBean
                .getUnOccMinFlowPosition().getFacets(), lControlParametersBean.getUnOccMinFlowPosition().getValue(),
                aSIType);
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.unOccMinFlowPosition"), BFloat
                .make((float) lConversionFactor));

         
        // The special-SI-units flag is read from the flow setpoints bean, not from the control
        // parameters, so how the offset is sent depends on another part of the device
        // configuration.
        boolean isSpecialUnit = DeviceConfigBean.getFlowStPts().getSpecialSIUnits().getValue();   
        
        // The parameter is looked up once because both branches below write to it.
        INetworkParam npOffset = lInterface.getNetworkParamsForBeanRef("controlParameters.flowTrackingOffset");
        
        // special SI flow units: send the offset converted to cubic meters per hour
        if(isSpecialUnit && aSIType == 1)
        {
            double val = SessionToNetworkUtility.getNativeVal(
                    lControlParametersBean.getFlowTrackingOffset().getFacets(), lControlParametersBean.getFlowTrackingOffset().getValue(), aSIType);
            
            // Here the written value does not come from getNativeVal.
            // UnitsConverterUtility.convertTo receives the target unit cubic meters per hour, the
            // bean's own units facet cast to BUnit, its precision facet (0 when the facet is
            // absent, by the geti default) and the raw bean value. The result is then narrowed to
            // float.
            lWrite.writeNetworkParam(lBDevice, npOffset,
                    BFloat.make((float)UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), 
                            (BUnit) lControlParametersBean.getFlowTrackingOffset().getFacets().get("units"), lControlParametersBean.getFlowTrackingOffset().getFacets().geti("precision", 0), 
                            lControlParametersBean.getFlowTrackingOffset().getValue())));
        
            
        }else{
       
            // Without special SI units, or with any aSIType other than 1, the offset follows the
            // same getNativeVal path as the other numeric parameters.
            lConversionFactor = SessionToNetworkUtility.getNativeVal(
                    lControlParametersBean
                    .getFlowTrackingOffset().getFacets(), lControlParametersBean.getFlowTrackingOffset().getValue(), aSIType);
            lWrite.writeNetworkParam(lBDevice, npOffset, BFloat
                    .make((float) lConversionFactor));
        }

        // The morning warmup type is written as the bean's enum value with no conversion.
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("controlParameters.morningWarmupType"), lControlParametersBean
                .getMorningWarmupType().getValue());

        INetworkParam lTempNP = lInterface
                .getNetworkParamsForBeanRef("controlParameters.terminalLoadCalculation");
        // bFloat starts as null, but both branches assign it, so the write below always receives a
        // value.
        BFloat bFloat = null;
        // Tags are compared rather than enum instances. A ConventionalZone tag writes 0.0 and
        // every other tag writes 1.0, so a newly added calculation type would be sent as 1.0
        // unless a branch is added here.
        if (lControlParametersBean.getTerminalLoadCalculation().getValue().getTag()
                .equals(BTerminalLoadCalculationTypeEnum.ConventionalZone.getTag()))
        {
            bFloat = BFloat.make(0.0f);
        }
        else
        {
            bFloat = BFloat.make(1.0f);
        }

        lWrite.writeNetworkParam(lBDevice, lTempNP, bFloat);

    }

}
