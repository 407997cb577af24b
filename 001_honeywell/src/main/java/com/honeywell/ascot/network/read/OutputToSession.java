/*
 * Reads the output settings of a device through an offline network reader and writes them into the
 * outputs configuration bean of a session. populateSession first caches the session beans, the
 * reader, the device, the model info, the type map, the range/precision table and the
 * unit-conversion flag in fields. It then runs the damper, free-analog, fan, reheat,
 * peripheral-heat and additional-output steps, followed by a few standalone parameters and the
 * output-name facets. Most steps read an assignment enum whose ordinal names an output pin
 * enumeration and classify it through the device model as analog, floating or digital. They then
 * replace the slot bean with the class the type map gives for the chosen assignment and fill pins
 * and settings through loadValuesToBean and assignOutputPinsForEnumeration. Those helpers read the
 * cached fields, so they depend on populateSession having set them first.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;
import com.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BAnalogOutputModeEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
import com.honeywell.ascot.enums.BDamperTypeEnum;
import com.honeywell.ascot.enums.BDatControlForReheatEnum;
import com.honeywell.ascot.enums.BFanTypeEnum;
import com.honeywell.ascot.enums.BFreeAnalogOutputEnum;
import com.honeywell.ascot.enums.BPeripheralHeatTypeEnum;
import com.honeywell.ascot.enums.BReheatTypeEnum;
import com.honeywell.ascot.enums.BWallModuleOccStatusEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.ITypeMap;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

/**
* This class is used to read all Output class network parameter values of the Ascot
* device and save them in the Session Beans.
*
* @category ascot Network Reading
* @category ascot Session to Network
*
*/
public class OutputToSession implements INetworkToSession {
	
	/**
	 * final constants for the enum List Values
	 */
	private static final int ENUM_VAL_1STG_RHT = 1;
	private static final int ENUM_VAL_2STG_RHT = 2;
	private static final int ENUM_VAL_3STG_RHT = 3;
	private static final int ENUM_VAL_MOD_RHT = 10;
	private static final int ENUM_VAL_PARALLEL_FAN_SPD_CTRL = 4;
	private static final int ENUM_VAL_UNCONFIG = 255;
	/**
	 * Sentinel the peripheral heat step compares stage and modulating ordinals against; a matching
	 * ordinal means that output is skipped.
	 */
	private static final int ENUM_VAL_PERI_UNCONFIG = -1;
	
	private static final int ADD_OP_1 = 1;
	private static final int ADD_OP_2 = 2;
	private static final int ADD_OP_3 = 3;
	
	/**
	 * Target beans for every populate step, set at the start of populateSession; the slot beans
	 * inside outputsBean are replaced while the steps run.
	 */
	private BVavDeviceConfigBean deviceBean;
	private BVavOutputsConfigurationBean outputsBean;
	/**
	 * Source of every network parameter value and facet set read here, obtained as the offline
	 * reader of the read/write factory for the current device.
	 */
	private IRead readValue;
	/**
	 * Range and precision table passed to each setDisplayValAndUnit call together with the bean
	 * reference of the value being set.
	 */
	private String[][] rangePrecInfo;
	/**
	 * Maps bean reference strings such as "outputs.heatingSequence" to network parameters and
	 * reports whether a reference is supported.
	 */
	private INetworkInterfaceInfo networkInterfaceInfo;
	/**
	 * Gives the concrete output bean class for a slot name and an assignment tag; each bean swap
	 * in this class instantiates that class reflectively.
	 */
	private ITypeMap typeMap;
	/**
	 * Resolved once from the device ORD and handed to every read call.
	 */
	private BDevice device;
	/**
	 * Device model: classifies a pin enumeration as analog, floating or digital, maps enumerations
	 * to pin numbers and back, and returns the dependent and field parameters of a pin.
	 */
	private IDeviceModelInfo ioInfo;
	/**
	 * Kept so readOutputName can look up output names in the device state.
	 */
	private BDeviceInfo deviceInfo;
	/**
	 * Forwarded unchanged to the unit converter and to setDisplayValAndUnit to pick display values
	 * and units.
	 */
	private int unitConversion;
	
	/**
	 * Method reads all the values for OUTPUT class of network parameter from the device
	 * the Ascot Session Bean.
	 *
	 * @param IAscotBean, 
	 * 		AscotVavDeviceConfigurationBean loaded with default network parameter values
	 * @param BDeviceInfo object, provides device information
	 * @return void
	 */
	@Override
	public void populateSession(IAscotBean ascotBean, final BDeviceInfo deviceInfo,int unitConversion)
			throws Exception {
		
		// Both casts throw ClassCastException if the session holds another bean type, before any
		// field is set from the device.
		deviceBean = (BVavDeviceConfigBean) ascotBean;
		outputsBean = (BVavOutputsConfigurationBean) deviceBean.getOutputsConfigurationBean();
		
		this.deviceInfo = deviceInfo;
		// The reader, network info, type map, model and range table all come from factories keyed
		// by this deviceInfo, so they stay consistent for one device.
		readValue = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(this.deviceInfo).getNetworkInterfaceReadOffline();
		networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo)
			.getNetworkInterfaceInfo();
		typeMap = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo)
			.getTypeMap();
		// Resolving the ORD happens once; every later read reuses this device instance.
		device = (BDevice) this.deviceInfo.getDeviceORD().resolve().get();
		ioInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo).getDeviceModel();
		rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(this.deviceInfo)
				.getRangePrecisionInfo().getRangePrecisionMap();
		// Stored after the factory lookups so every populate step below sees the caller's
		// conversion setting.
		this.unitConversion = unitConversion;

		// ******************************************************************************************
		// Damper Motor Configuration
		// ******************************************************************************************
		populateDamperMotorConfiguration();
		// ******************************************************************************************
		// End of Damper Motor Configuration
		// ******************************************************************************************

		// ******************************************************************************************
		// FreeAnalog Configuration
		// ******************************************************************************************
		populateFreeAnalogConfiguration();
		// ******************************************************************************************
		// Fan Configuration
		// ******************************************************************************************
		populateFanConfiguration();

		// ******************************************************************************************
		// Reheat/Heat Configuration
		// ******************************************************************************************

		// Reheat Motor Configuration
		populateReheatConfiguration();

		// ******************************************************************************************
		// Peripheral Reheat Configuration
		// ******************************************************************************************
		populatePeripheralHeatConfiguration(); 
		// ******************************************************************************************
		// end of Peripheral Reheat Configuration
		// ******************************************************************************************
		
		// ******************************************************************************************
		// AdditionalOutputs Configuration
		// ******************************************************************************************
		populateAdditionalOutputsConfiguration();
		
		
		// ******************************************************************************************
		// Populate Heating Sequence
		// ******************************************************************************************
		INetworkParam heatingSequenceParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.heatingSequence");
		// Only the tag is kept: the value becomes a one-entry dynamic enum with ordinal 0,
		// whatever ordinal the device reported.
		BEnum heatingSequenceEnum = (BEnum) readValue.readNetworkParam(device, heatingSequenceParam);
		outputsBean.getHeatingSequence().setValue(BDynamicEnum.make(0, 
				BEnumRange.make(new String[]{heatingSequenceEnum.getTag()})));
		
		
		// ******************************************************************************************
		// Populate Wall Module Occ Status LED
		// ******************************************************************************************
		networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.wallModuleOccupancyStatusLED.OutputAssignment");
		// Runs after the additional outputs, so the wall module slot may be replaced here as well.
		populateWallModuleOccStatus();
		
		// ******************************************************************************************
		// Populate Modulate Reheat Flow
		// ******************************************************************************************
		INetworkParam modulateReheatFlowParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modulateReheatFlow");
		// The device value is an enum but the bean holds a boolean: ordinal 0 maps to false and
		// any other ordinal, for example 1 or 2, maps to true.
		BEnum modulateReheatFlowEnum = (BEnum)readValue.readNetworkParam(device,modulateReheatFlowParam);
		BHonBoolean bhbool = outputsBean.getModulateReheatFlow();
		boolean value = false;
		if(modulateReheatFlowEnum.getOrdinal() != 0) {
			value = true;
		}
		bhbool.setValue(value);
		// The facets come from the same network parameter so the bean shows the device's own tag
		// and range information.
		outputsBean.getModulateReheatFlow().setFacets(readValue.readFacetsForNetworkParam(device,modulateReheatFlowParam));
		
		// ******************************************************************************************
		// Populate Datcontrol For Reheat
		// ******************************************************************************************
		boolean isSupported = networkInterfaceInfo.isNetworkParamSupported("outputs.datControlForReheat");
		// A model that lacks this parameter gets a hidden field holding the NormalSequence tag
		// instead of a device read.
		if(isSupported) {
			INetworkParam datDontrolForReheatParam = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.datControlForReheat");
			BEnum datControlForReheatEnum = (BEnum)readValue.readNetworkParam(device,datDontrolForReheatParam);
			outputsBean.getDatControlForReheat().setValue(BDynamicEnum.make(0, 
					BEnumRange.make(new String[]{datControlForReheatEnum.getTag()})));
		} else {
			// isSupported is false in this branch, so this hides the field.
			outputsBean.getDatControlForReheat().setIsVisible(isSupported);
			outputsBean.getDatControlForReheat().setValue(BDynamicEnum.make(0, 
					BEnumRange.make(new String[]{BDatControlForReheatEnum.NormalSequence.getTag()})));
		}
		
		
		// The raw float and its facets are both read so setDisplayValAndUnit can convert the value
		// to the display unit and apply range and precision for "outputs.peripheralMinPos".
		INetworkParam peripheralMinPos = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralMinPos");
		SessionToNetworkUtility.setDisplayValAndUnit(readValue.readFacetsForNetworkParam(device, peripheralMinPos), outputsBean.getPeripheralMinPos(), 
				(BFloat)readValue.readNetworkParam(device, peripheralMinPos), unitConversion, rangePrecInfo, "outputs.peripheralMinPos");
		// ******************************************************************************************
		// Populate All Outputs Names
		// ******************************************************************************************
		populateFacetsToOutputNames(outputsBean);
	}
	
	/**
	 * Populate all the outputs names.
	 * @param outputsBean
	 */
	private final void populateFacetsToOutputNames(BVavOutputsConfigurationBean outputsBean) {
		
		// Runs last because the populate steps swap slot beans; reading each slot here picks up
		// the final instance of all twelve output slots.
		BOutputBean outputBean;
		
		outputBean = outputsBean.getDamperMotorConfiguration();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getReheatMotorConfiguration();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getPeripheralHeat();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getFanMotorConfiguration();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getWallModuleOccStatusLED();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getFreeAnalog();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getFreeDigital();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getFreePulseOff();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getFreePulseOn();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getAuxDigital();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getAuxPulseOff();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
		
		outputBean = outputsBean.getAuxPulseOn();
		SessionToNetworkUtility.updateFacetsForInputOutputNames(outputBean.getOutputName());
	}
	
	
	/**
	 * Reads the damper output pin and sets the damper slot to Analog, Floating or PWM by the pin's
	 * class, then loads its settings and pins. A model with no damper assignment parameter leaves
	 * the slot untouched.
	 */
	private final void populateDamperMotorConfiguration () {
		// ******************************************************************************************
		// Damper Motor Configuration
		// ******************************************************************************************

		INetworkParam ntprmDamper = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.damperMotorConfiguration.OutputAssignment");
		// Holds the current slot bean; it is re-pointed after each swap so later calls act on the
		// instance that is in the slot.
		BOutputBean bLoc_damperBean = null;
		bLoc_damperBean = outputsBean.getDamperMotorConfiguration();


		// A null parameter means the model has no damper assignment, and the whole step is
		// skipped.
		if (ntprmDamper != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			// The ordinal read here is the pin enumeration that the device model functions below
			// take as input.
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmDamper);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			// Floating is the fallback: a digital pin whose dependent parameter tag is not
			// "PWMOutput", or a pin that matches no class, keeps this value.
			BEnum outputAssignment = BDamperTypeEnum.FloatingType;
			if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BDamperTypeEnum.AnalogType;
			} else if (ioInfo.isFloatOutputPin(iEnumOrdinal)) {
				outputAssignment = BDamperTypeEnum.FloatingType;
			} else if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				// A digital pin alone does not show PWM use, so the dependent output parameter of
				// that pin is read and its tag decides.
				INetworkParam ntparmOpAs =  ioInfo.getDependentOutputNetworkParam(iEnumOrdinal);
				beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntparmOpAs);
				if(beDamperEnum.getTag().equals("PWMOutput")) {
					outputAssignment = BDamperTypeEnum.PWMType;
				} 
			} 


			// The assignment must be set before the swap below, since its tag selects the class
			// the type map returns.
			bLoc_damperBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// The slot is replaced with a fresh instance of the mapped class, the old bean's
				// values are copied into it, and the local variable is re-pointed to the new slot
				// bean.
				try {
					Class<?> bOut = typeMap.getTypeFor("damperMotorConfiguration", 
							bLoc_damperBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_damperBean;
					outputsBean.set("damperMotorConfiguration",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("damperMotorConfiguration"));
					bLoc_damperBean = outputsBean.getDamperMotorConfiguration();
					// Settings are loaded from the device only for a defined assignment; the pin
					// ordinal is passed so loadValuesToBean can pick analog, floating or PWM
					// fields.
					if (!"Undefined".equals(outputAssignment.getTag())) {
						loadValuesToBean(bLoc_damperBean,iEnumOrdinal);
					}
				} catch (Exception exception) {
					// A failure in the swap or the load is printed and the step goes on with
					// whichever bean the local variable holds at that point.
					exception.printStackTrace();
				}
			}

			// Pins and the output name are assigned even when the ordinal is -1; the model decides
			// what pins that ordinal yields.
			assignOutputPinsForEnumeration(bLoc_damperBean, iEnumOrdinal);

		}
	}
	
	/**
	 * Reads the wall module occupancy LED pin; only an analog pin gives the Analog assignment,
	 * every other pin leaves it Undefined.
	 */
	private final void populateWallModuleOccStatus () {
		
		INetworkParam ntprmWallModuleOccStatus = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.wallModuleOccupancyStatusLED.OutputAssignment");
		BOutputBean bLoc_OutputBean = outputsBean.getWallModuleOccStatusLED();
		// A null parameter skips the step and leaves the slot as it was.
		if (ntprmWallModuleOccStatus != null) {

			BEnum beWallmodEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beWallmodEnum = (BEnum) readValue.readNetworkParam(device, ntprmWallModuleOccStatus);
			iEnumOrdinal = beWallmodEnum.getOrdinal();

			BEnum outputAssignment = BWallModuleOccStatusEnum.Undefined;
			// The class check uses the ordinal as read, while the load and pin steps below use it
			// lowered by 8.
			if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BWallModuleOccStatusEnum.Analog;
			} 

			// Set before the swap so the type map sees the chosen tag.
			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Same swap as the other slots: instantiate the mapped class, copy the old values
				// in, re-point the local bean.
				try {
					Class<?> bOut = typeMap.getTypeFor("wallModuleOccStatusLED", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("wallModuleOccStatusLED",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("wallModuleOccStatusLED"));
					bLoc_OutputBean = outputsBean.getWallModuleOccStatusLED();
					if (!"Undefined".equals(outputAssignment.getTag())) {
						// The ordinal is lowered by 8 before it is used as a pin enumeration; for
						// example ordinal 10 is passed on as 2.
						loadValuesToBean(bLoc_OutputBean,iEnumOrdinal - 8);
					}
				} catch (Exception exception) {
					// Errors from the swap or the load are printed and do not stop the pin
					// assignment below.
					exception.printStackTrace();
				}
			}

			// Uses the same shifted ordinal as the load above, so pins and settings refer to one
			// enumeration.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal - 8);
			

		}
		
		
	}
	
	/**
	 * Reads the fan type, finds the fan's pin through the modulating or the digital pin parameter,
	 * picks the final assignment tag, and then swaps, loads and pins the fan slot. A NoFan type
	 * clears the pin and assignment instead.
	 */
	private final void populateFanConfiguration () {
		// ******************************************************************************************
		// Fan Configuration
		// ******************************************************************************************
		BEnum beFanType = null;
		// Stays -1 only on the NoFan path; both other paths overwrite it with the ordinal of the
		// pin parameter.
		int pin = -1; // To get enum ordinal of pin variable
		BOutputBean bFanOutputBean = outputsBean.getFanMotorConfiguration();

		INetworkParam ntPrmParallelFanSpeedCtrl = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanType");
		// The fan type decides which pin parameter is read next and whether the final tag is
		// derived from the pin class.
		beFanType = (BEnum) readValue.readNetworkParam(device,
				ntPrmParallelFanSpeedCtrl);

		// NoFan skips every read below and jumps to clearing the pin and assignment.
		if (!beFanType.getTag().equals(BFanTypeEnum.NoFan.getTag())) {

			// initialize the tag with default value which will be used in later comparison
			String bNetworkSetTag = BFanTypeEnum.NoFan.getTag();
			
			// Parallel speed control uses the modulating pin parameter; every other fan type uses
			// the digital pin parameter.
			INetworkParam ntparmFannetParam = null;
			// The tag stays NoFan here until the pin class below replaces it.
			if (beFanType.getTag().equals("ParallelFanSpeedCtrl")) {
				ntparmFannetParam = networkInterfaceInfo
						.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanMod");
				BEnum beEnum = (BEnum) readValue.readNetworkParam(device,
						ntparmFannetParam);
				
				// The ordinal of the pin parameter is the pin enumeration used for the pin, class
				// and field lookups below.
				pin = beEnum.getOrdinal();
			} else {
				ntparmFannetParam = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputs.fanConfiguration.FanDig");
				BEnum beEnum = (BEnum) readValue.readNetworkParam(device,
						ntparmFannetParam);
				
				// For non-parallel types the fan type tag itself becomes the assignment tag, so no
				// class check is needed later.
				pin = beEnum.getOrdinal();
				// sets Digital value
				bNetworkSetTag = beFanType.getTag();
			}
			
			
			// set pin value from device (get pin holder value and set
			// corresponding pin name from deviceModel)
			int[] Fanpin = ioInfo.getOutputPinsForEnumeration(pin);
			// Only the first pin of the enumeration is stored here; assignOutputPinsForEnumeration
			// sets the full pin pair later if the model returns two.
			bFanOutputBean.getPin().setValue(Fanpin[0]);
			
			if(bFanOutputBean.getPin().getValue() > 0) { // if it is more than zero 
				// read the dependent output parameter for the assigned pin
				INetworkParam ntparmfanOpAs = null;
				ntparmfanOpAs = ioInfo.getDependentOutputNetworkParam(pin);
				BEnum beFanassignmentEnum = (BEnum) readValue.readNetworkParam(device, ntparmfanOpAs);
			} else {
				bFanOutputBean.getOutputAssignment().setValue(BFanTypeEnum.NoFan);
			}
			
			// For parallel speed control the pin class picks the tag: analog gives
			// ParallelSpeedControlAnalog and floating gives ParallelSpeedControlFloat.
			if( (beFanType.getTag().equals("ParallelFanSpeedCtrl")) && (ioInfo.isAnalogOutputPin(pin)) ) {
				bNetworkSetTag = BFanTypeEnum.ParallelSpeedControlAnalog.getTag();
			} else if((beFanType.getTag().equals("ParallelFanSpeedCtrl")) && (ioInfo.isFloatOutputPin(pin)) ) {
				bNetworkSetTag = BFanTypeEnum.ParallelSpeedControlFloat.getTag();
			}
			else if ((beFanType.getTag().equals("ParallelFanSpeedCtrl")) && (ioInfo.isDigitalOutputPin(pin))) {
				// A digital pin needs its dependent parameter: ordinal 0 gives the analog tag,
				// ordinal 1 the PWM tag, and any other ordinal keeps NoFan.
				INetworkParam ntparmFanOpAsPWM = null;
				ntparmFanOpAsPWM = ioInfo.getDependentOutputNetworkParam(pin);
				// The dependent parameter is cast to BEnum; a reader returning another type would
				// throw here.
				int iFanPwmval = ((BEnum) readValue.readNetworkParam(device, ntparmFanOpAsPWM)).getOrdinal();
				if(iFanPwmval == 0)  {
					bNetworkSetTag = BFanTypeEnum.ParallelSpeedControlAnalog.getTag();
				} else if(iFanPwmval == 1) {
					bNetworkSetTag = BFanTypeEnum.ParallelSpeedControlPWM.getTag();
				}
			}
			// The tag is stored as a one-entry dynamic enum with ordinal 0, so later code compares
			// tags, not ordinals.
			bFanOutputBean.getOutputAssignment()
			.setValue(BDynamicEnum.make(0,
					BEnumRange.make(new String[] { bNetworkSetTag })));
			
			// create appropriate bean
			
			if(!BFanTypeEnum.NoFan.getTag().equals(bNetworkSetTag)) {
				// The type map is asked with the tag set above; the old bean's values are copied
				// into the new instance before the local reference moves to it.
				try {
					Class<?> bOut = typeMap.getTypeFor("fanMotorConfiguration",
							bFanOutputBean.getOutputAssignment().getValue()
							.getTag());
					BOutputBean tempBean = bFanOutputBean;
					outputsBean.set("fanMotorConfiguration", (BOutputBean) bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean.get("fanMotorConfiguration"));
					bFanOutputBean = outputsBean.getFanMotorConfiguration();
				} catch (Exception exception) {
					// A failed swap is printed and the load below runs on whichever bean is held
					// at that point.
					exception.printStackTrace();
				}
			
				// load values to bean

				if(bNetworkSetTag.equalsIgnoreCase(BFanTypeEnum.SeriesFan.getTag()) || bNetworkSetTag.equalsIgnoreCase(BFanTypeEnum.ParallelFanAirflowCtrl.getTag()) ||
						bNetworkSetTag.equalsIgnoreCase(BFanTypeEnum.ParallelFanTempCtrl.getTag())) {
					// do nothing
				} else {
					// Reached for tags other than series, parallel airflow and parallel
					// temperature control (compared ignoring case), which skip the load from the
					// pin.
					loadValuesToBean(bFanOutputBean, pin);
				}
				
				// assign appropriate values to pins
				assignOutputPinsForEnumeration(bFanOutputBean, pin);
			}
		} else {
			
			// -1 marks the fan as having no pin; with the NoFan assignment it is what the session
			// holds when the device has no fan.
			bFanOutputBean.getPin().setValue(-1);
			bFanOutputBean.getOutputAssignment().setValue(BFanTypeEnum.NoFan);
		}
	}
	/**
	 * Reads the reheat assignment, collects the stage or modulating pin, sets the matching bean
	 * type and assignment, and then swaps, loads and pins the reheat slot. Cooling-only and
	 * unmatched assignments end with the CoolingOnly assignment.
	 */
	private final void populateReheatConfiguration () {

		// outputAssignment enum
		INetworkParam ntPrm = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputs.reheatMotorConfiguration.OutputAssignment");
		BOutputBean bLoc_OutputBean = outputsBean.getReheatMotorConfiguration();

		// 255 marks a pin as not read; if the stage-1 or modulating pin stays 255 the step ends
		// with CoolingOnly.
		int iPin1 = 255;
		int iPin2 = 255;
		int iPin3 = 255;
		// Holds the ordinal later used for the pin assignment: the stage-1 ordinal for staged
		// reheat or the modulating ordinal for modulating reheat.
		int locEnumOrdinal = 255;

		// The tag, not the ordinal, decides the branch below.
		BEnum beReheatgOutputAssignmentEnum = (BEnum) readValue
				.readNetworkParam(device, ntPrm);

		if (beReheatgOutputAssignmentEnum.getTag().equals("CoolingOnly")) {

			// -1 marks no reheat pin; iPin1 stays 255, so the final branch sets CoolingOnly again.
			bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.CoolingOnly);
			bLoc_OutputBean.getPin().setValue(-1);
		} else if (beReheatgOutputAssignmentEnum.getTag().equals("ThreeStageReheat")) {
			// heat stage 3 pin
			INetworkParam ntPrmHtStage3 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage3");
			// set values for bean
			
			int iEnum = ((BEnum) readValue.readNetworkParam(device, ntPrmHtStage3)).getOrdinal();
			// The first pin of the stage-3 enumeration; stages are read from 3 down to 1.
			iPin3 = ioInfo.getOutputPinsForEnumeration(iEnum)[0];


			// heat stage 2 pin
			INetworkParam ntPrmHtStage2 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
			// set values for bean
			int iPin = ((BEnum) readValue.readNetworkParam(device, ntPrmHtStage2)).getOrdinal();
			// Same lookup for stage 2, reading the first pin of its enumeration.
			iPin2 = ioInfo.getOutputPinsForEnumeration(iPin)[0];


			// heat stage 1 pin
			INetworkParam ntPrmHtStage1 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
			// set values for bean
			locEnumOrdinal = ((BEnum) readValue
					.readNetworkParam(device, ntPrmHtStage1)).getOrdinal();
			// The stage-1 ordinal is kept in locEnumOrdinal because it feeds the pin assignment
			// after the branches.
			iPin1 = ioInfo.getOutputPinsForEnumeration(locEnumOrdinal)[0];

			// The slot becomes a three-stage bean before the pins are set, and the old bean's
			// values are copied into it first.
			outputsBean.set(BVavOutputsConfigurationBean.reheatMotorConfiguration.getName(), new BThreeStageOutputBean());
			bLoc_OutputBean.copyTo((IOInterface)outputsBean.get(BVavOutputsConfigurationBean.reheatMotorConfiguration.getName()));
			// The local reference moves to the new slot bean so the assignment and stage pins
			// below are written to it.
			bLoc_OutputBean = outputsBean.getReheatMotorConfiguration();

			// Pins 2 and 3 go into the three-stage bean's extra pin fields.
			bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.ThreeStageReheat);
			((BThreeStageOutputBean)bLoc_OutputBean).getPin2().setValue(iPin2);
			((BThreeStageOutputBean)bLoc_OutputBean).getPin3().setValue(iPin3);


		} else if (beReheatgOutputAssignmentEnum.getTag().equals("TwoStageReheat")) {
			// heat stage 2 pin
			INetworkParam ntPrmHtStage2 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage2");
			// set values for bean
			
			int iPin = ((BEnum) readValue.readNetworkParam(device, ntPrmHtStage2)).getOrdinal();
			// First pin of the stage-2 enumeration, stored in pin 2 of the two-stage bean below.
			iPin2 = ioInfo.getOutputPinsForEnumeration(iPin)[0];


			// heat stage 1 pin
			INetworkParam ntPrmHtStage1 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
			// set values for bean
			locEnumOrdinal = ((BEnum) readValue
					.readNetworkParam(device, ntPrmHtStage1)).getOrdinal();
			// The stage-1 ordinal is kept for the pin assignment after the branches.
			iPin1 = ioInfo.getOutputPinsForEnumeration(locEnumOrdinal)[0];


			// The slot becomes a two-stage bean, the old values are copied in, and the local
			// reference is re-pointed before the pins are written.
			outputsBean.set(BVavOutputsConfigurationBean.reheatMotorConfiguration.getName(), new BTwoStageOutputBean());
			bLoc_OutputBean.copyTo((IOInterface)outputsBean.get(BVavOutputsConfigurationBean.reheatMotorConfiguration.getName()));
			bLoc_OutputBean = outputsBean.getReheatMotorConfiguration();

			bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.TwoStageReheat);
			// For two stages the first pin goes into the base pin field and the second into pin 2.
			bLoc_OutputBean.getPin().setValue(iPin1);
			((BTwoStageOutputBean)bLoc_OutputBean).getPin2().setValue(iPin2);

		} else if (beReheatgOutputAssignmentEnum.getTag().equals("OneStageReheat")) {
			// heat stage 1 pin
			INetworkParam ntPrmHtStage1 = networkInterfaceInfo
					.getNetworkParamsForBeanRef("outputs.reheatHeatStage1");
			// set values for bean
			locEnumOrdinal = ((BEnum) readValue
					.readNetworkParam(device, ntPrmHtStage1)).getOrdinal();
			// One stage keeps the existing slot bean type and only stores the first pin.
			iPin1 = ioInfo.getOutputPinsForEnumeration(locEnumOrdinal)[0];


			bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.OneStageReheat);
			bLoc_OutputBean.getPin().setValue(iPin1);

		} else if (beReheatgOutputAssignmentEnum.getTag().equals("ModReheatOutput")) {

			// Modulating reheat reads its own pin parameter; the pin class then sets the
			// assignment: analog gives AnalogReheat, digital PWMReheat, floating FloatReheat.
			INetworkParam ntprmModReheat = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.modReheat");
			locEnumOrdinal = ((BEnum) readValue.readNetworkParam(device,ntprmModReheat)).getOrdinal();
			// Stored in iPin1 so the check after the branches treats a configured modulating pin
			// like a stage-1 pin.
			iPin1 = ioInfo.getOutputPinsForEnumeration(locEnumOrdinal)[0];
			if(ioInfo.isAnalogOutputPin(locEnumOrdinal)) {
				bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.AnalogReheat);
			} else if(ioInfo.isDigitalOutputPin(locEnumOrdinal)) {
				bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.PWMReheat);
			} else if(ioInfo.isFloatOutputPin(locEnumOrdinal)) {
				bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.FloatReheat);
			}
		}


		// Check whether pinholder value is configured and set the values after.
		if (iPin1 != 255) {
			// Every configured branch ends with a swap to the type-map class for its assignment
			// tag, copying the previous values; for three-stage this swaps the bean set above once
			// more.
			try {
				Class<?> bOut = typeMap.getTypeFor("reheatMotorConfiguration",
						bLoc_OutputBean.getOutputAssignment().getValue().getTag());
				BOutputBean tempBean = bLoc_OutputBean;
				outputsBean.set("reheatMotorConfiguration", (BOutputBean) bOut.newInstance());
				tempBean.copyTo((BOutputBean) outputsBean.get("reheatMotorConfiguration"));
				bLoc_OutputBean = outputsBean.getReheatMotorConfiguration();
			} catch (Exception exception) {
				// A failed swap is printed, and the load and pin steps still run on the bean
				// currently referenced.
				exception.printStackTrace();
			}
			// Only modulating reheat has analog, floating or PWM settings to read from its pin;
			// staged reheat skips the load.
			if (beReheatgOutputAssignmentEnum.getTag().equals("ModReheatOutput")) {
				loadValuesToBean(bLoc_OutputBean,locEnumOrdinal);	
			}
			// For example, with one stage whose enumeration maps to pin 3, iPin1 is 3 and the
			// stage-1 ordinal is used here to set the pins and output name.
			assignOutputPinsForEnumeration(bLoc_OutputBean, locEnumOrdinal);
		} else {
			// Reached when no stage-1 or modulating pin was read, such as for cooling only or a
			// tag none of the branches match.
			bLoc_OutputBean.getOutputAssignment().setValue(BReheatTypeEnum.CoolingOnly);
		}

		

	}
	
	/**
	 * Reads the peripheral heat assignment; "ReheatOnly" sets no peripheral heat, otherwise the
	 * stage and modulating pins are read in turn, and a configured modulating pin overrides the
	 * assignment set from the stage pin.
	 */
	private final void populatePeripheralHeatConfiguration () {

		INetworkParam ntPrm = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralReheatConfiguration.OutputAssignment");
		
		// The tag decides the branch; in the ReheatOnly branch the enum's ordinal is also stored
		// as the pin.
		BEnum beHeatingPeripheral = (BEnum) readValue.readNetworkParam(device,
				ntPrm);
		// Captures the slot before any swap; it is re-pointed after the swap in the modulating
		// part.
		BOutputBean ptrPeriReht = outputsBean.getPeripheralHeat();

		// -1 matches ENUM_VAL_PERI_UNCONFIG, so the value means unconfigured until a read replaces
		// it.
		int iSetValue = -1;
		if (beHeatingPeripheral.getTag().equals("ReheatOnly")) {

			// set pin value from device (get pin holder value and set
			// corresponding pin name from deviceModel)
			outputsBean.getPeripheralHeat().getPin().setValue(beHeatingPeripheral.getOrdinal());
			// The assignment is stored as a one-entry dynamic enum holding the NoPeripheralHeat
			// tag, with ordinal 0.
			outputsBean.getPeripheralHeat().getOutputAssignment().setValue(BDynamicEnum.make(0,
					BEnumRange.make(new String[]{BPeripheralHeatTypeEnum.NoPeripheralHeat.getTag()})));

		} else {

			// The stage pin is read first so that a configured modulating pin, read next, can
			// replace the assignment it sets.
			INetworkParam ntPrmPeri = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatStg");
			// set values for bean
		
			BEnum peritype = (BEnum) readValue.readNetworkParam(device, ntPrmPeri);
			iSetValue = peritype.getOrdinal();
			// An ordinal of -1 means no stage output; otherwise the slot gets the one-stage
			// assignment and its pins.
			if (iSetValue != ENUM_VAL_PERI_UNCONFIG) {
				int locEnumOrdinal = peritype.getOrdinal();		
				ptrPeriReht.getOutputAssignment().setValue(BPeripheralHeatTypeEnum.OneStagePeripheralHeat);					
				assignOutputPinsForEnumeration(outputsBean.getPeripheralHeat(), locEnumOrdinal);
			}

			// set values for bean
			INetworkParam ntPrmPeriMod = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.peripheralHeatMod");

			// Read on every non-ReheatOnly path, whether or not a stage pin was found.
			BEnum beHeatModtype = (BEnum) readValue.readNetworkParam(device, ntPrmPeriMod);

			// set pin value from device (get pin holder value and set
			// corresponding pin name from deviceModel)
			iSetValue = beHeatModtype.getOrdinal();
			// A configured modulating pin is classified the same way as other outputs: analog,
			// floating or digital gives the Analog, Floating or PWM peripheral heat assignment; a
			// pin matching none keeps the assignment already set.
			if (iSetValue != ENUM_VAL_PERI_UNCONFIG) {
				if(ioInfo.isAnalogOutputPin(iSetValue)){
					ptrPeriReht.getOutputAssignment().setValue(BPeripheralHeatTypeEnum.AnalogPeripheralHeat);
				} else if(ioInfo.isFloatOutputPin(iSetValue)){
					ptrPeriReht.getOutputAssignment().setValue(BPeripheralHeatTypeEnum.FloatingPeripheralHeat);
				} else if(ioInfo.isDigitalOutputPin(iSetValue)){
					ptrPeriReht.getOutputAssignment().setValue(BPeripheralHeatTypeEnum.PWMPeripheralHeat);
				}

				// The swap uses the tag just chosen, copies the old values into the new instance,
				// and re-points the local reference.
				try {
					Class<?> bOut = typeMap.getTypeFor("peripheralHeat",
							ptrPeriReht.getOutputAssignment().getValue()
							.getTag());
					BOutputBean tempBean = ptrPeriReht;
					outputsBean.set("peripheralHeat", (BOutputBean) bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean.get("peripheralHeat"));
					ptrPeriReht = outputsBean.getPeripheralHeat();
				} catch (Exception exception) {
					// A failed swap is printed; the load and pin steps below still run.
					exception.printStackTrace();
				}
					// Settings are loaded from the modulating pin's field parameters according to
					// its class.
					loadValuesToBean(ptrPeriReht, iSetValue);
				// Fetches the slot again so the pins go to the bean that is currently in it.
				assignOutputPinsForEnumeration(outputsBean.getPeripheralHeat(), iSetValue);
			}
		

		}

	}
	
	/**
	 * Handles six outputs in turn (auxDigital, auxPulseOn, auxPulseOff, freeDigital, freePulseOn,
	 * freePulseOff) with the same steps: read the pin, set DigitalControl for a digital or analog
	 * pin or Undefined otherwise, swap the slot bean, and assign pins. None of them loads extra
	 * settings from the device.
	 */
	private final void populateAdditionalOutputsConfiguration () {
		// ******************************************************************************************
		// Auxiliary Output Configuration
		// ******************************************************************************************

		// initialize AuxDigital Output Bean
		INetworkParam ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxDigital.OutputAssignment");
		// The parameter variable is reused for each of the six outputs below, and the bean
		// variable is reset to each slot.
		BOutputBean bLoc_OutputBean = outputsBean.getAuxDigital();

		// A model without this output's parameter skips it.
		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			// The ordinal is the pin enumeration used for the class check and the pin assignment.
			iEnumOrdinal = beDamperEnum.getOrdinal();

			// Both digital and analog pins give DigitalControl; any other pin leaves Undefined.
			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			// The tag must be set before the swap since it selects the type-map class.
			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Swap to the mapped class, copy the previous values in, and re-point the local
				// bean; a failure is printed.
				try {
					Class<?> bOut = typeMap.getTypeFor("auxDigital", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("auxDigital",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("auxDigital"));
					bLoc_OutputBean = outputsBean.getAuxDigital();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pins and output name are set even when the ordinal is -1.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}
		
		// initialize AuxPulseOn Output Bean
		ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxPulseOn.OutputAssignment");
		// Same steps as above for the pulse-on auxiliary output.
		bLoc_OutputBean = outputsBean.getAuxPulseOn();

		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			// Digital and analog pins both map to DigitalControl here too.
			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Slot swap with copy, as for the other outputs; errors are printed and the step
				// goes on.
				try {
					Class<?> bOut = typeMap.getTypeFor("auxPulseOn", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("auxPulseOn",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("auxPulseOn"));
					bLoc_OutputBean = outputsBean.getAuxPulseOn();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pins are assigned from the ordinal read for this output.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}
		
		// initialize AuxPulseOff Output Bean
		ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.auxPulseOff.OutputAssignment");
		// Same steps for the pulse-off auxiliary output.
		bLoc_OutputBean = outputsBean.getAuxPulseOff();

		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Slot swap keyed by "auxPulseOff" and the tag just set.
				try {
					Class<?> bOut = typeMap.getTypeFor("auxPulseOff", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("auxPulseOff",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("auxPulseOff"));
					bLoc_OutputBean = outputsBean.getAuxPulseOff();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pin and output name assignment for the pulse-off output.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}

		// initialize FreeDigital Output Bean
		ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freeDigital.OutputAssignment");
		// Same steps for the free digital output.
		bLoc_OutputBean = outputsBean.getFreeDigital();

		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Slot swap keyed by "freeDigital" and the tag just set.
				try {
					Class<?> bOut = typeMap.getTypeFor("freeDigital", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("freeDigital",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("freeDigital"));
					bLoc_OutputBean = outputsBean.getFreeDigital();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pin and output name assignment for the free digital output.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}
		
		// initialize FreePulseOn Output Bean
		ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freePulseOn.OutputAssignment");
		// Same steps for the free pulse-on output.
		bLoc_OutputBean = outputsBean.getFreePulseOn();

		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Slot swap keyed by "freePulseOn" and the tag just set.
				try {
					Class<?> bOut = typeMap.getTypeFor("freePulseOn", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("freePulseOn",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("freePulseOn"));
					bLoc_OutputBean = outputsBean.getFreePulseOn();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pin and output name assignment for the free pulse-on output.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}
		
		// initialize FreePulseOff Output Bean
		ntprmAuxDigital = networkInterfaceInfo.getNetworkParamsForBeanRef("outputs.freePulseOff.OutputAssignment");
		// Same steps for the free pulse-off output, the last of the six.
		bLoc_OutputBean = outputsBean.getFreePulseOff();

		if (ntprmAuxDigital != null) {

			BEnum beDamperEnum = null;
			int iEnumOrdinal = -1;  // To get enum ordinal of pin variable
			beDamperEnum = (BEnum) readValue.readNetworkParam(device, ntprmAuxDigital);
			iEnumOrdinal = beDamperEnum.getOrdinal();

			BEnum outputAssignment = BAdditionalOutputEnum.Undefined;
			if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} else if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				outputAssignment = BAdditionalOutputEnum.DigitalControl;
			} 

			bLoc_OutputBean.getOutputAssignment().setValue(outputAssignment);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Slot swap keyed by "freePulseOff" and the tag just set.
				try {
					Class<?> bOut = typeMap.getTypeFor("freePulseOff", 
							bLoc_OutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = bLoc_OutputBean;
					outputsBean.set("freePulseOff",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("freePulseOff"));
					bLoc_OutputBean = outputsBean.getFreePulseOff();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pin and output name assignment for the free pulse-off output.
			assignOutputPinsForEnumeration(bLoc_OutputBean, iEnumOrdinal);

		}
	}

	/**
	 * Replaces the given bean in its parent with the type-map class for its assignment, then
	 * stores the pin or pin pair of the enumeration and reads the output name. The bean's parent
	 * must be a BVavOutputsConfigurationBean, and the model is expected to return at least one
	 * pin.
	 */
	private final void assignOutputPinsForEnumeration(BOutputBean bean, int assignmentPinHolder) {
				
			// The new instance is set into the parent under the old bean's name, and the old
			// values are copied into it; after this, the local bean refers to the new slot
			// instance.
			try {
				Class<?> bOut = typeMap.getTypeFor(bean.getName(), 
						bean.getOutputAssignment().getValue().getTag());
				BOutputBean tempBean = bean;
				bean = (BOutputBean) bOut.newInstance();
				((BVavOutputsConfigurationBean)tempBean.getParent()).set(tempBean.getName(), bean);
				tempBean.copyTo((BOutputBean) ((BVavOutputsConfigurationBean)bean.getParent()).get(bean.getName()));
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			// A two-element result means the enumeration drives a pin pair, handled as a floating
			// output.
			int[] pin = ioInfo.getOutputPinsForEnumeration(assignmentPinHolder);
			if (pin.length == 2) {
				// set pin value from device
				INetworkParam ntparmOp = ioInfo.getDependentOutputNetworkParam(assignmentPinHolder);
				// The dependent parameter gives the order of the pair: ordinal 1 swaps it, so pins
				// [4, 5] become [5, 4]; any other ordinal keeps the model's order.
				BEnum beEnum = (BEnum) readValue.readNetworkParam(device, ntparmOp);

				if (beEnum.getOrdinal() == 1) {
					int iPS = pin[0];
					pin[0] = pin[1];
					pin[1] = iPS;
				}

				// A pin pair always ends in a BFloatingOutputBean, whatever class the type map
				// gave, with the previous values copied in and set into the same parent slot.
				BOutputBean tempBean = bean;
				bean = new BFloatingOutputBean();
				tempBean.copyTo(bean);
				tempBean.getParent().set(tempBean.getName(),
						bean);
				((BFloatingOutputBean)bean).getPin2().setValue(pin[1]);
			}

			// The first pin goes into the base pin field for both single pins and pairs.
			bean.getPin().setValue(pin[0]);
			// Runs after the pins are stored because the name lookup derives the enumeration back
			// from them.
			readOutputName(bean);

	}

	/**
	 * Fills the settings of an output bean from the field parameters of its pin: analog range and
	 * mode, floating motor settings, or PWM period and scales, by the pin's class. Floating and
	 * PWM settings are read only when their first field parameter exists; the floating branch
	 * casts the bean to BFloatingOutputBean.
	 */
	private final void loadValuesToBean(BOutputBean reheatMtrConfigBean,int pinindex) {
		INetworkParam ntprmNtwkPa = null;
		BFacets bfacets_Temp = null;
		Object bObject = null;
		// Analog pins have one field, the range, which sets both the range value and the derived
		// voltage or current mode.
		if (ioInfo.isAnalogOutputPin(pinindex)) {
			
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"AnalogType", "Range");
			BEnum range = (BEnum) readValue.readNetworkParam(
					device, ntprmNtwkPa);
			reheatMtrConfigBean.getAnalogOutputSettings().getAnalogOpCtrl()
					.setValue(range);
			// The mode is derived from the range tag rather than read from the device.
			BEnum bEnum = getAnalogModeEnum(range);
			reheatMtrConfigBean.getAnalogOutputSettings().getAnalogOpMode()
					.setValue(bEnum);
		} else if (ioInfo.isFloatOutputPin(pinindex)) {
			// get mot Travel time NW param for beanRef(net)
			if(ioInfo.getFieldOutputNetworkParam(pinindex,"FloatingType","TravelTime")!=null) {
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "TravelTime");
			BFloat bMotTT_net = (BFloat) readValue.readNetworkParam(
					device, ntprmNtwkPa);
			bfacets_Temp = readValue.readFacetsForNetworkParam(device, ntprmNtwkPa);
			// Units come from the facets; when they are null the raw float is kept and the facets
			// of the bean are not changed here.
			BUnit units = (BUnit)bfacets_Temp.getFacets().get("units");
			int precision = bfacets_Temp.geti("precision", 0);
			// The cast requires a floating bean; any other type throws ClassCastException out of
			// this method.
			BHonFloat beanToSet = ((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings().getFloatingMotorTravelTime();
			double val = bMotTT_net.getFloat();
			if(units != null){
				val = UnitsConverterUtility.getDisplayValue(units.getUnitName(), bMotTT_net.getFloat(), precision, unitConversion);
				beanToSet.setFacets(BFacets.make(bfacets_Temp,BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(units, unitConversion))));
			}
			// The cast truncates toward zero, so a display value of 90.7 is stored as 90;
			// setDisplayValAndUnit then sets value and unit again from the raw float.
			beanToSet.setValue((int)val);
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, beanToSet, bMotTT_net, unitConversion, rangePrecInfo, ((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings().getBeanRef()+".floatingMotorTravelTime");

			// get startup sync position and startup delay NW params for beanRef(net)

			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "PowerUpSyncPos");
			// Start-up sync position and delay are read next, in that order.
			BEnum bSUp = null;
			bSUp = (BEnum) readValue.readNetworkParam(device,
					ntprmNtwkPa);
			((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings()
					.getStartupSyncPosition().setValue(bSUp);

			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "PowerUpDelay");
			
			// The delay goes through setDisplayValAndUnit with its facets so it is converted and
			// limited like the other floats.
			BFloat bStartupDelay_net = (BFloat) readValue.readNetworkParam(
					device, ntprmNtwkPa);
			bfacets_Temp = readValue.readFacetsForNetworkParam(device,
					ntprmNtwkPa);
			units = (BUnit)bfacets_Temp.getFacets().get("units");
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, ((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings().getStartupDelay(), bStartupDelay_net, unitConversion, rangePrecInfo, ((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings().getBeanRef()+".startupDelay");
			
			// get isAutoSyncPos. NW param for beanRef

			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "AutoSyncPos");
			// The auto sync position enum is copied as read.
			BEnum bEnum = null;
			bEnum = (BEnum) readValue.readNetworkParam(device,
					ntprmNtwkPa);
			((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings()
					.getAutoSyncPosition().setValue(bEnum);

			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "AutoSyncInterval");
			// The auto sync interval is read as a float but the bean holds an integer; its facets
			// get a display-unit entry before the value is converted.
			BFloat bAutoSyncInterval = (BFloat) readValue.readNetworkParam(
					device, ntprmNtwkPa);
			bfacets_Temp = readValue.readFacetsForNetworkParam(device, ntprmNtwkPa);
			
			units = (BUnit)bfacets_Temp.getFacets().get("units");
			BHonInteger bAsyncIntervalValue_gui = reheatMtrConfigBean
					.getFloatingOutputSettings().getAutoSyncInterval();
			
			// The display unit comes from the converter for the facet units and the conversion
			// setting.
			bAsyncIntervalValue_gui.setFacets(BFacets.make(bfacets_Temp,BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(units, unitConversion))));
			
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, bAsyncIntervalValue_gui, bAutoSyncInterval, unitConversion, rangePrecInfo, reheatMtrConfigBean.getFloatingOutputSettings().getBeanRef()+".autoSyncInterval");
			
			// The action, unoccupied sync and network sync enums are copied as read into the
			// floating settings.
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "Action");
			bEnum = (BEnum) readValue.readNetworkParam(device,
					ntprmNtwkPa);
			((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings()
					.getAction().setValue(bEnum);
			
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "UnoccupiedSync");
			bEnum = (BEnum) readValue.readNetworkParam(device,
					ntprmNtwkPa);
			((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings()
					.getUnoccSync().setValue(bEnum);
			
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"FloatingType", "NwSync");
			bEnum = (BEnum) readValue.readNetworkParam(device,
					ntprmNtwkPa);
			((BFloatingOutputBean) reheatMtrConfigBean).getFloatingOutputSettings()
					.getNetworkSync().setValue(bEnum);

		} 
		} else if (ioInfo.isDigitalOutputPin(pinindex)) {
			// The existence of the PWM period parameter gates all three PWM fields.
			if(ioInfo.getFieldOutputNetworkParam(pinindex, "PWMType","Period")!=null) {
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"PWMType", "Period");
			// Period, zero scale and full scale each pass through setDisplayValAndUnit with their
			// own facets and bean reference suffix.
			BFloat pwmPeriod = (BFloat) readValue.readNetworkParam(
					device, ntprmNtwkPa);

			bfacets_Temp = readValue.readFacetsForNetworkParam(
					device, ntprmNtwkPa);
			BUnit units = (BUnit)bfacets_Temp.getFacets().get("units");
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, reheatMtrConfigBean.getPwmOutputSettings().getPwmPeriod(), pwmPeriod, unitConversion, rangePrecInfo, reheatMtrConfigBean.getPwmOutputSettings().getBeanRef()+".pwmPeriod");
			// The zero scale reading follows the period.
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"PWMType", "Zero");
			BFloat zero = (BFloat) readValue.readNetworkParam(device,
					ntprmNtwkPa);

			bfacets_Temp = readValue.readFacetsForNetworkParam(device,
					ntprmNtwkPa);
			units = (BUnit)bfacets_Temp.getFacets().get("units");
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, reheatMtrConfigBean.getPwmOutputSettings().getPwmZeroScale(), zero,  unitConversion, rangePrecInfo, reheatMtrConfigBean.getPwmOutputSettings().getBeanRef()+".pwmZeroScale");

			// The full scale reading is the last PWM field.
			ntprmNtwkPa = ioInfo.getFieldOutputNetworkParam(pinindex,
					"PWMType", "Full");
			BFloat full = (BFloat) readValue.readNetworkParam(device,
					ntprmNtwkPa);

			bfacets_Temp = readValue.readFacetsForNetworkParam(device,
					ntprmNtwkPa);
			units = (BUnit)bfacets_Temp.getFacets().get("units");
			SessionToNetworkUtility.setDisplayValAndUnit(bfacets_Temp, reheatMtrConfigBean.getPwmOutputSettings().getPwmFullScale(), full,  unitConversion, rangePrecInfo, reheatMtrConfigBean.getPwmOutputSettings().getBeanRef()+".pwmFullScale");
		}
		} 
	}

	/**
	 * Get Range (current/voltage) and return the corresponding mode.
	 * @param range
	 * @return
	 */
	private final BEnum getAnalogModeEnum(BEnum range) {
		// Voltage when the range tag is one of the tags of the voltage range enum; any other tag
		// gives Current.
		if(BAnalogOutputVoltageEnum.AO_0_10vdcDir.getRange().isTag(range.getTag())) {
			return BAnalogOutputModeEnum.Voltage;
		}
		return BAnalogOutputModeEnum.Current;
	}

	/**
	 * Set the output name.
	 * @param bean
	 */
	private final void readOutputName(BOutputBean bean) {
		// A floating bean contributes its pin pair and any other bean only its first pin, matching
		// what assignOutputPinsForEnumeration stored.
		int[] pins = {bean.getPin().getValue()};
		if(bean instanceof BFloatingOutputBean) {
			pins = new int[] {bean.getPin().getValue(), ((BFloatingOutputBean)bean).getPin2().getValue()};
		} 
		
		// The pins are turned back into an enumeration, and the enumeration into a name key for
		// the device state.
		int enumeration = ioInfo.getEnumerationForOutputPins(pins);
		String tagId = ioInfo.getOutputNameForPin(enumeration);
		if(tagId != null) {
			// The device state entry must be a BHonString or the cast throws; a null key or entry
			// leaves the name unchanged.
			BHonString tagValue = (BHonString)deviceInfo.getDeviceState().get(tagId);
			if(tagValue != null) {
				// An empty stored name is ignored, so the bean keeps its current output name.
				if(tagValue.getValue().length() > 0) {
					bean.getOutputName().setValue(tagValue.getValue());
				}
			}
		}
	}
	/**
	 * Populate freeAnalog configuration.
	 */
	private final void populateFreeAnalogConfiguration () {
		// ******************************************************************************************
		// Free Analog Configuration
		// ******************************************************************************************
		INetworkParam ntPrmParallelFreeAnalog = networkInterfaceInfo
				.getNetworkParamsForBeanRef("outputs.freeAnalog.OutputAssignment");
		
		// Handles the free analog output like the damper: analog gives FreeAnalog, floating
		// FreeFloat, and a digital pin with a "PWMOutput" dependent tag FreePWM; anything else
		// stays Undefined.
		BOutputBean faOutputBean = outputsBean.getFreeAnalog();

		// A model without a free analog assignment parameter skips the step.
		if (ntPrmParallelFreeAnalog != null) {
			BEnum freeAnalogDev = (BEnum) readValue.readNetworkParam(device, ntPrmParallelFreeAnalog);
			int iEnumOrdinal = freeAnalogDev.getOrdinal();
			BEnum freeAnalogBean = BFreeAnalogOutputEnum.Undefined;
			if (ioInfo.isAnalogOutputPin(iEnumOrdinal)) {
				freeAnalogBean = BFreeAnalogOutputEnum.FreeAnalog;
			} else if (ioInfo.isFloatOutputPin(iEnumOrdinal)) {
				freeAnalogBean = BFreeAnalogOutputEnum.FreeFloat;
			} else if (ioInfo.isDigitalOutputPin(iEnumOrdinal)) {
				// For a digital pin the dependent parameter decides PWM; other tags keep
				// Undefined.
				INetworkParam ntparmOpAs =  ioInfo.getDependentOutputNetworkParam(iEnumOrdinal);
				freeAnalogDev = (BEnum) readValue.readNetworkParam(device, ntparmOpAs);
				if(freeAnalogDev.getTag().equals("PWMOutput")) {
					freeAnalogBean = BFreeAnalogOutputEnum.FreePWM;
				} 
			} 

			// Set before the swap so the type map returns the class for this tag.
			faOutputBean.getOutputAssignment().setValue(freeAnalogBean);
			// Check whether pinholder value is greater than -1 and set the values after.
			if (iEnumOrdinal > -1) { 
				// Swap to the mapped class, copying the old values and re-pointing the local bean;
				// since the load runs inside the try, its errors are printed too.
				try {
					Class<?> bOut = typeMap.getTypeFor("freeAnalog", 
							faOutputBean.getOutputAssignment().
							getValue().getTag());
					BOutputBean tempBean = faOutputBean;
					outputsBean.set("freeAnalog",
							(BOutputBean)bOut.newInstance());
					tempBean.copyTo((BOutputBean) outputsBean
							.get("freeAnalog"));
					faOutputBean = outputsBean.getFreeAnalog();
					// Undefined assignments have no settings to load.
					if (!"Undefined".equals(freeAnalogBean.getTag())) {
						loadValuesToBean(faOutputBean,iEnumOrdinal);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Pins and output name are set even when the ordinal is -1.
			assignOutputPinsForEnumeration(faOutputBean, iEnumOrdinal);

		}
	}
}
