/* Stand-in for the Niagara framework (javax.baja.ui.BWidget), written from this project's callers. */
package javax.baja.ui;

import java.util.ArrayList;
import javax.baja.gx.Graphics;
import javax.baja.gx.Point;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BMouseWheelEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;

/**
 * Base of all widgets. A widget keeps its state (enabled, visible, layout, bounds, children)
 * and fires its events on its topics; nothing is drawn. Child widgets are the BWidget values of
 * its properties (frozen or dynamic). Input reaches a widget through {@link #dispatch}, which
 * calls the matching handler (mousePressed, keyTyped, focusGained...) and fires the event.
 */
public class BWidget extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property visible = newProperty(0, true, null);
  public static final Property layout = newProperty(0, BLayout.DEFAULT, null);

  /** Fired with a BWidgetEvent when the widget's action happens (button pressed, enter typed...). */
  public static final Topic actionPerformed = newTopic(0, null);
  /** Fired with a BWidgetEvent when the user changed the widget's value. */
  public static final Topic modified = newTopic(0, null);
  public static final Topic mouseEvent = newTopic(0, null);
  public static final Topic keyEvent = newTopic(0, null);
  public static final Topic focusEvent = newTopic(0, null);
  public static final Topic windowEvent = newTopic(0, null);

  public BWidget() { }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public boolean isEnabled() { return getEnabled(); }

  public boolean getVisible() { return getBoolean(visible); }
  public void setVisible(boolean v) { setBoolean(visible, v, null); }
  public boolean isVisible() { return getVisible(); }

  public BLayout getLayout() { return (BLayout)get(layout); }
  public void setLayout(BLayout v) { set(layout, v, null); }

////////////////////////////////////////////////////////////////
// Tree
////////////////////////////////////////////////////////////////

  /** The nearest ancestor that is a widget, or null. */
  public BWidget getParentWidget()
  {
    javax.baja.sys.BComplex p = getParent();
    while (p != null && !(p instanceof BWidget)) p = p.getParent();
    return (BWidget)p;
  }

  /** The widget values of this widget's properties, in slot order. */
  public BWidget[] getChildWidgets()
  {
    ArrayList list = new ArrayList();
    Property[] props = getPropertiesArray();
    for (int i = 0; i < props.length; i++)
    {
      BValue v = get(props[i]);
      if (v instanceof BWidget) list.add(v);
    }
    return (BWidget[])list.toArray(new BWidget[list.size()]);
  }

  /** The top of the widget tree this widget is in. */
  public BWidget getRootWidget()
  {
    BWidget w = this;
    while (w.getParentWidget() != null) w = w.getParentWidget();
    return w;
  }

  /** The shell above this widget: the nearest ancestor (or self) that is a UiShell, or null. */
  public UiShell getShell()
  {
    for (BWidget w = this; w != null; w = w.getParentWidget())
      if (w instanceof UiShell) return (UiShell)w;
    return null;
  }

  /** A shell stands for the window system around the widgets. */
  public static interface UiShell
  {
  }

////////////////////////////////////////////////////////////////
// Geometry
////////////////////////////////////////////////////////////////

  public double getX() { return x; }
  public double getY() { return y; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }

  public void setBounds(double x, double y, double w, double h)
  {
    this.x = x; this.y = y; this.width = w; this.height = h;
  }
  public void setSize(double w, double h) { setBounds(x, y, w, h); }
  public void setLocation(double x, double y) { setBounds(x, y, width, height); }

  public javax.baja.gx.BSize getSize() { return javax.baja.gx.BSize.make(width, height); }

  public boolean contains(double px, double py) { return px >= 0 && py >= 0 && px < width && py < height; }
  public boolean contains(Point p) { return contains(p.x, p.y); }

  /** The visible child under a point given in this widget's coordinates, or null. */
  public BWidget childAt(Point p)
  {
    BWidget[] kids = getChildWidgets();
    for (int i = kids.length - 1; i >= 0; --i)
    {
      BWidget k = kids[i];
      if (k.isVisible() && k.contains(p.x - k.getX(), p.y - k.getY())) return k;
    }
    return null;
  }

  public Point translateToChild(BWidget child, Point p)
  {
    p.x -= child.getX();
    p.y -= child.getY();
    return p;
  }

  public Point translateFromChild(BWidget child, Point p)
  {
    p.x += child.getX();
    p.y += child.getY();
    return p;
  }

  public double getPreferredWidth() { return prefWidth; }
  public double getPreferredHeight() { return prefHeight; }
  public void setPreferredSize(double w, double h) { prefWidth = w; prefHeight = h; }

  /** Default: the size that holds every child at its place (children computed first). */
  public void computePreferredSize()
  {
    double w = 0, h = 0;
    BWidget[] kids = getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      kids[i].computePreferredSize();
      w = Math.max(w, kids[i].getX() + kids[i].getPreferredWidth());
      h = Math.max(h, kids[i].getY() + kids[i].getPreferredHeight());
    }
    setPreferredSize(w, h);
  }

  /**
   * Asks for a new layout. Without a renderer no layout pass comes by itself: relayoutSync (or a
   * window opening) lays the tree out.
   */
  public void relayout() { }

  /** Lays this widget and its descendants out now: doLayout here, then in each child. */
  public void relayoutSync()
  {
    if (inLayout) return;
    inLayout = true;
    try
    {
      BWidget[] kids = getChildWidgets();
      doLayout(kids);
      for (int i = 0; i < kids.length; i++) kids[i].relayoutSync();
    }
    finally { inLayout = false; }
  }

  /** Default: children with an absolute layout get its bounds; others keep theirs. */
  public void doLayout(BWidget[] children)
  {
    for (int i = 0; i < children.length; i++)
    {
      BLayout l = children[i].getLayout();
      if (l != null && l.isAbsolute()) children[i].setBounds(l.getX(), l.getY(), l.getWidth(), l.getHeight());
      else if (l != null && l.isFill()) children[i].setBounds(0, 0, width, height);
    }
  }

  /**
   * repaint and paint have empty bodies in this stub, so nothing is ever redrawn or drawn. In
   * Niagara, repaint asks for the widget to be drawn again and paint draws it onto the graphics.
   */
  public void repaint() { }
  public void repaint(double x, double y, double w, double h) { }
  public void paint(Graphics g) { }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p.getName().equals("layout"))
    {
      BLayout l = getLayout();
      if (l.isAbsolute()) setBounds(l.getX(), l.getY(), l.getWidth(), l.getHeight());
    }
  }

////////////////////////////////////////////////////////////////
// Focus
////////////////////////////////////////////////////////////////

  public boolean isFocusTraversable() { return false; }

  /** Moves the focus of this widget tree to this widget, firing focus lost / gained. */
  public void requestFocus()
  {
    BWidget root = getRootWidget();
    BWidget old = (BWidget)FOCUS.get(root);
    if (old == this) return;
    FOCUS.put(root, this);
    if (old != null) old.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, old));
    dispatch(new BFocusEvent(BFocusEvent.FOCUS_GAINED, this));
  }


  private static final java.util.Map FOCUS = new java.util.WeakHashMap();

////////////////////////////////////////////////////////////////
// Events
////////////////////////////////////////////////////////////////

  /**
   * Delivers an input event to this widget as the window system would: the handler method that
   * matches the event is called, then the event is fired on the widget's topic so
   * WidgetSubscribers see it. Disabled widgets get no mouse or key input.
   */
  public void dispatch(BWidgetEvent e)
  {
    if (e instanceof BMouseEvent)
    {
      if (!isEnabled()) return;
      BMouseEvent m = (BMouseEvent)e;
      switch (m.getId())
      {
        case BMouseEvent.MOUSE_PRESSED: mousePressed(m); break;
        case BMouseEvent.MOUSE_RELEASED: mouseReleased(m); break;
        case BMouseEvent.MOUSE_ENTERED: mouseEntered(m); break;
        case BMouseEvent.MOUSE_EXITED: mouseExited(m); break;
        case BMouseEvent.MOUSE_MOVED: mouseMoved(m); break;
        case BMouseEvent.MOUSE_DRAGGED: mouseDragged(m); break;
        case BMouseEvent.MOUSE_PULSED: mousePulsed(m); break;
        case BMouseEvent.MOUSE_HOVER: mouseHover(m); break;
        case BMouseEvent.MOUSE_DRAG_STARTED: mouseDragStarted(m); break;
        case BMouseEvent.MOUSE_WHEEL: if (m instanceof BMouseWheelEvent) mouseWheel((BMouseWheelEvent)m); break;
      }
      fireMouseEvent(m);
    }
    else if (e instanceof BKeyEvent)
    {
      if (!isEnabled()) return;
      BKeyEvent k = (BKeyEvent)e;
      switch (k.getId())
      {
        case BKeyEvent.KEY_PRESSED: keyPressed(k); break;
        case BKeyEvent.KEY_RELEASED: keyReleased(k); break;
        case BKeyEvent.KEY_TYPED: keyTyped(k); break;
      }
      fireKeyEvent(k);
    }
    else if (e instanceof BFocusEvent)
    {
      if (e.getId() == BFocusEvent.FOCUS_GAINED) focusGained((BFocusEvent)e);
      else focusLost((BFocusEvent)e);
      fire(focusEvent, e, null);
    }
    else if (e instanceof BWindowEvent)
    {
      fire(windowEvent, e, null);
    }
    else if (e.getId() == BWidgetEvent.MODIFIED)
    {
      fireModified(e);
    }
    else
    {
      fireActionPerformed(e);
    }
  }

  public void fireActionPerformed(BWidgetEvent e) { fire(actionPerformed, e, null); }
  public void fireModified(BWidgetEvent e) { fire(modified, e, null); }
  public void fireMouseEvent(BMouseEvent e) { fire(mouseEvent, e, null); }
  public void fireKeyEvent(BKeyEvent e) { fire(keyEvent, e, null); }

  public void mousePressed(BMouseEvent event) { }
  public void mouseReleased(BMouseEvent event) { }
  public void mouseEntered(BMouseEvent event) { }
  public void mouseExited(BMouseEvent event) { }
  public void mouseMoved(BMouseEvent event) { }
  public void mouseDragged(BMouseEvent event) { }
  public void mousePulsed(BMouseEvent event) { }
  public void mouseHover(BMouseEvent event) { }
  public void mouseDragStarted(BMouseEvent event) { }
  public void mouseWheel(BMouseWheelEvent event) { }
  public void keyPressed(BKeyEvent event) { }
  public void keyReleased(BKeyEvent event) { }
  public void keyTyped(BKeyEvent event) { }
  public void focusGained(BFocusEvent event) { }
  public void focusLost(BFocusEvent event) { }


  /** Sets the mouse cursor and returns the one it replaces. */
  public MouseCursor setMouseCursor(MouseCursor c)
  {
    MouseCursor old = cursor;
    cursor = c;
    return old;
  }

  /** Ends a hover (tool tip) over this widget. */
  public void resetHover() { }

  /** True for the empty placeholder widget. */
  public boolean isNull() { return false; }

  /** Removes every dynamic child. */
  public void removeAll()
  {
    Property[] p = getDynamicPropertiesArray();
    for (int i = 0; i < p.length; i++) remove(p[i]);
  }

  public void paintChild(Graphics g, BWidget child) { child.paint(g); }

  private double x, y, width, height;
  private double prefWidth, prefHeight;
  private boolean inLayout;
  private MouseCursor cursor;

  public static final Type TYPE = Sys.loadType(BWidget.class);
  public Type getType() { return TYPE; }
}
