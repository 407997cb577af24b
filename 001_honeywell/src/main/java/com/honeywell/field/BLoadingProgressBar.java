/*
 * Shows a non-modal dialog with a progress bar; its title comes from the module lexicon. The bar
 * sits in a grid pane inside a border pane. setContent then wraps that content again in a centred
 * canvas with a 5-unit border. Callers push values through setProgress while the dialog is open.
 */
package com.honeywell.field;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BProgressBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

/**
 * BLoadingProgressBar extends BDialog to display a non-modal dialog used
 * to display the status of a long running operation.  
 *
 */
public class BLoadingProgressBar extends BDialog
{
    public BLoadingProgressBar(BWidget owner)
    {
        // The false argument makes the dialog non-modal, so the caller keeps running and can
        // update progress.
        super(owner , TYPE.getModule().getLexicon().getText("loading.progress.dlg.title"), false);

        bar = new BProgressBar();
        BGridPane pane = new BGridPane();
        pane.add("progressBar",bar);

        setContent(new BBorderPane(pane));
        // Centres the dialog on its owner once the content is in place.
        setBoundsCenteredOnOwner();
    }

    public BLoadingProgressBar() {}

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Every widget passed here, including the one from the constructor, is wrapped again in a
     * canvas and a padded border pane.
     */
    public void setContent(BWidget widget)
    {
        BCanvasPane bwr = new BCanvasPane();
        // The preferred size is computed before it is read; a preferred size of 200x20 gives a
        // 205x25 canvas.
        widget.computePreferredSize();
        bwr.setViewSize(BSize.make(
                    widget.getPreferredWidth()+5,
                    widget.getPreferredHeight()+5));
        bwr.setHalign(BHalign.center);
        bwr.setValign(BValign.center);
        bwr.add(null, widget);
        // Adds 5 units of padding on each side around the centred canvas.
        super.setContent(new BBorderPane(bwr,5,5,5,5));
    }

    public void setProgress(double percentage)
    {
        // Passes the value to the bar unchanged, so its scale is whatever the bar expects.
        bar.setValue(percentage);
    }


    /**
     * These empty overrides add no handling of their own when the window closes.
     */
    public void windowClosing(BWindowEvent event)
    {
    }

    public void windowClosed(BWindowEvent event)
    {
    }

    private BProgressBar bar;
    public static final Type TYPE;

    static Class cls; /* Cached class */

    static Class classFor(String name, boolean keepArray)
    {
        Class c;
        try
        {
            c = Class.forName(name);
            if(!keepArray)
                c = c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
        return c;
    }

    static 
    {
        Class c;
        if((c = cls) == null)
        {
            c = cls = classFor("[Lcom.honeywell.field.BLoadingProgressBar;", false);
        }
        TYPE = Sys.loadType(c);
    }
}
