/*
 * Holds one modulating diagnostic point: a name, the float value read, the float value edited and
 * a toBeDiagnosed flag that marks whether the point takes part. The constructor runs initialize,
 * so a new instance starts with the flag true and both floats at 0.0.
 */
package com.honeywell.ascot.beans.onlineOperations.diagnostics;

public class BModulatingDiagnosticsBean
{
  /**
   * <code>currentValue</code>
   */
  private float   currentValue;

  /**
   * <code>editedValue</code>
   */
  private float   editedValue;

  /**
   * <code>name</code>
   */
  private String  name;

  /**
   * <code>toBeDiagnosed</code>
   */
  private boolean toBeDiagnosed;

  public float getCurrentValue()
  {
    return currentValue;
  }

  public float getEditedValue()
  {
    return editedValue;
  }

  public String getName()
  {
    return name;
  }

  public void setCurrentValue(final float currentValue)
  {
    this.currentValue = currentValue;
  }

  public void setEditedValue(final float editedValue)
  {
    this.editedValue = editedValue;
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  /**
   * Writes the name and both values, one per line, but leaves out the toBeDiagnosed flag.
   */
  public String toString()
  {
    final StringBuffer buffer = new StringBuffer();

    buffer.append(new StringBuffer("currentValue").append(" == ").append(currentValue).toString());
    buffer.append("\n");
    buffer.append(new StringBuffer("editedValue").append(" == ").append(editedValue).toString());
    buffer.append("\n");
    buffer.append(new StringBuffer("name").append(" == ").append(name).toString());
    buffer.append("\n");

    return buffer.toString();
  }

  public boolean isToBeDiagnosed()
  {
    return toBeDiagnosed;
  }

  public void setToBeDiagnosed(final boolean toBeDiagnosed)
  {
    this.toBeDiagnosed = toBeDiagnosed;
  }

  /**
   * Sets the only starting value that differs from the field defaults; the constructor calls this
   * before the object is returned.
   */
  private final void initialize()
  {
    toBeDiagnosed = true;
  }

  public BModulatingDiagnosticsBean()
  {
    initialize();
  }

}
