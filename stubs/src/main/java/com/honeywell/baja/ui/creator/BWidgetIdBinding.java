/* Replacement for the maker's absent library com.honeywell.baja.ui.creator, written from this project's callers. */
package com.honeywell.baja.ui.creator;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;

/**
 * Gives its parent widget an id, written as the ord "wid:&lt;id&gt;" (a plain "&lt;id&gt;" is taken too).
 * In a px file: &lt;com.honeywell.baja.ui.creator.BWidgetIdBinding ord="wid:occupiedCooling"/&gt;
 * as a child element of the widget.
 */
public class BWidgetIdBinding extends BBinding
{
  /** The id this binding gives, or null when its ord is null. */
  String getWidgetId()
  {
    if (getOrd() == null || getOrd().isNull()) return null;
    String s = getOrd().toString().trim();
    return s.startsWith("wid:") ? s.substring(4) : s;
  }

  public static final Type TYPE = Sys.loadType(BWidgetIdBinding.class);
  public Type getType() { return TYPE; }
}
