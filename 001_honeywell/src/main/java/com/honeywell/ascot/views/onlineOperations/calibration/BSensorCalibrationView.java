/*
 * Presents a per-sensor calibration table for one device in the workbench and sends
 * operator-entered calibrated values back to the device. doLoadValue stores the device, fetches
 * its device-state component and starts AsyncLoader, which calls doLoadUIAsync on another thread
 * to run the online, in-use and commissioned checks, obtain the model factory and
 * CalibrationManager, and build the layout through createDefaultView, loadTable and setViewHeight.
 * loadTable appends one entry per non-null sensor bean to each of six parallel widget lists, so
 * entry k of every list belongs to the k-th non-null bean. The Refresh and Calibrate commands rely
 * on that ordering when they walk the manager's beans and the lists in step. handleComponentEvent
 * enables or disables the three buttons while the device state reports an upload or download.
 */
package com.honeywell.ascot.views.onlineOperations.calibration;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.onlineOperations.calibrations.BSensorCalibrationBean;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.onlineOperations.calibrations.CalibrationManager;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BFloatTextField;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.BInfoDialog;
import com.tridium.workbench.shell.WbMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.units.BUnit;
import javax.baja.units.UnitException;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbComponentView;

/**
 * This is The View class for Sensor Calibration Utility.
 * 
 * 
 */
public class BSensorCalibrationView extends BWbComponentView implements IAsyncLoadableUI
{
    
    ////////////////////////////////////////////////////////////////
    /////////////// Field to store BType ///////////////////////////
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BSensorCalibrationView.class);

    ////////////////////////////////////////////////////////////////
    ///////// Field to store log of this BType//////////////////////
    ////////////////////////////////////////////////////////////////
    public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());
    
    /** the font size for heading 1 */
    private static final int FONT_SIZE_HEADING_1 = 16;
    /** the font size for heading 2 */
    private static final int FONT_SIZE_HEADING_2 = 14;
    /** the font size for normal */
    private static final int FONT_SIZE_NORMAL = 12;
    /** the font size for medium */
    private static final int FONT_SIZE_MEDIUM = 10;
    /** the font size for small */
    private static final int FONT_SIZE_SMALL = 8;
    
    /** reference of ascotdevice */
    private IAscotDevice ascotDevice;    

    /** reference of deviceFactory */
    private IDeviceNetworkInterfaceFactory deviceFactory;
    
    /** sensor actual value */
    private BLabel tfActualValue;
    
    /** sensor offset value */ 
    private BLabel tfOffsetValue;
    
    /** sensor name */
    private BLabel lblSensorName;
    
    /** sensor offset value unit */
    private BLabel lblOffsetValUnit;
    
    /** sensor actual value unit */
    private BLabel lblActualValUnit;
    
    /** sensor calibrated value unit */
    private BLabel lblCalibValUnit;
    
    /** sensor calibrated value */
    private BFloatTextField tfCalibratedValue;
    
    /** no. of sensors */
    private int noOfSensors;
    
    /** Reference of CalibrationManager */
    private CalibrationManager calibrationManager;
    
    /** list of widgets calibrated value for each sensor */
    private List calibratedValueWidgets;
    
    /** list of widgets calibrated value label for each sensor */
    private List calibratedValueLabelWidgets;

    /** list of widgets for actual value for each sensor */
    private List actualValueWidgets;
    
    /** list of widgets for actual value label for each sensor */
    private List actualValueLabelWidgets;

    /** list of widgets for offset value for each sensor */
    private List offsetValueWidgets;

    /** list of widgets for offset value label for each sensor */
    private List offsetLabelWidgets;
    
    /**
     * Module lexicon taken once in the constructor; every label, dialog text and error message in
     * the view is looked up in it by key.
     */
    private Lexicon lexicon;

    /** reference to table for the wizard */
    private BGridPane sensorTable;
    
    /**
     * Created disabled in createDefaultView; loadTable enables it when the first sensor row is
     * added, and handleComponentEvent toggles it as the device operation changes.
     */
    private BButton btnRefresh;
    
    /**
     * Same enable rules as btnRefresh; its command copies the widget values into the beans and
     * sends them to the device.
     */
    private BButton btnCalibrate;
    
    /**
     * Placed in the footer but made invisible in createDefaultView; loadTable and
     * handleComponentEvent change only its enabled state, never its visibility.
     */
    private BButton btnHelp;
    
    /**
     * Outer canvas with an absolute 635-pixel-wide layout that holds the whole view; setViewHeight
     * resizes it once the number of rows is known.
     */
    private BCanvasPane cp;
    
    /** reference to viewHeight */
    private int viewHeight;
    
    /** reference to viewTitle */
    private BLabel viewTitle;
    
    /**
     * Device-state component that all the check actions are invoked on; it is fetched again in
     * handleComponentEvent and at the start of each command, so those always act on the current
     * component.
     */
    private BComponent deviceState;    

    /** context */
    private Context context;
    
    /** calibrationLoadFailure */
    private boolean calibrationLoadFailed;
    
    
    /**
     * Returns the type registered once in TYPE, which the framework uses to identify this view
     * class.
     */
    @Override
    public Type getType()
    {
        return TYPE;
    }
    
    /**
     * viewTitle is created here, not in createDefaultView, because doLoadUIAsync sets its text
     * before the layout that adds it is built; viewHeight starts at 150 as the base height without
     * rows, and loadTable adds 28 for each sensor row.
     */
    public BSensorCalibrationView()
    {
        initState();
        lexicon=getLexicon();
        viewTitle=new BLabel();
        viewHeight=150;
    }
    
    /**
     * Clears the load-failure flag that setViewHeight reads to decide whether to show the "no
     * sensors" notice.
     */
    private final void initState()
    {    
        calibrationLoadFailed = false;
    }
    
    /**
     * Loads the view for a device: the object must be both an IAscotDevice and a BComponent, since
     * it is cast to each. The device-state lookup and event registration happen here,
     * synchronously, before AsyncLoader hands the rest of the work to doLoadUIAsync; a null
     * deviceState is not rejected here but is reported by doLoadUIAsync.
     */
    @Override
    protected void doLoadValue(BObject object, Context context) throws Exception
    {
        super.doLoadValue(object, context);
        this.context = context;
        //get reference on the underlying device component
        ascotDevice=(IAscotDevice)object;                    
        ((BComponent)object).lease();
        
        // The state component is kept so handleComponentEvent can match incoming events against it
        // and so the commands can invoke its actions.
        deviceState = UtilityClass.getAscotDeviceState((BComponent)object); 
        // register for DeviceState event to dynamically change the operation in progress
        registerForComponentEvents(deviceState, 1);
        
        //  Load the view in a separate thread      
        AsyncLoader.load(this);        
    }
    
    /**
     * Unregister for all component events
     */
    public void deactivated() 
    {
        // Drops every event registration, including those for the manager's components, so no
        // events arrive after the view is hidden.
        unregisterForAllComponentEvents();
        super.deactivated();
    }
    
    /**
     * Builds the view off the UI thread. Progress goes 10, 25, 40, 50, 80, 100, and after each
     * step the loader is checked for abort; an abort returns at once and leaves the view as far as
     * it got. Each failed check throws a LocalizableException that the first catch at the end
     * turns into an error dialog; any other exception swaps the content for a system-error message
     * and a dialog, and a LocalizableRuntimeException is rethrown afterwards.
     */
    public void doLoadUIAsync(AsyncLoader loader) 
    {
        try
        {
            // First progress step, reported before any device checks run.
            loader.setProgress(10);
            if (loader.isAborted()) return;

            // Without a state component none of the device actions can be invoked, so loading
            // stops with a system error.
            if (deviceState == null) 
            {
                LOG.trace("deviceState is null in [doLoadValue]");
                setMessageOnView(lexicon.getText("SystemError"));                
                throw new LocalizableException(BSensorCalibrationView.TYPE.getModule().getLexicon(), "SystemError");
            }
            
              // One action call performs all three checks; a null result means all passed, while a
              // code selects the failed check: 0 offline, 2 in use, 1 not commissioned, each
              // mapped to its own lexicon key below.
              BOnlineOpCheckBean operationBean = new BOnlineOpCheckBean();
              operationBean.setCheckOnline(true);
              operationBean.setCheckInUse(true);
              operationBean.setCheckCommisioned(true);
              BInteger code = (BInteger)(deviceState.invoke(deviceState.getAction("checkForOnlineOperations"), operationBean));
              // Any non-null code ends the load; the message is placed on the view and the same
              // key is thrown so the catch below also shows it in a dialog.
              if (code != null)
              
              {
                  // Holds the lexicon key chosen by the code comparisons below; it is used both
                  // for the on-view message and for the thrown exception.
                  String errorCode = null;
                  // device not online
                  if (code.getInt() == 0)
                  {
                      errorCode = "sensor.calibration.OnlineDevice.Error";
                  }
                 // device in use
                 else if (code.getInt() == 2)
                 {
                     errorCode = "sensor.calibration.DeviceInUse.Error";
                 }
                 // Check for commissioned state
                 else if (code.getInt() == 1)
                 {
                     errorCode = "sensor.calibration.CommissionedState.Error";
                 }
                 // setMessageOnView also unregisters all component events, so after a failed check
                 // the view no longer follows device-state changes.
                 setMessageOnView(lexicon.getText(errorCode));
                 throw new LocalizableException(BSensorCalibrationView.TYPE.getModule().getLexicon(), errorCode);
             }
                         
              // The device checks passed, so progress moves to 25 before the factory lookup.
              loader.setProgress(25);
              if (loader.isAborted()) return;             
            
            //Obtain the instance of the factory from the FactoryManager.            
            try
            {
              // The factory is selected from a device-info bean built from the device component;
              // any failure here is reduced to the generic SystemError message and exception.
              deviceFactory = 
              FactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                LOG.trace("Exception thrown in loadTable method when getModelFactory is called");
                setMessageOnView(lexicon.getText("SystemError"));
                throw new LocalizableException(BSensorCalibrationView.TYPE.getModule().getLexicon(), "SystemError");
            }
             // Factory obtained; progress moves to 40 before the calibration manager is created.
             loader.setProgress(40);
             if (loader.isAborted()) return;
             //Initialize the calibrationManager with ascotDevice and deviceFactory
            calibrationManager = CalibrationManager.getInstance(ascotDevice, deviceFactory);
            // Events from the manager's components also reach handleComponentEvent, which returns
            // immediately for any source other than deviceState.
            registerForComponentEvents(calibrationManager.getComponentsToRegister(), 5);
            // Runs before createDefaultView because loadTable reads the sensor beans back from
            // this manager.
            calibrationManager.loadCalibration();
            // Calibration loaded; progress moves to 50 before the widget lists are created.
            loader.setProgress(50);
            if (loader.isAborted()) return;
            
            //Create the lists holding the widgets of each sensor row
            calibratedValueWidgets = new ArrayList();
            // All six lists are recreated on each load, so rows from an earlier load are not mixed
            // with the new ones; loadTable fills them in bean order.
            actualValueWidgets = new ArrayList();
            offsetValueWidgets = new ArrayList();
            calibratedValueLabelWidgets = new ArrayList();
            actualValueLabelWidgets = new ArrayList();
            offsetLabelWidgets = new ArrayList();
            
            //The view title contains the display name of the device
          
            viewTitle.setText(lexicon.getText("sensor.calibration.title", new Object[] {((BComplex)ascotDevice).getDisplayName(context)}));
            // Title text is set; progress moves to 80 before the layout is built.
            loader.setProgress(80);
            if (loader.isAborted()) return;
            
            //  Build the view content
            createDefaultView();    
            // Layout is complete, so progress is reported as finished before the final relayout.
            loader.setProgress(100);
            
            // The content was replaced from this loader thread, so a synchronous relayout and
            // repaint make the new widgets show.
            relayoutSync();
            repaint();
        
        }
          
        catch (LocalizableException le)
        {
            // Covers every check failure thrown above; the view message was already set before the
            // throw, so only the dialog remains to show.
            le.printStackTrace();
            showError(le.getMessage());            
        }
        catch (Exception e)
        {
            // Unexpected failures get both a diagnostics message on the view and a calibration
            // error dialog.
            e.printStackTrace();
            setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
            showError(lexicon.getText("Calibration.SystemError"));            
            // Only runtime localizable exceptions propagate to the loader; all other exceptions
            // end here.
            if(e instanceof LocalizableRuntimeException) throw (LocalizableRuntimeException)e;
        }

    }
    
    /**
     * Reacts only to events whose source is the current deviceState; for a change of the operation
     * property, Upload or Download disables Help, Refresh and Calibrate, and every other operation
     * enables all three again.
     */
    public void handleComponentEvent(BComponentEvent event)
    {
        // Make sure event comes from right component
        if (!(event.getSourceComponent() == deviceState)) return;
        
        // The state component is looked up again so later comparisons and the casts below use the
        // device's current one.
        deviceState = UtilityClass.getAscotDeviceState((BComponent)ascotDevice);
        
        // Check to see if it is the property change event
        if (event.getId() == 0 &&
            event.getSlot().getName().equals(BDeviceState.operation.getName())
           )
        {
            // Enable/disable the components 
            if (((BDeviceState)deviceState).getOperation().equals(BDeviceOperationEnum.Upload) ||
                ((BDeviceState)deviceState).getOperation().equals(BDeviceOperationEnum.Download))
            {
                // During an upload or download the operator cannot refresh, calibrate or open help
                // from this view.
                btnHelp.setEnabled(false);
                btnRefresh.setEnabled(false);
                btnCalibrate.setEnabled(false);
            }
            else
            {
                // Any other operation value, including SensorCalibration set by CalibrateCommand,
                // leaves all three buttons enabled.
                btnHelp.setEnabled(true);
                btnRefresh.setEnabled(true);
                btnCalibrate.setEnabled(true);
            }
        }
    }
    
    /**
     * Set message on view
     * 
     * @param message message
     */
    private final void setMessageOnView(String message)
    {
        // Replaces the whole view with one message box and unregisters all events first, so once a
        // message is shown the buttons stop tracking the device operation; a null message leaves
        // an empty widget.
        unregisterForAllComponentEvents();
        
        // A null message yields an empty widget rather than a label.
        if (message == null)
        {
            setContent(new BNullWidget());
            return;
        }
        // The message sits in a 635 by 100 box using the heading-2 font size (14), built by
        // makeWidgetContainer with padding 5 and no border.
        setContent(makeWidgetContainer(new BLabel(message),635,100,"#ffd4d4d4","#00000000",BHalign.make(0),5,false,false,FONT_SIZE_HEADING_2));
    }
    
    /**
     * Set the view height
     * 
     */
    private final void setViewHeight()
    {
        // Resizes the outer canvas and its absolute layout to the height accumulated by loadTable,
        // so the scroll pane around it reports the right size. For example, three sensor rows give
        // 150 + 3 × 28 = 234, and the canvas becomes 635 by 234.
        LOG.trace("*** Height of the view set is == " + viewHeight);
        if(viewHeight != 100)
        {
        	if (cp != null)
	        {
	            // View size and absolute layout bounds are both updated because createDefaultView
	            // set them from the height before any rows existed.
	            cp.setViewSize(BSize.make(635, viewHeight));
	            cp.setLayout(BLayout.makeAbs(2, 2, 635,viewHeight));
	            cp.computePreferredSize();
                // Preferred size is recomputed and laid out at once so the surrounding scroll pane
                // sees the new height.
                cp.relayoutSync();
	        }
        }
        else if (calibrationLoadFailed == false)
        {
            setContent(makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.no.sensors.configured")),
                                    635,30,"#ffd4d4d4","#00000000",BHalign.make(1),5,false,false,FONT_SIZE_HEADING_2));
            showInfo(lexicon.getText("sensor.calibration.no.sensors.configured"));
        }
        //Relayout
        relayout();
        // The outer view is laid out again after the canvas change so the new size takes effect at
        // once.
        relayoutSync();
        
        repaint();
    }
    
    /**
     * create Default View
     */
    private final void createDefaultView()
    {
        // Builds the full layout: the outer canvas holds a solid-bordered pane, which holds a
        // one-column grid of title, scrolling sensor table, footer buttons and note; the canvas
        // itself is placed in a scroll pane as the view content. Buttons start disabled and get
        // their commands before loadTable runs, so the rows it adds can enable them and
        // setViewHeight can then size the canvas from the final row count.
        BBorderPane bp;
        BBorderPane tableBorderPane;
        BScrollPane scrollPane;
        BGridPane footerButtonsPane;
        BGridPane buttonsPane;
        // Canvas is sized from the base height of 150 here; setViewHeight enlarges it after
        // loadTable has added the rows.
        cp=new BCanvasPane();
        cp.setViewSize(BSize.make(635,viewHeight));
        cp.setValign(BValign.top );
        cp.setHalign(BHalign.left);
        cp.setBackground(BBrush.make("#ffd4d4d4"));
        //place whole thing inside canvas pane with an absolute layout.
        cp.setLayout(BLayout.makeAbs(2,2, 635,viewHeight));
        bp=new BBorderPane();
        bp.setBorder(BBorder.solid);
        bp.setPadding(BInsets.make(0));
        // One column, so title, table, buttons and note stack vertically in the order they are
        // added.
        BGridPane layoutPane = new BGridPane(1);
        layoutPane.setRowAlign(BValign.center);
        layoutPane.setHalign(BHalign.left);    
        layoutPane.setColumnAlign(BHalign.left);
        layoutPane.setValign(BValign.top);
        BGridPane titleGridPane = new BGridPane(1);
        // Title bar 635 wide and 30 high, with bold text at the normal size plus two (14).
        titleGridPane.add("title_pane",makeWidgetContainer(viewTitle,635,30,"#4764AE","#ffffffff",BHalign.make(0),5,false,true,FONT_SIZE_NORMAL+2));
        layoutPane.add("main_title_text",titleGridPane);
        tableBorderPane=new BBorderPane();
        tableBorderPane.setBorder(BBorder.none);
        tableBorderPane.setPadding(BInsets.make(0));
        scrollPane=new BScrollPane();
        
        //make table (sensorTable) with its header row
        sensorTable=new BGridPane(4);
        // Header cells are 210, 150, 130 and 130 wide (620 in all); each sensor row in loadTable
        // adds exactly four cells in the same order with the same widths, keeping the four columns
        // aligned.
        sensorTable.add(null,makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.sensor.name")),210,21,"#006699","#ffffffff",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        sensorTable.add(null,makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.actual.value")),150,21,"#006699","#ffffffff",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        sensorTable.add(null,makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.calibrated.value")),130,21,"#006699","#ffffffff",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        sensorTable.add(null,makeWidgetContainer(new BLabel(lexicon.getText("sensor.calibration.offset.value")),130,21,"#006699","#ffffffff",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        scrollPane.setContent(sensorTable);
        tableBorderPane.setContent(scrollPane);
        layoutPane.add("main_border_pane",tableBorderPane);	
        // Two columns of equal width with an empty widget on the left, which pushes the button
        // group into the right half of the footer.
        footerButtonsPane = new BGridPane(2);
        footerButtonsPane.setUniformColumnWidth(true);
        footerButtonsPane.setHalign(BHalign.right);
        // Four slots: spacer, Help, Refresh, Calibrate.
        buttonsPane = new BGridPane(4);
        btnRefresh = new BButton(lexicon.getText("sensor.calibration.refresh"));
        btnCalibrate = new BButton(lexicon.getText("sensor.calibration.calibrate"));
        btnHelp = new BButton(lexicon.getText("sensor.calibration.help"));
        // All buttons start disabled; loadTable enables them when the first sensor row is added,
        // so a table with no rows leaves them disabled.
        btnRefresh.setEnabled(false);
        btnCalibrate.setEnabled(false);
        btnHelp.setEnabled(false);

        // Invisible label in a 75-pixel cell, used only to take up the first slot of the button
        // grid.
        BLabel dummyLbl = new BLabel("");
        dummyLbl.setVisible(false);
	    
        buttonsPane.add(null,makeWidgetContainer(dummyLbl,75,20,"#ffd4d4d4","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
                
        // Help keeps its slot in the grid while hidden, so Refresh and Calibrate stay in the same
        // positions.
        btnHelp.setVisible(false);
        buttonsPane.add(null,makeWidgetContainer(btnHelp,70,20,"#ffd4d4d4","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        buttonsPane.add(null,makeWidgetContainer(btnRefresh,72,20,"#ffd4d4d4","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        buttonsPane.add(null,makeWidgetContainer(btnCalibrate,72,20,"#ffd4d4d4","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
        footerButtonsPane.add(null,new BNullWidget());
        footerButtonsPane.add("actual_buttons",buttonsPane);
        layoutPane.add("footer_buttons_pane",footerButtonsPane);
        
        BGridPane notePane = new BGridPane(1);
        notePane.setHalign(BHalign.left);
        notePane.setValign(BValign.top);
        // Note text comes from the lexicon, preceded by a bold "Note: " label at the normal font
        // size.
        BLabel noteLbl = new BLabel(lexicon.getText("zeleny.calibration.note"));
        noteLbl.setHalign(BHalign.left);
        noteLbl.setValign(BValign.top);
        notePane.add(null,new BLabel("Note: ",BFont.make(BFont.DEFAULT.getName(),FONT_SIZE_NORMAL,BFont.BOLD)));
        notePane.add(null,noteLbl);
             
        // Note pane is wrapped with insets of 0, 0, 0, 5 before being added below the buttons.
        layoutPane.add(null,new BBorderPane(notePane,0,0,0,5));
        bp.setContent(layoutPane);
        cp.add(null,bp);
       
        // The local variable is reused: this new scroll pane wraps the whole canvas, while the
        // earlier one stays inside the table's border pane.
        scrollPane=new BScrollPane();
        scrollPane.setContent(cp);
        setContent(scrollPane);
        
        // Commands are attached before loadTable enables the buttons; each command reads the
        // widget lists that loadTable fills.
        btnCalibrate.setCommand(new CalibrateCommand(this),false,false);
        btnRefresh.setCommand(new RefreshValueCommand(this),false,false);
        btnHelp.setCommand(new HelpCommand(this),false,false);
        
        // Must come before setViewHeight because it adds 28 to viewHeight for every row it
        // creates.
        loadTable();
        
        //Set viewHeight depending on number of rows available
        setViewHeight();
        relayoutSync();
        repaint();
    }
    
    /**
     * Fills the sensor table from the manager's beans. For each non-null bean it builds name,
     * actual value, editable calibrated value and offset widgets, appends them to the six lists,
     * adds four cells to the table and adds 28 to viewHeight. Null beans are skipped and
     * subtracted from noOfSensors, so beans [A, null, B] give noOfSensors 2, two entries per list
     * and a height of 150 + 56 = 206. If fetching the beans fails, the load-failure flag is set,
     * the view shows an error and the lists stay empty.
     */
    private final void loadTable()
    {
        BSensorCalibrationBean [] sensorCalibrationBeans;
        
        try
        {
            sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();
        }
        catch(Exception e)
        {
            // Set before the message so setViewHeight knows a failure, not an empty configuration,
            // caused the missing rows.
            calibrationLoadFailed = true;
            e.printStackTrace();
            LOG.trace("Exception thrown in loadTable method when loadSensorValues is called");
            setMessageOnView(getLexicon().getText("Calibration.SystemError"));
            BAXDialog.error(this,getLexicon().getText("Calibration.SystemError"));
            return;
        }

        // Starts at the array length and is reduced below for each null entry.
        noOfSensors = sensorCalibrationBeans.length;
        
        // Kept across rows; when a unit lookup throws, the pressure flag for that row stays false.
        BUnit unit = BUnit.DEFAULT;
        BUnit dispUnit = BUnit.DEFAULT;
        
        //Get the conversion flag value set during configuration view. Unit conversion will depend on this flag.
        int unitsSystem = UnitsConverterUtility.getUnitConversion();
        // Rows are appended in array order, which the Refresh and Calibrate commands depend on
        // when they pair beans with list entries.
        for (int i = 0; i < sensorCalibrationBeans.length; i++)
        {
            //Set all widgets of the row to the values from the BSensorCalibrationBean
            if(sensorCalibrationBeans[i] != null)
            {
                //Set the sensor name here
                lblSensorName = new BLabel(sensorCalibrationBeans[i].getSensorName().getValue());
                
                // Actual value is shown in a disabled label, so only the calibrated field can be
                // edited.
                tfActualValue = new BLabel();
                tfActualValue.setEnabled(false);
                
                // Reset for each row, so a UnitException leaves the row formatted as non-pressure
                // with precision 2.
                boolean isPressureTypeUnit = false;
                try
                {
                    LOG.trace("Unit Symbol is === " + sensorCalibrationBeans[i].getUnitName().getValue());
                        // Unit comes from the actual value's units facet and is converted to the
                        // display unit for the selected units system; the same symbol is used for
                        // the actual and calibrated columns.
                        unit = (BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units");
                  dispUnit = UnitsConverterUtility.getDisplayUnit(unit,unitsSystem);
                        isPressureTypeUnit = isPressureTypeUnit(unit);
                        
                        lblActualValUnit = new BLabel(dispUnit.getSymbol());
                        lblCalibValUnit = new BLabel(dispUnit.getSymbol());
                }
                catch(UnitException ue)
                {
                    // On a unit error both symbols become empty labels, which are still appended
                    // below so the lists stay aligned with the rows.
                    lblActualValUnit = new BLabel("");
                    lblCalibValUnit = new BLabel("");
                }
                
                // Unit labels are appended for every row, keeping each label list the same length
                // as the value lists.
                actualValueLabelWidgets.add(lblActualValUnit);                
                calibratedValueLabelWidgets.add(lblCalibValUnit);

                // Pressure units get precision 3 and all others 2; for example a kilopascal
                // reading is formatted with precision 3 and a temperature with precision 2.
                if(isPressureTypeUnit)
                {
                  // The new facets contain only the precision entry, which is read back in the
                  // next formatting call.
                  sensorCalibrationBeans[i].getActualValue().setFacets(BFacets.make("precision", BInteger.make(3)));
                }
                else
                {
                    sensorCalibrationBeans[i].getActualValue().setFacets(BFacets.make("precision", BInteger.make(2)));
                }
                
                //Set text in actual value label
                tfActualValue.setText(getFormattedString(sensorCalibrationBeans[i].getActualValue().getFacets().geti("precision", 0), sensorCalibrationBeans[i].getActualValue().getValue()));
                actualValueWidgets.add(tfActualValue);
                
                //set calibrated value
                    tfCalibratedValue = new BFloatTextField();
                    tfCalibratedValue.setEnabled(true);
                    tfCalibratedValue.setVisible(true);
                    
                    // Input precision for the field follows the facet set just above, 3 for
                    // pressure units and 2 otherwise.
                    tfCalibratedValue.setPrecisionCheck(sensorCalibrationBeans[i].getActualValue().getFacets().geti("precision", 2));
                    if(isPressureTypeUnit)
                    {
                    sensorCalibrationBeans[i].getActualValue().setFacets(BFacets.make("precision", BInteger.make(3)));
                    }
                    else
                    {
                        sensorCalibrationBeans[i].getActualValue().setFacets(BFacets.make("precision", BInteger.make(2)));
                    }
          
                    // Same value and precision as the actual-value label, so both columns start
                    // out showing the same number.
                    tfCalibratedValue.setText(getFormattedString(sensorCalibrationBeans[i].getActualValue().getFacets().geti("precision", 2), sensorCalibrationBeans[i].getActualValue().getValue()));
                    calibratedValueWidgets.add(tfCalibratedValue);

                //set offset value
                tfOffsetValue = new BLabel();
                tfOffsetValue.setEnabled(false);
                offsetValueWidgets.add(tfOffsetValue);
                
                lblOffsetValUnit = new BLabel();
                
                // Offset unit comes from the offset value's own units facet, not from the actual
                // value's.
                dispUnit = UnitsConverterUtility.getDisplayUnit((BUnit)sensorCalibrationBeans[i].getOffsetValue().getFacets().get("units"),unitsSystem);
                    lblOffsetValUnit.setText(dispUnit.getSymbol());
            
                offsetLabelWidgets.add(lblOffsetValUnit);
                
                if(isPressureTypeUnit)
                {
              // Offset precision follows the unit type of the actual value found above, 3 for
              // pressure and 2 otherwise.
              sensorCalibrationBeans[i].getOffsetValue().setFacets(BFacets.make("precision", BInteger.make(3)));
                }
                else
                {
                  sensorCalibrationBeans[i].getOffsetValue().setFacets(BFacets.make("precision", BInteger.make(2)));
                }
               
                // Offset text is formatted with the precision just set; a NaN or infinite offset
                // shows as "NaN" or "Inf".
                tfOffsetValue.setText(getFormattedString(sensorCalibrationBeans[i].getOffsetValue().getFacets().geti("precision", 0), sensorCalibrationBeans[i].getOffsetValue().getValue()));
                
                //Add all these to the table
                //Add sensor name
                sensorTable.add(null,makeWidgetContainer(lblSensorName,210,21,"#ffb4b3b3","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                
                //Add actual value
                BGridPane actualValColGridPane = new BGridPane(2);
                tfActualValue.setEnabled(false);
                actualValColGridPane.add(null, makeWidgetContainer(tfActualValue,100,21,"#ffeeece1","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                actualValColGridPane.add(null, makeWidgetContainer(lblActualValUnit,50,21,"#ffeeece1","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                sensorTable.add(null, makeWidgetContainer(actualValColGridPane,150,21,"#ffeeece1","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
                
                //Add calibrated value
                BGridPane calibratedValColGridPane = new BGridPane(2);
                calibratedValColGridPane.add(null, makeWidgetContainer(tfCalibratedValue,80,21,"#ffb4b3b3","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));
                calibratedValColGridPane.add(null, makeWidgetContainer(lblCalibValUnit,50,21,"#ffb4b3b3","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                sensorTable.add(null,makeWidgetContainer(calibratedValColGridPane,130,21,"#ffb4b3b3","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                
                //Add offset value
                BGridPane offsetValColGridPane = new BGridPane(2);
                tfOffsetValue.setEnabled(false);
                offsetValColGridPane.add(null, makeWidgetContainer(tfOffsetValue,60,21,"#ffeeece1","#00000000",BHalign.make(0),0,false,false,FONT_SIZE_NORMAL));
                offsetValColGridPane.add(null, makeWidgetContainer(lblOffsetValUnit,70,21,"#ffeeece1","#00000000",BHalign.make(0),2,false,false,FONT_SIZE_NORMAL));
                sensorTable.add(null, makeWidgetContainer(offsetValColGridPane,130,21, "#ffeeece1","#00000000",BHalign.make(1),2,false,false,FONT_SIZE_NORMAL));

                // Every added row makes the view 28 pixels taller; setViewHeight applies the total
                // after the loop.
                viewHeight = viewHeight + 28;
                // Only the first row finds the buttons disabled, so they are enabled once and the
                // later rows skip this block.
                if(!btnRefresh.isEnabled())
                {
                  btnRefresh.setEnabled(true);
                  btnCalibrate.setEnabled(true);
                  btnHelp.setEnabled(true);
                }
            }
            else
            {
                // A null bean adds no widgets, so after the loop noOfSensors equals the number of
                // rows actually shown.
                noOfSensors--;
            }
        }
    }
    
    /**
     * Unit names are compared case-insensitively against five pressure units, so "Kilopascal" and
     * "BAR" both match while a temperature unit does not; a null unit gives false.
     */
    private final boolean isPressureTypeUnit(BUnit unit)
    {
      if(unit != null)
          {
              String unitName = unit.getUnitName();
              if(unitName.equalsIgnoreCase("inches of water") || unitName.equalsIgnoreCase("pounds per square inch") || unitName.equalsIgnoreCase("bar") || unitName.equalsIgnoreCase("kilopascal") || unitName.equalsIgnoreCase("pascal"))
                    {
                        return true;
                    }
          }
          return false;
    }

    /**
     * 
     * This method will check for special case and also format data
     * 
     * @param iPrecision
     * @param value
     * @return Formated string or special case data
     */
    private final String getFormattedString(int iPrecision, float value)
    {
        // special cases
        if (Float.isNaN(value))
        {
            // NaN is returned as literal text instead of being passed to the formatter.
            return "NaN";
        }
        if(Float.isInfinite(value))
        {
            // Both positive and negative infinity map to the same "Inf" text.
            return "Inf";
        }

        //Format and return
        return UIUtilityClass.getFormatter(iPrecision).format(value);
    }
    
    /**
     * Check whether the device is online or not
     */
    private final boolean isDeviceOnline()
    {
        // With no state component the device counts as offline, so Refresh and Calibrate stop at
        // their first check.
        if(deviceState==null)
            return false;
        // Asks the state component through its isDeviceOnline action and unwraps the returned
        // BBoolean.
        if(!((BBoolean)(deviceState.invoke(deviceState.getAction("isDeviceOnline"), null))).getBoolean())
            return false;
        
        return true;
    }
    
    /** Check whether the device is In Use or not
    * 
    * @return
    */
   private final boolean isDeviceInUse()
   {
       // Returns false when there is no state component; otherwise the result of the component's
       // isDeviceInUse action.
       if(deviceState==null)
           return false;
       // Result of the isDeviceInUse action, unwrapped from its BBoolean.
       if((((BBoolean)(deviceState.invoke(deviceState.getAction("isDeviceInUse"), null))).getBoolean()))
           return true;
       
       return false;
   }
   
   /** Check if device is commisioned or not
   * 
   * @return
   */
  private final boolean isDeviceCommissioned()
  {
      // Returns false when there is no state component, which makes both commands report the
      // not-commissioned error after the online check.
      if(deviceState==null)
          return false;
      // Result of the isDeviceCommissioned action, unwrapped from its BBoolean.
      if((((BBoolean)(deviceState.invoke(deviceState.getAction("isDeviceCommissioned"), null))).getBoolean()))
          return true;
      
      return false;
  }
  
  private final void showError(String message)
  {
        // Error dialog owned by this view; the inner commands call it for their own errors as
        // well.
        BAXDialog.error(this, message);
  }
    
  private final void showInfo(String message)
  {
      // The dialog takes a map of messages; this puts in a single entry with an empty value for
      // the one message.
      Map msgList = new HashMap();
      msgList.put(message, "");
      BInfoDialog dlg = new BInfoDialog(this, msgList);
      dlg.setTitle(lexicon.getText("info.title"));
      // The dialog is titled from the lexicon and centred on screen before it opens.
      dlg.setBoundsCenteredOnScreen();
      dlg.open();
  }
  
    /*
     * Display help
     */
    protected void showHelp(final String comp, BWidget widget)
    {
        // The widget's shell must be a workbench shell for the cast to succeed; a non-null
        // component string is opened as a help ord, and a null one produces a plain message dialog
        // instead.
        BWbShell shell = (BWbShell)widget.getShell();
        if( comp != null)
            WbMain.openHelp(shell, BOrd.make(comp));        
        else
            BDialog.message(null, "Help not available, please contact Example Corp Technical Support");
    }
    
    /** 
     * This method will wrap the widget in a canvas pane and adds it to a borderpane.
     * 
     * @param widget - compenent which needs to be wrapped
     * @param width - width of the container
     * @param height - the height of the container
     * @param bgColor - background color of the container.
     * @param fgColor - for BLabels, pass the foreground color,else null.
     * @param hAlign - for BLabels, pass the Alignment,else pass BHalign.center.
     * @param padding -  for BLabels, pass the padding value,else zero.
     * @param addBorder - for BLabels, flag pass the flag to set border ,else pass false.
     * @param isBold - for BLabels, pass the flag to set bold ,else pass false.
     * @param fontSize - for BLabels, pass the font size.
     */
    private final BBorderPane makeWidgetContainer(BWidget widget,int width,int height,String bgColor,String fgColor,BHalign hAlign,int padding,boolean addBorder,boolean isBold,int fontSize)
    {
        // Wraps any widget in a fixed-size canvas of width by height, with the widget's bounds set
        // to fill it, inside a border pane that carries the fill colour, padding and border. Font,
        // foreground and alignment are applied only when the widget is a BLabel; for buttons,
        // fields and nested grids those arguments have no effect. For example, a header cell uses
        // 210 by 21 with padding 2 and no border.
        BBorderPane bordPnl;
        BCanvasPane canvasPnl;
        
        BFont font;
        
        // Bold is used only where isBold is passed as true, which in this view is the title bar.
        if(isBold)
        {
            font = BFont.make(BFont.DEFAULT.getName(),fontSize,BFont.BOLD);
        }
        else
        {
            font = BFont.make(BFont.DEFAULT.getName(),fontSize);
        }
        
        bordPnl = new BBorderPane();
                
        //Make a Canvas pane
        canvasPnl = new BCanvasPane();
        // Canvas view size fixes the cell dimensions, so cells in one table column keep the same
        // width whatever their content.
        canvasPnl.setViewSize(BSize.make(width,height));
        canvasPnl.computePreferredSize();
        // Bounds are set before the widget is added so it fills the whole canvas under the
        // canvas's absolute placement.
        widget.setBounds(0,0,width,height);
        canvasPnl.add(null,widget);
        canvasPnl.setHalign(BHalign.center);
        canvasPnl.setValign(BValign.center);
        canvasPnl.relayoutSync();
        
        //Add Canvas to the border panel.
        bordPnl.setContent(canvasPnl);
        // Fill colour comes from the colour string given by the caller.
        bordPnl.setFill(BBrush.make(bgColor));
        
        if(widget instanceof BLabel)
        {
            BLabel label = (BLabel)widget;
            label.setFont(font);
            label.setForeground(BBrush.make(fgColor));
            label.setHalign(hAlign);
        }
        // Zero padding and non-zero padding both end up as uniform insets of the given value.
        if(padding != 0)
        {
            bordPnl.setPadding(BInsets.make(padding));
        }
        else
        {
            bordPnl.setPadding(BInsets.make(0));
        }
        // Only the title bar passes true here; every table cell and message box gets no border.
        if(addBorder)
        {
            bordPnl.setBorder(BBorder.DEFAULT);
        }
        else
        {
            bordPnl.setBorder(BBorder.none);
        }
        bordPnl.setVisible(true);
        bordPnl.setEnabled(true);
        
        return bordPnl;
    }
    
    // ********************************************************************
    // Class
    // ********************************************************************
    
    /**
     * Command that calibrates the sensors with the values entered on the view.
     */
    class CalibrateCommand extends Command   
    { 
        /**
         * Enclosing view, bound in the constructor; the command also uses the outer instance's
         * fields directly.
         */
        final BSensorCalibrationView view;
        
        /**
         * Re-reads the state component, then requires the device to be online and commissioned; a
         * failed check replaces the whole view with a message, which also unregisters events, and
         * shows the same text in a dialog. Returning null gives no undoable artifact.
         */
        public CommandArtifact doInvoke()
        {
            LOG.trace("[doInvoke] of Calibrate called");
            
            //Check for the networkState of ascotDevice. Gets the updated state.
            view.deviceState = UtilityClass.getAscotDeviceState((BComponent)view.ascotDevice);
            
            //Check for 1: Online State; 2: Commissioned state           
            if(! view.isDeviceOnline())
            {
                view.setMessageOnView(view.lexicon.getText("sensor.calibration.calibrate.OnlineDevice.Error"));
                showError(view.lexicon.getText("sensor.calibration.calibrate.OnlineDevice.Error"));
                return null;
            }
            
            if(!view.isDeviceCommissioned())
            {
                view.setMessageOnView(view.lexicon.getText("sensor.calibration.calibrate.commissioned.Error"));
                showError(view.lexicon.getText("sensor.calibration.calibrate.commissioned.Error"));
                return null;
            }
            
            // Reached only when both checks passed; calibrate does its own manual-mode and in-use
            // checks.
            calibrate();
            return null;
        }
                
        /**
         * Copies the widget texts into freshly fetched beans, marks the device in use, sends the
         * beans and resets the device state. Each pass advances its list iterator only for
         * non-null beans, so with beans [A, null, B] the first widget goes to A and the second to
         * B. A calibrated value that does not parse marks that bean not to be calibrated, and
         * those sensor names are reported after the send.
         */
        protected void calibrate()
        {
            boolean sensorsNotCalibrated = false;
                try
                {
                    // In manual mode nothing is sent and an error is shown; if the check itself
                    // throws, the exception is printed and calibration carries on.
                    if(calibrationManager.isManualMode())
                    {
                        showError(lexicon.getText("sensor.calibration.manual.mode"));
                        return;
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

                // Stays null if fetching fails, in which case the block below is skipped and
                // nothing is sent.
                BSensorCalibrationBean [] sensorCalibrationBeans = null;
                try
                {
                    sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // Collects the names of beans flagged as not to be calibrated, separated by
                // commas.
                StringBuffer sensorsNotCalibratedBuf = new StringBuffer();
                if(sensorCalibrationBeans != null)
                {
                    //Iterate of all the widgets and collect all the values from text fields and labels into sensorCalibrationBeans
                    LOG.trace("calibratedValueWidgets size == " + calibratedValueWidgets.size());
                    // The calibrated-value fields are paired with the beans in row order.
                    Iterator itCalibratedValWgts = calibratedValueWidgets.iterator();
                    for(int i = 0; i < sensorCalibrationBeans.length; i++)
                    {
                        if(sensorCalibrationBeans[i] != null)
                        {
                            if(itCalibratedValWgts.hasNext())
                            {
                                String calibratedValue = ((BFloatTextField)itCalibratedValWgts.next()).getText();
                                try
                                {
                                    // The text typed by the operator becomes the bean's calibrated
                                    // value; text such as "abc" or "Inf" throws
                                    // NumberFormatException and that sensor is marked not to be
                                    // calibrated.
                                    sensorCalibrationBeans[i].getCalibratedValue().setValue(Float.parseFloat(calibratedValue));
                                }
                                catch(NumberFormatException ne)
                                {
                                        sensorCalibrationBeans[i].setToBeCalibrated(false);
                                      ne.printStackTrace();                                    
                                }
                            }
                        }
                    }
                    
                    LOG.trace("actualValueWidgets size == " + actualValueWidgets.size());
                    // Actual values are read back from the read-only labels; text that does not
                    // parse, such as "Inf", leaves the bean's actual value unchanged.
                    Iterator itActualValWgts = actualValueWidgets.iterator();
                    for(int i = 0; i < sensorCalibrationBeans.length; i++)
                    {
                        if(itActualValWgts.hasNext())
                        {
                            if(sensorCalibrationBeans[i] != null)
                            {
                                String actualValue = ((BLabel)itActualValWgts.next()).getText();
                                try
                                {
                                    sensorCalibrationBeans[i].getActualValue().setValue(Float.parseFloat(actualValue));
                                }
                                catch(NumberFormatException ne)
                                {
                                    ne.printStackTrace();
                                }
                            }
                        }
                    }

                    LOG.trace("offsetValueWidgets size == " + offsetValueWidgets.size());
                    // Offsets are read back from their labels in the same way; unparsable text
                    // leaves the bean's offset unchanged.
                    Iterator itOffsetValWgts = offsetValueWidgets.iterator();
                    for(int i = 0; i < sensorCalibrationBeans.length; i++)
                    {
                        if(sensorCalibrationBeans[i] != null)
                        {
                            if(itOffsetValWgts.hasNext())
                            {
                                String offsetValue = ((BLabel)itOffsetValWgts.next()).getText();
                                try 
                                {
                                    sensorCalibrationBeans[i].getOffsetValue().setValue(Float.parseFloat(offsetValue));
                                }
                                catch(NumberFormatException ne)
                                {
                                    ne.printStackTrace();
                                }
                            }
                        }
                    }

                    //Traverse through the list to collect the sensors that will not be calibrated.
                    for(int i = 0; i < sensorCalibrationBeans.length; i++)
                    {   
                        if(sensorCalibrationBeans[i] != null)
                        {
                            if(!sensorCalibrationBeans[i].getToBeCalibrated())
                            {
                                sensorsNotCalibrated = true;
                                
                                // A comma goes in only when the buffer already has a name, so
                                // sensors S1 and S3 give "S1,S3".
                                if(!sensorsNotCalibratedBuf.toString().equals(""))
                                {
                                    sensorsNotCalibratedBuf.append(",");
                                }
                                
                                sensorsNotCalibratedBuf.append(sensorCalibrationBeans[i].getSensorName().getValue());
                            }                                                   
                        }
                    }
                //Set the ascot device in use. Set the set operation name as "SensorCalibration".
                if((((BBoolean)(deviceState.invoke(deviceState.getAction("isDeviceInUse"), null))).getBoolean()))
                {
                    showError(lexicon.getText("sensor.calibration.DeviceInUse.Error.Try.Later"));
                    return;
                  
                }
                else
                {
                    //Mark the ascot device in use
                    deviceState.invoke(deviceState.getAction("setDeviceInUse"), null);
                    //set operation state
                    deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.SensorCalibration);
                }
                
                try
                {
                    // Sends the whole bean array, including beans flagged not to be calibrated and
                    // any null entries.
                    calibrationManager.setSensorCalibrationBean(sensorCalibrationBeans);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    LOG.trace("Exception thrown in calibrate()when setSensorOffsetValues is called");
                    // A failed send shows a system error; the finally block below still runs
                    // before the method returns.
                    BAXDialog.error(view,view.getLexicon().getText("Calibration.SystemError"));
                    return;
                }
                finally
                {
                    // Runs after a successful send and after the failure return alike, setting the
                    // operation to Configuration and clearing the in-use mark.
                    deviceState.invoke(deviceState.getAction("setOperationState"),BDeviceOperationEnum.Configuration);
                    //Reset the ascot device in use. Set the set operation name as "Configuration".
                    deviceState.invoke(deviceState.getAction("resetDeviceInUse"), null);
                }
                
                // The sensors that were not calibrated are reported after the device state has
                // been reset.
                if(sensorsNotCalibrated == true)
                {               
                    showError(lexicon.getText("sensor.calibration.failed.to.calibrate", new Object[] {sensorsNotCalibratedBuf.toString()}));
                }
                }
        
        }   
        
        /**
         * Ctor
         * @param widget
         */
        public CalibrateCommand(BWidget widget)
        {
            // The command is labelled "Calibrate"; view is bound to the enclosing instance, not to
            // the widget argument.
            super(widget,"Calibrate");
            this.view=BSensorCalibrationView.this;
        }

    }
    
    
    //******************************************************************
    //                Class to handle event on Button click    
    //******************************************************************
    class RefreshValueCommand extends Command
    
    {
        /**
         * Enclosing view, bound in the constructor, whose widget lists and checks this command
         * uses.
         */
        final BSensorCalibrationView view;
        
        /**
         * Runs the same online and commissioned checks as Calibrate, then rewrites all six widget
         * lists from the manager's current beans in row order. Each iterator advances only for
         * non-null beans, matching the order loadTable used. Precision is 3 for pressure units and
         * 2 otherwise, and is combined into the existing facets in most passes. The calibrated
         * field is reset to the current actual value, so any typed entry is discarded.
         */
        public CommandArtifact doInvoke()
        {
            //Check for the networkState of ascotDevice.
            view.deviceState = UtilityClass.getAscotDeviceState((BComponent)view.ascotDevice);
            
            //Check for 1: Online State; 2: Commissioned state     
            if(! view.isDeviceOnline())
            {
                view.setMessageOnView(view.lexicon.getText("sensor.calibration.refresh.OnlineDevice.Error"));
                showError(view.lexicon.getText("sensor.calibration.refresh.OnlineDevice.Error"));
                return null;
            }
            
            if(! view.isDeviceCommissioned())
            {
                view.setMessageOnView(view.lexicon.getText("sensor.calibration.refresh.commissioned.Error"));
                showError(view.lexicon.getText("sensor.calibration.refresh.commissioned.Error"));
                return null;
            }            
            
            // Stays null if fetching fails, in which case nothing on the view changes.
            BSensorCalibrationBean [] sensorCalibrationBeans = null;
            try
            {
                sensorCalibrationBeans = calibrationManager.getSensorCalibrationBeans();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            
            if(sensorCalibrationBeans != null)
            {
                //Refresh the widget values on view from the current beans
                    
                boolean isPressureTypeUnit = false;
                BUnit unit = BUnit.DEFAULT;
                BUnit dunit = BUnit.DEFAULT;
                BFacets facets;
                
                //Get the conversion flag value set during configuration view. Unit conversion will depend on this flag.
                int unitsSystem = UnitsConverterUtility.getUnitConversion();
                LOG.trace("calibratedValueWidgets size == " + calibratedValueWidgets.size());
                //First get the widgets for calibrated value and set values into them: value from BSensorCalibrationBean
                Iterator itCalibratedValWgts = calibratedValueWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(sensorCalibrationBeans[i] != null)
                    {
                        if(itCalibratedValWgts.hasNext())
                        {
                            unit = (BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units");
                            
                            isPressureTypeUnit = isPressureTypeUnit(unit);
                            
                            facets = sensorCalibrationBeans[i].getActualValue().getFacets();
                            
                            if(isPressureTypeUnit)
                            {
                                // Existing facets are combined with the new precision rather than
                                // replaced by it.
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(3)));
                                sensorCalibrationBeans[i].getActualValue().setFacets(facets);
                            }
                            else
                            {
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(2)));
                                sensorCalibrationBeans[i].getActualValue().setFacets(facets);
                            }
                              
                            ((BFloatTextField)itCalibratedValWgts.next()).setText(getFormattedString(sensorCalibrationBeans[i].getActualValue().getFacets().geti("precision", 0), sensorCalibrationBeans[i].getActualValue().getValue()));
                        }
                    }
                }
                
                LOG.trace("Calib value label widgets size == " + calibratedValueLabelWidgets.size());
                // Calibrated-column unit symbols are recomputed from the actual value's units
                // facet and the current units system.
                Iterator itCalibratedValLabelWgts = calibratedValueLabelWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(itCalibratedValLabelWgts.hasNext())
                    {
                        if(sensorCalibrationBeans[i] != null)
                        {
                            dunit = UnitsConverterUtility.getDisplayUnit((BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units"),unitsSystem);                           
                            
                            ((BLabel)itCalibratedValLabelWgts.next()).setText(dunit.getSymbol());
                        }
                    }
                }
                
                                
                LOG.trace("actualValueWidgets size == " + actualValueWidgets.size());
                // Actual-value labels are reformatted in the same order as the calibrated fields.
                Iterator itActualValWgts = actualValueWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(sensorCalibrationBeans[i] != null)
                    {
                        if(itActualValWgts.hasNext())
                        {
                            unit = (BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units");
                            
                            isPressureTypeUnit = isPressureTypeUnit(unit);
                            
                            facets = sensorCalibrationBeans[i].getActualValue().getFacets();
                            
                            if(isPressureTypeUnit)
                            {
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(3)));
                                sensorCalibrationBeans[i].getActualValue().setFacets(facets);
                            }
                            else
                            {
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(2)));
                                sensorCalibrationBeans[i].getActualValue().setFacets(facets);
                            }
                            
                            ((BLabel)itActualValWgts.next()).setText(getFormattedString(sensorCalibrationBeans[i].getActualValue().getFacets().geti("precision", 0), sensorCalibrationBeans[i].getActualValue().getValue()));
                        }
                    }
                }
                
                LOG.trace("Actual value label widgets size == " + actualValueLabelWidgets.size());
                // Actual-column unit symbols are recomputed like the calibrated-column ones.
                Iterator itActualValLabelWgts = actualValueLabelWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(itActualValLabelWgts.hasNext())
                    {
                        if(sensorCalibrationBeans[i] != null)
                        {
                            dunit = UnitsConverterUtility.getDisplayUnit((BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units"),unitsSystem);
                            
                            ((BLabel)itActualValLabelWgts.next()).setText(dunit.getSymbol());
                        }
                    }
                }
                
                LOG.trace("offsetValueWidgets size == " + offsetValueWidgets.size());
                // Offset labels are reformatted; the pressure test here uses the actual value's
                // unit, while the precision goes onto the offset value's facets.
                Iterator itOffsetValWgts = offsetValueWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(sensorCalibrationBeans[i] != null)
                    {
                        if(itOffsetValWgts.hasNext())
                        {
                            unit = (BUnit)sensorCalibrationBeans[i].getActualValue().getFacets().get("units");
                            
                            isPressureTypeUnit = isPressureTypeUnit(unit);
                            
                            facets = sensorCalibrationBeans[i].getOffsetValue().getFacets();
                            
                            if(isPressureTypeUnit)
                            {
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(3)));
                                sensorCalibrationBeans[i].getOffsetValue().setFacets(facets);
                            }
                            else
                            {
                                facets = BFacets.make(facets, BFacets.make("precision", BInteger.make(2)));
                                sensorCalibrationBeans[i].getOffsetValue().setFacets(facets);
                            }
                            
                            ((BLabel)itOffsetValWgts.next()).setText(getFormattedString(sensorCalibrationBeans[i].getOffsetValue().getFacets().geti("precision", 0), sensorCalibrationBeans[i].getOffsetValue().getValue()));
                        }
                    }
                }
                
                LOG.trace("Offset label widgets size == " + offsetLabelWidgets.size());
                // Offset unit symbols come from the offset value's own units facet; this pass also
                // sets the offset precision facet to only a precision entry.
                Iterator itOffsetLabelWgts = offsetLabelWidgets.iterator();
                for(int i = 0; i < sensorCalibrationBeans.length; i++)
                {
                    if(itOffsetLabelWgts.hasNext())
                    {
                        if(sensorCalibrationBeans[i] != null)
                        {
                            unit = (BUnit)sensorCalibrationBeans[i].getOffsetValue().getFacets().get("units");
                            
                            dunit = UnitsConverterUtility.getDisplayUnit(unit,unitsSystem);
                            
                            isPressureTypeUnit = isPressureTypeUnit(unit);
                            
                            if(isPressureTypeUnit)
                            {
                               sensorCalibrationBeans[i].getOffsetValue().setFacets(BFacets.make("precision", BInteger.make(3)));
                            }
                            else
                            {
                                sensorCalibrationBeans[i].getOffsetValue().setFacets(BFacets.make("precision", BInteger.make(2)));
                            }
                          
                            ((BLabel)itOffsetLabelWgts.next()).setText(dunit.getSymbol());
                        }
                    }
                }
            }
            // No artifact is returned, so the refresh cannot be undone.
            return null;
            
        }
        
        /**
         * The command is labelled "Refresh"; view is bound to the enclosing instance, not to the
         * constructor argument.
         */
        public RefreshValueCommand(BWbComponentView view)
        {
            super(view,"Refresh");
            this.view=BSensorCalibrationView.this;
            
        }    
    }
    //******************************************************************
    //                Class to handle event on Button click    
    //******************************************************************
    class HelpCommand extends Command
    
    {
        /**
         * Enclosing view, whose workbench shell is used to open the help page.
         */
        final BSensorCalibrationView view;
        
        private BWidget objOwner;
        
        /**
         * Opens this view's help document from the module in the view's workbench shell; no
         * artifact is returned.
         */
        public CommandArtifact doInvoke()
        {
          WbMain.openHelp(view.getWbShell(),BOrd.make("local:|module://ascCommon/doc/SensorCalibrationView.html"));
            return null;
        }
        
        /**
         * The command is labelled "Help"; the owner passed in is kept as a widget, and the
         * enclosing instance becomes view.
         */
        public HelpCommand(BWbComponentView objOwner)
        {
            super(objOwner,"Help");
            view=BSensorCalibrationView.this;
            this.objOwner = (BWidget)objOwner;
            
        }    
    }
}
