/*
 * Drives one schedule step of a wizard. The widgets are looked up by name, and a local
 * BScheduleBean (schedBean) holds the schedule state. Each change the user makes is sent to the
 * server through a UIRequestHandler, and the response overwrites schedBean and repaints the
 * widgets. load() builds the day editor on first use and then requests the current schedule.
 * unload() refuses to leave while the selected day has edits that were not applied, and otherwise
 * sends schedBean back. Edits to a day reach schedBean only through applyEvent, the copy, paste
 * and delete menu commands, or a .sch file import.
 */
package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleEventBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.dataExport.ScheduleExporter;
import com.honeywell.ascot.dataImport.ScheduleImporter;
import com.honeywell.ascot.enums.BLocalScheduleTypeEnum;
import com.honeywell.ascot.util.ValidatorUtil;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.beans.IScheduleDay;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BScheduleFE;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;

import java.util.Map;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.file.IFileFilter;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.file.BFileChooser;
import javax.baja.util.Lexicon;

public class BScheduleTab extends BPaneBase
{
	/**
	 * Lexicon taken from BUIFWContainer.LX; it is passed to every UIRequestHandler and used for
	 * the import and export success messages.
	 */
	private Lexicon lx;
	private BWidget wdgtSchedulePane;
	private BButton btnLoadSchedule;
	private BButton btnSaveSchedule;
	private BEnumDropDown ddLocalScheduleType;
	private BEnumDropDown ddOverrideBtnBehavior;
	private BEnumDropDown ddStandbyModeOperation;
	private BScheduleFE scheduleFE;
	private BIntegerTextField tfOverrideDuration;
	/**
	 * Tag of the override button behavior last shown by populateWidgets; the dropdown is reset to
	 * its lexicon text when a change is refused.
	 */
	private String oldOverrideBtnBehavior;
	/**
	 * Tag of the standby mode operation last shown by populateWidgets, used the same way to undo a
	 * refused selection.
	 */
	private String oldStandByModeOpn;
	private BLabel lblLocalScheduleType;
	/**
	 * Entries are keyed by an escaped slot path, so ModifiedSubscriber can test for an existing
	 * key before adding one.
	 */
	private BVector modifiedParams;
	private BMenu scheduleCopyMenu;
	/**
	 * Index of the day chosen with Copy; -1 means nothing has been copied, and Paste then does
	 * nothing.
	 */
	private int copiedSchedule;
	/**
	 * Set to true after an applyEvent response and cleared by load; it has the same name as the
	 * isScheduleModified() method but is a separate state. The field tracks applied edits, the
	 * method tracks pending ones.
	 */
	private boolean isScheduleModified;
	/**
	 * Set by any event from the override duration field and cleared at each load.
	 */
	private boolean stepModified;
	/**
	 * Local copy of the schedule. It is replaced by the load and applyEvent responses, copied into
	 * by import and the enum-change responses, and used by populateBean as the base for every
	 * outgoing bean.
	 */
	private BScheduleBean schedBean;

	public BScheduleTab()
	{
		// Only fields that don't need widgets are set here; the widget fields stay null until
		// makeStaticReferences runs.
		initLocals();
	}

	private void initLocals()
	{
		lx = BUIFWContainer.LX;
		modifiedParams = new BVector();
		scheduleCopyMenu = new BMenu();
		copiedSchedule = -1;
		isScheduleModified = false;
		schedBean = new BScheduleBean();
	}

	/**
	 * Provide the bounds of the Schedule Front end.
	 */
	public static final int SCHEDULEFE_X = 10;
	public static final int SCHEDULEFE_Y = 26;
	public static final int SCHEDULEFE_WIDTH = 500;
	public static final int SCHEDULEFE_HEIGHT = 350;

	/**
	 * Returns the type of this tab.
	 *
	 * @return type of this tab.
	 */
	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Read by LocalScheduleTypeSubscriber as the URI of its request.
	 */
	public String getLocalScheduleTypeURI()
	{
		return "wizard.Schedule.OnChangeOfLocalSchedule";
	}

	public String getAllowScheduleEditURI()
	{
		return "wizard.Schedule.OnClickOfAllowScheduleEditByZio";
	}

	public String getOverideButtonBehaviorURI()
	{
		return "wizard.Schedule.ChangeOfOverrideButtonBehavior";
	}

	public String getStandbyModeOperationURI()
	{
		return "wizard.Schedule.ChangeOfStandbyModeOperation";
	}

	/**
	 * Tracks modifications of the override duration field.
	 */
	class ModifiedSubscriber extends AXSubscriber
	{
		public ModifiedSubscriber()
		{
		}

		/**
		 * Records the override duration as a modified parameter and marks the step as modified.
		 */
		public void modified(BWidgetEvent event)
		{
			super.modified(event);

			// The key is added only if it is absent, so repeated edits leave one entry. Events
			// from any widget still mark the step as modified.
			if (event.getWidget() == tfOverrideDuration && modifiedParams.get(
					SlotPath.escape("Schedule.OverrideDuration")) == null)
			{
				modifiedParams.add(
						SlotPath.escape("Schedule.OverrideDuration"),
						BString.make("Schedule.OverrideDuration"));
			}

			stepModified = true;
		}
	}

	/**
	 * Runs a .sch file import from the load button, asking for confirmation first when the
	 * schedule already carries changes.
	 */
	class LoadScheduleSubscriber extends WidgetSubscriber
	{
		public LoadScheduleSubscriber()
		{
		}

		public void actionPerformed(BWidgetEvent event)
		{
			try
			{
				boolean isReplace = false;
				int btnPressed = 8;
				
				{
					// The field covers events applied since load; the method covers edits still
					// pending in the editor. Either one makes the user confirm the replacement.
					if (isScheduleModified
							|| isScheduleModified())
					{
						isReplace = true;
						btnPressed = BAXDialog.confirm(
								BScheduleTab.this,
								BScheduleTab.TYPE.getModule().getLexicon().getText(
										"warning.replace.existing.schedule.configuration"));
					}
					
					// A confirm result of 4 opens the import, and 8 returns. Any other result ends
					// the handler without doing anything.
					if (isReplace)
					{
						if (btnPressed == 4)
						{
							showScheduleImportDialog(event);
						}
						else if (btnPressed == 8)
						{
							return;
						}
					}
					else if (!isScheduleModified())
					{
						showScheduleImportDialog(event);
					}
				}

			}
			catch (LocalizableRuntimeException e)
			{
				BAXDialog.error(
						BScheduleTab.this,
						UIUtilityClass.getLexicon().get(e.getLexiconKey()));
				e.printStackTrace();
			}
			catch (Exception e)
			{
				BAXDialog.error(
						BScheduleTab.this,
						getLexicon().get("import_invalid_file_exception_schedule_holiday"));
			}
		}
		
		/**
		 * Lets the user pick a .sch file, then loads every day from it into the editor and into
		 * schedBean. Each day is recorded as a modified parameter in the session.
		 */
		private void showScheduleImportDialog(BWidgetEvent event)
			throws Exception
		{
			ScheduleImporter importer = new ScheduleImporter();
			BIFile importFile = null;
			BOrd inputFileOrd = null;
			BFileChooser fc = BFileChooser.makeOpen(event.getWidget());
			fc.handleEscape();
			fc.handleEnter();
			// The filter only limits what the chooser lists; a typed name can still lack the
			// extension, which the check below catches.
			fc.addFilter(new IFileFilter()
			{
				public boolean accept(BIFile file)
				{
					if (file.getFileName().endsWith(".sch"))
					{
						return true;
					}
					else
					{
						return false;
					}
				}

				public String getDescription(Context cx)
				{
					return ".sch";
				}
			});
			
			String bajahomePath = Sys.getBajaHome().getAbsolutePath();
			// Backslashes become forward slashes so the absolute path fits after "local:|file:/"
			// in the ord. The chooser opens at the Baja home directory.
			bajahomePath = bajahomePath.replace('\\', '/');
			fc.setCurrentDirectory(BOrd.make("local:|file:/" + bajahomePath));
			inputFileOrd = fc.show();
			
			// A non-null ord without the .sch ending is rejected. A null ord skips both branches,
			// so nothing is imported.
			if(inputFileOrd != null && ! ( inputFileOrd.encodeToString().endsWith(".sch") ) )
			{
				BAXDialog.error(
						BScheduleTab.this,
						UIUtilityClass.getLexicon().get("schedule.invalid.file.extension"));
				return;
			}
			
			if (inputFileOrd != null)
			{
				BScheduleBean bsb = new BScheduleBean();
				BScheduleSummaryBean importedBean = importer.importSchedule(inputFileOrd);
				// The imported day at the editor's current index is shown first, keeping the
				// visible day in step with the file.
				int selectedDayIndex = scheduleFE.getSelectedIndex();
				BScheduleDayBean selectedDay = importedBean.getScheduleProperty(selectedDayIndex);
				updateDayEvents(selectedDayIndex, selectedDay);
				
				// The local schedule type is forced to Custom_Schedule, since the days now come
				// from a file rather than from a predefined type.
				UIUtilityClass.fillEnumDropDown(ddLocalScheduleType, new BHonEnum(BLocalScheduleTypeEnum.Custom_Schedule),
						(BLabel) null, Sys.getModuleForClass(BScheduleTab.class).getLexicon());
				importedBean.setIsEnabled(true);
				
				bsb.setSummaryBean(importedBean);

				// updateScheduleSummary loads all eight days into the editor and then selects
				// index 0. The copy into schedBean makes the imported days the state that later
				// requests send.
				updateScheduleSummary(importedBean);
				schedBean.copyFrom(bsb);
				
				BAXDialog.message(BScheduleTab.this, lx.get("Schedule.ImportSuccess"));
				
				IUIFwSession uiFwSession = ((BUIFWContainer) ((BPaneBase) getParentContainer()).getParentContainer()).getFwSession();
				BAscotBean uiFwDCB = (BAscotBean) uiFwSession.getBean("DeviceConfigBean");
				BAscotBean scheduleDay;
				
				BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) uiFwSession.getBean("ModifiedParamsInfo");
                                
                                // Set the modified parameter slotpath
				String key = "";
				// Adds one modified-parameter reference for each day index 0 through 7. Each
				// reference is the summary bean's ref, "_", and the day's display name; for
				// example, ref R and name N give "R_N".
				for (int i = 0; i < 8; i ++)
				{
					BScheduleDayBean day = bsb.getSummaryBean().getScheduleProperty(i);
                                        String dayOfWeek = day.getDisplayName(null);
					scheduleDay = (BAscotBean)uiFwDCB.getParam("Schedule.ScheduleBean.SummaryBean");
                                        String paramRef = scheduleDay.getBeanRef() + "_" + dayOfWeek;
                                        modifiedParamsBean.addModifiedParam(paramRef);
				}
				
				// An action event is fired on the editor so its subscribers see the new days.
				scheduleFE.fireActionPerformed(new BWidgetEvent(2, scheduleFE));
			}
		}
	}

	/**
	 * Exports the local schedule to a .sch file chosen from the save button.
	 */
	class SaveScheduleSubscriber extends WidgetSubscriber
	{
		public SaveScheduleSubscriber()
		{
		}

		public void actionPerformed(BWidgetEvent event)
		{
			// Export is refused while the selected day has pending edits. populateBean starts from
			// schedBean, so those edits would be missing from the file.
			if(isScheduleModified())
			{
				BAXDialog.error(
						BScheduleTab.this,
						TYPE.getModule().getLexicon().get("WarningForApplyingEvent"));
				
				return;
			}
			
			try
			{
				BScheduleBean bsb = new BScheduleBean();
				BOrd inputFileOrd = null;
				populateBean(bsb);
				ScheduleExporter exporter = new ScheduleExporter();
				BIFile exportFile = null;
				BFileChooser fc = BFileChooser.makeSave(event.getWidget());
				// The chooser neither creates the file nor asks about overwriting; the existence
				// check further down asks instead.
				fc.setCreateFileOnSave(false);
				fc.setConfirmOverwrite(false);
				fc.handleEnter();
				fc.handleEscape();
				fc.addFilter(new IFileFilter()
				{
					public boolean accept(BIFile file)
					{
						if (file.getFileName().endsWith(".sch"))
						{
							return true;
						}
						else
						{
							return false;
						}
					}

					public String getDescription(Context cx)
					{
						return ".sch";
					}
				});


				String bajahomePath = Sys.getBajaHome().getAbsolutePath();
				bajahomePath = bajahomePath.replace('\\', '/');
				fc.setCurrentDirectory(BOrd.make("local:|file:/" + bajahomePath));
				fc.setDefaultFileName("ScheduleConfig.sch");
				inputFileOrd = fc.show();
				
				if(inputFileOrd == null)
				{
					BAXDialog.error(
							BScheduleTab.this,
							UIUtilityClass.getLexicon().getText("schedule.canceled.export"));
					return;
				}
				
				// Export is cancelled if the chosen file isn't directly inside the chooser's
				// current directory.
				if(!fc.getCurrentDirectory().equals(inputFileOrd.getParent()))
				{
					BAXDialog.error(
							BScheduleTab.this,
							UIUtilityClass.getLexicon().getText("schedule.canceled.export"));
					return;
				}
				
				// The extension is added when missing; for example, an ord ending "/Plan" becomes
				// "/Plan.sch".
				if(!inputFileOrd.encodeToString().endsWith(".sch"))
				{
					inputFileOrd = BOrd.make(inputFileOrd.encodeToString()+".sch");
				}
				
				String fileNameWithExtn = inputFileOrd.toString();
				// Takes the base name between the last slash and the last ".sch"; for example,
				// "local:|file:/home/ScheduleConfig.sch" gives "ScheduleConfig". That name must
				// pass ValidatorUtil.
				String fileName = fileNameWithExtn.substring(fileNameWithExtn.lastIndexOf("/")+1,fileNameWithExtn.lastIndexOf(".sch"));
				
				if(!ValidatorUtil.isValidFileName(fileName))
				{
					BAXDialog.error(
							BScheduleTab.this,
							UIUtilityClass.getLexicon().getText("schedule.canceled.export"));
					return;
				}
				
				String ordUri = inputFileOrd.toString();
				// Keeps what follows the last "file:"; for example, "local:|file:/home/a.sch"
				// gives "/home/a.sch", which is used to look for an existing file.
				String filePath = ordUri.substring(ordUri.lastIndexOf("file:") + "file:".length());
				
				if(BFileSystem.INSTANCE.findFile(new FilePath(filePath)) != null)
				{
					// A confirm result of 8 abandons the export; any other result overwrites the
					// file.
					if(8 == BAXDialog.confirm(
							BScheduleTab.this,
							UIUtilityClass.getLexicon().getText("schedule.confirm.file.overwrite")))
					{
						return;
					}
				}
				
				if (inputFileOrd != null)
				{
					exporter.exportSchedule(bsb, inputFileOrd);
					BAXDialog.message(BScheduleTab.this, lx.get("Schedule.ExportSuccess"));
				}

			}
			catch (LocalizableRuntimeException e)
			{
				BAXDialog.error(BScheduleTab.this, UIUtilityClass.getLexicon().get(e.getLexiconKey()));
			}
		}
	}


	/**
	 * Sends a change of the local schedule type to the server.
	 */
	class LocalScheduleTypeSubscriber extends EnumDropDownSubscriber
	{

		public LocalScheduleTypeSubscriber()
		{
			super(ddLocalScheduleType);
		}

		/**
		 * Handles a selection change of the local schedule type.
		 */
		public void actionPerformed(BWidgetEvent event)
		{
			// The request sends the local bean with the widget values laid over it, plus the
			// dropdown's choice as "ChangedBean". The response's ScheduleBean then replaces
			// schedBean and repaints every widget.
			BUIFWContainer uiFwCont = (BUIFWContainer)((BPaneBase) getParentContainer()).getParentContainer();

			try
			{
				UIRequestHandler handler = new UIRequestHandler(3,
						uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
				{
					public String getRequestUri()
					{
						return getLocalScheduleTypeURI();
					}

					public void handleResponseData(IUIFwResponse response)
					{
						// This response is read as "ScheduleBean" directly, while the two other
						// enum subscribers read it through the "Schedule" holiday bean.
						BScheduleBean schedBean1 = (BScheduleBean) response.getBean("ScheduleBean");

						// Copy to local bean
						schedBean.copyFrom(schedBean1);
						populateWidgets(schedBean1);

						BLayoutUtil.setViewModified(ddLocalScheduleType);
					}

					public void populateRequestData(IUIFwRequest requestData)
					{

						BScheduleHolidayBean schedule = (BScheduleHolidayBean) requestData.getBean("Schedule");

						// Copy property changes from screen to local bean
						BScheduleBean schedBean1 = schedule.getScheduleBean();
						// populateBean fills the request's bean in place, so the server receives
						// the current screen values.
						populateBean(schedBean1);

						BHonEnum bhe = (BHonEnum) requestData.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(bhe, ddLocalScheduleType);

					}
				};
				handler.submitRequest(BScheduleTab.this);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	/**
	 * Sends a change of the override button behavior to the server.
	 */
	class OverideButtonBehaviorSubscriber extends EnumDropDownSubscriber
	{

		/**
		 * Constructor.
		 */
		public OverideButtonBehaviorSubscriber()
		{
			super(ddOverrideBtnBehavior);
		}

		/**
		 * Handles a selection change of the override button behavior.
		 */
		public void actionPerformed(BWidgetEvent event)
		{
			try
			{
				// While the editor holds unapplied edits, the new choice is rejected and the
				// dropdown goes back to the last value populateWidgets showed, so it still matches
				// schedBean.
				if (isScheduleModified())
				{
					BAXDialog.error(
							BScheduleTab.this,
							BScheduleTab.TYPE.getModule().getLexicon().get("WarningForApplyingEvent"));
					ddOverrideBtnBehavior.getList().setSelectedItem(getLexicon().get(oldOverrideBtnBehavior));
					return;
				}
				else
				{
					BUIFWContainer uiFwCont = (BUIFWContainer)((BPaneBase) getParentContainer()).getParentContainer();

					// populateRequestData sends the screen state and the changed enum; the
					// response bean replaces schedBean and repaints the widgets.
					UIRequestHandler handler = new UIRequestHandler(3,
							uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
					{
						public String getRequestUri()
						{
							return getOverideButtonBehaviorURI();
						}

						public void handleResponseData(IUIFwResponse response)
						{
							BScheduleHolidayBean schedule = (BScheduleHolidayBean) response.getBean("Schedule");
							schedBean.copyFrom(schedule.getScheduleBean());
							populateWidgets(schedule.getScheduleBean());
							BLayoutUtil.setViewModified(ddOverrideBtnBehavior);
						}

						public void populateRequestData(IUIFwRequest requestData)
						{

							BScheduleHolidayBean schedule = (BScheduleHolidayBean) requestData.getBean("Schedule");

							// Copy property changes from screen to local bean
							populateBean(schedule.getScheduleBean());

							BHonEnum bhe = (BHonEnum) requestData.getBean("ChangedBean");
							UIUtilityClass.copyEnumBeanProperties(bhe, ddOverrideBtnBehavior);
						}
					};



					handler.submitRequest(BScheduleTab.this);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	class StandbyModeOperationSubscriber extends EnumDropDownSubscriber
	{

		/**
		 * Constructor.
		 */
		public StandbyModeOperationSubscriber()
		{
			super(ddStandbyModeOperation);
		}

		/**
		 * Handles a selection change of the standby mode operation.
		 */
		public void actionPerformed(BWidgetEvent event)
		{
			try
			{

				// Same guard as for the override button behavior: pending edits block the change
				// and restore the previous selection.
				if (isScheduleModified())
				{
					BAXDialog.error(
							BScheduleTab.this,
							BScheduleTab.TYPE.getModule().getLexicon().get("WarningForApplyingEvent"));
					ddStandbyModeOperation.getList().setSelectedItem(getLexicon().get(oldStandByModeOpn));
					return;
				}
				else
				{
					BUIFWContainer uiFwCont = (BUIFWContainer)((BPaneBase) getParentContainer()).getParentContainer();

					UIRequestHandler handler = new UIRequestHandler(3,
							uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
					{
						public String getRequestUri()
						{
							return getStandbyModeOperationURI();
						}

						public void handleResponseData(IUIFwResponse response)
						{
							BScheduleHolidayBean schedule = (BScheduleHolidayBean) response.getBean("Schedule");
							schedBean.copyFrom(schedule.getScheduleBean());
							populateWidgets(schedule.getScheduleBean());
							BLayoutUtil.setViewModified(ddStandbyModeOperation);
						}

						public void populateRequestData(IUIFwRequest requestData)
						{

							BScheduleHolidayBean schedule = (BScheduleHolidayBean) requestData.getBean("Schedule");

							// Copy property changes from screen to local bean
							populateBean(schedule.getScheduleBean());

							BHonEnum bhe = (BHonEnum) requestData.getBean("ChangedBean");
							UIUtilityClass.copyEnumBeanProperties(bhe, ddStandbyModeOperation);
						}
					};

					handler.submitRequest(BScheduleTab.this);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final BUIFWContainer getUIFWContainer()
	{
		// The framework container is this pane's parent's parent; the cast fails if the tab sits
		// in any other hierarchy.
		BUIFWContainer uiFwCont = (BUIFWContainer)((BPaneBase) getParentContainer()).getParentContainer();
		return uiFwCont;
	}

	/**
	 * makes static references to the accessible controls forming this BPane
	 * @param widgetMap
	 */
	public final void makeStaticReferences(Map widgetMap)
	{
		super.makeStaticReferences(widgetMap);

		// load uses wdgtSchedulePane and the dropdowns, so it depends on createPanes having run
		// here first.
		createPanes(widgetMap);
	}

	private void createPanes(Map widgetMap)
	{
		// Every widget is fetched by its key in the layout map. A missing key leaves the field
		// null, and the first call made on it fails.
		wdgtSchedulePane = (BWidget) widgetMap.get("container_schedule");
		btnLoadSchedule = (BButton) widgetMap.get("LoadSchedule");
		btnSaveSchedule = (BButton) widgetMap.get("SaveSchedule");
		ddOverrideBtnBehavior = (BEnumDropDown) widgetMap.get("OverrideButtonBehavior");
		ddStandbyModeOperation = (BEnumDropDown) widgetMap.get("StandbyModeOperation");
		tfOverrideDuration = (BIntegerTextField) widgetMap.get("OverrideDuration");
		ddLocalScheduleType = (BEnumDropDown) widgetMap.get("LocalScheduleType");
		lblLocalScheduleType = (BLabel) widgetMap.get("lbl_LocalScheduleType");
		// lblLocalScheduleType is used right after lookup, so the "lbl_LocalScheduleType" entry
		// must be present.
		lblLocalScheduleType.setFont(UIUtilityClass.FONTGROUPHEADING);

		/**
		 * Register Subscribers
		 */

		(new ModifiedSubscriber()).subscribe(tfOverrideDuration);
		(new LoadScheduleSubscriber()).subscribe(btnLoadSchedule);
		(new SaveScheduleSubscriber()).subscribe(btnSaveSchedule);
		(new LocalScheduleTypeSubscriber()).subscribe(ddLocalScheduleType.getList());
		(new OverideButtonBehaviorSubscriber()).subscribe(ddOverrideBtnBehavior.getList());
		(new StandbyModeOperationSubscriber()).subscribe(ddStandbyModeOperation.getList());
	}

	////////////    populateBean    /////////

	private void populateBean(BScheduleBean bean)
	{
		// Starts from a copy of schedBean, so the days and any other properties come from local
		// state. Override duration and the three enums are then overwritten with the widget
		// values. If an exception occurs, it is printed and the bean is left partly filled.
		try
		{
			bean.copyFrom(schedBean);
			UIUtilityClass.copyIntegerBeanProperties(bean.getOverrideDuration(), tfOverrideDuration);
			UIUtilityClass.copyEnumBeanProperties(bean.getLocalScheduleType(), ddLocalScheduleType);
			UIUtilityClass.copyEnumBeanProperties(bean.getOverrideBtnBehavior(), ddOverrideBtnBehavior);
			UIUtilityClass.copyEnumBeanProperties(bean.getStandbyModeOperation(), ddStandbyModeOperation);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	////////////    POPULATE SCREEN FROM BEAN    /////////////////
	private void populateWidgets(BScheduleBean bean)
	{
		try
		{
			// These tags are kept so that a refused enum change can restore the dropdown to what
			// this call showed.
			oldOverrideBtnBehavior = bean.getOverrideBtnBehavior().getValue().getTag();
			oldStandByModeOpn = bean.getStandbyModeOperation().getValue().getTag();
			UIUtilityClass.setIntText(bean.getOverrideDuration(), tfOverrideDuration, null);
			UIUtilityClass.fillEnumDropDown(ddLocalScheduleType, bean.getLocalScheduleType(), (BLabel) null,
					Sys.getModuleForClass(BScheduleTab.class).getLexicon());
			UIUtilityClass.fillEnumDropDown(ddOverrideBtnBehavior, bean.getOverrideBtnBehavior(), (BLabel) null,
					Sys.getModuleForClass(BScheduleTab.class).getLexicon());
			UIUtilityClass.fillEnumDropDown(ddStandbyModeOperation, bean.getStandbyModeOperation(), (BLabel) null,
					Sys.getModuleForClass(BScheduleTab.class).getLexicon());

			tfOverrideDuration.setEnabled(bean.getOverrideDuration().getIsEnabled());
			ScheduleDay currentSchedule = null;
			BScheduleDayBean scheduleArray[] = bean.getSummaryBean().getSchedules();

			// Day indices 0 through 7 are loaded into the editor. An array shorter than eight ends
			// up in the catch below, and the widgets are left partly updated.
			for (int i = 0; i < 8; i++)
			{
				currentSchedule = new ScheduleDay(scheduleArray[i]);
				scheduleFE.setSchedule(i, currentSchedule);
			}

			// After all days are loaded, index 0 is selected and its events are shown.
			updateDayEvents(0, scheduleArray[0]);
			scheduleFE.setEnabled(bean.getSummaryBean().getIsEnabled());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method is called when this step of the wizard is loaded
	 *
	 */
	public final void load() throws StepContainerException
	{
		// The editor, its popup menu and its subscribers are built only on the first load; later
		// loads reuse them.
		if (scheduleFE == null)
		{
			scheduleFE = new BScheduleFE(EVENT_COUNT);
			scheduleFE.setBounds(SCHEDULEFE_X, SCHEDULEFE_Y, SCHEDULEFE_WIDTH, SCHEDULEFE_HEIGHT);
			wdgtSchedulePane.add("SchedulePane", scheduleFE);
			// The commands pass scheduleFE to their super constructors, so they must be created
			// after the editor.
			scheduleCopyMenu.add(getLexicon().get("Copy"), new CopyCommand());
			scheduleCopyMenu.add(getLexicon().get("Paste"), new PasteCommand());
			scheduleCopyMenu.add("Seperator", new BSeparator(BOrientation.horizontal));
			scheduleCopyMenu.add(getLexicon().get("Delete"), new DeleteCommand());
			scheduleFE.setScheduleBarPopupMenu(scheduleCopyMenu);
			(new DaySelectionChangeSubscriber()).subscribe(scheduleFE);
			(new ApplyEventSubscriber()).subscribe(scheduleFE);

			BLayoutUtil.registerForViewModified(scheduleFE);
		}

		super.load();
		// Both change flags are reset on each load, so the step starts out unmodified.
		stepModified = false;
		isScheduleModified = false;
		// The index is stored in the handler with put and read back with get in the response,
		// which then selects that day and shows its events before populateWidgets repaints all
		// days.
		int scheduleIndex = scheduleFE.getSelectedIndex();
		BUIFWContainer uiFwCont = getUIFWContainer();

		UIRequestHandler handler = new UIRequestHandler(0,
				uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
		{
			public String getRequestUri()
			{
				return "wizard.Schedule.Load";
			}

			public void handleResponseData(IUIFwResponse response)
			{
				BScheduleBean schedBean1 = new BScheduleBean();
				schedBean1.copyFrom((BScheduleBean) response.getBean("ScheduleBean"));
				schedBean = schedBean1;
				int scheduleIndex = ((Integer) get("selectedSchedule")).intValue();

				BScheduleDayBean selectedDay = schedBean1.getSummaryBean().getScheduleProperty(scheduleIndex);

				updateDayEvents(scheduleIndex, selectedDay);

				populateWidgets(schedBean1);
			}

			public void populateRequestData(IUIFwRequest requestData)
			{
			}
		};
		// The key "selectedSchedule" must match the get call in handleResponseData; there the
		// value is cast back to Integer.
		handler.put("selectedSchedule", new Integer(scheduleIndex));
		handler.submitRequest(this);
		ddLocalScheduleType.requestFocus();
	}

	/**
	 * Sets each of the four events of the given bean to midnight with the state value -1, and
	 * returns that same bean.
	 */
	private final BScheduleDayBean getScheduleAfterDeletion(BScheduleDayBean bsdb)
	{
		try
		{
			for (int i = 0; i < 4; i++)
			{
				bsdb.setEvent(i, BTime.MIDNIGHT, -1);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return bsdb;
	}

	class CopyCommand extends Command
	{
		CopyCommand()
		{
			super(scheduleFE, "Copy");
		}

		public CommandArtifact doInvoke()
				throws Exception
		{
			// Only the index is stored. Paste reads that day from schedBean when it runs, so later
			// applied changes to the copied day are pasted too.
			copiedSchedule = scheduleFE.getSelectedIndex();
			return null;
		}
	}

	class PasteCommand extends Command
	{
		PasteCommand()
		{
			super(scheduleFE, "Paste");
		}

		public CommandArtifact doInvoke()
				throws Exception
		{
			if (copiedSchedule == -1)
			{
				return null;
			}

			// The copied day is written into the currently selected day of schedBean, then the
			// editor is refreshed and the day is recorded as modified.
			BScheduleDayBean daySchedule = schedBean.getSummaryBean().getScheduleProperty(copiedSchedule);
			updateCurrentSchedule(daySchedule);
			scheduleFE.fireActionPerformed(new BWidgetEvent(2, scheduleFE));
			return null;
		}
	}

	class DeleteCommand extends Command
	{
		DeleteCommand()
		{
			super(scheduleFE, "Delete");
		}

		public CommandArtifact doInvoke()
				throws Exception
		{
			// A fresh day bean with every event cleared replaces the selected day, the same way
			// Paste does.
			BScheduleDayBean daySchedule = getScheduleAfterDeletion(new BScheduleDayBean());
			updateCurrentSchedule(daySchedule);
			scheduleFE.fireActionPerformed(new BWidgetEvent(2, scheduleFE));
			return null;
		}
	}

	class DaySelectionChangeSubscriber extends Subscriber
	{
		public void event(BComponentEvent event)
		{
			// Only an event with id 5 whose value is a BInteger is treated as a new day index.
			if (event.getId() == 5)
			{
				BValue dayIndex = event.getValue();

				if (dayIndex instanceof BInteger)
				{
					int day = ((BInteger) dayIndex).getInt();
					BUIFWContainer uiFwCont = (BUIFWContainer) ((BPaneBase) getParentContainer()).getParentContainer();

					try
					{
						UIRequestHandler handler = new UIRequestHandler(3, uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
						{
							public String getRequestUri()
							{
								return "wizard.Schedule.OnChangeofScheduleSummary";
							}

							// The day shown comes from the local schedBean, using the index stored
							// with the request, not from the response bean.
							public void handleResponseData(IUIFwResponse response)
							{
								int dayIndex = ((Integer) this.get("index")).intValue();
								IDeviceBean devBean = (IDeviceBean) (response.getSession().getBean("DeviceConfigBean"));
								BScheduleDayBean daySchedule = schedBean.getSummaryBean().getScheduleProperty(dayIndex);
								updateDayEvents(dayIndex, daySchedule);
							}

							public void populateRequestData(IUIFwRequest requestData)
							{
							}
						};
						handler.put("index", new Integer(day));
						handler.submitRequest(BScheduleTab.this);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Selects the index in the editor before showing that day's events. If this fails, it is
	 * logged and the user sees a system error dialog.
	 */
	public final void updateDayEvents(int selectedIndex, BScheduleDayBean daySchedule)
	{
		ScheduleDay selectedDay = new ScheduleDay(daySchedule);
		scheduleFE.setSelectedIndex(selectedIndex);
		try
		{
			scheduleFE.updateDayEvents(selectedIndex, selectedDay);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			LOG.trace("Failed when updateDayEvents is called");
			BAXDialog.error(BScheduleTab.this, UIUtilityClass.getLexicon().get("SystemError"));
		}
	}

	/**
	 * This method is called before leaving this step of the wizard
	 *
	 */
	public final void unload()
			throws StepContainerException
	{
		// Throwing StepContainerException keeps the wizard on this step until the pending edits
		// are applied.
		if (isScheduleModified())
		{
			BAXDialog.error(
					this,
					TYPE.getModule().getLexicon().get("WarningForApplyingEvent"));

			throw new StepContainerException();
		}
		
		super.unload();
		BUIFWContainer uiFwCont = getUIFWContainer();

		UIRequestHandler handler = new UIRequestHandler(1,
				uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
		{
			public String getRequestUri()
			{
				return getUnloadURI();
			}

			public void handleResponseData(IUIFwResponse response)
			{
			}

			public void populateRequestData(IUIFwRequest requestData)
			{
				BScheduleHolidayBean schedule = (BScheduleHolidayBean) requestData.getBean("ScheduleHolidayBean");
				BScheduleBean schedBean1 = schedule.getScheduleBean();
				// populateBean is given schedBean itself, so the widget values are written into
				// the local bean before it is copied into the request.
				populateBean(schedBean);
				schedBean1.copyFrom(schedBean);
			}
		};

		handler.submitRequest(this);
	}

	/**
	 * Reads the editor's selected day into a new bean through a ScheduleDay wrapper and compares
	 * it with that day in schedBean. The result depends on getUpdatedScheduleDay writing into
	 * updatedSchedule.
	 */
	private final boolean isScheduleModified()
	{
		boolean modified = false;
		int selectedDayIndex = scheduleFE.getSelectedIndex();
		BScheduleDayBean originalSchedule = schedBean.getSummaryBean().getScheduleProperty(selectedDayIndex);
		BScheduleDayBean updatedSchedule = new BScheduleDayBean();
		ScheduleDay scheduleDay = new ScheduleDay(updatedSchedule);
		scheduleDay = (ScheduleDay) scheduleFE.getUpdatedScheduleDay(scheduleDay);

		// Each of the four events is compared by start time and state tag, and any difference
		// makes the result true. If an event throws, the exception is printed and that event
		// counts as unchanged.
		for (int index = 0; index < 4; index++)
		{
			try
			{
				BScheduleEventBean originalEvent = originalSchedule.getEvent(index);
				BScheduleEventBean updatedEvent = updatedSchedule.getEvent(index);

				if (!originalEvent.getStartTime().equals(updatedEvent.getStartTime())
						|| (!(originalEvent.getState().getValue().getTag()).equals(updatedEvent.getState().getValue().getTag())))
				{
					modified = true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return modified;
	}

	class ApplyEventSubscriber extends Subscriber
	{
		public ApplyEventSubscriber(IScheduleDay day)
		{
		}

		public ApplyEventSubscriber()
		{
		}

		public void event(BComponentEvent event)
		{
			if (event.getId() == 5)
			{
				BValue applyEvent = event.getValue();

				// Only a BBoolean true value triggers the apply; false and any other value are
				// ignored.
				if (applyEvent instanceof BBoolean && ((BBoolean) applyEvent).getBoolean())
				{
					applyEvent();
				}
			}
		}

		public void actionPerformed(BWidgetEvent event)
		{
		}

	}

	/**
	 * Sends schedBean plus the editor's selected day, with its index, as "ChangedBean". The
	 * response replaces schedBean and writes the server's version of that day back into the
	 * editor.
	 */
	private final void applyEvent()
	{
		BUIFWContainer uiFwCont = (BUIFWContainer) ((BPaneBase) getParentContainer()).getParentContainer();
		int selectedIndex = scheduleFE.getSelectedIndex();

		try
		{
			UIRequestHandler handler = new UIRequestHandler(3, uiFwCont.getUiFwController(), uiFwCont.getUiFwSessionId(), lx)
			{
				public String getRequestUri()
				{
					return "wizard.Schedule.OnClickofApplyEvent";
				}

				public void handleResponseData(IUIFwResponse response)
				{
					BScheduleBean schedBean1 = new BScheduleBean();

					schedBean1.copyFrom((BScheduleBean) response.getBean("ScheduleBean"));
					schedBean = schedBean1;

					int scheduleIndex = ((Integer) this.get("scheduleIndex")).intValue();
					BScheduleDayBean updatedSchedule = schedBean1.getSummaryBean().getScheduleProperty(scheduleIndex);

					ScheduleDay scheduleDay = new ScheduleDay(updatedSchedule);

					try
					{
						scheduleFE.setEventFields(scheduleDay);
						// The flag is set only if setEventFields succeeds, so a failed update
						// leaves the step unmarked.
						isScheduleModified = true;
					}
					catch (Exception e)
					{
						e.printStackTrace();
						LOG.trace("Failed when setEventFields is called");
						BAXDialog.error(BScheduleTab.this, UIUtilityClass.getLexicon().get("SystemError"));
						return;
					}

					try
					{
						scheduleFE.setSelectedSchedule(scheduleDay);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						LOG.trace("Failed when setSelectedSchedule is called");
						BAXDialog.error(BScheduleTab.this, UIUtilityClass.getLexicon().get("SystemError"));
						return;
					}
				}

				public void populateRequestData(IUIFwRequest requestData)
				{
					BSaveScheduleDayBean uiChangedDay = (BSaveScheduleDayBean) requestData.getBean("ChangedBean");
					BScheduleBean bsb = (BScheduleBean) requestData.getBean("ScheduleBean");
					bsb.copyFrom(schedBean);
					// The index comes from the value put before submitRequest, so it refers to the
					// day selected when the apply began.
					uiChangedDay.setSavedScheduleIndex((Integer) get("scheduleIndex"));
					BScheduleDayBean selectedDay = new BScheduleDayBean();
					ScheduleDay scheduleDay = new ScheduleDay(selectedDay);
					scheduleDay = (ScheduleDay) scheduleFE.getUpdatedScheduleDay(scheduleDay);
					uiChangedDay.setSavedSchedule(selectedDay);
				}
			};

			handler.put("scheduleIndex", new Integer(selectedIndex));
			handler.submitRequest(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	private final void updateCurrentSchedule(BScheduleDayBean scheduleDayBean)
	{
		try
		{
			int currentScheduleIndex = scheduleFE.getSelectedIndex();
			// The new events are copied into the selected day of schedBean. The editor is then
			// repainted from that bean and not from the argument.
			schedBean.getSummaryBean().getScheduleProperty(currentScheduleIndex).setSchedule(scheduleDayBean);
			ScheduleDay scheduleDay = new ScheduleDay(schedBean.getSummaryBean().getScheduleProperty(currentScheduleIndex));
			scheduleFE.setSelectedSchedule(scheduleDay);
			scheduleFE.populateScheduleFields(scheduleDay);
			
			IUIFwSession uiFwSession = ((BUIFWContainer) ((BPaneBase) getParentContainer()).getParentContainer()).getFwSession();
			BAscotBean uiFwDCB = (BAscotBean) uiFwSession.getBean("DeviceConfigBean");
			BAscotBean scheduleDay2 = (BAscotBean) uiFwDCB.getParam("Schedule.ScheduleBean.SummaryBean");
			String paramRef = scheduleDay2.getBeanRef();
			BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) uiFwSession.getBean("ModifiedParamsInfo");
			BScheduleDayBean day = schedBean.getSummaryBean().getScheduleProperty(currentScheduleIndex);
			String dayOfWeek = day.getDisplayName(null);
			// The reference has the same "ref_dayName" form the import uses, so both record the
			// same key for a day.
			paramRef = paramRef + "_" + dayOfWeek;
			modifiedParamsBean.addModifiedParam(paramRef);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private final void updateScheduleSummary(BScheduleSummaryBean avsb)
		throws Exception
	{
		BScheduleDayBean scheduleArray[] = avsb.getSchedules();
		ScheduleDay currentSchedule = null;

		// Loads day indices 0 through 7 into the editor, then selects index 0. Enabling follows
		// the summary bean's flag.
		for (int i = 0; i < 8; i++)
		{
			currentSchedule = new ScheduleDay(scheduleArray[i]);
			scheduleFE.setSchedule(i, currentSchedule);
		}

		updateDayEvents(0, scheduleArray[0]);
		scheduleFE.setEnabled(avsb.getIsEnabled());
	}

	public String getUnloadURI()
	{
		return "wizard.Schedule.Unload";
	}

	public static final Type TYPE = Sys.loadType(BScheduleTab.class);
	/**
	 * Built from TYPE, so this declaration must stay after TYPE for static initialization to see a
	 * loaded type.
	 */
	public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());
	/**
	 * Passed to the BScheduleFE constructor; it matches the four events that isScheduleModified
	 * compares and getScheduleAfterDeletion clears.
	 */
	public static final int EVENT_COUNT = 4;
}
