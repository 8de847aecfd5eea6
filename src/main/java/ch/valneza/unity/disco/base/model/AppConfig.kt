/*
 * Serializable holder for a paywall status code, with a fixed serialVersionUID.
 */
package ch.valneza.unity.disco.base.model

import java.io.Serializable

class AppConfig(var paywallStatus: Int) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -3339274475354859875L
    }
}
