package ch.valneza.unity.inapp.misc.utils;

import java.util.Calendar;
import java.util.Date;

public class CustomDateUtils {
    /**
     * Counts the one-month steps needed to get from the earlier date to the
     * later one and returns that count minus one.
     */
    public static int monthsBetween(Date d1, Date d2)
    {
        int m1 = 0;
        int m2 = 0;
        Calendar cal = Calendar.getInstance();

        // Order is normalized so the loop always walks forward from the earlier date; equal dates
        // take the else branch.
        if (d1.before(d2)) {
            cal.setTime(d1);
        } else {
            cal.setTime(d2);
            Date temp = d1;
            d1 = d2;
            d2 = temp;
        }

        Calendar cal2 = Calendar.getInstance();

        // Counts whole-month steps until reaching or passing the later date, e.g. Jan 1 to Mar 15
        // steps three times, giving 2.
        while (cal.getTime().before(d2)) {
            cal2.setTime(cal.getTime());
            cal.add(Calendar.MONTH, 1);
            m2++;
        }
        // Equal dates give zero steps, so the result is -1.
        m1 = m2 - 1;
        return m1;
    }

}
