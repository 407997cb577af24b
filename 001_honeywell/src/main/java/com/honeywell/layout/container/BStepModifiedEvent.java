package com.honeywell.layout.container;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This Struct holds all the information of which step's data was modified.
 * If a step was modified this event is created and fired.
 *
 */
public class BStepModifiedEvent
    extends BStruct
{

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BStepModifiedEvent.class);

   private final void initFields()
   {
      // Null means no steps are listed; the subscriber ignores such an event.
      this.stepsEffected  = null;
   }

   public BStepModifiedEvent()
   {
      initFields();
   }
   /**
    * Constructor a list of step id which have been affected because of a local modification.
    */
   public BStepModifiedEvent( int stepsEffected[] )
   {
      initFields();
      // The array is kept as given, so changes the caller makes afterwards show through the
      // getter.
      this.stepsEffected  = stepsEffected;
   }

   /**
    * all steps that were affected because of a step modification
    */
   public int[] getStepsEffected()
   {
      return stepsEffected;
   }

   private int[] stepsEffected;

}
