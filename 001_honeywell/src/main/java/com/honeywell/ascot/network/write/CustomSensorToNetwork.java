/*
 * Pushes the custom-sensor settings of a device bean onto the device's network interface, one
 * parameter at a time. populateToNetworkInterface resolves the offline writer, the model's
 * parameter map and the device, and stores a copy of the custom sensors bean in the device state
 * with the uploaded flag cleared. It then hands sensor index 0 and sensor index 1 to two parallel
 * methods. Each of these writes type and unit, re-sorts the sensor's linearization points in place
 * by input value with LinearizationPtComparator, then writes the low/high counts, the user-unit
 * limits and twelve points. A static field caches the class used to fetch the point children, and
 * both methods share it.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.CustomSensorToSession;

import java.util.Arrays;
import java.util.Comparator;

import javax.baja.driver.BDevice;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;

/*
 * Manages putting settings to network.
 */
public class CustomSensorToNetwork implements ISessionToNetwork {
	
	/**
	 * Index constants passed to getCountsOut, getCountsIn and getCountedOutput. CS_1 and CS_10
	 * mark the two ends used for lowVal/highVal and the user-unit limits. Network point n+1 is fed
	 * from index CS_n, so point 2 uses CS_1 and point 11 uses CS_10.
	 */
	private static final int CS_2 = 2, CS_1 = 1, CS_3 = 3, CS_4 = 4
			, CS_5 = 5, CS_6 = 6, CS_7 = 7, CS_8 = 8, CS_9 = 9, CS_10 = 10;

	/**
	 * Entry point for writing the custom sensors. The bean must be an IDeviceBean or the cast
	 * throws ClassCastException. The writer and the parameter map both come from factories keyed
	 * by deviceInfo, so each device model can map the same bean refs to its own network
	 * parameters.
	 */
	public void populateToNetworkInterface(IAscotBean bean, BDeviceInfo deviceInfo, int mode) throws Exception {
			
		IDeviceBean deviceBean = (IDeviceBean)bean;
		BCustomSensorsBean customSensorsBean = deviceBean.getCustomSensors();
		IWrite networkInterface = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();	
		// Resolves the device ORD and casts the resolved object to BDevice. Every write below
		// targets this device.
		BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
		BDeviceState state = deviceInfo.getDeviceState();
		BDeviceConfigState configState = state.getConfigState();

		// Stores the object returned by newCopy, not the live session bean, as the device state's
		// custom sensors.
		state.setCustomSensors(
				(BCustomSensorsBean) customSensorsBean.newCopy()
			);
		//make a note that we have started to upload but not completed
		state.setCustomSensorsUploaded( BBoolean.FALSE );
		
		// Goes through all the fields to write the custom sensors data
		
		populateToNetworkCustomSensor1(customSensorsBean, networkInterfaceInfo, device, networkInterface, configState);
		
		// Runs after sensor 1 has finished. An exception thrown while writing sensor 1 stops
		// sensor 2 from being written. Nothing in this method sets the uploaded flag back to true.
		populateToNetworkCustomSensor2(customSensorsBean, networkInterfaceInfo, device, networkInterface, configState);		
	}

	/**
	 * Writes every parameter for the sensor at bean index 0, under bean refs prefixed
	 * "customSensor1". Each write first looks up an INetworkParam by its string ref in the model's
	 * map, so every ref used here must exist there. The sort of the points vector comes before any
	 * count is read.
	 */
	private final void populateToNetworkCustomSensor1(BCustomSensorsBean customSensorsBean,
			INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite networkInterface,
			BDeviceConfigState configState) {

		/**!!!!!!!!!Top level Fields ************/
		
		BCustomSensorBean customSensor1 = customSensorsBean.getCustomSensor(0);
		
		// The sensor type value is written as returned by getValue, not wrapped in BFloat like the
		// other parameters.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.sensorType" ),
			customSensor1.getSensorType().getValue()
			);
		
		// The application unit tag goes through CustomSensorToSession.getToolUnitOrd, so this
		// write and the session read side share one mapping. The resulting ordinal is then sent as
		// a float.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.appUnitType" ),
			BFloat.make( CustomSensorToSession.getToolUnitOrd( customSensor1.getApplicationUnitType().getValue().getTag() ) )
			);
		
		//linearization points - sort so that correct data is sent to controller		
		BVector points = customSensor1.getLinearizationPoints();
		// Fetches the point children by the element class. On first use, loadClass gets that class
		// from the array descriptor (keepArray false returns the component type) and caches it in
		// the static field. Later calls, including those from sensor 2, reuse the cached class.
		BLinearizationPointBean[] pointBeans = (BLinearizationPointBean[]) points.getChildren( linearizationPointArrayClass == null ? (linearizationPointArrayClass = loadClass( "[Lcom.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;", false )) : linearizationPointArrayClass );
		// Sorts the points ascending by input value. Arrays.sort on objects is stable, so points
		// with equal inputs keep their order. Example: inputs 30, 10, 20 become 10, 20, 30.
		Arrays.sort( pointBeans, new LinearizationPtComparator() );
		// Slot names are 1-based while the array is 0-based. sorted[0] is written to P1, sorted[1]
		// to P2, and so on up to Pn for n points.
		for( int i = 1; i <= pointBeans.length; i++ ) {
			// Each slot is set with a copy of the point rather than the child object the vector
			// already holds.
			points.set( "P" + i, (BLinearizationPointBean)pointBeans[ i - 1 ].newCopy() );
		}
		
		// Counts at the two end indices become the low and high range values. Each int widens to
		// float when passed to BFloat.make.
		int counts1 = customSensor1.getCountsOut( CS_1 );
		int counts2 = customSensor1.getCountsOut( CS_10 );
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.lowVal" ),
			BFloat.make( counts1 )
			);
		
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.highVal" ),
			BFloat.make( counts2 )
			);
		
		// Kept in a local so the two-limit getCountsOut call of each point below gets the same low
		// limit that is written here.
		float userUnitLow = customSensor1.getCountedOutput( CS_1 );
		INetworkParam userUnitLowParam = networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.userunit.low" );
		networkInterface.writeNetworkParam( device,
			userUnitLowParam,
			BFloat.make( customSensor1.getCountedOutput( CS_1 ) )
			);
		
		// The high user-unit limit, used alongside userUnitLow in every scaled point output below.
		float userUnitHigh = customSensor1.getCountedOutput( CS_10 ) ;
		INetworkParam userUnitHighparam = networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.userunit.high" );
		networkInterface.writeNetworkParam( device,
			userUnitHighparam,
			BFloat.make( customSensor1.getCountedOutput( CS_10 ) )
			);
		
		// Linearization points data ***************************************

		//point 1 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p1.inputValue" ),
			BFloat.make( 0.0f )
			);
		
		// Point 1 is always written as input 0 and output 0, whatever the sensor's data.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p1.outputValue" ),
			BFloat.make( 0.0F )
			);

		//point 2 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p2.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_1 ) )
			);
		// From point 2 to point 10, point k writes getCountsIn(CS_k-1) as its input. Its output is
		// getCountsOut for the same index, computed with the user-unit limits read above.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p2.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_1, userUnitLow, userUnitHigh ) )
			);
		//point 3 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p3.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_2 ) )
			);
		// Point 3 output scaled from index CS_2.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p3.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_2, userUnitLow, userUnitHigh ) )
			);
		//point 4 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p4.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_3 ) )
			);
		// Point 4 output scaled from index CS_3.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p4.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_3, userUnitLow, userUnitHigh ) )
			);
		//point 5 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p5.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_4 ) )
			);
		// Point 5 output scaled from index CS_4.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p5.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_4, userUnitLow, userUnitHigh ) )
			);

		//point 6 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p6.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_5 ) )
			);
		
		// Point 6 output scaled from index CS_5.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p6.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_5, userUnitLow, userUnitHigh ) )
			);
		//point 7 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p7.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_6 ) )
			);
		// Point 7 output scaled from index CS_6.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p7.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_6, userUnitLow, userUnitHigh ) )
			);
		//point 8 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p8.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_7 ) )
			);
		// Point 8 output scaled from index CS_7.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p8.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_7, userUnitLow, userUnitHigh ) )
			);
		//point 9 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p9.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_8 ) )
			);
		// Point 9 output scaled from index CS_8.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p9.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_8, userUnitLow, userUnitHigh ) )
			);
		//point 10 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p10.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_9 ) )
			);
		// Point 10 output scaled from index CS_9, the last point whose output comes from sensor
		// data.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p10.outputValue" ),
			BFloat.make( customSensor1.getCountsOut( CS_9, userUnitLow, userUnitHigh ) )
			);
		//point 11 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p11.inputValue" ),
			BFloat.make( customSensor1.getCountsIn( CS_10 ) )
			);
		// Point 11 takes its input from index CS_10, but its output is the fixed constant 65510
		// rather than a scaled value.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p11.outputValue" ),
			BFloat.make( 65510.0f )
			);
		//point 12 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p12.inputValue" ),			
			BFloat.make( 4095.0f )
			);
		// Point 12 ignores the sensor entirely: its input is always 4095 and its output always
		// 65520.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor1.p12.outputValue" ),
			BFloat.make( 65520.0F )
			);
	}
	
/**
 * Mirror of the sensor 1 method, for bean index 1 with refs prefixed "customSensor2". A change to
 * the order, refs or fixed points of one method has to be repeated here to keep both sensors
 * alike.
 */
private final void populateToNetworkCustomSensor2(BCustomSensorsBean customSensorsBean,
			INetworkInterfaceInfo networkInterfaceInfo, BDevice device, IWrite networkInterface,
			BDeviceConfigState configState) {


		// Index 1 is the second sensor in the custom sensors bean.
		BCustomSensorBean customSensor2 = customSensorsBean.getCustomSensor( 1 );

		/**Top level fields ************/
		
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.sensorType" ),
			customSensor2.getSensorType().getValue()
			);
		// Unit ordinal comes from the same getToolUnitOrd mapping used for sensor 1.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.appUnitType" ),
			BFloat.make( CustomSensorToSession.getToolUnitOrd( customSensor2.getApplicationUnitType().getValue().getTag() ) )
			);
		
		//linearization points - sort so that correct data is sent to controller		
		BVector points = customSensor2.getLinearizationPoints();
		// Shares the static class cache, which is already filled if sensor 1 ran first.
		BLinearizationPointBean[] pointBeans = (BLinearizationPointBean[]) points.getChildren( linearizationPointArrayClass == null ? (linearizationPointArrayClass = loadClass( "[Lcom.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;", false )) : linearizationPointArrayClass );
		// Same ascending sort by input value as for sensor 1.
		Arrays.sort( pointBeans, new LinearizationPtComparator() );
		// Writes the sorted copies back into slots P1 to Pn, 1-based.
		for( int i = 1; i <= pointBeans.length; i++ ) {
			points.set( "P" + i, (BLinearizationPointBean)pointBeans[ i - 1 ].newCopy() );
		}
		
		// The low and high counts come from the two end indices.
		int counts1 = customSensor2.getCountsOut( CS_1 );
		int counts2 = customSensor2.getCountsOut( CS_10 ) ;		
		// Written before the user-unit limits, in the same order as sensor 1.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.lowVal" ),
			BFloat.make( counts1 )
			);
		// High end of the range from index CS_10.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.highVal" ),
			BFloat.make( counts2 )
			);
		
		// The local feeds the scaled outputs of points 2 to 10.
		float userUnitLow = customSensor2.getCountedOutput( CS_1 );
		INetworkParam userUnitLowParam = networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.userunit.low" );
		networkInterface.writeNetworkParam( device,
			userUnitLowParam,
			BFloat.make( customSensor2.getCountedOutput( CS_1 ) )
			);
		
		// The high limit goes with userUnitLow into each scaled output.
		float userUnitHigh = customSensor2.getCountedOutput( CS_10 ) ;
		INetworkParam userUnitHighparam = networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.userunit.high" );		
		networkInterface.writeNetworkParam( device,
			userUnitHighparam,
			BFloat.make( customSensor2.getCountedOutput( CS_10 ) )
			);
		
		// Linearization points data ***************************************

		//point 1 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p1.inputValue" ),
			BFloat.make( 0.0f )
			);
		// Point 1 of sensor 2 is also pinned to input 0 and output 0.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p1.outputValue" ),
			BFloat.make( 0.0F )
			);

		//point 2 **********************
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p2.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_1 ) )
			);
		// Point 2 pairs the counts-in at CS_1 with the scaled output at CS_1.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p2.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_1, userUnitLow, userUnitHigh ) )
			);
		
		//point 3 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p3.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_2 ) )
			);
		// Point 3 output from CS_2.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p3.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_2, userUnitLow, userUnitHigh ) )
			);
		
		//point 4 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p4.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_3 ) )
			);
		// Point 4 output from CS_3.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p4.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_3, userUnitLow, userUnitHigh ) )
			);
		
		//point 5 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p5.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_4 ) )
			);
		// Point 5 output from CS_4.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p5.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_4, userUnitLow, userUnitHigh ) )			
			);

		//point 6 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p6.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_5 ) )
			);
		
		// Point 6 output from CS_5.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p6.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_5, userUnitLow, userUnitHigh ) )
			);	
		
		//point 7 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p7.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_6 ) )
			);
		// Point 7 output from CS_6.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p7.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_6, userUnitLow, userUnitHigh ) )
			);
		
		//point 8 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p8.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_7 ) )
			);
		// Point 8 output from CS_7.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p8.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_7, userUnitLow, userUnitHigh ) )
			);
		
		//point 9 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p9.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_8 ) )
			);
		// Point 9 output from CS_8.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p9.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_8, userUnitLow, userUnitHigh ) )
			);
		//point 10 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p10.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_9 ) )
			);
		// Point 10 output from CS_9.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p10.outputValue" ),
			BFloat.make( customSensor2.getCountsOut( CS_9, userUnitLow, userUnitHigh ) )
			);
		//point 11 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p11.inputValue" ),
			BFloat.make( customSensor2.getCountsIn( CS_10 ) )
			);

		// Same fixed point 11 output as sensor 1.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p11.outputValue" ),
			BFloat.make( 65510.0f )
			);
		
		//point 12 **********************

		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p12.inputValue" ),			
			BFloat.make( 4095.0f )
			);
		
		// Same fixed point 12 pair as sensor 1, written last.
		networkInterface.writeNetworkParam( device,
			networkInterfaceInfo.getNetworkParamsForBeanRef( "customSensor2.p12.outputValue" ),
			BFloat.make( 65520.0F )
			);
		
	}
	
	/**
	 * Null until the first populate method calls loadClass. After that, both sensor methods reuse
	 * the stored class.
	 */
	static Class linearizationPointArrayClass;
	
	/**
	 * Inner, non-static comparator, so each instance belongs to a CustomSensorToNetwork instance.
	 * Points are ordered only by input value.
	 */
	public class LinearizationPtComparator implements Comparator {
		public int compare( Object oA, Object oB ) {
			// Unboxes the float input value of each point, so both arguments must be
			// BLinearizationPointBean or the cast throws.
			float a = ((BLinearizationPointBean)oA).getInputValue().getValue();
			float b = ((BLinearizationPointBean)oB).getInputValue().getValue();
			// Example: a = 2.5 and b = 1.0 returns 1, so a sorts after b.
			if ( a > b ) {
				return 1;
			} else if ( a < b ) {
				return -1;
			}
			// Equal inputs return 0. So does a NaN on either side, because both comparisons above
			// are false for NaN.
			return 0;
		}
	}
	
	// Loads a class by name; unless keepArray is set, returns the component type of the named array class
	static Class loadClass(String name, boolean keepArray) {
		// Failure to load is turned into an unchecked error, so callers need no throws clause.
		try {
			// An array descriptor such as "[L...;" resolves to the array class, and
			// getComponentType then yields the element class.
			Class cls = Class.forName(name);
			if (keepArray)
				return cls;
			else
				return cls.getComponentType();
		} catch (ClassNotFoundException e) {
			// The missing class name travels on in the NoClassDefFoundError message.
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

}
