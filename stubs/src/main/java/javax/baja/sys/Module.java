/* Stand-in for the Niagara framework (javax.baja.sys.Module), written from this project's callers. */
package javax.baja.sys;

/** A module as the registry describes it. */
public class Module
{
  private final BModule module;
  private Module(BModule module) { this.module = module; }
  public static Module of(BModule m) { return new Module(m); }
  public String getModuleName() { return module.getModuleName(); }
  public String toString() { return module.getModuleName(); }
}
