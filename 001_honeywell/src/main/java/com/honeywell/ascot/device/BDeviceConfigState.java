/*
 * Tracks which configuration items of a controller are pending, as a Baja bit set property indexed
 * by config bit number. It also holds a time-set flag, a revision number and a tool version.
 * Callers mark items with setConfigBit, setAllConfigBits or setConfigBitsFor, clear them with the
 * reset methods, and query them with isConfigurationModified and isRestartRequired, each bounded
 * by a maxConfigsPerDevice count. Every change builds a new BBitSet with BBitSet.make and stores
 * it through the property setter. Subclasses decide per bit what a full download includes by
 * overriding writeDuringFullDownload.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.factory.ModelFactoryManager;

import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
*
*  Representation of controller device configuration state.
*
*
*
*/

public class BDeviceConfigState
    extends BComponent {

  //////////////////////////////////////////////////////////////////////////
  // Componentspace
  //////////////////////////////////////////////////////////////////////////

  // Bits
  public static final Property bitset = newProperty(0, BBitSet.EMPTY, null);
  public BBitSet getBitset() { return (BBitSet)get(bitset); }
  public void setBitset(BBitSet v) { set(bitset, v, null); }
  
  public static final Property timeToBeSetDuringDownload = newProperty(0, false, null);
  public boolean getTimeToBeSetDuringDownload() { return getBoolean(timeToBeSetDuringDownload); }
  public void setTimeToBeSetDuringDownload(boolean v) { setBoolean(timeToBeSetDuringDownload, v, null); }
 
  /**
   * Defaults to -1.
   */
  public static final Property revisionNumber = newProperty(0, -1, null);
  public int getRevisionNumber() { return getInt(revisionNumber); }
  public void setRevisionNumber(int v) { setInt(revisionNumber, v, null); }
  
  public static final Property toolVersion = newProperty(0, "", null);
  public String getToolVersion() { return getString(toolVersion); }
  public void setToolVersion(String v) { setString(toolVersion, v, null); }

  //////////////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  static Class typeClass;
  public static final Type TYPE = Sys.loadType(typeClass == null ? (typeClass = classForName("[Lcom.honeywell.ascot.device.BDeviceConfigState;", false)) : typeClass);

  
  //////////////////////////////////////////////////////////////////////////
  // Config Bit Methods
  //////////////////////////////////////////////////////////////////////////

  public boolean getConfigBit(int configBitNumber) {
    // No range check is made; the bit number goes straight to the bit set.
    return getBitset().getBit(configBitNumber);
  }

  /**
   * Resets all config bits.
   */
  public void resetAllConfigBits() {
    // Storing the EMPTY constant also lets isConfigurationModified and isRestartRequired return
    // early through their equals check.
    setBitset(BBitSet.EMPTY);
  }

  /**
   * Resets a config bit.
   */
  public void resetConfigBit(int configBitNumber) {
    // Negative numbers are ignored rather than passed to BBitSet.make.
    if (configBitNumber<0) return;
    setBitset(BBitSet.make(getBitset(), configBitNumber,false));
  }

  /**
   * Sets all bits that are written during a full download.
   */
  public void setAllConfigBits(int maxConfigsPerDevice,BDeviceInfo info) {
   try{
    // The model factory for the device described by info supplies the network interface info that
    // writeDuringFullDownload receives for each bit.
    INetworkInterfaceInfo ni_info = ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
    // This loop only sets bits and never clears them. With maxConfigsPerDevice 3 and the hook
    // rejecting bit 1, bits 0 and 2 become set and bit 1 keeps its previous value.
    for (int configBitNumber = 0;configBitNumber < maxConfigsPerDevice;configBitNumber++){
       BBitSet currentBitSet    = getBitset();
       if (writeDuringFullDownload(configBitNumber,ni_info)){
          setBitset(BBitSet.make(currentBitSet, configBitNumber, true));
       }
    }
   }catch (Exception ex){
     // A failure, for example while getting the model factory, is printed and swallowed, and any
     // bits already set stay in place.
     ex.printStackTrace();
   }
 }

  /**
   * Set a Bit. 
   */
  public void setConfigBit(int configBitNumber) {
    // Same negative guard as resetConfigBit.
    if (configBitNumber<0) return;
    setBitset(BBitSet.make(getBitset(), configBitNumber,true));
  }

  /**
   * Returns true if any config bit below maxConfigsPerDevice is ON.
   */
  public boolean isConfigurationModified(int maxConfigsPerDevice) {
    // An empty bit set has no bit on, so the loop is skipped.
    if (getBitset().equals(BBitSet.EMPTY)) return false;
    else{
      // Bits at or above maxConfigsPerDevice are ignored: with bits {7} and a maximum of 5, the
      // result is false.
      for (int configBitNumber = 0;configBitNumber < maxConfigsPerDevice;configBitNumber++){
        if (getBitset().getBit(configBitNumber)) return true;
      }
      return false;
    }
  }

  /**
   * Returns true only when some bit below maxConfigsPerDevice is both set and listed in
   * deviceRestartRequiredBits. contains uses equals, so the list must hold Integer values. With
   * list [2, 5], maximum 4 and bits {2} the result is true; with bits {5} it is false.
   */
  public boolean isRestartRequired(int maxConfigsPerDevice,List deviceRestartRequiredBits) {
    if (getBitset().equals(BBitSet.EMPTY)) return false;
    else{
      for (int configBitNumber = 0;configBitNumber < maxConfigsPerDevice;configBitNumber++){
        if (deviceRestartRequiredBits.contains(new Integer(configBitNumber))){
          if (getBitset().getBit(configBitNumber)) return true;
        }  
      }
      return false;
    }
  }
  
  /**
   * ORs the bits of restartRequiredConfigState below maxConfigsPerDevice into this state; bits
   * already set here stay set and nothing is cleared.
   */
  public void setConfigBitsFor(int maxConfigsPerDevice,BDeviceConfigState restartRequiredConfigState){
    for (int configBitNumber = 0;configBitNumber < maxConfigsPerDevice;configBitNumber++){
      BBitSet currentBitSet    = getBitset();
      if (restartRequiredConfigState.getBitset().getBit(configBitNumber)) {
          setBitset(BBitSet.make(currentBitSet, configBitNumber, true));
      }
    }
  }
 
  /**
   * The base rule writes every bit during a full download; subclasses override it to exclude bits.
   */
  protected boolean writeDuringFullDownload(int configBitNumber,INetworkInterfaceInfo networkInterfaceInfo) {
      return true;
  }
  
  public String toString(Context cx) {
    // Produces, for example, "Time Flag: false;Revision Number: -1;Tool Version: ;" then a newline
    // and "Bit Set:" followed by the bit set's own text.
    return "Time Flag: "+getTimeToBeSetDuringDownload()+";Revision Number: "+getRevisionNumber()+";Tool Version: "+getToolVersion()+";\nBit Set:"+getBitset().toString(cx);
  }
  
  /**
   * Copies the time flag and the tool version only; revisionNumber and the bit set are left
   * unchanged.
   */
  public void copyAllExceptBitSetFrom(BDeviceConfigState configStateSrc){
      setTimeToBeSetDuringDownload(configStateSrc.getTimeToBeSetDuringDownload());
      setToolVersion(configStateSrc.getToolVersion());
  }
 
  public void copyDeviceSpecificParameters(BDeviceConfigState configStateSrc){
  }
  /**
   *  Returns the class for the given String name dynamically.
   */
  static Class classForName(String className, boolean asArray)
  {
    try
    {
      // As in the other types here, an array descriptor with asArray false returns the element
      // class, and a missing class becomes NoClassDefFoundError.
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
