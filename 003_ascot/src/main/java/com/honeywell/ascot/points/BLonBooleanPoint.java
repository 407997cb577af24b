/*
 * Defines a Baja boolean control point bound to a LonWorks value through a BLonBooleanProxyExt.
 */
package com.honeywell.ascot.points;

import javax.baja.control.BBooleanPoint;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.proxy.BLonBooleanProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonBooleanPoint
  extends BBooleanPoint
{  
  /**
   * Leaves the default proxy extension in place, as Baja needs a public no-argument constructor to
   * create instances.
   */
  public BLonBooleanPoint() {}
  
  /**
   * The LonWorks component and value names go onto the proxy extension, not onto the point itself.
   */
  public BLonBooleanPoint(String targetComp, String targetName) {
    
    BLonBooleanProxyExt floatExt = new BLonBooleanProxyExt();
    floatExt.setTargetComp(targetComp);
    floatExt.setTargetName(targetName);
    
    // Fixes the link type to pollOnly in place of the extension's default.
    floatExt.setLinkType(BLonLinkType.pollOnly);
    
    // The extension is attached only after its target and link type are set.
    setProxyExt(floatExt);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BLonBooleanPoint.class);

  /**
   * @return The runtime type of this object
   */
  public Type getType() { return TYPE; }

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/
}
