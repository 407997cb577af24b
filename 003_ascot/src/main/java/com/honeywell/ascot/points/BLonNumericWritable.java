/*
 * Defines a writable Baja numeric point bound to a LonWorks value through a BLonFloatProxyExt.
 */
package com.honeywell.ascot.points;

import javax.baja.control.BNumericWritable;
import javax.baja.lonworks.enums.BLonLinkType;
import javax.baja.lonworks.proxy.BLonFloatProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonNumericWritable
  extends BNumericWritable
{  
  public BLonNumericWritable() {}
  
  public BLonNumericWritable(String targetComp, String targetName) {
    
   
    // Same setup as BLonNumericPoint. No facets are set, so units and precision stay at their
    // defaults.
    BLonFloatProxyExt floatExt = new BLonFloatProxyExt();
    floatExt.setTargetComp(targetComp);
    floatExt.setTargetName(targetName);
    
    // The link type is pollOnly even though the point is writable.
    floatExt.setLinkType(BLonLinkType.pollOnly);
    
    setProxyExt(floatExt);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BLonNumericWritable.class);

  /**
   * @return The runtime type of this object
   */
  public Type getType() { return TYPE; }

/*- ------------ END BAJA AUTO GENERATED CODE ------------ -*/
}
