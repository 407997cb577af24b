/*
 * Download options for a device, added as two boolean Baja properties on the driver's
 * BDownloadParameters. One requests a download of all configuration; the other, on by default,
 * aborts when the controller has been modified. The TYPE constant registers the class with the
 * Baja type system.
 */
package com.honeywell.ascot.device;

import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscDownloadParameters
extends BDownloadParameters {

    /**
     * Defaults to false; callers set it to request every configuration item.
     */
    public static final Property downloadAllConfiguration   = newProperty(0, false, null);
    /**
     * Defaults to true, so the abort check is active unless a caller turns it off.
     */
    public static final Property abortIfControllerIsModified    = newProperty(0, true, null);

    
    public boolean getDownloadAllConfiguration() { return getBoolean(downloadAllConfiguration); }
    public void setDownloadAllConfiguration(boolean v) { setBoolean(downloadAllConfiguration, v, null); }

    public boolean getAbortIfControllerIsModified() { return getBoolean(abortIfControllerIsModified); }
    public void setAbortIfControllerIsModified(boolean v) { setBoolean(abortIfControllerIsModified, v, null); }

    public Type getType() { return TYPE; }
    static Class typeClass;
    /**
     * typeClass is declared above TYPE, so it is still null during static initialization.
     * classForName then resolves "[Lcom.honeywell.ascot.device.BAscDownloadParameters;" to its
     * component class, this class.
     */
    public static final Type TYPE = Sys.loadType(typeClass == null ? (typeClass = classForName("[Lcom.honeywell.ascot.device.BAscDownloadParameters;", false)) : typeClass);
    static Class classForName(String className, boolean asArray)
    {
        try
        {
            Class cls = Class.forName(className);
            if (!asArray)
                cls = cls.getComponentType();

            return cls;
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }

}
