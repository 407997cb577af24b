/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.job.BDiscoveryPointTable), written from this project's callers. */
package com.tridium.bacnet.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The properties of one discovered object, each a BDiscoveryPoint child. */
public class BDiscoveryPointTable extends BComponent {
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDiscoveryPointTable.class);
}
