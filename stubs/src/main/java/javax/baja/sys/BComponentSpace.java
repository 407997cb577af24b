/* Stand-in for the Niagara framework (javax.baja.sys.BComponentSpace), written from this project's callers. */
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sync.Transaction;

/** A tree of components under one root; each mounted component gets a handle. */
public class BComponentSpace extends BObject
{
  private final String name;
  private final BComponent root;
  private final Map<String, BComponent> handles = new HashMap<String, BComponent>();
  private int next = 1;

  public BComponentSpace(String name, BComponent root)
  {
    this.name = name;
    this.root = root;
    mount(root);
  }


  public BComponent findByHandle(Object handle)
  {
    synchronized (handles) { return handles.get(String.valueOf(handle)); }
  }

  /** Brings a remote space up to date; a local space always is. */
  public void sync() {}

  public Transaction newTransaction() { return new Transaction(this); }

  void mount(BComponent c)
  {
    synchronized (handles)
    {
      if (c.space != this)
      {
        c.space = this;
        c.handle = Integer.toHexString(next++);
        handles.put(c.handle, c);
      }
    }
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++) mount(kids[i]);
  }

  void unmount(BComponent c)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++) unmount(kids[i]);
    synchronized (handles)
    {
      if (c.handle != null) handles.remove(c.handle);
      c.space = null;
      c.handle = null;
    }
  }
}
