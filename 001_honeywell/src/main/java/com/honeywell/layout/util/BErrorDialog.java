/*
 * Shows a resizable error dialog that lists a map of messages beside an error icon, with an
 * OK-only button row and a title from the module lexicon.
 */
package com.honeywell.layout.util;

import java.util.Map;

import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BErrorDialog extends BAXDialog
{

  public Type getType()
  {
    return TYPE;
  }

  static Class loadClass(String s, boolean isArray)
  {
    try
    {
      Class cls = Class.forName(s);
      return isArray ? cls : cls.getComponentType();
    }
    catch(ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  public BErrorDialog()
  {
  }

  public BErrorDialog(BWidget w, Map errors)
  {
    // lex is not assigned in this class, so message keys appear as given; each key is a bold line,
    // with its value beneath when non-empty.
    super(w, TYPE.getModule().getLexicon().getText("ax.dialog.error.title"), true);
    setResizable(true);
    BImage image = BImage.make(BIcon.make(BOrd.make("local:|module://icons/x32/error.png")));
    setContent(createContent(errors, image));
  }

  public static final Type TYPE;
  static Class errorDialogClass;

  static 
  {
    Class cls = errorDialogClass;
    if(cls == null)
    {
      // Uses the same array-descriptor lookup as BAXDialog, giving this class its own TYPE.
      cls = errorDialogClass = loadClass("[Lcom.honeywell.layout.util.BErrorDialog;", false);
    }
    TYPE = Sys.loadType(cls);
  }
}
