package com.honeywell.layout.container;

import com.honeywell.field.BPaneBase;

import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;

public class BTabbedPaneBase extends BPaneBase
{

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BTabbedPaneBase.class);

  /**
   * Default constructor
   */
  public BTabbedPaneBase()
  {
     // The tabs sit inside a 5-pixel border pane, and this pane's own padding and margin are
     // zeroed so only that inset remains.
     tabs.setTabPlacement(BAlign.top);
     //Set up the edge pane
     BEdgePane edgePane = new BEdgePane();
     //Set the center to a border pane with five pixel insets
     edgePane.setCenter(new BBorderPane(tabs, BInsets.make(5)));
     //Set the padding of bpanebase to zero
     setPadding(BInsets.make(0.0));
     //Set the margin of bpanebase to zero...
     setMargin(BInsets.make(0.0));
     //...and set the content to the edge pane.
     setContent(edgePane);
  }

  /////////////////////////////////////////////////////////////////////////
  // Properties
  /////////////////////////////////////////////////////////////////////////

   public BHoneywellTabbedPane getTabs()
   {
      return tabs;
   }

   public void setTabs( BHoneywellTabbedPane tabs )
   {
      // Swaps the new tabbed pane into the border pane that held the old one, then replaces the
      // field.
      ((BBorderPane)this.tabs.getParentWidget()).setContent(tabs);
      this.tabs = tabs;
   }

  /////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////

  /**
   * Add a new pane to the business tabbed pane
   */
   public void addPane(String title, BPaneBase base)
   {
      getTabs().addPane(title, base);
   }

  /**
   * Add a new pane to the business tabbed pane
   */
  public void addPane(String title, BWidget widget)
  {
    getTabs().addPane(title, widget);
  }

  /**
   * Nothing to initialize.
   */
  protected void initialize()
  {
  }

   /** Load all the views */
   public void load()
   throws StepContainerException
   {
      super.load();

      // The selected pane is loaded after this pane itself; with no selection nothing extra loads.
      if( getTabs().getCurrentPane() != null )
         getTabs().getCurrentPane().load();
   }

   /**
    * Resize children when actually layout out.
    */
   public void setBounds(double x, double y, double width, double height)
   {
      super.setBounds(x, y, width, height);
      // Leaves room for the border pane's 5-pixel insets plus margin, e.g. width 200 gives the
      // tabs 189.
      getTabs().setBounds(x, y, width - 11, height - 11);
   }

   /** Unload all the views */
   public void unload()
   throws StepContainerException
   {
      super.unload();

      // Unloaded after this pane so the selected content can clean up; skipped when no pane is
      // selected.
      if( getTabs().getCurrentPane() != null )
         getTabs().getCurrentPane().unload();
   }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

   /**
    * This component is the holder for all the views.
    */
   private BHoneywellTabbedPane tabs = new BHoneywellTabbedPane();
}
