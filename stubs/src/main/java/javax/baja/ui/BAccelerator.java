/* Stand-in for the Niagara framework (javax.baja.ui.BAccelerator), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A keyboard shortcut held as text ("Ctrl+S"). */
public final class BAccelerator extends BSimple
{
  public static final BAccelerator NULL = new BAccelerator("");
  public static final BAccelerator DEFAULT = NULL;

  public static BAccelerator make(String s) { return s == null || s.length() == 0 ? NULL : new BAccelerator(s); }

  private BAccelerator(String s) { this.text = s; }

  public String encodeToString() { return text; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  private final String text;

  public static final Type TYPE = Sys.loadType(BAccelerator.class);
  public Type getType() { return TYPE; }
}
