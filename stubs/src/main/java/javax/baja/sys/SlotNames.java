/* Stand-in for the Niagara framework (javax.baja.sys.SlotNames), written from this project's callers. */
package javax.baja.sys;

/** Slot name rule: a letter, '_' or '$' first, then letters, digits, '_' or '$'. */
final class SlotNames
{
  private SlotNames() {}

  static boolean isValid(String n)
  {
    if (n == null || n.length() == 0) return false;
    for (int i = 0; i < n.length(); i++)
    {
      char c = n.charAt(i);
      boolean ok = Character.isLetter(c) || c == '_' || c == '$' || (i > 0 && Character.isDigit(c));
      if (!ok) return false;
    }
    return true;
  }
}
