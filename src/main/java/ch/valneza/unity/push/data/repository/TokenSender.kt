package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.URLReplacer

/**
 * Registers a push token at the receiver manager of the push config.
 */
internal class TokenSender(
    private val api: GetRequestRepository,
    private val config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer
) {

    suspend fun registerToken(token: String): Boolean {
        val url = config.config?.urlsAndroid?.receiveManager
        if (url.isNullOrEmpty() || token.isEmpty()) return false
        return api.performGet(urlReplacer.formatUrl(url, token))
    }
}
