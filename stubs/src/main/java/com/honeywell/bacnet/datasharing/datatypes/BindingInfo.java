/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.datatypes;

/** One row of a controller's push or poll binding table: the remote object and the local variable. */
public class BindingInfo
{
  private int objectID;
  private int propID;
  private int priorityIndex;
  private int svIndex;

  public int getObjectID() { return objectID; }
  public void setObjectID(int v) { objectID = v; }

  public int getPropID() { return propID; }
  public void setPropID(int v) { propID = v; }

  public int getPriorityIndex() { return priorityIndex; }
  public void setPriorityIndex(int v) { priorityIndex = v; }

  /** The controller's variable reference (table value, offset by 0x7000). */
  public int getSvIndex() { return svIndex; }
  public void setSvIndex(int v) { svIndex = v; }
}
