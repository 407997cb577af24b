/*
 * Dialog that records whether the user dismissed its window and, if a warning string was passed
 * in, shows that warning as soon as the dialog opens. Every constructor calls init to clear both
 * fields. Callers open the dialog, then read getWindowClosing to tell a dismissed window from one
 * closed in code.
 */
package com.honeywell.ascot.views.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWindowEvent;

/*
 Dialog that can optionally display a warning message when it is opened.

 If the property windowClosing is true, then the window was canceled or closed.
*/
public class BAscDialog extends BDialog
{

  String warning;

  //flag to see if the window is closed
  private boolean isWindowClosing;

  public Type getType() { return TYPE; }

  @Override
  public void windowClosing(BWindowEvent event)
  {
    // The flag is set before close() and is only set here, so a dialog closed by calling close()
    // directly still reports false.
    this.isWindowClosing = true;
    close();
  }

  public void open(double width, double height, double x, double y)
  {
    super.open(width, height, x, y);
  }

  public void open()
  {
    super.open();

  }


  public void close()
  {
    super.close();
  }

  @Override public void windowOpened(BWindowEvent event)
  {
    try
    {
      // A null warning, the default from init, means nothing is shown on opening.
      if (warning != null)
      {
        BDialog.warning(this.getOwner(), "Warning", warning);
      }
    }
    catch (Exception ex)
    {
      // Any exception while showing the warning is printed and not rethrown, so the dialog still
      // opens.
      ex.printStackTrace();
    }

  }

  public boolean getWindowClosing()
  {
    return isWindowClosing;
  }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  public static final Type TYPE = Sys.loadType(BAscDialog.class);
////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

  private final void init()
  {
    warning = null;
    isWindowClosing = false;
  }

  public BAscDialog()
  {
    init();
  }

  public BAscDialog(BWidget owner, String title, boolean compress, BWidget contents)
  {
    super(owner, title, compress, contents);
    init();
  }

  public BAscDialog(BWidget owner, String title, boolean compress, BWidget contents, String warning)
  {
    super(owner, title, compress, contents);
    init();
    // This must come after init(), which would otherwise reset warning to null.
    this.warning = warning;
  }

}
