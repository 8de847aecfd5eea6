/*
 * Wraps PushSubscriptionsRepository with the push token stored in PushPreferenceUtils, so callers
 * subscribe and unsubscribe by group name. getSubscriptions combines the push groups from the
 * stored config with the group names the repository returns for the token, and MapPushGroups turns
 * them into items flagged as subscribed. Methods that read the stored token return false without
 * any repository call when it is empty.
 */
package ch.valneza.unity.push.domain

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository
import ch.valneza.unity.push.domain.mapper.MapPushGroups
import ch.valneza.unity.push.model.PushGroupItemSub

internal class SubscriptionHandler(
    private val subscriptionsRepository: PushSubscriptionsRepository,
    private val config: PushPreferenceUtils
) {

    suspend fun getSubscriptions(): List<PushGroupItemSub> {

        // Without a config there are no groups to show, so the repository is not queried and the
        // result is an empty list.
        val remoteConfig = config.config ?: return emptyList()

        val token = config.pushToken
        val subscribed = getSubscriptionsRaw(token)
        return MapPushGroups.mapSubscriptions(remoteConfig.pushGroups, subscribed)
    }

    suspend fun getSubscriptionsRaw(token: String): List<String> {
        return subscriptionsRepository.getSubscribedGroups(token)
    }

    suspend fun subscribeSingleTo(subscription: String): Boolean {
        val pushToken = config.pushToken
        if (pushToken.isEmpty()) return false
        return subscriptionsRepository.subscribeSingleTo(
            pushToken,
            subscription
        )
    }

    /**
     * Passes true as the third repository argument, whereas unsubscribe relies on that parameter's
     * default.
     */
    suspend fun subscribeTo(subscriptionList: List<String>): Boolean {
        val pushToken = config.pushToken
        if (pushToken.isEmpty()) return false
        return subscriptionsRepository.subscribeTo(pushToken, subscriptionList, true)
    }

    /**
     * Takes the token as a parameter rather than from preferences, and unsubscribes by sending an
     * empty group list for it.
     */
    suspend fun unsubscribe(token: String): Boolean {
        if (token.isEmpty()) return false
        return subscriptionsRepository.subscribeTo(token, emptyList())
    }

    suspend fun unsubscribeSingleTo(subscription: String): Boolean {
        val pushToken = config.pushToken
        if (pushToken.isEmpty()) return false
        return subscriptionsRepository.unsubscribeSingleTo(pushToken, subscription)
    }

}
