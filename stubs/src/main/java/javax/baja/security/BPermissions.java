/* Stand-in for the Niagara framework (javax.baja.security.BPermissions), written from this project's callers. */
package javax.baja.security;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Permission letters: r/w/i (operator read/write/invoke), R/W/I (admin). */
public final class BPermissions extends BSimple
{
  public static final BPermissions none = new BPermissions("");
  public static final BPermissions operatorRead = new BPermissions("r");
  public static final BPermissions all = new BPermissions("rwiRWI");
  public static final BPermissions DEFAULT = none;

  private final String letters;

  private BPermissions(String letters) { this.letters = letters; }

  public static BPermissions make(String s)
  {
    for (int i = 0; i < s.length(); i++)
      if ("rwiRWI".indexOf(s.charAt(i)) < 0) throw new IllegalArgumentException("Invalid permissions: " + s);
    return new BPermissions(s);
  }


  public String encodeToString() { return letters; }
  public BObject decodeFromString(String s) { return make(s.trim()); }
  public boolean equals(Object o) { return o instanceof BPermissions && ((BPermissions)o).letters.equals(letters); }
  public int hashCode() { return letters.hashCode(); }

  public static final Type TYPE = Sys.loadType(BPermissions.class);
  public Type getType() { return TYPE; }
}
