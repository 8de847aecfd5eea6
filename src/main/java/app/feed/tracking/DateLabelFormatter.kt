package app.feed.tracking

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.UnityStringSource
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formatiert Tageswerte als lokalisierten Text.
 *
 * Erwartungen:
 * - Text zu "Today"/"Yesterday" aus der Textquelle je nach aktuellem Tag
 * - alle übrigen Tage im übergebenen Datumsformat
 *
 * Die Sprache wird aus [UnityDomainConfig] bezogen.
 */
class DateLabelFormatter(
    private val unityStringSource: UnityStringSource,
    private val discoTime: DiscoTimeUtils,
    private val unityDomainConfig: UnityDomainConfig
) {

    /**
     * @param date zu formatierender Tag.
     * @param datePattern Ausgabeformat bei nicht-speziellen Tagen.
     */
    fun getDayFormatted(date: Date, datePattern: String = "dd.MM.yyyy"): String {
        // Today and yesterday take their text from the string source. Only other days use the
        // pattern.
        return when {
            discoTime.isToday(date) -> unityStringSource.getString("Today").orEmpty()
            discoTime.isYesterday(date) -> unityStringSource.getString("Yesterday").orEmpty()
            else -> {
                // A new SimpleDateFormat is built on each call, since instances are not
                // thread-safe. The locale comes from the tenant config, not the device.
                SimpleDateFormat(datePattern, unityDomainConfig.tenantLocale).format(date)
            }
        }
    }
}
