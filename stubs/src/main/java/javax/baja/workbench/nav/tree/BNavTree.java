/* Stand-in for the Niagara framework (javax.baja.workbench.nav.tree.BNavTree), written from this project's callers. */
package javax.baja.workbench.nav.tree;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The nav tree with its selected node. */
public class BNavTree extends BWidget
{
  /** The selection of the tree. */
  public static class Selection
  {
    public NavTreeNode getNode() { return node; }
    public void setNode(NavTreeNode n) { node = n; }
    private NavTreeNode node;
  }

  public BNavTree() { }

  public Selection getSelection() { return selection; }

  private final Selection selection = new Selection();

  public static final Type TYPE = Sys.loadType(BNavTree.class);
  public Type getType() { return TYPE; }
}
