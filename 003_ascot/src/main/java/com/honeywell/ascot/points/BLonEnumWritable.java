/*
 * Defines a writable Baja enum point linked to a LonWorks value. Its constructor sets the same
 * range facet and pollOnly BLonEnumProxyExt that BLonEnumPoint sets.
 */
package com.honeywell.ascot.points;

import javax.baja.control.BEnumWritable;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.proxy.BLonEnumProxyExt;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonEnumWritable
  extends BEnumWritable
{  
  public BLonEnumWritable() {}
  
  public BLonEnumWritable(String targetComp, String targetName, BEnumRange range) {
    
    // Facets are set before the proxy extension is built, so the range is already on the point
    // when the extension is attached.
    setFacets(BFacets.make("range", range));
    
    BLonProxyExt ext;

    ext = new BLonEnumProxyExt();    
    ext.setTargetComp(targetComp);
    ext.setTargetName(targetName);
    
    // Even though the point is writable, the link type is pollOnly, like the read-only points.
    ext.setLinkType(BLonLinkType.pollOnly);
    
    // Replaces the default proxy extension with the configured one.
    setProxyExt(ext);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BLonEnumWritable.class);

  /**
   * @return The runtime type of this object
   */
  public Type getType() { return TYPE; }

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/
}
