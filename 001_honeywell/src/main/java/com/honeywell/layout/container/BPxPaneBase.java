/*
 * Pane whose content is built from a Px ord. setPxOrd stores the ord and, unless it is BOrd.NULL,
 * creates a BajaUICreator, makes its root widget the content and subscribes a tooltip subscriber
 * to the created widgets. make returns a new pane with that ord already applied.
 */
package com.honeywell.layout.container;

import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.PxToolTipSubscriber;

import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;

public class BPxPaneBase
  extends BPaneBase
{
  public BPxPaneBase()
  {
    pxOrd = BOrd.NULL;
    uiCreator = null;
  }

  public BOrd getPxOrd()
  {
    return pxOrd;
  }

  public void setPxOrd(BOrd pxOrd)
  {
    this.pxOrd = pxOrd;
    constructUI();
  }

  public BajaUICreator getUiCreator()
  {
    return uiCreator;
  }

  private final void constructUI()
  {
    // Compared by identity with BOrd.NULL; a null ord leaves the earlier creator and content in
    // place.
    if (getPxOrd() == BOrd.NULL)
    {
      return;
    }
    // Every non-null ord builds a new creator and replaces the content.
    uiCreator = new BajaUICreator(getPxOrd());
    setContent(uiCreator.getRootWidget());

    // Create a tooltip subscriber and subscribe.
    // Exclude BTextfields
    addToolTipSubscriber();
  }

  /**
   *  This function returns a BPxPaneBase with the PxOrd set.
   *
   * @param ord the ord of the Px file to show
   * @return BPxPaneBase
   */
  public static BPxPaneBase make(BOrd ord)
  {
    BPxPaneBase pp = new BPxPaneBase();
    pp.setPxOrd(ord);
    return pp;
  }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Walks every widget id from the creator: text fields are skipped, and a dropdown subscribes its
   * display widget rather than itself.
   */
  private final void addToolTipSubscriber()
  {
    PxToolTipSubscriber subscriber = new PxToolTipSubscriber(uiCreator);

    String[] ids = uiCreator.getAllWidgetIds();

    for (int i = 0; i < ids.length; i++)
    {
      BWidget wid = uiCreator.getWidgetById(ids[i]);
      if (wid instanceof BTextField)
      {
        continue;
      }

      if (wid instanceof BEnumDropDown)
      {
        BEnumDropDown drp = (BEnumDropDown) wid;
        subscriber.subscribe(drp.getDisplayWidget());
      }
      else
      {
        subscriber.subscribe(wid);
      }

    }
  }

  // /////////////////////////////
  // Fields
  // /////////////////////////////
  private BOrd pxOrd;
  private BajaUICreator uiCreator;

  // /////////////////////////////
  // Type
  // /////////////////////////////
  static Class pxPaneBaseClass;
  public static final Type TYPE;
  static
  {
    TYPE = Sys.loadType(pxPaneBaseClass == null ? (pxPaneBaseClass = classForName("[Lcom.honeywell.layout.container.BPxPaneBase;", false)) : pxPaneBaseClass);
  }

  /**
   * Loads the array descriptor and returns its element class when isArrayType is false; a missing
   * class becomes NoClassDefFoundError.
   */
  private static Class classForName(String s, boolean isArrayType)
  {
    try
    {
      Class cls = Class.forName(s);
      return isArrayType ? cls : cls.getComponentType();
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
