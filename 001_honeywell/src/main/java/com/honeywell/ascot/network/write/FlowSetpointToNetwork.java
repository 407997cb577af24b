/*
 * Copies the flow setpoint values of a VAV device configuration bean onto a target device, one
 * network parameter at a time. populateToNetworkInterface gets a writer and the parameter mapping
 * from factories keyed by the device info, resolves the device, and records the special SI flag on
 * the device's config state. It then calls setSetpointsToNetwork for the flow-limit setpoints and
 * writes the area, factor, CO2, control and alarm values itself. Each value is found by its
 * "flowStPts.*" bean reference, converted with SessionToNetworkUtility.getNativeVal unless a
 * special case applies, and written as a BFloat; booleans are written as 0 or 1.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BVavDeviceConfigState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class FlowSetpointToNetwork implements ISessionToNetwork {
	private static final boolean boolFalse = false;
	/**
	 * The input bean must be a BVavDeviceConfigBean, or the cast fails. Any exception is printed
	 * here and then thrown on to the caller, and writes made before a failure stay applied.
	 */
	public void populateToNetworkInterface(IAscotBean inputAscotBean,BDeviceInfo targetDeviceInfo,int unitOfMeasurement)throws Exception {
		try{
			BVavDeviceConfigBean	flowStpts  		= (BVavDeviceConfigBean)inputAscotBean;
			BVavFlowSetpointsBean	deviceflow      =  flowStpts.getFlowStPts();	
			
			// The writer is the offline network write from the device's read/write factory, while
			// the interface info from the model factory maps each bean reference string to its
			// network parameter; every write below needs both.
			IWrite networkWrite = ReadWriteFactoryManager.getInstance().getReadWriteFactory(targetDeviceInfo).getNetworkInterfaceWriteOffline();
			INetworkInterfaceInfo networkInterface = ModelFactoryManager.getInstance().getModelFactory(targetDeviceInfo).getNetworkInterfaceInfo();
			
			// The device ORD must resolve to a BDevice, or the cast throws before anything is
			// written.
			BDevice spyderdevice = (BDevice)targetDeviceInfo.getDeviceORD().resolve().get();

			// The flag is read here for freshAirRequired only; setSetpointsToNetwork reads the
			// same flag again from the same bean.
			boolean bSpecial = deviceflow.getSpecialSIUnits().getValue();
			// The config state must be a BVavDeviceConfigState, and the bean's special SI flag is
			// copied into it before any parameter is written.
			BVavDeviceConfigState vavDevConfig =(BVavDeviceConfigState) targetDeviceInfo.getDeviceState().getConfigState();
			vavDevConfig.setUseSpecialSIUnits(deviceflow.getSpecialSIUnits().getValue());
			// The flow-limit setpoints go first, so if one of them throws, none of the writes
			// below happen.
			setSetpointsToNetwork( networkInterface,spyderdevice,networkWrite,deviceflow, unitOfMeasurement);
			// The reference string must match a key in the interface info's mapping; the same
			// variable is reused for every later lookup.
			INetworkParam rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.area");
			BHonFloat area = deviceflow.getArea();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(area.getFacets(), area.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.kFactor");
			BHonFloat kFactor = deviceflow.getKFactor();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(kFactor.getFacets(), kFactor.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.freshAirRequired");
			BHonInteger freshAirRequired = deviceflow.getFreshAirRequired();
			// The value first gets the normal native conversion, which the special SI branch below
			// replaces.
			double setvalue = SessionToNetworkUtility.getNativeVal(freshAirRequired.getFacets(), 
					freshAirRequired.getValue(), unitOfMeasurement);
			// Only when the special SI flag is set and unitOfMeasurement is 1, the value is
			// instead converted between cubic meters per hour and the bean's "units" facet, using
			// its "precision" facet or 0 when that facet is absent.
			if(bSpecial && unitOfMeasurement ==1){
				setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) freshAirRequired.getFacets().get("units"), freshAirRequired.getFacets().geti("precision", 0), freshAirRequired.getValue())  ;
			}
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)setvalue));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.lowRoomCO2Level");
			BHonFloat lowRoomCO2Level = deviceflow.getLowRoomCO2Level();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(lowRoomCO2Level.getFacets(), lowRoomCO2Level.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.highRoomCO2Level");
			BHonFloat highRoomCO2Level = deviceflow.getHighRoomCO2Level();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(highRoomCO2Level.getFacets(), highRoomCO2Level.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.fractionOfMaximumAirFlow");
			BHonFloat fractionOfMaximumAirFlow = deviceflow.getFractionOfMaximumAirFlow();

			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(fractionOfMaximumAirFlow.getFacets(), fractionOfMaximumAirFlow.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.flowControlThrottlingRange");				
			BHonFloat flowControlThrottlingRange = deviceflow.getFlowControlThrottlingRange();
			double dVal = SessionToNetworkUtility.getNativeVal(flowControlThrottlingRange.getFacets(), flowControlThrottlingRange.getValue(), unitOfMeasurement);
			// With unitOfMeasurement 1, the native value is also multiplied by 0.05468; for
			// example, a native value of 10 is written as 0.5468.
			if ( 1 == unitOfMeasurement){
				dVal = 0.05468 *dVal;
			}

			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)dVal));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.flowControlDeadBand");				
			BHonFloat flowControlDeadBand = deviceflow.getFlowControlDeadBand();
				// The dead band gets the same unit-1 scaling as the throttling range, so a native
				// value of 2 becomes 0.10936.
				dVal = SessionToNetworkUtility.getNativeVal(flowControlDeadBand.getFacets(), flowControlDeadBand.getValue(), unitOfMeasurement);
				if ( 1 == unitOfMeasurement){
					dVal = 0.05468 *dVal;
				}
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)dVal));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.maxAnalogOutputChange");
			BHonFloat maxAnalogOutputChange = deviceflow.getMaxAnalogOutputChange();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(maxAnalogOutputChange.getFacets(), maxAnalogOutputChange.getValue(), unitOfMeasurement)));

			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.minAnalogOutputChange");
			BHonFloat minAnalogOutputChange = deviceflow.getMinAnalogOutputChange();
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam, 
					BFloat.make((float)SessionToNetworkUtility.getNativeVal(minAnalogOutputChange.getFacets(), minAnalogOutputChange.getValue(), unitOfMeasurement)));
			// The same holder is reused for both boolean parameters, each set to a fresh value
			// before its write.
			BFloat setVal = null;
			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.enableLowFlowAlarm");
			BHonBoolean enableLowFlowAlarm = deviceflow.getEnableLowFlowAlarm();
			// A false flag is written as 0.0 and a true flag as 1.0.
			if(!enableLowFlowAlarm.getValue()){
				setVal = BFloat.make(0.0F);
			}else{
				setVal = BFloat.make(1.0F);
			}

			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam,
					setVal );			
			
			rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.enableAirflowFilter"); 
			BHonBoolean enableAirflowFilter = deviceflow.getEnableAirflowFilter();
			
			if(!enableAirflowFilter.getValue()){
				setVal = BFloat.make(0.0F);
			}else{
				setVal = BFloat.make(1.0F);
			}
			networkWrite.writeNetworkParam(spyderdevice,
					rntNetworkParam,
					setVal);
		}catch (Exception e) {
			// The trace is printed and the same exception is thrown again, so the caller still
			// sees the failure.
			e.printStackTrace();
			throw e;
		}
	}	
	 
	/**
	 * Writes maximum, minimum, standby, maxReheat, fanFlowSetpoint and minCoolingFlowSetptUnOcc in
	 * that order. There is no catch here, so an exception ends the remaining writes and reaches
	 * the caller's catch block.
	 */
	private final  void setSetpointsToNetwork(INetworkInterfaceInfo networkInterface,BDevice spyderProxySession,IWrite networkWrite,BVavFlowSetpointsBean frstpts,int unitOfMeasurement){ 	
		boolean bSpecial = frstpts.getSpecialSIUnits().getValue();
		
		INetworkParam rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.maximum");
		BHonInteger maximum = frstpts.getMaximum();
		double setvalue = SessionToNetworkUtility.getNativeVal(maximum.getFacets(), 
				maximum.getValue(), unitOfMeasurement);
		// Each integer flow setpoint here follows the same rule as freshAirRequired: the
		// cubic-meters-per-hour conversion applies only when the special SI flag is set and
		// unitOfMeasurement is 1.
		if(bSpecial && unitOfMeasurement ==1){
			setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) maximum.getFacets().get("units"), maximum.getFacets().geti("precision", 0), maximum.getValue())  ;
		}
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)setvalue));

		rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.minimum");
		BHonInteger minimum = frstpts.getMinimum();
		setvalue = SessionToNetworkUtility.getNativeVal(minimum.getFacets(), 
				minimum.getValue(), unitOfMeasurement);
		if(bSpecial && unitOfMeasurement ==1){
			setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) minimum.getFacets().get("units"), minimum.getFacets().geti("precision", 0), minimum.getValue())  ;
		}
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)setvalue));

		rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.standby");
		BHonInteger standby = frstpts.getStandby();
		setvalue = SessionToNetworkUtility.getNativeVal(standby.getFacets(), 
				standby.getValue(), unitOfMeasurement);
		if(bSpecial && unitOfMeasurement ==1){
			setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) standby.getFacets().get("units"), standby.getFacets().geti("precision", 0), standby.getValue())  ;
		}
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)setvalue));
		
		rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.maxReheat");
		BHonInteger maxReheat = frstpts.getMaxReheat();
		setvalue = SessionToNetworkUtility.getNativeVal(maxReheat.getFacets(), 
				maxReheat.getValue(), unitOfMeasurement);
		if(bSpecial && unitOfMeasurement ==1){
			setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) maxReheat.getFacets().get("units"), maxReheat.getFacets().geti("precision", 0), maxReheat.getValue())  ;
		}
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)setvalue));
		

		// This float setpoint always uses the native conversion; the special SI branch is not
		// applied to it.
		rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.fanFlowSetpoint");
		BHonFloat fanFlowSetpoint = frstpts.getFanFlowSetpoint();
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)SessionToNetworkUtility.getNativeVal(fanFlowSetpoint.getFacets(), fanFlowSetpoint.getValue(), unitOfMeasurement)));
		
		// The unoccupied minimum cooling flow is handled like the first four setpoints, including
		// the special SI branch.
		rntNetworkParam = networkInterface.getNetworkParamsForBeanRef("flowStPts.minCoolingFlowSetptUnOcc");
		BHonInteger minCoolingFlowSetptUnOcc = frstpts.getMinCoolingFlowSetptUnOcc();
		setvalue = SessionToNetworkUtility.getNativeVal(minCoolingFlowSetptUnOcc.getFacets(), 
				minCoolingFlowSetptUnOcc.getValue(), unitOfMeasurement);
		if(bSpecial && unitOfMeasurement ==1){
			setvalue =  UnitsConverterUtility.convertTo(BUnit.getUnit("cubic meters per hour"), (BUnit) minCoolingFlowSetptUnOcc.getFacets().get("units"), minCoolingFlowSetptUnOcc.getFacets().geti("precision", 0), minCoolingFlowSetptUnOcc.getValue())  ;
		}
		
		networkWrite.writeNetworkParam(spyderProxySession,
				rntNetworkParam, 
				BFloat.make((float)setvalue));
	}
	

}
