/*
 * Runs a step-by-step configuration wizard over the BStep array taken from an
 * IConfigurationStepContainer, with one side link button, label and affected/unaffected icon slot
 * per step. currSelection holds a 1-based step position, or 0 or -1 when no step is shown. next,
 * previous, link clicks and reset all go through setCurrentSelection, which unloads the old step
 * through the container, updates the frame buttons and pane, restyles the links and loads the new
 * step. StepSubscriber listens on each step's stepModified topic and marks the listed steps as
 * affected, which changes the prompt finish shows before it unloads every step and saves through
 * the container. finishFlag masks which navigation buttons the per-position flags may enable.
 */
package com.honeywell.layout.container;

import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.field.BPaneBase;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.HelpUtility;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.MouseCursor;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.BWbShell;

/**
 * This class is a variant of the BWizardFrame. It uses tabs for every step that
 * is associated with the IConfigurationStepContainer.
 *
 */
public class BTabbedWizardFrame
    extends BWizardFrame
{

////////////////////////////////////////////////////////////////
// Identity
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }

   public static final Type TYPE = Sys.loadType(BTabbedWizardFrame.class);

   /**
    * Move to the next step.
    */
   public void next()
   {
       // No bounds check here; moving past the last step makes steps[current] throw inside
       // setCurrentSelection, which catches it and shows an error dialog.
       setCurrentSelection(getCurrentSelection() + 1);
   }


   /**
    * Move to the previous step.
    */
   public void previous()
   {
      setCurrentSelection(getCurrentSelection() - 1);
   }

  /**
   * Prompt for yes or no on a certain piece of text
   */
  public int promptForYesNo( String text )
  {
     // The int returned by the confirm dialog is passed through unchanged; callers compare it with
     // 8.
     return
        BAXDialog.confirm( this, text);
  }

  /**
   * Ask user if they really want to reset the configuration
   * before doing so.
   */
   public void reset()
   {
      int choice = promptForYesNo( getTextFromLexicon( "TabbedWizardFrame.MsgConfirmReset" ) );

      // 8 is the dialog's "no" answer
      if( choice == 8 )
         return;

      // Passing true asks the container to flush its data during the reset.
      resetFunction(true);
   }

   /**
    * Reset all steps and reselect the first one.
    */
   public void resetFunction(boolean flushData){
      try
      {
          // Restoring CHECK_FINISH (all bits set) lets the finish bit through again in
          // setCurrentSelection's flag masks after an earlier failed reset cleared it.
          finishFlag = CHECK_FINISH;
          for( int i = 0; i < stepsVisited.length; i++ )
          {
           setStepStatus(i, false);
          }
         // The wait cursor stays up only while the container resets; the previous cursor is
         // restored afterwards.
         MouseCursor current = setMouseCursor( MouseCursor.wait );
         container.reset(flushData);
         setMouseCursor( current );
      }
      catch( Exception e )
      {
          e.printStackTrace();
          // XOR with the all-ones CHECK_FINISH clears just the finish bit, so every pane shown
          // afterwards gets its flag without finish enabled.
          finishFlag = (byte)( CHECK_FINISH ^ getFINISH_ENABLE() );
          showError( "Exception occured while resetting. You will not be able to save any changes", e );
      }
      // Clears the highlight on the current link; -1 makes modifyLinkSelection skip the new side.
      modifyLinkSelection( currSelection, -1 );
      // Setting -1 before selecting step 1 makes setCurrentSelection skip unloading a previous
      // step, since it only unloads when currSelection is above 0.
      currSelection = -1;
      setCurrentSelection(1);
   }

  /**
   * Find the index of the step with the given id in the step array.
   */
   public int findStepIndex( int stepId )
        throws Exception
   {
      // Linear search by id; with duplicate ids the first matching index wins.
      for( int i = 0; i < steps.length; i++ )
      {

         if( ( steps[i] ).getStepId() == stepId )
         {
            return i;
         }
      }

      // Callers such as setStepEffected let this propagate; StepSubscriber catches and prints it
      // per id.
      throw new Exception( "step id not found" );
   }

  /**
   * Save all the changes in the configuration step container.
   *
   */
   public void finish()
   {
      try
      {
         // currSelection is 1-based, so the shown step is at currSelection - 1. If its view
         // refuses to unload, finish stops without prompting.
         if( !unload( steps[currSelection-1].getStepId() ) )
         {
            return;
         }
         else
         {
            String msg;

            // The prompt text depends on whether any step still carries the affected marker.
            if( isAnyStepModified() )
            {
               msg = getTextFromLexicon( "TabbedWizardFrame.MsgStepEffected" );
            }
            else
            {
               msg = getTextFromLexicon( "TabbedWizardFrame.MsgConfirmCommit" );
            }

            int choice = promptForYesNo( msg );

            // 8 is the dialog's "no" answer
            if( choice != 8 )
            {
               // commit data
               for( int i = 0; i < steps.length; i++ )
               {
                  // Every step is unloaded in array order before saving; the first failure returns
                  // without calling save, leaving earlier steps already unloaded and marked
                  // unaffected.
                  if( !unload( steps[i].getStepId() ) )
                  {
                     return;
                  }
                  setStepStatus(i, false);
               }

               MouseCursor current = setMouseCursor( MouseCursor.wait );
               // save runs only after all steps unloaded successfully; a thrown exception is
               // reported by the catch below.
               container.save();
               setMouseCursor( current );
               msg = getTextFromLexicon( "TabbedWizardFrame.MsgCommitSuccess" );
               showAlert( msg );
            }
         }
      }
      catch( Exception e )
      {
         e.printStackTrace();
         showError( "Exception occurred while saving", e );
      }
   }


   /**
    * Get last selected tab.
    */
   public int getCurrentSelection()
   {
      return currSelection;
   }

   /**
    * Returns true if any step is currently marked as affected.
    */
   public boolean isAnyStepModified()
   {
      // stepsVisited stores the inverse of the affected status, so a false entry means that step
      // is affected.
      for( int i = 0; i < stepsVisited.length; i++ )
      {
         if( !stepsVisited[i] )
            return true;
      }

      return false;
   }

  /**
   * Callback for clicking in the link label
   */
   public void linkClicked( int index )
   {
      // index is the 0-based link position, converted here to the 1-based selection.
      setCurrentSelection( index + 1 );
   }

  /**
   * Load the step with the given id; returns false if loading failed.
   */
   public boolean load( int current )
   {
      boolean ret = true;

      try
      {
         // current is a step id, not an array index; a StepContainerException is printed and
         // turned into a false result.
         container.load( current );
      }
      catch( StepContainerException e )
      {
         e.printStackTrace();
         ret = false;
      }
      return ret;
   }

  /**
   * Update various cosmetic details depended on the user's selection
   */
   public void modifyLinkSelection( int oldOne, int newOne )
   {
      // Both arguments are 1-based positions; values of 0 or below mean no step and are skipped,
      // as with -1 from resetFunction.
      if( oldOne > 0 )
      {
         linkLabel[oldOne-1].setSelected( false );
         linkLabel[oldOne-1].setBackground( unselectedColour );
         stepLabels[oldOne-1].setFont( BFont.NULL );
      }

      if( newOne > 0 )
      {
         linkLabel[newOne-1].setSelected( true );
         linkLabel[newOne-1].setBackground( selectedColor );
         // Selecting a step clears its affected marker, because showing it counts as visiting it.
         setStepStatus( newOne -1, false );
         stepLabels[newOne-1].setFont( BFont.make("bold 12pt sans-serif") );
         // Switching to the bold font changes the label's size, so preferred size and layout are
         // recomputed before repainting.
         stepLabels[newOne-1].computePreferredSize();
         stepLabels[newOne-1].relayout();
         stepLabels[newOne-1].repaint();
      }
      leftMiddlePane.repaint();
   }

   /**
    * Allocates the per-step link, label and status arrays and the grid pane.
    * No side pane widget is returned.
    */
   public BWidget createSidePane()
   {
      // All four per-step arrays get one slot per step, so indexes 0 to steps.length - 1 line up
      // across them and with steps.
      linkLabel = new BToggleButton[steps.length];
      stepLabels = new BLabel[linkLabel.length];
      stepsVisited = new boolean[linkLabel.length];
      stepEffectLabel = new BLabel[linkLabel.length];
      leftMiddlePane = new BGridPane(NO_OF_COLS);
      leftMiddlePane.setRowGap(ROW_GAP);
      leftMiddlePane.setColumnGap((int)COL_GAP);

      // The constructor passes this null result to setLeftMiddleWidget.
      return null;
   }


   /**
    * Which steps have been effected because of the step currently being modified
    */
   public void setStepEffected(int id)
        throws Exception
   {
      // Converts the step id to its array index first; an unknown id throws before any status
      // changes.
      setStepStatus( findStepIndex( id ), true );
   }

   /**
    * Modify a step's status( affected/ unaffected )
    */
   public void setStepStatus(int index, boolean status)
   {
      //affected
      stepsVisited[index] = !status;
      // The entry was just set to the inverse of status, so true here means status was false and
      // the unaffected icon is used.
      if( stepsVisited[index] )
         stepEffectLabel[index].setImage( BImage.make( unaffectedIcon ) );
      else
         stepEffectLabel[index].setImage( BImage.make( affectedIcon ) );
   }


   /**
    * set the affected icon( from the plugin )
    */
   public void setAffectedStepIcon(BIcon affected)
   {
      affectedIcon = affected;
   }

   /**
    * set the unaffected icon( from the plugin )
    */
   public void setUnaffectedStepIcon(BIcon unaffected){
      unaffectedIcon = unaffected;
   }

  /**
   * Try to unload a IStepView
   */
   public boolean unload( int current )
   {
      boolean ret = true;

      try
      {
         container.unload( current );
      }
      catch( StepContainerException e )
      {
        e.printStackTrace();
        ret = false;
      }
      return ret;
   }

  /**
   * Subscribe step affect events
   */
   protected void subscribeStepEvents()
   {
      for( int i = 0; i < steps.length; i++ )
      {
         // One subscriber instance listens to every step; events from all steps reach
         // StepSubscriber.event.
         stepEffect.subscribe( steps[i] );
      }
   }

  /**
   * Set the index of the currently selected tab.
   */
   public void setCurrentSelection( int index )
   {
      try
      {
         // current and previous are 0-based indexes into steps, derived from the 1-based index and
         // currSelection.
         int current = index - 1;
         int previous = currSelection - 1;

         if(  currSelection > 0  )
         {
            // If the shown step refuses to unload, the method returns before anything changes, so
            // the old step stays selected.
            if(  !(unload( steps[previous].getStepId() ) )  )
            {
               return;
            }
         }
         int flag = 0;
         // Picks enable bits by position, each masked by finishFlag. With 4 steps: index 4 gives
         // LAST_PANE (finish, previous), index 1 gives INITIAL_PANE (finish, next), index 2 or 3
         // gives MIDDLE_PANE (all three); a single step gets only finish.
         if( steps.length == 1 )
            flag = getFINISH_ENABLE() & finishFlag;
         else if( index == steps.length )
            flag = LAST_PANE  & finishFlag;
         else if( index == 1 )
            flag = INITIAL_PANE & finishFlag;
         else
            flag = MIDDLE_PANE & finishFlag;

         // The cast requires each step widget to be a BPaneBase; any other widget throws and is
         // reported by the catch below.
         update( steps[current].getWidget(), flag, steps[current].getStepDesc(),
                 ((BPaneBase)steps[current].getWidget()).getPaneName()  );

         // Called before currSelection is overwritten, because it needs the old position to clear
         // its highlight.
         modifyLinkSelection(currSelection, index);
         currSelection = index;
         load( steps[current].getStepId() );
      }
      catch( Exception e )
      {
         e.printStackTrace();
         showError( "Exception occurred while moving to a different tab", e );
      }
  }

   public void setContainer( IConfigurationStepContainer container )
   {
      this.container = container;
   }

   public void showError(String text, Throwable e)
   {
      BAXDialog.error(this, text, e);
   }

   public void showError(String text)
   {
      BAXDialog.error(this, text);
   }

   /**
    * Show an informational message.
    */
   public void showAlert( String errorString )
   {
      BAXDialog.message(this, errorString);
   }

   /**
    * Default values shared by both constructors.
    */
   private final void initFields()
   {
      unaffectedIcon = null;
      // As a byte, -1 has every bit set, so masking with it keeps all button flags.
      CHECK_FINISH = -1;
      finishFlag = CHECK_FINISH;
      selectedColor = BBrush.NULL;
      unselectedColour = BBrush.NULL;
      // The position flags stay 0 for a frame made by the no-argument constructor, so every
      // position mask then enables no buttons.
      LAST_PANE = 0;
      MIDDLE_PANE = 0;
      INITIAL_PANE = 0;
   }

  /**
   * Constructor for Component Serialization
   */
   public BTabbedWizardFrame()
   {
      initFields();
   }

  /**
   * The basic constructor for a BTabbedWizardFrame
   */
   public BTabbedWizardFrame(String title, IConfigurationStepContainer container )
   {
      super(title);
      initFields();
      // Built from the parent's button bits; a step's flag is later ANDed with finishFlag.
      LAST_PANE = getFINISH_ENABLE() | getPREVIOUS_ENABLE();
      MIDDLE_PANE = getFINISH_ENABLE() | getNEXT_ENABLE() | getPREVIOUS_ENABLE();
      INITIAL_PANE = getFINISH_ENABLE() | getNEXT_ENABLE();
      // Checked before anything is stored, so a container without steps leaves the frame unusable
      // rather than half-built.
      if( container.getSteps() == null ) throw new NullPointerException( "Steps cannot be null" );
      this.container = container;
      container.setReportBar( getReportBar() );
      BStep[] tmpSteps = container.getSteps();
      steps = new BStep[ tmpSteps.length ];
      // The frame keeps its own array, so replacing entries in the container's array later does
      // not change the steps shown here.
      System.arraycopy( tmpSteps, 0, steps,0, tmpSteps.length );
      BImage img = BImage.make(BOrd.make("local:|module://ascCommon/resources/HoneywellLogo.png"));
      setLogo(img);
      // Must run before subscribeStepEvents and any selection, because it allocates the arrays
      // that setStepStatus and modifyLinkSelection index.
      setLeftMiddleWidget(createSidePane());
      stepEffect = new StepSubscriber();
      subscribeStepEvents();

      // shows the help document of the current step
      class HelpItemListener extends WidgetSubscriber
      {
         public final void actionPerformed(BWidgetEvent event)
         {
            shell = BWbShell.getWbShell(BTabbedWizardFrame.this);
            // Uses the 1-based currSelection, so this needs a step to be selected when the help
            // button is pressed.
            BOrd helpDocOrd = steps[currSelection-1].getHelpDocOrd();
            if (shell != null)
            {
               HelpUtility.showHelp(shell, helpDocOrd);
            }
         }
      }

      WidgetSubscriber helpListener =
            new HelpItemListener();
      helpListener.subscribe(getHelpButton());
   }

   public BLabel[] getStepEffectLabel()
   {
      return stepEffectLabel;
   }

   /**
    * Icons being displayed when this step has been affected
    */
   public void setStepEffectLabel(BLabel[] efftLabel)
   {
       stepEffectLabel = efftLabel;
   }

   public StepSubscriber getStepEffect()
   {
       return stepEffect;
   }

   public void setStepEffect(StepSubscriber eff)
   {
      stepEffect = eff;
   }

   public BGridPane getLeftMiddlePane()
   {
      return leftMiddlePane;
   }

   public void setLeftMiddlePane(BGridPane leftMiddlePane)
   {
      this.leftMiddlePane = leftMiddlePane;
   }

   public IConfigurationStepContainer getContainer()
   {
       return container;
   }

   public int getCurrSelection()
   {
      return currSelection;
   }

   public void setCurrSelection(int currSelect){
      currSelection = currSelect;
   }

   public BBrush getUnselectedColour()
   {
      return unselectedColour;
   }

   public void setUnselectedColour(BBrush unselectedColour)
   {
      this.unselectedColour = unselectedColour;
   }

   public BBrush getSelectedColor()
   {
      return selectedColor;
   }

   public void setSelectedColor(BBrush selected)
   {
      selectedColor = selected;
   }

   public byte getFinishFlag()
   {
      return finishFlag;
   }

   public void setFinishFlag(byte flag)
   {
      finishFlag = flag;
   }

   public BBrush getUnselectColor(){
      return unselectedColour;
   }

   public BToggleButton[] getLinkLabel()
   {
      return linkLabel;
   }

   public void setLinkLabel(BToggleButton[] label)
   {
      linkLabel = label;
   }

   public BIcon getAffectedIcon()
   {
      return affectedIcon;
   }

   public void setAffectedIcon(BIcon affectedIcon)
   {
      this.affectedIcon = affectedIcon;
   }

   public BIcon getUnaffectedIcon()
   {
         return unaffectedIcon;
   }

   public void setUnaffectedIcon(BIcon unaffectedIcon)
   {
      this.unaffectedIcon = unaffectedIcon;
   }

   public BLabel[] getStepLabels()
   {
      return stepLabels;
   }

   public void setStepLabels(BLabel[] stepLabels)
   {
      this.stepLabels = stepLabels;
   }

   public boolean[] getStepsVisited()
   {
      return stepsVisited;
   }

   public void setStepsVisited(boolean[] stepsVisited)
   {
      this.stepsVisited = stepsVisited;
   }

   public BStep[] getSteps()
   {
      return steps;
   }


   public void setSelectColor(BBrush color){
      selectedColor = color;
      // Only buttons currently selected are repainted with the new brush; unselected ones keep
      // theirs.
      for( int i = 0; i < linkLabel.length; i++ )
      {
         if( linkLabel[i].isSelected() )
         {
            linkLabel[i].setBackground( selectedColor );
         }
      }
   }


   public void setUnselectColor(BBrush color)
   {
      unselectedColour = color;

      for( int i = 0; i < linkLabel.length; i++ )
      {
         if( !linkLabel[i].isSelected() )
         {
            linkLabel[i].setBackground( unselectedColour );
         }
      }
   }

   public void setEnabled( boolean b )
   {
      super.setEnabled( b );
      BToggleButton lab[] = getLinkLabel();

      for( int i = 0; i < lab.length; i++ )
      {
         lab[i].setEnabled( b );
      }
      butNext.setEnabled (b);
      // Next stays disabled on the last step, and previous on the first step or when nothing is
      // selected, whatever b is.
      if (getCurrSelection() == steps.length)
        butNext.setEnabled(false);
      butPrevious.setEnabled(b);
      if (getCurrSelection() <= 1)
         butPrevious.setEnabled(false);
   }

  private BToggleButton linkLabel[];
  private IConfigurationStepContainer container;
  private BStep steps[];
  private int currSelection;
  private BBrush unselectedColour;
  private BBrush selectedColor;
  public int MIDDLE_PANE;
  public int LAST_PANE;
  public int INITIAL_PANE;
  private byte finishFlag;
  public byte CHECK_FINISH;
  private BGridPane leftMiddlePane;

  private BWbShell shell;

  private BLabel stepLabels[];
  private StepSubscriber stepEffect;
  private BLabel stepEffectLabel[];
  private BIcon affectedIcon;
  private BIcon unaffectedIcon;
  /**
   * true means the step is unaffected; setStepStatus stores the inverse of its status argument.
   */
  private boolean stepsVisited[];

  private static final int NO_OF_COLS = 3;
  private static final double ROW_GAP = 12;
  private static final double COL_GAP = 5;

  //Inner class stepEffect subscriber class
  class StepSubscriber extends Subscriber
  {
     public void event(BComponentEvent event)
     {
     switch( event.getId() )
     {
        // Only events with id 5 are examined, and only values that are a BStepModifiedEvent are
        // passed on.
        case 5:
           BValue propertyValue = event.getValue();

           if( propertyValue instanceof BStepModifiedEvent )
           {
              stepModifiedEvent( ( BStepModifiedEvent )propertyValue );
           }
        }
     }

     public void stepModifiedEvent(BStepModifiedEvent ev)
     {
        int[] stepsEffected = ev.getStepsEffected();
        // An event with no id array leaves every step unchanged.
        if( stepsEffected == null )
        {
           return;
        }

        UtilityClass.LOG.trace( stepsEffected.length +  " step(s) affected" );
        UtilityClass.LOG.trace( "Current selection: " + getCurrentSelection() );
        for( int i = 0; i < stepsEffected.length; i++ )
        {
           try
           {
              UtilityClass.LOG.trace("Step ID: " + stepsEffected[i]);

              // Entries equal to currentSelection - 1 are skipped; the rest are treated as step
              // ids and looked up with findStepIndex.
              if( stepsEffected[i] != getCurrentSelection() - 1 )
                 setStepEffected(stepsEffected[i]);
           }
           catch( Exception ex )
           {
              ex.printStackTrace();
           }
        }
     }
  }

  class LabelSubscriber extends WidgetSubscriber
    {
        public void actionPerformed(BWidgetEvent ev)
        {
                final BToggleButton button = (BToggleButton)ev.getWidget();
                // The click's own toggle is undone here; linkClicked then reselects the button
                // through modifyLinkSelection, or leaves it off if the move is refused.
                button.setSelected(false);
                linkClicked(index);
        }

        /**
         * 0-based position of the link this subscriber was created for.
         */
        private int index;
        LabelSubscriber(int index)
        {
                super();
                this.index = index;
        }
    }
}
