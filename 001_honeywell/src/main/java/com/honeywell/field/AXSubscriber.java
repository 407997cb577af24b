/*
 * Lets one subscriber serve both ordinary widget events and pane lifecycle events. event() keeps
 * only component events with id 5 and routes their value, and axComponentEvent dispatches pane
 * events by id to empty hooks that subclasses override.
 */
package com.honeywell.field;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BValue;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

public class AXSubscriber extends WidgetSubscriber
{

  public AXSubscriber()
  {
  }

  public void event(BComponentEvent event)
  {
    if(event.getId() == 5)
    {
      BValue bvalue = event.getValue();
      // Any value that is not a BWidgetEvent is cast to BPaneEvents without a check, so another
      // value type raises ClassCastException.
      if(bvalue instanceof BWidgetEvent)
      {
        widgetEvent((BWidgetEvent)bvalue);
      } else
      {
        axComponentEvent((BPaneEvents)bvalue);
      }
    }
  }

  public boolean axComponentEvent(BPaneEvents baxpaneevent)
  {
    // Ids 3 to 6 match the ids BAXComponentBase fires from save, load, unload and reset; any other
    // id returns false.
    switch(baxpaneevent.getId())
    {
    case 3: // '\003'
      save(baxpaneevent);
      return true;

    case 4: // '\004'
      load(baxpaneevent);
      return true;

    case 5: // '\005'
      unload(baxpaneevent);
      return true;

    case 6: // '\006'
      reset(baxpaneevent);
      return true;

    case 7: // '\007'
      makeStaticReferences(baxpaneevent);
      return true;

    case 8: // '\b'
      modelSelectionChanged(baxpaneevent);
      return true;
    }
    return false;
  }

  public void load(BPaneEvents baxpaneevent)
  {
  }

  public void makeStaticReferences(BPaneEvents baxpaneevent)
  {
  }

  public void modelSelectionChanged(BPaneEvents baxpaneevent)
  {
  }

  public void reset(BPaneEvents baxpaneevent)
  {
  }

  public void save(BPaneEvents baxpaneevent)
  {
  }

  public void unload(BPaneEvents baxpaneevent)
  {
  }
}
