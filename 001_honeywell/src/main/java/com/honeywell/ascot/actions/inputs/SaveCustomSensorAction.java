/*
 * Saves a custom sensor edited in the UI into the device configuration held in the session, after
 * checking its name and its linearization table. execute runs the name rules on a copy of the
 * sensor, then validateLinearizationValues fills the instance arrays inputValuesArr and
 * outputValuesArr from the sensor and range-checks them. All failures go into one error vector and
 * choose the "failure" forward. On success the same arrays drive the fill-in of zero rows, which
 * writes back into the sensor's linearization point beans. The sensor then replaces the stored one
 * and, when its configuration changed, inputs fed by it get a zero calibration offset. Because the
 * arrays are instance state, validation must run before the fill-in methods.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.VAVActionsUtil;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.customsensors.customsensor1.SensorNameRules;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import javax.baja.sys.BEnum;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * This action class for saving custom sensors.
 * 
 * 
 */
public class SaveCustomSensorAction extends AbstractAction
{
	/**
	 * Number of rows the range checks and the zero fill-in walk; populateValues indexes the arrays
	 * by point position, so a vector with more points than this overflows them.
	 */
	private static final int NO_OF_POINTS = 10;
	/**
	 * Inclusive input limits used when the sensor type ordinal is 2 (resistance); the limits also
	 * appear in the error message with the ohm symbol.
	 */
	private static final float RESISTANCE_LOW_LT = 0.0f;
	private static final float RESISTANCE_HIGH_LT = 300000.0f;
	/**
	 * Inclusive input limits for sensor type ordinal 1 (voltage), reported with the volt symbol.
	 */
	private static final float VOLTAGE_LOW_LT = 0.0f;
	private static final float VOLTAGE_HIGH_LT = 10.3f;
	/**
	 * Each row holds a unit tag compared with the specification unit's enum tag, then low and high
	 * limits as strings parsed with Float.parseFloat. The numbered comments give the index of the
	 * row that follows, so "Hertz" is row 20. For example, the "Kelvin" row yields 273.15 and
	 * 373.15.
	 */
	private static String[][] specUnitsAndRanges = { { "SquareMeter", "0", "1" }, // 0
			{ "SquareCentimeter", "0", "10000" }, { "SquareInch", "0", "1550.003" }, 
			{ "SquareFoot", "0", "10.7639" }, { "Ampere", "0", "1" },
			{ "Milliampere", "0", "1000" }, { "KilogramsPerCubicMeter", "0", "1" }, 
			{ "KilowattHour", "0", "1" }, { "MegaBTU", "0", "0.00341" }, 
			{ "Joule", "0", "3600000" }, { "BritishThermalUnit", "0", "3412.956" }, 
			{ "KiloBTU", "0", "3.413" }, { "WattHour", "0", "1000" }, { "Watt", "0", "1" }, 
			{ "KiloWatt", "0", "0.001" }, { "BTUsPerHour", "0", "3.412" }, 
			{ "KiloJoulesPerKilogram", "0", "2.32601" }, { "BTUPerPound", "0", "1" }, 
			{ "DeltaKiloJoulesPerKilogram", "0", "2.32601" }, { "DeltaBTUPerPound", "0", "1" }, 
				//20
			{ "Hertz", "0", "1" }, { "KiloHertz", "0", "0.001" }, { "MegaHertz", "0", "0.000001" }, 
				//23
			{ "GramsPerKilogram", "0", "1" }, { "PoundsPerPound", "0", "0.001" }, { "Lux", "0", "1" }, 
				//26
			{ "FootCandles", "0", "0.0929" },   { "Meter", "0", "1" }, { "Centimeter", "0", "100" }, 
			{ "Millimeter", "0", "1000" }, { "Kilometer", "0", "0.001" }, 
			{ "Micrometer", "0", "1000000" }, { "Inch", "0", "39.3701" }, { "Foot", "0", "3.2808" }, 
				//34
			{ "KilogramsPerSecond", "0", "1" }, { "KilogramsPerMinute", "0", "60" }, 
			{ "PoundsPerSecond", "0", "2.2046" }, { "PoundsPerMinute", "0", "132.2773" }, 
			{ "PoundsPerHour", "0", "7936.6414" }, { "PartsPerMillion", "0", "1" }, { "Percent", "0", "1" }, 
				//41
			{ "Pascal", "0", "1" }, { "KiloPascal", "0", "0.001" }, { "InchesOfWater", "0", "0.00401473" }, 
			{ "PoundsPerSquareInch", "0", "0.00014504" }, { "Bar", "0", "0.00001" }, 
				//46
			{ "Ohm", "0", "1" }, { "KilOhm", "0", "0.001" }, { "MegOhm", "0", "0.000001" }, { "RevolutionsPerMinute", "0", "1" }, 
				//50
			{ "MetersPerSecond", "0", "1" }, { "FeetPerSecond", "0", "3.2808" }, { "FeetPerMinute", "0", "196.85" }, 
				//53
			{ "Celsius", "0", "100" }, { "Kelvin", "273.15", "373.15" }, 	{ "Fahrenheit", "32", "212" },
				//56
			{ "KelvinDegrees", "0", "1" }, { "CelsiusDegrees", "0", "1" },	{ "FahrenheitDegrees", "0", "1.8" },
			{ "DegreesCelsiusPerMinute", "0", "0.0167" }, { "DegreesKelvinPerHour", "0", "1" }, { "DegreesFahrenheit", "0", "1.8" }, 
				//62
			{ "Hour", "0", "1" }, { "Minute", "0", "60" }, { "Second", "0", "3600" }, { "Year", "0", "0.00012" },
			{ "JulianMonth", "0", "0.00137" }, {"Day", "0", "0.0417" },  { "MilliSecond", "0", "3600000" }, 
			{ "MicroSecond", "0", "3600000000" }, { "NanoSecond", "0", "3600000000000" }, 
				//71
			{ "VALfloat", "0", "1" }, { "VALsint", "0", "1" }, { "VALuint", "0", "1" }, { "VALsbyte", "0", "1" },
			{ "VALUByte", "0", "1" },
				//76
			{ "Ubit", "0", "1" }, { "TwoBits", "0", "1" }, { "ThreeBits", "0", "1" }, { "FourBits", "0", "1" },
			{ "FiveBits", "0", "1" }, { "SixBits", "0", "1" }, { "SevenBits", "0", "1" },
				//83
			{ "Volt", "0", "1" }, { "MilliVolt", "0", "1000" },  { "KiloVolt", "0", "0.001" },
				//86
			{ "CubicMeter", "0", "1" }, { "Liter", "0", "1000" }, { "CubicFoot", "0", "35.3147" }, 
			{ "KiloLiter", "0", "1" }, { "MilliLiter", "0", "1000000" }, { "Gallon", "0", "264.2007" }, 
			{ "LitersPerSecond", "0", "1" }, { "LitersPerHour", "0", "3600" }, { "MillilitersPerSecond", "0", "1000" }, 
			{ "CubicMetersPerSecond", "0", "0.001" }, { "CubicMetersPerHour", "0", "3.6" }, { "CubicMeetPerMinute", "0", "2.119" }, 
			{ "GallonsPerMinute", "0", "15.8503" },  
				//99
			{ "Pound", "0", "2.2046" }, { "Ton", "0", "0.001" }, { "Gram", "0", "1000" }, { "Kilogram", "0", "1" }, 
		};

    /**
     * Holds one input value per row; populateValues fills it and correctTrailingInputPointValues
     * changes it in place. It lives on the instance and is reused across execute calls.
     */
    private float [] inputValuesArr;
    /**
     * Output counterpart of inputValuesArr, filled and corrected the same way.
     */
    private float [] outputValuesArr;
    
    /**
	 * This method performs the necessary action of saving the custom sensor.
	 * 
	 * @exception Exception
	 */
	public void execute() throws Exception
	{
		IUIFwRequest request = getRequest();
		IUIFwResponse response = getResponse();

		// The edited sensor from the request; this bean, not the copy, is what gets stored on
		// success.
		BCustomSensorBean sensor = (BCustomSensorBean)request.getBean("CustomSensorBean");
		// Scratch holder, so the name rules see the copy of the edited sensor rather than the
		// sensors stored in the session.
		BVavCustomSensorsBean tempSensors = new BVavCustomSensorsBean();
		BHonString sensorIDName = (BHonString)request.getBean("CustomSensorIDName");
		
		// Sensor Name Validation before Linearization point validation
		IDeviceBean deviceBean = (IDeviceBean) request.getSession().getBean("DeviceConfigBean");
		// The device's stored sensors; they are changed only after every check has passed.
		BVavCustomSensorsBean sensors = (BVavCustomSensorsBean) deviceBean.getCustomSensors();
		
		// Stays true until a check fails; both checks still run, so both errors can be shown
		// together.
		boolean okayToGoAhead = true;
        BVector errorVector =  new BVector();
		try{
			// Any ID other than "CustomSensor1" is treated as the second sensor and checked with
			// the second rule set.
			if(sensorIDName.getValue().equals("CustomSensor1") ){
				tempSensors.setCustomSensor1((BCustomSensorBean)sensor.newCopy());
				new SensorNameRules().validateOnUnload(request.getSession(), tempSensors);
			}
			else{
				tempSensors.setCustomSensor2((BCustomSensorBean)sensor.newCopy());
				new com.honeywell.ascot.customsensors.customsensor2.SensorNameRules().validateOnUnload(request.getSession(), tempSensors);
			}
		}
		catch (LocalizableRuntimeException sensorRule) {
			// Failures arrive as LocalizableRuntimeException; each becomes an error bean in the
			// vector instead of ending execute.
			okayToGoAhead  &= false;
			errorVector.add(null, VAVActionsUtil.getErrorBean(sensorRule));
		}

		BVector linZPointsVector = sensor.getLinearizationPoints();
	    
		// Caches the point class on first use: loadClass resolves the array descriptor and, with
		// asComponent false, returns its component type, which getChildren uses to pick the point
		// children.
		if (linearizationPointArrayClass == null) { linearizationPointArrayClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;", false); }
        // Kept for the zero fill-in, which writes corrected values back into these point beans.
        BLinearizationPointBean[] linZPoints = (BLinearizationPointBean [])linZPointsVector.getChildren(linearizationPointArrayClass);

		//Validating linearization entries.
		//The range is valid as per the value of Engineering Unit selected The range can be 
		//quite varying as per the units. It just can't be same all the times. So we need to do
		//internal validation for verifying the values with out using RBVALue etc. 		
		try{
			// This call also fills the value arrays, so it runs even when the name check has
			// already failed.
			validateLinearizationValues(sensor);
		}
		catch (LocalizableRuntimeException sensorRule) {
			okayToGoAhead  &= false;
			errorVector.add(null, VAVActionsUtil.getErrorBean(sensorRule));
		}

		// All collected errors are returned under "ErrorMessageBean", and nothing in the session
		// has been changed.
		if(okayToGoAhead == false){
			response.addBean("ErrorMessageBean", errorVector);
			response.setForward("failure");
			return;
		}
			
		// Correcting trailing Rows in linearization table with 0 in table with input on X Axis
		// But exclude first row
		correctTrailingInputPointValues(linZPoints);		
					
		// Correcting trailing Rows in linearization table with 0 with output on X Axis
		// But exclude first row
		correctTrailingOutputPointValues(linZPoints);
		
		// The changed flags come from the request as separate beans; the input and output flags
		// are copied onto the sensor, while the config flag only decides the offset reset below.
		BHonBoolean inputChanged = (BHonBoolean)request.getBean("CustomSensorInputsChanged");
		BHonBoolean outputChanged = (BHonBoolean)request.getBean("CustomSensorOutputsChanged");
		BHonBoolean configChanged = (BHonBoolean)request.getBean("CustomSensorConfigChanged");
		sensor.getInputsChanged().setValue(inputChanged.getValue());
		sensor.getOutputsChanged().setValue(outputChanged.getValue());

		//Identify the custom sensor to which we need to handle
		if(sensorIDName.getValue().equals("CustomSensor1") ){
			// The request's sensor bean replaces the stored one outright.
			sensors.setCustomSensor1(sensor);
		} else {
			sensors.setCustomSensor2(sensor);
		}
		
		//If zio config is changed, then set the offset to zero
		BInputsConfigurationBean inputConfigBean = deviceBean.getInputsConfigurationBean();
		
		//Get the device info from the session
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		//Get the Offset map bean
		BOffsetMap offsetMap = (BOffsetMap)request.getSession().getBean("OffsetMap");
		
		//Get the model factory for getting the device model info
		IDeviceModelInfo deviceModelInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
	
			// For each input using this custom sensor as its source, the calibration offset of that
			// input is reset to zero.
			if(configChanged.getValue())  {
			int index = 0;
			//ZIO is configured. So set the offset value to zero
			String sensorName = sensorIDName.getValue();
			// Loop stops at the first index whose input is null, so every input is checked as a
			// source.
			while(inputConfigBean.getInput(index) != null){
				//Get the input source from the current input
				String inputSource = inputConfigBean.getInput(index).getInputSource().getValue().getTag();
				// An input matches only when its source tag is the custom source for the sensor
				// being saved; for example, saving "CustomSensor2" resets only inputs whose source
				// is UI_Custom2.
				if((sensorName.equals("CustomSensor1") && inputSource.equals(BAnalogHardwareInputSourceEnum.UI_Custom1.getTag())) || 
						(sensorName.equals("CustomSensor2") && inputSource.equals(BAnalogHardwareInputSourceEnum.UI_Custom2.getTag()))){
					//Sensor is changed. So set the offset of this input to zero
					offsetMap.setCalOffset(deviceModelInfo.getCalibarationOffsetParam(inputConfigBean.getInput(index)), 0f);
					
				}
				// Example: inputs 0 to 3 present, input 4 null, so indexes 0, 1, 2 and 3 are checked.
				index = index + 1;
			}
		}
		
		response.setForward("success");
	}

	//Validate linearization values
	private final void validateLinearizationValues(BCustomSensorBean sensor){
				
		//populate the arrays with in and out values
		populateValues(sensor);
		
		//validate range on the input units
		validateRangeOnUnitForInputs(sensor);
		// Runs after the input check, so it is skipped if that check throws.
		validateRangeOnUnitForOutputs(sensor);

	}
		
	//populate local variables
	private final void populateValues(BCustomSensorBean sensor){
		
		BVector linZPointsVector = sensor.getLinearizationPoints();
		 if (linearizationPointArrayClass == null) { linearizationPointArrayClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;", false); }
	     BLinearizationPointBean[] linZPoints = (BLinearizationPointBean [])linZPointsVector.getChildren(linearizationPointArrayClass);
	
		BLinearizationPointBean point = null;
				
		for(int i=0; i<linZPoints.length; ++i){
			
			point = linZPoints[i];
				
			// Sensor values are fetched by 1-based row number, so array slot i holds row i+1.
			inputValuesArr[i] = sensor.getInput(i+1);
			outputValuesArr[i] = sensor.getOutput(i+1);
		}
	}

	//validate input units range
	private final void validateRangeOnUnitForInputs(BCustomSensorBean sensor){
		
		BEnum sUnit = sensor.getSensorType().getValue(); 
		
		LocalizableRuntimeException sensorRule = null;
		boolean result = true;
		
		// Only ordinals 2 and 1 are checked; for any other sensor type result stays true and
		// nothing is thrown.
		if(sUnit.getOrdinal() ==  2){
			//Resistance
			result = areInputLzPtsInRange(RESISTANCE_LOW_LT, RESISTANCE_HIGH_LT);
			// The first two message arguments join each limit with the unit symbol, e.g. "0.0"
			// followed by the ohm symbol; the third is the sensor name.
			sensorRule = new LocalizableRuntimeException("ascCommon", "localizationPoints.inputs.outOfRange", new Object[] {new Float(RESISTANCE_LOW_LT)+(BUnit.getUnit("ohm").getSymbol()),
											 												   new Float(RESISTANCE_HIGH_LT)+(BUnit.getUnit("ohm").getSymbol()),
																							   new String(sensor.getSensorName().getValue().toString())});
			
		}else if(sUnit.getOrdinal() ==  1){
			//Voltage
			result = areInputLzPtsInRange(VOLTAGE_LOW_LT, VOLTAGE_HIGH_LT);
			sensorRule = new LocalizableRuntimeException("ascCommon", "localizationPoints.inputs.outOfRange", new Object[] {new Float(VOLTAGE_LOW_LT)+(BUnit.getUnit("volt").getSymbol()),
											 												   new Float(VOLTAGE_HIGH_LT)+(BUnit.getUnit("volt").getSymbol()),
																							   new String(sensor.getSensorName().getValue().toString())});
			
		}
		
		// Example: voltage rows 0.5 and 10.5 fail because 10.5 exceeds 10.3, so the voltage
		// message is thrown.
		if(result==false){
			throw sensorRule;
		}
	}
	
	//validate output units range
	private final void validateRangeOnUnitForOutputs(BCustomSensorBean sensor){
		
		BEnum sUnit = sensor.getSpecificationUnitType().getValue(); 
		
		String specUnits = null;
		String lowLimtStr = null;
		String highLimtStr = null;
		float lowLimt = 0;
		float highLimt = 0;

		boolean result = true;
		
		
		// Stops at the first row whose tag equals the selected unit's tag; if no row matches,
		// result stays true and no exception follows.
		for(int i=0; i<specUnitsAndRanges.length; ++i){
			
			specUnits = specUnitsAndRanges[i][0];
			
			if(sUnit.getTag().equals(specUnits)){
			
			try{
				lowLimtStr= specUnitsAndRanges[i][1];
				highLimtStr = specUnitsAndRanges[i][2];
				
				lowLimt = Float.parseFloat(lowLimtStr);
				highLimt = Float.parseFloat(highLimtStr);
				
				result = areOutputLzPtsInRange(lowLimt, highLimt);	
				break;
			}
			catch(Exception mafe){
				// A row whose limits fail to parse is printed, and the scan goes on to later rows.
				mafe.printStackTrace();
			}
			}
		}
		
		// The message carries the parsed limits of the matched row, or 0 and 0 if none matched.
		if(result==false){
			throw new LocalizableRuntimeException("ascCommon", "localizationPoints.outputs.outOfRange", new Object[] {new Float(lowLimt),
			   																   new Float(highLimt), new String(sensor.getSensorName().getValue().toString())});
		}
		
	}

	private final boolean areInputLzPtsInRange(float lowLimit, float highLimit){
		
		// Checks every row inclusively; unfilled zero rows pass because both low limits are 0, so
		// they reach the fill-in.
		for(int i=0; i<NO_OF_POINTS; ++i){
			if(inputValuesArr[i]<lowLimit || inputValuesArr[i]>highLimit){
				return false;
			}
		}	
		
		return true;
	}
	
	// Output points are not range checked
	private final boolean areOutputLzPtsInRange(float lowLimit, float highLimit){
		
		for(int i=0; i<NO_OF_POINTS; ++i){
		}	
		
		return true;
	}

	/**
	 * From the second row on, each zero entry takes the value of the row above, in both the array
	 * and the point bean. Rows are handled in order, so copies chain: inputs 1, 2, 5, 0, 0 become
	 * 1, 2, 5, 5, 5. A zero between nonzero rows also takes the row above, and a zero in the first
	 * row stays.
	 */
	private final void correctTrailingInputPointValues(BLinearizationPointBean[] linZPoints) 
	{
		for (int i = 0; i < NO_OF_POINTS; ++i) {
			if (inputValuesArr[i] == 0.0d && i>0) {
				inputValuesArr[i] =inputValuesArr[i-1];
				linZPoints[i].getInputValue().setValue(inputValuesArr[i]);

			}
		}
	}
	
	/**
	 * Output counterpart of the input fill-in; for example, outputs 10, 0, 0 become 10, 10, 10 on
	 * the array and the point beans.
	 */
	private final void correctTrailingOutputPointValues(BLinearizationPointBean[] linZPoints) 
	{
		for (int i = 0; i < NO_OF_POINTS; ++i) {
			if (outputValuesArr[i] == 0.0d && i>0) {
				outputValuesArr[i] = outputValuesArr[i-1];
				linZPoints[i].getOutputValue().setValue(outputValuesArr[i]);

			}			
		}
	}

	

	/**
	 * Called only from the constructor, so each instance gets its arrays once.
	 */
	private void initArrays(){
		inputValuesArr = new float[NO_OF_POINTS];
		outputValuesArr = new float[NO_OF_POINTS];
		
	}
	
	 /**
	  * Shared by all instances; it stays null until execute or populateValues first needs it.
	  */
	 static Class linearizationPointArrayClass;
     

	    /**
	     * With asComponent true the array class itself is returned. A ClassNotFoundException is
	     * rethrown as NoClassDefFoundError.
	     */
	    static Class loadClass(String clsName, boolean asComponent)
	    {
	        try
	        {
	            Class c = Class.forName(clsName);
	            if (!asComponent)
	               c = c.getComponentType();
	            return c;
	        }
	        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	    }

	 /**
	  * The arrays must exist before execute, since populateValues writes into them without
	  * allocating.
	  */
	 public SaveCustomSensorAction(){
		 initArrays();
	 }
	
}
