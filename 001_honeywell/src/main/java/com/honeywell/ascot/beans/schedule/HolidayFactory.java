/*
 * Maps a numeric holiday ID to a new holiday bean: 0 gives BUSHoliday, 1 BCanadianHoliday and 2
 * BEuropeanHoliday. getHoliday is static, so it needs no instance from the singleton.
 */
package com.honeywell.ascot.beans.schedule;

public final class HolidayFactory
{
	private static HolidayFactory objHolidayFactory = null;
	
	private HolidayFactory()
	{
	}
	
	public static final HolidayFactory getInstance()
	{
		if(objHolidayFactory == null)
		{
			objHolidayFactory = new HolidayFactory();
		}
		return objHolidayFactory;
	}
	
	public static final BDefaultHoliday getHoliday(int nHolidayID)
	{
		BDefaultHoliday baseHoliday = null;
		switch(nHolidayID)
		{
			case 0 :
				baseHoliday = new BUSHoliday();
				break;
			case 1 :
				baseHoliday = new BCanadianHoliday();
				break;
			case 2 :
				baseHoliday = new BEuropeanHoliday();
				break;	
		}
		// Stays null for any ID other than 0, 1 or 2, so callers must check before use.
		return baseHoliday;
	}
}
