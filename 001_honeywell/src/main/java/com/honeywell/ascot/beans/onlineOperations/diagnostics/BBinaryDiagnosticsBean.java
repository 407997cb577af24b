/*
 * Holds one binary diagnostic point as a plain mutable object: a name, the boolean value last read
 * and the boolean value edited for writing. The getters and setters read and store the fields
 * directly, and toString writes all three out for logging.
 */
package com.honeywell.ascot.beans.onlineOperations.diagnostics;

public class BBinaryDiagnosticsBean
{
  /**
   * <code>currentValue</code>
   */
  private boolean currentValue;

  /**
   * <code>editedValue</code>
   */
  private boolean editedValue;

  /**
   * <code>name</code>
   */
  private String  name;

  public boolean getCurrentValue()
  {
    return currentValue;
  }

  public boolean getEditedValue()
  {
    return editedValue;
  }

  public String getName()
  {
    return name;
  }

  public void setCurrentValue(final boolean currentValue)
  {
    this.currentValue = currentValue;
  }

  public void setEditedValue(final boolean editedValue)
  {
    this.editedValue = editedValue;
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  /**
   * Builds three lines of the form field == value, each ending in a newline; a null name is
   * written as null.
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
}
