/* Stand-in for the Niagara framework (com.tridium.workbench.fieldeditors.BTimeFE), written from this project's callers. */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** The editor of a time of day (it keeps the time it is loaded with). */
public class BTimeFE extends BWbFieldEditor
{
  /**
   * This stub builds no editing widget, unlike the real time field editor.
   */
  public BTimeFE() { }

  public static final Type TYPE = Sys.loadType(BTimeFE.class);
  public Type getType() { return TYPE; }
}
