/*
 * Builds a wizard frame whose side pane lists only the steps whose widgets are visible, and whose
 * button bar can carry widgets supplied by the caller. createButtonPane and createSidePane build
 * the two panes. They keep flowPane and showMemUsageGrid in fields across rebuilds, so
 * setDynamicButtonPane(BWidget) and setDynamicSidePane work only after those builders have run.
 * Navigation (next, previous, getButtonMask) walks 1-based step numbers through isStepVisible,
 * which reads each step widget's visibility. finish, finishForWindowClose and resetFunction unload
 * steps and update the shared visited array through setStepStatus, which isAnyVisibleStepModified
 * reads. They then hand the save or reset to the container while a wait cursor shows.
 */
package com.honeywell.layout.container;

import com.honeywell.layout.view.BAXView;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.MouseCursor;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BSplitPane;

public class BDynamicTabbedWizardFrame //NO I18N
  extends BTabbedWizardFrame
{
  public BDynamicTabbedWizardFrame()
  {
  }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Each call makes four new buttons at fixed x positions, 60 wide and 25 high: Previous spans 335
   * to 395 and Next 400 to 460, leaving a 5-unit gap; Finish spans 660 to 720 and Cancel 725 to
   * 785. All of them fit in the 790-wide canvas, which has 5 units of padding on every side.
   */
  public BBorderPane createButtonPane()
  {
    BBorderPane bottomPane = new BBorderPane();

    BCanvasPane btnPane = new BCanvasPane();

    butNext = new BButton(getTextFromLexicon("WizardFrame.Next")); //NO I18N
    butPrevious = new BButton(getTextFromLexicon("WizardFrame.Previous")); //NO I18N
    butFinish = new BButton(getTextFromLexicon("WizardFrame.Finish")); //NO I18N
    butCancel = new BButton(getTextFromLexicon("WizardFrame.Reset")); //NO I18N

    // The flow pane is created once and reused, so a rebuilt pane takes it from the pane built
    // before.
    if (flowPane == null)
    {
      flowPane = new BFlowPane();
    }
    else if (flowPane.getParent() != null)
    {
      ((BComponent)flowPane.getParent()).remove(flowPane);
    }

    butPrevious.setBounds(PREVIOUS_X, 0, BUTTON_WIDTH, BUTTON_HEIGHT);
    butNext.setBounds(NEXT_X, 0, BUTTON_WIDTH, BUTTON_HEIGHT);
    butFinish.setBounds(FINISH_X, 0, BUTTON_WIDTH, BUTTON_HEIGHT);

    butCancel.setBounds(CANCEL_X, 0, BUTTON_WIDTH, BUTTON_HEIGHT);
    // The fourth button carries the reset text and starts hidden; it keeps its slot so
    // repositionCancelButton can still move it.
    butCancel.setVisible(false);

    widButtonPane = new BWidget();
    widButtonPane.add("back", butPrevious); //NO I18N

    widButtonPane.add("next",  butNext); //NO I18N
    widButtonPane.add("finish",  butFinish); //NO I18N
    widButtonPane.add("cancel",  butCancel); //NO I18N

    BBorderPane btnFlow = new BBorderPane();

    btnFlow.setPadding(BInsets.make(PADDING_GAP, PADDING_GAP, PADDING_GAP, PADDING_GAP));
    btnFlow.setBorder(BBorder.none);

    btnPane.setViewSize(BSize.make(VIEW_WIDTH, VIEW_HEIGHT));
    btnPane.add("buttonPane",  widButtonPane); //NO I18N
    btnPane.add("flowPane", flowPane); //NO I18N

    btnFlow.setContent(btnPane);


    // Drops any widget an earlier setDynamicButtonPane call left in the reused flow pane, so the
    // new bar starts without it.
    if (flowPane.get("dynamic_buttons") != null) //NO I18N
    {
       flowPane.remove("dynamic_buttons"); //NO I18N
    }

    return btnFlow;
  }

  /**
   * Each visible step gets one row of the three-column grid: a toggle button with the step icon,
   * an effect label and the step name. A hidden step leaves null in every per-step array, and the
   * arrays are sized to all steps so that their indexes match step indexes.
   */
  public BWidget createSidePane()
  {
    BStep[] step = getSteps();
	
	// This split pane is returned with the step grid above and, below it, the grid that holds a
	// dynamic side widget.
	BSplitPane showMemUsage = new BSplitPane(BOrientation.vertical, DIVIDERPOSITION);
	// The divider is fixed and has no width, so the step grid and the lower grid read as one
	// column.
	showMemUsage.setMoveableDivider(false);
	showMemUsage.setDividerWidth(0f);

    // With no steps, a bare grid is returned and neither the per-step arrays nor the lower grid
    // are built here.
    if (step.length <= 0)
    {
      return new BGridPane(1);
    }

    setLinkLabel(new BToggleButton[step.length]);
    linkPanes = new BCanvasPane[getLinkLabel().length];
    subscriber = new BTabbedWizardFrame.LabelSubscriber[getLinkLabel().length];
    setStepLabels( new BLabel[getLinkLabel().length]);
    setStepsVisited(new boolean[getLinkLabel().length]);
    setStepEffectLabel(new BLabel[getLinkLabel().length]);
    setLeftMiddlePane(new BGridPane(NO_OF_COLS));
    getLeftMiddlePane().setRowGap(ROW_GAP);
    getLeftMiddlePane().setColumnGap(COL_GAP);

    for (int i = 0; i < getLinkLabel().length; i++)
    {
      if (isStepVisible(i+1))
      {
        // Visible steps start out visited, so isAnyVisibleStepModified counts them as untouched
        // until setStepStatus marks one unvisited.
        getStepsVisited()[i] = true;
        getLinkLabel()[i] = new BToggleButton(""); //NO I18N
        getLinkLabel()[i].setImage(BImage.make(step[i].getStepIcon()));

        linkPanes[i] = new BCanvasPane();
        linkPanes[i].setViewSize(BSize.make(LINK_PANE_SIZE, LINK_PANE_SIZE));
        linkPanes[i].add("labelButton", getLinkLabel()[i]); //NO I18N

        getStepEffectLabel()[i] = new BLabel();

        BCanvasPane effectsPane = new BCanvasPane();
        effectsPane.setViewSize(BSize.make(EFFECT_PANE_SIZE, EFFECT_PANE_SIZE));
        effectsPane.add("effectLabel", getStepEffectLabel()[i]); //NO I18N

        getStepLabels()[i] = new BLabel(step[i].getStepName());
        getStepLabels()[i].setHalign(BHalign.left);

        // One subscriber per step, built with the 0-based index and attached to that step's toggle
        // button.
        subscriber[i] = new BTabbedWizardFrame.LabelSubscriber(i);
        subscriber[i].subscribe(getLinkLabel()[i]);

        // Names carry the index, for example link2, effect2 and Label2 for index 2, which keeps
        // child names unique in the grid.
        getLeftMiddlePane().add(new StringBuffer().append( "link").append( i).toString(), linkPanes[i]); //NO I18N
        getLeftMiddlePane().add(new StringBuffer().append( "effect").append( i).toString(), effectsPane); //NO I18N
        getLeftMiddlePane().add(new StringBuffer().append( "Label").append( i).toString(), getStepLabels()[i]); //NO I18N
      }
    }

    // Both colour setters also repaint the toggle buttons that already exist, so they must run
    // after the loop above.
    setSelectColor(BBrush.makeSolid(BColor.make("#fffffaf0"))); //NO I18N

    setUnselectColor(BBrush.makeSolid(BColor.make(COLOR_RED, COLOR_GREEN, COLOR_BLUE)));

    getLeftMiddlePane().setValign(BValign.top);
    getLeftMiddlePane().setHalign(BHalign.left);

    setAffectedStepIcon(BIcon.make(BOrd.make("module://ascCommon/resources/flag.png"))); //NO I18N
	 // The lower grid is made once and kept. A side widget from setDynamicSidePane is removed, so
	 // a rebuilt pane starts without it.
	 if (showMemUsageGrid == null)
	 {
		showMemUsageGrid  = new BGridPane();	
	 }
	showMemUsage.setWidget2(showMemUsageGrid);
	showMemUsageGrid.setHalign(BHalign.center);

    if (showMemUsageGrid.get("dynamic_sidePane") != null) //NO I18N
    {
       showMemUsageGrid.remove("dynamic_sidePane"); //NO I18N
    }
	    
    showMemUsage.setWidget1(getLeftMiddlePane());
    return showMemUsage;
  }

  /**
   * The current step must unload first; a false result aborts without prompting. The prompt text
   * depends on whether any visible step is unvisited.
   */
  public void finish()
  {
    try
    {
      BStep[] step = getSteps();
      // The selection is 1-based: selection 3 unloads step[2].
      if(!unload(step[getCurrSelection() - 1].getStepId()))
      {
        return;
      }

      String msg = (isAnyVisibleStepModified() ?
          getTextFromLexicon("TabbedWizardFrame.MsgStepEffected") : //NO I18N
            getTextFromLexicon("TabbedWizardFrame.MsgConfirmCommit"));   //NO I18N

      int answer = promptForYesNo(msg);
      // 8 is the "no" answer of the prompt
      if(8 == answer)
      {
        return;
      }
      // Marking every step visited switches every visible step to the unaffected icon before the
      // final unload and save.
      for (int i = 0 ; i < step.length ;i++)
      {
        setStepStatus(i, false);
      }
      MouseCursor old = setMouseCursor(MouseCursor.wait);
      try
      {
        getContainer().finalUnload();
      }
      catch (StepContainerException ex)
      {
        ex.printStackTrace();
        if (ex.getMessage() != null)
        {
          showError(ex.getMessage());
        }
        return;
      }

      getContainer().save();

      setMouseCursor(old);

      getView().clearModified();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      showError("Exception occurred while saving", e); //NO I18N
    }
  }



  /**
   * Unlike finish, this prompts only when a visible step is unvisited and unloads every step in
   * order. It skips finalUnload and leaves the view's modified flag alone. With three steps where
   * step 2 refuses, step 1 is marked visited and the method returns before step 2 is marked and
   * before the save.
   */
  public void finishForWindowClose()
  {
    try
    {
      BStep[] step = getSteps();
      String msg = "";
      if (!unload(step[getCurrSelection() - 1].getStepId()))
      {
        return;
      }

      if (isAnyVisibleStepModified())
      {
        msg = getTextFromLexicon("TabbedWizardFrame.MsgStepEffected");   //NO I18N
      }

      int answer;

      // msg still holds the same empty literal when no step is modified, so the prompt is skipped.
      if(msg != "") //NO I18N
      {
        answer = promptForYesNo(msg);
        // 8 is the "no" answer of the prompt
        if(8 == answer)
        {
          return;
        }
      }
      for (int i = 0; i < step.length ; i++)
      {
        if (!unload(step[i].getStepId()))
        {
          return;
        }
        else
        {
          setStepStatus(i, false);
        }
      }
      MouseCursor old = setMouseCursor(MouseCursor.wait);

      getContainer().save();

      setMouseCursor(old);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      showError("Exception occurred while saving", e); //NO I18N
    }
  }

  /**
   * Picks one of four masks and ANDs it with the finish flag; a null step array gives 0. Order
   * matters: a single visible step gets the finish mask, then step 1 or the first visible step
   * gets the initial mask. Otherwise the last mask applies when no visible step follows, and the
   * middle mask in all other cases. With four steps, only 1 and 2 visible and current 2,
   * isLastVisibleStep(3) finds nothing in steps 3 to 4, so the result is LAST_PANE.
   */
  public int getButtonMask(int current)
  {
    BStep[] step = getSteps();
    int buttonMask = 0;
    boolean isStepVisible = isStepVisible(current);
    if (step != null)
    {
      if ((step.length == 1) && isStepVisible)
      {
        buttonMask = getFINISH_ENABLE() & getFinishFlag();
      }
      else if ((current == 1) || (isStepVisible && (getFirstVisibleStep() == current)))
      {
        buttonMask = INITIAL_PANE & getFinishFlag();
      }
      else
      {
        if ((current == step.length) || (isStepVisible && isLastVisibleStep(current + 1)))
        {
          buttonMask = LAST_PANE & getFinishFlag();
        }
        else
        {
          buttonMask = MIDDLE_PANE & getFinishFlag();
        }
      }
    }
    return buttonMask;
  }

  /**
   * Returns the 1-based number of the first visible step, or 0 when none is visible.
   */
  public int getFirstVisibleStep()
  {
    BStep[] step = getSteps();
    for (int i = 0; i < step.length; i++)
    {
      if (isStepVisible(i + 1))
      {
        return i + 1;
      }
    }
    return 0;
  }

  /**
   * Scanning starts at index currentStep, which is step currentStep+1. With only steps 1 and 3
   * visible, a call from 1 skips step 2 and returns 3. If no visible step follows, the argument
   * comes back unchanged.
   */
  public int getNextVisibleStep(int currentStep)
  {
    BStep[] step = getSteps();
    for (int i = currentStep; i < step.length; i++)
    {
      if (isStepVisible(i + 1))
      {
        return i + 1;
      }
    }
    return currentStep;
  }


  /**
   * Tests step numbers currentStep-1 downward. isStepVisible is false below 1, so a call with no
   * earlier visible step returns the argument. From 3 with step 2 visible, the first test returns
   * 2.
   */
  public int getPreviousVisibleStep(int currentStep)
  {
    for (int i = currentStep; i >= 0; i--)
    {
      if (isStepVisible(i - 1))
      {
        return i - 1;
      }
    }
    return currentStep;
  }

  public void initializeWidgetSubscriber() {}

  /**
   * True when some step is marked unvisited while its widget is visible. The visited array and the
   * step array are indexed together.
   */
  public boolean isAnyVisibleStepModified()
  {
    BStep[] step = getSteps();
    for (int i = 0; i < getStepsVisited().length; i++)
    {
      if (!getStepsVisited()[i])
      {
        if (step[i].getWidget().isVisible())
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * getNextVisibleStep(currentStep-1) scans from step currentStep onward and returns its argument
   * when nothing is visible there. Equality therefore means no visible step lies at or after
   * currentStep.
   */
  public boolean isLastVisibleStep(int currentStep)
  {
    int nextVisibleStep = getNextVisibleStep(currentStep - 1);
    if (nextVisibleStep == (currentStep - 1))
    {
      return true;
    }
    return false;
  }

  public boolean isStepEnabled(int index)
  {
    // This frame reports every step as not enabled.
    return false;
  }

  // i is the 1-based step number
  public boolean isStepVisible(int i)
  {
    BStep[] step = getSteps();
    if ((step == null) || (i < 1))
    {
      return false;
    }
    if (step[i - 1].getWidget().getVisible())
    {
      return true;
    }
    return false;
  }




  /**
   * When getNextVisibleStep hands back the current number, no visible step follows and Next is
   * disabled. Previous is re-enabled on every move forward.
   */
  public void next()
  {
    int nextVisibleStep = getNextVisibleStep(getCurrSelection());
    if (nextVisibleStep == getCurrentSelection())
    {
      butNext.setEnabled(false);
    }
    butPrevious.setEnabled(true);
    setCurrentSelection(nextVisibleStep);
  }

  /**
   * Mirrors next: when no earlier visible step is found, Previous is disabled, and Next is
   * re-enabled either way.
   */
  public void previous()
  {
    int previousVisibleStep = getPreviousVisibleStep(getCurrSelection());
    if (previousVisibleStep == getCurrentSelection())
    {
      butPrevious.setEnabled(false);
    }
    butNext.setEnabled(true);
    setCurrentSelection(previousVisibleStep);
  }

  /**
   * The y argument is ignored so the button stays on the top row. The relayout call applies the
   * new absolute layout, and the other three reposition methods work the same way.
   */
  public void repositionCancelButton(double x, double y, double width, double height)
  {
    butCancel.setLayout(BLayout.makeAbs(x, 0, width, height));
    widButtonPane.relayout();
  }

  public void repositionFinishButton(double x, double y, double width, double height)
  {
    butFinish.setLayout(BLayout.makeAbs(x, 0, width, height));
    widButtonPane.relayout();
  }

  public void repositionNextButton(double x, double y, double width, double height)
  {
    butNext.setLayout(BLayout.makeAbs(x, 0, width, height));
    widButtonPane.relayout();
  }

  public void repositionPreviousButton(double x, double y, double width, double height)
  {
    butPrevious.setLayout(BLayout.makeAbs(x, 0, width, height));
    widButtonPane.relayout();
  }

  /**
   * The finish flag is set to CHECK before the reset is tried. Success or failure, the old link
   * selection is cleared and the stored selection set to -1 before the first visible step is
   * selected. The view's modified flag is cleared in both cases.
   */
  public void resetFunction(boolean confirm)
  {
    try
    {
      setFinishFlag ((byte) getCHECK());
      for (int i = 0; i < getStepsVisited().length; i++)
      {
          setStepStatus(i, false);
      }

      MouseCursor old = setMouseCursor(MouseCursor.wait);
      getContainer().reset(confirm);
      setMouseCursor(old);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // On failure the flag becomes CHECK with the FINISH_ENABLE bits flipped; getButtonMask ANDs
      // this into every mask.
      setFinishFlag ((byte) (getCHECK() ^ getFINISH_ENABLE()));
      showError("Exception occured while resetting. You will not be able to save any changes", ex);
    }

    modifyLinkSelection(getCurrSelection(), -1);
    setCurrSelection(-1);
    setCurrentSelection(getFirstVisibleStep());
    getView().clearModified();
  }

  /**
   * These widgets go into widButtonPane beside the four fixed buttons, not into flowPane as with
   * the single-widget overload. Calling with three widgets and then one removes dynamicWid0 to
   * dynamicWid2, then adds dynamicWid0. Removal stops at the first missing name.
   */
  public void setDynamicButtonPane(BWidget[] widget)
  {
    // The widgets of an earlier call, named dynamicWid0, dynamicWid1 and on, are removed first,
    // so the new ones replace them.
    for( int i =0; widButtonPane.get(new StringBuffer().append("dynamicWid").append(i).toString()) != null; i++) //NO I18N
    {
        widButtonPane.remove(new StringBuffer().append("dynamicWid").append(i).toString()); //NO I18N
    }
    for( int i =0; i < widget.length; i++)
    {
        // Keeps each widget's x, width and height but forces y to 0; names come from array
        // position.
        widget[i].setLayout(BLayout.makeAbs(widget[i].getX(),0, widget[i].getWidth(), widget[i].getHeight()));
        widButtonPane.add(new StringBuffer().append("dynamicWid").append(i).toString(), widget[i]); //NO I18N
    }
    widButtonPane.relayout();
  }

  public void setDynamicButtonPane(BWidget widget)
  {
    // A null widget swaps in an empty placeholder; either one replaces what an earlier call left.
    // Must follow createButtonPane, which creates flowPane.
    if(widget != null) 
	{
		if (flowPane.get("empty") != null) //NO I18N
		{
				flowPane.remove("empty"); //NO I18N
		}
		if (flowPane.get("dynamic_buttons") != null) //NO I18N
		{
			flowPane.remove("dynamic_buttons"); //NO I18N
		}
		flowPane.add("dynamic_buttons",widget); //NO I18N
	}
	else
	{
		if (flowPane.get("dynamic_buttons") != null) //NO I18N
		{
			flowPane.remove("dynamic_buttons"); //NO I18N
		}
		if (flowPane.get("empty") != null) //NO I18N
		{
			flowPane.remove("empty"); //NO I18N
		}
		flowPane.add("empty", new BWidget());	
	}
  }
  
  /**
   * Same swap as setDynamicButtonPane, applied to the lower grid of the side split. That grid
   * exists only after createSidePane has run with at least one step.
   */
  public void setDynamicSidePane(BWidget widget)
  {
  	if (widget != null)
	{
		if (showMemUsageGrid.get("empty") != null) //NO I18N
		{
				showMemUsageGrid.remove("empty"); //NO I18N
		}
		if (showMemUsageGrid.get("dynamic_sidePane") != null) //NO I18N
		{
			showMemUsageGrid.remove("dynamic_sidePane"); //NO I18N
		}
		showMemUsageGrid.add("dynamic_sidePane",widget); //NO I18N		
	}
	else
	{
		if (showMemUsageGrid.get("dynamic_sidePane") != null) //NO I18N
		{
			showMemUsageGrid.remove("dynamic_sidePane"); //NO I18N
		}
		if (showMemUsageGrid.get("empty") != null) //NO I18N
		{
			showMemUsageGrid.remove("empty"); //NO I18N
		}
		showMemUsageGrid.add("empty", new BWidget());	
	} 
  }	

  /**
   * Stores the brush, then repaints only visible steps whose toggle button is selected; unselected
   * buttons keep their colour.
   */
  public void setSelectColor(BBrush color)
  {
    BToggleButton[] labels = getLinkLabel();
    setSelectedColor(color);
    for (int i = 0; i < labels.length; i++)
    {
      if (isStepVisible(i+1))
      {
        if (labels[i].isSelected())
        {
          labels[i].setBackground(getSelectedColor());
        }
      }
    }
  }

  public void setStepEnable(boolean enable, int i) {}

  /**
   * unvisit=true marks the step unvisited and, if it is visible, shows the affected icon. false
   * marks it visited with the unaffected icon. The flag is updated even for a hidden step, but the
   * icon only for a visible one.
   */
  public void setStepStatus(int i, boolean unvisit)
  {
    getStepsVisited()[i] = (!unvisit);
    if (isStepVisible(i+1))
    {
      if (getStepsVisited()[i])
      {
        getStepEffectLabel()[i].setImage(BImage.make(getUnaffectedIcon()));
      }
      else
      {
        getStepEffectLabel()[i].setImage(BImage.make(getAffectedIcon()));
      }
    }
  }

  public void setStepVisible(boolean isVisible, int i)
  {
    BToggleButton[] labels = getLinkLabel();
    // Negative indexes, and steps hidden when the side pane was built (they have no labels), are
    // ignored; the index is 0-based.
    if (i >= 0 && labels[i] != null)
    {
      // Only the toggle button and the name label change; the effect label in the same row keeps
      // its visibility.
      labels[i].setVisible(isVisible);
      getStepLabels()[i].setVisible(isVisible);
      getStepLabels()[i].relayout();
    }
  }

  public void setUnselectColor(BBrush color)
  {
    BToggleButton[] labels = getLinkLabel();
    setUnselectedColour(color);
    for (int i = 0; i < labels.length; i++)
    {
      if (isStepVisible(i+1))
      {
        if (!labels[i].isSelected())
        {
          labels[i].setBackground(getUnselectColor());
        }
      }
    }
  }

  /**
   * Only Next and Previous are shown or hidden; Finish and the hidden Cancel button keep their
   * state.
   */
  public void updateWizardUI(boolean visible)
  {
    butNext.setVisible(visible);
    butPrevious.setVisible(visible);

    butNext.relayout();
    butPrevious.relayout();
  }

  /**
   ** @return BAXView the view associated with the container
   */
  public BAXView getView()
  {
    return (BAXView)getParentWidget();
  }

  public static final Type TYPE;
  private String title;
  private BWidget owner;

  private static final int PADDING_GAP = 5;
  private static final double VIEW_WIDTH = 790;
  private static final double VIEW_HEIGHT = 25;
  private static final int COLOR_RED = 145;
  private static final int COLOR_GREEN = 156;
  private static final int COLOR_BLUE = 180;
  private static final int NO_OF_COLS = 3;
  private static final double ROW_GAP = 12;
  private static final double COL_GAP = 5;
  private static final int DIVIDERPOSITION = 65;
  private static final double LINK_PANE_SIZE = 25;
  private static final double EFFECT_PANE_SIZE = 16;
  private static final double BUTTON_WIDTH = 60;
  private static final double BUTTON_HEIGHT = 25;
  /**
   * Absolute x offsets of the four buttons inside widButtonPane, each BUTTON_WIDTH wide.
   */
  private static final double PREVIOUS_X = 335;
  private static final double NEXT_X = 400;
  private static final double FINISH_X = 660;
  private static final double CANCEL_X = 725;

  /**
   * Shared by createButtonPane and setDynamicButtonPane(BWidget) and kept across rebuilds; it
   * holds either dynamic_buttons or an empty placeholder.
   */
  private BFlowPane flowPane;
  /**
   * Lower half of the side split, shared by createSidePane and setDynamicSidePane.
   */
  private BGridPane showMemUsageGrid;
  /**
   * Holds the four buttons and any dynamicWidN widgets; the reposition methods relayout it.
   */
  private BWidget widButtonPane;
  private LabelSubscriber[] subscriber;
  private BCanvasPane[] linkPanes;

  static Class dynamicTabbedWizardFrameClass;

  static
  {
    // The array descriptor is loaded and classForName returns its element class, which is cached
    // in the static field and registered as TYPE.
    TYPE = Sys.loadType(dynamicTabbedWizardFrameClass == null ? (dynamicTabbedWizardFrameClass = classForName("[Lcom.honeywell.layout.container.BDynamicTabbedWizardFrame;", false)) : dynamicTabbedWizardFrameClass); //NO I18N
  }

   /**
   * Constructor for the dynamic tabbed wizard frame.
   * @param title the title of the wizard
   * @param container the step container used by this wizard.
   */
  public BDynamicTabbedWizardFrame(String title, IConfigurationStepContainer container)
  {
    super(title, container);
    this.title = title;
    this.owner = this;
    // initializeWidgetSubscriber is empty in this class, so this call does something only in a
    // subclass that overrides it.
    initializeWidgetSubscriber();
  }
  
  /**
   * Class.forName on a descriptor such as "[Lpkg.X;" yields the array class. With isArrayType
   * false, its component type, pkg.X, is returned. A missing class becomes NoClassDefFoundError,
   * which makes the static initializer fail.
   */
  static Class classForName(String s, boolean isArrayType)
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
