/*
 * Defines a Baja numeric control point that reads a LonWorks value through a BLonFloatProxyExt.
 */
package com.honeywell.ascot.points;

import javax.baja.control.BNumericPoint;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.proxy.BLonFloatProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonNumericPoint
  extends BNumericPoint
{  
  public BLonNumericPoint() {}
  
  public BLonNumericPoint(String targetComp, String targetName) {
    
   
    // No facets are set here, so units and precision keep the point's defaults.
    BLonFloatProxyExt floatExt = new BLonFloatProxyExt();
    floatExt.setTargetComp(targetComp);
    floatExt.setTargetName(targetName);
    
    // Uses pollOnly, the same link type as the other point classes in this package.
    floatExt.setLinkType(BLonLinkType.pollOnly);
    
    // The extension is attached only after its target names and link type are set.
    setProxyExt(floatExt);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BLonNumericPoint.class);

  /**
   * @return The runtime type of this object
   */
  public Type getType() { return TYPE; }

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/
}
