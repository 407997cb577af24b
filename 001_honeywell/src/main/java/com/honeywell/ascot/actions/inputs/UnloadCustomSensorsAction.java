/*
 * Saves the custom-sensor page back onto the device when the user leaves it, but only after the
 * input passes validation. execute() runs two sensor-name rule sets and a per-sensor range check
 * on the linearization inputs, and collects every error. If anything fails, it answers with the
 * error list and forwards to "failure". Otherwise it fills unset trailing points, flags each
 * sensor that differs from the device's copy, records its network params as modified, stores the
 * bean on the device and forwards to "success". The checks share the instance arrays
 * inputValuesArr and outputValuesArr, so populateValues must fill them before any check reads
 * them.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.customsensors.customsensor1.SensorNameRules;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.baja.sys.BEnum;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * An instance keeps per-request scratch state in its two value arrays, so one instance should not
 * run two execute() calls at once.
 */
public class UnloadCustomSensorsAction extends AbstractAction{

    /**
     * Size of both scratch arrays and the number of inputs areInputLzPtsInRange checks, so a
     * sensor may hold at most this many linearization points.
     */
    private static final int NO_OF_POINTS = 10;
    /**
     * Inclusive input limits used when the sensor type ordinal is 2; they are also formatted with
     * the ohm symbol into the out-of-range message.
     */
    private static final float RESISTANCE_LOW_LT = 0;
    private static final float RESISTANCE_HIGH_LT = 300000;
    /**
     * Inclusive input limits used when the sensor type ordinal is 1, reported with the volt
     * symbol.
     */
    private static final float VOLTAGE_LOW_LT = 0;
    private static final float VOLTAGE_HIGH_LT = 10.3f;

    /**
     * Filled by populateValues from sensor.getInput(1..n) and read by the range and duplicate
     * checks; each sensor's call overwrites the values from the previous sensor.
     */
    private float[] inputValuesArr;
    private float[] outputValuesArr;

    /**
     * Each row holds a unit name followed by two numeric strings, the first never larger than the
     * second.
     */
    private static String[][] specUnitsAndRanges =
    {
      {"SquareMeter", "0", "1"},
      {"SquareCentimeter", "0", "10000"},
      {"SquareInch", "0", "1550.003"},
      {"SquareFoot", "0", "10.7639"},
      {"Ampere", "0", "1"},
      {"Milliampere", "0", "1000"},
      {"KilogramsPerCubicMeter", "0", "1"},
      {"KilowattHour", "0", "1"},
      {"MegaBTU", "0", "0.00341"},
      {"Joule", "0", "3600000"},
      {"BritishThermalUnit", "0", "3412.956"},
      {"KiloBTU", "0", "3.413"},
      {"WattHour", "0", "1000"},
      {"Watt", "0", "1"},
      {"KiloWatt", "0", "0.001"},
      {"BTUsPerHour", "0", "3.412"},
      {"KiloJoulesPerKilogram", "0", "2.32601"},
      {"BTUPerPound", "0", "1"},
      {"DeltaKiloJoulesPerKilogram", "0", "2.32601"},
      {"DeltaBTUPerPound", "0", "1"},
      {"Hertz", "0", "1"},
      {"KiloHertz", "0", "0.001"},
      {"MegaHertz", "0", "0.000001"},
      {"GramsPerKilogram", "0", "1"},
      {"PoundsPerPound", "0", "0.001"},
      {"Lux", "0", "1"},
      {"FootCandles", "0", "0.0929"},
      {"Meter", "0", "1"},
      {"Centimeter", "0", "100"},
      {"Millimeter", "0", "1000"},
      {"Kilometer", "0", "0.001"},
      {"Micrometer", "0", "1000000"},
      {"Inch", "0", "39.3701"},
      {"Foot", "0", "3.2808"},
      {"KilogramsPerSecond", "0", "1"},
      {"KilogramsPerMinute", "0", "60"},
      {"PoundsPerSecond", "0", "2.2046"},
      {"PoundsPerMinute", "0", "132.2773"},
      {"PoundsPerHour", "0", "7936.6414"},
      {"PartsPerMillion", "0", "1"},
      {"Percent", "0", "1"},
      {"Pascal", "0", "1"},
      {"KiloPascal", "0", "0.001"},
      {"InchesOfWater", "0", "0.00401473"},
      {"PoundsPerSquareInch", "0", "0.00014504"},
      {"Bar", "0", "0.00001"},
      {"Ohm", "0", "1"},
      {"KilOhm", "0", "0.001"},
      {"MegOhm", "0", "0.000001"},
      {"RevolutionsPerMinute", "0", "1"},
      {"MetersPerSecond", "0", "1"},
      {"FeetPerSecond", "0", "3.2808"},
      {"FeetPerMinute", "0", "196.85"},
      {"Celsius", "0", "100"},
      {"Kelvin", "273.15", "373.15"},
      {"Fahrenheit", "32", "212"},
      {"KelvinDegrees", "0", "1"},
      {"CelsiusDegrees", "0", "1"},
      {"FahrenheitDegrees", "0", "1.8"},
      {"DegreesCelsiusPerMinute", "0", "0.0167"},
      {"DegreesKelvinPerHour", "0", "1"},
      {"DegreesFahrenheit", "0", "1.8"},
      {"Hour", "0", "1"},
      {"Minute", "0", "60"},
      {"Second", "0", "3600"},
      {"Year", "0", "0.00012"},
      {"JulianMonth", "0", "0.00137"},
      {"Day", "0", "0.0417"},
      {"MilliSecond", "0", "3600000"},
      {"MicroSecond", "0", "3600000000"},
      {"NanoSecond", "0", "3600000000000"},
      {"VALfloat", "0", "1"},
      {"VALsint", "0", "1"},
      {"VALuint", "0", "1"},
      {"VALsbyte", "0", "1"},
      {"VALUByte", "0", "1"},
      {"Ubit", "0", "1"},
      {"TwoBits", "0", "1"},
      {"ThreeBits", "0", "1"},
      {"FourBits", "0", "1"},
      {"FiveBits", "0", "1"},
      {"SixBits", "0", "1"},
      {"SevenBits", "0", "1"},
      {"Volt", "0", "1"},
      {"MilliVolt", "0", "1000"},
      {"KiloVolt", "0", "0.001"},
      {"CubicMeter", "0", "1"},
      {"Liter", "0", "1000"},
      {"CubicFoot", "0", "35.3147"},
      {"KiloLiter", "0", "1"},
      {"MilliLiter", "0", "1000000"},
      {"Gallon", "0", "264.2007"},
      {"LitersPerSecond", "0", "1"},
      {"LitersPerHour", "0", "3600"},
      {"MillilitersPerSecond", "0", "1000"},
      {"CubicMetersPerSecond", "0", "0.001"},
      {"CubicMetersPerHour", "0", "3.6"},
      {"CubicMeetPerMinute", "0", "2.119"},
      {"GallonsPerMinute", "0", "15.8503"},
      {"Pound", "0", "2.2046"},
      {"Ton", "0", "0.001"},
      {"Gram", "0", "1000"},
      {"Kilogram", "0", "1"},
      {"SquareMeter", "0", "1"},
      {"SquareCentimeter", "0", "10000"},
      {"SquareInch", "0", "1550.003"},
      {"SquareFoot", "0", "10.7639"},
      {"Ampere", "0", "1"},
      {"Milliampere", "0", "1000"},
      {"KilogramsPerCubicMeter", "0", "1"},
      {"KilowattHour", "0", "1"},
      {"MegaBTU", "0", "0.00341"},
      {"Joule", "0", "3600000"},
      {"BritishThermalUnit", "0", "3412.956"},
      {"KiloBTU", "0", "3.413"},
      {"WattHour", "0", "1000"},
      {"Watt", "0", "1"},
      {"KiloWatt", "0", "0.001"},
      {"BTUsPerHour", "0", "3.412"},
      {"KiloJoulesPerKilogram", "0", "2.32601"},
      {"BTUPerPound", "0", "1"},
      {"DeltaKiloJoulesPerKilogram", "0", "2.32601"},
      {"DeltaBTUPerPound", "0", "1"},
      {"Hertz", "0", "1"},
      {"KiloHertz", "0", "0.001"},
      {"MegaHertz", "0", "0.000001"},
      {"GramsPerKilogram", "0", "1"},
      {"PoundsPerPound", "0", "0.001"},
      {"Lux", "0", "1"},
      {"FootCandles", "0", "0.0929"},
      {"Meter", "0", "1"},
      {"Centimeter", "0", "100"},
      {"Millimeter", "0", "1000"},
      {"Kilometer", "0", "0.001"},
      {"Micrometer", "0", "1000000"},
      {"Inch", "0", "39.3701"},
      {"Foot", "0", "3.2808"},
      {"KilogramsPerSecond", "0", "1"},
      {"KilogramsPerMinute", "0", "60"},
      {"PoundsPerSecond", "0", "2.2046"},
      {"PoundsPerMinute", "0", "132.2773"},
      {"PoundsPerHour", "0", "7936.6414"},
      {"PartsPerMillion", "0", "1"},
      {"Percent", "0", "1"},
      {"Pascal", "0", "1"},
      {"KiloPascal", "0", "0.001"},
      {"InchesOfWater", "0", "0.00401473"},
      {"PoundsPerSquareInch", "0", "0.00014504"},
      {"Bar", "0", "0.00001"},
      {"Ohm", "0", "1"},
      {"KilOhm", "0", "0.001"},
      {"MegOhm", "0", "0.000001"},
      {"RevolutionsPerMinute", "0", "1"},
      {"MetersPerSecond", "0", "1"},
      {"FeetPerSecond", "0", "3.2808"},
      {"FeetPerMinute", "0", "196.85"},
      {"Celsius", "0", "100"},
      {"Kelvin", "273.15", "373.15"},
      {"Fahrenheit", "32", "212"},
      {"KelvinDegrees", "0", "1"},
      {"CelsiusDegrees", "0", "1"},
      {"FahrenheitDegrees", "0", "1.8"},
      {"DegreesCelsiusPerMinute", "0", "0.0167"},
      {"DegreesKelvinPerHour", "0", "1"},
      {"DegreesFahrenheit", "0", "1.8"},
      {"Hour", "0", "1"},
      {"Minute", "0", "60"},
      {"Second", "0", "3600"},
      {"Year", "0", "0.00012"},
      {"JulianMonth", "0", "0.00137"},
      {"Day", "0", "0.0417"},
      {"MilliSecond", "0", "3600000"},
      {"MicroSecond", "0", "3600000000"},
      {"NanoSecond", "0", "3600000000000"},
      {"VALfloat", "0", "1"},
      {"VALsint", "0", "1"},
      {"VALuint", "0", "1"},
      {"VALsbyte", "0", "1"},
      {"VALUByte", "0", "1"},
      {"Ubit", "0", "1"},
      {"TwoBits", "0", "1"},
      {"ThreeBits", "0", "1"},
      {"FourBits", "0", "1"},
      {"FiveBits", "0", "1"},
      {"SixBits", "0", "1"},
      {"SevenBits", "0", "1"},
      {"Volt", "0", "1"},
      {"MilliVolt", "0", "1000"},
      {"KiloVolt", "0", "0.001"},
      {"CubicMeter", "0", "1"},
      {"Liter", "0", "1000"},
      {"CubicFoot", "0", "35.3147"},
      {"KiloLiter", "0", "1"},
      {"MilliLiter", "0", "1000000"},
      {"Gallon", "0", "264.2007"},
      {"LitersPerSecond", "0", "1"},
      {"LitersPerHour", "0", "3600"},
      {"MillilitersPerSecond", "0", "1000"},
      {"CubicMetersPerSecond", "0", "0.001"},
      {"CubicMetersPerHour", "0", "3.6"},
      {"CubicMeetPerMinute", "0", "2.119"},
      {"GallonsPerMinute", "0", "15.8503"},
      {"Pound", "0", "2.2046"},
      {"Ton", "0", "0.001"},
      {"Gram", "0", "1000"},
      {"Kilogram", "0", "1"}
    };



    /**
     * Reads the edited bean from the request and the device's current bean, then validates the
     * edited bean before anything is written to the device.
     */
    public void execute() throws Exception {

        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        // Get the beans from request and session

        IUIFwSession session = request.getSession();

        // Both are session beans set up earlier; the device bean supplies the stored sensors used
        // for change detection and receives the new ones at the end.
        IDeviceBean device = (IDeviceBean)session.getBean("DeviceConfigBean");
        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

        BVavCustomSensorsBean currentBean = (BVavCustomSensorsBean)request.getBean("CustomSensorsBean");
        // Read before setCustomSensors replaces it, so the loop below compares each edited sensor
        // against the values the device held.
        BVavCustomSensorsBean oldBean = (BVavCustomSensorsBean)device.getCustomSensors();

        // Starts true and only ever goes false; each validation step below runs even after an
        // earlier failure, so the user sees every error at once.
        boolean validationflag = true;
        BVector errors = new BVector();
  try {
             // First name rule set; a LocalizableRuntimeException is turned into an error bean
             // instead of ending the action.
             SensorNameRules sensorRules = new SensorNameRules();
             sensorRules.validateOnUnload(session,
                                          currentBean);
          }
          catch (LocalizableRuntimeException ex) {
            validationflag = false;
            errors.add(null, ActionsUtil.getErrorBean(ex));
          }

  try {
          // Second, separate rule set from the customsensor2 package, applied to the same bean
          // with the same error handling.
          com.honeywell.ascot.customsensors.customsensor2.SensorNameRules sensorRules = new com.honeywell.ascot.customsensors.customsensor2.SensorNameRules();
          sensorRules.validateOnUnload(session,
                                       currentBean);
}
catch (LocalizableRuntimeException ex) {
    ex.printStackTrace();

             validationflag = false;
             errors.add(null, ActionsUtil.getErrorBean(ex));
           }

       // validateLinearizationPoints gets the current flag and returns it ANDed with its own
       // result, and &= keeps it false once false. Both sensors are still checked, so errors from
       // each are added to the list.
       validationflag &= validateLinearizationPoints(currentBean.getCustomSensor1(),validationflag, errors);
	    validationflag &= validateLinearizationPoints(currentBean.getCustomSensor2(),validationflag, errors);
		// On failure nothing is written to the device or the modified-params list; the whole
		// errors vector goes back as "ErrorMessageBean".
		if (!validationflag) {
			 UtilityClass.LOG.trace("UNLOAD CUSTOM SENSORS: FAILURE RESPONSE");
			 response.addBean("ErrorMessageBean", errors);
			 response.setForward("failure");
			 return;
		}
		// Fill the unused trailing points with the values of the highest configured point
		this.correctTrailingPoints(currentBean);
        // Maps between bean-reference strings such as "customSensor1.p1.inputValue" and the
        // device's network parameters for this device model.
        INetworkInterfaceInfo niInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();

        BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

        // Sensor indexes start at 0 here, while the bean references built below use i + 1, so
        // index 0 maps to "customSensor1".
        for(int i=0; i<currentBean.getNoOfCustomSensors();i++)
        {
            // compareTo gives a boolean here, and false means the edited sensor differs from the
            // stored one; only such sensors are flagged and listed.
            if(!(currentBean.getCustomSensor(i)).compareTo((oldBean.getCustomSensor(i))))
             {
                 // Both flags are set together, even if only inputs or only outputs changed.
                 currentBean.getCustomSensor(i).getInputsChanged().setValue(true);
                 currentBean.getCustomSensor(i).getOutputsChanged().setValue(true);

                 // Add userunit.low to the list modified params
                 INetworkParam netParam = niInfo.getNetworkParamsForBeanRef("customSensor"+(i + 1)+".userunit.low");
                 UtilityClass.LOG.trace("UNLOAD CUSTOM SENSORS: add to modified params list " + netParam);
                 // Each bean ref goes to a network param and then back to the bean-ref string that
                 // addModifiedParam records. Units low value, point 1 input and point 1 output are
                 // listed for every changed sensor.
                 String beanRefs = niInfo.getBeanRefsForNetworkParam(netParam);
                 modifiedParamsInfo.addModifiedParam(beanRefs);

                 // Add p1.inputValue to the list modified params
                 netParam = niInfo.getNetworkParamsForBeanRef("customSensor"+(i + 1)+".p1.inputValue");
                 UtilityClass.LOG.trace("UNLOAD CUSTOM SENSORS: add to modified params list " + netParam);
                beanRefs = niInfo.getBeanRefsForNetworkParam(netParam);
                modifiedParamsInfo.addModifiedParam(beanRefs);


                 // Add p1.outputValue to the list modified params
                 netParam = niInfo.getNetworkParamsForBeanRef("customSensor"+(i + 1)+".p1.outputValue");
                 UtilityClass.LOG.trace("UNLOAD CUSTOM SENSORS: add to modified params list " + netParam);
                 beanRefs = niInfo.getBeanRefsForNetworkParam(netParam);
                 modifiedParamsInfo.addModifiedParam(beanRefs);



            }

        }




        // Runs after the change flags are set, so the bean stored on the device carries them.
        device.setCustomSensors( currentBean );

        device.getInputsConfigurationBean();

        BOffsetMap offsetMap = (BOffsetMap)request.getSession().getBean("OffsetMap");

        ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();

        response.setForward("success");


    }

    /**
     * pointBeans is the sorted array from getValidEntriesArr; its last element has the highest
     * input value, and its values are copied into the sensor's unset trailing points.
     */
    private final void correctTrailingInputOutputPointValues(
        BCustomSensorBean sensor,
        BLinearizationPointBean[] pointBeans) {
        // An empty array means every point is (0, 0), so there is nothing to copy from and the
        // sensor is left unchanged.
        if (pointBeans != null && pointBeans.length <= 0) {
            return;
        }
        // Because the array is sorted ascending by input, this is the point with the largest
        // input, not the last configured position.
        BLinearizationPointBean lastProgBean1 = pointBeans[pointBeans.length -1];
        float inputValueLastProg = lastProgBean1.getInputValue().getValue();
        float outputValueLastProg = lastProgBean1.getOutputValue().getValue();

        // Works on the sensor's own point list in stored order, not on the sorted copy, so only
        // real trailing positions are changed.
        BVector progBeans = sensor.getLinearizationPoints();
        BLinearizationPointBean progBeanArr [] = 
            progBeans.getChildren(BLinearizationPointBean.class);
        boolean resetInTheMiddle_flg = false;
        // Walks from the last position toward the first. Example: inputs [1, 5, 3, 0, ...] with
        // outputs [10, 50, 30, 0, ...] turn positions 4 to 10 into (5, 50).
        for (int index = progBeanArr.length-1; index >= 0; index--) {
            BLinearizationPointBean pointBean = progBeanArr[index];
            // The three cases together mean "input or output is nonzero". resetInTheMiddle_flg is
            // never set true, so the walk stops at the first such point from the end.
            if (((pointBean.getInputValue().getValue() != 0
                 && pointBean.getOutputValue().getValue() != 0) ||
                 (pointBean.getInputValue().getValue() != 0
                  && pointBean.getOutputValue().getValue() == 0) ||
                 (pointBean.getInputValue().getValue() == 0
                  && pointBean.getOutputValue().getValue() != 0))
                  && resetInTheMiddle_flg == false){
                break;
            }

            // Reached only for (0, 0) points found before the stop, so a zero pair between
            // configured points is never overwritten.
            if (pointBean.getInputValue().getValue() == 0
                && pointBean.getOutputValue().getValue() == 0) {
                pointBean.getInputValue().setValue(inputValueLastProg);
                pointBean.getOutputValue().setValue(outputValueLastProg);
            }

        }
    }

   /**
    * Runs only after validation passes and before change detection, so the filled-in points count
    * as changes when compared with the stored sensor.
    */
   private final void correctTrailingPoints(BVavCustomSensorsBean bean) {
		  for (int row = 0; row < bean.getNoOfCustomSensors(); row++) {
			  populateValues(bean.getCustomSensor(row));

			  BCustomSensorBean cs = bean.getCustomSensor(row);
			  // Holds the configured points, from the last nonzero position back to the first, in
			  // reverse order.
			  BLinearizationPointBean[] linearizationPointProgBeans = getValidEntriesArr(cs);
			  // Sorts by ascending input value so that correctTrailingInputOutputPointValues can
			  // take the highest-input point from the end.
			  Arrays.sort(linearizationPointProgBeans, new LinearizationPtComparator());
			  correctTrailingInputOutputPointValues(cs, linearizationPointProgBeans);
		  }
	  }

		// Collects the points in reverse order, skipping the trailing unset (0, 0) points
		private final BLinearizationPointBean[] getValidEntriesArr(
			  BCustomSensorBean sensorBeans) {
			 BVector progBeans = sensorBeans.getLinearizationPoints();
				BLinearizationPointBean progBeanArr[] = 
					progBeans.getChildren(BLinearizationPointBean.class);
				// Raw List filled in reverse position order; the order does not matter because the
				// caller sorts it.
				List l = new ArrayList();
				// Becomes true at the first point, from the end, that is not (0, 0). After that,
				// (0, 0) points between configured ones are kept, so only the trailing run is
				// dropped.
				boolean firstFound = false;
				for (int index = progBeanArr.length - 1; index >= 0; index--) {
					BLinearizationPointBean pointBean = progBeanArr[index];
					if ( (pointBean.getInputValue().getValue() == 0 &&
						  pointBean.getOutputValue().getValue() == 0)
						&& firstFound == false) {
						continue;
					}
					firstFound = true;
					l.add(pointBean);
				}
				// Returns an empty array when every point is (0, 0).
				progBeanArr = (BLinearizationPointBean[]) l.toArray(new
					BLinearizationPointBean[l.size()]);
				return progBeanArr;
		  }


        /**
         * Orders points by ascending input value only; output values and position do not affect
         * the order.
         */
        public class LinearizationPtComparator implements Comparator {
              /**
               * Returns 0 for equal inputs, so Arrays.sort, being stable, keeps such points in
               * their reverse-position order.
               */
              public int compare(Object obj1, Object obj2) {
                  float f1 = ( (BLinearizationPointBean) obj1).getInputValue().getValue();
                  float f2 = ( (BLinearizationPointBean) obj2).getInputValue().getValue();
                  if (f1 > f2) {
                      return 1;
                  }
                  else if (f1 < f2) {
                      return -1;
                  }
                  return 0;
              }
        }	  

    /**
     * Turns the exception from validateLinearizationValues into an error bean in errors and
     * returns flag ANDed with the outcome.
     */
    private final boolean validateLinearizationPoints(BCustomSensorBean sensor,
                                          boolean flag,
                                          BVector errors){
        // Starts from the caller's flag so that an earlier failure stays reported even when this
        // sensor passes.
        boolean nwFlag = flag;
        try
        {
          validateLinearizationValues(sensor);
        }
        catch(LocalizableRuntimeException ex)
        {
            // Always makes the flag false.
            nwFlag &= false;
            errors.add(null, ActionsUtil.getErrorBean(ex));
        }
        return nwFlag;

    }  

    /**
     * Loads this sensor's values into the shared arrays first, because the range check reads those
     * arrays rather than the sensor.
     */
    private final void validateLinearizationValues(
        BCustomSensorBean sensor) {
        populateValues(sensor);
        validateRangeOnUnitForInputs(sensor);
    }

    /**
     * Copies inputs and outputs by 1-based point number into the 0-based arrays. More points than
     * NO_OF_POINTS would index past the arrays.
     */
    private final void populateValues(BCustomSensorBean sensor) {
		BVector progBeans = sensor.getLinearizationPoints();

		BLinearizationPointBean progBeanArr[] = 
			 progBeans.getChildren(BLinearizationPointBean.class);
			 BLinearizationPointBean pointBean = null;
		for (int index = 0; index < progBeanArr.length; index++) {
			pointBean = progBeanArr[index];
			// Point index 0 is read as sensor.getInput(1) and getOutput(1).
			inputValuesArr[index] = sensor.getInput(index + 1);
			outputValuesArr[index] = sensor.getOutput(index + 1);
		 }
    }

    /**
     * Chooses limits by the sensor type ordinal; for any ordinal other than 1 or 2 the result
     * stays true and nothing is thrown.
     */
    private final void validateRangeOnUnitForInputs(BCustomSensorBean sensor) {
        boolean result = true;
        LocalizableRuntimeException exObj = null;
        BEnum sensorType = sensor.getSensorType().getValue();
        // The exception is built before the outcome is known and thrown only if the range check
        // failed. Its arguments are the low limit with unit symbol, the high limit with unit
        // symbol, and the sensor name.
        if (sensorType.getOrdinal() == 2) {
          result = areInputLzPtsInRange(RESISTANCE_LOW_LT, RESISTANCE_HIGH_LT);
          exObj = new LocalizableRuntimeException("ascCommon", "localizationPoints.inputs.outOfRange",
		   new Object[] {new StringBuffer().append(new Float(RESISTANCE_LOW_LT)).append(BUnit.getUnit("ohm").
	       getSymbol()).toString(),
					 new StringBuffer().append(new Float(RESISTANCE_HIGH_LT)).append(BUnit.getUnit("ohm").
	       getSymbol()).toString(),
		   new String(sensor.getSensorName().getValue().toString())});
        }
		else if (sensorType.getOrdinal() == 1) {
			// Example: an input of 10.5 exceeds 10.3, so the range check returns false and the
			// volt-formatted exception is thrown.
			result = areInputLzPtsInRange(VOLTAGE_LOW_LT, VOLTAGE_HIGH_LT);
			exObj = new LocalizableRuntimeException("ascCommon", "localizationPoints.inputs.outOfRange",
				 new Object[] {new StringBuffer().append(new
					Float(VOLTAGE_LOW_LT)).append(BUnit.getUnit("volt").getSymbol()).
				   toString(),
				   new StringBuffer().append(new Float(VOLTAGE_HIGH_LT)).append( (
					BUnit.getUnit("volt").getSymbol())).toString(),
				   new String(sensor.getSensorName().getValue().toString())});
		}

        // exObj is non-null here whenever result is false, because result only changes inside the
        // two branches that also set exObj.
        if (!result) {
		   throw exObj;
	    }
    }

	 /**
	  * Runs both duplicate checks and collects both errors, with the same flag handling as
	  * validateLinearizationPoints.
	  */
	 private final boolean validateDuplicatePoints(BCustomSensorBean sensor,
												   boolean flag,
												   BVector errors) {
		 boolean nwFlag = flag;
		 try {
			 validateOnDuplicateInputPoints(sensor);
		 }
		 catch (LocalizableRuntimeException ex) {
			 nwFlag &= false;
			 errors.add(null, ActionsUtil.getErrorBean(ex));
		 }
		 try {
			 validateOnDuplicateOutputPoints(sensor);
		 }
		 catch (LocalizableRuntimeException ex) {
			 nwFlag &= false;
			 errors.add(null, ActionsUtil.getErrorBean(ex));
		 }
		 return nwFlag;

	 }

  /**
   * Raises an error if the same input value maps to two different outputs. Pairs where either
   * point has a zero input or output are ignored, so unset points never collide.
   */
  private final void validateOnDuplicateInputPoints(BCustomSensorBean sensor) {
	   boolean isOnlyOneValue = true;
	   float inputVal = 0;
	   float outputVal = 0;
	   int inputVal_int = 0;
	   int outputVal_int = 0;

	   populateValues(sensor);
	   // Compares every ordered pair of distinct positions in the shared arrays, which hold
	   // NO_OF_POINTS entries no matter how many points the sensor has.
	   outer:for (int input1 = 0; input1 < inputValuesArr.length;
				 input1++) {

		int input2;
		inputVal = inputValuesArr[input1];
		inputVal_int = input1;

		isOnlyOneValue = true;


		// Example: inputs [2, 2] with outputs [5, 7] reach the check below with differing outputs,
		// all values nonzero, so the error is raised.
		inner:for (input2 = 0; input2 < inputValuesArr.length; input2++) {
		 if (input1 == input2) {
		  continue;
		 }
		 outputVal = inputValuesArr[input2];
		 outputVal_int = input2;
		 if (inputVal != outputVal) {
		  continue;
		 }
		   // The outer index is inputVal_int and the inner index is outputVal_int; both point at
		   // positions whose input values are equal.
		   if ( (outputValuesArr[inputVal_int] != outputValuesArr[outputVal_int]) &&
			   (outputValuesArr[inputVal_int] != 0 &&
				inputValuesArr[inputVal_int] != 0) &&
			   (outputValuesArr[outputVal_int] != 0 &&
				inputValuesArr[outputVal_int] != 0)) {
			isOnlyOneValue = false;
		 }
		}

		// Stops at the first conflict; one conflict is enough to throw.
		if (!isOnlyOneValue) {
		 break outer;
		}
	   }
	   if (!isOnlyOneValue) {
		throw new LocalizableRuntimeException("ascCommon",
			"localizationPoints.twoOutputs.configured.for.oneInput");
	   }
	}

  /**
   * Mirror of the input check: raises an error if one output value is paired with two different
   * inputs. Only the two inputs are tested for zero here, not the outputs.
   */
  private final void validateOnDuplicateOutputPoints(BCustomSensorBean sensor) {
	 boolean isOnlyOneValue = true;
        float inputVal = 0;
        float outputVal = 0;
        int inputVal_int = 0;
        int outputVal_int = 0;
  populateValues(sensor);
        outer: for (int input1 = 0; input1 < outputValuesArr.length;
                    input1++) {

                int input2;
                inputVal = outputValuesArr[input1];
                inputVal_int = input1;

                isOnlyOneValue = true;
        // Compares every other position's output with the current one; equal outputs lead to the
        // input comparison below.
        inner: for (input2 = 0; input2 < outputValuesArr.length; input2++) {
                        if (input1 == input2) {
                                continue;
                        }
                        outputVal = outputValuesArr[input2];
                        outputVal_int = input2;
                        if (inputVal != outputVal) {
                                continue;
                        }
                        // The repeated conditions reduce to: the inputs differ and both are
                        // nonzero. Example: outputs [4, 4] with inputs [1, 3] raise
                        // "twoInputs.configured.for.oneOutput".
                        if ((inputValuesArr[inputVal_int] !=
                             inputValuesArr[outputVal_int]) &&
                            (inputValuesArr[inputVal_int] != 0 &&
                             inputValuesArr[inputVal_int] != 0) &&
                            (inputValuesArr[outputVal_int] != 0 &&
                             inputValuesArr[outputVal_int] != 0)) {
                                isOnlyOneValue = false;
                        }
                }

                if (!isOnlyOneValue) {
          break outer;
    }
        }
        if (!isOnlyOneValue) {
                throw new LocalizableRuntimeException("ascCommon",
                        "localizationPoints.twoInputs.configured.for.oneOutput");
        }
  }



    /**
     * Bounds are inclusive. Every array slot is checked, including unset points stored as 0, which
     * pass whenever low is 0.
     */
    private final boolean areInputLzPtsInRange(float low,   float high){
        // Uses NO_OF_POINTS instead of the sensor's point count, so slots not refilled for this
        // sensor keep their earlier values and are checked too.
        for(int i=0; i<NO_OF_POINTS; i++)
        {
            if(inputValuesArr[i] < low || inputValuesArr[i] > high)
                return false;
        }
        return true;
    }

    /**
     * Allocates both arrays once per action instance; populateValues then overwrites them in
     * place.
     */
    private final void initArrays(){
        inputValuesArr = new float[NO_OF_POINTS];
        outputValuesArr = new float[NO_OF_POINTS];

    }

     /**
      * Creates the scratch arrays so that populateValues can write into them on the first
      * execute().
      */
     public UnloadCustomSensorsAction()
     {
        initArrays();
     }
}
