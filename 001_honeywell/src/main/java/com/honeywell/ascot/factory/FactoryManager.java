package com.honeywell.ascot.factory;

import java.lang.reflect.Method;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.UtilityClass;

/**
 * FactoryManager
 */
public final class FactoryManager {
	/**
	 * For Singleton
	 */
	private static FactoryManager instance = null;
	/**
	 * CLASS_PACKAGE
	 */
	private static final String CLASS_PACKAGE = "com.honeywell.ascot.factory.";
	/**
	 * CONTROLLERFACTORY
	 */
	private static final String CONTROLLERFACTORY = "ControllerFactory";

	/**
	 * GET_INSTANCE_METHOD			
	 */
	private static final String GET_INSTANCE_METHOD = "getInstance";

	
	/**
	 * This method is used for getting controller factory
	 * @param modelInfo
	 * @return
	 * @throws Exception
	 */
	public final IDeviceNetworkInterfaceFactory getModelFactory(BDeviceInfo modelInfo) throws Exception {
		// The class name is the package, the model value and "ControllerFactory", so model value
		// "StandardOEM" resolves to StandardOEMControllerFactory; the model value must match a
		// class name exactly.
		String factoryName = new StringBuffer(CLASS_PACKAGE).append(modelInfo.getModel()
				.getValue()).append(CONTROLLERFACTORY).toString();

		Class factoryClass = null;
		// The class is loaded from the device type's module, so the factory must be packaged in
		// that module.
		factoryClass = UtilityClass.loadClass(modelInfo.getDeviceType().getModuleName(),factoryName);
		
		// The target class must have a public no-argument static getInstance method; null is
		// passed as the receiver of the static call, and a missing method throws
		// NoSuchMethodException.
		Method method = factoryClass.getMethod(GET_INSTANCE_METHOD, null);
		Object obj = method.invoke(factoryClass, null);
		return (IDeviceNetworkInterfaceFactory)obj;
	}

	/**
	 * This method is used for getting instance
	 * @return
	 */
	public static final FactoryManager getInstance() {
		if (instance == null) {
			instance = new FactoryManager();
		}
		return instance;
	}

	/**
	 * Constructor
	 */
	private FactoryManager() {
	}
}
