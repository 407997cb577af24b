package com.honeywell.layout.container;

import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BPaneEvents;
import com.honeywell.field.BReportBar;
import com.honeywell.field.IStaticReferenceCallback;
import com.honeywell.layout.util.BAXDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * Component that contains the panes and steps of an entire Workbench wizard.
 */
public class BAXContainer
  extends BComponent
  implements IConfigurationStepContainer, IStaticReferenceCallback
{

////////////////////////////////////////////////////////////////
// Topics
////////////////////////////////////////////////////////////////

	/**
	 * Slot for the <code>axContainerAction</code> callback.
	 */
	public static final Topic AXCONTAINERACTION = newTopic(0, null);

////////////////////////////////////////////////////////////////
// Fire Methods
////////////////////////////////////////////////////////////////

	/**
	 * Convenience method to fire an event for the axContainerAction topic.
	 */
	public void fireAXCONTAINERACTION(BPaneEvents event) 
	{
		fire(AXCONTAINERACTION, event, null); 
	}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BAXContainer.class);
	
	/**
	 * Return the static type for the class
	 */
	public Type getType() {return TYPE; }
	
//////////////////////////////////////////////////////////////////
// Static Fields
//////////////////////////////////////////////////////////////////
	private static Lexicon lexicon;

	static 
	{
		lexicon = Sys.getModuleForClass(BAXContainer.class).getLexicon();
	}
		

//////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////

	private boolean bDesignView;
	private BObject device;
	private BWidget owner;
	private BPaneBase[] panes;
	private List subPanes;
	private int selectedStepId;
	private BStep[] steps;
	private String xmlPath;
	private BLayoutUtil layoutUtil;

	private final void initDefaults()
	{
		bDesignView = false;
		owner = null;
		// An empty list lets startValidations and makeStaticReferences loop over sub panes safely
		// when no XML was given.
		subPanes = new ArrayList();
		// Step 0 is the default selection until load picks another.
		selectedStepId = 0;
		xmlPath = null;
		layoutUtil = null;
	}

//////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////
	/**
	 * Constructor
	 */
	public BAXContainer()
	{
		initDefaults();
	}


	/**
	 * Constructor that builds the panes and steps from the given xml file.
	 */
	public BAXContainer(boolean bDesignView, String xmlPath, Lexicon useLexicon)
	{
		initDefaults();

		this.bDesignView = bDesignView;
		this.xmlPath = xmlPath;
		layoutUtil = new BLayoutUtil(bDesignView, xmlPath, useLexicon);
		// The local XML copy is made before the panes are built, so initPanes and getSubPanes read
		// from it.
		layoutUtil.copyXmlLocally();
		panes = layoutUtil.initPanes();
		subPanes = layoutUtil.getSubPanes();

		// The parent assignment runs before the loop that adds steps, so at that point the
		// container has panes but steps is still null.
		layoutUtil.doParentAssignment(this);

		// Step i wraps pane i, so steps and panes share indices and getStep relies on that
		// pairing.
		steps = new BStep[panes.length];
		for (int i = 0; i < steps.length; i++)
		{
			steps[i] = new BStep(i, useLexicon.getText(panes[i].getPaneName()),
								useLexicon.getText(panes[i].getPaneDescription()), panes[i],
								panes[i].getAxIcon(), panes[i].getHelpDocOrd());
			panes[i].setParentContainer(this);
		}
		// Validation loops start only after every pane has its parent container set, so they can
		// reach this container.
		startValidations();
	}


	/**
	 * Constructor that builds the panes and steps from the given xml file
	 * and assigns the device to every pane.
	 */
	public BAXContainer(boolean bDesignView, String xmlPath, BObject device, Lexicon useLexicon)
	{
		initDefaults();

		this.bDesignView = bDesignView;
		this.xmlPath = xmlPath;
		this.device = device;
		layoutUtil = new BLayoutUtil(bDesignView, xmlPath, useLexicon);
		layoutUtil.copyXmlLocally();
		panes = layoutUtil.initPanes();
		subPanes = layoutUtil.getSubPanes();

		layoutUtil.doParentAssignment(this);

		steps = new BStep[panes.length];
		for (int i = 0; i < steps.length; i++)
		{
			// The device is assigned before the step is built, so each pane already holds it when
			// wrapped.
			panes[i].setDevice(device);
			steps[i] = new BStep(i, useLexicon.getText(panes[i].getPaneName()),
								useLexicon.getText(panes[i].getPaneDescription()), panes[i],
								panes[i].getAxIcon(), panes[i].getHelpDocOrd());
			panes[i].setParentContainer(this);
		}
		startValidations();
	}

//////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////

	/**
	 * Adds code that should be performed at the conclusion of the public load(int step) method.
	 */
	public void finalLoad()
	{
	}
  
	/**
	 * Adds code that should be performed at the conclusion of the public reset() method.
	 */
	public void finalReset()
	{
	}

	/**
	 * Adds code that should be performed at the conclusion of the public save() method.
	 */
	public void finalSave()
	{
	}

	/**
	 * Adds code that should be performed at the conclusion of the public unload(int lastStepId) method.
	 */
	public void finalUnload()
	{
	}

	/**
	 * Returns a reference to the components.
	 *
	 * @return A reference to the components.
	 */
	public BComponent[] getPanes()
	{
		return panes;
	}

	/**
	 * Return the step object identified by the string provided.
	 *
	 * @return  The indicated step object.
	 */
	public BStep getStep(String paneName)
	{
		for (int i = 0; i < steps.length; i++)
		{
			// Matching ignores case, and the first pane whose name matches wins; no match returns
			// null.
			if (panes[i].getPaneName().compareToIgnoreCase(paneName) == 0)
			{
				return steps[i];
			}
		}
		return null;
	}

	/**
	 * Return the full set of actual steps for the
	 * configuration step container
	 */
	public BStep[] getSteps()
	{
		return steps;
	}

	/**
	 * Selects the given step and loads its pane.
	 */
	public void load(int stepId) throws StepContainerException
	{
		// The selected id is stored before loading, so it changes even if the load throws;
		// setEnabled and doResize act on this step.
		selectedStepId = stepId;
		((BPaneBase)steps[stepId].getWidget()).load();
		finalLoad();
	}

	/**
	 * Makes the static references for all panes and sub panes.
	 */
	public void makeStaticReferences(Map objectRoot)
	{
		for (int i = 0; i < panes.length; i++)
		{
			panes[i].makeStaticReferences(objectRoot);
		}
		
		// Sub panes are not steps, so they are handled separately from the panes array.
		for (int i = 0; i < subPanes.size(); i++)
		{
			((BPaneBase)subPanes.get(i)).makeStaticReferences(objectRoot);
		}
	}

	/**
	 * Resets all panes.
	 */
	public void reset(boolean resetAll)
	{
		try 
		{
			// A failure in any pane stops the remaining resets and skips finalReset.
			for (int i = 0; i < steps.length; i++)
			{
				((BPaneBase)steps[i].getWidget()).reset();
			} 
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
		finalReset();
		return;
	}

	/**
	 * Saves the values of all panes via their save() method.
	 */
	public void save()
	{
		try 
		{
			// finalSave runs only when every pane saved without an exception.
			for (int i = 0; i < steps.length; i++)
			{
				((BPaneBase)steps[i].getWidget()).save();
			}
			finalSave();
		} 
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unloads all panes, then saves them; stops at the first failed unload.
	 */
	public void saveAll()
	{
		for (int i = 0; i < steps.length; i++)
		{
			// Every pane is unloaded before any is saved; one failed unload leaves the wizard
			// unsaved.
			if (axUnload(steps[i].getStepId()) == false)
			{
				return;
			}
		}
		save();
	}

	/**
	 * Displays an error message in a dialog box.
	 *
	 * @param message the text to display.
	 */
	protected void showError(String message)
	{
		// Opens with no owner widget, so the dialog is not tied to any parent.
		BAXDialog.open(null, "AX Wizard", message, 1, BDialog.ERROR_ICON);
	}

	/**
	 * Signals all panes and sub panes to start their respective validation loops from the top.
	 */
	public void startValidations()
	{
		for (int i = 0; i < panes.length; i++)
		{
			panes[i].startValidations();
		}
		// Sub panes start their validations after all top-level panes.
		for (int i = 0; i < subPanes.size(); i++)
		{
			((BPaneBase)subPanes.get(i)).startValidations();
		}
	}

	/**
	 * Unloads the pane of the specified step.
	 */
	public void unload(int stepIndex) throws StepContainerException
	{
		((BPaneBase)steps[stepIndex].getWidget()).unload();
		finalUnload();
	}

//////////////////////////////////////////////////////////////////
// Widget Methods
//////////////////////////////////////////////////////////////////

	public void setReportBar(BReportBar reportBar) { }
	
	public void setEnabled(boolean b) 
	{
		// Acts only on the selected step's widget, which is step 0 until load is called.
		steps[selectedStepId].getWidget().setEnabled(b);
	}


//////////////////////////////////////////////////////////////////
// Private and Layout Utils
//////////////////////////////////////////////////////////////////


	private final boolean axUnload(int stepId)
	{
		// returns true if unload was successful
		// and false if an error occurred.
		try
		{
			// finalUnload runs after each step's unload, so a full saveAll calls it once per step.
			unload(stepId);
			return (true);
		}
		catch (StepContainerException e)
		{
			e.printStackTrace();
			return (false);
		}
	}

	public final void doResize(String dir, double size)
	{
		try
		{
			((BPaneBase) steps[selectedStepId].getWidget()).doResize(dir, size);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void doRestoreLayout()
	{
		// A fresh layout utility is built with the module lexicon, not the one passed to the
		// constructor, replacing the instance made at construction.
		layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lexicon);
		layoutUtil.restore();
	}

	public final void doWriteToXml()
	{
		// Writes the current top-level panes through a new layout utility; sub panes are not
		// passed here.
		layoutUtil = new BLayoutUtil(bDesignView, xmlPath, lexicon);
		layoutUtil.writeToXml(null, panes);
	}
}
