/* Stand-in for the Niagara framework (javax.baja.ui.BDialog), written from this project's callers. */
package javax.baja.ui;

import java.util.ArrayList;
import java.util.LinkedList;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A dialog. Nothing is shown: opening prints "[dialog] title | texts..." to the console and a
 * modal dialog is answered at once. The answer is the next one queued with {@link #queueAnswer}
 * (OK/YES by default): the static helpers return it, and a dialog built from buttons gets the
 * button whose text matches it pressed (OK "ok", CANCEL "cancel", YES "yes", NO "no", or a queued
 * button text). A dialog that offers one choice does not use up a queued answer.
 */
public class BDialog extends BWindow
{
  public static final int OK = 0x01;
  public static final int CANCEL = 0x02;
  public static final int YES = 0x04;
  public static final int NO = 0x08;
  public static final int OK_CANCEL = OK | CANCEL;
  public static final int YES_NO = YES | NO;
  public static final int YES_NO_CANCEL = YES | NO | CANCEL;

  public static final String TITLE_INFO = "Information";
  public static final String TITLE_WARNING = "Warning";
  public static final String TITLE_ERROR = "Error";
  public static final String TITLE_QUESTION = "Question";

  public static final BImage INFO_ICON = BImage.make(BIcon.make(BOrd.make("module://icons/x32/info.png")));
  public static final BImage WARNING_ICON = BImage.make(BIcon.make(BOrd.make("module://icons/x32/warning.png")));
  public static final BImage ERROR_ICON = BImage.make(BIcon.make(BOrd.make("module://icons/x32/error.png")));
  public static final BImage QUESTION_ICON = BImage.make(BIcon.make(BOrd.make("module://icons/x32/question.png")));

////////////////////////////////////////////////////////////////
// Answer hook
////////////////////////////////////////////////////////////////

  /** Queues the answer of a coming dialog: OK, CANCEL, YES or NO. */
  public static void queueAnswer(int answer) { synchronized (ANSWERS) { ANSWERS.addLast(new Integer(answer)); } }

  /** Queues the text of the button to press in a coming dialog built from buttons. */
  public static void queueAnswer(String buttonText) { synchronized (ANSWERS) { ANSWERS.addLast(buttonText); } }

  /** Queues text a user types (after clearing it) into the first text field of the next modal dialog that has one. */
  public static void queueTyping(String text) { synchronized (TYPING) { TYPING.addLast(text); } }

  private static final LinkedList TYPING = new LinkedList();

  /** Queues a check box (by its text) a user ticks (true) or clears (false) in the next modal dialog that has it. */
  public static void queueToggle(String text, boolean selected) { synchronized (TOGGLES) { TOGGLES.addLast(new Object[] { text, Boolean.valueOf(selected) }); } }

  private static final LinkedList TOGGLES = new LinkedList();

  private static void toggleQueued(BWidget w)
  {
    ArrayList boxes = new ArrayList();
    findToggles(w, boxes);
    synchronized (TOGGLES)
    {
      for (java.util.Iterator it = TOGGLES.iterator(); it.hasNext();)
      {
        Object[] t = (Object[])it.next();
        for (int i = 0; i < boxes.size(); i++)
        {
          BToggleButton b = (BToggleButton)boxes.get(i);
          if (!b.getText().trim().equalsIgnoreCase((String)t[0])) continue;
          if (b.isSelected() != ((Boolean)t[1]).booleanValue()) b.press();
          System.out.println("[dialog] " + (b.isSelected() ? "ticked" : "cleared") + " \"" + b.getText() + "\"");
          it.remove();
          break;
        }
      }
    }
  }

  private static void findToggles(BWidget w, ArrayList list)
  {
    if (w instanceof BToggleButton) list.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) findToggles(kids[i], list);
  }

  private static void typeQueued(BWidget w)
  {
    ArrayList fields = new ArrayList();
    findFields(w, fields);
    if (fields.isEmpty()) return;
    String s;
    synchronized (TYPING) { if (TYPING.isEmpty()) return; s = (String)TYPING.removeFirst(); }
    BTextField f = (BTextField)fields.get(0);
    for (int n = f.getText().length(); n > 0; n--)
    {
      f.dispatch(new javax.baja.ui.event.BKeyEvent(javax.baja.ui.event.BKeyEvent.KEY_PRESSED, f, 0, javax.baja.ui.event.BKeyEvent.VK_BACK_SPACE, (char)8));
      f.dispatch(new javax.baja.ui.event.BKeyEvent(javax.baja.ui.event.BKeyEvent.KEY_TYPED, f, 0, 0, (char)8));
    }
    for (int i = 0; i < s.length(); i++)
      f.dispatch(new javax.baja.ui.event.BKeyEvent(javax.baja.ui.event.BKeyEvent.KEY_TYPED, f, 0, 0, s.charAt(i)));
    System.out.println("[dialog] typed \"" + s + "\", field shows \"" + f.getText() + "\"");
  }

  private static void findFields(BWidget w, ArrayList list)
  {
    if (w instanceof BTextField) list.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) findFields(kids[i], list);
  }

  /** Forgets the queued answers. */
  public static void clearAnswers() { synchronized (ANSWERS) { ANSWERS.clear(); } }

  /** Every dialog opened so far as its printed line, oldest first. */
  public static final java.util.List LOG = java.util.Collections.synchronizedList(new ArrayList());

  private static Object nextAnswer(boolean take)
  {
    synchronized (ANSWERS)
    {
      if (ANSWERS.isEmpty()) return null;
      return take ? ANSWERS.removeFirst() : ANSWERS.getFirst();
    }
  }

  private static final LinkedList ANSWERS = new LinkedList();

////////////////////////////////////////////////////////////////
// Instances
////////////////////////////////////////////////////////////////

  public BDialog() { }
  public BDialog(BWidget owner, String title) { this(owner, title, true); }
  public BDialog(BWidget owner, String title, boolean modal) { super(owner, title); this.modal = modal; }
  public BDialog(BWidget owner, String title, boolean modal, BWidget content) { this(owner, title, modal); setContent(content); }

  public void setModal(boolean b) { modal = b; }

  String kind() { return "dialog"; }

  /** Prints the dialog; a modal one is answered (a button pressed) and closed before this returns. */
  public void open()
  {
    super.open();
    LOG.add(getTitle() + describe(getContent()));
    if (!modal) return;
    typeQueued(getContent());
    toggleQueued(getContent());
    ArrayList buttons = new ArrayList();
    findButtons(getContent(), buttons);
    Object answer = nextAnswer(false);
    BAbstractButton press = answer == null ? null : match(buttons, answer);
    if (press != null && buttons.size() > 1) nextAnswer(true);
    if (press == null) press = match(buttons, new Integer(OK));
    if (press == null) press = match(buttons, new Integer(YES));
    if (press == null && buttons.size() == 1) press = (BAbstractButton)buttons.get(0);
    if (press != null)
    {
      System.out.println("[dialog] pressed " + press.getText());
      press.press();
    }
    close();
  }

  private static void findButtons(BWidget w, ArrayList list)
  {
    if (w instanceof BAbstractButton && !(w instanceof BToggleButton)) list.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) findButtons(kids[i], list);
  }

  private static BAbstractButton match(ArrayList buttons, Object answer)
  {
    String want = answer instanceof Integer ? label(((Integer)answer).intValue()) : String.valueOf(answer);
    for (int i = 0; i < buttons.size(); i++)
    {
      BAbstractButton b = (BAbstractButton)buttons.get(i);
      if (b.getText().trim().equalsIgnoreCase(want)) return b;
    }
    return null;
  }

  private static String label(int answer)
  {
    switch (answer)
    {
      case CANCEL: return "cancel";
      case YES: return "yes";
      case NO: return "no";
      default: return "ok";
    }
  }

////////////////////////////////////////////////////////////////
// Static helpers
////////////////////////////////////////////////////////////////

  /** Prints a message box and returns its answer: the queued one when it is among buttons, else the first of OK/YES in buttons. */
  public static int open(BWidget owner, String title, Object message, int buttons)
  {
    String line = title + " | " + text(message);
    System.out.println("[dialog] " + line);
    LOG.add(line);
    boolean choice = Integer.bitCount(buttons) > 1;
    Object a = nextAnswer(false);
    if (choice && a instanceof Integer && (((Integer)a).intValue() & buttons) != 0)
    {
      nextAnswer(true);
      return ((Integer)a).intValue();
    }
    if ((buttons & OK) != 0) return OK;
    if ((buttons & YES) != 0) return YES;
    return Integer.lowestOneBit(buttons);
  }

  /**
   * The icon is ignored here, while Niagara shows it in the box.
   */
  public static int open(BWidget owner, String title, Object message, int buttons, BImage icon) { return open(owner, title, message, buttons); }

  private static String text(Object message)
  {
    if (message instanceof Throwable) return String.valueOf(((Throwable)message).getMessage());
    if (message instanceof BWidget) return describe((BWidget)message);
    return String.valueOf(message);
  }

  public static int message(BWidget owner, Object message) { return open(owner, TITLE_INFO, message, OK); }
  public static int message(BWidget owner, String title, Object message) { return open(owner, title, message, OK); }
  public static int info(BWidget owner, Object message) { return open(owner, TITLE_INFO, message, OK); }
  public static int info(BWidget owner, String title, Object message) { return open(owner, title, message, OK); }
  public static int warning(BWidget owner, Object message) { return open(owner, TITLE_WARNING, message, OK); }
  public static int warning(BWidget owner, String title, Object message) { return open(owner, title, message, OK); }
  public static int error(BWidget owner, Object message) { return open(owner, TITLE_ERROR, message, OK); }
  public static int error(BWidget owner, String title, Object message) { return open(owner, title, message, OK); }
  public static int error(BWidget owner, String title, Object message, Throwable cause)
  {
    return open(owner, title, text(message) + (cause == null ? "" : " (" + cause + ")"), OK);
  }
  public static int confirm(BWidget owner, Object message) { return open(owner, TITLE_QUESTION, message, YES_NO); }
  public static int confirm(BWidget owner, String title, Object message) { return open(owner, title, message, YES_NO); }
  public static int confirm(BWidget owner, String title, Object message, int buttons) { return open(owner, title, message, buttons); }

  private boolean modal = true;

  public static final Type TYPE = Sys.loadType(BDialog.class);
  public Type getType() { return TYPE; }
}
