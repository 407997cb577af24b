package com.honeywell.ascot.panes.schedule;

import com.honeywell.ascot.beans.schedule.BCanadianHoliday;
import com.honeywell.ascot.beans.schedule.BDefaultHoliday;
import com.honeywell.ascot.beans.schedule.BEuropeanHoliday;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BUSHoliday;
import com.honeywell.ascot.beans.schedule.HolidayFactory;
import com.honeywell.layout.util.BAXDialog;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BImage;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.DefaultListModel;
import javax.baja.util.Lexicon;

/**
 * List model of holiday entries, capped at MAXHOLIDAY items, where no two entries may share month,
 * day and duration.
 */
public class HolidayListModel extends DefaultListModel
{

    /**
     * <description>
     * Adds the item to the holidayList and to the list model
     *
     * @param  img an image to be shown with the item in the list
     * @param  item an object being added
     */    
	@Override
	public void addItem(BImage img, Object item)
	{
		// The cap is checked before the type check, so once 10 items are present even an invalid
		// item only produces the max-count dialog.
		if (getItemCount() >= MAXHOLIDAY)
		{
			BAXDialog.error(getList(),getTextFromLexicon("MaxHolidayCountReached"));			
			return;
		}
		BHoliday holiday = null;		
		// Only configured BHoliday instances are accepted; anything else, including an
		// unconfigured holiday, is rejected with a dialog that shows item.toString(), so a null
		// item throws here.
		if((item instanceof BHoliday) && (((BHoliday)item).isConfigured()))
		{
			if(item instanceof BDefaultHoliday)		
				holiday= (BDefaultHoliday)item;
			else
				holiday= (BHoliday)item;
						
			// Duplicates are found by month tag, day tag and duration, not by object identity.
			if(this.isHolidayPresent(holiday))
			{
				BAXDialog.error(getList(),getTextFromLexicon("AlreadyConfig"));
				return;
			}
			
			// holidayList and the list model are filled together, but setConfiguredHolidays
			// changes only the model, so the two can drift apart.
			holidayList.add(holiday);
			super.addItem(img, holiday);
		}
		else
		{
			BAXDialog.error(getList(),"Cannot add an invalid Holiday: " + item.toString());
		}
	}

    /**
     * <description>
     * Returns the list of holidays currently in the holidayList
     *
     * @return  BHoliday[] the list of holidays
     */ 
	public BHoliday[] getConfiguredHolidays()
	{
		// An empty model gives null, not an empty array, so callers must check for null.
		if(getItemCount() <= 0)
			return null;
		
		BHoliday[] holidays = new BHoliday[this.getItemCount()];
		for (int i = 0; i < holidays.length; i++)
		{
			holidays[i] = (BHoliday)this.getItem(i);
		}
		return holidays;
	}

    /**
     * <description>
     * Sets the holiday at the specified index
     *
     * @param  index int the index of the holiday to replace
     * @param  item BHoliday the holiday to replace it with
     */	
	public void setConfiguredHolidays(int index, BHoliday item)
	{
		setItem(index, item);
		this.updateList();
	}

    /**
     * <description>
     * Adds an array of holidays to the HolidayListModel.
     *
     * @param  holidays - an array of BHoliday to add to the model.
     */	
	public void addHolidays(BHoliday[] holidays)
	{
		// Each holiday goes through addItem, so the cap and duplicate checks apply and rejected
		// ones raise a dialog per item; a null array throws.
		for (int i = 0; i < holidays.length; i++)
		{
			this.addItem(null, holidays[i]);
		}
	}	

	private final BEuropeanHoliday getEuropeanHoliday(BHoliday holiday)
	{
		if(!(holiday instanceof BDefaultHoliday)) return null;
		
		BEuropeanHoliday eH[] = new BEuropeanHoliday[EUROPEANHOLIDAY_COUNT];
		
		// Factory index 2 is cast to BEuropeanHoliday here and in loadEuropeanHolidays; the index
		// and the cast must stay in step.
		BEuropeanHoliday europeanHoliday = (BEuropeanHoliday)HolidayFactory.getHoliday(2);
		BEuropeanHoliday eHolidays[] =  europeanHoliday.getEuropeanHolidays();
		for (int i = 0; i < eHolidays.length; i++)
		{
			if(holiday.equivalent(eHolidays[i]))
				return eHolidays[i];
		}
		return null;
	}
	
	private final BCanadianHoliday getCanadianHoliday(BHoliday holiday)
	{
		if(!(holiday instanceof BDefaultHoliday)) return null;
		
		BCanadianHoliday cH[] = new BCanadianHoliday[CANADIANHOLIDAY_COUNT];
		
		// Factory index 1 is used as the Canadian set.
		BCanadianHoliday canadianHoliday = (BCanadianHoliday)HolidayFactory.getHoliday(1);
		BCanadianHoliday cHolidays[] =  canadianHoliday.getCanadianHolidays();
		for (int i = 0; i < cHolidays.length; i++)
		{
			if(holiday.equivalent(cHolidays[i]))
				return cHolidays[i];
		}
		return null;
	}
	
	private final BUSHoliday getUSHoliday(BHoliday holiday)
	{
		if(!(holiday instanceof BDefaultHoliday)) return null;
		
		BUSHoliday sH[] = new BUSHoliday[USHOLIDAY_COUNT];
		
		// Factory index 0 is used as the US set, and also by getHolidayString for name lookup.
		BUSHoliday usHoliday = (BUSHoliday)HolidayFactory.getHoliday(0);
		BUSHoliday usHolidays[] =  usHoliday.getUSHolidays();
		for (int i = 0; i < usHolidays.length; i++)
		{
			if(holiday.equivalent(usHolidays[i]))
				return usHolidays[i];
		}
		return null;
	}
	
	private final String getTextFromLexicon(String key)
	{
		return LEXICON.getText(key);
	}
	
	private final boolean isHolidayPresent(BHoliday holiday)
	{
		// Every entry in the model must be a BHoliday, or the cast throws.
		for (int i = 0; i < this.getItemCount(); i++)
		{
			BHoliday temp = (BHoliday)this.getItem(i);
			if(temp.getMonth().getValue().getTag().equalsIgnoreCase(holiday.getMonth().getValue().getTag())
					&& temp.getDay().getValue().getTag().equalsIgnoreCase(holiday.getDay().getValue().getTag())
					&& temp.getDuration().getValue() == holiday.getDuration().getValue())
				return true;
		}
		return false;
	}

    /**
     * <description>
     * loads the US Holidays into the Holiday List.
     *
     */	
	public void loadUsHolidays()
	{
		try
		{
			BUSHoliday[]  usHolidays = new BUSHoliday[USHOLIDAY_COUNT];
			// The first check gives the plain max-count message; the check inside the loop gives
			// the specific "count wrong" message when the set only partly fits, for example 8
			// items plus 6 new ones stop after 2.
			if (this.getItemCount() >= MAXHOLIDAY) {
				BAXDialog.error(parent, getTextFromLexicon("MaxHolidayCountReached"));
				return;
			}
			usHolidays =((BUSHoliday)HolidayFactory.getHoliday(0)).getUSHolidays();
			for (int i = 0; i < usHolidays.length; i++) {
				// Holidays already present are skipped before the cap check, so a full list of
				// duplicates gives no dialog.
				if (!isHolidayPresent(usHolidays[i])) {
					if (this.getItemCount() >= MAXHOLIDAY) {
						BAXDialog.error(parent, getTextFromLexicon("AddUSHolidayCountWrong"));
						break;
					}
					addItem(null, usHolidays[i]);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while loading is only printed; holidays added before it stay in the
			// list.
			e.printStackTrace();
		}
	}

    /**
     * <description>
     * loads the European Holidays into the Holiday List.
     *
     */	
	public void loadEuropeanHolidays()
	{
		BEuropeanHoliday[] europeanHolidays = new BEuropeanHoliday[EUROPEANHOLIDAY_COUNT];
		if (this.getItemCount() >= MAXHOLIDAY) {
			BAXDialog.error(parent, getTextFromLexicon("MaxHolidayCountReached"));
			return;
		}
		europeanHolidays = ((BEuropeanHoliday)HolidayFactory.getHoliday(2)).getEuropeanHolidays();
		for (int i = 0; i < europeanHolidays.length; i++) {
			if (!isHolidayPresent(europeanHolidays[i])) {
				if (this.getItemCount() >= MAXHOLIDAY) {
					BAXDialog.error(parent, getTextFromLexicon("AddEuropeanHolidayCountWrong"));
					break;
				}
				addItem(null, europeanHolidays[i]);
			}
		}		
	}

    /**
     * <description>
     * loads the Canadian Holidays into the Holiday List.
     *
     */	
	public void loadCanadianHolidays()
	{
		BCanadianHoliday[] cannHolidays = new BCanadianHoliday[CANADIANHOLIDAY_COUNT];
		
		if (this.getItemCount() >= MAXHOLIDAY) {
			BAXDialog.error(parent, getTextFromLexicon("MaxHolidayCountReached"));
			return;
		}
		
		cannHolidays = ((BCanadianHoliday)HolidayFactory.getHoliday(1)).getCanadianHolidays();
		for (int i = 0; i < cannHolidays.length; i++) {
			if (!isHolidayPresent(cannHolidays[i])) {
				if (this.getItemCount() >= MAXHOLIDAY) {
					BAXDialog.error(parent, getTextFromLexicon("AddCanadianHolidayCountWrong"));
					break;
				}
				addItem(null, cannHolidays[i]);
			}
		}	
	}

    /**
     * <description>
     * Returns the string representation of a holiday
     * If holiday is not configured, the lexicon text for "UnConfigured_Holiday" is returned.
     * If Holiday is an instance of BDefaultHoliday, the toString() is invoked and returned.
     * If the holiday matches a named US Holiday, that name is returned.
     * If none of the above are true a String in the form Month Day for XX day(s) is returned
     *
     * @param holiday BHoliday model of the holiday to get its string value (not null)
     */	
	private final String getHolidayString(BHoliday holiday)
	{
		
		if(holiday.isConfigured())
		{			
			if(holiday instanceof BDefaultHoliday)
				return holiday.toString();
			else
			{
				String hString = "";
				    hString = HolidayFactory.getHoliday(0).getHolidayName(holiday.getDay().getValue().getTag(), 
								    			 holiday.getMonth().getValue().getTag(), 
								    			 holiday.getDuration().getValue());
				    // An empty name means the factory lookup matched no named holiday, so a text
				    // built from month, day and duration is used instead.
				    if("".equalsIgnoreCase(hString))
				    {
			    				// Month and day tags are also used as lexicon keys here.
			    				hString = getTextFromLexicon(holiday.getMonth().getValue().getTag()) + 			    					  
				    					  ' ' + getTextFromLexicon(holiday.getDay().getValue().getTag()) + 
				    					  " for " + holiday.getDuration().getValue() + " day(s)";
				    }				    
				return hString;
				 
			}
		}
		
		return getTextFromLexicon("UnConfigured_Holiday");		
	}

	/**
	 * With flag false the component type of an array class name is returned, so the "[L...;" name
	 * used below gives HolidayListModel itself.
	 */
	static Class loadClass(String s, boolean isArray)
	{
		try
		{
			Class class2 = Class.forName(s);
			if(!isArray)
				class2 = class2.getComponentType();
			return class2;
		}
		catch(ClassNotFoundException e)
		{
			String message = e.getMessage();
			// A missing class is raised as an Error, which would fail static initialisation of
			// this class.
			throw new NoClassDefFoundError(message);
		}
	}

    private final void initHolidayList()
	{
   	 holidayList = new ArrayList(0);		
	}
	
	/**
	 * <description>
	 *  Constructor of the Model
	 *
	 * @param parent BWidget to be made as parent widget of this model (not null)
	 */
	public HolidayListModel(BWidget parent)
	{
		initHolidayList();
		this.parent = parent;
	}
	
	private static final int USHOLIDAY_COUNT = 6;
	private static final int EUROPEANHOLIDAY_COUNT = 5;
	private static final int CANADIANHOLIDAY_COUNT = 7;

	private List holidayList;
	
	/**
	 * parent of this model to which model is attached
	 */
	private BWidget parent;	
	
	/**
	 * Upper limit on entries, enforced by addItem and by each load method.
	 */
	private static final int MAXHOLIDAY = 10;
	
    static Class holidayListModelClass;
    public static final Lexicon LEXICON;

    static 
    {
		java.lang.Class cls = holidayListModelClass;
		if(cls == null)
        {
			cls = loadClass("[Lcom.honeywell.ascot.panes.schedule.HolidayListModel;", false);
            holidayListModelClass = cls;
        }
        // The lexicon is bound to this class's module; every dialog text key comes from it.
        LEXICON = Lexicon.make(cls);
    }
}
