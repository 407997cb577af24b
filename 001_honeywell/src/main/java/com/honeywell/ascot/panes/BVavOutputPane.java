/*
 * Edits a device's output configuration as one step of a wizard. Widgets are looked up by key in
 * the layout map, filled from the outputs bean that the UI session holds, and written back into
 * request beans when the step unloads or a selection changes. Each dropdown change sends the whole
 * outputs bean plus the changed value to a request URI, redraws every widget from the bean in the
 * response, opens or closes the matching expandable detail pane, and tells the parent container
 * which steps were modified. makeStaticReferences must run before startValidations, load and
 * unload, because those use the widget fields it assigns. Seven expandable panes share one
 * accordion subscriber and two maps that link dropdowns, panes and row labels.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.enums.BWallModuleOccStatusEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.BWidgetTable;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.log.Log;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

/**
 * Holds one field per widget of the step's layout, plus two lookup maps, four brushes and a
 * remembered radio selection that tie the widgets together. The fields stay null until createUI
 * resolves them by key, so nothing here may touch a widget before makeStaticReferences has run.
 */
public class BVavOutputPane extends BPaneBase {
	
	/**
	 * Registers the class with the Baja type system; getType returns this instance so the
	 * framework can identify and create the pane.
	 */
	public static final Type TYPE = Sys.loadType(BVavOutputPane.class);
	/**
	 * Log named after the module that TYPE was loaded from, so its output is grouped with the rest
	 * of that module.
	 */
	public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());

	/**
	 * Returns the single static TYPE, identical for every instance of the pane.
	 */
	public Type getType()
	{
		return TYPE;
	}
	
	/**
	 * Wires the layout into fields and maps. The six doLayout calls must come first: until they
	 * run every widget field is null, and the map entries below would all collapse onto a single
	 * null key instead of one entry per widget.
	 */
	public void createUI( Map panes )
	{	
		// Runs first among the layout methods because it sets brushLabelDefault from lblFan, the
		// colour later used to un-highlight row labels, and it resolves the wall-module and
		// heating-sequence panes that no other layout method touches.
		doLayoutMainOutput( panes );
		doLayoutDamperMotorSettings( panes );
		doLayoutReheatMotorSettings( panes );
		doLayoutPeripheralHeatSettings( panes );
		doLayoutFanSettings( panes );
		// Resolves the seven additional-output rows and the free analog detail pane, including
		// expaneFreeAnalog, which the maps below and several other methods depend on.
		doLayoutAdditionalOutputs( panes );
		
        // List dropdown to Expandable pane map
        listWidgetsMap.put(listDamperMotor, expaneDamperMotor);        
        // Every parameter dropdown of the damper detail pane points at that same pane.
        // EnumFieldSubscriber looks the event's widget up here and expands the result at once; a
        // widget with no entry yields null, which the two-argument showExpandablePane ignores.
        listWidgetsMap.put(listDMAnalogOutputMode, expaneDamperMotor);
        listWidgetsMap.put(listDMAnalogOutputControl, expaneDamperMotor);
        listWidgetsMap.put(listDMStartupSyncPos, expaneDamperMotor);
        listWidgetsMap.put(listDMAutoSyncPos, expaneDamperMotor);
        listWidgetsMap.put(listDMAction, expaneDamperMotor);
        listWidgetsMap.put(listDMUnoccSync, expaneDamperMotor);
        listWidgetsMap.put(listDMNetworkSync, expaneDamperMotor);
        
        // The reheat assignment dropdown and all its parameter dropdowns map to the reheat pane,
        // so changing any of them opens that pane before the server replies.
        listWidgetsMap.put(listReheat, expaneReheatMotor);
        listWidgetsMap.put(listRHAnalogOutputMode, expaneReheatMotor);
        listWidgetsMap.put(listRHAnalogOutputControl, expaneReheatMotor);
        listWidgetsMap.put(listRHStartupSyncPos, expaneReheatMotor);
        listWidgetsMap.put(listRHAutoSyncPos, expaneReheatMotor);
        listWidgetsMap.put(listRHAction, expaneReheatMotor);
        listWidgetsMap.put(listRHUnoccSync, expaneReheatMotor);
        listWidgetsMap.put(listRHNetworkSync, expaneReheatMotor);
        // The DAT-control dropdown is resolved in doLayoutReheatMotorSettings and is grouped with
        // the reheat pane here, so a change to it expands that pane as well.
        listWidgetsMap.put(listDATControlForReheat, expaneReheatMotor);
        
        // Peripheral heat group: the assignment dropdown plus its seven parameter dropdowns all
        // open the peripheral heat pane.
        listWidgetsMap.put(listPeripheralHeat, expanePeripheralHeat);
        listWidgetsMap.put(listPHAnalogOutputMode, expanePeripheralHeat);
        listWidgetsMap.put(listPHAnalogOutputControl, expanePeripheralHeat);
        listWidgetsMap.put(listPHStartupSyncPos, expanePeripheralHeat);
        listWidgetsMap.put(listPHAutoSyncPos, expanePeripheralHeat);
        listWidgetsMap.put(listPHAction, expanePeripheralHeat);
        listWidgetsMap.put(listPHUnoccSync, expanePeripheralHeat);
        listWidgetsMap.put(listPHNetworkSync, expanePeripheralHeat);
        
        // Fan group, built the same way as the damper group above, with eight dropdowns mapped to
        // expaneFan.
        listWidgetsMap.put(listFan, expaneFan);
        listWidgetsMap.put(listFanAnalogOutputMode, expaneFan);
        listWidgetsMap.put(listFanAnalogOutputControl, expaneFan);
        listWidgetsMap.put(listFanStartupSyncPos, expaneFan);
        listWidgetsMap.put(listFanAutoSyncPos, expaneFan);
        listWidgetsMap.put(listFanAction, expaneFan);
        listWidgetsMap.put(listFanUnoccSync, expaneFan);
        listWidgetsMap.put(listFanNetworkSync, expaneFan);

        // The wall-module LED row has only an assignment dropdown and two analog dropdowns, so
        // three entries cover it.
        listWidgetsMap.put(listWallModuleOccStatusLED, expaneWallModLED);
        listWidgetsMap.put(listWallModLEDAnalogOutputMode, expaneWallModLED);
        listWidgetsMap.put(listWallModLEDAnalogOutputControl, expaneWallModLED);

        // The heating-sequence dropdown is the only widget mapped to its pane.
        listWidgetsMap.put(listHeatingSeq, expaneHeatingSeq);
        // Among the seven additional-output rows, only the free analog assignment and its
        // parameter dropdowns get entries. The aux digital, aux pulse and free digital and free
        // pulse rows are absent, so changing them expands nothing before the response arrives.
        listWidgetsMap.put(listFreeAnalogOutput, expaneFreeAnalog);
        listWidgetsMap.put(listFAAnalogOutputMode, expaneFreeAnalog);
        listWidgetsMap.put(listFAAnalogOutputControl, expaneFreeAnalog);
        listWidgetsMap.put(listFAStartupSyncPos, expaneFreeAnalog);
        listWidgetsMap.put(listFAAutoSyncPos, expaneFreeAnalog);
        listWidgetsMap.put(listFAAction, expaneFreeAnalog);
        listWidgetsMap.put(listFAUnoccSync, expaneFreeAnalog);
        listWidgetsMap.put(listFANetworkSync, expaneFreeAnalog);
        
        // Maps each expandable pane to the row label that is highlighted together with it. Its
        // keys are the full set of panes that the single-argument showExpandablePane resets, so a
        // pane missing here would never be collapsed by the accordion.
        expaneWidgetsMap.put(expaneDamperMotor, lblDamperMotor);
        expaneWidgetsMap.put(expaneReheatMotor, lblReheat);
        expaneWidgetsMap.put(expanePeripheralHeat, lblPeripheralHeat);
        // The heating-sequence pane has no row label, but it still needs a key so that the
        // accordion reset collapses it. The null value is skipped when labels are recoloured.
        expaneWidgetsMap.put(expaneHeatingSeq, null);
        expaneWidgetsMap.put(expaneFan, lblFan);
        expaneWidgetsMap.put(expaneWallModLED, lblWallModuleOccStatusLED);
        expaneWidgetsMap.put(expaneFreeAnalog, lblFreeAnalogOutput); 
        
        // A single subscriber instance serves all seven panes, because it reads the pane from each
        // event rather than holding one.
        expaneSubscriber = new ExpandablePaneSubscriber();
        // Subscribes the same seven panes that are keys of expaneWidgetsMap, so clicking any of
        // them runs the accordion logic.
        expaneSubscriber.subscribe(expaneDamperMotor);
        expaneSubscriber.subscribe(expaneReheatMotor);
        expaneSubscriber.subscribe(expanePeripheralHeat);
        expaneSubscriber.subscribe(expaneHeatingSeq);
        expaneSubscriber.subscribe(expaneFan);
        expaneSubscriber.subscribe(expaneWallModLED);
        expaneSubscriber.subscribe(expaneFreeAnalog);
        
	}
	
	   /**
	    * Resolves the main table: row labels, assignment dropdowns, name fields, column headers
	    * and the parameters heading. A key missing from panes leaves its field null, and for the
	    * widgets that are styled here that means a NullPointerException during createUI.
	    */
	   private final void doLayoutMainOutput(Map panes)
	    {        
	        // The row labels are cast straight from the map. Those later used as values of
	        // expaneWidgetsMap receive the highlight brush when their pane is opened.
	        lblDamperMotor = (BLabel) panes.get("lbl_damper_motor");
	        lblReheat = (BLabel) panes.get("lbl_reheat");
            lblFan = (BLabel) panes.get("lbl_fan");
            lblPeripheralHeat = (BLabel) panes.get("lbl_peripheral_heat");
            lblHeatingSeq = (BLabel) panes.get("lbl_heating_seq");
            lblWallModuleOccStatusLED = (BLabel) panes.get("lbl_wall_mod_occ_status");
            lblModulateReheatFlow = (BLabel) panes.get("lbl_modulate_reheat_flow");
            lblDATControlForReheat = (BLabel) panes.get("lbl_dat_control_for_reheat");
            lblPeripheralMinPos = (BLabel) panes.get("lbl_peripheral_min_pos");
            lblPeripheralMinPosUnit = (BLabel) panes.get("lbl_peripheral_min_pos_unit");
            
            // Replaces the BBrush.DEFAULT set in initFields with whatever background the layout
            // gave lblFan. Every label that the accordion un-highlights returns to this brush, so
            // lblFan must be present in the map.
            brushLabelDefault = lblFan.getBackground();
            
	        //Dropdowns  
	        listDamperMotor = (BEnumDropDown) panes.get("list_damper_motor");
	        // Assignment dropdowns of the main table; each one gets an EnumFieldSubscriber in
	        // startValidations that sends opParamField false together with its output's bean name.
	        listReheat = (BEnumDropDown) panes.get("list_reheat");
            listFan = (BEnumDropDown) panes.get("list_fan");
            listPeripheralHeat = (BEnumDropDown) panes.get("list_peripheral_heat");
            listHeatingSeq = (BEnumDropDown) panes.get("list_heating_seq");
            listWallModuleOccStatusLED = (BEnumDropDown) panes.get("list_wall_mod_occ_status");
            
            // The wall-module LED and heating-sequence panes live in the main layout rather than
            // in a detail method. They start with brushSummaryDefault, the same colour the
            // accordion reset applies, so collapsed panes look alike from the start.
            expaneWallModLED = (BExpandablePane) panes.get("expaneWallModLED");
            expaneWallModLED.setSummaryBackground(brushSummaryDefault);
            expaneHeatingSeq = (BExpandablePane) panes.get("expaneHeatingSeq");
            expaneHeatingSeq.setSummaryBackground(brushSummaryDefault);
            
            // The two analog dropdowns inside the LED pane; populateBean and populateWidgets map
            // them to the LED's analog mode and control.
            listWallModLEDAnalogOutputMode = (BEnumDropDown) panes.get("listWallModLEDAnalogOutputMode");
            listWallModLEDAnalogOutputControl = (BEnumDropDown) panes.get("listWallModLEDAnalogOutputControl");
            //Text fields            
            txtDamperMotor = (BStringTextField) panes.get("txt_damper_motor");
	        // Name text fields, copied to and from each output's name by copyStringBeanProperties
	        // and setStringText.
	        txtReheat = (BStringTextField) panes.get("txt_reheat");
            txtFan = (BStringTextField) panes.get("txt_fan");  
            txtPeripheralHeat = (BStringTextField) panes.get("txt_peripheral_heat");
            txtWallModuleOccStatusLED = (BStringTextField) panes.get("txt_wall_mod_occ_status");
            
            //Table
            lblHdOutput = (BLabel) panes.get("lbl_output");
            // Column header labels of the outputs table; the lines below give all three the shared
            // heading colours.
            lblHdOutputAssignment = (BLabel) panes.get("lbl_output_assign");
            lblHdOutputName = (BLabel) panes.get("lbl_output_name");

            // Heading brushes come from UIUtilityClass constants, so these headers match the other
            // panes that use them.
            lblHdOutput.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
            lblHdOutputAssignment.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
            lblHdOutputName.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
            
            lblHdOutput.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
            lblHdOutputAssignment.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
            lblHdOutputName.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
            
            
            // The outputs table is kept in a field; its rows are the widgets resolved individually
            // above.
            tblOutputs = (BWidgetTable) panes.get("tblOutputs");
            
            // Output parameters heading
            BLabel lbl = (BLabel)panes.get("lbl_output_params");
            // The parameters heading gets the group heading font, a solid background made from
            // hdRed, hdGreen and hdBlue (153 each), and fixed bounds, so it is drawn independently
            // of where the layout placed it.
            lbl.setFont(UIUtilityClass.FONTGROUPHEADING);
            lbl.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
            lbl.setBackground(BBrush.makeSolid(BColor.make(hdRed, hdGreen, hdBlue )));
            // Fixed placement from the constants: x 0, y 199, width 570, height 15.
            lbl.setBounds( hdX, hdY, hdW, hdH );
            // Left alignment keeps the heading text at the start of its 570-wide bar.
            lbl.setHalign( BHalign.left );
	    }
	    
	    /**
	     * Resolves the damper detail pane: labels, dropdowns and number fields grouped into
	     * analog, PWM and floating border panes. The reheat, peripheral heat, fan and free analog
	     * methods repeat the same shape with a different key prefix, so a new setting has to be
	     * added to each of them and to both populate methods.
	     */
	    private final void doLayoutDamperMotorSettings(Map panes)
	    {
	        // Caption labels are only resolved here; none of them is restyled or toggled by the
	        // methods in this class.
	        lblDMAnalogOutputMode = (BLabel) panes.get("lblDMAnalogOutputMode");
	        lblDMAnalogOutputControl = (BLabel) panes.get("lblDMAnalogOutputControl");
	        lblDMPWMPeriod = (BLabel) panes.get("lblDMPWMPeriod");
	        lblDMPWMZeroScale = (BLabel) panes.get("lblDMPWMZeroScale");
	        lblDMPWMFullScale = (BLabel) panes.get("lblDMPWMFullScale");
	        lblDMFloatingMotorTravelTime = (BLabel) panes.get("lblDMFloatingMotorTravelTime");
	        lblDMStartupSyncPos = (BLabel) panes.get("lblDMStartupSyncPos");
	        // The widget behind key "lblDMStartupDelay" is stored in lblDMStartopDelay; the key
	        // and the field name differ, and the key is what must match the layout.
	        lblDMStartopDelay = (BLabel) panes.get("lblDMStartupDelay");
	        lblDMAutoSyncPos = (BLabel) panes.get("lblDMAutoSyncPos");
	        lblDMAutoSyncInterval = (BLabel) panes.get("lblDMAutoSyncInterval");
	        // Analog mode and control dropdowns. Each is subscribed with opParamField true, so its
	        // changed value travels straight in the ChangedBean of the request.
	        listDMAnalogOutputMode = (BEnumDropDown) panes.get("listDMAnalogOutputMode");
	        listDMAnalogOutputControl = (BEnumDropDown) panes.get("listDMAnalogOutputControl");
	        // PWM and floating values are float fields, copied with copyFloatBeanProperties and
	        // shown with setFloatText and a unit label.
	        txtDMPWMPeriod = (BFloatTextField) panes.get("txtDMPWMPeriod");
	        txtDMPWMZeroScale = (BFloatTextField) panes.get("txtDMPWMZeroScale");
	        txtDMPWMFullScale = (BFloatTextField) panes.get("txtDMPWMFullScale");
	        txtDMFloatingMotorTravelTime = (BFloatTextField) panes.get("txtDMFloatingMotorTravelTime");
	        listDMStartupSyncPos = (BEnumDropDown) panes.get("listDMStartupSyncPos");
	        txtDMStartupDelay = (BFloatTextField) panes.get("txtDMStartupDelay");
	        listDMAutoSyncPos = (BEnumDropDown) panes.get("listDMAutoSyncPos");
	        // The auto-sync interval alone is an integer field, so it pairs with
	        // copyIntegerBeanProperties and setIntText rather than the float helpers.
	        txtDMAutoSyncInterval = (BIntegerTextField) panes.get("txtDMAutoSyncInterval");
	        listDMAction = (BEnumDropDown) panes.get("listDMAction");
	        listDMUnoccSync = (BEnumDropDown) panes.get("listDMUnoccSync");
	        listDMNetworkSync = (BEnumDropDown) panes.get("listDMNetworkSync");
	        
	        // Unit labels are passed to setFloatText and setIntText in populateWidgets, next to
	        // the matching field.
	        lblDMPWMPeriodUnit = (BLabel) panes.get("lblDMPWMPeriodUnit");
            lblDMPWMZeroScaleUnit = (BLabel) panes.get("lblDMPWMZeroScaleUnit");
            lblDMPWMFullScaleUnit = (BLabel) panes.get("lblDMPWMFullScaleUnit");
            lblDMPWMRule = (BLabel) panes.get("lblDMPWMRule");
            lblDMFloatingMotorTravelTimeUnit = (BLabel) panes.get("lblDMFloatingMotorTravelTimeUnit");
            lblDMStartupDelayUnit = (BLabel) panes.get("lblDMStartupDelayUnit");
            lblDMAutoSyncIntervalUnit = (BLabel) panes.get("lblDMAutoSyncIntervalUnit");
	        
	        // The three border panes group the settings by output kind; the lines below set their
	        // title labels bold 11pt, which needs each getLabel to return a BLabel.
	        bpDMAnalogSettings = (BBorderPane)panes.get("bpDMAnalogSettings");
            bpDMPWMSettings = (BBorderPane)panes.get("bpDMPWMSettings");
            bpDMFloatingSettings = (BBorderPane)panes.get("bpDMFloatingSettings");
            ((BLabel)bpDMAnalogSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpDMPWMSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpDMFloatingSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            
            // paneDamperMotor is the inner content, while expaneDamperMotor is the collapsible
            // wrapper used in both maps and in every show or collapse call.
            paneDamperMotor = (BWidget)(panes.get("paneDamperMotor"));
            expaneDamperMotor = (BExpandablePane)(panes.get("expaneDamperMotor"));
            // Starts collapsed-looking with brushSummaryDefault, like the other panes.
            expaneDamperMotor.setSummaryBackground(brushSummaryDefault);
	    }
	    
	    /**
	     * Resolves the reheat detail pane, built the same way as the damper pane but with two
	     * extras: the DAT-control dropdown and the pair of Yes/No radio buttons for modulated
	     * reheat flow.
	     */
	    private final void doLayoutReheatMotorSettings(Map panes)
	    {	        
	        lblRHAnalogOutputMode = (BLabel) panes.get("lblRHAnalogOutputMode");
	        lblRHAnalogOutputControl = (BLabel) panes.get("lblRHAnalogOutputControl");
	        lblRHPWMPeriod = (BLabel) panes.get("lblRHPWMPeriod");
	        lblRHPWMZeroScale = (BLabel) panes.get("lblRHPWMZeroScale");
	        lblRHPWMFullScale = (BLabel) panes.get("lblRHPWMFullScale");
	        lblRHFloatingMotorTravelTime = (BLabel) panes.get("lblRHFloatingMotorTravelTime");
	        lblRHStartupSyncPos = (BLabel) panes.get("lblRHStartupSyncPos");
	        lblRHStartupDelay = (BLabel) panes.get("lblRHStartupDelay");
	        lblRHAutoSyncPos = (BLabel) panes.get("lblRHAutoSyncPos");
	        lblRHAutoSyncInterval = (BLabel) panes.get("lblRHAutoSyncInterval");
	        listRHAnalogOutputMode = (BEnumDropDown) panes.get("listRHAnalogOutputMode");
	        listRHAnalogOutputControl = (BEnumDropDown) panes.get("listRHAnalogOutputControl");
	        txtRHPWMPeriod = (BFloatTextField) panes.get("txtRHPWMPeriod");
	        txtRHPWMZeroScale = (BFloatTextField) panes.get("txtRHPWMZeroScale");
	        txtRHPWMFullScale = (BFloatTextField) panes.get("txtRHPWMFullScale");
	        txtRHFloatingMotorTravelTime = (BFloatTextField) panes.get("txtRHFloatingMotorTravelTime");
	        listRHStartupSyncPos = (BEnumDropDown) panes.get("listRHStartupSyncPos");
	        txtRHStartupDelay = (BFloatTextField) panes.get("txtRHStartupDelay");
	        listRHAutoSyncPos = (BEnumDropDown) panes.get("listRHAutoSyncPos");
	        txtRHAutoSyncInterval = (BIntegerTextField) panes.get("txtRHAutoSyncInterval");
	        listRHAction = (BEnumDropDown) panes.get("listRHAction");
	        listRHUnoccSync = (BEnumDropDown) panes.get("listRHUnoccSync");
	        listRHNetworkSync = (BEnumDropDown) panes.get("listRHNetworkSync");
	        // Although its key follows the main-table naming, this dropdown is stored here and
	        // mapped to the reheat pane in createUI.
	        listDATControlForReheat = (BEnumDropDown) panes.get("list_dat_control_for_reheat");
	        lblRHPWMPeriodUnit = (BLabel) panes.get("lblRHPWMPeriodUnit");
            lblRHPWMZeroScaleUnit = (BLabel) panes.get("lblRHPWMZeroScaleUnit");
            lblRHPWMFullScaleUnit = (BLabel) panes.get("lblRHPWMFullScaleUnit");
            lblRHPWMRule = (BLabel) panes.get("lblRHPWMRule");
            lblRHFloatingMotorTravelTimeUnit = (BLabel) panes.get("lblRHFloatingMotorTravelTimeUnit");
            lblRHStartupDelayUnit = (BLabel) panes.get("lblRHStartupDelayUnit");
            lblRHAutoSyncIntervalUnit = (BLabel) panes.get("lblRHAutoSyncIntervalUnit");
            
            // The Yes/No pair stands for one boolean. populateBean reads only the Yes button, and
            // populateWidgets selects one of the two buttons from the bean value.
            rdModulateReheatFlowYes = (BRadioButton) panes.get("rd_modulate_reheat_flow_yes");
            rdModulateReheatFlowNo = (BRadioButton) panes.get("rd_modulate_reheat_flow_no");
            rdModulateReheatFlowYes.setCommand(new ToggleCommand(rdModulateReheatFlowYes, "Yes"), false, false);
            rdModulateReheatFlowNo.setCommand(new ToggleCommand(rdModulateReheatFlowYes, "No"), false, false);
            // The group holds both toggle commands so that selecting one button clears the other,
            // which is what lets the Yes state alone represent the value. The casts need
            // getCommand to return the ToggleCommand set just above.
            ToggleCommandGroup tgrp = new ToggleCommandGroup();
            tgrp.add((ToggleCommand)rdModulateReheatFlowYes.getCommand());
            tgrp.add((ToggleCommand)rdModulateReheatFlowNo.getCommand());
            
            // Analog, PWM and floating border panes of the reheat pane; their titles are made bold
            // below.
            bpRHAnalogSettings = (BBorderPane)panes.get("bpRHAnalogSettings");
            bpRHPWMSettings = (BBorderPane)panes.get("bpRHPWMSettings");
            bpRHFloatingSettings = (BBorderPane)panes.get("bpRHFloatingSettings");
            ((BLabel)bpRHAnalogSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpRHPWMSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpRHFloatingSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            
            paneReheatMotor = (BWidget)(panes.get("paneReheatMotor"));            
            // The collapsible wrapper of the reheat pane, used as a key in expaneWidgetsMap and as
            // the target of eighteen dropdowns in listWidgetsMap.
            expaneReheatMotor = (BExpandablePane)(panes.get("expaneReheatMotor"));
            expaneReheatMotor.setSummaryBackground(brushSummaryDefault);
	    }
	    
	    /**
	     * Resolves the peripheral heat detail pane, built like the damper pane but with one more
	     * float field for the minimum position, stored at the top level of the outputs bean.
	     */
	    private final void doLayoutPeripheralHeatSettings(Map panes)
	    {	        
	        lblPHAnalogOutputMode = (BLabel) panes.get("lblPHAnalogOutputMode");
	        lblPHAnalogOutputControl = (BLabel) panes.get("lblPHAnalogOutputControl");
	        lblPHPWMPeriod = (BLabel) panes.get("lblPHPWMPeriod");
	        lblPHPWMZeroScale = (BLabel) panes.get("lblPHPWMZeroScale");
	        lblPHPWMFullScale = (BLabel) panes.get("lblPHPWMFullScale");
	        lblPHFloatingMotorTravelTime = (BLabel) panes.get("lblPHFloatingMotorTravelTime");
	        lblPHStartupSyncPos = (BLabel) panes.get("lblPHStartupSyncPos");
	        lblPHStartopDelay = (BLabel) panes.get("lblPHStartupDelay");
	        lblPHAutoSyncPos = (BLabel) panes.get("lblPHAutoSyncPos");
	        lblPHAutoSyncInterval = (BLabel) panes.get("lblPHAutoSyncInterval");
	        listPHAnalogOutputMode = (BEnumDropDown) panes.get("listPHAnalogOutputMode");
	        listPHAnalogOutputControl = (BEnumDropDown) panes.get("listPHAnalogOutputControl");
	        txtPHPWMPeriod = (BFloatTextField) panes.get("txtPHPWMPeriod");
	        txtPHPWMZeroScale = (BFloatTextField) panes.get("txtPHPWMZeroScale");
	        txtPHPWMFullScale = (BFloatTextField) panes.get("txtPHPWMFullScale");
	        txtPHFloatingMotorTravelTime = (BFloatTextField) panes.get("txtPHFloatingMotorTravelTime");
	        listPHStartupSyncPos = (BEnumDropDown) panes.get("listPHStartupSyncPos");
	        txtPHStartupDelay = (BFloatTextField) panes.get("txtPHStartupDelay");
	        listPHAutoSyncPos = (BEnumDropDown) panes.get("listPHAutoSyncPos");
	        txtPHAutoSyncInterval = (BIntegerTextField) panes.get("txtPHAutoSyncInterval");
	        listPHAction = (BEnumDropDown) panes.get("listPHAction");
	        listPHUnoccSync = (BEnumDropDown) panes.get("listPHUnoccSync");
	        listPHNetworkSync = (BEnumDropDown) panes.get("listPHNetworkSync");
	        lblPHPWMPeriodUnit = (BLabel) panes.get("lblPHPWMPeriodUnit");
            lblPHPWMZeroScaleUnit = (BLabel) panes.get("lblPHPWMZeroScaleUnit");
            lblPHPWMFullScaleUnit = (BLabel) panes.get("lblPHPWMFullScaleUnit");
            lblPHPWMRule = (BLabel) panes.get("lblPHPWMRule");
            lblPHFloatingMotorTravelTimeUnit = (BLabel) panes.get("lblPHFloatingMotorTravelTimeUnit");
            lblPHStartupDelayUnit = (BLabel) panes.get("lblPHStartupDelayUnit");
            lblPHAutoSyncIntervalUnit = (BLabel) panes.get("lblPHAutoSyncIntervalUnit");
            // The minimum-position field belongs to no border pane; populateBean copies it to
            // getPeripheralMinPos, and populateWidgets shows it with lblPeripheralMinPosUnit.
            txtPeripheralMinPos = (BFloatTextField) panes.get("txt_peripheral_min_pos");
            
            bpPHAnalogSettings = (BBorderPane)panes.get("bpPHAnalogSettings");
            bpPHPWMSettings = (BBorderPane)panes.get("bpPHPWMSettings");
            bpPHFloatingSettings = (BBorderPane)panes.get("bpPHFloatingSettings");
            ((BLabel)bpPHAnalogSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpPHPWMSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpPHFloatingSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            
            panePeripheralHeat = (BWidget)(panes.get("panePeripheralHeat"));             
            // Wrapper pane of peripheral heat, opened by hideUnhidePanes when one of its three
            // setting groups is enabled.
            expanePeripheralHeat = (BExpandablePane)(panes.get("expanePeripheralHeat"));
            expanePeripheralHeat.setSummaryBackground(brushSummaryDefault);
	    }
	    
	    /**
	     * Resolves the fan detail pane, built on the same pattern as the damper pane with the
	     * "Fan" key prefix.
	     */
	    private final void doLayoutFanSettings(Map panes)
	    {	        
	        lblFanAnalogOutputMode = (BLabel) panes.get("lblFanAnalogOutputMode");
	        lblFanAnalogOutputControl = (BLabel) panes.get("lblFanAnalogOutputControl");
	        lblFanPWMPeriod = (BLabel) panes.get("lblFanPWMPeriod");
	        lblFanPWMZeroScale = (BLabel) panes.get("lblFanPWMZeroScale");
	        lblFanPWMFullScale = (BLabel) panes.get("lblFanPWMFullScale");
	        lblFanFloatingMotorTravelTime = (BLabel) panes.get("lblFanFloatingMotorTravelTime");
	        lblFanStartupSyncPos = (BLabel) panes.get("lblFanStartupSyncPos");
	        lblFanStartopDelay = (BLabel) panes.get("lblFanStartupDelay");
	        lblFanAutoSyncPos = (BLabel) panes.get("lblFanAutoSyncPos");
	        lblFanAutoSyncInterval = (BLabel) panes.get("lblFanAutoSyncInterval");
	        listFanAnalogOutputMode = (BEnumDropDown) panes.get("listFanAnalogOutputMode");
	        listFanAnalogOutputControl = (BEnumDropDown) panes.get("listFanAnalogOutputControl");
	        txtFanPWMPeriod = (BFloatTextField) panes.get("txtFanPWMPeriod");
	        txtFanPWMZeroScale = (BFloatTextField) panes.get("txtFanPWMZeroScale");
	        txtFanPWMFullScale = (BFloatTextField) panes.get("txtFanPWMFullScale");
	        txtFanFloatingMotorTravelTime = (BFloatTextField) panes.get("txtFanFloatingMotorTravelTime");
	        listFanStartupSyncPos = (BEnumDropDown) panes.get("listFanStartupSyncPos");
	        txtFanStartupDelay = (BFloatTextField) panes.get("txtFanStartupDelay");
	        listFanAutoSyncPos = (BEnumDropDown) panes.get("listFanAutoSyncPos");
	        txtFanAutoSyncInterval = (BIntegerTextField) panes.get("txtFanAutoSyncInterval");
	        listFanAction = (BEnumDropDown) panes.get("listFanAction");
	        listFanUnoccSync = (BEnumDropDown) panes.get("listFanUnoccSync");
	        listFanNetworkSync = (BEnumDropDown) panes.get("listFanNetworkSync");
	        
	        lblFanPWMPeriodUnit = (BLabel) panes.get("lblFanPWMPeriodUnit");
            lblFanPWMZeroScaleUnit = (BLabel) panes.get("lblFanPWMZeroScaleUnit");
            lblFanPWMFullScaleUnit = (BLabel) panes.get("lblFanPWMFullScaleUnit");
            lblFanPWMRule = (BLabel) panes.get("lblFanPWMRule");
            lblFanFloatingMotorTravelTimeUnit = (BLabel) panes.get("lblFanFloatingMotorTravelTimeUnit");
            lblFanStartupDelayUnit = (BLabel) panes.get("lblFanStartupDelayUnit");
            lblFanAutoSyncIntervalUnit = (BLabel) panes.get("lblFanAutoSyncIntervalUnit");
	        
	        bpFanAnalogSettings = (BBorderPane)panes.get("bpFanAnalogSettings");
            bpFanPWMSettings = (BBorderPane)panes.get("bpFanPWMSettings");
            bpFanFloatingSettings = (BBorderPane)panes.get("bpFanFloatingSettings");
            ((BLabel)bpFanAnalogSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpFanPWMSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpFanFloatingSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            
            paneFan = (BWidget)(panes.get("paneFan"));
	        // Fan wrapper pane; expanded by the fan branch of hideUnhidePanes and by any fan
	        // dropdown through listWidgetsMap.
	        expaneFan = (BExpandablePane)(panes.get("expaneFan"));
	        expaneFan.setSummaryBackground(brushSummaryDefault);
	    }
	    
	    /**
	     * Resolves the seven additional-output rows, keyed lbl_, list_ and txt_addtnl_op_1 to 7.
	     * Row 5 also owns the free analog detail pane; the other rows carry only an assignment and
	     * a name.
	     */
	    private final void doLayoutAdditionalOutputs(Map panes)
	    {
	        // Row 1: label, assignment dropdown and name field. populateBean pairs it with
	        // getAuxDigital.
	        lblAuxDigiOutput = (BLabel) panes.get("lbl_addtnl_op_1");
	        listAuxDigiOutput = (BEnumDropDown) panes.get("list_addtnl_op_1");
	        txtAuxDigiOutput = (BStringTextField) panes.get("txt_addtnl_op_1");
	        
	        // Row 2, paired with getAuxPulseOn in both populate methods.
	        lblAuxPulseOn = (BLabel) panes.get("lbl_addtnl_op_2");
	        listAuxPulseOn = (BEnumDropDown) panes.get("list_addtnl_op_2");
	        txtAuxPulseOn = (BStringTextField) panes.get("txt_addtnl_op_2");
	        
	        // Row 3, paired with getAuxPulseOff.
	        lblAuxPulseOff = (BLabel) panes.get("lbl_addtnl_op_3");
	        listAuxPulseOff = (BEnumDropDown) panes.get("list_addtnl_op_3");
	        txtAuxPulseOff = (BStringTextField) panes.get("txt_addtnl_op_3");
	        
	        // Row 4, paired with getFreeDigital.
	        lblFreeDigitalOutput = (BLabel) panes.get("lbl_addtnl_op_4");
	        listFreeDigitalOutput = (BEnumDropDown) panes.get("list_addtnl_op_4");
	        txtFreeDigitalOutput = (BStringTextField) panes.get("txt_addtnl_op_4");
	        
	        // Row 5, the free analog output. Its label is the one highlighted together with
	        // expaneFreeAnalog by the accordion.
	        lblFreeAnalogOutput = (BLabel) panes.get("lbl_addtnl_op_5");
	        listFreeAnalogOutput = (BEnumDropDown) panes.get("list_addtnl_op_5");
	        txtFreeAnalogOutput = (BStringTextField) panes.get("txt_addtnl_op_5");
	        
	        // The free analog wrapper uses the key "expaneFAOutput", which differs from the field
	        // name.
	        expaneFreeAnalog = (BExpandablePane) panes.get("expaneFAOutput");
	        expaneFreeAnalog.setSummaryBackground(brushSummaryDefault);
	        // Parameter dropdowns of the free analog pane. Each is subscribed with opParamField
	        // true and an empty bean name, so a server error does not roll them back.
	        listFAAnalogOutputMode = (BEnumDropDown) panes.get("listFAAnalogOutputMode");
	        listFAAnalogOutputControl = (BEnumDropDown) panes.get("listFAAnalogOutputControl");
	        txtFAPWMPeriod = (BFloatTextField) panes.get("txtFAPWMPeriod");
	        txtFAPWMZeroScale = (BFloatTextField) panes.get("txtFAPWMZeroScale");
	        txtFAPWMFullScale = (BFloatTextField) panes.get("txtFAPWMFullScale");
	        txtFAFloatingMotorTravelTime = (BFloatTextField) panes.get("txtFAFloatingMotorTravelTime");
	        listFAStartupSyncPos = (BEnumDropDown) panes.get("listFAStartupSyncPos");
	        txtFAStartupDelay = (BFloatTextField) panes.get("txtFAStartupDelay");
	        listFAAutoSyncPos = (BEnumDropDown) panes.get("listFAAutoSyncPos");
	        txtFAAutoSyncInterval = (BIntegerTextField) panes.get("txtFAAutoSyncInterval");
	        listFAAction = (BEnumDropDown) panes.get("listFAAction");
	        listFAUnoccSync = (BEnumDropDown) panes.get("listFAUnoccSync");
	        listFANetworkSync = (BEnumDropDown) panes.get("listFANetworkSync");
	        
	        // Unit labels for the free analog number fields, passed to setFloatText and setIntText
	        // in populateWidgets.
	        lblFAPWMPeriodUnit = (BLabel) panes.get("lblFAPWMPeriodUnit");
            lblFAPWMZeroScaleUnit = (BLabel) panes.get("lblFAPWMZeroScaleUnit");
            lblFAPWMFullScaleUnit = (BLabel) panes.get("lblFAPWMFullScaleUnit");
            lblFAPWMRule = (BLabel) panes.get("lblFAPWMRule");
            lblFAFloatingMotorTravelTimeUnit = (BLabel) panes.get("lblFAFloatingMotorTravelTimeUnit");
            lblFAStartupDelayUnit = (BLabel) panes.get("lblFAStartupDelayUnit");
            lblFAAutoSyncIntervalUnit = (BLabel) panes.get("lblFAAutoSyncIntervalUnit");
	        
	        bpFAAnalogSettings = (BBorderPane)panes.get("bpDMAnalogSettings");
            bpFAPWMSettings = (BBorderPane)panes.get("bpDMPWMSettings");
            bpFAFloatingSettings = (BBorderPane)panes.get("bpDMFloatingSettings");
            ((BLabel)bpFAAnalogSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpFAPWMSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            ((BLabel)bpFAFloatingSettings.getLabel()).setFont(BFont.make("bold 11pt"));
            
            // Inner content pane of the free analog output.
            paneFA = (BWidget)(panes.get("paneFA"));
	        
	        // Rows 6 and 7, the free pulse outputs, paired with getFreePulseOn and
	        // getFreePulseOff.
	        lblFreePulseOn = (BLabel) panes.get("lbl_addtnl_op_6");
	        listFreePulseOn = (BEnumDropDown) panes.get("list_addtnl_op_6");
	        txtFreePulseOn = (BStringTextField) panes.get("txt_addtnl_op_6");
	        
	        lblFreePulseOff = (BLabel) panes.get("lbl_addtnl_op_7");
	        listFreePulseOff= (BEnumDropDown) panes.get("list_addtnl_op_7");
	        txtFreePulseOff = (BStringTextField) panes.get("txt_addtnl_op_7");
	    }
	    

	    /**
	     * Runs super.load, then asks the server to load the outputs and fills every widget from
	     * the session's device configuration. Afterwards it puts focus on the damper dropdown and
	     * collapses all seven panes, so the step opens with nothing expanded.
	     */
	    @Override
		public void load() throws StepContainerException
		{
			super.load();
			
			final BVavContainer parent = (BVavContainer)getParentContainer();
			// Load request handler: the first argument is 0 (unload uses 1, changes use 3), and
			// the controller, session id and lexicon come from the parent container and this pane.
			new UIRequestHandler(0, parent.getUiFwController(), parent.getUiFwSessionId(), lx) {
				
				// Loading needs no input, so the request is left as it is.
				@Override
				public void populateRequestData(IUIFwRequest request) throws StepContainerException
				{

				}

				@Override
				public void handleResponseData(IUIFwResponse response)
				{
					// The values are read from the session's DeviceConfigBean, not from a bean in
					// the response, so the session must already hold a BVavDeviceConfigBean under
					// that name.
					BVavOutputsConfigurationBean outputs = ((BVavDeviceConfigBean)response.getSession().getBean("DeviceConfigBean")).getOutputs();
					populateWidgets(outputs);
				}
				
				// URI for the load request handler.
				public String getRequestUri() { return "vavWizard.LoadOutputs"; }
				
			}.submitRequest(this);
			
			// The damper dropdown is the first control of the step, so focus starts there.
			listDamperMotor.requestFocus();
			
			// Collapse all the expandable panes
	        this.collapseExpandablePanes ();
		}
	    
		/**
		 * Called by the framework with the layout's widgets keyed by name. createUI must run here,
		 * before startValidations, load or unload read any widget field.
		 */
		@Override
		public void makeStaticReferences( Map panes )
		{
			super.makeStaticReferences( panes );
			this.createUI( panes );
		}
		
		/**
		 * Attaches one EnumFieldSubscriber per dropdown, each with a request URI, a bean name and
		 * opParamField. Assignment dropdowns pass false plus their output's bean name, so a server
		 * error restores the previous assignment. Most parameter dropdowns pass true with an empty
		 * name and are never restored. Exceptions: the fan parameter dropdowns pass false with
		 * "fanMotorConfiguration"; the LED analog dropdowns pass false with an empty name; the
		 * heating sequence passes true with "heatingSequence". The reheat and peripheral analog
		 * mode and control dropdowns are not reached by createUI and are subscribed here.
		 */
		@Override
		public void startValidations()
		{
		    // Configure Damper
		    (new EnumFieldSubscriber(listDamperMotor, "vavWizard.OnChangeDamperType", "damperMotorConfiguration", false)).subscribe(listDamperMotor.getList());
		    
		    (new EnumFieldSubscriber(listDMAnalogOutputMode, "vavWizard.OnChangeDamperAnalogOutputMode", "", true)).subscribe(listDMAnalogOutputMode.getList());
		    (new EnumFieldSubscriber(listDMAnalogOutputControl, "vavWizard.OnChangeDamperAnalogOutputControl", "", true)).subscribe(listDMAnalogOutputControl.getList());
		    (new EnumFieldSubscriber(listDMStartupSyncPos, "vavWizard.OnChangeDamperStartUpSynchronizationPosition", "", true)).subscribe(listDMStartupSyncPos.getList());
		    (new EnumFieldSubscriber(listDMAutoSyncPos, "vavWizard.OnChangeDamperAutoSynchronizationPosition", "", true)).subscribe(listDMAutoSyncPos.getList());
		    (new EnumFieldSubscriber(listDMAction, "vavWizard.OnChangeDamperAction", "", true)).subscribe(listDMAction.getList());
		    (new EnumFieldSubscriber(listDMUnoccSync, "vavWizard.OnChangeDamperUnoccSync", "", true)).subscribe(listDMUnoccSync.getList());
		    (new EnumFieldSubscriber(listDMNetworkSync, "vavWizard.OnChangeDamperNetworkSync", "", true)).subscribe(listDMNetworkSync.getList());
		    
		    // Configure Reheat
            (new EnumFieldSubscriber(listRHAction, "vavWizard.OnChangeReheatAction", "", true)).subscribe(listRHAction.getList());
            (new EnumFieldSubscriber(listRHUnoccSync, "vavWizard.OnChangeReheatUnoccSync", "", true)).subscribe(listRHUnoccSync.getList());
            (new EnumFieldSubscriber(listRHNetworkSync, "vavWizard.OnChangeReheatNetworkSync", "", true)).subscribe(listRHNetworkSync.getList());
            
		    
		    // Configure Peripheral Heat
		    (new EnumFieldSubscriber(listPHAction, "vavWizard.OnChangePeripheralHeatAction", "", true)).subscribe(listPHAction.getList());
            (new EnumFieldSubscriber(listPHUnoccSync, "vavWizard.OnChangePeripheralHeatUnoccSync", "", true)).subscribe(listPHUnoccSync.getList());
            (new EnumFieldSubscriber(listPHNetworkSync, "vavWizard.OnChangePeripheralHeatNetworkSync", "", true)).subscribe(listPHNetworkSync.getList());
		    
		    // Configure Fan
            (new EnumFieldSubscriber(listFanAction, "vavWizard.OnChangeFanAction", "", true)).subscribe(listFanAction.getList());
            (new EnumFieldSubscriber(listFanUnoccSync, "vavWizard.OnChangeFanUnoccSync", "", true)).subscribe(listFanUnoccSync.getList());
            (new EnumFieldSubscriber(listFanNetworkSync, "vavWizard.OnChangeFanNetworkSync", "", true)).subscribe(listFanNetworkSync.getList());
		    
		    // Configure Reheat
		    (new EnumFieldSubscriber(listReheat, "vavWizard.OnChangeReheatType", "reheatMotorConfiguration", false)).subscribe(listReheat.getList());
		    (new EnumFieldSubscriber(listRHAnalogOutputMode, "vavWizard.OnChangeReheatAnalogOutputMode", "", true)).subscribe(listRHAnalogOutputMode.getList());
		    (new EnumFieldSubscriber(listRHAnalogOutputControl, "vavWizard.OnChangeReheatAnalogOutputControl", "", true)).subscribe(listRHAnalogOutputControl.getList());
            (new EnumFieldSubscriber(listRHStartupSyncPos, "vavWizard.OnChangeReheatStartUpSynchronizationPosition", "", true)).subscribe(listRHStartupSyncPos.getList());
            (new EnumFieldSubscriber(listRHAutoSyncPos, "vavWizard.OnChangeReheatAutoSynchronizationPosition", "", true)).subscribe(listRHAutoSyncPos.getList());
            
		    
		    // Configure Peripheral Heat
		    (new EnumFieldSubscriber(listPeripheralHeat, "vavWizard.OnChangePeripheralHeatType", "peripheralHeat", false)).subscribe(listPeripheralHeat.getList());
            (new EnumFieldSubscriber(listPHAnalogOutputMode, "vavWizard.OnChangePeriphReheatAnalogOutputMode", "", true)).subscribe(listPHAnalogOutputMode.getList());
            (new EnumFieldSubscriber(listPHAnalogOutputControl, "vavWizard.OnChangePeriphReheatAnalogOutputControl", "", true)).subscribe(listPHAnalogOutputControl.getList());
            (new EnumFieldSubscriber(listPHStartupSyncPos, "vavWizard.OnChangePeriphReheatStartUpSynchronizationPosition", "", true)).subscribe(listPHStartupSyncPos.getList());
            (new EnumFieldSubscriber(listPHAutoSyncPos, "vavWizard.OnChangePeriphReheatAutoSynchronizationPosition", "", true)).subscribe(listPHAutoSyncPos.getList());
		    
		    // Configure Fan
            (new EnumFieldSubscriber(listFan, "vavWizard.OnChangeFanType", "fanMotorConfiguration", false)).subscribe(listFan.getList());
            (new EnumFieldSubscriber(listFanAnalogOutputControl, "vavWizard.OnChangeFanAnalogOutputControl", "fanMotorConfiguration", false)).subscribe(listFanAnalogOutputControl.getList());
            (new EnumFieldSubscriber(listFanAnalogOutputMode, "vavWizard.OnChangeFanAnalogOutputMode", "fanMotorConfiguration", false)).subscribe(listFanAnalogOutputMode.getList());
            (new EnumFieldSubscriber(listFanStartupSyncPos, "vavWizard.OnChangeFanStartUpSynchronizationPosition", "fanMotorConfiguration", false)).subscribe(listFanStartupSyncPos.getList());
            (new EnumFieldSubscriber(listFanAutoSyncPos, "vavWizard.OnChangeFanAutoSynchronizationPosition", "fanMotorConfiguration", false)).subscribe(listFanAutoSyncPos.getList());
		    
		    (new EnumFieldSubscriber(listWallModuleOccStatusLED, "vavWizard.OnChangeWallModuleOccStatusLED", "wallModuleOccStatusLED", false)).subscribe(listWallModuleOccStatusLED.getList());
		    (new EnumFieldSubscriber(listWallModLEDAnalogOutputMode, "vavWizard.OnChangeWallModuleOccStatusLEDAnalogOutputMode", "", false)).subscribe(listWallModLEDAnalogOutputMode.getList());
            (new EnumFieldSubscriber(listWallModLEDAnalogOutputControl, "vavWizard.OnChangeWallModuleOccStatusLEDAnalogOutputControl", "", false)).subscribe(listWallModLEDAnalogOutputControl.getList());
		    
            (new EnumFieldSubscriber(listHeatingSeq, "vavWizard.OnChangeHeatingSequence", "heatingSequence", true)).subscribe(listHeatingSeq.getList());
		    
		    (new EnumFieldSubscriber(listAuxDigiOutput, "vavWizard.OnChangeAuxDigiOutput", "auxDigital", false)).subscribe(listAuxDigiOutput.getList());
		    (new EnumFieldSubscriber(listAuxPulseOn, "vavWizard.OnChangeAuxPulseOn", "auxPulseOn", false)).subscribe(listAuxPulseOn.getList());
            (new EnumFieldSubscriber(listAuxPulseOff, "vavWizard.OnChangeAuxPulseOff", "auxPulseOff", false)).subscribe(listAuxPulseOff.getList());
		    (new EnumFieldSubscriber(listFreeDigitalOutput, "vavWizard.OnChangeFreeDigitalOutput", "freeDigital", false)).subscribe(listFreeDigitalOutput.getList());
		    (new EnumFieldSubscriber(listFreeAnalogOutput, "vavWizard.OnChangeFreeAnalogOutput", "freeAnalog", false)).subscribe(listFreeAnalogOutput.getList());
		    
		    (new EnumFieldSubscriber(listFAAnalogOutputMode, "vavWizard.OnChangeFAAnalogOutputMode", "", true)).subscribe(listFAAnalogOutputMode.getList());
            (new EnumFieldSubscriber(listFAAnalogOutputControl, "vavWizard.OnChangeFAAnalogOutputControl", "", true)).subscribe(listFAAnalogOutputControl.getList());
            (new EnumFieldSubscriber(listFAStartupSyncPos, "vavWizard.OnChangeFAStartUpSynchronizationPosition", "", true)).subscribe(listFAStartupSyncPos.getList());
            (new EnumFieldSubscriber(listFAAutoSyncPos, "vavWizard.OnChangeFAAutoSynchronizationPosition", "", true)).subscribe(listFAAutoSyncPos.getList());
            (new EnumFieldSubscriber(listFAAction, "vavWizard.OnChangeFAAction", "", true)).subscribe(listFAAction.getList());
            (new EnumFieldSubscriber(listFAUnoccSync, "vavWizard.OnChangeFAUnoccSync", "", true)).subscribe(listFAUnoccSync.getList());
            (new EnumFieldSubscriber(listFANetworkSync, "vavWizard.OnChangeFANetworkSync", "", true)).subscribe(listFANetworkSync.getList());
		    
		    (new EnumFieldSubscriber(listFreePulseOn, "vavWizard.OnChangeFreePulseOn", "freePulseOn", false)).subscribe(listFreePulseOn.getList());
		    (new EnumFieldSubscriber(listFreePulseOff, "vavWizard.OnChangeFreePulseOff", "freePulseOff", false)).subscribe(listFreePulseOff.getList());
		    
		    // A single subscriber serves both radio buttons; its guard against
		    // lastSelectedReheatFlow stops a second request when the other button's event reports
		    // a state that has already been sent.
		    ModulateReheatSubscriber mrSubscriber = new ModulateReheatSubscriber();
		    // Both buttons are subscribed, so clicking either one triggers the change request.
		    mrSubscriber.subscribe(rdModulateReheatFlowYes);
		    mrSubscriber.subscribe(rdModulateReheatFlowNo);
		    
		    (new EnumFieldSubscriber(listDATControlForReheat, "vavWizard.OnChangeDatControlForReheat", "datControlForReheat", false)).subscribe(listDATControlForReheat.getList());
		}
		
		/**
		 * Only defers to the base class; the widgets keep their values until the next load.
		 */
		@Override
		public void reset() throws Exception
		{
			super.reset();
		}
		
		/**
		 * Runs super.unload, then sends every widget value to the server in the request's
		 * VavOutputsConfigurationBean, so edits made on this step are handed over when leaving it.
		 */
		@Override
		public void unload() throws StepContainerException{
			super.unload();
			
			final BVavContainer parent = (BVavContainer)getParentContainer();
			new UIRequestHandler(1, parent.getUiFwController(), parent.getUiFwSessionId(), lx) {

                @Override
                public void populateRequestData( IUIFwRequest request )
                    throws StepContainerException
                {
                    // The request already carries the bean under this name; populateBean
                    // overwrites its properties with the current widget state.
                    BVavOutputsConfigurationBean outputs = (BVavOutputsConfigurationBean) request.getBean("VavOutputsConfigurationBean");
                    populateBean(outputs);
                }
                
                // No response processing is needed, because the step is being left.
                @Override
                public void handleResponseData( IUIFwResponse response )
                {
                    
                }

                // URI for the unload request handler.
                public String getRequestUri()
                {
                    return "vavWizard.UnloadOutputs";
                }
                
            }.submitRequest(this);
		}

		@Override
		public void save() throws Exception
		{
			
		}
		
	    /**
	     * Copies every widget into the matching property of the outputs bean, the reverse of
	     * populateWidgets. Unload and both change subscribers call it before sending, so each
	     * request carries the full current state and not just the changed field. The copy helpers
	     * take the bean property first and the widget second, while the fill helpers in
	     * populateWidgets take them the other way round.
	     */
	    private final void populateBean(BVavOutputsConfigurationBean outputs)
	    {	       
	        // Damper motor: assignment and name, then analog mode and control, the three PWM
	        // values and the seven floating settings.
	        UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getOutputAssignment(), listDamperMotor);
	        UIUtilityClass.copyStringBeanProperties(outputs.getDamperMotorConfiguration().getOutputName(), txtDamperMotor);
	        UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),listDMAnalogOutputControl);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),listDMAnalogOutputMode);
            UIUtilityClass.copyFloatBeanProperties(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtDMPWMPeriod);
            UIUtilityClass.copyFloatBeanProperties(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtDMPWMFullScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtDMPWMZeroScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtDMFloatingMotorTravelTime);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),listDMStartupSyncPos);
            UIUtilityClass.copyFloatBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtDMStartupDelay);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),listDMAutoSyncPos);
            // The auto-sync interval uses the integer copy to match its BIntegerTextField; using
            // the float copy here would not fit the widget type.
            UIUtilityClass.copyIntegerBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtDMAutoSyncInterval);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAction(),listDMAction);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),listDMUnoccSync);
            UIUtilityClass.copyEnumBeanProperties(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),listDMNetworkSync);
            
            // Reheat motor, copied in the same order and from the same kinds of widgets as the
            // damper above.
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getOutputAssignment(), listReheat);
            UIUtilityClass.copyStringBeanProperties(outputs.getReheatMotorConfiguration().getOutputName(), txtReheat);
	        UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),listRHAnalogOutputControl);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),listRHAnalogOutputMode);
            UIUtilityClass.copyFloatBeanProperties(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtRHPWMPeriod);
            UIUtilityClass.copyFloatBeanProperties(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtRHPWMFullScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtRHPWMZeroScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtRHFloatingMotorTravelTime);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),listRHStartupSyncPos);
            UIUtilityClass.copyFloatBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtRHStartupDelay);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),listRHAutoSyncPos);
            UIUtilityClass.copyIntegerBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtRHAutoSyncInterval);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAction(),listRHAction);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),listRHUnoccSync);
            UIUtilityClass.copyEnumBeanProperties(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),listRHNetworkSync);
            // Modulated reheat flow has no copy helper: value, enabled and visible are all read
            // from the Yes button. This works because populateWidgets gives both buttons the same
            // enabled and visible flags.
            outputs.getModulateReheatFlow().setValue(rdModulateReheatFlowYes.getSelected());
            outputs.getModulateReheatFlow().setIsEnabled(rdModulateReheatFlowYes.getEnabled());
            outputs.getModulateReheatFlow().setIsVisible(rdModulateReheatFlowYes.getVisible());
            
	        // DAT control sits at the top level of the outputs bean, not inside the reheat motor
	        // configuration.
	        UIUtilityClass.copyEnumBeanProperties(outputs.getDatControlForReheat(),listDATControlForReheat);
            
	        // Peripheral heat, copied in the same order as the damper and reheat groups.
	        UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getOutputAssignment(), listPeripheralHeat);
            UIUtilityClass.copyStringBeanProperties(outputs.getPeripheralHeat().getOutputName(), txtPeripheralHeat);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getAnalogOutputSettings().getAnalogOpCtrl(),listPHAnalogOutputControl);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getAnalogOutputSettings().getAnalogOpMode(),listPHAnalogOutputMode);
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmPeriod(),txtPHPWMPeriod);
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmFullScale(),txtPHPWMFullScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmZeroScale(),txtPHPWMZeroScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtPHFloatingMotorTravelTime);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getStartupSyncPosition(),listPHStartupSyncPos);
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getStartupDelay(),txtPHStartupDelay);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getAutoSyncPosition(),listPHAutoSyncPos);
            UIUtilityClass.copyIntegerBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getAutoSyncInterval(),txtPHAutoSyncInterval);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getAction(),listPHAction);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getUnoccSync(),listPHUnoccSync);
            UIUtilityClass.copyEnumBeanProperties(outputs.getPeripheralHeat().getFloatingOutputSettings().getNetworkSync(),listPHNetworkSync);
            // The peripheral minimum position is a top-level property of the outputs bean.
            UIUtilityClass.copyFloatBeanProperties(outputs.getPeripheralMinPos(),txtPeripheralMinPos);
            
            
            // Fan motor, copied in the same order as the groups above.
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getOutputAssignment(), listFan);
            UIUtilityClass.copyStringBeanProperties(outputs.getFanMotorConfiguration().getOutputName(), txtFan);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),listFanAnalogOutputControl);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),listFanAnalogOutputMode);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtFanPWMPeriod);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtFanPWMFullScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtFanPWMZeroScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFanFloatingMotorTravelTime);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),listFanStartupSyncPos);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtFanStartupDelay);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),listFanAutoSyncPos);
            UIUtilityClass.copyIntegerBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtFanAutoSyncInterval);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAction(),listFanAction);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),listFanUnoccSync);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),listFanNetworkSync);
            
	        // The heating sequence and the LED settings follow; the LED has analog settings but no
	        // PWM or floating ones.
	        UIUtilityClass.copyEnumBeanProperties(outputs.getHeatingSequence(),listHeatingSeq);
            UIUtilityClass.copyEnumBeanProperties(outputs.getWallModuleOccStatusLED().getOutputAssignment(),listWallModuleOccStatusLED);
            UIUtilityClass.copyStringBeanProperties(outputs.getWallModuleOccStatusLED().getOutputName(),txtWallModuleOccStatusLED);
            UIUtilityClass.copyEnumBeanProperties(outputs.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpMode(),listWallModLEDAnalogOutputMode);
            UIUtilityClass.copyEnumBeanProperties(outputs.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpCtrl(),listWallModLEDAnalogOutputControl);
            
            // The aux and free outputs carry only an assignment and a name, except free analog,
            // whose settings follow.
            UIUtilityClass.copyEnumBeanProperties(outputs.getAuxDigital().getOutputAssignment(),listAuxDigiOutput);
            UIUtilityClass.copyStringBeanProperties(outputs.getAuxDigital().getOutputName(),txtAuxDigiOutput);
            UIUtilityClass.copyEnumBeanProperties(outputs.getAuxPulseOn().getOutputAssignment(),listAuxPulseOn);
            UIUtilityClass.copyStringBeanProperties(outputs.getAuxPulseOn().getOutputName(),txtAuxPulseOn);
            UIUtilityClass.copyEnumBeanProperties(outputs.getAuxPulseOff().getOutputAssignment(),listAuxPulseOff);
            UIUtilityClass.copyStringBeanProperties(outputs.getAuxPulseOff().getOutputName(),txtAuxPulseOff);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeDigital().getOutputAssignment(),listFreeDigitalOutput);
            UIUtilityClass.copyStringBeanProperties(outputs.getFreeDigital().getOutputName(),txtFreeDigitalOutput);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getOutputAssignment(),listFreeAnalogOutput);
            UIUtilityClass.copyStringBeanProperties(outputs.getFreeAnalog().getOutputName(),txtFreeAnalogOutput);
            
            // Free analog gets the full analog, PWM and floating set, like the motor outputs.
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getAnalogOutputSettings().getAnalogOpCtrl(),listFAAnalogOutputControl);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getAnalogOutputSettings().getAnalogOpMode(),listFAAnalogOutputMode);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFreeAnalog().getPwmOutputSettings().getPwmPeriod(),txtFAPWMPeriod);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFreeAnalog().getPwmOutputSettings().getPwmFullScale(),txtFAPWMFullScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFreeAnalog().getPwmOutputSettings().getPwmZeroScale(),txtFAPWMZeroScale);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFAFloatingMotorTravelTime);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getStartupSyncPosition(),listFAStartupSyncPos);
            UIUtilityClass.copyFloatBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getStartupDelay(),txtFAStartupDelay);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getAutoSyncPosition(),listFAAutoSyncPos);
            UIUtilityClass.copyIntegerBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getAutoSyncInterval(),txtFAAutoSyncInterval);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getAction(),listFAAction);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getUnoccSync(),listFAUnoccSync);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreeAnalog().getFloatingOutputSettings().getNetworkSync(),listFANetworkSync);
            
            // The free pulse outputs close the copy with assignment and name only.
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreePulseOn().getOutputAssignment(),listFreePulseOn);
            UIUtilityClass.copyStringBeanProperties(outputs.getFreePulseOn().getOutputName(),txtFreePulseOn);
            UIUtilityClass.copyEnumBeanProperties(outputs.getFreePulseOff().getOutputAssignment(),listFreePulseOff);
            UIUtilityClass.copyStringBeanProperties(outputs.getFreePulseOff().getOutputName(),txtFreePulseOff);
	    }
		
	    /**
	     * Fills every widget from the outputs bean. Enum dropdowns receive the lexicon and no
	     * label; number fields receive their unit label. Load, a change response and the error
	     * path all call it, so after any round trip every field reflects the bean and not just the
	     * one the user changed. It also refreshes lastSelectedReheatFlow.
	     */
	    private final void populateWidgets(BVavOutputsConfigurationBean outputs)
	    {	       
	        // Each dropdown is filled from the enum bean it edits; the lexicon is passed along and
	        // the label argument is left null.
	        UIUtilityClass.fillEnumDropDown(listDamperMotor,outputs.getDamperMotorConfiguration().getOutputAssignment(),(BLabel)null, lx);
	        // Output names are written back into the text fields with no label.
	        UIUtilityClass.setStringText(outputs.getDamperMotorConfiguration().getOutputName(),txtDamperMotor,null, false);
            UIUtilityClass.fillEnumDropDown(listDMAnalogOutputControl,outputs.getDamperMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listDMAnalogOutputMode,outputs.getDamperMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            // Float values are paired with their unit label, so the value and its unit are set
            // together.
            UIUtilityClass.setFloatText(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtDMPWMPeriod,lblDMPWMPeriodUnit);
            UIUtilityClass.setFloatText(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtDMPWMFullScale,lblDMPWMFullScaleUnit);
            UIUtilityClass.setFloatText(outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtDMPWMZeroScale,lblDMPWMZeroScaleUnit);
            UIUtilityClass.setFloatText(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtDMFloatingMotorTravelTime,lblDMFloatingMotorTravelTimeUnit);
            UIUtilityClass.fillEnumDropDown(listDMStartupSyncPos,outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtDMStartupDelay,lblDMStartupDelayUnit);
            UIUtilityClass.fillEnumDropDown(listDMAutoSyncPos,outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),(BLabel)null, lx);
            // The integer interval goes through setIntText, matching the integer copy in
            // populateBean.
            UIUtilityClass.setIntText(outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtDMAutoSyncInterval,lblDMAutoSyncIntervalUnit);
            UIUtilityClass.fillEnumDropDown(listDMAction,outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getAction(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listDMUnoccSync,outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listDMNetworkSync,outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),(BLabel)null, lx);
            
            // Reheat motor, filled in the same order as the damper.
            UIUtilityClass.fillEnumDropDown(listReheat,outputs.getReheatMotorConfiguration().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getReheatMotorConfiguration().getOutputName(),txtReheat,null, false);
            UIUtilityClass.fillEnumDropDown(listRHAnalogOutputControl,outputs.getReheatMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listRHAnalogOutputMode,outputs.getReheatMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtRHPWMPeriod,lblRHPWMPeriodUnit);
            UIUtilityClass.setFloatText(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtRHPWMFullScale,lblRHPWMFullScaleUnit);
            UIUtilityClass.setFloatText(outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtRHPWMZeroScale,lblRHPWMZeroScaleUnit);
            UIUtilityClass.setFloatText(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtRHFloatingMotorTravelTime,lblRHFloatingMotorTravelTimeUnit);
            UIUtilityClass.fillEnumDropDown(listRHStartupSyncPos,outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtRHStartupDelay,lblRHStartupDelayUnit);
            UIUtilityClass.fillEnumDropDown(listRHAutoSyncPos,outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setIntText(outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtRHAutoSyncInterval,lblRHAutoSyncIntervalUnit);
            UIUtilityClass.fillEnumDropDown(listRHAction,outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getAction(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listRHUnoccSync,outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listRHNetworkSync,outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),(BLabel)null, lx);
            // The DAT dropdown is filled first, then its caption label's visibility is set from
            // the bean's visible flag so the caption follows the bean.
            UIUtilityClass.fillEnumDropDown(listDATControlForReheat,outputs.getDatControlForReheat(),(BLabel)null, lx);
            lblDATControlForReheat.setVisible(outputs.getDatControlForReheat().getIsVisible());
            // Exactly one button is selected from the bean value; the toggle group created in
            // doLayoutReheatMotorSettings clears the other one.
            if(outputs.getModulateReheatFlow().getValue()){
                rdModulateReheatFlowYes.setSelected(true);
            } else {
                rdModulateReheatFlowNo.setSelected(true);
            }
            // Remembers the selection the bean produced. ModulateReheatSubscriber compares against
            // it; for example, bean true gives Yes selected and stores true, so a later event that
            // still sees Yes selected sends nothing.
            lastSelectedReheatFlow = rdModulateReheatFlowYes.getSelected();
            // Both buttons take the same enabled and visible flags, which populateBean relies on
            // when it reads only the Yes button.
            rdModulateReheatFlowYes.setEnabled(outputs.getModulateReheatFlow().getIsEnabled());
            rdModulateReheatFlowYes.setVisible(outputs.getModulateReheatFlow().getIsVisible());
            rdModulateReheatFlowNo.setEnabled(outputs.getModulateReheatFlow().getIsEnabled());
            rdModulateReheatFlowNo.setVisible(outputs.getModulateReheatFlow().getIsVisible());
            
	        // Peripheral heat group, followed by its minimum-position field with the unit label.
	        UIUtilityClass.fillEnumDropDown(listPeripheralHeat,outputs.getPeripheralHeat().getOutputAssignment(),(BLabel)null, lx);
	        UIUtilityClass.setStringText(outputs.getPeripheralHeat().getOutputName(), txtPeripheralHeat,null, false);
            UIUtilityClass.fillEnumDropDown(listPHAnalogOutputControl,outputs.getPeripheralHeat().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listPHAnalogOutputMode,outputs.getPeripheralHeat().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmPeriod(),txtPHPWMPeriod,lblPHPWMPeriodUnit);
            UIUtilityClass.setFloatText(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmFullScale(),txtPHPWMFullScale,lblPHPWMFullScaleUnit);
            UIUtilityClass.setFloatText(outputs.getPeripheralHeat().getPwmOutputSettings().getPwmZeroScale(),txtPHPWMZeroScale,lblPHPWMZeroScaleUnit);
            UIUtilityClass.setFloatText(outputs.getPeripheralHeat().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtPHFloatingMotorTravelTime,lblPHFloatingMotorTravelTimeUnit);
            UIUtilityClass.fillEnumDropDown(listPHStartupSyncPos,outputs.getPeripheralHeat().getFloatingOutputSettings().getStartupSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getPeripheralHeat().getFloatingOutputSettings().getStartupDelay(),txtPHStartupDelay,lblPHStartupDelayUnit);
            UIUtilityClass.fillEnumDropDown(listPHAutoSyncPos,outputs.getPeripheralHeat().getFloatingOutputSettings().getAutoSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setIntText(outputs.getPeripheralHeat().getFloatingOutputSettings().getAutoSyncInterval(),txtPHAutoSyncInterval,lblPHAutoSyncIntervalUnit);
            UIUtilityClass.fillEnumDropDown(listPHAction,outputs.getPeripheralHeat().getFloatingOutputSettings().getAction(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listPHUnoccSync,outputs.getPeripheralHeat().getFloatingOutputSettings().getUnoccSync(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listPHNetworkSync,outputs.getPeripheralHeat().getFloatingOutputSettings().getNetworkSync(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getPeripheralMinPos(),txtPeripheralMinPos,lblPeripheralMinPosUnit);
            
	        // Heating sequence dropdown, then the fan group in the same order as the other motors.
	        UIUtilityClass.fillEnumDropDown(listHeatingSeq,outputs.getHeatingSequence(),(BLabel)null, lx);
            
            UIUtilityClass.fillEnumDropDown(listFan,outputs.getFanMotorConfiguration().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getFanMotorConfiguration().getOutputName(), txtFan,null, false);
            UIUtilityClass.fillEnumDropDown(listFanAnalogOutputControl,outputs.getFanMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFanAnalogOutputMode,outputs.getFanMotorConfiguration().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmPeriod(),txtFanPWMPeriod,lblFanPWMPeriodUnit);
            UIUtilityClass.setFloatText(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmFullScale(),txtFanPWMFullScale,lblFanPWMFullScaleUnit);
            UIUtilityClass.setFloatText(outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmZeroScale(),txtFanPWMZeroScale,lblFanPWMZeroScaleUnit);
            UIUtilityClass.setFloatText(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFanFloatingMotorTravelTime,lblFanFloatingMotorTravelTimeUnit);
            UIUtilityClass.fillEnumDropDown(listFanStartupSyncPos,outputs.getFanMotorConfiguration().getFloatingOutputSettings().getStartupSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getStartupDelay(),txtFanStartupDelay,lblFanStartupDelayUnit);
            UIUtilityClass.fillEnumDropDown(listFanAutoSyncPos,outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAutoSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setIntText(outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAutoSyncInterval(),txtFanAutoSyncInterval,lblFanAutoSyncIntervalUnit);
            UIUtilityClass.fillEnumDropDown(listFanAction,outputs.getFanMotorConfiguration().getFloatingOutputSettings().getAction(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFanUnoccSync,outputs.getFanMotorConfiguration().getFloatingOutputSettings().getUnoccSync(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFanNetworkSync,outputs.getFanMotorConfiguration().getFloatingOutputSettings().getNetworkSync(),(BLabel)null, lx);
            
            // LED output: assignment, name and the two analog dropdowns of its pane.
            UIUtilityClass.fillEnumDropDown(listWallModuleOccStatusLED,outputs.getWallModuleOccStatusLED().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getWallModuleOccStatusLED().getOutputName(),txtWallModuleOccStatusLED,null, false);
            UIUtilityClass.fillEnumDropDown(listWallModLEDAnalogOutputMode,outputs.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listWallModLEDAnalogOutputControl,outputs.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            
            // Aux and free outputs: assignment dropdown and name field for each.
            UIUtilityClass.fillEnumDropDown(listAuxDigiOutput,outputs.getAuxDigital().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getAuxDigital().getOutputName(),txtAuxDigiOutput,null, false);
            UIUtilityClass.fillEnumDropDown(listAuxPulseOn,outputs.getAuxPulseOn().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getAuxPulseOn().getOutputName(),txtAuxPulseOn,null, false);
            UIUtilityClass.fillEnumDropDown(listAuxPulseOff,outputs.getAuxPulseOff().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getAuxPulseOff().getOutputName(),txtAuxPulseOff,null, false);
            UIUtilityClass.fillEnumDropDown(listFreeDigitalOutput,outputs.getFreeDigital().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getFreeDigital().getOutputName(),txtFreeDigitalOutput,null, false);
            UIUtilityClass.fillEnumDropDown(listFreeAnalogOutput,outputs.getFreeAnalog().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getFreeAnalog().getOutputName(),txtFreeAnalogOutput,null, false);
            
            // Free analog detail settings, filled like a motor output.
            UIUtilityClass.fillEnumDropDown(listFAAnalogOutputControl,outputs.getFreeAnalog().getAnalogOutputSettings().getAnalogOpCtrl(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFAAnalogOutputMode,outputs.getFreeAnalog().getAnalogOutputSettings().getAnalogOpMode(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getFreeAnalog().getPwmOutputSettings().getPwmPeriod(),txtFAPWMPeriod,lblFAPWMPeriodUnit);
            UIUtilityClass.setFloatText(outputs.getFreeAnalog().getPwmOutputSettings().getPwmFullScale(),txtFAPWMFullScale,lblFAPWMFullScaleUnit);
            UIUtilityClass.setFloatText(outputs.getFreeAnalog().getPwmOutputSettings().getPwmZeroScale(),txtFAPWMZeroScale,lblFAPWMZeroScaleUnit);
            UIUtilityClass.setFloatText(outputs.getFreeAnalog().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFAFloatingMotorTravelTime,lblFAFloatingMotorTravelTimeUnit);
            UIUtilityClass.fillEnumDropDown(listFAStartupSyncPos,outputs.getFreeAnalog().getFloatingOutputSettings().getStartupSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setFloatText(outputs.getFreeAnalog().getFloatingOutputSettings().getStartupDelay(),txtFAStartupDelay,lblFAStartupDelayUnit);
            UIUtilityClass.fillEnumDropDown(listFAAutoSyncPos,outputs.getFreeAnalog().getFloatingOutputSettings().getAutoSyncPosition(),(BLabel)null, lx);
            UIUtilityClass.setIntText(outputs.getFreeAnalog().getFloatingOutputSettings().getAutoSyncInterval(),txtFAAutoSyncInterval,lblFAAutoSyncIntervalUnit);
            UIUtilityClass.fillEnumDropDown(listFAAction,outputs.getFreeAnalog().getFloatingOutputSettings().getAction(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFAUnoccSync,outputs.getFreeAnalog().getFloatingOutputSettings().getUnoccSync(),(BLabel)null, lx);
            UIUtilityClass.fillEnumDropDown(listFANetworkSync,outputs.getFreeAnalog().getFloatingOutputSettings().getNetworkSync(),(BLabel)null, lx);
            
            // The free pulse rows come last, as in populateBean.
            UIUtilityClass.fillEnumDropDown(listFreePulseOn,outputs.getFreePulseOn().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getFreePulseOn().getOutputName(),txtFreePulseOn,null, false);
            UIUtilityClass.fillEnumDropDown(listFreePulseOff,outputs.getFreePulseOff().getOutputAssignment(),(BLabel)null, lx);
            UIUtilityClass.setStringText(outputs.getFreePulseOff().getOutputName(),txtFreePulseOff,null, false);
	    }
	    
	    /**
	     * Asks the parent container which steps differ, given the session's device configuration,
	     * and fires a step-modified event with those step numbers on this pane's step, found by
	     * pane name. Only the success paths of the two change subscribers call it; load, unload
	     * and the error path do not.
	     */
	    private final void fireStepModified( IUIFwResponse response )
	    {
	        // Reads the session copy, not the response's Outputs bean, so the comparison uses
	        // whatever configuration the session holds after the change.
	        BVavDeviceConfigBean devCfgBean = (BVavDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
	        BVavContainer vavCont = ((BVavContainer)this.getParentContainer());
	        int[] steps = vavCont.getModifiedSteps(devCfgBean);
	        vavCont.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(steps));
	    }
	    
	    /**
	     * Decides which detail panes stay expanded after a change response, by comparing
	     * ddSelected by identity with each assignment dropdown. The checks are separate if
	     * statements, not else-if, so the heating-sequence check further down runs after, and can
	     * override, the reheat and peripheral branches. A parameter dropdown matches no branch, so
	     * the panes stay as EnumFieldSubscriber left them.
	     */
	    private final void hideUnhidePanes(BVavOutputsConfigurationBean outputs, BEnumDropDown ddSelected )
	    {
	        // If the selected one is the Damper
	        if(ddSelected == listDamperMotor)
	        {
	            // Each setting group is tested through one representative property: analog
	            // control, PWM full scale, floating travel time. If the new assignment leaves only
	            // PWM enabled, the second test is true and the damper pane opens.
	            if(outputs.getDamperMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled()
	            		|| outputs.getDamperMotorConfiguration().getPwmOutputSettings().getPwmFullScale().getIsEnabled()
	            		|| outputs.getDamperMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled())
	            {
	            	showExpandablePane(expaneDamperMotor, true);
	            }
	            else
	            {
	            	showExpandablePane(expaneDamperMotor, false);
	            }
                
	            // Every other pane is collapsed, so after a damper change at most the damper pane
	            // is open.
	            showExpandablePane(expaneHeatingSeq, false);
	            showExpandablePane(expaneWallModLED, false);
	            showExpandablePane(expaneReheatMotor, false);
	            showExpandablePane(expanePeripheralHeat, false);
	            showExpandablePane(expaneFan, false);
	            showExpandablePane(expaneFreeAnalog, false);
	        }
	        
	        // If It is Reheat
	        if(ddSelected == listReheat)
            {
                // Reheat adds a fourth test: the modulated-flow flag being enabled alone is enough
                // to open the reheat pane.
                if(outputs.getReheatMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled()
                		|| outputs.getReheatMotorConfiguration().getPwmOutputSettings().getPwmFullScale().getIsEnabled()
                		|| outputs.getReheatMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled()
                		|| outputs.getModulateReheatFlow().getIsEnabled())
                {
                	showExpandablePane(expaneReheatMotor, true);
                }
                else
                {
                	showExpandablePane(expaneReheatMotor, false);
                }
                
                // The other panes are collapsed; the heating-sequence pane may be reopened by the
                // shared check below.
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // If It is Peripheral Heat
            if(ddSelected == listPeripheralHeat)
            {
                // Same three representative tests as the damper, read from the peripheral heat
                // configuration.
                if(outputs.getPeripheralHeat().getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled()
                		|| outputs.getPeripheralHeat().getPwmOutputSettings().getPwmFullScale().getIsEnabled()
                		|| outputs.getPeripheralHeat().getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled())
                {
                	showExpandablePane(expanePeripheralHeat, true);
                }
                else
                {
                	showExpandablePane(expanePeripheralHeat, false);
                }
                
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // If It is Fan
            if(ddSelected == listFan)
            {
                // Same three tests for the fan configuration; any one enabled group opens the fan
                // pane.
                if(outputs.getFanMotorConfiguration().getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled() 
                		|| outputs.getFanMotorConfiguration().getPwmOutputSettings().getPwmFullScale().getIsEnabled()
                		|| outputs.getFanMotorConfiguration().getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled())
                {
                	showExpandablePane(expaneFan, true);
                }
                else
                {
                	showExpandablePane(expaneFan, false);
                }
                
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            if(ddSelected == listWallModuleOccStatusLED)
            {
                // The LED pane opens only when the assignment's tag equals the Analog enum tag,
                // ignoring letter case; any other assignment collapses it, because it holds only
                // analog settings.
                if(outputs.getWallModuleOccStatusLED().getOutputAssignment().getValue().getTag().equalsIgnoreCase(BWallModuleOccStatusEnum.Analog.getTag())){
                    showExpandablePane(expaneWallModLED, true);
                } else {
                    showExpandablePane(expaneWallModLED, false);
                }
                
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Runs after the reheat or peripheral branch has collapsed the heating-sequence pane,
            // and reopens it when the heating sequence is enabled. For example, a reheat change
            // with both groups enabled ends with the reheat and heating-sequence panes expanded
            // together.
            if(ddSelected == listPeripheralHeat || ddSelected == listReheat)
            {
                if(outputs.getHeatingSequence().getIsEnabled()){
                    showExpandablePane(expaneHeatingSeq, true);
                } else {
                    showExpandablePane(expaneHeatingSeq, false);
                }
            }
            
            // The aux and free digital and pulse outputs have no detail pane, so each of their
            // branches just collapses all seven panes.
            if(ddSelected == listAuxDigiOutput)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Aux pulse-on: collapse everything, as for the aux digital output.
            if(ddSelected == listAuxPulseOn)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Aux pulse-off: collapse everything.
            if(ddSelected == listAuxPulseOff)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Free digital output: collapse everything.
            if(ddSelected == listFreeDigitalOutput)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Free pulse-off: collapse everything.
            if(ddSelected == listFreePulseOff)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // Free pulse-on: collapse everything.
            if(ddSelected == listFreePulseOn)
            {
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneFan, false);
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFreeAnalog, false);
            }
            
            // The chain of else-if branches amounts to the same three-way OR used for the motors:
            // any enabled group among analog control, PWM full scale or floating travel time opens
            // the free analog pane.
            if(ddSelected == listFreeAnalogOutput)
            {
                if(outputs.getFreeAnalog().getAnalogOutputSettings().getAnalogOpCtrl().getIsEnabled())
                {
                    showExpandablePane(expaneFreeAnalog, true);
                }
                else if(outputs.getFreeAnalog().getPwmOutputSettings().getPwmFullScale().getIsEnabled())
                {
                	showExpandablePane(expaneFreeAnalog, true);
                }
                else if(outputs.getFreeAnalog().getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled())
                {
                	showExpandablePane(expaneFreeAnalog, true);
                }
                else
                {
                	showExpandablePane(expaneFreeAnalog, false);
                }
                
                // The other six panes are collapsed, the heating-sequence pane included.
                showExpandablePane(expaneDamperMotor, false);
                showExpandablePane(expaneHeatingSeq, false);
                showExpandablePane(expaneWallModLED, false);
                showExpandablePane(expaneReheatMotor, false);
                showExpandablePane(expanePeripheralHeat, false);
                showExpandablePane(expaneFan, false);
            }
	    }
	    
	    	    
	    /**
	     * Collapses all seven panes through the two-argument form, which applies brushDefault to
	     * each summary. The row labels keep their current colours because that form does not touch
	     * them.
	     */
	    private final void collapseExpandablePanes()
	    {
	        this.showExpandablePane(expaneDamperMotor, false);
	        this.showExpandablePane(expaneHeatingSeq, false);
	        this.showExpandablePane(expaneWallModLED, false);
	        this.showExpandablePane(expaneReheatMotor, false);
	        this.showExpandablePane(expanePeripheralHeat, false);
	        this.showExpandablePane(expaneFan, false);
	        this.showExpandablePane(expaneFreeAnalog, false);
	    }
	    
	    
	    /**
         * Method to manage the pane expand/collapse states
         * @param expPane pane to expand or collapse
         * @param show true to expand and highlight, false to collapse
         */
        void showExpandablePane(BExpandablePane expPane, boolean show)
        {
            // A null pane is ignored by both branches; the single-argument call from
            // EnumFieldSubscriber depends on this when its dropdown has no listWidgetsMap entry.
            if(expPane != null && show)
            {             
                expPane.setExpanded(true);  
                expPane.setSummaryBackground(brushHighLight);
            }
            /* Collapse the pane */
            else if(expPane != null && !show)
            {
                // Collapsing here uses brushDefault, while the accordion reset below uses
                // brushSummaryDefault; the two brushes are built separately in initFields.
                expPane.setExpanded(false);
                expPane.setSummaryBackground(brushDefault);
            }    
        }
        
        /**
         * Accordion behaviour: first closes every pane that is a key of expaneWidgetsMap,
         * returning its summary to brushSummaryDefault and its label to brushLabelDefault. Then it
         * opens the selected pane and highlights its summary and label. A null selection leaves
         * everything closed.
         */
        void showExpandablePane(BExpandablePane expPaneSelected)
        {            
            // The iteration order of the key set does not matter, since every pane receives the
            // same reset.
            Set set = expaneWidgetsMap.keySet();
            
            for (Iterator i = set.iterator(); i.hasNext(); )
            {
                BExpandablePane temp  = (BExpandablePane)i.next();
                // The selected pane is reset too and reopened just below, so the loop needs no
                // special case for it.
                temp.setSummaryBackground(brushSummaryDefault);
                temp.setExpanded(false);
                BLabel lb = (BLabel)expaneWidgetsMap.get(temp);
                // The heating-sequence pane maps to null, so it has no label to reset.
                if(lb != null){
                    lb.setBackground(brushLabelDefault);
                }
            }
            // A null selection stops after the reset, which is how ExpandablePaneSubscriber closes
            // everything.
            if ( expPaneSelected != null ) {
                expPaneSelected.setExpanded(true);
                expPaneSelected.setSummaryBackground(brushHighLight);
                // Only panes with a row label get the label highlight; the heating-sequence pane's
                // summary is highlighted on its own.
                if(  expaneWidgetsMap.get(expPaneSelected) != null )
                    ((BLabel)expaneWidgetsMap.get(expPaneSelected)).setBackground(brushHighLight);
            }
        }
        
        /**
         * Reacts when the user toggles an expandable pane, keeping at most one of the seven open
         * and its row label highlighted.
         */
        class ExpandablePaneSubscriber extends WidgetSubscriber{
            public void actionPerformed(BWidgetEvent e)
            {
                // The base handling runs first; the expanded state read afterwards decides between
                // opening this pane alone and closing all of them.
                super.actionPerformed(e);
                
                // The cast holds because createUI subscribes this instance only to BExpandablePane
                // widgets.
                BExpandablePane pane = (BExpandablePane)e.getWidget();
                
                if(pane.isExpanded())
                {   
                    // Opened by the user: close the others and highlight this one together with
                    // its label.
                    showExpandablePane((BExpandablePane)e.getWidget());
                }
                else 
                {
                    // Closed by the user: the null selection collapses every pane and
                    // un-highlights every label.
                    showExpandablePane((BExpandablePane)null);    
                }
            }
        }
        
	    /**
	     * Turns a dropdown change into a server request. It carries the request URI, the bean name
	     * used for rollback, and whether the dropdown is a parameter (opParamField true) or an
	     * output assignment (false).
	     */
	    class EnumFieldSubscriber extends EnumDropDownSubscriber
        {
        	/**
        	 * ddRef is the dropdown whose value is sent and whose step view is marked modified.
        	 */
        	private BEnumDropDown ddRef = null;
        	/**
        	 * reqPath is returned as the request URI, so each dropdown talks to its own handler.
        	 */
        	private String reqPath = null;
        	/**
        	 * beanName is a property name of the outputs bean, for example
        	 * "damperMotorConfiguration". It is sent as ChangedBeanName and is used in handleError
        	 * to restore that property; an empty name turns the restore off.
        	 */
        	private String beanName = null;
        	/**
        	 * opParamField picks how the changed value is packaged in populateRequestData.
        	 */
        	private boolean opParamField = false;
        	
        	/**
        	 * On its own this leaves reqPath, beanName and ddRef null; every subscriber in
        	 * startValidations uses the four-argument constructor instead.
        	 */
        	public EnumFieldSubscriber(BEnumDropDown dd)
        	{
        		super(dd);
        	}
        	
        	/**
        	 * Delegates to the one-argument form so the base class is tied to the dropdown, then
        	 * stores the request settings.
        	 */
        	public EnumFieldSubscriber(BEnumDropDown dd, String requestPath, String beanName, boolean opParamField)
        	{
        		this(dd);
        		this.ddRef = dd;
        		this.reqPath = requestPath;
        		this.beanName = beanName;
        		this.opParamField = opParamField;
        	}
        	
        	/**
        	 * Expands the dropdown's mapped pane at once, then submits a change request. On
        	 * success the response refreshes the widgets, panes and step-modified state; on error
        	 * the previous value is restored for named beans. Exceptions are printed and the event
        	 * still reaches the base class.
        	 */
        	@Override
            public void actionPerformed( BWidgetEvent event )
            {
        	    // The parent must be a BVavContainer, since its controller and session id feed the
        	    // request.
        	    BVavContainer cont = ((BVavContainer)getParentContainer());
        	    // Gives immediate feedback before the server replies. The two-argument form does
        	    // not close other panes; for assignment dropdowns hideUnhidePanes settles that
        	    // later.
        	    showExpandablePane((BExpandablePane)listWidgetsMap.get(event.getWidget()),true);
        	    // submit request
        	    
        	    try
                {
                    // Change requests use 3 as the first handler argument, the same value
                    // ModulateReheatSubscriber uses.
                    new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx) {        
                        
                        @Override
                        public void populateRequestData(IUIFwRequest request) throws StepContainerException
                        {        
                            // The request's Outputs bean is filled with every widget, so the
                            // server sees the whole current state together with the change.
                            BVavOutputsConfigurationBean outputs = (BVavOutputsConfigurationBean) request.getBean("Outputs");
                            populateBean(outputs);
                            // A parameter dropdown's value is copied directly into the ChangedBean
                            // enum.
                            if(opParamField)
                            {
                            	UIUtilityClass.copyEnumBeanProperties((BHonEnum) request.getBean("ChangedBean"), ddRef);  
                            }
                            else
                            {
                                // An assignment change is wrapped in a fresh BOutputBean sent as
                                // ChangedOutput, and the same assignment value is also put into
                                // ChangedBean. For example, changing the damper dropdown sends its
                                // assignment twice, with ChangedBeanName set to
                                // "damperMotorConfiguration".
                                BOutputBean opBean = new BOutputBean();
                                UIUtilityClass.copyEnumBeanProperties(opBean.getOutputAssignment(), ddRef);
                                request.addBean("ChangedOutput", opBean);
                            	((BHonEnum) request.getBean("ChangedBean")).setValue(opBean.getOutputAssignment().getValue());
                            }
                            
                            // ChangedBeanName is filled only when the request carries it; without
                            // it no name is sent.
                            BHonString beanNameStr = (BHonString)request.getBean("ChangedBeanName");
                            if(beanNameStr!=null)
                            {
                            	beanNameStr.setValue(beanName);
                            }
                        }
                
                        @Override
                        public void handleResponseData(IUIFwResponse response)
                        {
                            // Every widget is redrawn from the response's Outputs bean, not just
                            // the changed one.
                            BVavOutputsConfigurationBean outputs = (BVavOutputsConfigurationBean)response.getBean("Outputs");
                            populateWidgets(outputs);
                            // Pane visibility is decided after the redraw, from the same response
                            // bean.
                            hideUnhidePanes(outputs, ddRef);
                            // The container learns which steps changed only after a successful
                            // response.
                            fireStepModified(response);
                            // Marks the step's view as modified, keyed on the dropdown that
                            // changed.
                            BLayoutUtil.setViewModified(ddRef);
                        }
                        
                        @Override
                        protected void handleError( IUIFwResponse response )
                        {
                            // On error, the session's configuration still holds the value from
                            // before the change, so it serves as the source for the rollback.
                            BOutputsConfigurationBean originItemCfgBean = ((BVavDeviceConfigBean)response.getSession().getBean("DeviceConfigBean")).getOutputsConfigurationBean();
                            // Parameter dropdowns subscribed with an empty name skip the rollback
                            // and keep what the user chose.
                            if(beanName!=null && beanName.length()>0)
                            {
                                // Restore the previous output assignment from the session configuration
                                Object desiredValue = originItemCfgBean.get(beanName);
                                BVavOutputsConfigurationBean resBean = (BVavOutputsConfigurationBean)response.getBean("Outputs");
                                Object currentValue = resBean.get(beanName);
                                // For an output bean only the assignment is put back, so the
                                // response's other fields of that output stay as they are; a plain
                                // enum bean gets its whole value put back.
                                if(desiredValue instanceof BOutputBean && currentValue instanceof BOutputBean)
                                {
                                    ((BOutputBean)currentValue).getOutputAssignment().setValue((BEnum)((BOutputBean)desiredValue).getOutputAssignment().getValue().newCopy());
                                }
                                else if(desiredValue instanceof BHonEnum && currentValue instanceof BHonEnum)
                                {
                                    ((BHonEnum)currentValue).setValue((BEnum)((BHonEnum)desiredValue).getValue().newCopy());
                                }
                                // Redraws from the corrected response bean. hideUnhidePanes and
                                // fireStepModified are not called on this path, so panes and step
                                // state stay as they were.
                                populateWidgets(resBean);
                            }
                        }
       
                        public String getRequestUri()
                        {
                            
                            // Each dropdown's own URI, set in startValidations.
                            return reqPath;
                        }
                        
                    }.submitRequest(BVavOutputPane.this);
                }
                catch(Exception e)
                {
                    // A failure while building or submitting the request is printed and does not
                    // stop the base handling that follows.
                    e.printStackTrace();
                }    
                // Called after the request is submitted, whether or not submission threw.
                super.actionPerformed( event );
            }
        }
	    
	    /**
	     * Sends the modulated-reheat-flow choice to the server when the Yes/No selection differs
	     * from the one last shown from a bean.
	     */
	    class ModulateReheatSubscriber extends AXSubscriber
        {
            public void actionPerformed( BWidgetEvent event )
            {
                
                // Both buttons fire events. Once a response has passed through populateWidgets,
                // lastSelectedReheatFlow matches the Yes state, so further events for the same
                // selection return here without a request.
                if(lastSelectedReheatFlow == rdModulateReheatFlowYes.getSelected()){
                    return;
                }
                // Only the generic container type is needed, since only the controller and session
                // id are read.
                BUIFWContainer cont = ((BUIFWContainer)getParentContainer());
                try
                {
                    new UIRequestHandler(3, cont.getUiFwController(), cont.getUiFwSessionId(), lx) {        
                        
                        @Override
                        public void populateRequestData(IUIFwRequest request) throws StepContainerException
                        {    
                           // ChangedBean carries the boolean taken from the Yes button.
                           BHonBoolean mrf = (BHonBoolean)request.getBean("ChangedBean");
                           if(rdModulateReheatFlowYes.isSelected())
                           {
                               mrf.setValue(true);
                           }
                           else
                           {
                               mrf.setValue(false);
                           }                            
                           // The full outputs bean is sent with the change, as in the dropdown
                           // subscriber.
                           BVavOutputsConfigurationBean outputBean = (BVavOutputsConfigurationBean) request.getBean("Outputs");
                           populateBean(outputBean);                           
                        }
                
                        @Override
                        public void handleResponseData(IUIFwResponse response)
                        {
                        	// Step-modified is fired before the redraw here; the redraw then
                        	// resets lastSelectedReheatFlow from the response.
                        	fireStepModified(response);                      	                        
                        	BVavOutputsConfigurationBean resBean = (BVavOutputsConfigurationBean)response.getBean("Outputs");
                            populateWidgets(resBean);
                            // Marks the step's view as modified, keyed on the Yes button.
                            BLayoutUtil.setViewModified(rdModulateReheatFlowYes);                           
                        }
                        
                         
                        public String getRequestUri()
                        {
                            
                            // Fixed URI for the modulated-reheat-flow change.
                            return "vavWizard.OnChangeModReheatFlow";
                        }
                        
                    }.submitRequest(BVavOutputPane.this);
                }
                catch(Exception e)
                {
                    // On failure lastSelectedReheatFlow is left unchanged, so the next event with
                    // a different selection than the remembered one sends again.
                    e.printStackTrace();
                }    
                
            }
        }
        
	    private BLabel lblOutputsTitle;
	    /**
	     * The outputs table from the layout, resolved in doLayoutMainOutput.
	     */
	    private BWidgetTable tblOutputs;
	    
	    /**
	     * Column headers recoloured with the shared heading brushes.
	     */
	    private BLabel lblHdOutput;
	    private BLabel lblHdOutputAssignment;
	    private BLabel lblHdOutputName;
	    
	    /**
	     * Row labels of the main table. The damper, reheat, fan, peripheral heat, wall-module and
	     * free analog labels are values in expaneWidgetsMap and are highlighted with their panes.
	     */
	    private BLabel lblDamperMotor;
        private BLabel lblReheat;
        private BLabel lblFan;
        private BLabel lblAuxDigiOutput;
        private BLabel lblAuxPulseOn;
        private BLabel lblAuxPulseOff;
        private BLabel lblFreeDigitalOutput;
        private BLabel lblFreeAnalogOutput;
        private BLabel lblFreePulseOn;
        private BLabel lblFreePulseOff;
        private BLabel lblPeripheralHeat;
        private BLabel lblHeatingSeq;
        private BLabel lblWallModuleOccStatusLED;
        private BLabel lblModulateReheatFlow;
        private BLabel lblDATControlForReheat;
        private BLabel lblPeripheralMinPos;
        private BLabel lblPeripheralMinPosUnit;
	    
        /**
         * Free analog detail pane and its parameter dropdowns, each mapped to this pane in
         * listWidgetsMap.
         */
        private BExpandablePane expaneFreeAnalog;
        private BEnumDropDown listFAAnalogOutputMode;
        private BEnumDropDown listFAAnalogOutputControl;
        private BEnumDropDown listFAStartupSyncPos;
        private BEnumDropDown listFAAutoSyncPos;
        private BEnumDropDown listFAAction;
        private BEnumDropDown listFAUnoccSync;
        private BEnumDropDown listFANetworkSync;
        
        
        private BEnumDropDown listFA;
        /**
         * Output-assignment dropdowns; each has its own branch in hideUnhidePanes.
         */
        private BEnumDropDown listDamperMotor;
        private BEnumDropDown listReheat;
        private BEnumDropDown listFan;
        private BEnumDropDown listWallModuleOccStatusLED;
        
        /**
         * Assignment dropdowns of the aux and free rows plus peripheral heat; changes to the aux
         * and free digital or pulse rows collapse every pane.
         */
        private BEnumDropDown listAuxDigiOutput;
        private BEnumDropDown listAuxPulseOn;
        private BEnumDropDown listAuxPulseOff;
        private BEnumDropDown listPeripheralHeat;
        private BEnumDropDown listFreeDigitalOutput;
        private BEnumDropDown listFreeAnalogOutput;
        private BEnumDropDown listFreePulseOn;
        private BEnumDropDown listFreePulseOff;
        
        /**
         * LED pane and its two analog dropdowns, shown only for an analog assignment.
         */
        private BExpandablePane expaneWallModLED;
        private BEnumDropDown listWallModLEDAnalogOutputMode;
        private BEnumDropDown listWallModLEDAnalogOutputControl;
        
        /**
         * Heating-sequence pane and dropdown; the pane has no row label in expaneWidgetsMap.
         */
        private BExpandablePane expaneHeatingSeq;
        private BEnumDropDown listHeatingSeq;
        
        /**
         * Peripheral minimum position, mirrored to getPeripheralMinPos.
         */
        private BFloatTextField txtPeripheralMinPos;
        
        /**
         * The Yes/No pair for modulated reheat flow, kept mutually exclusive by a toggle group;
         * the Yes state alone stands for the value.
         */
        private BRadioButton rdModulateReheatFlowYes;
        private BRadioButton rdModulateReheatFlowNo;
        
	    /**
	     * Output name fields, one per assignment row.
	     */
	    private BStringTextField txtDamperMotor;
	    private BStringTextField txtReheat;
        private BStringTextField txtFan;
        private BStringTextField txtAuxDigiOutput;
        private BStringTextField txtAuxPulseOn;
        private BStringTextField txtAuxPulseOff;
        private BStringTextField txtPeripheralHeat;
        private BStringTextField txtWallModuleOccStatusLED;
        private BStringTextField txtFreeDigitalOutput;
        private BStringTextField txtFreeAnalogOutput;
        private BStringTextField txtFreePulseOn;
        private BStringTextField txtFreePulseOff;
        
	    
	    
	    //Damper Motor
	    private BExpandablePane expaneDamperMotor;
	    /**
	     * Damper motor widgets: inner pane, border panes, captions, editors and unit labels, all
	     * resolved in doLayoutDamperMotorSettings.
	     */
	    private BWidget paneDamperMotor;
        private BLabel dmConfigTitle;
        private BWidget paneDMAnalogSettings;
        private BWidget paneDMPWMSettings;
        private BWidget paneDMFloatingSettings;
        /**
         * Border panes whose title labels are set bold 11pt during layout.
         */
        private BBorderPane bpDMAnalogSettings;
        private BBorderPane bpDMPWMSettings;
        private BBorderPane bpDMFloatingSettings;
        
        /**
         * Caption labels for the damper settings.
         */
        private BLabel lblDMAnalogOutputMode;
        private BLabel lblDMAnalogOutputControl;
        private BLabel lblDMPWMPeriod;
        private BLabel lblDMPWMZeroScale;
        private BLabel lblDMPWMFullScale;
        private BLabel lblDMFloatingMotorTravelTime;
        private BLabel lblDMStartupSyncPos;
        private BLabel lblDMStartopDelay;
        private BLabel lblDMAutoSyncPos;
        private BLabel lblDMAutoSyncInterval;
        /**
         * Damper editors, copied both ways by populateBean and populateWidgets.
         */
        private BEnumDropDown listDMAnalogOutputMode;
        private BEnumDropDown listDMAnalogOutputControl;
        private BFloatTextField txtDMPWMPeriod;
        private BFloatTextField txtDMPWMZeroScale;
        private BFloatTextField txtDMPWMFullScale;
        private BFloatTextField txtDMFloatingMotorTravelTime;
        private BEnumDropDown listDMStartupSyncPos;
        private BFloatTextField txtDMStartupDelay;
        private BEnumDropDown listDMAutoSyncPos;
        private BIntegerTextField txtDMAutoSyncInterval;
        private BEnumDropDown listDMAction;
        private BEnumDropDown listDMUnoccSync;
        private BEnumDropDown listDMNetworkSync;
        /**
         * Unit labels passed alongside the damper number fields in populateWidgets.
         */
        private BLabel lblDMPWMPeriodUnit;
        private BLabel lblDMPWMZeroScaleUnit;
        private BLabel lblDMPWMFullScaleUnit;
        private BLabel lblDMPWMRule;
        private BLabel lblDMFloatingMotorTravelTimeUnit;
        private BLabel lblDMStartupDelayUnit;
        private BLabel lblDMAutoSyncIntervalUnit;
        
        
        //Reheat Motor
	    private BExpandablePane expaneReheatMotor;
        /**
         * Reheat motor widgets, the same set as the damper.
         */
        private BWidget paneReheatMotor;
        private BLabel rhConfigTitle;
        private BWidget paneRHAnalogSettings;
        private BWidget paneRHPWMSettings;
        private BWidget paneRHFloatingSettings;
        /**
         * Border panes of the reheat pane; their titles are made bold during layout.
         */
        private BBorderPane bpRHAnalogSettings;
        private BBorderPane bpRHPWMSettings;
        private BBorderPane bpRHFloatingSettings;
        
        private BLabel lblRHAnalogOutputMode;
        private BLabel lblRHAnalogOutputControl;
        private BLabel lblRHPWMPeriod;
        private BLabel lblRHPWMZeroScale;
        private BLabel lblRHPWMFullScale;
        private BLabel lblRHFloatingMotorTravelTime;
        private BLabel lblRHStartupSyncPos;
        private BLabel lblRHStartupDelay;
        private BLabel lblRHAutoSyncPos;
        private BLabel lblRHAutoSyncInterval;
        /**
         * Reheat editors, copied both ways like the damper ones.
         */
        private BEnumDropDown listRHAnalogOutputMode;
        private BEnumDropDown listRHAnalogOutputControl;
        private BFloatTextField txtRHPWMPeriod;
        private BFloatTextField txtRHPWMZeroScale;
        private BFloatTextField txtRHPWMFullScale;
        private BFloatTextField txtRHFloatingMotorTravelTime;
        private BEnumDropDown listRHStartupSyncPos;
        private BFloatTextField txtRHStartupDelay;
        private BEnumDropDown listRHAutoSyncPos;
        private BIntegerTextField txtRHAutoSyncInterval;
        private BEnumDropDown listRHAction;
        private BEnumDropDown listRHUnoccSync;
        private BEnumDropDown listRHNetworkSync;
        
        /**
         * DAT control dropdown, stored in the outputs bean's top-level datControlForReheat
         * property.
         */
        private BEnumDropDown listDATControlForReheat;
        
        /**
         * Unit labels for the reheat number fields.
         */
        private BLabel lblRHPWMPeriodUnit;
        private BLabel lblRHPWMZeroScaleUnit;
        private BLabel lblRHPWMFullScaleUnit;
        private BLabel lblRHPWMRule;
        private BLabel lblRHFloatingMotorTravelTimeUnit;
        private BLabel lblRHStartupDelayUnit;
        private BLabel lblRHAutoSyncIntervalUnit;
        
        
        //Peripheral Heat
	    private BExpandablePane expanePeripheralHeat;
        /**
         * Peripheral heat widgets, the same set as the damper.
         */
        private BWidget panePeripheralHeat;
        private BLabel phConfigTitle;
        private BWidget panePHAnalogSettings;
        private BWidget panePHPWMSettings;
        private BWidget panePHFloatingSettings;
        private BBorderPane bpPHAnalogSettings;
        private BBorderPane bpPHPWMSettings;
        private BBorderPane bpPHFloatingSettings;
        
        private BLabel lblPHAnalogOutputMode;
        private BLabel lblPHAnalogOutputControl;
        private BLabel lblPHPWMPeriod;
        private BLabel lblPHPWMZeroScale;
        private BLabel lblPHPWMFullScale;
        private BLabel lblPHFloatingMotorTravelTime;
        private BLabel lblPHStartupSyncPos;
        private BLabel lblPHStartopDelay;
        private BLabel lblPHAutoSyncPos;
        private BLabel lblPHAutoSyncInterval;
        /**
         * Peripheral heat editors.
         */
        private BEnumDropDown listPHAnalogOutputMode;
        private BEnumDropDown listPHAnalogOutputControl;
        private BFloatTextField txtPHPWMPeriod;
        private BFloatTextField txtPHPWMZeroScale;
        private BFloatTextField txtPHPWMFullScale;
        private BFloatTextField txtPHFloatingMotorTravelTime;
        private BEnumDropDown listPHStartupSyncPos;
        private BFloatTextField txtPHStartupDelay;
        private BEnumDropDown listPHAutoSyncPos;
        private BIntegerTextField txtPHAutoSyncInterval;
        private BEnumDropDown listPHAction;
        private BEnumDropDown listPHUnoccSync;
        private BEnumDropDown listPHNetworkSync;
        /**
         * Unit labels for the peripheral heat number fields.
         */
        private BLabel lblPHPWMPeriodUnit;
        private BLabel lblPHPWMZeroScaleUnit;
        private BLabel lblPHPWMFullScaleUnit;
        private BLabel lblPHPWMRule;
        private BLabel lblPHFloatingMotorTravelTimeUnit;
        private BLabel lblPHStartupDelayUnit;
        private BLabel lblPHAutoSyncIntervalUnit;
        
        
        //Fan Settings        
	    private BExpandablePane expaneFan;
	    /**
	     * Fan widgets, the same set as the damper.
	     */
	    private BWidget paneFan;
        private BWidget paneFanAnalogSettings;
        private BWidget paneFanPWMSettings;
        private BWidget paneFanFloatingSettings;
        private BBorderPane bpFanAnalogSettings;
        private BBorderPane bpFanPWMSettings;
        private BBorderPane bpFanFloatingSettings;
        
        private BLabel lblFanAnalogOutputMode;
        private BLabel lblFanAnalogOutputControl;
        private BLabel lblFanPWMPeriod;
        private BLabel lblFanPWMZeroScale;
        private BLabel lblFanPWMFullScale;
        private BLabel lblFanFloatingMotorTravelTime;
        private BLabel lblFanStartupSyncPos;
        private BLabel lblFanStartopDelay;
        private BLabel lblFanAutoSyncPos;
        private BLabel lblFanAutoSyncInterval;
        /**
         * Fan editors.
         */
        private BEnumDropDown listFanAnalogOutputMode;
        private BEnumDropDown listFanAnalogOutputControl;
        private BFloatTextField txtFanPWMPeriod;
        private BFloatTextField txtFanPWMZeroScale;
        private BFloatTextField txtFanPWMFullScale;
        private BFloatTextField txtFanFloatingMotorTravelTime;
        private BEnumDropDown listFanStartupSyncPos;
        private BFloatTextField txtFanStartupDelay;
        private BEnumDropDown listFanAutoSyncPos;
        private BIntegerTextField txtFanAutoSyncInterval;
        private BEnumDropDown listFanAction;
        private BEnumDropDown listFanUnoccSync;
        private BEnumDropDown listFanNetworkSync;
        /**
         * Unit labels for the fan number fields.
         */
        private BLabel lblFanPWMPeriodUnit;
        private BLabel lblFanPWMZeroScaleUnit;
        private BLabel lblFanPWMFullScaleUnit;
        private BLabel lblFanPWMRule;
        private BLabel lblFanFloatingMotorTravelTimeUnit;
        private BLabel lblFanStartupDelayUnit;
        private BLabel lblFanAutoSyncIntervalUnit;
        
        
        private BLabel lblFAAnalogOutputMode;
        private BLabel lblFAAnalogOutputControl;
        private BLabel lblFAPWMPeriod;
        private BLabel lblFAPWMZeroScale;
        private BLabel lblFAPWMFullScale;
        private BLabel lblFAFloatingMotorTravelTime;
        private BLabel lblFAStartupSyncPos;
        private BLabel lblFAStartopDelay;
        private BLabel lblFAAutoSyncPos;
        private BLabel lblFAAutoSyncInterval;
        private BLabel lblFAAction;
        private BLabel lblFAUnoccSync;
        private BLabel lblFANetworkSync;
        
        /**
         * Free analog number editors, filled and copied like the motor outputs.
         */
        private BFloatTextField txtFAPWMPeriod;
        private BFloatTextField txtFAPWMZeroScale;
        private BFloatTextField txtFAPWMFullScale;
        private BFloatTextField txtFAFloatingMotorTravelTime;
        private BFloatTextField txtFAStartupDelay;
        private BIntegerTextField txtFAAutoSyncInterval;
        
        /**
         * Unit labels for the free analog number fields.
         */
        private BLabel lblFAPWMPeriodUnit;
        private BLabel lblFAPWMZeroScaleUnit;
        private BLabel lblFAPWMFullScaleUnit;
        private BLabel lblFAPWMRule;
        private BLabel lblFAFloatingMotorTravelTimeUnit;
        private BLabel lblFAStartupDelayUnit;
        private BLabel lblFAAutoSyncIntervalUnit;
        
        /**
         * Inner content pane of the free analog output.
         */
        private BWidget paneFA;
        
        private BBorderPane bpFAAnalogSettings;
        private BBorderPane bpFAPWMSettings;
        private BBorderPane bpFAFloatingSettings;                
        
        /**
         * Highlight applied to an opened pane's summary and to its row label.
         */
        private BBrush brushHighLight;
        /**
         * Summary colour used when the two-argument showExpandablePane collapses a pane.
         */
        private BBrush brushDefault;
        /**
         * Summary colour every pane starts with and returns to in the accordion reset.
         */
        private BBrush brushSummaryDefault;
        /**
         * Colour that row labels return to when un-highlighted; set in initFields, then replaced
         * by lblFan's background during layout.
         */
        private BBrush brushLabelDefault;
        
        /**
         * The single accordion subscriber shared by all seven panes.
         */
        private ExpandablePaneSubscriber expaneSubscriber;
        /**
         * Expandable pane to row label (null for the heating-sequence pane); its keys define which
         * panes the accordion resets.
         */
        private Map expaneWidgetsMap;
        /**
         * Dropdown to the expandable pane that opens at once when that dropdown changes.
         */
        private Map listWidgetsMap;
        
        /**
         * Lexicon handed to every request handler and to fillEnumDropDown.
         */
        private Lexicon lx;
        
        /**
         * Yes state of the modulated-flow buttons as last drawn from a bean; the guard in
         * ModulateReheatSubscriber compares against it.
         */
        private boolean lastSelectedReheatFlow;
        /**
         * Red, green and blue components of the parameters heading background.
         */
        private static final int hdRed = 153;
	    private static final int hdGreen = 153;
	    private static final int hdBlue = 153;
	    /**
	     * Fixed bounds of the parameters heading label.
	     */
	    private static final int hdX = 0;
	    private static final int hdY = 199;
	    private static final int hdW = 570;
	    private static final int hdH = 15;		
	    /**
	     * Passed to BColor.make as a single int to build brushDefault.
	     */
	    private static final int BRUSH_DEF_COL = 0xC0C0C0;
	        
        /**
         * Runs in the constructor before any widget exists, so the brushes and the two maps are
         * ready when createUI fills them.
         */
        private final void initFields()
        {
            // Highlight colour built from components 220, 230 and 242.
            brushHighLight = BBrush.makeSolid(BColor.make(220, 230, 242));
            brushDefault = BBrush.makeSolid(BColor.make(BRUSH_DEF_COL));
            // Summary colour built from three equal components of 192.
            brushSummaryDefault = BBrush.makeSolid(BColor.make(192, 192, 192));
            // Placeholder only; doLayoutMainOutput replaces it with lblFan's background.
            brushLabelDefault = BBrush.DEFAULT;
            
            // The maps must exist before createUI, which only adds to them.
            expaneWidgetsMap = new HashMap();
            listWidgetsMap = new HashMap();
            // The lexicon is the one the container exposes, so labels and enum text come from the
            // same source.
            lx = BVavContainer.LX;
            
            // Starts at false to match No; populateWidgets sets it from the first loaded bean.
            lastSelectedReheatFlow = false;
        }
	    /**
	     * Standard Constructor.
	     */
        public BVavOutputPane()
        {
            // Builds only the non-widget state; the widgets arrive later through
            // makeStaticReferences.
            initFields();
        }

}
