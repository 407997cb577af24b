package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscotLonDevice;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.read.CustomSensorToSession;
import com.honeywell.ascot.util.SensorTypeToUnitMap;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Iterator;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.proxy.BLonPointFolder;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * This class acts as a Holder for the Accessory Loop Points.
 * BAccessoryLoopGraphicsPointExt : A folder which contains the Graphics Extension Points of the Accessory Loop which are used for the loop specific information which needs to be shown on the Graphics Page
 */
public abstract class BAccessoryLoopGraphicsPointExt extends BLonPointFolder
{
	public BLonAccessoryLoopProxyPoint getAccLoopDummyProxy()
	{
		return (BLonAccessoryLoopProxyPoint)get(accLoopDummyProxy) ;
	}
	
	public void setAccLoopDummyProxy(BLonAccessoryLoopProxyPoint param)
	{
		set(accLoopDummyProxy, param, null) ;
	}
	
	public BHonFloat  getMainSensorNew()
	{
		return (BHonFloat )get(mainSensorNew) ;
	}
	
	public void setMainSensorNew(BHonFloat param)
	{
		set(mainSensorNew,param,null) ;
	}
	
	public BHonFloat  getSetpointNew()
	{
		return (BHonFloat )get(setpointNew) ;
	}
	
	public void setSetpointNew(BHonFloat param)
	{
		set(setpointNew,param,null) ;
	}
	
	
	public BHonFloat  getResetSensorNew()
	{
		return (BHonFloat )get(resetSensorNew) ;
	}
	
	public void setResetSensorNew(BHonFloat param)
	{
		set(resetSensorNew,param,null) ;
	}
	
	public BHonFloat  getLoopDisableNew()
	{
		return (BHonFloat )get(loopDisableNew) ;
	}
	
	public void setLoopDisableNew(BHonFloat param)
	{
		set(loopDisableNew,param,null) ;
	}
	
	public BHonEnum  getEffectiveOccupancyNew()
	{
		return (BHonEnum )get(effectiveOccupancyNew) ;
	}
	
	public void setEffectiveOccupancyNew(BHonEnum param)
	{
		set(effectiveOccupancyNew,param,null) ;
	}
	
	public BHonFloat  getModulatingOutputNew()
	{
		return (BHonFloat )get(modulatingOutputNew) ;
	}
	
	public void setModulatingOutputNew(BHonFloat param)
	{
		set(modulatingOutputNew,param,null) ;
	}
	
	public BHonEnum  getAuxOutputNew()
	{
		return (BHonEnum )get(auxOutputNew) ;
	}
	
	public void setAuxOutputNew(BHonEnum param)
	{
		set(auxOutputNew,param,null) ;
	}
	
	public BHonEnum  getStage1OutputNew()
	{
		return (BHonEnum )get(stage1OutputNew) ;
	}
	
	public void setStage1OutputNew(BHonEnum param)
	{
		set(stage1OutputNew,param,null) ;
	}
	
	public BHonEnum  getStage2OutputNew()
	{
		return (BHonEnum )get(stage2OutputNew) ;
	}
	
	public void setStage2OutputNew(BHonEnum param)
	{
		set(stage2OutputNew,param,null) ;
	}
	
	public BHonEnum  getStage3OutputNew()
	{
		return (BHonEnum )get(stage3OutputNew) ;
	}
	
	public void setStage3OutputNew(BHonEnum param)
	{
		set(stage3OutputNew,param,null) ;
	}

	public BHonFloat  getEffectiveSetpointNew()
	{
		return (BHonFloat )get(effectiveSetpointNew) ;
	}
	
	public void setEffectiveSetpointNew(BHonFloat param)
	{
		set(effectiveSetpointNew,param,null) ;
	}
	
	public String   getMainSensorName()
	{
    	return getString(mainSensorName) ;
	}
	
	public void setMainSensorName(String param)
	{
		setString(mainSensorName,param,null) ;
	}
	
	public String   getSetpointName()
	{
    	return getString(setpointName) ;
	}
	
	public void setSetpointName(String param)
	{
		setString(setpointName,param,null) ;
	}
	
	public String   getResetSensorName()
	{
    	return getString(resetSensorName) ;
	}
	
	public void setResetSensorName(String param)
	{
		setString(resetSensorName,param,null) ;
	}
	
	public String   getLoopDisableName()
	{
    	return getString(loopDisableName) ;
	}
	
	public void setLoopDisableName(String param)
	{
		setString(loopDisableName,param,null) ;
	}
	
	public String   getEffectiveOccupancyName()
	{
    	return getString(effectiveOccupancyName) ;
	}
	
	public void setEffectiveOccupancyName(String param)
	{
		setString(effectiveOccupancyName,param,null) ;
	}
	
	public String   getModulatingOutputName()
	{
    	return getString(modulatingOutputName) ;
	}
	
	public void setModulatingOutputName(String param)
	{
		setString(modulatingOutputName,param,null) ;
	}
	
	public String   getAuxOutputName()
	{
    	return getString(auxOutputName) ;
	}
	
	public void setAuxOutputName(String param)
	{
		setString(auxOutputName,param,null) ;
	}

	public String   getStage1OutputName()
	{
    	return getString(stage1OutputName) ;
	}
	
	public void setStage1OutputName(String param)
	{
		setString(stage1OutputName,param,null) ;
	}
	
	public String   getStage2OutputName()
	{
    	return getString(stage2OutputName) ;
	}
	
	public void setStage2OutputName(String param)
	{
		setString(stage2OutputName,param,null) ;
	}
	
	public String   getStage3OutputName()
	{
    	return getString(stage3OutputName) ;
	}
	
	public void setStage3OutputName(String param)
	{
		setString(stage3OutputName,param,null) ;
	}
	
	public boolean  getMainSensorConfigured()
	{
		return getBoolean(mainSensorConfigured) ;
	}
	
	public void setMainSensorConfigured(boolean param)
	{
		setBoolean(mainSensorConfigured,param,null) ;
	}
	
	
	public boolean  getSetpointConfigured()
	{
		return getBoolean(setpointConfigured) ;
	}
	
	public void setSetpointConfigured(boolean param)
	{
		setBoolean(setpointConfigured,param,null) ;
	}
	
	
	public boolean  getEffectiveOccupancyConfigured()
	{
		return getBoolean(effectiveOccupancyConfigured) ;
	}
	
	public void setEffectiveOccupancyConfigured(boolean param)
	{
		setBoolean(effectiveOccupancyConfigured,param,null) ;
	}
	
	
	public boolean  getLoopDisableConfigured()
	{
		return getBoolean(loopDisableConfigured) ;
	}
	
	public void setLoopDisableConfigured(boolean param)
	{
		setBoolean(loopDisableConfigured,param,null) ;
	}
	
	public boolean  getResetSensorConfigured()
	{
		return getBoolean(resetSensorConfigured) ;
	}
	
	public void setResetSensorConfigured(boolean param)
	{
		setBoolean(resetSensorConfigured,param,null) ;
	}
	
	public boolean  getModulatingOutputConfigured()
	{
		return getBoolean(modulatingOutputConfigured) ;
	}
	
	public void setModulatingOutputConfigured(boolean param)
	{
		setBoolean(modulatingOutputConfigured,param,null) ;
	}
	
	public boolean  getAuxOutputConfigured()
	{
		return getBoolean(auxOutputConfigured) ;
	}
	
	public void setAuxOutputConfigured(boolean param)
	{
		setBoolean(auxOutputConfigured,param,null) ;
	}

	public boolean  getStage1Configured()
	{
		return getBoolean(stage1Configured) ;
	}
	
	public void setStage1Configured(boolean param)
	{
		setBoolean(stage1Configured,param,null) ;
	}
	
	public boolean  getStage2Configured()
	{
		return getBoolean(stage2Configured) ;
	}
	
	public void setStage2Configured(boolean param)
	{
		setBoolean(stage2Configured,param,null) ;
	}

	public boolean  getStage3Configured()
	{
		return getBoolean(stage3Configured) ;
	}
	
	public void setStage3Configured(boolean param)
	{
		setBoolean(stage3Configured,param,null) ;
	}
	
	public String   getLoopName()
	{
    	return getString(loopName) ;
	}
	
	public void setLoopName(String param)
	{
		setString(loopName,param,null) ;
	}
	
	/**
	 * Every property below is created with flag value 4. The HonFloat and HonEnum values are the
	 * points shown on the graphics page.
	 */
	public static final Property accLoopDummyProxy = newProperty(4,new BLonAccessoryLoopProxyPoint(),null);  //Dummy Proxy, used merely for name.
	public static final Property mainSensorNew  = newProperty(4,new BHonFloat(),null);
	public static final Property setpointNew  = newProperty(4,new BHonFloat(),null);
	public static final Property resetSensorNew  = newProperty(4,new BHonFloat(),null);
	public static final Property loopDisableNew  = newProperty(4,new BHonFloat(),null);
	public static final Property effectiveOccupancyNew = newProperty(4,new BHonEnum(), null);
	public static final Property modulatingOutputNew  = newProperty(4,new BHonFloat(),null);
	public static final Property auxOutputNew  = newProperty(4,new BHonEnum(),null);
	public static final Property stage1OutputNew  = newProperty(4,new BHonEnum(),null);
	public static final Property stage2OutputNew  = newProperty(4,new BHonEnum(),null);
	public static final Property stage3OutputNew  = newProperty(4,new BHonEnum(),null);
	public static final Property effectiveSetpointNew = newProperty(4,new BHonFloat(),null);
	/**
	 * These defaults remain until updateGraphicsConfiguration replaces them with the resolved
	 * user-defined names.
	 */
	public static final Property mainSensorName = newProperty(4,"Main_Sensor",null);  	//Name based on Inputs Configuration
	public static final Property setpointName = newProperty(4,"Setpoint",null);
	public static final Property resetSensorName = newProperty(4,"Reset_Sensor",null);
	public static final Property loopDisableName = newProperty(4,"Loop_Disable",null);
	public static final Property effectiveOccupancyName = newProperty(4,"Occ_Status",null);
	public static final Property modulatingOutputName = newProperty(4,"Mod Output",null);
	public static final Property auxOutputName = newProperty(4,"Aux Output",null);
	public static final Property stage1OutputName = newProperty(4,"Stage1 Output",null);
	public static final Property stage2OutputName = newProperty(4,"Stage2 Output",null);
	public static final Property stage3OutputName = newProperty(4,"Stage3 Output",null);
	/**
	 * All configured flags start false. Each is set only by comparing its config tag with
	 * "Undefined".
	 */
	public static final Property mainSensorConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);	// Boolean variables telling whether the IO is configured
	public static final Property setpointConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property effectiveOccupancyConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property loopDisableConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property resetSensorConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property modulatingOutputConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property auxOutputConfigured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property stage1Configured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property stage2Configured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	public static final Property stage3Configured = newProperty(4,BBoolean.FALSE.getBoolean(),null);
	/**
	 * Empty until setLoopNameInGraphics runs.
	 */
	public static final Property loopName = newProperty(4, "", null);  // Loop Name
	public Type getType() { return TYPE; }
	/**
	 * These return the network variable indexes that subclasses map for this loop's config reads.
	 * The output and custom sensor indexes are used in the same way.
	 */
	public abstract int getLogInAccNvIndex();
	public abstract int getCustSensor1NvIndex();
	public abstract int getCustSensor2NvIndex();
	public abstract int getLogOutAccNvIndex();  //Logical Output Accessory
	public abstract int getLogInLocalNvIndex(); //Logical Input Local for SI defined Sensors
	private static final int TEMPERATURE_UNIT_PRECISION = 1;
	private static final int DEFAULT_UNIT_PRECISION = 3;

	@Override
	public void started() throws Exception
	{
		super.started();
		// These facets apply only until updateGraphicsConfiguration runs, which overwrites them.
		getModulatingOutputNew().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),DEFAULT_UNIT_PRECISION)); //Initially percent with 3 decimal places
	}
	/**
	 * @param loopNumber
	 * The Graphics point Names are updated as per the configurations done.
	 */
	public void updateGraphicsConfiguration(int loopNumber)
	{
		// The loop number is stored before any device access, so it is kept even if the reads
		// below fail.
		setLoopNumber(loopNumber);
		BLonDevice bLonDevice = (BLonDevice)getDevice();                                                    // Current Device in Proxy
		BDeviceInfo bDeviceInfo = UtilityClass.constructDeviceInfoBean(bLonDevice);

		try
		{
			// The order is loop name, then inputs, then outputs. An exception in an earlier step
			// skips all later ones.
			setLoopNameInGraphics(loopNumber,bDeviceInfo);
			setInputsConfiguration(loopNumber,bLonDevice,bDeviceInfo);
			setOutputsConfiguration(loopNumber,bLonDevice); 
		}
		catch(Exception e){
			((BAscotLonDevice)bLonDevice).log.trace("Device offline. Unable to update accessory loop graphics values..");
		}
	}
	
	/**
	 * @param loopNumber
	 * @param bDeviceInfo
	 * Sets the name of the loop to the SI Defined Name, or to Loop n when none is defined
	 */
	private final void setLoopNameInGraphics(int loopNumber,BDeviceInfo bDeviceInfo) {

		String name = "loop"+loopNumber+"Name";
		// A missing "loopNName" entry gives null here, and the cast and getValue() then throw,
		// which is caught by the caller.
		BHonString honString = (BHonString)bDeviceInfo.getDeviceState().get(name); //SI Defined name for the Accessory loop
		if(!honString.getValue().equals("")){
			setLoopName(honString.getValue());
		}
		else{
			// With no SI-defined name, the loop shows as "Loop" followed by its number, for
			// example "Loop2" for loop 2.
			String loopDefaultName = LOOP_DEFAULTNAME;
			loopDefaultName = loopDefaultName + loopNumber;
			setLoopName(loopDefaultName);
		}
		
	}
	
	/**
	 * @param loopNumber 
	 * @param bLonDevice
	 * Set Output Configurations into Graphics Point Names.
	 */
	private final void setOutputsConfiguration(int loopNumber, BLonDevice bLonDevice) throws Exception
	{
		BNetworkConfig bNetworkConfig = bLonDevice.getNetworkConfig(getLogOutAccNvIndex());                                 // Getting the Network Config of corr LOGICAL OUTPUT ACCESSORY NODE OBJECT
		BAccessoryLoopOutputsConfigurationBean bAccessoryLoopOutputsConfigurationBean = new BAccessoryLoopOutputsConfigurationBean();
		String accessoryLoopInputName = "Ac"+loopNumber+"Mod"; 
		// The config element is named "Ac<n>Mod", so loop 1 reads "Ac1Mod". Its enum tag selects
		// the output and decides whether the output counts as configured.
		String outputTagName = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag();	// Get the tagname of the config of the corr output
		String nameIdForModOutput = bAccessoryLoopOutputsConfigurationBean.getModulatingOutput().getOutputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
		// This replaces the facets set in started(): two decimal places and a 0..100 range, where
		// started() gave three decimal places and no range. It runs on every configuration update.
		getModulatingOutputNew().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),2,0,100));
		// The property looked up is "L<n>_" plus the bean's name id, so loop 2 gives "L2_"
		// followed by that id.
		setModulatingOutputName(getUserDefinedNameForIO(bLonDevice,outputTagName,"L"+loopNumber+'_'+nameIdForModOutput));      //On combining loopN and Output name id then use them to get the userdefined name of the output
		// Only the exact tag "Undefined" marks the output as not configured. Any other tag counts
		// as configured.
		if(outputTagName.equals(UNDEFINED))
			setModulatingOutputConfigured(false);
		else
			setModulatingOutputConfigured(true);
	
	    accessoryLoopInputName = "Ac"+loopNumber+"Aux"; 
		outputTagName = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag();	// Get the tagname of the config of the corr output
	    nameIdForModOutput = bAccessoryLoopOutputsConfigurationBean.getAuxOutput().getOutputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
		setAuxOutputName(getUserDefinedNameForIO(bLonDevice,outputTagName,"L"+loopNumber+'_'+nameIdForModOutput));      //On combining loopN and Output name id then use them to get the userdefined name of the output
		if(outputTagName.equals(UNDEFINED))
			setAuxOutputConfigured(false);
		else
			setAuxOutputConfigured(true);
	
	    accessoryLoopInputName = "Ac"+loopNumber+"Stg1"; 
		outputTagName = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag();	// Get the tagname of the config of the corr output
	    nameIdForModOutput = bAccessoryLoopOutputsConfigurationBean.getStage1Output().getOutputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
		setStage1OutputName(getUserDefinedNameForIO(bLonDevice,outputTagName,"L"+loopNumber+'_'+nameIdForModOutput));   //On combining loopN and Output name id then use them to get the userdefined name of the output
		if(outputTagName.equals(UNDEFINED))
			setStage1Configured(false);
		else
			setStage1Configured(true);

	    accessoryLoopInputName = "Ac"+loopNumber+"Stg2"; 
		outputTagName = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag();	// Get the tagname of the config of the corr output
	    nameIdForModOutput = bAccessoryLoopOutputsConfigurationBean.getStage2Output().getOutputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
		setStage2OutputName(getUserDefinedNameForIO(bLonDevice,outputTagName,"L"+loopNumber+'_'+nameIdForModOutput));   //On combining loopN and Output name id then use them to get the userdefined name of the output
		if(outputTagName.equals(UNDEFINED))
			setStage2Configured(false);
		else
			setStage2Configured(true);
	
	    accessoryLoopInputName = "Ac"+loopNumber+"Stg3"; 
		outputTagName = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag();	// Get the tagname of the config of the corr output
	    nameIdForModOutput = bAccessoryLoopOutputsConfigurationBean.getStage3Output().getOutputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
		setStage3OutputName(getUserDefinedNameForIO(bLonDevice,outputTagName,"L"+loopNumber+'_'+nameIdForModOutput));   //On combining loopN and Output name id then use them to get the userdefined name of the output
		if(outputTagName.equals(UNDEFINED))
			setStage3Configured(false);
		else
			setStage3Configured(true);
	}


/**
 * @param loopNumber 
 * @param bLonDevice
 * @param bDeviceInfo
 * Set Input Configurations into Graphics Point Names.
 */
private final void setInputsConfiguration(int loopNumber, BLonDevice bLonDevice,BDeviceInfo bDeviceInfo) throws Exception
{
	BNetworkConfig bNetworkConfig = bLonDevice.getNetworkConfig(getLogInAccNvIndex());                                 // Getting the Network Config of corr LOGICAL ACCESSORY NODE OBJECT
	BAccessoryLoopInputsConfigurationBean bAccessoryLoopInputsConfigurationBean = new BAccessoryLoopInputsConfigurationBean();
	// Input config elements use the prefix "Acc<n>", while outputs use "Ac<n>".
	String accessoryLoopInputName = "Acc"+loopNumber+"Sensor"; 
	String tagNameForAIAccInput = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag(); // Get the tagname of the config of the corr input sensor
	// Both the unit and the precision resolve the raw tag through getActualNCITag first, so they
	// are based on the same resolved tag.
	BUnit nativeUnit = getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForAIAccInput,bLonDevice));  				 //The NCI tag has to be resolved to the actual tag
	int unitPrecision = getPrecisionForUnit(getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForAIAccInput,bLonDevice)));
	getMainSensorNew().setFacets(BFacets.makeNumeric(nativeUnit,unitPrecision));  //Set Unit for Main Sensor
	int lengthOfInputName = 6;
	String nameIdForAIAccInput = bAccessoryLoopInputsConfigurationBean.getMainSensor().getInputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
	// The underscore goes in front of the last six characters, so an id of ten characters
	// "ABCDEFGHIJ" becomes "ABCD_EFGHIJ". An id shorter than six characters makes insert throw
	// StringIndexOutOfBoundsException, which ends the whole update in the caller's catch.
	nameIdForAIAccInput = new StringBuffer(nameIdForAIAccInput).insert((nameIdForAIAccInput.length() - lengthOfInputName), "_").toString();  // adding an underbar cox inputsconfigurationbean's inputname is based off  tagnameforai
	setMainSensorName(getUserDefinedNameForIO(bLonDevice,tagNameForAIAccInput,"L"+loopNumber+'_'+nameIdForAIAccInput));      //On combining loopN and Input name id then use them to get the userdefined name of the input
	if(tagNameForAIAccInput.equals(UNDEFINED))
		setMainSensorConfigured(false);
	else
		setMainSensorConfigured(true);

	
    accessoryLoopInputName = "Acc"+loopNumber+"Setpoint"; 
	String tagNameForSetPointInput = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag(); // Get the tagname of the config of the corr input sensor
    // Unlike the other inputs, the setpoint name id is used as read, with no underscore inserted.
    nameIdForAIAccInput = bAccessoryLoopInputsConfigurationBean.getSetPoint().getInputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
    BUnit nativeUnitForSetPoint = getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForSetPointInput,bLonDevice)); 
    int unitPrecisionForSetPoint = getPrecisionForUnit(getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForSetPointInput,bLonDevice)));
	getSetpointNew().setFacets(BFacets.makeNumeric(nativeUnitForSetPoint,unitPrecisionForSetPoint)); //Set Unit for SetPoint
    setSetpointName(getUserDefinedNameForIO(bLonDevice,tagNameForSetPointInput,"L"+loopNumber+'_'+nameIdForAIAccInput));
    if(tagNameForSetPointInput.equals(UNDEFINED))
    	setSetpointConfigured(false);
	else
		setSetpointConfigured(true);
    
    
    accessoryLoopInputName = "Acc"+loopNumber+"Reset"; 
	String tagNameForResetSensorInput = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag(); // Get the tagname of the config of the corr input sensor
	// The reset sensor's unit is derived the same way but is not passed on to the effective
	// setpoint.
	getResetSensorNew().setFacets(BFacets.makeNumeric(getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForResetSensorInput,bLonDevice)),getPrecisionForUnit(getNativeUnit(bDeviceInfo,getActualNCITag(tagNameForResetSensorInput,bLonDevice))))); //Set Unit for Reset Sensor
    lengthOfInputName = 6;  
    nameIdForAIAccInput = bAccessoryLoopInputsConfigurationBean.getResetSensor().getInputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
    nameIdForAIAccInput = new StringBuffer(nameIdForAIAccInput).insert((nameIdForAIAccInput.length() - lengthOfInputName), "_").toString(); // adding an underbar cox inputsconfigurationbean's inputname is based off  tagnameforai
    setResetSensorName(getUserDefinedNameForIO(bLonDevice,tagNameForResetSensorInput,"L"+loopNumber+'_'+nameIdForAIAccInput));
    if(tagNameForResetSensorInput.equals(UNDEFINED))
    	setResetSensorConfigured(false);
	else
		setResetSensorConfigured(true);

    
    accessoryLoopInputName = "Acc"+loopNumber+"Disable"; 
	String tagNameForLoopDisableInput = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag(); // Get the tagname of the config of the corr input sensor
	// The disable name id is split seven characters from its end rather than six.
	lengthOfInputName = 7;  
    nameIdForAIAccInput = bAccessoryLoopInputsConfigurationBean.getLoopDisable().getInputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
    nameIdForAIAccInput = new StringBuffer(nameIdForAIAccInput).insert((nameIdForAIAccInput.length() - lengthOfInputName), "_").toString(); // adding an underbar cox inputsconfigurationbean's inputname is based off  tagnameforai
    setLoopDisableName(getUserDefinedNameForIO(bLonDevice,tagNameForLoopDisableInput,"L"+loopNumber+'_'+nameIdForAIAccInput));
    if(tagNameForLoopDisableInput.equals(UNDEFINED))
    	setLoopDisableConfigured(false);
	else
		setLoopDisableConfigured(true);
    
    
    accessoryLoopInputName = "Acc"+loopNumber+"Occ"; 
	String tagNameForEffOccInput = ((BLonEnum)bNetworkConfig.get(accessoryLoopInputName)).getEnum().getTag(); // Get the tagname of the config of the corr input sensor
    lengthOfInputName = 6;  
    nameIdForAIAccInput = bAccessoryLoopInputsConfigurationBean.getOccupancyStatus().getInputName().getValue();  // Get the userdefined name id corr to the tagname chosen.
    nameIdForAIAccInput = new StringBuffer(nameIdForAIAccInput).insert((nameIdForAIAccInput.length() - lengthOfInputName), "_").toString(); // adding an underbar cox inputsconfigurationbean's inputname is based off  tagnameforai
    setEffectiveOccupancyName(getUserDefinedNameForIO(bLonDevice,tagNameForEffOccInput,"L"+loopNumber+'_'+nameIdForAIAccInput));
    if(tagNameForEffOccInput.equals(UNDEFINED))
    	setEffectiveOccupancyConfigured(false);
	else
		setEffectiveOccupancyConfigured(true);
    
    // This runs last, so the main sensor and setpoint units from this pass are already computed.
    // It is skipped if any earlier input read throws.
    setUnitForEffectiveSetPoint(nativeUnit,nativeUnitForSetPoint,unitPrecision,unitPrecisionForSetPoint); //Set Unit for Effective Set Point
}


private final void setUnitForEffectiveSetPoint(BUnit nativeUnitForMainSensor, BUnit nativeUnitForSetPoint,int unitPrecisionForMainSensor,int unitPrecisionForSetPoint) {
	// The effective setpoint takes the setpoint's unit and precision when that unit is known.
	// Otherwise it falls back to the main sensor's unit and precision.
	if(!nativeUnitForSetPoint.isNull()){ //When Defined the set point units should match
		getEffectiveSetpointNew().setFacets(BFacets.makeNumeric(nativeUnitForSetPoint,unitPrecisionForSetPoint)); //Set Unit for Effective SetPoint if SetPoint defined
	}
	else{
		getEffectiveSetpointNew().setFacets(BFacets.makeNumeric(nativeUnitForMainSensor,unitPrecisionForMainSensor)); //Set Unit for Effective SetPoint if SetPoint not defined
	}
	
}

/**
 * @param nativeUnit
 * @return Precision of the corresponding unit - 1 for fahrenheit, 3 for all other units.
 */
private final int getPrecisionForUnit(BUnit nativeUnit) {
	// Only "fahrenheit" gets one decimal place. Every other unit, including a NULL unit, gets
	// three.
	if(nativeUnit.getUnitName().equals("fahrenheit")){
		return TEMPERATURE_UNIT_PRECISION;       // 1
	}
	else{
		return DEFAULT_UNIT_PRECISION;  // 3 decimal places for other units
	}
	
}

/**
 * @param bDevice
 * @param tag
 * @param propName
 * @return the SI defined name for the IO
 * This method throws an exception so it has to be surrounded by a try catch block
 */
protected abstract  String getUserDefinedNameForIO(BLonDevice bDevice,String tag, String propName) throws Exception;

protected abstract String getActualNCITag(String bTagName,BLonDevice bDevice);

/**
 * @param bDeviceInfo
 * @param actualTag 
 * @return the native unit for the tagname.
 * @throws Exception 
 */
public BUnit getNativeUnit(BDeviceInfo bDeviceInfo, String actualTag) throws Exception
{
	 // The result stays BUnit.NULL when a main application output tag has no entry in the map, or
	 // when the map is null.
	 BUnit bNativeUnit = BUnit.NULL;
			if (ModelFactoryManager.getInstance().
					getModelFactory(bDeviceInfo).getDeviceModel().
					isMainApplicationOutput(actualTag))
			{
				Object[][] mainAppEnumUnitMap =  ModelFactoryManager.getInstance().
				getModelFactory(bDeviceInfo).getMainAppEnumUnitInfo().
				getMainAppEnumUnitMap();
				
				if(mainAppEnumUnitMap != null)
				{
					for(int i = 0;i < mainAppEnumUnitMap.length;i++)
					{
						// The first matching row wins. Column 0 holds the tag and column 1 holds
						// its BUnit.
						if(actualTag.equals(mainAppEnumUnitMap[i][0]))
						{
							return (BUnit)mainAppEnumUnitMap[i][1];
						}
					}
				}
			}
           else
           {
            	bNativeUnit = getNativeUnitForValidSensorAndCustomSensor(actualTag,bDeviceInfo);
           }
           return bNativeUnit;
}

/**
 * @param actualTag
 * @param bDeviceInfo
 * @return the native unit for a sensor tag; custom sensors use the tool units configured on the device
 * @throws Exception
 */
public BUnit getNativeUnitForValidSensorAndCustomSensor(String actualTag,BDeviceInfo bDeviceInfo) throws Exception
{
	BUnit bNativeUnit = BUnit.NULL;
	BLonFloat value = null;
	
    // Every tag except the two custom sensors is looked up directly. The comparison ignores case.
    if(!actualTag.equalsIgnoreCase("UI_Custom1") && !actualTag.equalsIgnoreCase("UI_Custom2"))
	{
		bNativeUnit = SensorTypeToUnitMap.getUnit(actualTag);
	}
    else if(actualTag.equalsIgnoreCase("UI_Custom1"))
	{
		BLonDevice device = (BLonDevice) getDevice();
		// For a custom sensor, the unit comes from the device's "toolUnits" value, read as an int
		// ordinal. It is then mapped through getApplnUnitType to an enum tag.
		value = (BLonFloat)device.getNetworkConfig(getCustSensor1NvIndex()).get("toolUnits");
    	// If no unit type accepts the ordinal, getApplnUnitType returns null and getTag() throws.
    	bNativeUnit = SensorTypeToUnitMap.getUnit(getApplnUnitType(value.getInt()).getTag());
	}
	else if(actualTag.equalsIgnoreCase("UI_Custom2"))
	{
		BLonDevice device = (BLonDevice) getDevice();
		value = (BLonFloat)device.getNetworkConfig(getCustSensor2NvIndex()).get("toolUnits");
    	bNativeUnit = SensorTypeToUnitMap.getUnit(getApplnUnitType(value.getInt()).getTag());
	}

	return bNativeUnit;
}

/**
 * @param nvInt (nvValue)
 * @return applicationUnitType(BEnum)
 *  this method is used to get the corresponding application type for any app unit type int value
 */
private final BEnum getApplnUnitType(int nvInt)
{
	BEnum appUnitType = null;
	// Each key's range is checked in iteration order, and the first range containing the ordinal
	// decides the result. Keys whose ranges overlap therefore depend on the map's ordering.
	Iterator itr = CustomSensorToSession.unitMap.keySet().iterator();
	while(itr.hasNext()){
		appUnitType = (BEnum)itr.next();
		if(appUnitType.getRange().isOrdinal(nvInt)){
			return appUnitType.getRange().get(nvInt);
		}
	}
	// Null is returned when no key's range contains nvInt.
	return null;
}

public int  getLoopNumber()
{
	return loopNumber ;
}

public void setLoopNumber(int loopNumber) {
	this.loopNumber = loopNumber;
} 

/**
 * This is a plain field, not a Property, so it is not persisted with the component.
 */
private int loopNumber;
 
private static final String LOOP_DEFAULTNAME = "Loop"; 

static Class graphicsPointExtClass;
	static {
		// classForName is given an array descriptor with array=false, so it returns the component
		// type, which is this class itself. That class is what Sys.loadType registers as TYPE.
		if(graphicsPointExtClass == null)
		 graphicsPointExtClass = classForName("[Lcom.honeywell.ascot.graphics.BAccessoryLoopGraphicsPointExt;",false);
		TYPE = Sys.loadType(graphicsPointExtClass);
	}
	 
	public static final Type TYPE;
private static final String UNDEFINED = "Undefined";
	
/**
 * With array true the loaded class is returned as is. With array false its component type is
 * returned, which is null unless className names an array type.
 */
static Class classForName(String className, boolean array)
	  {
	    try
	    {
	      Class cls = Class.forName(className);
	      return (array ? cls : cls.getComponentType());
	    }
	    catch (ClassNotFoundException e)
	    {
	      // A missing class is rethrown as an Error, so a failure here stops class initialisation
	      // instead of leaving TYPE unset.
	      throw new NoClassDefFoundError(e.getMessage());
	    } 
	  }

}
