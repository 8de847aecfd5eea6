package ch.valneza.unity.paywall.misc.utils;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** A monthly subscription runs one month from its start. */
public class ExpirationDateUtilsTest {

    @Test
    public void aPassStartedMoreThanAMonthAgoHasExpired() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -40);
        Date expiry = ExpirationDateUtils.getExpirationDate(start.getTimeInMillis());
        assertTrue(expiry.before(ExpirationDateUtils.getDateWithoutTime(new Date())));
    }
}
