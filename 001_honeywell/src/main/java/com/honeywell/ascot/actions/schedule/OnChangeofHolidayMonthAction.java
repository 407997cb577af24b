package com.honeywell.ascot.actions.schedule;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

/**
 * This class implements Action interface to update the monthly holidays.
 */
public class OnChangeofHolidayMonthAction extends AbstractAction {



	public void execute() {

		IUIFwRequest request = getRequest();
		BChangedHolidayMonthBean holidayBean  = (BChangedHolidayMonthBean)request.getBean("ChangedBean");

		int currentMonth = holidayBean.getMonth().getValue().getOrdinal();
		
		// The month ordinal is treated as 1-based and shifted to the 0-based Calendar month, so
		// ordinal 2 maps to February.
		int days = getNoOfDaysInMonth(currentMonth-1);

        int selectedDay=1;
		// A chosen day beyond the month's length is clamped to the last day; any other choice
		// resets to day 1.
		if(holidayBean.getDay().getValue().getOrdinal() > days)
		{
			selectedDay=days;
			
		}
		
	
		String[] days_string = new String[days];
	    int[] days_integers = new int[days];
	    int count = 0;
		for(int i =1; i <=days; i++)
		{
		
	    	days_string[count] = new StringBuffer("day_").append(i).toString();
	    	days_integers[count] = i;
	    	count++;
		    
	    }
	    

                // The range lists tags day_1 up to day_N with ordinals 1 to N; for February in a
                // non-leap year N is 28.
                BEnumRange RANGE_DAY_LIST = BEnumRange.make(days_integers,days_string);
		  //  set  the start Day
	      
		
	    BEnum value = RANGE_DAY_LIST.get(selectedDay);
	    BHonEnum selectedDayValue = new BHonEnum();
	    selectedDayValue.setValue(value);
	    holidayBean.setDay(selectedDayValue);


		IUIFwResponse response = getResponse();

		response.addBean("ChangedHolidayMonthBean", holidayBean);
		// set the forward
		response.setForward("success");

	}

	/**
	 * This method returns the number of days in a month
	 * @param month jan-0,feb-1 etc
	 * @return numberOfDaysInMonth
	 */
	private final int getNoOfDaysInMonth(int month)
	{
		GregorianCalendar cal = new  GregorianCalendar();


		// start from the first day so that setting the month does not roll over
		cal.set(Calendar.DAY_OF_MONTH,1);
		// Days are counted in the current year, so February gives 29 only in a leap year.
		cal.set(Calendar.MONTH,month);
		int numberOfDaysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		return numberOfDaysOfMonth;
	}
}
