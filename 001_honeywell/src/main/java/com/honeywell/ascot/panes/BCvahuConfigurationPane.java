/*
 * Shows a configuration bean in widgets looked up by id, lets the user edit it, and writes it back
 * to the server. load asks for the "Configuration" bean and fills the widgets through
 * populateWidgets, and unload sends the widget state back through populateBean. startValidations
 * attaches the listeners. Each edit to a drop-down, radio pair, check box or the daylight-saving
 * editor sends a change request carrying the whole page, and some handlers also refresh widgets
 * from the response and report modified steps to the parent container. daylightSavingsDetails
 * keeps the last accepted daylight-saving values so the editor can be restored when a change
 * fails.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.enums.BZioClockFormatEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.beans.IDayLightSavings;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BDayLightSavingEvent;
import com.honeywell.field.BDayLightSavingFieldEditor;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

public class BCvahuConfigurationPane extends BPxPaneBase
{
	/**
	 * Widget ids shared by the load, save and listener code; each must match the id the UI creator
	 * gives its widget, because every lookup casts the result straight to a concrete widget type.
	 */
	private static final String FAN_COMMAND_OPTIONS_NAME = "FanCommandOptions";

	private static final String EQUIPMENT_TYPE_NAME = "EquipmentType";

	private static final String ZIO_SYS_MODE_NAME = "ZioSysMode";

	private static final String WALL_MODULE_TYPE_NAME = "WallModuleType";

	private static final String ALLOW_AUTO_CHG_OVR_NO_NAME = "allowAutoChgOvrNo";

	private static final String ALLOW_AUTO_CHG_OVR_YES_NAME = "allowAutoChgOvrYes";

	private static final String ECONOMIZER_TYPE_NAME = "economizerType";

	private static final String SET_TIME_DURING_DOWNLOAD_NAME = "setTimeDuringDownload";

	private static final String POWER_UP_DISABLE_TIME_NAME = "cntrPwrUpDisableTime";

	private static final String DAYLIGHT_SAVINGS_NAME = "daylightSavings";

	private static final String ZIO_ENGINEERING_UNIT = "zioEngineeringUnit";

	private static final String ZIO_CLOCK_FORMAT_12_NAME = "zioClockFormat12";

	private static final String ZIO_CLOCK_FORMAT_24_NAME = "zioClockFormat24";

	private static final String CONTRACTOR_MODE_PASSWORD = "contractorModePassword";

	/**
	 * Assigned in initLocals; used to translate radio button labels and handed to every
	 * change-request handler in this class, while load and unload pass BAscContainer.LEXICON
	 * instead.
	 */
	private Lexicon lx;

	/**
	 * Last daylight-saving values known to match the editor. It is filled after load and after
	 * each successful daylight-saving change, and read back by the daylight-saving error handler.
	 * It is only assigned in initLocals and is otherwise updated in place with copyFrom, so the
	 * same object is kept for the pane's life.
	 */
	private BDayLightSavingBean daylightSavingsDetails;

	/**
	 * Set once in the static block near the end of the class and returned by getType.
	 */
	public static final Type TYPE;

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Requests the stored configuration with an empty request body, then fills the widgets from
	 * the response; the parent container must be a BUIFWContainer or the cast throws before any
	 * request is sent.
	 */
	public void load() throws StepContainerException
	{
		final BUIFWContainer container = (BUIFWContainer) this.getParentContainer();
		
		new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(), BAscContainer.LEXICON)
		{
			public final void handleResponseData(IUIFwResponse response)
			{
				// The response carries the settings under the bean name "Configuration", the same
				// name unload and the change handlers use on their requests.
				BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) response.getBean("Configuration");
				populateWidgets(configBean);
				
				try
				{
					// Reads the editor back after populateWidgets has loaded it, so
					// daylightSavingsDetails holds exactly what the editor shows; copyFrom keeps
					// the existing object rather than replacing it.
					BajaUICreator uiCreator = getUiCreator();
					BDayLightSavingFieldEditor daylightSavingsEditor = (BDayLightSavingFieldEditor) uiCreator
							.getWidgetById(DAYLIGHT_SAVINGS_NAME);
					BDayLightSavings dayLightSavingsTemp = (BDayLightSavings) daylightSavingsEditor.saveValue();
					BDayLightSavingBean dayLightSavingsTempDetails = dayLightSavingsTemp.getDayLightSavingBean();
					daylightSavingsDetails.copyFrom(dayLightSavingsTempDetails);
				}
				
				catch (Exception e)
				{
					// A failure here is only printed, so daylightSavingsDetails keeps its earlier
					// values and a later error restore uses those.
					e.printStackTrace();
				}
				
			}

			// Loading needs no request data; the request is identified by its URI alone.
			public final void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
			}

			public final String getRequestUri()
			{
				return "cvahuWizard.LoadConfiguration";
			}
		}.submitRequest(this);

	}

	/**
	 * Pushes each setting of the bean into its widget. It runs on load and again after each
	 * drop-down or set-time response, so it must tolerate repeated calls on widgets that already
	 * hold values. Any exception, such as a null bean or a failed cast, stops the remaining
	 * widgets from being filled and is only printed.
	 */
	private final void populateWidgets(BCvahuConfigurationBean configBean)
	{
		try
		{
			BajaUICreator uiCreator = getUiCreator();

			BRadioButton allowAutoChgOverYesRB = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_YES_NAME);
			BRadioButton allowAutoChgOverNoRB = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_NO_NAME);
			// Each call installs fresh toggle commands whose label is the lexicon text looked up
			// from the button's current text.
			allowAutoChgOverYesRB.setCommand(new ToggleCommand(allowAutoChgOverYesRB, lx.getText(allowAutoChgOverYesRB.getText())), false, false);
			allowAutoChgOverNoRB.setCommand(new ToggleCommand(allowAutoChgOverNoRB, lx.getText(allowAutoChgOverNoRB.getText())), false, false);

			// Only one button of the pair is set selected here; the other is not explicitly
			// cleared in this method.
			if (configBean.getAllowAutoChangeover().getValue())
			{
				allowAutoChgOverYesRB.setSelected(true);
			}
			else
			{
				allowAutoChgOverNoRB.setSelected(true);
			}
			// Both buttons take the single enabled flag of the auto-changeover bean, so the pair
			// is always enabled or disabled together.
			allowAutoChgOverYesRB.setEnabled(configBean.getAllowAutoChangeover().getIsEnabled());
			allowAutoChgOverNoRB.setEnabled(configBean.getAllowAutoChangeover().getIsEnabled());

			BEnumDropDown wallModuleTypeDD = (BEnumDropDown) uiCreator.getWidgetById(WALL_MODULE_TYPE_NAME);
			// The same fill call is used for every enum drop-down, each time with no label.
			UIUtilityClass.fillEnumDropDown(wallModuleTypeDD, configBean.getWallModuleType(), (BLabel) null, lx);

			BEnumDropDown zioSysModeDD = (BEnumDropDown) uiCreator.getWidgetById(ZIO_SYS_MODE_NAME);
			UIUtilityClass.fillEnumDropDown(zioSysModeDD, configBean.getZioSystemMode(), (BLabel) null, lx);

			BEnumDropDown equipmentTypeDD = (BEnumDropDown) uiCreator.getWidgetById(EQUIPMENT_TYPE_NAME);
			UIUtilityClass.fillEnumDropDown(equipmentTypeDD, configBean.getEquipmentType(), (BLabel) null, lx);

			BEnumDropDown fanCommandDD = (BEnumDropDown) uiCreator.getWidgetById(FAN_COMMAND_OPTIONS_NAME);
			UIUtilityClass.fillEnumDropDown(fanCommandDD, configBean.getFanCommand(), (BLabel) null, lx);

			BEnumDropDown economizerTypeDD = (BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER_TYPE_NAME);
			UIUtilityClass.fillEnumDropDown(economizerTypeDD, configBean.getEconomizerType(), (BLabel) null, lx);

			BCheckBox setTimeDuringDownloadCB = (BCheckBox) uiCreator.getWidgetById(SET_TIME_DURING_DOWNLOAD_NAME);
			UIUtilityClass.setCheckBoxSelection(configBean.getSetTimeAtDownload(), setTimeDuringDownloadCB, null);

			BIntegerTextField cntrPwrUpDisableTimeTF = (BIntegerTextField) uiCreator.getWidgetById(POWER_UP_DISABLE_TIME_NAME);
			UIUtilityClass.setIntText(configBean.getCntrPwrUpDisableTime(), cntrPwrUpDisableTimeTF, null);

			BDayLightSavingFieldEditor daylightSavingsEditor = (BDayLightSavingFieldEditor) uiCreator.getWidgetById(DAYLIGHT_SAVINGS_NAME);

			UtilityClass.LOG.trace("Enable DLS: " + configBean.getDayLightSavings().getIsDayLightSavingsSelected().getValue());
			
			// The editor is loaded with a wrapper around the bean's own daylight-saving object;
			// load then reads it back through saveValue.
			daylightSavingsEditor.loadValue(new BDayLightSavings(configBean.getDayLightSavings()));

			BEnumDropDown zioEngineeringUnitDD = (BEnumDropDown) uiCreator.getWidgetById(ZIO_ENGINEERING_UNIT);
			UIUtilityClass.fillEnumDropDown(zioEngineeringUnitDD, configBean.getZioEngineeringUnit(), (BLabel) null, lx);

			BRadioButton clockFormat12RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_12_NAME);
			BRadioButton clockFormat24RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_24_NAME);
			clockFormat12RB.setCommand(new ToggleCommand(clockFormat12RB, lx.getText(clockFormat12RB.getText())), false, false);
			clockFormat24RB.setCommand(new ToggleCommand(clockFormat24RB, lx.getText(clockFormat24RB.getText())), false, false);

			// Any clock value other than hour_12, including a null value, selects the 24-hour
			// button.
			if (BZioClockFormatEnum.hour_12.equals(configBean.getZioClockFormat().getValue()))
			{
				clockFormat12RB.setSelected(true);
			}
			else
			{
				clockFormat24RB.setSelected(true);
			}
			// As with auto changeover, one enabled flag drives both clock buttons.
			clockFormat12RB.setEnabled(configBean.getZioClockFormat().getIsEnabled());
			clockFormat24RB.setEnabled(configBean.getZioClockFormat().getIsEnabled());

			BIntegerTextField contractorModePasswordTF = (BIntegerTextField) uiCreator.getWidgetById(CONTRACTOR_MODE_PASSWORD);
			// The extra argument 4 is the same width the focus-lost handler in startValidations
			// pads the password to.
			UIUtilityClass.setIntText(configBean.getContractorModePassword(), contractorModePasswordTF, null, 4);

		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * super.unload runs first, then the current widget state is sent to the server; the response
	 * is ignored, and the parent must be a BAscContainer.
	 */
	public void unload() throws StepContainerException
	{
		super.unload();

		final BAscContainer container = (BAscContainer) this.getParentContainer();
		
		new UIRequestHandler(1, container.getUiFwController(), container.getUiFwSessionId(), BAscContainer.LEXICON)
		{
			public final String getRequestUri()
			{
				return "cvahuWizard.UnloadConfiguration";
			}

			public final void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// The request already holds a "Configuration" bean; populateBean overwrites its
				// fields from the widgets.
				BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) request.getBean("Configuration");
				populateBean(configBean);
			}

			public final void handleResponseData(IUIFwResponse response)
			{
			}
		}.submitRequest(this);
	}

	/**
	 * Reverse of populateWidgets: copies widget state into the given bean, normally the one inside
	 * an outgoing request. unload and every change handler call it, so each request carries the
	 * whole page and not only the field that changed. Exceptions are printed, leaving later fields
	 * of the bean as they were.
	 */
	protected void populateBean(BCvahuConfigurationBean configBean)
	{
		try
		{
			BajaUICreator uiCreator = getUiCreator();

			// Only the Yes button is passed in; the No button's state is not read when saving.
			BRadioButton allowAutoChgOverRB = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_YES_NAME);
			UIUtilityClass.copyBooleanBeanProperties(configBean.getAllowAutoChangeover(), allowAutoChgOverRB);

			BEnumDropDown equipmentTypeDD = (BEnumDropDown) uiCreator.getWidgetById(EQUIPMENT_TYPE_NAME);
			UIUtilityClass.copyEnumBeanProperties(configBean.getEquipmentType(), equipmentTypeDD);

			BEnumDropDown wallModuleTypeDD = (BEnumDropDown) uiCreator.getWidgetById(WALL_MODULE_TYPE_NAME);
			UIUtilityClass.copyEnumBeanProperties(configBean.getWallModuleType(), wallModuleTypeDD);

			BEnumDropDown zioSysModeDD = (BEnumDropDown) uiCreator.getWidgetById(ZIO_SYS_MODE_NAME);
			UIUtilityClass.copyEnumBeanProperties(configBean.getZioSystemMode(), zioSysModeDD);

			BEnumDropDown fanCommandDD = (BEnumDropDown) uiCreator.getWidgetById(FAN_COMMAND_OPTIONS_NAME);
			UIUtilityClass.copyEnumBeanProperties(configBean.getFanCommand(), fanCommandDD);

			BEnumDropDown economizerTypeDD = (BEnumDropDown) uiCreator.getWidgetById(ECONOMIZER_TYPE_NAME);
			UIUtilityClass.copyEnumBeanProperties(configBean.getEconomizerType(), economizerTypeDD);

			BCheckBox setTimeAtDownloadCB = (BCheckBox) uiCreator.getWidgetById(SET_TIME_DURING_DOWNLOAD_NAME);
			UIUtilityClass.copyBooleanBeanProperties(configBean.getSetTimeAtDownload(), setTimeAtDownloadCB);

			BIntegerTextField cntrPwrUpDisableTimeTF = (BIntegerTextField) uiCreator.getWidgetById(POWER_UP_DISABLE_TIME_NAME);
			UIUtilityClass.copyIntegerBeanProperties(configBean.getCntrPwrUpDisableTime(), cntrPwrUpDisableTimeTF);

			BDayLightSavingFieldEditor daylightSavingsEditor = (BDayLightSavingFieldEditor) uiCreator.getWidgetById(DAYLIGHT_SAVINGS_NAME);
			// The editor's value is stored as a newCopy, so the bean does not share an object with
			// the editor.
			IDayLightSavings daylightSavingsTEMP = (IDayLightSavings) daylightSavingsEditor.saveValue();
			configBean.setDayLightSavings((BDayLightSavingBean) (daylightSavingsTEMP.getDayLightSavingBean()).newCopy());

			BEnumDropDown zioEngineeringUnitDD = (BEnumDropDown) uiCreator.getWidgetById(ZIO_ENGINEERING_UNIT);
			UIUtilityClass.copyEnumBeanProperties(configBean.getZioEngineeringUnit(), zioEngineeringUnitDD);

			BRadioButton clockFormat12RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_12_NAME);
			BRadioButton clockFormat24RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_24_NAME);
			// If neither clock button is selected, the bean keeps whatever clock value it already
			// had.
			if (clockFormat12RB.isSelected())
			{
				configBean.getZioClockFormat().setValue(BZioClockFormatEnum.hour_12);
			}
			else if (clockFormat24RB.isSelected())
			{
				configBean.getZioClockFormat().setValue(BZioClockFormatEnum.hour_24);
			}
			// Enabled and visible flags are taken from the 12-hour button alone and stand for the
			// pair.
			configBean.getZioClockFormat().setIsEnabled(clockFormat12RB.getEnabled());
			configBean.getZioClockFormat().setIsVisible(clockFormat12RB.getVisible());

			BIntegerTextField contractorPasswordTF = (BIntegerTextField) uiCreator.getWidgetById(CONTRACTOR_MODE_PASSWORD);
			UIUtilityClass.copyIntegerBeanProperties(configBean.getContractorModePassword(), contractorPasswordTF);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Listens to the daylight-saving editor and, on its selection-changed topic, sends the edited
	 * values to the operation chosen from the changed sub-widget. On success it reloads the editor
	 * from the response and records the values in daylightSavingsDetails; on error it reloads the
	 * editor from daylightSavingsDetails.
	 */
	class DLSSubscriber extends AXSubscriber
	{
		/**
		 * Held on the subscriber so the anonymous handler's methods can read which sub-widget
		 * changed and its new value.
		 */
		private BDayLightSavingEvent dlsDetails;

		DLSSubscriber()
		{

		}

		public void event(BComponentEvent event)
		{
			// Only events with id 5 whose slot is the editor's SELECTIONCHANGED topic are handled;
			// all other component events are ignored.
			if (event.getId() == 5 && event.getSlotName().equals(BDayLightSavingFieldEditor.SELECTIONCHANGED.getName()))
			{
				dlsDetails = (BDayLightSavingEvent) event.getValue();
				BDayLightSavingFieldEditor dlsEditor = (BDayLightSavingFieldEditor) getUiCreator().getWidgetById(DAYLIGHT_SAVINGS_NAME);
				try
				{
					// Snapshot of the editor at the moment of the change, stored on the handler as
					// "DLSBean" below.
					IDayLightSavings dlsBeanTemp = (IDayLightSavings) dlsEditor.saveValue();
					BDayLightSavingBean dlsBean = dlsBeanTemp.getDayLightSavingBean();

					UtilityClass.LOG.trace("dlsBean: " + dlsBean);

					final BUIFWContainer container = (BUIFWContainer) getParentContainer();
					UIRequestHandler requestHandler = new UIRequestHandler(3, container.getUiFwController(), container
							.getUiFwSessionId(), lx)
					{
						public final void handleResponseData(IUIFwResponse response)
						{
							// Step modifications are reported before the editor is reloaded from
							// the response.
							fireStepModified(response);

							BDayLightSavingFieldEditor dlsEditor = (BDayLightSavingFieldEditor) getUiCreator().getWidgetById(DAYLIGHT_SAVINGS_NAME);
							BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) response.getBean("Configuration");

							UtilityClass.LOG.trace("handleResponseData:configBeanNew:" + configBean);

							// The editor gets a copy of the server's values while
							// daylightSavingsDetails is updated too, so a later failed change
							// restores to this accepted state.
							dlsEditor.loadValue(new BDayLightSavings((BDayLightSavingBean) ((configBean.getDayLightSavings()).newCopy())));
							daylightSavingsDetails.copyFrom(configBean.getDayLightSavings());
							// Fire view modified on the daylight savings editor.
							BLayoutUtil.setViewModified(dlsEditor);

						}

						public final void populateRequestData(IUIFwRequest request) throws StepContainerException
						{
							// Populating config bean
							BCvahuConfigurationBean configBeanNew = new BCvahuConfigurationBean();

							// Reads the snapshot stored with put just before submitRequest.
							BDayLightSavingBean dlsBeanTemp = (BDayLightSavingBean) get("DLSBean");
							configBeanNew.setDayLightSavings((BDayLightSavingBean) (dlsBeanTemp.newCopy()));

							// A check-box change is sent as a boolean holding the new enabled
							// flag; any other sub-widget is sent as an enum built from a copy of
							// its value.
							if (dlsDetails.getWidgetName().equals("CheckBox"))
							{
								BHonBoolean addHBoolean = new BHonBoolean();
								addHBoolean.setValue(dlsDetails.getDayLightSavingsEnabled());
								request.addBean("ChangedBean", addHBoolean);
							}
							else
							{
								request.addBean("ChangedBean", new BHonEnum((BEnum) dlsDetails.getWidget().newCopy()));
							}

							// Despite its name, "ChangedBeanName" carries a fresh configuration
							// bean whose only filled part is the daylight-saving snapshot.
							request.addBean("ChangedBeanName", configBeanNew);

							// populateBean fills the whole page, then its daylight-saving part is
							// overwritten with a copy of the "DLSBean" snapshot, the same object
							// getRequestUri edits for a check-box change.
							BCvahuConfigurationBean configBeanTemp = (BCvahuConfigurationBean) request.getBean("Configuration");
							populateBean(configBeanTemp);

							configBeanTemp.setDayLightSavings((BDayLightSavingBean) (dlsBeanTemp.newCopy()));

							UtilityClass.LOG.trace("populateRequestData:configBeanNew:" + configBeanTemp);
						}

						// Chooses the server operation from the sub-widget name, e.g. "start_day"
						// gives the start-day operation. The check-box case also writes the new
						// enabled flag into the "DLSBean" snapshot; any unrecognised name returns
						// null.
						public final String getRequestUri()
						{
							String widgetName = dlsDetails.getWidgetName();
							BDayLightSavingBean dlsBean = (BDayLightSavingBean) get("DLSBean");

							if ("CheckBox".equals(widgetName))
							{
								dlsBean.getIsDayLightSavingsSelected().setValue(dlsDetails.getDayLightSavingsEnabled());
								return "cvahuWizard.Configurarion.OnChangeOfEnableDLS";

							}
							else if ("start_month".equals(widgetName))
							{
								dlsBean.getStartMonth().setValue(dlsBean.getStartMonth().getValue());
								return "cvahuWizard.Configurarion.OnChangeOfDLSStartMonth";

							}
							else if ("start_day".equals(widgetName))
							{
								dlsBean.getStartDay().setValue(dlsBean.getStartDay().getValue());
								return "cvahuWizard.Configurarion.OnChangeOfDLSStartDay";

							}
							else if ("end_month".equals(widgetName))
							{
								dlsBean.getEndMonth().setValue(dlsBean.getEndMonth().getValue());
								return "cvahuWizard.Configurarion.OnChangeOfDLSEndMonth";
							}
							else if ("end_day".equals(widgetName))
							{
								dlsBean.getEndDay().setValue(dlsBean.getEndDay().getValue());
								return "cvahuWizard.Configurarion.OnChangeOfDLSEndDay";
							}

							return null;
						}

						// On error the user's change is discarded: the editor is reloaded with a
						// copy of the last accepted values, so daylightSavingsDetails itself is
						// never handed to the editor.
						protected final void handleError(IUIFwResponse response)
						{
							BDayLightSavingFieldEditor dlsEditor = (BDayLightSavingFieldEditor) getUiCreator().getWidgetById(DAYLIGHT_SAVINGS_NAME);
							dlsEditor.loadValue(new BDayLightSavings((BDayLightSavingBean) ((daylightSavingsDetails).newCopy())));
						}

					};

					// The snapshot must be stored before submitRequest, since populateRequestData
					// and getRequestUri read it by this key.
					requestHandler.put("DLSBean", dlsBean);
					requestHandler.submitRequest(BCvahuConfigurationPane.this);

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Sends a drop-down change to the server operation named by reqPath and redraws all widgets
	 * from the response, both on success and on error, so dependent fields follow the server's
	 * rules.
	 */
	class ExecuteEnumRulesSubscriber extends EnumDropDownSubscriber
	{
		private BEnumDropDown ddRefEnum;

		private String reqPathENum;

		/**
		 * This form leaves ddRefEnum and reqPathENum null; startValidations only uses the
		 * two-argument form.
		 */
		public ExecuteEnumRulesSubscriber(final BEnumDropDown ddRefEnum)
		{
			super(ddRefEnum);
			initialize();
		}

		public ExecuteEnumRulesSubscriber(final BEnumDropDown ddRef, final String reqPath)
		{
			super(ddRef);
			// initialize runs before the assignments, so the given drop-down and path are what the
			// fields end up holding.
			initialize();

			this.ddRefEnum = ddRef;
			this.reqPathENum = reqPath;

		}

		private final void initialize()
		{
			ddRefEnum = null;
			reqPathENum = null;
		}

		public void actionPerformed(BWidgetEvent event)
		{
			final BUIFWContainer container = (BUIFWContainer) getParentContainer();

			try
			{
				UIRequestHandler requestHandler = new UIRequestHandler(3, container.getUiFwController(), container.getUiFwSessionId(), lx)
				{
					public final void handleResponseData(IUIFwResponse response)
					{
						try
						{
							// Step modifications are reported before the widgets are redrawn, then
							// the drop-down is marked modified.
							fireStepModified(response);
							BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) response.getBean("Configuration");
							populateWidgets(configBean);
							BLayoutUtil.setViewModified(ddRefEnum);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					// After the default error handling, the widgets are reset from the response's
					// configuration, so the page shows the server's values instead of the rejected
					// choice.
					protected final void handleError(IUIFwResponse response)
					{
						super.handleError(response);

						BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) response.getBean("Configuration");
						populateWidgets(configBean);
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException
					{
						// The changed value goes into "ChangedBean" first, then the full page is
						// copied into the request's configuration.
						UIUtilityClass.copyEnumBeanProperties((BHonEnum) request.getBean("ChangedBean"), ddRefEnum);

						BCvahuConfigurationBean configBeanTemp = (BCvahuConfigurationBean) request.getBean("Configuration");
						populateBean(configBeanTemp);
					}

					public final String getRequestUri()
					{
						return reqPathENum;
					}
				};

				requestHandler.submitRequest(BCvahuConfigurationPane.this);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Keeps the two clock buttons mutually exclusive by hand, then sends the chosen format to the
	 * server. The response only marks the clicked button modified; widgets are not redrawn and no
	 * step change is reported.
	 */
	class ZioClockFormatSubscriber extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			BWidget widget = event.getWidget();
			final BajaUICreator uiCreator = getUiCreator();

			BRadioButton clock12RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_12_NAME);
			BRadioButton clock24RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_24_NAME);
			// If the event came from neither button, selection is left as it was but the request
			// is still sent.
			if (clock12RB == widget)
			{
				clock12RB.setSelected(true);
				clock24RB.setSelected(false);
			}
			if (clock24RB == widget)
			{
				clock12RB.setSelected(false);
				clock24RB.setSelected(true);
			}
			final BUIFWContainer container = (BUIFWContainer) getParentContainer();

			try
			{
				new UIRequestHandler(3, container.getUiFwController(), container.getUiFwSessionId(), lx)
				{
					public final void handleResponseData(IUIFwResponse response)
					{
						try
						{
							BLayoutUtil.setViewModified(widget);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException
					{
						// The request's "ChangedBean" is an enum bean that receives the selected
						// format before the whole page is copied.
						BHonEnum bean = (BHonEnum) request.getBean("ChangedBean");

						BRadioButton clockFormat12RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_12_NAME);
						BRadioButton clockFormat24RB = (BRadioButton) uiCreator.getWidgetById(ZIO_CLOCK_FORMAT_24_NAME);
						if (clockFormat12RB.isSelected())
						{
							bean.setValue(BZioClockFormatEnum.hour_12);
						}
						else if (clockFormat24RB.isSelected())
						{
							bean.setValue(BZioClockFormatEnum.hour_24);
						}
						// As in populateBean, the 12-hour button's enabled and visible flags stand
						// for the pair.
						bean.setIsEnabled(clockFormat12RB.getEnabled());
						bean.setIsVisible(clockFormat12RB.getVisible());

						BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) request.getBean("Configuration");
						populateBean(configBean);
					}

					public final String getRequestUri()
					{
						return "cvahuWizard.OnChangeOfZioClockFormat";
					}

				}.submitRequest(BCvahuConfigurationPane.this);
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same pattern as the clock subscriber for the auto-changeover Yes/No pair: forces exclusive
	 * selection, then sends the change and only marks the clicked widget modified on success.
	 */
	class AllowAutoChangeOverSubscriber extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent event)
		{
			BWidget widget = event.getWidget();
			final BajaUICreator uiCreator = getUiCreator();

			BRadioButton radioButtonYes = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_YES_NAME);
			BRadioButton radioButtonNo = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_NO_NAME);
			if (radioButtonYes == widget)
			{
				radioButtonYes.setSelected(true);
				radioButtonNo.setSelected(false);
			}
			if (radioButtonNo == widget)
			{
				radioButtonYes.setSelected(false);
				radioButtonNo.setSelected(true);
			}
			final BUIFWContainer container = (BUIFWContainer) getParentContainer();

			try
			{
				new UIRequestHandler(3, container.getUiFwController(), container.getUiFwSessionId(), lx)
				{
					public final void handleResponseData(IUIFwResponse response)
					{
						try
						{
							BLayoutUtil.setViewModified(widget);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}

					public final void populateRequestData(IUIFwRequest request) throws StepContainerException
					{
						BHonBoolean addHBoolean = (BHonBoolean) request.getBean("ChangedBean");

						BRadioButton radioButtonYesTemp = (BRadioButton) uiCreator.getWidgetById(ALLOW_AUTO_CHG_OVR_YES_NAME);
						// Only the Yes button's state is copied into the boolean "ChangedBean"; No
						// is implied when Yes is not selected.
						UIUtilityClass.copyBooleanBeanProperties(addHBoolean, radioButtonYesTemp);
						BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) request.getBean("Configuration");
						populateBean(configBean);
					}

					public final String getRequestUri()
					{
						return "cvahuWizard.OnChangeOfAllowAutoChangeOverAction";
					}

				}.submitRequest(BCvahuConfigurationPane.this);
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * Attaches every change listener after the superclass has set up its own validations.
	 * Drop-down listeners subscribe to each drop-down's list rather than the drop-down itself. The
	 * power-up time and password fields are only registered for view-modified tracking, while the
	 * set-time check box also gets a listener that sends a request.
	 */
	public void startValidations()
	{
		super.startValidations();

		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(WALL_MODULE_TYPE_NAME)),
				"cvahuWizard.OnChangeWallModuleType").subscribe(((BEnumDropDown) getUiCreator().getWidgetById(WALL_MODULE_TYPE_NAME)).getList());

		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(ZIO_SYS_MODE_NAME)), "cvahuWizard.OnChangeOfSysMode")
				.subscribe(((BEnumDropDown) getUiCreator().getWidgetById(ZIO_SYS_MODE_NAME)).getList());
		
		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(EQUIPMENT_TYPE_NAME)), "cvahuWizard.OnChangeOfEquipType")
				.subscribe(((BEnumDropDown) getUiCreator().getWidgetById(EQUIPMENT_TYPE_NAME)).getList()); 
		
		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(FAN_COMMAND_OPTIONS_NAME)), "cvahuWizard.OnChangeOfFanCmd")
				.subscribe(((BEnumDropDown) getUiCreator().getWidgetById(FAN_COMMAND_OPTIONS_NAME)).getList());
		
		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(ECONOMIZER_TYPE_NAME)), "cvahuWizard.OnChangeOfEconType")
				.subscribe(((BEnumDropDown) getUiCreator().getWidgetById(ECONOMIZER_TYPE_NAME)).getList());
		
		new ExecuteEnumRulesSubscriber(((BEnumDropDown) getUiCreator().getWidgetById(ZIO_ENGINEERING_UNIT)), "cvahuWizard.OnChangeOfZioEnggUnits")
				.subscribe(((BEnumDropDown) getUiCreator().getWidgetById(ZIO_ENGINEERING_UNIT)).getList());

		// One subscriber instance serves both buttons and tells them apart by the event's widget.
		AllowAutoChangeOverSubscriber allowAutoChangeOverSubscriber = new AllowAutoChangeOverSubscriber();
		allowAutoChangeOverSubscriber.subscribe(getUiCreator().getWidgetById(ALLOW_AUTO_CHG_OVR_YES_NAME));
		allowAutoChangeOverSubscriber.subscribe(getUiCreator().getWidgetById(ALLOW_AUTO_CHG_OVR_NO_NAME));

		ZioClockFormatSubscriber clockSubscriber = new ZioClockFormatSubscriber();
		clockSubscriber.subscribe(getUiCreator().getWidgetById(ZIO_CLOCK_FORMAT_12_NAME));
		clockSubscriber.subscribe(getUiCreator().getWidgetById(ZIO_CLOCK_FORMAT_24_NAME));

		// These three widgets have no listener that sends a request when they change; their values
		// reach the server through populateBean on the next request or on unload.
		BLayoutUtil.registerForViewModified(getUiCreator().getWidgetById(POWER_UP_DISABLE_TIME_NAME));
		BLayoutUtil.registerForViewModified(getUiCreator().getWidgetById(SET_TIME_DURING_DOWNLOAD_NAME));
		BLayoutUtil.registerForViewModified(getUiCreator().getWidgetById(CONTRACTOR_MODE_PASSWORD));


		// Sends the set-time check box state as a boolean "ChangedBean" along with the whole page,
		// then reports step changes and redraws every widget from the response.
		new AXSubscriber()
		{
			public final void actionPerformed(BWidgetEvent event)
			{
				final BUIFWContainer container = (BUIFWContainer) getParentContainer();

				try
				{
					UIRequestHandler requestHandler = new UIRequestHandler(3, container.getUiFwController(), container.getUiFwSessionId(),
							lx)
					{
						public final void handleResponseData(IUIFwResponse response)
						{
							fireStepModified(response);

							BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) response.getBean("Configuration");

							populateWidgets(configBean);
						}

						public final void populateRequestData(IUIFwRequest request) throws StepContainerException
						{
							BHonBoolean addHBoolean = new BHonBoolean();
							addHBoolean.setValue(((BCheckBox) getUiCreator().getWidgetById(SET_TIME_DURING_DOWNLOAD_NAME)).getSelected());
							request.addBean("ChangedBean", addHBoolean);
							BCvahuConfigurationBean configBean = (BCvahuConfigurationBean) request.getBean("Configuration");

							populateBean(configBean);
						}

						public final String getRequestUri()
						{
							return "cvahuWizard.Configuration.SetTimeDuringDownload";
						}
					};

					requestHandler.submitRequest(BCvahuConfigurationPane.this);
				}

				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		}.subscribe(getUiCreator().getWidgetById(SET_TIME_DURING_DOWNLOAD_NAME));
		
		
		// When the password field loses focus, its trimmed text is parsed and, if not negative,
		// left-padded with zeros to four digits, e.g. " 7 " becomes "0007"; negative numbers stay
		// as typed.
		new WidgetSubscriber()
		{

			public void focusLost(BFocusEvent event)
			{
				BIntegerTextField contractorModePassword = (BIntegerTextField) getUiCreator().getWidgetById(CONTRACTOR_MODE_PASSWORD);
				
				String password = contractorModePassword.getText().trim();
				int pswd = Integer.parseInt(password);
			
				if(pswd >= 0)
				{
					password = TextUtil.padZeros(password, 4);
					contractorModePassword.setText(password);
				}
			}
			
		}.subscribe(getUiCreator().getWidgetById(CONTRACTOR_MODE_PASSWORD));

		// Registered last, after the other listeners, on the daylight-saving editor.
		DLSSubscriber dlsSubscriber = new DLSSubscriber();
		dlsSubscriber.subscribe(getUiCreator().getWidgetById(DAYLIGHT_SAVINGS_NAME));
	}

	/**
	 * Reads "DeviceConfigBean" from the response's session, asks the container which step indexes
	 * it makes modified, and fires that list on this pane's own step. The parent must be a
	 * BCvahuContainer here, on top of the other container casts in this class.
	 */
	private final void fireStepModified(IUIFwResponse response)
	{
		// Tell the container which steps have been modified.
		BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");

		final BCvahuContainer container = (BCvahuContainer) this.getParentContainer();
		final int[] modifiedSteps = container.getModifiedSteps(bean);
		container.getStep(this.getPaneName()).fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}

	/*
	 * Static variables
	 */
	static Class typeClass;

	/**
	 * Loads a class by name and, when appendError is false, returns its component type; the static
	 * block passes an array class name, so it receives this pane's class. A missing class is
	 * rethrown as NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String className, boolean appendError)
	{
		try
		{
			java.lang.Class c = java.lang.Class.forName(className);
			if (!appendError)
			{
				c = c.getComponentType();
			}
			return c;
		}
		catch (ClassNotFoundException e)
		{
			String s = e.getMessage();
			throw new NoClassDefFoundError(s);
		}
	}

	/**
	 * Caches the class in typeClass and registers it with Sys.loadType to obtain TYPE once, when
	 * the class is first initialised.
	 */
	static
	{
		Class c = typeClass;
		if (c == null)
		{
			typeClass = (c = loadClass("[Lcom.honeywell.ascot.panes.BCvahuConfigurationPane;", false));
		}
		TYPE = Sys.loadType(c);
	}

	/**
	 * Called from the constructor, so lx and daylightSavingsDetails are set before load or any
	 * listener can use them.
	 */
	private final void initLocals()
	{
		lx = BCvahuContainer.LX;
		daylightSavingsDetails = new BDayLightSavingBean();

	}

	public BCvahuConfigurationPane()
	{
		initLocals();
	}

}
