/*
 * Abstract workbench view that binds to a loaded component, makes sure that component carries a
 * "design_mode" string slot, registers itself with ConfigurationViewList on load and unregisters
 * itself on deactivation. Subclasses supply the layout container through setContainer. Saving and
 * the layout commands (XML write, layout restore, width and height steps of +1.0 or -1.0) delegate
 * to that container. A subclass can call loadUIAsync to open a progress bar and run doLoadUIAsync
 * on a new thread through run, which clears the thread and cancel flag and closes the bar in a
 * finally block. The inner command classes reach the view's fields through their owner reference,
 * so they must be built after doLoadValue and setContainer have run.
 */
package com.honeywell.layout.view;

import com.honeywell.ascot.views.ui.ConfigurationViewList;
import com.honeywell.field.BLoadingProgressBar;
import com.honeywell.field.BReportBar;
import com.honeywell.layout.container.BAXContainer;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * <p>
 * Implements the workbench component view with layout commands
 * and background UI loading.
 * </p>
 */
public abstract class BAXView extends BWbComponentView implements Runnable {

    /**
     * Always use a TYPE field for my type object
     */
    @Override
    public Type getType() {
        // Returns the shared static TYPE, so every subclass reports this base type unless it
        // overrides getType itself.
        return TYPE;
    }

    /**
     * Resolved once during class initialisation through loadType, which maps this class to its
     * framework Type.
     */
    public static final Type TYPE = BAXView.loadType();

    /**
     * Facet key read in doLoadValue; when the context facets carry it as true, the view is not
     * registered again with ConfigurationViewList.
     */
    public static final String IS_REFRESH_AFTER_UPLOAD = "isRefreshAfterUpload";

    /**
     * the loaded component
     */
    private BComponent ob;

    /**
     * Held as a BObject but cast to BAXContainer by doSaveValue and by the layout commands; it
     * stays null until setContainer is called.
     */
    private BObject container;

    /*------------------------------
     * Thread managing.
     *------------------------------*/
    private boolean uiLoadingCancelled;
    /**
     * Non-null while a background load started by loadUIAsync is running; run sets it back to null
     * in its finally block.
     */
    private Thread uiLoader;
    /**
     * Opened by loadUIAsync and closed by run; setProgress dereferences it, so it must only be
     * called after loadUIAsync.
     */
    BLoadingProgressBar bar;

    /*------------------------------
     * Callback methods to override.
     *------------------------------*/
    /**
     * Load value when this view is activated.
     */
    @Override
    protected void doLoadValue(BObject obj, Context context) throws Exception {
        // Any value that is not a BComponent fails here with a ClassCastException.
        this.ob = (BComponent) obj;
        // The slot is added only when absent, so a stored value survives a reload unless this is
        // not a design view, in which case the next step forces "no".
        if (ob.get("design_mode") == null)
            ob.add("design_mode", BString.make("no"));
        if (!this.bDesignView)
            ob.set("design_mode", BString.make("no"));

        // Example: facets with isRefreshAfterUpload=true give true and skip registration; a
        // missing key defaults to false, so the view registers.
        Boolean bOpen;
        /* If the context carries facets, the view is only registered with
         * the ConfigurationViewList when it is not a refresh after upload.
         * Otherwise it is always registered.
         */
        if ((context instanceof BFacets) == true) {
            bOpen = ((BFacets) context).getb(IS_REFRESH_AFTER_UPLOAD, false);
            if (bOpen == false) {
                ConfigurationViewList.getInstance().viewOpened(this,
                        null);
            }
        } else {
            // remember the view instance
            ConfigurationViewList.getInstance().viewOpened(this,
                    null);
        }
    }// doLoadValue

    /**
     * Save value and let the container save all its content.
     */
    @Override
    protected BObject doSaveValue(BObject value, Context context) throws Exception {
        // The parent save runs first, then the container saves its content; the incoming value is
        // returned unchanged.
        super.doSaveValue(value, context);
        ((BAXContainer) this.container).saveAll();
        return value;
    }

    /**
     * Deactivated, notify the ConfigurationViewList
     * to remove this view instance from the list.
     */
    @Override
    public void deactivated() {
        // Pairs with the viewOpened call made in doLoadValue.
        super.deactivated();
        ConfigurationViewList.getInstance().viewClosed(this,
                null);
    }

    @Override
    public BToolBar getViewToolBar() {
        return null;
    }

    /*-------------------------------------------------
     * These methods are designed to allow derived
     * classes to load their UI on a background thread.
     *-------------------------------------------------*/

    /** Load the UI for the view on a separate thread,
     *  popup a progress bar while loadin is in progress */
    protected final void loadUIAsync() {
        // pop a progress bar
        bar = new BLoadingProgressBar(this);
        // The bar is opened before the thread starts so run can update it straight away.
        bar.open();
        this.uiLoader = new Thread(this);
        // Reset before start, so the new thread begins with the flag false even if an earlier
        // cancel left it set.
        this.uiLoadingCancelled = false;
        this.uiLoader.start();
    }

    /** Cancel loading on the background thread.
     */
    protected final void cancelUILoading() {
        // Null means no load is running: either none was started or run has already finished.
        if (this.uiLoader == null) {
            /* Already dead */
            return;
        }
        // A live thread gets the flag set and an interrupt; this only stops it if doLoadUIAsync
        // polls isUiLoadingCancelled or reacts to the interrupt. A finished thread whose field is
        // still set is simply cleared.
        if (this.uiLoader.isAlive()) {
            this.uiLoadingCancelled = true;
            this.uiLoader.interrupt();
        } else {
            this.uiLoader = null;
            this.uiLoadingCancelled = false;
        }
    }

    /** Check the status of the cancel flag.
     */
    protected boolean isUiLoadingCancelled() {
        return this.uiLoadingCancelled;
    }

    /** Set the status of the cancel flag */
    protected void setUiLoadingCancelled(boolean set) {
        this.uiLoadingCancelled = set;
    }

    /** Set progress on the displayed progress bar */
    protected void setProgress(double value) {
        // Values run from 0 to 100, matching the 0. and 100. that run sets at the start and end.
        this.bar.setProgress(value);
    }

    // Loading runnable
    @Override
    public final void run() {
        // The finally block clears the loader state and closes the bar even when doLoadUIAsync
        // throws, so a later loadUIAsync starts clean.
        try {
            this.bar.setProgress(0.);
            this.doLoadUIAsync();
            this.bar.setProgress(100.);
        } finally {
            this.uiLoader = null;
            this.uiLoadingCancelled = false;
            // Clean up the progress bar
            this.bar.close();
        }
    }

    /** Override to load the UI.
     *  Will be called on a separate thread.
     */
    protected void doLoadUIAsync() {
        // Placeholder content shown when a subclass starts loadUIAsync without overriding this
        // method.
        setContent(new BLabel("Your view does not override BAXView.doLoadUIAsync()"));
    }

    public abstract BReportBar getReportBar();

    
    /** get Lexicon.
     */
    public abstract Lexicon getLexicon();

    /*
     * loadType::  get the type for the class
     */
    static java.lang.Class viewClass;
    static java.lang.Class containerClass;

    /**
     * Loads the named array class and returns its element type, so "[Lx.Y;" yields class x.Y; a
     * class that cannot be found becomes a NoClassDefFoundError.
     */
    static java.lang.Class class$(String className) {
        try {
            java.lang.Class c = java.lang.Class.forName(className);
            return c.getComponentType();
        } catch (java.lang.ClassNotFoundException x) {
            throw new java.lang.NoClassDefFoundError(x.getMessage());
        }
    }

    static javax.baja.sys.Type loadType() {
        // Resolved once and cached in the static field for later calls.
        if (viewClass == null) {
            viewClass = class$("[Lcom.honeywell.layout.view.BAXView;");
        }
        return javax.baja.sys.Sys.loadType(viewClass);
    }//static type

    static java.lang.Class loadContainerClass() {
        if (containerClass == null) {
            // Used only to find the module whose lexicon supplies the command labels.
            containerClass = class$("[Lcom.honeywell.layout.container.BAXContainer;");
        }
        return containerClass;
    }

    /*
     * <commands>
     */
    public class WriteToXmlCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doWriteToXml();
            return null;
        }

        public WriteToXmlCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.write_to_xml"
            );
            // Captures the enclosing view so doInvoke can reach its container.
            owner = BAXView.this;
            this.setEnabled(true);
        }
    }

    public class RestoreLayoutCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doRestoreLayout();
            return null;
        }

        public RestoreLayoutCmd(BWidget widget) {
            // The label comes from the lexicon of the module holding BAXContainer, looked up under
            // the given "commands." key, as in every command here.
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.restore_layout"
            );
            owner = BAXView.this;
            this.setEnabled(true);
        }
    }

    public class RunModeCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            // Leaves design mode; the command's enabled state is fixed at construction and is not
            // changed here.
            owner.ob.set("design_mode", BString.make("no"));
            return null;
        }

        public RunModeCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.run_mode"
            );
            owner = BAXView.this;
            // Enabled only when design_mode is not "no" in any letter case; this needs ob loaded
            // and its slot holding a BString.
            if (((BString) owner.ob.get("design_mode")).getString().compareToIgnoreCase("no") == 0) {
                setEnabled(false);
            } else {
                setEnabled(true);
            }
        }
    }

    public class IncreaseWidthCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doResize("w", 1.0);
            return null;
        }

        public IncreaseWidthCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.inc_width"
            );
            owner = BAXView.this;
        }
    }

    public class DecreaseWidthCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doResize("w", -1.0);
            return null;
        }

        public DecreaseWidthCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.dec_width"
            );
            owner = BAXView.this;
        }
    }

    public class IncreaseHeightCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doResize("h", 1.0);
            return null;
        }

        public IncreaseHeightCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.inc_height"
            );
            owner = BAXView.this;
        }
    }

    public class DecreaseHeightCmd extends Command {

        final BAXView owner;
        @Override
        public CommandArtifact doInvoke() throws Exception {
            ((BAXContainer) owner.container).doResize("h", -1.0);
            return null;
        }

        public DecreaseHeightCmd(BWidget widget) {
            super(widget,
                    Sys.getModuleForClass(loadContainerClass()).getLexicon().module,
                    "commands.dec_height"
            );
            owner = BAXView.this;
        }
    }

    /**
     * Must be given a BAXContainer before saving or invoking the layout commands.
     */
    public void setContainer(BObject container) {
        this.container = container;
    }

    /*
     * <initializers>
     */
    private void initFields() {
        // Resets the defaults before the constructor assigns the real design flag.
        this.bDesignView = false;
        this.container = null;
    }
    /**
     * When false, doLoadValue forces design_mode to "no" on every load.
     */
    private boolean bDesignView;

    public BAXView(boolean bDesignView) {
        initFields();
        this.bDesignView = bDesignView;
    }
}

// BAXView
