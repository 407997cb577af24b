/*
 * Edits the control parameters of one accessory loop: PID settings, auxiliary output mode,
 * modulating-control precedence, thresholds and timing values. makeStaticReferences looks up the
 * widgets by a loop prefix, startValidations wires them to three subscribers, and load fills them
 * from the entry of the main accessory loop bean named by loopName. Three controls trigger
 * validation: the auxiliary-output radio pair, the network/last-one radio pair and the PID action
 * list. When one changes, a subscriber copies the widgets into a control-parameter bean, sends it
 * to a framework validation URI, and refills every widget from the bean in the response. unload
 * sends the current widget values once more and ignores the reply.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.enums.BAuxiliaryOutputEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BAccLoopControlParamsPane extends BPaneBase
{
	/**
	 * Reacts to clicks on either auxiliary-output radio button; both buttons share one instance,
	 * and the bean in the server's reply sets the final widget state.
	 */
	class AuxOutputSubscriber
	extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			// lastSelectedAuxOp holds whether Continuous was selected when populateWidgets last
			// ran. For example, after loading with Continuous it is true, so re-clicking
			// Continuous returns here with no request, while clicking Intermittent makes
			// getSelected false and a validation request is sent.
			if (lastSelectedAuxOp == btnAuxOutputContinuous.getSelected())
				{
					return;
				}
			UIRequestHandler handler;
			try
			{
				// The anonymous handler supplies the URI, the request filler and the response
				// handler for one round trip, which submitRequest below starts.
				handler = new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
				{
					public final String getRequestUri()
					{
						return pane.getAuxOutputURI();
					}

					public final void handleResponseData(IUIFwResponse response)
					{
						// Refilling from the response bean also resets lastSelectedAuxOp and
						// lastSelectedNwWin to the returned selections.
						BAccessoryLoopControlParamsBean bean = (BAccessoryLoopControlParamsBean)response.getBean("AccessoryloopControlParamBean");
						pane.populateWidgets(bean);
						// After the refill, the clicked button is marked as modified in the view.
						BLayoutUtil.setViewModified(pane.btnAuxOutputContinuous);
					}

					public final void populateRequestData(IUIFwRequest request)
					throws StepContainerException
					{
						BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
						if (pane.btnAuxOutputContinuous.isSelected())
							{
								// ChangedBean carries the newly chosen mode as its enum value.
								changedBean.setValue(BAuxiliaryOutputEnum.Continuous.getEnum());
							}
						else
						{
							changedBean.setValue(BAuxiliaryOutputEnum.Intermittent.getEnum());
						}
						// Works on a copy of the main loop bean, so filling its control parameters
						// from the widgets leaves the pane's mainloopBean untouched; both the copy
						// and its control-parameter child are sent.
						BMainAccessoryLoopBean loopBean = (BMainAccessoryLoopBean)pane.mainloopBean.newCopy();
						BAccessoryLoopControlParamsBean controlParameters = ((BAccessoryLoopBean)loopBean.get(pane.loopName)).getControlParameters();
						pane.populateBean(controlParameters);
						request.addBean("AccessoryloopControlParamBean", controlParameters);
						request.addBean("AccessoryLoop", loopBean);
					}
				};
				handler.submitRequest(pane);
			}
			catch (Exception e)
			{
				// Failures while building or submitting are only printed; the radio buttons keep
				// whatever the user clicked.
				e.printStackTrace();
			}
		}

		final BAccLoopControlParamsPane pane;

		 AuxOutputSubscriber()
		{
			this.pane = BAccLoopControlParamsPane.this;
		}
	}

	/**
	 * Same round trip as AuxOutputSubscriber, for the network-wins/last-one-wins pair. It is keyed
	 * on lastSelectedNwWin and sends a boolean that is true when network wins is selected.
	 */
	class ModCtrlForAuxSubscriber
	extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			if (lastSelectedNwWin == btnNetworkWin.getSelected())
				{
					return;
				}
			UIRequestHandler handler;
			try
			{
				handler = new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
				{
					public final String getRequestUri()
					{
						return pane.getModCtrlForAuxURI();
					}

					public final void handleResponseData(IUIFwResponse response)
					{
						BAccessoryLoopControlParamsBean bean = (BAccessoryLoopControlParamsBean)response.getBean("AccessoryloopControlParamBean");
						pane.populateWidgets(bean);
						BLayoutUtil.setViewModified(pane.btnNetworkWin);
					}

					public final void populateRequestData(IUIFwRequest request)
					throws StepContainerException
					{
						BHonBoolean changedBean = (BHonBoolean)request.getBean("ChangedBean");
						if (pane.btnNetworkWin.isSelected())
							{
								changedBean.setValue(true);
							}
						else
						{
							changedBean.setValue(false);
						}
						BMainAccessoryLoopBean loopBean = (BMainAccessoryLoopBean)pane.mainloopBean.newCopy();
						BAccessoryLoopControlParamsBean controlParameters = ((BAccessoryLoopBean)loopBean.get(pane.loopName)).getControlParameters();
						pane.populateBean(controlParameters);
						request.addBean("AccessoryloopControlParamBean", controlParameters);
						request.addBean("AccessoryLoop", loopBean);
					}
				};
				handler.submitRequest(pane);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		final BAccLoopControlParamsPane pane;

		 ModCtrlForAuxSubscriber()
		{
			this.pane = BAccLoopControlParamsPane.this;
		}
	}

	/**
	 * Fires on list actions of the PID action drop-down; unlike the radio subscribers it has no
	 * last-value check, so every action sends a request.
	 */
	class PIDActionSubscriber
	extends EnumDropDownSubscriber
	{
		private final void initFields()
		{
			// ddRef is cleared here and assigned in the constructor after this call, so it ends up
			// holding the drop-down passed in.
			this.ddRef = null;
		}

		public void actionPerformed(BWidgetEvent event)
		{
			UIRequestHandler handler;
			try
			{
				handler = new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
				{
					public final String getRequestUri()
					{
						return pane.getPIDActionURI();
					}

					public final void handleResponseData(IUIFwResponse response)
					{
						BAccessoryLoopControlParamsBean bean = (BAccessoryLoopControlParamsBean)response.getBean("AccessoryloopControlParamBean");
						pane.populateWidgets(bean);
						BLayoutUtil.setViewModified(ddRef);
					}

					public final void populateRequestData(IUIFwRequest request)
					throws StepContainerException
					{
						BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
						// The drop-down's current selection is copied into ChangedBean.
						UIUtilityClass.copyEnumBeanProperties(changedBean, ddRef);
						// Here the control parameters come from the pane's own mainloopBean, not a
						// copy, so populateBean writes the widget values into the bean the pane
						// holds, and that same bean is sent.
						BAccessoryLoopControlParamsBean controlParameters = ((BAccessoryLoopBean)pane.mainloopBean.get(pane.loopName)).getControlParameters();
						pane.populateBean(controlParameters);
						request.addBean("AccessoryloopControlParamBean", controlParameters);
						request.addBean("AccessoryLoop", pane.mainloopBean);
					}
				};
				handler.submitRequest(pane);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		private BEnumDropDown ddRef;
		final BAccLoopControlParamsPane pane;

		public PIDActionSubscriber(BEnumDropDown ddRef)
		{
			super(ddRef);
			this.pane = BAccLoopControlParamsPane.this;
			initFields();
			this.ddRef = ddRef;
		}
	}


	/**
	 * Must be set before makeStaticReferences, since every widget key is this prefix plus a fixed
	 * name.
	 */
	public void setLoopPrefix(String loopPrefix)
	{
		this.loopPrefix = loopPrefix;
	}

	/**
	 * Selects which child of the main loop bean load, unload and the subscribers read; the default
	 * is loop1.
	 */
	public void setLoopName(String loopName)
	{
		this.loopName = loopName;
	}

	public String getLoopName()
	{
		return loopName;
	}



	/**
	 * Looks up each widget under loopPrefix plus its name; with the default prefix L1, the
	 * throttling range field is the entry L1txtThrottlingRange. A missing label or radio button
	 * key gives null, and the setForeground or setCommand call on it throws.
	 */
	public void makeStaticReferences(Map map)
	{
		super.makeStaticReferences(map);
		lblHdMainControl = (BLabel)map.get(loopPrefix + "lblMainControl");
		lblHdAuxOutput = (BLabel)map.get(loopPrefix + "lblAction");
		lblHdStagedOutputs = (BLabel)map.get(loopPrefix + "lblStagedOutputs");
		lblAuxStagedOutputs = (BLabel)map.get(loopPrefix + "lblAuxStagedOutputs");
		lblHdMainControl.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lblHdAuxOutput.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lblHdStagedOutputs.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lblAuxStagedOutputs.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		txtThrottlingRange = (BFloatTextField)map.get(loopPrefix + "txtThrottlingRange");
		txtIntegralTime = (BIntegerTextField)map.get(loopPrefix + "txtIntegralTime");
		txtDerivativeTime = (BIntegerTextField)map.get(loopPrefix + "txtDerivativeTime");
		listPIDAction = (BEnumDropDown)map.get(loopPrefix + "listPIDAction");



		lblThrottlingRangeUnit = ((BLabel)map.get(loopPrefix + "lblThrottlingRangeUnit"));
		lblIntegralTimeUnit = ((BLabel)map.get(loopPrefix + "lblIntegralTimeUnit"));

		lblDerivativeTime = (BLabel)map.get(loopPrefix + "lblDerivativeTimeUnit");
		lblPIDAction = (BLabel)map.get(loopPrefix + "lblPIDAction");

		lblMOThreshholdAuxUnit = ((BLabel)map.get(loopPrefix + "lblMOThreshholdAuxUnit"));

		btnAuxOutputContinuous = ((BRadioButton)map.get(loopPrefix + "rdContinuous"));
		btnAuxOutputIntermittent = ((BRadioButton)map.get(loopPrefix + "rdIntermittent"));
		btnNetworkWin = ((BRadioButton)map.get(loopPrefix + "lblNetworkWins"));
		btnLastOneWin = ((BRadioButton)map.get(loopPrefix + "lblLastOneWins"));

		// Each radio button gets a ToggleCommand, and each pair goes into its own
		// ToggleCommandGroup, so selecting one member of a pair deselects the other.
		btnAuxOutputContinuous.setCommand(new ToggleCommand(btnAuxOutputContinuous, "Continuous"), false, false);
		btnAuxOutputIntermittent.setCommand(new ToggleCommand(btnAuxOutputIntermittent, "Intermittent"), false, false);
		auxOutputGrp = new ToggleCommandGroup();
		auxOutputGrp.add((ToggleCommand)btnAuxOutputContinuous.getCommand());
		auxOutputGrp.add((ToggleCommand)btnAuxOutputIntermittent.getCommand());

		btnNetworkWin.setCommand(new ToggleCommand(btnNetworkWin, "NetworkWins"), false, false);
		btnLastOneWin.setCommand(new ToggleCommand(btnLastOneWin, "LastOneWins"), false, false);
		modControlForAuxGrp = new ToggleCommandGroup();
		modControlForAuxGrp.add((ToggleCommand)btnNetworkWin.getCommand());
		modControlForAuxGrp.add((ToggleCommand)btnLastOneWin.getCommand());
		txtMOThresholdAux = ((BFloatTextField)map.get(loopPrefix + "txtMOThreshholdAux"));
		txtAuxOutputMinOffTime = ((BIntegerTextField)map.get(loopPrefix + "txtAuxOpMinOffTime"));
		txtAuxOPRunOnTime = ((BIntegerTextField)map.get(loopPrefix + "txtAuxOpRunOnTime"));
		txtCycleStages = ((BIntegerTextField)map.get(loopPrefix + "txtInterstageMinOnTime"));

		lblAuxOutputMinOffTimeUnit = ((BLabel)map.get(loopPrefix + "lblAuxOpMinOffTimeUnit"));
		lblAuxOpRunOnTimeUnit = ((BLabel)map.get(loopPrefix + "lblAuxOpRunOnTimeUnit"));
		lblInterstageMinOnTimeUnit = ((BLabel)map.get(loopPrefix + "lblInterstageMinOnTimeUnit"));
		lblMinOnTimeUnit = ((BLabel)map.get(loopPrefix + "lblMinimumOnTimeUnit"));
		lblMaxOffTimeUnit = ((BLabel)map.get(loopPrefix + "lblMaximumOffTimeUnit"));

		txtMinOnTime = ((BIntegerTextField)map.get(loopPrefix + "txtMinimumOnTime"));
		txtMaxOffTime = ((BIntegerTextField)map.get(loopPrefix + "txtMaximumOffTime"));
	}

	/**
	 * Relies on makeStaticReferences having filled the radio and drop-down fields; one subscriber
	 * instance serves both buttons of a pair.
	 */
	public void startValidations()
	{
		super.startValidations();
		AuxOutputSubscriber auxOutputSubscriber = new AuxOutputSubscriber();
		auxOutputSubscriber.subscribe(btnAuxOutputContinuous);
		auxOutputSubscriber.subscribe(btnAuxOutputIntermittent);
		ModCtrlForAuxSubscriber modCtrlSubscriber = new ModCtrlForAuxSubscriber();
		modCtrlSubscriber.subscribe(btnNetworkWin);
		modCtrlSubscriber.subscribe(btnLastOneWin);
		PIDActionSubscriber pidActionSubscriber = new PIDActionSubscriber(listPIDAction);
		// The PID subscriber listens on the drop-down's inner list rather than on the drop-down
		// widget itself.
		pidActionSubscriber.subscribe(listPIDAction.getList());
	}

	public void reset(BAccessoryLoopControlParamsBean bean)
	throws Exception
	{
		super.reset();
	}

	public void setMainAccLoopBean(BMainAccessoryLoopBean mainloopBean)
	{
		this.mainloopBean = mainloopBean;
	}

	public void load()
	throws StepContainerException
	{
		super.load();
		// Without a main loop bean the widgets keep their current contents. With one, the entry
		// named loopName must be a BAccessoryLoopBean or the cast fails.
		if (null != mainloopBean)
			{
				this.populateWidgets(((BAccessoryLoopBean)mainloopBean.get(loopName)).getControlParameters());
			}
		txtThrottlingRange.requestFocus();
	}

	/**
	 * Sends the current widget values on leaving the pane and ignores the reply; ChangedBean
	 * carries the loop name instead of a changed value.
	 */
	public void unload()
	throws StepContainerException
	{
		super.unload();
		new UIRequestHandler(1, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
		{
			public final String getRequestUri()
			{

				return pane.getUnloadURI();
			}

			public final void handleResponseData(IUIFwResponse response)
			{
			}

			public final void populateRequestData(IUIFwRequest request)
			throws StepContainerException
			{
				BHonString changedBean = (BHonString)request.getBean("ChangedBean");
				changedBean.setValue(loopName);
				// As in the radio subscribers, a copy of the main bean is filled and sent, here
				// under the key MainAccessoryLoopBean.
				BMainAccessoryLoopBean loopBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();
				BAccessoryLoopControlParamsBean controlParameters = ((BAccessoryLoopBean)loopBean.get(loopName)).getControlParameters();
				pane.populateBean(controlParameters);
				request.addBean("AccessoryloopControlParamBean", controlParameters);
				request.addBean("MainAccessoryLoopBean", loopBean);
			}

			final BAccLoopControlParamsPane pane = BAccLoopControlParamsPane.this;
		}
         .submitRequest(this);
	}

	public void save()
	throws Exception
	{
	}

	/**
	 * Copies every widget back into the given bean, the reverse of populateWidgets; the auxiliary
	 * mode becomes Continuous only when that button is selected and Intermittent otherwise.
	 */
	private final void populateBean(BAccessoryLoopControlParamsBean bean)
	{
		UIUtilityClass.copyFloatBeanProperties(bean.getThrottlingRange(), txtThrottlingRange);
		UIUtilityClass.copyIntegerBeanProperties(bean.getIntegralTime(), txtIntegralTime);
		UIUtilityClass.copyIntegerBeanProperties(bean.getDerivativeTime(), txtDerivativeTime);
		UIUtilityClass.copyEnumBeanProperties(bean.getPidAction(), listPIDAction);
		if (btnAuxOutputContinuous.getSelected())
			{
				bean.getAuxDigitalOutputAction().setValue(BAuxiliaryOutputEnum.Continuous);
			}
		else
			{
				bean.getAuxDigitalOutputAction().setValue(BAuxiliaryOutputEnum.Intermittent);
			}
		bean.getModulatingControlForAux().setValue(btnNetworkWin.getSelected());
		// The network-wins button's enabled state goes into the bean's isEnabled flag.
		// populateWidgets reads that flag to enable or disable all four radio buttons, so the flag
		// survives a round trip.
		bean.getModulatingControlForAux().setIsEnabled(btnNetworkWin.getEnabled());
		UIUtilityClass.copyFloatBeanProperties(bean.getModulatingOutputThresholdForAux(), txtMOThresholdAux);
		UIUtilityClass.copyIntegerBeanProperties(bean.getAuxOutputMinimumOffTime(), txtAuxOutputMinOffTime);
		UIUtilityClass.copyIntegerBeanProperties(bean.getAuxOutputRunOnTime(), txtAuxOPRunOnTime);
		UIUtilityClass.copyIntegerBeanProperties(bean.getMinOnTime(), txtMinOnTime);
		UIUtilityClass.copyIntegerBeanProperties(bean.getMaxOffTime(), txtMaxOffTime);
		UIUtilityClass.copyIntegerBeanProperties(bean.getInterStageMinOnTime(), txtCycleStages);
	}

	/**
	 * Fills every widget from the bean and records the radio selections in lastSelectedAuxOp and
	 * lastSelectedNwWin, which the radio subscribers compare against. An exception stops the
	 * filling partway and is only printed, so widgets after the failing one keep their old values.
	 */
	private final void populateWidgets(BAccessoryLoopControlParamsBean bean)
	{
		try
		{
			UIUtilityClass.setFloatText(bean.getThrottlingRange(), txtThrottlingRange, lblThrottlingRangeUnit);
			UIUtilityClass.setIntText(bean.getIntegralTime(), txtIntegralTime, lblIntegralTimeUnit);
			UIUtilityClass.setIntText(bean.getDerivativeTime(), txtDerivativeTime, lblDerivativeTime);
			UIUtilityClass.fillEnumDropDown(listPIDAction, bean.getPidAction(), (BLabel)null, lx);
			// Any tag other than Continuous selects Intermittent; the toggle group then deselects
			// the partner button.
			if (bean.getAuxDigitalOutputAction().getValue().getTag().equals("Continuous"))
				{
					btnAuxOutputContinuous.setSelected(true);
				}
			else
			{
				btnAuxOutputIntermittent.setSelected(true);
			}
			lastSelectedAuxOp = btnAuxOutputContinuous.getSelected();
			if (bean.getModulatingControlForAux().getValue())
				{
					btnNetworkWin.setSelected(true);
				}
			else
			{
				btnLastOneWin.setSelected(true);
			}
			lastSelectedNwWin = btnNetworkWin.getSelected();
			// This one flag governs all four radio buttons, the auxiliary output pair included.
			if (bean.getModulatingControlForAux().getIsEnabled())
				{
					btnNetworkWin.setEnabled(true);
					btnLastOneWin.setEnabled(true);
					btnAuxOutputContinuous.setEnabled(true);
					btnAuxOutputIntermittent.setEnabled(true);
				}
			else
			{
				btnNetworkWin.setEnabled(false);
				btnLastOneWin.setEnabled(false);
				btnAuxOutputContinuous.setEnabled(false);
				btnAuxOutputIntermittent.setEnabled(false);
			}
			UIUtilityClass.setFloatText(bean.getModulatingOutputThresholdForAux(), txtMOThresholdAux, lblMOThreshholdAuxUnit);
			UIUtilityClass.setIntText(bean.getAuxOutputMinimumOffTime(), txtAuxOutputMinOffTime, lblAuxOutputMinOffTimeUnit);
			// When maximum off time is enabled, the minimum off time unit label is set to a range
			// hint tied to Minimum Off Time and Run On Time.
			if (bean.getMaxOffTime().getIsEnabled())
				{
					lblAuxOutputMinOffTimeUnit.setText("s [0 - (Minimum Off Time - Run On Time)]");
				}
			UIUtilityClass.setIntText(bean.getAuxOutputRunOnTime(), txtAuxOPRunOnTime, lblAuxOpRunOnTimeUnit);
			UIUtilityClass.setIntText(bean.getMinOnTime(), txtMinOnTime, lblMinOnTimeUnit);
			UIUtilityClass.setIntText(bean.getMaxOffTime(), txtMaxOffTime, lblMaxOffTimeUnit);
			UIUtilityClass.setIntText(bean.getInterStageMinOnTime(), txtCycleStages, lblInterstageMinOnTimeUnit);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Height is reduced by 40 units, the value of BOUNDS; a requested height of 300, for example,
	 * lays out at 260.
	 */
	public void setBounds(double x, double y, double width, double height)
	{
		super.setBounds(x, y, width, height - 40.0D);
	}

	public BUIFWContainer getUIFWContainer()
	{
		// Walk up through nested panes until the framework container is reached
		BComplex parentContainer = getParentContainer();
		while (!(parentContainer instanceof BUIFWContainer))
			{
				// BPaneBase ancestors are climbed through getParentContainer and any other
				// component through getParent; the pane must sit under a BUIFWContainer for the
				// loop to end.
				parentContainer = parentContainer instanceof BPaneBase ? ((BPaneBase)parentContainer).getParentContainer() : parentContainer.getParent();
			}
		return (BUIFWContainer)parentContainer;
	}

	/**
	 * Request URIs for the unload and for the three validations; each anonymous handler reads them
	 * through the pane.
	 */
	public String getUnloadURI()
	{
		return "AccLoop.UnloadAccLoopControlParams";
	}

	public String getAuxOutputURI()
	{
		return "AccessoryLoops.ControlParams.ValidateAuxOutput";
	}

	public String getModCtrlForAuxURI()
	{
		return "AccessoryLoops.ControlParams.ValidateModCtrlForAux";
	}

	public String getPIDActionURI()
	{
		return "AccessoryLoops.ControlParams.ValidatePIDAction";
	}

	public Type getType()
	{
		return TYPE;
	}

	public static final int BOUNDS = 40;
	/**
	 * Module lexicon, passed to every request handler and to fillEnumDropDown.
	 */
	private Lexicon lx;
	private String loopPrefix;
	private String loopName;
	private BLabel lblPIDAction;
	private BLabel lblHdMainControl, lblHdAuxOutput, lblHdStagedOutputs,
	lblAuxStagedOutputs, lblThrottlingRange, lblIntegralTime, lblDerivativeTime,
	lblAction, lblAuxOutput, lblMinOnTime, lblMaxOffTime,
	lblThrottlingRangeUnit, lblMOThreshholdAuxUnit,
	lblAuxOutputMinOffTimeUnit, lblInterstageMinOnTimeUnit,
	lblAuxOpRunOnTimeUnit, lblIntegralTimeUnit, lblDerivativeTimeUnit,
	lblMinOnTimeUnit, lblMaxOffTimeUnit;

	private BEnumDropDown listPIDAction;
	private BFloatTextField txtThrottlingRange;
	private BIntegerTextField txtIntegralTime;
	private BIntegerTextField txtDerivativeTime;
	private BFloatTextField txtMOThresholdAux;
	private BIntegerTextField txtAuxOutputMinOffTime;
	private BIntegerTextField txtAuxOPRunOnTime;
	private BIntegerTextField txtCycleStages;
	private BIntegerTextField txtMinOnTime;
	private BIntegerTextField txtMaxOffTime;
	private BRadioButton btnAuxOutputContinuous;
	private BRadioButton btnAuxOutputIntermittent;
	private BRadioButton btnNetworkWin;
	private BRadioButton btnLastOneWin;
	private ToggleCommandGroup auxOutputGrp;
	private ToggleCommandGroup modControlForAuxGrp;
	private BMainAccessoryLoopBean mainloopBean;
	/**
	 * Selection state recorded by populateWidgets: whether Continuous was selected and whether
	 * network wins was selected; both start false.
	 */
	private boolean lastSelectedAuxOp;
	private boolean lastSelectedNwWin;

	public static final Type TYPE;
	public static final Log LOG;
	static Class cachedClass;

	/**
	 * TYPE is loaded from the class that classForName resolves, and LOG is named after TYPE's
	 * module.
	 */
	static
	{
		if (cachedClass == null)
			{
				cachedClass = classForName("[Lcom.honeywell.ascot.panes.BAccLoopControlParamsPane;", false);
			}
		TYPE = Sys.loadType(cachedClass);
		LOG = Log.getLog(TYPE.getModule().getModuleName());
	}

	// Loads the named class; unless asArray is set, the component type of the named array class is returned
	static Class classForName(String name, boolean asArray)
	{
		try
		{
			Class found = Class.forName(name);
			return asArray ? found : found.getComponentType();
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is rethrown as NoClassDefFoundError with the same message, which
			// makes the static initialiser fail.
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Runs from the constructor and sets the defaults: prefix L1, loop name loop1, and both
	 * last-selection flags false until populateWidgets sets them.
	 */
	private final void initFields()
	{
		lx = TYPE.getModule().getLexicon();
		loopPrefix = "L1";
		loopName = "loop1";
		lastSelectedAuxOp = false;
		lastSelectedNwWin = false;
	}

	public BAccLoopControlParamsPane()
	{
		initFields();
	}
}
