/*
 * Refreshes monitoring parameters by first repopulating the device session from the network and
 * then, for each parameter, walking its bean references to set its displayed name and unit
 * symbols. For some inputs it also converts the read value to display units. Device bean, device
 * info, factory and device come from fields inherited from the parent handler, which its
 * constructor sets up. Names starting `accLoopDa` are tied to accessory loop1 and names starting
 * `accLoopRa` to loop2. Parameters are changed in place and nothing is returned.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.network.read.AccessoryLoopToSession;
import com.honeywell.ascot.network.read.CustomSensorToSession;
import com.honeywell.ascot.network.read.CvahuInputToSession;
import com.honeywell.ascot.network.read.CvahuOutputToSession;
import com.honeywell.ascot.network.read.INetworkToSession;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;

/**
 * Reuses the parent's fields and its `getConvertedValue` method, which the branches below call for
 * value conversion.
 */
public class CVAHUMonitoringHandler extends VAVMonitoringHandler 
{
	/**
	 * Method to populate the session from the device and update the names, units and values of the monitoring parameters
	 * @param params
	 * @throws Exception
	 */
	public void updateMonitoringParamDetails(MonitoringParamDetails[] params) throws Exception
	{		
		/**
		 * getting/setting  unit conversion 
		 */
		int unitConversion = UnitsConverterUtility.getUnitConversion();
		
		/**
		 * Reading All monitoring paramters values
		 */
		INetworkToSession networkToSeassion = deviceFactory.getNetworkInterfaceFactory().getNetworkToSession(deviceInfo);
		
		// `getBeanRef` on this monitoring info gives, per parameter name, the bean paths inspected
		// in the loop below.
		IMonitoringInfo momitoringInfo = ModelFactoryManager.getInstance().getModelFactory(UtilityClass
				.constructDeviceInfoBean((BComponent)ascotDevice)).getMonitoringInfo();
		
		// A null network-to-session lookup ends the update before any session read, leaving every
		// parameter untouched.
		if(networkToSeassion == null )
		{
			return;
		}
		
		// The four readers refill the session beans in this order, using the Nre conversion (2
		// when Nre holds 0). An exception is printed and swallowed, so the labelling below works
		// on whatever the session then holds.
		try
        {
			INetworkToSession cvahuNetworkToSeassionForInput =  new CvahuInputToSession();
			cvahuNetworkToSeassionForInput.populateSession(this.deviceBean, deviceInfo,unitConversion);							
			INetworkToSession cvahuNetworkToSeassionForCustomSensors =  new CustomSensorToSession();
			cvahuNetworkToSeassionForCustomSensors.populateSession(this.deviceBean, deviceInfo,unitConversion);			
			INetworkToSession cvahuNetworkToSeassionForOutput =  new CvahuOutputToSession();
			cvahuNetworkToSeassionForOutput.populateSession(this.deviceBean, deviceInfo,unitConversion);
			INetworkToSession cvahuNetworkToSeassionForAccLoop =  new AccessoryLoopToSession();
			cvahuNetworkToSeassionForAccLoop.populateSession(this.deviceBean, deviceInfo, unitConversion);
        }
	    catch(Exception e)
	    {
            e.printStackTrace();
	    }
		/**
		 * Pulling theAcc.loop specific values for updating it for showing monitoring values
		 */
		BAscotBean  cvAHUWRAscotBean  = (BAscotBean)this.deviceBean;
		// Loop names are read once. Both `loop1` and `loop2` must exist with a `loopName`, or a
		// cast or null dereference throws here before any parameter is touched.
		accLoopBean = deviceBean.getAccessoryLoopBean();
		
		accLoop1Bean = (BAscotBean)accLoopBean.get("loop1");
		accLoop2Bean = (BAscotBean)accLoopBean.get("loop2");		
		
		BHonString accLoopName1 = (BHonString)(accLoop1Bean.get("loopName")); 
		BHonString accLoopName2 = (BHonString)(accLoop2Bean.get("loopName"));
		
		String strAccLoop1Name = accLoopName1.getValue();
		String strAccLoop2Name = accLoopName2.getValue();
		
		for(int index = 0; index < params.length; index++)
		{
			Object[] refArr = momitoringInfo.getBeanRef(params[index].getParamName()).toArray();
			
			// `unit` is reset per parameter but carries across that parameter's references, so a
			// reference that sets no unit reuses the last one found.
			String unit = "";
			
			for(int i =0; i < refArr.length; i++)
			{
				if(cvAHUWRAscotBean == null || refArr[i] == null)
				{
					continue;
				}
				//updating accLoop.loop1 and accLoop.loop2 specific values  
				if(refArr[i].toString() != null && refArr[i].toString().equalsIgnoreCase(""))
				{
					
						// For an empty reference, the name becomes the loop name plus " Effective
						// Setpoint". For example, loop1 named "Zone" gives "Zone Effective
						// Setpoint". The unit comes from that loop's main sensor. With neither
						// prefix, the name is kept and `unit` keeps its earlier value.
						if(params[index].getParamName().startsWith("accLoopDa"))
						{
							String accLoopName = strAccLoop1Name;
							String name = accLoopName + " Effective Setpoint";
							params[index].setConfiguredName(name);
							
							unit = ((BInputBean)cvAHUWRAscotBean.getParam("accessoryLoop.loop1.inputs.mainSensor")).getNativeUnit(null,deviceInfo).getUnitName();
						}
						
						else if(params[index].getParamName().startsWith("accLoopRa"))
						{
							String accLoopName = strAccLoop2Name;
							String name = accLoopName + " Effective Setpoint";
							params[index].setConfiguredName(name);
							unit = ((BInputBean)cvAHUWRAscotBean.getParam("accessoryLoop.loop2.inputs.mainSensor")).getNativeUnit(null, deviceInfo).getUnitName();
						}
						
						// The display symbol follows the current Nre conversion and the native
						// symbol keeps the raw unit. The value is converted at the parameter's
						// precision, but only when a read value exists.
						params[index].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unit,UnitsConverterUtility.getUnitConversion()));	        			
						params[index].setNativeUnitSymbol(unit);
						if(params[index].getReadFloatVal()!=null){
							params[index].setReadFloatVal(new BStatusNumeric(getConvertedValue(unit, params[index].getReadFloatVal().getValue(), params[index].getPrecision())));
		    			}
				}
				else if(cvAHUWRAscotBean.getParam(refArr[i].toString()) != null)
				{
						// For input beans, the unit is always the bean's native unit. The name is
						// the loop name plus the input name for the two loop prefixes, otherwise
						// the input name alone.
						if(cvAHUWRAscotBean.getParam(refArr[i].toString()) instanceof BInputBean)
						{
							unit = ((BInputBean)cvAHUWRAscotBean.getParam(refArr[i].toString())).getNativeUnit(null, deviceInfo).getUnitName();
							
							
							// Lists the parameter names that receive unit symbols in the loop
							// below, matched case-insensitively.
							String[] InputBeanArr = momitoringInfo.getInputsInfoFromWizard();
							
							//updating acclopp1 and acclopp2 specific values 
							if(params[index].getParamName().startsWith("accLoopDa"))
							{
								String inputName = ((BInputBean)cvAHUWRAscotBean.getParam(refArr[i].toString())).getInputName().getValue();
								
								String completeName = strAccLoop1Name+" "+inputName;
								
								params[index].setConfiguredName(completeName);	        			
								
								params[index].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unit,UnitsConverterUtility.getUnitConversion()));
								params[index].setNativeUnitSymbol(unit);
								// Convert the read value to the display unit
								if(params[index].getReadFloatVal()!=null){
									params[index].setReadFloatVal(new BStatusNumeric(getConvertedValue(unit, params[index].getReadFloatVal().getValue(), params[index].getPrecision())));
				    			}
							}
								else if(params[index].getParamName().startsWith("accLoopRa"))
								{
									String inputName = ((BInputBean)cvAHUWRAscotBean.getParam(refArr[i].toString())).getInputName().getValue();
									
									String completeName = strAccLoop2Name+" "+inputName;
									
									params[index].setConfiguredName(completeName);	        			
									
									params[index].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unit,UnitsConverterUtility.getUnitConversion()));
									params[index].setNativeUnitSymbol(unit);
									// Convert the read value to the display unit
									if(params[index].getReadFloatVal()!=null){
										params[index].setReadFloatVal(new BStatusNumeric(getConvertedValue(unit, params[index].getReadFloatVal().getValue(), params[index].getPrecision())));
					    			}
								}
								else
								{
									String completeName = ((BInputBean)cvAHUWRAscotBean
									.getParam(refArr[i].toString())).getInputName().getValue();
									
									params[index].setConfiguredName(completeName);
								}
							
							
							
							// Each wizard entry matching this parameter sets both symbols. Only
							// the monitor sensor reference also converts its value.
							for(int j = 0; j <InputBeanArr.length; j++)
							{
								//updating mainsensor and monitorswitch
								if(params[index].getParamName().equalsIgnoreCase(InputBeanArr[j])){
									params[index].setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(unit,UnitsConverterUtility.getUnitConversion()));
									params[index].setNativeUnitSymbol(unit);
									// Convert the monitor sensor value to the display unit with two decimals
									if(refArr[i].toString().equals("inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg") && params[index].getReadFloatVal()!=null){
										double value = params[index].getReadFloatVal().getValue();
										// `continue` moves on to the next wizard entry, leaving
										// unit-less or NaN readings in native units.
										if(unit.equals("unit less") || Double.isNaN(value)){
											continue;
										}
										// At precision 2, `convertTo` converts without rounding,
										// since it rounds only at 0, so `adjustPrecision` does the
										// rounding. For example, 21.456 becomes `round(2145.6)` =
										// 2146, then 21.46.
										value =  UnitsConverterUtility.getDisplayValue(unit,value,2,UnitsConverterUtility.getUnitConversion());
										value = UnitsConverterUtility.adjustPrecision(value,2);
										params[index].setReadFloatVal(new BStatusNumeric(value));
									}
								}								
							}							
						}
						else if(cvAHUWRAscotBean.getParam(refArr[i].toString()) instanceof BOutputBean)
						{
							// Output beans are only renamed, with no unit or value change:
							// `accLoopRa` takes the loop2 name, `accLoopDa` the loop1 name, and
							// anything else the bare output name.
							if(params[index].getParamName().startsWith("accLoopRa"))
							{
								String outputName = ((BOutputBean)cvAHUWRAscotBean.getParam(refArr[i].toString())).getOutputName().getValue();
								
								String completeName = strAccLoop2Name+" "+outputName;
								
								params[index].setConfiguredName(completeName);
							}
							else if(params[index].getParamName().startsWith("accLoopDa"))
							{
								String outputName = ((BOutputBean)cvAHUWRAscotBean.getParam(refArr[i].toString())).getOutputName().getValue();
								
								String completeName = strAccLoop1Name+" "+outputName;
								
								params[index].setConfiguredName(completeName);
							}
							else
							{
								String outputName = ((BOutputBean)cvAHUWRAscotBean
										.getParam(refArr[i].toString())).getOutputName().getValue();
								
								params[index].setConfiguredName(outputName);
							
							}
						}
				}
			}
		}
	}


	/**
	 * Constructor
	 * @param device
	 * @param interFactory
	 * @throws Exception
	 */
	public CVAHUMonitoringHandler(IAscotDevice device,
			IDeviceNetworkInterfaceFactory interFactory) throws Exception {
		// The parent constructor prepares the inherited state from the device and factory, and any
		// exception it throws propagates to the caller.
		super(device, interFactory);	
	}
}
