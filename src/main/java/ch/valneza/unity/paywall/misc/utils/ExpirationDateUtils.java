package ch.valneza.unity.paywall.misc.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates of a monthly subscription: it runs one month from the day it started on.
 */
public class ExpirationDateUtils {

    /** The start date moved on by one month. Times of day are dropped. */
    public static Date getExpirationDate(long startTime) {
        Date start = getDateWithoutTime(new Date(startTime));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, 1);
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
