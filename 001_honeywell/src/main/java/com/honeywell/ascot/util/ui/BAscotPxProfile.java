/*
 * Builds a stripped-down Workbench shell profile. Only the palette sidebar is offered, tools are
 * turned off, and every menu the base menu bar creates is removed. A fixed set of toolbar buttons
 * is dropped, and no locator or status bar is made. The sidebar array is built on first request
 * and reused after that.
 */
package com.honeywell.ascot.util.ui;

import com.tridium.workbench.sidebars.BPaletteSideBar;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BToolBar;
import javax.baja.ui.ToggleCommand;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbProfile;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.BWbStatusBar;
import javax.baja.workbench.sidebar.BWbSideBar;

public class BAscotPxProfile
        extends BWbProfile
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType( BAscotPxProfile.class );


	public BAscotPxProfile(BWbShell shell)
	{
		super(shell);
		initialize();
	}

	
	public boolean hasSideBar(TypeInfo type)
	{
		// The type's text form is compared case-insensitively with "workbench:PaletteSideBar";
		// every other sidebar type is refused.
		String name = type.toString();
		// Only Palette 
		if("workbench:PaletteSideBar".equalsIgnoreCase(name))
		{
			return true;
		}		
		return false;
	}
	
	public boolean hasTools()
	{
		return false;
	}
	
	//###################################################################
	// Construction
	//###################################################################
	//Create the Menu for the Shell.
	public BMenuBar makeMenuBar()
	{
		BMenuBar menuBar = super.makeMenuBar();
		
		// The names of all base menus are collected and then stripped, so the returned bar keeps
		// none of the inherited menus.
		BMenu[] menus = menuBar.getMenus();
		
		String menuNames[] = new String[menus.length];
		
		for(int i=0; i < menus.length; i ++)
		{
			menuNames[i] = menus[i].getName();
		}
		
		menuBar.strip( menuNames );
		
		return menuBar;
	}

	//Return Sidebars for the shell
	public BWbSideBar[] getDefaultSideBars()
	{
		// The array is null until the first call, because initialize sets it so; later calls
		// return the same array and the same palette sidebar object.
		if( sidebars == null )
		{
			sidebars = new BWbSideBar[] { 
				                             new BPaletteSideBar()
                                        };
		}
		
		return sidebars;
	}

	//Build the toolbar
	public BToolBar makeToolBar()
	{
		BToolBar toolbar = super.makeToolBar();
		
		// Only buttons listed here are removed from the base toolbar; any other buttons it adds
		// stay.
		String[] toolNames = new String[] { "back",   "forward", "sep0", "recentOrds", "home", "refresh" ,"refreshTabs",  "open", "saveBog"};
		
		for( int i=0; i < toolNames.length; i ++)
		{
			// A name the base toolbar does not contain is skipped, so the list may name buttons
			// that are absent.
			if( toolbar.get( toolNames[i]) != null )
			{
				toolbar.remove( toolNames[i]);
			}
		}
				
		return toolbar;
	}
	
	//Build the Locator Bar
	public BWbLocatorBar makeLocatorBar()
	{
		// Returns null instead of a locator bar.
		return null;
	}
	
	//Build the Status bar
	public BWbStatusBar makeStatusBar()
	{
		// Returns null instead of a status bar.
		return null;
	}

	//Create the Menu Commands 
	private final ToggleCommand createEditCommand()
	{
		return new ToggleCommand(editButton, getLexicon().getText("specific.date.type"))
        {
			public final void setSelected(boolean state)
			{
				super.setSelected(state);
			}
		};
	}
	//////////////////////////////////////////////////////////////////////////
	//Member Variables
	//////////////////////////////////////////////////////////////////////////
	private BWbSideBar[]      sidebars;
	private ToggleCommand     editCommand;
	private BToggleButton     editButton;
	
	//////////////////////////////////////////////////////////////////////////
	// Private Methods
	//////////////////////////////////////////////////////////////////////////
	
	//Initialize the member variables
	private final void initialize()
	{
		// Runs from the constructor after super(shell) returns, so the sidebar cache starts empty.
		sidebars = null;
		editCommand = null;
		editButton = null;
	}
}
