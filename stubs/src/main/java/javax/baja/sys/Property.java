/* Stand-in for the Niagara framework (javax.baja.sys.Property), written from this project's callers. */
package javax.baja.sys;

public class Property extends Slot
{
  final BValue defaultValue;

  Property(String name, int flags, BValue def, BFacets facets, boolean frozen)
  {
    super(name, flags, facets, frozen);
    this.defaultValue = def;
  }

  public BValue getDefaultValue() { return defaultValue; }
  public Type getType() { return defaultValue == null ? null : defaultValue.getType(); }
  public boolean isProperty() { return true; }
}
