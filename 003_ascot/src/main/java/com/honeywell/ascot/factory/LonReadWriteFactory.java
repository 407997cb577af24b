package com.honeywell.ascot.factory;

import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.read.LonNetworkInterfaceReadOffline;
import com.honeywell.ascot.network.read.LonNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOffline;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOnline;

/**
 * LonReadWriteFactory class consists of implemented methods which returns respective factory object as per inputs passed.
 *
 */
public final class LonReadWriteFactory implements IReadWriteFactory {

    /**
     * Single shared factory, created lazily and without synchronization.
     */
    private static LonReadWriteFactory objReadWriteFactory = null;

    /**
     * This method gets the LonReadWriteFactory instance.
     * @return - IReadWriteFactory.
     */

    public static final IReadWriteFactory getInstance() {
        if (objReadWriteFactory == null) {
            objReadWriteFactory = new LonReadWriteFactory();
        }
        return objReadWriteFactory;
    }

    /**
     * This method returns Lon Read Offline.
     * @return Lon Read Offline.
     */

    public final IRead getNetworkInterfaceReadOffline() {
        // Each call returns a new reader or writer, so callers hold no shared state between calls.
        return new LonNetworkInterfaceReadOffline();
    }

    /**
     * This method returns Lon Read Online.
     * @return Returns Lon Read Online.
     */

    public final IRead getNetworkInterfaceReadOnline() {
        return new LonNetworkInterfaceReadOnline();
    }

    /**
     * This method returns Lon write Offline.
     * @return Returns Lon Write Offline.
     */

    public final IWrite getNetworkInterfaceWriteOffline() {
        return new LonNetworkInterfaceWriteOffline();
    }

    /**
     * This method returns Lon write Online.
     * @return Returns Lon Write Online.
     */

    public final IWrite getNetworkInterfaceWriteOnline() {
        // Used by LonDiagnosticsHandler to send manual and normal mode requests to the live
        // device.
        return new LonNetworkInterfaceWriteOnline();
    }

    /**
     * Private constructor, instances are obtained through getInstance.
     */

    private LonReadWriteFactory() {

    }
}
