/*
 * Base widget for the pane components: it carries an icon and an installed undo manager, accepts
 * no drag-and-drop data, and drives a save, load, unload and reset lifecycle. Each lifecycle
 * method first recurses into child widgets of this type, then fires AXPANEACTION with a
 * BPaneEvents whose id names the step, so subscribers such as AXSubscriber can react. A handler
 * can call raiseException during the fire; the step then clears the flag and throws with the
 * stored message.
 */
package com.honeywell.field;

import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.UndoManager;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.ui.transfer.TransferContext;
import javax.baja.ui.transfer.TransferEnvelope;

public class BAXComponentBase extends BTransferWidget
    implements UndoManager.Scope
{
    /**
     * Topic carrying every lifecycle BPaneEvents; fireAXPANEACTION is where this class fires it.
     */
    public static final Topic AXPANEACTION = newTopic(0, null);
    public BAXComponentBase()
    {
        // Sets flags, messages, icon and undo manager to their empty state; a subclass's own
        // private initialize is separate and runs after this one.
        initialize();
    }

    public void fireAXPANEACTION(BPaneEvents baxpaneevent)
    {
        fire(AXPANEACTION, baxpaneevent, null);
    }

    public Type getType()
    {
        return TYPE;
    }

    public int dragOver(TransferContext transfercontext)
    {
        return 0;
    }

    public CommandArtifact drop(TransferContext transfercontext)
        throws Exception
    {
        return null;
    }

    public BIcon getAxIcon()
    {
        return icon;
    }

    public UndoManager getInstalledUndoManager()
    {
        return undoManager;
    }

    public TransferEnvelope getTransferData()
        throws Exception
    {
        return null;
    }

    public CommandArtifact insertTransferData(TransferContext transfercontext)
        throws Exception
    {
        return null;
    }

    public void load() throws StepContainerException
    {
        // Children are loaded before this widget fires, so if a child throws, this widget's own
        // event is never fired and the exception propagates out.
        BWidget[] abwidget = getChildWidgets();
        for(int i = 0; i < abwidget.length; i++)
            if(abwidget[i] instanceof BAXComponentBase)
                ((BAXComponentBase)abwidget[i]).load();

        fireAXPANEACTION(new BPaneEvents(4, this));
        // Checked right after the fire because a subscriber sets the flag through raiseException
        // while handling the event; clearing it before throwing lets the next call start clean. A
        // handler calling raiseException("bad") during load makes load throw
        // StepContainerException("bad").
        if(bRaiseException)
        {
            bRaiseException = false;
            throw new StepContainerException(exceptionMessage);
        } else
        {
            return;
        }
    }

    public void raiseError(String s)
    {
        bRaiseError = true;
        errorMessage = s;
    }

    /**
     * Arms the check in the next load, save, reset or unload on this widget, and the message
     * becomes the exception text; the flag stays set until one of those runs.
     */
    public void raiseException(String s)
    {
        bRaiseException = true;
        exceptionMessage = s;
    }

    public CommandArtifact removeTransferData(TransferContext transfercontext)
        throws Exception
    {
        return null;
    }

    /**
     * Same order as load, with id 6, but a raised exception surfaces as a plain Exception.
     */
    public void reset()
        throws Exception
    {
        BWidget[] abwidget = getChildWidgets();
        for(int i = 0; i < abwidget.length; i++)
            if(abwidget[i] instanceof BAXComponentBase)
                ((BAXComponentBase)abwidget[i]).reset();

        fireAXPANEACTION(new BPaneEvents(6, this));
        if(bRaiseException)
        {
            bRaiseException = false;
            throw new Exception(exceptionMessage);
        } else
        {
            return;
        }
    }

    /**
     * Id 3; children are saved first, and a raised exception surfaces as a plain Exception.
     */
    public void save()
        throws Exception
    {
        BWidget[] abwidget = getChildWidgets();
        for(int i = 0; i < abwidget.length; i++)
            if(abwidget[i] instanceof BAXComponentBase)
                ((BAXComponentBase)abwidget[i]).save();

        fireAXPANEACTION(new BPaneEvents(3, this));
        if(bRaiseException)
        {
            bRaiseException = false;
            throw new Exception(exceptionMessage);
        } else
        {
            return;
        }
    }

    public void setAxIcon(BIcon bicon)
    {
        icon = bicon;
    }

    public void setBorderDesign()
    {
    }

    public void setBorderSelected()
    {
    }

    public void setInstalledUndoManager(UndoManager undomanager)
    {
        undoManager = undomanager;
    }

    /**
     * Id 5; a raised exception surfaces as StepContainerException, as in load.
     */
    public void unload() throws StepContainerException
    {
        BWidget[] abwidget = getChildWidgets();
        for(int i = 0; i < abwidget.length; i++)
            if(abwidget[i] instanceof BAXComponentBase)
                ((BAXComponentBase)abwidget[i]).unload();

        fireAXPANEACTION(new BPaneEvents(5, this));
        if(bRaiseException)
        {
            bRaiseException = false;
            throw new StepContainerException(exceptionMessage);
        } else
        {
            return;
        }
    }

    private boolean bRaiseException;
    private boolean bRaiseError;
    private String errorMessage;
    private String exceptionMessage;
    private BIcon icon;
    private UndoManager undoManager;

    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////
    private final void initialize()
    {
        bRaiseException = false;
        bRaiseError = false;
        errorMessage = null;
        exceptionMessage = null;
        icon = null;
        undoManager = null;
    }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com-honeywell-field-BAXComponentBase.TYPE$ @*/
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
    /**
     * Class.forName on the array descriptor returns the array class and loadClass takes its
     * component type, which Sys.loadType turns into the Type returned by getType.
     */
    static
    {
        Class clazz = typeClass;
        if (clazz == null)
            clazz = typeClass = loadClass("[Lcom.honeywell.field.BAXComponentBase;", false);
        TYPE = Sys.loadType(clazz);
    }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
