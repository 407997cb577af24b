/*
 * Edits the temperature setpoints of a CVAHU zone-options wizard step through request and response
 * round trips with the UI framework. load sends a load request and copies the returned setpoints
 * bean into float fields, unit labels and one enum drop-down. unload copies the widgets back into
 * the request bean through populateBean and sends an unload request. startValidations registers
 * each editable field for view-modified tracking and hooks the wall-module drop-down. A change of
 * that drop-down sends the current widget values to the server, repaints the widgets from the
 * reply and announces which wizard steps changed. Widgets are found only by string id, so the ids
 * here must match the pane layout.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.gx.BFont;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BCvahuZoneOptionsTemperaturePane extends
		BPxPaneBase {
	/**
	 * Registered once in the static block below and returned by getType, so every instance reports
	 * the same Baja type.
	 */
	public static final Type TYPE;
	/**
	 * Widget ids passed to getWidgetById. A value field and its unit label differ only by the
	 * "Unit" ending, for example "occupiedCooling" and "occupiedCoolingUnit".
	 */
	private static final String OCCUPIED_COOL = "occupiedCooling";
	private static final String UNOCCUPIED_COOL = "unoccupiedCooling";
	private static final String STANDBY_COOL = "standbyCooling";
	private static final String OCCUPIED_HEAT = "occupiedHeating";
	private static final String UNOCCUPIED_HEAT = "unoccupiedHeating";
	private static final String STANDBY_HEAT = "standbyHeating";
	private static final String OCCUPIED_COOL_UNIT = "occupiedCoolingUnit";
	private static final String UNOCCUPIED_COOL_UNIT = "unoccupiedCoolingUnit";
	private static final String STANDBY_COOL_UNIT = "standbyCoolingUnit";
	private static final String OCCUPIED_HEAT_UNIT = "occupiedHeatingUnit";
	private static final String UNOCCUPIED_HEAT_UNIT = "unoccupiedHeatingUnit";
	private static final String STANDBY_HEAT_UNIT = "standbyHeatingUnit";

	/**
	 * The two center setpoint limits are the only fields filled with the extra false argument to
	 * setFloatText.
	 */
	private static final String CENTER_SETPOINT_LOW_LIMIT = "centerSetpointLowLimit";
	private static final String CENTER_SETPOINT_LOW_LIMIT_UNIT = "centerSetpointLowLimitUnit";
	private static final String CENTER_SETPOINT_HIGH_LIMIT = "centerSetpointHighLimit";
	private static final String CENTER_SETPOINT_HIGH_LIMIT_UNIT = "centerSetpointHighLimitUnit";

	/**
	 * Occupied cool and heat limits. In populateWidgets each low-limit field is paired with the
	 * lexicon text of its high-limit key, and each high-limit field with the text of its low-limit
	 * key.
	 */
	private static final String LOW_LIMIT_OCC_COOL = "lowLimitOccCool";
	private static final String LOW_LIMIT_OCC_COOL_UNIT = "lowLimitOccCoolUnit";
	private static final String HIGH_LIMIT_OCC_COOL = "highLimitOccCool";
	private static final String HIGHT_LIMIT_OCC_COOL_UNIT = "highLimitOccCoolUnit";
	private static final String LOW_LIMIT_OCC_HEAT = "lowLimitOccHeat";
	private static final String LOW_LIMIT_OCC_HEAT_UNIT = "lowLimitOccHeatUnit";
	private static final String HIGHT_LIMIT_OCC_HEAT = "highLimitOccHeat";
	private static final String HIGHT_LIMIT_OCC_HEAT_UNIT = "highLimitOccHeatUnit";

	private static final String USE_WALL_MODULE_SET_POINT = "useWallmoduleSetpoint";
	private static final String DLC_SETPOINT_BUMP = "dlcSetpointBump";
	private static final String DLC_SETPOINT_BUMP_UNIT = "dlcSetpointBumpUnit";
	/**
	 * Appended at run time to build the space-temperature alarm label ids: "SpcTempAlarmHiLim" +
	 * "Unit" gives "SpcTempAlarmHiLimUnit". Label ids in the layout must keep this form.
	 */
	private static final String UNIT_SUFFIX = "Unit";
	private static final String SPACE_TEMP_ALM_HI_LIM = "SpcTempAlarmHiLim";
	private static final String SPACE_TEMP_ALM_LO_LIM = "SpcTempAlarmLoLim";
	private static final String SPACE_TEMP_ALM_DISABLE_DELAY = "SpcTempAlarmDisableDelay";

	/**
	 * Pane lexicon used for limit texts, the drop-down and the change request. The constructor
	 * sets it from BCvahuContainer.LX, so it is ready before load runs.
	 */
	private Lexicon lx;

	static {
		TYPE = Sys.loadType(BCvahuZoneOptionsTemperaturePane.class);
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Skips one level: the direct parent is cast to BPaneBase, and that pane's own container is
	 * returned. Callers cast the result to BUIFWContainer or BAscContainer to reach the controller
	 * and session id, so this pane must sit inside such a pane.
	 */
	public BComponent getParentContainer() {
		return ((BPaneBase) super.getParentContainer()).getParentContainer();
	}

	public void load() throws StepContainerException {
		final BUIFWContainer containerObj = (BUIFWContainer) getParentContainer();
		// Request id 0 adds nothing to the request. The reply must carry
		// "CvahuTemperatureSetpointsBean", which is handed to populateWidgets to fill the screen.
		new UIRequestHandler(0,
				containerObj.getUiFwController(),
				containerObj.getUiFwSessionId(), BAscContainer.LEXICON) {

			@Override
			public void handleResponseData(IUIFwResponse response) {
				BTemperatureSetpointsCfgBean temperatureSetpointsBean = (BTemperatureSetpointsCfgBean) response
						.getBean("CvahuTemperatureSetpointsBean");
				populateWidgets(temperatureSetpointsBean);
			}

			@Override
			public void populateRequestData(IUIFwRequest request)
					throws StepContainerException {
			}

			@Override
			public String getRequestUri() {
				return "cvahuWizard.LoadTemperatureSetpoints";
			}
		}.submitRequest(this);
	}

	/**
	 * Pushes each bean property into its widget, looking each widget up by id on every call. It
	 * covers the same value ids as populateBean, plus their unit labels. Adding a setpoint means
	 * changing this method, populateBean and startValidations together.
	 */
	private final void populateWidgets(
			BTemperatureSetpointsCfgBean temperatureSetpointsBean) {
		BajaUICreator widgetCreator = getUiCreator();
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getOccClSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(OCCUPIED_COOL),
				(BLabel) widgetCreator.getWidgetById(OCCUPIED_COOL_UNIT));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getUnoccClSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(UNOCCUPIED_COOL),
				(BLabel) widgetCreator.getWidgetById(UNOCCUPIED_COOL_UNIT));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getStandbyClSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(STANDBY_COOL),
				(BLabel) widgetCreator.getWidgetById(STANDBY_COOL_UNIT));
		UIUtilityClass.setFloatText(temperatureSetpointsBean.getOccHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(OCCUPIED_HEAT),
				(BLabel) widgetCreator.getWidgetById(OCCUPIED_HEAT_UNIT));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getUnoccHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(UNOCCUPIED_HEAT),
				(BLabel) widgetCreator.getWidgetById(UNOCCUPIED_HEAT_UNIT));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getStandbyHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(STANDBY_HEAT),
				(BLabel) widgetCreator.getWidgetById(STANDBY_HEAT_UNIT));
		// Unlike the other setpoints, these two center-limit calls pass an extra false argument.
		UIUtilityClass
				.setFloatText(
						temperatureSetpointsBean.getWmStptLoLimit(),
						(BFloatTextField) widgetCreator
								.getWidgetById(CENTER_SETPOINT_LOW_LIMIT),
						(BLabel) widgetCreator
								.getWidgetById(CENTER_SETPOINT_LOW_LIMIT_UNIT),false);
		UIUtilityClass
				.setFloatText(
						temperatureSetpointsBean.getWmStptHiLimit(),
						(BFloatTextField) widgetCreator
								.getWidgetById(CENTER_SETPOINT_HIGH_LIMIT),
						(BLabel) widgetCreator
								.getWidgetById(CENTER_SETPOINT_HIGH_LIMIT_UNIT),false);

		// The low limit goes through setFloatTextStaticMax with the high-limit text, and the high
		// limit goes through setFloatTextStaticMin with the low-limit text. Heating below repeats
		// the same crossed pairing.
		UIUtilityClass.setFloatTextStaticMax(
				temperatureSetpointsBean.getOccClStptLoLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(LOW_LIMIT_OCC_COOL),
				(BLabel) widgetCreator.getWidgetById(LOW_LIMIT_OCC_COOL_UNIT),
				lx.getText("tempStPts.high.limit.occ.cooling"));
		UIUtilityClass.setFloatTextStaticMin(
				temperatureSetpointsBean.getOccClStptHiLimit(),
				(BFloatTextField) widgetCreator
						.getWidgetById(HIGH_LIMIT_OCC_COOL),
				(BLabel) widgetCreator
						.getWidgetById(HIGHT_LIMIT_OCC_COOL_UNIT),
				lx.getText("tempStPts.low.limit.occ.cooling"));

		UIUtilityClass.setFloatTextStaticMax(
				temperatureSetpointsBean.getOccHtStptLoLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(LOW_LIMIT_OCC_HEAT),
				(BLabel) widgetCreator.getWidgetById(LOW_LIMIT_OCC_HEAT_UNIT),
				lx.getText("tempStPts.high.limit.occ.heating"));
		UIUtilityClass.setFloatTextStaticMin(
				temperatureSetpointsBean.getOccHtStptHiLimit(),
				(BFloatTextField) widgetCreator
						.getWidgetById(HIGHT_LIMIT_OCC_HEAT),
				(BLabel) widgetCreator
						.getWidgetById(HIGHT_LIMIT_OCC_HEAT_UNIT),
				lx.getText("tempStPts.low.limit.occ.heating"));

		// The drop-down has no unit label, so null is passed. The pane lexicon is given so the
		// enum entries can be shown.
		UIUtilityClass.fillEnumDropDown((BEnumDropDown) widgetCreator
				.getWidgetById(USE_WALL_MODULE_SET_POINT),
				temperatureSetpointsBean.getUseWMStptForOcc(), (BLabel) null, lx);
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getDlcBump(),
				(BFloatTextField) widgetCreator.getWidgetById(DLC_SETPOINT_BUMP),
				(BLabel) widgetCreator.getWidgetById(DLC_SETPOINT_BUMP_UNIT));
		// Unit label ids for the three alarm fields are built with UNIT_SUFFIX rather than taken
		// from named constants.
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getSpaceTempAlarmHiLmt(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_HI_LIM),
				(BLabel) widgetCreator.getWidgetById(SPACE_TEMP_ALM_HI_LIM+UNIT_SUFFIX));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getSpaceTempAlarmLoLmt(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_LO_LIM),
				(BLabel) widgetCreator.getWidgetById(SPACE_TEMP_ALM_LO_LIM+UNIT_SUFFIX));
		UIUtilityClass.setFloatText(
				temperatureSetpointsBean.getSpaceTempAlarmDisableDelay(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_DISABLE_DELAY),
				(BLabel) widgetCreator.getWidgetById(SPACE_TEMP_ALM_DISABLE_DELAY+UNIT_SUFFIX));

	}

	/**
	 * super.unload runs before the request is built. Request id 1 takes the setpoints bean from
	 * the request and fills it from the widgets. The reply is ignored, so nothing on screen
	 * changes here.
	 */
	public void unload() throws StepContainerException {
		super.unload();
		// Cast to BAscContainer here, whereas load casts the same object to BUIFWContainer.
		final BAscContainer containerObj = (BAscContainer) getParentContainer();
		new UIRequestHandler(1,
				containerObj.getUiFwController(),
				containerObj.getUiFwSessionId(), BAscContainer.LEXICON) {

			@Override
			public void handleResponseData(IUIFwResponse response) {
			}

			@Override
			public String getRequestUri() {
				return "cvahuWizard.UnloadTemperatureSetpoints";
			}

			@Override
			public void populateRequestData(IUIFwRequest requestObj)
					throws StepContainerException {
				BTemperatureSetpointsCfgBean temperatureSetpointsBean = (BTemperatureSetpointsCfgBean) requestObj
						.getBean("CvahuTemperatureSetpointsBean");
				populateBean(temperatureSetpointsBean);
			}
		}.submitRequest(this);
	}

	/**
	 * Reverse of populateWidgets: copies each widget value into the matching bean property, with
	 * no unit labels involved. It is also called by the drop-down subscriber, so a change request
	 * carries the user's current, unsaved edits.
	 */
	protected void populateBean(
			BTemperatureSetpointsCfgBean temperatureSetpointsBean) {
		BajaUICreator widgetCreator = getUiCreator();
		UIUtilityClass
				.copyFloatBeanProperties(
						temperatureSetpointsBean.getOccClSetpoint(),
						(BFloatTextField) widgetCreator
								.getWidgetById(OCCUPIED_COOL));
		UIUtilityClass
				.copyFloatBeanProperties(
						temperatureSetpointsBean.getUnoccClSetpoint(),
						(BFloatTextField) widgetCreator
								.getWidgetById(UNOCCUPIED_COOL));
		UIUtilityClass
				.copyFloatBeanProperties(
						temperatureSetpointsBean.getStandbyClSetpoint(),
						(BFloatTextField) widgetCreator
								.getWidgetById(STANDBY_COOL));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getOccHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(OCCUPIED_HEAT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getUnoccHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(UNOCCUPIED_HEAT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getStandbyHtSetpoint(),
				(BFloatTextField) widgetCreator.getWidgetById(STANDBY_HEAT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getWmStptLoLimit(),
				(BFloatTextField) widgetCreator
						.getWidgetById(CENTER_SETPOINT_LOW_LIMIT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getWmStptHiLimit(),
				(BFloatTextField) widgetCreator
						.getWidgetById(CENTER_SETPOINT_HIGH_LIMIT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getOccClStptLoLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(LOW_LIMIT_OCC_COOL));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getOccClStptHiLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(HIGH_LIMIT_OCC_COOL));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getOccHtStptLoLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(LOW_LIMIT_OCC_HEAT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getOccHtStptHiLimit(),
				(BFloatTextField) widgetCreator.getWidgetById(HIGHT_LIMIT_OCC_HEAT));
		// The enum property is copied from the drop-down's current selection.
		UIUtilityClass.copyEnumBeanProperties(
				temperatureSetpointsBean.getUseWMStptForOcc(),
				(BEnumDropDown) widgetCreator
						.getWidgetById(USE_WALL_MODULE_SET_POINT));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getDlcBump(),
				(BFloatTextField) widgetCreator.getWidgetById(DLC_SETPOINT_BUMP));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getSpaceTempAlarmHiLmt(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_HI_LIM));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getSpaceTempAlarmLoLmt(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_LO_LIM));
		UIUtilityClass.copyFloatBeanProperties(
				temperatureSetpointsBean.getSpaceTempAlarmDisableDelay(),
				(BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_DISABLE_DELAY));
	}

	/**
	 * Runs the registrations in a fixed list. A float field left out here takes no part in
	 * view-modified tracking.
	 */
	@Override
	public void startValidations() {
		BajaUICreator widgetCreator = getUiCreator();
		BFloatTextField occupiedCooling = (BFloatTextField) widgetCreator
				.getWidgetById(OCCUPIED_COOL);
		BLayoutUtil.registerForViewModified(occupiedCooling);

		BFloatTextField unoccupiedCooling = (BFloatTextField) widgetCreator
				.getWidgetById(UNOCCUPIED_COOL);
		BLayoutUtil.registerForViewModified(unoccupiedCooling);
		BFloatTextField standbyCooling = (BFloatTextField) widgetCreator
				.getWidgetById(STANDBY_COOL);
		BLayoutUtil.registerForViewModified(standbyCooling);
		BFloatTextField occupiedHeating = (BFloatTextField) widgetCreator
				.getWidgetById(OCCUPIED_HEAT);
		BLayoutUtil.registerForViewModified(occupiedHeating);
		BFloatTextField unoccupiedHeating = (BFloatTextField) widgetCreator
				.getWidgetById(UNOCCUPIED_HEAT);
		BLayoutUtil.registerForViewModified(unoccupiedHeating);
		BFloatTextField standbyHeating = (BFloatTextField) widgetCreator
				.getWidgetById(STANDBY_HEAT);
		BLayoutUtil.registerForViewModified(standbyHeating);
		// The same variable is reused for the high and then the low center limit. Only the
		// registration call matters.
		BFloatTextField wallModuleAdjLim = (BFloatTextField) widgetCreator
				.getWidgetById(CENTER_SETPOINT_HIGH_LIMIT);
		BLayoutUtil.registerForViewModified(wallModuleAdjLim);
		wallModuleAdjLim = (BFloatTextField) widgetCreator
				.getWidgetById(CENTER_SETPOINT_LOW_LIMIT);
		BLayoutUtil.registerForViewModified(wallModuleAdjLim);

		BFloatTextField occCoolLowLimit = (BFloatTextField) widgetCreator
				.getWidgetById(LOW_LIMIT_OCC_COOL);
		BLayoutUtil.registerForViewModified(occCoolLowLimit);

		BFloatTextField occHeatLowLimit = (BFloatTextField) widgetCreator
				.getWidgetById(LOW_LIMIT_OCC_HEAT);
		BLayoutUtil.registerForViewModified(occHeatLowLimit);

		BFloatTextField occCoolHighLimit = (BFloatTextField) widgetCreator
				.getWidgetById(HIGH_LIMIT_OCC_COOL);
		BLayoutUtil.registerForViewModified(occCoolHighLimit);

		BFloatTextField occHeatHighLimit = (BFloatTextField) widgetCreator
				.getWidgetById(HIGHT_LIMIT_OCC_HEAT);
		BLayoutUtil.registerForViewModified(occHeatHighLimit);

		BFloatTextField setpointBumpfield = (BFloatTextField) widgetCreator
				.getWidgetById(DLC_SETPOINT_BUMP);
		BLayoutUtil.registerForViewModified(setpointBumpfield);

		// setpointBumpfield is reused for the three alarm fields. Each one is fetched and
		// registered in turn.
		setpointBumpfield = (BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_HI_LIM);
		BLayoutUtil.registerForViewModified(setpointBumpfield);

		setpointBumpfield = (BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_LO_LIM);
		BLayoutUtil.registerForViewModified(setpointBumpfield);
		
		setpointBumpfield = (BFloatTextField) widgetCreator.getWidgetById(SPACE_TEMP_ALM_DISABLE_DELAY);
		BLayoutUtil.registerForViewModified(setpointBumpfield);

		BEnumDropDown useWMTempDropDown = (BEnumDropDown) widgetCreator
				.getWidgetById(USE_WALL_MODULE_SET_POINT);
		// Subscribes to the drop-down's list, so a new selection runs
		// EnumFieldSubscriber.actionPerformed with the "cvahuWizard.OnChangeOfUseWMType" request
		// path.
		new EnumFieldSubscriber(
				useWMTempDropDown, "cvahuWizard.OnChangeOfUseWMType")
				.subscribe(useWMTempDropDown.getList());

		// The check label "lblTempSetPointsCheck" must exist in the layout. Its font is set to
		// bold 10pt.
		BLabel temperatureValidationLabel = (BLabel) widgetCreator
				.getWidgetById("lblTempSetPointsCheck");
		temperatureValidationLabel.setFont(BFont.make("bold 10pt"));
	}

	/**
	 * Reads "DeviceConfigBean" from the response session and asks the container which step ids it
	 * affects. It then fires a BStepModifiedEvent carrying those ids on the step named "Zone
	 * Options".
	 */
	private final void fireStepModified(IUIFwResponse response) {
		BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) response
				.getSession().getBean("DeviceConfigBean");
		BAscContainer containerObj = (BAscContainer) getParentContainer();
		int modifiedStepIds[] = containerObj.getModifiedSteps(deviceConfigBean);
		containerObj.getStep("Zone Options").fireStepModified(new BStepModifiedEvent(modifiedStepIds));
	}

	/**
	 * Sends each drop-down change to the server and applies the reply to the whole pane. It
	 * reaches populateWidgets, populateBean, fireStepModified and lx through the enclosing
	 * instance.
	 */
	private class EnumFieldSubscriber extends EnumDropDownSubscriber {

		@Override
		public void actionPerformed(BWidgetEvent e) {
			final BAscContainer containerObj = (BAscContainer) getParentContainer();
			try {
				// Request id 3 uses the pane lexicon lx, where load and unload use
				// BAscContainer.LEXICON.
				new UIRequestHandler(3,
						containerObj.getUiFwController(),
						containerObj.getUiFwSessionId(), lx) {

					@Override
					public String getRequestUri() {
						return requestPath;
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						// Order in the reply: all widgets are repainted from the returned bean,
						// then dependent steps are announced, then the drop-down is marked
						// modified.
						BTemperatureSetpointsCfgBean temperatureSetpointsBean = (BTemperatureSetpointsCfgBean) response
								.getBean("CvahuTemperatureSetpointsBean");
						populateWidgets(temperatureSetpointsBean);
						fireStepModified(response);
						BLayoutUtil.setViewModified(dropDown);
					}

					@Override
					public void populateRequestData(
							IUIFwRequest requestObj)
							throws StepContainerException {
						// The request carries the changed enum in "ChangedBean" and the full
						// setpoints bean filled by populateBean. The server therefore gets the new
						// selection together with every current field value.
						BHonEnum changedBean = (BHonEnum) requestObj
								.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(changedBean,
								dropDown);
						BTemperatureSetpointsCfgBean temperatureSetpointsBean = (BTemperatureSetpointsCfgBean) requestObj
								.getBean("CvahuTemperatureSetpointsBean");
						populateBean(temperatureSetpointsBean);
					}
				}.submitRequest(BCvahuZoneOptionsTemperaturePane.this);
			} catch (Exception ge) {
				// Any exception from building or submitting the request is printed to the stack
				// trace and not rethrown.
				ge.printStackTrace();
			}

			// The base subscriber handling runs after the request is submitted, whether or not
			// submission threw.
			super.actionPerformed(e);
		}

		private BEnumDropDown dropDown;
		private String requestPath;

		/**
		 * Clears both fields; the constructor then assigns them right away. After construction
		 * they hold the given drop-down and request path.
		 */
		private final void initFields() {
			dropDown = null;
			requestPath = null;
		}

		public EnumFieldSubscriber(BEnumDropDown enumdropdown,
				String requestPath) {
			super(enumdropdown);
			initFields();
			dropDown = enumdropdown;
			this.requestPath = requestPath;
		}
	}
	
	/**
	 * The only setup the pane needs before load: it binds lx, which populateWidgets and the
	 * subscriber dereference.
	 */
	private void initFields() {
		lx = BCvahuContainer.LX;
	}
	public BCvahuZoneOptionsTemperaturePane() {
		initFields();
	}
}
