package ch.valneza.unity.paywall.misc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** A monthly subscription runs to the end of the monthly period that holds today. */
public class ExpirationDateUtilsTest {

    private static Date daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ExpirationDateUtils.getDateWithoutTime(new Date()));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    @Test
    public void expiryIsTheNextMonthlyRenewalNotBeforeToday() {
        Date start = daysFromToday(-3);
        Calendar expected = Calendar.getInstance();
        expected.setTime(start);
        expected.add(Calendar.MONTH, 1);
        assertEquals(expected.getTime(), ExpirationDateUtils.getExpirationDate(start.getTime() + 5000));

        Calendar longAgo = Calendar.getInstance();
        longAgo.setTime(daysFromToday(-200));
        longAgo.set(Calendar.DAY_OF_MONTH, 15);
        Date expiry = ExpirationDateUtils.getExpirationDate(longAgo.getTimeInMillis());
        Calendar previous = Calendar.getInstance();
        previous.setTime(expiry);
        assertEquals(15, previous.get(Calendar.DAY_OF_MONTH));
        assertFalse(expiry.before(daysFromToday(0)));
        previous.add(Calendar.MONTH, -1);
        assertTrue(previous.getTime().before(daysFromToday(0)));
    }

    @Test
    public void aPurchaseTodayRunsAFullMonth() {
        Date expiry = ExpirationDateUtils.getExpirationDate(System.currentTimeMillis());
        assertFalse(expiry.before(daysFromToday(28)));
    }
}
