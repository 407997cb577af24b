/* Stand-in for the Niagara framework (javax.baja.sys.Topic), written from this project's callers. */
package javax.baja.sys;

public class Topic extends Slot
{
  final Type eventType;

  Topic(String name, int flags, Type eventType, BFacets facets, boolean frozen)
  {
    super(name, flags, facets, frozen);
    this.eventType = eventType;
  }

}
