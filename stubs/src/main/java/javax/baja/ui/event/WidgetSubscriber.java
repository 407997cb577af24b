/* Stand-in for the Niagara framework (javax.baja.ui.event.WidgetSubscriber), written from this project's callers. */
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BValue;
import javax.baja.sys.Subscriber;
import javax.baja.ui.BWidget;

/**
 * A subscriber to widgets: a BWidgetEvent fired on a subscribed widget's topic calls the
 * matching method through widgetEvent (by event kind and id).
 */
public class WidgetSubscriber extends Subscriber
{
  public WidgetSubscriber() { }

  public void event(BComponentEvent event)
  {
    if (event.getId() != BComponentEvent.TOPIC_FIRED) return;
    BValue v = event.getValue();
    if (v instanceof BWidgetEvent) widgetEvent((BWidgetEvent)v);
  }

  /** Calls the method matching the event's kind and id (plain events: MODIFIED, else actionPerformed). */
  public void widgetEvent(BWidgetEvent e)
  {
    int id = e.getId();
    if (e instanceof BMouseEvent)
    {
      BMouseEvent m = (BMouseEvent)e;
      switch (id)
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
    }
    else if (e instanceof BKeyEvent)
    {
      BKeyEvent k = (BKeyEvent)e;
      if (id == BKeyEvent.KEY_PRESSED) keyPressed(k);
      else if (id == BKeyEvent.KEY_RELEASED) keyReleased(k);
      else keyTyped(k);
    }
    else if (e instanceof BFocusEvent)
    {
      if (id == BFocusEvent.FOCUS_GAINED) focusGained((BFocusEvent)e); else focusLost((BFocusEvent)e);
    }
    else if (e instanceof BWindowEvent)
    {
      BWindowEvent w = (BWindowEvent)e;
      switch (id)
      {
        case BWindowEvent.WINDOW_OPENED: windowOpened(w); break;
        case BWindowEvent.WINDOW_CLOSING: windowClosing(w); break;
        case BWindowEvent.WINDOW_CLOSED: windowClosed(w); break;
      }
    }
    else if (id == BWidgetEvent.MODIFIED) modified(e);
    else actionPerformed(e);
  }

  public void actionPerformed(BWidgetEvent event) { }
  public void modified(BWidgetEvent event) { }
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
  public void windowOpened(BWindowEvent event) { }
  public void windowClosing(BWindowEvent event) { }
  public void windowClosed(BWindowEvent event) { }

  /** Subscribes to a widget (the Subscriber method under the widget type). */
  public void subscribe(BWidget widget) { super.subscribe(widget); }
}
