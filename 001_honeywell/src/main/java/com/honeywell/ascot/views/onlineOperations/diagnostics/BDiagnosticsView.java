/*
 * Shows a workbench view for reading and driving a device's binary and modulating outputs by hand,
 * and for switching the device between manual and auto mode. doLoadValue keeps the device,
 * registers for its device-state component and hands off to AsyncLoader, which calls back
 * doLoadUIAsync. That method builds the fixed layout, checks through a device-state action that
 * the device is online, commissioned and not in use, obtains a DiagnosticsHandler from the model
 * factory and paints one row per output. After that, the Refresh, Set, auto-mode and Help
 * commands, an optional 30-second timer and component events re-read the handler and update the
 * existing widgets by index. On most failures, setMessageOnView replaces the whole view with a
 * message, cancels the timer and drops event registrations.
 */
package com.honeywell.ascot.views.onlineOperations.diagnostics;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BBinaryDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BDiagnosticsBean;
import com.honeywell.ascot.beans.onlineOperations.diagnostics.BModulatingDiagnosticsBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BFloatTextField;
import com.honeywell.layout.util.BAXDialog;
import com.tridium.workbench.shell.WbMain;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Implementing IAsyncLoadableUI lets doLoadValue pass this view to AsyncLoader.load, which calls
 * back doLoadUIAsync to do the slow device work.
 */
public class BDiagnosticsView extends BWbComponentView implements IAsyncLoadableUI {
	public static final Type TYPE = Sys.loadType(BDiagnosticsView.class);
	public Type getType() {
		return TYPE;
	}

	/**
	 * Failure paths write only trace-level messages here; the user sees the dialog from showError.
	 */
	public static final Log LOG = Log.getLog("asc.diagnostics");
	
	/**
	 * Point sizes passed as the fontSize argument of makeWidgetContainer.
	 */
	private static final int FONT_SIZE_HEADING_1  = 16;
	private static final int FONT_SIZE_HEADING_2  = 14;
	private static final int FONT_SIZE_NORMAL     = 12;
	private static final int FONT_SIZE_MEDIUM     = 10;
	private static final int FONT_SIZE_SMALL      = 8;

	
	// Top Panel Widgets
	private BCheckBox 				chkAutoRefresh;
	private BLabel					lblCurrentMode;
	/**
	 * Shows the lexicon text for objDevice.getDeviceMode(); updateModeDependentTasks refreshes it
	 * after each mode change.
	 */
	private BLabel					lblCurrentModeStatus;
	private BGridPane				widgetTableBinary;
	private BGridPane				widgetTableModulating;
	private BButton					btnRefresh;
	private BButton					btnSet;
	/**
	 * Created hidden in createDefaultView; its HelpCommand opens the module's help page.
	 */
	private BButton					btnHelp;
	/**
	 * Its label comes from diagnosticsHandler.getAutoModeText(), and updateModeDependentTasks
	 * enables it only in manual mode.
	 */
	private BButton                 btnAutoMode;
	
	// Content widgets
	private BLabel					viewTitle;
	/**
	 * The loaded value cast to a device; isDeviceOnline and isDeviceCommissioned reassign it from
	 * getCurrentValue before each check.
	 */
	private IAscotDevice 			objDevice;
	private IDeviceBean 			deviceBean;
	/**
	 * Volatile because the UI thread, the timer thread and component events all write it. It
	 * decides whether refreshes read outputs and which controls are enabled.
	 */
	private volatile boolean		isManualMode;
	/**
	 * BLabels showing ON/OFF for each painted binary output, appended in array order for non-null
	 * beans only; updateUIforBinaryOutputs looks them up by bean index.
	 */
	private List					binaryOutputCurrentValueWidgets;
	/**
	 * BListDropDowns holding the edited ON/OFF value per binary row; setValues reads the selection
	 * from these.
	 */
	private List					binaryOutputActualValueWidgets;
	/**
	 * Holds the BFloatTextField editors for the edited modulating values, not labels; setValues
	 * parses their text and updateUIforModulatingOutputs rewrites it.
	 */
	private List					modulatingOutputCurrentValueWidgets;
	/**
	 * Holds the read-only BLabels that show each modulating output's current value with a " %"
	 * suffix.
	 */
	private List					modulatingOutputActualValueWidgets;
	/**
	 * Null until doLoadUIAsync obtains it from the factory; deactivated checks for null before
	 * using it.
	 */
	private DiagnosticsHandler		diagnosticsHandler;
	/**
	 * Only the most recently scheduled task is kept. It is cancelled when the box is unchecked,
	 * when the mode leaves manual, on deactivation, and by setMessageOnView.
	 */
	private TimerTask				autoRefreshTask;
	private Lexicon 				lexicon;
	/**
	 * Device-state component from UtilityClass.getAscotDeviceState. Most entry points fetch it
	 * again before use, and handleComponentEvent ignores events from any other component.
	 */
	private BComponent				deviceState;
	/**
	 * Events from this component make handleComponentEvent re-read the manual-mode flag.
	 */
	private BComponent 				manualModeComponent;

	// Panes
	private BBorderPane				modOpTitle;
	/**
	 * Three-column grid (name, current value, edit value); the header row is added together with
	 * the bean at index 0.
	 */
	private BGridPane				gpModOpWidgetsPane;
	private BBorderPane				binOpTitle;
	private BGridPane				gpBinOpWidgetPane;
	/**
	 * Spacer between the two output sections, kept hidden until paintUIforModulatingOutput shows
	 * it.
	 */
	private BNullWidget				outputsSeparator;
	private Context context;
	/**
	 * Incremented once per painted row by the paint methods; paintUIWithDefaults derives
	 * viewHeight from it.
	 */
	private int no_outputs_configured;
	
	// View
	private int viewHeight;
	/**
	 * Set by the paint methods when a row of that kind is painted; each adds a fixed height
	 * allowance for its title and header.
	 */
	private boolean isAtleastOneDigOpConfigured; 	
	private boolean isAtleastOneModOpConfigured;
	private BCanvasPane cp;
	private BGridPane bpOuterGridPane;
	/**
	 * True when the javaplugin.version system property exists. deactivated then skips the
	 * auto-mode prompt.
	 */
	private boolean isOpenedInBrowser;
	/**
	 * Set as a side effect of the isDevice* checks; when true, deactivated skips the online check
	 * and the auto-mode prompt. For example, after isDeviceOnline returns false, leaving the view
	 * shows no prompt.
	 */
	private boolean silentExit;
	
	/**
	 * Builds the empty frame: a single-column outer grid inside a bordered pane, inside the
	 * canvas, inside a scroll pane. Rows go top to bottom: title, hidden modulating title and
	 * grid, hidden separator, hidden binary title and grid, auto-refresh box, mode and buttons,
	 * auto-mode button. It must run before the paint methods, which fill gpModOpWidgetsPane and
	 * gpBinOpWidgetPane and reveal the titles. It also relies on cp and bpOuterGridPane already
	 * existing from initFields.
	 */
	public void createDefaultView() {
		BScrollPane scrollPane = new BScrollPane();
		// Width is fixed at 590. Height starts at the constructor's 190 and is enlarged later by
		// paintUIWithDefaults.
		cp.setViewSize(BSize.make(590, viewHeight)); 
		cp.setValign(BValign.top);
		cp.setHalign(BHalign.left);
		cp.setBackground(BBrush.make("#ffd4d4d4"));
		cp.setLayout(BLayout.makeAbs(2, 2, 590, viewHeight));
		
		BBorderPane bpFule = new BBorderPane();
		bpFule.setBorder(BBorder.solid);
		bpFule.setPadding(BInsets.make(0));

		bpOuterGridPane.setRowAlign(BValign.center);
		bpOuterGridPane.setHalign(BHalign.left);
		bpOuterGridPane.setColumnAlign(BHalign.left);
		bpOuterGridPane.setValign(BValign.top);
		bpOuterGridPane.setColumnGap(3);
		bpOuterGridPane.setLayout(BLayout.makeAbs(0.0, 0.0, 590, viewHeight));
	
		// Item in first row
		viewTitle = new BLabel();
		// The label flag is true, so makeWidgetContainer applies a bold font to the title.
		bpOuterGridPane.add(null, makeWidgetContainer(viewTitle, 590, 30, "#4764AE", "#ffffffff", BHalign.make(0), 5, false, true, FONT_SIZE_HEADING_2));
		
		// Modulating outputs
        modOpTitle = makeWidgetContainer(new BLabel(lexicon.getText("modulating_output_diagnostics")), 590, 15, "#91ABC9", "#ffffffff", BHalign.make(0), 5, false, true, FONT_SIZE_NORMAL);
        modOpTitle.setVisible(false);
		bpOuterGridPane.add(null, modOpTitle);
		
		BBorderPane modOpPane = new BBorderPane();
		modOpPane.setPadding(BInsets.make(0, 0, 0, 0));
		gpModOpWidgetsPane = new BGridPane(3);
		modOpPane.setContent(gpModOpWidgetsPane);
		bpOuterGridPane.add(null, modOpPane);
				
		// Separator 
		outputsSeparator = new BNullWidget();
		outputsSeparator.setVisible(false);
		bpOuterGridPane.add(null, makeWidgetContainer(outputsSeparator, 590, 16, "#ffd4d4d4", "#ffd4d4d4", BHalign.make(0), 0, false, true, FONT_SIZE_NORMAL));

		// Binary outputs
		binOpTitle = makeWidgetContainer(new BLabel(lexicon.getText("binary_output_diagnostics")), 590, 15, "#91ABC9","#ffffffff", BHalign.make(0), 5, false, true, FONT_SIZE_NORMAL);
		binOpTitle.setVisible(false);
		bpOuterGridPane.add(null, binOpTitle);
		BBorderPane binOpPane = new BBorderPane();
		binOpPane.setPadding(BInsets.make(0, 0, 0, 0));
		gpBinOpWidgetPane = new BGridPane(3);
		binOpPane.setContent(gpBinOpWidgetPane);
		bpOuterGridPane.add(null, binOpPane);
		
		// Auto refresh row
		chkAutoRefresh = new BCheckBox(lexicon.getText("auto_refresh_txt"));
		bpOuterGridPane.add(null, makeWidgetContainer(chkAutoRefresh, 100, 19, "#ffd4d4d4", "#00000000", BHalign.make(1), 5, false, false, FONT_SIZE_NORMAL));
		
		// Current mode and buttons row
		BGridPane modeRowPane = new BGridPane(3);
		modeRowPane.setColumnGap(0);
		modeRowPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("current_mode_txt")), 100, 19, "#ffd4d4d4", "#00000000", BHalign.make(1), 0, false, false, FONT_SIZE_NORMAL));
		lblCurrentModeStatus = new BLabel();
		modeRowPane.add(null, makeWidgetContainer(lblCurrentModeStatus, 120, 19, "#ffeeece1", "#00000000", BHalign.make(1), 0, true, false, FONT_SIZE_NORMAL));
		// Four columns: a leading spacer, then Help, Refresh and Set.
		BGridPane buttonPane = new BGridPane(4);
		buttonPane.setHalign(BHalign.right);
		buttonPane.setColumnGap(0);
		buttonPane.add(null, makeWidgetContainer(new BNullWidget(), 15, 20, "#ffd4d4d4", "#00000000",  BHalign.make(1), 15, false, false, FONT_SIZE_NORMAL));
		btnRefresh = new BButton(lexicon.getText("refresh_btn_txt"));
		btnSet = new BButton(lexicon.getText("set_btn_txt"));
		btnHelp = new BButton(lexicon.getText("help_btn_text"));
		btnHelp.setVisible(false);
		buttonPane.add(null, makeWidgetContainer(btnHelp,100, 20, "#ffd4d4d4", "#00000000", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
		buttonPane.add(null, makeWidgetContainer(btnRefresh,100, 20, "#ffd4d4d4", "#00000000", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
		buttonPane.add(null, makeWidgetContainer(btnSet, 100, 20, "#ffd4d4d4", "#00000000", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
		modeRowPane.add(null, buttonPane);
		bpOuterGridPane.add(null, modeRowPane);
		
	    // Auto mode button row
        btnAutoMode = new BButton();
        btnAutoMode.setVisible( true );
        BGridPane autoModePane = new BGridPane(2);
        autoModePane.setHalign(BHalign.left);
        autoModePane.setColumnGap(0);
        autoModePane.add(null, makeWidgetContainer(new BNullWidget(), 100, 20, "#ffd4d4d4", "#00000000",  BHalign.make(1), 0, false, false, FONT_SIZE_NORMAL));
        autoModePane.add(null, makeWidgetContainer(btnAutoMode, 122, 20, "#ffd4d4d4", "#00000000",  BHalign.make(1), 0, false, false, FONT_SIZE_NORMAL));
        bpOuterGridPane.add(null, autoModePane);
		

		bpFule.setContent(bpOuterGridPane);
		
		cp.add(null, bpFule);
		scrollPane.setContent(cp);
		this.setContent(scrollPane);
		
		// Listeners and commands are attached last, after every widget they touch exists.
		new AutoRefreshSubscriber().subscribe(this.chkAutoRefresh);
		btnRefresh.setCommand(new RefreshValueCommand(this), false, false);
	    btnSet.setCommand(new SetCommand(this), false, false);
	    btnHelp.setCommand(new HelpCommand(this), false, false);
	    btnAutoMode.setCommand(new SetAutoModeCommand(this), false, false);
	    
	}

	/**
	 * Loads the diagnostics details, builds the output rows and resizes the view.
	 */
	private final void paintUIWithDefaults() {
		try {
			BDiagnosticsBean diagnosticsDetails = diagnosticsHandler.loadDiagnostics();
			
			// The mode must be stored before updateModeDependentTasks runs, because that method
			// enables or disables controls from it.
			isManualMode = diagnosticsDetails.isManualMode();
			paintUIforModulatingOutput(diagnosticsDetails.getModulatingDiagnosticsBean());
			paintUIforBinaryOutput(diagnosticsDetails.getBinaryDiagnosticsBean());
		
			/** Auto Setting of Button enables and disables ***/
			updateModeDependentTasks();
			
			// With no rows the height is fixed at 120. Otherwise rows add 28 each plus section
			// allowances: 2 binary and 1 modulating output give 190 + 84 + 55 + 45 = 374.
			if(no_outputs_configured == 0)
				viewHeight = 120;
			else
			{
				viewHeight += (28 * no_outputs_configured);
				if(isAtleastOneDigOpConfigured)
					viewHeight += 55;
				if(isAtleastOneModOpConfigured)
					viewHeight += 45;
				// Resizing the canvas and its layout is what lets the scroll pane reach the added
				// rows.
				if (this.cp != null) {
					this.cp.setViewSize(BSize.make(590, viewHeight));
					this.cp.setLayout(BLayout.makeAbs(2, 2, 590, viewHeight));
					this.cp.computePreferredSize();
					this.cp.relayoutSync();
				}
				if (this.bpOuterGridPane != null) {
					this.bpOuterGridPane.setLayout(BLayout.makeAbs(0.0, 0.0, 590, viewHeight));
				}
			}
		} catch(Exception e) {
			// Any failure while loading or painting replaces the view with a message and also
			// shows it as a dialog.
			this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
			showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
		}
		// Relayout and repaint run whether or not loading succeeded, so the error message is drawn
		// too.
		relayout();
		
		repaint(0, 0, 590, viewHeight);
		repaint();
	}
	
	/**
	 * Synchronized because the auto-refresh timer thread calls it as well as the UI thread. btnSet
	 * is left unchanged here, so Set stays usable in both modes.
	 */
	private final synchronized void updateModeDependentTasks() {
		if(isManualMode) {
			chkAutoRefresh.setEnabled(true);
			btnRefresh.setEnabled(true);
			btnAutoMode.setEnabled(true);
			updateDeviceIcon();
		} else {
			// Leaving manual mode unchecks the box and cancels the timer, so no further periodic
			// reads occur.
			chkAutoRefresh.setEnabled(false);
			chkAutoRefresh.setSelected(false);
			if(autoRefreshTask!=null)
				autoRefreshTask.cancel();
			btnRefresh.setEnabled(false);
			btnAutoMode.setEnabled(false);
			updateDeviceIcon();
		}
		// The device reports a mode key, which is translated through the lexicon.
		lblCurrentModeStatus.setText(lexicon.getText(objDevice.getDeviceMode()));
	}
	
	private final void updateDeviceIcon() {
	}
	
	/**
	 * Appends one three-cell row per non-null bean and records its value widgets. The title and
	 * header row appear only when the bean at index 0 is non-null, so a null first entry gives
	 * rows without headers.
	 */
	private final synchronized void paintUIforBinaryOutput(BBinaryDiagnosticsBean[] binaryDiagnosticsBeans) {
		binaryOutputCurrentValueWidgets.clear();
		binaryOutputActualValueWidgets.clear();
      	for(int i=0;i<binaryDiagnosticsBeans.length;i++)
		{
			if(binaryDiagnosticsBeans[i] != null)
			{
				if(!this.isAtleastOneDigOpConfigured)
					this.isAtleastOneDigOpConfigured = true;
				BLabel nameLabel = new BLabel(binaryDiagnosticsBeans[i].getName());
				// Disabled so the current value reads as display-only.
				BLabel currentValueLabel = new BLabel( (binaryDiagnosticsBeans[i].getCurrentValue() ? "ON" : "OFF") );
				currentValueLabel.setEnabled(false);
				
				BListDropDown actualValueComboBox = new BListDropDown();
		       	actualValueComboBox.getList().addItem("ON");
            	actualValueComboBox.getList().addItem("OFF");
            	
            	String state = null;
            	// The dropdown starts at the device's edited value, not its current value.
            	if(binaryDiagnosticsBeans[i].getEditedValue())
            		state = "ON";
        		else
        			state = "OFF";            
            	actualValueComboBox.getList().setSelectedItem(state);
            	
            	if(i == 0)
            	{
            		if (this.binOpTitle != null)
					{
						this.binOpTitle.setVisible(true);
					}
            		
            		// Name Header for Binary Outputs 
            		gpBinOpWidgetPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("name")), 210, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
            		
            		// Name Header for Current Value of Binary Outputs 
            		gpBinOpWidgetPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("current_value")), 170, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
            	
            		// Name Header for Actual value of Binary Outputs 
            		gpBinOpWidgetPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("edit_value")), 190, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
			
            	}
				gpBinOpWidgetPane.add(null, makeWidgetContainer(nameLabel, 210, 21, "#ffffffff", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				gpBinOpWidgetPane.add(null, makeWidgetContainer(currentValueLabel, 170, 21, "#ffeeece1", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				gpBinOpWidgetPane.add(null, makeWidgetContainer(actualValueComboBox, 190, 21, "#ffffffff", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				binaryOutputCurrentValueWidgets.add(currentValueLabel);
				binaryOutputActualValueWidgets.add(actualValueComboBox);
				this.no_outputs_configured++;
			}
		}
		repaint(); 
		relayout();
	}

	/**
	 * Paints modulating rows the same way as the binary ones, but the edit cell is a two-column
	 * grid of a float field and a " %" label. For example, a current value of 42.5 is shown as
	 * "42.5 %".
	 */
	private final synchronized void paintUIforModulatingOutput(BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans) {
		final String percentageConstStr = " %";
		for(int i=0;i<modulatingDiagnosticsBeans.length;i++)
		{
			if(modulatingDiagnosticsBeans[i] != null)
			{
				if(!this.isAtleastOneModOpConfigured)
					this.isAtleastOneModOpConfigured = true;
            	BLabel nameLabel = new BLabel(modulatingDiagnosticsBeans[i].getName());
				BLabel currentValueLabel = new BLabel(Float.toString(modulatingDiagnosticsBeans[i].getCurrentValue())+percentageConstStr);
				currentValueLabel.setEnabled(false);
				
				
				BFloatTextField actualValueTf = new BFloatTextField(Float.toString(modulatingDiagnosticsBeans[i].getEditedValue()));
				BGridPane gpActualValWidgetsPane = new BGridPane(2);
				gpActualValWidgetsPane.add(null, actualValueTf);
				gpActualValWidgetsPane.add(null, new BLabel(percentageConstStr));
				gpActualValWidgetsPane.setRowAlign(BValign.top);
				gpActualValWidgetsPane.setColumnAlign(BHalign.left);
				gpActualValWidgetsPane.setHalign(BHalign.left);
				
				if(i == 0)
            	{
            		if (this.modOpTitle != null)
					{
						this.modOpTitle.setVisible(true);
					}
            		
            		// Name Header for Modulating Outputs 
            		this.gpModOpWidgetsPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("name")), 210, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
            		
            		// Name Header for Current Value of Modulating Outputs 
            		this.gpModOpWidgetsPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("current_value")), 170, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
            	
            		// Name Header for Actual value of Modulating Outputs 
            		this.gpModOpWidgetsPane.add(null, makeWidgetContainer(new BLabel(lexicon.getText("edit_value")), 190, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, FONT_SIZE_NORMAL));
						
            	}
				this.gpModOpWidgetsPane.add(null, makeWidgetContainer(nameLabel, 210, 21, "#ffffffff", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				this.gpModOpWidgetsPane.add(null, makeWidgetContainer(currentValueLabel, 170, 21, "#ffeeece1", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				this.gpModOpWidgetsPane.add(null, makeWidgetContainer(gpActualValWidgetsPane, 190, 21, "#ffffffff", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
				// The float field goes into the "current" list and the label into the "actual"
				// list; updateUIforModulatingOutputs and setValues depend on this pairing.
				modulatingOutputCurrentValueWidgets.add(actualValueTf);
				modulatingOutputActualValueWidgets.add(currentValueLabel);
				this.no_outputs_configured++;
			}
			// makeWidgetContainer leaves every container enabled, so this shows the separator on
			// each pass. Any non-empty array, even one of only nulls, reveals it.
			if(this.modOpTitle.isEnabled())
			{
				this.outputsSeparator.setVisible(true);
			}
			this.gpModOpWidgetsPane.relayoutSync();
		}
	}
	
	/**
	 * Rewrites already painted modulating rows in place. Indexes beyond the painted rows and null
	 * beans are skipped. Unsaved edits in the fields are overwritten by the device's edited value.
	 */
	private final synchronized void updateUIforModulatingOutputs(BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans) {
		final String percentageConstStr = " %";
		for(int i=0;i<modulatingDiagnosticsBeans.length;i++)
		{
			if (i< modulatingOutputCurrentValueWidgets.size() && modulatingDiagnosticsBeans[i] != null) {
				// The text field holds the edited value, the label the current value
				((BFloatTextField) modulatingOutputCurrentValueWidgets.get(i)).setText(Float.toString(modulatingDiagnosticsBeans[i].getEditedValue()));
				((BLabel) modulatingOutputActualValueWidgets.get(i)).setText(Float.toString(modulatingDiagnosticsBeans[i].getCurrentValue())+percentageConstStr);
			}
		}
	}
	
	/**
	 * Sets each binary row's label from the current value and its dropdown from the edited value.
	 * A refresh therefore discards a selection the user has not yet applied with Set.
	 */
	private final synchronized void updateUIforBinaryOutputs(BBinaryDiagnosticsBean[] binaryDiagnosticsBeans) {
		for(int i=0;i<binaryDiagnosticsBeans.length;i++)
		{
			if (i< binaryOutputCurrentValueWidgets.size() && binaryDiagnosticsBeans[i] != null) {
				BLabel labelValue = (BLabel)binaryOutputCurrentValueWidgets.get(i);
				String state = null;
            	if(binaryDiagnosticsBeans[i].getCurrentValue())
            		state = "ON";
        		else
        			state = "OFF";
				labelValue.setText(state);
				BListDropDown actualValueComboBox = (BListDropDown)binaryOutputActualValueWidgets.get(i);
            	 
            	if(binaryDiagnosticsBeans[i].getEditedValue())
            		state = "ON";
        		else
        			state = "OFF";            
            	actualValueComboBox.getList().setSelectedItem(state);
			}
		}
	}
	
    /**
     * Events and the timer are stopped first, so nothing else updates the view while it is
     * leaving. The method returns early, skipping super.deactivated, when the device has no parent
     * or when an exception occurs.
     */
    public void deactivated() {
			unregisterForAllComponentEvents();

			if(autoRefreshTask!=null)
				autoRefreshTask.cancel();
			
			if(((BComponent)objDevice).getParent()==null)
				return;
			
			try {

			// Unless an earlier check already found the device offline or unusable, the device is
			// checked again. If it is online and in manual mode, the user is asked whether to
			// return it to auto mode.
			if(!this.silentExit) {
				if (diagnosticsHandler != null) {
					deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
					if(!isDeviceOnline()){
						this.setMessageOnView(lexicon.getText("Diagnostics.deactivated.OnlineDevice.Error"));
						showError(this.lexicon.getText("Diagnostics.deactivated.OnlineDevice.Error"));
					} else if(!isOpenedInBrowser) {
						isManualMode = diagnosticsHandler.isManualMode();
						if(isManualMode) {
							// 4: "yes" answer of the confirm dialog
							if (BAXDialog.confirm(this, lexicon.get("Diagnostics.AutoMode.Prompt")) == 4) {
							    deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
								diagnosticsHandler.setAutoMode();
								isManualMode = diagnosticsHandler.isManualMode();
								if(!isManualMode) {
									updateDeviceIcon();
								}
							}
						}
					}
				}
			}
			} catch(Exception e) {
				this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("Failed in Deactivate");
				showError(this.lexicon.getText("Diagnostics.SystemError"));
				return;
			}
			super.deactivated();
		
	}

    /**
     * Method loads the value to this view and
     * sets all the values of objects in class.
     * 
     * @see javax.baja.workbench.view.BWbView#doLoadValue(javax.baja.sys.BObject, javax.baja.sys.Context)
     */
    public void doLoadValue(BObject value, Context cx) throws Exception
	{
		super.doLoadValue(value, cx);
		// This property is only present under the browser plug-in, which disables the exit prompt.
		if(System.getProperty("javaplugin.version")!=null)
			isOpenedInBrowser = true;
		
		this.context = cx;
		// Cast the current value to a ascot device
		this.objDevice = (IAscotDevice) value;		
		((BComponent)objDevice).lease();
		deviceState =  UtilityClass.getAscotDeviceState(((BComponent) value));
		registerForComponentEvents(deviceState, 1);
		// Initiate the widget control /view to load method
		AsyncLoader.load(this);
	}

	/**
	 * Initializes the controls/widgets and starts to fetch the diagnostics
	 * values to the field controls
	 * 
	 * @param loader
	 */
    public void doLoadUIAsync(AsyncLoader loader) {
		try {

			// Display the default view
			createDefaultView();
			loader.setProgress(15);
			if(loader.isAborted()) return;
						
			if(deviceState==null) {
				LOG.trace("deviceState is null in [doLoadValue]");
				this.setMessageOnView(this.lexicon.getText("SystemError"));
				throw new LocalizableException(TYPE.getModule().getLexicon(), "SystemError");
			}
			
			BOnlineOpCheckBean onlineOpCheck = new BOnlineOpCheckBean();
			onlineOpCheck.setCheckOnline(true);
			onlineOpCheck.setCheckInUse(true);
			onlineOpCheck.setCheckCommisioned(true);
			// A null result means all three checks passed. Otherwise 0 means offline, 1 means not
			// commissioned and 2 means in use, each mapped to a lexicon key.
			BInteger errorCode = (BInteger)deviceState.invoke(deviceState.getAction("checkForOnlineOperations"), onlineOpCheck);
			if(errorCode!=null) {
				String errorMessage = null;
				if(errorCode.getInt() == 0)
					errorMessage = "Diagnostics.OnlineDevice.Error";
				else if(errorCode.getInt() == 2)
					errorMessage = "Diagnostics.DeviceInUse.Error";
				else if(errorCode.getInt() == 1)
					errorMessage = "Diagnostics.CommissionedState.Error";
					
				this.setMessageOnView(this.lexicon.getText(errorMessage));
				// Caught by the LocalizableException handler below, which shows the message as a
				// dialog; the message label is already in place.
				throw new LocalizableException(TYPE.getModule().getLexicon(), errorMessage);
			}
			
			loader.setProgress(25);
			if(loader.isAborted()) return;
			
			// Derive the device data model factory
			BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean((BComponent)this.objDevice);

			IDeviceDataModelFactory factory  = ModelFactoryManager.getInstance().getModelFactory(deviceInfo);
			deviceBean = factory.getDeviceBean();
			loader.setProgress(45);
			if(loader.isAborted()) return;
			
			// Get an instance of the diagnostics handler
			diagnosticsHandler = factory.getDiagnosticsHandler(objDevice,deviceBean);
			
			// register for the component events to automatically refresh the widgets.
			manualModeComponent = diagnosticsHandler.getManualModeComponent();
			if (manualModeComponent != null) {
				registerForComponentEvents(manualModeComponent);
			}
			registerForComponentEvents(diagnosticsHandler.getComponentsToRegister(), 5);
			Object[] propertiesObjects = new Object[1];
			// The device's display name fills the single parameter of the title text.
			propertiesObjects[0] = ((BComplex)objDevice).getDisplayName( context );
			viewTitle.setText(lexicon.getText("diagnostics.title",propertiesObjects));
			
			btnAutoMode.setText(diagnosticsHandler.getAutoModeText());
			loader.setProgress(65);
			if(loader.isAborted()) return;
			//Display the model values for the view on startup
			paintUIWithDefaults();
			loader.setProgress(100);
		} catch (LocalizableException e) {
			showError(e.getMessage());
		} catch (Exception e) {
			this.setMessageOnView(this.lexicon.getText("Diagnostics.SystemError"));
			showError(this.lexicon.getText("Diagnostics.SystemError"));
			// A LocalizableRuntimeException still propagates after the generic message is shown.
			if ( e instanceof LocalizableRuntimeException)
			{
				// This exception is a wrapped one -- just rethrow it
				throw (LocalizableRuntimeException)e;
			}
		}

	}

	/**
	 * Re-reads the view's current value and its device state, then invokes the state's
	 * isDeviceOnline action. A missing state counts as offline. Updates silentExit as a side
	 * effect.
	 */
	private final boolean isDeviceOnline() {
		this.objDevice =  (IAscotDevice)this.getCurrentValue();
		deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
		if (deviceState != null) {	
			if (!((BBoolean) deviceState.invoke(deviceState.getAction("isDeviceOnline"),null)).getBoolean()) {
				silentExit = true;
				return false;
			}
		}else {
			silentExit = true;
			return false;
		}
		silentExit = false;
		return true;
	}
	
	/**
	 * Uses the deviceState already held, without fetching it again. A missing state counts as in
	 * use, so setValues refuses to write.
	 */
	private final boolean isDeviceInUse() {
		if (deviceState != null) {	
			if (((BBoolean) deviceState.invoke(deviceState.getAction("isDeviceInUse"),null)).getBoolean()) {
				silentExit = true;
				return true;
			}
		}else {
			silentExit = true;
			return true;
		}
		silentExit = false;
		return false;
	}
	
	/**
	 * Like isDeviceOnline: re-reads device and state, and a missing state or a device that is not
	 * commissioned returns false with silentExit set.
	 */
	private final boolean isDeviceCommissioned() {
		this.objDevice =  (IAscotDevice)this.getCurrentValue();
		deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
		if (deviceState != null) {	
			if (((BBoolean) deviceState.invoke(deviceState.getAction("isDeviceCommissioned"),null)).getBoolean()) {
				silentExit = false;
				return true;
			}
		}else {
			silentExit = true;
			return false;
		}
		silentExit = true;
		return false;
	}
	
	/**
	 * Runs on the Timer thread. Checks come in order: wizard save, online, commissioned. A failed
	 * check ends in setMessageOnView, which cancels this task. Outputs are read only in manual
	 * mode, and updateModeDependentTasks then cancels the task if the mode has turned to auto.
	 */
	class AutoRefreshTask  extends TimerTask {
		public void run() {
			//If Wizard is in Save State Abort the UI Update
			deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
			if( isWizardSaveInProgress() ) {
				setMessageOnView(lexicon.getText("Diagnostics.auto.refresh.wizardSaveInProgress.Error"));
				showError(lexicon.getText("Diagnostics.auto.refresh.wizardSaveInProgress.Error"));
				return;
			}
			
			if(!isDeviceOnline()){
				setMessageOnView(lexicon.getText("Diagnostics.auto.refresh.OnlineDevice.Error"));
				showError(lexicon.getText("Diagnostics.auto.refresh.OnlineDevice.Error"));
				return;
			}
			if(!isDeviceCommissioned()){
				setMessageOnView(lexicon.getText("Diagnostics.auto.refresh.commissioned.Error"));
				showError(lexicon.getText("Diagnostics.auto.refresh.commissioned.Error"));
				return;
			}			
			if(isManualMode) {
				BBinaryDiagnosticsBean[] binaryDiagnosticsBeans;
				try {
					binaryDiagnosticsBeans = diagnosticsHandler.getBinaryOutputDetails();
				} catch (Exception e) {
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getBinaryOutputDetails is called.");
					showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
					return;
				}
				BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans;
				try {
					modulatingDiagnosticsBeans = diagnosticsHandler.getModulatingOutputDetails();
				} catch (Exception e) {
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getModulatingOutputDetails is called.");
					showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
					return;
				}
				updateUIforBinaryOutputs(binaryDiagnosticsBeans);
				updateUIforModulatingOutputs(modulatingDiagnosticsBeans);
			}
			updateModeDependentTasks();
		}
	}

	/**
	 * Dispatches on the event source: the manual-mode component updates the mode flag, the device
	 * state updates control enabling, and everything else is ignored.
	 */
	public void handleComponentEvent(BComponentEvent event) {
		
		if (event.getSourceComponent() == manualModeComponent) {
			// Up to 5 attempts, 1 s apart. If all fail, about 5 s pass and isManualMode keeps its
			// old value before the controls are updated.
			int counter = 0;
			while (counter < 5) {
				try {
					isManualMode = diagnosticsHandler.isManualMode();
					break;
				} catch (Exception e) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {}
					counter++;
				}
			}
			updateModeDependentTasks();
			return; 
		}
		if (event.getSourceComponent() != deviceState) {
			return;
		}
		// Fetched again so the operation is read from the current state component.
		deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
		// 0: property changed event
		if (event.getId() == 0 
				&& event.getSlot().getName().equals(BDeviceState.operation.getName())) {
			// During an upload or download, Set, Refresh, Help and auto-refresh are disabled. Any
			// other operation restores enabling by mode and enables Set again.
			if(!((BDeviceState)deviceState).getOperation().equals(BDeviceOperationEnum.Upload) 
					&& !((BDeviceState)deviceState).getOperation().equals(BDeviceOperationEnum.Download)) {
		 		updateModeDependentTasks();
		 		btnSet.setEnabled(true);
			} else {
				btnHelp.setEnabled(false);
				btnRefresh.setEnabled(false);
				btnSet.setEnabled(false);
				chkAutoRefresh.setEnabled(false);
			}
		}
	}
	
	/**
	 * Leaves the view inert: the timer is cancelled, events are dropped and the whole content is
	 * replaced. A null message leaves an empty widget.
	 */
	private final synchronized void setMessageOnView(String message) {
		if(autoRefreshTask!=null)
			autoRefreshTask.cancel();
		unregisterForAllComponentEvents();
		if(message == null)
			this.setContent(new BNullWidget());
		else
			this.setContent(makeWidgetContainer(new BLabel(message), 580, 95, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, FONT_SIZE_HEADING_2));
	}

	/**
	 * Reacts to the auto-refresh checkbox.
	 */
	class AutoRefreshSubscriber extends WidgetSubscriber {
		private static final int REFRESH_RATE = 30;
		private static final int MILLI_SECONDS = 1000;
		
		public void actionPerformed( BWidgetEvent event )
		{
			if(((BCheckBox)event.getWidget()).getSelected() ) {
				autoRefreshTask = new AutoRefreshTask();
				// Each time the box is checked, a new Timer is created. The first run happens
				// immediately and then every 30 * 1000 = 30000 ms, on the timer's own thread
				// rather than the UI thread; the methods it shares with the UI thread that change
				// the output lists and widgets are synchronized on the view.
				new Timer().schedule(autoRefreshTask, 0, REFRESH_RATE*MILLI_SECONDS);
			} else {
				// Cancelling only stops the task most recently scheduled.
				autoRefreshTask.cancel();
			}
				
		}
}

 
	/**
	 * Re-reads outputs on demand after the online and commissioned checks. Outside manual mode it
	 * changes nothing.
	 */
	class RefreshValueCommand extends Command {
		public RefreshValueCommand(BWidget widget) {
			super(widget, "refreshValue");
		}
			
		public CommandArtifact doInvoke()
		{
			deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
			if(!isDeviceOnline()){
				setMessageOnView(lexicon.getText("Diagnostics.refresh.OnlineDevice.Error"));
				showError(lexicon.getText("Diagnostics.refresh.OnlineDevice.Error"));
				return null;
			} 
			if(!isDeviceCommissioned()){
				setMessageOnView(lexicon.getText("Diagnostics.refresh.commissioned.Error"));
				showError(lexicon.getText("Diagnostics.refresh.commissioned.Error")); 
				return null;
			}			
			if (isManualMode)
			{ 
				BBinaryDiagnosticsBean[] binaryDiagnosticsBeans;
				try {
					binaryDiagnosticsBeans = diagnosticsHandler.getBinaryOutputDetails();
				} catch (Exception e) {
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getBinaryOutputDetails is called.");
					showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
					return null;
				}
				BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans;
				try {
					modulatingDiagnosticsBeans = diagnosticsHandler.getModulatingOutputDetails();
				} catch (Exception e) {
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getModulatingOutputDetails is called.");
					showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
					return null;
				}
				updateUIforBinaryOutputs(binaryDiagnosticsBeans);
				updateUIforModulatingOutputs(modulatingDiagnosticsBeans);
			}
			return null;
		}
	}
	
	/**
	 * Opens the diagnostics page from the module's documentation through the workbench shell.
	 */
	class HelpCommand extends Command {
		public HelpCommand(BWidget widget) {
			super(widget, "Help");
		}
			
		public CommandArtifact doInvoke()
		{
			WbMain.openHelp(getWbShell(), BOrd.make("local:|module://ascCommon/doc/DiagnosticsView.html"));
			return null;
		}
	}
	

	/**
	 * Fetches fresh beans from the handler so setValues can copy the edited widget values onto
	 * them before writing. On success, control enabling is updated for the possibly changed mode.
	 */
	class SetCommand extends Command{
		public SetCommand(BWidget widget) {
			super(widget, "set");
		}
		
		public CommandArtifact doInvoke() {
			deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
			if(!isDeviceOnline()){
				setMessageOnView(lexicon.getText("Diagnostics.setValues.OnlineDevice.Error"));
				showError(lexicon.getText("Diagnostics.setValues.OnlineDevice.Error"));
				return null;
			} 
			if(!isDeviceCommissioned()){
				setMessageOnView(lexicon.getText("Diagnostics.setValues.commissioned.Error"));
				showError(lexicon.getText("Diagnostics.setValues.commissioned.Error"));
				return null;				
			}
			BBinaryDiagnosticsBean[] binaryDiagnosticsBeans;
			try {
				binaryDiagnosticsBeans = diagnosticsHandler.getBinaryOutputDetails();
			} catch (Exception e) {
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when getBinaryOutputDetails is called");
				showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
				return null;
			}
			BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans;
			try {
				modulatingDiagnosticsBeans = diagnosticsHandler.getModulatingOutputDetails();
			} catch (Exception e) {
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when getModulatingOutputDetails is called");
				showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
				return null;
			}
			
			if(setValues(binaryDiagnosticsBeans,modulatingDiagnosticsBeans)) {
				updateModeDependentTasks();
			}
			
			return null;
		}
	}
	
	/**
	 * Only acts in manual mode. It asks the handler for auto mode and reads the mode back; if the
	 * device is still manual it shows an error. Otherwise it reloads the outputs and updates the
	 * controls.
	 */
	class SetAutoModeCommand extends Command {
		public SetAutoModeCommand(BWidget widget) {
			super(widget, "setToAutoMode");
		}
			
		public CommandArtifact doInvoke() {	
			// Get AscotDeviceState
			deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
			
			if(!isDeviceOnline()){
				setMessageOnView(lexicon.getText("Diagnostics.refresh.OnlineDevice.Error"));
				showError(lexicon.getText("Diagnostics.refresh.OnlineDevice.Error"));
				return null;
			} 
			if(!isDeviceCommissioned()){
				setMessageOnView(lexicon.getText("Diagnostics.refresh.commissioned.Error"));
				showError(lexicon.getText("Diagnostics.refresh.commissioned.Error")); 
				return null;
			}	
			if(isManualMode) { 
				
				try 	
				{ 	
					diagnosticsHandler.setAutoMode();
				} catch (Exception e) {	
					LOG.trace("failed in invoke of SetAutoModeCommand when setManualMode is called");	
					showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
					return null; 
				}
				try	
					{
						isManualMode = diagnosticsHandler.isManualMode();
					} catch(Exception e) {
						LOG.trace("failed in invoke of SetAutoModeCommand when isManualMode method is called");
						showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
						return null;
					}
					if(isManualMode)
					{ 
						showError(lexicon.getText("Diagnostics.AutoMode.Error"));
						return null;
					}
		    BBinaryDiagnosticsBean[] binaryDiagnosticsBeans = null;
			BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans  = null;
					
			try	
			{
				binaryDiagnosticsBeans = diagnosticsHandler.getBinaryOutputDetails();		
				modulatingDiagnosticsBeans = diagnosticsHandler.getModulatingOutputDetails();
			} catch (Exception e) { /* ignored */ }

			updateUIforBinaryOutputs(binaryDiagnosticsBeans);
			updateUIforModulatingOutputs(modulatingDiagnosticsBeans);
			updateModeDependentTasks();
		}
			return null;
		}
	}

	/**
	 * Method to set the Binary and Modulating diagnostic Inputs after checking the validation
	 * 
	 * @param binaryDiagnosticsBeans
	 * @param modulatingDiagnosticsBeans
	 */
	private final boolean setValues(BBinaryDiagnosticsBean[] binaryDiagnosticsBeans, BModulatingDiagnosticsBean[] modulatingDiagnosticsBeans) {
		
		if(isDeviceInUse()){
			showError(lexicon.getText("Diagnostics.DeviceInUse.Error.Try.Later"));
			return false;
		}
		
		boolean isAtleastOneBinDiagnosticsSet = false;
		boolean finallyUpdateTheOutputs = false;
		
		for(int i=0;i<binaryDiagnosticsBeans.length;i++) {
			if (i< binaryOutputActualValueWidgets.size() && binaryDiagnosticsBeans[i] != null) {
				BListDropDown actualValueComboBox = (BListDropDown)binaryOutputActualValueWidgets.get(i);		
				String selectedItem = actualValueComboBox.getSelectedItem().toString();
			    // A case-insensitive "ON" selection becomes true; anything else becomes false.
			    binaryDiagnosticsBeans[i].setEditedValue(selectedItem.equalsIgnoreCase("ON"));
			    isAtleastOneBinDiagnosticsSet = true; 
			}
		}
		
		StringBuffer ouputsFailedToDiagnose = new StringBuffer();
		boolean isAtleastOneModdDiagnosticsOnMisusageBean = false;
		for(int i=0;i<modulatingDiagnosticsBeans.length;i++) {
			if (i< modulatingOutputCurrentValueWidgets.size() && modulatingDiagnosticsBeans[i] != null) {
				try {
					// Values from 0 to 100 inclusive are accepted. For example, "42.5" sets 42.5,
					// while "150" or "abc" marks the bean as not to be diagnosed.
					float floatValue = Float.parseFloat(((BFloatTextField)modulatingOutputCurrentValueWidgets.get(i)).getText());
					if(floatValue > 100 || floatValue < 0)
						modulatingDiagnosticsBeans[i].setToBeDiagnosed(false);
					else
						modulatingDiagnosticsBeans[i].setEditedValue(Float.parseFloat(((BFloatTextField)modulatingOutputCurrentValueWidgets.get(i)).getText()));
				} catch(NumberFormatException e) {
					modulatingDiagnosticsBeans[i].setToBeDiagnosed(false);
				}
			}
		}
		
		// Collect the names of the modulating outputs that cannot be diagnosed
		for(int i=0;i<modulatingDiagnosticsBeans.length;i++) {
			if (i< modulatingOutputCurrentValueWidgets.size()) {
				if(modulatingDiagnosticsBeans[i] != null && !modulatingDiagnosticsBeans[i].isToBeDiagnosed()) {
					if(!ouputsFailedToDiagnose.toString().equals(""))
						ouputsFailedToDiagnose.append(",");
					ouputsFailedToDiagnose.append(modulatingDiagnosticsBeans[i].getName());
					if(!isAtleastOneModdDiagnosticsOnMisusageBean)
					    isAtleastOneModdDiagnosticsOnMisusageBean = true;
				} else {
					if(!finallyUpdateTheOutputs && modulatingDiagnosticsBeans[i] != null && modulatingDiagnosticsBeans[i].isToBeDiagnosed())
						finallyUpdateTheOutputs = true;
				}
			}
		}
	
		// for Manual diagnostics set
		if(!diagnosticsHandler.canInvokeManualMode())
		  isManualMode = true;
		
		// If the handler cannot invoke manual mode, the flag was just forced true. Otherwise, when
		// not manual and something is to be written, the device is switched to manual and the
		// switch is confirmed by reading the mode back.
		if(!isManualMode && (isAtleastOneBinDiagnosticsSet || finallyUpdateTheOutputs) && diagnosticsHandler.canInvokeManualMode()) {
			try {
				diagnosticsHandler.setManualMode();
			} catch (Exception e) {
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when setManualMode is called");
				showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
				return false; 
			}
			try {
				isManualMode = diagnosticsHandler.isManualMode();
			} catch(Exception e) {
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when isManualMode is called");
				showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
				return false;
			}
			if(!isManualMode) {
				showError(UIUtilityClass.getLexicon().get("Diagnostics.failed.to.set.to.manualmode"));
				return false;
			}
		}
		 
		
		if(isManualMode)
		{
			// In-use is checked again just before writing, because the mode switch above may take
			// time.
			if(isDeviceInUse()) {
				showError(TYPE.getModule().getLexicon().getText("Diagnostics.DeviceInUse.Error"));
				return false;	
			}
			 
			// Marks the device in use and its operation as Diagnostics for the duration of the
			// write.
			deviceState.invoke(deviceState.getAction("setDeviceInUse"),null); 
			deviceState.invoke(deviceState.getAction("setOperationState"),BDeviceOperationEnum.Diagnostics);
			try
			{
				diagnosticsHandler.setDiagnosticsOutput(binaryDiagnosticsBeans,modulatingDiagnosticsBeans);
			} catch (Exception e) 
			{
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("Failed in setValues method when a call to setDiagnosticsOutput is made");
				showError(UIUtilityClass.getLexicon().get("Diagnostics.SystemError"));
				return false; 
			}
			finally {
				// The finally block restores Configuration and clears in-use whether the write
				// succeeds or throws.
				deviceState.invoke(deviceState.getAction("setOperationState"),BDeviceOperationEnum.Configuration);
				deviceState.invoke(deviceState.getAction("resetDeviceInUse"),null);
			}
		}
		
		if(isAtleastOneModdDiagnosticsOnMisusageBean) {
			// The excluded names are reported after a successful write.
			showError(lexicon.getText("Diagnostics.failed.to.diagnose",new Object[] {ouputsFailedToDiagnose.toString()} ));
		}
		return true;
	}
	
	/**
	 * @see javax.baja.ui.BWidget#setEnabled(boolean)
	 **/ 
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
	}
	
	/**
	 * Shows a modal error dialog over this view.
	 */
	private final void showError(String error) {
		BAXDialog.error(this, error);
	}
	
	/**
	 * Wraps a widget in a fixed width×height canvas inside a filled border pane; for example,
	 * (viewTitle, 590, 30, ...) gives a 590×30 bar. Only labels get the font, foreground colour
	 * and alignment. Every returned container is visible and enabled, which
	 * paintUIforModulatingOutput relies on.
	 */
	private final BBorderPane makeWidgetContainer(	BWidget widget, int  width, int height, String background, String foreGround, BHalign hAlign, int padding, boolean bUpBorder, boolean label, int fontSize)  {
		BFont font;
		if(label)
			// 1: bold style
			font = BFont.make(BFont.DEFAULT.getName(), fontSize, 1);
		else
			font = BFont.make(BFont.DEFAULT.getName(), fontSize);
		BBorderPane corner = new BBorderPane();
		BCanvasPane canvasPane = new BCanvasPane();
			      
		canvasPane.setViewSize(BSize.make(width, height));
		canvasPane.computePreferredSize();
		
		widget.setBounds(0, 0, width, height);
		canvasPane.add(null, widget);
		
		canvasPane.setHalign(BHalign.center);
		canvasPane.setValign(BValign.center);
	
		canvasPane.relayoutSync();
			      
		corner.setContent(canvasPane);
		corner.setFill(BBrush.make(background));
		
		if(widget instanceof BLabel)
		{
			BLabel lbl = (BLabel) widget;
			lbl.setFont(font);
			lbl.setForeground(BBrush.make(foreGround));
			lbl.setHalign(hAlign);	
		}
	
		if(padding!=0)
			corner.setPadding(BInsets.make(padding));
		else
			corner.setPadding(BInsets.make(0));

		if (bUpBorder)
			corner.setBorder(BBorder.DEFAULT);
		else
			corner.setBorder(BBorder.none);
		corner.setVisible(true);
		corner.setEnabled(true);
			      
		return corner;
	}
	/**
	 * Fetches the device state again and compares its operation with WizardSaveInProgress; it
	 * assumes the state is a BDeviceState.
	 */
	private final boolean isWizardSaveInProgress() {
		deviceState =  UtilityClass.getAscotDeviceState(((BComponent) objDevice));
		BDeviceState ascotDevState = (BDeviceState)deviceState;
		if (ascotDevState.getOperation().equals(BDeviceOperationEnum.WizardSaveInProgress))
			return true;
		return false;
	}
	
	/**
	 * Resets the row counters and flags and creates the canvas and outer grid that
	 * createDefaultView fills in.
	 */
	private final void initFields() {
		this.no_outputs_configured = 0;
		this.isAtleastOneDigOpConfigured = false;
		this.isAtleastOneModOpConfigured = false;
		this.cp = new BCanvasPane();
		this.bpOuterGridPane = new BGridPane(1);
		this.isOpenedInBrowser = false;
		this.silentExit = false;
	}
	
	public BDiagnosticsView() {
		this.initFields();
		// Base height that paintUIWithDefaults adds row allowances to.
		this.viewHeight = 190;
		this.lexicon = getLexicon();
		// Start empty; the paint methods fill them in the same order as the rows.
		this.binaryOutputCurrentValueWidgets = new ArrayList();
		this.binaryOutputActualValueWidgets = new ArrayList();
		this.modulatingOutputCurrentValueWidgets = new ArrayList();
		this.modulatingOutputActualValueWidgets = new ArrayList();
	}
}
