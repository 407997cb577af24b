package com.honeywell.layout.container;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A PxGraphic pane holding a tabbed pane with the id "tabs".
 * <p>
 * When the PxGraphic is loaded, the currently selected tab pane is loaded as well.
 * When the PxGraphic is unloaded, the current pane is unloaded to allow the content
 * to perform any cleanup.
 */
public class BPxTabbedPaneBase
    extends BPxPaneBase
{

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

    public void load()
    throws StepContainerException
    {
      // The graphic must be loaded first because the tabs widget is looked up from the UI it
      // creates.
      super.load();

      // after loading the graphic we need to load the current view
      if( getTabs().getCurrentPane() != null )
         getTabs().getCurrentPane().load();

    }

    /**
     * Unload the PxGraphic; if any pane is selected unload the content.
     */
    public void unload()
    throws StepContainerException
    {
      super.unload();

      // Skipped when no tab is selected; the lookup runs again after the graphic unloads.
      if( getTabs().getCurrentPane() != null )
          getTabs().getCurrentPane().unload();
    }

   /**
    * get the tabbed pane within this GUI
    */

   public BHoneywellTabbedPane getTabs()
   {
      // Looked up by id on every call, so the result is whatever widget has id "tabs"; the cast
      // fails if it has another type.
      BHoneywellTabbedPane tabs = (BHoneywellTabbedPane)getUiCreator().getWidgetById(TABS_ID);

      return tabs;
   }

  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPxTabbedPaneBase.class);

  private static final String TABS_ID = "tabs";
}
