package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.enums.BHolidayTypesEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.SubscriberInterface;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BInsets;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * This class is responsible for showing the UI for the Holiday editor that is used to create and edit Holidays. 
 */
public class BHolidayFE extends BWbFieldEditor
{
	public void fireMODIFIEDPARAMS(BVector obj)
	{
		fire(MODIFIEDPARAMS, obj, null);
	}

	public static final Topic MODIFIEDPARAMS = newTopic(0, null);
	private BEnumDropDown ddDefaultHolidays;
	private BButton btnAddDefaultHolidays;
	BBorderPane holidayListContainer;
	BGridPane holidayListGridPane;
	BLabel noteLvl;
	private BButton btnAdd;
	private BButton btnRemove;
	private ToggleCommand dateTypeCommand;
	private ToggleCommand weekdayTypeCommand;
	private BEnumDropDown ddDay;
	private BEnumDropDown ddMonth;
	private BList holidayList;
	private BLabel lblMonth;
	private BLabel lblDayOrWeekDay;
	private BLabel lblDuration;
	private HolidayListModel listModel;
	private BVector modifiedParameters;
	private String prefix;
	private BRadioButton rbWeekDay;
	private BRadioButton rbSpecificDate;
	public boolean holidaysModified;
	private BIntegerTextField txfDuration;
	public static final int FLOWPANEVGAP = 50;
	public static final int GRID1ROWGAP = 10;
	public static final int GRID2ROWGAP = 7;
	public static final int GRID3ROWGAP = 15;
	public static final int TOP = 5;
	public static final int RIGHT = 10;
	public static final int BOTTOM = 5;
	public static final int LEFT = 10;
	public static final int VISIBLECOLS = 10;
	
	public static final Type TYPE = Sys.loadType(BHolidayFE.class);

    public Type getType() { return TYPE; }
    /**
	 * Method responsible for creating the lower half of the view
	 * 
	 * @return BPane - lower half pane
	 */
	private final BPane createHolidayListPane() {
		holidayList = new BList();
		listModel = new HolidayListModel(this);
		holidayList.setModel(listModel);
		holidayList.setMultipleSelection(true);
		btnAddDefaultHolidays = new BButton(getLexicon().getText("load.default.holiday"));
		ddDefaultHolidays = new BEnumDropDown(BHolidayTypesEnum.usHoliday.getRange(), getLexicon());
		ddDefaultHolidays.setSelectedIndex(0);

		holidayListContainer = new BBorderPane(this.holidayList, new BLabel(getLexicon().getText("holiday.list.label")), BBorder.solid);
		holidayListContainer.setPadding(BInsets.make(TOP, 0, 0, 0));
		holidayListContainer.setMargin(BInsets.make(0));
		holidayListContainer.setFill(BBrush.makeSolid(BColor.white));
		BGridPane gridPane1 = new BGridPane(2, new BWidget[] { ddDefaultHolidays, btnAddDefaultHolidays });

		noteLvl = new BLabel(getLexicon().getText("no.holidays.configured"));
		noteLvl.setHalign(BHalign.left);
		holidayListGridPane = new BGridPane(1,new BWidget[]{noteLvl, holidayListContainer, new BLabel(getLexicon().getText("holiday.list.validation.label"))});
		holidayListGridPane.setRowGap(3);
		BGridPane gride = new BGridPane(1);
		gride.add(null, holidayListGridPane);
		gride.add(null, gridPane1);
		return gride;
	}

	/**
	 * Method responsible for creating the middle portion of the view
	 * 
	 * @return BPane - Pane that shows the 'Add' and 'Remove' buttons
	 */
	private final BPane createButtonsPane() {
		this.btnAdd = new BButton(getLexicon().getText("add.holiday"));
		this.btnRemove = new BButton(getLexicon().getText("remove.holiday"));
		BGridPane pane = new BGridPane(1, new BWidget[] { new BLabel(), new BLabel(), new BLabel(), this.btnAdd, this.btnRemove, new BLabel() });
		pane.setRowGap(GRID3ROWGAP);
		pane.setValign(BValign.center);
		return pane;
	}

	/**
	 * Method responsible for creating the upper portion of the view
	 * 
	 * @return BPane - the upper portion of the view
	 */
	private final BPane createHolidayConfigPane() {
		lblMonth = new BLabel(getLexicon().getText("month.label"));
		lblDayOrWeekDay = new BLabel(getLexicon().getText("weekday.label"));
		lblDuration = new BLabel(getLexicon().getText("duration.label"));
		BEnumRange range = null;
		int[] monthOrdinals = BHoliday.MONTHRANGE.getOrdinals();
		String[] monthTags = new String[monthOrdinals.length];
		int[] arrayOrdinals = new int[monthOrdinals.length];
		
		for (int i = 0; i < monthOrdinals.length; i++) {
			monthTags[i] = BHoliday.MONTHRANGE.getTag(monthOrdinals[i]);
			arrayOrdinals[i] = monthOrdinals[i];
		}
		range = BEnumRange.make(arrayOrdinals, monthTags);
		ddMonth = new BEnumDropDown(range,UtilityClass.getLexicon(BHolidayFE.class));
		range = BHoliday.WEEKDAYRANGE;
		ddDay = new BEnumDropDown(range,UtilityClass.getLexicon(BHolidayFE.class));
		txfDuration = new BIntegerTextField("1", VISIBLECOLS, true);
		BFlowPane flowPane = new BFlowPane(BHalign.left, 2, 0);
		flowPane.add(null, txfDuration);
		flowPane.add(null, new BLabel(getLexicon().getText("duration.units")));
		BGridPane paneGrid = new BGridPane(2, new BWidget[] { lblMonth, ddMonth, lblDayOrWeekDay, ddDay, lblDuration, flowPane });
		paneGrid.setColumnGap(GRID1ROWGAP);
		paneGrid.setRowGap(25);
		paneGrid.setUniformRowHeight(false);
		BBorderPane paneBorder = new BBorderPane(paneGrid, new BLabel(getLexicon().getText("holiday.config")), BBorder.solid);
		paneBorder.setPadding(BInsets.make(TOP, RIGHT, BOTTOM, LEFT));
		BBorderPane bpGrid = new BBorderPane(paneBorder);
		bpGrid.setPadding(BInsets.make(TOP, RIGHT, BOTTOM, LEFT));
		bpGrid.setMargin(BInsets.make(TOP));
		BLayoutUtil.setToolTipOnWidget(lblMonth, "hol.month.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblDayOrWeekDay, "hol.dayofweek.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblDuration, "hol.duration.tooltip");
	
		BGridPane bgrid = new BGridPane(1, new BWidget[] { new BLabel(), bpGrid, new BLabel(), new BLabel() });
	    bgrid.setValign(BValign.top); 
		bgrid.setRowGap(6);
		return bgrid;
	}

	/**
	 * Method responsible for creating the top portion of the view
	 * 
	 * @return BPane - top portion
	 */
	private final BPane createHolidayTypePane() {
		rbWeekDay = new BRadioButton(getLexicon().getText("weekday.month.type"));
		rbSpecificDate = new BRadioButton(getLexicon().getText("specific.date.type"));
		BFlowPane pane1 = new BFlowPane(BHalign.left, FLOWPANEVGAP, 0);
		pane1.add(null, rbWeekDay);
		pane1.add(null, rbSpecificDate);
		BBorderPane paneBor = new BBorderPane(pane1, new BLabel(getLexicon().getText("holiday.type")), BBorder.solid);
		return paneBor;
	}

	/**
	 * This method is responsible for adding the command and the subscribers associated with it.
	 */
	private final void addSubscribersAndCommands() {
		new ModifiedSubscriber().subscribe(txfDuration);
		new UpdateDaySubscriber().subscribe(ddMonth.getList());
		new AddSubscriber().subscribe(btnAdd);
		new RemoveSubscriber().subscribe(btnRemove);
		new AddHolidaysDropdownSubscriber().subscribe(btnAddDefaultHolidays);
		weekdayTypeCommand = createWeekdayTypeCommand();
		dateTypeCommand = createDateTypeCommand();
		ToggleCommandGroup group = new ToggleCommandGroup();
		group.add(dateTypeCommand);
		group.add(weekdayTypeCommand);
		// The group makes the two radio commands exclusive, so selecting one clears the other.
		rbSpecificDate.setCommand(dateTypeCommand, false, false);
		rbWeekDay.setCommand(weekdayTypeCommand, false, false);
		// Selecting weekday mode last runs its setSelected, so the day dropdown starts with
		// weekdays and the duration is locked to 1.
		rbWeekDay.setSelected(true);
	}

	/**
	 * This method is responsible for retuning the Toggle command associated with Specific Date type radio button.
	 * 
	 * @return ToggleCommand - The command associated with the Specific Date Type radio button 
	 */
	private final ToggleCommand createDateTypeCommand() {
		class DateTypeCommand extends ToggleCommand {
			public final void setSelected(boolean selected) {
				if (selected) {
					lblDayOrWeekDay.setText(BHolidayFE.this.getLexicon().getText("date.label"));
					ddDay.setEnumRange(BHoliday.DAYRANGE, UtilityClass.getLexicon(BHolidayFE.class));
					// getCurrentMonth is 0-based and is used here as an ordinal and below as an
					// index; both select the same month only while MONTHRANGE ordinals match their
					// positions.
					int i = getCurrentMonth();
					ddMonth.getList().getSelection().deselectAll();
					ddMonth.setSelectedOrdinal(i);
					txfDuration.setEnabled(true);
					// The current day is selected before updateDay runs, so updateDay keeps it or
					// clamps it to the length of the selected month.
					ddDay.setSelectedItem(String.valueOf(getCurrentDate()));
					updateDay();
				}
				// The superclass call runs last so the labels and dropdowns are already switched
				// when the toggle state changes.
				super.setSelected(selected);
			}

			private DateTypeCommand(BWidget w, String s) {
				super(w, s);
			}
		}

		return new DateTypeCommand(rbSpecificDate, getLexicon().getText("specific.date.type"));
	}
 
	/**
	 * This method is responsible for retuning the Toggle command associated with Month Weekday Type radio button.
	 * 
	 * @return ToggleCommand - The command associated with the Month weekday Type radio button 
	 */
	private final ToggleCommand createWeekdayTypeCommand() {
		class WeekDayTypeCommand extends ToggleCommand {
			public final void setSelected(boolean selected) {
				if (selected) {
					lblDayOrWeekDay.setText(BHolidayFE.this.getLexicon().getText("weekday.label"));
					int i = getCurrentMonth();
					ddMonth.getList().getSelection().deselectAll();
					ddMonth.setSelectedIndex(i);
					ddDay.setEnumRange(BHoliday.WEEKDAYRANGE, UtilityClass.getLexicon(BHolidayFE.class));
					ddDay.setSelectedIndex(0);
					// Weekday holidays always last one day, so the duration field is disabled and
					// reset to 1.
					txfDuration.setEnabled(false);
					txfDuration.setText("1");
				}
				super.setSelected(selected);
			}

			private WeekDayTypeCommand(BWidget w, String s) {
				super(w, s);
			}
		}

		return new WeekDayTypeCommand(rbWeekDay, getLexicon().getText("weekday.month.type"));
	}

	private void initDefaults()
	{
		ddDefaultHolidays = new BEnumDropDown();
		modifiedParameters = new BVector();
		prefix = "day_";
		holidaysModified = false;
	}

	/**
	 * Calendar field 5 is DAY_OF_MONTH, so this returns the 1-based day of today's date, e.g. 17
	 * on the 17th.
	 */
	private final int getCurrentDate() {
		int i = (new GregorianCalendar()).get(5);
		return i;
	}

	/**
	 * Calendar field 2 is MONTH, which is 0-based: January gives 0 and December gives 11.
	 */
	private final int getCurrentMonth() {
		int i = (new GregorianCalendar()).get(2);
		return i;
	}

	/**
	 * This constructor only sets defaults and builds no widgets, so the pane methods and
	 * subscribers cannot be used on an instance made this way.
	 */
	public BHolidayFE() {
		initDefaults();
	}

	/**
	 * The build order matters: the panes create the widgets that addSubscribersAndCommands
	 * subscribes to and that the toggle commands update.
	 */
	public BHolidayFE(SubscriberInterface subscriber) {
		initDefaults();
		BPane panetype = createHolidayTypePane();
		BPane paneconfig = createHolidayConfigPane();
		BPane panebtn = createButtonsPane();
		BPane panelistGride = createHolidayListPane();
		addSubscribersAndCommands();
		BFlowPane flowbtn = new BFlowPane();
		flowbtn.add("buttonsPane", panebtn);
		flowbtn.setAlign(BHalign.center);
		BGridPane gridChild = new BGridPane(3);
		gridChild.add(null, paneconfig);
		gridChild.add(null, flowbtn);
		gridChild.add(null, panelistGride);
		gridChild.setRowAlign(BValign.top);
		gridChild.setRowGap(5);
		BEdgePane pane = new BEdgePane(panetype, gridChild, null, null, null);
		setContent(pane);
	}

	/**
	 * Sets the selected day and month on the given bean.
	 * 
	 * @param element
	 *            the element
	 * @return the changed holiday month bean
	 */
	public BChangedHolidayMonthBean setMonthForChangedHolidayMonthBean(BChangedHolidayMonthBean element) {
		int length = ddDay.getList().getItemCount();
		String tag[] = new String[length];
		int[] ordinals = new int[length];
		int j = 0;
		// The loop runs once per item in the day list, so the range has exactly as many entries as
		// the dropdown currently shows.
		for (int i = 1; i <= length; i++) {
			// Build Item List
			tag[j] = prefix + String.valueOf(i);
			ordinals[j] = i;
			j++;
		}
		BEnum bEnum = BEnumRange.make(ordinals, tag).get(ddDay.getSelectedIndex() + 1);
		BHonEnum honDay = new BHonEnum();
		honDay.setValue(bEnum);
		element.setDay(honDay);
		BHonEnum honMonth = new BHonEnum();
		honMonth.setValue(ddMonth.getSelectedEnum());
		element.setMonth(honMonth);
		return element;
	}

	/**
	 * Fills the day dropdown from the day of the given bean.
	 * 
	 * @param element
	 *            BChangedHolidayMonthBean
	 */
	public void updateDayDropdown(BChangedHolidayMonthBean element) {
		UIUtilityClass.fillEnumDropDown(ddDay, element.getDay(), prefix, Sys.getModuleForClass(BHolidayFE.class).getLexicon());
	}

	/**
	 * Clear the entire Holiday List
	 */
	public void clearList() {
		listModel.removeAllItems();
	}

	/**
	 * This method is responsible for setting the configured holiday at the given index
	 * 
	 * @param index - the index at which the new holiday needs to be added
	 * @param holiday - contains the holiday that needs to be added
	 */
	public void setConfiguredHolidays(int index, BHoliday holiday) {
		listModel.setConfiguredHolidays(index, holiday);
	}

	/**
	 * Add list of holidays
	 * 
	 * @param holidays
	 *            BHoliday[]
	 */
	public void addHolidays(BHoliday[] holidays) {
		listModel.addHolidays(holidays);
		// Show either the note or the holiday list container, depending on whether holidays are configured.
		showHideNoteAndContainer();

	}
		
	/**
	 * This method is responsible for showing/hiding the note and the Holiday List Container 
	 */
	private final void showHideNoteAndContainer() {
		// A null result from getConfiguredHolidays means the list is empty; the note is shown
		// instead of the list then.
		if ( getConfiguredHolidays() == null ){
			noteLvl.setVisible(true);
			holidayListContainer.setVisible(false);
		}else{
			noteLvl.setVisible(false);
			holidayListContainer.setVisible(true);
		}
	}

	/**
	 * @return BHoliday[] - Array of the Holidays that are configured
	 */
	public BHoliday[] getConfiguredHolidays() {
		return listModel.getConfiguredHolidays();
	}

	/**
	 * get number of days in a month
	 * 
	 * @param monthIndex
	 *            month index, January = 0
	 * @return int
	 */
	private final int getNoOfDaysInMonth(int monthIndex) {
		GregorianCalendar calendar = new GregorianCalendar();
		// The day is set to 1 before the month so that changing the month never rolls over; on the
		// 31st, setting February would otherwise move the date into March and report March's
		// length.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, monthIndex);
		// The year is the current one, so February gives 29 in a leap year and 28 otherwise.
		int i = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		return i;
	}

	/**
	 * This method updates the Day Dropdown when month is changed in Calender
	 * type
	 */
	public void updateDay() {
		// The selected month ordinal is used directly as a Calendar month index, so MONTHRANGE
		// ordinals must run from 0 for January to 11 for December.
		int noOfDaysInMonth = getNoOfDaysInMonth(ddMonth.getSelectedOrdinal());
		// With no day selected, the list is rebuilt and left unselected; otherwise the selected
		// day is kept and clamped to the new month's length, e.g. day 31 becomes 30 when switching
		// to April.
		boolean flag = ddDay.getSelectedIndex() >= 0;
		int index = 1;
		BList list = ddDay.getList();
		if (flag) {
			// Items in the day list are the plain numbers "1" to "N", which is why the selected
			// item can be parsed as an integer here.
			index = Integer.parseInt((String) ddDay.getSelectedItem());
			if (index > noOfDaysInMonth)
				index = noOfDaysInMonth;
		}
		// Deselecting before removing the items keeps the old selection index from pointing past
		// the end of the shorter list.
		list.getSelection().deselectAll();
		list.removeAllItems();
		for (int i = 1; i <= noOfDaysInMonth; i++)
			list.addItem(String.valueOf(i));

		if (flag)
			ddDay.setSelectedItem(String.valueOf(index));
	}
	/**
	 * Loads the default set of holidays 
	 */
	public void setDefaultHolidays() {
		
		// Failures while loading the defaults are only printed, and the list keeps whatever was
		// loaded before the failure.
		try {
			listModel.loadUsHolidays();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Holiday Modified Listener class
	 */
	class ModifiedSubscriber extends AXSubscriber {

		public void modified(BWidgetEvent event) {
			super.modified(event);
			if (event.getWidget() == txfDuration) {
				// The duration change is recorded and fired only the first time; later edits find
				// the key already present and fire nothing.
				if (modifiedParameters.get("HolidayDuration") == null) {
					modifiedParameters.add("HolidayDuration", (BString.make("Holiday.Duration")));
					fireMODIFIEDPARAMS(modifiedParameters);
				}
			}
		}
	}
	
	/*
	 * Subscriber for the month drop down. Updates the day list when the month
	 * changes in the specific date type.
	 */
	class UpdateDaySubscriber extends AXSubscriber {

		public void actionPerformed(BWidgetEvent event) {
			// Month changes reshape the day list only in specific-date mode; in weekday mode the
			// day list holds weekdays and must not be rebuilt.
			if (dateTypeCommand.isSelected())
				updateDay();
		}

		
	}
	
	/*
	 * Wrapper class for the Add Button. The actionPerformed method is invoked
	 * when the Add Button is clicked.
	 */
	class AddSubscriber extends AXSubscriber {

		public void actionPerformed(BWidgetEvent event) {
			BHoliday holiday= new BHoliday(getLexicon());
			int daystartindex = 0;
			int monthstartindex = 0;
			int duration=0;

			if (dateTypeCommand.isSelected()) {
				// The day list shows 1-based dates, while setHoliday takes a 0-based day, hence
				// day-1; e.g. the 4th is passed as 3.
				int day = Integer.parseInt((String) (ddDay.getSelectedItem()));
				monthstartindex = ddMonth.getSelectedOrdinal();
				// A non-numeric duration throws NumberFormatException here, before the try block
				// that shows error dialogs.
				duration = Integer.parseInt(txfDuration.getText());
				
				BHonInteger honIntDuration= new BHonInteger();
				honIntDuration.setIsEnabled(true);
				honIntDuration.setValue(duration);
				try {
					holiday.setHoliday(day-1, monthstartindex, honIntDuration);
				} catch (Exception e) {
					e.printStackTrace();
					BDialog.error(btnAdd, e.getMessage());
					return;
				}
			} else {
				// In weekday mode the weekday ordinal and a fixed duration of 1 are passed, with
				// the duration marked as disabled.
				daystartindex = ddDay.getSelectedOrdinal();
				monthstartindex = ddMonth.getSelectedOrdinal();
				duration = 1;
				BHonInteger honIntDuration= new BHonInteger();
				honIntDuration.setIsEnabled(false);
				honIntDuration.setValue(duration);
				try {
					holiday.setHoliday(daystartindex, monthstartindex, honIntDuration);
				} catch (Exception e) {
					e.printStackTrace();
					BDialog.error(btnAdd, e.getMessage());
					return;
				}
			}
			
			// The item counts before and after are compared so that listeners are notified and
			// holidaysModified is set only when the list really changed.
			int countBefore = holidayList.getItemCount();
			
			holidayList.addItem(holiday);
			int countAfter = holidayList.getItemCount();
			if (getConfiguredHolidays() != null){
				holidayListContainer.setVisible(true);
				noteLvl.setVisible(false);
			}
			if (countBefore != countAfter) {
				holidaysModified = true;
				fireActionPerformed(new BWidgetEvent(
						2, BHolidayFE.this));
			}

		}

	}

	/*
	 * Wrapper class for the Load Default Holidays Button. The actionPerformed method is invoked
	 * when the button is clicked and loads the holidays of the type selected in the drop down.
	 */
	class AddHolidaysDropdownSubscriber extends WidgetSubscriber {

		public void actionPerformed(BWidgetEvent event) {
			int countBefore = holidayList.getItemCount();
			
			int selectedIndex = ddDefaultHolidays.getSelectedIndex();
			// Index 0 loads US holidays, 1 Canadian and 2 European; any other index loads nothing,
			// and then the counts stay equal and no event is fired.
			if (selectedIndex == 0) {
				// load us holidays
				listModel.loadUsHolidays();
			} else if (selectedIndex == 2) {
				// load european holidays
				listModel.loadEuropeanHolidays();
			} else if (selectedIndex == 1) {
				// Load canadian holidays
				listModel.loadCanadianHolidays();
			}
			
			int countAfter = holidayList.getItemCount();
			if (getConfiguredHolidays() != null){
				holidayListContainer.setVisible(true);
				noteLvl.setVisible(false);
			}
			if (countBefore != countAfter) {
				holidaysModified = true;
				fireActionPerformed(new BWidgetEvent(
						2, BHolidayFE.this));
			}


		}
	}

	/*
	 * Wrapper class for the Remove Button. The actionPerformed method is
	 * invoked when the Remove Button is clicked.
	 */
	class RemoveSubscriber extends AXSubscriber {

		public void actionPerformed(BWidgetEvent event) {
			int countBefore = holidayList.getItemCount();
			holidayList.removeSelectedItems();
			int countAfter = holidayList.getItemCount();
			// Once the last holiday is removed, the list container is hidden and the note is shown
			// again.
			if (getConfiguredHolidays() == null){
				holidayListContainer.setVisible(false);
				noteLvl.setVisible(true);
			}
			if (countBefore != countAfter) {
				holidaysModified = true;
				fireActionPerformed(new BWidgetEvent(
						2, BHolidayFE.this));
			}
		}

		
	}
}
