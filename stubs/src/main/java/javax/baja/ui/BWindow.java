/* Stand-in for the Niagara framework (javax.baja.ui.BWindow), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWindowEvent;

/**
 * Base of dialogs and frames: a titled window around one content widget. open() lays the content
 * out (preferred sizes) and prints the title and the texts shown in the window; nothing is drawn.
 */
public class BWindow extends BWidget
{
  public static final Property title = newProperty(0, "", null);
  public static final Property content = newProperty(0, new BNullWidget(), null);

  public BWindow() { }
  public BWindow(BWidget owner, String t) { this.owner = owner; setTitle(t); }

  public String getTitle() { return getString(title); }
  public void setTitle(String v) { setString(title, v == null ? "" : v, null); }
  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, v == null ? new BNullWidget() : v, null); }

  public BWidget getOwner() { return owner; }
  public void setResizable(boolean b) { resizable = b; }

  /**
   * Without an owner, this stub centers in the same fixed 1024 by 768 area.
   */
  public void setBoundsCenteredOnOwner() { centerIn(owner == null ? 1024 : Math.max(owner.getWidth(), 1), owner == null ? 768 : Math.max(owner.getHeight(), 1)); }
  /** Sizes the window to its content's preferred size. */
  public void setScreenSizeToPreferredSize()
  {
    BWidget c = getContent();
    c.computePreferredSize();
    setSize(c.getPreferredWidth(), c.getPreferredHeight());
  }

  /**
   * This stub centers in a fixed 1024 by 768 area, unlike Niagara, which uses the actual screen
   * size.
   */
  public void setBoundsCenteredOnScreen() { centerIn(1024, 768); }

  private void centerIn(double w, double h)
  {
    BWidget c = getContent();
    c.computePreferredSize();
    double pw = c.getPreferredWidth(), ph = c.getPreferredHeight();
    setBounds(Math.max(0, (w - pw) / 2), Math.max(0, (h - ph) / 2), pw, ph);
  }

  public void open(double width, double height, double x, double y)
  {
    setBounds(x, y, width, height);
    open();
  }

  /** Shows the window: prints it, then fires windowOpened. */
  public void open()
  {
    open = true;
    BWidget c = getContent();
    c.computePreferredSize();
    if (getWidth() <= 0 || getHeight() <= 0) setSize(c.getPreferredWidth(), c.getPreferredHeight());
    c.setBounds(0, 0, getWidth(), getHeight());
    c.relayoutSync();
    System.out.println("[" + kind() + "] " + getTitle() + describe(getContent()));
    BWindowEvent e = new BWindowEvent(BWindowEvent.WINDOW_OPENED, this);
    windowOpened(e);
    dispatch(e);
  }

  /** Hides the window, firing windowClosed. */
  public void close()
  {
    if (!open) return;
    open = false;
    BWindowEvent e = new BWindowEvent(BWindowEvent.WINDOW_CLOSED, this);
    windowClosed(e);
    dispatch(e);
  }

  /** The user closes the window with its close box: windowClosing, then close. */
  public void closeBox()
  {
    BWindowEvent e = new BWindowEvent(BWindowEvent.WINDOW_CLOSING, this);
    windowClosing(e);
    dispatch(e);
    close();
  }

  public void windowOpened(BWindowEvent event) { }
  public void windowClosing(BWindowEvent event) { }
  public void windowClosed(BWindowEvent event) { }

  String kind() { return "window"; }

  /** The label, button and text-field texts of a widget tree, as " | text | text". */
  static String describe(BWidget w)
  {
    StringBuffer sb = new StringBuffer();
    collect(w, sb);
    return sb.toString();
  }

  private static void collect(BWidget w, StringBuffer sb)
  {
    String s = null;
    if (w instanceof BLabel) s = ((BLabel)w).getText();
    else if (w instanceof BAbstractButton) s = "[" + ((BAbstractButton)w).getText() + "]";
    else if (w instanceof BTextField) s = ((BTextField)w).getText();
    if (s != null && s.length() > 0) sb.append(" | ").append(s);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) collect(kids[i], sb);
  }

  private BWidget owner;
  private boolean open;
  private boolean resizable = true;

  public static final Type TYPE = Sys.loadType(BWindow.class);
  public Type getType() { return TYPE; }
}
