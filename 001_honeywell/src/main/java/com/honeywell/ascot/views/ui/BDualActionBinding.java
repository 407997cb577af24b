/*
 * Binds to a button and, each time the button's action fires, invokes two component actions in
 * turn. started links the button's actionPerformed to this binding's actionPerformed action, and
 * its handler doActionPerformed does the work. That handler resolves the action1 ord, picks an
 * argument, invokes the action, then repeats the same steps for action2. Both ords are resolved
 * against the binding target's component, and each argument property is used only when the
 * resolved action declares a parameter type.
 */
package com.honeywell.ascot.views.ui;

import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.commands.InvokeActionCommand;

/**
 * Fires two actions, one after the other, when the bound button's
 * action is performed.
 */
public class BDualActionBinding
  extends BBinding
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  /**
   * Slot for the action1 property - BOrd
   */
  public static final Property action1 = newProperty(0, BOrd.DEFAULT, null);
  /**
   * Ord of the first action to fire; it is resolved from the binding target's component, so it
   * must lead to an action slot.
   */
  public BOrd getAction1() { return (BOrd) get(action1); }
  public void setAction1(BOrd v) { set(action1, v, null); }

  /**
   * Slot for the action2 property - BOrd
   */
  public static final Property action2 = newProperty(0, BOrd.DEFAULT, null);
  /**
   * Ord of the second action, resolved the same way only after the first action has been invoked.
   */
  public BOrd getAction2() { return (BOrd) get(action2); }
  public void setAction2(BOrd v) { set(action2, v, null); }

  /**
   * Slot for the action1Arg property - BValue
   */
  public static final Property action1Arg = newProperty(0, BDouble.DEFAULT, null);
  /**
   * Argument passed to the first action only when that action takes a parameter; otherwise the
   * action's own parameter default is sent.
   */
  public BValue getAction1Arg() { return get(action1Arg); }
  public void setAction1Arg(BValue v) {  set(action1Arg, v, null); }

  /**
   * Slot for the action2Arg property - BValue
   */
  public static final Property action2Arg = newProperty(0, BDouble.NaN, null);
  public BValue getAction2Arg() { return get(action2Arg); }
  public void setAction2Arg(BValue v) {  set(action2Arg, v, null); }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////
  /**
   * Slot for the actionPerformed action.
   */
  public static final Action actionPerformed = newAction(0, null);
  /**
   * Invoked through the link made in started; the framework dispatches it to doActionPerformed.
   */
  public void actionPerformed() { invoke(actionPerformed, null, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType()
  {
    return TYPE;
  }
  public static final Type TYPE = Sys.loadType(BDualActionBinding.class);

////////////////////////////////////////////////////////////////
// BBinding Method
////////////////////////////////////////////////////////////////

  public void started()
    throws Exception
  {
    super.started();

    // Only a BButton gets the link; for any other widget, or none, nothing in this class ever
    // calls actionPerformed.
    BWidget widget = getWidget();
    if (widget != null && widget instanceof BButton)
      linkTo(widget, BButton.actionPerformed, actionPerformed);
  }

  public void doActionPerformed()
  {
    OrdTarget ordTarget;
    BComponent component;
    Action actionToInvoke;
    BValue actionArgument;

    // The bound target's component is the base of resolution, so a relative ord starts from the
    // bound object.
    ordTarget = getAction1().resolve(getTarget().getComponent());
    component = ordTarget.getComponent();
    // The cast fails with ClassCastException if the ord names a slot that is not an action, and
    // the exception leaves the second action unfired.
    actionToInvoke = (Action)ordTarget.getSlotInComponent();

    actionArgument = actionToInvoke.getParameterDefault();

    // A non-null parameter type means the action takes an argument, so the configured action1Arg
    // replaces the default.
    if (actionToInvoke.getParameterType() != null)
    {
      actionArgument = getAction1Arg();
    }

    // Runs before action2 is even resolved, so a failure resolving or invoking action2 happens
    // after action1 has already taken effect.
    new InvokeActionCommand(getWidget(), component, actionToInvoke, actionArgument).invoke();

    // Same steps as for action1, using action2 and action2Arg.
    ordTarget = getAction2().resolve(getTarget().getComponent());
    component = ordTarget.getComponent();
    actionToInvoke = (Action)ordTarget.getSlotInComponent();

    actionArgument = actionToInvoke.getParameterDefault();
    
    if (actionToInvoke.getParameterType() != null)
    {
      actionArgument = getAction2Arg();
    }

    new InvokeActionCommand(getWidget(), component, actionToInvoke, actionArgument).invoke();
  }
}
