/*
 * Runs one wizard page that edits the auxiliary and free outputs of a CVAHU configuration, moving
 * values between server-side beans and widgets looked up by string id. load requests the Outputs
 * and CvahuDigitalInputsConfigurationBean beans and copies them into the widgets through
 * populateWidgets, and unload sends the widget values back through populateBean. startValidations
 * must run once the widgets exist: it attaches a subscriber to each enum drop-down, so an action
 * on a drop-down posts the whole page plus the changed value, then refreshes the widgets from the
 * reply, opens or closes the analog settings panes and fires a step-modified event. On an error
 * reply the subscriber copies the stored value from the session's device configuration back into
 * the reply bean and repaints. The two expandable settings panes are tracked in expaneWidgetsMap,
 * so opening one of them closes the other.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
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
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.BValue;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

public class BCvahuAdditionalOutputsPane extends BPxPaneBase{

	/**
	 * Widget ids passed to getWidgetById; each auxiliary output has an assignment drop-down id and
	 * a matching *_NAME id for the string field that holds that output's name.
	 */
	private static final String AUX_ECONOMIZER = "auxEconomizer";
	private static final String AUX_ECONOMIZER_NAME = "auxEconomizerName";
	private static final String AUX_DO = "auxDO";
	private static final String AUX_DO_NAME = "auxDOName";
	private static final String AUX_PULSE_ON = "auxPulseOn";
	private static final String AUX_PULSE_ON_NAME = "auxPulseOnName";
	private static final String AUX_PULSE_OFF = "auxPulseOff";
	private static final String AUX_PULSE_OFF_NAME = "auxPulseOffName";
	/**
	 * Free outputs have no separate name constants; their name field ids are built by appending
	 * NAME_SUFFIX, so "freeDO1" + "Name" gives "freeDO1Name".
	 */
	private static final String FREE_DO1 = "freeDO1";
	private static final String FREE_DO2 = "freeDO2";
	private static final String FREE_PULSE_ON = "freePulseOn";
	private static final String FREE_PULSE_OFF = "freePulseOff";
	/**
	 * Ids of the assignment drop-downs of the two free analog outputs; hideUnhidePanes compares
	 * the changed drop-down against these two widgets to decide which settings pane to open.
	 */
	private static final String FREE_ANALOG_1 = "FreeAnalog1";
	private static final String FREE_ANALOG_2 = "FreeAnalog2";
	
	/**
	 * Ids of the settings widgets of the first free analog output: travel time and startup delay
	 * are float fields, the auto-sync interval is an integer field, and the rest are enum
	 * drop-downs filled from its floating and analog output settings.
	 */
	private static final String FREE_ANALOG_1_TRAVEL_TIME = "FreeAnalog1TravelTime";
	private static final String FREE_ANALOG_1_STARTUP_DELAY = "FreeAnalog1StartupDelay";
	private static final String FREE_ANALOG_1_AUTOSYNC_INTERVAL = "FreeAnalog1AutoSyncInterval";
	private static final String FREE_ANALOG_1_STARTUPSYNC_POS = "FreeAnalog1StartUpSyncPos";
	private static final String FREE_ANALOG_1_AUTOSYNC_POS = "FreeAnalog1AutoSyncPos";
	private static final String FREE_ANALOG_1_ACTION = "FreeAnalog1Action";
	private static final String FREE_ANALOG_1_UNOCCSYNC_POS = "FreeAnalog1UnOccSyncPosition";
	private static final String FREE_ANALOG_1_ANALOG_OUTPUT_MODE = "FreeAnalog1AnalogOutputMode";
	private static final String FREE_ANALOG_1_ANALOG_OUTPUT_CONTROL = "FreeAnalog1AnalogOutputControl";
	/**
	 * Ids of the two expandable panes that wrap the analog settings; startValidations stores them
	 * as the keys of expaneWidgetsMap.
	 */
	private static final String FREE_ANALOG_1_EXPANDPANE = "FreeAnalog1ExpandablePane";
	private static final String FREE_ANALOG_2_EXPANDPANE = "FreeAnalog2ExpandablePane";
	/**
	 * The sync input drop-down reads and writes the binary inputs bean, while the sync input
	 * position beside it lives in the output's floating settings.
	 */
	private static final String FREE_ANALOG_1_SYNC_INPUT = "FreeAnalog1SyncInput";
	private static final String FREE_ANALOG_1_SYNC_INPUT_POS = "FreeAnalog1SyncInputPosition";
	
	/**
	 * Same set of widget ids as above, for the second free analog output.
	 */
	private static final String FREE_ANALOG_2_TRAVEL_TIME = "FreeAnalog2TravelTime";
	private static final String FREE_ANALOG_2_STARTUP_DELAY = "FreeAnalog2StartupDelay";
	private static final String FREE_ANALOG_2_AUTOSYNC_INTERVAL = "FreeAnalog2AutoSyncInterval";
	private static final String FREE_ANALOG_2_STARTUPSYNC_POS = "FreeAnalog2StartUpSyncPos";
	private static final String FREE_ANALOG_2_AUTOSYNC_POS = "FreeAnalog2AutoSyncPos";
	private static final String FREE_ANALOG_2_ACTION = "FreeAnalog2Action";
	private static final String FREE_ANALOG_2_UNOCCSYNC_POS = "FreeAnalog2UnOccSyncPosition";
	private static final String FREE_ANALOG_2_ANALOG_OUTPUT_MODE = "FreeAnalog2AnalogOutputMode";
	private static final String FREE_ANALOG_2_ANALOG_OUTPUT_CONTROL = "FreeAnalog2AnalogOutputControl";
	private static final String FREE_ANALOG_2_SYNC_INPUT = "FreeAnalog2SyncInput";
	private static final String FREE_ANALOG_2_SYNC_INPUT_POS = "FreeAnalog2SyncInputPosition";
	
	
	
	
	/**
	 * Appended only to free output ids; the auxiliary outputs use their own *_NAME constants
	 * instead.
	 */
	private static final String NAME_SUFFIX = "Name";
	
	/**
	 * Set in initFields from BCvahuContainer.LX; it labels the enum drop-downs and is the lexicon
	 * given to the subscribers' request handlers.
	 */
	private Lexicon lx;
	/**
	 * Created in startValidations and subscribed to both expandable panes, so one instance handles
	 * expand and collapse events for the pair.
	 */
	private ExpandablePaneSubscriber expaneSubscriber;
	/**
	 * Keys are the two expandable panes, put there in startValidations;
	 * showExpandablePane(BExpandablePane) walks these keys to collapse every pane, so before
	 * startValidations runs the map is empty and no other pane is collapsed.
	 */
	private Map expaneWidgetsMap;
	
	/**
	 * brushDefault and brushSummaryDefault paint the same grey, since 0xc0c0c0 is 192, 192, 192;
	 * brushHighLight marks the pane that is open.
	 */
	private BBrush brushDefault;
	private BBrush brushSummaryDefault;
	private BBrush brushHighLight;
	
	/**
	 * Returns the Baja type registered below through Sys.loadType for this class.
	 */
	public Type getType(){return TYPE;}
	public static final Type TYPE = Sys.loadType(BCvahuAdditionalOutputsPane.class);

	/**
	 * Returns the container two levels up, the parent pane's own parent container; load, unload
	 * and the subscribers cast it to reach the UI framework controller and session id, so this
	 * pane must sit inside another BPaneBase.
	 */
	public BComponent getParentContainer() {
		return ((BPaneBase)super.getParentContainer()).getParentContainer();
	}
	
	/**
	 * Fetches the current configuration from the wizard and fills the widgets from it before the
	 * panes are collapsed.
	 */
	public void load() throws StepContainerException {
		BUIFWContainer ascContainer=(BUIFWContainer) getParentContainer();
		// The request sends no data, since populateRequestData is empty; the reply's two beans are
		// looked up by the names "Outputs" and "CvahuDigitalInputsConfigurationBean".
		new UIRequestHandler(0, ascContainer.getUiFwController(), ascContainer.getUiFwSessionId(), BAscContainer.LEXICON){
			public String getRequestUri() {
				return "cvahuWizard.LoadAdditionalOutputs";
			}
			
			public void populateRequestData(IUIFwRequest uiFwRequest) throws StepContainerException {
			}
			
			public void handleResponseData(IUIFwResponse uiFwResponse) {
				BCvahuOutputsConfigurationBean outputsConfigurationBean = (BCvahuOutputsConfigurationBean) uiFwResponse
						.getBean("Outputs");
				BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) uiFwResponse
						.getBean("CvahuDigitalInputsConfigurationBean");
				populateWidgets(outputsConfigurationBean,digitalInputsConfigurationBean);
			}
		}.submitRequest(this);
		
		// Runs after the request is submitted, so both settings panes start closed on each load
		// whatever the analog output mode; they only open later when an analog assignment
		// drop-down changes.
		collapseExpandablePanes();
	}
	
	/**
	 * Copies each bean value into its widget: auxiliary outputs first, then the free digital and
	 * pulse outputs, then both analog outputs with their settings. Called from load, from each
	 * subscriber reply and from both error handlers. All steps share one try, so the first
	 * exception, such as a failed cast, is printed and every widget after it keeps its old value.
	 */
	private final void populateWidgets(BCvahuOutputsConfigurationBean oCfg, BCvahuBinaryInputsCfgBean binaryMonitorCfg){
		try {
			BajaUICreator creator = getUiCreator();
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(AUX_ECONOMIZER), oCfg.getAuxEconomizer().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getAuxEconomizer().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_ECONOMIZER_NAME),null, false);
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(AUX_DO), oCfg.getAuxDigitalOutput().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getAuxDigitalOutput().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_DO_NAME),null, false);
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(AUX_PULSE_ON), oCfg.getAuxPulseOn().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getAuxPulseOn().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_PULSE_ON_NAME),null, false);
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(AUX_PULSE_OFF), oCfg.getAuxPulseOff().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getAuxPulseOff().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_PULSE_OFF_NAME),null, false);			
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_DO1), oCfg.getFreeDigitalOutput1().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreeDigitalOutput1().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_DO1+NAME_SUFFIX),null, false);			

			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_DO2), oCfg.getFreeDigitalOutput2().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreeDigitalOutput2().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_DO2+NAME_SUFFIX),null, false);			
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_PULSE_ON), oCfg.getFreePulseOn().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreePulseOn().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_PULSE_ON+NAME_SUFFIX),null, false);			

			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_PULSE_OFF), oCfg.getFreePulseOff().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreePulseOff().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_PULSE_OFF+NAME_SUFFIX),null, false);
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1), oCfg.getFreeAnalogOutput1().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreeAnalogOutput1().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_ANALOG_1+NAME_SUFFIX),null, false);
			
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2), oCfg.getFreeAnalogOutput2().getOutputAssignment(),  (BLabel) null, lx);
			UIUtilityClass.setStringText(oCfg.getFreeAnalogOutput2().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_ANALOG_2+NAME_SUFFIX),null, false);
			
			
			
			UIUtilityClass.setFloatText(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getFloatingMotorTravelTime(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_1_TRAVEL_TIME), null);
			UIUtilityClass.setFloatText(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getStartupDelay(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_1_STARTUP_DELAY), null);
			UIUtilityClass.setIntText(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAutoSyncInterval(), (BIntegerTextField)creator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_INTERVAL), null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_STARTUPSYNC_POS), oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getStartupSyncPosition(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_POS), oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAutoSyncPosition(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_ACTION), oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAction(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_UNOCCSYNC_POS), oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getUnoccSync(),  (BLabel) null, lx);
			// The filter map is built once and handed only to the two sync input drop-downs, under
			// the key "nviMonDig" with the lexicon text of "nviMonDigInput"; the other drop-downs
			// are filled without a filter.
			Map filterMap = new HashMap();
			filterMap.put("nviMonDig", new Object[]{lx.getText("nviMonDigInput")});
			// The sync input source comes from the binary inputs bean, not from the output bean
			// that feeds the neighbouring widgets.
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT), binaryMonitorCfg.getFreeAnalog1FloatingSyncInputCfg().getInputSource(),  null, lx, filterMap, null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT_POS), oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getSyncInputDirection(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_MODE), oCfg.getFreeAnalogOutput1().getAnalogOutputSettings().getAnalogOpMode(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_CONTROL), oCfg.getFreeAnalogOutput1().getAnalogOutputSettings().getAnalogOpCtrl(),  (BLabel) null, lx);
			
			
			
			// Mirrors the first analog output block field for field, using the second output's
			// settings and widget ids.
			UIUtilityClass.setFloatText(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getFloatingMotorTravelTime(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_2_TRAVEL_TIME), null);
			UIUtilityClass.setFloatText(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getStartupDelay(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_2_STARTUP_DELAY), null);
			UIUtilityClass.setIntText(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAutoSyncInterval(), (BIntegerTextField)creator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_INTERVAL), null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_STARTUPSYNC_POS), oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getStartupSyncPosition(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_POS), oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAutoSyncPosition(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_ACTION), oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAction(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_UNOCCSYNC_POS), oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getUnoccSync(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT), binaryMonitorCfg.getFreeAnalog2FloatingSyncInputCfg().getInputSource(),  null, lx, filterMap, null);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT_POS), oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getSyncInputDirection(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_MODE), oCfg.getFreeAnalogOutput2().getAnalogOutputSettings().getAnalogOpMode(),  (BLabel) null, lx);
			UIUtilityClass.fillEnumDropDown((BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_CONTROL), oCfg.getFreeAnalogOutput2().getAnalogOutputSettings().getAnalogOpCtrl(),  (BLabel) null, lx);
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * super.unload runs first; the request then carries the widget values in its
	 * populateRequestData, and its reply is ignored. Unlike load, the parent container is cast to
	 * BAscContainer here.
	 */
	public void unload() throws StepContainerException {
		super.unload();
		BAscContainer ascContainer = (BAscContainer) getParentContainer();
		new UIRequestHandler(1, ascContainer.getUiFwController(), ascContainer.getUiFwSessionId(), BAscContainer.LEXICON){
			public String getRequestUri() {
				return "cvahuWizard.UnloadAdditionalOutputs";
			}
			
			public void populateRequestData(IUIFwRequest uiFwRequest) throws StepContainerException {
				// The beans taken from the outgoing request are filled in place by populateBean,
				// so what the server receives is the current state of the widgets.
				BCvahuOutputsConfigurationBean outputsConfigurationBean = (BCvahuOutputsConfigurationBean) uiFwRequest
						.getBean("Outputs");
				BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) uiFwRequest
						.getBean("CvahuDigitalInputsConfigurationBean");
				populateBean(outputsConfigurationBean,digitalInputsConfigurationBean);
			}
			
			public void handleResponseData(IUIFwResponse uiFwResponse) {
			}
		}.submitRequest(this);				
	}
	
	/**
	 * Reverse of populateWidgets: each copy*BeanProperties call writes one widget's value into its
	 * bean field. Each call touches a separate field, so the order, which differs from
	 * populateWidgets, does not matter. Inside the single try, an exception stops the remaining
	 * copies and leaves those bean fields as they were. Used by unload and by every subscriber
	 * before a change request is sent.
	 */
	private final void populateBean(BCvahuOutputsConfigurationBean oCfg, BCvahuBinaryInputsCfgBean binaryMonitorCfg){
		try {
			BajaUICreator creator = getUiCreator();
			UIUtilityClass.copyEnumBeanProperties(oCfg.getAuxEconomizer().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(AUX_ECONOMIZER));
			UIUtilityClass.copyStringBeanProperties(oCfg.getAuxEconomizer().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_ECONOMIZER_NAME));
			
			UIUtilityClass.copyEnumBeanProperties(oCfg.getAuxDigitalOutput().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(AUX_DO));
			UIUtilityClass.copyStringBeanProperties(oCfg.getAuxDigitalOutput().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_DO_NAME));
			
			UIUtilityClass.copyEnumBeanProperties(oCfg.getAuxPulseOn().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(AUX_PULSE_ON));
			UIUtilityClass.copyStringBeanProperties(oCfg.getAuxPulseOn().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_PULSE_ON_NAME));
			
			UIUtilityClass.copyEnumBeanProperties(oCfg.getAuxPulseOff().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(AUX_PULSE_OFF));
			UIUtilityClass.copyStringBeanProperties(oCfg.getAuxPulseOff().getOutputName(),(BStringTextField)creator.getWidgetById(AUX_PULSE_OFF_NAME));
			
			
			// Assignments of the free outputs are copied as a group before their names, unlike the
			// paired assignment-then-name order used for the auxiliary outputs.
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeDigitalOutput1().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_DO1));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeDigitalOutput2().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_DO2));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreePulseOn().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_PULSE_ON));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreePulseOff().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_PULSE_OFF));
			
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getOutputAssignment(),(BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2));

			
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreeDigitalOutput1().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_DO1+NAME_SUFFIX));
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreeDigitalOutput2().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_DO2+NAME_SUFFIX));
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreePulseOn().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_PULSE_ON+NAME_SUFFIX));
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreePulseOff().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_PULSE_OFF+NAME_SUFFIX));
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreeAnalogOutput1().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_ANALOG_1+NAME_SUFFIX));
			UIUtilityClass.copyStringBeanProperties(oCfg.getFreeAnalogOutput2().getOutputName(),(BStringTextField)creator.getWidgetById(FREE_ANALOG_2+NAME_SUFFIX));
			
			
			UIUtilityClass.copyFloatBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getFloatingMotorTravelTime(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_1_TRAVEL_TIME));
			UIUtilityClass.copyFloatBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getStartupDelay(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_1_STARTUP_DELAY));
			UIUtilityClass.copyIntegerBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAutoSyncInterval(), (BIntegerTextField)creator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_INTERVAL));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getStartupSyncPosition(),(BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_STARTUPSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAutoSyncPosition(),(BEnumDropDown) creator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getAction(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_1_ACTION));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getUnoccSync(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_1_UNOCCSYNC_POS));
			// The sync input source is written into the binary inputs bean; the other settings of
			// this block go into the output bean.
			UIUtilityClass.copyEnumBeanProperties(binaryMonitorCfg.getFreeAnalog1FloatingSyncInputCfg().getInputSource(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getFloatingOutputSettings().getSyncInputDirection(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getAnalogOutputSettings().getAnalogOpMode(), (BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_MODE));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput1().getAnalogOutputSettings().getAnalogOpCtrl(), (BEnumDropDown)creator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_CONTROL));
			
			
			
			
			UIUtilityClass.copyFloatBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getFloatingMotorTravelTime(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_2_TRAVEL_TIME));
			UIUtilityClass.copyFloatBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getStartupDelay(), (BFloatTextField)creator.getWidgetById(FREE_ANALOG_2_STARTUP_DELAY));
			UIUtilityClass.copyIntegerBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAutoSyncInterval(), (BIntegerTextField)creator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_INTERVAL));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getStartupSyncPosition(),(BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_STARTUPSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAutoSyncPosition(),(BEnumDropDown) creator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(binaryMonitorCfg.getFreeAnalog2FloatingSyncInputCfg().getInputSource(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getSyncInputDirection(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getAction(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_2_ACTION));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getFloatingOutputSettings().getUnoccSync(), (BEnumDropDown) creator.getWidgetById(FREE_ANALOG_2_UNOCCSYNC_POS));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getAnalogOutputSettings().getAnalogOpMode(), (BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_MODE));
			UIUtilityClass.copyEnumBeanProperties(oCfg.getFreeAnalogOutput2().getAnalogOutputSettings().getAnalogOpCtrl(), (BEnumDropDown)creator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_CONTROL));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wires the change handling and must run after the widgets exist. Assignment drop-downs get a
	 * subscriber with their own request URI, a plain property name and false; settings drop-downs
	 * get a dotted path and true. That flag picks the branch in populateOutputRequestData and
	 * handleError.
	 */
	public void startValidations() {
		BajaUICreator uiCreator = getUiCreator();
		
		EnumFieldSubscriber enumSubscriber = null;
		// The same variable is reused for each drop-down; every new subscriber is attached to the
		// list of its own drop-down.
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(AUX_ECONOMIZER),
				"cvahuWizard.OnChangeOfAuxEconomizer",
				BCvahuOutputsConfigurationBean.auxEconomizer.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(AUX_ECONOMIZER)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(AUX_DO),
				"cvahuWizard.OnChangeOfAuxDO",
				BCvahuOutputsConfigurationBean.auxDigitalOutput.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(AUX_DO)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(AUX_PULSE_ON),
				"cvahuWizard.OnChangeOfAuxPulseOn",
				BCvahuOutputsConfigurationBean.auxPulseOn.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(AUX_PULSE_ON)).getList());
		
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(AUX_PULSE_OFF),
				"cvahuWizard.OnChangeOfAuxPulseOff",
				BCvahuOutputsConfigurationBean.auxPulseOff.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(AUX_PULSE_OFF)).getList());
		
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_DO1),
				"cvahuWizard.OnChangeOfFreeDO1",
				BCvahuOutputsConfigurationBean.freeDigitalOutput1.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_DO1)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_DO2),
				"cvahuWizard.OnChangeOfFreeDO2",
				BCvahuOutputsConfigurationBean.freeDigitalOutput2.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_DO2)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_PULSE_ON),
				"cvahuWizard.OnChangeOfFreePulseOn",
				BCvahuOutputsConfigurationBean.freePulseOn.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_PULSE_ON)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_PULSE_OFF),
				"cvahuWizard.OnChangeOfFreePulseOff",
				BCvahuOutputsConfigurationBean.freePulseOff.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_PULSE_OFF)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1),
				"cvahuWizard.OnChangeOfFreeAnalog1",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1)).getList());
		
		enumSubscriber = new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2),
				"cvahuWizard.OnChangeOfFreeAnalog2",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2)).getList());
		
		
		
		// The bean name is a dotted path built from slot names: output, then settings group, then
		// field. handleError resolves it with getByPath against both the stored and the reply
		// beans. Most settings drop-downs share the OnChangeOutputSettings URI.
		EnumFieldSubscriber enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_STARTUPSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.startupSyncPosition.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_STARTUPSYNC_POS)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.autoSyncPosition.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_POS)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ACTION),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.action.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ACTION)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_UNOCCSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.unoccSync.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_UNOCCSYNC_POS)).getList());
		
		// The sync input drop-downs use SyncInputEnumSubscriber, whose bean name is a property of
		// the binary inputs bean rather than of the outputs bean, and whose flag is false.
		enumSubscriber = new SyncInputEnumSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT),
				"cvahuWizard.OnChangeOfFreeAnalog1SyncInput",
				BCvahuBinaryInputsCfgBean.freeAnalog1FloatingSyncInputCfg.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.syncInputDirection.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_SYNC_INPUT_POS)).getList());
		
		
		// The output mode drop-downs are the only settings drop-downs with their own request URI
		// rather than the shared OnChangeOutputSettings.
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_MODE),
				"cvahuWizard.OnChangeOfFreeAnalog1OPMode",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.analogOutputSettings.getName()
				+"."
				+BAnalogControlSettingBean.analogOpMode.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_MODE)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_CONTROL),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput1.getName()
				+"."
				+BOutputBean.analogOutputSettings.getName()
				+"."
				+BAnalogControlSettingBean.analogOpCtrl.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_1_ANALOG_OUTPUT_CONTROL)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_STARTUPSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.startupSyncPosition.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_STARTUPSYNC_POS)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.autoSyncPosition.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_POS)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ACTION),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.action.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ACTION)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_UNOCCSYNC_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.unoccSync.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_UNOCCSYNC_POS)).getList());
		
		enumSubscriber = new SyncInputEnumSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT),
				"cvahuWizard.OnChangeOfFreeAnalog2SyncInput",
				BCvahuBinaryInputsCfgBean.freeAnalog2FloatingSyncInputCfg.getName(), false);
		enumSubscriber
				.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT_POS),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.floatingOutputSettings.getName()
				+"."
				+BFloatingControlSettingBean.syncInputDirection.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_SYNC_INPUT_POS)).getList());
		
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_MODE),
				"cvahuWizard.OnChangeOfFreeAnalog2OPMode",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.analogOutputSettings.getName()
				+"."
				+BAnalogControlSettingBean.analogOpMode.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_MODE)).getList());
		
		enumFieldSubscriber= new EnumFieldSubscriber((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_CONTROL),
				"cvahuWizard.OnChangeOutputSettings",
				BCvahuOutputsConfigurationBean.freeAnalogOutput2.getName()
				+"."
				+BOutputBean.analogOutputSettings.getName()
				+"."
				+BAnalogControlSettingBean.analogOpCtrl.getName(), true);
		enumFieldSubscriber.subscribe(((BEnumDropDown) uiCreator.getWidgetById(FREE_ANALOG_2_ANALOG_OUTPUT_CONTROL)).getList());
		
		
		
		// One subscriber serves both panes; putting the panes into expaneWidgetsMap below is what
		// lets opening one pane collapse the other.
		BExpandablePane expandablePane1 = ((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_1_EXPANDPANE));
		BExpandablePane expandablePane2 = ((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_2_EXPANDPANE));
		expaneSubscriber=new ExpandablePaneSubscriber();
		expaneSubscriber.subscribe(expandablePane1);
		expaneSubscriber.subscribe(expandablePane2);
		
		
		// Each pane is stored with its label widget; showExpandablePane reads only the keys.
		expaneWidgetsMap.put(expandablePane1, uiCreator.getWidgetById("FreeAnalogOut1Lbl"));
		expaneWidgetsMap.put(expandablePane2, uiCreator.getWidgetById("FreeAnalogOut2Lbl"));
		
		
		// The name and number fields get no request subscriber; they are only registered for
		// view-modified tracking. Their values reach the beans at the next populateBean, on unload
		// or on any drop-down change.
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(AUX_ECONOMIZER_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(AUX_DO_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(AUX_PULSE_ON_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(AUX_PULSE_OFF_NAME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_DO1+NAME_SUFFIX));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_DO2+NAME_SUFFIX));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_PULSE_ON+NAME_SUFFIX));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_PULSE_OFF+NAME_SUFFIX));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_1+NAME_SUFFIX));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_2+NAME_SUFFIX));
		
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_1_TRAVEL_TIME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_1_STARTUP_DELAY));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_1_AUTOSYNC_INTERVAL));
		
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_2_TRAVEL_TIME));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_2_STARTUP_DELAY));
		BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FREE_ANALOG_2_AUTOSYNC_INTERVAL));
		
	}

	
	
	/**
	 * Ties one drop-down to one request URI. On each action it sends the whole page plus the
	 * changed value, then applies the reply; on an error reply it restores the stored value.
	 * beanName names the changed property, either as a plain output name or as a dotted settings
	 * path.
	 */
	private class EnumFieldSubscriber extends EnumDropDownSubscriber {

		protected BEnumDropDown dropDown;
		protected String requestPath;
		protected String beanName;
		/**
		 * True when beanName is a dotted path to an enum setting inside an output; false when it
		 * names a whole output, or a binary input in the subclass.
		 */
		protected boolean isOutputSettingsField;

		public EnumFieldSubscriber(BEnumDropDown widget, 
				String requestPath, String beanName,
				boolean isOutputSettingsField) {
			// The fields are cleared and then assigned from the arguments, so a subscriber always
			// holds the widget it was built for.
			super(widget);
			dropDown=null;
			this.requestPath=null;
			this.beanName=null;
			this.isOutputSettingsField=false;
			this.dropDown = widget;
			this.requestPath = requestPath;
			this.beanName = beanName;
			this.isOutputSettingsField=isOutputSettingsField;
		}

		/**
		 * Builds the change request and submits it. This handler uses lx as its lexicon, while
		 * load and unload use BAscContainer.LEXICON.
		 */
		public void actionPerformed(BWidgetEvent event) {
			BAscContainer ascContainer = (BAscContainer) getParentContainer();
			try
			{
				new UIRequestHandler(3, ascContainer.getUiFwController(),
						ascContainer.getUiFwSessionId(), lx){
					
					public String getRequestUri() {
						return requestPath;
					}
					
					// The reply is applied in this order: the widgets are refilled from the reply
					// beans, the settings panes follow the reply's
					// areAdditionalSettingsConfigurable, the step-modified event is fired from the
					// session's device configuration, and finally this drop-down is marked
					// view-modified.
					public void handleResponseData(IUIFwResponse uiFwResponse) {
						BCvahuOutputsConfigurationBean outputsConfigurationBean = (BCvahuOutputsConfigurationBean) uiFwResponse
								.getBean("Outputs");
						BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) uiFwResponse
								.getBean("CvahuDigitalInputsConfigurationBean");
						populateWidgets(outputsConfigurationBean,digitalInputsConfigurationBean);
						hideUnhidePanes(outputsConfigurationBean,dropDown);
						fireStepModified(uiFwResponse);
						BLayoutUtil.setViewModified(dropDown);
					}
					
					// Delegates to the subscriber's own handleError; because the call goes through
					// EnumFieldSubscriber.this, the SyncInputEnumSubscriber override runs for sync
					// input drop-downs.
					protected void handleError(IUIFwResponse resp) {
						EnumFieldSubscriber.this.handleError(resp);
					}
					
					public void populateRequestData(IUIFwRequest uiFwRequest) throws StepContainerException {
						populateOutputRequestData(uiFwRequest);
					}
				}.submitRequest(BCvahuAdditionalOutputsPane.this);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Runs after the request is submitted, and also when building or submitting it throws,
			// since that exception is only printed.
			super.actionPerformed(event);
			
		}
		
		// Restores the stored output assignment in the response bean and refreshes the widgets
		protected void handleError(IUIFwResponse resp) {
			// The session's DeviceConfigBean holds the last accepted values and is the source for
			// the rollback; the reply's Outputs bean still holds the rejected choice.
			BCvahuDeviceConfigBean deviceConfigurationBean = (BCvahuDeviceConfigBean) resp.getSession()
					.getBean("DeviceConfigBean");
			BOutputsConfigurationBean outputCfg = deviceConfigurationBean.getOutputsConfigurationBean();
			// With no bean name, nothing is restored and the widgets are not refreshed.
			if (beanName != null) {
				BCvahuOutputsConfigurationBean  oCfg =  (BCvahuOutputsConfigurationBean)resp.getBean("Outputs");
				// A settings field restores just the one enum at the dotted path; the output's
				// assignment and its other settings in the reply bean are left as they came.
				if (isOutputSettingsField) {
					// Settings fields carry a dotted path to an enum setting of an output.
					BHonEnum storedValue = (BHonEnum) getByPath(outputCfg, beanName);
					((BHonEnum) getByPath(oCfg, beanName)).setValue((BEnum) storedValue.getValue().newCopy());
				} else {
					// A plain bean name restores only the output's assignment, copied with newCopy
					// so the reply bean gets its own value rather than the stored instance.
					BOutputBean outputBean=(BOutputBean) outputCfg.get(beanName);
					((BOutputBean)oCfg.get(beanName)).getOutputAssignment().setValue((BEnum) outputBean.getOutputAssignment().getValue().newCopy());
				}
				BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) resp
						.getBean("CvahuDigitalInputsConfigurationBean");
				// Refilling the widgets from the corrected reply bean shows the stored value again
				// in the drop-down the user changed.
				populateWidgets(oCfg, digitalInputsConfigurationBean);
			}
		}
		
		
		/**
		 * First copies every widget into the request beans, so the server sees the whole page, and
		 * then records the changed value in the request's ChangedBean.
		 */
		protected void populateOutputRequestData(IUIFwRequest uiFwRequest) throws StepContainerException
		{
			BCvahuOutputsConfigurationBean outputsConfigurationBean = (BCvahuOutputsConfigurationBean) uiFwRequest
					.getBean("Outputs");
			BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) uiFwRequest
					.getBean("CvahuDigitalInputsConfigurationBean");
			populateBean(outputsConfigurationBean,digitalInputsConfigurationBean);
			if(isOutputSettingsField)
			{
				// A settings field writes the drop-down value straight into ChangedBean.
				BHonEnum changedBean = (BHonEnum)uiFwRequest.getBean("ChangedBean");
				UIUtilityClass.copyEnumBeanProperties(changedBean,dropDown);
			}
			else
			{
				// An assignment change carries the new value in a fresh BOutputBean added under
				// "ChangedOutput", and ChangedBean is given the same assignment value.
				BOutputBean outputBean = new BOutputBean();
				UIUtilityClass.copyEnumBeanProperties(outputBean.getOutputAssignment(),dropDown);
				uiFwRequest.addBean("ChangedOutput", outputBean);
				((BHonEnum)uiFwRequest.getBean("ChangedBean")).setValue(outputBean.getOutputAssignment().getValue());
			}
			// ChangedBeanName is optional in the request; when present it receives beanName, plain
			// or dotted, so the server knows which property changed.
			BHonString cBeanName = (BHonString) uiFwRequest.getBean("ChangedBeanName");
			if(cBeanName!=null){
				cBeanName.setValue(beanName);
			}
		}
		
	}
	
	
	/**
	 * Same request flow as its parent, but the changed value is a sync input source in the binary
	 * inputs bean; on error it restores that source from the session's inputs configuration.
	 */
	private class SyncInputEnumSubscriber extends EnumFieldSubscriber
	{

		public SyncInputEnumSubscriber(BEnumDropDown widget,
				String requestPath, String beanName,
				boolean isOutputSettingsField) {
			
			super(widget, requestPath, beanName, isOutputSettingsField);
		}

		// Restores the stored sync input source in the response bean and refreshes the widgets
		protected void handleError(IUIFwResponse resp) {
			// The fallback comes from the device configuration's binary inputs configuration
			// instead of from its outputs configuration.
			BCvahuDeviceConfigBean deviceConfigurationBean = (BCvahuDeviceConfigBean) resp.getSession()
					.getBean("DeviceConfigBean");
			BCvahuBinaryInputsCfgBean binaryCfg  = deviceConfigurationBean.getInputsCfg().getBinaryInputsConfiguration();
			if (beanName != null) {
				// Here beanName is a plain property of the binary inputs bean, and its input
				// source is copied with newCopy into the reply's inputs bean.
				BInputBean inputBean=(BInputBean) binaryCfg.get(beanName);
				BCvahuOutputsConfigurationBean  oCfg =  (BCvahuOutputsConfigurationBean)resp.getBean("Outputs");
				
				BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) resp
						.getBean("CvahuDigitalInputsConfigurationBean");
				((BInputBean)digitalInputsConfigurationBean.get(beanName)).getInputSource().setValue((BEnum) inputBean.getInputSource().getValue().newCopy());
				// Only the input source is restored; the reply's outputs bean is used as it came
				// when the widgets are refilled.
				populateWidgets(oCfg, digitalInputsConfigurationBean);
			}
		}
		
		protected void populateOutputRequestData(IUIFwRequest uiFwRequest) throws StepContainerException
		{
			// The superclass call runs with the flag false, so it copies the widgets, adds a
			// "ChangedOutput" bean and sets ChangedBean. The lines below copy the widgets again
			// and replace the ChangedBean value with the input source, so the request carries both
			// ChangedOutput and ChangedInput and ends with ChangedBean holding the input source.
			super.populateOutputRequestData(uiFwRequest);
			BCvahuOutputsConfigurationBean outputsConfigurationBean = (BCvahuOutputsConfigurationBean) uiFwRequest
					.getBean("Outputs");
			BCvahuBinaryInputsCfgBean digitalInputsConfigurationBean = (BCvahuBinaryInputsCfgBean) uiFwRequest
					.getBean("CvahuDigitalInputsConfigurationBean");
			populateBean(outputsConfigurationBean,digitalInputsConfigurationBean);
			// A fresh BInputBean carries the selected source under "ChangedInput".
			BInputBean inputBean = new BInputBean();
			UIUtilityClass.copyEnumBeanProperties(inputBean.getInputSource(),dropDown);
			uiFwRequest.addBean("ChangedInput", inputBean);
			((BHonEnum)uiFwRequest.getBean("ChangedBean")).setValue(inputBean.getInputSource().getValue());
			// Sets ChangedBeanName again to the binary input property name, the same value the
			// superclass call already wrote.
			BHonString cBeanName = (BHonString) uiFwRequest.getBean("ChangedBeanName");
			if(cBeanName!=null){
				cBeanName.setValue(beanName);
			}
		}
		
	}
	
	
	
	// Expands the settings pane of the changed analog output when configurable and collapses the other one
	private final void hideUnhidePanes(BCvahuOutputsConfigurationBean oCfg, BEnumDropDown dropDown){
		// Matches the changed drop-down by identity. For example, a change on the first analog
		// assignment opens pane 1 only if the reply says its additional settings are configurable,
		// and always closes pane 2. Any other drop-down, including the settings drop-downs inside
		// the panes, leaves both panes as they are.
		BajaUICreator uiCreator = getUiCreator();
		if(dropDown==(BEnumDropDown)uiCreator.getWidgetById(FREE_ANALOG_1))
		{
			showExpandablePane(((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_1_EXPANDPANE)),oCfg.getFreeAnalogOutput1().areAdditionalSettingsConfigurable());
			showExpandablePane(((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_2_EXPANDPANE)),false);
		}
		else if(dropDown==(BEnumDropDown)uiCreator.getWidgetById(FREE_ANALOG_2))
		{
			showExpandablePane(((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_2_EXPANDPANE)),oCfg.getFreeAnalogOutput2().areAdditionalSettingsConfigurable());
			showExpandablePane(((BExpandablePane)uiCreator.getWidgetById(FREE_ANALOG_1_EXPANDPANE)),false);
		}
	}
	
	// Resolves a dotted property path, such as output.settingsGroup.field, from the given root
	private BValue getByPath(BComplex root, String path) {
		// Walks the path one segment at a time; for "x.y.z" it returns
		// root.get("x").get("y").get("z"). Every segment except the last must resolve to a
		// BComplex, or the cast throws ClassCastException.
		String[] parts = path.split("\\.");
		BValue value = root;
		for (int i = 0; i < parts.length; i++) {
			value = ((BComplex) value).get(parts[i]);
		}
		return value;
	}
	
	/**
	 * Closes both settings panes and paints them with brushDefault; load calls this after each
	 * submit.
	 */
	private final void collapseExpandablePanes()
	{
		BajaUICreator uiCreator = getUiCreator();
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FREE_ANALOG_1_EXPANDPANE),false);
		showExpandablePane((BExpandablePane) uiCreator.getWidgetById(FREE_ANALOG_2_EXPANDPANE),false);
	}
	
	
	 /**
	  * Gives the two panes accordion behaviour: expanding one collapses the other, and collapsing
	  * one leaves both closed.
	  */
	 class ExpandablePaneSubscriber extends WidgetSubscriber 
	 {
		 public void actionPerformed(BWidgetEvent we) {
	           
	            super.actionPerformed(we);
	            BExpandablePane exp = (BExpandablePane) we.getWidget();
	            
	            // The widget's state after the click decides the case: if it is now expanded,
	            // every pane is closed and this one reopened highlighted; if it is now collapsed,
	            // null closes every pane.
	            if (exp.isExpanded())
	                showExpandablePane(exp);
	            else
	            	showExpandablePane(null);
	     }
	 }



	/**
	 * First resets every pane in expaneWidgetsMap to collapsed with the summary brush, then opens
	 * expPane with the highlight. Each pane needs at least one BCanvasPane child, since index 0 is
	 * recoloured, and a null expPane leaves all of them closed.
	 */
	protected void showExpandablePane(BExpandablePane expPane) {
		Iterator it = expaneWidgetsMap.keySet().iterator();
		getUiCreator();
		BExpandablePane pane=null;
		while(it.hasNext()) {
			pane = (BExpandablePane) it.next();
			
			pane.setSummaryBackground(brushSummaryDefault);
			pane.getChildren(BCanvasPane.class)[0].setBackground(brushSummaryDefault);
			pane.setExpanded(false);
		}
		
		if(expPane!=null) {
            expPane.setExpanded(true);
            expPane.setSummaryBackground(brushHighLight);
            expPane.getChildren(BCanvasPane.class)[0].setBackground(brushHighLight);
			
		}
	}
	
	/**
	 * Unlike the one-argument form, this touches only the given pane: true opens it with the
	 * highlight, false closes it with brushDefault, and a null pane is ignored.
	 */
	void showExpandablePane(BExpandablePane expPane, boolean flag) {
		if(expPane!=null && flag) {
			
            expPane.setExpanded(true);
            expPane.setSummaryBackground(brushHighLight);
            expPane.getChildren(BCanvasPane.class)[0].setBackground(brushHighLight);
		}
		else if(expPane!=null && !flag)
		{
            expPane.setExpanded(false);
            expPane.setSummaryBackground(brushDefault );
            expPane.getChildren(BCanvasPane.class)[0].setBackground(brushDefault);
		}
	}
	
	/**
	 * Asks the container which steps differ by passing the session's device configuration, then
	 * fires those step numbers on the step named "CVAHU Outputs" so the wizard can mark them as
	 * changed.
	 */
	private final void fireStepModified(IUIFwResponse uiFwResponse){
		BCvahuDeviceConfigBean deviceConfigurationBean = (BCvahuDeviceConfigBean) uiFwResponse.getSession()
				.getBean("DeviceConfigBean");
		BAscContainer ascContainer = (BAscContainer) getParentContainer();
		int [] modifiedSteps=ascContainer.getModifiedSteps(deviceConfigurationBean);
		ascContainer.getStep("CVAHU Outputs").fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}
	
	
	/**
	 * Called from the constructor, so the lexicon, the pane map and the brushes exist before load
	 * or startValidations uses them.
	 */
	private final void initFields(){
		lx = BCvahuContainer.LX;
		expaneWidgetsMap = new HashMap();
		brushDefault = BBrush.makeSolid(BColor.make(0xc0c0c0));
		brushSummaryDefault = BBrush.makeSolid(BColor.make( 192, 192, 192 ));
		brushHighLight = BBrush.makeSolid(BColor.make(220, 230, 242));
	}
	
	/**
	 * Only initialises the fields; the widgets are filled later by load and wired by
	 * startValidations.
	 */
	public BCvahuAdditionalOutputsPane() {
		initFields();
	}
}
