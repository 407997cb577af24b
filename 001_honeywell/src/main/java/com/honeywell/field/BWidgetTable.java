package com.honeywell.field;

import com.honeywell.enums.BWidgetTableSelection;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

/**
 * A table of BWidgets.
 */
public class BWidgetTable extends BEdgePane {
	
	/**
	 * Constant Type.
	 */
	public static final Type TYPE = Sys.loadType(BWidgetTable.class);

	
	/*
	 * Default cell height
	 */
	public static final int DEFAULT_CELL_HEIGHT = 25;
	/*
	 * Default cell width
	 */
	public static final int DEFAULT_CELL_WIDTH = 80;
	
	// Bound buffer
	private static final int TABLE_BOUND = 4;
	
	// Border pane
	private BBorderPane bgColorPane;
	// Table 
	private BGridPane table;
	// The toolbar containing actions for this table
	private BToolBar titlebar;
	// The location of the toolbar in the BEdgePane
	private BAlign toolbarAlignment;
	// List of actions that are housed in the toolbar
	private List toolbarCommands;
	// List of row heights for this table
	private List listRowHeight;
	// List of column widths
	private List listColumnWidth;
	// Whether the table can be selected
	private BWidgetTableSelection tableSelectable;	
	
	
	public Type getType() { return TYPE; }
	
	/**
	 * Add a command to the titlebar.
	 * 
	 * @param label the label for the command
	 * @param command the command to run when the titlebar option is selected.
	 */
	public void addCommandToTitlebar(String label, Command command)
	{
		addCommandToTitlebar(label,command,false);
	}
	
	/**
	 * Add a command to the titlebar.
	 * 
	 * @param label the label for the command
	 * @param command the command to run when the titlebar option is selected.
	 * @param replicate currently ignored
	 */
	public void addCommandToTitlebar(String label, Command command, boolean replicate)
	{		
		// Labels are recorded in order so removeCommandFromTitlebar can rebuild the toolbar from
		// this list; the replicate flag has no effect here.
		toolbarCommands.add(label);
		titlebar.add(label,command);		
	}	
	
	/**
	 * Adds a row to the table
	 * @param widgets widgets to add to the table
	 */
	public void addRow(BWidget[] widgets)
	{
		// If the table is selectable, add a selection widget to the front
		if (tableSelectable == BWidgetTableSelection.Multiple)
			addWidget(new BCheckBoxEx());
		else if (tableSelectable == BWidgetTableSelection.Single)
			addWidget(new BRadioButtonEx());
		// If the array of widgets is less than the number of widgets in the column, fill the remainder in with a label
		for (int i=0; i<getColumnCount(); i ++)
		{
			// Short arrays are padded with empty labels so every row fills the grid and index
			// arithmetic stays row*columns+col.
			if (i<widgets.length)
				addWidget(widgets[i]);
			else
				addWidget(new BLabel());
		}
	}
	
	/**
	 * Adds a widget 
	 */
	private final void addWidget(BWidget widget)
	{
		table.add(null,widget);		
	}
	
	
	/**
	 * Adds a widget to the end of the table.
	 */
	public void addWidget(String name, BWidget widget)
	{		
		table.add(name,widget);
	}
	
	/**
	 * Returns the number of columns in the table
	 * 
	 * @return the number of columns
	 */
	public int getColumnCount()
	{
		// Do not count the selection column here
		if (tableSelectable == BWidgetTableSelection.None)
			return table.getColumnCount();
		else
			return table.getColumnCount()-1;
	}
	
	/**
	 * Returns the number of rows in the table.
	 * 
	 * @return the number of rows
	 */
	public int getRowCount()
	{
		BWidget[] bwdgets = table.getChildWidgets();
		// Counts include the selection column and any heading row, so a table with 3 grid columns
		// and 7 children reports 3 rows.
		int rows = bwdgets.length/table.getColumnCount();
		// If there is a remainder, add an extra row to the table
		if ((bwdgets.length % table.getColumnCount())>0)
		{
			rows++;
		}
		return rows;
	}
	
	/**
	 * Returns the BWidget at the given row and column
	 * 
	 * @param row the row
	 * @param column the column
	 * @return the BWidget at the given intersection.
	 */
	public BWidget getWidgetAt(int row, int column)
	{
		int col = column;
		// If the table is selectable, offset the col by 1
		if (tableSelectable != BWidgetTableSelection.None)
			col++;
		// The index uses the grid's own column count, selection column included; for 3 grid
		// columns, row 1 column 0 with selection maps to child 4.
		if ((row*table.getColumnCount())+col>=table.getChildWidgets().length)
			return null;
		return table.getChildWidgets()[(row*table.getColumnCount())+col];
	}
	
	/**
	 * Returns whether the row of the table is selected
	 * 
	 * @param row the row which to query
	 * @return true if the row is selected, false otherwise
	 */
	public boolean isSelected(int row)
	{
		BToggleButton tButton = null;
		// If selection is none, or the row starts with a heading rather than the check box or
		// radio button of a selectable row, return false
		if (tableSelectable != BWidgetTableSelection.None && table.getChildWidgets()[row*table.getColumnCount()] instanceof BBorderedComponent)
		{
			tButton = (BToggleButton)((BBorderedComponent)(table.getChildWidgets()[row*table.getColumnCount()])).ctrl;
			return tButton.getSelected();
		}
		return false;
	}
	
	/**
	 * Initialize the table and containing widgets
	 */
	private final void initialize()
	{
		 // Create the titlebar
		titlebar = new BToolBar();
		toolbarAlignment = BAlign.top;
		// Create the toolbar commands
		toolbarCommands = new ArrayList();	
		
		// Create a Border pane around the table to paint the background		
		bgColorPane = new BBorderPane(table, 0, 0, 0, 0);
		// Create a flow pane to hold the table
		BFlowPane flowPane = new BFlowPane(BHalign.left);			
		// initialize must run after table is assigned, since the border pane wraps whatever table
		// holds at that moment.
		flowPane.add(null,bgColorPane);		
		// Add the panels to the Edge pane
		setCenter(flowPane);
	}
	
	/**
	 * Removes a command from the titlebar
	 * 
	 * @param label the label for the command to remove
	 */
	public void removeCommandFromTitlebar(String label)
	{
		toolbarCommands.remove(label);
		// keep is given every label still listed, so the toolbar ends with only the remaining
		// commands.
		titlebar.keep((String[])(toolbarCommands.toArray(new String[0])));
	}
	
	/**
	 * Removes a row from the table
	 * 
	 * @param rowIndex the zero based index of the row to remove
	 */
	public void removeRow(int rowIndex)
	{
		BWidget[] list = table.getChildWidgets();
		// Loop through the widgets in the row and remove them
		for (int i=(rowIndex*table.getColumnCount());i<(rowIndex+1)*table.getColumnCount();i++)		
			table.remove(list[i].getName());		
		// Relays out with the children left after removal.
		table.doLayout(table.getChildWidgets());
	}
	
	/**
	 * Hides the titlebar
	 */
	public void hideTitlebar()
	{
		// Remove the toolbar from the layout
		if (toolbarAlignment==BAlign.top)		
			setTop(null);		
		else if (toolbarAlignment==BAlign.bottom)
			setBottom(null);
	}
	
	/**
	 * Sets the number of columns in the table
	 * 
	 * @param columnCount the number of columns
	 */
	public void setColumnCount(int columnCount)
	{				
		// The count is passed straight to the grid, so a selectable table needs one extra column
		// here for the selection widget.
		table.setColumnCount(columnCount);
	}
	
	/**
	 * Sets an action in the titlebar
	 * 
	 * @param label the label of the action to set
	 * @param command the command which this titlebar option will run
	 */
	public void setCommandInTitlebar(String label, Command command)
	{
		// Unlike addCommandToTitlebar, the label is not recorded, so a later
		// removeCommandFromTitlebar drops this command.
		titlebar.add(label,command);
	}
	
	/**
	 * Set a widget at the row and column position in the table
	 * 
	 * @param widget the widget to add
	 * @param row the zero-based index of the row
	 * @param column the zero-based index of the column
	 */
	public void setWidget(BWidget widget, int row, int column)
	{
		int col = column;
		// If the table is selectable, offset the col by 1
		if (tableSelectable != BWidgetTableSelection.None)
			col++;
		// return if the requested row and column is out of range
		if ((row*table.getColumnCount())+col>=table.getChildWidgets().length)
			return;
		BWidget[] widgets = table.getChildWidgets();
		// Replacement keeps the existing child's name and therefore its position in the grid.
		table.set(widgets[(row*table.getColumnCount())+col].getName(), widget);
	}
	
	/**
	 * Set the row of headings to a table
	 * 
	 * @param headings String Array of the headings in the table
	 */
	public void setHeading(String[] headings)
	{
		// The label holding the heading name
		BLabel label = null;
		// The background color of the heading
		BBorderPane bPanel = null;
		// Obtain a list of the current widgets in the table
		BWidget[] widgets = table.getChildWidgets();		
		// Create a new widget array which will hold the composite of the headings and the widgets
		BWidget[] newWidgets = new BWidget[widgets.length+table.getColumnCount()];
		// Headings one short of the grid columns, as a selectable table's constructor passes them,
		// leave the selection column an empty heading; fewer than that throws.
		int skip = (headings.length < table.getColumnCount()) ? table.getColumnCount()-getColumnCount() : 0;
		// Add the headings to the new widget array
		for (int i=0;i<table.getColumnCount();i++)
		{
			label = new BLabel(i < skip ? "" : headings[i-skip]);
			label.setForeground(BBrush.makeSolid(BColor.white));
			label.setFont(BFont.make("12pt arial bold"));
			bPanel = new BBorderPane(label, 0, 0, 0, 0);
			bPanel.setLayout(BLayout.FILL);
			bPanel.setFill(BBrush.makeSolid(BColor.make(0,102,153)));
			newWidgets[i]=bPanel;
		}
		for (int i=0;i<widgets.length;i++)
		{
			// Existing children shift down by one row of headings, selection column included.
			newWidgets[i+table.getColumnCount()]=widgets[i];
			// Remove this widget from the table
			table.remove(widgets[i]);
		}
		// Now add all the widgets to the table
		for (int i=0;i<newWidgets.length;i++)
		{
			// Children are re-added in order so headings come first in the grid.
			addWidget(newWidgets[i]);
		}
	}
	
	/**
	 * Shows the titlebar
	 */
	public void showTitlebar()
	{
		// Add the toolbar to the layout
		if (toolbarAlignment==BAlign.top)		
			setTop(titlebar);		
		else if (toolbarAlignment==BAlign.bottom)
			setBottom(titlebar);

	}
	
	/**
	 * Reset the bounds and correctly position the widget contained in the BFlowPane
	 */
	public void setBounds(double x, double y, double w, double h)
	{
		super.setBounds(x,y,w,h);		
		// The grid is offset down by TABLE_BOUND, e.g. a height of 100 gives the table 96 starting
		// at y 4.
		table.setBounds(0, TABLE_BOUND, w, h-TABLE_BOUND);		
		repaint();
	}
	
	/**
	 * Reset the size and repaint
	 */
	public void setSize(double w, double h)
	{
		super.setSize(w,h);		
		repaint();
	}
	
	public BGridPane getInnerGridPane()
	{
		return table;
	}
	
	public void setBackgroundColor(BColor color)
	{
		bgColorPane.setFill(BBrush.makeSolid(color));
	}
	
	public void setBorder(BBorder border)
	{
		bgColorPane.setBorder(border);
	}
	
	/**
	 * Constructs a new BWidgetTable with one column.
	 */
	public BWidgetTable()
	{
		// Initialize the data structures to defaults
		initFields();
		tableSelectable = BWidgetTableSelection.None;
		// Initialize the grid pane to one column
		table = new BGridPane(1);		
		initialize();
	}
	
	/**
	 * Constructs a new BWidgetTable with numColumns columns and the ability to
	 * select table rows.
	 * 
	 * @param numColumns the number of columns in the table
	 * @param selectable determines whether the table is selectable
	 */
	public BWidgetTable(int numColumns, BWidgetTableSelection selectable)
	{
		// Initialize the data structures to defaults
		initFields();
		tableSelectable = selectable;
		// Determine the initial number of columns based on whether the table is selectable
		if (selectable == BWidgetTableSelection.None)
			table = new BGridPane(numColumns);
		else
			table = new BGridPane(numColumns+1);
		initialize();
			
	}
	
	/**
	 * Constructs a new BWidgetTable with numColumns columns.
	 * 
	 * @param numColumns the number of columns in the table
	 */
	public BWidgetTable(int numColumns)
	{
		// Initialize the data structures to defaults
		initFields();
		tableSelectable = BWidgetTableSelection.None;
		table = new BGridPane(numColumns);
		initialize();
		
	}
	
	/**
	 * Constructs a new BWidgetTable with headings columns.
	 * 
	 * @param headings the headings column names in the table
	 */
	public BWidgetTable(String[] headings)
	{
		// Initialize the data structures to defaults
		initFields();
		tableSelectable = BWidgetTableSelection.None;

		// Without a selection column the grid width equals the heading count.
		table = new BGridPane(headings.length);
		
		initialize();
		// Set the headings
		setHeading(headings);
			
	}
	
	/**
	 * Constructs a new BWidgetTable with headings columns and the ability to
	 * select table rows.
	 * 
	 * @param headings the headings column names in the table
	 * @param selectable determines whether the table is selectable
	 */
	public BWidgetTable(String[] headings, BWidgetTableSelection selectable)
	{
		// Initialize the data structures to defaults
		initFields();
		tableSelectable = selectable;
		// Determine the initial number of columns based on whether the table is selectable
		if (selectable == BWidgetTableSelection.None)
			table = new BGridPane(headings.length);
		else
			table = new BGridPane(headings.length+1);
		initialize();
		// Set the headings
		setHeading(headings);
			
	}
	
	/**
	 * Initialize the fields
	 */
	private final void initFields()
	{
		listRowHeight = new ArrayList();
		listColumnWidth = new ArrayList();
	}

}
