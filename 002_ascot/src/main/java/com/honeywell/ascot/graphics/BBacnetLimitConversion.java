package com.honeywell.ascot.graphics;

import com.honeywell.ascot.util.UtilityClass;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Proxy conversion that limits numeric device values to the range 0 to 100.
 */
public final class BBacnetLimitConversion extends BProxyConversion {

/**
 * The only instance; make() and both decode methods always return it, whatever was encoded.
 */
public static final BBacnetLimitConversion ZERO = new BBacnetLimitConversion(0);

/**
 * Default BBacnetLimitConversion instance, with zero stages.
 */
public static final BBacnetLimitConversion DEFAULT = ZERO;

  ////////////////////////////////////////////////////////////////
  //  Definition
  ////////////////////////////////////////////////////////////////

  /**
   * Create a conversion.
   */
  private BBacnetLimitConversion(int stages)
  {
      this.stages = stages;
  }
  
  /**
   * Create a conversion.
   */
  public static final BBacnetLimitConversion make()
  { UtilityClass.LOG.trace("Creating Modulating Output convertor with min max range");return DEFAULT;}



  ////////////////////////////////////////////////////////////////
  //  BProxyConversion 
  ////////////////////////////////////////////////////////////////
  
  /**
   * Perform the conversion (may override if value initially formats).
   */
  public final void convertDeviceToProxy(
  BProxyExt ext, BStatusValue inraw, BStatusValue outProxy)   throws Exception
  {
	  // Input that is not numeric is ignored and leaves outProxy unchanged.
	  if (inraw instanceof BStatusNumeric)
	  {
		  // Status is copied first so that a clamped value keeps the device status, e.g. 150
		  // becomes 100 with the original status.
		  double val = ((BStatusNumeric)inraw).getValue();
		  ((BStatusNumeric)outProxy).setStatus(((BStatusNumeric)inraw).getStatus());
		  if (val > 100.0)
		  {
			  ((BStatusNumeric)outProxy).setValue(100.0);
		  }
		  else if (val < 0.0)
		  {
			  ((BStatusNumeric)outProxy).setValue(0.0);
		  }
		  else
		  {
			  // Within range, value and status are both copied as they are.
			  outProxy.copyFrom(inraw);
		  }
	  }

  }

  /**
   * Perform the conversion (may override if value initially formats).
   */
  public final void convertProxyToDevice(
  BProxyExt ext, BStatusValue inProxy, BStatusValue outRaw)   throws Exception
  {
	//Nothing to be done for the proxy to device
  }

  ////////////////////////////////////////////////////////////////
  //  Associated lifecycle methods 
  ////////////////////////////////////////////////////////////////
  /**
   * Return if this instance equals obj.
   */
  public final boolean equals(Object obj)
  {
      // Since stages is always 0, every BBacnetLimitConversion is equal to every other.
      if (obj instanceof BBacnetLimitConversion)
          return ((BBacnetLimitConversion)obj).stages == stages;

      return false;
  }



  /**
   * Get the number of stages for this object.
   */
  public final int getStages()
  {
    return this.stages;
  }


  ////////////////////////////////////////////////////////////////
  //  Baja system methods 
  ////////////////////////////////////////////////////////////////

  public final Type getType()                       { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetLimitConversion .class);  

  /**
   * Initializer for decoding from a binary stream.
   */
  public final BObject decode(DataInput in)
    throws IOException
  {
    // The encoded stage count is read and discarded; make() is returned.
    in.readInt();
    return make();
  }
  
  /**
   * Initializer for decoding from a String.
   */
  public final BObject decodeFromString(String str)
    throws IOException
  {
    return make();
  }
  
  /**
   * Encode to a binary stream.
   */
  public final void encode(DataOutput out)
    throws IOException
  {
    // Writes 0, which decode reads and discards.
    out.writeInt(this.stages);
  }
  
  /**
   * Encode to a String.
   */
  public final String encodeToString()
    throws IOException
  {
    return BInteger.encode(this.stages);
  }

  private int stages;

}
