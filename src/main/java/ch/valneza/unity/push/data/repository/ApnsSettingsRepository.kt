package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.URLReplacer

/**
 * Sends the notification settings of a token to the apns settings URL of the push config.
 */
internal class ApnsSettingsRepository(
    private val api: GetRequestRepository,
    private val config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer
) {

    suspend fun sentToken(token: String): Boolean {
        val url = config.config?.urlsAndroid?.apnsSettingsUrl
        if (url.isNullOrEmpty() || token.isEmpty()) return false
        return api.performGet(urlReplacer.formatUrl(url, token))
    }
}
