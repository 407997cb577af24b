/* Stand-in for the Niagara framework (javax.baja.workbench.nav.tree.NavTreeNode), written from this project's callers. */
package javax.baja.workbench.nav.tree;

import javax.baja.sys.BObject;

/** A node of the nav tree showing an object. */
public class NavTreeNode
{
  public NavTreeNode(NavTreeNode parent, BObject value) { this.parent = parent; this.value = value; }

  public NavTreeNode getParent() { return parent; }
  public BObject getValue() { return value; }

  /** Reloads the node's children (counted). */
  public void refresh() { refreshCount++; }
  public int getRefreshCount() { return refreshCount; }

  private final NavTreeNode parent;
  private final BObject value;
  private int refreshCount;
}
