package ch.valneza.unity.push.data.repository

import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils
import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.remote.web.api.PushApi
import ch.valneza.unity.push.data.utils.URLReplacer
import ch.valneza.unity.push.data.utils.xml.RawXmlParser
import timber.log.Timber

/**
 * Reads and changes the push groups a token is subscribed to at the push server; the URLs come
 * from the push config. Every change that the server accepted is kept in [pushGroupPreferences].
 */
internal class PushSubscriptionsRepository(
    private val api: PushApi,
    private val config: PushPreferenceUtils,
    private val urlReplacer: URLReplacer,
    private val parser: RawXmlParser,
    private val pushGroupPreferences: PushGroupPreferenceUtils
) {

    suspend fun getSubscribedGroups(token: String): List<String> {
        val url = config.config?.urlsAndroid?.groupList
        if (url.isNullOrEmpty()) return emptyList()
        return try {
            parser.parseGroups(api.getSubscribedPushGroup(urlReplacer.formatUrl(url, token)).string())
                .also { pushGroupPreferences.pushGroups = it }
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }

    /**
     * Replaces all subscriptions of [token] by [groups]; [saveGroups] keeps them as the current
     * subscriptions.
     */
    suspend fun subscribeTo(token: String, groups: List<String>, saveGroups: Boolean = false): Boolean {
        val url = config.config?.urlsAndroid?.subscribeTo
        if (url.isNullOrEmpty()) return false
        return try {
            api.subscribeToGroups(urlReplacer.formatUrl(url, token), groups).close()
            if (saveGroups) pushGroupPreferences.pushGroups = groups
            true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    suspend fun subscribeSingleTo(token: String, subscription: String): Boolean =
        single(config.config?.singleSubscription, token, subscription) { it + subscription }

    suspend fun unsubscribeSingleTo(token: String, subscription: String): Boolean =
        single(config.config?.singleUnSubscription, token, subscription) { it - subscription }

    private suspend fun single(
        url: String?,
        token: String,
        subscription: String,
        update: (List<String>) -> List<String>
    ): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            api.subscribeSingle(urlReplacer.formatUrl(url, token, subscription)).close()
            pushGroupPreferences.pushGroups = update(pushGroupPreferences.pushGroups.orEmpty()).distinct()
            true
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }
}
