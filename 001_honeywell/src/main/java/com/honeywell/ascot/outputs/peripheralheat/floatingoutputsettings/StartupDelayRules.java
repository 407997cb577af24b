package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

/** Rules for the Peripheral Heat's floating-output startup delay, the damper output's rules on its own bean. */
public class StartupDelayRules extends com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupDelayRules
{
   /**
    * Bean, floating assignment tag and display name the inherited rules read, so they check the
    * Peripheral Heat output.
    */
   @Override
   protected String outputBeanName()
   {
      return "PeripheralHeat";
   }

   @Override
   protected String floatingAssignmentTag()
   {
      return "FloatingPeripheralHeat";
   }

   @Override
   protected String outputDisplayName()
   {
      return "Peripheral Heat";
   }
}
