/*
 * Tab pane that unloads the outgoing BPaneBase and loads the incoming one whenever the selection
 * changes, tracking the current pane in a field. The first pane added becomes current. If
 * unloading throws, autoSelection is turned off and the old pane is reselected, so that nested
 * selection change skips unload and load; the next normal change turns autoSelection back on.
 */
package com.honeywell.layout.container;

import com.honeywell.baja.ui.creator.BWidgetIdBinding;
import com.honeywell.field.BPaneBase;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BLabelPane;
import javax.baja.ui.pane.BTabbedPane;

/**
 This widgets defines the actions and rules that define the behavior
 of the tabbed pane over a conventional Niagara tabbed pane.
 */
public class BHoneywellTabbedPane
  extends BTabbedPane
{
  public BHoneywellTabbedPane()
  {
    autoSelection = true;
  }

  public BPaneBase getCurrentPane()
  {
    return currentPane;
  }

  public void setCurrentPane(BPaneBase currentPane)
  {
    this.currentPane = currentPane;
  }

  public Type getType()
  { return TYPE; }

  public void addPane(String name, BWidget pane)
  {
    super.addPane(name, pane);
    // Counts BLabelPane children after adding: exactly one means this was the first pane, so it
    // becomes current. The pane must therefore be a BPaneBase.
    if (this.getChildren(labelPaneClass != null ? labelPaneClass : (labelPaneClass = classForName("[Ljavax.baja.ui.pane.BLabelPane;", false))).length == 1)
    {
      currentPane = (BPaneBase) pane;
    }
  }

  /**
   * An unload failure reselects currentPane with autoSelection off. A load failure is printed and
   * returns before autoSelection is reset, leaving the new tab selected.
   */
  protected void selectionModified(BLabelPane lp)
  {
    try
    {
      if (autoSelection && (currentPane != null))
      {
        currentPane.unload();

        currentPane = (BPaneBase) lp.getContent();

      }

      super.selectionModified(lp);

      try
      {
        if (autoSelection)
        {
          if (lp.getContent() instanceof BPaneBase)
          {
            ((BPaneBase) lp.getContent()).load();
          }
        }
      }
      catch (StepContainerException ex)
      {
        ex.printStackTrace();
        return;
      }
      autoSelection = true;
    }
    catch (StepContainerException ex)
    {
      autoSelection = false;
      selectPane(currentPane);
    }
  }

  public static final Type TYPE;

  private BPaneBase currentPane;
  private boolean autoSelection;

  static Class honeywellTabbedPaneClass;
  static Class labelPaneClass;

  static
  {
    TYPE = Sys.loadType(honeywellTabbedPaneClass == null ? (honeywellTabbedPaneClass = classForName("[Lcom.honeywell.layout.container.BHoneywellTabbedPane;", false)) : honeywellTabbedPaneClass);
  }

  public boolean isChildLegal(BComponent child)
  {
    // Widget-id binding children are accepted in addition to what the base tab pane allows.
    if (child instanceof BWidgetIdBinding)
    {
      return true;
    }
    return super.isChildLegal(child);
  }
  /**
   * Loads the array descriptor and, for isArrayType false, returns its element class; a missing
   * class becomes NoClassDefFoundError.
   */
  private static Class classForName(String s, boolean isArrayType)
  {
    try
    {
      Class cls = (Class) Class.forName(s);
      return isArrayType ? cls : cls.getComponentType();
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
