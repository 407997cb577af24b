/*
 * Drives one wizard step that shows and edits the outputs of a CVAHU device. load asks the server
 * for an outputs bean and a binary-inputs bean and copies their values into widgets looked up by
 * id; unload copies the widgets back into the request beans and sends them. startValidations
 * attaches a request-sending subscriber to each drop-down, so every change posts the whole screen
 * plus the changed value, refills the widgets from the reply, opens the matching expandable pane
 * and marks the step modified. On a server error the subscriber restores the previous value from
 * the session's device bean. The brushes and pane map built in the constructor serve every expand
 * and collapse path.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BFanOutputSettingsBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.enums.BCvahuWallModuleLEDEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

/**
 * Represent CVAHU Outputs panel. This panel allows user to configure, Heating,
 * Cooling, Fan, Dehumidify, Economizer, Changeover Relay and WallModule
 * outputs.
 */
public class BCvahuOutputsPane extends BPxPaneBase {

	/*-
	 ****************************************************************************
	 *                                                                          *
	 *                      Instance Fields (Static Final)                      *
	 *                                                                          *
	 ****************************************************************************
	 */

	/**
	 * Type for this class
	 */
	public static final Type TYPE = Sys.loadType(BCvahuOutputsPane.class);

	// These are the names of the widgets used for this screen
	/**
	 * Economizer output assignment name
	 */
	private final static String ECONOMIZER = "Economizer";

	/**
	 * Economizer output name
	 */
	private final static String ECONOMIZER_NAME = "EconomizerName";

	/**
	 * wall module LED output assignment name
	 */
	private final static String WALLMODLED = "WallModLED";

	/**
	 * Wall module LED output name
	 */
	private final static String WALLMODLED_NAME = "WallModLEDName";

	/**
	 * Wall module LED output analog control name
	 */
	private final static String WALLMODLED_ANALOG_CTRL = "WallModLEDAnalogControl";

	/**
	 * Wall module LED output analog mode name
	 */
	private final static String WALLMODLED_ANALOG_MODE = "WallModLEDAnalogMode";

	/**
	 * wall module LED expand/collapse pane name
	 */
	private final static String WALLMODLED_EXPANDPANE = "wallModLEDExpandablePane";

	/**
	 * Heating expand/collapse pane name
	 */
	private final static String HEATING_EXPANDPANE = "HeatingExpandablePane";

	/**
	 * Cooling expand/collapse pane name
	 */
	private final static String COOLING_EXPANDPANE = "CoolingExpandablePane";

	/**
	 * Heating floating motor travel time name
	 */
	private final static String HEATING_TRAVEL_TIME = "HeatingTravelTime";

	/**
	 * Heating Start up delay name
	 */
	private final static String HEATING_STARTUP_DELAY = "HeatingStartupDelay";

	/**
	 * Heating Auto Synchronization interval
	 */
	private final static String HEATING_AUTOSYNC_INTERVAL = "HeatingAutoSyncInterval";

	/**
	 * Heating Start up synchronization position
	 */
	private final static String HEATING_STARTUPSYNC_POS = "HeatingStartUpSyncPos";

	/**
	 * Heating Auto synchronization position
	 */
	private final static String HEATING_AUTOSYNC_POS = "HeatingAutoSyncPos";

	/**
	 * Heating action
	 */
	private final static String HEATING_ACTION = "HeatingAction";

	/**
	 * Heating unoccupancy synchronization position
	 */
	private final static String HEATING_UNOCCSYNC_POS = "HeatingUnOccSyncPosition";

	/**
	 * Heating synchronization input
	 */
	private final static String HEATING_SYNC_INPUT = "HeatingSyncInput";

	/**
	 * Heating synchronization input position
	 */
	private final static String HEATING_SYNC_INPUT_POS = "HeatingSyncInputPosition";

	/**
	 * Cooling floating motor travel time name
	 */
	private final static String COOLING_TRAVEL_TIME = "CoolingTravelTime";

	/**
	 * Cooling start up delay name.
	 */
	private final static String COOLING_STARTUP_DELAY = "CoolingStartupDelay";

	/**
	 * Cooling auto synchronization interval name
	 */
	private final static String COOLING_AUTOSYNC_INTERVAL = "CoolingAutoSyncInterval";

	/**
	 * Cooling start up synchronization position
	 */
	private final static String COOLING_STARTUPSYNC_POS = "CoolingStartUpSyncPos";

	/**
	 * Cooling auto synchronization position
	 */
	private final static String COOLING_AUTOSYNC_POS = "CoolingAutoSyncPos";

	/**
	 * Cooling action name
	 */
	private final static String COOLING_ACTION = "CoolingAction";

	/**
	 * Cooling unoccupancy synchronization position
	 */
	private final static String COOLING_UNOCCSYNC_POS = "CoolingUnOccSyncPosition";

	/**
	 * Cooling synchronization input
	 */
	private final static String COOLING_SYNC_INPUT = "coolingSyncInput";

	/**
	 * Cooling synchronization input position
	 */
	private final static String COOLING_SYNC_INPUT_POS = "coolingSyncInputPosition";

	/**
	 * Heating analog output operation mode
	 */
	private final static String HTG_ANALOG_OUTPUT_MODE = "heatingAnalogOutputMode";

	/**
	 * Heating analog output operation control
	 */
	private final static String HTG_ANALOG_OUTPUT_CONTROL = "heatingAnalogOutputControl";

	/**
	 * Cooling analog output operation mode
	 */
	private final static String CLG_ANALOG_OUTPUT_MODE = "coolingAnalogOutputMode";

	/**
	 * Cooling analog output operation control
	 */
	private final static String CLG_ANALOG_OUTPUT_CONTROL = "coolingAnalogOutputControl";

	/**
	 * Economizer analog output operation mode
	 */
	private final static String ECONO_ANALOG_OUTPUT_MODE = "econoAnalogOutputMode";

	/**
	 * Economizer analog output operation control
	 */
	private final static String ECONO_ANALOG_OUTPUT_CONTROL = "econoAnalogOutputControl";

	/**
	 * This is economizer travel time name
	 */
	private final static String ECONO_TRAVEL_TIME = "econoTravelTime";

	/**
	 * Economizer startup delay name.
	 */
	private final static String ECONO_STARTUP_DELAY = "econoStartupDelay";

	/**
	 * Economizer autosync interval name.
	 */
	private final static String ECONO_AUTOSYNC_INTERVAL = "econoAutoSyncInterval";

	/**
	 * Economizer start up synchronization position
	 */
	private final static String ECONO_STARTUPSYNC_POS = "econoStartUpSyncPos";

	/**
	 * Economizer auto synchronization position
	 */
	private final static String ECONO_AUTOSYNC_POS = "econoAutoSyncPos";

	/**
	 * Economizer action name
	 */
	private final static String ECONO_ACTION = "econoAction";

	/**
	 * Economizer unoccupancy synchronization position
	 */
	private final static String ECONO_UNOCCSYNC_POS = "econoUnOccSyncPosition";

	/**
	 * Economizer synchronization input
	 */
	private final static String ECONO_SYNC_INPUT = "econoSyncInput";

	/**
	 * Economizer synchronization input position
	 */
	private final static String ECONO_SYNC_INPUT_POS = "econoSyncInputPosition";
	// Component names for Fan.
	/**
	 * Fan output assignment name
	 */
	private final static String FAN = "fan";

	/**
	 * This is fan name
	 */
	private final static String FAN_NAME = "fanName";

	/**
	 * fan expand/collapse pane name
	 */
	private final static String FAN_EXPANDPANE = "FanExpandablePane";

	/**
	 * Economizer expand/collapse pane name
	 */
	private final static String ECONO_EXPANDPANE = "EconoExpandablePane";

	/**
	 * This is fan mode
	 */
	private final static String FAN_MODE = "fanOutputSettingsMode";

	/**
	 * This is fan on heating mode
	 */
	private final static String FAN_ON_HEATING_MODE = "fanOutputSettingsOnHtgMode";

	/**
	 * This is fan alarm type
	 */
	private final static String FAN_ALARM_TYPE = "fanOutputSettingsFailureBehavior";

	/**
	 * Fan heating mode duration interval
	 */
	private final static String FAN_HEATING_MODE_DURATION = "fanRunOnHtgMode";

	/**
	 * Fan on cooling mode duration
	 */
	private final static String FAN_COOLING_MODE_DURATION = "fanRunOnClgMode";

	/**
	 * fan fail detection time name
	 */
	private final static String FAN_FAIL_DETECTION_TIME = "fanFailDetectionTime";

	/**
	 * Dehumidify output assignment name
	 */
	private final static String DEHUMIDIFICATION = "SimpleDehumidify";

	/**
	 * Dehumidify output name
	 */
	private final static String DEHUMIDIFICATION_NAME = "SimpleDehumidifyName";

	/**
	 * Lexicon passed to every fillEnumDropDown call and to the change handlers built in
	 * EnumFieldSubscriber; set in initFields from BCvahuContainer.LX, while load and unload give
	 * their own handlers BAscContainer.LEXICON instead.
	 */
	private Lexicon lx;
	/**
	 * Background for a pane collapsed through the two-argument showExpandablePane, the path used
	 * by load, hideUnhidePanes and collapseExpandablePanes.
	 */
	private BBrush brushDefault;
	/**
	 * Background for every pane collapsed by the one-argument showExpandablePane, the path taken
	 * when the user expands or collapses a pane by hand.
	 */
	private BBrush brushSummaryDefault;
	/**
	 * Background for the expanded pane on both showExpandablePane paths, applied to the summary
	 * bar and to the pane's first BCanvasPane child.
	 */
	private BBrush brushHighLight;
	/**
	 * Single listener shared by all five expandable panes; it is created in startValidations, so
	 * clicks on a pane have no effect on the other panes before that call.
	 */
	private ExpandablePaneSubscriber expaneSubscriber;
	/**
	 * Keys are the five expandable panes, values the label widgets shown beside them; filled in
	 * startValidations. The one-argument showExpandablePane collapses exactly the keys of this
	 * map, so a pane left out of it would stay open when another is chosen, and before
	 * startValidations the map is empty.
	 */
	private Map expaneWidgetsMap;

	/*
	 ****************************************************************************
	 *                                                                          *
	 *                               Methods                                    *
	 *                                                                          *
	 ****************************************************************************
	 */

	@Override
	public Type getType() {
		// Returns the type loaded once into TYPE, which Baja uses to identify this pane.
		return TYPE;
	}

	/**
	 * Returns the container that holds the parent pane of this pane.
	 */
	@Override
	public BComponent getParentContainer() {
		// Skips one level: the direct parent is a BPaneBase, and its own parent container is what
		// load, unload and the subscribers cast to BUIFWContainer or BAscContainer to reach the
		// controller and session id. The cast fails if the direct parent is not a BPaneBase.
		return ((BPaneBase) super.getParentContainer()).getParentContainer();
	}

	/**
	 * Prepare and fill the widgets on the Composite using the bean sent from the
	 * server.
	 * 
	 * @exception StepContainerException
	 *                thrown in case the request to the server fails.
	 */
	@Override
	public void load() throws StepContainerException {
		// The controller and session id of this container identify the server session in which the
		// load request runs.
		BUIFWContainer container = (BUIFWContainer) getParentContainer();

		// Request the outputs beans from the server and fill the widgets
		// on the Composite using them.
		final BCvahuOutputsPane thisPane = this;
		// The handler sends a request with nothing added to it to the load URI below;
		// handleResponseData then hands the two beans the server returns to populateWidgets.
		// thisPane keeps the pane reachable from inside the anonymous class.
		UIRequestHandler handler = new UIRequestHandler(0, container.getUiFwController(),
				container.getUiFwSessionId(), BAscContainer.LEXICON) {
			/**
			 * Populates the request bean to be sent to server.
			 * 
			 * @param request
			 * @throws StepContainerException
			 * 
			 */
			public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
			}

			@Override
			public final void handleResponseData(IUIFwResponse response) {
				// Both beans are read by key; populateWidgets dereferences them without a null
				// check, so a reply missing either key ends in an exception that populateWidgets
				// catches and prints, leaving the widgets unfilled.
				BCvahuOutputsConfigurationBean bean = (BCvahuOutputsConfigurationBean) response.getBean("Outputs");
				BCvahuBinaryInputsCfgBean cfgBean = (BCvahuBinaryInputsCfgBean) response
						.getBean("CvahuDigitalInputsConfigurationBean");
				thisPane.populateWidgets(bean, cfgBean);
			}

			@Override
			public final String getRequestUri() {
				// Server action that supplies the outputs and binary-inputs beans for this step.
				return "cvahuWizard.LoadOutputs";
			}
		};

		// After the request is submitted every expandable pane is collapsed with the default
		// background, so the screen opens with no section highlighted.
		handler.submitRequest(this);
		collapseExpandablePanes();
	}

	/**
	 * Populates the current beans to the widgets.
	 * 
	 * @param cfgBean
	 *            BCvahuOutputsConfigurationBean instance containing the value.
	 * @param cfgBean2
	 *            BCvahuBinaryInputsCfgBean instance containing the value.
	 */
	private final void populateWidgets(BCvahuOutputsConfigurationBean cfgBean, BCvahuBinaryInputsCfgBean cfgBean2) {
		try {
			BajaUICreator uiCreator = getUiCreator();
			// Each output section follows the same pattern: the assignment drop-down is filled
			// from the bean's enum with lx for display text, and the name field from the bean's
			// string. All widgets come from getUiCreator by id, so an id that does not match the
			// layout gives a failed cast or a null dereference, which the catch at the end turns
			// into a printed stack trace while every later widget stays unfilled.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById("heating"),
					cfgBean.getHeatingOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			// The heading labels for heating and cooling come from the bean rather than the
			// lexicon, and populateBean writes the label text back, so the value travels back to
			// the server unchanged unless other code edits the label.
			BLabel targetLabel = (BLabel) uiCreator.getWidgetById("heatingLabel");
			targetLabel.setText(cfgBean.getHeatingLabel().getValue());
			UIUtilityClass.setStringText(cfgBean.getHeatingOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("heatingName"), null, false);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById("cooling"),
					cfgBean.getCoolingOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			targetLabel = (BLabel) uiCreator.getWidgetById("coolingLabel");
			targetLabel.setText(cfgBean.getCoolingLabel().getValue());
			UIUtilityClass.setStringText(cfgBean.getCoolingOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("coolingName"), null, false);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FAN),
					cfgBean.getFanOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			UIUtilityClass.setStringText(cfgBean.getFanOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(FAN_NAME), null, false);

			// The change-over relay widgets are addressed by literal ids rather than constants;
			// populateBean and startValidations use the same literals, so a renamed id must be
			// changed in all three places.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById("changeOverRelay"),
					cfgBean.getChangeOverRelayOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			UIUtilityClass.setStringText(cfgBean.getChangeOverRelayOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("changeOverRelayName"), null, false);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(DEHUMIDIFICATION),
					cfgBean.getDehumidOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			UIUtilityClass.setStringText(cfgBean.getDehumidOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(DEHUMIDIFICATION_NAME), null, false);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER),
					cfgBean.getEconomizerOutputCfg().getOutputAssignment(), (BLabel) null, lx);
			UIUtilityClass.setStringText(cfgBean.getEconomizerOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(ECONOMIZER_NAME), null, false);

			// The wall-module LED carries analog mode and control drop-downs as well;
			// hideUnhidePanes opens their pane only when the assignment tag equals the
			// WallModAnalog tag.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WALLMODLED),
					cfgBean.getWallModuleOccStatusLED().getOutputAssignment(), (BLabel) null, lx);
			UIUtilityClass.setStringText(cfgBean.getWallModuleOccStatusLED().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(WALLMODLED_NAME), null, false);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WALLMODLED_ANALOG_MODE),
					cfgBean.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpMode(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WALLMODLED_ANALOG_CTRL),
					cfgBean.getWallModuleOccStatusLED().getAnalogOutputSettings().getAnalogOpCtrl(), (BLabel) null,
					lx);

			// Heating floating-control settings: travel time and startup delay go through float
			// fields, the auto-sync interval through an integer field, and the sync positions,
			// action and unoccupied sync through drop-downs. Cooling and economizer repeat the
			// same fields below under their own widget ids.
			UIUtilityClass.setFloatText(cfgBean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(HEATING_TRAVEL_TIME),
					null);

			UIUtilityClass.setFloatText(cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getStartupDelay(),
					(BFloatTextField) uiCreator.getWidgetById(HEATING_STARTUP_DELAY), null);
			UIUtilityClass.setIntText(cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getAutoSyncInterval(),
					(BIntegerTextField) uiCreator.getWidgetById(HEATING_AUTOSYNC_INTERVAL), null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_STARTUPSYNC_POS),
					cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getStartupSyncPosition(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_AUTOSYNC_POS),
					cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getAutoSyncPosition(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_ACTION),
					cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getAction(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_UNOCCSYNC_POS),
					cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getUnoccSync(), (BLabel) null, lx);

			// Extra lookup data for the three sync-input drop-downs: the key nviMonDig maps to a
			// one-element array holding the lexicon text for nviMonDigInput. The same map object
			// is passed for heating, cooling and economizer, so a change made to it by one call
			// would reach the next two.
			Map keysMap = new HashMap();
			Object[] objWhether = { lx.getText("nviMonDigInput") };
			keysMap.put("nviMonDig", objWhether);
			// The sync input source comes from the binary-inputs bean, not the outputs bean, while
			// its direction on the next call comes from the output's floating settings;
			// populateBean and both handleError methods keep the same split between the two beans.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT),
					cfgBean2.getHeatingFloatingSyncInputCfg().getInputSource(), null, lx, keysMap, null);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT_POS),
					cfgBean.getHeatingOutputCfg().getFloatingOutputSettings().getSyncInputDirection(), (BLabel) null,
					lx);

			// Cooling floating settings mirror the heating block, reading from getCoolingOutputCfg
			// and writing to the cooling widget ids.
			UIUtilityClass.setFloatText(cfgBean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(COOLING_TRAVEL_TIME),
					null);

			UIUtilityClass.setFloatText(cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getStartupDelay(),
					(BFloatTextField) uiCreator.getWidgetById(COOLING_STARTUP_DELAY), null);
			UIUtilityClass.setIntText(cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getAutoSyncInterval(),
					(BIntegerTextField) uiCreator.getWidgetById(COOLING_AUTOSYNC_INTERVAL), null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_STARTUPSYNC_POS),
					cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getStartupSyncPosition(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_AUTOSYNC_POS),
					cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getAutoSyncPosition(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_ACTION),
					cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getAction(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_UNOCCSYNC_POS),
					cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getUnoccSync(), (BLabel) null, lx);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT),
					cfgBean2.getCoolingFloatingSyncInputCfg().getInputSource(), null, lx, keysMap, null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT_POS),
					cfgBean.getCoolingOutputCfg().getFloatingOutputSettings().getSyncInputDirection(), (BLabel) null,
					lx);

			// Analog mode and control for heating, economizer and cooling; each call touches only
			// its own widget, so the order of these blocks has no effect on the result.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_MODE),
					cfgBean.getHeatingOutputCfg().getAnalogOutputSettings().getAnalogOpMode(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_CONTROL),
					cfgBean.getHeatingOutputCfg().getAnalogOutputSettings().getAnalogOpCtrl(), (BLabel) null, lx);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_MODE),
					cfgBean.getEconomizerOutputCfg().getAnalogOutputSettings().getAnalogOpMode(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_CONTROL),
					cfgBean.getEconomizerOutputCfg().getAnalogOutputSettings().getAnalogOpCtrl(), (BLabel) null, lx);

			// Economizer floating settings follow the heating layout, with its sync input again
			// taken from the binary-inputs bean.
			UIUtilityClass.setFloatText(cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(ECONO_TRAVEL_TIME), null);
			UIUtilityClass.setFloatText(cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getStartupDelay(),
					(BFloatTextField) uiCreator.getWidgetById(ECONO_STARTUP_DELAY), null);
			UIUtilityClass.setIntText(cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getAutoSyncInterval(), (BIntegerTextField) uiCreator.getWidgetById(ECONO_AUTOSYNC_INTERVAL), null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_STARTUPSYNC_POS),
					cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getStartupSyncPosition(),
					(BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_AUTOSYNC_POS),
					cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getAutoSyncPosition(), (BLabel) null,
					lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_ACTION),
					cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getAction(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_UNOCCSYNC_POS),
					cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getUnoccSync(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT),
					cfgBean2.getEconomizerFloatingSyncInputCfg().getInputSource(), null, lx, keysMap, null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT_POS),
					cfgBean.getEconomizerOutputCfg().getFloatingOutputSettings().getSyncInputDirection(),
					(BLabel) null, lx);

			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_MODE),
					cfgBean.getCoolingOutputCfg().getAnalogOutputSettings().getAnalogOpMode(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_CONTROL),
					cfgBean.getCoolingOutputCfg().getAnalogOutputSettings().getAnalogOpCtrl(), (BLabel) null, lx);

			// Fan settings live in a separate fanOutputSettingsCfg bean rather than in the fan
			// output bean, and appear in the pane that hideUnhidePanes opens for the fan drop-down
			// and for staged heating or cooling.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FAN_MODE),
					cfgBean.getFanOutputSettingsCfg().getFanMode(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FAN_ON_HEATING_MODE),
					cfgBean.getFanOutputSettingsCfg().getFanOnHeatingMode(), (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FAN_ALARM_TYPE),
					cfgBean.getFanOutputSettingsCfg().getFanAlarmType(), (BLabel) null, lx);

			// The three integer fan fields share the integer text widget type with the auto-sync
			// intervals; populateBean reads all six back with copyIntegerBeanProperties.
			UIUtilityClass.setIntText(cfgBean.getFanOutputSettingsCfg().getFanOnHeatingModeDuration(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_HEATING_MODE_DURATION), null);
			UIUtilityClass.setIntText(cfgBean.getFanOutputSettingsCfg().getFanOnCoolingModeDuration(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_COOLING_MODE_DURATION), null);
			UIUtilityClass.setIntText(cfgBean.getFanOutputSettingsCfg().getFanFailDetectionTime(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_FAIL_DETECTION_TIME), null);
		} catch (Exception e) {
			// Any exception stops filling at the failing widget and is only printed; the callers,
			// including the change handler and both handleError methods, carry on as if the whole
			// screen were filled.
			e.printStackTrace();
		}

	}

	/**
	 * Sends the current widget values to the server.
	 * 
	 * @throws StepContainerException
	 *             Any exception occurred will be wrapped in StepContainerException.
	 */
	@Override
	public void unload() throws StepContainerException {

		// The base unload runs before the widget values are collected; the request then goes to
		// the UnloadOutputs action with populateRequestData filling the beans that the framework
		// supplies under the same two keys load reads.
		super.unload();
		// Here the grandparent is cast to BAscContainer, which the change handlers also require;
		// load only needs it to be a BUIFWContainer.
		final BAscContainer container = (BAscContainer) getParentContainer();

		final BCvahuOutputsPane thisPane = this;
		UIRequestHandler handler = new UIRequestHandler(1, container.getUiFwController(),
				container.getUiFwSessionId(), BAscContainer.LEXICON) {
			@Override
			public final String getRequestUri() {
				return "cvahuWizard.UnloadOutputs";
			}

			/**
			 * Populates the request bean from user inputs, to be sent to the server.
			 * 
			 * @param request
			 * @throws StepContainerException
			 */
			@Override
			public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
				// The request beans are filled in place by populateBean rather than replaced.
				BCvahuOutputsConfigurationBean bean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
				BCvahuBinaryInputsCfgBean cfgBean = (BCvahuBinaryInputsCfgBean) request
						.getBean("CvahuDigitalInputsConfigurationBean");
				// populateBean catches its own exceptions, so a request whose beans were only
				// partly filled is still submitted.
				thisPane.populateBean(bean, cfgBean);
			}

			// The reply is ignored, so values the server changes during unload are not shown on
			// this pane.
			@Override
			public final void handleResponseData(IUIFwResponse response) {
			}
		};
		handler.submitRequest(this);
	}

	/**
	 * Populates the bean with current selection on the widgets.
	 * 
	 * @param bean
	 *            BCvahuOutputsConfigurationBean instance TO BE MODIFIED.
	 * @param coolingFloatingSyncInputCfgBean
	 *            BCvahuBinaryInputsCfgBean instance
	 */
	protected void populateBean(BCvahuOutputsConfigurationBean bean,
			BCvahuBinaryInputsCfgBean coolingFloatingSyncInputCfgBean) {
		// Inverse of populateWidgets: every widget value is copied into the matching bean
		// property, so adding a widget means adding it to both methods with the same id and bean
		// path. As in populateWidgets, an exception stops copying at that widget, is printed, and
		// leaves later properties with whatever the request carried.
		try {
			BajaUICreator uiCreator = getUiCreator();
			// Assignments for cooling, heating, fan, change-over relay and dehumidify are copied
			// first and their names next; each call writes a distinct property, so the order does
			// not change the result.
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById("cooling"));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById("heating"));
			UIUtilityClass.copyEnumBeanProperties(bean.getFanOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById(FAN));
			UIUtilityClass.copyEnumBeanProperties(bean.getChangeOverRelayOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById("changeOverRelay"));
			UIUtilityClass.copyEnumBeanProperties(bean.getDehumidOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById(DEHUMIDIFICATION));

			// now copy the text fields property values from widget to the bean

			UIUtilityClass.copyStringBeanProperties(bean.getCoolingOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("coolingName"));
			UIUtilityClass.copyStringBeanProperties(bean.getHeatingOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("heatingName"));
			UIUtilityClass.copyStringBeanProperties(bean.getFanOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(FAN_NAME));
			UIUtilityClass.copyStringBeanProperties(bean.getChangeOverRelayOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById("changeOverRelayName"));
			UIUtilityClass.copyStringBeanProperties(bean.getDehumidOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(DEHUMIDIFICATION_NAME));

			// Economizer and wall-module LED assignments and names, plus the LED's analog mode and
			// control, follow the same widget-to-bean copy.
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER));
			UIUtilityClass.copyStringBeanProperties(bean.getEconomizerOutputCfg().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(ECONOMIZER_NAME));
			UIUtilityClass.copyEnumBeanProperties(bean.getWallModuleOccStatusLED().getOutputAssignment(),
					(BEnumDropDown) uiCreator.getWidgetById(WALLMODLED));
			UIUtilityClass.copyStringBeanProperties(bean.getWallModuleOccStatusLED().getOutputName(),
					(BStringTextField) uiCreator.getWidgetById(WALLMODLED_NAME));
			UIUtilityClass.copyEnumBeanProperties(bean.getWallModuleOccStatusLED().getAnalogOutputSettings()
					.getAnalogOpMode(), (BEnumDropDown) uiCreator.getWidgetById(WALLMODLED_ANALOG_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getWallModuleOccStatusLED().getAnalogOutputSettings()
					.getAnalogOpCtrl(), (BEnumDropDown) uiCreator.getWidgetById(WALLMODLED_ANALOG_CTRL));

			// Heating floating settings are read back with the float, integer or enum copy that
			// matches the widget type used in populateWidgets; a mismatched widget type fails the
			// cast.
			UIUtilityClass.copyFloatBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(HEATING_TRAVEL_TIME));
			UIUtilityClass.copyFloatBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getStartupDelay(), (BFloatTextField) uiCreator.getWidgetById(HEATING_STARTUP_DELAY));

			UIUtilityClass.copyIntegerBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getAutoSyncInterval(), (BIntegerTextField) uiCreator.getWidgetById(HEATING_AUTOSYNC_INTERVAL));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getStartupSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(HEATING_STARTUPSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getAutoSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(HEATING_AUTOSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings().getAction(),
					(BEnumDropDown) uiCreator.getWidgetById(HEATING_ACTION));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getUnoccSync(), (BEnumDropDown) uiCreator.getWidgetById(HEATING_UNOCCSYNC_POS));
			// The second argument holds all three sync input sources, heating, cooling and
			// economizer, so each is written into the binary-inputs bean rather than into the
			// output's settings.
			UIUtilityClass.copyEnumBeanProperties(coolingFloatingSyncInputCfgBean.getHeatingFloatingSyncInputCfg()
					.getInputSource(), (BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getFloatingOutputSettings()
					.getSyncInputDirection(), (BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT_POS));

			UIUtilityClass.copyFloatBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(COOLING_TRAVEL_TIME));
			UIUtilityClass.copyFloatBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getStartupDelay(), (BFloatTextField) uiCreator.getWidgetById(COOLING_STARTUP_DELAY));
			UIUtilityClass.copyIntegerBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getAutoSyncInterval(), (BIntegerTextField) uiCreator.getWidgetById(COOLING_AUTOSYNC_INTERVAL));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getStartupSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(COOLING_STARTUPSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getAutoSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(COOLING_AUTOSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings().getAction(),
					(BEnumDropDown) uiCreator.getWidgetById(COOLING_ACTION));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings().getUnoccSync(),
					(BEnumDropDown) uiCreator.getWidgetById(COOLING_UNOCCSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(coolingFloatingSyncInputCfgBean.getCoolingFloatingSyncInputCfg()
					.getInputSource(), (BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings()
					.getSyncInputDirection(), (BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT_POS));
			UIUtilityClass
					.copyEnumBeanProperties(bean.getCoolingOutputCfg().getFloatingOutputSettings().getUnoccSync(),
							(BEnumDropDown) uiCreator.getWidgetById(COOLING_UNOCCSYNC_POS));

			// Analog mode and control for heating, cooling and economizer go into each output's
			// analogOutputSettings.
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getAnalogOutputSettings()
					.getAnalogOpMode(), (BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getHeatingOutputCfg().getAnalogOutputSettings()
					.getAnalogOpCtrl(), (BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_CONTROL));

			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getAnalogOutputSettings()
					.getAnalogOpMode(), (BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getCoolingOutputCfg().getAnalogOutputSettings()
					.getAnalogOpCtrl(), (BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_CONTROL));

			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getAnalogOutputSettings()
					.getAnalogOpMode(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getAnalogOutputSettings()
					.getAnalogOpCtrl(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_CONTROL));

			UIUtilityClass.copyFloatBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getFloatingMotorTravelTime(), (BFloatTextField) uiCreator.getWidgetById(ECONO_TRAVEL_TIME));
			UIUtilityClass.copyFloatBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getStartupDelay(), (BFloatTextField) uiCreator.getWidgetById(ECONO_STARTUP_DELAY));
			UIUtilityClass.copyIntegerBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getAutoSyncInterval(), (BIntegerTextField) uiCreator.getWidgetById(ECONO_AUTOSYNC_INTERVAL));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getStartupSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_STARTUPSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getAutoSyncPosition(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_AUTOSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getAction(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_ACTION));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getUnoccSync(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_UNOCCSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(coolingFloatingSyncInputCfgBean.getEconomizerFloatingSyncInputCfg()
					.getInputSource(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT));
			UIUtilityClass.copyEnumBeanProperties(bean.getEconomizerOutputCfg().getFloatingOutputSettings()
					.getSyncInputDirection(), (BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT_POS));

			// Fan enum settings and the integer durations are written into fanOutputSettingsCfg,
			// the bean that the fan settings paths in startValidations point into.
			UIUtilityClass.copyEnumBeanProperties(bean.getFanOutputSettingsCfg().getFanMode(),
					(BEnumDropDown) uiCreator.getWidgetById(FAN_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getFanOutputSettingsCfg().getFanOnHeatingMode(),
					(BEnumDropDown) uiCreator.getWidgetById(FAN_ON_HEATING_MODE));
			UIUtilityClass.copyEnumBeanProperties(bean.getFanOutputSettingsCfg().getFanAlarmType(),
					(BEnumDropDown) uiCreator.getWidgetById(FAN_ALARM_TYPE));

			UIUtilityClass.copyIntegerBeanProperties(bean.getFanOutputSettingsCfg().getFanOnHeatingModeDuration(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_HEATING_MODE_DURATION));
			UIUtilityClass.copyIntegerBeanProperties(bean.getFanOutputSettingsCfg().getFanOnCoolingModeDuration(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_COOLING_MODE_DURATION));
			UIUtilityClass.copyIntegerBeanProperties(bean.getFanOutputSettingsCfg().getFanFailDetectionTime(),
					(BIntegerTextField) uiCreator.getWidgetById(FAN_FAIL_DETECTION_TIME));

			// Label texts are copied back so the heading strings set by populateWidgets travel
			// with the bean to the server on unload and on each change request.
			BLabel targetLabel1 = (BLabel) uiCreator.getWidgetById("heatingLabel");
			bean.getHeatingLabel().setValue(targetLabel1.getText());
			BLabel targetLabel2 = (BLabel) uiCreator.getWidgetById("coolingLabel");
			bean.getCoolingLabel().setValue(targetLabel2.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Start event listeners.
	 */
	@Override
	public void startValidations() {
		// Three kinds of subscriber are attached. Output-assignment drop-downs get an
		// EnumFieldSubscriber with a dedicated request URI, the bean property name as beanName and
		// false as the last argument, which makes the change request carry a new BOutputBean.
		// Settings drop-downs pass true and a dotted path of property names. Sync-input drop-downs
		// use SyncInputEnumSubscriber with a property name of the binary-inputs bean.
		BajaUICreator uiCreator = getUiCreator();
		EnumFieldSubscriber subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById("cooling"),
				"cvahuWizard.OnChangeOfCoolOut", BCvahuOutputsConfigurationBean.coolingOutputCfg.getName(), false);
		// The subscriber listens to the drop-down's inner list, while the dropDown kept in the
		// subscriber stays the outer widget used for copying values and for the identity checks in
		// hideUnhidePanes.
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById("cooling")).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById("heating"),
				"cvahuWizard.OnChangeOfHeatOut", BCvahuOutputsConfigurationBean.heatingOutputCfg.getName(), false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById("heating")).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FAN),
				"cvahuWizard.OnChangeOfFanOut", BCvahuOutputsConfigurationBean.fanOutputCfg.getName(), false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FAN)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById("changeOverRelay"),
				"cvahuWizard.OnChangeOfCOROut",
				BCvahuOutputsConfigurationBean.changeOverRelayOutputCfg.getName(), false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById("changeOverRelay")).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(DEHUMIDIFICATION),
				"cvahuWizard.OnChangeOfSimpleDehumidOut", BCvahuOutputsConfigurationBean.dehumidOutputCfg.getName(),
				false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(DEHUMIDIFICATION)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER),
				"cvahuWizard.OnChangeOfEconOut", BCvahuOutputsConfigurationBean.economizerOutputCfg.getName(), false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(WALLMODLED),
				"cvahuWizard.OnChangeOfWMOccLEDOut",
				BCvahuOutputsConfigurationBean.wallModuleOccStatusLED.getName(), false);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(WALLMODLED)).getList());

		// For settings, beanName joins slot names with '.': the heating startup sync position
		// becomes the name of heatingOutputCfg, then of floatingOutputSettings, then of
		// startupSyncPosition. handleError walks the same names with getByPath, so the path must
		// remain a chain of properties that ends in a BHonEnum.
		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HEATING_STARTUPSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.startupSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_STARTUPSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HEATING_AUTOSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.autoSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_AUTOSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HEATING_ACTION),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.action).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_ACTION)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HEATING_UNOCCSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.unoccSync).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_UNOCCSYNC_POS)).getList());

		// Sync-input subscribers are held as EnumFieldSubscriber but built as
		// SyncInputEnumSubscriber, so its overrides of populateOutputRequestData and handleError
		// run. The last argument is false, which sends the super method down its BOutputBean
		// branch before the subclass replaces ChangedBean.
		EnumFieldSubscriber subscriber1 = new SyncInputEnumSubscriber(
				(BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT), "cvahuWizard.OnChangeOfHeatingSyncInput",
				BCvahuBinaryInputsCfgBean.heatingFloatingSyncInputCfg.getName(), false);
		subscriber1.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.syncInputDirection).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HEATING_SYNC_INPUT_POS)).getList());

		// Cooling and economizer settings repeat the heating pattern, with their own output
		// property at the head of the path.
		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_STARTUPSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.startupSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_STARTUPSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_AUTOSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.autoSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_AUTOSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_ACTION),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.action).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_ACTION)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_UNOCCSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.unoccSync).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_UNOCCSYNC_POS)).getList());

		subscriber1 = new SyncInputEnumSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT),
				"cvahuWizard.OnChangeOfCoolingSyncInput",
				BCvahuBinaryInputsCfgBean.coolingFloatingSyncInputCfg.getName(), false);
		subscriber1.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.syncInputDirection).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(COOLING_SYNC_INPUT_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_STARTUPSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.startupSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_STARTUPSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_AUTOSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.autoSyncPosition).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_AUTOSYNC_POS)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_ACTION),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.action).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_ACTION)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_UNOCCSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.unoccSync).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_UNOCCSYNC_POS)).getList());

		subscriber1 = new SyncInputEnumSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT),
				"cvahuWizard.OnChangeOfEconomizerSyncInput",
				BCvahuBinaryInputsCfgBean.economizerFloatingSyncInputCfg.getName(), false);
		subscriber1.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.floatingOutputSettings).getName() + '.'
						+ (BFloatingControlSettingBean.syncInputDirection).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_SYNC_INPUT_POS)).getList());

		// Analog operation mode changes go to a URI of their own for each output, while analog
		// control changes share the general output-settings URI.
		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_MODE),
				"cvahuWizard.OnChangeOfEconoAnalogOPMode",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpMode).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_MODE)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_CONTROL),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.economizerOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpCtrl).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(ECONO_ANALOG_OUTPUT_CONTROL)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_MODE),
				"cvahuWizard.OnChangeOfHeatAnalogOPMode",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpMode).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_MODE)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_CONTROL),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.heatingOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpCtrl).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(HTG_ANALOG_OUTPUT_CONTROL)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_MODE),
				"cvahuWizard.OnChangeOfCoolAnalogOPMode",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpMode).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_MODE)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_CONTROL),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.coolingOutputCfg.getName() + '.'
						+ (BOutputBean.analogOutputSettings).getName() + '.'
						+ (BAnalogControlSettingBean.analogOpCtrl).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(CLG_ANALOG_OUTPUT_CONTROL)).getList());

		// Fan settings paths have two names, since the fan settings bean hangs directly off the
		// outputs configuration.
		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FAN_MODE),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.'
						+ (BFanOutputSettingsBean.fanMode).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FAN_MODE)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FAN_ON_HEATING_MODE),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.'
						+ (BFanOutputSettingsBean.fanOnHeatingMode).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FAN_ON_HEATING_MODE)).getList());

		subscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FAN_ALARM_TYPE),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.fanOutputSettingsCfg.getName() + '.'
						+ (BFanOutputSettingsBean.fanAlarmType).getName(), true);
		subscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FAN_ALARM_TYPE)).getList());

		// add expandpane subscriber for pane expand/collapse events and
		// initialize the pane-label map.
		BExpandablePane wallModLEDExpandablePane = (BExpandablePane)uiCreator.getWidgetById(WALLMODLED_EXPANDPANE);
		BExpandablePane heatingExpandablePane = (BExpandablePane)uiCreator.getWidgetById(HEATING_EXPANDPANE);
		BExpandablePane coolingExpandablePane = (BExpandablePane)uiCreator.getWidgetById(COOLING_EXPANDPANE);
		BExpandablePane fanExpandablePane = (BExpandablePane)uiCreator.getWidgetById(FAN_EXPANDPANE);
		BExpandablePane economizerExpandablePane = (BExpandablePane)uiCreator.getWidgetById(ECONO_EXPANDPANE);

		// One listener is attached to all five panes; each manual expand or collapse goes through
		// the one-argument showExpandablePane.
		expaneSubscriber = new ExpandablePaneSubscriber();
		expaneSubscriber.subscribe(wallModLEDExpandablePane);
		expaneSubscriber.subscribe(heatingExpandablePane);
		expaneSubscriber.subscribe(coolingExpandablePane);
		expaneSubscriber.subscribe(fanExpandablePane);
		expaneSubscriber.subscribe(economizerExpandablePane);

		// Only the map keys are read by the methods of this class; the values pair each pane with
		// its heading label. Adding the panes here is what lets a manual expand collapse all the
		// others.
		expaneWidgetsMap.put(wallModLEDExpandablePane, uiCreator.getWidgetById("WallModLEDLbl"));
		expaneWidgetsMap.put(heatingExpandablePane, uiCreator.getWidgetById("heatingLabel"));
		expaneWidgetsMap.put(coolingExpandablePane, uiCreator.getWidgetById("coolingLabel"));
		expaneWidgetsMap.put(fanExpandablePane, uiCreator.getWidgetById("fanLabel"));
		expaneWidgetsMap.put(economizerExpandablePane, uiCreator.getWidgetById("EconomizerLbl"));

		// register the string fields to track modification
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("heatingName"));
		// These text fields are registered for view-modified tracking here, whereas drop-downs are
		// flagged one by one with setViewModified after a successful change request.
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("coolingName"));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FAN_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("changeOverRelayName"));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(DEHUMIDIFICATION_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(ECONOMIZER_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(WALLMODLED_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(HEATING_TRAVEL_TIME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(COOLING_TRAVEL_TIME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(HEATING_STARTUP_DELAY));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(COOLING_STARTUP_DELAY));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(HEATING_AUTOSYNC_INTERVAL));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(COOLING_AUTOSYNC_INTERVAL));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(ECONO_TRAVEL_TIME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(ECONO_STARTUP_DELAY));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(ECONO_AUTOSYNC_INTERVAL));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FAN_HEATING_MODE_DURATION));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FAN_COOLING_MODE_DURATION));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FAN_FAIL_DETECTION_TIME));
	}

	/**
	 * Expands and highlights the requested pane and collapses all the other
	 * expand panes.
	 * 
	 * @param expand
	 *            pane instance to show.
	 */
	protected void showExpandablePane(BExpandablePane expand) {
		//all panes
		for (Iterator i = expaneWidgetsMap.keySet().iterator(); i.hasNext();) {
			// Every pane in the map is collapsed and painted with brushSummaryDefault on its
			// summary and on its first BCanvasPane child; getChildren must return at least one
			// such child, or the index 0 access throws. Passing null therefore collapses all of
			// them.
			BExpandablePane expandablePane = (BExpandablePane) i.next();
			expandablePane.setSummaryBackground(this.brushSummaryDefault);
			expandablePane.getChildren(BCanvasPane.class)[0].setBackground(this.brushSummaryDefault);
			expandablePane.setExpanded(false);
		}
		// Only the requested pane is reopened and highlighted, so after a click exactly one pane,
		// or none, stays expanded. A pane missing from the map is still expanded here, but is not
		// collapsed when another is chosen.
		if (expand != null) {
			expand.setExpanded(true);
			expand.setSummaryBackground(this.brushHighLight);
			expand.getChildren(BCanvasPane.class)[0].setBackground(this.brushHighLight);
		}
	}

	/**
	 * Expands the pane belonging to the changed drop down when its additional
	 * settings apply, and collapses the other panes.
	 * 
	 * @param bean
	 *            outputs bean returned by the server.
	 * @param dropDown
	 *            drop down whose value changed.
	 */
	private final void hideUnhidePanes(BCvahuOutputsConfigurationBean bean, BEnumDropDown dropDown) {
		// Identifies the changed drop-down by reference against widgets looked up by id, so
		// dropDown must be the same outer BEnumDropDown given to the subscriber. Each branch
		// expands at most one pane and collapses the rest; a drop-down outside these five
		// branches, such as change-over relay, dehumidify or any settings drop-down, leaves the
		// panes as they are.
		BajaUICreator uiCreator = getUiCreator();
		if (dropDown == (BEnumDropDown) uiCreator.getWidgetById(WALLMODLED)) {
			// The pane opens only for the analog LED assignment; the tags are compared ignoring
			// case, so a tag that differs only in letter case still matches.
			if (bean.getWallModuleOccStatusLED().getOutputAssignment().getValue().getTag()
					.equalsIgnoreCase(BCvahuWallModuleLEDEnum.WallModAnalog.getTag())) {
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), true);
			} else {
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);
			}
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE), false);
		} else if (dropDown == (BEnumDropDown) uiCreator.getWidgetById("heating")) {
			// staged outputs show the fan settings instead of the heating settings
			if (isStaged(bean.getHeatingOutputCfg().getOutputAssignment().getValue().getTag())) {
				// For a staged heating assignment the fan pane opens only when the fan mode enum
				// reports isEnabled, and the heating pane is kept closed; otherwise the heating
				// pane follows areAdditionalSettingsConfigurable on the heating bean from the
				// server's reply.
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE),
						bean.getFanOutputSettingsCfg().getFanMode().getIsEnabled());
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
			} else {
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE),
						bean.getHeatingOutputCfg().areAdditionalSettingsConfigurable());
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE), false);
			}
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE), false);
		} else if (dropDown == (BEnumDropDown) uiCreator.getWidgetById("cooling")) {
			// staged outputs show the fan settings instead of the cooling settings
			if (isStaged(bean.getCoolingOutputCfg().getOutputAssignment().getValue().getTag())) {
				// Cooling applies the same rule as heating: staged assignments route to the fan
				// pane, others open the cooling pane when its additional settings are
				// configurable.
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE),
						bean.getFanOutputSettingsCfg().getFanMode().getIsEnabled());
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
			} else {
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE),
						bean.getCoolingOutputCfg().areAdditionalSettingsConfigurable());
				showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE), false);
			}
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE), false);
		} else if (dropDown == (BEnumDropDown) uiCreator.getWidgetById(FAN)) {
			// The fan drop-down opens the fan pane only while fan mode is enabled in the reply and
			// closes the other four.
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE),
					bean.getFanOutputSettingsCfg().getFanMode().getIsEnabled());
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE), false);
		} else if (dropDown == (BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER)) {
			// The economizer pane opens when the economizer output reports configurable additional
			// settings; all other panes close.
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE),
					bean.getEconomizerOutputCfg().areAdditionalSettingsConfigurable());
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE), false);
			showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
		}
	}

	/**
	 * Checks whether the output assignment tag denotes a staged output.
	 * 
	 * @param tag
	 *            output assignment tag.
	 * @return true if the tag contains "Staged".
	 */
	private final boolean isStaged(String tag) {
		// Case-sensitive substring test: a tag such as TwoStaged gives indexOf 3 and counts as
		// staged, while staged in lower case gives -1 and does not. A null tag throws
		// NullPointerException.
		return tag.indexOf("Staged") >= 0;
	}

	/**
	 * Expands and highlights the pane, or collapses it with the default
	 * background.
	 * 
	 * @param pane
	 *            pane to expand or collapse; ignored if null.
	 * @param expand
	 *            true to expand, false to collapse.
	 */
	void showExpandablePane(BExpandablePane pane, boolean expand) {
		// Unlike the one-argument form, this touches only the given pane and collapses with
		// brushDefault; a null pane is ignored, so widgets absent from the layout are skipped
		// rather than failing.
		if (pane != null && expand) {
			pane.setExpanded(true);
			pane.setSummaryBackground(this.brushHighLight);
			pane.getChildren(BCanvasPane.class)[0].setBackground(this.brushHighLight);
		} else if (pane != null && !expand) {
			pane.setExpanded(false);
			pane.setSummaryBackground(this.brushDefault);
			pane.getChildren(BCanvasPane.class)[0].setBackground(this.brushDefault);
		}
	}

	/**
	 * Collapses all the visible expand panes.
	 */
	private void collapseExpandablePanes() {
		// Collapses all five panes through the null-tolerant overload; load calls it after
		// submitting its request.
		BajaUICreator uiCreator = getUiCreator();
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(WALLMODLED_EXPANDPANE), false);//collapses panes
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(HEATING_EXPANDPANE), false);
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(COOLING_EXPANDPANE), false);
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FAN_EXPANDPANE), false);
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(ECONO_EXPANDPANE), false);
	}

	/**
	 * Fires step modified for Outputs container step
	 * 
	 * @param response
	 *            UIFW response instance.
	 */
	private final void fireStepModified(IUIFwResponse response) {
		// The modified-step indices come from the container comparing the session's
		// DeviceConfigBean through getModifiedSteps, and are attached to the event fired on the
		// step named CVAHU Outputs.
		BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
		BAscContainer container = (BAscContainer) getParentContainer();
		int[] indices = container.getModifiedSteps(bean);
		//fire step modified for the current pane i.e. outputs container step
		container.getStep("CVAHU Outputs").fireStepModified(new BStepModifiedEvent(indices));
	}

	/**
	 * This class handles the validation for all enum fields in Outputs Screen.
	 */
	private class EnumFieldSubscriber extends EnumDropDownSubscriber {
		/**
		 * Enum drop down.
		 */
		protected BEnumDropDown dropDown;

		/**
		 * request uri
		 */
		protected String requestPath;

		/**
		 * Bean in which value changes
		 */
		protected String beanName;

		/**
		 * Specifies if the drop down is an output settings field rather than an
		 * output assignment.
		 */
		protected boolean isOutputSettingsField;

		/**
		 * Prepares UIFramework request to be sent to the server in case value change in
		 * the source control triggers an action.
		 * 
		 * @param request
		 *            Request to be sent to the server
		 * @throws StepContainerException
		 *             Any exception occurred will be wrapped in StepContainerException.
		 */
		protected void populateOutputRequestData(IUIFwRequest request) throws StepContainerException {
			// Every change request carries the whole screen: populateBean fills the request's
			// outputs and binary-inputs beans from all widgets before the changed value is
			// recorded separately, so the server sees both the new value and the current state of
			// every other field.
			BCvahuOutputsConfigurationBean cfgBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
			BCvahuBinaryInputsCfgBean cfgBean2 = (BCvahuBinaryInputsCfgBean) request
					.getBean("CvahuDigitalInputsConfigurationBean");

			populateBean(cfgBean, cfgBean2);
			//for an output settings field, set the actual value selected by user
			//for the enum field to the changed bean
			if (isOutputSettingsField) {
				// For a settings field the framework's ChangedBean enum receives the drop-down's
				// selection directly.
				UIUtilityClass.copyEnumBeanProperties((BHonEnum) request.getBean("ChangedBean"), dropDown);
			}
			// otherwise create new OutputBean instance, set the actual value selected by user
			//to it.
			else {
				// For an assignment a fresh BOutputBean carries the selection under ChangedOutput,
				// and ChangedBean is set to the same enum value; ChangedBean must exist in the
				// request, since it is cast and used without a null check.
				BOutputBean bean = new BOutputBean();
				UIUtilityClass.copyEnumBeanProperties(bean.getOutputAssignment(), dropDown);
				request.addBean("ChangedOutput", bean);
				((BHonEnum) request.getBean("ChangedBean")).setValue(bean.getOutputAssignment().getValue());
			}

			// ChangedBeanName is optional: when present it receives beanName, the property name or
			// dotted path that handleError later resolves.
			BHonString tmpBean = (BHonString) request.getBean("ChangedBeanName");
			if (tmpBean != null) {
				tmpBean.setValue(beanName);
			}
		}

		/**
		 * Submits the changed value to the server and repopulates the panes from
		 * the response.
		 * 
		 * @param e
		 *            {@link BWidgetEvent} object.
		 */
		public void actionPerformed(BWidgetEvent e) {
			// Each selection posts a request to requestPath. On success the reply refills every
			// widget, decides which pane to open from the reply's bean, fires step modified and
			// flags the drop-down as modified, in that order, so hideUnhidePanes reads the values
			// as the server returned them.
			BAscContainer container = (BAscContainer) getParentContainer();
			try {
				//submit the change and populate the panes from the response.
				UIRequestHandler handler = new UIRequestHandler(3, container
						.getUiFwController(), container.getUiFwSessionId(), lx) {
					public final void handleResponseData(IUIFwResponse response) {
						BCvahuOutputsConfigurationBean cfgBean = (BCvahuOutputsConfigurationBean) response
								.getBean("Outputs");
						BCvahuBinaryInputsCfgBean cfgBean2 = (BCvahuBinaryInputsCfgBean) response
								.getBean("CvahuDigitalInputsConfigurationBean");
						populateWidgets(cfgBean, cfgBean2);
						hideUnhidePanes(cfgBean, dropDown);
						fireStepModified(response);
						// Only the drop-down that triggered the request is flagged; text fields
						// rely on the registration made in startValidations.
						BLayoutUtil.setViewModified(dropDown);
					}

					public final String getRequestUri() {
						return requestPath;
					}

					protected final void handleError(IUIFwResponse response) {
						// The qualified call reaches the subscriber's handleError through normal
						// dispatch, so SyncInputEnumSubscriber's override runs for sync-input
						// drop-downs.
						EnumFieldSubscriber.this.handleError(response);
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException {
						populateOutputRequestData(request);
					}
				};

				// Failures while building or submitting are printed only; super.actionPerformed
				// runs afterwards in every case.
				handler.submitRequest(BCvahuOutputsPane.this);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			super.actionPerformed(e);

		}

		/**
		 * Handle the error response if errors returned after submitting the UIFW
		 * request.
		 * 
		 * @param response
		 *            UIFW response instance.
		 */
		protected void handleError(IUIFwResponse response) {
			//populate the screen with previous values set on the drop downs.
			BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) response.getSession().getBean(
					"DeviceConfigBean");
			// Restores the value held before the change: the session's DeviceConfigBean holds the
			// last accepted configuration, its value is copied into the reply's outputs bean, and
			// populateWidgets redraws the screen from that reply. With a null beanName nothing is
			// restored or redrawn.
			BOutputsConfigurationBean outputsBean = deviceBean.getOutputsConfigurationBean();
			if (beanName != null) {
				// For assignment subscribers beanName is a property of the outputs configuration
				// holding a BOutputBean. For settings subscribers it is a dotted path built in
				// startValidations, which is followed step by step to the enum.
				BCvahuOutputsConfigurationBean cfgBean = (BCvahuOutputsConfigurationBean) response.getBean("Outputs");
				BCvahuBinaryInputsCfgBean cfgBean2 = (BCvahuBinaryInputsCfgBean) response
						.getBean("CvahuDigitalInputsConfigurationBean");
				if (isOutputSettingsField) {
					// Settings fields resolve the same dotted path in both the session's outputs
					// bean and the reply's, then copy the enum value across.
					BHonEnum otherEnum = (BHonEnum) getByPath(outputsBean, beanName);
					BHonEnum localEnum = (BHonEnum) getByPath(cfgBean, beanName);
					localEnum.setValue((BEnum) otherEnum.getValue().newCopy());
				} else {
					// Assignment fields name a top-level BOutputBean property; only its output
					// assignment is restored, and its other properties stay as the reply has them.
					BOutputBean otherBean = (BOutputBean) outputsBean.get(beanName);
					BOutputBean localBean = (BOutputBean) cfgBean.get(beanName);
					localBean.getOutputAssignment().setValue((BEnum) otherBean.getOutputAssignment().getValue().newCopy());
				}
				// Redrawing uses the reply beans, so any other fields the server changed are shown
				// alongside the restored value.
				populateWidgets(cfgBean, cfgBean2);
			}
		}

		/**
		 * Resolves a dotted path of property names starting at the given root.
		 */
		private BValue getByPath(BComplex root, String path) {
			// Splits on a literal dot, escaped because a bare dot in a regex matches any
			// character, and walks one property per name. A three-name path returns
			// root.get(first).get(second).get(third). Every value but the last must be a BComplex,
			// or the cast throws.
			BValue value = root;
			String[] names = path.split("\\.");
			for (int i = 0; i < names.length; i++) {
				value = ((BComplex) value).get(names[i]);
			}
			return value;
		}

		/**
		 * Initialize the fields.
		 */
		private final void init() {
			// Resets the four fields to their defaults; the constructor then overwrites all of
			// them with its arguments.
			dropDown = null;
			requestPath = null;
			beanName = null;
			isOutputSettingsField = false;
		}

		/**
		 * Creates a new <code>EnumFieldSubscriber</code> for the specified
		 * component.
		 * 
		 * @param dropDown
		 *            The anObject maintained by the component.
		 */
		public EnumFieldSubscriber(BEnumDropDown dropDown, String requestPath, String beanName,
				boolean isOutputSettingsField) {
			// The braces around init form an ordinary block inside the constructor, so init runs
			// after super and before the arguments are stored.
			super(dropDown);
			{
				init();
			}
			this.dropDown = dropDown;
			this.requestPath = requestPath;
			this.beanName = beanName;
			this.isOutputSettingsField = isOutputSettingsField;
		}
	}

	/**
	 * Subscriber for the three sync-input drop-downs, whose beanName names a BInputBean property
	 * of the binary-inputs bean; it changes what the request carries and how an error is undone,
	 * and keeps the rest of EnumFieldSubscriber.
	 */
	private class SyncInputEnumSubscriber extends EnumFieldSubscriber {

		protected void handleError(IUIFwResponse response) {
			//populate the screen with previous values set on the drop downs.
			BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) response.getSession().getBean(
					"DeviceConfigBean");
			// The previous input source comes from the binary inputs configuration inside the
			// session's inputs bean, is copied into the reply's binary-inputs bean under the same
			// property name, and the screen is redrawn from both reply beans.
			BCvahuBinaryInputsCfgBean inputsBean = deviceBean.getInputsCfg().getBinaryInputsConfiguration();
			if (beanName != null) {
				BInputBean otherBean = (BInputBean) inputsBean.get(beanName);
				BCvahuOutputsConfigurationBean outputsBean = (BCvahuOutputsConfigurationBean) response.getBean("Outputs");
				BCvahuBinaryInputsCfgBean binaryInputsBean = (BCvahuBinaryInputsCfgBean) response
						.getBean("CvahuDigitalInputsConfigurationBean");
				BInputBean localBean = (BInputBean) binaryInputsBean.get(beanName);
				localBean.getInputSource().setValue((BEnum) otherBean.getInputSource().getValue().newCopy());
				populateWidgets(outputsBean, binaryInputsBean);
			}
		}

		protected void populateOutputRequestData(IUIFwRequest request) throws StepContainerException {

			// The super call already fills both beans from the widgets and, because these
			// subscribers pass false, adds ChangedOutput and sets ChangedBean; the widgets are
			// then copied into the beans again here, and ChangedBean is overwritten with the input
			// source, so the server ends up seeing the sync input value in ChangedBean.
			super.populateOutputRequestData(request);
			BCvahuOutputsConfigurationBean cfgBean = (BCvahuOutputsConfigurationBean) request.getBean("Outputs");
			BCvahuBinaryInputsCfgBean cfgBean2 = (BCvahuBinaryInputsCfgBean) request
					.getBean("CvahuDigitalInputsConfigurationBean");
			populateBean(cfgBean, cfgBean2);
			//copy the current changed inbuilt drop down value to temp bean and set it to
			//API request.
			BInputBean tempBean = new BInputBean();
			// A new BInputBean carries the selected source under ChangedInput for the server.
			UIUtilityClass.copyEnumBeanProperties(tempBean.getInputSource(), dropDown);
			request.addBean("ChangedInput", tempBean);
			((BHonEnum) request.getBean("ChangedBean")).setValue(tempBean.getInputSource().getValue());
			BHonString tmpBean = (BHonString) request.getBean("ChangedBeanName");
			if (tmpBean != null) {
				tmpBean.setValue(beanName);
			}
		}

		/**
		 * Creates a new <code>SyncInputEnumSubscriber</code> object.
		 * 
		 * @param dropDown
		 *            The anObject maintained by the component.
		 */
		public SyncInputEnumSubscriber(BEnumDropDown dropDown, String requestPath, String beanName,
				boolean isOutputSettingsField) {
			super(dropDown, requestPath, beanName, isOutputSettingsField);
		}

	}

	/**
	 * This class keeps watch on the expand/collapse actions on the expand panes and
	 * accordingly shows/hide the expand panes.
	 */
	class ExpandablePaneSubscriber extends WidgetSubscriber {
		/**
		 * After the base handling, the pane's expanded state decides: an expanded pane becomes the
		 * only open, highlighted pane, and a collapsed one closes every pane in the map.
		 * e.getWidget must be a BExpandablePane, which holds because only the five panes are
		 * subscribed.
		 */
		public void actionPerformed(BWidgetEvent e) {
			super.actionPerformed(e);
			if (((BExpandablePane) e.getWidget()).isExpanded())
			{
				showExpandablePane(((BExpandablePane) e.getWidget()));
			}
			else
			{
				showExpandablePane(null);
			}
		}
	}

	/**
	 * This function initializes mutable fields.
	 */
	private final void initFields() {
		// Runs from the constructor, so the brushes, lexicon and empty map exist before load or
		// startValidations use them. Highlight is RGB 220, 230, 242 and the summary default RGB
		// 192, 192, 192, while brushDefault is built from a single packed integer.
		lx = BCvahuContainer.LX;
		brushDefault = BBrush.makeSolid(BColor.make(12632256));
		brushSummaryDefault = BBrush.makeSolid(BColor.make(192, 192, 192));
		brushHighLight = BBrush.makeSolid(BColor.make(220, 230, 242));
		expaneWidgetsMap = new HashMap();
	}

	/**
	 * This function initializes mutable fields and fields with non-zero default
	 * values.
	 */
	public BCvahuOutputsPane() {
		// All instance state is set here because the fields have no initializers.
		initFields();
	}
}
