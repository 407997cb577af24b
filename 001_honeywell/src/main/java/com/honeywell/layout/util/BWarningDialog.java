/*
 * Shows a resizable warning dialog that lists a map of warnings beside a warning icon, with an
 * OK-only button row; unlike the error and info variants, it can translate the warning keys
 * through a caller-supplied lexicon.
 */
package com.honeywell.layout.util;

import java.util.Map;

import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

public class BWarningDialog extends BAXDialog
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

  public BWarningDialog()
  {
  }

  public BWarningDialog(BWidget w, Map warnings, Lexicon lex)
  {
    super(w, TYPE.getModule().getLexicon().getText("ax.dialog.warning.title"), true);
    // This must be assigned before createContent runs, because that method reads lex to translate
    // keys; a null lex leaves them as given.
    this.lex = lex;
    setResizable(true);
    BImage image = BImage.make(BIcon.make(BOrd.make("local:|module://icons/x32/warning.png")));
    setContent(createContent(warnings, image));
  }

  public static final Type TYPE;
  static Class warningDialogClass;

  static 
  {
    Class cls = warningDialogClass;
    if(cls == null)
    {
      // Uses the same array-descriptor lookup as BAXDialog, giving this class its own TYPE.
      cls = warningDialogClass = loadClass("[Lcom.honeywell.layout.util.BWarningDialog;", false);
    }
    TYPE = Sys.loadType(cls);
  }
}
