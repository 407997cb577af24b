/*
 * Builds and refreshes monitoring-table data for one device. The constructor resolves the device
 * info, model factory and device bean, and every other method depends on those fields.
 * updateMonitoringParamDetails fills the bean through a network session, then renames each row and
 * converts its units and read value according to the bean references that the monitoring info
 * gives for the row. updateWritableValues reads one writable parameter and its facets from the
 * controller and shows the result in a drop-down or a float text field. The remaining methods look
 * up device components by name or read raw values and facets from the controller.
 */
package com.honeywell.ascot.onlineOperations.monitoring;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.onlineOperations.monitoring.BMonitoringView;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;

import javax.baja.driver.BDevice;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

public class MonitoringHandler {
	
	
	/**
	 * A single shared factory manager; every instance resolves its read/write factory from it by
	 * device info.
	 */
	private static ReadWriteFactoryManager	readWriteFactoryManager=ReadWriteFactoryManager.getInstance();
	private final static String MANUAL_OCCUPANCY = "manualOccupancy";
	private final static String APPLICATION_MODE = "applicationMode";
	private final static String TEMPERATURE_SETPOINT = "temperatureStpt";
	private final static String NVISPACETEMP = "nviSpaceTemp";	
	protected IAscotDevice ascotDevice;

	/**
	 * These are overwritten on each updateMonitoringParamDetails call with the accessory loop and
	 * its loop1 and loop2 children, whose names prefix the row labels.
	 */
	private BAscotBean accLoopBean,accLoop1Bean,accLoop2Bean;
	
	protected IDeviceBean deviceBean;
	protected BDeviceInfo deviceInfo;
	protected IDeviceNetworkInterfaceFactory deviceFactory;
	protected IDeviceDataModelFactory deviceModelFactory;
	
	private final String loop1="loop1";
	private final String loop2="loop2";
	private final String effSetptName="Effective Setpoint";
	
	/**
	 * These are bean paths to the main sensor of loop1 (the DA rows) and loop2 (the RA rows), used
	 * only for the native unit of an effective-setpoint row.
	 */
	private final String mainSensorRefForDa="accessoryLoop.loop1.inputs.mainSensor";
	private final String mainSensorRefForRa="accessoryLoop.loop2.inputs.mainSensor";
	
	/**
	 * This is reassigned by getManualModeComponent and updateWritableValues before each use.
	 */
	private INetworkInterfaceInfo networkInterfaceInfo;
	
	
	public void updateMonitoringParamDetails(MonitoringParamDetails[] param)  throws Exception {
		int unitConversion = UnitsConverterUtility.getUnitConversion();
		
		
		// monitoringInfo is still fetched when there is no session, but the method then returns
		// and leaves every row untouched.
		INetworkToSession networkToSession=deviceFactory.getNetworkInterfaceFactory().getNetworkToSession(deviceInfo);
		
		IMonitoringInfo monitoringInfo = ModelFactoryManager.getInstance().
			getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice)).getMonitoringInfo();

		if(networkToSession==null)
			return ;
		
		// The session fills the device bean before any loop name or input/output bean is read from
		// it below.
		networkToSession.populateSession(deviceBean,deviceInfo,unitConversion);
		
		BAscotBean deviceBean1=(BAscotBean) deviceBean;

		// Both children must exist and carry a "loopName" BHonString, or a cast or null
		// dereference throws out of the method.
		accLoopBean = deviceBean.getAccessoryLoopBean();
		accLoop1Bean = (BAscotBean) accLoopBean.get(loop1);
		accLoop2Bean = (BAscotBean) accLoopBean.get(loop2);
		
		BHonString loop1NameParam = (BHonString) accLoop1Bean.get("loopName");
		BHonString loop2NameParam = (BHonString) accLoop2Bean.get("loopName");
		
		String loop1Name = loop1NameParam.getValue();
		String loop2Name = loop2NameParam.getValue();

		for (int i = 0; i < param.length; i++) {
			String paramName = param[i].getParamName();
			// A row may map to several bean references; they are handled in order, so a later
			// reference overwrites the name, unit and value set by an earlier one.
			Object[] AsStringArray = monitoringInfo.getBeanRef(paramName).toArray();
			// This is reset for each row and stays empty unless one of the branches below sets it.
			String nativeUnitSymbol = "";
			for (int count = 0; count < AsStringArray.length; count++) {
				if (deviceBean1 != null) {
					if (AsStringArray[count] != null) {
						// An empty reference marks the loop's effective setpoint, which has no
						// bean of its own; its unit comes from the loop's main sensor.
						if (AsStringArray[count].toString() != null
								&& AsStringArray[count].toString()
										.equalsIgnoreCase("")) {
							
							// an empty bean reference stands for the loop's effective setpoint
							if (paramName.startsWith("accLoopDa")) {
								// For example, a loop1 name of "Zone" gives the label "Zone
								// Effective Setpoint".
								param[i].setConfiguredName(
										(new StringBuffer()).append(loop1Name).append(" ").append(effSetptName).toString()
								);	
								BInputBean inputParam = (BInputBean) deviceBean1.getParam(mainSensorRefForDa); 
								nativeUnitSymbol = inputParam.getNativeUnit(null,deviceInfo).getUnitName();

							} else if (paramName.startsWith("accLoopRa")) {
								param[i].setConfiguredName(
										(new StringBuffer()).append(loop2Name).append(" ").append(effSetptName).toString()
								);
								BInputBean inputParam =  (BInputBean) deviceBean1.getParam(mainSensorRefForRa);
								nativeUnitSymbol = inputParam.getNativeUnit(null,deviceInfo).getUnitName();
							}
							// For an empty reference whose row name has neither prefix, the
							// symbols are derived from the empty native unit.
							param[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(nativeUnitSymbol,UnitsConverterUtility.getUnitConversion())); 
							param[i].setNativeUnitSymbol(nativeUnitSymbol); 

							// The value is converted only when present, and it is converted again
							// each time this method runs on the same row.
							if (param[i].getReadFloatVal() != null) {
								param[i].setReadFloatVal(new BStatusNumeric( getConvertedValue(nativeUnitSymbol, param[i].getReadFloatVal().getValue(),
										param[i].getPrecision())));
							}

						} else {

							// A reference that resolves to no bean is skipped, and the row keeps
							// its earlier values.
							if (deviceBean1.getParam(AsStringArray[count]
									.toString()) != null) {

								if (deviceBean1.getParam(AsStringArray[count]
										.toString()) instanceof BInputBean) {
									// For input beans the unit comes from the input itself, not
									// from a loop sensor.
									nativeUnitSymbol = ((BInputBean) deviceBean1
											.getParam(AsStringArray[count]
													.toString()))
											.getNativeUnit(null, deviceInfo)
											.getUnitName();

									
									// For example, loop1 "Zone" and input name "Sensor1" give
									// "Zone Sensor1"; the unit and value are converted as in the
									// setpoint case.
									if (paramName.startsWith("accLoopDa")) {
										param[i].setConfiguredName(
												(new StringBuffer()).append(loop1Name).append(" ")
												.append(((BInputBean) deviceBean1.getParam(AsStringArray[count]
												.toString())).getInputName().getValue()
												).toString()
										);
										param[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(nativeUnitSymbol,UnitsConverterUtility.getUnitConversion())); 
										param[i].setNativeUnitSymbol(nativeUnitSymbol); 

										if (param[i].getReadFloatVal() != null) {
											param[i].setReadFloatVal(new BStatusNumeric( getConvertedValue(nativeUnitSymbol, param[i].getReadFloatVal().getValue(),
													param[i].getPrecision())));
										}

									} else if (paramName.startsWith("accLoopRa")) {
										
										param[i].setConfiguredName(
												(new StringBuffer()).append(loop2Name).append(" ")
												.append(((BInputBean) deviceBean1.getParam(AsStringArray[count]
												.toString())).getInputName().getValue())
												.toString()
										);
										param[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(nativeUnitSymbol,UnitsConverterUtility.getUnitConversion())); 
										param[i].setNativeUnitSymbol(nativeUnitSymbol);
										
										if (param[i].getReadFloatVal() != null) {
											param[i].setReadFloatVal(new BStatusNumeric( getConvertedValue(nativeUnitSymbol, param[i].getReadFloatVal().getValue(),
													param[i].getPrecision())));
										}

									} else {
										// A plain input row gets only its input name; its unit
										// symbols and read value are not touched.
										param[i].setConfiguredName(
												((BInputBean) deviceBean1.getParam(AsStringArray[count].toString())).getInputName().getValue()
										);
									}

								} else if (deviceBean1.getParam(AsStringArray[count]
										.toString()) instanceof BOutputBean) {
									
									
									if (paramName.startsWith("accLoopRa")) {
										
										param[i].setConfiguredName(
												(new StringBuffer()).append(loop2Name).append(" ")
												.append(((BOutputBean) deviceBean1.getParam(AsStringArray[count].toString())).getOutputName().getValue())
												.toString()
										);
	
									} else if (paramName.startsWith("accLoopDa")) {
										
										param[i].setConfiguredName(
												(new StringBuffer()).append(loop1Name).append(" ")
												.append(((BOutputBean) deviceBean1.getParam(AsStringArray[count].toString())).getOutputName().getValue()
												).toString()
										);
	
									} else {
									
										param[i].setConfiguredName(
											((BOutputBean) deviceBean1.getParam(AsStringArray[count].toString())).getOutputName().getValue()
										);
									}
								}
								
							}
						}		
					}
				}
			}
		}

	}
	
	/**
	 * The manual mode parameter names the device component that holds it, under the
	 * "configParamName" key; a device without one (BACnet) has none.
	 */
	public BComponent getManualModeComponent(){
		
		networkInterfaceInfo=deviceModelFactory.getNetworkInterfaceInfo();
		
		// A device whose interface info has no manual-mode parameter yields null.
		BStruct manualModeParam=(BStruct)networkInterfaceInfo.getManualModeParam();
		if(manualModeParam==null) return null;
		return ascotDevice.getComponentOnDevice(manualModeParam.get("configParamName").toString());
	}	
	/**
	* This method returns value in requested unit.
	* @param unit String
	* @param value double
	* @param precision int
	* @return double
	*/
	public double getConvertedValue(String unit,double value, int precision) {
		double updatedValue;

		// The value is converted from the given unit into the display unit for the current
		// conversion mode.
		updatedValue = UnitsConverterUtility.getDisplayValue(unit,value, precision,UnitsConverterUtility.getUnitConversion());
           
			// Precision is adjusted only when the incoming value is not NaN, judged by BDouble's
			// string form; a NaN is returned as converted.
			if (!BDouble.make(value).toString().equalsIgnoreCase("Nan")) {
				
				updatedValue = UnitsConverterUtility.adjustPrecision(updatedValue, precision);         

			}

		return updatedValue;
	}
	
	/**
	* This method returns the BComponent objects of the components to be leased
	* @return BComponent[]
	*/
	public BComponent[] getComponentsToRegister(IAscotDevice device) {

		try{
  		 
			// The lease list comes from the device's own model factory, resolved freshly from the
			// passed device rather than from this instance's fields.
			String[] componentNames =ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)device))
							.getMonitoringInfo().getComponentListForLease();
		  	// There is one slot per configured name, in the same order, each looked up with
		  	// surrounding whitespace trimmed.
		  	BComponent[] components=new BComponent[componentNames.length];
		  	for (int i=0;i<componentNames.length;i++) {
		  		components[i]=device.getComponentOnDevice(componentNames[i].trim());
		  		
		  	}
			return components;
		}catch(Exception e){e.printStackTrace();}
		return null;	
	}
	
	/**
	 * This method reads value of the given network parameter from the controller.
	 * 
	 * @param  networkParam INetworkParam parameter which should be read from the controller.  
	 * @return BValue value of the parameter.
	 */
	public BValue readFromController(INetworkParam networkParam) throws Exception {
		// The read/write factory is looked up by device info on every call.
		return readWriteFactoryManager.getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline().readNetworkParam((BDevice)ascotDevice,networkParam);
	}
	
	/**
	 * This method reads the facets of the given network parameter from the controller.
	 * 
	 * @param  networkParam INetworkParam parameter whose facets should be read from the controller.  
	 * @return BFacets facets of the parameter.
	 */
	public BFacets readNWFacetsFromController(INetworkParam networkParam) throws Exception {
		return readWriteFactoryManager.getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline().readFacetsForNetworkParam((BDevice)ascotDevice,networkParam);
	}
	
	
	/**
	 * Every failure, including a widget of the wrong type, is caught and printed, leaving the
	 * widget unchanged.
	 */
	public void updateWritableValues(MonitoringParamDetails monParamDetails,BWidget wid, Lexicon lx,IMonitoringInfo monitoringInfo) {
		try {
			networkInterfaceInfo=deviceModelFactory.getNetworkInterfaceInfo();
		
			INetworkParam networkParam=monitoringInfo.getWritableNetworkParam(monParamDetails.getParamName());
			// The controller value is read even for enum rows, although the enum branch shows the
			// row's cached enum value instead.
			BValue value = readFromController(networkParam);
			BMonitoringView.LOG.trace((new StringBuffer()).append("updateWritableValues: param: ").append(monParamDetails).toString());
			if(monParamDetails.isEnum()) {
				   // The enum tag is mapped to display text through this module's lexicon.
				   String tag = monParamDetails.getReadEnumVal().getEnum().getTag();
				   		((BEnumDropDown) wid).setSelectedItem(getTextFromLexicon(tag));
						BMonitoringView.LOG.trace((new StringBuffer()).append("updateWritableValues: tag: ").append(tag).toString());
			}else {
				// The facets supply the unit, the precision (default 0) and an optional "invld"
				// entry.
				BFacets faceObj = readNWFacetsFromController(networkParam);

				BUnit unitsObj =(BUnit)faceObj.getFacets().get("units");
				// The controller value is parsed from its string form.
				double readVal =  BDouble.make(value.toString()).getDouble();
			
				double readInvalidVal=0.0;
			
				int invldFlgLen=0;
			
				if( faceObj.getFacet("invld") !=null){
					invldFlgLen=1;
				}
			
				if(invldFlgLen!=0){
						readInvalidVal=BFloat.make(faceObj.getFacet("invld").toString()).getFloat();
				}
				double displayVal;
				// A NaN cached read value on the row also forces a NaN display, even when the
				// controller returned a number.
				boolean readVal2 = BDouble.make(monParamDetails.getReadFloatVal().getValue()).toString().equalsIgnoreCase("Nan");
				if(!(BDouble.make(readVal).toString().equalsIgnoreCase("Nan"))&& !readVal2 ){

					// The unit from the controller facets is preferred; without one, the row's
					// native unit symbol is used.
					if(unitsObj != null){
						displayVal= UnitsConverterUtility.getDisplayValue(unitsObj.getUnitName(), BDouble.make(value.toString()).getDouble(),faceObj.geti("precision", 0), UnitsConverterUtility.getUnitConversion());
						
					}else{
						displayVal= UnitsConverterUtility.getDisplayValue(monParamDetails.getNativeUnitSymbol(), BDouble.make(value.toString()).getDouble(),faceObj.geti("precision", 0), UnitsConverterUtility.getUnitConversion());
						
					}
				}else {
					displayVal=BDouble.NaN.getDouble();
				}
				String displayVal2 =   BDouble.make(displayVal).toString();
				BMonitoringView.LOG.trace((new StringBuffer()).append("updateWritableValues: value: ").append(displayVal2).toString());
					// NaN and both infinities are shown as "NaN" rather than as BDouble's text for
					// them.
					if(displayVal2.equalsIgnoreCase("nan") || displayVal2.equalsIgnoreCase("+inf") || 
							displayVal2.equalsIgnoreCase("-inf"))
						((BFloatTextField) wid).setText("NaN");
					else{
						((BFloatTextField) wid).setText(displayVal2);
					}		
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		private final String getTextFromLexicon(String key)
		{
			// The lexicon is taken from the module of MonitoringHandler itself; the array class
			// name is loaded and, with flag false, loadClass returns its element type, which is
			// cached in the static field on first use.
			Lexicon lex  = Sys.getModuleForClass(monitoringHandlerClass != null ? monitoringHandlerClass : ( monitoringHandlerClass  = (loadClass("[Lcom.honeywell.ascot.onlineOperations.monitoring.MonitoringHandler;", false)) )).getLexicon();
			return lex.getText(key);
		}
	/**
	 * This lazily filled cache has no synchronization; concurrent first calls each load the same
	 * class.
	 */
	static Class monitoringHandlerClass = null;
	// loads the class by name; for an array name with flag false the element type is returned
	static Class loadClass(String s, boolean isArray)
	{
		try
		{
			Class cls = Class.forName(s);
			return !isArray ? cls.getComponentType() : cls;
		}
		catch(ClassNotFoundException e)
		{
			String message = e.getMessage();
			// A missing class is rethrown as an unchecked NoClassDefFoundError carrying the same
			// message.
			throw new NoClassDefFoundError(message);
		}
	}
	public MonitoringHandler(IAscotDevice ascotDevice,IDeviceNetworkInterfaceFactory deviceFactory) throws Exception{
		this.deviceFactory=deviceFactory;
		this.ascotDevice=ascotDevice;
		// deviceInfo must be built first because the model factory is chosen from it, and that
		// factory supplies the device bean; any failure aborts construction.
		this.deviceInfo= UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
		this.deviceModelFactory=ModelFactoryManager.getInstance().getModelFactory(deviceInfo);
		this.deviceBean=deviceModelFactory.getDeviceBean();
	}
}
