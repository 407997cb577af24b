package com.honeywell.ascot.util.ui;

/**
 * This interface must be implementated by those windows which wants to subscribe to the notification service
 * of a HolidayContainer
 */

public interface SubscriberInterface
{
    /**
    * Updates the current date using the current system date. This method will be executed
    * by the notification service.
    *
    * @throws Exception
    */
    public void updateDay() throws Exception;

    /**
    * Queries the database for all the holiday dates of current year. The object including these
    * loaded dates will be used to generate the table display in the Holiday table display
    *
    * @throws Exception
    */
    public void loadHolidayTab() throws Exception;

}
