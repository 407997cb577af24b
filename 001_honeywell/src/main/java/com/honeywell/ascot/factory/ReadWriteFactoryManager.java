package com.honeywell.ascot.factory;

import java.lang.reflect.Method;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.UtilityClass;

/**
 * This class manages the read write factory based on the protocol 
 */
public final class ReadWriteFactoryManager {
	/**
	 * becoz of singleton
	 */
	
	private static ReadWriteFactoryManager instance = null;
	/**
	 * includes complete package
	 */
	private static final String CLASS_PACKAGE = "com.honeywell.ascot.factory.";
	/***
	 * includes functionality name
	 */
	private static final String CLASS_NAME = "ReadWriteFactory";
	/***
	 * To get the instance
	 */
	private static final String GET_INSTANCE_METHOD = "getInstance";
	
	
	/**
	 * This method is used for getting read write factory
	 * @param modelInfo
	 * @return
	 * @throws Exception
	 */
	public final IReadWriteFactory getReadWriteFactory(BDeviceInfo modelInfo)throws Exception {
		String factoryName;
		String moduleName =modelInfo.getDeviceType().getModuleName();
		String modelName = null;
		// If the module name contains both "Lon" and "Bacnet", Bacnet wins because it is checked
		// last. If it contains neither, modelName stays null and the class name becomes
		// "...nullReadWriteFactory", which fails to load.
		if(moduleName.indexOf("Lon")>=0){
			modelName = "Lon";
		}
		if(moduleName.indexOf("Bacnet")>=0){
			modelName = "Bacnet";
		}
		factoryName = new StringBuffer(CLASS_PACKAGE).append(modelName)
		.append(CLASS_NAME).toString();
		
		Class factoryClass = UtilityClass.loadClass(moduleName,
				factoryName);
		// The target class must have a public no-argument static getInstance method returning an
		// IReadWriteFactory.
		Method method = factoryClass.getMethod(GET_INSTANCE_METHOD, null);
		Object obj = method.invoke(factoryClass, null);
		return (IReadWriteFactory) obj;
	}
	
	/**
	 * This method is used for getting instance
	 * @return
	 */
	public static final ReadWriteFactoryManager getInstance() {
		if (instance == null) {
			instance = new ReadWriteFactoryManager();
		}
		return instance;
	}

	/**
	 * Constructor
	 */
	private ReadWriteFactoryManager() {
	}
}
