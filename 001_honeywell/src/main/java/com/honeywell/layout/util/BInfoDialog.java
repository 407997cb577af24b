/*
 * Shows a resizable information dialog that lists a map of entries beside an info icon, with an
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

public class BInfoDialog extends BAXDialog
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

  public BInfoDialog()
  {
  }

  public BInfoDialog(BWidget w, Map info)
  {
    // lex is not assigned in this class, so entry keys appear as given; each key is a bold line,
    // with its value beneath when non-empty.
    super(w, TYPE.getModule().getLexicon().getText("ax.dialog.info.title"), true);
    setResizable(true);
    BImage image = BImage.make(BIcon.make(BOrd.make("local:|module://icons/x32/info.png")));
    setContent(createContent(info, image));
  }

  public static final Type TYPE;
  static Class infoDialogClass;

  static 
  {
    Class cls = infoDialogClass;
    if(cls == null)
    {
      // Uses the same array-descriptor lookup as BAXDialog, giving this class its own TYPE.
      cls = infoDialogClass = loadClass("[Lcom.honeywell.layout.util.BInfoDialog;", false);
    }
    TYPE = Sys.loadType(cls);
  }
}
