package ch.valneza.unity.domain.misc.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Publication dates as the feed hands them to the tracking format: an ISO time with the T
 * separator and no trailing Z is read in the device's time zone.
 */
class TimeUtilsTest {

    @Test
    fun anIsoDateWithoutZoneIsConvertedToTheLongFormat() {
        assertEquals("2019-05-23 08:13:00", TimeUtils.Format.convertPubDateToLongFormat("2019-05-23T08:13:00"))
    }
}
