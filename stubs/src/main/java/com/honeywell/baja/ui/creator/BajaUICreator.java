/* Replacement for the maker's absent library com.honeywell.baja.ui.creator, written from this project's callers. */
package com.honeywell.baja.ui.creator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.PxDecoder;

/**
 * Builds the widget tree of a px file and finds its widgets by the ids their BWidgetIdBinding
 * children carry.
 */
public class BajaUICreator
{
  /** Reads the px file the ord resolves to; a file that cannot be read or decoded throws. */
  public BajaUICreator(BOrd pxOrd)
  {
    try
    {
      root = new PxDecoder((BIFile)pxOrd.get()).decodeDocument();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new RuntimeException("Cannot read px " + pxOrd + ": " + e, e);
    }
    index(root);
  }

  public BWidget getRootWidget()
  {
    return root;
  }

  /** The widget of that id, or null. */
  public BWidget getWidgetById(String id)
  {
    return (BWidget)byId.get(id);
  }

  /** The ids of the document, in document order. */
  public String[] getAllWidgetIds()
  {
    return (String[])ids.toArray(new String[ids.size()]);
  }

  /** The id of the widget, or null when it has none. */
  public String getWidgetId(BWidget widget)
  {
    for (int i = 0; i < ids.size(); i++)
      if (byId.get(ids.get(i)) == widget) return (String)ids.get(i);
    return null;
  }

  private void index(BWidget w)
  {
    BComponent[] kids = w.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (kids[i] instanceof BWidgetIdBinding)
      {
        String id = ((BWidgetIdBinding)kids[i]).getWidgetId();
        if (id != null && !byId.containsKey(id))
        {
          byId.put(id, w);
          ids.add(id);
        }
      }
      else if (kids[i] instanceof BWidget)
      {
        index((BWidget)kids[i]);
      }
    }
  }

  private final BWidget root;
  private final Map byId = new HashMap();
  private final List ids = new ArrayList();
}
