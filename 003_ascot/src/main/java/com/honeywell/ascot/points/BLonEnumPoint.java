/*
 * Defines a Baja enum control point whose range facet and BLonEnumProxyExt come from the
 * constructor arguments.
 */
package com.honeywell.ascot.points;

import javax.baja.control.BEnumPoint;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.proxy.BLonEnumProxyExt;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonEnumPoint
  extends BEnumPoint
{  
  public BLonEnumPoint() {}
  
  public BLonEnumPoint(String targetComp, String targetName, BEnumRange range) {
    // Stores the range under the facet key "range", so the point's ordinals take their names from
    // the given BEnumRange.
    setFacets(BFacets.make("range", range));

    // Declared as the BLonProxyExt base type because only the common setters are used.
    BLonProxyExt ext;

    ext = new BLonEnumProxyExt();    
    ext.setTargetComp(targetComp);
    ext.setTargetName(targetName);
    
    // Uses pollOnly, the same link type as the other point classes in this package.
    ext.setLinkType(BLonLinkType.pollOnly);
    
    setProxyExt(ext);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BLonEnumPoint.class);

  /**
   * @return The runtime type of this object
   */
  public Type getType() { return TYPE; }

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/
  
}
