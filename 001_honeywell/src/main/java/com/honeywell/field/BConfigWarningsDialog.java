/*
 * Shows a modal dialog that lists configuration warnings and reports whether the user cleared
 * them. The static show method stores the lexicon, hands over the warnings map and builds the
 * widgets, in that order, because constructUI reads both. It then opens the dialog and returns the
 * clearWarnings flag. Each map key becomes one numbered line of lexicon text in a read-only text
 * area beside an icon, with OK and Clear buttons below.
 */
package com.honeywell.field;

import java.util.Iterator;
import java.util.Map;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BTextEditorPane;
import javax.baja.util.Lexicon;

public class BConfigWarningsDialog extends BDialog
{
  public static final Type TYPE;

  static
  {
    TYPE = Sys.loadType(BConfigWarningsDialog.class);
  }

  /**
   * Static, so every dialog shares one lexicon; show sets it before constructUI looks up the
   * warning texts through it.
   */
  public static Lexicon LX = null;

  private BTextEditorPane tePane;
  private BButton okButton;
  private BButton clearButton;
  private Map warningsMap;
  /**
   * Set to true only by the Clear handler; show returns it once open has returned.
   */
  private boolean clearWarnings = false;

  public Type getType()
  {
    return TYPE;
  }

  public void setWarningMap(Map pane)
  {
    this.warningsMap = pane;
  }

  public void constructUI()
  {
    setModal(true);

    // Two columns: the icon on the left and the nested grid gb (text area above, buttons below) on
    // the right.
    BGridPane ga = new BGridPane(2);

    BLabel imageLabel = new BLabel(WARNING_ICON);

    BGridPane gb = new BGridPane(1);
    ga.setColumnGap(10.0);
    ga.add(null, imageLabel);
    ga.add(null, gb);

    tePane = new BTextEditorPane();
    tePane.setVisibleRows(7);
    tePane.setVisibleColumns(100);
    tePane.getEditor().setEditable(false);
    BGridPane gc = new BGridPane(2);

    gb.add(null, tePane);
    gb.add(null, gc);
    gb.setColumnAlign(BHalign.center);

    if ((warningsMap != null) && (warningsMap.size() > 0))
    {
      StringBuffer warnings = new StringBuffer();
      int index = 1;
      // Lines are numbered from 1 in the map's key iteration order. For example, a key "low_temp"
      // is looked up as "low.temp", giving the line "1. " followed by that lexicon text.
      for (Iterator itr = warningsMap.keySet().iterator(); itr.hasNext();)
      {
        String key = (String) itr.next();
        key = key.replace('_', '.');
        warnings.append(index + ". " + LX.getText(key) + '\n');
        index++;
      }

      tePane.getEditor().setText(warnings.toString());
    }
    else
    {
      tePane.getEditor().setText("No Warnings!");
    }

    okButton = new BButton("OK");
    clearButton = new BButton("Clear");

    gc.add(null, okButton);
    gc.add(null, clearButton);

    // Keeps Clear disabled when there is nothing to clear, so processClearBtAction, which calls
    // clear on the map, is never reached with a null map.
    if ((warningsMap == null) || (warningsMap.size() <= 0))
    {
      clearButton.setEnabled(false);
    }

    WidgetSubscriber ws1 = new WidgetSubscriber()
    {
      public final void actionPerformed(BWidgetEvent event)
      {
        if (event.getWidget() == okButton)
        {
          processOkBtAction();
        }
        if (event.getWidget() == clearButton)
        {
          processClearBtAction();
        }
      }
    };

    ws1.subscribe(okButton);
    ws1.subscribe(clearButton);

    setContent(ga);
  }

  /**
   * Wraps the content in a canvas that is 20 larger than its preferred size and centres it there,
   * giving a 10-pixel margin on each side; a 300x150 grid gets a 320x170 canvas, inside a 5-pixel
   * border.
   */
  public void setContent(BWidget baja)
  {
    BCanvasPane tile = new BCanvasPane();
    baja.computePreferredSize();
    tile.setViewSize(BSize.make(baja.getPreferredWidth()  + 20, baja.getPreferredHeight() + 20));
    tile.setHalign(BHalign.center);
    tile.setValign(BValign.center);
    tile.add(null, baja);

    super.setContent(new BBorderPane(tile, 5, 5, 5, 5));
  }

  protected void processClearBtAction()
  {
    tePane.getEditor().setText("No Warnings!");
    // setWarningMap keeps the caller's map reference, so this empties the caller's map itself, not
    // a copy.
    warningsMap.clear();
    clearButton.setEnabled(false);
    clearWarnings = true;
  }

  protected void processOkBtAction()
  {
    close();
  }

  public static boolean show(Map warningsMap, Lexicon lx)
  {
    LX = lx;
    BConfigWarningsDialog inputDlg = new BConfigWarningsDialog();
    inputDlg.setTitle(("Warnings"));
    inputDlg.setWarningMap(warningsMap);
    inputDlg.constructUI();

    inputDlg.setBoundsCenteredOnOwner();
    // The dialog is modal, so the flag is read after the user has closed it.
    inputDlg.open();
    return inputDlg.clearWarnings;
  }
}
