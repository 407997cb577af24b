/*
 * Builds a diagnostics snapshot of a controller's outputs and writes edited values back to it,
 * leaving manual-mode handling and value reading to subclasses. The constructor resolves the
 * device info, model and network factories that every later call depends on. loadDiagnostics
 * refreshes the device bean's session data, splits its outputs into binary and modulating lists,
 * reads each diagnostics parameter and wraps it in a bean per stage. setDiagnosticsOutput rebuilds
 * the same lists in the same order and walks them alongside the returned beans, so load and write
 * line up only while the output configuration stays unchanged between the two calls.
 */
package com.honeywell.ascot.onlineOperations.diagnostics;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BBinaryDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BModulatingDiagnosticsBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.NetworkInterfaceFactory;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BStruct;

public abstract class DiagnosticsHandler
{
	/**
	 * Singleton factory managers shared by all handlers; each lookup is keyed by the per-instance
	 * deviceInfo.
	 */
	private static FactoryManager factoryManager = FactoryManager.getInstance();
	/**
	 * Protected so subclasses can reach the read and write factories when implementing getValue or
	 * the mode switches.
	 */
	protected static ReadWriteFactoryManager readWriteFactoryManager = ReadWriteFactoryManager.getInstance();
	private static ModelFactoryManager modelFactoryManager = ModelFactoryManager.getInstance();
	/**
	 * Held per handler, so each instance sizes its arrays from its own model.
	 */
	private int totalNumberOfOutputs = 0;
	public static final Log LOG = Log.getLog("asc.diagnostics");
	
	protected IAscotDevice ascotDevice;
	private IDeviceBean deviceBean;
	protected BDeviceInfo deviceInfo;
	protected INetworkInterfaceInfo networkInterfaceInfo;
	private IDeviceNetworkInterfaceFactory deviceFactory;
	private IDeviceModelInfo deviceModelInfo;
	/**
	 * Appended between an output name and its 1-based stage number; setValuesToController relies
	 * on its leading underscore to strip the suffix again.
	 */
	private final String stageText = "_Stage - ";
	private NetworkInterfaceFactory networkInterfaceFactory; 
	
	/**
	 * abstract methods
	 */
	public abstract boolean isManualMode() throws Exception;

	public abstract void setManualMode() throws Exception;

	public abstract void setAutoMode() throws Exception;

	public abstract String getAutoModeText();
	
	/**
	 * Subclasses return the reading for one diagnostics parameter; getBinaryOutputDetails treats 0
	 * as off and any other value as on, and getModulatingOutputDetails flags NaN or infinite
	 * results as not to be diagnosed.
	 */
	public abstract float getValue(IRead iRead, INetworkParam iNetworkParam);
	
	public abstract boolean canInvokeManualMode();

	/**
	 * Returns null when the interface has no manual mode parameter; otherwise the parameter is
	 * read as a struct and its configParamName slot names the device component to return.
	 */
	public BComponent getManualModeComponent()
	{
		INetworkParam manualModeParam = networkInterfaceInfo.getManualModeParam();
		BComponent manualModeComponent = null;
		if (manualModeParam != null)
		{
			BStruct s = (BStruct)(manualModeParam);
			manualModeComponent = ascotDevice.getComponentOnDevice(s.get("configParamName").toString());
		}
		return manualModeComponent;
	}

	/**
	 * Returns one slot per configured name, in the same order, with names trimmed before lookup;
	 * an empty list gives an empty array.
	 */
	public BComponent[] getComponentsToRegister()
	{
		String[] diagnosticComponentsNames = deviceModelInfo.getComponentListForDiagnostics();
		BComponent[] diagnosticComponents = new BComponent[diagnosticComponentsNames.length];
		for (int i = 0; i < diagnosticComponentsNames.length; i++)
		{
			diagnosticComponents[i] = ascotDevice.getComponentOnDevice(diagnosticComponentsNames[i].trim());
		}
		return diagnosticComponents;
	}
	
	public final BDiagnosticsBean loadDiagnostics() throws Exception 
	{
		// Units are read once so both session populations below convert values the same way.
		int presentUnits = UnitsConverterUtility.getUnitConversion();
		try 
		{
			networkInterfaceFactory.getNetworkOutputToSession(deviceInfo).populateSession(deviceBean, deviceInfo, presentUnits);
			networkInterfaceFactory.getNetworkAccessoryLoopAllToSession(deviceInfo).populateSession(deviceBean, deviceInfo, presentUnits);
		} 
		catch (Exception e) 
		{
			// A failed refresh is only traced, so the snapshot is still built from whatever values
			// the device bean already held.
			LOG.trace("Exception in loadDiagnostics. " + e.getMessage());
		}
		BDiagnosticsBean diagnosticsBean = new BDiagnosticsBean();
		
		// Unlike the session refresh above, a failure here propagates to the caller.
		diagnosticsBean.setManualMode(isManualMode());
		
		BBinaryDiagnosticsBean[] binaryDiagnosticsBean = getBinaryOutputDetails();
		BModulatingDiagnosticsBean[] modulatingDiagnosticsBean = getModulatingOutputDetails();
		diagnosticsBean.setBinaryDiagnosticsBean(binaryDiagnosticsBean);
		diagnosticsBean.setModulatingDiagnosticsBean(modulatingDiagnosticsBean);
		// filling diagnostic bean 
		for (int outputIndex = 0; outputIndex < binaryDiagnosticsBean.length; outputIndex++) 
		{
			diagnosticsBean.getBinaryDiagnosticsBean()[outputIndex] = binaryDiagnosticsBean[outputIndex];
		}
		for (int outputIndex = 0; outputIndex < modulatingDiagnosticsBean.length; outputIndex++) 
		{
			diagnosticsBean.getModulatingDiagnosticsBean()[outputIndex] = modulatingDiagnosticsBean[outputIndex];
		}
		return diagnosticsBean;
	}

	/**
	 * Collects outputs with a pin value above zero that are digital and not PWM, first from the
	 * main outputs configuration and then from each accessory loop. Both walks stop at the first
	 * null entry, so a gap ends the scan.
	 */
	public final List getBinaryOutputsForDiagnostics()
	{
		List binaryOutputs = new ArrayList();
		BOutputBean output = null;
		int i = 0;
		BOutputsConfigurationBean outputBean = deviceBean.getOutputsConfigurationBean();
		for (output = outputBean.getOutput(i); output != null; output = outputBean.getOutput(++i))
		{
			if (output.getPin().getValue() > 0 && (output instanceof BDigitalOutputBean && !((BDigitalOutputBean)output).isPWMType()))
			{
				binaryOutputs.add(output);
			}
		}
		// Accessory loops are numbered from 1 and scanned until the first missing loop.
		for (int j = 1; deviceBean.getAccLoopOutputs(j) != null; j++)
		{
			BOutputsConfigurationBean outputBeanAccLoop = deviceBean.getAccLoopOutputs(j);
			i = 0;
			for (output = outputBeanAccLoop.getOutput(i); output != null; output = outputBeanAccLoop.getOutput(++i))
			{
				if (output.getPin().getValue() > 0 && (output instanceof BDigitalOutputBean && !((BDigitalOutputBean)output).isPWMType()))
				{
					binaryOutputs.add(output);
				}
			}
		}
		return binaryOutputs;
	}
	
	/**
	 * Counterpart of getBinaryOutputsForDiagnostics: analog outputs and PWM digital outputs with a
	 * pin value above zero, in the same main-then-accessory-loop order; together the two methods
	 * place each assigned output in at most one list.
	 */
	public final List getModulatingOutputsForDiagnostics()
	{
		List modulatingOutputs = new ArrayList();
		BOutputBean output = null;
		int i = 0;
		BOutputsConfigurationBean outputBean = deviceBean.getOutputsConfigurationBean();
		for (output = outputBean.getOutput(i); output != null; output = outputBean.getOutput(++i))
		{
			if (output.getPin().getValue() > 0) 
			{
				if (output instanceof BAnalogOutputBean)
				{
					modulatingOutputs.add(output);
				}
				else if (output instanceof BDigitalOutputBean && ((BDigitalOutputBean)output).isPWMType())
				{
					modulatingOutputs.add(output);
				}
			}
		}
		for (int j = 1; deviceBean.getAccLoopOutputs(j) != null; j++)
		{
			BOutputsConfigurationBean outputBeanAccLoop = deviceBean.getAccLoopOutputs(j);
			i = 0;
			for (output = outputBeanAccLoop.getOutput(i); output != null; output = outputBeanAccLoop.getOutput(++i))
			{
				if (output.getPin().getValue() > 0)
				{
					if (output instanceof BAnalogOutputBean)
					{
						modulatingOutputs.add(output);
					}
					else if (output instanceof BDigitalOutputBean && ((BDigitalOutputBean)output).isPWMType())
					{
						modulatingOutputs.add(output);
					}
				}
			}
		}
		return modulatingOutputs;
	}
	
	/**
	 * Produces one bean per non-null diagnostics parameter, packed from index 0 in output order;
	 * slots past the last stage stay null. A single-parameter output keeps its plain name, while
	 * multi-stage outputs get the stage suffix, e.g. output "Fan" with two parameters yields
	 * "Fan_Stage - 1" and "Fan_Stage - 2".
	 */
	public final BBinaryDiagnosticsBean[] getBinaryOutputDetails() throws Exception
	{
		IRead iRead = readWriteFactoryManager.getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline();
		boolean value;
		List binaryOutputs = null;
		binaryOutputs = getBinaryOutputsForDiagnostics();
		// Sized by the model's output pin count rather than by the number of stages found.
		BBinaryDiagnosticsBean[] binaryDiagnosticsBeans = new BBinaryDiagnosticsBean[totalNumberOfOutputs];
		float readValue;
		int binaryStageIndex = 0;
		for (int i = 0; i < binaryOutputs.size(); i++)
		{
			INetworkParam[] outputDiagnosticsParams = deviceModelInfo.getDiagnosticsParam(((BOutputBean)binaryOutputs.get(i)), ascotDevice);
			for (int j = 0; j < outputDiagnosticsParams.length; j++)
			{
				if(outputDiagnosticsParams[j] != null)
				{
					readValue = getValue(iRead, outputDiagnosticsParams[j]);
					// Exact zero means off; any other reading, including NaN, becomes on.
					if(readValue == 0) 
					{
						value = false;
					}
					else
					{
						value = true;
					}
					binaryDiagnosticsBeans[binaryStageIndex] = new BBinaryDiagnosticsBean();
					if(outputDiagnosticsParams.length == 1)
					{
						binaryDiagnosticsBeans[binaryStageIndex].setName(((BOutputBean)binaryOutputs.get(i)).getOutputName().getValue());
					}
					else
					{
						binaryDiagnosticsBeans[binaryStageIndex].setName(((BOutputBean)binaryOutputs.get(i)).getOutputName().getValue() + stageText + (j+1));
					}
					binaryDiagnosticsBeans[binaryStageIndex].setCurrentValue(value);
					// Current and edited values start equal, so a write only changes the device
					// when the edited value has been altered.
					binaryDiagnosticsBeans[binaryStageIndex++].setEditedValue(value);
				}
			}
		}
		return binaryDiagnosticsBeans;
	}
	
	/**
	 * Same packing and naming as getBinaryOutputDetails, but the raw float reading is kept as both
	 * current and edited value.
	 */
	public final BModulatingDiagnosticsBean[] getModulatingOutputDetails() throws Exception
	{
		IRead iRead = readWriteFactoryManager.getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline();
		List modulatingOutputs = null;
		float modulatingValue;
		modulatingOutputs = getModulatingOutputsForDiagnostics();
		BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans = new BModulatingDiagnosticsBean[totalNumberOfOutputs];
		int modulatingStageIndex = 0;
		for (int i = 0; i < modulatingOutputs.size(); i++)
		{
			INetworkParam[] outputDiagnosticsParams = deviceModelInfo.getDiagnosticsParam(((BOutputBean)modulatingOutputs.get(i)), ascotDevice);
			for (int j = 0; j < outputDiagnosticsParams.length; j++)
			{
				if(outputDiagnosticsParams[j] != null)
				{
					modulatingValue = getValue(iRead, outputDiagnosticsParams[j]);
					modulatingDiagnosticsBeans[modulatingStageIndex] = new BModulatingDiagnosticsBean();
					// Such beans are still stored and named, but setValuesToController skips
					// writing them.
					if(Float.isNaN(modulatingValue) || Float.isInfinite(modulatingValue))
					{
						(modulatingDiagnosticsBeans[modulatingStageIndex]).setToBeDiagnosed(false);
					}
					if(outputDiagnosticsParams.length == 1)
					{
						modulatingDiagnosticsBeans[modulatingStageIndex].setName(((BOutputBean)modulatingOutputs.get(i)).getOutputName().getValue());
					}
					else
					{
						modulatingDiagnosticsBeans[modulatingStageIndex].setName(((BOutputBean)modulatingOutputs.get(i)).getOutputName().getValue() + stageText + (j+1));
					}
					modulatingDiagnosticsBeans[modulatingStageIndex].setCurrentValue(modulatingValue);
					modulatingDiagnosticsBeans[modulatingStageIndex++].setEditedValue(modulatingValue);
				}
			}
		}
		return modulatingDiagnosticsBeans;
	}

	/**
	 * Writes only when the controller is already in manual mode or the device offers no manual
	 * mode to enter; otherwise the call does nothing.
	 */
	public final void setDiagnosticsOutput(BBinaryDiagnosticsBean[] binaryDiagnosticsBeans, BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans) throws Exception 
	{
		if(isManualMode() || !canInvokeManualMode())
		{
			setValuesToController(binaryDiagnosticsBeans, modulatingDiagnosticsBeans);
		}
	}
	
	/**
	 * Re-derives the output lists and diagnostics parameters in the same order used while loading,
	 * so the stage index here points at the bean built for the same parameter.
	 */
	private final void setValuesToController(BBinaryDiagnosticsBean[] binaryDiagnosticsBeans, BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans) throws Exception 
	{
		IWrite iWrite = readWriteFactoryManager.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOnline();
		List binaryOutputs = null;
		int binaryStageIndex = 0;
		binaryOutputs = getBinaryOutputsForDiagnostics();
		// set value from boolean cb's
		for (int i = 0; i < binaryOutputs.size(); i++) 
		{
			INetworkParam[] outputDiagnosticsParams = deviceModelInfo.getDiagnosticsParam(((BOutputBean)binaryOutputs.get(i)), ascotDevice);
			for(int j = 0; j < outputDiagnosticsParams.length; j++)
			{
				// A null bean slot is skipped without advancing the stage index.
				if (outputDiagnosticsParams[j] != null && binaryDiagnosticsBeans[binaryStageIndex] != null)
				{
					String paramName = binaryDiagnosticsBeans[binaryStageIndex].getName();
					// strip the stage suffix to get the output name
					if(outputDiagnosticsParams.length > 1)
					{
						if (paramName.lastIndexOf('_') != -1)
						{
							paramName = paramName.substring(0, paramName.lastIndexOf('_'));
						}
					}
					// The name check guards against a bean that no longer matches its output; on a
					// mismatch nothing is written but the index still advances, keeping later
					// stages aligned.
					if(((BOutputBean)binaryOutputs.get(i)).getOutputName().getValue().equalsIgnoreCase(paramName))
					{
						if (binaryDiagnosticsBeans[binaryStageIndex].getEditedValue())
						{
							// Binary stages are written as floats, 1.0 for on and 0.0 for off.
							iWrite.writeNetworkParam((BDevice) ascotDevice, outputDiagnosticsParams[j], BFloat.make(1.0f));
						}
						else
						{
							iWrite.writeNetworkParam((BDevice) ascotDevice, outputDiagnosticsParams[j], BFloat.make(0f));
						}
					}
					// Advances once per non-null parameter, mirroring binaryStageIndex++ in
					// getBinaryOutputDetails.
					++binaryStageIndex;
				}
			}
		}
		int modulatingStageIndex = 0;
		List modulatingOutputs = null;
		// get all modulating outputs.
		modulatingOutputs = getModulatingOutputsForDiagnostics();
		for (int i = 0; i < modulatingOutputs.size(); i++)
		{
			INetworkParam[] outputDiagnosticsParams = deviceModelInfo.getDiagnosticsParam(((BOutputBean)modulatingOutputs.get(i)), ascotDevice);
			for(int j = 0; j < outputDiagnosticsParams.length; j++)
			{
				if (outputDiagnosticsParams[j] != null && modulatingDiagnosticsBeans[modulatingStageIndex] != null)
				{
					// Beans whose reading was NaN or infinite at load time are never written, yet
					// still take their index slot below.
					if(modulatingDiagnosticsBeans[modulatingStageIndex].isToBeDiagnosed())
					{
						String paramName = modulatingDiagnosticsBeans[modulatingStageIndex].getName();
						// Same suffix stripping as for binary stages: "Fan_Stage - 2" cuts at the
						// last underscore and yields "Fan".
						if(outputDiagnosticsParams.length > 1)
						{
							if (paramName.lastIndexOf('_') != -1)
							{
								paramName = paramName.substring(0, paramName.lastIndexOf('_'));
							}
						}
						if(((BOutputBean)modulatingOutputs.get(i)).getOutputName().getValue().equalsIgnoreCase(paramName))
						{
							// The edited float is written as-is, with no unit conversion in this
							// method.
							iWrite.writeNetworkParam((BDevice) ascotDevice, outputDiagnosticsParams[j], BFloat.make(modulatingDiagnosticsBeans[modulatingStageIndex].getEditedValue()));
						}
					}
					++modulatingStageIndex;
				}
			}
		}
	}
	
	private final void clearDeviceModelInfo() 
	{
		deviceModelInfo = null;
	}

	/**
	 * The device info is built first because every factory lookup below is keyed by it, and the
	 * model must be set before the output pin count is taken from it.
	 */
	public DiagnosticsHandler(IAscotDevice ascotDevice, IDeviceBean deviceBean)throws Exception
	{
		// Ensures the model field holds nothing from before this construction until the lookup
		// below succeeds.
		clearDeviceModelInfo();
		this.deviceBean = deviceBean;
		this.ascotDevice = ascotDevice;
		deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice);
		deviceFactory = factoryManager.getModelFactory(deviceInfo);
		deviceModelInfo = modelFactoryManager.getModelFactory(deviceInfo).getDeviceModel();
		// Sets this instance's count from its own model; other handlers are not affected.
		totalNumberOfOutputs = deviceModelInfo.getOutputPins().length;
		networkInterfaceInfo = modelFactoryManager.getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		// Used by loadDiagnostics to obtain the session populators for outputs and accessory
		// loops.
		networkInterfaceFactory = deviceFactory.getNetworkInterfaceFactory();
	}
}
