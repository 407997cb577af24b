package com.honeywell.layout.container;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * BStep is the basic component used by an IConfigurationStepContainer.
 * It represents one of the views a user goes through to configure a particular
 * entity. <b>Each step has a step widget.</b>
 */
public class BStep
    extends BComponent
{

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BStep.class);

   /**
    * Constructor for Component Serialization
    */
   public BStep()
   {
   }
   /**
    * Version which allows the fields for this class to be set
    */
   public BStep( int id, String stepname, String stepDesc,
                 BWidget stepWidget, BIcon stepIcon, BOrd helpDocOrd )
   {
      super();

      // A step must always have a widget, so a null widget is rejected here while other nulls get
      // defaults.
      if( stepWidget == null )
         throw new NullPointerException( "Step widget cannot be null" );

      this.id = id;
      this.stepWidget = stepWidget;

      // Null name and description become empty strings, so getters never return null for them.
      if( stepname == null )
         this.stepName = "";
      else
         this.stepName = stepname;

      if( stepDesc == null )
         this.stepDesc = "";
      else
         this.stepDesc = stepDesc;

      // Null icon and help ord fall back to the defaults, so callers need not check for null.
      if( stepIcon == null )
         this.stepIcon = BIcon.DEFAULT;
      else
         this.stepIcon = stepIcon;

      if ( helpDocOrd == null )
         this.helpDocOrd = BOrd.DEFAULT;
      else
         this.helpDocOrd = helpDocOrd;
   }

   /**
    * Listeners get a BStepModifiedEvent through this topic; the frame's subscriber reads the
    * affected step ids from it.
    */
   public static final Topic stepModified = newTopic(0,null);

   public void fireStepModified( BStepModifiedEvent event )
   {
      fire(stepModified, event, null);
   }

   /**
    * Message Text displayed when a particular step is selected
    */
   public String getStepDesc()
   {
      return stepDesc;
   }

   /**
    * Icon Image which appears on the left hand side of the message field
    */
   public BIcon getStepIcon()
   {
      return stepIcon;
   }

   /**
    * Unique id of the step
    */
   public int getStepId()
   {
      return id;
   }

   /**
    * Name of the particular step
    */
   public String getStepName()
   {
      return stepName;
   }

   /**
    * Widget specific to the step.
    */
   public BWidget getWidget()
   {
      return stepWidget;
   }

   /**
    * the help ord specific to the step.
    */
   public BOrd getHelpDocOrd()
   {
      return helpDocOrd;
   }

   private int             id;
   private String          stepName;
   private String          stepDesc;
   private BIcon           stepIcon;
   private BWidget         stepWidget;
   private BOrd            helpDocOrd;
}
