/*
 * Shows the cooling and heating PID tuning values of the CVAHU wizard and sends edits back. load
 * sends request 0 to "cvahuWizard.LoadPID" and, when the response is handled, fills six entry
 * fields and their unit labels from the "CvahuPIDBean" bean. unload sends request 1 to
 * "cvahuWizard.UnloadPID", copying the fields into the request's bean as the request is built.
 * Both directions find widgets by the same six string IDs, and startValidations registers those
 * six fields with BLayoutUtil.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;

/**
 * UI Pane class for CVAHU PID Settings
 * It helps in loading, populating, populating widgets and unloading PID Settings.
 */
public class BCvahuPIDPane
        extends BPxPaneBase
{
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType() { return TYPE; }
	/**
	 * Registers the class with the Baja type system; getType returns this shared value.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuPIDPane.class);

	/**
	 * Widget IDs of the six entry fields; each must match an ID in this pane's layout, or
	 * getWidgetById will not find that field.
	 */
	private final static String COOL_THROTTLING_RANGE = "ClgThrottlingRange";
	private final static String COOL_INTEGRAL_TIME = "ClgIntegralTime";
	private final static String COOL_DERIVATIVE_TIME = "ClgDerivativeTime";
	private final static String HEAT_THROTTLING_RANGE = "HtgThrottlingRange";
	private final static String HEAT_INTEGRAL_TIME = "HtgIntegralTime";
	private final static String HEAT_DERIVATIVE_TIME = "HtgDerivativeTime";

	/**
	 * IDs of the labels that sit next to each field and show its unit; they are passed only when
	 * populating, never when copying back.
	 */
	private final static String COOL_THROTTLING_RANGE_UNIT = "ClgThrottlingRangeUnit";
	private final static String COOL_INTEGRAL_TIME_UNIT = "ClgIntegralTimeUnit";
	private final static String COOL_DERIVATIVE_TIME_UNIT = "ClgDerivativeTimeUnit";
	private final static String HEAT_THROTTLING_RANGE_UNIT = "HtgThrottlingRangeUnit";
	private final static String HEAT_INTEGRAL_TIME_UNIT = "HtgIntegralTimeUnit";
	private final static String HEAT_DERIVATIVE_TIME_UNIT = "HtgDerivativeTimeUnit";
	
	@Override
	public void load() throws StepContainerException
	{
		// The parent must be a BUIFWContainer here, or this cast throws ClassCastException before
		// any request is sent.
		BUIFWContainer container = (BUIFWContainer) this.getParentContainer();

		// Request id 0 with an empty body; the data arrives only through handleResponseData, so
		// the widgets stay as they were until a response is handled.
		new UIRequestHandler(0, container.getUiFwController(),	container.getUiFwSessionId(),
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
				// The bean key must match the one used in unload, so both requests work on the
				// same bean.
				BPIDBean bean = (BPIDBean)response.getBean("CvahuPIDBean");
				populateWidgets(bean);
			}

			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.LoadPID";
			}

		}.submitRequest(this);
	}

	/**
	 * Fills each field and its unit label in one setFloatText or setIntText call. Throttling
	 * ranges go into BFloatTextField widgets and integral or derivative times into
	 * BIntegerTextField widgets; a widget of the other class would fail the cast.
	 */
	private final void populateWidgets(BPIDBean bean)
	{
		BajaUICreator uiCreator = this.getUiCreator();
		UIUtilityClass.setFloatText(bean.getCoolingThrottlingRange(), (BFloatTextField)uiCreator.getWidgetById(COOL_THROTTLING_RANGE)
				, (BLabel)uiCreator.getWidgetById(COOL_THROTTLING_RANGE_UNIT));
		UIUtilityClass.setIntText(bean.getCoolingIntegralAction(), (BIntegerTextField)uiCreator.getWidgetById(COOL_INTEGRAL_TIME),
				(BLabel)uiCreator.getWidgetById(COOL_INTEGRAL_TIME_UNIT));
		UIUtilityClass.setIntText(bean.getCoolingDerivativeAction(), (BIntegerTextField)uiCreator.getWidgetById(COOL_DERIVATIVE_TIME),
				(BLabel)uiCreator.getWidgetById(COOL_DERIVATIVE_TIME_UNIT));
		UIUtilityClass.setFloatText(bean.getHeatingThrottlingRange(), (BFloatTextField)uiCreator.getWidgetById(HEAT_THROTTLING_RANGE),
				(BLabel)uiCreator.getWidgetById(HEAT_THROTTLING_RANGE_UNIT));
		UIUtilityClass.setIntText(bean.getHeatingIntegralAction(), (BIntegerTextField)uiCreator.getWidgetById(HEAT_INTEGRAL_TIME),
				(BLabel)uiCreator.getWidgetById(HEAT_INTEGRAL_TIME_UNIT));
		UIUtilityClass.setIntText(bean.getHeatingDerivativeAction(), (BIntegerTextField)uiCreator.getWidgetById(HEAT_DERIVATIVE_TIME),
				(BLabel)uiCreator.getWidgetById(HEAT_DERIVATIVE_TIME_UNIT));
	}


	@Override
	public void unload() throws StepContainerException
	{
		// The superclass unload runs first, before the values are read back from the widgets.
		super.unload();

		// Unlike load, this step casts the parent to BAscContainer, so the parent must be of that
		// class as well.
		BAscContainer container = (BAscContainer) this.getParentContainer();

		// Request id 1 sends the edited values and ignores the reply.
		new UIRequestHandler(1, container.getUiFwController(),	container.getUiFwSessionId(),
				BAscContainer.LEXICON)
		{

			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.UnloadPID";
			}

			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// The bean comes from the outgoing request, and populateBean writes into it before
				// the request is submitted.
				BPIDBean bean = (BPIDBean) request.getBean("CvahuPIDBean");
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
	 * Reverse of populateWidgets: copies each field's value into the matching bean property. It
	 * uses string literals rather than the constants above, so a change to one set must be made to
	 * the other.
	 */
	protected void populateBean(BPIDBean bean)
	{
		BajaUICreator uiCreator = this.getUiCreator();
		UIUtilityClass.copyFloatBeanProperties(bean.getCoolingThrottlingRange(), (BFloatTextField)uiCreator.getWidgetById("ClgThrottlingRange"));
		UIUtilityClass.copyIntegerBeanProperties(bean.getCoolingIntegralAction(), (BIntegerTextField)uiCreator.getWidgetById("ClgIntegralTime"));
		UIUtilityClass.copyIntegerBeanProperties(bean.getCoolingDerivativeAction(), (BIntegerTextField)uiCreator.getWidgetById("ClgDerivativeTime"));
		UIUtilityClass.copyFloatBeanProperties(bean.getHeatingThrottlingRange(), (BFloatTextField)uiCreator.getWidgetById("HtgThrottlingRange"));
		UIUtilityClass.copyIntegerBeanProperties(bean.getHeatingIntegralAction(), (BIntegerTextField)uiCreator.getWidgetById("HtgIntegralTime"));
		UIUtilityClass.copyIntegerBeanProperties(bean.getHeatingDerivativeAction(), (BIntegerTextField)uiCreator.getWidgetById("HtgDerivativeTime"));

	}


	/**
	 * Registers only the six entry fields, not the unit labels; it matches each field by the same
	 * IDs and widget classes as populateBean.
	 */
	public void startValidations()
	{
		BajaUICreator uiCreator = this.getUiCreator();
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("ClgThrottlingRange"));
		BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("ClgIntegralTime"));
		BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("ClgDerivativeTime"));
		BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("HtgThrottlingRange"));
		BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("HtgIntegralTime"));
		BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("HtgDerivativeTime"));
	}
	

}
