/*
 * Turns article publish and update timestamp strings into localized display text. Recent times
 * become "before N minutes/hours" phrases, earlier-today times a clock time, and older ones a
 * configured date pattern. getCategoryDateString asks getUpdatedTimeInfo for the chosen time, its
 * age in minutes and whether it counts as a recent update. It then passes these to getDateFormat,
 * which tries the minute phrase, then the hour phrase, then the today or dated pattern.
 * getPublishedDateStory and getUpdatedDateStory build story sentences from the same parsing and
 * age checks, and a ParseException gives an empty string.
 */
package ch.valneza.unity.domain.misc.utils

import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.extensions.getUnityString

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DiscoTimeUtils(val unityDomainConfig: UnityDomainConfig,
                     val context: Context) {
    private val TODAY_DATE_FORMAT = "HH:mm"
    private val UPDATED_AT_MAX_HOURS = 3L
    private val updateAtString: String = context.getUnityString("UpdatedAt")
    private val beforeString: String = context.getUnityString("before")
    // the count in the plural string is turned into a "|" placeholder
    private val oneMinute: String = context.getUnityQuantityString("MinuteCount", 1).replace("1", "|")
    private val severalMinutes: String = context.getUnityQuantityString("MinuteCount", 2).replace("2", "|")
    private val oneHour: String = context.getUnityQuantityString("HoursCount", 1).replace("1", "|")
    private val severalHours: String = context.getUnityQuantityString("HoursCount", 2).replace("2", "|")
    /**
     * Formats dates outside the relative and today ranges and is getDateFormat's default
     * datePattern.
     */
    private val df = SimpleDateFormat(context.getUnityString("TeaserDateFormat"), unityDomainConfig.tenantLocale)
    private val todayDf = SimpleDateFormat(TODAY_DATE_FORMAT, unityDomainConfig.tenantLocale)
    private var startTime: Long = 0

    /**
     * Ranges are checked in order and the first match wins: 45 minutes gives the minute phrase,
     * 130 minutes gives hoursCount 2 and the hour phrase, and 300 minutes on today's date gives
     * HH:mm unless isUpdatedAt is set. Anything else uses datePattern.
     */
    private fun getDateFormat(date: Date, minutesCount: Int, isUpdatedAt: Boolean, datePattern: DateFormat = df): String? {
        val hoursCount = TimeUnit.MINUTES.toHours(minutesCount.toLong()).toInt()
        prepareMinuteUpdateString(minutesCount, date)?.let {
            return it
        }
        prepareHourUpdateString(hoursCount, date)?.let {
            return it
        }
        if (hoursCount in 0..24 && isToday(date) && !isUpdatedAt) {
            return todayDf.format(date)
        }
        return datePattern.format(date)
    }

    private fun getPublishedAtDateFromat(date: Date): String {
        // Built on each call from the PublishedDateFormat text in the tenant locale.
        val df = SimpleDateFormat(context.getUnityString("PublishedDateFormat"), unityDomainConfig.tenantLocale)
        return df.format(date)
    }

    fun formatPubDateToTrackFormat(pubDate: String): String {
        return TimeUtils.Format.convertPubDateToLongFormat(pubDate)
    }

    /**
     * Pairs the display text with the recent-update flag; both inputs null or empty, or a
     * ParseException, give an empty text and false.
     */
    fun getCategoryDateString(updated: String?, published: String?): Pair<String, Boolean> {
        try {
            // This guard keeps getUpdatedTimeInfo from reaching published!! with both values null.
            return if (updated.isNullOrEmpty() && published.isNullOrEmpty()) {
                "" to false
            } else {
                startTime = System.currentTimeMillis()
                val triple = getUpdatedTimeInfo(updated, published)
                val updatedAt = triple.first
                val dateFormat = getDateFormat(triple.second, triple.third, updatedAt)
                dateFormat?.let {
                    it to updatedAt
                } ?: kotlin.run {
                    "" to updatedAt
                }
            }
        } catch (e: ParseException) {
            return "" to false
        }
    }

    private fun prepareMinuteUpdateString(minutesCount: Int, date: Date): String? {
        // A count of 1 picks the singular template and any other count from 0 to 59 the plural,
        // with "|" replaced by the number.
        if (minutesCount in 0..59) {
            return "$beforeString ${(if (minutesCount == 1) oneMinute else severalMinutes).replace("|", minutesCount.toString())}"
        } else {
            return null
        }
    }

    private fun prepareHourUpdateString(hoursCount: Int, date: Date): String? {
        // The upper bound is exclusive, so only 0, 1 and 2 hours match; from 180 minutes on,
        // getDateFormat falls through to the date patterns.
        if (hoursCount in 0 until UPDATED_AT_MAX_HOURS) {
            return "$beforeString ${(if (hoursCount == 1) oneHour else severalHours).replace("|", hoursCount.toString())}"
        } else return null
    }

    fun getPublishedDateStory(published: String?): String {
        try {
            return if (published.isNullOrEmpty()) {
                ""
            } else {
                val date = TimeUtils.Format.parsePubDate(published)
                if (isToday(date)) {
                    // Created without a locale, so this formatter uses the device default locale
                    // rather than the tenant locale.
                    val pubDateSimpleDateFormat = SimpleDateFormat(context.getUnityString("TodayDateFormat"))
                    val pubDateString = pubDateSimpleDateFormat.format(date)
                    String.format(context.getUnityString("PublishedTodayAt"), pubDateString)
                } else {
                    val dateString = getPublishedAtDateFromat(date)
                    val pubDateString = String.format(context.getUnityString("PublishedAt"), dateString)
                    pubDateString
                }
            }
        } catch (e: ParseException) {
            return ""
        }
    }

    fun getUpdatedDateStory(updatedDate: String?): String {
        return try {
            if (updatedDate.isNullOrEmpty()) {
                ""
            } else {
                val date = TimeUtils.Format.parsePubDate(updatedDate)
                val minutesCount = TimeUtils.dateDiffInMin(date, Date())
                // Below 180 minutes getDateFormat yields the minute phrase (0 to 59) or the hour
                // phrase (60 to 179).
                if (minutesCount < TimeUnit.HOURS.toMinutes(1) * 3) {
                    getDateFormat(date, minutesCount, true) ?: ""
                } else {
                    val dateString = getPublishedAtDateFromat(date)
                    String.format(context.getUnityString("LastUpdatedAt"), dateString)
                }
            }
        } catch (e: ParseException) {
            ""
        }
    }

    fun getUpdatedTimeInfo(updated: String?, published: String?): Triple<Boolean, Date, Int> {
        // Prefers updated and falls back to published; the !! throws if both are null.
        var updatedTime = updated ?: published!!
        val sameDatesButNotEmpty = updated == published
        val isAvailable = updated != null
        val date = TimeUtils.Format.parsePubDate(updatedTime)
        val minutesCount = TimeUtils.dateDiffInMin(date, Date())

        // The flag is true only when an update exists, differs from the publish string and is
        // under 180 minutes old. For example, updated 10:00 and published 09:00, checked at 11:30,
        // gives 90 minutes and true.
        return Triple(!sameDatesButNotEmpty && isAvailable && TimeUnit.HOURS.toMinutes(UPDATED_AT_MAX_HOURS) > minutesCount, date, minutesCount)
    }

    fun isToday(date: Date): Boolean {
        val todayCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Compares day, month and year in the default calendar, so any time on the same date
        // counts.
        return todayCalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH] && todayCalendar[Calendar.MONTH] == calendar[Calendar.MONTH] && todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

    fun isYesterday(date: Date): Boolean {
        val yesterdayCalendar = Calendar.getInstance().apply {
            // Calendar.add rolls the month and year, so on 1 March this yields the last day of
            // February.
            add(Calendar.DAY_OF_MONTH, -1)
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        return yesterdayCalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH] && yesterdayCalendar[Calendar.MONTH] == calendar[Calendar.MONTH] && yesterdayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

}
