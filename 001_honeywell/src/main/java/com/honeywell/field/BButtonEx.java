/*
 * Wraps a BButton added as child "Button1" of a bordered component and kept in ctrl. On every
 * setBounds or setSize the button is stretched to the full width and to the height minus 4,
 * starting 4 units down.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;

public class BButtonEx extends BBorderedComponent

  {
  public BButtonEx()
                  {
   ctrl = new BButton("Button");
   add("Button1", ctrl);
              }

  public BButtonEx(String s)
                  {
   ctrl = new BButton(s);
   add("Button1", ctrl);
              }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Example: setBounds(10, 10, 80, 30) gives ctrl bounds (0, 4, 80, 26).
   */
  public void setBounds(double d, double d1, double d2, double d3)
  {
   super.setBounds(d, d1, d2, d3);

   ctrl.setBounds(0, 1 * 4, d2, d3 - (1 * 4));

   repaint();
  }

  public void setSize(double d, double d1)
  {
   super.setSize(d, d1);

   ctrl.setBounds(0, 1 * 4, d, d1 - (1 * 4));

   repaint();
  }

  public void setText(String s)
  {
   // ctrl must still be the BButton created in the constructor, since it is cast without a check.
   BButton button = (BButton)ctrl;
   button.setText(s);
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.honeywell.field.BButtonEx.TYPE$ @*/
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
  /**
   * Resolves the class from its array descriptor so Sys.loadType can register the Type returned by
   * getType.
   */
  static
  {
    Class cls = typeClass;
    if(cls == null)
      cls = typeClass = loadClass("[Lcom.honeywell.field.BButtonEx;", false);
    TYPE = Sys.loadType(cls);
  }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
