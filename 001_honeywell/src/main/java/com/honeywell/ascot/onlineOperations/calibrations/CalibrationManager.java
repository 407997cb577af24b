/*
 * Reads sensor calibration offsets and values from a controller, converts them to host display
 * units, and writes edited offsets back in the controller's native units. getInstance creates a
 * new instance per call, and its constructor resolves the device info, model and readers that the
 * other methods use. getSensorCalibrationBeans selects the calibratable inputs through
 * getSensorsToBeCalibrated and stores them in sensorsBean. setSensorCalibrationBean matches
 * incoming beans against that stored array by sensor name, so it must run after
 * getSensorCalibrationBeans on the same instance or nothing is written. loadCalibration and
 * getComponentsToRegister prepare the session and the components to watch.
 */
package com.honeywell.ascot.onlineOperations.calibrations;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.onlineOperations.calibrations.BSensorCalibrationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.NetworkInterfaceFactory;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;

/**
 * Class CalibrationManager is used to read the calibration parameter and to convert value from Network format to 
 * Host format and vice-versa 
 *         
 */
public class CalibrationManager
{
	/**
	 * Shared logger; the methods here log only at trace level, including the exception caught in
	 * loadCalibration.
	 */
	public static Log LOG = Log.getLog("asc.calibration");
	private BDeviceInfo                       deviceInfo;
	private IDeviceDataModelFactory           deviceModelFactory;
	private IDeviceBean                       deviceBean;
	/**
	 * Set by getSensorCalibrationBeans and read by setSensorCalibrationBean; it stays null until
	 * the first of these calls.
	 */
	private BInputBean                        sensorsBean[];
	private IAscotDevice                      ascotDevice;
	private IRead                             iRead;
	private IRead							  iReadOffline;
	/**
	 * Assigned only when setSensorCalibrationBean runs.
	 */
	private IWrite                            iWrite; 
	private IDeviceModelInfo                  deviceModelInfo;
	/**
	 * Host unit conversion setting captured at construction and passed to each session populator
	 * in loadCalibration; the read and write methods fetch it again themselves.
	 */
	private int                               unitConversionType;
	private NetworkInterfaceFactory           networkInterfaceFactory;
	
	/*
	 *  Method to get a new instance of CalibrationManager
	 */
	public static CalibrationManager getInstance(IAscotDevice ascotDevice, 
												 IDeviceNetworkInterfaceFactory devicenetworkInterfaceFactory)
	{
		// A fresh instance on every call, so the sensor list stored by one instance is not seen by
		// another.
		CalibrationManager calibrationManager = new CalibrationManager(ascotDevice, 
																	   devicenetworkInterfaceFactory);		
		return calibrationManager;
	}
	
	private CalibrationManager(IAscotDevice ascotDevice, 
							   IDeviceNetworkInterfaceFactory devicenetworkInterfaceFactory)
	{
		// Any exception is only printed, so the fields after the failing step remain null for
		// later calls.
		try
		{
			this.ascotDevice = ascotDevice;
			deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
			deviceModelFactory = ModelFactoryManager.getInstance().getModelFactory(deviceInfo);	
			deviceBean = deviceModelFactory.getDeviceBean();
			networkInterfaceFactory = devicenetworkInterfaceFactory.getNetworkInterfaceFactory();
			unitConversionType = UnitsConverterUtility.getUnitConversion();
			iRead = ReadWriteFactoryManager
							.getInstance()
							.getReadWriteFactory(deviceInfo)
							.getNetworkInterfaceReadOnline();
			iReadOffline = ReadWriteFactoryManager
							.getInstance()
							.getReadWriteFactory(deviceInfo)
							.getNetworkInterfaceReadOffline();
			deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * This method sequentially loads the inputs, custom sensors, outputs and accessory loop inputs
	 * into the session.
	 */
	public void loadCalibration()
	{
		try 
		{
			// The four populators run in this order; an exception in one skips those after it and
			// is logged only at trace level.
			networkInterfaceFactory.getNetworkInputToSession(deviceInfo).populateSession(deviceBean, deviceInfo, unitConversionType);
			networkInterfaceFactory.getNetworkCustomSensorToSession(deviceInfo).populateSession(deviceBean, deviceInfo, unitConversionType);
			networkInterfaceFactory.getNetworkOutputToSession(deviceInfo).populateSession(deviceBean, deviceInfo, unitConversionType);	
			networkInterfaceFactory.getNetworkAccessoryLoopAllToSession(deviceInfo).populateSession(deviceBean, deviceInfo, unitConversionType);
		} 
		catch (Exception e)
		{
			LOG.trace(new StringBuffer("Exception in loadCalibration. ").append(e
																			.getMessage())
																			.toString());
		}
	}

	/**
	 * @return the components to be registered to receive COV updates for calibration.
	 */
	public BComponent[] getComponentsToRegister()
	{
		BComponent components[] = null;
		// Unlike the alarms version, exceptions here reach the caller; each path is trimmed before
		// lookup.
		String[] calibrationComponents = deviceModelInfo.getComponentListForCalibration();
		components = new BComponent[calibrationComponents.length];
		int length = calibrationComponents.length;
		
		for(int i = 0; i < length; i++)
		{
			components[i] = ascotDevice.getComponentOnDevice(calibrationComponents[i].trim());
		}
		return components;
	}
	
	/**
	 * Method to get the calibration beans for the sensors that can be calibrated
	 */
	public BSensorCalibrationBean[] getSensorCalibrationBeans() throws Exception
	{
		// Refreshes the stored sensor list; the result array is indexed in parallel with it, and
		// an entry stays null when the sensor has no offset parameter.
		sensorsBean = getSensorsToBeCalibrated();
		BSensorCalibrationBean sensorCalibrationBeans[] = new BSensorCalibrationBean[sensorsBean.length];
		BFacets readFacets;
		BHonFloat offsetFloat = null;
		BHonFloat sensorFloat = null;
		BUnit offsetBUnit = BUnit.DEFAULT;
		offsetFloat = new BHonFloat();
		sensorFloat = new BHonFloat();
		offsetFloat.setValue(0);
		int hostUnitConversion = UnitsConverterUtility.getUnitConversion();
		// Holds the network variable names already read during this call, offset and value names
		// alike, since several sensors can share a variable.
		Set set = new HashSet(0);
		for (int i = 0; sensorsBean != null && i < sensorsBean.length; i++)
		{
			INetworkParam calibOffsetNetworkParam = deviceModelInfo.getCalibarationOffsetParam(sensorsBean[i]);
			INetworkParam calibSensorNetworkParam = deviceModelInfo.getCalibarationValueParam(sensorsBean[i]);
			LOG.trace(new StringBuffer("inputBean: ").append(sensorsBean[i].getName()).toString());
			LOG.trace(new StringBuffer("offsetNetworkParam: ").append(calibOffsetNetworkParam).toString());
			LOG.trace(new StringBuffer("sensorNetworkParam: ").append(calibSensorNetworkParam).toString());
			if (calibOffsetNetworkParam != null)
			{
	        	BValue value = null;
				// A network variable is read online only the first time, later reads use the offline values
				if(set.add(deviceModelInfo.getCalibrationOffsetNWVariableName(sensorsBean[i]))) 
				{
					value = iRead.readNetworkParam((BDevice)ascotDevice, 
							                       calibOffsetNetworkParam);
					readFacets = iRead.readFacetsForNetworkParam((BDevice)ascotDevice,
							                                     calibOffsetNetworkParam);
				} 
		        else 
		        {
		        	value = iReadOffline.readNetworkParam((BDevice)ascotDevice, 
		        			                              calibOffsetNetworkParam);
		        	readFacets = iReadOffline.readFacetsForNetworkParam((BDevice)ascotDevice,
		        			                                            calibOffsetNetworkParam);
				}
				// Native unit of the sensor, used as the fallback unit for both the offset and the
				// sensor value.
				BUnit actualHeaderUnit = sensorsBean[i].getNativeUnit("", deviceInfo);
				BUnit existOffsetNetworkParamUnit = (BUnit)readFacets.get("units");
				offsetBUnit = existOffsetNetworkParamUnit;
				// When the facets hold no usable unit, the sensor's native unit is used, and
				// absolute temperature units are swapped for their degree units so the offset is
				// expressed as a temperature difference; a sensor in fahrenheit gets an offset in
				// fahrenheit degrees.
				if((existOffsetNetworkParamUnit == null) || (existOffsetNetworkParamUnit == BUnit.NULL) ||
						(existOffsetNetworkParamUnit == BUnit.DEFAULT))
				{
					offsetBUnit = actualHeaderUnit;
					if(offsetBUnit.getUnitName().equalsIgnoreCase("fahrenheit"))
						offsetBUnit = BUnit.getUnit("fahrenheit degrees");
					else if(offsetBUnit.getUnitName().equalsIgnoreCase("celsius"))
						offsetBUnit = BUnit.getUnit("celsius degrees");
					else if(offsetBUnit.getUnitName().equalsIgnoreCase("kelvin"))
						offsetBUnit = BUnit.getUnit("kelvin degrees");
				}
				// Precision from the offset facets, defaulting to 0, is also used to round the
				// sensor value below.
				int offsetDecimalPoints = readFacets.geti("precision", 0);
				double roundedOffsetDValue ;
				// Only units with a real dimension are converted for display; dimensionless values
				// are shown as read.
				if((offsetBUnit.getDimension() != BDimension.DEFAULT)
						&& (offsetBUnit.getDimension() != BDimension.NULL))
				{
					roundedOffsetDValue = UnitsConverterUtility.getDisplayValue(offsetBUnit.getUnitName(),
							((BFloat)value).getDouble(), 
							offsetDecimalPoints, 
							hostUnitConversion);
				}
				else	
				{
					roundedOffsetDValue = ((BFloat)value).getDouble();
				}
				offsetFloat.setValue((float)roundedOffsetDValue);
				BFacets customFacets =  BFacets.make(readFacets, BFacets.make("units", offsetBUnit));
				offsetFloat.setFacets(customFacets);
				if(set.add(deviceModelInfo.getCalibrationValueNWVariableName(sensorsBean[i]))) 
				{
					value = iRead.readNetworkParam((BDevice)ascotDevice, 
					                               calibSensorNetworkParam);
					readFacets = iRead.readFacetsForNetworkParam((BDevice)ascotDevice,
							                                     calibSensorNetworkParam);
				} 
			    else 
			    {
			    	value = iReadOffline.readNetworkParam((BDevice)ascotDevice, 
			    			                              calibSensorNetworkParam);
					readFacets = iReadOffline.readFacetsForNetworkParam((BDevice)ascotDevice,
							                                            calibSensorNetworkParam);
				}
				BUnit existSensorNetworkParamUnit = (BUnit)readFacets.get("units");
				// A unit in the sensor value facets overrides the native unit; otherwise the
				// native unit itself is kept, without the degree swap used for the offset.
				if((existSensorNetworkParamUnit != null) && (existSensorNetworkParamUnit != BUnit.NULL) &&
					(existSensorNetworkParamUnit != BUnit.DEFAULT))
				{
					actualHeaderUnit = existSensorNetworkParamUnit;
				}
				String unitAbr = actualHeaderUnit.getUnitName();
				double roundedDValue ;
				sensorCalibrationBeans[i] = new BSensorCalibrationBean();
				if((actualHeaderUnit.getDimension() != BDimension.DEFAULT) &&
						(actualHeaderUnit.getDimension() != BDimension.NULL))
				{
					// NaN or infinite values are not converted and mark the sensor as not to be
					// calibrated; the dimensionless branch below applies the same rule.
					if(!Double.isNaN(((BFloat)value).getDouble()) && !Double.isInfinite(((BFloat)value).getDouble()))
					{
						roundedDValue = UnitsConverterUtility.getDisplayValue(unitAbr, 
								((BFloat)value).getDouble(), 
								offsetDecimalPoints, 
								hostUnitConversion);
					}
					else 
					{
						/***********************************************************
						 For analog sensor you can get the NaN value if calibration 
						 parameter is not set on controller or you can get NaN value 
						 if there is quality issue with the sensor.
						 So calibration bean's setToBeCalibrated flag set to false.
						 ************************************************************/
						roundedDValue = ((BFloat)value).getDouble();
						sensorCalibrationBeans[i].setToBeCalibrated(false);
					}
				}
				else	
				{
					roundedDValue = ((BFloat)value).getDouble();
					if(Double.isNaN(((BFloat)value).getDouble()) || Double.isInfinite(((BFloat)value).getDouble()))
					{
						sensorCalibrationBeans[i].setToBeCalibrated(false);
					}
				}
				sensorFloat.setValue((float)roundedDValue);
				// The chosen unit is merged into the read facets so the displayed value carries
				// it.
				BFacets customSensorFacets =  BFacets.make(readFacets, BFacets.make("units", actualHeaderUnit));
				sensorFloat.setFacets(customSensorFacets);
				sensorCalibrationBeans[i].getSensorName().setValue(sensorsBean[i].getInputName().getValue());
				// Copies are needed because offsetFloat and sensorFloat are overwritten for the
				// next sensor; storing them directly would leave every bean holding the last
				// sensor's values.
				sensorCalibrationBeans[i].setOffsetValue((BHonFloat)offsetFloat.newCopy());
				sensorCalibrationBeans[i].setActualValue((BHonFloat)sensorFloat.newCopy());
				
				// The calibrated value starts equal to the actual value, so a sensor nobody edits
				// gives a zero difference and is skipped by setSensorCalibrationBean.
				sensorCalibrationBeans[i].getCalibratedValue().setValue(sensorFloat.getValue());
				sensorCalibrationBeans[i].getUnitName().setValue(actualHeaderUnit.getUnitName());
			}
		}
		return sensorCalibrationBeans;
	}
	
	/**
	 * This method sets the values of the offsets to the controller.
	 * @param sensorCalibrationBean
	 * @throws Exception
	 */
	public void setSensorCalibrationBean(BSensorCalibrationBean sensorCalibrationBean[]) throws Exception 
    {
		// The writers and the model are looked up again on each call rather than taken from the
		// constructor.
		iWrite = ReadWriteFactoryManager
						.getInstance()
						.getReadWriteFactory(deviceInfo)
						.getNetworkInterfaceWriteOnline();
		IWrite iWriteOffline = ReadWriteFactoryManager
						.getInstance()
						.getReadWriteFactory(deviceInfo)
						.getNetworkInterfaceWriteOffline();
		IDeviceModelInfo deviceModel = ModelFactoryManager
						.getInstance()
						.getModelFactory(deviceInfo)
						.getDeviceModel();
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
							.getInstance()
							.getModelFactory(deviceInfo)
							.getNetworkInterfaceInfo();
		int hostUnitConversion = UnitsConverterUtility.getUnitConversion();
		BInputBean inputBean = null; 
		BUnit jUnitBeingSet = null;
		BUnit originalUnitBeingSet = null;
		// set tracks the offset variable names already handled in this call, and map holds the
		// first, online write for each parameter until the loop ends.
		Set set = new HashSet();
		Map map = new HashMap();
		double networkDoubleValueTemp = 0; 
		for(int j = 0; sensorCalibrationBean != null && j < sensorCalibrationBean.length; j++)
		{
			if(sensorCalibrationBean[j] != null)
			{
				inputBean = null;
				for(int k = 0; sensorsBean != null && k < sensorsBean.length; k++)
				{
					// Beans are matched to sensors by trimmed input name against sensorsBean from
					// the last getSensorCalibrationBeans call; an unmatched bean is skipped.
					if(sensorCalibrationBean[j].getSensorName().getValue().trim().equals(sensorsBean[k].getInputName().getValue().trim()))
					{
						inputBean = sensorsBean[k];
						break;
					}
				}
				if(inputBean != null)
				{
					BSensorCalibrationBean sensorCalibBean = sensorCalibrationBean[j];
					INetworkParam calibOffsetNetworkParam = deviceModel.getCalibarationOffsetParam(inputBean);
					INetworkParam calibrationValueNetworkParam = deviceModel.getCalibarationValueParam(inputBean);
					LOG.trace(new StringBuffer("inputBean: ").append(inputBean.getName()).toString());
					LOG.trace(new StringBuffer("offsetNetworkParam: ").append(calibOffsetNetworkParam).toString());
					LOG.trace(new StringBuffer("calibValueNetworkParam: ").append(calibrationValueNetworkParam).toString());
					
					// Both parameters must exist, even though only the offset is written.
					if(calibOffsetNetworkParam != null && calibrationValueNetworkParam != null)
					{
						float actualCalibratedValue = sensorCalibBean.getActualValue().getValue();
						float newCalibratedValue  = sensorCalibBean.getCalibratedValue().getValue(); 
						originalUnitBeingSet = inputBean.getNativeUnit("", deviceInfo);
						// The same temperature-to-degree swap as in getSensorCalibrationBeans, so
						// the fallback offset unit matches the one shown to the user.
						if(originalUnitBeingSet.getUnitName().equalsIgnoreCase("fahrenheit"))
							originalUnitBeingSet = BUnit.getUnit("fahrenheit degrees");
						else if(originalUnitBeingSet.getUnitName().equalsIgnoreCase("celsius"))
							originalUnitBeingSet = BUnit.getUnit("celsius degrees");
						else if(originalUnitBeingSet.getUnitName().equalsIgnoreCase("kelvin"))
							originalUnitBeingSet = BUnit.getUnit("kelvin degrees");
						String unitAbr = originalUnitBeingSet.getUnitName();
						// Only edited sensors still flagged for calibration are written. The new
						// offset adds the edit to the current offset: actual 72.0, calibrated 70.5
						// and offset 1.0 give 70.5 - 72.0 + 1.0 = -0.5.
						if(((newCalibratedValue - actualCalibratedValue) != 0) && sensorCalibrationBean[j].getToBeCalibrated() == true)
						{
							float newOffsetValue = (newCalibratedValue - actualCalibratedValue) ; 
							newOffsetValue = newOffsetValue + sensorCalibBean.getOffsetValue().getValue();
							//getting units facet from the offset value
							BFacets readFacetsCalibOffsetNetworkParam = sensorCalibBean.getOffsetValue().getFacets();
							jUnitBeingSet = (BUnit)readFacetsCalibOffsetNetworkParam.get("units");
							// If the offset facets carry no usable unit, the degree unit is added
							// so getNativeVal has a unit to convert from.
							if((jUnitBeingSet == null) || (jUnitBeingSet == BUnit.NULL) || (jUnitBeingSet == BUnit.DEFAULT))
							{
								readFacetsCalibOffsetNetworkParam = BFacets.make(readFacetsCalibOffsetNetworkParam, BFacets.make("units", originalUnitBeingSet));
							}
							networkDoubleValueTemp= (double)newOffsetValue;
							// Dimensioned values are converted from the host display unit to the
							// controller's native value; others are written as entered.
							if((originalUnitBeingSet.getDimension() != BDimension.DEFAULT) && 
									(originalUnitBeingSet.getDimension() != BDimension.NULL))
							{
								networkDoubleValueTemp = SessionToNetworkUtility.getNativeVal(readFacetsCalibOffsetNetworkParam,
										newOffsetValue,
										hostUnitConversion);
							}
							// The first write of a network variable goes online, later ones offline
							if(set.add(deviceModel.getCalibrationOffsetNWVariableName(inputBean)))
							{
								// The online write is deferred until after the loop, while repeat
								// writes go offline at once, so offline writes happen before any
								// online write.
								map.put(calibOffsetNetworkParam, BFloat.make((float)networkDoubleValueTemp));
							}
							else
							{
								iWriteOffline.writeNetworkParam((BDevice)ascotDevice, calibOffsetNetworkParam,BFloat.make((float)networkDoubleValueTemp));
							}
						}
					}
				}
			}
		}
		
		// HashMap iteration order is unspecified, so the online writes are not made in sensor
		// order.
		Set modifiedOnlineSet = map.keySet();
		Iterator it = modifiedOnlineSet.iterator();
		while(it.hasNext()) 
		{
			INetworkParam nwParam = (INetworkParam)it.next();
			BFloat val = (BFloat)map.get(nwParam);
			iWrite.writeNetworkParam((BDevice)ascotDevice, nwParam ,val);

			// The 3000 ms pause follows each written parameter whose config offline flag is set;
			// an interrupt is printed and the remaining writes continue.
			if (networkInterfaceInfo.isConfigOfflineFlagSet(nwParam)) 
			{
				// Wait after writing a parameter that has the config offline flag set
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}			
		}
		set.clear();
        map.clear();
	}
	
	/**
	 * Method to get the Sensorbeans for the sensors configured for 
	 * the device of the selected controller having source tag as other than "undefined"
	 */
	public BInputBean[] getSensorsToBeCalibrated()
	{
		List sensorsBeanList = new ArrayList();
		BInputsConfigurationBean inputsConfigurationBean = deviceBean.getInputsConfigurationBean();
		int count = 0;
		HashSet sBusSensorSet = new HashSet();
		// Inputs are read from index 0 until getInput returns null, so the first null ends the
		// scan.
		while((inputsConfigurationBean.getInput(count)) != null)
		{
			BInputBean inputBean = inputsConfigurationBean.getInput(count);
			LOG.trace("getSensorsToBeCalibrated");
			LOG.trace(new StringBuffer("Input Bean: ").append(inputBean.getName()).toString());
			LOG.trace(new StringBuffer("Input Name: ").append(inputBean.getInputName().getValue()).toString());
			LOG.trace(new StringBuffer("Tag: ").append(inputBean.getInputSource().getValue().getTag()).toString());	
			LOG.trace(new StringBuffer("IsEnabled: ").append(inputBean.getInputSource().getIsEnabled()).toString());
			// An input qualifies only when its source tag is not exactly Undefined and its source
			// is enabled, and then only if the model allows calibrating it.
			if((!inputBean.getInputSource().getValue().getTag().equals("Undefined") && inputBean.getInputSource().getIsEnabled()))
			{
				LOG.trace(new StringBuffer("isSensorCalibrationAllowed: ").append(deviceModelInfo.isSensorCalibrationAllowed(inputBean)).toString());
				if(deviceModelInfo.isSensorCalibrationAllowed(inputBean))
				{
					// For inputs where isSbusSensor is true, only the first input with a given
					// trimmed tag is kept; sBusSensorSet is shared with the accessory loop scan,
					// so a tag already seen among the main inputs is skipped there too.
					if(deviceModelInfo.isSbusSensor(inputBean.getInputSource().getValue().getTag().trim()))
					{
						String tag = inputBean.getInputSource().getValue().getTag().trim();
						if(sBusSensorSet.add(tag))
						{
							LOG.trace("Adding the sbus sensor input");
							sensorsBeanList.add(inputBean);
						}
					}
					else
					{
						LOG.trace("Adding the sensor input");
						sensorsBeanList.add(inputBean);
					}
				}
			}
			inputBean = null;
			count++;
		}
		count = 1;
		// Accessory loops are numbered from 1 and read until getAccLoopInputs returns null; their
		// inputs are likewise read until the first null.
		while(deviceBean.getAccLoopInputs(count) != null)
		{
			BInputsConfigurationBean accLoopInputBean = deviceBean.getAccLoopInputs(count);
			for(int i = 0; accLoopInputBean.getInput(i) != null; i++)
			{	
				// Accessory inputs go through isAccessoryLoopInputConfigured instead of the single
				// Undefined check used for main inputs.
				if(isAccessoryLoopInputConfigured(accLoopInputBean, i))
				{
					if(deviceModelInfo.isSensorCalibrationAllowed(accLoopInputBean.getInput(i)))
					{
					if(deviceModelInfo.isSbusSensor(accLoopInputBean.getInput(i).getInputSource().getValue().getTag().trim()))
					{
						String tag = accLoopInputBean.getInput(i).getInputSource().getValue().getTag().trim();
						if(sBusSensorSet.add(tag))
						{
							sensorsBeanList.add(accLoopInputBean.getInput(i));
						}
					}
					else
					{
						sensorsBeanList.add(accLoopInputBean.getInput(i));
					}
				}
			}
			}
			accLoopInputBean = null;
			count++;
		}
		inputsConfigurationBean = null;
		// The order is main inputs first, then accessory loop inputs, loop by loop.
		BInputBean[] inputBeans = (BInputBean[])sensorsBeanList.toArray(new BInputBean[0]);
		return inputBeans; 
	}
	
	/**
	 * Method to check whether the individual inputs on the Accessory Loop are configured or not
	 * @param accLoopInputBean
	 * @param inputNumber
	 * @return True or false
	 */
	protected boolean isAccessoryLoopInputConfigured(BInputsConfigurationBean accLoopInputBean, int inputNumber)
	{
		boolean isAccLoopInputConfigured = false;
		// Tags are compared exactly and case-sensitively; the input counts as configured only when
		// its tag is none of SharedInput, Undefined, 0 or MainApplicationOutput and its source is
		// enabled.
		if(!(accLoopInputBean.getInput(inputNumber).getInputSource().getValue().getTag().equals("SharedInput")) &&
						!(accLoopInputBean.getInput(inputNumber).getInputSource().getValue().getTag().equals("Undefined")) &&
						!(accLoopInputBean.getInput(inputNumber).getInputSource().getValue().getTag().equals("0")) &&
						!(accLoopInputBean.getInput(inputNumber).getInputSource().getValue().getTag().equals("MainApplicationOutput")) &&
						(accLoopInputBean.getInput(inputNumber).getInputSource().getIsEnabled()))
				{
					isAccLoopInputConfigured = true;
				}
		return isAccLoopInputConfigured;
	}

	/**
	 * This method reads system state from the controller.
	 * @return true if the system state is in manual mode.
	 * @throws Exception
	 */
	public final boolean isManualMode() throws Exception
    {
        BBoolean isManualMode = null; 
        INetworkParam manMode = 
        					    ModelFactoryManager
        					    		.getInstance()
        					    		.getModelFactory(deviceInfo)
        					    		.getNetworkInterfaceInfo()
        					    		.getManualModeParam();
        // Reads the manual mode parameter online on every call; the returned value must be a
        // BBoolean.
        isManualMode = (BBoolean)iRead.readNetworkParam((BDevice)ascotDevice, manMode);
        return isManualMode.getBoolean();
    }
}
