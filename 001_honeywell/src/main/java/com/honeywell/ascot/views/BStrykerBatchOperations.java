package com.honeywell.ascot.views;

import com.honeywell.ascot.device.BAscDownloadParameters;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BStrykerBatchJobOpEnum;
import com.honeywell.ascot.network.jobs.BAscBatchOpJob;
import com.honeywell.ascot.network.jobs.BBatchJob;
import com.honeywell.ascot.network.jobs.JobEventSubscriber;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.ui.BAscDialog;
import com.tridium.ui.theme.Theme;
import com.tridium.workbench.job.BJobBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.DefaultTableModel;
import javax.baja.ui.table.TableController;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * The Class BStrykerBatchOperations. Base view for showing ASCOT Stryker batch
 * operations.
 */
public abstract class BStrykerBatchOperations extends BWbComponentView {

    public static final Type TYPE = Sys.loadType(BStrykerBatchOperations.class);
    /**
     * Progress bar of this view instance; each getJobBarPane call replaces it, and this view's
     * job subscribers load it.
     */
    protected BJobBar bar = null;
    /**
     * Height of the view.
     */
    private static final int VIEW_HEIGHT = 550;
    /**
     * Width of the view.
     */
    private static final int VIEW_WIDTH = 750;
    /**
     * The dialog.
     */
    BAscDialog dialog;
    public BJob batchJob;
    /**
     * batch command buttons
     */
    private BButton btnDownload, btnLearnLogic, btnSetToAutoMode;
    public Map batchOp;
    protected BButton btnSelectAll;
    /**
     * button subscribers
     */
    private DeviceMgrViewSubscriber devMgrSubscriber = new DeviceMgrViewSubscriber(this, batchJob);
    private SelectAllDevSubscriber selectionSubscriber;

    protected Lexicon lx = Sys.getModuleForClass(BBatchJob.class).getLexicon();
    protected BTable deviceTable;
    /**
     * Honeywell logo image
     */
    private BLabel lblLogo = new BLabel();
    protected BLabel lblCountValue = new BLabel();
    protected String strNetwork;

    /**
     * List of devices
     */
    protected ArrayList deviceList = new ArrayList();

    /**
     * Gets the type of this view.
     */
    public Type getType() {
        return TYPE;
    }

    /**
     * Do load value.
     */
    protected void doLoadValue(BObject object, Context context) throws Exception {
        super.doLoadValue(object, context);

        // The UI is rebuilt on every load, so deviceTable, btnSelectAll, batchOp and bar must
        // exist before the job and button state below is applied to them.
        constructUI((BComponent) object);

        if (devMgrSubscriber != null) {
            // Look for a batch job that has been run already
            BAscBatchOpJob batchJob = getAscBatchOpJob();

            // The last batch job in the job service is checked against this view's network,
            // compared ignoring case. A job for another network keeps the bar disabled and, while
            // it still runs, hides it and disables all batch buttons.
            if (batchJob != null &&
                    !batchJob.getNetwork().equalsIgnoreCase(strNetwork)) {
                // job belongs to another network so disable the progress bar
                bar.setEnabled(false);
                if (!batchJob.getJobState().isComplete()) {
                    bar.setVisible(false);
                    // disable the widgets all of them
                    devMgrSubscriber.disableEnableWidgets(batchJob.getJobOp().getTag(), false);
                }
            } else {
                // enable the progress bar
                bar.setVisible(true);
                bar.setEnabled(true);
                // also reset the widgets
                devMgrSubscriber.updateBatchJob(null, null);
            }
            DefaultTableModel model = (DefaultTableModel) deviceTable.getModel();
            // With an empty table nothing can be selected, so Select All and every batch button
            // are disabled. The empty name matches no operation tag, so no button blinks.
            if (model.getRowCount() == 0) {
                // No devices in the table
                // disable all buttons
                btnSelectAll.setEnabled(false);
                devMgrSubscriber.disableEnableWidgets("", false);
            }

        }
    }

    /**
     * Sets the caption of the set to auto mode button.
     * 
     * @param caption
     *            the button text
     */
    protected void setCaptionForSetAutoMode(String caption) {
        btnSetToAutoMode.setText(caption);
    }

    /**
     * Creates a device table.
     * 
     * @param component
     *            the component to create a device table of.
     */
    protected void createDeviceTable(BComponent component) {

        String[] columnHeaders = { lx.getText("StrykerBatchOperations.Column.Device"),
                lx.getText("StrykerBatchOperations.Column.DownloadStatus"),
                lx.getText("StrykerBatchOperations.Column.DeviceMode") };
        DefaultTableModel model = new DefaultTableModel(columnHeaders);
        // Create the table widget
        deviceTable = new BTable(model);
        deviceTable.setController(new StrykerDeviceTableController(this));
        // The subclass fills the model; the column count passed is 3 (device, download status,
        // device mode).
        populateDeviceList(model, component, columnHeaders.length);
    }

    /**
     * Registers the devices for component events.
     */
    private final void registerDevices() {
        ArrayList list = getDeviceList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BComponent comp = (BComponent) list.get(i);
                // Each device is registered so that its component events reach
                // handleComponentEvent, which refreshes that device's download status row.
                registerForComponentEvents(comp, 0);
            }
        }
    }

    /**
     * Sets the device list.
     * 
     * @param deviceList
     *            the new device list
     */

    public void setDeviceList(ArrayList deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Gets the device list.
     * 
     * @return the device list
     */

    public ArrayList getDeviceList() {
        return deviceList;
    }

    /**
     * Updates the device list and UI
     * 
     * @param dev
     *            device whose status is to be updated.
     */
    private final void updateDeviceList(IAscotDevice dev) {
        String devName = getDeviceName((BComponent) dev);
        DefaultTableModel dataModel = (DefaultTableModel) deviceTable.getModel();
        // Rows are found by matching column 0 against the name from getDeviceName, so both must
        // use the same slot path format; only the first matching row is updated.
        Object[] devices = dataModel.getColumnValues(0);
        for (int i = 0; i < devices.length; i++) {
            if (devName.equals(devices[i])) {
                IAscotDevice device = dev;
                String strDownloadStatus = device.getDownloadStatus().getString();
                dataModel.set(i, 1, strDownloadStatus);
                break;
            }
        }
    }

    /**
     * Handle events
     * 
     * @see javax.baja.sys.BWatchable#handleComponentEvent(javax.baja.sys.BComponentEvent)
     */
    public void handleComponentEvent(BComponentEvent event) {
        super.handleComponentEvent(event);
        if (event != null) {
            // check to see if its a device that is passed
            if (event.getSourceComponent() instanceof IAscotDevice) {
                updateDeviceList((IAscotDevice) event.getSourceComponent());
            }
            // if a device is added/removed/renamed in a network
            else if (event.getSourceComponent() instanceof BDeviceNetwork) {
                // Only events with ids 1, 2 and 3 from a device network cause a reload, which
                // rebuilds the whole UI; other network events are ignored.
                if (event.getId() == 1 || event.getId() == 2 ||
                        event.getId() == 3) {
                    // reload so that the view shows up the new device table
                    loadValue(event.getSourceComponent());
                }
            }

        }
    }

    /**
     * Gets the device name.
     * 
     * @param component
     *            the device component
     * 
     * @return the device name
     */
    private final String getDeviceName(BComponent component) {
        String[] slotPath = component.getSlotPath().getNames();
        String lastName = "";
        // The first slot path name is skipped and the rest are joined with '/'. For example, names
        // {"Drivers", "Net", "Dev1"} give "Net/Dev1".
        for (int i = 1; ((slotPath != null) && (i < slotPath.length)); i++) {
            lastName = lastName + slotPath[i] + '/';
        }
        // Drops the trailing '/'. A slot path with fewer than two names leaves the string empty,
        // and substring(0, -1) then throws StringIndexOutOfBoundsException.
        return lastName.substring(0, lastName.length() - 1);
    }

    /**
     * Construct ui.
     * 
     * @param component
     *            the component shown by the view
     */
    public void constructUI(BComponent component) {
        // Create the device table
        createDeviceTable(component);
        BCanvasPane canvas = new BCanvasPane();
        // Table area is 510 x 480: the view size minus the 240 wide button column and a 70 high
        // band for the job bar and bottom pane.
        canvas.setViewSize(BSize.make(VIEW_WIDTH - 240, VIEW_HEIGHT - 70 * 1));// 510,480
        canvas.add(null, deviceTable);

        BWidget buttonsPane = createButtonsPane();

        BGridPane centerGridPane = new BGridPane(1);
        // Set the gap between components in the column.
        centerGridPane.setRowGap(7);
        centerGridPane.setColumnAlign(BHalign.left);
        centerGridPane.setValign(BValign.top);
        centerGridPane.add(null, getJobBarPane());
        centerGridPane.add(null, canvas);
        centerGridPane.add(null, getBottomPane());

        BGridPane buttonsGridPane = new BGridPane(2);
        buttonsGridPane.setRowGap(7);
        buttonsGridPane.setColumnAlign(BHalign.left);
        buttonsGridPane.setValign(BValign.top);
        buttonsGridPane.add(null, buttonsPane);
        // The logo is loaded from this view's module icons, so the image has to ship in the same
        // module as the TYPE.
        BOrd ord = BOrd.make("local:|module://" + TYPE.getModule().getModuleName() + "/icons/Honeywell_logo.png");

        lblLogo = new BLabel(BImage.make(ord));
        BGridPane buttonsLabelPane = new BGridPane(1);
        buttonsLabelPane.setColumnAlign(BHalign.right);
        buttonsLabelPane.add(null, lblLogo);
        buttonsLabelPane.add(null, buttonsGridPane);
        buttonsLabelPane.setRowGap((double) 30);
        buttonsLabelPane.setValign(BValign.top);
        buttonsLabelPane.setHalign(BHalign.center);
        BCanvasPane buttonsCanvas = new BCanvasPane();
        buttonsCanvas.setViewSize(BSize.make(240.0, 280.0));
        buttonsCanvas.setHalign(BHalign.center);
        buttonsCanvas.add(null, buttonsLabelPane);
        buttonsCanvas.setValign(BValign.top);

        BEdgePane backgroundPane1 = new BEdgePane();
        backgroundPane1.setLeft(centerGridPane);
        backgroundPane1.setCenter(buttonsCanvas);
        // The outer pane is fixed at 750 x 550 and placed in a canvas of the same size, so the
        // scroll pane shows scroll bars when the window is smaller than that.
        backgroundPane1.setBounds(0.0D, 0.0D, (double) VIEW_WIDTH, (double) VIEW_HEIGHT);
        BWidget backgroundPane = new BWidget();
        backgroundPane.add(null, backgroundPane1);
        // Set a fixed dimension for super view
        backgroundPane.setBounds(0.0D, 0.0D, (double) VIEW_WIDTH, (double) VIEW_HEIGHT);

        BCanvasPane content = new BCanvasPane();
        content.setValign(BValign.top);
        content.setHalign(BHalign.left);
        content.setViewSize(BSize.make(VIEW_WIDTH, VIEW_HEIGHT));
        content.add(null, backgroundPane);
        BScrollPane scrolPane = new BScrollPane(new BBorderPane(content));
        scrolPane.setHpolicy(BScrollBarPolicy.asNeeded);
        scrolPane.setVpolicy(BScrollBarPolicy.asNeeded);
        scrolPane.setViewportBackground(BBrush.makeSolid(BColor.lightGrey));
        setContent(scrolPane);

    }

    /**
     * Gets the bottom pane.
     * 
     * @return the bottom pane
     */
    private final BWidget getBottomPane() {
        // The device count label copies lblCountValue's text once, when the pane is built, so
        // lblCountValue has to be set before constructUI for the count to appear.
        BLabel lblDeviceCount = new BLabel(new StringBuffer().append(lx
                .getText("StrykerBatchOperations.NumOfDevices")).append(' ').append(
                lblCountValue.getText()).toString());
        btnSelectAll = new BButton(
                lx.getText("StrykerBatchOperations.SelectAll"));
        // add a selection subscriber to the btnSelectAll
        selectionSubscriber = new BStrykerBatchOperations.SelectAllDevSubscriber(deviceTable, BStrykerBatchOperations.this);
        selectionSubscriber.subscribe(btnSelectAll);

        BCanvasPane earthCanvas = new BCanvasPane();
        earthCanvas.setViewSize(BSize.make(120, 25));
        earthCanvas.add(null, btnSelectAll);
        BGridPane bottomGridPane = new BGridPane(2);
        bottomGridPane.setColumnGap(255.0);
        bottomGridPane.add(null, lblDeviceCount);
        bottomGridPane.add(null, earthCanvas);
        return bottomGridPane;
    }

    /**
     * Gets the job bar pane, which shows the progress of the batch job.
     * 
     * @return JobBar pane
     */
    private final BWidget getJobBarPane() {
        bar = new BJobBar();
        // Attaching the bar to the view lets it take part in the view's component lifecycle.
        this.attach(bar);
        BBorderPane progressPane = new BBorderPane(bar, BBorder.groove, BInsets.DEFAULT);
        progressPane.setFill(Theme.widget().getControlBackground());
        BEdgePane borderPane = new BEdgePane();
        BCanvasPane progressCanvas = new BCanvasPane();
        // Same 510 width as the device table canvas, so the bar lines up with the table.
        progressCanvas.setViewSize(BSize.make(VIEW_WIDTH - 240, 25));
        progressCanvas.add(null, progressPane);
        borderPane.setLeft(progressCanvas);

        return borderPane;

    }

    /**
     * Creates the buttons pane.
     * 
     * @return the b widget
     */
    private final BWidget createButtonsPane() {
        // Create the buttons and add to the button pane.
        btnDownload = new BButton(
                lx.getText("StrykerBatchOperations.Download"));

        // create the Learn self logic  button
        btnLearnLogic = new BButton(
                lx.getText("StrykerBatchOperations.upload"));
        // create the Set to auto mode button
        btnSetToAutoMode = new BButton(
                lx.getText("StrykerBatchOperations.AutoMode"));

        BGridPane gridPaneButtons = new BGridPane(1);
        // Set the gap between components in the column.
        gridPaneButtons.setRowGap(5);
        // Added title for Buttons pane
        BLabel titleLabel = new BLabel(lx.getText("StrykerBatchOperations.BatchCommands"));
        titleLabel.setFont(BFont.make("12pt arial bold"));
        gridPaneButtons.add(null, titleLabel);

        BWidget btnPane = null;
        BButton[] btns = { btnDownload, btnLearnLogic, btnSetToAutoMode };
        // TreeMap keyed by each operation tag, mapping to its button; disableEnableWidgets walks
        // this map, so a button missing from it is never enabled, disabled or made to blink.
        batchOp = new TreeMap();

        // buttons are named "btn<index>"; the index selects the batch operation
        for (int i = 0; i < btns.length; i++) {
            BCanvasPane canvas = new BCanvasPane();
            canvas.setViewSize(BSize.make(220.0, 25.0));
            // The child name "btn<i>" is parsed in actionPerformed (substring(3)) to pick the
            // operation, so the array order must match the switch cases 0, 1 and 2 and
            // BStrykerBatchJobOpEnum.make(i).
            canvas.add(new StringBuffer("btn").append(i).toString(), btns[i]);
            gridPaneButtons.add(null, canvas);
            btns[i].setHalign(BHalign.center);
            batchOp.put(BStrykerBatchJobOpEnum.make(i).getTag(), btns[i]);
        }
        gridPaneButtons.setValign(BValign.top);
        devMgrSubscriber.subscribe(btnDownload);
        devMgrSubscriber.subscribe(btnLearnLogic);
        devMgrSubscriber.subscribe(btnSetToAutoMode);

        btnPane = gridPaneButtons;
        return btnPane;
    }

    /**
     * Gets the selected devices.
     * 
     * @return the selected devices
     */
    public ArrayList getSelectedDevices() {
        ArrayList selectedDeviceList = new ArrayList();
        int[] selectedRowNos = deviceTable.getSelection().getRows();
        for (int i = 0; i < selectedRowNos.length; i++) {
            int selectedRowNo = selectedRowNos[i];
            String deviceNames = (String) deviceTable.getModel().getValueAt(selectedRowNo, 0);
            // The ord is built from the table's display name under /Drivers/, so that name must be
            // the slot path below the station root, which is what getDeviceName produces.
            selectedDeviceList.add(BOrd.make("station:|slot:/Drivers/" + deviceNames));
        }
        return selectedDeviceList;
    }

    /**
     * Gets the job service.
     * 
     * @return the job service
     */
    public BJobService getJobService() {
        // Resolved against the current value on each call; the job service is looked up here by
        // service type, while getAscBatchOpJob uses the fixed slot path.
        return (BJobService) BOrd.make("service:baja:JobService").resolve(getCurrentValue()).get();
    }

    /**
     * Repopulates the device table.
     */
    public void updateDeviceTable() {
        DefaultTableModel model = (DefaultTableModel) deviceTable.getModel();
        // unpopulate the table
        model.removeAllRows();
        // Repopulates from the view's current value with the model's own column count, after all
        // rows have been cleared.
        populateDeviceList(model, (BComponent) getCurrentValue(), model.getColumnCount());
        model.updateTable();
    }

    /**
     * Populates the device list.
     * 
     * @param model
     *            the model
     * @param component
     *            the component shown by the view
     * @param columnCount
     *            the column count
     */
    protected abstract void populateDeviceList(DefaultTableModel model, BComponent component, int columnCount);

    /**
     * Gets the batch op job type.
     * 
     * @param op
     *            the op
     * 
     * @return the batch op job type
     */
    public abstract Type getBatchOpJobType(BStrykerBatchJobOpEnum op);

    /**
     * Gets the asc batch op job.
     * 
     * @return the last batch op job in the job service
     */
    public BAscBatchOpJob getAscBatchOpJob() {
        BJob[] jobArray = ((BJobService) BOrd.make("slot:/Services/JobService").resolve(getCurrentValue()).get())
                .getJobs();
        BAscBatchOpJob lastRunBatchJob = null;
        // Keeps the last BAscBatchOpJob in the service's job order and returns null if there is
        // none.
        for (int i = 0; i < jobArray.length; i++) {
            if (jobArray[i] instanceof BAscBatchOpJob) {
                lastRunBatchJob = (BAscBatchOpJob) jobArray[i];
            }
        }
        return lastRunBatchJob;
    }

    /**
     * Updates the mode status value in the table
     * 
     * @param deviceList
     *            - list of devices
     */
    protected void updateModeStatusValue(ArrayList deviceList) {
        BatchOpUpdateThread batchOpThrd = new BatchOpUpdateThread(deviceList, this);
        // The device status reads run on a separate thread; the table model is updated from that
        // thread row by row.
        new Thread(batchOpThrd).start();
    }

    /**
     * Class to update the ui contents of device selection table and also the
     * device mode status values
     * 
     */
    class BatchOpUpdateThread implements Runnable {

        private DefaultTableModel model;
        private ArrayList devList;
        private BStrykerBatchOperations objView;

        /**
         * run
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
            // The model row index j follows the list order, so devList must be in the same order
            // as the table rows; extra devices would index past the rows.
            registerDevices();
            int j = 0;
            String devStatus = null, deviceOperatingMode;
            for (Iterator i = devList.iterator(); i.hasNext();) {
                IAscotDevice dev = (IAscotDevice) i.next();
                devStatus = dev.getDownloadStatus().getString();
                try {
                    // A device that is not OK shows the Unknown mode. A mode with no lexicon
                    // entry, or any failure while reading it, also falls back to Unknown, and only
                    // the outer failure is logged.
                    if (!dev.isDeviceOk().getBoolean()) {

                        deviceOperatingMode = objView.lx.getText("StrykerBatchOperations.ModeStatus.Unknown");
                    } else {
                        try {
                            deviceOperatingMode = objView.lx.getText(dev.getDeviceMode());
                        } catch (Exception e) {
                            deviceOperatingMode = objView.lx.getText("StrykerBatchOperations.ModeStatus.Unknown");
                        }
                    }
                } catch (Exception e) {
                    deviceOperatingMode = objView.lx.getText("StrykerBatchOperations.ModeStatus.Unknown");
                    UtilityClass.LOG.log(3, new StringBuffer().append("Error updating device mode:").append(
                            e.getMessage()).toString(), e);
                }
                model.set(j, 1, devStatus);
                model.set(j++, 2, deviceOperatingMode);
            }
        }

        private final void initFields() {
            model = null;
            devList = null;
        }

        /**
         * Constructor for class
         * 
         * @param list
         *            the list
         * @param view
         *            the view
         */
        public BatchOpUpdateThread(ArrayList list, BStrykerBatchOperations view) {
            initFields();
            devList = list;
            objView = view;
            model = (DefaultTableModel) objView.deviceTable.getModel();
        }

    }

    /**
     * Subscriber for the batch command buttons; submits the batch jobs and
     * tracks the running job.
     * 
     */
    class DeviceMgrViewSubscriber extends WidgetSubscriber {

        private BStrykerBatchOperations objView;
        BJob jobRef;
        BComponent base;

        /**
         * Instantiates a new device mgr view subscriber.
         * 
         * @param view
         *            the view
         * @param job
         *            the job
         */
        public DeviceMgrViewSubscriber(BStrykerBatchOperations view, BJob job) {
            initFields();
            objView = view;
            base = (BComponent) objView.getCurrentValue();
            jobRef = job;
        }

        /**
         * Disable enable widgets.
         * 
         * @param strJobName
         *            the job name, or null to enable all buttons
         * @param enable
         *            whether the button of the named job blinks
         */
        public void disableEnableWidgets(String strJobName, boolean enable) {

            Map map = objView.batchOp;

            if (map != null) {
                for (Iterator i = map.keySet().iterator(); i.hasNext();) {
                    String key = (String) i.next();
                    // A non-null name disables every button and makes the matching one blink only
                    // when enable is true. Null is the only way to re-enable the buttons and stop
                    // the blinking.
                    if (strJobName != null) {
                        if (key.equalsIgnoreCase(strJobName) && enable) {
                            ((BButton) map.get(key)).setBlink(true);
                        }
                        ((BButton) map.get(key)).setEnabled(false);

                    } else {
                        ((BButton) map.get(key)).setBlink(false);
                        ((BButton) map.get(key)).setEnabled(true);
                    }
                }
            }
        }

        /**
         * Action performed.
         * 
         * @param event
         *            the event
         * 
         * @see javax.baja.ui.event.WidgetSubscriber#actionPerformed(javax.baja.ui.event.BWidgetEvent)
         */
        public void actionPerformed(BWidgetEvent event) {
            try {
                //  Check if any devices are selected
                ArrayList selDevices = objView.getSelectedDevices();
                // An empty selection shows an info dialog and submits nothing.
                if (selDevices.size() == 0) {
                    BDialog.info(event.getWidget(), "Select device(s)", objView.lx
                            .get("StrykerBatchOperations.DeviceSelectError"));
                    return;
                }
                // the pending operation is set based on the pressed button type
                BStrykerBatchJobOpEnum pendingOperation = null;

                // Parses the index from the button name "btn<i>". An unknown index leaves the
                // operation null, which is not download, so a null operation is submitted.
                switch (Integer.parseInt(event.getWidget().getName().substring(3))) {
                    case 0:
                        pendingOperation = BStrykerBatchJobOpEnum.ascDownload;
                        //  Set the Download operation when download button is pressed
                        break;
                    case 1:
                        //  Set the Learn self logic operation when Learn Self Logic button is pressed
                        pendingOperation = BStrykerBatchJobOpEnum.ascUpload;
                        break;
                    case 2:
                        //  Set the Set to Auto Mode operation when Set to Auto Mode button is pressed
                        pendingOperation = BStrykerBatchJobOpEnum.setToAutoModeJob;
                        break;
                    default:
                        break;
                }
                final BStrykerBatchJobOpEnum bsbjoe = pendingOperation;
                final BAscDownloadParameters parameters = new BAscDownloadParameters();

                // Only download asks for options first; other operations are submitted at once
                // with default parameters.
                if (BStrykerBatchJobOpEnum.ascDownload != bsbjoe) {
                    submitBatchJob(pendingOperation, parameters);
                } else {
                    BGridPane panel = new BGridPane(1);
                    BCheckBox checkDownloadAll = new BCheckBox();
                    checkDownloadAll.setText(objView.lx
                            .getText("StrykerBatchOperations.fullDownload"));
                    panel.add(null, checkDownloadAll);

                    BCheckBox checkAbortOnModify = new BCheckBox();
                    checkAbortOnModify.setText(objView.lx
                            .getText("StrykerBatchOperations.Abortifcontroller.Modified"));
                    // Aborting when the controller has been modified is checked by default; a full
                    // download is unchecked.
                    checkAbortOnModify.setSelected(true);
                    panel.add(null, checkAbortOnModify);

                    panel.setRowGap(10.5);
                    panel.setValign(BValign.top);

                    BGridPane bottomPanel = new BGridPane();
                    BButton proceedBtn = new BButton(objView.lx
                            .getText("StrykerBatchOperations.download.Proceed"));
                    BButton cancelBtn = new BButton(objView.lx
                            .getText("StrykerBatchOperations.download.Cancel"));
                    bottomPanel.add(null, proceedBtn);
                    bottomPanel.add(null, cancelBtn);
                    bottomPanel.setColumnGap(8.0);

                    BGridPane dialogContent = new BGridPane(1);
                    dialogContent.add(null, panel);
                    dialogContent.add(null, bottomPanel);
                    dialogContent.setRowGap(25.5);

                    /**
                     * Listens for proceed button
                     */
                    WidgetSubscriber actionAddProceedExt = new WidgetSubscriber() {
                        public final void actionPerformed(BWidgetEvent e) {

                            parameters.setDownloadAllConfiguration(checkDownloadAll.isSelected());
                            parameters.setAbortIfControllerIsModified(checkAbortOnModify.isSelected());

                            // The checkbox values are read only when Proceed is pressed, so the
                            // user's choices at that moment go into the parameters.
                            submitBatchJob(bsbjoe, parameters);
                            dialog.close();
                        }
                    };
                    actionAddProceedExt.subscribe(proceedBtn);

                    WidgetSubscriber actionAddCancelExt = new WidgetSubscriber() {
                        public final void actionPerformed(BWidgetEvent e) {
                            dialog.close();
                        }
                    };
                    actionAddCancelExt.subscribe(cancelBtn);
                    dialog = new BAscDialog(event.getWidget(), objView.lx
                            .getText("StrykerBatchOperations.download.options.dialog.title"), true, dialogContent);
                    dialog.setBoundsCenteredOnOwner();
                    dialog.setScreenSizeToPreferredSize();
                    dialog.setResizable(false);
                    dialog.open(400, 100, 370, 200);

                    if (dialog != null) {
                        // View has been closed
                        if (dialog.getWindowClosing()) {
                        }
                    }

                }

            } catch (Exception e) {
                UtilityClass.LOG.log(3, "Error Triggering batch Job", e);
                BDialog.error(objView, "Error", e.getMessage(), e);
                // The error is shown to the user and then rethrown as unchecked to the widget
                // event dispatcher.
                throw new RuntimeException(e);
            }
        }

        final void submitBatchJob(BStrykerBatchJobOpEnum pendingOperation, BAscDownloadParameters parameters) {
            try {
                // Submit the job, then start tracking it in the progress bar.
                BOrd job = objView.getJobService().submitAction(
                        BAscBatchOpJob.make(pendingOperation, objView.getSelectedDevices(),
                        objView.getBatchOpJobType(pendingOperation), objView.strNetwork, parameters));
                // Any submit failure is only printed to the stack trace; the bar and buttons are
                // then left unchanged.
                updateBatchJob(job, pendingOperation.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Window closing.
         * 
         * @param event
         *            the event
         * 
         * @see javax.baja.ui.event.WidgetSubscriber#windowClosing(javax.baja.ui.event.BWindowEvent)
         */
        public void windowClosing(BWindowEvent event) {
            dialog.close();
        }

        /**
         * Update batch job.
         * 
         * @param job
         *            the job ord, or null to use the last batch job
         * @param tag
         *            the tag
         * 
         * @throws Exception
         *             the exception
         */
        public void updateBatchJob(BOrd job, final String tag) throws Exception {
            // sync to start receiving the updates in the view
            base = (BComponent) objView.getCurrentValue();
            // Syncing the component space first lets the job ord resolve and its state be current.
            base.getComponentSpace().sync();
            objView.batchJob = job == null ? objView.getAscBatchOpJob() : (BJob) job
                    .resolve(base)
                    .get();
            String batchJobName = tag;
            // there are no jobs that have been created
            if (objView.batchJob == null) {
                return;
            } else {
                // For a running job the blinking button is the one named by the job itself instead
                // of the passed tag; this covers the reload case where the tag is null.
                if (objView.batchJob.getJobState() == BJobState.running) {
                    bar.load(objView.batchJob);
                    //display the progress bar for the operation under progress
                    batchJobName = ((BAscBatchOpJob) objView.batchJob).getBatchJobName();
                    // check if bar is enabled or not
                    if (!bar.isEnabled()) {
                        bar.setEnabled(true);
                    }
                }
            }
            // A non-null name disables all buttons until onComplete re-enables them. A null tag on
            // a job that is not running still disables them all without blinking.
            disableEnableWidgets(batchJobName, true);
            bar.load(objView.batchJob);

            // listen to the job to keep the view up to date
            JobEventSubscriber jobSubscriber = new JobEventSubscriber(objView.batchJob, false) {

                protected final void onComplete() {

                    // update the device table with the latest devices
                    ((BStrykerBatchOperations) getMap().get("View")).updateDeviceTable();
                    // job has finished - enable the buttons again
                    disableEnableWidgets(null, false);
                }

                /**
                 * Event.
                 * 
                 * @param event
                 *            the event
                 * 
                 * @see
                 * com.honeywell.ascot.network.jobs.JobEventSubscriber#event(javax.baja.sys.BComponentEvent)
                 */
                public final void event(BComponentEvent event) {

                    super.event(event);
                    bar.load(objView.batchJob);
                }
            };
            // Must be put before subscribeToJob so that onComplete can find the view.
            jobSubscriber.getMap().put("View", objView);
            jobSubscriber.subscribeToJob();
        }

        /**
         * Inits the fields.
         */
        private final void initFields() {
            base = null;
            jobRef = null;
        }
    }

    /**
     * Table controller that resets the select all button when the table is
     * pressed.
     * 
     */
    class StrykerDeviceTableController extends TableController {

        BStrykerBatchOperations objView;

        /**
         * Mouse pressed.
         * 
         * @param event
         *            the event
         * 
         * @see javax.baja.ui.table.TableController#mousePressed(javax.baja.ui.event.BMouseEvent)
         */
        public void mousePressed(BMouseEvent event) {
            super.mousePressed(event);
            // change it to select all button if its table that is pressed
            if (getMouseOverColumn() == -1) {
                if (objView.btnSelectAll.getText().equalsIgnoreCase(
                        objView.lx.get("StrykerBatchOperations.DeselectAll"))) {
                    objView.btnSelectAll.setText(objView.lx.get("StrykerBatchOperations.SelectAll"));
                }
            }
        }

        /**
         * Inits the fields.
         */
        private final void initFields() {
            objView = null;
        }

        /**
         * Instantiates a new stryker device table controller.
         * 
         * @param view
         *            the view
         */
        StrykerDeviceTableController(BStrykerBatchOperations view) {
            initFields();
            objView = view;
        }
    }

    /**
     * Subscriber for the select all button; selects or deselects all devices
     * in the table.
     * 
     */
    class SelectAllDevSubscriber extends WidgetSubscriber {

        private BTable devTable;

        private BStrykerBatchOperations objView;

        /**
         * Instantiates a new select all dev subscriber.
         * 
         * @param table
         *            the table
         * @param view
         *            the view
         */
        public SelectAllDevSubscriber(BTable table, BStrykerBatchOperations view) {
            devTable = table;
            objView = view;
        }

        /**
         * Toggles the selection of all devices.
         * 
         * @param ev
         *            the event
         * 
         * @see javax.baja.ui.event.WidgetSubscriber#actionPerformed(javax.baja.ui.event.BWidgetEvent)
         */
        public void actionPerformed(BWidgetEvent ev) {
            try {
                if (objView.btnSelectAll == null || devTable == null) {

                    return;
                } else {
                    // The state is kept only in the button caption, compared ignoring case against
                    // the lexicon text; a caption that matches neither entry does nothing.
                    if (objView.btnSelectAll.getText().equalsIgnoreCase(
                            objView.lx.get("StrykerBatchOperations.SelectAll"))) {
                        //select the table
                        devTable.getSelection().selectAll();
                        objView.btnSelectAll.setText(objView.lx.get("StrykerBatchOperations.DeselectAll"));
                    } else if (objView.btnSelectAll.getText().equalsIgnoreCase(
                            objView.lx.get("StrykerBatchOperations.DeselectAll"))) {
                        // de Select the table
                        devTable.getSelection().deselectAll();
                        objView.btnSelectAll.setText(objView.lx.get("StrykerBatchOperations.SelectAll"));
                    }

                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

    }
}
