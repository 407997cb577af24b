/*
 * A frozen Baja enum with three ordinals, 0, 1 and 2, exposed both as int constants and as shared
 * instances, whose Type is registered when the class is initialized. The make factories resolve an
 * ordinal or a tag through the enum range of None instead of constructing objects, so callers get
 * one of the three shared instances.
 */
package com.honeywell.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWidgetTableSelection extends BFrozenEnum
{

  public static final int NONE = 0;
  public static final int SINGLE = 1;
  public static final int MULTIPLE = 2;

  public static final BWidgetTableSelection None = new BWidgetTableSelection(0);
  public static final BWidgetTableSelection Single = new BWidgetTableSelection(1);
  public static final BWidgetTableSelection Multiple = new BWidgetTableSelection(2);

  private BWidgetTableSelection(int ordinal)
  {
    super(ordinal);
  }

  /**
   * Looks up the shared instance for an ordinal through the range; the int constants above match
   * the ordinals passed to the constructors.
   */
  public static final BWidgetTableSelection make(int ordinal)
  {
    return (BWidgetTableSelection) None.getRange().get(ordinal, false);
  }

  public static final BWidgetTableSelection make(String tag)
  {
    return (BWidgetTableSelection) None.getRange().get(tag);
  }



  public final Type getType()
  {
    return TYPE;
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com-honeywell-enums-BWidgetTableSelection.TYPE$ @*/
  public static final Type TYPE;
  static Class typeClass;
  static Class loadClass(String className, boolean wantArray)
  {
    try
    {
      Class clazz = Class.forName(className);
      if (!wantArray)
        clazz = clazz.getComponentType();
      return clazz;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static
  {
    // typeClass has no initializer, so here it is null and the class is resolved from its array
    // descriptor before Sys.loadType builds the Type that getType returns.
    Class clazz = typeClass;
    if (clazz == null)
      clazz = typeClass = loadClass("[Lcom.honeywell.enums.BWidgetTableSelection;", false);
    TYPE = Sys.loadType(clazz);
  }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
