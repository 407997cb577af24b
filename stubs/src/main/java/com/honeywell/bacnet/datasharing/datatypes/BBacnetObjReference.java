/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BACnet object property a device shares, kept as a slot of the device and linked to another
 * device's reference. objType 0 is an input (link target), 1 an output (link source).
 * The intervals, variable reference and network object type are -1 until set.
 */
public class BBacnetObjReference extends BStruct
{
  public static final Property objName = newProperty(0, "", null);
  public static final Property objType = newProperty(0, 0, null);
  public static final Property objectID = newProperty(0, 0, null);
  public static final Property propID = newProperty(0, 85, null);
  public static final Property priorityIndex = newProperty(0, -1, null);
  public static final Property nwObjType = newProperty(0, -1, null);
  public static final Property variableRef = newProperty(0, -1, null);
  public static final Property gpuInterval = newProperty(0, -1, null);
  public static final Property fdInterval = newProperty(0, -1, null);

  public String getObjName() { return getString(objName); }
  public void setObjName(String v) { setString(objName, v, null); }
  public int getObjType() { return getInt(objType); }
  public void setObjType(int v) { setInt(objType, v, null); }
  public int getObjectID() { return getInt(objectID); }
  public void setObjectID(int v) { setInt(objectID, v, null); }
  public int getPropID() { return getInt(propID); }
  public void setPropID(int v) { setInt(propID, v, null); }
  public int getPriorityIndex() { return getInt(priorityIndex); }
  public void setPriorityIndex(int v) { setInt(priorityIndex, v, null); }
  public int getNwObjType() { return getInt(nwObjType); }
  public void setNwObjType(int v) { setInt(nwObjType, v, null); }
  public int getVariableRef() { return getInt(variableRef); }
  public void setVariableRef(int v) { setInt(variableRef, v, null); }
  /** Send interval in seconds of an output. */
  public int getGpuInterval() { return getInt(gpuInterval); }
  public void setGpuInterval(int v) { setInt(gpuInterval, v, null); }
  /** Fail-detect interval in seconds of an input. */
  public int getFdInterval() { return getInt(fdInterval); }
  public void setFdInterval(int v) { setInt(fdInterval, v, null); }

  public static final Type TYPE = Sys.loadType(BBacnetObjReference.class);
  public Type getType() { return TYPE; }
}
