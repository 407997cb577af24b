/*
 * Shows the CVAHU recovery ramp settings, four setpoint ramp limits and four outdoor-air ramp
 * limits, and sends edits back. The pane sits one level below its container, so getParentContainer
 * skips the intermediate pane, and both load and unload depend on that. load sends request 0 to
 * "cvahuWizard.LoadRecovery" and fills eight float fields and their unit labels from the
 * "CvahuRecoveryBean" bean. unload sends request 1 to "cvahuWizard.UnloadRecovery" after copying
 * the eight fields into the request's bean. All eight values are floats, so only BFloatTextField
 * widgets are used.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BRecoveryCfg;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;

/**
 * UI Pane class for CVAHU Zone Options Recovery Pane
 * It helps in loading, populating, populating widgets and unloading Recovery.
 */
public class BCvahuZoneOptionsRecoveryPane
        extends BPxPaneBase
{
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType() { return TYPE; }
	/**
	 * Registers the class with the Baja type system; getType returns this shared value.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuZoneOptionsRecoveryPane.class);

	/**
	 * Widget IDs of the cooling and heating setpoint ramp limit fields; they must match IDs in the
	 * pane's layout.
	 */
	private final static String MIN_COOL_SETPOINT_RAMP = "MinClStPtRamp";
	private final static String MAX_COOL_SETPOINT_RAMP = "MaxClStPtRamp";
	private final static String MIN_HEAT_SETPOINT_RAMP = "MinHtStPtRamp";
	private final static String MAX_HEAT_SETPOINT_RAMP = "MaxHtStPtRamp";
	
	/**
	 * Unit label IDs follow a different naming pattern from the field IDs, so each field is paired
	 * with its label explicitly in populateWidgets.
	 */
	private final static String MIN_COOL_SETPOINT_RAMP_UNIT = "minimumCoolSetPtRamp";
	private final static String MAX_COOL_SETPOINT_RAMP_UNIT = "maximumCoolSetPtRamp";
	private final static String MIN_HEAT_SETPOINT_RAMP_UNIT = "minimumHeatSetPtRamp";
	private final static String MAX_HEAT_SETPOINT_RAMP_UNIT = "maximumHeatSetPtRamp";
	
	/**
	 * Widget IDs of the outdoor-air ramp limit fields, for cooling and heating, minimum and
	 * maximum.
	 */
	private final static String MIN_OAT_COOL_RAMP = "MinOatClRamp";
	private final static String MAX_OAT_COOL_RAMP = "MaxOatClRamp";
	private final static String MIN_OAT_HEAT_RAMP = "MinOatHtRamp";
	private final static String MAX_OAT_HEAT_RAMP = "MaxOatHtRamp";
	
	/**
	 * Unit label IDs for the outdoor-air fields, in the same order as the field IDs above.
	 */
	private final static String MIN_OAT_COOL_RAMP_UNIT = "OATMinCoolSetPtRamp";
	private final static String MAX_OAT_COOL_RAMP_UNIT = "OATMaxCoolSetPtRamp";
	private final static String MIN_OAT_HEAT_RAMP_UNIT = "OATMinHeatSetPtRamp";
	private final static String MAX_OAT_HEAT_RAMP_UNIT = "OATMaxHeatSetPtRamp";


	/**
	 * This pane sits inside an intermediate pane, so the container is the parent of that pane.
	 */
	@Override
	public BComponent getParentContainer()
	{
		// The direct parent must be a BPaneBase, or this cast throws; the result is the
		// grandparent, which the casts in load and unload expect.
		BPaneBase pane = (BPaneBase)super.getParentContainer();
		return pane.getParentContainer();
	}


	@Override
	public void load() throws StepContainerException
	{
		// Goes through the overridden getParentContainer, so this is the grandparent, which must
		// be a BUIFWContainer.
		BUIFWContainer container = (BUIFWContainer) this.getParentContainer();

		// Request id 0 carries no data; the widgets are only filled when the response is handled.
		new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(),
				BAscContainer.LEXICON)
		{

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// Do nothing.
			}

			@Override
			public void handleResponseData(IUIFwResponse response)
			{
				// Same bean key as in unload, so loading and saving use one bean.
				BRecoveryCfg bean = (BRecoveryCfg)response.getBean("CvahuRecoveryBean");
				populateWidgets(bean);
			}

			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.LoadRecovery";
			}

		}.submitRequest(this);

	}

	/**
	 * Writes each of the eight bean values into its field and unit label. The order is cooling
	 * setpoint minimum and maximum, then heating, then the outdoor-air cooling and heating pairs,
	 * so each getter lines up with its matching pair of IDs.
	 */
	private final void populateWidgets(BRecoveryCfg bean)
	{
		BajaUICreator uiCreator = this.getUiCreator();
		UIUtilityClass.setFloatText(bean.getClMinRampRate(), (BFloatTextField)uiCreator.getWidgetById(MIN_COOL_SETPOINT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MIN_COOL_SETPOINT_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getClMaxRampRate(), (BFloatTextField)uiCreator.getWidgetById(MAX_COOL_SETPOINT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MAX_COOL_SETPOINT_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getHtMinRampRate(), (BFloatTextField)uiCreator.getWidgetById(MIN_HEAT_SETPOINT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MIN_HEAT_SETPOINT_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getHtMaxRampRate(), (BFloatTextField)uiCreator.getWidgetById(MAX_HEAT_SETPOINT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MAX_HEAT_SETPOINT_RAMP_UNIT));
		// From here on the outdoor-air values go to the MinOat and MaxOat fields with OAT labels,
		// not to the setpoint ramp widgets above.
		UIUtilityClass.setFloatText(bean.getMinOATClRamp(), (BFloatTextField)uiCreator.getWidgetById(MIN_OAT_COOL_RAMP)
				, (BLabel)uiCreator.getWidgetById(MIN_OAT_COOL_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getMaxOATClRamp(), (BFloatTextField)uiCreator.getWidgetById(MAX_OAT_COOL_RAMP)
				, (BLabel)uiCreator.getWidgetById(MAX_OAT_COOL_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getMinOATHtRamp(), (BFloatTextField)uiCreator.getWidgetById(MIN_OAT_HEAT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MIN_OAT_HEAT_RAMP_UNIT));
		UIUtilityClass.setFloatText(bean.getMaxOATHtRamp(), (BFloatTextField)uiCreator.getWidgetById(MAX_OAT_HEAT_RAMP)
				, (BLabel)uiCreator.getWidgetById(MAX_OAT_HEAT_RAMP_UNIT));
	}


	@Override
	public void unload() throws StepContainerException
	{
		// The superclass unload runs before the values are read from the widgets.
		super.unload();

		// Also uses the grandparent, which here must be a BAscContainer.
		BAscContainer container = (BAscContainer) this.getParentContainer();

		// Request id 1 sends the edited values, and its reply is ignored.
		new UIRequestHandler(1, container.getUiFwController(),	container.getUiFwSessionId(),
				BAscContainer.LEXICON)
		{

			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.UnloadRecovery";
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// The bean is taken from the outgoing request and filled in place before it is
				// submitted.
				BRecoveryCfg bean = (BRecoveryCfg)request.getBean("CvahuRecoveryBean");
				populateBean(bean);
			}

			@Override
			public void handleResponseData(IUIFwResponse response)
			{
				// Do nothing.
			}
		}.submitRequest(this);
	}

	/**
	 * Reverse of populateWidgets, using the same constants, so a renamed widget ID changes both
	 * directions at once; the unit labels are not read back.
	 */
	protected void populateBean(BRecoveryCfg bean)
	{
		BajaUICreator uiCreator = this.getUiCreator();
		UIUtilityClass.copyFloatBeanProperties(bean.getClMinRampRate(), (BFloatTextField)uiCreator.getWidgetById(MIN_COOL_SETPOINT_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getClMaxRampRate(), (BFloatTextField)uiCreator.getWidgetById(MAX_COOL_SETPOINT_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getHtMinRampRate(), (BFloatTextField)uiCreator.getWidgetById(MIN_HEAT_SETPOINT_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getHtMaxRampRate(), (BFloatTextField)uiCreator.getWidgetById(MAX_HEAT_SETPOINT_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getMinOATClRamp(), (BFloatTextField)uiCreator.getWidgetById(MIN_OAT_COOL_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getMaxOATClRamp(), (BFloatTextField)uiCreator.getWidgetById(MAX_OAT_COOL_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getMinOATHtRamp(), (BFloatTextField)uiCreator.getWidgetById(MIN_OAT_HEAT_RAMP));
		UIUtilityClass.copyFloatBeanProperties(bean.getMaxOATHtRamp(), (BFloatTextField)uiCreator.getWidgetById(MAX_OAT_HEAT_RAMP));

	}


	/**
	 * Registers all eight ramp fields but not their unit labels, using the same IDs as
	 * populateBean, so every value that is saved is also tracked for changes.
	 */
	public void startValidations()
	{
		BajaUICreator uiCreator = this.getUiCreator();
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MIN_COOL_SETPOINT_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MAX_COOL_SETPOINT_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MIN_HEAT_SETPOINT_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MAX_HEAT_SETPOINT_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MIN_OAT_COOL_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MAX_OAT_COOL_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MIN_OAT_HEAT_RAMP));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById(MAX_OAT_HEAT_RAMP));
	}
	
}
