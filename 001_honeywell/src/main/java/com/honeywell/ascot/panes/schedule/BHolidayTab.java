/*
 * Shows a holiday editor inside a schedule wizard pane, loads and saves its holiday list through
 * the UI framework controller, and imports or exports holidays as .hol files. makeStaticReferences
 * must run first: it looks up the container and buttons and subscribes the load and save handlers.
 * load then builds the editor once and calls loadHolidayTab, whose response fills the editor
 * through populateWidgets. unload sends the editor's holidays back through populateBean, together
 * with the count from the last response and a modified flag. holidayCtrForLoad and
 * holidaysModified carry state between these calls, and an import sets holidaysModified so the
 * next unload reports it.
 */
package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.ascot.beans.schedule.BDefaultHoliday;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidayArray;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.dataExport.HolidayExporter;
import com.honeywell.ascot.dataImport.HolidayImporter;
import com.honeywell.ascot.util.ValidatorUtil;
import com.honeywell.ascot.util.ui.SubscriberInterface;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;

import java.util.Map;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.file.IFileFilter;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.file.BFileChooser;
import javax.baja.util.Lexicon;

/**
 * A Baja pane for the holiday step. Its inner subscribers use the editor and flags of the
 * enclosing instance.
 */
public class BHolidayTab extends BPaneBase implements SubscriberInterface
{
    
    public Type getType()
    {
        return TYPE;
    }
    
    /**
     * Assigned in the static initializer from BUIFWContainer.LOG. Every trace message in this
     * class goes through it.
     */
    private static Log LOG;

    // Bounds of holidayFE

    private static final int HOLIDAYFE_X = 20;

    private static final int HOLIDAYFE_Y = 20;

    private static final int HOLIDAYFE_WIDTH = 570;

    private static final int HOLIDAYFE_HEIGHT = 310;

    
    /**
     * Set in initFields from BUIFWContainer.LX. It is passed to every request handler and used for
     * the import and export success messages.
     */
    private Lexicon lx;
    // Buttons for loading and saving holidays

    private BButton btnLoadHoliday;

    private BButton btnSaveHoliday;

    // Holiday editor

    private BHolidayFE holidayFE;

    /**
     * Gives each configured holiday the class LEXICON. The loop stops at
     * getConfiguredHolidaysCount, so array slots past that count are not touched. populateWidgets
     * calls this before it shows the holidays.
     */
    public void setLexiconValues(BHolidaysBean bean)
    {
        BHolidayArray arr = bean.getListOfHolidays();
        for (int i = 0; i < arr.getConfiguredHolidaysCount(); i++)
        {
            arr.getHoliday(i).setLx(LEXICON);
        }

    }

    /**
     * Container widget found under the key "container_holiday". load adds the editor into it, so
     * makeStaticReferences must run before load.
     */
    private BWidget wdgtHldyCntr;

    /**
     * Configured holiday count from the most recent load or unload response. unload sends it as
     * "HolidaysCount". It stays null until the first response arrives.
     */
    private BInteger holidayCtrForLoad;

    /**
     * True once a file import succeeds. unload ORs it with the editor's own flag, then clears both
     * after submitting.
     */
    private boolean holidaysModified;

    /**
     * Reset to false in loadHolidayTab.
     */
    private boolean stepModified;

    /**
     * Caches the class resolved in the static initializer, so the second lookup there reuses it.
     */
    static Class classCache;

    /**
     * Looks up widgets by key. A key the map lacks gives null, and the subscribe calls in
     * makeStaticReferences then get a null widget.
     */
    private final void createPanes(Map paneMap)
    {
        wdgtHldyCntr = (BWidget) paneMap.get("container_holiday");
        btnLoadHoliday = (BButton) paneMap.get("LoadHoliday");
        btnSaveHoliday = (BButton) paneMap.get("SaveHoliday");
    }

    /**
     * Asks the controller for day choices that fit the month picked in the editor. The month goes
     * out in the "ChangedBean" bean, and the "ChangedHolidayMonthBean" in the response is handed
     * to the editor's updateDayDropdown. Failures are only printed.
     */
    public void updateDay()
    {
        // The framework container is the grandparent: the parent pane's own parent. Unlike
        // getUIFWContainer, this method returns quietly when that is null.
        BUIFWContainer uiFwContainer = (BUIFWContainer) ((BPaneBase) getParentContainer())
                .getParentContainer();
        if (uiFwContainer == null)
            return;
        try
        {
            UIRequestHandler handler = new UIRequestHandler(
                    3,
                    uiFwContainer.getUiFwController(),
                    uiFwContainer.getUiFwSessionId(), lx)
            {
                public final String getRequestUri()
                {
                    return "wizard.Holiday.OnchangeofHolidayMonth";
                }

                public final void handleResponseData(IUIFwResponse response)
                {
                    BChangedHolidayMonthBean bean = (BChangedHolidayMonthBean) response
                            .getBean("ChangedHolidayMonthBean");
                    holidayFE.updateDayDropdown(bean);
                }

                public final void populateRequestData(IUIFwRequest request)
                        throws StepContainerException
                {
                    BChangedHolidayMonthBean scheduleBean = (BChangedHolidayMonthBean) request.getBean("ChangedBean");
                    holidayFE.setMonthForChangedHolidayMonthBean(scheduleBean);

                }
            };
            handler.submitRequest(this);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The editor is created, placed and subscribed only on the first call. Later calls reuse it
     * and only reload the data, so its subscribers are not registered twice.
     */
    public void load() throws StepContainerException
    {
        // Create the holiday editor once and add it to the holiday container

        if (null == holidayFE)
        {
            this.holidayFE = new BHolidayFE(this);
            this.holidayFE.setBounds(HOLIDAYFE_X, HOLIDAYFE_Y,
                    HOLIDAYFE_WIDTH, HOLIDAYFE_HEIGHT);
            wdgtHldyCntr.add("HolidayPane", this.holidayFE);
            // Stores vector values from the editor's component events in modifiedParams.
            new HolidayDurationSubscriber().subscribe(this.holidayFE);
            BLayoutUtil.registerForViewModified(holidayFE);
        }
        // Runs on every load, so the editor always shows the controller's current holidays, even
        // when it already existed.
        loadHolidayTab();
    }

    /**
     * super runs first, then createPanes, so the buttons exist before their subscribers attach.
     */
    public void makeStaticReferences(Map paneMap)
    {

        super.makeStaticReferences(paneMap);
        createPanes(paneMap);
        // generate subscribers and subscribe for events
        new LoadHolidaySubscriber().subscribe(btnLoadHoliday);
        new SaveHolidaySubscriber().subscribe(btnSaveHoliday);
    }

    /**
     * To populate bean
     * 
     * @param holidaysBean
     */

    private final void populateBean(BHolidaysBean holidaysBean)
    {
        // Copies the editor's holidays into the bean using newCopy, so the bean gets copies rather
        // than the editor's own components. If the editor has no holidays, tempArray stays null
        // and null is what gets stored. An exception is printed and leaves the bean partly filled.
        try
        {
            BHolidayArray holArray = holidaysBean.getListOfHolidays();
            BHoliday[] holFeHolidays = this.holidayFE
                    .getConfiguredHolidays();
            BHoliday[] tempArray = null;

            if (null != holFeHolidays && holFeHolidays.length > 0)
            {
                tempArray = new BHoliday[holFeHolidays.length];
                for (int i = 0; i < holFeHolidays.length; i++)
                {
                    // This placeholder is replaced by a copy of the editor's holiday in both
                    // branches. The lexicon is set again on the copy.
                    tempArray[i] = new BHoliday(LEXICON);
                    tempArray[i].setLx(LEXICON);
                    if (tempArray[i] instanceof BDefaultHoliday)
                    {
                        tempArray[i].setLx(LEXICON);
                        tempArray[i] = (BDefaultHoliday) holFeHolidays[i]
                                .newCopy();
                    }
                    else
                    {
                        tempArray[i] = (BHoliday) holFeHolidays[i].newCopy();
                        tempArray[i].setLx(LEXICON);
                            
                    }
                    // Writes one trace line per copied holiday.
                    LOG.trace(new StringBuffer(" TRACE : PopulateBean in holiday ")
                    .append(LEXICON).toString());
                }
                
            }

            // Writes the array back into the bean's list and sets that list on the bean again.
            holArray.setHolidays(tempArray);
            holidaysBean.setListOfHolidays(holArray);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }
    
    /**
     * To populate widgets
     * 
     * @param holidaysBean
     */

    private final void populateWidgets(BHolidaysBean holidaysBean)
    {
        // Lexicons are set before any holiday is handed to the editor.
        setLexiconValues(holidaysBean);
        // Clearing first replaces the editor's contents instead of appending to them. For example,
        // with 3 holidays shown and a bean holding 2, the editor ends up showing 2.
        this.holidayFE.clearList();

        BHolidayArray holArray = holidaysBean.getListOfHolidays();
        // Sized by the configured count, not by the array's capacity.
        BHoliday[] tempArray = new BHoliday[holArray
                .getConfiguredHolidaysCount()];
        for (int i = 0; i < holArray.getConfiguredHolidaysCount(); i++)
        {
            tempArray[i] = new BHoliday(getLexicon());
            if (holArray.getHoliday(i) instanceof BDefaultHoliday)
            {
                tempArray[i] = (BDefaultHoliday) holArray.getHoliday(i);
            }
            else
            {
                tempArray[i] = holArray.getHoliday(i);
            }
        }
        // All holidays are added in one call, in bean order.
        this.holidayFE.addHolidays(tempArray);
    }

    /**
     * To unload holiday widget.
     */

    public void unload() throws StepContainerException
    {
        // After super.unload, sends the unload request to the URI from getUnloadURI. The request
        // carries the previous count, a "HolidayButtonClicked" flag and the editor's holidays. The
        // response's count replaces holidayCtrForLoad.
        super.unload();
        BUIFWContainer uiFwContainer = getUIFWContainer();
        BHolidaysBean holidaysBean = new BHolidaysBean();

        try
        {
            UIRequestHandler handler = new UIRequestHandler(
                    1,
                    uiFwContainer.getUiFwController(),
                    uiFwContainer.getUiFwSessionId(), lx)
            {
                public final String getRequestUri()
                {
                    return getUnloadURI();
                }

                public final void handleResponseData(IUIFwResponse response)
                {
                    BHolidaysBean holidaysBean = (BHolidaysBean) response
                            .getBean("HolidaysBean");
                    holidayCtrForLoad = BInteger.make(holidaysBean
                                                                .getListOfHolidays()
                                                                .getConfiguredHolidaysCount());
                }

                public final void populateRequestData(IUIFwRequest request)
                        throws StepContainerException
                {
                    BHolidaysBean holidaysBean = (BHolidaysBean) request.getBean("HolidaysBean");
                    // Combines the import flag with the editor's flag. For example, an import
                    // (true) with no edits in the editor (false) gives true.
                    holidaysModified = holidaysModified
                            | holidayFE.holidaysModified;
                    // Sends the count from the previous response, not the number of holidays being
                    // submitted now.
                    request.addBean("HolidaysCount", holidayCtrForLoad);
                    request.addBean("HolidayButtonClicked", BBoolean.make(holidaysModified));
                    populateBean(holidaysBean);
                }
            };
            handler.submitRequest(this);
            // Both flags are cleared once submitRequest returns, so a later unload reports only
            // changes made after this one.
            holidaysModified = false;
            holidayFE.holidaysModified = false;

        }
        catch (Exception e)
        {
            // Errors are traced and printed but not rethrown, so unload always completes normally.
            LOG.trace(e.getMessage(), (Throwable)e);
            e.printStackTrace();
        }
    }

    /**
     * Subscribed to the editor in load. For events whose id is 5 and whose value is a BVector, it
     * stores that vector in the enclosing pane's modifiedParams. All other events are ignored.
     */
    class HolidayDurationSubscriber extends Subscriber
    {

        public void event(BComponentEvent event)
        {

            if (event.getId() == 5)
            {
                BValue modifiedParams = event.getValue();
                if (modifiedParams instanceof BVector)
                {
                    BHolidayTab.this.modifiedParams = (BVector) modifiedParams;
                }
            }
        }

        public void actionPerformed(BWidgetEvent event)
        {

        }
    }

    /**
     * Hides the load and save holiday buttons.
     */

    public void disableLoadSaveHolidayButtons()
    {
        btnLoadHoliday.setVisible(false);
        btnSaveHoliday.setVisible(false);
    }

    /**
     * Clears all modified flags before requesting, so a fresh load starts unmodified. The request
     * carries no data. The response count is stored and the widgets are filled, and a failure
     * there shows a SystemError dialog.
     */
    public void loadHolidayTab()
    {
        stepModified = false;
        holidaysModified = false;
        holidayFE.holidaysModified = false;
        BUIFWContainer uiFwContainer = getUIFWContainer();
        try
        {
            UIRequestHandler handler = new UIRequestHandler(
                    0,
                    uiFwContainer.getUiFwController(),
                    uiFwContainer.getUiFwSessionId(), lx)
            {

                public final String getRequestUri()
                {
                    return "wizard.Holiday.Load";
                }

                public final void handleResponseData(IUIFwResponse response)
                {
                    BHolidaysBean holidaysBean = (BHolidaysBean) response
                            .getBean("HolidaysBean");
                    try
                    {
                        // The count is stored before populateWidgets runs, so it is kept even if
                        // filling the widgets fails.
                        holidayCtrForLoad = BInteger.make(holidaysBean
                                .getListOfHolidays()
                                .getConfiguredHolidaysCount());
                        populateWidgets(holidaysBean);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        LOG.trace("Failed in Populate Widgets in loadHolidayTab");
                        BAXDialog.error(BHolidayTab.this,
                                UIUtilityClass.getLexicon().get("SystemError"));
                    }

                }

                public final void populateRequestData(IUIFwRequest request)
                        throws StepContainerException
                {

                }
            };
            handler.submitRequest(this);

        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
    }

    /**
     * Imports a .hol file into the editor when the Load button is pressed. The user must confirm
     * first when the editor already holds holidays.
     */
    class LoadHolidaySubscriber extends AXSubscriber
    {
        public void actionPerformed(BWidgetEvent event)
        {
            try
            {

                // 4 is the dialog's "yes" answer, 8 its "no" answer
                int option = 8;
                // Confirmation is asked only when the editor returns a non-null holiday array.
                // Otherwise option stays 8, and the null check below still lets the import go
                // ahead.
                if (null!=holidayFE.getConfiguredHolidays())
                {
                    option = BAXDialog
                    .confirm(
                            BHolidayTab.this,
                            TYPE.getModule()
                            .getLexicon().getText(
                                    "warning.replace.existing.holiday.configuration"));
                }
                // Imports when the user answered yes or when the editor has no holidays.
                if (option == 4 || null==(holidayFE.getConfiguredHolidays()))
                {
                    HolidayImporter holImporter = new HolidayImporter();
                    BOrd fileName = null;
                    final BFileChooser getFileDialog = BFileChooser
                            .makeOpen(event.getWidget());
                    getFileDialog.handleEnter();
                    getFileDialog.handleEscape();
                    // Lists only files whose names end in ".hol". The match is case-sensitive, so
                    // ".HOL" files are hidden.
                    IFileFilter holFileFilter = new IFileFilter()
                    {
                        public boolean accept(BIFile file)
                        {
                            if (file.getFileName().endsWith(".hol"))
                            {
                                return true;
                            }
                            else
                            {
                                return false;
                            }
                        }

                        public String getDescription(Context cx)
                        {
                            return ".hol";
                        }
                    };
                    getFileDialog.addFilter(holFileFilter);
                    // Starts browsing at the Baja home directory, with its backslashes turned into
                    // forward slashes so it can form a local file ord.
                    String path = Sys.getBajaHome().getAbsolutePath().replace(
                            '\\', '/');
                    getFileDialog.setCurrentDirectory(BOrd
                            .make("local:|file:/" + path));
                    // A null result means no file was chosen, and the import is then skipped
                    // without a message.
                    fileName = getFileDialog.show();
                    // Reject files without the .hol extension
                    if (null!=fileName && !fileName.encodeToString().endsWith(".hol"))
                    {
                        // A name typed without ".hol" gets past the filter, so the extension is
                        // checked again here.
                        BAXDialog.error(BHolidayTab.this,
                                UIUtilityClass.getLexicon().get("holiday.invalid.file.extension"));
                        return;
                    }
                    if (null != fileName)
                    {
                        // The importer builds a new holidays bean from the chosen file.
                        BHolidaysBean bean = holImporter
                                .importHoliday(fileName);
                        setLexiconValues(bean);
                        populateWidgets(bean);
                        BAXDialog.message(BHolidayTab.this, lx
                                .get("Holiday.ImportSuccess"));
                        // Marks the step modified so the next unload sends HolidayButtonClicked as
                        // true. It also fires an action event on the editor so its listeners see
                        // the change.
                        holidaysModified = true;
                        holidayFE.fireActionPerformed(new BWidgetEvent(2, holidayFE));
                    }
                }
            }
            catch (LocalizableRuntimeException e)
            {
                // Localizable failures show the text for their own lexicon key. Any other
                // exception shows a generic invalid-file message.
                BAXDialog.error(BHolidayTab.this,
                        UIUtilityClass.getLexicon().get(e.getLexiconKey()));
                e.printStackTrace();
            }
            catch (Exception e)
            {
            	BAXDialog.error(BHolidayTab.this,
                        getLexicon().get("import_invalid_file_exception_schedule_holiday"));
            }
        }
    }
    /**
     * Exports the editor's holidays to a .hol file when the Save button is pressed. It refuses
     * when nothing is configured or the chosen name fails validation.
     */
    class SaveHolidaySubscriber extends WidgetSubscriber
    {
        public void actionPerformed(BWidgetEvent event)
        {
            try{
            	super.actionPerformed(event);
                // Exports only when the editor returns a non-null holiday array. Otherwise the
                // "holiday.unconfigured" error is shown.
                if (null != holidayFE.getConfiguredHolidays())
                {
                    BFileChooser getFileDialog ;
                    getFileDialog = BFileChooser.makeSave(event
                            .getWidget());

                    // The chooser neither creates the file nor asks about overwriting. The code
                    // asks its own overwrite question further down.
                    getFileDialog.setCreateFileOnSave(false);
                    BOrd fileName;
                    String strFileName;
                    getFileDialog.setConfirmOverwrite(false);
                    getFileDialog.handleEnter();
                    getFileDialog.handleEscape();
                    IFileFilter holFileFilter = new IFileFilter()
                    {
                        public boolean accept(BIFile file)
                        {
                            if (file.getFileName().endsWith(".hol"))
                            {
                                return true;
                            }
                            else
                            {
                                return false;
                            }
                        }

                        public String getDescription(Context cx)
                        {
                            return ".hol";
                        }
                    };
                    getFileDialog.addFilter(holFileFilter);
                    String path = Sys.getBajaHome().getAbsolutePath().replace(
                            '\\', '/');
                    getFileDialog.setCurrentDirectory(BOrd
                            .make("local:|file:/" + path));
                    getFileDialog.setDefaultFileName("HolidayConfig.hol");
                    fileName = getFileDialog.show();
                    // Canceling the dialog is reported as a canceled export.
                    if (null == fileName)
                    {
                        BAXDialog.error(BHolidayTab.this,UIUtilityClass.getLexicon().getText("holiday.canceled.export"));
                        return;
                    }
                    // The chosen file must sit in the directory the chooser is currently showing.
                    // Otherwise the export is canceled.
                    if (!getFileDialog.getCurrentDirectory().equals(
                            fileName.getParent()))
                    {
                        BAXDialog.error(BHolidayTab.this,UIUtilityClass.getLexicon().getText("holiday.canceled.export"));
                        return;
                    }
                    // Append the .hol extension when it is missing
                    if (!fileName.encodeToString().endsWith(".hol"))
                    {
                        // For example, an ord ending in "file:/C:/cal/Plant" becomes one ending in
                        // "file:/C:/cal/Plant.hol".
                        fileName = BOrd.make(fileName.encodeToString() + ".hol");  
                               
                    }
                    strFileName = fileName.toString();
                    // Validates only the base name, between the last "/" and ".hol". For example,
                    // ".../Plant.hol" checks "Plant".
                    if(!(ValidatorUtil.isValidFileName(strFileName.substring(strFileName.lastIndexOf("/")+1, strFileName.lastIndexOf(".hol")))))
                    {
                        BAXDialog.error(BHolidayTab.this,UIUtilityClass.getLexicon().getText("holiday.canceled.export"));
                        return;
                    }
                    strFileName = fileName.toString();
                    // Keeps everything after the last "file:". For example,
                    // "local:|file:/C:/cal/Plant.hol" gives "/C:/cal/Plant.hol" for the
                    // file-system lookup.
                    strFileName = strFileName.substring(strFileName.lastIndexOf("file:")+"file:".length());
                    // 8 is the dialog's "no" answer
                    if(null!=BFileSystem.INSTANCE.findFile(new FilePath(strFileName))
                            && BAXDialog.confirm(
                                    BHolidayTab.this,UIUtilityClass.getLexicon().getText(
                                    "holiday.confirm.file.overwrite")) == 8)
                    {                    
                        // Stops when the file already exists and the user declines to overwrite
                        // it.
                        return;
                    }
                        BHolidaysBean holidayBean = new BHolidaysBean();
                        // Builds a fresh bean from copies of the editor's holidays.
                        populateBean(holidayBean);
                        HolidayExporter holExporter = new HolidayExporter();
                        if (null != fileName)
                        {
                            holExporter.export(holidayBean, fileName);
                            BAXDialog.message(BHolidayTab.this, lx
                                    .get("Holiday.ExportSuccess"));
                        }
                    
                }
                else
                {                    
                    BAXDialog.error(BHolidayTab.this,UIUtilityClass.getLexicon().getText(("holiday.unconfigured")));  
                }
            }
            catch(LocalizableRuntimeException e)
            {
                // Only localizable runtime exceptions are caught here. Any other exception
                // propagates to the caller.
                BAXDialog.error(BHolidayTab.this,UIUtilityClass.getLexicon().get(e.getLexiconKey()));  
            }
           
        }
    }
    /**
     * Returns the grandparent container without a null check. It throws ClassCastException if the
     * parent is not a BPaneBase.
     */
    public BUIFWContainer getUIFWContainer()
    {
        return (BUIFWContainer) ((BPaneBase) getParentContainer())
                .getParentContainer();
    }

    /**
     * The request URI used by unload, kept in its own method so a subclass can supply a different
     * one.
     */
    public String getUnloadURI()
    {
        return "wizard.Holiday.Unload";
    }
    

    /**
     * Set once in the static initializer through Sys.loadType.
     */
    public static final Type TYPE;
    /**
     * Built in the static initializer from this class. It is given to every holiday in
     * setLexiconValues and populateBean.
     */
    public static final Lexicon LEXICON;
    /**
     * Holds the latest vector recorded by HolidayDurationSubscriber.
     */
    private BVector modifiedParams;
    
    /**
     * Loads the named class. When isArray is false it returns the component type instead:
     * "[L...BHolidayTab;" names an array of BHolidayTab, so the result is BHolidayTab itself. A
     * missing class is rethrown as NoClassDefFoundError.
     */
    static Class classForName(String s, boolean isArray)
    {
        try
        {
        	Class cls = Class.forName(s);
            if(!isArray)
                cls = cls.getComponentType();
            return cls;
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Sets lx and clears the import flag. The constructor calls it, so both are set before
     * makeStaticReferences or load run.
     */
    private final void initFields()
    {
        lx = BUIFWContainer.LX;
        holidaysModified = false;
    }

    public BHolidayTab()
    {
        initFields();
    }
    
    /**
     * Resolves the class once through classCache, then builds TYPE, LOG and LEXICON from it. The
     * second cache check finds the stored class, so only one lookup happens.
     */
    static 
    {
        Class theClass = classCache;
        if(theClass == null)
        {
            theClass = classForName("[Lcom.honeywell.ascot.panes.schedule.BHolidayTab;", false);
            classCache = theClass;
        }
        TYPE = Sys.loadType(theClass);  
        LOG = BUIFWContainer.LOG;
        theClass = classCache;
        if(theClass == null)
        {
        	theClass = classForName("[Lcom.honeywell.ascot.panes.schedule.BHolidayTab;", false);
            classCache = theClass;
        }
        LEXICON = Lexicon.make(theClass);
    }
 
}
