/* Stand-in for the Niagara framework (javax.baja.registry.Registry), written from this project's callers. */
package javax.baja.registry;

import javax.baja.sys.Module;
import javax.baja.sys.Sys;

/** The registry of modules (Sys.getRegistry()). */
public class Registry
{
  public static final Registry INSTANCE = new Registry();

  private Registry() {}

  /** The module of that name; ModuleNotFoundException when absent. */
  public Module getModule(String name) { return Module.of(Sys.getModule(name)); }
}
