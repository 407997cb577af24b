/*
 * Fills in the display name, unit symbols and converted reading of each monitoring parameter of a
 * device that has two accessory loops. updateMonitoringParamDetails first refreshes the session
 * from the device's inputs, custom sensors, outputs and accessory loops. It then reads both loop
 * names and, for each parameter, walks the bean references that the model's monitoring info gives
 * for the parameter's name. An empty reference produces a loop effective setpoint, while a
 * reference that resolves to an input or output bean takes its name from that bean. That name gets
 * a loop-name prefix when the parameter name starts with "accLoopDa" or "accLoopRa". The method
 * works on deviceFactory, deviceInfo, deviceBean and ascotDevice, which are inherited fields, not
 * fields declared here.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.network.read.AccessoryLoopToSession;
import com.honeywell.ascot.network.read.CustomSensorToSession;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.network.read.InputToSession;
import com.honeywell.ascot.network.read.OutputToSession;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringHandler;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;

/**
 * Adds the loop-aware naming and unit logic on top of MonitoringHandler; the parameter array
 * passed in is changed in place and nothing is returned.
 */
public class VAVMonitoringHandler extends MonitoringHandler implements
		IMonitoringHandler {

	
	/**
	 * Obtained once when the class loads and shared by every instance and subclass.
	 */
	protected static ReadWriteFactoryManager readWriteFactoryManager = ReadWriteFactoryManager
			.getInstance();

	/**
	 * The accessory loop container and its two child loops are looked up again on every call to
	 * updateMonitoringParamDetails, which overwrites these fields.
	 */
	protected BAscotBean accLoopBean;
	protected BAscotBean accLoop1Bean;
	protected BAscotBean accLoop2Bean;

	/**
	 * Keys of the two child loops inside the accessory loop bean.
	 */
	protected final String loop1 = "loop1";
	protected final String loop2 = "loop2";

	/**
	 * Appended after a loop's name to label a parameter whose bean reference is the empty string.
	 */
	protected final String effSetptName = "Effective Setpoint";
	/**
	 * Path of the main sensor input under loop1; its native unit becomes the unit of the
	 * "accLoopDa" effective setpoint, and the next path does the same for loop2 and "accLoopRa".
	 */
	protected final String mainSensorRefForDa = "accessoryLoop.loop1.inputs.mainSensor";
	protected final String mainSensorRefForRa = "accessoryLoop.loop2.inputs.mainSensor";
	protected INetworkInterfaceInfo networkInterfaceInfo;
	
	/**
	 * Sets configured name and native unit for each monitoring parameter 
	 * by finding bean reference from configuration.
	 * @param monitoringParams
	 * @throws Exception
	 */
	public void updateMonitoringParamDetails(
			MonitoringParamDetails[] monitoringParams) throws Exception {

		// The conversion setting is read once and passed to every populateSession call; the later
		// unit and value conversions read it again through getUnitConversion.
		int unitConversion = UnitsConverterUtility.getUnitConversion();
		// Network Interface Factory Obj
		INetworkToSession readNetworkToSession = deviceFactory
				.getNetworkInterfaceFactory().getNetworkToSession(deviceInfo);
		// get monitoring info from the model factory
		IMonitoringInfo monInfo=ModelFactoryManager
		.getInstance()
		.getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice)).getMonitoringInfo();
		
		
		// With no network-to-session object for this device, the method returns before any
		// parameter is touched, so names, units and readings keep their incoming values.
		if (readNetworkToSession==null)
		    return;
		// populate Session
		try {
			// The four session fills run in this order inside one try, so an exception in one
			// skips the ones after it; the exception is only printed, and naming continues on
			// whatever session state exists.
			new InputToSession().populateSession(deviceBean, deviceInfo,
					unitConversion);
			new CustomSensorToSession().populateSession(deviceBean, deviceInfo,
					unitConversion);
			new OutputToSession().populateSession(deviceBean, deviceInfo,
					unitConversion);
			new AccessoryLoopToSession().populateSession(deviceBean, deviceInfo,
					unitConversion);
		} catch (Exception ep) {
			ep.printStackTrace();
		}
			// This local shadows the inherited field with a BAscotBean-typed reference, and every
			// getParam lookup below goes through it.
			BAscotBean deviceBean = (BAscotBean) this.deviceBean;

			// Both loops must exist and carry a loopName; their names are read once here and
			// reused for every parameter.
			accLoopBean = this.deviceBean.getAccessoryLoopBean();
			accLoop1Bean = (BAscotBean) accLoopBean.get(loop1);
			accLoop2Bean = (BAscotBean) accLoopBean.get(loop2);

			BHonString loop1Name = (BHonString) accLoop1Bean.get("loopName");
			BHonString loop2Name = (BHonString) accLoop2Bean.get("loopName");

			String loop1ConfiguredName = loop1Name.getValue();
			String loop2ConfiguredName = loop2Name.getValue();		
			
			// read the configured name and native unit and update object
			for (int i = 0; i < monitoringParams.length; i++) {
				// The parameter name selects the bean references and, by its prefix, which loop
				// name is prepended.
				String parentNode = monitoringParams[i].getParamName();

				// Convert bean references to Object Array
				Object[] refObjects = monInfo.getBeanRef(parentNode).toArray();

				// Reset for each parameter but not for each reference, so a unit found for one
				// reference is still held when the next reference of the same parameter is
				// handled.
				String unitSymbol = "";

				// Iterate through refObjects
				
				for (int j = 0; j < refObjects.length; j++) {

					// References are handled in order and each one may set the name again, so the
					// last usable reference of a parameter decides its configured name.
					if (deviceBean == null || refObjects[j] == null)
					{
						continue;
					}

					// In case of DA Temp/ Effective set point
					if (refObjects[j].toString()!=null&&refObjects[j].toString().equalsIgnoreCase(
							"")) {

						// An empty reference stands for a loop effective setpoint; for example,
						// with loop1 named "Loop A", an "accLoopDa..." parameter is named "Loop A
						// Effective Setpoint" and takes the unit of loop1's main sensor.
						if (parentNode.startsWith("accLoopDa")) {
							monitoringParams[i].setConfiguredName(loop1ConfiguredName + " " + effSetptName);
							BInputBean loop1main = (BInputBean) deviceBean.getParam(mainSensorRefForDa);
							unitSymbol = loop1main.getNativeUnit(null,deviceInfo).getUnitName();
						} else if (parentNode.startsWith("accLoopRa")) {
							monitoringParams[i].setConfiguredName(loop2ConfiguredName + " " + effSetptName);
							BInputBean loop2main = (BInputBean) deviceBean.getParam(mainSensorRefForRa);
							unitSymbol = loop2main.getNativeUnit(null,deviceInfo).getUnitName();
						}
						// When the name matches neither prefix, no name is set, but the unit
						// symbols are still written from the current unitSymbol, which is ""
						// unless an earlier reference of this parameter set it.
						monitoringParams[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unitSymbol, UnitsConverterUtility.getUnitConversion()));
						monitoringParams[i].setNativeUnitSymbol(unitSymbol);
											
						// The reading is converted from the native unit with the parameter's own
						// precision through the inherited getConvertedValue; a parameter with no
						// reading keeps its null value.
						if(monitoringParams[i].getReadFloatVal()!=null){
						    // get the requried sig digit
	                        double convertedValue =getConvertedValue(unitSymbol, monitoringParams[i]
                               .getReadFloatVal().getValue(), monitoringParams[i].getPrecision());
	                        monitoringParams[i].setReadFloatVal(new BStatusNumeric(convertedValue));
						}
						// if reference is NULL, monitoringParams object name shouldn't be set.
					}

					else if (deviceBean.getParam(refObjects[j].toString()) != null) {
						// Reference may provide an Object of type
						// InputBean/Output Bean

						// In case of InputBean
						if (deviceBean.getParam(refObjects[j].toString()) instanceof BInputBean) {
							// The lookup by path is repeated for each use here; the result is
							// treated as an input because of the instanceof check above.
							BInputBean inputBean = (BInputBean) deviceBean
									.getParam(refObjects[j].toString());

							unitSymbol = inputBean.getNativeUnit(null,deviceInfo).getUnitName();
							
							
							
						    // Names of parameters that count as reported inputs; only these get
						    // unit symbols in the loop below when they are not loop inputs.
						    String[] refParams=  monInfo.getInputsInfoFromWizard();
						    
						   
							// if input is part of DA/RA loop
							if (parentNode.startsWith("accLoopDa")) {
							    
							    // Loop inputs are named as the loop name, a space and the input's
							    // own name; for example, "Loop A" and "Zone Temp" give "Loop A
							    // Zone Temp".
							    monitoringParams[i].setConfiguredName(loop1ConfiguredName + " "
										+ ((BInputBean) deviceBean
												.getParam(refObjects[j]
														.toString()))
												.getInputName().getValue());
							    
							    monitoringParams[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unitSymbol, UnitsConverterUtility.getUnitConversion()));
							    monitoringParams[i].setNativeUnitSymbol(unitSymbol);
							    
	                                if(monitoringParams[i].getReadFloatVal()!=null){
	                                    // get the requried sig digit
	                                    double convertedValue =getConvertedValue(unitSymbol, monitoringParams[i]
	                                       .getReadFloatVal().getValue(), monitoringParams[i].getPrecision());
	                                    monitoringParams[i].setReadFloatVal(new BStatusNumeric(convertedValue));
	                                }
	                         
							} else if (parentNode.startsWith("accLoopRa")) {
							    
							    // Same as the loop1 case, with loop2's name as the prefix.
							    monitoringParams[i]
										.setConfiguredName(loop2ConfiguredName + " "
												+ ((BInputBean) deviceBean
														.getParam(refObjects[j]
																.toString()))
														.getInputName().getValue());
							    
							    monitoringParams[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unitSymbol, UnitsConverterUtility.getUnitConversion()));
							   
							    monitoringParams[i].setNativeUnitSymbol(unitSymbol);	
							    
                                if(monitoringParams[i].getReadFloatVal()!=null){
                                    // get the requried sig digit
                                    double convertedValue =getConvertedValue(unitSymbol, monitoringParams[i]
                                       .getReadFloatVal().getValue(), monitoringParams[i].getPrecision());
                                    monitoringParams[i].setReadFloatVal(new BStatusNumeric(convertedValue));
                                }
                                
							} else {
								// In case of Input under General tab
								monitoringParams[i]
										.setConfiguredName(((BInputBean) deviceBean
												.getParam(refObjects[j]
														.toString()))
												.getInputName().getValue());
							}
							
		                    // A case-insensitive name match against the wizard list gives
		                    // general-tab inputs their unit symbols, which the branch above leaves
		                    // unset.
		                    for(int k=0;k<refParams.length;k++) { //to set unit bean unit for access inputs 
                                    if ((monitoringParams[i].getParamName())
                                                .equalsIgnoreCase(refParams[k])){
                                        
                                        monitoringParams[i].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unitSymbol, UnitsConverterUtility.getUnitConversion()));
                                        monitoringParams[i].setNativeUnitSymbol(unitSymbol);
                                       
                                                                   // if it is generelTempInput 
                                       
                                       
                                                                      if(refObjects[j].toString().equals("inputs.generalInputToReportNetwork")
                                                                              && monitoringParams[i].getReadFloatVal()!=null) {
    									                      //get reading value
    									                      double readVal = monitoringParams[i].getReadFloatVal().getValue();
    									                      
    									                      //convert unit in CP/CD or SI as per user setting
    									                      if(!unitSymbol.equals("unit less")&& !Double.isNaN(readVal)) { //skip unitless values

                                                                 // Only the reference
                                                                 // "inputs.generalInputToReportNetwork" is converted
                                                                 // here, skipping "unit less" and NaN readings; it
                                                                 // uses a fixed precision of 2 instead of the
                                                                 // parameter's own precision.
                                                                 readVal = UnitsConverterUtility
                                                                         .getDisplayValue(unitSymbol, readVal, 2, UnitsConverterUtility.getUnitConversion());

                                                             //get required sig dig
                                                                 readVal = UnitsConverterUtility
                                                                         .adjustPrecision(readVal, 2);
                                                             
                                                             //set value
                                                             monitoringParams[i].setReadFloatVal(new BStatusNumeric(readVal));                                                             
                                                        }
                                                           
                                                        
                                                    
                                       
            		                      }
                                    }// if parentnode Equal to refParams
                                    	
                                }// refParams for loop
							
						} else if (deviceBean.getParam(refObjects[j]
								.toString()) instanceof BOutputBean) {

							// In case of Output bean
							if (parentNode.startsWith("accLoopRa")) {
								// Outputs get only a configured name; their unit symbols and
								// readings are left as they arrived.
								monitoringParams[i]
										.setConfiguredName(loop2ConfiguredName + " "
												+ ((BOutputBean) deviceBean
														.getParam(refObjects[j]
																.toString()))
														.getOutputName()
														.getValue());
							}else if (parentNode.startsWith("accLoopDa")) {
								monitoringParams[i]
										.setConfiguredName(loop1ConfiguredName + " "
												+ ((BOutputBean) deviceBean
														.getParam(refObjects[j]
																.toString()))
														.getOutputName()
														.getValue());
							} else {
								// An output outside both loops uses its own name with no prefix.
								monitoringParams[i]
										.setConfiguredName(((BOutputBean) deviceBean
												.getParam(refObjects[j]
														.toString()))
												.getOutputName().getValue());
							}
						}
					}
				}
			}
		
	

	
	}

	
	
	/**
	 * @param ascotDeviceArg
	 * @throws Exception
	 */
	public VAVMonitoringHandler(IAscotDevice ascotDeviceArg, IDeviceNetworkInterfaceFactory deviceFactory)
			throws Exception {
		// Adds no state of its own; the loop fields stay null until updateMonitoringParamDetails
		// runs.
		super(ascotDeviceArg ,deviceFactory);
		
	}
	
}
