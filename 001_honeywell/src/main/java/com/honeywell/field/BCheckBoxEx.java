/*
 * Wraps a BCheckBox added as child "Label1" of a bordered component and kept in ctrl, with its
 * text, selection or a ToggleCommand set at construction. Its first 10 by 10 bounds hold only
 * until setBounds or setSize, which stretch it to the full width and to the height minus 4,
 * starting 4 units down.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.ToggleCommand;

public class BCheckBoxEx extends BBorderedComponent
{
   public BCheckBoxEx()
  {
   ctrl = new BCheckBox("Check box");
   ctrl.setBounds(0.0, 0.0,    10.0, 10.0);

   add("Label1", ctrl);
  }

  public BCheckBoxEx(String s)
  {
   // The checkbox is created with the text "Check box" and then given s, so it starts showing s.
   ctrl = new BCheckBox("Check box");
   ((BCheckBox)ctrl).setText(s);
   ctrl.setBounds(0.0, 0.0,    10.0, 10.0);

   add("Label1", ctrl);
  }

  public BCheckBoxEx(String s, boolean flag)
  {
   ctrl = new BCheckBox("Check box");
   ((BCheckBox)ctrl).setText(s);
   ((BCheckBox)ctrl).setSelected(flag);
   ctrl.setBounds(0.0, 0.0,    10.0, 10.0);

   add("Label1", ctrl);
  }

  public BCheckBoxEx(ToggleCommand toggleCommand)
  {
   ctrl = new BCheckBox(toggleCommand);
   ctrl.setBounds(0.0, 0.0,    10.0, 10.0);

   add("Label1", ctrl);
  }

  public Type getType()
  {
    return TYPE;
  }

  public void setBounds(double d, double d1, double d2, double d3)
  {
   super.setBounds(d, d1, d2, d3);

   ctrl.setBounds(0, 1 * 4, d2, d3 - (1 * 4));

   repaint();
  }

  public void setSize(double d, double d1)
  {
   super.setSize(d, d1);

   // Example: setSize(120, 24) gives ctrl bounds (0, 4, 120, 20).
   ctrl.setBounds(0, 1 * 4, d, d1 - (1 * 4));

   repaint();
  }

  public void setText(String s)
  {
   // ctrl must remain the BCheckBox created in the constructor, since it is cast without a check.
   BCheckBox checkBox = (BCheckBox)ctrl;
   checkBox.setText(s);
  }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.honeywell.field.BCheckBoxEx.TYPE$ @*/
  public static final Type TYPE;
  static Class loadClass(String s, boolean isArray)
  {
    try
    {
      Class cls = Class.forName(s);
      if(!isArray)
        cls = cls.getComponentType();
      return cls;
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class typeClass;
  static
  {
    Class cls = typeClass;
    if(cls == null)
      cls = typeClass = loadClass("[Lcom.honeywell.field.BCheckBoxEx;", false);
    TYPE = Sys.loadType(cls);
  }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
