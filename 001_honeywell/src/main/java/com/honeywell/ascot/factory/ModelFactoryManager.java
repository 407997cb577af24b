/*
 * Finds a device's data-model factory by reflection: getModelFactory builds a class name from the
 * model value, loads it through the device type's module, and calls its static getInstance. A
 * single shared manager is created lazily by getInstance, with no locking.
 */
package com.honeywell.ascot.factory;

import java.lang.reflect.Method;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.UtilityClass;

public final class ModelFactoryManager
{
	/**
	 * becoz of singleton
	 */
	
	private static ModelFactoryManager instance = null;
    /**
     * includes complete package
     */
    private static final String CLASS_PACKAGE = "com.honeywell.ascot.factory.";
    /***
     * includes functionality name
     */
    private static final String FACTORY = "Factory";
    /***
     * To get the instance
     */
    private static final String GET_INSTANCE_METHOD = "getInstance";
	

    /**
     * For controller types
     * @param modelInfo
     * @return
     * @throws Exception
     */
    public final IDeviceDataModelFactory getModelFactory(BDeviceInfo modelInfo)
            throws Exception {
              // Example: model value Foo gives com.honeywell.ascot.factory.FooFactory; a missing
              // class or no static getInstance surfaces as an exception.
              String factoryName = new StringBuffer(CLASS_PACKAGE).append(modelInfo.getModel().getValue()).append(FACTORY).toString();
            Class factoryClass = null;
  	      factoryClass = UtilityClass.loadClass(modelInfo.getDeviceType().getModuleName(),factoryName);
		Method method = factoryClass.getMethod(GET_INSTANCE_METHOD, null);
                Object obj = method.invoke(factoryClass, null);

                // The cast fails if the loaded class does not implement IDeviceDataModelFactory.
                return (IDeviceDataModelFactory) obj;
	}

    /**
     * To get the model factory instance
     * @return
     */
    public static final ModelFactoryManager getInstance()
    {
    	if(instance== null)
    	{
    		instance = new ModelFactoryManager();
    	}
        return instance;
    }

	/**
    * Constructor
    */
	private ModelFactoryManager(){
	}
}
