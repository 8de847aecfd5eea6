/*
 * Tags Parsely messages in the Alvi logger overlay with priority zero.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely

import com.melrefen.ILoggerOverlay

class ParselyLogger : ILoggerOverlay() {
    override val type = "Parsely"
    override val priority = 0
}
