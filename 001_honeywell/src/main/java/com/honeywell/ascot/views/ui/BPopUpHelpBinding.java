/*
 * Binds to a button so that pressing it opens a help page in the Workbench shell. started links
 * the button's actionPerformed to this binding's action. doActionPerformed then resolves the
 * binding's ord against the shell's active ord, and HelpUtility shows the result unless it reports
 * a browser environment.
 */
package com.honeywell.ascot.views.ui;

import com.honeywell.layout.util.HelpUtility;

import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbShell;

/**
 * BPopUpHelpBinding shows the help file at the binding's ord
 * when the bound button is pressed.
 */
public class BPopUpHelpBinding
  extends BBinding
{
////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /**
   * Slot for the actionPerformed action.
   */
  public static final Action actionPerformed = newAction(0, null);
  public void actionPerformed() { invoke(actionPerformed, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType()
  {
    return TYPE;
  }
  public static final Type TYPE = Sys.loadType(BPopUpHelpBinding.class);

////////////////////////////////////////////////////////////////
// BBinding Method
////////////////////////////////////////////////////////////////

  /**
   * If the bound widget is a BButton, link its actionPerformed
   * to this binding's actionPerformed.
   */
  public void started()
    throws Exception
  {
    super.started();

    BWidget widget = getWidget();
    if (widget != null && widget instanceof BButton)
      linkTo(widget, BButton.actionPerformed, actionPerformed);
  }

  /**
   * Relabels the inherited ord slot as the help file ord in property sheets; every other slot
   * keeps its default name.
   */
  public String getDisplayName(Slot slot, Context cx)
  {
    if (slot == ord) return "Help File Ord";
    return super.getDisplayName(slot, cx);
  }

  public void doActionPerformed()
  {
    try
    {
      // When no Workbench shell encloses the widget, nothing is shown and no error is printed.
      BWbShell shell = BWbShell.getWbShell(getWidget());
      
			if(shell!=null)
			{
				// The binding's ord is appended to the shell's active ord and normalized, so a
				// relative help ord is taken from the view that is currently open.
				BOrd ord = BOrd.make(shell.getActiveOrd(), getOrd()).normalize();
				if( !HelpUtility.isBrowserEnv())
				{
			  	HelpUtility.showHelp(shell, ord);
			  }
			}  
		}
		catch (Exception ex)
		{
			// Any failure is only printed to standard output with its stack trace, so a button
			// press never raises an error to its caller.
			System.out.println("Could not resolve pop up binding ORD...");
      ex.printStackTrace();
  	}
  }
}
