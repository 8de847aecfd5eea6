/*
 * Parses publication date strings in several layouts and formats them for display: relative "hours
 * ago" text, short and long dates, and durations. Most entry points first try parseDate for
 * RFC-style dates, then fall back to parsePubDate, which tries ISO-like layouts in turn. Parse
 * failures are caught and turned into an empty string or 0 instead of being thrown. Minute
 * differences from dateDiffInMin drive both the relative text and getMinutesCounts.
 */
package ch.valneza.unity.domain.misc.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.extensions.getUnityString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    object Format {

        /**
         * Only parsePubDate is tried here. The difference is cut to whole hours. Example: 90
         * minutes gives 1 hour and the "BeforeSomeHours" text with 1. Over 24 hours gives the
         * formatted date. Future dates give negative minutes and fall into the "BeforeOneHour"
         * case.
         */
        fun relativeDateString(
            context: Context,
            updated: String?,
            datePattern: String = IMAGE_DISPLAY_FORMAT
        ): String {
            if (TextUtils.isEmpty(updated)) return ""

            val date: Date
            try {
                date = parsePubDate(updated!!)
            } catch (par: Throwable) {
                par.printStackTrace()
                return ""
            }

            val updatedDate = date
            val now = Date()
            val minutes = dateDiffInMin(updatedDate, now)

            val hours = minutes / 60
            return if (hours < 1) {
                context.getUnityString("BeforeOneHour")
            } else if (hours in 1..24) {
                context.getUnityString("BeforeSomeHours").format(hours)
            } else {
                val sdf = SimpleDateFormat(datePattern, Locale.US)
                sdf.format(updatedDate)
            }
        }

        /**
         * returns date in #23.05.2019# format
         */
        fun convertPubDateToShortFormat(pubDate: String) = convertPubDate(pubDate, "dd.MM.yyyy")

        /**
         * returns date in #2019-05-23 08:13:00# format
         */
        fun convertPubDateToLongFormat(pubDate: String) =
            convertPubDate(pubDate, "yyyy-MM-dd HH:mm:ss")


        @SuppressLint("SimpleDateFormat")
        fun convertPubDateToDisplayInBottomFormat(pubDate: String): String {
            val pubDateParsed: Date = try {
                parseDate(pubDate)
            } catch (par: Throwable) {
                try {
                    parsePubDate(pubDate)
                } catch (par: Throwable) {
                    par.printStackTrace()
                    return ""
                }
            }

            try {
                val sdf = SimpleDateFormat("dd.MM.yyyy, HH:mm")
                return sdf.format(pubDateParsed)
            } catch (par: Throwable) {
                par.printStackTrace()
                return ""
            }

        }

        /**
         * Only a ParseException from parseDate moves on to parsePubDate. The output uses the
         * device's default time zone and locale.
         */
        private fun convertPubDate(pubDate: String, format: String): String {
            val pubDateParsed: Date = try {
                parseDate(pubDate)
            } catch (par: ParseException) {
                try {
                    parsePubDate(pubDate)
                } catch (par: Throwable) {
                    return ""
                }
            }

            val sdf = SimpleDateFormat(format)
            return sdf.format(pubDateParsed)
        }

        /**
         * df1 and df3 read input whose trailing Z was removed as GMT. df2, df4 and df5 use the
         * device's default time zone.
         */
        @SuppressLint("SimpleDateFormat")
        private val df1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }

        @SuppressLint("SimpleDateFormat")
        private val df2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        @SuppressLint("SimpleDateFormat")
        private val df3: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }

        @SuppressLint("SimpleDateFormat")
        private val df4: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)

        @SuppressLint("SimpleDateFormat")
        private val df5: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        @Throws(ParseException::class)
        fun parsePubDate(pubDate: String): Date = try {
            if (pubDate.endsWith("Z")) {
                df1.parse(pubDate.replace("Z", ""))
            } else {
                df2.parse(pubDate)
            }
        } catch (par: Throwable) {
            try {
                if (pubDate.endsWith("Z")) {
                    df3.parse(pubDate.replace("Z", ""))
                } else {
                    df4.parse(pubDate)
                }
            } catch (par: ParseException) {
                df5.parse(pubDate)
            }
        }

        /**
         * Returns null for null input. Hours are taken modulo 24, and the hours field is omitted
         * when it is zero. Example: 3725 seconds gives "1:02:05", and 125 seconds gives "02:05".
         */
        fun duration(seconds: Long?): String? = seconds?.let {
            val s = seconds.rem(60)
            val m = seconds.div(60).rem(60)
            val h = seconds.div(3600).rem(24)

            if (h == 0L) "%02d:%02d".format(m, s)
            else "%d:%02d:%02d".format(h, m, s)
        }
    }

    private const val IMAGE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val IMAGE_DISPLAY_FORMAT = "dd.MM.yyyy"

    /**
     * Expects RFC-1123-style text such as "Thu, 23 May 2019 08:13:00", read in GMT with English
     * day and month names.
     */
    @Throws(ParseException::class)
    fun parseDate(date: String): Date {
        val df = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("GMT")
        return df.parse(date)
    }

    /**
     * Returns 0 when neither parser accepts the string. Dates in the future give a negative count.
     */
    fun getMinutesCounts(pubDate: String): Int {
        val date = try {
            parseDate(pubDate)
        } catch (par: ParseException) {
            try {
                Format.parsePubDate(pubDate)
            } catch (par: Throwable) {
                return 0
            }
        }
        val currentDate = Date()
        return dateDiffInMin(date, currentDate)
    }

    /**
     * Each time is floored to whole minutes before subtracting. Example: 10:00:59 and 10:01:00
     * give 1, even though they are one second apart.
     */
    fun dateDiffInMin(earlierDate: Date?, laterDate: Date?): Int {
        if (earlierDate == null || laterDate == null) return 0
        return ((laterDate.time / 60000) - (earlierDate.time / 60000)).toInt()
    }

    /**
     * Only parseDate is used. A null argument or unparsable input yields true, so callers cannot
     * tell a failure apart from a later date.
     */
    fun after(earlierDate: String?, laterDate: String?): Boolean {
        if (earlierDate == null || laterDate == null) return true
        try {
            val earlier = parseDate(earlierDate)
            val later = parseDate(laterDate)
            return later.after(earlier)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return true
    }

}
