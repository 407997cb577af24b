/*
 * Builds the economizer step of a configuration wizard: it shows the values of one economizer
 * configuration bean in text fields, drop-downs and a pair of radio buttons, then sends edits back
 * to a server-side request handler. load asks the server for the bean and hands it to
 * populateWidgets, and unload fills a fresh request bean through populateBean and submits it.
 * startValidations wires change tracking onto the text fields and attaches two inner subscriber
 * classes. These make a drop-down or radio change send the whole pane state to a rules request.
 * The enum subscriber repaints every widget from the bean the server returns, while the radio
 * subscriber only marks the view modified.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEconomizerCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

/**
 * A pane of the step layout whose widgets are found by string id through the UI creator, so every
 * id constant below must match a widget id in the pane's layout.
 */
public class BCvahuEconomizerPane extends BPxPaneBase {
	public static final Type TYPE = Sys.loadType(BCvahuEconomizerPane.class);
	/**
	 * Appended to a field id to find the label that shows that field's unit, for example
	 * "oatHiLimit" + "Unit" gives the label id "oatHiLimitUnit".
	 */
	private static final String UNIT_SUFFIX = "Unit";
	/**
	 * Widget ids, each naming one field of the economizer bean; populateWidgets, populateBean and
	 * startValidations all look widgets up by these same strings.
	 */
	private static final String OAT_HIGH_LIMIT = "oatHiLimit";
	private static final String LOW_LIMIT_SETPOINT = "LowLimitSetpoint";
	private static final String MAT_SETPOINT = "MATSetpoint";
	private static final String MAT_TR = "MATThrottlingRange";
	private static final String MAT_DB = "MATDeadBand";
	private static final String MAT_MAX_AO_CHANGE = "MATMaxAOChng";
	private static final String MAT_MIN_AO_CHANGE = "MATMinAOChng";
	private static final String PRESSURIZE = "Pressurize";
	private static final String DEPRESSURIZE = "DePressurize";
	private static final String SMOKE_CONTROL = "SmokeControl";
	private static final String IAQ_CONTROL_TYPE = "IAQControlType";
	private static final String DIFF_ENTHALPY_STPT_BTU = "diffEnthalpyStptBTU";
	private static final String DIFF_ENTHALPY_STPT_MA = "diffEnthalpyStptMA";
	private static final String DIFF_DRY_BULB_TEMP = "diffDryBulbTemp";
	private static final String OA_ENTH_STPT_BTU = "OAEnthStptBTU";
	private static final String OA_ENTH_STPT_MA = "OAEnthStptMA";
	private static final String FREE_COOL_MIN_ON = "FreeCoolingMinOn";
	private static final String MIN_OA_DAMPER_POS = "minOADamperPos";
	private static final String MIN_OA_DAMPER_POS_DURING_IAQ_OVRD = "minOADamperPosDuringIAQOvrd";
	private static final String VENT_TIME_BEFORE_OCC = "ventTimeBeforeOcc";
	private static final String DCV_SETPOINT = "dcvSetpoint";
	/**
	 * The Yes and No ids are two radio buttons for a single boolean; only the Yes button is read
	 * back into the bean.
	 */
	private static final String ENABLE_HEATING_DURING_IAQ_YES = "enableHtgDuringIAQYes";
	private static final String ENABLE_HEATING_DURING_IAQ_NO = "enableHtgDuringIAQNo";
	private static final String LOW_LIMIT_TR = "LowLimitTR";
	private static final String LOW_LIMIT_DB = "LowLimitDB";
	private static final String LOW_LIMIT_MAX_AO_CHG = "LowLimitMaxAOChange";
	private static final String LOW_LIMIT_MIN_AO_CHG = "LowLimitMinAOChange";
	private static final String FREEZE_STATUS_OP = "FreezeStatusOperation";
	private static final String FREEZE_PROTECTION_SETPOINT = "freezeProtectionSetpoint";
	
	/**
	 * Lexicon used to localize enum entries and radio texts and passed to the change-rule
	 * requests; init sets it from the container's lexicon when the pane is built.
	 */
	private Lexicon lx;
	
	@Override
	public Type getType() {
		return TYPE;
	}

	@Override
	public void load() throws StepContainerException {
		// The parent container supplies the controller and session id that every request from this
		// pane goes through.
		BUIFWContainer ascContainer = (BUIFWContainer) this.getParentContainer();
		// Load request with no input data; the response handler is where the widgets get their
		// values.
		new UIRequestHandler(0, ascContainer.getUiFwController(), ascContainer.getUiFwSessionId(), BAscContainer.LEXICON) {

			@Override
			public String getRequestUri() {
				return "cvahuWizard.LoadEconomizer";
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {
			}

			@Override
			public void handleResponseData(IUIFwResponse response) {
				// The server returns the current configuration under the "CvahuEconomizerBean"
				// key, the same key that unload and the rule requests fill.
				BCvahuEconomizerCfgBean economizer = (BCvahuEconomizerCfgBean) response.getBean("CvahuEconomizerBean");
				populateWidgets(economizer);
			}
		}.submitRequest(this);
	}	
	
	/**
	 * Copies each bean property into its widget; it is called on load and again after each
	 * drop-down rule response, so it must be safe to run on widgets that already hold values.
	 */
	private final void populateWidgets(BCvahuEconomizerCfgBean econMizerBean) {
		BajaUICreator uiCreator = getUiCreator();

		// For each float property the value goes into the text field and the unit into the label
		// whose id is the field id plus "Unit".
		UIUtilityClass.setFloatText(econMizerBean.getOatHiLim(), (BFloatTextField) uiCreator.getWidgetById(OAT_HIGH_LIMIT), (BLabel) uiCreator.getWidgetById(OAT_HIGH_LIMIT + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getLowLimitSetPoint(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_SETPOINT), (BLabel) uiCreator.getWidgetById(LOW_LIMIT_SETPOINT + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMixedAirTempSetpoint(), (BFloatTextField) uiCreator.getWidgetById(MAT_SETPOINT), (BLabel) uiCreator.getWidgetById(MAT_SETPOINT + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMixedAirTempTR(), (BFloatTextField) uiCreator.getWidgetById(MAT_TR), (BLabel) uiCreator.getWidgetById(MAT_TR + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMixedAirTempDB(), (BFloatTextField) uiCreator.getWidgetById(MAT_DB), (BLabel) uiCreator.getWidgetById(MAT_DB + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMixedAirTempMaxAOChng(), (BFloatTextField) uiCreator.getWidgetById(MAT_MAX_AO_CHANGE), (BLabel) uiCreator.getWidgetById(MAT_MAX_AO_CHANGE + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMixedAirTempMinAOChng(), (BFloatTextField) uiCreator.getWidgetById(MAT_MIN_AO_CHANGE), (BLabel) uiCreator.getWidgetById(MAT_MIN_AO_CHANGE + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getPressurize(), (BFloatTextField) uiCreator.getWidgetById(PRESSURIZE), (BLabel) uiCreator.getWidgetById(PRESSURIZE + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getDePressurize(), (BFloatTextField) uiCreator.getWidgetById(DEPRESSURIZE), (BLabel) uiCreator.getWidgetById(DEPRESSURIZE + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getDiffEnthalpyStptBtu(), (BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_BTU), (BLabel) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_BTU + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getDiffEnthalpyStptMa(), (BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_MA), (BLabel) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_MA + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getDiffDryBlbTemp(), (BFloatTextField) uiCreator.getWidgetById(DIFF_DRY_BULB_TEMP), (BLabel) uiCreator.getWidgetById(DIFF_DRY_BULB_TEMP + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getOaEnthalpyStptBtu(), (BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_BTU), (BLabel) uiCreator.getWidgetById(OA_ENTH_STPT_BTU + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getOaEnthalpyStptMa(), (BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_MA), (BLabel) uiCreator.getWidgetById(OA_ENTH_STPT_MA + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getFreeCoolMinOn(), (BFloatTextField) uiCreator.getWidgetById(FREE_COOL_MIN_ON), (BLabel) uiCreator.getWidgetById(FREE_COOL_MIN_ON + UNIT_SUFFIX));
		// Drop-downs are filled with their entries localized through lx and have no unit label,
		// hence the null.
		UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(IAQ_CONTROL_TYPE), econMizerBean.getIaqControlType(), (BLabel) null, lx);
		UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(SMOKE_CONTROL), econMizerBean.getSmokeControl(), (BLabel) null, lx);
		UIUtilityClass.setFloatText(econMizerBean.getMinOADamperPos(), (BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS), (BLabel) uiCreator.getWidgetById(MIN_OA_DAMPER_POS + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getMinOADamperPosDuringIAQOvrd(), (BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS_DURING_IAQ_OVRD), (BLabel) uiCreator.getWidgetById(MIN_OA_DAMPER_POS + UNIT_SUFFIX));
		// Integer fields are shown without a unit label.
		UIUtilityClass.setIntText(econMizerBean.getVentTimeBeforeOcc(), (BIntegerTextField) uiCreator.getWidgetById(VENT_TIME_BEFORE_OCC), null);
		UIUtilityClass.setIntText(econMizerBean.getDcvSetpoint(), (BIntegerTextField) uiCreator.getWidgetById(DCV_SETPOINT), null);
		// The heating-during-IAQ boolean is shown as two radio buttons rather than one widget, so
		// both are fetched and kept in step by hand.
		BRadioButton widgetEnableYes = (BRadioButton) uiCreator.getWidgetById(ENABLE_HEATING_DURING_IAQ_YES);
		BRadioButton widgetEnableNo = (BRadioButton) uiCreator.getWidgetById(ENABLE_HEATING_DURING_IAQ_NO);
		// Each button gets a toggle command whose label is its own text looked up in the lexicon,
		// so the shown text is the localized form of the layout text.
		widgetEnableYes.setCommand(new ToggleCommand(widgetEnableYes, lx.getText(widgetEnableYes.getText())), false, false);	
		widgetEnableNo.setCommand(new ToggleCommand(widgetEnableNo, lx.getText(widgetEnableNo.getText())), false, false);	
		
		// Only one button is selected here; the other is not cleared, so after a reload the
		// subscriber below is what keeps the pair exclusive.
		if(econMizerBean.getEnableHtgDuringIAQ().getValue())
			widgetEnableYes.setSelected(true);
		else
			widgetEnableNo.setSelected(true);
		
		// Both buttons follow the bean's enabled flag together, so the server can lock the choice
		// as a whole.
		widgetEnableYes.setEnabled(econMizerBean.getEnableHtgDuringIAQ().getIsEnabled());
		widgetEnableNo.setEnabled(econMizerBean.getEnableHtgDuringIAQ().getIsEnabled());
		UIUtilityClass.setFloatText(econMizerBean.getLowLimitTR(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_TR), (BLabel) uiCreator.getWidgetById(LOW_LIMIT_TR + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getLowLimitDB(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_DB), (BLabel) uiCreator.getWidgetById(LOW_LIMIT_DB + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getLowLimitMaxAOChng(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MAX_AO_CHG), (BLabel) uiCreator.getWidgetById(LOW_LIMIT_MAX_AO_CHG + UNIT_SUFFIX));
		UIUtilityClass.setFloatText(econMizerBean.getLowLimitMinAOChng(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MIN_AO_CHG), (BLabel) uiCreator.getWidgetById(LOW_LIMIT_MIN_AO_CHG + UNIT_SUFFIX));
		UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FREEZE_STATUS_OP), econMizerBean.getFreezeStatusOperation(), (BLabel) null, lx);
		UIUtilityClass.setFloatText(econMizerBean.getFreezeProtectionSetpoint(), (BFloatTextField) uiCreator.getWidgetById(FREEZE_PROTECTION_SETPOINT), (BLabel) uiCreator.getWidgetById(FREEZE_PROTECTION_SETPOINT + UNIT_SUFFIX));
		
}


	@Override
	public void unload() throws StepContainerException {
		// The parent unload runs first, before the current widget values are sent to the server.
		super.unload();
		
		// Here the parent is cast to the wizard container type rather than the generic one used in
		// load.
		BAscContainer ascContainer =  (BAscContainer) this.getParentContainer();
		new UIRequestHandler(1, ascContainer.getUiFwController(), ascContainer.getUiFwSessionId(), BAscContainer.LEXICON) {

			@Override
			public String getRequestUri() {
				return "cvahuWizard.UnloadEconomizer";
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException {
				// The request bean is filled from the widgets so the server receives what the user
				// last entered; the response carries nothing this pane uses.
				BCvahuEconomizerCfgBean econMizerBean = (BCvahuEconomizerCfgBean) request.getBean("CvahuEconomizerBean");
				populateBean(econMizerBean);
			}

			@Override
			public void handleResponseData(IUIFwResponse response) {
			
			}
		}.submitRequest(this);		
	}

	/**
	 * Reverse of populateWidgets: reads each widget back into its bean property; used by unload
	 * and by both change subscribers, so any new field must be added here as well as in
	 * populateWidgets.
	 */
	protected void populateBean(BCvahuEconomizerCfgBean econMizerBean) {
		BajaUICreator uiCreator = getUiCreator();
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getOatHiLim(), (BFloatTextField) uiCreator.getWidgetById(OAT_HIGH_LIMIT));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getLowLimitSetPoint(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_SETPOINT));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMixedAirTempSetpoint(), (BFloatTextField) uiCreator.getWidgetById(MAT_SETPOINT));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMixedAirTempTR(), (BFloatTextField) uiCreator.getWidgetById(MAT_TR));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMixedAirTempDB(), (BFloatTextField) uiCreator.getWidgetById(MAT_DB));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMixedAirTempMaxAOChng(), (BFloatTextField) uiCreator.getWidgetById(MAT_MAX_AO_CHANGE));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMixedAirTempMinAOChng(), (BFloatTextField) uiCreator.getWidgetById(MAT_MIN_AO_CHANGE));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getDiffEnthalpyStptBtu(), (BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_BTU));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getDiffEnthalpyStptMa(), (BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_MA));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getDiffDryBlbTemp(), (BFloatTextField) uiCreator.getWidgetById(DIFF_DRY_BULB_TEMP));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getOaEnthalpyStptBtu(), (BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_BTU));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getOaEnthalpyStptMa(), (BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_MA));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getPressurize(), (BFloatTextField) uiCreator.getWidgetById(PRESSURIZE));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getDePressurize(), (BFloatTextField) uiCreator.getWidgetById(DEPRESSURIZE));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getFreeCoolMinOn(), (BFloatTextField) uiCreator.getWidgetById(FREE_COOL_MIN_ON));
		// Drop-down selections are copied back as enum values.
		BEnumDropDown iaqControlBn = (BEnumDropDown) uiCreator.getWidgetById(IAQ_CONTROL_TYPE);		
		UIUtilityClass.copyEnumBeanProperties(econMizerBean.getIaqControlType(),iaqControlBn );
		BEnumDropDown smokeControlBn = (BEnumDropDown) uiCreator.getWidgetById(SMOKE_CONTROL);		
		UIUtilityClass.copyEnumBeanProperties(econMizerBean.getSmokeControl(),smokeControlBn );
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMinOADamperPos(), (BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getMinOADamperPosDuringIAQOvrd(), (BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS_DURING_IAQ_OVRD));		
		UIUtilityClass.copyIntegerBeanProperties(econMizerBean.getVentTimeBeforeOcc(), (BIntegerTextField) uiCreator.getWidgetById(VENT_TIME_BEFORE_OCC));		
		UIUtilityClass.copyIntegerBeanProperties(econMizerBean.getDcvSetpoint(), (BIntegerTextField) uiCreator.getWidgetById((DCV_SETPOINT)));
		// Only the Yes button is copied, so the boolean in the bean is true exactly when Yes is
		// selected.
		BRadioButton enableehb = (BRadioButton) uiCreator.getWidgetById(ENABLE_HEATING_DURING_IAQ_YES);		
		UIUtilityClass.copyBooleanBeanProperties(econMizerBean.getEnableHtgDuringIAQ(), enableehb);
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getLowLimitTR(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_TR));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getLowLimitDB(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_DB));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getLowLimitMaxAOChng(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MAX_AO_CHG));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getLowLimitMinAOChng(), (BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MIN_AO_CHG));
		UIUtilityClass.copyEnumBeanProperties(econMizerBean.getFreezeStatusOperation(), (BEnumDropDown) uiCreator.getWidgetById(FREEZE_STATUS_OP));
		UIUtilityClass.copyFloatBeanProperties(econMizerBean.getFreezeProtectionSetpoint(), (BFloatTextField) uiCreator.getWidgetById(FREEZE_PROTECTION_SETPOINT));
	}
	
	@Override
	public void startValidations() {
		// Register the field for validation
		
		BajaUICreator uiCreator = getUiCreator();
		
		// Each text field is registered so that edits mark the view modified; drop-downs and
		// radios are handled by the subscribers that follow.
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(OAT_HIGH_LIMIT));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_SETPOINT));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_BTU));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(DIFF_ENTHALPY_STPT_MA));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(DIFF_DRY_BULB_TEMP));		
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_BTU));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(OA_ENTH_STPT_MA));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(FREE_COOL_MIN_ON));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MIN_OA_DAMPER_POS_DURING_IAQ_OVRD));
		BLayoutUtil.registerForViewModified((BIntegerTextField) uiCreator.getWidgetById(VENT_TIME_BEFORE_OCC));
		BLayoutUtil.registerForViewModified((BIntegerTextField) uiCreator.getWidgetById(DCV_SETPOINT));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_TR));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_DB));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MAX_AO_CHG));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(LOW_LIMIT_MIN_AO_CHG));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MAT_SETPOINT));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MAT_TR));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MAT_DB));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MAT_MAX_AO_CHANGE));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(MAT_MIN_AO_CHANGE));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(PRESSURIZE));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(DEPRESSURIZE));
		BLayoutUtil.registerForViewModified((BFloatTextField) uiCreator.getWidgetById(FREEZE_PROTECTION_SETPOINT));
		// Each drop-down gets its own subscriber tied to a rule request path; a change in IAQ
		// control type, freeze status operation or smoke control sends the pane state to that
		// path.
		new ExecuteEnumRulesSubscriber((BEnumDropDown) getUiCreator().getWidgetById(IAQ_CONTROL_TYPE),
				"cvahuWizard.OnChangeOfIAQControlType").subscribe(((BEnumDropDown) getUiCreator().getWidgetById(IAQ_CONTROL_TYPE)).getList());
		new ExecuteEnumRulesSubscriber((BEnumDropDown) getUiCreator().getWidgetById(FREEZE_STATUS_OP),
				"cvahuWizard.OnChangeOfFreezeStatusOperation").subscribe(((BEnumDropDown) getUiCreator().getWidgetById(FREEZE_STATUS_OP)).getList());		
		new ExecuteEnumRulesSubscriber((BEnumDropDown) getUiCreator().getWidgetById(SMOKE_CONTROL),
				"cvahuWizard.OnChangeOfSmokeControl").subscribe(((BEnumDropDown) getUiCreator().getWidgetById(SMOKE_CONTROL)).getList());		
		// One subscriber instance listens to both radio buttons, and its handler tells them apart
		// by the event's widget.
		EnableHeatingDuringIAQSubscriber enableHeatingSubscriber = new EnableHeatingDuringIAQSubscriber();
		enableHeatingSubscriber.subscribe(getUiCreator().getWidgetById(ENABLE_HEATING_DURING_IAQ_YES));	
		enableHeatingSubscriber.subscribe(getUiCreator().getWidgetById(ENABLE_HEATING_DURING_IAQ_NO));	
	}	
	
	/**
	 * Sends a drop-down change to a server rule and repaints the pane from the reply, so dependent
	 * fields can change when one selection changes.
	 */
	class ExecuteEnumRulesSubscriber extends EnumDropDownSubscriber {
		/**
		 * The drop-down this subscriber watches and the request path its change is sent to; both
		 * are set only by the two-argument constructor.
		 */
		private BEnumDropDown ddRefEnum;
		private String reqPathENum;
		
		/**
		 * Builds and submits a request for each change event; any exception from building or
		 * submitting is printed and the change is not sent.
		 */
		public void actionPerformed(BWidgetEvent arg0) {
			BUIFWContainer container = (BUIFWContainer)getParentContainer();		
			try {
				new UIRequestHandler(3,
						container.getUiFwController(), container
						.getUiFwSessionId(), lx) {
					@Override
					public String getRequestUri() {
						return reqPathENum;
					}
					
					@Override
					public void populateRequestData(IUIFwRequest request)
							throws StepContainerException {
						// The changed value goes in its own "ChangedBean" slot, in addition to the
						// full bean below, so the rule knows which field triggered it.
						BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(changedBean,
								ddRefEnum);	
						
						// The whole economizer bean is sent too, so the rule sees all current
						// edits, not only the changed drop-down.
						BCvahuEconomizerCfgBean econBean = (BCvahuEconomizerCfgBean) request.getBean("CvahuEconomizerBean");						
						populateBean(econBean);								
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						try {
							// Step-modified is fired before the widgets are repainted, from the
							// device configuration held in the response session.
							fireStepModified(response);
							
							BCvahuEconomizerCfgBean econBean = (BCvahuEconomizerCfgBean) response.getBean("CvahuEconomizerBean");
							// Repaints every widget from the bean the rule returned, which can
							// overwrite values the rule changed in other fields.
							populateWidgets(econBean);
							// The triggering drop-down is marked modified after the repaint so the
							// change counts as an edit of the view.
							BLayoutUtil.setViewModified(ddRefEnum);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuEconomizerPane.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		/**
		 * Clears both fields; the two-argument constructor calls it first and then sets them.
		 */
		private final void init() {
			ddRefEnum = null;
			reqPathENum = null;
		}
		
		/**
		 * With this constructor the drop-down and request path stay null.
		 */
		public ExecuteEnumRulesSubscriber(BEnumDropDown ddRef) {
			super(ddRef);
			init();
		}

		/**
		 * The constructor used by startValidations, which supplies both the drop-down and the rule
		 * path.
		 */
		public ExecuteEnumRulesSubscriber(BEnumDropDown ddRef, String reqPathEnum) {
			super(ddRef);
			init();
			this.ddRefEnum = ddRef ;
			this.reqPathENum = reqPathEnum;
		}		
		
		
	}
	
	/**
	 * Tells the wizard which steps the last change affected, so other steps can react to an
	 * economizer edit.
	 */
	private final void fireStepModified(IUIFwResponse response) {
		BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) response.getSession()
			.getBean("DeviceConfigBean");
		BAscContainer container = (BAscContainer) getParentContainer();
		// The container works out the affected step indexes from the device configuration bean
		// kept in the session.
		int[] modifiedSteps = container.getModifiedSteps(deviceConfigBean);
		// The event is fired on the step named "Economizer", which holds the list of affected
		// steps.
		container.getStep("Economizer").fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}
	
	/**
	 * Keeps the Yes and No radio buttons exclusive and sends each change to the heating-during-IAQ
	 * rule.
	 */
	class EnableHeatingDuringIAQSubscriber extends AXSubscriber {

		@Override
		public void actionPerformed(BWidgetEvent event) {
			// The widget is captured once because the request's response handler uses it later to
			// mark the view modified.
			final BWidget widget = event.getWidget();

			final BajaUICreator uiCreator = getUiCreator();
			BRadioButton enableHeatingIAQYes = (BRadioButton) uiCreator
					.getWidgetById(ENABLE_HEATING_DURING_IAQ_YES);
			BRadioButton enableHeatingIAQNo = (BRadioButton) uiCreator
					.getWidgetById(ENABLE_HEATING_DURING_IAQ_NO);
			// The two checks select the clicked button and clear the other; an event from any
			// other widget changes neither button but still sends the request.
			if (enableHeatingIAQYes == widget) {
				enableHeatingIAQYes.setSelected(true);
				enableHeatingIAQNo.setSelected(false);
			}
			if (enableHeatingIAQNo == widget) {
				enableHeatingIAQYes.setSelected(false);
				enableHeatingIAQNo.setSelected(true);
			}
			// The request is built after the buttons are set, so populateBean below reads the new
			// selection.
			BUIFWContainer container = (BUIFWContainer) getParentContainer();
			try {
				new UIRequestHandler(3,
						container.getUiFwController(), container
								.getUiFwSessionId(), lx) {
					@Override
					public String getRequestUri() {
						return "cvahuWizard.OnChangeOfEnableHtgDuringIAQ";
					}

					@Override
					public void populateRequestData(IUIFwRequest request)
							throws StepContainerException {
						BHonBoolean changedBean = (BHonBoolean) request
								.getBean("ChangedBean");
						// The changed boolean is read from the Yes button, so selecting No sends
						// false.
						UIUtilityClass.copyBooleanBeanProperties(changedBean,
								(BRadioButton) uiCreator
										.getWidgetById(ENABLE_HEATING_DURING_IAQ_YES));						
						
						// As with drop-downs, the full bean goes along with the changed value.
						BCvahuEconomizerCfgBean econBean = (BCvahuEconomizerCfgBean) request.getBean("CvahuEconomizerBean");						
						populateBean(econBean);								
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						try {
							// Unlike the drop-down rules, the reply is not used to repaint the
							// widgets; only the clicked button is marked modified.
							BLayoutUtil.setViewModified(widget);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuEconomizerPane.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}
	
	/**
	 * Sets the lexicon used by the widget filling and rule requests; the load and unload requests
	 * pass the container lexicon instead.
	 */
	private final void init() {
		lx = BCvahuContainer.LX;
	}
	
	/**
	 * The constructor runs init, so lx is set before load or any subscriber can use it.
	 */
	public BCvahuEconomizerPane(){
		super();
		init();
	}	

}
