/*
 * Builds small message dialogs and reports which button closed them as an integer code: 1 for OK,
 * 2 for Cancel, 4 for Yes and 8 for No. The static helpers check the parent widget, build a dialog
 * (a subclass or a plain instance), and call show(), which centres and opens it and returns the
 * code held in buttonClicked. Content comes from createContent or a caller's widget. addButtons
 * places that content in a one-column grid above a button row, and setContent then pads the
 * result. The inner command classes write their code into buttonClicked and close the dialog, so
 * addButtons must run before show for any button to exist.
 */
package com.honeywell.layout.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;

public class BAXDialog extends BDialog
{

  public Type getType()
  {
    return TYPE;
  }

  // type 3 = OK/Cancel, 12 = Yes/No, anything else = OK only
  protected BWidget addButtons(int type, BWidget widget)
  {
    BGridPane buttonPane = new BGridPane();
    // Each branch presets buttonClicked to the dismissing answer (Cancel 2, No 8, OK 1). If the
    // dialog closes without any command running, show returns that preset; a button press
    // overwrites it in the command's doInvoke.
    switch(type)
    {
    case 3:
      btnOk = new BButton(new OkCommand(this));
      btnCancel = new BButton(new CancelCommand(this));
      buttonClicked = 2;
      buttonPane.add("OK", btnOk);
      buttonPane.add("Cancel", btnCancel);
      buttonPane.setColumnCount(2);
      buttonPane.setHalign(BHalign.center);
      buttonPane.setColumnAlign(BHalign.center);
      break;

    case 12:
      btnYes = new BButton(new YesCommand(this));
      btnNo = new BButton(new NoCommand(this));
      buttonClicked = 8;
      buttonPane.add("Yes", btnYes);
      buttonPane.add("No", btnNo);
      buttonPane.setColumnCount(2);
      buttonPane.setHalign(BHalign.center);
      buttonPane.setColumnAlign(BHalign.center);
      break;

    default:
      btnOk = new BButton(new OkCommand(this));
      buttonClicked = 1;
      buttonPane.add("OK", btnOk);
      buttonPane.setHalign(BHalign.center);
      buttonPane.setColumnAlign(BHalign.center);
      break;
    }
    // A single-column grid stacks the supplied widget above the button row; callers hand this
    // result to setContent.
    BGridPane details = new BGridPane(1);
    details.add("details", widget);
    details.add("buttons", buttonPane);
    details.setHalign(BHalign.center);
    details.setColumnAlign(BHalign.center);
    details.setRowAlign(BValign.center);
    return details;
  }

  public int show()
  {
    // Centring comes first so the dialog opens at its final position. The returned value is
    // whatever addButtons or the last command left in buttonClicked, or -1 for a dialog built with
    // the no-argument constructor and never given buttons.
    setBoundsCenteredOnScreen();
    open();
    return buttonClicked;
  }

  public String getPropertyValue(String propertyName)
  {
    return null;
  }

  public void setPropertyValue(String propertyName, String propertyValue)
  {
  }

  public String[] getPropertyNames()
  {
    return null;
  }

  public void setPropertiesValue(String properties[], String propertyValues[])
  {
  }

  public String[] getActionList()
  {
    return null;
  }

  public void fireAction(String actionName)
  {
  }

  public void fireAction(String actionName, BWidget widget)
  {
  }

  public void unregisterAllTopic()
  {
  }

  public void setContent(BWidget content)
  {
    BCanvasPane canvas = new BCanvasPane();
    // The preferred size must be computed before it is read. The canvas gets 20 extra units each
    // way, so content preferring 300 by 100 gives a 320 by 120 view; the border pane then adds 5
    // on every side.
    content.computePreferredSize();
    canvas.setViewSize(BSize.make(content.getPreferredWidth() + 20D, content.getPreferredHeight() + 20D));
    canvas.setHalign(BHalign.center);
    canvas.setValign(BValign.center);
    canvas.add(null, content);
    super.setContent(new BBorderPane(canvas, 5, 5, 5, 5));
  }

  /**
   * Returns 4 when Yes is pressed, and 8 for No or when the dialog closes without a choice; a null
   * parent throws before any dialog is built.
   */
  public static int confirm(BWidget ref, String str)
  {
    if(ref == null)
      throw new NullPointerException("Parent widget cannot be null");
    else
      return (new BConfirmationDialog(ref, str)).show();
  }

  public static int error(BWidget parent, String msg)
  {
    if(parent == null)
      throw new NullPointerException("Parent widget cannot be null");
    // The single message becomes a key with an empty value, so createContent shows one bold line
    // with no value label and no number.
    HashMap map = new HashMap();
    map.put(msg, "");
    return (new BErrorDialog(parent, map)).show();
  }

  public static int error(BWidget parent, HashMap errors)
  {
    if(parent == null)
      throw new NullPointerException("Parent widget cannot be null");
    else
      return (new BErrorDialog(parent, errors)).show();
  }

  public static int warning(BWidget parent, String msg)
  {
    if(parent == null)
      throw new NullPointerException("Parent widget cannot be null");
    HashMap map = new HashMap();
    map.put(msg, "");
    // Uses the same single-entry wrapping as error(String); the null lexicon leaves the text
    // untranslated.
    return (new BWarningDialog(parent, map, null)).show();
  }

  public static int warning(BWidget parent, HashMap warnings, Lexicon lex)
  {
    if(parent == null)
      throw new NullPointerException("Parent widget cannot be null");
    else
      return (new BWarningDialog(parent, warnings, lex)).show();
  }

  public static int message(BWidget parent, String message)
  {
    if(parent == null)
      throw new NullPointerException("Parent widget cannot be null");
    // Built directly rather than through a subclass: addButtons with type 1 gives an OK-only row
    // and presets the result to 1.
    BAXDialog dialog = new BAXDialog(parent, TITLE_INFO, true);
    dialog.setContent(dialog.addButtons(1, new BLabel(INFO_ICON, message)));
    return dialog.show();
  }

  protected BWidget createContent(Map msg, BImage image)
  {
    // In this two-column grid, each numbered row holds a number label and an entry; without
    // numbering, the single entry is the only cell.
    BGridPane list = new BGridPane(2);
    list.setRowGap(2D);
    list.setRowAlign(BValign.top);
    // Numbering applies only with two or more entries. For example, three warnings produce rows
    // 1., 2. and 3., numbered in the map's key iteration order, which for a HashMap is not
    // insertion order.
    boolean numbering = false;
    if(msg.size() > 1)
      numbering = true;
    int i = 1;
    Set keys = msg.keySet();
    for(Iterator ite = keys.iterator(); ite.hasNext();)
    {
      String key = (String)ite.next();
      // Keys and values are cast to String, and value.length() is read below, so a null or
      // non-String value throws.
      String value = (String)msg.get(key);
      // The translation happens after the value was fetched with the untranslated key.
      if(lex != null)
        key = lex.getText(key);
      BLabel keyLabel = new BLabel(key);
      keyLabel.setFont(BFont.make("bold 12pt Arial"));
      keyLabel.setHalign(BHalign.left);
      BLabel valueLabel = new BLabel(value);
      valueLabel.setHalign(BHalign.left);
      BGridPane entry = new BGridPane(1);
      entry.setColumnAlign(BHalign.left);
      entry.add(null, keyLabel);
      // An empty value, as the single-message helpers supply, adds only the bold key line.
      if(value.length() > 0)
        entry.add(null, valueLabel);
      if(numbering)
      {
        BLabel number = new BLabel((new StringBuffer()).append(i++).append('.').toString());
        number.setFont(BFont.make("bold 12pt Arial"));
        list.add(null, number);
      }
      list.add(null, entry);
    }

    BGridPane container = new BGridPane(2);
    container.setColumnGap(10D);
    container.setRowAlign(BValign.center);
    BLabel dialogIcon = new BLabel(image);
    dialogIcon.setValign(BValign.center);
    dialogIcon.setHalign(BHalign.left);
    container.add(null, dialogIcon);
    container.add(null, list);
    // Passing type 1 gives every map-based dialog an OK-only row and a preset result of 1.
    BGridPane details = (BGridPane)addButtons(1, container);
    details.setRowGap(10D);
    return new BBorderPane(details);
  }

  // Resolves a class by name; with flag false the component type of an array descriptor is returned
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

  private final void initState()
  {
    // Sets the default result 1, matching the OK-only case; constructors call this after the
    // superclass constructor.
    buttonClicked = 1;
  }

  public BAXDialog()
  {
    initState();
    // Overrides the default just set, so a dialog made this way reports -1 unless addButtons or a
    // command later sets a code.
    buttonClicked = -1;
  }

  public BAXDialog(BWidget w, String title, boolean modal, BWidget buttons)
  {
    super(w, title, true, buttons);
    initState();
  }

  protected BAXDialog(BWidget w, String title, boolean modal)
  {
    super(w, title, true);
    initState();
  }

  public static final Type TYPE;
  private static final int ROW_GAP = 2;
  private BButton btnOk;
  private BButton btnCancel;
  private BButton btnYes;
  private BButton btnNo;
  /**
   * The result code read by show(): addButtons sets it as a default, and the command whose button
   * is pressed overwrites it.
   */
  private int buttonClicked;
  /**
   * When non-null, createContent translates each message key through it; BWarningDialog sets it
   * from its constructor argument.
   */
  protected Lexicon lex;
  static Class baxDialogClass;

  static 
  {
    // Loads the array class named by the descriptor and takes its component type to get this
    // class, caches it in baxDialogClass, and passes it to Sys.loadType to obtain the TYPE
    // returned by getType.
    Class cls = baxDialogClass;
    if(cls == null)
    {
      cls = baxDialogClass = loadClass("[Lcom.honeywell.layout.util.BAXDialog;", false);
    }
    TYPE = Sys.loadType(cls);
  }

  private class OkCommand extends Command
  {

    public CommandArtifact doInvoke()
      throws Exception
    {
      // The code is set before closing so the value is already in place when show returns it;
      // Cancel, Yes and No follow the same order with 2, 4 and 8.
      outer.buttonClicked = 1;
      outer.close();
      return super.doInvoke();
    }

    public OkCommand(BWidget widget)
    {
      super(widget, "Ok");
      // Keeps an explicit reference to the enclosing dialog for doInvoke to update.
      outer = BAXDialog.this;
    }

    private final BAXDialog outer;
  }


  private class CancelCommand extends Command
  {

    public CommandArtifact doInvoke()
      throws Exception
    {
      outer.buttonClicked = 2;
      outer.close();
      return super.doInvoke();
    }

    public CancelCommand(BWidget widget)
    {
      super(widget, "Cancel");
      outer = BAXDialog.this;
    }

    private final BAXDialog outer;
  }


  private class YesCommand extends Command
  {

    public CommandArtifact doInvoke()
      throws Exception
    {
      outer.buttonClicked = 4;
      outer.close();
      return super.doInvoke();
    }

    public YesCommand(BWidget widget)
    {
      super(widget, "Yes");
      outer = BAXDialog.this;
    }

    private final BAXDialog outer;
  }


  private class NoCommand extends Command
  {

    public CommandArtifact doInvoke()
      throws Exception
    {
      outer.buttonClicked = 8;
      outer.close();
      return super.doInvoke();
    }

    public NoCommand(BWidget widget)
    {
      super(widget, "No");
      outer = BAXDialog.this;
    }

    private final BAXDialog outer;
  }

}
