/*
 * Drives the VAV configuration step of a wizard and keeps its widgets in step with a server
 * through UIRequestHandler requests. The widgets are the controller, pressure, box, flow and
 * wall-module selectors, the power-up disable time, the set-time checkbox and the daylight-saving
 * editor. On load it fetches a VavConfigurationBean and fills the widgets with populateWidgets; on
 * unload it writes them back with populateBean and sends them. startValidations attaches a
 * subscriber to each control; a change sends the whole current configuration plus the changed
 * value, calls fireStepModified, and reloads the widgets from the reply. The widget fields stay
 * null until makeStaticReferences fills them, so load and startValidations depend on it having
 * run.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.beans.generalsettings.BGeneralSettingsBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BDayLightSavingEvent;
import com.honeywell.field.BDayLightSavingFieldEditor;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.util.Lexicon;

public class BVavConfigurationPane extends BPaneBase {
	/**
	 * Resolved in the static block from the pane class; getType returns it.
	 */
	public static final Type TYPE;
	/**
	 * Logger named after the module that owns TYPE.
	 */
	public static final Log LOG;
	/**
	 * Slot name, set to SELECTIONCHANGED in the static block, that DLSSubscriber.event matches
	 * case-insensitively.
	 */
	private static String selectionChanged;

	public Type getType() {
		return TYPE;
	}

	private Lexicon lx;
	private BLabel lblGeneralSettings;
	private BLabel lblControllerType;
	private BLabel lblPressureType;
	private BLabel lblBoxType;
	private BLabel lblFlowType;
	private BLabel lblWallModuleType;
	private BLabel lblCntrPwrUpDisableTime;
	private BCheckBox chkSetTimeDuringDownload;
	private BBorderPane pBottomPane;
	private BDayLightSavingFieldEditor dayLightFE;

	private BEnumDropDown listControllerType;
	/**
	 * Tag of the controller type last loaded from the server, used to restore the drop-down when
	 * the user declines a controller type change.
	 */
	private String oldControllerType;
	private BRadioButton rdPressureDependent;
	private BRadioButton rdPressureIndependent;

	private BEnumDropDown listBoxType;
	private BEnumDropDown ddBoxType;

	private BEnumDropDown listFlowType;
	private BEnumDropDown listWallModuleType;
	private BEnumDropDown ddWallModuleType;
	private BIntegerTextField txtCntrPwrUpDisableTime;

	/**
	 * These end up as the same objects as rdPressureDependent and rdPressureIndependent once
	 * getTypeReferences runs; the subscribers and bean code use these names.
	 */
	private BRadioButton rdBtnPressureDependent;
	private BRadioButton rdBtnPressureIndependent;
	private ToggleCommandGroup configGrp;

	private BLabel lblStartMonth;
	private BLabel lblStartDay;

	private BLabel lblEndMonth;
	private BLabel lblEndDay;
	private BLabel lblDayLightSavings;
	private BLabel lblEnableDisableDayLight;
	private BLabel lblCntrPwrUpDisableTimeUnit;
	/**
	 * Snapshot of the daylight-saving settings last accepted from the server; DLSSubscriber
	 * reloads it into the editor when a request fails.
	 */
	private BDayLightSavingBean oldDLSBean;
	/**
	 * True when Pressure Dependent was selected at the last populateWidgets;
	 * PressureTypeSubscriber compares against it so a click that leaves the selection unchanged
	 * sends nothing.
	 */
	private boolean lastSelectedPressureType;

	public BVavConfigurationPane() {

		initFields();
	}

	/**
	 * Runs from the constructor, before any widget reference exists; it starts with an empty
	 * daylight-saving snapshot and with dependent not recorded as the last choice.
	 */
	private final void initFields() {
		lx = BVavContainer.LX;
		oldDLSBean = new BDayLightSavingBean();

		lastSelectedPressureType = false;

	}

	@Override
	public void load() throws StepContainerException {
		// The base class loads first; the configuration request then runs, and its response fills
		// the widgets through populateWidgets.
		super.load();

		// Cast to BUIFWContainer for the controller and session id that every request in this pane
		// needs.
		final BUIFWContainer parentContainer = (BUIFWContainer) getParentContainer();
		// Get Configuration data from controller

		UIRequestHandler requestHandler_LoadConfiguration = new UIRequestHandler(
				0, parentContainer.getUiFwController(),
				parentContainer.getUiFwSessionId(), lx) {
			@Override
			public String getRequestUri() {
				String requestUri = "vavWizard.LoadConfiguration";
				return requestUri;
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {

			}

			@Override
			public void handleResponseData(IUIFwResponse response) {

				BVavConfigurationBean bean = (BVavConfigurationBean) response.getBean("VavConfigurationBean");

				// Widgets are filled first so the editor holds the server's daylight-saving values
				// before they are snapshotted into oldDLSBean for rollback.
				populateWidgets(bean);
				try {
					oldDLSBean.copyFrom(((BDayLightSavings) dayLightFE.saveValue()).getDayLightSavingBean());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
		requestHandler_LoadConfiguration.submitRequest(this);
		listControllerType.requestFocus();

	}

	/**
	 * Fetch references for widgets on the GUI
	 *
	 * @param references
	 *            Widget references
	 */
	@Override
	public void makeStaticReferences(Map references) {
		super.makeStaticReferences(references);
		getLabelReferences(references);
		getTypeReferences(references);

	}

	/**
	 * Fetch references for labels on the GUI
	 *
	 * @param references
	 *            Widget references
	 */
	public void getLabelReferences(Map references) {
		// Each lookup key must match a widget name in the pane layout; only the heading gets a
		// font, the other labels are just stored.
		lblGeneralSettings = (BLabel) references.get("lbl_configuration_heading");
		lblGeneralSettings.setFont(UIUtilityClass.FONTGROUPHEADING);

		lblControllerType = (BLabel) references.get("lbl_controller_type");
		lblPressureType = (BLabel) references.get("lbl_pressure_type");
		lblBoxType = (BLabel) references.get("lbl_box_type");
		lblFlowType = (BLabel) references.get("lbl_flow_type");
		lblWallModuleType = (BLabel) references.get("lbl_wall_module_type");
		lblCntrPwrUpDisableTime = (BLabel) references.get("lbl_cntrPwrUpDisable_time");
		lblCntrPwrUpDisableTimeUnit = (BLabel) references.get("lbl_cntrPwrUpDisable_time_unit");

		lblDayLightSavings = (BLabel) references.get("lbl_daylight_savings");
		lblEnableDisableDayLight = (BLabel) references.get("lbl_enable_disable_daylight_savings");
		lblStartMonth = (BLabel) references.get("lbl_start_month");
		lblStartDay = (BLabel) references.get("lbl_start_day");
		lblEndMonth = (BLabel) references.get("lbl_end_month");
		lblEndDay = (BLabel) references.get("lbl_end_day");

	}

	/**
	 * Fetch references for widgets on the GUI
	 *
	 * @param references
	 *            Widget references
	 */
	public void getTypeReferences(Map references) {
		listControllerType = (BEnumDropDown) references.get("list_controller_type");
		rdPressureDependent = (BRadioButton) references.get("rd_pressure_dependent");

		// Aliased rather than looked up again, so both field names reach the same radio button.
		rdBtnPressureDependent = rdPressureDependent;
		rdBtnPressureDependent.setCommand(new ToggleCommand(rdPressureDependent, "Pressure Dependent"), false, false);

		rdPressureIndependent = (BRadioButton) references.get("rd_pressure_independent");
		rdBtnPressureIndependent = rdPressureIndependent;
		rdBtnPressureIndependent.setCommand(new ToggleCommand(rdPressureIndependent, "Pressure Independent"), false,
				false);

		// Grouping the two toggle commands makes the radio buttons mutually exclusive, which
		// populateBean relies on when it treats anything but dependent as independent.
		configGrp = new ToggleCommandGroup();
		configGrp.add((ToggleCommand) rdBtnPressureDependent.getCommand());
		configGrp.add((ToggleCommand) rdBtnPressureIndependent.getCommand());

		listBoxType = (BEnumDropDown) references.get("list_box_type");
		// ddBoxType and ddWallModuleType are aliases of the list fields, so either name reaches
		// the same drop-down.
		ddBoxType = listBoxType;

		listFlowType = (BEnumDropDown) references.get("list_flow_type");
		listWallModuleType = (BEnumDropDown) references.get("list_wall_module_type");
		txtCntrPwrUpDisableTime = (BIntegerTextField) references.get("txt_cntrPwrUpDisable_time");

		ddWallModuleType = listWallModuleType;
		chkSetTimeDuringDownload = (BCheckBox) references.get("chk_Set_Time_ForDownload");
		dayLightFE = (BDayLightSavingFieldEditor) references.get("daylightSavingFE");

	}

	@Override
	public void startValidations() {
		super.startValidations();

		// New subscriber for Box type change
		new EnumFieldSubscriber(listBoxType, "vavWizard.OnChangeBoxType").subscribe(listBoxType.getList());

		// Subscriber for Controller type change
		new EnumFieldSubscriber(listControllerType, "vavWizard.OnChangeControllerType")
				.subscribe(listControllerType.getList());

		// Subscriber for flow type change
		new EnumFieldSubscriber(listFlowType, "vavWizard.OnChangeFlowType").subscribe(listFlowType.getList());

		// subscriber for wallModuleType
		new EnumFieldSubscriber(ddWallModuleType, "vavWizard.OnChangeWallModuleType")
				.subscribe(ddWallModuleType.getList());

		// New Subscriber for Pressure type, shared by both radio buttons
		PressureTypeSubscriber subscriber = new PressureTypeSubscriber();
		// One PressureTypeSubscriber serves both radio buttons; its lastSelectedPressureType check
		// decides whether the click changed anything.
		subscriber.subscribe(rdBtnPressureDependent);
		subscriber.subscribe(rdBtnPressureIndependent);

		// Set time during download subscriber
		new SetTimeSubscriber().subscribe(chkSetTimeDuringDownload);

		// DLS subscriber
		new DLSSubscriber().subscribe(dayLightFE);

	}

	@Override
	public void reset() throws Exception {

		super.reset();
	}

	@Override
	public void unload() throws StepContainerException {

		super.unload();
		final BVavContainer parentContainer = (BVavContainer) getParentContainer();

		// The request's VavConfigurationBean is filled from the widgets so the server receives the
		// user's final values when the step is left; the response carries nothing this pane reads.
		UIRequestHandler requestHandler_UnLoadConfiguration = new UIRequestHandler(
				1, parentContainer.getUiFwController(),
				parentContainer.getUiFwSessionId(), lx) {
			@Override
			public String getRequestUri() {
				String requestUri = "vavWizard.UnloadConfiguration";
				return requestUri;
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {
				BVavConfigurationBean bean = (BVavConfigurationBean) request.getBean("VavConfigurationBean");
				populateBean(bean);

			}

			@Override
			public void handleResponseData(IUIFwResponse response) {

			}

		};
		requestHandler_UnLoadConfiguration.submitRequest(this);

	}

	/**
	 * Empty: this pane sends its values through unload and the change subscribers, not here.
	 */
	public void save() throws Exception {

	}

	/**
	 * Copies every widget into the given bean, the inverse of populateWidgets; unload and every
	 * change request call it, so the server gets the full current configuration alongside the
	 * changed value.
	 */
	void populateBean(BVavConfigurationBean bean) {
		UIUtilityClass.copyEnumBeanProperties(bean.getControllerType(), listControllerType);
		// Any state other than Pressure Dependent selected, including neither button selected, is
		// written as PressureIndependent.
		if (rdBtnPressureDependent.getSelected())
			bean.getPressureType().setValue(BPressureTypeEnum.PressureDependent);
		else
			bean.getPressureType().setValue(BPressureTypeEnum.PressureIndependent);
		UIUtilityClass.copyEnumBeanProperties(bean.getBoxType(), listBoxType);
		UIUtilityClass.copyEnumBeanProperties(bean.getFlowType(), listFlowType);
		UIUtilityClass.copyEnumBeanProperties(bean.getWallModuleType(), ddWallModuleType);
		UIUtilityClass.copyIntegerBeanProperties(bean.getCntrPwrUpDisableTime(), txtCntrPwrUpDisableTime);

		// A fresh BHonBoolean is filled from the checkbox and replaces the general settings'
		// set-time value instead of editing the existing one.
		BHonBoolean bhb = new BHonBoolean();
		UIUtilityClass.copyBooleanBeanProperties(bhb, chkSetTimeDuringDownload);
		BGeneralSettingsBean generalsettings = bean.getGeneralsettings();
		generalsettings.setSetTimeForDownload(bhb);

		// The editor's bean is copied with newCopy so the request bean and the editor don't share
		// one object; if saveValue throws, the trace is printed and the bean's earlier
		// daylight-saving value stays.
		try {
			generalsettings.setTDayLightSavingsBean(
					(BDayLightSavingBean) ((BDayLightSavings) dayLightFE.saveValue()).getDayLightSavingBean().newCopy());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads a server bean into the widgets and refreshes oldControllerType and
	 * lastSelectedPressureType, so the subscribers compare against what the server last returned.
	 * An exception stops at the failing widget: later widgets keep their previous values and the
	 * stack trace is printed.
	 */
	private final void populateWidgets(final BVavConfigurationBean bean) {

		try {
			this.oldControllerType = bean.getControllerType().getValue().getTag();
			UIUtilityClass.fillEnumDropDown(listControllerType, bean.getControllerType(), (BLabel) null, this.lx);
			// Only the tag PressureDependent selects the dependent button; any other tag selects
			// independent. Example: tag PressureIndependent leaves lastSelectedPressureType false.
			if (bean.getPressureType().getValue().getTag().equals("PressureDependent"))
				rdBtnPressureDependent.setSelected(true);
			else
				rdBtnPressureIndependent.setSelected(true);

			this.lastSelectedPressureType = rdBtnPressureDependent.getSelected();

			UIUtilityClass.fillEnumDropDown(ddBoxType, bean.getBoxType(), (BLabel) null, this.lx);
			UIUtilityClass.fillEnumDropDown(listFlowType, bean.getFlowType(), (BLabel) null, this.lx);
			UIUtilityClass.fillEnumDropDown(listWallModuleType, bean.getWallModuleType(), (BLabel) null, this.lx);
			UIUtilityClass.setIntText(bean.getCntrPwrUpDisableTime(), txtCntrPwrUpDisableTime,
					lblCntrPwrUpDisableTimeUnit);
			UIUtilityClass.setCheckBoxSelection(bean.getGeneralsettings().getSetTimeForDownload(),
					chkSetTimeDuringDownload, null);

			BDayLightSavingBean tDayLightSavingsBean = bean.getGeneralsettings().getTDayLightSavingsBean();
			// The bean is wrapped in BDayLightSavings because the field editor loads and saves
			// that wrapper, not the bean itself.
			BDayLightSavings savings = new BDayLightSavings(tDayLightSavingsBean);
			dayLightFE.loadValue(savings);

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Reads the device configuration from the response's session, asks the container which step
	 * indexes it reports as modified, and fires them on this pane's step; every successful change
	 * request calls it before reloading widgets.
	 */
	private final void fireStepModified(IUIFwResponse response) {
		BVavDeviceConfigBean bean = (BVavDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
		BVavContainer parentContainer = (BVavContainer) getParentContainer();
		int[] modifiedSteps = parentContainer.getModifiedSteps(bean);
		parentContainer.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}

	/**
	 * Sends one drop-down's new value to the request path it was created with, then reloads all
	 * widgets from the reply.
	 */
	class EnumFieldSubscriber extends EnumDropDownSubscriber {

		private BEnumDropDown ddRefEnum;
		private String reqPathENum;

		public EnumFieldSubscriber(BEnumDropDown ddEnum) {
			super(ddEnum);
			initFields();
		}

		public EnumFieldSubscriber(BEnumDropDown ddEnum, String reqPathENum) {
			super(ddEnum);
			initFields();
			this.ddRefEnum = ddEnum;
			this.reqPathENum = reqPathENum;

		}

		/**
		 * Clears both fields; the two-argument constructor sets them right after, while the
		 * one-argument form leaves them null.
		 */
		private final void initFields() {
			this.ddRefEnum = null;
			this.reqPathENum = null;

		}

		public void actionPerformed(BWidgetEvent obj) {
			final BUIFWContainer parentContainer = (BUIFWContainer) getParentContainer();
			try {

				// Asking confirmation from user before changing
				// controller type; 8 means the change was declined
				if (reqPathENum.equalsIgnoreCase("vavWizard.OnChangeControllerType")) {
					int retVal = BAXDialog.confirm(ddRefEnum, lx.get("Configuration.ControllerType.Prompt"));
					if (retVal == 8) {
						listControllerType.getList().setSelectedItem(getLexicon().get(oldControllerType));
						return;
					}
				}

				// Setting Controller type, Box type, Flow type to server
				new UIRequestHandler(3, parentContainer.getUiFwController(),
						parentContainer.getUiFwSessionId(), lx) {
					@Override
					public String getRequestUri() {
						return reqPathENum;
					}

					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// ChangedBean carries only the drop-down's new value, while Configuration
						// gets the whole pane through populateBean.
						BHonEnum changeBean = (BHonEnum) request.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(changeBean, ddRefEnum);

						BVavConfigurationBean bean = (BVavConfigurationBean) request.getBean("Configuration");
						BVavConfigurationPane.this.populateBean(bean);
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						// The reply's Configuration bean replaces every widget, so any server-side
						// changes caused by this selection are shown, and the drop-down is marked
						// as modified.
						fireStepModified(response);
						BVavConfigurationBean configBean = (BVavConfigurationBean) response
								.getBean("Configuration");
						populateWidgets(configBean);
						BLayoutUtil.setViewModified(ddRefEnum);

					}
				}.submitRequest(BVavConfigurationPane.this);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Handles clicks on either pressure radio button.
	 */
	class PressureTypeSubscriber extends AXSubscriber {

		@Override
		public void actionPerformed(BWidgetEvent obj) {
			// Example: loaded as Pressure Dependent, so the field is true; clicking Pressure
			// Independent makes getSelected false, which differs and sends OnChangePressureType,
			// and populateWidgets then stores false. Clicking the already-selected button leaves
			// both true and returns.
			if (lastSelectedPressureType == rdBtnPressureDependent.getSelected()) {
				return;
			} else {

				final BUIFWContainer parentContainer = (BUIFWContainer) getParentContainer();
				try {
					new UIRequestHandler(3, parentContainer.getUiFwController(),
							parentContainer.getUiFwSessionId(), lx) {
						@Override
						public String getRequestUri() {
							String requestUri = "vavWizard.OnChangePressureType";
							return requestUri;
						}

						@Override
						public void populateRequestData(IUIFwRequest request) throws StepContainerException {

							BHonEnum bean = (BHonEnum) request.getBean("ChangedBean");
							// ChangedBean receives the enum of the selected button; as in
							// populateBean, anything but dependent counts as independent.
							if (rdBtnPressureDependent.isSelected())
								bean.setValue(BPressureTypeEnum.PressureDependent.getEnum());
							else
								bean.setValue(BPressureTypeEnum.PressureIndependent.getEnum());

							BVavConfigurationBean configBean = (BVavConfigurationBean) request
									.getBean("Configuration");
							BVavConfigurationPane.this.populateBean(configBean);

						}

						@Override
						public void handleResponseData(IUIFwResponse response) {
							fireStepModified(response);
							BVavConfigurationBean configBean = (BVavConfigurationBean) response
									.getBean("Configuration");
							populateWidgets(configBean);
							// The independent button is marked modified whichever button was
							// clicked.
							BLayoutUtil.setViewModified(rdBtnPressureIndependent);

						}
					}.submitRequest(BVavConfigurationPane.this);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Sends the checkbox state each time it is toggled; no comparison with an earlier value guards
	 * it.
	 */
	class SetTimeSubscriber extends AXSubscriber {

		@Override
		public void actionPerformed(BWidgetEvent obj) {
			final BUIFWContainer parentContainer = (BUIFWContainer) getParentContainer();
			try {
				new UIRequestHandler(3, parentContainer.getUiFwController(),
						parentContainer.getUiFwSessionId(), lx) {
					@Override
					public String getRequestUri() {
						String requestUri = "vavWizard.Configuration.SetTimeDuringDownload";
						return requestUri;
					}

					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// Unlike the other subscribers, ChangedBean is created here and added to
						// the request rather than fetched from it.
						BHonBoolean bean = new BHonBoolean();
						bean.setValue(chkSetTimeDuringDownload.getSelected());
						request.addBean("ChangedBean", bean);

						BVavConfigurationBean configBean = (BVavConfigurationBean) request.getBean("Configuration");
						BVavConfigurationPane.this.populateBean(configBean);

					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						fireStepModified(response);
						BVavConfigurationBean configBean = (BVavConfigurationBean) response.getBean("Configuration");
						populateWidgets(configBean);

					}
				}.submitRequest(BVavConfigurationPane.this);
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	/**
	 * Turns a selection change inside the daylight-saving editor into a request whose path depends
	 * on which sub-widget changed.
	 */
	class DLSSubscriber extends AXSubscriber {
		/**
		 * These three fields hold the last BDayLightSavingEvent seen; they keep those values if a
		 * later matching event carries some other value.
		 */
		private BHonEnum selectedEnum;
		private String selectedWidget;
		private boolean isSavingsEnabled;

		public DLSSubscriber(BDayLightSavingBean bean) {
			this.initFields();
		}

		public DLSSubscriber() {
			this.initFields();
		}

		private final void initFields() {
			selectedEnum = null;
			selectedWidget = null;
			isSavingsEnabled = false;
		}

		/**
		 * Widget actions are ignored; this subscriber works through component events in event().
		 */
		@Override
		public void actionPerformed(BWidgetEvent arg0) {

			return;
		}

		@Override
		public void event(BComponentEvent event) {

			try {
				// Only events with id 5 on the selectionChanged slot go on; any other component
				// event from the editor is dropped.
				if (event.getId() == 5 && event.getSlotName().equalsIgnoreCase(selectionChanged)) {

					BValue newValue = event.getValue();
					if (newValue instanceof BDayLightSavingEvent) {
						BDayLightSavingEvent dls = (BDayLightSavingEvent) newValue;

						selectedEnum = new BHonEnum();
						selectedEnum.setValue(dls.getWidget());

						selectedWidget = dls.getWidgetName();
						isSavingsEnabled = dls.getDayLightSavingsEnabled();

					}

					final BUIFWContainer parentContainer = (BUIFWContainer) getParentContainer();
					// The editor's current value is read after the event, and its bean is stored
					// on the handler under DLSBean just before the request is submitted.
					BDayLightSavings comp = (BDayLightSavings) dayLightFE.saveValue();

					BDayLightSavingBean dayLightSavingBean = comp.getDayLightSavingBean();


					UIRequestHandler uiforequest_DLSSubscriber = new UIRequestHandler(
							3, parentContainer.getUiFwController(),
							parentContainer.getUiFwSessionId(), lx) {
						@Override
						public String getRequestUri() {
							// Besides choosing the path, each branch writes the changed value into
							// the bean stored under DLSBean, which populateRequestData copies into
							// the request; a widget name outside these five gets a null path.
							// Example: start_month sets getStartMonth to the selected enum value
							// and returns the StartMonth path.
							if (selectedWidget.equals("start_day")) {
								((BDayLightSavingBean) get("DLSBean")).getStartDay().setValue(selectedEnum.getValue());
								return "vavwizard.Configurarion.OnChangeOfDLSStartDay";
							} else if (selectedWidget.equals("start_month")) {
								((BDayLightSavingBean) get("DLSBean"))
										.getStartMonth().setValue(selectedEnum.getValue());

								return "vavwizard.Configurarion.OnChangeOfDLSStartMonth";
							} else if (selectedWidget.equals("end_day")) {

								((BDayLightSavingBean) get("DLSBean"))
										.getEndDay().setValue(selectedEnum.getValue());

								return "vavwizard.Configurarion.OnChangeOfDLSEndDay";
							} else if (selectedWidget.equals("end_month")) {

								((BDayLightSavingBean) get("DLSBean"))
										.getEndMonth().setValue(selectedEnum.getValue());

								return "vavwizard.Configurarion.OnChangeOfDLSEndMonth";
							} else if (selectedWidget.equals("CheckBox")) {

								((BDayLightSavingBean) get("DLSBean"))
										.getIsDayLightSavingsSelected().setValue(isSavingsEnabled);
								return "vavwizard.Configurarion.OnChangeOfEnableDLS";
							} else {
								return null;

							}

						}

						@Override
						public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// The DLS bean is copied twice: into a new configuration bean sent as
						// ChangedBeanName, and over the daylight-saving part of Configuration
						// after populateBean, so that part carries the bean from DLSBean rather
						// than a fresh read of the editor.
						try{
							BVavConfigurationBean bean = new BVavConfigurationBean();
							BDayLightSavingBean dayLightSavingBean = (BDayLightSavingBean) get("DLSBean");
							bean.getGeneralsettings().setTDayLightSavingsBean((BDayLightSavingBean) dayLightSavingBean.newCopy());
							// The checkbox sends a boolean ChangedBean; the day and month widgets
							// send a copy of the selected enum.
							if (selectedWidget.equals("CheckBox")) {
								BHonBoolean changeBean = new BHonBoolean();
								changeBean.setValue(isSavingsEnabled);
								request.addBean("ChangedBean", changeBean);
							} else
								request.addBean("ChangedBean", selectedEnum.newCopy());
							
							request.addBean("ChangedBeanName", bean);

							BVavConfigurationBean configBean = (BVavConfigurationBean) request.getBean("Configuration");
							populateBean(configBean);
							configBean.getGeneralsettings().setTDayLightSavingsBean((BDayLightSavingBean) dayLightSavingBean.newCopy());
						}catch(Exception e100){
							e100.printStackTrace();
						}
						}

						@Override
						public void handleResponseData(IUIFwResponse response) {
							// On success the editor is reloaded from a copy of the reply's
							// daylight-saving bean and oldDLSBean is updated, so a later failure
							// rolls back to these values.
							fireStepModified(response);
							BVavConfigurationBean configBean = (BVavConfigurationBean) response
									.getBean("Configuration");
							BDayLightSavings dfe = new BDayLightSavings(
									(BDayLightSavingBean) configBean.getGeneralsettings().getTDayLightSavingsBean()
											.newCopy());
							dayLightFE.loadValue(dfe);
							oldDLSBean.copyFrom(configBean.getGeneralsettings().getTDayLightSavingsBean());
							BLayoutUtil.setViewModified(dayLightFE);
						}

						// Reloads the last accepted snapshot so the editor drops the rejected
						// change; a copy is loaded so oldDLSBean itself stays unchanged.
						protected void handleError(IUIFwResponse response) {
							// Rolling back to the copy of original data
							dayLightFE.loadValue(new BDayLightSavings((BDayLightSavingBean) oldDLSBean.newCopy()));
						}

					};
					// Stored before submitRequest, since getRequestUri and populateRequestData
					// fetch the bean with get("DLSBean").
					uiforequest_DLSSubscriber.put("DLSBean", dayLightSavingBean);
					uiforequest_DLSSubscriber.submitRequest(BVavConfigurationPane.this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Caches the class found by classForName; the static block fills it when it is still null.
	 */
	static Class paneClass;

	static {

		Class c = paneClass;
		if (c == null) {
			// The name is the JVM descriptor of an array of this pane; with checkRestricted false,
			// classForName returns its component type, the pane class itself.
			c = paneClass = classForName("[Lcom.honeywell.ascot.panes.BVavConfigurationPane;", false);
		}
		TYPE = Sys.loadType(c);
		LOG = Log.getLog(TYPE.getModule().getModuleName());
		selectionChanged = "SELECTIONCHANGED";
	}

	/**
	 * Loads a class by name; true returns it as is, false returns its component type, which is
	 * null for a non-array class. A missing class becomes NoClassDefFoundError.
	 */
	static Class classForName(String typeName, boolean checkRestricted) {
		try {
			Class cls = Class.forName(typeName);
			return checkRestricted ? cls : cls.getComponentType();
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
