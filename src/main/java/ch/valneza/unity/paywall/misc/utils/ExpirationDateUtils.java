package ch.valneza.unity.paywall.misc.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates of a monthly subscription: it renews on the day of the month it started on, so it runs
 * until the end of the current monthly period counted from the start.
 */
public class ExpirationDateUtils {

    /**
     * The end of the monthly period that holds today: the start date moved on by whole months
     * (at least one) until it is not before today. Times of day are dropped.
     */
    public static Date getExpirationDate(long startTime) {
        Date today = getDateWithoutTime(new Date());
        Date start = getDateWithoutTime(new Date(startTime));
        Calendar calendar = Calendar.getInstance();
        int months = 1;
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, months);
        while (calendar.getTime().before(today)) {
            months++;
            calendar.setTime(start);
            calendar.add(Calendar.MONTH, months);
        }
        return calendar.getTime();
    }

    /** The same day at midnight, in the device's time zone. */
    public static Date getDateWithoutTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
