/*
 * Shows a Yes/No confirmation: the prompt sits beside a question icon, addButtons with type 12
 * adds the Yes and No buttons, and show returns 4 or 8.
 */
package com.honeywell.layout.util;

import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BConfirmationDialog extends BAXDialog
{

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Overloads rather than overrides the map-based createContent; type 12 presets the result to 8,
   * so a dismissal counts as No.
   */
  protected BWidget createContent(String msg)
  {
    BImage image = BImage.make(BIcon.make(BOrd.make("local:|module://icons/x32/question.png")));
    BLabel dialogIcon = new BLabel(image, msg);
    dialogIcon.setHalign(BHalign.left);
    BWidget ret = addButtons(12, dialogIcon);
    return ret;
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

  public BConfirmationDialog()
  {
  }

  public BConfirmationDialog(BWidget w, String prompt)
  {
    // The title comes from the module lexicon. Content is set here after the superclass
    // constructor; the no-argument constructor leaves the dialog empty with result -1.
    super(w, TYPE.getModule().getLexicon().getText("Confirmation"), true);
    setContent(createContent(prompt));
  }

  public static final Type TYPE;
  static Class confirmationDialogClass;

  static 
  {
    Class cls = confirmationDialogClass;
    if(cls == null)
    {
      cls = confirmationDialogClass = loadClass("[Lcom.honeywell.layout.util.BConfirmationDialog;", false);
    }
    TYPE = Sys.loadType(cls);
  }
}
